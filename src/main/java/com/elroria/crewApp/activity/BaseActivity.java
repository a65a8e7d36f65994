package com.elroria.crewApp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.downloadLanguageFile.LanguageFileModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.DialogMultpleParaListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base of the app's screens: the downloaded language texts and their direction, the request
 * headers, the common dialogs and the file helpers of the upload screens.
 */
public class BaseActivity extends AppCompatActivity {
    public static final String LANGUAGE_PREFS = "Language";
    private static final String LANGUAGE_FILE = "language_file.json";
    private static final Map<String, String> texts = new HashMap<>();
    /** The application the texts were loaded for: a new process starts without them. */
    private static Object textsOwner;

    public Get app;
    public SharedPreferences prefs;
    public SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (Get) getApplication();
        prefs = getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE);
        edit = prefs.edit();
        if (texts.isEmpty() || textsOwner != getApplication()) {
            if (prefs.getString("LangCode", "").isEmpty()) {
                loadDefaultFile();
            } else {
                loadSelectedLanguage(this);
            }
        }
    }

    // ---- Language -------------------------------------------------------------------------

    /** The text of a localisation key in the loaded language file; "" when it has none. */
    public String getLocalizeString(String key) {
        String text = texts.get(key);
        return text == null ? "" : text;
    }

    /** Stores a downloaded language file ([{key: text}]) as the current one. */
    public void saveLanguageFile(String url, LanguageFileModel model) {
        try (OutputStream out = new FileOutputStream(new File(getFilesDir(), LANGUAGE_FILE))) {
            out.write(model.getLocalizationData().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("BaseActivity", "Language file " + url + " not saved", e);
        }
    }

    /** Loads the stored language file, or the default one when none was stored. */
    public void loadSelectedLanguage(Context context) {
        File file = new File(context.getFilesDir(), LANGUAGE_FILE);
        if (!file.exists()) {
            loadDefaultFile();
            return;
        }
        try {
            byte[] data = java.nio.file.Files.readAllBytes(file.toPath());
            loadTexts(new String(data, StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            loadDefaultFile();
        }
    }

    /** Loads the English file shipped with the app and records English as the language. */
    public void loadDefaultFile() {
        try (InputStream in = getResources().openRawResource(R.raw.default_language)) {
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            loadTexts(new String(data, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("BaseActivity", "Default language file not read", e);
        }
        if (edit != null) {
            edit.putString("LangAlignment", "LTR");
            edit.commit();
        }
    }

    private void loadTexts(String json) {
        textsOwner = getApplication();
        JsonElement element = JsonParser.parseString(json);
        JsonObject object = element.isJsonArray() ? ((JsonArray) element).get(0).getAsJsonObject() : element.getAsJsonObject();
        texts.clear();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            texts.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
        }
    }

    /** Lays the view out right to left when the language file is a right-to-left one. */
    public void setViewDirection(View view, boolean apply) {
        if (view != null && apply) {
            boolean rtl = getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE).getString("LangAlignment", "").equalsIgnoreCase("RTL");
            view.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }

    // ---- Requests -------------------------------------------------------------------------

    public HashMap<String, String> getHeader() {
        HashMap<String, String> header = new HashMap<>();
        header.put("locale", app.user.getStringPrefsValue(this, "language"));
        header.put(Constants.TIMEZONE, TimeZone.getDefault().getID());
        return header;
    }

    /** The header with the session token: the sign-in service's token for social users. */
    public HashMap<String, String> getHeaderWithAuth() {
        HashMap<String, String> header = getHeader();
        boolean social = !isNullOrEmpty(app.user.social_platform) && !isNullOrEmpty(app.user.social_token);
        header.put("auth_token", "Basic " + (social ? app.user.social_token : app.user.authToken));
        return header;
    }

    public RequestBody createPartFromString(String value) {
        return RequestBody.create(value == null ? "" : value, MultipartBody.FORM);
    }

    /** The file at path (or behind uri) as a multipart part named partName. */
    public MultipartBody.Part filePart(String partName, Uri uri, String path) {
        File file = new File(path);
        if (!file.exists() && uri != null) {
            String copy = copyUriToExternalFilesDir(uri, getFileNameByUri(uri));
            if (copy != null) {
                file = new File(copy);
            }
        }
        String type = uri == null ? null : getContentResolver().getType(uri);
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(file, mediaType));
    }

    // ---- Dialogs ---------------------------------------------------------------------------

    /** The server answered 401: the session is over, so the user logs in again. */
    public void showOuathAlert(String message) {
        new AlertDialog.Builder(this)
                .setTitle(getLocalizeString(ConstantsDynamicText.k_confirmation))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getLocalizeString(ConstantsDynamicText.K_OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        app.user.isLogedout = true;
                        app.user.pin_number = "";
                        app.user.update(BaseActivity.this);
                        app.user.remove(BaseActivity.this);
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                }).show();
    }

    /**
     * A message with yes and no; the tag comes back to the listener. Without a listener it is
     * information with one button. cancelable lets a touch outside close it.
     */
    public void commonDialogYesNo(Activity activity, CommonDialogListener listener, String message, String tag, boolean cancelable) {
        showYesNo(activity, R.layout.autofill_dialog, listener, message, tag, cancelable, 0);
    }

    public void commonDialogYesNoWithImage(Activity activity, CommonDialogListener listener, String message, String tag, boolean cancelable, int image) {
        showYesNo(activity, R.layout.common_dialog_image, listener, message, tag, cancelable, image);
    }

    private void showYesNo(Activity activity, int layout, CommonDialogListener listener, String message, String tag, boolean cancelable, int image) {
        View view = LayoutInflater.from(activity).inflate(layout, (ViewGroup) activity.findViewById(android.R.id.content), false);
        TextView yes = view.findViewById(R.id.txt_yes);
        TextView no = view.findViewById(R.id.txt_no);
        ((TextView) view.findViewById(R.id.txt_title)).setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        ((TextView) view.findViewById(R.id.txt_description)).setText(message);
        if (image != 0) {
            ((ImageView) view.findViewById(R.id.iv_image)).setImageResource(image);
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).setView(view).create();
        dialog.setCancelable(cancelable);
        if (listener == null) {
            yes.setText(getLocalizeString(ConstantsDynamicText.K_OK));
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v -> dialog.dismiss());
        } else {
            yes.setText(getLocalizeString(ConstantsDynamicText.k_yes));
            no.setText(getLocalizeString(ConstantsDynamicText.k_no));
            yes.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onYesItemClick(tag);
            });
            no.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onNoItemClick(tag);
            });
        }
        dialog.show();
    }

    /** Asks for a line of text; OK hands it to the listener with the tag. */
    public void commonDialogEditOkCancel(Activity activity, DialogMultpleParaListener listener, String text, String tag, boolean cancelable) {
        View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog_edit, (ViewGroup) activity.findViewById(android.R.id.content), false);
        EditText input = view.findViewById(R.id.et_input);
        TextView ok = view.findViewById(R.id.txt_yes);
        TextView cancel = view.findViewById(R.id.txt_no);
        input.setText(text);
        ok.setText(getLocalizeString(ConstantsDynamicText.K_OK));
        cancel.setText(getLocalizeString(ConstantsDynamicText.k_cancel));
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).setView(view).create();
        dialog.setCancelable(cancelable);
        ok.setOnClickListener(v -> {
            String value = input.getText().toString().trim();
            if (!value.isEmpty()) {
                dialog.dismiss();
                listener.onYesItemClick(value, tag, "");
            }
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNoItemClick(input.getText().toString(), tag, "");
        });
        dialog.show();
    }

    // ---- Small helpers ---------------------------------------------------------------------

    /** Overridden by the screens that sign in with Google again. */
    public void callGoogleLogin() {
    }

    /** Analytics events are only logged: the analytics service is not part of this build. */
    public void trackFirebaseEvent(String event, Bundle bundle) {
        Log.i("AppEvent", event + " " + bundle);
    }

    public void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** First letter of each sentence upper case, the rest lower case. */
    public String getCapsSentences(String text) {
        StringBuilder out = new StringBuilder(text.toLowerCase(Locale.getDefault()));
        boolean start = true;
        for (int i = 0; i < out.length(); i++) {
            char c = out.charAt(i);
            if (start && Character.isLetter(c)) {
                out.setCharAt(i, Character.toUpperCase(c));
                start = false;
            } else if (c == '.' || c == '!' || c == '?') {
                start = true;
            }
        }
        return out.toString();
    }

    /** A password needs both a digit and a letter; the user is told which one is missing. */
    boolean checkContainLetterNumber(String str) {
        boolean digit = false;
        boolean letter = false;
        for (char c : str.toCharArray()) {
            digit |= Character.isDigit(c);
            letter |= Character.isLetter(c);
        }
        if (digit && !letter) {
            com.elroria.crewApp.utils.Utils.showToast(this, "Please also enter a letter", 0);
        } else if (letter && !digit) {
            com.elroria.crewApp.utils.Utils.showToast(this, "Please also enter a number", 0);
        } else if (!digit) {
            com.elroria.crewApp.utils.Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_password_validation), 0);
        }
        return digit && letter;
    }

    public boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null");
    }

    public String isStringNullOrEmpty(String value) {
        return isNullOrEmpty(value) ? "" : value;
    }

    /** Document links arrive Base64-encoded. */
    public String convertBase64ToString(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Whether the picked date (dd/MM/yyyy) lies after the other date. */
    public boolean isLess(String date, Date other) {
        Date picked = com.elroria.crewApp.utils.Utils.convertStringToDate(date);
        return picked != null && picked.after(other);
    }

    /** Whether the picked date (dd/MM/yyyy) lies before the other date. */
    public boolean isGreter(String date, Date other) {
        Date picked = com.elroria.crewApp.utils.Utils.convertStringToDate(date);
        return picked != null && picked.before(other);
    }

    /** Months of experience, for the experience wheels: "N <month>", as the forms compare and split them. */
    public List<String> getMonthList() {
        List<String> months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            months.add(i + " " + getLocalizeString(ConstantsDynamicText.k_month));
        }
        return months;
    }

    /** Years of experience, for the experience wheels: "N <years>", as the forms compare and split them. */
    public List<String> getYearsList() {
        List<String> years = new ArrayList<>();
        for (int i = 0; i <= 50; i++) {
            years.add(i + " " + getLocalizeString(ConstantsDynamicText.k_years));
        }
        return years;
    }

    // ---- Files -----------------------------------------------------------------------------

    public String getFileNameByUri(Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name;
    }

    /** Copies the content behind uri into the app's files folder; returns the copy's path, or null when it failed. */
    public String copyUriToExternalFilesDir(Uri uri, String fileName) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(dir, fileName == null ? "upload" : new File(fileName).getName());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            Log.e("BaseActivity", "Copy of " + uri + " failed", e);
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        BaseActivity activity = (BaseActivity) context;
        return activity.copyUriToExternalFilesDir(uri, activity.getFileNameByUri(uri));
    }

    /** A new empty file for a camera picture of a document. */
    File createPassportImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }
}
