/*
 * Shows the signed-in user's favourite jobs as a paged list with pull-to-refresh. getJobFavourite
 * fetches `length` rows from offset `start` and is called from onResume, from becoming visible
 * while resumed, from a swipe refresh, from scrolling to the last row, and after a successful
 * Google sign-in. The fields start, isAPicalling and Totalcount are shared between the scroll
 * listener and the network callback: start picks the offset, isAPicalling keeps requests from
 * overlapping, and Totalcount stops paging once every record is loaded. A response for offset 0
 * replaces the rows and later pages are appended. Response code 3 and parse failures log the user
 * out to the login screen, and code 401 starts a fresh sign-in.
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
import com.elroria.crewApp.adapter.MyJobFavouriteAdapter;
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

public class MyJobFavoriteFragment extends Fragment {

    /**
     * Starts as the empty list given to the adapter. Each successful response replaces it with
     * only that page's rows, so it never holds the whole list.
     */
    public List<JobPayload> jobdata;
    MyJobFavouriteAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Offset for the next request. 0 means the first page, which clears the existing rows when the
     * response arrives.
     */
    int start = 0;
    /**
     * True from enqueue until a callback runs. getJobFavourite returns early while it is set, and
     * the scroll listener checks it before moving start.
     */
    boolean isAPicalling = false;
    /**
     * Total reported by the server. While it is -1, no item count can be below it, so scroll
     * paging stays off until the first successful response.
     */
    long Totalcount = -1;
    /**
     * Page size sent with every request and never changed.
     */
    int length = 10;
    SwipeRefreshLayout refreshLayout;
    NoDataListner noDataListner;
    LinearLayout nodata;
    ProgressBar progressBar;
    TextView txt_no_data;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_job_favorite, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress);
        nodata = view.findViewById(R.id.no_data);
        recyclerView = view.findViewById(R.id.recycle);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        // The cast requires the host activity to extend BaseActivity. Later code also casts it to
        // MyJobsActivity.
        txt_no_data.setText(((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_no_record));
        Log.e("CUrrent Fragment", "MyJobFavoriteFragment");
        // Handed to the adapter so it can show the empty-state view.
        noDataListner = new NoDataListner() {
            @Override
            public void nodataavailable() {
                nodata.setVisibility(View.VISIBLE);
            }
        };


        jobdata = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        RecyclerView.ItemDecoration itemDecoration = new VerticalSpaceItemDecoration(8);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new MyJobFavouriteAdapter(getContext(), jobdata, "", noDataListner);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the LinearLayoutManager set above.
                int lastpos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                Log.e("lastpos", "lastpos = " + lastpos + " getitem count = " + ((MyJobFavouriteAdapter) recyclerView.getAdapter()).getItemCount() + "  Totalcount = " + Totalcount);

                // Load the next page once the last item is visible and more records remain
                if (((MyJobFavouriteAdapter) recyclerView.getAdapter()).getItemCount() < Totalcount) {
                    // True only when the final loaded row is on screen. With 10 rows loaded, this
                    // needs position 9.
                    if (lastpos == ((MyJobFavouriteAdapter) recyclerView.getAdapter()).getItemCount() - 1) {
                        // Scroll events keep arriving while a page loads, so this check stops
                        // start from being moved again for the same page.
                        if (!isAPicalling) {
                            Log.e("call", "call");
                            // The offset moves to the number of rows already loaded before the
                            // request: after the first page (start 0), the next call asks for start
                            // 10 with length 10, which is records 10 to 19.
                            start = ((MyJobFavouriteAdapter) recyclerView.getAdapter()).getItemCount();
                            if (((MyJobsActivity) getActivity()).app.isOnline()) {
                                getJobFavourite();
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
                // Setting refreshing here also makes getJobFavourite skip the centre progress bar,
                // because it checks isRefreshing.
                refreshLayout.setRefreshing(true);
                if (((MyJobsActivity) getActivity()).app.isOnline()) {
                    // Resetting to 0 makes the response clear the list and reload from the first
                    // record.
                    start = 0;
                    getJobFavourite();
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
        // Reloads only when already resumed. Before that, onResume does the first load.
        if (isResumed()) {
            if (isVisibleToUser) {
                start = 0;
                getJobFavourite();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads the first page.
        start = 0;
        getJobFavourite();
    }

    private void getJobFavourite() {
        if (((MyJobsActivity) getActivity()).app.isOnline()) {
            // A request made while one is in flight is dropped, not queued. A refresh or resume
            // during a page load therefore just gets the earlier request's result.
            if (isAPicalling) {
                return;
            }
            isAPicalling = true;
            // start can be reset to 0 by a refresh before this response arrives. The callback
            // therefore decides between clear and append using the offset that was actually sent.
            final int requestStart = start;
            APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            Map<String, Long> map = new HashMap<String, Long>();
            Call<AllJobListBean> call = apIinterface.getMyFavoriteJOB(((BaseActivity) getActivity()).getHeaderWithAuth(), 1, start, length);
            // Avoids showing a second spinner during a swipe refresh.
            if (!refreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            call.enqueue(new Callback<AllJobListBean>() {
                @Override
                public void onResponse(Call<AllJobListBean> call, Response<AllJobListBean> response) {
                    // The loading state is reset before the detach check, so a stale flag cannot
                    // block the next call.
                    progressBar.setVisibility(View.GONE);
                    isAPicalling = false;
                    refreshLayout.setRefreshing(false);
                    // After the fragment detaches, getActivity is null and the casts below would
                    // throw.
                    if (getActivity() == null) {
                        return;
                    }
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        if (response.body().getCode() == 1) {
                            // Drives the scroll listener's "more records remain" check.
                            Totalcount = response.body().getPayload().getPagination().getTotalRecords();
                            jobdata = response.body().getPayload().getData();
                            // Clearing before additems makes a first-page response replace the
                            // rows instead of duplicating them.
                            if (requestStart == 0 && adapter.list != null) {
                                adapter.list.clear();
                            }
                            adapter.additems(jobdata);

                            // The empty view is decided only on the first page. An empty later
                            // page leaves the current view as it is.
                            if (requestStart == 0) {
                                if (response.body().getPayload().getData().size() > 0) {
                                    nodata.setVisibility(View.GONE);
                                } else {
                                    nodata.setVisibility(View.VISIBLE);
                                }
                            }

                        } else if (response.body().getCode() == 3) {
                            // Session ended: log the user out and go back to login
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            ((MyJobsActivity) getActivity()).app.user.isLogedout = true;
                            ((MyJobsActivity) getActivity()).app.user.update(getActivity());
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            getActivity().finishAffinity();
                        } else if (response.body().getCode() == 401) {
                            // Authorization expired: Google users sign in again, others get an alert
                            if (((MyJobsActivity) getActivity()).app.user.social_platform.equalsIgnoreCase("google")) {
                                (((BaseActivity) getActivity())).startActivityForResult(new Intent(getActivity(), GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                            } else {
                                ((BaseActivity) getActivity()).showOuathAlert(response.body().getMessage());
                            }
                        } else {
                            // Any other code shows the server's message.
                            Utils.showToast(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        // Reached when there is no body or no code, for example an unsuccessful
                        // HTTP status.
                        Utils.showToast(getActivity(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);

                    }


                }

                @Override
                public void onFailure(Call<AllJobListBean> call, Throwable t) {
                    t.printStackTrace();
                    // Same reset as in onResponse, so a failed request never leaves isAPicalling
                    // stuck at true.
                    progressBar.setVisibility(View.GONE);
                    isAPicalling = false;
                    refreshLayout.setRefreshing(false);
                    if (getActivity() == null) {
                        return;
                    }
                    // A response that fails to parse is handled like code 3: the user is logged
                    // out and sent to login. Other failures end the loading state and show the
                    // generic error.
                    if (t instanceof JsonSyntaxException) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        ((MyJobsActivity) getActivity()).app.user.isLogedout = true;
                        ((MyJobsActivity) getActivity()).app.user.update(getActivity());
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        getActivity().finishAffinity();
                    } else {
                        Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                }
            });
        } else {
            // Offline: no request is made and isAPicalling is left unchanged.
            Utils.showToast(getContext(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code used when GoogleLoginActivity is launched on a 401. On success,
        // the list reloads using the current value of start.
        switch (requestCode) {
            case 201:
                if (resultCode == Activity.RESULT_OK) {
                    getJobFavourite();
                }
        }
    }
}
