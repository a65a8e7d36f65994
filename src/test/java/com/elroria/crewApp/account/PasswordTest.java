/*
 * Covers the ways a password changes: a reset from the log-in screen by e-mail OTP, a change from
 * the settings screen, and the cases where a change is refused. Each flow types into the same
 * new-password and confirm fields through newPassword, and results are checked against the server
 * state, whose checkPassword tells which password an account now holds. Accounts made by
 * Steps.member or AppDriver.signIn start with the password "Passw0rd1".
 */
package com.elroria.crewApp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.CreatePasswordActivity;
import com.elroria.crewApp.activity.ForgotPasswordActivity;
import com.elroria.crewApp.activity.GlobalActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.elroria.crewApp.activity.UpdatePasswordActivity;
import com.elroria.crewApp.fragment.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.State;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private void logIn(AppDriver app, String email, String password) {
        Steps.type(app.current(), R.id.email, email);
        Steps.type(app.current(), R.id.password, password);
        ((CheckBox) app.current().findViewById(R.id.loginCheck)).setChecked(true);
        app.click(R.id.btn_Login);
    }

    private void newPassword(AppDriver app, String password, String confirm) {
        Steps.type(app.current(), R.id.etnewPass, password);
        Steps.type(app.current(), R.id.etcnfPass, confirm);
        app.click(R.id.btnewPass);
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        String email = Steps.email("forgot");
        Steps.member(email, true);
        Steps.introSeen();
        AppDriver app = AppDriver.launch();
        // The intro is marked as seen, so the first click hits the log-in button of the launch
        // screen.
        app.click(R.id.btnLogin);
        app.click(R.id.forgotPass);
        // An unknown address is refused with a toast first; the real address is then typed into
        // the same form.
        Steps.type(app.current(ForgotPasswordActivity.class), R.id.forgotemail, Steps.email("nobody"));
        app.click(R.id.forgetSend);
        assertEquals("No account is registered with this e-mail address", Steps.toast());
        Steps.type(app.current(), R.id.forgotemail, email);
        app.click(R.id.forgetSend);
        Steps.type(app.current(OtpVerifyActivity.class), R.id.etOtp, Steps.lastOtp(email));
        app.click(R.id.btnOtp);
        app.current(CreatePasswordActivity.class);
        // A confirmation that differs by one digit is refused; the matching pair then resets the
        // password and returns to LoginActivity.
        newPassword(app, "Renewed7pass", "Renewed8pass");
        assertEquals("Confirm password must be match", Steps.toast());
        newPassword(app, "Renewed7pass", "Renewed7pass");
        assertEquals("Your password has been reset. Please log in with your new password.", Steps.toast());
        app.current(LoginActivity.class);
        // The old password no longer works, while the new one opens MainActivity.
        logIn(app, email, "Passw0rd1");
        assertEquals("The e-mail address or password is incorrect", Steps.toast());
        logIn(app, email, "Renewed7pass");
        app.current(MainActivity.class);
    }

    private AppDriver toChangePassword() {
        // Settings is opened directly with an Intent; ll_ChangedPassword is its change-password
        // row.
        AppDriver app = AppDriver.open(new Intent(Steps.app(), SettingActivity.class));
        app.click(R.id.ll_ChangedPassword);
        return app;
    }

    /**
     * Fills the old password on UpdatePasswordActivity, then the new one twice.
     */
    private void change(AppDriver app, String old, String password) {
        Steps.type(app.current(UpdatePasswordActivity.class), R.id.oldPass, old);
        newPassword(app, password, password);
    }

    @Test
    public void passwordIsChangedFromSettings() {
        State.Account account = AppDriver.signIn(Steps.email("change"));
        AppDriver app = toChangePassword();
        change(app, "Wrong0pass", "Changed5pass");
        assertEquals("Your old password is incorrect", Steps.toast());
        change(app, "Passw0rd1", "Changed5pass");
        assertEquals("Your password has been updated", Steps.toast());
        app.current(SettingActivity.class);
        // The server accepts the new password for the account and refuses the old one.
        assertTrue(AppDriver.server().state.checkPassword(account, "Changed5pass"));
        assertFalse(AppDriver.server().state.checkPassword(account, "Passw0rd1"));
    }

    @Test
    public void socialUsersCannotChangeTheirPassword() {
        AppDriver.signIn(Steps.email("social"));
        // A non-empty social_token makes the change-password row refuse with a toast and stay on
        // SettingActivity.
        Steps.app().user.social_token = "linkedin-access-token";
        Steps.app().user.update(Steps.app());
        AppDriver app = toChangePassword();
        assertEquals("You cannot change the password of a social login account", Steps.toast());
        app.current(SettingActivity.class);
    }

    @Test
    public void anEndedSessionLogsOutToLogin() {
        State.Account account = AppDriver.signIn(Steps.email("ended"));
        // The app still holds its token, but the server no longer accepts it, so the change
        // request fails.
        AppDriver.server().state.revokeTokens(account);
        AppDriver app = toChangePassword();
        change(app, "Passw0rd1", "Changed5pass");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.current(LoginActivity.class);
        assertEquals(0, Steps.app().user.id);
        assertTrue(Steps.app().user.isLogedout);
        assertTrue(AppDriver.server().state.checkPassword(account, "Passw0rd1"));
    }
}
