/*
 * Binds a list of UserExpEmployer records into rows of the adapter_work_experience layout, showing
 * each record either as work experience or as education, depending on the type string given at
 * construction. onCreateViewHolder inflates a row, and its ViewHolder caches the child views and
 * sets the row's direction through the hosting BaseActivity; onBindViewHolder then fills those
 * views for one position. Taps on the edit label or the close button are not acted on here. They
 * are forwarded to the DocumentClickListener with an action string, the position, the record's
 * delete flag as text, an empty string and the record id. The Context must be a BaseActivity whose
 * application object is a Get, because both casts are made without checks.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkExperienceAdapter extends RecyclerView.Adapter<WorkExperienceAdapter.ViewHolder> {

    Context context;
    DocumentClickListener listener;
    Get app;
    /**
     * Selects the branch in onBindViewHolder: it is compared, ignoring case, with
     * "ViewMoreWorkExpe" and Constants.VIEW_MORE_EDUCATION_INFO. Any other value leaves each row
     * as it was inflated.
     */
    String type;
    /**
     * Holds a reference to the caller's list, so changes the caller makes to it appear after the
     * next notifyDataSetChanged. Despite the name, it holds both work and education entries.
     */
    List<UserExpEmployer> userEducationDoc;

    public WorkExperienceAdapter(Context context, DocumentClickListener documentsListener,
                                 List<UserExpEmployer> userExpEmployers, String type) {

        this.context = context;
        this.listener = documentsListener;
        // Construction throws ClassCastException unless the application object is a Get.
        app = (Get) context.getApplicationContext();
        this.type = type;
        this.userEducationDoc = userExpEmployers;
    }

    /**
     * A null or empty list keeps the list held (the caller's, which it may have emptied); the rows
     * are refreshed either way.
     */
    public void updateList(List<UserExpEmployer> userEducationDoc) {

        if (userEducationDoc != null && userEducationDoc.size() > 0) {
            this.userEducationDoc = userEducationDoc;
        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params from the XML take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_work_experience, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Work-experience row: person icon and a visible edit label. The download icon is
        // INVISIBLE, not GONE, so it still keeps its space in the layout.
        if (type.equalsIgnoreCase("ViewMoreWorkExpe")) {
            holder.img_document.setImageResource(R.drawable.ic_person);
            holder.txt_edit.setVisibility(View.VISIBLE);
            holder.img_download.setVisibility(View.INVISIBLE);
            holder.txt_edit.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_edit));

            // A flag of 1 shows the active cancel icon and any other value shows the disabled one.
            // The close listener below is set in both cases, so the receiver must use the flag
            // text it is given to decide whether deletion may happen.
            if (userEducationDoc.get(position).getIsDeleteAllow() == 1) {
                holder.img_close.setBackgroundResource(R.drawable.ic_cancel_button);
            } else {
                holder.img_close.setBackgroundResource(R.drawable.ic_disable_cancel_button);
            }

            holder.txt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the value from this bind call. On click, the listener reads the
                    // list at that index and sends "WorkExpeEdit", the flag text (for example
                    // "1"), an empty string and the record id.
                    listener.onItemCheck("WorkExpeEdit", position, userEducationDoc.get(position).getIsDeleteAllow().toString(),
                            "", userEducationDoc.get(position).getId());
                }
            });
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same arguments as the edit tap; only the action string "WorkExpClosed" tells
                    // the receiver this is a close request.
                    listener.onItemCheck("WorkExpClosed", position, userEducationDoc.get(position).getIsDeleteAllow().toString(), "", userEducationDoc.get(position).getId());
                }
            });

            if (userEducationDoc != null) {

                // Company and designation are written only when they are non-empty. Otherwise the
                // TextView keeps the text it already has.
                if (userEducationDoc.get(position).getCompany() != null &&
                        !userEducationDoc.get(position).getCompany().isEmpty()) {
                    holder.txt_companyName.setText(userEducationDoc.get(position).getCompany());

                }
                if (userEducationDoc.get(position).getCompanyDesg() != null &&
                        !userEducationDoc.get(position).getCompanyDesg().isEmpty()) {
                    holder.txt_role.setText(userEducationDoc.get(position).getCompanyDesg());

                }
                // The date line is written only when both start and end are present and non-empty.
                if (userEducationDoc.get(position).getStartDate() != null &&
                        !userEducationDoc.get(position).getStartDate().isEmpty() &&
                        userEducationDoc.get(position).getEndDate() != null &&
                        !userEducationDoc.get(position).getEndDate().isEmpty()) {


                    // Output uses Locale.US, so month abbreviations stay English whatever the
                    // device locale is. For example, stored "2019-03-05" is shown as "05 Mar
                    // 2019".
                    SimpleDateFormat df1 = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                    Date date1 = null;
                    Date date2 = null;
                    // The stored dates are parsed as year-month-day with the device's default
                    // locale.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        date1 = df.parse(userEducationDoc.get(position).getStartDate());
                        date2 = df.parse(userEducationDoc.get(position).getEndDate().toString());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Produces text such as "<from> 05 Mar 2019 <to> 10 Jun 2021", with the
                    // from/to words localized through BaseActivity.
                    holder.txt_timestamp.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_from) + " " + df1.format(date1) + " "
                            + ((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_to) + " "
                            + df1.format(date2));
                }

            }
        } else if (type.equalsIgnoreCase(Constants.VIEW_MORE_EDUCATION_INFO)) {
            // Education row on the same views: the school goes into the company field and the
            // degree into the role field. The icon and the action strings differ; the rest follows
            // the work branch.
            holder.img_document.setImageResource(R.drawable.ic_education_document);
            holder.txt_edit.setVisibility(View.VISIBLE);
            holder.img_download.setVisibility(View.INVISIBLE);
            holder.txt_edit.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_edit));

            if (userEducationDoc.get(position).getIsDeleteAllow() == 1) {
                holder.img_close.setBackgroundResource(R.drawable.ic_cancel_button);
            } else {
                holder.img_close.setBackgroundResource(R.drawable.ic_disable_cancel_button);
            }

            holder.txt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Constants.EDUCATION_EDIT and EDUCATION_CLOSED separate these taps from the
                    // work-experience ones, since both go to the same listener.
                    listener.onItemCheck(Constants.EDUCATION_EDIT, position, userEducationDoc.get(position).getIsDeleteAllow().toString(),
                            "", userEducationDoc.get(position).getId());
                }
            });
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCheck(Constants.EDUCATION_CLOSED, position, userEducationDoc.get(position).getIsDeleteAllow().toString(), "", userEducationDoc.get(position).getId());
                }
            });

            if (userEducationDoc != null) {
                if (userEducationDoc.get(position).getSchool() != null &&
                        !userEducationDoc.get(position).getSchool().isEmpty()) {
                    holder.txt_companyName.setText(userEducationDoc.get(position).getSchool());

                }
                if (userEducationDoc.get(position).getDegree() != null &&
                        !userEducationDoc.get(position).getDegree().isEmpty()) {
                    holder.txt_role.setText(userEducationDoc.get(position).getDegree());

                }
                if (userEducationDoc.get(position).getStartDate() != null &&
                        !userEducationDoc.get(position).getStartDate().isEmpty() &&
                        userEducationDoc.get(position).getEndDate() != null &&
                        !userEducationDoc.get(position).getEndDate().isEmpty()) {
                    // Same parse and from/to formatting as the work branch.
                    SimpleDateFormat df1 = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                    Date date1 = null;
                    Date date2 = null;
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        date1 = df.parse(userEducationDoc.get(position).getStartDate());
                        date2 = df.parse(userEducationDoc.get(position).getEndDate().toString());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.txt_timestamp.setText(((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_from) + " " + df1.format(date1) + " " + ((BaseActivity) context).getLocalizeString(ConstantsDynamicText.k_to) + " " + df1.format(date2));
                }
            }
        }

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so RecyclerView makes no onBindViewHolder calls for
        // it.
        if (userEducationDoc != null && userEducationDoc.size() > 0) {

            return userEducationDoc.size();
        } else {
            return 0;
        }


    }

    /**
     * An inner, non-static class, so the constructor can reach the adapter's context for the
     * BaseActivity cast.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_document, img_download;
        TextView txt_companyName, txt_role, txt_timestamp, txt_edit;
        Button img_close;
        ConstraintLayout root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_document = itemView.findViewById(R.id.img_document);
            img_download = itemView.findViewById(R.id.img_download);
            txt_companyName = itemView.findViewById(R.id.txt_companyName);
            txt_role = itemView.findViewById(R.id.txt_role);
            txt_timestamp = itemView.findViewById(R.id.txt_timestamp);
            txt_edit = itemView.findViewById(R.id.txt_edit);
            img_close = itemView.findViewById(R.id.img_close);
            root = itemView.findViewById(R.id.root);

            // Row direction is set by BaseActivity.setViewDirection on the root view with true;
            // the resulting direction is decided there.
            View vieww = itemView.findViewById(R.id.root);
            ((BaseActivity) context).setViewDirection(vieww, true);
        }
    }
}
