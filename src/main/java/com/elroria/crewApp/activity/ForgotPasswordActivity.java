/*
 * Lets a user ask for a password reset by email. onClick checks that the field is non-empty and
 * matches Patterns.EMAIL_ADDRESS, and forgotPassword then checks connectivity and posts the email
 * with getHeader(), not the authenticated header. Code 1 opens OtpVerifyActivity with the email
 * and act "forgot" and closes this screen; every other outcome ends in a toast. onCreate fills the
 * title, prompt, hint and button with localized strings.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.Utils;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.forgotPassword.ForgotPasswordBean;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {
    EditText email;
    Button forgotBtn;
    RelativeLayout mainview,backView;
    ProgressBar progressBar;
    TextView txt_title, txt_forgotPass;
    TextInputLayout txtInputEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        getWindow().setStatusBarColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.colorPrimary));
        forgotBtn = findViewById(R.id.forgetSend);
        ImageView forgotBack = findViewById(R.id.forgotBack);
        email = findViewById(R.id.forgotemail);
        progressBar = findViewById(R.id.progress);
        backView = findViewById(R.id.back);
        forgotBtn.setOnClickListener(this);
        backView.setOnClickListener(this);
        mainview = findViewById(R.id.mainview);
        txt_forgotPass = findViewById(R.id.txt_forgotPass);
        txtInputEmail = findViewById(R.id.txtInputEmail);
        txt_title = findViewById(R.id.txt_title);
        forgotBtn.setText(getLocalizeString(ConstantsDynamicText.k_submit));
        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_forgot_pass));
        txt_forgotPass.setText(getLocalizeString(ConstantsDynamicText.k_forgot_yourpass));
        // The email hint is shown in upper case, unlike the other localized texts.
        txtInputEmail.setHint(getLocalizeString(ConstantsDynamicText.k_enter_your_email_id).toUpperCase());
        setViewDirection(mainview, true);
    }

    //api call
    private void forgotPassword() {
        // The connectivity check comes from the Timesheet Utils imported above. Toasts use
        // com.elroria.crewApp.utils.Utils, hence the fully qualified names.
        if (Utils.internetConnected(getApplicationContext())) {
            APIinterface service = APIClient.getClient().create(APIinterface.class);

            // Only the spinner is shown; the window stays touchable, and repeat taps are held off
            // by the button disable in onClick.
            progressBar.setVisibility(View.VISIBLE);
            Call<ForgotPasswordBean> call = service.forgotPassword(getHeader(),email.getText().toString());
            call.enqueue(new Callback<ForgotPasswordBean>() {
                @Override
                public void onResponse(@NonNull Call<ForgotPasswordBean> call, @NonNull Response<ForgotPasswordBean> response) {
                    progressBar.setVisibility(View.GONE);

                    // A missing body or code gives the generic error; any code other than 1 shows
                    // the server's own message.
                    if(response!=null&&response.body()!=null&&response.body().getCode()!=null){
                        if(response.body().getCode() ==1){

                            Intent intent = new Intent(ForgotPasswordActivity.this, OtpVerifyActivity.class);
                            // If an OtpVerifyActivity already sits in the task, the activities
                            // above it are cleared and it is reused.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("email",email.getText().toString());
                            intent.putExtra("act","forgot");
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            // This screen closes after starting OTP verification, so back from
                            // there does not return to the email form.
                            finish();
                        }else {
                            com.elroria.crewApp.utils.Utils.showToast(ForgotPasswordActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                        }
                    }else {
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ForgotPasswordBean> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            });
        }
        else {
            com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.forgetSend:
                if (!email.getText().toString().isEmpty()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches())
                    { forgotBtn.setEnabled(false);
                        forgotPassword();
                        // The button comes back after a fixed 1000 ms whether or not the response
                        // has arrived, which limits requests to about one per second.
                        forgotBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                forgotBtn.setEnabled(true);
                            }
                        },1000);
                    } else {com.elroria.crewApp.utils.Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_enter_valid_email),Toast.LENGTH_SHORT);
                    }
                } else {com.elroria.crewApp.utils.Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_enter_email), Toast.LENGTH_SHORT);
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The default back closes the screen; the reverse slide matches the one used by the back
        // view.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

}
