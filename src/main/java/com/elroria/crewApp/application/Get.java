package com.elroria.crewApp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elroria.crewApp.Passcode.Activities.Enter_Pin;
import com.elroria.crewApp.Timesheet.Activities.AlarmModel;
import com.elroria.crewApp.activity.SplashScreenActivity;
import com.elroria.crewApp.userData.User;
import com.google.gson.Gson;

/**
 * The application: holds the signed-in user, the network checks and the stored timesheet
 * reminders, and asks for the PIN when the app comes back to the front.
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

    /** Activities started and not stopped; the app has been left when this stays 0 for a moment. */
    private int started;
    private boolean left;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable leaving = () -> left = started == 0;

    @Override
    public void onCreate() {
        super.onCreate();
        user = new User(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacks(leaving);
                if (started++ == 0 && left) {
                    left = false;
                    lockOnReturn(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0 && !activity.isChangingConfigurations()) {
                    handler.postDelayed(leaving, 700);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Back in the app: the PIN is asked again (after a lockout the PIN screen asks to reset it),
     * unless the app itself opened a picker or chooser.
     */
    private void lockOnReturn(Activity activity) {
        if (NO_PIN_SCREEN_VIEW) {
            NO_PIN_SCREEN_VIEW = false;
        } else if ((!user.pin_number.isEmpty() || !user.wrong_pin_statuss.isEmpty()) && !(activity instanceof Enter_Pin) && !(activity instanceof SplashScreenActivity)) {
            activity.startActivity(new Intent(activity, Enter_Pin.class).putExtra("type", "application"));
        }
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
