/*
 * Shows PIN state from app.user.pin_number, where an empty string means no PIN is set. showStatus
 * sets the status text, the main button label and whether Delete is visible. It runs on every
 * onResume, so coming back from the set or change flow shows the new state. The main button picks
 * a flow from the same field, and Delete clears the PIN in place.
 */
package com.elroria.crewApp.Passcode.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.utils.ConstantsDynamicText;

/**
 * Manage PIN (from Settings): shows whether a PIN is set; sets one (by e-mail OTP), changes it or
 * removes it.
 */
public class PinStatus extends BaseActivity {
    TextView status;
    Button pinButton, removeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_status);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        status = findViewById(R.id.txt_status);
        pinButton = findViewById(R.id.btn_pin);
        removeButton = findViewById(R.id.btn_remove);
        ((TextView) findViewById(R.id.title)).setText(getLocalizeString(ConstantsDynamicText.k_pin_status));
        removeButton.setText(getLocalizeString(ConstantsDynamicText.k_delete));
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        });
        pinButton.setOnClickListener(v -> {
            // pin_number must not be null here. With no PIN, setting one starts with e-mail
            // verification. With a PIN, the change screen opens directly.
            if (app.user.pin_number.isEmpty()) {
                startActivity(new Intent(this, Email_Submit.class).putExtra("type", "setpin"));
            } else {
                startActivity(new Intent(this, Create_New_Pin.class).putExtra("type", "managepin"));
            }
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        });
        // Only pin_number is cleared before update(). showStatus is called directly because this
        // activity stays in front, so onResume does not run to refresh it.
        removeButton.setOnClickListener(v -> {
            app.user.pin_number = "";
            app.user.update(this);
            showStatus();
        });
        setViewDirection(findViewById(R.id.root), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showStatus();
    }

    private void showStatus() {
        // One flag drives all three views. With a PIN: "already set" text, a reset label and
        // Delete shown. Without one: the set-PIN text and label, and Delete gone.
        boolean set = !app.user.pin_number.isEmpty();
        status.setText(getLocalizeString(set ? ConstantsDynamicText.k_pin_already_set : ConstantsDynamicText.k_setpin_desc_1));
        pinButton.setText(getLocalizeString(set ? ConstantsDynamicText.k_reset_pin : ConstantsDynamicText.k_setpin));
        removeButton.setVisibility(set ? View.VISIBLE : View.GONE);
    }
}
