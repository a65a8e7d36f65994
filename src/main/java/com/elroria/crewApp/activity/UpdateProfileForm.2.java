package com.elroria.crewApp.activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.DocumentsAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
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
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.elroria.crewApp.utils.ConstantsDynamicText.*;

/**
 * Profile form that runs several steps inside one activity: basic info, professional experience,
 * CV upload, work experience and education. No step index is stored; the Next button works out the
 * current step from which container is VISIBLE, so every transition must hide the old container
 * and show exactly one new one.
 */
public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        PermissionResultCallback {

    /**
     * Storage permissions requested together when the CV upload area is tapped.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    Animation anim_in, anim_out, anim_out_rtl, anim_rtl;
    Get app;
    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;
    Button btn_Next, btn_addNewEducation, btn_addNewEmployer, btn_skip;
    TextView btn_upload;
    /**
     * Position of the row whose delete dialog was last opened.
     */
    private int closedPosition;
    ConstraintLayout con_UploadCv, con_basicInfo, con_professionalExpe, con_workExperience, const_educationInfo,
            const_noEducationInfo, const_noWorkExp, const_permanentAddress, const_travelDetails, const_uploadPossportView;
    CardView const_uplodedDoc;
    ConstraintLayout const_workExpeDetails, const_yourDocumentEducation;
    List<ConsultantDocumentItem> consultantDocumentItems;
    TextView countryLabelTextView, country_code;
    CVAdapter cvAdapter;
    SimpleDateFormat dateFormat;
    DocumentClickListener documentsListener;
    DocumentsAdapter educationAdapter;
    ImageView educationArrowDown;
    EditText et_city, et_country, et_currentAddress, et_dob, et_firstname, et_gender, et_lastname, et_mobileNo,
            et_nationality, et_passport, et_passportExpDate, et_permanentAddress, et_permanentCity, et_permanentCountry,
            et_permanentPostalCode, et_postalCode, et_role, et_roleTwo, et_subDiscipline, et_subDisciplineTwo,
            et_totalExperience;
    ImageView firstNameInfo, img_travelarrowDown, iv_close, iv_firstLine, iv_firstRound, iv_fiveRound, iv_forthLine,
            iv_fourthRound, iv_secondLine, iv_secondRound, iv_thirdLine, iv_thirdRound, lastNameInfo;
    LinearLayoutManager layoutManagerEducInfo, layoutManagerUplodedPassport, layoutManagerWorkExpe;
    TextView lbl_addTravelDetails, lbl_add_experience_details, lbl_magna, lbl_step5_uploaded_document,
            lbl_uploaded_document;
    LinearLayoutManager linearLayoutManager;
    ItemCheckListener listener;
    CommonDialogListener listenerYesNO;
    LinearLayout lyt_upload;
    private Trace mTrace;
    DocumentClickListener passportDocuments;
    List<PassportDocument> passportDocumentsList;
    File passportFile;
    PermissionUtils permissionUtils;
    ProgressBar progress;
    RecyclerView rv_educationInfo, rv_uploadCV, rv_uploadedPassport, rv_workExperience;
    private String sendFormat;
    ToggleButton switchPermanentAddress;
    ImageView travel_details_info;
    TextView txtCurrentPermanentAddress;
    TextInputLayout txtInputCity, txtInputCountry, txtInputCurrentAddress, txtInputDob, txtInputFirstname,
            txtInputGender, txtInputLastname, txtInputNationality, txtInputPassportNo, txtInputPermanentCity,
            txtInputPermanentCountry, txtInputPermanentPostalCode, txtInputPermenantAddress, txtInputPostalCode,
            txtInputRole, txtInputRoleTwo, txtInputSubDisciplineTwo, txtInputTotalExperience, txtPassportExpDate,
            txtSubDiscipline;
    TextView txt_UploadCVDescription, txt_addNewEducation, txt_addNewEmployee, txt_basicInfo, txt_docpdf,
            txt_educationInfo, txt_educationStep, txt_maxsize, txt_noEducationInfo, txt_profExpe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_profile);

        country_code = findViewById(R.id.country_code);
        country_code.setHint(getLocalizeString(k_code));
        View view = findViewById(R.id.root);
        progress = findViewById(R.id.progress);
        setViewDirection(view, true);
        prefs = getSharedPreferences("Language", MODE_PRIVATE);
        edit = getSharedPreferences("Language", MODE_PRIVATE).edit();
        app = (Get) getApplication();
        getCountryCode();

        // Reset the VM policy so file:// URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Locale.US keeps the digits ASCII and the pattern stable whatever the device locale:
        // four-digit year, then two-digit month and day, joined by dashes.
        sendFormat = "yyyy-MM-dd";
        dateFormat = new SimpleDateFormat(sendFormat, Locale.US);
        permissionUtils = new PermissionUtils(this);
        // Each wheel list starts with one fixed entry: "0" plus the localized years or month word
        // for experience, then male, female and other for gender. These lists are appended to and
        // never cleared here, so onCreate must run only once per instance.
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

        // The form always opens on basic info, with the progress showing the first round running
        // and the others remaining.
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

        iv_firstRound.setImageResource(R.drawable.ic_progess_running);
        iv_secondRound.setImageResource(R.drawable.ic_progress_remaining);
        iv_thirdRound.setImageResource(R.drawable.ic_progress_remaining);
        iv_forthLine.setImageResource(R.drawable.ic_progress_remaining);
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

        listener = new ItemCheckListener() {
            @Override
            public void onItemCheck(String check, int position, String url, String pdfURL, int cv_consultantNo) {

                // Only "open" (any case) opens the file. Every other value, including null or
                // empty, takes the removal branch below.
                if (check != null && !check.isEmpty() && check.equalsIgnoreCase("open")) {
                    // A consultant number of 0 marks a CV picked on this device, read from
                    // docFilePath. Any other value marks a CV already stored on the server, whose
                    // address arrives Base64-encoded in url.
                    if (cv_consultantNo == 0) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.fromFile(new File(docFilePath));
                            if (uri != null) {
                                // Any path not ending in "pdf" is offered as "application/msword",
                                // so .docx and .doc files share that type.
                                if (docFilePath.endsWith("pdf")) {
                                    intent.setDataAndType(uri, "application/pdf");
                                } else {
                                    intent.setDataAndType(uri, "application/msword");
                                }
                                Intent intent1 = Intent.createChooser(intent, "open");
                                // NEW_TASK is set here because the chooser is started with a flag
                                // set of its own. The remote branch below uses CLEAR_TOP instead.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Raised before every hand-off to an external viewer in this
                                // listener, both for local and remote files.
                                app.NO_PIN_SCREEN_VIEW = true;
                                startActivity(intent1);
                            } else {
                                Utils.showToast(getApplicationContext(), "Unable to open file", 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String constructedURL = convertBase64ToString(url);
                        String url1 = convertBase64ToString(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // String.split takes a regex and drops trailing empty strings. A length
                        // above 1 therefore needs text after "pdf?": "x.pdf?sig=1" gives ["x",
                        // "sig=1"], while "x.pdf?" gives ["x"] and is not treated as a PDF link.
                        String[] urls = constructedURL.split(".pdf\\?");
                        String[] urlsDoc = constructedURL.split(".docx\\?");
                        String[] urlImages = constructedURL.split(".doc\\?");
                        // PDF links get an explicit MIME type. The .docx and .doc branches hand
                        // over the decoded URL alone, with no type. If none of the three patterns
                        // matches, the intent carries no data, but the chooser is still started.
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
                    // Removal clears the local path first, so the CV step's Next logic no longer
                    // sees a pending upload.
                    docFilePath = "";
                    // Only the first entry is removed. On an empty list this throws
                    // IndexOutOfBoundsException.
                    consultantDocumentItems.remove(0);
                    cvAdapter.isGoing = false;
                    cvAdapter.notifyDataSetChanged();
                    // Next stays enabled only while at least one CV entry is left in the list.
                    if (consultantDocumentItems != null && consultantDocumentItems.size() > 0) {
                        btn_Next.setEnabled(true);
                    } else {
                        btn_Next.setEnabled(false);
                    }
                }
            }
        };


        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String flag) {

                if (flag.equalsIgnoreCase("VERIFY_MOB_NO")) {
                    OTPVerifyclick(et_mobileNo.getText().toString(), country_code.getText().toString());
                } else if (flag.equalsIgnoreCase("skip")) {
                    // An empty jobDetailsIncoStep means the form was reached from registration.
                    // Leaving then restarts MainActivity in a fresh task. Otherwise the caller
                    // gets RESULT_OK with the step reached under "CURRENT_STEP".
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
                    // Confirmed passport removal only drops the first local entry and forgets the
                    // picked file; no server call is made here. The upload placeholder returns
                    // once the list is empty.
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
                    // useIdDelete must already hold the item id. documentsListener stores it just
                    // before opening this dialog, so the dialog has to be opened only from there.
                    deleteDocument(String.valueOf(useIdDelete), "experience");
                } else if (flag.equalsIgnoreCase("EducationInfoClosed")) {
                    deleteDocument(String.valueOf(useIdDelete), "education");
                } else if (flag.equalsIgnoreCase("DeletePassport")) {
                    callDeletePassportAPI("DeletePassport");
                }
            }

            @Override
            public void onNoItemClick(String flag) {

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
        btn_Next.setEnabled(false);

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
        ((LinearLayoutManager) layoutManagerWorkExpe).setOrientation(LinearLayoutManager.VERTICAL);
        rv_workExperience.setLayoutManager(layoutManagerWorkExpe);

        rv_educationInfo = findViewById(R.id.rv_educationInfo);
        layoutManagerEducInfo = new LinearLayoutManager(UpdateProfileForm.this);
        ((LinearLayoutManager) layoutManagerEducInfo).setOrientation(LinearLayoutManager.VERTICAL);
        rv_educationInfo.setLayoutManager(layoutManagerEducInfo);

        linearLayoutManager = new LinearLayoutManager(UpdateProfileForm.this);
        ((LinearLayoutManager) linearLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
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
        // Clearing all three texts leaves only the toggle graphic, with no ON or OFF label drawn
        // on it.
        switchPermanentAddress.setText(null);
        switchPermanentAddress.setTextOn(null);
        switchPermanentAddress.setTextOff(null);
        rv_uploadedPassport = findViewById(R.id.rv_uploadedPassport);
        layoutManagerUplodedPassport = new LinearLayoutManager(UpdateProfileForm.this);
        ((LinearLayoutManager) layoutManagerUplodedPassport).setOrientation(LinearLayoutManager.VERTICAL);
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

        documentsListener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String check, int position, String url, String title, int useIDForEducation) {
                // The url argument carries a flag, not an address: "1" means the row may be
                // deleted, and any other value only shows the contact-administration toast.
                if (check.equalsIgnoreCase("WorkExpClosed")) {
                    if (url.equalsIgnoreCase("1")) {
                        // Position and id are saved before the dialog opens, because the dialog's
                        // yes-callback reads them back from these fields.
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
                    // The row object is sent through the Bundle as Serializable, so its class must
                    // stay Serializable or this cast fails at runtime.
                    bundle.putSerializable(Constants.EDIT_EXPE_DATA, (Serializable) workExperienceList.get(position));
                    intent.putExtras(bundle);
                    // Request code 17 is shared by every work-experience screen started here (add,
                    // edit, view more). Code 16 is shared by every education screen.
                    startActivityForResult(intent, 17);
                } else if (check.equalsIgnoreCase("ViewMoreWorkExpe")) {

                    Intent intent = new Intent(UpdateProfileForm.this, WorkExperienceActivity.class);
                    intent.putExtra(Constants.FROM, "ViewMoreWorkExpe");
                    startActivityForResult(intent, 17);
                } else if (check.equalsIgnoreCase(Constants.VIEW_MORE_EDUCATION_INFO)) {

                    Intent intent = new Intent(UpdateProfileForm.this, WorkExperienceActivity.class);
                    intent.putExtra(Constants.FROM, Constants.VIEW_MORE_EDUCATION_INFO);
                    startActivityForResult(intent, 16);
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
                    startActivityForResult(intent, 16);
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
        getWorkExperienceDocuments(false);

        educationAdapter = new DocumentsAdapter(UpdateProfileForm.this, documentsListener, educationInfoList, "Education");
        rv_educationInfo.setAdapter(educationAdapter);
        getEducationalDocuments("", "", false);



        passportDocuments = new DocumentClickListener() {
            @Override
            public void onItemCheck(String check, int position, String url, String title, int consulatant_id) {
                if (check.equalsIgnoreCase("DeletePassport")) {
                    // Confirming this dialog comes back with flag "Passport", which runs the local
                    // removal branch. It does not run "DeletePassport".
                    commonDialogYesNoWithImage(UpdateProfileForm.this,
                            listenerYesNO, getLocalizeString(k_do_you_want_delete_passport),
                            "Passport", false, R.drawable.ic_passport);
                } else if (check.equalsIgnoreCase(Constants.PASSPORT_SELECTION_DIALOG)) {
                    // The passport id is stored before the picker opens, so the later selection
                    // knows which existing passport it replaces.
                    deletePassportId = String.valueOf(consulatant_id);
                    selectPassport();
                }
            }
        };
        uplodedDocumentsAdapter = new UplodedDocumentsAdapter(UpdateProfileForm.this, passportDocumentsList, passportDocuments, "EditPassport");
        rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);
        // Three entry modes. The autofillData extra means the registration flow. The FROM extra
        // means the job-detail flow, which loads the stored profile and hides Skip. No extra
        // leaves the number unverified.
        if (getIntent().hasExtra("autofillData")) {
            if (((com.elroria.crewApp.api.signUpFormOne.Payload) getIntent().getSerializableExtra("autofillData")) != null) {
                autofillData = (com.elroria.crewApp.api.signUpFormOne.Payload) getIntent().getSerializableExtra("autofillData");
                // The server marks a verified mobile number with the string "1". Any other value
                // keeps Verify clickable.
                if (autofillData != null && autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getMobileVerified().equals("1")) {
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                    mobileNoVarifiedORNot = 1;
                } else {
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                    mobileNoVarifiedORNot = 0;
                }
                if (autofillData != null && autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getCurrentStep() != null) {
                    currentStep = autofillData.getCrewUserData().getCurrentStep();
                }
                if (autofillData != null && autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getLogin_type() != null) {
                    // Names are prefilled only for social logins. Other logins keep whatever the
                    // fields already hold.
                    if (autofillData.getCrewUserData().getLogin_type().equalsIgnoreCase("social")) {
                        if (autofillData.getCrewUserData().getFirstName() != null) {
                            et_firstname.setText(autofillData.getCrewUserData().getFirstName());
                        }
                        if (autofillData.getCrewUserData().getLastName() != null) {
                            et_lastname.setText(autofillData.getCrewUserData().getLastName());
                        }
                    }
                }
                if (autofillData != null && autofillData.getIsInfoExist() != null) {
                    if (autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                        openAutofillDialog();
                    }
                }
                // This performance trace is created and started only in the autofill branch, so
                // mTrace stays null in the other entry modes.
                mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                mTrace.start();
            }
        } else if (getIntent().hasExtra(Constants.FROM)) {
            try {
                jobDetailsIncoStep = getIntent().getStringExtra(Constants.FROM);
                if (jobDetailsIncoStep != null) {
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
        }


        // Runs in every entry mode, after the branches above have set currentStep and
        // jobDetailsIncoStep.
        getUploadedPassport();

        firstNameInfo.setOnClickListener(view1 -> {
            opendialog(getLocalizeString(k_get_crew), getLocalizeString(ConstantsDynamicText.k_firstname_lastname_info), 4);

        });
        lastNameInfo.setOnClickListener(view1 -> {

            opendialog(getLocalizeString(k_get_crew), getLocalizeString(ConstantsDynamicText.k_firstname_lastname_info), 4);
        });

        btn_upload.setOnClickListener(view1 -> {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The trailing 1 is the request code PermissionUtils reports back through this
            // activity's permission callbacks.
            permissionUtils.check_permission(permissions, "This app needs permission to upload files", 1);
        });

        switchPermanentAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the permanent address is the same as the current one, so its
                // fields are hidden. Unchecking blanks them, so they must be filled in again.
                if (isChecked) {
                    isAddressOn = true;
                    // CompoundButton.setChecked returns early when the state is unchanged, so
                    // calling it from inside this listener does not fire the listener again.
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
            // Request code 12 belongs to the current-address country picker and 14 to the
            // permanent one.
            callDisplayActivity("country", country, false, 12);
        });

        et_city.setOnClickListener(view1 -> {

        });

        et_permanentCountry.setOnClickListener(view1 -> {
            callDisplayActivity("permenantcountry", country, false, 14);
        });

        et_permanentCity.setOnClickListener(view1 -> {

        });


        et_gender.setOnClickListener(view1 -> {

            // A one-element array lets the lambdas below write the choice while the local itself
            // stays effectively final.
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
                    // If the wheel was never scrolled, val[0] is still "" and the first gender
                    // entry is used, matching the wheel's initial position 0.
                    if (val != null && val.length > 0 && val[0] != null && val[0].isEmpty()) {
                        val[0] = genderList.get(0);
                    }
                    et_gender.setText(val[0]);
                    alertDialog.dismiss();
                }
            });
        });

        img_travelarrowDown.setOnClickListener(view1 -> {
            // isVisible is true while the travel details are collapsed. Expanding turns the arrow
            // to 180 degrees, and collapsing turns it to 360, which looks the same as 0.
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

            // A null listener with true as the last argument shows the text as information only.
            commonDialogYesNo(UpdateProfileForm.this, null,
                    getLocalizeString(k_we_request_this_info_to_match), "travleDetailInfo", true);
        });

        et_dob.setOnClickListener(view1 -> {
            selectDate("ExpiryDate");
        });

        et_passportExpDate.setOnClickListener(view1 -> {
            selectDate("");
        });

        const_workExpeDetails.setOnClickListener(view1 -> {
            Intent intent = new Intent(UpdateProfileForm.this, YourDocumentsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(Constants.FROM, "WorkExperience");
            bundle.putSerializable(Constants.WORK_EXP_DOC_LIST, (Serializable) workExperienceDocList);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        txt_addNewEmployee.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, AddEditEmployeeActivity.class);
            intent.putExtra(Constants.FROM, "AddEmployer");
            startActivityForResult(intent, 17);
        });

        btn_addNewEmployer.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, AddEditEmployeeActivity.class);
            intent.putExtra(Constants.FROM, "AddEmployer");
            startActivityForResult(intent, 17);
        });

        const_yourDocumentEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdateProfileForm.this, YourDocumentsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Constants.FROM, "Education");
                bundle.putSerializable(Constants.EDUCATION_DOC_LIST, (Serializable) workExperienceDocList);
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
                startActivityForResult(intent, 16);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        txt_addNewEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateProfileForm.this, AddNewEducationActivity.class);
                intent.putExtra(Constants.FROM, "AddEducation");
                startActivityForResult(intent, 16);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });


        iv_close.setOnClickListener(view1 -> {
            // From registration, closing asks for confirmation first. From the job-detail flow it
            // leaves at once, saving the step in prefs and returning it under "RESULT" rather than
            // "CURRENT_STEP".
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

        txt_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileNoVarifiedORNot == 0) {
                    // Verify becomes unclickable while an OTP request is running. It is re-enabled
                    // on the missing-country-code path below.
                    txt_verify.setClickable(false);
                    OTPVerifyclick(et_mobileNo.getText().toString(), country_code.getText().toString());
                }
            }
        });


        et_mobileNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                // The phone label moves only while the field is empty. Once a number is typed, it
                // stays in its small top position whichever way focus moves.
                if (et_mobileNo.getText().toString().isEmpty()) {
                    countryLabelTextView.clearAnimation();
                    // The "Language" prefs decide the direction, so RTL layouts slide the label
                    // the opposite way.
                    if (prefs.getString("LangAlignment", "").equalsIgnoreCase("RTL")) {
                        countryLabelTextView.startAnimation(anim_out_rtl);
                    } else {
                        countryLabelTextView.startAnimation(anim_out);
                    }

                    // Focused and empty: label shrinks to 10dip in the darker grey. Unfocused and
                    // empty: back to 14dip in the lighter grey.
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

        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The step checks run in this order and the first VISIBLE container wins. A
                // transition that leaves two containers visible would run the earlier branch.
                if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    // The analytics event fires on every Next tap in this step, before any
                    // validation, so it counts attempts rather than completed steps.
                    Bundle params = new Bundle();
                    params.putString("registered_step1", String.valueOf(1));
                    trackFirebaseEvent("User_Filled_Form2_Step1", params);
                    if (et_firstname != null && !et_firstname.getText().toString().isEmpty()) {
                        if (et_lastname != null && !et_lastname.getText().toString().isEmpty()) {
                            // Nationality needs both text and a positive selectedNationalityID.
                            // Integer.parseInt throws NumberFormatException if the id is not
                            // numeric, and this block has no catch.
                            if (et_nationality != null && !et_nationality.getText().toString().isEmpty() && Integer.parseInt(selectedNationalityID) > 0) {
                                // At least 8 characters are required. Only length is checked, not
                                // which characters are used.
                                if (!et_mobileNo.getText().toString().isEmpty() && et_mobileNo.getText().length() >= 8) {
                                    hideKeyBoard();
                                    // The verification prompt appears only while the server
                                    // reports "0" and the user has not already declined with No.
                                    if (autofillData.getCrewUserData().getMobileVerified().equals("0") && onClickOfNO) {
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

                        // At step 4 a newly picked CV is sent. Without one, the job-detail flow
                        // returns to its caller, and registration moves on to work experience or
                        // its empty-state panel.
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
                            // In the autofill path a missing new CV is allowed. From step 4 on the
                            // form advances; before that, only the step counter is updated on the
                            // server.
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
                        // Any exception from this step is caught and its message is shown to the
                        // user as a toast.
                        Utils.showToast(UpdateProfileForm.this, e.getMessage(), 0);
                    }

                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    // Leaving work experience shows education, or its empty-state panel. It
                    // relabels Next to "continue" and marks the first four progress rounds
                    // completed.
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
                    // The empty-state panels block Next until at least one entry exists.
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(k_add_atleast_one_experience_proceed), 0);
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    // Education with at least one entry ends the form. The exit matches the skip
                    // rules: MainActivity in a fresh task from registration, otherwise a result
                    // for the caller.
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

                    // Total experience, first role and first sub-discipline are required. The
                    // second role and sub-discipline are not checked here.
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
                commonDialogYesNo(UpdateProfileForm.this, listenerYesNO,
                        getLocalizeString(k_are_you_sure_skip_profile_step), "skip", false);
            }
        });

        lyt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(UpdateProfileForm.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 9 with PERMISSIONS_STORAGE. Only WRITE_EXTERNAL_STORAGE is
                    // checked, and the CV picker opens directly once that one is granted.
                    ActivityCompat.requestPermissions(UpdateProfileForm.this, PERMISSIONS_STORAGE, 9);
                } else {
                    getCVDocument();
                }
            }
        });
        setOnTouchListener();
        progressRoundClickListener();
    }

}
