/*
 * Renders job payloads as cards in a RecyclerView. Each card shows the job's initials, its details
 * with localized labels and a favourite heart, and outside search mode a status track coloured by
 * the job's action status. onBindViewHolder fills the text from the payload and passes the status
 * to UpdateStatus, which resets the track to grey and then colours it for the status that matches.
 * A heart tap sends a favourite toggle to the server and redraws from the server's answer; a
 * bid-button or card tap opens another activity with the job's data in intent extras. The context
 * is cast to BaseActivity and Activity, and for some taps to MainActivity or MyJobsActivity, so
 * the host activity's type decides which of these actions run.
 */
package com.elroria.crewApp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.ApplyBidActivity;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.MyJobsActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.addFavourite.AddFavouriteBean;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobAppliedAdapter extends RecyclerView.Adapter<MyJobAppliedAdapter.ViewHolder> {
    /**
     * Host screen. It is cast to Activity and BaseActivity throughout, for localized labels, auth
     * headers, transitions and starting activities, so it must be an activity of that type and not
     * an application context.
     */
    Context context;
    /**
     * Called after a successful favourite response when the list is empty, so the host can show
     * its empty state.
     */
    NoDataListner noDataistner;

    /**
     * Backing data shared with the host. additems may replace or extend it, and every index used
     * by binding and clicks refers to it.
     */
    public List<JobPayload> list;
    public final int HEADERVIEW = 1, ITEMVIEW = 2;
    /**
     * Application object, obtained from the context in the constructor. The code-3 branch of
     * addFavourite uses it to mark the user as logged out.
     */
    Get app;
    /**
     * Mode string. The value "search" hides the status track and turns heart taps into a dialog
     * instead of a server call. Any other value shows the status track.
     */
    String type;


    /**
     * The list is kept by reference and not copied. Changes the host makes to it show up on the
     * next notify.
     */
    public MyJobAppliedAdapter(Context context, List<JobPayload> list, String type, NoDataListner nodataistner) {
        this.context = context;
        this.list = list;
        app = (Get) context.getApplicationContext();
        this.type = type;
        this.noDataistner = nodataistner;
    }

    /**
     * Overload of the ViewHolder version below for AlljobsAdapter rows. It builds the same extras,
     * with the display fields read from that holder's views.
     */
    public void call_ApplyBid(JobPayload o, AlljobsAdapter.ViewHolder holder) {
        Intent intent = new Intent(context, ApplyBidActivity.class);
        intent.putExtra("comment", o.getBid_comment());
        intent.putExtra("date", o.getBid_applied_date());
        intent.putExtra("rate", o.getBid_price());
        intent.putExtra("jobId", o.getJobId().toString());
        intent.putExtra("title", holder.title.getText().toString());
        intent.putExtra("place", holder.categeory.getText().toString());
        intent.putExtra("strtDate", holder.startDate.getText().toString());
        intent.putExtra("disc", holder.discipline.getText().toString());
        intent.putExtra("position", holder.position.getText().toString());
        intent.putExtra("postdt", holder.postDate.getText().toString());
        intent.putExtra("expdt", holder.expDate.getText().toString());
        intent.putExtra("fav", o.getIsFavourite() == 1);

        intent.putExtra("country", o.getCountry());

        intent.putExtra("jobVal", o.getJobId().toString());
        Activity activity = (Activity) context;
        // Request code 101 lets the host activity recognise the bid screen's result in its
        // onActivityResult.
        activity.startActivityForResult(intent, 101);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


    /**
     * A null list adopts jobdata as the backing list. Otherwise the new jobs are appended after
     * the existing ones, e.g. 10 rows plus 5 gives 15. Either way every row is redrawn.
     */
    public void additems(List<JobPayload> jobdata) {
        if (list == null)
            list = jobdata;
        else {
            list.addAll(jobdata);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list both report zero rows, so binding is never reached without data.
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same card layout, whatever viewType is.
        View v = LayoutInflater.from(context).inflate(R.layout.item_alljobs_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String[] titleCharacter = null;
        // The title is trimmed and split on runs of whitespace, so "  Senior   Welder " gives
        // ["Senior", "Welder"]. A null title leaves titleCharacter null.
        if(list != null && list.get(position).getTitle() != null) {
            titleCharacter = list.get(position).getTitle().trim().split("\\s+");
        }
        // Search mode hides the status strip and skips UpdateStatus entirely, so no status colours
        // or bid button are applied to those rows.
        if (type.equalsIgnoreCase("search")){
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);
        }else{
            holder.jobCurrebtStatus.setVisibility(View.VISIBLE);
            holder.horizontalLine.setVisibility(View.VISIBLE);
            // The status string goes into Log.e and equalsIgnoreCase, so a non-search job is
            // expected to carry a non-null action status.
            UpdateStatus(list.get(position).getJobActionStatus(),holder,list.get(position));
        }

        // Builds up to two initials from the first two words, e.g. "Senior Welder Offshore" gives
        // "SW". A one-word title gives its first letter, e.g. "Welder" gives "W". A null or blank
        // title leaves the initials empty.
        if (titleCharacter != null && titleCharacter.length > 1) {
            holder.titleImg.setText(titleCharacter[0].charAt(0) + "" + titleCharacter[1].charAt(0));
        } else {
            holder.titleImg.setText(titleCharacter != null && !titleCharacter[0].isEmpty() ? String.valueOf(titleCharacter[0].charAt(0)) : "");
        }


        // Each field below is written only when its source is non-null. When it is null, a
        // recycled holder keeps whatever text it showed for its previous job.
        if(list!=null && list.get(position).getTitle()!=null) {
            holder.title.setText(list.get(position).getTitle());
        }

        if(list!=null && list.get(position).getJob_action_status_title()!=null) {
            holder.txt_current_status.setText(list.get(position).getJob_action_status_title());
        }

        // City and country are both required. Given "Aberdeen" and "UK", the row shows "Aberdeen,
        // UK"; if either is null, the location text is not set.
        if(list!=null && list.get(position).getCity()!=null && list.get(position).getCountry()!=null) {
            holder.categeory.setText(list.get(position).getCity() + ", " + list.get(position).getCountry());
        }
        if(list!=null && list.get(position).getStartDate()!=null) {
            // Labels come from the host's localized strings and are joined as "label : value".
            // These display strings are also what call_ApplyBid later forwards as extras.
            holder.startDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_hitch_startdate)+" : "+list.get(position).getStartDate());
        }
        if(list!=null  && list.get(position).getDiscipline()!=null) {
            // An empty discipline shows as " - " after the label rather than a blank, e.g.
            // "Discipline :  - ". A null discipline skips the line altogether.
            holder.discipline.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_discipline) + " : " +(list.get(position).getDiscipline().isEmpty() ? " - " : list.get(position).getDiscipline()));
        }
        if(list!=null  && list.get(position).getRole()!=null) {
            // Same empty-to-dash rule as discipline, written with the condition negated. An empty
            // role shows " - ", and a role such as "Rigger" shows "Role : Rigger".
            holder.position.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_role)+" : "+(!list.get(position).getRole().isEmpty() ? list.get(position).getRole() : " - "));
        }
        if(list!=null && list.get(position).getPostedOn()!=null) {
            holder.postDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_posted_on)+" : "+list.get(position).getPostedOn());
        }
        if(list!=null && list.get(position).getExpiryDate()!=null) {
            holder.expDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_bid_exp)+" : "+list.get(position).getExpiryDate());
        }
        if(list!=null && list.get(position).getJobId()!=null) {
            holder.jobId.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_jobid) + " : " + list.get(position).getJobId());
        }
        // Only the value 1 selects heart_ic. Every other value, including 0, selects heart_wh.
        // Both branches always set an image, so recycled rows never keep a stale heart.
        if(list!=null && list.get(position).getIsFavourite()==1) {
            holder.heartImg.setImageResource(R.drawable.heart_ic);
        } else {
            holder.heartImg.setImageResource(R.drawable.heart_wh);
        }
    }

    /**
     * First resets every status element to its neutral look. This step is needed because holders
     * are reused: without it a row would keep the colours, badge, background or bid button of the
     * job it showed before. The status strings checked below are all distinct, so at most one
     * branch matches. An unrecognised status keeps the grey defaults.
     */
    public void UpdateStatus(String status,ViewHolder holder,JobPayload o) {

        Log.e("Job status",status);
        holder.iv_rewarded.setVisibility(View.GONE);
        holder.txt_current_status.setTextColor(ContextCompat.getColor(context, R.color.light_grey_B7B7B7));
        holder.lyt_main.setBackgroundResource(R.drawable.item_background);
        holder.btn_bidnow.setVisibility(View.GONE);
        // The track is drawn as first round, first line, second round, second line and third
        // round. SRC_OVER paints the chosen colour over each drawable; the lines are tinted
        // through their background drawables.
        holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7),
                android.graphics.PorterDuff.Mode.SRC_OVER);

        // NONE only hides the strip and adds no colours. A later bind of the same holder in
        // non-search mode makes the strip visible again.
        if (status.equalsIgnoreCase("NONE")){
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);
        }
        // The early application states colour only the first round. APPLICATION REVIEW (with a
        // space) and APPLICATION_SUBMITTED share blue_stage1, and APPLICATION_WAITLISTED uses
        // blue_stage2.
        if(status.equalsIgnoreCase("APPLICATION REVIEW"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }
        if(status.equalsIgnoreCase("APPLICATION_SUBMITTED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }
        if(status.equalsIgnoreCase("APPLICATION_WAITLISTED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }

        // An approved application fills the first round and first line. Only when the user data's
        // is_ti flag equals "1" is the second round marked and the bid button shown. The user data
        // and that flag are dereferenced here, so both must be non-null for this status.
        if(status.equalsIgnoreCase("APPLICATION_APPROVED"))
        {
            if (o.getUser_data().getIs_ti().equalsIgnoreCase("1"))
            {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3),
                        android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3),
                        android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage1),
                        android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.btn_bidnow.setEnabled(true);
                holder.btn_bidnow.setVisibility(View.VISIBLE);
                holder.btn_bidnow.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_bid_now));
                // The listener is set on every bind and captures this bind's job and holder. After
                // recycling, a tap therefore always opens the bid for the job the row now shows.
                holder.btn_bidnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        call_ApplyBid(o,holder);
                    }
                });
            }
            else
            {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3),
                        android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3),
                        android.graphics.PorterDuff.Mode.SRC_OVER);
                // The reset already hid the button. This keeps the non-flagged branch explicit.
                holder.btn_bidnow.setVisibility(View.GONE);
            }

        }

        // Rejected applications and blocked bids both get red status text and the disabled card
        // background, with only the first round coloured.
        if(status.equalsIgnoreCase("APPLICATION_REJECTED") || status.equalsIgnoreCase("BID_BLOCKED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
        }

        // The bid stages move the colour onto the second round. For example, BID_UNDER_REVIEW
        // gives a blue_stage3 first round and line and a yellow_stage2 second round, while the
        // second line and third round stay grey.
        if(status.equalsIgnoreCase("BID_UNDER_REVIEW"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage2),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }

        // Waitlisted and approved bids switch the first round and line to color_blue, and differ
        // only in the yellow shade used for the text and the second round.
        if(status.equalsIgnoreCase("BID_WAITLISTED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage3));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);

            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage3),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }

        if(status.equalsIgnoreCase("BID_APPROVED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage4));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }

        // A rejected bid keeps the full bid-stage track, shows red text, and relabels the button
        // as re-bid. The button opens the same bid screen with the earlier bid's comment, date and
        // price.
        if(status.equalsIgnoreCase("BID_REJECTED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4),
                    android.graphics.PorterDuff.Mode.SRC_OVER);

            holder.btn_bidnow.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_rebid));
            holder.btn_bidnow.setVisibility(View.VISIBLE);
            holder.btn_bidnow.setEnabled(true);
            holder.btn_bidnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    call_ApplyBid(o,holder);
                }
            });
        }

        // Final review is the first status that fills all five track parts. The third round is
        // green_stage1 and the second line takes the yellow of the bid stage.
        if(status.equalsIgnoreCase("FINAL_REVIEW"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.green_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4),
                    android.graphics.PorterDuff.Mode.SRC_OVER);

            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.green_stage1),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }

        // An awarded job fills the whole track, uses greenprimery for the text and third round,
        // and turns on the awarded badge and card background. The reset at the top turns these off
        // again for other statuses.
        if(status.equalsIgnoreCase("JOB_AWARDED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.greenprimery));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4),
                    android.graphics.PorterDuff.Mode.SRC_OVER);

            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.greenprimery),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_rewarded.setVisibility(View.VISIBLE);
            holder.lyt_main.setBackgroundResource(R.drawable.awarded_item_bg);
        }

        // Dropped, withdrawn and on-hold jobs get the disabled background and red text, with only
        // the first round coloured.
        if(status.equalsIgnoreCase("JOB_DROPPED") || status.equalsIgnoreCase("APPLICATION_WITHDRAWN")  || status.equalsIgnoreCase("JOB_ONHOLD"))
        {
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }

        // Handled separately from JOB_ONHOLD but drawn the same way, since the reset has already
        // hidden the badge.
        if(status.equalsIgnoreCase("APPLICATION_ONHOLD"))
        {
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.iv_rewarded.setVisibility(View.GONE);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),
                    android.graphics.PorterDuff.Mode.SRC_OVER);
        }

    }

    /**
     * Inner class, so it can read the adapter's context, list and type when its listeners fire.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleImg;
        ImageView shareImg;
        TextView title;
        TextView categeory;
        TextView startDate;
        TextView discipline;
        TextView position;
        TextView postDate;
        TextView expDate;
        ImageView heartImg;
        TextView txt_current_status;
        TextView jobId;
        LinearLayout jobCurrebtStatus;
        LinearLayout horizontalLine;
        ConstraintLayout con_status;
        LinearLayout lyt_main;
        AppCompatButton btn_bidnow;
        ImageView iv_firstRound, iv_secondRound, iv_thirdRound;
        ImageView iv_firstLine, iv_secondLine;
        ImageView iv_rewarded, iv_status_dot;

        /**
         * Looks up every view once per inflated card. The click listeners attached here live as
         * long as the holder and look up the job by its current adapter position when tapped.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            con_status = (ConstraintLayout) itemView.findViewById(R.id.con_status);
            iv_rewarded = itemView.findViewById(R.id.iv_rewarded);
            iv_status_dot = itemView.findViewById(R.id.iv_status_dot);
            iv_firstRound = itemView.findViewById(R.id.iv_firstRound);
            btn_bidnow = itemView.findViewById(R.id.btn_bidnow);

            lyt_main = itemView.findViewById(R.id.lyt_main);
            iv_firstLine = itemView.findViewById(R.id.iv_firstLine);
            iv_secondRound = itemView.findViewById(R.id.iv_secondRound);
            iv_secondLine = itemView.findViewById(R.id.iv_secondLine);
            iv_thirdRound = itemView.findViewById(R.id.iv_thirdRound);
            titleImg = (TextView) itemView.findViewById(R.id.name_char);
            shareImg = (ImageView) itemView.findViewById(R.id.share);
            title = (TextView) itemView.findViewById(R.id.title);
            categeory = (TextView) itemView.findViewById(R.id.categeory);
            startDate = (TextView) itemView.findViewById(R.id.start_date);
            discipline = (TextView) itemView.findViewById(R.id.discipline);
            position = (TextView) itemView.findViewById(R.id.position);
            postDate = (TextView) itemView.findViewById(R.id.posted_date);
            expDate =  itemView.findViewById(R.id.exp_date);
            heartImg =  itemView.findViewById(R.id.heart);
            txt_current_status = (TextView) itemView.findViewById(R.id.txt_current_status);
            jobId = (TextView) itemView.findViewById(R.id.job_id);
            View layout = itemView.findViewById(R.id.root);
            jobCurrebtStatus = itemView.findViewById(R.id.jobCurrebtStatus);
            horizontalLine = itemView.findViewById(R.id.horizontalLine);
            ((BaseActivity) context).setViewDirection(layout, true);

            heartImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In search mode the host is cast to MainActivity and shows the login-access
                    // dialog, and nothing is sent to the server. Elsewhere a tap during a layout
                    // change (NO_POSITION) is ignored.
                    if (type.equals("search")) {
                        ((MainActivity) context).openAutofillDialog(ConstantsDynamicText.k_login_access_feature);
                    } else if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        addFavourite(getAdapterPosition());
                    }
                }
            });
            shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host is cast to MyJobsActivity. A different host, or a NO_POSITION
                    // index, throws inside the try, and the tap only prints a stack trace.
                    try {
                        ((MyJobsActivity) context).createDynamicaLink(list.get(getAdapterPosition()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps while the row has no adapter position, such as during a
                    // removal, so list.get is never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    Intent intent = new Intent(context, JobDetailActivity.class);
                    // The detail screen receives the job id plus the adapter's mode string under
                    // Constants.FROM, so it can tell where it was opened from.
                    intent.putExtra("jobId", list.get(getAdapterPosition()).getJobId());
                    intent.putExtra(Constants.FROM, type);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);

                }
            });

        }

    }

    /**
     * Sends the job id to the favourite endpoint and applies the state the server returns rather
     * than flipping it locally. postion is fixed at tap time, so the job at that index when tapped
     * is the one updated when the response arrives.
     */
    private void addFavourite(int postion) {
        // A new service proxy is created from the shared client on each tap.
        APIinterface apInterface = APIClient.getClient().create(APIinterface.class);
        final JobPayload job = list.get(postion);
        // The host's auth header goes with the job id sent as text. The toggle itself is decided
        // by the server.
        Call<AddFavouriteBean> call = apInterface.addFavourite(((BaseActivity) context).getHeaderWithAuth(), String.valueOf(job.getJobId()));
        call.enqueue(new Callback<AddFavouriteBean>() {
            @Override
            public void onResponse(Call<AddFavouriteBean> call, Response<AddFavouriteBean> response) {
                // A null response, body or code falls through to the generic localized error
                // toast.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        // The server's status string "1" marks the job as a favourite, and any
                        // other value clears it. The captured job object is changed in place, so
                        // it updates even if the row has moved.
                        if (response.body().getPayload().getFavouriteStatus().equals("1")) {
                            job.setIsFavourite(1);
                        } else {
                            job.setIsFavourite(0);
                        }
                        // Reports the empty state to the host only when the list exists and holds
                        // zero jobs.
                        if (list != null && list.size() == 0) {
                            noDataistner.nodataavailable();
                        }
                        Utils.showToast(context, response.body().getMessage(), 0);
                        // Redraws every row so the heart reflects the new value, since the job's
                        // current position is not tracked.
                        notifyDataSetChanged();
                    } else if (response.body().getCode() == 3) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        app.user.isLogedout = true;
                        app.user.update(context);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        ((Activity) context).finishAffinity();
                    } else if (response.body().getCode() == 401) {
                        ((BaseActivity) context).showOuathAlert(response.body().getMessage());
                    } else {
                        // Other codes just show the server's message, and the heart is left as it
                        // was.
                        Utils.showToast(context, response.body().getMessage(), 0);
                    }
                } else {
                    Utils.showToast(context, ((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<AddFavouriteBean> call, Throwable t) {
                // A network failure is only printed. The heart keeps its previous state and the
                // user sees no message.
                t.printStackTrace();
            }
        });
    }


    /**
     * Bundles the stored bid (comment, date, price) from the payload with the display texts
     * currently on the card. Those texts already include their localized labels, e.g. "Role :
     * Rigger". The job id goes in twice, under jobId and jobVal, and the favourite flag becomes a
     * boolean that is true only for 1.
     */
    public void call_ApplyBid(JobPayload o, ViewHolder holder) {
        Intent intent = new Intent(context, ApplyBidActivity.class);
        intent.putExtra("comment", o.getBid_comment());
        intent.putExtra("date", o.getBid_applied_date());
        intent.putExtra("rate", o.getBid_price());
        intent.putExtra("jobId", o.getJobId().toString());
        intent.putExtra("title", holder.title.getText().toString());
        intent.putExtra("place", holder.categeory.getText().toString());
        intent.putExtra("strtDate", holder.startDate.getText().toString());
        intent.putExtra("disc", holder.discipline.getText().toString());
        intent.putExtra("position", holder.position.getText().toString());
        intent.putExtra("postdt", holder.postDate.getText().toString());
        intent.putExtra("expdt", holder.expDate.getText().toString());
        intent.putExtra("fav", o.getIsFavourite() == 1);
        intent.putExtra("country", o.getCountry());

        intent.putExtra("jobVal", o.getJobId().toString());
        Activity activity = (Activity) context;
        // The result comes back to the host activity under request code 101, not to this adapter.
        activity.startActivityForResult(intent, 101);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


}
