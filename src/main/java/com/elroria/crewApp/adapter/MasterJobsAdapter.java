/*
 * Backs a suggestion dropdown of Payload titles: getView inflates or reuses a row and writes the
 * title into item_text, and the filter keeps titles that contain the typed text, ignoring case.
 * ArrayAdapter keeps the list passed in, so publishResults' clear() and add() rewrite items in
 * place, and items is what getCount and getItem read. tempItems, copied in the constructor, stays
 * the full set that every search scans.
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
import com.elroria.crewApp.api.masterJob.Payload;

import java.util.ArrayList;
import java.util.List;

public class MasterJobsAdapter extends ArrayAdapter<Payload> {

    private List<Payload> items;
    private List<Payload> tempItems;
    private List<Payload> suggestions;
    private int resourceId;
    private Context context;
    private Filter countryFilter  = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A picked suggestion is turned into text by its title.
            return ((Payload) resultValue).getTitle();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                List<Payload> suggestions = new ArrayList<>();
                for (Payload nat : tempItems) {
                    // Both sides are lower-cased before contains(), so constraint "ENG" keeps a
                    // title "Deck Engineer". Scanning tempItems rather than items lets a wider
                    // search bring back rows that an earlier pass removed.
                    if (nat.getTitle().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(nat);
                    }
                }
                FilterResults filterResults = new FilterResults();
                // A new suggestions list is handed out on every call, so a later pass never
                // changes results that were already published.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives empty results with count 0, which publishResults handles
                // by clearing the list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Payload> filterList = (ArrayList<Payload>) results.values;
            // Zero matches empty the shown list; otherwise items is refilled with the matches in
            // tempItems order.
            if (results != null && results.count > 0) {
                clear();
                for (Payload calCat : filterList) {
                    add(calCat);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

    public MasterJobsAdapter(Context context, int resourceId, List<Payload> items){
        super(context,resourceId,items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        tempItems = new ArrayList<>(this.items);
        suggestions = new ArrayList<>();

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {

            if (convertView == null) {
                // convertView is reused when given; the context must be an Activity, whose layout
                // inflater builds new rows.
                LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
                convertView = inflater.inflate(resourceId, parent, false);
            }
            Payload obj = getItem(position);
            TextView label = convertView.findViewById(R.id.item_text);

            // A null title leaves the row's current text unchanged; a null item throws and is
            // caught below.
            if(obj.getTitle() != null) {
                label.setText(obj.getTitle());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return convertView;
    }

    @Override
    public Payload getItem(int position) {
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
        return position;
    }
}
