/*
 * Shows one job's details and opens the bid form for it. onCreate binds the views, fills the
 * captions with localized strings and calls getJobdetails. getJobdetails fetches the job for the
 * "jobId" extra and fills the value views, isFavourite and country. The apply button hands these
 * values to ApplyBidActivity with request code 101. When that screen returns RESULT_OK,
 * onActivityResult marks the button as applied. Server code 3 logs out, 401 goes to
 * showOuathAlert, and other codes show the server message.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.jobDetail.JobDetailBean;
import com.elroria.crewApp.api.jobDetail.Payload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobBidActivity extends BaseActivity implements android.view.View.OnClickListener {
    /**
     * Value views filled by getJobdetails; onClick reads several of them back as text.
     */
    TextView titleIc, titleName, strtDate, timeText, descText, roleDesc, rotationVal, locationval, vacVal, envVal, discVal,
            posVal, postdate, expDate, jobVal, bidExpire;
    /**
     * From the "jobId" int extra, 0 when absent; sent as an int to the job-detail request and as a
     * String to ApplyBidActivity.
     */
    int jobId;
    Get app;
    Button applyBtn;
    ProgressBar progressBar;
    private LinearLayout ll_job_bid_data;
    /**
     * Set only when getJobdetails succeeds; an apply tap before that sends false here and an empty
     * country.
     */
    boolean isFavourite = false;

    String country = "";

    /**
     * Caption views only; their text is set once from localized keys in onCreate.
     */
    TextView txt_jobTitle, txt_hitchStartDate, txt_numberOfVacancies, txt_wellEnvironment, txt_discipline, txt_role, txt_bidingExpiryOn;
    TextView txt_description, txt_roleResponsibility, txt_rotation, txt_location, txt_jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_bid);

        app = (Get) getApplication();
        RelativeLayout backLay = (RelativeLayout) findViewById(R.id.back);

        ll_job_bid_data = (LinearLayout) findViewById(R.id.ll_job_bid_data);

        applyBtn = (Button) findViewById(R.id.apply_btn);

        setViewDirection(findViewById(R.id.mainview), true);

        txt_jobTitle = (TextView) findViewById(R.id.txt_jobTitle);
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
        txt_bidingExpiryOn = (TextView) findViewById(R.id.txt_bidingExpiryOn);

        txt_jobTitle.setText(getLocalizeString(ConstantsDynamicText.k_jobdetail));
        txt_description.setText(getLocalizeString(ConstantsDynamicText.k_description));
        txt_roleResponsibility.setText(getLocalizeString(ConstantsDynamicText.k_role_responsibilities));
        txt_rotation.setText(getLocalizeString(ConstantsDynamicText.k_rotation));
        txt_location.setText(getLocalizeString(ConstantsDynamicText.k_location));
        txt_jobId.setText(getLocalizeString(ConstantsDynamicText.k_jobid));
        txt_hitchStartDate.setText(getLocalizeString(ConstantsDynamicText.k_hitch_startdate));
        txt_numberOfVacancies.setText(getLocalizeString(ConstantsDynamicText.k_number_vacancy));
        txt_wellEnvironment.setText(getLocalizeString(ConstantsDynamicText.k_well_environment));
        txt_discipline.setText(getLocalizeString(ConstantsDynamicText.k_discipline));
        txt_role.setText(getLocalizeString(ConstantsDynamicText.k_ole));
        txt_bidingExpiryOn.setText(getLocalizeString(ConstantsDynamicText.k_bidding_expires_on));

        // Setting statusbar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        backLay.setOnClickListener(this);
        applyBtn.setOnClickListener(this);
        titleIc = (TextView) findViewById(R.id.name_char);
        titleName = (TextView) findViewById(R.id.title);
        strtDate = (TextView) findViewById(R.id.strt_date);
        timeText = (TextView) findViewById(R.id.time_ago);
        descText = (TextView) findViewById(R.id.description);
        roleDesc = (TextView) findViewById(R.id.roles);
        rotationVal = (TextView) findViewById(R.id.rotation_val);
        locationval = (TextView) findViewById(R.id.location_val);
        vacVal = (TextView) findViewById(R.id.vacancy_val);
        envVal = (TextView) findViewById(R.id.env_val);
        discVal = (TextView) findViewById(R.id.disc_val);
        posVal = (TextView) findViewById(R.id.position_val);
        postdate = (TextView) findViewById(R.id.posted_date);
        expDate = (TextView) findViewById(R.id.exp_date);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        jobVal = (TextView) findViewById(R.id.jobid_val);
        bidExpire = (TextView) findViewById(R.id.bid_exp_val);

        // Read before getJobdetails, which uses it for the request.
        jobId = getIntent().getIntExtra("jobId", 0);

        getJobdetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when starting ApplyBidActivity in onClick. On RESULT_OK the
        // button shows the localized "applied" text, is dimmed to half opacity and stops taking
        // clicks; other results leave it unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            applyBtn.setText(getLocalizeString(ConstantsDynamicText.k_applied));
            applyBtn.setAlpha(0.5f);
            applyBtn.setClickable(false);
        }
    }

    /**
     * Loads the job: the fields shown and the values handed on to the bid screen.
     */
    private void getJobdetails() {
        // When offline, only a toast is shown: no request, no retry, and the detail block stays
        // hidden.
        if (!app.isOnline()) {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        apiInterface.getJobDetails(getHeaderWithAuth(), jobId).enqueue(new Callback<JobDetailBean>() {
            @Override
            public void onResponse(Call<JobDetailBean> call, Response<JobDetailBean> response) {
                progressBar.setVisibility(View.GONE);
                // A null body, code or payload is treated as failure. Because the payload is
                // checked here too, a code-3 or 401 reply without a payload also gets only this
                // toast.
                if (response.body() == null || response.body().getCode() == null || response.body().getPayload() == null) {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                } else if (response.body().getCode() == 1) {
                    Payload job = response.body().getPayload();
                    // The initials badge comes from the trimmed title split on whitespace. "Senior
                    // Drilling Engineer" gives "SD" from its first two words, and "Welder" gives
                    // "W". An empty title gives "", because split yields one empty word.
                    String[] words = String.valueOf(job.getTitle()).trim().split("\\s+");
                    titleIc.setText(words.length > 1 ? words[0].charAt(0) + String.valueOf(words[1].charAt(0)) : (words[0].isEmpty() ? "" : String.valueOf(words[0].charAt(0))));
                    titleName.setText(job.getTitle());
                    strtDate.setText(job.getStartDate());
                    timeText.setText(job.getCreatedTime());
                    // A null description becomes an empty string before HTML parsing;
                    // FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
                    descText.setText(Html.fromHtml(job.getJobDescription() == null ? "" : job.getJobDescription(), Html.FROM_HTML_MODE_COMPACT));
                    roleDesc.setText(Html.fromHtml(String.valueOf(job.getRolesResponsibilities()), Html.FROM_HTML_MODE_COMPACT));
                    rotationVal.setText(job.getRotation());
                    // Shown as city, a comma and a space, then country.
                    locationval.setText(job.getCity() + ", " + job.getCountry());
                    vacVal.setText(job.getNoOfVacancies());
                    envVal.setText(job.getWellEnvironment());
                    discVal.setText(job.getDiscipline());
                    posVal.setText(job.getRole());
                    // The localized label, " : " and the date form one text, and onClick sends
                    // that whole text as "postdt"; "expdt" likewise carries the prefixed expiry.
                    postdate.setText(getLocalizeString(ConstantsDynamicText.k_posted_on) + " : " + job.getPostedOn());
                    expDate.setText(getLocalizeString(ConstantsDynamicText.k_bid_exp) + " : " + job.getExpiryBidDate());
                    jobVal.setText(String.valueOf(job.getJobId()));
                    bidExpire.setText(job.getExpiryBidDate());
                    // Boolean.TRUE.equals maps a null flag to false.
                    isFavourite = Boolean.TRUE.equals(job.getIsFavourite());
                    country = job.getCountry();
                    // The detail block is revealed only after a successful load.
                    ll_job_bid_data.setVisibility(View.VISIBLE);
                } else if (response.body().getCode() == 3) {
                    // Code 3: the logged-out flag is saved before LoginActivity starts, and
                    // finishAffinity then closes this task's activities.
                    app.user.isLogedout = true;
                    app.user.update(JobBidActivity.this);
                    startActivity(new Intent(JobBidActivity.this, LoginActivity.class));
                    finishAffinity();
                } else if (response.body().getCode() == 401) {
                    showOuathAlert(response.body().getMessage());
                } else {
                    Utils.showToast(JobBidActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<JobDetailBean> call, Throwable t) {
                // A network failure hides the spinner and shows the generic localized message.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                // Back reverses the slide used when this screen opened.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.apply_btn:
                Intent intent = new Intent(JobBidActivity.this, ApplyBidActivity.class);
                // jobId goes on as a String here, not the int it arrived as.
                intent.putExtra("jobId", String.valueOf(jobId));
                // These values are read from the TextViews at click time, so ApplyBidActivity gets
                // whatever text they show then. "fav" and "country" come from the loaded job.
                intent.putExtra("title", titleName.getText().toString());
                intent.putExtra("place", locationval.getText().toString());
                intent.putExtra("strtDate", strtDate.getText().toString());
                intent.putExtra("disc", discVal.getText().toString());
                intent.putExtra("position", posVal.getText().toString());
                intent.putExtra("postdt", postdate.getText().toString());
                intent.putExtra("expdt", expDate.getText().toString());
                intent.putExtra("fav", isFavourite);
                intent.putExtra("country", country);
                intent.putExtra("jobVal", jobVal.getText().toString());
                // Request code 101 routes the result to onActivityResult, which disables the
                // button after a successful bid.
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide after the default back handling finishes the activity.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }
}
