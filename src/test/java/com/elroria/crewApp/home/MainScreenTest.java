/*
 * Exercises MainActivity and the screens reached from it: each test signs an account in (or none,
 * for the guest), shapes that account's records or the shared preferences, launches the app, then
 * clicks through and asserts on fragments found by tag, visible texts, started intents and stored
 * user state. Records and preferences are set after signIn and before launch, so the app's first
 * load sees them. The section helper turns MainActivity's tag constants into the fragment shown,
 * which is how every navigation check is made.
 */
package com.elroria.crewApp.home;

import static com.elroria.crewApp.home.Home.record;
import static com.elroria.crewApp.home.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.NotificationHelper;
import com.elroria.crewApp.activity.FAQCategoryList;
import com.elroria.crewApp.activity.GlobalActivity;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.NotificationsActivity;
import com.elroria.crewApp.activity.PrivacyPolicyActivity;
import com.elroria.crewApp.activity.TermsAndConditionActivity;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.fragment.AboutGetFragment;
import com.elroria.crewApp.fragment.ContactUsFragment;
import com.elroria.crewApp.fragment.Dashboard;
import com.elroria.crewApp.fragment.HomeFragment;
import com.elroria.crewApp.fragment.PrivacyPolicyFragment;
import com.elroria.crewApp.fragment.SupportFragment;
import com.elroria.crewApp.fragment.TermsConditionFragment;
import com.elroria.crewApp.userData.User;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Records;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Gives null when no fragment carries that tag, so the instanceof checks fail instead of
     * throwing.
     */
    private static Object section(AppDriver app, String name) {
        return app.current(MainActivity.class).getSupportFragmentManager().findFragmentByTag(name);
    }

    @Test
    public void memberSeesDashboardFiguresFromServer() {
        State.Account a = AppDriver.signIn("home.main@crew.example");
        JsonObject p = Records.profile(a);
        p.addProperty("first_name", "Nadia");
        p.addProperty("last_name", "Haddad");
        // Position 1 is shown in the header as "Offshore Installation Manager", as asserted below.
        p.addProperty("position_id", 1);
        Records.applications(a).put(11L, new JsonObject());
        Records.applications(a).put(12L, new JsonObject());
        Records.bids(a).put(11L, record("status", "bid"));
        Records.bids(a).put(12L, record("status", "withdrawn"));
        Records.awards(a).add(11L);
        Records.favourites(a).add(11L);
        Records.favourites(a).add(13L);
        Records.documents(a).add(record("type", "cv"));
        Records.notifications(a).add(record("is_read", "0"));
        Records.notifications(a).add(record("is_read", "1"));

        AppDriver app = AppDriver.launch();
        MainActivity main = app.current(MainActivity.class);
        // Right after launch the home section holds the Dashboard.
        assertTrue(section(app, MainActivity.HOME) instanceof Dashboard);
        String texts = app.visibleTexts();
        assertTrue(texts, texts.contains("Nadia Haddad\nOffshore Installation Manager"));
        // Worked numbers: two applications give 2; of two bids only the one with status "bid"
        // counts, so 1; one award; two favourites give 2 though job 13 has no application; one
        // document; of two notifications only is_read "0" counts, giving "(1)".
        assertEquals("2", text(main, R.id.txt_applied_count));
        assertEquals("1", text(main, R.id.txt_bids_count));
        assertEquals("1", text(main, R.id.txt_awarded_count));
        assertEquals("2", text(main, R.id.txt_wishlist_count));
        assertEquals("1", text(main, R.id.txt_totalDocCount));
        assertEquals("Notifications (1)", text(main, R.id.txt_notification));
    }

    @Test
    public void endedSessionAsksToLogInAgain() {
        State.Account a = AppDriver.signIn("home.expired@crew.example");
        // The server forgets the account's tokens while the app still holds one, so launch meets a
        // refused session and shows an AlertDialog.
        AppDriver.server().state.revokeTokens(a);
        AppDriver app = AppDriver.launch();
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // Used as the check that the positive button led to LoginActivity.
        app.current(LoginActivity.class);
    }

    @Test
    public void menuReachesSearchHelpAndCmsPages() {
        AppDriver.signIn("home.menu@crew.example");
        AppDriver app = AppDriver.launch();
        // Each menu click replaces the section; the next line finds it again by its tag.
        app.click(R.id.menu_search);
        assertTrue(section(app, MainActivity.SEARCH_JOB) instanceof HomeFragment);
        app.click(R.id.menu_support);
        assertTrue(section(app, MainActivity.SUPPORT) instanceof SupportFragment);
        app.click(R.id.menu_contact);
        assertTrue(section(app, MainActivity.CONTACT_US) instanceof ContactUsFragment);
        assertEquals("support@crew.example", text(app.current(), R.id.email));
        assertEquals("+1 555 0100", text(app.current(), R.id.phone));
        // The phone view starts an intent whose tel: URI keeps the number exactly as shown, spaces
        // included.
        app.current().findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(app.current()).getNextStartedActivity();
        assertEquals("tel:+1 555 0100", dial.getDataString());
        app.click(R.id.menu_about);
        assertTrue(section(app, MainActivity.ABOUT_US) instanceof AboutGetFragment);
        assertTrue(text(app.current(), R.id.text).contains("lists offshore and onshore crew jobs"));
        app.click(R.id.menu_privacy);
        assertTrue(section(app, MainActivity.PRIVACY_POLICY) instanceof PrivacyPolicyFragment);
        WebView page = app.current().findViewById(R.id.text);
        // Privacy and terms load server CMS pages into a WebView that reuses the id text, the same
        // id as the about text.
        assertEquals(AppDriver.server().url("cms/page/privacy_policy"), shadowOf(page).getLastLoadedUrl());
        app.click(R.id.menu_terms);
        assertTrue(section(app, MainActivity.TERMS_CONDITION) instanceof TermsConditionFragment);
        page = app.current().findViewById(R.id.text);
        assertEquals(AppDriver.server().url("cms/page/terms_and_condition"), shadowOf(page).getLastLoadedUrl());
        // The two pages the sign-up form opens.
        page = AppDriver.open(new Intent(app.current(), PrivacyPolicyActivity.class)).current().findViewById(R.id.text);
        // The two stand-alone activities must load the same URLs as the menu fragments.
        assertEquals(AppDriver.server().url("cms/page/privacy_policy"), shadowOf(page).getLastLoadedUrl());
        page = AppDriver.open(new Intent(app.current(), TermsAndConditionActivity.class)).current().findViewById(R.id.text);
        assertEquals(AppDriver.server().url("cms/page/terms_and_condition"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void contactWithoutMailOrDialerAppStaysOpen() {
        AppDriver.signIn("home.contact@crew.example");
        AppDriver app = AppDriver.launch();
        app.click(R.id.menu_contact);
        // No app on the device answers mailto: or tel:.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        app.click(R.id.email);
        app.click(R.id.phone);
        assertTrue(section(app, MainActivity.CONTACT_US) instanceof ContactUsFragment);
    }

    @Test
    public void faqAskMeOpensTheSupportForm() {
        AppDriver.signIn("home.faq@crew.example");
        AppDriver app = AppDriver.launch();
        // const_faq opens FAQCategoryList; its ask-me icon brings MainActivity back with the
        // Support section.
        app.click(R.id.const_faq);
        app.current(FAQCategoryList.class);
        app.click(R.id.iv_askMe);
        assertTrue(section(app, MainActivity.SUPPORT) instanceof SupportFragment);
    }

    @Test
    public void logOutAsksThenEndsTheSessionAndClearsTheUser() throws Exception {
        AppDriver.signIn("home.logout@crew.example");
        Get get = (Get) RuntimeEnvironment.getApplication();
        // The token is read before logout so the server can be asked about it afterwards.
        String token = get.user.authToken;
        // A reminder set before the app's process restarted: NotificationHelper's fields are empty again.
        NotificationHelper.scheduleRepeatingRTCNotification(get, NotificationHelper.ALARM_TYPE_RTC111, "Timesheet rejected");
        // Every static AlarmManager or PendingIntent field of NotificationHelper is nulled, so
        // logout has to reach the alarm without them; the last assertion checks none is left.
        for (Field f : NotificationHelper.class.getDeclaredFields()) {
            if (f.getType() == AlarmManager.class || f.getType() == PendingIntent.class) {
                f.setAccessible(true);
                // A null target works only because these fields are static; Field.set on an
                // instance field with null throws NullPointerException.
                f.set(null, null);
            }
        }
        AppDriver app = AppDriver.launch();
        app.click(R.id.menu_logout);
        assertEquals("Are you sure you want to log out?", Home.dialogText(R.id.txt_description));
        Home.dialogClick(R.id.txt_yes);
        app.settle();
        app.current(LoginActivity.class);
        // A null lookup means the server no longer accepts that token.
        assertEquals(null, AppDriver.server().state.byToken(token));
        // A fresh User built from the context, not get.user, is what the checks below read.
        User stored = new User(get);
        assertTrue(stored.isLogedout);
        // A null token and an empty one both pass.
        assertEquals("", stored.authToken == null ? "" : stored.authToken);
        assertTrue(shadowOf((AlarmManager) get.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void guestSearchesJobsAndGetsTheLogInPrompt() {
        // Past the intro slides and video.
        RuntimeEnvironment.getApplication().getSharedPreferences(User.PREFS, 0).edit()
                .putBoolean("skip_button_click", true).putBoolean("videoFirstTime", true).commit();
        AppDriver app = AppDriver.launch();
        // With no one signed in, launch lands on GlobalActivity.
        app.current(GlobalActivity.class);
        app.click(R.id.btnSearchjob);
        MainActivity main = app.current(MainActivity.class);
        assertTrue(section(app, MainActivity.SEARCH_JOB) instanceof HomeFragment);
        // Guests get the job search but no home, support or logout items.
        assertEquals(View.GONE, main.findViewById(R.id.menu_home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.menu_support).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.menu_logout).getVisibility());
        // Calling openAutofillDialog with the login-access key shows the same prompt a guest gets;
        // yes leads to LoginActivity.
        main.openAutofillDialog(ConstantsDynamicText.k_login_access_feature);
        assertEquals("Please log in to use this feature.", Home.dialogText(R.id.txt_description));
        Home.dialogClick(R.id.txt_yes);
        app.settle();
        app.current(LoginActivity.class);
    }

    @Test
    public void sharedJobLinkGoesToTheChooser() {
        AppDriver.signIn("home.share@crew.example");
        AppDriver app = AppDriver.launch();
        // The far expiry date keeps the job current; Gson builds the JobPayload straight from
        // JSON.
        JobPayload job = new Gson().fromJson("{\"job_id\":42,\"title\":\"Driller\",\"city\":\"Aberdeen\",\"country\":\"UK\",\"expiry_date\":\"2099-01-01\"}", JobPayload.class);
        app.current(MainActivity.class).createDynamicaLink(job);
        app.settle();
        // app.external collects intents sent out of the app; the last one is the share chooser.
        Intent chooser = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Splitting on newlines: the second line is a URL whose link parameter ends with
        // share_id=42&share_type=JobDetail, and the fourth is the title with a trailing space.
        String[] lines = share.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertTrue(android.net.Uri.parse(lines[1]).getQueryParameter("link").endsWith("share_id=42&share_type=JobDetail"));
        assertEquals("Driller ", lines[3]);
        // The job id is also left, as a string, in the static MainActivity.jobid.
        assertEquals("42", MainActivity.jobid);
    }

    @Test
    public void storedJobOrNotificationTargetOpensAtStart() {
        Get get = (Get) RuntimeEnvironment.getApplication();
        AppDriver.signIn("home.target@crew.example");
        android.content.SharedPreferences prefs = get.getSharedPreferences(User.PREFS, 0);
        // "JobDetail" with job_id "42" makes launch open JobDetailActivity with the long extra 42;
        // the stored value is then emptied, so a later launch does not open it again.
        prefs.edit().putString("notification_click", "JobDetail").putString("job_id", "42").commit();
        AppDriver app = AppDriver.launch();
        JobDetailActivity job = app.current(JobDetailActivity.class);
        assertEquals(42L, job.getIntent().getLongExtra("jobId", 0));
        assertEquals("", prefs.getString("notification_click", ""));

        // Only notification_click changes; NotificationsActivity opens, and back returns to a
        // MainActivity that is not finishing.
        prefs.edit().putString("notification_click", "NotificationDetail").commit();
        app = AppDriver.launch();
        app.current(NotificationsActivity.class);
        app.back();
        assertFalse(app.current(MainActivity.class).isFinishing());
    }
}
