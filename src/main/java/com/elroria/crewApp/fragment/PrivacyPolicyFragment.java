/*
 * Displays the privacy policy in a WebView by loading the URL stored on the application's user
 * object, with JavaScript enabled. getPrivacy fetches the policy from the API behind a progress
 * bar. On code 3 it logs the user out and opens the login screen, and on other non-success codes
 * it shows the server's message.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.privacyPolicy.PrivacyBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyFragment extends Fragment {

    WebView privacyText;
    MainActivity mainActivity;
    ProgressBar progressBar;
    Get app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the host to be MainActivity and the application context to be a Get instance,
        // or these casts throw.
        mainActivity = (MainActivity) getActivity();
        app = (Get)mainActivity.getApplicationContext();
        privacyText = view.findViewById(R.id.text);
        progressBar = view.findViewById(R.id.progress);
        // Enabled before loadUrl so the page's scripts run on the first load.
        privacyText.getSettings().setJavaScriptEnabled(true);

        // With no user or no policy URL, nothing is loaded and the WebView stays blank.
        if(app!=null&&app.user!=null&&app.user.privacy_policy!=null)
            privacyText.loadUrl(app.user.privacy_policy);

    }

    private void getPrivacy() {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        Call<PrivacyBean> call = apIinterface.getPrivacyPolicy();
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<PrivacyBean>() {
            @Override
            public void onResponse(Call<PrivacyBean> call, Response<PrivacyBean> response) {
                progressBar.setVisibility(View.GONE);
                // A missing body, such as from an unsuccessful HTTP status, only hides the
                // progress bar.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 1) {
                    response.body().getPayload().size();
                } else if (response.body().getCode() == 3) {
                    // Marks the user logged out, saves that, opens login and ends every activity
                    // in the task.
                    Intent i = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    mainActivity.startActivity(i);
                    mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    mainActivity.finishAffinity();
                } else {
                    // Other codes show the server's message as a toast.
                    Utils.showToast(mainActivity, response.body().getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<PrivacyBean> call, Throwable t) {
                // A network failure only logs the error and hides the progress bar, with no
                // message to the user.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
