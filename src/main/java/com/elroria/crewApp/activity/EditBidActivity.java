/*
 * Lets the user revise an existing bid on a job. It shows job details taken from the launching
 * Intent, loads the bid terms from the server as a checklist, and lets the user change the day
 * rate, availability date and comment before sending an edit request. onCreate fills the views and
 * calls getBidRule, whose adapter reports each tick through listener into hashMap. On submit,
 * applyBid joins the ticked term ids, checks price, date and terms, and posts the edit. A success
 * code opens a popup whose close button returns the new price and date to the caller with
 * RESULT_OK.
 */
package com.elroria.crewApp.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.WithdrawReasonAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.bidRule.BidruleBean;
import com.elroria.crewApp.api.editBid.EditBidBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditBidActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout backLay;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    NestedScrollView mainview;
    TextView nameIc, titleName, location, strtDate, disc, position, postdate, expDate, bidPrice, dateVal, jobVal, usd, dayrate, dayAvail, txt_title, terms, txt_comment,bidRule;
    EditText comment;
    LinearLayout dateBox, priceBox;
    ImageView heartIc;
    Get app;
    /**
     * Job being edited; it stays 0 when the Intent carries no "jobId" extra, and that value is
     * then sent both to the edit request and to BidRuleActivity.
     */
    int jobId;
    /**
     * Term id, as a String, mapped to its latest check state. Unticking keeps the key with false,
     * so applyBid must filter on true rather than on presence.
     */
    HashMap<String, Boolean> hashMap = new HashMap<>();
    /**
     * Handed to the terms adapter in getBidRule so that each tick lands in hashMap.
     */
    ApplyBidActivity.OnItemCheckListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bid);
        mainview =  findViewById(R.id.mainview);
        setViewDirection(mainview,true);
        app = (Get) getApplication();

        getWindow().setStatusBarColor(ContextCompat.getColor(EditBidActivity.this, R.color.colorPrimary));

        // Read as an int here, but later sent as a String both to BidRuleActivity and to editBid.
        if (getIntent() != null && getIntent().hasExtra("jobId")){
            jobId = getIntent().getIntExtra("jobId", 0);
        }

        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_edit_bid));
        terms = findViewById(R.id.terms);
        dayrate = findViewById(R.id.dayRate);
        dayAvail = findViewById(R.id.dayAvail);
        txt_comment = findViewById(R.id.txt_comment);
        usd = findViewById(R.id.usd);
        usd.setText(getLocalizeString(ConstantsDynamicText.k_usd));
        txt_comment.setText(getLocalizeString(ConstantsDynamicText.k_comments_ifany));
        dayAvail.setText(getLocalizeString(ConstantsDynamicText.k_date_availability));
        dayrate.setText(getLocalizeString(ConstantsDynamicText.k_day_rate));
        terms.setText(getLocalizeString(ConstantsDynamicText.k_terms));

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
        bidRule.setText(getLocalizeString(ConstantsDynamicText.k_bid_rule));
        comment = findViewById(R.id.et_comment);
        comment.setHint(getLocalizeString(ConstantsDynamicText.k_write_comment));
        jobVal = findViewById(R.id.job_id);
        Button btn_submit = findViewById(R.id.submit);
        btn_submit.setText(getLocalizeString(ConstantsDynamicText.k_submit));

        dateBox.setOnClickListener(this);
        priceBox.setOnClickListener(this);
        bidRule.setOnClickListener(this);
        btn_submit.setOnClickListener(this);


        // The empty check guards charAt(0), which takes the title's first character as the initial
        // in the round badge.
        if ((getIntent() != null && getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").isEmpty())) {
            nameIc.setText(String.valueOf(getIntent().getStringExtra("title").charAt(0)));
            titleName.setText(getIntent().getStringExtra("title"));
        }

        // Builds the location from whichever parts are present: "Perth" and "Australia" give
        // "Perth, Australia", "Perth" alone gives "Perth", and with neither part the view keeps
        // its layout text.
        if ((getIntent() != null && getIntent().getStringExtra("place") != null && !getIntent().getStringExtra("place").isEmpty())
                && (getIntent() != null && getIntent().getStringExtra("country") != null && !getIntent().getStringExtra("country").isEmpty())) {
            location.setText(getIntent().getStringExtra("place") + ", " + getIntent().getStringExtra("country"));
        } else if ((getIntent() != null && getIntent().getStringExtra("place") != null && !getIntent().getStringExtra("place").isEmpty())) {
            location.setText(getIntent().getStringExtra("place"));
        } else if ((getIntent() != null && getIntent().getStringExtra("country") != null && !getIntent().getStringExtra("country").isEmpty())) {
            location.setText(getIntent().getStringExtra("country"));
        }

        if ((getIntent() != null && getIntent().getStringExtra("strtDate") != null && !getIntent().getStringExtra("strtDate").isEmpty())) {
            strtDate.setText(getLocalizeString(ConstantsDynamicText.K_HITCHDATE) + " " + getIntent().getStringExtra("strtDate"));
        }

        if ((getIntent() != null && getIntent().getStringExtra("disc") != null && !getIntent().getStringExtra("disc").isEmpty())) {
            disc.setText(getLocalizeString(ConstantsDynamicText.K_DISCIPLINECOLON) + " " + getIntent().getStringExtra("disc"));
        }

        if ((getIntent() != null && getIntent().getStringExtra("position") != null && !getIntent().getStringExtra("position").isEmpty())) {
            position.setText(getLocalizeString(ConstantsDynamicText.K_ROLECOLON) + " " + getIntent().getStringExtra("position"));
        }
        if ((getIntent() != null && getIntent().getStringExtra("postdt") != null && !getIntent().getStringExtra("postdt").isEmpty())) {
            postdate.setText(getIntent().getStringExtra("postdt"));
        }
        if ((getIntent() != null && getIntent().getStringExtra("expdt") != null && !getIntent().getStringExtra("expdt").isEmpty())) {
            expDate.setText(getIntent().getStringExtra("expdt"));
        }
        if ((getIntent() != null && getIntent().getStringExtra("bidPrice") != null && !getIntent().getStringExtra("bidPrice").isEmpty())) {
            bidPrice.setText(getIntent().getStringExtra("bidPrice"));
        }
        // The date is prefilled from the current bid. When it is present, applyBid's placeholder
        // check passes even if the picker is never opened.
        if ((getIntent() != null && getIntent().getStringExtra("bidDate") != null && !getIntent().getStringExtra("bidDate").isEmpty())) {
            dateVal.setText(getIntent().getStringExtra("bidDate"));
        }

        if ((getIntent() != null && getIntent().getStringExtra("jobVal") != null && !getIntent().getStringExtra("jobVal").isEmpty())) {
            jobVal.setText(getLocalizeString(ConstantsDynamicText.K_JOBIDCOLON)+" "+getIntent().getStringExtra("jobVal"));
        }

        // The heart icon appears only when the caller passes fav as true. A missing extra defaults
        // to false and hides it.
        if (getIntent() != null && getIntent().getBooleanExtra("fav", false)) {
            heartIc.setVisibility(View.VISIBLE);
        } else {
            heartIc.setVisibility(View.GONE);
        }

        // listener is only assigned after this call returns. That works because the Retrofit
        // response is delivered later on the main thread, so listener is set before the adapter is
        // built.
        getBidRule();
        listener = new ApplyBidActivity.OnItemCheckListener() {
            @Override
            public void onItemCheck(int itemId, int position, boolean isChecked) {
                // Removing and then putting gives the same result as a plain put: the map ends up
                // holding the latest state for the id.
                if (hashMap.containsKey(String.valueOf(itemId))) {
                    hashMap.remove(String.valueOf(itemId));
                    hashMap.put(String.valueOf(itemId), isChecked);
                } else {
                    hashMap.put(String.valueOf(itemId), isChecked);
                }
            }
        };
    }

    /**
     * Shows the bid terms as a check list; the listener keeps each check in hashMap.
     */
    private void getBidRule() {
        // When offline the checklist is never filled. Submit then stops at the "select bid rule"
        // check, because hashMap stays empty.
        if (!app.isOnline()) {
            Utils.showToast(EditBidActivity.this, getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet),0);
            return;
        }
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        apIinterface.getBidRule(getHeaderWithAuth()).enqueue(new Callback<BidruleBean>() {
            @Override
            public void onResponse(Call<BidruleBean> call, Response<BidruleBean> response) {
                // The list is built only for code 1 with a non-null rules list. Any other code, or
                // an empty body, leaves it blank without telling the user.
                if (response.body() != null && response.body().getCode() != null && response.body().getCode() == 1
                        && response.body().getPayload() != null && response.body().getPayload().getRules() != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(EditBidActivity.this));
                    // The adapter receives listener, which is its only link back to this
                    // activity's hashMap.
                    recyclerView.setAdapter(new WithdrawReasonAdapter(EditBidActivity.this, response.body().getPayload().getRules(), listener));
                }
            }

            @Override
            public void onFailure(Call<BidruleBean> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(EditBidActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // The explicit cancel result, with an empty Intent, tells the caller that nothing
                // changed, so it keeps its old price and date.
                setResult(RESULT_CANCELED, new Intent());
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case R.id.date_box:
                selectDate();
                break;

            case R.id.bid_rule:
                    Intent intent = new Intent(EditBidActivity.this, BidRuleActivity.class);
                    // Sends the job id so the full terms page can load the rules that apply to
                    // this job.
                    intent.putExtra("jobId", String.valueOf(jobId));
                    startActivity(intent);
                break;

            case R.id.price_box:
                updateAmount();
                break;

            case R.id.submit:
                applyBid();
                break;
        }

    }

    private void selectDate() {
        // The calendar starts at the current time. It serves as the picker's initial date, its
        // lower bound, and the holder of the chosen day.
        final Calendar myCalendar = Calendar.getInstance(Locale.US);
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based, which is the same base Calendar.MONTH uses, so it is
                // passed on unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The dd/MM/yyyy form pads day and month to two digits. applyBid later turns the
                // slashes into dashes before sending.
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                dateVal.setText(sdf.format(myCalendar.getTime()));
            }
        };
        DatePickerDialog dd = new DatePickerDialog(EditBidActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so no past day can be picked.
        dd.getDatePicker().setMinDate(myCalendar.getTimeInMillis() - 1000);
        dd.show();
    }

    /**
     * Lets the user type a new day rate in a dialog.
     */
    private void updateAmount() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EditBidActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_alertdialog, null);
        alertDialog.setView(dialogView);
        final EditText amount = dialogView.findViewById(R.id.amount);
        amount.setHint(getLocalizeString(ConstantsDynamicText.k_enter_amt_usd));
        TextView lbl_bidAmount = dialogView.findViewById(R.id.lbl_bidAmount);
        lbl_bidAmount.setText(getLocalizeString(ConstantsDynamicText.k_enter_bidamt_apply_bid));
        alertDialog.setPositiveButton(getLocalizeString(ConstantsDynamicText.K_OK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The raw text is copied with no checks; validation of the amount happens only at
                // submit in applyBid. Cancel leaves the old price in place.
                bidPrice.setText(amount.getText().toString());
            }
        }).setNegativeButton(getLocalizeString(ConstantsDynamicText.k_cancel), null).create().show();
    }

    private void applyBid() {
        // Joins the ticked term ids with commas in HashMap iteration order. For example,
        // {"4":true, "7":false, "9":true} gives "4,9" or "9,4"; the order is not fixed.
        StringBuilder builder = new StringBuilder();
        for (String key: hashMap.keySet()) {
            // Values are always stored from a primitive boolean, so unboxing here never sees null.
            if (hashMap.get(key) == true) {
                if (builder.toString().equals("")) {
                    builder.append(key);
                } else {
                    builder.append(","+key);
                }
            }
        }

        // The empty and "." tests come first, so parseFloat is not handed those strings. The last
        // test then rejects "0" and "-5" but accepts "12.5".
        if (bidPrice.getText().toString().equals("") || bidPrice.getText().toString().equals(".") || !(Float.parseFloat(bidPrice.getText().toString()) > 0)) {
            Utils.showToast(EditBidActivity.this, getLocalizeString(ConstantsDynamicText.k_enter_bid_amount),0);
        } else if (dateVal.getText().toString().equals(getResources().getString(R.string.date_hint))) {
            Utils.showToast(EditBidActivity.this,getLocalizeString(ConstantsDynamicText.k_select_date_availability),0);
        } else if (builder.toString().equals("")) {
            Utils.showToast(EditBidActivity.this, getLocalizeString(ConstantsDynamicText.k_select_bidrule),0);
        } else {
            APIinterface iinterface = APIClient.getClient().create(APIinterface.class);
            Map<String, String> map = new HashMap<>();
            // Headers are built by hand here. The auth token gets a "Basic " prefix, and the
            // device time zone ID, such as "Europe/London", is added under Constants.TIMEZONE.
            map.put("auth_token", "Basic "+app.user.authToken);
            map.put(Constants.TIMEZONE,String.valueOf(TimeZone.getDefault().getID()));
            progressBar.setVisibility(View.VISIBLE);
            // The date is sent as dd-MM-yyyy, and the term ids as the comma-joined string. The
            // comment may be empty.
            iinterface.editBid(map, String.valueOf(jobId),bidPrice.getText().toString(),dateVal.getText().toString().replace("/","-"),builder.toString(),comment.getText().toString()).enqueue(new Callback<EditBidBean>() {
                @Override
                public void onResponse(Call<EditBidBean> call, Response<EditBidBean> response) {
                    // The spinner is hidden first, on every response path, so it never stays
                    // visible after a reply.
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            // Code 1 means the edit was accepted. The popup's close button then
                            // hands the new values back to the caller.
                            showPopup();
                        } else if (response.body().getCode() == 3) {
                            // Code 3 logs the user out. The flag is saved through update before
                            // the login screen opens, and finishAffinity closes every activity in
                            // this task so back cannot return to it.
                            Intent mainIntent = new Intent(EditBidActivity.this, LoginActivity.class);
                            app.user.isLogedout = true;
                            app.user.update(EditBidActivity.this);
                            startActivity(mainIntent);
                            finishAffinity();
                        } else if (response.body().getCode() == 401) {
                            // Code 401 shows the auth alert with the server's message. Any other
                            // code shows that message as a toast.
                            showOuathAlert(response.body().getMessage());
                        } else {
                            Utils.showToast(EditBidActivity.this, response.body().getMessage(),0);
                        }
                    } else {
                        Utils.showToast(EditBidActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                    }
                }

                @Override
                public void onFailure(Call<EditBidBean> call, Throwable t) {
                    t.printStackTrace();
                    // On a network failure the spinner is hidden and a generic error is shown. The
                    // activity stays open, so the user can submit again.
                    progressBar.setVisibility(View.GONE);
                    Utils.showToast(EditBidActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                }
            });
        }
    }

    /**
     * Shows a full-screen translucent confirmation. Closing it is what finishes the activity with
     * the new values.
     */
    private void showPopup() {
        final Dialog dialog = new Dialog(EditBidActivity.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.congratulation_popup);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setAttributes(params);

        ImageView close = dialog.findViewById(R.id.close);
        TextView jobSubmit = dialog.findViewById(R.id.job_submit);
        jobSubmit.setText(ConstantsDynamicText.k_placing_interest);

        TextView congrats = dialog.findViewById(R.id.congrats);
        congrats.setText(getLocalizeString(ConstantsDynamicText.k_congratulation));
        // This sets the text shown in the popup, the localized "bid updated" message.
        jobSubmit.setText(getLocalizeString(ConstantsDynamicText.k_bid_updated));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent();
                // The price and date are read from the views at close time, so the caller receives
                // exactly what was submitted.
                i.putExtra("bidPrice", bidPrice.getText().toString());
                i.putExtra("bidDate", dateVal.getText().toString());
                setResult(RESULT_OK, i);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity without setting a result, so the caller sees
        // RESULT_CANCELED. The slide animation then matches the one used by the back control.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
