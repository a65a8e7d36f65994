/*
 * Starts a PIN set or reset by e-mail. The field is filled in from app.user.email. A trimmed
 * address must be non-empty, must match Patterns.EMAIL_ADDRESS and the app must be online before
 * sendOtp runs. sendOtp calls SendEmailOtp with the header, the address, the user id and "Yes".
 * While the request runs, the progress bar shows and the button is disabled. Both are restored in
 * every callback branch. Only a reply with code 1 moves on to OtpVerifyActivity.
 */
package com.elroria.crewApp.Passcode.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.otpVerify.SendMobileOtp;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of setting or resetting the PIN: the account's e-mail gets an OTP, which
 * OtpVerifyActivity (act "emailSubmit") checks before Create_Pin opens.
 */
public class Email_Submit extends BaseActivity {
    /**
     * Fields rather than locals because the Retrofit callbacks in sendOtp toggle progressBar and
     * submit after onCreate has returned.
     */
    EditText email;
    Button submit;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_submit);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        email = findViewById(R.id.et_email);
        submit = findViewById(R.id.submit);
        progressBar = findViewById(R.id.progress);
        RelativeLayout back = findViewById(R.id.back);
        ((TextView) findViewById(R.id.title)).setText(getLocalizeString(ConstantsDynamicText.k_reset_pin));
        email.setHint(getLocalizeString(ConstantsDynamicText.k_email));
        // The account's address is only a default: whatever is in the field when submit is pressed
        // is what gets sent.
        email.setText(app.user.email);
        submit.setText(getLocalizeString(ConstantsDynamicText.k_submit));
        setViewDirection(findViewById(R.id.root), true);

        back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        });
        submit.setOnClickListener(v -> {
            // Trimming keeps a trailing space from a keyboard suggestion from failing the pattern.
            // The trimmed text is also the value passed to sendOtp and on to the OTP screen.
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_enter_email), Toast.LENGTH_SHORT);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_valid_email), Toast.LENGTH_SHORT);
            } else if (app.isOnline()) {
                sendOtp(address);
            } else {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
            }
        });
    }

    private void sendOtp(final String address) {
        progressBar.setVisibility(View.VISIBLE);
        // Disabling submit stops a second tap from starting a second request while one is in
        // flight. Each callback branch enables it again.
        submit.setEnabled(false);
        APIinterface service = APIClient.getClient().create(APIinterface.class);
        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers
        // onResponse and onFailure on the main thread. That is why the callbacks can touch views
        // directly.
        service.SendEmailOtp(getHeader(), address, String.valueOf(app.user.id), "Yes").enqueue(new Callback<SendMobileOtp>() {
            @Override
            public void onResponse(@NonNull Call<SendMobileOtp> call, @NonNull Response<SendMobileOtp> response) {
                progressBar.setVisibility(View.GONE);
                submit.setEnabled(true);
                // getCode() is an object that can be null, so it is null-checked before the
                // comparison to avoid an unboxing NullPointerException. Only code 1 counts as "OTP
                // sent".
                if (response.body() != null && response.body().getCode() != null && response.body().getCode() == 1) {
                    Intent intent = new Intent(Email_Submit.this, OtpVerifyActivity.class);
                    // OtpVerifyActivity branches on act; "emailSubmit" makes it open Create_Pin
                    // once the code is checked, and the address travels with it.
                    intent.putExtra("act", "emailSubmit");
                    intent.putExtra("email", address);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    // This screen finishes, so Back from the OTP screen goes past it to whatever
                    // opened it.
                    finish();
                } else if (response.body() != null && response.body().getCode() != null && response.body().getCode() == 401) {
                    // Code 401 is handed to BaseActivity's showOuathAlert with the server's
                    // message instead of a plain toast.
                    showOuathAlert(response.body().getMessage());
                } else if (response.body() != null) {
                    Utils.showToast(Email_Submit.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                } else {
                    Utils.showToast(Email_Submit.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SendMobileOtp> call, @NonNull Throwable t) {
                // A network or parsing failure restores the UI the same way as a response, so the
                // user can retry.
                progressBar.setVisibility(View.GONE);
                submit.setEnabled(true);
                Utils.showToast(Email_Submit.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        });
    }
}
