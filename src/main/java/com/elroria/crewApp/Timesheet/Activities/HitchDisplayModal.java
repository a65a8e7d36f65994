package com.elroria.crewApp.Timesheet.Activities;

import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;

import java.util.List;

/**
 * One hitch row of the hitch lists: the stored posting and the timesheets stored for it (one per
 * month), as read from the database.
 */
public class HitchDisplayModal {
    private ERPPosting erpPosting;
    private List<TimeSheet> timeSheet;

    public HitchDisplayModal(ERPPosting erpPosting, List<TimeSheet> timeSheet) {
        this.erpPosting = erpPosting;
        this.timeSheet = timeSheet;
    }

    public ERPPosting getErpPosting() {
        return erpPosting;
    }

    public List<TimeSheet> getTimeSheet() {
        return timeSheet;
    }
}
