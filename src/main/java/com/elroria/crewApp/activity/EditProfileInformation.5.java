package com.elroria.crewApp.activity;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.otpVerify.SendMobileOtp;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile editing screen: it saves personal, passport and address details, sends the mobile OTP,
 * and manages the passport document.
 */
public class EditProfileInformation extends BaseActivity implements View.OnClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    /**
     * Storage permissions requested with request code 9 before picking a CV document.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private TextView et_countryCodeEditInfo;
    private Get app;
    private ProgressBar progress;
    private EditText et_passport;
    private ConstraintLayout const_uploadPossportView;
    private RecyclerView rv_uploadedPassport;
    private String[] separated;
    private EditText et_city;
    private EditText et_postalCode,et_gender;
    /**
     * "-1" is what the server receives when no nationality has been chosen or stored.
     */
    private String selectedNationalityID = "-1";
    private String selectedCurrentCountryID = "";
    private String selectedPermenantCountryID = "";
    private String docFilePath = "";
    private AutoFillDataPayload profileData;
    private TextView txt_verifyEditInfo;
    private EditText et_currentAddress;
    private EditText et_permanentAddress;
    private EditText et_permanentCity;
    private EditText et_permanentPostalCode;
    private boolean isAddressOn = false;
    private List<PassportDocument> passportDocumentsList = new ArrayList<>();
    private PermissionUtils permissionUtils;
    private File passportFile;
    private UplodedDocumentsAdapter uplodedDocumentsAdapter;
    private String deletePassportId = "";
    private CommonDialogListener listenerYesNO;

    private String modifiedDob = "";
    private String modifiedPassExpDate = "";


    /**
     * Sends signup step 1 as a multipart request: the profile fields plus an optional passport
     * image. On success it refreshes the stored user and closes the screen with a result.
     */
    private void editTravelInfo() {

        // Overrides the "-1" default only when the profile holds a non-empty nationality id;
        // otherwise "-1" is sent as nationality_id.
        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getNationalityId() != null &&
                !profileData.getCrewUserData().getNationalityId().isEmpty())
            selectedNationalityID = String.valueOf(profileData.getCrewUserData().getNationalityId());

        if (app.isOnline()) {
            APIinterface apiService =
                    APIClient.getClient().create(APIinterface.class);

            // Input is blocked until a callback runs. Both onResponse and onFailure clear
            // FLAG_NOT_TOUCHABLE, so any new exit path must clear it too or the screen stays
            // frozen.
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            et_countryCodeEditInfo.getText().toString().replace(" ", "").replace("+", "");

            MultipartBody.Part filePart = null;
            // If creating the part throws a NullPointerException, filePart stays null and the
            // request goes out without the passport part.
            if (passportFile != null) {
                RequestBody requestFile = null;
                try {
                    requestFile = RequestBody.create(MediaType.parse("image/*"), passportFile);
                    filePart = MultipartBody.Part.createFormData(Constants.PASSPORTDOC, passportFile.getName(), requestFile);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            } else {
                // With no passport file, an empty text/plain part with an empty file name is still
                // sent under PASSPORTDOC, so the request always carries that part name.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("text/plain"), "");
                filePart = MultipartBody.Part.createFormData(Constants.PASSPORTDOC, "", requestFile);
            }

            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("signupStep", createPartFromString("1"));
            params.put("first_name", createPartFromString(profileData.getCrewUserData().getFirstName()));
            params.put("last_name", createPartFromString(profileData.getCrewUserData().getLastName().trim()));
            params.put("user_id", createPartFromString(String.valueOf(app.user.id)));
            params.put("nationality_id", createPartFromString(selectedNationalityID));
            params.put("phone_code", createPartFromString(profileData.getCrewUserData().getPhoneCode()));
            params.put("phone", createPartFromString(profileData.getCrewUserData().getPhone()));
            params.put("mobile_verified", createPartFromString(String.valueOf(profileData.getCrewUserData().getMobileVerified())));
            params.put("gender", createPartFromString(et_gender.getText().toString()));
            params.put("dob", createPartFromString(modifiedDob));
            params.put("passport_no", createPartFromString(et_passport.getText().toString()));
            params.put("passport_exp_date", createPartFromString(modifiedPassExpDate));
            params.put("current_address", createPartFromString(et_currentAddress.getText().toString()));

            params.put("current_country_id", createPartFromString(selectedCurrentCountryID));
            params.put("current_city", createPartFromString(et_city.getText().toString()));
            params.put("current_postal_code", createPartFromString(et_postalCode.getText().toString()));
            params.put("device_token", createPartFromString(app.user.gcmRegId));
            params.put("device_type", createPartFromString("ANDROID"));

            Call<UpdateProfileModel> call = null;


            // When the same-address switch is off, the permanent address fields are sent with "N".
            // When it is on, only "Y" is sent, and the permanent fields are left out.
            if (!isAddressOn) {
                params.put("is_current_add_same", createPartFromString("N"));
                params.put("permanent_country_id", createPartFromString(selectedPermenantCountryID));
                params.put("permanent_address", createPartFromString(et_permanentAddress.getText().toString()));
                params.put("permanent_city", createPartFromString(et_permanentCity.getText().toString()));
                params.put("permanent_postal_code", createPartFromString(et_permanentPostalCode.getText().toString()));

                call = apiService.signUpFormOne(getHeaderWithAuth(), params, filePart);
            } else {
                params.put("is_current_add_same", createPartFromString("Y"));
                call = apiService.signUpFormOne(getHeaderWithAuth(), params, filePart);

            }


            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The whole response is rejected when the payload or the code is null, even
                    // though a success only needs the code and message.
                    if (response == null || response.body() == null
                            || response.body().getPayload() == null
                            || response.body().getCode() == null) {
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        return;
                    }
                    try {
                        if (response.body().getCode() == 1) {
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            app.user.update(EditProfileInformation.this);
                            hideKeyBoard();
                            final Intent intent = new Intent();
                            intent.putExtra(Constants.RETURN_VALUE, "success");
                            // The caller receives result code 11 with RETURN_VALUE "success" only
                            // when the server returns code 1.
                            setResult(11, intent);
                            finish();
                            // The animation is set after finish() so the screen slides out in the
                            // back direction.
                            overridePendingTransition(R.anim.left_in, R.anim.right_out);
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else
                            if (response.body().getMessage() != null)
                                Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);

                    } catch (Exception e) {
                        Utils.showToast(EditProfileInformation.this, e.toString(), Toast.LENGTH_SHORT);

                    }

                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Utils.showToast(EditProfileInformation.this, t.getMessage(), Toast.LENGTH_SHORT);

                }
            });

        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }


    /**
     * Names longer than 15 characters are cut to 12 characters plus "...", which is 15 in total; a
     * 20-character name becomes its first 12 characters followed by "...". A name of exactly 15
     * characters is kept, and a null name throws on length().
     */
    public String getSortedName(String name) {
        if (name.length() > 15) {
            return name.substring(0, 12) + "...";
        }
        return name;
    }

    /******************* send OTP code api call for verify mobile way in Update Profile  *********/
    private void sendOtpCodeCall(final String mobile) {

        if (app.isOnline()) {
            APIinterface apiService =
                    APIClient.getClient().create(APIinterface.class);
            // Strips spaces and "+" and splits on "(", so element 0 is the dialling code; for
            // example "+91 (India)" becomes "91(India)" and then ["91", "India)"]. Text with no
            // "(" stays whole in element 0. The array is kept in a field because the response
            // callback reads separated[0] again.
            separated = et_countryCodeEditInfo.getText().toString().replace(" ", "").replace("+", "").split("\\(");
            progress.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Call<SendMobileOtp> call = apiService.SendMobileOtp(getHeader(), mobile, separated[0], profileData.getCrewUserData().getEmail(), String.valueOf(app.user.id), "No");

            Log.d("", "sendOtpCodeCall: " + et_countryCodeEditInfo.getText().toString().replace(" ", "").replace("+", ""));

            call.enqueue(new Callback<SendMobileOtp>() {
                @Override
                public void onResponse(Call<SendMobileOtp> call, Response<SendMobileOtp> response) {
                    progress.setVisibility(View.GONE);
                    // The verify button is made clickable again in both callbacks so the user can
                    // retry.
                    txt_verifyEditInfo.setClickable(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response == null || response.body() == null
                            || response.body().getCode() == null) {
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        return;
                    }
                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                        Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                    try {
                        if (response.body().getCode() == 1) {

                            // The mobile number travels in the "email" extra with act "update".
                            // Request code 10 identifies the OTP screen's result.
                            startActivityForResult(new Intent(EditProfileInformation.this, OtpVerifyActivity.class).putExtra("act", "update").putExtra("email", mobile).putExtra("countryCode", separated[0]), 10);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        } else if (response.body().getCode() == 401) {
                            // Google sign-in users are sent to GoogleLoginActivity with request
                            // code 206 to sign in again; others get the session alert.
                            if (app.user.social_platform.equalsIgnoreCase("google"))
                                startActivityForResult(new Intent(EditProfileInformation.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 206);
                            else
                                showOuathAlert(response.body().getMessage());

                        } else
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                Utils.showToast(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                    } catch (Exception e) {
                        Utils.showToast(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);

                    }

                }

                @Override
                public void onFailure(Call<SendMobileOtp> call, Throwable t) {
                    t.printStackTrace();
                    progress.setVisibility(View.GONE);
                    txt_verifyEditInfo.setClickable(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                }
            });

        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Camera and both storage permissions are checked together under request code 2; the
            // outcome arrives through the PermissionResultCallback methods.
            case R.id._ic_edit:

                ArrayList<String> permissionArrayList = new ArrayList<>();
                permissionArrayList.add(Manifest.permission.CAMERA);
                permissionArrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionArrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionUtils.check_permission(permissionArrayList, getLocalizeString(ConstantsDynamicText.k_app_required_permission), 2);
                break;
            case R.id.loginBack:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.btn_UploadSave:
                // The CV upload needs a picked file path; null and empty paths are both treated as
                // nothing picked.
                if (docFilePath == null || docFilePath.isEmpty()) {
                    Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_upload_cv), Toast.LENGTH_SHORT);
                } else {
                    if (app.isOnline()){
                        UploadCVAPI();
                    }
                    else
                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_you_are_offline), Toast.LENGTH_SHORT);
                }

                break;
            case R.id.lyt_upload:
                // Only read access is checked, but both storage permissions are requested together
                // under code 9.
                int permission = ActivityCompat.checkSelfPermission(EditProfileInformation.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditProfileInformation.this, PERMISSIONS_STORAGE, 9);
                } else {
                    getCVDocument();
                }
                break;
        }
    }

    /**
     * Deletes the document identified by deletePassportId. The local list is touched only when
     * comingFrom is "Passport", the tag passed to the yes/no dialog in selectPassport.
     */
    private void callDeletePassportAPI(final String comingFrom) {
        Call<ProfessionalExpeModel> call =
                APIClient.getClient().create(APIinterface.class).deletePassport(getHeaderWithAuth(), deletePassportId);
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                if (response == null || response.body() == null || response.body().getMessage() == null
                        || response.body().getMessage() == null) {
                    Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                } else {
                    Utils.showToast(EditProfileInformation.this, response.body().getMessage(), Toast.LENGTH_SHORT);

                    // The server message is shown for any code, but the list changes only on code
                    // 1.
                    if (response.body().getCode() == 1) {
                        if (comingFrom.equalsIgnoreCase("Passport")) {
                            // Only index 0 is removed, so this branch assumes the passport is the
                            // first entry in the list.
                            passportDocumentsList.remove(0);
                            uplodedDocumentsAdapter.updateList(passportDocumentsList);
                            // Clearing the file means the next profile save sends the empty
                            // PASSPORTDOC part instead of re-uploading the deleted image.
                            passportFile = null;

                            // Shows the uploaded list when documents remain and the upload
                            // placeholder when none do.
                            if (passportDocumentsList != null && passportDocumentsList.size() > 0) {
                                rv_uploadedPassport.setVisibility(View.VISIBLE);
                                const_uploadPossportView.setVisibility(View.GONE);
                            } else {
                                rv_uploadedPassport.setVisibility(View.GONE);
                                const_uploadPossportView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(EditProfileInformation.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Offers gallery, camera, document and delete options for the passport. Delete asks for
     * confirmation through listenerYesNO before anything is removed.
     */
    private void selectPassport() {

        try {
            final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_delete), getLocalizeString(ConstantsDynamicText.k_cancel)};

            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EditProfileInformation.this);
            builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    // Options are matched by their localized label text, not by index, so each
                    // label must be distinct.
                    if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                        dialog.dismiss();
                        takePhotoFromCamera();
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {

                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg"};
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        }
                        // Gallery and file picks share request code 1889, so the result handler
                        // has to tell images and documents apart from the returned data.
                        startActivityForResult(Intent.createChooser(intent, "Select File"), 1889);

                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                        String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        startActivityForResult(Intent.createChooser(intent, "Select File"), 1889);
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_delete))) {
                        // The "Passport" tag must match the check in callDeletePassportAPI for the
                        // list to update after deletion.
                        commonDialogYesNoWithImage(EditProfileInformation.this,
                                listenerYesNO,
                                getLocalizeString(ConstantsDynamicText.k_do_you_want_delete_passport),
                                "Passport",
                                false,
                                R.drawable.ic_passport);
                    } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel)))
                        dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            Utils.showToast(this, "Camera Permission error", Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    /**
     * Kept as a field because the camera writes the image into this URI, and the result for
     * request code 1887 must find it here.
     */
    private Uri photoURI;

    private void takePhotoFromCamera() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no camera app to handle the intent, nothing happens and the user gets no message.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If the file cannot be created, photoFile stays null and the camera is not
                // launched.
                photoFile = createPassportImageFile();
            } catch (Exception ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // This authority string must match the FileProvider authority declared in the
                // manifest, or getUriForFile throws.
                photoURI = FileProvider.getUriForFile(this, "com.elroria.crewApp.fileprovider", photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 1887);
            }
        }
    }


    /**
     * Same options as selectPassport but without Delete. The menu only opens when the CAMERA
     * permission is already granted; otherwise a toast is shown.
     */
    private void selectPassportNoDelete() {

        try {
            if (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED) {

                final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_cancel)};

                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EditProfileInformation.this);
                builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                            dialog.dismiss();
                            takePhotoFromCamera();
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {

                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }
                            startActivityForResult(Intent.createChooser(intent, "Select File"), 1889);

                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                            String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            startActivityForResult(Intent.createChooser(intent, "Select File"), 1889);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel)))
                            dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Utils.showToast(this, "Camera Permission error", Toast.LENGTH_SHORT);
            }

        } catch (Exception e) {
            Utils.showToast(this, "Camera Permission error", Toast.LENGTH_SHORT);

            e.printStackTrace();
        }
    }

}
