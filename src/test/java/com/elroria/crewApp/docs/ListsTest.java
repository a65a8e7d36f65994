/*
 * Exercises the screens that list all work experience entries, all education entries, and the
 * documents of either. Each screen is opened directly with an intent whose FROM extra selects the
 * list. Entries and documents are first seeded through Api calls, partly via EntriesTest.employer.
 * The assertions then check both the visible rows and the account's records after edits, deletions
 * and downloads.
 */
package com.elroria.crewApp.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.profile.Api;
import com.elroria.crewApp.profile.Ui;
import com.elroria.crewApp.activity.AddEditEmployeeActivity;
import com.elroria.crewApp.activity.WorkExperienceActivity;
import com.elroria.crewApp.activity.YourDocumentsActivity;
import com.elroria.crewApp.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.Records;
import standin.State;

/** All work experience / education, and the documents of either. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void grant() {
        Docs.grant();
    }

    /**
     * Builds an explicit intent with Constants.FROM set to the given value. WorkExperienceActivity
     * shows work experience for "ViewMoreWorkExpe" and education for
     * Constants.VIEW_MORE_EDUCATION_INFO; YourDocumentsActivity is opened with "WorkExperience" or
     * "Education".
     */
    private static Intent screen(Class<?> type, String from) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(Constants.FROM, from);
    }

    @Test
    public void allWorkExperienceIsListedEditedAndDeletedToTheLastRow() throws Exception {
        State.Account a = Docs.member("lists.work@example.com");
        EntriesTest.employer(a);
        // This entry is saved without a thread_token, so it has no certificate; together with the
        // employer seed, the list has two rows.
        Api.call(a, "experience/save", "company_id", Api.name(a, "experience", "Company", "North Sea Marine Services"),
                "company_designation_id", Api.name(a, "experience", "CompanyDesignation", "Electrician"),
                "company_location_id", Api.name(a, "experience", "CompanyLocation", "Aberdeen"), "job_start_date", "2019-08-01",
                "job_end_date", "2021-02-28");
        AppDriver app = AppDriver.open(screen(WorkExperienceActivity.class, "ViewMoreWorkExpe"));
        assertEquals(2, Docs.rows(app, R.id.rv_workExperienceList));
        Docs.tapRow(app, R.id.rv_workExperienceList, "North Sea Marine Services", R.id.txt_edit);
        app.current(AddEditEmployeeActivity.class);
        // 2021, 5, 30 is 30 June 2021, shown in the row as "To 30 Jun 2021" once Save returns to
        // the list.
        Ui.date(app, R.id.et_jobEndDate, 2021, 5, 30);
        app.click(R.id.btn_Save);
        app.current(WorkExperienceActivity.class);
        assertTrue(app.visibleTexts().contains("North Sea Marine Services\nElectrician\nFrom 01 Aug 2019 To 30 Jun 2021"));

        // Deletes both rows in turn, so the final checks cover removing the last row: no records,
        // no rows, and no view still showing the removed name.
        Docs.tapRow(app, R.id.rv_workExperienceList, "North Sea Marine Services", R.id.img_close);
        Docs.yes(app);
        Docs.tapRow(app, R.id.rv_workExperienceList, "Gulf Drilling International", R.id.img_close);
        Docs.yes(app);
        assertEquals("The work experience is deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Records.experiences(a).size());
        assertEquals(0, Docs.rows(app, R.id.rv_workExperienceList));
        // A null from Ui.find means no view in the list still carries the deleted name.
        assertTrue(Ui.find(Ui.view(app, R.id.rv_workExperienceList), "Gulf Drilling International") == null);
    }

    @Test
    public void allEducationIsListedOpenedForEditAndDeleted() throws Exception {
        State.Account a = Docs.member("lists.education@example.com");
        Api.call(a, "education/save", "school_id", Api.name(a, "education", "School", "Indian Maritime University"),
                "degree_id", Api.name(a, "education", "Degree", "Certificate in Offshore Safety"),
                "location_id", Api.name(a, "education", "SchoolLocation", "Chennai"), "start_date", "2010-06-01", "end_date", "2011-05-31");
        AppDriver app = AppDriver.open(screen(WorkExperienceActivity.class, Constants.VIEW_MORE_EDUCATION_INFO));
        assertTrue(app.visibleTexts().contains("Indian Maritime University\nCertificate in Offshore Safety"));
        // Edit opens the form filled with the stored location; back returns to the list, where the
        // same row is then deleted.
        Docs.tapRow(app, R.id.rv_workExperienceList, "Indian Maritime University", R.id.txt_edit);
        assertEquals("Chennai", Docs.text(app, R.id.et_location));
        app.back();
        Docs.tapRow(app, R.id.rv_workExperienceList, "Indian Maritime University", R.id.img_close);
        Docs.yes(app);
        assertEquals("The education is deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Records.educations(a).size());
        assertEquals(0, Docs.rows(app, R.id.rv_workExperienceList));
    }

    @Test
    public void documentsAreListedDownloadedOpenedAndDeleted() throws Exception {
        // Prepares device storage before anything is downloaded into it.
        Docs.deviceStorage();
        State.Account a = Docs.member("lists.docs@example.com");
        EntriesTest.employer(a);
        Api.call(a, "education/document", "@edudoc", "degree.jpg:3000");
        // The thread_token of the document record at index 2 links an upload to this education
        // entry.
        Api.call(a, "education/save", "school_id", Api.name(a, "education", "School", "Indian Maritime University"),
                "degree_id", Api.name(a, "education", "Degree", "Certificate in Offshore Safety"),
                "location_id", Api.name(a, "education", "SchoolLocation", "Chennai"), "start_date", "2010-06-01", "end_date", "2011-05-31",
                "thread_token", Records.documents(a).get(2).get("thread_token").getAsString());

        AppDriver app = AppDriver.open(screen(YourDocumentsActivity.class, "WorkExperience"));
        assertTrue(app.visibleTexts().contains("Experience Documents\nsea-service.pdf"));
        // The download is written under downloadPdf in external storage; its 3000-byte length
        // equals the size given to the upload in EntriesTest.employer.
        Docs.tapRow(app, R.id.rv_yourDocuments, "sea-service.pdf", R.id.img_download);
        Docs.waitFor(app);
        assertEquals("Document downloaded successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, new File(Environment.getExternalStorageDirectory(), "downloadPdf/sea-service.pdf").length());
        assertTrue(Docs.opened(app).getDataString().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+/sea-service\\.pdf\\?doc=\\d+"));
        Docs.tapRow(app, R.id.rv_yourDocuments, "sea-service.pdf", R.id.img_close);
        Docs.yes(app);
        // Once its only document is deleted, the screen shows the "No data found" text instead of
        // rows.
        assertEquals("No data found", Docs.text(app, R.id.txt_no_data));
        assertTrue(Ui.view(app, R.id.txt_no_data).isShown());
        assertEquals(0, Docs.rows(app, R.id.rv_yourDocuments));

        app = AppDriver.open(screen(YourDocumentsActivity.class, "Education"));
        Docs.tapRow(app, R.id.rv_yourDocuments, "degree.jpg", R.id.img_download);
        Docs.waitFor(app);
        Intent open = Docs.opened(app);
        assertEquals("image/*", open.getType());
        assertEquals(3000, Docs.size(app.current(), open.getData()));
    }
}
