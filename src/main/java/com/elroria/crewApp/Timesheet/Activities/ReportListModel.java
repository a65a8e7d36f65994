/*
 * Holds five strings that are set only in the constructor and read back through getters.
 * ReportListAdapter copies them into one row's text views.
 */
package com.elroria.crewApp.Timesheet.Activities;

/**
 * One report row: the day, its location type, the site name, the work description and the
 * supervisor's name.
 */
public class ReportListModel {
    private String date;
    private String locationType;
    private String siteName;
    private String description;
    private String supervisorName;

    /**
     * No argument is checked, so a null value reaches the adapter's setText call unchanged.
     */
    public ReportListModel(String date, String locationType, String siteName, String description, String supervisorName) {
        this.date = date;
        this.locationType = locationType;
        this.siteName = siteName;
        this.description = description;
        this.supervisorName = supervisorName;
    }

    public String getDate() {
        return date;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getDescription() {
        return description;
    }

    public String getSupervisorName() {
        return supervisorName;
    }
}
