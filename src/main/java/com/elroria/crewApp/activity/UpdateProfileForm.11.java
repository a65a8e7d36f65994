package com.elroria.crewApp.activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.signUpFormOne.DeployerProfessionalExperienceItem;
import com.elroria.crewApp.api.signUpFormOne.ProfessionalExperienceItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.ItemCheckListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile update screen. It also receives permission results through both the platform callback
 * and the app's own PermissionResultCallback.
 */
public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        PermissionResultCallback {
    EditText et_firstname;
    EditText et_lastname;
    EditText et_nationality;
    EditText et_mobileNo;
    EditText et_totalExperience;
    EditText et_role;
    EditText et_subDiscipline;
    EditText et_roleTwo;
    EditText et_subDisciplineTwo;
    EditText et_gender;
    EditText et_dob;
    EditText et_passport;
    EditText et_passportExpDate;
    EditText et_currentAddress;
    EditText et_country;
    EditText et_permanentCountry;
    EditText et_city;
    EditText et_permanentCity;
    EditText et_postalCode;
    EditText et_permanentPostalCode;
    EditText et_permanentAddress;
    ConstraintLayout const_permanentAddress;
    ImageView img_travelarrowDown;
    ToggleButton switchPermanentAddress;
    ConstraintLayout const_travelDetails;
    ConstraintLayout const_uploadPossportView;
    RecyclerView rv_uploadedPassport;
    RecyclerView rv_uploadCV;
    ConstraintLayout con_basicInfo;
    ConstraintLayout con_professionalExpe;
    Button btn_Next;
    TextView country_code;
    TextView txt_verify;
    UplodedDocumentsAdapter uplodedDocumentsAdapter;
    CVAdapter cvAdapter;
    private List<ConsultantDocumentItem> updatedCVData;
    List<ConsultantDocumentItem> consultantDocumentItems;
    List<PassportDocument> passportDocumentsList;
    List<String> totalYears = new ArrayList<>();
    List<String> totalMonth = new ArrayList<>();
    /**
     * Stays "-1" until autofill or a selection supplies a nationality id.
     */
    String selectedNationalityID = "-1";
    private String selectedCurrentCountryID = "";
    private String selectedPermenantCountryID = "";
    private boolean onClickOfNO = true;
    /**
     * 1 when the mobile number is verified, 0 otherwise.
     */
    private int mobileNoVarifiedORNot = 0;
    private int prof_expe_years = 0;
    private int prof_expe_month = 0;
    private int years = 0, month = 0;
    private boolean comingFromAutofill = false;
    private boolean isVisible = true, isAddressOn = true;
    private String modifiedDob = "";
    String modifiedPassExpDate = "";
    ItemCheckListener listener;
    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;


    /**
     * Fills the form from autofillData. For each field, crew user data is tried first, then
     * deployer user data, and otherwise the field is cleared. Runs once the views, adapters and
     * lists it writes to exist.
     */
    private void setAutoFillData() {
        comingFromAutofill = true;
        // Only the exact string "1" counts as verified. Anything else, or no crew user data,
        // resets both flags and the label to the unverified state, so onClickOfNO is always the
        // opposite of the verified flag here.
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getMobileVerified().equals("1")) {
            mobileNoVarifiedORNot = 1;
            onClickOfNO = false;
            txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
        } else {
            mobileNoVarifiedORNot = 0;
            onClickOfNO = true;
            txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
        }
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getFirstName() != null && !autofillData.getCrewUserData().getFirstName().isEmpty()) {
            et_firstname.setText(autofillData.getCrewUserData().getFirstName());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getFirstName() != null && !autofillData.getDeployerUserData().getFirstName().isEmpty()) {
            et_firstname.setText(autofillData.getDeployerUserData().getFirstName());
        } else {
            et_firstname.setText("");

        }
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getLastName() != null && !autofillData.getCrewUserData().getLastName().isEmpty()) {
            et_lastname.setText(autofillData.getCrewUserData().getLastName());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getLastName() != null && !autofillData.getDeployerUserData().getLastName().isEmpty()) {
            et_lastname.setText(autofillData.getDeployerUserData().getLastName());
        } else {
            et_lastname.setText("");
        }
        // The nationality id is replaced only when an id is present. If only the name is supplied,
        // the field shows it while selectedNationalityID keeps its earlier value, "-1" by default.
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getNationalityIdName() != null && !autofillData.getCrewUserData().getNationalityIdName().isEmpty()) {
            et_nationality.setText(autofillData.getCrewUserData().getNationalityIdName());
            if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getNationalityId() != null && !autofillData.getCrewUserData().getNationalityId().isEmpty()) {
                selectedNationalityID = String.valueOf(autofillData.getCrewUserData().getNationalityId());
            }
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getNationalityIdName() != null && !autofillData.getDeployerUserData().getNationalityIdName().isEmpty()) {
            et_nationality.setText(autofillData.getDeployerUserData().getNationalityIdName());
            if (autofillData.getDeployerUserData().getNationalityId() != null && !autofillData.getDeployerUserData().getNationalityId().isEmpty()) {
                selectedNationalityID = String.valueOf(autofillData.getDeployerUserData().getNationalityId());
            }
        } else {
            et_nationality.setText("");

        }
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getPhone() != null && !autofillData.getCrewUserData().getPhone().isEmpty()) {
            et_mobileNo.setText(autofillData.getCrewUserData().getPhone());
            // The mobile field animation runs only after a crew phone number has been filled in.
            setMobileNoAnimation();
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getMobile() != null && !autofillData.getDeployerUserData().getMobile().isEmpty()) {
        } else {
            et_mobileNo.setText("");
        }
        // The stored code has no sign, so "+" is prepended: "44" is shown as "+44". When no code
        // is present the label is cleared.
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getPhoneCode() != null && !autofillData.getCrewUserData().getPhoneCode().isEmpty()) {
            country_code.setText("+" + autofillData.getCrewUserData().getPhoneCode());
        } else {
            country_code.setText("");
        }
        // Only the first professional experience entry is read; later entries are ignored.
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getProfessionalExperience() != null && autofillData.getCrewUserData().getProfessionalExperience().size() > 0) {
            setCrewIDForRoleSubDiscipline();

            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear() != null) {
                years = autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear();
                // Each call inserts at the front, so the autofilled value becomes the first
                // option. Earlier entries are kept, so a second call adds another one.
                totalYears.add(0, years + " " + getLocalizeString(ConstantsDynamicText.k_years));
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth() != null) {
                month = autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth();
                totalMonth.add(0, month + " " + getLocalizeString(ConstantsDynamicText.k_month));
            }
            // With 3 years and 6 months this shows "3 <years> 6 <month>", using the localized
            // words. A null part keeps the previous value of years or month, which is 0 initially.
            et_totalExperience.setText(years + " " + getLocalizeString(ConstantsDynamicText.k_years) + " " + month + " " + getLocalizeString(ConstantsDynamicText.k_month));
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1Name() != null) {
                et_subDiscipline.setText(autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1Name().toString());
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole1IdName() != null) {
                et_role.setText(autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole1IdName());
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2Name() != null) {
                et_subDisciplineTwo.setText(autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2Name().toString());
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole2IdName() != null) {
                et_roleTwo.setText(autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole2IdName().toString());
            }


        } else {
            // Reached when there is no crew data or no crew experience. The deployer branch keeps
            // its totals in prof_expe_years/prof_expe_month, not years/month.
            setIdsOfRoleSubDiscipline();
            if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getProfessionExperience() != null && autofillData.getDeployerUserData().getProfessionExperience().size() > 0) {
                if (autofillData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpYear() != null) {
                    prof_expe_years = autofillData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpYear();
                    totalYears.add(0, prof_expe_years + " " + getLocalizeString(ConstantsDynamicText.k_years));
                }
                if (autofillData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpMonth() != null) {
                    prof_expe_month = autofillData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpMonth();
                    totalMonth.add(0, prof_expe_month + " " + getLocalizeString(ConstantsDynamicText.k_month));
                }
                et_totalExperience.setText(prof_expe_years + " " + getLocalizeString(ConstantsDynamicText.k_years) + " " + prof_expe_month + " " + getLocalizeString(ConstantsDynamicText.k_month));
                if (autofillData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1Name() != null) {

                    et_subDiscipline.setText(autofillData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1Name().toString());
                }

                if (autofillData.getDeployerUserData().getProfessionExperience().get(0).getRole1IdName() != null) {
                    et_role.setText(autofillData.getDeployerUserData().getProfessionExperience().get(0).getRole1IdName());
                }
                if (autofillData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2Name() != null) {
                    et_subDisciplineTwo.setText(autofillData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2Name().toString());
                }
                if (autofillData.getDeployerUserData().getProfessionExperience().get(0).getRole2IdName() != null) {
                    et_roleTwo.setText(autofillData.getDeployerUserData().getProfessionExperience().get(0).getRole2IdName().toString());
                }

            }

        }

        if (autofillData != null && autofillData.getCrewUserData() != null) {
            if (autofillData.getCrewUserData().getConsultantDocument() != null && autofillData.getCrewUserData().getConsultantDocument().size() > 0) {
                if (autofillData.getCrewUserData().getConsultantDocument() != null && autofillData.getCrewUserData().getConsultantDocument().size() > 0) {
                    // updatedCVData keeps the server's full list, while consultantDocumentItems
                    // receives only the accepted file types.
                    updatedCVData = autofillData.getCrewUserData().getConsultantDocument();
                }
                for (int i = 0; i < autofillData.getCrewUserData().getConsultantDocument().size(); i++) {
                    if (autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName() != null && !autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().isEmpty()) {
                        // The extension check is case-sensitive and takes only .pdf, .docx and
                        // .doc, so "CV.PDF" is skipped. It still stays in updatedCVData, which
                        // holds the whole unfiltered list.
                        if (autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".pdf") ||
                                autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".docx") ||
                                autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".doc")) {

                            btn_Next.setEnabled(true);
                            comingFromAutofill = true;
                            consultantDocumentItems.add(autofillData.getCrewUserData().getConsultantDocument().get(i));
                        }
                        // This runs inside the loop, after the add. Once one document is accepted
                        // the list is never empty again, so Next stays enabled. If every named
                        // document is rejected, Next ends up disabled. Documents with empty names
                        // leave the button untouched.
                        if (consultantDocumentItems != null && consultantDocumentItems.size() < 1) {
                            btn_Next.setEnabled(false);
                        }
                    }
                }
            }
            // The adapter is rebuilt whenever crew data exists, even if no document was accepted.
            // An empty list then clears the CV view.
            cvAdapter = new CVAdapter(UpdateProfileForm.this, consultantDocumentItems, listener);
            rv_uploadCV.setAdapter(cvAdapter);
        }
        // From here on, crew user data must be non-null. Unlike the name fields above, these crew
        // fields are only null-checked, so an empty crew string still wins over a non-empty
        // deployer value.
        if (autofillData.getCrewUserData().getGender() != null) {
            et_gender.setText(autofillData.getCrewUserData().getGender());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getGender() != null && !autofillData.getDeployerUserData().getGender().isEmpty()) {
            et_gender.setText(autofillData.getDeployerUserData().getGender());
        } else {
            et_gender.setText("");

        }
        if (autofillData.getCrewUserData().getDob() != null) {
            try {
                // The raw server value is stored before conversion, so modifiedDob keeps it even
                // when convertDateFormat throws and the field stays unchanged.
                modifiedDob = autofillData.getCrewUserData().getDob();
                String parsedDateString = Utils.convertDateFormat(autofillData.getCrewUserData().getDob());
                et_dob.setText(parsedDateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getDob() != null && !autofillData.getDeployerUserData().getDob().isEmpty()) {
            try {
                modifiedDob = autofillData.getDeployerUserData().getDob();
                String parsedDateString = Utils.convertDateFormat(autofillData.getDeployerUserData().getDob());
                et_dob.setText(parsedDateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            et_dob.setText("");
        }


        if (autofillData.getCrewUserData().getPassportNo() != null) {
            et_passport.setText(autofillData.getCrewUserData().getPassportNo());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getPassportNo() != null && !autofillData.getDeployerUserData().getPassportNo().isEmpty()) {
            et_passport.setText(autofillData.getDeployerUserData().getPassportNo());
        } else {
            et_passport.setText("");

        }

        if (autofillData.getCrewUserData().getPassportExpDate() != null) {
            // As with the date of birth, the raw expiry date is kept before conversion, so a parse
            // failure still leaves modifiedPassExpDate set.
            modifiedPassExpDate = autofillData.getCrewUserData().getPassportExpDate();
            try {
                String parsedDateString1 = Utils.convertDateFormat(autofillData.getCrewUserData().getPassportExpDate());
                et_passportExpDate.setText(parsedDateString1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getPassportExpDate() != null && !autofillData.getDeployerUserData().getPassportExpDate().isEmpty()) {
            modifiedPassExpDate = autofillData.getDeployerUserData().getPassportExpDate();
            try {
                String parsedDateString1 = Utils.convertDateFormat(autofillData.getDeployerUserData().getPassportExpDate());
                et_passportExpDate.setText(parsedDateString1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            et_passportExpDate.setText("");
        }

        if (autofillData.getCrewUserData().getCurrentAddress() != null) {
            et_currentAddress.setText(autofillData.getCrewUserData().getCurrentAddress());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getCurrentAddress() != null && !autofillData.getDeployerUserData().getCurrentAddress().isEmpty()) {
            et_currentAddress.setText(autofillData.getDeployerUserData().getCurrentAddress());
        } else {
            et_currentAddress.setText("");

        }
        // The country id is taken together with the displayed name, so the id sent later matches
        // what is shown.
        if (autofillData.getCrewUserData().getCurrentCountryName() != null) {
            selectedCurrentCountryID = autofillData.getCrewUserData().getCurrentCountryId();
            et_country.setText(autofillData.getCrewUserData().getCurrentCountryName());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getCurrentCountryName() != null && !autofillData.getDeployerUserData().getCurrentCountryName().isEmpty()) {
            et_country.setText(autofillData.getDeployerUserData().getCurrentCountryName());
            selectedCurrentCountryID = autofillData.getDeployerUserData().getCurrentCountryId();
        } else {
            et_country.setText("");
        }
        if (autofillData.getCrewUserData().getCurrentCity() != null) {
            et_city.setText(autofillData.getCrewUserData().getCurrentCity());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getCurrentCity() != null && !autofillData.getDeployerUserData().getCurrentCity().isEmpty()) {
            et_city.setText(autofillData.getDeployerUserData().getCurrentCity());
        } else {
            et_city.setText("");

        }

        if (autofillData.getCrewUserData().getCurrentPostalCode() != null) {
            et_postalCode.setText(autofillData.getCrewUserData().getCurrentPostalCode());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getCurrentPostalCode() != null && !autofillData.getDeployerUserData().getCurrentPostalCode().isEmpty()) {
            et_postalCode.setText(autofillData.getDeployerUserData().getCurrentPostalCode());
        } else {
            et_postalCode.setText("");

        }
        // The permanent address section is shown with the switch off, and isAddressOn mirrors the
        // switch. The travel details are expanded, with the arrow turned 180 degrees and isVisible
        // set to false. These flags must change together with their views.
        const_permanentAddress.setVisibility(View.VISIBLE);
        switchPermanentAddress.setChecked(false);
        isAddressOn = false;
        const_travelDetails.setVisibility(View.VISIBLE);
        img_travelarrowDown.setRotation(180);
        isVisible = false;
        if (autofillData.getCrewUserData().getPermanentAddress() != null) {
            et_permanentAddress.setText(autofillData.getCrewUserData().getPermanentAddress());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getPermanentAddress() != null && !autofillData.getDeployerUserData().getPermanentAddress().isEmpty()) {
            et_permanentAddress.setText(autofillData.getDeployerUserData().getPermanentAddress());
        } else {
            et_permanentAddress.setText("");
        }
        // In the crew branch only the name is checked, so the id may be null even though a name is
        // shown.
        if (autofillData.getCrewUserData().getPermanentCountryName() != null) {
            selectedPermenantCountryID = autofillData.getCrewUserData().getPermanentCountryId();
            et_permanentCountry.setText(autofillData.getCrewUserData().getPermanentCountryName());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getPermanentCountryId() != null && autofillData.getDeployerUserData().getPermanentAddress() != null && !autofillData.getDeployerUserData().getPermanentAddress().isEmpty()) {
            et_permanentCountry.setText(autofillData.getDeployerUserData().getPermanentCountryName());
            selectedPermenantCountryID = autofillData.getDeployerUserData().getPermanentCountryId();
        } else {
            et_permanentCountry.setText("");
        }
        if (autofillData.getCrewUserData().getPermanentCity() != null) {
            et_permanentCity.setText(autofillData.getCrewUserData().getPermanentCity());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getPermanentCity() != null && !autofillData.getDeployerUserData().getPermanentCity().isEmpty()) {
            et_permanentCity.setText(autofillData.getDeployerUserData().getPermanentCity());
        } else {
            et_permanentCity.setText("");

        }

        if (autofillData.getCrewUserData().getPermanentPostalCode() != null) {
            et_permanentPostalCode.setText(autofillData.getCrewUserData().getPermanentPostalCode());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getPermanentPostalCode() != null && !autofillData.getDeployerUserData().getPermanentPostalCode().isEmpty()) {
            et_permanentPostalCode.setText(autofillData.getDeployerUserData().getPermanentPostalCode());
        } else {
            et_permanentPostalCode.setText("");

        }

        // Only the first passport document is used. It is appended to passportDocumentsList rather
        // than replacing it, and the upload prompt is hidden once a document is listed.
        if (autofillData.getCrewUserData().getPassportDocument() != null && autofillData.getCrewUserData().getPassportDocument().size() > 0) {
            passportDocumentsList.add(autofillData.getCrewUserData().getPassportDocument().get(0));
            uplodedDocumentsAdapter.updateList(passportDocumentsList);
            const_uploadPossportView.setVisibility(View.GONE);
            rv_uploadedPassport.setVisibility(View.VISIBLE);
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getPassportDocument() != null && autofillData.getDeployerUserData().getPassportDocument().size() > 0) {
            passportDocumentsList.add(autofillData.getDeployerUserData().getPassportDocument().get(0));
            uplodedDocumentsAdapter.updateList(passportDocumentsList);
            const_uploadPossportView.setVisibility(View.GONE);
            rv_uploadedPassport.setVisibility(View.VISIBLE);
        } else {
            const_uploadPossportView.setVisibility(View.VISIBLE);
            rv_uploadedPassport.setVisibility(View.GONE);
        }
        // Only the step currently on screen has its button state rechecked, with basic info taking
        // priority over professional experience.
        if (con_basicInfo.getVisibility() == View.VISIBLE) {
            checkButtonEnableOrNot();
        } else if (con_professionalExpe.getVisibility() == View.VISIBLE) {
            checkFormTwoButtonOnOff();
        }
    }

}
