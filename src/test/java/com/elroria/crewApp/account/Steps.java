package com.elroria.crewApp.account;

import android.app.Activity;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.fragment.SettingActivity;
import com.elroria.crewApp.userData.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Records;
import standin.State;

/** Small steps the account tests share. */
public final class Steps {
    private static final AtomicInteger count = new AtomicInteger();

    private Steps() {
    }

    static String email(String name) {
        return name + count.incrementAndGet() + "-" + System.nanoTime() + "@crew.example";
    }

    /** A server account with the password "Passw0rd1"; verified or waiting for its e-mail OTP. */
    static State.Account member(String email, boolean verified) {
        State.Account a = AppDriver.server().state.createAccount(email, "Passw0rd1");
        Records.profile(a).addProperty("email_otp_verified", verified ? 1 : 0);
        Records.profile(a).addProperty("is_loggedin_before", "Yes");
        return a;
    }

    /** Makes the member a Google user with a fresh ID token, the lock screen's mismatch count at zero. */
    public static Get googleMember(State.Account account, String googleId) {
        Records.profile(account).addProperty("google_id", googleId);
        Get device = app();
        Get.MISMACTCH_COUNT = 0;
        device.user.social_platform = "google";
        device.user.social_token = googleToken(googleId, account.email, 3600);
        device.user.update(device);
        return device;
    }

    static Get app() {
        return (Get) RuntimeEnvironment.getApplication();
    }

    /** The app has shown its intro and its video before: the launch goes to the landing screen. */
    static void introSeen() {
        app().getSharedPreferences(User.PREFS, 0).edit().putBoolean("skip_button_click", true).putBoolean("videoFirstTime", true).commit();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** From the main screen to the settings as a member goes: the profile card, then its settings button. */
    public static SettingActivity settings(AppDriver app) {
        app.click(R.id.basicprofile);
        app.click(R.id.btn_setting);
        return app.current(SettingActivity.class);
    }

    static String lastOtp(String to) {
        return AppDriver.server().outbox.lastOtp(to);
    }

    /** A Google ID token as Google's sign-in gives it for this app (a JWT of the account's claims). */
    static String googleToken(String id, String email) {
        return googleToken(id, email, 3600);
    }

    public static String googleToken(String id, String email, long lifeSeconds) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String claims = "{\"iss\":\"https://accounts.google.com\",\"aud\":\"" + Get.google_webClient + "\",\"sub\":\"" + id
                + "\",\"email\":\"" + email + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + lifeSeconds) + ",\"n\":" + count.incrementAndGet() + "}";
        return b.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".c2lnbmF0dXJl";
    }
}
