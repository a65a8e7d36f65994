/*
 * Lets the user withdraw a proposal for the job whose id arrives in the "jobId" extra by picking
 * one or more reasons and submitting them. On creation the screen fetches the withdraw rule for
 * that job. It shows the rule's HTML description and hands the reason list to an adapter together
 * with a check listener. The listener records each reason id's checked state in a shared map and
 * enables the withdraw button only while some entry is true. Submitting joins the checked ids with
 * commas and sends them with the job id. On success a full-screen popup appears whose close button
 * returns RESULT_OK, while back and cancel return RESULT_CANCELED.
 */
package com.elroria.crewApp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.WithdrawReasonAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.withdrawBid.WithdrawBidBean;
import com.elroria.crewApp.api.withdrawRule.Reason;
import com.elroria.crewApp.api.withdrawRule.WithdrawRuleBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawProposalActivity extends BaseActivity implements View.OnClickListener{

    RecyclerView recyclerView;
    String jobId;
    /**
     * Maps each reason id, as a string, to its last reported checked state; unchecked reasons stay
     * in the map with false rather than being removed, so every reader must filter on true.
     */
    HashMap<String,Boolean> hashMap=new HashMap<>();
    RelativeLayout backLay;
    ProgressBar progressBar;
    Button cancelBtn,withdrawBtn;
    TextView proposalText,congrats,txtreason,with_proposal,page_title;
    /**
     * Application object cast to Get; it supplies the connectivity check and the stored user
     * record used for logout.
     */
    Get app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_proposal);
        app = (Get) getApplication();
        proposalText =findViewById(R.id.proposal);
        txtreason =findViewById(R.id.txtreason);
        with_proposal =findViewById(R.id.with_proposal);
        recyclerView = findViewById(R.id.recycle);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Null when the extra is missing; the API calls then send the text "null", because
        // String.valueOf(Object) turns a null reference into that string.
        jobId = getIntent().getStringExtra("jobId");
        backLay = findViewById(R.id.back);
        progressBar=findViewById(R.id.progress);
        cancelBtn=findViewById(R.id.can_btn);
        withdrawBtn=findViewById(R.id.withdraw_btn);
        withdrawBtn.setText(getLocalizeString(ConstantsDynamicText.k_withdrw));
            page_title=(TextView)findViewById(R.id.page_title);
        page_title.setText(getLocalizeString(ConstantsDynamicText.k_withdraw_proposal));
        with_proposal.setText(getLocalizeString(ConstantsDynamicText.k_withdraw_proposal));
        txtreason.setText(getLocalizeString(ConstantsDynamicText.k_reasons));
        backLay.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);
        // The request is asynchronous and Retrofit delivers its response on the main thread after
        // onCreate returns, so listener below is already assigned when the response hands it to
        // the adapter.
        getWithdrawReason();
        // Tracks checked reasons and enables the withdraw button only when at least one is selected
        listener = new ApplyBidActivity.OnItemCheckListener() {
            @Override
            public void onItemCheck(int id, int position, boolean b) {
                // Either branch ends with the entry holding b, the latest state for this id.
                if(hashMap.containsKey(String.valueOf(id))){
                    hashMap.remove(String.valueOf(id));
                    hashMap.put(String.valueOf(id), b);
                }else {
                    hashMap.put(String.valueOf(id), b);
                }
                // Example: check 4, check 7, then uncheck 4 gives {4=false, 7=true} and tId "7";
                // key order follows HashMap iteration, not the order of checks.
                StringBuilder selectId = new StringBuilder();
                for (String key : hashMap.keySet()) {
                    if (hashMap.get(key).equals(true)) {
                        if (selectId.toString().equals("")) {
                            selectId.append(key);
                        } else {
                            selectId.append("," + key);
                        }
                    }
                }
                String tId = selectId.toString();

                // The button follows the selection only after the first check event; its state
                // before that comes from the layout.
                if (!tId.equals("")) {
                     withdrawBtn.setEnabled(true);
               } else {
                   withdrawBtn.setEnabled(false);
               }
            }
        };

    }

    private void getWithdrawReason() {
        if (app.isOnline()){
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);
            Call<WithdrawRuleBean> call = apiInterface.getWithdrawRule(getHeaderWithAuth(),String.valueOf(jobId));
            call.enqueue(new Callback<WithdrawRuleBean>() {
                @Override
                public void onResponse(Call<WithdrawRuleBean> call, Response<WithdrawRuleBean> response) {
                progressBar.setVisibility(View.GONE);
                    // Body, payload and code must all be present, or a generic localized error
                    // toast is shown without looking at the code.
                    if (response!=null && response.body()!=null && response.body().getPayload()!=null && response.body().getCode()!=null){
                        if (response.body().getCode() == 1) {
                            if(response.body().getPayload()!=null && response.body().getPayload().getDescription()!=null && !response.body().getPayload().getDescription().isEmpty()) {
                                // The two-argument fromHtml with a mode flag exists from API 24
                                // (N); older devices use the single-argument form.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                    proposalText.setText(Html.fromHtml(response.body().getPayload().getDescription(),Html.FROM_HTML_MODE_COMPACT));
                                }else{
                                    proposalText.setText(Html.fromHtml(response.body().getPayload().getDescription()));
                                }
                            }
                            // The layout manager is set on every success response, even when the
                            // payload has no reasons and no adapter gets attached.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(WithdrawProposalActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                                 if (response.body().getPayload()!=null &&response.body().getPayload().getReasons()!=null) {
                                     List<Reason> reasons = response.body().getPayload().getReasons();
                                     WithdrawReasonAdapter phoneNumberAdapter = new WithdrawReasonAdapter(WithdrawProposalActivity.this, reasons, listener);
                                     recyclerView.setAdapter(phoneNumberAdapter);
                                     phoneNumberAdapter.notifyDataSetChanged();
                                 }
                        } else if (response.body().getCode() == 3) {
                            // Code 3 marks the stored user as logged out, persists that, opens the
                            // login screen, and finishAffinity closes this activity and those
                            // below it with the same affinity so back cannot return here.
                            Intent i = new Intent(WithdrawProposalActivity.this, LoginActivity.class);
                            app.user.isLogedout = true;
                            app.user.update(WithdrawProposalActivity.this);
                            startActivity(i);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finishAffinity();
                        }else if (response.body().getCode() ==401){
                            if (response!=null && response.body()!=null &&response.body().getMessage()!=null && !response.body().getMessage().isEmpty()) {
                                showOuathAlert(response.body().getMessage());
                            }
                        }else {
                            // Any other code shows the server message as a toast; a null or empty
                            // message shows nothing.
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                Utils.showToast(WithdrawProposalActivity.this, response.body().getMessage(), 0);
                            }
                        }
                    }else {
                        Utils.showToast(WithdrawProposalActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                }

                @Override
                public void onFailure(Call<WithdrawRuleBean> call, Throwable t) {
                    // Network or parse failures only log and hide the spinner; the user gets no
                    // message and the reason list stays empty.
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }
    /**
     * Rebuilds the comma-joined list of checked ids from hashMap, the same way the check listener
     * does, and submits it with the job id.
     */
    private void withdrawProposal(){
        String selectId="";
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : hashMap.keySet()) {
            try{
                // A null value would make equals throw; the catch logs it and skips that key.
                if(hashMap.get(key).equals(true))
                {
                    if (stringBuilder.toString().equals("")) {
                        stringBuilder.append(key);
                    } else {
                        stringBuilder.append("," + key);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        selectId=stringBuilder.toString();

        // With no checked reason no request is sent, and a fixed English toast is shown instead of
        // a localized one.
        if (!selectId.equals("")) {
            if (app.isOnline()){
                APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
                progressBar.setVisibility(View.VISIBLE);
                Call<WithdrawBidBean> call = apiInterface.withdrawBidsubmit(getHeaderWithAuth(),String.valueOf(jobId),selectId);
                call.enqueue(new Callback<WithdrawBidBean>() {
                    @Override
                    public void onResponse(Call<WithdrawBidBean> call, Response<WithdrawBidBean> response) {
                        progressBar.setVisibility(View.GONE);
                        // Unlike the rules response, no payload is required here; only the body
                        // and its code are checked.
                        if (response!=null && response.body()!=null && response.body().getCode()!=null){
                            if (response.body().getCode() == 1) {
                                // The activity stays open after success until the popup's close
                                // button finishes it.
                                showPopup();

                            } else if (response.body().getCode() == 3) {
                                // Same logout handling as for the rules request: flag, persist,
                                // login screen, clear the task's activities.
                                Intent i = new Intent(WithdrawProposalActivity.this, LoginActivity.class);
                                app.user.isLogedout = true;
                                app.user.update(WithdrawProposalActivity.this);
                                startActivity(i);
                                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                finishAffinity();
                            }else if (response.body().getCode() ==401){
                                if (response!=null && response.body()!=null &&response.body().getMessage()!=null && !response.body().getMessage().isEmpty()) {
                                    showOuathAlert(response.body().getMessage());
                                }
                            }else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(WithdrawProposalActivity.this, response.body().getMessage(), 0);
                                }
                            }
                        }else {
                            Utils.showToast(WithdrawProposalActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<WithdrawBidBean> call, Throwable t) {
                        // A failed submit only logs and hides the spinner; the selections remain,
                        // so the user can tap withdraw again.
                        t.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }else {
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
            }
        } else {
            Utils.showToast(WithdrawProposalActivity.this, "Please select any withdraw reason from" +
                    "CheckList.", 0);
        }
    }
    /**
     * Assigned in onCreate and passed to the WithdrawReasonAdapter built from the rules response.
     */
    ApplyBidActivity.OnItemCheckListener listener;


    @Override
    public void onClick(View v) {
        // Back and cancel both return RESULT_CANCELED to the caller; only back plays the slide-out
        // animation.
        if(v.getId()==R.id.back){
            setResult(RESULT_CANCELED,new Intent());
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }else if(v.getId()==R.id.withdraw_btn){
            withdrawProposal();
        }else if (v.getId()==R.id.can_btn){
            setResult(RESULT_CANCELED,new Intent());
            finish();
        }
    }

    private void showPopup() {
        // Full-screen translucent theme without a title bar, so the popup layout covers the whole
        // activity.
        final Dialog dialog = new Dialog(WithdrawProposalActivity.this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.withdraw_popup);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // MATCH_PARENT in both directions makes the dialog window fill the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setAttributes(layoutParams);

        ImageView close=dialog.findViewById(R.id.close);
        // congrats is a field but is used only here, to show the localized success text.
        congrats = dialog.findViewById(R.id.congrats);
        congrats.setText(getLocalizeString(ConstantsDynamicText.k_withdrwan_success));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // RESULT_OK tells the caller the withdrawal went through; it is set before finish
                // so that the caller receives it.
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        dialog.show();

    }
    @Override
    public void onBackPressed() {
        // super finishes the activity without a setResult call, so the caller gets
        // RESULT_CANCELED; the override only adds the slide-out animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

}
