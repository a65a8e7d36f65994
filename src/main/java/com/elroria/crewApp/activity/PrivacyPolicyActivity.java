/*
 * Shows the privacy policy in a WebView with JavaScript enabled, loading the URL stored on the
 * application's user object. The screen reuses the terms-and-conditions layout and gives it a
 * localized privacy-policy title. The back button and the system back key both close the screen
 * with the same left-in, right-out transition.
 */
package com.elroria.crewApp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.privacyPolicy.PrivacyBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyActivity extends BaseActivity {
    Get app;
    WebView privacyText;
    ProgressBar progressBar;
    TextView privacy_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        app = (Get) getApplication();
        RelativeLayout back = findViewById(R.id.back);
        Window window = getWindow();
        progressBar = findViewById(R.id.progress);
        privacyText = findViewById(R.id.text);
        WebSettings settings = privacyText.getSettings();

        settings.setJavaScriptEnabled(true);

        // The title view is shared with the terms screen, so its text is replaced with the
        // localized privacy-policy string.
        privacy_policy = findViewById(R.id.txt_termsCondition);
        privacy_policy.setText(getLocalizeString(ConstantsDynamicText.k_privacypolicy));
        window.setStatusBarColor(ContextCompat.getColor(PrivacyPolicyActivity.this, R.color.colorPrimary));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        // The page address comes straight from the user record held by the application, and
        // onCreate makes no request for it.
        privacyText.loadUrl(app.user.privacy_policy);
    }

    private void getPrivacy() {
        Call<PrivacyBean> call;
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        call = apiInterface.getPrivacyPolicy();
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<PrivacyBean>() {
            @Override
            public void onResponse(Call<PrivacyBean> call, Response<PrivacyBean> response) {
                progressBar.setVisibility(View.GONE);
                // A body with code 1 counts as success. Any other reply with a message shows that
                // message as a toast.
                if (response.body() != null && response.body().getCode() == 1) {
                    if (response.body().getPayload() != null) {
                        response.body().getPayload().size();
                    }
                } else {
                    if (response.body() != null && response.body().getMessage() != null)
                        Utils.showToast(PrivacyPolicyActivity.this, response.body().getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<PrivacyBean> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * This matches the back button's transition, so leaving by the system key animates the same
     * way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
