/*
 * Display model for a current hitch: the ERP posting and its timesheets held by HitchDisplayModal,
 * plus a flag that the current-hitch list adapter reads to choose between the
 * unsubmitted-attendance icon and the check icon.
 */
package com.elroria.crewApp.Timesheet.Activities;

import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;

import java.util.List;

public class CurrentHitchDisplayModal extends HitchDisplayModal {
    /**
     * Defaults to false, so the check icon shows until it is set.
     */
    private boolean unSubmittedAttendance;

    public CurrentHitchDisplayModal(ERPPosting erpPosting, List<TimeSheet> timeSheet) {
        super(erpPosting, timeSheet);                       //pass values of super class
    }

    public boolean isUnSubmittedAttendance() {
        return unSubmittedAttendance;
    }

    public void setUnSubmittedAttendance(boolean unSubmittedAttendance) {
        this.unSubmittedAttendance = unSubmittedAttendance;
    }
}
