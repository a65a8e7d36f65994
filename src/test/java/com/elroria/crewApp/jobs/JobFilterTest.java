/*
 * Robolectric tests exercise the list picker, DisplayActivity, opened with each type the screens
 * use, and the filter screen that narrows the job search. pick() opens the picker by Intent,
 * chooses rows through choose() and find(), presses Done and returns the result Intent, so tests
 * can read the names and ids sent back. The filter test goes through the search screen instead: it
 * picks a discipline, two countries and six dates, then checks the titles shown after applying,
 * after turning on the switch and after clearing.
 */
package com.elroria.crewApp.jobs;

import static com.elroria.crewApp.jobs.JobScreens.pickDate;
import static com.elroria.crewApp.jobs.JobScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.DisplayActivity;
import com.elroria.crewApp.activity.FilterActivity;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import standin.Records;
import standin.State;

/** The filter screen and the pickers (DisplayActivity) as each screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class JobFilterTest {

    /** Searches the picker for a name and taps its radio or check box. */
    private static void choose(AppDriver app, String name) {
        ((EditText) app.current().findViewById(R.id.et_search)).setText(name);
        // settle lets the typed text narrow the rows before the box is searched for.
        app.settle();
        // The same list id is searched for every picker type used here, and find() matches only a
        // shown radio or check box whose label equals the name exactly.
        View box = find(app.current().findViewById(R.id.rv_nationality), name);
        if (box == null) {
            // A missing row fails with the texts on screen, so the failure shows what the picker
            // listed.
            throw new AssertionError("No row " + name + " in " + app.visibleTexts());
        }
        box.performClick();
        app.settle();
    }

    /**
     * Searches depth first from v, and the first shown CompoundButton with exactly this text wins;
     * null means no match under v. The loop condition tests for ViewGroup each round, so a plain
     * view returns null at once.
     */
    private static View find(View v, String text) {
        if (v instanceof CompoundButton && ((TextView) v).getText().toString().equals(text) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * optional goes into the optionalSubORRole extra; the role picks below pass true, and one of
     * them returns "None".
     */
    private static Intent pick(String type, String data, boolean optional, String... names) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("type", type).putExtra("data", data).putExtra("id", "").putExtra("optionalSubORRole", optional);
        AppDriver app = AppDriver.open(intent);
        DisplayActivity screen = app.current(DisplayActivity.class);
        for (String name : names) {
            choose(app, name);
        }
        app.click(R.id.btn_done);
        // Done must end the picker with RESULT_OK; the result Intent carries the names in
        // Constants.RETURN_VALUE and the ids in other extras.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void pickersListSearchPickAndReturn() {
        // Besides the name, a nationality pick returns disciplneId and subDisciplneId extras, here
        // 13 and 20 for Egypt opened with data "6".
        Intent nationality = pick("nationality", "6", false, "Egypt");
        assertEquals("Egypt", nationality.getStringExtra(Constants.RETURN_VALUE));
        assertEquals("13", nationality.getStringExtra("disciplneId"));
        assertEquals("20", nationality.getStringExtra("subDisciplneId"));

        assertEquals("Indonesia", pick("permenantcountry", "", false, "Indonesia").getStringExtra(Constants.RETURN_VALUE));

        Intent role = pick("role", "", true, "Medic");
        assertEquals("Medic", role.getStringExtra(Constants.RETURN_VALUE));
        assertEquals("13", role.getStringExtra("disciplneId"));
        // Opening the role picker with "Medic" already set and choosing None returns the text
        // "None".
        assertEquals("None", pick("role", "Medic", true, "None").getStringExtra(Constants.RETURN_VALUE));

        Intent sub = pick("subDiscipline", "", false, "Chief Officer");
        assertEquals("Chief Officer", sub.getStringExtra(Constants.RETURN_VALUE));
        assertEquals("2", sub.getStringExtra("disciplneId"));
        assertEquals("7", sub.getStringExtra("subDisciplneId"));

        // A multi-pick joins names and ids with commas in pick order: "Driller,Welder" goes with
        // "4,12".
        Intent roles = pick("filterRole", "", false, "Driller", "Welder");
        assertEquals("Driller,Welder", roles.getStringExtra(Constants.RETURN_VALUE));
        assertEquals("4,12", roles.getStringExtra("returnValueIDS"));
    }

    @Test
    public void pickerOpenedOfflineClearsAndReturnsNothing() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the picker sees no connection; the finally block puts the earlier
        // network back so later tests run online.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                    .putExtra("type", "filterDiscipline").putExtra("data", "Drilling").putExtra("id", "1"));
            DisplayActivity screen = app.current(DisplayActivity.class);
            assertEquals("You are offline. Please connect to the internet.", ShadowToast.getTextOfLatestToast());
            app.click(R.id.txt_clear);
            app.click(R.id.btn_done);
            // Offline, the picker only shows a toast; Clear then Done returns empty strings, not
            // null, for both names and ids.
            assertEquals("", shadowOf(screen).getResultIntent().getStringExtra(Constants.RETURN_VALUE));
            assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("returnValueIDS"));
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void filterPicksDatesAndSwitchThenClears() {
        State.Account a = AppDriver.signIn("filter@crew.test");
        AppDriver app = JobScreens.memberSearch("filter@crew.test", 6);
        LocalDate today = LocalDate.now();

        app.click(R.id.filter_ic);
        app.click(R.id.lyt_discipline);
        choose(app, "Drilling");
        app.click(R.id.btn_done);
        app.click(R.id.lyt_country);
        choose(app, "United Arab Emirates");
        choose(app, "Saudi Arabia");
        app.click(R.id.btn_done);
        FilterActivity filter = app.current(FilterActivity.class);
        assertEquals("Drilling", ((TextView) filter.findViewById(R.id.discipline)).getText().toString());
        assertEquals("United Arab Emirates,Saudi Arabia", ((TextView) filter.findViewById(R.id.location)).getText().toString());
        // fields and days pair by index: posted from 10 days ago to today, starting from tomorrow
        // to 30 days on, and expiring from today to 30 days on.
        int[] fields = {R.id.post_from_date, R.id.post_to_date, R.id.start_from_date, R.id.start_to_date, R.id.exp_from_date, R.id.exp_to_date};
        LocalDate[] days = {today.minusDays(10), today, today.plusDays(1), today.plusDays(30), today, today.plusDays(30)};
        for (int i = 0; i < fields.length; i++) {
            app.click(fields[i]);
            pickDate(app, days[i]);
        }
        app.click(R.id.btn_apply_filter);
        // Drilling jobs in either country, posted in the last 10 days, starting within 30 days.
        assertEquals(Arrays.asList("Senior Driller", "Assistant Driller"), titles(app));
        // The dot on the filter icon is visible while a filter is applied, and it goes GONE after
        // clearing.
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.filterIcDOt).getVisibility());

        synchronized (AppDriver.server().state) {
            // An application for 1002 is added under the state lock; with the switch on, only
            // Assistant Driller remains, so the switch keeps just the jobs this account has
            // applied to.
            Records.applications(a).put(1002L, new com.google.gson.JsonObject());
        }
        app.click(R.id.filter_ic);
        ((SwitchButton) app.current().findViewById(R.id.chk_childname)).setChecked(true);
        app.click(R.id.btn_apply_filter);
        assertEquals(Collections.singletonList("Assistant Driller"), titles(app));

        app.click(R.id.filter_ic);
        app.click(R.id.btn_clear_filter);
        app.click(R.id.btn_apply_filter);
        // titles() counts only the rows laid out; with the filter cleared there are ten, and
        // Mechanic is among them.
        assertEquals(10, titles(app).size());
        assertEquals(View.GONE, app.current().findViewById(R.id.filterIcDOt).getVisibility());
        assertTrue(titles(app).contains("Mechanic"));
    }
}
