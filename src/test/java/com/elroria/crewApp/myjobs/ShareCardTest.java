/*
 * Exercises the share-card flow. A member with one education and four experiences opens the share
 * screen and picks entries for each field in a selection screen; the picks are written back into
 * the fields as comma-joined text. The first test then builds the card image, waits for the share
 * chooser and reads the image through its file-provider Uri. The second test checks the
 * three-experience limit and that Next stays disabled until every field is filled. tick selects
 * one row and settles, so picks land in the order they are ticked.
 */
package com.elroria.crewApp.myjobs;

import static com.elroria.crewApp.myjobs.MyJobs.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.ShareJobActivity;
import com.elroria.crewApp.activity.ShareJobEduExpeCallback;
import com.elroria.crewApp.activity.ShareJobStatusActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.Records;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class ShareCardTest {

    /** A member with one education and four experiences, on the share screen as the dashboard opens it. */
    private static AppDriver shareScreen(String email) {
        // The education and experiences are added straight to the server records, giving the
        // selection lists one education row and experience rows 0 to 3 in this order.
        State.Account a = AppDriver.signIn(email);
        JsonObject education = new JsonObject();
        education.addProperty("degree", "BSc Petroleum Engineering");
        Records.educations(a).add(education);
        for (String company : new String[]{"North Rigs", "Gulf Drilling", "Atlas Marine", "Delta Wells"}) {
            JsonObject experience = new JsonObject();
            experience.addProperty("company", company);
            Records.experiences(a).add(experience);
        }
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ShareJobActivity.class)
                .putExtra("type", "Text").putExtra("jobDescription", "Omar is working as crew and is on hitch."));
    }

    private static RecyclerView choices(AppDriver app) {
        // The education, experience and expertise selection screens are all read through this one
        // list id.
        return app.current(ShareJobEduExpeCallback.class).findViewById(R.id.rv_nationality);
    }

    private static void tick(AppDriver app, int position) {
        row(app, choices(app), position).findViewById(R.id.rd_selected).performClick();
        app.settle();
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    @Test
    public void profileCardIsComposedFromThePicksAndOfferedToShare() throws Exception {
        AppDriver app = shareScreen("share.card@crew.test");
        app.click(R.id.et_education);
        tick(app, 0);
        app.click(R.id.btn_done);
        app.click(R.id.et_experience);
        // Ticking row 1 before row 0 gives "Gulf Drilling,North Rigs": the field keeps the order
        // of the ticks, not the list order.
        tick(app, 1);
        tick(app, 0);
        app.click(R.id.btn_done);
        app.click(R.id.et_myExpertise);
        // The specialisation added from the dialog takes row 0, so ticking rows 0 then 1 puts it
        // ahead of Well control.
        app.click(R.id.const_addSpecialization);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("Jack-up moves");
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        app.settle();
        assertEquals("Your specialisation has been added", ShadowToast.getTextOfLatestToast());
        tick(app, 0);
        tick(app, 1);
        app.click(R.id.btn_done);
        assertEquals("BSc Petroleum Engineering", text(app, R.id.et_education));
        assertEquals("Gulf Drilling,North Rigs", text(app, R.id.et_experience));
        assertEquals("Jack-up moves,Well control", text(app, R.id.et_myExpertise));

        // The storage permissions are granted before Next, which writes the card image to the
        // app's pictures folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.click(R.id.btn_Next);
        // The card is finished asynchronously. The loop sleeps 50 ms and settles, up to 100 times
        // (about five seconds), until the first outside intent is recorded.
        for (int i = 0; i < 100 && app.external.isEmpty(); i++) {
            Thread.sleep(50);
            app.settle();
        }
        assertEquals("Your consultant pass is ready to share", ShadowToast.getTextOfLatestToast());
        // The recorded intent is a chooser. The send intent inside it carries the card as a
        // file-provider Uri, whose last segment names the file in the app's pictures folder.
        Intent send = app.external.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elroria.crewApp.fileprovider", card.getAuthority());
        File file = new File(app.current().getExternalFilesDir(Environment.DIRECTORY_PICTURES), card.getLastPathSegment());
        BufferedImage image = ImageIO.read(file);
        assertEquals(600, image.getWidth());

        // The status screen is opened on its own. Back must either finish it or leave no current
        // activity.
        AppDriver status = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ShareJobStatusActivity.class));
        status.click(R.id.back);
        assertTrue(status.current() == null || status.current().isFinishing());
    }

    @Test
    public void threeExperiencesAtMostAndNextWaitsForEveryField() {
        AppDriver app = shareScreen("share.rules@crew.test");
        assertFalse(app.current().findViewById(R.id.btn_Next).isEnabled());
        app.click(R.id.et_experience);
        // Four ticks against a limit of three. The fourth is refused with a toast, and Done turns
        // disabled while that row stays ticked.
        for (int i = 0; i < 4; i++) {
            tick(app, i);
        }
        assertEquals("You can select up to 3 experiences", ShadowToast.getTextOfLatestToast());
        assertFalse(app.current().findViewById(R.id.btn_done).isEnabled());
        // Ticking the fourth row again clears it and re-enables Done, leaving the first three in
        // list order.
        tick(app, 3);
        app.click(R.id.btn_done);
        assertEquals("North Rigs,Gulf Drilling,Atlas Marine", text(app, R.id.et_experience));
        // Education and expertise are still empty, so Next stays disabled.
        assertFalse(app.current(ShareJobActivity.class).findViewById(R.id.btn_Next).isEnabled());
    }
}
