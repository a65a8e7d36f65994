package com.elroria.crewApp.activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.country.CountryModel;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.cvUploadFormThree.CvUploadModel;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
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
 * Profile editing activity. Submits the basic info, experience and CV steps of the
 * profile form, and loads the country codes for the phone field.
 */
public class EditProfileInformation extends BaseActivity implements
        View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    private EditText et_firstnameEditInfo, et_lastnameEditInfo, et_mobileNoEditInfo,et_totalExperienceEdit ;
    private TextView  et_countryCodeEditInfo;
    private ProgressBar progress;
    private Uri fileuri;
    private String name = "";
    
    //Basic Info Box
    private void signUpForm() {
        // Basic-info step (signupStep 1). On success it copies the returned name, email and phone
        // into app.user, saves it, and finishes with result 11.
        if (app.isOnline()) {
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            // Touches are blocked while the request is in flight. Both onResponse and onFailure
            // clear the flag again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Spaces and the plus sign are stripped so only the digits are sent, e.g. "+ 971"
            // becomes "971".
            String phoneCode = et_countryCodeEditInfo.getText().toString().replace(" ", "").replace("+", "");
            HashMap<String, String> map = new HashMap<>();
            map.put("first_name", this.et_firstnameEditInfo.getText().toString().trim());
            map.put("last_name", this.et_lastnameEditInfo.getText().toString().trim());
            map.put("user_id", String.valueOf(this.app.user.id));
            // selectedNationalityID starts as "-1", so "-1" is sent if no nationality has been
            // chosen.
            map.put("nationality_id", "" + this.selectedNationalityID);
            map.put("phone_code", phoneCode);
            map.put("phone", this.et_mobileNoEditInfo.getText().toString());
            // This sends 0 unless mobileNoVarifiedORNot has been changed from its default.
            map.put("mobile_verified", String.valueOf(mobileNoVarifiedORNot));
            map.put("signupStep", "1");
            // The basic-info step uses getHeaderWithAuth(), while the experience, CV and country
            // calls use getHeader().
            apIinterface.addBasicInfo(getHeaderWithAuth(),map).enqueue(new Callback<UpdateProfileModel>() {
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    progress.setVisibility(View.GONE);
                    // The touch block is cleared before the body is parsed, so the screen becomes
                    // usable again even if parsing throws.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // All four values must be present before the code is read; otherwise the
                    // generic error toast is shown.
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        try {
                            if (response.body().getCode() == 1) {
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                                    app.user.setStringPrefsValue(EditProfileInformation.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                                }
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getFirstName() != null) {
                                    // The first name must be assigned before the last name is
                                    // appended. If the first name is null, app.user.name keeps its
                                    // previous value and the last name is appended to that.
                                    app.user.name = (String) response.body().getPayload().getCrewUserData().getFirstName();
                                }
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getLastName() != null) {
                                    app.user.name = app.user.name + " " + (String) response.body().getPayload().getCrewUserData().getLastName();
                                }
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getEmail() != null) {
                                    app.user.email = response.body().getPayload().getCrewUserData().getEmail();
                                }
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getPhone() != null) {
                                    app.user.mobile = (String) response.body().getPayload().getCrewUserData().getPhone();
                                }

                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getPhoneCode() != null) {
                                    app.user.phoneCode = (String) response.body().getPayload().getCrewUserData().getPhoneCode();
                                }

                                // This persists the user only after every returned field has been
                                // copied in, so the saved user holds the full update.
                                app.user.update(EditProfileInformation.this);
                                hideKeyBoard();
                                Intent intent = new Intent();
                                intent.putExtra(Constants.RETURN_VALUE, "success");
                                // Result code 11 with RETURN_VALUE "success" is the same result
                                // that all three steps return on success.
                                setResult(11, intent);
                                finish();
                                // The transition is set right after finish() so the closing uses
                                // the left_in/right_out animation.
                                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                            } else if (response.body().getCode() == 401) {
                                // On a 401, Google users are sent back through GoogleLoginActivity
                                // and everyone else gets an alert. Request codes 201, 202 and 203
                                // tell the CV, experience and basic-info steps apart. A null
                                // social_platform throws here and is caught below as a toast.
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }
                            } else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            Utils.showToast(EditProfileInformation.this, e.toString(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                public void onFailure(Call<UpdateProfileModel> call, Throwable th) {
                    th.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
            // This return keeps the offline toast below from also showing when the device is
            // online.
            return;
        }
        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
    }

    //Experience Box
    private void callAPIForFormTwo() {
        // Experience step (signupStep 2). It sends total experience plus two
        // role/discipline/sub-discipline sets.
        if (app.isOnline()) {

            // The field is expected to read like "3 Years 6 Months", which splits into {"3",
            // "Years", "6", "Months"}. Index 0 is sent as years and index 2 as months, so the text
            // needs at least three space-separated tokens. The limit of 4 keeps any trailing words
            // in the last element.
            String experince[] = et_totalExperienceEdit.getText().toString().split(" ", 4);

            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("signupStep", "2");
            map.put("user_id", String.valueOf(this.app.user.id));
            map.put("total_exp_year", experince[0]);
            map.put("total_exp_month", experince[2]);
            // The role and discipline ids default to "", so unselected entries are sent as empty
            // strings.
            map.put("role1_id", roleOneId);
            map.put("displine1", discOneId);
            map.put("sub_displine1", subDiscOneId);
            map.put("role2_id", roleTwoId);
            map.put("displine2", discTwoId);
            map.put("sub_displine2", subDiscTwoId);

            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            apIinterface.callAPIForFormTwo(getHeader(), map).enqueue(new Callback<ProfessionalExpeModel>() {
                @Override
                public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        try {
                            if (response.body().getCode() == 1) {
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                                    app.user.setStringPrefsValue(EditProfileInformation.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                                }
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                Intent intent = new Intent();
                                intent.putExtra(Constants.RETURN_VALUE, "success");
                                setResult(11, intent);
                                finish();
                                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                            } else if (response.body().getCode() == 401) {
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 202);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }
                            } else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            Utils.showToast(EditProfileInformation.this, e.toString(), Toast.LENGTH_SHORT);
                            progress.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                    } else {
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<ProfessionalExpeModel> call, Throwable th) {
                    th.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(EditProfileInformation.this, th.toString(), Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
    }

    private String docFilePath = "";
    private int mobileNoVarifiedORNot = 0;

    //UploadCV Box
    private void UploadCVAPI() {
        // CV step (signupStep 3). It uploads the chosen file as multipart together with the step
        // and user id.
        if (app.isOnline()) {

            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            // Only the progress bar is shown here; the window is not made untouchable during the
            // upload.
            progress.setVisibility(View.VISIBLE);
            // The step number and user id are sent as multipart text parts keyed by form field
            // name, alongside the file part.
            RequestBody signupStep = createPartFromString("3");
            RequestBody userId = createPartFromString(String.valueOf(this.app.user.id));

            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("signupStep", signupStep);
            map.put("user_id", userId);

            // The CV file goes under the part name "cv", built from fileuri and docFilePath.
            MultipartBody.Part file = filePart("cv", fileuri, docFilePath);

            apIinterface.callAPIForFormThree(getHeader(), map, file).enqueue(new Callback<CvUploadModel>() {
                @Override
                public void onResponse(Call<CvUploadModel> call, Response<CvUploadModel> response) {
                    try {
                        // The progress bar is hidden before anything else so it goes away whatever
                        // branch follows.
                        progress.setVisibility(View.GONE);
                        if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                                    app.user.setStringPrefsValue(EditProfileInformation.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                                }
                                Intent intent = new Intent();
                                intent.putExtra(Constants.RETURN_VALUE, "success");
                                setResult(11, intent);
                                finish();
                                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                            } else if (response.body().getCode() == 401) {
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 203);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }
                            } else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                }
                                progress.setVisibility(View.GONE);
                            }
                        } else {
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        Utils.showToast(EditProfileInformation.this, e.toString(), Toast.LENGTH_SHORT);
                        progress.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<CvUploadModel> call, Throwable th) {
                    th.printStackTrace();
                    progress.setVisibility(View.GONE);
                    Utils.showToast(EditProfileInformation.this, th.getMessage(), Toast.LENGTH_SHORT);
                }
            });

        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }


    private Get app;
    private String discOneId = "";
    private String subDiscOneId = "";
    private String discTwoId = "";
    private String subDiscTwoId = "";
    private String roleOneId = "";
    private String roleTwoId = "";
    /**
     * "-1" is the value used when no nationality has been selected.
     */
    private String selectedNationalityID = "-1";

    private List<String> countryStrList = new ArrayList<>();
    private List<CountryPayload> countryList = new ArrayList<>();
    /**
     * Loads the countries and builds the "+code (name)" strings for the phone-code picker.
     */
    private void getCountryCode() {
        if (app.isOnline()) {
            retrofit2.Call call = APIClient.getClient().create(APIinterface.class).getCountry(getHeader());
            call.enqueue(new retrofit2.Callback<CountryModel>() {
                @Override
                public void onResponse(retrofit2.Call<CountryModel> call, retrofit2.Response<CountryModel> response) {
                    if (response != null && response.body() != null && response.body().getPayload() != null) {
                        try {
                            // countryStrList is cleared and rebuilt in the same order as
                            // countryList, so index i of the display list always matches index i
                            // of the payload list. For example, an ISD code of 44 gives "+44 (" +
                            // getSortedName(name) + ")".
                            countryList = response.body().getPayload();
                            countryStrList.clear();
                            for (int i = 0; i < countryList.size(); i++) {
                                countryStrList.add("+" + countryList.get(i).getTelephone_isd_code() + " (" + getSortedName(countryList.get(i).getName()) + ")");
                            }

                        } catch (Exception e) {
                            Utils.showToast(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<CountryModel> call, Throwable th) {
                    // On failure only the stack trace is logged, and both country lists keep their
                    // previous contents.
                    th.printStackTrace();
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }
}
