/*
 * Fills a RecyclerView with one card per current hitch: posting details, an attendance icon, and a
 * collapsible strip with one status view per timesheet month. Data flows from the
 * CurrentHitchDisplayModal list into onBindViewHolder, which resets the recycled card, rebuilds
 * its month strip through updateTimeSheetStatus and wires two click listeners. The arrow opens
 * DefaultCalendarActivity with the posting's ids and dates, but only for a hitch whose status is
 * CURRENT; otherwise it shows a localized toast. The Context passed in must be a BaseActivity,
 * because labels are fetched through a cast to it.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.utils.ConstantsDynamicText;

import java.util.Iterator;
import java.util.List;

public class CurrenthitchListAdapter extends RecyclerView.Adapter<CurrenthitchListAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; changes to the caller's list appear only after
     * notifyDataSetChanged, as refreshData calls.
     */
    private List<CurrentHitchDisplayModal> previoushitchListModels;
    private Context mContext;
    private SharedPreferences prefs;

    CurrenthitchListAdapter(Context context, List<CurrentHitchDisplayModal> erpPostings) {
        this.mContext = context;
        this.previoushitchListModels = erpPostings;
        prefs = this.mContext.getSharedPreferences("GETUserData", Context.MODE_PRIVATE);
    }

    /**
     * Swaps in the new list and rebinds every row; there is no per-item diffing.
     */
    void refreshData(List<CurrentHitchDisplayModal> erpPostings) {
        this.previoushitchListModels = erpPostings;
        notifyDataSetChanged();
    }

    /**
     * imgdroparrow and imgdroparrow1 act as a pair with one visible at a time, and which one is
     * visible tells the drop listener whether the month strip is collapsed or expanded.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, place, project, role, rotation, hitchstart, hitchend;
        public LinearLayout drop;
        ImageView arrow, imgdroparrow, imgdroparrow1;
        public LinearLayout listlayout;
        public LinearLayout monthStatusContainer;
        ImageView status_img;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            place = view.findViewById(R.id.place);
            project = view.findViewById(R.id.project);
            role = view.findViewById(R.id.role);
            rotation = view.findViewById(R.id.rotation);
            hitchstart = view.findViewById(R.id.hitchstart);
            hitchend = view.findViewById(R.id.hitchend);
            drop = view.findViewById(R.id.drop);
            arrow = view.findViewById(R.id.arrow);
            imgdroparrow = view.findViewById(R.id.imgdroparrow);
            imgdroparrow1 = view.findViewById(R.id.imgdroparrow1);
            listlayout = view.findViewById(R.id.listlayout);
            monthStatusContainer = view.findViewById(R.id.months);
            status_img = view.findViewById(R.id.attendance_status);
        }
    }


    @Override
    public CurrenthitchListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.currenthitch_list, parent, false);
        return new CurrenthitchListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        CurrentHitchDisplayModal currnetHitchDisplayModal = previoushitchListModels.get(position);
        ERPPosting erpPosting = currnetHitchDisplayModal.getErpPosting();

        holder.name.setText(erpPosting.getPartyName());
        holder.place.setText("(" + erpPosting.getCountryName() + ")");
        // Each label comes from BaseActivity.getLocalizeString, so a context that is not a
        // BaseActivity makes this cast throw ClassCastException.
        holder.project.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_project) + " : " + erpPosting.getProjectName());
        holder.role.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_role) + " : " + erpPosting.getWorkTypeName());
        holder.rotation.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_rotation) + " : " + erpPosting.getRotationName());
        // Hitch dates go from the server string to millis, are shifted by
        // CustomDateAdapter.convertDateDbToDevice, and are then formatted for display.
        holder.hitchstart.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_hitch_start) + " : " + Utils.formateDate(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(erpPosting.getHitchStart()))));
        holder.hitchend.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_hitch_end) + " : " + Utils.formateDate(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(erpPosting.getHitchEnd()))));

        boolean unSubmittedAttendance = prefs.getBoolean("cr_local_atten_never", true);
        // The icon follows the per-item flag on the display model.
        if (currnetHitchDisplayModal.isUnSubmittedAttendance()) {
            holder.status_img.setImageResource(R.drawable.att_never);
        } else {
            holder.status_img.setImageResource(R.drawable.circlecheck);
        }

        // Recycled holders keep the previous item's month views and expanded state, so the strip
        // is emptied and collapsed before rebuilding; without removeAllViews the month views would
        // pile up across binds.
        holder.monthStatusContainer.removeAllViews();
        holder.monthStatusContainer.setVisibility(View.GONE);
        holder.imgdroparrow.setVisibility(View.VISIBLE);
        holder.imgdroparrow1.setVisibility(View.GONE);

        //based upon timesheet value create new layout layout dynamically and set the status of timesheet
        updateTimeSheetStatus(holder.monthStatusContainer, currnetHitchDisplayModal.getTimeSheet());

        // The bound position is stored in the tag and read back on click, so the listener uses the
        // row's position from its most recent bind.
        holder.arrow.setTag(position);
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                ERPPosting erpPosting = previoushitchListModels.get(position).getErpPosting();

                // The match ignores case, so current or Current also opens the calendar.
                if (erpPosting.getHitchStatus().equalsIgnoreCase("CURRENT")) {

                    // NEW_TASK lets startActivity work even when the Context is not an Activity.
                    Intent i = new Intent(mContext, DefaultCalendarActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    i.putExtra("PostingPositionId", erpPosting.getPostingPositionId());
                    i.putExtra("WorkTypeId", erpPosting.getWorkTypeId());
                    i.putExtra("WorkSubTypeId", -1);
                    i.putExtra("hitchPartyName", erpPosting.getPartyName());
                    i.putExtra("EmployeeId", erpPosting.getEmployeeId());
                    i.putExtra("MMDetailId", erpPosting.getMMDetailId());
                    i.putExtra("hitchstartdate", erpPosting.getHitchStart());
                    i.putExtra("hitchenddate", erpPosting.getHitchEnd());
                    i.putExtra("iscurrenthitch", true);
                    i.putExtra("key_role", erpPosting.getWorkTypeName());

                    List<TimeSheet> timeSheets = previoushitchListModels.get(position).getTimeSheet();
                    // Only the first timesheet supplies the final status and comment; when there
                    // are none, empty strings are sent so both extras are always present.
                    if (timeSheets != null && !timeSheets.isEmpty()) {
                        i.putExtra("key_final_status", timeSheets.get(0).getStatus());
                        i.putExtra("key_final_comment", timeSheets.get(0).getFinalComment());
                    } else {
                        i.putExtra("key_final_status", "");
                        i.putExtra("key_final_comment", "");
                    }

                    mContext.startActivity(i);
                } else {
                    com.elroria.crewApp.utils.Utils.showToast(mContext, ((BaseActivity)mContext).getLocalizeString(ConstantsDynamicText.k_hitch_not_started), Toast.LENGTH_SHORT);
                }
            }
        });
        holder.drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The visible arrow decides the toggle: a collapsed card (imgdroparrow shown)
                // expands, and an expanded one (imgdroparrow1 shown) collapses.
                if (holder.imgdroparrow.getVisibility() == View.VISIBLE) {
                    holder.monthStatusContainer.setVisibility(View.VISIBLE);
                    holder.imgdroparrow1.setVisibility(View.VISIBLE);
                    holder.imgdroparrow.setVisibility(View.GONE);
                } else if (holder.imgdroparrow1.getVisibility() == View.VISIBLE) {
                    holder.monthStatusContainer.setVisibility(View.GONE);
                    holder.imgdroparrow.setVisibility(View.VISIBLE);
                    holder.imgdroparrow1.setVisibility(View.GONE);
                }

            }

        });
    }

    //based upon timesheet value create new layout layout dynamically and set the status of timesheet
    private void updateTimeSheetStatus(LinearLayout viewContainer, List<TimeSheet> timesheet) {
        View statusMonthView = null;
        // A null or empty list leaves the container with no month views.
        if (timesheet != null && !timesheet.isEmpty()) {
            Iterator<TimeSheet> ttimeSheetIterator = timesheet.iterator();
            while (ttimeSheetIterator.hasNext()) {
                TimeSheet timesheetSingle = ttimeSheetIterator.next();
                TextView txtstatusview;
                Log.e("TemeSheetStatus", timesheetSingle.getStatus());
                // Statuses map to layouts: an empty string or Not Submitted uses the not-submitted
                // view, while Rejected and Approved have their own; for example, Approved inflates
                // approved_month_status_view and writes only the month name.
                if (timesheetSingle.getStatus().equals("") || timesheetSingle.getStatus().equals("Not Submitted")) {
                    statusMonthView = LayoutInflater.from(mContext).inflate(R.layout.notsubmitted_month_status_view, null);
                    txtstatusview = statusMonthView.findViewById(R.id.notsubmitted_month_name);
                } else if (timesheetSingle.getStatus().equals("Rejected")) {
                    statusMonthView = LayoutInflater.from(mContext).inflate(R.layout.rejected_month_status_view, null);
                    txtstatusview = statusMonthView.findViewById(R.id.rejected_month_name);
                } else if (timesheetSingle.getStatus().equals("Approved")) {
                    statusMonthView = LayoutInflater.from(mContext).inflate(R.layout.approved_month_status_view, null);
                    txtstatusview = statusMonthView.findViewById(R.id.approved_month_name);
                } else if (timesheetSingle.getStatus().equals("Pending Approval") ||
                        timesheetSingle.getStatus().equals("Not Prepared") ||
                        timesheetSingle.getStatus().equals("Pending Verification")) {
                    // Pending Approval, Not Prepared and Pending Verification share one layout, so
                    // the actual status is written into txt_status to tell them apart; for
                    // example, Not Prepared shows the label Not Prepared.
                    statusMonthView = LayoutInflater.from(mContext).inflate(R.layout.pending_aproval_month_status_view, null);
                    txtstatusview = statusMonthView.findViewById(R.id.pending_appro_month_name);
                    TextView txtStatus = statusMonthView.findViewById(R.id.txt_status);
                    txtStatus.setText(timesheetSingle.getStatus());
                } else {
                    // Any other status string falls back to the not-submitted view, so an unknown
                    // value still shows its month.
                    statusMonthView = LayoutInflater.from(mContext).inflate(R.layout.notsubmitted_month_status_view, null);
                    txtstatusview = statusMonthView.findViewById(R.id.notsubmitted_month_name);
                }
                if (txtstatusview != null) {
                    // The month label comes from the timesheet's attendance start date, converted
                    // the same way as the hitch dates.
                    txtstatusview.setText(Utils.getMonthName(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timesheetSingle.getAttendanceFromDate())).getTime()));
                }
                // A view inflated with a null root has no parent, and addView throws
                // IllegalStateException for a child that already has one, so any parent is
                // detached first.
                if (statusMonthView != null && statusMonthView.getParent() != null) {
                    ((ViewGroup) statusMonthView.getParent()).removeView(statusMonthView);
                }
                if (statusMonthView != null)
                    viewContainer.addView(statusMonthView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return previoushitchListModels == null ? 0 : previoushitchListModels.size();
    }


}
