/*
 * Shows a share-job status screen: it loads the layout, colours the status bar with colorPrimary,
 * applies the base activity's view direction to the main view, and closes with a slide animation
 * when the back area is tapped.
 */
package com.elroria.crewApp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.application.Get;

public class ShareJobStatusActivity extends BaseActivity implements View.OnClickListener {

    TextView toolbar_title;
    RelativeLayout backLay;
    LinearLayout mainview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_job_status);
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        mainview = findViewById(R.id.mainview);
        setViewDirection(mainview,true);



        toolbar_title = findViewById(R.id.txt_title);

        backLay = findViewById(R.id.back);
        backLay.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // The back area is the only view registered with this listener, so it is the only case
        // handled.
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                break;

        }
    }
}
