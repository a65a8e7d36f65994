package com.elroria.crewApp.activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.editAllow.AllowEditBean;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.customDialog.WheelView;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile form shown in steps: basic info first, then professional experience. Each server call
 * blocks the window with FLAG_NOT_TOUCHABLE, so every callback path must clear that flag or the
 * screen stays frozen.
 */
public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    /**
     * Starts at 1 and is replaced by the step the server returns once step one is saved.
     */
    private int currentStep = 1;
    ProgressBar progress;
    String modifiedPassExpDate = "";
    Get app;
    File passportFile;
    private Trace mTrace, mTraceProfExpe;
    /**
     * Sent as nationality_id as-is, so "-1" goes to the server when no nationality was picked.
     */
    String selectedNationalityID = "-1";                 // def -1
    EditText et_firstname, et_lastname, et_nationality, et_mobileNo, et_gender, et_currentAddress, et_city, et_postalCode, et_passport, et_role, et_totalExperience, et_subDiscipline;
    EditText et_permanentAddress, et_permanentCity, et_permanentPostalCode;
    TextInputLayout txtInputTotalExperience;
    ConstraintLayout con_professionalExpe, con_basicInfo;
    Button btn_Next;
    TextView country_code;
    private String selectedCurrentCountryID = "", selectedPermenantCountryID = "";
    private boolean isAddressOn = true;
    ImageView iv_firstLine, iv_firstRound;
    private String modifiedDob = "";
    List<String> totalYears = new ArrayList<String>();
    List<String> totalMonth = new ArrayList<String>();
    /**
     * Sent as mobile_verified; stays 0 unless set elsewhere.
     */
    private int mobileNoVarifiedORNot = 0;
    Payload EditAllowpayload;

    /**
     * Fetches which basic-info fields the user may edit. EditAllowpayload is cleared first, so it
     * stays null until a reply with code 1 and a non-empty ERP user id arrives. When offline, only
     * a toast is shown and the fields keep their current enabled state.
     */
    private void getErpUserEditAllowCondition() {
        if (app.isOnline()) {
            EditAllowpayload = null;
            Log.e("APi Call", "getErpUserEditAllowCondition");
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            // Blocks all touches on the window until a callback clears the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Call<AllowEditBean> call = apiInterface.getErpUserEditAllowCondition(getHeaderWithAuth());
            call.enqueue(new Callback<AllowEditBean>() {
                @Override
                public void onResponse(Call<AllowEditBean> call, Response<AllowEditBean> response) {

                    try {
                        progress.setVisibility(View.GONE);
                        // Cleared before the reply is examined, so even the 401 and success paths
                        // below leave the window touchable.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null && response.body().getCode() != null) {
                            if (response.body().getCode()==1) {
                                // A missing payload or an empty ERP id leaves every field's
                                // enabled state unchanged.
                                if (response.body().getPayload()!=null && response.body().getPayload().getUserErpId()!=null && !response.body().getPayload().getUserErpId().toString().isEmpty()){

                                    UpdateProfileForm.this.EditAllowpayload=response.body().getPayload();
                                    // Only a case-insensitive "Yes" enables the field; null or any
                                    // other value disables it.
                                    if ( response.body().getPayload().getAllowEditFirstName()!=null && response.body().getPayload().getAllowEditFirstName().equalsIgnoreCase("Yes")){
                                        UpdateProfileForm.this.et_firstname.setEnabled(true);
                                    }else {
                                        UpdateProfileForm.this.et_firstname.setEnabled(false);
                                    }
                                    if ( response.body().getPayload().getAllowEditLastName()!=null && response.body().getPayload().getAllowEditLastName().equalsIgnoreCase("Yes")){
                                        UpdateProfileForm.this.et_lastname.setEnabled(true);
                                    }else {
                                        UpdateProfileForm.this.et_lastname.setEnabled(false);
                                    }
                                    // Nationality and the phone country code are enabled or
                                    // disabled together.
                                    if ( response.body().getPayload().getAllowEditNationalityId()!=null && response.body().getPayload().getAllowEditNationalityId().equalsIgnoreCase("Yes")){
                                        UpdateProfileForm.this.et_nationality.setEnabled(true);
                                        UpdateProfileForm.this.country_code.setEnabled(true);
                                    }else {
                                        UpdateProfileForm.this.et_nationality.setEnabled(false);
                                        UpdateProfileForm.this.country_code.setEnabled(false);
                                    }
                                }
                            } else {
                                // On 401, Google-login users are sent to GoogleLoginActivity with
                                // request code 205 and the server message; all others get the
                                // OAuth alert.
                                if (response.body().getCode().intValue() == 401) {
                                    if (UpdateProfileForm.this.app.user.social_platform.equalsIgnoreCase("google")){
                                        startActivityForResult(new Intent(UpdateProfileForm.this, GoogleLoginActivity.class).putExtra("error",response.body().getMessage()), 205);
                                    }else {
                                        showOuathAlert(response.body().getMessage());
                                    }
                                } else {
                                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                        Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);

                                    }
                                    progress.setVisibility(View.GONE);
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                }

                            }

                        } else {
                            Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        Utils.showToast(UpdateProfileForm.this, e.toString(), Toast.LENGTH_SHORT);
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }

                @Override
                public void onFailure(Call<AllowEditBean> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(UpdateProfileForm.this, t.getMessage(), Toast.LENGTH_SHORT);
                }
            });

        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }
    /**
     * Saves step one as a multipart request, then moves the form on to the professional experience
     * section.
     */
    private void signUpForm() {
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Strips spaces and the plus sign from the displayed code. For example, "+ 44" is sent
            // as "44".
            String userCountryCode = country_code.getText().toString().replace(" ", "").replace("+", "");
            MultipartBody.Part passPort = null;
            if (passportFile != null) {
                try {
                    RequestBody requestFileResume = RequestBody.create(MediaType.parse("text/plain"), "");
                    passPort = MultipartBody.Part.createFormData(Constants.PASSPORTDOC, "", requestFileResume);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            } else {
                RequestBody requestFileResume = RequestBody.create(MediaType.parse("text/plain"), "");
                passPort = MultipartBody.Part.createFormData(Constants.PASSPORTDOC, "", requestFileResume);

            }
            Call<UpdateProfileModel> innerCall;
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("signupStep", createPartFromString("1"));
            map.put("first_name", createPartFromString(et_firstname.getText().toString().trim()));
            map.put("last_name", createPartFromString(et_lastname.getText().toString().trim()));
            map.put("user_id", createPartFromString(String.valueOf(app.user.id)));
            map.put("nationality_id", createPartFromString(selectedNationalityID));
            map.put("phone_code", createPartFromString(userCountryCode));
            map.put("phone", createPartFromString(et_mobileNo.getText().toString()));
            map.put("mobile_verified", createPartFromString(String.valueOf(mobileNoVarifiedORNot)));
            map.put("gender", createPartFromString(isStringNullOrEmpty(et_gender.getText().toString())));
            map.put("dob", createPartFromString(isStringNullOrEmpty(modifiedDob)));
            map.put("passport_no", createPartFromString(isStringNullOrEmpty(et_passport.getText().toString())));
            map.put("passport_exp_date", createPartFromString(isStringNullOrEmpty(modifiedPassExpDate)));
            map.put("current_address", createPartFromString(isStringNullOrEmpty(et_currentAddress.getText().toString())));
            map.put("current_country_id", createPartFromString(isStringNullOrEmpty(selectedCurrentCountryID)));
            map.put("current_city", createPartFromString(isStringNullOrEmpty(et_city.getText().toString())));
            map.put("current_postal_code", createPartFromString(isStringNullOrEmpty(et_postalCode.getText().toString())));
            map.put("device_token", createPartFromString(isStringNullOrEmpty(app.user.gcmRegId)));
            map.put("device_type", createPartFromString(isStringNullOrEmpty("ANDROID")));
            // isAddressOn true means the permanent address equals the current one. In that case
            // only "Y" is sent and the permanent_* parts are left out.
            if (!isAddressOn) {
                map.put("is_current_add_same", createPartFromString("N"));
                map.put("permanent_country_id", createPartFromString(isStringNullOrEmpty(selectedPermenantCountryID)));
                map.put("permanent_address", createPartFromString(isStringNullOrEmpty(et_permanentAddress.getText().toString())));
                map.put("permanent_city", createPartFromString(isStringNullOrEmpty(et_permanentCity.getText().toString())));
                map.put("permanent_postal_code", createPartFromString(isStringNullOrEmpty(et_permanentPostalCode.getText().toString())));
                // Both branches make the same call; only the map contents differ.
                innerCall = apiInterface.signUpFormOne(getHeaderWithAuth(),map, passPort);
            } else {
                map.put("is_current_add_same", createPartFromString("Y"));
                innerCall = apiInterface.signUpFormOne(getHeaderWithAuth(), map, passPort);
            }
            innerCall.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The payload must be present even on error codes. A 401 reply without a
                    // payload shows the generic error, not the auth alert.
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        try {
                            if (response.body().getCode() == 1) {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                                }
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                                    // Kept at its old value when the reply has no step.
                                    currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();
                                }
                                if (response.body().getPayload().getCrewUserData().getFirstName() != null) {
                                    // The first name is assigned before the last name is appended,
                                    // so this order must stay. For example, "Ann" and "Lee" give
                                    // "Ann Lee".
                                    app.user.name = (String) response.body().getPayload().getCrewUserData().getFirstName();
                                }
                                if (response.body().getPayload().getCrewUserData().getLastName() != null) {
                                    app.user.name = app.user.name + " " + (String) response.body().getPayload().getCrewUserData().getLastName();
                                }
                                if (response.body().getPayload().getCrewUserData().getEmail() != null) {
                                    app.user.email = response.body().getPayload().getCrewUserData().getEmail();
                                }
                                if (response.body().getPayload().getCrewUserData().getPhone() != null) {
                                    app.user.mobile = (String) response.body().getPayload().getCrewUserData().getPhone();
                                }
                                if (response.body().getPayload().getCrewUserData().getPhoneCode() != null) {
                                    app.user.phoneCode = (String) response.body().getPayload().getCrewUserData().getPhoneCode();
                                }
                                // Persists the user only after all the fields above are copied in.
                                app.user.update(UpdateProfileForm.this);
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                                checkFormTwoButtonOnOff();
                                // The step is stored as a string under CURRENT_STEP.
                                app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                                hideKeyBoard();
                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                con_basicInfo.setVisibility(View.GONE);
                                // Next is enabled here only when role, sub-discipline and total
                                // experience all have text.
                                if (et_totalExperience.getText().toString().length() > 0 && et_role.getText().toString().length() > 0 && et_subDiscipline.getText().toString().length() > 0) {
                                    btn_Next.setEnabled(true);
                                }
                                rightAnimation(con_professionalExpe);
                                // Any exception from stopping the step-one trace is printed and
                                // ignored, so the move to step two still happens.
                                try {
                                    mTrace.stop();
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Times how long the user spends on the step-two form.
                                mTraceProfExpe = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step2");
                                mTraceProfExpe.start();
                                // Edit permissions are fetched only after step one is saved, and
                                // touches are blocked again while that request runs.
                                getErpUserEditAllowCondition();
                            } else {
                                if (response.body().getCode().intValue() == 401) {
                                    showOuathAlert(response.body().getMessage());
                                } else {
                                    if (response.body().getMessage() != null) {
                                        Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Utils.showToast(UpdateProfileForm.this, e.toString(), Toast.LENGTH_SHORT);

                        }
                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }

                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(UpdateProfileForm.this, t.getMessage(), Toast.LENGTH_SHORT);


                }
            });


        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }
        /**
         * Year and month picker for total experience. The dialog cannot be cancelled, so Done is
         * the only way to close it, and it always writes to et_totalExperience.
         */
        private void openTotalExperienceDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.total_experience_dialog, viewGroup, false);
        alert.setView(dialogView);
        AlertDialog alertDialog = alert.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        TextView txt_years = (TextView) dialogView.findViewById(R.id.txt_years);
        TextView txt_month = (TextView) dialogView.findViewById(R.id.txt_month);
        TextView txt_done = (TextView) dialogView.findViewById(R.id.txt_done);

        txt_years.setText(getLocalizeString(ConstantsDynamicText.k_years));
        txt_month.setText(getLocalizeString(ConstantsDynamicText.k_month));
        txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));

        WheelView wheelOne = (WheelView) dialogView.findViewById(R.id.wheel_one);

        wheelOne.setIsLoopEnabled(false);
        // Each scroll puts the chosen value at index 0, so index 0 always holds the latest choice.
        // The list keeps growing with every scroll.
        wheelOne.addOnLoopScrollListener((v, i) -> totalYears.add(0, v.toString()));
        wheelOne.setTextSize(18);

        List<String> yearsArray = getYearsList();
        wheelOne.setItems(yearsArray);
        wheelOne.setInitialPosition(0);
        // totalYears must already hold at least one entry here, because get(0) is read without a
        // size check.
        if (getYearsList() != null && getYearsList().size() > 0) {
            for (int j = 0; j < getYearsList().size(); j++) {
                // Preselects the previously chosen year when it is one of the wheel items;
                // otherwise the wheel stays at position 0.
                if (totalYears.get(0).equalsIgnoreCase(getYearsList().get(j).toString())) {
                    wheelOne.setInitialPosition(j);
                    // Re-adding the match keeps index 0 equal to the shown item if Done is pressed
                    // without scrolling.
                    totalYears.add(0, getYearsList().get(j).toString());
                    break;
                }
            }
        }

        WheelView wheelTwo = (WheelView) dialogView.findViewById(R.id.wheel_two);
        wheelTwo.setIsLoopEnabled(false);

        wheelTwo.addOnLoopScrollListener((v, i) -> totalMonth.add(0, v.toString()));
        wheelTwo.setTextSize(18);

        List<String> monthArray = getMonthList();
        wheelTwo.setItems(monthArray);
        wheelTwo.setInitialPosition(0);
        // Same as the year wheel: totalMonth needs at least one entry, and a match preselects the
        // earlier month.
        if (getMonthList() != null && getMonthList().size() > 0) {
            for (int j = 0; j < getMonthList().size(); j++) {
                if (totalMonth.get(0).equalsIgnoreCase(getMonthList().get(j).toString())) {
                    wheelTwo.setInitialPosition(j);
                    totalMonth.add(0, getMonthList().get(j).toString());
                    break;
                }
            }
        }

        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero years with zero months counts as no experience: the field is cleared and
                // the hint restored. Any other pair is joined with a space, for example "2 " +
                // years label and "5 " + month label.
                if (totalYears.get(0).equals("0 " + getLocalizeString(ConstantsDynamicText.k_years)) && totalMonth.get(0).equals("0 " + getLocalizeString(ConstantsDynamicText.k_month))) {
                    et_totalExperience.setText("");
                    txtInputTotalExperience.setHint(getLocalizeString(ConstantsDynamicText.k_total_experience));
                } else {
                    et_totalExperience.setText(totalYears.get(0) + " " + totalMonth.get(0));
                }
                alertDialog.dismiss();
            }
        });
    }
}
