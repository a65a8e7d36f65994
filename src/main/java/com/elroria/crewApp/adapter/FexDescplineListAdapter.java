/*
 * Backs a drop-down list, such as an auto-complete box, of Descipline entries that filters by a
 * case-insensitive prefix of each name. The list handed to ArrayAdapter is what the rows show, and
 * a copy made in the constructor is the full source for filtering. This lets publishResults clear
 * and refill the shown list without losing entries. Rows are bound with the activity's view
 * direction, so the context must be a BaseActivity.
 */
package com.elroria.crewApp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.masterData.Descipline;

import java.util.ArrayList;
import java.util.List;

public class FexDescplineListAdapter extends ArrayAdapter<Descipline> {

    /**
     * items is the same list the superclass holds, so clear() and add() change it. tempItems is a
     * copy taken once in the constructor, so later changes to the caller's list are not seen by
     * the filter. suggestions is rebuilt on every filtering pass.
     */
    private List<Descipline> items, tempItems, suggestions;
    private int resourceId;
    private Context context;

    public FexDescplineListAdapter(Context context, int resourceId, List<Descipline> items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            if (convertView == null) {
                // The context is cast to Activity for its inflater and to BaseActivity below. Any
                // exception while binding is printed, and the view is returned as it stands.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(resourceId, parent, false);
            }

            View layout = convertView.findViewById(R.id.root);
            ((BaseActivity)context).setViewDirection(layout, true);

            Descipline descipline = getItem(position);
            TextView lblName = (TextView) convertView.findViewById(R.id.item_text);
            // A missing item or name leaves whatever text the recycled view already holds.
            if (descipline != null && descipline.getName() != null) {
                lblName.setText(descipline.getName());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    @Override
    public Descipline getItem(int position) {
        // Reads the current, possibly filtered, list, so positions match what the drop-down shows.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return countryFilter;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes as filtering reorders the rows.
        return position;
    }

    private Filter countryFilter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Turns a chosen suggestion into its name, which is the text placed in the input
            // field.
            return ((Descipline) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // A null constraint returns empty results with a count of 0, which publishResults
            // treats as no match. For example, "me" matches "Mechanical" and "MEDICAL" but not
            // "Chemical".
            if (constraint != null) {
                suggestions = new ArrayList<>();
                for (Descipline descipline : tempItems) {
                    if (descipline.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(descipline);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // An empty result clears the shown list entirely. Otherwise the shown list is emptied
            // and refilled with the matches, in the order they appear in the full copy.
            List<Descipline> filterList = (ArrayList<Descipline>) results.values;
            if (results != null && results.count > 0) {
                clear();
                for (Descipline descipline : filterList) {
                    add(descipline);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
