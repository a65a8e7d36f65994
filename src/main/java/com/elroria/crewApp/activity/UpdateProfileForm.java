package com.elroria.crewApp.activity;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.DocumentsAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ItemCheckListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile update screen: holds the view references, adapters, data holders and state
 * values that the form works with.
 */
public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    /**
     * These request codes share one int space with NATIONALITY and the private codes below (1–5,
     * 9–17, 1887, 1889). Every value is distinct, so any new code must take an unused number or
     * two requests will be mistaken for each other.
     */
    public static final int SUB_DISCIPLINE_TWO_CODE = 4;
    public static final int ROLE_TWO_CODE = 3;
    public static final int SUB_DISCIPLINE_ONE_CODE = 2;
    public static final int ROLE_ONE_CODE = 1;

    /**
     * The permission names are written as literal strings. They equal the matching
     * android.Manifest.permission constants.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    Get app;

    Animation anim_rtl;
    Animation anim_in;
    Animation anim_out;
    Animation anim_out_rtl;

    ConstraintLayout con_basicInfo,con_professionalExpe, con_workExperience;
    CardView const_uplodedDoc;
    ConstraintLayout const_uploadPossportView, const_yourDocumentEducation,const_travelDetails,const_permanentAddress;
    ConstraintLayout const_workExpeDetails, const_educationInfo,const_noEducationInfo,const_noWorkExp;
    LinearLayout lyt_upload;
    Button btn_skip, btn_Next;
    ConstraintLayout con_UploadCv;
    EditText et_firstname, et_lastname, et_nationality, et_passport, et_dob, et_city, et_country, et_postalCode, et_permanentCity, et_permanentCountry, et_permanentPostalCode;
    EditText et_currentAddress, et_gender, et_passportExpDate, et_subDiscipline, et_subDisciplineTwo, et_role, et_roleTwo, et_totalExperience, et_mobileNo,et_permanentAddress;
    TextInputLayout txtInputCountry;
    TextInputLayout txtInputFirstname, txtInputLastname, txtInputNationality, txtInputPassportNo, txtInputDob, txtInputCity, txtInputPostalCode, txtInputGender,
            txtPassportExpDate, txtSubDiscipline, txtInputSubDisciplineTwo, txtInputRole, txtInputRoleTwo, txtInputTotalExperience,txtInputPermanentCity,
            txtInputPermanentCountry,txtInputCurrentAddress,txtInputPermanentPostalCode,txtInputPermenantAddress;
    TextView txt_profileLabel, txt_step, txt_stepTwo, txt_stepThree, txt_stepWorkExpe,txt_verify, txt_educationInfo,txt_noEducationInfo,txt_maxsize;
    TextView txt_noEducationStep, txt_noWorkInfo, txt_noWorkStep, txt_workExperience, txt_educationStep, txt_profExpe,  txt_addNewEducation, txt_addNewEmployee,txt_basicInfo;
    TextView lbl_uploaded_document, lbl_step5_uploaded_document,txt_profileDescription,txt_UploadCVDescription,  txt_upload_here,  txt_previus_upload, lbl_add_experience_details,lbl_magna;
    TextView  txt_recent_upload, txt_doc_name, txt_doc_date, txt_docpdf, txt_passportPhoto;
    ImageView iv_close, workExpArrowDown,img_travelarrowDown, educationArrowDown,travel_details_info,firstNameInfo,lastNameInfo;
    Button btn_addNewEmployer, btn_addNewEducation;
    TextView lbl_addTravelDetails, btn_upload;
    RecyclerView rv_educationInfo, rv_workExperience;
    DocumentsAdapter workExperienceAdapter, educationAdapter;
    RecyclerView rv_uploadedPassport, rv_uploadCV;
    CVAdapter cvAdapter;
    UplodedDocumentsAdapter uplodedDocumentsAdapter;
    DocumentClickListener documentsListener;
    DocumentClickListener passportDocuments;
    DocumentsAdapter documentsAdapter;
    LinearLayoutManager layoutManagerEducInfo, layoutManagerWorkExpe, layoutManagerUplodedPassport, linearLayoutManager;
    List<PassportDocument> passportDocumentsList;
    List<ConsultantDocumentItem> consultantDocumentItems;
    ProgressBar progress;
    TextView country_code,countryLabelTextView;
    TextView txtCurrentPermanentAddress;
    /**
     * These lists are created with the activity, so they are empty rather than null until they are
     * filled.
     */
    List<CountryPayload> countryList = new ArrayList<>();
    List<String> countryStrList = new ArrayList<>();
    List<String> genderList = new ArrayList<>();
    List<String> totalYears = new ArrayList<>();
    List<String> totalMonth = new ArrayList<>();
    com.elroria.crewApp.api.signUpFormOne.Payload payload;
    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;
    CommonDialogListener listenerYesNO;
    ItemCheckListener listener;
    private int closedPosition;
    private int useIdDelete;
    ImageView iv_firstLine, iv_secondLine, iv_thirdLine,iv_forthLine, iv_firstRound, iv_secondRound, iv_thirdRound, iv_fourthRound, iv_fiveRound;
    /**
     * Each id starts as an empty string, not null, so string calls on it work before any selection
     * is made.
     */
    String discOneId = "", subDiscOneId = "", discTwoId = "", subDiscTwoId = "", roleOneId = "", roleTwoId = "";
    //permission utils
    PermissionUtils permissionUtils;
    ToggleButton switchPermanentAddress;
    //tracing
    private Trace mTrace,mTraceCV,mTraceProfExpe;

    /**
     * This starts at "-1", while the country ids further down start empty. A check for "nothing
     * chosen yet" must use the marker that belongs to each field.
     */
    String selectedNationalityID = "-1";
    String docFilePath = "", country = "";
    String currentPhotoPath;
    private  String selectedCurrentCountryID = "",selectedPermenantCountryID ="";
    //strings
    private String sendFormat;
    private String[] separated;
    //int
    public static final int NATIONALITY = 5;

    private static final int COUNTRY = 12;
    private static final int CITY = 13;

    private static final int PERMENANTCOUNTRY = 14;
    private static final int PERMENANTCITY = 15;

    private static final int EDUCATION = 16;
    private static final int ADDEDITEMPLOYEE = 17;

    /**
     * This belongs to the same request-code space as the constants above. Keep it distinct from
     * all of them.
     */
    private static final int REQUEST_PERMISSION = 9;
    private static final int VERIFY_OTP_CALLBACK = 10;
    private static final int REQUEST_CODE_DOC = 11;
    /**
     * The camera and gallery codes sit far above the other codes, and that gap keeps them apart.
     * Any new code should avoid both values.
     */
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 1887;
    private static final int CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE = 1889;
    private boolean onClickOfNO = true;


    /**
     * The step counter starts at 1, not 0.
     */
    private int currentStep = 1;
    private int mobileNoVarifiedORNot = 0;
    private String jobDetailsIncoStep = "";


    /**
     * Each of the three year/month pairs starts at zero and is kept separately from the others.
     */
    private int prof_expe_years = 0;
    private int prof_expe_month = 0;
    private int  years_withoutAuto = 0;
    private int  month_withoutAuto = 0;
    private int years = 0;
    private int month = 0;
    Payload EditAllowpayload;

    private boolean comingFromAutofill = false;


    private boolean isVisible = true;
    private boolean isAddressOn = true;



    //work experience and education info list item
    List<UserExpEmployer> workExperienceList = new ArrayList<>();
    /**
     * The document lists are created empty, like the employer and education lists, so they are
     * never null before first use.
     */
    List<com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc> workExperienceDocList = new ArrayList<>();
    List<com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer> educationInfoList = new ArrayList<>();
    List<com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc> educationInfoDocList = new ArrayList<>();

    /**
     * Like the other path strings here, this starts empty rather than null.
     */
    private String path = "";
    private String modifiedDob = "";
    String modifiedPassExpDate = "";
    String passportFilePath = "";
    private String deletePassportId = "";
    private boolean isRoundedIconClickable = true;
    Uri passportPhotoURI;
    private Uri photoURI;
    private Uri fileuri;
    File passportFile;
    /**
     * SimpleDateFormat keeps mutable internal state and is not thread-safe. This shared instance
     * should only be used from one thread. It stays null until it is assigned.
     */
    SimpleDateFormat dateFormat;
    private List<ConsultantDocumentItem> updatedCVData;

}
