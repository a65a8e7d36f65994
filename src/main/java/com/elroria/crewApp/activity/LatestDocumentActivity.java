/*
 * Lists, uploads, downloads and deletes the signed-in user's documents for one category:
 * education, work experience, passport or resume. The category comes from the Constants.FROM extra
 * of the launching intent, and onCreate uses it to pick the adapter, the hint texts and the first
 * loading call. Uploads run in a fixed order: a permission check, a picker (or the camera), an
 * optional square crop through UCrop, a suffix and size check in onActivityResult, and finally a
 * multipart Retrofit call whose reply adds a row at the top of the list. Deletes go through a
 * yes/no dialog that reads the position and id stored when the row was tapped. Downloads decode a
 * Base64 URL, fetch it with OkHttp, write it to shared storage and open it in a viewer. Most
 * network calls show the progress bar and make the window untouchable until their callback clears
 * the flag.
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
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.adapter.WorkExpAddEditAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.cvUploadFormThree.CvUploadModel;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataConDocItem;
import com.elroria.crewApp.api.profileAutofill.ProfileAutofillModel;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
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
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the back view and as the target of PermissionUtils, which
 * reports results through PermissionGranted and the three other callbacks below. Android
 * permission results arrive in onRequestPermissionsResult and are handed straight to
 * PermissionUtils, so the outcome is decided there and not in this class.
 */
public class LatestDocumentActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    private LinearLayout mainview;
    /**
     * Tapping this layout starts the upload flow through uploadNewLatestDocument.
     */
    ConstraintLayout lyt_upload;
    private TextView toolbar_title, txt_editUploadHere, txt_editDocpdf, txt_EditMaxsize;
    private RelativeLayout backLay;

    private LinearLayoutManager linearLayoutManager;
    private ProgressBar progressBar;
    private RecyclerView rv_yourDocuments;
    /**
     * These fields are set when the user taps delete, then read when the confirmation and the
     * server reply arrive. Another delete tap before the reply replaces them, so passport and
     * resume deletions also note the tapped document itself, which the reply removes.
     */
    private int closedPosition, useIdDelete;
    private Object deleteItem;
    /**
     * Built in onCreate with this activity. check_permission is called with request code 1 for
     * uploads and 2 for downloads, and the same code comes back in PermissionGranted, which uses
     * it to pick the next step.
     */
    PermissionUtils permissionUtils;


    /**
     * Each of the four adapters below is bound to one of the four lists further down. Only the
     * adapter that matches comingFrom is attached to the RecyclerView, so the other three are
     * never shown.
     */
    private AddEditEducationAdapter addeditEducationAdapter;
    private UplodedDocumentsAdapter uplodedDocumentsAdapter;
    private DocumentClickListener listener;
    private CommonDialogListener listenerYesNO;
    private WorkExpAddEditAdapter expAddEditAdapter;
    private LatestResumeAdapter latestResumeAdapter;
    /**
     * Read from the Constants.MIME_TYPE extra. Only the values "pdf,docx,doc" and
     * "pdf,jpg,jpeg,png" change behaviour: the first one picks a fixed hint text in onCreate, and
     * both of them build mimeTypes in PermissionGranted.
     */
    private String mimetype = "";
    /**
     * Built in PermissionGranted before any picker opens. getCVDocument and the "choose file"
     * option of selectImage both read it as EXTRA_MIME_TYPES. Any other mimetype value leaves the
     * array as it already was.
     */
    private String[] mimeTypes;

    /**
     * Decides which category the screen handles. Every comparison ignores case, and the same value
     * later routes picked and cropped files to the matching upload call.
     */
    private String comingFrom = "";
    /**
     * The four lists are handed to their adapters in onCreate. The loading calls later replace the
     * field with the list from the server and pass it on through updateList. Uploads insert at
     * index 0 and deletes remove a row, always followed by updateList, so the adapter and the
     * field stay in step.
     */
    private List<UserExpEmployerDoc> experienceData = new ArrayList<>();
    private List<UserExpEmployerDoc> educationData = new ArrayList<>();
    private List<PassportDocument> passportData = new ArrayList<>();
    private List<AutoFillDataConDocItem> resumeData = new ArrayList<>();


    private static final int REQUEST_PERMISSION = 9;
    /**
     * The next four codes let onActivityResult tell the results apart: the resume document picker,
     * the education picker, the experience picker and the camera capture.
     */
    private static final int REQUEST_CODE_DOC = 11;
    private static final int REQUEST_CODE_EDUCATION_DOC = 12;
    private static final int REQUEST_CODE_EXPERIENCE_DOC = 13;
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 1887;
    /**
     * The gallery option and the file option of selectImage both use this one code. Their results
     * are told apart later by the suffix of the resolved path, not by which option was chosen.
     */
    private static final int CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE = 1889;
    /**
     * Results carrying these two codes are accepted and ignored in onActivityResult.
     */
    private static final int EDITEDUCATION = 1;
    private static final int EDITEXPERIENCE = 2;

    /**
     * For the same category, each URI is passed to filePart together with the matching path string
     * below. photoURI is the FileProvider target that the camera writes into. It is kept in a
     * field because the capture result carries no data once EXTRA_OUTPUT has been set.
     */
    private Uri experienceFileuri, educationFileuri, resumeFileuri, passportPhotoURI, photoURI;
    /**
     * Filled in onActivityResult or handleCropResult just before an upload. Most rejection
     * branches set the path back to "" so that a later upload cannot pick up a rejected file.
     */
    private String resumeDocFilePath = "", educationDocFilePath = "", experienceDocFilePath = "", passportFilePath = "";

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * downloadPdf fills name and extension, and createPdfFilePath and the OkHttp callback read
     * them. path holds the file path of the cropped image. downloadUrl keeps the still-encoded URL
     * of the tapped row from the tap until storage permission comes back granted.
     */
    private String currentPhotoPath, name = "", path = "", downloadUrl = "", extension = "";
    /**
     * passportFile is the file that callPassportUploadAPI sends. It is set after a document passes
     * the size check or after a crop.
     */
    private File downloadedFile, passportFile;
    private Boolean writeResponseBody;
    /**
     * Set by createImageFileModify. writeResponseBodyToDiskTest writes to this path and
     * callBitmapImage opens it, so it must be set before either of them runs.
     */
    private String mCurrentPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.latest_document);
        app = (Get) getApplication();
        // Colours the status bar with the app's primary colour before any view is looked up.
        final int color = ContextCompat.getColor(LatestDocumentActivity.this, R.color.colorPrimary);
        getWindow().setStatusBarColor(color);
        mainview = (LinearLayout) findViewById(R.id.mainview);
        setViewDirection(mainview, true);

        toolbar_title = (TextView) findViewById(R.id.txt_title);
        backLay = (RelativeLayout) findViewById(R.id.back);
        backLay.setOnClickListener(this);
        permissionUtils = new PermissionUtils(this);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        rv_yourDocuments = (RecyclerView) findViewById(R.id.rv_yourDocuments);
        lyt_upload = (ConstraintLayout) findViewById(R.id.lyt_upload);

        // A vertical LinearLayoutManager, so documents are shown as a single column list.
        linearLayoutManager = new LinearLayoutManager(LatestDocumentActivity.this);

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_yourDocuments.setLayoutManager(linearLayoutManager);
        txt_editUploadHere = (TextView) findViewById(R.id.txt_editUploadHere);
        txt_editDocpdf = (TextView) findViewById(R.id.txt_editDocpdf);
        txt_EditMaxsize = (TextView) findViewById(R.id.txt_EditMaxsize);
        txt_editUploadHere.setText(getLocalizeString(ConstantsDynamicText.k_upload_here));

        // Both extras are read once here. Every later branch in this class compares against these
        // two fields and never against the intent.
        if (getIntent() != null) {
            comingFrom = getIntent().getStringExtra(Constants.FROM);
            mimetype = getIntent().getStringExtra(Constants.MIME_TYPE);
        }

        // Called by commonDialogYesNo with the tag that was passed when the dialog opened. On
        // "yes" the tag is mapped to a delete call using the useIdDelete stored at tap time.
        // Experience and education go to deleteDocument with their document-type constant, while
        // passport and resume go to deleteResumePassportDocument.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String typeOperation) {
                if (typeOperation.equalsIgnoreCase("WorkExpClosed")) {
                    deleteDocument(String.valueOf(useIdDelete), Constants.EXPERIENCE_DOC, "WorkExpClosed");
                } else if (typeOperation.equalsIgnoreCase(Constants.EDUCATION_CLOSED)) {
                    deleteDocument(String.valueOf(useIdDelete), Constants.EDUCATION_DOC, Constants.EDUCATION_CLOSED);
                } else if (typeOperation.equalsIgnoreCase("DeletePassport")) {
                    deleteResumePassportDocument(String.valueOf(useIdDelete), "DeletePassport");
                } else if (typeOperation.equalsIgnoreCase(Constants.DELETE_RESUME)) {
                    deleteResumePassportDocument(String.valueOf(useIdDelete), Constants.DELETE_RESUME);
                }
            }

            // Choosing "no" does nothing. The stored position and id simply stay until the next
            // delete tap overwrites them.
            @Override
            public void onNoItemClick(String typeOperation) {
            }
        };

        // The adapters call this with an operation tag. The status argument means different things
        // depending on the tag. For the four delete tags it is a permission flag, where "" or "1"
        // allows the delete. For "open" and the four download tags it is a Base64-encoded document
        // URL.
        listener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String typeOperation, int position, String status, String imageUrl, int id) {
                if (typeOperation.equalsIgnoreCase("WorkExpClosed")) {
                    // An allowed delete only records the target and opens a confirmation. Example:
                    // a row with status "0" shows the contact-administration toast and no dialog
                    // appears.
                    if (status.equalsIgnoreCase("") || status.equalsIgnoreCase("1")) {
                        closedPosition = position;
                        useIdDelete = id;
                        commonDialogYesNo(LatestDocumentActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_experience_certificate), "WorkExpClosed", false);
                    } else {
                        Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_you_cant_delete_exp_certi_contact_administration), 0);
                    }

                } else if (typeOperation.equalsIgnoreCase(Constants.EDUCATION_DELETE)) {
                    if (status.equalsIgnoreCase("") || status.equalsIgnoreCase("1")) {
                        closedPosition = position;
                        useIdDelete = id;
                        commonDialogYesNo(LatestDocumentActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_education_certificate), Constants.EDUCATION_CLOSED, false);
                    } else {
                        Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_you_cant_delete_edu_certi_contact_administration), 0);
                    }

                } else if (typeOperation.equalsIgnoreCase("DeletePassport")) {
                    if (status.equalsIgnoreCase("") || status.equalsIgnoreCase("1")) {
                        closedPosition = position;
                        useIdDelete = id;
                        // The tapped object is stored as well as its index, because the passport
                        // reply removes it by object and not by position.
                        deleteItem = passportData.get(position);
                        commonDialogYesNo(LatestDocumentActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_do_you_want_delete_passport), "DeletePassport", false);
                    } else {
                        Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_please_contact), Toast.LENGTH_SHORT);
                    }

                } else if (typeOperation.equalsIgnoreCase(Constants.DELETE_RESUME)) {

                    if (status.equalsIgnoreCase("") || status.equalsIgnoreCase("1")) {
                        closedPosition = position;
                        useIdDelete = id;
                        // The same by-object capture as for passports, this time taken from the
                        // resume list.
                        deleteItem = resumeData.get(position);
                        commonDialogYesNo(LatestDocumentActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_resume), Constants.DELETE_RESUME, false);
                    } else {
                        Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_please_contact), Toast.LENGTH_SHORT);
                    }

                } else if (typeOperation.equalsIgnoreCase("open")) {
                    // status holds the encoded URL here. viewDocument decodes it and opens it in
                    // an external viewer without downloading it.
                    viewDocument(status);
                } else if (typeOperation.equalsIgnoreCase(Constants.DOWNLOAD_EDU_EXP) || typeOperation.equalsIgnoreCase(Constants.DOWNLOAD_WORK_EXP) || typeOperation.equalsIgnoreCase(Constants.DOWNLOAD_PASSPORT) || typeOperation.equalsIgnoreCase(Constants.DOWNLOAD_RESUME)) {
                    // The URL is parked in a field because the permission request is asynchronous.
                    // PermissionGranted(2) decodes it and starts downloadPdf only after the grant.
                    downloadUrl = status;
                    askPermissionForStorage();

                }
            }
        };

        // The adapters are built once, around the current list objects. Later loads replace the
        // fields and pass the new list to updateList, so the adapters are never created again.
        addeditEducationAdapter = new AddEditEducationAdapter(this, listener, educationData, Constants.MY_DOCUMENT_EDUCATION);
        uplodedDocumentsAdapter = new UplodedDocumentsAdapter(this, passportData, listener, "Passport");
        expAddEditAdapter = new WorkExpAddEditAdapter(this, listener, experienceData, Constants.MY_DOCUMENT_EXPERIENCE);
        latestResumeAdapter = new LatestResumeAdapter(this, resumeData, listener, Constants.RESUME);


        // Every branch sets the toolbar title, the hint texts and the adapter, and starts its
        // first load only when the app reports it is online. When offline, only a toast appears
        // and the list stays empty.
        if (comingFrom.equalsIgnoreCase(Constants.MY_DOCUMENT_EDUCATION)) {
            // The "pdf,docx,doc" case gets a fixed English hint. Any other mime value uses the
            // localized PDF/PNG text.
            if (mimetype.equalsIgnoreCase("pdf,docx,doc")) {
                txt_editDocpdf.setText("PDF, DOCX, DOC, PNG, JPEG, JPG l Max file size :5MB");
            } else {
                txt_editDocpdf.setText(getLocalizeString(ConstantsDynamicText.k_pdf_png));
            }

            txt_EditMaxsize.setText(getLocalizeString(ConstantsDynamicText.k_max_size_5));
            toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_education_doc));
            rv_yourDocuments.setAdapter(addeditEducationAdapter);
            if (app.isOnline()) {
                callEducationDocumentAPI("", "");
            } else {
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
            }
        } else if (comingFrom.equalsIgnoreCase(Constants.MY_DOCUMENT_EXPERIENCE)) {
            toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_experience_doc));

            if (mimetype.equalsIgnoreCase("pdf,docx,doc")) {
                txt_editDocpdf.setText("PDF, DOCX, DOC, PNG, JPEG, JPG l Max file size :5MB");
            } else {
                txt_editDocpdf.setText(getLocalizeString(ConstantsDynamicText.k_pdf_png));
            }

            txt_EditMaxsize.setText(getLocalizeString(ConstantsDynamicText.k_max_size_5));
            rv_yourDocuments.setAdapter(expAddEditAdapter);
            if (app.isOnline()) {
                callExperienceDocumentAPI();
            } else {
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
            }
        } else if (comingFrom.equalsIgnoreCase("Passport")) {
            toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_passport_document));

            if (mimetype.equalsIgnoreCase("pdf,docx,doc")) {
                txt_editDocpdf.setText("PDF, DOCX, DOC, PNG, JPEG, JPG l Max file size :5MB");
            } else {
                txt_editDocpdf.setText(getLocalizeString(ConstantsDynamicText.k_pdf_png));
            }

            txt_EditMaxsize.setText(getLocalizeString(ConstantsDynamicText.k_max_size_5));
            rv_yourDocuments.setAdapter(uplodedDocumentsAdapter);
            if (app.isOnline()) {
                // The passport and resume screens share one profile call. It fills both
                // passportData and resumeData, but only the adapter attached here is visible.
                getUserProfileData();
            } else {
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
            }
        } else if (comingFrom.equalsIgnoreCase(Constants.CAPITAL_CV)) {
            // Resumes use a fixed document-only hint and their own size text. The resume path in
            // onActivityResult rejects files above 2000 KB, while the other categories allow 5000
            // KB.
            toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_latest_resume));
            txt_editDocpdf.setText("PDF, DOCX, DOC");
            txt_EditMaxsize.setText(getLocalizeString(ConstantsDynamicText.k_max_size));
            rv_yourDocuments.setAdapter(latestResumeAdapter);
            if (app.isOnline()) {
                getUserProfileData();
            } else {
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
            }
        }

        // An upload tap first asks for camera and storage permission. Pickers only open from
        // PermissionGranted(1).
        lyt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadNewLatestDocument();
            }
        });
    }

    /**
     * Asks with request code 2. The download starts in PermissionGranted only after every
     * permission in this list has been granted.
     */
    private void askPermissionForStorage() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        String msg = getLocalizeString(ConstantsDynamicText.k_app_required_permission);
        permissionUtils.check_permission(permissions, msg, 2);
    }


    /**
     * Decodes the Base64 URL and picks a MIME type from the file suffix that comes just before the
     * query string. split takes a regular expression and the '?' is escaped, so a match needs a
     * literal '?' after the suffix. Example: a URL ending in cert.pdf?sig=1 splits into two parts
     * and opens as application/pdf, while a URL ending in cert.pdf with no query splits into one
     * part and matches no branch.
     */
    private void viewDocument(String path) {
        if (path != null && !path.isEmpty()) {
            String pdfUrl = convertBase64ToString(path);
            String customUrl = convertBase64ToString(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String[] pdf = pdfUrl.split(".pdf\\?");
            String[] jpeg = pdfUrl.split(".jpeg\\?");
            String[] png = pdfUrl.split(".png\\?");
            String[] jpg = pdfUrl.split(".jpg\\?");
            String[] docx = pdfUrl.split(".docx\\?");
            String[] doc = pdfUrl.split(".doc\\?");
            if (pdf != null && pdf.length > 1) {
                intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
            } else if ((jpeg != null && jpeg.length > 1) || (png != null && png.length > 1) || (jpg != null && jpg.length > 1)) {
                intent.setDataAndType(Uri.parse(pdfUrl), "image/*");
            } else if (docx != null && docx.length > 1) {
                docx[docx.length - 1] = docx[docx.length - 1].replace("=", "%3D");
                docx[docx.length - 1] = docx[docx.length - 1].replace("&", "%26");
                String url = "";
                for (int i = 0; i < docx.length; i++) {
                    if (i > 0) {
                        if (i == docx.length - 1) {
                            url = url + ".docx?";
                        } else {
                            url = url + ".docx?";
                        }
                    }
                    url = url + docx[i];
                }
                pdfUrl = customUrl;
                intent.setData(Uri.parse(pdfUrl));
            } else if (doc != null && doc.length > 1) {
                doc[doc.length - 1] = doc[doc.length - 1].replace("=", "%3D");
                doc[doc.length - 1] = doc[doc.length - 1].replace("&", "%26");
                String url = "";
                for (int i = 0; i < doc.length; i++) {
                    if (i > 0) {
                        if (i == doc.length - 1) {
                            url = url + ".doc?";
                        } else {
                            url = url + ".doc?";
                        }
                    }
                    url = url + doc[i];
                }
                pdfUrl = customUrl;
                intent.setData(Uri.parse(pdfUrl));
            }

            // A chooser wraps the view intent so that the user picks the app.
            // FLAG_ACTIVITY_CLEAR_TOP is set on the chooser intent itself.
            Intent intent1 = Intent.createChooser(intent, "open");
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        }
    }


    /**
     * One endpoint, deletePassport, deletes both passports and resumes. status only decides which
     * local list loses the tapped document.
     */
    private void deleteResumePassportDocument(String id, String status) {
        // Copied into a local before the call is queued. A delete tap made while this call is
        // running changes deleteItem but not the object this reply removes.
        final Object deletedItem = deleteItem;
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        // The id comes from useIdDelete as a string. Unlike deleteDocument, this call neither
        // shows the progress bar nor blocks touches.
        Call<ProfessionalExpeModel> call = apIinterface.deletePassport(getHeaderWithAuth(), id);
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                // Any reply with a message shows that message. Only code 1 also removes the item
                // locally. List.remove(Object) removes the first element equal to the captured
                // item and leaves the list unchanged if the item is no longer there.
                if (response != null && response.body() != null && response.body().getMessage() != null && response.body().getMessage() != null) {
                    Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                    if (response.body().getCode() == 1) {
                        if (status.equalsIgnoreCase("DeletePassport")) {
                            passportData.remove(deletedItem);
                            uplodedDocumentsAdapter.updateList(passportData);
                        } else if (status.equalsIgnoreCase(Constants.DELETE_RESUME)) {
                            resumeData.remove(deletedItem);
                            latestResumeAdapter.updateList(resumeData);
                        }
                    }
                } else {
                    Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(LatestDocumentActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * The camera is included because selectImage can offer photo capture. Request code 1 leads to
     * PermissionGranted, which opens the picker.
     */
    private void uploadNewLatestDocument() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String msg = getLocalizeString(ConstantsDynamicText.k_app_required_permission);
        permissionUtils.check_permission(permissions, msg, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Code 1 builds the allowed MIME list from mimetype and then opens a picker. Resumes go
     * straight to the document picker, and every other category gets the four-option dialog. Code
     * 2 decodes the parked URL and downloads it.
     */
    @Override
    public void PermissionGranted(int request_code) {
        if (request_code == 1) {
            if (mimetype.equalsIgnoreCase("pdf,docx,doc")) {
                mimeTypes = new String[]{
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        , "application/pdf"
                };
            } else if (mimetype.equalsIgnoreCase("pdf,jpg,jpeg,png")) {
                mimeTypes = new String[]{
                        "application/pdf"
                        , "image/*"
                };
            }
            if (comingFrom.equalsIgnoreCase(Constants.CAPITAL_CV)) {
                getCVDocument();
            } else {
                selectImage();
            }
        } else if (request_code == 2) {
            String url = convertBase64ToString(downloadUrl);
            downloadPdf(url);
        }
    }

    /**
     * Partial grants, denials and never-ask-again all end the flow here with no message. The
     * picker or download simply does not start.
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
     * Offers gallery, camera, file and cancel. The tapped label is compared with freshly localized
     * strings rather than matched by index. Gallery and file both report under
     * CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE, so onActivityResult handles them with the
     * same suffix checks.
     */
    private void selectImage() {
        try {
            final CharSequence[] options = {
                    getLocalizeString(ConstantsDynamicText.k_gallery),
                    getLocalizeString(ConstantsDynamicText.k_take_photo),
                    getLocalizeString(ConstantsDynamicText.k_choose_file),
                    getLocalizeString(ConstantsDynamicText.k_cancel)
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(LatestDocumentActivity.this);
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

                        // EXTRA_MIME_TYPES exists from API 19. The local array narrows the gallery
                        // to JPEG and PNG and hides the mimeTypes field inside this branch.
                        if (Build.VERSION.SDK_INT >= 19) {
                            String[] mimeTypes = {
                                    "image/jpeg",
                                    "image/png",
                                    "image/jpg"
                            };
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        }
                        startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);

                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                .setType("*/*")
                                .addCategory(Intent.CATEGORY_OPENABLE);

                        if (Build.VERSION.SDK_INT >= 19) {
                            // The file option uses the field built in PermissionGranted, so it
                            // allows the same set as the resume picker.
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        }
                        startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel))) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } catch (Exception ee) {
            Utils.showToast(LatestDocumentActivity.this, "Camera Permission error", 0);
            ee.printStackTrace();
        }

    }

    /**
     * Starts capture only when some activity can handle ACTION_IMAGE_CAPTURE. If creating the
     * target file throws, photoFile stays null and nothing happens, with no message.
     */
    private void takePhotoFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createPassportImageFile();
            } catch (Exception ee) {

            }
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app.
                // callBitmapImage and getLocalBitmapUri use the same one.
                photoURI = FileProvider.getUriForFile(LatestDocumentActivity.this, "com.elroria.crewApp.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    /**
     * Creates a uniquely named temporary .jpg in the app-specific Pictures directory and records
     * its path in currentPhotoPath. createTempFile adds random characters after the timestamp
     * prefix, so two calls within the same second still get different files.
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
     * Opens the system document picker for a single file, filtered by mimeTypes. The result comes
     * back as REQUEST_CODE_DOC and takes the resume branch of onActivityResult.
     */
    private void getCVDocument() {
        String[] mimeTypes = this.mimeTypes;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.addCategory(Intent.CATEGORY_OPENABLE);


        startActivityForResult(intent, REQUEST_CODE_DOC);
    }

    /**
     * Deletes an experience or education document by id and document type. The window stays
     * untouchable while the call runs, so no other tap can change closedPosition before the reply
     * uses it.
     */
    private void deleteDocument(String useIdDelete, String exeperiencedoc, String status) {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // The parameter useIdDelete hides the field of the same name. The second argument is the
        // document-type constant chosen by the dialog callback.
        Call<ProfessionalExpeModel> call = apIinterface.deleteDocument(getHeaderWithAuth(), useIdDelete, exeperiencedoc);
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getMessage() != null && response.body().getMessage() != null) {
                    Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                    // Code 1 removes by index from whichever list matches the status tag and then
                    // refreshes its adapter. Other codes only show the server message.
                    if (response.body().getCode() == 1) {
                        if (status.equalsIgnoreCase("WorkExpClosed")) {
                            experienceData.remove(closedPosition);
                            expAddEditAdapter.updateList(experienceData);
                        } else if (status.equalsIgnoreCase(Constants.EDUCATION_CLOSED)) {
                            educationData.remove(closedPosition);
                            addeditEducationAdapter.updateList(educationData);
                        }
                    }
                } else {
                    Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }

            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(LatestDocumentActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8. UTF-8 is a charset every Java
     * platform must support, so the catch branch is not reached in practice. Malformed Base64
     * makes Base64.decode throw IllegalArgumentException, and that propagates to the caller.
     */
    @Override
    public String convertBase64ToString(String convertStr) {
        byte[] data = Base64.decode(convertStr, Base64.DEFAULT);
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Derives name and extension from the decoded URL before the request goes out. Example: for a
     * dotted host with the path /docs/cert.pdf?sig=1, name is everything before the last dot,
     * ending in /docs/cert, and extension is everything before the '?', ending in cert.pdf.
     * Because extension still holds the full path, the contains checks further on look for
     * suffixes inside it.
     */
    private void downloadPdf(String pdfUrl) {
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (pdfUrl.indexOf(".") > 0) {
            try {
                name = pdfUrl.substring(0, pdfUrl.lastIndexOf("."));
                extension = pdfUrl.substring(0, pdfUrl.lastIndexOf("?"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Cuts name down to its last path segment only when it contains a dot. In the example
        // above, the dotted host makes name become cert, and createPdfFilePath then adds the
        // suffix.
        if (name.indexOf(".") > 0) {
            name = name.substring(name.lastIndexOf("/") + 1);
        }
        // Uses a fresh OkHttp client with a plain GET and no auth header, separate from the
        // Retrofit client used for the API calls.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(pdfUrl).build();
        // OkHttp calls back on a worker thread, where every type is written to disk. Images are
        // then opened from the UI thread through callBitmapImage.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final okhttp3.Call call, IOException e) {
                Log.d("LatestDocument", "onFailure: " + e.toString());
                hideProgressOnUiThread();
            }

            @Override
            public void onResponse(final okhttp3.Call call, final okhttp3.Response response) throws IOException {
                // A non-2xx reply closes the response and clears the progress state on the UI
                // thread, with no toast.
                if (!response.isSuccessful()) {
                    response.close();
                    hideProgressOnUiThread();
                } else if (extension != null && !extension.isEmpty()) {
                    // The image suffixes go to callBitmapImage, which saves the file under DCIM
                    // and opens the local copy. Every other suffix is written to the Pictures
                    // directory by writeResponseBodyToDisk.
                    if (extension.contains(".jpeg") || extension.contains(".png") || extension.contains(".jpg")) {
                        callBitmapImage(response.body(), pdfUrl);
                    } else if (writeResponseBodyToDisk(response.body())) {
                        goneProgreeBar();
                    }
                } else {
                    response.body().close();
                    hideProgressOnUiThread();
                }
            }
        });
    }


    /**
     * Posts to the main looper because OkHttp callbacks run on a worker thread and views may only
     * be touched on the UI thread. It shows the success toast, sets the progress bar visible and
     * clears the untouchable flag.
     */
    private void visibleProgreeBar() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_document_download_successfully), 0);
                progressBar.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * The main-thread counterpart used after a successful non-image download. It shows the success
     * toast, hides the progress bar and makes the window touchable again.
     */
    private void goneProgreeBar() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_document_download_successfully), 0);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * runOnUiThread runs the block at once when already on the UI thread and otherwise posts it,
     * so this is safe to call from either thread.
     */
    private void hideProgressOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Copies the body in 4 KB chunks into the file chosen by createPdfFilePath and then opens the
     * original encoded URL through viewDocument. Streams are closed in finally. A failure during
     * the copy clears the progress state and returns false, and the outer catch turns errors from
     * file creation or closing into false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            downloadedFile = createPdfFilePath(body);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];

                Long fileSize = body.contentLength();
                Long fileSizeDownloaded = 0L;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(downloadedFile);

                while (true) {
                    Integer read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    // The running byte count and the declared contentLength are only used in this
                    // debug log line.
                    fileSizeDownloaded += read;

                    Log.d("@@FILE", "file download: $fileSizeDownloaded of $fileSize");
                }

                outputStream.flush();
                viewDocument(downloadUrl);
                return true;
            } catch (Exception e) {
                hideProgressOnUiThread();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the target as public Pictures plus name plus a suffix taken from extension. The order
     * of checks matters: ".docx" is tested before ".doc" because contains(".doc") is also true for
     * a .docx URL. Anything unmatched is saved as .pdf. FileOutputStream later truncates any
     * existing file at the returned path.
     */
    private File createPdfFilePath(ResponseBody body) {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + name);
        if (extension != null && extension.contains(".jpeg")) {
            if (new File(name + ".jpeg").exists()) {
                file.delete();
            }
            file = new File(file.getPath() + ".jpeg");
            return file;
        } else if (extension != null && extension.contains(".png")) {
            if (new File(name + ".png").exists()) {
                file.delete();
            }
            file = new File(file.getPath() + ".png");
            return file;
        } else if (extension != null && extension.contains(".jpg")) {
            if (new File(name + ".jpg").exists()) {
                file.delete();
            }
            file = new File(file.getPath() + ".jpg");
            return file;
        } else if (extension != null && extension.contains(".docx")) {
            if (new File(name + ".docx").exists()) {
                file.delete();
            }
            file = new File(file.getPath() + ".docx");
            return file;
        } else if (extension != null && extension.contains(".doc")) {
            if (new File(name + ".doc").exists()) {
                file.delete();
            }
            file = new File(file.getPath() + ".doc");
            return file;
        } else {
            if (new File(name + ".pdf").exists()) {
                file.delete();
            }
            file = new File(file.getPath() + ".pdf");
            return file;
        }
    }

    /**
     * Streams the body into the file at mCurrentPhotoPath, so createImageFileModify must run
     * first. It returns true only when the whole copy has completed and been flushed. Any
     * IOException, including one thrown while closing, gives false.
     */
    private Boolean writeResponseBodyToDiskTest(ResponseBody body, String pdfUrl) {
        boolean downloadStatus = false;

        try {
            File file = new File(mCurrentPhotoPath);
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    Integer read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                downloadStatus = true;

            } catch (IOException e) {
                downloadStatus = false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }

        } catch (IOException e) {
            downloadStatus = false;
        }

        return downloadStatus;
    }

    /**
     * The image is first written to a new DCIM/Camera file on the calling thread. The progress bar
     * is then cleared on the UI thread and the file is offered to viewers through a FileProvider URI.
     */
    private void callBitmapImage(final ResponseBody body, String pdfUrl) {
        // Starts as false so that a failure to create the DCIM file skips both the write and the
        // viewer.
        boolean written = false;
        try {
            createImageFileModify();
            written = writeResponseBodyToDiskTest(body, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the Runnable can read the result after it leaves the worker
        // thread.
        final boolean saved = written;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (saved) {
                    Uri contentUri = FileProvider.getUriForFile(LatestDocumentActivity.this, "com.elroria.crewApp.fileprovider", new File(mCurrentPhotoPath));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(contentUri, "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent j = Intent.createChooser(intent, "Open");
                    // Grants read and write access on the content URI to every package that
                    // resolves the chooser intent, on top of the read flag carried by the intent.
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(j, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    startActivity(j);
                }
            }
        });
    }

    /**
     * Saves a bitmap as a timestamped PNG in the app-specific Pictures directory and returns a
     * FileProvider URI for it. The PNG format is lossless, so the quality value 90 has no effect.
     * An IOException gives null.
     */
    public Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File createImageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(createImageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(LatestDocumentActivity.this, "com.elroria.crewApp.fileprovider", createImageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Creates a temporary .png file in the public DCIM/Camera folder and records its path in
     * mCurrentPhotoPath. createTempFile throws IOException when the folder does not exist, and
     * callBitmapImage catches that and skips the viewer.
     */
    private File createImageFileModify() throws IOException {
        File file = null;

        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        file = File.createTempFile(imageFileName, ".png", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"));

        mCurrentPhotoPath = file.getAbsolutePath();
        return file;
    }

    private void createTempImageFile() {
    }

    /**
     * The back view returns RESULT_OK with the launching intent and plays the reverse slide
     * animation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                setResult(RESULT_OK, getIntent());
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

        }
    }


    /**
     * The hardware back button gives the same result and animation as the back view.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }

    /**
     * Dispatches on request code. Each branch acts only on RESULT_OK, so a cancelled picker or
     * camera changes no path field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == EDITEDUCATION && resultCode == RESULT_OK) || (requestCode == EDITEXPERIENCE && resultCode == Activity.RESULT_OK)) {
            // Results of the edit screens need no handling here
        } else if (requestCode == REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            try {
                ImageFilePath imageFilePath = new ImageFilePath(LatestDocumentActivity.this);
                if (data != null) {
                    // A single pick arrives as getData with no ClipData. From Android Q the
                    // content is copied into app storage under a name reduced to its last segment.
                    // Older versions resolve a direct file path through ImageFilePath.
                    if (data.getClipData() == null) {
                        resumeFileuri = data.getData();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (data.getData() != null) {
                                String name = fileNameOnly(getFileNameByUri(resumeFileuri));
                                resumeDocFilePath = copyUriToExternalFilesDir(resumeFileuri, name);
                            }
                        } else {
                            resumeDocFilePath = imageFilePath.getPath(resumeFileuri);
                        }

                    } else {
                        // ClipData URIs whose text contains neither "external" nor "content" fall
                        // back to getData. All others are resolved through the MediaStore DATA
                        // column.
                        if (!data.getClipData().getItemAt(0).getUri().toString().contains("external") && !data.getClipData().getItemAt(0).getUri().toString().contains("content")) {
                            resumeFileuri = data.getData();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (data.getData() != null) {
                                    String name = fileNameOnly(getFileNameByUri(resumeFileuri));
                                    resumeDocFilePath = copyUriToExternalFilesDir(resumeFileuri, name);
                                }
                            } else {
                                resumeDocFilePath = imageFilePath.getPath(resumeFileuri);
                            }
                        } else {
                            resumeDocFilePath = getRealPathFromUri(LatestDocumentActivity.this, data.getClipData().getItemAt(0).getUri());
                        }
                    }
                }

                if (resumeDocFilePath != null) {
                    // This suffix check ignores case, so ".PDF" is accepted, as in the shared
                    // gallery and file branch below.
                    if (resumeDocFilePath.toLowerCase(Locale.ROOT).endsWith(".pdf") || resumeDocFilePath.toLowerCase(Locale.ROOT).endsWith(".docx") || resumeDocFilePath.toLowerCase(Locale.ROOT).endsWith(".doc")) {
                        File file = new File(resumeDocFilePath);
                        // Size in whole kilobytes by integer division. Example: 2,100,000 bytes
                        // gives 2050 KB, which is over 2000 and rejected, while 2,000,000 bytes
                        // gives 1953 KB and is uploaded.
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));  // 2 mb
                        if (file_size > 2000) {
                            resumeDocFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_mb), Toast.LENGTH_LONG);
                        } else {
                            callAPIForUploadResume();
                        }
                    } else {
                        resumeDocFilePath = "";
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                    }
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }

        } else if (requestCode == CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The camera has already written to photoURI, so it goes straight to the square crop.
            // The upload follows in handleCropResult.
            if (photoURI != null) {
                startCrop(photoURI);
            } else {
                Toast.makeText(LatestDocumentActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    ImageFilePath imageFilePath = new ImageFilePath(LatestDocumentActivity.this);
                    passportPhotoURI = data.getData();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (data.getData() != null) {
                            String name = fileNameOnly(getFileNameByUri(passportPhotoURI));
                            passportFilePath = copyUriToExternalFilesDir(passportPhotoURI, name);
                        }
                    } else {
                        passportFilePath = imageFilePath.getPath(passportPhotoURI);
                    }
                    if (passportFilePath != null) {
                        // Document suffixes match in lower or upper case, but the image check
                        // below matches lower case only. Example: a path ending in scan.PNG
                        // reaches the invalid-file toast.
                        if (passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".docx") || passportFilePath.endsWith(".doc") || passportFilePath.endsWith(".PDF") || passportFilePath.endsWith(".DOCX") || passportFilePath.endsWith(".DOC")) {
                            File file = new File(passportFilePath);
                            int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));  // 5 mb
                            // 5000 KB limit. Example: 5,200,000 bytes gives 5078 KB and is
                            // refused.
                            if (file_size > 5000) {
                                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), Toast.LENGTH_LONG);
                            } else {
                                passportFile = new File(passportFilePath);
                                // Routes the accepted document to the upload for the current
                                // category. The education and experience branches first copy the
                                // path into their own field, which their upload reads.
                                if (comingFrom.equalsIgnoreCase(Constants.MY_DOCUMENT_EDUCATION)) {
                                    educationDocFilePath = passportFilePath;
                                    uploadEducationDoc();
                                } else if (comingFrom.equalsIgnoreCase(Constants.MY_DOCUMENT_EXPERIENCE)) {
                                    experienceDocFilePath = passportFilePath;
                                    uploadWorkExperienceDoc();
                                } else if (comingFrom.equalsIgnoreCase("Passport")) {
                                    callPassportUploadAPI();
                                } else if (comingFrom.equalsIgnoreCase(Constants.CAPITAL_CV)) {
                                    callAPIForUploadResume();
                                }
                            }

                        } else if (passportFilePath.endsWith(".jpeg") || passportFilePath.endsWith(".png") || passportFilePath.endsWith(".jpg")) {
                            // This local hides the passportPhotoURI field and crops the URI that
                            // was originally picked, not the copied file.
                            Uri passportPhotoURI = data.getData();
                            if (passportPhotoURI != null) {
                                startCrop(passportPhotoURI);
                            } else {
                                Toast.makeText(LatestDocumentActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            passportFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                        }
                    } else {
                        passportFilePath = "";
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data != null) {
                handleCropResult(data);
            }
        } else if (requestCode == REQUEST_CODE_EDUCATION_DOC && resultCode == Activity.RESULT_OK) {
            try {
                ImageFilePath imageFilePath = new ImageFilePath(LatestDocumentActivity.this);
                if (data != null) {
                    educationFileuri = data.getData();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (data.getData() != null) {
                            String name = fileNameOnly(getFileNameByUri(educationFileuri));
                            educationDocFilePath = copyUriToExternalFilesDir(educationFileuri, name);
                        }
                    } else {
                        educationDocFilePath = imageFilePath.getPath(educationFileuri);
                    }
                }

                if (educationDocFilePath != null) {
                    if (educationDocFilePath.endsWith(".pdf") || educationDocFilePath.endsWith(".jpeg") || educationDocFilePath.endsWith(".png") || educationDocFilePath.endsWith(".jpg")) {
                        File file = new File(educationDocFilePath);
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));  // 5 mb
                        if (file_size > 5000) {
                            educationDocFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), Toast.LENGTH_LONG);
                        } else {
                            uploadEducationDoc();
                        }
                    } else {
                        educationDocFilePath = "";
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                    }
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }

        } else if (requestCode == REQUEST_CODE_EXPERIENCE_DOC && resultCode == Activity.RESULT_OK) {

            try {
                ImageFilePath imageFilePath = new ImageFilePath(LatestDocumentActivity.this);
                if (data != null) {
                    experienceFileuri = data.getData();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (data.getData() != null) {
                            String name = fileNameOnly(getFileNameByUri(experienceFileuri));
                            experienceDocFilePath = copyUriToExternalFilesDir(experienceFileuri, name);
                        }
                    } else {
                        experienceDocFilePath = imageFilePath.getPath(experienceFileuri);
                    }
                }

                if (experienceDocFilePath != null) {
                    if (experienceDocFilePath.endsWith(".pdf") || experienceDocFilePath.endsWith(".jpeg") || experienceDocFilePath.endsWith(".png") || experienceDocFilePath.endsWith(".jpg")) {
                        File file = new File(experienceDocFilePath);
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));  // 5 mb
                        if (file_size > 5000) {
                            experienceDocFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), Toast.LENGTH_LONG);
                        } else {
                            uploadWorkExperienceDoc();
                        }

                    } else {
                        experienceDocFilePath = "";
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                    }
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }


    /**
     * Sends a multipart request with "type" set to "FromUploadScreen" and the file under "edudoc",
     * built by filePart from educationFileuri and educationDocFilePath. On code 1 the first
     * document in the reply is copied field by field into a new row, inserted at the top. Any
     * exception while reading the reply, such as an empty document list, is shown as a toast.
     */
    private void uploadEducationDoc() {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        MultipartBody.Part body = null;

        RequestBody typeBody = createPartFromString("FromUploadScreen");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("type", typeBody);

        body = filePart("edudoc", educationFileuri, educationDocFilePath);

        Call<EducationDocModel> call = apIinterface.uploadEducationDoc(getHeaderWithAuth(), map, body);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        call.enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                            UserExpEmployerDoc userExpEmployerDoc = new UserExpEmployerDoc();
                            userExpEmployerDoc.setComponentTypeId(response.body().getPayload().getUserExpEmployerDoc().get(0).getComponentTypeId());
                            userExpEmployerDoc.setCreatedAt(response.body().getPayload().getUserExpEmployerDoc().get(0).getCreatedAt());
                            userExpEmployerDoc.setDocumentCloudPath(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentCloudPath());
                            userExpEmployerDoc.setDocumentFilePath(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentFilePath());
                            userExpEmployerDoc.setDisplayName(response.body().getPayload().getUserExpEmployerDoc().get(0).getDisplayName());
                            userExpEmployerDoc.setId(response.body().getPayload().getUserExpEmployerDoc().get(0).getId());
                            userExpEmployerDoc.setUpdatedAt(response.body().getPayload().getUserExpEmployerDoc().get(0).getUpdatedAt());
                            userExpEmployerDoc.setDocumentId(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentId());
                            userExpEmployerDoc.setIsDeleteAllow(response.body().getPayload().getUserExpEmployerDoc().get(0).getIsDeleteAllow());
                            educationData.add(0, userExpEmployerDoc);
                            addeditEducationAdapter.updateList(educationData);
                        } else if (response.body().getCode() == 401) {
                            // A 401 code shows the session alert through showOuathAlert instead of
                            // a toast.
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        }
                    } else {
                        Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                } catch (Exception e) {
                    Utils.showToast(LatestDocumentActivity.this, e.toString(), 0);
                }
            }

            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(LatestDocumentActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Mirrors the education upload with "type" set to "FromForm" and the file part named "expdoc".
     * Here the progress bar and touch block are set before the call is built rather than after.
     */
    private void uploadWorkExperienceDoc() {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        MultipartBody.Part body = null;

        RequestBody typeBody = createPartFromString("FromForm");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("type", typeBody);

        body = filePart("expdoc", experienceFileuri, experienceDocFilePath);

        Call<WorkExperienceModel> call = apIinterface.uploadWorkExperienceDoc(getHeaderWithAuth(), map, body);
        call.enqueue(new retrofit2.Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                            UserExpEmployerDoc userExpEmployerDoc = new UserExpEmployerDoc();
                            userExpEmployerDoc.setComponentTypeId(response.body().getPayload().getUserExpEmployerDoc().get(0).getComponentTypeId());
                            userExpEmployerDoc.setCreatedAt(response.body().getPayload().getUserExpEmployerDoc().get(0).getCreatedAt());
                            userExpEmployerDoc.setDocumentCloudPath(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentCloudPath());
                            userExpEmployerDoc.setDocumentFilePath(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentFilePath());
                            userExpEmployerDoc.setDisplayName(response.body().getPayload().getUserExpEmployerDoc().get(0).getDisplayName());
                            userExpEmployerDoc.setId(response.body().getPayload().getUserExpEmployerDoc().get(0).getId());
                            userExpEmployerDoc.setUpdatedAt(response.body().getPayload().getUserExpEmployerDoc().get(0).getUpdatedAt());
                            userExpEmployerDoc.setDocumentId(response.body().getPayload().getUserExpEmployerDoc().get(0).getDocumentId());
                            userExpEmployerDoc.setIsDeleteAllow(response.body().getPayload().getUserExpEmployerDoc().get(0).getIsDeleteAllow());
                            experienceData.add(0, userExpEmployerDoc);
                            expAddEditAdapter.updateList(experienceData);
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        }
                    } else {
                        Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                } catch (Exception e) {
                    Utils.showToast(LatestDocumentActivity.this, e.toString(), 0);
                }
            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(LatestDocumentActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Uploads a resume as signup step "3" with the current user's id and the file under "cv". On
     * code 1 the first consultant document of the crew user data becomes a new row at the top of
     * the resume list, followed by the server message.
     */
    private void callAPIForUploadResume() {
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        MultipartBody.Part body = null;

        RequestBody typeBody = createPartFromString("3");
        RequestBody user_id = createPartFromString(String.valueOf(app.user.id));
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("signupStep", typeBody);
        map.put("user_id", user_id);

        body = filePart("cv", resumeFileuri, resumeDocFilePath);

        Call<CvUploadModel> call = apIinterface.callAPIForFormThree(getHeaderWithAuth(), map, body);
        call.enqueue(new retrofit2.Callback<CvUploadModel>() {
            @Override
            public void onResponse(Call<CvUploadModel> call, Response<CvUploadModel> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            AutoFillDataConDocItem consultantDocumentItem = new AutoFillDataConDocItem();
                            consultantDocumentItem.setComments(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getComments());
                            consultantDocumentItem.setConsultantId(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getConsultantId());
                            consultantDocumentItem.setCreatedAt(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getCreatedAt());
                            consultantDocumentItem.setDocumentCloudPath(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getDocumentCloudPath());
                            consultantDocumentItem.setDocumentFilePath(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getDocumentFilePath());
                            consultantDocumentItem.setDisplayName(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getDisplayName());
                            consultantDocumentItem.setId(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getId());
                            consultantDocumentItem.setUpdatedAt(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getUpdatedAt());
                            consultantDocumentItem.setDocumentId(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getDocumentId());
                            consultantDocumentItem.setIsDeleteAllow(response.body().getPayload().getCrewUserData().getConsultantDocument().get(0).getIsDeleteAllow());
                            resumeData.add(0, consultantDocumentItem);
                            latestResumeAdapter.updateList(resumeData);
                            if (response.body().getMessage() != null) {
                                Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        }
                    } else {
                        Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                } catch (Exception e) {
                    Utils.showToast(LatestDocumentActivity.this, e.toString(), 0);
                }
            }

            // Unlike the success path, the failure path shows the message before clearing the
            // progress state. The end state is the same.
            @Override
            public void onFailure(Call<CvUploadModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(LatestDocumentActivity.this, t.getMessage(), 0);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * startCrop writes to a file URI in the cache directory, so getPath gives a usable file path.
     * The crop is size-checked at 5000 KB and then routed by category, like an uncropped document.
     * The passport branch reads passportFile, which is set here.
     */
    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                path = resultUri.getPath();
                passportFile = new File(path);
                if (passportFile == null) {
                    Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_image), Toast.LENGTH_LONG);
                } else {
                    // The same kilobyte rule as the document branches. For example, a
                    // 4,000,000-byte crop is 3906 KB and goes on to upload.
                    int file_size = Integer.parseInt(String.valueOf(new File(path).length() / 1024));  // 5 mb
                    if (file_size > 5000) {
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), Toast.LENGTH_LONG);
                    } else {
                        if (comingFrom.equalsIgnoreCase(Constants.MY_DOCUMENT_EDUCATION)) {
                            educationDocFilePath = path;
                            uploadEducationDoc();
                        } else if (comingFrom.equalsIgnoreCase(Constants.MY_DOCUMENT_EXPERIENCE)) {
                            experienceDocFilePath = path;
                            uploadWorkExperienceDoc();
                        } else if (comingFrom.equalsIgnoreCase("Passport")) {
                            callPassportUploadAPI();
                        } else if (comingFrom.equalsIgnoreCase(Constants.CAPITAL_CV)) {
                            resumeDocFilePath = path;
                            callAPIForUploadResume();
                        }
                    }
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }

        } else {
            Toast.makeText(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), Toast.LENGTH_SHORT).show();
        }

    }

    private void callPassportUploadAPI() {
        if (app.isOnline()) {
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            MultipartBody.Part body = null;

            if (passportFile != null) {
                try {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), passportFile);
                    body = MultipartBody.Part.createFormData(Constants.PASSPORTDOC, passportFile.getName(), fileBody);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            } else {
                RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain"), "");
                body = MultipartBody.Part.createFormData(Constants.PASSPORTDOC, "", fileBody);
            }

            RequestBody user_id = createPartFromString(String.valueOf(app.user.id));
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("user_id", user_id);

            Call<UpdateProfileModel> call = apIinterface.uploadPassport(getHeaderWithAuth(), body);

            call.enqueue(new retrofit2.Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                                    // On success the whole passport list is replaced by the list
                                    // from the server, not added to, so the screen shows exactly
                                    // what the server holds.
                                    if (response.body().getPayload().getCrewUserData().getPassportDocument() != null) {
                                        passportData = response.body().getPayload().getCrewUserData().getPassportDocument();
                                        uplodedDocumentsAdapter.updateList(passportData);
                                    }
                                }
                            } else if (response.body().getCode() == 401) {
                                // For users signed in with Google, a 401 opens GoogleLoginActivity
                                // with the error message under request code 205. Everyone else
                                // gets the session alert.
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    startActivityForResult(new Intent(LatestDocumentActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 205);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }
                            } else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                                }
                                progressBar.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }
                        } else {
                            Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                        }
                    } catch (Exception e) {
                        Utils.showToast(LatestDocumentActivity.this, e.toString(), 0);
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(LatestDocumentActivity.this, t.getMessage(), 0);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }


    /**
     * Crops into a new cache file named by the current time in milliseconds. The destination is a
     * file URI, which handleCropResult relies on when it calls getPath.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(LatestDocumentActivity.this);
    }

    /**
     * Fixes the crop to a 1:1 square.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        return uCrop.withAspectRatio(1, 1);
    }

    /**
     * Saves the crop as JPEG at quality 70, hides the bottom controls and turns off free-style
     * cropping, so the square ratio from basisConfig cannot be changed by the user.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        return uCrop.withOptions(options);
    }

    /**
     * Loads the profile and fills both the passport and resume lists. Resumes come from the crew
     * user data when it has any, and otherwise from the deployer user data. A list is replaced
     * only when the server returns at least one entry, so an empty reply leaves the current rows
     * in place.
     */
    private void getUserProfileData() {
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        Call<ProfileAutofillModel> call = apIinterface.getUserProfileAutoFillData(getHeaderWithAuth());
        call.enqueue(new retrofit2.Callback<ProfileAutofillModel>() {
            @Override
            public void onResponse(Call<ProfileAutofillModel> call, Response<ProfileAutofillModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        try {
                            if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getPassportDocument() != null && response.body().getPayload().getCrewUserData().getPassportDocument().size() > 0) {
                                passportData = response.body().getPayload().getCrewUserData().getPassportDocument();
                                uplodedDocumentsAdapter.updateList(passportData);
                            }

                            if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getConsultantDocument() != null && response.body().getPayload().getCrewUserData().getConsultantDocument().size() > 0) {
                                resumeData = response.body().getPayload().getCrewUserData().getConsultantDocument();
                                latestResumeAdapter.updateList(resumeData);
                            } else if (response.body().getPayload().getDeployerUserData() != null && response.body().getPayload().getDeployerUserData().getConsultantDocument() != null && response.body().getPayload().getDeployerUserData().getConsultantDocument().size() > 0) {
                                resumeData = response.body().getPayload().getDeployerUserData().getConsultantDocument();
                                latestResumeAdapter.updateList(resumeData);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Utils.showToast(LatestDocumentActivity.this, ex.getMessage(), 0);
                        }
                    } else if (response.body().getCode() == 0) {

                        if (response.body().getMessage() != null) {
                            Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                        }
                    } else if (response.body().getCode() == 401) {
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            // A Google-signed-in user with an expired session is sent to
                            // GoogleLoginActivity under request code 201, which the two loaders
                            // below use as well.
                            startActivityForResult(new Intent(LatestDocumentActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                        }
                    }
                } else {
                    Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            // A network failure only clears the progress state. No toast is shown, and the list
            // stays as it was.
            @Override
            public void onFailure(Call<ProfileAutofillModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Both component arguments are passed as "" from onCreate. The server list replaces
     * educationData only when it holds at least one document.
     */
    private void callEducationDocumentAPI(String component_id, String component_type_id) {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<EducationDocModel> call = apIinterface.getUserEducationalDoc(getHeaderWithAuth(), component_id, component_type_id);
        call.enqueue(new retrofit2.Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        try {
                            if (response.body().getPayload().getUserExpEmployerDoc() != null && response.body().getPayload().getUserExpEmployerDoc().size() > 0) {
                                educationData = response.body().getPayload().getUserExpEmployerDoc();
                                addeditEducationAdapter.updateList(educationData);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Utils.showToast(LatestDocumentActivity.this, ex.getMessage(), 0);
                        }
                    } else if (response.body().getCode() == 0) {

                        if (response.body().getMessage() != null) {
                            Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                        }
                    } else if (response.body().getCode() == 401) {
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(LatestDocumentActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                        }
                    }
                } else {
                    Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads the experience documents. The list is replaced only when the reply holds at least one
     * entry, and codes 0, 401 and others are handled as in the education loader.
     */
    private void callExperienceDocumentAPI() {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<WorkExperienceModel> call = apIinterface.getUserWorkExperience(getHeaderWithAuth());
        call.enqueue(new retrofit2.Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {

                        try {
                            if (response.body().getPayload().getUserExpEmployerDoc() != null && response.body().getPayload().getUserExpEmployerDoc().size() > 0) {
                                experienceData = response.body().getPayload().getUserExpEmployerDoc();
                                expAddEditAdapter.updateList(experienceData);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Utils.showToast(LatestDocumentActivity.this, ex.getMessage(), 0);
                        }
                    } else if (response.body().getCode() == 0) {

                        if (response.body().getMessage() != null) {
                            Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                        }
                    } else if (response.body().getCode() == 401) {
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(LatestDocumentActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(LatestDocumentActivity.this, response.body().getMessage(), 0);
                        }
                    }
                } else {
                    Utils.showToast(LatestDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Keeps only the last path segment, so the name handed to copyUriToExternalFilesDir has no
     * directory parts. Examples: "a/b/report.pdf" gives "report.pdf", and "." or ".." gives "_". A
     * null input returns null.
     */
    private static String fileNameOnly(String name) {
        if (name == null) {
            return null;
        }
        String fileName = new File(name).getName();
        if (fileName.equals("..") || fileName.equals(".")) {
            return "_";
        }
        return fileName;
    }

    /**
     * Reads the MediaStore DATA column of the first row for the URI. getColumnIndexOrThrow throws
     * IllegalArgumentException when the provider has no such column. The cursor is closed in
     * finally on every path.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * A callback carrying a row position, a component type id and the new checked state.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position, int componentTypeId, boolean isChecked);
    }
}
