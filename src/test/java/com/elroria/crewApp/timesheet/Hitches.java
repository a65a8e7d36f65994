package com.elroria.crewApp.timesheet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.AppDatabase;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.Current_Previous_HitchShowActivity;
import com.elroria.crewApp.Timesheet.Activities.DefaultCalendarActivity;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.DateGridFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import hirondelle.date4j.DateTime;
import standin.TimesheetApi;

/** Shared steps of the timesheet tests: the hitch screen after its first sync, rows, calendar days. */
final class Hitches {
    private Hitches() {
    }

    private static AppDatabase db;
    private static Object dbApp;

    /** The app's timesheet database. */
    static AppDatabase db() {
        if (dbApp != RuntimeEnvironment.getApplication()) {
            dbApp = RuntimeEnvironment.getApplication();
            db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "contactsdb").allowMainThreadQueries().build();
        }
        return db;
    }

    /** The stored posting with this status (CURRENT, PREVIOUS, FUTURE). */
    static ERPPosting posting(String status) {
        return db().getErpPostingDao().getHitchByStatus(status).get(0);
    }

    static List<String> logs() {
        return TimesheetApi.logs(AppDriver.server());
    }

    /** Runs the app until cond holds (the sync works on its own threads), at most 20 s. */
    static void until(AppDriver app, BooleanSupplier cond) {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            app.settle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        app.settle();
        if (!cond.getAsBoolean()) {
            throw new AssertionError("The app did not get there: " + app.describe() + "\n" + app.visibleTexts());
        }
    }

    /** Waits for the sync that ends by uploading its trace (log count grows past `logs`). */
    static void awaitSync(AppDriver app, int logs) {
        until(app, () -> logs().size() > logs);
    }

    /** A signed-in member on the hitch screen, its automatic sync done (the last-sync label set). */
    static AppDriver open(String email) {
        AppDriver.signIn(email);
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), Current_Previous_HitchShowActivity.class));
        until(app, () -> text(app, R.id.last_time_sync).startsWith("Last sync:"));
        return app;
    }

    /** The card view at `position` of a hitch list (R.id.currenthitchlist...). */
    static View card(AppDriver app, int list, int position) {
        RecyclerView rv = app.current().findViewById(list);
        View[] card = new View[1];
        until(app, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, 4000);
            card[0] = rv.getLayoutManager().findViewByPosition(position);
            return card[0] != null;
        });
        return card[0];
    }

    static void click(AppDriver app, View card, int id) {
        card.findViewById(id).performClick();
        app.settle();
    }

    /** The calendar of the current hitch, opened from its card on the hitch screen. */
    static AppDriver calendar(String email) {
        AppDriver app = open(email);
        click(app, card(app, R.id.currenthitchlist, 0), R.id.arrow);
        app.current(DefaultCalendarActivity.class);
        return app;
    }

    static CaldroidFragment caldroid(AppDriver app) {
        return (CaldroidFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.calendar_view);
    }

    static String text(AppDriver app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    /** Fills the day-details dialog and taps its save button. */
    static void save(AppDriver app, String site, String supervisor, String work) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.sitename)).setText(site);
        ((EditText) d.findViewById(R.id.supervisorname)).setText(supervisor);
        ((EditText) d.findViewById(R.id.description)).setText(work);
        d.findViewById(R.id.save).performClick();
        app.settle();
    }

    /** Waits for one of the app's own dialogs (the ones closed by a cross) and returns it. */
    static Dialog dialog(AppDriver app) {
        until(app, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lincross) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a day of the month the calendar shows, as a finger on its cell would. */
    static void tapDay(AppDriver app, LocalDate day) {
        CaldroidFragment f = caldroid(app);
        for (DateGridFragment g : f.getFragments()) {
            CaldroidGridAdapter a = g.getGridAdapter();
            List<DateTime> days = a.getDatetimeList();
            if (days.get(days.size() / 2).getMonth() == f.getMonth()) {
                int pos = days.indexOf(new DateTime(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 0, 0, 0, 0));
                GridView grid = g.getGridView();
                grid.performItemClick(null, pos, pos);
                app.settle();
                return;
            }
        }
        throw new AssertionError("No grid for month " + f.getMonth());
    }
}
