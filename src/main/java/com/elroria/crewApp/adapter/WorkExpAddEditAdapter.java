/*
 * Lists the employer documents of a work-experience entry, showing a name, a last-updated date, a
 * delete icon and, in one mode, a download icon. Rows are bound from userExperienceDoc. Each tap
 * goes to a DocumentClickListener as a string event with the document's path or delete flag and
 * its id. The download icon shows only when the type passed to the constructor matches
 * Constants.MY_DOCUMENT_EXPERIENCE.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.util.List;

public class WorkExpAddEditAdapter extends
        RecyclerView.Adapter<WorkExpAddEditAdapter.ViewHolder> {
    Context context;
    List<ConsultantDocumentItem> list;
    DocumentClickListener listener;
    List<UserExpEmployerDoc> userExperienceDoc;
    Get app;
    String type;

    public WorkExpAddEditAdapter(Context context, DocumentClickListener listener, List<UserExpEmployerDoc> userExperienceDoc, String type) {
        this.context = context;
        this.listener = listener;
        // Requires the application object to be a Get instance, or this cast throws.
        this.app = (Get) context.getApplicationContext();
        this.type = type;
        this.userExperienceDoc = userExperienceDoc;
    }

    public static boolean isGoing = false;

    /**
     * Replaces the list only with a non-null, non-empty one. Otherwise the old documents stay, and
     * the view still refreshes. Example: with two documents shown, updateList(emptyList) still
     * shows both.
     */
    public void updateList(List<UserExpEmployerDoc> consultantDocumentItems) {
        if (consultantDocumentItems != null && consultantDocumentItems.size() > 0) {
            this.userExperienceDoc = consultantDocumentItems;
        }
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.add_edit_education_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The recent-upload label stays hidden in every row.
        holder.txt_recentupload.setVisibility(View.GONE);
        // The type must be non-null, and the match ignores case.
        if (type.equalsIgnoreCase(Constants.MY_DOCUMENT_EXPERIENCE))
            holder.img_download.setVisibility(View.VISIBLE);
        else
            holder.img_download.setVisibility(View.GONE);

        // Name and date are set only for non-empty values. Otherwise the view is cleared.
        if (userExperienceDoc != null && userExperienceDoc.get(position).getDisplayName() != null && !userExperienceDoc.get(position).getDisplayName().isEmpty()) {
            holder.txt_docname.setText(userExperienceDoc.get(position).getDisplayName());
        } else {
            holder.txt_docname.setText("");
        }

        if (userExperienceDoc != null && userExperienceDoc.get(position).getUpdatedAt() != null && !userExperienceDoc.get(position).getUpdatedAt().isEmpty()) {
            // The date is prefixed with the localized last-updated label and a space.
            holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + userExperienceDoc.get(position).getUpdatedAt());
        } else {
            holder.txt_doc_date.setText("");
        }

        // Only "1", in any case, gives the active cancel icon. Null or any other value shows the
        // disabled one.
        if (userExperienceDoc.get(position).getIsDeleteAllow() != null && userExperienceDoc.get(position).getIsDeleteAllow().equalsIgnoreCase("1")) {
            holder.ic_doc_delete.setBackgroundResource(R.drawable.ic_cancel_button);
        } else {
            holder.ic_doc_delete.setBackgroundResource(R.drawable.ic_disable_cancel_button);
        }

        holder.ic_doc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delete reports "WorkExpClosed" with the raw delete flag and fires whichever icon
                // is shown.
                listener.onItemCheck("WorkExpClosed", position, userExperienceDoc.get(position).getIsDeleteAllow(), "", userExperienceDoc.get(position).getId());
            }
        });

        holder.img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download sends the cloud path in the value slot with the DOWNLOAD_WORK_EXP
                // event.
                listener.onItemCheck(Constants.DOWNLOAD_WORK_EXP, position, userExperienceDoc.get(position).getDocumentCloudPath(), "", userExperienceDoc.get(position).getId());
            }
        });
        holder.bgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening sends position 0 instead of the row position, plus the path and the
                // display name.
                listener.onItemCheck("open", 0, userExperienceDoc.get(position).getDocumentCloudPath(), userExperienceDoc.get(position).getDisplayName(), userExperienceDoc.get(position).getId());
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is not called for it.
        if (userExperienceDoc != null && userExperienceDoc.size() > 0) {
            return userExperienceDoc.size();
        } else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txt_docname;
        AppCompatTextView txt_doc_date;
        AppCompatImageView ic_doc_delete;
        ConstraintLayout bgview;
        AppCompatTextView txt_recentupload;
        AppCompatImageView img_download;

        public ViewHolder(View itemView) {
            super(itemView);

            // The context must be a BaseActivity. The direction of the row root is set once, when
            // the holder is created.
            View view = itemView.findViewById(R.id.root);
            txt_recentupload = itemView.findViewById(R.id.txt_recent_upload);
            txt_docname = itemView.findViewById(R.id.txt_doc_name);
            txt_doc_date = itemView.findViewById(R.id.txt_doc_date);
            ic_doc_delete = itemView.findViewById(R.id.iv_doc_cancel);
            img_download = itemView.findViewById(R.id.img_download);
            bgview = itemView.findViewById(R.id.bgview);
            ((BaseActivity) context).setViewDirection(view, true);

        }
    }

}
