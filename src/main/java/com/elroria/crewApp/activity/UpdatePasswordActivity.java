/*
 * Lets the signed-in user change their password. onCreate sets hints, title and button text from
 * localized strings, binds the fields, and routes back and submit clicks to onClick. The first
 * time either new-password field gains focus, a shared one-shot flag shows the password rule as a
 * toast. On submit, onClick checks the fields in a fixed order and calls updatePassword only when
 * every check passes. updatePassword posts the change through Retrofit and, on a success code,
 * closes the screen with a slide-out transition.
 */
package com.elroria.crewApp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.updatePassword.UpdatePasswordBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.elroria.crewApp.utils.Validation;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {

    EditText oldPwd,newPwd,cnfPwd;
    Button submit;
    ProgressBar progressBar;
    Get app ;
    Boolean isOfflineHandle = false;
    private static int changedFileCount = 0;
    RelativeLayout backView,mainview;
    TextInputLayout txt_oldPass,txt_enterPass,txt_confiPass;
    TextView txt_Password,txt_updatePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(UpdatePasswordActivity.this, R.color.colorPrimary));
        txt_oldPass=findViewById(R.id.txt_oldPass);
        txt_enterPass=findViewById(R.id.txt_enterPass);
        txt_confiPass=findViewById(R.id.txt_confiPass);
        txt_Password=findViewById(R.id.txt_Password);
        txt_updatePassword=findViewById(R.id.txt_updatePassword);
        txt_oldPass.setHint(getLocalizeString(ConstantsDynamicText.k_old_pass));
        txt_enterPass.setHint(getLocalizeString(ConstantsDynamicText.k_enter_new_pass));
        txt_confiPass.setHint(getLocalizeString(ConstantsDynamicText.k_confirm_pass));
        txt_Password.setText(getLocalizeString(ConstantsDynamicText.k_setup_new_pass));
        mainview=findViewById(R.id.mainview);
        setViewDirection(mainview,true);
        oldPwd =  (EditText)findViewById(R.id.oldPass);
        newPwd =  (EditText)findViewById(R.id.etnewPass);
        cnfPwd =  (EditText)findViewById(R.id.etcnfPass);
        submit =  (Button)findViewById(R.id.btnewPass);
        submit.setText(getLocalizeString(ConstantsDynamicText.k_submit));
        backView = (RelativeLayout)findViewById(R.id.back);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        backView.setOnClickListener(this);
        submit.setOnClickListener(this);
        // edit and prefs are inherited fields. Both point at the "Language" preferences file,
        // opened in private mode.
        edit = getSharedPreferences(
                "Language", MODE_PRIVATE).edit();
        prefs = getSharedPreferences(
                "Language", MODE_PRIVATE);

        // Both focus listeners share the focus flag. The rule toast therefore appears once per
        // activity instance, on whichever of the two fields gets focus first.
        newPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && focus) {
                    Utils.showToast(UpdatePasswordActivity.this, getLocalizeString(ConstantsDynamicText.k_password_validation), Toast.LENGTH_SHORT);
                    focus = false;
                }
            }

        });
        cnfPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && focus) {
                    Utils.showToast(UpdatePasswordActivity.this, getLocalizeString(ConstantsDynamicText.k_password_validation), Toast.LENGTH_SHORT);
                    focus = false;
                }
            }
        });

    }

    /**
     * Starts true and is set to false by the first qualifying focus event; nothing in this class
     * sets it back to true.
     */
    private boolean focus=true;

    @Override
    public void onClick(View view) {

        // The back view and the submit button both use this activity as their listener, so the
        // view id decides which action runs.
        switch (view.getId()){
            case R.id.back:
                finish();
                // The transition is set right after finish so the closing screen slides out
                // left-in, right-out.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.btnewPass:
                // Checks run in this order: old password not empty, new password not empty,
                // checkContainLetterNumber, Validation.validPassword, then confirm equals new.
                // Each failure in that chain that has an else branch shows its own toast and stops
                // there. For example, new "Abc12345" with confirm "Abc1234" passes the first four
                // checks, then shows the confirm-mismatch toast.
                if (!oldPwd.getText().toString().isEmpty()){
                    if(!newPwd.getText().toString().isEmpty()){

                            if(checkContainLetterNumber(newPwd.getText().toString())){

                                if(Validation.validPassword(newPwd.getText().toString())){
                                    if(newPwd.getText().toString().equals(cnfPwd.getText().toString())){
                                        updatePassword();
                                    }else{
                                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_valid_confirm_pass),Toast.LENGTH_SHORT);
                                    }
                                }else{
                                    Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_password_should_minimum),Toast.LENGTH_SHORT);
                                }
                            }


                    }else {
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_password_validation), Toast.LENGTH_SHORT);
                      }

                }else {
                    // Unlike the other messages, this one is a fixed English string rather than a
                    // localized lookup.
                    Utils.showToast(this, "Enter your old password", Toast.LENGTH_SHORT);
                }

                break;


        }
    }

    private void updatePassword()
    {
        // With no connection, only the offline toast appears and no request is built.
        if(app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);
            Map<String, String> header = new HashMap<>();
            // Sends the header from getHeaderWithAuth, the user's email, the old password, and the
            // confirm field as the new password. onClick has already checked that the confirm
            // field equals the new one.
            Call<UpdatePasswordBean> changedFileBeanCall = apiInterface.updatePassword(getHeaderWithAuth(),app.user.email, oldPwd.getText().toString(), cnfPwd.getText().toString());
            changedFileBeanCall.enqueue(new Callback<UpdatePasswordBean>() {
                @Override
                public void onResponse(Call<UpdatePasswordBean> call, Response<UpdatePasswordBean> response) {
                    progressBar.setVisibility(View.GONE);
                    // If the response, body or code is null, this falls through to the generic
                    // something-went-wrong toast instead of reading the body.
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            Utils.showToast(UpdatePasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.right_out);
                        }else if(response.body().getCode()==401){
                            // Code 401 passes the server's message to showOuathAlert from the base
                            // activity, and the screen stays open.
                            showOuathAlert(response.body().getMessage());
                        } else {
                            Utils.showToast(UpdatePasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.showToast(UpdatePasswordActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<UpdatePasswordBean> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    // On a transport failure, the throwable's own message becomes the toast text.
                    Utils.showToast(UpdatePasswordActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
                }
            });
        }
        else {
            Utils.showToast(getApplicationContext(),
                    getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet),Toast.LENGTH_SHORT);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The system back key uses the same exit animation as the back view.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
