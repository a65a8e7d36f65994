/*
 * Shows one job posting and lets the signed-in user act on it. onResume fetches the job by the id
 * from the launching intent, fills the detail views from the response, and hands the returned
 * action status to UpdateStatus. UpdateStatus decides which of the apply button, the status row
 * and the rebid/withdraw pair are visible or enabled. The apply click walks through profile checks
 * taken from the payload's user data and the stored CURRENT_STEP, and leads to the profile form,
 * an older-CV prompt or the questionnaire. Screens opened for a result (bid, withdraw, profile,
 * Google sign-in) trigger a new fetch when they return RESULT_OK, and the jobdetails field shared
 * by all these paths stays null until a load succeeds.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.jobDetail.JobDetailBean;
import com.elroria.crewApp.api.jobDetail.Payload;
import com.elroria.crewApp.api.jobDetail.QuestionSubmitBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onClick handles only the back and apply views. The rebid and withdraw buttons get their
 * listeners from UpdateStatus after each successful load, and so does the apply button when an
 * approved user can bid.
 */
public class JobDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header views filled from the payload: titleIc holds the title's initials, while descText and
     * roleDesc render HTML from the server.
     */
    TextView titleIc, titleName, strtDate, timeText, descText, roleDesc;
    /**
     * Static labels, localized once in onCreate; the matching values sit in the views declared on
     * the next field line.
     */
    TextView txt_title, txt_description, txt_roleResponsibility, txt_rotation, txt_location, txt_jobId, txt_hitchStartDate,
            txt_numberOfVacancies,
            txt_wellEnvironment, txt_discipline, txt_role, txt_bidingExpiryOn;
    /**
     * Value views for the job fields. navigate_applyBid copies their current text into its intent,
     * so they must hold the last rendered job when a bid starts.
     */
    TextView rotationVal, locationval, vacVal, envVal, discVal, posVal, postdate, expDate, jobVal;


    /**
     * Job to show, read from the "jobId" long extra (0 when absent). It is passed to getJobDetails
     * on each fetch and sent as a string to the bid and withdraw screens.
     */
    long jobId;
    ProgressBar progressBar;
    Button applied;
    Get app;
    /**
     * Launch source from the Constants.FROM extra. "search" marks a guest, who gets no auth header
     * and a login prompt on apply; "deeplink" makes back navigation rebuild the main or login
     * screen instead of just finishing.
     */
    String type = "";
    /**
     * Optional "status" extra. A value of 1 shows the apply button as already applied before the
     * load, and UpdateStatus later overrides this from the server status.
     */
    int status = 0;

    private LinearLayout ll_job_bid_data;
    /**
     * Request code for UpdateProfileForm; onActivityResult refetches only when that screen returns
     * RESULT_OK with data.
     */
    private static final int COMPLETE_PROFILE = 1;
    /**
     * One listener serves every yes/no prompt in the apply flow; the type string it receives
     * decides whether "no" does anything.
     */
    CommonDialogListener listenerYesNO;
    /**
     * Only the job id is set on this bean here, refreshed on each successful load.
     */
    QuestionSubmitBean questionSubmitBean;
    /**
     * Payload of the last code-1 response. It stays null until then, so the click paths check it
     * before reading user data or questions.
     */
    Payload jobdetails = null;

    /**
     * Rebid and withdraw live in lyt_twobtn, which is shown only for bid stages and hidden for
     * final states.
     */
    AppCompatButton btn_rebid;
    AppCompatButton btn_Withdraw;
    TextView bidprice_val, aval_join_val;
    TextView bidpriclabel;
    TextView aval_join_lbl;
    LinearLayout lyt_twobtn;
    AppCompatImageView iv_status;
    AppCompatTextView txt_job_status;
    LinearLayout view_line;
    LinearLayout lyt_jobstatus, lyt_bid_rate, lytavaljoin;
    /**
     * True while a Google re-sign-in started by a 401 is pending, so onResume does not fetch
     * again. Every request outcome (response, failure or offline) resets it.
     */
    boolean fromrefreshtoken = false;
    /**
     * Binds and localizes views, reads the intent extras and builds listenerYesNO. Loading the job
     * is left to onResume, which follows onCreate on every start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        app = (Get) getApplication();

        questionSubmitBean = new QuestionSubmitBean();

        setViewDirection(findViewById(R.id.mainview), true);

        txt_title = (TextView) findViewById(R.id.txt_title);
        btn_rebid = (AppCompatButton) findViewById(R.id.btn_rebid);
        btn_Withdraw = (AppCompatButton) findViewById(R.id.btn_Withdraw);
        lyt_twobtn = (LinearLayout) findViewById(R.id.lyt_twobtn);

        txt_job_status = (AppCompatTextView) findViewById(R.id.txt_job_status);
        view_line = (LinearLayout) findViewById(R.id.view_line);
        iv_status = (AppCompatImageView) findViewById(R.id.iv_status);
        bidpriclabel = (TextView) findViewById(R.id.txt_bidamount);
        bidprice_val = (TextView) findViewById(R.id.txt_bidamount_val);
        aval_join_lbl = (TextView) findViewById(R.id.txt_ava_join);
        aval_join_val = (TextView) findViewById(R.id.txt_ava_join_val);

        lyt_bid_rate = (LinearLayout) findViewById(R.id.lyt_bid_amt);
        lytavaljoin = (LinearLayout) findViewById(R.id.lyt_bid_date);
        lyt_jobstatus = (LinearLayout) findViewById(R.id.lyt_jobstatus);
        txt_title.setText(getCapsSentences(getLocalizeString(ConstantsDynamicText.k_jobdetails)));
        txt_description = (TextView) findViewById(R.id.txt_description);
        txt_roleResponsibility = (TextView) findViewById(R.id.txt_roleResponsibility);
        txt_rotation = (TextView) findViewById(R.id.txt_rotation);
        txt_location = (TextView) findViewById(R.id.txt_location);
        txt_jobId = (TextView) findViewById(R.id.txt_jobId);
        txt_hitchStartDate = (TextView) findViewById(R.id.txt_hitchStartDate);
        txt_numberOfVacancies = (TextView) findViewById(R.id.txt_numberOfVacancies);
        txt_wellEnvironment = (TextView) findViewById(R.id.txt_wellEnvironment);
        txt_discipline = (TextView) findViewById(R.id.txt_discipline);
        txt_role = (TextView) findViewById(R.id.txt_role);

        txt_description.setText(getLocalizeString(ConstantsDynamicText.k_description));
        txt_roleResponsibility.setText(getLocalizeString(ConstantsDynamicText.k_role_responsibilities));
        // Field labels get a trailing " : " so each label and the value view beside it read as
        // "Label : value".
        txt_rotation.setText(getLocalizeString(ConstantsDynamicText.k_rotation) + " : ");
        txt_location.setText(getLocalizeString(ConstantsDynamicText.k_location) + " : ");
        txt_jobId.setText(getLocalizeString(ConstantsDynamicText.k_jobid) + " : ");
        txt_hitchStartDate.setText(getLocalizeString(ConstantsDynamicText.k_hitch_startdate) + " : ");
        txt_numberOfVacancies.setText(getLocalizeString(ConstantsDynamicText.k_number_vacancy) + " : ");
        txt_wellEnvironment.setText(getLocalizeString(ConstantsDynamicText.k_well_environment) + " : ");
        txt_discipline.setText(getLocalizeString(ConstantsDynamicText.k_discipline) + " : ");
        txt_role.setText(getLocalizeString(ConstantsDynamicText.k_role) + " : ");

        bidpriclabel.setText(getLocalizeString(ConstantsDynamicText.k_last_bid_amt) + " : ");
        aval_join_lbl.setText(getLocalizeString(ConstantsDynamicText.k_availability_join) + " : ");
        btn_Withdraw.setText(getLocalizeString(ConstantsDynamicText.k_withdrw));

        RelativeLayout back = findViewById(R.id.back);
        ll_job_bid_data = findViewById(R.id.ll_job_bid_data);
        applied = findViewById(R.id.apply_btn);

        getWindow().setStatusBarColor(ContextCompat.getColor(JobDetailActivity.this, R.color.colorPrimary));
        back.setOnClickListener(this);
        applied.setOnClickListener(this);

        titleIc = findViewById(R.id.name_char);
        titleName = findViewById(R.id.title);
        strtDate = findViewById(R.id.strt_date);
        timeText = findViewById(R.id.time_ago);
        descText = findViewById(R.id.description);
        roleDesc = findViewById(R.id.roles);
        rotationVal = findViewById(R.id.rotation_val);
        locationval = findViewById(R.id.location_val);
        vacVal = findViewById(R.id.vacancy_val);
        envVal = findViewById(R.id.env_val);
        discVal = findViewById(R.id.disc_val);
        posVal = findViewById(R.id.position_val);
        postdate = findViewById(R.id.posted_date);
        expDate = findViewById(R.id.exp_date);
        progressBar = findViewById(R.id.progress);
        jobVal = findViewById(R.id.jobid_val);

        // The id is read before the notification check because that branch saves it to prefs when
        // the user must sign in first.
        jobId = getIntent().getLongExtra("jobId", 0);

        // Launches from a job notification carry a non-null "pushnotification" extra; only its
        // presence matters here, not its content.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("pushnotification")
                && getIntent().getStringExtra("pushnotification") != null) {

            // user is not logged in
            if (app.user.id <= 0 || app.user.isLogedout) {
                // A signed-out user is sent to login. The screen name and job id are saved to
                // prefs under "notification_click" and "job_id" so the target is kept across the
                // login.
                app.user.setStringPrefsValue(JobDetailActivity.this, "notification_click", "JobDetail");
                app.user.setStringPrefsValue(JobDetailActivity.this, "job_id", String.valueOf(jobId));
                Intent it = new Intent(JobDetailActivity.this, LoginActivity.class);
                app.user.isLogedout = true;
                app.user.update(JobDetailActivity.this);
                startActivity(it);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                // finishAffinity closes this task's activities, but onCreate still runs to its
                // end. The notification event below is therefore logged, and the views are bound,
                // on this path as well.
                finishAffinity();
                finish();
            }
            // Logs every notification open, whether or not the user was signed in.
            Bundle bundle = new Bundle();
            bundle.putString("user_clicked_job_notification", String.valueOf(1));
            trackFirebaseEvent("User_Clicked_Job_Notification", bundle);
        }

        // type is null when no FROM extra is given; the back handlers guard against that.
        type = getIntent().getStringExtra(Constants.FROM);
        if (getIntent().getExtras().containsKey("status")) {
            status = getIntent().getIntExtra("status", 0);
        }
        // This is only a first look. Once the job loads, UpdateStatus sets the button text and
        // enabled state from the server status.
        if (status == 1) {
            applied.setText(getLocalizeString(ConstantsDynamicText.k_applied));
            applied.setAlpha(.5f);
            applied.setClickable(false);
        } else {
            applied.setText(getLocalizeString(ConstantsDynamicText.k_apply));
            applied.setAlpha(1f);
            applied.setClickable(true);
        }

        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older versions use the one-argument
        // fromHtml. These placeholder headings are replaced by the payload's HTML after a load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            roleDesc.setText(Html.fromHtml("Role and Responsibilities", Html.FROM_HTML_MODE_COMPACT));
            descText.setText(Html.fromHtml("Description", Html.FROM_HTML_MODE_COMPACT));

        } else {
            roleDesc.setText(Html.fromHtml("Role and Responsibilities"));
            descText.setText(Html.fromHtml("Description"));
        }
        // Yes always opens the profile form for a result. No acts only for the UPLOADCV prompt,
        // continuing to the questionnaire.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String type1) {

                // On RESULT_OK with data, onActivityResult refetches the job, so the next apply
                // click checks the updated user data.
                Intent intent = new Intent(JobDetailActivity.this, UpdateProfileForm.class);
                intent.putExtra(Constants.FROM, Constants.JOB_DETAIL);
                startActivityForResult(intent, COMPLETE_PROFILE);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }

            @Override
            public void onNoItemClick(String type1) {
                // Other prompt types (the basic-info prompt passes "") make "no" do nothing here.
                if (type1.equalsIgnoreCase(Constants.UPLOADCV)) {
                    // This is the questionnaire gate also used at the end of onClick: mobile
                    // verified "1", isApplied false and at least one question. The payload goes to
                    // QuestionActivity as a Gson JSON string, and this screen finishes.
                    if (jobdetails != null && jobdetails.getUser_data() != null && jobdetails.getUser_data().getIs_mobile_verified() != null && jobdetails.getUser_data().getIs_mobile_verified().equalsIgnoreCase("1")
                            && jobdetails != null && jobdetails.getIsApplied() != null && jobdetails.getIsApplied() != null && !(jobdetails.getIsApplied() == true) && jobdetails.getQuestioner() != null && jobdetails.getQuestioner().size() > 0) {
                        Intent intent = new Intent(JobDetailActivity.this, QuestionActivity.class);
                        intent.putExtra("jobdetails", new Gson().toJson(jobdetails));
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    } else {
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_question_not_avail), 1);
                    }

                }
            }
        };

    }

    /**
     * Refetches on each resume so status changes made in other screens show up. While a Google
     * re-sign-in is pending, the reload comes from onActivityResult with request 201, which
     * Android delivers before onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("On resume", "getJobdetails called");
        if (!fromrefreshtoken) getJobdetails();
    }

    /**
     * Only the back and apply views are routed here; other buttons get their own listeners.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                // A deeplink launch has no screen behind it, so back builds the next one.
                // MainActivity opens when there is a session (id above 0, not logged out, and a
                // non-empty auth token or social token); otherwise LoginActivity opens.
                if (type != null && type.equalsIgnoreCase("deeplink")) {
                    if (app != null && app.user != null && app.user.id > 0 && app.user.authToken != null && !app.user.authToken.equals("") && !app.user.isLogedout) {
                        Intent intent = new Intent(JobDetailActivity.this, MainActivity.class);
                        intent.putExtra(Constants.FROM, "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    }
                    else if (app != null && app.user != null && app.user.id > 0 && app.user.social_token != null && !app.user.social_token.equals("") && !app.user.isLogedout) {
                        Intent intent = new Intent(JobDetailActivity.this, MainActivity.class);
                        intent.putExtra(Constants.FROM, "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    } else {
                        Intent it = new Intent(JobDetailActivity.this, LoginActivity.class);
                        it.putExtra(Constants.FROM, "");
                        startActivity(it);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    }
                } else {
                    // A normal launch just finishes, using the reverse of the forward slide
                    // animation.
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                }
                break;
            case R.id.apply_btn:

                // Guests from search cannot apply. They get the login prompt, and the event logged
                // for them is the guest one.
                if (getIntent().getStringExtra(Constants.FROM).equals("search")) {
                    firebaseEventLog("Guest_user_apply_job", "User_Guest_Apply_Clicked");
                    openAutofillDialog(ConstantsDynamicText.k_login_access_feature);
                } else {
                    firebaseEventLog("user_apply_clicked", "User_Apply_Clicked");
                    if (jobdetails == null) {
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_no_record), 1);
                    } else {
                        // Marks on the shared application object that a reload is wanted, before
                        // any prompt is shown.
                        app.requiredReload = true;
                        // CURRENT_STEP is the profile step saved by the last successful load. An
                        // empty value skips to the checks below, and a stored value under 4 leads
                        // to the basic-info prompt.
                        if (!app.user.getStringPrefsValue(this, "CURRENT_STEP").equals("") && Integer.parseInt(app.user.getStringPrefsValue(this, "CURRENT_STEP")) < 4) {
                            if (jobdetails != null && jobdetails.getUser_data() != null && jobdetails.getUser_data().getIs_resume_update_required() != null && jobdetails.getUser_data().getIs_resume_update_required().equalsIgnoreCase("1")
                                    && Integer.parseInt(app.user.getStringPrefsValue(this, "CURRENT_STEP")) == 4) {
                                OpenAgeDialog();
                            } else {
                                commonDialogYesNo(this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_Basic_info_Popup), "", false);
                            }
                        } else {
                            // The checks run in a fixed order: unverified mobile ("0") first, then
                            // the resume-update flag, then the payload's own current step, then
                            // the questionnaire gate, and each earlier prompt stops the chain. For
                            // example, step "5" with mobile "1" and no resume flag reaches the
                            // image prompt, because 5 < 6.
                            if (jobdetails != null && jobdetails.getUser_data() != null && jobdetails.getUser_data().getIs_mobile_verified() != null && jobdetails.getUser_data().getIs_mobile_verified().equalsIgnoreCase("0")) {
                                commonDialogYesNo(this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_Basic_info_Popup), "", false);
                            } else {
                                if (jobdetails != null && jobdetails.getUser_data() != null && jobdetails.getUser_data().getIs_resume_update_required() != null && jobdetails.getUser_data().getIs_resume_update_required().equalsIgnoreCase("1")) {
                                    OpenAgeDialog();
                                } else {
                                    if (jobdetails != null && jobdetails.getUser_data() != null && jobdetails.getUser_data().getCurrent_step() != null && Integer.parseInt(jobdetails.getUser_data().getCurrent_step()) < 6) {
                                        // Passes Constants.UPLOADCV, the value onNoItemClick
                                        // checks for. Declining this prompt still leads to the
                                        // questionnaire, while accepting opens the profile form.
                                        commonDialogYesNoWithImage(this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_90_candidate_have_also_given), Constants.UPLOADCV, false, R.drawable.ic_goal);
                                    } else {

                                        // QuestionActivity opens only if the user has not applied
                                        // yet and the job has questions; otherwise a "questions
                                        // not available" toast is shown.
                                        if (jobdetails != null && jobdetails.getUser_data() != null && jobdetails.getUser_data().getIs_mobile_verified() != null && jobdetails.getUser_data().getIs_mobile_verified().equalsIgnoreCase("1")
                                                && jobdetails != null && jobdetails.getIsApplied() != null && jobdetails.getIsApplied() != null && !(jobdetails.getIsApplied() == true) && jobdetails.getQuestioner() != null && jobdetails.getQuestioner().size() > 0) {
                                            Intent intent = new Intent(JobDetailActivity.this, QuestionActivity.class);
                                            intent.putExtra("jobdetails", new Gson().toJson(jobdetails));
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                            finish();
                                        } else {
                                            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_question_not_avail), 1);
                                        }
                                    }
                                }
                            }
                        }


                    }
                }

                break;
        }
    }

    /**
     * Chooses the analytics event by the apply button's current text. When UpdateStatus has
     * relabelled it as the localized bid-now text, the bid event is logged instead of the
     * passed-in pair. The first argument becomes the bundle key with value "1", and the second is
     * the event name.
     */
    private void firebaseEventLog(String guestUserApplyJob, String userGuestApplyClicked) {
        if (applied.getText().toString().equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_bid_now))) {
            Bundle bundle = new Bundle();
            bundle.putString("user_bidnow_clicked", String.valueOf(1));
            trackFirebaseEvent("User_BidNow_Clicked", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(guestUserApplyJob, String.valueOf(1));
            trackFirebaseEvent(userGuestApplyClicked, bundle);
        }
    }

    /**
     * Fetches the job asynchronously and renders it. Only a code-1 response fills views and calls
     * UpdateStatus; other codes route to logout, re-sign-in or a message.
     */
    private void getJobdetails() {

        // The bid panel stays hidden until a successful response rebuilds it, so old bid data is
        // not shown during the request or after an error.
        ll_job_bid_data.setVisibility(View.GONE);

        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            HashMap<String, String> map = new HashMap<>();
            // Guests send the plain header. Signed-in users first refresh the stored user, then
            // send the auth header.
            if (type.equals("search")) {
                map = getHeader();
            } else {
                app.user.update(this);
                map = getHeaderWithAuth();
            }

            progressBar.setVisibility(View.VISIBLE);

            // enqueue returns at once. Retrofit on Android delivers the callbacks below on the
            // main thread, where they touch views directly.
            Call<JobDetailBean> jobDetail = apiInterface.getJobDetails(map, jobId);
            jobDetail.enqueue(new Callback<JobDetailBean>() {
                @Override
                public void onResponse(Call<JobDetailBean> call, Response<JobDetailBean> response) {
                    // Every response clears the re-sign-in flag, so later resumes fetch normally
                    // again.
                    fromrefreshtoken = false;
                    progressBar.setVisibility(View.GONE);
                    // A missing body, payload or code falls through to the generic error toast.
                    // The payload must be present even for codes 3 and 401 to reach their
                    // branches.
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            // Stored first because the click handlers and UpdateStatus read it.
                            // getJobId().toString() expects the payload to carry a job id.
                            jobdetails = response.body().getPayload();
                            questionSubmitBean.setJobId(jobdetails.getJobId().toString());
                            titleName.setText(response.body().getPayload().getTitle());
                            // Initials come from the whitespace-split title. "Drilling Engineer"
                            // gives "DE", and a single word such as "Mechanic" gives "M".
                            String[] ls = String.valueOf(response.body().getPayload().getTitle()).trim().split("\\s+");
                            if (ls.length > 1) {
                                titleIc.setText((ls[0].charAt(0)) + String.valueOf(ls[1].charAt(0)));
                            } else {
                                // A null title turns into the string "null" through
                                // String.valueOf, so the title itself is checked here. The isEmpty
                                // test covers an empty title, whose split yields one empty token.
                                if (response.body().getPayload().getTitle() != null && !ls[0].isEmpty())
                                    titleIc.setText(String.valueOf(ls[0].charAt(0)));
                            }
                            if (response.body().getPayload().getStartDate() != null) {
                                strtDate.setText(response.body().getPayload().getStartDate());
                            }

                            // Saved only when non-empty, so an earlier stored step survives a
                            // response without one. The apply click reads this value back.
                            if (response.body().getPayload().getUser_data() != null && response.body().getPayload().getUser_data().getCurrent_step() != null && !response.body().getPayload().getUser_data().getCurrent_step().isEmpty()) {
                                app.user.setStringPrefsValue(JobDetailActivity.this, "CURRENT_STEP", response.body().getPayload().getUser_data().getCurrent_step());
                            }

                            // Same API 24 split as in onCreate, applied now to the server HTML.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                if (response.body().getPayload().getRolesResponsibilities() != null) {
                                    roleDesc.setText(Html.fromHtml(response.body().getPayload().getRolesResponsibilities(), Html.FROM_HTML_MODE_COMPACT));
                                }
                                if (response.body().getPayload().getJobDescription() != null) {
                                    descText.setText(Html.fromHtml(response.body().getPayload().getJobDescription(), Html.FROM_HTML_MODE_COMPACT));
                                }

                            } else {
                                if (response.body().getPayload().getRolesResponsibilities() != null) {
                                    roleDesc.setText(Html.fromHtml(response.body().getPayload().getRolesResponsibilities()));
                                }
                                if (response.body().getPayload().getJobDescription() != null) {
                                    descText.setText(Html.fromHtml(response.body().getPayload().getJobDescription()));
                                }
                            }

                            if (response.body().getPayload().getCreatedTime() != null) {
                                timeText.setText(response.body().getPayload().getCreatedTime());
                            }
                            if (response.body().getPayload().getRotation() != null) {
                                rotationVal.setText(response.body().getPayload().getRotation());
                            }
                            // Location is shown only when city and country are both present, as
                            // "City, Country"; otherwise the view keeps its previous text.
                            if (response.body().getPayload().getCity() != null && response.body().getPayload().getCountry() != null) {
                                locationval.setText(response.body().getPayload().getCity() + ", " + response.body().getPayload().getCountry());
                            }
                            if (response.body().getPayload().getNoOfVacancies() != null) {
                                vacVal.setText(response.body().getPayload().getNoOfVacancies());
                            }
                            if (response.body().getPayload().getWellEnvironment() != null) {
                                envVal.setText(response.body().getPayload().getWellEnvironment());

                            }
                            if (response.body().getPayload().getDiscipline() != null) {
                                discVal.setText(response.body().getPayload().getDiscipline());

                            }
                            if (response.body().getPayload().getRole() != null) {
                                posVal.setText(response.body().getPayload().getRole());
                            }
                            // Posted and expiry values are prefixed with their localized labels,
                            // and navigate_applyBid forwards this full text.
                            if (response.body().getPayload().getPostedOn() != null) {
                                postdate.setText(getLocalizeString(ConstantsDynamicText.k_posted_on) + " : " + response.body().getPayload().getPostedOn());
                            }
                            if (response.body().getPayload().getExpiryBidDate() != null) {
                                expDate.setText(getLocalizeString(ConstantsDynamicText.k_bid_exp) + " : " + response.body().getPayload().getExpiryBidDate());
                            }
                            if (response.body().getPayload().getJobId() != null) {
                                jobVal.setText(response.body().getPayload().getJobId().toString());
                            }

                            // The bid date and bid price rows are shown only for non-empty values,
                            // so a job with no bid yet hides them.
                            if (response.body().getPayload().getBid_applied_date() != null && !response.body().getPayload().getBid_applied_date().isEmpty()) {
                                aval_join_val.setText(response.body().getPayload().getBid_applied_date());
                                lytavaljoin.setVisibility(View.VISIBLE);
                            } else {
                                lytavaljoin.setVisibility(View.GONE);
                            }

                            if (response.body().getPayload().getBid_price() != null && !response.body().getPayload().getBid_price().isEmpty()) {
                                bidprice_val.setText(response.body().getPayload().getBid_price());
                                lyt_bid_rate.setVisibility(View.VISIBLE);
                            } else {
                                lyt_bid_rate.setVisibility(View.GONE);
                            }

                            // Shown before UpdateStatus, which then decides the buttons and status
                            // row inside the panel.
                            ll_job_bid_data.setVisibility(View.VISIBLE);

                            // UpdateStatus runs after jobdetails is assigned above, because some
                            // of its branches and listeners read it.
                            UpdateStatus(response.body().getPayload().getJobActionStatus());

                        } else if (response.body().getCode() == 3) {
                            // Code 3 logs the user out and restarts at login with this task
                            // cleared; guests from search are left on the page.
                            if (!getIntent().getStringExtra(Constants.FROM).equals("search")) {
                                Intent it = new Intent(JobDetailActivity.this, LoginActivity.class);
                                app.user.isLogedout = true;
                                app.user.update(JobDetailActivity.this);
                                startActivity(it);
                                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                finishAffinity();
                            }
                        } else if (response.body().getCode() == 401) {
                            // For code 401, Google users sign in again through GoogleLoginActivity
                            // under request 201, with the server message passed as "error". The
                            // flag set here stops onResume from fetching while that screen is up.
                            // Other users get the OAuth alert.
                            if (app.user.social_platform.equalsIgnoreCase("google")) {
                                fromrefreshtoken = true;
                                startActivityForResult(new Intent(JobDetailActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                            } else {
                                showOuathAlert(response.body().getMessage());
                            }
                        } else {
                            // Any other code shows the server's message as a short toast.
                            Utils.showToast(JobDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }

                    } else {
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                // Network failure only hides the spinner and clears the flag; the user sees no
                // message, and the next resume tries again.
                @Override
                public void onFailure(Call<JobDetailBean> call, Throwable t) {
                    t.printStackTrace();
                    fromrefreshtoken = false;
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // When offline no request is sent. The flag is cleared so a later resume can try
            // again.
            fromrefreshtoken = false;
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Full-screen translucent dialog with the localized success title and text; the close icon
     * only dismisses it.
     */
    private void showAgePopup() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.congratulation_popup);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setAttributes(wmlp);
        ImageView close = dialog.findViewById(R.id.close);
        TextView congrats = dialog.findViewById(R.id.congrats);
        TextView job_submit = dialog.findViewById(R.id.job_submit);

        congrats.setText(getLocalizeString(ConstantsDynamicText.k_successfully_applied));
        job_submit.setText(getLocalizeString(ConstantsDynamicText.k_successfully_applied_to_this_position));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses the same layout and texts as showAgePopup, and its close icon likewise only dismisses.
     */
    private void showPopup() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.congratulation_popup);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setAttributes(wmlp);
        ImageView close = dialog.findViewById(R.id.close);
        TextView congrats = dialog.findViewById(R.id.congrats);
        TextView job_submit = dialog.findViewById(R.id.job_submit);

        congrats.setText(getLocalizeString(ConstantsDynamicText.k_successfully_applied));
        job_submit.setText(getLocalizeString(ConstantsDynamicText.k_successfully_applied_to_this_position));
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * For deeplink launches this mirrors the back button in onClick, choosing main or login by
     * session. Otherwise it does the default back with the reverse slide.
     */
    @Override
    public void onBackPressed() {
        if (type != null && type.equalsIgnoreCase("deeplink")) {

            if (app.user.id > 0 && !app.user.authToken.equals("") && !app.user.isLogedout) {

                Intent intent = new Intent(JobDetailActivity.this, MainActivity.class);
                intent.putExtra(Constants.FROM, "");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            } else if (app.user.id > 0 && !app.user.social_token.equals("") && !app.user.isLogedout) {
                Intent intent = new Intent(JobDetailActivity.this, MainActivity.class);
                intent.putExtra(Constants.FROM, "");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            } else {
                Intent it = new Intent(JobDetailActivity.this, LoginActivity.class);
                it.putExtra(Constants.FROM, "");
                startActivity(it);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }

        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }


    // for guest
    public void openAutofillDialog(String desc) {
        // Login prompt for guests. desc is a localization key and is resolved through
        // getLocalizeString. Cancel only dismisses.
        final androidx.appcompat.app.AlertDialog.Builder alertD = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomAlertDialog);
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.autofill_dialog, viewGroup, false);

        final TextView yes = (TextView) dialogView.findViewById(R.id.txt_yes);
        final TextView no = (TextView) dialogView.findViewById(R.id.txt_no);
        final TextView title = (TextView) dialogView.findViewById(R.id.txt_title);
        final TextView description = (TextView) dialogView.findViewById(R.id.txt_description);


        title.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        no.setText(getLocalizeString(ConstantsDynamicText.k_cancel));
        yes.setText(getLocalizeString(ConstantsDynamicText.k_login));
        description.setText(getLocalizeString(desc));

        alertD.setView(dialogView);
        final androidx.appcompat.app.AlertDialog alertDialog = alertD.create();

        try {
            // The 400 width and height are written to the window attributes inside try, so a
            // failure here is only logged and the dialog still shows.
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.width = 400;
            wmlp.height = 400;
        } catch (Exception e) {
            e.printStackTrace();
        }
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Login gets the current type so it knows where the user came from. CLEAR_TOP with
        // CLEAR_TASK makes login the root of a fresh task, and this screen finishes.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent intent = new Intent(JobDetailActivity.this, LoginActivity.class);
                intent.putExtra("type", type);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();

                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });

        alertDialog.show();

    }


    /**
     * Maps the server's action status to the visible controls. It also wires rebid (ApplyBid
     * prefilled with the last bid) and withdraw (WithdrawProposalActivity), both under request
     * 101, so a RESULT_OK return refetches.
     */
    public void UpdateStatus(String jobstatus) {
        // Default listeners, set on every call; some status branches below assign them again.
        btn_rebid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.requiredReload = true;
                navigate_applyBid(jobdetails.getBid_price(), jobdetails.getBid_applied_date(), jobdetails.getBid_comment());
            }
        });
        btn_Withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.requiredReload = true;
                Intent intent = new Intent(JobDetailActivity.this, WithdrawProposalActivity.class);
                intent.putExtra("jobId", String.valueOf(jobId));
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        // The checks are independent and case-insensitive. An unknown status changes nothing, and
        // each branch sets only the views it names, so untouched views keep whatever an earlier
        // call left. The first three statuses leave lyt_twobtn as it was.
        if (jobstatus.equalsIgnoreCase("NONE")) {
            applied.setEnabled(true);
            applied.setVisibility(View.VISIBLE);
            applied.setText(getLocalizeString(ConstantsDynamicText.k_apply));
            lyt_jobstatus.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        if (jobstatus.equalsIgnoreCase("APPLICATION_SUBMITTED")) {
            applied.setEnabled(false);
            applied.setVisibility(View.VISIBLE);
            applied.setText(getLocalizeString(ConstantsDynamicText.k_applied));
            lyt_jobstatus.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        if (jobstatus.equalsIgnoreCase("APPLICATION_WAITLISTED")) {
            applied.setEnabled(false);
            applied.setVisibility(View.VISIBLE);
            lyt_jobstatus.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            applied.setText(getLocalizeString(ConstantsDynamicText.k_applied));
        }

        // Approved applicants whose user data has is_ti "1" can bid. This reads getUser_data from
        // the stored payload.
        if (jobstatus.equalsIgnoreCase("APPLICATION_APPROVED")) {

            if (jobdetails.getUser_data().getIs_ti().equalsIgnoreCase("1")) {
                applied.setEnabled(true);
                applied.setVisibility(View.VISIBLE);
                applied.setText(getLocalizeString(ConstantsDynamicText.k_bid_now));
                lyt_jobstatus.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                iv_status.setImageResource(R.drawable.ic_progress_completed);
                // Replaces the onClick listener on the apply button, so for the rest of this
                // screen's life it opens an empty bid form instead of the apply checks.
                applied.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate_applyBid("", "", "");
                    }
                });
            } else {
                applied.setVisibility(View.VISIBLE);
                applied.setEnabled(false);
                applied.setText(getLocalizeString(ConstantsDynamicText.k_applied));
                lyt_jobstatus.setVisibility(View.VISIBLE);
                txt_job_status.setText(getLocalizeString("k_application_approves"));
                view_line.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.ic_progress_completed);
            }
        }

        // A rejected application hides apply and shows the rejected icon with its status text.
        if (jobstatus.equalsIgnoreCase("APPLICATION_REJECTED")) {
            iv_status.setImageResource(R.drawable.ic_rejected);
            applied.setVisibility(View.GONE);
            lyt_jobstatus.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_appRejected_status"));
            view_line.setVisibility(View.VISIBLE);
        }

        // Bid under review: only the rebid/withdraw pair shows, with rebid disabled and withdraw
        // left as it was.
        if (jobstatus.equalsIgnoreCase("BID_UNDER_REVIEW")) {
            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.VISIBLE);
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_lastBidunderReview_status"));
            iv_status.setImageResource(R.drawable.ic_progress_completed);
            // The rebid text colour follows its enabled state, which is set on the line above.
            btn_rebid.setEnabled(false);
            if (btn_rebid.isEnabled()) {
                btn_rebid.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.green_white));
            } else {
                btn_rebid.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.colorPrimary));
            }

            btn_rebid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.requiredReload = true;
                    navigate_applyBid(jobdetails.getBid_price(), jobdetails.getBid_applied_date(), jobdetails.getBid_comment());
                }
            });
            btn_Withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.requiredReload = true;
                    Intent intent = new Intent(JobDetailActivity.this, WithdrawProposalActivity.class);
                    intent.putExtra("jobId", String.valueOf(jobId));
                    startActivityForResult(intent, 101);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });

        }

        // Waitlisted, shortlisted and final-review bids allow withdraw only; rebid is disabled.
        if (jobstatus.equalsIgnoreCase("BID_WAITLISTED")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_bidwaitlisted_status"));
            iv_status.setImageResource(R.drawable.ic_progress_completed);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.VISIBLE);
            btn_rebid.setEnabled(false);
            btn_Withdraw.setEnabled(true);
        }

        if (jobstatus.equalsIgnoreCase("BID_APPROVED")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_bidShortlisted_status"));
            iv_status.setImageResource(R.drawable.ic_progress_completed);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.VISIBLE);
            btn_rebid.setEnabled(false);
            btn_Withdraw.setEnabled(true);
        }

        // A rejected bid allows rebid, prefilled with the previous price, date and comment, and
        // disables withdraw. This listener does not set requiredReload.
        if (jobstatus.equalsIgnoreCase("BID_REJECTED")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_bidReject_status"));
            iv_status.setImageResource(R.drawable.ic_progress_completed);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.VISIBLE);
            btn_Withdraw.setEnabled(false);
            btn_rebid.setEnabled(true);
            btn_rebid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigate_applyBid(jobdetails.getBid_price(), jobdetails.getBid_applied_date(), jobdetails.getBid_comment());
                }
            });

        }

        // Blocked, awarded, dropped, withdrawn and on-hold states are final here: the apply button
        // and the two-button row are both hidden, leaving only the status row.
        if (jobstatus.equalsIgnoreCase("BID_BLOCKED")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_bidReject_status"));
            iv_status.setImageResource(R.drawable.ic_rejected);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.GONE);

        }

        if (jobstatus.equalsIgnoreCase("FINAL_REVIEW")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_underReview_status"));
            iv_status.setImageResource(R.drawable.ic_progress_completed);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.VISIBLE);
            btn_rebid.setEnabled(false);
            btn_Withdraw.setEnabled(true);

        }

        if (jobstatus.equalsIgnoreCase("JOB_AWARDED")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_awarded_status"));
            iv_status.setImageResource(R.drawable.ic_progress_completed);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.GONE);
        }

        if (jobstatus.equalsIgnoreCase("JOB_DROPPED")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_droped_status"));
            iv_status.setImageResource(R.drawable.ic_rejected);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.GONE);

        }

        if (jobstatus.equalsIgnoreCase("APPLICATION_WITHDRAWN")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_withdrawn_status"));
            iv_status.setImageResource(R.drawable.ic_rejected);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.GONE);

        }

        if (jobstatus.equalsIgnoreCase("JOB_ONHOLD")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_hold_status"));
            iv_status.setImageResource(R.drawable.ic_rejected);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.GONE);

        }

        if (jobstatus.equalsIgnoreCase("APPLICATION_ONHOLD")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_app_onhold_status"));
            iv_status.setImageResource(R.drawable.ic_rejected);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.GONE);

        }

        if (jobstatus.equalsIgnoreCase("APPLICATION_DROPPED")) {
            lyt_jobstatus.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            txt_job_status.setText(getLocalizeString("k_appDropped_status"));
            iv_status.setImageResource(R.drawable.ic_rejected);

            applied.setVisibility(View.GONE);
            lyt_twobtn.setVisibility(View.GONE);

        }

    }

    /**
     * Opens ApplyBidActivity with the previous bid (all empty for a first bid) plus the job fields
     * as currently displayed. It reads jobdetails, which is non-null once UpdateStatus has wired
     * the buttons that call it.
     */
    public void navigate_applyBid(String bidprice, String aval, String comment) {
        Intent intent = new Intent(JobDetailActivity.this, ApplyBidActivity.class);
        intent.putExtra("date", aval);
        intent.putExtra("rate", bidprice);
        intent.putExtra("comment", comment);
        intent.putExtra("jobId", String.valueOf(jobId));
        intent.putExtra("title", titleName.getText().toString());
        intent.putExtra("place", locationval.getText().toString());
        intent.putExtra("strtDate", strtDate.getText().toString());
        intent.putExtra("disc", discVal.getText().toString());
        intent.putExtra("position", posVal.getText().toString());
        intent.putExtra("postdt", postdate.getText().toString());
        intent.putExtra("expdt", expDate.getText().toString());
        intent.putExtra("fav", jobdetails.getIsFavourite());
        intent.putExtra("country", jobdetails.getCountry());
        intent.putExtra("jobVal", jobVal.getText().toString());
        // Request 101 is shared with withdraw; onActivityResult refetches the job when either
        // returns RESULT_OK.
        startActivityForResult(intent, 101);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Each reload here depends on the request code: 101 (bid or withdraw) and 201 (Google
     * re-sign-in) need RESULT_OK, and the profile form also needs non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            getJobdetails();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            getJobdetails();
        }
        if (requestCode == COMPLETE_PROFILE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                getJobdetails();
            }
        }
    }

    /**
     * Non-cancelable prompt shown when the user data flags a resume update. Yes opens the profile
     * form for a result, and No continues toward the questionnaire.
     */
    public void OpenAgeDialog() {
        final androidx.appcompat.app.AlertDialog.Builder alertD = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomAlertDialog);
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.autofill_dialog, viewGroup, false);

        final TextView yes = (TextView) dialogView.findViewById(R.id.txt_yes);
        final TextView no = (TextView) dialogView.findViewById(R.id.txt_no);
        final TextView title = (TextView) dialogView.findViewById(R.id.txt_title);
        final TextView description = (TextView) dialogView.findViewById(R.id.txt_description);

        title.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        no.setText(getLocalizeString(ConstantsDynamicText.k_no));
        yes.setText(getLocalizeString(ConstantsDynamicText.k_yes));
        description.setText(getLocalizeString(ConstantsDynamicText.k_older_cv));

        alertD.setView(dialogView);
        final androidx.appcompat.app.AlertDialog alertDialog = alertD.create();
        // setCancelable(false) means back or an outside tap cannot close it; the user must choose
        // yes or no.
        alertDialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        wmlp.width = 400;
        wmlp.height = 400;

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // This gate skips the mobile-verified check used in the other two questionnaire
                // paths, because the apply flow reaches this dialog only after that check.
                if (jobdetails != null && jobdetails.getIsApplied() != null && !(jobdetails.getIsApplied() == true) && jobdetails.getQuestioner() != null && jobdetails.getQuestioner().size() > 0) {
                    Intent intent = new Intent(JobDetailActivity.this, QuestionActivity.class);
                    intent.putExtra("jobdetails", new Gson().toJson(jobdetails));
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                } else {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_question_not_avail), 1);
                }
            }
        });
        // The dialog is dismissed after the profile form starts, and a successful return refetches
        // through COMPLETE_PROFILE.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JobDetailActivity.this, UpdateProfileForm.class);
                intent.putExtra(Constants.FROM, Constants.JOB_DETAIL);
                startActivityForResult(intent, COMPLETE_PROFILE);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

}
