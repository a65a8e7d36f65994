/*
 * Binds a list of past hitches to rows. Each row shows the ERPPosting's party, country, project,
 * role, rotation and hitch dates, with labels localised through the hosting BaseActivity. Hitch
 * dates and month names pass through Utils.getMillisFromServerDateString and
 * CustomDateAdapter.convertDateDbToDevice before they are formatted. Below each row, a collapsed
 * strip holds one status view per TimeSheet and is shown or hidden by tapping drop; tapping arrow
 * opens DefaultCalendarActivity for that hitch. refreshData replaces the whole list and redraws
 * every row.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.utils.ConstantsDynamicText;

import java.util.List;

public class PreviousHitchListAdapter extends RecyclerView.Adapter<PreviousHitchListAdapter.MyViewHolder> {

    private Context mContext;
    private List<HitchDisplayModal> previoushitchListModels;

    /**
     * mContext must be a BaseActivity, because onBindViewHolder casts it for every label. The list
     * may be null, in which case no rows are shown.
     */
    PreviousHitchListAdapter(Context context, List<HitchDisplayModal> hitchList){

        mContext = context;
        this.previoushitchListModels = hitchList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, place, project, role, rotation, hitchstart, hitchend;
        public LinearLayout listlayout, drop, monthStatusContainer;
        ImageView arrow, imgdroparrow,imgdroparrow1;

        public MyViewHolder(View view) {

            super(view);
            name = (TextView)view.findViewById(R.id.name);
            place = (TextView)view.findViewById(R.id.place);
            project = (TextView)view.findViewById(R.id.project);
            role = (TextView)view.findViewById(R.id.role);
            rotation = (TextView)view.findViewById(R.id.rotation);
            hitchstart = (TextView)view.findViewById(R.id.hitchstart);
            hitchend = (TextView)view.findViewById(R.id.hitchend);
            drop=(LinearLayout) view.findViewById(R.id.drop);
            arrow=(ImageView)view.findViewById(R.id.arrow);
            imgdroparrow=(ImageView)view.findViewById(R.id.imgdroparrow);
            imgdroparrow1=(ImageView)view.findViewById(R.id.imgdroparrow1);
            listlayout=(LinearLayout)view.findViewById(R.id.listlayout);
            monthStatusContainer = view.findViewById(R.id.months);

        }
    }
     /**
      * Keeps the caller's list reference rather than a copy. notifyDataSetChanged redraws all rows
      * because no finer-grained change is reported.
      */
     void refreshData(List<HitchDisplayModal> erpPostings){
        previoushitchListModels = erpPostings;
        notifyDataSetChanged();
    }


    @Override
    public PreviousHitchListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.currenthitch_list, parent, false);

        return new PreviousHitchListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PreviousHitchListAdapter.MyViewHolder holder, final int position) {

        // Each row depends on modal.getErpPosting() being non-null, since every text field below
        // reads from it.
        final HitchDisplayModal modal = previoushitchListModels.get(position);
        ERPPosting modal1 = modal.getErpPosting();

        holder.name.setText(modal1.getPartyName());
        holder.place.setText("(" + modal1.getCountryName() + ")");

        holder.project.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_project) + " : " + modal1.getProjectName());
        holder.role.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_role) + " : " + modal1.getWorkTypeName());
        holder.rotation.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_rotation) + " : " + modal1.getRotationName());
        String startDate = Utils.formateDate(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(modal1.getHitchStart())));
        holder.hitchstart.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_hitch_start) + " : " + startDate);

        String endDate = Utils.formateDate(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(modal1.getHitchEnd())));
        holder.hitchend.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_hitch_end) + " : " + endDate);

        // A recycled holder keeps the month views of the row it last showed, so they are cleared
        // before the new ones are added.
        holder.monthStatusContainer.removeAllViews();
        updateTimeSheetStatus(holder.monthStatusContainer, modal.getTimeSheet());
        // Every bind starts collapsed, so an expanded recycled holder does not open the new row.
        // The two arrow icons hold the state, with exactly one of them visible.
        holder.monthStatusContainer.setVisibility(View.GONE);
        holder.imgdroparrow.setVisibility(View.VISIBLE);
        holder.imgdroparrow1.setVisibility(View.GONE);



        // The position is stored on the view and read back at click time, so the listener uses the
        // index from the latest bind of this holder.
        holder.arrow.setTag(position);
        holder.arrow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                int pos = (int) view.getTag();
                                                ERPPosting modal = previoushitchListModels.get(pos).getErpPosting();
                                                // FLAG_ACTIVITY_NEW_TASK is required to start an
                                                // activity from a Context that is not an Activity.
                                                Intent i = new Intent(mContext, DefaultCalendarActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                i.putExtra("PostingPositionId", modal.getPostingPositionId());
                                                i.putExtra("WorkTypeId", modal.getWorkTypeId());
                                                i.putExtra("WorkSubTypeId", -1);
                                                i.putExtra("EmployeeId", modal.getEmployeeId());
                                                i.putExtra("MMDetailId", modal.getMMDetailId());
                                                i.putExtra("hitchPartyName", modal.getPartyName());
                                                i.putExtra("hitchstartdate", modal.getHitchStart());
                                                i.putExtra("hitchenddate", modal.getHitchEnd());
                                                i.putExtra("iscurrenthitch", false);
                                                i.putExtra("key_role", modal.getWorkTypeName());

                                                List<TimeSheet> timeSheet = previoushitchListModels.get(pos).getTimeSheet();
                                                // The final status and comment come from the first
                                                // TimeSheet only. A null or empty list sends empty
                                                // strings, so the calendar screen always gets both
                                                // extras.
                                                if (timeSheet== null || timeSheet.isEmpty()) {
                                                    i.putExtra("key_final_status", "");
                                                    i.putExtra("key_final_comment", "");
                                                }else {
                                                    i.putExtra("key_final_status", timeSheet.get(0).getStatus());
                                                    i.putExtra("key_final_comment", timeSheet.get(0).getFinalComment());
                                                }

                                                mContext.startActivity(i);

                                            }
                                        });


        holder.drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles based on which arrow is visible: the down arrow expands the month strip
                // and the other collapses it.
                if(holder.imgdroparrow.getVisibility() == View.VISIBLE)
                {
                    holder.monthStatusContainer.setVisibility(View.VISIBLE);

                    holder.imgdroparrow1.setVisibility(View.VISIBLE);
                    holder.imgdroparrow.setVisibility(View.GONE);
                }
                else if(holder.imgdroparrow1.getVisibility() == View.VISIBLE)
                {
                    holder.monthStatusContainer.setVisibility(View.GONE);
                    holder.imgdroparrow.setVisibility(View.VISIBLE);
                    holder.imgdroparrow1.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Adds one inflated status view per TimeSheet, chosen by exact, case-sensitive status text.
     * Empty or "Not Submitted", "Rejected", "Approved" and the three pending states each have a
     * layout; any other status falls back to the not-submitted one. getStatus must not return
     * null, because equals is called on its result.
     */
    private void updateTimeSheetStatus(LinearLayout linearLayout, List<TimeSheet> timeSheetList) {
        if (timeSheetList == null || timeSheetList.isEmpty())
            return;

        for (TimeSheet timeSheet : timeSheetList) {
            View view = null;
            TextView monthTitle = null;
            if (timeSheet.getStatus().equals("") || timeSheet.getStatus().equals("Not Submitted")) {
                view = LayoutInflater.from(mContext).inflate(R.layout.notsubmitted_month_status_view, null);
                monthTitle = view.findViewById(R.id.notsubmitted_month_name);
            } else if (timeSheet.getStatus().equals("Rejected")) {
                view = LayoutInflater.from(mContext).inflate(R.layout.rejected_month_status_view, null);
                monthTitle = view.findViewById(R.id.rejected_month_name);
            } else if (timeSheet.getStatus().equals("Approved")) {
                view = LayoutInflater.from(mContext).inflate(R.layout.approved_month_status_view, null);
                monthTitle = view.findViewById(R.id.approved_month_name);
            }else if(timeSheet.getStatus().equals("Pending Approval") ||
            timeSheet.getStatus().equals("Not Prepared") || timeSheet.getStatus().equals("Pending Verification")){
                // Only this layout shows the status text itself, because it stands for three
                // different states.
                view = LayoutInflater.from(mContext).inflate(R.layout.pending_aproval_month_status_view, null);
                monthTitle = view.findViewById(R.id.pending_appro_month_name);
                TextView txtStatus = view.findViewById(R.id.txt_status);
                txtStatus.setText(timeSheet.getStatus());

            }else {
                view = LayoutInflater.from(mContext).inflate(R.layout.notsubmitted_month_status_view, null);
                monthTitle = view.findViewById(R.id.notsubmitted_month_name);
            }

            if (monthTitle != null) {
                // The title is the month of the attendance start date, after the same
                // server-to-device shift used for the hitch dates.
                monthTitle.setText(Utils.getMonthName(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate())).getTime()));
            }

            if(view != null && view.getParent() != null)
            ((ViewGroup)view.getParent()).removeView(view);

            if (view != null)
                linearLayout.addView(view);

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return previoushitchListModels == null ? 0 : previoushitchListModels.size();
    }
}
