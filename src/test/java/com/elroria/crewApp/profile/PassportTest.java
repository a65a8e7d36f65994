/*
 * Covers the passport upload in the profile form and in the profile overview, reading results from
 * the server's document records filtered to the passport type. The @Before step prepares
 * permissions, shared storage and a resolvable camera. Each test then walks the source dialog, the
 * chosen file or photo, the crop step and the server's reply, using Ui helpers to answer the
 * outside activities. The tests check the image and file size limits, listing, opening, deleting,
 * and resending an upload after a Google sign-in.
 */
package com.elroria.crewApp.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.account.SocialSignInTest;
import com.elroria.crewApp.account.Steps;
import com.elroria.crewApp.activity.GoogleLoginActivity;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import standin.Records;
import standin.State;

/** The passport in the profile form: gallery, camera or file, the crop screen, the size limits, delete. */
@RunWith(RobolectricTestRunner.class)
public class PassportTest {

    @Before
    public void grantAndInstallACamera() throws Exception {
        // Camera and storage permissions are granted before any picker option is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's package manager resolves nothing for image capture on its own. This entry
        // gives the capture intent a target so Take Photo can launch it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // A device's shared storage, with its camera folder, under one root (as the file provider maps it).
        File shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(shared.toPath());
        new File(shared, "DCIM/Camera").mkdirs();
        // The file provider keeps its roots per process: this run's folders are new.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The form from the job gate with its travel details open, Upload tapped and the offer accepted. */
    static AppDriver uploadFromForm(String email) {
        AppDriver.signIn(email);
        AppDriver app = AppDriver.open(ProfileFormTest.form().putExtra(Constants.FROM, Constants.JOB_DETAIL));
        // Upload sits in the travel details section, so that section is expanded before the tap.
        app.click(R.id.img_travelarrowDown);
        app.click(R.id.btn_upload);
        Ui.dialogClick(app, R.id.txt_yes);
        return app;
    }

    static List<JsonObject> passports(State.Account a) {
        // Copying the record list lets the filter drop other document types, such as a CV, without
        // changing the server's records.
        List<JsonObject> docs = new java.util.ArrayList<>(Records.documents(a));
        docs.removeIf(d -> !d.get("type").getAsString().equals("passport"));
        return docs;
    }

    @Test
    public void galleryPhotoIsCroppedUploadedListedAndDeletedOnTheServer() throws Exception {
        AppDriver app = uploadFromForm("passport.gallery@example.com");
        State.Account a = AppDriver.server().state.findByEmail("passport.gallery@example.com");
        Activity form = app.current();
        Ui.choose(app, "Choose from Gallery");
        // A 4000-byte gallery file goes to the crop screen, which answers with a 3000-byte result.
        Ui.answer(app, form, new Intent().setData(Ui.file("passport.jpg", 4000)));
        Ui.crop(app, 3000);
        assertEquals("Your passport is uploaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, passports(a).size());
        String name = passports(a).get(0).get("name").getAsString();
        // The stored name ends in .png although a .jpg was picked, so what is uploaded is the
        // cropped image. That name is also shown in the form.
        assertTrue(name.endsWith(".png") && app.visibleTexts().contains(name));

        RecyclerView rows = Ui.view(app, R.id.rv_uploadedPassport);
        // Row 0's edit menu holds Delete. Confirming it removes the server record and brings back
        // the empty upload view.
        rows.getChildAt(0).findViewById(R.id.txt_edit).performClick();
        app.settle();
        Ui.choose(app, "Delete");
        Ui.dialogClick(app, R.id.txt_yes);
        assertEquals("The document is deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, passports(a).size());
        assertEquals(View.VISIBLE, Ui.view(app, R.id.const_uploadPossportView).getVisibility());
    }

    /** The camera writes its photo where the app asked, and answers. */
    private static void takePhoto(AppDriver app, Activity form) throws Exception {
        Ui.choose(app, "Take Photo");
        // The capture intent is the last one the app launched. Its output Uri names the file the
        // app expects in its pictures folder.
        Intent capture = app.external.get(app.external.size() - 1);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[6000]);
        }
        // The result carries no data intent, so the app has to read the photo from the output file
        // it chose.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        app.settle();
    }

    @Test
    public void cameraPhotoAndFilesAreTakenWithinTheSizeLimits() throws Exception {
        AppDriver app = uploadFromForm("passport.camera@example.com");
        State.Account a = AppDriver.server().state.findByEmail("passport.camera@example.com");
        Activity form = app.current();
        takePhoto(app, form);
        // 5001 × 1024 is 5,121,024 bytes, below 5 × 1024 × 1024 = 5,242,880, yet it is refused.
        // The limit in force is therefore at most this size.
        Ui.crop(app, 5001 * 1024);
        assertEquals("File size must be less than 5 MB", ShadowToast.getTextOfLatestToast());

        // Each new try starts again from Upload and the confirm dialog. The refused crop left
        // nothing on the server, so the accepted one makes the count 1.
        app.click(R.id.btn_upload);
        Ui.dialogClick(app, R.id.txt_yes);
        takePhoto(app, form);
        Ui.crop(app, 2500);
        assertEquals(1, passports(a).size());

        app.click(R.id.btn_upload);
        Ui.dialogClick(app, R.id.txt_yes);
        Ui.choose(app, "Choose File");
        // 2001 KB is refused against the 2 MB file limit, while 1500 KB is accepted below. Files
        // go up without a crop step.
        Ui.answer(app, form, new Intent().setData(Ui.file("scan.pdf", 2001 * 1024)));
        assertEquals("File size must be less than 2 MB", ShadowToast.getTextOfLatestToast());
        assertEquals(1, passports(a).size());

        app.click(R.id.btn_upload);
        Ui.dialogClick(app, R.id.txt_yes);
        Ui.choose(app, "Choose File");
        Ui.answer(app, form, new Intent().setData(Ui.file("scan.pdf", 1500 * 1024)));
        assertEquals(2, passports(a).size());
        assertTrue(app.visibleTexts().contains("scan.pdf"));
    }

    @Test
    public void overviewUploadIsSentAgainAfterTheGoogleReLogin() throws Exception {
        State.Account a = AppDriver.signIn("passport.google@example.com");
        // The profile is complete and verified but has no passport, so the upload below is the
        // only one.
        Api.profile(a, true, false);
        Get device = Steps.googleMember(a, "g-passport");
        AppDriver app = ProfileOverviewTest.overview();
        Activity overview = app.current();
        // The stored Google token is replaced with one made with -60 instead of the 3600 used when
        // answering sign-in. After this the upload leads to Google sign-in, and answering it must
        // send the same file exactly once.
        device.user.social_token = Steps.googleToken("g-passport", a.email, -60);
        app.click(R.id.btn_upload);
        Ui.choose(app, "Choose File");
        Ui.answer(app, overview, new Intent().setData(Ui.file("scan.pdf", 1000)));
        app.current(GoogleLoginActivity.class);
        SocialSignInTest.answerGoogle(app, "g-passport", a.email, "Ravi Kumar", Steps.googleToken("g-passport", a.email, 3600));
        assertEquals(1, passports(a).size());
        assertEquals("scan.pdf", passports(a).get(0).get("name").getAsString());
    }

    @Test
    public void overviewUploadsOpensAndDeletesThePassport() throws Exception {
        State.Account a = AppDriver.signIn("passport.overview@example.com");
        Api.profile(a, true, false);
        AppDriver app = ProfileOverviewTest.overview();
        Activity overview = app.current();
        app.click(R.id.btn_upload);
        Ui.choose(app, "Choose File");
        Ui.answer(app, overview, new Intent().setData(Ui.file("scan.pdf", 1000)));
        assertTrue(app.visibleTexts().contains("scan.pdf"));
        // Write permission is withdrawn so that opening the document asks for it first. The test
        // then grants it and delivers the result by hand, with request code 2 and 0, the value of
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.tap(app, R.id.rv_uploadedPassport, "scan.pdf");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(overview).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        overview.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        app.settle();
        // Opening goes through a chooser wrapping a view intent. The PDF is opened from a URL
        // ending in its name with a doc query.
        Intent open = app.external.get(app.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertTrue(open.getDataString().contains("/scan.pdf?doc="));

        ((RecyclerView) Ui.view(app, R.id.rv_uploadedPassport)).getChildAt(0).findViewById(R.id.txt_edit).performClick();
        app.settle();
        Ui.choose(app, "Choose from Gallery");
        Ui.answer(app, overview, new Intent().setData(Ui.file("photo.png", 3000)));
        Ui.crop(app, 2000);
        assertEquals(2, passports(a).size());
        // The server records keep upload order, so index 1 is the photo. Opening it streams
        // exactly the 2000 cropped bytes.
        String photo = passports(a).get(1).get("name").getAsString();
        Ui.tap(app, R.id.rv_uploadedPassport, photo);
        open = app.external.get(app.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", open.getType());
        assertEquals(2000, overview.getContentResolver().openInputStream(open.getData()).available());

        ((RecyclerView) Ui.view(app, R.id.rv_uploadedPassport)).getChildAt(0).findViewById(R.id.txt_edit).performClick();
        app.settle();
        Ui.choose(app, "Delete");
        Ui.dialogClick(app, R.id.txt_yes);
        assertEquals(1, passports(a).size());
        assertEquals("scan.pdf", passports(a).get(0).get("name").getAsString());
    }
}
