package com.elroria.crewApp.jobs;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.VIdeoAct;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Records;
import standin.State;

/** The job screens' moves the tests share: opening the job search, reading and tapping its cards, dialogs. */
final class JobScreens {
    private JobScreens() {
    }

    /** A guest: the intro skipped and its video closed, then "Search Jobs" on the first screen. */
    static AppDriver guestSearch() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.txt_skip);
        app.current(VIdeoAct.class);
        app.click(R.id.txt_close);
        app.click(R.id.ll_searchJob);
        return app;
    }

    /** A member whose profile has reached `step` with the mobile verified, on the job search. */
    static AppDriver memberSearch(String email, int step) {
        State.Account a = AppDriver.signIn(email);
        synchronized (AppDriver.server().state) {
            Records.profile(a).addProperty("current_step", step);
            Records.profile(a).addProperty("mobile_verified", "1");
        }
        AppDriver app = AppDriver.launch();
        app.click(R.id.menu_search);
        return app;
    }

    static RecyclerView list(AppDriver app) {
        return app.current().findViewById(R.id.recyclerView);
    }

    static List<String> titles(AppDriver app) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list(app);
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** The card of the job with this title. */
    static View card(AppDriver app, String title) {
        RecyclerView list = list(app);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No card " + title + " in " + titles(app));
    }

    static void tap(AppDriver app, View view) {
        view.performClick();
        app.settle();
    }

    /** The view with this id that shows (pages and rows hold several). */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View shown(AppDriver app, int id) {
        return shown(app.current().getWindow().getDecorView(), id);
    }

    /** Picks a day in the date picker the screen has just opened. */
    static void pickDate(AppDriver app, LocalDate day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Taps a view of the dialog on top. */
    static void tapInDialog(AppDriver app, int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        app.settle();
    }
}
