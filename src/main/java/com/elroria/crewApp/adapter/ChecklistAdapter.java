/*
 * Shows selected nationality entries as chips, each with a name and a close icon that removes
 * non-primary entries. Removing an entry edits the adapter's list in place, then hands the updated
 * list and the adapter's type code to OnItemClickListner. refreshdata swaps in a new list, which
 * later removals then edit.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.nationality.NationalotyPayload;

import java.util.List;

public class ChecklistAdapter extends RecyclerView.Adapter<ChecklistAdapter.ViewHolder> {

    Context context;
    List<NationalotyPayload> list;
    OnItemClickListner listener;
    /**
     * type plays no part in display; it is only passed back to the listener with each change.
     */
    int type;
    public ChecklistAdapter(Context context, List<NationalotyPayload> list, OnItemClickListner listener,int type) {
        this.context = context;
        this.list = list;
        this.listener =listener;
        this.type = type;
    }

    @NonNull
    @Override
    public ChecklistAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_chip,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChecklistAdapter.ViewHolder holder, final int position) {
        if(list.get(position)!=null){
        holder.txt_name.setText(list.get(position).getName());
        // Entries with is_primary equal to 1 get no close icon, so they cannot be removed from
        // this view.
        if(list.get(position).getIs_primary() == 1){
            holder.img_close.setVisibility(View.GONE);
        }else {
            holder.img_close.setVisibility(View.VISIBLE);
        }
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at the position captured when this row was bound, then
                    // redraws every row before the listener receives the shortened list.
                    list.remove(position);
                    notifyDataSetChanged();
                    listener.onitemchange(list,type);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void refreshdata(List<NationalotyPayload> slist){
        // Keeps the given list itself, so later close taps remove entries from slist directly.
        list = slist;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView img_close;
        TextView txt_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            img_close = itemView.findViewById(R.id.iv_close);
            View view = itemView.findViewById(R.id.root);
            ((BaseActivity) context).setViewDirection(view, true);
        }
    }
}
