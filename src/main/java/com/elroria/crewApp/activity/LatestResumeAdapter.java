/*
 * RecyclerView adapter that shows uploaded resume documents and forwards each row's delete, open
 * and download taps to a DocumentClickListener. Every row uses the same green card with the
 * recent-upload badge and the edit label hidden. Each row shows the display name and a localized
 * last-updated line. The adapter only reports taps together with the item's data; acting on them
 * is left to the listener. The Context must be a BaseActivity, because localized strings and view
 * direction are read from it by casting.
 */
package com.elroria.crewApp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataConDocItem;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.util.List;

public class LatestResumeAdapter extends RecyclerView.Adapter<LatestResumeAdapter.ViewHolder> {
    Context context;
    List<AutoFillDataConDocItem> list;
    DocumentClickListener listener;
    /**
     * Set only by the four-argument constructor; otherwise stays an empty string.
     */
    String type = "";

    /**
     * Static, so one value is shared by every instance; each constructor resets it to false.
     */
    public static boolean isGoing = false;

    public LatestResumeAdapter(Context context, List<AutoFillDataConDocItem> resumesclicked, DocumentClickListener listener) {
        this.context = context;
        this.list = resumesclicked;
        this.listener = listener;
        isGoing = false;
    }

    public LatestResumeAdapter(Context context, List<AutoFillDataConDocItem> resumesclicked, DocumentClickListener listener, String type) {
        this.context = context;
        this.list = resumesclicked;
        this.listener = listener;
        isGoing = false;
        this.type = type;
    }

    /**
     * A null list is ignored and the current items stay. A refresh is still requested
     * either way.
     */
    public void updateList(List<AutoFillDataConDocItem> documentList) {
        if (documentList != null)
            list = documentList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_document, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every visual property is set on each bind because RecyclerView reuses row views, and a
        // recycled row would otherwise keep the previous item's state.
        holder.bgview.setBackgroundResource(R.drawable.light_green_shape);
        holder.txt_recentupload.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the edit label but keeps its space in the row layout.
        holder.txt_edit.setVisibility(View.INVISIBLE);
        holder.txt_recentupload.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_recently_upload));

        // A null field becomes empty text, so a recycled row never shows another item's name or
        // date.
        if (list.get(position).getDisplayName() != null) {
            holder.txt_docname.setText(list.get(position).getDisplayName());
        } else {
            holder.txt_docname.setText("");
        }

        if (list.get(position).getUpdatedAt() != null) {
            // The date text is the localized label, a space, then the raw updatedAt string, with
            // no formatting applied.
            holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated)
                    + " " + list.get(position).getUpdatedAt());
        } else {
            holder.txt_doc_date.setText("");
        }

        holder.ic_doc_delete.setVisibility(View.VISIBLE);
        holder.img_download.setVisibility(View.VISIBLE);

        // Only the string "1", compared case-insensitively, counts as deletable; null or any other
        // value gets the disabled icon, but the icon stays visible and clickable either way.
        if (list.get(position).getIsDeleteAllow() != null && list.get(position).getIsDeleteAllow().equalsIgnoreCase("1"))
            holder.ic_doc_delete.setBackgroundResource(R.drawable.ic_cancel_button);
        else
            holder.ic_doc_delete.setBackgroundResource(R.drawable.ic_disable_cancel_button);



        // The listeners read the item through the position given to this bind, so they act on
        // whatever entry was at that index when the row was bound.
        holder.ic_doc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete tap is always forwarded, with the raw delete flag passed alongside
                // the item id for the listener to check.
                listener.onItemCheck(Constants.DELETE_RESUME, position, list.get(position).getIsDeleteAllow(), "", list.get(position).getId());
            }
        });
        holder.bgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening passes the literal action "open" and 0 instead of the row position, with
                // the cloud path and display name as payload.
                listener.onItemCheck("open", 0, list.get(position).getDocumentCloudPath(), list.get(position).getDisplayName(), list.get(position).getId());

            }
        });

        holder.img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download sends the cloud path in the third argument where delete sends the flag.
                listener.onItemCheck(Constants.DOWNLOAD_RESUME, position, list.get(position).getDocumentCloudPath(), "", list.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind is ever attempted on it.
        if (list != null && list.size() > 0) return list.size();
        else return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txt_docname, txt_doc_date, txt_recentupload;
        AppCompatImageView ic_doc_delete, img_download;
        ConstraintLayout bgview;
        AppCompatTextView txt_edit;

        public ViewHolder(View itemView) {
            super(itemView);

            // The row's root is looked up so the host activity's setViewDirection can be applied
            // to it below.
            View root = itemView.findViewById(R.id.root);
            txt_recentupload = itemView.findViewById(R.id.txt_recent_upload);
            txt_docname = itemView.findViewById(R.id.txt_doc_name);
            txt_doc_date = itemView.findViewById(R.id.txt_doc_date);
            ic_doc_delete = itemView.findViewById(R.id.iv_doc_cancel);
            img_download = itemView.findViewById(R.id.img_download);
            txt_edit = itemView.findViewById(R.id.txt_edit);
            bgview = itemView.findViewById(R.id.bgview);
            // The badge is hidden when the holder is created as well as on every bind.
            txt_recentupload.setVisibility(View.GONE);
            ((BaseActivity) context).setViewDirection(root, true);
        }
    }
}
