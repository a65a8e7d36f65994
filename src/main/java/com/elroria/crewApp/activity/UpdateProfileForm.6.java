package com.elroria.crewApp.activity;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ItemCheckListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    Animation anim_out_rtl, anim_out;
    EditText et_nationality, et_mobileNo;
    TextView country_code, countryLabelTextView;
    EditText et_firstname, et_lastname;
    RecyclerView rv_uploadCV;
    ToggleButton switchPermanentAddress;
    EditText et_totalExperience, et_subDiscipline, et_subDisciplineTwo, et_role, et_roleTwo;
    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;
    List<ConsultantDocumentItem> consultantDocumentItems;
    ConstraintLayout con_workExperience, con_basicInfo, con_professionalExpe, const_permanentAddress;
    CVAdapter cvAdapter;

    //Travels Details Form
    EditText et_dob, et_passportExpDate, et_passport, et_gender, et_currentAddress, et_country, et_city, et_postalCode,
            et_permanentAddress, et_permanentCountry, et_permanentCity, et_permanentPostalCode;
    Button btn_Next;

    private List<ConsultantDocumentItem> updatedCVData;

    List<PassportDocument>  passportDocumentsList;
    DocumentClickListener passportDocuments;
    UplodedDocumentsAdapter uplodedDocumentsAdapter;
    RecyclerView rv_uploadedPassport;
    ConstraintLayout const_uploadPossportView;
    /**
     * "-1" means no nationality has been chosen yet.
     */
    String selectedNationalityID = "-1";

    private String selectedCurrentCountryID = "", selectedPermenantCountryID = "";
    ItemCheckListener listener;
    /**
     * Years and months of total experience taken from the first experience entry; both stay 0 when
     * the server sends none.
     */
    private int years_withoutAuto = 0, month_withoutAuto = 0;
    private boolean comingFromAutofill = false;
    private boolean isAddressOn = true;
    private String modifiedDob = "";
    String modifiedPassExpDate = "";

    /**
     * Copies the server's saved profile into the form. Each value is applied only when non-null
     * and non-empty, so existing input is never cleared.
     */
    private void setDataWithoutAutofill() {
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getFirstName()!=null && !autofillData.getCrewUserData().getFirstName().isEmpty()) {
            et_firstname.setText(autofillData.getCrewUserData().getFirstName());
        }
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getLastName()!=null && !autofillData.getCrewUserData().getLastName().isEmpty()) {
            et_lastname.setText(autofillData.getCrewUserData().getLastName());
        }
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getNationalityIdName()!=null && !autofillData.getCrewUserData().getNationalityIdName().isEmpty()) {
            et_nationality.setText(autofillData.getCrewUserData().getNationalityIdName());
            if (autofillData.getCrewUserData().getNationalityId()!=null && !autofillData.getCrewUserData().getNationalityId().isEmpty()) {
                // selectedNationalityID stays "-1" unless both the nationality name and its id are
                // present.
                selectedNationalityID = String.valueOf(autofillData.getCrewUserData().getNationalityId());
            }
        }
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getPhone()!=null && !autofillData.getCrewUserData().getPhone().isEmpty()) {
            et_mobileNo.setText(autofillData.getCrewUserData().getPhone());
            // With a phone number filled in, the country label is moved out of the way: the
            // animation direction follows the saved LangAlignment, and the label shrinks to 10dip
            // grey.
            countryLabelTextView.clearAnimation();
            if (prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                countryLabelTextView.startAnimation(anim_out_rtl);
            } else {
                countryLabelTextView.startAnimation(anim_out);
            }
            countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_B7B7B7));
        }
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getPhoneCode()!=null && !autofillData.getCrewUserData().getPhoneCode().isEmpty()) {
            // The stored code has no plus sign; "91" is shown as "+91".
            country_code.setText("+"+autofillData.getCrewUserData().getPhoneCode());
        }
        // Only the first professional-experience entry is read. setCrewIDForRoleSubDiscipline runs
        // before any field is filled.
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getProfessionalExperience()!=null && autofillData.getCrewUserData().getProfessionalExperience().size()>0) {
            setCrewIDForRoleSubDiscipline();
            // A null year or month keeps the field's current value, 0 unless set earlier. For 3
            // years and 6 months the text reads "3 <years> 6 <month>" with localized words.
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear()!=null){
                years_withoutAuto = autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear();
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth()!=null){
                month_withoutAuto = autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth();
            }
            et_totalExperience.setText(years_withoutAuto+" "+getLocalizeString(ConstantsDynamicText.k_years)+" "+month_withoutAuto+" "+getLocalizeString(ConstantsDynamicText.k_month));
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1Name()!=null){
                et_subDiscipline.setText(autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1Name().toString());
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole1IdName()!=null) {
                et_role.setText(autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole1IdName());
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2Name()!=null){
                et_subDisciplineTwo.setText(autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2Name().toString());
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole2IdName()!=null) {
                et_roleTwo.setText(autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole2IdName().toString());
            }
        }
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getConsultantDocument()!=null && autofillData.getCrewUserData().getConsultantDocument().size()>0) {
            // addAll appends to the existing list, so running this twice lists each CV twice in
            // the adapter.
            consultantDocumentItems.addAll(autofillData.getCrewUserData().getConsultantDocument());
            // Set only when the server returned at least one CV document.
            comingFromAutofill = true;
            if (autofillData.getCrewUserData().getConsultantDocument()!=null && autofillData.getCrewUserData().getConsultantDocument().size()>0){
                // updatedCVData is assigned the server's list object, not consultantDocumentItems.
                updatedCVData = autofillData.getCrewUserData().getConsultantDocument();
            }
            cvAdapter = new CVAdapter(UpdateProfileForm.this, consultantDocumentItems, listener);
            rv_uploadCV.setAdapter(cvAdapter);
        }

        setTravelsDetails();

        // Button state is recomputed only for the first visible section, checked in this order;
        // the work-experience step is always enabled.
        if(con_basicInfo.getVisibility()== View.VISIBLE){
            checkButtonEnableOrNot();
        } else if (con_professionalExpe.getVisibility()== View.VISIBLE){
            checkFormTwoButtonOnOff();
        } else if(con_workExperience.getVisibility()== View.VISIBLE){
            btn_Next.setEnabled(true);
        }
    }


    /**
     * Expects autofillData and its getCrewUserData() to be non-null: unlike the caller, these
     * reads have no null guard. Text fields whose value is null or empty keep whatever they
     * already show.
     */
    private void setTravelsDetails() {

        // Server dates arrive as yyyy-MM-dd. sdf redisplays them as dd MMM yyyy with Locale.US, so
        // the month is always an English abbreviation; for example "1990-05-07" becomes "07 May
        // 1990".
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat requiredFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);


        if(autofillData.getCrewUserData().getGender()!=null && !autofillData.getCrewUserData().getGender().isEmpty()){
            et_gender.setText(autofillData.getCrewUserData().getGender());
        }

        String dobResponse = "";
        if(autofillData.getCrewUserData().getDob()!=null && !autofillData.getCrewUserData().getDob().isEmpty()){
            try {
                // The raw yyyy-MM-dd string is stored before parsing, so modifiedDob keeps the
                // server value even if the parse below throws.
                modifiedDob= autofillData.getCrewUserData().getDob();
                        dobResponse = autofillData.getCrewUserData().getDob();
                        Date dt = newFormat.parse(dobResponse);
                        String new_date= sdf.format(dt);
                        et_dob.setText(new_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String passportExpotDateResponse = "";
        if(autofillData.getCrewUserData().getPassportExpDate()!=null && !autofillData.getCrewUserData().getPassportExpDate().isEmpty()){
            // Set outside the try, so the raw expiry string survives a ParseException just like
            // modifiedDob.
            modifiedPassExpDate= autofillData.getCrewUserData().getPassportExpDate();
            try {
                        passportExpotDateResponse = autofillData.getCrewUserData().getPassportExpDate();
                        Date dtpassport = newFormat.parse(passportExpotDateResponse);
                        String new_passport_date= sdf.format(dtpassport);
                        et_passportExpDate.setText(new_passport_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(autofillData.getCrewUserData().getPassportNo()!=null && !autofillData.getCrewUserData().getPassportNo().isEmpty()){
            et_passport.setText(autofillData.getCrewUserData().getPassportNo());
        }
        if(autofillData.getCrewUserData().getCurrentAddress()!=null && !autofillData.getCrewUserData().getCurrentAddress().isEmpty()){
            et_currentAddress.setText(autofillData.getCrewUserData().getCurrentAddress());
        }
        if(autofillData.getCrewUserData().getCurrentCountryName()!=null && !autofillData.getCrewUserData().getCurrentCountryName().isEmpty()){
            et_country.setText(autofillData.getCrewUserData().getCurrentCountryName());
        }
        // Country ids are reset to "" when absent, unlike the text fields, so a stale id from
        // earlier input never outlives a fresh load.
        if(autofillData.getCrewUserData().getCurrentCountryId()!=null && !autofillData.getCrewUserData().getCurrentCountryId().isEmpty()){
            selectedCurrentCountryID = autofillData.getCrewUserData().getCurrentCountryId();
        }else {
            selectedCurrentCountryID = "";
        }
        if(autofillData.getCrewUserData().getCurrentCity()!=null && !autofillData.getCrewUserData().getCurrentCity().isEmpty()){
            et_city.setText(autofillData.getCrewUserData().getCurrentCity());
        }
        if(autofillData.getCrewUserData().getCurrentPostalCode()!=null && !autofillData.getCrewUserData().getCurrentPostalCode().isEmpty()){
            et_postalCode.setText(autofillData.getCrewUserData().getCurrentPostalCode());
        }

        if(autofillData.getCrewUserData().getPermanentAddress()!=null && !autofillData.getCrewUserData().getPermanentAddress().isEmpty()){
            et_permanentAddress.setText(autofillData.getCrewUserData().getPermanentAddress());
        }
        if(autofillData.getCrewUserData().getPermanentCountryName()!=null && !autofillData.getCrewUserData().getPermanentCountryName().isEmpty()){
            et_permanentCountry.setText(autofillData.getCrewUserData().getPermanentCountryName());
        }
        if(autofillData.getCrewUserData().getPermanentCountryId()!=null && !autofillData.getCrewUserData().getPermanentCountryId().isEmpty()){
            selectedPermenantCountryID = autofillData.getCrewUserData().getPermanentCountryId();
        }else {
            selectedPermenantCountryID = "";
        }
        if(autofillData.getCrewUserData().getPermanentCity()!=null && !autofillData.getCrewUserData().getPermanentCity().isEmpty()){
            et_permanentCity.setText(autofillData.getCrewUserData().getPermanentCity());
        }
        if(autofillData.getCrewUserData().getPermanentPostalCode()!=null && !autofillData.getCrewUserData().getPermanentPostalCode().isEmpty()){
            et_permanentPostalCode.setText(autofillData.getCrewUserData().getPermanentPostalCode());
        }

        // A null document list changes neither view's visibility. An empty list shows the upload
        // view instead of the uploaded list.
        if(autofillData!=null && autofillData.getCrewUserData().getPassportDocument()!=null){ //Passport Document
            if(autofillData.getCrewUserData().getPassportDocument().size()>0) {
                rv_uploadedPassport.setVisibility(View.VISIBLE);
                passportDocumentsList  = new ArrayList<>();
                // Only the first passport document is shown, however many the server returns.
                passportDocumentsList.add(autofillData.getCrewUserData().getPassportDocument().get(0));
                uplodedDocumentsAdapter = new UplodedDocumentsAdapter(UpdateProfileForm.this, passportDocumentsList, passportDocuments,"EditPassport");
                rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);
                const_uploadPossportView.setVisibility(View.GONE);
            }else {
                rv_uploadedPassport.setVisibility(View.GONE);
                const_uploadPossportView.setVisibility(View.VISIBLE);
            }
        }
        // Only "Y" (any case) hides the permanent-address block and checks the switch. Every other
        // value shows it, and isAddressOn mirrors the switch state.
        if (autofillData.getCrewUserData().getIsCurrentAddSame().equalsIgnoreCase("Y")) {
            const_permanentAddress.setVisibility(View.GONE);
            switchPermanentAddress.setChecked(true);
            isAddressOn = true;
        }else {
            const_permanentAddress.setVisibility(View.VISIBLE);
            switchPermanentAddress.setChecked(false);
            isAddressOn = false;
        }
    }
}
