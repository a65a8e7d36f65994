/*
 * Shows a job's status log, with each row holding a status, a sub-status and a date range. Blank
 * fields are shown as empty text or as "-" in the range. updateList swaps in a new list and
 * refreshes every row. The context must be a BaseActivity, because rows use its view direction and
 * its localized "to" word.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.sharejob.JobStatusLogModel;
import com.elroria.crewApp.utils.ConstantsDynamicText;

import java.util.List;

public class JobStatusLogAdapter extends RecyclerView.Adapter<JobStatusLogAdapter.ViewHolder> {

    Context context;
    List<JobStatusLogModel.JobStatusLogPayloadModel> list;
    String type;
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_staus1, txt_staus2, txt_datetime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Hands the row root to the activity's setViewDirection, which needs the context to be
            // a BaseActivity.
            View layout = itemView.findViewById(R.id.root);
            ((BaseActivity)context).setViewDirection(layout, true);

            txt_staus1 = itemView.findViewById(R.id.txt_staus1);
            txt_staus2 = itemView.findViewById(R.id.txt_staus2);
            txt_datetime = itemView.findViewById(R.id.txt_datetime);
        }
    }

    public JobStatusLogAdapter(Context mContext, List<JobStatusLogModel.JobStatusLogPayloadModel> list) {
        this.context = mContext;
        this.list = list;
        this.type = type;
    }

    /**
     * When a list is held, it is emptied in place and then replaced by payload. Anyone else
     * holding the old list object sees it emptied. When no list is held, payload is not stored,
     * but the refresh still runs.
     */
    public void updateList(List<JobStatusLogModel.JobStatusLogPayloadModel> payload){
        if (list != null){
            list.clear();
            this.list = payload;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public JobStatusLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_job_logs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JobStatusLogAdapter.ViewHolder holder, int position) {

        if (list != null) {
            // Null or empty values are written as empty text so a recycled row does not keep an
            // earlier entry's status.
            if (list.get(position).getStatus() != null &&
                    !list.get(position).getStatus().isEmpty()) {
                holder.txt_staus1.setText(list.get(position).getStatus());
            } else {
                holder.txt_staus1.setText("");
            }

            if (list.get(position).getSubStatus() != null &&
                    !list.get(position).getSubStatus().isEmpty()) {
                holder.txt_staus2.setText(list.get(position).getSubStatus());
            } else {
                holder.txt_staus2.setText("");
            }

            // A missing side is shown as "-", so a start of "10:00" alone gives "10:00 to -", with
            // the connecting word localized. With neither date, the text is cleared.
            if (list.get(position).getStartDate() != null && !list.get(position).getStartDate().isEmpty()){
                if (list.get(position).getEndDate() != null && !list.get(position).getEndDate().isEmpty()){
                    holder.txt_datetime.setText(list.get(position).getStartDate()
                            + " " + ((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to) + " "
                            + list.get(position).getEndDate());

                }else {
                    holder.txt_datetime.setText(list.get(position).getStartDate()
                            + " " + ((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to) + " -");
                }
            }else {
                if (list.get(position).getEndDate() != null && !list.get(position).getEndDate().isEmpty()){
                    holder.txt_datetime.setText("- " +
                            ((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to)
                            + " " + list.get(position).getEndDate());
                } else {
                    holder.txt_datetime.setText("");
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the held list directly, so the list must be non-null whenever the RecyclerView
        // asks for the count.
        return list.size();
    }
}
