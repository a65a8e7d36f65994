/*
 * Collects four profile entries and turns them into a shareable image. The entries are free text
 * about the user, counted against a 300-character display, and education, experience and expertise
 * chosen on a separate selection screen. Clicking a picker field starts ShareJobEduExpeCallback
 * for a result, and onActivityResult writes the returned text back into that field. The generate
 * button is enabled only while all four fields are non-empty. Pressing it checks storage
 * permissions, and PermissionGranted with request code 2 posts the values to the share API. A
 * successful response's image URL is downloaded with OkHttp, written to a file in the app's
 * external pictures directory, and offered to other apps through a chooser using a FileProvider
 * URI.
 */
package com.elroria.crewApp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.sharejob.ShareJobTextModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**Screen where the user fills in about, education, experience and expertise, then generates and shares the resulting image*/
public class ShareJobActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    /**
     * Built with this activity, so permission outcomes come back through PermissionGranted,
     * PartialPermissionGranted, PermissionDenied and NeverAskAgain below.
     */
    private PermissionUtils mPermissionUtils;
    /**
     * jobdescription and type come from intent extras and may be null when absent.
     * mCurrentPhotoPath is set by createImageFile and later read by the download and share step.
     * name is derived from the image URL in downloadImageFromUrl and read by createPdfFilePath.
     */
    private String jobdescription= "", type="", mCurrentPhotoPath, name = "";
    private TextView toolbar_title, txt_aboutMe, txt_myEducayion, txt_experience, txt_mySpecialization, txt_characterLimit;
    private EditText et_aboutMe, et_myEducayion, et_experience, et_mySpecialization ;
    private ProgressBar progressBar;
    private Button btn_Next;
    private LinearLayout mainview;
    /**
     * Both are assigned only inside writeResponseBodyToDisk.
     */
    private File downloadedFile;
    private Bitmap bitmap;
    /**
     * Hold the items of the last confirmed selection, split on ">". They are rejoined with ">"
     * when the picker is reopened so it receives the previous choice; before any selection they
     * are empty, so the picker receives an empty string.
     */
    private List<String> expertiseList = new ArrayList<>();
    private List<String> experienceList = new ArrayList<>();
    private RelativeLayout backLay;
    private TextInputLayout txtInputAboutMe,txtInputMyEducation,txtInputExperience,txtInputMySpecialization;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to decide
     * which field receives the returned value.
     */
    private static final int EDUCATION = 1;
    private static final int EXPERIENCE = 2;
    private static final int EXPERTISE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_job_status);
        app= (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mainview = findViewById(R.id.mainview);
        setViewDirection(mainview, true);
        progressBar = findViewById(R.id.progress);
        txt_characterLimit = findViewById(R.id.txt_characterLimit);
        // The counter starts with the zero-characters text and is replaced by the TextWatcher
        // below as the user types.
        txt_characterLimit.setText(getLocalizeString(ConstantsDynamicText.k_zero_caracters_used_max));
        mPermissionUtils = new PermissionUtils(this);
        toolbar_title = findViewById(R.id.txt_title);
        toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_consultant_pass));
        txt_aboutMe = findViewById(R.id.txt_aboutYou);
        txt_aboutMe.setText(getLocalizeString(ConstantsDynamicText.k_about_me));
        txt_myEducayion = findViewById(R.id.txt_education);
        txt_myEducayion.setText(getLocalizeString(ConstantsDynamicText.k_my_education));
        txt_experience = findViewById(R.id.txt_experience);
        txt_experience.setText(getLocalizeString(ConstantsDynamicText.k_my_experience));
        txt_mySpecialization = findViewById(R.id.txt_myExpertise);
        txt_mySpecialization.setText(getLocalizeString(ConstantsDynamicText.k_my_specialization));
        txtInputAboutMe= findViewById(R.id.txtInputAboutYou);
        txtInputAboutMe.setHint(getLocalizeString(ConstantsDynamicText.k_about_me));
        txtInputMyEducation= findViewById(R.id.txtInputEducation);
        // The three picker fields show the localized select hint until a value is returned, at
        // which point onActivityResult clears the hint.
        txtInputMyEducation.setHint(getLocalizeString(ConstantsDynamicText.k_select));
        txtInputExperience= findViewById(R.id.txtInputExperience);
        txtInputExperience.setHint(getLocalizeString(ConstantsDynamicText.k_select));
        txtInputMySpecialization= findViewById(R.id.txtInputMyExpertise);
        txtInputMySpecialization.setHint(getLocalizeString(ConstantsDynamicText.k_select));
        et_aboutMe = findViewById(R.id.et_aboutYou);
        et_myEducayion = findViewById(R.id.et_education);
        et_experience = findViewById(R.id.et_experience);
        et_mySpecialization = findViewById(R.id.et_myExpertise);
        btn_Next = findViewById(R.id.btn_Next);
        btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_generate_consultant_pass));
        backLay = findViewById(R.id.back);
        backLay.setOnClickListener(this);
        // These fields are routed to onClick, so clicking them opens the selection screen for that
        // field.
        et_myEducayion.setOnClickListener(this);
        et_experience.setOnClickListener(this);
        et_mySpecialization.setOnClickListener(this);
        btn_Next.setOnClickListener(this);
        // Clears the floating hint once the about field gains focus; nothing restores the hint
        // when focus is lost.
        et_aboutMe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                   if(hasFocus){
                       txtInputAboutMe.setHint("");
                   }
            }
        });
        et_aboutMe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For lengths 1 to 300 the counter shows the count followed by the localized
                // suffix, so 42 typed characters display "42 " plus that text. Length 0 falls to
                // the final branch, which restores the zero-characters text.
                if (s.length() > 0 && s.length() <= 300) {
                    txtInputAboutMe.setHint("");
                    txt_characterLimit.setText(s.length() + " " + getLocalizeString(ConstantsDynamicText.k_character_used_of_max));
                }
                else if ((s.length() > 0 && s.length() == 300)) {
                    txtInputAboutMe.setHint("");
                    txt_characterLimit.setText(getLocalizeString(ConstantsDynamicText.k_character_used_of_max));
                }
                else {
                    txt_characterLimit.setText(getLocalizeString(ConstantsDynamicText.k_zero_caracters_used_max));
                }
                // Each edit re-evaluates whether all four fields are filled, so clearing the about
                // text disables the button again.
                checkShareButtonEnableOrNot();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Reads the optional extras. A missing jobDescription yields null, which the check below
        // treats like an empty value.
        if (getIntent() != null) {
            jobdescription = getIntent().getStringExtra("jobDescription");
            type = getIntent().getStringExtra("type");

        }
        if (jobdescription != null && !jobdescription.isEmpty()) {
            // setText fires the TextWatcher, so a prefilled description immediately updates the
            // counter and the button state.
            et_aboutMe.setText(jobdescription);

        } else {
            et_aboutMe.setText("");
        }
    }

    /**
     * Disables the button first, then re-enables it when the about text alone is non-empty,
     * without looking at the other three fields.
     */
    private void checkShareBtnEnOrNotForAboutYou() {
        btn_Next.setEnabled(false);
        if (!et_aboutMe.getText().toString().isEmpty() && et_aboutMe.getText().toString() != null) {
            btn_Next.setEnabled(true);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                // Plays the reverse slide, mirroring the right_in and left_out animation used when
                // screens are opened.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.btn_Next:
                // The API is not called here. The request continues in PermissionGranted only
                // after the storage permissions are confirmed.
                askPermissionForStorage();
                break;
            case R.id.et_education:
                // Education is a single value, so the field's current text is passed as the
                // preselection.
                callCallbackActivity("education", et_myEducayion.getText().toString(), false,EDUCATION);
                break;
            case R.id.et_experience:
                // Rejoins the list with a trailing ">" after each item, so ["A","B"] becomes
                // "A>B>". String.split later drops the trailing empty piece, so the value
                // round-trips.
                String selectedsubject = "";
                for (int i = 0; i < experienceList.size(); i++) {
                    selectedsubject += experienceList.get(i) + ">";
                }
                callCallbackActivity("experience", selectedsubject, false,EXPERIENCE);
                break;
            case R.id.et_myExpertise:
                String selectedsubjectExpertise = "";
                for (int i = 0; i < expertiseList.size(); i++) {
                    selectedsubjectExpertise += expertiseList.get(i) + ">";
                }
                callCallbackActivity("expertise", selectedsubjectExpertise, false,EXPERTISE);
                break;
            default:
                break;
        }
    }

    private void askPermissionForStorage() {
        ArrayList<String> permissions= new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Request code 2 is the value PermissionGranted checks before calling the share API.
        mPermissionUtils.check_permission(permissions, getLocalizeString(ConstantsDynamicText.k_app_required_permission),2 );
    }

    /**
     * Posts the four trimmed field values with the auth header and, on success, chains into
     * downloading the returned image.
     */
    private void callShareAPIWithImageWithText() {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        // Blocks all touches while the request runs. Each callback below clears the flag, because
        // otherwise the screen would stay unresponsive.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<ShareJobTextModel> call = apiInterface.shareJobWithImageWithText(getHeaderWithAuth(), et_aboutMe.getText().toString().trim(),et_myEducayion.getText().toString().trim(),et_experience.getText().toString().trim(),et_mySpecialization.getText().toString().trim());
        call.enqueue(new Callback<ShareJobTextModel>() {
            @Override
            public void onResponse(Call<ShareJobTextModel> call, Response<ShareJobTextModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Body, payload and message must all be present; anything missing falls to the
                // generic error toast. Code 1 counts as success.
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getMessage() != null) {
                    if (response.body().getCode() == 1) {
                        Utils.showToast(ShareJobActivity.this, response.body().getMessage(), 0);
                        if (response.body().getPayload() != null && response.body().getPayload().getSocialImage() != null
                                && !response.body().getPayload().getSocialImage().isEmpty()){
                            // The download sets the progress bar and touch block again, because
                            // they were cleared at the top of this callback.
                            downloadImageFromUrl(response.body().getPayload().getSocialImage());
                        }
                    } else {
                        // For a non-success code, the server's own message is shown and no
                        // download starts.
                        Utils.showToast(ShareJobActivity.this, response.body().getMessage(), 0);
                    }
                } else {
                    Utils.showToast(ShareJobActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<ShareJobTextModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                // Shows the throwable's message directly as the toast text.
                Utils.showToast(ShareJobActivity.this, t.getMessage(), 0);

            }
        });
    }

    /**
     * Downloads the image in the background and, when a body arrives, saves it and opens a share
     * chooser.
     */
    private void downloadImageFromUrl(String socialImage)  {
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // When the URL has a dot, the extension is dropped first. If the remainder still contains
        // a dot, such as one in a host name, only the text after the last slash is kept, so a URL
        // ending in /pass.jpg yields pass. When the URL has no dot, name keeps its previous value.
        if(socialImage.indexOf(".")>0){
            name=socialImage.substring(0, socialImage.lastIndexOf("."));
        }
        if(name.indexOf(".")>0){
            name=name.substring(name.lastIndexOf("/")+1);
        }
        // A new client is built for each download, and the request is enqueued instead of executed
        // on this thread.
        OkHttpClient  client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(socialImage)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("LatestDocument", "onFailure: "+e.toString());
                // OkHttp calls back on a background thread
                runOnUiThread(() -> {
                    Utils.showToast(ShareJobActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                });

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The bitmap fetch on the next line is a blocking HttpURLConnection call. It is
                // acceptable here because this callback runs on OkHttp's background thread.
                if (response.body() != null) {
                    // also creates the target file and sets mCurrentPhotoPath
                    getLocalBitmapUri(getBitmapFromURL(socialImage),ShareJobActivity.this);
                    // Streams the OkHttp body into the file at mCurrentPhotoPath, so it depends on
                    // the previous line having set that path. The second argument is not read.
                    if( writeResponseBodyToDiskTest(response.body(), "")){
                        // The authority string must match the FileProvider declared for the app,
                        // or getUriForFile throws.
                        Uri fileUri = FileProvider.getUriForFile( ShareJobActivity.this, "com.elroria.crewApp.fileprovider",new File(mCurrentPhotoPath));

                        Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
                        // The read and write grant flags let the receiving app open the content
                        // URI.
                        whatsAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsAppIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The MIME type lets the chooser offer only apps that accept images.
                        whatsAppIntent.setType("image/jpg");
                        whatsAppIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        Intent chooser = Intent.createChooser(whatsAppIntent,"Share Image Using");

                        // Lists every activity that resolves the chooser and grants each package
                        // explicit read and write access to the URI. This covers receivers that
                        // the intent flags alone might not reach.
                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivity(chooser);
                    }
                    // Hides the progress bar and lifts the touch block whether or not the file
                    // write succeeded.
                    workerThread("NotNull","");
                } else {
                    // A missing body shows the generic error through the same UI-thread helper.
                    workerThread("Null","");
                }
            }
        });
    }

    /**
     * Moves the UI updates onto the main thread. from is compared case-insensitively: "Null" shows
     * an error and restores the UI, "NotNull" only restores the UI, and any other value does
     * nothing.
     */
    void workerThread(String from, String message){
        runOnUiThread(() -> {
            if(from.equalsIgnoreCase("Null")){
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            } else if (from.equalsIgnoreCase("NotNull")) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });

    }

    /**
     * Fetches and decodes an image synchronously, so it must not be called on the main thread. It
     * returns null on any IOException, and decodeStream also returns null when the bytes are not a
     * decodable image.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                } finally {
                    // The nested finally blocks close the input stream before the connection is
                    // disconnected, even when decoding throws.
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the bitmap into a new share_image_<millis>.jpg file; when bmp is null, an empty file
     * is left. The returned URI comes from createImageFile, which creates a separate temp file and
     * sets mCurrentPhotoPath. It returns null on IOException.
     */
    public Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            if (bmp != null) {
                // PNG is lossless, so the quality value of 90 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            }
            out.close();
            bmpUri = FileProvider.getUriForFile(this, "com.elroria.crewApp.fileprovider", createImageFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Creates an empty, uniquely named file JPEG_yyyyMMdd_HHmmss_<random>.jpg in the app's
     * external pictures directory. It records that path in mCurrentPhotoPath as a side effect.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp= new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts random characters between the prefix and the suffix, so two calls
        // in the same second still get distinct files.
        File image =  File.createTempFile(imageFileName,".jpg", storageDir);
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Copies the body to mCurrentPhotoPath, which must already be set, in 4096-byte chunks. It
     * returns true after flushing, and false on an IOException while copying or while closing the
     * streams; the fileName argument is not read.
     */
    public boolean writeResponseBodyToDiskTest(ResponseBody body, String fileName) {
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

                    // read returns -1 only at end of stream. A return of 0 simply writes nothing
                    // and loops again.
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

    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // The target path is built from name, which downloadImageFromUrl sets before this can
            // be relevant.
            downloadedFile= createPdfFilePath();
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 here when the length is unknown. The value feeds only the log
                // line.
                Long fileSize = body.contentLength();
                Long fileSizeDownloaded = 0L;
                inputStream = body.byteStream();
                bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
                outputStream = new FileOutputStream(downloadedFile);

                while (true) {
                    Integer read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded+=read;
                    Log.d("@@FILE", "file download: $fileSizeDownloaded of $fileSize");
                }

                outputStream.flush();

                return true;
            } catch (Exception e) {
                // On any failure, the progress bar is hidden and touches are re-enabled before
                // returning false.
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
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
     * Builds public Pictures/<name>, creating it as a directory if absent. Every branch returns
     * the sibling path with ".jpeg" appended, so a name of pass gives Pictures/pass.jpeg.
     */
    private File createPdfFilePath() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/"+name);

        if (!file.exists()) {
            if(!file.mkdirs()){
               File pdfFile= new File(file.getPath()+".jpeg");
               return pdfFile;
            }else {
                File pdfFile= new File(file.getPath()+".jpeg");
                return pdfFile;
            }
        }

        File pdfFile= new File(file.getPath()+".jpeg");

        return pdfFile;
    }

    /**
     * Sends only the description from the intent extra. On code 1 with a non-empty job status
     * image, it downloads and shares that image.
     */
    private void callShareAPIWithText() {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<ShareJobTextModel> call = apiInterface.shareJobWithText(getHeaderWithAuth(), jobdescription);
        call.enqueue(new Callback<ShareJobTextModel>() {
            @Override
            public void onResponse(Call<ShareJobTextModel> call, Response<ShareJobTextModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getMessage() != null) {
                    // A response with a code other than 1 only hides the progress indicator and
                    // shows no message.
                    if (response.body().getCode() == 1) {
                        if (response.body().getPayload() != null && response.body().getPayload().getJobStatusImage() != null
                                && !response.body().getPayload().getJobStatusImage().isEmpty()){
                            downloadImageFromUrl(response.body().getPayload().getJobStatusImage());
                        }
                    }
                } else {
                    Utils.showToast(ShareJobActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<ShareJobTextModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(ShareJobActivity.this, t.getMessage(), 0);
            }
        });
    }



    /**
     * Opens the selection screen for the given field; the choice comes back in onActivityResult
     */
    private void callCallbackActivity(String type, String data, Boolean passtype, int intentType) {
        Intent i = new Intent(ShareJobActivity.this, ShareJobEduExpeCallback.class);
        // Extras read by the selection screen: type names the field, data carries the current
        // selection (">"-joined for multi-value fields), and optionalSubORRole is false at every
        // call here.
        i.putExtra("type", type);
        i.putExtra("data", data);
        i.putExtra("optionalSubORRole", passtype);
        // The request code determines which branch of onActivityResult handles the returned value.
        startActivityForResult(i, intentType);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Forwarded so PermissionUtils can evaluate the grants and invoke the callback methods
        // below.
        mPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void PermissionGranted(int request_code) {
        // Only request code 2, from the generate button, starts the share call. The partial,
        // denied and never-ask callbacks are empty, so in those cases the button press ends
        // without further action.
        if (request_code == 2) {
            callShareAPIWithImageWithText();
        }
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same reverse slide as the back button in onClick.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only when the screen returns RESULT_OK with data and a non-empty
        // value. Education is stored exactly as returned.
        if (requestCode == EDUCATION && resultCode == RESULT_OK) {
            if (data != null) {
                if (!data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    String mselectedSubjectItemsid = data.getStringExtra(Constants.RETURN_VALUE);
                   et_myEducayion.setText(mselectedSubjectItemsid);
                   txtInputMyEducation.setHint("");
                }
            }
        }else if (requestCode == EXPERIENCE && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                if (!data.getStringExtra(Constants.RETURN_VALUE).equals(""))
                {
                    experienceList = new ArrayList<>();
                    // Splits the returned value on ">" so "A>B>" becomes ["A","B"]. Arrays.asList
                    // gives a fixed-size list, which is fine because the list is only read and
                    // later replaced.
                    experienceList = Arrays.asList(data.getStringExtra(Constants.RETURN_VALUE).split(">"));
                    String selectedExperince = "";
                    for (int i = 0; i < experienceList.size(); i++) {
                        selectedExperince += experienceList.get(i) + ",";
                    }
                    String mselectedItems = "";
                    // Drops the trailing comma, so "A,B," becomes "A,B". A one-character string is
                    // kept as it is.
                    if (selectedExperince.length() > 1) {
                        mselectedItems = selectedExperince.substring(0, selectedExperince.length() - 1);
                    } else {
                        mselectedItems = selectedExperince;
                    }

                    et_experience.setText(mselectedItems);
                    txtInputExperience.setHint("");
                }
            }
        }
        else if (requestCode == EXPERTISE && resultCode == RESULT_OK) {
            if (data != null) {
                if (!data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    expertiseList = new ArrayList<>();
                    // Same split and comma-join as the experience branch, applied to the expertise
                    // field.
                    expertiseList = Arrays.asList(data.getStringExtra(Constants.RETURN_VALUE).split(">"));
                    String selectedExpertise = "";
                    for (int i = 0; i < expertiseList .size(); i++) {
                        selectedExpertise += expertiseList.get(i) + ",";
                    }
                    String mselectedItems = "";
                    if (selectedExpertise.length() > 1) {
                        mselectedItems = selectedExpertise.substring(0, selectedExpertise.length() - 1);
                    } else {
                        mselectedItems = selectedExpertise;
                    }

                    et_mySpecialization.setText(mselectedItems);
                    txtInputMySpecialization.setHint("");
                }
            }
        }
        // Runs after every result, including cancellations, so the button state always reflects
        // the current field contents.
        checkShareButtonEnableOrNot();
    }

    /**
     * Starts from disabled and enables the button only when all four fields contain text.
     */
    private void checkShareButtonEnableOrNot() {
        btn_Next.setEnabled(false);
        if (et_aboutMe.getText().toString()!=null && !et_aboutMe.getText().toString().isEmpty()
                && et_myEducayion.getText().toString()!=null && !et_myEducayion.getText().toString().isEmpty()
                && et_experience.getText().toString()!=null && !et_experience.getText().toString().isEmpty()
                && et_mySpecialization.getText().toString()!=null && !et_mySpecialization.getText().toString().isEmpty())
        {
            btn_Next.setEnabled(true);
        }
    }

    /**
     * Callback contract for list rows that reports a position, an id and the new checked state.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position, int id, boolean isChecked);
    }
}
