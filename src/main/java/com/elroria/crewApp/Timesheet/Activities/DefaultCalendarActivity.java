/*
 * Shows a month calendar for one posting (hitch) and lets the user mark days as site or yard
 * attendance, picking them as a range, as several separate dates or as one date, then saving them
 * as Attendance rows in a local Room database. onCreate reads the hitch context from the intent
 * and wires the add, preview and back buttons. The Caldroid listener turns taps into selection
 * state shared with the painter, the label builders and the save handler. Each tap or month change
 * reloads the month, from the database or, for a searched past hitch, from the server on a
 * background thread. That reload rebuilds the site and yard day sets, and updateCalendarData and
 * updateOptions then redraw the calendar and the buttons. A timesheet status of Approved or
 * Pending Approval locks adding, editing and deleting.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;
import com.elroria.crewApp.Timesheet.Activities.dbTables.ERPPosting;
import com.elroria.crewApp.Timesheet.Activities.dbTables.LocationType;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.erpapi.AttendanceBean;
import com.elroria.crewApp.api.erpapi.ERPResponse;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.userData.User;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.ReadMoreTextView_click;
import com.elroria.crewApp.utils.ReadmoreClickListner;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every visible label comes from the inherited getLocalizeString and the ConstantsDynamicText
 * keys, so button text, toasts and headings follow the user's localized strings rather than
 * literals.
 */
public class DefaultCalendarActivity extends BaseActivity {

    RelativeLayout back;
    String stordate = "";
    String convertedDates = "";

    /**
     * Calendar fragment; its getMonth() is 1-based, which is why callers subtract 1 before
     * comparing with the 0-based Date.getMonth().
     */
    private CaldroidFragment caldroidFragment;
    /**
     * Device-time Dates of stored yard attendance in the month on screen only; refreshData or
     * refreshData_Search clears and refills it on every reload, and contains() lookups need the
     * exact time of day.
     */
    private HashSet<Date> existingYardList;
    /**
     * Same as the yard set but for every non-yard location; a day appears in one set or the other
     * depending on whether its WorkSubTypeId equals the yard location id.
     */
    private HashSet<Date> existingSiteList;

    /**
     * Attendance behind the last tapped day that already has data; the Update and Delete buttons
     * in the details dialog act on this object, and the detail panel is filled from it.
     */
    private Attendance existingDateClickedAttendance;

    /**
     * Range under construction: each tapped date goes through setValue, and once isCompleted()
     * reports both ends the range is checked and moved into mSelectedRangeList, after which a
     * fresh SelectedRange replaces it.
     */
    private SelectedRange mCurrentRange;
    /**
     * Finished ranges; the tap handler keeps them disjoint from mMultipleDateList and mSingleDate,
     * so a day is counted in only one of the three selection holders.
     */
    private ArrayList<SelectedRange> mSelectedRangeList;
    /**
     * Dates toggled one by one in multiple mode; a tap on a date already present removes it.
     */
    private HashSet<Date> mMultipleDateList;
    /**
     * The one date picked in single mode, or null; tapping it again clears it.
     */
    private Date mSingleDate;

    private String cDates = "";

    /**
     * Kept as the Activity itself so dialogs and adapters created inside anonymous listeners get
     * an Activity context.
     */
    private Activity mActivity = this;
    /**
     * When true, combinerange and formateSelectedDatesForDisplay return only existingClickedDate,
     * so the dialog edits that one day; cleared on month change, on delete and when a day without
     * data is tapped.
     */
    private boolean existingDateClicked = false;
    private Date existingClickedDate = null;
    /**
     * The three mode values equal the item indexes of the list shown in changeCalMode (range,
     * multiple, single), because the chosen index is stored straight into calMode.
     */
    private static final int CAL_MODE_RANGE = 0;
    private static final int CAL_MODE_MULTIPLE = 1;
    private static final int CAL_MODE_SINGLE = 2;
    private static final String TAG = "TimeSheetActivity";
    /**
     * Default mode until onCreate replaces it with the value saved under "cal_mode".
     */
    private int calMode = CAL_MODE_MULTIPLE;
    private SharedPreferences prefs;
    /**
     * This id and the three below come from intent extras, default to -1, and are passed to every
     * Attendance query and to fillData for each new record, so together they scope all data to one
     * posting.
     */
    private int postingPositionId = -1;
    private int workTypeId = -1;
    private int employeeId = -1;
    private int mMDetailId = -1;
    private int workSubTypeId = -1;
    private String partyName = "";
    /**
     * Server-format date strings; onStart reloads both from the ERPPosting row, and they bound the
     * calendar and the server search criteria.
     */
    private String hitchstart = "";
    private String hitchend = "";
    private String myRole = "";
    /**
     * False for a past hitch: taps on days without data then change no selection, and
     * updateExistingDateView disables the add button.
     */
    private boolean isCurrentHitch = false;

    /**
     * Application object; sendlog asks it whether the device is online before posting the log
     * text.
     */
    private Get appPointer;
    /**
     * Day to background drawable, cleared and rebuilt in updateCalendarData; a later put for the
     * same Date replaces an earlier one, which decides which marking wins.
     */
    private HashMap<Date, Drawable> dateBackgroundDrawableMap;
    /**
     * Timesheet whose from-date falls in the month shown, set by refreshData; its id is forwarded
     * to the preview screen when present.
     */
    private TimeSheet selTimesheet;
    /**
     * "search" together with a past hitch switches every reload to the server path and hides the
     * add dialog flow.
     */
    String act = "";

    /**
     * Location names in the same order as locationTypes, so a spinner position indexes straight
     * into locationTypes to get the location id.
     */
    private String[] locatriontypeStr;

    EditText sitename,supervisorname,description;
    TextView totalyardcount,totalsitecount,totaldaycount,datetext,locationtypee,supervisornamee,sitenamee,descriptionn;
    private List<LocationType> locationTypes ;
    LinearLayout l2,l3,selecteddayslay,btnlay,selected_lay,lincross,laydetails,l4;
    Button Adddisable,add,preview;
    Spinner locationtype;
    LinearLayout laysitename;
    int id;
    TextView timesheetStatus,txt_comment,txt_sitedays,txt_title,txt_yarddays,txt_totaldays;
    TextView totalselecteddays;
    private ReadMoreTextView_click timesheetComment;
    TextInputLayout sitenamelay;
    private LinearLayout lyt_comment;
    private String finalTimeSheetStatus, finalTimeSheetcomment;

    /**
     * Non-cancelable progress dialog shown while performSearch waits for the server.
     */
    private ProgressDialog syncProgress = null;

    /**
     * Static text log of mode changes, taps and saved dates; being static it outlives a single
     * screen, and sendlog posts it and then empties it once the call finishes.
     */
    public static String strrec = "";
    /**
     * Room database built with allowMainThreadQueries, so every DAO call in this class runs
     * synchronously on the UI thread.
     */
    AppDatabase database;

    /**
     * Builds the screen: database and preferences first, then location names, intent extras,
     * status badge, selection holders, calendar and buttons; the selection collections must exist
     * before the calendar's listener fires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_calendar);
        // Starts the log text afresh for this screen, replacing whatever an earlier instance left
        // in the static field.
        strrec = " === Selected Cal Mode= "+ calMode;

        database = Room.databaseBuilder(this,
                AppDatabase.class, "contactsdb").allowMainThreadQueries().build();
        appPointer = (Get) getApplication();
        prefs = getSharedPreferences("GETUserData", Context.MODE_PRIVATE);
        // Restores the mode last chosen in changeCalMode; CAL_MODE_MULTIPLE when nothing has been
        // saved yet.
        calMode = prefs.getInt("cal_mode",CAL_MODE_MULTIPLE);
        syncProgress = new ProgressDialog(this);
        syncProgress.setCancelable(false);
        syncProgress.setCanceledOnTouchOutside(false);
        syncProgress.setMessage(getLocalizeString(ConstantsDynamicText.k_loading));

        // Loaded once here; the name array and the spinner positions depend on this list keeping
        // its order for the life of the screen.
        locationTypes = database.getLocationTypeDao().getAllLocation();
        locatriontypeStr = new String[locationTypes.size()];
        for (int i=0;i<locationTypes.size();i++){
            locatriontypeStr[i] = locationTypes.get(i).getName();
        }

        final Intent intent = getIntent();
        lyt_comment = (LinearLayout)findViewById(R.id.lyt_comment);
        txt_sitedays = (TextView)findViewById(R.id.txt_sitedays);
        txt_title = (TextView)findViewById(R.id.txt_title);
        txt_yarddays = (TextView)findViewById(R.id.txt_yarddays);
        txt_totaldays = (TextView)findViewById(R.id.txt_totaldays);
        txt_comment = (TextView)findViewById(R.id.txt_comment);
        txt_sitedays = (TextView)findViewById(R.id.txt_sitedays);


        postingPositionId = intent.getIntExtra("PostingPositionId", -1);
        workTypeId = intent.getIntExtra("WorkTypeId", -1);
        employeeId = intent.getIntExtra("EmployeeId", -1);
        mMDetailId = intent.getIntExtra("MMDetailId", -1);
        workSubTypeId = intent.getIntExtra("WorkSubTypeId", -1);
        partyName = intent.getStringExtra("hitchPartyName");
        hitchstart = intent.getStringExtra("hitchstartdate");
        hitchend = intent.getStringExtra("hitchenddate");
        isCurrentHitch = intent.getBooleanExtra("iscurrenthitch", false);
        myRole = intent.getStringExtra("key_role");
        // getExtras() can be null when the activity is started without extras; the exception is
        // swallowed and act stays "".
        try {
            if (getIntent().getExtras().containsKey("act")) {
                act = getIntent().getStringExtra("act");
            }
        }catch (Exception e){}
        finalTimeSheetStatus = intent.getStringExtra("key_final_status");
        finalTimeSheetcomment = intent.getStringExtra("key_final_comment");
        timesheetStatus = (TextView) findViewById(R.id.hitch_timesheet_status);
        timesheetComment = (ReadMoreTextView_click) findViewById(R.id.hitch_timesheet_comment);

        ReadmoreClickListner listner = new ReadmoreClickListner() {
            @Override
            public void onReadMoreClicked() {
                Intent i = new Intent(DefaultCalendarActivity.this, PopupDisplay.class);
                i.putExtra("text", finalTimeSheetcomment);
                startActivity(i);
                overridePendingTransition(0, 0);
            }
        };
        timesheetComment.setOnclicklistner(listner);
        // Badge colour follows the status passed in: red with the comment row for Rejected, green
        // for Approved, hidden for anything else until refreshData reads the month's own
        // timesheet.
        if ("Rejected".equalsIgnoreCase(finalTimeSheetStatus)) {
            timesheetStatus.setVisibility(View.VISIBLE);
            lyt_comment.setVisibility(View.VISIBLE);
            timesheetStatus.setBackgroundColor(Color.parseColor("#E01616"));
        } else if ("Approved".equalsIgnoreCase(finalTimeSheetStatus)) {
            lyt_comment.setVisibility(View.GONE);
            timesheetStatus.setVisibility(View.VISIBLE);
            timesheetStatus.setBackgroundColor(Color.parseColor("#227817"));
        } else {
            timesheetStatus.setVisibility(View.GONE);
            lyt_comment.setVisibility(View.GONE);
            timesheetStatus.setBackgroundColor(Color.parseColor("#DDB226"));
        }

        timesheetStatus.setText(finalTimeSheetStatus);
        timesheetComment.setText(finalTimeSheetcomment);
        // Created before initCalendar attaches the fragment, whose listener and the refresh
        // methods read and write them.
        mMultipleDateList = new HashSet<>();
        mSelectedRangeList = new ArrayList<>();
        mCurrentRange = new SelectedRange();
        dateBackgroundDrawableMap = new HashMap<>();

        back = (RelativeLayout) findViewById(R.id.back);
        ((TextView)findViewById(R.id.party_n_role)).setText(partyName+" ("+myRole+")");
        initCalendar();

        selected_lay = (LinearLayout)findViewById(R.id.selected_lay);
        laysitename = (LinearLayout)findViewById(R.id.laysitename);
        btnlay = findViewById(R.id.btnlay);
        laydetails = findViewById(R.id.laydetails);
        l2 = findViewById(R.id.site1);
        selecteddayslay = (LinearLayout)findViewById(R.id.selecteddayslay);
        l3 = findViewById(R.id.yard);
        add = findViewById(R.id.ADD);
        Adddisable = findViewById(R.id.Adddisable);
        totalselecteddays = (TextView)findViewById(R.id.totalselecteddays);
        preview = findViewById(R.id.preview);
        locationtypee = findViewById(R.id.locationtypee);
        supervisornamee = findViewById(R.id.supervisornamee);
        descriptionn = findViewById(R.id.descriptionn);
        sitenamee = findViewById(R.id.sitenamee);
        totaldaycount = findViewById(R.id.totaldaycount);
        totalsitecount = findViewById(R.id.totalsitecount);
        totalyardcount = findViewById(R.id.totalyardcount);
        selecteddayslay.setVisibility(View.GONE);

        txt_comment.setText(getLocalizeString(ConstantsDynamicText.k_commentby_get)+" : ");
        txt_sitedays.setText(getLocalizeString(ConstantsDynamicText.k_sitedays)+" : ");
        txt_totaldays.setText(getLocalizeString(ConstantsDynamicText.k_totaldays)+" : ");
        txt_yarddays.setText(getLocalizeString(ConstantsDynamicText.k_yarddays)+" : ");
        preview.setText(getLocalizeString(ConstantsDynamicText.k_preview));
        add.setText(getLocalizeString(ConstantsDynamicText.k_add));
        Adddisable.setText(getLocalizeString(ConstantsDynamicText.k_add));

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Adddisable stays disabled; it is shown in place of add whenever adding is not allowed or
        // nothing is selected.
        Adddisable.setEnabled(false);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        existingYardList = new HashSet<>();
        existingSiteList = new HashSet<>();


        // A searched past hitch starts with add disabled; every other case starts enabled until a
        // refresh decides.
        if (act.equals("search") && !isCurrentHitch) {
            add.setEnabled(false);
        }else{
            add.setEnabled(true);
        }

        // Opens the details dialog for the current selection: first an unfinished range is
        // discarded, then the selection label is built, and the dialog runs in edit mode for a
        // tapped existing day or in add mode otherwise.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In range mode a range with only a start is dropped and the user is told which
                // end date is missing; the "1" in the localized text is replaced by the formatted
                // start date.
                if (calMode==CAL_MODE_RANGE && mCurrentRange!=null){
                    if (mCurrentRange.getStartDate()!=null && mCurrentRange.getEndDate()==null){
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy",Locale.US);
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_enddate_notselected).replace("1",sdf.format(mCurrentRange.getStartDate())), Toast.LENGTH_LONG);
                        mCurrentRange = new SelectedRange();
                        updateCalendarData();
                    }
                }

                // In search mode the button does nothing further, so no dialog can write to the
                // database.
                if (!act.equals("search")) {

                    // Outside range mode a half-built range is also dropped, silently, so it never
                    // reaches the saved dates.
                    if(mCurrentRange !=null){
                        if (mCurrentRange.getStartDate()!=null && mCurrentRange.getEndDate()==null){
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM YYYY",Locale.US);
                            mCurrentRange = new SelectedRange();
                            updateCalendarData();
                        }
                    }


                    // An empty selection gives "", so the length check below shows the dialog only
                    // when at least one day or range was chosen.
                    String combinedrange = combinerange();
                    Log.e("showselecteddates",String.valueOf(mMultipleDateList));

                    if (combinedrange.length() > 2) {

                        final Dialog delDialog = new Dialog(mActivity);
                        delDialog.getWindow();
                        delDialog.setCanceledOnTouchOutside(false);
                        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        delDialog.setContentView(R.layout.fill_details);
                        delDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        sitename = delDialog.findViewById(R.id.sitename);
                        description = delDialog.findViewById(R.id.description);
                        supervisorname = delDialog.findViewById(R.id.supervisorname);
                        locationtype = delDialog.findViewById(R.id.locationtype);
                        lincross = delDialog.findViewById(R.id.lincross);
                        datetext = delDialog.findViewById(R.id.datetext);
                        sitenamelay = delDialog.findViewById(R.id.sitenamelay);
                        Button save = delDialog.findViewById(R.id.save);
                        Button delete = delDialog.findViewById(R.id.delete);
                        delete.setVisibility(View.GONE);
                        datetext.setText(combinedrange);
                        // The edit branch is taken when the button label equals "Edit", the text
                        // updateExistingDateView gives it through the localized k_edit key after a
                        // day with data is tapped.
                        if (add.getText().toString().equals("Edit")) {

                            // Approved and Pending Approval timesheets are locked: the dialog is
                            // never shown and only a toast appears; the same check guards add,
                            // save and delete.
                            if("Approved".equalsIgnoreCase(finalTimeSheetStatus)
                                    || "Pending Approval".equalsIgnoreCase(finalTimeSheetStatus)){
                                com.elroria.crewApp.utils.Utils.showToast(DefaultCalendarActivity.this,getLocalizeString(ConstantsDynamicText.k_edit_locked),Toast.LENGTH_SHORT);
                                return;
                            }

                            save.setText("Update");
                            delete.setVisibility(View.VISIBLE);

                            // The form is prefilled from the read-only detail panel; a YARD record
                            // has no site name, so the field is hidden and blanked.
                            if (locationtypee.getText().toString().contains("YARD")) {
                                sitenamelay.setVisibility(View.GONE);
                                sitename.setText("");
                            } else {
                                sitename.setText(sitenamee.getText().toString());
                            }
                            description.setText(descriptionn.getText().toString());
                            id = id;
                            supervisorname.setText(supervisornamee.getText().toString());

                            String testLocation = locationtypee.getText().toString();

                            // Spinner entries are the location names; R.layout.spinlaysitename
                            // draws the closed view and spinlaydrouplocationtype the dropdown
                            // rows.
                            ArrayAdapter<String> adapter1 = new ArrayAdapter(getApplicationContext(), R.layout.spinlaysitename, locatriontypeStr);
                            adapter1.setDropDownViewResource(R.layout.spinlaydrouplocationtype);
                            locationtype.setAdapter(adapter1);
                            if (!testLocation.equals(null)) {

                                if (testLocation.contains("SITE")) {
                                    sitenamelay.setVisibility(View.VISIBLE);
                                } else {
                                    sitenamelay.setVisibility(View.GONE);
                                }
                                // Preselects the spinner entry matching the stored location name
                                // so saving without touching the spinner keeps the same location.
                                int position = Utils.findIndexForLoc(locatriontypeStr,testLocation);
                                locationtype.setSelection(position,true);
                            }

                            // Whenever the user changes location, the site name field is shown for
                            // anything but YARD and hidden for YARD, matching the validation done
                            // on save.
                            locationtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Child 0 of the spinner is the view showing the current
                                    // choice; it is restyled each time because the adapter may
                                    // recreate it.
                                    TextView textView = (TextView) adapterView.getChildAt(0);
                                    if (textView != null) {
                                        textView.setTextColor(Color.BLACK);//Change selected text color
                                        textView.setTextSize(14);//Change selected text size

                                        String Sub=textView.getText().toString();

                                        if (Sub.contains("YARD")){
                                            sitenamelay.setVisibility(View.GONE);
                                        }else{
                                            sitenamelay.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            // Add mode: same lock check, then an empty form whose spinner starts
                            // at the first location.
                            if("Approved".equalsIgnoreCase(finalTimeSheetStatus)
                                    || "Pending Approval".equalsIgnoreCase(finalTimeSheetStatus)){
                                com.elroria.crewApp.utils.Utils.showToast(DefaultCalendarActivity.this,getLocalizeString(ConstantsDynamicText.k_edit_locked),Toast.LENGTH_SHORT);
                                return;
                            }
                            save.setText("Save");
                            delete.setVisibility(View.GONE);

                            ArrayAdapter<String> adapter1 = new ArrayAdapter(mActivity, R.layout.spinlaysitename, locatriontypeStr);
                            adapter1.setDropDownViewResource(R.layout.spinlaydrouplocationtype);
                            locationtype.setAdapter(adapter1);

                            locationtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    TextView textView = (TextView) adapterView.getChildAt(0);
                                    if (textView != null) {
                                        textView.setTextColor(Color.BLACK);//Change selected text color
                                        textView.setTextSize(14);//Change selected text size
                                        String Sub=textView.getText().toString();
                                        if (Sub.contains("YARD")){
                                            sitenamelay.setVisibility(View.GONE);
                                        }else{
                                            sitenamelay.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });


                        }

                        // Validates the form, then either updates the one tapped record or inserts
                        // a record for every selected day, and finally reloads the month through
                        // the path that matches the mode.
                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if("Approved".equalsIgnoreCase(finalTimeSheetStatus)
                                        || "Pending Approval".equalsIgnoreCase(finalTimeSheetStatus)){
                                    com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_edit_locked),Toast.LENGTH_SHORT);
                                    return;
                                }

                                String sitename1 = sitename.getText().toString();
                                String supervisornme = supervisorname.getText().toString();
                                String des = description.getText().toString();
                                String datetex = datetext.getText().toString();
                                // Site name is required only for locations whose name contains
                                // SITE; for any other location it is saved as an empty string.
                                String loc = (String) locationtype.getSelectedItem();


                                if(loc.contains("SITE")) {
                                    if (sitename1.isEmpty()) {
                                        sitename.setError(getLocalizeString(ConstantsDynamicText.k_sitename_empty));
                                        return;
                                    }

                                }
                                else{
                                    sitename1 = "";
                                }

                                // Supervisor is checked before description; the first empty field
                                // gets an error and nothing is saved.
                                if (supervisornme.isEmpty()) {
                                    supervisorname.setError(getLocalizeString(ConstantsDynamicText.k_supervisor_empty));
                                } else if (des.isEmpty()) {
                                    description.setError(getLocalizeString(ConstantsDynamicText.k_desc_empty));
                                } else {

                                    // Update mode writes the form back into
                                    // existingDateClickedAttendance, so the record's date and
                                    // posting ids stay as loaded.
                                    if ((save.getText().toString().equals("Update"))) {

                                        //Update the attendance of the clicked existing date instead of creating a new one
                                        existingDateClickedAttendance.setDailyAttendanceSupervisor(supervisornme);
                                        existingDateClickedAttendance.setDailyAttendanceRemarks("Daily Attendance");
                                        existingDateClickedAttendance.setDailyAttendanceWorkDone(des);
                                        existingDateClickedAttendance.setWorkSubTypeId(locationTypes.get(locationtype.getSelectedItemPosition()).getLocationId());
                                        existingDateClickedAttendance.setDailyAttendanceLocation(sitename1);
                                        existingDateClickedAttendance.setId(-1);
                                        database.getAttendanceDao().updateAttendance(existingDateClickedAttendance);

                                        // Refills the read-only panel from the just-updated object
                                        // so the screen shows the new values before the reload.
                                        updateExistingDateView();
                                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_data_success), Toast.LENGTH_SHORT);
                                        delDialog.dismiss();

                                    } else {
                                        // Insert mode: one Attendance is built per selected day
                                        // from the single date, the multiple dates and every day
                                        // of every finished range, all sharing the form values and
                                        // the spinner's location id.
                                        strrec = strrec +" Save Dates= ";
                                        List<Attendance> attendanceList = new ArrayList<>();
                                        // Yard id is the location id of the first type whose name
                                        // contains YARD, or 0 when none does; it splits the stored
                                        // rows into site and yard queries.
                                        int yarId = 0;
                                        for(LocationType locationType : locationTypes){
                                            if (locationType.getName().contains("YARD")){
                                                yarId = locationType.getLocationId();
                                                break;
                                            }
                                        }

                                        // Site and yard rows of this posting are combined into one
                                        // list of candidates that a new record for the same day
                                        // replaces.
                                        List<Attendance> siteatt =  database.getAttendanceDao().getSiteList(String.valueOf(yarId),postingPositionId,workTypeId,employeeId,mMDetailId);
                                        List<Attendance> yardatt =  database.getAttendanceDao().getYardList(String.valueOf(yarId),postingPositionId,workTypeId,employeeId,mMDetailId);

                                        List<Attendance> tobdeleted = new ArrayList<>();
                                        if (siteatt!=null)
                                            tobdeleted.addAll(siteatt);
                                        if (yardatt!=null)
                                            tobdeleted.addAll(yardatt);


                                        if (mSingleDate != null) {
                                            Attendance attendance = new Attendance();
                                            attendance.fillData(postingPositionId,workTypeId,employeeId,mMDetailId);
                                            strrec = strrec + " === mSingleDate1  ="+mSingleDate.getTime();
                                            // Device Date is shifted to database time, then
                                            // written as a server date string, the same form the
                                            // refresh methods parse back.
                                            attendance.setDailyAttendanceAttendanceDate(Utils.convertMillisToserverDateString(CustomDateAdapter.convertDateDeviceToDb(mSingleDate)));
                                            strrec = strrec + " mSingleDate2  ="+attendance.getDailyAttendanceAttendanceDate();
                                            attendance.setDailyAttendanceSupervisor(supervisornme);
                                            attendance.setDailyAttendanceRemarks("Daily Attendance");
                                            attendance.setDailyAttendanceWorkDone(des);
                                            attendance.setDailyAttendanceLocation(sitename1);
                                            attendance.setWorkSubTypeId(locationTypes.get(locationtype.getSelectedItemPosition()).getLocationId());
                                            SimpleDateFormat sdfformat = new SimpleDateFormat("dd MMMM yyyy",Locale.US);

                                            // Any stored row on the same calendar day is deleted
                                            // before the new one is queued; days are compared as
                                            // "dd MMMM yyyy" text, so rows at different times of
                                            // that day still match and each day keeps one record.
                                            for (Attendance item : tobdeleted) {
                                                Date attendanceStartDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(item.getDailyAttendanceAttendanceDate()));
                                                Date simpleDate = new Date(CustomDateAdapter.convertDateDeviceToDb(mSingleDate));
                                                 if(sdfformat.format(attendanceStartDate).equalsIgnoreCase(sdfformat.format(simpleDate))){

                                                    Log.e("Exist date record : ", sdfformat.format(attendanceStartDate));
                                                     database.getAttendanceDao().deleteAttendance(item);
                                                 }
                                            }

                                            attendanceList.add(attendance);
                                        }

                                        // Same build-and-replace steps for each date picked in
                                        // multiple mode.
                                        for (Date mDate : mMultipleDateList) {

                                            Attendance attendance = new Attendance();
                                            attendance.fillData(postingPositionId,workTypeId,employeeId,mMDetailId);
                                            strrec = strrec + " === mMultipleDateList1  ="+mDate.getTime();
                                            attendance.setDailyAttendanceAttendanceDate(Utils.convertMillisToserverDateString(CustomDateAdapter.convertDateDeviceToDb(mDate)));
                                            strrec = strrec + "  mMultipleDateList2  ="+attendance.getDailyAttendanceAttendanceDate();
                                            attendance.setDailyAttendanceSupervisor(supervisornme);
                                            attendance.setDailyAttendanceRemarks("Daily Attendance");
                                            attendance.setDailyAttendanceWorkDone(des);
                                            attendance.setDailyAttendanceLocation(sitename1);
                                            attendance.setWorkSubTypeId(locationTypes.get(locationtype.getSelectedItemPosition()).getLocationId());
                                            SimpleDateFormat sdfformat = new SimpleDateFormat("dd MMMM yyyy",Locale.US);

                                            for (Attendance item : tobdeleted) {
                                                Date attendanceStartDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(item.getDailyAttendanceAttendanceDate()));

                                                Date simpleDate = new Date(CustomDateAdapter.convertDateDeviceToDb(mDate));

                                                if(sdfformat.format(attendanceStartDate).equalsIgnoreCase(sdfformat.format(simpleDate))){

                                                    Log.e("Exist date record : ", sdfformat.format(attendanceStartDate));
                                                    database.getAttendanceDao().deleteAttendance(item);
                                                }
                                            }

                                            attendanceList.add(attendance);
                                        }

                                        // Same steps for every day inside each finished range,
                                        // using the range's own date list.
                                        for (SelectedRange selectedRange : mSelectedRangeList) {
                                            ArrayList<Date> tempDates = selectedRange.getDates();
                                            for (Date mDate : tempDates) {
                                                Attendance attendance = new Attendance();
                                                attendance.fillData(postingPositionId,workTypeId,employeeId,mMDetailId);


                                                strrec = strrec + "  Date range1  ="+mDate;
                                                attendance.setDailyAttendanceAttendanceDate(Utils.convertMillisToserverDateString(CustomDateAdapter.convertDateDeviceToDb(mDate)));
                                                strrec = strrec + "  Date range2  ="+attendance.getDailyAttendanceAttendanceDate();
                                                attendance.setDailyAttendanceSupervisor(supervisornme);
                                                attendance.setDailyAttendanceRemarks("Daily Attendance");
                                                attendance.setDailyAttendanceWorkDone(des);
                                                attendance.setDailyAttendanceLocation(sitename1);
                                                attendance.setWorkSubTypeId(locationTypes.get(locationtype.getSelectedItemPosition()).getLocationId());
                                                SimpleDateFormat sdfformat = new SimpleDateFormat("dd MMMM yyyy",Locale.US);

                                                for (Attendance item : tobdeleted) {
                                                    Date attendanceStartDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(item.getDailyAttendanceAttendanceDate()));
                                                    Date simpleDate = new Date(CustomDateAdapter.convertDateDeviceToDb(mDate));
                                                    if(sdfformat.format(attendanceStartDate).equalsIgnoreCase(sdfformat.format(simpleDate))){
                                                        Log.e("Exist date record : ", sdfformat.format(attendanceStartDate));
                                                        database.getAttendanceDao().deleteAttendance(item);

                                                    }
                                                }
                                                attendanceList.add(attendance);
                                            }
                                        }

                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putBoolean("cr_local_atten_never", false);
                                        editor.apply();

                                        // All new rows go in one batch call, after the same-day
                                        // rows were deleted above.
                                        database.getAttendanceDao().insertAttendance(attendanceList);

                                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_data_success), Toast.LENGTH_SHORT);
                                        delDialog.dismiss();
                                        // Selection is cleared before the reload so the saved days
                                        // show only as existing site or yard marks; sendlog then
                                        // posts the collected log text.
                                        clearSelection();
                                        sendlog();


                                    }
                                    // Reload path matches the mode: a server fetch for a searched
                                    // past hitch, the local database otherwise.
                                    if (act.equals("search") && !isCurrentHitch) {
                                        performSearch(caldroidFragment.getMonth(),postingPositionId);
                                    }
                                    else
                                        refreshData(caldroidFragment.getMonth());
                                }
                            }
                        });


                        // The cross closes the dialog without saving anything.
                        lincross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delDialog.dismiss();
                            }
                        });

                        // Deletes the record behind the tapped day and leaves the existing-day
                        // state, then reloads the month after a short delay.
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if("Approved".equalsIgnoreCase(finalTimeSheetStatus)
                                        || "Pending Approval".equalsIgnoreCase(finalTimeSheetStatus)){
                                    com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_edit_locked),Toast.LENGTH_SHORT);
                                    return;
                                }

                                database.getAttendanceDao().deleteAttendance(existingDateClickedAttendance);

                                delDialog.dismiss();
                                existingClickedDate = null;
                                existingDateClicked = false;
                                // With a single marked day, removing it would otherwise leave the
                                // old drawable on screen until the reload, so that day is
                                // repainted transparent and the calendar redrawn at once.
                                if(dateBackgroundDrawableMap.size()==1){
                                    //Clear the only highlighted date so the calendar view gets redrawn
                                    Map.Entry<Date, Drawable> tmp_entry = dateBackgroundDrawableMap.entrySet().iterator().next();
                                    dateBackgroundDrawableMap.put(tmp_entry.getKey(), getResources().getDrawable(R.drawable.circle_solid_trans));
                                    caldroidFragment.setBackgroundDrawableForDates(dateBackgroundDrawableMap);
                                    caldroidFragment.refreshView();
                                }
                                // Reload runs 600 ms later on the main thread, after the dialog
                                // has been dismissed.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (act.equals("search") && !isCurrentHitch) {
                                            performSearch(caldroidFragment.getMonth(),postingPositionId);
                                        }
                                        else
                                            refreshData(caldroidFragment.getMonth());
                                    }
                                },600);
                            }
                        });

                        delDialog.show();

                    } else {
                        // Reached when combinerange returned an empty label, that is, nothing
                        // selected.
                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_select_date_first), Toast.LENGTH_SHORT);
                    }
                }
            }
        });



        // Opens the preview for the same posting and the month on screen, then finishes this
        // screen; WorkSubTypeId is sent as -1 regardless of the selected location, and any
        // exception is ignored.
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent myIntent = new Intent(DefaultCalendarActivity.this, PreviewActivity.class);
                    myIntent.putExtra("PostingPositionId", postingPositionId);
                    myIntent.putExtra("WorkTypeId", workTypeId);
                    myIntent.putExtra("WorkSubTypeId", -1);
                    myIntent.putExtra("EmployeeId", employeeId);
                    myIntent.putExtra("MMDetailId", mMDetailId);
                    myIntent.putExtra("hitchPartyName", partyName);
                    myIntent.putExtra("hitchstartdate", hitchstart);
                    myIntent.putExtra("hitchenddate", hitchend);
                    myIntent.putExtra("key_role", myRole);
                    myIntent.putExtra("act",act);
                    if (selTimesheet != null) {
                        myIntent.putExtra("timesheet_id", selTimesheet.getTimeSheetId());
                    }
                    myIntent.putExtra("key_prev_month", caldroidFragment.getMonth());
                    myIntent.putExtra("iscurrenthitch", isCurrentHitch);
                    myIntent.putExtra("key_final_status", finalTimeSheetStatus);
                    myIntent.putExtra("key_final_comment", finalTimeSheetcomment);
                    startActivity(myIntent);
                    finish();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Creates the calendar fragment: starting month, max date and listener are set before the
     * fragment is attached, and the min date is added later in onStart.
     */
    private void initCalendar() {

        caldroidFragment = new CaldroidFragmentCompat();
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance(Locale.US);
        // A past hitch opens on its start month; the current hitch opens on today's month.
        if (!isCurrentHitch)
            cal.setTime(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(hitchstart)));

        // Calendar months are 0-based and Caldroid's MONTH argument is 1-based, so for example
        // Calendar.MONTH 0 becomes 1.
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
        args.putBoolean(CaldroidFragment.ENABLE_CLICK_ON_DISABLED_DATES, false);
        args.putBoolean(CaldroidFragment.SQUARE_TEXT_VIEW_CELL, true);
        args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.calendarTheme);
        caldroidFragment.setArguments(args);
        caldroidFragment.setCaldroidListener(caldroidListener);
        // Last selectable day is the earlier of the hitch end and today: an end before today is
        // used as is, otherwise today.
        caldroidFragment.setMaxDate(Calendar.getInstance(Locale.US).getTime());

        Date tmpDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(hitchend));
        if (tmpDate.before(Calendar.getInstance(Locale.US).getTime())) {
            caldroidFragment.setMaxDate(tmpDate);
        } else {
            caldroidFragment.setMaxDate(Calendar.getInstance(Locale.US).getTime());
        }

        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar_view, caldroidFragment);
        t.commit();
    }

    /**
     * Can be called from any thread; the dismissal is posted to the UI thread and skipped when the
     * dialog is not showing.
     */
    private void dismisSyncProgress(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (syncProgress!=null && syncProgress.isShowing()) {
                    syncProgress.dismiss();
                }
            }
        });
    }

    /**
     * Runs each time the screen becomes visible, after onCreate on first launch: reloads the hitch
     * dates from ERPPosting and resets the calendar's min and max so the bounds follow the
     * database.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ERPPosting erpPosting = database.getErpPostingDao().getHitchByID(postingPositionId);
        hitchstart = erpPosting.getHitchStart();
        hitchend = erpPosting.getHitchEnd();
        caldroidFragment.setMinDate(CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(hitchstart)));
        Date tmpDate = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(hitchend));
        if (tmpDate.before(Calendar.getInstance(Locale.US).getTime())) {
            caldroidFragment.setMaxDate(tmpDate);
        } else {
            caldroidFragment.setMaxDate(Calendar.getInstance(Locale.US).getTime());
        }
        caldroidFragment.refreshView();
    }

    /**
     * Latest server attendance list, written by the background thread in performSearch and read on
     * the UI thread; null when the fetch failed or returned nothing.
     */
    List<Attendance> attendanceList = null;
    /**
     * Online: shows the progress dialog, fetches on a new thread, then dismisses it and redraws
     * the month on the UI thread. Offline: only a toast, and the calendar keeps its previous
     * state.
     */
    private void performSearch(final int forMonth, final int erpPostingposid){

        if (Utils.internetConnected(getApplicationContext())) {
            syncProgress.show();

            new Thread(new Runnable() {
                public void run() {
                    attendanceList = getTimeSheetFromServer(erpPostingposid);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismisSyncProgress();
                            refreshData_Search(forMonth,attendanceList);
                        }
                    });
                }
            }).start();
        }else{
            com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet),Toast.LENGTH_LONG);
        }
    }

    /**
     * Blocking HTTP POST, so it must run off the main thread as performSearch does; returns the
     * posting's attendance rows, or null on any HTTP, status, parse or empty-data failure.
     */
    private List<Attendance> getTimeSheetFromServer(int erpPostingPositionId){

        User user = ((Get)getApplication()).user;
        // The query string asks for at most 400 records starting at the first, so a posting with
        // more rows is cut off by the server request.
        String url = user.mErpVerifyTokenBean.getTokenPayLoad().getErpData().getServiceBaseUri()+"/prs/DailyAttendance.svc/Get/Data/For/Synch/?FirstNumber=1&MaxResult=400";
        // Login DTO built from the token's ERP data and the authenticated user body, then
        // unescaped, travels in the "Login" header.
        String loginDTOStr = Utils.createLoginDto(user.mErpVerifyTokenBean.getTokenPayLoad().getErpData(),user.mErpAuthUser.getUncompressData().getBody()).toString();
        loginDTOStr = Utils.unescapeString(loginDTOStr);

        String jsonstr = Utils.createGetTimeSheetCriteria(erpPostingPositionId,hitchstart,hitchend);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonstr);
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        Request request = new Request.Builder()
                .url(url)
                .method("POST", body)
                .addHeader("Login",loginDTOStr)
                .addHeader("Content-Type", "application/json")
                .build();
        try {
            Response response = client.newCall(request).execute();

            // Two status checks apply: HTTP 200 first, then the status field inside the JSON
            // envelope, compared as a float with 200.
            if (response.code() == 200 ){
                String result = response.body().string();
                Log.i("TimeSheetActivity","Get Timesheet  result="+result);
                ERPResponse erpResponse = new Gson().fromJson(result,ERPResponse.class);
                if (erpResponse == null || erpResponse.getStatus() != 200f){
                    Log.i("TimeSheetActivity","Attendance not received Status= "+(erpResponse == null ? null : erpResponse.getStatus()));
                    return null;
                }
                String body_str = erpResponse.getBody();
                // The envelope body is compressed; it is decompressed and unescaped before being
                // read as an AttendanceBean.
                body_str = Utils.decompress(body_str);
                body_str = Utils.unescapeString(body_str);
                Log.i("TimeSheetActivity","Body String= "+body_str);
                AttendanceBean erpAttendance = new Gson().fromJson(body_str,AttendanceBean.class);

                if (erpAttendance == null || erpAttendance.getBody().isEmpty()){
                    Log.i("TimeSheetActivity","No Attendance received from server");
                }else {
                    Log.i("TimeSheetActivity","Get Timesheet  Report Body ID= "+erpAttendance.getId());
                    // Rows are converted only when the bean's id is 0; any other id falls through
                    // to null.
                    if (erpAttendance.getId() == 0){
                        List<Attendance> attendances = Utils.convert(erpAttendance);
                        if (attendances == null || attendances.isEmpty()){
                            Log.i("TimeSheetActivity","Attendance data received as blank. Now Attendance table is empty. May if backup needed then it will be updated");
                            return null;
                        }
                        return attendances;
                    }
                }

            }else {
                // Non-200 responses are closed here; no body is read.
                Log.i("TimeSheetActivity","Http response is not success and code ="+response.code());
                response.close();
            }

        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reloads one month from the local database: reads the month's timesheet to set the status
     * badge and add button, rebuilds the site and yard day sets, then redraws calendar, options
     * and counters.
     */
    private void refreshData(int forMonth) {
        selTimesheet = null;
        Log.i("TimeSheetActivity","refreshData forMonth "+forMonth);
        // forMonth is Caldroid's 1-based month; subtracting 1 makes it comparable with
        // Date.getMonth(), so forMonth 3 matches dates whose getMonth() is 2.
        int month = forMonth-1;
        int yarId = 0;

        for(LocationType locationType : locationTypes){
            if (locationType.getName().contains("YARD")){
                yarId = locationType.getLocationId();
                break;
            }
        }

        List<Attendance> siteList =  database.getAttendanceDao().getSiteList(String.valueOf(yarId),postingPositionId,workTypeId,employeeId,mMDetailId);
        List<Attendance> yardList =  database.getAttendanceDao().getYardList(String.valueOf(yarId),postingPositionId,workTypeId,employeeId,mMDetailId);

        lyt_comment.setVisibility(View.GONE);

        // The badge starts invisible and the comment empty, so a month without its own timesheet
        // shows no old status.
        timesheetStatus.setVisibility(View.INVISIBLE);
        finalTimeSheetcomment = "";
        try {
            // The first timesheet whose from-date falls in the month and year on screen sets the
            // badge and the add button, then ends the loop. When none match, the reset after each
            // non-matching entry leaves the status empty and add enabled; with no timesheets at
            // all finalTimeSheetStatus keeps its previous value.
            List<TimeSheet> timeSheets = database.getTimeSheetDao().getTimeSheet(postingPositionId);
            for (TimeSheet timeSheet : timeSheets) {
                //check month and year match
                Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate()));
                Calendar calendar = Calendar.getInstance(Locale.US);
                calendar.setTime(date);
                if (month == date.getMonth() && caldroidFragment.getYear() == calendar.get(Calendar.YEAR)) {
                    finalTimeSheetStatus = timeSheet.getStatus();
                    timesheetStatus.setText(timeSheet.getStatus());
                    timesheetComment.setText(timeSheet.getFinalComment());
                    finalTimeSheetcomment = timeSheet.getFinalComment();
                    if ("Rejected".equalsIgnoreCase(timeSheet.getStatus())) {
                        timesheetStatus.setBackgroundColor(Color.parseColor("#E01616"));
                        add.setVisibility(View.VISIBLE);
                        Adddisable.setVisibility(View.GONE);
                        lyt_comment.setVisibility(View.VISIBLE);
                        timesheetStatus.setVisibility(View.VISIBLE);
                    } else if ("Approved".equalsIgnoreCase(timeSheet.getStatus())) {
                        timesheetStatus.setBackgroundColor(Color.parseColor("#227817"));
                        add.setVisibility(View.GONE);
                        Adddisable.setVisibility(View.VISIBLE);
                        lyt_comment.setVisibility(View.GONE);
                        timesheetStatus.setVisibility(View.VISIBLE);
                    } else if ("Pending Approval".equalsIgnoreCase(timeSheet.getStatus())) {
                        timesheetStatus.setBackgroundColor(Color.parseColor("#DDB226"));
                        add.setVisibility(View.GONE);
                        Adddisable.setVisibility(View.VISIBLE);
                        lyt_comment.setVisibility(View.GONE);
                        timesheetStatus.setVisibility(View.VISIBLE);

                    } else if ("Pending Verification".equalsIgnoreCase(timeSheet.getStatus())) {
                        // Pending Verification is treated like no status: badge and comment
                        // hidden, and adding stays open.
                        timesheetStatus.setBackgroundColor(Color.parseColor("#DDB226"));
                        timesheetStatus.setText("");
                        timesheetComment.setText("");
                        add.setVisibility(View.VISIBLE);
                        Adddisable.setVisibility(View.GONE);
                        lyt_comment.setVisibility(View.GONE);
                        timesheetStatus.setVisibility(View.GONE);

                    } else {
                        // Any other status is cleared from finalTimeSheetStatus, so updateOptions
                        // and the dialog checks do not lock the month.
                        finalTimeSheetStatus = "";
                        timesheetStatus.setBackgroundColor(Color.parseColor("#DDB226"));
                        add.setVisibility(View.VISIBLE);
                        lyt_comment.setVisibility(View.GONE);
                        timesheetStatus.setVisibility(View.GONE);
                    }

                    selTimesheet = timeSheet;
                    break;
                }

                // Runs only for a timesheet that did not match, because the matching one breaks
                // out above.
                timesheetStatus.setBackgroundColor(Color.parseColor("#DDB226"));
                timesheetStatus.setText("");
                timesheetComment.setText("");
                timesheetStatus.setVisibility(View.GONE);
                lyt_comment.setVisibility(View.GONE);
                add.setEnabled(true);
                finalTimeSheetStatus = "";
            }
        }catch(Exception e){}





        // Only rows dated in the month and year on screen are kept, which is why the counters
        // count this month alone.
        existingSiteList.clear();
        existingYardList.clear();
        for(Attendance attendance : siteList){
            Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate()));
            Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.setTime(date);
            if (month == date.getMonth() && caldroidFragment.getYear() == calendar.get(Calendar.YEAR)){
                existingSiteList.add(date);
                Log.i("TimeSheetActivity","refreshData siteList "+date+ " month "+date.getMonth());
            }
        }


        for(Attendance attendance : yardList){
            Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate()));
            Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.setTime(date);
            if (month == date.getMonth() && caldroidFragment.getYear() == calendar.get(Calendar.YEAR)){
                existingYardList.add(date);
                Log.i("TimeSheetActivity","refreshData yardList "+date+" month "+date.getMonth());
            }
        }

        //Draw calendar data according to updated values
        updateCalendarData();
        // updateOptions runs after updateCalendarData, as both read the freshly rebuilt day sets;
        // the counters add site and yard, for example 4 site and 2 yard days give a total of 6.
        updateOptions();
        totaldaycount.setText(String.valueOf(existingSiteList.size()+existingYardList.size()));
        totalsitecount.setText(String.valueOf(existingSiteList.size()));
        totalyardcount.setText(String.valueOf(existingYardList.size()));
    }

    /**
     * Same month reload as refreshData, but the rows come from the server list: a row is yard when
     * its WorkSubTypeId equals the yard location id and site otherwise. Unlike refreshData it
     * leaves selTimesheet as it was.
     */
    private void refreshData_Search(int forMonth, List<Attendance> attendances) {
        Log.i("TimeSheetActivity","refreshData forMonth "+forMonth);
        int month = forMonth-1;
        int yarId = 0;

        for(LocationType locationType : locationTypes){
            if (locationType.getName().contains("YARD")){
                yarId = locationType.getLocationId();
                break;
            }
        }

        List<Attendance> siteList =  new ArrayList<>();
        List<Attendance> yardList =  new ArrayList<>();

        // A null or empty server list leaves both sets empty, so the month shows no existing days.
        if(attendances!=null && attendances.size()>0) {
            for (Attendance item : attendances) {
                if (item.getWorkSubTypeId() == yarId) {
                    //If yard
                    yardList.add(item);
                } else {
                    //If not yard
                    siteList.add(item);
                }
            }
        }


        lyt_comment.setVisibility(View.GONE);

        timesheetStatus.setVisibility(View.INVISIBLE);
        finalTimeSheetcomment = "";
        try {
            List<TimeSheet> timeSheets = database.getTimeSheetDao().getTimeSheet(postingPositionId);
            for (TimeSheet timeSheet : timeSheets) {
                //check month and year match
                Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(timeSheet.getAttendanceFromDate()));
                Calendar calendar = Calendar.getInstance(Locale.US);
                calendar.setTime(date);
                // The first matching timesheet decides the badge. Pending Approval has no branch
                // of its own here and lands in the last one, which keeps finalTimeSheetStatus, so
                // updateOptions still locks the month.
                if (month == date.getMonth() && caldroidFragment.getYear() == calendar.get(Calendar.YEAR)) {
                    finalTimeSheetStatus = timeSheet.getStatus();
                    timesheetStatus.setText(timeSheet.getStatus());
                    timesheetComment.setText(timeSheet.getFinalComment());
                    finalTimeSheetcomment = timeSheet.getFinalComment();
                    if ("Rejected".equalsIgnoreCase(timeSheet.getStatus())) {
                        timesheetStatus.setBackgroundColor(Color.parseColor("#E01616"));
                        add.setVisibility(View.VISIBLE);
                        Adddisable.setVisibility(View.GONE);
                        lyt_comment.setVisibility(View.VISIBLE);
                        timesheetStatus.setVisibility(View.VISIBLE);
                        break;
                    } else if ("Approved".equalsIgnoreCase(timeSheet.getStatus())) {
                        timesheetStatus.setBackgroundColor(Color.parseColor("#227817"));
                        add.setVisibility(View.GONE);
                        Adddisable.setVisibility(View.VISIBLE);
                        lyt_comment.setVisibility(View.GONE);
                        timesheetStatus.setVisibility(View.VISIBLE);
                        break;
                    } else if ("Pending Verification".equalsIgnoreCase(timeSheet.getStatus())) {
                        timesheetStatus.setBackgroundColor(Color.parseColor("#DDB226"));
                        timesheetStatus.setText("");
                        timesheetComment.setText("");
                        add.setVisibility(View.VISIBLE);
                        Adddisable.setVisibility(View.GONE);
                        lyt_comment.setVisibility(View.GONE);
                        timesheetStatus.setVisibility(View.GONE);
                        break;
                    } else {
                        timesheetStatus.setBackgroundColor(Color.parseColor("#DDB226"));
                        add.setVisibility(View.VISIBLE);
                        lyt_comment.setVisibility(View.GONE);
                        timesheetStatus.setVisibility(View.GONE);
                        break;
                    }
                }
                // Reset after each non-matching timesheet; unlike refreshData this does not clear
                // finalTimeSheetStatus.
                timesheetStatus.setBackgroundColor(Color.parseColor("#DDB226"));
                timesheetStatus.setText("");
                timesheetComment.setText("");
                add.setEnabled(true);
            }
        }catch(Exception e){}





        existingSiteList.clear();
        existingYardList.clear();
        for(Attendance attendance : siteList){
            Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate()));
            Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.setTime(date);
            if (month == date.getMonth() && caldroidFragment.getYear() == calendar.get(Calendar.YEAR)){
                existingSiteList.add(date);
                Log.i("TimeSheetActivity","refreshData siteList "+date+ " month "+date.getMonth());
            }
        }


        for(Attendance attendance : yardList){
            Date date = CustomDateAdapter.convertDateDbToDevice(Utils.getMillisFromServerDateString(attendance.getDailyAttendanceAttendanceDate()));
            Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.setTime(date);
            if (month == date.getMonth() && caldroidFragment.getYear() == calendar.get(Calendar.YEAR)){
                existingYardList.add(date);
                Log.i("TimeSheetActivity","refreshData yardList "+date+" month "+date.getMonth());
            }
        }

        //Draw calendar data according to updated values
        updateCalendarData();
        updateOptions();
        totaldaycount.setText(String.valueOf(existingSiteList.size()+existingYardList.size()));
        totalsitecount.setText(String.valueOf(existingSiteList.size()));
        totalyardcount.setText(String.valueOf(existingYardList.size()));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the three modes as a single-choice list; the chosen index becomes calMode and is saved
     * at once with commit(). Only a half-built range is discarded; finished ranges, multiple dates
     * and the single date stay selected, and the calendar is not redrawn here.
     */
    public void changeCalMode(View v) {
        String[] items = {getLocalizeString(ConstantsDynamicText.k_daterange),getLocalizeString(ConstantsDynamicText.k_multipledate), getLocalizeString(ConstantsDynamicText.k_singledate)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, calMode, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                calMode = item;
                strrec  = strrec + " === cal mode changed = "+calMode;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("cal_mode", calMode);
                editor.commit();
                if (mCurrentRange!=null && !mCurrentRange.isCompleted()) {
                    mCurrentRange = new SelectedRange();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getLocalizeString(ConstantsDynamicText.k_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Finds the record for an existing day: in search mode from the server list by exact server
     * date string, otherwise from the database by date. In search mode an unmatched day leaves the
     * previous record in place.
     */
    private void displayExistingSiteYardData(Date date) {

        if (act.equals("search") && !isCurrentHitch) {
            for (Attendance item : attendanceList){
                 if (item.getDailyAttendanceAttendanceDate().equalsIgnoreCase(Utils.convertMillisToserverDateString(CustomDateAdapter.convertDateDeviceToDb(date)))){
                     existingDateClickedAttendance = item;
                     break;
                 }
            }
        }else {

            existingDateClickedAttendance = database.getAttendanceDao().getAttendanceByDate(Utils.convertMillisToserverDateString(CustomDateAdapter.convertDateDeviceToDb(date)));
        }

        updateExistingDateView();
    }

    /**
     * A record shows the read-only detail panel with an Edit button; no record shows Add and the
     * number of selected days.
     */
    private void updateExistingDateView() {


        if (existingDateClickedAttendance != null) {
            btnlay.setVisibility(View.VISIBLE);
            add.setText(getLocalizeString(ConstantsDynamicText.k_edit));
            add.setVisibility(View.VISIBLE);
            add.setEnabled(true);

            laydetails.setVisibility(View.VISIBLE);
            Adddisable.setVisibility(View.GONE);
            selected_lay.setVisibility(View.GONE);
            selecteddayslay.setVisibility(View.GONE);

            sitenamee.setText(existingDateClickedAttendance.getDailyAttendanceLocation());
            id = existingDateClickedAttendance.getUniqueNum();
            supervisornamee.setText(existingDateClickedAttendance.getDailyAttendanceSupervisor());
            descriptionn.setText(existingDateClickedAttendance.getDailyAttendanceWorkDone());
            String locationName = Utils.getLocationName(locationTypes,existingDateClickedAttendance.getWorkSubTypeId());
            locationtypee.setText(locationName);

            if (locationtypee.getText().toString().contains("YARD")) {
                laysitename.setVisibility(View.GONE);
            } else {

                laysitename.setVisibility(View.VISIBLE);
            }
        } else {

            add.setVisibility(View.VISIBLE);
            add.setEnabled(true);
            add.setText(getLocalizeString(ConstantsDynamicText.k_add));
            selecteddayslay.setVisibility(View.VISIBLE);
            laydetails.setVisibility(View.GONE);

            Log.e("SelectedDate", String.valueOf(mMultipleDateList.size()));
            // Selected days are the multiple dates plus the days Utils.numberOfDaysBetween counts
            // for the ranges plus one for a single date; for example 3 dates, ranges worth 5 days
            // and a single date give 9.
            int toatalSelectedDays = mMultipleDateList.size() + Utils.numberOfDaysBetween(mSelectedRangeList) + ((mSingleDate == null) ? 0 : 1);
            totalselecteddays.setText(toatalSelectedDays + " " + getLocalizeString(ConstantsDynamicText.k_days));
            Log.e("SelectedDates", totalselecteddays.getText().toString());
            Adddisable.setVisibility(View.GONE);
            selected_lay.setVisibility(View.GONE);
        }

        // For a past hitch this disables add or edit after the branches above enabled it.
        if (!isCurrentHitch) {
            add.setEnabled(false);
        }

    }

    /**
     * Calendar callbacks: taps edit the selection or open an existing day, month changes reset the
     * panel and reload, and long clicks and view creation do nothing.
     */
    private CaldroidListener caldroidListener = new CaldroidListener() {

        // Handles a tap: out-of-month cells are ignored, a day with data opens its record, and on
        // an unlocked current hitch any other day changes the selection according to calMode; the
        // month is then reloaded, which redraws it.
        @Override
        public void onSelectDate(Date date, View view) {
            Log.i("Caldroid", "onSelectDate date = " + date.toString());

            // The grid also shows days of the neighbouring months; their month differs from the
            // one on screen, so they are ignored.
            if (caldroidFragment.getMonth()-1 != date.getMonth()) {
                return;
            }

            // Selected day with the time of day used by the stored site/yard dates (yard wins if both exist)
            Date matchDate = null;
            // The time of day is taken from whichever element the set's iterator yields first, so
            // a day matches only when its stored Date has that same time; yard overrides site
            // because its block runs second.
            if (existingSiteList != null && existingSiteList.size() > 0) {
                Calendar siteDateSetter = Calendar.getInstance(Locale.US);
                siteDateSetter.setTime(date);
                Calendar mycal = Calendar.getInstance(Locale.US);
                Date couldBeSiteDate = null;
                for(Date mdate : existingSiteList){//This loop will run only once.
                    couldBeSiteDate = mdate;
                    break;
                }
                if (couldBeSiteDate!=null) {
                    mycal.setTime(couldBeSiteDate);
                    siteDateSetter.set(Calendar.HOUR_OF_DAY,mycal.get(Calendar.HOUR_OF_DAY));
                    siteDateSetter.set(Calendar.MINUTE,mycal.get(Calendar.MINUTE));
                    siteDateSetter.set(Calendar.SECOND,mycal.get(Calendar.SECOND));
                    matchDate = siteDateSetter.getTime();
                }
            }

            if (existingYardList != null && existingYardList.size() > 0) {
                Calendar yardDateSetter = Calendar.getInstance(Locale.US);
                yardDateSetter.setTime(date);
                Calendar mycal = Calendar.getInstance(Locale.US);
                Date couldBeYardDate = null;
                for(Date mdate : existingYardList){
                    couldBeYardDate = mdate;
                    break;
                }
                if (couldBeYardDate!=null) {
                    mycal.setTime(couldBeYardDate);
                    yardDateSetter.set(Calendar.HOUR_OF_DAY,mycal.get(Calendar.HOUR_OF_DAY));
                    yardDateSetter.set(Calendar.MINUTE,mycal.get(Calendar.MINUTE));
                    yardDateSetter.set(Calendar.SECOND,mycal.get(Calendar.SECOND));
                    matchDate = yardDateSetter.getTime();
                }
            }

            strrec  = strrec + " === Cal Mode= "+ calMode+" === Selected Date = "+Utils.formateDate(date);

            // A day already holding site or yard data is never added to the selection; it only
            // opens its record.
            if ((matchDate!=null && existingSiteList.contains(matchDate)) || existingYardList.contains(matchDate)) {
                Log.i("Caldroid", "Selected exitis in Site list or Yard List");

                existingDateClicked = true;
                existingClickedDate = date;

                displayExistingSiteYardData(matchDate);


            } else if (isCurrentHitch && !"Approved".equalsIgnoreCase(finalTimeSheetStatus)
                    && !"Pending Approval".equalsIgnoreCase(finalTimeSheetStatus)) {

                existingClickedDate = null;
                existingDateClicked = false;
                // The map is rebuilt by the reload below, so clearing it here drops stale markings
                // before the selection changes.
                dateBackgroundDrawableMap.clear();

                switch (calMode) {
                    case CAL_MODE_MULTIPLE:

                        // Multiple mode toggles the date, unless it is the single date or lies
                        // inside a finished range.
                        if ((mSingleDate == null || mSingleDate.compareTo(date) != 0) && !isDateBelongsToRange(date)) {
                            if (mMultipleDateList.contains(date)) {
                                mMultipleDateList.remove(date);
                            } else {
                                mMultipleDateList.add(date);
                            }
                        }
                        break;

                    case CAL_MODE_RANGE:
                        // Range mode ignores the single date and multiple dates. Tapping a day of
                        // a finished range removes that range first, so the new tap starts or ends
                        // a fresh one.
                        if ((mSingleDate == null || mSingleDate.compareTo(date) != 0) && !mMultipleDateList.contains(date)) {

                            mCurrentRange.setValue(date);
                            SelectedRange dateBelongs = null;
                            for (SelectedRange selectedRange : mSelectedRangeList) {
                                if (selectedRange.getDates().contains(date)) {
                                    dateBelongs = selectedRange;
                                    break;
                                }
                            }

                            if (dateBelongs != null) {
                                mSelectedRangeList.remove(dateBelongs);
                            }

                            // A complete, valid range is rejected when any of its days has data,
                            // keeping the start so another end can be picked. Otherwise finished
                            // ranges whose start or end falls inside it are absorbed, single and
                            // multiple dates inside any range are dropped, and the range is
                            // stored.
                            if (mCurrentRange.isCompleted()) {
                                if (mCurrentRange.isValidRange()) {
                                    //Check site,yard overlap
                                    if (rangeOverlapingSiteYard()){
                                        Date tmp = mCurrentRange.getStartDate();
                                        mCurrentRange = new SelectedRange();
                                        mCurrentRange.setValue(tmp);
                                        com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_range_overlap), Toast.LENGTH_LONG);
                                    }else {
                                        ArrayList<SelectedRange> rangesToRemove = new ArrayList<>();
                                        for (SelectedRange selectedRange : mSelectedRangeList) {
                                            if (mCurrentRange.getDates().contains(selectedRange.getStartDate()) || mCurrentRange.getDates().contains(selectedRange.getEndDate())) {
                                                rangesToRemove.add(selectedRange);
                                            }
                                            //Remove the multiple selected dates that fall in a selected range
                                            for (Date mdate : selectedRange.getDates()) {
                                                if (mMultipleDateList.contains(mdate)) {
                                                    mMultipleDateList.remove(mdate);
                                                }
                                            }
                                        }

                                        if (!rangesToRemove.isEmpty()) {
                                            mSelectedRangeList.removeAll(rangesToRemove);
                                        }
                                        mSelectedRangeList.add(mCurrentRange);

                                        //Remove all the dates when range is selected
                                        for (SelectedRange selectedRange : mSelectedRangeList) {
                                            for (Date mdate : selectedRange.getDates()) {
                                                if (mMultipleDateList != null && mMultipleDateList.contains(mdate)) {
                                                    mMultipleDateList.remove(mdate);
                                                }
                                                if (mSingleDate != null && mSingleDate.equals(mdate)) {
                                                    mSingleDate = null;
                                                }
                                            }
                                        }
                                        mCurrentRange = new SelectedRange();
                                    }
                                } else {
                                    // A completed but invalid range: tapping the start again
                                    // clears it, another day keeps the start and waits for a new
                                    // end; the validation toast shows in both cases.
                                    Date singleDate = mCurrentRange.getStartDate();
                                    if (singleDate.equals(date)) {
                                        caldroidFragment.clearSelectedDate(date);
                                        mSelectedRangeList.remove(mCurrentRange);
                                        mCurrentRange.setStartDate(null);
                                        mCurrentRange = new SelectedRange();
                                    } else {
                                        mCurrentRange = new SelectedRange();
                                        mCurrentRange.setValue(singleDate);
                                    }

                                    com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(),getLocalizeString(ConstantsDynamicText.k_range_validation), Toast.LENGTH_LONG);
                                }
                            }
                        }
                        break;

                    case CAL_MODE_SINGLE:
                        // A date already in the multiple set or a range is not taken as the
                        // single date. Otherwise tapping the current single date clears it, and
                        // any other date replaces it.
                        if (mMultipleDateList.contains(date) || isDateBelongsToRange(date)) {
                            if (mSingleDate != null && mSingleDate.compareTo(date) == 0) {
                                mSingleDate = null;
                            }
                            break;
                        }
                        if (mSingleDate != null && mSingleDate.compareTo(date) == 0) {
                            mSingleDate = null;
                        } else {
                            mSingleDate = date;
                        }
                        break;

                    default:
                        break;
                }

                // Reloading redraws the calendar from the changed selection and also refreshes the
                // existing day sets and status.
                if (act.equals("search") && !isCurrentHitch) {
                    performSearch(caldroidFragment.getMonth(),postingPositionId);
                }
                else
                    refreshData(caldroidFragment.getMonth());

            }
        }

        // Caldroid passes a 1-based month, which both reload paths expect. The buttons and panel
        // are reset, but dates selected in other months stay selected and still appear in the
        // dialog label.
        @Override
        public void onChangeMonth(int month, int year) {
            Log.i("TimeSheetActivity", "Month =" + month + " Year=" + year);

            add.setVisibility(View.GONE);
            selecteddayslay.setVisibility(View.GONE);
            Adddisable.setVisibility(View.VISIBLE);
            selected_lay.setVisibility(View.VISIBLE);

            Log.e("showselectdate", String.valueOf(mMultipleDateList));
            laydetails.setVisibility(View.GONE);

            existingClickedDate = null;
            existingDateClicked = false;


            if (act.equals("search") && !isCurrentHitch) {
                performSearch(month,postingPositionId);
            }
            else
                refreshData(month);

        }

        @Override
        public void onLongClickDate(Date date, View view) {

        }


        @Override
        public void onCaldroidViewCreated() {

        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * clearSelection runs before the collections are nulled because it calls clear() on them.
     */
    @Override
    protected void onDestroy() {
        clearSelection();
        mCurrentRange = null;
        mMultipleDateList = null;
        mSelectedRangeList = null;
        super.onDestroy();
    }

    /**
     * Empties all four selection holders without redrawing; callers reload afterwards when the
     * calendar must change.
     */
    private void clearSelection() {
        mSingleDate = null;
        mCurrentRange = new SelectedRange();
        mSelectedRangeList.clear();
        mMultipleDateList.clear();
    }

    /**
     * Sets the buttons and panels from the selection label: a label longer than two characters
     * means something is selected. The lock check at the end then overrides the add button's
     * visibility whatever branch ran.
     */
    private void updateOptions() {
        String fmtDates = formateSelectedDatesForDisplay();

        btnlay.setVisibility(View.VISIBLE);

        try {

            if (fmtDates.length() > 2) {

                // No data in this month: plain add mode with the count of selected days.
                if (existingSiteList.isEmpty() && existingYardList.isEmpty()) {

                    add.setVisibility(View.VISIBLE);
                    add.setText(getLocalizeString(ConstantsDynamicText.k_add));
                    selecteddayslay.setVisibility(View.VISIBLE);

                    Adddisable.setVisibility(View.GONE);
                    selected_lay.setVisibility(View.GONE);
                    Log.e("SelectedDate", String.valueOf(mMultipleDateList.size()));

                    int toatalSelectedDays = mMultipleDateList.size() + Utils.numberOfDaysBetween(mSelectedRangeList) + ((mSingleDate == null) ? 0 : 1);
                    totalselecteddays.setText(toatalSelectedDays + " " + getLocalizeString(ConstantsDynamicText.k_days));


                } else if (existingDateClicked && existingDateClickedAttendance != null) {
                    btnlay.setVisibility(View.VISIBLE);
                    add.setText(getLocalizeString(ConstantsDynamicText.k_edit));
                    add.setVisibility(View.VISIBLE);
                    laydetails.setVisibility(View.VISIBLE);

                    Adddisable.setVisibility(View.GONE);
                    selected_lay.setVisibility(View.GONE);
                    selecteddayslay.setVisibility(View.GONE);
                    sitenamee.setText(existingDateClickedAttendance.getDailyAttendanceLocation());
                    id = existingDateClickedAttendance.getUniqueNum();

                    supervisornamee.setText(existingDateClickedAttendance.getDailyAttendanceSupervisor());
                    descriptionn.setText(existingDateClickedAttendance.getDailyAttendanceWorkDone());
                    String locationName = Utils.getLocationName(locationTypes,existingDateClickedAttendance.getWorkSubTypeId());
                    locationtypee.setText(locationName);

                    if (locationtypee.getText().toString().contains("YARD")) {
                        laysitename.setVisibility(View.GONE);

                    } else {
                        laysitename.setVisibility(View.VISIBLE);
                    }

                } else {
                    add.setVisibility(View.VISIBLE);
                    add.setText(getLocalizeString(ConstantsDynamicText.k_add));
                    selecteddayslay.setVisibility(View.VISIBLE);
                    laydetails.setVisibility(View.GONE);


                    Log.e("SelectedDate", String.valueOf(mMultipleDateList.size()));
                    int toatalSelectedDays = mMultipleDateList.size() + Utils.numberOfDaysBetween(mSelectedRangeList) + ((mSingleDate == null) ? 0 : 1);
                    totalselecteddays.setText(toatalSelectedDays + " " + getLocalizeString(ConstantsDynamicText.k_days));
                    Log.e("SelectedDates", totalselecteddays.getText().toString());
                    Adddisable.setVisibility(View.GONE);
                    selected_lay.setVisibility(View.GONE);
                }
            } else {
                // Nothing selected: the disabled button and the hint area replace add.
                add.setVisibility(View.GONE);
                selecteddayslay.setVisibility(View.GONE);
                Adddisable.setVisibility(View.VISIBLE);
                selected_lay.setVisibility(View.VISIBLE);
                Log.e("showselectdate", String.valueOf(mMultipleDateList));
                laydetails.setVisibility(View.GONE);

            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Approved or Pending Approval hides add; any other status shows it, even with nothing
        // selected.
        if ("Approved".equalsIgnoreCase(finalTimeSheetStatus)
                || "Pending Approval".equalsIgnoreCase(finalTimeSheetStatus)) {
            add.setVisibility(View.GONE);
            Adddisable.setVisibility(View.VISIBLE);
        }else{
            add.setVisibility(View.VISIBLE);
            Adddisable.setVisibility(View.GONE);
        }


    }

    /**
     * True when any day of the range being built already has site or yard data; each day gets the
     * stored entries' time of day, as in onSelectDate, before contains() is checked. For a
     * three-day range whose middle day is a stored yard day, the check returns true on that day.
     */
    private boolean rangeOverlapingSiteYard(){
        for(Date date : mCurrentRange.getDates()){

            // Range day with the time of day used by the stored site/yard dates
            Date checkDate = date;
            if (existingSiteList != null && existingSiteList.size() > 0) {
                Calendar siteDateSetter = Calendar.getInstance(Locale.US);
                siteDateSetter.setTime(checkDate);
                Calendar mycal = Calendar.getInstance(Locale.US);
                Date couldBeSiteDate = null;
                for(Date mdate : existingSiteList){//This loop will run only once.
                    couldBeSiteDate = mdate;
                    break;
                }
                if (couldBeSiteDate!=null) {
                    mycal.setTime(couldBeSiteDate);
                    siteDateSetter.set(Calendar.HOUR_OF_DAY,mycal.get(Calendar.HOUR_OF_DAY));
                    siteDateSetter.set(Calendar.MINUTE,mycal.get(Calendar.MINUTE));
                    siteDateSetter.set(Calendar.SECOND,mycal.get(Calendar.SECOND));
                    checkDate = siteDateSetter.getTime();
                }
            }

            if (existingYardList != null && existingYardList.size() > 0) {
                Calendar yardDateSetter = Calendar.getInstance(Locale.US);
                yardDateSetter.setTime(checkDate);
                Calendar mycal = Calendar.getInstance(Locale.US);
                Date couldBeYardDate = null;
                for(Date mdate : existingYardList){
                    couldBeYardDate = mdate;
                    break;
                }
                if (couldBeYardDate!=null) {
                    mycal.setTime(couldBeYardDate);
                    yardDateSetter.set(Calendar.HOUR_OF_DAY,mycal.get(Calendar.HOUR_OF_DAY));
                    yardDateSetter.set(Calendar.MINUTE,mycal.get(Calendar.MINUTE));
                    yardDateSetter.set(Calendar.SECOND,mycal.get(Calendar.SECOND));
                    checkDate = yardDateSetter.getTime();
                }
            }

            if (existingYardList.contains(checkDate) || existingSiteList.contains(checkDate)){
                return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds every background: selections first, then range shapes, the pending range start, and
     * finally existing site and yard days. Later puts replace earlier ones, so existing data shows
     * over any selection and yard over site.
     */
    private void updateCalendarData() {
        dateBackgroundDrawableMap.clear();

        if (mSingleDate != null) {
            dateBackgroundDrawableMap.put(mSingleDate, getResources().getDrawable(R.drawable.circle_solid_green));
        }


        if (mMultipleDateList.size() > 0) {
            for (Date mDate : mMultipleDateList) {
                dateBackgroundDrawableMap.put(mDate, getResources().getDrawable(R.drawable.circle_solid_green));
            }
        }

        // In each range the first day gets the start shape, the last day the end shape and the
        // days between a strip, with special strips on Saturday and Sunday. A 3-day range gives
        // start, strip, end; a 1-day range gets only the start shape.
        if (mSelectedRangeList.size() > 0) {
            for (SelectedRange selectedRange : mSelectedRangeList) {
                ArrayList<Date> dateList = selectedRange.getDates();
                int cnt = 0;
                int len = dateList.size();
                for (Date tmp : dateList) {
                    if (cnt != 0 && cnt != len - 1) {
                        // Obtain a calendar instance
                        Calendar calendar = Calendar.getInstance(Locale.US);
                        calendar.setTime(tmp);
                        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
                        if (Calendar.SATURDAY == day_of_week) {
                            dateBackgroundDrawableMap.put(tmp, getResources().getDrawable(R.drawable.cal_range_middle_strip_saturday));
                        } else if (Calendar.SUNDAY == day_of_week) {
                            dateBackgroundDrawableMap.put(tmp, getResources().getDrawable(R.drawable.cal_range_middle_strip_sunday));
                        } else {
                            dateBackgroundDrawableMap.put(tmp, getResources().getDrawable(R.drawable.cal_range_middle_strip));
                        }
                    } else if (cnt == 0) {
                        dateBackgroundDrawableMap.put(tmp, getResources().getDrawable(R.drawable.cal_range_start));
                    } else {
                        dateBackgroundDrawableMap.put(tmp, getResources().getDrawable(R.drawable.cal_range_end));
                    }
                    cnt++;
                }
            }
        }

        // The start of a range still waiting for its end is drawn like a single selected date.
        if (!mCurrentRange.isCompleted() && mCurrentRange.getStartDate() != null) {
            dateBackgroundDrawableMap.put(mCurrentRange.getStartDate(), getResources().getDrawable(R.drawable.circle_solid_green));
        }

        if (existingSiteList.size() > 0) {
            for (Date mDate : existingSiteList) {
                dateBackgroundDrawableMap.put(mDate, getResources().getDrawable(R.drawable.layer_circle_holo_yellow));
            }
        }

        if (existingYardList.size() > 0) {
            for (Date mDate : existingYardList) {
                dateBackgroundDrawableMap.put(mDate, getResources().getDrawable(R.drawable.layer_circle_holo_green));
            }
        }


        caldroidFragment.setBackgroundDrawableForDates(dateBackgroundDrawableMap);
        caldroidFragment.refreshView();
    }

    /**
     * Linear scan; true as soon as any finished range lists the date.
     */
    private boolean isDateBelongsToRange(Date date) {
        for (SelectedRange selectedRange : mSelectedRangeList) {
            if (selectedRange.getDates().contains(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan, returning the first range that lists the date, or null.
     */
    private SelectedRange dateBelongsToRange(Date date) {
        for (SelectedRange selectedRange : mSelectedRangeList) {
            if (selectedRange.getDates().contains(date)) {
                return selectedRange;
            }
        }
        return null;
    }

    /**
     * Label of the selection: the tapped existing day alone, or the multiple dates, the single
     * date and each range's start sorted ascending, with a range start printed as its whole range
     * and parts joined by ", ". An empty selection gives "".
     */
    private String formateSelectedDatesForDisplay() {
        if (existingDateClicked) {
            return Utils.formateDate(existingClickedDate);

        } else {
            ArrayList<Date> selDates = new ArrayList<Date>();
            if (mMultipleDateList != null && !mMultipleDateList.isEmpty()) {
                selDates.addAll(mMultipleDateList);
            }

            if (mSingleDate != null) {
                selDates.add(mSingleDate);
            }

            for (SelectedRange sr : mSelectedRangeList){
                selDates.add(sr.getStartDate());
            }
            //Sort the selected dates in ascending order
            Collections.sort(selDates, new Comparator<Date>() {
                public int compare(Date o1, Date o2) {
                    return o1.compareTo(o2);
                }
            });
            int listSize = selDates.size();
            StringBuilder strBldr = new StringBuilder();
            for (int count = 0; count < listSize; count++) {
                Date date = selDates.get(count);
                SelectedRange selectedRange = dateBelongsToRange(date);
                if (selectedRange != null) {
                    strBldr.append(Utils.formateRange(selectedRange));
                } else {
                    strBldr.append(Utils.formateDate(date));
                }

                if (count != listSize - 1) {
                    strBldr.append(", ");
                }
            }

            return strBldr.toString();
        }
    }

    /**
     * Label for the details dialog that also merges adjacent days: the sorted points are walked, a
     * run stays open while the next point is at most one day after the current end, and each
     * closed run prints as one day or as "start - end". Days 3, 4, 5 and 9 give a range from day 3
     * to day 5, then day 9.
     */
    public String combinerange(){
        if (existingDateClicked) {
            return Utils.formateDate(existingClickedDate);

        } else {
            ArrayList<Date> selDates = new ArrayList<Date>();
            if (mMultipleDateList != null && !mMultipleDateList.isEmpty()) {
                selDates.addAll(mMultipleDateList);
            }

            if (mSingleDate != null) {
                selDates.add(mSingleDate);
            }

            for (SelectedRange sr : mSelectedRangeList){
                selDates.add(sr.getStartDate());
            }
            //Sort the selected dates in ascending order
            Collections.sort(selDates, new Comparator<Date>() {
                public int compare(Date o1, Date o2) {
                    return o1.compareTo(o2);
                }
            });
            int listSize = selDates.size();
            StringBuilder strBldr = new StringBuilder();
            Date startdate = null;
            for (int count = 0; count < listSize; count++) {
                Date date = selDates.get(count);
                if (startdate == null) {
                    startdate = date;
                }
                SelectedRange selectedRange = dateBelongsToRange(date);
                // A range contributes its end date, so a range followed by a date on the next day
                // extends the same run.
                Date enddate = (selectedRange != null) ? selectedRange.getEndDate() : date;
                Date  nextDate = (count+1 < listSize) ? selDates.get(count + 1) : null;
                if (nextDate != null) {
                    int diffDays = printDifference(enddate, nextDate);
                    if (diffDays > 1) {
                        enddate = (selectedRange != null)?selectedRange.getEndDate():date;
                        // A run whose start and end are the same day prints as one date instead of
                        // a range.
                        if (printDifference(startdate, enddate)==0){
                            strBldr.append(getFormattedDate2(startdate));
                        }else {
                            strBldr.append(formateRange(startdate,enddate));
                        }
                        if (count != listSize - 1) {
                            strBldr.append(", ");
                        }
                        startdate =null;
                    }
                }else {
                    enddate = (selectedRange != null)?selectedRange.getEndDate():date;
                    if (printDifference(startdate, enddate)==0){
                        strBldr.append(getFormattedDate2(startdate));
                    }else {
                        strBldr.append(formateRange(startdate,enddate));
                    }
                    if (count != listSize - 1) {
                        strBldr.append(", ");
                    }
                    startdate =null;
                }
                Log.e("formatedDate2",strBldr.toString());
            }
            return strBldr.toString();
        }
    }

    /**
     * Whole days from startDate to endDate, rounded to the nearest day so that a day shortened or
     * lengthened by daylight saving still counts as one. Callers read 0 as the same day and
     * anything above 1 as a gap.
     */
    public int printDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate + " endDate  : "
                + endDate);
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        // Rounding instead of truncating makes a 23-hour daylight saving day count as 1 (23/24 is
        // about 0.96), and 36 hours counts as 2.
        different = Math.round((double) different / daysInMilli);
        System.out.printf("%d days", different);
        return (int) different;

    }
    /**
     * Ordinal suffix by number: 11 to 13 take "th", otherwise the last digit picks it, so 1 gives
     * "st", 22 gives "nd", 23 gives "rd" and 12 gives "th".
     */
    public String getDayOfMonthSuffix(final int n) {
        if (n>=11 && n<=13){
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Two-digit day with its suffix, short month and two-digit year in US format; 1, 21 and 31
     * take "st", 2 and 22 "nd", 3 and 23 "rd", and 19 falls to the default "th".
     */
    public String getFormattedDate2(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(date);
        int date1=calendar.get(Calendar.DAY_OF_MONTH);

        // Days 11 to 18 always take "th"
        if (date1>10 && date1 <19)
            return new SimpleDateFormat("dd'th' MMM yy",Locale.US).format(date);
        else {
            switch (date1 % 10) {
                case 1:
                    return new SimpleDateFormat("dd'st' MMM yy",Locale.US).format(date);
                case 2:
                    return new SimpleDateFormat("dd'nd' MMM yy",Locale.US).format(date);
                case 3:
                    return new SimpleDateFormat("dd'rd' MMM yy",Locale.US).format(date);
                default:
                    return new SimpleDateFormat("dd'th' MMM yy",Locale.US).format(date);
            }
        }
    }
    /**
     * Same suffix rule as getFormattedDate2, but only the two-digit day with its suffix.
     */
    public String getFormattedDate1(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(date);
        int date1=calendar.get(Calendar.DAY_OF_MONTH);

        // Days 11 to 18 always take "th"
        if (date1>10 && date1 <19)
            return new SimpleDateFormat("dd'th'",Locale.US).format(date);
        else {
            switch (date1 % 10) {
                case 1:
                    return new SimpleDateFormat("dd'st'",Locale.US).format(date);
                case 2:
                    return new SimpleDateFormat("dd'nd'",Locale.US).format(date);
                case 3:
                    return new SimpleDateFormat("dd'rd'",Locale.US).format(date);
                default:
                    return new SimpleDateFormat("dd'th'",Locale.US).format(date);
            }
        }
    }

    /**
     * Both ends use getFormattedDate2, joined by " - ".
     */
    String formateRange(Date startdate, Date enddate){
        return getFormattedDate2(startdate) + " - " +getFormattedDate2(enddate);
    }

    /**
     * Posts the collected log text only when the application reports being online, and
     * asynchronously through Retrofit; the static text is emptied after either a response or a
     * failure, so an offline session keeps collecting it.
     */
    private void sendlog() {
        if (appPointer.isOnline()) {
            final APIinterface apiServiceLog = APIClient.getClient().create(APIinterface.class);
            final Map<String, Object> params = new HashMap<>();

            Call<String> logcall = apiServiceLog.postLog(strrec);
            logcall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    strrec="";
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    strrec="";
                }
            });
        }
    }
}
