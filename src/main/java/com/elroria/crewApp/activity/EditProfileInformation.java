package com.elroria.crewApp.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.profileAutofill.ProfExpeProfileModel;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ItemCheckListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing the signed-in user's profile. It handles its own view clicks and receives
 * runtime permission results through both the platform callback and PermissionResultCallback.
 */
public class EditProfileInformation extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    /**
     * Request codes for activity and permission results. Keep them within 16 bits, as the support
     * libraries reject larger request codes.
     */
    private static final int VERIFY_OTP_CALLBACK = 10;
    private static final int REQUEST_PERMISSION = 9;
    private static final int REQUEST_CODE_DOC = 11;
    private static final int COUNTRY = 12;
    private static final int CITY = 13;
    private static final int PERMENANTCOUNTRY = 14;
    private static final int PERMENANTCITY = 15;
    private static final int EDIT_PROFILE_CALLBACK = 11;
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 1887;
    private static final int CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE = 1889;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * Runtime permissions requested for storage access. Each must also be declared in the
     * manifest, or the request is denied without a prompt.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private CVAdapter cvAdapter;
    private UplodedDocumentsAdapter uplodedDocumentsAdapter;
    private LinearLayoutManager linearLayoutManager,layoutManagerUplodedPassport;
    private DocumentClickListener passportDocumentsListener;
    private List<ConsultantDocumentItem> consu_List;
    private List<ProfExpeProfileModel> userProfessionalExpe;
    private Payload EditAllowpayload;
    private TextView txt_verifyEditInfo,txt_passportPhoto;
    private Get app;
    private ProgressBar progress;
    private RecyclerView rv_uploadCV,rv_uploadedPassport;
    private LinearLayout lyt_upload;
    private TextView btn_upload;
    private Button btn_doneEditInfo, btn_doneTravelDetail, btn_UploadSave, btn_doneProfExpEdit;
    private ImageView img_warning, _ic_edit, back;
    private List<String> totalYears = new ArrayList<>();
    private List<String> totalMonth = new ArrayList<>();
    private TextView txt_name, txt_editRecentUpload, txt_editPreviusUpload, txt_EditMaxsize,
            txt_editDocpdf, txt_editUploadHere,txt_profExpe;
    private CircleImageView user_profile;
    private TextView et_countryCodeEditInfo;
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
    private Animation anim_in, anim_out, anim_rtl, anim_out_rtl;
    private ConstraintLayout const_editBasicInfo, const_editProfExperience, const_editUploadCV, const_uploadPossportView,
            const_travelDetails, const_permanentAddress;
    private TextView txt_basicInfoEditInfo, txt_uploadCv, txt_title;
    private TextView countryLabelTextView;

    private RelativeLayout profileImageText;
    /**
     * Starts empty rather than null, so string comparisons on it cannot throw.
     */
    private String type ="";
    /**
     * Selected discipline and sub-discipline IDs default to empty strings, not null.
     */
    private String discOneId ="", subDiscOneId="", discTwoId ="", subDiscTwoId ="";
    private String roleOneId ="", roleTwoId ="";
    /**
     * Starts at "-1", not empty like the location IDs below, so a "nothing chosen" check for
     * nationality must compare against "-1".
     */
    private String selectedNationalityID = "-1";
    private String selectedCurrentCityID = "";
    private String selectedCurrentCountryID = "";
    private String selectedPermenantCityID = "";
    private String selectedPermenantCountryID = "";
    private String sendFormat ;
    /**
     * Created empty at construction, so these lists are never null before country data arrives.
     */
    private List<String> countryStrList = new ArrayList<>();
    private List<CountryPayload> countryList = new ArrayList<CountryPayload>();
    private CommonDialogListener listenerYesNO;
    private boolean onClickOfNO = true;
    private String[] separated;
    private String docFilePath = "";
    /**
     * Held as an int flag starting at 0, not a boolean.
     */
    private int  mobileNoVarifiedORNot = 0;
    private String currentPhotoPath;
    private ItemCheckListener listener;
    private PermissionUtils permissionUtils;
    private File f = null;
    private Bitmap bitmap = null;
    private String TAG = "EDITPROFILE";
    /**
     * SimpleDateFormat and DateFormat keep mutable state and are not thread-safe, so use these
     * only from the main thread.
     */
    private DateFormat inputFormat;
    private SimpleDateFormat sdf;
    private SimpleDateFormat dateFormat;
    private String name = "";
    /**
     * Experience counters start at zero so totals are defined before any input.
     */
    private int years = 0, month = 0 ,prof_expe_years =0,prof_expe_month=0;
    private boolean isAddressOn = false;
    private List<String> genderList = new ArrayList<>();
    private String country="",city ="";
    private ToggleButton switchPermanentAddress;
    private TextView txtCurrentPermanentAddress;
    private AutoFillDataPayload profileData;
    /**
     * Starts as an empty list, so adapters can bind before passport data loads.
     */
    private List<PassportDocument> passportDocumentsList = new ArrayList<>();
    private String deletePassportId = "";
    private File passportFile;
    private String modifiedDob = "",modifiedPassExpDate = "";
    /**
     * Two-digit day, month abbreviation and four-digit year. MMM follows the default locale, so
     * the month text differs between languages.
     */
    private String myFormat = "dd MMM yyyy";
    private String passportFilePath = "";
    private String path;
    private Uri fileuri;
    private Uri photoURI;
    private Uri passportPhotoURI;
    private Uri selectedImage;

}
