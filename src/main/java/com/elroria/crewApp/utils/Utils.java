package com.elroria.crewApp.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: toasts, device names and the date formats the app shows.
 */
public class Utils {

    public static void showToast(Context context, String message, int duration) {
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /** Maker and model, sent with log-in and sign-up. */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /** The Android release, sent with log-in and sign-up. */
    public static String getOSName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** A server date (yyyy-MM-dd) as the profile screens show it (dd MMM yyyy). */
    public static String convertDateFormat(String serverDate) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(serverDate);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /** A date picked as dd/MM/yyyy (bid and filter screens); null when it does not parse. */
    public static Date convertStringToDate(String date) {
        return parse(date, "dd/MM/yyyy");
    }

    /** A date shown as dd MMM yyyy (experience and education screens); null when it does not parse. */
    public static Date convertStrToDateExpEdu(String date) {
        return parse(date, "dd MMM yyyy");
    }

    private static Date parse(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
