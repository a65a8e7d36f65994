package com.elroria.crewApp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.uploadProfilePictureModel.ProfilePictureModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfileInformation extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    private Button btn_doneEditInfo;
    private EditText et_dob, et_passportExpDate;
    private EditText et_mobileNoEditInfo;
    private Get app;
    private SimpleDateFormat dateFormat;
    private String modifiedDob = "", modifiedPassExpDate = "";
    private AutoFillDataPayload profileData;
    private CommonDialogListener listenerYesNO;
    private EditText et_firstnameEditInfo, et_lastnameEditInfo;
    private EditText et_nationalityEditInfo;
    private TextView txt_name;
    private ProgressBar progress;
    private CircleImageView user_profile;
    private String currentPhotoPath;
    private RelativeLayout profileImageText;
    private File f = null;
    private String name = "";
    private PermissionUtils permissionUtils;

    /*
    * Opens DisplayActivity with the given type and data and waits for its result.
    * */
    public void callDisplayActivity(String type, String data, Boolean passtype, int intentType) {

        Intent activity = new Intent(EditProfileInformation.this, DisplayActivity.class);
        activity.putExtra("type", type);
        activity.putExtra("data", data);
        activity.putExtra("optionalSubORRole", passtype);

        // Passing a boxed Boolean selects the putExtra(String, Serializable) overload, so a null
        // passtype is stored as is rather than unboxed; intentType comes back as the request code
        // in the result.
        startActivityForResult(activity, intentType);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    /**
     * this method open the DatePickerDialog with different-different calendar based on type.
     *
     * @param type
     */
    private void selectDate(final String type) {
        // One calendar serves three roles: the dialog's start date, the date range bounds and the
        // picked value. The listener overwrites year, month and day, so the shift made for the
        // range does not leak into the result.
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date
                = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Shown text uses "dd MMM yyyy" in US locale, e.g. the 5th of the third month shows as
            // "05 Mar" plus the year. The stored value uses the dateFormat field, so display and
            // saved formats can differ.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

            // Only a type equal to "ExpiryDate", ignoring case, writes the birth date fields;
            // every other type writes the passport expiry fields.
            if (type.equalsIgnoreCase("ExpiryDate")) {
                et_dob.setText(simpleDateFormat.format(myCalendar.getTime()));
                modifiedDob = dateFormat.format(myCalendar.getTime());
            } else {
                et_passportExpDate.setText(simpleDateFormat.format(myCalendar.getTime()));
                modifiedPassExpDate = dateFormat.format(myCalendar.getTime());
            }

        };


        // The dialog opens on today because the start fields are read before the range code below
        // moves the calendar.
        DatePickerDialog datePickerDialog = new DatePickerDialog(EditProfileInformation.this, date,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        if (type.equalsIgnoreCase("ExpiryDate")) {
            // The max must be set before the calendar moves back, since add() mutates it. Order:
            // max is today, then min is 75 years before today.
            datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
            myCalendar.add(Calendar.YEAR, -75);

            datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());

        }
        datePickerDialog.show();

    }

    @Override
    public void PermissionGranted(int request_code) {
        // Codes 1, 2 and 3 match those forwarded to permissionUtils in onRequestPermissionsResult.
        if (request_code == 1) {
            commonDialogYesNoWithImage(EditProfileInformation.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_do_you_want_upload_passport_photo), "UploadPassport", false, R.drawable.ic_passport);
        } else if (request_code == 2) {
            final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_remove_photo), getLocalizeString(ConstantsDynamicText.k_cancel)};
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EditProfileInformation.this);
            builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
            builder.setItems(options, (dialog, item) -> {
                // Options are matched by their localized label text, so if two labels translate
                // the same, the first branch that matches wins.
                if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                    dialog.dismiss();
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
                    // Both gallery routes use request code 1889, so their results are handled
                    // alike.
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 1889);

                } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_remove_photo))) {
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
        // The file is looked up at the root of external storage under name plus "_.pdf". Nothing
        // is opened when it is absent, only logged.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + name + "_.pdf");

        if (file.exists()) {
            Uri uri;
            uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                // Checking for a handler first avoids ActivityNotFoundException when no PDF viewer
                // is installed; the viewer result arrives under code 25.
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
        // Both factors are widened to long before multiplying so the product cannot overflow int.
        // Example: 1,000,000 blocks times 4096 bytes is 4,096,000,000, above the int limit of
        // 2,147,483,647.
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
        // Only MEDIA_MOUNTED counts; a read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false.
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
        // Base64.decode throws IllegalArgumentException on malformed input, and this method does
        // not catch it. Example: "SGk=" gives "Hi".
        byte[] data = Base64.decode(pdfUrl, Base64.DEFAULT);
        String text = "";
        try {
            // UTF-8 is always supported on Android, so the empty fallback only applies if the
            // catch is reached.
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


        // The pattern gives eight date digits, an underscore and six time digits. createTempFile
        // adds random digits after the prefix, so two shots within the same second still get
        // distinct names.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app-specific pictures directory needs no storage permission from API 19 on.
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
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 11);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the exit uses the reverse of the right_in/left_out entry animation
        // in callDisplayActivity.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * this method check the permission for camera if left then show error message
     */
    private void selectImage() {

        try {
            PackageManager pm = getPackageManager();
            // A denied permission and an exception during the check both end in the same toast.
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
                        // This is the static field on Get, the same one set through the app
                        // instance elsewhere in this class.
                        Get.NO_PIN_SCREEN_VIEW = true;

                        startActivityForResult(Intent.createChooser(intent, "Select File"), 1889);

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
            // Touch input stays blocked until the call ends. Every exit path (response, exception,
            // failure) clears the flag; the offline branch never sets it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // f must be set before this call. The form field name "profile_image" is the part name
            // the server receives.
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

                        // Upload also requires a non-null payload, while removal below does not.
                        // Code 1 means success, 401 means re-authentication; anything else shows
                        // the server message.
                        if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                            if (response.body().getCode() == 1) {
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);
                                }
                                // Only app.user.image is updated here; the image view is left as
                                // it was.
                                if (response.body().getPayload().getOriginal() != null && !response.body().getPayload().getOriginal().isEmpty()) {
                                    app.user.image = response.body().getPayload().getOriginal();
                                }
                            } else if (response.body().getCode() == 401) {
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    // Google users are sent to re-login under code 204 for upload,
                                    // while removal uses 205, so the result can tell which call to
                                    // retry.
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

                                // The placeholder is set first, then replaced by initials whenever
                                // a first name exists.
                                user_profile.setImageResource(R.drawable.profile_placeholder);

                                if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getFirstName() != null && profileData.getCrewUserData().getFirstName().length() > 0) {
                                    profileImageText.setVisibility(View.VISIBLE);
                                    user_profile.setVisibility(View.INVISIBLE);
                                    if (profileData.getCrewUserData().getLastName() != null && profileData.getCrewUserData().getLastName().length() > 0) {
                                        // The String operand makes + concatenate rather than add
                                        // char codes. Example: first names starting "X" and last
                                        // names starting "Z" give "XZ", while 'X' + 'Z' alone
                                        // would give 178.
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
        // Code 9 is the storage request that opens the CV picker; only the first permission and
        // result are examined.
        if (requestCode == 9) {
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
        // Starts disabled so any failed check leaves it off. All three name fields must be
        // non-empty, and the mobile number needs at least 8 characters; the length test alone
        // already rules out empty.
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

}
