/*
 * Shows one job and the user's bid on it, and decides whether that bid may still be changed.
 * onCreate binds and localizes the screen, reads the job id and any bid values the caller sent,
 * dims both bid buttons and starts the details request. A successful reply fills the views, stores
 * the status flags and expiry, and may reopen the buttons. The withdraw and edit screens are
 * opened for results 101 and 102, and onActivityResult either updates the buttons or keeps the bid
 * values that come back.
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
import android.widget.ScrollView;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BidDetailActivity extends BaseActivity implements View.OnClickListener {
    Get app;

    Button edit;
    Button withdraw;
    ProgressBar progressBar;
    ScrollView mainview;

    TextView pageTitle;
    TextView titleIc;
    TextView titleName;
    TextView strtDate;
    TextView timeText;

    TextView lbl_desc, txt_roleResponsibility, txt_rotation, txt_location, txt_vacancy, txt_wellEnvironment, discipline,txt_role;
    TextView txt_jobSubmitted,hitchStart,bid_expire,job_id;

    TextView descText;

    TextView roleDesc;

    TextView rotationVal;

    TextView locationval;
    TextView vacVal;
    TextView envVal;
    TextView discVal;
    TextView posVal;
    TextView postdate;
    TextView expDate;

    TextView jobVal;
    TextView bidExpire;
    /**
     * Holds the bid section, which becomes visible only after a successful details reply.
     */
    private LinearLayout ll_job_bid_data;
    /**
     * Bid price and date come from the launching intent when it carried a bidPrice, and otherwise
     * from the details reply. They are replaced by whatever the edit screen returns with
     * RESULT_OK, and they are the starting values passed to that screen.
     */
    String bidPrice;
    String bidDate;

    /**
     * Server id of the job, or 0 when the intent carried no "jobId" int extra.
     */
    int jobId;

    /**
     * Set from the details reply, where a null from the server counts as false; it is only passed
     * on to the edit screen.
     */
    boolean isFavourite = false;

    String country = "";

    /**
     * These flags and expiryDate hold the status from the latest details reply. A cancelled
     * withdraw reads them again to decide whether the buttons reopen, and a successful withdraw
     * does not change them.
     */
    boolean isWithDrawn = false;
    boolean isAwarded = false;
    String expiryDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_detail);

        app = (Get) getApplication();

        RelativeLayout back = findViewById(R.id.back);
        ll_job_bid_data = (LinearLayout) findViewById(R.id.ll_job_bid_data);
        edit = findViewById(R.id.edit_btn);
        edit.setText(getLocalizeString(ConstantsDynamicText.k_edit));
        withdraw = findViewById(R.id.withdraw_btn);
        withdraw.setText(getLocalizeString(ConstantsDynamicText.k_withdrw));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        back.setOnClickListener(this);

        lbl_desc = (TextView) findViewById(R.id.lbl_desc);
        lbl_desc.setText(getLocalizeString(ConstantsDynamicText.k_description));

        txt_roleResponsibility = (TextView) findViewById(R.id.txt_roleResponsibility);
        txt_roleResponsibility.setText(getLocalizeString(ConstantsDynamicText.k_role_responsibilities));
        txt_rotation = (TextView) findViewById(R.id.txt_rotation);
        txt_rotation.setText(getLocalizeString(ConstantsDynamicText.k_rotation));
        txt_location = (TextView) findViewById(R.id.txt_location);
        txt_location.setText(getLocalizeString(ConstantsDynamicText.k_location));
        txt_vacancy = (TextView) findViewById(R.id.txt_vacancy);
        txt_vacancy.setText(getLocalizeString(ConstantsDynamicText.k_number_vacancy));
        txt_wellEnvironment = (TextView) findViewById(R.id.txt_wellEnvironment);
        txt_wellEnvironment.setText(getLocalizeString(ConstantsDynamicText.k_well_environment));
        discipline = (TextView) findViewById(R.id.discipline);
        discipline.setText(getLocalizeString(ConstantsDynamicText.k_discipline));

        txt_role = (TextView) findViewById(R.id.txt_role);
        txt_role.setText(getLocalizeString(ConstantsDynamicText.K_ROLECOLON));

        txt_jobSubmitted = (TextView) findViewById(R.id.txt_jobSubmitted);
        txt_jobSubmitted.setText(getLocalizeString(ConstantsDynamicText.k_job_submited));

        mainview = (ScrollView) findViewById(R.id.mainview);

        hitchStart = (TextView) findViewById(R.id.hitchStart);
        hitchStart.setText(getLocalizeString(ConstantsDynamicText.K_HITCHSTARTDATECOLON));

        bid_expire = (TextView) findViewById(R.id.bid_expire);
        bid_expire.setText(getLocalizeString(ConstantsDynamicText.K_BIDDINGEXPIRYCOLON));

        job_id = (TextView) findViewById(R.id.job_id);
        job_id.setText(getLocalizeString(ConstantsDynamicText.K_JOBIDCOLON));

        setViewDirection(mainview, true);

        edit.setOnClickListener(this);
        withdraw.setOnClickListener(this);

        pageTitle = findViewById(R.id.page_title);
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
        bidExpire = findViewById(R.id.bid_exp_val);

        jobId = getIntent().getIntExtra("jobId",0);

        // Both values are read only when the caller sent bidPrice, and bidDate is then taken even
        // if it is absent. Otherwise both stay null until the details reply fills them.
        if (getIntent().getExtras().containsKey("bidPrice")) {
            bidPrice =getIntent().getStringExtra("bidPrice");
           bidDate =getIntent().getStringExtra("bidDate");
        }

        // Both actions start dimmed and unclickable. They open once the job's details show the
        // bid still open, and again after a cancelled withdraw whose bid is still open.
        withdraw.setAlpha(0.5f);
        // The click listeners are already set above, and setOnClickListener makes a view
        // clickable. The disabling therefore has to come after it, or the dimmed buttons would
        // still accept clicks.
        withdraw.setClickable(false);
        edit.setAlpha(0.5f);
        edit.setClickable(false);


        // When offline, the request returns at once with a toast, so the buttons stay dimmed and
        // the bid section stays hidden.
        getJobdetails();

    }

    /**
     * Turns an expiry text in the "dd MMM,yyyy" form into epoch milliseconds at the start of that
     * day, in the device's default locale and time zone. Any parse failure, including null, yields
     * 0, and since the current time is past 0 the callers then treat bidding as expired. Because
     * the result is midnight, the expiry day itself counts as past once it begins.
     */
    private long getTimeStamp(String strDate) {
        long timestamp = 0l;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM,yyyy");
            Date date = sdf.parse(strDate);
            System.out.println("Today is " + date.getTime());
            timestamp = date.getTime();
        } catch (Exception ex){}
        return timestamp;
    }

    /**
     * Loads the job and the bid on it: the fields shown, the values the edit screen starts from,
     * and whether the bid may still be edited or withdrawn.
     */
    private void getJobdetails() {
        // When offline, the method only shows a toast and leaves the screen untouched; otherwise
        // the progress bar is hidden again in both callbacks.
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
                // A missing body, code or payload each gives the generic error toast and leaves
                // the buttons dimmed.
                if (response.body() == null || response.body().getCode() == null || response.body().getPayload() == null) {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                } else if (response.body().getCode() == 1) {
                    // Code 1 means success; code 3 logs the user out, code 401 shows the shared
                    // OAuth alert, and any other code shows the server's message as a toast.
                    Payload job = response.body().getPayload();
                    // The title is trimmed and split on runs of whitespace, and the first letters
                    // of its first two words become the badge. For example, "Senior Drilling
                    // Engineer" gives "SD" and "Driller" gives "D", while a blank title splits to
                    // one empty word and shows nothing.
                    String[] words = String.valueOf(job.getTitle()).trim().split("\\s+");
                    titleIc.setText(words[0].isEmpty() ? "" : words.length > 1 ? words[0].charAt(0) + String.valueOf(words[1].charAt(0)) : String.valueOf(words[0].charAt(0)));
                    titleName.setText(job.getTitle());
                    strtDate.setText(job.getStartDate());
                    timeText.setText(job.getCreatedTime());
                    // A null description becomes empty text before HTML parsing, and the compact
                    // mode separates block elements with single line breaks.
                    descText.setText(Html.fromHtml(job.getJobDescription() == null ? "" : job.getJobDescription(), Html.FROM_HTML_MODE_COMPACT));
                    roleDesc.setText(Html.fromHtml(String.valueOf(job.getRolesResponsibilities()), Html.FROM_HTML_MODE_COMPACT));
                    rotationVal.setText(job.getRotation());
                    locationval.setText(job.getCity() + ", " + job.getCountry());
                    vacVal.setText(job.getNoOfVacancies());
                    envVal.setText(job.getWellEnvironment());
                    discVal.setText(job.getDiscipline());
                    posVal.setText(job.getRole());
                    // The localized label is stored together with the value, so the edit screen
                    // later receives these labelled strings as "postdt" and "expdt".
                    postdate.setText(getLocalizeString(ConstantsDynamicText.k_posted_on) + " : " + job.getPostedOn());
                    expDate.setText(getLocalizeString(ConstantsDynamicText.k_bid_exp) + " : " + job.getExpiryBidDate());
                    jobVal.setText(String.valueOf(job.getJobId()));
                    bidExpire.setText(job.getExpiryBidDate());
                    isFavourite = Boolean.TRUE.equals(job.getIsFavourite());
                    isWithDrawn = Boolean.TRUE.equals(job.getIsWithdraw());
                    isAwarded = Boolean.TRUE.equals(job.getIsAwarded());
                    expiryDate = job.getExpiryBidDate();
                    // Values sent by the caller win, and the reply fills them only when none came
                    // in.
                    if (bidPrice == null) {
                        bidPrice = job.getBid_price();
                        bidDate = job.getBid_applied_date();
                    }
                    ll_job_bid_data.setVisibility(View.VISIBLE);
                    // Edit and withdraw open while the bid is neither withdrawn nor awarded and
                    // bidding has not expired, the rule of a cancelled withdraw below.
                    if (!(isWithDrawn || isAwarded || new Date().getTime() > getTimeStamp(expiryDate))) {
                        withdraw.setAlpha(1f);
                        withdraw.setClickable(true);
                        edit.setAlpha(1f);
                        edit.setClickable(true);
                    }
                } else if (response.body().getCode() == 3) {
                    // The logged-out state is saved before login opens, and finishAffinity closes
                    // this and every activity below it in the task, so back cannot return here.
                    app.user.isLogedout = true;
                    app.user.update(BidDetailActivity.this);
                    startActivity(new Intent(BidDetailActivity.this, LoginActivity.class));
                    finishAffinity();
                } else if (response.body().getCode() == 401) {
                    showOuathAlert(response.body().getMessage());
                } else {
                    Utils.showToast(BidDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<JobDetailBean> call, Throwable t) {
                // A network or parse failure leaves the buttons dimmed and the bid section hidden,
                // with no retry.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.back) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (id == R.id.withdraw_btn) {
            // The withdraw screen receives the job id as a String, while the edit screen gets an
            // int under the same key.
            intent = new Intent(BidDetailActivity.this,WithdrawProposalActivity.class);
            intent.putExtra("jobId",String.valueOf(jobId));
            startActivityForResult(intent,101);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (id == R.id.edit_btn) {
            // The edit button is only clickable after a successful reply, so these views already
            // hold the shown job texts passed along with the kept bid values.
            intent = new Intent(BidDetailActivity.this,EditBidActivity.class);
            intent.putExtra("jobId",jobId);

            intent.putExtra("title",titleName.getText().toString());
            intent.putExtra("place",locationval.getText().toString());
            intent.putExtra("strtDate",strtDate.getText().toString());
            intent.putExtra("disc",discVal.getText().toString());
            intent.putExtra("position",posVal.getText().toString());
            intent.putExtra("postdt",postdate.getText().toString());
            intent.putExtra("expdt",expDate.getText().toString());
            intent.putExtra("fav",isFavourite);
            intent.putExtra("country",country);
            intent.putExtra("bidPrice",bidPrice);
            intent.putExtra("bidDate",bidDate);
            intent.putExtra("jobVal",jobVal.getText().toString());
            startActivityForResult(intent,102);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bid was withdrawn, so both buttons are dimmed for the rest of this screen, although
        // isWithDrawn keeps the value the reply set.
        if(requestCode==101 && resultCode == RESULT_OK)
        {
            //withdrawn
            withdraw.setAlpha(0.5f);
            withdraw.setClickable(false);
            edit.setAlpha(0.5f);
            edit.setClickable(false);

        }
        else if(requestCode==101 && resultCode == RESULT_CANCELED)
        {
            //withdraw cancelled

            if (isWithDrawn || isAwarded || new Date().getTime() > getTimeStamp(expiryDate)) {
                // After a cancelled withdraw, the reply's rule is checked again with the stored
                // flags and expiry, so bidding that expired while the withdraw screen was open now
                // dims both buttons.
                withdraw.setAlpha(0.5f);
                withdraw.setClickable(false);
                edit.setAlpha(0.5f);
                edit.setClickable(false);
            } else {
                withdraw.setAlpha(1f);
                withdraw.setClickable(true);
                edit.setAlpha(1f);
                edit.setClickable(true);
            }
        }
        else if(requestCode==102&resultCode==RESULT_OK)
        {
           // The edited values are kept so a later edit starts from them; this path reads the
           // extras from the returned intent directly.
           bidDate = data.getStringExtra("bidDate");
           bidPrice = data.getStringExtra("bidPrice");
        }

    }

    @Override
    public void onBackPressed() {
        // Uses the same reverse slide as the header back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
