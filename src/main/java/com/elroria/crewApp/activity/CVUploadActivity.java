/*
 * Sets up a profile-update step for uploading a resume: the views are bound and each gets its
 * localized text, and then the upload list gets a vertical layout manager. The item-check listener
 * created here does nothing.
 */
package com.elroria.crewApp.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.utils.ConstantsDynamicText;

public class CVUploadActivity extends BaseActivity {

    AppCompatTextView txt_info,txt_title,txt_steps,txt_uploadhere,txt_uploadtitle,txt_doctype,txt_max_size;
    AppCompatButton btnSkip,btnNext;
    /**
     * Assigned in onCreate with an empty body, so check events reaching it change nothing.
     */
    OnItemCheckListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_profile_step3);
        // Must run after setContentView, because it looks its views up in that layout.
        initilize();
        listener = new OnItemCheckListener() {
            @Override
            public void onItemCheck(int id, int pos, boolean isChecked) {
            }
        };
        RecyclerView rvUpload=(RecyclerView)findViewById(R.id.rv_upload);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(CVUploadActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvUpload.setLayoutManager(linearLayoutManager);
    }
    public void initilize()
    {
        txt_info=(AppCompatTextView)findViewById(R.id.txt_profileDescription);
        txt_title=(AppCompatTextView)findViewById(R.id.txt_profileLabel);
        txt_steps=(AppCompatTextView)findViewById(R.id.txt_stepTwo);
        txt_uploadtitle=(AppCompatTextView)findViewById(R.id.txt_profExpe);
        txt_uploadhere=(AppCompatTextView)findViewById(R.id.txt_upload_here);
        txt_doctype =(AppCompatTextView)findViewById(R.id.txt_docpdf);
        txt_max_size=(AppCompatTextView)findViewById(R.id.txt_maxsize);
        btnSkip=(AppCompatButton)findViewById(R.id.btn_skip);
        btnNext=(AppCompatButton)findViewById(R.id.btn_Next);


        txt_title.setText(getLocalizeString(ConstantsDynamicText.k_Update_profile));
        txt_info.setText(getLocalizeString(ConstantsDynamicText.k_create_cimpelling_profile));
        txt_steps.setText(getLocalizeString(ConstantsDynamicText.k_step_3));
        txt_uploadtitle.setText(getLocalizeString(ConstantsDynamicText.k_upload_resume));
        // The section title and the upload prompt both use the k_upload_resume key.
        txt_uploadhere.setText(getLocalizeString(ConstantsDynamicText.k_upload_resume));
        txt_doctype.setText(getLocalizeString(ConstantsDynamicText.k_doc_pdf));
        txt_max_size.setText(getLocalizeString(ConstantsDynamicText.k_max_size));
        btnSkip.setText(getLocalizeString(ConstantsDynamicText.k_skip));
        btnNext.setText(getLocalizeString(ConstantsDynamicText.k_next));

    }
    /**
     * Passes the key straight to the base getLocalizeString and returns its text unchanged.
     */
    public String getLocaliseString(String localiseKey)
    {
        return super.getLocalizeString(localiseKey);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
    /**
     * Reports an item id, its position in the list and its new checked state.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int id, int pos, boolean isChecked);
    }

}
