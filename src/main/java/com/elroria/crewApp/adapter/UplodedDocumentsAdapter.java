/*
 * Lists uploaded passport documents, each row showing a name, a last-updated date and action
 * icons. Every tap goes to a DocumentClickListener as a string event plus the document's data. The
 * type passed in decides which icons appear: "ViewPassport" and "EditPassport" hide delete and
 * download, and "EditPassport" also shows an edit link. No deletion happens in the adapter. The
 * row's delete-allowed flag only picks the icon and is handed to the listener with the click.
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
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.util.List;

public class UplodedDocumentsAdapter extends
        RecyclerView.Adapter<UplodedDocumentsAdapter.ViewHolder> {
    Context context;
    List<PassportDocument> list;
    DocumentClickListener listener;
    /**
     * Must be non-null once set, since binding calls equalsIgnoreCase on it.
     */
    String type = "";

    public UplodedDocumentsAdapter(Context context, List<PassportDocument> list,
                                   DocumentClickListener listener, String type) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        // isGoing is static, so this reset is seen by every instance of the adapter.
        isGoing = false;
        this.type = type;

    }

    public static boolean isGoing = false;

    /**
     * A null or empty list keeps the current items, and the view is refreshed either way. Example:
     * with three documents shown, updateList(emptyList) still shows those three.
     */
    public void updateList(List<PassportDocument> docList) {
        if (docList != null && docList.size() > 0) {
            this.list = docList;
        }
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.raw_document, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind resets the background and hides the recent-upload label, so recycled rows
        // start from the same look.
        holder.bgview.setBackgroundResource(R.drawable.light_green_shape);
        holder.txt_recentupload.setVisibility(View.GONE);
        holder.txt_recentupload.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_recently_upload));

        // A missing name or date clears the text, so a reused row does not show the previous
        // document's values.
        if (list.get(position).getDisplayName() != null) {
            holder.txt_docname.setText(list.get(position).getDisplayName());
        } else {
            holder.txt_docname.setText("");
        }

        if (list.get(position).getUpdatedAt() != null) {
            holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + list.get(position).getUpdatedAt());
        } else {
            holder.txt_doc_date.setText("");
        }

        // Delete is shown by default and hidden again only in the two passport modes below.
        holder.ic_doc_delete.setVisibility(View.VISIBLE);

        if (type.equalsIgnoreCase("ViewPassport")) {
            holder.ic_doc_delete.setVisibility(View.GONE);
            holder.img_download.setVisibility(View.GONE);
        } else if (type.equalsIgnoreCase("EditPassport")) {
            holder.ic_doc_delete.setVisibility(View.GONE);
            holder.txt_edit.setVisibility(View.VISIBLE);
            holder.img_download.setVisibility(View.GONE);
        } else {
            holder.img_download.setVisibility(View.VISIBLE);
        }


        // Only the string "1", in any case, gives the active cancel icon. Null, empty or any other
        // value gives the disabled one.
        if (list.get(position).getIsDeleteAllow() != null && !list.get(position).getIsDeleteAllow().equals("") && list.get(position).getIsDeleteAllow().equalsIgnoreCase("1")) {
            holder.ic_doc_delete.setBackgroundResource(R.drawable.ic_cancel_button);
        } else {
            holder.ic_doc_delete.setBackgroundResource(R.drawable.ic_disable_cancel_button);
        }

        holder.ic_doc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fires whichever icon is shown. It passes the raw delete flag along with the
                // row position and the document id.
                listener.onItemCheck("DeletePassport", position, list.get(position).getIsDeleteAllow(), "", list.get(position).getId());
            }
        });

        holder.txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports an edit with the PASSPORT_SELECTION_DIALOG event and the document id.
                // The value and name slots are empty.
                listener.onItemCheck(Constants.PASSPORT_SELECTION_DIALOG, position, "", "", list.get(position).getId());

            }
        });

        holder.bgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row sends "open" with position 0, not the row position, plus the
                // cloud path and the display name.
                listener.onItemCheck("open", 0, list.get(position).getDocumentCloudPath(), list.get(position).getDisplayName(), list.get(position).getId());

            }
        });
        holder.img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download passes the cloud path in the value slot, together with the row position
                // and the id.
                listener.onItemCheck(Constants.DOWNLOAD_PASSPORT, position, list.get(position).getDocumentCloudPath(), "", list.get(position).getId());

            }
        });


    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        } else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txt_docname;
        AppCompatTextView txt_doc_date;
        AppCompatTextView txt_edit;
        AppCompatImageView ic_doc_delete;
        AppCompatTextView txt_recentupload;
        AppCompatImageView img_download;
        ConstraintLayout bgview;

        public ViewHolder(View itemView) {
            super(itemView);

            // The context must be a BaseActivity. Its setViewDirection call on this root runs once
            // per holder.
            View view = itemView.findViewById(R.id.root);
            txt_recentupload = itemView.findViewById(R.id.txt_recent_upload);

            txt_recentupload.setVisibility(View.GONE);

            txt_docname = itemView.findViewById(R.id.txt_doc_name);
            txt_doc_date = itemView.findViewById(R.id.txt_doc_date);
            ic_doc_delete = itemView.findViewById(R.id.iv_doc_cancel);
            img_download = itemView.findViewById(R.id.img_download);
            txt_edit = itemView.findViewById(R.id.txt_edit);
            bgview = itemView.findViewById(R.id.bgview);
            ((BaseActivity) context).setViewDirection(view, true);

        }
    }

}
