/*
 * Lists the user's job bids in pages, with endless scrolling and pull-to-refresh. The setup code
 * links a RecyclerView adapter, a scroll listener and a refresh listener, and all of them load
 * through getMyJobBid. The fields start, Totalcount and isAPicalling are shared by listeners,
 * lifecycle callbacks and Retrofit callbacks. Together they pick the offset, tell whether more
 * rows exist, and block overlapping requests. Unlike the offset handling on scroll, a response is
 * applied only if start still equals the offset it was requested with; otherwise the load is
 * issued again.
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
import com.elroria.crewApp.adapter.MyJobIntrestedAdapter;
import com.elroria.crewApp.adapter.NoDataListner;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.allJob.BidJobListBean;
import com.elroria.crewApp.api.allJob.BidJobPayload;
import com.elroria.crewApp.userData.VerticalSpaceItemDecoration;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobBidsFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Starts as the adapter's empty list. It is then reassigned to each page's rows, so after
     * loading it no longer refers to the adapter's list.
     */
    public List<BidJobPayload> jobdata;
    MyJobIntrestedAdapter adapter;
    NoDataListner noDataListner;
    ProgressBar progressBar;
    LinearLayout nodata;
    TextView txt_no_data;
    /**
     * Offset of the next page. Scrolling moves it forward by length; refresh, resume and
     * visibility reset it to 0.
     */
    int start = 0;
    /**
     * Stays -1 until a successful response, which keeps the scroll listener from paging before the
     * first load.
     */
    long Totalcount = -1;
    /**
     * True while a request runs. Further calls to getMyJobBid return at once.
     */
    boolean isAPicalling = false;
    /**
     * Rows per page. It is also the step for start on scroll and on failure.
     */
    int length=10;
    SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_job_intrested, container, false);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress);
        nodata = view.findViewById(R.id.no_data);
        recyclerView = view.findViewById(R.id.recycle);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        // The host must be a BaseActivity, and also a MyJobsActivity for the casts below.
        // Otherwise ClassCastException is thrown.
        txt_no_data.setText(((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_no_record));
        Log.e("CUrrent Fragment", "MyJobBidsFragment");

        // The adapter calls this when it has nothing to show. It only makes the empty view
        // visible; a non-empty first page hides it again.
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
        adapter = new MyJobIntrestedAdapter(getContext(), jobdata, "", noDataListner);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastpos = ((LinearLayoutManager) (recyclerView.getLayoutManager()))
                        .findLastVisibleItemPosition();
                Log.e("lastpos", "lastpos = " + lastpos + " getitem count = " + ((MyJobIntrestedAdapter) (recyclerView.getAdapter())).getItemCount() + "  Totalcount = " + Totalcount);
                // Paging happens only while loaded rows are fewer than the server total and the
                // last row is on screen. For example, 10 rows of 25 with position 9 visible moves
                // start from 0 to 10.
                if (((MyJobIntrestedAdapter) recyclerView.getAdapter()).getItemCount() < Totalcount) {
                    if (lastpos == ((MyJobIntrestedAdapter) recyclerView.getAdapter()).getItemCount() - 1) {
                        if (!isAPicalling) {
                            Log.e("call", "call");
                            // start moves forward before the connectivity check, so the offline
                            // branch below takes the step back.
                            start = start + length;
                            if (((MyJobsActivity) getActivity()).app.isOnline()) {
                                getMyJobBid();

                            } else {
                                Utils.showToast(getContext(), ((BaseActivity)getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                                start = start - length;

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
                // With the spinner showing, getMyJobBid skips its own progress bar.
                refreshLayout.setRefreshing(true);

                if (((MyJobsActivity) getActivity()).app.isOnline()) {
                    start = 0;
                    getMyJobBid();
                } else {
                    Utils.showToast(getContext(), ((BaseActivity)getActivity()).getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                    refreshLayout.setRefreshing(false);
                }


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from offset 0, which replaces rows loaded by scrolling.
        start = 0;
        getMyJobBid();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only once resumed, because onResume itself loads. A call that overlaps a running
        // one is dropped by isAPicalling.
        if (isResumed()) { // fragment be visible...
            if (isVisibleToUser) {

                start = 0;
                getMyJobBid();
            }
        }
    }

    private void getMyJobBid() {
        if (((MyJobsActivity) getActivity()).app.isOnline()) {
            // Returns without loading if a request is in flight. The caller's change to start is
            // kept, and the check against requestStart in onResponse picks it up later.
            if (isAPicalling)
                return;
            isAPicalling = true;
            final APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
            // Recorded so the callback can tell whether start moved while the request ran.
            final int requestStart = start;
            final Call<BidJobListBean> call = apIinterface.getMyBidJOB(((BaseActivity) getActivity()).getHeaderWithAuth(), start,length);
            if(!refreshLayout.isRefreshing()){
                progressBar.setVisibility(View.VISIBLE);
            }
            call.enqueue(new Callback<BidJobListBean>() {
                @Override
                public void onResponse(Call<BidJobListBean> call, Response<BidJobListBean> response) {
                    // The indicators and the flag are cleared before the detach check, so they do
                    // not remain on when the fragment has left.
                    progressBar.setVisibility(View.GONE);
                    isAPicalling = false;
                    refreshLayout.setRefreshing(false);
                    if (getActivity() == null) {
                        return;
                    }
                    // A reset to the first page while this request ran makes its rows stale, so
                    // the first page is loaded instead.
                    if (requestStart != start) {
                        // isAPicalling was already cleared above, so this call goes through and
                        // requests the current start.
                        getMyJobBid();
                        return;
                    }
                    // A missing body or code shows the generic error and keeps the current rows.
                    if (response == null || response.body() == null || response.body().getCode() == null) {
                        Utils.showToast(getActivity(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                        return;
                    }
                    if (response.body().getCode() == 1) {
                        Totalcount = response.body().getPayload().getPagination().getTotalRecords();
                        jobdata = response.body().getPayload().getData();
                        // A first page replaces the list and later pages are appended. Rows for
                        // start 10 follow the 10 already shown.
                        if (start == 0 && adapter.list != null) {
                            adapter.list.clear();
                        }
                        adapter.additems(jobdata);
                        // Only a first page decides the empty view, so a later page with no rows
                        // leaves it as it was.
                        if (start == 0) {
                            if (response.body().getPayload().getData().size() > 0) {
                                nodata.setVisibility(View.GONE);
                            } else {
                                nodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (response.body().getCode() == 3) {
                        // Code 3 saves the user as logged out, opens login, and closes every
                        // activity in the task.
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        // Closing all the Activities
                        ((MyJobsActivity) getActivity()).app.user.isLogedout = true;
                        ((MyJobsActivity) getActivity()).app.user.update(getActivity());
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.right_in,R.anim.left_out);
                        getActivity().finishAffinity();
                    } else if (response.body().getCode() == 401) {
                        // For 401, Google accounts open GoogleLoginActivity with request code 201,
                        // handled in onActivityResult. Other accounts see an alert with the server
                        // message.
                        if (((MyJobsActivity) getActivity()).app.user.social_platform.equalsIgnoreCase("google")) {
                            ((BaseActivity) getActivity()).startActivityForResult(new Intent(getActivity(), GoogleLoginActivity.class).putExtra("error", response.body().getMessage()), 201);
                        } else {
                            ((BaseActivity) getActivity()).showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        // Other codes show the server message and keep the list as is.
                        Utils.showToast(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<BidJobListBean> call, Throwable t) {
                    isAPicalling = false;
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    // Undoes one scroll step based on the current start, not the requested one,
                    // and never goes below 0. From 10 it returns to 0, so scrolling asks for that
                    // page again.
                    if (start > 0) {
                        start = start - length;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    // An unparsable body is handled as an ended session and logs the user out.
                    // Other failures hide the indicators and show the generic error.
                    if (t instanceof JsonSyntaxException) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        // Closing all the Activities
                        ((MyJobsActivity) getActivity()).app.user.isLogedout = true;
                        ((MyJobsActivity) getActivity()).app.user.update(getActivity());
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.right_in,R.anim.left_out);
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
        // A successful re-login with request code 201 repeats the load from the current start.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            getMyJobBid();
        }
    }
}
