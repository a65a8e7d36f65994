/*
 * Lets a user add, edit or view one education record (school, degree, start and end dates,
 * location) and manage the certificate files attached to it. onCreate picks the mode from the FROM
 * extra, prefills fields from a serialized UserExpEmployer and loads existing documents. Typing in
 * the school, degree and location fields starts a debounced autocomplete, and all three fields
 * share one suggestion list and one result list. Save checks each field and resolves any missing
 * id through a search-not-found call, which re-enters the check before addEducation posts the
 * record. Uploads go from a permission check through a picker or the camera, with cropping for
 * images, to uploadEducationDoc, whose thread token the save request carries.
 */
package com.elroria.crewApp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.elroria.crewApp.adapter.AddEditEducationAdapter;
import com.elroria.crewApp.adapter.AutoSuggestAdapter;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.autocompleteModel.AutocompleteModel;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ImageFilePath;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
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

import static com.elroria.crewApp.utils.Constants.DELETE_BUTTON_CLICK;
import static com.elroria.crewApp.utils.Constants.DELETE_EDUC_CERTIFICATE;
import static com.elroria.crewApp.utils.Constants.EDIT_EDUCATION_TITLE;
import static com.elroria.crewApp.utils.Constants.EDIT_EDU_DATA;
import static com.elroria.crewApp.utils.Constants.EDUCATION_DELETE;
import static com.elroria.crewApp.utils.Constants.EDUCATION_DOC;
import static com.elroria.crewApp.utils.Constants.FROM;
import static com.elroria.crewApp.utils.Constants.SCHOOL_ID;
import static com.elroria.crewApp.utils.ConstantsDynamicText.*;

/**
 * Screen for one education entry, acting as its own click and permission listener. State shared
 * between callbacks lives in fields. Network replies arrive through Retrofit callbacks, which on
 * Android run on the main thread, so they update views directly.
 */
public class AddNewEducationActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {


    /**
     * Request codes routed in onActivityResult: 12 for a camera capture and 11 for any gallery or
     * file pick. Cropped images come back under UCrop's own REQUEST_CROP code.
     */
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 12;
    private static final int REQUEST_CODE_DOC = 11;


    /**
     * Matched in onRequestPermissionsResult, where a grant leads to getEducationDocument. The
     * upload button uses code 1 instead, and that code is handed to PermissionUtils.
     */
    private static final int REQUEST_PERMISSION = 9;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    PermissionUtils permissionUtils;
    ConstraintLayout mainview, backLay;
    TextView toolbar_title, txt_upload_here, txt_docpdf, txt_maxsize, txt_uploded_document;
    /**
     * Mode string from the FROM extra. It is compared case-insensitively against "AddEducation",
     * "EditEducation" and "ViewEducation" in onCreate, in the date listeners and in addEducation.
     */
    private String comingFrom = "";
    ProgressBar progressBar,locationProgress;


    LinearLayout lyt_upload;

    TextInputLayout txtInputSchoolCollege, txtInputDegree, txtInputStartDate, txtInputEndDate, txtInputLocation;
    AutoCompleteTextView et_schoolCollege, et_degree, et_location;
    EditText et_startDate, et_endDate;
    /**
     * Record passed in edit and view modes. Its id picks the documents to load, the entry to
     * delete and the user_education_id sent on save.
     */
    private UserExpEmployer editEducationData;
    RecyclerView rv_educationalDocument;
    String jobId;
    /**
     * Local path of the file picked or cropped for upload. It is set in onActivityResult or
     * handleCropResult and read by uploadEducationDoc, and onActivityResult resets it to empty
     * when it rejects a file.
     */
    String docFilePath = "";
    LinearLayoutManager linearLayoutManager;
    AutoSuggestAdapter autocompleteAdapter;
    CVAdapter cvAdapter;
    private AddEditEducationAdapter addeditEducationAdapter;
    /**
     * Backing list handed to addeditEducationAdapter. Fetched documents are appended, new uploads
     * go in at index 0, and deletions remove the item at closedPosition; each change is followed
     * by updateList.
     */
    List<UserExpEmployerDoc> educationDocList;
    private DocumentClickListener documentListener;
    private CommonDialogListener listenerYesNO;
    Button btn_Save, btn_delete;

    /**
     * Server id for the school text. Empty means the text has not been matched to a suggestion
     * yet, and save then resolves it through callSearchNotFound. The location and degree ids below
     * follow the same rule.
     */
    private String selectedSchoolId = "";

    /**
     * Payload of the latest autocomplete reply, whatever its type. The item-click listeners of all
     * three fields index into it, so a click takes its id from whichever search answered last.
     */
    private List<AutocompleteModel.AutocompletePayload> schoolSearchList;
    private String selectedLocationId = "";
    private String selectedDegreeId = "";
    /**
     * Token of the document from the latest successful upload. addEducation sends it as
     * thread_token, and it stays empty when nothing was uploaded on this screen.
     */
    private String threadToken = "";
    /**
     * Dates in the yyyy-MM-dd send format, kept apart from the dd MMM yyyy text shown in the
     * fields. For example, 5 March 2021 is shown as "05 Mar 2021" and stored as "2021-03-05".
     */
    private String endDate = "";
    private String startDate = "";
    private String userEducationId = "";
    /**
     * Uri of the current capture or pick. For the camera it is the FileProvider uri given as
     * EXTRA_OUTPUT, which onActivityResult later hands to the cropper.
     */
    private Uri fileuri;
    private File passportFile;
    private String currentPhotoPath;

    SimpleDateFormat dateFormat;
    String sendFormat;
    /**
     * Adapter position and document id saved when a certificate delete is requested. The
     * confirmation dialog and the later delete reply use them to know which item to remove.
     */
    private int closedPosition;
    private Object useIdDelete;
    /**
     * Text of the latest debounced search for each field. When the matching id is still empty,
     * save passes this text to callSearchNotFound, so it reflects the text at search time rather
     * than at save time.
     */
    private String schoolSearchText = "";
    private String degreeSearchText = "";
    private String locationSearchText = "";

    /**
     * Debounce timer for autocomplete. It is replaced on every qualifying keystroke and cancelled
     * in onDestroy; DELAY is the wait after the last keystroke.
     */
    private Timer timer = new Timer();
    private final long DELAY = 500; // Milliseconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_education_layout);

        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(AddNewEducationActivity.this, R.color.colorPrimary));
        mainview = findViewById(R.id.mainview);
        setViewDirection(mainview, true);

        // The send formatter uses Locale.US, so the stored yyyy-MM-dd strings do not depend on the
        // device locale.
        sendFormat = "yyyy-MM-dd";
        dateFormat = new SimpleDateFormat(sendFormat, Locale.US);
        permissionUtils = new PermissionUtils(this);
        toolbar_title = findViewById(R.id.txt_title);
        progressBar = findViewById(R.id.progress);
        locationProgress =  findViewById(R.id.locationProgress);

        txt_upload_here = findViewById(R.id.txt_upload_here);
        txt_upload_here.setText(getLocalizeString(k_upload_here));

        txt_docpdf = findViewById(R.id.txt_docpdf);
        txt_docpdf.setText(getLocalizeString(k_certificate_of_experience_list));

        txt_maxsize = findViewById(R.id.txt_maxsize);
        txt_maxsize.setText("PDF, PNG, JPEG, JPG l Max file size :5MB");

        txt_uploded_document = findViewById(R.id.txt_uploded_document);
        txt_uploded_document.setText(getLocalizeString(k_your_uploded_document));
        txt_uploded_document.setVisibility(View.GONE);

        lyt_upload = findViewById(R.id.lyt_upload);

        txtInputSchoolCollege = findViewById(R.id.txtInputSchoolCollege);
        txtInputSchoolCollege.setHint(getLocalizeString(k_school_college).toUpperCase());
        txtInputDegree = findViewById(R.id.txtInputDegree);
        txtInputDegree.setHint(getLocalizeString(k_degree));
        txtInputStartDate = findViewById(R.id.txtInputStartDate);
        txtInputStartDate.setHint(getLocalizeString(k_start_date));
        txtInputEndDate = findViewById(R.id.txtInputEndDate);
        txtInputEndDate.setHint(getLocalizeString(k_end_date));
        txtInputLocation = findViewById(R.id.txtInputLocation);
        txtInputLocation.setHint(getLocalizeString(k_location_star));

        //Setting the adapter data into the AutoCompleteTextView

       autocompleteAdapter = new AutoSuggestAdapter(this,R.layout.autocomplete_layout,list);

        et_schoolCollege = findViewById(R.id.et_schoolCollege);
        et_degree = findViewById(R.id.et_degree);
        et_location = findViewById(R.id.et_location);

        // One adapter and the shared list back all three autocomplete fields. list is a field with
        // an initializer, so it already exists when onCreate builds the adapter.
        et_schoolCollege.setAdapter(autocompleteAdapter);
        et_degree.setAdapter(autocompleteAdapter);
        et_location.setAdapter(autocompleteAdapter);

        et_startDate = findViewById(R.id.et_startDate);
        et_endDate = findViewById(R.id.et_endDate);

        rv_educationalDocument = findViewById(R.id.rv_educationalDocument);

        btn_delete = findViewById(R.id.btn_delete);
        btn_Save = findViewById(R.id.btn_Save);

        backLay = findViewById(R.id.back);
        backLay.setOnClickListener(this);
        lyt_upload.setOnClickListener(this);

        // The FROM extra selects the mode. Add mode hides Delete. Edit and view modes prefill from
        // EDIT_EDU_DATA, and view mode also locks the text fields that are filled.
        if (getIntent() != null) {
            comingFrom = getIntent().getStringExtra(FROM);
        }

        if (comingFrom.equalsIgnoreCase("AddEducation")) {

            btn_delete.setVisibility(View.GONE);
            btn_Save.setText(getLocalizeString(k_save));
            toolbar_title.setText(getLocalizeString(k_add_new_education));

        } else if (comingFrom.equalsIgnoreCase("EditEducation")) {

            btn_delete.setVisibility(View.VISIBLE);
            btn_delete.setText(getLocalizeString(k_delete));
            btn_Save.setText(getLocalizeString(k_save));
            toolbar_title.setText(getLocalizeString(k_edit_education));

            // The fields are prefilled before any TextWatcher is attached further down. As a
            // result, these setText calls do not clear the selected ids or start searches.
            editEducationData = (UserExpEmployer) getIntent().getSerializableExtra(EDIT_EDU_DATA);
            if (editEducationData != null) {
                // inputFMT parses the stored yyyy-MM-dd value and dateFormatView turns it into
                // display text. For example, "2019-06-30" becomes "30 Jun 2019", while startDate
                // or endDate keeps the original string for sending.
                SimpleDateFormat inputFMT = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dateFormatView = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                Date startResult = null, endResult = null;

                if (editEducationData.getSchool() != null && !editEducationData.getSchool().isEmpty()) {

                    et_schoolCollege.setText(editEducationData.getSchool());
                    if(editEducationData.getSchoolId()!=null)
                        selectedSchoolId = editEducationData.getSchoolId().toString();
                }
                if (editEducationData.getDegree() != null && !editEducationData.getDegree().isEmpty()) {

                    et_degree.setText(editEducationData.getDegree());
                    if(editEducationData.getDegreeId()!=null)
                        selectedDegreeId = editEducationData.getDegreeId().toString();
                }
                if (editEducationData.getStartDate() != null && !editEducationData.getStartDate().isEmpty()) {

                    try {
                        startDate = editEducationData.getStartDate();
                        startResult = inputFMT.parse(editEducationData.getStartDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    et_startDate.setText(dateFormatView.format(startResult));
                }
                if (editEducationData.getEndDate() != null && !editEducationData.getEndDate().isEmpty()) {

                    try {
                        endDate = editEducationData.getEndDate();
                        endResult = inputFMT.parse(editEducationData.getEndDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    et_endDate.setText(dateFormatView.format(endResult));
                }
                if (editEducationData.getLocation() != null && !editEducationData.getLocation().isEmpty()) {

                    et_location.setText(editEducationData.getLocation());
                    if(editEducationData.getLocationId()!=null)
                        selectedLocationId = editEducationData.getLocationId().toString();
                }
                // The record id is kept for the save request and used to load attached documents.
                // The load is asynchronous, so its reply runs after onCreate returns, when
                // educationDocList and the adapter created below already exist.
                if (editEducationData.getId()!=null) {
                    userEducationId = editEducationData.getId().toString();
                    getDocAssociateWithComponentId(editEducationData.getId().toString(), "");
                }
                // Enables Save straight away when every prefilled field has text.
                checkFieldsForEmpty();
            }
            if (editEducationData != null) {
                // Delete stays visible when isDeleteAllow reads "" or "1". A null value, or any
                // other value such as 0, hides it.
                if (editEducationData.getIsDeleteAllow() != null && (editEducationData.getIsDeleteAllow().toString().equalsIgnoreCase("") ||
                        editEducationData.getIsDeleteAllow().toString().equalsIgnoreCase("1"))) {
                    btn_delete.setVisibility(View.VISIBLE);
                } else {
                    btn_delete.setVisibility(View.GONE);
                }
            }

        } else if (comingFrom.equalsIgnoreCase("ViewEducation")) {

            btn_Save.setText(getLocalizeString(k_save));
            toolbar_title.setText(EDIT_EDUCATION_TITLE);

            editEducationData = (UserExpEmployer) getIntent().getSerializableExtra(EDIT_EDU_DATA);
            if (editEducationData != null) {
                SimpleDateFormat inputFMT = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dateFormatView = new SimpleDateFormat("dd MMM yyyy", Locale.US);


                if (editEducationData.getSchool() != null && !editEducationData.getSchool().isEmpty()) {

                    et_schoolCollege.setText(editEducationData.getSchool());
                    // In view mode a filled field is made non-focusable so its text cannot be
                    // retyped. Fields that arrive empty stay editable.
                    et_schoolCollege.setFocusable(false);
                    if(editEducationData.getSchoolId()!=null)
                        selectedSchoolId = editEducationData.getSchoolId().toString();
                }
                if (editEducationData.getDegree() != null && !editEducationData.getDegree().isEmpty()) {

                    et_degree.setText(editEducationData.getDegree());
                    et_degree.setFocusable(false);
                    if(editEducationData.getDegreeId()!=null)
                        selectedDegreeId = editEducationData.getDegreeId().toString();
                }
                // Here a date that fails to parse leaves the field blank, while startDate and
                // endDate still keep the raw string.
                if (editEducationData.getStartDate() != null && !editEducationData.getStartDate().isEmpty()) {

                    try {
                        startDate = editEducationData.getStartDate();
                        Date startResult = inputFMT.parse(editEducationData.getStartDate());
                        et_startDate.setText(dateFormatView.format(startResult));

                    } catch (ParseException e) {
                        e.printStackTrace();
                        et_startDate.setText("");
                    }
                }
                if (editEducationData.getEndDate() != null && !editEducationData.getEndDate().isEmpty()) {

                    try {
                        endDate = editEducationData.getEndDate();
                        Date endResult = inputFMT.parse(editEducationData.getEndDate());
                        et_endDate.setText(dateFormatView.format(endResult));

                    } catch (ParseException e) {
                        e.printStackTrace();
                        et_endDate.setText("");
                    }
                }
                if (editEducationData.getLocation() != null && !editEducationData.getLocation().isEmpty()) {

                    et_location.setText(editEducationData.getLocation());
                    et_location.setFocusable(false);
                    if(editEducationData.getLocationId()!=null)
                        selectedLocationId = editEducationData.getLocationId().toString();
                }
                if (editEducationData.getId()!=null) {
                    userEducationId = editEducationData.getId().toString();
                    getDocAssociateWithComponentId(editEducationData.getId().toString(), "");
                }
            }
            if (editEducationData != null) {
                if (editEducationData.getIsDeleteAllow() != null && (editEducationData.getIsDeleteAllow().toString().equalsIgnoreCase("") ||
                        editEducationData.getIsDeleteAllow().toString().equalsIgnoreCase("1"))) {
                    btn_delete.setVisibility(View.VISIBLE);
                } else {
                    btn_delete.setVisibility(View.GONE);
                }
            }
            checkFieldsForEmpty();
        }

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_educationalDocument.setLayoutManager(linearLayoutManager);
        educationDocList = new ArrayList<>();

        // The tag passed to commonDialogYesNo comes back in onYesItemClick and decides what is
        // deleted. DELETE_BUTTON_CLICK removes the whole record by its id; DELETE_EDUC_CERTIFICATE
        // removes the single document stored in useIdDelete. Choosing No does nothing.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String s) {

                if (s.equalsIgnoreCase(DELETE_BUTTON_CLICK)) {
                    deleteDocument(editEducationData.getId().toString(), "education", "education");
                } else if (s.equalsIgnoreCase(DELETE_EDUC_CERTIFICATE)) {
                    deleteDocument(String.valueOf(useIdDelete), EDUCATION_DOC, DELETE_EDUC_CERTIFICATE);
                }
            }

            @Override
            public void onNoItemClick(String s) {

            }
        };

        // Adapter callbacks. EDUCATION_DELETE records the position and id, then asks for
        // confirmation before anything is deleted. "open" passes the stored path to viewDocument.
        documentListener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String str, int position, String filePath, String displayname, int useid) {

                if (str.equalsIgnoreCase(EDUCATION_DELETE)) {
                    closedPosition = position;
                    useIdDelete = useid;
                    commonDialogYesNo(AddNewEducationActivity.this, listenerYesNO, getLocalizeString(k_are_you_sure_delete_education_certificate), DELETE_EDUC_CERTIFICATE,false);

                } else if (str.equalsIgnoreCase("open")){
                    // Open document  here
                    viewDocument(filePath);
                }

            }
        };

        addeditEducationAdapter = new AddEditEducationAdapter(AddNewEducationActivity.this, documentListener, educationDocList, "Education");
        rv_educationalDocument.setAdapter(addeditEducationAdapter);

        // Save is disabled at once so repeated taps cannot send several requests. Each local
        // validation failure and each failed request turns it back on.
        btn_Save.setOnClickListener(i -> {
            btn_Save.setEnabled(false);
            callMethodForSaveEducation();
        });

        btn_delete.setOnClickListener(i -> {
            commonDialogYesNo(AddNewEducationActivity.this, listenerYesNO, getLocalizeString(k_are_you_sure_delete_education), DELETE_BUTTON_CLICK,false);
        });

        // In view mode a date picker opens only for a field that is still empty, so saved dates
        // cannot be changed there. In the other modes the picker always opens.
        et_startDate.setOnClickListener(i -> {
            if (comingFrom.equalsIgnoreCase("ViewEducation")) {
                if (isNullOrEmpty(et_startDate.getText().toString())) {
                    selectDate("startDate");
                }
            } else {
                selectDate("startDate");
            }
        });
        // The end date needs a start date first, because selectDate reads the start field to set
        // the earliest date the end picker allows.
        et_endDate.setOnClickListener(i -> {
            if (et_startDate.getText().toString().length() > 0) {
                if (comingFrom.equalsIgnoreCase("ViewEducation")) {
                    if (isNullOrEmpty(et_endDate.getText().toString())) {
                        selectDate("endDate");
                    }
                } else {
                    selectDate("endDate");
                }
            } else {
                Utils.showToast(getApplicationContext(), getLocalizeString(k_select_start_date), Toast.LENGTH_SHORT);
            }
        });

        et_schoolCollege.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A search starts only from two characters upward. Any edit clears the selected
                // id, so changed text must be resolved again when saving.
                if(s.toString().length()>1) {
                    list.clear();
                    selectedSchoolId = "";
                    callApiAfterThreeSec("School",s);
                }
                else
                {
                    selectedSchoolId = "";
                }
            }
        });

        // Mirrors the school watcher, using modelType "Degree" and clearing selectedDegreeId.
        et_degree.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length()>1) {
                    list.clear();
                    selectedDegreeId = "";
                    callApiAfterThreeSec("Degree",s);
                }
                else
                {
                    selectedDegreeId = "";
                }
            }
        });

        // Mirrors the school watcher, using modelType "SchoolLocation" and clearing
        // selectedLocationId.
        et_location.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length()>1) {
                    list.clear();
                    selectedLocationId = "";
                    callApiAfterThreeSec("SchoolLocation",s);
            }
                else
                {
                    selectedLocationId = "";
                }
            }
        });

        // A second watcher on the same three text fields rechecks after every edit whether Save
        // can be enabled. The date fields have no watcher, because selectDate runs the same check
        // after a pick.
        TextWatcher fieldsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFieldsForEmpty();
            }
        };

        et_schoolCollege.addTextChangedListener(fieldsWatcher);
        et_degree.addTextChangedListener(fieldsWatcher);
        et_location.addTextChangedListener(fieldsWatcher);


        // The picked position indexes schoolSearchList, which callAutocompleteAPI fills in the
        // same order as the names it puts in list. The degree and location listeners below do the
        // same for their ids.
        et_schoolCollege.setOnItemClickListener((adapterView, view, position, id) -> {
            selectedSchoolId = schoolSearchList.get(position).getId().toString();
            checkFieldsForEmpty();

        });
        et_degree.setOnItemClickListener((adapterView, view, position, id) -> {
            selectedDegreeId = schoolSearchList.get(position).getId().toString();
            checkFieldsForEmpty();

        });
        et_location.setOnItemClickListener((adapterView, view, position, id) -> {
            selectedLocationId = schoolSearchList.get(position).getId().toString();
            checkFieldsForEmpty();


        });

    }

    /**
     * Debounces searches. Each call cancels the pending Timer and makes a new one, since a
     * cancelled java.util.Timer cannot schedule again, then runs the search DELAY (500 ms) later.
     * Typing "Ox" and then "Oxf" within 500 ms sends one search, for "Oxf". The task runs on the
     * Timer's own thread, where it records the search text for its type and enqueues the request.
     */
    private void callApiAfterThreeSec(String comingFrom, CharSequence s) {
        timer.cancel();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {

                        Log.d("3000 sec", "onTextChanged: "+comingFrom);
                            if(comingFrom.equalsIgnoreCase("School")) {
                                schoolSearchText = s.toString();
                                callAutocompleteAPI(s.toString(), "School");
                            }else if(comingFrom.equalsIgnoreCase("Degree")) {
                                degreeSearchText = s.toString();
                                callAutocompleteAPI(s.toString(), "Degree");
                            }else if(comingFrom.equalsIgnoreCase("SchoolLocation")) {
                                locationSearchText = s.toString();
                                callAutocompleteAPI(s.toString(), "SchoolLocation");
                            }


                        }
                },
                DELAY
        );
    }

    private void viewDocument(String filePath) {

        if (filePath != null && !filePath.isEmpty()) {

            String getAmazoneurl = convertBase64ToString(filePath);
            String getAmazoneurl1 = convertBase64ToString(filePath);

            Intent intent = null, chooser = null;
            intent = new Intent(Intent.ACTION_VIEW);
            String url = getAmazoneurl;
            // These patterns are regular expressions, so the leading dot matches any character
            // before the extension.
            String[] byPdf = url.split(".pdf\\?");
            String[] byJpeg = url.split(".jpeg\\?");
            String[] byPng = url.split(".png\\?");
            String[] byJpg = url.split(".jpg\\?");

            String[] byDocX = url.split(".docx\\?");
            String[] byDoc = url.split(".doc\\?");

            if (byPdf != null && byPdf.length > 1) {
                intent.setDataAndType(Uri.parse(url), "application/pdf");
            } else if ((byJpeg != null && byJpeg.length > 1) || (byPng != null && byPng.length > 1) || (byJpg != null && byJpg.length > 1)) {
                intent.setDataAndType(Uri.parse(url), "image/*");
            } else if (byDocX != null && byDocX.length > 1) {

                byDocX[byDocX.length - 1] = byDocX[byDocX.length - 1].replace("=", "%3D");
                byDocX[byDocX.length - 1] = byDocX[byDocX.length - 1].replace("&", "%26");
                String result = "";

                for (int pdf = 0; pdf < byDocX.length; pdf++) {
                    if (pdf > 0) {
                        if (pdf == byDocX.length - 1) {
                            result += ".docx?";
                        } else {
                            result += ".docx?";
                        }
                    }
                    result += byDocX[pdf];
                }

                intent.setData(Uri.parse(getAmazoneurl1));

            } else if (byDoc != null && byDoc.length > 1) {

                byDoc[byDoc.length - 1] = byDoc[byDoc.length - 1].replace("=", "%3D");
                byDoc[byDoc.length - 1] = byDoc[byDoc.length - 1].replace("&", "%26");
                String result = "";

                for (int pdf = 0; pdf < byDoc.length; pdf++) {
                    if (pdf > 0) {
                        if (pdf == byDoc.length - 1) {
                            result += ".doc?";
                        } else {
                            result += ".doc?";
                        }
                    }
                    result += byDoc[pdf];
                }

                intent.setData(Uri.parse(getAmazoneurl1));
            }
            // A chooser is always shown, even when only one app could handle the type.
            chooser = Intent.createChooser(intent, "open");
            chooser.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(chooser);
        }


    }

    /**
     * Sends one delete request for either the whole record or one certificate. documentType is
     * sent to the server, and message decides the local follow-up. Touch input is blocked with
     * FLAG_NOT_TOUCHABLE until either callback clears it.
     */
    private void deleteDocument(String useIdDelete, String documentType, final String message) {

        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        final Call<ProfessionalExpeModel> oCall = apiInterface.deleteDocument(getHeaderWithAuth(), useIdDelete, documentType);
        oCall.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {

                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (response != null && response.body() != null && response.body().getMessage() != null) {
                    if (response.body().getMessage() != null) {

                        // On code 1, a certificate delete removes the item at closedPosition and
                        // hides the uploaded-documents heading once the list is empty. A record
                        // delete returns RESULT_OK and closes the screen. Any other code leaves
                        // the screen as it is.
                        if (response.body().getCode() == 1) {
                            Utils.showToast(AddNewEducationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);

                            if (message.equalsIgnoreCase(DELETE_EDUC_CERTIFICATE)) {
                                educationDocList.remove(closedPosition);
                                addeditEducationAdapter.updateList(educationDocList);
                                if (educationDocList.size() > 0) {
                                    txt_uploded_document.setVisibility(View.VISIBLE);
                                }else {
                                    txt_uploded_document.setVisibility(View.GONE);
                                }
                            }  else if (message.equalsIgnoreCase("education")) {

                                Intent returnIntent = getIntent();
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                            }
                        }
                    }
                } else {
                    Utils.showToast(AddNewEducationActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(AddNewEducationActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Checks in a fixed order: school text and id, degree text and id, start date, end date, then
     * location text and id. It stops at the first gap. Empty text shows a toast and re-enables
     * Save. Text without an id is handed to callSearchNotFound, whose reply calls this method
     * again. For example, "Oxford" typed but never picked leaves selectedSchoolId empty, so
     * callSearchNotFound("Oxford", "School") runs; if it returns an id, the check restarts and
     * moves on to the degree.
     */
    private void callMethodForSaveEducation() {
        btn_Save.setEnabled(false);
        if (et_schoolCollege != null && !et_schoolCollege.getText().toString().trim().isEmpty()) {
            if (!selectedSchoolId.isEmpty()) {
                if (et_degree != null && !et_degree.getText().toString().trim().isEmpty()) {
                    if (!selectedDegreeId.isEmpty()) {
                        if (et_startDate != null && !et_startDate.getText().toString().isEmpty()) {
                            if (et_endDate != null && !et_endDate.getText().toString().trim().isEmpty()) {
                                if (et_location != null && !et_location.getText().toString().trim().isEmpty()) {
                                    if (!selectedLocationId.isEmpty()) {
                                        addEducation();
                                    }else {
                                        callSearchNotFound(locationSearchText.trim(),"SchoolLocation");
                                    }
                                } else {
                                    Utils.showToast(this, getLocalizeString(k_please_enter_location), Toast.LENGTH_SHORT);
                                    btn_Save.setEnabled(true);
                                }
                            } else {
                                Utils.showToast(this, getLocalizeString(k_please_select_job_end_date), Toast.LENGTH_SHORT);
                                btn_Save.setEnabled(true);
                            }
                        } else {
                            Utils.showToast(this, getLocalizeString(k_please_select_job_start_date), Toast.LENGTH_SHORT);
                            btn_Save.setEnabled(true);
                        }
                    }else {
                        callSearchNotFound(degreeSearchText.trim(),"Degree");
                    }
                } else {
                    Utils.showToast(this, getLocalizeString(k_please_enter_degree), Toast.LENGTH_SHORT);
                    btn_Save.setEnabled(true);
                }
            } else {
                callSearchNotFound(schoolSearchText.trim(),"School");
            }
        } else {
            Utils.showToast(this, getLocalizeString(k_please_enter_school_name), Toast.LENGTH_SHORT);
            btn_Save.setEnabled(true);
        }
    }

    /**
     * Loads the documents already attached to the record whose id is componentId. It appends them
     * to educationDocList and shows the uploaded-documents heading when any arrive. An exception
     * thrown while handling the reply is shown as a toast.
     */
    private void getDocAssociateWithComponentId(String componentId, final String jobId) {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        final Call<EducationDocModel> oCall = apiInterface.getUserEducationalDoc(getHeaderWithAuth(), componentId, "");
        oCall.enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {

                try {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    if (response.body() != null && response.body().getCode() != null) {
                        try {

                            if (response.body().getCode() == 1 && response.body().getPayload() != null) {

                                if (response.body().getCode() == 1 && response.body().getPayload() != null) {

                                    if (response.body().getPayload().getUserExpEmployerDoc() != null && response.body().getPayload().getUserExpEmployerDoc().size() > 0) {
                                        educationDocList.addAll(response.body().getPayload().getUserExpEmployerDoc());
                                        addeditEducationAdapter.updateList(educationDocList);
                                        txt_uploded_document.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception r) {
                    Utils.showToast(AddNewEducationActivity.this, r.toString(), Toast.LENGTH_SHORT);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }

            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(AddNewEducationActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Enables Save only when all five fields hold some text. It checks the raw text without
     * trimming, and it ignores the selected ids, which are resolved at save time.
     */
    private void checkFieldsForEmpty() {
        if (et_schoolCollege != null && !et_schoolCollege.getText().toString().isEmpty()) {
            if (et_degree != null && !et_degree.getText().toString().isEmpty()) {
                if (et_startDate != null && !et_startDate.getText().toString().isEmpty()) {
                    if (et_endDate != null && !et_endDate.getText().toString().isEmpty()) {
                        if (et_location != null && !et_location.getText().toString().isEmpty()) {
                            btn_Save.setEnabled(true);
                        } else {
                            btn_Save.setEnabled(false);
                        }
                    } else {
                        btn_Save.setEnabled(false);
                    }
                } else {
                    btn_Save.setEnabled(false);
                }
            } else {
                btn_Save.setEnabled(false);
            }
        } else {
            btn_Save.setEnabled(false);
        }
    }


    /**
     * Shows a date picker that opens on today. After a pick, the field shows dd MMM yyyy and
     * startDate or endDate keeps yyyy-MM-dd. A start date is accepted when no end date exists, or
     * when isLess confirms the end date lies after it; otherwise an invalid-date toast appears and
     * nothing changes.
     */
    private void selectDate(String type) {

        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                if (type.equalsIgnoreCase("startDate")) {

                    if (et_endDate.getText().toString().isEmpty()) {
                        et_startDate.setText(sdf.format(myCalendar.getTime()));
                        startDate = dateFormat.format(myCalendar.getTime());

                    } else {
                        if (et_endDate.getText().toString().length() > 0) {
                            if (isLess(et_endDate.getText().toString(), myCalendar.getTime())) {
                                et_startDate.setText(sdf.format(myCalendar.getTime()));
                                startDate = dateFormat.format(myCalendar.getTime());
                            } else {
                                Utils.showToast(getApplicationContext(), getLocalizeString(k_invalid_date), Toast.LENGTH_SHORT);
                            }
                        } else {
                            Utils.showToast(getApplicationContext(), getLocalizeString(k_invalid_date), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    et_endDate.setText(sdf.format(myCalendar.getTime()));
                    if (sdf.format(new Date(System.currentTimeMillis())).equals(sdf.format(myCalendar.getTime())))
                        endDate = dateFormat.format(myCalendar.getTime());
                    else
                        endDate = dateFormat.format(myCalendar.getTime());
                }

                checkFieldsForEmpty();
            }


        };


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        Date endDate = null;
        // Both pickers allow today as the latest date. The end picker also gets a minimum one
        // second after the start date parsed from its field, so it cannot go before the start.
        if (type.equalsIgnoreCase("startDate")) {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        } else {
            endDate = Utils.convertStrToDateExpEdu(et_startDate.getText().toString());
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }

        if (endDate != null) {
            datePickerDialog.getDatePicker().setMinDate(endDate.getTime() + 1000);
        }
        datePickerDialog.show();
    }

    /**
     * Returns true when fromDate, parsed from display text by Utils.convertStrToDateExpEdu, falls
     * after endDate; text that cannot be parsed gives false. selectDate passes the end-date field
     * as fromDate and the picked start as endDate. With an end of "10 Mar 2020", a start of 5 Mar
     * 2020 returns true, while a start of 15 Mar 2020 returns false and the start is rejected.
     */
    @Override
    public boolean isLess(String fromDate, Date endDate) {
        Date fDate = Utils.convertStrToDateExpEdu(fromDate);
        if (fDate != null) {
            return fDate.after(endDate);
        }
        return false;
    }

    /**
     * Posts the record as a string map: signupStep "5", the user id from the application object,
     * the three ids, both dates in yyyy-MM-dd and the thread token. Touch is blocked until the
     * reply. A code 1 reply with a payload shows the server message, returns RESULT_OK with the
     * launching intent and closes the screen. Other replies and failures re-enable Save and show a
     * toast.
     */
    private void addEducation() {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        HashMap<String, String> bodyData = new HashMap<>();
        bodyData.put("signupStep", "5");
        bodyData.put("user_id", String.valueOf(app.user.id));
        // user_education_id is added only in edit and view modes; in add mode the key is left out
        // of the map.
        if (comingFrom.equalsIgnoreCase("EditEducation") || comingFrom.equalsIgnoreCase("ViewEducation")) {
            bodyData.put("user_education_id", userEducationId);
        }

        bodyData.put(SCHOOL_ID, selectedSchoolId);
        bodyData.put("degree_id", selectedDegreeId);
        bodyData.put("start_date", startDate);
        bodyData.put("end_date", endDate);
        bodyData.put("thread_token", threadToken);
        bodyData.put("location_id", selectedLocationId);

        btn_Save.setEnabled(false);
        final Call<UpdateProfileModel> oCall = apiInterface.callAPIAddEducation(getHeaderWithAuth(), bodyData);
        oCall.enqueue(new Callback<UpdateProfileModel>() {
            @Override
            public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {

                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    try {
                        if (response.body().getCode() == 1 && response.body().getPayload() != null) {

                            Utils.showToast(AddNewEducationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);

                            Intent returnIntent = getIntent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();


                            overridePendingTransition(R.anim.left_in, R.anim.right_out);

                        } else {
                            btn_Save.setEnabled(true);
                            Utils.showToast(AddNewEducationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    btn_Save.setEnabled(true);
                    Utils.showToast(AddNewEducationActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                t.printStackTrace();
                btn_Save.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Utils.showToast(AddNewEducationActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Suggestion names shared by the autocomplete adapter and all three fields. The text watchers
     * clear it before each search, and callAutocompleteAPI refills it.
     */
    List<String> list = new ArrayList<>();
    /**
     * Runs the autocomplete search for one modelType. A non-empty payload replaces
     * schoolSearchList and the names in the shared list. An empty payload leaves the shown
     * suggestions unchanged.
     */
    private void callAutocompleteAPI(String s,String type) {

        boolean countryType;
        if(type.equalsIgnoreCase("SchoolLocation")) {
             countryType = true;
        }
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);

        HashMap<String, String> bodyValue = new HashMap<>();
        // modelType carries the type string passed in ("School", "Degree" or "SchoolLocation"),
        // and name carries the trimmed search text.
        bodyValue.put("modelType", type);
        bodyValue.put("name", s.trim());


        final Call<AutocompleteModel> oCall = apiInterface.callAPIForAutoSearch(getHeaderWithAuth(),bodyValue);
        oCall.enqueue(new Callback<AutocompleteModel>() {
            @Override
            public void onResponse(Call<AutocompleteModel> call, Response<AutocompleteModel> response) {

                locationProgress.setVisibility(View.GONE);
                if (response!=null && response.body() != null && response.body().getCode() != null) {
                    try {
                        if (response.body().getPayload() != null && response.body().getPayload().size() > 0) {
                            schoolSearchList = response.body().getPayload();
                            list.clear();
                            for (int i=0;i<response.body().getPayload().size();i++)
                            {
                                list.add(response.body().getPayload().get(i).getName());
                            }

                            if(type.equalsIgnoreCase("School"))
                            {

                                autocompleteAdapter.setData(list);
                                autocompleteAdapter.notifyDataSetChanged();
                            }else if(type.equalsIgnoreCase("Degree"))
                            {
                                autocompleteAdapter.setData(list);
                                autocompleteAdapter.notifyDataSetChanged();
                            }
                            else {
                                autocompleteAdapter.setData(list);
                                autocompleteAdapter.notifyDataSetChanged();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        locationProgress.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<AutocompleteModel> call, Throwable t) {
                locationProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the server to resolve typed text that was never picked from the suggestions.
     * degreeSearchText holds the text and searchText the modelType. A non-empty payload gives the
     * first item's id to the matching field and reruns callMethodForSaveEducation. An empty
     * payload only re-enables Save. A missing body or a failed request also shows a toast.
     */
    private void callSearchNotFound(String degreeSearchText, String searchText) {

        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);

        HashMap<String, String> bodyValue = new HashMap<>();
         bodyValue.put("modelType", searchText);
        bodyValue.put("name", degreeSearchText);


        final Call<AutocompleteModel> oCall = apiInterface.callAPISearchNotFound(getHeaderWithAuth(),bodyValue);
        oCall.enqueue(new Callback<AutocompleteModel>() {
            @Override
            public void onResponse(Call<AutocompleteModel> call, Response<AutocompleteModel> response) {

                if (response.body() != null && response.body().getCode() != null) {
                    try {
                        if (response.body().getPayload() != null && response.body().getPayload().size() > 0) {

                            if(searchText.equalsIgnoreCase("School"))
                            {
                                selectedSchoolId = response.body().getPayload().get(0).getId().toString();
                            }else if(searchText.equalsIgnoreCase("Degree"))
                            {
                                selectedDegreeId = response.body().getPayload().get(0).getId().toString();
                            }
                            else {
                                selectedLocationId = response.body().getPayload().get(0).getId().toString();
                            }

                            callMethodForSaveEducation();

                        } else {
                        btn_Save.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        btn_Save.setEnabled(true);
                    }

                } else {
                    btn_Save.setEnabled(true);
                    Utils.showToast(AddNewEducationActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<AutocompleteModel> call, Throwable t) {
                btn_Save.setEnabled(true);
                t.printStackTrace();
                Utils.showToast(AddNewEducationActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Back closes the screen with the slide-out animation. The upload area asks PermissionUtils
     * for camera and storage access under request code 1, and a grant arrives in
     * PermissionGranted.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.lyt_upload:


                ArrayList<String> permissionsRequired = new ArrayList<>();

                permissionsRequired.add(Manifest.permission.CAMERA);
                permissionsRequired.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionsRequired.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionUtils.check_permission(permissionsRequired, getLocalizeString(k_app_required_permission), 1);

                break;
        }
    }

    /**
     * Shows the upload source menu. Choices are matched against their localized labels, so the
     * same getLocalizeString keys must be used here and when building options. Gallery limits the
     * picker to images and Choose file asks for PDFs; both return under REQUEST_CODE_DOC. Take
     * photo returns under the camera code.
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
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                    // EXTRA_MIME_TYPES is added only on KitKat and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
                    }
                    startActivityForResult(Intent.createChooser(i, "Select File"), REQUEST_CODE_DOC);

                } else if (options[item].equals(getLocalizeString(k_choose_file))) {

                    dialog.dismiss();
                    Intent intent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    } else {
                        intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                    }
                    String[] supportedTypes = {"application/pdf"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, supportedTypes);

                    startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_CODE_DOC);
                } else if (options[item].equals(getLocalizeString(k_cancel))) {
                    dialog.dismiss();
                }

            }
        });
        builder.show();
    }


    /**
     * Creates a new temporary .jpg in the app's external pictures folder. The name starts with
     * JPEG_ and the current time as yyyyMMdd_HHmmss, and File.createTempFile adds a unique part.
     * The file's absolute path is recorded in currentPhotoPath.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir       /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * Launches the camera only when some app can handle the capture intent and
     * createPassportImageFile returns a file. The file is shared through a FileProvider uri, whose
     * authority must match a provider declared in the manifest. The uri is kept in fileuri because
     * the camera writes to EXTRA_OUTPUT, and onActivityResult crops from that uri.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createPassportImageFile();
            } catch (Exception ex) {

            }

            if (photoFile != null) {


                Uri photoURI = FileProvider.getUriForFile(this, "com.elroria.crewApp.fileprovider", photoFile);

                fileuri = photoURI;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE);
            }
        }


    }


    /**
     * Partial grants, denials and never-ask-again results do nothing, so the source menu simply
     * does not appear.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Cancels any pending search, so its task does not run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * For REQUEST_PERMISSION, only the first permission and its result are checked: a granted
     * read-storage permission opens getEducationDocument. Code 1, from the upload button, is
     * handed to PermissionUtils, which answers through the PermissionResultCallback methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        if (requestCode == REQUEST_PERMISSION) {
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getEducationDocument();
            } else {
                Utils.showToast(this, getLocalizeString(k_permission_denied), Toast.LENGTH_SHORT);
            }
        } else if (requestCode == 1) {
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Opens a single-file picker for PDFs and images. The result comes back under
     * REQUEST_CODE_DOC.
     */
    private void getEducationDocument() {

        String[] permissionList = new String[]{"application/pdf", "image/*"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, permissionList);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_DOC);
    }



    /**
     * Uploads the file at docFilePath as the multipart part "edudoc", built by filePart from
     * fileuri and the path, together with a "type" field of "FromForm". Touch is blocked until the
     * reply. Code 401 goes to showOuathAlert, and other codes show the server message.
     */
    private void uploadEducationDoc() {

        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        RequestBody signType = createPartFromString("FromForm");
        HashMap<String, RequestBody> bodyData = new HashMap<>();
        bodyData.put("type", signType);

        MultipartBody.Part passportDocPart;
        passportDocPart = filePart("edudoc", fileuri, docFilePath);


        final Call<EducationDocModel> oCall = apiInterface.uploadEducationDoc(getHeaderWithAuth(), bodyData, passportDocPart);
        oCall.enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    if (response == null || response.body() == null || response.body().getCode() == null) {
                        Utils.showToast(AddNewEducationActivity.this, getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        return;
                    }
                    if (response.body().getCode() == 1) {
                        threadToken = response.body().getPayload().getUserExpEmployerDoc().get(0).getThreadToken();

                        UserExpEmployerDoc passportDocModel = new UserExpEmployerDoc();
                        passportDocModel.setComponentTypeId(response.body().getPayload().getUserExpEmployerDoc().get(0).getComponentTypeId());
                        passportDocModel.setCreatedAt(response.body().getPayload().getUserExpEmployerDoc().get(0).getCreatedAt());
                        passportDocModel.setDocumentCloudPath(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentCloudPath());
                        passportDocModel.setDocumentFilePath(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentFilePath());
                        passportDocModel.setDisplayName(response.body().getPayload().getUserExpEmployerDoc().get(0).getDisplayName());
                        passportDocModel.setId(response.body().getPayload().getUserExpEmployerDoc().get(0).getId());
                        passportDocModel.setUpdatedAt(response.body().getPayload().getUserExpEmployerDoc().get(0).getUpdatedAt());
                        passportDocModel.setDocumentId(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentId());
                        passportDocModel.setIsDeleteAllow(response.body().getPayload().getUserExpEmployerDoc().get(0).getIsDeleteAllow());
                        // On success, the first returned document is copied field by field into a
                        // new model and inserted at the top. Its thread token replaces any earlier
                        // one, so the save carries the token of the most recent upload.
                        educationDocList.add(0, passportDocModel);
                        addeditEducationAdapter.updateList(educationDocList);
                        txt_uploded_document.setVisibility(View.VISIBLE);

                    } else if (response.body().getCode() == 401) {
                        showOuathAlert(response.body().getMessage());
                        return;
                    } else if (response.body().getMessage() != null) {
                        Utils.showToast(AddNewEducationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (Exception e) {
                    Utils.showToast(AddNewEducationActivity.this, e.toString(), Toast.LENGTH_SHORT);

                }

            }

            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                t.printStackTrace();
                Utils.showToast(AddNewEducationActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }



    /**
     * Three results are handled here. A camera photo is cropped from fileuri. A picked file is
     * turned into a local path and checked. A crop result goes to handleCropResult for upload.
     * Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (fileuri != null) {

                startCrop(fileuri);
            } else {
                Utils.showToast(this, "Error", Toast.LENGTH_SHORT);
            }
        }else if (requestCode == REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            ImageFilePath imageFilePath = new ImageFilePath(AddNewEducationActivity.this);
            if (data != null) {
                fileuri = data.getData();


                // On Android Q and later, the picked uri is copied into app storage with
                // copyUriToExternalFilesDir and that copy's path is used. Earlier versions resolve
                // a path directly with ImageFilePath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    if (data.getData() != null) {
                        String fileName = getFileNameByUri(fileuri);
                        String didFilePath = copyUriToExternalFilesDir(fileuri, fileName);
                        docFilePath = didFilePath;
                    }
                } else {
                    docFilePath = imageFilePath.getPath(fileuri);
                }

            }
            try {

                if (docFilePath != null) {

                    // Documents are sized in whole KiB by integer division and uploaded straight
                    // away when the size is at most 5000. For example, 6,000,000 bytes gives 5859
                    // and is rejected with docFilePath cleared, while 4,800,000 bytes gives 4687
                    // and is uploaded.
                    if (docFilePath.toLowerCase(Locale.ROOT).endsWith(".pdf") || docFilePath.toLowerCase(Locale.ROOT).endsWith(".docx") || docFilePath.toLowerCase(Locale.ROOT).endsWith(".doc")) {

                        File passport = new File(docFilePath);
                        long length = passport.length();
                        length = length / 1024;
                        int file_size = Integer.parseInt(String.valueOf(length));

                        if (file_size > 5000) {
                            docFilePath = "";
                            Utils.showToast(AddNewEducationActivity.this, getLocalizeString(k_file_less_than_5_mb), Toast.LENGTH_LONG);
                        } else {

                            File file = new File(docFilePath);

                            String disp_name = file.getName();

                            if (disp_name != null) {
                                uploadEducationDoc();
                            }
                        }

                    } else if (docFilePath.endsWith(".jpeg") || docFilePath.endsWith(".png") || docFilePath.endsWith(".jpg")) {


                        // Images go to the cropper from the picked uri rather than the copied
                        // path, and their size is checked after cropping. Any other extension
                        // clears docFilePath and shows an invalid-file toast.
                        Uri sourceUri = data.getData();
                        if (sourceUri != null) {

                            startCrop(sourceUri);
                        } else {
                            Utils.showToast(this, "Error", Toast.LENGTH_SHORT);
                        }
                    } else {
                        docFilePath = "";
                        Utils.showToast(AddNewEducationActivity.this, getLocalizeString(k_invalid_file), Toast.LENGTH_SHORT);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Utils.showToast(AddNewEducationActivity.this, "CATCH EXCEP = " + e.getMessage(), Toast.LENGTH_SHORT);
            }

        }  else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            handleCropResult(data);
        }
    }


    // ---------------- UCrop Start -----------------
    private void startCrop(Uri uri) {

        // Crops into a cache file named from the current time in milliseconds, so each crop gets a
        // new destination. basisConfig and advancedConfig then set a square frame and JPEG output
        // at quality 70. The result returns under UCrop.REQUEST_CROP.
        String fileName = System.currentTimeMillis() + ".png";
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), fileName));

        @SuppressLint("RestrictedApi")
        UCrop uCrop = UCrop.of(uri, destinationUri);
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(AddNewEducationActivity.this);

    }


    /**
     * Fixes the crop frame to a 1:1 ratio.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        uCrop = uCrop.withAspectRatio(1, 1);

        return uCrop;
    }

    /**
     * Hides the bottom controls and turns off free-style cropping, so the square frame from
     * basisConfig cannot be changed.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);
        options.setHideBottomControls(true);// to hide aspect ratio and rotate/scale
        options.setFreeStyleCropEnabled(false);// to prevent free style crop

        return uCrop.withOptions(options);
    }

    /**
     * Takes the cropped file path from UCrop's output uri, applies the same 5000 KiB limit as for
     * documents and uploads the file. A missing output shows an unable-to-crop toast. Unlike the
     * document path, an image that is too large does not clear docFilePath.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);


        if (resultUri != null) {

            try {
                docFilePath = resultUri.getPath();
                passportFile = new File(docFilePath);

                File passport = passportFile;
                if (passport == null) {
                    Utils.showToast(AddNewEducationActivity.this, getLocalizeString(k_invalid_image), Toast.LENGTH_LONG);
                } else {

                    File mainFile = new File(docFilePath);

                    long length = mainFile.length();
                    length = length / 1024;
                    int file_size = Integer.parseInt(String.valueOf(length));

                    if (file_size > 5000) {
                        Utils.showToast(AddNewEducationActivity.this, getLocalizeString(k_file_less_than_5_mb), Toast.LENGTH_LONG);
                    } else {
                        uploadEducationDoc();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Utils.showToast(this, getLocalizeString(k_unable_to_crop), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Callback shape for a checkable item, reporting its position, id and new checked state.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position, int id, boolean checked);
    }

}
