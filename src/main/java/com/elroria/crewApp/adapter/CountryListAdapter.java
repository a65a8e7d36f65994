/*
 * Feeds Country names to a filterable list and narrows them by a typed prefix. The caller's list
 * is handed to ArrayAdapter and also kept as items, while tempItems keeps a full copy. The filter
 * searches that copy, then clears and refills the shared list, so getCount and getItem see only
 * the matches.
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
import com.elroria.crewApp.api.masterData.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends ArrayAdapter<Country> {
    Context context;
    private int resourceId;
    /**
     * tempItems is copied once here, so entries added to items later are never searched.
     */
    private List<Country> items, tempItems, suggestions;
    public CountryListAdapter(Context context, int resourceId,
                               List<Country> items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        tempItems = new ArrayList<Country>(items);
        suggestions = new ArrayList<Country>();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            // Only a missing row is inflated, and that needs context to be an Activity; a recycled
            // row is reused as it is.
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(resourceId, parent, false);
            }
            View root = view.findViewById(R.id.root);
            ((BaseActivity)context).setViewDirection(root,true);

            Country Country = getItem(position);
            TextView Countrylabel = (TextView) view.findViewById(R.id.item_text);
            if (Country != null && Country.getName() != null)
            {
                Countrylabel.setText(Country.getName());
            }
        }catch (Exception e){
            // Any failure, such as a context that is not a BaseActivity, is only printed, and the
            // row is returned as far as it was built.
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
        // Positions shift after filtering, so the same id may point to a different country later.
        return position;
    }

    @Override
    public Country getItem(int position) {
        return items.get(position);
    }

    @Override
    public Filter getFilter() {
        return countryFilter;
    }

    private Filter countryFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return  ((Country) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Case-insensitive prefix match: "in" keeps India and Indonesia but not Spain. A null
            // constraint gives zero results, which empties the list.
            if (constraint != null) {
                List<Country> suggestions = new ArrayList<Country>();
                for (Country countryModels : tempItems) {
                    if ((countryModels.getName()).toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(countryModels);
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
            List<Country> filterList = (ArrayList<Country>) results.values;
            // Zero results clear the list; otherwise the list is cleared and refilled with the
            // matches in snapshot order.
            if (results != null && results.count > 0) {
                clear();
                for (Country country : filterList) {
                    add(country);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
