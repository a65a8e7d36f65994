/*
 * Lets the user build a filter from a discipline, a role, a country, three date ranges and an
 * applied-job switch, then hands it back to the launching activity as a result Intent. initView
 * restores the previous choices from the launching Intent and wires three rows that open
 * DisplayActivity. onActivityResult stores each pick's label and id in the public string fields.
 * Date fields are set from DatePickerDialogs in dd/MM/yyyy form; incoming dates have their three
 * parts reversed for display, and outgoing ones are rewritten to yyyy/MM/dd. applyFilter returns
 * RESULT_OK with every value, the back arrow returns RESULT_CANCELED with the shown values, and
 * clearFilter only resets the screen.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.CountryListAdapter;
import com.elroria.crewApp.adapter.DescplineListAdapter;
import com.elroria.crewApp.adapter.RoleListAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.masterData.Country;
import com.elroria.crewApp.api.masterData.Descipline;
import com.elroria.crewApp.api.masterData.MasterDataBean;
import com.elroria.crewApp.api.masterData.Position;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.SwitchButton;
import com.elroria.crewApp.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so the six date fields and the two buttons share the one onClick
 * switch below; the three pick rows and the back arrow use their own anonymous listeners.
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by getMasterData only from non-null payload lists, and they start as empty lists, so
     * none of the three is null before or after the call returns.
     */
    List<Descipline> jobDesciplineList = new ArrayList<>();
    List<Position> jobCategoryList = new ArrayList<>();
    List<Country> countryList = new ArrayList<>();
    private CountryListAdapter countryAdapter;
    private DescplineListAdapter designationListAdapter;
    private RoleListAdapter roleListAdapter;
    private Button btn_clear_filter, btn_apply_filter;
    /**
     * Hold dd/MM/yyyy text written by the pickers or restored from the Intent; empty text means
     * that end of the range is open, and applyFilter converts non-empty text on the way out.
     */
    private TextView post_from_date, post_to_date, start_from_date, start_to_date, exp_from_date, exp_to_date;
    NestedScrollView mainview;
    /**
     * Each pick is a pair: the id string returned under the ...IDS key and the display text
     * returned under the plain key. Both are "" when nothing is chosen; initView and clearFilter
     * always set both halves together.
     */
    public String countryId = "";
    public String positionId = "";
    public String descplineId = "";
    public String countryvalue = "";
    public String positionvalue = "";
    public String descplinevalue = "";
    AppCompatTextView job, location, discipline, position;
    TextView txt_discipline, txt_role, txt_country, txt_postedOn, txt_hitchStartDate, txt_expiryDate, txt_from, txt_to;
    TextView post_from, post_to;
    TextView expiry_from, expiry_to;
    Get app;
    /**
     * Copy of the applied_job extra, where 1 starts the switch on; the value sent back is read
     * from the switch itself, not from this field.
     */
    int appliedjob = 0;
    /**
     * Set from the "type" extra; the value "search" hides the applied-job row and its divider in
     * onCreate.
     */
    String userComingFromType = "";
    LinearLayout ll_applyJobSwitch;
    ProgressBar progressBar;
    ConstraintLayout lyt_discipline, lyt_location, lyt_position;
    /**
     * Request codes given to startActivityForResult so onActivityResult can tell which picker
     * answered: 1 is the role list, 2 the discipline list, 3 the country list.
     */
    public static final int FILTER_DISCIPLINE_ONE_CODE = 2;
    public static final int FILTER_ROLE_CODE = 1;
    public static final int FILTER_COUNTRY_TWO_CODE = 3;

    SwitchButton swith_applyjob;
    TextView title;
    AppCompatImageView backLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // initView must run first: it binds the views used below and reads the launching Intent,
        // including the type extra tested a few lines down.
        initView();
        // Asynchronous; the screen is usable before the master data arrives.
        getMasterData();
        getAllId();

        setViewDirection(mainview, true);
        // Both branches set the same title; only the visibility of the applied-job row and view_1
        // depends on the caller type.
        if (userComingFromType != null && userComingFromType.equals("search")) {
            ll_applyJobSwitch.setVisibility(View.GONE);
            findViewById(R.id.view_1).setVisibility(View.GONE);
            title.setText(getLocalizeString(ConstantsDynamicText.k_filterBy));
        } else {
            ll_applyJobSwitch.setVisibility(View.VISIBLE);
            findViewById(R.id.view_1).setVisibility(View.VISIBLE);
            title.setText(getLocalizeString(ConstantsDynamicText.k_filterBy));
        }
    }

    private void initView() {
        app = (Get) getApplication();
        backLay = findViewById(R.id.back);

        backLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow returns RESULT_CANCELED but still attaches every value, so the
                // caller can read the current state. The dates go out as the text shown in the
                // fields, without the yyyy/MM/dd rewrite or the from/to checks that applyFilter
                // does.
                Intent intent = new Intent();
                intent.putExtra("discipline", descplinevalue);
                intent.putExtra("position", positionvalue);
                intent.putExtra("location", countryvalue);
                intent.putExtra("disciplineIDS", descplineId);
                intent.putExtra("positionIDS", positionId);
                intent.putExtra("locationIDS", countryId);

                // The returned flag comes from the switch: 1 when on, 0 when off.
                intent.putExtra("applied_job", swith_applyjob.isChecked() ? 1 : 0);

                intent.putExtra("post_from_date", post_from_date.getText().toString());
                intent.putExtra("post_to_date", post_to_date.getText().toString());
                intent.putExtra("start_from_date", start_from_date.getText().toString());
                intent.putExtra("start_to_date", start_to_date.getText().toString());
                intent.putExtra("exp_from_date", exp_from_date.getText().toString());
                intent.putExtra("exp_to_date", exp_to_date.getText().toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        mainview = findViewById(R.id.mainview);
        lyt_discipline = findViewById(R.id.lyt_discipline);
        lyt_location = findViewById(R.id.lyt_country);
        lyt_position = findViewById(R.id.lyt_role);

        job = findViewById(R.id.txt_appliedjob);
        job.setText(getLocalizeString(ConstantsDynamicText.k_applied_job));

        title = findViewById(R.id.title);
        discipline = findViewById(R.id.discipline);
        location = findViewById(R.id.location);
        position = findViewById(R.id.position);

        ll_applyJobSwitch = findViewById(R.id.ll_applyJobSwitch);
        swith_applyjob = findViewById(R.id.chk_childname);
        post_from_date = (TextView) findViewById(R.id.post_from_date);
        post_from_date.setHint(getLocalizeString(ConstantsDynamicText.k_from));

        post_from_date.setOnClickListener(this);
        post_to_date = (TextView) findViewById(R.id.post_to_date);
        post_to_date.setHint(getLocalizeString(ConstantsDynamicText.k_to));

        post_to_date.setOnClickListener(this);
        start_from_date = (TextView) findViewById(R.id.start_from_date);
        start_from_date.setOnClickListener(this);
        start_from_date.setHint(getLocalizeString(ConstantsDynamicText.k_from));
        start_to_date = (TextView) findViewById(R.id.start_to_date);
        start_to_date.setHint(getLocalizeString(ConstantsDynamicText.k_to));

        start_to_date.setOnClickListener(this);
        exp_from_date = (TextView) findViewById(R.id.exp_from_date);
        exp_from_date.setHint(getLocalizeString(ConstantsDynamicText.k_from));

        exp_from_date.setOnClickListener(this);
        exp_to_date = (TextView) findViewById(R.id.exp_to_date);
        exp_to_date.setHint(getLocalizeString(ConstantsDynamicText.k_to));

        exp_to_date.setOnClickListener(this);
        btn_clear_filter = (Button) findViewById(R.id.btn_clear_filter);
        btn_clear_filter.setText(getLocalizeString(ConstantsDynamicText.k_clear));

        btn_clear_filter.setOnClickListener(this);
        btn_apply_filter = (Button) findViewById(R.id.btn_apply_filter);
        btn_apply_filter.setText(getLocalizeString(ConstantsDynamicText.k_apply));

        btn_apply_filter.setOnClickListener(this);
        progressBar = findViewById(R.id.progress);

        // A missing extra gives 0, so the switch starts off.
        appliedjob = getIntent().getIntExtra("applied_job", 0);

        if (appliedjob == 1)
            swith_applyjob.setChecked(true);
        else
            swith_applyjob.setChecked(false);

        // A pick is restored only when both its label and its id are present and non-empty. If
        // either is missing, both halves are reset to "", so the pair is never left half filled;
        // the role and country blocks below use the same rule.
        if (getIntent().getStringExtra("discipline") != null && getIntent().getStringExtra("disciplineIDS") != null && !getIntent().getStringExtra("disciplineIDS").equals("") && !getIntent().getStringExtra("discipline").equals("")) {
            descplineId = getIntent().getStringExtra("disciplineIDS");
            descplinevalue = getIntent().getStringExtra("discipline");
            discipline.setText(descplinevalue);
        } else {
            descplineId = "";
            descplinevalue = "";
            discipline.setText("");
        }

        if (getIntent().getStringExtra("position") != null && getIntent().getStringExtra("positionIDS") != null && !getIntent().getStringExtra("positionIDS").equals("") && !getIntent().getStringExtra("position").equals("")) {
            positionId = getIntent().getStringExtra("positionIDS");
            positionvalue = getIntent().getStringExtra("position");
            position.setText(positionvalue);
        } else {
            positionId = "";
            positionvalue = "";
            position.setText("");
        }

        if (getIntent().getStringExtra("location") != null && getIntent().getStringExtra("locationIDS") != null && !getIntent().getStringExtra("locationIDS").equals("") && !getIntent().getStringExtra("location").equals("")) {
            countryId = getIntent().getStringExtra("locationIDS");
            countryvalue = getIntent().getStringExtra("location");

            location.setText(countryvalue);
        } else {
            countryId = "";
            countryvalue = "";
            location.setText("");
        }

        // Incoming dates are expected as three slash-separated parts, and convertStringToDate
        // reverses them: "c/b/a" is shown as "a/b/c". This turns the yyyy/MM/dd text that
        // applyFilter sends back into the dd/MM/yyyy form the pickers write. Text of 5 characters
        // or fewer is shown as empty.
        if (getIntent().getStringExtra("post_from_date") != null && !getIntent().getStringExtra("post_from_date").equals(""))
            post_from_date.setText(getIntent().getStringExtra("post_from_date").length() > 5 ? convertStringToDate(getIntent().getStringExtra("post_from_date")) : "");
        if (getIntent().getStringExtra("post_to_date") != null && !getIntent().getStringExtra("post_to_date").equals(""))
            post_to_date.setText(getIntent().getStringExtra("post_to_date").length() > 5 ? convertStringToDate(getIntent().getStringExtra("post_to_date")) : "");
        if (getIntent().getStringExtra("start_from_date") != null && !getIntent().getStringExtra("start_from_date").equals(""))
            start_from_date.setText(getIntent().getStringExtra("start_from_date").length() > 5 ? convertStringToDate(getIntent().getStringExtra("start_from_date")) : "");
        if (getIntent().getStringExtra("start_to_date") != null && !getIntent().getStringExtra("start_to_date").equals(""))
            start_to_date.setText(getIntent().getStringExtra("start_to_date").length() > 5 ? convertStringToDate(getIntent().getStringExtra("start_to_date")) : "");
        if (getIntent().getStringExtra("exp_from_date") != null && !getIntent().getStringExtra("exp_from_date").equals(""))
            exp_from_date.setText(getIntent().getStringExtra("exp_from_date").length() > 5 ? convertStringToDate(getIntent().getStringExtra("exp_from_date")) : "");
        if (getIntent().getStringExtra("exp_to_date") != null && !getIntent().getStringExtra("exp_to_date").equals(""))
            exp_to_date.setText(getIntent().getStringExtra("exp_to_date").length() > 5 ? convertStringToDate(getIntent().getStringExtra("exp_to_date")) : "");

        // Stored here so that onCreate, which runs after initView, can decide whether to hide the
        // switch row.
        if (getIntent().getStringExtra("type") != null && !getIntent().getStringExtra("type").equals(""))
            userComingFromType = getIntent().getStringExtra("type");

        txt_discipline = findViewById(R.id.txt_discipline);
        txt_role = findViewById(R.id.txt_role);
        txt_country = findViewById(R.id.txt_country);
        txt_postedOn = findViewById(R.id.txt_postedOn);
        txt_hitchStartDate = findViewById(R.id.txt_hitchStartDate);
        txt_expiryDate = findViewById(R.id.txt_expiryDate);

        txt_discipline.setText(getLocalizeString(ConstantsDynamicText.k_discipline));
        txt_role.setText(getLocalizeString(ConstantsDynamicText.k_role));
        txt_country.setText(getCapsSentences(getLocalizeString(ConstantsDynamicText.k_country)));
        txt_postedOn.setText(getLocalizeString(ConstantsDynamicText.k_posted_on));
        txt_hitchStartDate.setText(getLocalizeString(ConstantsDynamicText.k_hitch_startdate));
        txt_expiryDate.setText(getLocalizeString(ConstantsDynamicText.k_bid_exp_date));
        start_from_date.setHint(getLocalizeString(ConstantsDynamicText.k_from));
        start_to_date.setHint(getLocalizeString(ConstantsDynamicText.k_to));
        exp_from_date.setHint(getLocalizeString(ConstantsDynamicText.k_from));
        exp_to_date.setHint(getLocalizeString(ConstantsDynamicText.k_to));

        lyt_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens DisplayActivity in country mode with the current label as "data" and the
                // current id. The answer comes back to onActivityResult under
                // FILTER_COUNTRY_TWO_CODE and is kept only if it is RESULT_OK.
                Intent intent = new Intent(FilterActivity.this, DisplayActivity.class);
                intent.putExtra("type", "filterCountryCode");
                intent.putExtra("data", location.getText().toString());
                intent.putExtra("id", countryId);
                intent.putExtra("optionalSubORRole", false);
                startActivityForResult(intent, FILTER_COUNTRY_TWO_CODE);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        lyt_discipline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same launch as the country row, in discipline mode; the answer returns under
                // FILTER_DISCIPLINE_ONE_CODE.
                Intent intent = new Intent(FilterActivity.this, DisplayActivity.class);
                intent.putExtra("type", "filterDiscipline");
                intent.putExtra("data", discipline.getText().toString());
                intent.putExtra("id", descplineId);
                intent.putExtra("optionalSubORRole", false);
                startActivityForResult(intent, FILTER_DISCIPLINE_ONE_CODE);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        lyt_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch again, in role mode; the answer returns under FILTER_ROLE_CODE.
                Intent intent = new Intent(FilterActivity.this, DisplayActivity.class);
                intent.putExtra("type", "filterRole");
                intent.putExtra("data", position.getText().toString());
                intent.putExtra("id", positionId);

                intent.putExtra("optionalSubORRole", false);
                startActivityForResult(intent, FILTER_ROLE_CODE);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });


    }

    private void getAllId() {
        // A pick's ids come back with the DisplayActivity result ("returnValueIDS", read in
        // onActivityResult), so there is no list position to turn into an id here.
    }

    /**
     * Loads the master lists the filter's choices belong to (disciplines, positions, countries),
     * each with its adapter.
     */
    private void getMasterData() {
        // A body is used only when getCode() is 1 and a payload is present. Each list and its
        // adapter are replaced only when that list is non-null, so a partial payload leaves the
        // other lists as they were. On failure the stack trace is printed and the empty lists
        // remain.
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        apIinterface.getMasterData().enqueue(new Callback<MasterDataBean>() {
            @Override
            public void onResponse(Call<MasterDataBean> call, Response<MasterDataBean> response) {
                if (response.body() != null && response.body().getCode() != null && response.body().getCode() == 1 && response.body().getPayload() != null) {
                    if (response.body().getPayload().getDescipline() != null) {
                        jobDesciplineList = response.body().getPayload().getDescipline();
                        designationListAdapter = new DescplineListAdapter(FilterActivity.this, R.layout.custom_list_item, jobDesciplineList);
                    }
                    if (response.body().getPayload().getPosition() != null) {
                        jobCategoryList = response.body().getPayload().getPosition();
                        roleListAdapter = new RoleListAdapter(FilterActivity.this, R.layout.custom_list_item, jobCategoryList);
                    }
                    if (response.body().getPayload().getCountry() != null) {
                        countryList = response.body().getPayload().getCountry();
                        countryAdapter = new CountryListAdapter(FilterActivity.this, R.layout.custom_list_item, countryList);
                    }
                }
            }

            @Override
            public void onFailure(Call<MasterDataBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Serves the posted and hitch-start ranges. texttype names the field being set and chooses
     * both the accept rule and the dialog bounds.
     */
    private void selectDate(final String texttype) {
        // The calendar starts at the current moment, so the dialog opens on today. onDateSet
        // changes only the year, month and day, so the picked value keeps the current clock time,
        // and isLess and isGreter compare that full instant.
        final Calendar myCalendar1 = Calendar.getInstance(Locale.US);
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, monthOfYear);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                // A From pick is accepted when To is empty or the stored To is strictly after the
                // pick (isLess). A To pick is accepted when From is empty or the stored From is
                // strictly before it (isGreter). In every other case, including stored text that
                // cannot be parsed, the field is left unchanged and the invalid-date toast is
                // shown.
                if (texttype.equals("PostFrom")) {

                    if (post_to_date.getText().toString().isEmpty()) {
                        post_from_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else if (post_to_date.getText().toString().length() > 0 && isLess(post_to_date.getText().toString(), myCalendar1.getTime())) {
                        post_from_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_invalid_date), Toast.LENGTH_SHORT);

                } else if (texttype.equals("PostTo")) {

                    if (post_from_date.getText().toString().isEmpty()) {
                        post_to_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else if (post_from_date.getText().toString().length() > 0 && isGreter(post_from_date.getText().toString(), myCalendar1.getTime())) {
                        post_to_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_invalid_date), Toast.LENGTH_SHORT);

                } else if (texttype.equals("StartFrom")) {

                    if (start_to_date.getText().toString().isEmpty()) {
                        start_from_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else if (start_to_date.getText().toString().length() > 0 && isLess(start_to_date.getText().toString(), myCalendar1.getTime())) {
                        start_from_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_invalid_date), Toast.LENGTH_SHORT);

                } else if (texttype.equals("StartTo")) {

                    if (start_from_date.getText().toString().isEmpty()) {
                        start_to_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else if (start_from_date.getText().toString().length() > 0 && isGreter(start_from_date.getText().toString(), myCalendar1.getTime())) {
                        start_to_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_invalid_date), Toast.LENGTH_SHORT);

                }

            }
        };
        DatePickerDialog myDate = new DatePickerDialog(this, date,
                myCalendar1.get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                myCalendar1.get(Calendar.DAY_OF_MONTH));
        // Dialog bounds: PostFrom and PostTo cannot go past now, and StartTo and PostTo cannot go
        // earlier than one second after their parsed From date. StartFrom has no bounds. If
        // Utils.convertStringToDate returns null, no minimum is set.
        Date mintime1 = null;
        if (texttype.equals("StartTo")) {
            mintime1 = Utils.convertStringToDate(start_from_date.getText().toString());
        } else if (texttype.equals("PostTo")) {
            myDate.getDatePicker().setMaxDate(new Date().getTime());
            mintime1 = Utils.convertStringToDate(post_from_date.getText().toString());
        } else if (texttype.equals("PostFrom")) {
            myDate.getDatePicker().setMaxDate(new Date().getTime());
        } else if (texttype.equals("ExpTo")) {
            mintime1 = Utils.convertStringToDate(exp_from_date.getText().toString());
        }
        if (mintime1 != null)
            myDate.getDatePicker().setMinDate(mintime1.getTime() + 1000);
        myDate.show();
    }

    /**
     * Serves only the expiry range, with the same accept rules as selectDate: a From must be
     * strictly before the stored To, and a To strictly after the stored From.
     */
    private void selectExpDate(final String texttype) {
        final Calendar myCalendar1 = Calendar.getInstance(Locale.US);
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, monthOfYear);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat, Locale.US);

                if (texttype.equals("ExpFrom")) {

                    if (exp_to_date.getText().toString().isEmpty()) {
                        exp_from_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else if (exp_to_date.getText().toString().length() > 0 && isLess(exp_to_date.getText().toString(), myCalendar1.getTime())) {
                        exp_from_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else
                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_invalid_date), Toast.LENGTH_SHORT);

                } else if (texttype.equals("ExpTo")) {

                    if (exp_from_date.getText().toString().isEmpty()) {
                        exp_to_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else if (exp_from_date.getText().toString().length() > 0 && isGreter(exp_from_date.getText().toString(), myCalendar1.getTime())) {
                        exp_to_date.setText(sdf1.format(myCalendar1.getTime()));
                    } else {

                        Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_invalid_date), Toast.LENGTH_SHORT);
                    }


                }


            }
        };
        DatePickerDialog myDate = new DatePickerDialog(this, date,
                myCalendar1.get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                myCalendar1.get(Calendar.DAY_OF_MONTH));
        // ExpTo cannot go earlier than one second after the parsed From date; onClick opens it
        // only once exp_from_date has text. ExpFrom gets a minimum one second before now, so past
        // days are blocked, and it has no maximum.
        if (texttype.equals("ExpTo")) {
            Date mintime1 = Utils.convertStringToDate(exp_from_date.getText().toString());
            myDate.getDatePicker().setMinDate(mintime1.getTime() + 1000);
        } else {
            myDate.getDatePicker().setMinDate(myCalendar1.getTimeInMillis() - 1000);
        }
        myDate.show();
    }

    @Override
    public void onClick(View view) {
        // Each To picker opens only after its From field has text; otherwise a toast asks for the
        // From date first. The From pickers always open, and the buttons go straight to
        // applyFilter or clearFilter.
        switch (view.getId()) {

            case R.id.btn_apply_filter:

                applyFilter();
                break;
            case R.id.btn_clear_filter:

                clearFilter();
                break;
            case R.id.start_from_date:

                selectDate("StartFrom");
                break;
            case R.id.start_to_date:

                if (start_from_date.getText().toString().length() > 0)
                    selectDate("StartTo");
                else
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_hitch_date), Toast.LENGTH_SHORT);

                break;
            case R.id.exp_from_date:

                selectExpDate("ExpFrom");

                break;
            case R.id.exp_to_date:

                if (exp_from_date.getText().toString().length() > 0)
                    selectExpDate("ExpTo");
                else
                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_bid_date), Toast.LENGTH_SHORT);


                break;
            case R.id.post_from_date:

                selectDate("PostFrom");

                break;
            case R.id.post_to_date:

                if (post_from_date.getText().toString().length() > 0) {

                    selectDate("PostTo");

                } else {

                    Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_post_date), Toast.LENGTH_SHORT);
                }

                break;


        }

    }

    private void applyFilter() {

        // Checks run in the order posted, hitch start, expiry. The first range with a From but no
        // To shows its toast and the screen stays open with nothing returned. A To without a From
        // is not stopped here.
        if (post_from_date.getText().toString().length() > 0 && post_to_date.getText().toString().isEmpty()) {

            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_post_to_date), Toast.LENGTH_SHORT);

        } else if (start_from_date.getText().toString().length() > 0 && start_to_date.getText().toString().isEmpty()) {

            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_hitch_to_date), Toast.LENGTH_SHORT);
        } else if (exp_from_date.getText().toString().length() > 0 && exp_to_date.getText().toString().isEmpty()) {

            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_select_bid_to_date), Toast.LENGTH_SHORT);
        } else {

            Intent intent = new Intent();
            intent.putExtra("discipline", descplinevalue);
            intent.putExtra("position", positionvalue);
            intent.putExtra("location", countryvalue);
            intent.putExtra("disciplineIDS", descplineId);
            intent.putExtra("positionIDS", positionId);
            intent.putExtra("locationIDS", countryId);
            Log.e("post_to_date", post_to_date.getText().toString());
            intent.putExtra("applied_job", swith_applyjob.isChecked() ? 1 : 0);
            // Non-empty dates are parsed by Utils.convertStringToDate and written as yyyy/MM/dd;
            // text of 5 characters or fewer goes out as "". On the next launch initView reverses
            // this form back into dd/MM/yyyy for display.
            intent.putExtra("post_from_date", post_from_date.getText().toString().length() > 5 ? convertdate(post_from_date.getText().toString(), "yyyy/MM/dd") : "");
            intent.putExtra("post_to_date", post_to_date.getText().toString().length() > 5 ? convertdate(post_to_date.getText().toString(), "yyyy/MM/dd") : "");
            intent.putExtra("start_from_date", start_from_date.getText().toString().length() > 5 ? convertdate(start_from_date.getText().toString(), "yyyy/MM/dd") : "");
            intent.putExtra("start_to_date", start_to_date.getText().toString().length() > 5 ? convertdate(start_to_date.getText().toString(), "yyyy/MM/dd") : "");
            intent.putExtra("exp_from_date", exp_from_date.getText().toString().length() > 5 ? convertdate(exp_from_date.getText().toString(), "yyyy/MM/dd") : "");
            intent.putExtra("exp_to_date", exp_to_date.getText().toString().length() > 5 ? convertdate(exp_to_date.getText().toString(), "yyyy/MM/dd") : "");
            // Uses the same extra keys that initView reads, so passing these extras back in the
            // launching Intent restores the screen as it is now.
            setResult(RESULT_OK, intent);

            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }

    }

    private void clearFilter() {

        // Resets the labels, ids, switch and all six dates, but does not finish or set a result;
        // the caller sees the cleared filter only after apply or the back arrow.
        countryId = "";
        descplineId = "";
        positionId = "";
        countryvalue = "";
        descplinevalue = "";
        positionvalue = "";
        position.setText(positionvalue);
        discipline.setText(descplinevalue);
        location.setText(countryvalue);
        appliedjob = 0;
        swith_applyjob.setChecked(false);
        post_from_date.setText("");
        post_from_date.setHint(getLocalizeString(ConstantsDynamicText.k_from));

        post_to_date.setText("");
        post_to_date.setHint(getLocalizeString(ConstantsDynamicText.k_to));

        start_from_date.setText("");
        start_from_date.setHint(getLocalizeString(ConstantsDynamicText.k_from));

        start_to_date.setText("");
        start_to_date.setHint(getLocalizeString(ConstantsDynamicText.k_to));

        exp_from_date.setText("");
        exp_from_date.setHint(getLocalizeString(ConstantsDynamicText.k_from));

        exp_to_date.setText("");
        exp_to_date.setHint(getLocalizeString(ConstantsDynamicText.k_to));


    }

    @Override
    public void hideKeyBoard() {

        // Calls toggleSoftInput with SHOW_IMPLICIT and ignores any exception it throws.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        // The default back behaviour finishes with RESULT_CANCELED and no data, unlike the back
        // arrow in initView, which attaches the current values.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are used, so a cancelled picker keeps the previous pick. The
        // label comes from Constants.RETURN_VALUE and the id from "returnValueIDS". The id is
        // taken exactly as returned, so an absent extra leaves it null. With null data the label
        // is rewritten unchanged.
        if (requestCode == FILTER_DISCIPLINE_ONE_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                if (!data.getStringExtra(Constants.RETURN_VALUE).equals(""))
                    descplinevalue = data.getStringExtra(Constants.RETURN_VALUE);
                else {
                    descplinevalue = "";
                }
            }
            discipline.setText(descplinevalue);
            if (data != null) {
                descplineId = data.getStringExtra("returnValueIDS");
            }

        }
        // Same handling for the role picker, filling positionvalue and positionId.
        if (requestCode == FILTER_ROLE_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                if (!data.getStringExtra(Constants.RETURN_VALUE).equals(""))
                    positionvalue = data.getStringExtra(Constants.RETURN_VALUE);
                else {
                    positionvalue = "";
                }
            }
            position.setText(positionvalue);
            if (data != null) {
                positionId = data.getStringExtra("returnValueIDS");
            }

        }
        // Same handling for the country picker, filling countryvalue and countryId.
        if (requestCode == FILTER_COUNTRY_TWO_CODE && resultCode == RESULT_OK) {

            if (data != null) {
                if (!data.getStringExtra(Constants.RETURN_VALUE).equals(""))
                    countryvalue = data.getStringExtra(Constants.RETURN_VALUE);
                else {
                    countryvalue = "";
                }
            }

            location.setText(countryvalue);
            if (data != null) {
                countryId = data.getStringExtra("returnValueIDS");
            }


        }
    }

    @Override
    public boolean isGreter(String date1, Date secondDate) {

        Date reg_from_date = Utils.convertStringToDate(date1);
        return reg_from_date != null && reg_from_date.before(secondDate);
    }

    @Override
    public boolean isLess(String date1, Date secondDate) {

        Date reg_from_date = Utils.convertStringToDate(date1);
        return reg_from_date != null && reg_from_date.after(secondDate);
    }


    /**
     * Parses dates with Utils.convertStringToDate and formats the result in myFormat with a US
     * locale; applyFilter passes "yyyy/MM/dd" and the dd/MM/yyyy text the pickers write.
     */
    public String convertdate(String dates, String myFormat) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat, Locale.US);

        return sdf1.format(Utils.convertStringToDate(dates).getTime());
    }

    /**
     * Works in the opposite direction to convertdate: parses dates with the given myFormat and
     * returns it as dd/MM/yyyy, with sdf2 using the default locale. A ParseException is caught and
     * its stack trace printed.
     */
    public String convertdate2(String dates, String myFormat) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        Date d = null;
        try {
            d = sdf1.parse(dates);

            System.out.println(d);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }


        return sdf2.format(d.getTime());
    }

    // Reverses the order of the three slash-separated date parts
    public String convertStringToDate(String dtStart) {
        String date = "";
        // With fewer than three parts the result is "". Parts after the third are ignored, so
        // "a/b/c/d" gives "c/b/a".
        String a[] = dtStart.split("/");
        if (a.length > 2)
            date = a[2] + "/" + a[1] + "/" + a[0];
        return date;
    }


}
