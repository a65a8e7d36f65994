/*
 * Collects a date range from two successive picks: the first setValue sets the start, and every
 * later one sets the end and rebuilds the list of dates. That list runs day by day from start to
 * end with both ends included. It also appends trace text to DefaultCalendarActivity.strrec.
 * isValidRange accepts only an end that falls strictly after the start.
 */
package com.elroria.crewApp.Timesheet.Activities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class SelectedRange {
    private Date startDate = null;
    private Date endDate = null;

    private ArrayList<Date> dates;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date date) {
        startDate = date;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * After the start is set, each later call replaces the end and recomputes the dates. Nothing
     * resets the start.
     */
    public void setValue(Date date) {
        if(startDate == null) {
            startDate = date;
        } else {
            endDate = date;
            fillRangeDates();
        }

    }

    private void fillRangeDates() {
        dates = new ArrayList<>();
        dates.add(startDate);
        Calendar calstart = Calendar.getInstance(Locale.US);
        calstart.setTime(startDate);
        int startday = calstart.get(Calendar.DAY_OF_MONTH);
        // Setting DAY_OF_MONTH past the month's length rolls into the next month, because Calendar
        // is lenient by default. For example, Jan 31 plus one gives Feb 1.
        calstart.set(Calendar.DAY_OF_MONTH, (startday+1));

        Calendar calend = Calendar.getInstance(Locale.US);
        calend.setTime(endDate);

        DefaultCalendarActivity.strrec = DefaultCalendarActivity.strrec + " Range ACt= start date = " + Utils.formateDate(startDate) + " mili =" + startDate.getTime() + "end date" + Utils.formateDate(endDate) + " mili=" + endDate.getTime();
        DefaultCalendarActivity.strrec = DefaultCalendarActivity.strrec + " Range ACt 2 = start date = " + Utils.formateDate(calstart.getTime()) + " mili =" +calstart.getTime().getTime() + "end date" + Utils.formateDate(calend.getTime()) + " mili=" + calend.getTime().getTime() + " Range creation = ";


        // Whole timestamps are compared. Start Jan 1 10:00 and end Jan 3 08:00 give Jan 1 10:00,
        // Jan 2 10:00 and Jan 3 08:00. When start equals end, the start date is listed twice.
        while (calstart.getTime().compareTo(calend.getTime()) < 0) {

            DefaultCalendarActivity.strrec = DefaultCalendarActivity.strrec + "=== date mili= " + calstart.getTime().getTime() + " date=" + Utils.formateDate(calstart.getTime());
            dates.add(calstart.getTime());
            int currday = calstart.get(Calendar.DAY_OF_MONTH);
            calstart.set(Calendar.DAY_OF_MONTH, (currday+1));

        }

        dates.add(endDate);

    }

    public ArrayList<Date> getDates() {
        return dates;

    }

    public boolean isCompleted() {
        return (startDate != null && endDate != null);
    }

    /**
     * This returns true only when both dates are set and the end is strictly later than the start.
     * Equal dates return false.
     */
    public boolean isValidRange() {
        if(startDate != null && endDate != null) {
            int x = endDate.compareTo(startDate);

            if (x != 0) {
                return (x >= 0);
            }
            return false;
        }
        return false;
    }
}
