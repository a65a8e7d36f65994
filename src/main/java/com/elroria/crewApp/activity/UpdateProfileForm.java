/*
 * Runs a five-step profile form in one activity: basic and travel details, professional
 * experience, CV upload, work experience and education. onCreate binds views, builds listeners and
 * adapters, and starts Retrofit loads for countries, edit rules, experience, education, passports
 * and, depending on the extras, the stored profile. Next checks the visible panel and saves steps
 * one and two through signUpForm and callAPIForFormTwo, and a new CV through callApiForFormThree,
 * keeping the returned step in currentStep and the CURRENT_STEP preference. Pickers, OTP checks,
 * cropping and the add or edit screens report back through onActivityResult by request code.
 */
package com.elroria.crewApp.activity;
import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.DocumentsAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.country.CountryModel;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.cvUploadFormThree.CvUploadModel;
import com.elroria.crewApp.api.editAllow.AllowEditBean;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.otpVerify.SendMobileOtp;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.profileAutofill.ProfileAutofillModel;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.signUpFormOne.RegistrationFormOneModel;
import com.elroria.crewApp.api.signUpFormOne.SignupStepCounterModel;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.api.workExperience.WorkExperienceModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.customDialog.WheelView;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ImageFilePath;
import com.elroria.crewApp.utils.ItemCheckListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.yalantis.ucrop.UCrop;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import static com.elroria.crewApp.utils.ConstantsDynamicText.*;

/**
 * Profile update screen: holds the view references, adapters, data holders and state
 * values that the form works with.
 *
 * Profile form that runs several steps inside one activity: basic info, professional experience,
 * CV upload, work experience and education. No step index is stored; the Next button works out the
 * current step from which container is VISIBLE, so every transition must hide the old container
 * and show exactly one new one.
 *
 * Profile update form split into steps (basic info, professional experience, CV, work experience,
 * education), restored from the server on load.
 *
 * Hosts a five-step form with one panel per step. The round indicators act as jump links between
 * the steps. Steps four and five each have two alternative panels, so every listener checks both.
 *
 * Profile update screen. It also receives permission results through both the platform callback
 * and the app's own PermissionResultCallback.
 *
 * Profile update screen: loads the country dial-code list, uploads and lists passport documents,
 * and sends an OTP to confirm a new mobile number. Every blocking request sets FLAG_NOT_TOUCHABLE
 * on the window, and each callback path has to clear it again, or the screen stays frozen.
 *
 * Profile form shown in steps: basic info first, then professional experience. Each server call
 * blocks the window with FLAG_NOT_TOUCHABLE, so every callback path must clear that flag or the
 * screen stays frozen.
 *
 * Profile update screen with basic info, professional experience and CV sections. It handles
 * picker results, document and passport uploads, image cropping and phone verification.
 */
public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    /**
     * Request codes for the role and sub-discipline pickers opened from setOnTouchListener.
     * onActivityResult uses them to decide which field and which id receive the returned value, so
     * each must differ from every other activity-result code used here: 5, 10, 11, 12, 14, 16, 17,
     * 201, 205, 207, 1887, 1889 and UCrop.REQUEST_CROP.
     */
    public static final int SUB_DISCIPLINE_TWO_CODE = 4;
    public static final int ROLE_TWO_CODE = 3;
    public static final int SUB_DISCIPLINE_ONE_CODE = 2;
    public static final int ROLE_ONE_CODE = 1;

    /**
     * The permission names are written as literal strings. They equal the matching
     * android.Manifest.permission constants.
     *
     * Storage permissions requested together when the CV upload area is tapped.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    //Get data
    Get app;

    /**
     * Animations for the floating phone label countryLabelTextView. anim_out or anim_out_rtl play
     * when the number field gains focus while empty or is filled from data, and anim_in or
     * anim_rtl play when it loses focus still empty. The _rtl pair is chosen whenever the
     * LangAlignment preference reads RTL.
     */
    Animation anim_rtl;
    Animation anim_in;
    Animation anim_out;
    Animation anim_out_rtl;

    /**
     * Panel-to-step map used by Next and the round listeners: con_basicInfo is step 1,
     * con_professionalExpe step 2, con_UploadCv step 3, con_workExperience or its empty twin
     * const_noWorkExp step 4, and const_educationInfo or const_noEducationInfo step 5. The filled
     * or empty twin is picked from the size of workExperienceList or educationInfoList.
     */
    ConstraintLayout con_basicInfo,con_professionalExpe, con_workExperience;
    CardView const_uplodedDoc;
    /**
     * const_uploadPossportView is the empty-state prompt for the passport: shown when
     * passportDocumentsList is empty and hidden while rv_uploadedPassport lists a document.
     * const_permanentAddress holds the permanent-address fields and is hidden while
     * switchPermanentAddress is checked. const_travelDetails is the collapsible travel block
     * toggled by img_travelarrowDown.
     */
    ConstraintLayout const_uploadPossportView, const_yourDocumentEducation,const_travelDetails,const_permanentAddress;
    ConstraintLayout const_workExpeDetails, const_educationInfo,const_noEducationInfo,const_noWorkExp;
    LinearLayout lyt_upload;
    Button btn_skip, btn_Next;
    ConstraintLayout con_UploadCv;
    //Travels Details Form
    EditText et_firstname, et_lastname, et_nationality, et_passport, et_dob, et_city, et_country, et_postalCode, et_permanentCity, et_permanentCountry, et_permanentPostalCode;
    EditText et_currentAddress, et_gender, et_passportExpDate, et_subDiscipline, et_subDisciplineTwo, et_role, et_roleTwo, et_totalExperience, et_mobileNo,et_permanentAddress;
    TextInputLayout txtInputCountry;
    TextInputLayout txtInputFirstname, txtInputLastname, txtInputNationality, txtInputPassportNo, txtInputDob, txtInputCity, txtInputPostalCode, txtInputGender,
            txtPassportExpDate, txtSubDiscipline, txtInputSubDisciplineTwo, txtInputRole, txtInputRoleTwo, txtInputTotalExperience,txtInputPermanentCity,
            txtInputPermanentCountry,txtInputCurrentAddress,txtInputPermanentPostalCode,txtInputPermenantAddress;
    /**
     * txt_verify is both the status label, showing the localized verify or verified text, and the
     * button that starts OTP sending. Its clickable flag is switched off while an OTP request runs
     * and switched back on by the OTP callbacks, by the validation failures in OTPVerifyclick and
     * at the start of every onActivityResult.
     */
    TextView txt_profileLabel, txt_step, txt_stepTwo, txt_stepThree, txt_stepWorkExpe,txt_verify, txt_educationInfo,txt_noEducationInfo,txt_maxsize;
    TextView txt_noEducationStep, txt_noWorkInfo, txt_noWorkStep, txt_workExperience, txt_educationStep, txt_profExpe,  txt_addNewEducation, txt_addNewEmployee,txt_basicInfo;
    TextView lbl_uploaded_document, lbl_step5_uploaded_document,txt_profileDescription,txt_UploadCVDescription,  txt_upload_here,  txt_previus_upload, lbl_add_experience_details,lbl_magna;
    TextView  txt_recent_upload, txt_doc_name, txt_doc_date, txt_docpdf, txt_passportPhoto;
    ImageView iv_close, workExpArrowDown,img_travelarrowDown, educationArrowDown,travel_details_info,firstNameInfo,lastNameInfo;
    Button btn_addNewEmployer, btn_addNewEducation;
    TextView lbl_addTravelDetails, btn_upload;
    RecyclerView rv_educationInfo, rv_workExperience;
    //work experience
    DocumentsAdapter workExperienceAdapter, educationAdapter;
    RecyclerView rv_uploadedPassport, rv_uploadCV;
    /**
     * Adapter over consultantDocumentItems for the CV rows. setDataWithoutAutofill,
     * setAutoFillData and callAPIForFormTwo each build a new CVAdapter and attach it to
     * rv_uploadCV, so code that updates CV rows should go through this field rather than keep an
     * older instance.
     */
    CVAdapter cvAdapter;
    /**
     * Adapter for the passport rows in rv_uploadedPassport. setTravelsDetails swaps in a new
     * instance with a new list, while the upload, fetch, delete and autofill paths call updateList
     * on the current one.
     */
    UplodedDocumentsAdapter uplodedDocumentsAdapter;
    /**
     * documentsListener receives row actions from both DocumentsAdapter instances (work experience
     * and education); passportDocuments receives actions from the passport rows. Both are created
     * in onCreate before the adapters that take them.
     */
    DocumentClickListener documentsListener;
    DocumentClickListener passportDocuments;
    DocumentsAdapter documentsAdapter;
    LinearLayoutManager layoutManagerEducInfo, layoutManagerWorkExpe, layoutManagerUplodedPassport, linearLayoutManager;
    /**
     * Passport rows currently listed. The delete paths always remove index 0 and the profile and
     * autofill paths keep only the server's first document, while the upload and fetch callbacks
     * replace the list with whatever the server returns.
     */
    List<PassportDocument> passportDocumentsList;
    /**
     * CV rows shown by cvAdapter. A row with id 0 is a file picked on this device and not yet
     * uploaded; after a successful upload callApiForFormThree gives such rows the id of the
     * server's first document. New local picks are inserted at index 0.
     */
    List<ConsultantDocumentItem> consultantDocumentItems;
    /**
     * Spinner shown together with FLAG_NOT_TOUCHABLE during blocking requests; each callback path
     * hides it again when it clears the flag.
     */
    ProgressBar progress;
    /**
     * country_code shows the dial code as "+<digits>"; readers strip the "+" (and spaces) before
     * sending it or comparing it with the profile's phone code. countryLabelTextView is the
     * floating label above the phone field.
     */
    TextView country_code,countryLabelTextView;
    TextView txtCurrentPermanentAddress;
    /**
     * These lists are created with the activity, so they are empty rather than null until they are
     * filled.
     *
     * Parallel lists: the payload objects and the strings shown in the code picker.
     */
    List<CountryPayload> countryList = new ArrayList<>();
    /**
     * Each countryStrList entry reads "+<isd code> (<name>)", with names longer than 15 characters
     * cut by getSortedName. openCountryCodeDialog keeps only the text before the first whitespace
     * when the user confirms, so the name part is display only.
     */
    List<String> countryStrList = new ArrayList<>();
    /**
     * Three localized choices in fixed order (male, female, other); the gender wheel falls back to
     * index 0 when nothing was scrolled.
     */
    List<String> genderList = new ArrayList<>();
    /**
     * totalYears and totalMonth are used as stacks whose index 0 is the current pick. Wheel
     * scrolls, preselection and autofill all insert at 0 instead of replacing, so the lists only
     * grow and only get(0) is ever read. The seed entries added in onCreate keep get(0) valid
     * before any pick.
     */
    List<String> totalYears = new ArrayList<>();
    List<String> totalMonth = new ArrayList<>();
    com.elroria.crewApp.api.signUpFormOne.Payload payload;
    /**
     * Profile snapshot the form reads from and writes back into, taken from the autofillData extra
     * or from the getDataForJobApply response. setTravelsDetails, the Done button of
     * openCountryCodeDialog, sendOtpCodeCall and the callAPIForFormTwo success path expect it and
     * its crew data to be non-null when they run. The OTP result and the mobile watcher update its
     * mobile fields.
     */
    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;
    /**
     * Single handler for every yes/no dialog opened with it. The flag string given to
     * commonDialogYesNo or commonDialogYesNoWithImage comes back here unchanged, so a new dialog
     * needs a matching branch in onYesItemClick and, if No should do something, in onNoItemClick.
     */
    CommonDialogListener listenerYesNO;
    /**
     * Callback for the CV rows, created in onCreate and handed to every CVAdapter built later.
     */
    ItemCheckListener listener;
    /**
     * closedPosition and useIdDelete are captured when a delete confirmation opens and read when
     * the user confirms: useIdDelete is the server id sent by deleteDocument, closedPosition the
     * list index removed on success. Opening a second confirmation overwrites both, so only one
     * delete can be pending at a time.
     */
    private int closedPosition;
    private int useIdDelete;
    /**
     * Progress bar made of five rounds joined by four lines. A round shows ic_progess_running,
     * ic_progress_remaining or ic_progress_completed; a line turns green_188832 once the step to
     * its left is done, and the No answer in openAutofillDialog sets the first two lines back to
     * light_green_9CD374.
     */
    ImageView iv_firstLine, iv_secondLine, iv_thirdLine,iv_forthLine, iv_firstRound, iv_secondRound, iv_thirdRound, iv_fourthRound, iv_fiveRound;
    /**
     * Each id starts as an empty string, not null, so string calls on it work before any selection
     * is made.
     *
     * Unselected ids stay empty strings and are sent as they are, so an unused second role and
     * discipline go to the server as "".
     *
     * These default to empty strings and stay empty when the source experience has no value. Both
     * ID setters write the same fields, so whichever runs last wins.
     */
    String discOneId = "", subDiscOneId = "", discTwoId = "", subDiscTwoId = "", roleOneId = "", roleTwoId = "";
    //permission utils
    PermissionUtils permissionUtils;
    /**
     * Checked means the permanent address equals the current one: the permanent panel is hidden,
     * isAddressOn is true and signUpForm sends is_current_add_same as "Y" without any permanent
     * fields. Its on and off captions are cleared in onCreate.
     */
    ToggleButton switchPermanentAddress;
    //tracing
    /**
     * Each trace is created and started only when its section is the one shown on load.
     *
     * One trace per section. onPause stops the one for the visible section.
     */
    private Trace mTrace,mTraceCV,mTraceProfExpe; //Performance Monitoring traces

    /**
     * This starts at "-1", while the country ids further down start empty. A check for "nothing
     * chosen yet" must use the marker that belongs to each field.
     *
     * "-1" means no nationality has been chosen yet.
     *
     * "-1" marks that no nationality has been selected yet.
     *
     * Stays "-1" until autofill or a selection supplies a nationality id.
     *
     * Sent as nationality_id as-is, so "-1" goes to the server when no nationality was picked.
     *
     * "-1" means no nationality has been chosen.
     */
    String selectedNationalityID = "-1"; // def -1
    /**
     * docFilePath is the local path of a CV picked and not yet uploaded; empty or null means
     * nothing is pending. The upload success sets it to null and the invalid-file and too-large
     * paths set it to empty, which is why the checks test both. The CV row "open" action also
     * reads it.
     */
    String docFilePath = "", country = "";
    String currentPhotoPath;
    /**
     * Country ids sent as current_country_id and permanent_country_id. They come from the picker's
     * disciplneId extra or from the profile, and an empty value means none was chosen.
     */
    private  String selectedCurrentCountryID = "",selectedPermenantCountryID ="";
    //strings
    private String sendFormat;
    /**
     * Dial code split out of country_code by sendOtpCodeCall: spaces and "+" are removed and the
     * rest is split at "(". For "+12 (Abc)" the result is ["12", "Abc)"]; element 0 is sent with
     * the OTP request and passed to OtpVerifyActivity.
     */
    private String[] separated;
    //int
    public static final int NATIONALITY = 5;

    /**
     * Request codes for the current and permanent country pickers. onActivityResult writes the
     * returned name into the field unless it is "" or "-1", and takes the country id from the
     * disciplneId extra.
     */
    private static final int COUNTRY = 12;
    private static final int CITY = 13;

    private static final int PERMENANTCOUNTRY = 14;
    private static final int PERMENANTCITY = 15;

    /**
     * Request codes for the education and work-experience screens. Any return that carries data,
     * whatever its result code, reloads the matching list with refreshORnot set to true.
     */
    private static final int EDUCATION = 16;
    private static final int ADDEDITEMPLOYEE = 17;

    /**
     * Permission request code for the CV storage permissions, answered in
     * onRequestPermissionsResult. Request code 1 there belongs to the PermissionUtils flow behind
     * the passport upload button.
     */
    private static final int REQUEST_PERMISSION = 9;
    /**
     * Request code for OtpVerifyActivity; a RETURN_VALUE of "success" marks the number verified.
     */
    private static final int VERIFY_OTP_CALLBACK = 10;
    private static final int REQUEST_CODE_DOC = 11;
    /**
     * Camera capture writes to photoURI and always goes on to cropping. Gallery and file picks
     * share the second code, and onActivityResult splits them by file suffix: documents upload
     * directly, images are cropped first.
     */
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 1887;
    private static final int CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE = 1889;
    /**
     * Set to false once the mobile number is verified and true otherwise, so it moves opposite to
     * mobileNoVarifiedORNot.
     *
     * The mobile watcher sets this to false while the number counts as verified and to true
     * otherwise.
     *
     * Together with mobileNoVarifiedORNot, this tracks whether the entered number still needs
     * verifying.
     *
     * Cleared whenever the number counts as verified and set again when it does not.
     */
    private boolean onClickOfNO = true;


    //current Step
    /**
     * The step counter starts at 1, not 0.
     *
     * Defaults to the first step until the server returns one.
     *
     * Marks the furthest progress. The checks here treat it as 1 to 6. A forward jump to round k
     * needs currentStep above k. For example, at 4, rounds 2 and 3 can be reached forwards but
     * rounds 4 and 5 cannot.
     *
     * Set from the server after each step; a value of 4 or more enables Next on the CV step
     * regardless of the other checks.
     *
     * Starts at 1 and is replaced by the step the server returns once step one is saved.
     */
    private int currentStep = 1;
    /**
     * Set to 1 only when the server marks the mobile number as "1", otherwise 0.
     *
     * 1 while the entered number counts as verified, 0 otherwise; the mobile watcher below sets it
     * on each edit.
     *
     * 1 when the mobile number is verified, 0 otherwise.
     *
     * Sent as mobile_verified; stays 0 unless set elsewhere.
     *
     * 1 when the mobile number counts as verified, 0 otherwise.
     */
    private int mobileNoVarifiedORNot = 0;
    /**
     * Holds the FROM extra. Empty means the registration flow, where finishing, skipping or
     * closing restarts MainActivity as a new task. Any other value means the screen was opened for
     * a result, so those exits return the step and finish. JOB_DETAIL also hides Skip and loads
     * the stored profile.
     */
    private String jobDetailsIncoStep = "";


    /**
     * Experience values from three sources: deployer autofill (prof_expe_*), the stored profile
     * without autofill (*_withoutAuto) and crew autofill (years, month). Each only builds the
     * "<years> <years word> <months> <month word>" text of et_totalExperience, which
     * callAPIForFormTwo later splits back into numbers.
     */
    private int prof_expe_years = 0;
    private int prof_expe_month = 0;
    private int  years_withoutAuto = 0;
    private int  month_withoutAuto = 0;
    private int years = 0;
    private int month = 0;
    /**
     * Edit rules from getErpUserEditAllowCondition. It is set to null at the start of every call
     * and filled only when the server returns code 1 with a user ERP id. When filled it decides
     * whether first name, last name, nationality and country code are enabled, and its restrict
     * message is toasted on focus or touch of those fields when the matching allow flag reads
     * "Yes".
     */
    Payload EditAllowpayload;

    /**
     * True once CV documents came from the stored profile or autofill. On the CV step it lets Next
     * continue without a new file: the form moves on when currentStep is above 3, and otherwise
     * first advances the server step through callAPIForUpdateStep.
     */
    private boolean comingFromAutofill = false;


    /**
     * Inverted toggle for the travel block: true means collapsed, so the next arrow tap expands it
     * and sets this to false. setAutoFillData leaves the block expanded with this set to false.
     */
    private boolean isVisible = true;
    private boolean isAddressOn = true;



    //work experience and education info list item
    List<UserExpEmployer> workExperienceList = new ArrayList<>();
    /**
     * The fetch callbacks replace these list objects with the lists from the response and pass
     * them to updateList, so the adapters stop sharing the empty lists they were created with.
     * Code reading them must use the fields, not copies kept from earlier.
     */
    List<com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc> workExperienceDocList = new ArrayList<>();
    List<com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer> educationInfoList = new ArrayList<>();
    List<com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc> educationInfoDocList = new ArrayList<>();

    private String path = "";
    /**
     * modifiedDob and modifiedPassExpDate are the dates signUpForm sends. selectDate writes them
     * in yyyy-MM-dd, while setTravelsDetails and setAutoFillData copy the server strings as
     * received.
     */
    private String modifiedDob = "";
    String modifiedPassExpDate = "";
    /**
     * Local path of the passport file chosen or cropped; callPassportUploadAPI sends this path. It
     * is reset to empty when a pick has an unsupported suffix or resolves to no path.
     */
    String passportFilePath = "";
    /**
     * Server id of the passport row whose delete confirmation or menu was last opened;
     * callDeletePassportAPI sends it.
     */
    private String deletePassportId = "";
    /**
     * Set to false only while the mobile number is unverified, which locks the user to the basic
     * info step.
     *
     * Gates the jumps to rounds 2, 4 and 5 and the forward jumps to round 3. Going back to round
     * 1, or back to round 3 from steps 4 and 5, ignores this flag.
     */
    private boolean isRoundedIconClickable = true;
    //Uploading  documents
    Uri passportPhotoURI;
    /**
     * FileProvider URI the camera writes the photo into; the capture result passes it to
     * startCrop.
     */
    private Uri photoURI;
    /**
     * URI of the picked CV; callApiForFormThree passes it together with docFilePath to filePart.
     */
    private Uri fileuri;
    /**
     * Passport file chosen or cropped; the local Passport removal and the server delete both set
     * it back to null.
     */
    File passportFile;
    SimpleDateFormat dateFormat;
    /**
     * Last CV list known from the server, from the profile, autofill or the upload response. On
     * the CV step a non-empty list lets Next move to step 4 without a new file when
     * comingFromAutofill is false.
     */
    private List<ConsultantDocumentItem> updatedCVData;


    /**
     * Builds the whole screen in one pass: binds views, fills localized labels, creates listeners
     * and adapters, then starts the network loads. Retrofit callbacks run later on the main
     * thread, after onCreate returns, so every view and adapter bound here is in place when a
     * response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_profile);

        country_code = findViewById(R.id.country_code);
        country_code.setHint(getLocalizeString(k_code));
        View view = findViewById(R.id.root);
        progress = findViewById(R.id.progress);
        setViewDirection(view, true);
        // The same "Language" store supplies LangAlignment, which picks the RTL or LTR label
        // animations throughout this screen.
        prefs = getSharedPreferences("Language", MODE_PRIVATE);
        edit = getSharedPreferences("Language", MODE_PRIVATE).edit();
        app = (Get) getApplication();
        // Country codes load first; both callbacks of that request then call
        // getErpUserEditAllowCondition, so the edit rules are requested only after the country
        // list attempt ends, and not at all when offline.
        getCountryCode();

        // Reset the VM policy so file:// URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Locale.US keeps the sent dates in ASCII digits whatever the device locale, so the server
        // always gets yyyy-MM-dd in the same form.
        sendFormat = "yyyy-MM-dd";
        dateFormat = new SimpleDateFormat(sendFormat, Locale.US);
        permissionUtils = new PermissionUtils(this);
        // Seeds so get(0) of totalYears and totalMonth reads "0 <years word>" and "0 <month word>"
        // before anything is picked; the experience dialog's Done compares against exactly these
        // strings to detect an empty choice.
        totalYears.add("0" + " " + getLocalizeString(k_years));
        totalMonth.add("0" + " " + getLocalizeString(k_month));
        genderList.add(getLocalizeString(k_male));
        genderList.add(getLocalizeString(k_female));
        genderList.add(getLocalizeString(k_other));
        passportDocumentsList = new ArrayList<>();

        txt_profileLabel = findViewById(R.id.txt_profileLabel);
        txt_profileDescription = findViewById(R.id.txt_profileDescription);
        txt_step = findViewById(R.id.txt_step);
        txt_basicInfo = findViewById(R.id.txt_basicInfo);

        txt_UploadCVDescription = findViewById(R.id.txt_UploadCVDescription);

        countryLabelTextView = findViewById(R.id.countryLabelTextView);
        txtInputFirstname = findViewById(R.id.txtInputFirstname);
        txtInputLastname = findViewById(R.id.txtInputLastname);
        txtInputNationality = findViewById(R.id.txtInputNationality);
        txt_verify = findViewById(R.id.txt_verify);
        btn_skip = findViewById(R.id.btn_skip);
        btn_Next = findViewById(R.id.btn_Next);

        con_basicInfo = findViewById(R.id.con_basicInfo);
        con_professionalExpe = findViewById(R.id.con_professionalExpe);
        con_UploadCv = findViewById(R.id.con_UploadCv);
        con_workExperience = findViewById(R.id.con_workExperience);

        // Only the basic panel starts visible. The work and education panels are not set here, so
        // their starting state comes from the layout until the profile load or a step change
        // decides.
        con_basicInfo.setVisibility(View.VISIBLE);
        con_professionalExpe.setVisibility(View.GONE);
        con_UploadCv.setVisibility(View.GONE);

        et_firstname = findViewById(R.id.et_firstname);
        et_lastname = findViewById(R.id.et_lastname);
        et_nationality = findViewById(R.id.et_nationality);
        txtInputTotalExperience = findViewById(R.id.txtInputTotalExperience);
        txtInputRole = findViewById(R.id.txtInputRole);
        txtSubDiscipline = findViewById(R.id.txtSubDiscipline);
        txtInputRoleTwo = findViewById(R.id.txtInputRoleTwo);
        txtInputSubDisciplineTwo = findViewById(R.id.txtInputSubDisciplineTwo);
        txt_stepTwo = findViewById(R.id.txt_stepTwo);
        txt_profExpe = findViewById(R.id.txt_profExpe);
        txt_stepThree = findViewById(R.id.txt_stepThree);

        et_totalExperience = findViewById(R.id.et_totalExperience);
        et_role = findViewById(R.id.et_role);
        et_subDiscipline = findViewById(R.id.et_subDiscipline);
        et_roleTwo = findViewById(R.id.et_roleTwo);

        iv_close = findViewById(R.id.iv_close);

        iv_firstRound = findViewById(R.id.iv_firstRound);
        iv_secondRound = findViewById(R.id.iv_secondRound);
        iv_thirdRound = findViewById(R.id.iv_thirdRound);
        iv_fourthRound = findViewById(R.id.iv_fourthRound);
        iv_fiveRound = findViewById(R.id.iv_fiveRound);

        iv_firstLine = findViewById(R.id.iv_firstLine);
        iv_secondLine = findViewById(R.id.iv_secondLine);
        iv_thirdLine = findViewById(R.id.iv_thirdLine);
        iv_forthLine = findViewById(R.id.iv_forthLine);

        // Round 1 starts as running and the rest as remaining; the profile load and the step saves
        // recolour them later.
        iv_firstRound.setImageResource(R.drawable.ic_progess_running);
        iv_secondRound.setImageResource(R.drawable.ic_progress_remaining);
        iv_thirdRound.setImageResource(R.drawable.ic_progress_remaining);
        iv_fourthRound.setImageResource(R.drawable.ic_progress_remaining);
        iv_fiveRound.setImageResource(R.drawable.ic_progress_remaining);

        txt_stepTwo.setText(getLocalizeString(k_step_two));
        txt_profExpe.setText(getLocalizeString(k_Professional_Experience));
        txt_stepThree.setText(getLocalizeString(k_step_3));

        txtInputTotalExperience.setHint(getLocalizeString(k_professional_experience).toUpperCase());
        txtInputRole.setHint(getLocalizeString(k_role_one).toUpperCase());
        txtSubDiscipline.setHint(getLocalizeString(k_subdiscipline_one).toUpperCase());
        txtInputRoleTwo.setHint(getLocalizeString(k_role_two).toUpperCase());
        txtInputSubDisciplineTwo.setHint(getLocalizeString(k_subdiscipline_two).toUpperCase());
        txt_profileLabel.setText(getLocalizeString(ConstantsDynamicText.k_Update_profile));
        txt_profileDescription.setText(getLocalizeString(ConstantsDynamicText.k_create_cimpelling_profile));
        txt_step.setText(getLocalizeString(ConstantsDynamicText.k_Ste1of3));
        txt_basicInfo.setText(getLocalizeString(ConstantsDynamicText.k_Basic_Info));
        txt_UploadCVDescription.setText(getLocalizeString(ConstantsDynamicText.k_upload_resume));
        countryLabelTextView.setText(getLocalizeString(k_phone_number).toUpperCase());
        txtInputFirstname.setHint(getLocalizeString(k_first_name_as_per_passport).toUpperCase());
        txtInputLastname.setHint(getLocalizeString(k_middle_last_name_as_per_passport).toUpperCase());
        txtInputNationality.setHint(getLocalizeString(ConstantsDynamicText.k_nationality).toUpperCase());

        btn_skip.setText(getCapsSentences(getLocalizeString(ConstantsDynamicText.k_skip)));
        btn_Next.setText(getCapsSentences(getLocalizeString(ConstantsDynamicText.k_next)));
        txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));

        et_mobileNo = findViewById(R.id.et_mobileNo);
        et_subDisciplineTwo = findViewById(R.id.et_subDisciplineTwo);
        countryLabelTextView = findViewById(R.id.countryLabelTextView);

        btn_Next = findViewById(R.id.btn_Next);
        lyt_upload = findViewById(R.id.lyt_upload);

        // CV row callback. A check of "open" opens the document; any other check removes the row.
        // cv_consultantNo of 0 marks a local file, opened from docFilePath; any other value means
        // a server document whose URL arrives Base64-encoded in url.
        listener = new ItemCheckListener() {
            @Override
            public void onItemCheck(String check, int position, String url, String pdfURL, int cv_consultantNo) {

                if (check != null && !check.isEmpty() && check.equalsIgnoreCase("open")) {
                    if (cv_consultantNo == 0) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.fromFile(new File(docFilePath));
                            if (uri != null) {
                                // A path not ending in "pdf" is opened as application/msword,
                                // which covers both .doc and .docx picks.
                                if (docFilePath.endsWith("pdf")) {
                                    intent.setDataAndType(uri, "application/pdf");
                                } else {
                                    intent.setDataAndType(uri, "application/msword");
                                }
                                Intent intent1 = Intent.createChooser(intent, "open");
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Set on each path that sends the user to another app: the viewers
                                // here and the CV picker in getCVDocument.
                                app.NO_PIN_SCREEN_VIEW = true;
                                startActivity(intent1);
                            } else {
                                Utils.showToast(getApplicationContext(), "Unable to open file", 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Both decodes give the same string: constructedURL drives the type checks
                        // and the PDF intent, url1 is the data for the Word branches.
                        String constructedURL = convertBase64ToString(url);
                        String url1 = convertBase64ToString(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A URL such as "a/cv.pdf?sig=x" splits into two parts on this pattern, so
                        // it is opened as a PDF. The .docx and .doc patterns are tried next in the
                        // same way.
                        String[] urls = constructedURL.split(".pdf\\?");
                        String[] urlsDoc = constructedURL.split(".docx\\?");
                        String[] urlImages = constructedURL.split(".doc\\?");
                        if (urls != null && urls.length > 1) {
                            intent.setDataAndType(Uri.parse(constructedURL), "application/pdf");
                        } else if (urlsDoc != null && urlsDoc.length > 1) {
                            String str1 = urlsDoc[urlsDoc.length - 1];
                            str1 = str1.replace("=", "%3D");
                            urlsDoc[urlsDoc.length - 1] = str1;
                            str1 = urlsDoc[urlsDoc.length - 1];
                            str1 = str1.replace("&", "%26");
                            urlsDoc[urlsDoc.length - 1] = str1;
                            String constructedURL2 = "";
                            for (int i = 0; i < urlsDoc.length; i++) {
                                if (i > 0) {
                                    if (i == urlsDoc.length - 1) {
                                        constructedURL2 = constructedURL2 + ".docx?";
                                    } else {
                                        constructedURL2 = constructedURL2 + ".docx?";
                                    }
                                }
                                constructedURL2 = constructedURL2 + urlsDoc[i];

                            }
                            intent.setData(Uri.parse(url1));
                        } else if (urlImages != null && urlImages.length > 1) {
                            String str1 = urlImages[urlImages.length - 1];
                            str1 = str1.replace("=", "%3D");
                            urlImages[urlImages.length - 1] = str1;
                            str1 = urlImages[urlImages.length - 1];
                            str1 = str1.replace("&", "%26");
                            urlImages[urlImages.length - 1] = str1;
                            String constructedURL2 = "";
                            for (int i = 0; i < urlImages.length; i++) {
                                if (i > 0) {
                                    if (i == urlImages.length - 1) {
                                        constructedURL2 = constructedURL2 + ".doc?";
                                    } else {
                                        constructedURL2 = constructedURL2 + ".doc?";
                                    }
                                }
                                constructedURL2 = constructedURL2 + urlImages[i];

                            }
                            intent.setData(Uri.parse(url1));
                        }
                        Intent intent1 = Intent.createChooser(intent, "open");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        app.NO_PIN_SCREEN_VIEW = true;
                        startActivity(intent1);
                    }
                } else {
                    // Any check other than "open" deletes: it clears the pending CV path and
                    // removes index 0, the slot where a new local pick is inserted. Next stays
                    // enabled only while rows remain.
                    docFilePath = "";
                    consultantDocumentItems.remove(0);
                    cvAdapter.isGoing = false;
                    cvAdapter.notifyDataSetChanged();
                    if (consultantDocumentItems != null && consultantDocumentItems.size() > 0) {
                        btn_Next.setEnabled(true);
                    } else {
                        btn_Next.setEnabled(false);
                    }
                }
            }
        };


        // Yes branches: VERIFY_MOB_NO sends the OTP, skip and close leave the form, UPLOADCV moves
        // on to step 4, UploadPassport opens the picker, Passport drops the local passport row,
        // and the three delete flags call their delete APIs. No acts only for UPLOADCV, which
        // leaves the form, and VERIFY_MOB_NO, which saves step 1 unverified.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String flag) {

                if (flag.equalsIgnoreCase("VERIFY_MOB_NO")) {
                    OTPVerifyclick(et_mobileNo.getText().toString(), country_code.getText().toString());
                } else if (flag.equalsIgnoreCase("skip")) {
                    if (jobDetailsIncoStep.equals("")) {
                        Intent intent = new Intent(UpdateProfileForm.this, MainActivity.class);
                        intent.putExtra(Constants.FROM, "");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("CURRENT_STEP", currentStep);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    }
                } else if (flag.equalsIgnoreCase("close")) {
                    Intent intent = new Intent(UpdateProfileForm.this, MainActivity.class);
                    intent.putExtra(Constants.FROM, "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                } else if (flag.equalsIgnoreCase(Constants.UPLOADCV)) {
                    btn_Next.setEnabled(true);
                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                    iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                    iv_forthLine.setVisibility(View.VISIBLE);
                    iv_thirdLine.setVisibility(View.VISIBLE);
                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                    iv_fourthRound.setVisibility(View.VISIBLE);
                    iv_fiveRound.setVisibility(View.VISIBLE);
                    con_UploadCv.setVisibility(View.GONE);
                    if (workExperienceList.size() > 0) {
                        const_noWorkExp.setVisibility(View.GONE);
                        rightAnimation(con_workExperience);
                        workExperienceAdapter.updateList(workExperienceList, "AddWorkExperience");
                    } else {
                        rightAnimation(const_noWorkExp);
                        con_workExperience.setVisibility(View.GONE);
                    }
                } else if (flag.equalsIgnoreCase("UploadPassport")) {
                    selectImage();
                } else if (flag.equalsIgnoreCase("Passport")) {
                    passportDocumentsList.remove(0);
                    uplodedDocumentsAdapter.updateList(passportDocumentsList);
                    passportFile = null;
                    if (passportDocumentsList != null && passportDocumentsList.size() > 0) {
                        rv_uploadedPassport.setVisibility(View.VISIBLE);
                        const_uploadPossportView.setVisibility(View.GONE);
                    } else {
                        rv_uploadedPassport.setVisibility(View.GONE);
                        const_uploadPossportView.setVisibility(View.VISIBLE);
                    }
                } else if (flag.equalsIgnoreCase("WorkExpClosed")) {
                    // "experience" and "education" are the type names passed to the delete
                    // endpoint, and deleteDocument also uses them to pick which list and panels to
                    // update.
                    deleteDocument(String.valueOf(useIdDelete), "experience");
                } else if (flag.equalsIgnoreCase("EducationInfoClosed")) {
                    deleteDocument(String.valueOf(useIdDelete), "education");
                } else if (flag.equalsIgnoreCase("DeletePassport")) {
                    callDeletePassportAPI("DeletePassport");
                }
            }

            @Override
            public void onNoItemClick(String flag) {

                // Declining skip, close or the passport prompt keeps the user on the form, so
                // these branches do nothing.
                if (flag.equalsIgnoreCase("skip")) {

                } else if (flag.equalsIgnoreCase("close")) {

                } else if (flag.equalsIgnoreCase(Constants.UPLOADCV)) {
                    if (jobDetailsIncoStep.equals("")) {
                        Intent intent = new Intent(UpdateProfileForm.this, MainActivity.class);
                        intent.putExtra(Constants.FROM, "");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("CURRENT_STEP", currentStep);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    }
                } else if (flag.equalsIgnoreCase("UploadPassport")) {

                } else if (flag.equalsIgnoreCase("VERIFY_MOB_NO")) {
                    mobileNoVarifiedORNot = 0;
                    onClickOfNO = false;
                    hideKeyBoard();
                    signUpForm();
                }
            }
        };

        txt_upload_here = findViewById(R.id.txt_upload_here);
        txt_upload_here.setText(getLocalizeString(ConstantsDynamicText.k_upload_here));

        txt_docpdf = findViewById(R.id.txt_docpdf);
        txt_docpdf.setText(getLocalizeString(ConstantsDynamicText.k_doc_pdf));

        txt_maxsize = findViewById(R.id.txt_maxsize);
        txt_maxsize.setText(getLocalizeString(ConstantsDynamicText.k_max_size));

        rv_uploadCV = findViewById(R.id.rv_upload);

        anim_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
        anim_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_out);
        anim_out_rtl = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_out_rtl);
        anim_rtl = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rtl);
        // Next starts disabled; the field watchers, checkButtonEnableOrNot and the load callbacks
        // enable it once the visible panel's rules are met.
        btn_Next.setEnabled(false);

        // Must run after the basic and experience fields are bound, since it attaches watchers to
        // all of them, including et_subDisciplineTwo bound above.
        textChangeListengers();

        const_workExpeDetails = findViewById(R.id.const_workExpeDetails);
        txt_stepWorkExpe = findViewById(R.id.txt_stepWorkExpe);
        txt_addNewEmployee = findViewById(R.id.txt_addNewEmployee);
        txt_workExperience = findViewById(R.id.txt_workExperience);
        lbl_uploaded_document = findViewById(R.id.lbl_uploaded_document);
        rv_workExperience = findViewById(R.id.rv_workExperience);
        workExpArrowDown = findViewById(R.id.workExpArrowDown);
        const_noWorkExp = findViewById(R.id.const_noWorkExp);

        txt_noWorkStep = findViewById(R.id.txt_noWorkStep);
        txt_noWorkStep.setText(getLocalizeString(ConstantsDynamicText.k_step_4));

        txt_noWorkInfo = findViewById(R.id.txt_noWorkInfo);
        txt_noWorkInfo.setText(getLocalizeString(ConstantsDynamicText.k_work_experience));

        lbl_add_experience_details = findViewById(R.id.lbl_add_experience_details);
        lbl_add_experience_details.setText(getLocalizeString(ConstantsDynamicText.k_please_add_experience_details));

        btn_addNewEmployer = findViewById(R.id.btn_addNewEmployer);
        btn_addNewEmployer.setText(getLocalizeString(k_add_new_employee));

        layoutManagerWorkExpe = new LinearLayoutManager(UpdateProfileForm.this);
        layoutManagerWorkExpe.setOrientation(LinearLayoutManager.VERTICAL);
        rv_workExperience.setLayoutManager(layoutManagerWorkExpe);

        rv_educationInfo = findViewById(R.id.rv_educationInfo);
        layoutManagerEducInfo = new LinearLayoutManager(UpdateProfileForm.this);
        layoutManagerEducInfo.setOrientation(LinearLayoutManager.VERTICAL);
        rv_educationInfo.setLayoutManager(layoutManagerEducInfo);

        linearLayoutManager = new LinearLayoutManager(UpdateProfileForm.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_uploadCV.setLayoutManager(linearLayoutManager);
        cvAdapter = new CVAdapter(UpdateProfileForm.this, consultantDocumentItems, listener);
        rv_uploadCV.setAdapter(cvAdapter);

        lbl_addTravelDetails = findViewById(R.id.lbl_addTravelDetails);
        lbl_addTravelDetails.setText(getLocalizeString(ConstantsDynamicText.k_add_travel_details));

        txtCurrentPermanentAddress = findViewById(R.id.txtCurrentPermanentAddress);
        txtCurrentPermanentAddress.setText(getLocalizeString(ConstantsDynamicText.k_current_permenent_address_same));

        et_gender = findViewById(R.id.et_gender);
        et_dob = findViewById(R.id.et_dob);
        et_passportExpDate = findViewById(R.id.et_passportExpDate);
        et_passport = findViewById(R.id.et_passport);
        et_currentAddress = findViewById(R.id.et_currentAddress);
        et_country = findViewById(R.id.et_country);
        et_city = findViewById(R.id.et_city);
        et_postalCode = findViewById(R.id.et_postalCode);
        et_permanentAddress = findViewById(R.id.et_permanentAddress);
        et_permanentCountry = findViewById(R.id.et_permanentCountry);
        et_permanentCity = findViewById(R.id.et_permanentCity);
        et_permanentPostalCode = findViewById(R.id.et_permanentPostalCode);
        btn_upload = findViewById(R.id.btn_upload);
        btn_upload.setText(getLocalizeString(ConstantsDynamicText.k_upload));
        txt_passportPhoto = findViewById(R.id.txt_passportPhoto);
        txt_passportPhoto.setText(getLocalizeString(ConstantsDynamicText.k_passport_photo));

        txtInputGender = findViewById(R.id.txtInputGender);
        txtInputGender.setHint(getLocalizeString(ConstantsDynamicText.k_gender));

        txtInputDob = findViewById(R.id.txtInputDob);
        txtInputDob.setHint(getLocalizeString(ConstantsDynamicText.k_dob));

        txtInputPassportNo = findViewById(R.id.txtInputPassportNo);
        txtInputPassportNo.setHint(getLocalizeString(ConstantsDynamicText.k_passport_no));

        txtPassportExpDate = findViewById(R.id.txtPassportExpDate);
        txtPassportExpDate.setHint(getLocalizeString(ConstantsDynamicText.k_passport_expiry_date));

        txtInputCurrentAddress = findViewById(R.id.txtInputCurrentAddress);
        txtInputCurrentAddress.setHint(getLocalizeString(ConstantsDynamicText.k_current_date));

        txtInputCountry = findViewById(R.id.txtInputCountry);
        txtInputCountry.setHint(getLocalizeString(k_country));

        txtInputCity = findViewById(R.id.txtInputCity);
        txtInputCity.setHint(getLocalizeString(k_city));
        txtInputPostalCode = findViewById(R.id.txtInputPostalCode);
        txtInputPostalCode.setHint(getLocalizeString(ConstantsDynamicText.k_postal_date));

        txtInputPermenantAddress  = findViewById(R.id.txtInputPermenantAddress);
        txtInputPermenantAddress.setHint(getLocalizeString(ConstantsDynamicText.k_permenant_address));

        txtInputPermanentCountry  = findViewById(R.id.txtInputPermanentCountry);
        txtInputPermanentCountry.setHint(getLocalizeString(k_country));

        txtInputPermanentCity  = findViewById(R.id.txtInputPermanentCity);
        txtInputPermanentCity.setHint(getLocalizeString(k_city));
        txtInputPermanentPostalCode = findViewById(R.id.txtInputPermanentPostalCode);
        txtInputPermanentPostalCode.setHint(getLocalizeString(ConstantsDynamicText.k_postal_date));

        firstNameInfo = findViewById(R.id.firstNameInfo);
        lastNameInfo = findViewById(R.id.lastNameInfo);
        img_travelarrowDown = findViewById(R.id.img_travelarrowDown);
        travel_details_info = findViewById(R.id.travel_details_info);
        const_travelDetails = findViewById(R.id.const_travelDetails);
        const_permanentAddress = findViewById(R.id.const_permanentAddress);
        const_uploadPossportView  = findViewById(R.id.const_uploadPossportView);

        switchPermanentAddress = findViewById(R.id.switchPermanentAddress);
        // Clears the ToggleButton's caption and its on and off labels so no text is drawn on the
        // switch.
        switchPermanentAddress.setText(null);
        switchPermanentAddress.setTextOn(null);
        switchPermanentAddress.setTextOff(null);
        rv_uploadedPassport = findViewById(R.id.rv_uploadedPassport);
        layoutManagerUplodedPassport = new LinearLayoutManager(UpdateProfileForm.this);
        layoutManagerUplodedPassport.setOrientation(LinearLayoutManager.VERTICAL);
        rv_uploadedPassport.setLayoutManager(layoutManagerUplodedPassport);
        consultantDocumentItems = new ArrayList<>();

        txt_stepWorkExpe.setText(getLocalizeString(ConstantsDynamicText.k_step_4));
        txt_addNewEmployee.setText(getLocalizeString(ConstantsDynamicText.k_add_new_employee));
        txt_workExperience.setText(getLocalizeString(ConstantsDynamicText.k_work_experience));
        lbl_uploaded_document.setText(getLocalizeString(ConstantsDynamicText.k_your_uploded_document));

        const_noEducationInfo = findViewById(R.id.const_noEducationInfo);
        const_educationInfo = findViewById(R.id.const_educationInfo);
        const_uplodedDoc = findViewById(R.id.const_uplodedDoc);
        txt_educationStep = findViewById(R.id.txt_educationStep);
        txt_noEducationStep = findViewById(R.id.txt_noEducationStep);
        txt_educationStep.setText(getLocalizeString(ConstantsDynamicText.k_step_5));
        txt_noEducationStep.setText(getLocalizeString(ConstantsDynamicText.k_step_5));

        txt_addNewEducation = findViewById(R.id.txt_addNewEducation);
        txt_addNewEducation.setText(getLocalizeString(ConstantsDynamicText.k_add_new_education));
        txt_educationInfo = findViewById(R.id.txt_educationInfo);
        txt_noEducationInfo = findViewById(R.id.txt_noEducationInfo);
        txt_educationInfo.setText(getLocalizeString(ConstantsDynamicText.k_education_info));
        txt_noEducationInfo.setText(getLocalizeString(ConstantsDynamicText.k_education_info));
        lbl_step5_uploaded_document = findViewById(R.id.lbl_step5_uploaded_document);
        lbl_step5_uploaded_document.setText(getLocalizeString(ConstantsDynamicText.k_your_uploded_document));
        lbl_magna = findViewById(R.id.lbl_magna);
        lbl_magna.setText(getLocalizeString(ConstantsDynamicText.k_no_education_data));

        btn_addNewEducation = findViewById(R.id.btn_addNewEducation);
        btn_addNewEducation.setText(getLocalizeString(k_add_new_education));
        educationArrowDown = findViewById(R.id.educationArrowDown);
        const_yourDocumentEducation = findViewById(R.id.const_yourDocumentEducation);

        // Row actions from both DocumentsAdapter instances. For the close actions url carries "1"
        // when the row may be deleted and the last argument is the row's server id; for the edit
        // actions position indexes workExperienceList or educationInfoList.
        documentsListener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String check, int position, String url, String title, int useIDForEducation) {
                if (check.equalsIgnoreCase("WorkExpClosed")) {
                    if (url.equalsIgnoreCase("1")) {
                        closedPosition = position;
                        useIdDelete = useIDForEducation;
                        commonDialogYesNo(UpdateProfileForm.this,
                                listenerYesNO, getLocalizeString(k_are_you_sure_delete_experience),
                                "WorkExpClosed", false);
                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(k_you_cant_delete_exp_contact_administration), 0);
                    }
                } else if (check.equalsIgnoreCase("WorkExpeEdit")) {

                    Intent intent = new Intent(UpdateProfileForm.this, AddEditEmployeeActivity.class);
                    Bundle bundle = new Bundle();
                    if (url.equalsIgnoreCase("1")) {
                        bundle.putString(Constants.FROM, "EditEmployer");
                    } else {
                        bundle.putString(Constants.FROM, "EditEmployer");
                    }
                    // The row object is passed whole as a Serializable. When the edit screen
                    // returns, the whole list is reloaded from the server instead of this row
                    // being updated locally.
                    bundle.putSerializable(Constants.EDIT_EXPE_DATA, (Serializable) workExperienceList.get(position));
                    intent.putExtras(bundle);
                    // ADDEDITEMPLOYEE is shared by every work-experience screen started here (add,
                    // edit, view more). EDUCATION is shared by every education screen.
                    startActivityForResult(intent, ADDEDITEMPLOYEE);
                } else if (check.equalsIgnoreCase("ViewMoreWorkExpe")) {

                    Intent intent = new Intent(UpdateProfileForm.this, WorkExperienceActivity.class);
                    intent.putExtra(Constants.FROM, "ViewMoreWorkExpe");
                    startActivityForResult(intent, ADDEDITEMPLOYEE);
                } else if (check.equalsIgnoreCase(Constants.VIEW_MORE_EDUCATION_INFO)) {

                    Intent intent = new Intent(UpdateProfileForm.this, WorkExperienceActivity.class);
                    intent.putExtra(Constants.FROM, Constants.VIEW_MORE_EDUCATION_INFO);
                    startActivityForResult(intent, EDUCATION);
                } else if (check.equalsIgnoreCase("EducationInfoEdit")) {

                    Intent intent = new Intent(UpdateProfileForm.this, AddNewEducationActivity.class);
                    Bundle bundle = new Bundle();
                    if (url.equalsIgnoreCase("1")) {
                        bundle.putString(Constants.FROM, "EditEducation");
                    } else {
                        bundle.putString(Constants.FROM, "EditEducation");
                    }
                    bundle.putSerializable(Constants.EDIT_EDU_DATA, (Serializable) educationInfoList.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, EDUCATION);
                } else if (check.equalsIgnoreCase("EducationInfoClosed")) {
                    if (url.equalsIgnoreCase("1")) {
                        closedPosition = position;
                        useIdDelete = useIDForEducation;
                        commonDialogYesNo(UpdateProfileForm.this,
                                listenerYesNO, getLocalizeString(k_are_you_sure_delete_education),
                                "EducationInfoClosed", false);
                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(k_you_cant_delete_edu_contact_administration), 0);
                    }
                }
            }
        };

        workExperienceAdapter = new DocumentsAdapter(UpdateProfileForm.this, documentsListener, workExperienceList, "AddWorkExperience");
        rv_workExperience.setAdapter(workExperienceAdapter);
        // Both startup loads use refreshORnot false, so they only fill the lists and adapters;
        // panel visibility and the progress bar are left to the profile load.
        getWorkExperienceDocuments(false);

        educationAdapter = new DocumentsAdapter(UpdateProfileForm.this, documentsListener, educationInfoList, "Education");
        rv_educationInfo.setAdapter(educationAdapter);
        getEducationalDocuments("", "", false);



        // Passport row actions. DeletePassport asks for confirmation first; the selection action
        // opens selectPassport, whose menu offers a new pick, a camera shot or delete. Both record
        // the row id in deletePassportId.
        passportDocuments = new DocumentClickListener() {
            @Override
            public void onItemCheck(String check, int position, String url, String title, int consulatant_id) {
                if (check.equalsIgnoreCase("DeletePassport")) {
                    deletePassportId = String.valueOf(consulatant_id);
                    // Confirming this dialog comes back with flag "DeletePassport", which deletes
                    // the passport on the server.
                    commonDialogYesNoWithImage(UpdateProfileForm.this,
                            listenerYesNO, getLocalizeString(k_do_you_want_delete_passport),
                            "DeletePassport", false, R.drawable.ic_passport);
                } else if (check.equalsIgnoreCase(Constants.PASSPORT_SELECTION_DIALOG)) {
                    deletePassportId = String.valueOf(consulatant_id);
                    selectPassport();
                }
            }
        };
        uplodedDocumentsAdapter = new UplodedDocumentsAdapter(UpdateProfileForm.this, passportDocumentsList, passportDocuments, "EditPassport");
        rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);
        // Three entry modes. The autofillData extra means the registration flow. The FROM extra
        // means the job-detail flow, which loads the stored profile and hides Skip. No extra
        // (or a null one) loads the stored profile too, keeping Skip.
        if (getIntent().getSerializableExtra("autofillData") != null) {
            if (((com.elroria.crewApp.api.signUpFormOne.Payload) getIntent().getSerializableExtra("autofillData")) != null) {
                autofillData = (com.elroria.crewApp.api.signUpFormOne.Payload) getIntent().getSerializableExtra("autofillData");
                if (autofillData != null && autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getMobileVerified().equals("1")) {
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                    mobileNoVarifiedORNot = 1;
                } else {
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                    mobileNoVarifiedORNot = 0;
                }
                // In this mode currentStep comes from the extra and no panel is switched, so the
                // basic panel set above stays the one shown.
                if (autofillData != null && autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getCurrentStep() != null) {
                    currentStep = autofillData.getCrewUserData().getCurrentStep();
                }
                // Social logins get first and last name prefilled from the account; other login
                // types start with empty name fields here.
                if (autofillData != null && autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getLogin_type() != null) {
                    if (autofillData.getCrewUserData().getLogin_type().equalsIgnoreCase("social")) {
                        if (autofillData.getCrewUserData().getFirstName() != null) {
                            et_firstname.setText(autofillData.getCrewUserData().getFirstName());
                        }
                        if (autofillData.getCrewUserData().getLastName() != null) {
                            et_lastname.setText(autofillData.getCrewUserData().getLastName());
                        }
                    }
                }
                // With isInfoExist "yes" the user is offered to fill from earlier data; otherwise
                // the fields keep what was set above.
                if (autofillData != null && autofillData.getIsInfoExist() != null) {
                    if (autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                        openAutofillDialog();
                    }
                }
                // Step-1 trace, stopped when step 1 saves, when round 1 is left, or in onPause.
                mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                mTrace.start();
            }
        } else if (getIntent().hasExtra(Constants.FROM)) {
            try {
                jobDetailsIncoStep = getIntent().getStringExtra(Constants.FROM);
                if (jobDetailsIncoStep != null) {
                    // Only JOB_DETAIL loads the profile here; any other FROM value leaves the
                    // basic panel showing with no profile load.
                    if (jobDetailsIncoStep.equalsIgnoreCase(Constants.JOB_DETAIL)) {
                        getUserProfileData();
                        btn_skip.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
            mobileNoVarifiedORNot = 0;
            getUserProfileData();
        }


        // Passport documents load independently of the profile. Both this callback and
        // setTravelsDetails write passportDocumentsList, so whichever finishes last decides what
        // is listed.
        getUploadedPassport();

        firstNameInfo.setOnClickListener(view1 -> {
            opendialog(getLocalizeString(k_get_crew), getLocalizeString(ConstantsDynamicText.k_firstname_lastname_info), 4);

        });
        lastNameInfo.setOnClickListener(view1 -> {

            opendialog(getLocalizeString(k_get_crew), getLocalizeString(ConstantsDynamicText.k_firstname_lastname_info), 4);
        });

        // Requests camera and storage through PermissionUtils with request code 1.
        // onRequestPermissionsResult routes that code back to PermissionUtils, which reports
        // through PermissionGranted, and that shows the upload prompt whose Yes opens selectImage.
        btn_upload.setOnClickListener(view1 -> {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            permissionUtils.check_permission(permissions, "This app needs permission to upload files", 1);
        });

        // Turning the switch off clears the four permanent fields, so toggling loses typed values.
        // The setChecked calls inside repeat the current state, and CompoundButton does not call
        // the listener again when the state is unchanged.
        switchPermanentAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAddressOn = true;
                    switchPermanentAddress.setChecked(true);
                    const_permanentAddress.setVisibility(View.GONE);
                } else {
                    isAddressOn = false;
                    switchPermanentAddress.setChecked(false);
                    const_permanentAddress.setVisibility(View.VISIBLE);
                    et_permanentAddress.setText("");
                    et_permanentCountry.setText("");
                    et_permanentCity.setText("");
                    et_permanentPostalCode.setText("");
                }
            }
        });

        et_country.setOnClickListener(view1 -> {
            // COUNTRY belongs to the current-address country picker and PERMENANTCOUNTRY to the
            // permanent one.
            callDisplayActivity("country", country, false, COUNTRY);
        });

        et_city.setOnClickListener(view1 -> {

        });

        et_permanentCountry.setOnClickListener(view1 -> {
            callDisplayActivity("permenantcountry", country, false, PERMENANTCOUNTRY);
        });

        et_permanentCity.setOnClickListener(view1 -> {

        });


        // val holds the wheel pick in a one-element array so the lambdas can write it. If the
        // wheel is never scrolled val[0] stays "" and Done falls back to the first gender.
        et_gender.setOnClickListener(view1 -> {

            String val[] = {""};

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(UpdateProfileForm.this, R.style.CustomAlertDialog);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(UpdateProfileForm.this).inflate(R.layout.select_country_code, viewGroup, false);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            TextView txt_done = dialogView.findViewById(R.id.txt_done);
            TextView txt_country_code = dialogView.findViewById(R.id.txt_country_code);

            txt_country_code.setText(getLocalizeString(ConstantsDynamicText.k_select_gender));
            txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));

            WheelView wheelView1 = dialogView.findViewById(R.id.wheel_one);

            wheelView1.setInitialPosition(0);
            wheelView1.setIsLoopEnabled(false);
            wheelView1.addOnLoopScrollListener((item, position) -> {
                val[0] = item.toString();
                Log.d("gender", "onCreate: " + position);
            });
            wheelView1.setTextSize(16);
            wheelView1.setItems(genderList);

            txt_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (val != null && val.length > 0 && val[0] != null && val[0].isEmpty()) {
                        val[0] = genderList.get(0);
                    }
                    et_gender.setText(val[0]);
                    alertDialog.dismiss();
                }
            });
        });

        // Rotation 180 marks the block open and 360 closed, which draws the same as 0.
        img_travelarrowDown.setOnClickListener(view1 -> {
            if (isVisible) {
                isVisible = false;
                const_travelDetails.setVisibility(View.VISIBLE);
                img_travelarrowDown.setRotation(180);
            } else {
                isVisible = true;
                const_travelDetails.setVisibility(View.GONE);
                img_travelarrowDown.setRotation(360);
            }
        });

        travel_details_info.setOnClickListener(view1 -> {

            // Information dialog opened without a listener; the flag travleDetailInfo reaches no
            // handler.
            commonDialogYesNo(UpdateProfileForm.this, null,
                    getLocalizeString(k_we_request_this_info_to_match), "travleDetailInfo", true);
        });

        // selectDate("ExpiryDate") fills the date of birth and limits it to the last 75 years; the
        // empty type fills the passport expiry date with no limits.
        et_dob.setOnClickListener(view1 -> {
            selectDate("ExpiryDate");
        });

        et_passportExpDate.setOnClickListener(view1 -> {
            selectDate("");
        });

        // Opens the document list for work experience with workExperienceDocList as a
        // Serializable. It starts without a result, so nothing reloads on return; the education
        // twin below works the same way with educationInfoDocList.
        const_workExpeDetails.setOnClickListener(view1 -> {
            Intent intent = new Intent(UpdateProfileForm.this, YourDocumentsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(Constants.FROM, "WorkExperience");
            bundle.putSerializable(Constants.WORK_EXP_DOC_LIST, (Serializable) workExperienceDocList);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // The text link and the button both open the add screen with AddEmployer; its return
        // reloads the list through ADDEDITEMPLOYEE.
        txt_addNewEmployee.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, AddEditEmployeeActivity.class);
            intent.putExtra(Constants.FROM, "AddEmployer");
            startActivityForResult(intent, ADDEDITEMPLOYEE);
        });

        btn_addNewEmployer.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, AddEditEmployeeActivity.class);
            intent.putExtra(Constants.FROM, "AddEmployer");
            startActivityForResult(intent, ADDEDITEMPLOYEE);
        });

        const_yourDocumentEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdateProfileForm.this, YourDocumentsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Constants.FROM, "Education");
                bundle.putSerializable(Constants.EDUCATION_DOC_LIST, (Serializable) educationInfoDocList);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        btn_addNewEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateProfileForm.this, AddNewEducationActivity.class);
                intent.putExtra(Constants.FROM, "AddEducation");
                startActivityForResult(intent, EDUCATION);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        txt_addNewEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateProfileForm.this, AddNewEducationActivity.class);
                intent.putExtra(Constants.FROM, "AddEducation");
                startActivityForResult(intent, EDUCATION);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });


        // In the registration flow this asks first with the close flag. Otherwise it stores
        // currentStep in the CURRENT_STEP preference and returns it under the RESULT key, whereas
        // the Skip, Next and UPLOADCV exits use the CURRENT_STEP key.
        iv_close.setOnClickListener(view1 -> {
            if (jobDetailsIncoStep.equals("")) {
                commonDialogYesNo(UpdateProfileForm.this, listenerYesNO, getLocalizeString(k_are_you_sure_skip_profile_step), "close", false);
            } else {
                app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP", String.valueOf(currentStep));
                Intent intent = new Intent();
                intent.putExtra("RESULT", currentStep);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });

        et_totalExperience.setOnClickListener(view1 -> {
            openTotalExperienceDialog();
        });

        // Acts only while unverified. It turns itself unclickable until the OTP callbacks, a
        // validation failure or any activity result make it clickable again.
        txt_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileNoVarifiedORNot == 0) {
                    txt_verify.setClickable(false);
                    OTPVerifyclick(et_mobileNo.getText().toString(), country_code.getText().toString());
                }
            }
        });


        // Gaining focus with an empty number plays the out animation and sets the label to 10dp
        // grey; losing focus hides the keyboard and, if the field is still empty, plays the in
        // animation and restores the 14dp label.
        et_mobileNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                if (et_mobileNo.getText().toString().isEmpty()) {
                    countryLabelTextView.clearAnimation();
                    if (prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                        countryLabelTextView.startAnimation(anim_out_rtl);
                    } else {
                        countryLabelTextView.startAnimation(anim_out);
                    }

                    countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_767676));
                }

            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //Find the currently focused view, so we can grab the correct window token from it.
                View currentFocus = getCurrentFocus();
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (currentFocus == null) {
                    currentFocus = new View(this);
                }

                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }

                if (et_mobileNo.getText().toString().isEmpty()) {
                    countryLabelTextView.clearAnimation();
                    if (prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                        countryLabelTextView.startAnimation(anim_rtl);
                    } else {
                        countryLabelTextView.startAnimation(anim_in);
                    }
                    countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_B7B7B7));
                }
            }
        });

        // Panels are tested in this order: basic, CV, work experience, empty work, education,
        // empty education, professional experience. The first visible one decides what Next does.
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    Bundle params = new Bundle();
                    params.putString("registered_step1", String.valueOf(1));
                    trackFirebaseEvent("User_Filled_Form2_Step1", params);
                    if (et_firstname != null && !et_firstname.getText().toString().isEmpty()) {
                        if (et_lastname != null && !et_lastname.getText().toString().isEmpty()) {
                            // Integer.parseInt(selectedNationalityID) > 0 rejects the "-1"
                            // default. A non-numeric id throws NumberFormatException here, outside
                            // any try block.
                            if (et_nationality != null && !et_nationality.getText().toString().isEmpty() && Integer.parseInt(selectedNationalityID) > 0) {
                                // The number needs at least 8 characters; for example a 7-digit
                                // entry shows the invalid-mobile toast and nothing is sent.
                                if (!et_mobileNo.getText().toString().isEmpty() && et_mobileNo.getText().length() >= 8) {
                                    hideKeyBoard();
                                    // The verification prompt appears only while the entered
                                    // number is unverified and the user has not already declined with No.
                                    if (mobileNoVarifiedORNot == 0 && onClickOfNO) {
                                        // The verification dialog needs a country code; without
                                        // one txt_verify is made clickable again and the user is
                                        // asked to pick a code.
                                        if(country_code.getText().toString() != null && !country_code.getText().toString().isEmpty()) {
                                            commonDialogYesNo(UpdateProfileForm.this,
                                                    listenerYesNO, getLocalizeString(k_mobile_no_verify_on_not),
                                                    "VERIFY_MOB_NO", jobDetailsIncoStep.equalsIgnoreCase(Constants.JOB_DETAIL) ? true : false);
                                        }else {
                                            txt_verify.setClickable(true);
                                            Utils.showToast(getApplicationContext(), getLocalizeString(k_select_country_code), 0);
                                        }
                                    } else {
                                        signUpForm();
                                    }
                                } else {
                                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_valid_mobile), 0);
                                }
                            } else {
                                Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_valid_nationality), 0);
                            }
                        } else {
                            Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_enter_lastname), 0);
                        }
                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_valid_name), 0);
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {
                    Bundle params = new Bundle();
                    params.putString("registered_step3", String.valueOf(1));
                    trackFirebaseEvent("User_Filled_Form2_Step3", params);

                    try {

                        // CV step with three cases. At currentStep 4 a pending file is uploaded;
                        // without one the job flow returns its result and the registration flow
                        // moves to step 4. The other two cases depend on comingFromAutofill.
                        if (currentStep == 4) {
                            if (docFilePath != null && !docFilePath.isEmpty()) {
                                callApiForFormThree();
                            } else {
                                if (jobDetailsIncoStep.equalsIgnoreCase(Constants.JOB_DETAIL)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("CURRENT_STEP", currentStep);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                                } else {
                                    if (workExperienceList != null && workExperienceList.size() > 0) {
                                        con_UploadCv.setVisibility(View.GONE);
                                        rightAnimation(con_workExperience);
                                    } else {
                                        con_UploadCv.setVisibility(View.GONE);
                                        rightAnimation(const_noWorkExp);
                                    }
                                }
                            }
                        } else {
                            // With profile CVs: a new file uploads if online; otherwise the form
                            // moves on when currentStep is above 3, or advances the server step
                            // first through callAPIForUpdateStep.
                            if (comingFromAutofill) {
                                if (docFilePath != null && !docFilePath.isEmpty()) {
                                    if (app.isOnline()) {
                                        callApiForFormThree();
                                    } else {
                                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_you_are_offline), 0);
                                    }
                                } else {
                                    if (currentStep > 3) {
                                        if (workExperienceList != null && workExperienceList.size() > 0) {
                                            con_UploadCv.setVisibility(View.GONE);
                                            rightAnimation(con_workExperience);
                                        } else {
                                            con_UploadCv.setVisibility(View.GONE);
                                            rightAnimation(const_noWorkExp);
                                        }
                                    } else {
                                        callAPIForUpdateStep();
                                    }
                                }
                            } else {
                                // Without profile CVs: a new file uploads if online, a non-empty
                                // updatedCVData moves on without an upload, and otherwise the user
                                // is asked to upload a CV.
                                if (docFilePath != null && !docFilePath.isEmpty()) {
                                    if (app.isOnline()) {
                                        callApiForFormThree();
                                    } else {
                                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_you_are_offline), 0);
                                    }
                                } else if (updatedCVData != null && updatedCVData.size() > 0) {
                                    if (workExperienceList != null && workExperienceList.size() > 0) {
                                        con_UploadCv.setVisibility(View.GONE);
                                        rightAnimation(con_workExperience);
                                    } else {
                                        con_UploadCv.setVisibility(View.GONE);
                                        rightAnimation(const_noWorkExp);
                                    }
                                } else {
                                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_upload_cv), 0);
                                }
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                        Utils.showToast(UpdateProfileForm.this, e.getMessage(), 0);
                    }

                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    if (educationInfoList.size() > 0) {
                        con_workExperience.setVisibility(View.GONE);
                        rightAnimation(const_educationInfo);
                    } else {
                        con_workExperience.setVisibility(View.GONE);
                        rightAnimation(const_noEducationInfo);
                    }
                    btn_Next.setEnabled(true);
                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_continue));
                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                    iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                    iv_forthLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                    iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(k_add_atleast_one_experience_proceed), 0);
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    if (educationInfoList != null && educationInfoList.size() > 0) {
                        btn_Next.setEnabled(true);
                        if (jobDetailsIncoStep.equals("")) {
                            Intent intent = new Intent(UpdateProfileForm.this, MainActivity.class);
                            intent.putExtra(Constants.FROM, "");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("CURRENT_STEP", currentStep);
                            setResult(RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.right_out);
                        }
                    }
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(k_add_atleast_one_education_proceed), 0);
                } else if (con_professionalExpe.getVisibility() == View.VISIBLE) {

                    Bundle params = new Bundle();
                    params.putString("registered_step2", String.valueOf(1));
                    trackFirebaseEvent("User_Filled_Form2_Step2", params);

                    if (et_totalExperience != null && !et_totalExperience.getText().toString().isEmpty()) {
                        if (et_role != null && !et_role.getText().toString().isEmpty()) {
                            if (et_subDiscipline != null && !et_subDiscipline.getText().toString().isEmpty()) {
                                callAPIForFormTwo();
                            } else {
                                Utils.showToast(UpdateProfileForm.this, getLocalizeString(k_select_sub_discipline1), 0);
                            }
                        } else {
                            Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_valid_role), 0);
                        }
                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_select_total_experience), 0);
                    }


                }
            }
        });

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip always asks first; the yes answer leaves the form in the way
                // jobDetailsIncoStep selects.
                commonDialogYesNo(UpdateProfileForm.this, listenerYesNO,
                        getLocalizeString(k_are_you_sure_skip_profile_step), "skip", false);
            }
        });

        lyt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(UpdateProfileForm.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // REQUEST_PERMISSION with PERMISSIONS_STORAGE. Only WRITE_EXTERNAL_STORAGE is
                    // checked, and the CV picker opens directly once that one is granted.
                    ActivityCompat.requestPermissions(UpdateProfileForm.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION);
                } else {
                    getCVDocument();
                }
            }
        });
        // Touch pickers and round jumps are wired last, after all the panels and flags they read
        // are set up.
        setOnTouchListener();
        progressRoundClickListener();
    }


    /**
     * Deletes deletePassportId on the server without blocking the window. Any message is toasted,
     * but only code 1 removes the first passport row and restores the upload prompt when none
     * remain, and only when title is "DeletePassport".
     */
    private void callDeletePassportAPI(String title){
        APIClient.getClient().create(APIinterface.class).deletePassport(getHeaderWithAuth(),deletePassportId).enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                if (response!=null && response.body()!=null && response.body().getMessage()!=null && response.body().getMessage()!=null){
                    Utils.showToast(UpdateProfileForm.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    if(response.body().getCode()==1){
                        if(title.equalsIgnoreCase("DeletePassport")){
                            passportDocumentsList.remove(0);
                            uplodedDocumentsAdapter.updateList(passportDocumentsList);
                            passportFile=null;

                            if(passportDocumentsList!=null && passportDocumentsList.size()>0){
                                rv_uploadedPassport.setVisibility(View.VISIBLE);
                                const_uploadPossportView.setVisibility(View.GONE);
                            }else {
                                rv_uploadedPassport.setVisibility(View.GONE);
                                const_uploadPossportView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else {
                    Utils.showToast(UpdateProfileForm.this,getLocalizeString(k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this,t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Called by PermissionUtils once the passport upload permissions are granted; request_code is
     * not checked, and the prompt's Yes opens selectImage.
     */
    @Override
    public void PermissionGranted(int request_code) {
        commonDialogYesNoWithImage(this,listenerYesNO,getLocalizeString(k_do_you_want_upload_passport_photo),"UploadPassport",false,R.drawable.ic_passport);
    }
    /**
     * Same menu as selectImage plus Delete. Only the camera permission is checked, and without it
     * a toast appears instead of the menu. Choices are matched by comparing the localized labels,
     * not by index.
     */
    private void selectPassport() {
        try {
            if (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {getLocalizeString(k_gallery), getLocalizeString(k_take_photo), getLocalizeString(k_choose_file),getLocalizeString(ConstantsDynamicText.k_delete), getLocalizeString(k_cancel)};
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle(getLocalizeString(k_select_option));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                            dialog.dismiss();
                            takePhotoFromCamera();
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                            dialog.dismiss();

                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("image/*")
                                    .addCategory(Intent.CATEGORY_OPENABLE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }
                            // Gallery and file picking share one request code, so the result
                            // handler cannot tell them apart by code. The camera uses its own.
                            startActivityForResult(Intent.createChooser(intent, "Select Photo"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);
                        } else if (options[item].equals(getLocalizeString(k_choose_file))) {
                            dialog.dismiss();

                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("*/*")
                                    .addCategory(Intent.CATEGORY_OPENABLE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }

                            startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);
                        }else if(options[item].equals(getLocalizeString(ConstantsDynamicText.k_delete))){
                            // Delete opens the same confirmation as the row's delete action, with
                            // flag DeletePassport.
                            commonDialogYesNoWithImage(UpdateProfileForm.this,listenerYesNO,getLocalizeString(k_do_you_want_delete_passport),"DeletePassport",false, R.drawable.ic_passport);
                        } else if (options[item].equals(getLocalizeString(k_cancel))) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }else {
                Utils.showToast(UpdateProfileForm.this,"Camera Permission error",Toast.LENGTH_SHORT);
            }
        }catch (Exception e){
            Utils.showToast(UpdateProfileForm.this,"Camera Permission error",Toast.LENGTH_SHORT);
            e.printStackTrace();
        }

    }
    /**
     * Starts the camera only when an app handles ACTION_IMAGE_CAPTURE and the output file was
     * created; otherwise nothing happens and no message is shown.
     */
    private void takePhotoFromCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createPassportImageFile();
            } catch (Exception ex) {
            }
            if (photoFile != null) {
                // The authority must match the FileProvider the app declares, or getUriForFile
                // throws IllegalArgumentException.
                photoURI = FileProvider.getUriForFile(this, "com.elroria.crewApp.fileprovider", photoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePhotoIntent, CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    /**
     * Deletes a work or education row by server id. On code 1 it removes closedPosition from the
     * matching list, refreshes the adapter and switches between the filled and empty panels,
     * without reloading. closedPosition must therefore still index the row that was confirmed.
     */
    private void deleteDocument(String deleteid, String deleteType) {
        APIClient.getClient().create(APIinterface.class).deleteDocument(getHeaderWithAuth(),deleteid,deleteType).enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                if (response!=null && response.body()!=null && response.body().getMessage()!=null && response.body().getMessage()!=null){
                    Utils.showToast(UpdateProfileForm.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    if(response.body().getCode()==1){

                        if(deleteType.equalsIgnoreCase("experience")){
                            workExperienceList.remove(closedPosition);
                            workExperienceAdapter.updateList(workExperienceList,"AddWorkExperience");
                            if(workExperienceList!=null && workExperienceList.size()>0){
                                con_workExperience.setVisibility(View.VISIBLE);
                                const_noWorkExp.setVisibility(View.GONE);
                            }else {
                                const_noWorkExp.setVisibility(View.VISIBLE);
                                con_workExperience.setVisibility(View.GONE);
                            }
                        }else if(deleteType.equalsIgnoreCase("education")){
                            educationInfoList.remove(closedPosition);
                            educationAdapter.updateList(educationInfoList,"education");
                            if(educationInfoList!=null && educationInfoList.size()>0){
                                const_educationInfo.setVisibility(View.VISIBLE);
                                const_noEducationInfo.setVisibility(View.GONE);
                            }else {
                                const_noEducationInfo.setVisibility(View.VISIBLE);
                                const_educationInfo.setVisibility(View.GONE);
                            }
                        }
                    }
                }else {
                    Utils.showToast(UpdateProfileForm.this,getLocalizeString(k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this,t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Loads education rows and documents. refreshORnot false, used at startup, only updates the
     * list; true, used after an education screen returns, also shows the step-5 panel, labels Next
     * continue and marks all rounds done. A failed request is only logged.
     */
    private void getEducationalDocuments(String component_id,String component_type_id, boolean refreshORnot){
        APIClient.getClient().create(APIinterface.class).getUserEducationalDoc(getHeaderWithAuth(),component_id,component_type_id).enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                if (response!=null && response.body()!=null && response.body().getPayload()!=null && response.body().getCode()!=null){
                    if(response.body().getCode()==1){
                        try {
                            if(response.body().getPayload().getUserExpEmployer()!=null && response.body().getPayload().getUserExpEmployer().size()>0){
                                // A refreshed list of exactly one entry advances the server step
                                // counter. Example: adding the first education record gives size 1
                                // and calls callAPIForStep4_5; adding a second gives size 2 and
                                // does not.
                                if(response.body().getPayload().getUserExpEmployer().size()==1 && refreshORnot){
                                    callAPIForStep4_5();
                                }
                                educationInfoList=response.body().getPayload().getUserExpEmployer();
                                educationAdapter.updateList(educationInfoList,"education");
                                if(refreshORnot){
                                    const_noEducationInfo.setVisibility(View.GONE);
                                    const_educationInfo.setVisibility(View.VISIBLE);
                                    btn_Next.setEnabled(true);
                                    btn_Next.setText(getLocalizeString(k_continue));

                                    /*Progress*/
                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_forthLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    /*round*/
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fiveRound.setImageResource(R.drawable.ic_progress_completed);
                                }
                            }else if(response.body().getPayload().getUserExpEmployer()!=null && response.body().getPayload().getUserExpEmployer().size()==0 && refreshORnot){
                                educationInfoList=response.body().getPayload().getUserExpEmployer();
                                educationAdapter.updateList(educationInfoList,"education");
                                const_noEducationInfo.setVisibility(View.VISIBLE);
                                const_educationInfo.setVisibility(View.GONE);
                            }
                            // The document list is replaced only when the response contains one,
                            // so a missing list keeps the earlier documents.
                            if(response.body().getPayload().getUserExpEmployerDoc() != null){
                                educationInfoDocList=response.body().getPayload().getUserExpEmployerDoc();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Utils.showToast(UpdateProfileForm.this,e.getMessage(),Toast.LENGTH_SHORT);
                        }
                    }else if(response.body().getCode()== 0){
                        if(response.body().getMessage()!=null){
                            Utils.showToast(UpdateProfileForm.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                        }
                    }else if(response.body().getCode()== 401){
                        // On 401 Google users re-login through GoogleLoginActivity with request
                        // 201; everyone else sees the OAuth alert.
                        if(app.user.social_platform.equalsIgnoreCase("google")){
                            startActivityForResult(new Intent(UpdateProfileForm.this,GoogleLoginActivity.class)
                                    .putExtra("error",response.body().getMessage()),201);
                        }else {
                            showOuathAlert(response.body().getMessage());
                        }
                    }else {
                        if (response.body().getMessage()!=null){
                            Utils.showToast(UpdateProfileForm.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                        }
                    }
                }else {
                    Utils.showToast(UpdateProfileForm.this,getLocalizeString(k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks the server to advance the step counter and stores the returned step only in the
     * CURRENT_STEP preference. currentStep in memory is unchanged, so the round gates keep the old
     * value until the next load sets it.
     */
    private void callAPIForStep4_5() {
        APIClient.getClient().create(APIinterface.class).getIncreaseStepCounter(getHeaderWithAuth()).enqueue(new Callback<SignupStepCounterModel>() {
            @Override
            public void onResponse(Call<SignupStepCounterModel> call, Response<SignupStepCounterModel> response) {
                if (response!=null && response.body()!=null && response.body().getMessage()!=null && response.body().getPayload()!=null){
                    if(response.body().getPayload().getCurrentStep()!=null && !response.body().getPayload().getCurrentStep().isEmpty()){
                        app.user.setStringPrefsValue(UpdateProfileForm.this,"CURRENT_STEP",response.body().getPayload().getCurrentStep());
                    }
                }else {
                    Utils.showToast(UpdateProfileForm.this,getLocalizeString(k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<SignupStepCounterModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this,t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Get the work experience and document
     */
    private void getWorkExperienceDocuments(boolean refreshORnot) {
        APIClient.getClient().create(APIinterface.class).getUserWorkExperience(getHeaderWithAuth()).enqueue(new Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {

                        try {
                            if (response.body().getPayload().getUserExpEmployer() != null && response.body().getPayload().getUserExpEmployer().size() > 0) {

                                // As with education, a refreshed list of exactly one entry
                                // advances the server step counter: the first employer added gives
                                // size 1, the second gives size 2 and no call.
                                if (response.body().getPayload().getUserExpEmployer().size() == 1 && refreshORnot) {
                                    callAPIForStep4_5();
                                }
                                workExperienceList = response.body().getPayload().getUserExpEmployer();
                                workExperienceAdapter.updateList(workExperienceList, "AddWorkExperience");
                                // Only refreshed loads touch the UI: they show the filled step-4
                                // panel, enable Next and mark rounds 1 to 4 done.
                                if (refreshORnot) {
                                    if (workExperienceList != null && workExperienceList.size() > 0) {
                                        const_noWorkExp.setVisibility(View.GONE);
                                        con_workExperience.setVisibility(View.VISIBLE);
                                        btn_Next.setEnabled(true);
                                        btn_Next.setEnabled(true);
                                        btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                                        // Progress Screen Colors
                                        iv_firstLine.setBackgroundColor(UpdateProfileForm.this.getResources().getColor(R.color.green_188832));
                                        iv_secondLine.setBackgroundColor(UpdateProfileForm.this.getResources().getColor(R.color.green_188832));
                                        iv_thirdLine.setBackgroundColor(UpdateProfileForm.this.getResources().getColor(R.color.green_188832));
                                        iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                        iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                        iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                        iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                    }
                                }
                            } else if (response.body().getPayload().getUserExpEmployer() != null && response.body().getPayload().getUserExpEmployer().size() == 0 && refreshORnot) {
                                // clear old data
                                workExperienceList = response.body().getPayload().getUserExpEmployer();
                                workExperienceAdapter.updateList(workExperienceList, "AddWorkExperience");
                                const_noWorkExp.setVisibility(View.VISIBLE);
                                con_workExperience.setVisibility(View.GONE);
                            }
                            if (response.body().getPayload().getUserExpEmployerDoc() != null) {
                                workExperienceDocList = response.body().getPayload().getUserExpEmployerDoc();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(UpdateProfileForm.this, e.getMessage(), Toast.LENGTH_SHORT);
                        }

                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null)
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                    //401 signUp using google
                    else if (response.body().getCode() == 401) {

                        // Same 401 handling as the education load, with request 201.
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(UpdateProfileForm.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else
                            showOuathAlert(response.body().getMessage());
                    } else {
                        if (response.body().getMessage() != null)
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);

            }

            // Failures are only logged; the lists keep their earlier contents.
            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                t.printStackTrace();
            }
        });


    }

    /**
     * This is used for select the image
     */
    private void selectImage() {
        try {
            PackageManager pm = getPackageManager();
            // The whole menu depends on the camera permission alone; without it only a toast
            // appears, even for the gallery and file choices.
            int hasPerm = pm.checkPermission(Manifest.permission.CAMERA, getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_cancel)};
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(UpdateProfileForm.this);
                builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));

                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                            dialog.dismiss();
                            takePhotoFromCamera();
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("image/*")
                                    .addCategory(Intent.CATEGORY_OPENABLE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }
                            // The gallery and file choices share one request code, so the result
                            // cannot tell them apart by code.
                            startActivityForResult(Intent.createChooser(intent, "Select Photo"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                            dialog.dismiss();

                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("*/*")
                                    .addCategory(Intent.CATEGORY_OPENABLE);


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                        "application/pdf"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }
                            startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel))) {
                            dialog.dismiss();
                        }

                    }
                });
                builder.show();
            } else
                Utils.showToast(UpdateProfileForm.this, "Camera Permission error", Toast.LENGTH_SHORT);
        } catch (Exception e) {
            Utils.showToast(UpdateProfileForm.this, "Camera Permission error", Toast.LENGTH_SHORT);
            e.printStackTrace();
        }

    }

    /**
     * Creates an empty JPEG in the app's external Pictures directory, named
     * JPEG_<yyyyMMdd_HHmmss>_ plus the random part createTempFile adds, and keeps its absolute
     * path in currentPhotoPath.
     */
    private File createImageFile() {
        // Create an image file name

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Opens DisplayActivity with type, data and optionalSubORRole, the same extras
     * callDetailsIntent sends, and expects the result under intentType.
     */
    private void callDisplayActivity(String type, String data, boolean passtype, int intentType) {
        Intent i = new Intent(UpdateProfileForm.this, DisplayActivity.class);
        i.putExtra("type", type);
        i.putExtra("data", data);
        i.putExtra("optionalSubORRole", passtype);
        startActivityForResult(i, intentType);
        overridePendingTransition(R.anim.right_in,
                R.anim.left_out);
    }

    /**
     * Shows a date picker starting at today. The chosen date is formatted twice: dd MMM yyyy in
     * the US locale for the field, and yyyy-MM-dd for the stored value signUpForm sends.
     */
    private void selectDate(final String type) {
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                if (type.equalsIgnoreCase("ExpiryDate")) {
                    et_dob.setText(sdf.format(myCalendar.getTime()));
                    modifiedDob = dateFormat.format(myCalendar.getTime());
                } else {
                    et_passportExpDate.setText(sdf.format(myCalendar.getTime()));
                    modifiedPassExpDate = dateFormat.format(myCalendar.getTime());


                }
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, date,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        if (type.equalsIgnoreCase("ExpiryDate")) {
            // For the birth date, the max is set to today first and only then is myCalendar moved
            // back 75 years for the min. The listener sets year, month and day itself, so that
            // shift does not leak into the chosen date.
            datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());

            myCalendar.add(Calendar.YEAR, -75);
            datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        }
        datePickerDialog.show();


    }

    /**
     * call API for updating the current step
     */
    private void callAPIForUpdateStep() {
        progress.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        final APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);

        // Used when the CV step is left with profile CVs while currentStep is 3 or less. On code 1
        // it chains into getUpdatedStepCounter, which reloads the step and moves on only if the
        // step is now above 3.
        Call<ProfessionalExpeModel> call = apiService.getUpdateCurrentStepInCV(getHeaderWithAuth(), String.valueOf(app.user.id));
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, retrofit2.Response<ProfessionalExpeModel> response) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Any message is toasted, whatever the code; only code 1 goes on to reload the
                // step.
                if (response != null && response.body() != null && response.body().getMessage() != null && response.body().getMessage() != null) {

                    Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    if (response.body().getCode() == 1) {
                        getUpdatedStepCounter();

                    }
                } else
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);

            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this, t.getMessage(), Toast.LENGTH_SHORT);
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });

    }

    /**
     * fetch the current step and show the matching section
     */
    private void getUpdatedStepCounter() {
        progress.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        final APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);

        Call<RegistrationFormOneModel> call = apiService.getDataForJobApply(getHeaderWithAuth());
        call.enqueue(new Callback<RegistrationFormOneModel>() {
            @Override
            public void onResponse(Call<RegistrationFormOneModel> call, retrofit2.Response<RegistrationFormOneModel> response) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (response != null && response.body() != null && response.body().getPayload() != null
                        && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        ///current step
                        if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                            // save currrent step
                            app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                            currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();
                        }

                        // Only a step above 3 changes the screen, to the filled or empty step-4
                        // panel; a lower step leaves the CV panel in place with no message.
                        if (currentStep > 3) {
                            if (workExperienceList != null && workExperienceList.size() > 0) {
                                con_UploadCv.setVisibility(View.GONE);
                                rightAnimation(con_workExperience);
                            } else {
                                con_UploadCv.setVisibility(View.GONE);
                                rightAnimation(const_noWorkExp);
                            }

                        }


                    }
                } else
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);

            }

            @Override
            public void onFailure(Call<RegistrationFormOneModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this, t.getMessage(), Toast.LENGTH_SHORT);
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });

    }
    /**
     * Loads the stored profile and rebuilds the screen from its current step. An unverified number
     * forces the basic panel and locks the rounds, but still colours the progress for the step
     * reached. A verified profile opens the panel for its step; steps 1 to 3 offer the autofill
     * dialog when isInfoExist is "yes", steps 4 to 6 fill the fields directly.
     */
    private void getUserProfileData() {
        // The first three panels are hidden while loading; the response decides which one comes
        // back.
        con_basicInfo.setVisibility(View.GONE);
        con_professionalExpe.setVisibility(View.GONE);
        con_UploadCv.setVisibility(View.GONE);

        progress.setVisibility(View.VISIBLE);
        // Block touches while the profile is loading
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        apIinterface.getDataForJobApply(getHeaderWithAuth()).enqueue(new Callback<RegistrationFormOneModel>() {
            @Override
            public void onResponse(Call<RegistrationFormOneModel> call, Response<RegistrationFormOneModel> response) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {

                        autofillData = response.body().getPayload();
                        try{

                            // A mobileVerified of "1" counts as verified; any other string makes
                            // the number unverified and lets Next ask for verification again.
                            if (autofillData !=null && autofillData.getCrewUserData()!=null && autofillData.getCrewUserData().getMobileVerified().equals("1")){
                                mobileNoVarifiedORNot = 1;
                                onClickOfNO = false;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));

                            }else {
                                mobileNoVarifiedORNot = 0;
                                onClickOfNO = true;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                            }

                            // The server step is saved to the CURRENT_STEP preference and kept in
                            // currentStep, which gates the round jumps.
                            if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null){

                                app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());

                                currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();

                            }

                            // A mobileVerified of "0" takes the locked branch whatever the step.
                            // Other values go to the step branches below, which unlock the rounds.
                            if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getMobileVerified().equals("0")){
                                isRoundedIconClickable = false;
                                mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                                mTrace.start();

                                con_basicInfo.setVisibility(View.VISIBLE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noWorkExp.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);

                                checkButtonEnableOrNot();

                                // Inside the locked branch the step only colours the progress bar;
                                // the basic panel stays shown for every step, and a step outside 1
                                // to 6 colours nothing.
                                if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 1 ) {

                                    if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                        openAutofillDialog();
                                    }else {
                                        setDataWithoutAutofill();
                                    }
                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 2 ){
                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);

                                    if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                        openAutofillDialog();
                                    }else {
                                        setDataWithoutAutofill();
                                    }
                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 3 ){

                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);

                                    if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                        openAutofillDialog();
                                    }else {
                                        setDataWithoutAutofill();
                                    }

                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 4 ){

                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);

                                    setDataWithoutAutofill();

                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 5 ){

                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);

                                    // For steps 5 and 6 the last two rounds and their lines are
                                    // also made visible.
                                    iv_thirdLine.setVisibility(View.VISIBLE);
                                    iv_fourthRound.setVisibility(View.VISIBLE);
                                    iv_forthLine.setVisibility(View.VISIBLE);
                                    iv_fiveRound.setVisibility(View.VISIBLE);

                                    setDataWithoutAutofill();

                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 6 ){

                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_forthLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fiveRound.setImageResource(R.drawable.ic_progress_completed);

                                    iv_thirdLine.setVisibility(View.VISIBLE);
                                    iv_forthLine.setVisibility(View.VISIBLE);
                                    iv_fourthRound.setVisibility(View.VISIBLE);
                                    iv_fiveRound.setVisibility(View.VISIBLE);
                                    setDataWithoutAutofill();
                                }

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 1 ){
                                // Verified profile: each step from 1 to 6 opens its own panel,
                                // starts the trace for that panel where one exists and sets Next
                                // for it. A step outside 1 to 6 opens no panel.
                                isRoundedIconClickable = true;
                                checkButtonEnableOrNot();

                                mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                                mTrace.start();

                                con_basicInfo.setVisibility(View.VISIBLE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noWorkExp.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);


                                if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                    openAutofillDialog();
                                }else {
                                    setDataWithoutAutofill();
                                }

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 2 ){
                                // Step 2 opens the experience panel; checkFormTwoButtonOnOff runs
                                // before the fields are filled and again once the fill finishes.
                                isRoundedIconClickable = true;
                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);


                                mTraceProfExpe = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step2");
                                mTraceProfExpe.start();

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.VISIBLE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noWorkExp.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);
                                checkFormTwoButtonOnOff();

                                if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                    openAutofillDialog();
                                } else {
                                    setDataWithoutAutofill();
                                }

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 3 ){
                                // Step 3 opens the CV panel. Next starts enabled only if
                                // docFilePath already holds a pick from earlier in this activity.
                                isRoundedIconClickable = true;
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                                if (docFilePath != null && !docFilePath.isEmpty()) {
                                    btn_Next.setEnabled(true);
                                } else {
                                    btn_Next.setEnabled(false);
                                }
                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_secondRound.setImageResource(R.drawable.ic_progress_completed);

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.VISIBLE);
                                const_noWorkExp.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);

                                mTraceCV = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_CV");
                                mTraceCV.start();

                                if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                    openAutofillDialog();
                                }else{
                                    setDataWithoutAutofill();
                                }

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 4 ){
                                // Step 4 opens the empty work panel. The startup work load runs
                                // with refreshORnot false and does not switch panels, so a filled
                                // list shows only after a refresh or a round jump.
                                isRoundedIconClickable = true;
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                                btn_Next.setEnabled(true);

                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);

                                iv_thirdLine.setVisibility(View.VISIBLE);
                                iv_forthLine.setVisibility(View.VISIBLE);
                                iv_fourthRound.setVisibility(View.VISIBLE);
                                iv_fiveRound.setVisibility(View.VISIBLE);

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);
                                const_noWorkExp.setVisibility(View.VISIBLE);
                                con_workExperience.setVisibility(View.GONE);

                                setDataWithoutAutofill();

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 5 ){
                                // Step 5 opens the empty education panel and marks rounds 1 to 4
                                // done with round 5 still remaining; the startup education load
                                // does not switch panels either.
                                isRoundedIconClickable = true;
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                                iv_thirdLine.setVisibility(View.VISIBLE);
                                iv_forthLine.setVisibility(View.VISIBLE);
                                iv_fourthRound.setVisibility(View.VISIBLE);
                                iv_fiveRound.setVisibility(View.VISIBLE);


                                btn_Next.setEnabled(true);

                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_forthLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_fiveRound.setImageResource(R.drawable.ic_progress_remaining);

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.VISIBLE);
                                const_educationInfo.setVisibility(View.GONE);

                                setDataWithoutAutofill();
                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 6 ){
                                // Step 6 means every step is done: all rounds completed, Next
                                // labelled continue and the filled education panel shown.
                                isRoundedIconClickable = true;
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_continue));
                                btn_Next.setEnabled(true);

                                iv_thirdLine.setVisibility(View.VISIBLE);
                                iv_forthLine.setVisibility(View.VISIBLE);
                                iv_fourthRound.setVisibility(View.VISIBLE);
                                iv_fiveRound.setVisibility(View.VISIBLE);

                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_forthLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_fiveRound.setImageResource(R.drawable.ic_progress_completed);

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noWorkExp.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.VISIBLE);

                                setDataWithoutAutofill();
                            }
                        }catch (Exception ex) {
                            ex.printStackTrace();
                            Utils.showToast(UpdateProfileForm.this, ex.getMessage(), 0);
                        }

                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                        }

                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    } else if (response.body().getCode() == 401) {
                        showOuathAlert(response.body().getMessage());
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                        }

                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                } else {
                    // With no usable body only a toast appears, and the three panels hidden at the
                    // start of this method stay hidden.
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);

                }
            }

            @Override
            public void onFailure(Call<RegistrationFormOneModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this, t.getMessage(), 0);

                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });
    }

    /**
     * Copies the stored profile into the fields. Unlike setAutoFillData it has no deployer
     * fallback and never clears: an empty server value leaves the field as it was. It also lists
     * profile CVs, fills the travel block and re-evaluates Next for the visible panel.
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
                selectedNationalityID = String.valueOf(autofillData.getCrewUserData().getNationalityId());
            }
        }
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getPhone()!=null && !autofillData.getCrewUserData().getPhone().isEmpty()) {
            // Setting the text fires the mobile watcher, which compares it with the verified
            // phone: when the profile number is verified and equal, the number stays marked
            // verified.
            et_mobileNo.setText(autofillData.getCrewUserData().getPhone());
            countryLabelTextView.clearAnimation();
            if (prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                countryLabelTextView.startAnimation(anim_out_rtl);
            } else {
                countryLabelTextView.startAnimation(anim_out);
            }
            countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_B7B7B7));
        }
        // The dial code is shown with a leading "+"; readers strip it again before comparing or
        // sending.
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getPhoneCode()!=null && !autofillData.getCrewUserData().getPhoneCode().isEmpty()) {
            country_code.setText("+"+autofillData.getCrewUserData().getPhoneCode());
        }
        if(autofillData.getCrewUserData()!=null  && autofillData.getCrewUserData().getProfessionalExperience()!=null && autofillData.getCrewUserData().getProfessionalExperience().size()>0) {
            // The ids are copied first, so Next sends role and discipline ids even when a display
            // name below is missing.
            setCrewIDForRoleSubDiscipline();
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear()!=null){
                years_withoutAuto = autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear();
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth()!=null){
                month_withoutAuto = autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth();
            }
            // Builds text such as "3 <years word> 4 <month word>". callAPIForFormTwo splits it on
            // spaces and reads parts 0 and 2, which holds only while the localized years word
            // contains no space.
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
            // Profile CVs are appended to consultantDocumentItems and listed in a new adapter;
            // comingFromAutofill then lets the CV step continue without a new file.
            consultantDocumentItems.addAll(autofillData.getCrewUserData().getConsultantDocument());
            comingFromAutofill = true;
            if (autofillData.getCrewUserData().getConsultantDocument()!=null && autofillData.getCrewUserData().getConsultantDocument().size()>0){
                updatedCVData = autofillData.getCrewUserData().getConsultantDocument();
            }
            cvAdapter = new CVAdapter(UpdateProfileForm.this, consultantDocumentItems, listener);
            rv_uploadCV.setAdapter(cvAdapter);
        }

        setTravelsDetails();

        // Re-evaluates Next for whichever panel the caller made visible; the CV and education
        // panels keep the state the caller set.
        if(con_basicInfo.getVisibility()== View.VISIBLE){
            checkButtonEnableOrNot();
        } else if (con_professionalExpe.getVisibility()== View.VISIBLE){
            checkFormTwoButtonOnOff();
        } else if(con_workExperience.getVisibility()== View.VISIBLE){
            btn_Next.setEnabled(true);
        }
    }


    /**
     * Fills the travel block from crew data: gender, dates, passport, addresses, the first
     * passport document and the same-address switch. It needs autofillData with crew data and a
     * non-null isCurrentAddSame.
     */
    private void setTravelsDetails() {

        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat requiredFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);


        if(autofillData.getCrewUserData().getGender()!=null && !autofillData.getCrewUserData().getGender().isEmpty()){
            et_gender.setText(autofillData.getCrewUserData().getGender());
        }

        String dobResponse = "";
        if(autofillData.getCrewUserData().getDob()!=null && !autofillData.getCrewUserData().getDob().isEmpty()){
            try {
                // The server value, in yyyy-MM-dd, is stored before parsing, so a parse failure
                // leaves the field blank but the stored date is still sent. The passport expiry
                // date below works the same way.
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
        // A missing id resets the country id to empty, even when the name above was filled.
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

        // Only the first passport document is kept, and both the list and the adapter are replaced
        // with new objects.
        if(autofillData!=null && autofillData.getCrewUserData().getPassportDocument()!=null){ //Passport Document
            if(autofillData.getCrewUserData().getPassportDocument().size()>0) {
                rv_uploadedPassport.setVisibility(View.VISIBLE);
                passportDocumentsList  = new ArrayList<>();
                passportDocumentsList.add(autofillData.getCrewUserData().getPassportDocument().get(0));
                uplodedDocumentsAdapter = new UplodedDocumentsAdapter(UpdateProfileForm.this, passportDocumentsList, passportDocuments,"EditPassport");
                rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);
                const_uploadPossportView.setVisibility(View.GONE);
            }else {
                rv_uploadedPassport.setVisibility(View.GONE);
                const_uploadPossportView.setVisibility(View.VISIBLE);
            }
        }
        // setChecked runs the switch listener whenever the state actually changes, which also sets
        // isAddressOn and the panel; a change to unchecked also clears the permanent fields
        // written above.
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


    /**
     * Attaches the focus and text watchers. Name fields trim on blur and show the ERP message on
     * focus; step-1 fields re-run checkButtonEnableOrNot and step-2 fields checkFormTwoButtonOnOff
     * on every change; the mobile watcher also recomputes the verification state.
     */
    private void textChangeListengers() {
        et_firstname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cString = "";
                if (!hasFocus) {
                    if (TextUtils.isEmpty(et_firstname.getText().toString().trim())) {
                        cString = "";
                    } else {
                        cString = et_firstname.getText().toString().trim();
                    }
                    // Writing the trimmed text back fires the text watcher, so Next is rechecked;
                    // setSelection puts the cursor after the last character. Example: "  abc "
                    // becomes "abc" with the cursor at 3.
                    et_firstname.setText(cString);
                    et_firstname.setSelection(cString.length());
                }
                if (hasFocus) {
                    if (et_firstname.isEnabled()) {
                        // The restrict message appears only when the field is enabled and the
                        // allow flag reads "Yes".
                        if (EditAllowpayload != null && EditAllowpayload.getAllowEditFirstName() !=null && EditAllowpayload .getAllowEditFirstName().equalsIgnoreCase("Yes")) {
                            if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                                Utils.showToast(UpdateProfileForm.this, EditAllowpayload.getErpRestrictToastMsg(), 0);
                            }
                        }
                    }
                }

            }
        });

        et_lastname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cString = "";
                if (!hasFocus) {
                    if (TextUtils.isEmpty(et_lastname.getText().toString().trim())) {
                        cString = "";
                    } else {
                        cString = et_lastname.getText().toString().trim();
                    }
                    et_lastname.setText(cString);
                    et_lastname.setSelection(cString.length());
                }

                if (hasFocus) {
                    if (et_lastname.isEnabled()) {
                        if (EditAllowpayload != null  && EditAllowpayload.getAllowEditLastName() !=null &&  EditAllowpayload.getAllowEditLastName().equalsIgnoreCase("Yes")) {
                            if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                                Utils.showToast(UpdateProfileForm.this, EditAllowpayload.getErpRestrictToastMsg(), 0);
                            }
                        }
                    }
                }

            }
        });

        et_firstname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of first name, last name or nationality re-runs the step-1 check.
                checkButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        et_lastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_nationality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_mobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                checkButtonEnableOrNot();
                // Any edit resets onClickOfNO, so a number the user declined to verify is offered
                // for verification again after a change.
                onClickOfNO = true;

                // The number counts as verified only while it matches the already verified phone
                if (autofillData != null) {
                    if (autofillData.getCrewUserData() != null) {
                        // Example: with a verified profile phone of 12345678, typing 123456789
                        // turns the state to verify, and deleting the last digit back to 12345678
                        // restores verified.
                        if ("1".equals(autofillData.getCrewUserData().getMobileVerified())) {
                            if (autofillData.getCrewUserData().getPhone() != null &&
                                    autofillData.getCrewUserData().getPhone().equals(et_mobileNo.getText().toString())) {
                                mobileNoVarifiedORNot = 1;
                                onClickOfNO = false;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                            } else {
                                mobileNoVarifiedORNot = 0;
                                onClickOfNO = true;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                            }
                        } else {
                            if (autofillData.getCrewUserData().getMobileVerified() != null && autofillData.getCrewUserData().getMobileVerified().equals("1")) {
                                if (autofillData.getCrewUserData().getPhone() != null &&
                                        autofillData.getCrewUserData().getPhone().equals(et_mobileNo.getText().toString())) {
                                    mobileNoVarifiedORNot = 1;
                                    onClickOfNO = false;
                                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                                } else {
                                    mobileNoVarifiedORNot = 1;
                                    onClickOfNO = false;
                                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                                }
                            } else {
                                mobileNoVarifiedORNot = 0;
                                onClickOfNO = true;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                            }
                        }
                    }
                } else {
                    // Without profile data every edit counts as unverified.
                    mobileNoVarifiedORNot = 0;
                    onClickOfNO = true;
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                    if (autofillData != null && autofillData.getCrewUserData() != null) {
                        autofillData.getCrewUserData().setMobileVerified("0");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        et_totalExperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each edit of the five experience fields re-runs the step-2 check.
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_role.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_subDiscipline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_roleTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_subDisciplineTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Lets the progress indicators switch to another step of the form, depending on the step already reached.
    private void progressRoundClickListener() {

        // Going back to round 1 resets the Next label, enables Next and slides in the basic panel.
        // A new step-1 trace starts only when leaving the experience or CV panel, whose own traces
        // are stopped first.
        iv_firstRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                if (con_professionalExpe.getVisibility() == View.VISIBLE) {

                    try {
                        mTraceProfExpe.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // From the experience panel currentStep must be 2 to 6; from the CV panel 3 to
                    // 6; from the step-4 and step-5 panels 2 to 6. Any other value ignores the
                    // tap.
                    if (currentStep == 2 || currentStep == 4 || currentStep == 3 || currentStep == 5 || currentStep == 6) {
                        checkButtonEnableOrNot();
                        con_professionalExpe.setVisibility(View.GONE);
                        leftAnimationWithVisible(con_basicInfo);
                        btn_Next.setEnabled(true);
                        mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                        mTrace.start();
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {
                    if (currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkButtonEnableOrNot();
                        try {
                            mTraceCV.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        con_UploadCv.setVisibility(View.GONE);
                        leftAnimationWithVisible(con_basicInfo);
                        btn_Next.setEnabled(true);
                        mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                        mTrace.start();
                    }
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep == 2 || currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_basicInfo);
                        const_noEducationInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep == 2 || currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_basicInfo);
                        const_educationInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    if (currentStep == 2 || currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_basicInfo);
                        const_noWorkExp.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    if (currentStep == 2 || currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_basicInfo);
                        con_workExperience.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                }

                // Skip visibility is reset on every tap: hidden for JOB_DETAIL, shown otherwise.
                if (jobDetailsIncoStep.equalsIgnoreCase(Constants.JOB_DETAIL)) {
                    btn_skip.setVisibility(View.GONE);
                } else {
                    btn_skip.setVisibility(View.VISIBLE);
                }
            }
        });

        // A successful jump to round 2 resets the Next label and enables Next on arrival.
        iv_secondRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    // From basic info currentStep must exceed 2. Example: at 2 the tap is ignored
                    // and Next must save step 1 first; at 3 the jump goes through.
                    if (currentStep > 2 && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        rightAnimation(con_professionalExpe);
                        con_basicInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {

                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        try {
                            mTraceCV.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        leftAnimationWithVisible(con_professionalExpe);
                        con_UploadCv.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                        mTraceProfExpe = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step2");
                        mTraceProfExpe.start();
                    }
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {

                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_professionalExpe);
                        const_noEducationInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_professionalExpe);
                        const_educationInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_professionalExpe);
                        const_noWorkExp.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_professionalExpe);
                        con_workExperience.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                }

                if (jobDetailsIncoStep.equalsIgnoreCase(Constants.JOB_DETAIL)) {
                    btn_skip.setVisibility(View.GONE);
                } else {
                    btn_skip.setVisibility(View.VISIBLE);
                }
            }
        });

        // From basic info, checkButtonEnableOrNot runs while basic is still visible, so Next
        // arrives on the CV panel following the step-1 rules; from experience it does nothing and
        // Next keeps its state. Going back from a step-4 or step-5 panel enables Next and resets
        // its label.
        iv_thirdRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (con_professionalExpe.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 4 && isRoundedIconClickable) {
                        checkButtonEnableOrNot();
                        rightAnimation(con_UploadCv);
                        con_professionalExpe.setVisibility(View.GONE);
                    }
                } else if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 4 && isRoundedIconClickable) {
                        checkButtonEnableOrNot();
                        rightAnimation(con_UploadCv);
                        con_basicInfo.setVisibility(View.GONE);
                    }
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    // Going back from step 4 or 5 to the CV panel uses the left_in slide.
                    btn_Next.setEnabled(true);

                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    leftAnimationWithVisible(con_UploadCv);
                    const_noWorkExp.setVisibility(View.GONE);
                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    btn_Next.setEnabled(true);

                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    leftAnimationWithVisible(con_UploadCv);
                    con_workExperience.setVisibility(View.GONE);
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    btn_Next.setEnabled(true);

                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    leftAnimationWithVisible(con_UploadCv);
                    const_noEducationInfo.setVisibility(View.GONE);
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    btn_Next.setEnabled(true);

                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    leftAnimationWithVisible(con_UploadCv);
                    const_educationInfo.setVisibility(View.GONE);
                }
            }
        });

        // Coming back from an education panel needs only unlocked rounds, whatever currentStep is.
        // The two redirect helpers pick the filled or empty work panel and differ only in slide
        // direction.
        iv_fourthRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Next is enabled up front whenever work entries exist and rounds are unlocked,
                // even if the jump below is refused.
                if (workExperienceList != null && workExperienceList.size() > 0 && isRoundedIconClickable) {
                    btn_Next.setEnabled(true);
                }

                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                if (con_professionalExpe.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 5 && isRoundedIconClickable) {
                        con_professionalExpe.setVisibility(View.GONE);
                        redirectToRightAnimationExperience();
                    }
                } else if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 5 && isRoundedIconClickable) {
                        con_basicInfo.setVisibility(View.GONE);
                        redirectToRightAnimationExperience();
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 5 && isRoundedIconClickable) {
                        con_UploadCv.setVisibility(View.GONE);
                        redirectToRightAnimationExperience();
                    }
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    if (isRoundedIconClickable) {
                        const_noEducationInfo.setVisibility(View.GONE);
                        redirectToExperience();
                    }
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    if (isRoundedIconClickable) {
                        const_educationInfo.setVisibility(View.GONE);
                        redirectToExperience();
                    }
                }
            }
        });

        // Round 5 opens only at currentStep 6; the > 5 tests on the step-4 panels give the same
        // result for whole steps.
        iv_fiveRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (con_professionalExpe.getVisibility() == View.VISIBLE) {
                    if (currentStep == 6 && isRoundedIconClickable) {
                        con_professionalExpe.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                } else if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep == 6 && isRoundedIconClickable) {
                        con_basicInfo.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {
                    if (currentStep == 6 && isRoundedIconClickable) {
                        con_UploadCv.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    if (currentStep > 5 && isRoundedIconClickable) {
                        const_noWorkExp.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    if (currentStep > 5 && isRoundedIconClickable) {
                        con_workExperience.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                }
            }
        });
    }

    /**
     * Shows the filled or empty work panel by list size with the left_in slide;
     * redirectToRightAnimationExperience does the same with right_in.
     */
    private void redirectToExperience() {
        if (workExperienceList.size() > 0) {
            const_noWorkExp.setVisibility(View.GONE);
            leftAnimationWithVisible(con_workExperience);
        } else {
            con_workExperience.setVisibility(View.GONE);
            leftAnimationWithVisible(const_noWorkExp);
        }
    }

    private void redirectToRightAnimationExperience() {
        if (workExperienceList.size() > 0) {
            const_noWorkExp.setVisibility(View.GONE);
            rightAnimation(con_workExperience);
        } else {
            con_workExperience.setVisibility(View.GONE);
            rightAnimation(const_noWorkExp);
        }

    }

    /**
     * Shows the filled or empty education panel by list size with the left_in slide.
     */
    private void redirectToEducation() {
        if (educationInfoList.size() > 0) {
            const_noEducationInfo.setVisibility(View.GONE);
            leftAnimationWithVisible(const_educationInfo);
        } else {
            const_educationInfo.setVisibility(View.GONE);
            leftAnimationWithVisible(const_noEducationInfo);
        }
    }

    /**
     * Picker fields return true from onTouch, which consumes the touch so the field never takes
     * focus or raises a keyboard; the picker opens on ACTION_DOWN only, once per tap.
     */
    private void setOnTouchListener() {
        countryLabelTextView.setOnTouchListener((view, motionEvent) -> {
            // The phone label returns false, so the touch is not consumed after the number field
            // takes focus and the keyboard is requested.
            et_mobileNo.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(et_mobileNo, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });
        et_nationality.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (EditAllowpayload != null && EditAllowpayload.getAllowEditNationalityId() != null
                        && EditAllowpayload.getAllowEditNationalityId().equalsIgnoreCase("Yes")) {
                    if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                        Utils.showToast(UpdateProfileForm.this, EditAllowpayload.getErpRestrictToastMsg(), 0);
                    }
                }
                // The ERP message is toasted when nationality editing is allowed, and the picker
                // opens regardless of the rule, with the current nationality id as its data.
                callDetailsIntent(NATIONALITY, "nationality",
                        selectedNationalityID, selectedNationalityID, false);
            }
            return true;
        });

        et_subDisciplineTwo.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // optionalSubORRole true marks the optional second pickers; their result may be
                // the localized none value, which clears the field and its ids in
                // onActivityResult.
                callDetailsIntent(SUB_DISCIPLINE_TWO_CODE, "subDiscipline",
                        et_subDisciplineTwo.getText().toString(),
                        subDiscOneId, true);


            }
            return true;
        });

        et_subDiscipline.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                callDetailsIntent(SUB_DISCIPLINE_ONE_CODE, "subDiscipline",
                        et_subDiscipline.getText().toString(),
                        subDiscTwoId, false);
            }
            return true;
        });
        et_role.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                callDetailsIntent(ROLE_ONE_CODE, "role",
                        et_role.getText().toString(),
                        roleOneId, false);
            }
            return true;
        });

        et_roleTwo.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                callDetailsIntent(ROLE_TWO_CODE, "role",
                        et_roleTwo.getText().toString(),
                        roleTwoId, true);


            }
            return true;
        });


        // The dial-code wheel opens on ACTION_DOWN, like the other pickers.
        country_code.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                openCountryCodeDialog();

            }
            return true;
        });


    }

    /**
     * Only acts while the basic panel is visible: it disables Next, then enables it when first
     * name, last name and nationality are filled and the number has at least 8 characters. It does
     * not look at selectedNationalityID or the country code, which the Next handler checks.
     */
    private void checkButtonEnableOrNot() {
        if (con_basicInfo.getVisibility() == View.VISIBLE) {
            btn_Next.setEnabled(false);
            if (et_firstname != null && !et_firstname.getText().toString().isEmpty()) {
                if (et_lastname != null && !et_lastname.getText().toString().isEmpty()) {
                    if (et_nationality != null && !et_nationality.getText().toString().isEmpty()) {
                        // Example: with names and nationality filled, a 7-character number leaves
                        // Next disabled and the 8th character enables it.
                        if (!et_mobileNo.getText().toString().isEmpty() && et_mobileNo.getText().length() >= 8) {
                            if (con_basicInfo.getVisibility() == View.VISIBLE) btn_Next.setEnabled(true);
                        } else if (con_basicInfo.getVisibility() == View.VISIBLE) {
                            btn_Next.setEnabled(false);
                        }
                    }

                }
            }
        }
    }

    /**
     * Disables Next first even when another panel is visible, and re-enables it only on the
     * experience panel with experience, role one and sub-discipline one filled. Callers on other
     * panels enable Next again themselves.
     */
    private void checkFormTwoButtonOnOff() {
        btn_Next.setEnabled(false);
        if (et_totalExperience != null && !et_totalExperience.getText().toString().isEmpty()) {
            if (et_role != null && !et_role.getText().toString().isEmpty()) {
                if (et_subDiscipline != null && !et_subDiscipline.getText().toString().isEmpty()) {
                    if (con_professionalExpe.getVisibility() == View.VISIBLE) btn_Next.setEnabled(true);
                }
            }
        }
    }

    /**
     * Decodes Base64 with the default alphabet and reads the bytes as UTF-8. Malformed input makes
     * Base64.decode throw IllegalArgumentException; the empty string is returned only if UTF-8
     * were unsupported.
     */
    @Override
    public String convertBase64ToString(String pdfBase64) {
        byte[] decodedBytes = Base64.decode(pdfBase64, Base64.DEFAULT);
        try {
            return new String(decodedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void getCVDocument() {
        Get.NO_PIN_SCREEN_VIEW = true;
        String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
        Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.setType("*/*");
        mIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        mIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        mIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // REQUEST_CODE_DOC identifies this picker when its result comes back.
        startActivityForResult(mIntent, REQUEST_CODE_DOC);
    }

    /**
     * Uploads the pending CV as multipart with the step and user id. On code 1 it gives local id-0
     * rows the server's id, stores the returned documents and step, then shows the UPLOADCV
     * dialog: Yes moves to step 4, No leaves the form.
     */
    private void callApiForFormThree() {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        progress.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The part named ownerUserID carries the step value "3" under signupStep.
        RequestBody ownerUserID = createPartFromString("3");
        RequestBody user_id = createPartFromString(String.valueOf(app.user.id));
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("signupStep", ownerUserID);
        map.put("user_id", user_id);
        MultipartBody.Part filePart = filePart("cv", fileuri, docFilePath);
        Call<CvUploadModel> call = apIinterface.callAPIForFormThree(getHeaderWithAuth(), map, filePart);
        call.enqueue(new Callback<CvUploadModel>() {
            @Override
            public void onResponse(Call<CvUploadModel> call, Response<CvUploadModel> response) {
                try {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        try {
                            // The CV trace stops on any answer with a code, success or not.
                            mTraceCV.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (response.body().getCode() == 1) {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                            }
                            // Every row still at id 0 gets the id of the server's first document.
                            // Example: one local row and a response listing a document with id 42
                            // leave that row at 42.
                            if (response.body().getPayload().getCrewUserData().getConsultantDocument() != null &&
                                    response.body().getPayload().getCrewUserData().getConsultantDocument().size() > 0) {
                                if (consultantDocumentItems.size() > 0) {
                                    for (int i = 0; i < consultantDocumentItems.size(); i++) {
                                        if (consultantDocumentItems.get(i).getId() == 0) {
                                            consultantDocumentItems.get(i).setId(response.body().getPayload().getCrewUserData()
                                                    .getConsultantDocument().get(0).getId());
                                        }
                                    }
                                }
                            }

                            if (response.body().getPayload().getCrewUserData().getConsultantDocument() != null &&
                                    response.body().getPayload().getCrewUserData().getConsultantDocument().size() > 0) {

                                updatedCVData = response.body().getPayload().getCrewUserData()
                                        .getConsultantDocument();
                            }
                            app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP",
                                    String.valueOf(response.body().getPayload().getCrewUserData().getCurrentStep()));
                            currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();
                            commonDialogYesNoWithImage(UpdateProfileForm.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_90_candidate_have_also_given), Constants.UPLOADCV, false, R.drawable.ic_goal);
                            // Clearing the path stops a second Next from uploading the same file
                            // again.
                            docFilePath = null;
                        } else if (response.body().getCode() == 401) {
                            // A 401 only shows the OAuth alert; the CV panel stays and the pending
                            // file is kept.
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                            }
                            progress.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                } catch (Exception e) {
                    Utils.showToast(UpdateProfileForm.this, e.toString(), 0);
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }

            @Override
            public void onFailure(Call<CvUploadModel> call, Throwable t) {
                t.printStackTrace();
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Utils.showToast(UpdateProfileForm.this, t.getMessage(), 0);
            }
        });
    }


    /**
     * Saves step 2. The experience text is split on spaces into at most four parts, so "3 years 4
     * month" gives ["3", "years", "4", "month"]: part 0 is sent as years and part 2 as months.
     * Next only calls this with the field filled.
     */
    private void callAPIForFormTwo() {
        String[] workExp = et_totalExperience.getText().toString().split(" ", 4);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("signupStep", "2");
        map.put("user_id", String.valueOf(app.user.id));
        map.put("total_exp_year", workExp[0]);
        map.put("total_exp_month", workExp[2]);

        map.put("role1_id", roleOneId);
        map.put("displine1", discOneId);
        map.put("sub_displine1", subDiscOneId);

        map.put("role2_id", roleTwoId);
        map.put("displine2", discTwoId);
        map.put("sub_displine2", subDiscTwoId);
        progress.setVisibility(View.VISIBLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<ProfessionalExpeModel> call = apIinterface.callAPIForFormTwo(getHeaderWithAuth(), map);
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    try {
                        // On success the step is saved, the step-2 trace stopped, rounds 1 and 2
                        // marked done, and the CV panel shown with a new CV trace.
                        if (response.body().getCode() == 1) {
                            app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP",
                                    response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                            try {
                                mTraceProfExpe.stop();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();

                            btn_Next.setEnabled(false);
                            iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                            iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                            iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                            iv_secondRound.setImageResource(R.drawable.ic_progress_completed);

                            btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                            // The checks below run in order and the later ones win: profile CVs or
                            // currentStep of at least 4 enable Next on the CV panel, and without
                            // either it ends disabled.
                            if(docFilePath!= null && !docFilePath.isEmpty())
                            {
                                btn_Next.setEnabled(true);
                            }

                            if (autofillData.getCrewUserData().getConsultantDocument() != null &&
                                    autofillData.getCrewUserData().getConsultantDocument().size() > 0) {
                                cvAdapter = new CVAdapter(UpdateProfileForm.this, autofillData.getCrewUserData().getConsultantDocument(),
                                        listener);
                                rv_uploadCV.setAdapter(cvAdapter);
                                comingFromAutofill = true;
                                btn_Next.setEnabled(true);
                            } else {
                                btn_Next.setEnabled(false);
                                comingFromAutofill = false;
                            }
                            if (currentStep >= 4) {
                                btn_Next.setEnabled(true);
                            }

                            con_professionalExpe.setVisibility(View.GONE);
                            rightAnimation(con_UploadCv);
                            // Skip shows only in the registration flow.
                            if (jobDetailsIncoStep.equals("")) {
                                btn_skip.setVisibility(View.VISIBLE);
                            } else {
                                btn_skip.setVisibility(View.GONE);
                            }
                            if (response.body().getMessage() != null) {
                                Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                            }
                            mTraceCV = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_CV");
                            mTraceCV.start();
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                            }
                        }
                    } catch (Exception e) {
                        Utils.showToast(UpdateProfileForm.this, e.toString(), 0);
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                } else {
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Utils.showToast(UpdateProfileForm.this, t.toString(), 0);
            }
        });
    }

    /**
     * Checks before sending: a country code must be shown and the number must have at least 8
     * characters. Each failure makes txt_verify clickable again and shows a toast so the user can
     * retry.
     */
    private void OTPVerifyclick(String phone, String countryCode) {
        if (country_code.getText().toString() != null && !country_code.getText().toString().isEmpty()) {
            if (phone.length() >= 8) {
                sendOtpCodeCall(phone);
            } else {

                txt_verify.setClickable(true);

                Utils.showToast(getApplicationContext(),
                        getLocalizeString(ConstantsDynamicText.k_valid_mobile), 0);
            }

        } else {
            // Makes the country code and the verify text clickable again so one can be chosen
            // before retrying.
            country_code.setClickable(true);
            txt_verify.setClickable(true);

            Utils.showToast(getApplicationContext(),
                    getLocalizeString(ConstantsDynamicText.k_select_country_code), 0);
        }
    }

    /**
     * Loads a fresh animation on each call, makes the panel visible and slides it in; the caller
     * hides the previous panel itself.
     */
    private void leftAnimationWithVisible(ConstraintLayout view) {
        Animation animation =
                AnimationUtils.loadAnimation(this, R.anim.left_in);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    private void rightAnimation(ConstraintLayout view) {
        Animation animation =
                AnimationUtils.loadAnimation(this, R.anim.right_in);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Dial-code wheel over countryStrList. The wheel starts at the country whose code matches the
     * current text, or at the top; the preset "+91" stays the answer until the wheel reports a
     * selection or a match is found.
     */
    private void openCountryCodeDialog(){
        final String[] selectedCountryCode = {"+91"};
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfileForm.this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(UpdateProfileForm.this).inflate(R.layout.select_country_code, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        final TextView txt_done = (TextView) dialogView.findViewById( R.id.txt_done);
        TextView txt_country_code = (TextView) dialogView.findViewById( R.id.txt_country_code);
        txt_country_code.setText(getLocalizeString(ConstantsDynamicText.k_select_country_code));
        txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));
        final WheelView wheelView1 = (WheelView) dialogView.findViewById(R.id.wheel_one);
        wheelView1.setInitialPosition(0);
        wheelView1.setIsLoopEnabled(false);
        wheelView1.addOnLoopScrollListener(new WheelView.OnLoopScrollListener() {
            @Override
            public void onItemSelect(Object item, int position) {
                selectedCountryCode[0] =  item.toString();
            }
        });
        wheelView1.setTextSize(14.0f);
        wheelView1.setItems(countryStrList);

        // preselect the country code currently shown in the form

        if(country_code.getText().toString().length()>0){
            // countryList and countryStrList share indexes, so the index found here is also the
            // wheel position.
            for(int i = 0; i < countryList.size(); i++){
                if((""+countryList.get(i).getTelephone_isd_code()).equalsIgnoreCase(country_code.getText().toString().replace("+","")))
                {
                    wheelView1.setInitialPosition(i);
                    selectedCountryCode[0] = "+"+countryList.get(i).getTelephone_isd_code();
                    break;
                }
            }
        }

        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the text before the first whitespace: "+1234 (Abc)" becomes "+1234" at
                // 17dp, while a six-character code such as "+12345" gets 14dp.
                String[] countryCodeList = selectedCountryCode[0].split("\\s+");
                if(countryCodeList[0].length() > 5)
                    country_code.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                else
                    country_code.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);

                country_code.setText(countryCodeList[0]);

                // The verified state follows whether the new code equals the profile's phone code;
                // nothing changes when the profile has no code.
                if(autofillData.getCrewUserData().getPhoneCode() != null && !autofillData.getCrewUserData().getPhoneCode().isEmpty()){
                    if ((autofillData.getCrewUserData().getPhoneCode()).equals(country_code.getText().toString().replace("+",""))) {
                        txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                        mobileNoVarifiedORNot = 1;
                        onClickOfNO = false;
                    } else {
                        txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                        mobileNoVarifiedORNot = 0;
                        onClickOfNO = true;
                    }
                }

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Offers to fill the form from earlier data. No shows the basic panel with rounds reset and
     * the number unverified, keeping the field contents; Yes logs an analytics event and runs
     * setAutoFillData.
     */
    private void openAutofillDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfileForm.this,R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(UpdateProfileForm.this).inflate(R.layout.autofill_dialog, viewGroup, false);
        TextView btn_ok = (TextView) dialogView.findViewById( R.id.txt_yes);
        TextView btn_cancel =  (TextView) dialogView.findViewById( R.id.txt_no );
        TextView txt_title =  (TextView) dialogView.findViewById( R.id.txt_title);
        TextView txt_description =  (TextView) dialogView.findViewById(R.id.txt_description);
        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        btn_cancel.setText(getLocalizeString(ConstantsDynamicText.k_no));
        btn_ok.setText(getLocalizeString(ConstantsDynamicText.k_yes));
        txt_description.setText(getLocalizeString(ConstantsDynamicText.k_seem_like_to_have_applied));
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width  = 400;
        wlp.height = 400;


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    con_basicInfo.setVisibility(View.VISIBLE);
                    con_professionalExpe.setVisibility(View.GONE);
                    con_UploadCv.setVisibility(View.GONE);
                    iv_firstRound.setImageResource(R.drawable.ic_progess_running);
                    iv_secondRound.setImageResource(R.drawable.ic_progress_remaining);
                    iv_thirdRound.setImageResource(R.drawable.ic_progress_remaining);
                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.light_green_9CD374));
                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.light_green_9CD374));
                        mobileNoVarifiedORNot = 0;
                        txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                        btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                        onClickOfNO = true;
                    alertDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                params.putString("user_choose_autoFill_detail", String.valueOf(1));
                trackFirebaseEvent("User_Choose_AutoFill_Detail", params);
                setAutoFillData();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Fills every field from crew data, else deployer data, else empty. From gender on, crew
     * values are tested only for null, so an empty crew string wins over a deployer value. It ends
     * with the permanent panel shown, the travel block expanded and Next re-evaluated.
     */
    private void setAutoFillData() {
        comingFromAutofill = true;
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
        // Only the crew phone is written, which also fires the mobile watcher; a deployer mobile
        // leaves the field unchanged.
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getPhone() != null && !autofillData.getCrewUserData().getPhone().isEmpty()) {
            et_mobileNo.setText(autofillData.getCrewUserData().getPhone());
            setMobileNoAnimation();
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getMobile() != null && !autofillData.getDeployerUserData().getMobile().isEmpty()) {
        } else {
            et_mobileNo.setText("");
        }
        // Without a crew phone code the code field is cleared, and the Next prompt then asks for a
        // code first.
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getPhoneCode() != null && !autofillData.getCrewUserData().getPhoneCode().isEmpty()) {
            country_code.setText("+" + autofillData.getCrewUserData().getPhoneCode());
        } else {
            country_code.setText("");
        }
        if (autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getProfessionalExperience() != null && autofillData.getCrewUserData().getProfessionalExperience().size() > 0) {
            setCrewIDForRoleSubDiscipline();

            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear() != null) {
                years = autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear();
                // Inserting at index 0 makes the experience dialog start on the autofilled value.
                totalYears.add(0, years + " " + getLocalizeString(ConstantsDynamicText.k_years));
            }
            if (autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth() != null) {
                month = autofillData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth();
                totalMonth.add(0, month + " " + getLocalizeString(ConstantsDynamicText.k_month));
            }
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
            // Without crew experience, ids and names come from the deployer's first experience.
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

        // CVs are listed only when their display name ends in .pdf, .docx or .doc, matched
        // case-sensitively here, unlike the suffix check for new picks.
        if (autofillData != null && autofillData.getCrewUserData() != null) {
            if (autofillData.getCrewUserData().getConsultantDocument() != null && autofillData.getCrewUserData().getConsultantDocument().size() > 0) {
                if (autofillData.getCrewUserData().getConsultantDocument() != null && autofillData.getCrewUserData().getConsultantDocument().size() > 0) {
                    updatedCVData = autofillData.getCrewUserData().getConsultantDocument();
                }
                for (int i = 0; i < autofillData.getCrewUserData().getConsultantDocument().size(); i++) {
                    if (autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName() != null && !autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().isEmpty()) {
                        if (autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".pdf") ||
                                autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".docx") ||
                                autofillData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".doc")) {

                            btn_Next.setEnabled(true);
                            comingFromAutofill = true;
                            consultantDocumentItems.add(autofillData.getCrewUserData().getConsultantDocument().get(i));
                        }
                        // Next is enabled as soon as one document qualifies; the check inside the
                        // loop disables it again only while none has been added.
                        if (consultantDocumentItems != null && consultantDocumentItems.size() < 1) {
                            btn_Next.setEnabled(false);
                        }
                    }
                }
            }
            cvAdapter = new CVAdapter(UpdateProfileForm.this, consultantDocumentItems, listener);
            rv_uploadCV.setAdapter(cvAdapter);
        }
        if (autofillData.getCrewUserData().getGender() != null) {
            et_gender.setText(autofillData.getCrewUserData().getGender());
        } else if (autofillData.getDeployerUserData() != null && autofillData.getDeployerUserData().getGender() != null && !autofillData.getDeployerUserData().getGender().isEmpty()) {
            et_gender.setText(autofillData.getDeployerUserData().getGender());
        } else {
            et_gender.setText("");

        }
        // The stored date is kept as received and only the shown text goes through
        // Utils.convertDateFormat; a conversion error leaves the field as it was.
        if (autofillData.getCrewUserData().getDob() != null) {
            try {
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
        // The id is taken from the same record as the name, so the two stay paired.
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
        // Unchecking runs before the permanent fields are written below, so the switch listener
        // clearing them cannot wipe these values.
        const_permanentAddress.setVisibility(View.VISIBLE);
        switchPermanentAddress.setChecked(false);
        isAddressOn = false;
        // The travel block is expanded so the filled values are visible.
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

        // Only the first passport document is used. A crew document replaces the listed ones, a
        // deployer document is appended, and the upload prompt is hidden once a document is listed.
        if (autofillData.getCrewUserData().getPassportDocument() != null && autofillData.getCrewUserData().getPassportDocument().size() > 0) {
            passportDocumentsList = new ArrayList<>();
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
        // Next is re-evaluated for the basic or experience panel; other panels keep their state.
        if (con_basicInfo.getVisibility() == View.VISIBLE) {
            checkButtonEnableOrNot();
        } else if (con_professionalExpe.getVisibility() == View.VISIBLE) {
            checkFormTwoButtonOnOff();
        }
    }

    //Setting role and discipline IDs from the crew experience
    private void setCrewIDForRoleSubDiscipline() {
        // The ids are turned into strings with toString, the form callAPIForFormTwo sends.
        if (autofillData != null) {
            //crew
            if (autofillData.getCrewUserData() != null &&
                    autofillData.getCrewUserData().getProfessionalExperience() != null &&
                    autofillData.getCrewUserData().getProfessionalExperience().size() > 0) {

               if(autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole1Id()!=null){
                   roleOneId = autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole1Id().toString();
               }

                if(autofillData.getCrewUserData().getProfessionalExperience().get(0).getDispline1()!=null){
                    discOneId = autofillData.getCrewUserData().getProfessionalExperience().get(0).getDispline1().toString();
                }

                if(autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1()!=null){
                    subDiscOneId = autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline1().toString();
                }

                if(autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole2Id()!=null){
                    roleTwoId = autofillData.getCrewUserData().getProfessionalExperience().get(0).getRole2Id().toString();
                }

                if(autofillData.getCrewUserData().getProfessionalExperience().get(0).getDispline2()!=null){
                    discTwoId = autofillData.getCrewUserData().getProfessionalExperience().get(0).getDispline2().toString();
                }

                if(autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2()!=null){
                    subDiscTwoId = autofillData.getCrewUserData().getProfessionalExperience().get(0).getSubDispline2().toString();
                }

            }
        }
    }
    //Setting role and discipline IDs from the deployer experience
    private void setIdsOfRoleSubDiscipline() {
        // Same copying as the crew version, from the deployer's first experience.
        if (autofillData != null) {
            //deplyer
            if (autofillData.getDeployerUserData() != null &&
                    autofillData.getDeployerUserData().getProfessionExperience() != null &&
                    autofillData.getDeployerUserData().getProfessionExperience().size() > 0) {

                if(autofillData.getDeployerUserData().getProfessionExperience().get(0).getRole1Id()!=null){
                    roleOneId = autofillData.getDeployerUserData().getProfessionExperience().get(0).getRole1Id().toString();
                }

                if(autofillData.getDeployerUserData().getProfessionExperience().get(0).getDispline1()!=null){
                    discOneId = autofillData.getDeployerUserData().getProfessionExperience().get(0).getDispline1().toString();
                }

                if(autofillData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1()!=null){
                    subDiscOneId = autofillData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1().toString();
                }

                if(autofillData.getDeployerUserData().getProfessionExperience().get(0).getRole2Id()!=null){
                    roleTwoId = autofillData.getDeployerUserData().getProfessionExperience().get(0).getRole2Id().toString();
                }

                if(autofillData.getDeployerUserData().getProfessionExperience().get(0).getDispline2()!=null){
                    discTwoId = autofillData.getDeployerUserData().getProfessionExperience().get(0).getDispline2().toString();
                }

                if(autofillData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2()!=null){
                    subDiscTwoId = autofillData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2().toString();
                }

            }
        }
    }

    //Animating mobile no textview
    private void setMobileNoAnimation() {
        // Plays the out animation and sizes the label by content: 10dp when a number is shown,
        // 14dp when empty.
        countryLabelTextView.clearAnimation();
        if (prefs.getString("LangAlignment","").equalsIgnoreCase("RTL")) {
            countryLabelTextView.startAnimation(anim_out_rtl);
        } else {
            countryLabelTextView.startAnimation(anim_out);
        }
        if (et_mobileNo.getText() != null && !et_mobileNo.getText().toString().isEmpty()) {
            countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            countryLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        countryLabelTextView.setTextColor(getResources().getColor(R.color.light_grey_B7B7B7));
    }

    //Call intent
    private void callDetailsIntent(int requestCode, String strType, String id, String comeFrom, boolean isAdditional) {
        // Opens DisplayActivity with the type, the current value and the optional flag; the choice
        // comes back under requestCode and is parsed in onActivityResult.
        Intent i = new Intent(this, DisplayActivity.class);
        i.putExtra("type", strType);
        i.putExtra("data", id);
        i.putExtra("optionalSubORRole", isAdditional);
        startActivityForResult(i, requestCode);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    //Uploading passport
    private void callPassportUploadAPI(String s) {
        // Uploads the file at passportFilePath as a multipart part named by Constants.PASSPORTDOC
        // while blocking the window; offline it only toasts. On code 1 the server's passport list
        // replaces the current one and the list view replaces the upload prompt.
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            RequestBody userId = createPartFromString(String.valueOf(app.user.id));
            HashMap<String, RequestBody> partMap = new HashMap<>();
            partMap.put("user_id", userId);

            MultipartBody.Part passportImgPart = filePart(Constants.PASSPORTDOC, passportPhotoURI, passportFilePath);

            Call<UpdateProfileModel> call = apiInterface.uploadPassport(getHeaderWithAuth(), passportImgPart);
            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    try {
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null && response.body().getCode() != null) {

                            // Code 1 is success. On 401, Google sign-in users go back through
                            // GoogleLoginActivity (request 207) and everyone else gets the OAuth
                            // alert.
                            if (response.body().getCode().intValue() == 1) {
                                response.body().getPayload().getCrewUserData().getPassportDocument();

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
                                            .putExtra("error", response.body().getMessage()), 207);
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
        // Reads passport documents from the autofill endpoint. A missing list keeps the current
        // one; an empty list hides the list view but leaves the upload prompt as it was.
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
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
                t.printStackTrace();
            }
        });
    }

    //GET country code
    private void getCountryCode() {
        // The country list is requested with the plain header, without auth. Both callbacks call
        // getErpUserEditAllowCondition before handling the response.
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            Call<CountryModel> call = apiInterface.getCountry(getHeader());
            call.enqueue(new Callback<CountryModel>() {
                @Override
                public void onResponse(Call<CountryModel> call, Response<CountryModel> response) {
                    getErpUserEditAllowCondition();
                    progress.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getPayload() != null) {
                        try {
                            countryList = response.body().getPayload();
                            countryStrList.clear();
                            for (int i = 0; i < countryList.size(); i++) {
                                // Entries look like "+12 (Abc)", in the same order as countryList.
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
     * Names longer than 15 characters become the first 12 plus "...", 15 characters in all.
     * Example: a 20-character name is cut to 12 and gets the dots, a 15-character name passes
     * unchanged. A null name throws.
     */
    public String getSortedName(String str) {
        return str.length() > 15 ? str.substring(0, 12) + "..." : str;
    }

    //Sending OTP for mobile verify
    private void sendOtpCodeCall(String mobileNo) {
        // Sends the OTP request with the number, the dial code parsed from country_code, the crew
        // email, the user id and "No". On code 1 it opens OtpVerifyActivity; every callback path
        // makes txt_verify clickable again and clears the touch block.
        if (app.isOnline()) {
            txt_verify.setClickable(false);
            separated = country_code.getText().toString().replace(" ", "")
                    .replace("+", "").split("\\(");
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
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
                                    // VERIFY_OTP_CALLBACK brings the OTP result back to this screen.
                                    // The mobile number travels under the "email" key, with act
                                    // set to "update".
                                    startActivityForResult(i, VERIFY_OTP_CALLBACK);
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

    private void getErpUserEditAllowCondition() {
        // Reads which basic fields the user may edit, blocking the window while it runs. Only code
        // 1 with a user ERP id applies the rules; any other answer keeps the fields as they are.
        // It runs after the country load and again after step 1 saves.
        if (app.isOnline()) {
            EditAllowpayload = null;
            Log.e("APi Call", "getErpUserEditAllowCondition");
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Call<AllowEditBean> call = apiInterface.getErpUserEditAllowCondition(getHeaderWithAuth());
            call.enqueue(new Callback<AllowEditBean>() {
                @Override
                public void onResponse(Call<AllowEditBean> call, Response<AllowEditBean> response) {

                    try {
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null && response.body().getCode() != null) {
                            if (response.body().getCode()==1) {
                                // An empty ERP id means no rules apply, and EditAllowpayload stays
                                // null.
                                if (response.body().getPayload()!=null && response.body().getPayload().getUserErpId()!=null && !response.body().getPayload().getUserErpId().toString().isEmpty()){

                                    UpdateProfileForm.this.EditAllowpayload=response.body().getPayload();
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
                                    // The nationality rule also governs the country code field.
                                    if ( response.body().getPayload().getAllowEditNationalityId()!=null && response.body().getPayload().getAllowEditNationalityId().equalsIgnoreCase("Yes")){
                                        UpdateProfileForm.this.et_nationality.setEnabled(true);
                                        UpdateProfileForm.this.country_code.setEnabled(true);
                                    }else {
                                        UpdateProfileForm.this.et_nationality.setEnabled(false);
                                        UpdateProfileForm.this.country_code.setEnabled(false);
                                    }
                                }
                            } else {
                                // A 401 sends Google users to re-login with request 205; others
                                // see the OAuth alert.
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
    private void signUpForm() {
        // Saves step 1 as a multipart form while blocking the window. Optional fields pass through
        // isStringNullOrEmpty before sending, and the permanent fields are sent only when the
        // switch is off.
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Example: "+12" becomes "12" for phone_code.
            String userCountryCode = country_code.getText().toString().replace(" ", "").replace("+", "");
            MultipartBody.Part passPort = null;
            // Both branches send an empty text part under PASSPORTDOC; the passport file itself
            // goes through callPassportUploadAPI.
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
            // mobile_verified is sent as "1" or "0" from mobileNoVarifiedORNot.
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
            if (!isAddressOn) {
                map.put("is_current_add_same", createPartFromString("N"));
                map.put("permanent_country_id", createPartFromString(isStringNullOrEmpty(selectedPermenantCountryID)));
                map.put("permanent_address", createPartFromString(isStringNullOrEmpty(et_permanentAddress.getText().toString())));
                map.put("permanent_city", createPartFromString(isStringNullOrEmpty(et_permanentCity.getText().toString())));
                map.put("permanent_postal_code", createPartFromString(isStringNullOrEmpty(et_permanentPostalCode.getText().toString())));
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
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        try {
                            if (response.body().getCode() == 1) {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                                }
                                // On success currentStep and the CURRENT_STEP preference take the
                                // returned step, the stored user's name, email, phone and code are
                                // refreshed and persisted, and the experience panel slides in.
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                                    currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();
                                }
                                // The name is built as first name, then a space and the last name.
                                if (response.body().getPayload().getCrewUserData().getFirstName() != null) {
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
                                app.user.update(UpdateProfileForm.this);
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                                checkFormTwoButtonOnOff();
                                app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                                hideKeyBoard();
                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                con_basicInfo.setVisibility(View.GONE);
                                // Next is enabled at once when the step-2 fields were already
                                // prefilled.
                                if (et_totalExperience.getText().toString().length() > 0 && et_role.getText().toString().length() > 0 && et_subDiscipline.getText().toString().length() > 0) {
                                    btn_Next.setEnabled(true);
                                }
                                rightAnimation(con_professionalExpe);
                                try {
                                    mTrace.stop();
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                                mTraceProfExpe = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step2");
                                mTraceProfExpe.start();
                                // Edit rules are fetched again after saving; that call resets
                                // EditAllowpayload first.
                                getErpUserEditAllowCondition();
                            } else {
                                // An error answer keeps the basic panel; only the message or the
                                // OAuth alert is shown.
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
         * Years and months wheels. Each scroll pushes the shown item onto index 0 of totalYears or
         * totalMonth, and Done reads index 0 of both. Each wheel starts at the entry of
         * getYearsList or getMonthList matching the current index 0.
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
        wheelOne.addOnLoopScrollListener((v, i) -> totalYears.add(0, v.toString()));
        wheelOne.setTextSize(18);

        List<String> yearsArray = getYearsList();
        wheelOne.setItems(yearsArray);
        wheelOne.setInitialPosition(0);
        if (getYearsList() != null && getYearsList().size() > 0) {
            for (int j = 0; j < getYearsList().size(); j++) {
                if (totalYears.get(0).equalsIgnoreCase(getYearsList().get(j).toString())) {
                    wheelOne.setInitialPosition(j);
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
                // Zero years and zero months clear the field and restore the hint; otherwise both
                // picks are joined with a space, so "3 <years word>" and "0 <month word>" give "3
                // <years word> 0 <month word>".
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

    public interface OnItemCheckListener {
        void onItemCheck(String itemId, int position, String itemName, String type);
    }

    /**
     * Dispatches on request code, each block testing its own code. txt_verify is made clickable on
     * every return, including returns from unrelated pickers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        txt_verify.setClickable(true);
        // Discipline pickers return the name in RETURN_VALUE and the ids in disciplneId and
        // subDisciplneId; role pickers put the role id in subDisciplneId; country pickers put the
        // country id in disciplneId and, for nationality, the dial code in subDisciplneId.
        if (requestCode == SUB_DISCIPLINE_ONE_CODE && resultCode == RESULT_OK)
            try {
                if (data !=null && !data.getStringExtra(Constants.RETURN_VALUE).equals(""))
                    et_subDiscipline.setText(data.getStringExtra(Constants.RETURN_VALUE));
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    discOneId = data.getStringExtra("disciplneId");
                    subDiscOneId = data.getStringExtra("subDisciplneId");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        // The localized none value clears the second sub-discipline and its ids, which are then
        // sent as empty strings.
        if (requestCode == SUB_DISCIPLINE_TWO_CODE && resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra(Constants.RETURN_VALUE) != null &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals(""))  {
                if (data.getStringExtra(Constants.RETURN_VALUE)!=null && data.getStringExtra(Constants.RETURN_VALUE)
                        .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                    et_subDisciplineTwo.setText("");//No Select option in screen
                } else {
                    et_subDisciplineTwo.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
            }
            if(data != null) {
                if (data.getStringExtra("subDisciplneId")!=null && !data.getStringExtra("subDisciplneId").equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE)!=null && data.getStringExtra(Constants.RETURN_VALUE)
                            .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        discTwoId = "";
                        subDiscTwoId = "";//No Select option in screen
                    } else {
                        discTwoId = data.getStringExtra("disciplneId");
                        subDiscTwoId = data.getStringExtra("subDisciplneId");
                    }
                }else {
                    if (data.getStringExtra(Constants.RETURN_VALUE)!=null && data.getStringExtra(Constants.RETURN_VALUE)
                            .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        discTwoId ="";
                        subDiscTwoId ="";//No Select option in screen
                    }
                }
            }
        }

        // Role one takes the role id from subDisciplneId; empty results keep the previous values.
        if (requestCode == ROLE_ONE_CODE && resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra(Constants.RETURN_VALUE) != null &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals(""))
                et_role.setText(data.getStringExtra(Constants.RETURN_VALUE));

            if (data != null && data.getStringExtra("subDisciplneId")!=null &&
                    !data.getStringExtra("subDisciplneId").equals(""))
                roleOneId = data.getStringExtra("subDisciplneId");
        }

        // The none value clears role two and its id.
        if (requestCode == ROLE_TWO_CODE && resultCode == RESULT_OK) {
            if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                if (data.getStringExtra(Constants.RETURN_VALUE)
                        .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                    et_roleTwo.setText("");//No Select option in screen
                } else {
                    et_roleTwo.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
            }
            if (data != null) {
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE)
                            .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        roleTwoId = "";
                    } else {
                        roleTwoId = data.getStringExtra("subDisciplneId");
                    }
                } else {
                    if (data.getStringExtra(Constants.RETURN_VALUE)
                            .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        roleTwoId ="";//No Select option in screen
                    }
                }

            }
        }

        //*** Nationality, Get Selected Nationality id ***/
        if (requestCode == NATIONALITY && resultCode == RESULT_OK) {

            // Nationality also sets the dial code from subDisciplneId and re-evaluates
            // verification against the profile's phone code.
            if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals("-1"))
                et_nationality.setText(data.getStringExtra(Constants.RETURN_VALUE));
            if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                selectedNationalityID = data.getStringExtra("disciplneId");
                country_code.setText("+" + data.getStringExtra("subDisciplneId"));
            }
            // Example: with a profile phone code of 12, a nationality returning 12 keeps the
            // number verified, while one returning 34 makes Next ask again.
            if (autofillData != null && autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getPhoneCode() != null && !autofillData.getCrewUserData().getPhoneCode().isEmpty()) {
                if (autofillData.getCrewUserData().getPhoneCode().equals(country_code.getText().toString().replace("+", ""))) {
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                    mobileNoVarifiedORNot = 1;
                    onClickOfNO = false;
                } else {
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                    mobileNoVarifiedORNot = 0;
                    onClickOfNO = true;

                }
            }
        }

        //*** Get Selected Current Country id ***/
        if (requestCode == COUNTRY && resultCode == RESULT_OK) {

            if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals("-1"))
                et_country.setText(data.getStringExtra(Constants.RETURN_VALUE));

            if (data != null && !data.getStringExtra("disciplneId").equals(""))
                selectedCurrentCountryID = data.getStringExtra("disciplneId");
        }

        //*** Get Selected Permanent Country id ***/
        if (requestCode == PERMENANTCOUNTRY && resultCode == RESULT_OK) {

            if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals("-1"))
                et_permanentCountry.setText(data.getStringExtra(Constants.RETURN_VALUE));

            if (data != null && !data.getStringExtra("disciplneId").equals(""))
                selectedPermenantCountryID = data.getStringExtra("disciplneId");
        }

        //*** Educational Documents , Get Data ***/
        if (requestCode == EDUCATION && data != null) {

            // Any return with data reloads education with refreshORnot true, even a cancelled one.
            getEducationalDocuments("", "", true);
        }

        //*** Result of Mobile No verification ***/
        if (requestCode == VERIFY_OTP_CALLBACK && resultCode == RESULT_OK && data != null && data.getStringExtra(Constants.RETURN_VALUE) != null && !data.getStringExtra(Constants.RETURN_VALUE).isEmpty()) {
            // Success marks the number verified, unlocks the rounds and writes number and code
            // into autofillData, so later edits are compared against the newly verified number.
            if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase("success")) {
                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                onClickOfNO = false;
                mobileNoVarifiedORNot = 1;
                isRoundedIconClickable = true; //IMPORTANT : FOR PREVIOUS CLICKABLE OR NOT
                if (autofillData != null && autofillData.getCrewUserData() != null) {
                    autofillData.getCrewUserData().setMobileVerified("1");
                    autofillData.getCrewUserData().setPhone(et_mobileNo.getText().toString());
                    autofillData.getCrewUserData().setPhoneCode(country_code.getText().toString().replace("+", ""));
                }

            }
        }

        //*** Method To Attach CV Document ***/
        if (requestCode == REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Works out a local path for the picked CV. A single pick uses getData(): on Android
            // 10 and later the content is copied into app files, earlier versions resolve a path
            // through ImageFilePath. A multiple pick uses the first item.
            ImageFilePath imageFilePath = new ImageFilePath(this);
            if (data != null) {

                if (data.getClipData() == null) {
                    fileuri = data.getData();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if(data.getData() != null) {
                            String name = getFileNameByUri(fileuri);
                            docFilePath = copyUriToExternalFilesDir(fileuri, name);
                        }
                    } else {
                        docFilePath = imageFilePath.getPath(fileuri);
                    }
                } else {
                    // URIs containing "external" or "content" resolve through getRealPathFromUri;
                    // others fall back to getData().
                    if (data.getClipData().getItemAt(0).getUri().toString().contains("external") ||
                            data.getClipData().getItemAt(0).getUri().toString().contains("content")) {
                        docFilePath = getRealPathFromUri(this, data.getClipData().getItemAt(0).getUri());
                    } else {
                        fileuri = data.getData();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if(data.getData() != null) {
                                String name = getFileNameByUri(fileuri);
                                docFilePath = copyUriToExternalFilesDir(fileuri, name);
                            }
                        } else {
                            docFilePath = imageFilePath.getPath(fileuri);
                        }
                    }
                }
            }

            try {
                if (docFilePath != null) {

                    // The suffix check ignores case, so "CV.PDF" is accepted too.
                    if (docFilePath.toLowerCase(Locale.ROOT).endsWith(".pdf") || docFilePath.toLowerCase(Locale.ROOT).endsWith(".docx") || docFilePath.toLowerCase(Locale.ROOT).endsWith(".doc")) {
                        int fileSizeInMB;
                        // length()/1024 gives kibibytes: a 2,500,000-byte file gives 2441 and is
                        // rejected, a 1,500,000-byte file gives 1464 and is accepted.
                        fileSizeInMB = Integer.parseInt(String.valueOf(new File(docFilePath).length() / 1024));

                        if (fileSizeInMB > 2000) { //2 MB
                            btn_Next.setEnabled(false);
                            docFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_mb), 1);
                        } else {
                            if (new File(docFilePath).getName() != null) {

                                btn_Next.setEnabled(true);
                                //when element available , previous is time is reomved
                                if (consultantDocumentItems.size() > 0) {
                                    for (int i = 0; i < consultantDocumentItems.size(); i++) {
                                        if (consultantDocumentItems.get(i).getId()==0){
                                            consultantDocumentItems.remove(0);
                                        }
                                    }

                                }

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
                                simpleDateFormat.format(Calendar.getInstance().getTime());

                                simpleDateFormat.applyPattern("dd MMM yyyy HH:mm:ss");
                                System.out.println(simpleDateFormat.format(Calendar.getInstance().getTime()));

                                // Placeholder row for the local pick: id, consultant id and
                                // document id are 0, and both paths point at the local file so the
                                // open action can show it.
                                ConsultantDocumentItem consultantDocumentItem = new ConsultantDocumentItem();
                                consultantDocumentItem.setComments("");
                                consultantDocumentItem.setConsultantId(0);
                                consultantDocumentItem.setCreatedAt(simpleDateFormat.format(Calendar.getInstance().getTime()));
                                consultantDocumentItem.setDocumentCloudPath(docFilePath);
                                consultantDocumentItem.setDocumentFilePath(docFilePath);
                                consultantDocumentItem.setDisplayName(new File(docFilePath).getName());
                                consultantDocumentItem.setId(0);
                                consultantDocumentItem.setUpdatedAt("");
                                consultantDocumentItem.setDocumentId(0);
                                CVAdapter.isGoing=false;
                                // Inserted at index 0, the slot the row delete action removes.
                                consultantDocumentItems.add(0,consultantDocumentItem);
                                cvAdapter.updateList(consultantDocumentItems);

                            }
                        }
                    } else {
                        docFilePath = "";
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //*** Photo taken with the camera, open it for cropping ***/
        if (requestCode == CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The photo is read from photoURI, set when the camera was started, and sent to
            // cropping.
            if (photoURI != null)
                startCrop(photoURI);
            else
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();

        }
        //*** Passport file picked ***/
        if (requestCode == CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Documents with a .pdf, .docx or .doc suffix, matched case-sensitively, upload
            // directly when at most 2000 KiB; .jpeg, .png and .jpg images go to cropping first and
            // are size-checked after the crop.
            try {
                ImageFilePath imageFilePath = new ImageFilePath(this);
                if (data != null) {

                    passportPhotoURI = data.getData();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if(data.getData() != null) {
                            String name = getFileNameByUri(passportPhotoURI);
                            passportFilePath = copyUriToExternalFilesDir(passportPhotoURI, name);
                        }
                    } else {
                        passportFilePath = imageFilePath.getPath(passportPhotoURI);
                    }
                }


                if (passportFilePath != null) {

                    if (passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".docx") || passportFilePath.endsWith(".doc")) {

                        int fileSizeInMB = Integer.parseInt(String.valueOf(new File(passportFilePath).length() / 1024));

                        if (fileSizeInMB > 2000) { //2 MB
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_mb), 1);
                        } else {

                            passportFile = new File(passportFilePath);
                            callPassportUploadAPI("file");
                        }

                    } else if (passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".jpeg") || passportFilePath.endsWith(".png") || passportFilePath.endsWith(".jpg")) {

                        // Cropping starts from the picked URI, not the copied path.
                        Uri uri = data.getData();

                        if (uri != null)
                            startCrop(uri);
                        else
                            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();

                    } else {
                        // Any other suffix clears the path and shows the invalid-file toast.
                        passportFilePath = "";
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                    }
                } else {
                    passportFilePath = "";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //**** this method used for editing the image and take a latest image path
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            // The crop result replaces the passport path and triggers the upload.
            handleCropResult(data);
        }

        // 207 is the Google re-login started by a 401 on the passport upload; it sends it again.
        if (requestCode == 207 && resultCode == RESULT_OK) {
            callPassportUploadAPI("");
        }

        //*** Work Experience Documents , Get Data ***/
        if (requestCode == ADDEDITEMPLOYEE && data != null) {

            // Any return with data reloads work experience with refreshORnot true.
            getWorkExperienceDocuments(true);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // REQUEST_PERMISSION is the storage permission for picking a CV. Only the first permission and
        // result are checked.
        if (requestCode == REQUEST_PERMISSION) {
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCVDocument();
            } else {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_permission_denied), 0);
            }
        } else if (requestCode == 1)
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Partial grants, denials and never-ask-again are ignored, so the passport prompt simply does
     * not appear.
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

    /**
     * The experience trace stops on the experience panel, and every panel other than basic and
     * experience stops the CV trace. A trace never created is null and makes stop throw
     * NullPointerException, which the catch absorbs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (con_basicInfo.getVisibility() == View.VISIBLE) {
            try {
                mTrace.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (con_professionalExpe.getVisibility() == View.VISIBLE) {
            try {
                mTraceProfExpe.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                mTraceCV.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Takes the cropped file as the passport and uploads it when at most 5000 KiB. Example:
     * 6,000,000 bytes gives 5859 and is rejected with a toast.
     */
    private void handleCropResult(Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {

            try {
                path = resultUri.getPath();
                passportFilePath=resultUri.getPath();
                passportFile = new File(path);

                if (passportFile == null) {
                    Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);

                } else {

                    int fileSizeInMB1 = Integer.parseInt(String.valueOf(new File(path).length() / 1024));

                    if (fileSizeInMB1 > 5000) { //5 MB
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                    } else {
                        callPassportUploadAPI("image");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Crops into a new cache file named after the current time in milliseconds with a .png suffix;
     * UCrop returns through UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri imageUri) {
        String destinationFileName = String.valueOf(System.currentTimeMillis()) + ".png";
        UCrop uCrop = UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(this);
    }

    /**
     * Sets a square crop aspect ratio.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        uCrop = uCrop.withAspectRatio(1, 1);
        return uCrop;
    }

    /**
     * Adjusts more options via {@link com.yalantis.ucrop.UCrop.Options} class.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Output is JPEG at quality 70, the bottom controls are hidden and free-style cropping is
        // off, so the square ratio from basisConfig holds.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);


        return uCrop.withOptions(options);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Runs the base back handling, then the reverse slide; no step result is set here, unlike the
     * close icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Single-button information dialog: No and its divider are hidden, it cannot be cancelled, and
     * OK only dismisses it.
     */
    private void opendialog(String title, String message, int gravity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialog, viewGroup, false);
        TextView yes = dialogView.findViewById(R.id.txt_yes);
        View v = dialogView.findViewById(R.id.view2);
        TextView no = dialogView.findViewById(R.id.txt_no);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_description = dialogView.findViewById(R.id.txt_description);

        txt_description.setTextAlignment(gravity);


        txt_title.setText(title);
        no.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        yes.setText(getLocalizeString(ConstantsDynamicText.k_ok));
        // Localized text may hold literal escape sequences; backslash-newline and backslash-n
        // become real line breaks and backslash-quote a plain quote.
        txt_description.setText(message.replace("\\\n", "\n").replace("\\n", "\n").replace("\\\"", "\""));
        alertDialog.setView(dialogView);
        final AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.setCancelable(false);
        alertDialog1.getWindow().getAttributes().width = 400;

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
        alertDialog1.show();


    }
}
