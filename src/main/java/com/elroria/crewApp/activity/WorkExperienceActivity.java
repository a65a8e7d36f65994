/*
 * Shows a vertical list of either the user's work-experience entries or their education entries,
 * chosen by the FROM extra, and lets the user edit or delete them. onCreate picks the mode, starts
 * the matching fetch and builds the RecyclerView and adapter; the fetch callbacks replace
 * workExpeList and pass it to the adapter. Row taps arrive through a DocumentClickListener: edits
 * open an editor activity for a result, and deletions store the row position and id in fields
 * before a yes/no dialog whose listener calls deleteDocument. A successful delete removes the
 * stored position from the list, and a RESULT_OK from an editor refetches the same list. Each
 * network call shows the progress bar and makes the window ignore touches until its callback runs.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.WorkExperienceAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.workExperience.WorkExperienceModel;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.Utils;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkExperienceActivity extends BaseActivity implements View.OnClickListener {
    public interface OnItemCheckListener {
        void onItemCheck(int position, int id, boolean isChecked);
    }
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv_workExperienceList;
    ProgressBar progressBar;
    TextView toolbar_title;
    RelativeLayout backLay;
    LinearLayout mainview;
    private DocumentClickListener listener;
    /**
     * Holds the rows of whichever mode is active; education rows are stored here too, as
     * UserExpEmployer items. It stays null until a fetch returns a non-empty list, and the edit
     * and delete paths index into it by adapter position.
     */
    private List<UserExpEmployer> workExpeList;
    /**
     * Request codes for the two editor screens; onActivityResult uses them to decide which list to
     * fetch again.
     */
    private static final int EDITEXPERIENCE = 1;
    private static final int ADDEDITEDUCATION = 2;
    /**
     * Mode selector read from the launching intent; it picks the fetch, the title and the tag
     * strings that rows report back. It is also passed to the adapter.
     */
    String comingFrom;
    /**
     * Written when a delete is requested and read later by the dialog listener and the delete
     * callback. These reads only match the tapped row if the list does not change between the tap
     * and the server's reply.
     */
    private int useIdDelete,closedPosition;
    CommonDialogListener listenerYesNO;
    WorkExperienceAdapter workExperienceAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_experience_list_activity);
        app=(Get)getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mainview = findViewById(R.id.mainview);
        setViewDirection(mainview, true);
        progressBar = findViewById(R.id.progress);
        toolbar_title=findViewById(R.id.txt_title);
        backLay=findViewById(R.id.back);
        backLay.setOnClickListener(this);
        // The fetches start before the RecyclerView and adapter below exist. enqueue is
        // asynchronous, so the callbacks that call workExperienceAdapter run only after onCreate
        // has assigned it.
        if (getIntent() != null) {
            comingFrom = getIntent().getStringExtra(Constants.FROM);
        }
        // If FROM matches neither mode, no fetch runs and the title is not set, so the list never
        // gets data.
        if(comingFrom!=null&&comingFrom.equalsIgnoreCase(Constants.VIEW_MORE_EDUCATION_INFO)){
            toolbar_title.setText("Education");
            getViewMoreDataEducation("","");
        }else if(comingFrom!=null&&comingFrom.equalsIgnoreCase("ViewMoreWorkExpe")){
            toolbar_title.setText(getLocalizeString(ConstantsDynamicText.k_work_experience));
            getViewMoreData();
        }


        rv_workExperienceList=(RecyclerView)findViewById(R.id.rv_workExperienceList);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_workExperienceList.setLayoutManager(linearLayoutManager);

        // Runs when the user confirms the dialog. The status tag sent with the dialog chooses the
        // delete type, "experience" or "education", and useIdDelete supplies the id saved when the
        // row was tapped.
        listenerYesNO = new CommonDialogListener() {
            @Override
            public void onYesItemClick(String status) {
                if(status.equalsIgnoreCase("WorkExpClosed")){
                    deleteDocument(String.valueOf(useIdDelete),"experience",status);
                }else  if(status.equalsIgnoreCase(Constants.EDUCATION_CLOSED)){
                    deleteDocument(String.valueOf(useIdDelete),"education",status);
                }

            }
            @Override
            public void onNoItemClick(String status) {

            }
        };


        // Dispatches row actions by the tag the adapter sends. The two "closed" tags are delete
        // requests and the two "edit" tags open the matching editor.
        listener = new DocumentClickListener() {
            @Override
            public void onItemCheck(String from, int position, String doc_status,String name,int id) {
                if (from.equalsIgnoreCase("WorkExpClosed")) {
                    // Only documents with an empty or "1" status may be deleted by the user
                    if (doc_status.equalsIgnoreCase("") || doc_status.equalsIgnoreCase("1")) {
                        // Saved for the delete callback, which removes this index once the server
                        // confirms. For example, tapping delete on row 2 with id 57 stores 2 and
                        // 57, and a success later removes workExpeList.get(2).
                        closedPosition=position;
                        useIdDelete=id;
                        commonDialogYesNo(WorkExperienceActivity.this,listenerYesNO,getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_experience_certificate),"WorkExpClosed",false);

                    }else {
                        // A status other than empty or "1" only shows a toast; no dialog or
                        // request is made.
                        Utils.showToast(WorkExperienceActivity.this,getLocalizeString(ConstantsDynamicText.k_you_cant_delete_exp_certi_contact_administration), Toast.LENGTH_SHORT);
                    }
                }else  if (from.equalsIgnoreCase("WorkExpeEdit")) {
                        Intent intent= new Intent(WorkExperienceActivity.this, AddEditEmployeeActivity.class);
                        Bundle bundle=new Bundle();
                        // Both branches put the same FROM value, so doc_status does not change
                        // what the editor receives.
                        if(doc_status.equalsIgnoreCase("1")) {
                            bundle.putString(Constants.FROM, "EditEmployer");
                        }else {
                            bundle.putString(Constants.FROM, "EditEmployer");
                        }
                        // Passes the tapped item to the editor. The cast relies on UserExpEmployer
                        // being Serializable. It also needs workExpeList to be loaded, because
                        // position indexes straight into it.
                        bundle.putSerializable(Constants.EDIT_EXPE_DATA,(Serializable) workExpeList.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent,EDITEXPERIENCE);
                }else  if (from.equalsIgnoreCase(Constants.EDUCATION_EDIT)) {
                    Intent intent= new Intent(WorkExperienceActivity.this, AddNewEducationActivity.class);
                    Bundle bundle=new Bundle();
                    if(doc_status.equalsIgnoreCase("1")) {
                        bundle.putString(Constants.FROM, "EditEducation");
                    }else {
                        bundle.putString(Constants.FROM, "EditEducation");
                    }
                    // Education rows come from the same workExpeList, so the education editor
                    // receives a UserExpEmployer item as well.
                    bundle.putSerializable(Constants.EDIT_EDU_DATA,(Serializable) workExpeList.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,ADDEDITEDUCATION);
                }else  if (from.equalsIgnoreCase(Constants.EDUCATION_CLOSED)) {
                    // Same gate as for experience: only an empty or "1" status may go on to the
                    // confirmation dialog.
                    if (doc_status.equalsIgnoreCase("") || doc_status.equalsIgnoreCase("1")) {
                        closedPosition=position;
                        useIdDelete=id;
                        commonDialogYesNo(WorkExperienceActivity.this,listenerYesNO,getLocalizeString(ConstantsDynamicText.k_are_you_sure_delete_education_certificate),Constants.EDUCATION_CLOSED,false);
                    }else {
                        Utils.showToast(WorkExperienceActivity.this,getLocalizeString(ConstantsDynamicText.k_you_cant_delete_edu_certi_contact_administration), Toast.LENGTH_SHORT);
                    }
                }
            }

        };
        // workExpeList is usually still null here; the rows arrive later through updateList in the
        // fetch callbacks.
        workExperienceAdapter = new WorkExperienceAdapter(this,listener, workExpeList, comingFrom);
        rv_workExperienceList.setAdapter(workExperienceAdapter);

    }
    /**
     * Sends one delete for the id and type (experience or education) and, on success, removes
     * closedPosition from the local list instead of refetching. The status argument is the dialog
     * tag that says which kind of row was removed.
     */
    private void deleteDocument(String deleteid, String deleteType, final String status){
        APIinterface api = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        // Block touches while the request is running
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        api.deleteDocument(getHeaderWithAuth(),deleteid,deleteType).enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A body with a message is required even to act on success. A code-1 reply without
                // a message shows the generic error and leaves the list unchanged.
                if(response!=null&&response.body()!=null&&response.body().getMessage()!=null&&response.body().getMessage()!=null){
                    Utils.showToast(WorkExperienceActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    // Only code 1 removes the row. Other codes still show the server's message,
                    // but the list stays as it was.
                    if(response.body().getCode()==1){
                        if(status.equalsIgnoreCase("WorkExpClosed")) {
                            // Both branches do the same removal, by the position saved at tap
                            // time, and then hand the mutated list back to the adapter.
                            workExpeList.remove(closedPosition);
                            workExperienceAdapter.updateList(workExpeList);
                        }else  if(status.equalsIgnoreCase(Constants.EDUCATION_CLOSED)) {
                            workExpeList.remove(closedPosition);
                            workExperienceAdapter.updateList(workExpeList);
                        }
                    }
                }else{
                    Utils.showToast(WorkExperienceActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                t.printStackTrace();
                Utils.showToast(WorkExperienceActivity.this,t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id==R.id.back){
            // The caller always gets RESULT_OK with the original intent, whether or not anything
            // was edited or deleted.
            setResult(RESULT_OK,getIntent());
            finish();;
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back button mirrors the toolbar back: same result, finish, and slide-out
        // animation.
        setResult(RESULT_OK,getIntent());
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Loads the work-experience list. Code 1 replaces the list, code 0 and unknown codes show the
     * server's message, and 401 sends the user to sign in again.
     */
    private void getViewMoreData() {
        APIinterface api = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        api.getUserWorkExperience(getHeaderWithAuth()).enqueue(new Callback<WorkExperienceModel>() {
            @Override
            public void onResponse(Call<WorkExperienceModel> call, Response<WorkExperienceModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // getCode is checked for null first because it is compared with int literals
                // below, and unboxing a null would throw.
                if(response!=null&&response.body()!=null&&response.body().getPayload()!=null&&response.body().getCode()!=null){
                    if(response.body().getCode()==1){
                        try {
                            // An empty or missing list leaves the previous workExpeList and
                            // adapter contents in place, so rows from an earlier fetch stay
                            // visible.
                            if(response.body().getPayload().getUserExpEmployer()!=null&&response.body().getPayload().getUserExpEmployer().size()>0){
                                workExpeList=response.body().getPayload().getUserExpEmployer();
                                workExperienceAdapter.updateList(workExpeList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(WorkExperienceActivity.this,e.getMessage(),Toast.LENGTH_SHORT);
                        }
                    }else if(response.body().getCode()==0){
                        if(response.body().getMessage()!=null)
                            Utils.showToast(WorkExperienceActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    }else if(response.body().getCode()==401){
                        // A 401 from a user whose social_platform is "google" opens the Google
                        // login screen with the server message as its "error" extra and request
                        // code 201. Any other platform gets the OAuth alert instead.
                        if(app.user.social_platform.equalsIgnoreCase("google")) {
                            WorkExperienceActivity currentActivity = WorkExperienceActivity.this;
                            startActivityForResult(new Intent(currentActivity, GoogleLoginActivity.class).putExtra("error",response.body().getMessage()), 201);
                        }
                        else
                            showOuathAlert(response.body().getMessage());
                    }else {
                        if(response.body().getMessage()!=null)
                            Utils.showToast(WorkExperienceActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    }
                }else{
                    Utils.showToast(WorkExperienceActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<WorkExperienceModel> call, Throwable t) {
                // Unlike deleteDocument, a failed fetch only unblocks the window; the user sees no
                // message.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }
     /**
      * Same flow and code handling as getViewMoreData, but it calls the educational-document
      * endpoint. Its payload is read through getUserExpEmployer into the same workExpeList.
      */
     private void getViewMoreDataEducation(String status,String dashboard_doc_type) {
        APIinterface api = APIClient.getClient().create(APIinterface.class);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        api.getUserEducationalDoc(getHeaderWithAuth(),status,dashboard_doc_type).enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if(response!=null&&response.body()!=null&&response.body().getPayload()!=null&&response.body().getCode()!=null){
                    if(response.body().getCode()==1){
                        try {
                            // As in the experience fetch, an empty payload keeps whatever rows
                            // were already shown.
                            if(response.body().getPayload().getUserExpEmployer()!=null&&response.body().getPayload().getUserExpEmployer().size()>0){
                                workExpeList=response.body().getPayload().getUserExpEmployer();
                                workExperienceAdapter.updateList(workExpeList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(WorkExperienceActivity.this,e.getMessage(),Toast.LENGTH_SHORT);
                        }
                    }else if(response.body().getCode()==0){
                        if(response.body().getMessage()!=null)
                            Utils.showToast(WorkExperienceActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    }else if(response.body().getCode()==401){
                        if(app.user.social_platform.equalsIgnoreCase("google")) {
                            WorkExperienceActivity currentActivity = WorkExperienceActivity.this;
                            startActivityForResult(new Intent(currentActivity, GoogleLoginActivity.class).putExtra("error",response.body().getMessage()), 201);
                        }
                        else
                            showOuathAlert(response.body().getMessage());
                    }else {
                        if(response.body().getMessage()!=null)
                            Utils.showToast(WorkExperienceActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    }
                }else{
                    Utils.showToast(WorkExperienceActivity.this,getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without braces, each if guards only the try block after it, so each request code
        // refetches only its own list. Results that are not RESULT_OK, or that carry other codes
        // such as 201, trigger no fetch here.
        if(requestCode==EDITEXPERIENCE&&resultCode==RESULT_OK)
        try {
                getViewMoreData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning from the education editor with RESULT_OK reloads the education list with the
        // same empty filters used in onCreate.
        if(requestCode==ADDEDITEDUCATION&&resultCode==RESULT_OK)
        try {
                getViewMoreDataEducation("","");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
