/*
 * Shows a list of sub-discipline items, each with a label and a radio button, and lets the user
 * pick one. Binding reads each item's name and checked flag. A click reports the choice to two
 * listeners, then marks only the clicked item as checked in the model. The generic list must hold
 * SubDisciplineItem objects, because every access casts to that type.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.subDiscipline.SubDisciplineItem;
import com.elroria.crewApp.utils.OnItemCheckListener;

import java.util.List;

public class SubDisciplineSubItemAdapter<T> extends
        RecyclerView.Adapter<SubDisciplineSubItemAdapter<T>.ViewHolder> {
    Context context;
    List<T> list;
    OnItemCheckListener listener;
    /**
     * Holds the item bound most recently. Each bind overwrites it, so the click handler reads the
     * list again instead of using this field.
     */
    SubDisciplineItem subItamDisc;
    OnItemCheckListener adapterListener;
    private boolean onBind;

    public SubDisciplineSubItemAdapter(Context context, List<T> list,
                                       OnItemCheckListener listener, OnItemCheckListener adapterListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.adapterListener = adapterListener;
    }

    /**
     * Copies the new items into the held list instead of swapping the reference, so the list
     * passed to the constructor is changed too.
     */
    public void updateList(List<T> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public SubDisciplineSubItemAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.sub_dis_inner_adapter_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubDisciplineSubItemAdapter<T>.ViewHolder holder, final int position) {
        // Throws ClassCastException if the list holds anything other than a SubDisciplineItem.
        subItamDisc = (SubDisciplineItem) list.get(position);

        if (subItamDisc.getName() != null) {
            holder.txt_nationality.setText(subItamDisc.getName());
        }

        if (subItamDisc.getName() != null) {
            holder.rd_selected.setText(subItamDisc.getName());
        }

        holder.rd_selected.setChecked(false);

        // On every bind the radio state comes only from the item's checked flag.
        if (subItamDisc.getChecked()) {
            holder.rd_selected.setChecked(true);
        } else {
            holder.rd_selected.setChecked(false);
        }

        holder.rd_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener gets the row position and name. The second gets the
                // discipline id, the name and the item id as text.
                adapterListener.onItemCheck(position, ((SubDisciplineItem) list.get(position)).getName(), "", true);

                SubDisciplineItem si = (SubDisciplineItem) list.get(position);
                listener.onItemCheck(si.getDisciplinesId(), si.getName(), String.valueOf(si.getId()), true);

                // keep only the clicked item checked
                for (int i = 0; i < list.size(); i++) {
                    SubDisciplineItem iv = (SubDisciplineItem) list.get(i);
                    iv.setChecked(false);
                }
                // The model flags change here, and each on-screen radio shows its new flag when
                // its row is next bound.
                si.setChecked(true);


            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_nationality;
        RadioButton rd_selected;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_nationality = itemView.findViewById(R.id.txt_nationality);
            rd_selected = itemView.findViewById(R.id.txt_selected);
            // The context must be a BaseActivity, which sets the layout direction of the row root
            // once per holder.
            View view = itemView.findViewById(R.id.root);
            ((BaseActivity) context).setViewDirection(view, true);


        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }


}
