/*
 * Offers two ways to recover a forgotten PIN: an email flow in Email_Submit started with type
 * "resentotp", or Verify_Password. Both buttons finish this screen after starting the next one, so
 * going back from there does not land here. The back arrow depends on the "type" extra:
 * "wrongpinenter" opens a new Enter_Pin, and any other value just closes this screen.
 */
package com.elroria.crewApp.Passcode.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;

public class Forgot_PIN extends AppCompatActivity {

	Button resendpin_otp;
	Button resendpin_password;

    RelativeLayout back;
	/**
	 * Copied from the "type" extra in onCreate and read only by the back arrow.
	 */
	String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_pin);

		resendpin_otp = (Button) findViewById(R.id.resendpin_otp);
        back = (RelativeLayout)findViewById(R.id.back);

		resendpin_password = (Button) findViewById(R.id.resendpin_password);
		getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

		type=getIntent().getStringExtra("type");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After wrong PINs, back opens a new Enter_Pin screen rather than returning to
                // whatever screen launched this one.
                if (type.equals("wrongpinenter")){
                    Intent intent = new Intent(getApplicationContext(), Enter_Pin.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                }
            }
        });

		resendpin_otp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), Email_Submit.class);
				// Email_Submit receives its mode through this extra; here it is "resentotp" rather
				// than the "resetenterpin" that Enter_Pin sends.
				intent.putExtra("type", "resentotp");
				startActivity(intent);
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
				finish();
			}
		});

		resendpin_password.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), Verify_Password.class);
				startActivity(intent);
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
				finish();
			}
		});
	}
}
