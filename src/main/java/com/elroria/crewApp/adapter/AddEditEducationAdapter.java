/*
 * Shows education document records as rows with a name, a localized last-updated line, a delete
 * icon and an optional download icon. Every tap goes to the shared DocumentClickListener with an
 * action key, a position, a value and the record id. Deleting, downloading and opening are carried
 * out by the listener, not here. The context must be a BaseActivity and its application a Get
 * instance, since both are cast without checks.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

public class AddEditEducationAdapter extends RecyclerView.Adapter<AddEditEducationAdapter.ViewHolder> {
    Context context;
    List<UserExpEmployerDoc> userEducationDoc;
    DocumentClickListener listener;
    /**
     * type sets the screen mode, and only Constants.MY_DOCUMENT_EDUCATION shows the download icon
     * on each row.
     */
    String type;
    Get app;

    public AddEditEducationAdapter(Context context, DocumentClickListener documentsListener, List<UserExpEmployerDoc> userExpEmployers,String type) {
        this.context = context;
        this.listener = documentsListener;
        this.app = ((Get)context.getApplicationContext());
        this.type = type;
        this.userEducationDoc = userExpEmployers;
    }

    /**
     * A null or empty list is ignored, so the previous rows stay and are only redrawn. A non-empty
     * list replaces the held reference.
     */
    public void updateList(List<UserExpEmployerDoc> userEducationDoc){
        if(userEducationDoc!=null && userEducationDoc.size()>0){
            this.userEducationDoc = userEducationDoc;
        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.add_edit_education_adapter,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {

        // The layout's recent-upload label has no use in this list, so it is hidden on every bind,
        // including on recycled holders.
        holder.txt_recentupload.setVisibility(View.GONE);
        if (type.equalsIgnoreCase(Constants.MY_DOCUMENT_EDUCATION)) {
            holder.img_download.setVisibility(View.VISIBLE);
        } else {
            holder.img_download.setVisibility(View.GONE);
        }
        // When the name is null or empty, the text view is cleared.
        if(userEducationDoc!=null && userEducationDoc.get(position).getDisplayName()!=null && !userEducationDoc.get(position).getDisplayName().isEmpty()) {
            holder.txt_docname.setText(userEducationDoc.get(position).getDisplayName());
        } else {
            holder.txt_docname.setText("");
        }
        if(userEducationDoc!=null && userEducationDoc.get(position).getUpdatedAt()!=null && !userEducationDoc.get(position).getUpdatedAt().isEmpty()) {
            // The date line is the localized last-updated text, a space, then the raw updatedAt
            // string exactly as the record holds it.
            holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated)+" "+userEducationDoc.get(position).getUpdatedAt());
        } else {
            holder.txt_doc_date.setText("");
        }

        // Only the string "1", in any case, counts as deletable; null or any other value gets the
        // disabled icon. The click handler below fires in both cases and passes this flag on, so
        // the listener must decide whether the delete goes ahead.
        if (userEducationDoc.get(position).getIsDeleteAllow() != null && userEducationDoc.get(position).getIsDeleteAllow().equalsIgnoreCase("1")){
            holder.ic_doc_delete.setBackgroundResource(R.drawable.ic_cancel_button);
        }else {
            holder.ic_doc_delete.setBackgroundResource(R.drawable.ic_disable_cancel_button);
        }


        holder.ic_doc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemCheck(Constants.EDUCATION_DELETE,position, userEducationDoc.get(position).getIsDeleteAllow(),"", userEducationDoc.get(position).getId());
            }
        });
        holder.img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download action sends the cloud path as its value, so the listener fetches
                // the file by path and identifies the record by id.
                listener.onItemCheck(Constants.DOWNLOAD_EDU_EXP,position, userEducationDoc.get(position).getDocumentCloudPath(),"", userEducationDoc.get(position).getId());
            }
        });

        holder.bgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening passes 0 instead of the row position, along with the cloud path, display
                // name and id, so the listener identifies the document by those values.
                listener.onItemCheck("open",0, userEducationDoc.get(position).getDocumentCloudPath(),userEducationDoc.get(position).getDisplayName(), userEducationDoc.get(position).getId());
            }
        });

    }

    /**
     * Null and empty lists both report zero rows, so onBindViewHolder is never called while the
     * list is null.
     */
    @Override
    public int getItemCount() {
        if(userEducationDoc!=null && userEducationDoc.size()>0){
            return userEducationDoc.size();
        }else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout bgview;
        AppCompatTextView txt_recentupload,txt_docname, txt_doc_date;
        AppCompatImageView ic_doc_delete,img_download;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // root is fetched only to apply the activity's view direction and is not kept in a
            // field.
            View view = itemView.findViewById(R.id.root);
             txt_recentupload = itemView.findViewById(R.id.txt_recent_upload);
             txt_docname = itemView.findViewById(R.id.txt_doc_name);
             txt_doc_date = itemView.findViewById(R.id.txt_doc_date);
             ic_doc_delete = itemView.findViewById(R.id.iv_doc_cancel);
             img_download =  itemView.findViewById(R.id.img_download);
             bgview = itemView.findViewById(R.id.bgview);
            ((BaseActivity) context).setViewDirection(view, true);

        }
    }
}
