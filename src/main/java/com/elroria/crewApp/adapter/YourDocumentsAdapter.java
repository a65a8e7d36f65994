/*
 * Binds UserExpEmployerDoc records into the same adapter_work_experience row layout that the
 * work-experience list uses. Only a type equal to "Education" (case ignored) fills a row: it shows
 * the display name and creation time, hides the edit label and the role line, and shows a download
 * icon. Download and close taps go to the DocumentClickListener with the position and the record
 * id. A download passes the document's cloud path, and a close passes the delete flag as text. The
 * Context must be a BaseActivity whose application object is a Get.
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
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.util.List;

public class YourDocumentsAdapter extends RecyclerView.Adapter<YourDocumentsAdapter.ViewHolder> {

    Context context;
    DocumentClickListener listener;
    Get app;
    String type;
    /**
     * Holds a reference to the caller's list. updateList replaces it only with a non-empty list,
     * so passing null or an empty list just redraws the entries already held.
     */
    List<UserExpEmployerDoc> userEducationDoc;

    public YourDocumentsAdapter(Context context, DocumentClickListener documentsListener,
                                List<UserExpEmployerDoc> userExpEmployers, String type) {

        this.context = context;
        this.listener = documentsListener;
        app = (Get) context.getApplicationContext();
        this.type = type;
        this.userEducationDoc = userExpEmployers;
    }

    public void updateList(List<UserExpEmployerDoc> userEducationDoc) {

        if (userEducationDoc != null && userEducationDoc.size() > 0) {
            this.userEducationDoc = userEducationDoc;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_work_experience, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any type other than "Education" leaves the inflated row unchanged, including its
        // visibilities and listeners.
        if (type.equalsIgnoreCase("Education")) {
            holder.img_document.setImageResource(R.drawable.ic_education_document);
            holder.txt_edit.setVisibility(View.INVISIBLE);
            holder.img_download.setVisibility(View.VISIBLE);
            // GONE removes the role line from the layout, so this list's rows take no space for
            // it.
            holder.txt_role.setVisibility(View.GONE);
            if (userEducationDoc != null) {
                // A missing display name writes an empty string, which clears any text the view
                // already had.
                if (userEducationDoc.get(position).getDisplayName() != null && !userEducationDoc.get(position).getDisplayName().isEmpty()) {
                    holder.txt_companyName.setText(userEducationDoc.get(position).getDisplayName());
                } else {
                    holder.txt_companyName.setText("");
                }
                if (userEducationDoc.get(position).getSchoolName() != null && !userEducationDoc.get(position).getSchoolName().isEmpty()) {
                    holder.txt_role.setText(userEducationDoc.get(position).getSchoolName());
                }
                // createdAt is appended unformatted after the localized last-updated label, giving
                // "<last updated> " followed by the stored value. Without a value, the line is
                // cleared.
                if (userEducationDoc.get(position).getCreatedAt() != null) {
                    holder.txt_timestamp.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + userEducationDoc.get(position).getCreatedAt());
                } else {
                    holder.txt_timestamp.setText("");
                }

            }

            holder.txt_edit.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_edit));

            holder.img_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third argument here is the cloud path, while the close tap sends the
                    // delete flag in that slot. The receiver must tell them apart by the action
                    // string.
                    listener.onItemCheck(Constants.DOWNLOAD_EDUCATION, position, userEducationDoc.get(position).getDocumentCloudPath(),
                            "", userEducationDoc.get(position).getId());
                }
            });
            // A listener is attached, but no background is set, so the button shows whatever the
            // layout defines.
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemCheck("EducationInfoClosed", position, userEducationDoc.get(position).getIsDeleteAllow().toString(),
                            "", userEducationDoc.get(position).getId());
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows.
        if (userEducationDoc != null && userEducationDoc.size() > 0) {

            return userEducationDoc.size();
        } else {
            return 0;
        }


    }

    /**
     * An inner class, so it can use the adapter's context to set the row direction through
     * BaseActivity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_document, img_download;
        TextView txt_companyName, txt_role, txt_timestamp, txt_edit;
        Button img_close;
        ConstraintLayout root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_document = itemView.findViewById(R.id.img_document);
            img_download = itemView.findViewById(R.id.img_download);
            txt_companyName = itemView.findViewById(R.id.txt_companyName);
            txt_role = itemView.findViewById(R.id.txt_role);
            txt_timestamp = itemView.findViewById(R.id.txt_timestamp);
            txt_edit = itemView.findViewById(R.id.txt_edit);
            img_close = itemView.findViewById(R.id.img_close);
            root = itemView.findViewById(R.id.root);

            View vieww = itemView.findViewById(R.id.root);
            ((BaseActivity) context).setViewDirection(vieww, true);
        }
    }
}
