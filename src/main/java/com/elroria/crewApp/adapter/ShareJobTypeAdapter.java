/*
 * Drives a RecyclerView of education, experience or expertise entries, taking the row layout,
 * binding and selection rules from the TYPE string given at construction. Two list references are
 * kept: filteredlist is the full source and subdiscipline is what is counted and bound, so
 * filterdata and cleardata rebuild subdiscipline from filteredlist and redraw. Expertise and
 * experience rows are multi-select: each click updates the item's flag and selectedItemsList, then
 * reports the names joined by ">" through onMultipleItemCheck. Education rows are single-choice
 * and report through onItemCheck. The context must implement ShareJobEduExpeCallback, since row
 * creation and searching cast it to that type.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.ShareJobEduExpeCallback;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.sharejob.ExpertiseModel;
import com.elroria.crewApp.api.subDiscipline.DisciplinePayload;
import com.elroria.crewApp.api.subDiscipline.PayloadItem;
import com.elroria.crewApp.api.subDiscipline.SubDisciplineItem;
import com.elroria.crewApp.utils.OnMultipleItemCheckListener;

import java.util.ArrayList;
import java.util.List;

public class ShareJobTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Rows currently counted and bound; replaced by filterdata, cleardata and updateList.
     */
    private List<T> subdiscipline;
    /**
     * Full source list; filterdata always searches this, so a shorter search text widens the
     * result again.
     */
    private List<T> filteredlist;
    private Context context;
    private String TYPE;
    OnMultipleItemCheckListener listener;
    /**
     * Only read and written by getFilter; binding never uses it.
     */
    List<T> filteredItems;
    SubDisciplineSubItemAdapter subDisciplineSubItemAdapter;
    /**
     * Adapter position of the last clicked row, -1 until a click.
     */
    public int mSelectedItem = -1;
    /**
     * Last reported selection text, names joined by ">"; the IDS string is reset to empty before
     * each report and not filled by the click handlers.
     */
    public String mselectedItems = "";
    public String mselectedItemsIDS = "";
    /**
     * Items chosen in multi-select mode; when a list is passed to the constructor, that same list
     * object is used, so adds and removes here are seen by the caller.
     */
    private List<T> selectedItemsList = new ArrayList<>();

    public ShareJobTypeAdapter(Context context, List<T> subdiscipline, String TYPE, OnMultipleItemCheckListener onSubDisciplineAdapterListener, List<T> selectedList) {
        this.context = context;
        this.subdiscipline = subdiscipline;
        this.TYPE = TYPE;
        this.listener = onSubDisciplineAdapterListener;
        this.filteredItems = subdiscipline;
        // filteredItems, filteredlist and subdiscipline all start as the same list object.
        this.filteredlist = subdiscipline;
        if (null != selectedList) {
            this.selectedItemsList = selectedList;
        }
    }

    /**
     * Points both the shown and the source list at the new list, so any earlier search narrowing
     * is dropped.
     */
    public void updateList(List<T> subdisciplinelist) {
        this.subdiscipline = subdisciplinelist;
        notifyDataSetChanged();
        this.filteredlist = subdisciplinelist;
    }


    /**
     * Keeps the source items whose type-specific text (degree name, company or title) contains
     * text, ignoring case, and shows only those. Example: "eng" keeps a degree named "Marine
     * Engineering"; an empty text matches every item. After each search the host is told whether
     * any row remains. Any other TYPE leaves the list as it is.
     */
    public void filterdata(String text) {
        List<T> temp = new ArrayList();
        if (TYPE.equalsIgnoreCase("education")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((ExpertiseModel.ExpertisePayloadModel) filteredlist.get(i)).getDegreeName().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(filteredlist.get(i));
                }
            }
            //update recyclerview
            subdiscipline = temp;
            if (temp.size() > 0) {
                ((ShareJobEduExpeCallback) context).recordVisibility(true);
            } else {
                ((ShareJobEduExpeCallback) context).recordVisibility(false);
            }
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("experience")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((ExpertiseModel.ExpertisePayloadModel) filteredlist.get(i)).getCompany().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(filteredlist.get(i));
                }
            }
            //update recyclerview
            subdiscipline = temp;
            if (temp.size() > 0) {
                ((ShareJobEduExpeCallback) context).recordVisibility(true);
            } else {
                ((ShareJobEduExpeCallback) context).recordVisibility(false);
            }
            notifyDataSetChanged();
        }

        // The types are exclusive, so this separate if never matches after one of the branches
        // above has run.
        if (TYPE.equalsIgnoreCase("expertise")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                if (((ExpertiseModel.ExpertisePayloadModel) filteredlist.get(i)).getTitle().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(filteredlist.get(i));
                }
            }
            //update recyclerview
            subdiscipline = temp;
            if (temp.size() > 0) {
                ((ShareJobEduExpeCallback) context).recordVisibility(true);
            } else {
                ((ShareJobEduExpeCallback) context).recordVisibility(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Expertise and experience share the checkbox layout; education uses a layout with a radio
        // button. Any other TYPE creates no holder and returns null.
        if (TYPE.equalsIgnoreCase("expertise")) {
            View view = LayoutInflater.from(context).inflate(R.layout.filter_adapter_list, parent, false);
            return new ExpertiseViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("education")) {
            View view = LayoutInflater.from(context).inflate(R.layout.nationality_adapter_item, parent, false);
            return new EducationViewHolder(view);
        } else if (TYPE.equalsIgnoreCase("experience")) {
            View view = LayoutInflater.from(context).inflate(R.layout.filter_adapter_list, parent, false);
            return new ExperienceViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (TYPE.equalsIgnoreCase("expertise")) {
            ((ExpertiseViewHolder) holder).setExpertiseDetails(subdiscipline.get(position));
        } else if (TYPE.equalsIgnoreCase("education")) {
            ((EducationViewHolder) holder).setEducationalDetails(subdiscipline.get(position));
        } else if (TYPE.equalsIgnoreCase("experience")) {
            ((ExperienceViewHolder) holder).setExperienceDetails(subdiscipline.get(position));
        }
    }


    @Override
    public int getItemCount() {

        // Counts subdiscipline, so a search or cleardata changes the row count.
        return subdiscipline.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView only reuses a holder for the
        // same position.
        return position;
    }

    class ExpertiseViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_filterTitle;
        private CheckBox rd_selected;

        ExpertiseViewHolder(View itemView) {
            super(itemView);
            this.txt_filterTitle = itemView.findViewById(R.id.txt_filterTitle);
            this.rd_selected = itemView.findViewById(R.id.rd_selected);
            // Hands the row's root view to the host's setViewDirection as each row is created.
            View view = itemView.findViewById(R.id.nationality_root);
            ((ShareJobEduExpeCallback) context).setViewDirection(view, true);

        }

        /**
         * Binds one item: the title goes into both the label and the checkbox text, and the
         * checkbox mirrors the item's expertise flag so a recycled row shows the right state. The
         * click listener is replaced on each bind and captures this item.
         */
        void setExpertiseDetails(final T specificObjectData) {

            if (specificObjectData instanceof ExpertiseModel.ExpertisePayloadModel) {
                ExpertiseModel.ExpertisePayloadModel paylod = (ExpertiseModel.ExpertisePayloadModel) specificObjectData;

                if (paylod != null && paylod.getTitle() != null) {
                    txt_filterTitle.setText(paylod.getTitle());
                }
                if (paylod != null && paylod.getTitle() != null) {
                    rd_selected.setText(paylod.getTitle());
                }
                if (paylod.getExpertiseisChecked()) {
                    rd_selected.setChecked(true);
                } else {
                    rd_selected.setChecked(false);
                }
            }

            rd_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedItem = getAdapterPosition();
                    if (specificObjectData instanceof ExpertiseModel.ExpertisePayloadModel) {
                        // By the time onClick runs the checkbox has already toggled, so isChecked
                        // is the new state.
                        if (rd_selected.isChecked()) {
                            ((ExpertiseModel.ExpertisePayloadModel) specificObjectData).setExpertiseisChecked(true);
                            selectedItemsList.add(specificObjectData);
                            notifyDataSetChanged();
                        } else {
                            ((ExpertiseModel.ExpertisePayloadModel) specificObjectData).setExpertiseisChecked(false);
                            notifyDataSetChanged();
                            // Removes every selected entry with the same title, ignoring case; i--
                            // steps back after a removal so the element that slid into slot i is
                            // still checked.
                            for (int i = 0; i < selectedItemsList.size(); i++) {
                                if (((ExpertiseModel.ExpertisePayloadModel) selectedItemsList.get(i)).getTitle().equalsIgnoreCase(((ExpertiseModel.ExpertisePayloadModel) specificObjectData).getTitle())) {
                                    selectedItemsList.remove(i);
                                    i--;
                                }
                            }
                        }
                        mselectedItems = "";
                        mselectedItemsIDS = "";
                        // Rebuilds the report from scratch: titles "Deck" and "Engine" give
                        // "Deck>Engine>", then the trailing ">" is cut to "Deck>Engine". With
                        // nothing selected the text stays empty.
                        for (T s : selectedItemsList) {
                            mselectedItems += ((ExpertiseModel.ExpertisePayloadModel) s).getTitle() + ">";
                        }
                        if (mselectedItems.length() > 1) {
                            mselectedItems = mselectedItems.substring(0, mselectedItems.length() - 1);
                        }
                        // Reports the joined titles with this adapter's TYPE; the ID text is
                        // always empty here.
                        listener.onMultipleItemCheck(mselectedItems, mselectedItemsIDS, TYPE, "", "");
                    }

                    // Final redraw after every click, so all checkboxes show the flags just set.
                    notifyDataSetChanged();
                }
            });
        }
    }

    class EducationViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_nationality;
        private RadioButton rd_selected;

        EducationViewHolder(View itemView) {
            super(itemView);
            this.txt_nationality = itemView.findViewById(R.id.txt_nationality);
            this.rd_selected = itemView.findViewById(R.id.rd_selected);
            View view = itemView.findViewById(R.id.nationality_root);
            ((ShareJobEduExpeCallback) context).setViewDirection(view, true);

        }

        /**
         * Shows the degree name in the label and radio button; the button mirrors the item's
         * education flag.
         */
        void setEducationalDetails(final T specificObjectData) {

            if (specificObjectData instanceof ExpertiseModel.ExpertisePayloadModel) {
                ExpertiseModel.ExpertisePayloadModel paylod = (ExpertiseModel.ExpertisePayloadModel) specificObjectData;

                if (paylod != null && paylod.getDegreeName() != null) {
                    txt_nationality.setText(paylod.getDegreeName());
                }
                if (paylod != null && paylod.getDegreeName() != null) {
                    rd_selected.setText(paylod.getDegreeName());
                }
                if (paylod.getEducationisChecked()) {
                    rd_selected.setChecked(true);
                } else {
                    rd_selected.setChecked(false);
                }
            }

            rd_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedItem = getAdapterPosition();
                    if (specificObjectData instanceof ExpertiseModel.ExpertisePayloadModel) {
                        // Single choice: the clicked row's flag is set and every other row's flag
                        // cleared, across the whole source list, including rows hidden by a search.
                        for (int i = 0; i < filteredlist.size(); i++) {
                            if (filteredlist.get(i) == specificObjectData) {
                                ((ExpertiseModel.ExpertisePayloadModel) specificObjectData).setEducationisChecked(true);
                            } else {
                                ((ExpertiseModel.ExpertisePayloadModel) filteredlist.get(i)).setEducationisChecked(false);
                            }
                        }
                        // Reports the picked degree name in both text arguments, with index 0.
                        listener.onItemCheck(0, ((ExpertiseModel.ExpertisePayloadModel) specificObjectData).getDegreeName(), String.valueOf(((ExpertiseModel.ExpertisePayloadModel) specificObjectData).getDegreeName()), true, "", "");
                    }
                    // Redraws so every radio button picks up the flags cleared above.
                    notifyDataSetChanged();
                }
            });
        }
    }

    class ExperienceViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_filterTitle;
        private CheckBox rd_selected;

        ExperienceViewHolder(View itemView) {
            super(itemView);
            this.txt_filterTitle = itemView.findViewById(R.id.txt_filterTitle);
            this.rd_selected = itemView.findViewById(R.id.rd_selected);
            View view = itemView.findViewById(R.id.nationality_root);
            ((ShareJobEduExpeCallback) context).setViewDirection(view, true);

        }

        /**
         * Same binding as expertise rows, but keyed on the company name and the experience flag.
         */
        void setExperienceDetails(final T specificObjectData) {

            if (specificObjectData instanceof ExpertiseModel.ExpertisePayloadModel) {
                ExpertiseModel.ExpertisePayloadModel paylod = (ExpertiseModel.ExpertisePayloadModel) specificObjectData;
                if (paylod != null && paylod.getCompany() != null) {
                    txt_filterTitle.setText(paylod.getCompany());
                }
                if (paylod != null && paylod.getCompany() != null) {
                    rd_selected.setText(paylod.getCompany());
                }
                if (paylod.getExperienceisChecked()) {
                    rd_selected.setChecked(true);
                } else {
                    rd_selected.setChecked(false);
                }
            }

            rd_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedItem = getAdapterPosition();
                    if (specificObjectData instanceof ExpertiseModel.ExpertisePayloadModel) {
                        if (rd_selected.isChecked()) {
                            ((ExpertiseModel.ExpertisePayloadModel) specificObjectData).setExperienceisChecked(true);
                            selectedItemsList.add(specificObjectData);
                            notifyDataSetChanged();
                        } else {
                            ((ExpertiseModel.ExpertisePayloadModel) specificObjectData).setExperienceisChecked(false);
                            notifyDataSetChanged();
                            // As for expertise, every selected entry with the same company name,
                            // ignoring case, is removed.
                            for (int i = 0; i < selectedItemsList.size(); i++) {
                                if (((ExpertiseModel.ExpertisePayloadModel) selectedItemsList.get(i)).getCompany().equalsIgnoreCase(((ExpertiseModel.ExpertisePayloadModel) specificObjectData).getCompany())) {
                                    selectedItemsList.remove(i);
                                    i--;
                                }
                            }
                        }
                        mselectedItems = "";
                        mselectedItemsIDS = "";
                        // Company names joined by ">" with the trailing separator cut, as for
                        // expertise.
                        for (T s : selectedItemsList) {
                            mselectedItems += ((ExpertiseModel.ExpertisePayloadModel) s).getCompany() + ">";
                        }
                        if (mselectedItems.length() > 1) {
                            mselectedItems = mselectedItems.substring(0, mselectedItems.length() - 1);
                        }
                        listener.onMultipleItemCheck(mselectedItems, mselectedItemsIDS, TYPE, "", "");
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public Filter getFilter() {
        // A new Filter is built on each call.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Empty text puts the shown list into filteredItems. Otherwise only a
                // "nationality" TYPE runs filterdata, on the main thread in publishResults.
                if (charSequence.toString().isEmpty()) {
                    filteredItems = subdiscipline;
                } else {
                    List filteredList = new ArrayList();
                }
                FilterResults filterResults = new FilterResults();
                // With non-empty text the previous filteredItems is returned as is.
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (charSequence != null && charSequence.length() > 0 && TYPE.equalsIgnoreCase("nationality")) {
                    filterdata(charSequence.toString());
                }
                filteredItems = (ArrayList<T>) filterResults.values;
                // Rows are drawn from subdiscipline, so this redraw shows whatever filterdata or
                // earlier calls left there.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Unchecks all items of the current type and shows the full list again.
     */
    public void cleardata() {
        // Each branch clears the flag on every source item and collects it into temp, which then
        // replaces subdiscipline.
        List temp = new ArrayList();
        if (TYPE.equalsIgnoreCase("nationality")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                ((CountryPayload) filteredlist.get(i)).setChecked(false);
                temp.add(filteredlist.get(i));
            }
            subdiscipline = temp;
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("role") || TYPE.equalsIgnoreCase("filterRole")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                ((com.elroria.crewApp.api.role.PayloadItem) filteredlist.get(i)).setChecked(false);
                temp.add(filteredlist.get(i));
            }
            subdiscipline = temp;
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("filterCountryCode")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                ((CountryPayload) filteredlist.get(i)).setChecked(false);
                temp.add(filteredlist.get(i));
            }
            subdiscipline = temp;
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("filterDiscipline")) {
            for (int i = 0; i < filteredlist.size(); i++) {
                ((DisciplinePayload) filteredlist.get(i)).setChecked(false);
                temp.add(filteredlist.get(i));
            }
            subdiscipline = temp;
            notifyDataSetChanged();
        } else if (TYPE.equalsIgnoreCase("expertise") || TYPE.equalsIgnoreCase("education") || TYPE.equalsIgnoreCase("experience")) {
            // The three expertise types share one model class with a separate flag each, so only
            // the flag for the current TYPE is cleared and the others are kept.
            for (int i = 0; i < filteredlist.size(); i++) {
                ExpertiseModel.ExpertisePayloadModel model = (ExpertiseModel.ExpertisePayloadModel) filteredlist.get(i);
                if (TYPE.equalsIgnoreCase("expertise")) {
                    model.setExpertiseisChecked(false);
                } else if (TYPE.equalsIgnoreCase("education")) {
                    model.setEducationisChecked(false);
                } else {
                    model.setExperienceisChecked(false);
                }
                temp.add(filteredlist.get(i));
            }
            subdiscipline = temp;
            notifyDataSetChanged();
        } else {
            // Any other TYPE is treated as a list of sub-discipline PayloadItem objects: every
            // nested sub-discipline is unchecked, while the parent's own flag is left as it is.
            for (int i = 0; i < filteredlist.size(); i++) {
                PayloadItem payloadItem = (PayloadItem) filteredlist.get(i);
                List<SubDisciplineItem> tempsub = new ArrayList<>();
                for (int a = 0; a < payloadItem.getSubDiscipline().size(); a++) {
                    payloadItem.getSubDiscipline().get(a).setChecked(false);
                    tempsub.add(payloadItem.getSubDiscipline().get(a));
                }

                PayloadItem temppayloadItem = new PayloadItem();
                temppayloadItem.setChecked(payloadItem.getChecked());
                temppayloadItem.setId(payloadItem.getId());
                temppayloadItem.setName(payloadItem.getName());
                temppayloadItem.subDiscipline = tempsub;
                // Parents with no sub-disciplines are left out of the shown list.
                if (tempsub.size() > 0)
                    temp.add((T) payloadItem);

            }
            subdiscipline = temp;
            notifyDataSetChanged();
        }
    }
}
