/*
 * Shows the "text" extra in a popup activity with no title bar, which can be closed only through
 * the close icon because the back key is ignored.
 */
package com.elroria.crewApp.Timesheet.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;

public class PopupDisplay extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView; the platform rejects it once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_layout);

        String text= getIntent().getStringExtra("text");

        AppCompatTextView txt_details = findViewById(R.id.txt_details);
        // If the extra is missing, the text that the layout defines stays.
        if(text!=null) {
            txt_details.setText(text);
        }
        AppCompatImageView iv_close=findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Passing zero for both animations makes the popup disappear with no exit
                // transition.
                overridePendingTransition(0,0);

            }
        });
    }





    /**
     * The empty body swallows the back key, which leaves iv_close as the only way out.
     */
    @Override
    public void onBackPressed(){}
}
