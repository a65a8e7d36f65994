/*
 * Robolectric tests of app start-up against the test server's launch data. They cover downloading
 * the language file and falling back when offline, the forced and optional update dialogs, and
 * routing by stored preferences and user fields. Tests edit the server's shared "launch" object in
 * place, so the @After method puts back the language file path and both version numbers after
 * every test. The offline and routing tests write files, SharedPreferences and user fields
 * directly to set up what an earlier run would have left behind.
 */
package com.elroria.crewApp.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.Passcode.Activities.Enter_Pin;
import com.elroria.crewApp.Passcode.Activities.Forgot_PIN;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.GlobalActivity;
import com.elroria.crewApp.activity.LoginActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.SlidingActivity;
import com.elroria.crewApp.activity.SplashScreenActivity;
import com.elroria.crewApp.application.Get;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The application object, whose stored user and files directory the tests read and change.
     */
    private final Get app = (Get) RuntimeEnvironment.getApplication();

    /**
     * Resets the values a test may change: the English file path, and the minimum and latest
     * Android versions back to 1.0.
     */
    @After
    public void restoreServerData() {
        JsonObject launch = AppDriver.server().state.data("launch");
        launch.getAsJsonObject("languages").getAsJsonObject("en").addProperty("file", "src/main/res/raw/default_language.json");
        JsonObject versions = launch.getAsJsonObject("versions").getAsJsonObject("ANDROID");
        versions.addProperty("minimum", "1.0");
        versions.addProperty("latest", "1.0");
    }

    @Test
    public void launchDownloadsTheLanguageFileAndShowsItsTexts() throws Exception {
        // Serves a copy of the bundled English file with one key changed. Seeing "Later, please"
        // on screen proves the downloaded file was used rather than the built-in one.
        JsonObject en = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/res/raw/default_language.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        en.addProperty("k_skipfor_now", "Later, please");
        File served = File.createTempFile("lang-en", ".json");
        Files.write(served.toPath(), en.toString().getBytes(StandardCharsets.UTF_8));
        AppDriver.server().state.data("launch").getAsJsonObject("languages").getAsJsonObject("en").addProperty("file", served.getPath());

        AppDriver run = AppDriver.launch();

        SlidingActivity intro = run.current(SlidingActivity.class);
        assertEquals("Later, please", ((TextView) intro.findViewById(R.id.txt_skip)).getText().toString());
        // The download is kept as language_file.json in the files directory, the same file the
        // offline test writes by hand.
        assertTrue(new File(app.getFilesDir(), "language_file.json").exists());
        // The privacy policy link starts with the server's base URL, so launch also stores links
        // taken from the server.
        assertTrue(app.user.privacy_policy.startsWith(AppDriver.server().baseUrl()));
    }

    @Test
    public void offlineLaunchUsesTheStoredOrTheDefaultFile() throws Exception {
        // With no active network the launch is offline, and with nothing stored the default text
        // shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppDriver first = AppDriver.launch();
        assertEquals("Skip for Now", ((TextView) first.current(SlidingActivity.class).findViewById(R.id.txt_skip)).getText().toString());

        // A stored file, shaped as a JSON array with one object of keys, together with LangCode
        // "en" in the Language preferences, is what the offline launch reads.
        Files.write(new File(app.getFilesDir(), "language_file.json").toPath(),
                "[{\"k_skipfor_now\":\"Stored skip\"}]".getBytes(StandardCharsets.UTF_8));
        app.getSharedPreferences("Language", 0).edit().putString("LangCode", "en").commit();
        AppDriver second = AppDriver.launch();
        assertEquals("Stored skip", ((TextView) second.current(SlidingActivity.class).findViewById(R.id.txt_skip)).getText().toString());
    }

    @Test
    public void versionCheckBlocksOrOffersTheUpdate() {
        JsonObject versions = AppDriver.server().state.data("launch").getAsJsonObject("versions").getAsJsonObject("ANDROID");
        // A minimum of 2.0 forces the update. The splash screen stays on top with a dialog that
        // names 2.0.
        versions.addProperty("minimum", "2.0");
        versions.addProperty("latest", "2.0");
        AppDriver forced = AppDriver.launch();
        forced.current(SplashScreenActivity.class);
        Dialog force = ShadowDialog.getLatestDialog();
        assertTrue(force.isShowing());
        assertTrue(((TextView) force.findViewById(R.id.txt_description)).getText().toString().contains("2.0"));

        // With the minimum back at 1.0 and latest still 2.0, the update is only offered, and No
        // continues to the intro.
        versions.addProperty("minimum", "1.0");
        AppDriver offered = AppDriver.launch();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Update", ((TextView) update.findViewById(R.id.txt_yes)).getText().toString());
        update.findViewById(R.id.txt_no).performClick();
        offered.settle();
        offered.current(SlidingActivity.class);
    }

    @Test
    public void backOnTheUpdateOfferStillOpensTheApp() {
        AppDriver.server().state.data("launch").getAsJsonObject("versions").getAsJsonObject("ANDROID").addProperty("latest", "2.0");
        AppDriver offered = AppDriver.launch();
        // Back on the optional dialog must also lead on to the intro, just as No does.
        ShadowDialog.getLatestDialog().onBackPressed();
        offered.settle();
        offered.current(SlidingActivity.class);
    }

    @Test
    public void launchRoutesByTheStoredState() {
        // skip_button_click in GETUserData sends the launch to the landing screen, with the video
        // over it.
        app.getSharedPreferences("GETUserData", 0).edit().putBoolean("skip_button_click", true).commit();
        assertEquals("[GlobalActivity, VIdeoAct]", AppDriver.launch().describe());

        AppDriver.signIn("route@crew.example");
        assertEquals(MainActivity.class, AppDriver.launch().current().getClass());

        // A stored PIN routes to PIN entry. update(app) saves the change so the next launch reads
        // it.
        app.user.pin_number = "1234";
        app.user.update(app);
        assertEquals(Enter_Pin.class, AppDriver.launch().current().getClass());

        app.user.pin_number = "";
        // wrong_pin_statuss set to "wrongpin" with no PIN routes to Forgot_PIN.
        app.user.wrong_pin_statuss = "wrongpin";
        app.user.update(app);
        assertEquals(Forgot_PIN.class, AppDriver.launch().current().getClass());

        app.user.wrong_pin_statuss = "";
        // This step relies on the earlier launches in the same test. Once the user is removed,
        // those launches have marked the dashboard as seen, so log-in opens instead of the intro.
        app.user.remove(app);
        assertEquals("the dashboard was seen, so log-in comes next", LoginActivity.class, AppDriver.launch().current().getClass());
    }
}
