package com.elroria.crewApp.Timesheet.Activities;

/**
 * One daily reminder: its type (also its alarm request code), its text and the time it is set for.
 * The type is kept as text: it goes into the alarm intent's "type" extra, which Alarm reads as a
 * String.
 */
public class AlarmModel {
    private String TYPE;
    private String text;
    private String time;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = String.valueOf(TYPE);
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
