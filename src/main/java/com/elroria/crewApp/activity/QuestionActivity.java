/*
 * Runs a job's screening questionnaire. It parses the job payload passed as JSON in the intent and
 * shows each question as a page of a ViewPager. The page callbacks in OnItemCheckListener write
 * answers straight into the payload's Questioner objects, and the answered count feeds both a text
 * label and a read-only seekbar. Answering the last question submits every answer to the apply
 * endpoint. jobdetails is the shared state that the listeners, getcountAPplied and SubmitQuestion
 * all read, and most of them expect it to be non-null with a question list. A success code opens a
 * congratulation dialog that closes the screen, while a 401 sends Google users to log in again
 * under request 201 and then retries the submission.
 */
package com.elroria.crewApp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.QuestionViewPagerAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.jobDetail.AppliedReqJobBean;
import com.elroria.crewApp.api.jobDetail.Payload;
import com.elroria.crewApp.api.jobDetail.QuestionSubmitBean;
import com.elroria.crewApp.api.jobDetail.Questioner;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionActivity extends BaseActivity {

    /**
     * Stays null if the "jobdetails" extra is missing, empty or fails to parse. Its questioner
     * list is changed in place as answers come in and is later sent as the request body.
     */
    Payload jobdetails = null;
    final ArrayList<Questioner> questioners = new ArrayList<Questioner>();
    ViewPager rv;
    /**
     * Passed to the pager adapter so that pages can report answer changes back to this activity.
     */
    OnItemCheckListener listener;
    /**
     * Assigned at the end of onCreate, after the close button's click listener is set up, but a
     * click can only reach that listener once onCreate has returned.
     */
    CommonDialogListener listenerYesNO;
    /**
     * Max is set to the number of questions and progress to the number answered, so 2 of 4
     * answered fills half the bar.
     */
    AppCompatSeekBar seekbar;
    Get app;
    ProgressBar progressBar;
    AppCompatTextView txt_que_count;
    AppCompatTextView txt_title, txt_info;
    ImageView iv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_screen);
        app = ((Get) getApplication());
        txt_que_count = (AppCompatTextView) findViewById(R.id.txt_que_count);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        txt_title = (AppCompatTextView) findViewById(R.id.txt_title);
        txt_info = (AppCompatTextView) findViewById(R.id.txt_info);

        // The seekbar only shows progress; user touches are swallowed
        seekbar = (AppCompatSeekBar) findViewById(R.id.lyt_line);
        seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        final View view = findViewById(R.id.root);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        // If parsing throws, the exception message is shown as a toast and jobdetails keeps its
        // null value.
        String json = getIntent().getStringExtra("jobdetails");
        if (json != null && !json.isEmpty()) {
            try {
                jobdetails = new Gson().fromJson(json, Payload.class);
            } catch (Exception e) {
                Utils.showToast(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        }
        setViewDirection(view,true);
        txt_title.setText(getLocaliseString(ConstantsDynamicText.k_screening_que));
        txt_info.setText(getLocaliseString(ConstantsDynamicText.k_question_info));
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first; only the yes action in listenerYesNO finishes the
                // activity.
                commonDialogYesNo(QuestionActivity.this, listenerYesNO, getLocalizeString(ConstantsDynamicText.k_question_cancel), "", false);
            }
        });
        // Every callback writes into the questioner list at the given position. Blank text is
        // stored as null so that getcountAPplied and SubmitQuestion treat it as unanswered.
        listener = new OnItemCheckListener() {

            @Override
            public void onItemClickYESNO(int position, boolean yesno, String NumOrYesNo, String number) {

                // The type check ignores case. "YesNo" stores "Yes" or "No" from the boolean, and
                // any other type stores the number text as it is.
                if (NumOrYesNo.equalsIgnoreCase("YesNo")) {
                    jobdetails.getQuestioner().get(position).setAnswer(yesno ? "Yes" : "No");

                } else {
                    jobdetails.getQuestioner().get(position).setAnswer(number);

                }

                // With 5 questions, position 3 moves the pager to page 4, while position 4 skips
                // the move and submits instead.
                if (position < jobdetails.getQuestioner().size() - 1) {
                    rv.setCurrentItem(position + 1);
                }
                if (position == jobdetails.getQuestioner().size() - 1) {
                    SubmitQuestion();
                }

            }

            @Override
            public void onItemClick(int position, String number) {
                // Unlike the yes/no path this never moves the pager, and it only submits when the
                // answer came from the last question.
                if (!number.equals("")) {
                    jobdetails.getQuestioner().get(position).setAnswer(number);
                } else {
                    jobdetails.getQuestioner().get(position).setAnswer(null);
                }
                if (position == jobdetails.getQuestioner().size() - 1) {
                    SubmitQuestion();
                }
            }

            @Override
            public void ontextchanged(int position, String number) {
                if (!number.equals("")) {
                    jobdetails.getQuestioner().get(position).setAnswer(number);
                } else {
                    jobdetails.getQuestioner().get(position).setAnswer(null);
                }
                // After each text change the label is rebuilt as the localised word, then the
                // answered count, a slash and the total. The adapter is then asked to recheck
                // whether everything is filled.
                txt_que_count.setText(getLocaliseString(ConstantsDynamicText.k_question) + " " + getcountAPplied() + " / " + jobdetails.getQuestioner().size());
                seekbar.setProgress(getcountAPplied());
                // The cast expects the QuestionViewPagerAdapter below, which is attached only when
                // there is at least one question.
                QuestionViewPagerAdapter adapter = (QuestionViewPagerAdapter) rv.getAdapter();
                adapter.IsAllFilled();
            }
        };

        rv = (ViewPager) findViewById(R.id.rv_questions);
        if (jobdetails != null && jobdetails.getQuestioner() != null) {
            seekbar.setMax(jobdetails.getQuestioner().size());
            txt_que_count.setText(getLocaliseString(ConstantsDynamicText.k_question) + " " + getcountAPplied() + " / " + jobdetails.getQuestioner().size());
        }

        // If there are no questions, no adapter is attached and the pager stays empty.
        if (jobdetails != null && jobdetails.getQuestioner() != null && jobdetails.getQuestioner().size() > 0) {
            QuestionViewPagerAdapter adapter = new QuestionViewPagerAdapter(this, jobdetails.getQuestioner(), listener);
            rv.setAdapter(adapter);
        }
        // Drawing outside the padding, together with a negative page margin and 50 px side
        // padding, lets neighbouring pages show at the edges.
        rv.setClipToPadding(false);
        rv.setPageMargin(-50);
        if (jobdetails != null && jobdetails.getQuestioner() != null) {
            seekbar.setProgress(getcountAPplied());
        }
        rv.setPadding(50, 0, 50, 0);

        rv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Each page change refreshes the count and the seekbar, because the swipe may
                // follow an answer that was just typed.
                txt_que_count.setText(getLocaliseString(ConstantsDynamicText.k_question) + " " + getcountAPplied() + " / " + jobdetails.getQuestioner().size());
                seekbar.setProgress(getcountAPplied());
                // On the last page the adapter rechecks completeness, and anything it throws is
                // only printed.
                if (i == jobdetails.getQuestioner().size() - 1) {
                    try {
                        QuestionViewPagerAdapter adapter = (QuestionViewPagerAdapter) rv.getAdapter();
                        adapter.IsAllFilled();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String action) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }

            @Override
            public void onNoItemClick(String action) {

            }
        };
    }

    /**
     * Logs an analytics event, then shows a full-screen congratulation dialog that only its close
     * icon can dismiss, which also finishes the activity.
     */
    private void showPopup() {
        // Create and show the dialog.
        Bundle params = new Bundle();
        params.putString("user_shown_interest_on_job", String.valueOf(1));
        trackFirebaseEvent("User_Shown_Interest_On_Job", params);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.congratulation_popup);
        try {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Forces the dialog window to fill the screen, and any failure here is only printed.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Back presses and outside touches do not dismiss the dialog.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.mainview).setBackgroundColor(getResources().getColor(R.color.light_green_E6F4E8));
        ImageView close = dialog.findViewById(R.id.close); // click to close popup
        TextView congrats = dialog.findViewById(R.id.congrats);
        TextView job_submit = dialog.findViewById(R.id.job_submit);
        congrats.setText(getLocaliseString(ConstantsDynamicText.k_successfully_applied));
        job_submit.setText(getLocaliseString(ConstantsDynamicText.k_successfully_applied_msg));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionActivity.this.finish();
                dialog.dismiss();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        dialog.show();

    }

    /**
     * Forwards to the base class lookup of localised text.
     */
    public String getLocaliseString(String key_onBoarding_start){
        return super.getLocalizeString(key_onBoarding_start);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Checks that every question is answered, then that the device is online, and only then sends
     * the answers. Each failed check shows a toast and returns without calling the network.
     */
    private void SubmitQuestion() {
        QuestionSubmitBean request = new QuestionSubmitBean();
        request.setJobId(jobdetails.getJobId().toString());
        boolean isallfilled = true;
        // The loop stops at the first unanswered question, so the job id is stamped only up to
        // that point. When all questions are answered, every one of them carries the id before
        // sending.
        for (int i = 0; i < jobdetails.getQuestioner().size(); i++) {
            jobdetails.getQuestioner().get(i).setJobId(jobdetails.getJobId());
            if (jobdetails.getQuestioner().get(i).getAnswer() == null || jobdetails.getQuestioner().get(i).getAnswer().length() <= 0) {
                isallfilled = false;
                break;
            }
        }
        if (isallfilled) {
            if (app.isOnline()) {
                request.setQuestionAnswer(jobdetails.getQuestioner());
                APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
                // Stays visible until onResponse or onFailure hides it.
                progressBar.setVisibility(View.VISIBLE);
                apIinterface.AppliedtoJob(getHeaderWithAuth(), request).enqueue(new Callback<AppliedReqJobBean>() {
                    @Override
                    public void onResponse(Call<AppliedReqJobBean> call, Response<AppliedReqJobBean> response) {
                        progressBar.setVisibility(View.GONE);
                        // A missing body or code shows a generic error. Code 1 means success and
                        // 401 means re-authentication, and any other code shows the server message
                        // if there is one.
                        if (response.body() != null && response.body().getCode() != null) {
                            if (response.body() != null && response.body().getCode() == 1) {
                                showPopup();
                            } else if (response.body() != null && response.body().getCode() == 401) {
                                // Google users are sent to the login screen with the server
                                // message under request code 201, and all other users get an OAuth
                                // alert.
                                if (app.user.social_platform.equalsIgnoreCase("google")) {
                                    startActivityForResult(new Intent(QuestionActivity.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                                } else
                                    showOuathAlert(response.body().getMessage());
                            } else if (response.body() != null && response.body().getMessage() != null) {
                                Utils.showToast(QuestionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            }
                        } else {
                            Utils.showToast(QuestionActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        }

                    }

                    @Override
                    public void onFailure(Call<AppliedReqJobBean> call, Throwable err) {
                        err.printStackTrace();
                        progressBar.setVisibility(View.GONE);

                    }
                });
            } else {
                Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
            }
        } else {
            Utils.showToast(QuestionActivity.this, getLocaliseString(ConstantsDynamicText.k_answer_alert), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Counts answers that are non-null and non-empty, so "Yes", null, "" and "4" give 2.
     */
    public int getcountAPplied() {
        int count = 0;
        for (int i = 0; i < jobdetails.getQuestioner().size(); i++) {
            if (jobdetails.getQuestioner().get(i).getAnswer() != null && jobdetails.getQuestioner().get(i).getAnswer().length() > 0) {
                count++;
            }

        }
        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 201 returning RESULT_OK resubmits. The answers are still held in
        // jobdetails, so the same request is built again.
        if (resultCode == RESULT_OK && requestCode == 201)
            SubmitQuestion();
    }

    /**
     * Implemented in onCreate and called by the question pages. position is an index into the
     * job's questioner list.
     */
    public interface OnItemCheckListener {
        void onItemClick(int position, String number);

        /**
         * NumOrYesNo decides whether the boolean or the number text becomes the stored answer.
         */
        void onItemClickYESNO(int position, boolean yesno, String NumOrYesNo, String number);

        void ontextchanged(int position, String number);
    }
}
