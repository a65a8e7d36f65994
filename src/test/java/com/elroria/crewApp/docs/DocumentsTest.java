/*
 * Exercises My Documents, opened from the dashboard, and one category's latest-documents screen
 * against the test server. Uploads start from a category row, go through the picker intents that
 * Docs.pick answers, and, for gallery images, through the crop step. Each test then checks the
 * toast, the rows on screen, and the server's document records. names and upload are the shared
 * helpers: names filters the records by type, and upload taps a category's upload label.
 */
package com.elroria.crewApp.docs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.profile.Api;
import com.elroria.crewApp.profile.Ui;
import com.elroria.crewApp.activity.LatestDocumentActivity;
import com.elroria.crewApp.activity.MyDocumentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Records;
import standin.State;

/** My documents (from the dashboard) and one category's latest documents. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * Camera and external storage read/write permissions are granted to the application before
     * every test.
     */
    @Before
    public void grant() {
        Docs.grant();
    }

    static AppDriver myDocuments() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.const_myDocument);
        app.current(MyDocumentActivity.class);
        return app;
    }

    /**
     * Returns the names of the account's documents of one type in the order the records hold them,
     * or an empty list if there are none. The types used here are "cv", "passport", "education"
     * and "experience".
     */
    private static List<String> names(State.Account a, String type) {
        List<String> out = new ArrayList<>();
        for (JsonObject d : Records.documents(a)) {
            if (d.get("type").getAsString().equals(type)) {
                out.add(d.get("name").getAsString());
            }
        }
        return out;
    }

    /**
     * Taps the upload label in the category's row. Before a first upload the label reads Upload,
     * and afterwards it reads Update.
     */
    private static void upload(AppDriver app, String category) {
        Docs.tapRow(app, R.id.rv_myDocument, category, R.id.txt_latestResumeUpdate);
    }

    /**
     * Uploads one file per category in turn: the CV through a direct picker, the passport through
     * the gallery and crop, and the two certificate kinds through "Choose File". It then checks
     * the records and that every row turned into an Update row with its view icon.
     */
    @Test
    public void eachCategoryIsUploadedAndShowsItsState() throws Exception {
        State.Account a = AppDriver.signIn("docs.categories@example.com");
        AppDriver app = myDocuments();
        Activity my = app.current();
        assertTrue(app.visibleTexts().contains("CV\nUpload\nPassport\nUpload\nEducation certificates\nUpload\nExperience certificates\nUpload"));
        upload(app, "CV");
        // The CV picker is limited to Word, Word Open XML and PDF types, read from the last intent
        // that left the app.
        assertArrayEquals(new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf"}, app.external.get(app.external.size() - 1).getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        Docs.pick(app, my, Ui.file("my-cv.pdf", 3000));
        assertEquals("Your CV is uploaded", ShadowToast.getTextOfLatestToast());
        upload(app, "Passport");
        Ui.choose(app, "Choose from Gallery");
        Docs.pick(app, my, Ui.file("passport.jpg", 3000));
        Docs.crop(app, 2000);
        assertEquals("Your passport is uploaded", ShadowToast.getTextOfLatestToast());
        upload(app, "Education certificates");
        Ui.choose(app, "Choose File");
        // "Choose File" sends a chooser, so the types are read from the intent wrapped in its
        // EXTRA_INTENT: PDF and any image.
        assertArrayEquals(new String[]{"application/pdf", "image/*"},
                ((Intent) app.external.get(app.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        Docs.pick(app, my, Ui.file("diploma.pdf", 3000));
        upload(app, "Experience certificates");
        Ui.choose(app, "Choose File");
        Docs.pick(app, my, Ui.file("reference.pdf", 3000));
        assertEquals("Your document is uploaded", ShadowToast.getTextOfLatestToast());

        // Each List prints as "[name]", so the expected string joins the three lists with spaces.
        // The passport records are only counted.
        assertEquals("[my-cv.pdf] [diploma.pdf] [reference.pdf] 1", names(a, "cv") + " " + names(a, "education") + " "
                + names(a, "experience") + " " + names(a, "passport").size());
        String shown = app.visibleTexts();
        // (?s) lets .* cross line breaks. The CV row must show an upload time in yyyy-MM-dd
        // HH:mm:ss form, and every category must read Update.
        assertTrue(shown, shown.matches("(?s).*CV\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\nUpdate\nPassport\n.*Update\nEducation certificates\n"
                + ".*Update\nExperience certificates\n.*Update\n.*"));
        // Climbs from the label's view to the RecyclerView's direct child, which is the whole row,
        // so that its view icon can be checked.
        for (String category : new String[]{"CV", "Passport", "Education certificates", "Experience certificates"}) {
            View row = Ui.find(Ui.view(app, R.id.rv_myDocument), category);
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            assertTrue(category, row.findViewById(R.id.img_view).isShown());
        }
    }

    /**
     * deviceStorage prepares shared storage and the image loader's provider, which the download
     * needs. One passport is added through the API first, so one upload on the screen makes two
     * rows. The test then opens one file, downloads the other, deletes it, and goes back.
     */
    @Test
    public void aCategorysDocumentsAreUploadedOpenedDownloadedAndDeleted() throws Exception {
        Docs.deviceStorage();
        State.Account a = AppDriver.signIn("docs.latest@example.com");
        Api.call(a, "documents/passport", "@passport_doc", "passport.png:3000");
        AppDriver app = myDocuments();
        Docs.tapRow(app, R.id.rv_myDocument, "Passport", R.id.img_view);
        Activity latest = app.current(LatestDocumentActivity.class);
        assertTrue(app.visibleTexts().contains("Passport Document\nUpload here\nPDF, PNG or JPG\nMax file size: 5 MB\npassport.png"));
        app.click(R.id.lyt_upload);
        Ui.choose(app, "Choose File");
        Docs.pick(app, latest, Ui.file("passport-scan.pdf", 4000));
        assertEquals("Your passport is uploaded", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Docs.rows(app, R.id.rv_yourDocuments));

        Docs.tapRow(app, R.id.rv_yourDocuments, "passport-scan.pdf", R.id.bgview);
        Intent open = Docs.opened(app);
        assertEquals("application/pdf", open.getType());
        // The PDF is opened by its server address. The loopback port and ids vary, so they are
        // matched with \d+.
        assertTrue(open.getDataString().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+/passport-scan\\.pdf\\?doc=\\d+"));
        Docs.tapRow(app, R.id.rv_yourDocuments, "passport.png", R.id.img_download);
        // The download runs in the background, so waitFor lets it finish before the opened intent
        // and the 3000-byte content are read.
        Docs.waitFor(app);
        open = Docs.opened(app);
        assertEquals("image/*", open.getType());
        assertEquals(3000, Docs.size(latest, open.getData()));

        Docs.tapRow(app, R.id.rv_yourDocuments, "passport.png", R.id.iv_doc_cancel);
        Docs.yes(app);
        assertEquals("The document is deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("[passport-scan.pdf]", names(a, "passport").toString());
        assertEquals(1, Docs.rows(app, R.id.rv_yourDocuments));
        assertTrue(Ui.find(Ui.view(app, R.id.rv_yourDocuments), "passport-scan.pdf") != null);
        app.back();
        app.current(MyDocumentActivity.class);
    }

    /**
     * An experience certificate uploaded from the main list must appear in its category's screen
     * and can be joined there by a cropped gallery image. One of the two is then deleted. For the
     * CV, the category screen's upload goes straight to the picker with no choice dialog, and the
     * older CV row is deleted.
     */
    @Test
    public void certificatesUploadedAloneAreListedInTheirCategoryAndCvRowsDeleted() throws Exception {
        State.Account a = AppDriver.signIn("docs.alone@example.com");
        AppDriver app = myDocuments();
        Activity my = app.current();
        upload(app, "Experience certificates");
        Ui.choose(app, "Choose File");
        Docs.pick(app, my, Ui.file("reference.pdf", 3000));
        Docs.tapRow(app, R.id.rv_myDocument, "Experience certificates", R.id.img_view);
        Activity latest = app.current(LatestDocumentActivity.class);
        assertTrue(app.visibleTexts().contains("reference.pdf"));
        app.click(R.id.lyt_upload);
        Ui.choose(app, "Choose from Gallery");
        Docs.pick(app, latest, Ui.file("seaman-book.jpg", 3000));
        Docs.crop(app, 2500);
        assertEquals(2, names(a, "experience").size());
        app.back();
        Docs.tapRow(app, R.id.rv_myDocument, "Experience certificates", R.id.img_view);
        assertEquals(2, Docs.rows(app, R.id.rv_yourDocuments));
        Docs.tapRow(app, R.id.rv_yourDocuments, "reference.pdf", R.id.iv_doc_cancel);
        Docs.yes(app);
        // The remaining name is read back from the records, so the check is that exactly one
        // experience entry is left.
        assertEquals("[" + names(a, "experience").get(0) + "]", names(a, "experience").toString());
        app.back();

        upload(app, "CV");
        Docs.pick(app, my, Ui.file("cv.pdf", 2000));
        Docs.tapRow(app, R.id.rv_myDocument, "CV", R.id.img_view);
        latest = app.current(LatestDocumentActivity.class);
        app.click(R.id.lyt_upload);
        Docs.pick(app, latest, Ui.file("cv-2025.docx", 2000));
        assertTrue(app.visibleTexts().contains("cv-2025.docx"));
        Docs.tapRow(app, R.id.rv_yourDocuments, "cv.pdf", R.id.iv_doc_cancel);
        Docs.yes(app);
        assertEquals("[cv-2025.docx]", names(a, "cv").toString());
        assertEquals(1, Docs.rows(app, R.id.rv_yourDocuments));
    }

    /**
     * An upper-case ".PDF" extension must pass the CV type check.
     */
    @Test
    public void aCvWhoseNameEndsInCapitalsIsUploaded() throws Exception {
        State.Account a = AppDriver.signIn("docs.capitals@example.com");
        AppDriver app = myDocuments();
        upload(app, "CV");
        Docs.pick(app, app.current(), Ui.file("RAVI-CV.PDF", 3000));
        assertEquals("Your CV is uploaded", ShadowToast.getTextOfLatestToast());
        assertEquals("[RAVI-CV.PDF]", names(a, "cv").toString());
    }

    /**
     * 2001 × 1024 = 2,049,024 bytes is refused for the CV, and 5001 × 1024 for the passport and
     * for an education image. The image size is checked on the crop's output, not on the picked
     * 100-byte file. A refused file saves nothing, so every row still reads Upload.
     */
    @Test
    public void eachCategoryKeepsItsFileTypesAndSizeLimits() throws Exception {
        State.Account a = AppDriver.signIn("docs.limits@example.com");
        AppDriver app = myDocuments();
        Activity my = app.current();
        upload(app, "CV");
        Docs.pick(app, my, Ui.file("long-cv.pdf", 2001 * 1024));
        assertEquals("File size must be less than 2 MB", ShadowToast.getTextOfLatestToast());
        upload(app, "CV");
        Docs.pick(app, my, Ui.file("cv.png", 100));
        assertEquals("Invalid file type", ShadowToast.getTextOfLatestToast());
        upload(app, "Passport");
        Ui.choose(app, "Choose File");
        Docs.pick(app, my, Ui.file("scan.pdf", 5001 * 1024));
        assertEquals("File size must be less than 5 MB", ShadowToast.getTextOfLatestToast());
        upload(app, "Education certificates");
        Ui.choose(app, "Choose from Gallery");
        Docs.pick(app, my, Ui.file("diploma.jpg", 100));
        Docs.crop(app, 5001 * 1024);
        assertEquals("File size must be less than 5 MB", ShadowToast.getTextOfLatestToast());
        upload(app, "Education certificates");
        Ui.choose(app, "Choose File");
        Docs.pick(app, my, Ui.file("diploma.docx", 1000));
        assertEquals("Please choose a pdf, jpg, jpeg, png file", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Records.documents(a).size());
        assertTrue(app.visibleTexts().contains("CV\nUpload\nPassport\nUpload\nEducation certificates\nUpload"));
    }
}
