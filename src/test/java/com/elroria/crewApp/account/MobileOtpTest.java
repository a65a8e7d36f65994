/*
 * Walks the mobile-number OTP screen through its checks in order: no code, a short code, a wrong
 * code, then the right one. The screen is opened with act "update", the number in "email" and the
 * country code as extras; after the right code it finishes with RESULT_OK and "success", and the
 * server profile holds the verified number.
 */
package com.elroria.crewApp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.elroria.crewApp.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Records;
import standin.State;

/** The mobile-number OTP as the profile screens open it (act "update", the number in "email"). */
@RunWith(RobolectricTestRunner.class)
public class MobileOtpTest {

    @Test
    public void verifiedNumberReturnsOk() {
        State.Account account = AppDriver.signIn(Steps.email("mobile"));
        AppDriver app = AppDriver.open(new Intent(Steps.app(), OtpVerifyActivity.class)
                .putExtra("act", "update").putExtra("email", "501234567").putExtra("countryCode", "971"));
        OtpVerifyActivity screen = app.current(OtpVerifyActivity.class);
        // Resend asks the server for a code, which is sent to "+971501234567": the country code
        // and the number joined after a plus.
        app.click(R.id.resend);
        String otp = Steps.lastOtp("+971501234567");
        app.click(R.id.btnOtp);
        assertEquals("Please enter OTP", Steps.toast());
        // Dropping the first character gives a code one digit short.
        Steps.type(screen, R.id.etOtp, otp.substring(1));
        app.click(R.id.btnOtp);
        assertEquals("Please enter a valid OTP", Steps.toast());
        // Picks "000000", or "111111" when the real code happens to be "000000", so the typed code
        // is always wrong.
        Steps.type(screen, R.id.etOtp, otp.equals("000000") ? "111111" : "000000");
        app.click(R.id.btnOtp);
        assertEquals("The code is wrong or has expired", Steps.toast());
        assertFalse(screen.isFinishing());
        Steps.type(screen, R.id.etOtp, otp);
        app.click(R.id.btnOtp);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("success", shadowOf(screen).getResultIntent().getStringExtra(Constants.RETURN_VALUE));
        assertEquals("1", Records.profile(account).get("mobile_verified").getAsString());
        assertEquals("501234567", Records.profile(account).get("phone").getAsString());
    }
}
