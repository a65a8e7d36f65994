/*
 * Supplies string suggestions through an ArrayAdapter whose Filter keeps candidates that contain
 * the typed text, ignoring case. items is the same list handed to ArrayAdapter, so the filter's
 * clear and add calls rewrite it, and getView reads the current matches from it. setData replaces
 * only the candidate copy, so new data affects the next filter run, not the rows already shown.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter {
    private Context context;
    private int resource;
    /**
     * tempItems holds every candidate that filtering searches. The filter builds its own local
     * match list instead of using the suggestions field.
     */
    private List<String> items, tempItems, suggestions;

    public AutoSuggestAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, 0, objects);
        this.context = context;
        this.resource = resource;
        this.items = objects;
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }
        String roleItem = items.get(position);
        // A convertView that is not a TextView is returned unchanged, with no text set.
        if (roleItem != null && convertView instanceof TextView) {

            ((TextView) convertView).setText(roleItem);

        }

        return convertView;
    }

    @Nullable
    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Results are plain strings, so a chosen row converts back to text with a simple cast.
            return (String) resultValue;
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // A fresh suggestions list is built on every run, and Filter runs
                // this method on a worker thread.
                List<String> suggestions = new ArrayList<>();
                for (String country : tempItems) {
                    // Example: the constraint "ind" keeps "India" and "Sindh", because both
                    // lowercased strings contain "ind".
                    if (country.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(country);
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint yields empty results with count 0, which publishResults skips,
                // so the current rows stay.
                return new Filter.FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            List<String> filterList = (ArrayList<String>) results.values;
            // Only a non-empty result replaces the rows; when nothing matches, the previous
            // suggestions stay on screen.
            if (results != null && results.count > 0) {
                clear();
                for (String requestType : filterList) {
                    add(requestType);
                    notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Copies the given list, so later changes to the caller's list do not alter the candidates.
     */
    public void setData(List<String> objects){
        tempItems = new ArrayList<>(objects);
    }
}
