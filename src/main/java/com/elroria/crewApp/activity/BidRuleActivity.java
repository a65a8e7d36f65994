/*
 * Shows the bidding terms from the server, with localized headings and the rule title and
 * description rendered from HTML. onCreate binds and localizes the views and then requests the
 * rules, and the reply either fills the two texts or handles the session codes. A 401 for a
 * Google-linked user opens the Google login screen for result 201, and a RESULT_OK from it runs
 * the request again. Two back controls close the screen, and only the header one plays the reverse
 * slide.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.bidRule.BidruleBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BidRuleActivity extends BaseActivity implements View.OnClickListener {

    Get app;
    RelativeLayout backLay;
    /**
     * bid_ruls_details receives the payload title and bid_ruls_desc its description, while
     * bid_lbl, bid_ruls and bidProposal hold localized headings.
     */
    TextView bid_lbl, bid_ruls, bid_ruls_desc, bid_ruls_details,bidProposal;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    NestedScrollView mainview;
    String jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_rule);

        app = (Get) getApplication();

        mainview=(NestedScrollView)findViewById(R.id.mainview);
        setViewDirection(mainview, true);

        bid_lbl=(TextView)findViewById(R.id.bid_lbl);
        bid_ruls=(TextView)findViewById(R.id.bid_ruls);
        bid_ruls_desc=(TextView)findViewById(R.id.bid_ruls_desc);
        bid_ruls_details=(TextView)findViewById(R.id.bid_ruls_details);

        // bid_lbl and bidProposal both get the k_term text, and bid_ruls gets k_terms.
        bid_lbl.setText(getLocalizeString(ConstantsDynamicText.k_term));
        bid_ruls.setText(getLocalizeString(ConstantsDynamicText.k_terms));

        progressBar=(ProgressBar)findViewById(R.id.progress);

        bidProposal=(TextView)findViewById(R.id.bid_title);
        recyclerView=(RecyclerView)findViewById(R.id.recycle);

        bidProposal.setText(getLocalizeString(ConstantsDynamicText.k_term));

        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimary));

        backLay=(RelativeLayout)findViewById(R.id.back);
        backLay.setOnClickListener(this);
        Button backBtn=(Button)findViewById(R.id.back_btn);

        backBtn.setText(getLocalizeString(ConstantsDynamicText.k_back));
        backBtn.setVisibility(View.VISIBLE);

        jobId=getIntent().getStringExtra("jobId");


        // This footer button closes the screen without the slide animation that the header back
        // and the system back use.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBidRule();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    /**
     * When offline, it only shows a toast; otherwise it shows progress and sends the request with
     * the auth headers. A reply counts only when body, payload and code are all present, and any
     * missing one gives the generic error toast. A duration of 0 is Toast.LENGTH_SHORT.
     */
    private void getBidRule() {
        if (app.isOnline()) {
            APIinterface api = APIClient.getClient().create(APIinterface.class);
            HashMap<String, String> headers = getHeaderWithAuth();
            progressBar.setVisibility(View.VISIBLE);
            Call<BidruleBean> list = api.getBidRule(headers);
            list.enqueue(new Callback<BidruleBean>() {
                @Override
                public void onResponse(Call<BidruleBean> call, Response<BidruleBean> response) {

                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {

                            // Html.fromHtml with a mode flag exists from API 24, so older devices
                            // use the single-argument form. Each text is set only when it is
                            // non-null, so a missing field keeps the layout's own text.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if(response.body().getPayload().getTitle()!=null)
                               bid_ruls_details.setText(Html.fromHtml(response.body().getPayload().getTitle(),Html.FROM_HTML_MODE_COMPACT));

                               if(response.body().getPayload().getDescription()!=null)
                               bid_ruls_desc.setText(Html.fromHtml(response.body().getPayload().getDescription(),Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                if(response.body().getPayload().getTitle()!=null)
                                bid_ruls_details.setText(Html.fromHtml(response.body().getPayload().getTitle()));
                               if(response.body().getPayload().getDescription()!=null)
                                bid_ruls_desc.setText(Html.fromHtml(response.body().getPayload().getDescription()));
                            }

                            LinearLayoutManager manager = new LinearLayoutManager(BidRuleActivity.this);
                            recyclerView.setLayoutManager(manager);
                        }
                        else if (response.body().getCode() == 3) {

                            // Follows the same logout path as the bid detail screen: mark the user
                            // logged out, save, open login, and clear the task with
                            // finishAffinity.
                            Intent intent = new Intent(BidRuleActivity.this, LoginActivity.class);
                            app.user.isLogedout = true;
                            app.user.update(BidRuleActivity.this);

                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finishAffinity();
                        } else if (response.body().getCode() == 401) {
                            // The platform name is matched ignoring case, and the server message
                            // travels to the Google login screen under "error". Every other user
                            // gets the shared OAuth alert.
                            if (app.user.social_platform.equalsIgnoreCase("google")) {
                                startActivityForResult(new Intent(BidRuleActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                            } else {
                                showOuathAlert(response.body().getMessage());
                            }

                        }else Utils.showToast(BidRuleActivity.this, response.body().getMessage(), 0);
                    } else
                        Utils.showToast(BidRuleActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }

                @Override
                public void onFailure(Call<BidruleBean> call, Throwable t) {
                    // A failure only hides the progress bar, with no message, so the texts keep
                    // their layout values.
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in succeeded, so the rules are fetched again; any other result leaves the
        // screen as it was.
        if (resultCode==RESULT_OK&& requestCode==201){

            getBidRule();
        }
    }
}
