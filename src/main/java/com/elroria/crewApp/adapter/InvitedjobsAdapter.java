/*
 * Lists invited jobs in a RecyclerView and handles two taps on each row. Tapping the row opens
 * JobBidActivity for that job's id. Tapping the heart sends an add-favourite request through
 * Retrofit and stores the favourite state the server reports. The response code decides the
 * outcome: 1 updates the row, 3 logs the user out and returns to LoginActivity, and any other code
 * shows the server's message. The context must be an Activity that is also a BaseActivity, and the
 * application must be a Get holding the signed-in user's token.
 */
package com.elroria.crewApp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.JobBidActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.addFavourite.AddFavouriteBean;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitedjobsAdapter extends RecyclerView.Adapter<InvitedjobsAdapter.ViewHolder>{

    Context context;
    List<JobPayload> list;
    Get app;
    /**
     * Click listeners are set once when the holder is created and read getAdapterPosition at tap
     * time, so they follow the row the holder currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title,categeory,titleImg,startDate,discipline,position,postDate,jobId,
                expDate,bidExpire;
        ImageView heartImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleImg = itemView.findViewById(R.id.name_char);
            title = itemView.findViewById(R.id.title);
            categeory = itemView.findViewById(R.id.categeory);
            startDate = itemView.findViewById(R.id.start_date);
            discipline = itemView.findViewById(R.id.discipline);
            position = itemView.findViewById(R.id.position);
            postDate = itemView.findViewById(R.id.posted_date);
            expDate = itemView.findViewById(R.id.exp_date);
            heartImg = itemView.findViewById(R.id.heart);
            jobId = itemView.findViewById(R.id.job_id);
            bidExpire  = itemView.findViewById(R.id.bid_expire);

            heartImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFavourite(getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, JobBidActivity.class);
                    // The job id is converted to an int and sent as the "jobId" extra.
                    intent.putExtra("jobId",list.get(getAdapterPosition()).getJobId().intValue());
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });
        }
    }
    public InvitedjobsAdapter(Context mContext, List<JobPayload> list) {
        this.context = mContext;
        this.list = list;
        app = (Get) mContext.getApplicationContext();
    }

    @NonNull
    @Override
    public InvitedjobsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_invite_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvitedjobsAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void addFavourite(final int pos) {
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        Map<String, String> headers = new HashMap<String, String>();
        // Each request carries the token as "Basic " plus the stored auth token, and the device's
        // default time-zone ID under the Constants.TIMEZONE key.
        headers.put("auth_token", "Basic " + app.user.authToken);
        headers.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));
        Call<AddFavouriteBean> call = apIinterface.addFavourite(headers,String.valueOf(list.get(pos).getJobId()));
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, so the list and views can be changed there.
        call.enqueue(new Callback<AddFavouriteBean>() {
            @Override
            public void onResponse(Call<AddFavouriteBean> call, Response<AddFavouriteBean> response) {
                // Every part is checked before reading the code or the payload. A missing body,
                // payload or code shows the localized generic error instead.
                if (response!=null && response.body()!=null && response.body().getPayload()!=null && response.body().getCode()!=null) {
                    if (response.body().getCode()==1) {
                        // A status of "1" marks the job as a favourite and any other value clears
                        // the mark. The list follows the state the server reports instead of
                        // flipping it locally.
                        if(response.body().getPayload().getFavouriteStatus().equals("1")) {
                            list.get(pos).setIsFavourite(1);
                        } else { list.get(pos).setIsFavourite(0); }
                        Utils.showToast(context, response.body().getMessage(), 0);
                        notifyDataSetChanged();
                    } else if (response.body().getCode() == 3) {
                        // Code 3 marks the user as logged out and saves that through update. It
                        // then opens the login screen and calls finishAffinity to close the
                        // activities below it in the task.
                        Intent intent = new Intent(context, LoginActivity.class);
                        app.user.isLogedout = true;
                        app.user.update(context);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        ((Activity) context).finishAffinity();
                    }
                     else {
                        Utils.showToast(context, response.body().getMessage(), 0);
                    }
                } else {
                    Utils.showToast(context, ((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                      }
            }

            @Override
            public void onFailure(Call<AddFavouriteBean> call, Throwable t) {
                // On a network failure the error is only printed, and no message is shown.
                t.printStackTrace();
            }
        });
    }
}
