/*
 * Robolectric tests that drive the job search screen through the AppDriver and JobScreens helpers,
 * as a guest or as a signed-in member. They cover paged loading, refresh, text search, closed-job
 * banners, sorting, favourites, the log-in prompt and sharing. Each test sets up its server data
 * first, such as sign-ins, profile fields, awards and applications, and then checks the list the
 * screen builds from the server's replies. Changes to the server's state are made while holding
 * the lock on that state object.
 */
package com.elroria.crewApp.jobs;

import static com.elroria.crewApp.jobs.JobScreens.card;
import static com.elroria.crewApp.jobs.JobScreens.tap;
import static com.elroria.crewApp.jobs.JobScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import standin.JobsApi;
import standin.Records;
import standin.State;

/** The job search from the app's start: browse, search, pages, refresh, sort, favourites, sharing, recently closed. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {

    /**
     * Scrolls the outer NestedScrollView to the bottom of its single child. It then calls the view
     * tree's dispatchOnScrollChanged by reflection so that scroll-changed listeners run, including
     * the one that loads the next page. settle lets the request and redraw finish.
     */
    private static void scrollToEnd(AppDriver app) {
        NestedScrollView scroll = app.current().findViewById(R.id.mScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        app.settle();
    }

    /**
     * Only the text is set and no submit action is sent, so the search has to start from the text
     * change alone.
     */
    private static void search(AppDriver app, String text) {
        ((EditText) app.current().findViewById(R.id.search_box)).setText(text);
        app.settle();
    }

    @Test
    public void guestBrowsesSearchesPagesAndRefreshes() {
        // A guest's first page holds ten jobs.
        AppDriver app = JobScreens.guestSearch();
        List<String> first = titles(app);
        assertEquals(10, first.size());
        assertEquals("Senior Driller", first.get(0));

        // Paging is traced here. One scroll adds ten (10 to 20), the next adds only the last four
        // (20 to 24), and a third adds nothing, so the end of the data has to be detected.
        scrollToEnd(app);
        assertEquals(20, titles(app).size());
        scrollToEnd(app);
        assertEquals(24, titles(app).size());
        assertEquals("Control Room Operator", titles(app).get(23));
        scrollToEnd(app);
        assertEquals(24, titles(app).size());

        // Refresh is started by calling the SwipeRefreshLayout's private mListener field directly,
        // as a pull would. The list must go back to exactly the first page of ten rather than
        // append to what was loaded.
        SwipeRefreshLayout swipe = app.current().findViewById(R.id.swipe);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        app.settle();
        assertEquals(first, titles(app));

        // The lower-case query still matches the three titles containing "Driller", so matching
        // ignores case.
        search(app, "driller");
        assertEquals(Arrays.asList("Senior Driller", "Assistant Driller", "Night Driller"), titles(app));
        // With no match, the no_data view shows and the list is empty.
        search(app, "no such job");
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.no_data).getVisibility());
        assertTrue(titles(app).isEmpty());
    }

    @Test
    public void memberSeesStatusesAndRecentlyClosedJobs() {
        // The winner's country is set before the award because the recently-closed banner names
        // the winner's country. The record is changed under the server state's lock.
        State.Account winner = AppDriver.signIn("closed.winner@crew.test");
        synchronized (AppDriver.server().state) {
            Records.profile(winner).addProperty("country_id", 9);
        }
        JobsApi.award(AppDriver.server(), winner, 1019);
        AppDriver app = JobScreens.memberSearch("closed.viewer@crew.test", 6);

        // visibleTexts joins texts with newlines, so each banner is checked as a block of lines.
        String texts = app.visibleTexts();
        assertTrue(texts.contains("Recently Closed Jobs"));
        assertTrue(texts.contains("Someone from Norway got this job\nElectrical Supervisor\nGreat Yarmouth, United Kingdom"));
        assertTrue(texts.contains("Someone from India got this job\nToolpusher"));
        // Bid Now shows on the Toolpusher card but not on Senior Driller, so the button depends on
        // the job.
        View bidNow = card(app, "Toolpusher").findViewById(R.id.btn_bidnow);
        assertTrue(bidNow.isShown());
        assertEquals("Bid Now", ((TextView) bidNow).getText().toString());
        assertFalse(card(app, "Senior Driller").findViewById(R.id.btn_bidnow).isShown());
    }

    @Test
    public void eachSortKeyReordersTheList() {
        State.Account a = AppDriver.signIn("sorter@crew.test");
        AppDriver app = JobScreens.memberSearch("sorter@crew.test", 6);
        synchronized (AppDriver.server().state) {
            // Job 1010 is marked as applied for after the screen has opened. The applied-job sort
            // can only reflect this if choosing a sort fetches the list again.
            Records.applications(a).put(1010L, new com.google.gson.JsonObject());
        }
        // options and firstTwo are parallel arrays: sort key i must put the two titles in row i
        // first.
        int[] options = {R.id.txt_bidexpiryDate, R.id.txt_hitchStartDate, R.id.txt_country, R.id.txt_appliedjob, R.id.txt_jobpostdate};
        String[][] firstTwo = {{"Camp Cook", "Roustabout"}, {"Roustabout", "Camp Cook"}, {"Offshore Medic", "Electrician"},
                {"Mechanic", "Senior Driller"}, {"Senior Driller", "Assistant Driller"}};
        for (int i = 0; i < options.length; i++) {
            // Each pass opens the sort dialog again, picks one key, and checks only the first two
            // titles.
            app.click(R.id.sort_ic);
            JobScreens.tapInDialog(app, options[i]);
            assertEquals(Arrays.asList(firstTwo[i]), titles(app).subList(0, 2));
        }
    }

    @Test
    public void favouriteTogglesForMembers() {
        State.Account a = AppDriver.signIn("fav@crew.test");
        AppDriver app = JobScreens.memberSearch("fav@crew.test", 6);
        // The heart toggles. The first tap adds job 1001 to the account's favourites and shows a
        // toast, and the second tap on the same card removes it again.
        tap(app, card(app, "Senior Driller").findViewById(R.id.heart));
        assertEquals("Added to your favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(Records.favourites(a).contains(1001L));
        tap(app, card(app, "Senior Driller").findViewById(R.id.heart));
        assertEquals("Removed from your favourites", ShadowToast.getTextOfLatestToast());
        assertFalse(Records.favourites(a).contains(1001L));
    }

    @Test
    public void guestIsAskedToLogInToKeepOrApplyForAJob() {
        AppDriver guest = JobScreens.guestSearch();
        // For a guest, the heart asks them to log in instead of saving. Answering no leaves the
        // search screen in place.
        tap(guest, card(guest, "Senior Driller").findViewById(R.id.heart));
        assertEquals("Please log in to use this feature.", JobScreens.dialogText(R.id.txt_description));
        JobScreens.tapInDialog(guest, R.id.txt_no);
        // Tapping the card opens the job's details. Apply there asks to log in again, and yes
        // leads to the log-in screen.
        tap(guest, card(guest, "Senior Driller"));
        assertTrue(guest.visibleTexts().contains("Senior Driller"));
        guest.click(R.id.apply_btn);
        assertEquals("Please log in to use this feature.", JobScreens.dialogText(R.id.txt_description));
        JobScreens.tapInDialog(guest, R.id.txt_yes);
        guest.current(LoginActivity.class);
    }

    @Test
    public void shareSendsTheJobLinkToTheChooser() {
        AppDriver app = JobScreens.memberSearch("share@crew.test", 6);
        tap(app, card(app, "Rig Manager").findViewById(R.id.share));
        // The chooser is the last intent the app sent out, taken from app.external.
        Intent chooser = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits in the intent wrapped in the chooser's EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Rig Manager \nStavanger,Norway"));
        // The second line of the text is a link. Its "link" query parameter holds the job page
        // address with share_id 1006 and share_type JobDetail, and Uri.parse decodes that
        // parameter before the comparison.
        String link = text.split("\n")[1];
        assertEquals("https://careers.jobverse.example/career/jobs.php?type=2&share_id=1006&share_type=JobDetail",
                Uri.parse(link).getQueryParameter("link"));
        // Sharing also stores the job's id as a string in the static MainActivity.jobid.
        assertEquals("1006", MainActivity.jobid);
    }
}
