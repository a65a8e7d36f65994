/*
 * Checks GoogleLoginActivity when it is opened with an "error" extra, as screens do after a 401
 * for a Google user. googleUser signs in through AppDriver, gives the server profile a google_id
 * and stores an expired Google token as the local session, so calls made with getHeaderWithAuth
 * return 401 until the user signs in again. One test answers the Google prompt and expects the
 * renewed token to become the session. The other starts with Get.MISMACTCH_COUNT at 3 and expects
 * the dialog's positive button to log the user out.
 */
package com.elroria.crewApp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.activity.GoogleLoginActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.application.Get;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.Records;
import standin.State;

/** GoogleLoginActivity as the screens open it after a 401 for a Google user. */
@RunWith(RobolectricTestRunner.class)
public class GoogleReLoginTest {

    private State.Account googleUser(String email) {
        State.Account account = AppDriver.signIn(email);
        // The google_id is "g-" plus the e-mail, the same subject later passed to
        // Steps.googleToken.
        Records.profile(account).addProperty("google_id", "g-" + email);
        Steps.app().user.social_platform = "google";
        // The extra -60 argument gives the token that the first test sees refused with 401; update
        // saves the changed fields to the stored user.
        Steps.app().user.social_token = Steps.googleToken("g-" + email, email, -60);
        Steps.app().user.update(Steps.app());
        return account;
    }

    private AppDriver openAfter401() {
        return AppDriver.open(new Intent(Steps.app(), GoogleLoginActivity.class).putExtra("error", "Your session has expired. Please log in again."));
    }

    @Test
    public void renewedGoogleTokenIsTheNewSession() throws IOException {
        String email = Steps.email("relogin");
        googleUser(email);
        // The field is static and the other test sets it to 3, so it is reset here.
        Get.MISMACTCH_COUNT = 0;
        APIinterface api = APIClient.getClient().create(APIinterface.class);
        AppDriver app = openAfter401();
        GoogleLoginActivity screen = app.current(GoogleLoginActivity.class);
        // The expired token is what brought the 401.
        assertEquals(Integer.valueOf(401), api.getLogout(screen.getHeaderWithAuth()).execute().body().getCode());
        // Without the offset this token is accepted, as the final logout call returning code 1
        // shows.
        String token = Steps.googleToken("g-" + email, email);
        SocialSignInTest.answerGoogle(app, "g-" + email, email, "Ana Lima", token);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result intent hands the new token back to the caller, and the in-memory user holds
        // it too.
        assertEquals(token, shadowOf(screen).getResultIntent().getStringExtra("token"));
        assertEquals(token, Steps.app().user.social_token);
        // The caller retries with the app's header, which now carries the renewed token.
        assertEquals(Integer.valueOf(1), api.getLogout(screen.getHeaderWithAuth()).execute().body().getCode());
    }

    @Test
    public void failedReLoginsEndInLogOut() {
        googleUser(Steps.email("failed"));
        Steps.app().user.pin_number = "1234";
        Steps.app().user.update(Steps.app());
        // Starting at 3 instead of 0 makes opening the screen show an AlertDialog.
        Get.MISMACTCH_COUNT = 3;
        AppDriver app = openAfter401();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.current(LoginActivity.class);
        // A User built from the app context shows the saved state: id 0, logged out and no PIN.
        com.elroria.crewApp.userData.User stored = new com.elroria.crewApp.userData.User(Steps.app());
        assertEquals(0, stored.id);
        assertTrue(stored.isLogedout);
        assertEquals("", stored.pin_number);
    }
}
