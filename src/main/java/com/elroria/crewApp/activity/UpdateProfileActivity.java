/*
 * Shows the signed-in user's profile: basic and travel details, professional experience, an
 * uploaded CV, a passport document, and lists of work experience and education entries. Each
 * onResume calls getUserProfileData. A code 1 reply stores the payload in allData and profileData,
 * fills the sections through setProfileData, and then starts the work experience and education
 * fetches. Edits run in other activities started for result, and onActivityResult either reloads
 * the profile or raises the step flags that the next list fetch reads. A passport upload goes
 * through a permission check, a picker dialog, optional uCrop cropping and a multipart upload, and
 * a successful upload reloads the profile.
 */
package com.elroria.crewApp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.DocumentsAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.cvUploadFormThree.CvUploadModel;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataCrewUserData;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.profileAutofill.ProfExpeProfileModel;
import com.elroria.crewApp.api.profileAutofill.ProfileAutofillModel;
import com.elroria.crewApp.api.signUpFormOne.SignupStepCounterModel;
import com.elroria.crewApp.api.updateProfile.UpdateProfileBean;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.api.workExperience.WorkExperienceModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.fragment.SettingActivity;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ImageFilePath;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own View.OnClickListener for the back button. It is also the
 * PermissionResultCallback that PermissionUtils reports to, and the request code given to
 * check_permission (1, 2 or 3) is what PermissionGranted uses to choose the next step.
 * ActivityCompat.OnRequestPermissionsResultCallback routes the raw system result into
 * onRequestPermissionsResult, which hands codes 1 to 3 to PermissionUtils.
 */
public class UpdateProfileActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    private CircleImageView profileImg;
    private TextView name, getId;
    private TextInputEditText email, dob, mobile;
    /**
     * The application object cast to Get. Its user field supplies the user id, social platform,
     * phone code and stored prefs used by the calls below. onActivityResult reassigns it before
     * retrying a request after a re-login.
     */
    public Get app;

    private Button btn_UpdateProfile;
    private RelativeLayout back, profileImageText;
    /**
     * These ids are sent as form values by updateProfile. They start at 0, and within this class
     * they are only read, never assigned.
     */
    public int countryId = 0, nationId = 0, positionId = 0, descplineId = 0;
    private AppCompatAutoCompleteTextView country, position;
    private ProgressBar progressBar;
    private TextView txt_name, txt_description, txt_UpdateBasicInfo, txt_basicInfo, txt_edit, txt_lastUpdate,
            txt_verify, txt_UpdateProfExperience, txt_profExpeInfo, txt_lastUpdateProfExp, txt_editProfExp,
            txt_roleTwoApproval, txt_roleUnderApproval, txt_subDiscTwoApproval, txt_subDiscOneApproval, txt_uploadCv,
            txt_UpdateUploadedCV, txt_CvUpload, txt_Upload, txt_doc_name, txt_doc_date, txt_title, txt_basicAdd, txt_proExpeAdd;
    private EditText et_firstname, et_lastname, et_phoneNo, et_nationality, et_totalExperience, et_role, et_roleTwo,
            et_subDiscipline, et_subDisciplineTwo;
    private TextInputLayout txtInputFirstname, txtInputLastname, txtInputNatBasicInfo, txtInputPhoneNo, txtInputTotalExperience,
            txtInputRoleProfExpe, txtSubDiscipline, txtInputRoleTwo, txtInputSubDisciplineTwo;
    private ImageView iv_doc_cancel;
    private PermissionUtils permissionUtils;
    private ConstraintLayout const_complete_info, const_UpdateProfile;
    private CardView card_basicInfo, card_profeExperience, card_UploadedCV, sub_basicInfo, sub_card_profExpe, sub_con_uploadCV;

    /**
     * Both profileData and allData are set by getUserProfileData on a code 1 reply and stay null
     * until the first such reply. profileData is the crew user part of allData. setProfileData and
     * the travel edit check read profileData, and every edit launch passes allData as the
     * "profile_data" extra.
     */
    private AutoFillDataCrewUserData profileData;
    private ProfExpeProfileModel userProfExperience;
    /**
     * Replaced by each code 1 profile reply, even when the reply has no crew data. The CV click
     * handler reads its consultant documents, and the travel edit copies the current passport list
     * into it before launching.
     */
    private AutoFillDataPayload allData;
    private ImageButton setting;
    /**
     * Used as the request code when EditProfileInformation is started. onActivityResult tests it
     * against resultCode, not requestCode, so an edit screen must finish with 11 as its result
     * code and a "success" RETURN_VALUE for the profile to reload.
     */
    private static final int EDIT_PROFILE_CALLBACK = 11;
    /**
     * When this request returns RESULT_OK with a "success" RETURN_VALUE, onActivityResult shows
     * the verified text and sets mobileVerified to "1" on profileData without a reload.
     */
    private static final int VERIFY_OTP_CALLBACK = 10;

    private TextView lbl_addTravelDetails, txt_editTravelDetail;

    /**
     * One listener serves every yes/no dialog on this screen. The from tag passed to the dialog
     * decides which delete runs.
     */
    private CommonDialogListener listenerYesNO;

    private CardView sub_cardWorkExperience, card_addEducationInfo, card_addWorkExperience, sub_cardEducationInfo;
    private TextView txt_addNewEmployee, txt_educationInfo, txt_addNewEducation;
    private TextView txt_stepWorkExpe, txt_workExperienceLastUpdate, txt_educationLastUpdate, lbl_step5_uploaded_document,
            txt_addEducationInfo, txt_educationInfoAdd, txt_workExpeAdd, txt_addWorkExperience, lbl_uploaded_document;

    private RecyclerView rv_workExperience, rv_educationalInfo;
    private LinearLayoutManager layoutManagerWorkExpe, layoutManagerEducInfo;
    private DocumentsAdapter workExperienceAdapter, educationAdapter;
    /**
     * Document lists from the education and work experience replies, passed as Serializable extras
     * to YourDocumentsActivity. A reply whose doc list is null leaves the previous value, so these
     * stay null until some reply supplies one.
     */
    private List<UserExpEmployerDoc> educationInfoDocList;
    private List<UserExpEmployerDoc> workExperienceDocList;
    private ConstraintLayout const_uplodedDocuments, const_uplodedEducationDoc;
    private ImageView img_addEmployee, img_addEducation;

    /**
     * Set together with closedPosition by documentsListener before the delete confirmation opens.
     * listenerYesNO reads it when the user confirms. One pair serves both lists, so only the most
     * recent delete request is remembered.
     */
    private int useIdDelete;
    /**
     * List position removed by deleteDocument after the server confirms the delete. It indexes
     * whichever list the adapter showed when the dialog was opened.
     */
    private int closedPosition;
    private RecyclerView rv_uploadedPassport;
    private LinearLayoutManager layoutManagerUplodedPassport;
    private UplodedDocumentsAdapter uplodedDocumentsAdapter;
    private TextView txt_passportPhoto;
    private TextView txt_currentAddress, lbl_currentAddress, lbl_permenantAddress, txt_permenantAddress, txt_permenantCountry,
            txt_permenantCity, lbl_permenantCountry,  lbl_permenantCity, lbl_permenantPostalCode, txt_permenantPostalCode,
            et_passportNo, txt_country, txt_city, lbl_city,lbl_postalCode, txt_postalCode, lbl_country;
    private EditText et_gender, et_dob, et_passportExpDate;
    private TextInputLayout txtInputGender, txtInputDob, txtPassportExpDate, txtInputPassportNo;
    private ConstraintLayout const_uploadPossportView;
    private TextView btn_upload;
    private Button btn_educationalInfoViewMore;

    /**
     * The adapter of rv_uploadedPassport holds this same list object. setProfileData clears it and
     * adds only the first passport document, and callDeletePassportAPI removes index 0, so the
     * list holds zero or one entry.
     */
    private List<PassportDocument> passportDocumentsList = new ArrayList<>();
    /**
     * Unlike the passport list, the two list fields below are replaced by each fetch reply rather
     * than changed in place. The new reference is then passed to the adapter with updateList.
     * documentsListener reads edit data from these fields by position.
     */
    private List<UserExpEmployer> workExperienceList = new ArrayList<>();
    private List<UserExpEmployer> educationInfoList = new ArrayList<>();

    /**
     * Path of the picked, captured or cropped passport file. callPassportUploadAPI builds its file
     * part from this and passportPhotoURI. Pick handling resets it to "" for an unsupported file.
     */
    private String passportFilePath = "";
    /**
     * Id of the passport document to delete. The passport adapter sets it when it asks for the
     * selection dialog, and callDeletePassportAPI sends it when a "Passport" confirmation is
     * accepted.
     */
    private String deletePassportId = "";
    private File passportFile;
    /**
     * Content URI of the passport source: the FileProvider URI of a camera capture, or the URI a
     * picker returned. It is read when the camera result is cropped and when the upload part is
     * built.
     */
    private Uri passportPhotoURI;

    /**
     * Raised when an add/edit employer screen returns data. The next work experience fetch that
     * finds exactly one entry clears it and advances the signup step once. With two or more
     * entries the flag stays raised.
     */
    private boolean isStepUpdateReq = false;
    /**
     * Same as isStepUpdateReq, for the education screen and the education fetch.
     */
    private boolean isEducationStepUpdateReq = false;

    /**
     * Holds the Base64 URL from an "open" click until the storage permission grant (code 2)
     * arrives, because the permission callback carries no URL.
     */
    private String downloadUrl = "";
    private String filename = "";
    /**
     * filename and extension are cut from the decoded URL in downloadPdf before the request
     * starts, and the response callback reads extension to decide whether to save the body as an
     * image.
     */
    private String extension = "";
    /**
     * The two listeners are created in onCreate before the adapters that take them.
     */
    private DocumentClickListener documentsListener, passportDocumentsListener;
    /**
     * Absolute path of the latest file made by createImageFileModify. writeResponseBodyToDiskTest
     * writes the download into it, and callBitmapImage shares it through the FileProvider.
     */
    private String mCurrentPhotoPath ="";

    /**
     * Total experience shown in et_totalExperience. These keep the last non-null values, so a
     * reply with a null year or month shows the number from an earlier reply, or 0 if there was
     * none.
     */
    private int years = 0;
    private int month = 0;

    /**
     * Binds every view, localizes the labels and wires every click handler. No data is loaded
     * here; the first profile load starts in onResume, which runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_update_profile_activity);
        View rootView = findViewById(R.id.root);
        setViewDirection(rootView, true);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        app = (Get) getApplication();

        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        profileImg = (CircleImageView) findViewById(R.id.user_profile);
        txt_name = (TextView) rootView.findViewById(R.id.name_char);
        profileImageText = (RelativeLayout) rootView.findViewById(R.id.profileImageText);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        // PermissionUtils is built with this activity, so its grant and denial reports return
        // through the PermissionResultCallback methods below.
        permissionUtils = new PermissionUtils(UpdateProfileActivity.this);

        btn_UpdateProfile = (Button) findViewById(R.id.btn_UpdateProfile);
        // Visible labels come from getLocalizeString with a ConstantsDynamicText key instead of
        // string resources, so the text depends on the app's loaded dictionary.
        btn_UpdateProfile.setText(getLocalizeString(ConstantsDynamicText.k_Update_profile));

        txt_description = (TextView) findViewById(R.id.txt_description);
        txt_description.setText(getLocalizeString(ConstantsDynamicText.k_we_just_need_your_basic));

        txt_UpdateBasicInfo = (TextView) findViewById(R.id.txt_UpdateBasicInfo);
        txt_UpdateBasicInfo.setText(getLocalizeString(ConstantsDynamicText.k_Basic_Info));

        txt_basicAdd = (TextView) findViewById(R.id.txt_basicAdd);
        txt_basicAdd.setText(getLocalizeString(ConstantsDynamicText.k_add));

        txt_UpdateProfExperience = (TextView) findViewById(R.id.txt_UpdateProfExperience);
        txt_UpdateProfExperience.setText(getLocalizeString(ConstantsDynamicText.k_Professional_Experience));

        txt_proExpeAdd = (TextView) findViewById(R.id.txt_proExpeAdd);
        txt_proExpeAdd.setText(getLocalizeString(ConstantsDynamicText.k_add));

        txt_UpdateUploadedCV = (TextView) findViewById(R.id.txt_UpdateUploadedCV);
        txt_UpdateUploadedCV.setText(getLocalizeString(ConstantsDynamicText.k_upload_resume));

        txt_CvUpload = (TextView) findViewById(R.id.txt_CvUpload);
        txt_CvUpload.setText(getLocalizeString(ConstantsDynamicText.k_upload));

        txt_basicInfo = (TextView) findViewById(R.id.txt_basicInfo);
        txt_basicInfo.setText(getLocalizeString(ConstantsDynamicText.k_Basic_Info));

        txt_edit = (TextView) findViewById(R.id.txt_edit);
        txt_edit.setText(getLocalizeString(ConstantsDynamicText.k_edit));

        txt_lastUpdate = (TextView) findViewById(R.id.txt_lastUpdate);

        txtInputFirstname = (TextInputLayout) findViewById(R.id.txtInputFirstname);
        // The basic info and experience hints are upper-cased after lookup. The travel and
        // passport hints further down keep the text as returned.
        txtInputFirstname.setHint(getLocalizeString(ConstantsDynamicText.k_first_name_as_per_passport).toUpperCase());

        txtInputLastname = (TextInputLayout) findViewById(R.id.txtInputLastname);
        txtInputLastname.setHint(getLocalizeString(ConstantsDynamicText.k_middle_last_name_as_per_passport).toUpperCase());

        txtInputNatBasicInfo = (TextInputLayout) findViewById(R.id.txtInputNatBasicInfo);
        txtInputNatBasicInfo.setHint(getLocalizeString(ConstantsDynamicText.k_nationality));

        txtInputPhoneNo = (TextInputLayout) findViewById(R.id.txtInputPhoneNo);
        txtInputPhoneNo.setHint(getLocalizeString(ConstantsDynamicText.k_phone_number));

        et_firstname = (EditText) findViewById(R.id.et_firstname);
        et_lastname = (EditText) findViewById(R.id.et_lastname);
        et_nationality = (EditText) findViewById(R.id.et_nationality);
        et_phoneNo = (EditText) findViewById(R.id.et_phoneNo);

        txt_subDiscOneApproval = (TextView) findViewById(R.id.txt_subDiscOneApproval);
        txt_subDiscOneApproval.setText(getLocalizeString(ConstantsDynamicText.k_under_approval));
        txt_subDiscOneApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        txt_verify = (TextView) findViewById(R.id.txt_verify);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

        txt_profExpeInfo = (TextView) findViewById(R.id.txt_profExpeInfo);
        txt_profExpeInfo.setText(getLocalizeString(ConstantsDynamicText.k_Professional_Experience));

        txt_lastUpdateProfExp = (TextView) findViewById(R.id.txt_lastUpdateProfExp);

        txt_editProfExp = (TextView) findViewById(R.id.txt_editProfExp);
        txt_editProfExp.setText(getLocalizeString(ConstantsDynamicText.k_edit));

        txtInputTotalExperience = (TextInputLayout) findViewById(R.id.txtInputTotalExperience);
        txtInputTotalExperience.setHint(getLocalizeString(ConstantsDynamicText.k_professional_experience).toUpperCase());

        txtInputRoleProfExpe = (TextInputLayout) findViewById(R.id.txtInputRoleProfExpe);
        txtInputRoleProfExpe.setHint(getLocalizeString(ConstantsDynamicText.k_role_one).toUpperCase());

        txtSubDiscipline = (TextInputLayout) findViewById(R.id.txtSubDiscipline);
        txtSubDiscipline.setHint(getLocalizeString(ConstantsDynamicText.k_subdiscipline_one).toUpperCase());

        txtInputRoleTwo = (TextInputLayout) findViewById(R.id.txtInputRoleTwo);
        txtInputRoleTwo.setHint(getLocalizeString(ConstantsDynamicText.k_role_two).toUpperCase());

        txtInputSubDisciplineTwo = (TextInputLayout) findViewById(R.id.txtInputSubDisciplineTwo);
        txtInputSubDisciplineTwo.setHint(getLocalizeString(ConstantsDynamicText.k_subdiscipline_two).toUpperCase());

        txt_roleTwoApproval = (TextView) findViewById(R.id.txt_roleTwoApproval);
        txt_roleTwoApproval.setText(getLocalizeString(ConstantsDynamicText.k_under_approval));

        txt_roleUnderApproval = (TextView) findViewById(R.id.txt_roleUnderApproval);
        txt_roleUnderApproval.setText(getLocalizeString(ConstantsDynamicText.k_under_approval));

        txt_subDiscTwoApproval = (TextView) findViewById(R.id.txt_subDiscTwoApproval);
        txt_subDiscTwoApproval.setText(getLocalizeString(ConstantsDynamicText.k_under_approval));

        txt_uploadCv = (TextView) findViewById(R.id.txt_uploadCv);
        txt_uploadCv.setText(getLocalizeString(ConstantsDynamicText.k_uploaded_resume));

        txt_Upload = (TextView) findViewById(R.id.txt_Upload);
        txt_Upload.setText(getLocalizeString(ConstantsDynamicText.k_upload));

        iv_doc_cancel = (ImageView) findViewById(R.id.iv_doc_cancel);
        iv_doc_cancel.setVisibility(View.GONE);

        txt_doc_name = (TextView) findViewById(R.id.txt_doc_name);
        txt_doc_name.setText(getLocalizeString(ConstantsDynamicText.k_uploaded_resume));

        txt_doc_date = (TextView) findViewById(R.id.txt_doc_date);

        // Constraints Layouts
        const_complete_info = (ConstraintLayout) findViewById(R.id.const_complete_info);
        const_UpdateProfile = (ConstraintLayout) findViewById(R.id.const_UpdateProfile);

        // Card Views
        card_basicInfo = (CardView) findViewById(R.id.card_basicInfo);
        card_profeExperience = (CardView) findViewById(R.id.card_profeExperience);
        card_UploadedCV = (CardView) findViewById(R.id.card_UploadedCV);
        card_addWorkExperience = (CardView) findViewById(R.id.card_addWorkExperience);
        card_addEducationInfo = (CardView) findViewById(R.id.card_addEducationInfo);

        sub_basicInfo = (CardView) findViewById(R.id.basicInfo);
        sub_card_profExpe = (CardView) findViewById(R.id.card_profExpe);
        sub_con_uploadCV = (CardView) findViewById(R.id.con_uploadCV);
        sub_cardWorkExperience = (CardView) findViewById(R.id.sub_cardWorkExperience);
        sub_cardEducationInfo = (CardView) findViewById(R.id.sub_cardEducationInfo);

        // Opens the first consultant document in another app. The stored cloud path is Base64
        // text, so it is decoded first. allData is null until the first profile reply, and this
        // view is shown only after setProfileData has seen a CV.
        sub_con_uploadCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(allData.getCrewUserData().getConsultantDocument() != null && allData.getCrewUserData().getConsultantDocument().size() > 0){
                    String pdfLink = convertBase64ToString(allData.getCrewUserData().getConsultantDocument().get(0).getDocumentCloudPath());
                    String upLink = convertBase64ToString(allData.getCrewUserData().getConsultantDocument().get(0).getDocumentCloudPath());
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    // split takes a regular expression, so the dot matches any character and only
                    // the question mark is escaped. A result longer than one part means the
                    // extension sits before a query string; for example, "h/cv.pdf?sig=x" splits
                    // into "h/cv" and "sig=x".
                    String[] extp = pdfLink.split(".pdf\\?");
                    String[] extd = pdfLink.split(".docx\\?");
                    String[] extdw = pdfLink.split(".doc\\?");
                    // A ".pdf?" match sets the PDF MIME type. The ".docx?" and ".doc?" branches
                    // set only the decoded URI and leave the type for the receiving app to work
                    // out.
                    if(extp!= null && extp.length > 1){
                        intent.setDataAndType(Uri.parse(pdfLink), "application/pdf");
                    }else if(extd!= null && extd.length > 1){
                        extd[extd.length-1] = extd[extd.length-1].replace("=", "%3D");
                        extd[extd.length-1] = extd[extd.length-1].replace("&", "%26");
                        String link = "";
                        for(int i = 0; i< extd.length; i++){
                            if(i > 0){
                                if(i== extd.length -1){
                                    link = link + ".docx?";
                                }else{
                                    link = link + ".docx?";
                                }
                            }
                            link = link + extd[i];
                        }
                        intent.setData(Uri.parse(upLink));
                    }else if(extdw!= null && extdw.length > 1){
                        extdw[extdw.length-1] = extdw[extdw.length-1].replace("=", "%3D");
                        extdw[extdw.length-1] = extdw[extdw.length-1].replace("&", "%26");
                        String link = "";
                        for(int i = 0; i< extdw.length; i++){
                            if(i > 0){
                                if(i== extdw.length -1){
                                    link = link + ".doc?";
                                }else{
                                    link = link + ".doc?";
                                }
                            }
                            link = link + extdw[i];
                        }
                        intent.setData(Uri.parse(upLink));
                    }

                    // The chooser starts even when no pattern matched; in that case the intent
                    // carries no data. FLAG_ACTIVITY_NEW_TASK launches it as a new task.
                    Intent openInChooser = Intent.createChooser(intent, "open");
                    openInChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(openInChooser);
                }

            }
        });

        // Each edit and add entry opens EditProfileInformation with the whole payload and a FROM
        // value naming the section. All of them use EDIT_PROFILE_CALLBACK, so a successful save
        // reloads the profile.
        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callEditBasicInfo = new Intent(UpdateProfileActivity.this, EditProfileInformation.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("profile_data", allData);
                bundle.putString(Constants.FROM, Constants.BASIC_INFO);
                callEditBasicInfo.putExtras(bundle);
                startActivityForResult(callEditBasicInfo, EDIT_PROFILE_CALLBACK);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        txt_editProfExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callEditBasicInfo = new Intent(UpdateProfileActivity.this, EditProfileInformation.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("profile_data", allData);
                bundle.putString(Constants.FROM, Constants.PRO_EXP);
                callEditBasicInfo.putExtras(bundle);
                startActivityForResult(callEditBasicInfo, EDIT_PROFILE_CALLBACK);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        txt_Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callEditBasicInfo = new Intent(UpdateProfileActivity.this, EditProfileInformation.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("profile_data", allData);
                bundle.putString(Constants.FROM, Constants.UPLOAD);
                callEditBasicInfo.putExtras(bundle);
                startActivityForResult(callEditBasicInfo, EDIT_PROFILE_CALLBACK);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        txt_basicAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callEditBasicInfo = new Intent(UpdateProfileActivity.this, EditProfileInformation.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("profile_data", allData);
                // FROM is put on the intent before putExtras merges the bundle. The bundle holds
                // only "profile_data", so the FROM value survives the merge.
                callEditBasicInfo.putExtra(Constants.FROM, Constants.BASIC_ADD_INFO);
                callEditBasicInfo.putExtras(bundle);
                startActivityForResult(callEditBasicInfo, EDIT_PROFILE_CALLBACK);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        txt_proExpeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callEditBasicInfo = new Intent(UpdateProfileActivity.this, EditProfileInformation.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("profile_data", allData);
                callEditBasicInfo.putExtra(Constants.FROM, Constants.PRO_ADD_EXP);
                callEditBasicInfo.putExtras(bundle);
                startActivityForResult(callEditBasicInfo, EDIT_PROFILE_CALLBACK);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        txt_CvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callEditBasicInfo = new Intent(UpdateProfileActivity.this, EditProfileInformation.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("profile_data", allData);
                callEditBasicInfo.putExtra(Constants.FROM, Constants.UPLOAD_ADD);
                callEditBasicInfo.putExtras(bundle);
                startActivityForResult(callEditBasicInfo, EDIT_PROFILE_CALLBACK);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });


        // Runs setProfileData and then forces the filled layout visible and the prompt hidden,
        // overriding setProfileData's choice when the profile is still empty.
        btn_UpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setProfileData();
                const_complete_info.setVisibility(View.VISIBLE);
                const_UpdateProfile.setVisibility(View.GONE);
            }
        });

        txt_title= (TextView) findViewById(R.id.txt_title);
        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_profile));

        setting = (ImageButton) findViewById(R.id.btn_setting);
        // Settings opens without a result, so the reload on return comes only from onResume.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdateProfileActivity.this, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in,R.anim.left_out);
            }
        });
        //Initialization

        et_totalExperience = (EditText) findViewById(R.id.et_totalExperience);
        et_role = (EditText) findViewById(R.id.et_role);
        et_subDiscipline = (EditText) findViewById(R.id.et_subDiscipline);
        et_roleTwo = (EditText) findViewById(R.id.et_roleTwo);
        et_subDisciplineTwo = (EditText) findViewById(R.id.et_subDisciplineTwo);

        ImageView img_edit = (ImageView) findViewById(R.id._ic_edit);
        img_edit.setOnClickListener(this);

        if (ImageLoader.getInstance() == null)
            setImageLoader();

        lbl_addTravelDetails = (TextView) findViewById(R.id.lbl_addTravelDetails);
        lbl_addTravelDetails.setText(getLocalizeString(ConstantsDynamicText.k_travel_details));

        txt_editTravelDetail = findViewById(R.id.txt_editTravelDetail);
        txt_editTravelDetail.setText(getLocalizeString(ConstantsDynamicText.k_edit));

        lbl_country = (TextView) findViewById(R.id.lbl_country);
        lbl_country.setText(getLocalizeString(ConstantsDynamicText.k_country));

        txt_country = (TextView) findViewById(R.id.txt_country);

        lbl_city = (TextView) findViewById(R.id.lbl_city);
        lbl_city.setText(getLocalizeString(ConstantsDynamicText.k_city));

        txt_city = (TextView) findViewById(R.id.txt_city);

        lbl_postalCode = (TextView) findViewById(R.id.lbl_postalCode);
        lbl_postalCode.setText(getLocalizeString(ConstantsDynamicText.k_postal_date));

        txt_postalCode = (TextView) findViewById(R.id.txt_postalCode);

        lbl_permenantCountry = (TextView) findViewById(R.id.lbl_permenantCountry);
        lbl_permenantCountry.setText(getLocalizeString(ConstantsDynamicText.k_country));

        lbl_permenantCity = (TextView) findViewById(R.id.lbl_permenantCity);
        lbl_permenantCity.setText(getLocalizeString(ConstantsDynamicText.k_city));

        txt_permenantCity = (TextView) findViewById(R.id.txt_permenantCity);

        lbl_permenantPostalCode = (TextView) findViewById(R.id.lbl_permenantPostalCode);
        lbl_permenantPostalCode.setText(getLocalizeString(ConstantsDynamicText.k_postal_date));

        txt_permenantPostalCode = (TextView) findViewById(R.id.txt_permenantPostalCode);

        et_gender = (EditText) findViewById(R.id.et_gender);
        et_dob = (EditText) findViewById(R.id.et_dob);
        et_passportExpDate = (EditText) findViewById(R.id.et_passportExpDate);

        et_passportNo = (TextView) findViewById(R.id.et_passportNo);
        txt_currentAddress = (TextView) findViewById(R.id.txt_currentAddress);
        txt_permenantAddress = (TextView) findViewById(R.id.txt_permenantAddress);
        txt_permenantCountry = (TextView) findViewById(R.id.txt_permenantCountry);
        txt_permenantCity = (TextView) findViewById(R.id.txt_permenantCity);

        txtInputGender = (TextInputLayout) findViewById(R.id.txtInputGender);
        txtInputGender.setHint(getLocalizeString(ConstantsDynamicText.k_gender));

        txtInputDob = (TextInputLayout) findViewById(R.id.txtInputDob);
        txtInputDob.setHint(getLocalizeString(ConstantsDynamicText.k_dob));

        txtPassportExpDate = (TextInputLayout) findViewById(R.id.txtPassportExpDate);
        txtPassportExpDate.setHint(getLocalizeString(ConstantsDynamicText.k_passport_expiry_date));

        txtInputPassportNo = (TextInputLayout) findViewById(R.id.txtInputPassportNo);
        txtInputPassportNo.setHint(getLocalizeString(ConstantsDynamicText.k_passport_number));

        lbl_currentAddress = (TextView) findViewById(R.id.lbl_currentAddress);
        lbl_currentAddress.setHint(getLocalizeString(ConstantsDynamicText.k_current_date));

        lbl_permenantAddress = (TextView) findViewById(R.id.lbl_permenantAddress);
        lbl_permenantAddress.setHint(getLocalizeString(ConstantsDynamicText.k_permenant_address));

        const_uploadPossportView = (ConstraintLayout) findViewById(R.id.const_uploadPossportView);

        btn_upload = (TextView) findViewById(R.id.btn_upload);
        btn_upload.setText(getLocalizeString(ConstantsDynamicText.k_upload));

        txt_passportPhoto = (TextView) findViewById(R.id.txt_passportPhoto);
        txt_passportPhoto.setText(getLocalizeString(ConstantsDynamicText.k_passport_photo));

        rv_uploadedPassport = (RecyclerView) findViewById(R.id.rv_uploadedPassport);
        layoutManagerUplodedPassport = new LinearLayoutManager(this);
        layoutManagerUplodedPassport.setOrientation(RecyclerView.VERTICAL);
        rv_uploadedPassport.setLayoutManager(layoutManagerUplodedPassport);

        // Asks for camera and storage with code 1. When they are granted, PermissionGranted falls
        // through to its last branch and opens selectImage.
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> permissions = new ArrayList<String>();
                permissions.add(Manifest.permission.CAMERA);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionUtils.check_permission(permissions,getLocalizeString(ConstantsDynamicText.k_app_required_permission),1);
            }
        });

        txt_editTravelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The travel screen opens only when nationality, phone code and phone are all
                // non-empty. Each missing field shows the same basic info toast, and the nesting
                // order decides which check fails first.
                if(profileData.getNationalityIdName() != null && !profileData.getNationalityIdName().isEmpty()) {
                    if(profileData.getPhoneCode() != null && !profileData.getPhoneCode().isEmpty()) {
                        if(profileData.getPhone() != null && !profileData.getPhone().isEmpty()) {
                            // Before launch, the current passport list is copied into the payload
                            // so the edit screen receives the document shown here rather than the
                            // one from the last reply.
                            if (allData != null && allData.getCrewUserData() != null)
                                allData.getCrewUserData().setPassportDocument(passportDocumentsList);

                            // Edit Travel Details
                            Intent callEditBasicInfo = new Intent(UpdateProfileActivity.this, EditProfileInformation.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("profile_data", allData);
                            bundle.putString(Constants.FROM, Constants.TRAVEL_DETAILS);
                            callEditBasicInfo.putExtras(bundle);
                            startActivityForResult(callEditBasicInfo, EDIT_PROFILE_CALLBACK);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        }else{
                            Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_please_update_basic_info),0);
                            return;
                        }

                    }else{
                        Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_please_update_basic_info),0);
                        return;
                    }
                }else{
                    Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_please_update_basic_info),0);
                    return;
                }

            }
        });

        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String from) {
                // The tag tells the confirmations apart: "Passport" deletes deletePassportId, and
                // the other two send useIdDelete with the type the server expects, "experience" or
                // "education". The ids are read when the user confirms, not when the dialog
                // opened.
                if(from.equalsIgnoreCase("Passport")){
                    callDeletePassportAPI(from);
                }else if(from.equalsIgnoreCase("WorkExpClosed")){
                    deleteDocument(String.valueOf(useIdDelete),"experience","WorkExpClosed");
                }else if(from.equalsIgnoreCase("EducationInfoClosed")){
                    deleteDocument(String.valueOf(useIdDelete),"education","EducationInfoClosed");
                }
            }

            @Override
            public void onNoItemClick(String from) {

            }
        };

        // Handles clicks from the passport adapter. A delete asks for confirmation. The selection
        // dialog type saves the document id and asks for permissions with code 3, which leads to
        // selectPassport. "open" keeps the Base64 URL and asks for storage with code 2.
        passportDocumentsListener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String type, int pos, String pdfUrl, String userName, int documentId) {
                if(type.equalsIgnoreCase("DeletePassport")){
                    commonDialogYesNoWithImage(UpdateProfileActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_do_you_want_delete_passport), "Passport", false,R.drawable.ic_passport);
                }else if(type.equalsIgnoreCase(Constants.PASSPORT_SELECTION_DIALOG)){
                    // Saved here because the dialog's delete choice and the later confirmation
                    // both read deletePassportId, not the click arguments.
                    deletePassportId = String.valueOf(documentId);
                    ArrayList<String> permissions = new ArrayList<String>();
                    permissions.add(Manifest.permission.CAMERA);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionUtils.check_permission(permissions, getLocalizeString(ConstantsDynamicText.k_app_required_permission),3);
                }else if(type.equalsIgnoreCase("open")){
                    // An empty or null URL shows the generic error toast instead of asking for
                    // permissions.
                    if(pdfUrl != null && !pdfUrl.isEmpty()){
                        downloadUrl = pdfUrl;
                        askPermissionForStorage();
                    }else {
                        Utils.showToast(UpdateProfileActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                    }

                }
            }
        };

        // The adapter gets the same list object that setProfileData and callDeletePassportAPI
        // change, and each change is followed by updateList on this adapter.
        uplodedDocumentsAdapter = new UplodedDocumentsAdapter(this, passportDocumentsList, passportDocumentsListener,"EditPassport");
        rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);

        txt_educationInfoAdd = (TextView) findViewById(R.id.txt_educationInfoAdd);
        txt_educationInfoAdd.setText(getLocalizeString(ConstantsDynamicText.k_add));

        txt_workExpeAdd = (TextView) findViewById(R.id.txt_workExpeAdd);
        txt_workExpeAdd.setText(getLocalizeString(ConstantsDynamicText.k_add));

        txt_educationInfoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addNew = new Intent(UpdateProfileActivity.this, AddNewEducationActivity.class);
                addNew.putExtra(Constants.FROM,"AddEducation");
                // EDUCATION and ADDEDITEMPLOYEE results only raise isEducationStepUpdateReq and
                // isStepUpdateReq. The lists themselves refresh through the reload in onResume.
                startActivityForResult(addNew, EDUCATION);
                overridePendingTransition(R.anim.right_in,R.anim.left_out);
            }
        });

        // The add employer entry points start AddEditEmployeeActivity without the slide animation
        // that the education entries use. Any returned data raises isStepUpdateReq.
        txt_workExpeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addNew = new Intent(UpdateProfileActivity.this, AddEditEmployeeActivity.class);
                addNew.putExtra(Constants.FROM,"AddEmployer");
                startActivityForResult(addNew,ADDEDITEMPLOYEE);
            }
        });

        //Add Experience Initialization

        const_uplodedDocuments = (ConstraintLayout) findViewById(R.id.const_uplodedDocuments);

        txt_stepWorkExpe = (TextView) findViewById(R.id.txt_stepWorkExpe);
        txt_addNewEmployee = (TextView) findViewById(R.id.txt_addNewEmployee);
        txt_workExperienceLastUpdate = (TextView) findViewById(R.id.txt_workExperienceLastUpdate);
        txt_educationLastUpdate = (TextView) findViewById(R.id.txt_educationLastUpdate);
        txt_addWorkExperience = (TextView) findViewById(R.id.txt_addWorkExperience);

        lbl_uploaded_document = (TextView) findViewById(R.id.lbl_uploaded_document);

        rv_workExperience = (RecyclerView) findViewById(R.id.rv_workExperience);
        img_addEmployee = (ImageView) findViewById(R.id.img_addEmployee);

        txt_stepWorkExpe.setText(getLocalizeString(ConstantsDynamicText.k_work_experience));
        txt_addWorkExperience.setText(getLocalizeString(ConstantsDynamicText.k_work_experience));
        txt_addNewEmployee.setText(getLocalizeString(ConstantsDynamicText.k_add_new_employee));
        lbl_uploaded_document.setText(getLocalizeString(ConstantsDynamicText.k_your_uploded_document));

        layoutManagerWorkExpe = new LinearLayoutManager(this);
        layoutManagerWorkExpe.setOrientation(RecyclerView.VERTICAL);
        rv_workExperience.setLayoutManager(layoutManagerWorkExpe);

        // Passes the latest work experience doc list. It is still null if no reply has supplied
        // one, and YourDocumentsActivity receives whatever was stored last.
        const_uplodedDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateProfileActivity.this, YourDocumentsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Constants.FROM,"WorkExperience");
                // The cast to Serializable relies on the List implementation the reply returned.
                // The extra is a snapshot of the list at click time.
                bundle.putSerializable(Constants.WORK_EXP_DOC_LIST, (Serializable) workExperienceDocList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        txt_addNewEmployee.setOnClickListener(v -> {
            Intent addNew = new Intent(UpdateProfileActivity.this, AddEditEmployeeActivity.class);
            addNew.putExtra(Constants.FROM,"AddEmployer");
            startActivityForResult(addNew,ADDEDITEMPLOYEE);
        });

        img_addEmployee.setOnClickListener(v -> {
            Intent addNew = new Intent(UpdateProfileActivity.this, AddEditEmployeeActivity.class);
            addNew.putExtra(Constants.FROM,"AddEmployer");
            startActivityForResult(addNew,ADDEDITEMPLOYEE);
        });

        // Shared listener for the work experience and education lists
         documentsListener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String type, int pos, String pdfUrl, String userName, int documentId) {
                // For the close types, pdfUrl carries a permission flag instead of a URL. The
                // value "1" allows the delete after confirmation, and any other value shows the
                // contact administration toast.
                if(type.equalsIgnoreCase("WorkExpClosed")){
                    if(pdfUrl.equalsIgnoreCase("1")){
                        closedPosition = pos;
                        useIdDelete = documentId;
                        commonDialogYesNo(UpdateProfileActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_experience), "WorkExpClosed", false);
                    }else {
                        Utils.showToast(UpdateProfileActivity.this, getLocalizeString(ConstantsDynamicText.k_you_cant_delete_exp_contact_administration), 0);
                    }
                }else if(type.equalsIgnoreCase("EducationInfoClosed")){
                    if(pdfUrl.equalsIgnoreCase("1")){
                        closedPosition = pos;
                        useIdDelete = documentId;
                        commonDialogYesNo(UpdateProfileActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_education), "EducationInfoClosed", false);
                    }else {
                        Utils.showToast(UpdateProfileActivity.this, getLocalizeString(ConstantsDynamicText.k_you_cant_delete_edu_contact_administration), 0);
                    }

        }else if(type.equalsIgnoreCase("WorkExpeEdit")){
            // Both flag values send "EditEmployer". The entry at the clicked position of
            // workExperienceList travels as EDIT_EXPE_DATA, so the position must index the list
            // last given to the adapter.
            Intent addNew = new Intent(UpdateProfileActivity.this, AddEditEmployeeActivity.class);
            Bundle bundle = new Bundle();
            if(pdfUrl.equalsIgnoreCase("1")) {
                bundle.putString(Constants.FROM,"EditEmployer");
            }else{
                bundle.putString(Constants.FROM,"EditEmployer");
            }
            bundle.putSerializable(Constants.EDIT_EXPE_DATA,(Serializable) workExperienceList.get(pos));
            addNew.putExtras(bundle);
            startActivityForResult(addNew,ADDEDITEMPLOYEE);
        }else if(type.equalsIgnoreCase("EducationInfoEdit")){
            // Same as the employer edit, for education. The entry at the clicked position travels
            // as EDIT_EDU_DATA, and the reply uses request code EDUCATION.
            Intent addNew = new Intent(UpdateProfileActivity.this, AddNewEducationActivity.class);
            Bundle bundle = new Bundle();
            if(pdfUrl.equalsIgnoreCase("1")) {
                bundle.putString(Constants.FROM,"EditEducation");
            }else{
                bundle.putString(Constants.FROM,"EditEducation");
            }
            bundle.putSerializable(Constants.EDIT_EDU_DATA,(Serializable) educationInfoList.get(pos));
            addNew.putExtras(bundle);
            startActivityForResult(addNew,EDUCATION);
        }else if(type.equalsIgnoreCase(Constants.VIEW_MORE_EDUCATION_INFO)){
            Intent addNew = new Intent(UpdateProfileActivity.this, WorkExperienceActivity.class);
            addNew.putExtra(Constants.FROM,Constants.VIEW_MORE_EDUCATION_INFO);
            startActivity(addNew);
        }else if(type.equalsIgnoreCase("ViewMoreWorkExpe")){
                Intent addNew = new Intent(UpdateProfileActivity.this, WorkExperienceActivity.class);
                addNew.putExtra(Constants.FROM,"ViewMoreWorkExpe");
                startActivity(addNew);
            }
            }
        };

        // The work experience and education adapters share documentsListener. The adapter mode
        // string given here and the type string given to updateList later differ between the two
        // lists.
        workExperienceAdapter = new DocumentsAdapter(this, documentsListener, workExperienceList,"AddWorkExperience");
        rv_workExperience.setAdapter(workExperienceAdapter);

        //Education Info Initialization
        txt_educationInfo = (TextView) findViewById(R.id.txt_educationInfo);
        txt_addNewEducation = (TextView) findViewById(R.id.txt_addNewEducation);
        img_addEducation = (ImageView) findViewById(R.id.img_addEducation);

        txt_addNewEducation.setText(getLocalizeString(ConstantsDynamicText.k_add_new_education));
        txt_educationInfo.setText(getLocalizeString(ConstantsDynamicText.k_education_info));

        lbl_step5_uploaded_document = (TextView) findViewById(R.id.lbl_step5_uploaded_document);
        txt_addEducationInfo = (TextView) findViewById(R.id.txt_addEducationInfo);

        lbl_step5_uploaded_document.setText(getLocalizeString(ConstantsDynamicText.k_your_uploded_document));
        txt_addEducationInfo.setText(getLocalizeString(ConstantsDynamicText.k_education_info));


        const_uplodedEducationDoc = (ConstraintLayout) findViewById(R.id.const_uplodedEducationDoc);
        btn_educationalInfoViewMore = (Button) findViewById(R.id.btn_educationalInfoViewMore);
        btn_educationalInfoViewMore.setText(getLocalizeString(ConstantsDynamicText.k_view_more));

        rv_educationalInfo = (RecyclerView) findViewById(R.id.rv_educationalInfo);
        layoutManagerEducInfo = new LinearLayoutManager(this);
        layoutManagerEducInfo.setOrientation(RecyclerView.VERTICAL);
        rv_educationalInfo.setLayoutManager(layoutManagerEducInfo);

        educationAdapter = new DocumentsAdapter(this, documentsListener, educationInfoList,"Education");
        rv_educationalInfo.setAdapter(educationAdapter);

        // Opens the education documents with the latest educationInfoDocList, which may still be
        // null.
        const_uplodedEducationDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open Your document File Activity
                Intent intent = new Intent(UpdateProfileActivity.this, YourDocumentsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Constants.FROM,"Education");
                bundle.putSerializable(Constants.EDUCATION_DOC_LIST, (Serializable) educationInfoDocList);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in,R.anim.left_out);
            }
        });

        txt_addNewEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addNew = new Intent(UpdateProfileActivity.this, AddNewEducationActivity.class);
                addNew.putExtra(Constants.FROM,"AddEducation");
                startActivityForResult(addNew,EDUCATION);
                overridePendingTransition(R.anim.right_in,R.anim.left_out);
            }
        });

        img_addEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addNew = new Intent(UpdateProfileActivity.this, AddNewEducationActivity.class);
                addNew.putExtra(Constants.FROM,"AddEducation");
                startActivityForResult(addNew,EDUCATION);
                overridePendingTransition(R.anim.right_in,R.anim.left_out);
            }
        });

    }

    /**
     * Request codes dispatched in onActivityResult. Each must differ from the others tested there:
     * 10, 11, 201, 202, 205, 1881, 1882, 1887, 1889 and UCrop.REQUEST_CROP.
     */
    private static final int ADDEDITEMPLOYEE   = 17;
    private static final int EDUCATION   = 16;


    /**
     * Takes an already decoded URL and opens it in a chooser; null does nothing. Only a ".pdf?"
     * match sets a MIME type. PermissionGranted calls this whenever the decoded URL contains
     * ".pdf".
     */
    public void openPDFDocument(String uplink) {
        if(uplink != null){
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // The same regex split as the CV click. A URL ending in ".pdf" with no query string
            // gives one part, so none of the branches sets data on the intent.
            String[] extp = uplink.split(".pdf\\?");
            String[] extd = uplink.split(".docx\\?");
            String[] extdw = uplink.split(".doc\\?");
            if(extp!= null && extp.length > 1){
                intent.setDataAndType(Uri.parse(uplink), "application/pdf");
            }else if(extd!= null && extd.length > 1){
                extd[extd.length-1] = extd[extd.length-1].replace("=", "%3D");
                extd[extd.length-1] = extd[extd.length-1].replace("&", "%26");
                String link = "";
                for(int i = 0; i< extd.length; i++){
                    if(i > 0){
                        if(i== extd.length -1){
                            link = link + ".docx?";
                        }else{
                            link = link + ".docx?";
                        }
                    }
                    link = link + extd[i];
                }
                intent.setData(Uri.parse(uplink));
            }else if(extdw!= null && extdw.length > 1){
                extdw[extdw.length-1] = extdw[extdw.length-1].replace("=", "%3D");
                extdw[extdw.length-1] = extdw[extdw.length-1].replace("&", "%26");
                String link = "";
                for(int i = 0; i< extdw.length; i++){
                    if(i > 0){
                        if(i== extdw.length -1){
                            link = link + ".doc?";
                        }else{
                            link = link + ".doc?";
                        }
                    }
                    link = link + extdw[i];
                }
                intent.setData(Uri.parse(uplink));
            }

            // The chooser is launched as a new task whatever branch ran.
            Intent openInChooser = Intent.createChooser(intent, "open");
            openInChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(openInChooser);
        }

    }

    /**
     * Request code 2, forwarded to PermissionUtils by onRequestPermissionsResult like 1 and 3.
     */
    private void askPermissionForStorage() {
        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionUtils.check_permission(permissions,getLocalizeString(ConstantsDynamicText.k_app_required_permission),2);
    }

    private void viewDocument(String uplink) {
        if(uplink != null && !uplink.isEmpty()){
            String pdfLink = convertBase64ToString(uplink);
            String upLink = convertBase64ToString(uplink);
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            String[] extp = pdfLink.split(".pdf\\?");
            String[] extjp = pdfLink.split(".jpeg\\?");
            String[] extp2 = pdfLink.split(".png\\?");
            String[] extp3 = pdfLink.split(".jpg\\?");
            String[] extd = pdfLink.split(".docx\\?");
            String[] extdw = pdfLink.split(".doc\\?");
            if(extp!= null && extp.length > 1){
                intent.setDataAndType(Uri.parse(pdfLink), "application/pdf");
            }else if((extjp!= null && extjp.length > 1) || (extp2!= null && extp2.length > 1)
                    || (extp3!= null && extp3.length > 1)){
                intent.setDataAndType(Uri.parse(pdfLink), "image/*");
            }else if(extd!= null && extd.length > 1){
                extd[extd.length-1] = extd[extd.length-1].replace("=", "%3D");
                extd[extd.length-1] = extd[extd.length-1].replace("&", "%26");
                String link = "";
                for(int i = 0; i< extd.length; i++){
                    if(i > 0){
                        if(i== extd.length -1){
                            link = link + ".docx?";
                        }else{
                            link = link + ".docx?";
                        }
                    }
                    link = link + extd[i];
                }
                intent.setData(Uri.parse(upLink));
            }else if(extdw!= null && extdw.length > 1){
                extdw[extdw.length-1] = extdw[extdw.length-1].replace("=", "%3D");
                extdw[extdw.length-1] = extdw[extdw.length-1].replace("&", "%26");
                String link = "";
                for(int i = 0; i< extdw.length; i++){
                    if(i > 0){
                        if(i== extdw.length -1){
                            link = link + ".doc?";
                        }else{
                            link = link + ".doc?";
                        }
                    }
                    link = link + extdw[i];
                }
                intent.setData(Uri.parse(upLink));
            }
            Intent openInChooser = Intent.createChooser(intent, "open");
            openInChooser.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(openInChooser);
        }
    }

    /**
     * Deletes the passport document named by deletePassportId while the progress bar shows and
     * touches are blocked. Both callbacks clear the block.
     */
    private void callDeletePassportAPI(String from) {
        APIinterface iinterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        iinterface.deletePassport(getHeaderWithAuth(),deletePassportId).enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A reply with no body or no message shows the generic error and leaves the list
                // alone.
                if(response == null || response.body() == null || response.body().getMessage() == null ||
                        response.body().getMessage() == null){
                    Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                    return;
                }
                // The server message is shown for every reply that has one, whatever the code.
                Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);

                // Only code 1 changes local state. The from value is the confirmation tag, and
                // only listenerYesNO passes it on "Passport".
                if(response.body().getCode() == 1 && from.equalsIgnoreCase("Passport")){
                    // Delete Passport Image from List
                    passportDocumentsList.remove(0);
                    uplodedDocumentsAdapter.updateList(passportDocumentsList);
                    passportFile = null;

                    // The passport list and the upload prompt are shown as opposites: a non-empty
                    // list shows the list, and an empty one shows the upload view.
                    if(passportDocumentsList != null && passportDocumentsList.size() > 0){
                        rv_uploadedPassport.setVisibility(View.VISIBLE);
                        const_uploadPossportView.setVisibility(View.GONE);
                    }else{
                        rv_uploadedPassport.setVisibility(View.GONE);
                        const_uploadPossportView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileActivity.this, t.getMessage(), 0);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only codes 1, 2 and 3 go to PermissionUtils, which then calls one of the callback
        // methods below. Any other code is dropped here.
        if(requestCode == 1 || requestCode == 2 || requestCode == 3){
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void PermissionGranted(int request_code) {
        if(request_code == 3){
            selectPassport();
        }else if(request_code == 2){
            // The URL is decoded once per use. A plain contains check decides the route:
            // "h/a.pdf?x" opens in a viewer, while "h/a.jpg?x" goes to downloadPdf to be saved
            // first.
            if(convertBase64ToString(downloadUrl).contains(".pdf")){
                openPDFDocument(convertBase64ToString(downloadUrl));
            }else{
                downloadPdf(convertBase64ToString(downloadUrl));
            }
        }
        else
            selectImage();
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

    /**
     * Fetches the decoded URL with OkHttp, with the progress shown and touches blocked. Only a URL
     * whose extension part names a JPEG or PNG image is saved to disk and opened. Any other
     * successful reply is closed and ends with the download success toast. A failed call or a
     * non-2xx reply only clears the progress.
     */
    private void downloadPdf(String convertBase64ToString) {

        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The cut runs only when a dot appears after index 0.
        if(convertBase64ToString.indexOf(".") > 0){
            try {
                // filename is everything before the last dot, and extension is everything before
                // the last question mark. For "h/p/a.jpg?t=1" that gives "h/p/a" and "h/p/a.jpg",
                // and only extension is checked later, for an image suffix.
                filename = convertBase64ToString.substring(0, convertBase64ToString.lastIndexOf("."));
                extension = convertBase64ToString.substring(0, convertBase64ToString.lastIndexOf("?"));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        if(filename.indexOf(".") > 0){
            filename = filename.substring(filename.lastIndexOf("/")+1);
        }
        // A new client is built for each download.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(convertBase64ToString)
                .build();
        // OkHttp runs these callbacks on a background thread, so view changes go through
        // runOnUiThread or goneProgreeBar.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("LatestDocument", "onFailure: "+e.toString());

                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // A non-2xx status closes the body and reuses onFailure for the progress cleanup,
                // with the status in the exception text.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if(extension != null && !extension.isEmpty()){
                    if(extension.contains(".jpeg") || extension.contains(".png") || extension.contains(".jpg")){
                        // The open body is handed on, and callBitmapImage streams it to disk on
                        // this background thread before switching to the UI thread.
                        callBitmapImage(response.body(),convertBase64ToString);
                    } else {
                        response.close();
                        goneProgreeBar();
                    }
                }else{
                    response.close();
                    goneProgreeBar();
                }

            }
        });
    }

    /**
     * Creates a new file through createImageFileModify, which also sets mCurrentPhotoPath, then
     * streams the body into that path. The UI thread clears the progress and, only when the write
     * reported true, opens the file in an image chooser.
     */
    private void callBitmapImage(ResponseBody body, String convertBase64ToString) {
        Boolean written = false;
        try {
            if(body != null){
                // If the file cannot be created, the IOException is caught, written stays false,
                // and no viewer opens.
                createImageFileModify();
                written = writeResponseBodyToDiskTest(body, "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the Runnable below can read it.
        final Boolean writtenToDisk = written;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goneProgreeBar();
                // The FileProvider URI is built from the path set during file creation, so the
                // FileProvider configuration must cover the folder that createImageFileModify
                // uses.
                if(writtenToDisk){
                    Uri photoURI = FileProvider.getUriForFile(UpdateProfileActivity.this, "com.elroria.crewApp.fileprovider", new File(mCurrentPhotoPath));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(photoURI, "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent openInChooser = Intent.createChooser(intent, "Open");
                    // Read and write URI grants go to every activity package that resolves the
                    // chooser intent, on top of FLAG_GRANT_READ_URI_PERMISSION on the inner
                    // intent.
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(openInChooser, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        UpdateProfileActivity.this.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivity(openInChooser);
                }
            }
        });

    }

    /**
     * Posts to the main looper so it can be called from the OkHttp thread. Each call shows the
     * download success toast together with clearing the progress and touch block.
     */
    private void goneProgreeBar() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_document_download_successfully),0);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Writes the bitmap as PNG into a new file from createImageFileModify and returns its
     * FileProvider URI. If creating or writing the file throws IOException, it returns null. PNG
     * is lossless, so the quality value of 90 does not change the output.
     */
    public Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file = createImageFileModify();
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(UpdateProfileActivity.this, "com.elroria.crewApp.fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }
    /**
     * Makes a new empty file in the public DCIM/Camera folder and records its path in
     * mCurrentPhotoPath.
     */
    private File createImageFileModify() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // createTempFile puts random characters between the prefix and the suffix, giving a name
        // like "JPEG_" plus the timestamp plus "_" plus those characters plus ".png". It throws
        // IOException if the folder does not exist.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Copies the body into mCurrentPhotoPath and returns true once the whole stream has been
     * written and flushed. Any IOException during the copy, or while closing a stream in finally,
     * returns false.
     */
    private Boolean writeResponseBodyToDiskTest(ResponseBody body, String fileName){
        try{
            // This local variable shadows the passportFile field, so a download never changes the
            // passport upload state.
            File passportFile = new File(mCurrentPhotoPath);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try{
                // Reads in 4096-byte chunks until read returns -1 and writes only the count
                // actually read, so a short last chunk adds no extra bytes.
                byte[] fileReader = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(passportFile);
                while(true){
                    int read = inputStream.read(fileReader);
                    if(read == -1){
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            }catch (IOException e){
                return false;
            }finally {
                if(inputStream != null){
                    inputStream.close();
                }
                if(outputStream != null){
                    outputStream.close();
                }
            }
        }catch (IOException e){
            return false;
        }
    }

    /**
     * Builds the passport options dialog, which has a delete choice that selectImage lacks. The
     * camera permission is checked again directly; without it, or on any exception while building
     * the dialog, a fixed error toast appears instead.
     */
    private void selectPassport() {
        try {
            final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery),getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_delete), getLocalizeString(ConstantsDynamicText.k_cancel)};
            PackageManager pm = getBaseContext().getPackageManager();
            // checkPermission returns PERMISSION_GRANTED or PERMISSION_DENIED for this package, so
            // the dialog appears only with the camera permission in place.
            int hasPerm = pm.checkPermission(Manifest.permission.CAMERA, getBaseContext().getPackageName());
            AlertDialog.Builder builder = null;
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                builder = new AlertDialog.Builder(this);
                builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                            dialog.dismiss();
                            takePhotoFromCamera();

                        } else if(options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                            dialog.dismiss();
                            // The gallery and file picks both return on
                            // CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE1. onActivityResult
                            // tells them apart by the resolved path's suffix, not by the request
                            // code.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(
                                    Intent.CATEGORY_OPENABLE);
                            // EXTRA_MIME_TYPES narrows the broad setType on API 19 and later;
                            // earlier versions accept any image type.
                            if (Build.VERSION.SDK_INT >= 19) {
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                                        "image/jpeg",
                                        "image/png",
                                        "image/jpg"
                                });
                            }
                            startActivityForResult(Intent.createChooser(intent,
                                    "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE1);
                        }
                        else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                            dialog.dismiss();
                            // The file pick asks for Word or PDF documents. onActivityResult
                            // uploads these without cropping, provided the path ends in .pdf,
                            // .docx or .doc.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(
                                    Intent.CATEGORY_OPENABLE);
                            if (Build.VERSION.SDK_INT >= 19) {
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                                        "application/msword",       //.doc
                                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",      //.docx
                                        "application/pdf"           //.pdf
                                });
                            }
                            startActivityForResult(Intent.createChooser(intent,
                                    "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE1);
                        }else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_delete))) {
                            // Opens the same confirmation as the adapter's delete. A yes deletes
                            // deletePassportId, which was saved when this dialog was requested.
                            commonDialogYesNoWithImage(UpdateProfileActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_do_you_want_delete_passport), "Passport", false,R.drawable.ic_passport);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel))) {
                            dialog.dismiss();
                        }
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
     * Asks a camera app to write into a new file shared through the FileProvider, and keeps that
     * URI in passportPhotoURI so the 1881 result can crop it. Nothing starts if no camera app
     * resolves or the file cannot be created.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createPassportImageFile();
            } catch (Exception ignored) {

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // A content URI from the FileProvider lets the camera app write into the file,
                // which a plain file URI would not on recent Android versions.
                passportPhotoURI = FileProvider.getUriForFile(this,
                        "com.elroria.crewApp.fileprovider",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, passportPhotoURI);
                startActivityForResult(intent, CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE1);
            }
        }
    }

    /**
     * The same options as selectPassport without delete. It is reached from the upload button
     * through permission code 1, and its picks feed the same passport upload path.
     */
    private void selectImage() {

        try {
            final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery),getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_cancel)};
            PackageManager pm = getBaseContext().getPackageManager();
            int hasPerm = pm.checkPermission(Manifest.permission.CAMERA, getBaseContext().getPackageName());
            AlertDialog.Builder builder = null;
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                builder = new AlertDialog.Builder(this);
                builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                            dialog.dismiss();
                            takePhotoFromCamera();

                        } else if(options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(
                                    Intent.CATEGORY_OPENABLE);
                            if (Build.VERSION.SDK_INT >= 19) {
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                                        "image/jpeg",
                                        "image/png",
                                        "image/jpg"
                                });
                            }
                            startActivityForResult(Intent.createChooser(intent,
                                    "Select Photo"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE1);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(
                                    Intent.CATEGORY_OPENABLE);
                            if (Build.VERSION.SDK_INT >= 19) {
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                                        "application/msword",       //.doc
                                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",      //.docx
                                        "application/pdf"           //.pdf
                                });
                            }
                            startActivityForResult(Intent.createChooser(intent,
                                    "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE1);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel))) {
                            dialog.dismiss();
                        }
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
     * Loads education entries and their documents. getUserProfileData calls it with an empty id
     * and category. Unlike the profile fetch, it shows no progress and blocks no touches, and
     * onFailure only logs.
     */
    private void getEducationalDocuments(String id, String categoryName) {
        APIClient.getClient().create(APIinterface.class).getUserEducationalDoc(getHeaderWithAuth(),id,categoryName).enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                if(response == null || response.body() == null || response.body().getPayload() == null ||
                        response.body().getCode() == null){
                    Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                    return;
                }
                if(response.body().getCode() == 1){
                    try {
                        // Education Profile Calling

                        if(response.body().getPayload().getUserExpEmployer() != null && response.body().getPayload().getUserExpEmployer().size() > 0){
                            if(response.body().getPayload().getUserExpEmployer().size() == 1 && isEducationStepUpdateReq){
                                isEducationStepUpdateReq = false;
                                callAPIForUpdateStep();
                            }
                            // A non-empty list swaps the add card for the list card; an empty or
                            // null list does the reverse.
                            card_addEducationInfo.setVisibility(View.GONE);
                            sub_cardEducationInfo.setVisibility(View.VISIBLE);

                            // The field is replaced by the reply's list before updateList, so
                            // edits from documentsListener index the new data.
                            educationInfoList = response.body().getPayload().getUserExpEmployer();
                            educationAdapter.updateList(educationInfoList,"education");

                            // The last updated text uses the first entry's createdAt as the reply
                            // orders it, and a null value leaves the previous text.
                            if(response.body().getPayload().getUserExpEmployer().get(0).getCreatedAt() != null){
                                txt_educationLastUpdate.setText(getLocalizeString(ConstantsDynamicText.k_last_updated)+" "
                                        +response.body().getPayload().getUserExpEmployer().get(0).getCreatedAt());
                            }
                        }else{
                            card_addEducationInfo.setVisibility(View.VISIBLE);
                            sub_cardEducationInfo.setVisibility(View.GONE);
                        }

                        // A null doc list keeps the previous educationInfoDocList.
                        if(response.body().getPayload().getUserExpEmployerDoc() != null){
                            educationInfoDocList = response.body().getPayload().getUserExpEmployerDoc();
                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(UpdateProfileActivity.this,e.getMessage(),0);
                    }
                }else if(response.body().getCode() == 0){
                    if(response.body().getMessage() != null){
                        Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);
                    }
                }else if(response.body().getCode() == 401){
                    // On 401, users signed in with Google go to GoogleLoginActivity with request
                    // 201, and an OK result reloads the whole profile. Other users get the OAuth
                    // alert.
                    if(app.user.social_platform.equalsIgnoreCase("google")) {
                        startActivityForResult(new Intent(UpdateProfileActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                    }else{
                        showOuathAlert(response.body().getMessage());
                    }
                }else{
                    if(response.body().getMessage() != null){
                        Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);
                    }
                }
            }

            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks the server to advance the signup step counter. It is called when the profile reply
     * shows step 1, and when a list fetch sees its flag raised with exactly one entry.
     */
    private void callAPIForUpdateStep() {
        APIinterface iinterface = APIClient.getClient().create(APIinterface.class);
        iinterface.getIncreaseStepCounter(getHeaderWithAuth()).enqueue(new Callback<SignupStepCounterModel>() {
            @Override
            public void onResponse(Call<SignupStepCounterModel> call, Response<SignupStepCounterModel> response) {
                if(response == null || response.body() == null || response.body().getMessage() == null ||
                        response.body().getPayload() == null){
                    Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                    return;
                }

                // The returned step is stored in prefs under CURRENT_STEP only when non-empty, the
                // same key getUserProfileData writes on each load.
                if(response.body().getPayload().getCurrentStep() != null && !response.body().getPayload().getCurrentStep().isEmpty()){
                    app.user.setStringPrefsValue(UpdateProfileActivity.this,"CURRENT_STEP",response.body().getPayload().getCurrentStep());
                }

            }

            @Override
            public void onFailure(Call<SignupStepCounterModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileActivity.this,t.getMessage(),0);

            }
        });
    }

    /**
     * Deletes one experience or education entry by id, with type "experience" or "education",
     * while touches are blocked. On code 1 it shows the server message and drops the entry
     * locally. Other codes only clear the block.
     */
    private void deleteDocument(String deleteid, String type, String from) {
        APIinterface iinterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        iinterface.deleteDocument(getHeaderWithAuth(),deleteid,type).enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if(response == null || response.body() == null || response.body().getMessage() == null ||
                        response.body().getMessage() == null){
                    Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                    return;
                }

                        if(response.body().getCode() == 1){
                            Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);
                            if(from.equalsIgnoreCase("WorkExpClosed")) {
                                // remove(int) drops by position from the list last set by a fetch.
                                // When the list becomes empty, the add card returns.
                                workExperienceList.remove(closedPosition);
                                workExperienceAdapter.updateList(workExperienceList, "AddWorkExperience");
                                if(workExperienceList.size() > 0){
                                    card_addWorkExperience.setVisibility(View.GONE);
                                    sub_cardWorkExperience.setVisibility(View.VISIBLE);
                                }else{
                                    card_addWorkExperience.setVisibility(View.VISIBLE);
                                    sub_cardWorkExperience.setVisibility(View.GONE);
                                }

                            }else if(from.equalsIgnoreCase("EducationInfoClosed")){
                                // The same local removal for education, with the same card swap
                                // when the list empties.
                                educationInfoList.remove(closedPosition);
                                educationAdapter.updateList(educationInfoList, "education");
                                if(educationInfoList.size() > 0){
                                    card_addEducationInfo.setVisibility(View.GONE);
                                    sub_cardEducationInfo.setVisibility(View.VISIBLE);
                                }else{
                                    card_addEducationInfo.setVisibility(View.VISIBLE);
                                    sub_cardEducationInfo.setVisibility(View.GONE);
                                }
                            }
                        }

            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(UpdateProfileActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Fetches the full profile while the progress shows and touches are blocked. It is called from
     * onResume, from the edit and re-login results, and after a passport upload. On code 1 it
     * stores the step, draws the avatar or initials, saves the payload, runs setProfileData, and
     * then starts both list fetches, which can finish in either order.
     */
    private void getUserProfileData() {
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        APIinterface autoFillAPI = APIClient.getClient().create(APIinterface.class);
        autoFillAPI.getUserProfileAutoFillData(getHeaderWithAuth()).enqueue(new Callback<ProfileAutofillModel>() {
            @Override
            public void onResponse(Call<ProfileAutofillModel> call, Response<ProfileAutofillModel> response) {
                if(response == null || response.body() == null || response.body().getPayload() == null ||
                        response.body().getCode() == null){
                    Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }

                if(response.body().getCode() == 1){
                    // The step is saved before any view work, so it is kept even if the block
                    // below throws.
                    if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null)
                        app.user.setStringPrefsValue(UpdateProfileActivity.this,"CURRENT_STEP",response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    try {
                        if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getProfileImg() != null
                                && response.body().getPayload().getCrewUserData().getProfileImg().getOriginal() != null){
                            profileImageText.setVisibility(View.INVISIBLE);
                            profileImg.setVisibility(View.VISIBLE);
                            if(profileImg != null) {
                                // Set Profile with ImageLoader
                                setImageLoader();
                                // setImageLoader sets up the shared ImageLoader before the
                                // original image URL is displayed with memory caching only.
                                ImageLoader.getInstance().displayImage(String.valueOf(response.body().getPayload().getCrewUserData().getProfileImg().getOriginal()), profileImg);
                            }
                        }else{
                            profileImg.setImageResource(R.drawable.profile_placeholder);
                            // Builds "First Last" from the non-empty parts and shows initials in
                            // place of a photo.
                            if(response.body().getPayload().getCrewUserData() != null && (response.body().getPayload().getCrewUserData().getFirstName() != null || response.body().getPayload().getCrewUserData().getLastName() != null)){
                                String name = "";
                                if(response.body().getPayload().getCrewUserData().getFirstName() != null && response.body().getPayload().getCrewUserData().getFirstName().length() > 0)
                                    name = name + response.body().getPayload().getCrewUserData().getFirstName()+" ";

                                if(response.body().getPayload().getCrewUserData().getLastName() != null && response.body().getPayload().getCrewUserData().getLastName().length() > 0)
                                    name = name + response.body().getPayload().getCrewUserData().getLastName();

                                profileImageText.setVisibility(View.VISIBLE);
                                profileImg.setVisibility(View.INVISIBLE);
                                // The first letters of the first two words form the initials: "Ann
                                // Marie Cole" gives "AM", and a lone "Ann " splits to one word and
                                // gives "A".
                                String[] tempName = name.split(" ");
                                if(tempName.length > 1){
                                    if (tempName[0] != null && !String.valueOf(tempName[0]).isEmpty() && tempName[1] != null && !String.valueOf(tempName[1]).isEmpty()) {
                                        txt_name.setText(tempName[0].charAt(0) + String.valueOf(tempName[1].charAt(0)));
                                    }
                                }else if(!name.isEmpty()){
                                    txt_name.setText(String.valueOf(name.charAt(0)));
                                }
                            }else{
                                profileImageText.setVisibility(View.GONE);
                                profileImg.setVisibility(View.VISIBLE);
                                profileImg.setImageResource(R.drawable.profile_placeholder);
                            }

                        }

                        // profileData keeps its previous value when a reply lacks crew data, while
                        // allData below is always replaced.
                        if(response.body().getPayload() != null && response.body().getPayload().getCrewUserData() != null){
                            profileData = response.body().getPayload().getCrewUserData();
                        }
                        allData = response.body().getPayload();
                        // A current step of 1 makes the screen ask the server to advance the step
                        // on that load.
                        if(response.body().getPayload() != null && response.body().getPayload().getCrewUserData() != null
                                && response.body().getPayload().getCrewUserData().getCurrentStep() != null
                                && response.body().getPayload().getCrewUserData().getCurrentStep() == 1){
                            callAPIForUpdateStep();
                        }
                        // setProfileData decides the section layouts before the two list fetches,
                        // which then set their own cards when their replies arrive.
                        setProfileData();
                        getWorkExperienceDocuments();
                        getEducationalDocuments("","");
                    }catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(UpdateProfileActivity.this,e.getMessage(),0);
                    }
                }else if(response.body().getCode() == 0){
                    if(response.body().getMessage() != null){
                        Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);
                    }
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }else if(response.body().getCode() == 401){
                    if(app.user.social_platform.equalsIgnoreCase("google")) {
                        startActivityForResult(new Intent(UpdateProfileActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                    }else{
                        showOuathAlert(response.body().getMessage());
                    }
                }
                else{
                    if(response.body().getMessage() != null){
                        Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);
                    }
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }

            @Override
            public void onFailure(Call<ProfileAutofillModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });
    }

    /**
     * Sets up the library-wide ImageLoader with memory caching and no disk caching.
     * getUserProfileData calls it before each profile image display.
     */
    private void setImageLoader() {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        ImageLoader.getInstance().init(config);

    }

    /**
     * Chooses between the empty prompt and the filled profile, then fills each section from
     * profileData. An empty section shows its add card instead of its details.
     */
    private void setProfileData(){
        // Because && binds tighter than ||, this reads: profileData is null, or it has no first
        // name, no experience and no consultant document. A profile with only a CV therefore takes
        // the filled branch with the basic and experience add cards.
        if(profileData == null || (profileData.getFirstName() == null || profileData.getFirstName().isEmpty()) &&
                (profileData == null || profileData.getProfessionalExperience() == null || profileData.getProfessionalExperience().size() <= 0) &&
                (profileData == null || profileData.getConsultantDocument() == null || profileData.getConsultantDocument().size() <= 0)){

            const_UpdateProfile.setVisibility(View.VISIBLE);
            const_complete_info.setVisibility(View.GONE);

            sub_basicInfo.setVisibility(View.GONE);
            sub_card_profExpe.setVisibility(View.GONE);
            sub_con_uploadCV.setVisibility(View.GONE);
        }else {
            const_UpdateProfile.setVisibility(View.GONE);
            const_complete_info.setVisibility(View.VISIBLE);

            // Basic Information
            if (profileData != null && profileData.getFirstName() != null && !profileData.getFirstName().isEmpty()) {
                card_basicInfo.setVisibility(View.GONE);
                sub_basicInfo.setVisibility(View.VISIBLE);

                if(profileData.getUpdatedAt() != null)
                    txt_lastUpdate.setText(getLocalizeString(ConstantsDynamicText.k_last_updated)+" "+profileData.getUpdatedAt());

                if(profileData.getFirstName() != null)
                    et_firstname.setText(profileData.getFirstName());

                if(profileData.getLastName() != null)
                    et_lastname.setText(profileData.getLastName());

                if(profileData.getNationalityIdName() != null)
                    et_nationality.setText(profileData.getNationalityIdName());

                // A phone code containing a parenthesis is cut before it, so "44(X)" with phone
                // "7000" shows "+44 7000". A code without one is used whole.
                if(profileData.getPhoneCode() != null && profileData.getPhoneCode().contains("(")) {
                    String[] divide = profileData.getPhoneCode().split("\\(");
                    et_phoneNo.setText("+"+divide[0]+" "+profileData.getPhone());
                }else if(profileData.getPhoneCode() != null && profileData.getPhone() != null) {
                    et_phoneNo.setText("+"+profileData.getPhoneCode()+" "+profileData.getPhone());
                }

                // Set otp verify text
                if(profileData.getMobileVerified().equals("1"))
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                else
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));

                if(profileData.getGender() != null && !profileData.getGender().isEmpty()) {
                    et_gender.setText(profileData.getGender());
                }else {
                    et_gender.setText("-");
                }

                // Dates arrive as yyyy-MM-dd and are shown as dd MMM yyyy with US month names. A
                // value that fails to parse leaves the field's previous text.
                if(profileData.getDob() != null && !profileData.getDob().isEmpty()){
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    DateFormat formatterLatest = new SimpleDateFormat("yyyy-MM-dd");
                    Date dobDate = null;
                    try {
                        dobDate = formatterLatest.parse(profileData.getDob());
                        et_dob.setText(formatter.format(dobDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    et_dob.setText("-");
                }

                // The passport expiry date uses the same conversion as the date of birth, and an
                // empty value shows "-".
                if(profileData.getPassportExpDate() != null && !profileData.getPassportExpDate().isEmpty()){
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    DateFormat formatterLatest = new SimpleDateFormat("yyyy-MM-dd");
                    Date passDate = null;
                    try {
                        passDate = formatterLatest.parse(profileData.getPassportExpDate());
                        et_passportExpDate.setText(formatter.format(passDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    et_passportExpDate.setText("-");
                }

                // Empty or missing travel values show "-" so each field has visible text.
                if(profileData.getPassportNo() != null && !profileData.getPassportNo().isEmpty()) {
                    et_passportNo.setText(profileData.getPassportNo());
                }else {
                    et_passportNo.setText("-");
                }
                if(profileData.getCurrentAddress() != null && !profileData.getCurrentAddress().isEmpty()){
                    txt_currentAddress.setText(profileData.getCurrentAddress());
                }else{
                    txt_currentAddress.setText("-");
                }

                if(profileData.getCurrentCountryName() != null && !profileData.getCurrentCountryName().isEmpty()){
                    // These values are prefixed with a colon and spaces to line up after their
                    // labels, and a missing value shows ":   -".
                    txt_country.setText(":   "+profileData.getCurrentCountryName());
                }else{
                    txt_country.setText(":   -");
                }

                if(profileData.getCurrentCity() != null && !profileData.getCurrentCity().isEmpty()){
                    txt_city.setText(":   "+profileData.getCurrentCity());
                }else{
                    txt_city.setText(":   -");
                }

                if(profileData.getCurrentPostalCode() != null && !profileData.getCurrentPostalCode().isEmpty()){
                    txt_postalCode.setText(":   "+profileData.getCurrentPostalCode());
                }else{
                    txt_postalCode.setText(":   -");
                }

                if(profileData.getPermanentAddress() != null && !profileData.getPermanentAddress().isEmpty()){
                    txt_permenantAddress.setText(profileData.getPermanentAddress());
                }else{
                    txt_permenantAddress.setText("-");
                }

                if(profileData.getPermanentCountryName() != null && !profileData.getPermanentCountryName().isEmpty()){
                    txt_permenantCountry.setText(":   "+profileData.getPermanentCountryName());
                }else{
                    txt_permenantCountry.setText(":   -");
                }

                if(profileData.getPermanentCity() != null && !profileData.getPermanentCity().isEmpty()){
                    txt_permenantCity.setText(":   "+profileData.getPermanentCity());
                }else{
                    txt_permenantCity.setText(":   -");
                }

                if(profileData.getPermanentPostalCode() != null && !profileData.getPermanentPostalCode().isEmpty()){
                    txt_permenantPostalCode.setText(":   "+profileData.getPermanentPostalCode());
                }else{
                    txt_permenantPostalCode.setText(":   -");
                }

                // Only the first passport document is kept. The list is cleared and refilled in
                // place because the adapter holds the same reference.
                if(profileData != null && profileData.getPassportDocument() != null && profileData.getPassportDocument().size() > 0){
                    rv_uploadedPassport.setVisibility(View.VISIBLE);
                    const_uploadPossportView.setVisibility(View.GONE);
                    if (passportDocumentsList != null && passportDocumentsList.size() > 0)
                        passportDocumentsList.clear();
                    passportDocumentsList.add(profileData.getPassportDocument().get(0));
                    uplodedDocumentsAdapter.updateList(passportDocumentsList);
                }else{
                    uplodedDocumentsAdapter.updateList(passportDocumentsList);
                    rv_uploadedPassport.setVisibility(View.GONE);
                    const_uploadPossportView.setVisibility(View.VISIBLE);
                }

            } else {
                // Without a first name, the basic section shows its add card and none of the
                // travel or passport values above are refreshed.
                card_basicInfo.setVisibility(View.VISIBLE);
                sub_basicInfo.setVisibility(View.GONE);
            }

            // Professional Experiance Information
            if (profileData.getProfessionalExperience() != null && profileData.getProfessionalExperience().size() > 0) {
                // Only the first professional experience entry is read for every field in this
                // section.
                if(profileData.getProfessionalExperience().get(0).getUpdatedAt() != null)
                    txt_lastUpdateProfExp.setText(getLocalizeString(ConstantsDynamicText.k_last_updated)+" "+profileData.getProfessionalExperience().get(0).getUpdatedAt());

                // Get Role 1 Approval Status
                if(profileData.getProfessionalExperience().get(0).getIs_role1_approval() != null){
                    // A status of "under_approval" or an empty string shows the under approval
                    // label, but only when the matching name is non-empty. Any other status hides
                    // it, and a null status leaves the label as it was.
                    if(profileData.getProfessionalExperience().get(0).getIs_role1_approval().equalsIgnoreCase("under_approval") || profileData.getProfessionalExperience().get(0).getIs_role1_approval().equalsIgnoreCase("")){
                        if(profileData.getProfessionalExperience().get(0).getRole1IdName() != null && !String.valueOf(profileData.getProfessionalExperience().get(0).getRole1IdName()).isEmpty()){
                            txt_roleUnderApproval.setVisibility(View.VISIBLE);
                        }else{
                            txt_roleUnderApproval.setVisibility(View.GONE);
                        }
                    }else{
                        txt_roleUnderApproval.setVisibility(View.GONE);
                    }
                }

                // Get Role 2 Approval Status
                if(profileData.getProfessionalExperience().get(0).getIs_role2_approval() != null){
                    if(profileData.getProfessionalExperience().get(0).getIs_role2_approval().equalsIgnoreCase("under_approval") || profileData.getProfessionalExperience().get(0).getIs_role2_approval().equalsIgnoreCase("")){
                        if(profileData.getProfessionalExperience().get(0).getRole2IdName() != null && !String.valueOf(profileData.getProfessionalExperience().get(0).getRole2IdName()).isEmpty()){
                            txt_roleTwoApproval.setVisibility(View.VISIBLE);
                        }else{
                            txt_roleTwoApproval.setVisibility(View.GONE);
                        }
                    }else{
                        txt_roleTwoApproval.setVisibility(View.GONE);
                    }
                }

                // Get SubDisc 1 Approval Status
                if(profileData.getProfessionalExperience().get(0).getIs_sub_displine1_approval() != null){
                    if(profileData.getProfessionalExperience().get(0).getIs_sub_displine1_approval().equalsIgnoreCase("under_approval") || profileData.getProfessionalExperience().get(0).getIs_sub_displine1_approval().equalsIgnoreCase("")){
                        if(profileData.getProfessionalExperience().get(0).getSubDispline1Name() != null && !String.valueOf(profileData.getProfessionalExperience().get(0).getSubDispline1Name()).isEmpty()){
                            txt_subDiscOneApproval.setVisibility(View.VISIBLE);
                        }else{
                            txt_subDiscOneApproval.setVisibility(View.GONE);
                        }
                    }else{
                        txt_subDiscOneApproval.setVisibility(View.GONE);
                    }
                }

                // Get SubDisc 2 Approval Status
                if(profileData.getProfessionalExperience().get(0).getIs_sub_displine2_approval() != null){
                    if(profileData.getProfessionalExperience().get(0).getIs_sub_displine2_approval().equalsIgnoreCase("under_approval") || profileData.getProfessionalExperience().get(0).getIs_sub_displine2_approval().equalsIgnoreCase("")){
                        if(profileData.getProfessionalExperience().get(0).getSubDispline2Name() != null && !profileData.getProfessionalExperience().get(0).getSubDispline2Name().isEmpty()){
                            txt_subDiscTwoApproval.setVisibility(View.VISIBLE);
                        }else{
                            txt_subDiscTwoApproval.setVisibility(View.GONE);
                        }
                    }else{
                        txt_subDiscTwoApproval.setVisibility(View.GONE);
                    }
                }
                card_profeExperience.setVisibility(View.GONE);
                sub_card_profExpe.setVisibility(View.VISIBLE);

                // Year and month update the fields only when non-null, so the text reads like "3
                // <years> 4 <month>" with the localized words.
                userProfExperience = profileData.getProfessionalExperience().get(0);
                if (userProfExperience.getTotalExpYear() != null)
                    years = userProfExperience.getTotalExpYear();
                if (userProfExperience.getTotalExpMonth() != null)
                    month = userProfExperience.getTotalExpMonth();

                et_totalExperience.setText(years +" "+getLocalizeString(ConstantsDynamicText.k_years)+" "+month+" "+getLocalizeString(ConstantsDynamicText.k_month));
                if (userProfExperience.getRole1IdName() != null)
                    et_role.setText(String.valueOf(userProfExperience.getRole1IdName()));
                if (userProfExperience.getSubDispline1Name() != null)
                    et_subDiscipline.setText(String.valueOf(userProfExperience.getSubDispline1Name()));
                if (userProfExperience.getRole2IdName() != null)
                    et_roleTwo.setText(String.valueOf(userProfExperience.getRole2IdName()));
                if (userProfExperience.getSubDispline2Name() != null)
                    et_subDisciplineTwo.setText(String.valueOf(userProfExperience.getSubDispline2Name()));

            } else {
                card_profeExperience.setVisibility(View.VISIBLE);
                sub_card_profExpe.setVisibility(View.GONE);
            }

            // Upload CV Information
            if (profileData.getConsultantDocument() != null && profileData.getConsultantDocument().size() > 0) {

                // The CV counts as present only when the first document's display name ends in
                // .pdf, .docx or .doc, and the check is case-sensitive, so "CV.PDF" shows the
                // upload card. A null or empty name changes neither card.
                if (profileData.getConsultantDocument().get(0).getDisplayName() != null && !(profileData.getConsultantDocument().get(0).getDisplayName().isEmpty())) {
                    if (profileData.getConsultantDocument().get(0).getDisplayName().endsWith(".pdf")
                            || profileData.getConsultantDocument().get(0).getDisplayName().endsWith(".docx")
                            || profileData.getConsultantDocument().get(0).getDisplayName().endsWith(".doc")) {

                        card_UploadedCV.setVisibility(View.GONE);
                        sub_con_uploadCV.setVisibility(View.VISIBLE);

                        if (profileData.getConsultantDocument().get(0).getDisplayName() != null) {
                            txt_doc_name.setText(profileData.getConsultantDocument().get(0).getDisplayName());
                        }

                        if (profileData.getConsultantDocument().get(0).getUpdatedAt() != null) {
                            txt_doc_date.setText(getLocalizeString(ConstantsDynamicText.k_last_updated)+" "+profileData.getConsultantDocument().get(0).getUpdatedAt());
                        }
                    } else {
                        card_UploadedCV.setVisibility(View.VISIBLE);
                        sub_con_uploadCV.setVisibility(View.GONE);
                    }
                }

            } else {
                // No consultant document shows the upload card and hides the CV row.
                card_UploadedCV.setVisibility(View.VISIBLE);
                sub_con_uploadCV.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Same flow as getEducationalDocuments, for the work experience list, its documents and
     * isStepUpdateReq. It also shows no progress, and onFailure only logs.
     */
    private void getWorkExperienceDocuments() {
        APIClient.getClient().create(APIinterface.class).getUserWorkExperience(getHeaderWithAuth()).enqueue(new Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                if(response == null || response.body() == null || response.body().getPayload() == null ||
                        response.body().getCode() == null){
                    Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                    return;
                }
                if(response.body().getCode() == 1){
                    try {
                        // Work Experiance Calling

                        if(response.body().getPayload().getUserExpEmployer() != null && response.body().getPayload().getUserExpEmployer().size() > 0){
                            // With the flag raised, a reply holding exactly one entry advances the
                            // step once and lowers the flag.
                            if(response.body().getPayload().getUserExpEmployer().size() == 1 && isStepUpdateReq){
                                isStepUpdateReq = false;
                                callAPIForUpdateStep();
                            }

                            card_addWorkExperience.setVisibility(View.GONE);
                            sub_cardWorkExperience.setVisibility(View.VISIBLE);

                            // The field takes the reply's list before updateList, so
                            // documentsListener edits and deleteDocument removals act on this
                            // data.
                            workExperienceList = response.body().getPayload().getUserExpEmployer();
                            workExperienceAdapter.updateList(workExperienceList, "AddWorkExperience");

                            // The date shown is the first entry's createdAt, and a null value
                            // leaves the previous text.
                            if(response.body().getPayload().getUserExpEmployer().get(0).getCreatedAt() != null){
                                txt_workExperienceLastUpdate.setText(getLocalizeString(ConstantsDynamicText.k_last_updated)+" "
                                        +response.body().getPayload().getUserExpEmployer().get(0).getCreatedAt());
                            }
                        }else{
                            card_addWorkExperience.setVisibility(View.VISIBLE);
                            sub_cardWorkExperience.setVisibility(View.GONE);
                        }

                        // A null doc list keeps the previous workExperienceDocList for
                        // YourDocumentsActivity.
                        if(response.body().getPayload().getUserExpEmployerDoc() != null){
                            workExperienceDocList = response.body().getPayload().getUserExpEmployerDoc();
                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(UpdateProfileActivity.this,e.getMessage(),0);
                    }
                }else if(response.body().getCode() == 0){
                    if(response.body().getMessage() != null){
                        Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);
                    }
                }else if(response.body().getCode() == 401){
                    if(app.user.social_platform.equalsIgnoreCase("google")) {
                        startActivityForResult(new Intent(UpdateProfileActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                    }else{
                        showOuathAlert(response.body().getMessage());
                    }
                }
                else{
                    if(response.body().getMessage() != null){
                        Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Handles clicks on views registered with this activity as listener. Only the back id has a
     * branch, which finishes with the reverse slide animation.
     */
    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.back) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);

        }
    }

    private String currentPhotoPath;
    private Uri photoURI;
    private File f = null;
    private Uri selectedImage;
    private Bitmap bitmap = null;
    /**
     * Set from a cropped file path in handleCropResult, and from getRealPathFromURI in the 1889
     * branch of onActivityResult.
     */
    private String path;

    /**
     * Sends the editable profile fields and an image value to the server when online. On code 1 it
     * copies the non-null reply fields into app.user and saves them. On code 3 it logs out.
     * Offline shows a toast and sends nothing.
     */
    private void updateProfile(String profileImage) {

        if (app.isOnline()) {
            // Stored before the call so that request 202 in onActivityResult can repeat the update
            // with the same image after a re-login.
            sharedUrl = profileImage;
            try {
                APIinterface iinterface = APIClient.getClient().create(APIinterface.class);
                final String str_cdate = dob.getText().toString().replace("/", "-");

                // The displayed mobile has its "+code " prefix removed before sending, so "+44
                // 7000" with phone code 44 sends "7000". Slashes in the date become dashes.
                iinterface.updateProfile(getHeaderWithAuth(), name.getText().toString(), "",
                        email.getText().toString(), app.user.phoneCode,
                        mobile.getText().toString().replace("+" + app.user.phoneCode + " ", ""), countryId, nationId, descplineId, positionId, profileImage, str_cdate).enqueue(new Callback<UpdateProfileBean>() {
                    @Override
                    public void onResponse(Call<UpdateProfileBean> call, Response<UpdateProfileBean> response) {
                        if(response == null || response.body() == null || response.body().getPayload() == null ||
                                response.body().getCode() == null){
                            Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                            return;
                        }
                        if (response.body().getCode() == 1) {
                            try {
                                // Only non-null reply fields overwrite app.user. Then isLogedout
                                // is cleared and update persists the user.
                                if (response.body().getPayload().getFullname() != null)
                                    app.user.name = response.body().getPayload().getFullname();
                                if (response.body().getPayload().getCountry() != null)
                                    app.user.country = response.body().getPayload().getCountry();

                                if (response.body().getPayload().getEmail() != null)
                                    app.user.email = response.body().getPayload().getEmail();

                                if (response.body().getPayload().getDiscipline() != null)
                                    app.user.desclipne = response.body().getPayload().getDiscipline();

                                if (response.body().getPayload().getNationality() != null)
                                    app.user.nationality = response.body().getPayload().getNationality();

                                if (response.body().getPayload().getPosition() != null)
                                    app.user.role = response.body().getPayload().getPosition();

                                if (response.body().getPayload().getPhone() != null)
                                    app.user.mobile = response.body().getPayload().getPhone();

                                if (response.body().getPayload().getId() != null)
                                    app.user.id = response.body().getPayload().getId();

                                if (response.body().getPayload().getProfileImg() != null)
                                    app.user.image = response.body().getPayload().getProfileImg();

                                if (response.body().getPayload().getDeployerId() != null)
                                    app.user.getId = response.body().getPayload().getDeployerId();

                                if (response.body().getPayload().getPhoneCode() != null)
                                    app.user.phoneCode = response.body().getPayload().getPhoneCode();
                                app.user.isLogedout = false;
                                app.user.update(UpdateProfileActivity.this);
                                Utils.showToast(UpdateProfileActivity.this, response.body().getMessage(), 0);
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        else if(response.body().getCode() == 401) {
                            if(app.user.social_platform.equalsIgnoreCase("google")) {
                                startActivityForResult(new Intent(UpdateProfileActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 202);
                            }else{
                                showOuathAlert(response.body().getMessage());
                            }

                        }
                        else if (response.body().getCode() == 3) {
                            // Code 3 marks the user logged out, persists that, opens LoginActivity
                            // and finishes every activity in this task.
                            Intent i = new Intent(UpdateProfileActivity.this, LoginActivity.class);
                            app.user.isLogedout = true;
                            app.user.update(UpdateProfileActivity.this);
                            startActivity(i);
                            overridePendingTransition(R.anim.right_in,R.anim.left_out);
                            finishAffinity();
                        }
                        else
                            Utils.showToast(UpdateProfileActivity.this, response.body().getMessage(), 0);
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    }

                    @Override
                    public void onFailure(Call<UpdateProfileBean> call, Throwable t) {
                        t.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    private void requestPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 101);
        }

    }

    /**
     * The ...1 codes belong to the passport flow: 1881 for the camera capture, and 1882 for both
     * gallery and file picks. 1887 and 1889 are only tested in onActivityResult.
     */
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 1887;
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE1 = 1881;
    private static final int CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE1 = 1882;
    private static final int CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE = 1889;
    private String sharedUrl="";


    /**
     * Branches are tested in order and the first match wins. 201 reloads the profile, 202 repeats
     * updateProfile, and 205 repeats the passport upload. 1881 crops the camera photo, 1882
     * handles a gallery or file pick, UCrop.REQUEST_CROP uploads the crop, and 16 and 17 raise the
     * step flags. The edit branch matches on the result code, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a Google re-login (201, 202 or 205 from the 401 handlers), the application object
        // is read again before the request is repeated.
        if (resultCode == RESULT_OK && requestCode == 201) {
            app = (Get) getApplication();
            getUserProfileData();
        } else if(resultCode == RESULT_OK && requestCode == 202){
            app = (Get) getApplication();
            updateProfile(sharedUrl);
        } else if(resultCode == RESULT_OK && requestCode == 205){
            app = (Get) getApplication();
            callPassportUploadAPI();
        } else if (resultCode == RESULT_OK && requestCode == CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE) {
            f = new File(currentPhotoPath);
            profileImg.setImageURI(photoURI);
            profileImg.setVisibility(View.VISIBLE);
            profileImageText.setVisibility(View.GONE);
            if (f == null)
                updateProfile(app.user.image);
        }else if((requestCode == VERIFY_OTP_CALLBACK) && (resultCode == Activity.RESULT_OK)){
            // On success the verified text and profileData change at once, without a reload.
            if(data != null && data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase("success")) {
                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                profileData.setMobileVerified("1");
            }
        }else if (requestCode == CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE) {
            if (data != null)
                selectedImage = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,10, out);
                Log.e("Activity", "Pick from Gallery::>>> ");
                path =getRealPathFromURI(selectedImage);
                f = new File(path);
                profileImg.setImageBitmap(bitmap);
                profileImg.setVisibility(View.VISIBLE);
                profileImageText.setVisibility(View.GONE);
                if (f == null)
                    updateProfile(app.user.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == EDIT_PROFILE_CALLBACK){
            // Edit screens report a successful save through this result code
            if(data != null &&  data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase("success")){
                // Reloads only when online. onResume also runs after this result and starts its
                // own load.
                if (app.isNetworkConnected()) {
                    getUserProfileData();
                } else {
                    Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
                }
            }
        } else if(requestCode == CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE1 && resultCode == Activity.RESULT_OK){
              // passportPhotoURI points at the file the camera wrote, and it is cropped before
              // upload. If it is null, a short error toast shows.
              if(passportPhotoURI != null)
                startCrop(passportPhotoURI);
              else
                  Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        }else if (resultCode == RESULT_OK && requestCode == CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE1) {
            // A cancelled pick still counts as RESULT_OK only if the picker says so. With no data,
            // nothing happens and the previous passport path remains.
            if (data != null) {
                try {
                    ImageFilePath mImageFilePath = new ImageFilePath(UpdateProfileActivity.this);
                    String filename = "";
                    // A single pick arrives as getData with no clip data. On Android 10 and later,
                    // the URI and its display name go to copyUriToExternalFilesDir, and its return
                    // value becomes the path. Earlier versions resolve the path through
                    // ImageFilePath.
                    if (data.getClipData() == null) {
                        passportPhotoURI = data.getData();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (data.getData() != null) {
                                filename = getFileNameByUri(passportPhotoURI);
                                passportFilePath = copyUriToExternalFilesDir(passportPhotoURI, filename);
                            }
                        } else {
                            passportFilePath = mImageFilePath.getPath(passportPhotoURI);
                        }
                    } else {
                        // With clip data, the first item's URI is resolved by getRealPathFromUri
                        // when its text contains "external" or "content". Otherwise getData is
                        // used as in the single pick case.
                        if (data.getClipData().getItemAt(0).getUri().toString().contains("external") || data.getClipData().getItemAt(0).getUri().toString().contains("content")) {
                            passportFilePath = getRealPathFromUri(this, data.getClipData().getItemAt(0).getUri());
                        } else {
                            passportPhotoURI = data.getData();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (data.getData() != null) {
                                    filename = getFileNameByUri(passportPhotoURI);
                                    passportFilePath = copyUriToExternalFilesDir(passportPhotoURI, filename);
                                }
                            } else {
                                passportFilePath = mImageFilePath.getPath(passportPhotoURI);
                            }
                        }
                    }

                    // A null path clears the field and does nothing else.
                    if(passportFilePath != null){
                        // Documents upload directly if at most 5000 KB. Integer division by 1024
                        // means a 5,121,023-byte file gives 5000 and passes, while 5,121,024 bytes
                        // gives 5001 and shows the size message.
                        if(passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".docx") || passportFilePath.endsWith(".doc")){
                            long file_size = new File(passportFilePath).length() / 1024;
                            if (Integer.parseInt(String.valueOf(file_size)) > 5000) {
                                Utils.showToast(UpdateProfileActivity.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                            } else {
                                passportFile = new File(passportFilePath);
                                callPassportUploadAPI();
                            }
                        }else{
                            // Images go through uCrop before upload, with data.getData() as the
                            // source. handleCropResult then applies the same size limit to the
                            // cropped file.
                            if(passportFilePath.endsWith(".jpeg") || passportFilePath.endsWith(".png") || passportFilePath.endsWith(".jpg")){
                                Uri uri = data.getData();
                                if(uri != null)
                                    startCrop(uri);
                                else
                                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                            }else{
                                // Any other suffix clears the path and shows the invalid file
                                // message. The check is case-sensitive, so "scan.PDF" is refused.
                                passportFilePath = "";
                                Utils.showToast(UpdateProfileActivity.this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                            }
                        }
                    }else{
                        passportFilePath = "";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // Only RESULT_OK with data reaches handleCropResult. A cancelled crop leaves the
            // passport untouched.
            if (data != null)
                handleCropResult(data);
        }else if (requestCode == ADDEDITEMPLOYEE) {
            if (data != null) {
                isStepUpdateReq = true;
            }
        }else if (requestCode == EDUCATION) {
            // The same rule for education: returned data raises isEducationStepUpdateReq for the
            // next education fetch.
            if (data != null) {
                isEducationStepUpdateReq = true;
            }
        }
    }

    /**
     * Takes uCrop's output file, applies the 5000 KB limit, and uploads. A missing output URI
     * shows the unable to crop toast.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                // path, passportFilePath and passportFile all point at the cropped file in the
                // cache dir, while passportPhotoURI still holds the source URI.
                path = resultUri.getPath();
                passportFilePath = resultUri.getPath();
                passportFile = new File(path);
                if (passportFile == null) {
                    Utils.showToast(UpdateProfileActivity.this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);
                } else {
                    // Integer KB from a division by 1024, with the same 5000 cut-off as document
                    // picks.
                    long file_size = new File(path).length() / 1024;
                    if (Integer.parseInt(String.valueOf(file_size)) > 5000) {
                        Utils.showToast(UpdateProfileActivity.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                    } else {
                        callPassportUploadAPI();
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
     * Uploads the passport as one multipart part built by filePart from passportPhotoURI and
     * passportFilePath, with touches blocked. Code 1 shows the list view and reloads the profile
     * so the new document appears there. 401 sends Google users to re-login with 205, whose OK
     * result repeats this call with the same path.
     */
    private void callPassportUploadAPI() {
        if(app.isOnline()) {
            APIinterface iinterface = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            RequestBody user_idd = createPartFromString(String.valueOf(app.user.id));
            HashMap<String, RequestBody> mapData = new HashMap<>();
            mapData.put("user_id", user_idd);
            // Constants.PASSPORTDOC is the form field name for the file part.
            MultipartBody.Part Img1 = filePart(Constants.PASSPORTDOC, passportPhotoURI, passportFilePath);

            iinterface.uploadPassport(getHeaderWithAuth(), Img1).enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response == null || response.body() == null || response.body().getCode() == null){
                            Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                            return ;
                        }

                        // The list view is shown at once, and the reloaded profile then fills it
                        // through setProfileData.
                        if (response.body().getCode() == 1) {
                            rv_uploadedPassport.setVisibility(View.VISIBLE);
                            const_uploadPossportView.setVisibility(View.GONE);
                            getUserProfileData();
                            if(response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                Utils.showToast(UpdateProfileActivity.this, response.body().getMessage(), 0);

                        }else if (response.body().getCode() == 401) {
                            // The progress and touch block were already cleared above, so the
                            // re-login screen opens on an unblocked window.
                            if(app.user.social_platform.equalsIgnoreCase("google")) {
                                startActivityForResult(new Intent(UpdateProfileActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 205);
                            }else{
                                showOuathAlert(response.body().getMessage());
                            }

                        } else {
                            if(response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                Utils.showToast(UpdateProfileActivity.this, response.body().getMessage(), 0);
                        }
                    } catch (Exception e) {
                        Utils.showToast(UpdateProfileActivity.this, e.toString(), 0);
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    t.printStackTrace();
                    Utils.showToast(UpdateProfileActivity.this, t.getMessage(), 0);
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * Crops into a new file in the cache dir named by the current millisecond time. The name ends
     * in .png, but advancedConfig sets JPEG output, so the file contains JPEG data.
     */
    private void startCrop(@NonNull Uri uri) {
        String currentTime = String.valueOf(System.currentTimeMillis());
        String destinationFileName = currentTime+".png";
        // The source can be a content URI from a picker or the camera's FileProvider URI, and the
        // destination is always a file URI in app cache.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(UpdateProfileActivity.this);
    }

    /**
     * Locks the crop to a 1:1 square.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        Float xRatio = 1f;
        Float yRatio = 1f;
        return uCrop.withAspectRatio(xRatio, yRatio);
    }

    /**
     * JPEG at quality 70, bottom controls hidden and free-style crop off, so the user can only
     * move and scale inside the fixed square.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        return uCrop.withOptions(options);
    }

    private void callAPIForUploadImage() {
        APIinterface iinterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        RequestBody step_id = createPartFromString(String.valueOf(3));
        RequestBody user_id = createPartFromString(String.valueOf(app.user.id));

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("signupStep", step_id);
        map.put("user_id", user_id);

        MultipartBody.Part imgCV = filePart("cv", photoURI, f.getName());

        iinterface.callAPIForFormThree(getHeader(),map,imgCV).enqueue(new Callback<CvUploadModel>() {
            @Override
            public void onResponse(Call<CvUploadModel> call, Response<CvUploadModel> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if(response == null || response.body() == null || response.body().getCode() == null){
                        Utils.showToast(UpdateProfileActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),0);
                        return ;
                    }

                    if (response.body().getCode() == 1) {
                        Utils.showToast(UpdateProfileActivity.this,response.body().getMessage(),0);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(Constants.RETURN_VALUE,"success");
                        setResult(EDIT_PROFILE_CALLBACK,returnIntent);
                        finish();
                        overridePendingTransition(R.anim.left_in,R.anim.right_out);

                    }else {
                        Utils.showToast(UpdateProfileActivity.this, response.body().getMessage(), 0);
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                } catch (Exception e) {
                    Utils.showToast(UpdateProfileActivity.this, e.toString(), 0);
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }

            @Override
            public void onFailure(Call<CvUploadModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Utils.showToast(UpdateProfileActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Reads the MediaStore DATA column for the URI and returns the first row's path.
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to this activity's lifecycle, so the cursor is not closed
        // here.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    /**
     * Reloads the profile every time the screen comes to the front. This also refreshes after
     * screens started without a result, such as settings and YourDocumentsActivity, and repeats
     * the load that some results have just started.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserProfileData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Plays the reverse slide animation, matching the back button's finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in,R.anim.right_out);
    }

    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8. Base64.decode throws
     * IllegalArgumentException for malformed input, and that exception is not caught here.
     */
    @Override
    public String convertBase64ToString(String base64EncodeText){
        byte[] decoded=Base64.decode(base64EncodeText, Base64.DEFAULT);
        try {
            return new String(decoded, "UTF-8");
        } catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return "";
    }



}
