/*
 * Collects a six-character one-time code, sends it to one of several server verification calls
 * chosen by the "act" intent extra, and then moves the user to the next screen. initialization
 * reads the "email" and "act" extras and maps act to a numeric type. onClick uses that type to
 * choose both the submit call and the resend call. Each Retrofit callback hides the progress bar
 * and treats code 1 as success and 401 as an auth alert; any other code toasts the server message.
 * Success handlers copy payload fields into the shared app.user object and persist them with
 * update() before routing. initialization must run before any listener or network call, because it
 * assigns the views and fields that those methods read.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.Passcode.Activities.Create_New_Pin;
import com.elroria.crewApp.Passcode.Activities.Create_Pin;
import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.PINResendOTPVerify.ResendPinVerifyOTP;
import com.elroria.crewApp.api.emailVerification.NewEmailVerifyOtpModel;
import com.elroria.crewApp.api.forgotPassword.ForgotPasswordBean;
import com.elroria.crewApp.api.otpVerify.OtpVerifyBean;
import com.elroria.crewApp.api.otpVerify.SendMobileOtp;
import com.elroria.crewApp.api.resend.ResendBean;
import com.elroria.crewApp.api.signUpFormOne.Payload;
import com.elroria.crewApp.api.verifyOtpPassword.ForgotPasswordOtpVerifyModel;
import com.elroria.crewApp.api.verifyOtpPassword.VerifyOtpPasswordBean;
import com.elroria.crewApp.api.verifyemailOtp.VerifyEmailOtpBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener for the submit button, the back view and the resend text,
 * and tells them apart by view id in onClick. Each network method builds its own Retrofit service
 * from APIClient and works on the shared fields below.
 */
public class OtpVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The application object, cast in initialization. Its user field supplies the id and email
     * sent to the server, and success handlers write the verified profile back into it.
     */
    Get app;
    Button otpSubmit;
    EditText otp;
    RelativeLayout backView;
    TextView title;
    TextView resend;
    TextView otpLbl;
    ImageView ivVeriback;
    ProgressBar progressBar;
    TextView otp_email;
    /**
     * Target of the code, taken from the "email" extra. In the "update" flow it holds a phone
     * number instead: the label shows it after the country code, and the mobile resend sends it as
     * the mob argument.
     */
    String email;
    /**
     * Raw "act" extra. It chooses type in initialization and the destination screen in each
     * success callback. It stays null when the extra is missing.
     */
    String act;
    /**
     * Set in initialization to 1 for "login" and "verify_login", 2 for "create" or any
     * unrecognised or missing act, 3 for "update" and 4 for "emailSubmit". onClick dispatches on
     * it, and resendOtp sends it as text, so 2 becomes "2".
     */
    int type = 0;
    TextInputLayout et_otp;
    /**
     * Empty unless act is "update", where it comes from the "countryCode" extra. It is sent with
     * mobile verification and mobile resend, and shown before the number in the label.
     */
    String countryCode = "";
    /**
     * Sent as text to the pin, email, mobile verify and send calls. Only the "emailSubmit" flow
     * switches it from "No" to "Yes".
     */
    private String is_pin_set = "No";
/**
 * autofillData is filled from the extra of the same name and later handed to UpdateProfileForm by
 * showBasicAlertForm. It stays null when the intent has no such extra.
 */
private Payload data, autofillData;


    /**
     * Inflates the verification layout, colours the status bar, then wires the click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        // Must come before the setOnClickListener calls on otpSubmit and resend below, since those
        // fields are only assigned inside initialization.
        initialization();
        Window window =OtpVerifyActivity.this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(OtpVerifyActivity.this,R.color.colorPrimary));
        otpSubmit.setOnClickListener(this);
        // The back container and the text input wrapper are bound here rather than in
        // initialization. The wrapper's hint is the localized enter-code text in upper case.
        backView = findViewById(R.id.back);
        et_otp = findViewById(R.id.et_otp);
        et_otp.setHint(getLocalizeString(ConstantsDynamicText.k_enter_otp).toUpperCase());
        backView.setOnClickListener(this);
        resend.setOnClickListener(this);
    }


    /**
     * Binds views and sets their localized texts, reads the intent extras, and derives type and
     * the label text from act. Everything else in the class reads the fields set here.
     */
    private void initialization() {
        app = (Get) getApplication();
        otpSubmit = (Button) findViewById(R.id.btnOtp);
        otpSubmit.setText(getLocalizeString(ConstantsDynamicText.k_submit));
        ivVeriback = findViewById(R.id.verifitBack);
        progressBar = findViewById(R.id.progress);
        otp = findViewById(R.id.etOtp);
        resend = (TextView) findViewById(R.id.resend);
        resend.setText(getLocalizeString(ConstantsDynamicText.k_resend_otp));
        otp_email = findViewById(R.id.otp_email);
        otpLbl = (TextView) findViewById(R.id.otp_lbl);
        title =  findViewById(R.id.title);
        title.setText(getLocalizeString(ConstantsDynamicText.k_verification));
        // edit and prefs are not declared in this class, so they are inherited. Both point at the
        // private "Language" preferences file.
        edit = getSharedPreferences("Language", Context.MODE_PRIVATE).edit();
        prefs = getSharedPreferences("Language", Context.MODE_PRIVATE);

        // Extras are read defensively. If reading throws, the stack trace is printed and the act
        // mapping below still runs with whatever was read, possibly null.
        try {
            if (getIntent() != null && getIntent().hasExtra("email")) {
                email = getIntent().getStringExtra("email");
            }
            if (getIntent() != null && getIntent().hasExtra("act")) {
                act = getIntent().getStringExtra("act");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each branch checks act for null and empty before comparing it. Example: act
        // "verify_login" takes the same type 1 as "login", so both submit through verifyEmailOtp
        // and resend through sendOtpCodeCall.
        if (act != null && !act.isEmpty() && act.equals("create")) {
            type = 2;
            otpLbl.setText(getLocalizeString(ConstantsDynamicText.k_otp_sentto));
            otp_email.setText(email);
        }else if(act != null && !act.isEmpty() && act.equals("login")){
            type = 1;
            otpLbl.setText(getLocalizeString(ConstantsDynamicText.k_otp_sentto));
            otp_email.setText(email);
        }else if(act != null && !act.isEmpty() && act.equals("verify_login")){
            type = 1;
            otpLbl.setText(getLocalizeString(ConstantsDynamicText.k_otp_sentto));
            otp_email.setText(email);
        } else if (act != null && !act.isEmpty() && act.equals("update")) {
            countryCode = getIntent().getStringExtra("countryCode");
            type = 3;
            otpLbl.setText(getLocalizeString(ConstantsDynamicText.k_otp_sentto));
            otp_email.setText(countryCode + " " + email);
        }else if(act != null && !act.isEmpty() && act.equals("emailSubmit")){
            is_pin_set = "Yes";
            type = 4;
            otpLbl.setText(getResources().getString(R.string.otp_lbl)+" " + email);
        }

        else {
            type = 2;
            otpLbl.setText(getLocalizeString(ConstantsDynamicText.k_otp_sentto));
            otp_email.setText(email);
        }

        // The serialized Payload, if present, is kept so it can be forwarded to the profile form
        // after email verification.
        if (getIntent().hasExtra("autofillData")){
            autofillData = (Payload) getIntent().getSerializableExtra("autofillData");
        }
        setViewDirection(findViewById(R.id.root), true);
    }

    /**
     * Sends the email, the typed code and is_pin_set to resendverifyOtp. On code 1 it opens
     * Create_New_Pin with type "managepin" and closes this screen.
     */
    private void VerifyPinOTP(){
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<ResendPinVerifyOTP> call = apiInterface.resendverifyOtp(
                email,
                otp.getText().toString(),
                is_pin_set);
        call.enqueue(new Callback<ResendPinVerifyOTP>() {
            @Override
            public void onResponse(Call<ResendPinVerifyOTP> call, Response<ResendPinVerifyOTP> response) {
                progressBar.setVisibility(View.GONE);
                // A missing body or a missing code shows the generic localized error instead of a
                // server message.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    // Any exception thrown while routing on the code is caught with an empty
                    // handler, so no message is shown in that case.
                    try {
                            if (response.body().getCode() == 1) {
                                Intent intent = new Intent(getApplicationContext(), Create_New_Pin.class);
                                intent.putExtra("type", "managepin");
                                startActivity(intent);
                                finish();
                    } else if (response.body().getCode() == 401) {
                        showOuathAlert(response.body().getMessage());
                    } else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                    } catch (Exception e) {

                    }
                } else {
                    Utils.showToast(OtpVerifyActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }


            }

            @Override
            public void onFailure(Call<ResendPinVerifyOTP> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Disables submit while the request is in flight, so repeated taps cannot send duplicates.
     * Both callbacks enable it again.
     */
    private void verifyOtp() {
        otpSubmit.setEnabled(false);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<OtpVerifyBean> call = apiInterface.verifyOtp(
                email,
                otp.getText().toString());
        call.enqueue(new Callback<OtpVerifyBean>() {
            @Override
            public void onResponse(Call<OtpVerifyBean> call, Response<OtpVerifyBean> response) {

                progressBar.setVisibility(View.GONE);
                otpSubmit.setEnabled(true);
                // This check also requires a payload. A code-1 response without a payload
                // therefore shows the generic error rather than routing.
                if (response != null && response.body() != null && response.body().getPayload()!= null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        // For "create" and "login", each payload field that is non-null overwrites
                        // the matching app.user field; a null field keeps the previous value. The
                        // user is then marked logged in and persisted.
                        if (act.equals("create")||act.equals("login")) {
                            Intent intent = new Intent(OtpVerifyActivity.this, MainActivity.class);
                            intent.putExtra(Constants.FROM, "");
                            if(response.body().getPayload().getFullname()!=null) {
                                app.user.name = response.body().getPayload().getFullname();
                            }
                            if(response.body().getPayload().getCountry()!=null) {
                                app.user.country = response.body().getPayload().getCountry();
                            }
                            if(response.body().getPayload().getAuthToken()!=null) {
                                app.user.authToken = response.body().getPayload().getAuthToken();
                            }
                            if(response.body().getPayload().getEmail()!=null) {
                                app.user.email = response.body().getPayload().getEmail();
                            }
                            if(response.body().getPayload().getDiscipline()!=null) {
                                app.user.desclipne = response.body().getPayload().getDiscipline();
                            }
                            if(response.body().getPayload().getDesignation()!=null) {
                                app.user.designation = response.body().getPayload().getDesignation();
                            }
                            if(response.body().getPayload().getNationality()!=null) {
                                app.user.nationality = response.body().getPayload().getNationality();
                            }
                            if(response.body().getPayload().getPosition()!=null) {
                                app.user.role = response.body().getPayload().getPosition();
                            }
                            if(response.body().getPayload().getPhone()!=null) {
                                app.user.mobile = response.body().getPayload().getPhone();
                            }
                            if(response.body().getPayload().getId()!=null) {
                                app.user.id = response.body().getPayload().getId();
                            }
                            if(response.body().getPayload().getProfileImg()!=null) {
                                app.user.image = response.body().getPayload().getProfileImg();
                            }
                            if(response.body().getPayload().getDeployerId()!=null) {
                                app.user.getId = response.body().getPayload().getDeployerId();
                            }
                            if(response.body().getPayload().getPhoneCode()!=null) {
                                app.user.phoneCode = response.body().getPayload().getPhoneCode();
                            }
                            app.user.isLogedout = false;
                            if(response.body().getPayload().getDob()!=null) {
                                app.user.dob = response.body().getPayload().getDob();
                            }
                            app.user.isLogedout = false;
                            // Persists the copied profile through user.update before leaving.
                            // finishAffinity then closes this screen and the activities beneath it
                            // in the task, so Back from MainActivity does not return to
                            // verification.
                            app.user.update(OtpVerifyActivity.this);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in , R.anim.left_out);
                            finishAffinity();
                        }else if(act.equals("emailSubmit")){
                            Intent intent = new Intent(getApplicationContext(), Create_Pin.class);
                            startActivity(intent);
                            finish();
                        }else {
                            startActivity(new Intent(OtpVerifyActivity.this, CreatePasswordActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .putExtra("email",email)
                                    .putExtra("otp",otp.getText().toString())
                                    .putExtra("act","otp")
                                    .putExtra("auth_token",""));

                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finish();
                        }
                    }else if(response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<OtpVerifyBean> call, Throwable t) {
                // On a network failure the button is enabled again so the user can retry. This
                // method shows no toast for it.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                otpSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Used for type 4 (act "emailSubmit"). It calls the same verifyEmailOtp endpoint as
     * verifyEmailOtp, passing the inherited header, the email, the typed code, the user id as text
     * and is_pin_set. It differs from verifyEmailOtp only in how app.user is filled.
     */
    private void verifyEmailOtpPAsscode() {
        otpSubmit.setEnabled(false);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<NewEmailVerifyOtpModel> call =
                apiInterface.verifyEmailOtp(getHeader(), email, otp.getText().toString(), String.valueOf(app.user.id),is_pin_set);
        call.enqueue(new Callback<NewEmailVerifyOtpModel>() {
            @Override
            public void onResponse(Call<NewEmailVerifyOtpModel> call, Response<NewEmailVerifyOtpModel> response) {

                progressBar.setVisibility(View.GONE);
                otpSubmit.setEnabled(true);
                if (response != null && response.body() != null && response.body().getPayload()!= null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        // The name is assembled from first name, then a space and the last name.
                        // First "Ana" and last "Lee" give "Ana Lee". If only the last name is
                        // present, it is appended to whatever name was stored before.
                        if (response.body().getPayload().getFirstName() != null) {
                            app.user.name = response.body().getPayload().getFirstName();
                        }
                        if (response.body().getPayload().getLastName() != null) {
                            app.user.name = app.user.name + " " + response.body().getPayload().getLastName();
                        }
                        response.body().getPayload().getAuthToken();

                        if (response.body().getPayload().getEmail() != null) {
                            app.user.email = response.body().getPayload().getEmail();
                        }
                        if (response.body().getPayload().getNationality() != null) {
                            app.user.nationality = response.body().getPayload().getNationality();
                        }
                        if (response.body().getPayload().getPhone() != null) {
                            app.user.mobile = response.body().getPayload().getPhone();
                        }
                        if (response.body().getPayload().getId() != null) {
                            // The payload id is text and is parsed to int. A non-numeric id throws
                            // NumberFormatException inside this callback.
                            app.user.id = Integer.parseInt(response.body().getPayload().getId());
                        }
                        if (response.body().getPayload().getProfileImg() != null) {
                            app.user.image = response.body().getPayload().getProfileImg();
                        }
                        if (response.body().getPayload().getDeployerId() != null) {
                            app.user.getId = response.body().getPayload().getDeployerId();
                        }
                        if (response.body().getPayload().getPhoneCode() != null) {
                            app.user.phoneCode = response.body().getPayload().getPhoneCode();
                        }
                        app.user.isLogedout = false;
                        if (response.body().getPayload().getDob() != null) {
                            app.user.dob = response.body().getPayload().getDob();
                        }
                        // Saves the updated user before routing, so the next screen starts with
                        // the verified profile stored.
                        app.user.update(OtpVerifyActivity.this);

                        // Routing after verification: "create" or "login" show the profile-form
                        // dialog, "verify_login" goes to MainActivity and clears the stack,
                        // "emailSubmit" opens PIN creation, and anything else opens password
                        // creation.
                        if (act.equals("create") || act.equals("login")) {
                            showBasicAlertForm();
                        }else if (act.equals("verify_login")) {
                            Intent intent = new Intent(OtpVerifyActivity.this, MainActivity.class);
                            intent.putExtra(Constants.FROM, "");
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finishAffinity();
                        }else if (act.equals("emailSubmit")) {
                            Intent intent = new Intent(getApplicationContext(), Create_Pin.class);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(OtpVerifyActivity.this, CreatePasswordActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .putExtra("email", email)
                                    .putExtra("otp", otp.getText().toString())
                                    .putExtra("act", "otp")
                                    .putExtra("auth_token", ""));

                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finish();

                        }
                    } else if (response.body().getCode() == 401) {
                        showOuathAlert(response.body().getMessage());
                    } else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(OtpVerifyActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<NewEmailVerifyOtpModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                // Unlike verifyOtp, a network failure here also shows the generic error toast.
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                otpSubmit.setEnabled(true);
            }
        });
    }
    /**
     * Used for type 1 (act "login" or "verify_login"). It has the same request and routing as
     * verifyEmailOtpPAsscode, apart from the token handling below.
     */
    private void verifyEmailOtp() {
        otpSubmit.setEnabled(false);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<NewEmailVerifyOtpModel> call =
                apiInterface.verifyEmailOtp(getHeader(), email, otp.getText().toString(), String.valueOf(app.user.id),is_pin_set);
        call.enqueue(new Callback<NewEmailVerifyOtpModel>() {
            @Override
            public void onResponse(Call<NewEmailVerifyOtpModel> call, Response<NewEmailVerifyOtpModel> response) {

                progressBar.setVisibility(View.GONE);
                otpSubmit.setEnabled(true);
                if (response != null && response.body() != null && response.body().getPayload()!= null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        if(response.body().getPayload().getFirstName()!=null) {
                            app.user.name = response.body().getPayload().getFirstName();
                        }
                        if(response.body().getPayload().getLastName()!=null) {
                            app.user.name = app.user.name+" "+response.body().getPayload().getLastName();
                        }
                        // The payload token only acts as a trigger here. When one is present,
                        // app.user.authToken is reloaded from the stored "auth_token" preference
                        // through getStringPrefsValue.
                        if(response.body().getPayload().getAuthToken() != null) {
                            app.user.authToken = app.user.getStringPrefsValue(OtpVerifyActivity.this,"auth_token");
                        }

                        if(response.body().getPayload().getEmail()!=null) {
                            app.user.email = response.body().getPayload().getEmail();
                        }
                        if(response.body().getPayload().getNationality()!=null) {
                            app.user.nationality = response.body().getPayload().getNationality();
                        }
                        if(response.body().getPayload().getPhone()!=null) {
                            app.user.mobile = response.body().getPayload().getPhone();
                        }
                        if(response.body().getPayload().getId()!=null) {
                            // Same parsing as in the passcode variant: a non-numeric id string
                            // throws NumberFormatException.
                            app.user.id = Integer.parseInt(response.body().getPayload().getId());
                        }
                        if(response.body().getPayload().getProfileImg()!=null) {
                            app.user.image = response.body().getPayload().getProfileImg();
                        }
                        if(response.body().getPayload().getDeployerId()!=null) {
                            app.user.getId = response.body().getPayload().getDeployerId();
                        }
                        if(response.body().getPayload().getPhoneCode()!=null) {
                            app.user.phoneCode = response.body().getPayload().getPhoneCode();
                        }
                        app.user.isLogedout = false;
                        if(response.body().getPayload().getDob()!=null) {
                            app.user.dob = response.body().getPayload().getDob();
                        }
                        app.user.update(OtpVerifyActivity.this);

                        // "create" and "login" pause on a non-cancelable dialog before the profile
                        // form; "verify_login" goes straight to MainActivity.
                        if (act.equals("create")||act.equals("login")) {
                            showBasicAlertForm();
                        }else if (act.equals("verify_login")) {
                            Intent intent = new Intent(OtpVerifyActivity.this, MainActivity.class);
                            intent.putExtra(Constants.FROM, "");
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in , R.anim.left_out);
                            finishAffinity();
                        }else if (act.equals("emailSubmit")) {
                            Intent intent = new Intent(getApplicationContext(), Create_Pin.class);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            startActivity(new Intent(OtpVerifyActivity.this, CreatePasswordActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .putExtra("email",email)
                                    .putExtra("otp",otp.getText().toString())
                                    .putExtra("act","otp")
                                    .putExtra("auth_token",""));

                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finish();

                        }
                    }else if (response.body().getCode() == 401) {
                        showOuathAlert(response.body().getMessage());
                    }else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(OtpVerifyActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<NewEmailVerifyOtpModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                otpSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Shows a custom-styled dialog asking for basic profile details. Because it cannot be
     * cancelled, the user can only leave it with the OK text.
     */
    private void showBasicAlertForm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OtpVerifyActivity.this,R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed as parent only so the inflated root gets proper layout
        // params. attachToRoot is false, so the builder's setView places it instead.
        final View dialogView = LayoutInflater.from(OtpVerifyActivity.this).inflate(R.layout.verify_otp_dialog, viewGroup, false);
        TextView txt_yes = dialogView.findViewById(R.id.txt_yes);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_description = dialogView.findViewById(R.id.txt_description);
        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        txt_yes.setText(getLocalizeString(ConstantsDynamicText.K_OK));
        txt_description.setText(getLocalizeString(ConstantsDynamicText.k_we_just_need_your_basic_application));
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        try{
            // Writes a width and height of 400 into the dialog window's attribute object. Any
            // exception, such as a null window, is printed and the dialog is still shown.
            WindowManager.LayoutParams windowManager = alertDialog.getWindow().getAttributes();
            windowManager.width = 400;
            windowManager.height = 400;
        }catch (Exception e){
            e.printStackTrace();
        }
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses the dialog first, then opens UpdateProfileForm with NEW_TASK and
                // CLEAR_TOP and the autofill payload, which may be null, in a bundle. This screen
                // then finishes.
                alertDialog.dismiss();
                Intent intent = new Intent(OtpVerifyActivity.this, UpdateProfileForm.class);
                Bundle bundle = new Bundle();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bundle.putSerializable("autofillData",autofillData);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the email and code to verifyOtpPassword. On code 1 it stores the payload's access
     * token as app.user.authToken, persists it, and opens password creation.
     */
    private void verifyOtpPassword() {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<VerifyOtpPasswordBean> call = apiInterface.verifyOtpPassword(
                email,
                otp.getText().toString());
        call.enqueue(new Callback<VerifyOtpPasswordBean>() {
            @Override
            public void onResponse(Call<VerifyOtpPasswordBean> call, Response<VerifyOtpPasswordBean> response) {

                progressBar.setVisibility(View.GONE);
                // This check does not cover the payload, so success relies on the server always
                // sending one with code 1.
                if (response != null && response.body() != null  && response.body().getCode() != null) {
                    if(response.body().getCode() == 1) {
                        app.user.authToken = response.body().getPayload().getAccessToken();
                        app.user.update(OtpVerifyActivity.this);
                        startActivity(new Intent(OtpVerifyActivity.this, CreatePasswordActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("email",email)
                                .putExtra("otp",otp.getText().toString())
                                .putExtra("act","otp")
                                .putExtra("auth_token",""));

                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    }else if(response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<VerifyOtpPasswordBean> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Used for type 2 (act "create" or an unknown act). It sends the inherited header, the email
     * and the typed code.
     */
    private void verifyForgotPassOtp() {
        otpSubmit.setEnabled(false);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<ForgotPasswordOtpVerifyModel> call = apiInterface.verifyForgotPassOtp(
                getHeader(),
                email,
                otp.getText().toString());
        call.enqueue(new Callback<ForgotPasswordOtpVerifyModel>() {
            @Override
            public void onResponse(Call<ForgotPasswordOtpVerifyModel> call, Response<ForgotPasswordOtpVerifyModel> response) {

                progressBar.setVisibility(View.GONE);
                otpSubmit.setEnabled(true);
                if (response != null && response.body() != null  && response.body().getCode() != null) {
                    if(response.body().getCode() == 1) {
                        // On success the payload's data value becomes the auth_token extra for
                        // CreatePasswordActivity. A success response without a payload shows the
                        // generic error and stays on this screen.
                        if(response.body().getPayload()!=null){
                            startActivity(new Intent(OtpVerifyActivity.this, CreatePasswordActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .putExtra("email",email)
                                    .putExtra("otp",otp.getText().toString())
                                    .putExtra("act","otp")
                                    .putExtra("auth_token",response.body().getPayload().getData()));

                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finish();
                        }else {
                            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        }
                    }else if(response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<ForgotPasswordOtpVerifyModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                otpSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Resend for type 2. It asks the server to send a new code to the email through the
     * forgot-password call.
     */
    private void forgotPassword(){
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<ForgotPasswordBean> call = apiInterface.forgotPassword(getHeader(),email);
        call.enqueue(new Callback<ForgotPasswordBean>() {
            @Override
            public void onResponse(Call<ForgotPasswordBean> call, Response<ForgotPasswordBean> response) {

                progressBar.setVisibility(View.GONE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    // On success the "sent to" label and the address are written again, and the
                    // server's message is shown.
                    if (response.body().getCode() == 1) {
                        otpLbl.setText(getLocalizeString(ConstantsDynamicText.k_otp_sentto));
                        otp_email.setText(email);
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }else if(response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<ForgotPasswordBean> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Sends the email and the current type as text, such as "1" for login, to the resend call.
     * Only a "login" flow refreshes the label on success.
     */
    private void resendOtp() {

        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<ResendBean> call = apiInterface.resendOtp(email,String.valueOf(type));
        call.enqueue(new Callback<ResendBean>() {
            @Override
            public void onResponse(Call<ResendBean> call, Response<ResendBean> response) {

                progressBar.setVisibility(View.GONE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        if (act.equals("login")) {
                            otpLbl.setText(getLocalizeString(ConstantsDynamicText.k_otp_sentto));
                            otp_email.setText(email);
                        }
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }else if(response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<ResendBean> call, Throwable t) {
                // A transport failure only hides the progress bar; no message is shown.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Routes taps by view id: the back view, submit and resend.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btnOtp:
                // An empty field gets a fixed English prompt. Otherwise the length must be exactly
                // six characters, so "12345" or "1234567" get the localized invalid-code toast and
                // nothing is sent.
                if(otp.getText().toString().length() == 0){
                    Utils.showToast(this,"Please enter OTP", Toast.LENGTH_SHORT );
                }else {
                    if (otp.getText().toString().length() == 6) {
                        // Chooses the verification call by type: 1 email code, 2 forgot-password
                        // code, 3 mobile code, 4 email code with passcode. Any other value goes to
                        // verifyOtp.
                        if(type == 1){
                            verifyEmailOtp();
                        }else if(type == 2){
                            verifyForgotPassOtp();
                        } else if (type == 3) {
                            verifyMobileOtp();
                        }else if(type == 4){
                            verifyEmailOtpPAsscode();
                        } else {
                            verifyOtp();
                        }
                    } else {
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_enter_valid_otp), Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.resend:
                // Chooses the resend call by type: 2 uses forgotPassword, 3 resends to the mobile
                // number held in email, and 1 or 4 use the email send call.
                if(type == 2){
                    forgotPassword();
                } else if (type == 3) {
                    resendMobileOtpFromVerify(email);
                }else{
                    sendOtpCodeCall(email);
                }
                break;
        }
    }

    /**
     * Back depends on the flow. "update" just finishes, returning no result data to the caller.
     * "login" and "verify_login" return to LoginActivity. Every other flow asks for confirmation
     * first.
     */
    @Override
    public void onBackPressed() {
        // The literal is the receiver of equalsIgnoreCase, so a null act is safe here and falls
        // through to the confirmation dialog.
        if ("update".equalsIgnoreCase(act)) {
            finish();
        } else if ("verify_login".equalsIgnoreCase(act) || "login".equalsIgnoreCase(act)) {
            Intent intent = new Intent(OtpVerifyActivity.this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in , R.anim.left_out);
            finish();
        }else {
            showAlert();
        }
    }

    /**
     * A yes answer closes the screen with the reverse slide animation. The no button has a null
     * listener, so it only dismisses the dialog.
     */
    private void showAlert() {
        new AlertDialog.Builder(OtpVerifyActivity.this)
                .setTitle(getLocalizeString(ConstantsDynamicText.k_confirmation))
                .setMessage(getLocalizeString(ConstantsDynamicText.k_want_to_exit_without_verify))
                .setPositiveButton(getLocalizeString(ConstantsDynamicText.k_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    }
                }).setNegativeButton(getLocalizeString(ConstantsDynamicText.k_no), null)
                .create()
                .show();
    }

    /**
     * Builds a dialog on the given context whose title, message and both button labels all use the
     * same localized enter-code text. Both button handlers are empty.
     */
    public void DisplayDialog(Context ctx) {
        AlertDialog.Builder AD = new AlertDialog.Builder(ctx);
        AD.setTitle(getLocalizeString(ConstantsDynamicText.k_enter_otp));
        AD.setMessage(getLocalizeString(ConstantsDynamicText.k_enter_otp));
        AD.setPositiveButton(getLocalizeString(ConstantsDynamicText.k_enter_otp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AD.setNegativeButton(getLocalizeString(ConstantsDynamicText.k_enter_otp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * Used for type 3 (act "update"). It sends the inherited header, the number held in email, the
     * typed code, the user id as text, countryCode and is_pin_set.
     */
    private void verifyMobileOtp() {
        otpSubmit.setEnabled(false);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        Call<VerifyEmailOtpBean> call =
                apiInterface.verifyMobileOtp(getHeader(), email, otp.getText().toString(), String.valueOf(app.user.id),countryCode,is_pin_set);
        call.enqueue(new Callback<VerifyEmailOtpBean>() {
            @Override
            public void onResponse(Call<VerifyEmailOtpBean> call, Response<VerifyEmailOtpBean> response) {

                progressBar.setVisibility(View.GONE);
                otpSubmit.setEnabled(true);
                // This check does not require a payload, because the success path reads only the
                // message and the code.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        // On success the server message is toasted before routing, in every flow.
                        Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);

                        if (act.equals("create") || act.equals("login")) {
                            Intent intent = new Intent(OtpVerifyActivity.this, UpdateProfileForm.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finishAffinity();
                        }else if (act.equals("update")) {
                            Intent intent = new Intent();
                            intent.putExtra(Constants.RETURN_VALUE, "success");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.left_in , R.anim.right_out);
                        }else if(act.equals("emailSubmit")){
                            Intent intent = new Intent(getApplicationContext(), Create_Pin.class);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            startActivity(new Intent(OtpVerifyActivity.this, CreatePasswordActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .putExtra("email", email)
                                    .putExtra("otp", otp.getText().toString())
                                    .putExtra("act", "otp")
                                    .putExtra("auth_token", ""));

                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finish();

                        }
                    }else if(response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                {
                    Utils.showToast(OtpVerifyActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<VerifyEmailOtpBean> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                otpSubmit.setEnabled(true);
            }
        });
        
    }

    /**
     * Resend for types 1 and 4. It asks the server to send a new email code, passing the inherited
     * header, the address, the user id as text and is_pin_set.
     */
    private void sendOtpCodeCall(String userEmail) {
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<SendMobileOtp> call = apiInterface.SendEmailOtp(getHeader(),userEmail,
                String.valueOf(app.user.id),
                is_pin_set);

        call.enqueue(new Callback<SendMobileOtp>() {
            @Override
            public void onResponse(Call<SendMobileOtp> call, Response<SendMobileOtp> response) {
                progressBar.setVisibility(View.GONE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        // Only the login flow rewrites the "sent to" label. In every flow, the
                        // server message is toasted on success.
                        if (act.equals("login")) {
                            otpLbl.setText(getLocalizeString(ConstantsDynamicText.k_otp_sentto));
                            otp_email.setText(email);
                        }
                        Utils.showToast(OtpVerifyActivity.this,response.body().getMessage(), Toast.LENGTH_SHORT);
                    }else if(response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }else {
                        Utils.showToast(OtpVerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }

                } else {
                    Utils.showToast(OtpVerifyActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<SendMobileOtp> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        });
    }
    
    /**
     * Resend for type 3. It passes the number, countryCode, the stored app.user email, the user id
     * and is_pin_set to the mobile send call.
     */
    private void resendMobileOtpFromVerify(String mob) {

        progressBar.setVisibility(View.VISIBLE);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<SendMobileOtp> call = apiInterface.SendMobileOtp(
                getHeader(),
                mob,
                countryCode,
                app.user.email,
                String.valueOf(app.user.id),is_pin_set);

        call.enqueue(new Callback<SendMobileOtp>() {
            @Override
            public void onResponse(Call<SendMobileOtp> call, Response<SendMobileOtp> response) {
                progressBar.setVisibility(View.GONE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    // The server message is toasted once before branching and again inside the
                    // branch, so it appears twice for any code. There is no 401 branch here, so an
                    // auth failure only toasts the message.
                    Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                    try {
                        if (response.body().getCode() == 1) {
                            Utils.showToast(OtpVerifyActivity.this,response.body().getMessage(), Toast.LENGTH_SHORT);
                        } else {
                            Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        // If handling the body throws, the exception's text is shown to the user
                        // as a toast.
                        Utils.showToast(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
                    }

                } else {
                    Utils.showToast(OtpVerifyActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<SendMobileOtp> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
            }
        });
    }
}
