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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The hitch screen: opened from the Dashboard, its sync against the ERP, the posting search. */
@RunWith(RobolectricTestRunner.class)
public class HitchesTest {

    @Test
    public void dashboardCardOpensTheHitchesAfterTheirSync() {
        AppDriver.signIn("hitches1@crew.example");
        AppDriver app = AppDriver.launch();
        int logs = Hitches.logs().size();
        app.click(R.id.lyt_timesheet);
        app.current(Current_Previous_HitchShowActivity.class);
        Hitches.awaitSync(app, logs);
        View card = Hitches.card(app, R.id.currenthitchlist, 0);

        String texts = app.visibleTexts();
        assertTrue(texts, texts.contains("Current Hitch\nNorth Sea Offshore\n(United Kingdom)\nProject : Brent Decommissioning"));
        assertTrue(texts, texts.contains("Previous Hitch\nGulf Coast Energy"));
        assertTrue(texts, texts.contains("Last sync:"));
        assertEquals("Sync completed", ShadowToast.getTextOfLatestToast());
        AppDatabase db = Hitches.db();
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
        Hitches.until(app, () -> "Timesheet not available".equals(ShadowToast.getTextOfLatestToast()));
        // The current posting takes its months from the stored hitch.
        Hitches.click(app, current, R.id.drop);
        assertEquals(3, ((ViewGroup) current.findViewById(R.id.months)).getChildCount());

        app.back();
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.curr_pre_container).getVisibility());
    }

    @Test
    public void showReportsListsItsRows() {
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ShowReports.class));
        Hitches.card(app, R.id.reportlist, 4);
        assertTrue(app.visibleTexts().contains("23/08/2019\nSite\ns-357436746\nConducting\nAlex Morgan"));
        app.click(R.id.back);
        assertTrue(app.current() == null);
    }
}
