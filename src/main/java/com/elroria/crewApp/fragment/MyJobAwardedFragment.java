/*
 * Shows the signed-in user's awarded jobs as a paged list, with endless scrolling and
 * pull-to-refresh. The view setup connects a RecyclerView adapter, a scroll listener and a refresh
 * listener, and every load goes through getAwardedJob. The fields start, Totalcount and
 * isAPicalling are shared by the listeners, the lifecycle callbacks and the Retrofit callbacks.
 * They decide which page is asked for next, whether more pages exist, and whether a request is
 * already running. A response either replaces the list (first page) or appends to it, logs the
 * user out, or sends them to sign in again, depending on its code.
 */
package com.elroria.crewApp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.GoogleLoginActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MyJobsActivity;
import com.elroria.crewApp.adapter.MyJobAwardedAdapter;
import com.elroria.crewApp.adapter.NoDataListner;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.allJob.AllJobListBean;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.userData.VerticalSpaceItemDecoration;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobAwardedFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Starts as the empty list given to the adapter. Each successful response then points it at
     * that page's rows, so after the first load it is no longer the adapter's list.
     */
    public List<JobPayload> jobdata;
    MyJobAwardedAdapter adapter;
    NoDataListner noDataListner;
    ProgressBar progressBar;
    LinearLayout nodata;
    TextView txt_no_data;
    /**
     * Offset of the page to request. Scrolling advances it by length, and refresh, resume and
     * becoming visible reset it to 0.
     */
    int start = 0;
    /**
     * Set while a request is in flight. A second load started meanwhile is dropped, not queued.
     */
    boolean isAPicalling = false;
    /**
     * Stays -1 until the first successful response. Until then the item count is never below it,
     * so scrolling cannot request more pages.
     */
    long Totalcount = -1;
    /**
     * Page size sent with every request and used to step start.
     */
    int length=10;

    SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_job_awarded, container, false);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress);
        nodata = view.findViewById(R.id.no_data);
        recyclerView = view.findViewById(R.id.recycle);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        // The host activity must be a BaseActivity, and elsewhere a MyJobsActivity. Any other host
        // throws ClassCastException.
        txt_no_data.setText(((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_no_record));
        Log.e("CUrrent Fragment", "MyJobAwardedFragment");
        // The adapter calls this to show the empty view. It only ever shows it; hiding happens
        // when a first page with rows arrives.
        noDataListner = new NoDataListner() {
            @Override
            public void nodataavailable() {

                nodata.setVisibility(View.VISIBLE);
            }
        };
        jobdata = new ArrayList<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(8);
        recyclerView.addItemDecoration(verticalSpaceItemDecoration);
        adapter = new MyJobAwardedAdapter(getContext(), jobdata, "", noDataListner);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastpos = ((LinearLayoutManager) (recyclerView.getLayoutManager()))
                        .findLastVisibleItemPosition();
                Log.e("lastpos", "lastpos = " + lastpos + " getitem count = " + ((MyJobAwardedAdapter) (recyclerView.getAdapter())).getItemCount() + "  Totalcount = " + Totalcount);
                // A next page is needed only when fewer rows are loaded than the server's total
                // and the last row is visible. For example, with 10 rows, a total of 25 and
                // position 9 visible, start goes from 0 to 10.
                if (((MyJobAwardedAdapter) recyclerView.getAdapter()).getItemCount() < Totalcount) {
                    if (lastpos == ((MyJobAwardedAdapter) recyclerView.getAdapter()).getItemCount() - 1) {
                        if (!isAPicalling) {
                            Log.e("call", "call");
                            if (((MyJobsActivity) getActivity()).app.isOnline()) {
                                // start moves forward only when online, so an offline scroll
                                // leaves the offset unchanged. getAwardedJob records this value as
                                // its requested offset.
                                start = start + length;
                                getAwardedJob();

                            } else {
                                Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                            }

                        }
                    }
                }
            }
        });

        //for pull to refresh work on recyclerview

        refreshLayout = view.findViewById(R.id.swipe);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is already showing, so getAwardedJob skips the separate progress
                // bar.
                refreshLayout.setRefreshing(true);

                if (((MyJobsActivity) getActivity()).app.isOnline()) {
                    start = 0;
                    getAwardedJob();
                } else {
                    Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                    refreshLayout.setRefreshing(false);
                }


            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only when resumed, since onResume already loads the first page. If both fire
        // together, isAPicalling drops the second call.
        if (isResumed()) { // fragment be visible...
            if (isVisibleToUser) {

                start = 0;
                getAwardedJob();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, which replaces rows loaded by earlier
        // scrolling.
        start = 0;
        getAwardedJob();
    }

    private void getAwardedJob() {
        if (((MyJobsActivity) getActivity()).app.isOnline()) {
            // If a request is running, this returns without a request of its own, and any change a
            // caller made to start remains.
            if (isAPicalling)
                return;
            isAPicalling = true;
            final APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            // The auth header, start and length go with fixed arguments 0 and 1, which are passed
            // through unchanged.
            final Call<AllJobListBean> call = apIinterface.getMyJOB(((BaseActivity) getActivity()).getHeaderWithAuth(), 0, 1, start, length);
            // Keeps the offset this request asked for, because start can change before the
            // callback runs.
            final int requestStart = start;
            // The progress bar is shown only when the pull-to-refresh spinner isn't already
            // indicating the load.
            if(!refreshLayout.isRefreshing()){
                progressBar.setVisibility(View.VISIBLE);
            }
            call.enqueue(new Callback<AllJobListBean>() {
                @Override
                public void onResponse(Call<AllJobListBean> call, Response<AllJobListBean> response) {
                    // The indicators and the in-flight flag are cleared before the detach check,
                    // so they never stay stuck on.
                    progressBar.setVisibility(View.GONE);
                    isAPicalling = false;
                    refreshLayout.setRefreshing(false);
                    // Putting back the requested offset makes the start == 0 checks below describe
                    // this response rather than a later change.
                    start = requestStart;
                    if (getActivity() == null) {
                        return;
                    }

                    // A missing body or code gets the generic error toast, and the list is left
                    // untouched.
                    if (response == null || response.body() == null || response.body().getCode() == null) {
                        Utils.showToast(getActivity(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        return;
                    }

                    if (response.body().getCode() == 1) {
                        Totalcount = response.body().getPayload().getPagination().getTotalRecords();
                        jobdata = response.body().getPayload().getData();
                        // The first page replaces the rows and later pages append. For example, a
                        // response for start 10 adds its rows after the existing 10.
                        if (start == 0 && adapter.list != null) {
                            adapter.list.clear();
                        }
                        adapter.additems(jobdata);
                        // The empty view is decided only from a first page, so an empty later page
                        // never shows it.
                        if (start == 0) {
                            if (response.body().getPayload().getData().size() > 0) {
                                nodata.setVisibility(View.GONE);
                            } else {
                                nodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (response.body().getCode() == 3) {
                        // Code 3 marks the user as logged out, saves that through update, opens
                        // login, and finishes every activity in the task.
                        Intent i = new Intent(getContext(), LoginActivity.class);
                        ((MyJobsActivity) getActivity()).app.user.isLogedout = true;
                        ((MyJobsActivity) getActivity()).app.user.update(getActivity());
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        getActivity().finishAffinity();
                    } else if (response.body().getCode() == 401) {
                        // For code 401, Google accounts go to GoogleLoginActivity with request
                        // code 201, which onActivityResult answers. Other accounts get an alert
                        // with the server message.
                        if (((MyJobsActivity) getActivity()).app.user.social_platform.equalsIgnoreCase("google")) {
                            ((BaseActivity) getActivity()).startActivityForResult(new Intent(getActivity(), GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else {
                            ((BaseActivity) getActivity()).showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        // Any other code shows the server's message and leaves the list unchanged.
                        Utils.showToast(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<AllJobListBean> call, Throwable t) {
                    t.printStackTrace();
                    isAPicalling = false;
                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    // Steps back one page from the requested offset so the same page can be tried
                    // again. A failed request at 10 returns start to 0, and one at 0 stays at 0.
                    start = Math.max(0, requestStart - length);
                    if (getActivity() == null) {
                        return;
                    }
                    // An unparsable body is treated like an ended session and logs the user out.
                    // Other failures stop the loading indicators and show the generic error.
                    if (t instanceof JsonSyntaxException) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        // Closing all the Activities
                        ((MyJobsActivity) getActivity()).app.user.isLogedout = true;
                        ((MyJobsActivity) getActivity()).app.user.update(getActivity());
                        startActivity(i);
                        getActivity().finishAffinity();
                    } else {
                        Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }
            });
        } else {
            Utils.showToast(getContext(), ((BaseActivity)getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful re-login under request code 201, the load is repeated with the
        // current start.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            getAwardedJob();
        }
    }


}
