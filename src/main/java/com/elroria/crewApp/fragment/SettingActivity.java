/*
 * A settings screen that shows the app's version line and sends taps to password change, PIN
 * management or a language picker. Picking a language stores its locale code. When online, it then
 * clears the stored fetch timestamp, asks the server for language metadata and downloads the
 * localization JSON from the returned URL. It also writes alignment, code and name keys into the
 * "Language" preferences, and saves the file when the server flags a change. The choice held in
 * selected_lang and the metadata held in languageResponse carry state from the dialog through
 * these asynchronous callbacks. Being offline, a failed metadata request, or any finished download
 * attempt ends in loadLocalFile, which applies the stored language and restarts MainActivity as a
 * fresh task.
 */
package com.elroria.crewApp.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.Passcode.Activities.PinStatus;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.UpdatePasswordActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.downloadLanguageFile.LanguageFileModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.customDialog.WheelView;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout backLay, ll_ChangedPassword, ll_language, ll_managePin;
    ProgressBar progress;
    TextView page_title, txt_app_details, txt_language;
    Get app;


    /**
     * Name of the preferences file that holds LangAlignment, langFilePath, LangCode, langName and
     * LastLangFetchTime.
     */
    public static final String PREFS = "Language";
    SharedPreferences prefs;
    /**
     * A single editor obtained in onCreate and shared by the dialog and the download callback, so
     * values put in one place persist only when a later commit runs.
     */
    SharedPreferences.Editor edit;
    private String version;
    private int verCode;

    /**
     * Set in getLanguageList before downloadFiles starts; the download callback writes the fetched
     * data into it and reads its payload, so it must already hold the metadata response.
     */
    private LanguageFileModel languageResponse;
    String server;
    /**
     * A one-element array, so the wheel's lambda can overwrite the choice that the Done handler
     * and the download callback read later.
     */
    String selected_lang[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Both objects point at the same file; because the editor commits synchronously, reads
        // through prefs see the committed values at once.
        edit = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);


        txt_language = (TextView) findViewById(R.id.txt_language);
        ll_language = (RelativeLayout) findViewById(R.id.ll_language);
        ll_managePin = (RelativeLayout) findViewById(R.id.ll_managePin);
        ll_ChangedPassword = (RelativeLayout) findViewById(R.id.ll_ChangedPassword);
        txt_language.setOnClickListener(this);
        ll_language.setOnClickListener(this);
        ll_ChangedPassword.setOnClickListener(this);
        ll_managePin.setOnClickListener(this);
        app = (Get) getApplication();
        backLay = (RelativeLayout) findViewById(R.id.back);
        backLay.setOnClickListener(this);
        page_title = (TextView) findViewById(R.id.page_title);
        progress = (ProgressBar) findViewById(R.id.progress);
        txt_app_details = (TextView) findViewById(R.id.txt_app_details);
        page_title.setText(getLocalizeString(ConstantsDynamicText.k_setting));
        txt_language.setText(getLocalizeString(ConstantsDynamicText.k_changeLanguage));
        // A fixed label that appears only inside the version text below.
        server = "Prod";


        // If the package lookup throws, version stays null and verCode 0, so the label reads
        // "Version :  null Build : 0 ( Prod )".
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For example, versionName "2.1" with versionCode 14 gives "Version :  2.1 Build : 14 (
        // Prod )".
        txt_app_details.setText("Version :  " + version + " Build : " + verCode + " ( " + server + " )");

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setViewDirection(findViewById(R.id.root), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                // Back uses left_in/right_out, the reverse of the right_in/left_out used when
                // opening screens.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.ll_language:
            // The row and its label both carry listeners, so a tap on either opens the same
            // picker.
            case R.id.txt_language:
                openLanguageChangeDialog();
                break;
            case R.id.ll_ChangedPassword:
                // A user with a non-empty social_token gets a toast instead of the password
                // screen. A null or empty token, or a null app, opens UpdatePasswordActivity.
                if (app != null && app.user.social_token != null && app.user.social_token.length() > 0) {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_no_changepassword), 1);
                } else {
                    startActivity(new Intent(SettingActivity.this, UpdatePasswordActivity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                break;

            case R.id.ll_managePin:
                startActivity(new Intent(SettingActivity.this, PinStatus.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }

    private void openLanguageChangeDialog() {

        // Reset to "English" on every open, so Done without scrolling the wheel always picks
        // English.
        selected_lang = new String[]{"English"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Reuses the country-code picker layout; its title and button texts are replaced below.
        View view = inflater.inflate(R.layout.select_country_code, null,
                false);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView txtCountryCode = view.findViewById(R.id.txt_country_code);
        TextView txtDone = view.findViewById(R.id.txt_done);
        txtCountryCode.setText(getLocalizeString(ConstantsDynamicText.k_setting));
        txtDone.setText(getLocalizeString(ConstantsDynamicText.k_done));

        WheelView wheelOne = view.findViewById(R.id.wheel_one);
        // Position 0 is "English", which matches the default in selected_lang.
        wheelOne.setInitialPosition(0);
        wheelOne.setIsLoopEnabled(false);
        // Each scroll stores the text of the item it lands on, such as "Arabic" for position 1.
        wheelOne.addOnLoopScrollListener((item, position) -> selected_lang[0] = item.toString());
        wheelOne.setTextSize(18);

        // Only two choices; their display names are also the values compared in the Done handler
        // and in downloadFiles.
        List<String> list = new ArrayList<>();
        list.add("English");
        list.add("Arabic");

        wheelOne.setItems(list);


        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // Any choice other than "Arabic", compared without case, stores locale "en".
                if (selected_lang[0].equalsIgnoreCase("Arabic")) {
                    app.user.setStringPrefsValue(SettingActivity.this, "language", "ar");
                } else {
                    app.user.setStringPrefsValue(SettingActivity.this, "language", "en");
                }

                edit.commit();
                if (app.isOnline()) {
                    // Clearing the timestamp makes getLanguageList send an empty "timestamp" value
                    // in its request.
                    edit.putString("LastLangFetchTime", "");
                    edit.commit();
                    getLanguageList();
                } else {
                    // Offline, no download is tried: the stored language is applied and the main
                    // screen restarts.
                    loadLocalFile();
                }
            }
        });

    }

    /**
     * Builds the request from the stored locale, the fetch timestamp and the device time-zone ID
     * (for example "ar", "", "Europe/London"), then fetches metadata asynchronously.
     */
    private void getLanguageList() {

        HashMap<String, String> hash = new HashMap<>();
        hash.put("locale", app.user.getStringPrefsValue(this, "language"));
        hash.put("timestamp", prefs.getString("LastLangFetchTime", ""));
        hash.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));

        APIinterface apiService = APIClient.getClient().create(APIinterface.class);

        Call<LanguageFileModel> call = apiService.getLanguageList(hash);

        call.enqueue(new Callback<LanguageFileModel>() {
            @Override
            public void onResponse(Call<LanguageFileModel> call, Response<LanguageFileModel> response) {
                // A missing body or code shows an error toast. A code other than 1, or a null
                // payload, ends here with no download, no toast and no restart.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        if (response.body().getPayload() != null) {

                            languageResponse = response.body();
                            downloadFiles(response.body().getPayload().getFileUrl());
                        }
                    }
                } else
                    Utils.showToast(SettingActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(Call<LanguageFileModel> call, Throwable t) {
                // A network failure falls back to the stored language and restarts the main
                // screen.
                t.printStackTrace();
                loadLocalFile();
            }
        });
    }

    /**
     * Downloads the localization JSON at the given URL, records the chosen language's keys, and
     * finishes by applying the language through loadLocalFile.
     */
    private void downloadFiles(String fileUrl) {
        progress.setVisibility(View.VISIBLE);

        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        // Wraps the single downloaded object, so toString below produces array text in the form
        // "[{...}]".
        List<JsonObject> observable = new ArrayList<>();
        Call<JsonObject> call = apiService.downloadFile(fileUrl);

        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response != null && response.body() != null) {

                    observable.add(response.body());
                    Log.d("Splash Success:", "Success: " + response.body().toString());

                    // Arabic stores RTL, "ar" and "ARABIC"; anything else stores LTR, "en" and
                    // "ENGLISH". langFilePath is cleared in both cases.
                    if (selected_lang[0].equalsIgnoreCase("Arabic")) {
                        edit.putString("LangAlignment", "RTL");
                        edit.putString("langFilePath", "");
                        edit.putString("LangCode", "ar");
                        edit.putString("langName", "ARABIC");
                    } else {
                        edit.putString("LangAlignment", "LTR");
                        edit.putString("langFilePath", "");
                        edit.putString("LangCode", "en");
                        edit.putString("langName", "ENGLISH");
                    }

                    languageResponse.setLocalizationData(observable.toString());
                    // The file is saved and the timestamp advanced only when the text is non-empty
                    // and the payload flags a change; the alignment and code keys are committed
                    // either way.
                    if (!languageResponse.getLocalizationData().isEmpty() && languageResponse.getPayload().getIs_change()) {
                        edit.putString("LastLangFetchTime", languageResponse.getPayload().getUpdatedAt());
                        saveLanguageFile(fileUrl, languageResponse);
                    }

                    progress.setVisibility(View.GONE);
                    // Committing before loadLocalFile is needed because that method reads LangCode
                    // through prefs to choose which language to load.
                    edit.commit();
                    loadLocalFile();

                } else {
                    // An empty body leaves the language keys untouched and reloads whatever
                    // language is already stored.
                    Utils.showToast(SettingActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    progress.setVisibility(View.GONE);
                    loadLocalFile();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed download still applies the stored language and restarts the main
                // screen.
                Log.d("Splash Success:", "onFailure: ");
                loadLocalFile();
            }
        });
    }

    /**
     * Writes the four language keys through a fresh editor and commits them at once, independent
     * of the shared edit field.
     */
    private void onChangeButton(int imageId, String align, String files, String lang) {
        SharedPreferences.Editor edit = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        edit.putString("LangAlignment", align);
        edit.putString("langFilePath", "");
        edit.putString("LangCode", files);
        edit.putString("langName", lang);
        edit.commit();
    }

    private void loadLocalFile() {
        // A non-empty LangCode loads that language; an empty or never-stored code loads the
        // default file.
        if (!prefs.getString("LangCode", "").equals(""))
            loadSelectedLanguage(this);
        else
            loadDefaultFile();

        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every existing screen, so MainActivity and everything
        // opened after it are rebuilt under the new language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Constants.FROM, "");
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Matches the reverse animation used by the on-screen back button.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
