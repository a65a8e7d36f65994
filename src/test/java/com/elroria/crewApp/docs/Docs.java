package com.elroria.crewApp.docs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.State;

/** The member's records made through the server's routes, and what a person does on the screens. */
final class Docs {
    private Docs() {
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Calls a route as the member: name, value pairs; a name starting with "@" is a file part "name:bytes". */
    static JsonObject call(State.Account a, String path, String... fields) throws IOException {
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        FormBody.Builder form = new FormBody.Builder();
        boolean multipart = false;
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i].startsWith("@")) {
                multipart = true;
                String[] file = fields[i + 1].split(":");
                parts.addFormDataPart(fields[i].substring(1), file[0],
                        RequestBody.create(new byte[Integer.parseInt(file[1])], MediaType.parse("application/octet-stream")));
            } else {
                parts.addFormDataPart(fields[i], fields[i + 1]);
                form.add(fields[i], fields[i + 1]);
            }
        }
        Request request = new Request.Builder().url(AppDriver.server().url(path))
                .header("auth_token", "Basic " + AppDriver.server().state.issueToken(a))
                .post(multipart ? parts.build() : form.build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    static JsonObject get(State.Account a, String path) throws IOException {
        Request request = new Request.Builder().url(AppDriver.server().url(path))
                .header("auth_token", "Basic " + AppDriver.server().state.issueToken(a)).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** A Google ID token as the sign-in service gives it (issuer, audience, subject, e-mail, expiry). */
    static String googleToken(String id, String email, long lifeSeconds) {
        java.util.Base64.Encoder b = java.util.Base64.getUrlEncoder().withoutPadding();
        String claims = "{\"iss\":\"https://accounts.google.com\",\"aud\":\"" + com.elroria.crewApp.application.Get.google_webClient
                + "\",\"sub\":\"" + id + "\",\"email\":\"" + email + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + lifeSeconds) + "}";
        return b.encodeToString("{\"alg\":\"RS256\"}".getBytes()) + "." + b.encodeToString(claims.getBytes()) + ".c2ln";
    }

    /** The id of an autocomplete name (made when new). */
    static String name(State.Account a, String group, String modelType, String name) throws IOException {
        return call(a, "autocomplete/" + group + "/add", "modelType", modelType, "name", name)
                .getAsJsonArray("payload").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** A signed-in member with basic info (Indian, +91, unverified), one role and a CV. */
    static State.Account member(String email) throws IOException {
        State.Account a = AppDriver.signIn(email);
        call(a, "profile/personal", "first_name", "Ravi", "last_name", "Kumar", "nationality_id", "6", "phone_code", "91",
                "phone", "9876543210", "dob", "1990-05-04", "passport_no", "Z1234567", "current_address", "12 Marine Drive",
                "current_country_id", "6", "current_city", "Mumbai", "is_current_add_same", "Y");
        call(a, "profile/professional", "total_exp_year", "7", "total_exp_month", "3", "role1_id", "4", "displine1", "1",
                "sub_displine1", "1");
        call(a, "profile/cv", "@cv", "ravi-cv.pdf:2048");
        return a;
    }

    /** The profile overview, from the dashboard's profile card. */
    static AppDriver overview() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.basicprofile);
        return app;
    }

    static <T extends View> T view(AppDriver app, int id) {
        return app.current().findViewById(id);
    }

    static String text(AppDriver app, int id) {
        return ((TextView) view(app, id)).getText().toString();
    }

    static void type(AppDriver app, int id, String text) {
        ((TextView) view(app, id)).setText(text);
        app.settle();
    }

    /** Types into an autocomplete field and waits past its pause for the suggestions. */
    static void typeAndWait(AppDriver app, int id, String text) throws InterruptedException {
        type(app, id, text);
        Thread.sleep(800);
        app.settle();
    }

    /** A finger put down on a field that opens its picker on touch. */
    static void touch(AppDriver app, int id) {
        long t = SystemClock.uptimeMillis();
        view(app, id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        app.settle();
    }

    /** A tap at the bottom edge of a wheel: it turns to the rows below. */
    static void turn(AppDriver app, View wheel) {
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() - 1;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, y, 0));
        app.settle();
    }

    /** In the picker screen: searches the row, ticks it and taps Done. */
    static void pick(AppDriver app, String row) {
        type(app, R.id.et_search, row);
        View v = find(view(app, R.id.rv_nationality), row);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        View tick = v.findViewById(R.id.rd_selected);
        (tick != null ? tick : v.findViewById(R.id.txt_selected)).performClick();
        app.settle();
        app.click(R.id.btn_done);
    }

    static void date(AppDriver app, int field, int year, int month, int day) {
        app.click(field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /** Picks a row of an autocomplete field's drop-down, as a tap on it would. */
    static void suggestion(AppDriver app, int field, int row) {
        AutoCompleteTextView v = view(app, field);
        v.showDropDown();
        app.settle();
        ((ListPopupWindow) ReflectionHelpers.getField(v, "mPopup")).performItemClick(row);
        app.settle();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps the view with this id in the list row showing the text. */
    static void tapRow(AppDriver app, int list, String text, int id) {
        View row = find(view(app, list), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        (id == 0 ? row : row.findViewById(id)).performClick();
        app.settle();
    }

    static int rows(AppDriver app, int list) {
        return ((RecyclerView) view(app, list)).getAdapter().getItemCount();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    static void dialogClick(AppDriver app, int id) {
        dialog().findViewById(id).performClick();
        app.settle();
    }

    static void yes(AppDriver app) {
        dialogClick(app, R.id.txt_yes);
    }

    /** Chooses a row of the open list dialog. */
    static void choose(AppDriver app, String option) {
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

    /** A file made for the run, as a picker hands it over. */
    static Uri file(String name, int bytes) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return Uri.fromFile(f);
    }

    /** Answers the last intent that left the app (a picker) with the file. */
    static void pick(AppDriver app, Activity caller, Uri file) {
        shadowOf(caller).receiveResult(app.external.get(app.external.size() - 1), Activity.RESULT_OK, new Intent().setData(file));
        app.settle();
    }

    /** The crop screen done: the cropped picture written where it was asked for (screens may read it in the background). */
    static void crop(AppDriver app, int bytes) throws IOException, InterruptedException {
        Activity crop = app.current();
        Uri out = crop.getIntent().getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            o.write(new byte[bytes]);
        }
        crop.setResult(Activity.RESULT_OK, new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out));
        crop.finish();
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
