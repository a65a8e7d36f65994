/*
 * Edits one section of a crew member's profile (basic info, travel details, professional
 * experience or CV) in a single activity, showing the section named by the FROM extra and filling
 * it from the AutoFillDataPayload passed as profile_data. onCreate binds every view and listener
 * and fills the chosen section. It then asks the server which name and nationality fields may be
 * edited and loads the country phone codes. Pickers run as separate activities and come back
 * through onActivityResult, keyed by request code, writing both the shown text and the id fields
 * that the save calls send. Each save builds a Retrofit request; on code 1 it finishes with result
 * 11 and a "success" extra, and on code 401 the user is sent to sign in again, after which a
 * successful Google sign-in reissues the same request.
 */
package com.elroria.crewApp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.os.StatFs;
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
import android.view.WindowManager;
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
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.country.CountryModel;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.cvUploadFormThree.CvUploadModel;
import com.elroria.crewApp.api.editAllow.AllowEditBean;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.otpVerify.SendMobileOtp;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.profileAutofill.ProfExpeProfileModel;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.api.uploadProfilePictureModel.ProfilePictureModel;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.util.BitmapLoadUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Screen for editing the signed-in user's profile. It handles its own view clicks and receives
 * runtime permission results through both the platform callback and PermissionResultCallback.
 *
 * Screen for adding or editing one section of the crew profile; the section shown
 * is picked from the type passed in by the caller.
 *
 * Profile editing activity. Submits the basic info, experience and CV steps of the
 * profile form, and loads the country codes for the phone field.
 *
 * Profile editing screen: it saves personal, passport and address details, sends the mobile OTP,
 * and manages the passport document.
 *
 * This screen edits profile details. It applies cropped images either as the profile picture or as
 * a passport upload, and offers to prefill sections from profileData.
 *
 * Profile edit form filled from an AutoFillDataPayload. For most fields the crew user data wins,
 * the deployer user data is the fallback, and an empty string counts the same as a missing value.
 *
 * Screen for editing a crew member's personal profile. It fills the fields from the loaded
 * AutoFillDataPayload, then asks the server which name and nationality fields may be edited, and
 * enables or disables those fields to match.
 */
public class EditProfileInformation extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    /**
     * Request code for OtpVerifyActivity. A RESULT_OK carrying a "success" return value marks the
     * number verified and writes the phone, phone code and verified flag back into profileData, so
     * later checks on this screen see the new state.
     */
    private static final int VERIFY_OTP_CALLBACK = 10;
    /**
     * Request code for the storage prompt raised by the CV upload area; onRequestPermissionsResult
     * opens the CV picker when read access comes back granted. It is kept apart from the literal
     * codes 1 to 3, which are forwarded to permissionUtils instead.
     */
    private static final int REQUEST_PERMISSION = 9;
    /**
     * Request code for the CV document picker started by getCVDocument. The same number 11 is also
     * the result code this screen sets when a save succeeds, but one is received as a request code
     * and the other is returned to the caller, so they don't meet.
     */
    private static final int REQUEST_CODE_DOC = 11;
    /**
     * Request codes for the DisplayActivity lists that fill the address fields. onActivityResult
     * uses them to decide which text field and which selected id a returned value goes into, so
     * current and permanent entries never overwrite each other.
     */
    private static final int COUNTRY = 12;
    private static final int CITY = 13;
    private static final int PERMENANTCOUNTRY = 14;
    private static final int PERMENANTCITY = 15;
    private static final int EDIT_PROFILE_CALLBACK = 11;
    /**
     * Request code for the camera capture started in takePhotoFromCamera. The photo is not read
     * from the returned Intent; the handler crops the file behind photoURI, which the camera wrote
     * to.
     */
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 1887;
    /**
     * Request code shared by every gallery and file picker on this screen, for both the profile
     * picture and the passport. The handler therefore sorts results by the file extension of the
     * resolved path, not by which dialog started the pick.
     */
    private static final int CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE = 1889;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * Runtime permissions requested for storage access. Each must also be declared in the
     * manifest, or the request is denied without a prompt.
     *
     * Storage permissions requested with REQUEST_PERMISSION before picking a CV document.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Adapter for the CV list, built over consu_List in onCreate. Changes made to consu_List only
     * appear after notifyDataSetChanged, which each method here that edits the list calls.
     */
    private CVAdapter cvAdapter;
    /**
     * Adapter for the uploaded passport list. It is created in onCreate and created again whenever
     * profile data holds passport documents, so code that edits passportDocumentsList passes the
     * list through updateList to keep the adapter in step.
     */
    private UplodedDocumentsAdapter uplodedDocumentsAdapter;
    private LinearLayoutManager linearLayoutManager,layoutManagerUplodedPassport;
    /**
     * Handles taps in the passport list by action name. A delete request asks for confirmation.
     * The selection action asks for permissions under code 3, which leads to selectPassport.
     * "open" shows the document from its encoded link.
     */
    private DocumentClickListener passportDocumentsListener;
    /**
     * CV entries shown by cvAdapter. Entries from the server keep their ids. A file picked on the
     * device is inserted at index 0 with id 0, and a newer pick replaces that entry instead of
     * stacking up.
     */
    private List<ConsultantDocumentItem> consu_List;
    /**
     * Crew professional experience list from profile data; only its first entry is read, for the
     * totals and the role and sub-discipline names.
     */
    private List<ProfExpeProfileModel> userProfessionalExpe;
    /**
     * Edit permissions from the server. It is null until getErpUserEditAllowCondition gets a
     * payload with a non-empty userErpId, and the name and nationality listeners show the
     * restriction message only while it is set.
     */
    private Payload EditAllowpayload;
    /**
     * Verify link beside the phone field. Its text switches between the verify and verified
     * labels. It is made unclickable while an OTP request runs and clickable again on every
     * response, failure and activity result.
     */
    private TextView txt_verifyEditInfo,txt_passportPhoto;
    /**
     * Application object. It carries the signed-in user (id, name, phone, sign-in platform) used
     * to build requests, and NO_PIN_SCREEN_VIEW, which this screen sets to true before most
     * hand-offs to an external chooser, camera or picker.
     */
    private Get app;
    /**
     * Shown during network calls. Most calls pair it with FLAG_NOT_TOUCHABLE on the window, so
     * each completion path of such a call must both hide it and clear the flag, or the screen
     * stays frozen.
     */
    private ProgressBar progress;
    private RecyclerView rv_uploadCV,rv_uploadedPassport;
    private LinearLayout lyt_upload;
    private TextView btn_upload;
    private Button btn_doneEditInfo, btn_doneTravelDetail, btn_UploadSave, btn_doneProfExpEdit;
    /**
     * img_warning is shown only in the travel details section; tapping it opens a dialog
     * explaining why travel information is asked for.
     */
    private ImageView img_warning, _ic_edit, back;
    /**
     * Index 0 holds the latest years selection. Entries are only ever prepended, so the list grows
     * with each scroll and each dialog opening.
     *
     * The autofill prepends the saved value, so index 0 is the stored experience. Each autofill
     * call adds another entry.
     */
    private List<String> totalYears = new ArrayList<>();
    /**
     * Month labels, handled like totalYears: index 0 is the latest choice. onCreate seeds it with
     * the zero label that the Done check in openTotalExperienceDialog compares against.
     */
    private List<String> totalMonth = new ArrayList<>();
    /**
     * txt_name shows initials in place of the profile picture when there is no image but a first
     * name exists.
     */
    private TextView txt_name, txt_editRecentUpload, txt_editPreviusUpload, txt_EditMaxsize,
            txt_editDocpdf, txt_editUploadHere,txt_profExpe;
    /**
     * Circular profile picture: loaded with ImageLoader from the 120x120 URL, set to a
     * placeholder, or hidden while initials show.
     */
    private CircleImageView user_profile;
    /**
     * Phone code field, holding text such as "+44". A touch opens the country code wheel instead
     * of typing, and every reader strips the "+" (and sometimes spaces) before comparing or
     * sending.
     */
    private TextView et_countryCodeEditInfo;
    /*OtherView*/
    private EditText et_mobileNoEditInfo, et_firstnameEditInfo,
            et_lastnameEditInfo, et_nationalityEditInfo, et_dob, et_gender, et_passport,
            et_passportExpDate, et_currentAddress, et_postalCode, et_city, et_country,
            et_permanentPostalCode, et_permanentAddress, et_permanentCity, et_permanentCountry,
            et_roleProfExpeEdit,et_totalExperienceEdit,et_roleTwoProfExpeEdit,et_subDisciplineProfExpeEdit,et_subDisciplineTwoProfExpeEdit;
    private TextInputLayout txtInpFNameEditInfo, txtInpLNameEditInfo, txtInpNatEditInfo, txtInputPassportNo, txtInputPostalCode,
            txtInputPassportExpDate, txtInputCity, txtInputCountry,  txtInputPermanentPostalCode, txtInputPermanentCity,
            txtInputPermanentCountry,txtInputRoleEdit,txtInputRoleTwoEdit,txtInputTotalExpeEdit,txtInputSubDisciplineTwoEdit,
            txtSubDisciplineEdit,txtInputDob,txtInputGender,txtInputCurrentAddress,txtInputPermenantAddress;
    private File downloadedFile;
    /**
     * Animations for the phone label. anim_out and anim_out_rtl play when a number is present or
     * the empty field gains focus. anim_in and anim_rtl play when focus leaves an empty field. The
     * rtl pair is chosen when the LangAlignment preference is RTL.
     */
    private Animation anim_in, anim_out, anim_rtl, anim_out_rtl;
    /**
     * Section containers; onCreate makes one section visible for the chosen type and hides the
     * others.
     */
    private ConstraintLayout const_editBasicInfo, const_editProfExperience, const_editUploadCV, const_uploadPossportView,
            const_travelDetails, const_permanentAddress;
    private TextView txt_basicInfoEditInfo, txt_uploadCv, txt_title;
    private TextView countryLabelTextView;

    /**
     * Holds the initials text; shown instead of user_profile when there is no picture but a first
     * name exists.
     */
    private RelativeLayout profileImageText;
    /**
     * Section selector from the caller. It is compared case-insensitively with the Constants
     * section names in onCreate, and handleCropResult reads it again to decide whether a cropped
     * image is a passport or a profile picture.
     */
    private String type ="";
    /**
     * Selected discipline and sub-discipline IDs default to empty strings, not null.
     *
     * An empty string means no selection has been made for that id.
     *
     * Ids are held as strings, and "" means not set. They are filled only by
     * setCrewIDForRoleSubDiscipline.
     */
    private String discOneId ="", subDiscOneId="", discTwoId ="", subDiscTwoId ="";
    /**
     * Role ids sent as role1_id and role2_id. The role pickers return the chosen id in the
     * "subDisciplneId" extra, and choosing none for role two resets roleTwoId to "".
     */
    private String roleOneId ="", roleTwoId ="";
    /**
     * Starts at "-1", not empty like the location IDs below, so a "nothing chosen" check for
     * nationality must compare against "-1".
     *
     * "-1" means no nationality has been chosen, and the save check requires a value above 0.
     *
     * "-1" is the value used when no nationality has been selected.
     *
     * "-1" is what the server receives when no nationality has been chosen or stored.
     *
     * Stays "-1" unless the deployer user data carries a nationality id. Crew user data never sets
     * it, so "-1" and "" mean different things here.
     *
     * "-1" until the profile supplies a non-empty nationality id; a missing id leaves it
     * unchanged.
     */
    private String selectedNationalityID = "-1";
    /**
     * Current city id from the CITY result. editTravelInfo sends the city text as current_city,
     * not this id.
     */
    private String selectedCurrentCityID = "";
    /**
     * Sent as current_country_id. It is set from the COUNTRY result or from profile data, and
     * setDataWithoutAutofill resets it to "" when the crew data has no current country id.
     */
    private String selectedCurrentCountryID = "";
    /**
     * Permanent city id from the PERMENANTCITY result; editTravelInfo sends the permanent city
     * text instead of this id.
     */
    private String selectedPermenantCityID = "";
    /**
     * Sent as permanent_country_id, but only while the address switch is off. Turning the switch
     * off also resets it to "", so a permanent country must be picked again after that.
     */
    private String selectedPermenantCountryID = "";
    /**
     * Pattern for dates sent to the server. dateFormat is built from it with Locale.US, so the
     * stored form doesn't depend on the device locale.
     */
    private String sendFormat ;
    /**
     * Created empty at construction, so these lists are never null before country data arrives.
     *
     * Kept index-aligned with countryList; the country dialog walks this list's indices but reads
     * countryList at the same index.
     */
    private List<String> countryStrList = new ArrayList<>();
    private List<CountryPayload> countryList = new ArrayList<CountryPayload>();
    /**
     * Single handler for the yes/no dialogs. The action string given when each dialog opens picks
     * the branch, so a new dialog needs an action string that this listener handles.
     */
    private CommonDialogListener listenerYesNO;
    /**
     * Stays true while the verify prompt should still appear on save. It is cleared when the
     * number is verified or the user answers No.
     *
     * Set opposite to mobileNoVarifiedORNot by the country dialog: false when the number counts as
     * verified.
     */
    private boolean onClickOfNO = true;
    /**
     * Parts of the phone code from sendOtpCodeCall. Index 0 is sent with the OTP request and
     * passed to the OTP screen as countryCode.
     */
    private String[] separated;
    /**
     * Local path of the picked CV, or "" when none is picked. The CV save button requires it to be
     * non-empty, and UploadCVAPI uploads this file together with fileuri.
     */
    private String docFilePath = "";
    /**
     * Held as an int flag starting at 0, not a boolean.
     *
     * Holds 1 when the current number is verified and 0 otherwise. The verify link acts only on 0.
     *
     * 1 when the mobile number is verified, 0 otherwise. In this class it always changes together
     * with onClickOfNO, which holds the opposite sense.
     */
    private int  mobileNoVarifiedORNot = 0; //0 is false, 1 is true
    private String currentPhotoPath;
    private ItemCheckListener listener;
    private PermissionUtils permissionUtils;
    /**
     * Cropped profile picture file sent by callAPIForUploadImage. It is kept in a field so that a
     * successful Google sign-in under code 204 can resend the same file.
     */
    private File f = null;
    private Bitmap bitmap = null;
    private String TAG = "EDITPROFILE";
    private DateFormat inputFormat;
    private SimpleDateFormat sdf;
    private SimpleDateFormat dateFormat;
    private String name = "";
    /**
     * Experience counters start at zero so totals are defined before any input.
     *
     * These keep their previous value when the payload has no year or month. Before any autofill
     * that value is 0, which still shows as "0 <years>".
     */
    private int years = 0, month = 0 ,prof_expe_years =0,prof_expe_month=0;
    /**
     * True when the permanent address is the same as the current one. editTravelInfo then sends
     * "Y" and leaves out all permanent fields; when false it sends "N" with them.
     */
    private boolean isAddressOn = false;
    /**
     * Gender wheel entries in a fixed order; index 0 is used when the wheel is closed without
     * scrolling.
     */
    private List<String> genderList = new ArrayList<>();
    /**
     * Passed as the "data" extra when opening the country lists; nothing in this class changes
     * them from "".
     */
    private String country="",city ="";
    private ToggleButton switchPermanentAddress;
    private TextView txtCurrentPermanentAddress;
    /**
     * Profile passed in by the caller. Most sections read it without a null check, so callers are
     * expected to always pass profile_data.
     */
    private AutoFillDataPayload profileData;
    /**
     * Starts as an empty list, so adapters can bind before passport data loads.
     *
     * Newest passport documents are kept first.
     */
    private List<PassportDocument> passportDocumentsList = new ArrayList<>();
    /**
     * Id of the passport document chosen in the list, as a string. The delete call sends it, and a
     * successful delete removes the rows whose id matches it.
     */
    private String deletePassportId = "";
    /**
     * Passport file chosen on the device or produced by cropping. editTravelInfo attaches it as
     * the passport part when it is set, and a successful delete clears it.
     */
    private File passportFile;
    /**
     * Holds the date string exactly as received. The field shows the converted form from
     * Utils.convertDateFormat, so keep this in step with it.
     *
     * Raw date strings from the profile. The form shows them converted by Utils.convertDateFormat,
     * so the unconverted values are kept here.
     */
    private String modifiedDob = "",modifiedPassExpDate = "";
    private String myFormat = "dd MMM yyyy";
    /**
     * Path of the passport file to upload, paired with passportPhotoURI in callPassportUploadAPI;
     * "" means nothing valid was chosen.
     */
    private String passportFilePath = "";
     /*Image*/
    private String path;
    /**
     * Content URI of the picked CV, passed with docFilePath to filePart when the CV is uploaded.
     */
    private Uri fileuri;
    /**
     * Kept as a field because the camera writes the image into this URI, and the result for
     * CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE must find it here.
     */
    private Uri photoURI;
    /**
     * URI returned by the passport picker; callPassportUploadAPI passes it with passportFilePath
     * to filePart.
     */
    private Uri passportPhotoURI;
    private Uri selectedImage;

    /**
     * Builds the whole screen. It finds views, sets localized labels, and creates adapters and
     * listeners, then shows and fills the section named by the FROM extra.
     * getErpUserEditAllowCondition and getCountryCode run for every section after that.
     * handleTextWantcher runs last, so its watchers don't fire while the section fields are first
     * filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_information);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        View view=findViewById(R.id.root);
        // The application object must be a Get; the cast fails otherwise.
        app=(Get)getApplication();

        View view1=findViewById(R.id.root_basicInfo);
        View view2=findViewById(R.id.con_professionalExpe);
        getWindow().setStatusBarColor(ContextCompat.getColor(EditProfileInformation.this,R.color.colorPrimary));
        // Seeds index 0 with the zero labels so totalYears.get(0) and totalMonth.get(0) exist
        // before any pick. The Done check later compares against exactly these strings.
        totalYears.add("0 "+getLocalizeString(ConstantsDynamicText.k_years));
        totalMonth.add("0 "+getLocalizeString(ConstantsDynamicText.k_month));
        // The order is fixed because the gender dialog falls back to index 0.
        genderList.add(getLocalizeString(ConstantsDynamicText.k_male));
        genderList.add(getLocalizeString(ConstantsDynamicText.k_female));
        genderList.add(getLocalizeString(ConstantsDynamicText.k_other));
        // dateFormat turns a picked date into the yyyy-MM-dd form the server receives, while
        // selectDate shows the same date as dd MMM yyyy.
        sendFormat="yyyy-MM-dd";
         dateFormat = new SimpleDateFormat(sendFormat, Locale.US);
         inputFormat = new SimpleDateFormat("yyyy-MM-dd");
         sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Codes 1, 2 and 3 used with permissionUtils are the ones onRequestPermissionsResult
        // forwards to it, and PermissionGranted acts on the same three codes.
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
        // Names, nationality and phone code start disabled; getErpUserEditAllowCondition enables
        // them per field, or enables all of them when the server gives no usable answer.
        et_firstnameEditInfo.setEnabled(false);
        et_lastnameEditInfo.setEnabled(false);
        et_nationalityEditInfo.setEnabled(false);
        et_countryCodeEditInfo.setEnabled(false);
        txtInpFNameEditInfo=findViewById(R.id.txtInputFirstnameEditInfo);
        // Hints are shown in upper case in the user's language.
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

        // Reads the section name that drives the branches below.
        type=getIntent().getStringExtra(Constants.FROM);
        // The profile arrives as a Serializable extra; when the extra is missing, profileData
        // stays null.
        if(getIntent().hasExtra("profile_data") && getIntent().getSerializableExtra("profile_data")!=null){
            profileData=(AutoFillDataPayload)getIntent().getSerializableExtra("profile_data");
        }


        // Vertical list for CV entries; consu_List is created empty here and filled by the section
        // code.
        linearLayoutManager=new LinearLayoutManager(EditProfileInformation.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_uploadCV.setLayoutManager(linearLayoutManager);
        consu_List=new ArrayList<ConsultantDocumentItem>();
        lyt_upload=findViewById(R.id.lyt_upload);
        lyt_upload.setOnClickListener(this);

        // The pencil icon checks permissions under code 2; once granted, PermissionGranted shows
        // the profile picture options.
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
        // Listener for the passport list. Each branch first records the row's consultantNumber as
        // the passport id for the follow-up step.
        passportDocumentsListener=new DocumentClickListener() {
            @Override
            public void onItemCheck(String consultantName, int position, String indexPosition, String Id, int consultantNumber) {
                // Delete: the confirmation's Yes comes back to listenerYesNO as action "Passport",
                // which calls the delete API with the id stored here.
                if(consultantName.equalsIgnoreCase("DeletePassport")){
                    deletePassportId=String.valueOf(consultantNumber);
                    commonDialogYesNoWithImage(EditProfileInformation.this,listenerYesNO,getLocalizeString(ConstantsDynamicText.k_do_you_want_delete_passport),"Passport",false,R.drawable.ic_passport);
                }else if(consultantName.equalsIgnoreCase(Constants.PASSPORT_SELECTION_DIALOG)){
                    deletePassportId=String.valueOf(consultantNumber);
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionUtils.check_permission(permissions,getLocalizeString(ConstantsDynamicText.k_app_required_permission),3);
                }else if(consultantName.equalsIgnoreCase("open")){
                    viewDocument(indexPosition);
                }
            }
        };

        // Picks the first passport view: the list when the crew already has passport documents,
        // otherwise the upload prompt. When the profile has no passport list at all, neither
        // visibility is changed here.
        if(profileData!=null && profileData.getCrewUserData()!=null && profileData.getCrewUserData().getPassportDocument()!=null){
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

        // When the switch turns on, the permanent address form is hidden. When it turns off, the
        // form is shown and its fields and country id are cleared, so values from before are never
        // sent by mistake.
        switchPermanentAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isAddressOn =true;
                    // setChecked with the state it already has doesn't call the listener again, so
                    // this call doesn't recurse.
                    switchPermanentAddress.setChecked(true);
                    const_permanentAddress.setVisibility(View.GONE);
                } else {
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
        // Shows the info dialog with no listener; "travleDetailInfo" is the action string passed
        // to it.
        img_warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialogYesNo(EditProfileInformation.this,null, getLocalizeString(ConstantsDynamicText.k_we_request_this_info_to_match),"travleDetailInfo",true );
            }
        });

        // COUNTRY and PERMENANTCOUNTRY tell the current-address country result apart from the permanent
        // one.
        et_country.setOnClickListener(view3 -> callDisplayActivity("country", country, false, COUNTRY));
        et_city.setOnClickListener(view3 -> {
        });

        // Uses PERMENANTCOUNTRY so the result fills the permanent country field and id, not the
        // current ones.
        et_permanentCountry.setOnClickListener(view3 -> {
            callDisplayActivity("country", country, false, PERMENANTCOUNTRY);
        });
        et_permanentCity.setOnClickListener(view3 -> {
        });
        // Opens a wheel dialog over genderList, reusing the country code layout with its title
        // changed; Done writes the chosen entry into et_gender.
        et_gender.setOnClickListener(view3 -> {
            // A one-element array lets the lambdas below change the choice, since captured locals
            // must be effectively final.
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
            // Fires only when the wheel scrolls, so an untouched wheel leaves the choice as "".
            wheel_one.addOnLoopScrollListener((o, integer) -> {
                selectedGender[0] =o.toString();
                Log.d("gender", "onCreate: "+integer);
            });
            wheel_one.setTextSize(14.0f);
            wheel_one.setItems(genderList);
            txt_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: opening the dialog and tapping Done at once leaves "" here, so the
                    // first entry, the localized male label, is used.
                    if (selectedGender[0]!=null && selectedGender[0].isEmpty()){
                        selectedGender[0] =genderList.get(0) ;
                    }
                    et_gender.setText(selectedGender[0]);
                    alertDialog.dismiss();
                }
            });
        });
        // The "ExpiryDate" key is the one selectDate treats as the date-of-birth case: it writes
        // et_dob and modifiedDob and limits the range.
        et_dob.setOnClickListener(view3 -> selectDate("ExpiryDate"));

        // Any key other than "ExpiryDate" writes the passport expiry date, with no range limit.
        et_passportExpDate.setOnClickListener(view3 -> {
            selectDate("");
        });

        // Saves the travel section; editTravelInfo has no client-side checks of its own.
        btn_doneTravelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editTravelInfo();
            }
        });

        // Checks camera and storage permissions under code 1; once granted, PermissionGranted asks
        // whether to upload a passport photo.
        btn_upload.setOnClickListener(view3 -> {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionUtils.check_permission(permissions,getLocalizeString(ConstantsDynamicText.k_app_required_permission),1);
        });

        // Yes and No handler for the dialogs opened with listenerYesNO, dispatched by action
        // string.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String action) {
                // Yes to the verify prompt sends an OTP for the number now in the field.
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
                // No to the verify prompt saves the number as unverified. Clearing onClickOfNO
                // keeps the Save handler from asking again on the next tap.
                if(action.equalsIgnoreCase("VERIFY_MOB_NO")){
                    onClickOfNO=false;
                    hideKeyBoard();
                    signUpForm();
                }
            }
        };

        // Listener for CV rows. "open" shows the file; any other action drops the pending entry.
        listener=new ItemCheckListener() {
            @Override
            public void onItemCheck(String consultantName, int position, String indexPosition, String documentPath, int consultantNumber) {
                if(consultantName.equalsIgnoreCase("open")){
                    // A consultantNumber of 0 takes the local-file path and opens docFilePath; any
                    // other value treats indexPosition as a Base64-encoded link.
                    if(consultantNumber==0){
                        try{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            File file=new File(docFilePath);
                            Uri path = Uri.fromFile(file);
                            if(path !=null) {
                                // A path ending in "pdf" opens as a PDF; every other path,
                                // including .docx, is labelled application/msword.
                                if(docFilePath.endsWith("pdf")){
                                    intent.setDataAndType(path, "application/pdf");
                                }else{
                                    intent.setDataAndType(path, "application/msword");
                                }
                                // The chooser is launched with FLAG_ACTIVITY_NEW_TASK, after the
                                // app flag is set.
                                intent = Intent.createChooser(intent, "open");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.NO_PIN_SCREEN_VIEW =true;
                                EditProfileInformation.this.startActivity(intent);
                            }else{
                                Utils.showToast(getApplicationContext(),"Unable to open file",1);
                            }
                        }catch(Exception e){e.printStackTrace(); }
                    }else{
                        // Splitting on ".pdf?" yields more than one part only when a query string
                        // follows the .pdf name. For example "files/cv.pdf?v=2" splits into
                        // "files/cv" and "v=2" and opens with the PDF type. Word links are set as
                        // data with no MIME type, so the viewing app works out the type.
                        String pdfPath=convertBase64ToString(indexPosition);
                        String docPath=convertBase64ToString(indexPosition);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        StringBuilder result=new StringBuilder();
                        String[] strArray = pdfPath.split(".pdf\\?");
                        String[] strArray1 = pdfPath.split(".docx\\?");
                        String[] strArray2 = pdfPath.split(".doc\\?");
                        if(strArray!=null && strArray.length>1){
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
                    // Any other action removes entry 0, where a local pick sits, clears the picked
                    // path and turns Save off until a new file is chosen.
                    docFilePath="";
                    consu_List.remove(0);
                    cvAdapter.isGoing=false;
                    btn_UploadSave.setEnabled(false);
                    cvAdapter.notifyDataSetChanged();
                }
            }
        };

        // Recomputes the verified state on each keystroke. Only the exact stored number whose
        // stored flag is "1" counts as verified; any other text needs verification.
        et_mobileNoEditInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //region Check Mobile Number is verified or not
                if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getPhone()!=null && !profileData.getCrewUserData().getPhone().isEmpty()) {
                    // Example: if the stored number is "98765432" and verified, typing a ninth
                    // digit switches the link to verify, and deleting that digit switches it back
                    // to verified.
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

        // Both adapters are bound before the section code below adds items and notifies them.
        cvAdapter=new CVAdapter(this,consu_List,listener);
        rv_uploadCV.setAdapter(cvAdapter);

        // Rebuilds the passport adapter over passportDocumentsList; when documents existed this is
        // the profile's list, so both adapters see the same items.
        uplodedDocumentsAdapter=new UplodedDocumentsAdapter(this,passportDocumentsList,passportDocumentsListener,"EditPassport");
        rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);


        // BASIC_INFO edits existing basic info: fields come straight from the crew data, with no
        // autofill offer.
        if(type.equalsIgnoreCase(Constants.BASIC_INFO)){
            img_warning.setVisibility(View.GONE);
            hideKeyBoard();
            // checkButtonEnableOrNot runs before the fields are filled, and the next line turns
            // the button on anyway, so Save starts enabled here; the click handler still checks
            // every field.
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
            // The stored phone code has no "+", so one is added for display; with no code only the
            // hint is shown.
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
            // The stored flag is the string "1" for a verified number; any other value starts the
            // screen in the verify state.
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getMobileVerified().equals("1")){
                txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                mobileNoVarifiedORNot=1;
                onClickOfNO=false;
            }else{
                txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                mobileNoVarifiedORNot=0;
                onClickOfNO=true;
            }
            // With a stored number present the label is made small and grey, and moved off the
            // field only when the number is non-empty, so it doesn't cover the text.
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
            // Only a non-empty stored nationality id replaces the "-1" default; otherwise Save
            // will reject the nationality until one is picked.
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getNationalityId()!=null && !profileData.getCrewUserData().getNationalityId().isEmpty()){
                selectedNationalityID=String.valueOf(profileData.getCrewUserData().getNationalityId());
            }
            // Shows the 120x120 picture when the profile has one. Otherwise it shows initials from
            // the first letters of the first and last names, so first "Ana" and last "Bo" give
            // "AB", or the placeholder when there is no first name.
            if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getProfileImg()!=null
                    && profileData.getCrewUserData().getProfileImg()!=null && profileData.getCrewUserData().getProfileImg().get_120x120() !=null){
                if(user_profile!=null)
                {
                    ImageLoader.getInstance().displayImage(profileData.getCrewUserData().getProfileImg().get_120x120(), user_profile);
                }
            }else{
                user_profile.setImageResource(R.drawable.profile_placeholder);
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
            // The prefill offer appears only when all four current-address fields in the crew data
            // are empty and the deployer data has at least one of them; otherwise the crew data is
            // shown as it is.
            if(isNullOrEmpty(profileData.getCrewUserData().getCurrentAddress()) && isNullOrEmpty(profileData.getCrewUserData().getCurrentCountryName())
                    && isNullOrEmpty(profileData.getCrewUserData().getCurrentCity()) && isNullOrEmpty(profileData.getCrewUserData().getCurrentPostalCode())){

                if(profileData.getDeployerUserData()==null || (isNullOrEmpty(profileData.getDeployerUserData().getCurrentAddress()) && isNullOrEmpty(profileData.getDeployerUserData().getCurrentCountryName())
                        && isNullOrEmpty(profileData.getDeployerUserData().getCurrentCity()) && isNullOrEmpty(profileData.getDeployerUserData().getCurrentPostalCode()))){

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
            // Ids come from the first entry only; any null id keeps its "" default, which is then
            // sent as is.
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
                    // Prepending the stored labels lets openTotalExperienceDialog find them and
                    // open the wheels on the stored values.
                    totalYears.add(0,userProfessionalExpe.get(0).getTotalExpYear()+" "+ getLocalizeString(ConstantsDynamicText.k_years));
                    totalMonth.add(0,userProfessionalExpe.get(0).getTotalExpMonth()+" "+ getLocalizeString(ConstantsDynamicText.k_month));
                    // Example: a stored 3 years and 6 months show as "3 <years> 6 <month>", the
                    // same shape the Done button writes and callAPIForFormTwo splits.
                    et_totalExperienceEdit.setText(userProfessionalExpe.get(0).getTotalExpYear()+" "+ getLocalizeString(ConstantsDynamicText.k_years)+" "+ userProfessionalExpe.get(0).getTotalExpMonth()+" "+ getLocalizeString(ConstantsDynamicText.k_month));
                    et_roleProfExpeEdit.setText(userProfessionalExpe.get(0).getRole1IdName());
                    et_subDisciplineProfExpeEdit.setText(userProfessionalExpe.get(0).getSubDispline1Name());
                    // Role two is optional, so a null name shows as "" instead of "null".
                    et_roleTwoProfExpeEdit.setText(java.util.Objects.toString(userProfessionalExpe.get(0).getRole2IdName(), ""));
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
                for (int i = 0; i < profileData.getCrewUserData().getConsultantDocument().size(); i++) {
                    if (profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName()!=null && !profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().isEmpty()) {
                        // Only names ending in .pdf, .docx or .doc are listed; the match is
                        // case-sensitive, so "CV.PDF" is skipped.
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
                        // Runs on each pass and can only turn Save off; in this section Save turns
                        // on only after a new file is picked.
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

            // The server marks earlier data with isInfoExist "yes"; only then is the prefill
            // dialog offered, and otherwise the crew data is shown directly.
            if(profileData!=null && profileData.getIsInfoExist()!=null && profileData.getIsInfoExist().equalsIgnoreCase("yes")){
                openAutofillDialog(Constants.BASIC_ADD_INFO);
            }else{
                setDataWithoutAutofill();
            }
            // Runs after either fill path, so the phone code always starts empty in this section
            // and has to be picked from the wheel.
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
                    if(profileData.getCrewUserData()!=null && profileData.getCrewUserData().getFirstName()!=null && profileData.getCrewUserData().getLastName()!=null && profileData.getCrewUserData().getLastName().length()>0){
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
            if(profileData!=null && profileData.getIsInfoExist()!=null && profileData.getIsInfoExist().equalsIgnoreCase("yes")){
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
            // setCvUploadAutofill turns Save on when the profile holds any CV entries.
            setCvUploadAutofill();
        }
        // Both calls run for every section: the edit permissions unlock the name and nationality
        // fields, and the country list fills the phone code wheel.
        getErpUserEditAllowCondition();
        getCountryCode();

        // Moves the phone label off an empty field when it gains focus and back when it loses
        // focus while still empty; a field with a number keeps the label where it is.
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
                // Hides the keyboard when focus leaves; a fresh View stands in when nothing has
                // focus so there is still a view to read the token from.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View currentFocusedView = getCurrentFocus();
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
        // Tapping the label focuses the phone field and asks for the keyboard; returning false
        // lets the touch continue as usual.
        countryLabelTextView.setOnTouchListener((v, event) -> {
            et_mobileNoEditInfo.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(et_mobileNoEditInfo, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });

        // Opens the nationality list on touch down and consumes the event, so the keyboard never
        // shows. When the edit payload marks nationality editable and carries a message, the
        // message is shown first.
        et_nationalityEditInfo.setOnTouchListener((view3, event) -> {
            if (MotionEvent.ACTION_DOWN==event.getAction()) {
                if(EditAllowpayload!=null && EditAllowpayload.getAllowEditNationalityId()!=null && EditAllowpayload.getAllowEditNationalityId().equalsIgnoreCase("Yes")){
                    if(EditAllowpayload.getErpRestrictToastMsg()!=null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()){
                        Utils.showToast(EditProfileInformation.this, EditAllowpayload.getErpRestrictToastMsg(), 0);
                    }
                }
                // Request code 5 returns the nationality name, its id in "disciplneId" and its
                // phone code in "subDisciplneId".
                callDetailsIntent(5, "nationality", selectedNationalityID,false);
            }
            return true;
        });

        // Request codes 1 to 4 tell onActivityResult which role or sub-discipline field a pick
        // belongs to; the last argument is true for the second, optional pair.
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

        // The phone code field takes no typing; touch down opens the wheel built from the country
        // list.
        et_countryCodeEditInfo.setOnTouchListener((v, event) -> {
            if (MotionEvent.ACTION_DOWN == event.getAction())
                openCountryCodeDialog();
            return true;
        });

        // Acts only while the number counts as unverified, so a verified number can't be sent
        // another OTP from the link.
        txt_verifyEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileNoVarifiedORNot==0) {
                    OTPVerifyclick(et_mobileNoEditInfo.getText().toString());
                }

            }
        });

        // Opens the years and months wheels; the field itself isn't typed into.
        et_totalExperienceEdit.setOnClickListener(view3 -> openTotalExperienceDialog());

        // Checks first name, last name, nationality and phone in that order and shows the first
        // failure. An unverified number leads to the verify prompt unless the user already
        // answered No; otherwise the form is saved.
        btn_doneEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        if(et_firstnameEditInfo!=null && !et_firstnameEditInfo.getText().toString().isEmpty()) {
                            if(et_lastnameEditInfo!=null && !et_lastnameEditInfo.getText().toString().isEmpty()){
                                // The nationality needs both text and a numeric id above 0, so the
                                // "-1" default is rejected even when the field shows text.
                                if(et_nationalityEditInfo!=null && !et_nationalityEditInfo.getText().toString().isEmpty() && Integer.parseInt(selectedNationalityID)>0){
                                    // The phone number must have at least 8 characters.
                                    if(!et_mobileNoEditInfo.getText().toString().isEmpty() && et_mobileNoEditInfo.getText().length()>=8){
                                            hideKeyBoard();
                                            // The verify prompt needs a phone code; without one
                                            // the user is asked to pick a code instead.
                                            if(mobileNoVarifiedORNot==0 && onClickOfNO){
                                                if (et_countryCodeEditInfo.getText().toString()!=null && !et_countryCodeEditInfo.getText().toString().isEmpty()){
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

        // Checks total experience, role one and sub-discipline one; the second role and
        // sub-discipline are optional.
        btn_doneProfExpEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Added after the section fill, so filling the fields above doesn't run these watchers.
        handleTextWantcher();
    }

    // Picks the MIME type from the file extension found in the decoded link
    private void viewDocument(String pdfLink) {

        // A null or empty link does nothing.
        if (pdfLink != null && !pdfLink.isEmpty()) {
            String pdfBaseUrl = convertBase64ToString(pdfLink);
            String thisPdfBaseUrl = convertBase64ToString(pdfLink);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Each split has more than one part only when that extension is followed by "?" in the
            // link. The checks run PDF first, then images, then Word, so the first match sets the
            // type.
            String transparentSplit[] = pdfBaseUrl.split(".pdf\\?");
            String transparentjpegSplit[] = pdfBaseUrl.split(".jpeg\\?");
            String transparentpngSplit[] = pdfBaseUrl.split(".png\\?");
            String transparentjpgSplit[] = pdfBaseUrl.split(".jpg\\?");
            String transparentdocxSplit[] = pdfBaseUrl.split(".docx\\?");
            String transparentdocSplit[] = pdfBaseUrl.split(".doc\\?");
            if (transparentSplit != null && transparentSplit.length > 1) {
                intent.setDataAndType(Uri.parse(pdfBaseUrl), "application/pdf");
            } else if ((transparentjpegSplit != null && transparentjpegSplit.length > 1) ||
                    (transparentpngSplit != null && transparentpngSplit.length > 1) ||
                    (transparentjpgSplit != null && transparentjpgSplit.length > 1)) {
                intent.setDataAndType(Uri.parse(pdfBaseUrl), "image/*");
            } else if (transparentdocxSplit != null && transparentdocxSplit.length > 1) {
                // Word links are set as data with no MIME type.
                String newLink = "";
                transparentdocxSplit[transparentdocxSplit.length - 1] = transparentdocxSplit[transparentdocxSplit.length - 1].replace("=", "%3D");
                transparentdocxSplit[transparentdocxSplit.length - 1] = transparentdocxSplit[transparentdocxSplit.length - 1].replace("&", "%26");

                for (int i = 0; i < transparentdocxSplit.length; i++) {
                    if (i > 0) {
                        if (i == transparentdocxSplit.length - 1) {
                            newLink = newLink + ".docx?";
                        } else {
                            newLink = newLink + ".docx?";
                        }
                    }
                    newLink = newLink + transparentdocxSplit[i];
                }

                intent.setData(Uri.parse(thisPdfBaseUrl));

            } else if (transparentdocSplit != null && transparentdocSplit.length > 1) {
                String newLink = "";
                transparentdocSplit[transparentdocSplit.length - 1] = transparentdocSplit[transparentdocSplit.length - 1].replace("=", "%3D");
                transparentdocSplit[transparentdocSplit.length - 1] = transparentdocSplit[transparentdocSplit.length - 1].replace("&", "%26");

                for (int i = 0; i < transparentdocSplit.length; i++) {
                    if (i > 0) {
                        if (i == transparentdocSplit.length - 1) {
                            newLink = newLink + ".doc?";
                        } else {
                            newLink = newLink + ".doc?";
                        }
                    }
                    newLink = newLink + transparentdocSplit[i];
                }
                intent.setData(Uri.parse(thisPdfBaseUrl));
            }
            // Opens through a chooser with FLAG_ACTIVITY_CLEAR_TOP.
            Intent viewDocument = Intent.createChooser(intent, "open");
            viewDocument.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(viewDocument);
        }
    }

    /**
     * Adds focus and text listeners to the form. Names are trimmed when they lose focus. The
     * restriction message shows when an editable name gains focus. Each change in a required field
     * re-runs the matching Save check, and the phone field gets this watcher in addition to the
     * verification watcher from onCreate.
     */
    private void handleTextWantcher() {

        et_firstnameEditInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Example: "  Ana " becomes "Ana" when focus leaves, and the cursor moves to
                // position 3, the end.
                if (!hasFocus) {
                    String trimString;
                    if (TextUtils.isEmpty(et_firstnameEditInfo.getText().toString().trim())) {
                        trimString = "";
                    } else {
                        trimString = et_firstnameEditInfo.getText().toString().trim();
                    }
                    // Setting the trimmed text fires the first-name watcher, which re-checks the
                    // Save button.
                    et_firstnameEditInfo.setText(trimString);
                    et_firstnameEditInfo.setSelection(trimString.length());
                }
                // On focus the message shows only if the field is enabled, the payload marks the
                // first name editable, and it carries a non-empty message.
                if (hasFocus) {
                    if (et_firstnameEditInfo.isEnabled()) {
                        if (EditAllowpayload != null) {
                            if (EditAllowpayload.getAllowEditFirstName() != null && EditAllowpayload.getAllowEditFirstName().equalsIgnoreCase("Yes")) {
                                if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, EditAllowpayload.getErpRestrictToastMsg(), Toast.LENGTH_SHORT);
                                }
                            }
                        }

                    }

                }
            }
        });
        et_lastnameEditInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String trimString;
                    if (TextUtils.isEmpty(et_lastnameEditInfo.getText().toString().trim())) {
                        trimString = "";
                    } else {
                        trimString = et_lastnameEditInfo.getText().toString().trim();
                    }
                    et_lastnameEditInfo.setText(trimString);
                    et_lastnameEditInfo.setSelection(trimString.length());
                }
                // Same rule as the first name, using the last-name flag.
                if (hasFocus) {
                    if (et_lastnameEditInfo.isEnabled()) {
                        if (EditAllowpayload != null) {
                            if (EditAllowpayload.getAllowEditLastName() != null && EditAllowpayload.getAllowEditLastName().equalsIgnoreCase("Yes")) {
                                if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, EditAllowpayload.getErpRestrictToastMsg(), Toast.LENGTH_SHORT);
                                }
                            }
                        }

                    }

                }
            }
        });
        // Basic-info watchers: any change to a name, the nationality or the phone re-checks the
        // basic Save button.
        et_firstnameEditInfo.addTextChangedListener(new TextWatcher() {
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
        et_lastnameEditInfo.addTextChangedListener(new TextWatcher() {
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
        et_nationalityEditInfo.addTextChangedListener(new TextWatcher() {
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
        et_mobileNoEditInfo.addTextChangedListener(new TextWatcher() {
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

        // Experience watchers: any change to the total, roles or sub-disciplines re-checks the
        // experience Save button.
        et_totalExperienceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_roleProfExpeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_subDisciplineProfExpeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_roleTwoProfExpeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_subDisciplineTwoProfExpeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormTwoButtonOnOff();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Starts disabled and turns on only when total experience, role one and sub-discipline one are
     * all non-empty; the second pair doesn't count.
     */
    private void checkFormTwoButtonOnOff() {
        btn_doneProfExpEdit.setEnabled(false);
        if (et_totalExperienceEdit != null && !et_totalExperienceEdit.getText().toString().isEmpty()) {
            if (et_roleProfExpeEdit != null && !et_roleProfExpeEdit.getText().toString().isEmpty()) {
                if (et_subDisciplineProfExpeEdit != null && !et_subDisciplineProfExpeEdit.getText().toString().isEmpty()) {
                    btn_doneProfExpEdit.setEnabled(true);
                }
            }
        }
    }

    /**
     * Shows a years wheel and a months wheel. Each scroll prepends its value to totalYears or
     * totalMonth, and Done writes index 0 of both into the total experience field.
     */
    private void openTotalExperienceDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.total_experience_dialog, viewGroup, false);
        alertDialog.setView(dialogView);
        AlertDialog alertDialogTwo = alertDialog.create();
        alertDialogTwo.setCancelable(false);
        alertDialogTwo.show();
        TextView txt_years = (TextView) dialogView.findViewById(R.id.txt_years);
        TextView txt_month = (TextView) dialogView.findViewById(R.id.txt_month);
        TextView txt_done = (TextView) dialogView.findViewById(R.id.txt_done);

        txt_years.setText(getLocalizeString(ConstantsDynamicText.k_years));
        txt_month.setText(getLocalizeString(ConstantsDynamicText.k_month));
        txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));

        WheelView wheel_one = dialogView.findViewById(R.id.wheel_one);
        wheel_one.setInitialPosition(0);
        wheel_one.setIsLoopEnabled(false);
        // Each scroll prepends, so index 0 always holds the latest year label.
        wheel_one.addOnLoopScrollListener((data,position) -> totalYears.add(0,data.toString()));
        wheel_one.setTextSize(18.0f);
        wheel_one.setItems(getYearsList());
        wheel_one.setInitialPosition(0);
        // Looks for the latest label, e.g. "3 <years>", among the wheel items, moves the wheel
        // there and prepends it again. With no match the wheel stays at item 0 and index 0 keeps
        // its old value.
        if(getYearsList()!=null){
            if(getYearsList().size()>0){
                for(int i = 0; i < getYearsList().size(); i++){
                    if(totalYears.get(0).equalsIgnoreCase(getYearsList().get(i).toString())){
                        wheel_one.setInitialPosition(i);
                        totalYears.add(0, getYearsList().get(i).toString());
                        break;
                    }
                }
            }
        }


        WheelView wheel_two = dialogView.findViewById(R.id.wheel_two);
        wheel_two.setIsLoopEnabled(false);
        // Months follow the same rule as years, using totalMonth.
        wheel_two.addOnLoopScrollListener((data,position) -> totalMonth.add(0,data.toString()));
        wheel_two.setTextSize(18.0f);
        wheel_two.setItems(getMonthList());
        wheel_two.setInitialPosition(0);
        if(getMonthList()!=null){
            if(getMonthList().size()>0){
                for(int i = 0; i < getMonthList().size(); i++){
                    if(totalMonth.get(0).equalsIgnoreCase(getMonthList().get(i).toString())){
                        wheel_two.setInitialPosition(i);
                        totalMonth.add(0, getMonthList().get(i).toString());
                        break;
                    }
                }
            }
        }

        // When both picks are zero the field is cleared and its hint shown again. Otherwise it
        // reads "<year label> <month label>", e.g. "3 <years> 0 <month>", whose tokens 0 and 2
        // callAPIForFormTwo sends.
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalYears.get(0).equals("0 " + getLocalizeString(ConstantsDynamicText.k_years)) && totalMonth.get(0).equals("0 " + getLocalizeString(ConstantsDynamicText.k_month))) {
                    et_totalExperienceEdit.setText("");
                    txtInputTotalExpeEdit.setHint(getLocalizeString(ConstantsDynamicText.k_total_experience).toUpperCase());
                } else {
                    et_totalExperienceEdit.setText(totalYears.get(0) + " " + totalMonth.get(0));
                }

                alertDialogTwo.dismiss();
            }
        });
    }

    /**
     * Sends an OTP only when a phone code is set and the number has at least 8 characters;
     * otherwise it leaves the link clickable and shows why.
     */
    private void OTPVerifyclick(String mobile) {
        if (et_countryCodeEditInfo.getText().toString() != null && !et_countryCodeEditInfo.getText().toString().isEmpty()) {
            if (mobile.length() >= 8) {
                // The link stays unclickable until the OTP call answers or fails.
                txt_verifyEditInfo.setClickable(false);
                sendOtpCodeCall(mobile);
            } else {
                txt_verifyEditInfo.setClickable(true);
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_valid_mobile), Toast.LENGTH_SHORT);
            }

        } else {
            txt_verifyEditInfo.setClickable(true);
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_country_code), Toast.LENGTH_SHORT);
        }


    }

    /**
     * Shows a wheel of country codes. Done writes the chosen code, then marks the number verified
     * when the code equals the stored code and unverified otherwise.
     */
    private void openCountryCodeDialog() {
        // Starts at the literal "+91"; Done writes that when the wheel is never scrolled and the
        // current code has no match.
        final String[] countryCode = {"+91"};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.select_country_code, viewGroup, false);
        alertDialog.setView(dialogView);
        AlertDialog alertDialogTwo = alertDialog.create();
        alertDialogTwo.show();
        TextView txt_done = (TextView) dialogView.findViewById(R.id.txt_done);
        TextView txt_country_code = (TextView) dialogView.findViewById(R.id.txt_country_code);
        txt_country_code.setText(getLocalizeString(ConstantsDynamicText.k_select_country_code));
        txt_done.setText(getLocalizeString(ConstantsDynamicText.k_done));
        WheelView wheel_one = dialogView.findViewById(R.id.wheel_one);
        wheel_one.setIsLoopEnabled(false);
        wheel_one.addOnLoopScrollListener((data,position) -> countryCode[0] = data.toString());
        wheel_one.setTextSize(20.0f);
        // Items are the labels from getCountryCode; before that call answers the list is empty.
        wheel_one.setItems(countryStrList);
        wheel_one.setInitialPosition(0);
        // Finds the current code in countryList, which has the same indices as countryStrList, and
        // opens the wheel there.
        if(et_countryCodeEditInfo.getText().toString().length()>0){
            for(int i=0; i<countryStrList.size(); i++){
                if((countryList.get(i).getTelephone_isd_code()+"").equalsIgnoreCase(et_countryCodeEditInfo.getText().toString().replace("+",""))){
                    wheel_one.setInitialPosition(i);
                    countryCode[0] = "+"+countryList.get(i).getTelephone_isd_code();
                    break;
                }
            }
        }


        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code is kept: "+44 (Name)" split on whitespace gives "+44".
                String[] data = countryCode[0].split("\\s+");
                // A code of more than 5 characters, e.g. "+12345", is drawn at 14dip, shorter ones
                // at 17dip.
                if (data[0].length() > 5) {
                    et_countryCodeEditInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    et_countryCodeEditInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
                et_countryCodeEditInfo.setText(data[0]);
                // Only the code is compared: picking the stored code marks the number verified
                // without looking at the number, and any other code makes it unverified. With no
                // stored code the state is left as it was.
                if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getPhoneCode() != null && !profileData.getCrewUserData().getPhoneCode().isEmpty()) {
                    if (profileData.getCrewUserData().getPhoneCode().equals(
                            et_countryCodeEditInfo.getText().toString().replace("+", ""))) {
                        txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                        mobileNoVarifiedORNot = 1;
                        onClickOfNO = false;
                    } else {
                        txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                        mobileNoVarifiedORNot = 0;
                        onClickOfNO = true;
                    }
                }
                alertDialogTwo.dismiss();
            }
        });
    }

    /**
     * Opens a DisplayActivity list with the given kind, current value and optional flag; the
     * request code says which field gets the result.
     */
    private void callDetailsIntent(int REQUEST_CODE,String type, String data, boolean optionalSubORRole) {
        Intent intent = new Intent(EditProfileInformation.this, DisplayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        intent.putExtra("optionalSubORRole", optionalSubORRole);
        startActivityForResult(intent,REQUEST_CODE);
       overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    //Basic Info Box
    private void signUpForm() {
        // Saves basic info as signup step 1. On success it updates the app's user record, sets
        // result 11 with "success" and closes. When offline it only shows a toast.
        if (app.isOnline()) {
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            // Touches are blocked until the call answers or fails.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Sends only the digits of the code: "+44" becomes "44".
            String phoneCode = et_countryCodeEditInfo.getText().toString().replace(" ", "").replace("+", "");
            HashMap<String, String> map = new HashMap<>();
            map.put("first_name", this.et_firstnameEditInfo.getText().toString().trim());
            map.put("last_name", this.et_lastnameEditInfo.getText().toString().trim());
            map.put("user_id", String.valueOf(this.app.user.id));
            map.put("nationality_id", "" + this.selectedNationalityID);
            map.put("phone_code", phoneCode);
            map.put("phone", this.et_mobileNoEditInfo.getText().toString());
            // mobile_verified is sent as "0" or "1" from mobileNoVarifiedORNot.
            map.put("mobile_verified", String.valueOf(mobileNoVarifiedORNot));
            map.put("signupStep", "1");
            apIinterface.addBasicInfo(getHeaderWithAuth(),map).enqueue(new Callback<UpdateProfileModel>() {
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    // Progress and touch blocking are cleared first, so the screen is usable again
                    // whatever the response holds.
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A response missing its body, payload or code counts as a generic failure.
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        try {
                            if (response.body().getCode() == 1) {
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                                    // The step the server reports is stored under CURRENT_STEP.
                                    app.user.setStringPrefsValue(EditProfileInformation.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                                }
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getFirstName() != null) {
                                    // The user's name is rebuilt as first name, a space, then last
                                    // name, when the server returns them.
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

                                // Saves the updated user record before closing.
                                app.user.update(EditProfileInformation.this);
                                hideKeyBoard();
                                Intent intent = new Intent();
                                intent.putExtra(Constants.RETURN_VALUE, "success");
                                // Result 11 with "success" tells the caller the section was saved.
                                setResult(11, intent);
                                finish();
                                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                            } else if (response.body().getCode() == 401) {
                                // Code 401: Google users sign in again under request 201, whose
                                // RESULT_OK resends this form; other users get the sign-in alert.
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
                            // Any exception while reading the response is shown as its text.
                            Utils.showToast(EditProfileInformation.this, e.toString(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                // Network failure: clears progress and touch blocking and shows the error message.
                public void onFailure(Call<UpdateProfileModel> call, Throwable th) {
                    th.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(EditProfileInformation.this, th.getMessage(), Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
    }

    //Experience Box
    private void callAPIForFormTwo() {
        // Saves experience as signup step 2 with the total split into years and months and the six
        // selected ids.
        if (app.isOnline()) {

            // Splits the shown total on spaces into at most 4 parts: "3 <years> 6 <month>" gives
            // "3" at index 0 and "6" at index 2. The field must keep this shape for the split to
            // work.
            String experince[] = et_totalExperienceEdit.getText().toString().split(" ", 4);

            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("signupStep", "2");
            map.put("user_id", String.valueOf(this.app.user.id));
            map.put("total_exp_year", experince[0]);
            map.put("total_exp_month", experince[2]);
            // Ids are sent as held; "" means nothing was picked for that slot.
            map.put("role1_id", roleOneId);
            map.put("displine1", discOneId);
            map.put("sub_displine1", subDiscOneId);
            map.put("role2_id", roleTwoId);
            map.put("displine2", discTwoId);
            map.put("sub_displine2", subDiscTwoId);

            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            apIinterface.callAPIForFormTwo(getHeaderWithAuth(), map).enqueue(new Callback<ProfessionalExpeModel>() {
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
                                    // Code 401 for Google users signs in again under request 202,
                                    // whose RESULT_OK resends this form.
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

    //UploadCV Box
    private void UploadCVAPI() {
        // Uploads the picked CV as signup step 3 in a multipart request. This call shows the
        // progress bar but doesn't block touches.
        if (app.isOnline()) {

            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            // Text fields go as plain-text parts next to the file part.
            RequestBody signupStep = createPartFromString("3");
            RequestBody userId = createPartFromString(String.valueOf(this.app.user.id));

            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("signupStep", signupStep);
            map.put("user_id", userId);

            // The file part is named "cv" and built from the picked URI and local path.
            MultipartBody.Part file = filePart("cv", fileuri, docFilePath);

            apIinterface.callAPIForFormThree(getHeaderWithAuth(), map, file).enqueue(new Callback<CvUploadModel>() {
                @Override
                public void onResponse(Call<CvUploadModel> call, Response<CvUploadModel> response) {
                    try {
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
                                    // Code 401 for Google users signs in again under request 203,
                                    // whose RESULT_OK uploads again.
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

    /**
     * Loads the country list used by the phone code wheel. It sends the unauthenticated header,
     * and failures are only logged.
     */
    private void getCountryCode() {
        if (app.isOnline()) {
            retrofit2.Call call = APIClient.getClient().create(APIinterface.class).getCountry(getHeader());
            call.enqueue(new retrofit2.Callback<CountryModel>() {
                @Override
                public void onResponse(retrofit2.Call<CountryModel> call, retrofit2.Response<CountryModel> response) {
                    if (response != null && response.body() != null && response.body().getPayload() != null) {
                        try {
                            // countryStrList is rebuilt from countryList index by index, keeping
                            // both lists aligned for openCountryCodeDialog.
                            countryList = response.body().getPayload();
                            countryStrList.clear();
                            for (int i = 0; i < countryList.size(); i++) {
                                // Each label is "+<code> (<short name>)", with the name cut by
                                // getSortedName.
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
                    th.printStackTrace();
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Saves travel details as signup step 1 in a multipart request. Name, phone and verified flag
     * come from profileData, and the travel fields come from the form.
     */
    private void editTravelInfo() {

        // A stored nationality id replaces the current selection before sending.
        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getNationalityId() != null &&
                !profileData.getCrewUserData().getNationalityId().isEmpty())
            selectedNationalityID = String.valueOf(profileData.getCrewUserData().getNationalityId());

        if (app.isOnline()) {
            APIinterface apiService =
                    APIClient.getClient().create(APIinterface.class);

            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            et_countryCodeEditInfo.getText().toString().replace(" ", "").replace("+", "");

            // A chosen passport file goes as an image part; without one, an empty text part with
            // an empty file name is sent under the same name.
            MultipartBody.Part filePart = null;
            if (passportFile != null) {
                RequestBody requestFile = null;
                try {
                    requestFile = RequestBody.create(MediaType.parse("image/*"), passportFile);
                    filePart = MultipartBody.Part.createFormData(Constants.PASSPORTDOC, passportFile.getName(), requestFile);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            } else {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("text/plain"), "");
                filePart = MultipartBody.Part.createFormData(Constants.PASSPORTDOC, "", requestFile);
            }

            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("signupStep", createPartFromString("1"));
            // First name, last name and phone come from profileData, not from the form fields, so
            // this save doesn't change them.
            params.put("first_name", createPartFromString(profileData.getCrewUserData().getFirstName()));
            params.put("last_name", createPartFromString(profileData.getCrewUserData().getLastName().trim()));
            params.put("user_id", createPartFromString(String.valueOf(app.user.id)));
            params.put("nationality_id", createPartFromString(selectedNationalityID));
            params.put("phone_code", createPartFromString(profileData.getCrewUserData().getPhoneCode()));
            params.put("phone", createPartFromString(profileData.getCrewUserData().getPhone()));
            params.put("mobile_verified", createPartFromString(String.valueOf(profileData.getCrewUserData().getMobileVerified())));
            params.put("gender", createPartFromString(et_gender.getText().toString()));
            // Dates are sent in the raw or yyyy-MM-dd form kept in the modified fields, not the
            // shown text.
            params.put("dob", createPartFromString(modifiedDob));
            params.put("passport_no", createPartFromString(et_passport.getText().toString()));
            params.put("passport_exp_date", createPartFromString(modifiedPassExpDate));
            params.put("current_address", createPartFromString(et_currentAddress.getText().toString()));

            params.put("current_country_id", createPartFromString(selectedCurrentCountryID));
            params.put("current_city", createPartFromString(et_city.getText().toString()));
            params.put("current_postal_code", createPartFromString(et_postalCode.getText().toString()));
            params.put("device_token", createPartFromString(app.user.gcmRegId));
            params.put("device_type", createPartFromString("ANDROID"));

            Call<UpdateProfileModel> call = null;


            // With the switch off the permanent fields are sent with "N"; with it on only "Y" is
            // sent.
            if (!isAddressOn) {
                params.put("is_current_add_same", createPartFromString("N"));
                params.put("permanent_country_id", createPartFromString(selectedPermenantCountryID));
                params.put("permanent_address", createPartFromString(et_permanentAddress.getText().toString()));
                params.put("permanent_city", createPartFromString(et_permanentCity.getText().toString()));
                params.put("permanent_postal_code", createPartFromString(et_permanentPostalCode.getText().toString()));

                call = apiService.signUpFormOne(getHeaderWithAuth(), params, filePart);
            } else {
                params.put("is_current_add_same", createPartFromString("Y"));
                call = apiService.signUpFormOne(getHeaderWithAuth(), params, filePart);

            }


            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response == null || response.body() == null
                            || response.body().getPayload() == null
                            || response.body().getCode() == null) {
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        return;
                    }
                    try {
                        if (response.body().getCode() == 1) {
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            app.user.update(EditProfileInformation.this);
                            hideKeyBoard();
                            final Intent intent = new Intent();
                            intent.putExtra(Constants.RETURN_VALUE, "success");
                            setResult(11, intent);
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.right_out);
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else
                            if (response.body().getMessage() != null)
                                Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);

                    } catch (Exception e) {
                        Utils.showToast(EditProfileInformation.this, e.toString(), Toast.LENGTH_SHORT);

                    }

                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(EditProfileInformation.this, t.getMessage(), Toast.LENGTH_SHORT);

                }
            });

        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shortens long country names for the wheel: a name longer than 15 characters keeps its first
     * 12 and gains "...", 15 characters in all, so a 20-character name shows as 12 plus "..."; a
     * name of exactly 15 stays whole.
     */
    public String getSortedName(String name) {
        if (name.length() > 15) {
            return name.substring(0, 12) + "...";
        }
        return name;
    }

    /******************* send OTP code api call for verify mobile way in Update Profile  *********/
    private void sendOtpCodeCall(final String mobile) {

        // Asks the server to send an OTP to the number, using the crew email and the code digits,
        // then opens OtpVerifyActivity on success.
        if (app.isOnline()) {
            APIinterface apiService =
                    APIClient.getClient().create(APIinterface.class);
            // Removes spaces and "+", then keeps what precedes "(": "+44 (Name)" becomes
            // "44(Name)" and then "44".
            separated = et_countryCodeEditInfo.getText().toString().replace(" ", "").replace("+", "").split("\\(");
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The last argument is the literal "No"; the email comes from the crew profile data.
            Call<SendMobileOtp> call = apiService.SendMobileOtp(getHeader(), mobile, separated[0], profileData.getCrewUserData().getEmail(), String.valueOf(app.user.id), "No");

            Log.d("", "sendOtpCodeCall: " + et_countryCodeEditInfo.getText().toString().replace(" ", "").replace("+", ""));

            call.enqueue(new Callback<SendMobileOtp>() {
                @Override
                public void onResponse(Call<SendMobileOtp> call, Response<SendMobileOtp> response) {
                    progress.setVisibility(View.GONE);
                    // The link becomes clickable again on any response.
                    txt_verifyEditInfo.setClickable(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response == null || response.body() == null
                            || response.body().getCode() == null) {
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        return;
                    }
                    // The server message is shown before the code check, so success also shows it.
                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                        Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                    try {
                        if (response.body().getCode() == 1) {

                            // The mobile number travels in the "email" extra with act "update".
                            // VERIFY_OTP_CALLBACK identifies the OTP screen's result.
                            startActivityForResult(new Intent(EditProfileInformation.this, OtpVerifyActivity.class).putExtra("act", "update").putExtra("email", mobile).putExtra("countryCode", separated[0]), VERIFY_OTP_CALLBACK);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        } else if (response.body().getCode() == 401) {
                            if (app.user.social_platform.equalsIgnoreCase("google"))
                                startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 206);
                            else
                                showOuathAlert(response.body().getMessage());

                        } else
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                    } catch (Exception e) {
                        Utils.showToast(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);

                    }

                }

                @Override
                public void onFailure(Call<SendMobileOtp> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    txt_verifyEditInfo.setClickable(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                }
            });

        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handles the clicks registered with this activity as listener: the picture icon, the back
     * arrow, the CV Save button and the CV upload area.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id._ic_edit:

                ArrayList<String> permissionArrayList = new ArrayList<>();
                permissionArrayList.add(Manifest.permission.CAMERA);
                permissionArrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionArrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Permission code 2 leads to the profile picture options in PermissionGranted.
                permissionUtils.check_permission(permissionArrayList, getLocalizeString(ConstantsDynamicText.k_app_required_permission), 2);
                break;
            case R.id.loginBack:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            // CV Save needs a picked file and a connection before uploading.
            case R.id.btn_UploadSave:
                if (docFilePath == null || docFilePath.isEmpty()) {
                    Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_upload_cv), Toast.LENGTH_SHORT);
                } else {
                    if (app.isOnline()){
                        UploadCVAPI();
                    }
                    else
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_you_are_offline), Toast.LENGTH_SHORT);
                }

                break;
            case R.id.lyt_upload:
                // Only read access is checked, but both storage permissions are requested together
                // under REQUEST_PERMISSION.
                int permission = ActivityCompat.checkSelfPermission(EditProfileInformation.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditProfileInformation.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION);
                } else {
                    getCVDocument();
                }
                break;
        }
    }

    /**
     * Deletes the passport document whose id is in deletePassportId. No connection check or
     * progress is shown, and only the "Passport" action updates the list.
     */
    private void callDeletePassportAPI(final String comingFrom) {
        Call<ProfessionalExpeModel> call =
                APIClient.getClient().create(APIinterface.class).deletePassport(getHeaderWithAuth(), deletePassportId);
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                // A body without a message counts as failure; otherwise the message is always
                // shown.
                if (response == null || response.body() == null || response.body().getMessage() == null
                        || response.body().getMessage() == null) {
                    Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                } else {
                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);

                    // Only code 1 changes the list and clears the pending passport file.
                    if (response.body().getCode() == 1) {
                        if (comingFrom.equalsIgnoreCase("Passport")) {
                            // The row of the deleted document (its id was stored from the tapped row).
                            passportDocumentsList.removeIf(d -> String.valueOf(d.getId()).equals(deletePassportId));
                            uplodedDocumentsAdapter.updateList(passportDocumentsList);
                            // Clearing the file makes editTravelInfo send the empty passport part
                            // again.
                            passportFile = null;

                            // Shows the list while rows remain, otherwise the upload prompt.
                            if (passportDocumentsList != null && passportDocumentsList.size() > 0) {
                                rv_uploadedPassport.setVisibility(View.VISIBLE);
                                const_uploadPossportView.setVisibility(View.GONE);
                            } else {
                                rv_uploadedPassport.setVisibility(View.GONE);
                                const_uploadPossportView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(EditProfileInformation.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Lists gallery, camera, document file, delete and cancel for a passport already on file,
     * matching the tapped option by its localized text.
     */
    private void selectPassport() {

        try {
            final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_delete), getLocalizeString(ConstantsDynamicText.k_cancel)};

            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EditProfileInformation.this);
            builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    // Options are matched by text, so two options must never share the same
                    // localized label.
                    if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                        dialog.dismiss();
                        takePhotoFromCamera();
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {

                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg"};
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        }
                        // Gallery and file picks share one request code, so the result handler
                        // has to tell images and documents apart from the returned data.
                        startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);

                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                        dialog.dismiss();
                        // Document picks accept .doc, .docx and PDF; the result handler uploads
                        // them directly instead of cropping.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                        String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_delete))) {
                        commonDialogYesNoWithImage(EditProfileInformation.this,
                                listenerYesNO,
                                getLocalizeString(ConstantsDynamicText.k_do_you_want_delete_passport),
                                "Passport",
                                false,
                                R.drawable.ic_passport);
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel)))
                        dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            // Any exception while building the dialog is reported as a camera permission error.
            Utils.showToast(this, "Camera Permission error", Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    /**
     * Starts the camera writing into a new file shared through the FileProvider. The result
     * handler crops photoURI, and handleCropResult decides from type whether it is a passport or a
     * profile picture.
     */
    private void takePhotoFromCamera() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing happens when no camera app can handle the capture.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // A failure to create the file is swallowed, and then no camera is started.
                photoFile = createPassportImageFile();
            } catch (Exception ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // The authority must match the provider declared for the app, or getUriForFile
                // throws.
                photoURI = FileProvider.getUriForFile(this, "com.elroria.crewApp.fileprovider", photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    /**
     * Like selectPassport but without delete, for a first passport upload; it also checks the
     * camera permission before listing options.
     */
    private void selectPassportNoDelete() {

        try {
            // Without camera permission no options are shown, only the error toast.
            if (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED) {

                final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_cancel)};

                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EditProfileInformation.this);
                builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                            dialog.dismiss();
                            takePhotoFromCamera();
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {

                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }
                            startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);

                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                            String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel)))
                            dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Utils.showToast(this, "Camera Permission error", Toast.LENGTH_SHORT);
            }

        } catch (Exception e) {
            Utils.showToast(this, "Camera Permission error", Toast.LENGTH_SHORT);

            e.printStackTrace();
        }
    }

    /*
    * Opens DisplayActivity with the given type and data and waits for its result.
    * */
    public void callDisplayActivity(String type, String data, Boolean passtype, int intentType) {

        Intent activity = new Intent(EditProfileInformation.this, DisplayActivity.class);
        activity.putExtra("type", type);
        activity.putExtra("data", data);
        activity.putExtra("optionalSubORRole", passtype);

        startActivityForResult(activity, intentType);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    /**
     * this method open the DatePickerDialog with different-different calendar based on type.
     *
     * @param type
     */
    private void selectDate(final String type) {
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date
                = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

            // "ExpiryDate" is the date-of-birth case: it fills et_dob and modifiedDob; any other
            // key fills the passport expiry fields.
            if (type.equalsIgnoreCase("ExpiryDate")) {
                et_dob.setText(simpleDateFormat.format(myCalendar.getTime()));
                modifiedDob = dateFormat.format(myCalendar.getTime());
            } else {
                et_passportExpDate.setText(simpleDateFormat.format(myCalendar.getTime()));
                modifiedPassExpDate = dateFormat.format(myCalendar.getTime());
            }

        };


        DatePickerDialog datePickerDialog = new DatePickerDialog(EditProfileInformation.this, date,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        // Date of birth can't be later than today or earlier than 75 years ago.
        if (type.equalsIgnoreCase("ExpiryDate")) {
            datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
            // The same calendar is moved back 75 years to set the minimum. The listener later sets
            // year, month and day again, so this shift doesn't carry into the picked date.
            myCalendar.add(Calendar.YEAR, -75);

            datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());

        }
        datePickerDialog.show();

    }

    /**
     * Called when permissions asked through permissionUtils are granted; the request code says
     * which action asked.
     */
    @Override
    public void PermissionGranted(int request_code) {
        // Code 1 asks whether to upload a passport photo; Yes leads to selectPassportNoDelete.
        if (request_code == 1) {
            commonDialogYesNoWithImage(EditProfileInformation.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_do_you_want_upload_passport_photo), "UploadPassport", false, R.drawable.ic_passport);
        } else if (request_code == 2) {
            final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_remove_photo), getLocalizeString(ConstantsDynamicText.k_cancel)};
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EditProfileInformation.this);
            builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
            builder.setItems(options, (dialog, item) -> {
                if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                    dialog.dismiss();
                    // The app flag is set before the camera or gallery opens.
                    app.NO_PIN_SCREEN_VIEW = true;
                    takePhotoFromCamera();

                } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                            .setType("image/*")
                            .addCategory(Intent.CATEGORY_OPENABLE);
                    if (Build.VERSION.SDK_INT >= 19) {
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
                    }
                    app.NO_PIN_SCREEN_VIEW = true;
                    // Both gallery routes use one request code, so their results are handled
                    // alike.
                    startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);

                } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_remove_photo))) {
                    // Remove calls the API straight away, without a confirmation.
                    callAPIRemoveImage();
                } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel))) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (request_code == 3) {
            selectPassport();
        }
    }

    /**
     * this method check the PDF file from mobile memory location and open with different-different
     * app as a viewer app for PDF.
     */
    private void openPDFFile() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + name + "_.pdf");

        if (file.exists()) {
            Uri uri;
            uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    app.NO_PIN_SCREEN_VIEW = true;
                    startActivityForResult(intent, 25);
                } else {
                    Utils.showToast(this, "No app installed to view pdf", 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.e("Alpha", "File not found");
        }

    }

    /**
     * this method calculate the space available on external memory.
     *
     * @return availble space on memory in byte.
     */
    public static long getAvailableSpaceInBytes() {
        long availableSpace = -1L;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Both values are cast to long before multiplying, so 3,000,000 blocks of 4096 bytes give
        // 12,288,000,000 instead of overflowing int.
        availableSpace = (long) stat.getAvailableBlocks()
                * (long) stat.getBlockSize();
        return availableSpace;
    }

    /**
     * this method check the external memory location present or Not.
     *
     * @return boolean value
     */
    public static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts as writable; a read-only mount gives false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    /**
     * this method convert the Base64 string into readable String.
     *
     * @param pdfUrl Base64 encoded text.
     * @return String of message, empty if it can not be decoded as UTF-8
     */
    @Override
    public String convertBase64ToString(String pdfUrl) {
        // The input must be valid Base64; Base64.decode throws IllegalArgumentException otherwise.
        byte[] data = Base64.decode(pdfUrl, Base64.DEFAULT);
        String text = "";
        try {
            // Every Java platform supports UTF-8, so the catch below is not expected to run.
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * This Method Generate Unique Image Name
     *
     * @return Image File
     */
    private File createImageFile() {


        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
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
     * this method open the file picker to select the pdf, docx, CV
     */
    private void getCVDocument() {
        final String[] mimeTypes =
                {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                        "application/pdf"};

        app.NO_PIN_SCREEN_VIEW = true;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // Several files may be picked, but the result handler uses only the first.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_DOC);

    }

    /**
     * The slide is set after super so going back animates the same way as the back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * this method check the permission for camera if left then show error message
     */
    private void selectImage() {

        try {
            PackageManager pm = getPackageManager();
            int hasPerm = pm.checkPermission(Manifest.permission.CAMERA, getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {

                final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_remove_photo), getLocalizeString(ConstantsDynamicText.k_cancel)};
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EditProfileInformation.this);
                builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
                builder.setItems(options, (dialog, item) -> {
                    if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                        dialog.dismiss();
                        app.NO_PIN_SCREEN_VIEW = true;
                        takePhotoFromCamera();

                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                        dialog.dismiss();
                        @SuppressLint("IntentReset") Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                .setType("image/*")
                                .addCategory(Intent.CATEGORY_OPENABLE);
                        if (Build.VERSION.SDK_INT >= 19) {
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
                        }
                        Get.NO_PIN_SCREEN_VIEW = true;

                        startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);

                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_remove_photo))) {
                        callAPIRemoveImage();
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel))) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            } else {
                Utils.showToast(this, "Camera Permission error", 0);
            }
        } catch (Exception e) {
            Utils.showToast(this, "Camera Permission error", 0);
            e.printStackTrace();
        }
    }

    /**
     * This Method call API to upload profile picture
     */
    private void callAPIForUploadImage() {
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // f must be set by handleCropResult before this runs.
            RequestBody requestFile = RequestBody.create(f, MediaType.parse("image/*"));
            MultipartBody.Part part = MultipartBody.Part.createFormData("profile_image", f.getName(), requestFile);

            Call<ProfilePictureModel> call = apiInterface.uploadProfilePicture(getHeaderWithAuth(), part);
            call.enqueue(new retrofit2.Callback<ProfilePictureModel>() {
                @SuppressLint("LogNotTimber")
                @Override
                public void onResponse(Call<ProfilePictureModel> call, Response<ProfilePictureModel> response) {
                    try {
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);
                                }
                                // The user's image changes only when the server returns a
                                // non-empty URL.
                                if (response.body().getPayload().getOriginal() != null && !response.body().getPayload().getOriginal().isEmpty()) {
                                    app.user.image = response.body().getPayload().getOriginal();
                                }
                            } else if (response.body().getCode() == 401) {
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    // Code 401 for Google users signs in again under request 204,
                                    // whose RESULT_OK resends f.
                                    startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 204);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }

                            } else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);
                                }
                                progress.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }

                        } else {
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                        }
                    } catch (Exception e) {
                        Utils.showToast(EditProfileInformation.this, e.toString(), 0);
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }

                }

                @Override
                public void onFailure(Call<ProfilePictureModel> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(EditProfileInformation.this, t.getMessage(), 0);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * This Method call API to remove profile picture
     */
    private void callAPIRemoveImage() {
        if (app.isOnline()) {
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            Call<ProfilePictureModel> call = apiInterface.removeProfilePicture(getHeaderWithAuth());
            call.enqueue(new retrofit2.Callback<ProfilePictureModel>() {
                @Override
                public void onResponse(Call<ProfilePictureModel> call, Response<ProfilePictureModel> response) {
                    try {
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);
                                }

                                // Example: first "Ana" and last "Bo" show "AB"; an empty last name
                                // shows "A"; no first name shows the placeholder.
                                user_profile.setImageResource(R.drawable.profile_placeholder);

                                if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getFirstName() != null && profileData.getCrewUserData().getFirstName().length() > 0) {
                                    profileImageText.setVisibility(View.VISIBLE);
                                    user_profile.setVisibility(View.INVISIBLE);
                                    if (profileData.getCrewUserData().getLastName() != null && profileData.getCrewUserData().getLastName().length() > 0) {
                                        txt_name.setText(profileData.getCrewUserData().getFirstName().charAt(0) + String.valueOf(profileData.getCrewUserData().getLastName().charAt(0)));
                                    } else {
                                        txt_name.setText(String.valueOf(profileData.getCrewUserData().getFirstName().charAt(0)));
                                    }

                                } else {
                                    profileImageText.setVisibility(View.GONE);
                                    user_profile.setVisibility(View.VISIBLE);
                                    user_profile.setImageResource(R.drawable.profile_placeholder);
                                }
                            } else if (response.body().getCode() == 401) {
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    // Code 401 for Google users signs in again under request 205,
                                    // whose RESULT_OK removes again.
                                    startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 205);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }
                            } else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);
                                }
                                progress.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }

                        } else {
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                        }
                    } catch (Exception e) {
                        Utils.showToast(EditProfileInformation.this, e.toString(), 0);
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }

                }

                @Override
                public void onFailure(Call<ProfilePictureModel> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(EditProfileInformation.this, t.getMessage(), 0);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // REQUEST_PERMISSION is the storage request that opens the CV picker; only the first permission and
        // result are examined.
        if (requestCode == REQUEST_PERMISSION) {
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCVDocument();
            } else {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_permission_denied), 0);
            }


        } else if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * this method check OutEditText Is Filled Or Not ? If filled Button Set As Enable otherwise set NotEnable .
     */
    private void checkButtonEnableOrNot() {
        // Starts disabled and turns on only at the innermost check. It doesn't look at
        // selectedNationalityID, so Save can be enabled while the click handler still rejects the
        // nationality.
        btn_doneEditInfo.setEnabled(false);

        if (et_firstnameEditInfo != null && !et_firstnameEditInfo.getText().toString().isEmpty()) {

            if (et_lastnameEditInfo != null && !et_lastnameEditInfo.getText().toString().isEmpty()) {

                if (et_nationalityEditInfo != null && !et_nationalityEditInfo.getText().toString().isEmpty()) {

                    if (!et_mobileNoEditInfo.getText().toString().isEmpty() && et_mobileNoEditInfo.getText().length() >= 8) {
                        btn_doneEditInfo.setEnabled(true);
                    } else {
                        btn_doneEditInfo.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Handles every screen this activity starts: list pickers, Google sign-in retries, the CV and
     * passport pickers, the OTP screen, the camera and the crop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen makes the verify link clickable again.
        txt_verifyEditInfo.setClickable(true);
        // Code 2 is sub-discipline one. The localized none label clears the field. The discipline
        // and sub-discipline ids change only when a sub-discipline id comes back.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        et_subDisciplineProfExpeEdit.setText("");
                    } else {
                        et_subDisciplineProfExpeEdit.setText(data.getStringExtra(Constants.RETURN_VALUE));
                    }
                }

                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    discOneId = data.getStringExtra("disciplneId");
                    subDiscOneId = data.getStringExtra("subDisciplneId");
                }
            }
        }
        // Codes 201 to 208 each map to one request that is issued again when the launched screen
        // returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            signUpForm();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            callAPIForFormTwo();

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 203) {
            UploadCVAPI();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 204) {
            callAPIForUploadImage();

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 205) {
            callAPIRemoveImage();

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 206) {
            OTPVerifyclick(et_mobileNoEditInfo.getText().toString());

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 207) {
            callPassportUploadAPI("");
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 208) {
            getErpUserEditAllowCondition();
        }

        // Code 4 is sub-discipline two. Choosing none clears both the field and its two ids.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        et_subDisciplineTwoProfExpeEdit.setText("");
                    } else {
                        et_subDisciplineTwoProfExpeEdit.setText(data.getStringExtra(Constants.RETURN_VALUE));
                    }
                }
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    discTwoId = data.getStringExtra("disciplneId");
                    subDiscTwoId = data.getStringExtra("subDisciplneId");
                } else if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                    discTwoId = "";
                    subDiscTwoId = "";
                }
            }
        }
        // Code 1 is role one; the role id arrives in the "subDisciplneId" extra.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    et_roleProfExpeEdit.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    roleOneId = data.getStringExtra("subDisciplneId");
                }
            }
        }
        // Code 3 is role two; choosing none clears both the field and roleTwoId.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        et_roleTwoProfExpeEdit.setText("");
                    } else {
                        et_roleTwoProfExpeEdit.setText(data.getStringExtra(Constants.RETURN_VALUE));
                    }
                }
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    roleTwoId = data.getStringExtra("subDisciplneId");
                } else if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                    roleTwoId = "";
                }
            }
        }

        // Code 5 is nationality: "disciplneId" holds its id and "subDisciplneId" its phone code,
        // which replaces the shown code.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_nationalityEditInfo.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }

                if (!data.getStringExtra("disciplneId").equals("")) {
                    selectedNationalityID = data.getStringExtra("disciplneId");
                    et_countryCodeEditInfo.setText("+" +data.getStringExtra("subDisciplneId"));

                    // Picking a nationality whose code equals the stored code marks the number
                    // verified; any other code makes it unverified.
                    if (profileData.getCrewUserData().getPhoneCode() != null && !profileData.getCrewUserData().getPhoneCode().isEmpty()) {
                        if (profileData.getCrewUserData().getPhoneCode().equals(et_countryCodeEditInfo.getText().toString().replace("+", ""))) {
                            txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                            mobileNoVarifiedORNot = 1;
                            onClickOfNO = false;
                        } else {
                            txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                            mobileNoVarifiedORNot = 0;
                            onClickOfNO = true;

                        }
                    }

                }
            }
        }
        if (requestCode == CITY) {
            if (resultCode == Activity.RESULT_OK) {
                // An empty or "-1" value leaves the city field unchanged; the id still updates
                // when one comes back.
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_city.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }

                if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                    selectedCurrentCityID = data.getStringExtra("disciplneId");
                }
            }
        }

        if (requestCode == COUNTRY) {
            if (resultCode == Activity.RESULT_OK) {
                // Same rule for the current country: "" and "-1" don't change the text.
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_country.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
                if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                    selectedCurrentCountryID = data.getStringExtra("disciplneId");
                }


            }
        }
        if (requestCode == PERMENANTCITY) {
            if (resultCode == Activity.RESULT_OK) {
                // Same rule for the permanent city.
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_permanentCity.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }

                if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                    selectedPermenantCityID = data.getStringExtra("disciplneId");
                }
            }
        }
        if (requestCode == PERMENANTCOUNTRY) {
            if (resultCode == Activity.RESULT_OK) {
                // Same rule for the permanent country.
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_permanentCountry.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
                if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                    selectedPermenantCountryID = data.getStringExtra("disciplneId");
                }


            }
        }
        // REQUEST_CODE_DOC handles the CV picker. A valid file is added to the head of consu_List
        // as a local entry and enables the save button.
        if (requestCode == REQUEST_CODE_DOC) { //Upload CV
            if (resultCode == Activity.RESULT_OK) {
                try {

                    ImageFilePath getImagePath = new ImageFilePath(this);
                    if (data != null) {
                        // A single pick arrives in getData. On API 29 and above the content is
                        // copied into a file through copyUriToExternalFilesDir; below that the
                        // path is resolved from the URI.
                        if (data.getClipData() == null) {
                            fileuri = data.getData();
                            if (Build.VERSION.SDK_INT >= 29) {
                                if (data.getData() != null) {
                                    String uniqueString = getFileNameByUri(fileuri);
                                    docFilePath = copyUriToExternalFilesDir(fileuri, uniqueString);
                                }
                            } else
                                docFilePath = getImagePath.getPath(fileuri);

                        } else if (data.getClipData().getItemAt(0).getUri().toString().contains("external") || data.getClipData().getItemAt(0).getUri().toString().contains("content")) {
                            docFilePath = getRealPathFromUri(EditProfileInformation.this, data.getClipData().getItemAt(0).getUri());


                        } else {
                            fileuri = data.getData();
                            if (Build.VERSION.SDK_INT >= 29) {
                                if (data.getData() != null) {
                                    String uniqueString = getFileNameByUri(fileuri);


                                    docFilePath = copyUriToExternalFilesDir(fileuri, uniqueString);
                                }
                            } else
                                docFilePath = getImagePath.getPath(fileuri);
                        }
                    }

                    // A null path clears the pick and keeps Save off.
                    if (docFilePath != null) {
                        // Only pdf, docx and doc are accepted for a CV, whatever their case.
                        if (!(docFilePath.toLowerCase(Locale.ROOT).endsWith(".pdf") || docFilePath.toLowerCase(Locale.ROOT).endsWith(".docx") || docFilePath.toLowerCase(Locale.ROOT).endsWith(".doc"))) {
                            docFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                            return;
                        }
                        // Size in whole KB by integer division, capped at 2000: 2,048,000 bytes is
                        // 2000 and passes, 2,050,000 bytes is 2001 and is rejected.
                        long fileSizeInKB = new File(docFilePath).length() / 1024;
                        int getValueIntInt = Integer.parseInt(String.valueOf(fileSizeInKB));
                        if (getValueIntInt > 2000) {
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_mb), 1);
                            return;
                        }
                        btn_UploadSave.setEnabled(true);
                        // A previous local pick, marked by id 0, is dropped so only one pending CV
                        // is listed.
                        if (consu_List.size() > 0) {
                            if (consu_List.get(0).getId() == 0) {
                                consu_List.remove(0);
                            }
                        }
                        SimpleDateFormat df = new SimpleDateFormat();
                        df.format(Calendar.getInstance(Locale.US).getTime());
                        df.applyPattern("dd MMM yyyy HH:mm:ss");
                        System.out.println(df.format(Calendar.getInstance(Locale.US).getTime()));

                        // The new entry has id 0 and uses the local path as both file and cloud
                        // path; its dates use the dd MMM yyyy HH:mm:ss pattern.
                        ConsultantDocumentItem consultantDocumentItem = new ConsultantDocumentItem();
                        consultantDocumentItem.setComments("");
                        consultantDocumentItem.setConsultantId(0);
                        consultantDocumentItem.setCreatedAt(df.format(Calendar.getInstance(Locale.US).getTime()));
                        consultantDocumentItem.setDocumentCloudPath(docFilePath);
                        consultantDocumentItem.setDocumentFilePath(docFilePath);
                        consultantDocumentItem.setDisplayName(new File(docFilePath).getName());
                        consultantDocumentItem.setId(0);
                        consultantDocumentItem.setUpdatedAt(df.format(Calendar.getInstance().getTime()));
                        consultantDocumentItem.setDocumentId(0);
                        // isGoing is static on CVAdapter, so this and the cvAdapter.isGoing write
                        // in the delete branch set the same field.
                        CVAdapter.isGoing = false;
                        consu_List.add(0, consultantDocumentItem);

                        cvAdapter.notifyDataSetChanged();

                    } else {
                        docFilePath = "";
                        btn_UploadSave.setEnabled(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // OTP success marks the number verified and copies the number, code and flag into
        // profileData, so the phone watcher keeps it verified.
        if (requestCode == VERIFY_OTP_CALLBACK) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase("success")) {
                    txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                    onClickOfNO = false;
                    mobileNoVarifiedORNot = 1;
                    if (profileData.getCrewUserData() != null) {
                        profileData.getCrewUserData().setMobileVerified("1");
                        profileData.getCrewUserData().setPhone(et_mobileNoEditInfo.getText().toString());
                        profileData.getCrewUserData().setPhoneCode(et_countryCodeEditInfo.getText().toString().replace("+", ""));
                    }
                }
            }
        }

        // The camera writes to photoURI, so only that URI is cropped; a null URI shows an error.
        if (resultCode == Activity.RESULT_OK && requestCode == CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE) {
            if (photoURI != null) {
                startCrop(photoURI);
            } else {
                Utils.showToast(EditProfileInformation.this, "Error", 0);
            }
        }

        // CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE handles the passport picker.
        if (requestCode == CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            try {

                ImageFilePath getImagePath = new ImageFilePath(this);

                // On API 29 and above the picked content is copied into a file; below that the
                // path is resolved from the URI.
                passportPhotoURI = data.getData();
                if (Build.VERSION.SDK_INT >= 29) {
                    if (data.getData() != null) {
                        String uniqueString = getFileNameByUri(passportPhotoURI);


                        passportFilePath = copyUriToExternalFilesDir(passportPhotoURI, uniqueString);
                    }
                } else
                    passportFilePath = getImagePath.getPath(passportPhotoURI);

                if (passportFilePath != null) {
                    // Word and PDF paths are uploaded directly after a size check; .jpeg, .png and
                    // .jpg paths go to the crop screen first; anything else is rejected. Matching
                    // is case-sensitive, so ".JPG" is rejected.
                    if (!(passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".docx") || passportFilePath.endsWith(".doc"))) {
                        if (!(passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".jpeg") || passportFilePath.endsWith(".png") || passportFilePath.endsWith(".jpg"))) {
                            passportFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                            return;
                        } else {
                            // The crop starts from the picked URI, not the copied file.
                            Uri source_uri = data.getData();
                            if (source_uri != null) {
                                startCrop(source_uri);

                            } else {
                                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        // Documents are capped at 5000 KB: 5,120,000 bytes is 5000 and passes,
                        // 5,121,024 bytes is 5001 and is rejected.
                        long fileSizeInKB = new File(passportFilePath).length() / 1024;
                        int getValueIntInt = Integer.parseInt(String.valueOf(fileSizeInKB));
                        if (getValueIntInt > 5000) {
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                            return;
                        }
                        // Setting passportFile also makes editTravelInfo attach this file later.
                        passportFile = new File(passportFilePath);
                        callPassportUploadAPI("file");


                    }


                } else {
                    passportFilePath = "";

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A finished crop goes to handleCropResult, which picks passport or profile upload from
        // type.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            handleCropResult(data);
        }
    }

    /**
     * Uploads the passport file as the PASSPORTDOC part. On success the first document in the
     * response is prepended to the list.
     */
    private void callPassportUploadAPI(String from) {
        if (app.isOnline()) {


            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            Map<String, RequestBody> map = new HashMap<>();
            RequestBody userID = createPartFromString(String.valueOf(app.user.id));

            map.put("user_id", userID);

            // The part is built from the picker URI and the local path; only this part goes into
            // the request.
            MultipartBody.Part fileBody = filePart(Constants.PASSPORTDOC, passportPhotoURI, passportFilePath);


            Call<UpdateProfileModel> call = apiInterface.uploadPassport(getHeaderWithAuth(), fileBody);
            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(@NonNull Call<UpdateProfileModel> call, @NonNull Response<UpdateProfileModel> response) {
                    try {
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() != null) {
                                if (response.body().getCode() == 1) {
                                    // Only the first document in the response is copied, as the
                                    // newest upload.
                                    List<PassportDocument> passportDocumentList = response.body().getPayload().getCrewUserData().getPassportDocument();
                                    PassportDocument passportDocument = new PassportDocument();
                                    passportDocument.setCreatedAt(passportDocumentList.get(0).getCreatedAt());
                                    passportDocument.setDocumentCloudPath(passportDocumentList.get(0).getDocumentCloudPath());
                                    passportDocument.setDocumentFilePath(passportDocumentList.get(0).getDocumentFilePath());
                                    passportDocument.setDisplayName(passportDocumentList.get(0).getDisplayName());
                                    passportDocument.setId(passportDocumentList.get(0).getId());
                                    passportDocument.setUpdatedAt(passportDocumentList.get(0).getUpdatedAt());
                                    passportDocument.setDocumentId(passportDocumentList.get(0).getDocumentId());
                                    passportDocument.setIsDeleteAllow(passportDocumentList.get(0).getIsDeleteAllow());
                                    passportDocument.setSyncFromRec(passportDocumentList.get(0).getSyncFromRec());
                                    passportDocument.setUserId(passportDocumentList.get(0).getUserId());
                                    // Prepending keeps the newest passport first in the list.
                                    passportDocumentsList.add(0, passportDocument);
                                    uplodedDocumentsAdapter.updateList(passportDocumentsList);
                                    rv_uploadedPassport.setVisibility(View.VISIBLE);
                                    const_uploadPossportView.setVisibility(View.GONE);
                                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                        Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);

                                    }

                                } else if (response.body().getCode() == 401) {
                                    if (app.user.social_platform.equalsIgnoreCase("google")) {
                                        // Code 401 for Google users signs in again under request
                                        // 207, whose RESULT_OK uploads again.
                                        startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 207);
                                    } else {
                                        showOuathAlert(response.body().getMessage());
                                    }

                                } else {
                                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                        Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);

                                    }
                                    progress.setVisibility(View.GONE);
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                }

                            } else {
                                Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                            }

                        } else {
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                        }
                    } catch (Exception e) {
                        Utils.showToast(EditProfileInformation.this, e.toString(), 0);
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    }
                }

                @Override
                public void onFailure
                        (@NonNull Call<UpdateProfileModel> call, @NonNull final Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(EditProfileInformation.this, t.getMessage(), 0);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * Crops into a new cache file named by the current milliseconds, so each crop gets its own
     * file.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = System.currentTimeMillis() + ".png";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);

        // Starts the crop screen; the result comes back under UCrop.REQUEST_CROP.
        uCrop.start(EditProfileInformation.this);

    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {

        // Crops to a square, 1:1.
        uCrop = uCrop.withAspectRatio(1, 1);
        return uCrop;
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Saves the crop as JPEG at quality 70, with the bottom controls hidden and free-form
        // cropping off.
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        options.setCompressionQuality(70);

        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        return uCrop.withOptions(options);
    }

    /**
     * Decodes the cropped file at up to 1024x1024 in the background. In the travel section it
     * uploads the file as a passport; in any other section it shows the bitmap and uploads it as
     * the profile picture.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                BitmapLoadUtils.decodeBitmapInBackground(this, resultUri, null, 1024, 1024,
                        new BitmapLoadCallback() {

                            @Override
                            public void onBitmapLoaded(@NonNull final Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull final String imageInputPath, @Nullable String imageOutputPath) {
                                // The travel section sends the crop as a passport after a 5000 KB
                                // check.
                                if (type.equalsIgnoreCase(Constants.TRAVEL_DETAILS)) {
                                    path = imageInputPath;
                                    passportFilePath = imageInputPath;
                                    passportFile = new File(path);

                                    if (passportFile == null) {
                                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);
                                    } else {

                                        File f = new File(imageInputPath);
                                        // KB by integer division; more than 5000 KB shows the size
                                        // message and uploads nothing.
                                        String file_size = String.valueOf(f.length() / 1024);
                                        int fileSize = Integer.parseInt(file_size);

                                        // 5mb conversion in kb
                                        if (fileSize > 5000) {
                                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                                        } else {
                                            callPassportUploadAPI("image");
                                        }
                                    }
                                } else {
                                    // In other sections the crop goes into f for
                                    // callAPIForUploadImage.
                                    path = imageInputPath;
                                    passportFilePath = imageInputPath;
                                    f = new File(path);

                                    if (f == null) {
                                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);
                                    } else {

                                        File f = new File(path);
                                        String file_size = String.valueOf(f.length() / 1024);
                                        int fileSize = Integer.parseInt(file_size);

                                        // 5mb conversion in kb
                                        if (fileSize > 5000) {
                                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                                        } else {
                                            // The picture is shown before the upload answers,
                                            // replacing the initials.
                                            user_profile.setVisibility(View.VISIBLE);
                                            user_profile.setImageBitmap(bitmap);
                                            profileImageText.setVisibility(View.GONE);
                                            callAPIForUploadImage();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Exception bitmapWorkerException) {
                                Log.e(TAG, "onFailure: setImageUri", bitmapWorkerException);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), 0);
        }
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Utils.showToast(this, cropError.getMessage(), 1);
        } else {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), 0);
        }
    }

    /**
     * Offers to prefill a section from earlier data. Yes runs the fill that matches the section;
     * No only closes the dialog, so the add sections stay empty.
     */
    private void openAutofillDialog(String basicAddInfo) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.autofill_dialog, viewGroup, false);
        TextView yesText = dialogView.findViewById(R.id.txt_yes);
        TextView noText = dialogView.findViewById(R.id.txt_no);
        TextView titleText = dialogView.findViewById(R.id.txt_title);
        TextView descriptionText = dialogView.findViewById(R.id.txt_description);

        titleText.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        noText.setText(getLocalizeString(ConstantsDynamicText.k_no));
        yesText.setText(getLocalizeString(ConstantsDynamicText.k_yes));
        descriptionText.setText(getLocalizeString(ConstantsDynamicText.k_seem_like_to_have_applied));

        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        // Width and height are set to 400 on the dialog window's attributes before it is shown.
        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        wmlp.width = 400;
        wmlp.height = 400;

        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The section name picks the fill.
                if (basicAddInfo.equalsIgnoreCase(Constants.BASIC_ADD_INFO))
                    setBasicAutoFillData();
                else if (basicAddInfo.equalsIgnoreCase(Constants.PRO_ADD_EXP))
                    setProfExpeAutofill();
                else if (basicAddInfo.equalsIgnoreCase(Constants.UPLOAD_ADD))
                    setCvUploadAutofill();
                else if (basicAddInfo.equalsIgnoreCase(Constants.TRAVEL_DETAILS))
                    setTravelsDetails();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Fills the travel form field by field, taking the crew value and falling back to the deployer
     * value; an empty string counts as missing, and a field with neither is cleared.
     */
    private void setTravelsDetails() {
        if (profileData != null && profileData.getCrewUserData() != null) {

            // Gender
            if (profileData.getCrewUserData().getGender() != null && !profileData.getCrewUserData().getGender().isEmpty()) {
                et_gender.setText((profileData.getCrewUserData().getGender()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getGender() != null && !profileData.getDeployerUserData().getGender().isEmpty()) {
                    et_gender.setText(profileData.getDeployerUserData().getGender());
                } else {
                    et_gender.setText("");
                }
            }

            // DOB
            if (profileData.getCrewUserData().getDob() != null && !profileData.getCrewUserData().getDob().isEmpty()) {
                // The raw date goes into modifiedDob for sending, and the converted form into the
                // field for display.
                try {
                    modifiedDob = profileData.getCrewUserData().getDob();
                    et_dob.setText(Utils.convertDateFormat(profileData.getCrewUserData().getDob()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getDob() != null && !profileData.getDeployerUserData().getDob().isEmpty()) {
                    try {
                        modifiedDob = profileData.getDeployerUserData().getDob();
                        et_dob.setText(Utils.convertDateFormat(profileData.getDeployerUserData().getDob()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    et_dob.setText("");
                }
            }

            // Passport
            if (profileData.getCrewUserData().getPassportNo() != null && !profileData.getCrewUserData().getPassportNo().isEmpty()) {
                et_passport.setText((profileData.getCrewUserData().getPassportNo()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPassportNo() != null && !profileData.getDeployerUserData().getPassportNo().isEmpty()) {
                    et_passport.setText(profileData.getDeployerUserData().getPassportNo());
                } else {
                    et_passport.setText("");
                }
            }

            // Passport Exp Date
            if (profileData.getCrewUserData().getPassportExpDate() != null && !profileData.getCrewUserData().getPassportExpDate().isEmpty()) {
                modifiedPassExpDate = profileData.getCrewUserData().getPassportExpDate();
                try {
                    et_passportExpDate.setText(Utils.convertDateFormat(profileData.getCrewUserData().getPassportExpDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPassportExpDate() != null && !profileData.getDeployerUserData().getPassportExpDate().isEmpty()) {
                    modifiedPassExpDate = profileData.getDeployerUserData().getPassportExpDate();
                    try {
                        et_passportExpDate.setText(Utils.convertDateFormat(profileData.getDeployerUserData().getPassportExpDate()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    et_passportExpDate.setText("");
                }
            }

            // Current Address
            if (profileData.getCrewUserData().getCurrentAddress() != null && !profileData.getCrewUserData().getCurrentAddress().isEmpty()) {
                et_currentAddress.setText((profileData.getCrewUserData().getCurrentAddress()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentAddress() != null && !profileData.getDeployerUserData().getCurrentAddress().isEmpty()) {
                    et_currentAddress.setText(profileData.getDeployerUserData().getCurrentAddress());
                } else {
                    et_currentAddress.setText("");
                }
            }

            // Current Country
            if (profileData.getCrewUserData().getCurrentCountryId() != null && !profileData.getCrewUserData().getCurrentCountryId().isEmpty()) {
                selectedCurrentCountryID = profileData.getCrewUserData().getCurrentCountryId();
                et_country.setText(profileData.getCrewUserData().getCurrentCountryName());
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentCountryId() != null && !profileData.getDeployerUserData().getCurrentCountryId().isEmpty()) {
                    selectedCurrentCountryID = profileData.getDeployerUserData().getCurrentCountryId();
                    et_country.setText(profileData.getDeployerUserData().getCurrentCountryName());
                } else {
                    et_country.setText("");
                }
            }


            // Current City
            if (profileData.getCrewUserData().getCurrentCity() != null && !profileData.getCrewUserData().getCurrentCity().isEmpty()) {
                et_city.setText((profileData.getCrewUserData().getCurrentCity()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentCity() != null && !profileData.getDeployerUserData().getCurrentCity().isEmpty()) {
                    et_city.setText(profileData.getDeployerUserData().getCurrentCity());
                } else {
                    et_city.setText("");
                }
            }

            // Current Postal Code
            if (profileData.getCrewUserData().getCurrentPostalCode() != null && !profileData.getCrewUserData().getCurrentPostalCode().isEmpty()) {
                et_postalCode.setText((profileData.getCrewUserData().getCurrentPostalCode()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentPostalCode() != null && !profileData.getDeployerUserData().getCurrentPostalCode().isEmpty()) {
                    et_postalCode.setText(profileData.getDeployerUserData().getCurrentPostalCode());
                } else {
                    et_postalCode.setText("");
                }
            }

            // Permanent Address
            if (profileData.getCrewUserData().getPermanentAddress() != null && !profileData.getCrewUserData().getPermanentAddress().isEmpty()) {
                et_permanentAddress.setText((profileData.getCrewUserData().getPermanentAddress()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentAddress() != null && !profileData.getDeployerUserData().getPermanentAddress().isEmpty()) {
                    et_permanentAddress.setText(profileData.getDeployerUserData().getPermanentAddress());
                } else {
                    et_permanentAddress.setText("");
                }
            }


            // Permanent Country Id
            if (profileData.getCrewUserData().getPermanentCountryId() != null && !profileData.getCrewUserData().getPermanentCountryId().isEmpty()) {
                selectedPermenantCountryID = profileData.getCrewUserData().getPermanentCountryId();
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCountryId() != null && !profileData.getDeployerUserData().getPermanentCountryId().isEmpty()) {
                    selectedPermenantCountryID = profileData.getDeployerUserData().getPermanentCountryId();
                } else {
                    selectedPermenantCountryID = "";
                }
            }

            // Permanent Country Name
            if (profileData.getCrewUserData().getPermanentCountryName() != null && !profileData.getCrewUserData().getPermanentCountryName().isEmpty()) {
                et_permanentCountry.setText(profileData.getCrewUserData().getPermanentCountryName());
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCountryName() != null && !profileData.getDeployerUserData().getPermanentCountryName().isEmpty()) {
                    et_permanentCountry.setText(profileData.getDeployerUserData().getPermanentCountryName());
                } else {
                    et_permanentCountry.setText("");
                }
            }

            // Permanent City
            if (profileData.getCrewUserData().getPermanentCity() != null && !profileData.getCrewUserData().getPermanentCity().isEmpty()) {
                et_permanentCity.setText((profileData.getCrewUserData().getPermanentCity()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCity() != null && !profileData.getDeployerUserData().getPermanentCity().isEmpty()) {
                    et_permanentCity.setText(profileData.getDeployerUserData().getPermanentCity());
                } else {
                    et_permanentCity.setText("");
                }
            }

            // Permanent Postal Code
            if (profileData.getCrewUserData().getPermanentPostalCode() != null && !profileData.getCrewUserData().getPermanentPostalCode().isEmpty()) {
                et_permanentPostalCode.setText((profileData.getCrewUserData().getPermanentPostalCode()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentPostalCode() != null && !profileData.getDeployerUserData().getPermanentPostalCode().isEmpty()) {
                    et_permanentPostalCode.setText(profileData.getDeployerUserData().getPermanentPostalCode());
                } else {
                    et_permanentPostalCode.setText("");
                }
            }

            // The switch listener runs when the state changes, so turning it off here also clears
            // the permanent fields and country id filled above.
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
     * Adds the crew's Word and PDF CVs to consu_List and turns Save on when the profile holds any
     * documents.
     */
    private void setCvUploadAutofill() {
        if (profileData.getCrewUserData() != null && (profileData.getCrewUserData().getConsultantDocument() != null && profileData.getCrewUserData().getConsultantDocument().size() > 0)) {
            btn_UploadSave.setEnabled(true);
            for (int i = 0; i < profileData.getCrewUserData().getConsultantDocument().size(); i++) {

                if (profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".pdf")
                        || profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".docx")
                        || profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".doc")) {
                    ConsultantDocumentItem consu_item = new ConsultantDocumentItem();
                    consu_item.setId(profileData.getCrewUserData().getConsultantDocument().get(i).getId());
                    consu_item.setDocumentId(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentId());
                    consu_item.setUpdatedAt(profileData.getCrewUserData().getConsultantDocument().get(i).getUpdatedAt());
                    consu_item.setDisplayName(profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName());
                    consu_item.setDocumentFilePath(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentFilePath());
                    consu_item.setDocumentCloudPath(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentCloudPath());
                    consu_item.setComments(profileData.getCrewUserData().getConsultantDocument().get(i).getComments());
                    consu_item.setCreatedAt(profileData.getCrewUserData().getConsultantDocument().get(i).getCreatedAt());
                    consu_item.setConsultantId(profileData.getCrewUserData().getConsultantDocument().get(i).getConsultantId());
                    consu_List.add(consu_item);
                }


                // Runs on each pass and can only turn Save off, while nothing has matched yet.
                if (consu_List != null && consu_List.size() < 1) {
                    btn_UploadSave.setEnabled(false);
                }
            }
        }
        cvAdapter.notifyDataSetChanged();
    }

    private void setProfExpeAutofill()
    {
        // Ids come from the deployer's first experience entry before the fields are filled.
        setIdsOfRoleSubDiscipline();
        if (profileData.getDeployerUserData()!=null && profileData.getDeployerUserData().getProfessionExperience()!=null && profileData.getDeployerUserData().getProfessionExperience().size()>0)
        {
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpYear()!=null)
            {
                // Each total present is prepended so the experience wheels open on it.
                years = profileData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpYear();
                totalYears.add(0, years+" "+getLocalizeString(ConstantsDynamicText.k_years));
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpMonth()!=null)
            {
                month = profileData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpMonth();
                totalMonth.add(0, month+" "+getLocalizeString(ConstantsDynamicText.k_month));
            }
            // Written as "<years> <years label> <months> <month label>", the same shape
            // callAPIForFormTwo splits.
            et_totalExperienceEdit.setText(years+" "+getLocalizeString(ConstantsDynamicText.k_years)+" "+month+" "+getLocalizeString(ConstantsDynamicText.k_month));
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1Name()!=null)
            {
                et_subDisciplineProfExpeEdit.setText(profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1Name().toString());
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getRole1IdName()!=null)
            {
                et_roleProfExpeEdit.setText(profileData.getDeployerUserData().getProfessionExperience().get(0).getRole1IdName());
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2Name()!=null)
            {
                et_subDisciplineTwoProfExpeEdit.setText(profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2Name().toString());
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getRole2IdName()!=null)
            {
                et_roleTwoProfExpeEdit.setText(profileData.getDeployerUserData().getProfessionExperience().get(0).getRole2IdName());
            }

        }
    }

    /**
     * Copies the six role and discipline ids from the deployer's first experience entry; a null id
     * keeps its current value.
     */
    private void setIdsOfRoleSubDiscipline()
    {
        if (profileData.getDeployerUserData()!=null && profileData.getDeployerUserData().getProfessionExperience()!=null && profileData.getDeployerUserData().getProfessionExperience().size()>0) {
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getRole1Id()!=null) {
                roleOneId = profileData.getDeployerUserData().getProfessionExperience().get(0).getRole1Id().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getDispline1()!=null) {
                discOneId = profileData.getDeployerUserData().getProfessionExperience().get(0).getDispline1().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1()!=null) {
                subDiscOneId = profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getRole2Id()!=null) {
                roleTwoId = profileData.getDeployerUserData().getProfessionExperience().get(0).getRole2Id().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getDispline2()!=null) {
                discTwoId = profileData.getDeployerUserData().getProfessionExperience().get(0).getDispline2().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2()!=null) {
                subDiscTwoId = profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2().toString();
            }
        }
       
    }

    /* Fills the form preferring crew user data, falling back to deployer user data */
    private void setBasicAutoFillData()
    {
        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getFirstName() != null && !profileData.getCrewUserData().getFirstName().isEmpty())
        {
            et_firstnameEditInfo.setText(profileData.getCrewUserData().getFirstName());
        }
        else
        {
            if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getFirstName() != null && !profileData.getDeployerUserData().getFirstName().isEmpty())
            {
                et_firstnameEditInfo.setText(profileData.getDeployerUserData().getFirstName());
            }
            else
            {
                et_firstnameEditInfo.setText("");
            }
        }

        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getLastName() != null && !profileData.getCrewUserData().getLastName().isEmpty())
        {
            et_lastnameEditInfo.setText(profileData.getCrewUserData().getLastName());
        } else
        {
            if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getLastName() != null && !profileData.getDeployerUserData().getLastName().isEmpty())
            {
                et_lastnameEditInfo.setText(profileData.getDeployerUserData().getLastName());
            } else
            {
                et_lastnameEditInfo.setText("");
            }
        }

        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getNationalityIdName() != null && !profileData.getCrewUserData().getNationalityIdName().isEmpty())
        {
            et_nationalityEditInfo.setText(profileData.getCrewUserData().getNationalityIdName());
        } else
        {
            if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getNationalityIdName() != null && !profileData.getDeployerUserData().getNationalityIdName().isEmpty())
            {
                et_nationalityEditInfo.setText(profileData.getDeployerUserData().getNationalityIdName());
            } else
            {
                et_nationalityEditInfo.setText("");
            }
        }

        // The nationality id comes only from the deployer data, even when the shown name comes
        // from the crew data.
        if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getNationalityId() != null && !profileData.getDeployerUserData().getNationalityId().isEmpty())
        {
            selectedNationalityID = String.valueOf(profileData.getDeployerUserData().getNationalityId());
        }
        // The phone code is cleared whenever the deployer has a nationality id, so a code must be
        // picked again.
        if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getNationalityId() != null && !profileData.getDeployerUserData().getNationalityId().isEmpty())
        {
            et_countryCodeEditInfo.setText("");
        }

        // Travel fields follow the same crew-then-deployer rule, so a basic-info prefill also
        // fills them.
        if (profileData.getCrewUserData() != null)
        {
            if (profileData.getCrewUserData().getGender() != null && !profileData.getCrewUserData().getGender().isEmpty())
            {
                et_gender.setText(profileData.getCrewUserData().getGender());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getGender() != null && !profileData.getDeployerUserData().getGender().isEmpty())
                {
                    et_gender.setText(profileData.getDeployerUserData().getGender());
                } else
                {
                    et_gender.setText("");
                }
            }

            if (profileData.getCrewUserData().getDob() != null && !profileData.getCrewUserData().getDob().isEmpty())
            {
                try
                {
                    modifiedDob = profileData.getCrewUserData().getDob();
                    et_dob.setText(Utils.convertDateFormat(profileData.getCrewUserData().getDob()));
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getDob() != null && !profileData.getDeployerUserData().getDob().isEmpty())
                {
                    try
                    {
                        modifiedDob = profileData.getDeployerUserData().getDob();
                        et_dob.setText(Utils.convertDateFormat(profileData.getDeployerUserData().getDob()));
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    et_dob.setText("");
                }
            }

            if (profileData.getCrewUserData().getPassportExpDate() != null && !profileData.getCrewUserData().getPassportExpDate().isEmpty())
            {
                modifiedPassExpDate = profileData.getCrewUserData().getPassportExpDate();
                et_passportExpDate.setText(Utils.convertDateFormat(profileData.getCrewUserData().getPassportExpDate()));
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPassportExpDate() != null && !profileData.getDeployerUserData().getPassportExpDate().isEmpty())
                {
                    modifiedPassExpDate = profileData.getDeployerUserData().getPassportExpDate();
                    et_passportExpDate.setText(Utils.convertDateFormat(profileData.getDeployerUserData().getPassportExpDate()));
                } else
                {
                    et_passportExpDate.setText("");
                }
            }

            if (profileData.getCrewUserData().getCurrentAddress() != null && !profileData.getCrewUserData().getCurrentAddress().isEmpty())
            {
                et_currentAddress.setText(profileData.getCrewUserData().getCurrentAddress());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentAddress() != null && !profileData.getDeployerUserData().getCurrentAddress().isEmpty())
                {
                    et_currentAddress.setText(profileData.getDeployerUserData().getCurrentAddress());
                } else
                {
                    et_currentAddress.setText("");
                }
            }

            if (profileData.getCrewUserData().getCurrentCountryName() != null && !profileData.getCrewUserData().getCurrentCountryName().isEmpty())
            {
                et_country.setText(profileData.getCrewUserData().getCurrentCountryName());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentCountryName() != null && !profileData.getDeployerUserData().getCurrentCountryName().isEmpty())
                {
                    et_country.setText(profileData.getDeployerUserData().getCurrentCountryName());
                } else
                {
                    et_country.setText("");
                }
            }

            if (profileData.getCrewUserData().getCurrentCity() != null && !profileData.getCrewUserData().getCurrentCity().isEmpty())
            {
                et_city.setText(profileData.getCrewUserData().getCurrentCity());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentCity() != null && !profileData.getDeployerUserData().getCurrentCity().isEmpty())
                {
                    et_city.setText(profileData.getDeployerUserData().getCurrentCity());
                } else
                {
                    et_city.setText("");
                }
            }

            if (profileData.getCrewUserData().getCurrentPostalCode() != null && !profileData.getCrewUserData().getCurrentPostalCode().isEmpty())
            {
                et_postalCode.setText(profileData.getCrewUserData().getCurrentPostalCode());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentPostalCode() != null && !profileData.getDeployerUserData().getCurrentPostalCode().isEmpty())
                {
                    et_postalCode.setText(profileData.getDeployerUserData().getCurrentPostalCode());
                } else
                {
                    et_postalCode.setText("");
                }
            }

            if (profileData.getCrewUserData().getPermanentAddress() != null && !profileData.getCrewUserData().getPermanentAddress().isEmpty())
            {
                et_permanentAddress.setText(profileData.getCrewUserData().getPermanentAddress());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentAddress() != null && !profileData.getDeployerUserData().getPermanentAddress().isEmpty())
                {
                    et_permanentAddress.setText(profileData.getDeployerUserData().getPermanentAddress());
                } else
                {
                    et_permanentAddress.setText("");
                }
            }

            if (profileData.getCrewUserData().getPermanentCountryId() != null && !profileData.getCrewUserData().getPermanentCountryId().isEmpty())
            {
                selectedPermenantCountryID = profileData.getCrewUserData().getPermanentCountryId();
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCountryId() != null && !profileData.getDeployerUserData().getPermanentCountryId().isEmpty())
                {
                    selectedPermenantCountryID = profileData.getDeployerUserData().getPermanentCountryId();
                } else
                {
                    selectedPermenantCountryID = "";
                }
            }

            if (profileData.getCrewUserData().getPermanentCountryName() != null && !profileData.getCrewUserData().getPermanentCountryName().isEmpty())
            {
                et_permanentCountry.setText(profileData.getCrewUserData().getPermanentCountryName());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCountryName() != null && !profileData.getDeployerUserData().getPermanentCountryName().isEmpty()) {
                    et_permanentCountry.setText(profileData.getDeployerUserData().getPermanentCountryName());
                } else
                {
                    et_permanentCountry.setText("");
                }
            }

            if (profileData.getCrewUserData().getPermanentCity() != null && !profileData.getCrewUserData().getPermanentCity().isEmpty())
            {
                et_permanentCity.setText(profileData.getCrewUserData().getPermanentCity());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCity() != null && !profileData.getDeployerUserData().getPermanentCity().isEmpty())
                {
                    et_permanentCity.setText(profileData.getDeployerUserData().getPermanentCity());
                } else
                {
                    et_permanentCity.setText("");
                }
            }

            if (profileData.getCrewUserData().getPermanentPostalCode() != null && !profileData.getCrewUserData().getPermanentPostalCode().isEmpty())
            {
                et_permanentPostalCode.setText(profileData.getCrewUserData().getPermanentPostalCode());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentPostalCode() != null && !profileData.getDeployerUserData().getPermanentPostalCode().isEmpty())
                {
                    et_permanentPostalCode.setText(profileData.getDeployerUserData().getPermanentPostalCode());
                } else
                {
                    et_permanentPostalCode.setText("");
                }
            }

            // Passport documents come only from the crew data and choose between the list and the
            // upload prompt.
            if (profileData != null && profileData.getCrewUserData().getPassportDocument() != null)
            {
                if (profileData.getCrewUserData().getPassportDocument().size() > 0)
                {
                    rv_uploadedPassport.setVisibility(View.VISIBLE);
                    passportDocumentsList = profileData.getCrewUserData().getPassportDocument();
                    uplodedDocumentsAdapter = new UplodedDocumentsAdapter(this, profileData.getCrewUserData().getPassportDocument(), passportDocumentsListener, "EditPassport");
                    rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);
                    const_uploadPossportView.setVisibility(View.GONE);
                } else
                {
                    rv_uploadedPassport.setVisibility(View.GONE);
                    const_uploadPossportView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fills the form from the crew data alone. Empty crew names, nationality and phone are
     * cleared, but empty travel fields keep their current text.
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

        // A stored number moves the phone label off the field so it doesn't cover the number.
        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getPhone() != null && !profileData.getCrewUserData().getPhone().isEmpty()) {
            et_mobileNoEditInfo.setText(profileData.getCrewUserData().getPhone());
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
        // Shows the stored code with "+", or clears the field when there is none.
        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getPhoneCode() != null && !profileData.getCrewUserData().getPhoneCode().isEmpty()) {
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
                    modifiedDob = profileData.getCrewUserData().getDob();
                    et_dob.setText(Utils.convertDateFormat(profileData.getCrewUserData().getDob()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (profileData.getCrewUserData().getPassportExpDate() != null && !profileData.getCrewUserData().getPassportExpDate().isEmpty()) {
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

            // Country ids reset to "" when the crew data has none, so no older id is sent.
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

            // Same switch handling as setTravelsDetails: turning the switch off clears the
            // permanent fields filled above.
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
     * Copies the six role and discipline ids from the crew's first experience entry; a null id
     * keeps its current value.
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
     * Fills the experience form from the crew data alone, with the ids set first.
     */
    private void setDataWithoutProfExpeAutofill() {
        setCrewIDForRoleSubDiscipline();

        if ((profileData.getCrewUserData() != null) && (profileData.getCrewUserData().getProfessionalExperience() != null) && (profileData.getCrewUserData().getProfessionalExperience().size() > 0)) {
            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear() != null) {
                prof_expe_years = profileData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpYear();
            }
            if (profileData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth() != null) {
                prof_expe_month = profileData.getCrewUserData().getProfessionalExperience().get(0).getTotalExpMonth();
            }
            // Missing totals keep their previous values, 0 by default, so a profile with no totals
            // shows "0 <years> 0 <month>".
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
     * Asks the server which name and nationality fields may be edited and enables each field to
     * match. Any outcome without a usable payload enables all four fields.
     */
    private void getErpUserEditAllowCondition() {
        if (app.isOnline()) {
            // Cleared first so the focus listeners don't show a message from an earlier answer
            // while the call runs.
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
                        EditProfileInformation.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                // A payload counts only when it has a non-empty userErpId;
                                // anything else enables all fields.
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
                                    // The nationality flag also controls the phone code field,
                                    // since picking a nationality replaces the code.
                                    if (response.body().getPayload().getAllowEditNationalityId() != null && response.body().getPayload().getAllowEditNationalityId().equalsIgnoreCase("Yes")) {
                                        et_nationalityEditInfo.setEnabled(true);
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
                                    // Code 401 for Google users signs in again under request 208,
                                    // whose RESULT_OK asks again.
                                    startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 208);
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
     * Enables both names, the nationality and the phone code; used whenever the server gives no
     * usable edit permissions.
     */
    void enableErpField() {
        et_firstnameEditInfo.setEnabled(true);
        et_lastnameEditInfo.setEnabled(true);
        et_nationalityEditInfo.setEnabled(true);
        et_countryCodeEditInfo.setEnabled(true);
    }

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
