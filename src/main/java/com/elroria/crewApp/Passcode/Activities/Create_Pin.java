/*
 * Reads two PIN fields, checks them in a fixed order (both filled, both at least four characters,
 * then equal) and shows one toast for the first rule that fails. Only input that passes all three
 * is written onto app.user and saved with update(). Control then passes to onPinSaved, which
 * Create_New_Pin overrides to go back instead of opening MainActivity.
 */
package com.elroria.crewApp.Passcode.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;

/**
 * Takes a 4-digit PIN twice and stores it on the user; the splash then asks for it at launch.
 */
public class Create_Pin extends BaseActivity {
    /**
     * Bound in onCreate before the submit listener is attached, so savePin always finds both
     * fields set.
     */
    PinEntryEditText pin, confirmPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_pin);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        pin = findViewById(R.id.txt_pin_entry);
        confirmPin = findViewById(R.id.txt_confirm_pin_entry);
        Button submit = findViewById(R.id.submit);
        ((TextView) findViewById(R.id.title)).setText(getLocalizeString(ConstantsDynamicText.k_setpin));
        ((TextView) findViewById(R.id.txt_desc)).setText(getLocalizeString(ConstantsDynamicText.k_setpin_desc_1) + "\n" + getLocalizeString(ConstantsDynamicText.k_setpin_desc_2));
        ((TextView) findViewById(R.id.txt_pin_hint)).setText(getLocalizeString(ConstantsDynamicText.k_createpin));
        ((TextView) findViewById(R.id.txt_confirm_hint)).setText(getLocalizeString(ConstantsDynamicText.k_confirm_pin));
        submit.setText(getLocalizeString(ConstantsDynamicText.k_submit));
        // Back just closes this screen, so nothing is written to app.user and any PIN set before
        // stays as it was.
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        });
        setViewDirection(findViewById(R.id.root), true);
        // The click handler does no work itself; every check and the save happen in savePin.
        submit.setOnClickListener(v -> savePin());
    }

    private void savePin() {
        // Both fields are read as typed, with no trim.
        String first = pin.getText().toString();
        String second = confirmPin.getText().toString();
        // The checks run in order, so the first failing rule picks the message. Traced: "" and
        // "1234" gives the not-blank toast; "123" and "1234" gives the four-digit toast; "1234"
        // and "1235" gives the mismatch toast; "1234" twice saves. Only a lower bound on length is
        // checked here.
        if (first.isEmpty() || second.isEmpty()) {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_pin_notblank), Toast.LENGTH_SHORT);
        } else if (first.length() < 4 || second.length() < 4) {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_enter_4digitpin), Toast.LENGTH_SHORT);
        } else if (!first.equals(second)) {
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_pin_conf_notmach), Toast.LENGTH_SHORT);
        } else {
            // first equals second at this point, so either one could be stored. wrong_pin_statuss
            // is reset to empty in the same step, so both values go out in one update() call.
            app.user.pin_number = first;
            app.user.wrong_pin_statuss = "";
            app.user.update(this);
            Utils.showToast(this, getLocalizeString(ConstantsDynamicText.k_pin_success), Toast.LENGTH_SHORT);
            // The toast comes first, then the overridable step. The base version leaves this
            // screen and opens the app; Create_New_Pin's version only finishes.
            onPinSaved();
        }
    }

    /** After a reset at launch or by e-mail, the app opens. */
    void onPinSaved() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constants.FROM, "");
        // NEW_TASK together with CLEAR_TASK empties the back stack. Back from MainActivity
        // therefore cannot return to this screen or to the verification screens before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // finish() comes after startActivity so the transition plays while MainActivity opens.
        finish();
    }
}
