/*
 * Lets a user who forgot the PIN prove who they are with the account password. The password must
 * be non-empty and the app online. checkPassword then sends a login request with the stored
 * e-mail, the typed password and device details. A reply with code 1 can replace the auth token,
 * stores the password, saves the user and opens Create_Pin, whose onPinSaved then opens
 * MainActivity. Any other outcome shows a message and leaves this screen open for another try.
 */
package com.elroria.crewApp.Passcode.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.loginApi.LoginBean;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot PIN by password: the account password is checked by the server with a log-in, then a new
 * PIN is set in Create_Pin.
 */
public class Verify_Password extends BaseActivity {
    /**
     * Fields so the login callback can read the password and restore the progress bar and button
     * after onCreate has returned.
     */
    EditText password;
    Button submit;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_password);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        password = findViewById(R.id.et_password);
        submit = findViewById(R.id.submit);
        progressBar = findViewById(R.id.progress);
        ((TextView) findViewById(R.id.title)).setText(getLocalizeString(ConstantsDynamicText.k_reset_pin));
        password.setHint(getLocalizeString(ConstantsDynamicText.k_password));
        submit.setText(getLocalizeString(ConstantsDynamicText.k_submit));
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        });
        setViewDirection(findViewById(R.id.root), true);
        submit.setOnClickListener(v -> {
            // The password is not trimmed. Text made only of spaces passes this check and is sent
            // exactly as typed.
            if (password.getText().toString().isEmpty()) {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_password_validation), Toast.LENGTH_SHORT);
            } else if (app.isOnline()) {
                checkPassword();
            } else {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The e-mail comes from app.user, not from a field, so only the password is being checked
     * against the signed-in account.
     */
    private void checkPassword() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabled so repeated taps cannot queue more login requests; both callbacks enable it
        // again.
        submit.setEnabled(false);
        APIinterface service = APIClient.getClient().create(APIinterface.class);
        service.login(app.user.email, password.getText().toString(), "APP", app.user.gcmRegId, "ANDROID",
                Utils.getDeviceName(), Build.MODEL, Utils.getOSName()).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(@NonNull Call<LoginBean> call, @NonNull Response<LoginBean> response) {
                progressBar.setVisibility(View.GONE);
                submit.setEnabled(true);
                // Only code 1 counts as a correct password. getCode() is null-checked first
                // because it is an object that may be missing.
                if (response.body() != null && response.body().getCode() != null && response.body().getCode() == 1) {
                    // Each level of the payload is checked in turn. Any missing level just skips
                    // the token update, and the flow still goes on to Create_Pin.
                    if (response.body().getPayload() != null && response.body().getPayload().getCrewUserData() != null
                            && response.body().getPayload().getCrewUserData().getAuthToken() != null) {
                        // The new token replaces the stored one only when the reply carries one;
                        // otherwise the previous token stays.
                        app.user.authToken = response.body().getPayload().getCrewUserData().getAuthToken();
                    }
                    // The password the server just accepted is kept on the user and saved in the
                    // same update() call as the token.
                    app.user.password = password.getText().toString();
                    app.user.update(Verify_Password.this);
                    // Create_Pin opens with no extras. Its default onPinSaved opens MainActivity
                    // with a cleared task.
                    startActivity(new Intent(Verify_Password.this, Create_Pin.class));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    // Finishing here keeps Back on the PIN screen from returning to the password
                    // prompt.
                    finish();
                } else if (response.body() != null) {
                    Utils.showToast(Verify_Password.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                } else {
                    Utils.showToast(Verify_Password.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginBean> call, @NonNull Throwable t) {
                // A network failure restores the button and progress bar so the password can be
                // sent again.
                progressBar.setVisibility(View.GONE);
                submit.setEnabled(true);
                Utils.showToast(Verify_Password.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        });
    }
}
