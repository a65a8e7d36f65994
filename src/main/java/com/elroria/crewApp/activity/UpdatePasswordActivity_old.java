/*
 * Changes the password and reports bad input as inline field errors rather than toasts. onCreate
 * binds the password layout and routes both back and submit clicks to onClick, which either
 * finishes the screen or calls updatePassword. updatePassword validates lengths and matching,
 * builds its own request headers, and posts the old, new and confirm values through Retrofit. A
 * success code finishes the screen.
 */
package com.elroria.crewApp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.updatePassword.UpdatePasswordBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity_old extends BaseActivity implements View.OnClickListener {

    EditText oldPwd,newPwd,cnfPwd;
    Button submit;
    ProgressBar progressBar;
    Get app ;
    RelativeLayout backView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(UpdatePasswordActivity_old.this, R.color.colorPrimary));
        oldPwd =  (EditText)findViewById(R.id.oldPass);
        newPwd =  (EditText)findViewById(R.id.etnewPass);
        cnfPwd =  (EditText)findViewById(R.id.etcnfPass);
        submit =  (Button)findViewById(R.id.btnewPass);
        backView = (RelativeLayout)findViewById(R.id.back);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        backView.setOnClickListener(this);
        submit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btnewPass:
                // All validation happens inside updatePassword, not in this switch.
                updatePassword();
                break;
        }
    }

    private void updatePassword() {
        // Old and new passwords must each be at least six characters, and confirm must equal new.
        // For example, a five-character old password sets an error on that field and nothing
        // further runs.
        if(oldPwd.getText().toString().length()>=6)
        {
            if(newPwd.getText().toString().length()>=6)
            {
                if(cnfPwd.getText().toString().equals(newPwd.getText().toString()))
                {
                    APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
                    Map<String, String> header = new HashMap<>();
                    // The token goes under auth_token with a "Basic " prefix, so token abc is sent
                    // as "Basic abc".
                    header.put("auth_token", "Basic "+app.user.authToken);
                    // The device's default time zone ID, such as Europe/London, is sent under the
                    // Constants.TIMEZONE key.
                    header.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
                    progressBar.setVisibility(View.VISIBLE);
                    // This call takes the header map plus three password strings, passing the new
                    // and confirm values separately.
                    Call<UpdatePasswordBean> changedFileBeanCall = apiInterface.updatePassword(header,oldPwd.getText().toString(), newPwd.getText().toString(), cnfPwd.getText().toString());
                    changedFileBeanCall.enqueue(new Callback<UpdatePasswordBean>() {
                        @Override
                        public void onResponse(Call<UpdatePasswordBean> call, Response<UpdatePasswordBean> response) {
                            progressBar.setVisibility(View.GONE);
                            // A missing body hides the progress bar and returns without any toast.
                            if (response.body() == null) {
                                return;
                            }
                            if(response.body().getCode() == 1){
                                Utils.showToast(UpdatePasswordActivity_old.this, response.body().getMessage(),Toast.LENGTH_SHORT);
                                finish();
                            }
                            else if(response.body().getCode()==401){
                                // Code 401 passes the server's message to showOuathAlert and
                                // leaves the screen open.
                                showOuathAlert(response.body().getMessage());
                            }
                            else {
                                Utils.showToast(UpdatePasswordActivity_old.this, response.body().getMessage(),Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdatePasswordBean> call, Throwable t) {
                            t.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            // Failures show a localized generic message, not the throwable's text.
                            Utils.showToast(UpdatePasswordActivity_old.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        }
                    });
                }
                else {
                    cnfPwd.setError("Confirm Password Not Matched");
                }

            }
            else
                newPwd.setError("Please Enter Valid New Password");
        }
        else {
            oldPwd.setError("Enter Valid Password");
        }
    }
}
