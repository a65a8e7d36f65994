package com.elroria.crewApp.activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.profileAutofill.ProfExpeProfileModel;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.customDialog.WheelView;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ItemCheckListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Screen for adding or editing one section of the crew profile; the section shown
// is picked from the type passed in by the caller.
public class EditProfileInformation extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback{


    private String type="";
    private ConstraintLayout const_editBasicInfo,const_editProfExperience,const_editUploadCV;
    private ImageView back;
    private EditText et_firstnameEditInfo,et_lastnameEditInfo,et_nationalityEditInfo,et_mobileNoEditInfo;
    private TextView et_countryCodeEditInfo;
    private TextView txt_profExpe,txt_verifyEditInfo,txt_editDocpdf,txt_basicInfoEditInfo,txt_editUploadHere,txt_EditMaxsize,txt_uploadCv,btn_upload,txt_passportPhoto,countryLabelTextView;
    private RecyclerView rv_uploadCV,rv_uploadedPassport;
    private Button btn_doneEditInfo,btn_doneProfExpEdit,btn_doneTravelDetail;
    private ProgressBar progress;
    private  Animation anim_in,anim_out,anim_rtl, anim_out_rtl;

    private TextInputLayout txtInpFNameEditInfo,txtInpLNameEditInfo,txtInpNatEditInfo,txtInputTotalExpeEdit,txtInputRoleEdit,txtSubDisciplineEdit,txtInputRoleTwoEdit,txtInputSubDisciplineTwoEdit;
    private List<String> totalYears=new ArrayList<>();
    private List<String> totalMonth=new ArrayList<>();
    private String discOneId="";
    private String subDiscOneId="";
    private String discTwoId="";
    private String subDiscTwoId="";
    private CVAdapter cvAdapter;
    private EditText et_totalExperienceEdit,et_roleProfExpeEdit,et_subDisciplineProfExpeEdit,et_roleTwoProfExpeEdit,et_subDisciplineTwoProfExpeEdit;
    private ItemCheckListener listener;
    private String roleOneId="",roleTwoId="";
    private LinearLayoutManager linearLayoutManager,layoutManagerUplodedPassport;
    private List<ConsultantDocumentItem> consu_List;
    private LinearLayout lyt_upload;
    private DateFormat inputFormat;
    private SimpleDateFormat sdf,dateFormat;
    private List<ProfExpeProfileModel> userProfessionalExpe;
    /**
     * "-1" means no nationality has been chosen, and the save check requires a value above 0.
     */
    private String selectedNationalityID="-1";
    private String selectedPermenantCountryID="";
    /**
     * Stays true while the verify prompt should still appear on save. It is cleared when the
     * number is verified or the user answers No.
     */
    private boolean onClickOfNO=true;
    private String docFilePath="";
    private TextView txt_name,txt_title;
    private Get app;
    private ImageView _ic_edit;
    private CircleImageView user_profile;
    private String sendFormat;
    private TextView txtCurrentPermanentAddress;
    private EditText et_gender,et_dob,et_passport,et_passportExpDate,et_currentAddress,et_country,et_city,et_postalCode,et_permanentAddress,et_permanentCountry,et_permanentCity,et_permanentPostalCode;
    private TextInputLayout txtInputGender,txtInputDob,txtInputPassportNo,txtInputPassportExpDate,txtInputCurrentAddress,txtInputCountry,txtInputCity,txtInputPostalCode,txtInputPermenantAddress,txtInputPermanentCountry,txtInputPermanentCity,txtInputPermanentPostalCode;
    private ToggleButton switchPermanentAddress;
    private ConstraintLayout const_travelDetails,const_permanentAddress;
    private ImageView img_warning;
    private Button btn_UploadSave;
    private CommonDialogListener listenerYesNO;
    /**
     * Holds 1 when the current number is verified and 0 otherwise. The verify link acts only on 0.
     */
    private int mobileNoVarifiedORNot= 0;
    private boolean isAddressOn=false;
    private AutoFillDataPayload profileData;
    private List<String> genderList=new ArrayList<>();
    private PermissionUtils permissionUtils;
    private String country="";
    private Payload EditAllowpayload;
    private RelativeLayout profileImageText;
    private ConstraintLayout const_uploadPossportView;
    private List<PassportDocument> passportDocumentsList=new ArrayList<>();
    private DocumentClickListener passportDocumentsListener;
    private UplodedDocumentsAdapter uplodedDocumentsAdapter;
    /**
     * Holds, as a string, the consultantNumber of the passport row tapped for replacement.
     */
    private String deletePassportId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_information);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        View view=findViewById(R.id.root);
        app=(Get)getApplication();

        View view1=findViewById(R.id.root_basicInfo);
        View view2=findViewById(R.id.con_professionalExpe);
        getWindow().setStatusBarColor(ContextCompat.getColor(EditProfileInformation.this,R.color.colorPrimary));
        // Each list starts with a "0" entry. The PRO_EXP branch inserts the stored values in front
        // of it.
        totalYears.add("0 "+getLocalizeString(ConstantsDynamicText.k_years));
        totalMonth.add("0 "+getLocalizeString(ConstantsDynamicText.k_month));
        genderList.add(getLocalizeString(ConstantsDynamicText.k_male));
        genderList.add(getLocalizeString(ConstantsDynamicText.k_female));
        genderList.add(getLocalizeString(ConstantsDynamicText.k_other));
        // Outgoing dates use yyyy-MM-dd with Locale.US, so digits stay ASCII in any device
        // language. inputFormat has no locale and uses the device default.
        sendFormat="yyyy-MM-dd";
         dateFormat = new SimpleDateFormat(sendFormat, Locale.US);
         inputFormat = new SimpleDateFormat("yyyy-MM-dd");
         sdf = new SimpleDateFormat(myFormat, Locale.US);
        permissionUtils=new PermissionUtils(EditProfileInformation.this);
        setViewDirection(view,true);
        setViewDirection(view1,true);
        setViewDirection(view2,true);
        const_editBasicInfo=findViewById(R.id.const_editBasicInfo);
        const_editProfExperience=findViewById(R.id.const_editProfExperience);
        const_editUploadCV=findViewById(R.id.const_editUploadCV);


        back=findViewById(R.id.loginBack);
        back.setOnClickListener(this);

        txt_basicInfoEditInfo=findViewById(R.id.txt_basicInfoEditInfo);
        txt_basicInfoEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_Basic_Info));
        et_countryCodeEditInfo = findViewById(R.id.et_countryCodeEditInfo);

        et_firstnameEditInfo=findViewById(R.id.et_firstnameEditInfo);
        et_lastnameEditInfo=findViewById(R.id.et_lastnameEditInfo);
        et_nationalityEditInfo=findViewById(R.id.et_nationalityEditInfo);
        et_mobileNoEditInfo=findViewById(R.id.et_mobileNoEditInfo);
        // These fields start disabled so they cannot be typed into. Their text comes from
        // profileData or from the pickers below.
        et_firstnameEditInfo.setEnabled(false);
        et_lastnameEditInfo.setEnabled(false);
        et_nationalityEditInfo.setEnabled(false);
        et_countryCodeEditInfo.setEnabled(false);
        txtInpFNameEditInfo=findViewById(R.id.txtInputFirstnameEditInfo);
        txtInpFNameEditInfo.setHint(getLocalizeString(ConstantsDynamicText.k_first_name_as_per_passport).toUpperCase());
        txtInpLNameEditInfo=findViewById(R.id.txtInputLastnameEditInfo);
        txtInpLNameEditInfo.setHint(getLocalizeString(ConstantsDynamicText.k_middle_last_name_as_per_passport).toUpperCase());
        txtInpNatEditInfo=findViewById(R.id.txtInputNationalityEditInfo);
        txtInpNatEditInfo.setHint(getLocalizeString(ConstantsDynamicText.k_nationality).toUpperCase());
        countryLabelTextView = findViewById(R.id.countryLabelTextView);
        countryLabelTextView.setText(getLocalizeString(ConstantsDynamicText.k_phone_number).toUpperCase());
        txt_verifyEditInfo=findViewById(R.id.txt_verifyEditInfo);
        txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
        btn_doneEditInfo=findViewById(R.id.btn_doneEditInfo);
        btn_doneTravelDetail=findViewById(R.id.btn_doneTravelDetail);
        btn_doneEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_save));
        btn_doneTravelDetail.setText(getLocalizeString(ConstantsDynamicText.k_save));
        txt_profExpe=findViewById(R.id.txt_profExpe);
        txt_profExpe.setText(getLocalizeString(ConstantsDynamicText.k_Professional_Experience));
        et_totalExperienceEdit=findViewById(R.id.et_totalExperienceEdit);
        et_roleProfExpeEdit=findViewById(R.id.et_roleProfExpeEdit);
        et_subDisciplineProfExpeEdit=findViewById(R.id.et_subDisciplineProfExpeEdit);
        et_roleTwoProfExpeEdit=findViewById(R.id.et_roleTwoProfExpeEdit);
        et_subDisciplineTwoProfExpeEdit=findViewById(R.id.et_subDisciplineTwoProfExpeEdit);
        btn_doneProfExpEdit=findViewById(R.id.btn_doneProfExpEdit);
        btn_doneProfExpEdit.setText(getLocalizeString(ConstantsDynamicText.k_save));
        txtInputTotalExpeEdit=findViewById(R.id.txtInputTotalExpeEdit);
        txtInputTotalExpeEdit.setHint(getLocalizeString(ConstantsDynamicText.k_total_experience).toUpperCase());
        txtInputRoleEdit=findViewById(R.id.txtInputRoleEdit);
        txtInputRoleEdit.setHint(getLocalizeString(ConstantsDynamicText.k_role_one).toUpperCase());
        txtSubDisciplineEdit=findViewById(R.id.txtSubDisciplineEdit);
        txtSubDisciplineEdit.setHint(getLocalizeString(ConstantsDynamicText.k_subdiscipline_one).toUpperCase());
        txtInputRoleTwoEdit=findViewById(R.id.txtInputRoleTwoEdit);
        txtInputRoleTwoEdit.setHint(getLocalizeString(ConstantsDynamicText.k_role_two).toUpperCase());
        txtInputSubDisciplineTwoEdit=findViewById(R.id.txtInputSubDisciplineTwoEdit);
        txtInputSubDisciplineTwoEdit.setHint(getLocalizeString(ConstantsDynamicText.k_subdiscipline_two).toUpperCase());
        txt_editUploadHere=findViewById(R.id.txt_editUploadHere);
        txt_editUploadHere.setText(getLocalizeString(ConstantsDynamicText.k_upload_here));
        txt_editDocpdf=findViewById(R.id.txt_editDocpdf);
        txt_editDocpdf.setText(getLocalizeString(ConstantsDynamicText.k_doc_pdf));
        txt_EditMaxsize=findViewById(R.id.txt_EditMaxsize);
        txt_EditMaxsize.setText(getLocalizeString(ConstantsDynamicText.k_max_size));
        btn_UploadSave=findViewById(R.id.btn_UploadSave);
        btn_UploadSave.setOnClickListener(this);
        btn_UploadSave.setText(getLocalizeString(ConstantsDynamicText.k_save));
        progress=findViewById(R.id.progress);
        rv_uploadCV=findViewById(R.id.rv_upload);
        txt_uploadCv=findViewById(R.id.txt_uploadCv);
        txt_title=findViewById(R.id.txt_title);
        txt_uploadCv.setText(getLocalizeString(ConstantsDynamicText.k_upload_resume));
        anim_in = AnimationUtils.loadAnimation (getApplicationContext(), R.anim.anim);
        anim_out = AnimationUtils.loadAnimation (getApplicationContext(), R.anim.anim_out);
        anim_out_rtl = AnimationUtils.loadAnimation (getApplicationContext(), R.anim.anim_out_rtl);
        anim_rtl = AnimationUtils.loadAnimation (getApplicationContext(), R.anim.anim_rtl);

        // The section switch below calls equalsIgnoreCase on this value, so callers must pass
        // Constants.FROM.
        type=getIntent().getStringExtra(Constants.FROM);
        // profileData stays null when this extra is absent. The mobile-number watcher and most
        // section branches below read it without a null check, so callers need to send it.
        if(getIntent().hasExtra("profile_data") && getIntent().getSerializableExtra("profile_data")!=null){
            profileData=(AutoFillDataPayload)getIntent().getSerializableExtra("profile_data");
        }


        linearLayoutManager=new LinearLayoutManager(EditProfileInformation.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_uploadCV.setLayoutManager(linearLayoutManager);
        consu_List=new ArrayList<ConsultantDocumentItem>();
        lyt_upload=findViewById(R.id.lyt_upload);
        lyt_upload.setOnClickListener(this);

        _ic_edit=findViewById(R.id._ic_edit);
        user_profile=findViewById(R.id.user_profile);
        _ic_edit.setOnClickListener(this);
        profileImageText = findViewById(R.id.profileImageText);
        txt_name = findViewById(R.id.name_char_);
        txtCurrentPermanentAddress=findViewById(R.id.txtCurrentPermanentAddress);
        txtCurrentPermanentAddress.setText(getLocalizeString(ConstantsDynamicText.k_current_permenent_address_same));
        et_gender=findViewById(R.id.et_gender);
        et_dob=findViewById(R.id.et_dob);
        et_passport=findViewById(R.id.et_passport);
        et_passportExpDate=findViewById(R.id.et_passportExpDate);
        et_currentAddress=findViewById(R.id.et_currentAddress);
        et_country=findViewById(R.id.et_country);
        et_city=findViewById(R.id.et_city);
        et_postalCode=findViewById(R.id.et_postalCode);
        et_permanentAddress=findViewById(R.id.et_permanentAddress);
        et_permanentCountry=findViewById(R.id.et_permanentCountry);
        et_permanentCity=findViewById(R.id.et_permanentCity);
        et_permanentPostalCode=findViewById(R.id.et_permanentPostalCode);

        txtInputGender=findViewById(R.id.txtInputGender);
        txtInputGender.setHint(getLocalizeString(ConstantsDynamicText.k_gender));
        txtInputDob=findViewById(R.id.txtInputDob);
        txtInputDob.setHint(getLocalizeString(ConstantsDynamicText.k_dob));
        txtInputPassportNo=findViewById(R.id.txtInputPassportNo);
        txtInputPassportNo.setHint(getLocalizeString(ConstantsDynamicText.k_passport_no));
        txtInputPassportExpDate=findViewById(R.id.txtInputPassportExpDate);
        txtInputPassportExpDate.setHint(getLocalizeString(ConstantsDynamicText.k_passport_expiry_date));
        txtInputCurrentAddress=findViewById(R.id.txtInputCurrentAddress);
        txtInputCurrentAddress.setHint(getLocalizeString(ConstantsDynamicText.k_current_date));
        txtInputCountry=findViewById(R.id.txtInputCountry);
        txtInputCountry.setHint(getLocalizeString(ConstantsDynamicText.k_country));
        txtInputCity=findViewById(R.id.txtInputCity);
        txtInputCity.setHint(getLocalizeString(ConstantsDynamicText.k_city));
        txtInputPostalCode=findViewById(R.id.txtInputPostalCode);
        txtInputPostalCode.setHint(getLocalizeString(ConstantsDynamicText.k_postal_date));

        txtInputPermenantAddress=findViewById(R.id.txtInputPermenantAddress);
        txtInputPermenantAddress.setHint(getLocalizeString(ConstantsDynamicText.k_permenant_address));
        txtInputPermanentCountry=findViewById(R.id.txtInputPermanentCountry);
        txtInputPermanentCountry.setHint(getLocalizeString(ConstantsDynamicText.k_country));
        txtInputPermanentCity=findViewById(R.id.txtInputPermanentCity);
        txtInputPermanentCity.setHint(getLocalizeString(ConstantsDynamicText.k_city));
        txtInputPermanentPostalCode=findViewById(R.id.txtInputPermanentPostalCode);
        txtInputPermanentPostalCode.setHint(getLocalizeString(ConstantsDynamicText.k_postal_date));

        switchPermanentAddress=findViewById(R.id.switchPermanentAddress);
        switchPermanentAddress.setText(null);
        switchPermanentAddress.setTextOn(null);
        switchPermanentAddress.setTextOff(null);

        const_travelDetails=findViewById(R.id.const_travelDetails);
        const_permanentAddress=findViewById(R.id.const_permanentAddress);
        img_warning=findViewById(R.id.img_warning);

        btn_upload=findViewById(R.id.btn_upload);
        btn_upload.setText(getLocalizeString(ConstantsDynamicText.k_upload));
        txt_passportPhoto=findViewById(R.id.txt_passportPhoto);
        txt_passportPhoto.setText(getLocalizeString(ConstantsDynamicText.k_passport_photo));
        rv_uploadedPassport=findViewById(R.id.rv_uploadedPassport);
        layoutManagerUplodedPassport=new LinearLayoutManager(EditProfileInformation.this);
        layoutManagerUplodedPassport.setOrientation(LinearLayoutManager.VERTICAL);
        rv_uploadedPassport.setLayoutManager(layoutManagerUplodedPassport);
        const_uploadPossportView=findViewById(R.id.const_uploadPossportView);
        passportDocumentsListener=new DocumentClickListener() {
            @Override
            public void onItemCheck(String consultantName, int position, String indexPosition, String Id, int consultantNumber) {
                if(consultantName.equalsIgnoreCase("DeletePassport")){
                    // Confirming sends the action "Passport", which listenerYesNO maps to
                    // callDeletePassportAPI.
                    commonDialogYesNoWithImage(EditProfileInformation.this,listenerYesNO,getLocalizeString(ConstantsDynamicText.k_do_you_want_delete_passport),"Passport",false,R.drawable.ic_passport);
                }else if(consultantName.equalsIgnoreCase(Constants.PASSPORT_SELECTION_DIALOG)){
                    // The tapped row's number is stored before the permission request, so it is
                    // still available when the result arrives.
                    deletePassportId=String.valueOf(consultantNumber);
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Request code 3 separates replacing an existing passport from a fresh upload,
                    // which uses code 1.
                    permissionUtils.check_permission(permissions,getLocalizeString(ConstantsDynamicText.k_app_required_permission),3);
                }else if(consultantName.equalsIgnoreCase("open")){
                    viewDocument(indexPosition);
                }
            }
        };

        if(profileData!=null && profileData.getCrewUserData()!=null && profileData.getCrewUserData().getPassportDocument()!=null){
            // Existing passports replace the upload panel, and an empty list shows the panel. If
            // the passport list is null, neither view is changed here.
            if(profileData.getCrewUserData().getPassportDocument().size()>0){
                rv_uploadedPassport.setVisibility(View.VISIBLE);
                passportDocumentsList=profileData.getCrewUserData().getPassportDocument();
                uplodedDocumentsAdapter=new UplodedDocumentsAdapter(EditProfileInformation.this,profileData.getCrewUserData().getPassportDocument(),passportDocumentsListener,"EditPassport");
                rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);
                const_uploadPossportView.setVisibility(View.GONE);
            }else{
                rv_uploadedPassport.setVisibility(View.GONE);
                const_uploadPossportView.setVisibility(View.VISIBLE);
            }
        }

        switchPermanentAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the permanent address is the same as the current one, so the
                // permanent block is hidden. Calling setChecked with the state the button already
                // has does not fire this listener again.
                if (isChecked){
                    isAddressOn =true;
                    switchPermanentAddress.setChecked(true);
                    const_permanentAddress.setVisibility(View.GONE);
                } else {
                    // Unchecking clears every permanent-address field and the selected country id,
                    // so no earlier values remain when the block reappears.
                    isAddressOn =false;
                    switchPermanentAddress.setChecked(false);
                    et_permanentAddress.setText("");
                    et_permanentCountry.setText("");
                    et_permanentCity.setText("");
                    et_permanentPostalCode.setText("");
                    selectedPermenantCountryID = "";
                    const_permanentAddress.setVisibility(View.VISIBLE);
                }
            }
        });
        img_warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialogYesNo(EditProfileInformation.this,null, getLocalizeString(ConstantsDynamicText.k_we_request_this_info_to_match),"travleDetailInfo",true );
            }
        });

        // Request codes 12 and 14 tell the current-address country result apart from the permanent
        // one.
        et_country.setOnClickListener(view3 -> callDisplayActivity("country", country, false, 12));
        et_city.setOnClickListener(view3 -> {
        });

        et_permanentCountry.setOnClickListener(view3 -> {
            callDisplayActivity("country", country, false, 14);
        });
        et_permanentCity.setOnClickListener(view3 -> {
        });
        et_gender.setOnClickListener(view3 -> {
            // A one-element array gives the lambdas below a slot they can write to, because a
            // captured local must be effectively final.
            String[] selectedGender={""};
            AlertDialog.Builder builder2 = new AlertDialog.Builder(EditProfileInformation.this,R.style.CustomAlertDialog);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(EditProfileInformation.this).inflate(R.layout.select_country_code, viewGroup,false);
            builder2.setView(dialogView);
            AlertDialog alertDialog=builder2.create();
            alertDialog.show();
            TextView txt_done=dialogView.findViewById(R.id.txt_done);
            TextView txt_country_code=dialogView.findViewById(R.id.txt_country_code);
            txt_country_code.setText("Select Gender");
            txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));
            WheelView wheel_one=dialogView.findViewById(R.id.wheel_one);
            wheel_one.setInitialPosition(0);
            wheel_one.setIsLoopEnabled(false);
            wheel_one.addOnLoopScrollListener((o, integer) -> {
                selectedGender[0] =o.toString();
                Log.d("gender", "onCreate: "+integer);
            });
            wheel_one.setTextSize(14.0f);
            wheel_one.setItems(genderList);
            txt_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the wheel was never scrolled, the slot is still empty and the first entry
                    // is used. The wheel starts on that same entry.
                    if (selectedGender[0]!=null && selectedGender[0].isEmpty()){
                        selectedGender[0] =genderList.get(0) ;
                    }
                    et_gender.setText(selectedGender[0]);
                    alertDialog.dismiss();
                }
            });
        });
        et_dob.setOnClickListener(view3 -> selectDate("ExpiryDate"));

        et_passportExpDate.setOnClickListener(view3 -> {
            selectDate("");
        });

        btn_doneTravelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTravelInfo();
            }
        });

        btn_upload.setOnClickListener(view3 -> {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionUtils.check_permission(permissions,getLocalizeString(ConstantsDynamicText.k_app_required_permission),1);
        });

        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String action) {
                // Actions are matched, ignoring case, against the tags passed to the dialogs in
                // this screen.
                if(action.equalsIgnoreCase("VERIFY_MOB_NO")){
                    OTPVerifyclick(et_mobileNoEditInfo.getText().toString());
                }else if(action.equalsIgnoreCase("UploadPassport")){
                    selectPassportNoDelete();
                }else if(action.equalsIgnoreCase("Passport")){
                    callDeletePassportAPI(action);
                }
            }
            @Override
            public void onNoItemClick(String action) {
                if(action.equalsIgnoreCase("VERIFY_MOB_NO")){
                    // Answering No clears onClickOfNO so the next save skips the prompt. The form
                    // is then submitted with the number still unverified.
                    onClickOfNO=false;
                    hideKeyBoard();
                    signUpForm();
                }
            }
        };

        listener=new ItemCheckListener() {
            @Override
            public void onItemCheck(String consultantName, int position, String indexPosition, String documentPath, int consultantNumber) {
                if(consultantName.equalsIgnoreCase("open")){
                    // A consultantNumber of 0 marks the CV held at docFilePath, which is opened as
                    // a local file. Any other value is a stored document whose location arrives in
                    // indexPosition.
                    if(consultantNumber==0){
                        try{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            File file=new File(docFilePath);
                            Uri path = Uri.fromFile(file);
                            if(path !=null) {
                                // Anything not ending in "pdf" is opened as application/msword,
                                // and that includes .docx files.
                                if(docFilePath.endsWith("pdf")){
                                    intent.setDataAndType(path, "application/pdf");
                                }else{
                                    intent.setDataAndType(path, "application/msword");
                                }
                                intent = Intent.createChooser(intent, "open");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.NO_PIN_SCREEN_VIEW =true;
                                EditProfileInformation.this.startActivity(intent);
                            }else{
                                Utils.showToast(getApplicationContext(),"Unable to open file",1);
                            }
                        }catch(Exception e){e.printStackTrace(); }
                    }else{
                        // indexPosition is passed through convertBase64ToString to get the
                        // location the intent opens.
                        String pdfPath=convertBase64ToString(indexPosition);
                        String docPath=convertBase64ToString(indexPosition);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        StringBuilder result=new StringBuilder();
                        // These split patterns are regular expressions. The leading dot matches
                        // any character and the question mark is escaped, so a match needs the
                        // extension followed by a query string. For example "cv.pdf?sig=1" splits
                        // into two parts and takes the PDF branch. A location ending plainly in
                        // ".pdf" yields one part and matches none of the branches.
                        String[] strArray = pdfPath.split(".pdf\\?");
                        String[] strArray1 = pdfPath.split(".docx\\?");
                        String[] strArray2 = pdfPath.split(".doc\\?");
                        if(strArray!=null && strArray.length>1){
                            // Only the PDF branch sets an explicit MIME type. The Word branches
                            // set the URI alone and leave the type to whichever app resolves it.
                            intent.setDataAndType(Uri.parse(pdfPath), "application/pdf");
                        }else if(strArray1!=null && strArray1.length>1){
                            strArray1[strArray1.length-1]=strArray1[strArray1.length-1].replace("=","%3D");
                            strArray1[strArray1.length-1]=strArray1[strArray1.length-1].replace("&","%26");
                            for(int i = 0; i < strArray1.length; i++) {
                                if(i > 0){
                                    if(i == strArray1.length-1){
                                        result.append(".docx?");
                                    } else{
                                        result.append(".docx?");
                                    }
                                }
                                result.append(strArray1[i]);
                            }
                            intent.setData(Uri.parse(docPath));
                        }else if(strArray2!=null && strArray2.length>1){
                            strArray2[strArray2.length-1]=strArray2[strArray2.length-1].replace("=","%3D");
                            strArray2[strArray2.length-1]=strArray2[strArray2.length-1].replace("&","%26");
                            for(int i = 0; i < strArray2.length; i++) {
                                if(i > 0){
                                    if(i == strArray2.length-1){
                                        result.append(".doc?");
                                    } else{
                                        result.append(".doc?");
                                    }
                                }
                                result.append(strArray2[i]);
                            }
                            intent.setData(Uri.parse(docPath));
                        }
                        intent = Intent.createChooser(intent, "open");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.NO_PIN_SCREEN_VIEW =true;
                        EditProfileInformation.this.startActivity(intent);
                    }
                }else{
                    // Any action other than "open" removes the CV taken from index 0, clears its
                    // path and disables save. remove(0) throws IndexOutOfBoundsException if the
                    // list is already empty.
                    docFilePath="";
                    consu_List.remove(0);
                    cvAdapter.isGoing=false;
                    btn_UploadSave.setEnabled(false);
                    cvAdapter.notifyDataSetChanged();
                }
            }
        };

        et_mobileNoEditInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //region Check Mobile Number is verified or not
                if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getPhone()!=null && !profileData.getCrewUserData().getPhone().isEmpty()) {
                    if(profileData.getCrewUserData().getPhone().equalsIgnoreCase(et_mobileNoEditInfo.getText().toString())){
                        if(profileData.getCrewUserData().getMobileVerified().equals("1")){
                            mobileNoVarifiedORNot=1;
                            onClickOfNO=false;
                            txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                        }else{
                            mobileNoVarifiedORNot=0;
                            onClickOfNO=true;
                            txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                        }
                    }else{
                        mobileNoVarifiedORNot=0;
                        onClickOfNO=true;
                        txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                    }
                }else{
                    mobileNoVarifiedORNot=0;
                    onClickOfNO=true;
                    txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                }
                //endregion
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cvAdapter=new CVAdapter(this,consu_List,listener);
        rv_uploadCV.setAdapter(cvAdapter);

        // This adapter replaces the one set above. When profile data had passports,
        // passportDocumentsList is that same list, so the rows match. Otherwise it is the empty
        // list the field started with.
        uplodedDocumentsAdapter=new UplodedDocumentsAdapter(this,passportDocumentsList,passportDocumentsListener,"EditPassport");
        rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);


        if(type.equalsIgnoreCase(Constants.BASIC_INFO)){
            img_warning.setVisibility(View.GONE);
            hideKeyBoard();
            // Whatever checkButtonEnableOrNot decides, the next line leaves the save button
            // enabled when editing.
            checkButtonEnableOrNot();
            btn_doneEditInfo.setEnabled(true);
            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_edit_profile));
            const_editBasicInfo.setVisibility(View.VISIBLE);
            const_editProfExperience.setVisibility(View.GONE);
            const_editUploadCV.setVisibility(View.GONE);
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getFirstName()!=null){
                et_firstnameEditInfo.setText(profileData.getCrewUserData().getFirstName());
            }
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getLastName()!=null){
                et_lastnameEditInfo.setText(profileData.getCrewUserData().getLastName());
            }
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getNationalityIdName()!=null){
                et_nationalityEditInfo.setText(String.valueOf(profileData.getCrewUserData().getNationalityIdName()));
            }else{
                et_nationalityEditInfo.setText("");
            }
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getPhoneCode()!=null){
                et_countryCodeEditInfo.setText("+"+profileData.getCrewUserData().getPhoneCode());
            }else{
                et_countryCodeEditInfo.setHint(getLocalizeString(ConstantsDynamicText.k_code));
            }
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getPhone()!=null){
                et_mobileNoEditInfo.setText(profileData.getCrewUserData().getPhone());
            }else{
                et_mobileNoEditInfo.setText("");
            }
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getMobileVerified().equals("1")){
                txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                mobileNoVarifiedORNot=1;
                onClickOfNO=false;
            }else{
                txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                mobileNoVarifiedORNot=0;
                onClickOfNO=true;
            }
            // RTL layouts use the mirrored animation. The label is moved to its small position
            // here only when a stored phone exists, which matches what the focus listener does
            // once the field has text.
            if(prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getPhone()!=null){
                    countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_767676));
                    if(profileData.getCrewUserData().getPhone().length() > 0) {
                        countryLabelTextView.startAnimation(anim_out_rtl);
                    }
                }
            } else {
                if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getPhone()!=null){
                    countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_767676));
                    if(profileData.getCrewUserData().getPhone().length() > 0) {
                        countryLabelTextView.startAnimation(anim_out);
                    }
                }
            }
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getNationalityId()!=null && !profileData.getCrewUserData().getNationalityId().isEmpty()){
                selectedNationalityID=String.valueOf(profileData.getCrewUserData().getNationalityId());
            }
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getProfileImg()!=null
                    && profileData.getCrewUserData().getProfileImg()!=null && profileData.getCrewUserData().getProfileImg().get_120x120() !=null){
                if(user_profile!=null)
                {
                    ImageLoader.getInstance().displayImage(profileData.getCrewUserData().getProfileImg().get_120x120(), user_profile);
                }
            }else{
                user_profile.setImageResource(R.drawable.profile_placeholder);
                // Initials are the first letters of the first and last names. If the last name is
                // empty, only the first name's letter is used. With no first name, the placeholder
                // image is shown instead.
                if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getFirstName()!=null && profileData.getCrewUserData().getFirstName().length()>0){
                    profileImageText.setVisibility(View.VISIBLE);
                    user_profile.setVisibility(View.INVISIBLE);
                    if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getFirstName()!=null && profileData.getCrewUserData().getLastName()!=null){
                        if(profileData.getCrewUserData().getFirstName().length()>0 && profileData.getCrewUserData().getLastName().length()>0){
                            txt_name.setText(profileData.getCrewUserData().getFirstName().charAt(0)+ String.valueOf(profileData.getCrewUserData().getLastName().charAt(0)));
                        }else{
                            txt_name.setText(String.valueOf(profileData.getCrewUserData().getFirstName().charAt(0)));
                        }
                    }else{
                        txt_name.setText(String.valueOf(profileData.getCrewUserData().getFirstName().charAt(0)));
                    }
                }else{
                    profileImageText.setVisibility(View.GONE);
                    user_profile.setVisibility(View.VISIBLE);
                    user_profile.setImageResource(R.drawable.profile_placeholder);
                }
            }
        }else if(type.equalsIgnoreCase(Constants.TRAVEL_DETAILS)) {
            img_warning.setVisibility(View.VISIBLE);
            hideKeyBoard();
            btn_doneTravelDetail.setEnabled(true);
            txt_title.setText("Travels details");
            const_editBasicInfo.setVisibility(View.GONE);
            const_travelDetails.setVisibility(View.VISIBLE);
            const_editProfExperience.setVisibility(View.GONE);
            const_editUploadCV.setVisibility(View.GONE);
            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_edit_travel_details));
            et_city.clearFocus();
            // The autofill dialog is offered only when all four current-address fields on the crew
            // record are empty and the deployer record has at least one of them. In every other
            // case the form is filled directly.
            if(isNullOrEmpty(profileData.getCrewUserData().getCurrentAddress()) && isNullOrEmpty(profileData.getCrewUserData().getCurrentCountryName())
                    && isNullOrEmpty(profileData.getCrewUserData().getCurrentCity()) && isNullOrEmpty(profileData.getCrewUserData().getCurrentPostalCode())){

                if(isNullOrEmpty(profileData.getDeployerUserData().getCurrentAddress()) && isNullOrEmpty(profileData.getDeployerUserData().getCurrentCountryName())
                        && isNullOrEmpty(profileData.getDeployerUserData().getCurrentCity()) && isNullOrEmpty(profileData.getDeployerUserData().getCurrentPostalCode())){

                    setDataWithoutAutofill();

                }else{
                    openAutofillDialog(Constants.TRAVEL_DETAILS);
                }

            }else{
                setDataWithoutAutofill();
            }
        }else if(type.equalsIgnoreCase(Constants.PRO_EXP)) {
            img_warning.setVisibility(View.GONE);
            checkFormTwoButtonOnOff();
            hideKeyBoard();
            btn_doneProfExpEdit.setEnabled(true);
            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_edit_profile));
            const_editBasicInfo.setVisibility(View.GONE);
            const_editProfExperience.setVisibility(View.VISIBLE);
            const_editUploadCV.setVisibility(View.GONE);
            // Only the first professional-experience entry is read, and any later entries are
            // ignored.
            if(profileData.getCrewUserData()!=null&&profileData.getCrewUserData().getProfessionalExperience()!=null&&profileData.getCrewUserData().getProfessionalExperience().size()>0) {
                if(profileData.getCrewUserData().getProfessionalExperience().get(0).getRole1Id()!=null){
                    roleOneId = profileData.getCrewUserData().getProfessionalExperience().get(0).getRole1Id().toString();
                }
                if(profileData.getCrewUserData().getProfessionalExperience().get(0).getDispline1()!=null)
                    discOneId = profileData.getCrewUserData().getProfessionalExperience().get(0).getDispline1().toString();
                if(profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1()!=null)
                    subDiscOneId = profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1().toString();
                if(profileData.getCrewUserData().getProfessionalExperience().get(0).getRole2Id()!=null){
                    roleTwoId = profileData.getCrewUserData().getProfessionalExperience().get(0).getRole2Id().toString();
                }
                if(profileData.getCrewUserData().getProfessionalExperience().get(0).getDispline2()!=null)
                    discTwoId = profileData.getCrewUserData().getProfessionalExperience().get(0).getDispline2().toString();
                if(profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2()!=null)
                    subDiscTwoId = profileData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2().toString();
                userProfessionalExpe = profileData.getCrewUserData().getProfessionalExperience();
                if(userProfessionalExpe!=null && userProfessionalExpe.size()>0){
                    // The stored values are inserted at index 0, which pushes the seeded "0"
                    // entries to index 1. With 5 years and 3 months stored, totalYears becomes ["5
                    // years", "0 years"] and the field reads "5 years 3 month", with both words
                    // localized.
                    totalYears.add(0,userProfessionalExpe.get(0).getTotalExpYear()+" "+ getLocalizeString(ConstantsDynamicText.k_years));
                    totalMonth.add(0,userProfessionalExpe.get(0).getTotalExpMonth()+" "+ getLocalizeString(ConstantsDynamicText.k_month));
                    et_totalExperienceEdit.setText(userProfessionalExpe.get(0).getTotalExpYear()+" "+ getLocalizeString(ConstantsDynamicText.k_years)+" "+ userProfessionalExpe.get(0).getTotalExpMonth()+" "+ getLocalizeString(ConstantsDynamicText.k_month));
                    et_roleProfExpeEdit.setText(userProfessionalExpe.get(0).getRole1IdName());
                    et_subDisciplineProfExpeEdit.setText(userProfessionalExpe.get(0).getSubDispline1Name());
                    et_roleTwoProfExpeEdit.setText(userProfessionalExpe.get(0).getRole2IdName().toString());
                    et_subDisciplineTwoProfExpeEdit.setText(userProfessionalExpe.get(0).getSubDispline2Name());
                }
            }
        }else if(type.equalsIgnoreCase(Constants.UPLOAD)) {
            img_warning.setVisibility(View.GONE);
            btn_UploadSave.setEnabled(false);
            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_edit_profile));
            const_editBasicInfo.setVisibility(View.GONE);
            const_editProfExperience.setVisibility(View.GONE);
            const_editUploadCV.setVisibility(View.VISIBLE);
            if (profileData.getCrewUserData()!=null && profileData.getCrewUserData().getConsultantDocument()!=null && profileData.getCrewUserData().getConsultantDocument().size()>0) {
                // Only documents whose display name ends in .pdf, .docx or .doc are copied into
                // consu_List. endsWith is case-sensitive, so a name ending in ".PDF" is skipped.
                for (int i = 0; i < profileData.getCrewUserData().getConsultantDocument().size(); i++) {
                    if (profileData.getCrewUserData().getConsultantDocument().get(0).getDisplayName()!=null && !profileData.getCrewUserData().getConsultantDocument().get(0).getDisplayName().isEmpty()) {
                        if (profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".pdf") ||
                                profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".docx") ||
                                profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".doc")) {
                            ConsultantDocumentItem consultantItem = new ConsultantDocumentItem();
                            consultantItem.setId(profileData.getCrewUserData().getConsultantDocument().get(i).getId());
                            consultantItem.setDocumentId(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentId());
                            consultantItem.setUpdatedAt(profileData.getCrewUserData().getConsultantDocument().get(i).getUpdatedAt());
                            consultantItem.setDisplayName(profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName());
                            consultantItem.setDocumentFilePath(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentFilePath());
                            consultantItem.setDocumentCloudPath(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentCloudPath());
                            consultantItem.setComments(profileData.getCrewUserData().getConsultantDocument().get(i).getComments());
                            consultantItem.setCreatedAt(profileData.getCrewUserData().getConsultantDocument().get(i).getCreatedAt());
                            consultantItem.setConsultantId(profileData.getCrewUserData().getConsultantDocument().get(i).getConsultantId());
                            consu_List.add(consultantItem);
                        }
                        if (consu_List != null && consu_List.size() < 1) {
                            btn_UploadSave.setEnabled(false);
                        }
                    }
                }
            }
            cvAdapter.notifyDataSetChanged();
        }else if(type.equalsIgnoreCase(Constants.BASIC_ADD_INFO)){
            img_warning.setVisibility(View.GONE);
            btn_doneEditInfo.setEnabled(false);
            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_add_profile));
            const_editBasicInfo.setVisibility(View.VISIBLE);
            const_editProfExperience.setVisibility(View.GONE);
            const_editUploadCV.setVisibility(View.GONE);

            // Autofill is offered only when the server marks existing info as "yes", compared
            // ignoring case.
            if(profileData!=null && profileData.getIsInfoExist()!=null && profileData.getIsInfoExist().equalsIgnoreCase("yes")){
                openAutofillDialog(Constants.BASIC_ADD_INFO);
            }else{
                setDataWithoutAutofill();
            }
            // The country code field is cleared after either fill path has run.
            et_countryCodeEditInfo.setText("");
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getProfileImg()!=null && profileData.getCrewUserData().getProfileImg()!=null
                    && profileData.getCrewUserData().getProfileImg().get_120x120() !=null){
                if(user_profile!=null)
                {
                    ImageLoader.getInstance().displayImage(profileData.getCrewUserData().getProfileImg().get_120x120(), user_profile);
                }
            }else{
                user_profile.setImageResource(R.drawable.profile_placeholder);
                if(profileData.getCrewUserData().getFirstName()!=null && profileData.getCrewUserData().getFirstName().length()>0){
                    profileImageText.setVisibility(View.VISIBLE);
                    user_profile.setVisibility(View.INVISIBLE);
                    if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getFirstName()!=null && profileData.getCrewUserData().getLastName().length()>0){
                        txt_name.setText(profileData.getCrewUserData().getFirstName().charAt(0)+ String.valueOf(profileData.getCrewUserData().getLastName().charAt(0)));
                    }else if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getFirstName()!=null) {
                        txt_name.setText(String.valueOf(profileData.getCrewUserData().getFirstName().charAt(0)));
                    }
                }else{
                    profileImageText.setVisibility(View.GONE);
                    user_profile.setVisibility(View.VISIBLE);
                    user_profile.setImageResource(R.drawable.profile_placeholder);
                }
            }
        }else if(type.equalsIgnoreCase(Constants.PRO_ADD_EXP)) {
            img_warning.setVisibility(View.GONE);
            btn_doneProfExpEdit.setEnabled(false);
            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_add_profile));
            const_editBasicInfo.setVisibility(View.GONE);
            const_editProfExperience.setVisibility(View.VISIBLE);
            const_editUploadCV.setVisibility(View.GONE);
            if(profileData!=null && profileData.getIsInfoExist().equalsIgnoreCase("yes")){
                openAutofillDialog(Constants.PRO_ADD_EXP);
            }else {
                setDataWithoutProfExpeAutofill();
            }
        }else if(type.equalsIgnoreCase(Constants.UPLOAD_ADD)) {
            img_warning.setVisibility(View.GONE);
            btn_UploadSave.setEnabled(false);
            txt_title.setText(getLocalizeString(ConstantsDynamicText.k_add_profile));
            const_editBasicInfo.setVisibility(View.GONE);
            const_editProfExperience.setVisibility(View.GONE);
            const_editUploadCV.setVisibility(View.VISIBLE);
            setCvUploadAutofill();
        }
        // These run after the section has been set up. EditAllowpayload stays null until
        // getErpUserEditAllowCondition fills it, and the nationality touch handler checks for
        // that.
        getErpUserEditAllowCondition();
        getCountryCode();

        // This is the phone label's floating behaviour. When the empty field gains focus, the
        // label animates out and shrinks to 11dp. When the field loses focus while still empty,
        // the label animates back and returns to 14dp in a lighter grey. A filled field leaves the
        // label where it is.
        et_mobileNoEditInfo.setOnFocusChangeListener((view6, hasFocus) -> {
            if (hasFocus){
                if(et_mobileNoEditInfo.getText().toString().isEmpty()){
                    countryLabelTextView.clearAnimation();
                    if(prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                        countryLabelTextView.startAnimation(anim_out_rtl);
                    } else {
                        countryLabelTextView.startAnimation(anim_out);
                    }
                    countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_767676));
                }
            }
            else{
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View currentFocusedView = getCurrentFocus();
                // getCurrentFocus can return null once focus has gone, so a throwaway View stands
                // in to give getWindowToken a receiver.
                if (currentFocusedView == null)
                    currentFocusedView = new View(EditProfileInformation.this);
                inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                if(et_mobileNoEditInfo.getText().toString().isEmpty()){
                    countryLabelTextView.clearAnimation();
                    if(prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                        countryLabelTextView.startAnimation(anim_rtl);
                    } else {
                        countryLabelTextView.startAnimation(anim_in);
                    }
                    countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_B7B7B7));
                }
            }
        });
        // Returning false leaves the touch unconsumed, so the label still handles it normally
        // after focus moves to the number field.
        countryLabelTextView.setOnTouchListener((v, event) -> {
            et_mobileNoEditInfo.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(et_mobileNoEditInfo, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });

        // Returning true consumes every touch, so the field never takes focus or shows the
        // keyboard. Acting only on ACTION_DOWN opens the picker once per tap, not a second time on
        // ACTION_UP.
        et_nationalityEditInfo.setOnTouchListener((view3, event) -> {
            if (MotionEvent.ACTION_DOWN==event.getAction()) {
                // When the edit-allow payload says "Yes" for nationality and carries a message,
                // the message is shown as a toast. The picker opens either way.
                if(EditAllowpayload!=null && EditAllowpayload.getAllowEditNationalityId()!=null && EditAllowpayload.getAllowEditNationalityId().equalsIgnoreCase("Yes")){
                    if(EditAllowpayload.getErpRestrictToastMsg()!=null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()){
                        Utils.showToast(EditProfileInformation.this, EditAllowpayload.getErpRestrictToastMsg(), 0);
                    }
                }
                // Request codes tell the picker results apart: 5 is nationality, 1 and 2 are the
                // first role and sub-discipline, and 3 and 4 are the second pair.
                callDetailsIntent(5, "nationality", selectedNationalityID,false);
            }
            return true;
        });

        et_subDisciplineTwoProfExpeEdit.setOnTouchListener((view3, event) -> {
            if (MotionEvent.ACTION_DOWN==event.getAction()) {
                callDetailsIntent(4, "subDiscipline", et_subDisciplineTwoProfExpeEdit.getText().toString(), true);
            }
            return true;
        });
        et_subDisciplineProfExpeEdit.setOnTouchListener((view3, event) -> {
            if (MotionEvent.ACTION_DOWN==event.getAction())
                callDetailsIntent(2, "subDiscipline", et_subDisciplineProfExpeEdit.getText().toString(),false);
            return true;
        });
        et_roleProfExpeEdit.setOnTouchListener((view3, event) -> {
            if (MotionEvent.ACTION_DOWN==event.getAction())
                callDetailsIntent(1, "role", et_roleProfExpeEdit.getText().toString(),false);
            return true;
        });
        et_roleTwoProfExpeEdit.setOnTouchListener((view3, event) -> {
            if (MotionEvent.ACTION_DOWN==event.getAction())
                callDetailsIntent(3, "role", et_roleTwoProfExpeEdit.getText().toString(),true);
            return true;
        });

        et_countryCodeEditInfo.setOnTouchListener((v, event) -> {
            if (MotionEvent.ACTION_DOWN == event.getAction())
                openCountryCodeDialog();
            return true;
        });

        txt_verifyEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the link do nothing once the number is verified.
                if (mobileNoVarifiedORNot==0) {
                    OTPVerifyclick(et_mobileNoEditInfo.getText().toString());
                }

            }
        });

        et_totalExperienceEdit.setOnClickListener(view3 -> openTotalExperienceDialog());

        btn_doneEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        if(et_firstnameEditInfo!=null && !et_firstnameEditInfo.getText().toString().isEmpty()) {
                            if(et_lastnameEditInfo!=null && !et_lastnameEditInfo.getText().toString().isEmpty()){
                                // selectedNationalityID starts at "-1", so this check fails until
                                // a nationality is loaded or picked. Integer.parseInt throws
                                // NumberFormatException if the id is not numeric.
                                if(et_nationalityEditInfo!=null && !et_nationalityEditInfo.getText().toString().isEmpty() && Integer.parseInt(selectedNationalityID)>0){
                                    // A number shorter than 8 characters is rejected before any
                                    // verification prompt.
                                    if(!et_mobileNoEditInfo.getText().toString().isEmpty() && et_mobileNoEditInfo.getText().length()>=8){
                                            hideKeyBoard();
                                            // The verify prompt appears only for an unverified
                                            // number the user has not already declined. In every
                                            // other case the form is submitted straight away.
                                            if(mobileNoVarifiedORNot==0 && onClickOfNO){
                                                if (countryLabelTextView.getText().toString()!=null && !countryLabelTextView.getText().toString().isEmpty()){
                                                    commonDialogYesNo(EditProfileInformation.this,listenerYesNO, getLocalizeString(ConstantsDynamicText.k_mobile_no_verify_on_not),"VERIFY_MOB_NO",false );
                                                }else{
                                                    txt_verifyEditInfo.setClickable(true);
                                                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_country_code), 0);
                                                }
                                            }else{
                                                signUpForm();
                                            }
                                    }else{
                                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_valid_mobile), 0);
                                    }
                                }else{
                                    Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_valid_nationality), 0);
                                }
                            }else{
                                Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_enter_lastname), 0);
                            }
                        }else{
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_valid_name), 0);
                        }
            }
        });

        btn_doneProfExpEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only total experience and the first role and sub-discipline are required. The
                // second role and sub-discipline are optional.
                if(et_totalExperienceEdit!=null && !et_totalExperienceEdit.getText().toString().isEmpty()){
                    if(et_roleProfExpeEdit!=null && !et_roleProfExpeEdit.getText().toString().isEmpty()){
                        if(et_subDisciplineProfExpeEdit!=null && !et_subDisciplineProfExpeEdit.getText().toString().isEmpty()){
                            callAPIForFormTwo();
                        }else{
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_select_sub_discipline1), 0);
                        }
                    }else{
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_valid_role), 0);
                    }
                }else{
                    Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_select_total_experience), 0);
                }
            }
        });
        // Runs last, after every field has been looked up and filled for the chosen section.
        handleTextWantcher();
    }

}
