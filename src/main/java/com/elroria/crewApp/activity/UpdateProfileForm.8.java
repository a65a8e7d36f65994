package com.elroria.crewApp.activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a five-step form with one panel per step. The round indicators act as jump links between
 * the steps. Steps four and five each have two alternative panels, so every listener checks both.
 */
public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        PermissionResultCallback {
    ImageView iv_firstRound;

    ImageView iv_secondRound;

    ImageView iv_thirdRound;

    ImageView iv_fourthRound;

    ImageView iv_fiveRound;

    Button btn_Next;

    ConstraintLayout con_professionalExpe;

    ConstraintLayout con_workExperience;

    ConstraintLayout con_basicInfo;

    ConstraintLayout con_UploadCv;

    ConstraintLayout const_educationInfo;

    ConstraintLayout const_noEducationInfo;

    ConstraintLayout const_noWorkExp;

    Button btn_skip;

    private Trace mTrace, mTraceProfExpe, mTraceCV;
    /**
     * Marks the furthest progress. The checks here treat it as 1 to 6. A forward jump to round k
     * needs currentStep above k. For example, at 4, rounds 2 and 3 can be reached forwards but
     * rounds 4 and 5 cannot.
     */
    private int currentStep = 1;
    private String jobDetailsIncoStep = "";

    List<UserExpEmployer> workExperienceList = new ArrayList<>();

    /**
     * Gates the jumps to rounds 2, 4 and 5 and the forward jumps to round 3. Going back to round
     * 1, or back to round 3 from steps 4 and 5, ignores this flag.
     */
    private boolean isRoundedIconClickable = true;

    // Lets the progress indicators switch to another step of the form, depending on the step already reached.
    private void progressRoundClickListener() {

        iv_firstRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                // Only the first visible panel in this order is handled, so each switch assumes
                // exactly one step panel is shown at a time. If two were visible, only the first
                // one found would be hidden.
                if (con_professionalExpe.getVisibility() == View.VISIBLE) {

                    try {
                        // The trace may not exist yet. Any exception is only printed, so the panel
                        // switch still goes ahead.
                        mTraceProfExpe.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This is the same as currentStep being between 2 and 6.
                    if (currentStep == 2 || currentStep == 4 || currentStep == 3 || currentStep == 5 || currentStep == 6) {
                        checkButtonEnableOrNot();
                        con_professionalExpe.setVisibility(View.GONE);
                        leftAnimationWithVisible(con_basicInfo);
                        btn_Next.setEnabled(true);
                        // Each return to step 1 creates a new trace object in mTrace. Step 1 is
                        // timed only when arriving from the professional or CV panel.
                        mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                        mTrace.start();
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {
                    if (currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkButtonEnableOrNot();
                        try {
                            mTraceCV.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        con_UploadCv.setVisibility(View.GONE);
                        leftAnimationWithVisible(con_basicInfo);
                        btn_Next.setEnabled(true);
                        mTrace = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step1");
                        mTrace.start();
                    }
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep == 2 || currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        // The panels for steps 4 and 5 call checkFormTwoButtonOnOff, while the
                        // professional and CV panels call checkButtonEnableOrNot. Next is then
                        // enabled anyway.
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_basicInfo);
                        const_noEducationInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep == 2 || currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_basicInfo);
                        const_educationInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    if (currentStep == 2 || currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_basicInfo);
                        const_noWorkExp.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    if (currentStep == 2 || currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_basicInfo);
                        con_workExperience.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                }

                // Skip is hidden when jobDetailsIncoStep matches Constants.JOB_DETAIL, ignoring
                // case. Otherwise it is shown on every click of this round.
                if (jobDetailsIncoStep.equalsIgnoreCase(Constants.JOB_DETAIL)) {
                    btn_skip.setVisibility(View.GONE);
                } else {
                    btn_skip.setVisibility(View.VISIBLE);
                }
            }
        });

        iv_secondRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    // From step 1, the forward jump needs currentStep above 2. rightAnimation is
                    // used for forward moves and leftAnimationWithVisible for backward ones.
                    if (currentStep > 2 && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        rightAnimation(con_professionalExpe);
                        con_basicInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {

                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        try {
                            mTraceCV.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        leftAnimationWithVisible(con_professionalExpe);
                        con_UploadCv.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                        // The step-2 timer is started only when coming back from the CV panel, not
                        // when jumping forward from step 1.
                        mTraceProfExpe = FirebasePerformance.getInstance().newTrace("User_Register_TimeSpent_On_Form2_Step2");
                        mTraceProfExpe.start();
                    }
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {

                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_professionalExpe);
                        const_noEducationInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_professionalExpe);
                        const_educationInfo.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_professionalExpe);
                        const_noWorkExp.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    if ((currentStep == 3 || currentStep == 4 || currentStep == 5 || currentStep == 6) && isRoundedIconClickable) {
                        checkFormTwoButtonOnOff();
                        leftAnimationWithVisible(con_professionalExpe);
                        con_workExperience.setVisibility(View.GONE);
                        btn_Next.setEnabled(true);
                    }
                }

                if (jobDetailsIncoStep.equalsIgnoreCase(Constants.JOB_DETAIL)) {
                    btn_skip.setVisibility(View.GONE);
                } else {
                    btn_skip.setVisibility(View.VISIBLE);
                }
            }
        });

        iv_thirdRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Forward jumps to step 3 need currentStep of at least 4 and leave Next's label as
                // it is.
                if (con_professionalExpe.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 4 && isRoundedIconClickable) {
                        checkButtonEnableOrNot();
                        rightAnimation(con_UploadCv);
                        con_professionalExpe.setVisibility(View.GONE);
                    }
                } else if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 4 && isRoundedIconClickable) {
                        checkButtonEnableOrNot();
                        rightAnimation(con_UploadCv);
                        con_basicInfo.setVisibility(View.GONE);
                    }
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    // Coming back from a later step, Next is enabled and relabelled before the CV
                    // panel slides in. No step or flag check applies here.
                    btn_Next.setEnabled(true);

                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    leftAnimationWithVisible(con_UploadCv);
                    const_noWorkExp.setVisibility(View.GONE);
                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    btn_Next.setEnabled(true);

                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    leftAnimationWithVisible(con_UploadCv);
                    con_workExperience.setVisibility(View.GONE);
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    btn_Next.setEnabled(true);

                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    leftAnimationWithVisible(con_UploadCv);
                    const_noEducationInfo.setVisibility(View.GONE);
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    btn_Next.setEnabled(true);

                    btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));
                    leftAnimationWithVisible(con_UploadCv);
                    const_educationInfo.setVisibility(View.GONE);
                }
            }
        });

        iv_fourthRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This runs before any panel check. A click with a non-empty experience list
                // therefore enables Next even when no switch follows, including when a step-4
                // panel is already shown.
                if (workExperienceList != null && workExperienceList.size() > 0 && isRoundedIconClickable) {
                    btn_Next.setEnabled(true);
                }

                btn_Next.setText(getLocalizeString(ConstantsDynamicText.k_next));

                // There is no branch for the step-4 panels themselves, so clicking the current
                // round only changes Next.
                if (con_professionalExpe.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 5 && isRoundedIconClickable) {
                        con_professionalExpe.setVisibility(View.GONE);
                        redirectToRightAnimationExperience();
                    }
                } else if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 5 && isRoundedIconClickable) {
                        con_basicInfo.setVisibility(View.GONE);
                        redirectToRightAnimationExperience();
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {
                    if (currentStep >= 5 && isRoundedIconClickable) {
                        con_UploadCv.setVisibility(View.GONE);
                        redirectToRightAnimationExperience();
                    }
                } else if (const_noEducationInfo.getVisibility() == View.VISIBLE) {
                    // From step 5 back to step 4, only the flag is checked. This path uses
                    // redirectToExperience rather than redirectToRightAnimationExperience.
                    if (isRoundedIconClickable) {
                        const_noEducationInfo.setVisibility(View.GONE);
                        redirectToExperience();
                    }
                } else if (const_educationInfo.getVisibility() == View.VISIBLE) {
                    if (isRoundedIconClickable) {
                        const_educationInfo.setVisibility(View.GONE);
                        redirectToExperience();
                    }
                }
            }
        });

        iv_fiveRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (con_professionalExpe.getVisibility() == View.VISIBLE) {
                    // The step 1 to 3 panels need currentStep to be exactly 6, while the step-4
                    // panels need it above 5. These agree while 6 is the largest value used. This
                    // listener never changes Next.
                    if (currentStep == 6 && isRoundedIconClickable) {
                        con_professionalExpe.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                } else if (con_basicInfo.getVisibility() == View.VISIBLE) {
                    if (currentStep == 6 && isRoundedIconClickable) {
                        con_basicInfo.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                } else if (con_UploadCv.getVisibility() == View.VISIBLE) {
                    if (currentStep == 6 && isRoundedIconClickable) {
                        con_UploadCv.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                } else if (const_noWorkExp.getVisibility() == View.VISIBLE) {
                    if (currentStep > 5 && isRoundedIconClickable) {
                        const_noWorkExp.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                } else if (con_workExperience.getVisibility() == View.VISIBLE) {
                    if (currentStep > 5 && isRoundedIconClickable) {
                        con_workExperience.setVisibility(View.GONE);
                        redirectToEducation();
                    }
                }
            }
        });
    }
}
