package com.elroria.crewApp.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What a person does on the profile screens, as small steps for the tests. */
public final class Ui {
    private Ui() {
    }

    public static <T extends View> T view(AppDriver app, int id) {
        return app.current().findViewById(id);
    }

    public static void type(AppDriver app, int id, String text) {
        ((TextView) view(app, id)).setText(text);
        app.settle();
    }

    /** Types into a field whose suggestions are asked for after a pause in typing, and waits for them. */
    public static void typeAndWait(AppDriver app, int id, String text) {
        type(app, id, text);
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.settle();
    }

    /** A finger put down on a field that opens its picker on touch. */
    public static void touch(AppDriver app, int id) {
        long t = SystemClock.uptimeMillis();
        view(app, id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        app.settle();
    }

    /** A tap at the bottom edge of a wheel: it turns to the rows below. */
    public static void tap(AppDriver app, View wheel) {
        tapAt(app, wheel, wheel.getHeight() - 1);
    }

    /** A tap at the top edge of a wheel: it turns back as far as a bottom tap turns on. */
    public static void tapTop(AppDriver app, View wheel) {
        tapAt(app, wheel, 1);
    }

    private static void tapAt(AppDriver app, View wheel, float y) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, y, 0));
        app.settle();
    }

    /** The first view under root showing this text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A tap on the row part showing this text inside the container (a list). */
    public static void tap(AppDriver app, int container, String text) {
        View v = find(view(app, container), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.settle();
    }

    public static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Taps a view of the open dialog by id. */
    public static void dialogClick(AppDriver app, int id) {
        dialogView().findViewById(id).performClick();
        app.settle();
    }

    /** Chooses a row of the open list dialog by its text. */
    public static void choose(AppDriver app, String option) {
        ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list, i, i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("No option " + option);
    }

    /** In the picker screen: searches the row (groups holding it open), ticks it and taps Done. */
    public static void pick(AppDriver app, String row) {
        type(app, R.id.et_search, row);
        View rowView = parentRow(find(view(app, R.id.rv_nationality), row));
        View tick = rowView.findViewById(R.id.rd_selected);
        (tick != null ? tick : rowView.findViewById(R.id.txt_selected)).performClick();
        app.settle();
        app.click(R.id.btn_done);
    }

    private static View parentRow(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A file of the given size made for the run (as a picker or camera would hand over). */
    public static Uri file(String name, int bytes) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            byte[] data = new byte[bytes];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) ('a' + i % 26);
            }
            out.write(data);
        }
        return Uri.fromFile(f);
    }

    /** Picks the date in the date field's picker and confirms it. */
    public static void date(AppDriver app, int field, int year, int month, int day) {
        app.click(field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /** The crop screen done: the cropped picture (of the given size) written where it was asked for. */
    public static void crop(AppDriver app, int bytes) throws IOException {
        Activity crop = app.current();
        Uri out = crop.getIntent().getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            o.write(new byte[bytes]);
        }
        crop.setResult(Activity.RESULT_OK, new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out));
        crop.finish();
        app.settle();
    }

    /** Answers the last intent that left the app (picker, camera) as Android would. */
    public static void answer(AppDriver app, Activity caller, Intent data) {
        Intent sent = app.external.get(app.external.size() - 1);
        shadowOf(caller).receiveResult(sent, Activity.RESULT_OK, data);
        app.settle();
    }
}
