/*
 * Converts server epoch millis into Date values for display, and maps a device Date back to server
 * millis. Both display conversions add serviceoffser minutes. convertDateDbToDevice also subtracts
 * the device's standard UTC offset, which it gets from getTimezoneDifferenceInSecond, so the local
 * wall-clock of the returned Date reads as the UTC wall-clock. Each method branches on API 26,
 * using java.time from there up and Calendar below it. The only state is the shared static
 * serviceoffser.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.os.Build;
import android.util.Log;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CustomDateAdapter {
    private static final String TAG = "CustomDateAdapter";
    /**
     * Extra minutes added by both display conversions; at 0 they add nothing. The field is public
     * and static, so a value set anywhere applies to every later call.
     */
    public static int serviceoffser = 0;

    public static Date convertDateDbToDevice(long serverMillis) {
        //convert UTC millis to device common time millis
        Log.i(TAG, "convertDateDbToDevice:: server millis= " + serverMillis);

        // Both branches return the same instant: serverMillis plus (serviceoffser minus the raw
        // offset) minutes. The java.time round trip through the device zone gives back the
        // original instant, except where a daylight-saving gap or overlap moves the local time.
        // Example: on a device at UTC+5:30 with serviceoffser 0, 330 minutes are subtracted, so a
        // 14:00 UTC value formats on the device as 14:00.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime databaseAsUtc = Instant.ofEpochMilli(serverMillis)
                    .atZone(ZoneId.of("UTC"))
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime();
            Date now = new Date();
            Date date = Date.from(databaseAsUtc.atZone(ZoneId.systemDefault()).toInstant());
            Calendar appCalendar = Calendar.getInstance(Locale.US);
            appCalendar.setTime(date);
            // getTimezoneDifferenceInSecond already returns minutes, so its value goes straight
            // into Calendar.MINUTE.
            appCalendar.add(Calendar.MINUTE, (int) getTimezoneDifferenceInSecond() + serviceoffser);
            date = appCalendar.getTime();
            now = date;
            Log.i(TAG, "convertDateDbToDevice:: " + now);
            return now;
        } else {
            Calendar deviceCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            deviceCalendar.setTimeInMillis(serverMillis);
            deviceCalendar.add(Calendar.MINUTE, (int) getTimezoneDifferenceInSecond() + serviceoffser);
            // Changing the calendar's zone after add does not move the instant, so getTime still
            // returns the shifted millis.
            deviceCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date retDate = deviceCalendar.getTime();
            Log.i(TAG, "convertDateDbToDevice:: " + retDate);
            return retDate;
        }

    }

    /**
     * Works like convertDateDbToDevice but adds only serviceoffser, so with serviceoffser 0 the
     * returned Date is the server instant unchanged.
     */
    public static Date convertDateDbToDevice2(long serverMillis) {
        //convert UTC millis to device common time millis
        Log.i(TAG, "convertDateDbToDevice:: server millis= " + serverMillis);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime databaseAsUtc = Instant.ofEpochMilli(serverMillis)
                    .atZone(ZoneId.of("UTC"))
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime();
            Date now = new Date();
            Date date = Date.from(databaseAsUtc.atZone(ZoneId.systemDefault()).toInstant());
            Calendar appCalendar = Calendar.getInstance(Locale.US);
            appCalendar.setTime(date);
            appCalendar.add(Calendar.MINUTE, serviceoffser);
            date = appCalendar.getTime();
            now = date;
            Log.i(TAG, "convertDateDbToDevice:: " + now);
            return now;
        } else {

            long timeStanmp = 1617215400000L;

            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            cal.setTimeInMillis(timeStanmp);
            cal.add(Calendar.MINUTE, serviceoffser);

            Date taim = cal.getTime();

            Calendar deviceCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            deviceCalendar.setTimeInMillis(serverMillis);
            deviceCalendar.add(Calendar.MINUTE, serviceoffser);
            Date retDate = deviceCalendar.getTime();
            Log.i(TAG, "convertDateDbToDevice:: " + retDate);
            return retDate;
        }
    }

    /**
     * Despite the name, returns the device zone's standard offset in minutes with the sign
     * flipped. UTC+5:30 gives 19800000 / 60000 = 330, returned as -330, and UTC-5 returns 300.
     * getRawOffset leaves out daylight saving, so a summer shift is not counted.
     */
    public static long getTimezoneDifferenceInSecond() {
        TimeZone tz = TimeZone.getDefault();
        long rawOffset = tz.getRawOffset() / (60 * 1000);
        return rawOffset * -1;
    }

    /**
     * On API 26 and up, returns midnight UTC of the calendar day the instant falls on in the
     * device zone. Example: 01:00 local time at UTC+5:30 is 19:30 UTC of the day before, but the
     * local date is kept, so the result is 00:00 UTC of the local day. Below API 26, setting the
     * Calendar's zone does not change the instant, so deviceDate.getTime() comes back untrimmed
     * and utcLocalDate is logged as null.
     */
    public static long convertDateDeviceToDb(Date deviceDate) {
        long utcMillis;
        LocalDate utcLocalDate = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            long dbMillis = deviceDate.getTime();


            utcLocalDate = Instant.ofEpochMilli(dbMillis)
                    .atZone(ZoneId.of("UTC"))
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDate();

            utcMillis = utcLocalDate.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli();
        } else {
            Calendar calX = Calendar.getInstance(Locale.US);
            calX.setTimeZone(TimeZone.getTimeZone("UTC"));
            calX.setTime(deviceDate);
            utcMillis = calX.getTimeInMillis();
        }
        Log.i(TAG, "convertDateDeviceToDb:: DeviceDate=" + deviceDate + " UTC Date=" + utcLocalDate + " UTC Millis=" + utcMillis);
        return utcMillis;
    }



}
