/*
 * Opens a screen that lists report entries in a vertical RecyclerView through ReportListAdapter,
 * with a back control that closes the activity. The list is filled in code with five identical
 * fixed entries, not loaded from any source.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;

import java.util.ArrayList;
import java.util.List;

public class ShowReports extends AppCompatActivity {
    private List<ReportListModel> reportListModels = new ArrayList<>();
    private RecyclerView recyclerView;
    private ReportListAdapter mAdapter;

    RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showreport);
        initview();
    }

    /**
     * The adapter gets the reportListModels list itself, so the entries preparelist adds later are
     * the ones it shows.
     */
    private void initview() {
        recyclerView =  findViewById(R.id.reportlist);
        back = findViewById(R.id.back);
        mAdapter = new ReportListAdapter(reportListModels);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);


        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Sets the status bar to the app's primary colour.
        getWindow().setStatusBarColor(ContextCompat.getColor(ShowReports.this, R.color.colorPrimary));
        preparelist();
    }

    /**
     * Adds five identical entries, each built from the same date, type, code, status and name
     * strings.
     */
    private void preparelist() {

        ReportListModel pay = new ReportListModel("23/08/2019","Site","s-357436746", "Conducting", "Alex Morgan");
        reportListModels.add(pay);

        ReportListModel pay1 = new ReportListModel("23/08/2019","Site","s-357436746", "Conducting", "Alex Morgan");
        reportListModels.add(pay1);

        ReportListModel pay2 = new ReportListModel("23/08/2019","Site","s-357436746", "Conducting", "Alex Morgan");
        reportListModels.add(pay2);

        ReportListModel pay3 = new ReportListModel("23/08/2019","Site","s-357436746", "Conducting", "Alex Morgan");
        reportListModels.add(pay3);

        ReportListModel pay4 = new ReportListModel("23/08/2019","Site","s-357436746", "Conducting", "Alex Morgan");
        reportListModels.add(pay4);

    }
}
