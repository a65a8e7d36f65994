/*
 * Shows the invited-jobs tab: it inflates its layout, binds the list, progress and empty-state
 * views, and sets the empty-state text from the hosting MainActivity's localized strings. It never
 * sets an adapter or requests data. Its only behaviour is the pull-to-refresh handler, which
 * resets the parent HomeFragment's filter state to the invited menu position (4). It clears that
 * parent's position, location, discipline and date-range filters and its search text, and restores
 * the default filter and sort icons.
 */
package com.elroria.crewApp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.api.invitedJob.Payload;
import com.elroria.crewApp.userData.VerticalSpaceItemDecoration;
import com.elroria.crewApp.utils.ConstantsDynamicText;

import java.util.ArrayList;
import java.util.List;

public class InvitedFragment extends Fragment {
    RecyclerView recyclerView;
    List<Payload> list;
    ProgressBar progressBar;
    LinearLayout noData;
    MainActivity mainActivity;
    TextView no_job_data;

    SwipeRefreshLayout refreshLayout;
    /**
     * Captured once in onViewCreated. The refresh handler reads this saved reference, not a fresh
     * getParentFragment() result.
     */
    Fragment parentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_invited, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        list = new ArrayList<>();
        mainActivity = (MainActivity) getActivity();
        recyclerView = view.findViewById(R.id.invitedrecyclerView);
        progressBar = view.findViewById(R.id.progress);
        noData = view.findViewById(R.id.no_data);
        no_job_data = view.findViewById(R.id.no_job_data);
        // Casts the host to MainActivity for the localized lookup, so this fragment must be
        // attached to a MainActivity or this line throws ClassCastException.
        no_job_data.setText(((MainActivity) (getActivity())).getLocaliseString(ConstantsDynamicText.K_NOJOBFOUND));
        // 16 is the spacing handed to the decoration between rows; MyJobAppliedFragment uses 8 for
        // the same purpose.
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(16);
        recyclerView.addItemDecoration(decoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        parentFragment = getParentFragment();
        refreshLayout = view.findViewById(R.id.swipe);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The instanceof check makes refresh a no-op when the parent is not a HomeFragment
                // or there is no parent. It also guards every cast below.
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
                    // Logs the menu position just after it was set, so this always prints 4.
                    Log.e("InvitedMenuPosition", String.valueOf(((HomeFragment) parentFragment).menuPosition));
                }
            }
        });
    }
}
