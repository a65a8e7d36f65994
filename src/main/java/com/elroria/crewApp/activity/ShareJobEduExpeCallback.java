/*
 * Lets the user pick education, experience or expertise entries while sharing a job, and hands the
 * chosen text back to the calling screen. onCreate reads the "type" extra, sets the heading and
 * starts one of three Retrofit requests. Each response builds a ShareJobTypeAdapter and pre-checks
 * entries whose text matches the ">"-separated "data" extra. The adapter reports choices through
 * onItemCheck or onMultipleItemCheck, which store them in selectedValue and enable or disable
 * Done. In expertise mode a dialog lets the user add a new specialization, which is posted to the
 * server and shown at the top of the list.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.ShareJobTypeAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.sharejob.ExpertiseModel;
import com.elroria.crewApp.api.storeExpertise.StoreExpertiseModel;
import com.elroria.crewApp.api.subDiscipline.PayloadItem;
import com.elroria.crewApp.api.subDiscipline.SubItamDisc;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DialogMultpleParaListener;
import com.elroria.crewApp.utils.OnMultipleItemCheckListener;
import com.elroria.crewApp.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMultipleItemCheckListener so that the adapter's selection events arrive in this
 * activity's onItemCheck and onMultipleItemCheck.
 */
public class ShareJobEduExpeCallback extends BaseActivity implements OnMultipleItemCheckListener {

    RecyclerView recyclerView;
    ShareJobTypeAdapter adapter;
    Get app;
    EditText et_search;
    List<SubItamDisc> subItem1;
    List<SubItamDisc> subItem2;
    List<SubItamDisc> subItem3;
    /**
     * Intent extra that chooses the mode. It is compared case-insensitively with "education",
     * "experience" and "expertise", and no request is started for any other value.
     */
    String type;
    /**
     * data holds the caller's preselected entries as one ">"-separated string, such as
     * "Diploma>Degree". onCreate turns a null value into "", so the length checks in the response
     * handlers can run.
     */
    String data = "", id = "";
    String comingFrom = "subDiscTwo";
    /**
     * Both fields are bound to the same R.id.progress view; the request methods show and hide it
     * through progressBar.
     */
    ProgressBar progress, progressBar;
    Button btn_done;
    /**
     * Text returned when Done is tapped. It starts as the incoming data and is then replaced by
     * whatever the adapter last reported, which may be several names joined by ">".
     */
    String selectedValue = "";
    String Selectedvalue_IDS = "";
    /**
     * Written only by onItemCheck, from the checked item's id and extra id.
     */
    String disciplineId = "";
    String subDisciplineId = "";
    int selectedid = -1;
    ImageView iv_close;
    TextView txt_no_data,txt_addSpecialization, txt_clear, txt_selectNationality;
    ConstraintLayout const_addSpecialization;
    private List<PayloadItem> subDisiplineList = new ArrayList<>();
    boolean optionalSubORRole = false;
    /**
     * Kept as fields because the add-specialization listener prepends to expertiseList after the
     * expertise response has filled it.
     */
    private List<ExpertiseModel.ExpertisePayloadModel> expertiseList, experienceList;
    /**
     * Receives the result of the add-specialization dialog that const_addSpecialization opens.
     */
    private DialogMultpleParaListener listenerYesNO;
    private String selectedTitle = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nationality_activity);
        app = (Get) getApplication();
        setViewDirection(findViewById(R.id.root),true);
        progress = findViewById(R.id.progress);
        type = getIntent().getStringExtra("type");
        data = getIntent().getStringExtra("data");
        id = getIntent().getStringExtra("id");
        optionalSubORRole = getIntent().getBooleanExtra("optionalSubORRole", false);

        txt_addSpecialization = findViewById(R.id.txt_addSpecialization);
        const_addSpecialization = findViewById(R.id.const_addSpecialization);
        txt_addSpecialization.setText(getLocalizeString(ConstantsDynamicText.k_add_new_specialization));

        btn_done = findViewById(R.id.btn_done);
        // With nothing preselected, Done starts disabled and stays so until the adapter reports a
        // choice. A non-empty data enables it at once, so an earlier selection can be confirmed
        // unchanged.
        if (null == data) {
            data = "";
            id = "";
            btn_done.setEnabled(false);
        } else {
            selectedValue = data;
            if (selectedValue.length()>0){
                btn_done.setEnabled(true);
            }else {
                btn_done.setEnabled(false);
            }

        }


        recyclerView = findViewById(R.id.rv_nationality);
        txt_selectNationality = findViewById(R.id.txt_selectNationality);

        txt_clear = findViewById(R.id.txt_clear);
        txt_clear.setText(getLocalizeString(ConstantsDynamicText.k_clear));
        et_search = findViewById(R.id.et_search);
        txt_no_data = findViewById(R.id.txt_no_data);
        txt_no_data.setText(getLocalizeString(ConstantsDynamicText.k_no_record));
        iv_close = findViewById(R.id.iv_close);
        btn_done.setText(getLocalizeString(ConstantsDynamicText.k_done));
        et_search.setHint(getLocalizeString(ConstantsDynamicText.k_search));
        progressBar = findViewById(R.id.progress);


        // Picks the heading for the mode; an unrecognised type keeps the heading from the layout.
        if (type != null && !type.isEmpty() && type.equalsIgnoreCase("education")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_select_education));
        } else if (type != null && !type.isEmpty() && type.equalsIgnoreCase("experience")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_max_experience_max_three));
        } else if (type != null && !type.isEmpty() && type.equalsIgnoreCase("expertise")) {
            txt_selectNationality.setText(getLocalizeString(ConstantsDynamicText.k_max_specialization_max_three));
        }

        // Each mode hides the Clear control and starts its own request; the adapter is created
        // only when that request answers.
        if (type.equalsIgnoreCase("education")) {
            txt_clear.setVisibility(View.GONE);
            callAPIForEducation();
        } else if (type.equalsIgnoreCase("expertise")) {
            txt_clear.setVisibility(View.GONE);
            callAPIForExpertise();
        } else if (type.equalsIgnoreCase("experience")) {
            txt_clear.setVisibility(View.GONE);
            callAPIForExperience();
        }


        // At this point adapter is still null because no response has arrived yet; each response
        // handler sets its own layout manager and adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Acts only when the type is "expertise". The typed text is posted to the server and,
        // without waiting for the reply, added unchecked at the top of the list. This needs
        // expertiseList and adapter to have been set by the expertise response.
        listenerYesNO = new DialogMultpleParaListener() {
            @Override
            public void onYesItemClick(String postitem, String type, String ids) {
                if (type.equalsIgnoreCase("expertise")) {
                    callApiToAddSpecialization(postitem);
                    ExpertiseModel.ExpertisePayloadModel model = new ExpertiseModel.ExpertisePayloadModel();
                    model.setTitle(postitem);
                    model.setExpertiseisChecked(false);
                    expertiseList.add(0, model);
                    adapter.updateList(expertiseList);
                }
            }

            @Override
            public void onNoItemClick(String postitem, String type, String ids) {

            }
        };


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without setResult gives the caller RESULT_CANCELED.
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getIntent() is reused as the result, so the caller gets back its own launch
                // extras (type, data, id) along with RETURN_VALUE.
                Intent returnIntent = getIntent();
                returnIntent.putExtra(Constants.RETURN_VALUE, selectedValue);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });

        // The row does something only in expertise mode; when the dialog is confirmed, it calls
        // listenerYesNO with type "expertise".
        const_addSpecialization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equalsIgnoreCase("expertise")) {
                    commonDialogEditOkCancel(ShareJobEduExpeCallback.this, listenerYesNO, "", "expertise", true);

                }
            }
        });

        // Search stays off until a request answers, so typing cannot reach filterdata before an
        // adapter can exist. Both onResponse and onFailure turn it back on. The null check below
        // covers responses that build no adapter.
        et_search.setEnabled(false);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (adapter != null)
                    adapter.filterdata(s + "");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the adapter's checks and the stored selection, but leaves Done enabled or
                // disabled as it was.
                adapter.cleardata();
                selectedValue = "";
                selectedTitle = "";
            }
        });
    }

    /**
     * Loads the education list; each payload entry is matched against data by getDegreeName.
     */
    private void callAPIForEducation() {
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<ExpertiseModel> stateListRequest = apiInterface.getEducation(getHeaderWithAuth());
        stateListRequest.enqueue(new Callback<ExpertiseModel>() {
            @Override
            public void onResponse(Call<ExpertiseModel> call, Response<ExpertiseModel> response) {
                progressBar.setVisibility(View.GONE);
                et_search.setEnabled(true);
                // A missing body or payload shows a generic error toast. An empty payload instead
                // shows the "fill in the profile section" message in place of the list.
                if (null != response && null != response.body() && null != response.body().getPayload()) {
                    try {
                        if (null != response.body()) {
                            if (null != response.body().getPayload() && response.body().getPayload().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                List<ExpertiseModel.ExpertisePayloadModel> list = response.body().getPayload();
                                List<ExpertiseModel.ExpertisePayloadModel> selectDeglist = new ArrayList<>() ;
                                // Example: data "BSc>MBA" splits into "BSc" and "MBA". Each value
                                // is compared case-insensitively with every degree name; the first
                                // match is checked and added to selectDeglist. The break means a
                                // repeated name marks only its first entry, and values with no
                                // match are dropped.
                                if (data.length() > 0) {
                                    String[] values = data.split(">");
                                    for (int i = 0; i < values.length; i++) {
                                        for (int s = 0; s < list.size(); s++) {
                                            if (values[i].equalsIgnoreCase(list.get(s).getDegreeName())) {
                                                list.get(s).setExpertiseisChecked(true);
                                                selectDeglist.add(list.get(s));
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The adapter receives the full list, the "education" mode string,
                                // this activity as listener, and the preselected entries.
                                adapter = new ShareJobTypeAdapter(ShareJobEduExpeCallback.this, list, "education", ShareJobEduExpeCallback.this,selectDeglist);
                                recyclerView.setLayoutManager(new LinearLayoutManager(ShareJobEduExpeCallback.this));
                                recyclerView.setAdapter(adapter);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                txt_no_data.setText(getLocalizeString(ConstantsDynamicText.k_no_record_found_please_fill_detail_profile_section));
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while building the list is shown to the user as its
                        // toString text.
                        Utils.showToast(ShareJobEduExpeCallback.this, e.toString(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(ShareJobEduExpeCallback.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            // On a network failure no message is shown and the list area stays as laid out.
            @Override
            public void onFailure(Call<ExpertiseModel> call, Throwable t) {
                t.printStackTrace();
                et_search.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the experience entries. They are matched against data by getCompany and marked with
     * setExperienceisChecked rather than the expertise flag.
     */
    private void callAPIForExperience() {
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<ExpertiseModel> stateListRequest = apiInterface.getShareJobExperience(getHeaderWithAuth());
        stateListRequest.enqueue(new Callback<ExpertiseModel>() {
            @Override
            public void onResponse(Call<ExpertiseModel> call, Response<ExpertiseModel> response) {
                progressBar.setVisibility(View.GONE);
                et_search.setEnabled(true);
                if (null != response && null != response.body() && null != response.body().getPayload()) {
                    try {
                        if (null != response.body()) {
                            if (null != response.body().getPayload() && response.body().getPayload().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                // The add-specialization row is hidden in this mode.
                                const_addSpecialization.setVisibility(View.GONE);

                                experienceList = response.body().getPayload();
                                List<ExpertiseModel.ExpertisePayloadModel> ShareList = new ArrayList<>();
                                if (data.length() > 0) {
                                    String[] values = data.split(">");
                                    for (int i = 0; i < values.length; i++) {
                                        for (int s = 0; s < experienceList.size(); s++) {
                                            // Example: data "Acme>Beta" checks the first entry
                                            // whose company is Acme and the first whose company is
                                            // Beta. Both go into ShareList, which the adapter
                                            // receives as the preselection.
                                            if (values[i].equalsIgnoreCase(experienceList.get(s).getCompany())) {
                                                experienceList.get(s).setExperienceisChecked(true);
                                                ShareList.add(experienceList.get(s));
                                                break;
                                            }
                                        }
                                    }
                                }

                                adapter = new ShareJobTypeAdapter(ShareJobEduExpeCallback.this, experienceList, "experience", ShareJobEduExpeCallback.this,ShareList);
                                recyclerView.setLayoutManager(new LinearLayoutManager(ShareJobEduExpeCallback.this));
                                recyclerView.setAdapter(adapter);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                txt_no_data.setText(getLocalizeString(ConstantsDynamicText.k_no_record_found_please_fill_detail_profile_section));
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        Utils.showToast(ShareJobEduExpeCallback.this, e.toString(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(ShareJobEduExpeCallback.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ExpertiseModel> call, Throwable t) {
                t.printStackTrace();
                et_search.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the expertise list and matches it against data by getTitle; the add-specialization row
     * is shown only when entries arrive.
     */
    private void callAPIForExpertise() {
        progressBar.setVisibility(View.VISIBLE);
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<ExpertiseModel> stateListRequest = apiInterface.getExpertiseList(getHeaderWithAuth());
        stateListRequest.enqueue(new Callback<ExpertiseModel>() {
            @Override
            public void onResponse(Call<ExpertiseModel> call, Response<ExpertiseModel> response) {
                progressBar.setVisibility(View.GONE);
                et_search.setEnabled(true);
                if (null != response && null != response.body() && null != response.body().getPayload()) {
                    try {
                        if (null != response.body()) {
                            if (null != response.body().getPayload() && response.body().getPayload().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                const_addSpecialization.setVisibility(View.VISIBLE);
                                // Stored in the field so that a specialization added later through
                                // the dialog is inserted into the same list the adapter shows.
                                expertiseList = response.body().getPayload();
                                List<ExpertiseModel.ExpertisePayloadModel> selectedExpe_List = new ArrayList<>();

                                if (data.length() > 0) {
                                    String[] values = data.split(">");
                                    for (int i = 0; i < values.length; i++) {
                                        for (int s = 0; s < expertiseList.size(); s++) {
                                            if (values[i].equalsIgnoreCase(expertiseList.get(s).getTitle())) {
                                                expertiseList.get(s).setExpertiseisChecked(true);
                                                selectedExpe_List.add(expertiseList.get(s));
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (type.equalsIgnoreCase("expertise")) {
                                    adapter = new ShareJobTypeAdapter(ShareJobEduExpeCallback.this, expertiseList, "expertise", ShareJobEduExpeCallback.this,selectedExpe_List);
                                } else {
                                    adapter = new ShareJobTypeAdapter(ShareJobEduExpeCallback.this, expertiseList, "filterRole", ShareJobEduExpeCallback.this,selectedExpe_List);

                                }
                                recyclerView.setLayoutManager(new LinearLayoutManager(ShareJobEduExpeCallback.this));
                                recyclerView.setAdapter(adapter);
                            } else {
                                // Unlike the other two loaders, this branch leaves the text
                                // unchanged, so the generic no-record text set in onCreate is what
                                // appears.
                                recyclerView.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        Utils.showToast(ShareJobEduExpeCallback.this, e.toString(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(ShareJobEduExpeCallback.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ExpertiseModel> call, Throwable t) {
                t.printStackTrace();
                et_search.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the typed specialization. A code of 1 shows the server's message, any other code shows
     * nothing, and failures are only printed. The caller updates the local list whatever the
     * outcome.
     */
    private void callApiToAddSpecialization(String interestedSpe) {
        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
        Call<StoreExpertiseModel> stateListRequest = apiInterface.storeExpertise(getHeaderWithAuth(), interestedSpe);
        stateListRequest.enqueue(new Callback<StoreExpertiseModel>() {
            @Override
            public void onResponse(Call<StoreExpertiseModel> call, Response<StoreExpertiseModel> response) {
                if (null != response && null != response.body() && null != response.body().getPayload()) {
                    try {
                        if (response.body().getCode() == 1) {
                            Utils.showToast(ShareJobEduExpeCallback.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        Utils.showToast(ShareJobEduExpeCallback.this, e.toString(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(ShareJobEduExpeCallback.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<StoreExpertiseModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Single-choice path: only a check is recorded, replacing selectedValue with the item's name
     * and enabling Done. An uncheck leaves the previous selection in place.
     */
    @Override
    public void onItemCheck(int id, String name, String extraId, boolean isCheck, String pType, String extraVal) {
        if (isCheck) {
            selectedTitle = name;
            selectedValue = name;
            this.disciplineId = String.valueOf(id);
            this.subDisciplineId = extraId;
            btn_done.setEnabled(true);
        }

    }

    /**
     * Shows either the list or the no-data text, never both.
     */
    public void recordVisibility(boolean isVisble) {
        if (isVisble) {
            recyclerView.setVisibility(View.VISIBLE);
            txt_no_data.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            txt_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Backing out closes without a result, with the same slide animation as the close icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Multi-choice path: title arrives as the checked names joined by ">". It replaces the stored
     * selection every time, even when it exceeds the limit, because the disabled Done button is
     * what stops it from being returned.
     */
    @Override
    public void onMultipleItemCheck(String title, String mIdsList, String pType, String extraVal,String status) {
        Log.e("Multiple Item Check ", title);
        selectedTitle = title;
        selectedValue = title;
        // Example: "A>B>C>D" splits into four names, which is over the limit of three, so Done is
        // disabled and a toast is shown for experience or expertise. An education selection gets
        // no toast but is disabled as well. A single name, or an empty title, has no ">" and
        // enables Done.
        if (title != null && !title.isEmpty() && title.contains(">")) {
            List<String> checkListIds = Arrays.asList(title.split(">"));
            if (checkListIds.size() > 3) {
                if (pType.equalsIgnoreCase("experience")) {
                    Utils.showToast(ShareJobEduExpeCallback.this, getLocalizeString(ConstantsDynamicText.k_select_mx_experience), Toast.LENGTH_SHORT);
                } else if (pType.equalsIgnoreCase("expertise")) {
                    Utils.showToast(ShareJobEduExpeCallback.this, getLocalizeString(ConstantsDynamicText.k_select_mx_expertise), Toast.LENGTH_SHORT);
                }

                btn_done.setEnabled(false);
            } else {
                btn_done.setEnabled(true);
            }
        } else {
            btn_done.setEnabled(true);
        }


    }
}
