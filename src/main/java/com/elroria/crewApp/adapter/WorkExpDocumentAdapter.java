/*
 * Lists work-experience documents as cards with a title, a created date, a download button and a
 * close button, and sends taps to a DocumentClickListener. Rows are filled and given click
 * handlers only when the type passed in is "WorkExperience", ignoring case. For any other type,
 * the inflated cards keep their layout defaults and get no handlers. The documents passed in as
 * userExperienceDoc are kept in userEducationDoc.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.util.List;

public class WorkExpDocumentAdapter extends
        RecyclerView.Adapter<WorkExpDocumentAdapter.ViewHolder> {
    Context context;
    List<UserExpEmployerDoc> userEducationDoc;
    DocumentClickListener listener;
    Get app;
    String type;

    public WorkExpDocumentAdapter(Context context, DocumentClickListener listener, List<UserExpEmployerDoc> userExperienceDoc, String type) {
        this.context = context;
        this.listener = listener;
        // Requires the application object to be a Get instance.
        this.app = (Get) context.getApplicationContext();
        this.type = type;
        this.userEducationDoc = userExperienceDoc;
    }

    /**
     * Any non-null list replaces the current one, including an empty list, while null keeps the
     * current one. The view refreshes either way.
     */
    public void updateList(List<UserExpEmployerDoc> consultantDocumentItems) {
        if (consultantDocumentItems != null) {
            this.userEducationDoc = consultantDocumentItems;
        }
        notifyDataSetChanged();

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.adapter_work_experience, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (type.equalsIgnoreCase("WorkExperience")) {
            // Work-experience cards use the person icon. The edit link is hidden but keeps its
            // space, and the role line is removed from the layout entirely.
            holder.img_document.setImageResource(R.drawable.ic_person);
            holder.txt_edit.setVisibility(View.INVISIBLE);
            holder.img_download.setVisibility(View.VISIBLE);
            holder.txt_role.setVisibility(View.GONE);

            // Without a list, the texts keep their layout values, while the listeners below are
            // still set.
            if (userEducationDoc != null) {
                if (userEducationDoc.get(position).getDisplayName() != null && !userEducationDoc.get(position).getDisplayName().isEmpty()) {
                    // The title view shows the display name, not the company name.
                    holder.txt_companyName.setText(userEducationDoc.get(position).getDisplayName());
                } else {
                    holder.txt_companyName.setText("");
                }

                // The company name goes into the hidden role view, and that view is left unchanged
                // when the name is empty.
                if (userEducationDoc.get(position).getCompanyName() != null && !userEducationDoc.get(position).getCompanyName().isEmpty()) {
                    holder.txt_role.setText(userEducationDoc.get(position).getCompanyName());
                }

                // Shows createdAt under the localized last-updated label. A null date clears the
                // text.
                if (userEducationDoc.get(position).getCreatedAt() != null) {
                    holder.txt_timestamp.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + userEducationDoc.get(position).getCreatedAt());
                } else {
                    holder.txt_timestamp.setText("");
                }
            }

            holder.img_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Download passes the cloud path with the DOWNLOAD_WORKEXPE event.
                    listener.onItemCheck(Constants.DOWNLOAD_WORKEXPE, position, userEducationDoc.get(position).getDocumentCloudPath(), "", userEducationDoc.get(position).getId());

                }
            });

            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close sends "WorkExpClosed" with the delete flag as a string. The toString()
                    // call needs that flag to be non-null.
                    listener.onItemCheck("WorkExpClosed", position, userEducationDoc.get(position).getIsDeleteAllow().toString(), "", userEducationDoc.get(position).getId());

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (userEducationDoc != null && userEducationDoc.size() > 0) {
            return userEducationDoc.size();
        } else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_companyName, txt_role, txt_timestamp;
        TextView txt_edit;
        Button img_close;
        ImageView img_document, img_download;
        ConstraintLayout root;

        public ViewHolder(View itemView) {
            super(itemView);

            img_document = itemView.findViewById(R.id.img_document);
            img_download = itemView.findViewById(R.id.img_download);
            txt_companyName = itemView.findViewById(R.id.txt_companyName);
            txt_role = itemView.findViewById(R.id.txt_role);
            txt_timestamp = itemView.findViewById(R.id.txt_timestamp);
            txt_edit = itemView.findViewById(R.id.txt_edit);
            img_close = itemView.findViewById(R.id.img_close);
            root = itemView.findViewById(R.id.root);
            // root and view refer to the same view. The context must be a BaseActivity for the
            // direction call.
            View view = itemView.findViewById(R.id.root);
            ((BaseActivity) context).setViewDirection(view, true);


        }
    }

}
