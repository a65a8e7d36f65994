package com.elroria.crewApp.activity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.ImageFilePath;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileInformation extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    private Get app;
    private ProgressBar progress;

    private String path;
    private Uri fileuri;

    private UplodedDocumentsAdapter uplodedDocumentsAdapter;


    private Uri photoURI;


    private File passportFile;

    private RecyclerView rv_uploadedPassport;
    private ConstraintLayout const_uploadPossportView;
    private Button btn_UploadSave;


    /**
     * An empty string means no selection has been made for that id.
     */
    private String discOneId = "", subDiscOneId = "", discTwoId = "", subDiscTwoId = "", roleOneId = "", roleTwoId = "";
    private String selectedNationalityID = "-1";
    private String selectedCurrentCityID = "", selectedCurrentCountryID = "", selectedPermenantCityID = "", selectedPermenantCountryID = "";
    /**
     * Index 0 may hold a local, not yet uploaded CV marked by id 0.
     */
    private List<ConsultantDocumentItem> consu_List;
    private CVAdapter cvAdapter;
    private boolean onClickOfNO = true;
    private String docFilePath = "";
    private TextView txt_verifyEditInfo, et_countryCodeEditInfo;
    private EditText et_mobileNoEditInfo, et_nationalityEditInfo;
    private EditText et_city, et_country, et_permanentCity, et_permanentCountry, et_subDisciplineProfExpeEdit, et_roleProfExpeEdit, et_subDisciplineTwoProfExpeEdit, et_roleTwoProfExpeEdit;
    /**
     * 1 when the mobile number is verified, 0 otherwise. In this class it always changes together
     * with onClickOfNO, which holds the opposite sense.
     */
    private int mobileNoVarifiedORNot = 0;

    /**
     * Newest passport documents are kept first.
     */
    private List<PassportDocument> passportDocumentsList = new ArrayList<>();

    private Uri passportPhotoURI;
    private String passportFilePath = "";
    private AutoFillDataPayload profileData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every returned result, whatever the request code.
        txt_verifyEditInfo.setClickable(true);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        et_subDisciplineProfExpeEdit.setText("");
                    } else {
                        et_subDisciplineProfExpeEdit.setText(data.getStringExtra(Constants.RETURN_VALUE));
                    }
                }

                // The ids change only when the picker returns a non-empty "subDisciplneId".
                // Choosing "none" clears the text but leaves the previous ids.
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    discOneId = data.getStringExtra("disciplneId");
                    subDiscOneId = data.getStringExtra("subDisciplneId");
                }
            }
        }
        // Codes 201 to 206 each map to one request that is issued again when the launched screen
        // returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            signUpForm();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            callAPIForFormTwo();

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 203) {
            UploadCVAPI();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 204) {
            callAPIForUploadImage();

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 205) {
            callAPIRemoveImage();

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 206) {
            OTPVerifyclick(et_mobileNoEditInfo.getText().toString());

        }

        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        et_subDisciplineTwoProfExpeEdit.setText("");
                    } else {
                        et_subDisciplineTwoProfExpeEdit.setText(data.getStringExtra(Constants.RETURN_VALUE));
                    }
                }
                // Unlike the first sub-discipline, choosing "none" here also clears both ids, so
                // the second discipline can be removed.
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    discTwoId = data.getStringExtra("disciplneId");
                    subDiscTwoId = data.getStringExtra("subDisciplneId");
                } else if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                    discTwoId = "";
                    subDiscTwoId = "";
                }
            }
        }
        // The first role has no "none" handling, so its text and id are only ever overwritten.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    et_roleProfExpeEdit.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
                // The role pickers return the role id under the key "subDisciplneId".
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    roleOneId = data.getStringExtra("subDisciplneId");
                }
            }
        }
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        et_roleTwoProfExpeEdit.setText("");
                    } else {
                        et_roleTwoProfExpeEdit.setText(data.getStringExtra(Constants.RETURN_VALUE));
                    }
                }
                // Choosing "none" clears the second role id as well as its text.
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    roleTwoId = data.getStringExtra("subDisciplneId");
                } else if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                    roleTwoId = "";
                }
            }
        }

        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // "-1" is treated as no selection, the same as an empty value. This matches the
                // default of selectedNationalityID.
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_nationalityEditInfo.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }

                if (!data.getStringExtra("disciplneId").equals("")) {
                    selectedNationalityID = data.getStringExtra("disciplneId");
                    // "subDisciplneId" carries the dialing code here and is shown with a leading
                    // "+", for example "44" becomes "+44".
                    et_countryCodeEditInfo.setText("+" +data.getStringExtra("subDisciplneId"));

                    // If the stored phone code matches the chosen dialing code, the number counts
                    // as verified again; otherwise it must be re-verified. With no stored code the
                    // verification state is left unchanged.
                    if (profileData.getCrewUserData().getPhoneCode() != null && !profileData.getCrewUserData().getPhoneCode().isEmpty()) {
                        // The "+" is stripped from the field before comparing, because the stored
                        // code is compared without it.
                        if (profileData.getCrewUserData().getPhoneCode().equals(et_countryCodeEditInfo.getText().toString().replace("+", ""))) {
                            txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                            mobileNoVarifiedORNot = 1;
                            onClickOfNO = false;
                        } else {
                            txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                            mobileNoVarifiedORNot = 0;
                            onClickOfNO = true;

                        }
                    }

                }
            }
        }
        // The location pickers use the same keys: 13 is the current city, 12 the current country,
        // 15 the permanent city and 14 the permanent country. Each returns its id under
        // "disciplneId".
        if (requestCode == 13) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_city.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }

                if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                    selectedCurrentCityID = data.getStringExtra("disciplneId");
                }
            }
        }

        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_country.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
                if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                    selectedCurrentCountryID = data.getStringExtra("disciplneId");
                }


            }
        }
        if (requestCode == 15) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_permanentCity.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }

                if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                    selectedPermenantCityID = data.getStringExtra("disciplneId");
                }
            }
        }
        if (requestCode == 14) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") && !data.getStringExtra(Constants.RETURN_VALUE).equals("-1")) {
                    et_permanentCountry.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
                if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                    selectedPermenantCountryID = data.getStringExtra("disciplneId");
                }


            }
        }
        // Request code 11 handles the CV picker. A valid file is added to the head of consu_List
        // as a local entry and enables the save button.
        if (requestCode == 11) { //Upload CV
            if (resultCode == Activity.RESULT_OK) {
                try {

                    ImageFilePath getImagePath = new ImageFilePath(this);
                    if (data != null) {
                        if (data.getClipData() == null) {
                            fileuri = data.getData();
                            // On API 29 and above the picked URI is turned into a local path
                            // through copyUriToExternalFilesDir. Earlier versions resolve the path
                            // with ImageFilePath.
                            if (Build.VERSION.SDK_INT >= 29) {
                                if (data.getData() != null) {
                                    String uniqueString = getFileNameByUri(fileuri);
                                    docFilePath = copyUriToExternalFilesDir(fileuri, uniqueString);
                                }
                            } else
                                docFilePath = getImagePath.getPath(fileuri);

                        } else if (data.getClipData().getItemAt(0).getUri().toString().contains("external") || data.getClipData().getItemAt(0).getUri().toString().contains("content")) {
                            docFilePath = getRealPathFromUri(EditProfileInformation.this, data.getClipData().getItemAt(0).getUri());


                        } else {
                            fileuri = data.getData();
                            if (Build.VERSION.SDK_INT >= 29) {
                                if (data.getData() != null) {
                                    String uniqueString = getFileNameByUri(fileuri);


                                    docFilePath = copyUriToExternalFilesDir(fileuri, uniqueString);
                                }
                            } else
                                docFilePath = getImagePath.getPath(fileuri);
                        }
                    }

                    if (docFilePath != null) {
                        // Only pdf, docx and doc are accepted for a CV, and the check is
                        // case-sensitive, so a file ending in ".PDF" is rejected.
                        if (!(docFilePath.endsWith(".pdf") || docFilePath.endsWith(".docx") || docFilePath.endsWith(".doc"))) {
                            docFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                            return;
                        }
                        // Whole kilobytes are found by integer division, so 2,049,023 bytes gives
                        // 2000 KB and passes, while 2,049,024 bytes gives 2001 KB and is rejected.
                        // A length too big for int makes parseInt throw, and the catch below
                        // handles it.
                        long fileSizeInKB = new File(docFilePath).length() / 1024;
                        int getValueIntInt = Integer.parseInt(String.valueOf(fileSizeInKB));
                        if (getValueIntInt > 2000) {
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_mb), 1);
                            return;
                        }
                        btn_UploadSave.setEnabled(true);
                        // An entry with id 0 at the head is a local CV picked earlier but not
                        // uploaded. It is replaced, so the list holds at most one pending local
                        // CV, always at the top.
                        if (consu_List.size() > 0) {
                            if (consu_List.get(0).getId() == 0) {
                                consu_List.remove(0);
                            }
                        }
                        // The pattern is applied after construction, so the output follows the
                        // default locale's month names; Locale.US only selects the calendar.
                        SimpleDateFormat df = new SimpleDateFormat();
                        df.format(Calendar.getInstance(Locale.US).getTime());
                        df.applyPattern("dd MMM yyyy HH:mm:ss");
                        System.out.println(df.format(Calendar.getInstance(Locale.US).getTime()));

                        // Id, consultant id and document id of 0 mark this entry as local. Both
                        // path fields hold the local file path until the server assigns real
                        // values.
                        ConsultantDocumentItem consultantDocumentItem = new ConsultantDocumentItem();
                        consultantDocumentItem.setComments("");
                        consultantDocumentItem.setConsultantId(0);
                        consultantDocumentItem.setCreatedAt(df.format(Calendar.getInstance(Locale.US).getTime()));
                        consultantDocumentItem.setDocumentCloudPath(docFilePath);
                        consultantDocumentItem.setDocumentFilePath(docFilePath);
                        consultantDocumentItem.setDisplayName(new File(docFilePath).getName());
                        consultantDocumentItem.setId(0);
                        consultantDocumentItem.setUpdatedAt(df.format(Calendar.getInstance().getTime()));
                        consultantDocumentItem.setDocumentId(0);
                        CVAdapter.isGoing = false;
                        consu_List.add(0, consultantDocumentItem);

                        cvAdapter.notifyDataSetChanged();

                    } else {
                        // Without a resolvable path, nothing is added and saving stays disabled.
                        docFilePath = "";
                        btn_UploadSave.setEnabled(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A "success" result from OTP verification marks the number verified and updates the
        // cached profile with the number just entered.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase("success")) {
                    txt_verifyEditInfo.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                    onClickOfNO = false;
                    mobileNoVarifiedORNot = 1;
                    if (profileData.getCrewUserData() != null) {
                        profileData.getCrewUserData().setMobileVerified("1");
                        profileData.getCrewUserData().setPhone(et_mobileNoEditInfo.getText().toString());
                        profileData.getCrewUserData().setPhoneCode("+" + et_countryCodeEditInfo.getText().toString());
                    }
                }
            }
        }

        // A camera capture written to photoURI goes through the crop step before use.
        if (resultCode == Activity.RESULT_OK && requestCode == 1887) {
            if (photoURI != null) {
                startCrop(photoURI);
            } else {
                Utils.showToast(EditProfileInformation.this, "Error", 0);
            }
        }

        // Request code 1889 handles the passport picker.
        if (requestCode == 1889 && resultCode == RESULT_OK && data != null) {
            try {

                ImageFilePath getImagePath = new ImageFilePath(this);

                passportPhotoURI = data.getData();
                if (Build.VERSION.SDK_INT >= 29) {
                    if (data.getData() != null) {
                        String uniqueString = getFileNameByUri(passportPhotoURI);


                        passportFilePath = copyUriToExternalFilesDir(passportPhotoURI, uniqueString);
                    }
                } else
                    passportFilePath = getImagePath.getPath(passportPhotoURI);

                if (passportFilePath != null) {
                    // Only the listed extensions are accepted, and the check is case-sensitive.
                    // Image files (jpg, jpeg, png) go to the square crop first; pdf, doc and docx
                    // are size-checked and uploaded directly.
                    if (!(passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".docx") || passportFilePath.endsWith(".doc"))) {
                        if (!(passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".jpeg") || passportFilePath.endsWith(".png") || passportFilePath.endsWith(".jpg"))) {
                            passportFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                            return;
                        } else {
                            Uri source_uri = data.getData();
                            if (source_uri != null) {
                                startCrop(source_uri);

                            } else {
                                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        // The limit here is 5000 KB: 5,121,023 bytes gives 5000 KB and passes,
                        // while 5,121,024 bytes gives 5001 KB and is rejected.
                        long fileSizeInKB = new File(passportFilePath).length() / 1024;
                        int getValueIntInt = Integer.parseInt(String.valueOf(fileSizeInKB));
                        if (getValueIntInt > 5000) {
                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                            return;
                        }
                        passportFile = new File(passportFilePath);
                        callPassportUploadAPI("file");


                    }


                } else {
                    passportFilePath = "";

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both camera and passport images come back here after cropping.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            handleCropResult(data);
        }
    }

    /**
     * Uploads the picked passport file as a multipart part with the auth header, and on success
     * adds the server's record to the uploaded list.
     */
    private void callPassportUploadAPI(String from) {
        if (app.isOnline()) {


            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            progress.setVisibility(View.VISIBLE);
            // Touches are blocked until the call finishes, so every response and failure path has
            // to clear FLAG_NOT_TOUCHABLE or the screen stays frozen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            Map<String, RequestBody> map = new HashMap<>();
            RequestBody userID = createPartFromString(String.valueOf(app.user.id));

            map.put("user_id", userID);

            MultipartBody.Part fileBody = filePart(Constants.PASSPORTDOC, passportPhotoURI, passportFilePath);


            Call<UpdateProfileModel> call = apiInterface.uploadPassport(getHeaderWithAuth(), fileBody);
            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(@NonNull Call<UpdateProfileModel> call, @NonNull Response<UpdateProfileModel> response) {
                    try {
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() != null) {
                                // Code 1 means success. The first entry of the returned passport
                                // list is taken as the new upload and copied into a fresh object.
                                // An empty list throws here, and the catch below then unblocks the
                                // screen.
                                if (response.body().getCode() == 1) {
                                    List<PassportDocument> passportDocumentList = response.body().getPayload().getCrewUserData().getPassportDocument();
                                    PassportDocument passportDocument = new PassportDocument();
                                    passportDocument.setCreatedAt(passportDocumentList.get(0).getCreatedAt());
                                    passportDocument.setDocumentCloudPath(passportDocumentList.get(0).getDocumentCloudPath());
                                    passportDocument.setDocumentFilePath(passportDocumentList.get(0).getDocumentFilePath());
                                    passportDocument.setDisplayName(passportDocumentList.get(0).getDisplayName());
                                    passportDocument.setId(passportDocumentList.get(0).getId());
                                    passportDocument.setUpdatedAt(passportDocumentList.get(0).getUpdatedAt());
                                    passportDocument.setDocumentId(passportDocumentList.get(0).getDocumentId());
                                    passportDocument.setIsDeleteAllow(passportDocumentList.get(0).getIsDeleteAllow());
                                    passportDocument.setSyncFromRec(passportDocumentList.get(0).getSyncFromRec());
                                    passportDocument.setUserId(passportDocumentList.get(0).getUserId());
                                    // The new document is inserted at index 0, so the newest
                                    // passport shows first and the upload area is hidden once any
                                    // passport exists.
                                    passportDocumentsList.add(0, passportDocument);
                                    uplodedDocumentsAdapter.updateList(passportDocumentsList);
                                    rv_uploadedPassport.setVisibility(View.VISIBLE);
                                    const_uploadPossportView.setVisibility(View.GONE);
                                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                        Utils.showToast(EditProfileInformation.this, response.body().getMessage(), 0);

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
                public void onFailure
                        (@NonNull Call<UpdateProfileModel> call, @NonNull final Throwable t) {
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

    private void startCrop(@NonNull Uri uri) {
        // The current time in milliseconds gives each crop its own file in the cache directory, so
        // an earlier crop is not overwritten.
        String destinationFileName = System.currentTimeMillis() + ".png";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);

        // The crop result returns to onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(EditProfileInformation.this);

    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {

        // Crops are fixed to a square.
        uCrop = uCrop.withAspectRatio(1, 1);
        return uCrop;
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        // JPEG quality runs from 0 to 100; 70 trades some detail for a smaller upload.
        options.setCompressionQuality(70);

        // With the bottom controls hidden and free-style cropping off, the user cannot change the
        // 1:1 ratio.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        return uCrop.withOptions(options);
    }


}
