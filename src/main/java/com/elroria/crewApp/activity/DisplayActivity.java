/*
 * Presents a searchable selection list filled from one of several server endpoints, and hands the
 * user's choice back to the screen that launched it. onCreate first reads the "type", "data", "id"
 * and "optionalSubORRole" extras and sets the title, then calls one loader for the type. Each
 * loader enqueues a Retrofit request whose callback does the following: marks the entries named in
 * the incoming data as checked, builds a MultipleTypeAdapter in a mode matching the type, and
 * installs it on the RecyclerView. The adapter reports picks back through onItemCheck or
 * onMultipleItemCheck, which update the selectedValue, selectedTitle and id fields. The Done
 * button later writes those fields into the result intent. The search box stays disabled until a
 * response or failure arrives, because filtering needs the adapter that only the callback creates.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.MultipleTypeAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.country.CountryModel;
import com.elroria.crewApp.api.country.CountryPayload;
import com.elroria.crewApp.api.role.RoleModel;
import com.elroria.crewApp.api.subDiscipline.DisciplineBean;
import com.elroria.crewApp.api.subDiscipline.DisciplinePayload;
import com.elroria.crewApp.api.subDiscipline.PayloadItem;
import com.elroria.crewApp.api.subDiscipline.SubDisciplineModel;
import com.elroria.crewApp.api.subDiscipline.SubItamDisc;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.OnItemCheckListener;
import com.elroria.crewApp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the OnItemCheckListener passed to every adapter it builds, so clicks in
 * the list land in this class's selection fields.
 */
public class DisplayActivity extends BaseActivity implements OnItemCheckListener {

    Button btn_done;
    RecyclerView recyclerView;
    TextView txt_selectNationality, txt_clear, txt_no_data;
    ProgressBar progress;
    String type;
    /**
     * data holds the comma-separated preselection passed by the caller and id holds its matching
     * ids; both are reset to "" when the "data" extra is missing.
     */
    String data = "", id = "";
    MultipleTypeAdapter adapter;
    EditText et_search;
    ImageView iv_close;
    String comingFrom = "subDiscTwo";
    Get app;
    /**
     * selectedValue is what Done returns as the value, while selectedTitle decides whether a
     * selection exists at all: an empty title makes Done return an empty value and blank ids.
     */
    String selectedValue = "";
    /**
     * Comma-joined ids of the current selection, seeded from the "id" extra and replaced wholesale
     * by onMultipleItemCheck.
     */
    String Selectedvalue_IDS = "";
    /**
     * Set only by onItemCheck for a pick other than "none", and returned as the "disciplneId" and
     * "subDisciplneId" extras; they keep their last value if the user later picks "none".
     */
    String disciplineId = "";
    String subDisciplineId = "";
    List<SubItamDisc> subItem1, subItem2, subItem3;
    int selectedid = -1;
    private List<PayloadItem> subDisiplineList = new ArrayList<>();
    /**
     * When true, the role and sub-discipline loaders prepend a localized "none" entry with id -1,
     * so the user can explicitly choose nothing.
     */
    boolean optionalSubORRole = false;
    /**
     * Looked up from the same view id as progress, so both fields refer to one progress view. The
     * role, designation and sub-discipline loaders use this field; the country and discipline
     * loaders use the other.
     */
    ProgressBar progressBar;
    private String selectedTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.nationality_activity);
        // The application object is consulted only by the country and discipline loaders, for
        // their online check before sending a request.
        app = (Get) getApplication();
        setViewDirection(findViewById(R.id.root), true);
        progress = this.<ProgressBar>findViewById(R.id.progress);
        // A missing type becomes "", so the equalsIgnoreCase calls below cannot throw; an empty
        // type falls through to the nationality branches.
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "";
        }
        data = getIntent().getStringExtra("data");
        id = getIntent().getStringExtra("id");
        optionalSubORRole = getIntent().getBooleanExtra("optionalSubORRole", false);
        btn_done = (Button) findViewById(R.id.btn_done);
        // Without a preselection, Done starts disabled until the adapter reports a check. With
        // one, the value, the ids and the title all start from the passed data, and Done is
        // enabled only if that text is non-empty.
        if (data == null) {
            data = "";
            id = "";
            btn_done.setEnabled(false);
        } else {
            selectedValue = data;
            Selectedvalue_IDS = id;
            selectedTitle = selectedValue;
            if (selectedValue.length() > 0) {
                btn_done.setEnabled(true);
            } else {
                btn_done.setEnabled(false);
            }
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_nationality);
        txt_selectNationality = (TextView) findViewById(R.id.txt_selectNationality);
        txt_clear = (TextView) findViewById(R.id.txt_clear);
        txt_clear.setText(getLocalizeString(ConstantsDynamicText.k_clear));
        et_search = (EditText) findViewById(R.id.et_search);
        txt_no_data = (TextView) findViewById(R.id.txt_no_data);
        txt_no_data.setText(getLocalizeString(ConstantsDynamicText.k_no_record));
        iv_close = (ImageView) findViewById(R.id.iv_close);
        btn_done.setText(getLocalizeString(ConstantsDynamicText.k_done));
        et_search.setHint(getLocalizeString(ConstantsDynamicText.k_search));
        progressBar = findViewById(R.id.progress);
        // Picks the localized heading by type. "country" and "permenantcountry" share the country
        // heading, and any unknown type gets the nationality heading.
        if (type != null && !type.isEmpty() && type.equalsIgnoreCase("subDiscipline")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_select_sub_discipline));
        } else if (type != null && !type.isEmpty() && type.equalsIgnoreCase("role")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_role));
        } else if (type != null && !type.isEmpty() && type.equalsIgnoreCase("countryCode")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_country));
        } else if (type != null && !type.isEmpty() && type.equalsIgnoreCase("filterCountryCode")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_country));
        } else if (type != null && !type.isEmpty() && type.equalsIgnoreCase("filterDiscipline")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_select_discipline));
        } else if (type != null && !type.isEmpty() && type.equalsIgnoreCase("filterRole")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_role));
        } else if (type != null && !type.isEmpty() && (type.equalsIgnoreCase("country") || type.equalsIgnoreCase("permenantcountry"))) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_country));
        } else if (type != null && !type.isEmpty() && type.equalsIgnoreCase("jobAlertDesignation")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_small_designation));
        } else {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_select_nationality));
        }
        // Starts the loader for the type. Filter types enable Done at once, so an empty pick can
        // be submitted, and they keep the Clear link visible; every single-pick type hides Clear.
        // Unknown types load the nationality list through the same loader as "country".
        if (type.equalsIgnoreCase("subDiscipline")) {
            txt_clear.setVisibility(View.GONE);
            callAPIForSubDiscipline();
        } else if (type.equalsIgnoreCase("filterCountryCode")) {
            btn_done.setEnabled(true);
            getCountryCode();
        } else if (type.equalsIgnoreCase("filterDiscipline")) {
            btn_done.setEnabled(true);
            getFilterDiscipline();
        } else if (type.equalsIgnoreCase("filterRole")) {
            btn_done.setEnabled(true);
            callAPIForRole();
        } else if (type.equalsIgnoreCase("role")) {
            txt_clear.setVisibility(View.GONE);
            callAPIForRole();
        } else if (type.equalsIgnoreCase("country") || type.equalsIgnoreCase("permenantcountry")) {
            getNationality();
            txt_clear.setVisibility(View.GONE);
        } else if (type.equalsIgnoreCase("jobAlertDesignation")) {
            txt_clear.setVisibility(View.GONE);
            callAPIForJobAlertDesignation();
        } else {
            getNationality();
            txt_clear.setVisibility(View.GONE);
        }

        // adapter is still null here because the loaders finish asynchronously; each callback sets
        // its own layout manager and adapter once data arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Close finishes without calling setResult, so the caller gets a cancelled result, the
        // same as pressing back.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                DisplayActivity.this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        // Writes the result back onto the launching intent, so the caller receives its original
        // extras alongside the result keys. An empty selectedTitle (nothing picked, or Clear
        // pressed) sends an empty value and wipes the ids; otherwise selectedValue is sent.
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = getIntent();
                if (selectedTitle.equals("")) {
                    in.putExtra(Constants.RETURN_VALUE, "");
                    Selectedvalue_IDS = "";
                } else {
                    in.putExtra(Constants.RETURN_VALUE, selectedValue);
                }
                // These four extras are added in both branches, so the caller always receives all
                // five result keys, even when the value is empty.
                in.putExtra("returnid", selectedid);
                in.putExtra("disciplneId", disciplineId);
                in.putExtra("subDisciplneId", subDisciplineId);
                in.putExtra("returnValueIDS", Selectedvalue_IDS);
                setResult(RESULT_OK, in);
                finish();
                DisplayActivity.this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });

        // Disabled until a loader callback runs, because typing before then would have no adapter
        // to filter.
        et_search.setEnabled(false);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Each keystroke passes the whole current text to the adapter's filter. The null
                // check covers text changes that happen before any list has loaded.
                if (adapter != null) {
                    adapter.filterdata(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clears the adapter's checks and empties the value and the title, so a following Done
        // returns "" and blank ids. disciplineId and subDisciplineId are left as they were.
        txt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.cleardata();
                }
                selectedValue = "";
                selectedTitle = "";
            }
        });

    }

    /**
     * Loads job-alert designations and shows them with an adapter in "jobAlertDesignation" mode.
     * The outer condition already rules out a null body or payload, so the nested checks inside
     * always pass. Any exception while building the list is shown as its text in a toast.
     */
    private void callAPIForJobAlertDesignation() {
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        Call<RoleModel> call = apIinterface.getJobAlertDesignation(getHeader());
        call.enqueue(new Callback<RoleModel>() {
            @Override
            public void onResponse(Call<RoleModel> call, Response<RoleModel> response) {
                progressBar.setVisibility(View.GONE);
                et_search.setEnabled(true);
                if (response != null && response.body() != null && response.body().getPayload() != null) {
                    try {
                        if (response.body() != null) {
                            if (response.body().getPayload() != null) {
                                List<com.elroria.crewApp.api.role.PayloadItem> rolesList = response.body().getPayload();
                                List<com.elroria.crewApp.api.role.PayloadItem> original = new ArrayList<>();
                                // Preselection matching splits data on commas and compares each
                                // token, ignoring case, with item names. The first matching item
                                // is checked and added to original, which the adapter receives as
                                // its starting selection. Example: data "Pilot,chef" checks items
                                // named "PILOT" and "Chef"; tokens are compared exactly as split,
                                // spaces included.
                                if (data.length() > 0) {
                                    String[] separated = data.split(",");
                                    for (int i = 0; i < separated.length; i++) {
                                        for (int j = 0; j < rolesList.size(); j++) {
                                            if (separated[i].equalsIgnoreCase(rolesList.get(j).getName())) {
                                                rolesList.get(j).setChecked(true);
                                                original.add(rolesList.get(j));
                                                break;
                                            }
                                        }
                                    }
                                }

                                adapter = new MultipleTypeAdapter(DisplayActivity.this, rolesList, "jobAlertDesignation", DisplayActivity.this, original);
                                recyclerView.setLayoutManager(new LinearLayoutManager(DisplayActivity.this));
                                recyclerView.setAdapter(adapter);

                            }
                        }
                    } catch (Exception e) {
                        Utils.showToast(DisplayActivity.this, e.toString(), 0);

                    }
                } else {
                    Utils.showToast(DisplayActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }


            }

            @Override
            public void onFailure(Call<RoleModel> call, Throwable t) {
                // On a network failure the list stays empty, but search is re-enabled and the
                // spinner hidden; nothing beyond the stack trace is reported.
                t.printStackTrace();
                et_search.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Serves both "role" and "filterRole". The former queries the master user-roles endpoint and
     * builds a "role" adapter; the latter queries the role list and builds a "filterRole" adapter.
     * Preselection uses the same name-based loop as the designation loader.
     */
    private void callAPIForRole() {
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        Call<RoleModel> call;
        if (type.equalsIgnoreCase("role")) {
            call = apIinterface.getmasterUserRoles(getHeader());
        } else {
            call = apIinterface.getRoleList(getHeader());
        }

        call.enqueue(new Callback<RoleModel>() {
            @Override
            public void onResponse(Call<RoleModel> call, Response<RoleModel> response) {
                progressBar.setVisibility(View.GONE);
                et_search.setEnabled(true);
                if (response != null && response.body() != null && response.body().getPayload() != null) {
                    try {
                        if (response.body() != null) {
                            if (response.body().getPayload() != null) {
                                List<com.elroria.crewApp.api.role.PayloadItem> rolesList = response.body().getPayload();
                                List<com.elroria.crewApp.api.role.PayloadItem> original = new ArrayList<>();
                                if (data.length() > 0) {
                                    String[] separated = data.split(",");
                                    for (int i = 0; i < separated.length; i++) {
                                        for (int j = 0; j < rolesList.size(); j++) {
                                            if (separated[i].equalsIgnoreCase(rolesList.get(j).getName())) {
                                                rolesList.get(j).setChecked(true);
                                                original.add(rolesList.get(j));
                                                break;
                                            }
                                        }

                                    }
                                }
                                // Optional selection: prepend a "none" entry
                                if (optionalSubORRole) {
                                    com.elroria.crewApp.api.role.PayloadItem payloadItem = new com.elroria.crewApp.api.role.PayloadItem();
                                    payloadItem.setChecked(false);
                                    payloadItem.setCreatedAt("");
                                    payloadItem.setDeployerId("");
                                    payloadItem.setId(-1);
                                    payloadItem.setName(getLocalizeString(ConstantsDynamicText.k_none));
                                    rolesList.add(0, payloadItem);
                                }
                                // type is the activity field, read when the response arrives; it
                                // does not change after onCreate.
                                if (type.equalsIgnoreCase("role")) {
                                    adapter = new MultipleTypeAdapter(DisplayActivity.this, rolesList, "role", DisplayActivity.this, original);
                                } else {
                                    adapter = new MultipleTypeAdapter(DisplayActivity.this, rolesList, "filterRole", DisplayActivity.this, original);
                                }
                                recyclerView.setLayoutManager(new LinearLayoutManager(DisplayActivity.this));
                                recyclerView.setAdapter(adapter);

                            }
                        }
                    } catch (Exception e) {
                        Utils.showToast(DisplayActivity.this, e.toString(), 0);

                    }
                } else {
                    Utils.showToast(DisplayActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }


            }

            @Override
            public void onFailure(Call<RoleModel> call, Throwable t) {
                t.printStackTrace();
                et_search.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads categories with nested sub-disciplines for the "subDiscipline" type. This loader only
     * requires a non-null response code. A null payload combined with non-empty data therefore
     * throws inside the try, and the exception text ends up in a toast.
     */
    private void callAPIForSubDiscipline() {
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apIinterface = APIClient.getClient().create(APIinterface.class);
        Call<SubDisciplineModel> call = apIinterface.getCategoryWiseDisList(getHeader());
        call.enqueue(new Callback<SubDisciplineModel>() {
            @Override
            public void onResponse(Call<SubDisciplineModel> call, Response<SubDisciplineModel> response) {
                et_search.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    try {

                        List<PayloadItem> subDiciplineList = response.body().getPayload();
                        List<PayloadItem> disList = new ArrayList<>();
                        // Each token is compared with every sub-discipline name in every category.
                        // A match checks both the sub-discipline and its parent category, and a
                        // non-matching sub-discipline is set unchecked. Each category is appended
                        // to disList on every token pass, and the adapter receives disList as its
                        // starting selection.
                        if (data.length() > 0) {
                            String[] separated = data.split(",");
                            for (int i = 0; i < separated.length; i++) {
                                for (int j = 0; j < subDiciplineList.size(); j++) {
                                    for (int k = 0; k < subDiciplineList.get(j).getSubDiscipline().size(); k++) {
                                        if (separated[i].equalsIgnoreCase(subDiciplineList.get(j).getSubDiscipline().get(k).getName())) {
                                            subDiciplineList.get(j).setChecked(true);
                                            subDiciplineList.get(j).getSubDiscipline().get(k).setChecked(true);
                                        } else {
                                            subDiciplineList.get(j).getSubDiscipline().get(k).setChecked(false);
                                        }
                                    }
                                    disList.add(subDiciplineList.get(j));
                                }

                            }
                        }
                        // Optional selection: prepend a "none" entry
                        if (optionalSubORRole) {
                            PayloadItem payloadItem = new PayloadItem();
                            payloadItem.setChecked(false);
                            payloadItem.setSubDiscipline(null);
                            payloadItem.setId(-1);
                            payloadItem.setName(getLocalizeString(ConstantsDynamicText.k_none));
                            subDiciplineList.add(0, payloadItem);
                        }
                        adapter = new MultipleTypeAdapter(DisplayActivity.this, subDiciplineList, "subDiscipline", DisplayActivity.this, disList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(DisplayActivity.this));
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        Utils.showToast(DisplayActivity.this, e.toString(), 0);

                    }
                } else {
                    Utils.showToast(DisplayActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                }


            }

            @Override
            public void onFailure(Call<SubDisciplineModel> call, Throwable t) {
                t.printStackTrace();
                et_search.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Single-pick callback from the adapter. Only checks are acted on; an uncheck leaves every
     * field as it was. Picking the localized "none" title stores that text as the value but keeps
     * the earlier ids. Any other pick stores the title and both ids: for example, discipline 12
     * with sub-discipline "34" gives "12" and "34". Done is enabled in either case.
     */
    @Override
    public void onItemCheck(int disciplineId, String title, String subDisciplineId, boolean isCheck) {

        if (isCheck) {
            selectedTitle = title;
            // Compared against the localized text, so this branch works only when the adapter
            // passes the same string that was used as the "none" entry's name.
            if (title.equalsIgnoreCase(getLocalizeString(ConstantsDynamicText.k_none))) {
                selectedValue = getLocalizeString(ConstantsDynamicText.k_none);
                btn_done.setEnabled(true);
            } else {
                selectedValue = title;
                this.disciplineId = String.valueOf(disciplineId);
                this.subDisciplineId = subDisciplineId;
                btn_done.setEnabled(true);
            }

        }


    }


    /**
     * Multi-pick callback. The adapter hands over the joined names and ids, which replace the
     * value, title and ids wholesale. An empty name string here therefore makes Done send an empty
     * value and blank ids.
     */
    @Override
    public void onMultipleItemCheck(String NationalityName, String selectedids) {

        Log.e("Multiple Item Check ", NationalityName);
        selectedTitle = NationalityName;
        selectedValue = NationalityName;
        Selectedvalue_IDS = selectedids;

    }

    /**
     * Back uses the same slide animation as the close icon. No result is set, so the caller sees
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    /**
     * Loads the country list for the nationality, "country" and "permenantcountry" types. Offline
     * it only shows a toast: no request is sent, so the search box stays disabled and the list
     * stays empty.
     */
    private void getNationality() {
        if (app.isOnline()) {
            progress.setVisibility(View.VISIBLE);
            final Call<CountryModel> call = APIClient.getClient().create(APIinterface.class).getCountry(getHeader());
            call.enqueue(new Callback<CountryModel>() {
                @Override
                public void onResponse(Call<CountryModel> call, Response<CountryModel> response) {
                    progress.setVisibility(View.GONE);
                    et_search.setEnabled(true);
                    if (response != null && response.body() != null && response.body().getPayload() != null) {
                        try {
                            List<CountryPayload> payload = response.body().getPayload();
                            List<CountryPayload> original = new ArrayList<>();
                            // Here the tokens are matched against item ids rather than names, and
                            // selectedValue is overwritten with each matched item's name, so Done
                            // returns a name even though data carried ids. Example: data "5,9",
                            // matching countries 5 and 9, leaves selectedValue as the name of
                            // country 9, the last match; selectedTitle keeps the raw data.
                            if (data.length() > 0) {
                                String[] nationalityarray = data.split(",");
                                for (int i = 0; i < nationalityarray.length; i++) {
                                    for (int j = 0; j < payload.size(); j++) {
                                        if (nationalityarray[i].equalsIgnoreCase(String.valueOf(payload.get(j).getId()))) {
                                            payload.get(j).setChecked(true);
                                            original.add(payload.get(j));
                                            selectedValue = payload.get(j).getName();
                                            break;
                                        }
                                    }
                                }

                            }

                            // The same payload feeds two adapter modes: "country" for the two
                            // country types, and "nationality" for every other type routed here.
                            if (type.equalsIgnoreCase("country") || type.equalsIgnoreCase("permenantcountry")) {
                                adapter = new MultipleTypeAdapter(DisplayActivity.this, payload, "country", DisplayActivity.this, original);
                            } else {
                                adapter = new MultipleTypeAdapter(DisplayActivity.this, payload, "nationality", DisplayActivity.this, original);
                            }
                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayActivity.this));
                            recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            Utils.showToast(DisplayActivity.this, e.toString(), 0);
                        }
                    } else {
                        Utils.showToast(DisplayActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }


                }

                @Override
                public void onFailure(Call<CountryModel> call, Throwable t) {
                    t.printStackTrace();
                    et_search.setEnabled(true);
                    progress.setVisibility(View.GONE);
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * Queries the same country endpoint for "filterCountryCode". Unlike getNationality, it matches
     * the preselection by name and leaves selectedValue untouched. The adapter runs in
     * "filterCountryCode" mode.
     */
    private void getCountryCode() {
        if (app.isOnline()) {
            progress.setVisibility(View.VISIBLE);
            final Call<CountryModel> call = APIClient.getClient().create(APIinterface.class).getCountry(getHeader());
            call.enqueue(new Callback<CountryModel>() {
                @Override
                public void onResponse(Call<CountryModel> call, Response<CountryModel> response) {
                    progress.setVisibility(View.GONE);
                    et_search.setEnabled(true);
                    if (response != null && response.body() != null && response.body().getPayload() != null) {
                        try {
                            List<CountryPayload> payload = response.body().getPayload();
                            List<CountryPayload> original = new ArrayList<>();
                            if (data.length() > 0) {
                                String[] nationalityarray = data.split(",");
                                for (int i = 0; i < nationalityarray.length; i++) {
                                    for (int j = 0; j < payload.size(); j++) {
                                        if (nationalityarray[i].equalsIgnoreCase(payload.get(j).getName())) {
                                            payload.get(j).setChecked(true);
                                            original.add(payload.get(j));
                                            break;
                                        }
                                    }
                                }


                            }
                            adapter = new MultipleTypeAdapter(DisplayActivity.this, payload, "filterCountryCode", DisplayActivity.this, original);

                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayActivity.this));
                            recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            Utils.showToast(DisplayActivity.this, e.toString(), 0);
                        }
                    } else {
                        Utils.showToast(DisplayActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                }

                @Override
                public void onFailure(Call<CountryModel> call, Throwable t) {

                    // As in the other loaders, a failure hides the spinner and re-enables search
                    // but leaves the list empty, with no message to the user.
                    progress.setVisibility(View.GONE);
                    et_search.setEnabled(true);
                    t.printStackTrace();
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * Loads master disciplines for "filterDiscipline" and matches tokens against discipline names.
     * Like the sub-discipline loader, it only requires a non-null code, so a null payload with
     * non-empty data lands in the catch and shows the exception text.
     */
    private void getFilterDiscipline() {
        if (app.isOnline()) {
            progress.setVisibility(View.VISIBLE);
            final Call<DisciplineBean> call = APIClient.getClient().create(APIinterface.class).GetmasterDiscipline(getHeader());
            call.enqueue(new Callback<DisciplineBean>() {
                @Override
                public void onResponse(Call<DisciplineBean> call, Response<DisciplineBean> response) {
                    progress.setVisibility(View.GONE);
                    et_search.setEnabled(true);
                    if (response != null && response.body() != null && response.body().getCode() != null) {
                        try {
                            List<DisciplinePayload> payload = response.body().getPayload();
                            List<DisciplinePayload> original = new ArrayList<>();
                            if (data.length() > 0) {
                                String[] nationalityarray = data.split(",");
                                for (int i = 0; i < nationalityarray.length; i++) {
                                    for (int j = 0; j < payload.size(); j++) {
                                        // Only the first item whose name matches each token is
                                        // checked, because of the break; a second item with the
                                        // same name stays unchecked.
                                        if (nationalityarray[i].equalsIgnoreCase(payload.get(j).getName())) {
                                            payload.get(j).setChecked(true);
                                            original.add(payload.get(j));
                                            break;
                                        }
                                    }
                                }


                            }
                            adapter = new MultipleTypeAdapter(DisplayActivity.this, payload, "filterDiscipline", DisplayActivity.this, original);

                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayActivity.this));
                            recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            Utils.showToast(DisplayActivity.this, e.toString(), 0);
                        }
                    } else {
                        Utils.showToast(DisplayActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), 0);
                    }
                }

                @Override
                public void onFailure(Call<DisciplineBean> call, Throwable t) {
                    progress.setVisibility(View.GONE);
                    et_search.setEnabled(true);
                    t.printStackTrace();
                }
            });
        } else {
            Utils.showToast(getApplicationContext(), getLocalizeString(ConstantsDynamicText.k_offline_connect_to_internet), 0);
        }
    }

    /**
     * Swaps between the list and the "no record" text. true shows the list and hides the text;
     * false hides the list and shows the text.
     */
    public void recordVisibility(boolean Visibility) {
        if (Visibility) {
            recyclerView.setVisibility(View.VISIBLE);
            txt_no_data.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            txt_no_data.setVisibility(View.VISIBLE);
        }
    }
}
