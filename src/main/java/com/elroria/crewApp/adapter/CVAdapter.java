/*
 * Lists uploaded CV documents and styles the first two rows by whether row 0 has id 0. A row-0
 * item with id 0 is shown as the recent upload, with a green background and a delete icon.
 * Otherwise the top rows are grey and labelled as previous uploads. Taps go to ItemCheckListener:
 * the delete icon reports "closed" with empty values, and the row reports "open" with its cloud
 * path, name and id. The static isGoing flag is shared by all instances and reset by each
 * constructor.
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
import com.elroria.crewApp.api.signUpFormOne.ConsultantDocumentItem;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.ItemCheckListener;

import java.util.ArrayList;
import java.util.List;

public class CVAdapter extends RecyclerView.Adapter<CVAdapter.ViewHolder> {

    Context context;
    List<ConsultantDocumentItem> list;
    /**
     * isGoing is true when row 0 has a non-zero id. It is set while rows 0 and 1 are bound, and
     * outside code can read it because it is public and static.
     */
    public static boolean isGoing;
    ItemCheckListener listener;
    public CVAdapter(Context context, List<ConsultantDocumentItem> list,ItemCheckListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        isGoing = false;
    }
    /**
     * A null or empty list clears the rows: it is replaced by a new empty list, so getItemCount
     * returns 0.
     */
    public void updateList(List<ConsultantDocumentItem> list){
        if(list!=null && list.size()>0){
            this.list = list;
        }else {
            this.list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.raw_document,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The date is cleared first because each branch sets it only when createdAt is non-null;
        // otherwise a recycled holder would keep an older date.
        holder.txt_doc_date.setText("");
        if(position == 0){
            // Id 0 marks the recently uploaded entry. Trace with ids [0, 12, 15]: row 0 is green
            // with the recent label and delete icon, row 1 is grey with the previous-upload label,
            // and row 2 is grey with no label.
            if(list.get(position).getId() == 0) {
                holder.bgview.setBackgroundResource(R.drawable.light_green_shape);
                holder.txt_recentupload.setVisibility(View.VISIBLE);
                holder.txt_recentupload.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_recently_upload));
                if(list.get(position).getDisplayName()!=null) {
                    holder.txt_docname.setText(list.get(position).getDisplayName());
                }
                if(list.get(position).getCreatedAt()!=null) {
                    holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + list.get(position).getCreatedAt());
                }

                holder.ic_doc_delete.setVisibility(View.VISIBLE);
            }else {
                // Trace with ids [7, 9]: this branch runs, so row 0 carries the previous-upload
                // label and row 1, through the isGoing branch below, shows no label.
                isGoing = true;
                holder.bgview.setBackgroundResource(R.drawable.light_grey_shape);
                holder.txt_recentupload.setVisibility(View.VISIBLE);
                holder.ic_doc_delete.setVisibility(View.GONE);
                if(list.get(position).getDisplayName()!=null) {
                    holder.txt_docname.setText(list.get(position).getDisplayName());
                }
                if(list.get(position).getCreatedAt()!=null) {
                    holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + list.get(position).getCreatedAt());
                }

                holder.txt_recentupload.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_prev_upload));
            }

        }else if(position == 1){

            // isGoing is refreshed from row 0's id here, so row 1 does not rely on row 0 having
            // been bound first.
            isGoing = list.get(0).getId() != 0;
            if(isGoing){
                holder.bgview.setBackgroundResource(R.drawable.light_grey_shape);
                holder.txt_recentupload.setVisibility(View.GONE);
                if(list.get(position).getDisplayName()!=null) {
                    holder.txt_docname.setText(list.get(position).getDisplayName());
                }
                if(list.get(position).getCreatedAt()!=null) {
                    holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + list.get(position).getCreatedAt());
                }

                holder.ic_doc_delete.setVisibility(View.GONE);
            }else {
                holder.bgview.setBackgroundResource(R.drawable.light_grey_shape);
                holder.txt_recentupload.setVisibility(View.VISIBLE);
                holder.ic_doc_delete.setVisibility(View.GONE);
                if(list.get(position).getDisplayName()!=null) {
                    holder.txt_docname.setText(list.get(position).getDisplayName());
                }
                if(list.get(position).getCreatedAt()!=null) {
                    holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + list.get(position).getCreatedAt());
                }

                holder.txt_recentupload.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_prev_upload));

            }

        }else {

            // Rows from index 2 onward always get the plain grey style, with no label and no
            // delete icon.
            holder.bgview.setBackgroundResource(R.drawable.light_grey_shape);
            holder.txt_recentupload.setVisibility(View.GONE);
            holder.txt_docname.setText(list.get(position).getDisplayName());
            if(list.get(position).getCreatedAt()!=null) {
                holder.txt_doc_date.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_last_updated) + " " + list.get(position).getCreatedAt());
            }

            holder.ic_doc_delete.setVisibility(View.GONE);
        }
        holder.ic_doc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete action sends no position or id, so the listener must already know
                // which document can be removed; only row 0 with id 0 shows this icon.
                listener.onItemCheck("closed",0,"","",0);
            }
        });
        holder.bgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position argument is always 0, so the listener identifies the document by
                // its cloud path, name and id.
                listener.onItemCheck("open",0, list.get(position).getDocumentCloudPath(),list.get(position).getDisplayName(), list.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        if(list!=null && list.size()>0){
            return list.size();
        }else {
            return 0;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout bgview;
        AppCompatTextView txt_recentupload,txt_docname, txt_doc_date ;
        AppCompatImageView ic_doc_delete;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.root);
             txt_recentupload = itemView.findViewById(R.id.txt_recent_upload);
             txt_docname = itemView.findViewById(R.id.txt_doc_name);
             txt_doc_date = itemView.findViewById(R.id.txt_doc_date);
             ic_doc_delete = itemView.findViewById(R.id.iv_doc_cancel);
             bgview = itemView.findViewById(R.id.bgview);
             ((BaseActivity) context).setViewDirection(view, true);

        }
    }
}
