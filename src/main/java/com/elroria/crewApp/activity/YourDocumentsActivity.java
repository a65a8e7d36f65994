/*
 * Shows one list of the signed-in user's documents, either education or work experience, chosen by
 * the FROM intent extra, loads that list from the server through Retrofit and hands it to the
 * matching adapter. Every row action comes back through one DocumentClickListener: delete asks for
 * confirmation and then calls the delete endpoint, edit opens the employer editor, and download
 * first asks for storage permission. Once permission is granted, the stored Base64 URL is decoded
 * and fetched with OkHttp. Images are loaded again with Picasso and written to a temp file that is
 * shown through a FileProvider URI, while other files are written under external storage before a
 * viewer is opened on the URL. Fields carry state between these steps: the pending delete id and
 * position, the encoded URL, the derived name and extension, and the photo path.
 */
package com.elroria.crewApp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.WorkExpDocumentAdapter;
import com.elroria.crewApp.adapter.YourDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.stepFiveModel.UserEducationDoc;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.api.workExperience.WorkExperienceModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three callback roles: View.OnClickListener for the back button, the platform
 * permission-result callback so results can be forwarded, and PermissionResultCallback for the
 * outcome of the storage request. Which adapter is built, and which list field is filled and
 * trimmed, depends entirely on comingFrom.
 */
public class YourDocumentsActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    private static final int EDITEDUCATION = 1;
    /**
     * Request code used when opening AddEditEmployeeActivity for a work-experience row;
     * onActivityResult only calls super, so returning from that screen does not reload the list.
     */
    private static final int EDITEXPERIENCE = 2;
    RelativeLayout backLay;
    YourDocumentsAdapter yourDocumentsAdapter;
    List<UserEducationDoc> userEducationDocs;
    /**
     * Both list fields stay null until their fetch returns a non-empty payload, so the adapters
     * are first built with null and only get data through updateList; deleteDocument later removes
     * items from these same fields.
     */
    List<UserExpEmployerDoc> workExpeDocList;
    List<UserExpEmployerDoc> educationDocList;
    RecyclerView rv_yourDocuments;
    LinearLayoutManager linearLayoutManager;
    TextView toolbar_title;
    DocumentClickListener listener;
    /**
     * Row index of the item awaiting delete confirmation, written together with useIdDelete in the
     * row listener and read by deleteDocument after the server answers, so the two must describe
     * the same row.
     */
    private int closedPosition;
    private CommonDialogListener listenerYesNO;
    /**
     * Starts empty, but getStringExtra returns null when the extra is absent, which is why each
     * comparison checks for null first; any value other than Education or WorkExperience, ignoring
     * case, leaves the screen with no request and no adapter.
     */
    private String comingFrom = "";
    /**
     * Server id sent to the delete endpoint as text; it keeps its last value when the user answers
     * No.
     */
    private int useIdDelete;
    String jobId;
    LinearLayout mainview;
    private TextView txt_no_data;
    /**
     * Set by writeResponseBodyToDisk from createPdfFilePath; it is null when the target folder
     * could not be created.
     */
    private File downloadedFile;
    /**
     * name and extension are derived from the decoded URL in downloadPdf and are never reset, so a
     * URL without a dot after its first character reuses the values of the previous download.
     */
    private String name = "";
    /**
     * Holds the row's download URL still Base64-encoded; PermissionGranted decodes it for the
     * fetch and viewDocument decodes it again.
     */
    private String downloadUrl = "";
    private String extension = "";
    private WorkExpDocumentAdapter workExpDocumentAdapter;
    /**
     * Absolute path of the temp image made by createImageFileModify; writeResponseBodyToDiskTest
     * and the FileProvider URI in callBitmapImage both read it, so it must be set before they run.
     */
    private String mCurrentPhotoPath = "";
    ProgressBar progressBar;
    PermissionUtils permissionUtils;

    /**
     * Builds the view, picks education or work-experience mode from the FROM extra, starts the
     * matching fetch, then wires the list, the dialog listener and the row listener. Starting the
     * fetch before the adapter exists works because Retrofit on Android delivers its callbacks
     * through the main looper, after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.your_documents_activity);
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mainview = (LinearLayout) findViewById(R.id.mainview);
        setViewDirection(mainview, true);
        permissionUtils = new PermissionUtils(this);
        toolbar_title = (TextView) findViewById(R.id.txt_title);
        /*Back Layout*/
        backLay = (RelativeLayout) findViewById(R.id.back);
        backLay.setOnClickListener(this);
        userEducationDocs = new ArrayList<>();
        txt_no_data = (TextView) findViewById(R.id.txt_no_data);
        txt_no_data.setText("No data found");
        progressBar = (ProgressBar) findViewById(R.id.progress);
        /*See the Which Screen Coming From*/
        if (getIntent() != null) {
            comingFrom = getIntent().getStringExtra(Constants.FROM);
        }
        if (comingFrom != null && comingFrom.equalsIgnoreCase("Education")) {

            toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_education_doc));
            Bundle extras = getIntent().getExtras();
            callEducationDocumentAPI("", "");
        } else if (comingFrom != null && comingFrom.equalsIgnoreCase("WorkExperience")) {

            toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_experience_doc));
            Bundle extras = getIntent().getExtras();
            callExperienceDocumentAPI();
        }
        rv_yourDocuments = (RecyclerView) findViewById(R.id.rv_yourDocuments);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_yourDocuments.setLayoutManager(linearLayoutManager);

        // Runs only after the user confirms in commonDialogYesNo; the tag passed to that dialog
        // comes back here as s and picks the document type, while the id comes from the field set
        // when the dialog was opened.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String s) {

                if (s.equalsIgnoreCase("WorkExpClosed")) {

                    deleteDocument(String.valueOf(useIdDelete), Constants.EXPERIENCE_DOC);
                } else if (s.equalsIgnoreCase("EducationInfoClosed")) {

                    deleteDocument(String.valueOf(useIdDelete), Constants.EDUCATION_DOC);
                }
            }

            @Override
            public void onNoItemClick(String s) {

            }
        };


        // One callback serves every row action, and the from tag decides how the other arguments
        // are read: for the two delete tags isClosed is a status flag, for the two download tags
        // it carries the Base64 download URL, and id is the server id for delete and edit.
        listener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String from, int position, String isClosed, String documentName, int id) {

                if (from.equalsIgnoreCase("WorkExpClosed")) {
                    // Deletion is allowed only when the flag is empty or 1; any other value, for
                    // example 0, shows the contact-administration toast instead of the dialog.
                    if (isClosed.equalsIgnoreCase("") || isClosed.equalsIgnoreCase("1")) {
                        /*Open Options*/
                        closedPosition = position;
                        useIdDelete = id;
                        commonDialogYesNo(YourDocumentsActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_experience_certificate), "WorkExpClosed", false);

                    } else {
                        Utils.showToast(YourDocumentsActivity.this, getLocalizeString(ConstantsDynamicText.k_you_cant_delete_exp_certi_contact_administration), Toast.LENGTH_SHORT);
                    }
                } else if (from.equalsIgnoreCase("EducationInfoClosed")) {
                    if (isClosed.equalsIgnoreCase("") || isClosed.equalsIgnoreCase("1")) {
                        /*Open Options*/
                        closedPosition = position;
                        useIdDelete = id;
                        commonDialogYesNo(YourDocumentsActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_education_certificate), "EducationInfoClosed", false);

                    } else {
                        Utils.showToast(YourDocumentsActivity.this, getLocalizeString(ConstantsDynamicText.k_you_cant_delete_edu_certi_contact_administration), Toast.LENGTH_SHORT);
                    }
                } else if (from.equalsIgnoreCase(Constants.DOWNLOAD_EDUCATION)) {
                    // The URL is kept encoded in the field because the permission result arrives
                    // later in a separate callback, which is where it is decoded and used.
                    downloadUrl = isClosed;
                    askPermissionForStorage();
                } else if (from.equalsIgnoreCase(Constants.DOWNLOAD_WORKEXPE)) {
                    downloadUrl = isClosed;
                    askPermissionForStorage();
                } else if (from.equalsIgnoreCase("WorkExpeEdit")) {
                    Intent addEmpInfoIntent = new Intent(YourDocumentsActivity.this, AddEditEmployeeActivity.class);
                    addEmpInfoIntent.putExtra(Constants.FROM, "EditEmployer");
                    addEmpInfoIntent.putExtra("id", id);
                    // Launched for a result under EDITEXPERIENCE, but nothing in this class reads
                    // that result.
                    startActivityForResult(addEmpInfoIntent, EDITEXPERIENCE);
                }
            }
        };
        // The adapter is chosen by the same mode test as the fetch above, so the fetch callback's
        // updateList call reaches the adapter of its own mode.
        if (comingFrom != null && comingFrom.equalsIgnoreCase("Education")) {
            yourDocumentsAdapter = new YourDocumentsAdapter(YourDocumentsActivity.this, listener, educationDocList, comingFrom);
            rv_yourDocuments.setAdapter(yourDocumentsAdapter);
        } else if (comingFrom != null && comingFrom.equalsIgnoreCase("WorkExperience")) {
            workExpDocumentAdapter = new WorkExpDocumentAdapter(YourDocumentsActivity.this, listener, workExpeDocList, comingFrom);
            rv_yourDocuments.setAdapter(workExpDocumentAdapter);
        }
    }

    /**
     * Requests external-storage write permission through PermissionUtils with request code 2;
     * PermissionGranted acts only on that code, so the two must stay equal. The denial callbacks
     * are empty, so a refusal leaves the screen as it was.
     */
    private void askPermissionForStorage() {
        ArrayList<String> permission = new ArrayList<String>();
        permission.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionUtils.check_permission(permission, getLocalizeString(ConstantsDynamicText.k_app_required_permission), 2);
    }

    /**
     * Decodes the Base64 URL and opens a system chooser for ACTION_VIEW on it. The file type comes
     * from which extension marker, followed by a question mark, splits the URL into more than one
     * piece; the checks run in the order pdf, jpeg/png/jpg, docx, doc.
     */
    private void viewDocument(String pdfUrl) {
        if (pdfUrl != null && !pdfUrl.isEmpty()) {
            String url = convertBase64ToString(pdfUrl);
            String imgUrl = convertBase64ToString(pdfUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // split drops trailing empty strings, so a marker only counts when text follows the
            // question mark: d/cert.pdf?t=1 gives two pieces and is typed application/pdf, while
            // d/cert.pdf? gives one piece and matches no branch.
            String[] urlSplitter = url.split(".pdf\\?");
            String[] jpegSplitter = url.split(".jpeg\\?");
            String[] pngSplitter = url.split(".png\\?");
            String[] jpgSplitter = url.split(".jpg\\?");
            String[] docx = url.split(".docx\\?");
            String[] doc = url.split(".doc\\?");
            if (urlSplitter != null && urlSplitter.length > 1) {
                intent.setDataAndType(Uri.parse(url), "application/pdf");

            } else if ((jpegSplitter != null && jpegSplitter.length > 1) || (pngSplitter != null && pngSplitter.length > 1) || (jpgSplitter != null && jpgSplitter.length > 1)) {
                intent.setDataAndType(Uri.parse(url), "image/*");
            } else if (docx != null && docx.length > 1) {
                String differentUrl = "";
                // Only the last piece, the query text, has = and & percent-encoded; the loop then
                // rejoins the pieces with .docx?, so the pieces d/cert and a=1&b=2 become
                // d/cert.docx?a%3D1%26b%3D2.
                docx[docx.length - 1] = docx[docx.length - 1].replace("=", "%3D");
                docx[docx.length - 1] = docx[docx.length - 1].replace("&", "%26");
                for (int index = 0; index < docx.length; index++) {
                    if (index > 0) {
                        if (index == docx.length - 1) {
                            differentUrl = differentUrl + ".docx?";
                        } else {
                            differentUrl = differentUrl + ".docx?";
                        }
                    }
                    differentUrl = differentUrl + docx[index];
                }
                // The intent is given the decoded URL itself, with no MIME type set.
                intent.setData(Uri.parse(imgUrl));
            } else if (doc != null && doc.length > 1) {
                String differentUrl = "";
                // Same encoding and rejoining as the docx branch, with .doc? as the separator; a
                // .docx? URL cannot match here because this pattern needs a question mark right
                // after doc.
                doc[doc.length - 1] = doc[doc.length - 1].replace("=", "%3D");
                doc[doc.length - 1] = doc[doc.length - 1].replace("&", "%26");
                for (int index = 0; index < doc.length; index++) {
                    if (index > 0) {
                        if (index == doc.length - 1) {
                            differentUrl = differentUrl + ".doc?";
                        } else {
                            differentUrl = differentUrl + ".doc?";
                        }
                    }
                    differentUrl = differentUrl + doc[index];
                }
                intent.setData(Uri.parse(imgUrl));
            }
            // When no marker matched, the chooser still starts, with an ACTION_VIEW intent that
            // carries no data.
            Intent dIntent = Intent.createChooser(intent, "open");
            dIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dIntent);
        }
    }

    /*API call Education Document*/
    private void callEducationDocumentAPI(String componentId, String componentCode) {
        // Fetches the education documents while the progress bar and FLAG_NOT_TOUCHABLE block the
        // screen; both callbacks clear them. Code 1 with a non-empty list replaces
        // educationDocList and refreshes the adapter, an empty list shows the no-data text, code
        // 401 sends the user to sign in again, and other codes toast the server message.
        APIinterface api = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        api.getUserEducationalDoc(getHeaderWithAuth(), componentId, componentCode).enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // The body, payload and code are each checked before getCode() is compared, as any
                // of them can be absent; a missing one falls to the generic error toast, and here,
                // unlike in the experience fetch, the no-data text is left unchanged.
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        try {


                            if (response.body().getPayload().getUserExpEmployerDoc() != null && response.body().getPayload().getUserExpEmployerDoc().size() > 0) {
                                txt_no_data.setVisibility(View.GONE);
                                educationDocList = response.body().getPayload().getUserExpEmployerDoc();
                                yourDocumentsAdapter.updateList(educationDocList);
                            } else {
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            txt_no_data.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                            Utils.showToast(YourDocumentsActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(YourDocumentsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode() == 401) {

                        // On code 401, Google sign-ins go to GoogleLoginActivity with request code
                        // 201 and the server message, and every other platform gets the inherited
                        // showOuathAlert.
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(YourDocumentsActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(YourDocumentsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    }

                } else {
                    Utils.showToast(YourDocumentsActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /*API call Experience Document*/
    private void callExperienceDocumentAPI() {
        // Same flow as the education fetch, against the work-experience endpoint, filling
        // workExpeDocList and workExpDocumentAdapter.
        APIinterface api = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        api.getUserWorkExperience(getHeaderWithAuth()).enqueue(new Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        try {
                            if (response.body().getPayload().getUserExpEmployerDoc() != null && response.body().getPayload().getUserExpEmployerDoc().size() > 0) {
                                txt_no_data.setVisibility(View.GONE);
                                workExpeDocList = response.body().getPayload().getUserExpEmployerDoc();
                                workExpDocumentAdapter.updateList(workExpeDocList);
                            } else {
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            txt_no_data.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                            Utils.showToast(YourDocumentsActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(YourDocumentsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (response.body().getCode() == 401) {

                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(YourDocumentsActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else {
                            showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(YourDocumentsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    // Unlike the education fetch, a missing body, payload or code also shows the
                    // no-data text, as does onFailure below.
                    txt_no_data.setVisibility(View.VISIBLE);
                    Utils.showToast(YourDocumentsActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                txt_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /*API For delete document*/
    private void deleteDocument(String id, String document_type) {
        // Calls the delete endpoint with the id and document type; the list is trimmed locally
        // only when the server answers code 1, so the screen matches the server without a reload.
        APIinterface api = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        api.deleteDocument(getHeaderWithAuth(), id, document_type).enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A body with no message gets the generic error toast and the list is not touched.
                if (response != null && response.body() != null && response.body().getMessage() != null && response.body().getMessage() != null) {
                    Utils.showToast(YourDocumentsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    if (response.body().getCode() == 1) {
                        /*Refresh List*/
                        if (document_type.equalsIgnoreCase(Constants.EXPERIENCE_DOC)) {
                            workExpeDocList.remove(closedPosition);
                            workExpDocumentAdapter.updateList(workExpeDocList);
                            if (workExpeDocList != null && workExpeDocList.size() == 0) {
                                txt_no_data.setVisibility(View.VISIBLE);
                            } else {
                                txt_no_data.setVisibility(View.GONE);
                            }
                        } else if (document_type.equalsIgnoreCase(Constants.EDUCATION_DOC)) {
                            educationDocList.remove(closedPosition);
                            yourDocumentsAdapter.updateList(educationDocList);
                            if (educationDocList != null && educationDocList.size() == 0) {
                                txt_no_data.setVisibility(View.VISIBLE);
                            } else {
                                txt_no_data.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    Utils.showToast(YourDocumentsActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(YourDocumentsActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8. The UnsupportedEncodingException
     * branch returns the empty string, while malformed Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here.
     */
    @Override
    public String convertBase64ToString(String data) {
        String result = "";
        byte[] encodeByte = Base64.decode(data, Base64.DEFAULT);
        try {
            result = new String(encodeByte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /*To download the pdf file*/
    private void downloadPdf(String pdfUrl) {
        // Runs after storage permission is granted, on the decoded URL. It blocks the screen,
        // derives name and extension from the URL and fetches it with OkHttp; the callbacks below
        // run on an OkHttp worker thread, so every UI change goes through goneProgreeBar or
        // clearDownloadProgress.
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (pdfUrl.indexOf(".") > 0) {
            name = pdfUrl.substring(0, pdfUrl.lastIndexOf("."));
            extension = pdfUrl.lastIndexOf("?") >= 0 ? pdfUrl.substring(0, pdfUrl.lastIndexOf("?")) : pdfUrl;
        }
        if (name.indexOf(".") > 0) {
            name = name.substring(name.lastIndexOf("/") + 1);
        }

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(pdfUrl)
                .build();

        client.newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, final IOException e) {
                        clearDownloadProgress();
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        // The unsuccessful response is closed here because its body is never read.
                        if (!response.isSuccessful()) {
                            response.close();
                            clearDownloadProgress();
                            return;
                        }
                        // The extension string picks the branch: .jpeg, .png or .jpg anywhere in
                        // it sends the bytes to callBitmapImage, any other non-empty value is
                        // written as a file, and an empty value ends with the error toast.
                        if (extension != null && !extension.isEmpty()) {
                            if (extension.contains(".jpeg") || extension.contains(".png") || extension.contains(".jpg")) {
                                // The body is read into memory here, and callBitmapImage writes
                                // it out after Picasso finishes loading.
                                ResponseBody imageBody;
                                try {
                                    // bytes() reads the whole body and closes it, and the copy
                                    // keeps the original content type; a read failure ends the
                                    // download with the error toast.
                                    imageBody = ResponseBody.create(response.body().contentType(), response.body().bytes());
                                } catch (IOException e) {
                                    clearDownloadProgress();
                                    return;
                                }
                                callBitmapImage(imageBody, pdfUrl);
                            } else {

                                // writeResponseBodyToDisk also opens the viewer before it returns,
                                // so the success toast comes after the viewer is launched.
                                if (writeResponseBodyToDisk(response.body())) {

                                    goneProgreeBar();
                                } else {
                                    clearDownloadProgress();
                                }
                            }
                        } else {
                            response.close();
                            clearDownloadProgress();
                        }
                    }
                });
    }

    /**
     * Moves to the main thread because Picasso requires into() to be called there, then loads the
     * same URL a second time as a bitmap. On success it creates the temp image file, writes the
     * bytes already read into it and offers the file to viewers through a FileProvider URI.
     */
    private void callBitmapImage(final ResponseBody body, final String pdfUrl) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Picasso.get().load(pdfUrl).into(new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Progress is cleared as soon as the bitmap arrives, before the file is
                        // written, so a later write failure shows no error toast.
                        goneProgreeBar();
                        if (body != null) {
                            // Called first because createImageFileModify, reached through it, sets
                            // mCurrentPhotoPath, which the write and the FileProvider URI below
                            // depend on; if it throws before that, the earlier path is used, and
                            // the initial empty path makes the write fail so that no viewer opens.
                            Uri uri = getLocalBitmapUri(bitmap, YourDocumentsActivity.this);

                            if (writeResponseBodyToDiskTest(body, "")) {

                                // The authority must match the FileProvider declared for the app,
                                // and the path must lie under one of its configured roots, or
                                // getUriForFile throws IllegalArgumentException.
                                Uri photoURI = FileProvider.getUriForFile(YourDocumentsActivity.this, "com.elroria.crewApp.fileprovider",
                                        new File(mCurrentPhotoPath));
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(photoURI, "image/*");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent chooser = Intent.createChooser(intent, "Open");
                                // Read and write grants go to every package that resolves the
                                // chooser intent, in addition to the read flag already on the view
                                // intent.
                                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
                                for (ResolveInfo resolveInfo : resInfoList) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                startActivity(chooser);
                            }
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Log.d("TAG", "onBitmapFailed: ");
                        clearDownloadProgress();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        Log.d("TAG", "onBitmapFailed: ");
                    }

                });

            }
        });


    }


    /**
     * Success counterpart of clearDownloadProgress: shows the download-successful toast, hides the
     * progress bar and lets touches through again; when called from the Picasso callback on the
     * main thread, the post still defers it to a later turn of the looper.
     */
    private void goneProgreeBar() {
        // The post is needed because callers include the OkHttp background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                Utils.showToast(YourDocumentsActivity.this, getLocalizeString(ConstantsDynamicText.k_document_download_successfully), Toast.LENGTH_SHORT);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });

    }

    /**
     * Error path for every download step: shows the generic error toast and unblocks the screen.
     * runOnUiThread runs the block at once on the main thread and posts it when called from the
     * OkHttp worker thread.
     */
    private void clearDownloadProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showToast(YourDocumentsActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Writes the bitmap as a PNG into the app's external Pictures directory under a
     * millisecond-stamped name, then creates a temp file through createImageFileModify and returns
     * a FileProvider URI for it; any IOException is printed and null is returned.
     */
    public Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The URI is built for the new DCIM temp file, not for the PNG written just above, and
            // building it sets mCurrentPhotoPath.
            Uri photoURI = FileProvider.getUriForFile(YourDocumentsActivity.this, "com.elroria.crewApp.fileprovider",
                    createImageFileModify());
            bmpUri = photoURI;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Creates an empty file in the public DCIM/Camera directory whose name is the
     * JPEG_yyyyMMdd_HHmmss_ prefix, a random part added by createTempFile and the .png suffix,
     * then records its path; createTempFile throws IOException if that directory does not exist.
     */
    private File createImageFileModify() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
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
     * Copies the body stream into the file at mCurrentPhotoPath in 4096-byte chunks, replacing its
     * content; a 10000-byte body is copied as 4096, 4096 and 1808 bytes before read returns -1. An
     * IOException thrown while closing in finally replaces the pending true and reaches the outer
     * catch, which returns false.
     */
    private Boolean writeResponseBodyToDiskTest(ResponseBody body, String name) {
        try {
            File futureStudioIconFile = new File(mCurrentPhotoPath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes the body to the file from createPdfFilePath and, once flushed, calls viewDocument
     * with the still-encoded downloadUrl, so the viewer is opened on the remote URL rather than on
     * the saved file. It returns true only if the copy finishes; a null target makes
     * FileOutputStream throw NullPointerException, which the catch for Exception turns into false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            downloadedFile = createPdfFilePath();

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the server sends no length; here it only feeds the
                // debug log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                Long.valueOf(fileSize);

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(downloadedFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    Log.d("@@FILE", "file download: $fileSizeDownloaded of $fileSize");
                }

                outputStream.flush();

                if (downloadedFile != null) {
                    // This runs on the OkHttp worker thread, since writeResponseBodyToDisk is
                    // called from the response callback.
                    viewDocument(downloadUrl);
                }

                return true;
            } catch (Exception e) {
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
            return false;
        }
    }

    /**
     * Builds a path under the external storage root from name: it makes the directory
     * downloadPdf/<name> and returns the sibling file downloadPdf/<name>.pdf, so for name cert the
     * folder downloadPdf/cert is created and the file is downloadPdf/cert.pdf. The file always
     * ends in .pdf whatever was downloaded, a name containing slashes nests deeper folders, and a
     * failed mkdirs returns null.
     */
    private File createPdfFilePath() {

        File folder = new File(Environment.getExternalStorageDirectory() +
                "/downloadPdf/" + name);

        boolean success = true;

        if (!folder.exists()) {
            success = folder.mkdirs();
        }

        File destinationDir = null;
        if (success) {
            destinationDir = new File(folder.getPath() + ".pdf");

        } else {
            destinationDir = null;
        }
        return destinationDir;
    }

    /**
     * Only the back layout is registered with this listener, so a click closes the screen with the
     * same slide animation that onBackPressed uses.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }

    }

    /**
     * Callback for a granted request; only request code 2, the one used by
     * askPermissionForStorage, starts the download with the decoded URL.
     */
    @Override
    public void PermissionGranted(int request_code) {
        if (request_code == 2) {
            downloadPdf(convertBase64ToString(downloadUrl));
        }
    }

    /**
     * Partial grants, denials and never-ask-again results are ignored, so in those cases no
     * download starts and no message is shown.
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
     * Hands the platform result to permissionUtils, the object that made the request through
     * check_permission, so that its own handling of the result runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The transition is overridden after super so the exit uses the same left-in/right-out
     * animation as the back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Results from the employer editor under EDITEXPERIENCE and from GoogleLoginActivity under 201
     * arrive here but are only passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Rows on this screen report through the DocumentClickListener field, not through this
     * interface.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int isChecked, int is_closed, boolean is_onOff);
    }

}
