/*
 * Binds a list of JobPayload rows into a RecyclerView from one shared row layout. A row whose type
 * is "CLOSED JOB" hides the job card and shows a heading over a nested horizontal ClosedJobAdapter
 * list; every other row fills the card from the payload, using localized labels from the hosting
 * BaseActivity. Outside "search" mode, UpdateStatus colours a three-step progress strip and may
 * show a bid button that launches ApplyBidActivity through call_ApplyBid. The heart sends an
 * add-favourite request and refreshes from the server's answer; the card opens JobDetailActivity;
 * share hands the job to MainActivity. The context is cast to BaseActivity, Activity and
 * MainActivity throughout, so the host must be all of these for every path to work.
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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.ApplyBidActivity;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.GoogleLoginActivity;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.addFavourite.AddFavouriteBean;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.api.closedJob.ClosedJobPayload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlljobsAdapter extends RecyclerView.Adapter<AlljobsAdapter.ViewHolder> {
    /**
     * Host screen, cast to BaseActivity for localized strings and auth headers, to Activity for
     * transitions and results, and to MainActivity for share and the search-mode login prompt.
     */
    Context context;
    /**
     * Application object cast to Get; the favourite call uses its user to mark a logout or to
     * choose the re-authentication path.
     */
    Get app;
    /**
     * Screen mode from the constructor's from argument. "search" hides the status strip and turns
     * the heart into a login prompt. The value is also passed to ClosedJobAdapter and to
     * JobDetailActivity.
     */
    String type;
    /**
     * Public and replaced by the constructor's list reference, so additems appends into the
     * caller's list rather than into a copy.
     */
    public List<JobPayload> list = new ArrayList<>();
    NodataInterface nodataInterface;
    public final int HEADERVIEW = 1;
    public final int ITEMVIEW = 2;
    List<ClosedJobPayload> closedJobPayload;

    /**
     * getApplicationContext() must return a Get, or the cast throws while the adapter is being
     * built.
     */
    public AlljobsAdapter(Context context, List<JobPayload> list, String from, List<ClosedJobPayload> closedJobPayload, NodataInterface nodataInterface) {
        this.context = context;
        this.list = list;
        app = (Get) context.getApplicationContext();
        this.type = from;
        this.closedJobPayload = closedJobPayload;
        this.nodataInterface = nodataInterface;


    }

    @Override
    public AlljobsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row, closed-job or ordinary, inflates the same layout, so each holder carries both
        // the card and the nested list and binding only switches visibility; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_alljobs_layout, viewGroup, false);
        return new AlljobsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlljobsAdapter.ViewHolder holder, final int position1) {

        // The type is null-checked before the case-insensitive match, so rows without a type fall
        // through to the normal job card.
        if (null != list.get(position1).getType() && list.get(position1).getType().equalsIgnoreCase("CLOSED JOB")) {
            holder.card_job_item.setVisibility(View.GONE);
            holder.txt_recently_closed.setVisibility(View.VISIBLE);
            // A new layout manager and ClosedJobAdapter are built on every bind of this row,
            // replacing whatever a recycled holder carried before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            holder.rv_closedJob.setLayoutManager(layoutManager);
            ClosedJobAdapter adapter = new ClosedJobAdapter(context, list.get(position1).getClosedJobPayloads(), type);
            holder.rv_closedJob.setVisibility(View.VISIBLE);
            holder.rv_closedJob.setAdapter(adapter);
        } else {
            // Holders are recycled, so all three visibilities are set again here; a holder last
            // used for a closed-job row would otherwise keep its card hidden.
            holder.rv_closedJob.setVisibility(View.GONE);
            holder.card_job_item.setVisibility(View.VISIBLE);
            holder.txt_recently_closed.setVisibility(View.GONE);
            String title[] = null;
            if (list != null) {

                // Splits on single spaces: "Pipe Fitter" gives ["Pipe", "Fitter"], but "Rig  Hand"
                // with two spaces gives ["Rig", "", "Hand"], whose empty second token throws in
                // charAt below.
                title = list.get(position1).getTitle().split(" ");
            }

            // type must be non-null here; only the exact mode "search", ignoring case, hides the
            // strip and skips UpdateStatus.
            if (type.equalsIgnoreCase("search")) {
                holder.jobCurrebtStatus.setVisibility(View.GONE);
                holder.horizontalLine.setVisibility(View.GONE);
            } else {
                holder.jobCurrebtStatus.setVisibility(View.VISIBLE);
                holder.horizontalLine.setVisibility(View.VISIBLE);
                // The strip is made visible first because UpdateStatus hides it again for status
                // "NONE", and a recycled row hidden that way must reappear for other statuses.
                UpdateStatus(list.get(position1).getJobActionStatus(), holder, list.get(position1));
            }
            // Initials from the first two words of the title
            if (null != title && title.length > 1) {
                // "Pipe Fitter" yields "PF". If the second token is empty, the exception is
                // swallowed and n keeps only the first letter, so "Rig  Hand" shows "R".
                String n = "";
                try {
                    n = n + String.valueOf(title[0].charAt(0));
                    n = n + String.valueOf(title[1].charAt(0));
                } catch (Exception e) {

                }
                holder.titleImg.setText(n);
            } else {
                // Reached for one-word titles: "Welder" gives "W". An empty title also lands here,
                // because "".split(" ") returns one empty token, and it shows "".
                String t = list.get(position1).getTitle();
                holder.titleImg.setText(t.isEmpty() ? "" : String.valueOf(t.charAt(0)));
            }

            holder.shareImg.setVisibility(View.VISIBLE);
            if (null != list && null != list.get(position1).getTitle())
                holder.title.setText(list.get(position1).getTitle());
            if (null != list && null != list.get(position1).getJob_action_status_title()) {
                holder.txt_current_status.setText(list.get(position1).getJob_action_status_title());
            }

            if (null != list && null != list.get(position1).getCity() && null != list.get(position1).getCountry()) {
                // Location reads as "City, Country" and is set only when both parts are present.
                holder.categeory.setText(list.get(position1).getCity() + ", " + list.get(position1).getCountry());
            }

            if (null != list && null != list.get(position1).getStartDate())
                holder.startDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_hitch_startdate) + " : " + list.get(position1).getStartDate());
            if (null != list && null != list.get(position1).getDiscipline())
                holder.discipline.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_discipline) + " : " + (list.get(position1).getDiscipline().isEmpty() ? " - " : list.get(position1).getDiscipline()));
            if (null != list && null != list.get(position1).getRole())
                holder.position.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_role) + " : " + (list.get(position1).getRole().isEmpty() ? " - " : list.get(position1).getRole()));
            if (null != list && null != list.get(position1).getPostedOn())
                holder.postDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_posted_on) + " : " + list.get(position1).getPostedOn());

            if (null != list && null != list.get(position1).getExpiryDate())
                holder.expDate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_bid_exp) + " : " + list.get(position1).getExpiryDate());

            if (null != list && null != list.get(position1).getJobId())
                holder.jobId.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_jobid) + " : " + list.get(position1).getJobId());


            // Only a value of exactly 1 shows the filled heart; 0 or any other number shows the
            // white heart.
            if (null != list && list.get(position1).getIsFavourite() == 1) {
                holder.heartImg.setImageResource(R.drawable.heart_ic);
            } else
                holder.heartImg.setImageResource(R.drawable.heart_wh);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        if (null != list && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    /**
     * Inner, not static, so the click listeners read the adapter's current list, type and context
     * at tap time rather than at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView  iv_rewarded;
        LinearLayout jobCurrebtStatus;
        LinearLayout horizontalLine;
        AppCompatButton btn_bidnow;
        LinearLayout lyt_main;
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
        RecyclerView rv_closedJob;
        TextView txt_recently_closed;
        CardView  card_job_item;
        /**
         * Three dots joined by two connector lines form the progress strip that UpdateStatus tints
         * per status.
         */
        ImageView  iv_firstRound, iv_firstLine, iv_secondRound, iv_secondLine, iv_thirdRound;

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
            // The row root is handed to the host for layout-direction handling.
            View view = itemView.findViewById(R.id.root);
            jobCurrebtStatus =itemView.findViewById(R.id.jobCurrebtStatus);
            horizontalLine =itemView.findViewById(R.id.horizontalLine);
            rv_closedJob = itemView.findViewById(R.id.rv_closedJob);
            txt_recently_closed = itemView.findViewById(R.id.txt_recently_closed);
            // The closed-jobs heading does not depend on the row, so it is localized once per
            // holder instead of on each bind.
            txt_recently_closed.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_recently_close_job));
            card_job_item = itemView.findViewById(R.id.card_job_item);

            ((BaseActivity) context).setViewDirection(view, true);
            // Listeners are attached once per holder and look up the row through
            // getAdapterPosition(), so they follow whatever job is bound at tap time.
            heartImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check is case-sensitive, unlike the equalsIgnoreCase used while
                    // binding; in search mode the tap opens the MainActivity login-access dialog
                    // instead of calling the server.
                    if (type.equals("search")) {
                        ((MainActivity) context).openAutofillDialog(ConstantsDynamicText.k_login_access_feature);
                    } else if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // NO_POSITION is excluded because a row being removed or awaiting layout
                        // has no valid index into list.
                        addFavourite(getAdapterPosition());
                    }
                }
            });
            shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any failure is caught and only printed, including list.get(-1) when the row
                    // has no position or a failed MainActivity cast, so the tap does nothing
                    // visible.
                    try {
                        ((MainActivity) context).createDynamicaLink(list.get(getAdapterPosition()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // The whole row opens the detail screen with the job id and the current mode, with the
            // same catch-and-print handling as share.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, JobDetailActivity.class);
                        intent.putExtra("jobId", list.get(getAdapterPosition()).getJobId());
                        intent.putExtra(Constants.FROM, type);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * A null list is replaced by the incoming page itself; otherwise the page is appended.
     * notifyDataSetChanged then rebinds every row, not just the new ones.
     */
    public void additems(List<JobPayload> jobdata) {
        if(this.list == null){
            this.list = jobdata;
        }else {
            this.list.addAll(jobdata);
        }

        notifyDataSetChanged();
    }

    /**
     * The job is captured when the heart is clicked; the response updates that job, wherever it
     * sits in the list then.
     */
    private void addFavourite(final int position) {
        final JobPayload job = list.get(position);

        // The job id is read from the tapped position while still on the main thread, and the
        // request carries the host's auth headers.
        Call<AddFavouriteBean> call = APIClient.getClient().create(APIinterface.class).addFavourite(((BaseActivity) context).getHeaderWithAuth(), String.valueOf(list.get(position).getJobId()));
        call.enqueue(new Callback<AddFavouriteBean>() {
            @Override
            public void onResponse(Call<AddFavouriteBean> call, Response<AddFavouriteBean> response) {
                // Response codes: 1 is success, 3 forces a logout, 401 asks for re-authentication,
                // and anything else shows the server message. A missing body or code shows the
                // generic error toast.
                if (null != response && null != response.body() && null != response.body().getCode()) {
                    if (response.body().getCode() == 1) {
                        // The heart follows the server's reported status, "1" meaning favourite,
                        // rather than flipping the local value. The status is compared as a
                        // string.
                        if (response.body().getPayload().getFavouriteStatus().equals("1")) {
                            job.setIsFavourite(1);
                        } else {
                            job.setIsFavourite(0);
                        }
                        Utils.showToast(context, response.body().getMessage(), 0);
                        // Only an empty list triggers the host's empty-state callback; afterwards
                        // every row is rebound so the heart icon is redrawn.
                        if (null != list && list.size() == 0) {
                            nodataInterface.onNodataView();
                        }
                        notifyDataSetChanged();
                    } else if (response.body().getCode() == 3) {
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        // The user is flagged as logged out and persisted before LoginActivity
                        // starts; finishAffinity then closes this task's activities so Back cannot
                        // return to the job list.
                        app.user.isLogedout = true;
                        app.user.update(context);
                        context.startActivity(loginIntent);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        ((Activity) context).finishAffinity();
                    } else if (response.body().getCode() == 401) {
                        // Accounts whose social platform is "google" re-sign in through
                        // GoogleLoginActivity, with result code 201 going to the host. Others get
                        // the host's OAuth alert. social_platform must be non-null here.
                        if (!app.user.social_platform.isEmpty() && app.user.social_platform.equalsIgnoreCase("google")) {

                            Intent intent1 = new Intent((BaseActivity) context, GoogleLoginActivity.class);
                            ((BaseActivity) context).startActivityForResult(intent1.putExtra("error", response.body().getMessage()), 201);
                        } else {
                            ((BaseActivity) context).showOuathAlert(response.body().getMessage());
                        }
                    } else {
                        Utils.showToast(context, response.body().getMessage(), 0);
                    }
                } else {
                    Utils.showToast(context, ((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }

            }

            @Override
            public void onFailure(Call<AddFavouriteBean> call, Throwable t) {
                // Network failure is only logged; the job and the heart keep their previous state
                // because setIsFavourite runs only in onResponse.
                t.printStackTrace();
            }
        });
    }

    /**
     * Every call first resets the row to neutral: default background, dark status text, hidden
     * award icon and bid button, and all three dots and both connector lines grey. Holders are
     * recycled, so without this a row would keep the colours or button of the job bound before it.
     * The status checks below are separate ifs rather than else-ifs, but each compares against
     * different strings, so at most one branch runs.
     */
    public void UpdateStatus(String status, ViewHolder holder, JobPayload jobPayload) {
        // status must be non-null, because every check below calls equalsIgnoreCase on it.
        Log.e("Job status", status);
        holder.lyt_main.setBackgroundResource(R.drawable.item_background);
        holder.txt_current_status.setTextColor(ContextCompat.getColor(context, R.color.textDark));
        holder.iv_rewarded.setVisibility(View.GONE);
        holder.btn_bidnow.setVisibility(View.GONE);
        // SRC_OVER with an opaque colour paints over the whole dot, giving a solid fill of that
        // colour.
        holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        // Connector lines are tinted through their background drawable, so the layout must give
        // both line views a background or getBackground() returns null.
        holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);
        holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.light_grey_B7B7B7), android.graphics.PorterDuff.Mode.SRC_OVER);

        // "NONE" hides the strip just as search mode does, leaving only the reset colours
        // underneath.
        if (status.equalsIgnoreCase("NONE")) {
            holder.jobCurrebtStatus.setVisibility(View.GONE);
            holder.horizontalLine.setVisibility(View.GONE);

        }
        // Both "APPLICATION REVIEW", written with a space, and "APPLICATION_SUBMITTED" give the
        // first stage: the first dot and the status text in blue_stage1.
        if (status.equalsIgnoreCase("APPLICATION REVIEW")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1), android.graphics.PorterDuff.Mode.SRC_OVER);

        }
        if (status.equalsIgnoreCase("APPLICATION_SUBMITTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage1), android.graphics.PorterDuff.Mode.SRC_OVER);

        }
        if (status.equalsIgnoreCase("APPLICATION_WAITLISTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2), android.graphics.PorterDuff.Mode.SRC_OVER);

        }
        // For an approved application, getUser_data() must be non-null. An is_ti of "1" completes
        // the first step, starts the second dot in yellow_stage1 and offers the bid button; any
        // other value stops after the first step with no button.
        if (status.equalsIgnoreCase("APPLICATION_APPROVED")) {
            if (jobPayload.getUser_data().getIs_ti().equalsIgnoreCase("1")) {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage1), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.btn_bidnow.setEnabled(true);
                holder.btn_bidnow.setVisibility(View.VISIBLE);
                holder.btn_bidnow.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_bid_now));

                // A new listener replaces the old one on each bind and captures this payload and
                // holder; rows where the reset hid the button keep the stale listener, but it
                // cannot be tapped.
                holder.btn_bidnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        call_ApplyBid(jobPayload, holder);
                    }
                });
            } else {
                holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.blue_stage3));
                holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
                holder.btn_bidnow.setVisibility(View.GONE);
            }

        }
        // A rejected application or blocked bid gets red text and the disabled background, with
        // only the first dot coloured.
        if (status.equalsIgnoreCase("APPLICATION_REJECTED") || status.equalsIgnoreCase("BID_BLOCKED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage2), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);

        }

        // Bid statuses complete the first step and colour the second dot in a deeper yellow at
        // each stage: under review yellow_stage2, waitlisted yellow_stage3, approved
        // yellow_stage4.
        if (status.equalsIgnoreCase("BID_UNDER_REVIEW")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage2));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.blue_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage2), android.graphics.PorterDuff.Mode.SRC_OVER);

        }

        if (status.equalsIgnoreCase("BID_WAITLISTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage3));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage3), android.graphics.PorterDuff.Mode.SRC_OVER);

        }
        if (status.equalsIgnoreCase("BID_APPROVED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.yellow_stage4));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);

        }

        // A rejected bid keeps the second dot at yellow_stage4 but relabels the button as a rebid
        // and reopens the same ApplyBid flow.
        if (status.equalsIgnoreCase("BID_REJECTED")) {
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);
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
        // Final review is the first status to colour all three dots and both lines, with the third
        // dot in green_stage1.
        if (status.equalsIgnoreCase("FINAL_REVIEW")) {

            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.green_stage1));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_thirdRound.setColorFilter(ContextCompat.getColor(context, R.color.green_stage1), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);

        }

        // An awarded job draws the full strip with the third dot in greenprimery, shows the award
        // icon and switches to the awarded background.
        if (status.equalsIgnoreCase("JOB_AWARDED")) {

            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.greenprimery));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_firstLine.getBackground().setColorFilter( ContextCompat.getColor(context, R.color.color_blue), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondRound.setColorFilter( ContextCompat.getColor(context, R.color.yellow_stage4), android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_thirdRound.setColorFilter( ContextCompat.getColor(context, R.color.greenprimery),  android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_secondLine.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.yellow_stage4),  android.graphics.PorterDuff.Mode.SRC_OVER);
            holder.iv_rewarded.setVisibility(View.VISIBLE);
            holder.lyt_main.setBackgroundResource(R.drawable.awarded_item_bg);
        }
        // Dropped, withdrawn and on-hold jobs, and on-hold applications below, share one disabled
        // look: red text, grey background and only the first dot coloured. Any status matched by
        // no branch keeps the neutral reset with the strip visible.
        if (status.equalsIgnoreCase("JOB_DROPPED")  || status.equalsIgnoreCase("APPLICATION_WITHDRAWN") || status.equalsIgnoreCase("JOB_ONHOLD")) {
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.iv_rewarded.setVisibility(View.GONE);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),  android.graphics.PorterDuff.Mode.SRC_OVER);
        }
        if(status.equalsIgnoreCase("APPLICATION_ONHOLD")){
            holder.lyt_main.setBackgroundResource(R.drawable.disable_item_bg);
            holder.iv_rewarded.setVisibility(View.GONE);
            holder.txt_current_status.setTextColor(context.getResources().getColor(R.color.red_status));
            holder.iv_firstRound.setColorFilter(ContextCompat.getColor(context, R.color.color_blue),  android.graphics.PorterDuff.Mode.SRC_OVER);
        }
    }

    public void call_ApplyBid(JobPayload jobPayload, ViewHolder viewHolder) {
        // Bid fields come from the payload, but the display fields are copied from the holder's
        // TextViews, so they include the localized label prefix such as "<start date label> :
        // <date>".
        Intent intent = new Intent(context, ApplyBidActivity.class);
        intent.putExtra("comment", jobPayload.getBid_comment());
        intent.putExtra("date", jobPayload.getBid_applied_date());
        intent.putExtra("rate", jobPayload.getBid_price());
        // getJobId() must be non-null, and its string form is sent under both "jobId" and
        // "jobVal".
        intent.putExtra("jobId", jobPayload.getJobId().toString());
        intent.putExtra("title", viewHolder.title.getText().toString());
        intent.putExtra("place", viewHolder.categeory.getText().toString());
        intent.putExtra("strtDate", viewHolder.startDate.getText().toString());
        intent.putExtra("disc", viewHolder.discipline.getText().toString());
        intent.putExtra("position", viewHolder.position.getText().toString());
        intent.putExtra("postdt", viewHolder.postDate.getText().toString());
        intent.putExtra("expdt", viewHolder.expDate.getText().toString());
        // Favourite is passed as a boolean that is true only when isFavourite is exactly 1.
        intent.putExtra("fav", (jobPayload.getIsFavourite() == 1));
        intent.putExtra("country", jobPayload.getCountry());
        intent.putExtra("jobVal", jobPayload.getJobId().toString());
        Activity activity = (Activity) context;
        // Request code 101 returns the result to the hosting activity's onActivityResult, not to
        // this adapter, so any list refresh after bidding happens there.
        activity.startActivityForResult(intent, 101);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Implemented by the host to show its empty-state view. addFavourite calls it after a
     * successful response when the list holds no rows.
     */
    public interface NodataInterface {
        public void onNodataView();
    }

}
