/*
 * Lets the user pick a password in one of two flows, chosen by the "act" intent extra: finishing a
 * signup, or resetting a password after an emailed code. initialize reads the flow's extras into
 * fields and adds watchers that strip spaces from both password fields. A submit click runs
 * isValidate, then either signup or createNewPassword, each of which sends a Retrofit request and
 * shows the progress bar until the callback hides it. A successful signup stores the returned
 * profile on the shared application user and moves on to code verification. A successful reset
 * just closes the screen.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.createNewPassword.CreateNewPasswordBean;
import com.elroria.crewApp.api.signupApi.SignupBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.elroria.crewApp.utils.Validation;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePasswordActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivPassBack;
    RelativeLayout backView;
    EditText newPwd, cnfPwd;
    String email;
    String otp;
    /**
     * Set from the "auth_token" extra in the reset flow only, and sent in createNewPassword's
     * header after "Basic ".
     */
    String auth_token = "";
    Get app;
    Button newPass_submit;
    ProgressBar progressBar;
    /**
     * Null unless a non-empty "act" extra was passed; any value other than "signup", including
     * null, selects the reset flow.
     */
    String act;
    RelativeLayout mainview;
    TextView txt_setupNewPass;
    TextInputLayout txt_newPass, txt_confirmPass;
    /**
     * Signup details carried over from the previous screen and only read in the signup flow.
     */
    String name, mobile, dob, countryCode;
    /**
     * Numeric signup choices taken from int extras; a missing extra becomes 0.
     */
    int country, nation, role, dis, deg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        app = (Get) getApplication();
        // Must run before the listeners below are attached, because it assigns newPass_submit and
        // backView.
        initialize();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        newPass_submit.setOnClickListener(this);
        backView.setOnClickListener(this);
        mainview=findViewById(R.id.mainview);
        txt_setupNewPass = findViewById(R.id.txt_setupNewPass);
        txt_newPass = findViewById(R.id.txt_newPass);
        txt_newPass.setHint(getLocalizeString(ConstantsDynamicText.k_enter_new_pass));
        txt_confirmPass = findViewById(R.id.txt_confirmPass);
        txt_confirmPass.setHint(getLocalizeString(ConstantsDynamicText.k_confirm_pass));

        txt_setupNewPass.setText(getLocalizeString(ConstantsDynamicText.k_setup_new_pass));
        setViewDirection(mainview, true);

    }

    private void initialize() {
        newPass_submit = findViewById(R.id.btnewPass);
        newPass_submit.setText(getLocalizeString(ConstantsDynamicText.k_submit));
        ivPassBack = findViewById(R.id.createPassBack);
        backView = findViewById(R.id.back);
        newPwd = findViewById(R.id.etnewPass);
        cnfPwd = findViewById(R.id.etcnfPass);
        progressBar = findViewById(R.id.progress);
        // The extra is read only when present and non-empty, so an empty string leaves act null
        // and falls into the reset branch below.
        if (getIntent().hasExtra("act") && getIntent().getStringExtra("act") != null && !getIntent().getStringExtra("act").isEmpty())
            act = getIntent().getStringExtra("act");
        if (act != null && act.equals("signup")) {
            name = getIntent().getStringExtra("name");
            email = getIntent().getStringExtra("email");
            mobile = getIntent().getStringExtra("mobile");
            dob = getIntent().getStringExtra("dob");
            countryCode = getIntent().getStringExtra("cc");
            country = getIntent().getIntExtra("country", 0);
            nation = getIntent().getIntExtra("nation", 0);
            role = getIntent().getIntExtra("role", 0);
            dis = getIntent().getIntExtra("dis", 0);
            deg = getIntent().getIntExtra("deg", 0);
        } else {
            // Reset flow: the email and code that identify the request, plus the token for the
            // request header.
            email = getIntent().getStringExtra("email");
            otp = getIntent().getStringExtra("otp");
            auth_token = getIntent().getStringExtra("auth_token");

        }

        // Strip spaces typed into the password fields
        newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "ab 12" gives "ab12"; setText fires this watcher again, but
                // the text then matches, so it stops after one pass.
                String hideKeyboardRegx = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(hideKeyboardRegx)) {
                    newPwd.setText(hideKeyboardRegx);
                    // Puts the cursor at the end of the cleaned text (index 4 for "ab12") because
                    // setText would otherwise move it.
                    newPwd.setSelection(hideKeyboardRegx.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Same space stripping as on the new password field, so both values can match in
        // isValidate.
        cnfPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String hideKeyboardRegx = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(hideKeyboardRegx)) {
                    cnfPwd.setText(hideKeyboardRegx);
                    cnfPwd.setSelection(hideKeyboardRegx.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Walks the checks in order and stops at the first failure, showing one toast: new password
     * non-empty, contains a letter and a digit, passes Validation.validPassword; then the same
     * three checks on the confirmation; then both equal. Returns true only when every check
     * passes.
     */
    private boolean isValidate() {
        if (!newPwd.getText().toString().isEmpty()) {
            if (checkContainLetterNumber(newPwd.getText().toString())) {
                if (Validation.validPassword(newPwd.getText().toString())) {
                    if (!cnfPwd.getText().toString().isEmpty()) {
                        // No else branch here, because checkContainLetterNumber has already shown
                        // its own toast when it returns false.
                        if (checkContainLetterNumber(cnfPwd.getText().toString())) {
                            if (Validation.validPassword(cnfPwd.getText().toString())) {
                                // Compared after space stripping, so "ab12" and "ab 12" count as
                                // the same entry.
                                if (newPwd.getText().toString().equals(cnfPwd.getText().toString())) {
                                    return true;
                                } else {
                                    // Unlike the other messages, this one is a fixed English
                                    // string and not a localized one.
                                    Utils.showToast(getApplicationContext(), "Confirm password must be match", 0);
                                }
                            } else {
                                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_password_validation), 0);
                            }
                        }
                    } else {
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_password_validation), 0);
                    }
                } else {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_password_validation), 0);
                }
            }
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_password_validation), 0);
        }
        return false;
    }

    @Override
    boolean checkContainLetterNumber(String str) {
        boolean Dig = false;
        boolean Alpha = false;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                Dig = true;
            }

            if (Character.isLetter(c)) {
                Alpha = true;
            }
        }

        if (Dig && Alpha)
            return true;

        else if (Dig) {
            Utils.showToast(this, "Please also enter a letter", 0);
            return false;

        } else if (Alpha) {
            Utils.showToast(this, "Please also enter a number", 0);
            return false;

        } else {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_password_validation), 0);
            return false;
        }

    }

    /**
     * Sends the email, code and new password to the reset endpoint, with the auth token, stored
     * language and device time zone as headers. Does nothing but show a toast when app.isOnline
     * reports no connection.
     */
    private void createNewPassword() {
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("auth_token", "Basic " + auth_token);
            headerMap.put("locale", app.user.getStringPrefsValue(this, "language"));
            headerMap.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
            apiInterface.createNewPassword(headerMap, email, otp, newPwd.getText().toString()).enqueue(new Callback<CreateNewPasswordBean>() {
                @Override
                public void onResponse(Call<CreateNewPasswordBean> call, Response<CreateNewPasswordBean> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        // Code 1 means the reset worked: the server message is shown and the
                        // screen closes with the backward slide.
                        if (response.body().getCode() == 1) {
                            Utils.showToast(CreatePasswordActivity.this, response.body().getMessage(), 0);
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.right_out);
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            Utils.showToast(CreatePasswordActivity.this, response.body().getMessage(), 0);
                        }
                    } else {
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                }

                @Override
                public void onFailure(Call<CreateNewPasswordBean> call, Throwable t) {
                    t.printStackTrace();
                    // Hides the spinner on transport failure too, so it never stays visible after
                    // either callback.
                    progressBar.setVisibility(View.GONE);
                    // Shows the raw exception message, not the localized generic text used in
                    // signup's failure path.
                    Utils.showToast(getApplicationContext(), t.getMessage(), 0);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The submit button and the back area are the only views registered with this listener in
        // onCreate.
        switch (v.getId()) {
            case R.id.btnewPass:
                if (isValidate()) {
                    // Constant-first equals keeps a null act from throwing and sends it to the
                    // reset request.
                    if ("signup".equals(act)) {
                        signup();
                    } else {
                        createNewPassword();
                    }
                }
                break;
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
        }
    }

    /**
     * Posts the carried-over signup details plus the chosen password, a fixed "APP" source, the
     * push registration id and device name, model and OS to the signup endpoint. Build.MODEL falls
     * back to an empty string.
     */
    private void signup() {
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);
            apiInterface.signup(name, countryCode, mobile, email, country, nation, role, dis, newPwd.getText().toString(), dob, "APP",app.user.gcmRegId, Utils.getDeviceName(),
                    Build.MODEL != null ? Build.MODEL : "", Utils.getOSName()).enqueue(new Callback<SignupBean>() {
                @Override
                public void onResponse(Call<SignupBean> call, Response<SignupBean> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            // Copies the returned profile onto the shared app.user, so later
                            // screens read the server's values and not the form's.
                            app.user.name = response.body().getPayload().getFullname();
                            app.user.country = response.body().getPayload().getCountry();
                            app.user.authToken = response.body().getPayload().getAuthToken();
                            // The password is read from the field when the response arrives, not
                            // when the request was sent.
                            app.user.password = newPwd.getText().toString();
                            app.user.email = response.body().getPayload().getEmail();
                            app.user.desclipne = response.body().getPayload().getDiscipline();
                            app.user.designation = response.body().getPayload().getDesignation();
                            app.user.nationality = response.body().getPayload().getNationality();
                            app.user.role = response.body().getPayload().getPosition();
                            app.user.mobile = response.body().getPayload().getPhone();
                            app.user.id = response.body().getPayload().getId();
                            app.user.image = response.body().getPayload().getProfileImg();
                            app.user.getId = response.body().getPayload().getDeployerId();
                            app.user.phoneCode = response.body().getPayload().getPhoneCode();
                            app.user.dob = response.body().getPayload().getDob();
                            app.user.isLogedout = true;
                            // Called only after every field is set, so update sees the full
                            // profile.
                            app.user.update(CreatePasswordActivity.this);
                            Intent intent = new Intent(CreatePasswordActivity.this, OtpVerifyActivity.class);
                            // Tells the verification screen that it is confirming a new account,
                            // and passes the email to verify.
                            intent.putExtra("act", "create");
                            intent.putExtra("email", email);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            // Clears this screen and the activities below it in the task, so going
                            // back cannot return to the signup form.
                            finishAffinity();
                        } else {
                            Utils.showToast(CreatePasswordActivity.this, response.body().getMessage(), 0);
                        }

                    } else {
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                }

                @Override
                public void onFailure(Call<SignupBean> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same backward slide as the back view and a successful reset, so every way of
        // leaving looks the same.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
