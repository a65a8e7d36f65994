package com.elroria.crewApp.Timesheet.Activities;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the hitch screen after it has stored or cleared the reminder models (110 to 113).
 * It sets the daily alarm of each stored reminder and cancels the others, in the same sequence
 * as the boot receiver, then stops.
 */
public class AlarmBackgrondService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Alarm().setAlarm(getApplicationContext());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
