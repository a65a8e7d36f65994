/*
 * Renders a list of job cards in a RecyclerView and handles each card's taps. When bound, a card
 * shows the job's title initials, its labelled fields, a heart icon and, outside "search" mode, a
 * three-stage progress strip that UpdateStatus colours from the job's action status. A bid button
 * on some statuses opens ApplyBidActivity; the card opens JobDetailActivity; the heart calls the
 * favourite API through addFavourite. The adapter shares the list with its caller and tracks the
 * tapped holder in the viewHolder field, which must be set before addFavourite runs.
 */
package com.elroria.crewApp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * The context passed in must be a BaseActivity, because binding and the holder constructor cast
 * it. The share button and non-search heart taps also cast it to MyJobsActivity. Search-mode heart
 * taps cast it to MainActivity.
 */
public class MyJobFavouriteAdapter extends RecyclerView.Adapter<MyJobFavouriteAdapter.ViewHolder> {
    public final int HEADERVIEW = 1;
    public final int ITEMVIEW = 2;
    /**
     * The adapter reads and changes this list in place: addFavourite removes rows from it, and
     * additems may adopt the caller's list object as it is.
     */
    public List<JobPayload> list;
    Context context;
    Get app;
    /**
     * Compared with "search" to pick search mode, which hides the status strip and turns heart
     * taps into a login prompt.
     */
    String type;
    /**
     * Told once a removal by addFavourite leaves the list empty, so the host can show its empty
     * state.
     */
    NoDataListner noDataistner;
    /**
     * Written by onBindViewHolder and by the heart tap. addFavourite copies it at the moment of
     * the tap, so later binds cannot change which progress bar the request hides.
     */
    private ViewHolder viewHolder;

    public MyJobFavouriteAdapter(Context context, List<JobPayload> list, String type, NoDataListner noDataListner) {
        this.context = context;
        this.list = list;
        // The application object must be of type Get. Its user record is updated when the server
        // reports a logged-out session.
        app = (Get) context.getApplicationContext();
        this.type = type;
        noDataistner = noDataListner;

    }

    /**
     * With no list yet, the given list becomes the adapter's own list; otherwise its items are
     * appended after the current rows.
     */
    public void additems(List<JobPayload> list) {
        if (this.list == null)
            this.list = list;
        else
            this.list.addAll(list);
        // Triggers a full rebind rather than an insert range, so every visible card is redrawn
        // after each page.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses this one layout. attachToRoot is false because RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_alljobs_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps the most recently bound or tapped holder. addFavourite shows and hides the
        // progress bar of the holder whose heart was tapped.
        viewHolder = holder;
        // String.valueOf turns a null title into the text "null", which splits into one piece.
        // That is why the one-letter branch below tests getTitle() itself instead of relying on
        // split.
        String[] split = null;
        if (list != null)
            split = String.valueOf(list.get(position).getTitle()).trim().split("\\s+");

        // Search matches ignore case here, while the heart tap in ViewHolder uses an exact,
        // case-sensitive match.
        if (type.equalsIgnoreCase("search")) {
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);
        } else {
            // The strip is made visible again on each bind because a recycled holder may carry
            // GONE from an earlier "NONE" row. UpdateStatus can then hide it again.
            holder.jobCurrebtStatus.setVisibility(View.VISIBLE);
            holder.horizontalLine.setVisibility(View.VISIBLE);
            UpdateStatus(list.get(position).getJobActionStatus(), holder, list.get(position));
        }

        // Builds two-letter initials from the first two space-separated pieces, e.g. "Deck Hand"
        // gives "DH". A one-word title gives its first letter, and a null or empty title leaves it
        // blank.
        if (split != null && split.length > 1) {
            holder.titleImg.setText(split[0].charAt(0) + String.valueOf(split[1].charAt(0)));
        } else if (list.get(position).getTitle() != null && !split[0].isEmpty()) {
            holder.titleImg.setText(String.valueOf(split[0].charAt(0)));
        } else {
            holder.titleImg.setText("");
        }

        // Each field is only set when its value is non-null. A null value leaves the text the
        // recycled view had from its previous row or from the layout.
        if (list != null && list.get(position).getTitle() != null) {
            holder.title.setText(list.get(position).getTitle());
        }

        if (list != null && list.get(position).getJob_action_status_title() != null) {
            holder.txt_current_status.setText(list.get(position).getJob_action_status_title());
        }


        if (list != null && list.get(position).getCity() != null && list.get(position).getCountry() != null) {
            holder.categeory.setText(list.get(position).getCity() + ", " + list.get(position).getCountry());
        }
        if (list != null && list.get(position).getStartDate() != null) {
            // Each field is shown as "localized label : value", for example "<label> :
            // <startDate>". call_ApplyBid later copies this whole text, label included.
            holder.startDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_hitch_startdate) + " : " + list.get(position).getStartDate());
        }
        if (list != null && list.get(position).getDiscipline() != null) {
            // An empty discipline, and below an empty role, is shown as " - " instead of a blank
            // after the colon.
            holder.discipline.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_discipline) + " : " + (list.get(position).getDiscipline().isEmpty() ? " - " : list.get(position).getDiscipline()));
        }
        if (list != null && list.get(position).getRole() != null) {
            holder.position.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_role) + " : " + (list.get(position).getRole().isEmpty() ? " - " : list.get(position).getRole()));
        }
        if (list != null && list.get(position).getPostedOn() != null) {
            holder.postDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_posted_on) + " : " + list.get(position).getPostedOn());
        }
        if (list != null && list.get(position).getExpiryDate() != null) {
            holder.expDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_bid_exp) + " : " + list.get(position).getExpiryDate());
        }
        if (list != null && list.get(position).getJobId() != null) {
            holder.jobId.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_jobid) + " : " + list.get(position).getJobId());
        }

        // A filled heart means favourite (1); any other value, including 0, shows the white heart.
        if (list != null && list.get(position).getIsFavourite() == 1) {
            holder.heartImg.setImageResource(R.drawable.heart_ic);
        } else {
            holder.heartImg.setImageResource(R.drawable.heart_wh);
        }


    }

    /**
     * Resets the card to its neutral look, then applies the colours for one status. There are
     * three stages: application statuses colour only the first dot; bid statuses add the first
     * line and the second dot; final review and award colour all three dots and both lines.
     */
    public void UpdateStatus(String Status, ViewHolder holder, JobPayload jobPayload) {
        // Status must not be null, since it is logged and then dereferenced by each
        // equalsIgnoreCase below.
        Log.e("Job status", Status);

        // These defaults (reward icon and bid button hidden, dark text, normal background, every
        // dot and line grey) undo whatever a recycled holder showed for its last job. Hiding the
        // button also means a click listener left from an earlier bind cannot fire.
        holder.iv_rewarded.setVisibility(View.GONE);
        holder.btn_bidnow.setVisibility(View.GONE);
        holder.txt_current_status.setTextColor(ContextCompat.getColor(context, R.color.textDark));
        holder.lyt_main.setBackgroundResource(R.drawable.item_background);
        holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);
        holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);
        holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);
        holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);
        holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), PorterDuff.Mode.SRC_OVER);

        // The checks are independent ifs, each matching one status case-insensitively. A status
        // none of them names keeps the grey defaults.
        if (Status.equalsIgnoreCase("NONE")) {
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);
        }
        // "APPLICATION REVIEW" (with a space) and "APPLICATION_SUBMITTED" get the same blue_stage1
        // first dot and text.
        if (Status.equalsIgnoreCase("APPLICATION REVIEW")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1), PorterDuff.Mode.SRC_OVER);
        }
        if (Status.equalsIgnoreCase("APPLICATION_SUBMITTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1), PorterDuff.Mode.SRC_OVER);
        }
        if (Status.equalsIgnoreCase("APPLICATION_WAITLISTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2), PorterDuff.Mode.SRC_OVER);
        }
        // Approved applications split on the user's is_ti flag. With "1" the card moves into the
        // bid stage and shows an enabled "bid now" button; otherwise only the first dot and line
        // turn blue. getUser_data() and getIs_ti() must be non-null here.
        if (Status.equalsIgnoreCase("APPLICATION_APPROVED")) {

            if (jobPayload.getUser_data().getIs_ti().equalsIgnoreCase("1")) {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
                holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage1), PorterDuff.Mode.SRC_OVER);
                holder.btn_bidnow.setEnabled(true);
                holder.btn_bidnow.setVisibility(View.VISIBLE);
                holder.btn_bidnow.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_bid_now));
                // The listener captures this job and holder, so a click sends this row's data to
                // call_ApplyBid.
                holder.btn_bidnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        call_ApplyBid(jobPayload, holder);
                    }
                });

            } else {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
                holder.btn_bidnow.setVisibility(View.GONE);
            }
        }
        // Rejected applications and blocked bids get red text, a greyed-out card background and
        // only the first dot coloured.
        if (Status.equalsIgnoreCase("APPLICATION_REJECTED") || Status.equalsIgnoreCase("BID_BLOCKED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2), PorterDuff.Mode.SRC_OVER);
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
        }
        // Bid under review: the application stage is complete (first dot and line in blue_stage3),
        // and the second dot takes the matching yellow of the status text.
        if (Status.equalsIgnoreCase("BID_UNDER_REVIEW")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage2), PorterDuff.Mode.SRC_OVER);
        }
        if (Status.equalsIgnoreCase("BID_WAITLISTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage3));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage3), PorterDuff.Mode.SRC_OVER);
        }
        if (Status.equalsIgnoreCase("BID_APPROVED")) {

            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage4));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);

        }

        // Example: "BID_REJECTED" gives a blue first dot and line, a yellow_stage4 second dot, red
        // text and a visible "rebid" button that reopens ApplyBidActivity for the same job.
        if (Status.equalsIgnoreCase("BID_REJECTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);
            holder.btn_bidnow.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_rebid));
            holder.btn_bidnow.setVisibility(View.VISIBLE);
            holder.btn_bidnow.setEnabled(true);


            holder.btn_bidnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    call_ApplyBid(jobPayload, holder);

                }
            });
        }

        // Final review is the only status that also colours the second line yellow and the third
        // dot green_stage1 while showing no reward icon.
        if (Status.equalsIgnoreCase("FINAL_REVIEW")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.green_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);
            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.green_stage1), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);

        }

        // Awarded jobs colour all three stages, show the reward icon and switch to the awarded
        // card background.
        if (Status.equalsIgnoreCase("JOB_AWARDED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.greenprimery));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);
            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.greenprimery), PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), PorterDuff.Mode.SRC_OVER);

            holder.iv_rewarded.setVisibility(View.VISIBLE);

            holder.lyt_main.setBackgroundResource(R.drawable.awarded_item_bg);
        }

        // Dropped, withdrawn and on-hold jobs keep only a blue first dot, with red text on the
        // disabled background.
        if (Status.equalsIgnoreCase("JOB_DROPPED") || Status.equalsIgnoreCase("APPLICATION_WITHDRAWN") || Status.equalsIgnoreCase("JOB_ONHOLD")) {

            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);


        }
        // The explicit GONE on the reward icon repeats the reset at the top; the rest matches the
        // dropped/withdrawn case.
        if (Status.equalsIgnoreCase("APPLICATION_ONHOLD")) {
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.iv_rewarded.setVisibility(View.GONE);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), PorterDuff.Mode.SRC_OVER);


        }

    }

    /**
     * Opens the bid screen for request code 101, so the result returns to the hosting activity's
     * onActivityResult. The slide animation runs over the change.
     */
    public void call_ApplyBid(JobPayload jobPayload, ViewHolder holder) {
        Intent intent = new Intent(context, ApplyBidActivity.class);
        intent.putExtra("comment", jobPayload.getBid_comment());
        intent.putExtra("date", jobPayload.getBid_applied_date());
        intent.putExtra("rate", jobPayload.getBid_price());
        // getJobId() must be non-null. The id is sent twice, under "jobId" and "jobVal", both as
        // strings.
        intent.putExtra("jobId", jobPayload.getJobId().toString());
        // These extras are the texts currently shown on the card, so they include the localized
        // "label : " prefixes set in onBindViewHolder rather than the raw payload values.
        intent.putExtra("title", holder.title.getText().toString());
        intent.putExtra("place", holder.categeory.getText().toString());
        intent.putExtra("strtDate", holder.startDate.getText().toString());
        intent.putExtra("disc", holder.discipline.getText().toString());
        intent.putExtra("position", holder.position.getText().toString());
        intent.putExtra("postdt", holder.postDate.getText().toString());
        intent.putExtra("expdt", holder.expDate.getText().toString());
        intent.putExtra("fav", jobPayload.getIsFavourite() == 1);
        intent.putExtra("country", jobPayload.getCountry());
        intent.putExtra("jobVal", jobPayload.getJobId().toString());
        ((Activity) context).startActivityForResult(intent, 101);
        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


    /**
     * Toggles the favourite state of the job at pos on the server. While waiting it shows the
     * tapped card's spinner and blocks touches on the whole window. Both callbacks clear the
     * spinner and the touch block, so only one request can be in flight from a tap.
     */
    private void addFavourite(int pos) {
        // Copied into a final local because the field can be overwritten by binds that happen
        // while the request runs.
        final ViewHolder tappedHolder = viewHolder;
        tappedHolder.progressBar.setVisibility(View.VISIBLE);
        // Block touches on the window while the request is running
        ((MyJobsActivity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        // The job id goes as a string alongside the authenticated headers from BaseActivity. The
        // server decides the new state and reports it in the response.
        Call<AddFavouriteBean> call = apIinterface.addFavourite(((BaseActivity) context).getHeaderWithAuth(), String.valueOf(list.get(pos).getJobId()));
        call.enqueue(new Callback<AddFavouriteBean>() {
            @Override
            public void onResponse(Call<AddFavouriteBean> call, Response<AddFavouriteBean> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so views and
                // the window flags can be changed directly.
                tappedHolder.progressBar.setVisibility(View.GONE);
                ((MyJobsActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A missing response, body or code skips every branch below and shows the generic
                // localized error toast.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        // Only a status of "1" keeps the row as a favourite. Any other value marks
                        // it 0 and removes it, so un-favouriting a job makes its card disappear
                        // from this list.
                        if (response.body().getPayload().getFavouriteStatus().equals("1")) {
                            list.get(pos).setIsFavourite(1);
                        } else {
                            list.get(pos).setIsFavourite(0);
                            list.remove(pos);

                        }
                        if (list != null) {
                            // Fires when the removal just made the list empty, e.g. un-favouriting
                            // the last remaining job.
                            if (list.size() == 0) {
                                noDataistner.nodataavailable();

                            }
                        }
                        Utils.showToast(context, response.body().getMessage(), 0);

                        // A full refresh is needed after a removal because every later row shifts
                        // up one position.
                        notifyDataSetChanged();
                    } else if (response.body().getCode() == 3) {
                        // Code 3 means the session has ended: the user is flagged as logged out
                        // and saved, LoginActivity starts, and finishAffinity closes this task's
                        // activities so back does not return here.
                        Intent intent = new Intent(context, LoginActivity.class);
                        app.user.isLogedout = true;
                        app.user.update(context);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        ((Activity) context).finishAffinity();
                    } else if (response.body().getCode() == 401) {
                        ((BaseActivity) context).showOuathAlert(response.body().getMessage());
                    } else {
                        Utils.showToast(context, response.body().getMessage(), 0);
                    }
                } else {
                    // Covers responses without a readable body or code; the server message is not
                    // available in this case.
                    Utils.showToast(context, ((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }
            }

            @Override
            public void onFailure(Call<AddFavouriteBean> call, Throwable t) {
                // A network failure is only logged. No toast is shown, and the heart icon keeps
                // its old state because the list is not touched.
                t.printStackTrace();
                tappedHolder.progressBar.setVisibility(View.GONE);
                ((MyJobsActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Looks up every card view once and wires the tap handlers. The handlers read the current
     * adapter position at click time, not the position at bind time, so they stay correct after
     * rows move.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleImg, title, categeory, startDate, discipline, position, postDate, expDate, txt_current_status, jobId;
        ImageView shareImg, heartImg;
        LinearLayout jobCurrebtStatus, horizontalLine;
        ProgressBar progressBar;
        ImageView iv_status_dot, iv_firstRound, iv_secondRound, iv_thirdRound, iv_rewarded, iv_firstLine, iv_secondLine;
        LinearLayout lyt_main;
        AppCompatButton btn_bidnow;
        ConstraintLayout con_status;

        public ViewHolder(View view) {
            super(view);
            con_status = (ConstraintLayout) view.findViewById(R.id.con_status);
            iv_rewarded = (ImageView) view.findViewById(R.id.iv_rewarded);
            iv_status_dot = (ImageView) view.findViewById(R.id.iv_status_dot);
            iv_firstRound = (ImageView) view.findViewById(R.id.iv_firstRound);
            btn_bidnow = (AppCompatButton) view.findViewById(R.id.btn_bidnow);
            lyt_main = (LinearLayout) view.findViewById(R.id.lyt_main);
            iv_firstLine = (ImageView) view.findViewById(R.id.iv_firstLine);
            iv_secondRound = (ImageView) view.findViewById(R.id.iv_secondRound);
            iv_secondLine = (ImageView) view.findViewById(R.id.iv_secondLine);
            iv_thirdRound = (ImageView) view.findViewById(R.id.iv_thirdRound);
            titleImg = (TextView) view.findViewById(R.id.name_char);
            shareImg = (ImageView) view.findViewById(R.id.share);
            title = (TextView) view.findViewById(R.id.title);
            categeory = (TextView) view.findViewById(R.id.categeory);
            startDate = (TextView) view.findViewById(R.id.start_date);
            discipline = (TextView) view.findViewById(R.id.discipline);
            position = (TextView) view.findViewById(R.id.position);
            postDate = (TextView) view.findViewById(R.id.posted_date);
            expDate = (TextView) view.findViewById(R.id.exp_date);
            heartImg = (ImageView) view.findViewById(R.id.heart);
            txt_current_status = (TextView) view.findViewById(R.id.txt_current_status);
            jobId = (TextView) view.findViewById(R.id.job_id);
            View root = view.findViewById(R.id.root);
            jobCurrebtStatus = view.findViewById(R.id.jobCurrebtStatus);
            horizontalLine = view.findViewById(R.id.horizontalLine);
            progressBar = view.findViewById(R.id.progress);
            ((BaseActivity) context).setViewDirection(root, true);

            heartImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In search mode the heart never calls the API; it opens MainActivity's
                    // login-access dialog instead.
                    if (type.equals("search")) {
                        ((MainActivity) context).openAutofillDialog(ConstantsDynamicText.k_login_access_feature);
                    } else if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The field is set before the call because addFavourite reads the holder
                        // from it, not from a parameter.
                        viewHolder = ViewHolder.this;
                        addFavourite(getAdapterPosition());
                    }

                }
            });

            shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Errors here, such as a host that is not MyJobsActivity or a NO_POSITION
                    // index of -1, are only logged and the tap does nothing.
                    try {
                        ((MyJobsActivity) context).createDynamicaLink(list.get(getAdapterPosition()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is returned when the row has been removed or is still waiting
                    // for layout. Without this guard list.get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    Intent i = new Intent(context, JobDetailActivity.class);
                    // Passes the job id as returned by the payload, together with the adapter's
                    // mode under Constants.FROM, so the detail screen knows which list it came
                    // from.
                    i.putExtra("jobId", list.get(getAdapterPosition()).getJobId());
                    i.putExtra(Constants.FROM, type);
                    context.startActivity(i);
                    ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });

        }
    }
}
