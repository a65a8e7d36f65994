/*
 * Lets the user submit a new bid on a job, or revise an earlier one, with a day rate, an
 * availability date and an optional comment. onCreate fills the job card and any earlier bid
 * values from Intent extras, then starts loading the bid-rule list. Taps on the date and price
 * boxes open pickers that write into dateVal and bidPrice. applyBid reads those two views back,
 * checks them, and sends them to either the rebid or the applyBid call, depending on iseditmode.
 * The server's reply code decides whether the screen closes with RESULT_OK, sends the user to log
 * in again, or shows a message.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.WithdrawReasonAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.applyBid.ApplyBidBean;
import com.elroria.crewApp.api.bidRule.BidruleBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyBidActivity extends BaseActivity implements View.OnClickListener {
    Get app;
    RelativeLayout backLay;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    LinearLayout mainview;
    TextView position, disc, strtDate, postdate, expDate, jobIdval, bidRule, dayrate, dayAvail, selectLabel, bidPrice, dateVal, txt_maxchars;
    TextView nameIc, titleName, location, terms;
    LinearLayout dateBox, priceBox;
    EditText comment;
    ImageView heartIc;
    TextView txt_title, txt_comment, usd, dayRateamt;
    /**
     * Holds the latest check state of each bid-rule row, keyed by the row id as a string. The
     * listener below writes to it, and it starts empty on every launch.
     */
    HashMap<String, Boolean> hashMap = new HashMap<>();
    /**
     * Built in onCreate after getBidRule has been called, and handed to the rule adapter when the
     * rule response arrives.
     */
    OnItemCheckListener listener;
    /**
     * Taken from the "jobId" extra. It is passed as the job id to both bid calls and to
     * BidRuleActivity.
     */
    String jobId;
    /**
     * Becomes true when the Intent carries an earlier bid (a "date" extra, or both "bid_date" and
     * "bid_rate"). It then routes submission to rebid and stops the submitted event from being
     * recorded.
     */
    boolean iseditmode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_bid);
        // The application object gives access to the connectivity check and to the current user
        // record, which the logout and re-login branches use.
        app = (Get) getApplication();

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        jobId = getIntent().getStringExtra("jobId");
        mainview = findViewById(R.id.mainview);

        setViewDirection(mainview, true);
        txt_title = findViewById(R.id.txt_title);
        dayRateamt = findViewById(R.id.dayRateamt);
        txt_maxchars = findViewById(R.id.txt_maxchars);
        terms = findViewById(R.id.terms);
        dayrate = findViewById(R.id.dayRate);
        dayAvail = findViewById(R.id.dayAvail);
        txt_comment = findViewById(R.id.txt_comment);
        txt_comment.setText(getLocalizeString(ConstantsDynamicText.k_comments_ifany));

        usd = findViewById(R.id.usd);
        backLay = findViewById(R.id.back);
        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recycle);


        backLay.setOnClickListener(this);
        nameIc = findViewById(R.id.name_char);
        titleName = findViewById(R.id.title);
        location = findViewById(R.id.state);
        strtDate = findViewById(R.id.start_date);
        disc = findViewById(R.id.discipline);
        position = findViewById(R.id.position);
        postdate = findViewById(R.id.posted_date);
        expDate = findViewById(R.id.exp_date);
        heartIc = findViewById(R.id.heart);
        bidPrice = findViewById(R.id.bid_val);
        dateVal = findViewById(R.id.date_val);
        dateBox = findViewById(R.id.date_box);
        priceBox = findViewById(R.id.price_box);
        bidRule = findViewById(R.id.bid_rule);
        comment = findViewById(R.id.et_comment);
        comment.setHint(getLocalizeString(ConstantsDynamicText.k_write_comment));

        jobIdval = findViewById(R.id.job_id);

        Button apply = findViewById(R.id.submit);
        apply.setText(getLocalizeString(ConstantsDynamicText.k_submit));

        dateBox.setOnClickListener(this);
        bidRule.setOnClickListener(this);
        priceBox.setOnClickListener(this);
        dayrate.setOnClickListener(this);
        dayAvail.setOnClickListener(this);
        apply.setOnClickListener(this);
        usd.setText(getLocalizeString(ConstantsDynamicText.k_usd));
        dayAvail.setText(getLocalizeString(ConstantsDynamicText.k_availability_join));
        bidRule.setText(getLocalizeString(ConstantsDynamicText.k_terms));
        dayrate.setText(getLocalizeString(ConstantsDynamicText.k_day_rate));
        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_apply_bid));
        terms.setText(getLocalizeString(ConstantsDynamicText.k_terms));
        dayRateamt.setText(getLocalizeString(ConstantsDynamicText.k_per_date_rate_amt));

        // A non-empty "date" extra means an earlier bid exists. It prefills the date, switches the
        // title to the rebid text and turns on edit mode. The rate extras below do not set edit
        // mode by themselves.
        if (getIntent().getStringExtra("date") != null &&
                !getIntent().getStringExtra("date").isEmpty() && getIntent().getStringExtra("date").length() > 0) {

            dateVal.setText(String.valueOf(getIntent().getStringExtra("date")));
            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_rebid));
            iseditmode = true;
        }

        if (getIntent().getStringExtra("rate") != null &&
                !getIntent().getStringExtra("rate").isEmpty() && getIntent().getStringExtra("rate").length() > 0) {

            // The rate is parsed as a double and truncated toward zero, so "99.9" shows as 99. A
            // value that is not numeric throws here.
            Double val = Double.parseDouble(String.valueOf(getIntent().getStringExtra("rate")));
            int valrate = val.intValue();

            bidPrice.setText(valrate + "");
        }

        if (getIntent().getStringExtra("comment") != null &&
                !getIntent().getStringExtra("comment").isEmpty() && getIntent().getStringExtra("comment").length() > 0) {

            comment.setText(String.valueOf(getIntent().getStringExtra("comment")));

        }

        if (getIntent().getStringExtra("title") != null &&
                !getIntent().getStringExtra("title").isEmpty() && getIntent().getStringExtra("title").length() > 0) {

            // The round name badge shows only the first character of the title. For example,
            // "Deckhand" gives "D".
            nameIc.setText(String.valueOf(getIntent().getStringExtra("title").charAt(0)));
        }

        if (getIntent() != null && getIntent().hasExtra("title") && getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").isEmpty()) {
            titleName.setText(getIntent().getStringExtra("title"));
        }

        location.setText(getIntent().getStringExtra("place"));
        strtDate.setText(getIntent().getStringExtra("strtDate"));
        disc.setText(getIntent().getStringExtra("disc"));
        position.setText(getIntent().getStringExtra("position"));
        postdate.setText(getIntent().getStringExtra("postdt"));

        expDate.setText(getIntent().getStringExtra("expdt"));
        // The job id label uses the "jobVal" extra, which is separate from the "jobId" extra sent
        // to the server.
        jobIdval.setText(getLocalizeString(ConstantsDynamicText.K_JOBIDCOLON) + " " + getIntent().getStringExtra("jobVal"));


        // The heart icon is shown only when the "fav" flag is passed as true. A missing flag
        // counts as false.
        if (getIntent().getBooleanExtra("fav", false)) {
            heartIc.setVisibility(View.VISIBLE);

        } else {
            heartIc.setVisibility(View.GONE);
        }

        // The rules request is asynchronous, and Retrofit delivers its callback on the main thread
        // after onCreate returns. By then the listener assigned just below is already set. Keep
        // that assignment inside onCreate.
        getBidRule();
        listener = new OnItemCheckListener() {

            @Override
            public void onItemCheck(int id, int position, boolean isCheck) {

                // Either branch leaves the id mapped to the latest isCheck value. Because put
                // replaces, toggling one row several times still leaves a single entry for it.
                if (hashMap.containsKey(String.valueOf(id))) {

                    hashMap.remove(String.valueOf(id));
                    hashMap.put(String.valueOf(id), isCheck);
                } else {
                    hashMap.put(String.valueOf(id), isCheck);
                }

            }
        };


        // This block runs only when both extras are present, even if empty. Its bid_date overrides
        // any date set from the "date" extra earlier.
        if (getIntent().getStringExtra("bid_date") != null &&
                getIntent().getStringExtra("bid_rate") != null) {

            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_rebid));

            // bid_rate goes through Double and is cut to an int, like "rate" above, so "150.75"
            // shows as 150. An empty bid_rate leaves the price as it is.
            String bidRate = getIntent().getStringExtra("bid_rate");
            if (!bidRate.isEmpty()) {
                bidPrice.setText(String.valueOf(Double.valueOf(bidRate).intValue()));
            }
            dateVal.setText(getIntent().getStringExtra("bid_date"));
            iseditmode = true;

        }
    }

    @Override
    public void onBackPressed() {
        // The parent handles closing first, then the right-slide exit animation is applied. It
        // matches the animation on the back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Retry the bid once the Google re-login has succeeded
        if (resultCode == RESULT_OK && requestCode == 201) {

            applyBid();
        }
    }

    @Override
    public void onClick(View v) {
        // Every clickable view registered in onCreate routes through here by its id. The price and
        // date boxes only change the displayed values, and nothing is sent until submit.
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case R.id.date_box:
                selectDate();
                break;
            case R.id.price_box:
                updateAmount();
                break;
            case R.id.bid_rule:
                // Opens the rule screen for the same job id. No result is expected back.
                Intent intent = new Intent(ApplyBidActivity.this, BidRuleActivity.class);
                intent.putExtra("jobId", jobId);
                startActivity(intent);
                break;
            case R.id.dayRate:
                // The last argument goes straight to setTextAlignment in opendialog. The day-rate
                // and availability dialogs therefore align their text differently.
                opendialog(getLocalizeString(ConstantsDynamicText.k_day_rate), getLocalizeString(ConstantsDynamicText.k_day_rate_info), 5);
                break;
            case R.id.dayAvail:
                opendialog(getLocalizeString(ConstantsDynamicText.k_availability_join), getLocalizeString(ConstantsDynamicText.k_date_availability_info), 4);
                break;
            case R.id.submit:
                applyBid();
                break;
        }
    }

    private void selectDate() {
        // The calendar starts at the current moment. The dialog opens on today, and the listener
        // overwrites only the year, month and day.
        final Calendar myCalendar = Calendar.getInstance(Locale.US);
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The display format is day/month/year. applyBid later sends it with dashes, so a
                // picked value in dd/MM/yyyy goes out as dd-MM-yyyy.
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
                dateVal.setText(dateFormat.format(myCalendar.getTime()));

            }
        };

        DatePickerDialog dialog = new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum date is one second before now, so today itself can still be picked while
        // earlier days are blocked.
        dialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis() - 1000);
        dialog.show();

    }

    private void updateAmount() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.custom_alertdialog, null);
        alertDialogBuilder.setView(dialogLayout);

        final EditText input = dialogLayout.findViewById(R.id.amount);
        TextView text = dialogLayout.findViewById(R.id.lbl_bidAmount);
        input.setHint(getLocalizeString(ConstantsDynamicText.k_enter_amt_usd));
        text.setText(getLocalizeString(ConstantsDynamicText.k_enter_bidamt_apply_bid));

        // Input is capped at four characters, so the largest whole amount that can be typed is
        // 9999.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});


        alertDialogBuilder.setPositiveButton(getLocalizeString(ConstantsDynamicText.K_OK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The text is copied unchecked. An empty or zero amount is caught only
                        // when applyBid runs.
                        bidPrice.setText(input.getText().toString());
                    }
                }).setNegativeButton(getLocalizeString(ConstantsDynamicText.k_cancel), null).create().show();
    }

    private void applyBid() {
        // The checks run in order: connectivity, then a positive price, then a picked date, then a
        // date that is not in the past. Each failure shows its own message and sends nothing.
        if (app.isOnline()) {

            // Empty text and a lone "." are rejected before parsing, because Float.parseFloat
            // would throw on both. A price of "0" parses but fails the greater-than-zero test.
            if (!bidPrice.getText().toString().equals("") && !bidPrice.getText().toString().equals(".") && Float.parseFloat(bidPrice.getText().toString()) > 0) {
                // dateVal still holding the date_hint resource text means no date was picked or
                // prefilled.
                if (!dateVal.getText().toString().equals(getResources().getString(R.string.date_hint))) {
                    if (!ispastdate(dateVal.getText().toString())) {
                        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
                        Map<String, String> request = new HashMap<>();
                        HashMap<String, String> headerMap = getHeaderWithAuth();
                        progressBar.setVisibility(View.VISIBLE);

                        Call<ApplyBidBean> call;
                        // Both calls take the same arguments, and only the endpoint differs. The
                        // date's slashes are turned into dashes before it is sent.
                        if (iseditmode) {
                            call = apIinterface.rebid(headerMap, String.valueOf(jobId), bidPrice.getText().toString(), dateVal.getText().toString().replace("/", "-"), comment.getText().toString());
                        } else {
                            call = apIinterface.applyBid(headerMap, String.valueOf(jobId), bidPrice.getText().toString(), dateVal.getText().toString().replace("/", "-"), comment.getText().toString());
                        }

                        call.enqueue(new Callback<ApplyBidBean>() {
                            @Override
                            public void onResponse(Call<ApplyBidBean> call, Response<ApplyBidBean> response) {
                                // The spinner shown before enqueue is hidden on every response
                                // path and in onFailure, so it cannot stay visible after a reply.
                                progressBar.setVisibility(View.GONE);

                                if (response != null && response.body() != null && response.body().getCode() != null) {
                                    // Code 1 means success. The server message is shown, RESULT_OK
                                    // is set for the caller, and the screen closes. The submitted
                                    // event is recorded only for new bids, not for rebids.
                                    if (response.body().getCode().intValue() == 1) {
                                        if (iseditmode == false) {
                                            Bundle params = new Bundle();
                                            params.putString("user_bid_submitted", String.valueOf(1));
                                            trackFirebaseEvent("User_Bid_Submitted", params);

                                        }
                                        Utils.showToast(ApplyBidActivity.this, response.body().getMessage(), 0);
                                        Intent returnIntent = new Intent();
                                        setResult(Activity.RESULT_OK, returnIntent);
                                        finish();
                                        overridePendingTransition(R.anim.left_in, R.anim.right_out);

                                    } else if (response.body().getCode().intValue() == 3) {
                                        app.user.isLogedout = true;
                                        app.user.update(ApplyBidActivity.this);
                                        startActivity(new Intent(ApplyBidActivity.this, LoginActivity.class));

                                        finishAffinity();
                                    } else if ((response.body().getCode().intValue() == 401)) {
                                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                                            startActivityForResult(new Intent(ApplyBidActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()).putExtra("error", response.body().getMessage()), 201);
                                        } else {
                                            showOuathAlert(response.body().getMessage());

                                        }
                                    } else {
                                        // Any other code shows the server message and leaves the
                                        // form filled in so the user can try again.
                                        Utils.showToast(ApplyBidActivity.this, response.body().getMessage(), 0);
                                    }

                                } else {
                                    // A missing body or a missing code is treated as a generic
                                    // failure.
                                    Utils.showToast(ApplyBidActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);

                                }
                            }

                            @Override
                            public void onFailure(Call<ApplyBidBean> call, Throwable t) {
                                // A transport failure, such as no connection or a parse error,
                                // shows the generic message. The form keeps its values.
                                t.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                Utils.showToast(ApplyBidActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);

                            }
                        });
                    } else {
                        // The localized past-date message may contain backslash-escaped
                        // apostrophes. These are unescaped before the text is logged and shown in
                        // a long toast.
                        String convertStringToUTF8 = getLocalizeString(ConstantsDynamicText.date_availabiliity_past);
                        convertStringToUTF8 = convertStringToUTF8.replace("\\\'", "\'");
                        convertStringToUTF8 = convertStringToUTF8.replace("\\'", "\'");

                        Log.e("convertStringToUTF8", convertStringToUTF8);
                        Utils.showToast(getApplicationContext(), convertStringToUTF8, Toast.LENGTH_LONG);

                    }
                } else {
                    Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_select_date_availability), 0);

                }
            } else {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.K_ENTERDAYRATE), 0);

            }

        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * Implemented in onCreate and passed to the rule adapter, which reports each row's id and
     * check state through it.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position, int cid, boolean isCheck);
    }

    private void opendialog(String title, String desc, int gravity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.alert_dialog, viewGroup, false);

        TextView yes = dialogLayout.findViewById(R.id.txt_yes);
        View view = dialogLayout.findViewById(R.id.view2);
        TextView no = dialogLayout.findViewById(R.id.txt_no);
        TextView title_ = dialogLayout.findViewById(R.id.txt_title);
        TextView description = dialogLayout.findViewById(R.id.txt_description);
        // The int is passed as a View text-alignment value, not as a Gravity flag.
        description.setTextAlignment(gravity);

        title_.setText(title);
        // Only one button is used. The second button and its divider are hidden, and the first is
        // relabelled as close.
        no.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        yes.setText(getLocalizeString(ConstantsDynamicText.k_close));
        // Localized text can hold literal escapes. Backslash-n, and a backslash followed by a real
        // newline, both become a newline, and a backslash-quote becomes a plain quote.
        desc = desc.replace("\\\n", "\n");
        desc = desc.replace("\\n", "\n");
        desc = desc.replace("\\\"", "\"");
        description.setText(desc);
        alertDialogBuilder.setView(dialogLayout);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // Because the dialog cannot be cancelled, back presses and outside taps do not dismiss it.
        // Only the close button does.
        alertDialog.setCancelable(false);

        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = 400;

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        alertDialog.show();

    }

    /**
     * Shows the bid terms as a check list; the listener keeps each check in hashMap.
     */
    private void getBidRule() {
        // When offline, a toast is shown and no request is made, so the rule list stays empty for
        // the rest of this screen's life.
        if (!app.isOnline()) {
            Utils.showToast(ApplyBidActivity.this, getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
            return;
        }
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        apIinterface.getBidRule(getHeaderWithAuth()).enqueue(new Callback<BidruleBean>() {
            @Override
            public void onResponse(Call<BidruleBean> call, Response<BidruleBean> response) {
                // The list is filled only for code 1 with a non-null payload and rules. Any other
                // successful reply leaves the list empty without a message.
                if (response.body() != null && response.body().getCode() != null && response.body().getCode() == 1
                        && response.body().getPayload() != null && response.body().getPayload().getRules() != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(ApplyBidActivity.this));
                    // The adapter gets the listener, so row checks flow back into hashMap.
                    recyclerView.setAdapter(new WithdrawReasonAdapter(ApplyBidActivity.this, response.body().getPayload().getRules(), listener));
                }
            }

            @Override
            public void onFailure(Call<BidruleBean> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(ApplyBidActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
            }
        });
    }

    public boolean ispastdate(String dateStr) {
        // Parsing is done by Utils.convertStringToDate. A null result makes the method return
        // false, so an unparsable date passes the past-date check.
        final Date startDate = Utils.convertStringToDate(dateStr);

        final Calendar now = Calendar.getInstance(Locale.US);
        // Today is cut to local midnight, so the comparison works on whole days.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        final Date currentDate = now.getTime();

        // A date is past only if it falls strictly before today's midnight. Today is allowed, and
        // yesterday is rejected.
        return startDate != null && startDate.before(currentDate);

    }
}
