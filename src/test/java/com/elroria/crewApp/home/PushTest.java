/*
 * Checks the push path: MyFirebaseMessagingService receives RemoteMessages built in the test,
 * posts a tray notification, raises the stored unread count and, by the screen_type data, aims the
 * notification's PendingIntent at JobDetailActivity or NotificationsActivity. Further tests cover
 * the new-token callback and two broadcast receivers. The post helper clears the tray before each
 * message, so the one notification found belongs to that message.
 */
package com.elroria.crewApp.home;

import static com.elroria.crewApp.home.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.MyBroadcastreceiver;
import com.elroria.crewApp.activity.NotificationsActivity;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.firebase.MyFirebaseMessagingService;
import com.elroria.crewApp.firebase.NotificationBrodcast;
import com.elroria.crewApp.userData.User;
import com.elroria.crewApp.utils.Constants;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Hands the message to the service; the intent its tray notification opens (null: none). */
    private static Intent post(MyFirebaseMessagingService service, RemoteMessage message) {
        // Cancelling first lets the size check of exactly one refer to this message alone.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        service.onMessageReceived(message);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // getSavedIntent returns the wrapped intent without sending it; null when the notification
        // opens nothing.
        return n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void messageCountsPostsAndItsTapOpensTheTarget() {
        AppDriver.signIn("home.push@crew.example");
        AppDriver app = AppDriver.launch();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Intent tap = post(service, new RemoteMessage.Builder("sender").addData("screen_type", "JobDetail").addData("job_id", "42")
                .setNotification("New job", "A driller job in Aberdeen").build());
        app.settle();
        // The header count on the open main screen updates to 1 after one message.
        assertEquals("Notifications (1)", text(app.current(MainActivity.class), R.id.txt_notification));
        // The string data "42" arrives as the long extra jobId 42.
        assertEquals(42L, tap.getLongExtra("jobId", 0));
        AppDriver.open(tap).current(JobDetailActivity.class);

        tap = post(service, new RemoteMessage.Builder("sender").addData("screen_type", "NotificationDetail")
                .setNotification("Bid", "Your bid was seen").build());
        AppDriver.open(tap).current(NotificationsActivity.class);
        // A message with no screen_type posts a notification that opens nothing, yet still raises
        // notifCount by one.
        int count = new User(RuntimeEnvironment.getApplication()).notifCount;
        assertNull(post(service, new RemoteMessage.Builder("sender").setNotification("News", "Hello").build()));
        assertEquals(count + 1, new User(RuntimeEnvironment.getApplication()).notifCount);
    }

    @Test
    public void anOlderNotificationStillOpensItsJob() throws Exception {
        AppDriver.signIn("home.push.two@crew.example");
        // No launch here: the service runs with only a signed-in user behind it.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("screen_type", "JobDetail").addData("job_id", "41")
                .setNotification("New job", "A welder job in Bergen").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("screen_type", "JobDetail").addData("job_id", "42")
                .setNotification("New job", "A driller job in Aberdeen").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        long opened = 0;
        // Both notifications stay posted; each send starts its own activity, and 41 + 42 = 83
        // proves each kept its own id, since two taps carrying 42 would sum to 84.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // The tap on each of the two.
            n.contentIntent.send();
            opened += shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getLongExtra("jobId", 0);
        }
        assertEquals(41L + 42L, opened);
    }

    @Test
    public void newTokenIsStored() {
        // The token lands both in the application's user and in what a new User reads.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        assertEquals("token-1", ((Get) RuntimeEnvironment.getApplication()).user.gcmRegId);
        assertEquals("token-1", new User(RuntimeEnvironment.getApplication()).gcmRegId);
    }

    @Test
    public void receiversDoTheirWork() {
        Application context = RuntimeEnvironment.getApplication();
        AppDriver.signIn("home.receivers@crew.example");
        // NotificationBrodcast, given FROM "JobDetail", jobId 42 and pushnotification "yes", makes
        // the next launch open JobDetailActivity with that id.
        context.sendBroadcast(new Intent(context, NotificationBrodcast.class).putExtra(Constants.FROM, "JobDetail")
                .putExtra("jobId", 42L).putExtra("pushnotification", "yes"));
        AppDriver app = AppDriver.launch();
        assertEquals(42L, app.current(JobDetailActivity.class).getIntent().getLongExtra("jobId", 0));

        // MyBroadcastreceiver's work is visible only as its toast.
        context.sendBroadcast(new Intent(context, MyBroadcastreceiver.class));
        app.settle();
        assertEquals("Alarm....", ShadowToast.getTextOfLatestToast());
    }
}
