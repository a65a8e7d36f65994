/*
 * Schedules and cancels four daily alarms that broadcast to the Alarm receiver, one for each type
 * code from 110 to 113, and turns the boot receiver component on or off.
 * scheduleRepeatingRTCNotification builds an AlarmModel and calls setup_Alarm. setup_Alarm cancels
 * any earlier alarm of that type and registers a new one at 19:00, 19:15, 19:30 or 19:45 according
 * to the type; the model is then saved in the application object under the type as a string key.
 * setup_Alarm, restore and cancel share the static AlarmManager and PendingIntent fields. restore
 * refills those fields from the system before each cancellation, so cancelling also works in a
 * process that scheduled nothing.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.elroria.crewApp.application.Get;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class NotificationHelper {
    private static  String TAG="NotificationHelper";
    /**
     * The type codes also serve as PendingIntent request codes and, as strings, as keys for the
     * saved AlarmModel. A TYPE that matches none of them schedules nothing and cancels nothing.
     */
    public static int ALARM_TYPE_RTC110 = 110;
    public static int ALARM_TYPE_RTC111 = 111;
    public static int ALARM_TYPE_RTC112 = 112;
    public static int ALARM_TYPE_RTC113 = 113;
    /**
     * These fields are empty in a fresh process, so cancel() first reads them again from the
     * system (restore) and also reaches alarms scheduled by an earlier process.
     */
    private static AlarmManager alarmManagerRTC110;
    private static AlarmManager alarmManagerRTC111;
    private static AlarmManager alarmManagerRTC112;
    private static AlarmManager alarmManagerRTC113;


    /**
     * Each intent's request code equals its type code. That is what keeps the four alarms apart,
     * because their intents differ only in extras, and extras are ignored when PendingIntents are
     * matched.
     */
    private static PendingIntent alarmIntentRTC110;
    private static PendingIntent alarmIntentRTC111;
    private static PendingIntent alarmIntentRTC112;
    private static PendingIntent alarmIntentRTC113;
    private static String ACTIONVIEW = "com.elroria.crewApp.activity.NOTIFY_ACTION";



    /**
     * The model is saved only after setup_Alarm returns, so the stored copy carries the next
     * trigger time in millis. An unknown TYPE is still saved, but with no time set.
     */
    public static void scheduleRepeatingRTCNotification(Context context, int TYPE, String msg) {

        AlarmModel alarmModel = new AlarmModel();
        alarmModel.setTYPE(TYPE);
        alarmModel.setText(msg);
        // Hour 19 applies to every type; the type then picks the minute.
        setup_Alarm(context, TYPE, 19, alarmModel);


        Get app = (Get) context.getApplicationContext();
        app.setValueString(TYPE + "", alarmModel);

    }

    /**
     * Each branch repeats the same steps with its own minute and fields. It cancels the old alarm
     * and moves the trigger to the next FINAL_HOURS:minute in the device zone. It then records
     * that time in alarmModel and registers the alarm with a PendingIntent whose request code is
     * the type.
     */
    private static void setup_Alarm(Context context, int TYPE, int FINAL_HOURS, final AlarmModel alarmModel) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US);
        Calendar currentTime = Calendar.getInstance();
        Calendar calendarAlarm = Calendar.getInstance();
        // Only hour and minute are set below, so the trigger keeps the current seconds and
        // milliseconds; a call at 18:10:42 for type 110 targets 19:00:42 today.
        calendarAlarm.setTimeInMillis(System.currentTimeMillis());
        Intent alarmReceiverIntent = new Intent(context, Alarm.class);
        alarmReceiverIntent.putExtra("text",alarmModel.getText());
        alarmReceiverIntent.putExtra("type",alarmModel.getTYPE());

        if (TYPE == ALARM_TYPE_RTC110) {
            cancel(context, ALARM_TYPE_RTC110);

            calendarAlarm.set(Calendar.HOUR_OF_DAY, FINAL_HOURS);
            calendarAlarm.set(Calendar.MINUTE, 0);
            // A target at or before now moves to the next day. A call at 19:20 schedules type 111
            // (19:15) for tomorrow but type 112 (19:30) for today.
            if (currentTime.after(calendarAlarm) || currentTime.equals(calendarAlarm)) {
                calendarAlarm.add(Calendar.DAY_OF_MONTH, 1);
            }
            Log.e("Date", sdf.format(calendarAlarm.getTime()));
            alarmModel.setTime("" + calendarAlarm.getTimeInMillis());
            // With FLAG_UPDATE_CURRENT, an existing PendingIntent with this request code takes the
            // new text and type extras instead of keeping the old ones.
            alarmIntentRTC110 = PendingIntent.getBroadcast(context, NotificationHelper.ALARM_TYPE_RTC110, alarmReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerRTC110 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if(Build.VERSION.SDK_INT>=23) {
                alarmManagerRTC110.setExactAndAllowWhileIdle(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), alarmIntentRTC110);
            }else {
                alarmManagerRTC110.set(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), alarmIntentRTC110);


            }
            // AlarmManager replaces any alarm already set with the same PendingIntent, so this
            // daily repeating alarm takes the place of the one registered just above, with the
            // same first trigger time.
            alarmManagerRTC110.setRepeating(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntentRTC110);



        } else if (TYPE == ALARM_TYPE_RTC111) {
            cancel(context, ALARM_TYPE_RTC111);

            calendarAlarm.set(Calendar.HOUR_OF_DAY, FINAL_HOURS);
            calendarAlarm.set(Calendar.MINUTE, 15);
            if (currentTime.after(calendarAlarm) || currentTime.equals(calendarAlarm)) {
                calendarAlarm.add(Calendar.DAY_OF_MONTH, 1);
            }
            Log.e("Date", sdf.format(calendarAlarm.getTime()));

            alarmModel.setTime("" + calendarAlarm.getTimeInMillis());
            alarmIntentRTC111 = PendingIntent.getBroadcast(context, NotificationHelper.ALARM_TYPE_RTC111, alarmReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerRTC111 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if(Build.VERSION.SDK_INT>=23) {
                alarmManagerRTC111.setExactAndAllowWhileIdle(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), alarmIntentRTC111);
            }else {
                alarmManagerRTC111.set(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), alarmIntentRTC111);

            }
            alarmManagerRTC111.setRepeating(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntentRTC111);


        } else if (TYPE == ALARM_TYPE_RTC112) {
            cancel(context, ALARM_TYPE_RTC112);

            calendarAlarm.set(Calendar.HOUR_OF_DAY, FINAL_HOURS);
            calendarAlarm.set(Calendar.MINUTE, 30);
            if (currentTime.after(calendarAlarm) || currentTime.equals(calendarAlarm)) {
                calendarAlarm.add(Calendar.DAY_OF_MONTH, 1);
            }
            Log.e("Date", sdf.format(calendarAlarm.getTime()));

            alarmModel.setTime("" + calendarAlarm.getTimeInMillis());
            alarmIntentRTC112 = PendingIntent.getBroadcast(context, NotificationHelper.ALARM_TYPE_RTC112, alarmReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerRTC112 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if(Build.VERSION.SDK_INT>=23) {
                alarmManagerRTC112.setExactAndAllowWhileIdle(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), alarmIntentRTC112);
            }else {
                alarmManagerRTC112.set(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), alarmIntentRTC112);

            }
            alarmManagerRTC112.setRepeating(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntentRTC112);


        } else if (TYPE == ALARM_TYPE_RTC113) {
            cancel(context, ALARM_TYPE_RTC113);

            calendarAlarm.set(Calendar.HOUR_OF_DAY, FINAL_HOURS);
            calendarAlarm.set(Calendar.MINUTE, 45);
            if (currentTime.after(calendarAlarm) || currentTime.equals(calendarAlarm)) {
                calendarAlarm.add(Calendar.DAY_OF_MONTH, 1);
            }
            Log.e("Date", sdf.format(calendarAlarm.getTime()));

            alarmModel.setTime("" + calendarAlarm.getTimeInMillis());
             alarmIntentRTC113 = PendingIntent.getBroadcast(context, NotificationHelper.ALARM_TYPE_RTC113, alarmReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerRTC113 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if(Build.VERSION.SDK_INT>=23) {
                alarmManagerRTC113.setExactAndAllowWhileIdle(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), alarmIntentRTC113);
            }else {
                alarmManagerRTC113.set(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), alarmIntentRTC113);

            }
            alarmManagerRTC113.setRepeating(AlarmManager.RTC, calendarAlarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntentRTC113);

        }
    }


    private PendingIntent getPendingIntent(Context ctx, int num) {
        Intent actionIntent = new Intent(ACTIONVIEW);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, num, actionIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Finds the PendingIntents of the alarms scheduled by setup_Alarm, in this process or an
     * earlier one; a type with none scheduled gets null fields.
     */
    private static void restore(Context context) {
        // The intent needs no extras, because PendingIntent matching ignores them; this intent
        // plus the type as request code finds the one created in setup_Alarm. FLAG_NO_CREATE
        // returns null when none exists instead of creating one.
        Intent intent = new Intent(context, Alarm.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmIntentRTC110 = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC110, intent, PendingIntent.FLAG_NO_CREATE);
        alarmManagerRTC110 = alarmIntentRTC110 == null ? null : alarmManager;
        alarmIntentRTC111 = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC111, intent, PendingIntent.FLAG_NO_CREATE);
        alarmManagerRTC111 = alarmIntentRTC111 == null ? null : alarmManager;
        alarmIntentRTC112 = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC112, intent, PendingIntent.FLAG_NO_CREATE);
        alarmManagerRTC112 = alarmIntentRTC112 == null ? null : alarmManager;
        alarmIntentRTC113 = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC113, intent, PendingIntent.FLAG_NO_CREATE);
        alarmManagerRTC113 = alarmIntentRTC113 == null ? null : alarmManager;
    }

    /**
     * An unknown type, or one with no alarm scheduled, is ignored.
     */
    public static void cancel(Context context, int TYPE) {
        restore(context);
        if(TYPE==ALARM_TYPE_RTC110){
            if (alarmManagerRTC110!= null) {
                alarmManagerRTC110.cancel(alarmIntentRTC110);
            }

        }else if(TYPE==ALARM_TYPE_RTC111){
            if (alarmManagerRTC111!= null) {
                alarmManagerRTC111.cancel(alarmIntentRTC111);
            }

        }else if(TYPE==ALARM_TYPE_RTC112){
            if (alarmManagerRTC112!= null) {
                alarmManagerRTC112.cancel(alarmIntentRTC112);
            }

        }else if(TYPE==ALARM_TYPE_RTC113){
            if (alarmManagerRTC113!= null) {
                alarmManagerRTC113.cancel(alarmIntentRTC113);
            }

        }
    }

    /**
     * Each type is cancelled on its own; types with no alarm scheduled are skipped.
     */
    public static void cancelALlAlarm(Context context){
            restore(context);
            if (alarmManagerRTC110!= null) {
                alarmManagerRTC110.cancel(alarmIntentRTC110);
            }

            if (alarmManagerRTC111!= null) {
                alarmManagerRTC111.cancel(alarmIntentRTC111);
            }


            if (alarmManagerRTC112!= null) {
                alarmManagerRTC112.cancel(alarmIntentRTC112);
            }

            if (alarmManagerRTC113!= null) {
                alarmManagerRTC113.cancel(alarmIntentRTC113);
            }
    }


    /**
     * Enable the boot receiver
     */
    public static void enableBootReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP keeps the app's process alive while the component state changes. The
        // package manager keeps the enabled state across reboots.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


    /**
     * Disable the boot receiver
     */
    public static void disableBootReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // While disabled, the component receives no broadcasts at all, boot ones included; the
        // state persists until enableBootReceiver runs.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }


}
