/*
 * RecyclerView adapter that shows a list of daily attendance entries in PreviewActivity, reads and
 * changes them through the Room database "contactsdb" and restarts the activity after each change.
 * The constructor loads the location types once, and binding and both edit dialogs share that
 * list. On each bind, onBindViewHolder fills one previewlist row into the holder and calls
 * Listner2 when the entry's date text holds the last day number of the month the adapter was built
 * in. Tapping edit opens a fill_details dialog whose Update or Delete button writes to the
 * database and then calls finishAndRestart. updateStatus changes the status that decides whether
 * the edit option is shown.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;
import com.elroria.crewApp.Timesheet.Activities.dbTables.LocationType;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Every bind rebuilds the row's content from attendanceList, so the list and the status string are
 * the only state a rebind depends on.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {
    private LayoutInflater mInflater;

    int id;
    boolean isCurrentHitch=false;
    /**
     * Typed as PreviewActivity, not plain Context, because the save and delete handlers call its
     * finishAndRestart.
     */
    private PreviewActivity mContext;
    private List<Attendance> attendanceList;
    /**
     * Receives the adapter position of each entry whose date looks like the last day of the
     * current month; see the switch in onBindViewHolder.
     */
    private Listner2 listner2;
    /**
     * Filled again from the activity on every bind; it holds no state between binds.
     */
    LayoutInflater layoutInflater = null;
    /**
     * Compared with "search" in both edit handlers; when it matches, a tap on edit opens nothing.
     */
    String act;
    AppDatabase database;
    /**
     * currentMonth uses Calendar's 0-based numbering (JANUARY is 0) and, like currentYear, is
     * fixed when the adapter is created. A list left open across a month change keeps the old
     * month.
     */
    private int currentMonth, currentYear;
    /**
     * Compared case-insensitively with "Approved" and "Pending Approval". Either value hides the
     * edit option and blocks the inner edit handler.
     */
    String status = "";
    /**
     * locationTypes and locatriontypeStr are kept index-aligned: entry i of the array is the name
     * of element i of the list. The save handlers depend on this to turn a spinner label back into
     * a location id.
     */
    List<LocationType> locationTypes;
    String[] locatriontypeStr;

    public UserAdapter(PreviewActivity context, List<Attendance> attendanceList, Listner2 listner, String actvity,
                       boolean isCurrentHitch, String status) {
        this.status = status;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.attendanceList = attendanceList;
        this.isCurrentHitch = isCurrentHitch;
        this.listner2 = listner;
        this.act = actvity;

        // allowMainThreadQueries is needed because every database call in this class (the location
        // load here, update and delete in the dialogs) runs on the UI thread.
        database = Room.databaseBuilder(mContext, AppDatabase.class, "contactsdb").allowMainThreadQueries().build();

        // Loaded once, so location types added later are missing from row labels and spinners
        // until a new adapter is built.
        locationTypes = database.getLocationTypeDao().getAllLocation();
        int count = locationTypes.size();
        // With zero location types the array is empty, and the dialog spinners have no items.
        locatriontypeStr = new String[count];
        for (int i = 0; i < count; i++) {
            locatriontypeStr[i] = locationTypes.get(i).getName();
        }
        // The default time zone is used; Locale.US affects only calendar rules such as week start,
        // not the month or year read here.
        Calendar calendar = Calendar.getInstance(Locale.US);
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Returns the same list object the constructor received, so changes made through it show up in
     * the adapter after the next notify.
     */
    public List<Attendance> getData() {
        return attendanceList;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each edit option is shown or hidden again under
     * the new status. The inner edit handler reads the field at tap time and sees the new value
     * even without a rebind.
     */
    public void updateStatus(String status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is a list layout whose addlayout container receives one previewlist row at
        // bind time.
        View view = mInflater.inflate(R.layout.list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so the previous entry's row must be removed first; otherwise each
        // rebind would add another row to the same container.
        holder.addlayout.removeAllViews();
        // A null entry leaves the container empty and attaches no click handlers to this holder.
        final Attendance attendance = attendanceList.get(position);
        if (attendance != null) {

            // The server date string is parsed to milliseconds, shifted to device time by
            // CustomDateAdapter, and formatted by Utils. The same text is shown in the row and
            // scanned by the month switch.
            long millis = Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate());
            java.util.Date epochMilli = CustomDateAdapter.convertDateDbToDevice(millis);
            String DateStr = Utils.formateDate(epochMilli);
            layoutInflater = (LayoutInflater) mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false, and the row is added to holder.addlayout explicitly further
            // down.
            View addView = layoutInflater.inflate(R.layout.previewlist, holder.addlayout, false);
            TextView date = (TextView) addView.findViewById(R.id.date);
            TextView edit = (TextView) addView.findViewById(R.id.edit);
            TextView locationtype = (TextView) addView.findViewById(R.id.locationtype);
            TextView sitename = (TextView) addView.findViewById(R.id.sitename);
            LinearLayout laysitename = (LinearLayout) addView.findViewById(R.id.laysitename);
            TextView supervisorname = (TextView) addView.findViewById(R.id.supervisornam);
            TextView description = (TextView) addView.findViewById(R.id.jobdescription);
            LinearLayout laybackground = (LinearLayout) addView.findViewById(R.id.laybackground);
            LinearLayout rowview = (LinearLayout) addView.findViewById(R.id.rowview);


            sitename.setText(attendance.getDailyAttendanceLocation());
            supervisorname.setText(attendance.getDailyAttendanceSupervisor());
            description.setText(attendance.getDailyAttendanceWorkDone());
            // Turns the entry's work sub type id into a display name using the cached
            // locationTypes list. The YARD test below reads this text back from the view.
            String name = Utils.getLocationName(locationTypes, attendance.getWorkSubTypeId());
            locationtype.setText(name);
            date.setText(DateStr);
            // The month tested here is the current month, not the month of the entry. Each case
            // looks for that month's last day number anywhere in the formatted date text using a
            // plain substring test, not a parse of a day field. For example, when built in April,
            // an entry whose text contains "30" calls onViewmore with its position.
            int month = currentMonth;
            switch (month) {
                case Calendar.FEBRUARY:
                    // February depends on the year: 29 in leap years and 28 otherwise, decided by
                    // isLeapYear on the year the adapter was built in.
                    if (isLeapYear(currentYear)) {
                        if (DateStr.contains("29")) {
                            try {
                                // Exceptions thrown by the listener are printed and swallowed so
                                // that binding the row still finishes.
                                listner2.onViewmore(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (DateStr.contains("28")) {
                            try {
                                listner2.onViewmore(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case Calendar.JANUARY:
                    if (DateStr.contains("31")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                    break;
                case Calendar.MARCH:

                    if (DateStr.contains("31")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case Calendar.APRIL:
                    if (DateStr.contains("30")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    break;
                case Calendar.MAY:
                    if (DateStr.contains("31")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case Calendar.JUNE:
                    if (DateStr.contains("30")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case Calendar.JULY:
                    if (DateStr.contains("31")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case Calendar.AUGUST:
                    if (DateStr.contains("31")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case Calendar.SEPTEMBER:
                    if (DateStr.contains("30")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case Calendar.OCTOBER:
                    if (DateStr.contains("31")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case Calendar.NOVEMBER:
                    if (DateStr.contains("30")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case Calendar.DECEMBER:
                    if (DateStr.contains("31")) {
                        try {
                            listner2.onViewmore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;

            }

            // YARD rows get the yard background and hide the site name block; every other location
            // type gets the default shape and shows it. The dialogs apply the same YARD rule to
            // the site name input.
            if (locationtype.getText().toString().contains("YARD")) {
                laybackground.setBackgroundResource(R.drawable.yard_shape);
                laysitename.setVisibility(View.GONE);
            } else {
                laybackground.setBackgroundResource(R.drawable.shape);
                laysitename.setVisibility(View.VISIBLE);
            }

            // The row is attached before the edit listeners are set; the listeners only need the
            // view references.
            holder.addlayout.addView(addView);

            // The edit option is visible only for the current hitch with a status other than
            // Approved or Pending Approval, and hidden in every other case.
            if (isCurrentHitch) {
                if ("Approved".equalsIgnoreCase(status) || "Pending Approval".equalsIgnoreCase(status)) {
                    edit.setVisibility(View.GONE);
                } else {
                    edit.setVisibility(View.VISIBLE);
                }
            } else {
                edit.setVisibility(View.GONE);
            }

            // The position is stored in the tag and read back on tap, so the handler uses the
            // index from this bind.
            edit.setTag(position);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time because status can change through updateStatus
                    // after the row was bound.
                    if ("Approved".equalsIgnoreCase(status) || "Pending Approval".equalsIgnoreCase(status)) {
                        com.elroria.crewApp.utils.Utils.showToast(mContext, "You are not authorised to edit a submitted timesheet", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (!act.equals("search")) {
                        int lPosition = (int) v.getTag();
                        final int position = lPosition;
                        // The dialog edits this list element in place; its setters change the
                        // object held by attendanceList before it is written to the database.
                        final Attendance cAttendance = attendanceList.get(position);

                        final Dialog delDialog = new Dialog(mContext);
                        delDialog.getWindow();
                        // requestWindowFeature must come before setContentView, or the platform
                        // throws.
                        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));

                        delDialog.setContentView(R.layout.fill_details);
                        // Applied after setContentView so the dialog spans the screen width and
                        // sizes its height to its content.
                        delDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        final EditText sitename = delDialog.findViewById(R.id.sitename);
                        final EditText description = delDialog.findViewById(R.id.description);
                        final EditText supervisorname = delDialog.findViewById(R.id.supervisorname);
                        final Spinner locationtype = delDialog.findViewById(R.id.locationtype);
                        final TextView datetext = delDialog.findViewById(R.id.datetext);
                        final TextView datetext1 = delDialog.findViewById(R.id.datetext1);
                        // This dialog shows the date in datetext1 and hides datetext. The
                        // holder-level handler below uses datetext instead.
                        datetext.setVisibility(View.GONE);
                        datetext1.setVisibility(View.VISIBLE);
                        final TextInputLayout sitenamelay = delDialog.findViewById(R.id.sitenamelay);
                        Button save = delDialog.findViewById(R.id.save);
                        Button delete = delDialog.findViewById(R.id.delete);
                        LinearLayout lincross = delDialog.findViewById(R.id.lincross);
                        TextView txtheader = delDialog.findViewById(R.id.txtheader);

                        delete.setVisibility(View.VISIBLE);
                        datetext.setGravity(Gravity.CENTER_HORIZONTAL);
                        save.setText("Update");
                        txtheader.setText("Update Details");

                        sitename.setText(cAttendance.getDailyAttendanceLocation());
                        supervisorname.setText(cAttendance.getDailyAttendanceSupervisor());
                        description.setText(cAttendance.getDailyAttendanceWorkDone());

                        long millis = Utils.getMillisFromServerDateString(cAttendance.getDailyAttendanceAttendanceDate());
                        java.util.Date epochMilli = CustomDateAdapter.convertDateDbToDevice(millis);
                        String DateStr = Utils.formateDate(epochMilli);
                        // The location name comes from the entry bound to this row (the outer
                        // attendance), not from cAttendance read through the tag.
                        String location = Utils.getLocationName(locationTypes, attendance.getWorkSubTypeId());

                        datetext1.setText(DateStr);

                        // The spinner lists the names in locatriontypeStr order, so a spinner
                        // position is also an index into locationTypes.
                        ArrayAdapter sitdata = new ArrayAdapter(mContext, R.layout.spinlaysitename, locatriontypeStr);
                        sitdata.setDropDownViewResource(R.layout.spinlaydrouplocationtype);
                        locationtype.setAdapter(sitdata);

                        if (!location.equals(null)) {
                            // First guess from the name: "SITE" selects index 0 and shows the site
                            // name input, and anything else selects index 1 and hides it. The
                            // setSelection on sitePos just below then replaces this selection.
                            if (location.contains("SITE")) {
                                locationtype.setSelection(0, true);
                                sitenamelay.setVisibility(View.VISIBLE);
                            } else {
                                locationtype.setSelection(1, true);
                                sitenamelay.setVisibility(View.GONE);
                            }
                        }

                        // Finds the position of the stored location name in the spinner's array,
                        // so the dialog opens on the entry's own type.
                        int sitePos = Utils.findIndexForLoc(locatriontypeStr, location);
                        locationtype.setSelection(sitePos);

                        locationtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Child 0 of a Spinner is the view showing the current selection.
                                // It can be null before layout, so styling and the site name
                                // toggle are skipped in that case.
                                TextView selectedText = (TextView) parent.getChildAt(0);
                                if (selectedText != null) {
                                    selectedText.setTextColor(Color.BLACK);
                                    selectedText.setTextSize(14);
                                    // Same YARD rule as the list row: YARD hides the site name
                                    // input, and any other type shows it.
                                    if (selectedText.getText().toString().contains("YARD")) {
                                        sitenamelay.setVisibility(View.GONE);
                                    } else {
                                        sitenamelay.setVisibility(View.VISIBLE);
                                    }
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String m_Text = sitename.getText().toString();
                                String supervisorNameStr = supervisorname.getText().toString();
                                String descriptionStr = description.getText().toString().trim();
                                String selectedDate = datetext1.getText().toString().trim();
                                // The selected item is taken from the String array in the adapter,
                                // so the cast to String holds.
                                String selectedLocationType = (String) locationtype.getSelectedItem();

                                // The checks run in order and stop at the first failure, which
                                // gets an inline error; nothing is saved until all of them pass.
                                // Site name is required only for types containing "SITE", while
                                // supervisor and description are always required, and description
                                // is trimmed first.
                                if (selectedLocationType.contains("SITE") && m_Text.isEmpty()) {
                                    sitename.setError("Site name can't be empty");
                                } else if (supervisorNameStr.isEmpty()) {
                                    supervisorname.setError("Supervisor name can't be empty");
                                } else if (descriptionStr.isEmpty()) {
                                    description.setError("Description can't be empty");
                                } else {
                                    // Maps the chosen label back to a location id: findIndexForLoc
                                    // gives the array index, and the same index in locationTypes
                                    // holds the matching LocationType.
                                    int workSubType = locationTypes.get(Utils.findIndexForLoc(locatriontypeStr, selectedLocationType)).getLocationId();
                                    cAttendance.setWorkSubTypeId(workSubType);
                                    cAttendance.setDailyAttendanceWorkDone(descriptionStr);
                                    cAttendance.setDailyAttendanceSupervisor(supervisorNameStr);
                                    cAttendance.setDailyAttendanceLocation(m_Text);
                                    cAttendance.setId(-1);
                                    // Written synchronously on the UI thread. finishAndRestart
                                    // then reloads the activity, which rebuilds the list from the
                                    // database instead of refreshing this adapter.
                                    database.getAttendanceDao().updateAttendance(cAttendance);
                                    com.elroria.crewApp.utils.Utils.showToast(mContext.getApplicationContext(), "Data Update Successfully", Toast.LENGTH_SHORT);
                                    mContext.finishAndRestart();
                                }
                            }
                        });

                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("Delete", "onClick normal");
                                // Deletes at once with no confirmation step, then restarts the
                                // activity the same way as after an update.
                                database.getAttendanceDao().deleteAttendance(cAttendance);
                                mContext.finishAndRestart();
                            }
                        });


                        // The close control only dismisses the dialog. Changes typed into the
                        // fields are dropped, because the entry is changed only inside the save
                        // handler.
                        lincross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delDialog.dismiss();
                            }
                        });
                        delDialog.show();

                    }
                }
            });

            // A second edit control, the one in the holder's own list layout, with its own copy of
            // the dialog logic. It has no status check; the act value is its only gate.
            holder.edit.setTag(position);
            holder.edit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    if (!act.equals("search")) {
                        int lPosition = (int) v.getTag();
                        final int position = lPosition;
                        final Attendance cAttendance = attendanceList.get(position);


                        final Dialog delDialog = new Dialog(mContext);
                        delDialog.getWindow();
                        // Unlike the inner handler, no transparent background is set on this
                        // dialog's window.
                        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        delDialog.setContentView(R.layout.fill_details);
                        delDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        final EditText sitename = delDialog.findViewById(R.id.sitename);
                        final EditText description = delDialog.findViewById(R.id.description);
                        final EditText supervisorname = delDialog.findViewById(R.id.supervisorname);
                        final Spinner locationtype = delDialog.findViewById(R.id.locationtype);
                        final TextView datetext = delDialog.findViewById(R.id.datetext);
                        final TextInputLayout sitenamelay = delDialog.findViewById(R.id.sitenamelay);
                        Button save = delDialog.findViewById(R.id.save);
                        Button delete = delDialog.findViewById(R.id.delete);
                        LinearLayout lincross = delDialog.findViewById(R.id.lincross);
                        TextView txtheader = delDialog.findViewById(R.id.txtheader);

                        delete.setVisibility(View.VISIBLE);
                        datetext.setGravity(Gravity.CENTER_HORIZONTAL);
                        save.setText("Update");
                        txtheader.setText("Update Details");

                        sitename.setText(cAttendance.getDailyAttendanceLocation());
                        supervisorname.setText(cAttendance.getDailyAttendanceSupervisor());
                        description.setText(cAttendance.getDailyAttendanceWorkDone());
                        String datestr = cAttendance.getDailyAttendanceAttendanceDate();

                        long millis = Utils.getMillisFromServerDateString(datestr);
                        java.util.Date epochMilli = CustomDateAdapter.convertDateDbToDevice(millis);
                        String DateStrVal = Utils.formateDate(epochMilli);
                        // As in the inner dialog, the location name is taken from the outer bound
                        // entry.
                        String location = Utils.getLocationName(locationTypes, attendance.getWorkSubTypeId());

                        // This copy writes the date into datetext and leaves the visibility of
                        // datetext and datetext1 as the layout defines them.
                        datetext.setText(DateStrVal);

                        ArrayAdapter sitdata = new ArrayAdapter(mContext, R.layout.spinlaysitename, locatriontypeStr);
                        sitdata.setDropDownViewResource(R.layout.spinlaydrouplocationtype);
                        locationtype.setAdapter(sitdata);

                        // The same first guess by "SITE" as in the inner dialog, replaced by the
                        // sitePos selection that follows.
                        if (!location.equals(null)) {
                            if (location.contains("SITE")) {
                                locationtype.setSelection(0, true);
                                sitenamelay.setVisibility(View.VISIBLE);
                            } else {
                                locationtype.setSelection(1, true);
                                sitenamelay.setVisibility(View.GONE);
                            }
                        }

                        int sitePos = Utils.findIndexForLoc(locatriontypeStr, location);
                        locationtype.setSelection(sitePos);

                        locationtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Styles the displayed selection black at 14 and shows or hides
                                // the site name input with the YARD rule.
                                TextView selectedText = (TextView) parent.getChildAt(0);
                                if (selectedText != null) {
                                    selectedText.setTextColor(Color.BLACK);
                                    selectedText.setTextSize(14);
                                    if (selectedText.getText().toString().contains("YARD")) {
                                        sitenamelay.setVisibility(View.GONE);
                                    } else {
                                        sitenamelay.setVisibility(View.VISIBLE);
                                    }
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String m_Text = sitename.getText().toString();
                                String supervisorNameStr = supervisorname.getText().toString();
                                String descriptionStr = description.getText().toString().trim();
                                String selectedDate = datetext.getText().toString().trim();
                                String selectedLocationType = (String) locationtype.getSelectedItem();

                                // Site name is required only when the selected text contains
                                // "SITE", matching the test in the other dialog.
                                if (selectedLocationType.contains("SITE") && m_Text.isEmpty()) {
                                    sitename.setError("Site name can't be empty");
                                } else if (supervisorNameStr.isEmpty()) {
                                    supervisorname.setError("Supervisor name can't be empty");
                                } else if (descriptionStr.isEmpty()) {
                                    description.setError("Description can't be empty");
                                } else {
                                    // Same label-to-id mapping as in the inner dialog; it depends
                                    // on locationTypes and locatriontypeStr sharing one order.
                                    int workSubType = locationTypes.get(Utils.findIndexForLoc(locatriontypeStr, selectedLocationType)).getLocationId();
                                    cAttendance.setWorkSubTypeId(workSubType);
                                    cAttendance.setDailyAttendanceWorkDone(descriptionStr);
                                    cAttendance.setDailyAttendanceSupervisor(supervisorNameStr);
                                    cAttendance.setDailyAttendanceLocation(m_Text);
                                    cAttendance.setId(-1);
                                    // Same synchronous update followed by an activity restart as
                                    // in the inner dialog.
                                    database.getAttendanceDao().updateAttendance(cAttendance);
                                    com.elroria.crewApp.utils.Utils.showToast(mContext.getApplicationContext(), "Data Update Successfully", Toast.LENGTH_SHORT);
                                    mContext.finishAndRestart();
                                }
                            }
                        });

                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("Delete", "onClick of Holder");
                                // Same immediate delete and restart as in the inner dialog; only
                                // the log text differs.
                                database.getAttendanceDao().deleteAttendance(cAttendance);
                                mContext.finishAndRestart();
                            }
                        });


                        lincross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delDialog.dismiss();
                            }
                        });
                        delDialog.show();


                    }
                }
            });
        }
    }

    /**
     * Gregorian rule: divisible by 4 and not by 100, or divisible by 400. For example, 2024 gives
     * true, 1900 gives false and 2000 gives true.
     */
    private boolean isLeapYear(int year) {
        return ((year % 4 == 0) && (!(year % 100 == 0))
                || (year % 400 == 0));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return attendanceList == null ? 0 : attendanceList.size();
    }


    /**
     * Looks up views in the list item layout. onBindViewHolder uses addlayout as the container for
     * each bound row and edit as the holder-level edit control.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView edit;
        TextView locationtype;
        TextView sitename;
        LinearLayout laysitename;
        TextView supervisorname;
        TextView description;
        LinearLayout laybackground;
        LinearLayout addlayout;
        LinearLayout rowview;

        public ViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            edit = (TextView) itemView.findViewById(R.id.edit);
            locationtype = (TextView) itemView.findViewById(R.id.locationtype);
            sitename = (TextView) itemView.findViewById(R.id.sitename);
            laysitename = (LinearLayout) itemView.findViewById(R.id.laysitename);
            supervisorname = (TextView) itemView.findViewById(R.id.supervisorname);
            description = (TextView) itemView.findViewById(R.id.description);
            laybackground = (LinearLayout) itemView.findViewById(R.id.laybackground);
            addlayout = (LinearLayout) itemView.findViewById(R.id.addlayout);
            rowview = (LinearLayout) itemView.findViewById(R.id.rowview);
        }
    }

    /**
     * Callback used by onBindViewHolder; the position passed is the adapter position of the entry
     * being bound.
     */
    public interface Listner2 {
        void onViewmore(int position);
    }
}
