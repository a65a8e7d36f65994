/*
 * Handles the broadcast sent when a push notification is acted on: it removes that notification by
 * the id in the intent and records where the tap should lead. Only a FROM extra equal to
 * "JobDetail" (any case) causes a write, storing the click source and the job id in the user's
 * preferences.
 */
package com.elroria.crewApp.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.elroria.crewApp.userData.User;
import com.elroria.crewApp.utils.Constants;

public class NotificationBrodcast extends BroadcastReceiver {

    SharedPreferences.Editor edit;
    SharedPreferences prefs;
    String comming_from = "";
    int id;
    Long jobId;
    String from;

    @Override
    public void onReceive(Context context, Intent intent) {


        comming_from = intent.getStringExtra("pushnotification");
        from = intent.getStringExtra(Constants.FROM);
        // A missing "id" extra gives 0, so the cancel call then targets notification 0.
        id = intent.getIntExtra("id", 0);
        // A missing "jobId" gives 0, which would be saved as the string "0".
        jobId = intent.getLongExtra("jobId",0);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(id);

        // Click state is kept in the user's preferences, where the main screen reads it at start.
        edit = context.getSharedPreferences(User.PREFS, Context.MODE_PRIVATE).edit();
        prefs = context.getSharedPreferences(User.PREFS, Context.MODE_PRIVATE);



        if(from.equalsIgnoreCase("JobDetail")){
            edit.putString("notification_click", from);
            edit.putString("job_id", String.valueOf(jobId));
            // commit writes synchronously, so the values are on disk before onReceive returns.
            edit.commit();

        }


    }

}
