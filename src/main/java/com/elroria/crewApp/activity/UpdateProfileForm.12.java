package com.elroria.crewApp.activity;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.country.CountryModel;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.otpVerify.SendMobileOtp;
import com.elroria.crewApp.api.profileAutofill.ProfileAutofillModel;
import com.elroria.crewApp.api.signUpFormOne.DeployerProfessionalExperienceItem;
import com.elroria.crewApp.api.signUpFormOne.ProfessionalExperienceItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile update screen: loads the country dial-code list, uploads and lists passport documents,
 * and sends an OTP to confirm a new mobile number. Every blocking request sets FLAG_NOT_TOUCHABLE
 * on the window, and each callback path has to clear it again, or the screen stays frozen.
 */
public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        PermissionResultCallback {
    ProgressBar progress;
    EditText et_mobileNo;
    TextView country_code, txt_verify, countryLabelTextView;
    RecyclerView rv_uploadedPassport;
    ConstraintLayout const_uploadPossportView;
    UplodedDocumentsAdapter uplodedDocumentsAdapter;
    List<PassportDocument> passportDocumentsList;
    private String[] separated;
    List<CountryPayload> countryList = new ArrayList<>();
    List<String> countryStrList = new ArrayList<>();
    Animation anim_out, anim_out_rtl;

    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;

    //Uploading  documents
    Uri passportPhotoURI;
    String passportFilePath = "";
    Get app;

    /**
     * These default to empty strings and stay empty when the source experience has no value. Both
     * ID setters write the same fields, so whichever runs last wins.
     */
    String discOneId="", subDiscOneId = "", discTwoId = "", subDiscTwoId = "";
    String roleOneId = "", roleTwoId = "";

    //Setting role and discipline IDs from the crew experience
    private void setCrewIDForRoleSubDiscipline() {
        // Only the first crew professional experience entry is read. Each ID is copied only when
        // non-null, so an absent value keeps whatever the field held before.
        if (autofillData != null) {
            //crew
            if (autofillData.getCrewUserData() != null &&
                    autofillData.getCrewUserData().getProfessionalExperience() != null &&
                    autofillData.getCrewUserData().getProfessionalExperience().size() > 0) {

               if(((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getRole1Id()!=null){
                   roleOneId = ((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getRole1Id().toString();
               }

                if(((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getDispline1()!=null){
                    discOneId = ((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getDispline1().toString();
                }

                if(((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getSubDispline1()!=null){
                    subDiscOneId = ((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getSubDispline1().toString();
                }

                if(((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getRole2Id()!=null){
                    roleTwoId = ((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getRole2Id().toString();
                }

                if(((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getDispline2()!=null){
                    discTwoId = ((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getDispline2().toString();
                }

                if(((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getSubDispline2()!=null){
                    subDiscTwoId = ((ProfessionalExperienceItem) autofillData.getCrewUserData().getProfessionalExperience().get(0)).getSubDispline2().toString();
                }

            }
        }
    }
    //Setting role and discipline IDs from the deployer experience
    private void setIdsOfRoleSubDiscipline() {
        // Mirrors the crew version for deployer data. If both setters are called, values present
        // here overwrite the crew ones.
        if (autofillData != null) {
            //deplyer
            if (autofillData.getDeployerUserData() != null &&
                    autofillData.getDeployerUserData().getProfessionExperience() != null &&
                    autofillData.getDeployerUserData().getProfessionExperience().size() > 0) {

                if(((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getRole1Id()!=null){
                    roleOneId = ((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getRole1Id().toString();
                }

                if(((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getDispline1()!=null){
                    discOneId = ((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getDispline1().toString();
                }

                if(((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getSubDispline1()!=null){
                    subDiscOneId = ((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getSubDispline1().toString();
                }

                if(((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getRole2Id()!=null){
                    roleTwoId = ((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getRole2Id().toString();
                }

                if(((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getDispline2()!=null){
                    discTwoId = ((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getDispline2().toString();
                }

                if(((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getSubDispline2()!=null){
                    subDiscTwoId = ((DeployerProfessionalExperienceItem) autofillData.getDeployerUserData().getProfessionExperience().get(0)).getSubDispline2().toString();
                }

            }
        }
    }

    //Animating mobile no textview
    private void setMobileNoAnimation() {
        // Clearing first makes a repeated call restart the label animation instead of being
        // ignored mid-run.
        countryLabelTextView.clearAnimation();
        // A missing alignment preference reads as "", which falls through to the left-to-right
        // animation.
        if (prefs.getString("LangAlignment","").equalsIgnoreCase("RTL")) {
            countryLabelTextView.startAnimation(anim_out_rtl);
        } else {
            countryLabelTextView.startAnimation(anim_out);
        }
        // The label shrinks to 10dp when a number is entered and returns to 14dp when the field is
        // empty.
        if (et_mobileNo.getText() != null && !et_mobileNo.getText().toString().isEmpty()) {
            countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_B7B7B7));
    }

    //Call intent
    private void callDetailsIntent(int requestCode, String strType, String id, String comeFrom, boolean isAdditional) {
        // The result returns to onActivityResult under requestCode.
        Intent i = new Intent(this, DisplayActivity.class);
        i.putExtra("type", strType);
        i.putExtra("data", id);
        // Tells the picker whether this is the optional second sub-discipline or role.
        i.putExtra("optionalSubORRole", isAdditional);
        startActivityForResult(i, requestCode);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    //Uploading passport
    private void callPassportUploadAPI(String s) {
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            // Blocks touches while the upload is in flight so the form cannot be changed or
            // resubmitted meanwhile.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            RequestBody userId = createPartFromString(String.valueOf(app.user.id));
            HashMap<String, RequestBody> partMap = new HashMap<>();
            partMap.put("user_id", userId);

            // Built from both the picked URI and the resolved file path. Both must be set from the
            // picker before this runs.
            MultipartBody.Part passportImgPart = filePart(Constants.PASSPORTDOC, passportPhotoURI, passportFilePath);

            Call<UpdateProfileModel> call = apiInterface.uploadPassport(getHeaderWithAuth(), passportImgPart);
            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    try {
                        // Cleared first in onResponse, so every branch below leaves the window
                        // touchable again.
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null && response.body().getCode() != null) {

                            // Code 1 is success. On 401, Google sign-in users go back through
                            // GoogleLoginActivity (request 205) and everyone else gets the OAuth
                            // alert.
                            if (response.body().getCode().intValue() == 1) {
                                response.body().getPayload().getCrewUserData().getPassportDocument();

                                // The server list replaces the local one only when it is non-null.
                                // The list view is shown and the upload panel hidden either way.
                                if (response.body().getPayload().getCrewUserData().getPassportDocument() != null) {
                                    passportDocumentsList = response.body().getPayload().getCrewUserData().getPassportDocument();
                                    uplodedDocumentsAdapter.updateList(passportDocumentsList);
                                }

                                rv_uploadedPassport.setVisibility(View.VISIBLE);
                                const_uploadPossportView.setVisibility(View.GONE);

                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                            } else if (response.body().getCode().intValue() == 401) {
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    startActivityForResult(new Intent(UpdateProfileForm.this, GoogleLoginActivity.class)
                                            .putExtra("error", response.body().getMessage()), 205);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }
                            } else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                                progress.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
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
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(UpdateProfileForm.this, t.getMessage(), Toast.LENGTH_SHORT);
                }
            });
        } else
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
    }

    //GET uploaded Documnet
    private void getUploadedPassport() {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        // Passport documents are read from the profile autofill endpoint rather than a dedicated
        // one.
        Call<ProfileAutofillModel> call = apiInterface.getUserProfileAutoFillData(getHeaderWithAuth());
        call.enqueue(new Callback<ProfileAutofillModel>() {
            @Override
            public void onResponse(Call<ProfileAutofillModel> call, Response<ProfileAutofillModel> response) {
                if (response != null && response.body() != null && response.body().getPayload() != null
                        && response.body().getCode() != null) {
                    if (response.body().getCode().intValue() == 1) {

                        try {
                            if (response.body().getPayload().getCrewUserData() != null &&
                                    response.body().getPayload().getCrewUserData().getPassportDocument() != null) {

                                passportDocumentsList = response.body().getPayload().getCrewUserData().getPassportDocument();

                                // An empty list hides the recycler. A null list leaves the current
                                // views as they are.
                                if (passportDocumentsList.size() > 0) {
                                    rv_uploadedPassport.setVisibility(View.VISIBLE);
                                    uplodedDocumentsAdapter.updateList(passportDocumentsList);
                                } else {
                                    rv_uploadedPassport.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(UpdateProfileForm.this, e.getMessage(), Toast.LENGTH_SHORT);
                        }

                    } else if (response.body().getCode().intValue() == 0) {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode().intValue() == 401) {

                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            // Same re-login split as the upload, but with request code 201 so the
                            // result can be told apart.
                            startActivityForResult(new Intent(UpdateProfileForm.this, GoogleLoginActivity.class)
                                    .putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }

                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ProfileAutofillModel> call, Throwable t) {
                // Failure is only logged here. No toast is shown and no views change.
                t.printStackTrace();
            }
        });
    }

    //GET country code
    private void getCountryCode() {
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            Call<CountryModel> call = apiInterface.getCountry(getHeader());
            call.enqueue(new Callback<CountryModel>() {
                @Override
                public void onResponse(Call<CountryModel> call, Response<CountryModel> response) {
                    // Called on both success and failure, so the edit-permission check runs once
                    // this request ends, whatever its outcome.
                    getErpUserEditAllowCondition();
                    // The spinner is hidden here but not shown in this method. It covers a load
                    // started elsewhere.
                    progress.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getPayload() != null) {
                        try {
                            countryList = response.body().getPayload();
                            // Cleared before refilling so that repeated loads do not duplicate
                            // entries. Index i here matches index i in countryList, so a picked
                            // label maps back to its CountryPayload.
                            countryStrList.clear();
                            for (int i = 0; i < countryList.size(); i++) {
                                countryStrList.add("+" + countryList.get(i).getTelephone_isd_code() + " (" + getSortedName(countryList.get(i).getName()) + ")");
                            }
                        } catch (Exception e) {
                            Utils.showToast(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<CountryModel> call, Throwable t) {
                    getErpUserEditAllowCondition();
                    t.printStackTrace();
                    Utils.showToast(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
                    progress.setVisibility(View.GONE);
                }
            });
        } else
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
    }

    /**
     * Caps display names at 15 characters: longer names keep their first 12 characters plus "...".
     * For example, "United Arab Emirates" (20 characters) becomes "United Arab ...". Names of 13
     * to 15 characters pass unchanged. str must not be null.
     */
    public String getSortedName(String str) {
        return str.length() > 15 ? str.substring(0, 12) + "..." : str;
    }

    //Sending OTP for mobile verify
    private void sendOtpCodeCall(String mobileNo) {
        if (app.isOnline()) {
            // Disabled so a second tap cannot send another OTP while this one is pending. Both
            // callbacks turn it back on.
            txt_verify.setClickable(false);
            // Turns the shown code into the bare dial code, for example "+44 (United Kingdom)"
            // becomes "44(UnitedKingdom)" and then splits to "44". If the text has no "(" the
            // whole stripped text becomes element 0. This is kept in a field because the callback
            // reuses it for the OTP screen.
            separated = country_code.getText().toString().replace(" ", "")
                    .replace("+", "").split("\\(");
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            // autofillData and its crew user data must already be loaded here, because the email
            // is read from them without a null check.
            Call<SendMobileOtp> call = apiInterface.SendMobileOtp(getHeader(), mobileNo,
                    separated[0], autofillData.getCrewUserData().getEmail(), String.valueOf(app.user.id), "No");
            call.enqueue(new Callback<SendMobileOtp>() {
                @Override
                public void onResponse(Call<SendMobileOtp> call, Response<SendMobileOtp> response) {
                    progress.setVisibility(View.GONE);
                    txt_verify.setClickable(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {

                        if (response.body() != null) {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                            }
                            try {
                                if (response.body().getCode().intValue() == 1) {
                                    Intent i = new Intent(UpdateProfileForm.this, OtpVerifyActivity.class);
                                    i.putExtra("act", "update");
                                    i.putExtra("email", mobileNo);
                                    i.putExtra("countryCode", separated[0]);
                                    // Request code 10 brings the OTP result back to this screen.
                                    // The mobile number travels under the "email" key, with act
                                    // set to "update".
                                    startActivityForResult(i, 10);
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                } else {
                                    if (response.body().getMessage() != null) {
                                        Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            } catch (Exception e) {
                                Utils.showToast(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
                            }
                        }

                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<SendMobileOtp> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    txt_verify.setClickable(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
        } else
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
    }

}
