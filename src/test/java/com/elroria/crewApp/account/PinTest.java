/*
 * Exercises the app's 4-digit PIN lock: setting it from Manage PIN after an e-mail OTP, entering
 * it at launch and on return, the lockout after five wrong entries, resetting a forgotten PIN by
 * e-mail OTP or by password, changing and removing it, and logging out from the lock screen.
 * pinUser signs in and saves a PIN on the stored user, and stored reloads that user so each check
 * reads what was persisted. enterPin, createPin and verifyByEmail each fill one screen and press
 * its button, and verifyByEmail ends on Create_Pin.
 */
package com.elroria.crewApp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.Passcode.Activities.Create_New_Pin;
import com.elroria.crewApp.Passcode.Activities.Create_Pin;
import com.elroria.crewApp.Passcode.Activities.Email_Submit;
import com.elroria.crewApp.Passcode.Activities.Enter_Pin;
import com.elroria.crewApp.Passcode.Activities.Forgot_PIN;
import com.elroria.crewApp.Passcode.Activities.PinStatus;
import com.elroria.crewApp.Passcode.Activities.Verify_Password;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.elroria.crewApp.api.allJob.JobPayload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.userData.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /**
     * Passing "" leaves the user without a PIN; update saves the change so later launches read it.
     */
    private static State.Account pinUser(String email, String pin) {
        State.Account account = AppDriver.signIn(email);
        Steps.app().user.pin_number = pin;
        Steps.app().user.update(Steps.app());
        return account;
    }

    /**
     * Builds a new User from the app context, so assertions see saved values rather than
     * Steps.app().user.
     */
    private static User stored() {
        return new User(Steps.app());
    }

    private static void enterPin(AppDriver app, String pin) {
        Steps.type(app.current(Enter_Pin.class), R.id.txt_pin_entry, pin);
        app.click(R.id.submit);
    }

    /** Creates the PIN twice on Create_Pin (or Create_New_Pin). */
    private static void createPin(AppDriver app, String pin, String confirm) {
        Steps.type(app.current(), R.id.txt_pin_entry, pin);
        Steps.type(app.current(), R.id.txt_confirm_pin_entry, confirm);
        app.click(R.id.submit);
    }

    /** Email_Submit sends the OTP to the user's address, OtpVerifyActivity ("emailSubmit") checks it. */
    private static void verifyByEmail(AppDriver app, String email) {
        // The address field is prefilled with the account's e-mail; the OTP sent there is then
        // typed into OtpVerifyActivity.
        assertEquals(email, ((TextView) app.current(Email_Submit.class).findViewById(R.id.et_email)).getText().toString());
        app.click(R.id.submit);
        Steps.type(app.current(OtpVerifyActivity.class), R.id.etOtp, Steps.lastOtp(email));
        app.click(R.id.btnOtp);
        app.current(Create_Pin.class);
    }

    /** Manage PIN, reached from the main screen through the settings. */
    private static void toManagePin(AppDriver app) {
        Steps.settings(app);
        app.click(R.id.ll_managePin);
        app.current(PinStatus.class);
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    @Test
    public void pinIsSetFromSettingsAfterTheEmailOtp() {
        String email = Steps.email("setpin");
        pinUser(email, "");
        AppDriver app = AppDriver.launch();
        toManagePin(app);
        // With no PIN the status offers to set one, and btn_pin leads through the e-mail check to
        // Create_Pin.
        assertEquals("Set a 4-digit PIN to secure your account.", text(app, R.id.txt_status));
        app.click(R.id.btn_pin);
        verifyByEmail(app, email);
        // Blank and mismatched PINs are refused with toasts before the matching pair is saved.
        createPin(app, "", "");
        assertEquals("PIN cannot be blank", Steps.toast());
        createPin(app, "1357", "1375");
        assertEquals("PIN and confirm PIN do not match", Steps.toast());
        createPin(app, "1357", "1357");
        app.current(MainActivity.class);
        // Only MainActivity is left on the stack once the PIN is saved.
        assertEquals("[MainActivity]", app.describe());
        assertEquals("1357", stored().pin_number);
    }

    @Test
    public void rightPinAtLaunchOpensMain() {
        pinUser(Steps.email("unlock"), "2468");
        AppDriver app = AppDriver.launch();
        enterPin(app, "1111");
        // A wrong PIN shows a popup titled "Wrong PIN"; lincross closes it.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Wrong PIN", ((TextView) popup.findViewById(R.id.txt_wrongpin_title)).getText().toString());
        popup.findViewById(R.id.lincross).performClick();
        enterPin(app, "2468");
        app.current(MainActivity.class);
    }

    @Test
    public void fifthWrongPinLocksTheAppUntilThePinIsReset() {
        String email = Steps.email("lockout");
        pinUser(email, "2468");
        // Get.NO_PIN_SCREEN_VIEW is static, so it is set to false before launching.
        Get.NO_PIN_SCREEN_VIEW = false;
        AppDriver app = AppDriver.launch();
        // Four wrong entries each show the popup but leave the saved PIN as it was.
        for (int i = 1; i <= 4; i++) {
            enterPin(app, "1111");
            ShadowDialog.getLatestDialog().findViewById(R.id.lincross).performClick();
            assertEquals("2468", stored().pin_number);
        }
        // The fifth wrong entry locks: the popup shows textdel, the saved PIN is cleared and
        // wrong_pin_statuss becomes "wrongpin".
        enterPin(app, "1111");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.findViewById(R.id.textdel).isShown());
        assertEquals("", stored().pin_number);
        assertEquals("wrongpin", stored().wrong_pin_statuss);
        // txtDel starts the reset at Email_Submit; going back returns to Enter_Pin, where an empty
        // entry keeps that screen open.
        popup.findViewById(R.id.txtDel).performClick();
        app.settle();
        app.current(Email_Submit.class);
        app.back();
        enterPin(app, "");
        app.current(Enter_Pin.class);
        // A fresh launch while the lockout is saved opens Forgot_PIN instead of Enter_Pin.
        AppDriver next = AppDriver.launch();
        next.current(Forgot_PIN.class);
        next.back();

        // Leaving and returning shows the lock again; a wrong PIN there keeps the lockout.
        app.click(R.id.resetpin);
        app.leaveAndReturn();
        app.current(Enter_Pin.class);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.textdel).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDel).performClick();
        app.settle();
        // Going back after txtDel leaves Email_Submit and returns to Enter_Pin for the next wrong
        // entry.
        app.back();
        enterPin(app, "1111");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.textdel).isShown());
        assertEquals("wrongpin", stored().wrong_pin_statuss);

        // The lockout ends through the full reset: e-mail OTP, a new PIN, and then that PIN
        // unlocks after a return.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDel).performClick();
        app.settle();
        verifyByEmail(app, email);
        createPin(app, "1593", "1593");
        app.leaveAndReturn();
        enterPin(app, "1593");
        app.current(MainActivity.class);
    }

    @Test
    public void wrongPinsCountOnWhenThePinScreenOpensAgain() {
        pinUser(Steps.email("recount"), "2468");
        // Each wrong entry is made on a newly launched Enter_Pin; the fifth still triggers the
        // lock, so the count carries over between openings.
        for (int i = 1; i <= 5; i++) {
            Get.NO_PIN_SCREEN_VIEW = false;
            enterPin(AppDriver.launch(), "1111");
        }
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.textdel).isShown());
        assertEquals("wrongpin", stored().wrong_pin_statuss);
    }

    @Test
    public void forgottenPinIsResetByEmailOtp() {
        String email = Steps.email("resetotp");
        pinUser(email, "");
        // A saved "wrongpin" status with no PIN is the state the lockout leaves, so launch opens
        // Forgot_PIN.
        Steps.app().user.wrong_pin_statuss = "wrongpin";
        Steps.app().user.update(Steps.app());
        AppDriver app = AppDriver.launch();
        app.current(Forgot_PIN.class);
        app.click(R.id.resendpin_otp);
        verifyByEmail(app, email);
        createPin(app, "8642", "8642");
        app.current(MainActivity.class);
        assertEquals("8642", stored().pin_number);
        // Saving the new PIN also clears the lockout status.
        assertEquals("", stored().wrong_pin_statuss);
    }

    @Test
    public void forgottenPinIsResetByPassword() {
        pinUser(Steps.email("resetpass"), "");
        Steps.app().user.wrong_pin_statuss = "wrongpin";
        Steps.app().user.update(Steps.app());
        AppDriver app = AppDriver.launch();
        // The password route checks the account password and refuses a wrong one with the same
        // message as the log-in screen.
        app.click(R.id.resendpin_password);
        Steps.type(app.current(Verify_Password.class), R.id.et_password, "Wrong0pass");
        app.click(R.id.submit);
        assertEquals("The e-mail address or password is incorrect", Steps.toast());
        Steps.type(app.current(), R.id.et_password, "Passw0rd1");
        app.click(R.id.submit);
        createPin(app, "9753", "9753");
        app.current(MainActivity.class);
        assertEquals("9753", stored().pin_number);
    }

    @Test
    public void pinIsChangedAndRemovedFromSettings() {
        pinUser(Steps.email("manage"), "2468");
        AppDriver app = AppDriver.launch();
        enterPin(app, "2468");
        toManagePin(app);
        // With a PIN set, btn_pin leads to Create_New_Pin without the e-mail check, and saving
        // returns to PinStatus.
        assertEquals("PIN is already set", text(app, R.id.txt_status));
        app.click(R.id.btn_pin);
        app.current(Create_New_Pin.class);
        createPin(app, "1470", "1470");
        app.current(PinStatus.class);
        assertEquals("1470", stored().pin_number);
        // btn_remove clears the saved PIN at once, and the status text offers to set one again.
        app.click(R.id.btn_remove);
        assertEquals("", stored().pin_number);
        assertEquals("Set a 4-digit PIN to secure your account.", text(app, R.id.txt_status));
    }

    @Test
    public void logOutFromThePinScreenEndsTheSession() {
        State.Account account = pinUser(Steps.email("pinlogout"), "2468");
        String token = Steps.app().user.authToken;
        AppDriver app = AppDriver.launch();
        // txt_logout asks for confirmation; txt_yes revokes the token on the server and clears the
        // saved user.
        app.click(R.id.txt_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        app.settle();
        app.current(LoginActivity.class);
        assertNull(AppDriver.server().state.byToken(token));
        assertEquals(0, stored().id);
        assertEquals("", stored().pin_number);
        assertEquals("", stored().password);
        assertTrue(stored().isLogedout);
    }

    @Test
    public void returningToTheAppAsksForThePinExceptAfterAChooser() {
        pinUser(Steps.email("return"), "2468");
        Get.NO_PIN_SCREEN_VIEW = false;
        AppDriver app = AppDriver.launch();
        enterPin(app, "2468");
        MainActivity main = app.current(MainActivity.class);
        app.leaveAndReturn();
        // Returning from the background opens Enter_Pin with type "application".
        assertEquals("application", app.current(Enter_Pin.class).getIntent().getStringExtra("type"));
        enterPin(app, "2468");
        app.current(MainActivity.class);
        // The job list's share button opens the system chooser in front of the app.
        main.createDynamicaLink(new com.google.gson.Gson().fromJson("{\"job_id\":7,\"title\":\"Driller\"}", JobPayload.class));
        app.settle();
        // The last intent sent outside the app is the chooser, and returning from it goes straight
        // to MainActivity without asking for the PIN.
        assertEquals(Intent.ACTION_CHOOSER, app.external.get(app.external.size() - 1).getAction());
        app.leaveAndReturn();
        app.current(MainActivity.class);
    }
}
