/*
 * Shows a read-only preview of one month of a crew member's attendance for a hitch and submits it
 * to the ERP service. On each resume, prepareListData reloads the month's rows from the local Room
 * database. The send button checks the status, whether the list is empty and several date rules,
 * then starts a HandlerThread whose SyncingHandler runs the network steps in order. HITCH_DETAILS
 * asks the server for the hitch dates and leads either to DISPALYDIALOG, which stores those dates
 * and drops attendance outside them, or to SENDLIST, which posts the attendance, stores the
 * server's copy and status, and shows an outcome dialog. The thread, handler, progress dialog,
 * hitchDetailsBean, finalTimeSheetStatus and userAdapter are shared between the UI thread and the
 * syncing thread.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.dbDao.AttendanceDao;
import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;
import com.elroria.crewApp.Timesheet.Activities.hitchdetails.HitchDetailsBean;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.GoogleLoginActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.erpapi.AttendanceBean;
import com.elroria.crewApp.api.erpapi.ERPResponse;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.userData.User;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements UserAdapter.Listner2 so the row adapter can call back into onViewmore. Every exit,
 * whether by back navigation or a dialog closing, ends this activity with finish(), and back
 * navigation first starts DefaultCalendarActivity.
 */
public class PreviewActivity extends BaseActivity implements UserAdapter.Listner2 {
    private String TAG = "PreviewActivity";
    RatingBar rb;
    Button send;
    AppDatabase database;
    public static RecyclerView recyclerView;
    LinearLayout back_button;
    TextView add_contact;
    /**
     * Used as both the connect timeout and the read timeout of the blocking OkHttp call in
     * sendTimeSheetToServer, which can therefore wait up to 150 seconds per phase.
     */
    private final int MEDIUM_TIMEOUT = 150;//Seconds
    FrameLayout lincross;
    Activity mActivity = this;
    private ProgressDialog syncProgress = null;
    /**
     * The ids default to -1 when the matching intent extra is missing. postingPositionId selects
     * the hitch in every DAO call here, and timesheetid decides in updateTimesheetStatus whether a
     * row is updated by id or replaced by month.
     */
    private int postingPositionId = -1;
    private int timesheetid = -1;
    private int workTypeId = -1;
    private int employeeId = -1;
    private int mMDetailId = -1;
    private int workSubTypeId = -1;
    private String partyName = "";
    private String hitchstart = "";
    private String hitchend = "";
    private String myRole = "";
    /**
     * One-based month number (1 for January). prepareListData subtracts one before comparing it
     * with Date.getMonth, which counts from zero.
     */
    private int previewMonth = -1;
    AttendanceDao attendanceDao;
    UserAdapter userAdapter;
    Handler handler;
    /**
     * Set by prepareListData. The send button uses it to choose between the "fill timesheet" toast
     * and the submit path, and that path reads row 0 of the adapter's data.
     */
    private boolean isTimeSheetEmpty = false;
    String act = "";
    private String actualstartdate = "";
    private String actualenddate = "";
    private boolean isCurrentHitch;
    /**
     * Carries the timesheet state between screens. It is compared case-insensitively with
     * "Approved" and "Pending Approval" to block a second submit, is set to "Pending Approval"
     * after a successful send, and is passed back to DefaultCalendarActivity.
     */
    private String finalTimeSheetStatus;
    private String finalTimeSheetcomment;
    /**
     * Filled by call_hitchdetails on a code 0 response that carries both hitch dates, and cleared
     * at the start of each request. dismisSyncProgress2 and displayDialog read it later on the UI
     * thread.
     */
    private HitchDetailsBean hitchDetailsBean = null;
    int countMinus_In_Plus_hit = 1;


    /**
     * What values SyncingHandler switches on; the numbers only need to differ from each other.
     */
    private  final int HITCH_DETAILS = 11;
    private  final int SENDLIST = 22;
    private  final int DISPALYDIALOG = 33;

    /**
     * A new pair is created by each fetchHitchDetails call. dismisSyncProgress,
     * dismisSyncProgress2 and onDestroy quit the thread and null both fields, and sendMsgToHandler
     * treats a null handler as a finished sync.
     */
    private SyncingHandler syncingHandler;
    private HandlerThread syncingThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // allowMainThreadQueries lets the DAO calls run on the UI thread (in the dialogs and
        // runOnUiThread blocks) as well as on the syncing thread.
        database = Room.databaseBuilder(this, AppDatabase.class, "contactsdb")
                .allowMainThreadQueries().build();
        attendanceDao = database.getAttendanceDao();

        // Created once and made non-cancellable, so the user cannot dismiss it while a request
        // runs. Only the dismiss helpers and the UI runnables in sendTimeSheetToServer close it.
        syncProgress = new ProgressDialog(PreviewActivity.this);
        syncProgress.setCancelable(false);
        syncProgress.setCanceledOnTouchOutside(false);
        syncProgress.setMessage(getLocalizeString(ConstantsDynamicText.k_loading));

        Intent intent = getIntent();
        // Every value read here is forwarded again by back_button, onBackPressed and
        // finishAndRestart, so the calendar screen and a restarted preview return to the same
        // hitch and month.
        timesheetid = intent.getIntExtra("timesheet_id", -1);
        postingPositionId = intent.getIntExtra("PostingPositionId", -1);
        workTypeId = intent.getIntExtra("WorkTypeId", -1);
        employeeId = intent.getIntExtra("EmployeeId", -1);
        mMDetailId = intent.getIntExtra("MMDetailId", -1);
        workSubTypeId = intent.getIntExtra("WorkSubTypeId", -1);
        partyName = intent.getStringExtra("hitchPartyName");
        hitchstart = intent.getStringExtra("hitchstartdate");
        hitchend = intent.getStringExtra("hitchenddate");
        myRole = intent.getStringExtra("key_role");
        previewMonth = intent.getIntExtra("key_prev_month", -1);
        isCurrentHitch = intent.getBooleanExtra("iscurrenthitch", false);
        // getExtras returns null when the intent has no extras. The catch absorbs that
        // NullPointerException, and act keeps its default of "".
        try {
            if (getIntent().getExtras().containsKey("act")) {
                act = getIntent().getStringExtra("act");
            }
        }catch (Exception e){

        }
        finalTimeSheetStatus = intent.getStringExtra("key_final_status");
        finalTimeSheetcomment = intent.getStringExtra("key_final_comment");

        TextView tv_timesheet = findViewById(R.id.tv_newtitle);
        tv_timesheet.setText(getLocalizeString(ConstantsDynamicText.k_preview));


        TextView prev_party_n_role = findViewById(R.id.prev_party_n_role);
        prev_party_n_role.setText(partyName + " (" + myRole + ")");

        initview();

        // Returns to DefaultCalendarActivity instead of simply finishing. It passes the current
        // finalTimeSheetStatus, which a successful send may have changed to "Pending Approval",
        // together with act.
        back_button.setOnClickListener(v -> {
            Intent intent1 = new Intent(getApplicationContext(), DefaultCalendarActivity.class);
            intent1.putExtra("PostingPositionId", postingPositionId);
            intent1.putExtra("WorkTypeId", workTypeId);
            intent1.putExtra("WorkSubTypeId", workSubTypeId);
            intent1.putExtra("EmployeeId", employeeId);
            intent1.putExtra("MMDetailId", mMDetailId);
            intent1.putExtra("hitchPartyName", partyName);
            intent1.putExtra("hitchstartdate", hitchstart);
            intent1.putExtra("hitchenddate", hitchend);
            intent1.putExtra("key_role", myRole);
            intent1.putExtra("act", act);
            intent1.putExtra("key_prev_month", previewMonth);
            intent1.putExtra("iscurrenthitch", isCurrentHitch);
            intent1.putExtra("key_final_status", finalTimeSheetStatus);
            intent1.putExtra("key_final_comment", finalTimeSheetcomment);
            startActivity(intent1);
            finish();
        });
        // Submit gate. An already submitted timesheet or an empty month only shows a toast.
        // Otherwise the date rules below decide whether fetchHitchDetails starts the network
        // sequence.
        send.setOnClickListener(v -> {
            // Disabled at once to absorb repeated taps. The postDelayed below turns it back on
            // after one second whatever the outcome, while the non-cancellable progress dialog
            // covers the longer network phase.
            send.setEnabled(false);
            if ("Approved".equalsIgnoreCase(finalTimeSheetStatus) || "Pending Approval".equalsIgnoreCase(finalTimeSheetStatus)) {
                com.elroria.crewApp.utils.Utils.showToast(PreviewActivity.this, getLocalizeString(ConstantsDynamicText.k_timesheet_submited),
                        Toast.LENGTH_SHORT);
            } else if(!isTimeSheetEmpty) {
                Calendar mToday = Calendar.getInstance(Locale.US);
                int currentMonth = mToday.get(Calendar.MONTH);
                int currentYear = mToday.get(Calendar.YEAR);
                //Convert date to get Month and Year
                Date mCalHitchEndDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(hitchend));
                // Reached only when prepareListData found rows for the month. It sorted them by
                // date, so row 0 is the earliest attendance day being sent.
                Date mCalAttdnceTime = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(userAdapter.getData().get(0).getDailyAttendanceAttendanceDate()));

                String hitchEndDate = Utils.formateDate(mCalHitchEndDate);

                Calendar mCalAttdnce = Calendar.getInstance(Locale.US);
                mCalAttdnce.setTime(mCalAttdnceTime);
                // Today's instant goes through the same convertDateDbToDevice conversion as the
                // hitch end date, so the after/equals checks below compare values on one basis.
                Date deviceDateWithTimezoneDifference = CustomDateAdapter.convertDateDbToDevice(mToday.getTime().getTime());

                // A month counts as "older" when its first day lies in an earlier year, or in an
                // earlier month of this year that still falls before the hitch end. Example: today
                // is 15 June, the rows start in May, and the hitch ends 20 June. The May date is
                // before the hitch end, so sending is allowed.
                boolean isOlderPrepared = false;
                if (mCalAttdnce.get(Calendar.YEAR) < mToday.get(Calendar.YEAR)) {
                    isOlderPrepared = true;
                }

                if (mCalAttdnce.get(Calendar.YEAR) == mToday.get(Calendar.YEAR) && mCalAttdnce.get(Calendar.MONTH) < mToday.get(Calendar.MONTH)) {
                    if (mCalHitchEndDate.after(mCalAttdnce.getTime())) {
                        isOlderPrepared = true;
                    }
                }

                // Whether today is the last day of the current month
                boolean isMonthEnd;
                // Works out whether today is the last day of the current month from the month's
                // fixed length, with February resolved by isLeapYear. Example: on 29 February of a
                // leap year, isMonthEnd is true.
                if (currentMonth == Calendar.JANUARY || currentMonth == Calendar.MARCH
                        || currentMonth == Calendar.MAY || currentMonth == Calendar.JULY
                        || currentMonth == Calendar.AUGUST || currentMonth == Calendar.OCTOBER
                        || currentMonth == Calendar.DECEMBER) {
                    isMonthEnd = mToday.get(Calendar.DAY_OF_MONTH) == 31;
                }//Month of April June September November
                else if (currentMonth == Calendar.APRIL || currentMonth == Calendar.JUNE
                        || currentMonth == Calendar.SEPTEMBER || currentMonth == Calendar.NOVEMBER) {
                    isMonthEnd = mToday.get(Calendar.DAY_OF_MONTH) == 30;
                } else {
                    boolean isLeapYear = isLeapYear(currentYear);
                    if (isLeapYear) {
                        isMonthEnd = mToday.get(Calendar.DAY_OF_MONTH) == 29;
                    } else {
                        isMonthEnd = mToday.get(Calendar.DAY_OF_MONTH) == 28;
                    }
                }

                // Any single reason enables sending. Example: the rows start in June, the hitch
                // ends 20 June and today is 15 June, so no reason holds and the "not enabled"
                // toast appears. On 20 June or 30 June sending goes ahead.
                boolean isSendtogetEnable = isOlderPrepared
                        || deviceDateWithTimezoneDifference.after(mCalHitchEndDate)
                        || deviceDateWithTimezoneDifference.equals(mCalHitchEndDate)
                        || isMonthEnd;

                // fetchHitchDetails only schedules work. Exceptions from the later network steps
                // are handled in those steps, not by this catch.
                if (isSendtogetEnable) {
                    try {
                        fetchHitchDetails();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    com.elroria.crewApp.utils.Utils.showToast(PreviewActivity.this, getLocalizeString(ConstantsDynamicText.k_sendtoget_not_enabled), Toast.LENGTH_SHORT);
                }
            }else {
                com.elroria.crewApp.utils.Utils.showToast(PreviewActivity.this, getLocalizeString(ConstantsDynamicText.k_fill_timesheet), Toast.LENGTH_SHORT);
            }
            // Posted on the button itself, so it runs on the UI thread one second after the tap.
            send.postDelayed(new Runnable() {
                @Override
                public void run() {
                    send.setEnabled(true);
                }
            },1000);

        });
    }

    /**
     * Deletes this hitch's stored attendance whose date falls outside the hitch range now saved in
     * ERPPosting. displayDialog calls it after writing the server's dates. Both bounds are
     * inclusive: a row dated exactly on the start or end day is kept.
     */
    public void removeDataNotInHitch() {
        Calendar calTemp = Calendar.getInstance(Locale.US);
        Date dateTemp = CustomDateAdapter.convertDateDbToDevice(calTemp.getTime().getTime());


        ERPPosting erpPosting = database.getErpPostingDao().getHitchByID(postingPositionId);

        // Hitch start and end are read from the database row rather than the intent extras, so
        // they include any update displayDialog just wrote.
        Date hitchEndDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(erpPosting.getHitchEnd()));
        Date hitchStartDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(erpPosting.getHitchStart()));


        List<Attendance> attendanceList = attendanceDao.getAttendanceForHitch(postingPositionId);
        List<Attendance> tobeRemovedList = new ArrayList<>();
        for (Attendance attendance : attendanceList) {
            Date attendanceDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate()));

            if (attendanceDate.before(hitchStartDate) || attendanceDate.after(hitchEndDate)) {
                tobeRemovedList.add(attendance);
                String dateq = Utils.formateDate(attendanceDate);
                Log.e("Date not in range", dateq);
            }
        }
        // Rows are collected first and deleted in one DAO call, so the list being iterated is not
        // changed during the loop.
        if (tobeRemovedList.size() > 0) {
            database.getAttendanceDao().deleteAttendance(tobeRemovedList);
        }
    }


    /**
     * Gregorian rule. Example: 2024 and 2000 are leap years, but 1900 is not, because it is
     * divisible by 100 and not by 400.
     */
    private boolean isLeapYear(int year) {
        return (year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0));
    }

    /**
     * Binds the views used by the click handlers. It must run before those listeners are attached
     * in onCreate, since back_button and send are read there.
     */
    private void initview() {
        rb = (RatingBar) findViewById(R.id.rd);
        send = findViewById(R.id.send);
        send.setText(getLocalizeString(ConstantsDynamicText.k_sendtoget));
        recyclerView = findViewById(R.id.recyclerview);
        back_button = findViewById(R.id.back_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        send.setEnabled(true);
        send.setBackground(getDrawable(R.drawable.button_background));
    }

    //get hitch details as per hitch start and end date


    private void fetchHitchDetails() {
        // Checks connectivity first. Offline, it shows a toast and starts nothing. Online, it
        // shows the progress dialog and, 500 ms later on the UI thread's Handler, starts a new
        // HandlerThread and posts HITCH_DETAILS to its SyncingHandler.
        boolean isOnline = Utils.internetConnected(getApplicationContext());
        if (isOnline) {
            syncProgress.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The syncing thread gives the blocking OkHttp call in sendTimeSheetToServer a
                    // place to run away from the UI thread. Every step the handler starts runs on
                    // this thread's looper.
                    syncingThread = new HandlerThread("ERPLoginThread");
                    syncingThread.start();
                    syncingHandler = new SyncingHandler(syncingThread.getLooper());
                    syncingHandler.sendEmptyMessage(HITCH_DETAILS);
                }
            },500);



        }
        else {
             com.elroria.crewApp.utils.Utils.showToast(PreviewActivity.this, getLocalizeString(ConstantsDynamicText.k_nointernet_timesheet), Toast.LENGTH_SHORT);
        }
    }





    private void sendlist() {
        Long tsLong = Calendar.getInstance(Locale.US).getTimeInMillis();
        boolean isOnline = Utils.internetConnected(getApplicationContext());
        if (isOnline) {
            syncProgress.show();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                }

            });
            thread.start();
        } else {
            displayTimeSheetSavedDialog();
        }
    }

    /**
     * Ends a sync. It quits the syncing thread's looper, which lets the message being handled
     * finish but drops queued ones, and dismisses the progress dialog on the UI thread. A second
     * call is harmless because the thread field is null after the first.
     */
    private void dismisSyncProgress() {
        if (syncingThread != null) {
            syncingThread.quit();
            syncingThread = null;
            syncingHandler = null;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (syncProgress != null && syncProgress.isShowing()) {
                    syncProgress.dismiss();
                }
            }
        });
    }


    /**
     * Ends the hitch-details step when the server sent new dates. The posted UI runnable hides the
     * progress dialog and opens displayDialog with the server's dev message. The syncing thread is
     * quit here, so no timesheet is sent in this pass.
     */
    private void dismisSyncProgress2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (syncProgress != null && syncProgress.isShowing()) {
                    syncProgress.dismiss();
                }
                displayDialog(hitchDetailsBean.getDevMessage());
            }
        });
        if (syncingThread != null) {
            syncingThread.quit();
            syncingThread = null;
            syncingHandler = null;
        }


    }

    /**
     * Quitting the thread drops any queued SyncingHandler messages, so none run after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (syncingThread != null) {
            syncingThread.quit();
            syncingThread = null;
            syncingHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Starts a fresh preview with the same extras that onCreate reads, except timesheet_id and
     * act. The new instance therefore gets -1 and "" for those.
     */
    public void finishAndRestart() {
        Intent intent = new Intent(getApplicationContext(), PreviewActivity.class);
        intent.putExtra("PostingPositionId", postingPositionId);
        intent.putExtra("WorkTypeId", workTypeId);
        intent.putExtra("WorkSubTypeId", workSubTypeId);
        intent.putExtra("EmployeeId", employeeId);
        intent.putExtra("MMDetailId", mMDetailId);
        intent.putExtra("hitchPartyName", partyName);
        intent.putExtra("hitchstartdate", hitchstart);
        intent.putExtra("hitchenddate", hitchend);
        intent.putExtra("key_role", myRole);
        intent.putExtra("key_prev_month", previewMonth);
        intent.putExtra("iscurrenthitch", isCurrentHitch);
        intent.putExtra("key_final_status", finalTimeSheetStatus);
        intent.putExtra("key_final_comment", finalTimeSheetcomment);
        startActivity(intent);
        finish();
    }

    /**
     * Shown when the connection is gone by the time sendTimeSheetToServer runs. Closing it
     * dismisses only the dialog and leaves the preview open.
     */
    private void displayTimeSheetSavedDialog() {
        final Dialog delDialog = new Dialog(mActivity);
        Window window = delDialog.getWindow();
        delDialog.setCanceledOnTouchOutside(false);
        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        delDialog.setContentView(R.layout.saved);
        TextView txtDel = (TextView) delDialog.findViewById(R.id.txtDel);
        TextView title = (TextView) delDialog.findViewById(R.id.title);
        txtDel.setText(getLocalizeString(ConstantsDynamicText.k_timesheet_save));
        title.setText(getLocalizeString(ConstantsDynamicText.k_save));
        lincross = (FrameLayout) delDialog.findViewById(R.id.lincross);
        lincross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }


    /**
     * Runs on the syncing thread. It asks the server for this hitch's dates using the locally
     * stored start and end, and routes the outcome through sendMsgToHandler, the dismiss helpers
     * or re-login screens.
     */
    private void call_hitchdetails() {
        // Cleared first so a bean from an earlier request cannot reach displayDialog.
        hitchDetailsBean = null;
        // The request sends plain dates, for example "2024-03-05", taken from the stored hitch
        // after conversion to device time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ERPPosting hitch = database.getErpPostingDao().getHitchByID(postingPositionId);
        Date startDT = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(hitch.getHitchStart()));
        Date endDT = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(hitch.getHitchEnd()));
        String startdate = format.format(startDT);
        String enddate = format.format(endDT);

        // Online state is checked again here through the application object, because time has
        // passed since the button tap.
        Get app = (Get) getApplicationContext();
        boolean isOnline = app.isOnline();
        if (isOnline) {
            // The posting reference id is turned into a string by concatenating it with "".
            Call<HitchDetailsBean> call = APIClient.getClient().create(APIinterface.class).getHitchDetails(getHeaderWithAuth(),
                    startdate, enddate, hitch.getPostingReferenceId() + "");
            countMinus_In_Plus_hit++;
            call.enqueue(new retrofit2.Callback<HitchDetailsBean>() {
                @Override
                public void onResponse(Call<HitchDetailsBean> call, Response<HitchDetailsBean> response) {
                    // A missing response, body, payload or code ends the sync with the generic
                    // error toast.
                    if (response == null || response.body() == null || response.body().getPayload() == null || response.body().getCode() == null) {
                        dismisSyncProgress();
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        return;
                    }
                    // Code 0 with both hitch dates present goes to DISPALYDIALOG, where the dates
                    // are applied locally. Code 0 without them carries on to sending the
                    // timesheet.
                    if (response.body().getCode() == 0) {
                        if (response.body().getPayload() == null || response.body().getPayload() == null) {
                            sendMsgToHandler(SENDLIST);
                            return;
                        }
                        hitchDetailsBean = response.body();
                        if (hitchDetailsBean == null || hitchDetailsBean.getPayload() == null ||hitchDetailsBean.getPayload().getHitch_start_date() == null || hitchDetailsBean.getPayload().getHitch_end_date() == null) {
                            sendMsgToHandler(SENDLIST);
                            return;
                        }
                        sendMsgToHandler(DISPALYDIALOG);


                    } else if (response.body().getCode() == 1) {
                        // Code 1 also leads straight to sending the timesheet.
                        sendMsgToHandler(SENDLIST);
                    } else if (response.body().getCode() == 3) {
                        // Code 3 logs the user out. The flag is persisted through user.update, the
                        // login screen starts, and finishAffinity closes this task's activities.
                        dismisSyncProgress();
                        Intent intent = new Intent(PreviewActivity.this, LoginActivity.class);
                        app.user.isLogedout = true;
                        app.user.update(PreviewActivity.this);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finishAffinity();
                    } else if (response.body().getCode() == 401) {
                        // Code 401 sends Google-linked accounts to GoogleLoginActivity with
                        // request code 201 and the server's message. Other accounts get
                        // showOuathAlert.
                        dismisSyncProgress();
                        if (app.user.social_platform.equalsIgnoreCase("google")) {
                            startActivityForResult(new Intent(PreviewActivity.this, GoogleLoginActivity.class).
                                    putExtra("error", response.body().getMessage()), 201);
                        } else
                            showOuathAlert(response.body().getMessage());
                    } else {
                        dismisSyncProgress();
                        com.elroria.crewApp.utils.Utils.showToast(PreviewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                }

                // A transport or parse failure ends the sync and shows the generic error toast.
                @Override
                public void onFailure(Call<HitchDetailsBean> call, Throwable t) {
                    dismisSyncProgress();
                    com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    t.printStackTrace();
                }
            });
        } else {
            // The offline branch still has to quit the syncing thread and hide the progress
            // dialog, which dismisSyncProgress does.
            dismisSyncProgress();
            com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Runs on the syncing thread, because it makes a blocking OkHttp call. It posts the adapter's
     * attendance rows to the ERP daily attendance endpoint. On success it replaces the local rows
     * with the server's copy and stores the returned timesheet status, with the branch chosen by
     * the id in the response body.
     */
    private void sendTimeSheetToServer() {
        Long tsLong = Calendar.getInstance(Locale.US).getTimeInMillis();
        // Connectivity is checked once more, since the hitch-details request came first. Offline,
        // the saved dialog is shown instead.
        boolean isOnline = Utils.internetConnected(getApplicationContext());
        if (isOnline) {
            User user = ((Get) getApplication()).user;
            // The endpoint is built from the ERP service base URI stored in the signed-in user's
            // verify-token data.
            String dailyAttReportURL = user.mErpVerifyTokenBean.getTokenPayLoad().getErpData().getServiceBaseUri() + "/prs/DailyAttendance.svc/Synch/DailyAttendance/?Type=2";
            Log.e("baseUrl", dailyAttReportURL);
            // The Login header carries the login DTO built from the user's ERP data and
            // authenticated user body, unescaped to a plain string.
            String LoginDTO = Utils.unescapeString(Utils.createLoginDto(user.mErpVerifyTokenBean.getTokenPayLoad().getErpData(), user.mErpAuthUser.getUncompressData().getBody()).toString());
            Log.i(TAG, "LoginDTO created");
            // The request body is built from the adapter's current rows, which are the previewed
            // month sorted by date.
            String attendancedto = Utils.createAttendance(userAdapter.getData());

            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, attendancedto);
            OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(MEDIUM_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(MEDIUM_TIMEOUT, TimeUnit.SECONDS).build();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(dailyAttReportURL).method("POST", body)
                    .addHeader("Login", LoginDTO)
                    .addHeader("Content-Type", "application/json")
                    .build();
            try {
                // execute() blocks until the response arrives or a timeout hits, which is why this
                // method must not run on the UI thread.
                okhttp3.Response response = client.newCall(request).execute();
                // Hides the progress dialog and quits the syncing looper as soon as any response
                // arrives. The current message keeps running, and the later dismiss calls in this
                // method do nothing more to the thread.
                dismisSyncProgress();
                if (response.code() == 200) {
                    String result = response.body().string();
                    Log.i(TAG, "Timesheet Type result=" + result);
                    ERPResponse ERPResponse = new Gson().fromJson(result, ERPResponse.class);
                    Utils.takentime(tsLong, Calendar.getInstance(Locale.US).getTimeInMillis(), "SEND TO GET Method ");
                    dismisSyncProgress();
                    // Success needs HTTP 200, an ERPResponse status of 200 and a body. The body is
                    // decompressed and unescaped before being parsed as an AttendanceBean.
                    if (ERPResponse != null && ERPResponse.getStatus() == 200 && ERPResponse.getBody() != null) {
                        String uncompressData = Utils.decompress(ERPResponse.getBody());
                        uncompressData = Utils.unescapeString(uncompressData);
                        Log.i(TAG, "Body String= " + uncompressData);
                        AttendanceBean mStrAttendanceBeanBody;
                        // A body that Gson cannot read as an AttendanceBean falls back to a new
                        // AttendanceBean. The branch after this then decides from that object's
                        // getBody and getId.
                        try {
                            mStrAttendanceBeanBody = new Gson().fromJson(uncompressData, AttendanceBean.class);
                        } catch (Exception e) {
                            Log.i(TAG, "Body format is unexpected= " + e);
                            mStrAttendanceBeanBody = new AttendanceBean();
                        }

                        // Only a non-empty body reaches the id branches. For ids other than 0, 10,
                        // 6 and 7, no dialog is shown after the progress dialog closes.
                        if (mStrAttendanceBeanBody != null && mStrAttendanceBeanBody.getBody() != null && !mStrAttendanceBeanBody.getBody().isEmpty()) {
                            Log.i(TAG, "Save Report Body ID= " + mStrAttendanceBeanBody.getId());
                            // Id 0 means the timesheet was accepted. The local rows are swapped
                            // for the server's, the month's TimeSheet row is replaced with
                            // "Pending Approval", and the sent dialog closes this screen.
                            if (mStrAttendanceBeanBody.getId() == 0) {
                                finalTimeSheetStatus = "Pending Approval";
                                // Deleting the adapter's rows before inserting the converted
                                // server list leaves the server's version as the stored copy of
                                // the month.
                                database.getAttendanceDao().deleteAttendance(userAdapter.getData());
                                List<Attendance> attendanceList = Utils.convert(mStrAttendanceBeanBody);
                                if (attendanceList != null && !attendanceList.isEmpty()) {
                                    database.getAttendanceDao().insertAttendance(attendanceList);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (syncProgress != null && syncProgress.isShowing()) {
                                            syncProgress.dismiss();
                                        }

                                        ERPPosting erpPosting = database.getErpPostingDao().getHitchByID(postingPositionId);

                                        // The adapter still holds the list sent to the server, so
                                        // row 0 gives the month whose TimeSheet row is replaced.
                                        Date attendanceDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(userAdapter.getData().get(0).getDailyAttendanceAttendanceDate()));

                                        // Only the month is compared, not the year, and the loop
                                        // stops after deleting the first TimeSheet whose from-date
                                        // falls in that month.
                                        List<TimeSheet> timeSheetList = database.getTimeSheetDao().getTimeSheet(postingPositionId);
                                        for (TimeSheet timeSheet : timeSheetList) {
                                            Date attendanceDateDb = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate()));
                                            if (attendanceDateDb.getMonth() == attendanceDate.getMonth()) {
                                                database.getTimeSheetDao().deleteByTimeSheetId(timeSheet.getTimeSheetId());
                                                break;
                                            }
                                        }

                                        Log.i(TAG, "Saved Successfully");
                                        TimeSheet timeSheet = new TimeSheet();
                                        // The fixed id -11111 marks a TimeSheet row created here
                                        // rather than received with a server id.
                                        // updateTimesheetStatus uses the same value.
                                        timeSheet.setTimeSheetId(-11111);
                                        timeSheet.setStatus("Pending Approval");
                                        timeSheet.setPostingPositionId(postingPositionId);
                                        timeSheet.setAttendanceFromDate(Utils.convertMillisToserverDateString(CustomDateAdapter.convertDateDeviceToDb(attendanceDate)));
                                        database.getTimeSheetDao().insertTimeSheet(timeSheet);

                                        // Pushes the new status into the visible list before the
                                        // sent dialog appears.
                                        userAdapter.updateStatus(finalTimeSheetStatus);
                                        displayTimeSheetSentDialog();

                                    }
                                });
                                dismisSyncProgress();
                            } else {
                                // Id 10 also sets "Pending Approval" and swaps in the server's
                                // rows, but it leaves the TimeSheet table and the adapter's status
                                // unchanged before the sent dialog.
                                if (10 == mStrAttendanceBeanBody.getId()) {
                                    finalTimeSheetStatus = "Pending Approval";
                                    database.getAttendanceDao().deleteAttendance(userAdapter.getData());
                                    List<Attendance> attendanceList = Utils.convert(mStrAttendanceBeanBody);
                                    if (attendanceList != null && !attendanceList.isEmpty()) {
                                        database.getAttendanceDao().insertAttendance(attendanceList);
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (syncProgress != null && syncProgress.isShowing()) {
                                                syncProgress.dismiss();
                                            }
                                            displayTimeSheetSentDialog();
                                        }
                                    });
                                    dismisSyncProgress();
                                } else if (6 == mStrAttendanceBeanBody.getId()) {
                                    // Id 6 swaps in the server's rows, records the server's status
                                    // through updateTimesheetStatus and shows the locked dialog,
                                    // which closes the screen.
                                    Date attendanceDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(userAdapter.getData().get(0).getDailyAttendanceAttendanceDate()));


                                    database.getAttendanceDao().deleteAttendance(userAdapter.getData());

                                    List<Attendance> attendanceList = Utils.convert(mStrAttendanceBeanBody);
                                    if (attendanceList != null && !attendanceList.isEmpty()) {
                                        database.getAttendanceDao().insertAttendance(attendanceList);
                                    }
                                    AttendanceBean finalAttendanceBean = mStrAttendanceBeanBody;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (syncProgress != null && syncProgress.isShowing()) {
                                                syncProgress.dismiss();
                                            }
                                            updateTimesheetStatus(finalAttendanceBean);
                                            displayTimeSheetNotFilled();
                                        }
                                    });
                                    dismisSyncProgress();
                                } else if (7 == mStrAttendanceBeanBody.getId()) {
                                    // Id 7 leaves the attendance rows as they are. It records the
                                    // server's status and shows the prepared-timesheet dialog.
                                    AttendanceBean finalAttendanceBean1 = mStrAttendanceBeanBody;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (syncProgress != null && syncProgress.isShowing()) {
                                                syncProgress.dismiss();
                                            }
                                            updateTimesheetStatus(finalAttendanceBean1);
                                            displayTimeSheetPrepaired();
                                        }
                                    });
                                    dismisSyncProgress();
                                }
                            }
                        }
                    } else {
                        // The ERP call did not succeed. When a body exists, its decompressed text
                        // is logged and showerror reads an error description from it. Otherwise,
                        // or if any of that throws, the generic message is shown.
                        try {
                            if (ERPResponse != null && ERPResponse.getBody() != null) {
                                String uncompressData = Utils.decompress(ERPResponse.getBody());
                                uncompressData = Utils.unescapeString(uncompressData);
                                Log.i(TAG, "Attendance not saved Status= " + ERPResponse.getStatus() + "Error message " + uncompressData);
                                showerror(ERPResponse.getBody());
                            } else
                                showerror(getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong));
                        } catch (Exception e) {
                            e.printStackTrace();
                            showerror(getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong));
                        }
                        dismisSyncProgress();
                    }
                } else {
                    // Closing the response releases its connection, since the body is never read
                    // on this path.
                    response.close();
                    runOnUiThread(() -> com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_LONG));
                }
            } catch (IOException | JsonParseException e) {
                // Network failures and Gson parse errors from the first fromJson end here with the
                // generic toast.
                e.printStackTrace();
                dismisSyncProgress();
                runOnUiThread(() -> com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_LONG));
            }

        } else {
            // The saved dialog is shown after the progress dialog closes, and the syncing thread
            // is quit as well.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (syncProgress != null && syncProgress.isShowing()) {
                        syncProgress.dismiss();
                    }
                    displayTimeSheetSavedDialog();
                }
            });
            dismisSyncProgress();

        }
    }


    /**
     * Stores the status the server returned, and does nothing when that status is null or empty.
     * Without a timesheet id, it replaces the TimeSheet row for the first attendance row's month.
     * With an id, it updates that row in place.
     */
    private void updateTimesheetStatus(AttendanceBean mStrAttendanceBeanBody) {
        if (mStrAttendanceBeanBody.getStatus() != null && !mStrAttendanceBeanBody.getStatus().isEmpty()) {
            // timesheetid is -1 when the intent carried no timesheet_id, so that case goes through
            // the month-matching path below.
            if (timesheetid <= 0) {
                Date attendanceDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(userAdapter.getData().get(0).getDailyAttendanceAttendanceDate()));

                List<TimeSheet> timeSheetList = database.getTimeSheetDao().getTimeSheet(postingPositionId);
                for (TimeSheet timeSheet : timeSheetList) {
                    Date attendanceDateDb = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate()));
                    if (attendanceDateDb.getMonth() == attendanceDate.getMonth()) {
                        database.getTimeSheetDao().deleteByTimeSheetId(timeSheet.getTimeSheetId());
                        break;
                    }
                }
                TimeSheet timeSheet = new TimeSheet();
                // Same placeholder id as the id 0 branch. The status comes from the server instead
                // of a fixed value.
                timeSheet.setTimeSheetId(-11111);
                timeSheet.setStatus(mStrAttendanceBeanBody.getStatus());
                timeSheet.setPostingPositionId(postingPositionId);
                timeSheet.setAttendanceFromDate(Utils.convertMillisToserverDateString(CustomDateAdapter.convertDateDeviceToDb(attendanceDate)));
                database.getTimeSheetDao().insertTimeSheet(timeSheet);
                // The adapter gets finalTimeSheetStatus, not the server's status written to the
                // TimeSheet row above.
                userAdapter.updateStatus(finalTimeSheetStatus);
            } else {
                // Updates the stored row whose id came in with the intent.
                database.getTimeSheetDao().updateTimesheetStatus(mStrAttendanceBeanBody.getStatus(), timesheetid);
            }
        }
    }


    /**
     * Reloading on every resume rebuilds the adapter, so the list reflects edits made on other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prepareListData();
    }


    /**
     * Loads attendance for the hitch, work type, employee and detail ids, then keeps the previewed
     * month and sorts it by date. It sets isTimeSheetEmpty and installs a new UserAdapter. Later
     * code relies on row 0 being the earliest day of the month.
     */
    private void prepareListData() {
        List<Attendance> attendanceList = attendanceDao.getAttendance(postingPositionId, workTypeId, employeeId, mMDetailId);
        List<Attendance> selectedMonthList =new ArrayList<>();
        // Example: previewMonth 3 gives sel_month 2, which Date.getMonth reports for March. Only
        // the month is compared, so March rows of any year match.
        int sel_month =  previewMonth-1;
        for(Attendance attendance:attendanceList){
            if(sel_month== CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate())).getMonth()) {
                selectedMonthList.add(attendance);
            }
        }
        // Sorts ascending on the converted attendance dates.
        Collections.sort(selectedMonthList, new Comparator<Attendance>() {
            @Override
            public int compare(Attendance userDetailModel, Attendance t1) {
                return CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(userDetailModel.getDailyAttendanceAttendanceDate())).compareTo(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(t1.getDailyAttendanceAttendanceDate())));
            }
        });
        isTimeSheetEmpty = selectedMonthList.size() > 0 ? false : true;
        // The adapter receives act, isCurrentHitch and finalTimeSheetStatus, and gets this
        // activity as its Listner2.
        userAdapter = new UserAdapter(this, selectedMonthList, this,act,isCurrentHitch,finalTimeSheetStatus);
        recyclerView.setAdapter(userAdapter);

    }


    /**
     * Called by the adapter. It makes the send button usable again.
     */
    @Override
    public void onViewmore(int position) {

        send.setEnabled(true);
        send.setBackground(getDrawable(R.drawable.button_background));

    }

    /**
     * Same navigation as back_button: DefaultCalendarActivity is started with the current extras,
     * including the possibly updated finalTimeSheetStatus, but without act.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(getApplicationContext(), DefaultCalendarActivity.class);
        intent.putExtra("PostingPositionId", postingPositionId);
        intent.putExtra("WorkTypeId", workTypeId);
        intent.putExtra("WorkSubTypeId", workSubTypeId);
        intent.putExtra("EmployeeId", employeeId);
        intent.putExtra("MMDetailId", mMDetailId);
        intent.putExtra("hitchPartyName", partyName);
        intent.putExtra("hitchstartdate", hitchstart);
        intent.putExtra("hitchenddate", hitchend);
        intent.putExtra("key_role", myRole);
        intent.putExtra("key_prev_month", previewMonth);
        intent.putExtra("iscurrenthitch", isCurrentHitch);
        intent.putExtra("key_final_status", finalTimeSheetStatus);
        intent.putExtra("key_final_comment", finalTimeSheetcomment);
        startActivity(intent);
        finish();
    }

    /**
     * Success dialog after the server accepts the timesheet (ids 0 and 10). Closing it finishes
     * this activity.
     */
    private void displayTimeSheetSentDialog() {
        // custom dialog
        final Dialog delDialog = new Dialog(mActivity);
        Window window = delDialog.getWindow();
        delDialog.setCanceledOnTouchOutside(false);
        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        delDialog.setContentView(R.layout.successful);
        lincross = (FrameLayout) delDialog.findViewById(R.id.lincross);
        TextView txtDel = (TextView) delDialog.findViewById(R.id.txtDel);
        TextView title = (TextView) delDialog.findViewById(R.id.title);
        txtDel.setText(getLocalizeString(ConstantsDynamicText.k_timesheet_success));
        title.setText(getLocalizeString(ConstantsDynamicText.k_successful));
        // Dismisses the dialog and finishes the activity, leaving the preview.
        lincross.setOnClickListener(view -> {
            delDialog.dismiss();
            finish();
        });
        delDialog.show();
    }

    /**
     * Shown for id 7. Closing it finishes the activity.
     */
    private void displayTimeSheetPrepaired() {
        final Dialog delDialog = new Dialog(mActivity);
        Window window = delDialog.getWindow();
        delDialog.setCanceledOnTouchOutside(false);
        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        delDialog.setContentView(R.layout.prepaired_timesheet_dialog);
        lincross = (FrameLayout) delDialog.findViewById(R.id.lincross);
        TextView title = (TextView) delDialog.findViewById(R.id.title);
        title.setText(getLocalizeString(ConstantsDynamicText.k_not_filled));

        TextView txtDel = (TextView) delDialog.findViewById(R.id.txtDel);
        txtDel.setText(getLocalizeString(ConstantsDynamicText.k_prepared_timesheet));
        // Dismisses the dialog and finishes the activity, leaving the preview.
        lincross.setOnClickListener(view -> {
            delDialog.dismiss();
            finish();
        });
        delDialog.show();
    }

    /**
     * Shown for id 6, with the locked message. Closing it finishes the activity.
     */
    private void displayTimeSheetNotFilled() {
        final Dialog delDialog = new Dialog(mActivity);
        Window window = delDialog.getWindow();
        delDialog.setCanceledOnTouchOutside(false);
        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        delDialog.setContentView(R.layout.pending_timesheet_dialog);
        TextView title = (TextView) delDialog.findViewById(R.id.title);
        title.setText(getLocalizeString(ConstantsDynamicText.k_not_filled));

        TextView txtDel = (TextView) delDialog.findViewById(R.id.txtDel);
        txtDel.setText(getLocalizeString(ConstantsDynamicText.k_timesheet_locked));
        lincross = (FrameLayout) delDialog.findViewById(R.id.lincross);
        // Dismisses the dialog and finishes the activity, leaving the preview.
        lincross.setOnClickListener(view -> {
            delDialog.dismiss();
            finish();
        });
        delDialog.show();
    }

    /**
     * Runs on the UI thread through dismisSyncProgress2. It writes the server's hitch dates into
     * the local ERPPosting, deletes attendance outside them, and shows the server message in a
     * dialog the user must close with the cross. Closing it reloads the list.
     */
    private void displayDialog(String string) {


        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        // Server dates look like "05-Mar-24" and are parsed as midnight UTC.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yy", Locale.US);
        format.setTimeZone(utcTimeZone);
        ERPPosting erpPosting = database.getErpPostingDao().getHitchByID(postingPositionId);
        try {
            Date starttime = format.parse(hitchDetailsBean.getPayload().getHitch_start_date());
            Date endtime = format.parse(hitchDetailsBean.getPayload().getHitch_end_date());

            Calendar mCalTemp = Calendar.getInstance(Locale.US);
            mCalTemp.setTime(starttime);
            // Each parsed date is shifted by the value of
            // CustomDateAdapter.getTimezoneDifferenceInSecond, added in Calendar.MINUTE units,
            // before being turned into the stored server string format.
            mCalTemp.add(Calendar.MINUTE, (int) CustomDateAdapter.getTimezoneDifferenceInSecond());

            String start = Utils.convertMillisToserverDateString(mCalTemp.getTimeInMillis());

            mCalTemp.setTime(endtime);
            mCalTemp.add(Calendar.MINUTE, (int) CustomDateAdapter.getTimezoneDifferenceInSecond());
            String end = Utils.convertMillisToserverDateString(mCalTemp.getTimeInMillis());

            Log.e("erpPosting  date ", erpPosting.getHitchStart() + "   " + erpPosting.getHitchEnd());
            erpPosting.setHitchStart(start);
            erpPosting.setHitchEnd(end);
            Log.e("Start date END date ", start + "   " + end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, in which case the posting is written back with its old
        // dates.
        database.getErpPostingDao().updateERPPOsting(erpPosting);
        final Dialog delDialog = new Dialog(mActivity);
        Window window = delDialog.getWindow();
        delDialog.setCanceledOnTouchOutside(false);
        // below line is used to stop the user to cancel the dialog box
        delDialog.setCancelable(false);
        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        delDialog.setContentView(R.layout.dialog_alert);
        TextView title = (TextView) delDialog.findViewById(R.id.title);
        title.setText(string);
        lincross = (FrameLayout) delDialog.findViewById(R.id.lincross);
        // The reload removes the rows that removeDataNotInHitch deleted from the list.
        lincross.setOnClickListener(view -> {
            delDialog.dismiss();
            prepareListData();
        });
        // Runs before the dialog appears, so the deletion is already done whichever way the dialog
        // is closed.
        removeDataNotInHitch();
        delDialog.show();
    }

    /**
     * Turns an ERP error body into a toast. The body is decompressed and unescaped, then parsed as
     * JSON. A "Body" object supplies its error_description, and a plain "Body" value is shown as
     * is. Any failure keeps the generic message.
     */
    public void showerror(String Body) {
        String error;
        if (Body != null) {
            error = Utils.decompress(Body);
            String err = getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong);
            try {
                error = Utils.unescapeString(error);
                Log.i(TAG, "authentication done.Body Data= " + error);
                JSONObject jsonObject = new JSONObject(error);
                // getString throws when the key is missing, and the empty catch then keeps the
                // generic message in err.
                JSONObject body = jsonObject.optJSONObject("Body");
                if (body != null) {
                    if (body.optString("error") != null)
                        err = body.getString("error_description");
                } else {
                    err = jsonObject.getString("Body");
                }
            } catch (Exception e) {

            }
            String finalErr = err;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Texts of five characters or fewer fall back to the generic message. For
                    // example, "Error" has length 5, so the generic text is shown instead.
                    if (finalErr != null && finalErr.length() > 5) {
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), finalErr, Toast.LENGTH_LONG);
                    } else {
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_LONG);
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_LONG);
                }
            });
        }


    }


    /**
     * Hands the next step to the syncing thread. A null handler, or a failed send, ends the sync
     * with dismisSyncProgress, so the progress dialog does not stay open.
     */
    private void sendMsgToHandler(int msg) {
        if (syncingHandler != null) {
            try {
                syncingHandler.sendEmptyMessage(msg);
            } catch (Exception e) {
                dismisSyncProgress();
            }
        } else {
            dismisSyncProgress();
        }
    }

    /**
     * Bound to the syncing thread's looper, so each step below runs off the UI thread. The steps
     * follow one another: HITCH_DETAILS leads to SENDLIST or DISPALYDIALOG through
     * sendMsgToHandler from the Retrofit callback.
     */
    private class SyncingHandler extends Handler {
        public SyncingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SENDLIST:
                    sendTimeSheetToServer();
                    break;

                case HITCH_DETAILS:
                    call_hitchdetails();
                    break;



                  // Hides the progress dialog, quits this thread and opens displayDialog on the UI
                  // thread.
                  case DISPALYDIALOG:
                    dismisSyncProgress2();
                    break;



                // An unrecognised message is logged, and any queued messages with the same what
                // are removed.
                default:
                    Log.i(TAG, "unknown message posted in SyncingHandler");
                    removeMessages(msg.what);
                    break;
            }
        }

    }
}
