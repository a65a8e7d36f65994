package com.elroria.crewApp.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elroria.crewApp.Timesheet.Activities.AlarmModel;
import com.elroria.crewApp.userData.User;
import com.google.gson.Gson;

/**
 * The application: holds the signed-in user, the network checks and the stored timesheet
 * reminders.
 */
public class Get extends Application {
    private static final String ALARM_PREFS = "AlarmData";

    /** Set around pickers and choosers so that coming back from them does not ask for the PIN. */
    public static boolean NO_PIN_SCREEN_VIEW = false;
    /** Google re-logins in this process; at 3 the re-login screen offers only log-out. */
    public static int MISMACTCH_COUNT = 0;
    public static String google_webClient = "crew-app-web-client.apps.googleusercontent.com";
    public static String linkedin_clientid = "crew-app-linkedin";
    public static String linkedin_clientsecret = "";
    public static String linkedin_callback = "https://careers.jobverse.example/linkedin/callback";

    public User user;
    /** Set when a job changed elsewhere, so the job list reloads on return. */
    public boolean requiredReload;

    @Override
    public void onCreate() {
        super.onCreate();
        user = new User(this);
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkConnected() {
        return isOnline();
    }

    public void setValueString(String key, AlarmModel model) {
        getSharedPreferences(ALARM_PREFS, Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(model)).apply();
    }

    public AlarmModel getvalue(String key) {
        SharedPreferences prefs = getSharedPreferences(ALARM_PREFS, Context.MODE_PRIVATE);
        return new Gson().fromJson(prefs.getString(key, ""), AlarmModel.class);
    }

    public void clearvalue(String key) {
        getSharedPreferences(ALARM_PREFS, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
