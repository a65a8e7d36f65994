package com.elroria.crewApp.activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.signUpFormOne.RegistrationFormOneModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile update form split into steps (basic info, professional experience, CV, work experience,
 * education), restored from the server on load.
 */
public class UpdateProfileForm extends BaseActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {

    ImageView iv_firstLine, iv_secondLine, iv_thirdLine, iv_forthLine;
    ImageView iv_firstRound, iv_secondRound, iv_thirdRound, iv_fourthRound, iv_fiveRound;
    TextView txt_verify;
    ConstraintLayout con_basicInfo, con_professionalExpe, con_UploadCv,
            const_noWorkExp, con_workExperience,
            const_noEducationInfo, const_educationInfo;
    ProgressBar progress;
    Get app;

    /**
     * Empty until a CV is chosen. The emptiness check treats "" and null alike as no file.
     */
    String docFilePath = "";
    Button btn_Next;
    /**
     * Set to false once the mobile number is verified and true otherwise, so it moves opposite to
     * mobileNoVarifiedORNot.
     */
    private boolean onClickOfNO = true;

    com.elroria.crewApp.api.signUpFormOne.Payload autofillData;
    /**
     * Defaults to the first step until the server returns one.
     */
    private int currentStep = 1;
    /**
     * Each trace is created and started only when its section is the one shown on load.
     */
    private Trace mTrace;
    private Trace mTraceProfExpe;
    private Trace mTraceCV;

    /**
     * Set to 1 only when the server marks the mobile number as "1", otherwise 0.
     */
    private int mobileNoVarifiedORNot = 0;
    /**
     * Set to false only while the mobile number is unverified, which locks the user to the basic
     * info step.
     */
    private boolean isRoundedIconClickable = true;
    /**
     * Loads the user's saved profile and restores the form to the server's current step. It sets
     * the progress markers and the visible section, starts the matching timing trace, and then
     * either offers autofill or fills in the saved data.
     */
    private void getUserProfileData() {
        // All three main sections are hidden while loading so that none shows before the response
        // decides which one belongs to the saved step.
        con_basicInfo.setVisibility(View.GONE);
        con_professionalExpe.setVisibility(View.GONE);
        con_UploadCv.setVisibility(View.GONE);

        progress.setVisibility(View.VISIBLE);
        // Block touches while the profile is loading
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        apIinterface.getDataForJobApply(getHeaderWithAuth()).enqueue(new Callback<RegistrationFormOneModel>() {
            @Override
            public void onResponse(Call<RegistrationFormOneModel> call, Response<RegistrationFormOneModel> response) {
                // The loader and touch block are cleared before any checks, so every outcome below
                // leaves the window usable, including a null body or payload. The later clears
                // repeat this.
                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // Body, payload and code must all be present. Otherwise only the generic error
                // toast is shown and no section is made visible.
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                    // Code 1 fills the form, 0 and unknown codes show the server message if there
                    // is one, and 401 raises the auth alert.
                    if (response.body().getCode() == 1) {

                        autofillData = response.body().getPayload();
                        // Any exception thrown while filling the form is caught below and shown as
                        // a toast, and the loader is still cleared after the catch.
                        try{

                            // The server sends the verification flag as the text "1", not a
                            // number. Only that exact value counts as verified.
                            if (autofillData !=null && autofillData.getCrewUserData()!=null && autofillData.getCrewUserData().getMobileVerified().equals("1")){
                                mobileNoVarifiedORNot = 1;
                                onClickOfNO = false;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verified));

                            }else {
                                mobileNoVarifiedORNot = 0;
                                onClickOfNO = true;
                                txt_verify.setText(getLocalizeString(ConstantsDynamicText.k_verify));
                            }

                            if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null){

                                // The step is saved to preferences as text under "CURRENT_STEP",
                                // while the field keeps the integer for the checks below.
                                app.user.setStringPrefsValue(UpdateProfileForm.this, "CURRENT_STEP", response.body().getPayload().getCrewUserData().getCurrentStep().toString());

                                currentStep = response.body().getPayload().getCrewUserData().getCurrentStep();

                            }

                            // An unverified mobile number keeps the user on the basic info section
                            // whatever the saved step is, so the rounded step icons stay
                            // unclickable. In this branch the step only decides how many progress
                            // markers turn green.
                            if (response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getMobileVerified().equals("0")){
                                isRoundedIconClickable = false;
                                // Because an unverified user stays on basic info, this trace is
                                // started even when the saved step is later than 1.
                                mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                                mTrace.start();

                                con_basicInfo.setVisibility(View.VISIBLE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noWorkExp.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);

                                checkButtonEnableOrNot();

                                // Marker pattern for step N: the first N-1 rounds show as
                                // completed, and the connecting lines up to that point turn green.
                                // For example, step 3 greens the first and second lines and the
                                // first and second rounds.
                                if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 1 ) {

                                    if (autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                        openAutofillDialog();
                                    }else {
                                        setDataWithoutAutofill();
                                    }
                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 2 ){
                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);

                                    if (autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                        openAutofillDialog();
                                    }else {
                                        setDataWithoutAutofill();
                                    }
                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 3 ){

                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);

                                    // At this step the info-exists flag is checked for null before
                                    // it is compared.
                                    if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                        openAutofillDialog();
                                    }else {
                                        setDataWithoutAutofill();
                                    }

                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 4 ){

                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);

                                    // From step 4 onward the autofill offer is skipped and the
                                    // saved data is filled in directly.
                                    setDataWithoutAutofill();

                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 5 ){

                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);

                                    // From step 5 the fourth line and fifth round, which may be
                                    // hidden in the layout, are made visible so the extra markers
                                    // show.
                                    iv_thirdLine.setVisibility(View.VISIBLE);
                                    iv_fourthRound.setVisibility(View.VISIBLE);
                                    iv_forthLine.setVisibility(View.VISIBLE);
                                    iv_fiveRound.setVisibility(View.VISIBLE);

                                    setDataWithoutAutofill();

                                }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 6 ){

                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_forthLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fiveRound.setImageResource(R.drawable.ic_progress_completed);

                                    iv_thirdLine.setVisibility(View.VISIBLE);
                                    iv_forthLine.setVisibility(View.VISIBLE);
                                    iv_fourthRound.setVisibility(View.VISIBLE);
                                    iv_fiveRound.setVisibility(View.VISIBLE);
                                    setDataWithoutAutofill();
                                }

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 1 ){
                                // Verified number (or no verification flag of "0"): each saved
                                // step opens its own section and re-enables the rounded step
                                // icons. Steps 1 to 3 may offer the autofill dialog, while steps 4
                                // and 5 always fill without it.
                                isRoundedIconClickable = true;
                                // Runs before autofill so the button state reflects the empty form
                                // first. Autofill may then change the fields.
                                checkButtonEnableOrNot();

                                mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                                mTrace.start();

                                con_basicInfo.setVisibility(View.VISIBLE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noWorkExp.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);


                                if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                    openAutofillDialog();
                                }else {
                                    setDataWithoutAutofill();
                                }

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 2 ){
                                isRoundedIconClickable = true;
                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);


                                // The professional experience trace starts here, together with the
                                // section it times.
                                mTraceProfExpe = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step2");
                                mTraceProfExpe.start();

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.VISIBLE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noWorkExp.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);
                                // Sets the Next button state for the professional experience
                                // section before any data is filled in.
                                checkFormTwoButtonOnOff();

                                if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                    openAutofillDialog();
                                } else {
                                    setDataWithoutAutofill();
                                }

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 3 ){
                                isRoundedIconClickable = true;
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                                // Next on the CV step is enabled only once a document path has
                                // been picked. Because docFilePath starts as "", a fresh load
                                // always leaves it disabled.
                                if (docFilePath != null && !docFilePath.isEmpty()) {
                                    btn_Next.setEnabled(true);
                                } else {
                                    btn_Next.setEnabled(false);
                                }
                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_secondRound.setImageResource(R.drawable.ic_progress_completed);

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.VISIBLE);
                                const_noWorkExp.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                con_workExperience.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);

                                // The CV timing trace starts only when the upload section is
                                // opened on load.
                                mTraceCV = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_CV");
                                mTraceCV.start();

                                if (autofillData.getIsInfoExist() != null && autofillData.getIsInfoExist().equalsIgnoreCase("yes")) {
                                    openAutofillDialog();
                                }else{
                                    setDataWithoutAutofill();
                                }

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 4 ){
                                isRoundedIconClickable = true;
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                                // The no work experience placeholder is shown for step 4, and Next
                                // is enabled without any input.
                                btn_Next.setEnabled(true);

                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);

                                iv_thirdLine.setVisibility(View.VISIBLE);
                                iv_forthLine.setVisibility(View.VISIBLE);
                                iv_fourthRound.setVisibility(View.VISIBLE);
                                iv_fiveRound.setVisibility(View.VISIBLE);

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);
                                // Step 4 shows only the no work experience placeholder and keeps
                                // the work experience list hidden.
                                const_noWorkExp.setVisibility(View.VISIBLE);
                                con_workExperience.setVisibility(View.GONE);

                                setDataWithoutAutofill();

                            }else if(response.body().getPayload().getCrewUserData() != null && response.body().getPayload().getCrewUserData().getCurrentStep() != null && response.body().getPayload().getCrewUserData().getCurrentStep().intValue() == 5 ){
                                isRoundedIconClickable = true;
                                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                                iv_thirdLine.setVisibility(View.VISIBLE);
                                iv_forthLine.setVisibility(View.VISIBLE);
                                iv_fourthRound.setVisibility(View.VISIBLE);
                                iv_fiveRound.setVisibility(View.VISIBLE);


                                btn_Next.setEnabled(true);

                                iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_forthLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                // At step 5 the first four rounds show as completed and the fifth
                                // shows as remaining.
                                iv_fiveRound.setImageResource(R.drawable.ic_progress_remaining);

                                con_basicInfo.setVisibility(View.GONE);
                                con_professionalExpe.setVisibility(View.GONE);
                                con_UploadCv.setVisibility(View.GONE);
                                const_noEducationInfo.setVisibility(View.GONE);
                                const_educationInfo.setVisibility(View.GONE);
                                // Step 5 ends with the no education placeholder visible and the
                                // education list hidden.
                                const_noEducationInfo.setVisibility(View.VISIBLE);
                                const_educationInfo.setVisibility(View.GONE);

                                setDataWithoutAutofill();
                            }
                        }catch (Exception ex) {
                            ex.printStackTrace();
                            Utils.showToast(UpdateProfileForm.this, ex.getMessage(), 0);
                        }

                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    } else if (response.body().getCode() == 0) {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                        }

                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    } else if (response.body().getCode() == 401) {
                        // The 401 code arrives inside a normal response body, so it is handled
                        // here rather than through the HTTP status.
                        showOuathAlert(response.body().getMessage());
                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    } else {
                        if (response.body().getMessage() != null) {
                            Utils.showToast(UpdateProfileForm.this, response.body().getMessage(), 0);
                        }

                        progress.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                } else {
                    // The loader was already cleared at the top of onResponse, so this path only
                    // needs the toast.
                    Utils.showToast(UpdateProfileForm.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);

                }
            }

            @Override
            public void onFailure(Call<RegistrationFormOneModel> call, Throwable t) {
                // Network or parsing failure: the throwable's message is shown and the window is
                // unblocked, because onResponse never runs in this case.
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this, t.getMessage(), 0);

                progress.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });
    }

}
