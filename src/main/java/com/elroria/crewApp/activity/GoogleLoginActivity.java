/*
 * Runs a Google sign-in on each resume and hands the resulting ID token back to whoever started
 * this screen. onResume reads an optional "error" extra. SocialLogininit then builds the sign-in
 * client and either launches the Google sign-in intent or, once the shared Get.MISMACTCH_COUNT has
 * reached 3, shows a blocking alert. onActivityResult passes the returned account to
 * handleSignInResult, which saves the token on app.user and finishes with RESULT_OK and a "token"
 * extra. The alert's only button resets the counter, logs the user out and restarts at
 * LoginActivity.
 */
package com.elroria.crewApp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elroria.crewApp.R;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleLoginActivity extends BaseActivity {
    Get app;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the sign-in reply.
     */
    final int RC_SIGN_IN = 8001;
    GoogleSignInClient mGoogleSignInClient;
    SharedPreferences.Editor edit;
    SharedPreferences prefs;

    private String TAG = GoogleLoginActivity.class.getCanonicalName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is skipped only on API 26 (Android 8.0); on every other level the
        // screen is forced to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read before SocialLogininit because the alert it may show uses this text; a missing or
        // empty extra falls back to "Error".
        error = this.getIntent().getStringExtra("error");
        edit = getSharedPreferences("Language", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("Language", MODE_PRIVATE);
        app = (Get) getApplication();
        SocialLogininit();
        // Incremented after the check in SocialLogininit. Starting from 0, the resumes that see 0,
        // 1 and 2 launch sign-in and the fourth shows the alert instead. Only the alert's button
        // resets it.
        Get.MISMACTCH_COUNT++;
    }

    private void SocialLogininit() {
        // Asks for an ID token for the Get.google_webClient client id plus the e-mail, both of
        // which handleSignInResult later requires to be non-null.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(Get.google_webClient)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Both failure branches show the same alert, carrying the "error" extra when it has text
        // and "Error" otherwise.
        if (Get.MISMACTCH_COUNT < 3) {
            if (mGoogleSignInClient != null) {
                callGoogleLogin();
            } else {
                if (error != null && error.length() > 0) {
                    showOuathAlert2(error);
                } else {
                    showOuathAlert2("Error");
                }
            }
        } else {
            if (error != null && error.length() > 0) {
                showOuathAlert2(error);
            } else {
                showOuathAlert2("Error");
            }
        }
    }

    /*
     * Call Google Account API
     * */
    @Override
    public void callGoogleLogin() {
        if (mGoogleSignInClient != null) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            Utils.showToast(this, "Unable to execute your request now, Please retry after some time", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results and other request codes are ignored here; onResume runs
        // after this callback, so sign-in is launched again while the counter is below 3.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_SIGN_IN) {
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    Log.e("task.", task.toString());
                    // handleSignInResult consumes the result; the getResult below reads the same
                    // completed task again only to log the account id, and its ApiException lands
                    // in the catch.
                    handleSignInResult(task);
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    Log.e(TAG, "firebaseAuthWithGoogle:getId" + account.getId());
                } catch (ApiException e) {
                    Log.w(TAG, "Google sign in failed", e);
                }
            }
        }
    }

    /**
     * Succeeds only when token, id, e-mail and display name are all non-null. The token is then
     * kept on app.user in memory and in its prefs under "social_token", persisted with update, and
     * returned with RESULT_OK before finishing. Otherwise it signs out of Google so the next
     * attempt does not reuse the cached account, and shows a toast. An ApiException is only
     * logged.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> result) {
        try {
            GoogleSignInAccount account = result.getResult(ApiException.class);

            String authToken = account.getIdToken();

            String id = account.getId();

            String email = account.getEmail();

            String name = account.getDisplayName();


            if (authToken != null && id != null && email != null && name != null) {
                app = (Get) getApplication();
                app.user.social_token = authToken;
                app.user.setStringPrefsValue(this, "social_token", authToken);
                app.user.update(this);
                // The launching intent is reused as the result, so its original extras go back to
                // the caller alongside "token".
                Intent Intent = getIntent();
                Intent.putExtra("token", authToken);
                setResult(Activity.RESULT_OK, Intent);
                finish();
            } else {
                // Sign out from google
                if (mGoogleSignInClient != null) {
                    try {
                        mGoogleSignInClient.signOut();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Utils.showToast(getApplicationContext(), "Unable to login", Toast.LENGTH_SHORT);
            }
        } catch (ApiException e) {
            Log.w(TAG, "handleSignInResult:error", e);
        }
    }

    AlertDialog alertDialog = null;
    String error = "";

    /**
     * Alert poupup
     *
     * @param message
     */
    public void showOuathAlert2(String message) {
        // Builds a confirmation dialog whose single positive button logs the user out.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getLocalizeString(ConstantsDynamicText.k_confirmation))
                .setMessage(message)
                .setPositiveButton(getLocalizeString(ConstantsDynamicText.k_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        app = (Get) getApplication();
                        dialog.dismiss();
                        // Resetting the counter lets sign-in run again after the user logs back
                        // in.
                        Get.MISMACTCH_COUNT = 0;
                        Intent logoutIntent = new Intent(GoogleLoginActivity.this, LoginActivity.class);
                        logoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        logoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.user.isLogedout = true;
                        // A log-out clears the PIN too, as Enter_Pin's does.
                        app.user.pin_number = "";
                        // update runs before remove, so the logged-out flag and empty PIN are
                        // written first.
                        app.user.update(GoogleLoginActivity.this);
                        app.user.remove(GoogleLoginActivity.this);
                        startActivity(logoutIntent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity, leaving LoginActivity as the starting point.
                        finishAffinity();
                        overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    }
                });

        // A new dialog is created only when none is on screen, so repeated calls during one
        // showing never stack a second dialog.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = dialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            // Neither back nor an outside tap dismisses it, so the positive button is the only way
            // out.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }
}
