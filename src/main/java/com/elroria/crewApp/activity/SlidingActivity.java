package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elroria.crewApp.R;
import com.elroria.crewApp.adapter.ViewPagerAdapter;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;

/**
 * Intro slides shown by the splash screen until the user leaves them once. Skip and Get started
 * both record skip_button_click in the user prefs (the file the splash reads it from) and open the
 * landing screen.
 */
public class SlidingActivity extends BaseActivity implements View.OnClickListener {

    Get app;
    ViewPager viewPager;
    TextView skip;
    Button getStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding);
        app = (Get) getApplication();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        viewPager = findViewById(R.id.viewPager);
        skip = findViewById(R.id.txt_skip);
        getStarted = findViewById(R.id.btn_get_started);
        setViewDirection(findViewById(R.id.root), true);

        // The adapter reads its four captions through getLocaliseString of this activity.
        viewPager.setAdapter(new ViewPagerAdapter(this));
        skip.setText(getLocalizeString(ConstantsDynamicText.k_skipfor_now));
        getStarted.setText(getLocalizeString(ConstantsDynamicText.k_get_started));
        skip.setOnClickListener(this);
        getStarted.setOnClickListener(this);
    }

    public String getLocaliseString(String key) {
        return super.getLocalizeString(key);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_skip:
            case R.id.btn_get_started:
                // Once set, the splash goes past the intro on every later launch.
                app.user.setBoolPrefsValue(SlidingActivity.this, "skip_button_click", true);
                startActivity(new Intent(SlidingActivity.this, GlobalActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
                break;
        }
    }
}
