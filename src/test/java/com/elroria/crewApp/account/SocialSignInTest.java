/*
 * Checks sign-in through Google and LinkedIn against the test server, together with the records
 * and device session each one leaves. A new Google user reaches the profile form, and an existing
 * member signing in with LinkedIn reaches the main screen. A Google token whose subject differs
 * from the claimed id is refused, and no account is created for it. answerGoogle stands in for the
 * Google screen by answering the app's last outgoing intent with a signed-in account.
 */
package com.elroria.crewApp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.GlobalActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.UpdateProfileForm;
import com.elroria.crewApp.api.signUpFormOne.Payload;
import com.example.linkedin.linkedinlogin.Linkedin;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.Records;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /** The Google sign-in screen answers the app's request with the account. */
    public static void answerGoogle(AppDriver app, String id, String email, String name, String token) {
        // app.external lists the intents that left the app, newest last. It must be called right
        // after the tap that starts sign-in, so that this entry is the sign-in request.
        // receiveResult then delivers the account to the current activity, and settle lets it act
        // on it.
        Intent request = app.external.get(app.external.size() - 1);
        shadowOf(app.current()).receiveResult(request, Activity.RESULT_OK, GoogleSignInAccount.createResultIntent(id, email, name, token));
        app.settle();
    }

    /**
     * The token's subject matches the id passed, so sign-in succeeds. The first AppEvents log line
     * must record the registration with the e-mail as user id.
     */
    @Test
    public void newGoogleUserGoesToTheProfileForm() {
        String email = Steps.email("google");
        Steps.introSeen();
        AppDriver app = AppDriver.launch();
        app.current(GlobalActivity.class);
        app.click(R.id.btn_google_login);
        answerGoogle(app, "g-" + email, email, "Ana Lima", Steps.googleToken("g-" + email, email));
        Payload autofill = (Payload) app.current(UpdateProfileForm.class).getIntent().getSerializableExtra("autofillData");
        State.Account account = AppDriver.server().state.findByEmail(email);
        assertEquals("Ana", autofill.getCrewUserData().getFirstName());
        assertEquals("g-" + email, Records.profile(account).get("google_id").getAsString());
        // assertSame checks that the device's social token resolves to the very account object the
        // server holds for this e-mail.
        assertSame(account, AppDriver.server().state.byToken(Steps.app().user.social_token));
        assertEquals("google", Steps.app().user.social_platform);
        assertTrue(ShadowLog.getLogsForTag("AppEvents").get(0).msg.contains("Get_Crew_User_Registered User_ID=" + email));
    }

    @Test
    public void linkedInMemberOpensMain() {
        String email = Steps.email("linkedin");
        State.Account account = Steps.member(email, true);
        Steps.introSeen();
        AppDriver app = AppDriver.launch();
        app.click(R.id.btnLogin);
        // The LinkedIn result is set before tapping the LinkedIn button, which is the tap that
        // reads it.
        Linkedin.Companion.setPendingResult("li-" + email, email, "Ravi", "Menon", "li-token-" + email);
        app.click(R.id.btn_linkedin_login);
        app.current(MainActivity.class);
        assertEquals("li-" + email, Records.profile(account).get("linkedin_id").getAsString());
        assertSame(account, AppDriver.server().state.byToken("li-token-" + email));
        assertEquals(account.id, Steps.app().user.id);
    }

    @Test
    public void unverifiedGoogleTokenIsRefused() {
        String email = Steps.email("forged");
        Steps.introSeen();
        AppDriver app = AppDriver.launch();
        app.click(R.id.btnLogin);
        app.click(R.id.btn_google_login);
        // The token is built for subject "g-other" while the account id is "g-" plus the e-mail.
        // This mismatch is what gets the sign-in refused.
        answerGoogle(app, "g-" + email, email, "Ana Lima", Steps.googleToken("g-other", email));
        assertEquals("The Google sign-in could not be verified", Steps.toast());
        app.current(LoginActivity.class);
        assertEquals(null, AppDriver.server().state.findByEmail(email));
    }
}
