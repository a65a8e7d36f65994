/*
 * Binds a list of Reason objects to check box rows and keeps which ones are checked while rows are
 * recycled. Each bind draws the row's state from checkedIds and sets a click handler that updates
 * checkedIds before it calls the listener, so the set already matches the new state when the
 * listener runs.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.ApplyBidActivity;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.withdrawRule.Reason;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Check box rows for the withdraw reasons. Each change reports the reason id, the row position
 * and the new checked state to the listener.
 */
public class WithdrawReasonAdapter extends RecyclerView.Adapter<WithdrawReasonAdapter.ViewHolder> {

    Context context;
    List<Reason> list;
    /**
     * May be null; clicks then still update checkedIds but report to no one.
     */
    ApplyBidActivity.OnItemCheckListener listener;
    // Ids of the checked reasons, so a recycled row shows its own state.
    Set<Integer> checkedIds = new HashSet<>();

    /**
     * The list is kept by reference, not copied, so the row count follows later changes to it;
     * RecyclerView redraws only after a notify call.
     */
    public WithdrawReasonAdapter(Context context, List<Reason> list, ApplyBidActivity.OnItemCheckListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WithdrawReasonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_withdraw_reason, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawReasonAdapter.ViewHolder holder, final int position) {
        final Reason reason = list.get(position);
        holder.chk_reason.setText(reason.getReason());
        // setChecked does not fire the OnClickListener, so binding never reports to the listener;
        // only a user tap does. Two reasons with the same id share one checked state.
        holder.chk_reason.setChecked(checkedIds.contains(reason.getId()));
        // A new handler per bind replaces the one the recycled view held, so a tap always reports
        // the reason now shown in that row.
        holder.chk_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check box has already toggled itself when the click arrives.
                boolean isChecked = ((CheckBox) view).isChecked();
                if (isChecked) {
                    checkedIds.add(reason.getId());
                } else {
                    checkedIds.remove(reason.getId());
                }
                if (listener != null) {
                    // The position is the one captured at bind time.
                    listener.onItemCheck(reason.getId(), position, isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox chk_reason;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chk_reason = itemView.findViewById(R.id.chk_reason);
            // The adapter's context must be a BaseActivity; any other context makes this cast
            // throw ClassCastException when a row is created.
            View view = itemView.findViewById(R.id.root);
            ((BaseActivity) context).setViewDirection(view, true);
        }
    }
}
