/*
 * Feeds Descipline names to a filterable list and narrows them by prefix. The given list is shared
 * with ArrayAdapter as items and copied into tempItems. Filtering reads only the copy, and
 * publishing results clears and refills the shared list, so getCount and getItem follow the
 * current matches. Rows show the name in R.id.item_text with the BaseActivity's layout direction.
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

public class DescplineListAdapter extends ArrayAdapter<Descipline> {
    Context context;
    private int resourceId;
    /**
     * items changes with every filter result, while tempItems stays the full set captured at
     * construction.
     */
    private List<Descipline> items, tempItems, suggestions;

    public DescplineListAdapter(Context context, int resourceId,
                               List<Descipline> items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        tempItems = new ArrayList<Descipline>(items);
        suggestions = new ArrayList<Descipline>();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            // A null convertView is inflated from resourceId, which requires an Activity context;
            // otherwise the recycled row is refilled.
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(resourceId, parent, false);
            }
            View root = view.findViewById(R.id.root);
            ((BaseActivity)context).setViewDirection(root,true);

            Descipline descipline = getItem(position);
            TextView lblName = (TextView) view.findViewById(R.id.item_text);
            // A null name leaves whatever text the recycled label already had.
            if (descipline != null && descipline.getName() != null)
            {
                lblName.setText(descipline.getName());
            }
        }catch (Exception e){
            // Errors, including a context that is not a BaseActivity, are printed, and the partly
            // built row is returned.
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across filtering.
        return position;
    }

    @Override
    public Descipline getItem(int position) {
        return items.get(position);
    }

    @Override
    public Filter getFilter() {
        return countryFilter;
    }

    /**
     * countryFilter holds the filter that getFilter returns; convertResultToString gives the
     * chosen entry's name as its text.
     */
    private Filter countryFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return  ((Descipline) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Keeps entries whose lower-cased name starts with the lower-cased constraint, e.g.
            // "eng" keeps Engineering but not Deck Engineer. A null constraint gives an empty
            // result.
            if (constraint != null) {
                List<Descipline> suggestions = new ArrayList<Descipline>();
                for (Descipline descipline : tempItems) {
                    if ((descipline.getName()).toLowerCase().startsWith(constraint.toString().toLowerCase())) {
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
            List<Descipline> filterList = (ArrayList<Descipline>) results.values;
            // A positive count replaces the list with the matches; a zero count just clears it.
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
