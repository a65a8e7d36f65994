/*
 * Binds one RecyclerView row per document category: the name, an upload status icon, the last
 * upload time and a label that reads upload or update. Clicking the label or the view icon calls
 * DocumentClickListener.onItemCheck with the action string "UploadDocument" or "ViewDocument",
 * plus the row's position, name, allowed mime types and id, so the listener decides what each
 * action opens. updateList swaps the backing list and rebinds every row. The context must be a
 * BaseActivity, since binding and the holder call its localization and view-direction methods, and
 * its application must be a Get.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.myDocument.ListDocumentCategoryModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.util.List;

public class MyDocumentsAdapter  extends RecyclerView.Adapter<MyDocumentsAdapter.ViewHolder> {
    private String[] keys = null;
    List<ListDocumentCategoryModel.ListDocumentCatPayload> dyanamicData;

    Context context;
    DocumentClickListener listener;
    Get app;

String type="";

    public MyDocumentsAdapter(Context context, DocumentClickListener documentsListener, List<ListDocumentCategoryModel.ListDocumentCatPayload> myDocDynamicData,String Type) {
        this.context=context;
        listener=documentsListener;
        // The cast fails at construction if the application object is not a Get.
        app = (Get) context.getApplicationContext();
        type = Type;
        // The list is kept by reference, so changes the caller makes to it show after the next
        // notify call.
        dyanamicData = myDocDynamicData;

    }
    /**
     * A null list keeps the current data, but notifyDataSetChanged still runs, so every visible
     * row is rebound either way.
     */
    public void updateList(List<ListDocumentCategoryModel.ListDocumentCatPayload> myDoc) {
        if(myDoc !=null) {
            dyanamicData = myDoc;
        }
        notifyDataSetChanged();


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row inflates adapter_my_document against the parent without attaching it, because
        // RecyclerView attaches holders itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_my_document, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Only ids 1 to 4 are styled below. Every row first gets the not-uploaded icon, timestamp,
        // view button and label text, so other ids show that state.
        holder.txt_latestResume.setText( dyanamicData.get(position).getDocumentName());
        holder.img_view.setVisibility(View.GONE);
        holder.img_document.setBackgroundResource(R.drawable.ic_document_incomplete);
        holder.txt_timestamp.setText("");
        holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_upload));

        // An upload counts as present only when getLastUploadedAt is non-null and not empty. In
        // that case the row gets the completed icon, the visible view icon, the upload time as
        // text and the update label; otherwise the else branch sets the same state the defaults
        // already gave.
        if(dyanamicData.get(position).getId() == 1) {
            if ((String) dyanamicData.get(position).getLastUploadedAt() != null && !((String) dyanamicData.get(position).getLastUploadedAt()).isEmpty()) {
                holder.img_document.setBackgroundResource(R.drawable.ic_progress_completed);
                holder.img_view.setVisibility(View.VISIBLE);
                holder.txt_timestamp.setText((String) dyanamicData.get(position).getLastUploadedAt());
                holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_update));
            } else {
                holder.img_view.setVisibility(View.GONE);
                holder.img_document.setBackgroundResource(R.drawable.ic_document_incomplete);
                holder.txt_timestamp.setText( "");
                holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_upload));
            }
        } else  if(dyanamicData.get(position).getId() == 2) {
            if ((String) dyanamicData.get(position).getLastUploadedAt() != null && !((String) dyanamicData.get(position).getLastUploadedAt()).isEmpty()) {
                holder.img_document.setBackgroundResource(R.drawable.ic_progress_completed);
                holder.img_view.setVisibility(View.VISIBLE);
                holder.txt_timestamp.setText((String) dyanamicData.get(position).getLastUploadedAt());
                holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_update));
            } else {
                holder.img_view.setVisibility(View.GONE);
                holder.img_document.setBackgroundResource(R.drawable.ic_document_incomplete);
                holder.txt_timestamp.setText("");
                holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_upload));
            }
        } else  if(dyanamicData.get(position).getId() == 3) {
            if ((String) dyanamicData.get(position).getLastUploadedAt() != null && !((String) dyanamicData.get(position).getLastUploadedAt()).isEmpty()) {
                holder.img_document.setBackgroundResource(R.drawable.ic_progress_completed);
                holder.img_view.setVisibility(View.VISIBLE);
                holder.txt_timestamp.setText((String) dyanamicData.get(position).getLastUploadedAt());
                holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_update));
            } else {
                holder.img_view.setVisibility(View.GONE);
                holder.img_document.setBackgroundResource(R.drawable.ic_document_incomplete);
                holder.txt_timestamp.setText("");
                holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_upload));
            }
        } else  if(dyanamicData.get(position).getId() == 4) {
            if ((String) dyanamicData.get(position).getLastUploadedAt() != null && !((String) dyanamicData.get(position).getLastUploadedAt()).isEmpty()) {
                holder.img_document.setBackgroundResource(R.drawable.ic_progress_completed);
                holder.img_view.setVisibility(View.VISIBLE);
                holder.txt_timestamp.setText((String) dyanamicData.get(position).getLastUploadedAt());
                holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_update));
            } else {
                holder.img_view.setVisibility(View.GONE);
                holder.img_document.setBackgroundResource(R.drawable.ic_document_incomplete);
                holder.txt_timestamp.setText( "");
                holder.txt_latestResumeUpdate.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_upload));
            }
        } else  if(dyanamicData.get(position).getDocumentName().equalsIgnoreCase("Medical Reports")) {
        }
        // Listeners are set on every bind, replacing those of the row's previous item, and they
        // read name, mime types and id from dyanamicData at click time using the bound position.
        holder.txt_latestResumeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label sends "UploadDocument" whether it reads upload or update, so the
                // listener receives a first upload and a replacement the same way.
                listener.onItemCheck("UploadDocument",position, dyanamicData.get(position).getDocumentName(),dyanamicData.get(position).getMimeAllowed(),dyanamicData.get(position).getId());
            }
        });
        // The view icon is visible only for ids 1 to 4 with an upload time, so "ViewDocument" can
        // only come from those rows.
        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemCheck("ViewDocument",position, dyanamicData.get(position).getDocumentName(),dyanamicData.get(position).getMimeAllowed(),dyanamicData.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder is not called before data exists.
        if(dyanamicData != null && dyanamicData.size() > 0) {
            return dyanamicData.size();
        } else {
            return 0;
        }
    }

    /**
     * Inner rather than static so it can reach context; construction fails unless that context is
     * a BaseActivity.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder {
        ImageView img_document, img_view;
        TextView txt_latestResume, txt_latestResumeUpdate,txt_timestamp;
        ConstraintLayout root;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looks up the row's views once per holder so binding does not search the layout
            // again.
            img_document = itemView.findViewById(R.id.img_document);
            txt_latestResume = itemView.findViewById(R.id.txt_latestResume);
            txt_latestResumeUpdate = itemView.findViewById(R.id.txt_latestResumeUpdate);
            img_view = itemView.findViewById(R.id.img_view);
            txt_timestamp = itemView.findViewById(R.id.txt_timestamp);
            root = itemView.findViewById(R.id.root);
            // The root is passed to BaseActivity.setViewDirection with true each time a holder is
            // created.
            View view = itemView.findViewById(R.id.root);
            ((BaseActivity) context).setViewDirection(view, true);
        }
    }
}
