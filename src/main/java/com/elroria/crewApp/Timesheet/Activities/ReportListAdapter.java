/*
 * RecyclerView calls onCreateViewHolder for each new row, which inflates report_list_item and
 * finds its five text views once. onBindViewHolder then fills those cached views from the model at
 * the given position. getItemCount limits the positions that are bound.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;

import java.util.List;

/**
 * Shows one ReportListModel per row: date, location type, site name, description and
 * supervisor. The list passed in is kept, so rows added to it show on the next layout pass.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.MyViewHolder> {

    /**
     * May be null: getItemCount then reports zero rows, so onBindViewHolder is never asked for a
     * position.
     */
    private List<ReportListModel> reportList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a recycled row needs no further findViewById
         * calls.
         */
        public TextView date, locationtype, sitename, description, supervisorname;

        public MyViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            locationtype = view.findViewById(R.id.locationtype);
            sitename = view.findViewById(R.id.sitename);
            description = view.findViewById(R.id.description);
            supervisorname = view.findViewById(R.id.supervisorname);
        }
    }

    public ReportListAdapter(List<ReportListModel> reportList) {
        this.reportList = reportList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row's root its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // All five fields are written on every bind, so a recycled holder keeps no text from its
        // previous row.
        ReportListModel report = reportList.get(position);
        holder.date.setText(report.getDate());
        holder.locationtype.setText(report.getLocationType());
        holder.sitename.setText(report.getSiteName());
        holder.description.setText(report.getDescription());
        holder.supervisorname.setText(report.getSupervisorName());
    }

    @Override
    public int getItemCount() {
        return reportList == null ? 0 : reportList.size();
    }
}
