/*
 * Shows the crew member's current hitch (or, when there is none, upcoming ones) and previous
 * hitches from a local Room database, runs a sync against the ERP service, and offers an online
 * posting search. The sync is a chain of messages handled one at a time on a HandlerThread. It
 * verifies the token and authenticates the user through Retrofit callbacks, then makes blocking
 * OkHttp calls that replace postings, timesheets and location types, upload the current hitch's
 * open monthly attendance, and download attendance again. Each step posts the next one itself.
 * Authentication saves the verified token and ERP user on the application's User object, and every
 * later step reads them there, so the order is required. Every error or completion message goes
 * through showstringerror or showerror into sendlog, which refreshes the reminder notification
 * models, posts the collected request log and quits the syncing thread.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.LocationType;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.MyBroadcastreceiver;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.erpapi.AttendanceBean;
import com.elroria.crewApp.api.erpapi.ERPAuthUser;
import com.elroria.crewApp.api.erpapi.ERPListOfPostingBean;
import com.elroria.crewApp.api.erpapi.ERPLoginBean;
import com.elroria.crewApp.api.erpapi.ERPResponse;
import com.elroria.crewApp.api.erpapi.ERPUserAuthBody;
import com.elroria.crewApp.api.erpapi.ERPVerifyTokenBean;
import com.elroria.crewApp.api.erpapi.ErpData;
import com.elroria.crewApp.api.erpapi.LocationTypeBean;
import com.elroria.crewApp.api.erpapi.TimeSheetBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.userData.User;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.thelittlefireman.appkillermanager.managers.KillerManager;
import com.thelittlefireman.appkillermanager.ui.DialogKillerManagerBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import static com.elroria.crewApp.utils.ConstantsDynamicText.*;

/**
 * Implements SearchhitchListAdapter.ProgressToggle so the search adapter can call ShowDialog when
 * a result row needs its timesheet status, and HideDialog when it is done.
 */
public class Current_Previous_HitchShowActivity extends BaseActivity implements SearchhitchListAdapter.ProgressToggle {

    /**
     * Values carried in arg1 of a GET_TIMESHEET message. getTimeSheetFromServer treats only
     * ATTENDANCE_BACKUP_NEEDED as a request to keep this month's unsubmitted attendance across its
     * wipe of the Attendance table.
     */
    private static final int ATTENDANCE_BACKUP_NEEDED = 1;
    private static final int ATTENDANCE_BACKUP_NOT_NEEDED = 0;

    private static final String TAG = "HitchActivity";
    /**
     * Message codes for SyncingHandler. A full sync runs them in the order VERIFY_TOKEN,
     * AUTHENTICATE_USER, FETCH_LIST_OF_POSTINGS, FETCH_TIMESHEET, FETCH_LOCATION_TYPE,
     * SEND_TIMESHEET, GET_TIMESHEET, and each step posts the next one itself.
     */
    private final int VERIFY_TOKEN = 2;

    private final int AUTHENTICATE_USER = 3;

    private final int FETCH_LIST_OF_POSTINGS = 4;

    private final int FETCH_TIMESHEET = 5;

    private final int FETCH_LOCATION_TYPE = 6;

    /**
     * SEND_TIMESHEET does no request of its own. It only chooses between uploading first and going
     * straight to GET_TIMESHEET.
     */
    private final int SEND_TIMESHEET = 7;

    private final int GET_TIMESHEET = 8;

    /**
     * Request code of the daily sync PendingIntent. setAlarmFor24Hour looks up a PendingIntent
     * with this same code and the same intent to decide whether the alarm already exists.
     */
    private static final int ALARM_CODE_FOR_24 = 192837465;

    /**
     * Page size for the posting request. mCurrentPageNum is never changed in this class, so every
     * posting request asks for rows 1 through 10 only.
     */
    private static final int MAX_ITEMS = 10;

    /**
     * Position of the search row last passed to ShowDialog. It stays -1 until a row first asks for
     * its timesheet status.
     */
    int position = -1;
    /**
     * True while the search box holds text. requestListOfPostings reads it to decide whether
     * postings go into searchResult (search) or replace the ERPPosting table (sync). The back
     * handlers read it to leave search mode before finishing the activity.
     */
    private boolean isSearchingOnline = false;
    /**
     * Set by fetchDBHitches when no CURRENT posting exists and FUTURE postings fill the current
     * section instead, so the section header changes to the upcoming text.
     */
    private boolean isUpcomingShowing = false;

    private InputMethodManager imm;

    private RecyclerView currenthitchRecyclerView, previoushitchRecyclerView, searchRecyclerView;

    private LinearLayout currPrevHitchContainer;
    private RelativeLayout bottomView;
    private CurrenthitchListAdapter currenthitchListAdapter;

    /**
     * syncingThread runs the sync chain. onCreate or manualSync creates it, and sendlog or
     * onDestroy quits it. manualSync treats a live thread as a sync still in progress.
     */
    private HandlerThread syncingThread, searchThread;

    private PreviousHitchListAdapter previoushitchListAdapter;

    /**
     * Null whenever no sync is running. sendMsgToHandler and sendTimeSheetToServer test it, so a
     * step that finishes after an error has quit the thread cannot post further messages.
     */
    private SyncingHandler syncingHandler;
    SearchHandler searchHandler;

    private Get appPointer;

    /**
     * Backing lists shared with the two adapters. fetchDBHitches refills them on the main thread,
     * and performSearch reads them to copy stored timesheets onto search hits.
     */
    private List<CurrentHitchDisplayModal> currenthitchList;
    private List<HitchDisplayModal> previoushitchList;

    private TextView nohitch, txt_cur_hitch, txt_prev_hitch, title, last_time_sync, go_btn, sync_text, last_time_sync1;
    private ProgressDialog syncProgress;
    private AppDatabase database;
    private ImageButton back;
    private SearchhitchListAdapter searchhitchListAdapter;
    /**
     * Results of the last online search. It is set only when the server returns at least one
     * posting, and SearchTextWatcher resets it to null on each non-empty edit.
     */
    private List<ERPListOfPostingBean.Body> searchResult;
    ERPListOfPostingBean.Body searchHitch;
    SearchhitchListAdapter.MyViewHolder holder;
    private ERPAuthUser mErpAuthUser;
    private ERPVerifyTokenBean mErpVerifyTokenBean;

    private int mCurrentPageNum = 1;

    private AppCompatAutoCompleteTextView autoCompleteTextView;

    /**
     * SharedPreferences file TimesheetData. Its FIRST_TIMESHEET_CALL flag stays true until a
     * download gets a 200 or 404 envelope status. While it is true, SyncingHandler skips the
     * upload step.
     */
    private SharedPreferences prefs;
    /**
     * Lets terminateSyncing show the battery optimisation prompt at most once per activity
     * instance.
     */
    private boolean isHandlercalled = false;
    /**
     * Request and response trace built up during a sync. sendlog posts it to the log endpoint and
     * clears it only when that post succeeds. onCreate and manualSync reset it when a sync starts.
     */
    String strreqresp = "";
    /**
     * True while a log upload is in flight, so an error raised meanwhile does not start a second
     * upload.
     */
    boolean iscallingLOG = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_previous_hitch_layout);

        // Application object holding the signed-in User. The network steps read its tokens and its
        // stored ERP token and auth data from it.
        appPointer = (Get) getApplication();

        nohitch = findViewById(R.id.nohitch);
        go_btn = findViewById(R.id.go_btn);
        txt_prev_hitch = findViewById(R.id.txt_prev_hitch);
        txt_cur_hitch = findViewById(R.id.txt_cur_hitch);
        title                   =  (TextView) findViewById(R.id.title);
        sync_text                   =  (TextView) findViewById(R.id.sync_text);
        back = findViewById(R.id.back);
        autoCompleteTextView = findViewById(R.id.search_box);

        last_time_sync = (TextView) findViewById(R.id.last_time_sync);
        // Shows the last-sync text that getTimeSheetFromServer stored on the User during an
        // earlier sync.
        last_time_sync.setText(appPointer.user.latSyncTime);

        bottomView = findViewById(R.id.bottom_view);

        // Holds the FIRST_TIMESHEET_CALL flag that decides whether a sync uploads attendance
        // before downloading it.
        prefs = getSharedPreferences("TimesheetData", MODE_PRIVATE);
        autoCompleteTextView.setHint(getLocalizeString(k_search));
        txt_prev_hitch.setText(getLocalizeString(k_prev_hitch));
        txt_cur_hitch.setText(getLocalizeString(k_curr_hitch));
        sync_text.setText(getLocalizeString(k_sync));
        go_btn.setText(getLocalizeString(k_go));
        title.setText(getLocalizeString(k_title));
        nohitch.setText(getLocalizeString(k_no_currenthitch));

        // Main-thread queries are allowed because onResume and the end-of-sync helpers, which
        // often run on the main thread, query the database directly. With destructive migration, a
        // schema version change drops the stored postings, timesheets and attendance instead of
        // failing.
        database = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "contactsdb").allowMainThreadQueries()
                .fallbackToDestructiveMigration().build();

        // One non-cancellable dialog is shared by the sync, the online search and the row status
        // lookups. dismisSyncProgress hides it from any thread.
        syncProgress = new ProgressDialog(this);
        syncProgress.setCancelable(false);
        syncProgress.setCanceledOnTouchOutside(false);
        syncProgress.setMessage(getLocalizeString(k_loading));

        currenthitchList = new ArrayList<>();
        previoushitchList = new ArrayList<>();

        currPrevHitchContainer = findViewById(R.id.curr_pre_container);
        currenthitchRecyclerView = findViewById(R.id.currenthitchlist);
        currenthitchRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        currenthitchRecyclerView.setLayoutManager(mLayoutManager1);

        currenthitchListAdapter = new CurrenthitchListAdapter(this, currenthitchList);
        currenthitchRecyclerView.setAdapter(currenthitchListAdapter);
        previoushitchRecyclerView = findViewById(R.id.previoushitchlist);
        previoushitchRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        previoushitchRecyclerView.setLayoutManager(mLayoutManager2);

        previoushitchListAdapter = new PreviousHitchListAdapter(this, previoushitchList);
        previoushitchRecyclerView.setAdapter(previoushitchListAdapter);

        searchRecyclerView = findViewById(R.id.searchhitchList);
        searchRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(mLayoutManager3);

        // searchResult is still null here. The adapter gets real rows only through refreshData
        // after a search or a mode switch.
        searchhitchListAdapter = new SearchhitchListAdapter(this, searchResult,this);
        searchRecyclerView.setAdapter(searchhitchListAdapter);

        //This is for making status back color as same as header color
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        autoCompleteTextView.addTextChangedListener(new SearchTextWatcher());

        // The keyboard search action calls hitSearch directly, so unlike doSearch it also runs on
        // empty text.
        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    hitSearch();
                    return true;
                }

                return false;
            }
        });

        // The first back tap in search mode restores the hitch lists and clears the box. Only a
        // tap outside search mode finishes the activity, with the reverse slide animation.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSearchingOnline) {
                    isSearchingOnline = false;
                    if(currPrevHitchContainer.getVisibility() == View.GONE) {
                        currPrevHitchContainer.setVisibility(View.VISIBLE);
                        bottomView.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                        autoCompleteTextView.setText("");
                    }
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                }
            }
        });

        // Both ERP fields start null in a new instance, so on creation this check depends only on
        // connectivity. The sync thread starts 2 seconds later with VERIFY_TOKEN, after the
        // progress dialog is already up.
        if (Utils.internetConnected(getApplicationContext()) && (mErpVerifyTokenBean == null || mErpAuthUser == null)) {
            Log.i(TAG, "Device is online");
            List<ERPPosting> erpPostings = database.getErpPostingDao().getHitchByStatus("CURRENT");
            List<ERPPosting> erpPrevPostings = database.getErpPostingDao().getHitchByStatus("PREVIOUS");
            boolean isDataNotAvailableForApp = ((erpPostings == null || erpPostings.isEmpty()) && (erpPrevPostings != null && erpPrevPostings.isEmpty()));
            strreqresp = "";
            syncProgress.show();
            // new Handler() binds to the main looper here because onCreate runs on the main
            // thread. Only the thread creation is delayed, not any network work.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    syncingThread = new HandlerThread("ERPLoginThread");
                    syncingThread.start();
                    syncingHandler = new SyncingHandler(syncingThread.getLooper());
                    syncingHandler.sendEmptyMessage(VERIFY_TOKEN);
                }
            }, 2000);
        } else {
            Log.i(TAG, "Device is offline");
        }

        // Reuses the service offset from the last stored authentication, so CustomDateAdapter
        // converts dates correctly before a new sync has authenticated.
        if (appPointer.user != null && appPointer.user.mErpAuthUser != null && appPointer.user.mErpAuthUser.getBody() != null) {
            CustomDateAdapter.serviceoffser = appPointer.user.mErpAuthUser.getUncompressData().getBody().getServiceOffSet();
        }
        // Schedules the daily sync service. Later calls find the existing PendingIntent and leave
        // the alarm alone.
        setAlarmFor24Hour();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the unfilled-attendance and unsent-attendance reminder models from the
        // database. It then starts AlarmBackgrondService with no delay, because this call comes
        // from resume.
        MainActivity.firsttime = false;
        notfilledattendece();
        scheduleALarmNotification(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads both lists from the database each time the screen becomes visible, so attendance
        // entered in other screens updates the unsubmitted flags.
        fetchDBHitches();
    }

    public void doSearch(View view) {
        Log.i(TAG, "doSearch");
        String query = autoCompleteTextView.getText().toString();
        // An empty query is ignored here. Otherwise this is the same path as the keyboard search
        // action.
        if (query.length() > 0) {
            hitSearch();
        }
    }

    private void hitSearch() {
        // Hides the keyboard first. The search runs only when the device is online and an earlier
        // sync has stored both the verified token and the ERP auth on the User, because
        // requestListOfPostings builds its URL and Login header from them. Both failure cases show
        // the same no-internet message.
        imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
        if (Utils.internetConnected(getApplicationContext())) {
            if (appPointer.user.mErpVerifyTokenBean != null && appPointer.user.mErpAuthUser != null) {
                performSearch(autoCompleteTextView.getText().toString());
            } else {
                com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_nointernet_timesheet), Toast.LENGTH_LONG);
            }
        } else {
            com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_nointernet_timesheet), Toast.LENGTH_LONG);
        }
    }

    /**
     * FETCH_LOCATION_TYPE step, run on the syncing thread with a blocking GET. With an HTTP 200
     * and an envelope status of 200, it replaces the LocationType table only when the returned
     * list is non-empty, so an empty reply keeps the old rows, and then posts SEND_TIMESHEET.
     * Every other outcome shows an error, which ends the sync here.
     */
    private void fetchLocationType() {
        if (appPointer.isOnline()) {
            Long tsLong = Calendar.getInstance(Locale.US).getTimeInMillis();

            ErpData erpData = appPointer.user.mErpVerifyTokenBean.getTokenPayLoad().getErpData();
            String url = erpData.getServiceBaseUri() + "/fws/Gcm.svc/List/GCM/?GcmTypeId=-1399999880";

            // The Login header is built from the ERP data in the verified token and the body of
            // the stored auth response. Every OkHttp request in this class sends the same header.
            String strongerLoginDto = Utils.unescapeString(Utils.createLoginDto(erpData, appPointer.user.mErpAuthUser.getUncompressData().getBody()).toString());
            Log.i(TAG, "LoginDTO = " + strongerLoginDto);

            strreqresp = strreqresp + "\n fetchLocationType Req URL = " + url;
            // Location types and postings wait up to 60 seconds to connect and to read. The
            // timesheet and upload requests allow 150 seconds, and the attendance download and log
            // upload 300.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
            Request request = new Request.Builder()
                    .url(url)
                    .method("GET", null)
                    .addHeader("Login", strongerLoginDto)
                    .addHeader("Content-Type", "application/json")
                    .build();

            try {
                Response response = okHttpClient.newCall(request).execute();

                Utils.takentime(tsLong, Calendar.getInstance(Locale.US).getTimeInMillis(), "FETCH LOCATION TYPE ");

                // The reply is an ERPResponse envelope whose Body is a compressed, escaped string.
                // It is decompressed and unescaped once here for the trace, and again below for
                // parsing.
                String compressData = response.body().string();
                Gson gson = new Gson();
                ERPResponse erpResponse = gson.fromJson(compressData, ERPResponse.class);
                // Gson returns null for an empty reply body. That case is reported before any
                // envelope field is read.
                if (erpResponse == null) {
                    showstringerror(getLocalizeString(k_somthing_went_wrong));
                    return;
                }
                String compressBody = erpResponse.getBody();
                String body = Utils.decompress(compressBody);
                body = Utils.unescapeString(body);
                strreqresp = strreqresp + " \n Resp= " + body;
                // Both the HTTP code and the status inside the envelope must be 200 before the
                // body is trusted as data.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (erpResponse != null && erpResponse.getStatus() == 200) {
                        String bodyString = Utils.unescapeString(Utils.decompress(erpResponse.getBody()));
                        Log.i(TAG, "Body String= " + bodyString);
                        LocationTypeBean locationTypeBean = new Gson().fromJson(bodyString, LocationTypeBean.class);
                        if (locationTypeBean != null && !locationTypeBean.getBody().isEmpty()) {
                            database.getLocationTypeDao().clearTable();
                            List<LocationType> locationTypeList = Utils.convert(locationTypeBean);
                            database.getLocationTypeDao().insetLocations(locationTypeList);
                        }

                        // Reached even when the list was empty, so an empty reply still moves the
                        // sync on to the upload decision.
                        sendMsgToHandler(SEND_TIMESHEET);
                    } else {
                        showerror(erpResponse.getBody());
                        String statusString = "";
                        if (erpResponse != null) {
                            statusString = "" + erpResponse.getStatus();
                        }
                        Log.i(TAG, "Location Type data not received Status= " + statusString);
                    }
                } else {
                    showerror(erpResponse.getBody());
                }
            }catch (IOException | JsonParseException e) {
                strreqresp = strreqresp + " \n Resp= " + e.getMessage();
                e.printStackTrace();
                showstringerror(getLocalizeString(k_somthing_went_wrong));
            }
        }else{
            showstringerror(getLocalizeString(k_nointernet_timesheet));
        }
    }

    /**
     * FETCH_TIMESHEET step. The TimeSheet table is cleared first, then each stored posting's
     * timesheets are requested one after another, so afterwards the table holds only what the
     * server returned in this sync. A posting whose request fails adds no rows but does not stop
     * the loop. While online, the step always moves on to FETCH_LOCATION_TYPE.
     */
    private void fetchTimeSheetsForPostings() {
        if (appPointer.isOnline()) {
            Log.i(TAG, "fetchTimeSheetsForPostings");
            database.getTimeSheetDao().clearTable();
            List<ERPPosting> erpPostings = database.getErpPostingDao().getAllPosting();

            for (ERPPosting posting : erpPostings) {
                TimeSheetBean timeSheetBean = timeSheetForPosting(posting.getPostingPositionId());
                // Utils.convert tags each row with the posting's position id, which the display
                // rows and the upload later use to look the rows up.
                List<TimeSheet> timeSheetList = Utils.convert(timeSheetBean, posting.getPostingPositionId());
                if (timeSheetList != null && !timeSheetList.isEmpty()) {
                    database.getTimeSheetDao().insertTimeSheets(timeSheetList);
                }
            }

            sendMsgToHandler(FETCH_LOCATION_TYPE);
        }else{

            showstringerror(getLocalizeString(k_somthing_went_wrong));
        }
    }

    /**
     * Blocking POST for one posting's timesheets. The sync step calls it on the syncing thread,
     * and the search row lookup calls it on its own worker thread. It returns null on an empty
     * envelope, a non-200 status, or a network or parse error. While online these failures are
     * only recorded in the trace and raise no error, so they never end a sync.
     */
    private TimeSheetBean timeSheetForPosting(int posting_position_id) {
        TimeSheetBean bean = null;
        if (appPointer.isOnline()) {
            Long tsLong = Calendar.getInstance(Locale.US).getTimeInMillis();
            ErpData erpData = appPointer.user.mErpVerifyTokenBean.getTokenPayLoad().getErpData();
            // Only the first 10 timesheets of a posting are requested.
            String url = erpData.getServiceBaseUri() + "/prs/MonthlyAttendance.svc/Get/TimeSheet/SelectList/?FirstNumber=1&MaxResult=10";
            String strongerLoginDto = Utils.unescapeString(Utils.createLoginDto(erpData, appPointer.user.mErpAuthUser.getUncompressData().getBody()).toString());
            Log.i(TAG, "LoginDTO = " + strongerLoginDto);

            // The request body holds the selection criteria for this one posting position id.
            String timeSheetBody = Utils.timeSheetCriteria(posting_position_id);
            Log.e("TimeSheetBodyData", timeSheetBody);

            strreqresp = strreqresp + "\n timeSheetForPosting Req URL = " + url + " \n REQ PARA= " + timeSheetBody;
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(150, TimeUnit.SECONDS).readTimeout(150, TimeUnit.SECONDS).build();
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), timeSheetBody);
            Request request = new Request.Builder()
                    .url(url)
                    .method("POST", body)
                    .addHeader("Login", strongerLoginDto)
                    .addHeader("Content-Type", "application/json")
                    .build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                Utils.takentime(tsLong, Calendar.getInstance(Locale.US).getTimeInMillis(), "GET TIMESHEET FOR POSTING  ");
                String compressData = response.body().string();
                Gson gson = new Gson();
                ERPResponse erpResponse = gson.fromJson(compressData, ERPResponse.class);
                if (erpResponse == null) {
                    return bean;
                }
                String compressBody = erpResponse.getBody();
                String strBody = Utils.decompress(compressBody);
                strBody = Utils.unescapeString(strBody);
                strreqresp = strreqresp + " \n Resp= " + strBody;
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (erpResponse != null && erpResponse.getStatus() == 200) {
                        String bodyString = Utils.unescapeString(Utils.decompress(erpResponse.getBody()));

                        Log.i(TAG, "Timesheet Body String= " + bodyString);
                        // Every empty JSON array in the reply is replaced by null before parsing,
                        // so Gson leaves such fields null instead of empty lists. For example, a
                        // field written as [] is read as null.
                        bodyString = bodyString.replace("[]", "null");
                        bean = new Gson().fromJson(bodyString, TimeSheetBean.class);
                    } else {
                        String statusString = "";
                        if (erpResponse != null) {
                            statusString = "" + erpResponse.getStatus();
                        }
                        Log.i(TAG, "Timesheet data not received Status= " + statusString);
                    }
                }
            } catch (IOException | JsonParseException e) {

                e.printStackTrace();
                strreqresp = strreqresp + " \n Resp= " + e.getMessage();

            }
        }else{
            showstringerror(getLocalizeString(k_nointernet_timesheet));
        }
        return bean;
    }

    /**
     * Fetches one page of the user's postings with a blocking POST. A null searchKey gives the
     * sync's selection, and a text gives the search's. In search mode a non-empty result only
     * replaces searchResult in memory. In sync mode it replaces the ERPPosting table and posts
     * FETCH_TIMESHEET.
     */
    private void requestListOfPostings(String searchKey) {
        if (appPointer.isOnline()) {
            long ml = Calendar.getInstance(Locale.US).getTimeInMillis();
            Log.i(TAG, "requestListOfPostings");

            ErpData erpData = appPointer.user.mErpVerifyTokenBean.getTokenPayLoad().getErpData();
            String url = erpData.getServiceBaseUri() + "/prs/Employee.svc/EmployeePostingSelectionList/?FirstNumber=" + mCurrentPageNum + "&MaxResult=" + MAX_ITEMS;
            String strongerLoginDto = Utils.unescapeString(Utils.createLoginDto(erpData, appPointer.user.mErpAuthUser.getUncompressData().getBody()).toString());
            Log.i(TAG, "LoginDTO = " + strongerLoginDto);
            // Refreshes the service offset that CustomDateAdapter uses in every date conversion of
            // the later steps.
            CustomDateAdapter.serviceoffser = appPointer.user.mErpAuthUser.getUncompressData().getBody().getServiceOffSet();

            // Utils.createSelectionCriteria builds the JSON filter from the search key and the
            // signed-in user held by appPointer.
            String selectionCriteria = Utils.createSelectionCriteria(searchKey,appPointer);
            strreqresp = strreqresp + "\n Posting Req URL = " + url + " \n REQ PARA= " + selectionCriteria;
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), selectionCriteria);
            Request request = new Request.Builder()
                    .url(url)
                    .method("POST", body)
                    .addHeader("Login", strongerLoginDto)
                    .addHeader("Content-Type", "application/json")
                    .build();

            try {
                Response response = okHttpClient.newCall(request).execute();
                Utils.takentime(ml, Calendar.getInstance(Locale.US).getTimeInMillis(), "ERP POSTING LIST  ");

                String compressData = response.body().string();
                Gson gson = new Gson();
                ERPResponse erpResponse = gson.fromJson(compressData, ERPResponse.class);
                if (erpResponse == null) {
                    showstringerror(getLocalizeString(k_somthing_went_wrong));
                    return;
                }
                String compressBody = erpResponse.getBody();
                String strBody = Utils.decompress(compressBody);
                strBody = Utils.unescapeString(strBody);
                strreqresp = strreqresp + " \n Resp= " + strBody;
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (erpResponse != null && erpResponse.getStatus() == 200) {
                        String bodyString = Utils.unescapeString(Utils.decompress(erpResponse.getBody()));
                        Log.i(TAG, "Body String= " + bodyString);
                        ERPListOfPostingBean listOfPostingBean = new Gson().fromJson(bodyString, ERPListOfPostingBean.class);
                        List<ERPListOfPostingBean.Body> bodyList = listOfPostingBean.getBody();

                        Log.i(TAG, "posting received and size " + bodyList.size());
                        if (bodyList.size() > 0) {
                            // The flag is shared with the text watcher. A sync that reaches this
                            // point while the search box holds text stores the postings as search
                            // results and does not continue to FETCH_TIMESHEET.
                            if(isSearchingOnline) {
                                searchResult = bodyList;
                            } else {
                                // Each row gets the envelope's Id, OUId and ValidationBody plus
                                // the signed-in user's id. Utils.prepareRowofPost then fills the
                                // posting fields from the list entry.
                                database.getErpPostingDao().clearTable();
                                for (ERPListOfPostingBean.Body body1 : bodyList) {
                                    ERPPosting erpPosting = new ERPPosting();
                                    erpPosting.setId(listOfPostingBean.getId());
                                    erpPosting.setOUId(listOfPostingBean.getOUId());
                                    erpPosting.setValidationBody(listOfPostingBean.getValidationBody());
                                    erpPosting.setUserID(appPointer.user.getId);
                                    Utils.prepareRowofPost(erpPosting, body1);
                                    database.getErpPostingDao().insertPosting(erpPosting);
                                }
                                sendMsgToHandler(FETCH_TIMESHEET);
                            }
                        } else {
                            // With no postings, both postings and timesheets are cleared so the
                            // screen shows no hitches. The completion message then ends the sync.
                            if (!isSearchingOnline) {
                                database.getErpPostingDao().clearTable();
                                database.getTimeSheetDao().clearTable();
                                showstringerror(getLocalizeString(k_sync_completed));

                            }
                        }
                    } else if (erpResponse != null && erpResponse.getStatus() == 404) {
                        if (!isSearchingOnline) {
                            Log.i(TAG, "Posting data not received Status= " + 404);
                            showstringerror(getLocalizeString(k_sync_completed));
                        }
                    } else {
                        // showerror and showstringerror both lead into sendlog, so any other
                        // status ends the sync.
                        if (erpResponse != null) {
                            Log.i(TAG, "Posting data not received Status= " + erpResponse.getStatus());
                            showerror(erpResponse.getBody());
                        } else {
                            Log.i(TAG, "Unknown response received");
                        }
                        showstringerror(getLocalizeString(k_somthing_went_wrong));
                    }
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                strreqresp = strreqresp + " \n Exc Resp= " + e.getMessage();
                showstringerror(getLocalizeString(k_somthing_went_wrong));
            }
        }else{

            showstringerror(getLocalizeString(k_nointernet_timesheet));
        }
    }

    /**
     * Posts the next sync step. When the handler is null because an error or onDestroy has already
     * ended the sync, the step is not run and a generic error is raised instead, which goes
     * through sendlog again.
     */
    private void sendMsgToHandler(int msgId) {
        if (syncingHandler != null) {
            try {
                syncingHandler.sendEmptyMessage(msgId);
            } catch (Exception e) {
                strreqresp = strreqresp + "\nsendMsgToHandler Exception " + msgId;
                showstringerror(getLocalizeString(k_somthing_went_wrong));
            }
        } else {
            strreqresp = strreqresp + "\nsendMsgToHandler null " + msgId;
            showstringerror(getLocalizeString(k_somthing_went_wrong));
        }
    }

    /**
     * Passes arg in arg1 and is used for the backup flag of GET_TIMESHEET. Unlike the one-argument
     * form, it silently drops the message when no sync is running.
     */
    private void sendMsgToHandler(int msgId, int arg) {
        if (syncingHandler != null) {
            Message msg = syncingHandler.obtainMessage();
            msg.what = msgId;
            msg.arg1 = arg;
            syncingHandler.sendMessage(msg);
        }

    }

    /**
     * AUTHENTICATE_USER step. It needs mErpVerifyTokenBean from the token step for the base URI
     * and the request parameters, so it must follow VERIFY_TOKEN. It tries the app auth token
     * first and the social token second, the reverse of the order in verifyERPTokennew.
     */
    private void authenticatUserWithERP() {
        long ml = Calendar.getInstance(Locale.US).getTimeInMillis();
        Log.i(TAG, "authenticatUserWithERP");
        ErpData erpData = mErpVerifyTokenBean.getTokenPayLoad().getErpData();

        APIinterface apiService =
                APIClient.getClient(erpData.getServiceBaseUri() + "/fws/User.svc/Authenticate/User/").create(APIinterface.class);

        HashMap<String, Object> params = new HashMap<>();
        Utils.updateErpData(params, mErpVerifyTokenBean, appPointer);
        // The trace records the request parameters, while the tokens themselves appear in it only
        // as ***.
        strreqresp = strreqresp + "\n ERP DATA = " + params.toString();
        if (appPointer.isOnline()) {
            Call<ERPAuthUser> call = null;
            if (appPointer.user.authToken != null && appPointer.user.authToken.length() > 0) {
                strreqresp = strreqresp + " \n appPointer.user.authToken= ***";
                String authToken = appPointer.user.authToken;
                call = apiService.authErpUser(erpData.getConnectionName(), authToken, params);
                strreqresp = strreqresp + " \n REQ ERP AUTH1= " + call.request().url();
                strreqresp = strreqresp + " \n REQ ERP AUTH2= " + erpData.getConnectionName() + "  " + params.toString();
            } else if (appPointer.user.social_token != null && appPointer.user.social_token.length() > 0) {
                strreqresp = strreqresp + " \n appPointer.user.social_token= ***";
                // The social token and the email are joined as token:email before Utils.encodeNum
                // encodes the pair for the request.
                String socialToken = appPointer.user.social_token + ":" + appPointer.user.email;
                socialToken = Utils.encodeNum(socialToken);
                call = apiService.authErpUsersocial(erpData.getConnectionName(), socialToken, appPointer.user.social_platform, appPointer.user.email, params);
                strreqresp = strreqresp + " \n REQ ERP AUTH1= " + call.request().url();
                strreqresp = strreqresp + " \n REQ ERP AUTH2= " + erpData.getConnectionName() + "  " + params.toString();
            }
            // On Android, Retrofit delivers onResponse and onFailure on the main thread. That is
            // why the next step is handed back to the syncing thread through sendMsgToHandler
            // instead of being run here.
            call.enqueue(new Callback<ERPAuthUser>() {
                @Override
                public void onResponse(Call<ERPAuthUser> call, retrofit2.Response<ERPAuthUser> response) {
                    strreqresp = strreqresp + " \n RESP ERP1= " + response.toString();
                    if (response.body() != null) {
                        strreqresp = strreqresp + " \n RESP ERP2= " + response.body().toString();
                        mErpAuthUser = response.body();
                        // A non-200 status inside a delivered body goes to showerror with the
                        // still compressed body, which showerror decompresses itself.
                        if (mErpAuthUser.getStatus() == 200) {
                            Log.i(TAG, "authentication done." + "Data= " + mErpAuthUser.toString());
                            String body = Utils.decompress(mErpAuthUser.getBody());
                            String readableBody = Utils.unescapeString(body);
                            Log.i(TAG, "authentication done.");
                            strreqresp = strreqresp + " \n RESP readableBody= ***";
                            ERPUserAuthBody erpUserAuthBody = new Gson().fromJson(readableBody, ERPUserAuthBody.class);
                            // The decoded body is attached to the response, so the later Login
                            // header builders read it through getUncompressData() without
                            // decompressing again.
                            mErpAuthUser.setUnCompressedData(erpUserAuthBody);
                            // Saving on the User is what hands the token and auth data to the
                            // later steps and to searches, which read appPointer.user and not
                            // these fields.
                            appPointer.user.updateErpData(getApplicationContext(), mErpVerifyTokenBean, mErpAuthUser);
                            sendMsgToHandler(FETCH_LIST_OF_POSTINGS);
                        } else {
                            Log.i(TAG, "authenticating user failed status = " + mErpAuthUser.getStatus());
                            showerror( mErpAuthUser.getBody());
                        }
                    } else {
                        strreqresp = strreqresp + " \n RESP ERP= null";
                        Log.i(TAG, "Auth api response not received " + response.code());
                        showstringerror(getLocalizeString(k_somthing_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<ERPAuthUser> call, Throwable t) {
                    Log.i(TAG, "authenticate user api call failed");
                    if (t.getMessage() != null) {
                        strreqresp = strreqresp + " \n RESP ERP= Failure " + t.getMessage() + t.getStackTrace().toString();
                    }
                    showstringerror(getLocalizeString(k_somthing_went_wrong));

                }
            });
        }else{

            showstringerror(getLocalizeString(k_nointernet_timesheet));
        }
    }

    /**
     * VERIFY_TOKEN step. A social token, when set, wins over the app auth token, and a leading
     * "Basic " is stripped before the token goes out as the token parameter. With neither token
     * set, no call is made and the error ends the sync at once.
     */
    private void verifyERPTokennew() {
        if (appPointer.isOnline()) {
            // Start time for the duration that Utils.takentime logs when the reply arrives.
            final Long timetake_start = Calendar.getInstance(Locale.US).getTimeInMillis();
            final Long start = timetake_start;
            APIinterface apiService = APIClient.timesheetgetClient().create(APIinterface.class);

            Call<ERPVerifyTokenBean> call = null;
            Map<String, String> params = new HashMap<>();
            if (appPointer != null && appPointer.user != null && appPointer.user.social_token != null && appPointer.user.social_token.length() > 0) {
                params.put("token", appPointer.user.social_token.replace("Basic ", ""));
                call = apiService.tokenverify(params, appPointer.user.social_platform, appPointer.user.email);
                strreqresp = strreqresp + " \n TOKEN REQ= " + call.request().url();
            } else if (appPointer != null && appPointer.user != null && appPointer.user.authToken != null && appPointer.user.authToken.length() > 0) {
                params.put("token", appPointer.user.authToken.replace("Basic ", ""));
                call = apiService.tokenverify_Normal(params);
                strreqresp = strreqresp + " \n TOKEN REQ= " + call.request().url();
            } else {
                strreqresp = strreqresp + " \n ELSE TOKEN REQ= " + appPointer.user.authToken;
                showstringerror(getLocalizeString(k_somthing_went_wrong));
            }

            if (call != null) {
                call.enqueue(new Callback<ERPVerifyTokenBean>() {
                    @Override
                    public void onResponse(Call<ERPVerifyTokenBean> call, retrofit2.Response<ERPVerifyTokenBean> response) {
                        final Long timetake_stop = Calendar.getInstance(Locale.US).getTimeInMillis();
                        Utils.takentime(start, timetake_stop, "VERIFY TOKEN  ");

                        if (response != null && response.body() != null) {
                            strreqresp = strreqresp + " \n TOKEN RESP= " + String.valueOf(response.body());
                            mErpVerifyTokenBean = response.body();
                            Log.i(TAG, "Verify Token Data =" + mErpVerifyTokenBean.toString());
                            // The status is compared ignoring case, so SUCCESS in any letter case
                            // moves on to AUTHENTICATE_USER. Any other status shows the server's
                            // own message when it has text, and the generic error otherwise.
                            if (mErpVerifyTokenBean.getStatus().equalsIgnoreCase("SUCCESS")) {
                                sendMsgToHandler(AUTHENTICATE_USER);
                            } else {
                                Log.i(TAG, "Verify token is not success so not authenticating user");
                                if ((mErpVerifyTokenBean.getMessage() != null) && mErpVerifyTokenBean.getMessage().length() > 0) {
                                    showstringerror(mErpVerifyTokenBean.getMessage());
                                } else {
                                    showstringerror(getLocalizeString(k_somthing_went_wrong));
                                }
                            }
                        } else {
                            strreqresp = strreqresp + " \n TOKEN RESP= null";
                            Log.i(TAG, "Verify token api response not received " + response.code());
                            showstringerror(getLocalizeString(k_somthing_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<ERPVerifyTokenBean> call, Throwable t) {
                        t.printStackTrace();
                        strreqresp = strreqresp + " \n TOKEN RESP= onFailure";
                        if (t.getMessage() != null) {
                            strreqresp = strreqresp + " \n TOKEN RESP= " + t.getMessage();
                        }
                        Log.i(TAG, "verify toke api call failed");
                        showstringerror(getLocalizeString(k_somthing_went_wrong));
                    }
                });
            }
        }else{

            showstringerror(getLocalizeString(k_nointernet_timesheet));
        }
    }

    /**
     * Password login against a fixed base URL. A non-null reply restarts the chain at
     * VERIFY_TOKEN. Any failure only hides the dialog, without any error message, trace entry or
     * log upload.
     */
    private void loginErp() {
        Log.i(TAG, "loginErp");
        APIinterface apiService =
                APIClient.getClient("http://auth-staging.example/").create(APIinterface.class);
        String userName = appPointer.user.getId;
        String password = appPointer.user.password;
        Log.i(TAG, "App user name = " + userName);

        Call<ERPLoginBean> call = apiService.erpLogin("password", userName, password);
        call.enqueue(new Callback<ERPLoginBean>() {
            @Override
            public void onResponse(Call<ERPLoginBean> call, retrofit2.Response<ERPLoginBean> response) {

                if (response.body() != null) {
                    sendMsgToHandler(VERIFY_TOKEN);
                } else {
                    Log.i(TAG, "login api response not received " + response.code());
                    dismisSyncProgress();
                }
            }

            @Override
            public void onFailure(Call<ERPLoginBean> call, Throwable t) {
                Log.i(TAG, "login api call failed");
                dismisSyncProgress();
            }
        });
    }

    /**
     * Hides the progress dialog through runOnUiThread, so worker threads and callbacks can call it
     * directly. Exceptions thrown by dismiss are swallowed.
     */
    private void dismisSyncProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (syncProgress != null && syncProgress.isShowing()) {
                        syncProgress.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Quits the syncing looper and drops the handler and the ERP beans. Retrofit callbacks
        // that arrive after the screen is gone then find no handler and cannot post further steps.
        if (syncingThread != null) {
            syncingThread.quit();
            syncingThread = null;
            syncingHandler = null;
            mErpVerifyTokenBean = null;
            mErpAuthUser = null;
        }
        super.onDestroy();
    }

    /**
     * Runs each sync step on the syncing thread's looper, one message at a time. The blocking
     * OkHttp calls therefore never run on the main thread, and two steps never overlap.
     */
    private class SyncingHandler extends Handler {
        public SyncingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case VERIFY_TOKEN:
                    verifyERPTokennew();
                    break;
                case AUTHENTICATE_USER:
                    authenticatUserWithERP();
                    break;
                case FETCH_LIST_OF_POSTINGS:
                    requestListOfPostings(null);
                    break;
                case FETCH_TIMESHEET:
                    fetchTimeSheetsForPostings();
                    break;
                case FETCH_LOCATION_TYPE:
                    fetchLocationType();
                    break;
                case SEND_TIMESHEET:
                    // FIRST_TIMESHEET_CALL stays true until a download has succeeded once. Until
                    // then nothing is uploaded and the download runs without a backup. Later syncs
                    // upload first.
                    if (prefs.getBoolean("FIRST_TIMESHEET_CALL", true)) {
                        sendMsgToHandler(GET_TIMESHEET, ATTENDANCE_BACKUP_NOT_NEEDED);
                    } else {

                        sendTimeSheetToServer();
                    }
                    break;
                case GET_TIMESHEET:
                    getTimeSheetFromServer(msg.arg1 == ATTENDANCE_BACKUP_NEEDED);
                    // fetchDBHitches starts its own thread, so it still runs after the download's
                    // completion message has quit this looper; quit takes effect only once this
                    // message returns.
                    fetchDBHitches();
                    break;
                default:
                    Log.i(TAG, "unknown message posted in SyncingHandler");
                    // Removes any other queued messages with the same unknown code.
                    removeMessages(msg.what);

            }
        }
    }

    /**
     * Handler for the optional search thread. It accepts GET_TIMESHEET without doing anything and
     * removes any other message code from its queue.
     */
    private class SearchHandler extends Handler {
        public SearchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_TIMESHEET:
                    break;
                default:
                    Log.i(TAG, "unknown message posted in SearchHandler");
                    removeMessages(msg.what);

            }
        }
    }

    /**
     * Switches the screen between list mode and search mode as the box text changes. Results are
     * fetched only by the search action or the Go button, never while typing.
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, "afterTextChanged " + s.toString());
            // Clearing the box leaves search mode and brings the hitch lists and bottom bar back.
            if(s.toString().isEmpty()) {
                isSearchingOnline = false;

                if(currPrevHitchContainer.getVisibility() == View.GONE) {
                    currPrevHitchContainer.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                }
            }else {
                // searchResult is cleared on every edit, but the adapter is refreshed with it only
                // when switching into search mode. Later edits therefore leave the old rows on
                // screen until the next search.
                isSearchingOnline = true;
                searchResult = null;
                if(currPrevHitchContainer.getVisibility() == View.VISIBLE) {
                    currPrevHitchContainer.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    searchhitchListAdapter.refreshData(searchResult);
                }
            }
        }
    }

    /**
     * Builds the display rows on a worker thread and swaps them into the adapters' lists on the
     * main thread, so those lists change only on the UI thread.
     */
    private void fetchDBHitches() {
        isUpcomingShowing = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<CurrentHitchDisplayModal> currentRows = new ArrayList<>();
                final List<HitchDisplayModal> previousRows = new ArrayList<>();

                // Falls back to upcoming hitches when there is no current one
                List<ERPPosting> erpCurrentpostings = database.getErpPostingDao().getHitchByStatus("CURRENT");
                // With no CURRENT posting, FUTURE postings fill the current section and
                // isUpcomingShowing is set for the header.
                if(erpCurrentpostings == null || erpCurrentpostings.size() <= 0) {
                    currentRows.clear();
                    erpCurrentpostings = database.getErpPostingDao().getHitchByStatus("FUTURE");
                    if(erpCurrentpostings != null && erpCurrentpostings.size() > 0) {
                        isUpcomingShowing = true;
                    }
                }
                List<ERPPosting> erpPrevpostings = database.getErpPostingDao().getHitchByStatus("PREVIOUS");
                if (erpCurrentpostings != null && !erpCurrentpostings.isEmpty()) {
                    currentRows.clear();
                }
                if (erpPrevpostings != null && !erpPrevpostings.isEmpty()) {
                    previousRows.clear();
                }

                for (ERPPosting posting : erpCurrentpostings) {
                    List<TimeSheet> timeSheets = database.getTimeSheetDao().getTimeSheet(posting.getPostingPositionId());

                    CurrentHitchDisplayModal crntdisplayModal = new CurrentHitchDisplayModal(posting, timeSheets);

                    // A current row is flagged when its posting still has attendance that has not
                    // been submitted.
                    List<Attendance> unsyncedAttendence = database.getAttendanceDao().getUnSubmittedAttendance(posting.getPostingPositionId());
                    if(unsyncedAttendence != null && !unsyncedAttendence.isEmpty()) {
                        crntdisplayModal.setUnSubmittedAttendance(true);
                    } else {
                        crntdisplayModal.setUnSubmittedAttendance(false);
                    }

                    currentRows.add(crntdisplayModal);
                }

                for (ERPPosting posting2 : erpPrevpostings) {
                    List<TimeSheet> timeSheets = database.getTimeSheetDao().getTimeSheet(posting2.getPostingPositionId());

                    HitchDisplayModal prevdisplayModal = new HitchDisplayModal(posting2, timeSheets);
                    previousRows.add(prevdisplayModal);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currenthitchList.clear();
                        currenthitchList.addAll(currentRows);
                        previoushitchList.clear();
                        previoushitchList.addAll(previousRows);
                        // An empty current list hides its RecyclerView and shows the no-hitch
                        // text. The previous list is refreshed either way.
                        if (currenthitchList == null || currenthitchList.isEmpty()) {
                            nohitch.setVisibility(View.VISIBLE);
                            currenthitchRecyclerView.setVisibility(View.GONE);
                        } else {
                            nohitch.setVisibility(View.GONE);
                            if(isUpcomingShowing) {
                                // This header text is fixed English, unlike the localized
                                // current-hitch header.
                                txt_cur_hitch.setText("UPCOMING HITCH");
                            } else {
                                txt_cur_hitch.setText(getLocalizeString(k_curr_hitch));
                            }
                            currenthitchRecyclerView.setVisibility(View.VISIBLE);
                        }

                        currenthitchListAdapter.refreshData(currenthitchList);
                        previoushitchListAdapter.refreshData(previoushitchList);
                    }
                });
            }
        }).start();
    }

    /**
     * SEND_TIMESHEET upload, used once a download has succeeded. It works only on the first
     * CURRENT posting. Its attendance is grouped by month, each month takes the status of the
     * matching local timesheet, and months that have only a timesheet get a placeholder row. Each
     * month whose status allows it is posted, and the rows the server returns replace the local
     * ones.
     */
    private void sendTimeSheetToServer() {
        if (appPointer.isOnline()) {
            List<ERPPosting> erpCurrentpostings = database.getErpPostingDao().getHitchByStatus("CURRENT");
            // With no current hitch there is nothing to upload, so the download follows directly
            // with no backup.
            if (erpCurrentpostings == null || erpCurrentpostings.isEmpty()) {
                Log.i(TAG, "sendTimeSheetToServer = " + "There is no current hitch. So no need to send timesheet");
                sendMsgToHandler(GET_TIMESHEET, ATTENDANCE_BACKUP_NOT_NEEDED);

            } else {
                List<Attendance> attendances = database.getAttendanceDao().getAttendanceForHitch(erpCurrentpostings.get(0).getPostingPositionId());
                Calendar cal = Calendar.getInstance(Locale.US);
                Calendar currentmonth = Calendar.getInstance(Locale.US);
                int currentmon = currentmonth.get(Calendar.MONTH);
                int year = currentmonth.get(Calendar.YEAR);


                long hitch_from = Utils.getMillisFromServerDateString(erpCurrentpostings.get(0).getHitchStart());
                long hitch_to = Utils.getMillisFromServerDateString(erpCurrentpostings.get(0).getHitchEnd());


                Date per_hitch_from = CustomDateAdapter.convertDateDbToDevice(hitch_from);
                Date per_hitch_to = CustomDateAdapter.convertDateDbToDevice(hitch_to);

                List<AttendenceTimesheet> timesheetlist = new ArrayList<>();
                // Months are compared by their "MMMM yyyy" text, so two dates share a group when
                // month and year match. For example, 3 March 2024 and 28 March 2024 both give
                // March 2024.
                SimpleDateFormat monthDate = new SimpleDateFormat("MMMM yyyy", Locale.US);
                for (Attendance attendance : attendances) {

                    long attendance_mili = Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate());
                    Date dateatt = CustomDateAdapter.convertDateDbToDevice(attendance_mili);
                    Calendar attdatecal = Calendar.getInstance(Locale.US);
                    attdatecal.setTime(dateatt);

                    // Attendance up to and including the current month is uploaded. A date
                    // qualifies if it is in an earlier year, or in the same year with a month not
                    // after the current one. With today in March 2024, December 2023 and March
                    // 2024 qualify, and April 2024 does not.
                    boolean iscurrent = false;
                    if (attdatecal.get(Calendar.YEAR) < cal.get(Calendar.YEAR)) {
                        iscurrent = true;
                    }
                    if (attdatecal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                        if (attdatecal.get(Calendar.MONTH) <= cal.get(Calendar.MONTH)) {
                            iscurrent = true;
                        }
                    }

                    if (iscurrent) {
                        // Linear search for an existing group of the same month. A new group is
                        // started when none matches.
                        if (timesheetlist.size() != 0) {
                            int existindx = -1;
                            for (int indx = 0; indx < timesheetlist.size(); indx++) {
                                AttendenceTimesheet model = timesheetlist.get(indx);
                                Date date = model.getMonthdate();
                                if (monthDate.format(date).equalsIgnoreCase(monthDate.format(dateatt))) {
                                    existindx = indx;
                                    break;
                                }
                            }

                            if (existindx == -1) {
                                AttendenceTimesheet timesheetModel = new AttendenceTimesheet();

                                timesheetModel.setMonthdate(dateatt);
                                timesheetModel.addAttendanceDaoAttendance(attendance);
                                timesheetlist.add(timesheetModel);
                            } else {
                                timesheetlist.get(existindx).addAttendanceDaoAttendance(attendance);
                            }
                        } else {

                            AttendenceTimesheet timesheetModel = new AttendenceTimesheet();
                            Calendar cal1 = Calendar.getInstance(Locale.US);
                            cal1.set(Calendar.HOUR_OF_DAY, 0);
                            cal1.set(Calendar.MINUTE, 0);
                            cal1.set(Calendar.SECOND, 0);
                            cal1.set(Calendar.MILLISECOND, 0);
                            timesheetModel.setMonthdate(dateatt);
                            timesheetModel.addAttendanceDaoAttendance(attendance);
                            timesheetlist.add(timesheetModel);
                        }

                    }

                    Log.e("new  date", attendance.getDailyAttendanceAttendanceDate());

                }
                // Each group takes the status of the local timesheet whose start date falls in the
                // same month. When several match, the last one in the list wins.
                for (int i = 0; i < timesheetlist.size(); i++) {
                    List<TimeSheet> timeSheets = database.getTimeSheetDao().getTimeSheet(erpCurrentpostings.get(0).getPostingPositionId());
                    for (TimeSheet timeSheet : timeSheets) {
                        Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate()));
                        if (monthDate.format(timesheetlist.get(i).monthdate).equalsIgnoreCase(monthDate.format(date))) {
                            timesheetlist.get(i).setTimesheetstatus(timeSheet.getStatus());
                        }
                    }
                }
                // Adds one group for each timesheet month that has no attendance at all, so that
                // month is still sent.
                List<TimeSheet> timeSheets = database.getTimeSheetDao().getTimeSheet(erpCurrentpostings.get(0).getPostingPositionId());
                for (TimeSheet timeSheet : timeSheets) {
                    Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate()));
                    boolean topush = true;
                    for (int i = 0; i < timesheetlist.size(); i++) {
                        if (monthDate.format(timesheetlist.get(i).monthdate).equalsIgnoreCase(monthDate.format(date))) {
                            topush = false;
                            break;
                        }
                    }

                    if (topush) {
                        // Placeholder attendance so that months having only a timesheet are sent too
                        Attendance time = new Attendance();
                        // The placeholder takes id -1 and the timesheet's start date, converted
                        // through convertDateDbToDevice2 and back into the server date format.
                        time.setDailyAttendanceId(-1);
                        time.setDailyAttendanceAttendanceDate(Utils.convertMillisToserverDateString(CustomDateAdapter.convertDateDbToDevice2(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate())).getTime()));

                        time.setPostingPositionId(erpCurrentpostings.get(0).getPostingPositionId());
                        time.setEmployeeId(timeSheet.getEmployeeId());
                        AttendenceTimesheet timesheetModel = new AttendenceTimesheet();

                        timesheetModel.setMonthdate(date);
                        timesheetModel.addAttendanceDaoAttendance(time);
                        timesheetModel.setTimesheetstatus(timeSheet.getStatus());
                        timesheetlist.add(timesheetModel);
                    }
                }

                AttendanceBean body;
                for (int i = 0; i < timesheetlist.size(); i++) {
                    Log.e("TImesheet Status ", timesheetlist.get(i).getTimesheetstatus());
                    // Only months whose status is Pending Verification, Rejected, Not Prepared or
                    // empty are posted, compared ignoring case. Approved or Pending Approval
                    // months are left alone.
                    if (timesheetlist.get(i).getTimesheetstatus().equalsIgnoreCase("Pending Verification") || timesheetlist.get(i).getTimesheetstatus().equalsIgnoreCase("Rejected") || timesheetlist.get(i).getTimesheetstatus().equalsIgnoreCase("") || timesheetlist.get(i).getTimesheetstatus().equalsIgnoreCase("Not Prepared")) {
                        body = null;
                        // The handler check skips the request once an earlier error in this loop
                        // has ended the sync.
                        if (syncingHandler != null) {
                            body = sendmonthly_Timesheet(timesheetlist.get(i).getAttendanceDaoAttendance());
                        }

                        if (body != null && body.getBody() != null && !body.getBody().isEmpty()) {
                            Log.i(TAG, "Save Report Body ID= " + body.getId());
                            // Reply ids 0 and 6 are handled alike. The month's sent rows are
                            // deleted locally and replaced by the rows the server returned. Any
                            // other id leaves the local rows untouched.
                            if (body.getId() == 0) {
                                database.getAttendanceDao().deleteAttendance(timesheetlist.get(i).getAttendanceDaoAttendance());
                                List<Attendance> attendanceList = Utils.convert(body);
                                if (attendanceList != null && !attendanceList.isEmpty()) {
                                    database.getAttendanceDao().insertAttendance(attendanceList);
                                }
                                Log.i(TAG, "Saved Successfully");
                            } else if (body.getId() == 6) {
                                database.getAttendanceDao().deleteAttendance(timesheetlist.get(i).getAttendanceDaoAttendance());
                                List<Attendance> attendanceList = Utils.convert(body);
                                if (attendanceList != null && !attendanceList.isEmpty()) {
                                    database.getAttendanceDao().insertAttendance(attendanceList);
                                }
                                Log.i(TAG, "Saved Successfully");
                            }
                        }
                    }

                }

                // ATTENDANCE_BACKUP_NEEDED keeps this month's unsubmitted attendance across the
                // download.
                if(syncingHandler != null) {
                    // The backup keeps this month's unsubmitted rows if the upload did not clear
                    // them. The message is sent only while the sync is still running.
                    sendMsgToHandler(GET_TIMESHEET, ATTENDANCE_BACKUP_NEEDED);
                }
            }
        } else {

            showstringerror(getLocalizeString(k_somthing_went_wrong));
        }
    }

    /**
     * Blocking POST of one month's attendance rows, run on the syncing thread. It returns the
     * parsed reply. On an empty envelope, a non-200 status, or a network or parse error it returns
     * null, and each of these also shows an error and so ends the sync.
     */
    public AttendanceBean sendmonthly_Timesheet(ArrayList<Attendance> timesheetlist) {
        AttendanceBean bean = null;
        if (appPointer.isOnline()) {
            User user = ((Get) getApplication()).user;
            ErpData erpData = user.mErpVerifyTokenBean.getTokenPayLoad().getErpData();
            String url = erpData.getServiceBaseUri() + "/prs/DailyAttendance.svc/Synch/DailyAttendance/?Type=1";
            String strongerLoginDto = Utils.unescapeString(Utils.createLoginDto(erpData, user.mErpAuthUser.getUncompressData().getBody()).toString());
            Log.i(TAG, "LoginDTO = " + strongerLoginDto);

            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = null;
            // With an empty list, no body is created and the request is built with a null body.
            if (timesheetlist != null && !timesheetlist.isEmpty()) {
                for (Attendance attendance : timesheetlist) {

                    Log.e("Send data Attendence = ", "" + Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate()));
                }
                // Utils.createAttendance serializes the rows into the request JSON, and the trace
                // records it in full.
                String data = Utils.createAttendance(timesheetlist);
                strreqresp = strreqresp + "\n sendTimeSheetToServer Req URL = " + url + " \n para = " + data;
                body = RequestBody.create(mediaType, data);
            } else {
                strreqresp = strreqresp + "\n sendTimeSheetToServer Req URL = " + url + " \n para =";
            }

            OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(150, TimeUnit.SECONDS).readTimeout(150, TimeUnit.SECONDS).build();
            Request request = new Request.Builder()
                    .url(url)
                    .method("POST", body)
                    .addHeader("Login", strongerLoginDto)
                    .addHeader("Content-Type", "application/json")
                    .build();
            try {
                Log.e("baseUrl", "" + url);

                Response response = okHttpClient.newCall(request).execute();

                String compressData = response.body().string();
                Gson gson = new Gson();
                ERPResponse erpResponse = gson.fromJson(compressData, ERPResponse.class);
                if (erpResponse == null) {
                    showstringerror(getLocalizeString(k_somthing_went_wrong));
                    return bean;
                }
                String compressBody = erpResponse.getBody();
                String strBody = Utils.decompress(compressBody);
                strBody = Utils.unescapeString(strBody);
                strreqresp = strreqresp + " \n Resp= " + strBody;

                // The reply is parsed only when both the HTTP code and the envelope status are
                // 200.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (erpResponse != null && erpResponse.getStatus() == 200) {
                        String bodyString = Utils.unescapeString(Utils.decompress(erpResponse.getBody()));

                        Log.i(TAG, "Body String= " + bodyString);
                        bean = new Gson().fromJson(bodyString, AttendanceBean.class);

                    } else {
                        showerror(erpResponse.getBody());
                        String statusString = "";
                        if (erpResponse != null) {
                            statusString = "" + erpResponse.getStatus();
                        }
                        Log.i(TAG, "Body String= " + Utils.unescapeString(Utils.decompress(erpResponse.getBody())));
                        Log.i(TAG, "Attendance not saved Status= " + statusString);
                    }
                } else {
                    showerror(erpResponse.getBody());

                }
            } catch (IOException | JsonParseException e) {

                e.printStackTrace();
                strreqresp = strreqresp + " \n Resp= " + e.getMessage();
                showstringerror(getLocalizeString(k_somthing_went_wrong));

            }
        } else {
            showstringerror(getLocalizeString(k_nointernet_timesheet));
        }
        return bean;
    }

    /**
     * Runs at the end of every sync, whether it succeeded or failed, through sendlog. It rebuilds
     * the rejected-timesheet, send-reminder and unfilled-attendance notification models from the
     * database. It then restarts AlarmBackgrondService after a 2 second delay, and on its first
     * call per activity it may ask once to stop battery optimization.
     */
    private void terminateSyncing() {


         scheduleAlarm();
         sendtoget();
            notfilledattendece();
        scheduleALarmNotification(false);
        try {
            if(!isHandlercalled)
            {
                // The prompt appears only when the user has not accepted it before, KillerManager
                // reports the power-saving action as available, the API level is at least 23
                // (where isIgnoringBatteryOptimizations exists), and the app is not already
                // exempt.
                if (!appPointer.user.ispowersaving && KillerManager.isActionAvailable(Current_Previous_HitchShowActivity.this, KillerManager.Actions.ACTION_POWERSAVING) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                        if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                            String appname = getPackageManager().getApplicationLabel(getApplicationInfo()).toString();
                            // The dialog is built on the main thread because terminateSyncing can
                            // run on the syncing thread.
                            runOnUiThread(() -> new AlertDialog.Builder(Current_Previous_HitchShowActivity.this)
                                    .setTitle("Disable battery optimizations")
                                    .setMessage("If you'd like to receive notifications, please click OK and select \"All apps\" -> " + appname + " -> Don't optimize.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                // Accepting stores ispowersaving on the User, so the
                                                // prompt never returns for this user, and then opens
                                                // the device's power-saving dialog.
                                                appPointer.user.ispowersaving = true;
                                                appPointer.user.update(Current_Previous_HitchShowActivity.this);
                                                startDialog(KillerManager.Actions.ACTION_POWERSAVING);
                                            } catch (Exception e) {

                                            }
                                        }
                                    })
                                    .setNegativeButton("Cancel", null)
                                    .show());
                        }

                    } catch (Exception e) {

                    }

                }

                // Set even when no prompt was shown, so later calls in this instance skip the
                // whole check.
                isHandlercalled = true;
            }
        } catch (Exception e) {

        }

        scheduleALarmNotification(false);
    }

    /**
     * Starts AlarmBackgrondService on the main thread through a main-looper Handler. A worker
     * thread first waits 2 seconds, unless the call comes from onResume, and then sends message 0.
     * Exceptions from startService are swallowed.
     */
    private void scheduleALarmNotification(boolean isfromresume) {
        try
        {
            final Handler mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    if (inputMessage.what == 0) {
                        Log.e("Runnable", "CALLED");
                        Intent intent2 = new Intent(Current_Previous_HitchShowActivity.this, AlarmBackgrondService.class);
                        try
                        {
                            startService(intent2);
                        } catch (Exception e) {


                        }

                    }
                }
            };
            new Thread(new Runnable() {
                @Override
                public void run() {


                    try {
                        if(isfromresume)
                        {
                        }
                        else
                        {
                            Thread.sleep(2000);
                        }

                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                    mHandler.sendEmptyMessage(0);

                }
            }).start();

        }catch (Exception e)
        {
        }
    }

    /**
     * Shows the KillerManager dialog for the given action on the main thread, whichever thread
     * calls this method. The worker thread only sends message 0 to the main-looper handler.
     */
    private void startDialog(final KillerManager.Actions action) {
        final Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                if (inputMessage.what == 0) {
                    try {
                        new DialogKillerManagerBuilder().setContext(Current_Previous_HitchShowActivity.this).setAction(action).show();
                    } catch (Exception e) {

                    }
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * Loads one search hit's timesheets on a worker thread, because timeSheetForPosting blocks. It
     * then hands the rows to the adapter for that position and holder on the main thread. A null
     * or empty result shows a toast.
     */
    private void fetchTimeSheetssForPostings_Status(final ERPListOfPostingBean.Body posting, final int pos, final SearchhitchListAdapter.MyViewHolder holder) {
        syncProgress.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                TimeSheetBean timeSheetBean = timeSheetForPosting(posting.getPostingPositionId());
                final List<TimeSheet> timeSheetList = Utils.convert(timeSheetBean, posting.getPostingPositionId());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchhitchListAdapter.refreshTimesheetStatus(pos, timeSheetList, holder);
                        if (timeSheetList == null || timeSheetList.size() <= 0) {
                            com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), "Timesheet not available", Toast.LENGTH_SHORT);
                        }
                        dismisSyncProgress();
                    }
                });
            }
        }).start();
    }

    /**
     * ProgressToggle callback from the search adapter. It keeps the row's posting, position and
     * holder, then fetches that row's timesheet status when an earlier sync has stored the token
     * and ERP auth. Otherwise the dialog closes again with the no-internet message.
     */
    @Override
    public void ShowDialog(ERPListOfPostingBean.Body s, int pos, SearchhitchListAdapter.MyViewHolder holder) {
        syncProgress.show();
        position = pos;
        searchHitch = s;
        this.holder = holder;
        Log.e(TAG, "ShowDialog called");
            if (Utils.internetConnected(getApplicationContext())) {
                if (appPointer.user.mErpVerifyTokenBean != null && appPointer.user.mErpAuthUser != null) {
                    fetchTimeSheetssForPostings_Status(s, pos, holder);
                } else {
                    com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_nointernet_timesheet), Toast.LENGTH_LONG);
                    dismisSyncProgress();
                }
            } else {
                com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_nointernet_timesheet), Toast.LENGTH_LONG);
                dismisSyncProgress();
            }
    }

    /**
     * ProgressToggle callback. It hides the dialog and quits the search thread if one is alive.
     */
    @Override
    public void HideDialog() {
        Log.e(TAG, "HideDialog called");
        dismisSyncProgress();
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.quit();
            searchHandler = null;
            searchThread = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Same two-step behavior as the on-screen back button: leave search mode first, and finish
        // only outside it.
        if (isSearchingOnline) {
            isSearchingOnline = false;
            if(currPrevHitchContainer.getVisibility() == View.GONE) {
                currPrevHitchContainer.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.GONE);
                autoCompleteTextView.setText("");
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    /**
     * Runs the blocking posting request on a worker thread, then on the main thread matches the
     * hits against the stored hitches. Hits whose posting position id matches a current or
     * previous hitch receive that hitch's stored timesheets. Other hits get theirs later through
     * ShowDialog.
     */
    private void performSearch(String query) {
        syncProgress.show();
        final String name = query;
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestListOfPostings(name);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // CurrentHitchDisplayModal rows go into a HitchDisplayModal list, so
                        // hitches from both sections are matched the same way. The inner loop
                        // stops at the first match.
                        List<HitchDisplayModal> allHitches = new ArrayList<>();
                        if (currenthitchList != null) {
                            allHitches.addAll(currenthitchList);
                        }
                        if (previoushitchList != null) {
                            allHitches.addAll(previoushitchList);
                        }
                        // When the server found nothing, searchResult keeps the null that the text
                        // watcher left, and the adapter is refreshed with that.
                        if (searchResult != null && searchResult.size() > 0) {
                            for (ERPListOfPostingBean.Body body : searchResult) {
                                for (HitchDisplayModal model : allHitches) {
                                    if (model.getErpPosting().getPostingPositionId() == body.getPostingPositionId()) {
                                        body.setTimeSheet(model.getTimeSheet());
                                        break;
                                    }
                                }
                            }
                        }

                        dismisSyncProgress();

                        searchhitchListAdapter.refreshData(searchResult);
                    }
                });
            }
        }).start();
    }

    /**
     * Token check against a fixed base URL. It sends the auth token with a "Basic " prefix and the
     * device time zone id, and posts AUTHENTICATE_USER on SUCCESS. Failures are only logged and do
     * not go through sendlog.
     */
    private void verifyERPToken() {
        Log.i(TAG, "verifyERPToken");
        APIinterface apiService =
                APIClient.getClient("http://auth-staging.example/").create(APIinterface.class);

        Call<ERPVerifyTokenBean> call = apiService.verifyErpToken(("Basic " + appPointer.user.authToken), String.valueOf(TimeZone.getDefault().getID()), "ERP");
        call.enqueue(new Callback<ERPVerifyTokenBean>() {
            @Override
            public void onResponse(Call<ERPVerifyTokenBean> call, retrofit2.Response<ERPVerifyTokenBean> response) {

                if (response.body() != null) {
                    mErpVerifyTokenBean = response.body();
                    Log.i(TAG, "Verify Token Data =" + mErpVerifyTokenBean.toString());
                    if (mErpVerifyTokenBean.getStatus().equalsIgnoreCase("SUCCESS")) {
                        sendMsgToHandler(AUTHENTICATE_USER);
                    } else {
                        Log.i(TAG, "Verify token is not success so not authenticating user");
                    }
                } else {
                    Log.i(TAG, "Verify token api response not received " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ERPVerifyTokenBean> call, Throwable t) {
                Log.i(TAG, "verify toke api call failed");
            }
        });
    }

    /**
     * GET_TIMESHEET download. The Attendance table is cleared, then each CURRENT and PREVIOUS
     * posting is requested in turn, up to 400 rows each, and the returned rows are inserted. With
     * needbackup, the unsubmitted attendance read before the wipe is put back afterwards, for the
     * current month only. Finally it reports completion if any posting succeeded and records the
     * sync time.
     */
    private void getTimeSheetFromServer(boolean needbackup) {
        if (appPointer.isOnline()) {

            Long tsLong = Calendar.getInstance(Locale.US).getTimeInMillis();

            List<Attendance> onlyBackupAttendance = null;
            if(needbackup) {
                // The backup has to be read before clearTable below, which would otherwise delete
                // these rows.
                onlyBackupAttendance = database.getAttendanceDao().getUnSubmittedAttendance();
            }

            User user = ((Get) getApplication()).user;

            ErpData erpData = user.mErpVerifyTokenBean.getTokenPayLoad().getErpData();
            String url = erpData.getServiceBaseUri() + "/prs/DailyAttendance.svc/Get/Data/For/Synch/?FirstNumber=" + mCurrentPageNum + "&MaxResult=400";
            String strongerLoginDto = Utils.unescapeString(Utils.createLoginDto(erpData, user.mErpAuthUser.getUncompressData().getBody()).toString());
            Log.i(TAG, "LoginDTO = " + strongerLoginDto);

            List<ERPPosting> currentHitches = database.getErpPostingDao().getHitchByStatus("CURRENT");
            List<ERPPosting> previousHitches = database.getErpPostingDao().getHitchByStatus("PREVIOUS");

            // Current postings come before previous ones. A single wipe covers both, so a posting
            // whose request fails is left with no attendance at all.
            ArrayList<ERPPosting> mergedHitchList = new ArrayList<>(currentHitches);
            mergedHitchList.addAll(previousHitches);

            database.getAttendanceDao().clearTable();
            boolean syncCompleted = false;
            for (ERPPosting posting : mergedHitchList) {
                String getTimeSheet = Utils.createGetTimeSheetCriteria(posting);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), getTimeSheet);
                // Attendance replies may be large, so this client allows 300 seconds to connect
                // and to read.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS).build();
                Request request = new Request.Builder()
                        .url(url)
                        .method("POST", body)
                        .addHeader("Login", strongerLoginDto)
                        .addHeader("Content-Type", "application/json")
                        .build();
                strreqresp = strreqresp + "\n getTimeSheetFromServer Req URL = " + url + " \n para = " + getTimeSheet;
                try {
                    Response response = okHttpClient.newCall(request).execute();

                    Utils.takentime(tsLong, Calendar.getInstance(Locale.US).getTimeInMillis(), "GET ATTENDENCE DATA ");

                    String compressData = response.body().string();
                    Gson gson = new Gson();
                    ERPResponse erpResponse = gson.fromJson(compressData, ERPResponse.class);
                    if (erpResponse == null) {
                        showstringerror(getLocalizeString(k_somthing_went_wrong));
                        // An empty envelope skips only this posting. The error it raises quits the
                        // looper after this message, but this loop keeps running to the end.
                        continue;
                    }
                    String compressBody = erpResponse.getBody();
                    String strBody = Utils.decompress(compressBody);
                    strBody = Utils.unescapeString(strBody);
                    strreqresp = strreqresp + " \n Resp= " + strBody;
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        if (erpResponse != null && erpResponse.getStatus() == 200) {
                            // A 200 or 404 status clears FIRST_TIMESHEET_CALL, so from the next
                            // sync on the upload step runs before this download.
                            final SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("FIRST_TIMESHEET_CALL", false);
                            editor.commit();
                            String bodyString = Utils.unescapeString(Utils.decompress(erpResponse.getBody()));
                            Log.i(TAG, "Body String= " + bodyString);
                            AttendanceBean attendanceBean = new Gson().fromJson(bodyString, AttendanceBean.class);
                            if (attendanceBean != null && !attendanceBean.getBody().isEmpty()) {
                                Log.i(TAG, "Get Timesheet  Report Body ID= " + attendanceBean.getId());

                                // Rows are stored only when the reply id is 0. Any other id leaves
                                // this posting with no attendance.
                                if (attendanceBean.getId() == 0) {
                                    List<Attendance> attendanceList = Utils.convert(attendanceBean);
                                    if (attendanceList != null && !attendanceList.isEmpty()) {
                                        database.getAttendanceDao().insertAttendance(attendanceList);
                                        Log.i(TAG, "Attendance updated Successfully");
                                    }else{
                                        Log.i(TAG, "Attendance data received as blank. Now Attendance table is empty. May if backup needed then it will be updated");

                                    }
                                }
                            }else {
                                Log.i(TAG, "No Attendance received from server");

                            }
                            // Reached for each posting that succeeds; the completed message is
                            // shown once after the loop.
                            syncCompleted = true;
                        } else if(erpResponse != null && erpResponse.getStatus() == 404) {
                            strreqresp = strreqresp + " \n400 error";
                            final SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("FIRST_TIMESHEET_CALL", false);
                            editor.commit();
                            syncCompleted = true;
                        }else{
                            strreqresp = strreqresp + " \nelse error";
                            showerror(erpResponse.getBody());
                            String statusString = "";
                            if (erpResponse != null) {
                                statusString = "" + erpResponse.getStatus();
                            }
                            Log.i(TAG, "Attendance not received Status= " + statusString);
                        }
                    } else {
                        strreqresp = strreqresp + " \nresponse code error";
                        showerror(erpResponse.getBody());
                        Log.i(TAG, "Http response is not success and code =" + response.code());
                    }
                } catch (IOException | JsonParseException e) {
                    strreqresp = strreqresp + " \nexception = " + e.getMessage();
                    showstringerror(getLocalizeString(k_somthing_went_wrong));
                    strreqresp = strreqresp + " \n Resp= " + e.getMessage();
                    e.printStackTrace();
                }

            }
            if(onlyBackupAttendance != null) {
                Log.i(TAG, "There was some error while sending current month attendance to server" +
                        "So we are having current month user local attendance backup");
                ArrayList<Attendance> backupList = new ArrayList<>();
                int currentMonth = Calendar.getInstance(Locale.US).get(Calendar.MONTH);
                for(Attendance a : onlyBackupAttendance) {
                    String attendanceDate = a.getDailyAttendanceAttendanceDate();
                    long milisecond = Utils.getMillisFromServerDateString(attendanceDate);
                    Date convdate = CustomDateAdapter.convertDateDbToDevice(milisecond);
                    // Date.getMonth is zero-based like Calendar.MONTH, so the two month numbers
                    // compare directly. With today in March both are 2: a backed-up row dated 5
                    // March is restored, and one dated 28 February is dropped.
                    if(currentMonth == convdate.getMonth()) {
                        backupList.add(a);
                    }
                }
                database.getAttendanceDao().insertAttendance(backupList);
            }
            // The completion message goes through showstringerror and so runs sendlog, which ends
            // the sync and posts the trace.
            if (syncCompleted) {
                showstringerror(getLocalizeString(k_sync_completed));
            }
            dismisSyncProgress();
            Date date = Calendar.getInstance(Locale.US).getTime();
            String sddate = Utils.syncDateFormate(date);
            String last_time_sync_str = getLocalizeString(k_lastsync) + "\n" + sddate;
            Log.i(TAG, "Sync time " + last_time_sync_str);
            // Saved on the User, so the next onCreate shows it in last_time_sync.
            appPointer.user.updteLastSyncTime(getApplicationContext(), last_time_sync_str);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    last_time_sync.setText(last_time_sync_str);
                    com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), "", Toast.LENGTH_LONG);
                }
            });
        }else{
            showstringerror(getLocalizeString(k_nointernet_timesheet));
        }
    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, so the alarm is scheduled
     * only when none is pending. The first trigger is 19:00 today, and if that time has passed,
     * AlarmManager fires it at once. setInexactRepeating on the same PendingIntent replaces the
     * one-shot set, which leaves a daily repeat.
     */
    private void setAlarmFor24Hour() {
        Intent serviceIntent = new Intent(getApplicationContext(), SyncServiceFor24.class);
        PendingIntent prevService = PendingIntent.getService(getApplicationContext(), ALARM_CODE_FOR_24, serviceIntent, PendingIntent.FLAG_NO_CREATE);
        if (prevService == null) {
            Log.i("SyncServiceFor24", "Alarm Setting");
            PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), ALARM_CODE_FOR_24, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(getApplicationContext().ALARM_SERVICE);
            Calendar c = Calendar.getInstance(Locale.US);
            c.set(Calendar.HOUR_OF_DAY, 19);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            Log.i("SyncServiceFor24", "Alarm Already Running");
        }
    }

    /**
     * Fires MyBroadcastreceiver through a wakeup RTC alarm set 3 ms after the current time.
     */
    public void startAlert() {

        Intent intent = new Intent(this, MyBroadcastreceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this.getApplicationContext(), 234324243, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        Calendar cal = Calendar.getInstance(Locale.US);
        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (3), pendingIntent);
    }

    //  Button clicked, then run this method
    public void manualSync(View view) {
        // A live syncing thread means a sync is still running, so no second chain is started.
        if (syncingThread != null && syncingThread.isAlive()) {
            Log.i(TAG, "Your data is already Syncing in Background please wait....");
            showstringerror("Sync Completed");
            com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_syncing_inprogress), Toast.LENGTH_LONG);
        } else {
            // A new HandlerThread and handler are created for each sync because sendlog quits and
            // drops the old ones. The chain starts at VERIFY_TOKEN with an empty trace.
            if (Utils.internetConnected(getApplicationContext())) {
                syncProgress.show();
                strreqresp = "";
                Log.i(TAG, "Device is online");

                syncingThread = new HandlerThread("ERPLoginThread");
                syncingThread.start();
                syncingHandler = new SyncingHandler(syncingThread.getLooper());

                syncingHandler.sendEmptyMessage(VERIFY_TOKEN);
            } else {
                com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_nointernet_timesheet), Toast.LENGTH_LONG);
                Log.i(TAG, "Device is offline");

            }
        }
    }
   /**
    * Common end of every sync, reached from both error helpers. It runs terminateSyncing, then
    * posts the trace when online, when the trace has more than 5 characters, when the localized
    * k_calling_logAPI text is not NO, and when no upload is in flight. The syncing thread is quit
    * and its handler dropped right away and again after the upload, so manualSync can start a new
    * sync.
    */
   private void sendlog()
    {
        terminateSyncing();
        if( appPointer.isOnline() && strreqresp.length()>5) {

            // The switch comes from the localized strings, so setting that text to NO in any
            // letter case turns the log upload off.
            if(!getLocalizeString(k_calling_logAPI).toUpperCase().equalsIgnoreCase("NO") && !iscallingLOG)
            {
                iscallingLOG = true;
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS).build();


                Log.e("strreqresp",strreqresp);
                HashMap<String,String> params = new HashMap<>();
                params.put("logs",strreqresp);
                JSONObject json = new JSONObject();

                try {
                    json.put("logs",strreqresp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                APIinterface apiService = APIClient.timesheetgetClient().create(APIinterface.class);

                Call<String> call = null;
                Map<String, String> params1 = new HashMap<>();
                call = apiService.postLog(strreqresp);

                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        dismisSyncProgress();
                        // The trace is cleared only after a successful upload. After a failed one
                        // it stays, and the next error in this instance sends it again unless a
                        // new sync resets it first.
                        strreqresp = "";
                        iscallingLOG = false;
                        if (syncingThread != null && syncingThread.isAlive()) {
                            syncingThread.quit();
                            syncingHandler = null;
                            syncingThread = null;
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        t.printStackTrace();
                        dismisSyncProgress();
                        iscallingLOG = false;
                        if (syncingThread != null && syncingThread.isAlive()) {
                            syncingThread.quit();
                            syncingHandler = null;
                            syncingThread = null;
                        }
                    }
                });
            }

        }else {
            // When nothing is uploaded, the sync ends here directly. The trace is left as it is.
            dismisSyncProgress();

            if (syncingThread != null && syncingThread.isAlive()) {
                syncingThread.quit();
                syncingHandler = null;
                syncingThread = null;
            }
        }
        dismisSyncProgress();

        if (syncingThread != null && syncingThread.isAlive()) {
            syncingThread.quit();
            syncingHandler = null;
            syncingThread = null;
        }
    }
    /**
     * Turns a compressed error body into a toast. The text comes from Body.error_description when
     * Body is a JSON object, or from Body itself when it is a string. A missing key or unparsable
     * text throws into the catch, which keeps the generic message. Text of 5 characters or fewer
     * falls back to showstringerror. Longer text runs sendlog on the main thread before the toast.
     */
    public void showerror(String data) {


        if (data != null) {
            String bodyString = Utils.decompress(data);
            String finalErr = getLocalizeString(k_somthing_went_wrong);
            try {
                bodyString = Utils.unescapeString(bodyString);
                Log.i(TAG, "authentication done." + "Body Data= " + bodyString);
                JSONObject jsonObject  = new JSONObject(bodyString);
                JSONObject bodyObj = jsonObject.optJSONObject("Body");
                if(bodyObj != null) {
                    String msg = bodyObj.optString("error");
                    if (msg != null) {
                        msg = bodyObj.getString("error_description");
                        finalErr = msg;

                    }
                } else {
                    finalErr = jsonObject.getString("Body");
                }

            } catch (Exception e) {
            }

            final String finalErr1 = finalErr;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (finalErr1 != null && finalErr1.length() > 5) {
                        sendlogstoserver();
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), finalErr1, Toast.LENGTH_LONG);
                    } else {
                        showstringerror(getLocalizeString(k_somthing_went_wrong));
                    }
                }
            });
        } else

        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showstringerror(getLocalizeString(k_somthing_went_wrong));
                }
            });

        }

    }

    /**
     * Every error and completion message ends the current sync. sendlogstoserver runs first, on
     * the calling thread, and then the toast is shown on the main thread. If the device is offline
     * by then, the no-internet text replaces the given message. A null message still ends the sync
     * but shows nothing.
     */
    public void showstringerror(String finalErr) {
        sendlogstoserver();
        if (finalErr != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (appPointer.isOnline()) {
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), finalErr, Toast.LENGTH_LONG);
                    } else {
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_nointernet_timesheet), Toast.LENGTH_LONG);
                    }


                }
            });
        }
    }
    /**
     * Only forwards to sendlog.
     */
    private void sendlogstoserver() {
        sendlog();
    }

    /**
     * Builds the rejected-timesheet reminder from all stored timesheets whose status is Rejected.
     * Their month names and their final comments are each joined with " & " and put in place of
     * <1> and <2> in the localized template. For example, two rejected months with the comments
     * late and missing make <2> read "late & missing". With none rejected, the stored model is
     * cleared and the notification cancelled.
     */
    private void scheduleAlarm() {

        List<TimeSheet> timesheets = database.getTimeSheetDao().getAllTimeSheets();
        String rejected_month = "";
        String rjctcomments = "";
        for (TimeSheet s : timesheets)
        {

            if(s.getStatus().equalsIgnoreCase("Rejected"))
            {
                if(!rejected_month.isEmpty())
                {
                    rejected_month =rejected_month + " & ";
                }

                if(!rjctcomments.isEmpty())
                {
                    rjctcomments = rjctcomments+ " & ";
                }
                Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(s.getAttendanceFromDate()));
                rejected_month =rejected_month+ Utils.getMonthName(date.getTime());
                rjctcomments = rjctcomments+ s.getFinalComment();
            }
        }

        if(rejected_month.length()>0)
        {

            AlarmModel model = new AlarmModel();
            String remainder = getLocalizeString(k_rejected_notification);
            // Without a template, any model stored earlier is left in place.
            if(remainder!=null) {
                remainder=remainder.replace("<1>",rejected_month);
                remainder =remainder.replace("<2>",rjctcomments);
                model.setTYPE(NotificationHelper.ALARM_TYPE_RTC111);
                model.setText(remainder);
                appPointer.setValueString(""+NotificationHelper.ALARM_TYPE_RTC111,model);
            }
        }
        else
        {
            appPointer.clearvalue(""+NotificationHelper.ALARM_TYPE_RTC111);
            NotificationHelper.cancel(this, NotificationHelper.ALARM_TYPE_RTC111);
        }
    }

    /**
     * Recomputes two reminder models from the database. issubmitted becomes true when any posting
     * has unsubmitted attendance (RTC113). isfilled becomes true when any posting has no more
     * attendance rows than its day count (RTC110). Each model is stored when its flag is set, and
     * otherwise cleared with its notification cancelled.
     */
    private void notfilledattendece()
    {
        boolean issubmitted=false;boolean isfilled = false;
        List<ERPPosting> listofposting = database.getErpPostingDao().getAllPosting();
        for(ERPPosting posting:listofposting)
        {
            List<Attendance> unsyncedUserAttendance = database.getAttendanceDao().getUnSubmittedAttendance(posting.getPostingPositionId());
            if(unsyncedUserAttendance!=null&&unsyncedUserAttendance.size()>0)
            {
                issubmitted = true;
            }
            Date currentateData=Calendar.getInstance(Locale.US).getTime();
            Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(posting.getHitchStart()));
            Date date1 = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(posting.getHitchEnd()));

            String sd = Utils.formateDate(date);
            String ed = Utils.formateDate(date1);
            // The day count runs from hitch start to the earlier of hitch end and today.
            String noofdays = getCountOfDays(sd,ed);
            List<Attendance> filledattendance = database.getAttendanceDao().getAttendanceForHitch(posting.getPostingPositionId());
            int attendance_count = 0;
            if(filledattendance!=null&&filledattendance.size()>0)
            {
                attendance_count = filledattendance.size();
            }
            Log.e("NOOFDAYS","Posting = "+posting.getPostingPositionId()+ " = " + noofdays + "  FIlled days = "+attendance_count );

            // For example, a hitch from 1 to 31 March with today 10 March gives a count of 9. Nine
            // or fewer attendance rows set isfilled, and ten rows do not.
            if(!noofdays.isEmpty()&&attendance_count<=Integer.parseInt(noofdays))
            {
                isfilled = true;
            }

        }

        if(isfilled)
        {
            AlarmModel model = new AlarmModel();
            model.setTYPE(NotificationHelper.ALARM_TYPE_RTC110);
            model.setText(getLocalizeString(k_not_filled_timesheet));
            appPointer.setValueString(""+NotificationHelper.ALARM_TYPE_RTC110,model);
        }
        else
        {
            appPointer.clearvalue(""+NotificationHelper.ALARM_TYPE_RTC110);

            NotificationHelper.cancel(this, NotificationHelper.ALARM_TYPE_RTC110);
        }
        if(issubmitted)
        {
            AlarmModel model = new AlarmModel();
            model.setTYPE(NotificationHelper.ALARM_TYPE_RTC113);
            model.setText(getLocalizeString(k_notsynched_notification));
            appPointer.setValueString(""+NotificationHelper.ALARM_TYPE_RTC113,model);
        }
        else
        {
            appPointer.clearvalue(""+NotificationHelper.ALARM_TYPE_RTC113);

            NotificationHelper.cancel(this, NotificationHelper.ALARM_TYPE_RTC113);
        }
    }

    /**
     * Decides whether to remind the user to send a monthly timesheet. It scans every stored
     * posting's timesheets, skips those that are Approved or Pending Approval, and stops at the
     * first one that requireToCall accepts. A hit schedules a repeating RTC112 notification and
     * stores its model. Otherwise both are cleared.
     */
    private void sendtoget() {

        Calendar start_calender = Calendar.getInstance(Locale.US);

        int mon = start_calender.get(Calendar.MONTH);
        int year = start_calender.get(Calendar.YEAR);
        String cdate = Utils.formateDate(start_calender.getTime());
        boolean needtocall = false;
        List<ERPPosting> listofposting = database.getErpPostingDao().getAllPosting();
        for (ERPPosting posting : listofposting) {
            // Once one timesheet qualifies, the remaining postings are not checked.
            if(needtocall)
                break;
            List<TimeSheet> timeSheetdbdata = database.getTimeSheetDao().getTimeSheet(posting.getPostingPositionId());
            for (TimeSheet timeSheet : timeSheetdbdata) {
                if (timeSheet.getStatus().equalsIgnoreCase("Approved") || timeSheet.getStatus().equalsIgnoreCase("Pending Approval")) {
                    continue;

                } else {
                    Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(posting.getHitchEnd()));
                    Date tsdate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate()));

                    Calendar c2 = Calendar.getInstance(Locale.US);
                    c2.setTime(tsdate);
                    // The current time is passed through the same conversion as the stored dates,
                    // so the comparison with the hitch end in requireToCall uses the same time
                    // base.
                    Date c3 = CustomDateAdapter.convertDateDbToDevice(start_calender.getTime().getTime());
                    if(requireToCall(start_calender,mon,year,cdate,date,c2,c3))
                    {
                        needtocall = true;
                        Log.e("needtocall",Utils.formateDate(tsdate));
                        break;
                    }

                }

            }
            }
        if(needtocall)
        {
            NotificationHelper.scheduleRepeatingRTCNotification(this,NotificationHelper.ALARM_TYPE_RTC112,"Got 2 minutes. Please submit your final monthly timesheet to Example Corp for approval process.");

            AlarmModel model = new AlarmModel();
            model.setTYPE(NotificationHelper.ALARM_TYPE_RTC112);
            model.setText(getLocalizeString(k_sendtoget_notification));
            appPointer.setValueString(""+NotificationHelper.ALARM_TYPE_RTC112,model);
        }
        else
        {
            appPointer.clearvalue(""+NotificationHelper.ALARM_TYPE_RTC112);
            NotificationHelper.cancel(this, NotificationHelper.ALARM_TYPE_RTC112);
        }
    }

    /**
     * Returns true when a timesheet still to be sent is due. That is the case when its month lies
     * in an earlier year, or in an earlier month of this year while the hitch ends after that
     * timesheet's date, or when today (c3) is on or after the hitch end. Failing those, it is true
     * when today is the last day of the current month.
     */
    private boolean requireToCall(Calendar start_calender, int mon, int year, String cdate, Date date, Calendar c2, Date c3) {
        boolean shouldcall= false;
        // Used when send to get date time is past than current timesheet
        if (c2.get(Calendar.YEAR) < start_calender.get(Calendar.YEAR)) {
            shouldcall = true;
        }

        // For example, with today in May, a timesheet for April is due when the hitch ends after
        // the timesheet's start date.
        if (c2.get(Calendar.YEAR) == start_calender.get(Calendar.YEAR)) {
            if (c2.get(Calendar.MONTH) < start_calender.get(Calendar.MONTH)) {
                if(date.after(c2.getTime()))
                {
                    shouldcall = true;
                }

            }
        }

        // Earlier-period timesheets return immediately, before the hitch-end and month-end checks.
        if(shouldcall)
            return true;
        // Used when send to get date after hitchend date
        if(c3.after(date)||c3.equals(date))
        {
            // Today on or after the hitch end makes every timesheet that is not yet approved due.
            return true;
        }
        if (c2.get(Calendar.YEAR) < start_calender.get(Calendar.YEAR)) {

            shouldcall = true;

        } else {
            // mon is zero-based. Cases 0, 2, 4, 6, 7, 9 and 11 are the 31-day months, 3, 5, 8 and
            // 10 are the 30-day months, and 1 is February. For example, in February 2024, a leap
            // year, the check looks for 29 in cdate.
            switch (mon) {

                case 0:
                case 2:
                case 4:
                case 6:
                case 7:
                case 9:
                case 11:
                    if (cdate.contains("31")) {
                        shouldcall = true;
                    }
                    break;
                case 1:
                    if (isLeapYear(year)) {
                        if (cdate.contains("29")) {
                            shouldcall = true;
                        }
                    } else {
                        if (cdate.contains("28")) {
                            shouldcall = true;
                        }
                    }
                    break;
                case 3:
                case 5:
                case 8:
                case 10:
                    if (cdate.contains("30")) {
                        shouldcall = true;
                    }
                    break;
            }
        }


        return shouldcall;
    }
    /**
     * Gregorian rule: a year divisible by 4 is a leap year, except centuries not divisible by 400.
     * So 2024 and 2000 are leap years, and 1900 is not.
     */
    private boolean isLeapYear(int year) {
        return (year % 4 == 0) && (year % 100 != 0 || year % 400 == 0);
    }
    /**
     * Returns, as text, the whole days from the start date to the end date, with the end capped at
     * today. Both strings are parsed with Utils.localDataFormate. The dates are rebuilt at
     * midnight, so time of day does not count: 1 March to 10 March gives "9", not 10. An end
     * before the start gives a negative count.
     */
    public String getCountOfDays(String createdDateString, String expireDateString) {

        Date createdConvertedDate = null, expireCovertedDate = null, todayWithZeroTime = null;
        try {
            createdConvertedDate = Utils.localDataFormate.parse(createdDateString);
            expireCovertedDate = Utils.localDataFormate.parse(expireDateString);

            Date today = new Date();

            // Formatting and parsing again sets today to the start of the day. An end date equal
            // to today is therefore not capped, and one later than today is.
            todayWithZeroTime = Utils.localDataFormate.parse(Utils.localDataFormate.format(today));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        int cYear = 0, cMonth = 0, cDay = 0;

        Calendar cCal = Calendar.getInstance(Locale.US);
        cCal.setTime(createdConvertedDate);
        cYear = cCal.get(Calendar.YEAR);
        cMonth = cCal.get(Calendar.MONTH);
        cDay = cCal.get(Calendar.DAY_OF_MONTH);

        // The end date is capped at today
        int eYear = 0, eMonth = 0, eDay = 0;

        // For example, with today 10 March and a hitch ending 31 March, the end becomes 10 March.
        if (expireCovertedDate.after(todayWithZeroTime)) {
            Calendar eCal = Calendar.getInstance(Locale.US);
            eCal.setTime(todayWithZeroTime);
            eYear = eCal.get(Calendar.YEAR);
            eMonth = eCal.get(Calendar.MONTH);
            eDay = eCal.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar eCal = Calendar.getInstance(Locale.US);
            eCal.setTime(expireCovertedDate);

            eYear = eCal.get(Calendar.YEAR);
            eMonth = eCal.get(Calendar.MONTH);
            eDay = eCal.get(Calendar.DAY_OF_MONTH);
        }


        // These calendars use the default locale, unlike the US calendars above. clear() before
        // set() zeroes the hour, minute, second and millisecond fields, so only the dates differ.
        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();

        date1.clear();
        date1.set(cYear, cMonth, cDay);
        date2.clear();
        date2.set(eYear, eMonth, eDay);

        long diff = date2.getTimeInMillis() - date1.getTimeInMillis();

        // 86 400 000 ms per day; rounding absorbs a daylight saving hour.
        float dayCount = (float) diff / (24 * 60 * 60 * 1000);

        // Math.round turns, for example, 2.0 days (28 February to 1 March 2024 plus one) into "2",
        // and the result is returned as a string for the caller to parse.
        return ("" + Math.round(dayCount));
    }


}
