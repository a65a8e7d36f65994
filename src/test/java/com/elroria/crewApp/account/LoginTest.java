/*
 * Drives the e-mail log-in screen the way a user reaches it: with the intro marked as seen, launch
 * shows GlobalActivity and its log-in button opens LoginActivity. logIn fills the e-mail and
 * password fields, sets the agreement checkbox and presses the button, so each test only varies
 * those inputs and checks the screen reached, the toast shown or the session stored. The last test
 * writes its own language file before opening the screen to check where the agreement text comes
 * from.
 */
package com.elroria.crewApp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.GlobalActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.OpenPdfViewActivity;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.State;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppDriver toLogin() {
        // Marks the intro as seen so the launch is expected to show GlobalActivity.
        Steps.introSeen();
        AppDriver app = AppDriver.launch();
        app.current(GlobalActivity.class);
        app.click(R.id.btnLogin);
        app.current(LoginActivity.class);
        return app;
    }

    private void logIn(AppDriver app, String email, String password, boolean agree) {
        Steps.type(app.current(), R.id.email, email);
        Steps.type(app.current(), R.id.password, password);
        ((CheckBox) app.current().findViewById(R.id.loginCheck)).setChecked(agree);
        app.click(R.id.btn_Login);
    }

    @Test
    public void emailLogInOpensMain() {
        String email = Steps.email("login");
        State.Account account = Steps.member(email, true);
        AppDriver app = toLogin();
        logIn(app, email, "Passw0rd1", true);
        app.current(MainActivity.class);
        // The token saved on the device must map back to the very same server account object.
        assertSame(account, AppDriver.server().state.byToken(Steps.app().user.authToken));
        assertEquals(account.id, Steps.app().user.id);
    }

    @Test
    public void unverifiedEmailIsVerifiedFirst() {
        String email = Steps.email("unverified");
        // false leaves the e-mail unverified, so the same log-in detours through OtpVerifyActivity
        // before MainActivity.
        Steps.member(email, false);
        AppDriver app = toLogin();
        logIn(app, email, "Passw0rd1", true);
        app.current(OtpVerifyActivity.class);
        Steps.type(app.current(), R.id.etOtp, Steps.lastOtp(email));
        app.click(R.id.btnOtp);
        app.current(MainActivity.class);
        // The server profile records the verification as email_otp_verified equal to 1.
        assertEquals(1, standin.Records.profile(AppDriver.server().state.findByEmail(email)).get("email_otp_verified").getAsInt());
    }

    @Test
    public void agreementLinkOpensTheDocument() {
        AppDriver app = toLogin();
        TextView terms = app.current().findViewById(R.id.terms_text);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        app.settle();
        OpenPdfViewActivity pdf = app.current(OpenPdfViewActivity.class);
        assertEquals(Steps.app().user.termsandcondition, org.robolectric.Shadows.shadowOf((android.webkit.WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());
        // The document URL comes from the server, so it starts with the server's base URL.
        assertTrue(Steps.app().user.termsandcondition.startsWith(AppDriver.server().baseUrl()));
    }

    @Test
    public void screenAndServerRefuseBadLogIns() {
        String email = Steps.email("rules");
        Steps.member(email, true);
        AppDriver app = toLogin();
        // A wrong password is refused by the server; the later cases each break one rule: empty
        // e-mail, "Pa1" as password, agreement unchecked.
        logIn(app, email, "Wrong0pass", true);
        assertEquals("The e-mail address or password is incorrect", Steps.toast());
        logIn(app, "", "Passw0rd1", true);
        assertEquals("Please enter your email", Steps.toast());
        logIn(app, email, "Pa1", true);
        assertEquals("Please enter a valid password", Steps.toast());
        logIn(app, email, "Passw0rd1", false);
        assertEquals("Please agree to the service agreement and privacy policy", Steps.toast());
        // After all four refusals the app is still on the log-in screen.
        app.current(LoginActivity.class);
    }

    @Test
    public void aShortAgreementTextStillOpensLogin() throws Exception {
        // The default English strings are copied with k_agree_servicePolicy replaced by a short
        // German text, then saved as a one-element JSON array in language_file.json with LangCode
        // "en" selected in the "Language" preferences.
        JsonObject en = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/res/raw/default_language.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        en.addProperty("k_agree_servicePolicy", "Ich stimme den AGB zu");
        Files.write(new File(Steps.app().getFilesDir(), "language_file.json").toPath(), ("[" + en + "]").getBytes(StandardCharsets.UTF_8));
        Steps.app().getSharedPreferences("Language", 0).edit().putString("LangCode", "en").commit();
        AppDriver app = AppDriver.open(new Intent(Steps.app(), LoginActivity.class));
        // The screen opens and shows the whole override unchanged, read from that file.
        assertEquals("Ich stimme den AGB zu", ((TextView) app.current(LoginActivity.class).findViewById(R.id.terms_text)).getText().toString());
    }
}
