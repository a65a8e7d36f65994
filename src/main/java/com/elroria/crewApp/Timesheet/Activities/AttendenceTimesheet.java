/*
 * Groups one month's attendance for display: the month's date, a timesheet status string and the
 * Attendance rows collected for that month.
 */
package com.elroria.crewApp.Timesheet.Activities;

import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;

import java.util.ArrayList;
import java.util.Date;

public class AttendenceTimesheet {

    Date monthdate;
    /**
     * Starts as an empty string rather than null, so status comparisons work before a status is
     * set.
     */
    String timesheetstatus = "";


    public Date getMonthdate() {
        return monthdate;
    }

    public void setMonthdate(Date monthdate) {
        this.monthdate = monthdate;
    }

    public String getTimesheetstatus() {
        return timesheetstatus;
    }

    public void setTimesheetstatus(String timesheetstatus) {
        this.timesheetstatus = timesheetstatus;
    }

    public ArrayList<Attendance> getAttendanceDaoAttendance() {
        return attendanceDaoAttendance;
    }

    /**
     * Replaces the list reference itself; later addAttendanceDaoAttendance calls append to the
     * list the caller passed in.
     */
    public void setAttendanceDaoAttendance(ArrayList<Attendance> attendanceDaoAttendance) {
        this.attendanceDaoAttendance = attendanceDaoAttendance;
    }

    /**
     * Starts empty, so rows can be added without calling the setter first.
     */
    ArrayList<Attendance> attendanceDaoAttendance = new ArrayList<>();

    public void addAttendanceDaoAttendance(Attendance attendance) {
        this.attendanceDaoAttendance.add(attendance);
    }

}
