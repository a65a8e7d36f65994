package com.elroria.crewApp.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * This screen edits profile details. It applies cropped images either as the profile picture or as
 * a passport upload, and offers to prefill sections from profileData.
 */
public class EditProfileInformation extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    private CircleImageView user_profile;
    private RelativeLayout profileImageText;
    private TextView txt_title;
    private Button btn_UploadSave;
    private EditText et_dob, et_gender, et_passport, et_passportExpDate, et_currentAddress, et_country, et_city, et_postalCode,
            et_permanentAddress, et_permanentCountry, et_permanentCity, et_permanentPostalCode;
    private ToggleButton switchPermanentAddress;
    private ConstraintLayout const_permanentAddress;

    private String type = "";

    private String selectedCurrentCountryID = "", selectedPermenantCountryID = "";

     /*Image*/
    private String path;
    private File  passportFile;
    private File  f = null;
    private Bitmap bitmap = null;

    private AutoFillDataPayload profileData;

    private String TAG = "EDITPROFILE";

    private CVAdapter cvAdapter;

    private List<ConsultantDocumentItem> consu_List;

    private boolean isAddressOn = false;

    private String modifiedDob = "",modifiedPassExpDate = "";

    private String passportFilePath = "";

    /**
     * Handles a successful crop. A null output URI shows the unable-to-crop toast; otherwise the
     * image is decoded off the calling thread and then size-checked before any upload.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                // The decoded bitmap is bounded by the 1024 x 1024 request and is used only for
                // the on-screen preview. The upload works from the stored path, not from this
                // bitmap.
                BitmapLoadUtils.decodeBitmapInBackground(this, resultUri, null, 1024, 1024,
                        new BitmapLoadCallback() {

                            @Override
                            public void onBitmapLoaded(@NonNull final Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull final String imageInputPath, @Nullable String imageOutputPath) {
                                // The type field decides where a cropped image goes.
                                // TRAVEL_DETAILS sends it to the passport upload with no preview;
                                // any other type treats it as the profile picture.
                                if (type.equalsIgnoreCase(Constants.TRAVEL_DETAILS)) {
                                    path = imageInputPath;
                                    passportFilePath = imageInputPath;
                                    passportFile = new File(path);

                                    if (passportFile == null) {
                                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);
                                    } else {

                                        File f = new File(imageInputPath);
                                        // The size check reads the file at imageInputPath, not the
                                        // decoded bitmap. Integer division rounds down, so
                                        // 5,121,023 bytes gives 5000 KB and passes, while
                                        // 5,121,024 bytes gives 5001 KB and is rejected.
                                        String file_size = String.valueOf(f.length() / 1024);
                                        int fileSize = Integer.parseInt(file_size);

                                        // 5mb conversion in kb
                                        if (fileSize > 5000) {
                                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                                        } else {
                                            // Passport path: an image that passes the size check
                                            // is uploaded without showing a preview.
                                            callPassportUploadAPI("image");
                                        }
                                    }
                                } else {
                                    path = imageInputPath;
                                    passportFilePath = imageInputPath;
                                    // This assigns the field f. The local f declared below shadows
                                    // it inside this block.
                                    f = new File(path);

                                    if (f == null) {
                                        Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);
                                    } else {

                                        File f = new File(path);
                                        String file_size = String.valueOf(f.length() / 1024);
                                        int fileSize = Integer.parseInt(file_size);

                                        // 5mb conversion in kb
                                        if (fileSize > 5000) {
                                            Utils.showToast(EditProfileInformation.this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                                        } else {
                                            // The preview is replaced only after the size check
                                            // passes, so a rejected image never shows on screen.
                                            user_profile.setVisibility(View.VISIBLE);
                                            user_profile.setImageBitmap(bitmap);
                                            profileImageText.setVisibility(View.GONE);
                                            callAPIForUploadImage();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Exception bitmapWorkerException) {
                                // Decode failures are only logged; no toast is shown and no upload
                                // is started.
                                Log.e(TAG, "onFailure: setImageUri", bitmapWorkerException);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), 0);
        }
    }

    /**
     * Shows the crop error's own message when one exists, and the generic unable-to-crop text
     * otherwise.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Utils.showToast(this, cropError.getMessage(), 1);
        } else {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), 0);
        }
    }

    /**
     * Asks whether to prefill one section. The basicAddInfo key chooses which setter runs when the
     * user taps yes.
     */
    private void openAutofillDialog(String basicAddInfo) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.autofill_dialog, viewGroup, false);
        TextView yesText = dialogView.findViewById(R.id.txt_yes);
        TextView noText = dialogView.findViewById(R.id.txt_no);
        TextView titleText = dialogView.findViewById(R.id.txt_title);
        TextView descriptionText = dialogView.findViewById(R.id.txt_description);

        titleText.setText(getLocalizeString(ConstantsDynamicText.k_get_crew));
        noText.setText(getLocalizeString(ConstantsDynamicText.k_no));
        yesText.setText(getLocalizeString(ConstantsDynamicText.k_yes));
        descriptionText.setText(getLocalizeString(ConstantsDynamicText.k_seem_like_to_have_applied));

        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        // These values are raw pixels, not dp, so the visible size depends on screen density.
        wmlp.width = 400;
        wmlp.height = 400;

        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keys are compared case-insensitively. A key that matches none of the four only
                // dismisses the dialog.
                if (basicAddInfo.equalsIgnoreCase(Constants.BASIC_ADD_INFO))
                    setBasicAutoFillData();
                else if (basicAddInfo.equalsIgnoreCase(Constants.PRO_ADD_EXP))
                    setProfExpeAutofill();
                else if (basicAddInfo.equalsIgnoreCase(Constants.UPLOAD_ADD))
                    setCvUploadAutofill();
                else if (basicAddInfo.equalsIgnoreCase(Constants.TRAVEL_DETAILS))
                    setTravelsDetails();
                // The dialog is dismissed after the chosen fill has run, so the fields are already
                // populated when it closes.
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * For each field, crew data is used when present and non-empty, deployer data is the fallback,
     * and otherwise the field is cleared. Nothing changes when profileData or its crew data is
     * null.
     */
    private void setTravelsDetails() {
        if (profileData != null && profileData.getCrewUserData() != null) {

            // Gender
            if (profileData.getCrewUserData().getGender() != null && !profileData.getCrewUserData().getGender().isEmpty()) {
                et_gender.setText((profileData.getCrewUserData().getGender()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getGender() != null && !profileData.getDeployerUserData().getGender().isEmpty()) {
                    et_gender.setText(profileData.getDeployerUserData().getGender());
                } else {
                    et_gender.setText("");
                }
            }

            // DOB
            if (profileData.getCrewUserData().getDob() != null && !profileData.getCrewUserData().getDob().isEmpty()) {
                try {
                    // The raw value is stored before the display conversion. If convertDateFormat
                    // throws, modifiedDob still holds the raw date and the field keeps its
                    // previous text.
                    modifiedDob = profileData.getCrewUserData().getDob();
                    et_dob.setText(Utils.convertDateFormat(profileData.getCrewUserData().getDob()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getDob() != null && !profileData.getDeployerUserData().getDob().isEmpty()) {
                    try {
                        // The deployer fallback follows the same order: the raw value is stored
                        // first, then the converted text is shown.
                        modifiedDob = profileData.getDeployerUserData().getDob();
                        et_dob.setText(Utils.convertDateFormat(profileData.getDeployerUserData().getDob()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    et_dob.setText("");
                }
            }

            // Passport
            if (profileData.getCrewUserData().getPassportNo() != null && !profileData.getCrewUserData().getPassportNo().isEmpty()) {
                et_passport.setText((profileData.getCrewUserData().getPassportNo()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPassportNo() != null && !profileData.getDeployerUserData().getPassportNo().isEmpty()) {
                    et_passport.setText(profileData.getDeployerUserData().getPassportNo());
                } else {
                    et_passport.setText("");
                }
            }

            // Passport Exp Date
            if (profileData.getCrewUserData().getPassportExpDate() != null && !profileData.getCrewUserData().getPassportExpDate().isEmpty()) {
                // This is stored ahead of the try for the same reason as the date of birth. The
                // raw expiry date is kept even when formatting it for display fails.
                modifiedPassExpDate = profileData.getCrewUserData().getPassportExpDate();
                try {
                    et_passportExpDate.setText(Utils.convertDateFormat(profileData.getCrewUserData().getPassportExpDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPassportExpDate() != null && !profileData.getDeployerUserData().getPassportExpDate().isEmpty()) {
                    modifiedPassExpDate = profileData.getDeployerUserData().getPassportExpDate();
                    try {
                        et_passportExpDate.setText(Utils.convertDateFormat(profileData.getDeployerUserData().getPassportExpDate()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    et_passportExpDate.setText("");
                }
            }

            // Current Address
            if (profileData.getCrewUserData().getCurrentAddress() != null && !profileData.getCrewUserData().getCurrentAddress().isEmpty()) {
                et_currentAddress.setText((profileData.getCrewUserData().getCurrentAddress()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentAddress() != null && !profileData.getDeployerUserData().getCurrentAddress().isEmpty()) {
                    et_currentAddress.setText(profileData.getDeployerUserData().getCurrentAddress());
                } else {
                    et_currentAddress.setText("");
                }
            }

            // Current Country
            if (profileData.getCrewUserData().getCurrentCountryId() != null && !profileData.getCrewUserData().getCurrentCountryId().isEmpty()) {
                selectedCurrentCountryID = profileData.getCrewUserData().getCurrentCountryId();
                et_country.setText(profileData.getCrewUserData().getCurrentCountryName());
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentCountryId() != null && !profileData.getDeployerUserData().getCurrentCountryId().isEmpty()) {
                    selectedCurrentCountryID = profileData.getCrewUserData().getCurrentCountryId();
                    et_country.setText(profileData.getCrewUserData().getCurrentCountryName());
                } else {
                    et_country.setText("");
                }
            }


            // Current City
            if (profileData.getCrewUserData().getCurrentCity() != null && !profileData.getCrewUserData().getCurrentCity().isEmpty()) {
                et_city.setText((profileData.getCrewUserData().getCurrentCity()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentCity() != null && !profileData.getDeployerUserData().getCurrentCity().isEmpty()) {
                    et_city.setText(profileData.getDeployerUserData().getCurrentCity());
                } else {
                    et_city.setText("");
                }
            }

            // Current Postal Code
            if (profileData.getCrewUserData().getCurrentPostalCode() != null && !profileData.getCrewUserData().getCurrentPostalCode().isEmpty()) {
                et_postalCode.setText((profileData.getCrewUserData().getCurrentPostalCode()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentPostalCode() != null && !profileData.getDeployerUserData().getCurrentPostalCode().isEmpty()) {
                    et_postalCode.setText(profileData.getDeployerUserData().getCurrentPostalCode());
                } else {
                    et_postalCode.setText("");
                }
            }

            // Permanent Address
            if (profileData.getCrewUserData().getPermanentAddress() != null && !profileData.getCrewUserData().getPermanentAddress().isEmpty()) {
                et_permanentAddress.setText((profileData.getCrewUserData().getPermanentAddress()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentAddress() != null && !profileData.getDeployerUserData().getPermanentAddress().isEmpty()) {
                    et_permanentAddress.setText(profileData.getDeployerUserData().getPermanentAddress());
                } else {
                    et_permanentAddress.setText("");
                }
            }


            // Permanent Country Id
            if (profileData.getCrewUserData().getPermanentCountryId() != null && !profileData.getCrewUserData().getPermanentCountryId().isEmpty()) {
                // Only the ID is stored here; no field shows it. The country name is filled
                // separately below, so the ID and the name can come from different sources.
                selectedPermenantCountryID = profileData.getCrewUserData().getPermanentCountryId();
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCountryId() != null && !profileData.getDeployerUserData().getPermanentCountryId().isEmpty()) {
                    selectedPermenantCountryID = profileData.getDeployerUserData().getPermanentCountryId();
                } else {
                    selectedPermenantCountryID = "";
                }
            }

            // Permanent Country Name
            if (profileData.getCrewUserData().getPermanentCountryName() != null && !profileData.getCrewUserData().getPermanentCountryName().isEmpty()) {
                et_permanentCountry.setText(profileData.getCrewUserData().getPermanentCountryName());
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCountryName() != null && !profileData.getDeployerUserData().getPermanentCountryName().isEmpty()) {
                    et_permanentCountry.setText(profileData.getDeployerUserData().getPermanentCountryName());
                } else {
                    et_permanentCountry.setText("");
                }
            }

            // Permanent City
            if (profileData.getCrewUserData().getPermanentCity() != null && !profileData.getCrewUserData().getPermanentCity().isEmpty()) {
                et_permanentCity.setText((profileData.getCrewUserData().getPermanentCity()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCity() != null && !profileData.getDeployerUserData().getPermanentCity().isEmpty()) {
                    et_permanentCity.setText(profileData.getDeployerUserData().getPermanentCity());
                } else {
                    et_permanentCity.setText("");
                }
            }

            // Permanent Postal Code
            if (profileData.getCrewUserData().getPermanentPostalCode() != null && !profileData.getCrewUserData().getPermanentPostalCode().isEmpty()) {
                et_permanentPostalCode.setText((profileData.getCrewUserData().getPermanentPostalCode()));
            } else {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentPostalCode() != null && !profileData.getDeployerUserData().getPermanentPostalCode().isEmpty()) {
                    et_permanentPostalCode.setText(profileData.getDeployerUserData().getPermanentPostalCode());
                } else {
                    et_permanentPostalCode.setText("");
                }
            }

            // A value of "Y", in any case, means the permanent address equals the current one. The
            // permanent section is hidden and the toggle is turned on; any other value shows the
            // section.
            if (profileData.getCrewUserData().getIsCurrentAddSame().equalsIgnoreCase("Y")) {
                const_permanentAddress.setVisibility(View.GONE);
                switchPermanentAddress.setChecked(true);
                isAddressOn = true;
            } else {
                const_permanentAddress.setVisibility(View.VISIBLE);
                switchPermanentAddress.setChecked(false);
                isAddressOn = false;
            }
        }
    }

    /**
     * Copies the document entries whose names end in a CV extension into consu_List, then
     * refreshes the adapter.
     */
    private void setCvUploadAutofill() {
        // With no crew data or an empty document list, the loop is skipped and only the adapter
        // refresh below runs.
        if (profileData.getCrewUserData() != null && (profileData.getCrewUserData().getConsultantDocument() != null && profileData.getCrewUserData().getConsultantDocument().size() > 0)) {
            // The button is enabled before the loop. It is turned off below while the list is
            // still empty, so it stays enabled only if at least one document matched.
            btn_UploadSave.setEnabled(true);
            for (int i = 0; i < profileData.getCrewUserData().getConsultantDocument().size(); i++) {

                // The extension match is case-sensitive, so a name ending in ".PDF" is skipped.
                // Only pdf, docx and doc names are copied into the list.
                if (profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".pdf")
                        || profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".docx")
                        || profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName().endsWith(".doc")) {
                    ConsultantDocumentItem consu_item = new ConsultantDocumentItem();
                    consu_item.setId(profileData.getCrewUserData().getConsultantDocument().get(i).getId());
                    consu_item.setDocumentId(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentId());
                    consu_item.setUpdatedAt(profileData.getCrewUserData().getConsultantDocument().get(i).getUpdatedAt());
                    consu_item.setDisplayName(profileData.getCrewUserData().getConsultantDocument().get(i).getDisplayName());
                    consu_item.setDocumentFilePath(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentFilePath());
                    consu_item.setDocumentCloudPath(profileData.getCrewUserData().getConsultantDocument().get(i).getDocumentCloudPath());
                    consu_item.setComments(profileData.getCrewUserData().getConsultantDocument().get(i).getComments());
                    consu_item.setCreatedAt(profileData.getCrewUserData().getConsultantDocument().get(i).getCreatedAt());
                    consu_item.setConsultantId(profileData.getCrewUserData().getConsultantDocument().get(i).getConsultantId());
                    // Items are appended to consu_List, which is not cleared in this method. Each
                    // run adds its matches to whatever the list already holds.
                    consu_List.add(consu_item);
                }


                if (consu_List != null && consu_List.size() < 1) {
                    btn_UploadSave.setEnabled(false);
                }
            }
        }
        // This runs even when there are no documents, so the adapter always redraws from the
        // current list.
        cvAdapter.notifyDataSetChanged();
    }




}
