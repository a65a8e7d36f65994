/*
 * Locks the app behind a four-digit PIN held on the shared app.user object and counts wrong
 * entries in a preference. Each Confirm press compares the entry with app.user.pin_number. A match
 * clears the count and then either closes this screen or opens MainActivity, depending on the
 * "type" extra. A wrong full PIN entered once the count has already reached four saves the
 * lockout: the PIN is emptied and wrong_pin_statuss is set. A lockout left set from before shows a
 * dialog at startup whose only way out is the reset flow in Email_Submit. The logout button goes
 * through showLogoutAlert, which either clears the user locally or first calls the logout API.
 */
package com.elroria.crewApp.Passcode.Activities;

import static com.elroria.crewApp.utils.ConstantsDynamicText.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.Utils;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.loginApi.LoginBean;
import com.elroria.crewApp.application.Get;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Enter_Pin extends BaseActivity {

	Button submit;
	ProgressBar progress;
	TextView resetpin;


	String pin = "";
	String password = "";
	/**
	 * Copied from the "type" extra. "application" makes a correct PIN just close this screen; any
	 * other value opens MainActivity instead.
	 */
	String type = "";
	RelativeLayout back;
	/**
	 * Application object that holds the shared user state (app.user) and the NO_PIN_SCREEN_VIEW
	 * flag this screen resets.
	 */
	Get app;
	Activity thisActivity = Enter_Pin.this;
	/**
	 * Number of Confirm presses counted since the last reset, loaded from and saved back to the
	 * "UserWrongPinCountKey" preference.
	 */
	int attempts = 0;
	/**
	 * Wrong-PIN dialog built on the latest Confirm press; the startup lockout dialog uses its own
	 * local variable instead of this field.
	 */
	Dialog delDialog;
	/**
	 * Value of attempts before the current press; 4 or more marks the press that triggers the
	 * lockout.
	 */
	int lastAttempt = 0;
	CheckBox checkbox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Binds and localizes the views and restores the saved count. If a lockout is still in
		// effect it shows the lockout dialog at once, and only then wires the Confirm handler.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enter_pin);

		submit = (Button) findViewById(R.id.submit);
		progress = (ProgressBar) findViewById(R.id.progress);
		resetpin = (TextView) findViewById(R.id.resetpin);

		submit.setText(getLocalizeString(k_confirm));
		progress.setVisibility(View.GONE);

		final Button txt_logout = (Button) findViewById(R.id.txt_logout);
		TextView txt_title_enter_pin = (TextView) findViewById(R.id.title);
		TextView txt_enter_hint = (TextView) findViewById(R.id.txt_enter_hint);

		resetpin.setText(getLocalizeString(k_resetforgot_pin));

		txt_logout.setText(getLocalizeString(k_pin_logout));
		txt_title_enter_pin.setText(getLocalizeString(k_enterpin));
		txt_enter_hint.setText(getLocalizeString(k_4digit_enterpin));

		txt_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showLogoutAlert();
			}
		});
		back = (RelativeLayout) findViewById(R.id.back);

		getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

		app = (Get) getApplication();
		// Wrong PINs count across openings of this screen until the right PIN or the lockout
		attempts = app.user.getIntPrefsValue(thisActivity, "UserWrongPinCountKey");
		// The back arrow starts hidden, so its listener below only runs if something makes it
		// visible.
		back.setVisibility(View.GONE);

		type = getIntent().getStringExtra("type");



		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets the app-wide NO_PIN_SCREEN_VIEW flag first; finishAffinity then closes
				// this activity and those below it in the task.
				app.NO_PIN_SCREEN_VIEW = false;
				finishAffinity();

				overridePendingTransition(R.anim.left_in, R.anim.right_out);
			}
		});

		final PinEntryEditText txtPinEntry = (PinEntryEditText) findViewById(R.id.txt_pin_entry);
		txtPinEntry.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Only hides the keyboard once the fourth digit is typed; nothing is submitted
				// until Confirm is pressed.
				if (txtPinEntry.getText().length() == 4) {
					hideKeyboard();
				}
			}
		});

		resetpin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Manual reset from the link on the screen. Unlike the lockout path, it starts
				// Email_Submit without clearing the stored PIN or the wrong-PIN status.
				Intent intent = new Intent(getApplicationContext(), Email_Submit.class);
				intent.putExtra("type", "resetenterpin");
				startActivity(intent);
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});

		// A previous session ended on too many wrong PINs: force the reset flow
		if (!app.user.wrong_pin_statuss.equals("")) {
			// Local dialog that shadows the field. It cannot be cancelled and its close control is
			// disabled, so the forgot-PIN text is the only way on.
			final Dialog delDialog = new Dialog(thisActivity);
			delDialog.getWindow();
			delDialog.setCanceledOnTouchOutside(false);
			delDialog.setCancelable(false);

			delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			delDialog.getWindow()
					.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			delDialog.setContentView(R.layout.wrongpin_popup);

			delDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			delDialog.setCancelable(false);

			FrameLayout lincross = (FrameLayout) delDialog
					.findViewById(R.id.lincross);

			TextView txt_dialog_del = (TextView) delDialog
					.findViewById(R.id.txtDel);

			TextView txt_wrongpin_title = (TextView) delDialog
					.findViewById(R.id.txt_wrongpin_title);
			TextView txt_del = (TextView) delDialog
					.findViewById(R.id.textdel);

			txt_wrongpin_title.setText(getLocalizeString(k_wrongpin));
			txt_del.setText(getLocalizeString(k_5attempt_alert));
			txt_dialog_del.setText(getLocalizeString(k_forgotpin));


			lincross.setEnabled(false);

			// Re-marks the status on the in-memory user only; app.user.update is not called here.
			app.user.wrong_pin_statuss = "wrongpin";
			// Every further wrong PIN counts as the fifth, so it keeps the lockout
			attempts = 4;

			txt_dialog_del.setVisibility(View.VISIBLE);
			txt_dialog_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), Email_Submit.class);
					intent.putExtra("type", "resetenterpin");
					startActivity(intent);
					overridePendingTransition(R.anim.right_in, R.anim.left_out);
					delDialog.dismiss();
				}
			});

			delDialog.show();
		}



		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				// Disables Confirm and re-enables it 500 ms later, so quick repeat taps are not
				// counted as extra attempts.
				submit.setEnabled(false);
				submit.postDelayed(new Runnable() {

					@Override
					public void run() {
						submit.setEnabled(true);

					}
				}, 500);


				// Post-increment: lastAttempt takes the count before this press and attempts the
				// count after it. For example, 4 earlier presses give lastAttempt 4 and attempts
				// 5, which is the lockout case below. The new count is saved before the PIN is
				// checked, so empty and short entries also count.
				lastAttempt = attempts++;
				app.user.setIntPrefsValue(thisActivity, "UserWrongPinCountKey", attempts);

				// A match needs a stored PIN; when pin_number is empty, every entry falls through
				// to the wrong-PIN branch.
				if (!app.user.pin_number.equals("") && txtPinEntry.getText().toString().equals(app.user.pin_number)) {
					// Correct PIN: the saved count goes back to 0, so the next opening starts from
					// zero.
					app.user.setIntPrefsValue(thisActivity, "UserWrongPinCountKey", 0);
					if (type.equals("application")) {
						// Offline, the screen stays open with a toast, and the PIN has to be
						// confirmed again once a connection is back.
						if (Utils.internetConnected(getApplicationContext())) {
							finish();
						} else {

							com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_offline_connect_to_internet), 0);
						}
					} else {
						// Resets NO_PIN_SCREEN_VIEW before leaving for MainActivity, as the back
						// arrow does.
						app.NO_PIN_SCREEN_VIEW = false;
						finish();
						startActivity(new Intent(Enter_Pin.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
					}
				} else {

					// Empty and short entries only get a toast and no dialog, although they were
					// already counted above.
					if (txtPinEntry.getText().toString().equals("")) {
						com.elroria.crewApp.utils.Utils.showToast(getApplication(), getLocalizeString(k_enter_4digitpin), 1);

					} else if (txtPinEntry.getText().toString().length() < 4) {
						com.elroria.crewApp.utils.Utils.showToast(getApplication(), getLocalizeString(k_plz_enter_pin), 1);
					} else {
						// A full four-digit wrong PIN builds a new dialog into the field on each
						// press, so the listeners below act on the dialog that is shown now.
						delDialog = new Dialog(thisActivity);
						delDialog.getWindow();
						delDialog.setCanceledOnTouchOutside(false);
						delDialog.setCancelable(false);

						delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						delDialog.getWindow()
								.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						delDialog.setContentView(R.layout.wrongpin_popup);

						delDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						delDialog.setCancelable(false);

						FrameLayout lincross = (FrameLayout) delDialog
								.findViewById(R.id.lincross);

						TextView txt_dialog_del = (TextView) delDialog
								.findViewById(R.id.txtDel);

						TextView txt_wrongpin_title = (TextView) delDialog
								.findViewById(R.id.txt_wrongpin_title);
						TextView txt_del = (TextView) delDialog
								.findViewById(R.id.textdel);

						txt_wrongpin_title.setText(getLocalizeString(k_wrongpin));
						txt_del.setText(getLocalizeString(k_5attempt_alert));
						txt_dialog_del.setText(getLocalizeString(k_forgotpin));

						txt_dialog_del.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// last attempt :4 ===>>>>attempt 5.
								if (lastAttempt >= 4) {
									// Lockout case: the PIN is emptied and saved before the user
									// leaves for the reset, so no entry can match until a new PIN
									// is set.
									delDialog.dismiss();
									app.user.wrong_pin_statuss = "wrongpin";
									app.user.pin_number = "";
									app.user.update(Enter_Pin.this);

									txtPinEntry.setText("");

									Intent intent = new Intent(getApplicationContext(), Email_Submit.class);
									intent.putExtra("type", "resetenterpin");
									startActivity(intent);
									overridePendingTransition(R.anim.right_in, R.anim.left_out);


								} else {


									// Below the limit the status is cleared and saved, and the
									// user goes to the same reset flow with the stored PIN kept.
									delDialog.dismiss();
									app.user.wrong_pin_statuss = "";
									app.user.update(Enter_Pin.this);

									txtPinEntry.setText("");

									Intent intent = new Intent(getApplicationContext(), Email_Submit.class);
									intent.putExtra("type", "resetenterpin");
									startActivity(intent);
									overridePendingTransition(R.anim.right_in, R.anim.left_out);
									delDialog.dismiss();
								}
							}
						});

						// Press that reaches the limit: shows the five-attempt notice and locks
						// the close control. It saves the lockout (status set, PIN emptied), so
						// the check in onCreate shows it again on the next opening.
						if (lastAttempt >= 4) {

							txt_del.setVisibility(View.VISIBLE);
							lincross.setEnabled(false);
							app.user.wrong_pin_statuss = "wrongpin";
							app.user.pin_number = "";
							app.user.update(Enter_Pin.this);
							// The lockout now holds until the reset; a new PIN starts counting again
							app.user.setIntPrefsValue(thisActivity, "UserWrongPinCountKey", 0);

						} else {
							// Earlier wrong PIN: the notice is hidden and lincross can close the
							// dialog for another try.
							txt_del.setVisibility(View.GONE);
							lincross.setEnabled(true);
							app.user.wrong_pin_statuss = "";
							app.user.update(Enter_Pin.this);
						}


						lincross.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {

								// Closing clears the entry so the next try starts from an empty
								// field.
								txtPinEntry.setText("");
								delDialog.dismiss();

							}
						});

						delDialog.show();
					}
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Back closes this activity and those below it in the task instead of returning to a
		// screen behind the PIN.
		finishAffinity();
	}

	/**
	 * Signs in again with the saved email and password plus device name, model and OS name. On
	 * code 1 it copies the returned profile into app.user, saves it and opens MainActivity; any
	 * other code shows the server's message.
	 */
	private void login() {
		progress.setVisibility(View.VISIBLE);
		password = app.user.password;

		APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);
		Call<LoginBean> call = apiInterface.login(app.user.email, app.user.password,
				"APP", app.user.gcmRegId, "ANDROID", com.elroria.crewApp.utils.Utils.getDeviceName(), Build.MODEL != null ? Build.MODEL : "", com.elroria.crewApp.utils.Utils.getOSName());
		call.enqueue(new Callback<LoginBean>() {
			@Override
			public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
				progress.setVisibility(View.GONE);
				try {
					if (response != null && response.body() != null && response.body().getCode() != null) {
						if (response.body().getCode() == 1) {
							if (response.body().getCode() == 3) {
								Intent intent = new Intent(Enter_Pin.this, OtpVerifyActivity.class);
								intent.putExtra("act", "login");
								intent.putExtra("email", app.user.email);
								startActivity(intent);
								overridePendingTransition(R.anim.right_in, R.anim.left_out);
								finish();
							} else {
								// Fields that are null in the payload keep their previous values
								// in app.user.
								if (response.body().getPayload().getCrewUserData().getFirstName() != null) {
									app.user.name = response.body().getPayload().getCrewUserData().getFirstName();
								}
								if (response.body().getPayload().getCrewUserData() != null) {
									if (response.body().getPayload().getCrewUserData().getLastName() != null) {
										// The last name is appended to the first name with one
										// space between them.
										app.user.name = app.user.name + " " + response.body().getPayload().getCrewUserData().getLastName();
									}
								}
								if (response.body().getPayload().getCrewUserData().getAuthToken() != null) {
									app.user.authToken = response.body().getPayload().getCrewUserData().getAuthToken();
								}
								if (response.body().getPayload().getCrewUserData().getEmail() != null) {
									app.user.email = response.body().getPayload().getCrewUserData().getEmail();
								}
								if (response.body().getPayload().getCrewUserData().getNationalityId() != null) {
									app.user.nationality = response.body().getPayload().getCrewUserData().getNationalityId().toString();
								}
								if (response.body().getPayload().getCrewUserData().getPhone() != null) {
									app.user.mobile = response.body().getPayload().getCrewUserData().getPhone().toString();
								}
								if (response.body().getPayload().getCrewUserData().getId() != null) {
									// The id comes back as a string and is parsed into the int
									// field; a non-numeric value throws into the catch below.
									app.user.id = Integer.parseInt(response.body().getPayload().getCrewUserData().getId());
								}
								if (response.body().getPayload().getCrewUserData().getPhoneCode() != null) {
									app.user.phoneCode = response.body().getPayload().getCrewUserData().getPhoneCode().toString();
								}

								app.user.update(Enter_Pin.this);
								finish();
								startActivity(new Intent(Enter_Pin.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

							}
						} else {
							com.elroria.crewApp.utils.Utils.showToast(Enter_Pin.this, response.body().getMessage(), 0);
						}
					} else {
						com.elroria.crewApp.utils.Utils.showToast(getApplicationContext(), getLocalizeString(k_somthing_went_wrong), 0);
					}
				} catch (Exception e) {

				}
			}

			@Override
			public void onFailure(Call<LoginBean> call, Throwable t) {
				progress.setVisibility(View.GONE);
				t.printStackTrace();
			}
		});
	}

	/**
	 * Logs out on the server using the auth header from getHeaderWithAuth. Only code 1 clears the
	 * local user, sets isLogedout and opens LoginActivity. Any other result just shows a toast,
	 * and the user stays signed in.
	 */
	private void callLogoutAPI() {
		progress.setVisibility(View.VISIBLE);
		APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);

		Call<LoginBean> call = apiInterface.getLogout(getHeaderWithAuth());
		call.enqueue(new Callback<LoginBean>() {
			@Override
			public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
				progress.setVisibility(View.GONE);
				if (response != null && response.body() != null && response.body().getCode() == 1) {

					com.elroria.crewApp.utils.Utils.showToast(Enter_Pin.this, response.body().getMessage(), 0);


					Intent intent = new Intent(Enter_Pin.this, LoginActivity.class);


					app.user.pin_number = "";
					app.user.remove(Enter_Pin.this);
					app.user.isLogedout = true;

					app.user.pin_number = "";
					app.user.remove(Enter_Pin.this);
					app.user.isLogedout = true;


					app.user.update(Enter_Pin.this);
					app.user.remove(Enter_Pin.this);
					startActivity(intent);
					overridePendingTransition(R.anim.right_in, R.anim.left_out);
					finish();
					overridePendingTransition(R.anim.left_in, R.anim.right_out);
				} else {
					com.elroria.crewApp.utils.Utils.showToast(Enter_Pin.this, getLocalizeString(k_somthing_went_wrong), 0);
				}
			}

			@Override
			public void onFailure(Call<LoginBean> call, Throwable t) {
				t.printStackTrace();
				progress.setVisibility(View.GONE);
				com.elroria.crewApp.utils.Utils.showToast(Enter_Pin.this, t.getMessage(), 0);
			}
		});
	}

	private void showLogoutAlert() {
		// Confirm dialog built from the logoutdialog layout; it is made non-cancellable below, so
		// the user has to pick Cancel or OK.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this, R.style.CustomAlertDialog);
		View view = LayoutInflater.from(this).inflate(R.layout.logoutdialog, null, false);
		TextView txt_yes = view.findViewById(R.id.txt_yes);
		TextView txt_no = view.findViewById(R.id.txt_no);
		TextView txt_title = view.findViewById(R.id.txt_title);
		TextView txt_description = view.findViewById(R.id.txt_description);
		txt_title.setText(getLocalizeString(k_get_crew));
		txt_no.setText(getLocalizeString(k_cancel).toUpperCase());
		txt_yes.setText(getLocalizeString(k_ok));
		txt_description.setText(getLocalizeString(k_pin_clear));
		builder.setView(view);
		final AlertDialog alertDialog = builder.create();
		txt_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		txt_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Social logins are cleared locally; others log out through the API
				if (app.user.getStringPrefsValue(Enter_Pin.this, "social_token").length() > 0) {
					// Local logout follows the same steps as the API success path: PIN emptied,
					// user removed, isLogedout set, then LoginActivity.
					alertDialog.dismiss();
					Intent intent = new Intent(Enter_Pin.this, LoginActivity.class);


					app.user.pin_number = "";
					app.user.remove(Enter_Pin.this);
					app.user.isLogedout = true;

					app.user.pin_number = "";

					app.user.update(Enter_Pin.this);
					app.user.remove(Enter_Pin.this);
					startActivity(intent);
					overridePendingTransition(R.anim.right_in, R.anim.left_out);
					finish();
					overridePendingTransition(R.anim.left_in, R.anim.right_out);
				} else {
					alertDialog.dismiss();
					callLogoutAPI();
				}
			}
		});
		alertDialog.setCancelable(false);
		alertDialog.show();
	}

	/**
	 * Hides the soft keyboard using the focused view's window token, or that of a new view when
	 * nothing has focus.
	 */
	public void hideKeyboard() {
		// Check if no view has focus:
		View view = this.getCurrentFocus();
		if (view == null) {
			view = new View(this);
		}
		InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
