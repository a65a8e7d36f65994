/*
 * Landing screen that offers sign-up, email login, guest job search and Google or LinkedIn social
 * sign-in, and plays an intro video the first time its window gains focus. Google sign-in comes
 * back through onActivityResult into handleSignInResult, while LinkedIn answers through a listener
 * callback. Both compare the new email with the one saved in the "TimesheetData" preferences: if
 * they differ, they keep the account in fields and ask for confirmation through listenerYesNO, and
 * otherwise they call SocialLogin directly. SocialLogin sends the request, and parseSocialResponse
 * stores the returned profile, wipes local timesheet tables when the user changed, and opens the
 * next screen.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.AppDatabase;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.signUpFormOne.SocialLoginModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.elroria.crewApp.utils.Validation;
import com.elroria.crewApp.utils.VideoControllerView;
import com.example.linkedin.linkedinlogin.Linkedin;
import com.example.linkedin.linkedinlogin.LinkedinLoginListener;
import com.example.linkedin.linkedinlogin.model.SocialUser;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.thelittlefireman.appkillermanager.managers.KillerManager;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalActivity extends BaseActivity implements View.OnClickListener {

    Button signUp, login,btnSearchjob;
    LinearLayout ll_searchJob;

    ProgressBar progressBar, videoProgress;
    /**
     * Request code passed to startActivityForResult for the Google sign-in intent and matched
     * again in onActivityResult to pick out that result.
     */
    final int RC_SIGN_IN = 9001;
    private String TAG = "GlobalAct";

    ImageButton google_login, linkedin_login;

    GoogleSignInClient mGoogleSignInClient;

    Get app;
    TextView txt_or, txt_title, content;

    /**
     * Holds the LinkedIn user while the confirmation dialog is open, so listenerYesNO can replay
     * the login once the user agrees.
     */
    SocialUser linkedinsocialUser;

    /**
     * Google account and its display name split on spaces, set in handleSignInResult before the
     * confirmation dialog opens; listenerYesNO reads both.
     */
    GoogleSignInAccount googleaccount;
    String[] names;

    private int mCurrentPosition = 0;
    /**
     * Room database whose attendance, ERP posting, location type and timesheet tables are cleared
     * when a different user logs in.
     */
    private AppDatabase database;
    CommonDialogListener listenerYesNO;
    SurfaceView videoSurface;
    MediaPlayer player;
    VideoControllerView controller;
    SeekBar seekbar;
    VideoView video_player_view;
    AppEventsLogger logger;
    /**
     * Timeout given to the popup's MediaController: 0 until the video is prepared, then the video
     * duration in milliseconds.
     */
    int seconds = 0;
    /**
     * Intro video popup; null until displayVIdeoDialog runs, and checked by onStop and
     * onBackPressed.
     */
    PopupWindow pwindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_globale);
        app = (Get) getApplication();

        // Must run before the listeners below are attached, because it is what finds the signUp,
        // login, btnSearchjob and ll_searchJob views.
        initialize();

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        logger = AppEventsLogger.newLogger(this);

        KillerManager.init(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        signUp.setOnClickListener(this);
        login.setOnClickListener(this);
        btnSearchjob.setOnClickListener(this);
        ll_searchJob.setOnClickListener(this);

        google_login = findViewById(R.id.btn_google_login);
        linkedin_login = findViewById(R.id.btn_linkedin_login);

        google_login.setOnClickListener(this);
        linkedin_login.setOnClickListener(this);

        SocialLogininit();
        app = (Get) getApplication();
        // fallbackToDestructiveMigration drops and rebuilds the tables on a schema version change
        // instead of failing. allowMainThreadQueries lets parseSocialResponse clear tables from
        // the Retrofit callback, which runs on the main thread.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "contactsdb")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();


        // Receives the answer to the "different timesheet user" dialog. The dialog title routes
        // the replay: "linkedin" or "google" repeats SocialLogin with the account kept in fields,
        // "login" is ignored, and a "No" answer does nothing, so the login is dropped.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String title) {
                if (!title.equalsIgnoreCase("login")) {
                    if (title.equalsIgnoreCase("linkedin")) {
                        if (linkedinsocialUser != null) {
                            SocialLogin(linkedinsocialUser.getEmail(), linkedinsocialUser.getFirstName(),
                                    linkedinsocialUser.getLastName(), linkedinsocialUser.getSocialId(),
                                    linkedinsocialUser.getLinkedinToken().getAccessToken(), "linkedin");
                        }
                    } else if (title.equalsIgnoreCase("google")) {
                        // Uses the same name split as handleSignInResult. For "Ana Maria Lopez",
                        // names is ["Ana","Maria","Lopez"], so the first name is "Ana", the last
                        // name is "Maria" and "Lopez" is dropped. A one-word name goes whole as
                        // the first name with an empty last name.
                        if (googleaccount != null) {
                            //we have the last name
                            if (names.length > 1)
                                SocialLogin(googleaccount.getEmail(), names[0], names[1], googleaccount.getId(), googleaccount.getIdToken(), "google");
                            else
                                SocialLogin(googleaccount.getEmail(), googleaccount.getDisplayName(), "", googleaccount.getId(), googleaccount.getIdToken(), "google");
                        }
                    }

                }
            }

            @Override
            public void onNoItemClick(String title) {

            }
        };


    }

    private void SocialLogininit() {
        // Requests an ID token for the configured web client plus the email; handleSignInResult
        // refuses accounts missing either of these.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(Get.google_webClient).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Linkedin.Companion.initialize(getApplicationContext(), Get.linkedin_clientid, Get.linkedin_clientsecret, Get.linkedin_callback, "RANDOM_STRING", CollectionsKt.listOf("r_liteprofile", "r_emailaddress"));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Shows the intro video activity only while the "videoFirstTime" preference is false. The
        // flag is set right after launching, so later focus changes do not open it again, and the
        // first-install event is logged once.
        super.onWindowFocusChanged(hasFocus);
        //Open the intro video once after a fresh install
        if (hasFocus) {
            if (!app.user.getBoolPrefsValue(this, "videoFirstTime")) {
                startActivity(new Intent(GlobalActivity.this, VIdeoAct.class));
                overridePendingTransition(0, 0);
                app.user.setBoolPrefsValue(this, "videoFirstTime", true);
                Bundle bundle = new Bundle();
                bundle.putString("App_installed", "1");
                trackFirebaseEvent("Fresh_Installed", bundle);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the video popup when the activity leaves the screen, so it is not left attached
        // to a hidden window.
        if (pwindow != null) {
            if (pwindow.isShowing()) {
                pwindow.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Room database opened in onCreate.
        if (database != null) {
            database.close();
        }
    }

    /**
     * Shows a full-screen focusable popup that streams the video from a localized URL. A spinner
     * stays visible until the player is prepared, then the video is shown and started.
     */
    public void displayVIdeoDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.dialog_video, null);
        // create the popup window
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        boolean focusable = true;

        pwindow = new PopupWindow(popupView, width, height, focusable);

        AppCompatTextView close = popupView.findViewById(R.id.txt_close);
        close.setText(getLocalizeString(ConstantsDynamicText.k_close));
        pwindow.setOutsideTouchable(false);
        pwindow.setFocusable(true);
        pwindow.showAtLocation(popupView, Gravity.TOP, 0, 0);

        video_player_view = popupView.findViewById(R.id.videoView);

        videoProgress = popupView.findViewById(R.id.videoProgress);
        videoProgress.setVisibility(View.VISIBLE);
        video_player_view.setVisibility(View.GONE);
        Uri uri = Uri.parse(getLocalizeString(ConstantsDynamicText.k_get_video_url));
        video_player_view.setVideoURI(uri);

        // Every show request uses seconds instead of the caller's timeout. Before preparation
        // seconds is 0, which MediaController treats as "stay until hidden"; after preparation the
        // controls stay for the full video length.
        MediaController mediaController = new MediaController(GlobalActivity.this) {
            @Override
            public void show(int timeout) {
                super.show(seconds);
            }
        };
        mediaController.setMediaPlayer(video_player_view);
        video_player_view.setMediaController(mediaController);
        video_player_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                video_player_view.setVisibility(View.VISIBLE);
                // Duration in milliseconds, reused above as the controller timeout.
                seconds = video_player_view.getDuration();
                videoProgress.setVisibility(View.GONE);
                video_player_view.start();
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops streaming before the popup is dismissed, so playback does not continue
                // with no visible player.
                video_player_view.stopPlayback();
                pwindow.dismiss();

            }
        });

        // if play end, it called
        video_player_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Finishing the video also marks the intro as seen, the same flag
                // onWindowFocusChanged checks.
                app.user.setBoolPrefsValue(GlobalActivity.this, "videoFirstTime", true);
                pwindow.dismiss();
            }
        });
    }

    private void initialize() {

        progressBar = findViewById(R.id.progress);
        signUp = findViewById(R.id.btnSignup);

        btnSearchjob = findViewById(R.id.btnSearchjob);
        ll_searchJob = findViewById(R.id.ll_searchJob);

        login = findViewById(R.id.btnLogin);

        txt_or = findViewById(R.id.txt_or);

        View root = findViewById(R.id.root);
        // Applies the layout direction to the root before the localized labels are set.
        setViewDirection(root, true);
        signUp.setText(getLocalizeString(ConstantsDynamicText.k_signup));
        btnSearchjob.setText(getLocalizeString(ConstantsDynamicText.k_search_jobs));
        login.setText(getLocalizeString(ConstantsDynamicText.k_login));
        txt_or.setText(getLocalizeString(ConstantsDynamicText.k_or));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onClick disables both buttons and highlights the tapped one before leaving the screen.
        // Coming back here restores both to clickable, white background and green text.
        signUp.setClickable(true);
        login.setClickable(true);
        signUp.setTextColor(getResources().getColor(R.color.greenprimery));
        login.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        login.setTextColor(getResources().getColor(R.color.greenprimery));
        signUp.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);

    }

    @Override
    public void onClick(View view) {

        // Sign-up and login lock both buttons to block a double launch. Job search and the social
        // logins first check that the device is online.
        switch (view.getId()) {

            case R.id.btnSignup:
                signUp.setClickable(false);
                login.setClickable(false);
                signUp.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.greenprimery), PorterDuff.Mode.MULTIPLY);
                signUp.setTextColor(getResources().getColor(R.color.white));
                login.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                login.setTextColor(getResources().getColor(R.color.greenprimery));
                startActivity(new Intent(this, RegistrationActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.ll_searchJob:
            case R.id.btnSearchjob:
                // Job search opens MainActivity marked "search" without any login.
                if (app.isOnline()) {
                    Intent mainintent = new Intent(GlobalActivity.this, MainActivity.class);
                    mainintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainintent.putExtra(Constants.FROM, "search");
                    startActivity(mainintent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;
            case R.id.btnLogin:
                login.setClickable(false);
                signUp.setClickable(false);
                login.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.greenprimery), PorterDuff.Mode.MULTIPLY);
                login.setTextColor(getResources().getColor(R.color.white));
                signUp.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                signUp.setTextColor(getResources().getColor(R.color.greenprimery));
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.btn_google_login:
                if (app.isOnline()) {

                    if (mGoogleSignInClient != null) {
                        // Signing out first forgets the cached Google account, so the account
                        // picker appears again instead of reusing the last choice.
                        mGoogleSignInClient.signOut();
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    } else {
                        // A missing client is rebuilt here, but this tap only shows a retry
                        // message.
                        SocialLogininit();
                        Utils.showToast(this, "Unable to execute your request now, Please retry after some time", 0);

                    }
                } else {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;

            case R.id.btn_linkedin_login:
                if (app.isOnline()) {


                    Linkedin.Companion.login(this, new LinkedinLoginListener() {
                        @Override
                        public void failedLinkedinLogin(@NotNull String s) {

                            Log.e("Linkedin Login faild=> ", s);
                            Utils.showToast(GlobalActivity.this, "Linkedin Login faild", 1);

                        }

                        @Override
                        public void successLinkedInLogin(@NotNull final SocialUser socialUser) {

                            // All five LinkedIn fields are required, because SocialLogin and the
                            // replay in listenerYesNO pass every one of them. If any is null the
                            // login stops with a toast.
                            if (socialUser.getLinkedinToken() != null && socialUser.getSocialId() != null && socialUser.getEmail() != null && socialUser.getFirstName() != null && socialUser.getLastName() != null) {
                                linkedinsocialUser = socialUser;

                                SharedPreferences sharedPreferences = getSharedPreferences("TimesheetData", MODE_PRIVATE);
                                // An empty stored email means no earlier timesheet user, so login
                                // goes ahead directly. A different email triggers the
                                // confirmation, titled "linkedin" so listenerYesNO replays the
                                // LinkedIn login.
                                String previousEmail = sharedPreferences.getString("email", "");

                                if (!previousEmail.equalsIgnoreCase("") && !previousEmail.equalsIgnoreCase(socialUser.getEmail())) {
                                    progressBar.setVisibility(View.GONE);
                                    commonDialogYesNo(GlobalActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_timesheet_login_alert), "linkedin", true);
                                } else
                                    SocialLogin(socialUser.getEmail(), socialUser.getFirstName(), socialUser.getLastName(), socialUser.getSocialId(), socialUser.getLinkedinToken().getAccessToken(), "linkedin");

                            } else {
                                Utils.showToast(getApplicationContext(), "Unable to login", Toast.LENGTH_SHORT);

                            }

                        }
                    });

                } else {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed sign-in activities, with any result other than RESULT_OK, are
        // ignored, with no message and no progress change.
        if (resultCode == RESULT_OK) {

            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);


                try {
                    progressBar.setVisibility(View.VISIBLE);
                    // handleSignInResult catches its own ApiException. The getResult call below
                    // repeats the lookup only to log the id, and its catch hides the spinner if
                    // that second lookup fails.
                    handleSignInResult(task);

                    FirebaseAuth.getInstance().getCurrentUser();
                    GoogleSignInAccount acct = task.getResult(ApiException.class);
                    Log.e(TAG, "firebaseAuthWithGoogle:getId" + acct.getId());


                } catch (ApiException e) {
                    progressBar.setVisibility(View.GONE);
                    // Google Sign In failed, update UI appropriately
                    Log.w(TAG, "Google sign in failed", e);
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the video popup is showing, back is consumed and does nothing, so only its close
        // button or the video ending dismisses it.
        if (pwindow != null) {
            if (pwindow.isShowing()) {
                return;
            }
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Accepts the account only if ID token, id, email and display name are all non-null and the
     * display name is not empty. Otherwise it hides the spinner and shows "Unable to login"; the
     * null case also signs out of Google so the next attempt starts fresh.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String mToken = account.getIdToken();
            if (mToken != null && account.getId() != null && account.getEmail() != null && account.getDisplayName() != null) {

                Log.e(TAG, account.getEmail() + " " + account.getId() + " " + account.getDisplayName());
                if (account.getDisplayName() != null && account.getDisplayName().length() > 0) {
                    names = account.getDisplayName().split(" ");
                    googleaccount = account;

                    SharedPreferences sharedPreferences = getSharedPreferences("TimesheetData", MODE_PRIVATE);
                    String previousEmail = sharedPreferences.getString("email", "");

                    // Same rule as the LinkedIn path: a stored timesheet email that differs from
                    // this account asks for confirmation titled "google". An empty or matching
                    // email goes straight to SocialLogin.
                    if (!previousEmail.equalsIgnoreCase("") && !previousEmail.equalsIgnoreCase(account.getEmail())) {
                        progressBar.setVisibility(View.GONE);
                        commonDialogYesNo(GlobalActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_timesheet_login_alert), "google", true);
                    } else {
                        if (names.length > 1)
                            SocialLogin(account.getEmail(), names[0], names[1], account.getId(), mToken, "google");
                        else
                            SocialLogin(account.getEmail(), account.getDisplayName(), "", account.getId(), mToken, "google");
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    Utils.showToast(getApplicationContext(), "Unable to login", Toast.LENGTH_SHORT);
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
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "handleSignInResult:error", e);

        }
    }


    /**
     * Saves the token, platform and email to the user object and preferences before sending the
     * request, so they persist even if the call fails. On response the spinner is hidden and
     * parseSocialResponse takes over; on failure only the stack trace is printed and no message is
     * shown.
     */
    private void SocialLogin(String emailstr, String firstnm, String lastnm, String socialid, final String AUth, final String type) {
        if (app.isOnline()) {
            progressBar.setVisibility(View.VISIBLE);
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);

            app = (Get) getApplication();
            HashMap<String, String> param = new HashMap<>();
            // Request parameters: stored language, provider token, platform name ("google" or
            // "linkedin"), email and the device's time zone ID.
            param.put("locale", app.user.getStringPrefsValue(this, "language"));
            param.put("social_token", AUth);
            param.put("social_platform", type);
            param.put("email", emailstr);
            param.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));

            app.user.social_token = AUth;
            app.user.social_platform = type;
            app.user.setStringPrefsValue(this, "social_token", AUth);
            app.user.setStringPrefsValue(this, "social_platform", type);
            app.user.setStringPrefsValue(this, "email", emailstr);

            // Both name parts go through Validation.isStringOnlyAlphabet before sending. The call
            // also carries the social id, push registration id, platform "ANDROID", device name,
            // model (empty if null) and OS name.
            Call<SocialLoginModel> logingetdata = apIinterface.Sociallogin(param, emailstr,
                    Validation.isStringOnlyAlphabet(firstnm),
                    Validation.isStringOnlyAlphabet(lastnm),
                    socialid, "APP",
                    app.user.gcmRegId, "ANDROID",
                    Utils.getDeviceName(), Build.MODEL != null ? Build.MODEL : "", Utils.getOSName()
            );
            logingetdata.enqueue(new Callback<SocialLoginModel>() {
                @Override
                public void onResponse(Call<SocialLoginModel> call, Response<SocialLoginModel> response) {
                    progressBar.setVisibility(View.GONE);
                    parseSocialResponse(true, response);
                }

                @Override
                public void onFailure(Call<SocialLoginModel> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }


    }


    /**
     * Only code 1 counts as success. Any other code signs out of Google when the platform saved by
     * SocialLogin is "google" and shows the server message. A null response, body or code shows a
     * generic error. Any exception thrown along the way, for example from Integer.parseInt on a
     * non-numeric id, is printed and the remaining steps are skipped.
     */
    public void parseSocialResponse(boolean isSocialAuthentication, Response<SocialLoginModel> response) {

        try {
            if (response != null && response.body() != null && response.body().getCode() != null) {
                int code = response.body().getCode().intValue();
                if (code == 1) {
                    // Social logins keep the platform and login type returned by the server, and a
                    // false flag clears both. Null server values leave the values set earlier
                    // unchanged.
                    if (isSocialAuthentication) {
                        if (response.body().getPayload().getCrewUserData().getSocial_platform() != null) {
                            app.user.social_platform = response.body().getPayload().getCrewUserData().getSocial_platform();
                        }

                        if (response.body().getPayload().getCrewUserData().getLogin_type() != null) {
                            app.user.login_type = response.body().getPayload().getCrewUserData().getLogin_type();
                        }
                    } else {
                        app.user.social_platform = "";
                        app.user.login_type = "";
                    }

                    // The name is built in two steps. First "Ana" and last "Lopez" give "Ana
                    // Lopez". If the first name is null but the last is not, the last name is
                    // appended to whatever name was already stored.
                    if (response.body().getPayload().getCrewUserData().getFirstName() != null) {
                        app.user.name = response.body().getPayload().getCrewUserData().getFirstName();
                    }
                    if (response.body().getPayload().getCrewUserData().getLastName() != null) {
                        app.user.name += " " + response.body().getPayload().getCrewUserData().getLastName();
                    }
                    if (response.body().getPayload().getCrewUserData().getAuthToken() != null) {
                        app.user.authToken = response.body().getPayload().getCrewUserData().getAuthToken();
                    }

                    if (response.body().getPayload().getCrewUserData().getEmail() != null) {
                        app.user.email = response.body().getPayload().getCrewUserData().getEmail();
                        // The email reported by the server is what gets logged as the
                        // registered-user event.
                        logGet_Crew_User_RegisteredEvent(app.user.email);
                    }

                    if (response.body().getPayload().getCrewUserData().getNationalityId() != null) {
                        app.user.nationality = response.body().getPayload().getCrewUserData().getNationalityId().toString();
                    }

                    if (response.body().getPayload().getCrewUserData().getPhone() != null) {
                        app.user.mobile = response.body().getPayload().getCrewUserData().getPhone().toString();
                    }
                    if (response.body().getPayload().getCrewUserData().getId() != null) {
                        // The server sends the id as a string; it is stored as an int.
                        app.user.id = Integer.parseInt(response.body().getPayload().getCrewUserData().getId());
                    }
                    if (response.body().getPayload().getCrewUserData().getPhoneCode() != null) {
                        app.user.phoneCode = response.body().getPayload().getCrewUserData().getPhoneCode().toString();
                    }
                    app.user.isLogedout = false;
                    // Persists the fields collected so far before the timesheet check and
                    // navigation below.
                    app.user.update(this);

                    // A different user logged in: reset the locally stored timesheet data
                    SharedPreferences pereferences = getSharedPreferences("TimesheetData", MODE_PRIVATE);
                    String previousEmail = pereferences.getString("email", "");
                    // Compares the server's email with the last timesheet user. An empty stored
                    // email also counts as different, so a first login resets too. It sets
                    // FIRST_TIMESHEET_CALL and empties the four local tables; a failure there is
                    // printed and does not stop navigation.
                    if (!previousEmail.equalsIgnoreCase(app.user.email)) {
                        try {
                            SharedPreferences.Editor editor = pereferences.edit();
                            editor.putBoolean("FIRST_TIMESHEET_CALL", true);
                            editor.commit();
                            database.getAttendanceDao().clearTable();
                            database.getErpPostingDao().clearTable();
                            database.getLocationTypeDao().clearTable();
                            database.getTimeSheetDao().clearTable();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Accounts with a verified email that have not logged in before go to the
                    // profile form with the payload attached. Every other account goes to
                    // MainActivity, and finishAffinity closes this task's activities.
                    if (response.body().getPayload().getCrewUserData().getEmailOtpVerified() == 1 && response.body().getPayload().getCrewUserData().getIs_loggedin_before().equalsIgnoreCase("No")) {
                        // open profile update form
                        Intent update = new Intent(GlobalActivity.this, UpdateProfileForm.class);
                        update.putExtra("autofillData", response.body().getPayload());
                        startActivity(update);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    } else {
                        // open Main Activity
                        app.user.isLogedout = false;
                        Intent mainintent = new Intent(GlobalActivity.this, MainActivity.class);
                        mainintent.putExtra(Constants.FROM, "").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainintent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finishAffinity();
                    }

                    // Saved again after navigation so the final state of the user object,
                    // including isLogedout, is stored.
                    app.user.update(this);

                } else {
                    if (mGoogleSignInClient != null) {
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            //google signout
                            try {
                                mGoogleSignInClient.signOut();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Utils.showToast(this, response.body().getMessage(), 0);
                }
            } else {
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs a Facebook app event whose "User_ID" parameter is the string passed in;
     * parseSocialResponse passes the user's email.
     */
    public void logGet_Crew_User_RegisteredEvent(String user_id){
        Bundle params = new Bundle();
        params.putString("User_ID",user_id);
        logger.logEvent("Get_Crew_User_Registered",params);
    }


}
