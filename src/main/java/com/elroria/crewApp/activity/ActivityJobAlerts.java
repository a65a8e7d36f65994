/*
 * Screen where the user edits job-alert preferences: up to five sub-disciplines and five
 * designations shown as chip lists, plus email and push switches. On start it loads the saved
 * alert from the server through a worker thread and fills both lists and both switches. Tapping
 * either text field opens DisplayActivity to pick one item; the pick comes back through
 * onActivityResult and is appended unless an item with the same name is already listed. The start
 * button checks that both lists are non-empty, then posts the selected ids and switch states and
 * closes the screen on success. Both requests share the progress bar, which blocks touches until
 * dismissProgress runs, and both send session errors (codes 3 and 401) to a login screen or alert.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.ChecklistAdapter;
import com.elroria.crewApp.adapter.OnItemClickListner;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.jobalert.JobAlertBean;
import com.elroria.crewApp.api.jobalert.PostJobALertData;
import com.elroria.crewApp.api.jobalert.PostJobALertModel;
import com.elroria.crewApp.api.nationality.NationalotyPayload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.SwitchButton;
import com.elroria.crewApp.utils.Utils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for both ChecklistAdapter instances; the adapters are told apart by the
 * request id each was built with, SUB_DISCIPLINE or DESIGNATION.
 */
public class ActivityJobAlerts extends BaseActivity implements OnItemClickListner {

    Get app;

    SwitchButton chk_email, chk_notification;
    TextView txt_email, txt_notification;

    RecyclerView rv_subdesc, rv_designation;

    EditText edt_sub_desc;

    EditText edt_desg;

    Button btn_start;
    /**
     * Adapter request ids, separate from the activity request codes 1 and 2 used with
     * DisplayActivity; onitemchange uses them to choose which list to replace.
     */
    final int SUB_DISCIPLINE = 111;
    final int DESIGNATION = 222;
    /**
     * Selected sub-disciplines: filled from the server, appended to from picker results, and
     * turned into the sub_disciplines id list when saving.
     */
    ArrayList<NationalotyPayload> str_subdesicipline = new ArrayList<>();

    ChecklistAdapter subdesc_adapter, desg_adpter;

    /**
     * Selected designations, handled the same way and sent as the roles id list.
     */
    ArrayList<NationalotyPayload> str_designation = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_alert);

        // Application object holding the user session and the online check made before each
        // request.
        app = (Get) getApplication();

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        rv_subdesc = findViewById(R.id.recycle_subdesc);
        rv_designation = findViewById(R.id.recycle_desg);
        edt_sub_desc = findViewById(R.id.edt_sub_desc);


        edt_desg = findViewById(R.id.edt_desg);

        txt_email = findViewById(R.id.txt_email);
        txt_notification = findViewById(R.id.txt_notification);

        chk_email = findViewById(R.id.chk_email);
        chk_notification = findViewById(R.id.chk_notification);

        btn_start = findViewById(R.id.btn_start);

        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });

        // Must be assigned before getJobAlertData runs at the end of onCreate, because
        // showProgress uses it without a null check.
        progress = (ProgressBar) findViewById(R.id.progress);

        TextView pageTitle=findViewById(R.id.page_title);
        pageTitle.setTag("");
        TextView getNotified=findViewById(R.id.txt_getnotified);
        getNotified.setTag("");
        TextView sub_desc=findViewById(R.id.txt_sub_desc);
        sub_desc.setTag("");
        TextView designation=findViewById(R.id.txtdesignation);
        designation.setTag("");
        TextView txt_getnotified=findViewById(R.id.txt_getnotified);
        txt_getnotified.setTag("");
        txt_email.setTag("");
        txt_notification.setTag("");
        edt_sub_desc.setTag("");
        edt_desg.setTag("");
        btn_start.setTag("");


        // Each adapter gets this activity as its listener, plus the request id it reports back
        // with.
        subdesc_adapter = new ChecklistAdapter(this, str_subdesicipline, this, SUB_DISCIPLINE);
        desg_adpter = new ChecklistAdapter(this, str_designation, this, DESIGNATION);

        // Two managers are needed because a RecyclerView layout manager can be attached to only
        // one RecyclerView; each lays out chips in rows starting from the left.
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(getApplicationContext());
        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(getApplicationContext());
        manager1.setFlexDirection(FlexDirection.ROW);
        manager2.setFlexDirection(FlexDirection.ROW);
        manager1.setJustifyContent(JustifyContent.FLEX_START);
        manager2.setJustifyContent(JustifyContent.FLEX_START);


        rv_designation.setLayoutManager(manager1);
        rv_subdesc.setLayoutManager(manager2);

        rv_subdesc.setAdapter(subdesc_adapter);
        rv_designation.setAdapter(desg_adpter);

        // The field works as a button. On ACTION_DOWN it either refuses a sixth item or opens the
        // picker, and returning true consumes every touch, so the field never takes focus from a
        // tap. Example: with 5 sub-disciplines selected the toast shows and no picker opens; with
        // 4, the picker opens with request code 2.
        edt_sub_desc.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (str_subdesicipline != null && str_subdesicipline.size() >= 5) {
                    Utils.showToast(getApplicationContext(),  getLocalizeString(ConstantsDynamicText.k_you_can_select_maximum_subdiscipline),Toast.LENGTH_SHORT);
                } else {
                    callDetailsIntent(2, "subDiscipline", "", "",false);
                }
            }
            return true;
        });

        // Same guard for designations; request code 1 and the optional flag set to true set this
        // picker apart from the sub-discipline one.
        edt_desg.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (str_designation != null && str_designation.size() >= 5) {
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_you_can_select_maximum_designation), Toast.LENGTH_SHORT);
                } else {
                    callDetailsIntent(1, "jobAlertDesignation", "", "",true);
                }
            }
            return true;
        });

        // Sub-disciplines are checked before designations, so with both empty only the
        // sub-discipline message shows; the save starts only when each list has at least one item.
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (str_subdesicipline == null
                        || str_subdesicipline.size() <= 0) {
                    Utils.showToast(getApplicationContext(), "Please select at least one sub-discipline", Toast.LENGTH_SHORT);
                } else {
                    if (str_designation == null
                            || str_designation.size() <= 0) {
                        Utils.showToast(getApplicationContext(), "Please select at least one designation", Toast.LENGTH_SHORT);
                    } else {
                        postJobAlertData();
                    }
                }
            }
        });
        // Preferences are loaded last, after the adapters and switches are bound, so the response
        // has views to fill.
        getJobAlertData();

    }

    /**
     * from becomes the picker's type extra and selectedId its data extra; code must be 1 or 2 to
     * match a branch in onActivityResult, and a result with any other code is ignored.
     */
    private void callDetailsIntent(int code, String from, String selectedId, String id, boolean isOptional) {
        Intent intent = new Intent(ActivityJobAlerts.this, DisplayActivity.class);
        intent.putExtra("type", from);
        intent.putExtra("data", selectedId);
        intent.putExtra("optionalSubORRole", isOptional);
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


    /**
     * Called by an adapter with its current list; the request id picks which field is replaced.
     * The cast requires the adapter to pass an ArrayList, and later appends in onActivityResult go
     * to whichever list was last assigned here.
     */
    @Override
    public void onitemchange(List<NationalotyPayload> t, int requestId)
    {  if (requestId == SUB_DISCIPLINE)
    {
        str_subdesicipline = (ArrayList<NationalotyPayload>) t;
    }
    else if (requestId == DESIGNATION)
    {
        str_designation = (ArrayList<NationalotyPayload>) t;

    }
    }

    /**
     * Checks connectivity and shows the progress bar on the UI thread, then sets up the request on
     * a worker thread; when offline, only a toast is shown.
     */
    private void getJobAlertData() {
        if (com.elroria.crewApp.Timesheet.Activities.Utils.internetConnected(getApplicationContext())) {
            showProgress();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    calljobalert_api();
                }
            }).start();
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    private ProgressBar progress = null;

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches until dismissProgress clears it, so the
     * user cannot edit or resubmit during a request; this must run on the UI thread.
     */
    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Posts to the UI thread so it can be called from the worker thread or from a network
     * callback; the visibility check makes repeated calls do nothing.
     */
    private void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.getVisibility() == View.VISIBLE) {
                    progress.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        });
    }

    private void dismisSyncProgress() {
    }

    /**
     * Same pattern as getJobAlertData, used for the save request.
     */
    private void postJobAlertData() {
        if (com.elroria.crewApp.Timesheet.Activities.Utils.internetConnected(getApplicationContext())) {
            showProgress();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Postjobalert_api();
                }
            }).start();
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the sub-discipline picker; a result is used only with RESULT_OK and
        // when both the returned name and subDisciplneId are non-empty.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                try {
                    if (data != null)
                        if (!data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                            String returnValue = data.getStringExtra(Constants.RETURN_VALUE);
                            if (!data.getStringExtra("subDisciplneId").equals("")) {
                                String descplineId = data.getStringExtra("disciplneId");
                                String subDescplineId = data.getStringExtra("subDisciplneId");
                                Log.e("descplineId", descplineId + "  " + subDescplineId);

                                NationalotyPayload nationModel = new NationalotyPayload();
                                nationModel.setName(returnValue);
                                // A non-numeric id throws NumberFormatException, which the
                                // surrounding catch swallows, so the item is simply not added.
                                nationModel.setId(Integer.parseInt(subDescplineId));

                                // Duplicates are matched by name, ignoring case, not by id.
                                // Example: with "Welder" already listed, a returned "welder" is
                                // skipped, but the adapter is still refreshed.
                                boolean isExists = false;
                                for (NationalotyPayload t : str_subdesicipline) {
                                    if (t.getName().equalsIgnoreCase(returnValue)) {
                                        isExists = true;
                                        break;
                                    }
                                }
                                if (!isExists)
                                    str_subdesicipline.add(nationModel);
                                subdesc_adapter.refreshdata(str_subdesicipline);
                            }

                        }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Request code 1 is the designation picker; this branch checks each extra for null before
        // comparing it with an empty string.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null)
                    if (data.getStringExtra(Constants.RETURN_VALUE) != null) {
                        if (!data.getStringExtra(Constants.RETURN_VALUE).equals("")) {
                            String returnValue = data.getStringExtra(Constants.RETURN_VALUE);
                            if (data != null) {
                                if (data.getStringExtra("subDisciplneId") != null) {
                                    if (!data.getStringExtra("subDisciplneId").equals("")) {
                                        String subDescplineId = data.getStringExtra("subDisciplneId");
                                        Log.e("descplineId", subDescplineId);

                                        NationalotyPayload nationModel = new NationalotyPayload();
                                        nationModel.setName(returnValue);
                                        nationModel.setId(Integer.parseInt(subDescplineId));

                                        // Same case-insensitive name match as for sub-disciplines.
                                        boolean isExists = false;
                                        for (NationalotyPayload t : str_designation) {
                                            if (t.getName().equalsIgnoreCase(returnValue)) {
                                                isExists = true;
                                                break;
                                            }
                                        }
                                        if (!isExists)
                                            str_designation.add(nationModel);
                                        desg_adpter.refreshdata(str_designation);
                                    }
                                }
                            }

                        }
                    }
            }
        }
    }

    /**
     * Runs on the worker thread started by getJobAlertData and only enqueues the call.
     * app.isOnline is a second connectivity check, and its offline branch posts the toast to the
     * UI thread because it runs on the worker thread.
     */
    private void calljobalert_api() {
        if (app.isOnline()) {
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            HashMap<String, String> params = new HashMap<>();
            app.user.update(ActivityJobAlerts.this);
            Call<JobAlertBean> call = apIinterface.getJobAlert(getHeaderWithAuth());
            call.enqueue(new Callback<JobAlertBean>() {
                @Override
                public void onResponse(Call<JobAlertBean> call, Response<JobAlertBean> response) {
                    // Progress is dismissed first, so every response path, including the session
                    // ones, unblocks the window.
                    dismissProgress();

                    // A null body, payload or code falls through to the generic error toast.
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            // Code 1: the server's state replaces any local selection, so both
                            // lists are cleared before being refilled; a missing or empty list
                            // from the server leaves that list empty.
                            str_subdesicipline.clear();
                            str_designation.clear();

                            if (response.body().getPayload().getSubDisciplines() != null && response.body().getPayload().getSubDisciplines().size() > 0) {
                                str_subdesicipline.addAll(response.body().getPayload().getSubDisciplines());
                            }

                            if (response.body().getPayload().getRoles() != null && response.body().getPayload().getRoles().size() > 0) {
                                str_designation.addAll(response.body().getPayload().getRoles());
                            }

                            subdesc_adapter.refreshdata(str_subdesicipline);
                            desg_adpter.refreshdata(str_designation);

                            // Each switch is turned on only for a value of exactly 1; any other
                            // value turns it off.
                            if (response.body().getPayload().getIsEmail() == 1)
                            {
                                chk_email.setChecked(true);
                            }
                            else
                            {
                                chk_email.setChecked(false);
                            }

                            if (response.body().getPayload().getIsPush() == 1)
                            {
                                chk_notification.setChecked(true);
                            }
                            else
                            {
                                chk_notification.setChecked(false);
                            }

                        } else if (response.body().getCode() == 3) {
                            // Code 3: the session is marked logged out and saved, then
                            // LoginActivity starts and finishAffinity closes this task's
                            // activities, so back navigation cannot return here.
                            Intent intent = new Intent(ActivityJobAlerts.this, LoginActivity.class);
                            app.user.isLogedout = true;
                            app.user.update(ActivityJobAlerts.this);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finishAffinity();
                        } else if (response.body().getCode() == 401) {
                            // Code 401: Google accounts go to GoogleLoginActivity with the server
                            // message under request code 201; other accounts see an alert with
                            // that message.
                            if (app.user.social_platform.equalsIgnoreCase("google")) {
                                Intent intent = new Intent(ActivityJobAlerts.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage());
                                startActivityForResult(intent, 201);
                            } else {
                                showOuathAlert(response.body().getMessage());
                            }

                        } else {
                            Utils.showToast(ActivityJobAlerts.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<JobAlertBean> call, Throwable t) {
                    t.printStackTrace();
                    Utils.showToast(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
                    dismissProgress();
                }
            });
        } else {
            dismissProgress();
            runOnUiThread(() -> Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT));
        }
    }

    @Override
    public void onItemCancel(int id, int requestId, String message)
    {
        
    }

    /**
     * Reads the switch states and selected lists on the worker thread started by postJobAlertData
     * and builds the request body: each switch becomes 1 or 0, and each list becomes its item ids
     * in order. Example: designations with ids 4 and 9 give roles [4, 9].
     */
    private void Postjobalert_api() {
        PostJobALertData data = new PostJobALertData();

        if (chk_email.isChecked()) {
            data.setIs_email(1);
        } else {
            data.setIs_email(0);
        }

        if (chk_notification.isChecked()) {
            data.setIs_push(1);
        } else {
            data.setIs_push(0);
        }

        if (str_designation != null && str_designation.size() > 0) {
            List<Integer> roles = new ArrayList<>();
            for (NationalotyPayload model1 : str_designation) {
                roles.add(model1.getId());
            }
            data.setRoles(roles);
        } else {
            // An empty list is sent rather than null, so the body always carries both arrays.
            data.setRoles(new ArrayList<>());
        }


        if (str_subdesicipline != null && str_subdesicipline.size() > 0) {
            List<Integer> sub_disciplines = new ArrayList<>();
            for (NationalotyPayload model2 : str_subdesicipline) {
                sub_disciplines.add(model2.getId());
            }
            data.setSub_disciplines(sub_disciplines);
        } else {
            data.setSub_disciplines(new ArrayList<>());
        }

        if (app.isOnline()) {
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            HashMap<String, String> params = new HashMap<>();
            app.user.update(ActivityJobAlerts.this);
            Call<PostJobALertModel> call = apIinterface.SaveJobAlert(getHeaderWithAuth(), data);
            call.enqueue(new Callback<PostJobALertModel>() {
                @Override
                public void onResponse(Call<PostJobALertModel> call, Response<PostJobALertModel> response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                        }
                    });

                    // As with loading, the save response must carry a non-null payload and code;
                    // otherwise the generic error toast shows.
                    if (response != null && response.body() != null && response.body().getPayload() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            // On code 1 the screen closes only when the server sent a non-empty
                            // message; with an empty message the progress ends but the activity
                            // stays open.
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                Utils.showToast(ActivityJobAlerts.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                                finish();
                            }
                        } else if (response.body().getCode() == 3) {
                            // Same session handling as in calljobalert_api: logged-out state is
                            // saved and the task is replaced by LoginActivity.
                            Intent intent = new Intent(ActivityJobAlerts.this, LoginActivity.class);
                            app.user.isLogedout = true;
                            app.user.update(ActivityJobAlerts.this);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finishAffinity();
                        } else if (response.body().getCode() == 401) {
                            if (app.user.social_platform.equalsIgnoreCase("google")) {
                                Intent intent = new Intent(ActivityJobAlerts.this, GoogleLoginActivity.class).putExtra("error", response.body().getMessage());
                                startActivityForResult(intent, 201);
                            } else {
                                showOuathAlert(response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(ActivityJobAlerts.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<PostJobALertModel> call, Throwable t) {
                    t.printStackTrace();
                    Utils.showToast(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                        }
                    });
                }
            });
        } else {
            dismissProgress();
            runOnUiThread(() -> Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT));
        }
    }
}
