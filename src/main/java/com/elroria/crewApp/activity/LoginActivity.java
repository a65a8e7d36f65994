/*
 * Signs a crew user in with email and password, Google, or LinkedIn, and moves them to OTP
 * verification, profile completion or the main screen. Each path first checks connectivity. If the
 * timesheet email saved on the device differs from the account being used, a yes/no dialog asks
 * first, and the listener routes the answer back by a tag ("login", "google", "linkedin"). Server
 * replies fill the shared `app.user` object and are persisted with `update`. When the account
 * differs from the saved timesheet email, the local Room timesheet tables are wiped.
 */
package com.elroria.crewApp.activity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.AppDatabase;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.loginApi.LoginBean;
import com.elroria.crewApp.api.signUpFormOne.SocialLoginModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.elroria.crewApp.utils.Validation;
import com.example.linkedin.linkedinlogin.Linkedin;
import com.example.linkedin.linkedinlogin.LinkedinLoginListener;
import com.example.linkedin.linkedinlogin.model.SocialUser;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen that also handles its own clicks. Social sign-in results come back through
 * `onActivityResult` (Google) or a listener (LinkedIn), and both end in `SocialLogin`.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag for the Google sign-in diagnostics below.
     */
    String TAG = LoginActivity.class.getCanonicalName();
    String emailPattern = "^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$";
    TextInputLayout txt_Password, txt_email;
    ImageButton google_login, linkedin_login;
    TextView forgotPassword, termsText,txtnoaccount, txt_or;
    /**
     * Parts of the Google display name split on spaces. It is filled in `handleSignInResult`
     * before the confirmation dialog can appear, so the dialog's "google" branch can reuse it.
     */
    String[] names;
    ProgressBar progressBar;
    /**
     * LinkedIn user kept from the last successful LinkedIn callback, so the "linkedin" dialog
     * answer can finish the login without asking LinkedIn again.
     */
    SocialUser linkedinsocialUser;
    /**
     * Google account kept from `handleSignInResult` for the same reason as `linkedinsocialUser`,
     * for the "google" dialog answer.
     */
    GoogleSignInAccount googleaccount;
    /**
     * Room database holding the attendance, ERP posting, location type and timesheet tables. It is
     * wiped when a different account logs in and closed in `onDestroy`.
     */
    private AppDatabase database;
    EditText userEmail, userPassword;
    Button login;
    RelativeLayout backView;
    TextView register, txttitle;
    CheckBox checkBox;
    private String type;
    /**
     * Shared yes/no dialog listener. Its item text tells which pending login to resume after the
     * user confirms switching accounts.
     */
    CommonDialogListener listenerYesNO;
    AppEventsLogger logger;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code for the Google sign-in intent. `onActivityResult` only handles results that
     * carry this same value.
     */
    final int RC_SIGN_IN = 9001;
    /**
     * Application object, whose `user` field holds the session data every login path writes to.
     */
    Get app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Extra saying which screen opened this one. It is read here but no branch in this class
        // uses it.
        type = getIntent().getStringExtra("from");

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        logger = AppEventsLogger.newLogger(this);
        // The cast assumes the manifest's application class is `Get`. Every later `app.user`
        // access depends on it.
        app = (Get) getApplication();

        // Views must be bound before `SocialLogininit` and the listener setup below, because both
        // use the fields that `initialize` assigns.
        initialize();
        SocialLogininit();

        // A fixed text is written when no registration id exists, so the login and social login
        // requests never send a null or empty `gcmRegId`.
        if (app.user.gcmRegId == null || app.user.gcmRegId.isEmpty())
            app.user.gcmRegId = "Dummy_GCM_ID";

        // `allowMainThreadQueries` is required because `clearTable` is called inside Retrofit
        // callbacks, which Android delivers on the main thread. `fallbackToDestructiveMigration`
        // drops and recreates the tables on a schema version change instead of failing.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "contactsdb")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

        listenerYesNO = new CommonDialogListener() {

            @Override
            public void onYesItemClick(String item) {
                // Tag "login" reruns the email/password request with the fields as they are now.
                // The social tags replay the social login with the data saved when the dialog was
                // raised.
                if (item.equalsIgnoreCase("login")) {
                    login();

                } else if (item.equalsIgnoreCase("linkedin")) {
                    if (linkedinsocialUser != null) {
                        SocialLogin(linkedinsocialUser.getEmail(),
                                linkedinsocialUser.getFirstName(),
                                linkedinsocialUser.getLastName(),
                                linkedinsocialUser.getSocialId(),
                                linkedinsocialUser.getLinkedinToken().getAccessToken(), "linkedin");
                    }
                } else if (item.equalsIgnoreCase("google")) {
                    if (googleaccount != null) {
                        // A display name with two or more words is sent as first and second name.
                        // A single word goes entirely into the first argument, with an empty
                        // second name.
                        if (names.length > 1)
                            SocialLogin(googleaccount.getEmail(), names[0], names[1], googleaccount.getId(), googleaccount.getIdToken(), "google");
                        else
                            SocialLogin(googleaccount.getEmail(), googleaccount.getDisplayName(), "", googleaccount.getId(), googleaccount.getIdToken(), "google");
                    }
                }
            }

            @Override
            public void onNoItemClick(String btnText) {

            }
        };

        // Both the reader and the editor point at the "Language" preferences file. These fields
        // are not declared in this class.
        prefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
        edit = getSharedPreferences("Language", Context.MODE_PRIVATE).edit();

        register.setOnClickListener(this);
        backView.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        login.setOnClickListener(this);
        google_login.setOnClickListener(this);
        linkedin_login.setOnClickListener(this);
        termsText = findViewById(R.id.terms_text);
        txt_Password = findViewById(R.id.txt_Password);
        // Input hints come from the localized string table and are uppercased, so they follow the
        // user's chosen language.
        txt_Password.setHint(getLocalizeString(ConstantsDynamicText.k_password).toUpperCase());

        txt_email = findViewById(R.id.txt_email);
        txt_email.setHint(getLocalizeString(ConstantsDynamicText.k_email).toUpperCase());

        SpannableString ss;
        // `Html.fromHtml` with a mode flag exists only from API 24 (N). Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ss = new SpannableString(Html.fromHtml(getLocalizeString(ConstantsDynamicText.k_agree_servicePolicy), Html.FROM_HTML_MODE_LEGACY));
            termsText.setText(Html.fromHtml(getLocalizeString(ConstantsDynamicText.k_terms_condition), Html.FROM_HTML_MODE_COMPACT));

        } else {
            ss = new SpannableString(Html.fromHtml(getLocalizeString(ConstantsDynamicText.k_agree_servicePolicy)));
            termsText.setText(Html.fromHtml(getLocalizeString(ConstantsDynamicText.k_terms_condition)));
        }

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Clickable part of the agreement text. It opens the terms PDF whose address is held in
        // `app.user.termsandcondition`.
        final ClickableSpan termsService = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the underline is set. The base `ClickableSpan` styling is not applied
                // because `super` is not called.
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View textView) {
                Intent i = new Intent(LoginActivity.this, OpenPdfViewActivity.class);
                i.putExtra("pdf_url", app.user.termsandcondition);
                i.putExtra("pdf_title", getLocalizeString(ConstantsDynamicText.k_service_agreement));
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        };

        // Clickable part that opens the privacy policy PDF from `app.user.privacy_policy`, with a
        // localized title.
        final ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View textView) {
                Intent i = new Intent(LoginActivity.this, OpenPdfViewActivity.class);
                i.putExtra("pdf_url", app.user.privacy_policy);
                i.putExtra("pdf_title", getLocalizeString(ConstantsDynamicText.k_privacy_policy));
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        };

        if (ss.length() > 0) {
            // fixed character ranges of the service agreement and privacy policy links
            int len = ss.length();
            // `Math.min` clamps both ends to the text length, so a short translation cannot make
            // `setSpan` throw. With length 20, this span covers 11 to 20.
            ss.setSpan(termsService, Math.min(11, len), Math.min(28, len), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The end of the privacy span is the length of the agreement text parsed again without
            // a mode flag, kept as a string and parsed back to an int.
            String ref = String.valueOf(Html.fromHtml(getLocalizeString(ConstantsDynamicText.k_agree_servicePolicy)).length());

            int end = Math.min(Integer.parseInt(ref), len);
            // The start is clamped to the end. With a 20-character text, `end` is 20 and the start
            // is `min(33, 20)` = 20, which gives an empty span instead of an exception.
            ss.setSpan(privacyPolicy, Math.min(33, end), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            termsText.setText(ss);
            // `LinkMovementMethod` is needed, or the clickable spans in a `TextView` never receive
            // taps.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());

            // Once the home screen has been visited, the back control is hidden. `onBackPressed`
            // uses the same flag to close the app instead of opening `GlobalActivity`.
            if (app.user.getBoolPrefsValue(this, "home_visit"))
                backView.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up both social providers. It runs once in `onCreate`, and again from the Google button
     * if `mGoogleSignInClient` is still null.
     */
    private void SocialLogininit() {
        // The web client id is requested for both the id token and the server auth code. The id
        // token is what `handleSignInResult` requires and sends as the social token.
        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(Get.google_webClient)
                .requestEmail().requestServerAuthCode(Get.google_webClient)
                .build());

        // LinkedIn is set up with the app's client id, secret and callback, and asks for the lite
        // profile and email scopes. The email scope is what lets the success listener require
        // `user.getEmail()`.
        Linkedin.Companion.initialize(
                getApplicationContext(),
                Get.linkedin_clientid, Get.linkedin_clientsecret, Get.linkedin_callback,
                "RANDOM_STRING",
                CollectionsKt.listOf("r_liteprofile", "r_emailaddress")
        );
    }

    private void initialize() {
        backView = findViewById(R.id.back);
        userEmail = findViewById(R.id.email);
        userPassword = findViewById(R.id.password);
        txttitle = findViewById(R.id.txttitle);
        txtnoaccount = findViewById(R.id.txt_noaccount);
        forgotPassword = findViewById(R.id.forgotPass);
        login = findViewById(R.id.btn_Login);
        checkBox = findViewById(R.id.loginCheck);
        register = findViewById(R.id.register);
        progressBar = findViewById(R.id.progress);
        google_login = findViewById(R.id.btn_google_login);
        linkedin_login = findViewById(R.id.btn_linkedin_login);
        txt_or = findViewById(R.id.txt_or);

        setViewDirection(findViewById(R.id.root), true);
        txttitle.setText(getLocalizeString(ConstantsDynamicText.k_login));
        forgotPassword.setText(getLocalizeString(ConstantsDynamicText.k_forgot_pass_que));
        login.setText(getCapsSentences(getLocalizeString(ConstantsDynamicText.k_signin)));
        txtnoaccount.setText(getLocalizeString(ConstantsDynamicText.k_donthave_account));
        register.setText(getLocalizeString(ConstantsDynamicText.k_register));
        txt_or.setText(getLocalizeString(ConstantsDynamicText.k_or));
    }

    /**
     * Checks the fields in order (empty email, email format, password under 6 characters) and
     * shows only the first failing message. For example, a valid email with the password "12345"
     * shows the password message.
     */
    private boolean isLoginValid() {
        if (userEmail.getText().toString().isEmpty()) {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_enter_email), Toast.LENGTH_SHORT);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail.getText().toString()).matches()) {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_enter_valid_email), Toast.LENGTH_SHORT);
            return false;
        } else if (userPassword.getText().toString().length() < 6) {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_enter_valid_pass), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Sends the email/password login and handles the reply. On code 1 it resets local timesheet
     * data when the account changed, copies the profile into `app.user`, and sends the user to OTP
     * verification or `MainActivity`.
     */
    private void login() {
        if (app.isOnline()) {
            APIinterface api = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);

            // Along with the credentials it sends the registration id, platform, device name,
            // model and OS name. A null `Build.MODEL` is sent as an empty string.
            api.login(userEmail.getText().toString(), userPassword.getText().toString(), ("APP"), app.user.gcmRegId, ("ANDROID"), Utils.getDeviceName(), Build.MODEL != null ? Build.MODEL : "", Utils.getOSName()).enqueue(new Callback<LoginBean>() {
                @Override
                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                    // The progress bar is hidden before parsing, so it disappears even when
                    // parsing throws and the catch below shows the generic error.
                    progressBar.setVisibility(View.GONE);
                    try {
                        // A missing response, body, payload or code is treated as a generic
                        // failure. A non-1 code shows the server's own message.
                        if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                SharedPreferences preferences = getSharedPreferences("TimesheetData", Context.MODE_PRIVATE);
                                // The saved timesheet email is compared case-insensitively with
                                // the trimmed typed email. Any difference, including no saved
                                // email, marks the first timesheet call and clears the four local
                                // tables.
                                if (!preferences.getString("email", "").equalsIgnoreCase(userEmail.getText().toString().trim())) {

                                    //Save Value in SharedPreference
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("FIRST_TIMESHEET_CALL", true);
                                    editor.commit();
                                    try {
                                        // The table wipes are grouped in one try, so a failure
                                        // stops the later wipes but not the login itself.
                                        database.getAttendanceDao().clearTable();
                                        database.getErpPostingDao().clearTable();
                                        database.getLocationTypeDao().clearTable();
                                        database.getTimeSheetDao().clearTable();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The name is built in two steps. First name "Ana" and last name
                                // "Ruiz" give "Ana Ruiz". With no first name, the last name is
                                // appended to whatever name was already stored.
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getFirstName() != null)
                                    app.user.name = response.body().getPayload().getCrewUserData().getFirstName();

                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getLastName() != null)
                                    app.user.name = app.user.name + " " + response.body().getPayload().getCrewUserData().getLastName();

                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getAuthToken() != null)
                                    app.user.authToken = response.body().getPayload().getCrewUserData().getAuthToken();

                                // The typed password is kept in the session object only when it is
                                // non-empty.
                                if (userPassword.getText() != null && !userPassword.getText().toString().isEmpty())
                                    app.user.password = userPassword.getText().toString();

                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getEmail() != null) {
                                    app.user.email = response.body().getPayload().getCrewUserData().getEmail();
                                }

                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getNationalityId() != null)
                                    app.user.nationality = response.body().getPayload().getCrewUserData().getNationalityId().toString();

                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getPhone() != null)
                                    app.user.mobile = response.body().getPayload().getCrewUserData().getPhone().toString();

                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getId() != null)
                                    app.user.id = Integer.parseInt(response.body().getPayload().getCrewUserData().getId());

                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getPhoneCode() != null)
                                    app.user.phoneCode = response.body().getPayload().getCrewUserData().getPhoneCode().toString();


                                // Social fields are cleared so a password login does not keep a
                                // previous social session, then the session is saved.
                                app.user.social_token = "";
                                app.user.social_platform = "";
                                app.user.update(LoginActivity.this);

                                // The current registration step is saved to preferences. This line
                                // does not null-check `getCrewUserData`, so a missing user object
                                // ends in the catch below.
                                app.user.setStringPrefsValue(LoginActivity.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());

                                // An email OTP flag of 0 stores the auth token in preferences and
                                // opens OTP verification in "verify_login" mode with the typed
                                // email. Otherwise the user goes to `MainActivity` with the task
                                // cleared.
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getEmailOtpVerified() == 0) {
                                    app.user.setStringPrefsValue(LoginActivity.this, ("auth_token"), response.body().getPayload().getCrewUserData().getAuthToken());
                                    Intent intent = new Intent(LoginActivity.this, OtpVerifyActivity.class);
                                    intent.putExtra("act", "verify_login");
                                    intent.putExtra("email", userEmail.getText().toString());
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                    finish();
                                } else {
                                    app.user.isLogedout = false;
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra(Constants.FROM, "").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                    finish();
                                }
                                // A second save is needed because `isLogedout` is changed after
                                // the first `update` call.
                                app.user.update(LoginActivity.this);
                            } else {
                                Utils.showToast(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            }
                        } else {
                            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<LoginBean> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    // Network failures show the throwable's own message rather than a localized
                    // text.
                    Utils.showToast(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }


    }

    @Override
    public void onClick(View v) {
        // Dispatches taps from the six views registered in `onCreate`.
        switch (v.getId()) {
            case R.id.back:
                // Pending notification routing values are cleared before leaving, so a later
                // screen does not act on a stale job id.
                if (app != null && app.user != null) {
                    app.user.setStringPrefsValue(this, "notification_click", "");
                    app.user.setStringPrefsValue(this, "job_id", "");
                }
                onBackPressed();

                break;

            case R.id.register:
                // `CLEAR_TOP` with `NEW_TASK` reuses an existing `RegistrationActivity` instance
                // if one is already in the stack.
                startActivity(new Intent(getApplicationContext(), RegistrationActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.btn_Login:
                // Order of checks: field validation, then agreement checkbox, then connectivity,
                // then the account-switch check. Each failing step shows its own message and
                // stops.
                if (isLoginValid()) {
                    if (checkBox.isChecked()) {
                        if (app.isOnline()) {
                            String email = getSharedPreferences("TimesheetData", Context.MODE_PRIVATE).getString("email", "");
                            // The dialog only appears when a timesheet email is saved and it
                            // differs from the typed email. Otherwise the login runs at once.
                            if (!email.equalsIgnoreCase("") && !email.equalsIgnoreCase(userEmail.getText().toString())) {
                                commonDialogYesNo(this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_timesheet_login_alert), "login", true);
                            } else
                                login();
                        } else
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                    } else
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_i_agree_service_agreement), Toast.LENGTH_SHORT);
                }
                break;

            case R.id.btn_google_login:
                if (app.isOnline()) {
                    if (mGoogleSignInClient != null) {
                        // The client is signed out before the sign-in intent is built, so the
                        // account chooser is shown again instead of silently reusing the last
                        // Google account.
                        mGoogleSignInClient.signOut();
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    } else {
                        SocialLogininit();
                        // The client is rebuilt, but this tap only shows a retry message. The next
                        // tap can then proceed.
                        Utils.showToast(this, "Unable to execute your request now, Please retry after some time", Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;

            case R.id.btn_linkedin_login:
                if (app.isOnline()) {
                    Linkedin.Companion.login(this, new LinkedinLoginListener() {
                        @Override
                        public void successLinkedInLogin(SocialUser user) {
                            // LinkedIn data is accepted only when the token, id, email, first and
                            // last name are all present. The user is saved first so the dialog
                            // path can use it.
                            if (user.getLinkedinToken() != null && user.getSocialId() != null
                                    && user.getEmail() != null && user.getFirstName() != null
                                    && user.getLastName() != null) {
                                linkedinsocialUser = user;
                                String email = getSharedPreferences("TimesheetData", Context.MODE_PRIVATE).getString("email", "");
                                if (!email.equalsIgnoreCase("") && !email.equalsIgnoreCase(user.getEmail())) {
                                    // The progress bar is hidden before the confirmation dialog.
                                    // It is shown again by `SocialLogin` if the user confirms.
                                    progressBar.setVisibility(View.GONE);
                                    commonDialogYesNo(LoginActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_timesheet_login_alert), "linkedin", true);
                                } else {
                                    SocialLogin(user.getEmail(), user.getFirstName(), user.getLastName(), user.getSocialId(), user.getLinkedinToken().getAccessToken(), "linkedin");
                                }
                            } else {
                                Utils.showToast(getApplicationContext(), "Unable to login", Toast.LENGTH_SHORT);
                            }

                        }

                        @Override
                        public void failedLinkedinLogin(String error) {
                            Log.e("Linkedin Login faild=> ", error);
                            Utils.showToast(LoginActivity.this, "Linkedin Login faild", Toast.LENGTH_LONG);
                        }
                    });
                } else {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }

                break;

            case R.id.forgotPass:
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                // The inputs are cleared after starting the reset screen, so returning here shows
                // empty fields.
                userPassword.getText().clear();
                userEmail.getText().clear();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for `RC_SIGN_IN` is handled. A cancelled Google picker does
        // nothing here.
        if (resultCode == RESULT_OK && requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            progressBar.setVisibility(View.VISIBLE);
            try {
                Log.e("task.", task.toString());
                handleSignInResult(task);
                // The result is read a second time only for logging. A failed task throws
                // `ApiException`, which hides the progress bar.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.e(TAG, "firebaseAuthWithGoogle:getId" + account.getId());
                Log.e(TAG, "firebaseAuthWithGoogle: hasIdToken " + (account.getIdToken() != null));
            } catch (ApiException e) {
                progressBar.setVisibility(View.GONE);
                // Google Sign In failed, update UI appropriately
                Log.w(TAG, "Google sign in failed", e);
            }

        }
    }

    /**
     * Fetches a Google OAuth access token for the profile and email scopes off the main thread.
     * The token is only logged as present or absent and is not stored.
     */
    private class RetrieveTokenTask extends AsyncTask<Account, Void, String> {


        @Override
        protected String doInBackground(Account... accounts) {
            Account account = accounts[0];
            String scopes = "oauth2:profile email";
            String token = null;
            try {
                // `GoogleAuthUtil.getToken` blocks on the network, which is why it runs in
                // `doInBackground`.
                token = GoogleAuthUtil.getToken(getApplicationContext(), account, scopes);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            } catch (UserRecoverableAuthException e) {
            } catch (GoogleAuthException e) {
                Log.e(TAG, e.getMessage());
            }
            return token;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("RetrieveTokenTask", s != null ? "token received" : "no token");
        }
    }

    /**
     * Turns the finished Google task into a social login. It requires an id token, id, email and
     * display name, and otherwise signs out of Google and shows "Unable to login".
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String one = account.getIdToken();
            Log.e("Token", one != null ? "id token received" : "no id token");
            // The background token fetch starts on every successful result, independent of the
            // checks that follow.
            new RetrieveTokenTask().execute(account.getAccount());

            if (one != null && account.getId() != null && account.getEmail() != null && account.getDisplayName() != null) {
                Log.e(TAG, account.getEmail() + " " + account.getId() + " " + account.getDisplayName());
                if (account.getDisplayName() != null && (account.getDisplayName().length() > 0)) {
                    // "Ana Maria Lopez" splits into three parts. Only "Ana" and "Maria" are sent,
                    // and the third part is dropped.
                    names = account.getDisplayName().split(" ");

                    googleaccount = account;

                    String email = getSharedPreferences("TimesheetData", Context.MODE_PRIVATE).getString("email", "");
                    // The same account-switch rule as the password login, comparing the saved
                    // timesheet email with the Google email.
                    if (!email.equalsIgnoreCase("") && !email.equalsIgnoreCase(account.getEmail())) {
                        progressBar.setVisibility(View.GONE);
                        commonDialogYesNo(LoginActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_timesheet_login_alert), "google", true);
                    } else {
                        if (names.length > 1)
                            SocialLogin(account.getEmail(), names[0], names[1], account.getId(), one, "google");
                        else
                            SocialLogin(account.getEmail(), account.getDisplayName(), "", account.getId(), one, "google");

                    }
                }
            } else {
                progressBar.setVisibility(View.GONE);
                if (mGoogleSignInClient != null) {
                    try {
                        mGoogleSignInClient.signOut();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Utils.showToast(getApplicationContext(), "Unable to login", Toast.LENGTH_SHORT);
            }
        } catch (ApiException e) {
            progressBar.setVisibility(View.GONE);
            Log.w(TAG, "handleSignInResult:error", e);

        }
    }

    /**
     * Sends the social login with the provider's token and platform name, and hands the reply to
     * `parseSocialResponse` as a social login. The second name argument goes in the request's
     * middle-name position.
     */
    private void SocialLogin(String email, String name, String middlename, String id,
                             String socialtoken, String platform) {
        if (app.isOnline()) {
            progressBar.setVisibility(View.VISIBLE);
            APIinterface api = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);

            // `app` is fetched again here. It is the same application object that `onCreate`
            // assigned.
            app = (Get) getApplication();

            HashMap<String, String> map = new HashMap<>();
            // Locale, token, platform, email and the device time zone id (for example
            // "Europe/Madrid") go in the field map. The identity fields are separate parameters.
            map.put("locale", app.user.getStringPrefsValue(this, "language"));
            map.put("social_token", socialtoken);
            map.put("social_platform", platform);
            map.put("email", email);
            map.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));

            // The token and platform are stored before the request is sent, so `onFailure` and a
            // non-1 reply can tell whether a Google sign-out is needed.
            app.user.social_token = socialtoken;
            app.user.social_platform = platform;

            app.user.setStringPrefsValue(this, "social_token", socialtoken);
            app.user.setStringPrefsValue(this, "social_platform", platform);
            app.user.setStringPrefsValue(this, "email", email);

            api.Sociallogin(map, email, Validation.isStringOnlyAlphabet(name), Validation.isStringOnlyAlphabet(middlename), id, ("APP"), app.user.gcmRegId, ("ANDROID"), Utils.getDeviceName(), Build.MODEL != null ? Build.MODEL : "", Utils.getOSName()).enqueue(new Callback<SocialLoginModel>() {
                @Override
                public void onResponse(Call<SocialLoginModel> call, Response<SocialLoginModel> response) {
                    progressBar.setVisibility(View.GONE);
                    parseSocialResponse(true, response);
                }


                @Override
                public void onFailure(Call<SocialLoginModel> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    // Only Google sessions are signed out on failure, so the next Google tap
                    // starts clean. LinkedIn needs no matching step here.
                    if (mGoogleSignInClient != null && (app.user.social_platform).equalsIgnoreCase("google")) {
                        try {
                            mGoogleSignInClient.signOut();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the Room database opened in `onCreate`. The null check covers an activity
        // destroyed before `onCreate` reached the builder.
        if (database != null)
            database.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After a home visit the whole task is finished. Otherwise `GlobalActivity` is opened with
        // the stack cleared and this screen closes.
        if (app.user.getBoolPrefsValue(this, "home_visit"))
            finishAffinity();
        else {
            startActivity(new Intent(LoginActivity.this
                    , GlobalActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    /**
     * Handles a social login reply. It stores the current step and profile, resets local timesheet
     * data when the email changed, and routes to profile completion or `MainActivity`. With
     * `issocial` false, the social platform and login type are blanked instead of copied.
     */
    public void parseSocialResponse(boolean issocial, Response<SocialLoginModel> response) {
        try {
            if (response != null && (response.body()) != null && (response.body().getCode()) != null) {
                if ((response.body().getCode()) == 1) {
                    // Unlike the password path, payload and user data are not null-checked. A
                    // missing object ends in the catch, which shows the generic error.
                    app.user.setStringPrefsValue(LoginActivity.this, "CURRENT_STEP", (response.body().getPayload().getCrewUserData().getCurrentStep().toString()));

                    if (issocial) {

                        if (response.body().getPayload().getCrewUserData().getSocial_platform() != null)
                            app.user.social_platform = response.body().getPayload().getCrewUserData().getSocial_platform();

                        if (response.body().getPayload().getCrewUserData().getLogin_type() != null)
                            app.user.login_type = response.body().getPayload().getCrewUserData().getLogin_type();
                    } else {
                        app.user.social_platform = "";
                        app.user.login_type = "";
                    }

                    if (response.body().getPayload().getCrewUserData().getFirstName() != null) {
                        app.user.name = response.body().getPayload().getCrewUserData().getFirstName();
                    }

                    if (response.body().getPayload().getCrewUserData().getLastName() != null)
                        app.user.name = app.user.name + " " + response.body().getPayload().getCrewUserData().getLastName();

                    if (response.body().getPayload().getCrewUserData().getAuthToken() != null)
                        app.user.authToken = response.body().getPayload().getCrewUserData().getAuthToken();

                    // On a social login the password field is usually empty, so the stored
                    // password is left as it was.
                    if (userPassword.getText().toString() != null && !userPassword.getText().toString().isEmpty())
                        app.user.password = userPassword.getText().toString();

                    if (response.body().getPayload().getCrewUserData().getEmail() != null) {
                        app.user.email = response.body().getPayload().getCrewUserData().getEmail();
                        // The registered-user event is logged on every successful social reply
                        // that has an email, using that email as the id.
                        logGet_Crew_User_RegisteredEvent(app.user.email);
                    }

                    if (response.body().getPayload().getCrewUserData().getNationalityId() != null)
                        app.user.nationality = response.body().getPayload().getCrewUserData().getNationalityId().toString();

                    if (response.body().getPayload().getCrewUserData().getPhone() != null)
                        app.user.mobile = response.body().getPayload().getCrewUserData().getPhone().toString();

                    if (response.body().getPayload().getCrewUserData().getId() != null)
                        app.user.id = Integer.parseInt(response.body().getPayload().getCrewUserData().getId());

                    if (response.body().getPayload().getCrewUserData().getPhoneCode() != null)
                        app.user.phoneCode = response.body().getPayload().getCrewUserData().getPhoneCode().toString();

                    app.user.isLogedout = false;
                    app.user.update(this);

                    SharedPreferences preferences = getSharedPreferences("TimesheetData", Context.MODE_PRIVATE);
                    // The comparison uses the email just returned by the server, not a typed
                    // value. A mismatch triggers the same timesheet reset as the password login.
                    if (!preferences.getString("email", "").equalsIgnoreCase(app.user.email)) {
                        //Save Value in SharedPreference
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("FIRST_TIMESHEET_CALL", true);
                        editor.commit();
                        try {
                            database.getAttendanceDao().clearTable();
                            database.getErpPostingDao().clearTable();
                            database.getLocationTypeDao().clearTable();
                            database.getTimeSheetDao().clearTable();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // An already verified email whose account has never logged in before goes to
                    // `UpdateProfileForm` with the whole payload for autofill. Every other case
                    // goes to `MainActivity`.
                    if (response.body().getPayload().getCrewUserData().getEmailOtpVerified() == 1
                            && response.body().getPayload().getCrewUserData().getIs_loggedin_before().equalsIgnoreCase("No")) {
                        Intent intent = new Intent(LoginActivity.this, UpdateProfileForm.class);
                        intent.putExtra("autofillData", response.body().getPayload());
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    } else {
                        app.user.isLogedout = false;
                        startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra(Constants.FROM, "").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    }

                    // The session is saved again after navigation so the final `isLogedout` value
                    // is persisted.
                    app.user.update(this);

                } else {
                    // A rejected Google login signs out of Google so the next attempt shows the
                    // account chooser, then the server message is shown.
                    if (mGoogleSignInClient != null && (app.user.social_platform).equalsIgnoreCase("google")) {
                        try {
                            mGoogleSignInClient.signOut();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Utils.showToast(this, response.body().getMessage(), Toast.LENGTH_SHORT);

                }
            } else {
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Logs the "Get_Crew_User_Registered" event through the Facebook app events logger created in
     * `onCreate`, with the given value under "User_ID".
     */
    public void logGet_Crew_User_RegisteredEvent(String User_ID) {
        Bundle param = new Bundle();
        param.putString("User_ID", User_ID);
        logger.logEvent("Get_Crew_User_Registered", param);
    }

}
