/*
 * Shows a read-only list of job status log entries fetched from the server. onCreate binds the
 * views and attaches an adapter over an initially empty list, then starts a single request. That
 * request's callback either hands the payload to the adapter or swaps the list for the no_data
 * label. While the request runs, a progress bar is shown and the window ignores touches, and both
 * callbacks undo those two things. The on-screen back button and the system back key close the
 * screen with the same slide animation.
 */
package com.elroria.crewApp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.JobStatusLogAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.sharejob.JobStatusLogModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobStatusLogActivity extends BaseActivity implements View.OnClickListener {

    TextView toolbar_title, no_data;
    RelativeLayout backLay;
    RecyclerView rv_jobStatusLog;
    JobStatusLogAdapter jobStatusLogAdapter;
    private LinearLayoutManager linearLayoutManager;
    ProgressBar progressBar;
    ConstraintLayout mainview;
    /**
     * Starts empty and is handed to the adapter in onCreate; rows arrive later through the
     * adapter's updateList, not by adding to this list here.
     */
    List<JobStatusLogModel.JobStatusLogPayloadModel> jobStatusLogList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_statuslog);
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mainview = (ConstraintLayout) findViewById(R.id.mainview);
        setViewDirection(mainview, true);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        toolbar_title = (TextView) findViewById(R.id.txt_title);
        toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_job_status_log));
        no_data = (TextView) findViewById(R.id.no_data);
        // Only the label's text is set here; its visibility is changed by the response handler,
        // when there are no rows or the code is not 1.
        no_data.setText(getLocalizeString(ConstantsDynamicText.k_record_found));
        rv_jobStatusLog = (RecyclerView) findViewById(R.id.rv_jobStatusLog);
        backLay = (RelativeLayout) findViewById(R.id.back);
        backLay.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_jobStatusLog.setLayoutManager(linearLayoutManager);
        // The adapter is attached before the request starts, so the callback's updateList always
        // has a target.
        jobStatusLogAdapter = new JobStatusLogAdapter(this, jobStatusLogList);
        rv_jobStatusLog.setAdapter(jobStatusLogAdapter);
        callAPIForJobStatusLog();
    }

    /**
     * Loads the job status log and shows it in the list.
     */
    private void callAPIForJobStatusLog() {
        // A service proxy is created from APIClient's Retrofit instance on every call of this
        // method.
        APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);

        progressBar.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the window ignore taps while the request is in flight; both
        // onResponse and onFailure clear it, and a path that skipped the clear would leave the
        // screen unresponsive to touch.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The request is enqueued, so it runs off the main thread, and Retrofit on Android
        // delivers the callbacks back on the main thread, where the views can be touched.
        Call<JobStatusLogModel> call1 = apiService.getJobStatusLog(getHeaderWithAuth());

        call1.enqueue(new Callback<JobStatusLogModel>() {
            @Override
            public void onResponse(Call<JobStatusLogModel> call, Response<JobStatusLogModel> response) {
                // Loading state is undone first, so it is cleared on every response, including the
                // error branches below.
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The body, payload and message must all be present, otherwise a generic error
                // toast is shown. A code other than 1 shows the server's message and the no_data
                // label.
                if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getMessage() != null) {
                    if (response.body().getCode() == 1) {
                        if (response.body().getPayload() != null && response.body().getPayload().size() > 0) {
                            // A non-empty payload goes to the adapter; a code 1 response with zero
                            // entries shows no_data and hides the list instead.
                            jobStatusLogAdapter.updateList(response.body().getPayload());
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            rv_jobStatusLog.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.showToast(JobStatusLogActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        no_data.setVisibility(View.VISIBLE);
                        rv_jobStatusLog.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when the body, payload or message is null; unlike the code-not-1
                    // branch, this leaves the list and no_data visibility as they were.
                    Utils.showToast(JobStatusLogActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<JobStatusLogModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                // Network and conversion errors land here; the throwable's own message is shown to
                // the user as is.
                Utils.showToast(JobStatusLogActivity.this, t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back view is given this listener, so R.id.back is the one case handled.
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Called right after finish so the exit uses the left-in and right-out slide
                // instead of the default transition.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as the on-screen back button.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }
}
