package com.elroria.crewApp.docs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.profile.Api;
import com.elroria.crewApp.profile.Ui;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import standin.State;

/** The member's records made through the server's routes, and what a person does on the screens. */
final class Docs {
    private Docs() {
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A signed-in member with basic info (Indian, +91, unverified), one role and a CV. */
    static State.Account member(String email) throws IOException {
        State.Account a = AppDriver.signIn(email);
        Api.call(a, "profile/personal", "first_name", "Ravi", "last_name", "Kumar", "nationality_id", "6", "phone_code", "91",
                "phone", "9876543210", "dob", "1990-05-04", "passport_no", "Z1234567", "current_address", "12 Marine Drive",
                "current_country_id", "6", "current_city", "Mumbai", "is_current_add_same", "Y");
        Api.call(a, "profile/professional", "total_exp_year", "7", "total_exp_month", "3", "role1_id", "4", "displine1", "1",
                "sub_displine1", "1");
        Api.call(a, "profile/cv", "@cv", "ravi-cv.pdf:2048");
        return a;
    }

    /** The profile overview, from the dashboard's profile card. */
    static AppDriver overview() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.basicprofile);
        return app;
    }

    static String text(AppDriver app, int id) {
        return ((TextView) Ui.view(app, id)).getText().toString();
    }

    /** Picks a row of an autocomplete field's drop-down, as a tap on it would. */
    static void suggestion(AppDriver app, int field, int row) {
        AutoCompleteTextView v = Ui.view(app, field);
        v.showDropDown();
        app.settle();
        ((ListPopupWindow) ReflectionHelpers.getField(v, "mPopup")).performItemClick(row);
        app.settle();
    }

    /** Taps the view with this id in the list row showing the text. */
    static void tapRow(AppDriver app, int list, String text, int id) {
        View row = Ui.find(Ui.view(app, list), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        (id == 0 ? row : row.findViewById(id)).performClick();
        app.settle();
    }

    static int rows(AppDriver app, int list) {
        return ((RecyclerView) Ui.view(app, list)).getAdapter().getItemCount();
    }

    static void yes(AppDriver app) {
        Ui.dialogClick(app, R.id.txt_yes);
    }

    /** Answers the last intent that left the app (a picker) with the file. */
    static void pick(AppDriver app, Activity caller, Uri file) {
        shadowOf(caller).receiveResult(app.external.get(app.external.size() - 1), Activity.RESULT_OK, new Intent().setData(file));
        app.settle();
    }

    /** The crop screen done: the cropped picture written where it was asked for (screens may read it in the background). */
    static void crop(AppDriver app, int bytes) throws IOException, InterruptedException {
        Ui.crop(app, bytes);
        waitFor(app);
    }

    /** The device's shared storage with its camera folder, and the image loader's provider (Android starts both). */
    static void deviceStorage() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(shared.toPath());
        new File(shared, "DCIM/Camera").mkdirs();
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Lets time pass for background work the driver does not watch (downloads; the image loader batches its results). */
    static void waitFor(AppDriver app) throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 3 || (tasks.getActiveCount() > 0 && i < 50); i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            app.settle();
        }
    }

    /** The size of the file behind a content address. */
    static int size(Activity activity, Uri uri) throws IOException {
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes().length;
        }
    }

    /** The last "open with" chooser's intent. */
    static Intent opened(AppDriver app) {
        return app.external.get(app.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
