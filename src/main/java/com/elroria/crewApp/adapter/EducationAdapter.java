/*
 * Shows education entries (school, degree and date range) as cards in a RecyclerView, reusing the
 * work-experience row layout with an education icon. getItemCount caps the rows at five for two
 * type values, and the last shown row reveals a view-more area when entries are hidden. Taps on
 * edit, close and view more do nothing here beyond calling the shared DocumentClickListener with a
 * string tag, the row position and the entry id, so the host screen does the editing, deleting or
 * expanding. The context must be a BaseActivity whose application is a Get, because the
 * constructor, the holder and the binding all cast it.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.ViewHolder> {

    Context context;
    DocumentClickListener listener;
    Get app;
    /**
     * Rows are read from this list by position; updateList replaces it only with a non-empty list.
     */
    List<UserExpEmployer> userEducationDoc;
    /**
     * Picks the row cap in getItemCount: "Education" or "AddWorkExperience" (any case) shows at
     * most five rows, and any other value shows every entry.
     */
    String type;
    public class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout root, const_viewMore;
        ImageView img_document, img_download;
        TextView txt_companyName, txt_role, txt_timestamp, txt_edit;
        Button btn_workExpeViewMore, img_close;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_document = itemView.findViewById(R.id.img_document);
            img_download = itemView.findViewById(R.id.img_download);
            txt_companyName = itemView.findViewById(R.id.txt_companyName);
            txt_role = itemView.findViewById(R.id.txt_role);
            txt_timestamp = itemView.findViewById(R.id.txt_timestamp);
            txt_edit = itemView.findViewById(R.id.txt_edit);
            img_close = itemView.findViewById(R.id.img_close);
            btn_workExpeViewMore = itemView.findViewById(R.id.btn_workExpeViewMore);
            root = itemView.findViewById(R.id.root);
            const_viewMore = itemView.findViewById(R.id.const_viewMore);

            // Hands the row root to the activity's setViewDirection; this cast needs the adapter's
            // context to be a BaseActivity.
            View layout = itemView.findViewById(R.id.root);
            ((BaseActivity)context).setViewDirection(layout, true);
        }
    }


    /**
     * Casting the application context to Get throws ClassCastException if the app's Application
     * class is anything else.
     */
    public EducationAdapter(Context mContext, DocumentClickListener listener,
                            List<UserExpEmployer> userEducationDoc, String type) {
        this.context = mContext;
        this.listener = listener;
        app = (Get) mContext.getApplicationContext();
        this.type = type;
        this.userEducationDoc = userEducationDoc;
    }

    /**
     * A null or empty argument leaves the current list in place, but notifyDataSetChanged still
     * runs, so visible rows rebind either way.
     */
    public void updateList(List<UserExpEmployer> userEducationDoc){
        if (userEducationDoc != null && (userEducationDoc.size() > 0)){
            this.userEducationDoc = userEducationDoc;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EducationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.adapter_work_experience, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EducationAdapter.ViewHolder holder, int position) {

        // The layout is shared with work experience, so every bind sets the education icon, shows
        // edit, hides download and fills the localized labels again.
        holder.img_document.setImageResource(R.drawable.ic_education_document);
        holder.txt_edit.setVisibility(View.VISIBLE);
        holder.img_download.setVisibility(View.INVISIBLE);
        holder.txt_edit.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_edit));
        holder.btn_workExpeViewMore.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_view_more));

        // Only a flag of exactly 1 shows the active cancel icon. The click below still fires for
        // any value and passes the flag on, so the listener decides whether deleting is allowed.
        if (userEducationDoc.get(position).getIsDeleteAllow() == 1) {
            holder.img_close.setBackgroundResource(R.drawable.ic_cancel_button);
        } else {
            holder.img_close.setBackgroundResource(R.drawable.ic_disable_cancel_button);
        }

        holder.txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit sends the tag "EducationInfoEdit", the row position, two empty strings and
                // the entry's id.
                listener.onItemCheck("EducationInfoEdit", position, "","",
                        userEducationDoc.get(position).getId());
            }
        });
        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete flag is passed as text, for example "1" or "0", next to the entry id.
                listener.onItemCheck("EducationInfoClosed", position,
                        userEducationDoc.get(position).getIsDeleteAllow().toString(),
                        "", userEducationDoc.get(position).getId());
            }
        });
        holder.btn_workExpeViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // View more is not tied to one entry, so it sends an id of 0.
                listener.onItemCheck(Constants.VIEW_MORE_EDUCATION_INFO, position,
                        "","",0);
            }
        });

        if (userEducationDoc != null){
            if (userEducationDoc.get(position).getSchool() != null &&
                    !userEducationDoc.get(position).getSchool().isEmpty()){
                holder.txt_companyName.setText(userEducationDoc.get(position).getSchool());
            } else {
                holder.txt_companyName.setText("");
            }

            if (userEducationDoc.get(position).getDegree() != null &&
                    !userEducationDoc.get(position).getDegree().isEmpty()){
                holder.txt_role.setText(userEducationDoc.get(position).getDegree());
            } else {
                holder.txt_role.setText("");
            }

            // Cleared first so a recycled row never keeps an earlier entry's dates. It is filled
            // only when both the start and the end date are non-empty.
            holder.txt_timestamp.setText("");
            if (userEducationDoc.get(position).getStartDate() != null &&
                    !userEducationDoc.get(position).getStartDate().isEmpty()){
                if (userEducationDoc.get(position).getEndDate() != null &&
                        !userEducationDoc.get(position).getEndDate().isEmpty()){
                    Date startDate=null,endDate=null;
                    // Stored dates are parsed as yyyy-MM-dd and shown as dd MMM yyyy with US month
                    // names. For example, "2019-06-01" and "2021-06-30" become the localized
                    // "from" word, then "01 Jun 2019", the localized "to" word and "30 Jun 2021".
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    SimpleDateFormat s22 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        startDate = s22.parse(userEducationDoc.get(position).getStartDate());
                        endDate = s22.parse(userEducationDoc.get(position).getEndDate().toString());
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    holder.txt_timestamp.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_from)
                            + " " +
                            formatter.format(startDate) + " " + ((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to)
                            + " " + formatter.format(endDate));
                }
            }
        }
        // With 8 entries and type "Education", getItemCount is 5, so only row 4 shows view more.
        // With 3 entries the count equals the list size, so no row shows it.
        if (position == getItemCount() - 1 && getItemCount() < userEducationDoc.size()){
            holder.const_viewMore.setVisibility(View.VISIBLE);
        } else {
            holder.const_viewMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (type.equalsIgnoreCase("Education")) {
            if (userEducationDoc != null && userEducationDoc.size() > 5){
                return 5;
            }else {
                return userEducationDoc.size();
            }
        }else if (type.equalsIgnoreCase("AddWorkExperience")) {
            if (userEducationDoc != null && userEducationDoc.size() > 5){
                return 5;
            }else {
                return userEducationDoc.size();
            }
        }else {
            return userEducationDoc != null ? userEducationDoc.size() : 0;
        }
    }

}
