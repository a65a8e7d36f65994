/*
 * Backs a nationality suggestion dropdown: getView writes each Nationality name into item_text,
 * and the filter keeps only names that start with the typed text, ignoring case. ArrayAdapter
 * keeps the list passed in, so publishResults' clear() and add() rewrite items in place, and
 * getCount and getItem then report the filtered rows. tempItems stays the full set that every
 * search scans.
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
import com.elroria.crewApp.api.masterData.Nationality;

import java.util.ArrayList;
import java.util.List;

public class NationListAdapter  extends ArrayAdapter<Nationality> {

    private List<Nationality> items;
    private List<Nationality> tempItems;
    private List<Nationality> suggestions;
    private int resourceId;
    private Context context;
    private Filter countryFilter  = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A picked suggestion is turned into text by its name.
            return ((Nationality) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<Nationality> suggestions = new ArrayList<>();
                for (Nationality nat : tempItems) {
                    // This is a prefix match on lower-cased text: "an" keeps "Andorra" but not
                    // "Sudan", which only contains it.
                    if (nat.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(nat);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives an empty result, which clears the shown list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Nationality> filterList = (ArrayList<Nationality>) results.values;
            // Zero matches empty the list; otherwise items is refilled with the matches in
            // tempItems order.
            if (results != null && results.count > 0) {
                clear();
                for (Nationality calCat : filterList) {
                    add(calCat);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

    public NationListAdapter(Context context, int resourceId, List<Nationality> items){
        super(context,resourceId,items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        // The copy is made once, so rows added to the caller's list afterwards are not searched.
        tempItems = new ArrayList<>(this.items);
        suggestions = new ArrayList<>();

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {

            if (convertView == null) {
                // convertView is reused when given; the context must be an Activity for its layout
                // inflater.
                LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
                convertView = inflater.inflate(resourceId, parent, false);
            }
            Nationality obj = getItem(position);
            TextView label = convertView.findViewById(R.id.item_text);

            // A null item or name leaves the row's current text unchanged.
            if(obj != null && obj.getName() !=null) {
                label.setText(obj.getName());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Nationality getItem(int position) {
        return items.get(position);
    }

    @Override
    public Filter getFilter() {
        return countryFilter;
    }

}
