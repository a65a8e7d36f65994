/*
 * Shows the user's notifications as a list that loads 10 at a time from the server and adds the
 * next page when the user scrolls to the last row. Pull-to-refresh reloads from offset 0. The
 * scroll listener, the refresh listener and getNotifications share the fields start, Totalcount,
 * isAPicalling and listCall, and these keep page requests from overlapping. Tapping a Job row
 * opens its job detail screen, and clear-all asks for confirmation before deleting every
 * notification on the server. Each reply is routed by its code: 1 updates the list, 3 sends the
 * user to login, 401 shows an auth alert, and other codes show the server's message.
 */
package com.elroria.crewApp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.NotificationAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.deleteNotification.DeleteNotificationBean;
import com.elroria.crewApp.api.notification.NotificationData;
import com.elroria.crewApp.api.notification.NotificationListBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity implements View.OnClickListener{
    Get app;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    NotificationAdapter notificationAdapter;
    /**
     * This is first the list handed to the adapter. After a page loads, it is reassigned to the
     * adapter's arrayList, so the remove in deleteNotification and the clear in
     * deleteAllNotification act on the rows the adapter shows.
     */
    List<NotificationData> notificationData = new ArrayList<>();
    LinearLayout noData;
    SwipeRefreshLayout refreshLayout;
    /**
     * start is the offset of the next page of 10, and Totalcount the server's total (10 until the
     * first reply). Refresh resets both, to 0 and 10.
     */
    int start = 0;
    long Totalcount = 10;
    /**
     * This is true from enqueue until the reply arrives or a failure that was not cancelled. While
     * it is set, scrolling does not page and getNotifications sends nothing.
     */
    boolean isAPicalling = false;
    /**
     * The last page request is kept so pull-to-refresh can cancel it before starting over.
     */
    Call<NotificationListBean> listCall;
    /**
     * This is sent as the sort argument with every page request and is set only here.
     */
    private String sortType = "ASC";
    TextView title;
    RelativeLayout mainview;

    /**
     * The adapter calls this for a row tap, passing the row view, its position and its
     * NotificationData.
     */
    public interface NotificatioInterface{
        void notificationClick(View view, int position, NotificationData data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        RelativeLayout back = findViewById(R.id.back);
        app = (Get) getApplication();
        progressBar = findViewById(R.id.progress);
        noData = findViewById(R.id.no_data);
        mainview = findViewById(R.id.mainview);
        setViewDirection(mainview, true);

        initViews();
        /*Firebase*/
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("pushnotification")
                && getIntent().getStringExtra("pushnotification") != null) {
            // If the screen was opened from a push with no logged-in user (id 0 or less, or
            // flagged logged out), a notification_click preference is saved as NotificationDetail.
            // The user is then marked logged out and saved, login opens, and this task's
            // activities finish.
            if (app.user.id <= 0 || app.user.isLogedout) {
                app.user.setStringPrefsValue(NotificationsActivity.this, "notification_click", "NotificationDetail");
                Intent intent = new Intent(NotificationsActivity.this, LoginActivity.class);
                app.user.isLogedout = true;
                app.user.update(NotificationsActivity.this);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finishAffinity();
                finish();
            }

            // Every launch with a pushnotification extra logs the User_Clicked_Job_Notification
            // event with value 1, and this runs after the login check.
            Bundle bundle = new Bundle();
            bundle.putString("user_clicked_job_notification", String.valueOf(1));
            trackFirebaseEvent("User_Clicked_Job_Notification", bundle);


        }

        getWindow().setStatusBarColor(ContextCompat.getColor(NotificationsActivity.this, R.color.colorPrimary));
        back.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycle);

        notificationAdapter = new NotificationAdapter(this, notificationData, new NotificatioInterface() {
            @Override
            public void notificationClick(View view, int postion, NotificationData data) {

                // Only Job rows react to a tap, opening job detail with the component id as jobId
                // and an empty FROM extra. Bid and Availability rows do nothing.
                if(!data.getComponentType().equalsIgnoreCase("Bid")) {
                    if (data.getComponentType().equalsIgnoreCase("Job")) {
                        Intent intent = new Intent(NotificationsActivity.this, JobDetailActivity.class);
                        // The component id goes through its string form to become a long, so a
                        // non-numeric value makes Long.parseLong throw NumberFormatException.
                        intent.putExtra("jobId", Long.parseLong(String.valueOf(data.getComponentId())));
                        intent.putExtra(Constants.FROM, "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    } else if (data.getComponentType().equalsIgnoreCase("Availability")) {

                    }
                }

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decorator.setDrawable(ContextCompat.getDrawable(NotificationsActivity.this, R.drawable.recycle_devider));
        recyclerView.addItemDecoration(decorator);

        recyclerView.setAdapter(notificationAdapter);

        ImageView clearAll = findViewById(R.id.clear_all);
        clearAll.setOnClickListener(this);

        // Infinite scroll fetches the next window once the last row is visible and no request is
        // running. Paging continues only while the adapter holds fewer rows than Totalcount.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                Log.e("lastpos", "lastpos =" + " " + lastVisiblePosition + " getitem count" + " = " + ((NotificationAdapter) recyclerView.getAdapter()).getItemCount() + "  Totalcount = " + Totalcount);
                // Example with 25 records. The first page fills rows 0 to 9. Reaching row 9 sets
                // start to 10 and loads rows 10 to 19, and reaching row 19 sets start to 20 and
                // loads rows 20 to 24. With 25 rows, 25 < 25 is false and paging stops.
                if (((NotificationAdapter) recyclerView.getAdapter()).getItemCount() < Totalcount) {
                    if (lastVisiblePosition == ((NotificationAdapter) recyclerView.getAdapter()).getItemCount() - 1 && !isAPicalling) {
                        Log.e("call", "call");
                        if(app.isOnline()) {
                            // start moves before the request is sent. If the request fails,
                            // onFailure steps it back by 10 so the next scroll asks for the same
                            // offset again.
                            start = start + 10;
                            getNotifications();
                        } else
                            Utils.showToast(NotificationsActivity.this, getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);

                    }
                }
            }
        });

        refreshLayout = findViewById(R.id.swipe);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh cancels a page request in flight, resets the window and fetches the
        // first page, whose reply replaces the rows. When offline, only a toast is shown and the
        // current rows stay.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(app.isOnline()) {
                    if (listCall != null)
                        listCall.cancel();
                    // This is cleared here because a cancelled call's onFailure returns before
                    // resetting it. Otherwise getNotifications would send nothing and the swipe
                    // indicator would keep spinning.
                    isAPicalling = false;
                    start = 0;
                    // Totalcount goes back to 10 until the first reply reports the real total, so
                    // scrolling cannot page before that reply arrives.
                    Totalcount = 10;
                    getNotifications();
                }else
                    Utils.showToast(NotificationsActivity.this, getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
            }
        });
        // The first load runs with start at 0, which clears any rows before adding the page.
        getNotifications();
    }

    private void initViews() {
        title = findViewById(R.id.title);
        title.setText(getLocalizeString(ConstantsDynamicText.k_notification));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case R.id.clear_all:
                // The confirmation dialog appears only when rows are present, and deletion starts
                // only on Yes.
                if (notificationData.size() > 0) {
                    new AlertDialog.Builder(NotificationsActivity.this)
                            .setTitle("Alert")
                            .setMessage("Are you sure you want to clear all Notifications?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    deleteAllNotification();
                                }
                            })
                            .setNegativeButton("No", null)
                            .create()
                            .show();

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time the screen comes to the front, the stored unread counter is reset to 0 and
        // saved through update.
        app.user.notifCount = 0;

        app.user.update(this);
    }

    /**
     * Fetches the page of 10 from start. The spinner is skipped while the
     * swipe indicator already shows, so only one loader is visible.
     */
    public void getNotifications() {
        if (!refreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // While a request is running, no second request is sent. The running request's reply or
        // failure hides the spinner shown above.
        if (!isAPicalling) {
            isAPicalling = true;
            APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
            // The arguments are the offset, a page size of 10, an empty string and the sort type.
            Call<NotificationListBean> call = apiInterface.getAllNotificationList(getHeaderWithAuth(), String.valueOf(start), "10", "",sortType);
            listCall = call;
            call.enqueue(new Callback<NotificationListBean>() {
                @Override
                public void onResponse(Call<NotificationListBean> call, Response<NotificationListBean> response) {
                    progressBar.setVisibility(View.GONE);
                    isAPicalling = false;
                    refreshLayout.setRefreshing(false);

                    // All four parts (body, payload, data list and code) must be present before
                    // the code is read. Otherwise the generic error toast is shown.
                    if (response.body() != null && response.body().getPayload() != null && response.body().getPayload().getData() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            // After a page arrives, the server's total record count is kept, so
                            // paging stops once all records are loaded.
                            if(response.body().getPayload().getPagination() != null)
                                Totalcount = response.body().getPayload().getPagination().getTotalRecords();
                            if (response.body().getPayload().getData().size() > 0) {
                                List<NotificationData> page = response.body().getPayload().getData();
                                // At offset 0 (first load or refresh), the adapter's rows are
                                // cleared before the page is added, so a refresh replaces the
                                // list. Later pages are appended.
                                if (start == 0)
                                    if (notificationAdapter.arrayList != null)
                                        notificationAdapter.arrayList.clear();
                                notificationAdapter.additems(page);
                                notificationData = notificationAdapter.arrayList;
                                noData.setVisibility(View.GONE);
                            } else {
                                // An empty page at offset 0 shows the empty-state view. An empty
                                // later page leaves the rows and views as they are.
                                if (start == 0)
                                    noData.setVisibility(View.VISIBLE);
                            }
                        } else if (response.body().getCode() == 3) {
                            // Code 3 ends the session: the user is marked logged out and saved,
                            // and login opens while every activity in the task finishes.
                            Intent intent = null;
                            intent = new Intent(NotificationsActivity.this, LoginActivity.class);
                            app.user.isLogedout = true;
                            app.user.update(NotificationsActivity.this);
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finishAffinity();
                        }
                        else if (response.body().getCode() == 401){
                            // Code 401 shows the server's message in the auth alert from the base
                            // class.
                            showOuathAlert(response.body().getMessage());
                        }
                        else {
                            if (response.body().getMessage() != null) {
                                Utils.showToast(NotificationsActivity.this, response.body().getMessage(), 0);
                            }
                        }
                    } else
                        Utils.showToast(NotificationsActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }

                @Override
                public void onFailure(Call<NotificationListBean> call, Throwable t) {
                    // A call cancelled by pull-to-refresh returns at once, leaving state alone,
                    // because refresh has already reset the window and sent a new request.
                    if (call.isCanceled())
                        return;
                    progressBar.setVisibility(View.GONE);
                    isAPicalling = false;
                    refreshLayout.setRefreshing(false);
                    // Stepping back undoes the +10 made before a scroll fetch. The start > 0 guard
                    // keeps an offset-0 failure at 0.
                    if (start > 0)
                        start = start - 10;
                    Utils.showToast(NotificationsActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            });
        }
    }

    /**
     * Deletes one notification by id on the server. On code 1 it removes the row at position from
     * notificationData, redraws the whole list and shows the empty-state view if nothing is left.
     * position is the row index at call time and is used as-is when the reply arrives.
     */
    public void deleteNotification(int id, final int position) {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Map<String, String> one = new HashMap<>();
        // The auth header is built here as "Basic " plus the stored token, while page requests use
        // getHeaderWithAuth.
        one.put("auth_token", "Basic " + app.user.authToken);
        Call<DeleteNotificationBean> call = apiInterface.deleteNotification(one, String.valueOf(id));
        call.enqueue(new Callback<DeleteNotificationBean>() {
            @Override
            public void onResponse(Call<DeleteNotificationBean> call, Response<DeleteNotificationBean> response) {
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        notificationData.remove(position);
                        notificationAdapter.notifyDataSetChanged();
                        if (notificationData.size() > 0) {
                            noData.setVisibility(View.GONE);
                        } else noData.setVisibility(View.VISIBLE);
                        Utils.showToast(NotificationsActivity.this, response.body().getMessage(), 0);
                    } else if (response.body().getCode() == 3) {
                        Intent intent = null;
                        intent = new Intent(NotificationsActivity.this, LoginActivity.class);
                        app.user.isLogedout = true;
                        app.user.update(NotificationsActivity.this);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finishAffinity();
                    }
                    else if (response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }
                    else {
                        Utils.showToast(NotificationsActivity.this, response.body().getMessage(), 0);
                    }
                } else
                    Utils.showToast(NotificationsActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
            }

            @Override
            public void onFailure(Call<DeleteNotificationBean> call, Throwable t) {

            }
        });
    }

    /**
     * Asks the server to delete all notifications, sending the auth token and the device's default
     * time-zone ID. On code 1 it clears the local list, passes it to the adapter and shows the
     * empty-state view.
     */
    public void deleteAllNotification(){
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Map<String, String> one = new HashMap<>();
        one.put("auth_token", "Basic " + app.user.authToken);
        one.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
        Call<DeleteNotificationBean> call = apiInterface.deleteAllnotification(one);
        call.enqueue(new Callback<DeleteNotificationBean>() {
            @Override
            public void onResponse(Call<DeleteNotificationBean> call, Response<DeleteNotificationBean> response) {
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        // This clears the list the adapter holds once a page has loaded, and
                        // updateListItem then refreshes the adapter with it.
                        notificationData.clear();
                        notificationAdapter.updateListItem(notificationData);
                        noData.setVisibility(View.VISIBLE);
                        Utils.showToast(NotificationsActivity.this, response.body().getMessage(), 0);
                    }else if (response.body().getCode() == 3){
                        Intent intent = null;
                        intent = new Intent(NotificationsActivity.this, LoginActivity.class);
                        app.user.isLogedout = true;
                        app.user.update(NotificationsActivity.this);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finishAffinity();
                    }
                    else if (response.body().getCode() == 401){
                        showOuathAlert(response.body().getMessage());
                    }
                    else
                        Utils.showToast(NotificationsActivity.this, response.body().getMessage(), 0);
                }else
                    Utils.showToast(NotificationsActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
            }

            @Override
            public void onFailure(Call<DeleteNotificationBean> call, Throwable t) {

            }
        });
    }
    /**
     * This uses the same reverse slide as the back button, so both ways out animate alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
