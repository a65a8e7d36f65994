/*
 * Drives the registration screens through AppDriver and then reads what the server recorded to
 * check each outcome. The helpers build on one another: toRegistration reaches the sign-up screen,
 * registerNow fills and submits the password form, and enterOtp submits a code on the verification
 * screen. The tests cover e-mail OTP verification with a resent code, a declined account switch,
 * the two-step sign-up form sent for review, and the form's refusal messages. Server state is read
 * through AppDriver.server().state, and the device's session through Steps.app().
 */
package com.elroria.crewApp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.GlobalActivity;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.elroria.crewApp.activity.RegistrationActivity;
import com.elroria.crewApp.activity.UpdateProfileForm;
import com.elroria.crewApp.api.signUpFormOne.Payload;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import standin.Records;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * The intro flags are written before launch so the app opens on GlobalActivity rather than the
     * intro. Each bare current(Class) call names the screen that step must have reached.
     */
    private AppDriver toRegistration() {
        Steps.introSeen();
        AppDriver app = AppDriver.launch();
        app.current(GlobalActivity.class);
        app.click(R.id.btnSignup);
        app.current(RegistrationActivity.class);
        return app;
    }

    /**
     * The three fields are set with setText on whatever activity is current, and register is
     * tapped. Nothing is checked here, so callers read the toast or the next screen.
     */
    private void registerNow(AppDriver app, String email, String password, String confirm) {
        Steps.type(app.current(), R.id.et_email, email);
        Steps.type(app.current(), R.id.et_password, password);
        Steps.type(app.current(), R.id.et_confirmPass, confirm);
        app.click(R.id.btn_registerNow);
    }

    /**
     * Same pattern on the OTP screen: the code is typed, then the verify button is tapped.
     */
    private void enterOtp(AppDriver app, String otp) {
        Steps.type(app.current(), R.id.etOtp, otp);
        app.click(R.id.btnOtp);
    }

    /**
     * Trace: the first code is captured, resend issues a different one, the stale first code is
     * refused, and the latest code passes. The confirmation dialog then leads to the profile form,
     * whose autofill payload must carry the new account's id.
     */
    @Test
    public void registerVerifiesTheEmailThenOpensTheProfileForm() {
        String email = Steps.email("register");
        AppDriver app = toRegistration();
        registerNow(app, email, "Fresh1pass", "Fresh1pass");
        app.current(OtpVerifyActivity.class);
        String first = Steps.lastOtp(email);
        app.click(R.id.resend);
        assertNotEquals(first, Steps.lastOtp(email));
        enterOtp(app, first);
        assertEquals("The code is wrong or has expired", Steps.toast());
        enterOtp(app, Steps.lastOtp(email));
        // The dialog shown after verification is answered with yes directly on its view; settle
        // lets the next activity start before it is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        app.settle();
        Payload autofill = (Payload) app.current(UpdateProfileForm.class).getIntent().getSerializableExtra("autofillData");
        State.Account account = AppDriver.server().state.findByEmail(email);
        // The payload keeps the id as a String, so the server's id is converted with
        // String.valueOf before comparing.
        assertEquals(String.valueOf(account.id), autofill.getCrewUserData().getId());
        assertEquals(1, Records.profile(account).get("email_otp_verified").getAsInt());
        assertEquals(account, AppDriver.server().state.byToken(Steps.app().user.authToken));
        assertTrue(AppDriver.server().state.checkPassword(account, "Fresh1pass"));
    }

    /**
     * An earlier e-mail stored under "email" in the "TimesheetData" preferences makes registering
     * a different address ask about switching. Answering no must leave the register button enabled
     * for another try.
     */
    @Test
    public void declinedAccountSwitchLeavesRegisterUsable() {
        Steps.app().getSharedPreferences("TimesheetData", 0).edit().putString("email", Steps.email("earlier")).commit();
        AppDriver app = toRegistration();
        registerNow(app, Steps.email("switch"), "Fresh1pass", "Fresh1pass");
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_no).performClick();
        app.settle();
        assertTrue(app.current(RegistrationActivity.class).findViewById(R.id.btn_registerNow).isEnabled());
    }

    /**
     * Focuses the field, types a prefix, and lets the looper settle so suggestions can filter. It
     * then calls the field's own item-click listener for position 0, as a tap on the first
     * suggestion would, passing null as the parent.
     */
    private void pick(AppDriver app, int id, String typed) {
        AutoCompleteTextView field = app.current().findViewById(id);
        field.requestFocus();
        field.setText(typed);
        app.settle();
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
    }

    /**
     * "Ind" takes the first suggestion for both country and nationality; masterName later turns
     * the stored ids back into "India" and "Indian". Submitting before the agreement box is ticked
     * only shows a toast. Ticking it leads to the thank-you dialog, and closing that returns to
     * GlobalActivity.
     */
    @Test
    public void twoStepSignUpIsSentForReview() {
        String email = Steps.email("signup");
        AppDriver app = toRegistration();
        RegistrationActivity screen = app.current(RegistrationActivity.class);
        Steps.type(screen, R.id.name, "Ana Lima");
        ((CountryCodePicker) screen.findViewById(R.id.ccp)).setCountryForPhoneCode(91);
        Steps.type(screen, R.id.mobile, "9876543210");
        Steps.type(screen, R.id.email, email);
        pick(app, R.id.country, "Ind");
        pick(app, R.id.nationality, "Ind");
        app.click(R.id.next_btn);
        pick(app, R.id.role, "Dri");
        pick(app, R.id.desclipne, "Dri");
        // Step two lives in the same RegistrationActivity, so the screen captured at step one
        // still finds R.id.dob. The eight typed digits are shown as 14/03/1990 and stored as
        // 1990-03-14.
        Steps.type(screen, R.id.dob, "14031990");
        assertEquals("14/03/1990", ((android.widget.TextView) screen.findViewById(R.id.dob)).getText().toString());
        app.click(R.id.submit_btn);
        assertEquals("Please accept the Service agreement and Privacy Policy first.", Steps.toast());
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        app.click(R.id.submit_btn);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("Thank you for registering!", ((android.widget.TextView) thanks.findViewById(R.id.congrats)).getText().toString());
        thanks.findViewById(R.id.close).performClick();
        app.settle();
        app.current(GlobalActivity.class);
        // Only the first word of the typed name is expected in first_name, and the new profile's
        // status is "Under Review".
        JsonObject profile = Records.profile(AppDriver.server().state.findByEmail(email));
        assertEquals("Ana", profile.get("first_name").getAsString());
        assertEquals("91", profile.get("phone_code").getAsString());
        assertEquals("1990-03-14", profile.get("dob").getAsString());
        assertEquals("Under Review", profile.get("status").getAsString());
        assertEquals("India", masterName("countries", profile.get("country_id").getAsString()));
        assertEquals("Indian", masterName("nationalities", profile.get("nationality_id").getAsString()));
    }

    /**
     * Scans the server's "master" data array named by list for an entry whose id string equals id.
     * Ids are compared as strings because the profile stores them that way. It returns null when
     * nothing matches, so the caller's assertEquals fails instead of throwing.
     */
    private static String masterName(String list, String id) {
        for (com.google.gson.JsonElement e : AppDriver.server().state.data("master").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /**
     * Each attempt uses a fresh address from Steps.email, so only the password rule decides the
     * toast. In order: a mismatch, "ab1" too short, letters only, digits only, and finally a valid
     * password with an address already taken.
     */
    @Test
    public void registrationRefusesBadPasswordsAndTakenAddresses() {
        String taken = Steps.email("taken");
        // A verified server account is created first, so this address already counts as
        // registered.
        Steps.member(taken, true);
        AppDriver app = toRegistration();
        registerNow(app, Steps.email("new"), "Fresh1pass", "Fresh2pass");
        assertEquals("Password and confirm password do not match", Steps.toast());
        registerNow(app, Steps.email("new"), "ab1", "ab1");
        assertEquals("Password must be 6 to 20 characters with no spaces", Steps.toast());
        registerNow(app, Steps.email("new"), "abcdefgh", "abcdefgh");
        assertEquals("Please also enter a number", Steps.toast());
        registerNow(app, Steps.email("new"), "12345678", "12345678");
        assertEquals("Please also enter a letter", Steps.toast());
        registerNow(app, taken, "Fresh1pass", "Fresh1pass");
        assertEquals("This e-mail address is already registered. Please log in.", Steps.toast());
        // After the refusals the app is still on RegistrationActivity, and next with an empty name
        // sets an error on the name field.
        app.current(RegistrationActivity.class);
        app.click(R.id.next_btn);
        assertEquals("Please enter a valid name", ((android.widget.TextView) app.current().findViewById(R.id.name)).getError().toString());
    }
}
