/*
 * Shows a list of ERP hitch postings in a RecyclerView, with one card per posting that can open a
 * calendar or expand into a row of monthly timesheet status chips. onBindViewHolder fills each
 * card and rebuilds its chips in the collapsed state. The drop click then either toggles the chips
 * or, when the posting has no timesheet list yet, hands the row to the host's
 * ProgressToggle.ShowDialog. refreshTimesheetStatus takes the same position and holder back,
 * stores the list on the posting and shows the row expanded. timeSheetForPosting is a blocking
 * POST that fetches and decodes a posting's timesheets, returning null on any failure.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.erpapi.ERPListOfPostingBean;
import com.elroria.crewApp.api.erpapi.ERPResponse;
import com.elroria.crewApp.api.erpapi.TimeSheetBean;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SearchhitchListAdapter extends RecyclerView.Adapter<SearchhitchListAdapter.MyViewHolder> {

    /**
     * Host callback that shows and hides the loading dialog; it is called from the drop click,
     * refreshTimesheetStatus and timeSheetForPosting.
     */
    private ProgressToggle progressToggleimple;
    private Context mContext;
    private List<ERPListOfPostingBean.Body> searchData;

    private String TAG = "SearchhitchListAdapter";

    private ProgressDialog syncProgress = null;

    /**
     * ShowDialog receives the posting, its adapter position and the live holder, the same values
     * refreshTimesheetStatus needs to finish the row.
     */
    public interface ProgressToggle{
        void ShowDialog(ERPListOfPostingBean.Body body, int position, MyViewHolder holder);
        void HideDialog();
    }



    /**
     * imgdroparrow and imgdroparrow1 act as a pair: exactly one is visible, and the drop click
     * reads which one to decide whether to expand or collapse monthStatusContainer.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, place, project, role, rotation, hitchstart, hitchend;
        public LinearLayout  drop;
        ImageView arrow, imgdroparrow, imgdroparrow1;
        public LinearLayout listlayout;

        public LinearLayout monthStatusContainer;
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            place = (TextView) view.findViewById(R.id.place);
            project = (TextView) view.findViewById(R.id.project);
            role = (TextView) view.findViewById(R.id.role);
            rotation = (TextView) view.findViewById(R.id.rotation);
            hitchstart = (TextView) view.findViewById(R.id.hitchstart);
            hitchend = (TextView) view.findViewById(R.id.hitchend);
            drop = (LinearLayout) view.findViewById(R.id.drop);
            arrow = (ImageView) view.findViewById(R.id.arrow);
            imgdroparrow = (ImageView) view.findViewById(R.id.imgdroparrow);
            imgdroparrow1 = (ImageView) view.findViewById(R.id.imgdroparrow1);
            listlayout = (LinearLayout) view.findViewById(R.id.listlayout);
            monthStatusContainer = (LinearLayout) view.findViewById(R.id.months);
        }
    }


    /**
     * The context must be a BaseActivity, because onBindViewHolder casts it to get localized
     * labels. The list is kept by reference, not copied.
     */
    SearchhitchListAdapter(Context mContext, List<ERPListOfPostingBean.Body> previoushitchListModels, ProgressToggle progressToggle ) {
        this.mContext = mContext;
        this.searchData = previoushitchListModels;
        this.progressToggleimple = progressToggle;

    }

    /**
     * Saves the fetched timesheets on the posting, so later drop clicks only toggle instead of
     * asking for another fetch. It then hides the dialog, adds the month chips and switches the
     * row to its expanded arrow state.
     */
    void refreshTimesheetStatus(int pos, List<TimeSheet> timeSheetStatus, SearchhitchListAdapter.MyViewHolder holder) {

        searchData.get(pos).setTimeSheet(timeSheetStatus);
        progressToggleimple.HideDialog();
        updateTimeSheetStatus(holder.monthStatusContainer, timeSheetStatus);
        holder.monthStatusContainer.setVisibility(View.VISIBLE);
        holder.imgdroparrow1.setVisibility(View.VISIBLE);
        holder.imgdroparrow.setVisibility(View.GONE);

    }


    /**
     * Swaps the whole list and rebinds every row, so any rows that were expanded come back
     * collapsed.
     */
    void  refreshData(List<ERPListOfPostingBean.Body> erpPostings) {
        this.searchData = erpPostings;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ERPListOfPostingBean.Body erpPostings = searchData.get(position);

        holder.name.setText(erpPostings.getPartyName());
        holder.place.setText("(" + erpPostings.getCountryName() + ")");
        holder.project.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_project) + " : " + erpPostings.getProjectName());
        holder.role.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_role) + " : " + erpPostings.getWorkTypeName());
        holder.rotation.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_rotation) + " : " + erpPostings.getRotationName());
        // The server date string becomes millis, is converted from database to device time and is
        // then formatted for display.
        holder.hitchstart.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_hitch_start) + " : " + Utils.formateDate(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(erpPostings.getHitchStart()))));
        holder.hitchend.setText(((BaseActivity) mContext).getLocalizeString(ConstantsDynamicText.k_hitch_end) + " : " + Utils.formateDate(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(erpPostings.getHitchEnd()))));

        // A recycled holder still holds the previous row's chips, so they are cleared before the
        // chips are added again.
        holder.monthStatusContainer.removeAllViews();
        updateTimeSheetStatus(holder.monthStatusContainer, erpPostings.getTimeSheet());
        // Every bind starts collapsed, whatever state the row was in before it was recycled.
        holder.monthStatusContainer.setVisibility(View.GONE);
        holder.imgdroparrow.setVisibility(View.VISIBLE);
        holder.imgdroparrow1.setVisibility(View.GONE);

        // The position is stored in the tag so the click handler reads the position from the last
        // bind, not from a stale captured value.
        holder.arrow.setTag(position);
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int postioncurrent = (int) view.getTag();

                ERPListOfPostingBean.Body erpPostingsList1 = searchData.get(postioncurrent);

                Intent calendarIntent = new Intent(mContext, DefaultCalendarActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                calendarIntent.putExtra("PostingPositionId", erpPostingsList1.getPostingPositionId());
                calendarIntent.putExtra("WorkTypeId", erpPostingsList1.getWorkTypeId());
                calendarIntent.putExtra("WorkSubTypeId", -1);
                calendarIntent.putExtra("EmployeeId", erpPostingsList1.getEmployeeId());
                calendarIntent.putExtra("MMDetailId", erpPostingsList1.getMMDetailId());
                calendarIntent.putExtra("hitchstartdate", erpPostingsList1.getHitchStart());
                calendarIntent.putExtra("hitchenddate", erpPostingsList1.getHitchEnd());
                calendarIntent.putExtra("key_role", erpPostingsList1.getWorkTypeName());
                calendarIntent.putExtra("hitchPartyName", erpPostingsList1.getPartyName());
                calendarIntent.putExtra("act", "search");

                // The current-hitch flag is true only when the hitch status equals CURRENT,
                // ignoring case.
                if (erpPostingsList1.getHitchStatus().equalsIgnoreCase("CURRENT")) {
                    calendarIntent.putExtra("iscurrenthitch", true);
                } else {
                    calendarIntent.putExtra("iscurrenthitch", false);
                }

                mContext.startActivity(calendarIntent);

            }
        });

        holder.drop.setTag(position);

        holder.drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int postioncurrent = (int) view.getTag();

                ERPListOfPostingBean.Body erpPostingsList1 = searchData.get(postioncurrent);

                // A null timesheet list means it was never fetched, so the fetch is handed to the
                // host. An empty list counts as fetched and just toggles an empty container.
                if (erpPostingsList1.getTimeSheet() == null) {
                    progressToggleimple.ShowDialog(erpPostingsList1, postioncurrent, holder);

                } else if (holder.imgdroparrow.getVisibility() == View.VISIBLE) {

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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the RecyclerView attach the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.currenthitch_list, parent, false);


        return new MyViewHolder(view);
    }

    /**
     * Adds one chip per timesheet, in list order, styled by status. A null or empty list adds
     * nothing.
     */
    private void updateTimeSheetStatus(LinearLayout containerView, List<TimeSheet> lstTimesheet) {
        if (lstTimesheet !=null && !lstTimesheet.isEmpty()) {
            for (TimeSheet timeSheet:lstTimesheet) {

                View view = null;
                TextView textView=null;
                Log.e("TemeSheetStatus", timeSheet.getStatus() );
                // An empty status and Not Submitted share the not-submitted layout. Pending
                // Approval, Not Prepared and Pending Verification all share the pending layout.
                if (timeSheet.getStatus().equals("") || timeSheet.getStatus().equals("Not Submitted")) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.notsubmitted_month_status_view, null);
                    textView = (TextView) view.findViewById(R.id.notsubmitted_month_name);

                } else if (timeSheet.getStatus().equals("Rejected")) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.rejected_month_status_view, null);
                    textView = (TextView) view.findViewById(R.id.rejected_month_name);
                } else if (timeSheet.getStatus().equals("Approved")) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.approved_month_status_view, null);
                    textView = (TextView) view.findViewById(R.id.approved_month_name);
                } else if (timeSheet.getStatus().equals("Pending Approval") || timeSheet.getStatus().equals("Not Prepared")
                        || timeSheet.getStatus().equals("Pending Verification")) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.pending_aproval_month_status_view, null);
                    textView = (TextView) view.findViewById(R.id.pending_appro_month_name);

                } else {
                    // Any status not listed above falls back to the not-submitted look.
                    view = LayoutInflater.from(mContext).inflate(R.layout.notsubmitted_month_status_view, null);
                    textView = (TextView) view.findViewById(R.id.notsubmitted_month_name);
                }

                if (textView != null)
                    textView.setText(Utils.getMonthName(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate())));

                // ViewGroup.addView throws if the child already has a parent, so the view is
                // detached first.
                if(view!=null && view.getParent()!=null) {
                    ((ViewGroup)view.getParent()).removeView(view);
                }

                if(view!=null)
                    containerView.addView(view);

            }
        }

    }

    private static final int MAX_ITEMS = 10;

    @Override
    public int getItemCount() {

        // A null list is treated as an empty one, so the RecyclerView shows no rows.
        return (searchData == null) ? 0 : searchData.size();
    }


    /**
     * Builds an authenticated POST for one posting's timesheets, runs it synchronously on the
     * calling thread, and decodes the reply. The return value is null when the call fails or the
     * status is not 200.
     */
    private TimeSheetBean timeSheetForPosting(int erpPostingId) {

        Get user = ((Get) mContext.getApplicationContext());
        String erpurl = user.user.mErpVerifyTokenBean.getTokenPayLoad().getErpData().getServiceBaseUri();
        // The query asks for results starting at item 1, with at most 10 returned.
        String finalurl = erpurl + "/prs/MonthlyAttendance.svc/Get/TimeSheet/SelectList/?FirstNumber=1&MaxResult=10";

        String loginDto = Utils.unescapeString(Utils.createLoginDto(user.user.mErpVerifyTokenBean.getTokenPayLoad().getErpData(), user.user.mErpAuthUser.getUncompressData().getBody()).toString());
        // The login DTO is sent as an auth header, so its content is not logged
        Log.i(TAG, "LoginDTO created");

        String body = Utils.timeSheetCriteria(erpPostingId);
        Log.e("TimeSheetBodyData",body);
        TimeSheetBean responseOfCalendar = null;
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody bodyReq = RequestBody.create(mediaType, body);
        Request request = new Request.Builder()
                .url(finalurl)
                .method("POST", bodyReq)
                .addHeader("Login", loginDto)
                .addHeader("Content-Type", "application/json")
                .build();
        // execute() blocks until the reply comes. On Android it must not run on the main thread.
        try (Response response = client.newCall(request).execute()) {
            // The dialog is hidden as soon as any response arrives, whatever its status. An
            // IOException thrown before a response exists skips this step.
            progressToggleimple.HideDialog();
            if (response.code() == 200) {

                String res = response.body().string();
                Log.i(TAG, "Timesheet result=" + res);

                Gson gson = new Gson();
                ERPResponse fromJson = gson.fromJson(res, ERPResponse.class);
                // Both the HTTP code and the status inside the ERPResponse envelope must be 200
                // before the body is decoded.
                if (fromJson != null && fromJson.getStatus() == 200) {
                    String decompressKey = Utils.decompress(fromJson.getBody());
                    decompressKey = Utils.unescapeString(decompressKey);
                    Log.i(TAG, "Timesheet Body String= " + decompressKey);
                    // Empty JSON arrays become null before parsing, so TimeSheetBean fields get
                    // null instead of empty lists.
                    decompressKey = decompressKey.replace("[]", "null");
                    gson = new Gson();
                    responseOfCalendar = gson.fromJson(decompressKey, TimeSheetBean.class);
                } else {
                    Log.i(TAG, "Timesheet data not received Status= " +  (fromJson != null ? fromJson.getStatus() : "none") );
                }
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return responseOfCalendar;
    }
}
