/*
 * Shows a system notification for each incoming push message and keeps the user's stored push
 * token current. Each message first bumps the in-memory unread count on the application's user
 * object, announces the change with a broadcast and saves the user. Then, if the message carries a
 * notification payload, sendNotification builds the tap target. The data map's "screen_type" and
 * "job_id" choose between the job detail screen and the notifications list. One random number
 * serves as both the request code and the notification id.
 */
package com.elroria.crewApp.firebase;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.NotificationsActivity;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    Get app;

    /**
     * Called when message is received.
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // The user object lives on the application instance, so the count and token written here
        // are the same ones other screens read.
        app = ((Get) getApplication());
        // The count is raised for every message, including data-only ones that never reach
        // sendNotification.
        app.user.notifCount = app.user.notifCount+1;
        // Receivers listening for this action can refresh their badge; the change is saved by the
        // update call right after.
        sendBroadcast(new Intent("com.elroria.android.notification"));
        app.user.update(MyFirebaseMessagingService.this);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // The body becomes the text and the title becomes the heading; the data map is passed
            // along so the tap target can be chosen from it.
            sendNotification(remoteMessage.getNotification().getBody(),remoteMessage.getNotification().getTitle(),remoteMessage.getData());
        }
    }

    /**
     * Called when the FCM registration token is updated; stores it on the user.
     */
    @Override
    public void onNewToken(String token) {
        Log.e(TAG, "Refreshed token: " + token);
        app = ((Get) getApplication());
        // The token is kept on the user and saved at once, so later requests that send user data
        // carry the new value.
        app.user.gcmRegId = token;
        app.user.update(getApplicationContext());

        Log.e("UserDeviceToken",app.user.gcmRegId);

        sendRegistrationToServer(token);
    }

    /**
     * Does nothing.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    @SuppressLint("NewApi")
    private void sendNotification(String messageBody, String fcm,Map<String, String> remoteData) {
        PendingIntent pendingIntent = null;
        Random random = new Random();
        // n falls in 0..8998; a later message that draws the same n replaces this notification
        // rather than adding a second one.
        int n = random.nextInt(8999);
        // Without a non-empty "screen_type", pendingIntent stays null and the notification is
        // shown with no tap action.
        if(remoteData!=null && remoteData.get("screen_type") != null && !remoteData.get("screen_type").isEmpty()) {
            // The match is case-insensitive, so "jobdetail" also qualifies; "JobDetail" with a
            // missing or empty job_id falls through to the final else and opens the notifications
            // list.
            if (remoteData.get("screen_type").equalsIgnoreCase("JobDetail") && remoteData.get("job_id") != null && !remoteData.get("job_id").isEmpty()) {
                Intent intent = new Intent(getApplicationContext(), JobDetailActivity.class);
                // job_id must be a decimal long; a value such as "abc" makes parseLong throw
                // before any notification is posted.
                intent.putExtra("jobId", Long.parseLong(remoteData.get("job_id")));
                intent.putExtra(Constants.FROM,"");
                intent.putExtra("pushnotification","yes");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Every branch uses the notification id as request code, so CANCEL_CURRENT only
                // cancels the intent of an older notification that drew the same id.
                pendingIntent = PendingIntent.getActivity(this, n, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            }
            else if (remoteData.get("screen_type").equalsIgnoreCase("NotificationDetail")) {
                Intent intent = new Intent(getApplicationContext(), NotificationsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(Constants.FROM,"");
                intent.putExtra("pushnotification","yes");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This branch and the job branch mark the launch with "pushnotification" = "yes"
                // and an empty FROM extra, which the target screen can check.
                pendingIntent = PendingIntent.getActivity(this, n, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            }
            else {
                Intent intent = new Intent(getApplicationContext(),NotificationsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // ONE_SHOT lets this intent fire only once, unlike the CANCEL_CURRENT intents of
                // the other branches.
                pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this,  n, intent, PendingIntent.FLAG_ONE_SHOT);
            }
        }

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The same id must be used for the builder and the channel created below, or the
        // notification would target a channel that does not exist.
        String channelId = "com.elroria.android.sendnotification";

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.app_ic)
                        .setContentTitle(fcm)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists keeps the user's settings for it, so
            // running this for every message does not reset them.
            notificationManager.createNotificationChannel(channel);
        }

        // Posting under n ties this notification to the request code used in its PendingIntent.
        notificationManager.notify(n, notificationBuilder.build());
    }

}
