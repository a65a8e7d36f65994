/*
 * Runs the screen for adding, editing or viewing one work-experience entry, which holds a company,
 * designation, location, start and end dates and attached certificate files. onCreate reads the
 * mode from the launching intent. In edit and view modes it fills the fields from a serialized
 * record and fetches the documents already linked to it. Typing in the company, designation or
 * location field schedules a delayed autocomplete search; picking a suggestion stores its id,
 * while saving with unmatched text first resolves the id through a not-found lookup that then
 * re-enters the save routine. Files go through a permission check, a picker or the camera, an
 * optional square crop and a multipart upload whose returned thread token is sent with the save.
 */
package com.elroria.crewApp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.AutoSuggestAdapter;
import com.elroria.crewApp.adapter.WorkExpAddEditAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.autocompleteModel.AutocompleteModel;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.api.workExperience.WorkExperienceModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ImageFilePath;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.elroria.crewApp.utils.ConstantsDynamicText.*;

/**
 * Implements View.OnClickListener for the back and upload views, and PermissionResultCallback so
 * that PermissionUtils can report the outcome of the upload permission request.
 */
public class AddEditEmployeeActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback
{

    /**
     * Pattern for every date sent to the server, "yyyy-MM-dd", for example four-digit year,
     * two-digit month and two-digit day joined by hyphens.
     */
    String sendFormat;
    /**
     * Formatter built from sendFormat with Locale.US so digits stay ASCII on any device locale; it
     * turns picked dates into the startDate and endDate strings.
     */
    SimpleDateFormat dateFormat;
    EditText et_jobStartDate;
    EditText et_jobEndDate;
    TextView toolbar_title;
    ConstraintLayout mainview;
    TextView txt_currentlyWorking;
    Button txt_yes;
    Button txt_no;
    TextView txt_upload_here;
    TextView txt_docpdf;
    TextView txt_maxsize;
    TextView txt_uploded_document;
    RecyclerView rv_uplodedDocuments;
    private WorkExpAddEditAdapter expAddEditAdapter;
    LinearLayout lyt_upload;
    AutoCompleteTextView et_companyName;
    AutoCompleteTextView et_location;
    AutoCompleteTextView et_designation;
    /**
     * Payload of the most recent autocomplete response, in the same order as list; the three
     * item-click handlers index into it by dropdown position, so it serves whichever field
     * searched last.
     */
    private List<AutocompleteModel.AutocompletePayload> searchList;
    TextInputLayout txtInputCompanyName;
    TextInputLayout txtInputDesignation;
    TextInputLayout txtInputJobStartDate;
    TextInputLayout txtInputJobEndDate;
    TextInputLayout txtInputLocation;
    Button btn_Save;
    ProgressBar progressBar;
    ProgressBar locationProgress;
    /**
     * Request code for gallery and file picks, both handled by the same branch of
     * onActivityResult.
     */
    private static final int REQUEST_CODE_DOC = 11;
    /**
     * Request code for camera capture; its result is read from fileuri, not from the returned
     * intent.
     */
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 12;
    PermissionUtils permissionUtils;
    /**
     * Absolute path of the most recently created temporary image file, written by both image-file
     * factories.
     */
    String currentPhotoPath;
    /**
     * File last accepted for upload, assigned just before uploadWorkExperienceDoc runs.
     */
    private File passportFile;
    LinearLayoutManager linearLayoutManager;
    /**
     * Documents shown in the RecyclerView: server results are appended, new uploads are inserted
     * at index 0, and a confirmed deletion removes the entry at closedPosition.
     */
    List<UserExpEmployerDoc> userExpEmployerDoc;
    String docFilePath = "";//  file absolute path from gallery , when user doesn't select documents this parametes is blank
    /**
     * Server id matching the company text; empty means unresolved, which makes
     * callMethodForSaveEmployer run a not-found lookup before saving.
     */
    private String selectedCompanyId = "";
    /**
     * Same rule as selectedCompanyId, applied to the location field.
     */
    private String selectedLocationId = "";
    /**
     * Same rule as selectedCompanyId, applied to the designation field.
     */
    private String selectedDesignationId = "";
    /**
     * Id of the record being edited, sent as user_exp_id only in the edit and view modes so the
     * server updates that record.
     */
    private String userExperienceId = "";
    /**
     * Token from the most recent successful upload, sent as thread_token with the save; it stays
     * empty when nothing was uploaded on this screen.
     */
    private String threadToken = "";
    /**
     * Camera output URI created through FileProvider, or the content URI returned by a picker; it
     * is passed to filePart with docFilePath.
     */
    private Uri fileuri;
    /**
     * End date in server format; empty means the job is marked as current and is sent as an empty
     * job_end_date.
     */
    private String endDate = "";
    /**
     * Start date in server format, taken from the record on prefill or from the picker.
     */
    private String startDate = "";
    /**
     * Text of the last delayed company search, used as the name in the company not-found lookup.
     */
    private String compSearchText = "";
    private String designationSearchText = "";
    private String locationSearchText = "";
    private UserExpEmployer editExperienceData;
    /**
     * Id of the document awaiting delete confirmation, held while the yes/no dialog is open.
     */
    private Object useIdDelete;
    AutoSuggestAdapter autocompleteAdapter;
    Button btn_delete;
    ConstraintLayout backLay;
    DocumentClickListener listener;
    /**
     * Adapter position of the document awaiting deletion; it is removed from userExpEmployerDoc
     * only after the server reports success.
     */
    private int closedPosition;
    private CommonDialogListener listenerYesNO;
    /**
     * Mode from the launching intent: "AddEmployer", "EditEmployer" or "ViewEmployer" decide the
     * title, the delete button and the prefill.
     */
    private String comingFrom = "";
    /**
     * Set true by the yes button and false by the no button.
     */
    boolean curentlyWorking = false;
    /**
     * Timer used to delay autocomplete requests; it is replaced on each qualifying keystroke and
     * cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Quiet period in milliseconds, here 500, that a search field must stay unchanged before its
     * autocomplete request is sent.
     */
    private final long DELAY = 500;
    /**
     * Suggestion names shown by the single AutoSuggestAdapter bound to all three search fields.
     */
    List<String> list = new ArrayList<>();


    /**
     * Builds the form, fills it according to the mode, then attaches the listeners; the order
     * matters, because the text watchers are attached after the prefill, so filling the fields
     * does not clear their ids or start searches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_employee_layout);

        // Keeps the application object, whose user id is sent as user_id by saveEmployeeData.
        app = (Get) getApplication();
        Window window = this.getWindow();
        // change the status bar color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        mainview = findViewById(R.id.mainview);
        setViewDirection(mainview, true);

        sendFormat = "yyyy-MM-dd";
        // Locale.US keeps the month and digit output independent of the device language.
        dateFormat = new SimpleDateFormat(sendFormat, Locale.US);
        permissionUtils = new PermissionUtils(AddEditEmployeeActivity.this);

        toolbar_title = findViewById(R.id.txt_title);

        txt_currentlyWorking =  findViewById(R.id.txt_currentlyWorking);
        txt_currentlyWorking.setText(getLocalizeString(k_are_you_working_here));
        txt_yes = findViewById(R.id.txt_yes);
        txt_yes.setText(getLocalizeString(k_yes));
        txt_yes.setTextColor(Color.WHITE);
        // The yes button starts highlighted; the three currently-working controls stay hidden
        // until the end date is empty on prefill or set to today in the picker.
        txt_yes.setBackground(getResources().getDrawable(R.drawable.button_solid_green_rectangle));
        txt_no = findViewById(R.id.txt_no);
        txt_no.setText(getLocalizeString(k_no));
        txt_no.setTextColor(Color.BLACK);
        txt_no.setBackground(getResources().getDrawable(R.drawable.button_grey_corner));
        txt_currentlyWorking.setVisibility(View.GONE);
        txt_yes.setVisibility(View.GONE);
        txt_no.setVisibility(View.GONE);

        txt_upload_here = findViewById(R.id.txt_upload_here);
        txt_upload_here.setText(getLocalizeString(k_upload_here));

        txt_docpdf = findViewById(R.id.txt_docpdf);
        txt_docpdf.setText(getLocalizeString(ConstantsDynamicText.k_certificate_of_experience_list));

        txt_maxsize = findViewById(R.id.txt_maxsize);
        // Fixed English text for the accepted formats and size limit, unlike the localized labels
        // around it.
        txt_maxsize.setText("PDF, PNG, JPEG, JPG | Max file size :5MB");

        txt_uploded_document = findViewById(R.id.txt_uploded_document);
        txt_uploded_document.setText(getLocalizeString(k_your_uploded_document));
        lyt_upload = findViewById(R.id.lyt_upload);

        txtInputCompanyName = findViewById(R.id.txtInputCompanyName);
        txtInputCompanyName.setHint(getLocalizeString(ConstantsDynamicText.k_company_name));

        txtInputDesignation = findViewById(R.id.txtInputDesignation);
        txtInputDesignation.setHint(getLocalizeString(ConstantsDynamicText.k_designation));

        txtInputJobStartDate = findViewById(R.id.txtInputJobStartDate);
        txtInputJobStartDate.setHint(getLocalizeString(ConstantsDynamicText.k_job_start_date));

        txtInputJobEndDate = findViewById(R.id.txtInputJobEndDate);
        txtInputJobEndDate.setHint(getLocalizeString(ConstantsDynamicText.k_job_end_date));

        txtInputLocation = findViewById(R.id.txtInputLocation);
        txtInputLocation.setHint(getLocalizeString(ConstantsDynamicText.k_location_star));

        // One adapter over list is shared by all three fields, so a response for one field
        // replaces the suggestions offered by the others.
        autocompleteAdapter = new AutoSuggestAdapter(this, R.layout.autocomplete_layout, list);

        et_companyName = findViewById(R.id.et_companyName);
        et_location = findViewById(R.id.et_location);
        et_designation = findViewById(R.id.et_designation);
        et_companyName.setAdapter(autocompleteAdapter);
        et_designation.setAdapter(autocompleteAdapter);
        et_location.setAdapter(autocompleteAdapter);

        et_jobStartDate = findViewById(R.id.et_jobStartDate);

        et_jobEndDate = findViewById(R.id.et_jobEndDate);

        btn_Save = findViewById(R.id.btn_Save);
        btn_Save.setText(getLocalizeString(k_save));
        btn_delete = findViewById(R.id.btn_delete);
        btn_delete.setText(getLocalizeString(k_delete));

        backLay = findViewById(R.id.back);
        backLay.setOnClickListener(this);
        lyt_upload.setOnClickListener(this);
        userExpEmployerDoc = new ArrayList<>();
        rv_uplodedDocuments = findViewById(R.id.rv_uplodedDocuments);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_uplodedDocuments.setLayoutManager(linearLayoutManager);
        progressBar = findViewById(R.id.progress);
        locationProgress = findViewById(R.id.locationProgress);

        // The mode string comes from the Constants.FROM extra and is compared ignoring case below.
        if (getIntent() != null) {
            comingFrom = getIntent().getStringExtra(Constants.FROM);
        }
        if (comingFrom.equalsIgnoreCase("AddEmployer")) {
            toolbar_title.setText(getLocalizeString(k_add_new_employee));
            // Add mode starts with empty fields and no delete button, and loads no existing
            // documents.
            btn_delete.setVisibility(View.GONE);
        }
        else if (comingFrom.equalsIgnoreCase("EditEmployer")) {
            toolbar_title.setText(getLocalizeString(k_edit_employer));
            // Edit mode receives the record as a Serializable extra under
            // Constants.EDIT_EXPE_DATA.
            editExperienceData = (UserExpEmployer) getIntent().getSerializableExtra(Constants.EDIT_EXPE_DATA);
        if(editExperienceData != null) {
            // fm parses server dates such as "yyyy-MM-dd" text, and fmOut renders them for display
            // as a two-digit day, three-letter English month and four-digit year.
            DateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat fmOut = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            if (editExperienceData.getCompany() != null && !editExperienceData.getCompany().isEmpty()) {
                // Setting the text here, before the watchers exist, leaves selectedCompanyId
                // intact, so an untouched company saves without a lookup.
                et_companyName.setText(editExperienceData.getCompany());
                if (editExperienceData.getCompanyId() != null) {
                    // Copying the stored id lets callMethodForSaveEmployer skip the company
                    // not-found lookup when the text is left unchanged.
                    selectedCompanyId = editExperienceData.getCompanyId().toString();
                }
            }
            if (editExperienceData.getCompanyDesg() != null && !editExperienceData.getCompanyDesg().isEmpty()) {
                et_designation.setText(editExperienceData.getCompanyDesg());
                if (editExperienceData.getCompanyDesignationId() != null) {
                    selectedDesignationId = editExperienceData.getCompanyDesignationId().toString();
                }
            }
            if (editExperienceData.getStartDate() != null && !editExperienceData.getStartDate().isEmpty()) {
                Date sDate = null;
                try {
                    // The raw server string is stored before parsing, so the save resends it in
                    // the exact format it arrived in.
                    startDate = editExperienceData.getStartDate();
                    sDate = fm.parse(editExperienceData.getStartDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                et_jobStartDate.setText(fmOut.format(sDate));
            }
            // A missing or empty end date marks an ongoing job, so the currently-working question
            // is shown with yes highlighted and endDate stays empty.
            if (editExperienceData.getEndDate() != null && !editExperienceData.getEndDate().isEmpty()) {
                Date edDate = null;
                try {
                    endDate = editExperienceData.getEndDate();
                    edDate = fm.parse(editExperienceData.getEndDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                et_jobEndDate.setText(fmOut.format(edDate));
            }
            else
            {
                txt_currentlyWorking.setVisibility(View.VISIBLE);
                txt_yes.setVisibility(View.VISIBLE);
                txt_no.setVisibility(View.VISIBLE);
                txt_yes.setTextColor(Color.WHITE);
                txt_yes.setBackground(getResources().getDrawable(R.drawable.button_solid_green_rectangle));
                txt_no.setTextColor(Color.BLACK);
                txt_no.setBackground(getResources().getDrawable(R.drawable.button_grey_corner));
            }
            if (editExperienceData.getCompanyLocation() != null && !editExperienceData.getCompanyLocation().isEmpty()) {
                et_location.setText(editExperienceData.getCompanyLocation());
                if (editExperienceData.getCompanyLocationId() != null) {
                    selectedLocationId = editExperienceData.getCompanyLocationId().toString();
                }
            }
            // Documents are fetched only when the record has both a company id and its own id;
            // that id also becomes user_exp_id for the save.
            if (editExperienceData.getCompanyId() != null && editExperienceData.getId() != null) {
                userExperienceId = editExperienceData.getId().toString();
                getDocAssociateWithComponentId(editExperienceData.getId().toString(), "");
            }
        }
        // Recomputes the Save state once the prefill has filled the fields.
        checkFieldsForEmpty();

        // Delete is shown when isDeleteAllow is "" or "1"; a null or any other value hides it.
        if(editExperienceData.getIsDeleteAllow() != null && (editExperienceData.getIsDeleteAllow().toString().equalsIgnoreCase("") || editExperienceData.getIsDeleteAllow().toString().equalsIgnoreCase("1"))){
            btn_delete.setVisibility(View.VISIBLE);
        }else{
            btn_delete.setVisibility(View.GONE);
        }
        }
else if (comingFrom.equalsIgnoreCase("ViewEmployer")) {
            // this is For Edit...
            toolbar_title.setText("Edit Employer");
            // View mode repeats the edit prefill, but each filled field becomes non-focusable so
            // its text cannot be typed over, and the date pickers open only for empty date fields.
            editExperienceData = (UserExpEmployer) getIntent().getSerializableExtra(Constants.EDIT_EXPE_DATA);
        if(editExperienceData != null) {
            DateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat fmOut = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            if (editExperienceData.getCompany() != null && !editExperienceData.getCompany().isEmpty()) {
                et_companyName.setText(editExperienceData.getCompany());
                et_companyName.setFocusable(false);
                if (editExperienceData.getCompanyId() != null) {
                    selectedCompanyId = editExperienceData.getCompanyId().toString();
                }
            }
            if (editExperienceData.getCompanyDesg() != null && !editExperienceData.getCompanyDesg().isEmpty()) {
                et_designation.setText(editExperienceData.getCompanyDesg());
                et_designation.setFocusable(false);
                if (editExperienceData.getCompanyDesignationId() != null) {
                    selectedDesignationId = editExperienceData.getCompanyDesignationId().toString();
                }
            }
            if (editExperienceData.getStartDate() != null && !editExperienceData.getStartDate().isEmpty()) {
                // Unlike the edit branch, a parse failure here clears the displayed date while
                // startDate keeps the raw server string.
                try {
                    startDate = editExperienceData.getStartDate();
                    Date sDate = fm.parse(editExperienceData.getStartDate());
                    et_jobStartDate.setText(fmOut.format(sDate));
                    et_jobStartDate.setFocusable(false);
                } catch (ParseException e) {
                    e.printStackTrace();
                    et_jobStartDate.setText("");
                }
            }
            if (editExperienceData.getEndDate() != null && !editExperienceData.getEndDate().isEmpty()) {
                try {
                    endDate = editExperienceData.getEndDate();
                    Date edDate = fm.parse(editExperienceData.getEndDate());
                    et_jobEndDate.setText(fmOut.format(edDate));
                    // A prefilled end date is locked the same way as the start date.
                    et_jobEndDate.setFocusable(false);
                } catch (ParseException e) {
                    e.printStackTrace();
                    et_jobEndDate.setText("");
                }
            }
            else
            {
                // An empty end date again means an ongoing job, so the currently-working controls
                // appear with yes highlighted.
                txt_currentlyWorking.setVisibility(View.VISIBLE);
                txt_yes.setVisibility(View.VISIBLE);
                txt_no.setVisibility(View.VISIBLE);
                txt_yes.setTextColor(Color.WHITE);
                txt_yes.setBackground(getResources().getDrawable(R.drawable.button_solid_green_rectangle));
                txt_no.setTextColor(Color.BLACK);
                txt_no.setBackground(getResources().getDrawable(R.drawable.button_grey_corner));
            }
            if (editExperienceData.getCompanyLocation() != null && !editExperienceData.getCompanyLocation().isEmpty()) {
                et_location.setText(editExperienceData.getCompanyLocation());
                et_location.setFocusable(false);
                if (editExperienceData.getCompanyLocationId() != null) {
                    selectedLocationId = editExperienceData.getCompanyLocationId().toString();
                }
            }
            // Same document fetch and user_exp_id rule as the edit branch.
            if (editExperienceData.getCompanyId() != null && editExperienceData.getId() != null) {
                userExperienceId = editExperienceData.getId().toString();
                getDocAssociateWithComponentId(editExperienceData.getId().toString(), "");
            }
            // Same delete rule as edit mode: "" or "1" shows the button, anything else hides it.
            if(editExperienceData.getIsDeleteAllow() != null && (editExperienceData.getIsDeleteAllow().toString().equalsIgnoreCase("") || editExperienceData.getIsDeleteAllow().toString().equalsIgnoreCase("1"))){
                btn_delete.setVisibility(View.VISIBLE);
            }else{
                btn_delete.setVisibility(View.GONE);
            }
        }
            checkFieldsForEmpty();

        }

        // Routes confirmed yes/no dialogs by their type string: a certificate deletion or the
        // deletion of the whole experience record; answering no does nothing.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String type) {
                if (type.equalsIgnoreCase(Constants.DELETE_EXPE_CERTIFICATE)) {
                    // Deletes the document whose id was stored when its close icon was tapped,
                    // with component type EXPERIENCE_DOC; on success deleteDocument removes it at
                    // closedPosition.
                    deleteDocument(String.valueOf(useIdDelete), Constants.EXPERIENCE_DOC, Constants.DELETE_EXPE_CERTIFICATE);
                } else if (type.equalsIgnoreCase(Constants.DELETE_BUTTON_CLICK)) {
                    // Deletes the record itself with component type "experience"; on success
                    // deleteDocument finishes the screen with RESULT_OK.
                    deleteDocument(editExperienceData.getId().toString(), "experience", "experience");
                }
            }

            @Override
            public void onNoItemClick(String type) {

            }
        };
        // Handles taps from the document list; for "WorkExpClosed" the url argument is compared
        // with "" and "1" like isDeleteAllow, where those values open the confirmation dialog and
        // any other value shows a cannot-delete toast.
        listener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String type, int position, String url, String view, int id) {
                if (type.equalsIgnoreCase("WorkExpClosed")) {
                    if (url.equalsIgnoreCase("") || url.equalsIgnoreCase("1")) {
                        // Position and id are stored first because the deletion runs later, from
                        // the dialog callback.
                        closedPosition = position;
                        useIdDelete = id;
                        commonDialogYesNo(AddEditEmployeeActivity.this, listenerYesNO,
                                getLocalizeString(k_are_you_sure_delete_experience_certificate), Constants.DELETE_EXPE_CERTIFICATE, false);
                    } else {
                        Utils.showToast(AddEditEmployeeActivity.this,
                                getLocalizeString(ConstantsDynamicText.k_you_cant_delete_exp_certi_contact_administration), Toast.LENGTH_SHORT);
                    }
                } else if (type.equalsIgnoreCase("open")) {
                    // For "open" the url is Base64 text, which viewDocument decodes before
                    // launching a viewer.
                    viewDocument(url);
                }

            }
        };

        // The adapter is given the same list instance that the upload, fetch and delete callbacks
        // change before calling updateList.
        expAddEditAdapter = new WorkExpAddEditAdapter(this, listener, userExpEmployerDoc, comingFrom);
        rv_uplodedDocuments.setAdapter(expAddEditAdapter);

        et_jobStartDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // In view mode a start date can be picked only while the field is empty; other
                // modes always open the picker.
                if(comingFrom.equalsIgnoreCase("ViewEmployer")) {
                    if (isNullOrEmpty(et_jobStartDate.getText().toString()))
                        selectDate("startDate");
                }
                else
                {
                    selectDate("startDate");
                }
            }
        });

        et_jobEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end date needs a start date first, because the end picker takes its minimum
                // from the displayed start date.
                if (et_jobStartDate.getText().toString().length() > 0) {
                    if(comingFrom.equalsIgnoreCase("ViewEmployer")) {
                        if (isNullOrEmpty(et_jobEndDate.getText().toString()))
                            selectDate("endDate");
                    }
                    else
                    {
                        selectDate("endDate");
                    }
                } else {
                    Utils.showToast(getApplicationContext(), getLocalizeString(k_select_start_date), Toast.LENGTH_SHORT);
                }
            }
        });


        et_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the job as current, so the save sends an empty job_end_date.
                curentlyWorking = true;
                txt_yes.setBackground(getResources().getDrawable(R.drawable.button_solid_green_rectangle));
                txt_no.setBackground(getResources().getDrawable(R.drawable.button_grey_corner));
                txt_yes.setTextColor(Color.WHITE);
                txt_no.setTextColor(Color.BLACK);
                endDate = "";
            }
        });
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the job as ended today: endDate is set to the current date in server
                // format, although the end field text is left unchanged.
                curentlyWorking = false;
                txt_yes.setBackground(getResources().getDrawable(R.drawable.button_grey_corner));
                txt_no.setBackground(getResources().getDrawable(R.drawable.button_solid_green_rectangle));
                txt_yes.setTextColor(Color.BLACK);
                txt_no.setTextColor(Color.WHITE);
                SimpleDateFormat fmOut = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                endDate = dateFormat.format(Calendar.getInstance().getTime());
            }
        });

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is disabled at once so repeated taps cannot start a second request;
                // callMethodForSaveEmployer or the request callbacks enable it again on failure
                // paths.
                btn_Save.setEnabled(false);
                callMethodForSaveEmployer();
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the whole record also asks for confirmation, using the
                // DELETE_BUTTON_CLICK type that listenerYesNO routes to deleteDocument.
                commonDialogYesNo(AddEditEmployeeActivity.this, listenerYesNO,
                        getLocalizeString(k_are_you_sure_delete_experience), Constants.DELETE_BUTTON_CLICK, false);
            }
        });

        //call autocomplete API
        et_companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Two or more characters start a search, e.g. "ab". Any edit clears the previously
                // selected id, so saving will resolve the text through callSearchNotFound unless a
                // suggestion is picked.
                if ( charSequence.toString().length() > 1) {
                    // Clears the shared suggestions before the new search fills them again.
                    list.clear();


                        selectedCompanyId = "";
                        // Despite its name, callApiAfterThreeSec waits DELAY, 500 ms, and only the
                        // last call within that window sends a request.
                        callApiAfterThreeSec("Company", charSequence);

                }else{
                    selectedCompanyId = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        et_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Same rule as the company field: two or more characters clear the location id and
                // schedule a search, while shorter text only clears the id.
                if ( charSequence.toString().length() > 1) {
                    list.clear();

                    selectedLocationId = "";
                    callApiAfterThreeSec("CompanyLocation", charSequence);
                }else{
                    selectedLocationId = "";
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_designation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Same rule for designation: two or more characters clear the id and schedule a
                // search, shorter text only clears it.
                if ( charSequence.toString().length() > 1) {
                    list.clear();
                    selectedDesignationId = "";
                    callApiAfterThreeSec("CompanyDesignation", charSequence);
                }else{
                    selectedDesignationId = "";
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Shared watcher that re-checks the Save state after each edit; it is attached after the
        // search watchers, so both run on every change.
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFieldsForEmpty();
            }
        };

        et_companyName.addTextChangedListener(fieldWatcher);
        et_designation.addTextChangedListener(fieldWatcher);
        et_location.addTextChangedListener(fieldWatcher);

        et_companyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // AutoCompleteTextView replaces the text before calling this listener, so the
                    // watcher clears the id first and this assignment stands; position i maps into
                    // searchList because list was filled from it in the same order.
                    selectedCompanyId = searchList.get(i).getId().toString();
                    checkFieldsForEmpty();
            }
        });
        et_designation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picks the designation id from the shared searchList by dropdown position, as
                    // for the company field.
                    selectedDesignationId = searchList.get(i).getId().toString();
                checkFieldsForEmpty();
            }
        });

         et_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picks the location id from the shared searchList by dropdown position, as
                    // for the company field.
                    selectedLocationId = searchList.get(i).getId().toString();
                    checkFieldsForEmpty();
            }
        });
    }

    /**
     * Delays a search: the old timer is cancelled and a new one scheduled, so typing "ab" and then
     * "abc" within 500 ms sends only "abc"; the task runs on the Timer thread and records the
     * searched text per field before calling the API.
     */
    private void callApiAfterThreeSec(String comingFrom, CharSequence charSequence) {

        timer.cancel();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        Log.d("3000 sec", "onTextChanged: " + comingFrom);
                        Log.d("3000 sec", "onTextChanged: " + et_companyName.getThreshold());
                        // The comingFrom parameter hides the activity field here and names the
                        // search type, not the screen mode.
                        if(comingFrom.equalsIgnoreCase("Company")){
                            compSearchText = charSequence.toString();
                            callAutocompleteAPI(charSequence.toString(), "Company");
                        }
                        else if(comingFrom.equalsIgnoreCase("CompanyLocation")){
                            locationSearchText = charSequence.toString();
                            callAutocompleteAPI(charSequence.toString(), "CompanyLocation");
                        }
                        else if(comingFrom.equalsIgnoreCase("CompanyDesignation")){
                            designationSearchText = charSequence.toString();
                            callAutocompleteAPI(charSequence.toString(), "CompanyDesignation");
                        }

                    }
                },
                DELAY
        );
    }

    /**
     * Decodes the Base64 url and picks the viewer type from which extension appears directly
     * before a "?", checking pdf, then jpeg, png and jpg, then docx, then doc; a name like
     * "a.pdf?x=1" splits into two parts and is opened as application/pdf.
     */
    private void viewDocument(String url) {
        if (url != null && !url.isEmpty()) {
            String encodedBase64 = url;
            String docURL = convertBase64ToString(encodedBase64);
            String docURLAgain = convertBase64ToString(encodedBase64);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // split takes a regular expression, so the leading "." matches any character and "\\?"
            // matches a literal question mark.
            String[] extractUrl = docURL.split(".pdf\\?");
            String[] extractUrl1 = docURL.split(".jpeg\\?");
            String[] extractUrl2 = docURL.split(".png\\?");
            String[] extractUrl3 = docURL.split(".jpg\\?");
            String[] extractUrl4 = docURL.split(".docx\\?");
            String[] extractUrl5 = docURL.split(".doc\\?");
            if (extractUrl != null && extractUrl.length > 1) {
                intent.setDataAndType(Uri.parse(docURL), "application/pdf");
            } else if ((extractUrl1 != null && extractUrl1.length > 1) || extractUrl2 != null && extractUrl2.length > 1 || (extractUrl3 != null && extractUrl3.length > 1)) {
                intent.setDataAndType(Uri.parse(docURL), "image/*");
            } else if ((extractUrl4 != null && extractUrl4.length > 1)) {
                String encodedUrl = "";
                extractUrl4[extractUrl4.length - 1] = extractUrl4[extractUrl4.length - 1].replace("=", "%3D");
                extractUrl4[extractUrl4.length - 1] = extractUrl4[extractUrl4.length - 1].replace("&", "%26");
                for (int i = 0; i < extractUrl4.length; i++) {
                    if (i > 0) {
                        if (i == extractUrl4.length - 1) {
                            encodedUrl = encodedUrl + ".docx?";
                        } else {
                            encodedUrl = encodedUrl + ".docx?";
                        }
                    }
                    encodedUrl = encodedUrl + extractUrl4[i];
                }

                // Word files are opened with the decoded URL and no explicit MIME type.
                intent.setData(Uri.parse(docURLAgain));
            } else if ((extractUrl5 != null && extractUrl5.length > 1)) {
                String encodedUrl = "";
                extractUrl5[extractUrl5.length - 1] = extractUrl5[extractUrl5.length - 1].replace("=", "%3D");
                extractUrl5[extractUrl5.length - 1] = extractUrl5[extractUrl5.length - 1].replace("&", "%26");
                for (int i = 0; i < extractUrl5.length; i++) {
                    if (i > 0) {
                        if (i == extractUrl5.length - 1) {
                            encodedUrl = encodedUrl + ".doc?";
                        } else {
                            encodedUrl = encodedUrl + ".doc?";
                        }
                    }
                    encodedUrl = encodedUrl + extractUrl5[i];
                }
                intent.setData(Uri.parse(docURLAgain));
            }
            // Wraps the view intent in a chooser so the user picks the app that opens the
            // document.
            Intent j = Intent.createChooser(intent, "open");
            j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(j);
        }
    }
    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8; if that charset were unsupported
     * the result would be an empty string.
     */
    @Override
    public String convertBase64ToString(String encodeString) {
        byte[] data = Base64.decode(encodeString, Base64.DEFAULT);
        String str = "";
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a pending search from running after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionUtils, which reports back through PermissionGranted or the
        // other callback methods.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Once permissions are granted, offers gallery, camera, file or cancel; the tapped item is
     * matched by its localized label, so each comparison uses the same getLocalizeString key as
     * the options array.
     */
    @Override
    public void PermissionGranted(int request_code) {
        final CharSequence[] options = {getLocalizeString(k_gallery), getLocalizeString(k_take_photo), getLocalizeString(k_choose_file), getLocalizeString(k_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getLocalizeString(k_select_option));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getLocalizeString(k_take_photo))) {
                    dialog.dismiss();
                    takePhotoFromCamera();
                } else if (options[item].equals(getLocalizeString(k_gallery))) {
                    dialog.dismiss();
                    // Setting the Intent to open the Media in Mobile Gallery
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                            .setType("image/*")
                            .addCategory(Intent.CATEGORY_OPENABLE);

                    // To Specify the input type are valid for the Source
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Limits the gallery picker to JPEG and PNG images; the result returns
                        // under REQUEST_CODE_DOC.
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
                    }
                    startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_CODE_DOC);
                } else if (options[item].equals(getLocalizeString(k_choose_file))) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                            .setType("*/*")
                            .addCategory(Intent.CATEGORY_OPENABLE);

                    // To Specify the input type are valid for the Source
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The file option accepts only PDF here, although onActivityResult also
                        // routes .doc and .docx paths as documents.
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
                    }
                    startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_CODE_DOC);
                } else if (options[item].equals(getLocalizeString(k_cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * A partial grant takes no action, so the chooser appears only when PermissionGranted is
     * called.
     */
    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {

    }

    /**
     * A denial takes no action.
     */
    @Override
    public void PermissionDenied(int request_code) {

    }

    /**
     * A never-ask-again answer takes no action.
     */
    @Override
    public void NeverAskAgain(int request_code) {

    }

    /**
     * Starts the camera only when an app can handle image capture, and only after a temporary file
     * exists; the FileProvider URI is stored in fileuri because onActivityResult crops from it.
     */
    private void takePhotoFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // Any failure while creating the file leaves photoFile null, so the capture is not
                // started.
                photoFile = createPassportImageFile();
            } catch (Exception ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the app manifest for
                // getUriForFile to return a URI.
                fileuri = FileProvider.getUriForFile(this, "com.elroria.crewApp.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileuri);
                startActivityForResult(takePictureIntent, CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external pictures directory named from "JPEG_" plus a
     * yyyyMMdd_HHmmss timestamp; createTempFile adds digits after the prefix so names stay unique
     * within one second.
     */
    @Override
    File createPassportImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Same file creation as createPassportImageFile, including the update of currentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * The upload area requests camera and storage permissions with request code 1 before showing
     * the source chooser; back finishes with the slide-out animation.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.lyt_upload:
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionUtils.check_permission(permissions, getLocalizeString(k_app_required_permission), 1);
                break;

            case R.id.back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same slide-out animation as the back view after the default back handling.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Handles three results: a camera capture is cropped from fileuri, a picked file is routed by
     * its path suffix, and a finished crop is passed on for upload; cancelled or failed results
     * fall through with no action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera ...
        if (requestCode == CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (fileuri != null) {
                startCrop(fileuri);
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            try {
                String filePath = "";
                ImageFilePath object = new ImageFilePath(AddEditEmployeeActivity.this);
                if (data != null)
                {
                    fileuri = data.getData();
                    // From Android 10 the content is copied into app storage and that copy's path
                    // is used; earlier versions resolve a filesystem path through ImageFilePath.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        if (data.getData() != null)
                        {
                            String uriString = getFileNameByUri(fileuri);
                            docFilePath = copyUriToExternalFilesDir(fileuri, uriString);
                        }
                    }
                    else
                    {
                        filePath = object.getPath(fileuri);
                        docFilePath = filePath;
                    }
                }

                if (docFilePath != null) {
                    // Only the path's suffix decides the route. Document suffixes are matched
                    // ignoring case, so a path ending ".PDF" is a document. Documents upload
                    // directly, while images are cropped first.
                    if (docFilePath.toLowerCase(Locale.ROOT).endsWith(".pdf") || docFilePath.toLowerCase(Locale.ROOT).endsWith(".docx") || docFilePath.toLowerCase(Locale.ROOT).endsWith(".doc")) {
                        File doccFile = new File(docFilePath);
                        // Size is measured in whole kilobytes by integer division, so 5,200,000
                        // bytes gives 5078 and is rejected, while 4,800,000 bytes gives 4687 and
                        // is uploaded.
                        int t = Integer.parseInt(String.valueOf(doccFile.length() / (1024)));
                        if (t > 5000) { // file size must stay below 5 MB

                            docFilePath = "";
                            Utils.showToast(this, getLocalizeString(k_file_less_than_5_mb), 1);
                        } else {
                            passportFile = new File(docFilePath);
                            uploadWorkExperienceDoc();
                        }
                    } else if (docFilePath.endsWith(".jpeg") || docFilePath.endsWith(".png") || docFilePath.endsWith(".jpg")) {
                        // Images are cropped from the picker's content URI, not from the copied
                        // path.
                        Uri resultUri = data.getData();
                        if (resultUri != null) {
                            startCrop(resultUri);

                        } else {
                            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        docFilePath = "";
                        Utils.showToast(this, getLocalizeString(k_invalid_file), Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data != null) {
                // A crop result replaces docFilePath with the cropped file before upload.
                handleCropResult(data);
            }
        }
    }

    /**
     * Writes the crop into the cache directory under a name built from the current milliseconds;
     * basisConfig and advancedConfig each return a new UCrop, so their results must be reassigned
     * before start.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = String.valueOf(System.currentTimeMillis()) + ".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(this.getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(this);


    }

    /**
     * Locks the crop to a 1:1 square.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {

        uCrop = uCrop.withAspectRatio(1, 1); //it sets a fixed aspect ration
        return uCrop;
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Options are applied after the aspect ratio and set JPEG output at quality 70 with
        // free-style crop off.
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG); // the default format is PNG, the JPEG is needed to have high compression rate images
        options.setCompressionQuality(70); // this parameter accept values from 0 to 100. 100 is the best quality (big size file). Lower value like 70 could be good to achieve less size without lost a lot of resolution quality
        options.setHideBottomControls(true); // to show/hide the text button legend on the bottom and the bottom tool view. If is set to true clients can however use the rotate image functionality directly on the toolbar
        options.setFreeStyleCropEnabled(false); // if it is true clients can freely move the crop rect area, scale and rotate the image, otherwise only scale and rotate the image

        return uCrop.withOptions(options);
    }

    /**
     * Takes the cropped file's path from UCrop, applies the same 5000 KB limit as documents and
     * uploads it; a missing output URI shows the unable-to-crop message.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {

                docFilePath = resultUri.getPath();
                passportFile = new File(docFilePath);
                if (passportFile != null) {
                    // Same kilobyte rule as documents: length divided by 1024 must not exceed
                    // 5000.
                    int t = Integer.parseInt(String.valueOf(new File(docFilePath).length() / (1024)));
                    if (t > 5000) { // file size must stay below 5 MB
                        Utils.showToast(this, getLocalizeString(k_file_less_than_5_mb), 1);
                    } else {
                        uploadWorkExperienceDoc();
                    }
                } else {
                    Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), Toast.LENGTH_SHORT).show();
        }

    }

    /******
     * call api upload Work Experience doc and Photo
     *******/
    private void uploadWorkExperienceDoc() {
        // Sends a multipart request with a "type" part set to "FromForm" and the file as part
        // "expdoc"; touches are blocked until the callback, and on code 1 the first returned
        // document is copied into a new entry at the top of the list.
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        RequestBody firstName = createPartFromString("FromForm");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("type", firstName);

        //filePart
        MultipartBody.Part imageFilePart = null;
        imageFilePart = filePart("expdoc", fileuri, docFilePath);

        Call<WorkExperienceModel> call = apiInterface.uploadWorkExperienceDoc(getHeaderWithAuth(), map, imageFilePart);
        call.enqueue(new Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            // Each successful upload overwrites threadToken, so the save carries
                            // the token from the latest upload.
                            threadToken = response.body().getPayload().getUserExpEmployerDoc().get(0).getThreadToken();
                            UserExpEmployerDoc doc = new UserExpEmployerDoc();
                            doc.setComponentTypeId(response.body().getPayload().getUserExpEmployerDoc().get(0).getComponentTypeId());
                            doc.setCreatedAt(response.body().getPayload().getUserExpEmployerDoc().get(0).getCreatedAt());
                            doc.setDocumentCloudPath(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentCloudPath());
                            doc.setDocumentFilePath(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentFilePath());
                            doc.setDisplayName(response.body().getPayload().getUserExpEmployerDoc().get(0).getDisplayName());
                            doc.setId(response.body().getPayload().getUserExpEmployerDoc().get(0).getId());
                            doc.setUpdatedAt(response.body().getPayload().getUserExpEmployerDoc().get(0).getUpdatedAt());
                            doc.setDocumentId(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentId());
                            doc.setIsDeleteAllow(response.body().getPayload().getUserExpEmployerDoc().get(0).getIsDeleteAllow());
                            // Inserting at index 0 shows the newest upload first; a confirmed
                            // delete later removes entries by closedPosition.
                            userExpEmployerDoc.add(0, doc);
                            expAddEditAdapter.updateList(userExpEmployerDoc);

                            txt_uploded_document.setVisibility(View.VISIBLE);

                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null)
                                Utils.showToast(AddEditEmployeeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    Utils.showToast(AddEditEmployeeActivity.this, e.toString(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(AddEditEmployeeActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });

    }

    /*****
     * get Doc Associate With Component Id
     ******/
    private void getDocAssociateWithComponentId(String docId, String userEduIds) {
        // Fetches documents already linked to the record id and appends them to the list; an empty
        // or failed response leaves the list and its header as they were.
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<WorkExperienceModel> call = apiInterface.callAPIListEducation(getHeaderWithAuth(), docId, "");
        call.enqueue(new Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response.body() != null && response.body().getCode() != null) {
                        try {
                            // Documents are added only for code 1 with a non-empty payload list.
                            if (response.body().getCode() == 1 && response.body().getPayload() != null
                                    && response.body().getPayload().getUserExpEmployerDoc() != null
                                    && response.body().getPayload().getUserExpEmployerDoc().size() > 0)
                            {
                                userExpEmployerDoc.addAll(response.body().getPayload().getUserExpEmployerDoc());
                                expAddEditAdapter.updateList(userExpEmployerDoc);
                                txt_uploded_document.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(AddEditEmployeeActivity.this, e.toString(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(AddEditEmployeeActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });

    }

    /*****
     * Delete Component Id
     ******/
    private void deleteDocument(String deleteId, String componentTypeId, String type) {
        // Deletes by id and component type, then the type argument decides the follow-up: a
        // certificate is removed from the list at closedPosition, while "experience" ends the
        // screen with RESULT_OK.
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Call<ProfessionalExpeModel> call = apiInterface.deleteDocument(getHeaderWithAuth(), deleteId, componentTypeId);
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Success is judged by code 1 only after a non-null message; any other code shows
                // nothing.
                if (response != null && response.body() != null && response.body().getMessage() != null) {
                    if (response.body().getMessage() != null) {
                        if (response.body().getCode() == 1) {
                            Utils.showToast(AddEditEmployeeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            if (type.equalsIgnoreCase(Constants.DELETE_EXPE_CERTIFICATE)) {
                                userExpEmployerDoc.remove(closedPosition);
                                expAddEditAdapter.updateList(userExpEmployerDoc);
                                // The uploaded-documents header is hidden once the last document
                                // is removed.
                                if (userExpEmployerDoc.size() > 0)
                                    txt_uploded_document.setVisibility(View.VISIBLE);
                                else
                                    txt_uploded_document.setVisibility(View.GONE);
                            } else if (type.equalsIgnoreCase("experience")) {
                                Intent iBack = getIntent();
                                // The launching intent is returned with RESULT_OK so the caller
                                // can refresh after the record is gone.
                                setResult(RESULT_OK, iBack);
                                finish();
                                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                            }
                        }

                    }
                } else {
                    Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(AddEditEmployeeActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });

    }


    /*****
     * Method used to call save employer data API
     ******/

    private void saveEmployeeData() {

        // Posts the form with signupStep "4", the three ids, both server-format dates and the
        // upload thread token; user_exp_id is added only in edit and view modes, so add mode sends
        // no record id.
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        btn_Save.setEnabled(false);

        HashMap<String, String> map = new HashMap<>();
        map.put("signupStep", "4");
        if (comingFrom.equalsIgnoreCase("EditEmployer") || comingFrom.equalsIgnoreCase("ViewEmployer")) {
            map.put("user_exp_id", userExperienceId);
        }
        map.put("user_id", String.valueOf(app.user.id));
        map.put("company_id", selectedCompanyId);
        map.put("company_designation_id", selectedDesignationId);
        map.put("company_location_id", selectedLocationId);
        map.put("job_start_date", startDate);
        map.put("job_end_date", endDate);
        map.put("thread_token", threadToken);

        Call<UpdateProfileModel> call = apiInterface.addUserExperienceEmployee(getHeaderWithAuth(), map);
        call.enqueue(new Callback<UpdateProfileModel>() {
            @Override
            public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    try {
                        if (response.body().getCode() == 1 && response.body().getPayload() != null) {
                            Utils.showToast(AddEditEmployeeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);

                            Intent iBack = getIntent();
                            // On success the screen closes with RESULT_OK; every failure path
                            // enables Save again so the user can retry.
                            setResult(RESULT_OK, iBack);
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.right_out);
                        } else {
                            btn_Save.setEnabled(true);
                            Utils.showToast(AddEditEmployeeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception ex) {
                        btn_Save.setEnabled(true);
                        ex.printStackTrace();
                    }
                } else {
                    btn_Save.setEnabled(true);
                    Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                btn_Save.setEnabled(true);
                t.printStackTrace();
                Utils.showToast(AddEditEmployeeActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /******
     * Check Fields For Empty when button enable and input field query string
     * ******/
    private void checkFieldsForEmpty() {
        // Save starts disabled and is enabled only when company, designation, start date and
        // location all hold text; the end date is not required, because empty means a current job.
        btn_Save.setEnabled(false);
        if (et_companyName != null && !et_companyName.getText().toString().isEmpty()) {
            if (et_designation != null && !et_designation.getText().toString().isEmpty()) {
                if (et_jobStartDate != null && !et_jobStartDate.getText().toString().isEmpty()) {
                    if (et_location != null && !et_location.getText().toString().isEmpty()) {
                        btn_Save.setEnabled(true);
                    }
                }
            }
        }
    }

    /*****
     * method used for company/jobStart/JobEnd Form
     ******/
    private void selectDate(String type) {
        // Opens a picker at today's date; a chosen start date is kept only if no end date is shown
        // or the shown end date falls after it, and a chosen end date equal to today turns into a
        // current job.
        Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat fmOut = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                if (type.equalsIgnoreCase("startDate")) {
                    if (et_jobEndDate.getText().toString().isEmpty()) {
                        et_jobStartDate.setText(fmOut.format(myCalendar.getTime()));
                        // The field shows the display format while startDate keeps the server
                        // format for the save.
                        startDate = dateFormat.format(myCalendar.getTime());
                    } else {
                        if (et_jobEndDate.getText().toString().length() > 0) {
                            // isLess is true when the displayed end date is strictly after the
                            // picked start, so a start equal to or after the end is rejected.
                            if (isLess(et_jobEndDate.getText().toString(), myCalendar.getTime())) {
                                et_jobStartDate.setText(fmOut.format(myCalendar.getTime()));
                                startDate = dateFormat.format(myCalendar.getTime());
                            } else {
                                Utils.showToast(getApplicationContext(), getLocalizeString(k_invalid_date), Toast.LENGTH_SHORT);
                            }
                        } else {
                            Utils.showToast(getApplicationContext(), getLocalizeString(k_invalid_date), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    et_jobEndDate.setText(fmOut.format(myCalendar.getTime()));
                    endDate = dateFormat.format(myCalendar.getTime());
                    // Comparing the formatted strings compares calendar days only, so any time
                    // today matches.
                    if (fmOut.format(new Date(System.currentTimeMillis())).equals((fmOut.format(myCalendar.getTime())))) {
                        txt_currentlyWorking.setVisibility(View.VISIBLE);
                        txt_yes.setVisibility(View.VISIBLE);
                        txt_no.setVisibility(View.VISIBLE);

                            txt_yes.setBackground(getResources().getDrawable(R.drawable.button_solid_green_rectangle));
                        txt_no.setBackground(getResources().getDrawable(R.drawable.button_grey_corner));
                        txt_yes.setTextColor(Color.WHITE);
                        txt_no.setTextColor(Color.BLACK);
                        // An end date of today is stored as empty, meaning a current job, with yes
                        // highlighted.
                        endDate = "";
                    } else {
                        txt_currentlyWorking.setVisibility(View.GONE);
                        txt_yes.setVisibility(View.GONE);
                        txt_no.setVisibility(View.GONE);
                    }
                }
                // Re-checks the Save state after any date change.
                checkFieldsForEmpty();
            }
        };
        // This local startDate hides the field and holds the parsed start date that bounds the end
        // picker.
        Date startDate = null;
        DatePickerDialog  dialog = new DatePickerDialog(AddEditEmployeeActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));



        if(type.equalsIgnoreCase("startDate")) {
            // Start dates cannot be later than today.
            dialog.getDatePicker().setMaxDate(new Date().getTime()); // no future dates
        }
        else
        {
            dialog.getDatePicker().setMaxDate(new Date().getTime());
            // The end picker is limited to today and below, and bounded from below by the
            // displayed start date parsed back with Utils.convertStrToDateExpEdu.
            startDate = Utils.convertStrToDateExpEdu(et_jobStartDate.getText().toString());
        }

        if(startDate != null) {
            long startdate = startDate.getTime();
            // The minimum is set one second after the parsed start date; when parsing returns null
            // no minimum is set.
            dialog.getDatePicker().setMinDate(startdate + (1000)); // end date must come after the start date

        }
        dialog.show();
    }

    /*****
     * Date Difference method
     *******/
    //check any of the date whether less
    @Override
    public boolean isLess(String fromDate, Date toDate)
    {
        // Parses the displayed date text and returns true only when it is strictly after toDate;
        // text that parses to null gives false.
        Date sDate1 = Utils.convertStrToDateExpEdu(fromDate);

        if (sDate1 != null && sDate1.after(toDate))
            return true;

        return false;
    }

    /*****
     *Autocomplete API With Query String
     ******/

    private void callAutocompleteAPI(String str, String type) {
        // Sends the search type as modelType and the typed text as name; the response replaces
        // searchList and list together so dropdown positions match payload positions.
        if (type.equalsIgnoreCase("CompanyLocation")) {
        }

        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("modelType", type);
        map.put("name", str);

        Call<AutocompleteModel> call = apiInterface.callAPIForAutoSearchInWorkExp(getHeaderWithAuth(), map);
        call.enqueue(new Callback<AutocompleteModel>() {
            @Override
            public void onResponse(Call<AutocompleteModel> call, Response<AutocompleteModel> response) {
                // Hides the location progress bar on any response.
                locationProgress.setVisibility(View.GONE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    try {
                        // An empty payload keeps the previous suggestions and searchList.
                        if (response.body().getPayload() != null && response.body().getPayload().size() > 0) {

                            // searchList and list are both replaced here, so they hold the same
                            // payload in the same order.
                            AddEditEmployeeActivity.this.searchList = response.body().getPayload();
                            list.clear();

                            for (int i = 0; i < response.body().getPayload().size(); i++) {
                                list.add(response.body().getPayload().get(i).getName());
                            }
                            // All three types load the same shared adapter with the new names.
                            if (type.equalsIgnoreCase("Company")) {
                                autocompleteAdapter.setData(list);
                                autocompleteAdapter.notifyDataSetChanged();
                            } else if (type.equalsIgnoreCase("CompanyLocation")) {
                                autocompleteAdapter.setData(list);
                                autocompleteAdapter.notifyDataSetChanged();
                            } else {
                                autocompleteAdapter.setData(list);
                                autocompleteAdapter.notifyDataSetChanged();
                            }

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        locationProgress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<AutocompleteModel> call, Throwable t) {
                t.printStackTrace();
                locationProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resolves typed text with no chosen suggestion into an id through the not-found endpoint,
     * taking the first payload item, then re-enters callMethodForSaveEmployer so the next
     * unresolved field or the save follows.
     */
    private void callSearchNotFound(String str, String type) {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("modelType", type);
        map.put("name", str);

        Call<AutocompleteModel> call = apiInterface.callAPIExperienceSearchNotFound(getHeaderWithAuth(), map);
        call.enqueue(new Callback<AutocompleteModel>() {
            @Override
            public void onResponse(Call<AutocompleteModel> call, Response<AutocompleteModel> response) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response.body() != null && response.body().getCode() != null) {
                    try {
                        if (response.body().getPayload() != null && response.body().getPayload().size() > 0) {

                            // For example, with free text in company and location the first call
                            // resolves the company, the second resolves the location, and the
                            // third reaches saveEmployeeData.
                            if (type.equalsIgnoreCase("Company")) {
                                selectedCompanyId = response.body().getPayload().get(0).getId().toString();
                            } else if (type.equalsIgnoreCase("CompanyLocation")) {
                                selectedLocationId = response.body().getPayload().get(0).getId().toString();
                            } else {
                                selectedDesignationId = response.body().getPayload().get(0).getId().toString();
                            }

                            callMethodForSaveEmployer();
                        } else {
                            // An empty payload ends the chain with an error toast and enables Save
                            // again.
                            btn_Save.setEnabled(true);
                            Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception ex) {
                        btn_Save.setEnabled(true);
                        ex.printStackTrace();
                    }
                } else {
                    btn_Save.setEnabled(true);
                    Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<AutocompleteModel> call, Throwable t) {
                t.printStackTrace();
                btn_Save.setEnabled(true);
                Utils.showToast(AddEditEmployeeActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Validates in a fixed order: company text, company id, designation text, designation id,
     * start date, location text, location id; an empty text shows a toast and enables Save, while
     * a missing id starts one not-found lookup and returns.
     */
    private void callMethodForSaveEmployer() {
        btn_Save.setEnabled(false);

        if (et_companyName != null && !et_companyName.getText().toString().trim().isEmpty()) {
            if (!selectedCompanyId.isEmpty()) {
                if (et_designation != null && !et_designation.getText().toString().trim().isEmpty()) {
                    if (!selectedDesignationId.isEmpty()) {
                        if (et_jobStartDate != null && !et_jobStartDate.getText().toString().isEmpty()) {
                            if (et_location != null && !et_location.getText().toString().trim().isEmpty()) {
                                if (!selectedLocationId.isEmpty()) {
                                    saveEmployeeData();
                                } else {
                                    // The lookup name is the text of the last delayed location
                                    // search, trimmed.
                                    callSearchNotFound(locationSearchText.trim(), "CompanyLocation");
                                }
                            } else {
                                Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(ConstantsDynamicText.k_please_enter_location), Toast.LENGTH_SHORT);
                                btn_Save.setEnabled(true);
                            }
                        } else {
                            Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(ConstantsDynamicText.k_please_select_job_start_date), Toast.LENGTH_SHORT);
                            btn_Save.setEnabled(true);
                        }
                    } else {
                        // Designation is resolved before the start date and location are checked.
                        callSearchNotFound(designationSearchText.trim(), "CompanyDesignation");
                    }

                } else {
                    Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(ConstantsDynamicText.k_please_enter_designation), Toast.LENGTH_SHORT);
                    btn_Save.setEnabled(true);
                }
            } else {
                // Company is resolved first; after it succeeds the same checks run again from the
                // top.
                callSearchNotFound(compSearchText.trim(), "Company");
            }
        } else {
            Utils.showToast(AddEditEmployeeActivity.this, getLocalizeString(ConstantsDynamicText.k_please_enter_company_name), Toast.LENGTH_SHORT);
            btn_Save.setEnabled(true);
        }

    }

    /**
     * Nested callback contract taking two ints and a boolean.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int p0, int p1, boolean p2);
    }
}
