/*
 * Shows a paged, searchable, sortable and filterable list of jobs. Unless the type argument is
 * "search", it also shows a horizontal strip of recently closed jobs. Typing (debounced by one
 * second through the handler), choosing a sort row, returning from FilterActivity, swipe refresh,
 * scrolling to the bottom and onResume all update the shared query fields and the start offset,
 * then call getAllJobs. getAllJobs sends those fields with start and length, and merges the
 * returned page into alljobsAdapter, clearing old rows only when the request began at offset 0.
 * Result code 1 is success, 3 logs the user out, and 401 either opens a Google re-login (request
 * code 201) or shows an alert. The host app's requiredReload flag, set in onDestroyView and
 * cleared by a non-empty page, decides whether onResume fetches again. onViewCreated must bind the
 * views before any of these callbacks can run, because every one of them touches those fields.
 */
package com.elroria.crewApp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.FilterActivity;
import com.elroria.crewApp.activity.GoogleLoginActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.adapter.AlljobsAdapter;
import com.elroria.crewApp.adapter.ClosedJobAdapter;
import com.elroria.crewApp.adapter.MasterJobsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.allJob.AllJobListBean;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.api.closedJob.ClosedJobModel;
import com.elroria.crewApp.api.closedJob.ClosedJobPayload;
import com.elroria.crewApp.api.masterJob.MasterJobBean;
import com.elroria.crewApp.api.masterJob.Payload;
import com.elroria.crewApp.userData.VerticalSpaceItemDecoration;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the sort icon, the filter icon and the rows of the sort sheet.
 * It also serves as the listener for a popup menu whose choices only set menuPosition and the sort
 * icon.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener
{

    RecyclerView recyclerView, rv_closedJob;
    AppCompatEditText autoCompleteTextView;
    ImageView filterIc, filterIcDOt, sortIc;
    /**
     * Holds every row shown so far; getAllJobs clears its list for a query that starts at offset 0
     * and appends each page through additems.
     */
    AlljobsAdapter alljobsAdapter;
    MasterJobsAdapter masterJobsAdapter;
    LinearLayout nodata;
    TextView txt_no_data, txt_recently_closed;
    TabLayout tabLayout;
    /**
     * Search text at the moment of the last getAllJobs call. afterTextChanged compares against it
     * case-insensitively, so an edit that only changes letter case (for example "Rig" to "rig")
     * schedules no new search.
     */
    String laststring = "";
    List<JobPayload> list;
    /**
     * Sort bottom sheet built in showMenu; each sort row click dismisses it before reloading.
     */
    BottomSheetDialog dialog;
    /**
     * Filled only by getMasterData when that call returns code 1.
     */
    List<Payload> jobList = new ArrayList<>();
    /**
     * sort_key is sent with every request and is then overwritten from the sort block of each
     * non-empty response, so the key the server reports becomes the current choice; an empty
     * string sends no chosen key.
     */
    String sort_key = "", sort_order = "";
    /**
     * The five sort key strings sent as sort_key; showMenu compares sort_key against each of them
     * case-insensitively to colour the active row.
     */
    String SORT_KEY__POSTED_ON = "posted_on";
    String SORT_KEY_APPLIED_JOB = "applied_job";
    String SORT_KEY_START_DATE = "start_date";
    String SORT_KEY_COUNTRY_ID = "country_id";
    String SORT_KEY_EXP_dATE = "expiry_date";
    /**
     * 4 means no popup sort is chosen. The popup choices set freshness to 0, start date to 1,
     * country to 2 and expiry date to 3, and picking an already checked item sets it back to 4.
     */
    public int menuPosition = 4;
    NestedScrollView mScrollView;
    /**
     * start is the offset of the page being asked for and length the fixed page size, so the third
     * page is requested with start 20 and length 10.
     */
    int start = 0, length = 10;
    ProgressBar progressBar;
    /**
     * Display names of the chosen filters, passed to FilterActivity and read back from its result;
     * onActivityResult tests whether they are empty to decide whether the filter dot shows.
     */
    String discipline = "", position = "", location = "";
    /**
     * Identifier lists for the chosen filters; these, not the display names, are what getAllJobs
     * sends.
     */
    String disciplineIDS = "", positionIDS = "", locationIDS = "";
    /**
     * 1 sends "1" as the applied-job filter; any other value sends an empty string.
     */
    int appliedjob = 0;
    MainActivity mainActivity;
    /**
     * Date range bounds from FilterActivity, sent to the jobs call unchanged; an empty string
     * means that bound is not set.
     */
    String post_from_date = "", post_to_date = "", start_from_date = "", start_to_date = "", exp_from_date = "", exp_to_date = "";
    EditText search_box;
    /**
     * -1 until the first code-1 response, then the total record count from the last such response.
     * An empty page uses it to choose between the no-data view and the list.
     */
    long Totalcount = -1;
    SwipeRefreshLayout refreshLayout;
    /**
     * Passed to AlljobsAdapter, which calls it to show the no-data layout.
     */
    AlljobsAdapter.NodataInterface nodataInterface;
    /**
     * Set only when this fragment is nested inside another HomeFragment; swipe refresh then resets
     * that parent's filters, search text and icons.
     */
    Fragment parentFragment;
    private View dialogView;
    private List<ClosedJobPayload> closedJobdata;
    /**
     * The rows of the last non-empty page received. It is still null when the adapter is built in
     * onViewCreated, unless a page has already arrived.
     */
    private List<JobPayload> jobdata;
    /**
     * The value "search" selects the header without auth and request code 100 for the filter
     * screen, skips the closed-jobs strip, and hides the applied-job sort row. Any other value
     * uses the auth header and request code 101.
     */
    String type = "";
    /**
     * isAPicalling blocks paging. It is set true while a scrolled page request is in flight,
     * and when a page comes back empty, has an unknown code or has a malformed body, and that stops
     * the scroll listener from asking for more. It is cleared by a non-empty page, by a 3 or 401
     * code, or by a network failure. istokenmismatch is true while the Google re-login started
     * from a 401 is open, and it blocks the reload in onResume until result 201 arrives.
     */
    boolean isAPicalling = false, istokenmismatch=false;
    /**
     * Message id the handler treats as a debounced search; the delay is one second.
     */
    private final int TRIGGER_SERACH = 1;
    private final long SEARCH_TRIGGER_DELAY_IN_MS = 1000;
    /**
     * Firebase Performance trace; a new one starts on every onResume and is stopped in onStop,
     * where any exception from stop is caught and logged.
     */
    private Trace traceSearchJob;

    /**
     * Stores the type in the arguments bundle so it survives fragment recreation. onViewCreated
     * reads it back, so this fragment must be created through this factory.
     */
    public static HomeFragment newInstance(String type)
    {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is only non-null when newInstance created the fragment; any other
        // construction throws here.
        type = getArguments().getString("type");
        recyclerView = view.findViewById(R.id.recyclerView);
        rv_closedJob = view.findViewById(R.id.rv_closedJob);
        mScrollView = view.findViewById(R.id.mScrollView);
        progressBar = view.findViewById(R.id.progress);
        // The host must be a MainActivity; the app, lesson button and localised strings all come
        // from it.
        mainActivity = (MainActivity) getActivity();
        nodata = view.findViewById(R.id.no_data);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        txt_no_data.setText(mainActivity
                .getLocaliseString(ConstantsDynamicText.k_no_record));
        txt_recently_closed = view.findViewById(R.id.txt_recently_closed);
        txt_recently_closed.setText(mainActivity
                .getLocaliseString(ConstantsDynamicText.k_recently_close_job));
        // One decoration with 8 units of spacing, shared by both lists.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(8);
        recyclerView.addItemDecoration(verticalSpaceItemDecoration);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls as part of the NestedScrollView, whose
        // scroll listener drives paging.
        recyclerView.setNestedScrollingEnabled(false);
        rv_closedJob.addItemDecoration(verticalSpaceItemDecoration);
        rv_closedJob.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // The closed-jobs strip scrolls sideways.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_closedJob.setLayoutManager(mLayoutManager);
        nodataInterface = new AlljobsAdapter.NodataInterface()
        {
            @Override
            public void onNodataView()
            {
                nodata.setVisibility(View.VISIBLE);
            }
        };
        parentFragment = getParentFragment();
        refreshLayout = view.findViewById(R.id.swipe);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh restarts from the first page. When offline it only shows a toast and
        // stops the spinner so the gesture does not stay stuck.
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        refreshLayout.setRefreshing(true);
                        if (mainActivity.app.isOnline())
                        {
                            start = 0;
                            getAllJobs();
                        } else
                        {
                            Utils.showToast(mainActivity, mainActivity
                                    .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                            refreshLayout.setRefreshing(false);
                        }
                        // Resets a parent HomeFragment's state. Clearing its search text also
                        // fires the parent's text watcher, which schedules a debounced search when
                        // its last sent text was not empty. The parent's filter dot is left as it
                        // was.
                        if (parentFragment instanceof HomeFragment)
                        {
                            ((HomeFragment) parentFragment).menuPosition = 4;
                            ((HomeFragment) parentFragment).position = "";
                            ((HomeFragment) parentFragment).location = "";
                            ((HomeFragment) parentFragment).discipline = "";
                            ((HomeFragment) parentFragment).positionIDS = "";
                            ((HomeFragment) parentFragment).locationIDS = "";
                            ((HomeFragment) parentFragment).disciplineIDS = "";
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
        search_box = view.findViewById(R.id.search_box);
        // The IME "next" action only hides the keyboard and consumes the event; every other action
        // is left to the default handling.
        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    ((MainActivity) getActivity()).hideKeyBoard();
                    return true;
                }
                return false;
            }
        });
        mainActivity = (MainActivity) getActivity();
        // Same view as search_box, so the editor action listener above and the text watcher below
        // both act on one field.
        autoCompleteTextView = view.findViewById(R.id.search_box);
        sortIc = view.findViewById(R.id.sort_ic);
        filterIc = view.findViewById(R.id.filter_ic);
        filterIcDOt = view.findViewById(R.id.filterIcDOt);
        filterIc.setOnClickListener(this);
        sortIc.setOnClickListener(this);
        autoCompleteTextView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Each edit resets to the first page and replaces any pending search message, so
                // only the last edit within one second runs getAllJobs. Typing "pipe" quickly
                // sends one request about a second after the final letter.
                if (mainActivity.app.isOnline())
                {
                    if (!laststring.equalsIgnoreCase(autoCompleteTextView.getText().toString()))
                    {
                        start = 0;
                        handler.removeMessages(TRIGGER_SERACH);
                        handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);
                    }
                } else
                {
                    Utils.showToast(mainActivity, mainActivity
                            .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
            }
        });

        // Load the next page once the scroll view reaches its bottom
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged()
            {
                // The last child of the scroll view is its content, whose bottom edge is compared
                // with the visible bottom.
                View view = mScrollView.getChildAt(mScrollView.getChildCount() - 1);

                // diff is how far the content extends below the visible area; it reaches 0 exactly
                // when the view is scrolled to the bottom.
                int diff = (view.getBottom() - (mScrollView.getHeight() + mScrollView.getScrollY()));

                if (diff == 0)
                {
                    if (!isAPicalling)
                    {
                        if (mainActivity.app.isOnline())
                        {
                            // Moves to the next page, so start 0 becomes 10. isAPicalling is set
                            // before the call so further scroll events at the bottom do not send a
                            // second request.
                            start = start + length;
                            isAPicalling = true;
                            getAllJobs();
                        } else
                        {
                            Utils.showToast(mainActivity, mainActivity
                                    .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                        }
                    }

                }
            }
        });
        // Rows reach the adapter later through additems in getAllJobs.
        alljobsAdapter = new AlljobsAdapter(mainActivity, jobdata, type, null, nodataInterface);
        recyclerView.setAdapter(alljobsAdapter);
    }


    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment, and getAllJobs runs there when the debounce delay ends.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case TRIGGER_SERACH:
                    getAllJobs();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v)
    {
        // The sort icon opens the sort sheet. The five sheet rows each dismiss the sheet, set
        // sort_key and reload from offset 0. The filter icon opens FilterActivity with the current
        // filters.
        switch (v.getId())
        {

            case R.id.sort_ic:
                showMenu(v);

                break;

            case R.id.txt_jobpostdate:

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                sort_key = SORT_KEY__POSTED_ON;
                if(mainActivity.app.isOnline())
                {
                    start = 0;
                    getAllJobs();
                }else {
                    Utils.showToast(mainActivity, mainActivity
                            .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;
            case R.id.txt_bidexpiryDate:

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                sort_key = SORT_KEY_EXP_dATE;
                if(mainActivity.app.isOnline())
                {
                    start = 0;
                    getAllJobs();
                }else {
                    Utils.showToast(mainActivity, mainActivity
                            .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;
            case R.id.txt_hitchStartDate:

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                sort_key = SORT_KEY_START_DATE;
                if(mainActivity.app.isOnline())
                {
                    start = 0;
                    getAllJobs();
                }else {
                    Utils.showToast(mainActivity, mainActivity
                            .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;
            case R.id.txt_country:

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                sort_key = SORT_KEY_COUNTRY_ID;
                if(mainActivity.app.isOnline())
                {
                    start = 0;
                    getAllJobs();
                }else {
                    Utils.showToast(mainActivity, mainActivity
                            .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;
            case R.id.txt_appliedjob:

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                sort_key = SORT_KEY_APPLIED_JOB;
                if(mainActivity.app.isOnline())
                {
                    start = 0;
                    getAllJobs();
                }else {
                    Utils.showToast(mainActivity, mainActivity
                            .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
                }
                break;

            case R.id.filter_ic:
                // Disabled so repeated taps do not open FilterActivity twice; onResume makes it
                // clickable again.
                filterIc.setClickable(false);
                Intent intent = new Intent(mainActivity, FilterActivity.class);
                intent.putExtra("discipline", discipline);
                intent.putExtra("position", position);
                intent.putExtra("location", location);
                intent.putExtra("disciplineIDS", disciplineIDS);
                intent.putExtra("positionIDS", positionIDS);
                intent.putExtra("locationIDS", locationIDS);
                intent.putExtra("applied_job", appliedjob);
                intent.putExtra("post_from_date", post_from_date);
                intent.putExtra("post_to_date", post_to_date);
                intent.putExtra("start_from_date", start_from_date);
                intent.putExtra("start_to_date", start_to_date);
                intent.putExtra("exp_from_date", exp_from_date);
                intent.putExtra("exp_to_date", exp_to_date);
                intent.putExtra("type", type);
                // The two request codes tell onActivityResult which variant returned. Code 101
                // also reloads the closed-jobs strip and counts the applied-job flag when deciding
                // on the filter dot.
                if(!type.equals("search")) {
                    startActivityForResult(intent, 101);
                }
                else {
                    startActivityForResult(intent, 100);
                }
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;


        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        mainActivity = (MainActivity) getActivity();
        // Logs the localised search hint and then uses it as the search box hint.
        Log.e("onResume", mainActivity.getLocaliseString(ConstantsDynamicText.k_find_jobs));
        search_box.setHint(mainActivity.getLocaliseString(ConstantsDynamicText.k_find_jobs));
        filterIc.setClickable(true);
        mainActivity.ib_lesson.setVisibility(View.VISIBLE);
        // A fresh trace is made on every resume and paired with the stop in onStop.
        traceSearchJob = FirebasePerformance.getInstance().newTrace("User_Guest_TimeSpent_On_SearchJob");
        traceSearchJob.start();
        // A reload needs a connection and no Google re-login that is still open.
        if (mainActivity.app.isOnline() && !istokenmismatch)
        {
            if (mainActivity.app.isOnline())
            {
                // requiredReload is set by onDestroyView and cleared by a non-empty page. Resuming
                // a view that already holds rows skips the fetch, while a recreated view fetches
                // again.
                if (mainActivity.app.requiredReload)
                {
                    start = 0;
                    // The search variant shows the progress bar itself and loads only jobs; other
                    // variants load the closed-jobs strip and then the jobs.
                    if(type.equals("search")) {
                        progressBar.setVisibility(View.VISIBLE);
                        getAllJobs();
                    }
                    else {
                        getClosedJob();
                        getAllJobs();
                    }
                }
            } else
            {
                Utils.showToast(mainActivity, mainActivity
                        .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
            }
        }

    }


    @Override
    public void onStop()
    {
        // Hides the lesson button that onResume shows, so it appears only while this fragment is
        // started.
        mainActivity.ib_lesson.setVisibility(View.GONE);
        try
        {
            traceSearchJob.stop();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        // Makes the next onResume of a new view reload. The pending debounced search is dropped so
        // getAllJobs does not run against a destroyed view.
        mainActivity.app.requiredReload = true;
        handler.removeMessages(TRIGGER_SERACH);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the Google re-login started from the 401
        // branches. The list reloads from the first page, and then reloads are allowed again in
        // onResume.
        if(resultCode==Activity.RESULT_OK && requestCode == 201)
        {
            start = 0;
            Log.e("getHomeScreenUser", " FROM onActivityResult");
            getAllJobs();
            // Cleared only after the reload is sent, so onResume does not reload while the
            // re-login is still open.
            istokenmismatch=false;
        }
        else if (requestCode == 101 && resultCode == Activity.RESULT_OK)
        {
            // The request-101 path reads every filter value back. The tests below call length()
            // and equals() on the returned strings.
            appliedjob = data.getIntExtra("applied_job", 0);
            positionIDS = data.getStringExtra("positionIDS");
            locationIDS = data.getStringExtra("locationIDS");
            disciplineIDS = data.getStringExtra("disciplineIDS");
            position = data.getStringExtra("position");
            location = data.getStringExtra("location");
            discipline = data.getStringExtra("discipline");
            post_from_date = data.getStringExtra("post_from_date");
            post_to_date = data.getStringExtra("post_to_date");
            start_from_date = data.getStringExtra("start_from_date");
            start_to_date = data.getStringExtra("start_to_date");
            exp_from_date = data.getStringExtra("exp_from_date");
            exp_to_date = data.getStringExtra("exp_to_date");
            // The dot hides only when the applied flag is 0 and every name and date is empty; any
            // single value set shows it. Both branches give the icon the same background.
            if (appliedjob == 0 && discipline.length() == 0 && position.length() == 0 && location.length() == 0 && post_from_date.equals("") && post_to_date.equals("") && start_from_date.equals("") && start_to_date.equals("") && exp_from_date.equals("") && exp_to_date.equals(""))
            {
                filterIc.setBackgroundResource(R.drawable.filter_ic);
                filterIcDOt.setVisibility(View.GONE);
            } else
            {
                filterIc.setBackgroundResource(R.drawable.filter_ic);
                filterIcDOt.setVisibility(View.VISIBLE);
            }
            Log.e("post_to_date", post_to_date);

            // A filter change reloads the closed-jobs strip and the job list from offset 0.
            if(mainActivity.app.isOnline())
            {
                start = 0;
                getClosedJob();
                getAllJobs();
            }else {
                Utils.showToast(mainActivity, mainActivity
                        .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
            }
        }
        else if (requestCode == 100 && resultCode == Activity.RESULT_OK)
        {
            positionIDS = data.getStringExtra("positionIDS");
            locationIDS = data.getStringExtra("locationIDS");
            disciplineIDS = data.getStringExtra("disciplineIDS");
            position = data.getStringExtra("position");
            location = data.getStringExtra("location");
            discipline = data.getStringExtra("discipline");
            appliedjob = data.getIntExtra("applied_job", 0);
            post_from_date = data.getStringExtra("post_from_date");
            post_to_date = data.getStringExtra("post_to_date");
            start_from_date = data.getStringExtra("start_from_date");
            start_to_date = data.getStringExtra("start_to_date");
            exp_from_date = data.getStringExtra("exp_from_date");
            exp_to_date = data.getStringExtra("exp_to_date");
            // Unlike the 101 path, the applied-job flag does not count toward showing the dot for
            // the search variant.
            if (discipline.length() == 0 && position.length() == 0 && location.length() == 0 && post_from_date.equals("") && post_to_date.equals("") && start_from_date.equals("") && start_to_date.equals("") && exp_from_date.equals("") && exp_to_date.equals(""))
            {
                filterIc.setBackgroundResource(R.drawable.filter_ic);
                filterIcDOt.setVisibility(View.GONE);
            } else
            {
                filterIc.setBackgroundResource(R.drawable.filter_ic);
                filterIcDOt.setVisibility(View.VISIBLE);
            }
            // The search variant reloads only the job list from offset 0.
            if(mainActivity.app.isOnline())
            {
                start = 0;
                getAllJobs();
            }
            else {
                Utils.showToast(mainActivity, mainActivity
                        .getLocaliseString(ConstantsDynamicText.k_offline_connect_to_internet), Toast.LENGTH_SHORT);
            }
        }
    }

    public void showMenu(View v)
    {
        // The sheet is built and shown when none is showing: choosing an option dismisses it, and
        // the close button also sets dialogView back to null.
        if (dialogView == null || !dialog.isShowing())
        {
            // Inflated with no parent because the BottomSheetDialog supplies the container when
            // setContentView runs.
            dialogView = getLayoutInflater().inflate(R.layout.dialog_sort, null);
            dialog = new BottomSheetDialog(getContext());
            dialogView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialogView = null;
                    dialog.dismiss();
                }
            });
            AppCompatTextView txt_sort =
                    dialogView.findViewById(R.id.txt_sort);
            AppCompatTextView txt_appliedjob =
                    dialogView.findViewById(R.id.txt_appliedjob);
            AppCompatTextView txt_hitchStartDate =
                    dialogView.findViewById(R.id.txt_hitchStartDate);
            AppCompatTextView txt_bidexpiryDate =
                    dialogView.findViewById(R.id.txt_bidexpiryDate);
            AppCompatTextView txt_jobpostdate =
                    dialogView.findViewById(R.id.txt_jobpostdate);
            AppCompatTextView txt_country =
                    dialogView.findViewById(R.id.txt_country);
            txt_sort.setText(((MainActivity) getActivity()).
                    getLocaliseString(ConstantsDynamicText.k_sort));
            txt_appliedjob.setText(((MainActivity) getActivity()).
                    getLocaliseString(ConstantsDynamicText.k_applied_job));
            txt_hitchStartDate.setText(((MainActivity) getActivity()).
                    getLocaliseString(ConstantsDynamicText.k_hitch_startdate));
            txt_bidexpiryDate.setText(((MainActivity) getActivity()).
                    getLocaliseString(ConstantsDynamicText.k_bid_exp_date));
            txt_jobpostdate.setText(((MainActivity) getActivity()).
                    getLocaliseString(ConstantsDynamicText.k_job_post_date));
            txt_appliedjob.setOnClickListener(this);
            txt_hitchStartDate.setOnClickListener(this);
            txt_bidexpiryDate.setOnClickListener(this);
            txt_jobpostdate.setOnClickListener(this);
            txt_country.setOnClickListener(this);
            // The sheet is rebuilt each time, so only the row matching the current sort_key is
            // coloured. When sort_key matches none of the keys, no row is coloured.
            if (sort_key.equalsIgnoreCase(SORT_KEY__POSTED_ON))
                txt_jobpostdate.setTextColor(getResources().getColor(R.color.greenprimery));
            else if (sort_key.equalsIgnoreCase(SORT_KEY_APPLIED_JOB))
                txt_appliedjob.setTextColor(getResources().getColor(R.color.greenprimery));
            else if (sort_key.equalsIgnoreCase(SORT_KEY_START_DATE))
                txt_hitchStartDate.setTextColor(getResources().getColor(R.color.greenprimery));
            else if (sort_key.equalsIgnoreCase(SORT_KEY_COUNTRY_ID))
                txt_country.setTextColor(getResources().getColor(R.color.greenprimery));
            else if (sort_key.equalsIgnoreCase(SORT_KEY_EXP_dATE))
                txt_bidexpiryDate.setTextColor(getResources().getColor(R.color.greenprimery));
            // Sorting by applied jobs is offered only outside the search variant.
            if(!type.equals("search"))
            {
                txt_appliedjob.setVisibility(View.VISIBLE);
            }else{
                txt_appliedjob.setVisibility(View.GONE);
            }

            dialog.setContentView(dialogView);
            // Outside touches do not close the sheet. Because the guard in this method also checks
            // isShowing, a sheet closed in any other way is rebuilt on the next tap.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Choosing an unchecked item sets its index and the ascending icon; choosing a checked one
        // resets to 4 with the descending icon. Clear always resets. Returning false reports the
        // click as not consumed.
        switch (item.getItemId())
        {
            case R.id.clear:
                menuPosition = 4;
                sortIc.setBackgroundResource(R.drawable.ic_sort_descending);

                break;

            case R.id.freshness:
                if (!item.isChecked())
                {
                    sortIc.setBackgroundResource(R.drawable.ic_sort_ascending);
                    menuPosition = 0;
                } else
                {
                    menuPosition = 4;
                    sortIc.setBackgroundResource(R.drawable.ic_sort_descending);
                }
                break;

            case R.id.country:
                if (!item.isChecked())
                {
                    sortIc.setBackgroundResource(R.drawable.ic_sort_ascending);
                    menuPosition = 2;
                } else
                {
                    menuPosition = 4;
                    sortIc.setBackgroundResource(R.drawable.ic_sort_descending);
                }
                break;

            case R.id.start_date:
                if (!item.isChecked())
                {
                    sortIc.setBackgroundResource(R.drawable.ic_sort_ascending);
                    menuPosition = 1;
                } else
                {
                    menuPosition = 4;
                    sortIc.setBackgroundResource(R.drawable.ic_sort_descending);
                }
                break;

            case R.id.exp_date:
                if (!item.isChecked())
                {
                    sortIc.setBackgroundResource(R.drawable.ic_sort_ascending);
                    menuPosition = 3;
                } else
                {
                    menuPosition = 4;
                    sortIc.setBackgroundResource(R.drawable.ic_sort_descending);
                }
                break;
        }
        return false;
    }

    /**
     * Fetches the master job list. Code 1 builds a MasterJobsAdapter and keeps the payload in
     * jobList, code 0 is silent, any other code toasts the server message, a missing body or code
     * gives the generic error toast, and a failure is only logged.
     */
    private void getMasterData()
    {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        apIinterface.getMasterJobs().enqueue(new Callback<MasterJobBean>()
        {
            @Override
            public void onResponse(Call<MasterJobBean> call, Response<MasterJobBean> response)
            {
                if (response != null && response.body() != null && response.body().getCode() != null)
                {
                    if (response.body().getCode() == 1)
                    {
                        masterJobsAdapter = new MasterJobsAdapter(mainActivity, R.layout.custom_list_item, response.body().getPayload());
                        jobList = response.body().getPayload();
                    } else if (response.body().getCode() != 0)
                    {
                        Utils.showToast(mainActivity, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else
                {
                    Utils.showToast(getActivity(), ((MainActivity) getActivity()).getLocaliseString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Call<MasterJobBean> call, Throwable t)
            {
                t.printStackTrace();

            }
        });
    }


    /**
     * Sends the current search text, filter identifiers, applied flag, date bounds, sort key,
     * offset and page size, and renders the page when it returns.
     */
    public void getAllJobs()
    {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        // Shows the progress bar only when swipe refresh is not already showing its own spinner.
        if (!refreshLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> header = new HashMap<>();
        try
        {
            // The search variant uses the header without auth and the others use the auth header.
            // If either call throws, the request still goes out with an empty header map.
            if (type.equals("search"))
            {
                header = ((BaseActivity) getActivity()).getHeader();

            } else
            {
                header = ((BaseActivity) getActivity()).getHeaderWithAuth();

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Records the text being sent so the text watcher can ignore edits that do not change it.
        laststring = autoCompleteTextView.getText().toString();
        // Captures this request's offset, because start can change before the reply arrives
        // (another scroll, or a reset to 0). The callbacks use requestStart to decide between
        // clearing and appending.
        final int requestStart = start;
        apIinterface.getAllJobs(header,autoCompleteTextView.getText().toString(), locationIDS, disciplineIDS, positionIDS, (appliedjob == 1 ? "1" : ""), post_from_date, post_to_date,start_from_date,start_to_date,exp_from_date,exp_to_date, sort_key, start, length).enqueue(new Callback<AllJobListBean>()
        {
            @Override
            public void onResponse(Call<AllJobListBean> call, Response<AllJobListBean> response)
            {
                try
                {
                    // Both spinners stop for every response before any checks, so a reply in any
                    // branch ends the loading state.
                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    // A reply counts as usable only with a body, payload, data list and code.
                    // Anything else blocks paging and shows the generic error toast.
                    if (response.body() != null && response.body().getPayload() != null && response.body().getPayload().getData() != null && response.body().getCode() != null)
                    {
                        if (response.body().getCode() == 1)
                        {
                            Totalcount = response.body().getPayload().getPagination().getTotalRecords();
                            if (response.body().getPayload().getData().size() > 0)
                            {
                                isAPicalling = false;
                                recyclerView.setVisibility(View.VISIBLE);
                                jobdata = response.body().getPayload().getData();
                                // Loaded rows now exist, so the next onResume does not fetch
                                // again.
                                mainActivity.app.requiredReload = false;
                                // requestStart == 0 marks a fresh query (search, sort, filter, refresh or
                                // reload), so the old rows are cleared before the new ones are
                                // appended. Any other offset appends a further page to the rows
                                // already shown.
                                if (requestStart == 0)
                                {
                                    if (alljobsAdapter.list != null)
                                        alljobsAdapter.list.clear();
                                }
                                alljobsAdapter.additems(jobdata);
                                // After appending, a non-empty list hides the no-data view. On a
                                // query from offset 0 it shows the view only when the server total
                                // is 0, and jumps back to the top.
                                if(alljobsAdapter.getItemCount()>0)
                                {
                                    nodata.setVisibility(View.GONE);
                                    if (requestStart == 0) {
                                        if(Totalcount==0)
                                        nodata.setVisibility(View.VISIBLE);
                                        else
                                        nodata.setVisibility(View.GONE);
                                        recyclerView.scrollToPosition(0);
                                    }
                                }else
                                    nodata.setVisibility(View.VISIBLE);
                                // The server's reported sort becomes the current choice, which
                                // showMenu highlights next time.
                                sort_key = response.body().getPayload().getSort().getSortKey();
                                sort_order = response.body().getPayload().getSort().getSortOrder();
                            }
                            else
                            {
                                // An empty page ends paging. With 25 records, pages at start 0, 10
                                // and 20 return 10, 10 and 5 rows; the request at 30 returns none,
                                // and further scrolling sends nothing until a non-empty page, a 3
                                // or 401 code, or a failure clears the flag. With a total of 0 the
                                // list hides and no-data shows; otherwise the rows already shown
                                // stay visible.
                                isAPicalling = true;
                                if (Totalcount==0) {
                                    nodata.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                else {
                                    nodata.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (response.body().getCode() == 3)
                        {
                            // Code 3 ends the session: the user is marked logged out and saved,
                            // the login screen opens, and finishAffinity closes this activity and
                            // those below it in the task.
                            isAPicalling = false;
                            Intent intent = new Intent(mainActivity, LoginActivity.class);
                            mainActivity.app.user.isLogedout = true;
                            mainActivity.app.user.update(mainActivity);
                            startActivity(intent);
                            mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            mainActivity.finishAffinity();
                        } else if (response.body().getCode() == 401)
                        {
                            isAPicalling = false;
                            // For a user signed in through Google, the re-login screen opens with
                            // the server message and its result returns as request 201. Other
                            // users get the alert from BaseActivity.
                            if(mainActivity.app.user.social_platform.equalsIgnoreCase("google"))
                            {
                                istokenmismatch=true;
                                Intent intent= new Intent(getActivity(), GoogleLoginActivity.class).putExtra("error", response.body().getMessage());
                                startActivityForResult(intent,201);
                            }
                            else
                            {
                                ((BaseActivity)getActivity()).showOuathAlert(response.body().getMessage());
                            }

                        } else
                        {
                            // Any other code blocks paging without a message.
                            isAPicalling = true;
                        }
                    } else
                    {
                        isAPicalling = true;
                        Utils.showToast(getActivity(), ((BaseActivity) getActivity()).
                                getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e)
                {
                    // An exception while handling the reply is only logged; the spinners were
                    // already stopped above.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<AllJobListBean> call, Throwable t)
            {
                t.printStackTrace();
                isAPicalling = false;
                // A body Gson could not parse is treated as an ended session, with the same logout
                // steps as code 3.
                if (t instanceof JsonSyntaxException)
                {
                    Intent intent = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    startActivity(intent);
                    mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    mainActivity.finishAffinity();
                }
                Log.e("JsonResponse", "dshgfjjdgjhgjhghj");
                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // On a failure during a fresh query the no-data view stays hidden. During paging
                // the offset steps back one page, and the view is shown only when no rows are listed.
                if (start == requestStart && requestStart > 0)
                    start = requestStart - length;
                if (requestStart == 0)
                    nodata.setVisibility(View.GONE);
                else
                    nodata.setVisibility((alljobsAdapter.list != null && alljobsAdapter.list.size() > 0) ? View.GONE : View.VISIBLE);

            }
        });

    }


    /**
     * Fetches the recently closed jobs for the horizontal strip in one unpaged call. The progress
     * bar it shows is hidden by a getAllJobs reply, which each caller sends right after this call.
     */
    public void getClosedJob()
    {
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        HashMap<String, String> header = new HashMap<>();
        try
        {
            // Chooses the header the same way getAllJobs does.
            if (type.equals("search"))
                header = ((BaseActivity) getActivity()).getHeader();
            else
                header = ((BaseActivity) getActivity()).getHeaderWithAuth();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        apIinterface.getClosedJob(header).enqueue(new Callback<ClosedJobModel>()
        {
            @Override
            public void onResponse(Call<ClosedJobModel> call, Response<ClosedJobModel> response)
            {
                try
                {
                    if (response != null && response.body() != null && response.body().getCode() != null)
                    {
                        if (response.body().getCode() == 1)
                        {
                            // The strip title shows only when at least one closed job comes back,
                            // and each success builds a new adapter for the strip.
                            if (response.body().getPayload().size() > 0)
                            {
                                txt_recently_closed.setVisibility(View.VISIBLE);
                                closedJobdata = response.body().getPayload();
                                ClosedJobAdapter closedJobAdapter = new ClosedJobAdapter(mainActivity, response.body().getPayload(), type);
                                rv_closedJob.setAdapter(closedJobAdapter);
                            } else
                            {
                                txt_recently_closed.setVisibility(View.GONE);
                            }
                        } else if (response.body().getCode() == 3)
                        {
                            Intent intent = new Intent(mainActivity, LoginActivity.class);
                            mainActivity.app.user.isLogedout = true;
                            mainActivity.app.user.update(mainActivity);
                            startActivity(intent);
                            mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            mainActivity.finishAffinity();
                        } else if (response.body().getCode() == 401)
                        {
                            if(mainActivity.app.user.social_platform.equalsIgnoreCase("google"))
                            {
                                // Blocks reloads in onResume until the re-login returns result 201
                                // in onActivityResult.
                                istokenmismatch=true;
                                Intent intent= new Intent(getActivity(), GoogleLoginActivity.class).putExtra("error", response.body().getMessage());
                                startActivityForResult(intent,201);
                            }
                            else
                            {
                                ((BaseActivity)getActivity()).showOuathAlert(response.body().getMessage());
                            }
                        } else
                        {
                            // An unknown code still reloads the job list and shows the server
                            // message.
                            getAllJobs();
                            Utils.showToast(mainActivity, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else
                    {
                        Utils.showToast(mainActivity, mainActivity
                                .getLocaliseString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ClosedJobModel> call, Throwable t)
            {
                t.printStackTrace();
                // A parse failure logs the user out as code 3 does. Every failure then runs
                // getAllJobs again, in addition to the call its caller already sent.
                if (t instanceof JsonSyntaxException)
                {
                    Intent intent = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.app.user.isLogedout = true;
                    mainActivity.app.user.update(mainActivity);
                    startActivity(intent);
                    mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    mainActivity.finishAffinity();
                }
                Log.e("JsonResponse", "dshgfjjdgjhgjhghj");
                getAllJobs();

            }
        });

    }

}
