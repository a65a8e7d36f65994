/*
 * Robolectric tests of the hitch list (Current_Previous_HitchShowActivity), its posting search and
 * ShowReports, driven through AppDriver against the server that AppDriver.server() returns. Most
 * tests sign in a new address, open the hitch screen and wait with Hitches.awaitSync for the sync
 * that the screen starts. They then check the visible texts, the latest toast and the rows the
 * sync stored in the AppDatabase from Hitches.db(). The size of Hitches.logs() read before a sync
 * is the mark that awaitSync is given. One test swaps a route in the server's private routes map
 * by reflection and restores it in a finally block.
 */
package com.elroria.crewApp.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.AppDatabase;
import com.elroria.crewApp.Timesheet.Activities.Current_Previous_HitchShowActivity;
import com.elroria.crewApp.Timesheet.Activities.ShowReports;

import com.elroria.crewApp.application.Get;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import standin.StandInServer;
import standin.State;
import standin.TimesheetApi;

/** The hitch screen: opened from the Dashboard, its sync against the ERP, the posting search. */
@RunWith(RobolectricTestRunner.class)
public class HitchesTest {

    @Test
    public void dashboardCardOpensTheHitchesAfterTheirSync() {
        AppDriver.signIn("hitches1@crew.example");
        AppDriver app = AppDriver.launch();
        // Taken before the tap, so the first request the sync logs lands at this index, which the
        // EmployeePostingSelectionList check further down reads.
        int logs = Hitches.logs().size();
        app.click(R.id.lyt_timesheet);
        app.current(Current_Previous_HitchShowActivity.class);
        Hitches.awaitSync(app, logs);
        // The first card of the current-hitch list, kept because its month strip is opened and
        // read from this same view below.
        View card = Hitches.card(app, R.id.currenthitchlist, 0);

        String texts = app.visibleTexts();
        // visibleTexts puts each text on its own line, so these checks also fix the order within a
        // card: status, company, country in brackets, then project.
        assertTrue(texts, texts.contains("Current Hitch\nNorth Sea Offshore\n(United Kingdom)\nProject : Brent Decommissioning"));
        assertTrue(texts, texts.contains("Previous Hitch\nGulf Coast Energy"));
        assertTrue(texts, texts.contains("Last sync:"));
        assertEquals("Sync completed", ShadowToast.getTextOfLatestToast());
        AppDatabase db = Hitches.db();
        // Three postings and two location types are stored, and attendance is stored for the
        // previous hitch as well as for the current one.
        assertEquals(3, db.getErpPostingDao().getAllPosting().size());
        assertEquals(2, db.getLocationTypeDao().getAllLocation().size());
        assertFalse(db.getAttendanceDao().getAttendanceForHitch(Hitches.posting("PREVIOUS").getPostingPositionId()).isEmpty());
        assertTrue(Hitches.logs().get(logs).contains("EmployeePostingSelectionList"));

        // The month strip of the current hitch: one view per timesheet, latest first.
        Hitches.click(app, card, R.id.drop);
        ViewGroup months = card.findViewById(R.id.months);
        assertEquals(View.VISIBLE, months.getVisibility());
        assertEquals(3, months.getChildCount());
        assertTrue(app.visibleTexts().contains("Not Prepared"));
    }

    @Test
    public void searchListsServerPostingsAndLoadsMonthsOnFirstExpand() {
        AppDriver app = Hitches.open("hitches2@crew.example");
        ((EditText) app.current().findViewById(R.id.search_box)).setText("offshore");
        app.click(R.id.go_btn);
        View future = Hitches.card(app, R.id.searchhitchList, 0);
        View current = Hitches.card(app, R.id.searchhitchList, 1);
        String texts = app.visibleTexts();
        assertTrue(texts, texts.contains("Arabian Offshore Services") && texts.contains("North Sea Offshore"));
        assertFalse(texts, texts.contains("Gulf Coast Energy"));

        // The upcoming posting has no stored months: the first expand asks the server, which has none.
        Hitches.click(app, future, R.id.drop);
        // until is needed because the toast only comes once the server has answered that the
        // upcoming posting has no months.
        Hitches.until(app, () -> "Timesheet not available".equals(ShadowToast.getTextOfLatestToast()));
        // The current posting takes its months from the stored hitch.
        Hitches.click(app, current, R.id.drop);
        // The three months come from the stored hitch, so no server answer is awaited here.
        assertEquals(3, ((ViewGroup) current.findViewById(R.id.months)).getChildCount());

        app.back();
        // Going back from the search shows the current and previous hitches again.
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.curr_pre_container).getVisibility());
    }

    @Test
    public void showReportsListsItsRows() {
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ShowReports.class));
        // Asking for index 4 reaches the fifth report row before its texts are read.
        Hitches.card(app, R.id.reportlist, 4);
        assertTrue(app.visibleTexts().contains("23/08/2019\nSite\ns-357436746\nConducting\nAlex Morgan"));
        app.click(R.id.back);
        // ShowReports was opened on its own, so its back button leaves no activity in front.
        assertTrue(app.current() == null);
    }

    @Test
    public void anUpcomingHitchShowsWhenNoneIsCurrentAndStaysShut() {
        String email = "hitches3@crew.example";
        // Puts the new account on the server's new-joiner roster, whose hitch has not started yet;
        // signIn returns the account, whose e-mail this call takes.
        TimesheetApi.roster(AppDriver.server(), AppDriver.signIn(email).email, "new-joiner");
        AppDriver app = Hitches.open(email);
        View card = Hitches.card(app, R.id.currenthitchlist, 0);
        assertTrue(app.visibleTexts().contains("UPCOMING HITCH\nNorth Sea Offshore\n(Norway)"));
        // The arrow of an upcoming hitch only shows a toast; the next line checks that the hitch
        // screen is still in front.
        Hitches.click(app, card, R.id.arrow);
        assertEquals("This hitch has not started yet", ShadowToast.getTextOfLatestToast());
        app.current(Current_Previous_HitchShowActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGatewayErrorPageDuringTheSyncEndsItWithAMessage() throws Exception {
        AppDriver.signIn("hitches5@crew.example");
        Field field = StandInServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        // Route keys are the HTTP method and the path; put hands back the handler it replaced,
        // which is kept for the restore.
        Map<String, StandInServer.Handler> routes = (Map<String, StandInServer.Handler>) field.get(AppDriver.server());
        // The sync's request to this route now gets an HTML error page with status 502.
        StandInServer.Handler locationTypes = routes.put("GET /fws/Gcm.svc/List/GCM",
                req -> StandInServer.text(502, "text/html", "<html><body>502 Bad Gateway</body></html>"));
        try {
            int logs = Hitches.logs().size();
            AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), Current_Previous_HitchShowActivity.class));
            Hitches.awaitSync(app, logs);
            assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when the assertion fails, so later requests to this route on the same
            // server get the usual handler again.
            routes.put("GET /fws/Gcm.svc/List/GCM", locationTypes);
        }
    }

    @Test
    public void aSocialMemberSyncsWithItsTokenAndARevokedTokenStopsTheSync() {
        String email = "hitches4@crew.example";
        State.Account account = AppDriver.signIn(email);
        Get get = (Get) RuntimeEnvironment.getApplication();
        // The user now holds only a Google social token and an empty auth token; update stores the
        // change, and bindToken makes the server accept that token for this account.
        get.user.social_token = "google-" + account.id;
        get.user.social_platform = "google";
        get.user.authToken = "";
        get.user.update(get);
        AppDriver.server().state.bindToken(get.user.social_token, account);
        int logs = Hitches.logs().size();
        AppDriver app = AppDriver.open(new Intent(get, Current_Previous_HitchShowActivity.class));
        Hitches.awaitSync(app, logs);
        Hitches.card(app, R.id.currenthitchlist, 0);
        assertEquals("Sync completed", ShadowToast.getTextOfLatestToast());

        AppDriver.server().state.revokeToken(get.user.social_token);
        // Once the token is revoked, a sync started from the sync text ends with the
        // session-expired toast.
        app.click(R.id.sync_text);
        Hitches.until(app, () -> "Your session has expired. Please log in again.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused sync leaves the three stored postings in place.
        assertEquals(3, Hitches.db().getErpPostingDao().getAllPosting().size());
    }
}
