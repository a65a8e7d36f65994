package com.elroria.crewApp.activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.ImageFilePath;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.PermissionUtils;
import com.elroria.crewApp.utils.Utils;
import com.google.firebase.perf.metrics.Trace;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Profile update screen with basic info, professional experience and CV sections. It handles
 * picker results, document and passport uploads, image cropping and phone verification.
 */
public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;
    Button btn_Next;
    ConstraintLayout con_basicInfo;
    ConstraintLayout con_professionalExpe;
    List<ConsultantDocumentItem> consultantDocumentItems;
    TextView country_code;
    CVAdapter cvAdapter;
    EditText et_country;
    EditText et_mobileNo;
    EditText et_nationality;
    EditText et_permanentCountry;
    EditText et_role;
    EditText et_roleTwo;
    EditText et_subDiscipline;
    EditText et_subDisciplineTwo;
    private Uri fileuri;
    File passportFile;
    Uri passportPhotoURI;
    private Uri photoURI;
    TextView txt_verify;
    String discOneId = "";
    String subDiscOneId = "";
    String discTwoId = "";
    String subDiscTwoId = "";
    String roleOneId = "";
    String roleTwoId = "";
    /**
     * "-1" means no nationality has been chosen.
     */
    String selectedNationalityID = "-1";
    String docFilePath = "";
    private String selectedCurrentCountryID = "";
    private String selectedPermenantCountryID = "";
    /**
     * Cleared whenever the number counts as verified and set again when it does not.
     */
    private boolean onClickOfNO = true;

    /**
     * 1 when the mobile number counts as verified, 0 otherwise.
     */
    private int mobileNoVarifiedORNot=0;
    private String path = "";
    /**
     * One trace per section. onPause stops the one for the visible section.
     */
    private Trace mTrace, mTraceProfExpe, mTraceCV; //Performance Monitoring traces

    public interface OnItemCheckListener {
        void onItemCheck(String itemId, int position, String itemName, String type);
    }


    String passportFilePath="";
    PermissionUtils permissionUtils;
    private boolean isRoundedIconClickable = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever the request code or outcome.
        txt_verify.setClickable(true);
        if (requestCode == 2 && resultCode == RESULT_OK)
            try {
                if (data !=null && !data.getStringExtra(Constants.RETURN_VALUE).equals(""))
                    et_subDiscipline.setText(data.getStringExtra(Constants.RETURN_VALUE));
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    discOneId = data.getStringExtra("disciplneId");
                    subDiscOneId = data.getStringExtra("subDisciplneId");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra(Constants.RETURN_VALUE) != null &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals(""))  {
                if (data.getStringExtra(Constants.RETURN_VALUE)!=null && data.getStringExtra(Constants.RETURN_VALUE)
                        .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                    // The localized "none" choice clears the field rather than showing the word.
                    et_subDisciplineTwo.setText("");//No Select option in screen
                } else {
                    et_subDisciplineTwo.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
            }
            if(data != null) {
                if (data.getStringExtra("subDisciplneId")!=null && !data.getStringExtra("subDisciplneId").equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE)!=null && data.getStringExtra(Constants.RETURN_VALUE)
                            .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        // Choosing "none" also clears both ids, so no second discipline is kept.
                        discTwoId = "";
                        subDiscTwoId = "";//No Select option in screen
                    } else {
                        discTwoId = data.getStringExtra("disciplneId");
                        subDiscTwoId = data.getStringExtra("subDisciplneId");
                    }
                }else {
                    if (data.getStringExtra(Constants.RETURN_VALUE)!=null && data.getStringExtra(Constants.RETURN_VALUE)
                            .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        discTwoId ="";
                        subDiscTwoId ="";//No Select option in screen
                    }
                }
            }
        }

        // Role pickers return the role id in the "subDisciplneId" extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra(Constants.RETURN_VALUE) != null &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals(""))
                et_role.setText(data.getStringExtra(Constants.RETURN_VALUE));

            if (data != null && data.getStringExtra("subDisciplneId")!=null &&
                    !data.getStringExtra("subDisciplneId").equals(""))
                roleOneId = data.getStringExtra("subDisciplneId");
        }

        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                if (data.getStringExtra(Constants.RETURN_VALUE)
                        .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                    et_roleTwo.setText("");//No Select option in screen
                } else {
                    et_roleTwo.setText(data.getStringExtra(Constants.RETURN_VALUE));
                }
            }
            if (data != null) {
                if (!data.getStringExtra("subDisciplneId").equals("")) {
                    if (data.getStringExtra(Constants.RETURN_VALUE)
                            .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        // Choosing "none" clears the second role id.
                        roleTwoId = "";
                    } else {
                        roleTwoId = data.getStringExtra("subDisciplneId");
                    }
                } else {
                    if (data.getStringExtra(Constants.RETURN_VALUE)
                            .equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                        roleTwoId ="";//No Select option in screen
                    }
                }

            }
        }

        //*** Nationality, Get Selected Nationality id ***/
        if (requestCode == 5 && resultCode == RESULT_OK) {

            // "-1" is the picker's no-selection value and is never shown in the field.
            if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals("-1"))
                et_nationality.setText(data.getStringExtra(Constants.RETURN_VALUE));
            // The nationality picker returns the country id in "disciplneId" and the dialling code
            // in "subDisciplneId".
            if (data != null && !data.getStringExtra("disciplneId").equals("")) {
                selectedNationalityID = data.getStringExtra("disciplneId");
                country_code.setText("+" + data.getStringExtra("subDisciplneId"));
            }
            // Verification follows the phone code. A saved code "91" matches country_code "+91"
            // once the "+" is stripped, so the number counts as verified. Any other code resets it
            // to unverified.
            if (autofillData != null && autofillData.getCrewUserData() != null && autofillData.getCrewUserData().getPhoneCode() != null && !autofillData.getCrewUserData().getPhoneCode().isEmpty()) {
                if (autofillData.getCrewUserData().getPhoneCode().equals(country_code.getText().toString().replace("+", ""))) {
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                    mobileNoVarifiedORNot = 1;
                    onClickOfNO = false;
                } else {
                    txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                    mobileNoVarifiedORNot = 0;
                    onClickOfNO = true;

                }
            }
        }

        //*** Get Selected Current Country id ***/
        if (requestCode == 12 && resultCode == RESULT_OK) {

            if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals("-1"))
                et_country.setText(data.getStringExtra(Constants.RETURN_VALUE));

            if (data != null && !data.getStringExtra("disciplneId").equals(""))
                selectedCurrentCountryID = data.getStringExtra("disciplneId");
        }

        //*** Get Selected Permanent Country id ***/
        if (requestCode == 14 && resultCode == RESULT_OK) {

            if (data != null && !data.getStringExtra(Constants.RETURN_VALUE).equals("") &&
                    !data.getStringExtra(Constants.RETURN_VALUE).equals("-1"))
                et_permanentCountry.setText(data.getStringExtra(Constants.RETURN_VALUE));

            if (data != null && !data.getStringExtra("disciplneId").equals(""))
                selectedPermenantCountryID = data.getStringExtra("disciplneId");
        }

        //*** Educational Documents , Get Data ***/
        if (requestCode == 16 && data != null) {

            getEducationalDocuments("", "", true);
        }

        //*** Result of Mobile No verification ***/
        if (requestCode == 10 && resultCode == RESULT_OK && data != null && data.getStringExtra(Constants.RETURN_VALUE) != null && !data.getStringExtra(Constants.RETURN_VALUE).isEmpty()) {
            if (data.getStringExtra(Constants.RETURN_VALUE).equalsIgnoreCase("success")) {
                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));
                onClickOfNO = false;
                mobileNoVarifiedORNot = 1;
                isRoundedIconClickable = true; //IMPORTANT : FOR PREVIOUS CLICKABLE OR NOT
                if (autofillData != null && autofillData.getCrewUserData() != null) {
                    autofillData.getCrewUserData().setMobileVerified("1");
                    autofillData.getCrewUserData().setPhone(et_mobileNo.getText().toString());
                    autofillData.getCrewUserData().setPhoneCode("+" + country_code.getText().toString());
                }

            }
        }

        //*** Method To Attach CV Document ***/
        if (requestCode == 11 && resultCode == RESULT_OK) {
            ImageFilePath imageFilePath = new ImageFilePath(this);
            if (data != null) {

                // A single pick has no ClipData. With ClipData only the first item is used.
                if (data.getClipData() == null) {
                    fileuri = data.getData();

                    // On Android 10 and up the path comes from copyUriToExternalFilesDir. Older
                    // versions resolve it through ImageFilePath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if(data.getData() != null) {
                            String name = getFileNameByUri(fileuri);
                            docFilePath = copyUriToExternalFilesDir(fileuri, name);
                        }
                    } else {
                        docFilePath = imageFilePath.getPath(fileuri);
                    }
                } else {
                    if (data.getClipData().getItemAt(0).getUri().toString().contains("external") ||
                            data.getClipData().getItemAt(0).getUri().toString().contains("content")) {
                        docFilePath = getRealPathFromUri(this, data.getClipData().getItemAt(0).getUri());
                    } else {
                        fileuri = data.getData();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if(data.getData() != null) {
                                String name = getFileNameByUri(fileuri);
                                docFilePath = copyUriToExternalFilesDir(fileuri, name);
                            }
                        } else {
                            docFilePath = imageFilePath.getPath(fileuri);
                        }
                    }
                }
            }

            try {
                // A null path leaves the document list and btn_Next unchanged.
                if (docFilePath != null) {

                    // The suffix check is case-sensitive, so "CV.PDF" falls through to the
                    // invalid-file toast.
                    if (docFilePath.endsWith(".pdf") || docFilePath.endsWith(".docx") || docFilePath.endsWith(".doc")) {
                        int fileSizeInMB;
                        // File.length() / 1024 gives kibibytes, not megabytes. A 3,000,000-byte
                        // file gives 2929 and a 1,500,000-byte file gives 1464.
                        fileSizeInMB = Integer.parseInt(String.valueOf(new File(docFilePath).length() / 1024));

                        // The limit is 2000 KiB, which is 2,048,000 bytes. A rejected file clears
                        // docFilePath and disables btn_Next until a fitting file is picked.
                        if (fileSizeInMB > 2000) { //2 MB
                            btn_Next.setEnabled(false);
                            docFilePath = "";
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_mb), 1);
                        } else {
                            if (new File(docFilePath).getName() != null) {

                                btn_Next.setEnabled(true);
                                //when element available , previous is time is reomved
                                if (consultantDocumentItems.size() > 0) {
                                    for (int i = 0; i < consultantDocumentItems.size(); i++) {
                                        if (consultantDocumentItems.get(i).getId()==0){
                                            consultantDocumentItems.remove(0);
                                        }
                                    }

                                }

                                // Timestamps for createdAt use the pattern day, short month, year
                                // and 24-hour time.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
                                simpleDateFormat.format(Calendar.getInstance().getTime());

                                simpleDateFormat.applyPattern("dd MMM yyyy HH:mm:ss");
                                System.out.println(simpleDateFormat.format(Calendar.getInstance().getTime()));

                                ConsultantDocumentItem consultantDocumentItem = new ConsultantDocumentItem();
                                consultantDocumentItem.setComments("");
                                consultantDocumentItem.setConsultantId(0);
                                consultantDocumentItem.setCreatedAt(simpleDateFormat.format(Calendar.getInstance().getTime()));
                                consultantDocumentItem.setDocumentCloudPath(docFilePath);
                                consultantDocumentItem.setDocumentFilePath(docFilePath);
                                consultantDocumentItem.setDisplayName(new File(docFilePath).getName());
                                // Id 0 marks the entry as a local pick that is not yet on the
                                // server. The loop above relies on it.
                                consultantDocumentItem.setId(0);
                                consultantDocumentItem.setUpdatedAt("");
                                consultantDocumentItem.setDocumentId(0);
                                CVAdapter.isGoing=false;
                                // New picks go to the top of the list, ahead of server documents.
                                consultantDocumentItems.add(0,consultantDocumentItem);
                                cvAdapter.updateList(consultantDocumentItems);

                            }
                        }
                    } else {
                        docFilePath = "";
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //*** Photo taken with the camera, open it for cropping ***/
        if (requestCode == 1887 && resultCode == RESULT_OK) {
            if (photoURI != null)
                startCrop(photoURI);
            else
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();

        }
        //*** Passport file picked ***/
        if (requestCode == 1889 && resultCode == RESULT_OK) {
            try {
                ImageFilePath imageFilePath = new ImageFilePath(this);
                if (data != null) {

                    passportPhotoURI = data.getData();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if(data.getData() != null) {
                            String name = getFileNameByUri(passportPhotoURI);
                            passportFilePath = copyUriToExternalFilesDir(passportPhotoURI, name);
                        }
                    } else {
                        passportFilePath = imageFilePath.getPath(passportPhotoURI);
                    }
                }


                if (passportFilePath != null) {

                    // Documents are uploaded as they are, as "file". Images go through the square
                    // crop first and are uploaded from handleCropResult.
                    if (passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".docx") || passportFilePath.endsWith(".doc")) {

                        int fileSizeInMB = Integer.parseInt(String.valueOf(new File(passportFilePath).length() / 1024));

                        if (fileSizeInMB > 2000) { //2 MB
                            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_mb), 1);
                        } else {

                            passportFile = new File(passportFilePath);
                            callPassportUploadAPI("file");
                        }

                    } else if (passportFilePath.endsWith(".pdf") || passportFilePath.endsWith(".jpeg") || passportFilePath.endsWith(".png") || passportFilePath.endsWith(".jpg")) {

                        // The crop reads from the picked URI, not from the copied path.
                        Uri uri = data.getData();

                        if (uri != null)
                            startCrop(uri);
                        else
                            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();

                    } else {
                        passportFilePath = "";
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_file), 0);
                    }
                } else {
                    passportFilePath = "";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //**** this method used for editing the image and take a latest image path
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            handleCropResult(data);
        }

        //*** Work Experience Documents , Get Data ***/
        if (requestCode == 17 && data != null) {

            getWorkExperienceDocuments(true);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request 9 is the storage permission for picking a CV. Only the first permission and
        // result are checked.
        if (requestCode == 9) {
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCVDocument();
            } else {
                Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_permission_denied), 0);
            }
        } else if (requestCode == 1)
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
    protected void onPause() {
        super.onPause();
        // Only the trace of the visible section is stopped. Basic info is checked first and CV is
        // the fallback. Exceptions are caught so a null or unstarted trace cannot break onPause.
        if (con_basicInfo.getVisibility() == View.VISIBLE) {
            try {
                mTrace.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (con_professionalExpe.getVisibility() == View.VISIBLE) {
            try {
                mTraceProfExpe.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                mTraceCV.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Takes the cropped image from uCrop and uploads it as "image" if it fits the size limit.
     */
    private void handleCropResult(Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {

            try {
                path = resultUri.getPath();
                // The crop output replaces passportFilePath, so the upload uses the cropped file.
                passportFilePath=resultUri.getPath();
                passportFile = new File(path);

                if (passportFile == null) {
                    Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_invalid_image), 1);

                } else {

                    int fileSizeInMB1 = Integer.parseInt(String.valueOf(new File(path).length() / 1024));

                    // Cropped images get a larger limit of 5000 KiB, which is 5,120,000 bytes.
                    if (fileSizeInMB1 > 5000) { //5 MB
                        Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_file_less_than_5_mb), 1);
                    } else {
                        callPassportUploadAPI("image");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getLocalizeString(ConstantsDynamicText.k_unable_to_crop), Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(Uri imageUri) {
        // A millisecond timestamp name gives each crop its own file in the cache dir, so an
        // earlier output is not overwritten.
        String destinationFileName = String.valueOf(System.currentTimeMillis()) + ".png";
        UCrop uCrop = UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(this);
    }

    /**
     * Sets a square crop aspect ratio.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        // Square output only.
        uCrop = uCrop.withAspectRatio(1, 1);
        return uCrop;
    }

    /**
     * Adjusts more options via {@link com.yalantis.ucrop.UCrop.Options} class.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // Output is JPEG at quality 70 to keep uploads small.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);
        // Bottom controls are hidden and free-style crop is off, so the user cannot leave the
        // square ratio.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);


        return uCrop.withOptions(options);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the forward slide animation when leaving.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void opendialog(String title, String message, int gravity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialog, viewGroup, false);
        TextView yes = dialogView.findViewById(R.id.txt_yes);
        View v = dialogView.findViewById(R.id.view2);
        TextView no = dialogView.findViewById(R.id.txt_no);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_description = dialogView.findViewById(R.id.txt_description);

        // gravity is a View text-alignment constant, not a Gravity value.
        txt_description.setTextAlignment(gravity);


        txt_title.setText(title);
        // One-button dialog. The "no" button and its divider are hidden.
        no.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        yes.setText(getLocalizeString(ConstantsDynamicText.k_ok));
        // Unescapes server text. A backslash before a real newline and a literal "\n" both become
        // one line break, and \" becomes a plain quote.
        txt_description.setText(message.replace("\\\n", "\n").replace("\\n", "\n").replace("\\\"", "\""));
        alertDialog.setView(dialogView);
        final AlertDialog alertDialog1 = alertDialog.create();
        // Can only be closed with the OK button.
        alertDialog1.setCancelable(false);
        // Width is in pixels.
        alertDialog1.getWindow().getAttributes().width = 400;

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
        alertDialog1.show();


    }


}
