/*
 * Shows the terms and conditions screen. onCreate localizes the title, tints the status bar, makes
 * the back view close the activity, and loads the user's terms URL into a WebView with JavaScript
 * enabled. getTerms separately requests terms over the API through Retrofit and shows the progress
 * bar while that call is pending. Leaving with the system back key plays a left-in, right-out
 * transition.
 */
package com.elroria.crewApp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.termsCondition.TermsBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionActivity extends BaseActivity {

    TextView txt_termsCondition;
    Get app;
    WebView termsText;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        app = (Get) getApplication();
        termsText = (WebView) findViewById(R.id.text);
        // JavaScript is switched on before loadUrl runs, so scripts on the terms page execute when
        // it loads.
        termsText.getSettings().setJavaScriptEnabled(true);
        txt_termsCondition=findViewById(R.id.txt_termsCondition);
        txt_termsCondition.setText(getLocalizeString(ConstantsDynamicText.k_terms_condition));
        RelativeLayout backView=findViewById(R.id.back);
        Window window = getWindow();
        progressBar = findViewById(R.id.progress);
        window.setStatusBarColor(ContextCompat.getColor(TermsAndConditionActivity.this, R.color.colorPrimary));
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TermsAndConditionActivity.this.finish();
            }
        });

       // The URL is read from the user held by the application object, so app must be assigned
       // before this line, as it is at the top of onCreate.
       termsText.loadUrl(app.user.termsandcondition);

    }

    private void getTerms(){
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        final Call<TermsBean> termsBeanCall = apiInterface.getTermsCondition();
        // The progress bar is shown before the call is enqueued and hidden again in both
        // callbacks, whether the call succeeds or fails.
        progressBar.setVisibility(View.VISIBLE);
        termsBeanCall.enqueue(new Callback<TermsBean>() {
            @Override
            public void onResponse(Call<TermsBean> call, Response<TermsBean> response) {
                progressBar.setVisibility(View.GONE);
                // A code of 1 marks success. Any other code shows the server's message as a short
                // toast.
                if (response.body().getCode()==1){
                        int size=(response.body().getPayload().size());
                }else {
                    Utils.showToast(TermsAndConditionActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<TermsBean> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back-key exits slide out with the same left-in, right-out animation pair that the
        // password screen uses.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
