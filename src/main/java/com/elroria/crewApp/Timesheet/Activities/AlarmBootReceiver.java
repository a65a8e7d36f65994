/*
 * After the device finishes booting, re-arms the four RTC reminder alarms from the AlarmModel
 * values the Get application has stored, because AlarmManager drops all alarms on reboot. Each
 * type goes through the same step: if a model exists, its text schedules the repeating
 * notification; otherwise any alarm of that type is cancelled. The steps match Alarm.setAlarm.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elroria.crewApp.application.Get;

public class AlarmBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the boot-completed broadcast triggers the restore; any other action delivered here
        // is ignored.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            AlarmModel model = null;
            Get getApplication = ((Get) context.getApplicationContext());
            // A null model means nothing was saved for this type, and cancelling clears any alarm
            // of that type still registered.
            model = ((Get)context.getApplicationContext()).getvalue(NotificationHelper.ALARM_TYPE_RTC110 + "");
            if (model != null) {
                NotificationHelper.scheduleRepeatingRTCNotification(context, NotificationHelper.ALARM_TYPE_RTC110, model.getText());
            } else {
                NotificationHelper.cancel(context, NotificationHelper.ALARM_TYPE_RTC110);
                Log.e("AlarmBootReceiver","NO alarm found for 100");
            }
            model = ((Get)context.getApplicationContext()).getvalue(NotificationHelper.ALARM_TYPE_RTC111 + "");
            if (model != null) {
                NotificationHelper.scheduleRepeatingRTCNotification(context, NotificationHelper.ALARM_TYPE_RTC111, model.getText());
            } else {
                NotificationHelper.cancel(context, NotificationHelper.ALARM_TYPE_RTC111);
                Log.e("AlarmBootReceiver","NO alarm found for 101");
            }
            model = ((Get)context.getApplicationContext()).getvalue(NotificationHelper.ALARM_TYPE_RTC112 + "");
            if (model != null) {
                NotificationHelper.scheduleRepeatingRTCNotification(context, NotificationHelper.ALARM_TYPE_RTC112, model.getText());
            } else {
                NotificationHelper.cancel(context, NotificationHelper.ALARM_TYPE_RTC112);
                Log.e("AlarmBootReceiver","NO alarm found for 102");
            }
            model = ((Get)context.getApplicationContext()).getvalue(NotificationHelper.ALARM_TYPE_RTC113 + "");
            if (model != null) {
                NotificationHelper.scheduleRepeatingRTCNotification(context, NotificationHelper.ALARM_TYPE_RTC113, model.getText());
            } else {
                NotificationHelper.cancel(context, NotificationHelper.ALARM_TYPE_RTC113);
                Log.e("AlarmBootReceiver","NO alarm found for 103");
            }
        }
    }
}
