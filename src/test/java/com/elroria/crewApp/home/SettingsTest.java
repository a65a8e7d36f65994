/*
 * Drives the settings screen, reached through Steps.settings after sign-in and launch: switching
 * the language to Arabic through the wheel dialog, and reading the version label and following the
 * password and PIN links. The chosen language outlives a test, so the @After method reloads the
 * default texts before the next one.
 */
package com.elroria.crewApp.home;

import static com.elroria.crewApp.home.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.Passcode.Activities.PinStatus;
import com.elroria.crewApp.R;
import com.elroria.crewApp.account.Steps;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.UpdatePasswordActivity;
import com.elroria.crewApp.customDialog.WheelView;
import com.elroria.crewApp.fragment.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Sign-in must come before launch; Steps.settings then walks from the main screen to settings.
     */
    private static AppDriver settings(String email) {
        AppDriver.signIn(email);
        AppDriver app = AppDriver.launch();
        Steps.settings(app);
        return app;
    }

    /** The texts are kept for the whole run: later tests get English again. */
    @After
    public void englishAgain() {
        // loadDefaultFile on a freshly built SettingActivity restores English, so later tests do
        // not see Arabic labels.
        Robolectric.buildActivity(SettingActivity.class).create().get().loadDefaultFile();
    }

    /**
     * A down and an up 50 ms apart at the horizontal centre and the given y, relative to the view,
     * which the wheel reads as a tap on a row.
     */
    private static void tap(View v, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, y, 0));
    }

    @Test
    public void arabicDownloadsItsFileAndRestartsTheMainScreenRightToLeft() {
        AppDriver app = settings("home.arabic@crew.example");
        app.click(R.id.ll_language);
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_one);
        // The row below the middle one: Arabic.
        tap(wheel, wheel.getHeight() / 2f + wheel.getHeight() / 5f);
        app.settle();
        // Done applies the language; the main screen is rebuilt.
        Home.dialogClick(R.id.txt_done);
        app.settle();
        MainActivity main = app.current(MainActivity.class);
        // The driver's activity list holds MainActivity alone, so settings is not left behind.
        assertEquals("[MainActivity]", app.describe());
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.findViewById(R.id.root).getLayoutDirection());
        assertEquals("الرئيسية", text(main, R.id.menu_home));
        // The language code is kept in the Language preferences under LangCode.
        assertEquals("ar", main.getSharedPreferences("Language", 0).getString("LangCode", ""));
    }

    @Test
    public void linksAndVersionLabel() {
        AppDriver app = settings("home.settings@crew.example");
        // Expected form: "Version :" and two spaces, a version with no blanks, "Build :" with
        // digits, then "( Prod )".
        assertTrue(text(app.current(), R.id.txt_app_details).matches("Version :  \\S+ Build : \\d+ \\( Prod \\)"));
        app.click(R.id.ll_ChangedPassword);
        app.current(UpdatePasswordActivity.class);
        // Back returns to settings so the PIN link can be clicked.
        app.back();
        app.click(R.id.ll_managePin);
        app.current(PinStatus.class);
    }
}
