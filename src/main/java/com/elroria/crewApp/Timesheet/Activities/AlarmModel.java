package com.elroria.crewApp.Timesheet.Activities;

/**
 * One daily reminder: its type (also its alarm request code), its text and the time it is set for.
 */
public class AlarmModel {
    private int TYPE;
    private String text;
    private String time;

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
