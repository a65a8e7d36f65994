/*
 * Renders a user's work-experience or education entries as cards in a RecyclerView and reports
 * taps on edit, delete and view-more to a DocumentClickListener. The type string chosen at
 * construction decides which of the two lists is stored, which branch of onBindViewHolder fills
 * each card and which count getItemCount reports. getItemCount shows at most five entries and,
 * when more exist, sets a flag that onBindViewHolder reads to show a view-more control on the
 * fifth card. The count must therefore be computed before binding, and RecyclerView asks for it
 * first. Cards show a title, a subtitle and a date range parsed from yyyy-MM-dd strings and shown
 * as dd MMM yyyy. Context must be a BaseActivity, because labels are localized and layout
 * direction is set through it.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.ViewHolder> {
    Context context;
    /**
     * Compared ignoring case: "Education" selects the education branch and "AddWorkExperience" the
     * work branch. Any other value makes getItemCount return 0, so no card is bound.
     */
    String type;
    DocumentClickListener listener;
    /**
     * The constructor sets only one of these two lists; the other stays null, and each bind branch
     * reads only its own list.
     */
    List<UserExpEmployer> userExperienceDoc;
    List<UserExpEmployer> userEducationDoc;
    /**
     * getItemCount sets these to "greater" when the matching list has more than five entries and
     * to "" otherwise; onBindViewHolder reads them to decide whether the fifth card shows
     * view-more.
     */
    private String totalEducationCount = "";
    private String totalExperienceCount = "";
    Get app;
    /**
     * Shared display format: a parsed 2021-06-15 prints as 15 Jun 2021, and Locale.US keeps month
     * abbreviations in English whatever the device language.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    public DocumentsAdapter(Context context, DocumentClickListener listener, List<UserExpEmployer> userExperienceDoc, String type) {
        this.context = context;
        this.listener = listener;
        this.app = (Get) context.getApplicationContext();
        this.type = type;
        // Any case of "education" stores the list as education entries; every other type,
        // including "AddWorkExperience", stores it as work experience.
        if (type.equalsIgnoreCase("education"))
            this.userEducationDoc = (userExperienceDoc);
        else
            this.userExperienceDoc = userExperienceDoc;
    }


    /**
     * The type argument picks which list is replaced, regardless of the adapter's own type, so
     * only a list that matches that type is ever displayed. A null or empty list is ignored and
     * the previous entries stay on screen; notifyDataSetChanged runs in every case.
     */
    public void updateList(List<UserExpEmployer> userExperienceDoc, String type) {
        if (type.equalsIgnoreCase("education")) {
            if (userExperienceDoc != null && userExperienceDoc.size() > 0)
                this.userEducationDoc = (userExperienceDoc);
        } else {
            if (userExperienceDoc != null && userExperienceDoc.size() > 0)
                this.userExperienceDoc = userExperienceDoc;
        }
        notifyDataSetChanged();


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(context).inflate(R.layout.adapter_work_experience, parent, false);
        // Return a new holder instance
        return new ViewHolder(contactView);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Work-experience card: it shows the person icon and the edit label, and hides download
        // while still keeping its space in the layout.
        if (type.equalsIgnoreCase("AddWorkExperience")) {
            viewHolder.img_document.setImageResource(R.drawable.ic_person);
            viewHolder.txt_edit.setVisibility(View.VISIBLE);
            viewHolder.img_download.setVisibility(View.INVISIBLE);
            viewHolder.btn_workExpeViewMore.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_view_more));
            viewHolder.txt_edit.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_edit));

            // A getIsDeleteAllow of 1 gives the active cancel icon and anything else the disabled
            // one. The click is still reported either way, with the flag passed as a string so the
            // listener can refuse the delete.
            if (userExperienceDoc.get(position).getIsDeleteAllow() == 1)
                viewHolder.img_close.setBackgroundResource(R.drawable.ic_cancel_button);
            else viewHolder.img_close.setBackgroundResource(R.drawable.ic_disable_cancel_button);
            // Each click passes an action name, the adapter position, the delete flag, an empty
            // string and the entry id; view-more instead sends empty strings and id 0.
            viewHolder.txt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCheck("WorkExpeEdit", position, userExperienceDoc.get(position).getIsDeleteAllow().toString(), "", userExperienceDoc.get(position).getId());
                }
            });

            viewHolder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCheck("WorkExpClosed", position, userExperienceDoc.get(position).getIsDeleteAllow().toString(), "", userExperienceDoc.get(position).getId());
                }
            });
            viewHolder.btn_workExpeViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCheck("ViewMoreWorkExpe", position, "", "", 0);
                }
            });
            if (userExperienceDoc != null) {
                // Holders are recycled, so the three texts are cleared before filling. Without
                // this, a card whose entry lacks a company, role or dates would show the previous
                // card's values.
                viewHolder.txt_companyName.setText("");
                viewHolder.txt_role.setText("");
                viewHolder.txt_timestamp.setText("");
                if (userExperienceDoc.get(position).getCompany() != null && !userExperienceDoc.get(position).getCompany().isEmpty())
                    viewHolder.txt_companyName.setText(userExperienceDoc.get(position).getCompany());
                if (userExperienceDoc.get(position).getCompanyDesg() != null && !userExperienceDoc.get(position).getCompanyDesg().isEmpty())
                    viewHolder.txt_role.setText(userExperienceDoc.get(position).getCompanyDesg());
                // Both dates present: start and end are shown. Dates must be yyyy-MM-dd; a
                // ParseException leaves the timestamp text empty.
                if (userExperienceDoc.get(position).getStartDate() != null && !userExperienceDoc.get(position).getStartDate().isEmpty() && userExperienceDoc.get(position).getEndDate() != null && !userExperienceDoc.get(position).getEndDate().isEmpty()) {
                    Date date1 = null;
                    Date date2 = null;
                    SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        date1 = dates.parse(userExperienceDoc.get(position).getStartDate());
                        date2 = dates.parse(userExperienceDoc.get(position).getEndDate().toString());
                        // Today and the end date are compared as formatted day strings, so the
                        // time of day plays no part. Example: a start of 2019-03-01 and an end of
                        // 2021-06-15 give the from label, 01 Mar 2019, the to label and 15 Jun
                        // 2021.
                        String todayDate = sdf.format(Calendar.getInstance().getTime());
                        String selectedDate = sdf.format(date2);
                        // An end date of today means the job is still ongoing
                        if (!todayDate.equals(selectedDate)) {
                            date2 = dates.parse(userExperienceDoc.get(position).getEndDate().toString());
                        } else {
                            date2 = null;
                        }

                        if (date2 == null) {
                            viewHolder.txt_timestamp.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_from)+" " + sdf.format(date1) + " "+((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to)+" Currently Working");
                        } else {
                            viewHolder.txt_timestamp.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_from)+" " + sdf.format(date1) + " "+((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to)+" " + sdf.format(date2));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    // With only a start date, the range ends with "Currently Working"; an
                    // unparsable start leaves the timestamp empty.
                    if (userExperienceDoc.get(position).getStartDate() != null && !userExperienceDoc.get(position).getStartDate().isEmpty()) {
                        Date date = null;
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            date = format1.parse(userExperienceDoc.get(position).getStartDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null)
                            viewHolder.txt_timestamp.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_from)+" " + sdf.format(date) + " "+((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to)+" Currently Working");
                    }
                }
            }

            // The flag comes from getItemCount. With seven entries only five cards exist, and
            // position 4, the last of them, gets the view-more row; every other card hides it so
            // that a recycled holder doesn't keep it.
            if (totalExperienceCount.equalsIgnoreCase("greater")) {
                if (position == 4)
                    viewHolder.const_viewMore.setVisibility(View.VISIBLE);
                else
                    viewHolder.const_viewMore.setVisibility(View.GONE);
            } else {
                viewHolder.const_viewMore.setVisibility(View.GONE);
            }

        } else if (type.equalsIgnoreCase("Education")) {
            // The education card mirrors the work card, using school and degree for the two text
            // lines and the education action names.
            viewHolder.img_document.setImageResource(R.drawable.ic_education_document);
            viewHolder.txt_edit.setVisibility(View.VISIBLE);
            viewHolder.img_download.setVisibility(View.INVISIBLE);
            viewHolder.btn_workExpeViewMore.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_view_more));
            viewHolder.txt_edit.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_edit));
            // Same delete-flag rule as the work cards.
            if (userEducationDoc.get(position).getIsDeleteAllow() == 1)
                viewHolder.img_close.setBackgroundResource(R.drawable.ic_cancel_button);
            else viewHolder.img_close.setBackgroundResource(R.drawable.ic_disable_cancel_button);
            viewHolder.txt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCheck("EducationInfoEdit", position, userEducationDoc.get(position).getIsDeleteAllow().toString(), "", userEducationDoc.get(position).getId());
                }
            });
            viewHolder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCheck("EducationInfoClosed", position, userEducationDoc.get(position).getIsDeleteAllow().toString(), "", userEducationDoc.get(position).getId());
                }
            });
            viewHolder.btn_workExpeViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCheck(Constants.VIEW_MORE_EDUCATION_INFO, position, "", "", 0);
                }
            });
            if (userEducationDoc != null) {
                // Cleared for the same recycling reason as the work cards.
                viewHolder.txt_companyName.setText("");
                viewHolder.txt_role.setText("");
                viewHolder.txt_timestamp.setText("");
                if (userEducationDoc.get(position).getSchool() != null && !userEducationDoc.get(position).getSchool().isEmpty())
                    viewHolder.txt_companyName.setText(userEducationDoc.get(position).getSchool());
                if (userEducationDoc.get(position).getDegree() != null && !userEducationDoc.get(position).getDegree().isEmpty())
                    viewHolder.txt_role.setText(userEducationDoc.get(position).getDegree());
                // When both dates are given, both are shown with no check against today, so an
                // education entry never reads as ongoing; a parse failure leaves the timestamp
                // empty. Example: 2015-09-01 and 2019-06-30 give 01 Sep 2015 and 30 Jun 2019
                // between the from and to labels.
                if (userEducationDoc.get(position).getStartDate() != null && !userEducationDoc.get(position).getStartDate().isEmpty() && userEducationDoc.get(position).getEndDate() != null && !userEducationDoc.get(position).getEndDate().isEmpty()) {
                    Date date1 = null;
                    Date date2 = null;
                    SimpleDateFormat dates = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        date1 = format1.parse(userEducationDoc.get(position).getStartDate());
                        date2 = format1.parse(userEducationDoc.get(position).getEndDate().toString());
                        viewHolder.txt_timestamp.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_from)+" " + dates.format(date1) + " "+((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to)+" " + dates.format(date2));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    // With only a start date, the to label is followed by a blank and no end text.
                    if (userEducationDoc.get(position).getStartDate() != null && !userEducationDoc.get(position).getStartDate().isEmpty()) {
                        Date date = null;
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            date = format1.parse(userEducationDoc.get(position).getStartDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null)
                            viewHolder.txt_timestamp.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_from)+" " + sdf.format(date) + " "+((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_to)+" ");
                    }
                }
            }
            // Same five-card view-more rule as the work cards, driven here by totalEducationCount.
            if (totalEducationCount.equalsIgnoreCase("greater")) {
                if (position == 4)
                    viewHolder.const_viewMore.setVisibility(View.VISIBLE);
                else
                    viewHolder.const_viewMore.setVisibility(View.GONE);
            } else {
                viewHolder.const_viewMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the visible cards at five and records whether more exist. A list of eight returns 5
        // and sets the flag to "greater"; a list of three returns 3 and clears the flag.
        if (type.equalsIgnoreCase("Education")) {
            if (userEducationDoc != null && userEducationDoc.size() > 5) {
                totalEducationCount = "greater";
                return 5;
            } else {
                totalEducationCount = "";
                return userEducationDoc.size();
            }
        } else if (type.equalsIgnoreCase("AddWorkExperience")) {
            if (userExperienceDoc != null && userExperienceDoc.size() > 5) {
                totalExperienceCount = "greater";
                return 5;
            } else {
                totalExperienceCount = "";
                return userExperienceDoc.size();
            }
        } else
            return 0;
    }

    // Provide a direct reference to each of the views within a data item
// Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_document;
        ImageView img_download;
        TextView txt_companyName;
        TextView txt_role;
        TextView txt_timestamp;
        TextView txt_edit;
        Button img_close;
        Button btn_workExpeViewMore;
        ConstraintLayout root;
        ConstraintLayout const_viewMore;

        // We also create a constructor that accepts the entire item row
// and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
// to access the context from any ViewHolder instance.
            super(itemView);
            img_document = (ImageView) itemView.findViewById(R.id.img_document);
            img_download = (ImageView) itemView.findViewById(R.id.img_download);
            txt_companyName = (TextView) itemView.findViewById(R.id.txt_companyName);
            txt_role = (TextView) itemView.findViewById(R.id.txt_role);
            txt_timestamp = (TextView) itemView.findViewById(R.id.txt_timestamp);
            txt_edit = (TextView) itemView.findViewById(R.id.txt_edit);
            // img_close and the view-more control are Buttons, so onBindViewHolder sets the cancel
            // icons as their backgrounds.
            img_close = (Button) itemView.findViewById(R.id.img_close);
            btn_workExpeViewMore = (Button) itemView.findViewById(R.id.btn_workExpeViewMore);
            root = (ConstraintLayout) itemView.findViewById(R.id.root);
            const_viewMore = (ConstraintLayout) itemView.findViewById(R.id.const_viewMore);
            // Layout direction is applied once, when the holder is created, not again on each
            // bind, and this cast also requires context to be a BaseActivity.
            View root = itemView.findViewById(R.id.root);
            ((BaseActivity)context).setViewDirection(root,true);
        }
    }
}
