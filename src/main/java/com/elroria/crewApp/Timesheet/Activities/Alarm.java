/*
 * Receives alarm broadcasts, shows a reminder notification with the broadcast's "text" extra, then
 * re-arms the alarm for the broadcast's "type" through NotificationHelper. onReceive holds a
 * partial wake lock and a goAsync result for five seconds, so the rescheduling runs before the
 * process may sleep or be stopped. sendNotification depends on mcontext, which onReceive sets
 * first. setAlarm restores or cancels each of four alarm types from what the Get application has
 * stored. cancelAlarm removes an alarm registered for this receiver with request code 0.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.application.Get;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Alarm extends BroadcastReceiver {
    /**
     * Context of the broadcast being handled; onReceive must store it before calling
     * sendNotification, which builds its intents and service lookups from it.
     */
    Context mcontext;
    String CHANNEL_ID = "GET Notification";

    @Override
    public void onReceive(final Context context, Intent intent) {

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen may be off; it is released
        // only in the delayed runnable, after rescheduling.
        final PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ":PM");
        wakeLock.acquire();
        // Keeps the broadcast (and so the process) alive until the delayed reschedule has run
        final PendingResult pendingResult = goAsync();
        mcontext = context;
        Get getApplication = ((Get) context.getApplicationContext());
        String text = intent.getStringExtra("text");
        final String type = intent.getStringExtra("type");
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US);
        Date date = Calendar.getInstance(Locale.US).getTime();
        String localTime = dateFormat.format(date);
        Log.e("AlarmReceiver", "AlarmReceiver Called " + localTime);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setAction(System.currentTimeMillis() + "");

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(notificationIntent);

        // Posted before rescheduling, so the reminder shows even if the next alarm cannot be set.
        sendNotification(text, "GET CREW Notification");
        // A Handler built here posts to the looper of the thread running onReceive, which is the
        // main thread for a receiver; the 5000 ms delay sets how long the wake lock and the async
        // broadcast are held.
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                /**after complete handling the received intent , then we should call the AlarmManger to handle next RTC.*/
                try {
                    // type arrives as a string extra; a missing or non-numeric value makes
                    // parseInt throw, the catch swallows it and that alarm is not re-armed, while
                    // the release steps below still run.
                    NotificationHelper.scheduleRepeatingRTCNotification(context, Integer.parseInt(type), text);
                } catch (Exception e) {
                }
                // Release and finish must both run on every path; otherwise the wake lock stays
                // held and the broadcast never completes.
                wakeLock.release();
                pendingResult.finish();
            }
        }, 5000);

    }

    /**
     * Posts one notification whose id comes from random.nextInt(8999), so 0 to 8998, and reminders
     * usually stack rather than replace each other; two reminders drawing the same id, say 42,
     * leave only the later one shown.
     */
    private void sendNotification(String messageBody, String title) {
        Random random = new Random();
        int m = random.nextInt(8999);
        Intent intent = new Intent(mcontext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id is the request code, so FLAG_CANCEL_CURRENT only cancels the
        // PendingIntent of an earlier reminder that drew the same id.
        PendingIntent pendingIntent = PendingIntent.getActivity(mcontext, /* Request code */ m, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        String chanelId = "com.elroria.android.sendnotification";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mcontext, chanelId)
                .setSmallIcon(R.mipmap.app_ic)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O (API 26); re-creating an existing channel id does not
        // reset settings the user changed, such as its importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(chanelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(m, notificationBuilder.build());


    }


    /**
     * Re-arms each of the four RTC alarm types whose AlarmModel the Get application returns for
     * the type's string key, using the stored text; a type with no stored model is cancelled
     * instead. AlarmBootReceiver runs the same sequence after a reboot.
     */
    public void setAlarm(Context context) {
        Log.e("ALarm Method called", "setAlarm");
        AlarmModel model = null;
        Get getApplication = ((Get) context.getApplicationContext());

        model = ((Get) context.getApplicationContext()).getvalue(NotificationHelper.ALARM_TYPE_RTC110 + "");
        if (model != null) {
            NotificationHelper.scheduleRepeatingRTCNotification(context, NotificationHelper.ALARM_TYPE_RTC110, model.getText());
        } else {
            NotificationHelper.cancel(context, NotificationHelper.ALARM_TYPE_RTC110);
            Log.e("AlarmBootReceiver", "NO alarm found for 100");
        }
        model = ((Get) context.getApplicationContext()).getvalue(NotificationHelper.ALARM_TYPE_RTC111 + "");
        if (model != null) {
            NotificationHelper.scheduleRepeatingRTCNotification(context, NotificationHelper.ALARM_TYPE_RTC111, model.getText());
        } else {
            NotificationHelper.cancel(context, NotificationHelper.ALARM_TYPE_RTC111);
            Log.e("AlarmBootReceiver", "NO alarm found for 101");
        }
        model = ((Get) context.getApplicationContext()).getvalue(NotificationHelper.ALARM_TYPE_RTC112 + "");
        if (model != null) {
            NotificationHelper.scheduleRepeatingRTCNotification(context, NotificationHelper.ALARM_TYPE_RTC112, model.getText());
        } else {
            NotificationHelper.cancel(context, NotificationHelper.ALARM_TYPE_RTC112);
            Log.e("AlarmBootReceiver", "NO alarm found for 102");
        }
        model = ((Get) context.getApplicationContext()).getvalue(NotificationHelper.ALARM_TYPE_RTC113 + "");
        if (model != null) {
            NotificationHelper.scheduleRepeatingRTCNotification(context, NotificationHelper.ALARM_TYPE_RTC113, model.getText());
        } else {
            NotificationHelper.cancel(context, NotificationHelper.ALARM_TYPE_RTC113);
            Log.e("AlarmBootReceiver", "NO alarm found for 103");
        }
    }

    /**
     * AlarmManager.cancel matches alarms whose PendingIntent equals this one, comparing target
     * component, action, data and request code 0 but not extras, so alarms set with other request
     * codes stay armed.
     */
    public void cancelAlarm(Context context) {
        Intent intent = new Intent(context, Alarm.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

}
