/*
 * Binds job entries (BidJobPayload) to job cards in a RecyclerView, each card showing a
 * title-initials badge, localized label-and-value lines, a favourite heart and, unless the list
 * type is "search", a three-step status strip coloured by UpdateStatus. Taps go to three places:
 * the card opens JobDetailActivity, the heart sends an add-favourite request whose reply updates
 * that job's flag and redraws the list, and the bid or rebid button opens ApplyBidActivity for
 * result 101. The host context is cast to BaseActivity and Activity throughout, to MainActivity
 * for search-mode heart taps and to MyJobsActivity for sharing, and its Application must be Get.
 * The list can start out null and is filled or extended through additems.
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
import com.elroria.crewApp.api.allJob.BidJobPayload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobIntrestedAdapter extends RecyclerView.Adapter<MyJobIntrestedAdapter.ViewHolder> {

    /**
     * Host activity, cast at use sites to BaseActivity, Activity, MainActivity or MyJobsActivity,
     * so it has to be an instance of whichever type the path in use needs.
     */
    Context context;
    /**
     * Application object, used only when the server answers code 3, to mark the stored user as
     * logged out.
     */
    Get app;
    /**
     * List mode, also forwarded to JobDetailActivity under Constants.FROM; onBindViewHolder
     * compares it to "search" ignoring case, and the heart listener compares it exactly.
     */
    String type;
    /**
     * Backing data, shared by binding, the click listeners and the favourite reply; it may be null
     * until additems supplies one.
     */
    public List<BidJobPayload> list;
    public final int HEADERVIEW = 1;
    public final int ITEMVIEW = 2;
    /**
     * Callback that addFavourite invokes when the list holds no items after a successful reply.
     */
    NoDataListner noDataistner;


    /**
     * The application context is cast to Get here, so a different Application class fails with
     * ClassCastException at construction.
     */
    public MyJobIntrestedAdapter( Context context, List<BidJobPayload> list, String type, NoDataListner noDataistner) {
        this.context = context;
        this.list = list;
        this.app = (Get) context.getApplicationContext();
        this.type = type;
        this.noDataistner=noDataistner;
    }



    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflated against the parent with attach false, so the card takes the parent's layout
        // params while RecyclerView does the attaching.
        View v = LayoutInflater.from(context).inflate(R.layout.item_alljobs_layout, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final  int position) {

        String[] values = null;
        if(list!=null) {
            // Splits the trimmed title on runs of whitespace; String.valueOf turns a null title
            // into "null", so the split always yields at least one token.
            values = String.valueOf(list.get(position).getTitle()).trim().split("\\s+");
        }

		// A recycled holder may have had the strip hidden or shown, so both branches set
		// visibility explicitly; UpdateStatus can hide it again for status NONE.
		if(type.equalsIgnoreCase("search"))
        {
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);
        }else {
            holder.jobCurrebtStatus.setVisibility(View.VISIBLE);
            holder.horizontalLine.setVisibility(View.VISIBLE);
            UpdateStatus(list.get(position).getJobActionStatus(), holder, list.get(position));
        }
		
        // Badge text is the first letters of the first two words, e.g. "Senior Rig Welder" gives
        // "SR", and a one-word title gives one letter.
        if (values != null && values.length > 1) {
            holder.titleImg.setText(String.valueOf(values[0].charAt(0)) + String.valueOf(values[1].charAt(0)));
        }
        else if (list.get(position).getTitle() != null && !values[0].isEmpty()) {
            holder.titleImg.setText(String.valueOf(values[0].charAt(0)));
        } else {
            holder.titleImg.setText("");
        }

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
            // Labels are looked up through BaseActivity.getLocalizeString and joined as "label :
            // value".
            holder.startDate.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_hitch_startdate) + " : " + list.get(position).getStartDate());

        }
        if (list != null && list.get(position).getDiscipline() != null) {
            // An empty discipline is shown as " - " instead of leaving the value blank.
            holder.discipline.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_discipline)+ " : " + (list.get(position).getDiscipline().isEmpty() ? " - " : list.get(position).getDiscipline()));
        }
        if (list != null && list.get(position).getRole() != null) {
            holder.position.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_role) + " : " + (list.get(position).getRole().isEmpty() ? " - " : list.get(position).getRole()));

        }
        if (list != null && list.get(position).getPostedOn() != null) {
            holder.postDate.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_posted_on) + " : " + list.get(position).getPostedOn());

        }
        if (list != null && list.get(position).getExpiryDate() != null) {
            holder.expDate.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_bid_exp) + " : " + list.get(position).getExpiryDate());

        }

        if (list != null && list.get(position).getJobId() != null) {
            holder.jobId.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_jobid) + " : " + list.get(position).getJobId());

        }

        // Picks the filled heart for favourites and the white heart otherwise; the choice is
        // remade on every bind, so a refresh after addFavourite updates the icon.
        if (list.get(position).getIsFavourite()) {
            holder.heartImg.setImageResource(R.drawable.heart_ic);
        } else {
            holder.heartImg.setImageResource(R.drawable.heart_wh);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero for both a null and an empty list, so binding never runs before data
        // arrives.
        if (list != null && list.size() > 0)
            return list.size();
        return 0;
    }


    /**
     * Looks up every card view once per holder; the click listeners read the live adapter position
     * at tap time instead of a bound index.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleImg, title, categeory, startDate, discipline, position, postDate, expDate, jobId,txt_current_status;
        ImageView shareImg, heartImg,iv_status_dot,iv_rewarded;
        LinearLayout jobCurrebtStatus,lyt_main,horizontalLine;
        AppCompatButton btn_bidnow;
        ImageView iv_firstRound,iv_secondRound,iv_thirdRound,iv_firstLine,iv_secondLine;
        ConstraintLayout con_status;
        android.content.res.ColorStateList defaultStatusColor;

        public ViewHolder( View v) {
            super(v);
            con_status=v.findViewById(R.id.con_status);
            iv_rewarded = v.findViewById(R.id.iv_rewarded);
            iv_status_dot = v.findViewById(R.id.iv_status_dot);
            iv_firstRound= v.findViewById(R.id.iv_firstRound);
            btn_bidnow= v.findViewById(R.id.btn_bidnow);
            lyt_main= v.findViewById(R.id.lyt_main);
            iv_firstLine= v.findViewById(R.id.iv_firstLine);
            iv_secondRound= v.findViewById(R.id.iv_secondRound);
            iv_secondLine= v.findViewById(R.id.iv_secondLine);
            iv_thirdRound= v.findViewById(R.id.iv_thirdRound);

            titleImg = v.findViewById(R.id.name_char);
            shareImg = v.findViewById(R.id.share);
            title = v.findViewById(R.id.title);

            categeory = v.findViewById(R.id.categeory);
            startDate = v.findViewById(R.id.start_date);
            discipline = v.findViewById(R.id.discipline);
            position = v.findViewById(R.id.position);
            postDate = v.findViewById(R.id.posted_date);
            expDate = v.findViewById(R.id.exp_date);
            heartImg = v.findViewById(R.id.heart);
            txt_current_status = v.findViewById(R.id.txt_current_status);
            // Keeps the layout's original status text colours so UpdateStatus can restore them on
            // a recycled holder before applying a status colour.
            defaultStatusColor = txt_current_status.getTextColors();
            jobId = v.findViewById(R.id.job_id);
            View root = v.findViewById(R.id.root);
            jobCurrebtStatus=v.findViewById(R.id.jobCurrebtStatus);
            horizontalLine = v.findViewById(R.id.horizontalLine);


            ((BaseActivity)context).setViewDirection(root,true);

            // In search mode a heart tap only opens the login-access dialog on MainActivity;
            // otherwise it sends the favourite request for the current row, skipped when the
            // holder has no position.
            heartImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("search"))
                        ((MainActivity) context).openAutofillDialog(ConstantsDynamicText.k_login_access_feature);
                    else if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        addFavourite(getAdapterPosition());
                }
            });

            shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast to MyJobsActivity and the list lookup both sit inside the try, so
                    // another host activity or a lost position ends in a printed stack trace with
                    // no visible effect.
                    try {
                        ((MyJobsActivity) context).createDynamicaLink(list.get(getAdapterPosition()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or rebound, and looking it up
                    // would fail, so the tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    Intent intent = new Intent(context, JobDetailActivity.class);
                    intent.putExtra("jobId", list.get(getAdapterPosition()).getJobId());
                    intent.putExtra(Constants.FROM, type);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);

                }
            });
        }
    }
      /**
       * A null list adopts the passed list object itself; otherwise the new jobs are appended.
       * Either way the whole list is redrawn.
       */
      public void additems( List<BidJobPayload> jobdata) {
        if (list == null) {
            list = jobdata;

        } else {
            list.addAll(jobdata);

        }
        notifyDataSetChanged();
    }

    /**
     * Sends the add-favourite request asynchronously with the host's auth headers and the job id
     * as text, then handles the reply on the callback.
     */
    private void addFavourite( final int pos) {
        APIinterface apiinterface= APIClient.getClient().create(APIinterface.class);
        // pos is the adapter position at the moment of the tap. The reply writes the favourite
        // flag to the job that sat at that index when tapped.
        final BidJobPayload job = list.get(pos);
        apiinterface.addFavourite(((BaseActivity)context).getHeaderWithAuth(),String.valueOf(job.getJobId())).enqueue(new Callback<AddFavouriteBean>() {
            @Override
            public void onResponse( Call<AddFavouriteBean> call,  Response<AddFavouriteBean> response) {
                // Reply codes: 1 is success, 3 forces a logout, 401 shows the auth alert, and any
                // other code shows the server message; a missing body or code shows the generic
                // error text.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {

                        // A favourite status of "1" marks the job as favourite, and any other
                        // value clears the flag.
                        if (response.body().getPayload().getFavouriteStatus().equals("1")) {
                            job.setIsFavourite(true);
                        } else {
                            job.setIsFavourite(false);
                        }
                        if(list!=null && list.size()==0)
                        {
                            noDataistner.nodataavailable();
                        }
                         Utils.showToast(context, response.body().getMessage(), 0);
                        // A full refresh rebinds every row, which redraws the heart of the changed
                        // job wherever it now sits.
                        notifyDataSetChanged();

                    }
                    else if (response.body().getCode() == 3) {
                        // Logout path: the user is flagged logged out and saved, the login screen
                        // opens, and finishAffinity closes this task's activities so back
                        // navigation cannot return to them.
                        Intent intent = new Intent(context, LoginActivity.class);
                        app.user.isLogedout = true;
                        app.user.update(context);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        ((Activity) context).finishAffinity();
                    }
                    else if (response.body().getCode() == 401){
                        ((BaseActivity)context).showOuathAlert(response.body().getMessage());
                    }
                    else {
                        // Show Error Msg
                        Utils.showToast(context, response.body().getMessage(), 0);

                    }
                } else {
                    // Show Error Msg
                    Utils.showToast(context, ((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);

                }

            }

            @Override
            public void onFailure( Call<AddFavouriteBean> call,  Throwable t) {
                // A network failure is only printed, so the heart stays as it was with no message
                // to the user.
                t.printStackTrace();
            }
        });


    }

    /**
     * Resets the holder to a neutral card before applying the status colours, because holders are
     * recycled and would otherwise keep the last row's button, badge, background and colours.
     */
    public void UpdateStatus(String job_action_status, final ViewHolder holder, final BidJobPayload list)  //select the status of current job
    {
        Log.e("Job status", job_action_status);

        // Hiding the button here also makes any click listener left from an earlier row
        // unreachable until a matching status shows the button again.
        holder.btn_bidnow.setVisibility(View.GONE);
        holder.iv_rewarded.setVisibility(View.GONE);
        holder.txt_current_status.setTextColor(holder.defaultStatusColor);
        holder.lyt_main.setBackgroundResource(R.drawable.item_background);
        // The progress strip has three rounds and two connecting lines; all five start grey, and
        // each status below colours from the first round onward.
        holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        // Each status check below is a separate case-insensitive if, and the literals differ, so
        // at most one block applies; an unknown status keeps the grey reset.
        if( job_action_status.equalsIgnoreCase("NONE"))
        {
            // Hides the strip that onBindViewHolder just made visible, since a job with status
            // NONE has no progress to show.
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);
        }

        if( job_action_status.equalsIgnoreCase("APPLICATION REVIEW"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1), android.graphics.PorterDuff.Mode.SRC_OVER);

        }
        if( job_action_status.equalsIgnoreCase("APPLICATION_SUBMITTED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1), android.graphics.PorterDuff.Mode.SRC_OVER);

        }
        if( job_action_status.equalsIgnoreCase("APPLICATION_WAITLISTED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2), android.graphics.PorterDuff.Mode.SRC_OVER);
        }

        // Only approved applications whose user data has is_ti equal to "1" get the second round
        // coloured and a Bid Now button; getUser_data must be non-null for this status.
        if( job_action_status.equalsIgnoreCase("APPLICATION_APPROVED"))
        {

            if(list.getUser_data().getIs_ti().equalsIgnoreCase("1")) {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage1), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.btn_bidnow.setEnabled(true);
                holder.btn_bidnow.setVisibility(View.VISIBLE);
                holder.btn_bidnow.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_bid_now));
                // The listener captures this row's job and holder, and it is rebuilt on every bind
                // that reaches this branch.
                holder.btn_bidnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        call_ApplyBid(list,holder);
                    }
                });

            }
            else {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.btn_bidnow.setVisibility(View.GONE);
            }

            }
        // Rejected applications and blocked bids share red text and the disabled card background,
        // with only the first round coloured.
        if( job_action_status.equalsIgnoreCase("APPLICATION_REJECTED")||job_action_status.equalsIgnoreCase("BID_BLOCKED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);

        }

        // Bid under review colours the first round, the first line and the second round, marking
        // the second stage as in progress.
        if( job_action_status.equalsIgnoreCase("BID_UNDER_REVIEW"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage2), android.graphics.PorterDuff.Mode.SRC_OVER);

        }

        if( job_action_status.equalsIgnoreCase("BID_WAITLISTED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage3));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);

        }

        if( job_action_status.equalsIgnoreCase("BID_APPROVED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage4));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);

        }

        // A rejected bid keeps the second stage coloured and offers the same ApplyBid screen under
        // the rebid label.
        if( job_action_status.equalsIgnoreCase("BID_REJECTED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);
             holder.btn_bidnow.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_rebid));
             holder.btn_bidnow.setVisibility(View.VISIBLE);
            holder.btn_bidnow.setEnabled(true);
            holder.btn_bidnow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    call_ApplyBid(list,holder);
                }
            });
        }


        // Final review is the first status that colours the third round and the second line,
        // filling the whole strip.
        if( job_action_status.equalsIgnoreCase("FINAL_REVIEW"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.green_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.green_stage1), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);

        }


        // An awarded job fills the strip, shows the rewarded badge and switches to the awarded
        // card background.
        if( job_action_status.equalsIgnoreCase("JOB_AWARDED"))
        {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.greenprimery));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.greenprimery), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_rewarded.setVisibility(View.VISIBLE);
            holder.lyt_main.setBackgroundResource(R.drawable.awarded_item_bg);

        }

        if( job_action_status.equalsIgnoreCase("JOB_DROPPED") || (job_action_status.equalsIgnoreCase("APPLICATION_WITHDRAWN")) ||job_action_status.equalsIgnoreCase("JOB_ONHOLD"))
        {
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
        }

        // Application on hold hides the rewarded badge again and takes the disabled card
        // background.
        if( job_action_status.equalsIgnoreCase("APPLICATION_ONHOLD"))
        {
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.iv_rewarded.setVisibility(View.GONE);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
        }
    }

    /**
     * Builds the ApplyBid request from two sources: the job's stored bid date, price, comment, id,
     * favourite flag and country, and the holder's already-formatted texts, which include their
     * localized "label : " prefixes. The job id is sent both as "jobId" and as "jobVal", and
     * getJobId must be non-null for toString. The result for request code 101 goes to the host
     * activity, not to this adapter.
     */
    public void call_ApplyBid(BidJobPayload details, ViewHolder holder)
    {
        Intent intent = new Intent(context, ApplyBidActivity.class);
        intent.putExtra("date", details.getBid_applied_date());
        intent.putExtra("rate", details.getBid_price());
        intent.putExtra("comment", details.getBid_comment());
        intent.putExtra("jobId", details.getJobId().toString());
        intent.putExtra("title", holder.title.getText().toString());
        intent.putExtra("place", holder.categeory.getText().toString());
        intent.putExtra("strtDate", holder.startDate.getText().toString());
        intent.putExtra("disc", holder.discipline.getText().toString());
        intent.putExtra("position", holder.position.getText().toString());
        intent.putExtra("postdt", holder.postDate.getText().toString());
        intent.putExtra("expdt", holder.expDate.getText().toString());
        intent.putExtra("fav", details.getIsFavourite());
        intent.putExtra("country", details.getCountry());
        intent.putExtra("jobVal", details.getJobId().toString());
        ((Activity) context).startActivityForResult(intent, 101);
        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
