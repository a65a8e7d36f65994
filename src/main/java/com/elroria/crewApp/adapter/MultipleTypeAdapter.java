/*
 * Shows one of several selection lists in a RecyclerView, picked by the TYPE string given to the
 * constructor: single-choice radio rows, multi-choice filter checkboxes, or parent rows that
 * expand into a nested child list, with create, bind and filterdata each switching on TYPE. State
 * lives in three list references: filteredlist is the full source, subdiscipline holds the rows on
 * screen, and filterdata, cleardata and updateList rebuild subdiscipline before notifying the
 * adapter. Checked flags are stored on the item objects themselves, so click handlers change the
 * flags and the next bind redraws from them. Choices go out through the OnItemCheckListener passed
 * in, as onItemCheck for single picks and onMultipleItemCheck with comma-joined names and ids for
 * the checkbox filters. The adapter is also the second listener of every nested child adapter it
 * builds, and the context is cast to DisplayActivity and BaseActivity along many paths, so it must
 * be usable as both.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.DisplayActivity;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.role.PayloadItem;
import com.elroria.crewApp.api.subDiscipline.DisciplinePayload;
import com.elroria.crewApp.api.subDiscipline.SubDiscipline;
import com.elroria.crewApp.api.subDiscipline.SubDisciplineItem;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.OnItemCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * T is not bounded: each TYPE casts items to its own model class, so the list passed in must hold
 * the model that TYPE expects, or binding and filtering throw ClassCastException.
 */
public class MultipleTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemCheckListener, Filterable {
    /**
     * Replaced on every parent-row bind, so it only refers to the child adapter created most
     * recently.
     */
    SubDisciplineSubItemAdapter subDisciplineSubItemAdapter;
    /**
     * Adapter position of the last single-choice click; stays -1 until a row is clicked.
     */
    public int mSelectedItem = -1;
    /**
     * Comma-joined names from selectedItemsList, rebuilt on every checkbox click and passed to
     * onMultipleItemCheck.
     */
    public String mselectedItems = "";
    /**
     * Comma-joined ids in the same order as mselectedItems, so the nth name matches the nth id.
     */
    public String mselectedItemsIDS = "";
    /**
     * Written and read only inside getFilter; getItemCount and binding go by subdiscipline
     * instead.
     */
    List<T> filteredItems;
    /**
     * Current multi-choice selection in click order, shared by the three checkbox holder types;
     * starts empty unless a list is handed to the constructor.
     */
    private List<T> selectedItemsList = new ArrayList<>();
    private Context context;
    /**
     * Rows currently on screen; getItemCount, binding and every click loop index into this list.
     */
    private List<T> subdiscipline;
    /**
     * Full source list that filterdata and cleardata always start from, so a search never loses
     * items.
     */
    private List<T> filteredlist;
    /**
     * Compared with equalsIgnoreCase everywhere, so "Role" and "role" select the same behaviour.
     */
    private String TYPE;
    /**
     * Receives both single picks and the multi-choice strings; it is also handed on to each nested
     * child adapter.
     */
    OnItemCheckListener listener;

    /**
     * All three list fields start out pointing at the same list instance; filterdata and cleardata
     * later give subdiscipline a list of its own.
     */
    public MultipleTypeAdapter(Context context, List<T> subdiscipline, String type, OnItemCheckListener listener, List<T> selecteditem) {
        this.context = context;
        this.subdiscipline = subdiscipline;
        this.TYPE = type;
        this.listener = listener;
        this.filteredItems = subdiscipline;
        this.filteredlist = subdiscipline;

        // A null selecteditem keeps the fresh empty list; a non-null one is used as is, so adds
        // and removes below change the caller's list.
        if (selecteditem != null) {
            selectedItemsList = selecteditem;
        }
    }

    /**
     * Clears and refills the shown list in place and then makes list the new source for filterdata
     * and cleardata; list itself is kept by reference, not copied.
     */
    public void updateList(List<T> list) {
        subdiscipline.clear();
        subdiscipline.addAll(list);
        notifyDataSetChanged();
        filteredlist = list;
    }

    /**
     * Returns 0 both for a null list and for an empty one.
     */
    public int getsize() {
        if (subdiscipline != null && subdiscipline.size() > 0) {
            return subdiscipline.size();
        }
        return 0;
    }

    /**
     * Rebuilds the shown rows from filteredlist by a case-insensitive substring match on names,
     * reports through recordVisibility whether anything is left, then notifies. An empty query
     * matches every name, because every string contains the empty string. Example: query "IN"
     * keeps "India" and "Spain" but drops "Peru".
     */
    public void filterdata(String textSearch) {
        List<T> tempList = new ArrayList<>();
        // CountryPayload backs nationality, country and filterCountryCode; role PayloadItem backs
        // role, filterRole and jobAlertDesignation; DisciplinePayload backs filterDiscipline; any
        // other TYPE takes the nested parent branch at the end.
        if (TYPE.equalsIgnoreCase("nationality")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((CountryPayload) filteredlist.get(i)).getName().toLowerCase().contains(textSearch.toLowerCase())) {
                    tempList.add(filteredlist.get(i));
                }
            }
            // A new list is assigned rather than filtering in place, so filteredlist keeps every
            // source item for the next query.
            subdiscipline = tempList;
            // recordVisibility gets false only when no item matched the query.
            if (tempList.size() > 0) {
                ((DisplayActivity) context).recordVisibility(true);

            } else {
                ((DisplayActivity) context).recordVisibility(false);

            }
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("country")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((CountryPayload) filteredlist.get(i)).getName().toLowerCase().contains(textSearch.toLowerCase())) {
                    tempList.add(filteredlist.get(i));
                }
            }
            subdiscipline = tempList;
            if (tempList.size() > 0) {
                ((DisplayActivity) context).recordVisibility(true);

            } else {
                ((DisplayActivity) context).recordVisibility(false);

            }
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("role") || TYPE.equalsIgnoreCase("filterRole")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((PayloadItem) filteredlist.get(i)).getName().toLowerCase().contains(textSearch.toLowerCase())) {
                    tempList.add(filteredlist.get(i));
                }
            }
            subdiscipline = tempList;
            if (tempList.size() > 0) {
                ((DisplayActivity) context).recordVisibility(true);

            } else {
                ((DisplayActivity) context).recordVisibility(false);

            }
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("filterCountryCode")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((CountryPayload) filteredlist.get(i)).getName().toLowerCase().contains(textSearch.toLowerCase())) {
                    tempList.add(filteredlist.get(i));
                }
            }
            subdiscipline = tempList;
            if (tempList.size() > 0) {
                ((DisplayActivity) context).recordVisibility(true);

            } else {
                ((DisplayActivity) context).recordVisibility(false);

            }
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("filterDiscipline")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((DisciplinePayload) filteredlist.get(i)).getName().toLowerCase().contains(textSearch.toLowerCase())) {
                    tempList.add(filteredlist.get(i));
                }
            }
            subdiscipline = tempList;
            if (tempList.size() > 0) {
                ((DisplayActivity) context).recordVisibility(true);

            } else {
                ((DisplayActivity) context).recordVisibility(false);

            }
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("jobAlertDesignation")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((PayloadItem) filteredlist.get(i)).getName().toLowerCase().contains(textSearch.toLowerCase())) {
                    tempList.add(filteredlist.get(i));
                }
            }
            subdiscipline = tempList;
            if (tempList.size() > 0) {
                ((DisplayActivity) context).recordVisibility(true);

            } else {
                ((DisplayActivity) context).recordVisibility(false);

            }
            notifyDataSetChanged();
        } else {

            // Keep parents whose sub disciplines match (expanded while searching) plus the "none" entry
            for (int i = 0; i < filteredlist.size(); i++) {

                // Parents are taken from filteredlist, the source objects, so the checked flags
                // set below stay on them after the search.
                com.elroria.crewApp.api.subDiscipline.PayloadItem payloadItem = (com.elroria.crewApp.api.subDiscipline.PayloadItem) filteredlist.get(i);
                List<SubDisciplineItem> filteredBeanList = new ArrayList<>();
                // A null child list counts the same as one with no matches.
                if (payloadItem.getSubDiscipline() != null) {
                    for (int j = 0; j < payloadItem.getSubDiscipline().size(); j++) {

                        // Example: query "pa" keeps a child named "Painter" and drops "Welder".
                        if (payloadItem.getSubDiscipline().get(j).getName().toLowerCase().contains(textSearch.toLowerCase())) {
                            filteredBeanList.add(payloadItem.getSubDiscipline().get(j));
                        }
                    }
                }
                // For an ordinary parent, checked means expanded: it opens when a non-empty query
                // matched some children and closes on an empty query, where every child matches.
                if (filteredBeanList.size() > 0) {
                    if (textSearch.length() > 0) {
                        payloadItem.setChecked(true);
                    } else {
                        payloadItem.setChecked(false);
                    }
                } else {
                    // The none entry's flag is its selection, so its current value is kept.
                    if (payloadItem.getName().equalsIgnoreCase(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_none))) {
                        if (payloadItem.getChecked()) {
                            payloadItem.setChecked(true);
                        } else {
                            payloadItem.setChecked(false);
                        }

                    } else {
                        // A parent with no matching child collapses during a search; with an empty
                        // query this branch is reached only when the parent has no children at
                        // all, and it is marked checked.
                        if (textSearch.length() > 0) {
                            payloadItem.setChecked(false);
                        } else {
                            payloadItem.setChecked(true);
                        }
                    }
                }


                // The row is a copy holding only the matching children, but those children are the
                // original objects, so checking a child on the row also changes the source.
                com.elroria.crewApp.api.subDiscipline.PayloadItem payloadItemnew = new com.elroria.crewApp.api.subDiscipline.PayloadItem();
                payloadItemnew.setChecked(payloadItem.getChecked());
                payloadItemnew.setId(payloadItem.getId());
                payloadItemnew.setName(payloadItem.getName());
                payloadItemnew.subDiscipline = filteredBeanList;

                // Parents with no match are left out, while the none entry is added on every
                // query. Example: query "pa" shows Engineering with only Painter and hides a
                // parent whose children are Welder and Fitter.
                if (filteredBeanList.size() > 0) {
                    tempList.add((T) payloadItemnew);
                } else {
                    if (payloadItem.getName().equalsIgnoreCase(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_none))) {
                        tempList.add((T) payloadItemnew);
                    }
                }
            }

            // recordVisibility is told whether any parent row, including the none entry, survived.
            subdiscipline = tempList;
            if (tempList.size() > 0) {
                ((DisplayActivity) context).recordVisibility(true);

            } else {
                ((DisplayActivity) context).recordVisibility(false);

            }
            notifyDataSetChanged();
        }
    }

    /**
     * Layout and holder depend on TYPE alone and viewType is ignored: the four filter types use
     * filter_adapter_list, nationality, country, role and jobAlertDesignation use
     * nationality_adapter_item, and any other TYPE gets a parent row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        if (TYPE.equalsIgnoreCase("nationality")) {
            view = LayoutInflater.from(context).inflate(R.layout.nationality_adapter_item, parent, false);
            return new NationalityViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("country")) {
            view = LayoutInflater.from(context).inflate(R.layout.nationality_adapter_item, parent, false);
            return new NationalityViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("filter")) {
            view = LayoutInflater.from(context).inflate(R.layout.filter_adapter_list, parent, false);
            return new FilterViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("filterRole")) {
            view = LayoutInflater.from(context).inflate(R.layout.filter_adapter_list, parent, false);
            return new FilterRoleViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("filterDiscipline")) {
            view = LayoutInflater.from(context).inflate(R.layout.filter_adapter_list, parent, false);
            return new FilterDisciplineViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("filterCountryCode")) {
            view = LayoutInflater.from(context).inflate(R.layout.filter_adapter_list, parent, false);
            return new FilterCountryViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("role")) {
            view = LayoutInflater.from(context).inflate(R.layout.nationality_adapter_item, parent, false);
            return new NationalityViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("jobAlertDesignation")) {
            view = LayoutInflater.from(context).inflate(R.layout.nationality_adapter_item, parent, false);
            return new NationalityViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.sub_discipline_adapter_item, parent, false);
            return new SubDisciplineViewHolder(view);
        }

    }

    /**
     * Has to keep the same TYPE mapping as onCreateViewHolder, because each holder is cast back to
     * the class created there.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (TYPE.equalsIgnoreCase("nationality")) {
            ((NationalityViewHolder) holder).setNationalityDetails((subdiscipline.get(position)));
        } else if (TYPE.equalsIgnoreCase("country")) {
            ((NationalityViewHolder) holder).setNationalityDetails((subdiscipline.get(position)));
        } else if (TYPE.equalsIgnoreCase("filter")) {
            ((FilterViewHolder) holder).setFilterDetails((subdiscipline.get(position)));
        } else if (TYPE.equalsIgnoreCase("filterRole")) {
            ((FilterRoleViewHolder) holder).setFilterDetails((subdiscipline.get(position)));
        } else if (TYPE.equalsIgnoreCase("filterDiscipline")) {
            ((FilterDisciplineViewHolder) holder).setFilterDetails((subdiscipline.get(position)));
        } else if (TYPE.equalsIgnoreCase("filterCountryCode")) {
            ((FilterCountryViewHolder) holder).setFilterDetails((subdiscipline.get(position)));
        } else if (TYPE.equalsIgnoreCase("role")) {
            ((NationalityViewHolder) holder).setNationalityDetails((subdiscipline.get(position)));
        } else if (TYPE.equalsIgnoreCase("jobAlertDesignation")) {
            ((NationalityViewHolder) holder).setNationalityDetails((subdiscipline.get(position)));
        } else {
            ((SubDisciplineViewHolder) holder).setSubDisciplineDetails((subdiscipline.get(position)));
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never recycled into
     * a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids are positions, so the same item gets a new id when filtering moves it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Counts the rows in subdiscipline, not filteredItems, so filterdata, cleardata and
     * updateList are what change the displayed rows.
     */
    @Override
    public int getItemCount() {
        return subdiscipline.size();
    }

    /**
     * Only a non-empty query with TYPE "nationality" changes the rows, through filterdata. An
     * empty query just points filteredItems at the rows already shown.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on a worker thread under Filter's contract; all it does is choose which list
            // object to publish.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    // An empty query publishes the shown rows unchanged.
                    filteredItems = subdiscipline;
                } else {
                    // A non-empty query leaves filteredItems as it was; the list made here is
                    // never filled.
                    ArrayList<T> filteredList = new ArrayList<>();
                }
                // values carries whatever filteredItems holds at this point.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, so filterdata can replace the rows and call into
                // DisplayActivity from here.
                if (charSequence != null && charSequence.length() > 0 && TYPE.equalsIgnoreCase("nationality")) {
                    filterdata(charSequence.toString());
                }
                // filteredItems takes the list chosen in performFiltering; the rows on screen are
                // still subdiscipline.
                filteredItems = (ArrayList<T>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * This adapter is handed to every SubDisciplineSubItemAdapter it creates. Only isSelected true
     * has any effect here. The loop looks up each shown parent's source item in filteredlist by id
     * and name.
     */
    @Override
    public void onItemCheck(int SubDisciplineId, String title, String countryCallingCode, boolean isSelected) {
        if (isSelected) {
            Log.d("MultipleTypeAdapter", "onItemCheck: " + title);
            // Walks the shown rows, which during a search are the copies made by filterdata.
            for (int i = 0; i < subdiscipline.size(); i++) {
                com.elroria.crewApp.api.subDiscipline.PayloadItem parentBean = (com.elroria.crewApp.api.subDiscipline.PayloadItem) subdiscipline.get(i);
                List<SubDisciplineItem> subDisList = parentBean.getSubDiscipline();
                // Picking none marks the source none entry checked; the loop repeats this for
                // every row, but the flag only changes the first time.
                if (title.equalsIgnoreCase(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_none))) {
                    if (!sourceOf(parentBean).getChecked()) {
                        sourceOf(parentBean).setChecked(true);
                    }
                } else {
                    // Picking anything else unchecks every shown child; during a search the shown
                    // parents hold only matching children, so only those are reset.
                    if (parentBean.getSubDiscipline() != null && parentBean.getSubDiscipline().size() > 0) {
                        for (int j = 0; j < subDisList.size(); j++) {
                            subDisList.get(j).setChecked(false);
                        }
                    } else {
                        // The none row has no children; if its source is checked, both the shown
                        // row and the source are unchecked.
                        if (parentBean.getName().equalsIgnoreCase(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_none)) && sourceOf(parentBean).getChecked()) {
                            ((com.elroria.crewApp.api.subDiscipline.PayloadItem) subdiscipline.get(i)).setChecked(false);
                            sourceOf(parentBean).setChecked(false);
                        }
                    }
                }

            }
            // Redraws every row so radio buttons and child checks follow the updated flags.
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the source item in filteredlist for a shown row, either as the same object or by equal
     * id and name. Search rows are copies, so a flag has to be set on the source as well to
     * survive the next filterdata or cleardata. Example: a shown copy with id 7 and name "None"
     * resolves to the source item with id 7 and name "None".
     */
    private com.elroria.crewApp.api.subDiscipline.PayloadItem sourceOf(com.elroria.crewApp.api.subDiscipline.PayloadItem shown) {
        for (T item : filteredlist) {
            com.elroria.crewApp.api.subDiscipline.PayloadItem source = (com.elroria.crewApp.api.subDiscipline.PayloadItem) item;
            // Ids and names pass through String.valueOf, so null values compare as the text "null"
            // instead of throwing.
            if (source == shown || (String.valueOf(source.getId()).equals(String.valueOf(shown.getId())) && String.valueOf(source.getName()).equals(String.valueOf(shown.getName())))) {
                return source;
            }
        }
        // Falls back to the shown item, so a row without a source is updated in place.
        return shown;
    }

    /**
     * For the flat types, unchecks every source item and shows the whole source list again; unlike
     * filterdata, it never calls recordVisibility.
     */
    public void cleardata() {
        List<T> tempList = new ArrayList<>();
        if (TYPE.equalsIgnoreCase("nationality")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                ((CountryPayload) filteredlist.get(i)).setChecked(false);
                tempList.add(filteredlist.get(i));
            }
            subdiscipline = tempList;
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("role") || TYPE.equalsIgnoreCase("filterRole")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                ((PayloadItem) filteredlist.get(i)).setChecked(false);
                tempList.add(filteredlist.get(i));
            }
            subdiscipline = tempList;
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("filterCountryCode")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                ((CountryPayload) filteredlist.get(i)).setChecked(false);
                tempList.add(filteredlist.get(i));
            }
            subdiscipline = tempList;
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("filterDiscipline")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                ((DisciplinePayload) filteredlist.get(i)).setChecked(false);
                tempList.add(filteredlist.get(i));
            }
            subdiscipline = tempList;
            notifyDataSetChanged();
        } else {
            // Child checks are cleared on the original items, and every parent is shown again.
            for (int i = 0; i < filteredlist.size(); i++) {

                // Works on the source parents directly, so the unchecked children stay unchecked
                // on later searches.
                com.elroria.crewApp.api.subDiscipline.PayloadItem payloadItem = (com.elroria.crewApp.api.subDiscipline.PayloadItem) filteredlist.get(i);
                List<SubDisciplineItem> filteredBeanList = new ArrayList<>();
                if (payloadItem.getSubDiscipline() != null) {
                    for (int j = 0; j < payloadItem.getSubDiscipline().size(); j++) {

                        // Each child is unchecked before it is collected.
                        payloadItem.getSubDiscipline().get(j).setChecked(false);
                        filteredBeanList.add(payloadItem.getSubDiscipline().get(j));

                    }
                }
                com.elroria.crewApp.api.subDiscipline.PayloadItem payloadItemnew = new com.elroria.crewApp.api.subDiscipline.PayloadItem();
                payloadItemnew.setChecked(payloadItem.getChecked());
                payloadItemnew.setId(payloadItem.getId());
                payloadItemnew.setName(payloadItem.getName());
                payloadItemnew.subDiscipline = filteredBeanList;

                // The source parent itself becomes the row, so after clearing, rows and
                // filteredlist share objects and each parent keeps its current expanded flag.
                tempList.add((T) payloadItem);

            }
            subdiscipline = tempList;
            notifyDataSetChanged();
        }
    }

    /**
     * Empty: the checkbox holders send their strings to listener, not to this adapter.
     */
    @Override
    public void onMultipleItemCheck(String itemString, String itemIdString) {

    }

    /**
     * Single-choice row for nationality, country, role and jobAlertDesignation; the radio shows
     * the item's checked flag at bind time.
     */
    class NationalityViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_nationality;
        private RadioButton rd_selected;

        NationalityViewHolder(View view) {
            super(view);
            this.txt_nationality = view.findViewById(R.id.txt_nationality);
            this.rd_selected = view.findViewById(R.id.rd_selected);
            View root = view.findViewById(R.id.nationality_root);
            ((DisplayActivity) context).setViewDirection(root, true);
        }

        /**
         * Handles three item models, told apart with instanceof; anything other than role
         * PayloadItem or CountryPayload is cast to SubDiscipline.
         */
        void setNationalityDetails(final T specificObjectData) {

            if (specificObjectData instanceof PayloadItem) {
                PayloadItem crewSubBeanModal = (PayloadItem) specificObjectData;
                if (crewSubBeanModal != null && crewSubBeanModal.getName() != null) {
                    txt_nationality.setText(crewSubBeanModal.getName());
                }
                if (crewSubBeanModal != null && crewSubBeanModal.getName() != null) {
                    rd_selected.setText(crewSubBeanModal.getName());
                }
                if (crewSubBeanModal.getChecked()) {
                    rd_selected.setChecked(true);
                } else {
                    rd_selected.setChecked(false);
                }
            } else if (specificObjectData instanceof CountryPayload) {
                CountryPayload countryBeanModal = (CountryPayload) specificObjectData;
                if (countryBeanModal != null && countryBeanModal.getName() != null) {
                    txt_nationality.setText(countryBeanModal.getName());
                }
                if (countryBeanModal != null && countryBeanModal.getName() != null) {
                    rd_selected.setText(countryBeanModal.getName());
                }
                if (countryBeanModal.getChecked()) {
                    rd_selected.setChecked(true);
                } else {
                    rd_selected.setChecked(false);
                }
            } else {

                SubDiscipline subDiscipline = (SubDiscipline) specificObjectData;
                if (subDiscipline != null && subDiscipline.getTitle() != null) {
                    txt_nationality.setText(subDiscipline.getTitle());
                }
                if (subDiscipline != null && subDiscipline.getTitle() != null) {
                    rd_selected.setText(subDiscipline.getTitle());
                }
                if (subDiscipline != null && subDiscipline.getChecked()) {
                    rd_selected.setChecked(true);
                } else {
                    rd_selected.setChecked(false);
                }
                for (int i = 0; i < subdiscipline.size(); i++) {
                    subDiscipline.setChecked(false);
                }
            }

            // A new click listener is attached on every bind, so the handler always holds the item
            // bound most recently.
            rd_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is -1 once the holder has left the adapter; then no index
                    // matches and every shown row ends up unchecked.
                    mSelectedItem = getAdapterPosition();
                    if (specificObjectData instanceof PayloadItem) {
                        // Checks the clicked item and unchecks every other shown row; items hidden
                        // by a search keep their flags.
                        for (int i = 0; i < subdiscipline.size(); i++) {
                            if (i == mSelectedItem) {
                                ((PayloadItem) specificObjectData).setChecked(true);
                            } else {
                                ((PayloadItem) subdiscipline.get(i)).setChecked(false);
                            }
                        }
                        // The third argument is the role id again, as text.
                        listener.onItemCheck(((PayloadItem) specificObjectData).getId(), ((PayloadItem) specificObjectData).getName(), String.valueOf(((PayloadItem) specificObjectData).getId()), true);
                    } else if (specificObjectData instanceof CountryPayload) {
                        for (int i = 0; i < subdiscipline.size(); i++) {
                            if (i == mSelectedItem) {
                                ((CountryPayload) specificObjectData).setChecked(true);
                            } else {
                                ((CountryPayload) subdiscipline.get(i)).setChecked(false);
                            }
                        }
                        // Country rows send the telephone ISD code as the third argument.
                        listener.onItemCheck(((CountryPayload) specificObjectData).getId(), ((CountryPayload) specificObjectData).getName(), String.valueOf(((CountryPayload) specificObjectData).getTelephone_isd_code()), true);

                    } else {
                        ((SubDiscipline) specificObjectData).setChecked(true);
                        // SubDiscipline rows send an empty code and are checked without unchecking
                        // the others.
                        listener.onItemCheck(((SubDiscipline) specificObjectData).getId(), ((SubDiscipline) specificObjectData).getTitle(), String.valueOf(""), true);

                    }
                    // Full redraw so the previously chosen radio shows as off.
                    notifyDataSetChanged();

                }
            });
        }


    }

    /**
     * Parent row: the none entry shows a radio button, any other parent shows an arrow and a
     * nested child list that it opens and closes.
     */
    class SubDisciplineViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_parentName;
        private ImageView iv_arrow;
        RadioButton iv_radioButton;

        RecyclerView rv_child_subDiscipline;

        SubDisciplineViewHolder(View view) {
            super(view);

            txt_parentName = (TextView) view.findViewById(R.id.txt_parentName);
            iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            iv_radioButton = (RadioButton) view.findViewById(R.id.iv_radioButton);
            rv_child_subDiscipline = (RecyclerView) view.findViewById(R.id.rv_child_subDiscipline);
            View root = view.findViewById(R.id.root);
            ((DisplayActivity) context).setViewDirection(root, true);

            View innerroot = view.findViewById(R.id.inner_root);

            ((DisplayActivity) context).setViewDirection(innerroot, true);
        }

        void setSubDisciplineDetails(final T subDiscipline) {
            final com.elroria.crewApp.api.subDiscipline.PayloadItem subDivItem = (com.elroria.crewApp.api.subDiscipline.PayloadItem) subDiscipline;
            if (subDivItem.getName() != null) {
                txt_parentName.setText(subDivItem.getName());
            }
            // The none entry is recognised by its localized name compared without case, the same
            // test used throughout this adapter.
            if (subDivItem.getName().equalsIgnoreCase(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_none))) {
                if (subDivItem.getChecked()) {
                    iv_radioButton.setChecked(true);
                } else {
                    iv_radioButton.setChecked(false);
                }
                iv_arrow.setVisibility(View.GONE);
                iv_radioButton.setVisibility(View.VISIBLE);
            } else {
                // For ordinary parents the radio is hidden, and checked decides only whether the
                // children are shown.
                iv_arrow.setVisibility(View.VISIBLE);
                iv_radioButton.setVisibility(View.GONE);
                // Checked parents are shown expanded
                if (subDivItem.getChecked()) {

                    rv_child_subDiscipline.setVisibility(View.VISIBLE);
                    // A green name with the arrow turned -180 marks an expanded parent; black with
                    // 0 marks a collapsed one.
                    txt_parentName.setTextColor(context.getResources().getColor(R.color.green_188832));
                    iv_arrow.setRotation(-180);
                } else {

                    rv_child_subDiscipline.setVisibility(View.GONE);
                    txt_parentName.setTextColor(context.getResources().getColor(R.color.black));
                    iv_arrow.setRotation(0);
                }


            }

            // May be null for a parent without children; it is passed to the child adapter
            // unchanged.
            List<SubDisciplineItem> subDiscipline1 = subDivItem.getSubDiscipline();

            // A new child adapter is built on every bind and given listener and this adapter as
            // its two listeners.
            subDisciplineSubItemAdapter = new SubDisciplineSubItemAdapter<>(context, subDiscipline1, listener, MultipleTypeAdapter.this);
            rv_child_subDiscipline.setLayoutManager(new LinearLayoutManager(context));
            rv_child_subDiscipline.setAdapter(subDisciplineSubItemAdapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the none row behaves like its radio button. It reports the choice
                    // first, then checks none in both lists and clears every child check, matching
                    // each shown parent to its source item in filteredlist.
                    if (subDivItem.getName().equalsIgnoreCase(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_none))) {
                        // The pick is reported before any flags change.
                        listener.onItemCheck(subDivItem.getId(), subDivItem.getName(), String.valueOf(""), true);
                        for (int i = 0; i < subdiscipline.size(); i++) {
                            com.elroria.crewApp.api.subDiscipline.PayloadItem payloadItem = (com.elroria.crewApp.api.subDiscipline.PayloadItem) subdiscipline.get(i);
                            List<SubDisciplineItem> filteredBeanList = payloadItem.getSubDiscipline();
                            if (payloadItem.getName().equalsIgnoreCase(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_none))) {
                                // Both the shown row and its source are set, so the choice
                                // survives the next filterdata or cleardata; an already checked
                                // source is left alone.
                                if (!sourceOf(payloadItem).getChecked()) {
                                    ((com.elroria.crewApp.api.subDiscipline.PayloadItem) subdiscipline.get(i)).setChecked(true);
                                    sourceOf(payloadItem).setChecked(true);
                                }
                            } else if (filteredBeanList != null) {
                                for (int j = 0; j < filteredBeanList.size(); j++) {
                                    filteredBeanList.get(j).setChecked(false);
                                }
                            }
                        }
                        notifyDataSetChanged();
                        // Returning here keeps the none row out of the expand toggle below.
                        return;
                    }
                    // Other parents toggle expansion by flipping checked and changing this row's
                    // views directly, with no notify; during a search the bound item is a copy, so
                    // its source keeps its old flag.
                    if (subDivItem.getChecked()) {
                        rv_child_subDiscipline.setVisibility(View.GONE);
                        subDivItem.setChecked(false);
                        txt_parentName.setTextColor(context.getResources().getColor(R.color.black));
                        iv_arrow.setRotation(0);

                    } else {
                        rv_child_subDiscipline.setVisibility(View.VISIBLE);
                        subDivItem.setChecked(true);
                        txt_parentName.setTextColor(context.getResources().getColor(R.color.green_188832));
                        iv_arrow.setRotation(-180);
                    }
                }
            });

            // Only visible on the none row; it does exactly what tapping that row does.
            iv_radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemCheck(subDivItem.getId(), subDivItem.getName(), String.valueOf(""), true);
                    for (int i = 0; i < subdiscipline.size(); i++) {
                        com.elroria.crewApp.api.subDiscipline.PayloadItem payloadItem = (com.elroria.crewApp.api.subDiscipline.PayloadItem) subdiscipline.get(i);
                        List<SubDisciplineItem> filteredBeanList = payloadItem.getSubDiscipline();
                        if (payloadItem.getName().equalsIgnoreCase(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_none))) {
                            if (!sourceOf(payloadItem).getChecked()) {
                                ((com.elroria.crewApp.api.subDiscipline.PayloadItem) subdiscipline.get(i)).setChecked(true);
                                sourceOf(payloadItem).setChecked(true);
                            }
                        } else if (filteredBeanList != null) {
                            for (int j = 0; j < filteredBeanList.size(); j++) {
                                filteredBeanList.get(j).setChecked(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });

        }


    }

    /**
     * Single-choice checkbox row over SubDiscipline items, used when TYPE is filter.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_filterTitle;
        private CheckBox rd_selected;


        FilterViewHolder(View view) {
            super(view);
            this.txt_filterTitle = view.findViewById(R.id.txt_filterTitle);

            this.rd_selected = view.findViewById(R.id.rd_selected);
            View root = view.findViewById(R.id.root);
            ((DisplayActivity) context).setViewDirection(root, true);
        }

        void setFilterDetails(final T subDiscipline) {
            SubDiscipline subDiscipline1 = (SubDiscipline) subDiscipline;
            if (subDiscipline1.getTitle() != null) {
                txt_filterTitle.setText(subDiscipline1.getTitle());
            }
            if (subDiscipline1.getTitle() != null) {
                rd_selected.setText(subDiscipline1.getTitle());
            }
            // The checkbox reflects the stored flag, so the state shown after a redraw comes from
            // the item, not from the view.
            rd_selected.setChecked(subDiscipline1.getChecked());

            rd_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectedItem = getAdapterPosition();
                    // Unchecks every shown row and then checks the clicked item; there is no
                    // listener call, so the choice is kept only in the items' flags.
                    for (int i = 0; i < subdiscipline.size(); i++) {
                        ((SubDiscipline) subdiscipline.get(i)).setChecked(false);
                    }
                    ((SubDiscipline) subDiscipline).setChecked(true);
                    notifyDataSetChanged();
                }
            });

        }


    }

    /**
     * Multi-choice checkbox row over role PayloadItem items, used when TYPE is filterRole.
     */
    class FilterRoleViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_filterTitle;
        private CheckBox rd_selected;


        FilterRoleViewHolder(View view) {
            super(view);
            this.txt_filterTitle = view.findViewById(R.id.txt_filterTitle);

            this.rd_selected = view.findViewById(R.id.rd_selected);
            View root = view.findViewById(R.id.root);
            ((DisplayActivity) context).setViewDirection(root, true);
        }

        void setFilterDetails(final T subDiscipline) {
            PayloadItem subDiscipline1 = (PayloadItem) subDiscipline;
            if (subDiscipline1.getName() != null) {
                txt_filterTitle.setText(subDiscipline1.getName());
            }
            if (subDiscipline1.getName() != null) {
                rd_selected.setText(subDiscipline1.getName());
            }
            if (subDiscipline1.getChecked()) {
                rd_selected.setChecked(true);
            } else {
                rd_selected.setChecked(false);
            }

            rd_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("rd_selected", "" + rd_selected.isChecked());
                    // CompoundButton toggles itself before it calls the click listener, so
                    // isChecked already holds the new state.
                    if (rd_selected.isChecked()) {
                        ((PayloadItem) subDiscipline).setChecked(true);
                        // Adding does not look for an entry that is already in the list.
                        selectedItemsList.add(subDiscipline);
                        notifyDataSetChanged();
                    } else {
                        ((PayloadItem) subDiscipline).setChecked(false);
                        notifyDataSetChanged();
                        // Removes every entry with the same name, ignoring case; i-- makes the
                        // loop test again the index that the next entry moved into.
                        for (int i = 0; i < selectedItemsList.size(); i++) {
                            if (((PayloadItem) selectedItemsList.get(i)).getName().equalsIgnoreCase(((PayloadItem) subDiscipline).getName())) {
                                selectedItemsList.remove(i);
                                i--;
                            }
                        }
                    }
                    // Rebuild comma-separated names and ids of the selection
                    mselectedItems = "";
                    mselectedItemsIDS = "";
                    for (T payloadItem : selectedItemsList) {
                        mselectedItems += ((PayloadItem) payloadItem).getName() + ",";
                        mselectedItemsIDS += ((PayloadItem) payloadItem).getId() + ",";
                    }
                    // Drops the trailing comma from both strings. Example: Chef with id 3 and
                    // Diver with id 9 give "Chef,Diver" and "3,9"; an empty selection leaves both
                    // as empty strings.
                    if (mselectedItems.length() > 1) {
                        mselectedItems = mselectedItems.substring(0, mselectedItems.length() - 1);
                        mselectedItemsIDS = mselectedItemsIDS.substring(0, mselectedItemsIDS.length() - 1);
                    }
                    // Sent on every click, check or uncheck, carrying the whole current selection.
                    listener.onMultipleItemCheck(mselectedItems, mselectedItemsIDS);


                }
            });
        }
    }

    /**
     * Same multi-choice flow as FilterRoleViewHolder over CountryPayload items, using the same
     * selectedItemsList field; it is used when TYPE is filterCountryCode.
     */
    class FilterCountryViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_filterTitle;
        private CheckBox rd_selected;


        FilterCountryViewHolder(View view) {
            super(view);
            this.txt_filterTitle = view.findViewById(R.id.txt_filterTitle);

            this.rd_selected = view.findViewById(R.id.rd_selected);
            View root = view.findViewById(R.id.root);
            ((DisplayActivity) context).setViewDirection(root, true);
        }

        void setFilterDetails(final T subDiscipline) {
            CountryPayload subDiscipline1 = (CountryPayload) subDiscipline;
            if (subDiscipline1.getName() != null) {
                rd_selected.setText(subDiscipline1.getName());
            }
            if (subDiscipline1.getName() != null) {
                txt_filterTitle.setText(subDiscipline1.getName());
            }
            if (subDiscipline1.getChecked()) {
                rd_selected.setChecked(true);
            } else {
                rd_selected.setChecked(false);
            }

            rd_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("rd_selected", "" + rd_selected.isChecked());
                    // isChecked already reflects this click, since the checkbox toggled before the
                    // listener ran.
                    if (rd_selected.isChecked()) {
                        ((CountryPayload) subDiscipline).setChecked(true);
                        selectedItemsList.add(subDiscipline);
                        notifyDataSetChanged();
                    } else {
                        ((CountryPayload) subDiscipline).setChecked(false);
                        notifyDataSetChanged();
                        // Every entry whose country name matches, ignoring case, is removed, with
                        // i-- re-testing the index that shifted.
                        for (int i = 0; i < selectedItemsList.size(); i++) {
                            if (((CountryPayload) selectedItemsList.get(i)).getName().equalsIgnoreCase(((CountryPayload) subDiscipline).getName())) {
                                selectedItemsList.remove(i);
                                i--;
                            }
                        }
                    }
                    // Both strings are rebuilt from the whole list, so their order follows the
                    // order of the clicks.
                    mselectedItems = "";
                    mselectedItemsIDS = "";
                    for (T payloadItem : selectedItemsList) {
                        mselectedItems += ((CountryPayload) payloadItem).getName() + ",";
                        mselectedItemsIDS += ((CountryPayload) payloadItem).getId() + ",";
                    }
                    // Trims the trailing comma; a single country with id 4 gives just its name and
                    // "4".
                    if (mselectedItems.length() > 1) {
                        mselectedItems = mselectedItems.substring(0, mselectedItems.length() - 1);
                        mselectedItemsIDS = mselectedItemsIDS.substring(0, mselectedItemsIDS.length() - 1);
                    }
                    // The listener gets the full selection, not the single change.
                    listener.onMultipleItemCheck(mselectedItems, mselectedItemsIDS);
                }
            });
        }
    }

    /**
     * Same multi-choice flow over DisciplinePayload items, used when TYPE is filterDiscipline.
     */
    class FilterDisciplineViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_filterTitle;
        private CheckBox rd_selected;


        FilterDisciplineViewHolder(View view) {
            super(view);
            this.txt_filterTitle = view.findViewById(R.id.txt_filterTitle);

            this.rd_selected = view.findViewById(R.id.rd_selected);
            View root = view.findViewById(R.id.root);
            ((DisplayActivity) context).setViewDirection(root, true);
        }

        void setFilterDetails(final T subDiscipline) {
            DisciplinePayload subDiscipline1 = (DisciplinePayload) subDiscipline;
            if (subDiscipline1.getName() != null) {
                rd_selected.setText(subDiscipline1.getName());
            }
            if (subDiscipline1.getName() != null) {
                txt_filterTitle.setText(subDiscipline1.getName());
            }
            if (subDiscipline1.getChecked()) {
                rd_selected.setChecked(true);
            } else {
                rd_selected.setChecked(false);
            }

            rd_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("rd_selected", "" + rd_selected.isChecked());
                    // The checkbox has already toggled, so checked here means the user just
                    // selected this item.
                    if (rd_selected.isChecked()) {
                        ((DisciplinePayload) subDiscipline).setChecked(true);
                        selectedItemsList.add(subDiscipline);
                        notifyDataSetChanged();
                    } else {
                        ((DisciplinePayload) subDiscipline).setChecked(false);
                        notifyDataSetChanged();
                        // Removal matches names without case, so two disciplines that differ only
                        // in case are removed together.
                        for (int i = 0; i < selectedItemsList.size(); i++) {
                            if (((DisciplinePayload) selectedItemsList.get(i)).getName().equalsIgnoreCase(((DisciplinePayload) subDiscipline).getName())) {
                                selectedItemsList.remove(i);
                                i--;
                            }
                        }
                    }
                    // Reset before rebuilding; otherwise names from earlier clicks would pile up.
                    mselectedItems = "";
                    mselectedItemsIDS = "";
                    for (T payloadItem : selectedItemsList) {
                        mselectedItems += ((DisciplinePayload) payloadItem).getName() + ",";
                        mselectedItemsIDS += ((DisciplinePayload) payloadItem).getId() + ",";
                    }
                    // Trims the trailing comma from names and ids together, so both lists keep the
                    // same number of entries.
                    if (mselectedItems.length() > 1) {
                        mselectedItems = mselectedItems.substring(0, mselectedItems.length() - 1);
                        mselectedItemsIDS = mselectedItemsIDS.substring(0, mselectedItemsIDS.length() - 1);
                    }
                    // The listener receives names and ids as two separate comma-joined strings.
                    listener.onMultipleItemCheck(mselectedItems, mselectedItemsIDS);


                }
            });
        }
    }

}
