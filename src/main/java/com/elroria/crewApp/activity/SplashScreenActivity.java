/*
 * Shows the launch screen, loads localized strings, asks the server whether this installed version
 * must or may be updated, and then opens the next screen after a two-second delay. onCreate
 * fetches the CMS page texts and the language list when the device is online; the list leads to a
 * file download, an optional save and a reload of the local strings. It also records any shared
 * job from a dynamic link in preferences. onResume refreshes the push token, runs the update check
 * and records notification extras. The update check either opens a dialog or calls
 * goToNextActivity, which posts one delayed routing task that onPause cancels, so routing happens
 * only while this screen stays in front.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.Passcode.Activities.Enter_Pin;
import com.elroria.crewApp.Passcode.Activities.Forgot_PIN;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.NotificationHelper;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.cmspage.CMSBean;
import com.elroria.crewApp.api.downloadLanguageFile.LanguageFileModel;
import com.elroria.crewApp.api.forceUpdate.ForceUpdateBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Log tag used by printHashKey.
     */
    private String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * Application object cast in onCreate; its user object holds the PIN, login, token and CMS
     * fields that routing and the callbacks read and write.
     */
    Get app;
    /**
     * The one pending routing task; goToNextActivity replaces it and onPause removes it from the
     * handler.
     */
    Runnable runnable;
    /**
     * Name of the preferences file behind both prefs and edit, which this class uses but does not
     * declare, so they come from BaseActivity.
     */
    public static final String PREFS = "Language";
    Handler handler;
    /**
     * Last dynamic link read in onCreate; cleared on start and when link lookup fails.
     */
    String deeplink = "";
    private static int changedFileCount;
    /**
     * Holds the language list response between getLanguageList and the download callback;
     * downloadFiles writes the downloaded JSON into it and passes it on to be saved.
     */
    private LanguageFileModel languageResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // MainActivity.firsttime is a static flag, so it is set back to true on every launch of
        // this screen.
        deeplink = "";
        MainActivity.firsttime = true;
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // The cast requires the manifest's application class to be Get, or it throws a
        // ClassCastException.
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        handler = new Handler();
        // edit and prefs point at the same file, so values put through edit are the ones prefs
        // later reads once they are saved.
        edit = getSharedPreferences(PREFS, Activity.MODE_PRIVATE).edit();
        prefs = getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        // On a first run with no language code stored, the user's "language" value is set to "en".
        if (prefs.getString("LangCode", "").isEmpty()) {
            app.user.setStringPrefsValue(SplashScreenActivity.this, "language", "en");
        }
        NotificationHelper.enableBootReceiver(SplashScreenActivity.this);
        // The network calls start only when online; their callbacks arrive later, after the local
        // strings below are already loaded, and the download callback reloads them.
        if (app.isOnline()) {
            getCMSPages();
            getLanguageList();
        } else {
            loadLocalFile();
        }
        loadLocalFile();
        // Dynamic link lookup is asynchronous; the listeners are tied to this activity, so they
        // are not called after it is destroyed.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this,new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                // Get deep link from result (may be null if no link is found)
                if (pendingDynamicLinkData != null) {
                    deeplink=pendingDynamicLinkData.getLink().toString();
                    if(deeplink.length()>0){
                        Uri data = Uri.parse(deeplink);
                        data.getAuthority();
                        data.getPath();
                        data.getScheme();
                        data.getQueryParameterNames();

                        deeplink.toString().split("\\/");
                        // For a link ending in "?share_id=42&share_type=JobDetail", the code
                        // stores "JobDetail" as notification_click and "42" as job_id. Any other
                        // share type, or a missing parameter, stores nothing.
                        String share_id = data.getQueryParameter("share_id");
                        String share_type = data.getQueryParameter("share_type");
                        if(share_id!=null&&share_type!=null){
                            // The match is case-insensitive, so "jobdetail" is accepted as well.
                            if(share_type.equalsIgnoreCase("JobDetail")){
                                app.user.setStringPrefsValue(SplashScreenActivity.this, "notification_click", share_type);
                                app.user.setStringPrefsValue(SplashScreenActivity.this, "job_id",String.valueOf(share_id));
                            }
                        }

                    }

                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
               deeplink="";
            }
        });

    }

    private void callVideoApi() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("locale", prefs.getString("LangCode", "").toLowerCase());
        hashMap.put("timestamp", prefs.getString("LastLangFetchTime", ""));
        hashMap.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        apiInterface.getLanguageList(hashMap).enqueue(new Callback<LanguageFileModel>() {
            @Override
            public void onResponse(Call<LanguageFileModel> call, Response<LanguageFileModel> response) {
                if (response.body() != null) {
                    if (response.body().getType().equalsIgnoreCase("SUCCESS")) {
                        if (response.body().getPayload() != null) {
                            app.user.setStringPrefsValue(SplashScreenActivity.this, "tutorialVideo", "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LanguageFileModel> call, Throwable t) {

                t.printStackTrace();
            }
        });
    }

    /**
     * Requests the language list for the stored language code, passing the last fetch time, and on
     * success hands the payload's file URL to downloadFiles.
     */
    private void getLanguageList() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The locale is sent in lower case; with no code stored, an empty string is sent.
        hashMap.put("locale", prefs.getString("LangCode", "").toLowerCase());
        // LastLangFetchTime defaults to an empty string when never stored.
        hashMap.put("timestamp", prefs.getString("LastLangFetchTime", ""));
        hashMap.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        apiInterface.getLanguageList(hashMap).enqueue(new Callback<LanguageFileModel>() {
            @Override
            public void onResponse(Call<LanguageFileModel> call, Response<LanguageFileModel> response) {
                // A null body or a null code shows the generic error toast. A body whose type is
                // missing or not "SUCCESS", or whose payload is null, shows nothing and downloads
                // nothing.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getType() != null) {
                        if (response.body().getType().equalsIgnoreCase("SUCCESS")) {
                            if (response.body().getPayload() != null) {
                                // Must be assigned before downloadFiles runs, because the download
                                // callback writes into and reads from this object.
                                languageResponse = response.body();
                                downloadFiles(response.body().getPayload().getFileUrl());
                            }
                        }
                    }
                } else {
                    Utils.showToast(SplashScreenActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<LanguageFileModel> call, Throwable t) {
                // A network failure is only logged; the strings already loaded by onCreate stay in
                // use.
                t.printStackTrace();
            }
        });
    }

    /**
     * Downloads the language JSON from the given URL, stores it as text on languageResponse, saves
     * it only when the payload reports a change, and then reloads the local strings.
     */
    private void downloadFiles(final String filesToDownload) {

        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        // The single downloaded object is wrapped in a list, so its toString gives a JSON array
        // such as "[{...}]" rather than the bare object.
        ArrayList<JsonObject> res = new ArrayList<>();
        apiInterface.downloadFile(filesToDownload).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response != null && response.body() != null) {
                    res.add(response.body());
                    // res always holds exactly one element here, so the stored text is a
                    // one-element JSON array.
                    languageResponse.setLocalizationData(res.toString());

                    if (!languageResponse.getLocalizationData().isEmpty()) {
                        // Saving is skipped when the server reports no change, but loadLocalFile
                        // still runs so the current strings are read again.
                        if (languageResponse.getPayload().getIs_change()) {
                            saveLanguageFile(filesToDownload, languageResponse);
                        }
                    }
                    // Runs after the save, so a newly saved file is the one that gets loaded.
                    loadLocalFile();
                } else {
                    Utils.showToast(SplashScreenActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            // A failed download shows nothing and leaves the strings already loaded.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }

        });
    }

    /**
     * With a stored language code the selected language is loaded. Otherwise "en" is put into the
     * editor and the default file is loaded.
     */
    private void loadLocalFile() {
        if (!prefs.getString("LangCode", "").equals("")) {
            loadSelectedLanguage(SplashScreenActivity.this);
        } else {
            // This puts the value into the editor only; it reaches prefs only once that editor is
            // applied or committed.
            edit.putString("LangCode", "en");
            loadDefaultFile();
        }
    }

    /**
     * Installed version name, set by callForceUpdateAPI; it stays null if the package lookup
     * fails.
     */
    String version;
    /**
     * Routing starts from here. An offline device, a failed call, an unreadable body, a null
     * version or any answer other than "Force" or "Update" goes straight to goToNextActivity.
     * "Force" and "Update" open dialogs instead. This method is called from onResume.
     */
    private void callForceUpdateAPI() {
        try {
            // Reads the installed version name, which the server compares against.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("device_type", "ANDROID");
            // If the lookup above failed, version is null here, and the response handler then
            // routes on without showing any dialog.
            map.put("version_no", version);
            map.put("timezone", String.valueOf(TimeZone.getDefault().getID()));
            // The lower-case language code lets the server return its message in the user's
            // language.
            map.put("locale", prefs.getString("LangCode", "").toLowerCase());

            apiInterface.forceupdate(map).enqueue(new Callback<ForceUpdateBean>() {
                @Override
                public void onResponse(Call<ForceUpdateBean> call, final Response<ForceUpdateBean> response) {
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (version != null) {
                            if (response.body() != null && response.body().getPayload() != null && response.body().getPayload().getForceUpdate() != null && response.body().getPayload().getForceUpdate().equals("Force")) {
                                // No dialog is shown while the activity is finishing, and nothing
                                // else happens on that path either.
                                if (isFinishing()) {
                                } else {
                                    showForceUpdatePopup(response.body().getMessage());
                                }
                            } else if (response.body() != null && response.body().getPayload() != null && response.body().getPayload().getForceUpdate() != null && response.body().getPayload().getForceUpdate().equals("Update")) {
                                if (isFinishing()) {
                                } else {
                                    // The dialog's buttons, not this callback, decide whether
                                    // routing continues.
                                    showRecomeUpdatePopup(response.body().getMessage());
                                }
                            } else {
                                goToNextActivity();
                                status = 1;
                            }
                        } else {
                            goToNextActivity();
                            status = 1;
                        }
                    } else {
                        // A reply with no body or no code still routes on; status is left
                        // unchanged on this path.
                        goToNextActivity();
                    }

                }

                @Override
                public void onFailure(Call<ForceUpdateBean> call, Throwable t) {
                    t.printStackTrace();
                    // Network errors fall through to routing so the user is never stuck on the
                    // splash screen.
                    goToNextActivity();
                }
            });
        } else {
            goToNextActivity();
            status = 1;
        }
    }

    /**
     * Kept non-null while the mandatory update dialog is on screen, so a second call does not
     * stack another dialog.
     */
    AlertDialog.Builder builder = null;

    /**
     * Shows a dialog that cannot be cancelled, with a single OK button that opens the app's store
     * listing. It never calls goToNextActivity, so the user cannot get past this screen while an
     * update is required.
     */
    private void showForceUpdatePopup(String message) {
        if (builder == null) {
            builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            LayoutInflater inflater = LayoutInflater.from(this);

            View dialogView = inflater.inflate(R.layout.verify_otp_dialog, viewGroup, false);
            final TextView yesText = (TextView) dialogView.findViewById(R.id.txt_yes);
            final TextView mTitle = (TextView) dialogView.findViewById(R.id.txt_title);
            final TextView mDescription = (TextView) dialogView.findViewById(R.id.txt_description);
            mTitle.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
            yesText.setText(getLocalizeString(ConstantsDynamicText.K_OK));
            mDescription.setText(message);
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            // Without this, back or an outside touch would close the dialog and leave the splash
            // screen without routing.
            alertDialog.setCancelable(false);
            try {
                WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
                wmlp.width = 400;
                wmlp.height = 400;
            } catch (Exception e) {
                e.printStackTrace();
            }
            yesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    // Clearing the builder lets the next onResume, after the user returns from the
                    // store, show the dialog again if the server still demands the update.
                    builder = null;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elroria.crewApp&hl=en_IN")));
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Shows an optional update dialog. Cancel, or cancelling with back or an outside touch,
     * continues routing; Update opens the store listing and leaves the dialog open.
     */
    private void showRecomeUpdatePopup(String message) {
        // A new local builder on each call, so this dialog has no guard against being shown twice.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(this);

        View dialogView = inflater.inflate(R.layout.autofill_dialog, viewGroup, false);
        final TextView yesText = (TextView) dialogView.findViewById(R.id.txt_yes);
        final TextView mNo = (TextView) dialogView.findViewById(R.id.txt_no);
        final TextView mTitle = (TextView) dialogView.findViewById(R.id.txt_title);
        final TextView mDescription = (TextView) dialogView.findViewById(R.id.txt_description);
        mTitle.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        mNo.setText(getLocalizeString(ConstantsDynamicText.k_cancel));
        yesText.setText("Update");
        mDescription.setText(message);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();

        wmlp.width = 400;
        wmlp.height = 400;

        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Continues routing after the user declines the update.
                goToNextActivity();
            }
        });
        // The cancel listener covers back and outside touches, since this dialog stays cancelable.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                goToNextActivity();
            }
        });
        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed, so on return to this screen it is still showing,
                // and onResume runs the update check again.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elroria.crewApp&hl=en_IN")));

            }
        });
        alertDialog.show();
    }

    int status = 0;

    //Next Activity after splash screen
    private void goToNextActivity() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {

                // A stored PIN takes priority over everything else: Enter_Pin opens whether or not
                // the user is logged in.
                if (!app.user.pin_number.equals("")) {

                    Intent intent = new Intent(SplashScreenActivity.this, Enter_Pin.class);
                    intent.putExtra("type", "");
                    startActivity(intent);
                    finish();
                } else if (!app.user.wrong_pin_statuss.equals("")) {

                    Intent intent = new Intent(SplashScreenActivity.this, Forgot_PIN.class);
                    intent.putExtra("type", "");
                    startActivity(intent);
                    finish();
                } else if (app.user.getBoolPrefsValue(SplashScreenActivity.this, "skip_button_click")) {
                    // Counts as logged in only with a positive id, a non-empty auth token and no
                    // logged-out flag.
                    if (app.user.id > 0 && !app.user.authToken.equals("") && !app.user.isLogedout) {
                        // User already logged in. Skip Login screen
                        // Show Home screen.
                        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                        intent.putExtra(Constants.FROM, "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    } else if (app.user.id > 0 && !app.user.social_token.equals("") && !app.user.isLogedout) {
                        // User already logged in with social token
                        // Show Home screen.
                        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                        intent.putExtra(Constants.FROM, "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    } else {
                        // home_visit decides whether a signed-out user lands on LoginActivity or
                        // on GlobalActivity.
                        if(app.user.getBoolPrefsValue(SplashScreenActivity.this, "home_visit")){
                            // No user is available without authtoken, goes to login screen for erp login.
                            Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            // Every route that does not reach MainActivity first clears the three
                            // TimesheetData values to empty strings.
                            SharedPreferences appSharedPrefs = getSharedPreferences("TimesheetData", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                            prefsEditor.putString("isErp", "");
                            prefsEditor.putString("erpId", "");
                            prefsEditor.putString("isTimesheet", "");
                            prefsEditor.commit();
                            prefsEditor.apply();
                            finish();
                        }
                        else {
                            Intent intent = new Intent(SplashScreenActivity.this, GlobalActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            SharedPreferences appSharedPrefs = getSharedPreferences("TimesheetData", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                            prefsEditor.putString("isErp", "");
                            prefsEditor.putString("erpId", "");
                            prefsEditor.putString("isTimesheet", "");
                            prefsEditor.commit();
                            prefsEditor.apply();
                            finish();
                        }

                    }
                } else {
                    Intent intent = new Intent(SplashScreenActivity.this, SlidingActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    SharedPreferences appSharedPrefs = getSharedPreferences("TimesheetData", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                    prefsEditor.putString("isErp", "");
                    prefsEditor.putString("erpId", "");
                    prefsEditor.putString("isTimesheet", "");
                    prefsEditor.commit();
                    prefsEditor.apply();
                    finish();
                }
            }
        };
        // Start the initial runnable task by posting through the handler
        handler.postDelayed(runnable, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops routing while the activity is paused. The next onResume runs callForceUpdateAPI
        // again, which schedules a fresh task.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and only writes to the log.
        printHashKey(SplashScreenActivity.this);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure the stored token is left as it is.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // Update the fcm token
                        if (app != null && app.user != null) {
                            // Sets gcmRegId on the user and calls update with the new token.
                            app = (Get) getApplication();
                            app.user.gcmRegId = token;
                            app.user.update(SplashScreenActivity.this);
                        }


                    }
                });
        // Runs on every resume, so returning from the store or from another app checks the version
        // again before routing.
        callForceUpdateAPI();

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        task.getResult().getToken();

                    }
                });
        // The job share from a notification is handled here, separately from the dynamic link in
        // onCreate. Both write the same preference keys, so whichever writes last wins.
        if ((getIntent().getExtras() != null) && (getIntent().getExtras().getString("screen_type") != null && !getIntent().getExtras().getString("screen_type").isEmpty())) {
            if (getIntent().getExtras().getString("screen_type").equalsIgnoreCase("JobDetail")) {
                // JobDetail is recorded only when a non-empty job_id comes with it; otherwise
                // nothing is stored.
                if ((getIntent().getExtras().getString("job_id") != null && !getIntent().getExtras().getString("job_id").isEmpty())) {
                    app.user.setStringPrefsValue(SplashScreenActivity.this, "notification_click", getIntent().getExtras().getString("screen_type"));
                    app.user.setStringPrefsValue(SplashScreenActivity.this, "job_id",String.valueOf(getIntent().getExtras().getString("job_id")));
                }
            } else if (getIntent().getExtras().getString("screen_type").equalsIgnoreCase("NotificationDetail")) {
                // NotificationDetail stores only the click type, with no id.
                app.user.setStringPrefsValue(SplashScreenActivity.this, "notification_click", getIntent().getExtras().getString("screen_type"));
            }


        }
    }

    //User back screen access
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses reverse slide animations, mirroring the right_in/left_out used when moving forward.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    //CMS pages for webview
    private void getCMSPages() {
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        apiService.getCMSPages(getHeader()).enqueue(new Callback<CMSBean>() {
            @Override
            public void onResponse(Call<CMSBean> call, Response<CMSBean> response) {
                // Only a code of exactly 1 with a payload counts as success.
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null && response.body().getCode() == 1) {
                    // Each page is copied only if it is non-empty, so an empty or missing field
                    // keeps whatever app.user already held.
                    if (response.body().getPayload().getTermsAndCondition() != null && !response.body().getPayload().getTermsAndCondition().isEmpty()) {
                        app.user.termsandcondition = response.body().getPayload().getTermsAndCondition();
                    }
                    if (response.body().getPayload().getContactUs() != null && !response.body().getPayload().getContactUs().isEmpty()) {
                        app.user.contact_us = response.body().getPayload().getContactUs();
                    }
                    if (response.body().getPayload().getAboutUs() != null && !response.body().getPayload().getAboutUs().isEmpty()) {
                        app.user.about_us = response.body().getPayload().getAboutUs();
                    }
                    if (response.body().getPayload().getPrivacyPolicy() != null && !response.body().getPayload().getPrivacyPolicy().isEmpty()) {
                        app.user.privacy_policy = response.body().getPayload().getPrivacyPolicy();
                    }
                } else {
                    // On a rejected response the server's own message is shown when there is one;
                    // otherwise nothing is shown.
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        Utils.showToast(SplashScreenActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(Call<CMSBean> call, Throwable t) {
                // A failed call only logs, and the CMS fields keep their earlier values.
                t.printStackTrace();
            }
        });
    }
    /**
     * Logs a Base64 SHA-1 digest of each signing certificate. Base64.DEFAULT ends
     * each logged key with a line break. Any failure is logged and does not stop the resume.
     */
    public void printHashKey(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures with the app's signing certificates.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest per certificate, so each logged key comes from that certificate's
                // bytes alone.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }



}
