package com.elroria.crewApp.activity;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.editAllow.AllowEditBean;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for editing a crew member's personal profile. It fills the fields from the loaded
 * AutoFillDataPayload, then asks the server which name and nationality fields may be edited, and
 * enables or disables those fields to match.
 */
public class EditProfileInformation extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    private TextView et_countryCodeEditInfo;
    private EditText et_dob, et_firstnameEditInfo, et_lastnameEditInfo, et_mobileNoEditInfo, et_nationalityEditInfo, et_gender, et_passport, et_passportExpDate;
    private ConstraintLayout const_uploadPossportView, const_permanentAddress;
    private RecyclerView rv_uploadedPassport;
    private ToggleButton switchPermanentAddress;
    private EditText et_totalExperienceEdit, et_subDisciplineProfExpeEdit, et_roleProfExpeEdit, et_currentAddress, et_country, et_city, et_postalCode, et_permanentAddress, et_permanentCountry, et_permanentCity, et_permanentPostalCode, et_roleTwoProfExpeEdit, et_subDisciplineTwoProfExpeEdit;
    private TextView countryLabelTextView;

    private Animation anim_out, anim_out_rtl;
    private UplodedDocumentsAdapter uplodedDocumentsAdapter;
    private DocumentClickListener passportDocumentsListener;
    private AutoFillDataPayload profileData;
    private Get app;
    /**
     * Ids are held as strings, and "" means not set. They are filled only by
     * setCrewIDForRoleSubDiscipline.
     */
    private String discOneId = "", subDiscOneId = "", discTwoId = "", subDiscTwoId = "", roleOneId = "", roleTwoId = "";

    private ProgressBar progress;
    /**
     * "-1" until the profile supplies a non-empty nationality id; a missing id leaves it
     * unchanged.
     */
    private String selectedNationalityID = "-1";
    private String selectedCurrentCountryID = "", selectedPermenantCountryID = "";
    private int prof_expe_years = 0, prof_expe_month = 0;
    private boolean isAddressOn = false;
    private List<PassportDocument> passportDocumentsList = new ArrayList<>();
    /**
     * Raw date strings from the profile. The form shows them converted by Utils.convertDateFormat,
     * so the unconverted values are kept here.
     */
    private String modifiedDob = "", modifiedPassExpDate = "";
    private Payload EditAllowpayload;

    /**
     * Copies the crew user data into the form. First name, last name, nationality, phone and phone
     * code are cleared when the value is missing or empty. The remaining fields are set only when
     * a value is present, so any text already in them is kept. Nothing after the phone code runs
     * when getCrewUserData() is null.
     */
    private void setDataWithoutAutofill() {
        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getFirstName() != null && !profileData.getCrewUserData().getFirstName().isEmpty()) {
            et_firstnameEditInfo.setText(profileData.getCrewUserData().getFirstName());

        } else {
            et_firstnameEditInfo.setText("");
        }

        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getLastName() != null && !profileData.getCrewUserData().getLastName().isEmpty()) {
            et_lastnameEditInfo.setText(profileData.getCrewUserData().getLastName());

        } else {
            et_lastnameEditInfo.setText("");
        }

        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getNationalityIdName() != null && !profileData.getCrewUserData().getNationalityIdName().isEmpty()) {
            et_nationalityEditInfo.setText(profileData.getCrewUserData().getNationalityIdName());

        } else {
            et_nationalityEditInfo.setText("");
        }

        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getPhone() != null && !profileData.getCrewUserData().getPhone().isEmpty()) {
            et_mobileNoEditInfo.setText(profileData.getCrewUserData().getPhone());
            // With a phone number present, the country label is moved out of the way as for a
            // filled field. Any running animation is cleared before the new one starts, the RTL
            // variant is chosen from the LangAlignment preference, and the label is shrunk to 14dp
            // in grey.
            countryLabelTextView.clearAnimation();
            if (prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                countryLabelTextView.startAnimation(anim_out_rtl);
            } else {
                countryLabelTextView.startAnimation(anim_out);
            }
            countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_B7B7B7));
        } else {
            et_mobileNoEditInfo.setText("");
        }

        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getNationalityId() != null && !profileData.getCrewUserData().getNationalityId().isEmpty()) {
            selectedNationalityID = String.valueOf(profileData.getCrewUserData().getNationalityId());
        }
        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getPhoneCode() != null && !profileData.getCrewUserData().getPhoneCode().isEmpty()) {
            // The phone code is stored without the plus sign; it is added for display, so "91" is
            // shown as "+91".
            et_countryCodeEditInfo.setText("+" + profileData.getCrewUserData().getPhoneCode());

        } else {
            et_countryCodeEditInfo.setText("");
        }

        if (profileData.getCrewUserData() != null) {
            if (profileData.getCrewUserData().getGender() != null && !profileData.getCrewUserData().getGender().isEmpty()) {
                et_gender.setText(profileData.getCrewUserData().getGender());
            }

            if (profileData.getCrewUserData().getDob() != null && !profileData.getCrewUserData().getDob().isEmpty()) {
                try {
                    // The raw server date is kept before conversion, so modifiedDob holds it even
                    // if convertDateFormat throws and the field stays unchanged.
                    modifiedDob = profileData.getCrewUserData().getDob();
                    et_dob.setText(Utils.convertDateFormat(profileData.getCrewUserData().getDob()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (profileData.getCrewUserData().getPassportExpDate() != null && !profileData.getCrewUserData().getPassportExpDate().isEmpty()) {
                // As with the birth date, the raw expiry string is kept outside the try, so it
                // survives a failed conversion.
                modifiedPassExpDate = profileData.getCrewUserData().getPassportExpDate();
                try {
                    et_passportExpDate.setText(Utils.convertDateFormat(profileData.getCrewUserData().getPassportExpDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (profileData.getCrewUserData().getPassportNo() != null && !profileData.getCrewUserData().getPassportNo().isEmpty()) {
                et_passport.setText(profileData.getCrewUserData().getPassportNo());
            }

            if (profileData.getCrewUserData().getCurrentAddress() != null && !profileData.getCrewUserData().getCurrentAddress().isEmpty()) {
                et_currentAddress.setText(profileData.getCrewUserData().getCurrentAddress());
            }

            if (profileData.getCrewUserData().getCurrentCountryName() != null && !profileData.getCrewUserData().getCurrentCountryName().isEmpty()) {
                et_country.setText(profileData.getCrewUserData().getCurrentCountryName());
            }

            // The country ids are reset to "" when missing, so no earlier selection is carried
            // over.
            if (profileData.getCrewUserData().getCurrentCountryId() != null && !profileData.getCrewUserData().getCurrentCountryId().isEmpty()) {
                selectedCurrentCountryID = profileData.getCrewUserData().getCurrentCountryId();
            } else {
                selectedCurrentCountryID = "";
            }
            if (profileData.getCrewUserData().getPermanentCountryId() != null && !profileData.getCrewUserData().getPermanentCountryId().isEmpty()) {
                selectedPermenantCountryID = profileData.getCrewUserData().getPermanentCountryId();
            } else {
                selectedPermenantCountryID = "";
            }

            if (profileData.getCrewUserData().getCurrentCity() != null && !profileData.getCrewUserData().getCurrentCity().isEmpty()) {
                et_city.setText(profileData.getCrewUserData().getCurrentCity());
            }

            if (profileData.getCrewUserData().getCurrentPostalCode() != null && !profileData.getCrewUserData().getCurrentPostalCode().isEmpty()) {
                et_postalCode.setText(profileData.getCrewUserData().getCurrentPostalCode());
            }

            if (profileData.getCrewUserData().getPermanentAddress() != null && !profileData.getCrewUserData().getPermanentAddress().isEmpty()) {
                et_permanentAddress.setText(profileData.getCrewUserData().getPermanentAddress());
            }

            if (profileData.getCrewUserData().getPermanentCountryName() != null && !profileData.getCrewUserData().getPermanentCountryName().isEmpty()) {
                et_permanentCountry.setText(profileData.getCrewUserData().getPermanentCountryName());
            }
            if (profileData.getCrewUserData().getPermanentCountryId() != null && !profileData.getCrewUserData().getPermanentCountryId().isEmpty()) {
                selectedPermenantCountryID = profileData.getCrewUserData().getPermanentCountryId();
            } else {
                selectedPermenantCountryID = "";
            }

            if (profileData.getCrewUserData().getPermanentCity() != null && !profileData.getCrewUserData().getPermanentCity().isEmpty()) {
                et_permanentCity.setText(profileData.getCrewUserData().getPermanentCity());
            }

            if (profileData.getCrewUserData().getPermanentPostalCode() != null && !profileData.getCrewUserData().getPermanentPostalCode().isEmpty()) {
                et_permanentPostalCode.setText(profileData.getCrewUserData().getPermanentPostalCode());
            }
            if (profileData != null && profileData.getCrewUserData().getPassportDocument() != null) {
                if (profileData.getCrewUserData().getPassportDocument().size() > 0) {
                    // With at least one passport document, the uploaded list is shown and the
                    // upload view hidden; an empty list does the reverse. A null list leaves both
                    // views as they were.
                    rv_uploadedPassport.setVisibility(View.VISIBLE);
                    passportDocumentsList = profileData.getCrewUserData().getPassportDocument();
                    uplodedDocumentsAdapter = new UplodedDocumentsAdapter(EditProfileInformation.this, profileData.getCrewUserData().getPassportDocument(), passportDocumentsListener, "EditPassport");
                    rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);
                    const_uploadPossportView.setVisibility(View.GONE);
                } else {
                    rv_uploadedPassport.setVisibility(View.GONE);
                    const_uploadPossportView.setVisibility(View.VISIBLE);
                }
            }

            // "Y" in any case means the permanent address equals the current one. The permanent
            // section is then hidden, the switch is checked, and isAddressOn mirrors the switch.
            if (profileData.getCrewUserData().getIsCurrentAddSame().equalsIgnoreCase("Y")) {
                const_permanentAddress.setVisibility(View.GONE);
                switchPermanentAddress.setChecked(true);
                isAddressOn = true;
            } else {
                const_permanentAddress.setVisibility(View.VISIBLE);
                switchPermanentAddress.setChecked(false);
                isAddressOn = false;
            }
        }

    }

    /**
     * Reads role, discipline and sub-discipline ids from the first professional experience entry
     * only. Each id is overwritten only when non-null, so the earlier value, initially "", stays
     * otherwise.
     */
    private void setCrewIDForRoleSubDiscipline() {
        if ((profileData.getCrewUserData() != null) && (profileData.getCrewUserData().getProfessionalExperience() != null) && (profileData.getCrewUserData().getProfessionalExperience().size() > 0)) {
            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getRole1Id() != null) {
                roleOneId = profileData.getCrewUserData().getProfessionalExperience().get(0).getRole1Id().toString();
            }
            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getDispline1() != null) {
                discOneId = profileData.getCrewUserData().getProfessionalExperience().get(0).getDispline1().toString();
            }

            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1() != null) {
                subDiscOneId = profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1().toString();
            }

            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getRole2Id() != null) {
                roleTwoId = profileData.getCrewUserData().getProfessionalExperience().get(0).getRole2Id().toString();
            }
            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getDispline2() != null) {
                discTwoId = profileData.getCrewUserData().getProfessionalExperience().get(0).getDispline2().toString();
            }

            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2() != null) {
                subDiscTwoId = profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2().toString();
            }
        }
    }

    /**
     * Fills the professional experience fields from the first experience entry, after the ids are
     * set.
     */
    private void setDataWithoutProfExpeAutofill() {
        setCrewIDForRoleSubDiscipline();

        if ((profileData.getCrewUserData() != null) && (profileData.getCrewUserData().getProfessionalExperience() != null) && (profileData.getCrewUserData().getProfessionalExperience().size() > 0)) {
            if (String.valueOf(profileData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear()) != null) {
                prof_expe_years = profileData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear();
            }
            if (String.valueOf(profileData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth()) != null) {
                prof_expe_month = profileData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth();
            }
            // Shown as years, a localized years label, months, then a localized month label; for
            // example 3 and 5 give "3 <k_years> 5 <k_month>". Both counts stay 0 unless set from
            // the profile.
            et_totalExperienceEdit.setText(prof_expe_years + " " + getLocalizeString(ConstantsDynamicText.k_years) + " " + prof_expe_month + " " + getLocalizeString(ConstantsDynamicText.k_month));

            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1Name() != null) {
                et_subDisciplineProfExpeEdit.setText(profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1Name().toString());
            } else {
                et_subDisciplineProfExpeEdit.setText("");
            }
            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getRole1IdName() != null) {
                et_roleProfExpeEdit.setText(profileData.getCrewUserData().getProfessionalExperience().get(0).getRole1IdName());
            } else {
                et_roleProfExpeEdit.setText("");
            }
            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2Name() != null) {
                et_subDisciplineTwoProfExpeEdit.setText(profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2Name().toString());
            } else {
                et_subDisciplineTwoProfExpeEdit.setText("");
            }
            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getRole2IdName() != null) {
                et_roleTwoProfExpeEdit.setText(profileData.getCrewUserData().getProfessionalExperience().get(0).getRole2IdName().toString());
            } else {
                et_roleTwoProfExpeEdit.setText("");
            }
        }
    }

    /**
     * Asks the server which ERP-backed fields may be edited. The payload is cleared first, so any
     * call that fails or is refused leaves it null. While the request runs, the progress bar shows
     * and the window ignores touches; every callback path clears FLAG_NOT_TOUCHABLE again. When
     * offline, no request is made and only a toast is shown.
     */
    private void getErpUserEditAllowCondition() {
        if (app.isOnline()) {
            EditAllowpayload = null;
            Log.e("APi Call", "getErpUserEditAllowCondition");
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            EditProfileInformation.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            apiInterface.getErpUserEditAllowCondition(getHeaderWithAuth()).enqueue(new Callback<AllowEditBean>() {
                @Override
                public void onResponse(Call<AllowEditBean> call, Response<AllowEditBean> response) {
                    try {
                        progress.setVisibility(View.GONE);
                        // Touch is restored at the start of onResponse so every branch below,
                        // including the success branch, leaves the window usable; the later
                        // clearFlags calls in some branches repeat this.
                        EditProfileInformation.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                // Per-field locks apply only when the payload carries a non-empty
                                // ERP user id; otherwise all four fields are enabled. A field is
                                // enabled only for "Yes" in any case; null or any other value
                                // disables it.
                                if (response.body().getPayload() != null && response.body().getPayload().getUserErpId() != null && !response.body().getPayload().getUserErpId().toString().isEmpty()) {
                                    EditAllowpayload = response.body().getPayload();
                                    if (response.body().getPayload().getAllowEditFirstName() != null && response.body().getPayload().getAllowEditFirstName().equalsIgnoreCase("Yes")) {
                                        et_firstnameEditInfo.setEnabled(true);
                                    } else {
                                        et_firstnameEditInfo.setEnabled(false);
                                    }
                                    if (response.body().getPayload().getAllowEditLastName() != null && response.body().getPayload().getAllowEditLastName().equalsIgnoreCase("Yes")) {
                                        et_lastnameEditInfo.setEnabled(true);
                                    } else {
                                        et_lastnameEditInfo.setEnabled(false);
                                    }
                                    if (response.body().getPayload().getAllowEditNationalityId() != null && response.body().getPayload().getAllowEditNationalityId().equalsIgnoreCase("Yes")) {
                                        et_nationalityEditInfo.setEnabled(true);
                                        // The country code field follows the nationality
                                        // permission, so both are enabled or disabled together.
                                        et_countryCodeEditInfo.setEnabled(true);
                                    } else {
                                        et_nationalityEditInfo.setEnabled(false);
                                        et_countryCodeEditInfo.setEnabled(false);
                                    }
                                } else {
                                    enableErpField();
                                }

                            } else if (response.body().getCode() == 401) {
                                enableErpField();
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 205);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }
                            } else {
                                enableErpField();
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);
                                }
                                progress.setVisibility(View.GONE);
                                EditProfileInformation.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }

                        } else {
                            enableErpField();
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                        }
                    } catch (Exception e) {
                        enableErpField();
                        Utils.showToast(EditProfileInformation.this, e.toString(), 0);
                        progress.setVisibility(View.GONE);
                        EditProfileInformation.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }

                @Override
                public void onFailure(Call<AllowEditBean> call, Throwable t) {
                    // On network failure the fields are unlocked so the form can still be edited,
                    // and the failure message is toasted.
                    enableErpField();
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    EditProfileInformation.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(EditProfileInformation.this, t.getMessage(), 0);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * Unlocks all four ERP-controlled fields. This is the fallback whenever the edit rules cannot
     * be read or do not apply.
     */
    void enableErpField() {
        et_firstnameEditInfo.setEnabled(true);
        et_lastnameEditInfo.setEnabled(true);
        et_nationalityEditInfo.setEnabled(true);
        et_countryCodeEditInfo.setEnabled(true);
    }


    /**
     * Permission outcomes take no action on this screen.
     */
    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {

    }

    @Override
    public void PermissionDenied(int request_code) {

    }

    @Override
    public void NeverAskAgain(int request_code) {

    }
}
