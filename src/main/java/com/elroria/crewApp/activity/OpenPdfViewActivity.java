package com.elroria.crewApp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;

/**
 * Shows a document (the CMS agreement or policy) in a WebView. Extras: pdf_url, the address
 * loaded as it is, and pdf_title, the page title.
 */
public class OpenPdfViewActivity extends BaseActivity {

    WebView webView;
    TextView txt_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pdf_view);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setViewDirection(findViewById(R.id.root), true);

        txt_title = findViewById(R.id.txt_title);
        webView = findViewById(R.id.webView);
        RelativeLayout backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        String title = getIntent().getStringExtra("pdf_title");
        txt_title.setText(title != null ? title : "");
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("pdf_url");
        // A CMS address that never arrived leaves the page blank.
        if (!isNullOrEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
