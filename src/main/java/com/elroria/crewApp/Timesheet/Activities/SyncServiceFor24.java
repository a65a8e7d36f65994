/*
 * Runs a background sync of a crew member's ERP timesheet data: when an intent arrives and the
 * device is online, it checks the stored login token and authenticates with the ERP service. It
 * then refreshes postings, timesheets and location types in the local Room database, sends this
 * month's attendance for the current hitch, and reloads attendance for the current and previous
 * hitches. The first two steps are Retrofit calls chained through their callbacks; after
 * authentication a new thread runs the rest as blocking OkHttp calls, each step calling the next
 * directly. The steps share the database, the application's user object and the verify and auth
 * responses, and every later request builds its Login header from the ERP data held by that user.
 * A failed verify, auth, posting or location request ends the chain; a failed timesheet fetch only
 * skips that posting, and a failed attendance send still leads to the reload, with unsent rows up
 * to this month kept.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.room.Room;

import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.LocationType;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.erpapi.AttendanceBean;
import com.elroria.crewApp.api.erpapi.ERPAuthUser;
import com.elroria.crewApp.api.erpapi.ERPListOfPostingBean;
import com.elroria.crewApp.api.erpapi.ERPResponse;
import com.elroria.crewApp.api.erpapi.ERPUserAuthBody;
import com.elroria.crewApp.api.erpapi.ERPVerifyTokenBean;
import com.elroria.crewApp.api.erpapi.ErpData;
import com.elroria.crewApp.api.erpapi.LocationTypeBean;
import com.elroria.crewApp.api.erpapi.TimeSheetBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.userData.User;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncServiceFor24 extends IntentService {
    private static final String TAG = "SyncServiceFor24";
    /**
     * Page size sent as MaxResult on the posting and timesheet requests, so each of those asks for
     * at most ten items.
     */
    private static final int MAX_ITEMS = 10;
    /**
     * Set in onHandleIntent; every step reads the logged-in user and its ERP data through it.
     */
    private Get appPointer;
    /**
     * Written by the verify callback and read by authenticatUserWithERP for the service base URI,
     * the connection name and the request map.
     */
    private ERPVerifyTokenBean mErpVerifyTokenBean;
    /**
     * Sent as FirstNumber on every paged URL; nothing in this class changes it, so each request
     * asks for the first page.
     */
    private int mCurrentPageNum = 1;
    /**
     * Built anew on each handled intent and used by every step after authentication.
     */
    private AppDatabase database;
    /**
     * Holds the auth response after its compressed body has been decoded; handed to the user
     * object before the later steps start.
     */
    private ERPAuthUser mErpAuthUser;

    public SyncServiceFor24() {
        // IntentService uses this name for its worker thread.
        super("SyncServiceFor24");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "onHandleIntent");
        // Offline devices do nothing for this intent; there is no retry here.
        if (Utils.internetConnected(getApplicationContext())) {
            appPointer = (Get) getApplication();
            // Retrofit on Android delivers enqueue callbacks on the main thread; the steps after
            // authentication, with all Room calls, run on a thread of their own. A schema version
            // change drops every table, including attendance not yet sent.
            database = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "contactsdb")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            Log.e("Syncservice,", "CALLED SERVICE");
            // onHandleIntent returns as soon as this queues the first request; the remaining steps
            // run later in the callbacks and the thread started after authentication.
            verifyERPToken();
        } else {
            Log.i(TAG, "Device is offline");
        }
    }

    /**
     * Picks the verify call from the tokens on the user: a non-empty social token wins and is sent
     * with its platform and email, otherwise the plain auth token is used. With neither, or with
     * no user, no call is made and the sync ends.
     */
    private void verifyERPToken() {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        HashMap<String, String> params = new HashMap<String, String>();
        Call<ERPVerifyTokenBean> call = null;
        if (appPointer != null && appPointer.user != null && appPointer.user.social_token != null && appPointer.user.social_token.length() > 0) {
            // Any "Basic " prefix is stripped so only the raw token goes in the params map.
            params.put("token", appPointer.user.social_token.replace("Basic ", ""));
            call = apIinterface.tokenverify(params, appPointer.user.social_platform, appPointer.user.email);

        } else if (appPointer != null && appPointer.user != null && appPointer.user.authToken != null) {
            params.put("token", appPointer.user.authToken.replace("Basic ", ""));
            call = apIinterface.tokenverify_Normal(params);
        }

        if (call != null) {
            call.enqueue(new Callback<ERPVerifyTokenBean>() {
                @Override
                public void onResponse(Call<ERPVerifyTokenBean> call, Response<ERPVerifyTokenBean> response) {
                    if (response.body() != null) {
                        mErpVerifyTokenBean = response.body();
                        Log.i(TAG, "Verify Token Data =" + mErpVerifyTokenBean.toString());
                        // The status text is compared case-insensitively; anything other than
                        // SUCCESS stops the chain here.
                        if (mErpVerifyTokenBean.getStatus().equalsIgnoreCase("SUCCESS")) {
                            authenticatUserWithERP();
                        } else {
                            Log.i(TAG, "Verify token is not success so not authenticating user");
                        }
                    } else {
                        Log.i(TAG, "Verify token api response not received " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<ERPVerifyTokenBean> call, Throwable t) {
                    t.printStackTrace();
                    Log.i(TAG, "verify toke api call failed");
                }
            });
        }
    }

    /**
     * Checks the token by sending the auth token with a "Basic " prefix, the device's time zone id
     * and the source "ERP"; success handling matches verifyERPToken.
     */
    private void verifyERPToken_OLD() {
        Log.i(TAG, "verifyERPToken");
        String erpToken = "Basic " + appPointer.user.authToken;
        String timezone = String.valueOf(TimeZone.getDefault().getID());
        String erpSourceId = "ERP";
        APIinterface apIinterface = APIClient.getClient("http://oauth-staging.example/").create(APIinterface.class);
        Call<ERPVerifyTokenBean> erpTokenBeanCall = apIinterface.verifyErpToken(erpToken, timezone, erpSourceId);
        erpTokenBeanCall.enqueue(new Callback<ERPVerifyTokenBean>() {
            @Override
            public void onResponse(Call<ERPVerifyTokenBean> call, Response<ERPVerifyTokenBean> response) {
                if (response.body() != null) {
                    mErpVerifyTokenBean = response.body();
                    Log.i(TAG, "Verify Token Data =" + mErpVerifyTokenBean.toString());
                    if (mErpVerifyTokenBean.getStatus().equalsIgnoreCase("SUCCESS")) {
                        authenticatUserWithERP();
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
     * Authenticates against the ERP service named in the verify response and, on success, stores
     * the decoded result on the user and starts the blocking steps.
     */
    private void authenticatUserWithERP() {
        Log.i(TAG, "authenticatUserWithERP");

        // The ERP data from the token payload supplies both the service base URI and the
        // connection name for this call.
        ErpData erpData = mErpVerifyTokenBean.getTokenPayLoad().getErpData();

        // The client's base URL is the service base URI followed by the user authentication path.
        String authenticateUserURI = erpData.getServiceBaseUri() + "/fws/User.svc/Authenticate/User/";
        APIinterface apIinterface = APIClient.getClient(authenticateUserURI).create(APIinterface.class);
        Call<ERPAuthUser> call = null;

        HashMap<String, Object> map = new HashMap<String, Object>();
        // The map passed with the call is filled by Utils.updateErpData from the verify response
        // and the application.
        Utils.updateErpData(map, mErpVerifyTokenBean, appPointer);

        // Unlike verifyERPToken, the plain auth token is preferred here and the social token is
        // only the fallback.
        if (appPointer.user.authToken != null && appPointer.user.authToken.length() > 0) {
            // User is Logged in with ERP
            String authorization = appPointer.user.authToken;
            call = apIinterface.authErpUser(erpData.getConnectionName(), authorization, map);
        } else if (appPointer.user.social_token != null && appPointer.user.social_token.length() > 0) {
            // For social logins the credential is the token and email joined by a colon, passed
            // through Utils.encodeNum before sending.
            String authorization = appPointer.user.social_token + ":" + appPointer.user.email;

            authorization = Utils.encodeNum(authorization);
            call = apIinterface.authErpUsersocial(erpData.getConnectionName(), authorization, appPointer.user.social_platform, appPointer.user.email, map);

        }

        // No token available to authenticate with
        if (call == null) {
            return;
        }

        call.enqueue(new Callback<ERPAuthUser>() {
            @Override
            public void onResponse(Call<ERPAuthUser> call, Response<ERPAuthUser> response) {
                if (response.body() != null) {
                    mErpAuthUser = response.body();
                    // This is the status inside the ERP response envelope, separate from the HTTP
                    // code; only 200 continues.
                    if (mErpAuthUser.getStatus() == 200) {
                        Log.i(TAG, "authentication done.Data= " + mErpAuthUser.toString());
                        String responseText= mErpAuthUser.getBody();
                        // The body arrives compressed; it is decompressed first and then
                        // unescaped, and only that text is parsed as ERPUserAuthBody.
                        String body = Utils.decompress(responseText);
                        String decodedData = Utils.unescapeString(body);
                        Log.i(TAG, "authentication done.Body Data received");
                        ERPUserAuthBody erpUserAuthBody = new Gson().fromJson(decodedData, ERPUserAuthBody.class);
                        // Update Erp response
                        mErpAuthUser.setUnCompressedData(erpUserAuthBody);
                        // The user is updated before the thread starts because every later step
                        // reads the verify and auth data through appPointer.user, not through this
                        // class's fields.
                        appPointer.user.updateErpData(getApplicationContext(), mErpVerifyTokenBean, mErpAuthUser);
                        // The later steps make blocking network calls, so they leave the main thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                requestListOfPostings(null);
                            }
                        }).start();
                    } else {
                        Log.i(TAG, "authenticating user failed status = " + mErpAuthUser.getStatus());
                    }
                } else {
                    Log.i(TAG, "Auth api response not received " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ERPAuthUser> call, Throwable t) {
                Log.i(TAG, "authenticate user api call failed");
            }
        });
    }

    /**
     * Fetches the first page of the user's postings, replaces the local posting table with them
     * and continues to the timesheets; searchKey is null from the only caller here.
     */
    private void requestListOfPostings(String searchKey) {
        Log.i(TAG, "requestListOfPostings");

        // With the page number 1 and MAX_ITEMS 10 the query ends in FirstNumber=1&MaxResult=10.
        final String postingUrl = appPointer.user.mErpVerifyTokenBean.getTokenPayLoad().getErpData().getServiceBaseUri()
                + "/prs/Employee.svc/EmployeePostingSelectionList/?FirstNumber=" + mCurrentPageNum + "&MaxResult=" + MAX_ITEMS;

        // The Login header is the login DTO built from the ERP data and the decoded auth body,
        // turned to text and unescaped; each later request builds it the same way.
        String loginKey = Utils.createLoginDto(appPointer.user.mErpVerifyTokenBean.getTokenPayLoad()
                .getErpData(), appPointer.user.mErpAuthUser.getUncompressData().getBody()).toString();
        loginKey = Utils.unescapeString(loginKey);
        Log.i(TAG, "LoginDTO prepared");

        String bodyData = Utils.createSelectionCriteria(searchKey, appPointer);

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, bodyData);
        Request request = new Request.Builder()
                .url(postingUrl)
                .method("POST", body)
                .addHeader("Login", loginKey)
                .addHeader("Content-Type", "application/json")
                .build();
        try {
            // execute blocks, which is why this chain runs on the thread started after
            // authentication.
            okhttp3.Response response = client.newCall(request).execute();
            int code = response.code();
            // Only HTTP 200 is read; any other code closes the response and the chain ends with
            // local tables unchanged.
            if (code == 200) {
                String fullStringData = response.body().string();
                Log.i(TAG, "Posting result=" + fullStringData);
                ERPResponse erpResponse = new Gson().fromJson(fullStringData, ERPResponse.class);
                if (erpResponse != null && erpResponse.getStatus() == 200) {
                    String responseText = erpResponse.getBody();
                    String body1 = Utils.decompress(responseText);
                    String unescapeBody = Utils.unescapeString(body1);
                    Log.i(TAG, "Body String= " + unescapeBody);
                    ERPListOfPostingBean erpListOfPostingBean = new Gson().fromJson(unescapeBody, ERPListOfPostingBean.class);
                    List<ERPListOfPostingBean.Body> postingBodyList = erpListOfPostingBean.getBody();
                    Log.i(TAG, "posting received and size " + postingBodyList.size());

                    if (postingBodyList.size() > 0) {
                        // The table is cleared only once new postings have arrived, so a failed or
                        // empty fetch never leaves it half-written.
                        database.getErpPostingDao().clearTable();
                        for (ERPListOfPostingBean.Body body1Item : postingBodyList) {
                            ERPPosting erpPosting = new ERPPosting();
                            // The envelope's Id, OUId and ValidationBody are copied onto every
                            // row, so all postings from one response share them.
                            erpPosting.setId(erpListOfPostingBean.getId());
                            erpPosting.setOUId(erpListOfPostingBean.getOUId());
                            erpPosting.setValidationBody(erpListOfPostingBean.getValidationBody());
                            erpPosting.setUserID(appPointer.user.getId);
                            Utils.prepareRowofPost(erpPosting, body1Item);
                            database.getErpPostingDao().insertPosting(erpPosting);
                        }

                        // Timesheets are fetched only when postings were stored.
                        fetchTimeSheetsForPostings();
                    } else {
                        // An empty list clears postings and timesheets and ends the chain:
                        // location types, the attendance send and the last sync time are all left
                        // untouched.
                        Log.i(TAG, "0 postings received");
                        database.getErpPostingDao().clearTable();
                        database.getTimeSheetDao().clearTable();
                    }

                } else if (erpResponse != null && erpResponse.getStatus() == 404) {
                    // An envelope status of 404, or any other non-200 status, is only logged and
                    // ends the chain.
                    Log.i(TAG, "Posting data not received Status= " + 404);
                } else {
                    Log.i(TAG, "Posting data not received Status= " + (erpResponse != null ? erpResponse.getStatus() : "null"));
                }
            } else {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the timesheet table from the postings just stored, one blocking request per posting
     * in turn, then moves on to location types.
     */
    private void fetchTimeSheetsForPostings() {
        Log.i(TAG, "fetchTimeSheetsForPostings");
        // Clearing first means a posting whose fetch fails ends up with no timesheet rows rather
        // than stale ones.
        database.getTimeSheetDao().clearTable();
        List<ERPPosting> postingData = database.getErpPostingDao().getAllPosting();
        for (ERPPosting erpPosting : postingData) {
            TimeSheetBean timeSheetBean = timeSheetForPosting(erpPosting.getPostingPositionId());
            // A failed fetch hands a null bean on to Utils.convert; only a non-null, non-empty
            // result is inserted.
            List<TimeSheet> timesheets = Utils.convert(timeSheetBean, erpPosting.getPostingPositionId());
            if (timesheets != null && !timesheets.isEmpty()) {
                database.getTimeSheetDao().insertTimeSheets(timesheets);
            }
        }
        // Runs after the loop whether or not each posting's fetch succeeded.
        fetchLocationType();
    }

    /**
     * Returns the parsed timesheets for one posting position, or null on a non-200 HTTP code, a
     * non-200 envelope status or an IOException.
     */
    private TimeSheetBean timeSheetForPosting(int id) {
        TimeSheetBean timeSheetBean = null;

        // Uses the same page parameters as the posting request, so each posting gets at most
        // MAX_ITEMS timesheets.
        String url = appPointer.user.mErpVerifyTokenBean.getTokenPayLoad().getErpData().getServiceBaseUri()
                + "/prs/MonthlyAttendance.svc/Get/TimeSheet/SelectList/?FirstNumber=" + mCurrentPageNum + "&MaxResult=" + MAX_ITEMS;

        String loginKey = Utils.createLoginDto(appPointer.user.mErpVerifyTokenBean.getTokenPayLoad()
                .getErpData(), appPointer.user.mErpAuthUser.getUncompressData().getBody()).toString();
        loginKey = Utils.unescapeString(loginKey);
        Log.i(TAG, "LoginDTO prepared");

        // The request body is built from the posting position id alone.
        String bodyData = Utils.timeSheetCriteria(id);

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, bodyData);
        Request request = new Request.Builder()
                .url(url)
                .method("POST", body)
                .addHeader("Login", loginKey)
                .addHeader("Content-Type", "application/json")
                .build();
        try {
            okhttp3.Response response = client.newCall(request).execute();
            int code = response.code();
            if (code == 200) {
                String fullStringData = response.body().string();
                Log.i(TAG, "Timesheet result=" + fullStringData);
                ERPResponse erpResponse = new Gson().fromJson(fullStringData, ERPResponse.class);
                if (erpResponse != null && erpResponse.getStatus() == 200) {
                    String responseText = erpResponse.getBody();
                    String body1 = Utils.decompress(responseText);
                    String unescapeBody = Utils.unescapeString(body1);
                    Log.i(TAG, "Timesheet Body String= " + unescapeBody);

                    // Empty arrays are read as null
                    unescapeBody = unescapeBody.replace("[]", "null");

                    timeSheetBean = new Gson().fromJson(unescapeBody, TimeSheetBean.class);
                } else {
                    Log.i(TAG, "Timesheet data not received Status= " + (erpResponse != null ? erpResponse.getStatus() : "null"));
                }
            } else {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return timeSheetBean;
    }

    /**
     * Replaces the location type table from the server list and then starts the attendance send.
     */
    private void fetchLocationType() {
        // A GET with a fixed GcmTypeId query; no body is sent, though a Content-Type header is
        // still set.
        String url = appPointer.user.mErpVerifyTokenBean.getTokenPayLoad().getErpData().getServiceBaseUri()
                + "/fws/Gcm.svc/List/GCM/?GcmTypeId=-1399999880";

        String loginKey = Utils.createLoginDto(appPointer.user.mErpVerifyTokenBean.getTokenPayLoad()
                .getErpData(), appPointer.user.mErpAuthUser.getUncompressData().getBody()).toString();
        loginKey = Utils.unescapeString(loginKey);
        Log.i(TAG, "LoginDTO prepared");

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        Request request = new Request.Builder()
                .url(url)
                .method("GET", null)
                .addHeader("Login", loginKey)
                .addHeader("Content-Type", "application/json")
                .build();
        try {
            okhttp3.Response response = client.newCall(request).execute();
            int code = response.code();
            if (code == 200) {
                String fullStringData = response.body().string();
                Log.i(TAG, "Location Type result=" + fullStringData);
                ERPResponse erpResponse = new Gson().fromJson(fullStringData, ERPResponse.class);
                if (erpResponse != null && erpResponse.getStatus() == 200) {
                    String responseText = erpResponse.getBody();
                    String body1 = Utils.decompress(responseText);
                    String unescapeBody = Utils.unescapeString(body1);
                    Log.i(TAG, "Body String= " + unescapeBody);

                    LocationTypeBean locationTypeBean = new Gson().fromJson(unescapeBody, LocationTypeBean.class);

                    // An empty list keeps the rows already stored instead of clearing the table.
                    if(locationTypeBean != null && !locationTypeBean.getBody().isEmpty()){

                        database.getLocationTypeDao().clearTable();

                        List<LocationType> commentList = Utils.convert(locationTypeBean);
                        database.getLocationTypeDao().insetLocations(commentList);
                    }

                    // Reached whenever the envelope status is 200, whether or not rows were
                    // replaced; HTTP or envelope failures end the chain before any attendance is
                    // sent.
                    sendTimeSheetToServer();
                } else {
                    Log.i(TAG, "Location Type data not received Status= " + (erpResponse != null ? erpResponse.getStatus() : "null"));
                }
            } else {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends this month's attendance for the current hitch and, whatever the result, reloads
     * attendance from the server, with unsent rows backed up unless the send was accepted or there
     * is no current hitch.
     */
    private void sendTimeSheetToServer() {
        // Only the current hitch's attendance of this month is sent
        List<ERPPosting> erpPostingList = database.getErpPostingDao().getHitchByStatus("CURRENT");
        if (erpPostingList != null && !erpPostingList.isEmpty()) {
            // Only the first CURRENT posting is used, even if several match.
            List<Attendance> attendanceList = database.getAttendanceDao().getAttendanceForHitch(erpPostingList.get(0).getPostingPositionId());
            ArrayList<Attendance> attendances = new ArrayList<>();
            final Calendar c = Calendar.getInstance(Locale.US);
            // Calendar.MONTH and Date.getMonth are both zero-based, so the comparison below
            // matches months on the same scale.
            int currentMonth = c.get(Calendar.MONTH);
            for (Attendance a : attendanceList) {
                if (currentMonth == CustomDateAdapter.convertDateDbToDevice(
                        Utils.getMillisFromServerDateString(a.getDailyAttendanceAttendanceDate())).getMonth()) {
                    attendances.add(a);
                }
            }

            // Nothing of this month to send; unsent days of earlier months are kept across the
            // refresh.
            if (attendances.isEmpty()) {
                Log.i(TAG, "sendTimeSheetToServer = No pending attendance found");
                getTimeSheetFromServer(true);

            } else {
                // The same user object that appPointer holds, read again from the application.
                User user = ((Get) getApplication()).user;

                // The URL ends in ?Type=1.
                String url = user.mErpVerifyTokenBean.getTokenPayLoad().getErpData().getServiceBaseUri()
                        + "/prs/DailyAttendance.svc/Synch/DailyAttendance/?Type=" + "1";

                String loginKey = Utils.createLoginDto(user.mErpVerifyTokenBean.getTokenPayLoad().
                        getErpData(), user.mErpAuthUser.getUncompressData().getBody()).toString();
                loginKey = Utils.unescapeString(loginKey);
                Log.i(TAG, "LoginDTO prepared");

                // Only the rows kept by the month filter go into the request.
                String attandanceRequest = Utils.createAttendance(attendances);
                MediaType mediaType = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(mediaType, attandanceRequest);
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();

                Request request = new Request.Builder()
                        .url(url)
                        .method("POST", body)
                        .addHeader("Login", loginKey)
                        .addHeader("Content-Type", "application/json")
                        .build();
                try {
                    okhttp3.Response response = client.newCall(request).execute();
                    int code = response.code();
                    if (code == 200) {
                        String fullStringData = response.body().string();
                        Log.i(TAG, "Timesheet  result=" + fullStringData);
                        ERPResponse erpResponse = new Gson().fromJson(fullStringData, ERPResponse.class);
                        if (erpResponse != null && erpResponse.getStatus() == 200) {
                            String responseText = erpResponse.getBody();
                            String body1 = Utils.decompress(responseText);
                            String unescapeBody = Utils.unescapeString(body1);
                            Log.i(TAG, "Body String= " + unescapeBody);

                            AttendanceBean attendanceBean = new Gson().fromJson(unescapeBody, AttendanceBean.class);

                            // id is zero when success
                            if(attendanceBean != null && !attendanceBean.getBody().isEmpty()) {
                                Log.i(TAG, "Save Report Body ID= " + attendanceBean.getId());
                                // An id of 0 means accepted: exactly the rows sent are deleted and
                                // the server's returned rows inserted in their place.
                                if (attendanceBean.getId() == 0) {
                                    database.getAttendanceDao().deleteAttendance(attendances);
                                    List<Attendance> attendanceList1 = Utils.convert(attendanceBean);
                                    if (attendanceList1 != null && !attendanceList1.isEmpty()) {
                                        database.getAttendanceDao().insertAttendance(attendanceList1);
                                    }
                                    Log.i(TAG, "Saved Successfully");

                                    // With false no backup is taken, so the attendance table is
                                    // rebuilt from the server data alone.
                                    getTimeSheetFromServer(false);

                                } else {

                                    // A non-zero id counts as not accepted, so the unsent rows are
                                    // backed up before the reload.
                                    getTimeSheetFromServer(true);
                                }
                            } else {
                                // The same fallback applies to an empty body, a non-200 envelope
                                // status, a non-200 HTTP code and an IOException.
                                getTimeSheetFromServer(true);
                            }

                        } else {
                            getTimeSheetFromServer(true);
                            Log.i(TAG, "Attendance not saved Status= " + (erpResponse != null ? erpResponse.getStatus() : "null"));
                        }
                    } else {
                        response.close();
                        getTimeSheetFromServer(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    getTimeSheetFromServer(true);
                }
            }
        } else {
            Log.i(TAG, "sendTimeSheetToServer = There is no current hitch. So no need to send timesheet");
            // With no current hitch nothing is sent and no backup is taken, so unsubmitted rows
            // are dropped when the reload clears the table.
            getTimeSheetFromServer(false);

        }

    }

    /**
     * Replaces local attendance with server data for the current and previous hitches. When
     * backupAttendance is true, unsubmitted rows up to this month are reinserted afterwards.
     */
    private void getTimeSheetFromServer(boolean backupAttendance) {
        // The backup must be read before the attendance table is cleared further down, or it would
        // find nothing.
        List<Attendance> backupAttendanceList = null;
        if (backupAttendance) {
            backupAttendanceList = database.getAttendanceDao().getUnSubmittedAttendance();
        }
        User user = ((Get) getApplication()).user;

        // Asks for up to 400 rows per posting from the first page.
        String url = user.mErpVerifyTokenBean.getTokenPayLoad().getErpData().getServiceBaseUri()
                + "/prs/DailyAttendance.svc/Get/Data/For/Synch/?FirstNumber=" + mCurrentPageNum + "&MaxResult=400";

        String loginKey = Utils.createLoginDto(user.mErpVerifyTokenBean.getTokenPayLoad().getErpData(), user.mErpAuthUser.getUncompressData().getBody()).toString();
        loginKey = Utils.unescapeString(loginKey);
        Log.i(TAG, "LoginDTO prepared");

        // Current hitches come first, then previous ones; postings with any other status are not
        // fetched.
        List<ERPPosting> currentHitch = database.getErpPostingDao().getHitchByStatus("CURRENT");
        List<ERPPosting> previousHitch = database.getErpPostingDao().getHitchByStatus("PREVIOUS");
        ArrayList<ERPPosting> erpPostingArrayList = new ArrayList<>(currentHitch);
        erpPostingArrayList.addAll(previousHitch);
        // Cleared once before the loop, so results from every posting accumulate; if every request
        // fails, only restored backup rows remain.
        database.getAttendanceDao().clearTable();
        for (ERPPosting posting : erpPostingArrayList) {
            String bodyData = Utils.createGetTimeSheetCriteria( posting);

            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, bodyData);
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .method("POST", body)
                    .addHeader("Login", loginKey)
                    .addHeader("Content-Type", "application/json")
                    .build();
            try {
                okhttp3.Response response = client.newCall(request).execute();
                int code = response.code();
                if (code == 200) {
                    String fullStringData = response.body().string();
                    Log.i(TAG, "Get Timesheet  result=" + fullStringData);
                    ERPResponse erpResponse = new Gson().fromJson(fullStringData, ERPResponse.class);
                    if (erpResponse != null && erpResponse.getStatus() == 200) {
                        String responseText = erpResponse.getBody();
                        String body1 = Utils.decompress(responseText);
                        String unescapeBody = Utils.unescapeString(body1);
                        Log.i(TAG, "Body String= " + unescapeBody);

                        AttendanceBean attendanceBean = new Gson().fromJson(unescapeBody, AttendanceBean.class);
                        if(attendanceBean != null && !attendanceBean.getBody().isEmpty()) {
                            Log.i(TAG, "Get Timesheet  Report Body ID= " + attendanceBean.getId());
                            // Rows are taken only when the id is 0; a non-zero id is ignored
                            // without a log.
                            if (attendanceBean.getId() == 0) {
                                List<Attendance> attendanceList1 = Utils.convert(attendanceBean);
                                if (attendanceList1 != null && !attendanceList1.isEmpty()) {
                                    database.getAttendanceDao().insertAttendance(attendanceList1);
                                    Log.i(TAG, "Attendance updated Successfully");
                                } else {
                                    Log.i(TAG, "Attendance data received as blank. Now Attendance table is empty. May if backup needed then it will be updated");
                                }
                            }
                        } else {
                            Log.i(TAG, "No Attendance received from server");
                        }

                    } else {
                        Log.i(TAG, "Attendance not received Status= " + (erpResponse != null ? erpResponse.getStatus() : "null"));
                    }
                } else {

                    // A failed posting is logged and the loop goes on to the next one.
                    Log.i(TAG, "Http response is not success and code =" + response.code());
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Backed-up rows of this month and earlier ones are restored (the hitch screen sends
        // those). Unsubmitted rows of later months are not put back.
        if (backupAttendanceList != null) {
            Log.i(TAG, "There was some error while sending current month attendance to server" +
                    "So we are having current month user local attendance backup");
            ArrayList<Attendance> attendances = new ArrayList<>();
            final Calendar c = Calendar.getInstance(Locale.US);
            int currentMonth = c.get(Calendar.MONTH);
            for (Attendance a : backupAttendanceList) {
                Date day = CustomDateAdapter.convertDateDbToDevice(
                        Utils.getMillisFromServerDateString(a.getDailyAttendanceAttendanceDate()));
                // Months are counted as year times 12 plus the zero-based month, with the Date
                // year offset by 1900 to match Calendar.YEAR. For current year Y and month 5, a
                // row from month 3 of Y gives 12Y+3, which is kept; a row from month 0 of Y+1
                // gives 12Y+12, which is dropped.
                if ((day.getYear() + 1900) * 12 + day.getMonth() <= c.get(Calendar.YEAR) * 12 + currentMonth) {
                    attendances.add(a);
                }
            }
            database.getAttendanceDao().insertAttendance(attendances);
        }


        // The sync time is written whenever this method finishes, even if some or all fetches
        // failed.
        final Calendar c = Calendar.getInstance(Locale.US);
        String syncText = "Last Sync\n" + Utils.syncDateFormate(c.getTime());
        Log.i(TAG, "Sync time " + syncText);
        appPointer.user.updteLastSyncTime(getApplicationContext(), syncText);
    }
}
