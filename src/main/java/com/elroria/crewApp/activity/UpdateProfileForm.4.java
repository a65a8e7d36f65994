package com.elroria.crewApp.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.DocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.signUpFormOne.RegistrationFormOneModel;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.api.workExperience.WorkExperienceModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    Button btn_Next;
    ProgressBar progress;
    //Get data
    Get app;
    SimpleDateFormat dateFormat;

    ImageView iv_firstRound;
    ImageView iv_firstLine;
    ImageView iv_secondRound;
    ImageView iv_secondLine;
    ImageView iv_thirdRound;
    ImageView iv_thirdLine;
    ImageView iv_fourthRound;

    ConstraintLayout const_noWorkExp;
    ConstraintLayout con_workExperience;
    ConstraintLayout con_UploadCv;

    //current Step
    private int currentStep = 1;

    //work experience
    DocumentsAdapter workExperienceAdapter;
    List<UserExpEmployer> workExperienceList = new ArrayList<>();
    List<UserExpEmployerDoc> workExperienceDocList = new ArrayList<>();

    private String modifiedDob = "";
    String modifiedPassExpDate = "";
    String currentPhotoPath;
    EditText et_dob;
    EditText et_passportExpDate;


    /**
     * Get the work experience and document
     */
    private void getWorkExperienceDocuments(boolean refreshORnot) {
        APIClient.getClient().create(APIinterface.class).getUserWorkExperience(getHeaderWithAuth()).enqueue(new Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                // Nothing is applied unless the body, payload and code are all present. Anything
                // less shows the generic error toast.
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {

                        try {
                            if (response.body().getPayload().getUserExpEmployer() != null && response.body().getPayload().getUserExpEmployer().size() > 0) {

                                // A refresh that returns exactly one employer also calls
                                // callAPIForStep4_5. Two or more employers, or a call without
                                // refresh, skip it.
                                if (response.body().getPayload().getUserExpEmployer().size() == 1 && refreshORnot) {
                                    callAPIForStep4_5();
                                }
                                // The field is replaced by the server list, not merged, so the
                                // adapter shows only what this response returned.
                                workExperienceList = response.body().getPayload().getUserExpEmployer();
                                workExperienceAdapter.updateList(workExperienceList, "AddWorkExperience");
                                // Visibility, the Next button and the progress colours change only
                                // on a refresh. Otherwise only the list and adapter are updated.
                                if (refreshORnot) {
                                    if (workExperienceList != null && workExperienceList.size() > 0) {
                                        const_noWorkExp.setVisibility(View.GONE);
                                        con_workExperience.setVisibility(View.VISIBLE);
                                        btn_Next.setEnabled(true);
                                        btn_Next.setEnabled(true);
                                        btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                                        // Progress Screen Colors
                                        iv_firstLine.setBackgroundColor(UpdateProfileForm.this.getResources().getColor(R.color.green_188832));
                                        iv_secondLine.setBackgroundColor(UpdateProfileForm.this.getResources().getColor(R.color.green_188832));
                                        iv_thirdLine.setBackgroundColor(UpdateProfileForm.this.getResources().getColor(R.color.green_188832));
                                        iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                        iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                        iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                        iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                    }
                                }
                            } else if (response.body().getPayload().getUserExpEmployer() != null && response.body().getPayload().getUserExpEmployer().size() == 0 && refreshORnot) {
                                // clear old data
                                workExperienceList = response.body().getPayload().getUserExpEmployer();
                                workExperienceAdapter.updateList(workExperienceList, "AddWorkExperience");
                                const_noWorkExp.setVisibility(View.VISIBLE);
                                con_workExperience.setVisibility(View.GONE);
                            }
                            // A response without documents keeps the earlier document list.
                            if (response.body().getPayload().getUserExpEmployerDoc() != null) {
                                workExperienceDocList = response.body().getPayload().getUserExpEmployerDoc();
                            }

                        } catch (Exception e) {
                            // Any exception while applying the payload ends as a toast with its
                            // message instead of escaping the callback.
                            e.printStackTrace();
                            Utils.showToast(UpdateProfileForm.this, e.getMessage(), Toast.LENGTH_SHORT);
                        }

                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null)
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                    //401 signUp using google
                    else if (response.body().getCode() == 401) {

                        // Code 401 sends users whose social_platform is "google", in any case,
                        // back to GoogleLoginActivity with request code 201. Everyone else gets
                        // the OAuth alert.
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(UpdateProfileForm.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else
                            showOuathAlert(response.body().getMessage());
                    } else {
                        if (response.body().getMessage() != null)
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);

            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                // A network failure is only logged. No toast is shown and the screen keeps its
                // current state.
                t.printStackTrace();
            }
        });


    }

    /**
     * This is used for select the image
     */
    private void selectImage() {
        try {
            PackageManager pm = getPackageManager();
            int hasPerm = pm.checkPermission(Manifest.permission.CAMERA, getPackageName());
            // Without the camera permission no picker is shown at all, even for the gallery and
            // file options, which do not use the camera.
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {getLocalizeString(ConstantsDynamicText.k_gallery), getLocalizeString(ConstantsDynamicText.k_take_photo), getLocalizeString(ConstantsDynamicText.k_choose_file), getLocalizeString(ConstantsDynamicText.k_cancel)};
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(UpdateProfileForm.this);
                builder.setTitle(getLocalizeString(ConstantsDynamicText.k_select_option));

                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Choices are matched by their localized label, not by index, so these
                        // labels must be the same strings used to build options.
                        if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                            dialog.dismiss();
                            takePhotoFromCamera();
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("image/*")
                                    .addCategory(Intent.CATEGORY_OPENABLE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }
                            // The gallery and file choices share request code 1889, so the result
                            // cannot tell them apart by code.
                            startActivityForResult(Intent.createChooser(intent, "Select Photo"), 1889);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_choose_file))) {
                            dialog.dismiss();

                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("*/*")
                                    .addCategory(Intent.CATEGORY_OPENABLE);


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // This restricts the picker to .doc, .docx and PDF files. Before
                                // KitKat any file type can be picked.
                                String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                        "application/pdf"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }
                            startActivityForResult(Intent.createChooser(intent, "Select File"), 1889);
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_cancel))) {
                            dialog.dismiss();
                        }

                    }
                });
                builder.show();
            } else
                Utils.showToast(UpdateProfileForm.this, "Camera Permission error", Toast.LENGTH_SHORT);
        } catch (Exception e) {
            Utils.showToast(UpdateProfileForm.this, "Camera Permission error", Toast.LENGTH_SHORT);
            e.printStackTrace();
        }

    }

    /**
     * This creates a uniquely named .jpg in the app's external Pictures directory and keeps its
     * path in currentPhotoPath. The name is "JPEG_", the yyyyMMdd_HHmmss time, an underscore, then
     * digits added by createTempFile.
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
     * The three values travel as extras and intentType becomes the request code, so the result
     * comes back tagged with it.
     */
    private void callDisplayActivity(String type, String data, boolean passtype, int intentType) {
        Intent i = new Intent(UpdateProfileForm.this, DisplayActivity.class);
        i.putExtra("type", type);
        i.putExtra("data", data);
        i.putExtra("optionalSubORRole", passtype);
        startActivityForResult(i, intentType);
        overridePendingTransition(R.anim.right_in,
                R.anim.left_out);
    }

    /**
     * "ExpiryDate", matched in any case, fills et_dob and modifiedDob. Every other type fills the
     * passport expiry fields. The display text and the stored value use different formats.
     */
    private void selectDate(final String type) {
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the month abbreviation in English whatever the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                if (type.equalsIgnoreCase("ExpiryDate")) {
                    et_dob.setText(sdf.format(myCalendar.getTime()));
                    modifiedDob = dateFormat.format(myCalendar.getTime());
                } else {
                    et_passportExpDate.setText(sdf.format(myCalendar.getTime()));
                    modifiedPassExpDate = dateFormat.format(myCalendar.getTime());


                }
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, date,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        if (type.equalsIgnoreCase("ExpiryDate")) {
            // The maximum is set before the 75-year subtraction because both limits read the same
            // Calendar. Swapping these steps would make the latest selectable date 75 years ago.
            // The dialog still opens on today, since its start values were read above.
            datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());

            // The earliest selectable date is exactly today minus 75 years. The limits apply only
            // to the "ExpiryDate" type. Any other type has no limits.
            myCalendar.add(Calendar.YEAR, -75);
            datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        }
        datePickerDialog.show();


    }

    /**
     * call API for updating the current step
     */
    private void callAPIForUpdateStep() {
        progress.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE blocks every touch until it is cleared. Both onResponse and onFailure
        // must clear it, or the screen stays frozen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        final APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);

        Call<ProfessionalExpeModel> call = apiService.getUpdateCurrentStepInCV(getHeaderWithAuth(), String.valueOf(app.user.id));
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, retrofit2.Response<ProfessionalExpeModel> response) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A body without a message counts as a failure, even when it carries a code.
                if (response != null && response.body() != null && response.body().getMessage() != null && response.body().getMessage() != null) {

                    Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    // The server message is shown for every code, but only code 1 refetches the
                    // current step.
                    if (response.body().getCode() == 1) {
                        // This chains a second request, which blocks touches again until it
                        // finishes.
                        getUpdatedStepCounter();

                    }
                } else
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);

            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this, t.getMessage(), Toast.LENGTH_SHORT);
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });

    }

    /**
     * fetch the current step and show the matching section
     */
    private void getUpdatedStepCounter() {
        progress.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        final APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);

        Call<RegistrationFormOneModel> call = apiService.getDataForJobApply(getHeaderWithAuth());
        call.enqueue(new Callback<RegistrationFormOneModel>() {
            @Override
            public void onResponse(Call<RegistrationFormOneModel> call, retrofit2.Response<RegistrationFormOneModel> response) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (response != null && response.body() != null && response.body().getPayload() != null
                        && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        ///current step
                        if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null) {
                            // save currrent step
                            app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                            currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();
                        }

                        // Only a step above 3 leaves the CV upload section. The next section
                        // depends on whether the work experience list currently has entries.
                        if (currentStep > 3) {
                            if (workExperienceList != null && workExperienceList.size() > 0) {
                                con_UploadCv.setVisibility(View.GONE);
                                rightAnimation(con_workExperience);
                            } else {
                                con_UploadCv.setVisibility(View.GONE);
                                rightAnimation(const_noWorkExp);
                            }

                        }


                    }
                } else
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);

            }

            @Override
            public void onFailure(Call<RegistrationFormOneModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this, t.getMessage(), Toast.LENGTH_SHORT);
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });

    }


}
