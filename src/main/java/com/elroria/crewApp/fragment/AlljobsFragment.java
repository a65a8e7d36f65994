/*
 * Shows a list of jobs fetched from the server and reloads it for four kinds of request: the full
 * list (getAllJobs), a short search by query and discipline (getShortJobs), a text search
 * (searchJob) and a multi-field filter (searchJobFilter). Each request method builds the same auth
 * and time-zone parameters, passes its call through replacePendingCall so only the newest request
 * stays live, and enqueues it with Retrofit. Each response handler replaces the RecyclerView
 * adapter with the returned jobs on code 1, logs the user out on code 3, shows an auth alert on
 * 401 and shows the server message otherwise. The request methods use the views and mainActivity
 * assigned in onViewCreated, so they need the view to exist first. Pull-to-refresh reloads the
 * full list and also clears the filter and sort state held by a parent HomeFragment.
 */
package com.elroria.crewApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.adapter.AlljobsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.allJob.AllJobListBean;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.userData.VerticalSpaceItemDecoration;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlljobsFragment extends Fragment implements AlljobsAdapter.NodataInterface {
    /**
     * Host activity, cast in onViewCreated; supplies the logged-in user's token, localized strings
     * and the logout and alert helpers used by every response handler.
     */
    MainActivity mainActivity;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    LinearLayout nodata;
    TextView txt_no_data;
    List<JobPayload> list;
    SwipeRefreshLayout refreshLayout;
    /**
     * Read once in onViewCreated; the refresh listener resets its filter fields only when it is a
     * HomeFragment.
     */
    Fragment parentFragment;
    /**
     * The one request whose result may still reach the list; replacePendingCall cancels its
     * predecessor and onDestroyView cancels it.
     */
    Call<AllJobListBean> pendingCall;


    public AlljobsFragment() {
        // Required empty public constructor
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_alljobs, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress);
        // The cast requires this fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
        nodata = view.findViewById(R.id.no_data);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        // The empty-state label comes from the app's localized string table rather than a static
        // resource.
        txt_no_data.setText(mainActivity.getLocaliseString(ConstantsDynamicText.k_nojob_found));

        // Passes a spacing value of 16 to VerticalSpaceItemDecoration, which separates the job
        // rows.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(16);
        recyclerView.addItemDecoration(verticalSpaceItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        parentFragment = getParentFragment();

        refreshLayout = view.findViewById(R.id.swipe);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A swipe reloads the full list and returns the parent's search bar, filter fields and
        // sort icon to their defaults, so the controls no longer describe a filter the list does
        // not apply.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts before the parent fields are cleared; both happen on the main
                // thread, so the response cannot arrive in between.
                getAllJobs("");
                if (parentFragment instanceof HomeFragment) {
                    ((HomeFragment) parentFragment).menuPosition = 4;
                    ((HomeFragment) parentFragment).position = "";
                    ((HomeFragment) parentFragment).location = "";
                    ((HomeFragment) parentFragment).discipline = "";
                    ((HomeFragment) parentFragment).start_from_date = "";
                    ((HomeFragment) parentFragment).start_to_date = "";
                    ((HomeFragment) parentFragment).post_from_date = "";
                    ((HomeFragment) parentFragment).post_to_date = "";
                    ((HomeFragment) parentFragment).exp_from_date = "";
                    ((HomeFragment) parentFragment).exp_to_date = "";
                    ((HomeFragment) parentFragment).autoCompleteTextView.setText("");

                    ((HomeFragment) parentFragment).filterIc.setBackgroundResource(R.drawable.filter_ic);
                    ((HomeFragment) parentFragment).sortIc.setBackgroundResource(R.drawable.ic_sort_descending);
                }
            }
        });
        // First load when the view is created, so the list is filled without user action.
        getAllJobs("");
    }

    /**
     * Loads the full job list; every outcome clears both loading indicators before handling the
     * result.
     */
    public void getAllJobs(String query) {
        APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);
        // During a swipe refresh the pull spinner is already visible, so the centre progress bar
        // is shown only for loads the user did not pull.
        if (!refreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        Map<String, String> params = new HashMap<>();

        // The token is sent with a "Basic " prefix under the auth_token key; the same two entries
        // are built by every request method here.
        params.put("auth_token", "Basic " + mainActivity.app.user.authToken);
        // Sends the device's default time-zone ID, such as "Europe/London", under
        // Constants.TIMEZONE.
        params.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));

        Call<AllJobListBean> call = apiService.getAllJobs(params, "", "", "", "", "", "", "", "", "", "", "", "", 0, 100);
        // Registered before enqueue, so any older search or filter call is cancelled and its late
        // response cannot overwrite this list.
        replacePendingCall(call);
        call.enqueue(new Callback<AllJobListBean>() {
            @Override
            public void onResponse(Call<AllJobListBean> call, Response<AllJobListBean> response) {
                // Both indicators are cleared first so that they disappear whichever branch below
                // runs.
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                Log.e("JsonResponse", response.toString());

                // A missing body (Retrofit returns null for non-2xx statuses) or a missing code
                // falls through to the generic error toast.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {

                        // A new adapter is built for each response, so the list always shows
                        // exactly the latest result set instead of appending to it.
                        AlljobsAdapter adapter = new AlljobsAdapter(mainActivity, response.body().getPayload().getData(), "", null, null);
                        recyclerView.setAdapter(adapter);
                        // An empty result keeps the empty adapter and shows the no-data panel over
                        // it.
                        if (response.body().getPayload().getData().size() > 0) {
                            nodata.setVisibility(View.GONE);
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                    } else if (response.body().getCode() == 3) {
                        // Code 3 forces a logout: the logged-out flag is saved through update,
                        // then LoginActivity starts and finishAffinity closes every activity in
                        // this task so Back cannot return to the job list.
                        Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                        mainActivity.app.user.isLogedout = true;
                        mainActivity.app.user.update(mainActivity);
                        startActivity(startLogActivity);
                        mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        mainActivity.finishAffinity();

                    } else if (response.body().getCode() == 401) {
                        // Code 401 is shown through the activity's auth alert with the server
                        // message instead of logging out directly.
                        mainActivity.showOuathAlert(response.body().getMessage());
                    } else {
                        // Any other code shows the server's own message in a toast.
                        Utils.showToast(mainActivity, response.body().getMessage(), 0);
                    }
                } else {
                    Utils.showToast(getActivity(), ((BaseActivity) getActivity()).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<AllJobListBean> call, Throwable t) {
                t.printStackTrace();
                // A body Gson cannot parse is handled like code 3 and sends the user to login;
                // other failures such as network errors or cancellation only clear the indicators.
                if (t instanceof JsonSyntaxException) {
                    Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    startActivity(startLogActivity);
                    mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    mainActivity.finishAffinity();
                }
                Log.e("JsonResponse", "dshgfjjdgjhgjhghj");
                // Runs for every failure, including a call cancelled by replacePendingCall or
                // onDestroyView.
                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Sends the search text and the discipline value to searchAllJobShort; the response handling
     * matches getAllJobs.
     */
    public void getShortJobs(String query, int discipline) {
        APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);
        // The null check lets this run before onViewCreated without touching the swipe layout; in
        // that case the progress bar is not shown.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        Map<String, String> params = new HashMap<>();

        params.put("auth_token", "Basic " + mainActivity.app.user.authToken);
        params.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
        Call<AllJobListBean> call = apiService.searchAllJobShort(params, query, discipline);
        // A short search cancels whatever list request was still running.
        replacePendingCall(call);
        call.enqueue(new Callback<AllJobListBean>() {
            @Override
            public void onResponse(Call<AllJobListBean> call, Response<AllJobListBean> response) {
                progressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);


                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {

                        AlljobsAdapter adapter = new AlljobsAdapter(mainActivity, response.body().getPayload().getData(), "", null, null);
                        recyclerView.setAdapter(adapter);
                        if (response.body().getPayload().getData().size() > 0) {
                            nodata.setVisibility(View.GONE);
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                    } else if (response.body().getCode() == 3) {
                        Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                        mainActivity.app.user.isLogedout = true;
                        mainActivity.app.user.update(mainActivity);
                        startActivity(startLogActivity);
                        mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        mainActivity.finishAffinity();

                    } else if (response.body().getCode() == 401) {
                        mainActivity.showOuathAlert(response.body().getMessage());
                    } else {
                        Utils.showToast(mainActivity, response.body().getMessage(), 0);
                    }
                } else {
                    // Missing body or code shows the localized generic error.
                    Utils.showToast(mainActivity, mainActivity.getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<AllJobListBean> call, Throwable t) {
                t.printStackTrace();

                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // Unparseable JSON logs the user out as in getAllJobs, but without the slide
                // transition.
                if (t instanceof JsonSyntaxException) {
                    Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    startActivity(startLogActivity);
                    mainActivity.finishAffinity();

                }
            }
        });
    }

    /**
     * Free-text job search; the query is passed through unchanged to the searchJob endpoint.
     */
    public void searchJob(String query) {
        APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        Map<String, String> params = new HashMap<>();

        params.put("auth_token", "Basic " + mainActivity.app.user.authToken);
        params.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
        Call<AllJobListBean> call = apiService.searchJob(params, query);
        replacePendingCall(call);
        call.enqueue(new Callback<AllJobListBean>() {
            @Override
            public void onResponse(Call<AllJobListBean> call, Response<AllJobListBean> response) {
                progressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

                // Missing body or code returns early after the generic toast, so the branches
                // below can unbox getCode safely.
                if (response.body() == null || response.body().getCode() == null) {
                    Utils.showToast(mainActivity, mainActivity.getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    return;
                }

                // Code 1 replaces the list with the matches and toggles the no-data panel by
                // result size.
                if (response.body().getCode() == 1) {

                    AlljobsAdapter adapter = new AlljobsAdapter(mainActivity, response.body().getPayload().getData(), "", null, null);
                    recyclerView.setAdapter(adapter);
                    if (response.body().getPayload().getData().size() > 0) {
                        nodata.setVisibility(View.GONE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }
                } else if (response.body().getCode() == 3) {
                    Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    startActivity(startLogActivity);
                    mainActivity.finishAffinity();

                } else if (response.body().getCode() == 401) {
                    mainActivity.showOuathAlert(response.body().getMessage());
                } else {
                    Utils.showToast(mainActivity, response.body().getMessage(), 0);
                }
            }

            @Override
            public void onFailure(Call<AllJobListBean> call, Throwable t) {
                t.printStackTrace();

                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // Unparseable JSON forces the same logout path as the other requests.
                if (t instanceof JsonSyntaxException) {
                    Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    startActivity(startLogActivity);
                    mainActivity.finishAffinity();

                }
            }
        });
    }

    /**
     * Forwards the discipline, type and country values and the three start/posted/expiry date
     * ranges exactly as given; any date formatting is the caller's job.
     */
    public void searchJobFilter(int discipline, int type, int country, String start_data_from, String start_data_to, String posted_data_from, String posted_date_to, String exp_from_date, String exp_to_date) {
        APIinterface apiService =
                APIClient.getClient().create(APIinterface.class);
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        Map<String, String> params = new HashMap<>();

        params.put("auth_token", "Basic " + mainActivity.app.user.authToken);
        params.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
        Call<AllJobListBean> call = apiService.searchJobFilter(params, discipline, type, country, start_data_from, start_data_to, posted_data_from, posted_date_to, exp_from_date, exp_to_date);
        // Applying a filter cancels any search or reload still in flight, so only the filtered
        // result reaches the list.
        replacePendingCall(call);
        call.enqueue(new Callback<AllJobListBean>() {
            @Override
            public void onResponse(Call<AllJobListBean> call, Response<AllJobListBean> response) {
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                // Same result handling as getAllJobs: code 1 fills the list, 3 logs out, 401 shows
                // an alert and other codes show the server message.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        AlljobsAdapter adapter = new AlljobsAdapter(mainActivity, response.body().getPayload().getData(), "", null, null);
                        recyclerView.setAdapter(adapter);
                        if (response.body().getPayload().getData().size() > 0) {
                            nodata.setVisibility(View.GONE);
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                    } else if (response.body().getCode() == 3) {
                        Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                        mainActivity.app.user.isLogedout = true;
                        mainActivity.app.user.update(mainActivity);
                        startActivity(startLogActivity);
                        mainActivity.finishAffinity();

                    } else if (response.body().getCode() == 401) {
                        mainActivity.showOuathAlert(response.body().getMessage());
                    } else {
                        Utils.showToast(mainActivity, response.body().getMessage(), 0);
                    }
                } else {
                    Utils.showToast(mainActivity, mainActivity.getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<AllJobListBean> call, Throwable t) {
                t.printStackTrace();

                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // Unparseable JSON logs the user out; other failures only clear the indicators.
                if (t instanceof JsonSyntaxException) {
                    Intent startLogActivity = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    startActivity(startLogActivity);
                    mainActivity.finishAffinity();

                }
            }
        });
    }


    /**
     * Keeps at most one live list request. For example, if a text search is still running when a
     * filter is applied, the search is cancelled and only the filter response reaches the list.
     */
    private void replacePendingCall(Call<AllJobListBean> call) {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = call;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling on view teardown stops a late response from reaching views that no longer
        // exist.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    /**
     * The adapter's no-data callback leaves the screen as it is; the no-data panel is switched
     * only by the response handlers above.
     */
    @Override
    public void onNodataView() {

    }
}
