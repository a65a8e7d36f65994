/*
 * Robolectric tests of the reminder alarms, their restore at boot, the battery-optimisation prompt
 * and the daily background sync, checked through Robolectric's shadows of AlarmManager,
 * PowerManager, NotificationManager and the application's started-service queue. Robolectric only
 * records the services the app starts, so runStartedServices drains that queue and builds
 * AlarmBackgrondService or SyncServiceFor24 by hand before settling the app. reminders() picks out
 * the alarms that carry a "type" extra, while dailySync fires the alarm whose PendingIntent
 * targets a service. The sync tests put an unsent Attendance row straight into the database with
 * unsentDay, then wait on the database or the shared preferences for the sync's result.
 */
package com.elroria.crewApp.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.AlarmBackgrondService;
import com.elroria.crewApp.Timesheet.Activities.SyncServiceFor24;
import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.userData.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

/** Reminders, their restore at boot, the battery prompt and the daily background sync. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private static ShadowAlarmManager alarms() {
        // Each call reads the application's AlarmManager again, so it reflects whatever was
        // scheduled or cancelled since.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The scheduled reminders by their "type" extra. */
    private static Map<String, ShadowAlarmManager.ScheduledAlarm> reminders() {
        // A TreeMap sorts the types, so the key set prints as "[110, 111, 112]" in whatever order
        // the alarms were set; alarms without a type extra are left out, and of two alarms with
        // the same type only the later one in the list is kept.
        Map<String, ShadowAlarmManager.ScheduledAlarm> map = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            // The intent the alarm's PendingIntent was made with.
            Intent i = shadowOf(a.operation).getSavedIntent();
            if (i.hasExtra("type")) {
                map.put(i.getStringExtra("type"), a);
            }
        }
        return map;
    }

    /** Runs the services the app started, as Android would. */
    private static void runStartedServices(AppDriver app) {
        Application context = RuntimeEnvironment.getApplication();
        Intent started;
        // getNextStartedService removes each recorded start in order and gives null once the queue
        // is empty; starts of any other service are removed without being run.
        while ((started = shadowOf(context).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(AlarmBackgrondService.class.getName())) {
                // startCommand(0, 1) delivers the intent with no flags and start id 1.
                Robolectric.buildService(AlarmBackgrondService.class, started).create().startCommand(0, 1);
            } else if (started.getComponent().getClassName().equals(SyncServiceFor24.class.getName())) {
                Robolectric.buildService(SyncServiceFor24.class, started).create().startCommand(0, 1);
            }
        }
        // Lets the work the services posted to the main looper run.
        app.settle();
    }

    @Test
    public void remindersAreScheduledDailyAndPostedWhenTheyFire() {
        AppDriver app = Hitches.open("reminders1@crew.example");
        // peekNextStartedService leaves the start in the queue, so runStartedServices still runs
        // it.
        Hitches.until(app, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        runStartedServices(app);
        Map<String, ShadowAlarmManager.ScheduledAlarm> set = reminders();
        assertEquals("[110, 111, 112]", set.keySet().toString());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(set.get("111").triggerAtTime);
        // 19 * 60 + 15 is 1155 minutes past local midnight, that is 19:15.
        assertEquals(19 * 60 + 15, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, set.get("111").interval);
        String text = shadowOf(set.get("111").operation).getSavedIntent().getStringExtra("text");
        // The reminder text carries the employer's rejection comment from the server data.
        assertTrue(text, text.endsWith("was rejected. Comment: Please give the site name for every site day and name the supervisor on board."));

        alarms().fireAlarm(set.get("111"));
        // fireAlarm sends the PendingIntent; idling the main looper runs the receiver before the
        // wake lock is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The device stays awake until the reminder is set again.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        app.settle();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification shows the same text the alarm carried.
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(text, posted.extras.getString(Notification.EXTRA_TEXT));
        // Five seconds later the reminder is set again for its next day.
        assertTrue(reminders().get("111").triggerAtTime > set.get("111").triggerAtTime);
    }

    @Test
    public void bootRestoresTheStoredReminders() {
        AppDriver.signIn("reminders2@crew.example");
        AppDriver app = AppDriver.launch();
        int logs = Hitches.logs().size();
        app.click(R.id.lyt_timesheet);
        Hitches.awaitSync(app, logs);
        Hitches.until(app, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        runStartedServices(app);
        // Cancelling every scheduled alarm leaves nothing set, as after a restart.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            ((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).cancel(a.operation);
        }
        assertTrue(reminders().isEmpty());

        // The boot broadcast alone sets the three reminders again, from what the app stored when
        // it first set them.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        app.settle();
        assertEquals("[110, 111, 112]", reminders().keySet().toString());
    }

    @Test
    public void theBatteryPromptOpensTheSettingsScreen() {
        // Robolectric's package manager resolves no activity for an intent unless told to, so a
        // settings activity is registered for the battery-optimisation action before the app looks
        // for one.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "BatteryOptimizationSettings";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), settings);
        AppDriver app = Hitches.open("reminders3@crew.example");
        // The app's first prompt is an androidx AlertDialog; its positive button sets
        // user.ispowersaving and leads to a second prompt.
        Hitches.until(app, () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertTrue(((Get) RuntimeEnvironment.getApplication()).user.ispowersaving);
        // ShadowAlertDialog tracks framework AlertDialogs, so this is the second prompt; its
        // positive button starts the settings screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // app.external holds the intents started outside the app; the first one has the battery
        // settings action.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, app.external.get(0).getAction());
    }

    /** A day of the current hitch filled in on the phone and not sent yet. */
    private static ERPPosting unsentDay(LocalDate date, String site) {
        ERPPosting current = Hitches.posting("CURRENT");
        Attendance day = new Attendance();
        // fillData copies the ids of the current posting, its work type, the employee and
        // getMMDetailId, tying the day to that hitch.
        day.fillData(current.getPostingPositionId(), current.getWorkTypeId(), current.getEmployeeId(), current.getMMDetailId());
        // Midnight UTC of the date in epoch milliseconds, wrapped in the same /Date(ms)/ form that
        // PreviewTest's monthStatus parses.
        day.setDailyAttendanceAttendanceDate("/Date(" + date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + ")/");
        day.setWorkSubTypeId(501);
        day.setDailyAttendanceLocation(site);
        day.setDailyAttendanceSupervisor("Jon Berg");
        day.setDailyAttendanceWorkDone("ROV dive support");
        // Inserted directly, so the day has no server id yet; the send test later takes an id
        // above zero as the sign that it was sent.
        Hitches.db().getAttendanceDao().insertAttendance(java.util.Collections.singletonList(day));
        return current;
    }

    /** Fires the daily sync alarm and runs the service it starts. */
    private static void dailySync(AppDriver app) {
        ShadowAlarmManager.ScheduledAlarm daily = null;
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            // The alarm whose PendingIntent starts a service is taken as the daily sync; if
            // several do, the last one in the list is used.
            if (shadowOf(a.operation).isServiceIntent()) {
                daily = a;
            }
        }
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        // Clearing the earlier starts means only the services this firing starts are run.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        alarms().fireAlarm(daily);
        runStartedServices(app);
    }

    @Test
    public void theDailySyncSendsTheNewDaysOfTheMonth() {
        AppDriver app = Hitches.open("reminders4@crew.example");
        ERPPosting current = unsentDay(LocalDate.now().withDayOfMonth(1), "Platform Kilo");
        dailySync(app);
        // Waits until no unsubmitted day is left, then checks that the Platform Kilo day now has a
        // server id.
        Hitches.until(app, () -> Hitches.db().getAttendanceDao().getUnSubmittedAttendance().isEmpty());
        assertTrue(Hitches.db().getAttendanceDao().getAttendanceForHitch(current.getPostingPositionId()).stream()
                .anyMatch(a -> "Platform Kilo".equals(a.getDailyAttendanceLocation()) && a.getDailyAttendanceId() > 0));
    }

    @Test
    public void theDailySyncKeepsUnsentDaysOfLastMonth() {
        AppDriver app = Hitches.open("reminders5@crew.example");
        unsentDay(LocalDate.now().withDayOfMonth(1).minusMonths(1), "Platform Lima");
        // Removing latSyncTime lets the wait below see the moment this sync stores it again, since
        // last month's day stays unsent and the database gives no sign of the end.
        RuntimeEnvironment.getApplication().getSharedPreferences(User.PREFS, 0).edit().remove("latSyncTime").commit();
        dailySync(app);
        Hitches.until(app, () -> !RuntimeEnvironment.getApplication().getSharedPreferences(User.PREFS, 0).getString("latSyncTime", "").isEmpty());
        // Last month's day is still unsubmitted after the sync, which sent only days of the
        // current month.
        assertTrue(Hitches.db().getAttendanceDao().getUnSubmittedAttendance().stream()
                .anyMatch(a -> "Platform Lima".equals(a.getDailyAttendanceLocation())));
    }
}
