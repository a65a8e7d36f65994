/*
 * Drives the home dashboard in MainActivity under Robolectric: its counter tiles and cards, a
 * dismissible banner, and the job status dialog with its share offer and status log. Each test
 * gets an account from AppDriver.signIn and sets any profile fields through Records before
 * AppDriver.launch. It then checks either the screen that opens or the view state on the home
 * screen. The opens helper returns to MainActivity after each check, so several calls can be
 * chained in one test.
 */
package com.elroria.crewApp.home;

import static com.elroria.crewApp.home.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.Current_Previous_HitchShowActivity;
import com.elroria.crewApp.activity.ActivityJobAlerts;
import com.elroria.crewApp.activity.FAQCategoryList;
import com.elroria.crewApp.activity.JobStatusLogActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.MyDocumentActivity;
import com.elroria.crewApp.activity.MyJobsActivity;
import com.elroria.crewApp.activity.ShareJobActivity;
import com.elroria.crewApp.activity.UpdateProfileActivity;
import com.elroria.crewApp.fragment.HomeFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Records;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Clicks the view, requires the given screen on top, then goes back and requires MainActivity
     * again, so each call leaves the app where the next one expects to start.
     */
    private static void opens(AppDriver app, int id, Class<? extends Activity> screen) {
        app.click(id);
        app.current(screen);
        app.back();
        app.current(MainActivity.class);
    }

    @Test
    public void countersAndCardsOpenTheirScreens() {
        State.Account a = AppDriver.signIn("home.cards@crew.example");
        // erp_id and is_timesheet_on are set before launch; with them in the profile, the
        // timesheet tile is visible, as checked below.
        Records.profile(a).addProperty("erp_id", 7);
        Records.profile(a).addProperty("is_timesheet_on", "Yes");
        AppDriver app = AppDriver.launch();
        // tabs and ids are parallel arrays: the tile at each index must open MyJobsActivity with
        // the "type" extra at the same index, e.g. lyt_bids gives "Bids".
        String[] tabs = {"AppliedJob", "Bids", "Awarded", "Favourite"};
        int[] ids = {R.id.lyt_applied, R.id.lyt_bids, R.id.lyt_awarded, R.id.lyt_wishlist};
        for (int i = 0; i < ids.length; i++) {
            app.click(ids[i]);
            assertEquals(tabs[i], app.current(MyJobsActivity.class).getIntent().getStringExtra("type"));
            app.back();
        }
        opens(app, R.id.basicprofile, UpdateProfileActivity.class);
        opens(app, R.id.const_myDocument, MyDocumentActivity.class);
        opens(app, R.id.const_tranprentView, ActivityJobAlerts.class);
        opens(app, R.id.const_faq, FAQCategoryList.class);
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.lyt_timesheet).getVisibility());
        opens(app, R.id.lyt_timesheet, Current_Previous_HitchShowActivity.class);
        // The search card opens no new activity; MainActivity stays on top and holds a
        // HomeFragment under the SEARCH_JOB tag.
        app.click(R.id.card_searchJobView);
        assertTrue(app.current(MainActivity.class).getSupportFragmentManager().findFragmentByTag(MainActivity.SEARCH_JOB) instanceof HomeFragment);
    }

    @Test
    public void bannerShowsInItsDatesAndStaysClosed() {
        AppDriver.signIn("home.banner@crew.example");
        AppDriver app = AppDriver.launch();
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.lyt_bannerView).getVisibility());
        assertTrue(text(app.current(), R.id.txt_bannerText).startsWith("Keep your job status up to date"));
        // Closing the banner hides it now and, as the second launch shows, on later launches too.
        app.click(R.id.iv_bannerClose);
        assertEquals(View.GONE, app.current().findViewById(R.id.lyt_bannerView).getVisibility());
        app = AppDriver.launch();
        assertEquals(View.GONE, app.current().findViewById(R.id.lyt_bannerView).getVisibility());
    }

    @Test
    public void bannerWaitsForItsStartDate() {
        AppDriver.signIn("home.banner.later@crew.example");
        // banners is the server's own list, so an added banner reaches the app and must be taken
        // out again afterwards.
        JsonArray banners = AppDriver.server().state.data("home").getAsJsonArray("banners");
        // Starts tomorrow and ends nine days from now, so today falls before its window and the
        // banner view stays gone.
        JsonObject later = Home.record("banner_text", "Coming soon", "start_date", LocalDate.now().plusDays(1).toString(),
                "end_date", LocalDate.now().plusDays(9).toString());
        later.addProperty("id", 99);
        banners.add(later);
        try {
            AppDriver app = AppDriver.launch();
            assertEquals(View.GONE, app.current().findViewById(R.id.lyt_bannerView).getVisibility());
        } finally {
            // Removing it in finally restores the shared banner list for later tests, even when
            // the assertion fails.
            banners.remove(later);
        }
    }

    @Test
    public void jobStatusIsSavedAndOffersTheShare() {
        State.Account a = AppDriver.signIn("home.status@crew.example");
        // The first name set here feeds the share text checked below.
        Records.profile(a).addProperty("first_name", "Omar");
        AppDriver app = AppDriver.launch();
        app.click(R.id.openClosedArrow);
        app.click(R.id.chk_working);
        // Done with working chosen but no sub status is refused with a toast; picking on hitch
        // lets the next Done through to the share question.
        app.click(R.id.btn_done);
        assertEquals("Please select working sub status", ShadowToast.getTextOfLatestToast());
        app.click(R.id.rd_onhitch);
        app.click(R.id.btn_done);
        assertEquals("Do you want to share your job status?", Home.dialogText(R.id.txt_description));
        Home.dialogClick(R.id.txt_yes);
        // settle runs the pending work from the dialog click before the current screen is checked.
        app.settle();
        ShareJobActivity share = app.current(ShareJobActivity.class);
        // The share text combines the first name with the chosen statuses.
        assertEquals("Omar is working as crew and is on hitch.", share.getIntent().getStringExtra("jobDescription"));
        assertEquals("Text", share.getIntent().getStringExtra("type"));
    }

    @Test
    public void statusLogListsTheSavedStatuses() {
        AppDriver.signIn("home.statuslog@crew.example");
        AppDriver app = AppDriver.launch();
        app.click(R.id.openClosedArrow);
        app.click(R.id.rd_openForNewJob);
        app.click(R.id.btn_done);
        // Declining the share keeps the home screen, which now shows the new status.
        Home.dialogClick(R.id.txt_no);
        app.settle();
        assertEquals("Open for new job", text(app.current(), R.id.txt_job_status2));
        app.click(R.id.txt_viewjobstatus);
        app.current(JobStatusLogActivity.class);
        String texts = app.visibleTexts();
        // The log must hold the saved status text; " To -" shows a log row whose end is given as a
        // dash.
        assertTrue(texts, texts.contains("Not Working\nOpen for new job\n"));
        assertTrue(texts, texts.contains(" To -"));
    }
}
