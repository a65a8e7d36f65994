/*
 * Shows the user's applied jobs as a paged list that loads more rows when the last row scrolls
 * into view. A first page is fetched on resume, on becoming visible while resumed, on
 * pull-to-refresh, and after a successful re-login. All loading goes through getAppliedJob, which
 * enforces the one-request rule and sends the shared start offset with length as the page size.
 * Response codes choose the outcome: code 1 fills the adapter, 3 logs the user out, 401 asks for
 * re-authentication, and anything else shows the server message.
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
import com.elroria.crewApp.adapter.MyJobAppliedAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobAppliedFragment extends Fragment {
    MyJobAppliedAdapter adapter;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    SwipeRefreshLayout refreshLayout;
    /**
     * First handed to the adapter, then replaced on each successful response by that page's data
     * just before it is passed to adapter.additems.
     */
    public List<JobPayload> jobdata;
    /**
     * Offset of the next request: 0 means first page (replace the list), any other value appends.
     * Shared with the response callback, which reads it when the reply arrives.
     */
    int start = 0;
    int length = 10;
    LinearLayout nodata;
    /**
     * Stays -1 until the first successful response. No item count is below -1, so the scroll
     * listener cannot request more pages before the server reports a total.
     */
    long Totalcount = -1;
    TextView txt_no_data;
    /**
     * Allows only one request in flight. It is set before the call and cleared in both callbacks.
     * A first-page request cancels the one in flight and takes its place.
     */
    boolean isAPicalling = false;
    /**
     * Latest request, kept so a later first-page load can cancel it.
     */
    Call<AllJobListBean> appliedCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_job_applied, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress);
        nodata = view.findViewById(R.id.no_data);
        recyclerView = view.findViewById(R.id.recycle);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        txt_no_data.setText(((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_no_record));
        Log.e("CUrrent Fragment", "MyJobAppliedFragment");
        // Passed to the adapter so it can reveal the empty-state view when it reports no data.
        noDataListner = new NoDataListner() {
            @Override
            public void nodataavailable() {
                nodata.setVisibility(View.VISIBLE);
            }
        };
        jobdata = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(8);
        recyclerView.addItemDecoration(decoration);
        adapter = new MyJobAppliedAdapter(getContext(), jobdata, "", noDataListner);
        recyclerView.setAdapter(adapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastpos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                Log.e("lastpos", "lastpos = " + lastpos + " getitem count = " + ((MyJobAppliedAdapter) recyclerView.getAdapter()).getItemCount() + "  Totalcount = " + Totalcount);

                // Loads more only when rows are missing and the last row is visible. Example:
                // total 25 with 10 shown and last visible index 9 gives start 10. At 20 shown it
                // gives start 20. At 25 shown, 25 < 25 is false and paging stops.
                if (((MyJobAppliedAdapter) recyclerView.getAdapter()).getItemCount() < Totalcount) {
                    if (lastpos == ((MyJobAppliedAdapter) recyclerView.getAdapter()).getItemCount() - 1) {
                        if (!isAPicalling) {
                            Log.e("call", "call");
                            // The current row count is the offset of the first row not yet loaded.
                            start = ((MyJobAppliedAdapter) recyclerView.getAdapter()).getItemCount();
                            if (((MyJobsActivity) getActivity()).app.isOnline()) {
                                getAppliedJob();
                            } else {
                                Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);

                            }
                        }
                    }
                }
            }
        });

        refreshLayout = view.findViewById(R.id.swipe);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner state set here also stops getAppliedJob from showing the centre
                // progress bar. Offline, it is switched off straight away because no callback will
                // clear it.
                refreshLayout.setRefreshing(true);
                if (((MyJobsActivity) getActivity()).app.isOnline()) {
                    start = 0;
                    getAppliedJob();

                } else {
                    Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                    refreshLayout.setRefreshing(false);

                }

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, replacing whatever was listed.
        start = 0;
        getAppliedJob();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only refreshes when already resumed. Before that, onResume does the load, so this avoids
        // a second request.
        if (this.isResumed()) {
            if (isVisibleToUser) {
                // fragment is visible and have been created and we need to refresh the data here.
                start = 0;
                getAppliedJob();
            }
        }

    }

    NoDataListner noDataListner;

    private void getAppliedJob() {

        if (((MyJobsActivity) getActivity()).app.isOnline())
        {
            // While busy, an append request is dropped; so is any request when there is no call to
            // replace. A first-page request cancels the running call and continues.
            if (isAPicalling) {
                if (start != 0 || appliedCall == null)
                    return;
                appliedCall.cancel();
            }
            isAPicalling = true;
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);

            Map<String, String> map = new HashMap<>();
            // Sends the auth header, the constants 1 and 0, the "applied_job" type, and the
            // current start and length as the page window.
            Call<AllJobListBean> call = apIinterface.getAppliedMyJOB(((BaseActivity) getActivity()).getHeaderWithAuth(), 1, 0, "applied_job", start, length);
            appliedCall = call;

            // Shows the centre progress bar only when the swipe spinner is not already running, so
            // just one indicator appears.
            if (!refreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }

            call.enqueue(new Callback<AllJobListBean>() {
                @Override
                public void onResponse(Call<AllJobListBean> call, Response<AllJobListBean> response) {

                    // The indicators and the busy flag are cleared before the activity check, so a
                    // detached fragment still releases the one-request guard.
                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    isAPicalling = false;
                    if (getActivity() == null)
                        return;
                    if (response != null && response.body() != null && response.body().getCode() != null)
                    {
                        if (response.body().getCode() == 1) {
                            Totalcount = response.body().getPayload().getPagination().getTotalRecords();
                            jobdata = response.body().getPayload().getData();

                            // A first-page reply replaces the list; later pages are appended.
                            if (start == 0 && adapter.list != null) {
                                adapter.list.clear();
                            }
                            adapter.additems(jobdata);

                            // The empty view is only decided on the first page. An empty later
                            // page leaves it unchanged.
                            if (start == 0) {
                                if (response.body().getPayload().getData().size() > 0) {
                                    nodata.setVisibility(View.GONE);
                                } else {
                                    nodata.setVisibility(View.VISIBLE);
                                }
                            }
                        }else if (response.body().getCode() == 3) {
                            // Code 3 marks the stored user as logged out and saves that. It then
                            // opens login and finishes every activity in this task.
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            ((MyJobsActivity) getActivity()).app.user.isLogedout = true;
                            ((MyJobsActivity) getActivity()).app.user.update(getActivity());

                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            getActivity().finishAffinity();
                        }else if (response.body().getCode() == 401) {
                            // Google users are sent to re-login with request code 201, which
                            // onActivityResult answers by reloading. Other users get an alert with
                            // the server message.
                            if (((MyJobsActivity) getActivity()).app.user.social_platform.equalsIgnoreCase("google"))
                            {
                                ((BaseActivity) getActivity()).startActivityForResult(new Intent(getActivity(), GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                            } else {
                                ((BaseActivity) getActivity()).showOuathAlert(response.body().getMessage());

                            }
                        } else {
                            Utils.showToast(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else{
                        Utils.showToast(getActivity(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);

                    }


                }

                @Override
                public void onFailure(Call<AllJobListBean> call, Throwable t) {
                    t.printStackTrace();
                    // A cancelled call only happens when a first-page load replaced it. The new
                    // call has already set the busy flag, so returning here keeps that flag and
                    // its indicators.
                    if (call.isCanceled())
                        return;
                    isAPicalling = false;
                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    if (getActivity() == null)
                        return;
                    // An unparseable JSON reply is handled like code 3: the user is logged out and
                    // sent to login.
                    if (t instanceof JsonSyntaxException) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        ((MyJobsActivity) getActivity()).app.user.isLogedout = true;
                        ((MyJobsActivity) getActivity()).app.user.update(getActivity());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    getActivity().finishAffinity();

                    } else {
                        Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }
            });
        }else {
            // Offline: no request is made and the busy flag is left as it was.
            Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);

        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful re-login, reloads with the current start. A non-zero start is dropped
        // if another request is still running.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
        getAppliedJob();
        }

    }

}
