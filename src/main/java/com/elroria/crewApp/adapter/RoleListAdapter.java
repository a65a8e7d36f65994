/*
 * Backs a dropdown of Position entries whose rows show each position's name, with its own filter
 * that narrows the shown rows by name prefix. A copy of the starting list is kept apart so every
 * search runs against the full set, while results are written back into the live list through
 * clear() and add(). Filtering follows the two Filter steps: matching off the UI thread, then
 * publishing on it.
 */
package com.elroria.crewApp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.masterData.Position;

import java.util.ArrayList;
import java.util.List;

public class RoleListAdapter extends ArrayAdapter<Position> {

    /**
     * items is the list handed to the constructor and read by getItem and getCount; tempItems is
     * the snapshot that searches read; suggestions holds the latest matches.
     */
    private List<Position> items, tempItems, suggestions;
    private Context context;
    private int resourceId;

    public RoleListAdapter(@NonNull Context context, int resource, List<Position> objects) {
        super(context, resource, objects);
        items = objects;
        this.context = context;
        resourceId = resource;
        // Copied before any filtering, so later clear() calls on the shown list cannot empty the
        // search source.
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Nullable
    @Override
    public Position getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        try {
            if (convertView == null) {
                // The inflater comes from the context cast to Activity, so the adapter must be
                // built with an Activity; any other context throws here, the exception is printed
                // and the possibly null convertView is returned.
                convertView = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);
            }
            Position role = getItem(position);
            TextView txt1 = (TextView) convertView.findViewById(R.id.item_text);
            if (null != role && null != role.getName()) {
                txt1.setText(role.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return countryFilter;
    }

    private Filter countryFilter = new Filter() {

        @Override
        public String convertResultToString(Object resultValue) {
            return ((Position) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                if (suggestions != null) {
                    suggestions = new ArrayList<>();
                }

                // Case-insensitive prefix match: typing "eng" keeps "Engineer" but not "Chief
                // Engineer".
                for (Position role : tempItems) {
                    if (role.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(role);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives empty results with count 0, which publishResults treats
                // as no match and clears the list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null) {
                try {
                    ArrayList<Position> filterList = (ArrayList<Position>) results.values;
                    if (results != null && results.count > 0) {
                        // Replaces the shown rows with the matches; clear and add act on the list
                        // items also refers to, so getCount follows them.
                        clear();
                        for (Position role : filterList) {
                            add(role);
                            notifyDataSetChanged();
                        }
                    } else {
                        clear();
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
