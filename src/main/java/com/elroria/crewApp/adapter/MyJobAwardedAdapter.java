/*
 * RecyclerView adapter that binds a list of JobPayload items into identical job cards and tracks
 * each job's application and bid progress. Rows show title initials, location, localized date and
 * role labels, and a favourite heart. Unless the type is "search", a three-dot tracker is also
 * coloured from the job's action status by UpdateStatus. Bid Now and Re-bid buttons route through
 * call_ApplyBid into ApplyBidActivity. Heart taps go through addFavourite, which changes the
 * captured JobPayload and then rebinds every row. The context is cast to BaseActivity and Activity
 * throughout, to MyJobsActivity for sharing and to MainActivity for search-mode heart taps, so it
 * must be an instance of the type each path needs.
 */
package com.elroria.crewApp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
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
import com.elroria.crewApp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.elroria.crewApp.utils.ConstantsDynamicText.k_bid_exp;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_bid_now;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_discipline;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_hitch_startdate;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_jobid;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_login_access_feature;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_posted_on;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_rebid;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_role;
import static com.elroria.crewApp.utils.ConstantsDynamicText.k_somthing_went_wrong;

/**
 * Adapter listing the user's jobs together with their application and bid status
 */
public class MyJobAwardedAdapter extends RecyclerView.Adapter<MyJobAwardedAdapter.ViewHolder> {

    public final int HEADERVIEW = 1;
    public final int ITEMVIEW = 2;
    /**
     * Host screen, used for inflating, resources, localized strings and starting activities; each
     * path casts it to the activity type it needs.
     */
    Context context;
    public List<JobPayload> list;
    /**
     * Application object, used only when the server reports an expired token, to mark the stored
     * user as logged out.
     */
    Get app;
    /**
     * Screen mode; "search" hides the status tracker, turns heart taps into a login prompt, and is
     * also forwarded to JobDetailActivity as Constants.FROM.
     */
    String type;
    /**
     * Told after a successful favourite toggle if the list is empty at that moment.
     */
    NoDataListner noDataistner;

    /**
     * The list is kept by reference and may be null; getItemCount then reports zero. The
     * application context must be a Get, or the cast throws.
     */
    public MyJobAwardedAdapter(Context context, List<JobPayload> list, String type, NoDataListner noData) {
        this.context = context;
        this.list = list;
        this.app = (Get) context.getApplicationContext();
        this.type = type;
        this.noDataistner = noData;
    }

    /**
     * Method used to load data to the list (For Load More)
     *
     * @param jobdata data that needs to be update in list
     */
    public void additems(List<JobPayload> jobdata) {
        // With no list yet, the incoming list object itself becomes the adapter's list, so later
        // appends also go into the caller's list.
        if (list == null)
            this.list = jobdata;
        else
            this.list.addAll(jobdata);
        // A full rebind rather than an insert notification, so every visible row is redrawn after
        // a page is appended.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder only runs once
        // the list has items.
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 0;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // viewType is not consulted; every row uses the same job card layout.
        view = LayoutInflater.from(context).inflate(R.layout.item_alljobs_layout, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        String[] splitText = null;

        if (list != null && list.get(position).getTitle() != null) {
            // The trimmed title is split on runs of whitespace, for example "Crane  Operator
            // Offshore" becomes ["Crane", "Operator", "Offshore"].
            splitText = list.get(position).getTitle().trim().split("\\s+");
        }
        // Compared case-insensitively here, whereas the heart click handler checks for exactly
        // "search".
        if (type.equalsIgnoreCase("search")) {
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE on every bind because UpdateStatus hides these
            // views for a NONE status, and the holder may be reused for a row with another status.
            holder.jobCurrebtStatus.setVisibility(View.VISIBLE);
            holder.horizontalLine.setVisibility(View.VISIBLE);
            UpdateStatus(list.get(position).getJobActionStatus(), holder, list.get(position));
        }
        if (splitText != null && splitText.length > 1) {
            // Two or more words give the first letters of the first two, so "Crane Operator
            // Offshore" shows "CO".
            holder.titleImg.setText(splitText[0].charAt(0) + "" + splitText[1].charAt(0));
        } else {
            // One word gives its first letter, for example "Welder" shows "W". A blank title
            // splits to a single empty string and a null title leaves splitText null; both show
            // nothing.
            holder.titleImg.setText(splitText != null && !splitText[0].isEmpty() ? String.valueOf(splitText[0].charAt(0)) : "");
        }

        // Each field below is written only when its value is non-null; otherwise the recycled
        // holder keeps whatever text it last showed.
        if (list != null && list.get(position).getTitle() != null)
            holder.title.setText(list.get(position).getTitle());

        if (list != null && list.get(position).getJob_action_status_title() != null)
            holder.txt_current_status.setText(list.get(position).getJob_action_status_title());

        // Location appears only when both city and country are present, as "City, Country".
        if (list != null && list.get(position).getCity() != null && list.get(position).getCountry() != null)
            holder.categeory.setText(list.get(position).getCity() + ", " + list.get(position).getCountry());
        if (list != null && list.get(position).getStartDate() != null)
            holder.startDate.setText(((BaseActivity) context).getLocalizeString(k_hitch_startdate) + " : " + list.get(position).getStartDate());
        // An empty discipline is shown as " - " after the localized label, and the role below is
        // handled the same way.
        if (list != null && list.get(position).getDiscipline() != null)
            holder.discipline.setText(((BaseActivity) context).getLocalizeString(k_discipline) + " : " + (list.get(position).getDiscipline().isEmpty() ? " - " : list.get(position).getDiscipline()));

        if (list != null && list.get(position).getRole() != null)
            holder.position.setText(((BaseActivity) context).getLocalizeString(k_role) + " : " + (list.get(position).getRole().isEmpty() ? " - " : list.get(position).getRole()));

        if (list != null && list.get(position).getPostedOn() != null)
            holder.postDate.setText(((BaseActivity) context).getLocalizeString(k_posted_on) + " : " + list.get(position).getPostedOn());

        if (list != null && list.get(position).getExpiryDate() != null)
            holder.expDate.setText(((BaseActivity) context).getLocalizeString(k_bid_exp) + " : " + list.get(position).getExpiryDate());

        if (list != null && list.get(position).getJobId() != null)
            holder.jobId.setText(((BaseActivity) context).getLocalizeString(k_jobid) + " : " + list.get(position).getJobId());


        // Only the value 1 shows the filled heart; any other value shows the outline.
        if (list != null && list.get(position).getIsFavourite() == 1) {

            holder.heartImg.setImageResource(R.drawable.heart_ic);
        } else {

            holder.heartImg.setImageResource(R.drawable.heart_wh);
        }


    } // end of onbindviewholder


    /**
     * Method used to call the toggle favourite job API
     *
     * @param pos position of list Item used to get Id of the job
     */
    private void addFavourite(int pos) {

        // A Retrofit service is created on every toggle. The job id is sent as a string with the
        // activity's auth headers.
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<AddFavouriteBean> call = apiInterface.addFavourite(((BaseActivity) context).getHeaderWithAuth(), String.valueOf(list.get(pos).getJobId()));
        // The job is fixed when the request is sent. The response writes to that job, wherever it
        // sits in the list when the response arrives.
        final JobPayload job = list.get(pos);
        call.enqueue(new Callback<AddFavouriteBean>() {
            @Override
            public void onResponse(Call<AddFavouriteBean> call, Response<AddFavouriteBean> response) {

                // A missing response body or result code shows the generic localized error and
                // leaves the heart unchanged.
                if (response == null || response.body() == null || response.body().getCode() == null) {
                    Utils.showToast(context, ((BaseActivity) context).getLocalizeString(k_somthing_went_wrong), Toast.LENGTH_SHORT);
                    return;
                }

                // Code 1 is success. The server's favouriteStatus decides the new state, with "1"
                // meaning favourite and anything else meaning not favourite.
                if (response.body().getCode() == 1) {
                    if (response.body().getPayload().getFavouriteStatus().equals("1"))
                        job.setIsFavourite(1);
                    else
                        job.setIsFavourite(0);
                    // The toggle itself removes nothing, so this fires only if the list was
                    // already empty when the response arrived.
                    if (list != null && list.size() == 0)
                        noDataistner.nodataavailable();
                    Utils.showToast(context, response.body().getMessage(), Toast.LENGTH_SHORT);
                    // A full rebind is used because the job may no longer sit at the position that
                    // was tapped.
                    notifyDataSetChanged();

                } else if (response.body().getCode() == 3) {//token is expired
                    // Code 3 is handled as an expired token. The stored user is flagged logged out
                    // and saved before LoginActivity opens, and finishAffinity then closes this
                    // task's activities beneath it.
                    Intent in = new Intent(context, LoginActivity.class);
                    app.user.isLogedout = true;
                    app.user.update(context);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    ((Activity) context).finishAffinity();
                } else if (response.body().getCode() == 401) {
                    ((BaseActivity) context).showOuathAlert(response.body().getMessage());
                } else {
                    // Any other code just shows the server's message; the favourite flag is not
                    // changed.
                    Utils.showToast(context, response.body().getMessage(), Toast.LENGTH_SHORT);

                }
            }

            @Override
            public void onFailure(Call<AddFavouriteBean> call, Throwable t) {
                // Network failures are only printed; the user sees no message and the heart stays
                // as it was.
                t.printStackTrace();
            }
        });

    }


    @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
    public void UpdateStatus(String status, ViewHolder holder, JobPayload jobPayload) {
        // status must be non-null, since every check below calls equalsIgnoreCase on it.
        Log.e("Job status", status);
        holder.iv_rewarded.setVisibility(View.GONE);
        holder.btn_bidnow.setVisibility(View.GONE);
        // Holders are recycled, so every tracker dot, line, the bid button, the rewarded badge, the
        // status text colour and the card background are reset to their neutral state first.
        // Without this, a row would keep the colours or Bid Now button of the job it showed before.
        holder.txt_current_status.setTextColor(ContextCompat.getColor(context, R.color.textDark));
        holder.lyt_main.setBackgroundResource(R.drawable.item_background);

        // The tracker has three dots and two connecting lines. Dots are tinted directly, while
        // lines are tinted through their background drawables, all with SRC_OVER. An unrecognised
        // status leaves all of them grey with the tracker still visible.
        holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);
        holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);
        holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);
        holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);
        holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);

        //NONE
        if (status.equalsIgnoreCase("NONE")) {
            // The checks below are separate ifs on distinct strings, so a status matches at most
            // one branch. NONE hides the tracker entirely.
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);
        }

        //STAGE-1 Application Review
        if (status.equalsIgnoreCase("APPLICATION REVIEW")) {
            // Only the first dot is coloured. This string contains a space, unlike the underscored
            // values below.
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1), PorterDuff.Mode.SRC_OVER);
        }

        //STAGE-2 Application Submitted
        if (status.equalsIgnoreCase("APPLICATION_SUBMITTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));//blue_stage1
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1), PorterDuff.Mode.SRC_OVER);
        }


        //STAGE-3 Application Waitlisted
        if (status.equalsIgnoreCase("APPLICATION_WAITLISTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage2));//blue_stage2
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2), PorterDuff.Mode.SRC_OVER);
        }
        //STAGE-4 Application Approved
        if (status.equalsIgnoreCase("APPLICATION_APPROVED")) {
            // Approval offers Bid Now only when the job's user_data reports is_ti "1";
            // getUser_data must then be non-null. In that case the first dot and line are
            // completed and the second dot is started in yellow_stage1.
            if (jobPayload.getUser_data().getIs_ti().equalsIgnoreCase("1")) {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));//blue_stage3
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);

                holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage1), PorterDuff.Mode.SRC_OVER);

                holder.btn_bidnow.setEnabled(true);
                holder.btn_bidnow.setVisibility(View.VISIBLE);
                holder.btn_bidnow.setText(((BaseActivity) context).getLocalizeString(k_bid_now));
                // The listener is replaced on every bind, so a click always bids on the job
                // currently bound to this holder.
                holder.btn_bidnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        call_ApplyBid(jobPayload,holder);
                    }
                });
            } else {
                // Without is_ti "1", the first stage is shown complete but no bid button is
                // offered.
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));//blue_stage3
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
                holder.btn_bidnow.setVisibility(View.GONE);

            }
        }

        //STAGE-5 Application Rejected and blocked
        if (status.equalsIgnoreCase("APPLICATION_REJECTED") || status.equalsIgnoreCase("BID_BLOCKED")) {
            // Rejected and blocked jobs get red text and the greyed disabled card background.
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));//Red
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2), PorterDuff.Mode.SRC_OVER);
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
        }

        //STAGE-6 BID Submission and under Review
        if (status.equalsIgnoreCase("BID_UNDER_REVIEW")) {
            // In the bid stage the first stage is shown complete and the second dot takes the
            // stage colour; the waitlisted and approved branches below follow the same pattern
            // with their own yellows.
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage2), PorterDuff.Mode.SRC_OVER);
        }

        //STAGE-7 BID Waitlisted

        if (status.equalsIgnoreCase("BID_WAITLISTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage3));//yellow_stage3
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage3), PorterDuff.Mode.SRC_OVER);
        }

        //STAGE-8 BID Approved

        if (status.equalsIgnoreCase("BID_APPROVED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage4));//yellow_stage4
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);
        }

        //STAGE-9 BID Rejected

        if (status.equalsIgnoreCase("BID_REJECTED")) {
            // A rejected bid keeps the second dot in yellow_stage4 but offers the button again,
            // relabelled as a re-bid, so another bid can be submitted.
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));//Red
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);

            holder.btn_bidnow.setText(((BaseActivity) context).getLocalizeString(k_rebid));
            holder.btn_bidnow.setVisibility(View.VISIBLE);
            holder.btn_bidnow.setEnabled(true);
            holder.btn_bidnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call_ApplyBid(jobPayload,holder);

                }
            });
        }
        //STAGE-10 Final Review

        if (status.equalsIgnoreCase("FINAL_REVIEW")) {
            // Final review is the first status to colour the third dot and the second line.
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.green_stage1));//green_stage1
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);

            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.green_stage1), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);
        }
        //STAGE-11 Job Awarded

        if (status.equalsIgnoreCase("JOB_AWARDED")) {
            // Awarded completes all three dots, shows the rewarded badge and swaps in the awarded
            // card background.
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.greenprimery));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);
            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.greenprimery), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);
            holder.iv_rewarded.setVisibility(View.VISIBLE);
            holder.lyt_main.setBackgroundResource(R.drawable.awarded_item_bg);
        }

        // Dropped, withdrawn and on-hold jobs keep only the first dot coloured and use the
        // disabled card background.
        if (status.equalsIgnoreCase("JOB_DROPPED") || status.equalsIgnoreCase("APPLICATION_WITHDRAWN") || status.equalsIgnoreCase("JOB_ONHOLD")) {
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));//Red
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
        }

        // Hiding the rewarded badge repeats the reset at the top of the method.
        if (status.equalsIgnoreCase("APPLICATION_ONHOLD")) {
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.iv_rewarded.setVisibility(View.GONE);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
        }


    }

    /**
     * The existing bid's comment, date and price go along so a re-bid can show them. jobId must be
     * non-null, since toString is called on it.
     */
    public void call_ApplyBid(JobPayload jobPayload,ViewHolder viewHolder){

        Intent in = new Intent(context, ApplyBidActivity.class);
        in.putExtra("comment", jobPayload.getBid_comment());
        in.putExtra("date", jobPayload.getBid_applied_date());
        in.putExtra("rate", jobPayload.getBid_price());
        in.putExtra("jobId", jobPayload.getJobId().toString());
        // These display fields are read back from the holder's TextViews, so they include the
        // localized prefixes written during binding, for example "Role : Rigger".
        in.putExtra("title", viewHolder.title.getText().toString());
        in.putExtra("place", viewHolder.categeory.getText().toString());
        in.putExtra("strtDate", viewHolder.startDate.getText().toString());
        in.putExtra("disc", viewHolder.discipline.getText().toString());
        in.putExtra("position", viewHolder.position.getText().toString());
        in.putExtra("postdt", viewHolder.postDate.getText().toString());
        in.putExtra("expdt", viewHolder.expDate.getText().toString());
        in.putExtra("fav", jobPayload.getIsFavourite() == 1);

        in.putExtra("country", jobPayload.getCountry());
        // The same job id is sent under both "jobId" and "jobVal".
        in.putExtra("jobVal", jobPayload.getJobId().toString());

        ((Activity) context).startActivityForResult(in, 101);

        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Looks up every card view once, and the click listeners set here look up their job by the
     * holder's current adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleImg, title, categeory, startDate, discipline, position, postDate, expDate, jobId, txt_current_status;
        ImageView shareImg, heartImg, iv_rewarded;
        ImageView iv_firstRound, iv_firstLine, iv_secondRound, iv_secondLine, iv_thirdRound;
        LinearLayout lyt_main, jobCurrebtStatus, horizontalLine;
        AppCompatButton btn_bidnow;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_rewarded = itemView.findViewById(R.id.iv_rewarded);
            iv_firstRound = itemView.findViewById(R.id.iv_firstRound);
            btn_bidnow = itemView.findViewById(R.id.btn_bidnow);
            lyt_main = itemView.findViewById(R.id.lyt_main);
            iv_firstLine = itemView.findViewById(R.id.iv_firstLine);
            iv_secondRound = itemView.findViewById(R.id.iv_secondRound);
            iv_secondLine = itemView.findViewById(R.id.iv_secondLine);
            iv_thirdRound = itemView.findViewById(R.id.iv_thirdRound);

            titleImg = itemView.findViewById(R.id.name_char);
            shareImg = itemView.findViewById(R.id.share);
            title = itemView.findViewById(R.id.title);
            categeory = itemView.findViewById(R.id.categeory);
            startDate = itemView.findViewById(R.id.start_date);
            discipline = itemView.findViewById(R.id.discipline);
            position = itemView.findViewById(R.id.position);
            postDate = itemView.findViewById(R.id.posted_date);
            expDate = itemView.findViewById(R.id.exp_date);
            heartImg = itemView.findViewById(R.id.heart);
            txt_current_status = itemView.findViewById(R.id.txt_current_status);

            jobId = itemView.findViewById(R.id.job_id);
            // The card's root view is handed to the activity's setViewDirection with true.
            View view = itemView.findViewById(R.id.root);
            jobCurrebtStatus = itemView.findViewById(R.id.jobCurrebtStatus);
            horizontalLine = itemView.findViewById(R.id.horizontalLine);

            ((BaseActivity) context).setViewDirection(view, true);

            // In search mode the heart opens MainActivity's login-access dialog instead of
            // toggling. Otherwise a holder with no adapter position, such as one being removed, is
            // ignored.
            heartImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("search")) {
                        ((MainActivity) context).openAutofillDialog(k_login_access_feature);
                    } else if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        addFavourite(getAdapterPosition());
                }
            });

            // The position is not checked here. Any exception, including a failed cast when the
            // host is not MyJobsActivity, is caught and only printed.
            shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ((MyJobsActivity) context).createDynamicaLink(list.get(getAdapterPosition()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }                }
            });

            // A row tap opens JobDetailActivity with the job id and this adapter's type as the
            // origin, after skipping holders without a valid position.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    Intent in = new Intent(context, JobDetailActivity.class);
                    in.putExtra("jobId", list.get(getAdapterPosition()).getJobId());
                    in.putExtra(Constants.FROM, type);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });
        }
    }

}
