/*
 * Robolectric tests of the first run: the four-page intro, skipping through the intro video to the
 * landing screen, and the landing screen's three buttons. describe() lists the open activities
 * bottom to top, so its strings check both what is showing and what lies beneath it.
 */
package com.elroria.crewApp.launch;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.GlobalActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.RegistrationActivity;
import com.elroria.crewApp.activity.SlidingActivity;
import com.elroria.crewApp.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroLandingTest {

    @Test
    public void introShowsFourPagesAndSkipLeadsToTheLandingScreenForGood() {
        AppDriver run = AppDriver.launch();
        SlidingActivity intro = run.current(SlidingActivity.class);
        assertEquals(4, ((ViewPager) intro.findViewById(R.id.viewPager)).getAdapter().getCount());

        // Skip opens the video over the landing screen, and closing the video leaves only the
        // landing screen.
        run.click(R.id.txt_skip);
        assertEquals("the intro video opens once, over the landing screen", "[GlobalActivity, VIdeoAct]", run.describe());
        run.click(R.id.txt_close);
        assertEquals("[GlobalActivity]", run.describe());

        // A second launch goes straight to the landing screen, so the skip is remembered across
        // launches.
        assertEquals("[GlobalActivity]", AppDriver.launch().describe());
    }

    @Test
    public void landingScreenOpensSignUpLogInAndGuestSearch() {
        AppDriver run = AppDriver.launch();
        // Get started also passes through the video, which is closed before the landing screen is
        // checked.
        run.click(R.id.btn_get_started);
        run.click(R.id.txt_close);
        GlobalActivity landing = run.current(GlobalActivity.class);
        assertEquals("Search Jobs", ((Button) landing.findViewById(R.id.btnSearchjob)).getText().toString());

        run.click(R.id.btnSignup);
        run.current(RegistrationActivity.class);
        run.back();
        run.click(R.id.btnLogin);
        run.current(LoginActivity.class);
        run.back();
        run.click(R.id.btnSearchjob);
        // Guest search opens MainActivity with FROM set to "search".
        assertEquals("search", run.current(MainActivity.class).getIntent().getStringExtra(Constants.FROM));
    }
}
