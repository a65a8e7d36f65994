package com.elroria.crewApp.activity;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.DocumentsAdapter;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.signUpFormOne.SignupStepCounterModel;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.CommonDialogListener;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.elroria.crewApp.utils.ConstantsDynamicText.*;

public class UpdateProfileForm extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback{
    Get app;
    List<UserExpEmployer> workExperienceList=new ArrayList<>();
    List<UserExpEmployer> educationInfoList=new ArrayList<>();
    List<PassportDocument> passportDocumentsList;
    List<UserExpEmployerDoc> educationInfoDocList=new ArrayList<>();
    File passportFile;

    Button btn_Next;
    ImageView iv_firstLine, iv_secondLine, iv_thirdLine, iv_forthLine;
    ImageView iv_firstRound, iv_secondRound, iv_thirdRound, iv_fourthRound, iv_fiveRound;
    CommonDialogListener listenerYesNO;

    ConstraintLayout con_workExperience, const_uploadPossportView, const_educationInfo,const_noEducationInfo;
    ConstraintLayout const_noWorkExp;
    RecyclerView rv_uploadedPassport ;
    UplodedDocumentsAdapter uplodedDocumentsAdapter;
    DocumentsAdapter workExperienceAdapter, educationAdapter;

    private Uri photoURI;
    private String deletePassportId ="";
    private int closedPosition;


    private void callDeletePassportAPI(String title){
        // deletePassportId is read from the field, so it must be set before this call. Its default
        // is an empty string.
        APIClient.getClient().create(APIinterface.class).deletePassport(getHeaderWithAuth(),deletePassportId).enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                if (response!=null && response.body()!=null && response.body().getMessage()!=null && response.body().getMessage()!=null){
                    Utils.showToast(UpdateProfileForm.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    if(response.body().getCode()==1){
                        // The local list changes only when title is "DeletePassport" (any case).
                        // Other titles just show the server message.
                        if(title.equalsIgnoreCase("DeletePassport")){
                            // Only the first entry is removed, whatever deletePassportId named.
                            // The adapter is refreshed before the visibility toggle so the empty
                            // state matches the list.
                            passportDocumentsList.remove(0);
                            uplodedDocumentsAdapter.updateList(passportDocumentsList);
                            // The locally picked passport file is cleared along with the list
                            // entry.
                            passportFile=null;

                            if(passportDocumentsList!=null && passportDocumentsList.size()>0){
                                rv_uploadedPassport.setVisibility(View.VISIBLE);
                                const_uploadPossportView.setVisibility(View.GONE);
                            }else {
                                rv_uploadedPassport.setVisibility(View.GONE);
                                const_uploadPossportView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else {
                    Utils.showToast(UpdateProfileForm.this,getLocalizeString(k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this,t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }


    @Override
    public void PermissionGranted(int request_code) {
        // Once permission is granted, the upload prompt is shown again rather than the option
        // list.
        commonDialogYesNoWithImage(this,listenerYesNO,getLocalizeString(k_do_you_want_upload_passport_photo),"UploadPassport",false,R.drawable.ic_passport);
    }
    private void selectPassport() {
        try {
            // This only checks the camera permission and never requests it. Without it, a toast is
            // shown instead of the option list.
            if (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {getLocalizeString(k_gallery), getLocalizeString(k_take_photo), getLocalizeString(k_choose_file),getLocalizeString(ConstantsDynamicText.k_delete), getLocalizeString(k_cancel)};
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle(getLocalizeString(k_select_option));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Options are matched by their localized text, not by index, so reordering
                        // the array keeps each action. If two keys localize to the same text, the
                        // first matching branch wins.
                        if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_take_photo))) {
                            dialog.dismiss();
                            takePhotoFromCamera();
                        } else if (options[item].equals(getLocalizeString(ConstantsDynamicText.k_gallery))) {
                            dialog.dismiss();

                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("image/*")
                                    .addCategory(Intent.CATEGORY_OPENABLE);

                            // Before KitKat the extra is skipped and the picker falls back to the
                            // broader type set above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }
                            // Gallery and file picking share request code 1889, so the result
                            // handler cannot tell them apart by code. The camera uses 1887.
                            startActivityForResult(Intent.createChooser(intent, "Select Photo"), 1889);
                        } else if (options[item].equals(getLocalizeString(k_choose_file))) {
                            dialog.dismiss();

                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("*/*")
                                    .addCategory(Intent.CATEGORY_OPENABLE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String[] mimeTypes = new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            }

                            startActivityForResult(Intent.createChooser(intent, "Select File"), 1889);
                        }else if(options[item].equals(getLocalizeString(ConstantsDynamicText.k_delete))){
                            commonDialogYesNoWithImage(UpdateProfileForm.this,listenerYesNO,getLocalizeString(k_do_you_want_delete_passport),"Passport",false, R.drawable.ic_passport);
                        } else if (options[item].equals(getLocalizeString(k_cancel))) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }else {
                Utils.showToast(UpdateProfileForm.this,"Camera Permission error",Toast.LENGTH_SHORT);
            }
        }catch (Exception e){
            Utils.showToast(UpdateProfileForm.this,"Camera Permission error",Toast.LENGTH_SHORT);
            e.printStackTrace();
        }

    }
    private void takePhotoFromCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to take photos, nothing happens and no message is shown.
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createPassportImageFile();
            } catch (Exception ex) {
            }
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app. photoURI
                // is kept in a field because, with EXTRA_OUTPUT set, the camera writes to that URI
                // and the result intent may carry no image data.
                photoURI = FileProvider.getUriForFile(this, "com.elroria.crewApp.fileprovider", photoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePhotoIntent, 1887);
            }
        }
    }

    private void deleteDocument(String deleteid, String deleteType) {
        APIClient.getClient().create(APIinterface.class).deleteDocument(getHeaderWithAuth(),deleteid,deleteType).enqueue(new Callback<ProfessionalExpeModel>() {
            @Override
            public void onResponse(Call<ProfessionalExpeModel> call, Response<ProfessionalExpeModel> response) {
                if (response!=null && response.body()!=null && response.body().getMessage()!=null && response.body().getMessage()!=null){
                    Utils.showToast(UpdateProfileForm.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                    if(response.body().getCode()==1){

                        if(deleteType.equalsIgnoreCase("experience")){
                            // closedPosition must still hold the index the user picked when this
                            // callback runs. The local row is dropped only after the server
                            // answers code 1, so a failed delete leaves the list as it was.
                            workExperienceList.remove(closedPosition);
                            workExperienceAdapter.updateList(workExperienceList,"AddWorkExperience");
                            if(workExperienceList!=null && workExperienceList.size()>0){
                                con_workExperience.setVisibility(View.VISIBLE);
                                const_noWorkExp.setVisibility(View.GONE);
                            }else {
                                const_noWorkExp.setVisibility(View.VISIBLE);
                                con_workExperience.setVisibility(View.GONE);
                            }
                        }else if(deleteType.equalsIgnoreCase("education")){
                            // This uses the same closedPosition rule as the experience branch. The
                            // index refers to educationInfoList, not the work list.
                            educationInfoList.remove(closedPosition);
                            educationAdapter.updateList(educationInfoList,"education");
                            if(educationInfoList!=null && educationInfoList.size()>0){
                                const_educationInfo.setVisibility(View.VISIBLE);
                                const_noEducationInfo.setVisibility(View.GONE);
                            }else {
                                const_noEducationInfo.setVisibility(View.VISIBLE);
                                const_educationInfo.setVisibility(View.GONE);
                            }
                        }
                    }
                }else {
                    Utils.showToast(UpdateProfileForm.this,getLocalizeString(k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(Call<ProfessionalExpeModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this,t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }

    private void getEducationalDocuments(String component_id,String component_type_id, boolean refreshORnot){
        APIClient.getClient().create(APIinterface.class).getUserEducationalDoc(getHeaderWithAuth(),component_id,component_type_id).enqueue(new Callback<EducationDocModel>() {
            @Override
            public void onResponse(Call<EducationDocModel> call, Response<EducationDocModel> response) {
                // getCode() is compared to null first because the comparisons below unbox it.
                if (response!=null && response.body()!=null && response.body().getPayload()!=null && response.body().getCode()!=null){
                    if(response.body().getCode()==1){
                        try {
                            if(response.body().getPayload().getUserExpEmployer()!=null && response.body().getPayload().getUserExpEmployer().size()>0){
                                // The step counter advances only when exactly one education entry
                                // exists and this is a refresh, so it fires once, when the first
                                // entry is added. With 1 entry and refreshORnot true it is called;
                                // with 2 entries, or on a plain load, it is not.
                                if(response.body().getPayload().getUserExpEmployer().size()==1 && refreshORnot){
                                    callAPIForStep4_5();
                                }
                                educationInfoList=response.body().getPayload().getUserExpEmployer();
                                educationAdapter.updateList(educationInfoList,"education");
                                // On a refresh with entries, all four lines and five rounds are
                                // marked complete and Next is enabled as "continue".
                                if(refreshORnot){
                                    const_noEducationInfo.setVisibility(View.GONE);
                                    const_educationInfo.setVisibility(View.VISIBLE);
                                    btn_Next.setEnabled(true);
                                    btn_Next.setText(getLocalizeString(k_continue));

                                    /*Progress*/
                                    iv_firstLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_secondLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_thirdLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    iv_forthLine.setBackgroundColor(getResources().getColor(R.color.green_188832));
                                    /*round*/
                                    iv_firstRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_secondRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_thirdRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fourthRound.setImageResource(R.drawable.ic_progress_completed);
                                    iv_fiveRound.setImageResource(R.drawable.ic_progress_completed);
                                }
                            }else if(response.body().getPayload().getUserExpEmployer()!=null && response.body().getPayload().getUserExpEmployer().size()==0 && refreshORnot){
                                educationInfoList=response.body().getPayload().getUserExpEmployer();
                                educationAdapter.updateList(educationInfoList,"education");
                                const_noEducationInfo.setVisibility(View.VISIBLE);
                                const_educationInfo.setVisibility(View.GONE);
                            }
                            // The document list is replaced only when the payload has one;
                            // otherwise the previous list stays.
                            if(response.body().getPayload().getUserExpEmployerDoc() != null){
                                educationInfoDocList=response.body().getPayload().getUserExpEmployerDoc();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Utils.showToast(UpdateProfileForm.this,e.getMessage(),Toast.LENGTH_SHORT);
                        }
                    }else if(response.body().getCode()== 0){
                        if(response.body().getMessage()!=null){
                            Utils.showToast(UpdateProfileForm.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                        }
                    }else if(response.body().getCode()== 401){
                        // Code 401 sends Google users to sign in again with request code 201.
                        // Everyone else gets the auth alert. social_platform must be non-null
                        // here.
                        if(app.user.social_platform.equalsIgnoreCase("google")){
                            startActivityForResult(new Intent(UpdateProfileForm.this,GoogleLoginActivity.class)
                                    .putExtra("error",response.body().getMessage()),201);
                        }else {
                            showOuathAlert(response.body().getMessage());
                        }
                    }else {
                        if (response.body().getMessage()!=null){
                            Utils.showToast(UpdateProfileForm.this,response.body().getMessage(),Toast.LENGTH_SHORT);
                        }
                    }
                }else {
                    Utils.showToast(UpdateProfileForm.this,getLocalizeString(k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }
            @Override
            public void onFailure(Call<EducationDocModel> call, Throwable t) {
                // Failures here are only logged, with no toast, unlike the other calls.
                t.printStackTrace();
            }
        });
    }

    private void callAPIForStep4_5() {
        APIClient.getClient().create(APIinterface.class).getIncreaseStepCounter(getHeaderWithAuth()).enqueue(new Callback<SignupStepCounterModel>() {
            @Override
            public void onResponse(Call<SignupStepCounterModel> call, Response<SignupStepCounterModel> response) {
                if (response!=null && response.body()!=null && response.body().getMessage()!=null && response.body().getMessage()!=null){
                    // CURRENT_STEP is stored only when the server sends a non-empty step;
                    // otherwise the saved value is kept.
                    if(response.body().getPayload().getCurrentStep()!=null && !response.body().getPayload().getCurrentStep().isEmpty()){
                        app.user.setStringPrefsValue(UpdateProfileForm.this,"CURRENT_STEP",response.body().getPayload().getCurrentStep());
                    }
                }else {
                    Utils.showToast(UpdateProfileForm.this,getLocalizeString(k_somthing_went_wrong),Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<SignupStepCounterModel> call, Throwable t) {
                t.printStackTrace();
                Utils.showToast(UpdateProfileForm.this,t.getMessage(),Toast.LENGTH_SHORT);
            }
        });
    }

}
