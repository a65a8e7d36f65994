/*
 * Shows the signed-in user's document categories in a list and lets the user view or upload a CV,
 * passport, education or work-experience document. The category list is fetched in onResume and
 * after returning from the view screen, then handed to MyDocumentsAdapter. Row taps come back
 * through DocumentClickListener either as a view request, which opens LatestDocumentActivity, or
 * as an upload request. An upload records the target kind in from and the allowed types in
 * MIMETypes, asks for camera and storage permissions, and on grant opens either a document picker
 * or a gallery/camera/file chooser. onActivityResult resolves the picked URI to a local path,
 * checks its extension and size, sends images through uCrop, and then dispatches on from to one of
 * four multipart Retrofit uploads; each request shows the progress bar and blocks touches until
 * its callback clears the flag.
 */
package com.elroria.crewApp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.MyDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.cvUploadFormThree.CvUploadModel;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.myDocument.ListDocumentCategoryModel;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataConDocItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.api.workExperience.WorkExperienceModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.ImageFilePath;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener for the back area. It also implements the platform permission
 * callback and PermissionResultCallback, so PermissionUtils can report a grant, partial grant,
 * denial or never-ask-again back to this activity after onRequestPermissionsResult forwards the
 * raw result to it.
 */
public class MyDocumentActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    private LinearLayout mainview;
    private RelativeLayout backLay;
    private ProgressBar progress;
    private TextView toolbar_title;
    private RecyclerView rv_myDocument;
    private MyDocumentsAdapter myDocumentAdapter;
    private LinearLayoutManager layoutManagerWorkExpe;
    /**
     * Holds the absolute path of the latest temporary JPEG created by createPassportImageFile or
     * createImageFile.
     */
    private String currentPhotoPath;
    /**
     * URI returned by the gallery or file chooser. The passport, education and work-experience
     * uploads pass it to filePart together with passportFilePath.
     */
    private Uri passportPhotoURI;
    private File passportFile;
    /**
     * Local path of the last cropped image, taken from the uCrop output URI in handleCropResult.
     */
    private String path = "";
    /**
     * Request codes that tell onActivityResult which picker returned. The gallery option and the
     * Choose file option in selectImage both start with 1889, so their results go through the same
     * branch.
     */
    private static final int CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE = 1889;
    private static final int CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE = 1887;
    /**
     * Comma-separated allowed types as delivered by the tapped row, for example "pdf,docx,doc".
     * PermissionGranted turns this string into the mimetypes array.
     */
    private String MIMETypes = "";
    /**
     * MIME filter for the document picker and the Choose file option. It keeps its earlier value,
     * which is null before the first match, when MIMETypes matches neither string that
     * PermissionGranted recognises.
     */
    private String[] mimetypes;
    /**
     * Local path of the picked CV. It is cleared to an empty string when the file is rejected for
     * type or size, and callAPIForUploadResume reads it.
     */
    private String resumeDocFilePath = "";
    /**
     * Local path of the non-CV file to upload, taken from the chooser or from the crop output. The
     * passport, education and experience uploads read it.
     */
    private String passportFilePath = "";
    private PermissionUtils permissionUtils;
    /**
     * Content URI of the picked CV, kept so that callAPIForUploadResume can pass it to filePart
     * together with the resolved path.
     */
    private Uri resumeFileuri;
    private static final int REQUEST_CODE_DOC = 11;
    /**
     * Upload target chosen by the tapped row. uploadResume sets it, and it is read after the
     * permission grant and again after the picker and crop screens return, so it has to stay set
     * across those screens.
     */
    private String from = "";
    /**
     * Row ids reported by the adapter, also reused as request codes for LatestDocumentActivity. Id
     * 1 uploads or views the CV, 2 the passport, 3 education and 4 experience. The matching view
     * requests start with RESUME, PASSPORT, EDUCATION and EXPERIENCE respectively, so the ids and
     * request codes differ from their names.
     */
    private static final int EDUCATION = 1;
    private static final int EXPERIENCE = 2;
    private static final int RESUME = 3;
    private static final int PASSPORT = 4;
    /**
     * FileProvider URI that the camera app writes into. onActivityResult crops this stored URI
     * rather than reading the camera's result intent.
     */
    private Uri photoURI;
    private DocumentClickListener documentsListener;
    /**
     * Category rows from the last successful list request. The field stays null until the first
     * response arrives.
     */
    private List<ListDocumentCategoryModel.ListDocumentCatPayload> myDocDynamicData;
    private List<AutoFillDataConDocItem> cvDataList;
    private List<UserExpEmployerDoc> educationDocList;
    private List<UserExpEmployerDoc> workExpeDocList;
    private List<PassportDocument> passportDataList;

    /**
     * Wires the toolbar title, the back area, the vertical RecyclerView and the row click
     * listener. The category list is not fetched here; onResume fetches it, and onResume runs
     * after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_documents_activity);
        // app is inherited from BaseActivity. It supplies the user record that the 401 branches
        // and the user_id upload fields read.
        app = (Get) this.getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mainview = findViewById(R.id.mainview);
        setViewDirection(mainview, true);
        toolbar_title = findViewById(R.id.txt_title);
        backLay = findViewById(R.id.back);
        backLay.setOnClickListener(this);
        progress = findViewById(R.id.progress);
        // PermissionUtils reports back through this activity's PermissionResultCallback methods.
        permissionUtils = new PermissionUtils(this);
        toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_my_document));

        rv_myDocument = findViewById(R.id.rv_myDocument);
        layoutManagerWorkExpe = new LinearLayoutManager(this);
        layoutManagerWorkExpe.setOrientation(LinearLayoutManager.VERTICAL);
        rv_myDocument.setLayoutManager(layoutManagerWorkExpe);

        // Each tap reports whether the row wants an upload or a view, along with the row's allowed
        // MIME string and its id. For example, an upload tap on id 2 carrying "pdf,jpg,jpeg,png"
        // calls uploadResume with "Passport" and that string, and the permission request follows
        // from there. An id outside 1 to 4 does nothing for uploads.
        documentsListener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String from, int item, String title, String mime_type, int id) {

                if (from.equalsIgnoreCase("UploadDocument")) {
                    if (id == EDUCATION) {
                        uploadResume(Constants.RESUME, mime_type);
                    } else if (id == EXPERIENCE) {
                        uploadResume("Passport", mime_type);
                    } else if (id == RESUME) {
                        uploadResume("Education", mime_type);
                    }else if (id == PASSPORT) {
                        uploadResume(Constants.CAP_EXPERIENCE, mime_type);
                    }

                } else if (from.equalsIgnoreCase("ViewDocument")) {
                    Intent intent = new Intent(MyDocumentActivity.this, LatestDocumentActivity.class);
                    Bundle bundle = new Bundle();
                    if (id == EDUCATION) {
                        bundle.putString(Constants.FROM, Constants.CAPITAL_CV);
                        bundle.putString(Constants.MIME_TYPE, mime_type);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, RESUME);
                    } else if (id == EXPERIENCE) {
                        bundle.putString(Constants.FROM, "Passport");
                        bundle.putString(Constants.MIME_TYPE, mime_type);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, PASSPORT);
                    } else if (id == RESUME) {
                        bundle.putString(Constants.FROM, Constants.MY_DOCUMENT_EDUCATION);
                        bundle.putString(Constants.MIME_TYPE, mime_type);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, EDUCATION);
                    }else if (id == PASSPORT) {
                        bundle.putString(Constants.FROM, Constants.MY_DOCUMENT_EXPERIENCE);
                        bundle.putString(Constants.MIME_TYPE, mime_type);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, EXPERIENCE);
                    }else {
                        title.equalsIgnoreCase("Medical Reports");
                    }

                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            }
        };
        // myDocDynamicData is still null when the adapter is built. Rows appear once
        // callListDocumentCategory passes the payload to updateList. The last argument is a fixed
        // mode string handed through to the adapter.
        myDocumentAdapter = new MyDocumentsAdapter(this, documentsListener, myDocDynamicData,"AddWorkExperience");
        rv_myDocument.setAdapter(myDocumentAdapter);
    }

    /**
     * Fetches the document categories with the auth header. Code 1 replaces myDocDynamicData and
     * the adapter list. Code 0 and any other code show the server message. Code 401 sends Google
     * users to GoogleLoginActivity with request 201 and shows showOuathAlert to everyone else. A
     * null response part shows the generic error toast, and a network failure is only logged.
     */
    private void callListDocumentCategory() {
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        progress.setVisibility(View.VISIBLE);
        // Blocks all touches on the window while the request runs, so a second action cannot
        // start. Both callbacks clear the flag before doing anything else.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Call<ListDocumentCategoryModel> call = apiService.getListDocumentCategory(getHeaderWithAuth());
        call.enqueue(new Callback<ListDocumentCategoryModel>() {
            @Override
            public void onResponse(Call<ListDocumentCategoryModel> call, Response<ListDocumentCategoryModel> response) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The payload must also be non-null to get past this check. A code-0 or 401 reply
                // that carries no payload therefore shows the generic error toast instead of
                // reaching its own branch.
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        try {
                            // The try guards the list swap and the adapter update; any exception
                            // is shown by its message in a toast.
                            myDocDynamicData = response.body().getPayload();
                            myDocumentAdapter.updateList(myDocDynamicData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, e.getMessage(), 0);
                        }

                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                        }
                    } else if (response.body().getCode() == 401) {
                        // Expects app.user and its social_platform to be set, because both are
                        // read here without checks.
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(com.elroria.crewApp.activity.MyDocumentActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                        }
                    }
                } else {
                    Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<ListDocumentCategoryModel> call, Throwable t) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Starts every upload kind, not only the CV. It records the target kind and the row's MIME
     * string, then asks PermissionUtils for camera and storage access with request code 1. Nothing
     * further happens until PermissionGranted runs. The denial callbacks are empty, so a refusal
     * ends the flow without a message.
     */
    private void uploadResume(String from, String mime_type) {
        this.from = from;
        this.MIMETypes = mime_type;
        ArrayList<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.CAMERA);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionUtils.check_permission(permission, getLocalizeString(ConstantsDynamicText.k_app_required_permission), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the raw result so that PermissionUtils can decide which
        // PermissionResultCallback method to call.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Turns the row's MIME string into picker filters. For example, "pdf,docx,doc" gives the two
     * Word types plus PDF, and "pdf,jpg,jpeg,png" gives PDF plus any image. Any other string
     * leaves mimetypes unchanged. Afterwards, a CV goes straight to the document picker and every
     * other kind goes to the option dialog.
     */
    @Override
    public void PermissionGranted(int request_code) {
        if (MIMETypes.equalsIgnoreCase("pdf,docx,doc")) {
            mimetypes = new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
        } else if (MIMETypes.equalsIgnoreCase("pdf,jpg,jpeg,png")) {
            mimetypes = new String[]{"application/pdf", "image/*"};
        }

        // The comparison ignores case, and only the kind equal to Constants.RESUME uses
        // getCVDocument, whose result comes back under REQUEST_CODE_DOC.
        if (from.equalsIgnoreCase(Constants.RESUME)) {
            getCVDocument();
        } else {
            selectImage();
        }

    }

    /**
     * Offers gallery, camera, file or cancel. The tapped label is matched by comparing it with
     * freshly localised strings, so the first branch whose label equals it wins. Gallery limits
     * picks to JPEG and PNG. Choose file applies mimetypes, so a PDF can be picked there. Both
     * pickers return under the gallery request code.
     */
    private void selectImage() {
        try {
            final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_cancel)};
            AlertDialog.Builder builder = new AlertDialog.Builder(com.elroria.crewApp.activity.MyDocumentActivity.this);
            builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                        dialog.dismiss();
                        takePhotoFromCamera();
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*")
                                .addCategory(Intent.CATEGORY_OPENABLE);
                        // EXTRA_MIME_TYPES is added only on KitKat and later. On older versions
                        // the intent's single type is the only filter.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
                        }
                        startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);

                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*")
                                .addCategory(Intent.CATEGORY_OPENABLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                        }
                        startActivityForResult(Intent.createChooser(intent, "Select File"), CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE);

                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel))) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is reported with a fixed message
            // and logged.
            Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, "Camera Permission error", 0);
            e.printStackTrace();
        }
    }

    /**
     * Launches the camera only when some app handles ACTION_IMAGE_CAPTURE and the temporary file
     * could be created; otherwise it returns without a message. The photo is written to the
     * FileProvider URI kept in photoURI, which onActivityResult crops when the camera returns
     * RESULT_OK.
     */
    private void takePhotoFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createPassportImageFile();
            } catch (Exception ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared for the app, and the
                // file has to lie in a path that provider exposes, or getUriForFile throws.
                photoURI = FileProvider.getUriForFile(MyDocumentActivity.this,
                        "com.elroria.crewApp.fileprovider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the app's external Pictures directory and records
     * its path. The name is JPEG_ plus a yyyyMMdd_HHmmss stamp and an underscore, followed by the
     * random part that createTempFile adds. An IOException propagates to takePhotoFromCamera,
     * which catches it and skips the camera.
     */
    @Override
    File createPassportImageFile() throws IOException {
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
     * Uses the same naming and directory as createPassportImageFile, but catches the IOException
     * itself, returns null on failure and then leaves currentPhotoPath unchanged.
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

        if (image != null) {
            currentPhotoPath = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Opens the system content picker for any type, narrowed by mimetypes. Multiple selection is
     * allowed, but onActivityResult reads only the first item of the returned ClipData.
     */
    private void getCVDocument() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_DOC);
    }

    /**
     * Partial grants, denials and never-ask-again results leave the screen as it is and open no
     * picker.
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
     * Only the toolbar back area is handled. It closes the screen with the same reverse slide
     * animation that onBackPressed uses.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Dispatches on the request code. Codes 1 to 4 come back from LatestDocumentActivity and
     * reload the categories whatever the result code is. Code 11 handles the CV picker, 1887 the
     * camera, 1889 the gallery or file chooser, and UCrop.REQUEST_CROP the cropper. These four act
     * only on RESULT_OK, so a cancelled pick does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android calls onActivityResult before onResume, and onResume also requests the list, so
        // returning from the view screen makes two list requests.
        if (requestCode == EDUCATION) {
            try {
                callListDocumentCategory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == EXPERIENCE) {
            try {
                callListDocumentCategory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == RESUME || requestCode == PASSPORT) {
            try {
                callListDocumentCategory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            try {
                Uri fileUri;
                ImageFilePath filePath = new ImageFilePath(com.elroria.crewApp.activity.MyDocumentActivity.this);

                if (data != null) {
                    // A single pick arrives in getData; a multi-select pick arrives as ClipData
                    // instead.
                    if (data.getClipData() == null) {
                        fileUri = data.getData();
                        resumeFileuri = fileUri;
                        // From Android 10 onward, the path comes from copyUriToExternalFilesDir,
                        // using the display name from getFileNameByUri. Earlier versions resolve
                        // the URI with ImageFilePath.getPath.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (data.getData() != null) {
                                String app_name = getFileNameByUri(fileUri);
                                resumeDocFilePath = copyUriToExternalFilesDir(fileUri, app_name);

                            }
                        } else {
                            resumeDocFilePath = filePath.getPath(resumeFileuri);
                        }

                    } else {
                        if (data.getClipData().getItemAt(0).getUri().toString().contains("external") || data.getClipData().getItemAt(0).getUri().toString().contains("content")) {
                            resumeDocFilePath = getRealPathFromUri(com.elroria.crewApp.activity.MyDocumentActivity.this, data.getClipData().getItemAt(0).getUri());
                        } else {
                            fileUri = data.getData();
                            resumeFileuri = fileUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (data.getData() != null) {
                                    String app_name = getFileNameByUri(fileUri);
                                    resumeDocFilePath = copyUriToExternalFilesDir(fileUri, app_name);
                                }
                            } else {
                                resumeDocFilePath = filePath.getPath(resumeFileuri);
                            }

                        }
                    }
                }

                try {
                    // When no new path was resolved, the value left from the previous pick is
                    // checked again. The initial empty string fails the extension test and shows
                    // the invalid-file toast.
                    if (resumeDocFilePath != null) {

                        // Extension checks ignore case, so ".PDF" counts as a valid file.
                        if (resumeDocFilePath.toLowerCase(Locale.ROOT).endsWith(".pdf") || resumeDocFilePath.toLowerCase(Locale.ROOT).endsWith(".docx") || resumeDocFilePath.toLowerCase(Locale.ROOT).endsWith(".doc")) {
                            // Size is counted in whole KiB by integer division. A 2,048,000-byte
                            // file gives 2000 and passes; a 2,049,024-byte file gives 2001 and is
                            // rejected.
                            final int file_size = Integer.parseInt(String.valueOf(new File(resumeDocFilePath).length() / 1024));
                            if (file_size > 2000) {
                                resumeDocFilePath = "";
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_mb), 1);
                            } else {
                                // callAPIForUploadResume sends the resumeFileuri and
                                // resumeDocFilePath set above.
                                callAPIForUploadResume();

                            }
                        } else {
                            // Clearing the path means a later empty result will not resend the
                            // rejected file.
                            resumeDocFilePath = "";
                            Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAPTURE_IMAGE_TO_CAMERA_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera's result intent is not used; the URI stored by takePhotoFromCamera is
            // cropped instead.
            if (photoURI != null) {
                startCrop(photoURI);
            } else {
                Toast.makeText(MyDocumentActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == CAPTURE_IMAGE_TO_GALLERY_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                try {
                    Uri fileUri;
                    ImageFilePath filePath = new ImageFilePath(com.elroria.crewApp.activity.MyDocumentActivity.this);

                    // Resolves the picked URI the same way as the CV branch, but stores the result
                    // in passportPhotoURI and passportFilePath.
                    if (data.getClipData() == null) {
                        fileUri = data.getData();
                        passportPhotoURI = fileUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (data.getData() != null) {
                                String app_name = getFileNameByUri(fileUri);
                                passportFilePath = copyUriToExternalFilesDir(fileUri, app_name);
                            }
                        } else {
                            passportFilePath = filePath.getPath(passportPhotoURI);
                        }
                    } else {
                        if (data.getClipData().getItemAt(0).getUri().toString().contains("external") || data.getClipData().getItemAt(0).getUri().toString().contains("content")) {
                            passportFilePath = getRealPathFromUri(com.elroria.crewApp.activity.MyDocumentActivity.this, data.getClipData().getItemAt(0).getUri());
                        } else {
                            fileUri = data.getData();
                            passportPhotoURI = fileUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (data.getData() != null) {
                                    String app_name = getFileNameByUri(fileUri);
                                    passportFilePath = copyUriToExternalFilesDir(fileUri, app_name);
                                }
                            } else {
                                passportFilePath = filePath.getPath(passportPhotoURI);
                            }
                        }
                    }

                    // A null path resets passportFilePath to an empty string and stops here.
                    if (passportFilePath != null) {

                        // Documents ending in .pdf, .doc or .docx in any letter case skip cropping
                        // and upload directly if they are within the size limit. Any other name
                        // falls through to the image check below.
                        if (passportFilePath.toLowerCase(Locale.ROOT).endsWith(".pdf") || passportFilePath.toLowerCase(Locale.ROOT).endsWith(".docx") || passportFilePath.toLowerCase(Locale.ROOT).endsWith(".doc")) {
                            // The limit is 5000 KiB. A 5,120,000-byte file is exactly 5000 and
                            // passes, while one more KiB shows the 5 MB toast.
                            final int file_size = Integer.parseInt(String.valueOf(new File(passportFilePath).length() / 1024));
                            if (file_size > 5000) {
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                            } else {
                                passportFile = new File(passportFilePath);
                                // Dispatches on the kind stored by uploadResume. A value matching
                                // none of the four constants uploads nothing.
                                if (from.equalsIgnoreCase(Constants.RESUME)) {
                                    callAPIForUploadResume();
                                } else if (from.equalsIgnoreCase(Constants.SMALL_PASSPORT)) {
                                    callPassportUploadAPI();
                                } else if (from.equalsIgnoreCase("Education")) {
                                    uploadEducationDoc();
                                } else if (from.equalsIgnoreCase(Constants.CAP_EXPERIENCE)) {
                                    uploadWorkExperienceDoc();
                                }
                            }
                        } else {
                            // This check is case-sensitive, unlike the one above, so only
                            // lower-case .jpeg, .png and .jpg names reach the cropper. A .pdf name
                            // never gets here because the first test already took it, and a name
                            // such as photo.PNG gets the invalid-file toast.
                            if (passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".jpeg") || passportFilePath.endsWith(".png") || passportFilePath.endsWith(".jpg")) {
                                // The cropper receives the originally picked URI, not the resolved
                                // local path.
                                Uri resultUri = data.getData();
                                if (resultUri != null) {
                                    startCrop(resultUri);
                                } else {
                                    Toast.makeText(MyDocumentActivity.this, "Error", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                passportFilePath = "";
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                            }
                        }
                    } else {
                        passportFilePath = "";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // uCrop returns here with its output URI in the result intent, and handleCropResult
            // handles it.
            if (data != null) {
                handleCropResult(data);
            }
        }
    }

    /**
     * Posts the file at passportFilePath, together with passportPhotoURI, as a multipart part
     * named expdoc, plus a type field of "FromForm". Code 1 reloads the categories and shows a
     * non-empty message. Code 401 always shows the auth alert, and other codes show the server
     * message. An exception inside the handler is shown as a toast.
     */
    private void uploadWorkExperienceDoc() {
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        progress.setVisibility(View.VISIBLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        RequestBody type = createPartFromString("FromForm");
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("type", type);
        MultipartBody.Part fileToUpload = filePart("expdoc", passportPhotoURI, passportFilePath);
        Call<WorkExperienceModel> call = apiService.uploadWorkExperienceDoc(getHeaderWithAuth(), params, fileToUpload);
        call.enqueue(new Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                try {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            callListDocumentCategory();
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        }
                    } else {
                        Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                } catch (Exception ex) {
                    Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, ex.toString(), 0);
                }
            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Request and reply handling match uploadWorkExperienceDoc, but the file part is named edudoc
     * and the type field is "FromUploadScreen".
     */
    private void uploadEducationDoc() {
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        progress.setVisibility(View.VISIBLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        RequestBody type = createPartFromString("FromUploadScreen");
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("type", type);
        MultipartBody.Part fileToUpload = filePart("edudoc", passportPhotoURI, passportFilePath);
        Call<EducationDocModel> call = apiService.uploadEducationDoc(getHeaderWithAuth(), params, fileToUpload);
        call.enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                try {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            callListDocumentCategory();
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        }
                    } else {
                        Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                } catch (Exception ex) {
                    Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, ex.toString(), 0);
                }
            }

            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Reads the uCrop output file and rejects it above 5000 KiB. Otherwise it dispatches on from
     * in the same way as the gallery branch, first setting passportFilePath to the cropped path
     * for the resume, education and experience kinds.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                // startCrop built the destination with Uri.fromFile, so this is a file URI and
                // getPath yields a local path in the cache directory.
                path = resultUri.getPath();
                passportFilePath = resultUri.getPath();
                passportFile = new File(path);
                if (passportFile == null) {
                    Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);
                } else {
                    final int file_size = Integer.parseInt(String.valueOf(new File(path).length() / 1024));
                    if (file_size > 5000) {
                        Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                    } else {

                        if (from.equalsIgnoreCase(Constants.RESUME)) {
                            passportFilePath = path;
                            callAPIForUploadResume();
                        } else if (from.equalsIgnoreCase(Constants.SMALL_PASSPORT)) {
                            callPassportUploadAPI();
                        } else if (from.equalsIgnoreCase("Education")) {
                            passportFilePath = path;
                            uploadEducationDoc();
                        } else if (from.equalsIgnoreCase(Constants.CAP_EXPERIENCE)) {
                            passportFilePath = path;
                            uploadWorkExperienceDoc();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs only when app.isOnline reports a connection and otherwise shows the offline toast. The
     * passport file is sent as a part named by Constants.PASSPORTDOC. On 401, Google users are
     * sent to GoogleLoginActivity with request code 205, and others get the auth alert.
     */
    private void callPassportUploadAPI() {
        if (app.isOnline()) {
            APIinterface apiService = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            RequestBody user_id = createPartFromString(String.valueOf(app.user.id));
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("user_id", user_id);
            MultipartBody.Part fileToUpload = filePart(Constants.PASSPORTDOC, passportPhotoURI, passportFilePath);
            Call<UpdateProfileModel> call = null;

            call = apiService.uploadPassport(getHeaderWithAuth(), fileToUpload);

            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    try {
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        if (response != null && response.body() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                callListDocumentCategory();

                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                                }
                            } else if (response.body().getCode() == 401) {
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    startActivityForResult(new Intent(com.elroria.crewApp.activity.MyDocumentActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 205);
                                } else {
                                    showOuathAlert(response.body().getMessage());
                                }
                            } else {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                                }
                                progress.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }
                        } else {
                            Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                        }
                    } catch (Exception e) {
                        Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, e.toString(), 0);
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, t.getMessage(), 0);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * Crops into a new cache-directory file named with the current time in milliseconds plus .jpg,
     * so repeated crops do not overwrite each other. uCrop returns to onActivityResult with
     * UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = String.valueOf(System.currentTimeMillis());
        destinationFileName += ".jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(com.elroria.crewApp.activity.MyDocumentActivity.this);
    }

    /**
     * Sets a fixed square aspect ratio for the crop bounds.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        // A 1:1 ratio keeps every crop square, and advancedConfig turns off free-style cropping,
        // so the user cannot change the ratio.
        uCrop = uCrop.withAspectRatio(1, 1);
        return uCrop;
    }

    /**
     * This method sets advanced configs depending on the requirement.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        // JPEG quality 70 out of 100 gives a smaller file to upload, at some cost in detail.
        options.setCompressionQuality(70);

        // Hides uCrop's bottom control bar, which leaves only the fixed square crop frame.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false); // setting this flag false restricts user to change aspect ratio

        return uCrop.withOptions(options);
    }

    /**
     * Uploads the CV from resumeDocFilePath and resumeFileuri as a multipart part named cv, with
     * signupStep "3" and the user's id as form fields. Code 1 reloads the categories and shows any
     * non-null message. Code 401 shows the auth alert, and other codes show the server message.
     * Handler exceptions and network failures clear the overlay and show a toast.
     */
    private void callAPIForUploadResume() {
        APIinterface apiService = APIClient.getClient().create(APIinterface.class);
        progress.setVisibility(View.VISIBLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        RequestBody signupstep = createPartFromString("3");
        RequestBody user_id = createPartFromString(String.valueOf(app.user.id));
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("signupStep", signupstep);
        params.put("user_id", user_id);
        MultipartBody.Part fileToUpload = filePart("cv", resumeFileuri, resumeDocFilePath);
        Call<CvUploadModel> call = null;

        call = apiService.callAPIForFormThree(getHeaderWithAuth(), params, fileToUpload);

        call.enqueue(new Callback<CvUploadModel>() {
            @Override
            public void onResponse(Call<CvUploadModel> call, Response<CvUploadModel> response) {
                try {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            callListDocumentCategory();
                            if (response.body().getMessage() != null) {
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                            }
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, response.body().getMessage(), 0);
                            }
                            progress.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                    } else {
                        Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                } catch (Exception e) {
                    Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, e.toString(), 0);
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }

            @Override
            public void onFailure(Call<CvUploadModel> call, Throwable t) {
                t.printStackTrace();
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Utils.showToast(com.elroria.crewApp.activity.MyDocumentActivity.this, t.getMessage(), 0);
            }
        });
    }

    /**
     * Reloads the categories whenever the screen becomes visible. That includes the first time
     * after onCreate and after each picker, camera, crop, login or view screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callListDocumentCategory();
    }

    /**
     * Callback shape that carries a row position, an item id and a checked state.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position, int id, boolean isChecked);
    }
}
