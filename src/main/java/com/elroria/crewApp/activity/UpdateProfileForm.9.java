package com.elroria.crewApp.activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CVAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.cvUploadFormThree.CvUploadModel;
import com.elroria.crewApp.api.editAllow.Payload;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.ItemCheckListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        PermissionResultCallback {
    Payload EditAllowpayload;
    Get app;
    EditText et_firstname, et_lastname, et_nationality, et_mobileNo, et_totalExperience, et_role, et_subDiscipline, et_roleTwo, et_subDisciplineTwo;
    TextView txt_verify, country_code;
    TextView countryLabelTextView;
    ConstraintLayout con_UploadCv, con_basicInfo, con_professionalExpe;
    Button btn_Next, btn_skip;
    CommonDialogListener listenerYesNO;
    List<ConsultantDocumentItem> consultantDocumentItems;

    /**
     * Unselected ids stay empty strings and are sent as they are, so an unused second role and
     * discipline go to the server as "".
     */
    String discOneId = "", subDiscOneId = "", discTwoId = "", subDiscTwoId = "", roleOneId = "", roleTwoId = "";
    /**
     * "-1" marks that no nationality has been selected yet.
     */
    String selectedNationalityID = "-1";
    ImageView iv_firstLine, iv_secondLine, iv_firstRound, iv_secondRound;
    private Uri fileuri;
    String docFilePath = "";

    CVAdapter cvAdapter;
    RecyclerView rv_uploadCV;
    ItemCheckListener listener;
    /**
     * Set from the server after each step; a value of 4 or more enables Next on the CV step
     * regardless of the other checks.
     */
    private int currentStep = 1;
    /**
     * An empty value shows the skip button on the CV step; any other value hides it.
     */
    private String jobDetailsIncoStep = "";
    private boolean comingFromAutofill = false;
    com.elroria.crewApp.api.signUpFormOne.Payload payload;
    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;
    private Trace mTraceCV;
    private Trace mTraceProfExpe;
    ProgressBar progress;
    List<UserExpEmployer> workExperienceList = new ArrayList<>();
    List<UserExpEmployer> educationInfoList = new ArrayList<>();
    private List<ConsultantDocumentItem> updatedCVData;
    ConstraintLayout const_educationInfo, const_noEducationInfo, const_noWorkExp, con_workExperience;

    /**
     * Shows the work-experience list if it has entries, otherwise the empty-state panel. The other
     * panel is hidden first so the two are never visible together.
     */
    private void redirectToExperience() {
        if (workExperienceList.size() > 0) {
            const_noWorkExp.setVisibility(View.GONE);
            leftAnimationWithVisible(con_workExperience);
        } else {
            con_workExperience.setVisibility(View.GONE);
            leftAnimationWithVisible(const_noWorkExp);
        }
    }

    /**
     * Same choice as redirectToExperience, but animated from the other side.
     */
    private void redirectToRightAnimationExperience() {
        if (workExperienceList.size() > 0) {
            const_noWorkExp.setVisibility(View.GONE);
            rightAnimation(con_workExperience);
        } else {
            con_workExperience.setVisibility(View.GONE);
            rightAnimation(const_noWorkExp);
        }

    }

    /**
     * Shows the education list if it has entries, otherwise the empty-state panel, hiding the
     * other one first.
     */
    private void redirectToEducation() {
        if (educationInfoList.size() > 0) {
            const_noEducationInfo.setVisibility(View.GONE);
            leftAnimationWithVisible(const_educationInfo);
        } else {
            const_educationInfo.setVisibility(View.GONE);
            leftAnimationWithVisible(const_noEducationInfo);
        }
    }

    /**
     * The field listeners below return true to consume the touch, so the EditText never gets focus
     * or the keyboard and acts only as a picker trigger. Acting on ACTION_DOWN alone opens one
     * picker per gesture.
     */
    private void setOnTouchListener() {
        // Returning false lets the touch continue, while focus and the keyboard move to the mobile
        // number field.
        countryLabelTextView.setOnTouchListener((view, motionEvent) -> {
            et_mobileNo.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(et_mobileNo, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });
        et_nationality.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // When the edit flag is "Yes", a toast is shown if a message exists, but the
                // nationality picker still opens below.
                if (EditAllowpayload != null && EditAllowpayload.getAllowEditNationalityId() != null
                        && EditAllowpayload.getAllowEditNationalityId().equalsIgnoreCase("Yes")) {
                    if (EditAllowpayload.getErpRestrictToastMsg() != null && !EditAllowpayload.getErpRestrictToastMsg().isEmpty()) {
                        Utils.showToast(UpdateProfileForm.this, EditAllowpayload.getErpRestrictToastMsg(), 0);
                    }
                }
                // The first argument identifies the picker: 1 role, 2 sub-discipline, 3 second
                // role, 4 second sub-discipline, 5 nationality. The last argument is true only for
                // the second-row pickers.
                callDetailsIntent(5, "nationality",
                        selectedNationalityID, selectedNationalityID, false);
            }
            return true;
        });

        et_subDisciplineTwo.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                callDetailsIntent(4, "subDiscipline",
                        et_subDisciplineTwo.getText().toString(),
                        subDiscOneId, true);


            }
            return true;
        });

        et_subDiscipline.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                callDetailsIntent(2, "subDiscipline",
                        et_subDiscipline.getText().toString(),
                        subDiscTwoId, false);
            }
            return true;
        });
        et_role.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                callDetailsIntent(1, "role",
                        et_role.getText().toString(),
                        roleOneId, false);
            }
            return true;
        });

        et_roleTwo.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                callDetailsIntent(3, "role",
                        et_roleTwo.getText().toString(),
                        roleTwoId, true);


            }
            return true;
        });


        country_code.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                openCountryCodeDialog();

            }
            return true;
        });


    }

    /**
     * Next is disabled first and re-enabled only when first name, last name and nationality are
     * non-empty, the mobile number has at least 8 characters, and the basic-info panel is visible.
     * Any failed check leaves it disabled.
     */
    private void checkButtonEnableOrNot() {
        if (con_basicInfo.getVisibility() == View.VISIBLE) {
            btn_Next.setEnabled(false);
            if (et_firstname != null && !et_firstname.getText().toString().isEmpty()) {
                if (et_lastname != null && !et_lastname.getText().toString().isEmpty()) {
                    if (et_nationality != null && !et_nationality.getText().toString().isEmpty()) {
                        if (!et_mobileNo.getText().toString().isEmpty() && et_mobileNo.getText().length() >= 8) {
                            if (con_basicInfo.getVisibility() == View.VISIBLE) btn_Next.setEnabled(true);
                        } else if (con_basicInfo.getVisibility() == View.VISIBLE) {
                            btn_Next.setEnabled(false);
                        }
                    }

                }
            }
        }
    }

    /**
     * Only total experience, the first role and the first sub-discipline are required; the second
     * role and sub-discipline are optional.
     */
    private void checkFormTwoButtonOnOff() {
        btn_Next.setEnabled(false);
        if (et_totalExperience != null && !et_totalExperience.getText().toString().isEmpty()) {
            if (et_role != null && !et_role.getText().toString().isEmpty()) {
                if (et_subDiscipline != null && !et_subDiscipline.getText().toString().isEmpty()) {
                    if (con_professionalExpe.getVisibility() == View.VISIBLE) btn_Next.setEnabled(true);
                }
            }
        }
    }

    @Override
    public String convertBase64ToString(String pdfBase64) {
        // Invalid Base64 input makes decode throw IllegalArgumentException, which is not caught
        // here. UTF-8 is always supported, so the empty-string return is effectively unreachable.
        byte[] decodedBytes = Base64.decode(pdfBase64, Base64.DEFAULT);
        try {
            return new String(decodedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void getCVDocument() {
        Get.NO_PIN_SCREEN_VIEW = true;
        String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
        Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.setType("*/*");
        mIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        mIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        mIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 11 identifies this picker when its result comes back.
        startActivityForResult(mIntent, 11);
    }

    private void callApiForFormThree() {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        progress.setVisibility(View.VISIBLE);
        // Touches are blocked while the upload runs. Every callback path clears this flag,
        // together with hiding the progress bar, so the window becomes usable again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Despite its name, this part carries the step number 3 under "signupStep".
        RequestBody ownerUserID = createPartFromString("3");
        RequestBody user_id = createPartFromString(String.valueOf(app.user.id));
        HashMap<String, RequestBody> map = new HashMap<>();
        // These map keys are sent as multipart field names and must match what the server expects.
        map.put("signupStep", ownerUserID);
        map.put("user_id", user_id);
        // The file is sent under the form field "cv".
        MultipartBody.Part filePart = filePart("cv", fileuri, docFilePath);
        Call<CvUploadModel> call = apIinterface.callAPIForFormThree(getHeaderWithAuth(), map, filePart);
        call.enqueue(new Callback<CvUploadModel>() {
            @Override
            public void onResponse(Call<CvUploadModel> call, Response<CvUploadModel> response) {
                try {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // getCode() is null-checked before the comparisons below unbox it.
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        try {
                            // mTraceCV exists only if form two succeeded in this session. The
                            // catch keeps a missing or already stopped trace from aborting the
                            // rest of the success handling.
                            mTraceCV.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (response.body().getCode() == 1) {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                            }
                            if (response.body().getPayload().getCrewUserData().getConsultantDocument() != null &&
                                    response.body().getPayload().getCrewUserData().getConsultantDocument().size() > 0) {
                                // Entries still holding id 0 take the id of the first document the
                                // server returns; entries that already have an id keep it.
                                if (consultantDocumentItems.size() > 0) {
                                    for (int i = 0; i < consultantDocumentItems.size(); i++) {
                                        if (consultantDocumentItems.get(i).getId() == 0) {
                                            consultantDocumentItems.get(i).setId(response.body().getPayload().getCrewUserData()
                                                    .getConsultantDocument().get(0).getId());
                                        }
                                    }
                                }
                            }

                            if (response.body().getPayload().getCrewUserData().getConsultantDocument() != null &&
                                    response.body().getPayload().getCrewUserData().getConsultantDocument().size() > 0) {

                                updatedCVData = response.body().getPayload().getCrewUserData()
                                        .getConsultantDocument();
                            }
                            // The step is kept both in preferences and in memory; the two must
                            // stay equal.
                            app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP",
                                    String.valueOf(response.body().getPayload().getCrewUserData().getCurrentStep()));
                            currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();
                            commonDialogYesNoWithImage(UpdateProfileForm.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_90_candidate_have_also_given), Constants.UPLOADCV, false, R.drawable.ic_goal);
                            // Later checks on docFilePath test for both null and empty, so
                            // clearing it to null here is handled.
                            docFilePath = null;
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                            }
                            progress.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                    } else {
                        Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                } catch (Exception e) {
                    Utils.showToast(UpdateProfileForm.this, e.toString(), 0);
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }

            @Override
            public void onFailure(Call<CvUploadModel> call, Throwable t) {
                t.printStackTrace();
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Utils.showToast(UpdateProfileForm.this, t.getMessage(), 0);
            }
        });
    }


    private void callAPIForFormTwo() {
        // The text is expected as "<years> <word> <months> <word>", so index 0 is years and index
        // 2 is months; for example "5 Years 3 Months" splits into ["5", "Years", "3", "Months"].
        // At least three space-separated parts are required. The limit of 4 keeps anything after
        // the third space in the last piece.
        String[] workExp = et_totalExperience.getText().toString().split(" ", 4);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("signupStep", "2");
        map.put("user_id", String.valueOf(app.user.id));
        map.put("total_exp_year", workExp[0]);
        map.put("total_exp_month", workExp[2]);

        map.put("role1_id", roleOneId);
        map.put("displine1", discOneId);
        map.put("sub_displine1", subDiscOneId);

        map.put("role2_id", roleTwoId);
        map.put("displine2", discTwoId);
        map.put("sub_displine2", subDiscTwoId);
        progress.setVisibility(View.VISIBLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<ProfessionalExpeModel> call = apIinterface.callAPIForFormTwo(getHeaderWithAuth(), map);
        call.enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    try {
                        if (response.body().getCode() == 1) {
                            app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP",
                                    response.body().getPayload().getCrewUserData().getCurrentStep().toString());
                            try {
                                mTraceProfExpe.stop();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();

                            // Later lines override earlier ones here. The autofill branch always
                            // sets the button state, so the docFilePath check only matters until
                            // then, and only currentStep >= 4 can re-enable the button after that
                            // branch.
                            btn_Next.setEnabled(false);
                            iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                            iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                            iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                            iv_secondRound.setImageResource(R.drawable.ic_progress_completed);

                            btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                            if(docFilePath!= null && !docFilePath.isEmpty())
                            {
                                btn_Next.setEnabled(true);
                            }

                            // Autofilled CV documents are shown directly and count as a completed
                            // upload, which is why Next is enabled without a newly picked file.
                            if (autofillData.getCrewUserData().getConsultantDocument() != null &&
                                    autofillData.getCrewUserData().getConsultantDocument().size() > 0) {
                                cvAdapter = new CVAdapter(UpdateProfileForm.this, autofillData.getCrewUserData().getConsultantDocument(),
                                        listener);
                                rv_uploadCV.setAdapter(cvAdapter);
                                comingFromAutofill = true;
                                btn_Next.setEnabled(true);
                            } else {
                                btn_Next.setEnabled(false);
                                comingFromAutofill = false;
                            }
                            if (currentStep >= 4) {
                                btn_Next.setEnabled(true);
                            }

                            con_professionalExpe.setVisibility(View.GONE);
                            rightAnimation(con_UploadCv);
                            if (jobDetailsIncoStep.equals("")) {
                                btn_skip.setVisibility(View.VISIBLE);
                            } else {
                                btn_skip.setVisibility(View.GONE);
                            }
                            if (response.body().getMessage() != null) {
                                Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                            }
                            // The CV-step trace starts only here, on form-two success, and is
                            // stopped when the CV upload succeeds.
                            mTraceCV = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_CV");
                            mTraceCV.start();
                        } else if (response.body().getCode() == 401) {
                            showOuathAlert(response.body().getMessage());
                        } else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                            }
                        }
                    } catch (Exception e) {
                        Utils.showToast(UpdateProfileForm.this, e.toString(), 0);
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                } else {
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Utils.showToast(UpdateProfileForm.this, t.toString(), 0);
            }
        });
    }

    /**
     * Requires a selected country code and a phone number of at least 8 characters, the same
     * minimum used by checkButtonEnableOrNot.
     */
    private void OTPVerifyclick(String phone, String countryCode) {
        if (country_code.getText().toString() != null && !country_code.getText().toString().isEmpty()) {
            if (phone.length() >= 8) {
                sendOtpCodeCall(phone);
            } else {

                // Makes the verify text clickable again so the user can retry after fixing the
                // number.
                txt_verify.setClickable(true);

                Utils.showToast(getApplicationContext(),
                        getLocalizeString(ConstantsDynamicText.k_valid_mobile), 0);
            }

        } else {
            // Makes the country code clickable again so one can be chosen before retrying.
            country_code.setClickable(true);

            Utils.showToast(getApplicationContext(),
                    getLocalizeString(ConstantsDynamicText.k_select_country_code), 0);
        }
    }
}
