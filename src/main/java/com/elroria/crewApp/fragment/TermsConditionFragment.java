/*
 * Shows terms and conditions in a WebView, with JavaScript enabled, by loading the URL stored on
 * the application's user object. A separate method fetches terms from the API. On code 3 it logs
 * the user out to the login screen, and on other codes it shows the server message.
 */
package com.elroria.crewApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.termsCondition.TermsBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsConditionFragment extends Fragment {
    MainActivity mainActivity;
    ProgressBar progressBar;
    WebView termsText;
    Get app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        termsText = view.findViewById(R.id.text);
        // The application context is cast to the app's Get class to reach the stored user data.
        app = (Get) mainActivity.getApplicationContext();
        termsText.getSettings().setJavaScriptEnabled(true);
        // The page loads only when the app, the user and the URL are all non-null; otherwise the
        // WebView stays blank.
        if (app != null && app.user != null && app.user.termsandcondition != null)
            termsText.loadUrl(app.user.termsandcondition);
        // Looked up after loading starts; only getTerms shows or hides it.
        progressBar = view.findViewById(R.id.progress);
    }

    /**
     * Fetches terms asynchronously with the progress bar visible. Code 1 only reads the payload's
     * size, code 3 logs out, and other codes show the server message.
     */
    private void getTerms() {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<TermsBean> call = apiInterface.getTermsCondition();
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<TermsBean>() {

            @Override
            public void onResponse(Call<TermsBean> call, Response<TermsBean> response) {
                progressBar.setVisibility(View.GONE);
                // An empty body just hides the progress bar.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 1) {
                    response.body().getPayload().size();
                } else if (response.body().getCode() == 3) {
                    // Code 3 marks the user logged out, saves that state, opens login and finishes
                    // every activity in the task.
                    Intent intent = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    mainActivity.startActivity(intent);
                    mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    mainActivity.finishAffinity();
                } else {
                    Utils.showToast(mainActivity, response.body().getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<TermsBean> call, Throwable t) {
                // A network failure hides the progress bar without showing any message.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
