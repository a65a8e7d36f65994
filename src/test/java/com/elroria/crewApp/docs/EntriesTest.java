/*
 * Drives the work experience and education forms under Robolectric and checks both what the
 * screens show and the server records each action leaves. Each test gets its own account from
 * Docs.member, opens the profile overview, moves to the add or edit screen, and expects
 * UpdateProfileActivity back after a save or delete. Documents are read back through docs, which
 * filters the account's records by type. The employer seed is shared with ListsTest, so both files
 * start from the same entry with one certificate.
 */
package com.elroria.crewApp.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.profile.Api;
import com.elroria.crewApp.profile.Ui;
import com.elroria.crewApp.activity.AddEditEmployeeActivity;
import com.elroria.crewApp.activity.AddNewEducationActivity;
import com.elroria.crewApp.activity.UpdateProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.Records;
import standin.State;

/** A work experience or education entry: names picked or new, dates, certificates, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class EntriesTest {

    /**
     * Runs before every test in this class, so each one starts after Docs.grant.
     */
    @Before
    public void grant() {
        Docs.grant();
    }

    /**
     * Copies the account's document records into a new list before filtering, so removeIf drops
     * items only from the copy; it keeps records whose "type" equals the given value, such as
     * "experience" or "education", and returns an empty list when none match.
     */
    private static List<JsonObject> docs(State.Account a, String type) {
        List<JsonObject> out = new java.util.ArrayList<>(Records.documents(a));
        out.removeIf(d -> !d.get("type").getAsString().equals(type));
        return out;
    }

    /** An employer (Gulf Drilling International, Driller, Dubai, 2015-01-10 to 2019-06-30) with one certificate. */
    static void employer(State.Account a) throws Exception {
        // The upload comes first because the save needs a thread_token, taken from the first item
        // of user_exp_employer_doc in the upload's payload; that token attaches the file to the
        // entry. The 3000 here is the length ListsTest later checks on the downloaded copy.
        JsonObject up = Api.call(a, "experience/document", "@expdoc", "sea-service.pdf:3000");
        // Company, designation and location are passed as the ids Api.name returns rather than as
        // text, the same kind of id a test below compares with company_id.
        Api.call(a, "experience/save", "company_id", Api.name(a, "experience", "Company", "Gulf Drilling International"),
                "company_designation_id", Api.name(a, "experience", "CompanyDesignation", "Driller"),
                "company_location_id", Api.name(a, "experience", "CompanyLocation", "Dubai"), "job_start_date", "2015-01-10",
                "job_end_date", "2019-06-30", "thread_token",
                up.getAsJsonObject("payload").getAsJsonArray("user_exp_employer_doc").get(0).getAsJsonObject().get("thread_token").getAsString());
    }

    /**
     * Picks the company from the suggestions but types the designation and location, so the saved
     * entry mixes an existing id with new names. Two certificates are added before saving: a file
     * and a cropped gallery image.
     */
    @Test
    public void employerIsAddedWithPickedAndNewNamesACurrentJobAndCertificates() throws Exception {
        State.Account a = Docs.member("entry.add@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_workExpeAdd);
        Activity screen = app.current(AddEditEmployeeActivity.class);
        // Typing only "gulf" and taking the first suggestion replaces the field with the full
        // name, as the next assertion shows.
        Ui.typeAndWait(app, R.id.et_companyName, "gulf");
        Docs.suggestion(app, R.id.et_companyName, 0);
        assertEquals("Gulf Drilling International", Docs.text(app, R.id.et_companyName));
        Ui.typeAndWait(app, R.id.et_designation, "Chief Mate");
        Ui.typeAndWait(app, R.id.et_location, "Doha");
        // The month is zero-based as in Calendar: 2019, 2, 5 is 5 March 2019, shown as "05 Mar
        // 2019" on the overview and stored as "2019-03-05".
        Ui.date(app, R.id.et_jobStartDate, 2019, 2, 5);
        Calendar now = Calendar.getInstance();
        // Today's date as the end date is what makes the form show the currently-working label;
        // Calendar.MONTH is already zero-based, so it passes straight through.
        Ui.date(app, R.id.et_jobEndDate, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        assertTrue(Ui.view(app, R.id.txt_currentlyWorking).isShown());
        app.click(R.id.lyt_upload);
        Ui.choose(app, "Choose File");
        Docs.pick(app, screen, Ui.file("sea-service.pdf", 4000));
        app.click(R.id.lyt_upload);
        Ui.choose(app, "Choose from Gallery");
        Docs.pick(app, screen, Ui.file("discharge-book.jpg", 4000));
        // The gallery path goes through a crop, and the cropped result is 3000 bytes, so the list
        // holds the 4000-byte PDF and this image.
        Docs.crop(app, 3000);
        assertEquals(2, Docs.rows(app, R.id.rv_uplodedDocuments));
        app.click(R.id.btn_Save);

        app.current(UpdateProfileActivity.class);
        assertEquals("Your work experience is saved", ShadowToast.getTextOfLatestToast());
        // The row reads "To Currently Working" instead of a date because the end date was today.
        assertTrue(app.visibleTexts().contains("Gulf Drilling International\nChief Mate\nFrom 05 Mar 2019 To Currently Working"));
        JsonObject entry = Records.experiences(a).get(0);
        // The trailing space is intended: a current job is stored with an empty end_date, so the
        // joined text ends right after the start date.
        assertEquals("Gulf Drilling International Chief Mate Doha 2019-03-05 ", entry.get("company").getAsString() + " "
                + entry.get("company_desg").getAsString() + " " + entry.get("company_location").getAsString() + " "
                + entry.get("start_date").getAsString() + " " + entry.get("end_date").getAsString());
        // company_id equals the id Api.name gives for the picked name, so the suggestion kept its
        // existing company record.
        assertEquals(Api.name(a, "experience", "Company", "Gulf Drilling International"), entry.get("company_id").getAsString());
        assertEquals(2, docs(a, "experience").size());
        // Both uploads must point at the new entry through component_id.
        for (JsonObject d : docs(a, "experience")) {
            assertEquals(entry.get("id").getAsLong(), d.get("component_id").getAsLong());
        }
    }

    /**
     * After a suggestion is picked, typing over the field must replace the picked company, so the
     * record stores "Gulf Marine Services".
     */
    @Test
    public void aCompanyPickedThenRetypedIsSavedUnderTheRetypedName() throws Exception {
        State.Account a = Docs.member("entry.retyped@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_workExpeAdd);
        app.current(AddEditEmployeeActivity.class);
        Ui.typeAndWait(app, R.id.et_companyName, "gulf");
        Docs.suggestion(app, R.id.et_companyName, 0);
        Ui.typeAndWait(app, R.id.et_companyName, "Gulf Marine Services");
        Ui.typeAndWait(app, R.id.et_designation, "Cook");
        Ui.typeAndWait(app, R.id.et_location, "Doha");
        Ui.date(app, R.id.et_jobStartDate, 2019, 2, 5);
        // 2020, 2, 5 is 5 March 2020, a past date, so this entry is not a current job.
        Ui.date(app, R.id.et_jobEndDate, 2020, 2, 5);
        app.click(R.id.btn_Save);
        app.current(UpdateProfileActivity.class);
        assertEquals("Gulf Marine Services", Records.experiences(a).get(0).get("company").getAsString());
    }

    /**
     * Starts from the employer seed, so the form opens with dates and one certificate already
     * filled in.
     */
    @Test
    public void employerIsEditedItsCertificateOpenedAndDeletedThenTheEntryDeleted() throws Exception {
        State.Account a = Docs.member("entry.edit@example.com");
        employer(a);
        AppDriver app = Docs.overview();
        Docs.tapRow(app, R.id.rv_workExperience, "Gulf Drilling International", R.id.txt_edit);
        app.current(AddEditEmployeeActivity.class);
        // The stored dates 2015-01-10 and 2019-06-30 appear in the form as "10 Jan 2015" and "30
        // Jun 2019".
        assertEquals("10 Jan 2015 30 Jun 2019", Docs.text(app, R.id.et_jobStartDate) + " " + Docs.text(app, R.id.et_jobEndDate));
        Docs.tapRow(app, R.id.rv_uplodedDocuments, "sea-service.pdf", R.id.bgview);
        Intent open = Docs.opened(app);
        assertEquals("application/pdf", open.getType());
        assertTrue(open.getDataString().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+/sea-service\\.pdf\\?doc=\\d+"));
        Docs.tapRow(app, R.id.rv_uplodedDocuments, "sea-service.pdf", R.id.iv_doc_cancel);
        Docs.yes(app);
        assertEquals(0, Docs.rows(app, R.id.rv_uplodedDocuments));
        // The record is gone before Save is pressed, so deleting a certificate reaches the server
        // at once rather than waiting for the form to be saved.
        assertEquals(0, docs(a, "experience").size());
        // 2020, 0, 31 is 31 January 2020, which the save stores as "2020-01-31".
        Ui.date(app, R.id.et_jobEndDate, 2020, 0, 31);
        app.click(R.id.btn_Save);
        app.current(UpdateProfileActivity.class);
        assertEquals("2020-01-31", Records.experiences(a).get(0).get("end_date").getAsString());

        // Reopens the entry from the overview to reach its delete button, confirmed with yes in
        // the dialog.
        Docs.tapRow(app, R.id.rv_workExperience, "Gulf Drilling International", R.id.txt_edit);
        app.click(R.id.btn_delete);
        Docs.yes(app);
        app.current(UpdateProfileActivity.class);
        assertEquals("The work experience is deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Records.experiences(a).size());
    }

    @Test
    public void educationIsAddedWithNewNamesEditedAndDeleted() throws Exception {
        State.Account a = Docs.member("entry.education@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_educationInfoAdd);
        Activity screen = app.current(AddNewEducationActivity.class);
        // Typing "Robert Gordon" and picking the first suggestion fills in "Robert Gordon
        // University", the school name stored below.
        Ui.typeAndWait(app, R.id.et_schoolCollege, "Robert Gordon");
        Docs.suggestion(app, R.id.et_schoolCollege, 0);
        Ui.typeAndWait(app, R.id.et_degree, "MSc Subsea Engineering");
        Ui.typeAndWait(app, R.id.et_location, "Aberdeen");
        // 2012, 8, 1 is 1 September 2012; with only the start date set, Save must stay disabled.
        Ui.date(app, R.id.et_startDate, 2012, 8, 1);
        assertFalse(Ui.view(app, R.id.btn_Save).isEnabled());
        // 2013, 7, 31 is 31 August 2013; setting the end date is what enables Save.
        Ui.date(app, R.id.et_endDate, 2013, 7, 31);
        app.click(R.id.lyt_upload);
        Ui.choose(app, "Choose File");
        Docs.pick(app, screen, Ui.file("msc.pdf", 3000));
        app.click(R.id.btn_Save);
        app.current(UpdateProfileActivity.class);
        assertEquals("Your education is saved", ShadowToast.getTextOfLatestToast());
        JsonObject entry = Records.educations(a).get(0);
        assertEquals("Robert Gordon University MSc Subsea Engineering Aberdeen 2012-09-01 2013-08-31", entry.get("school").getAsString()
                + " " + entry.get("degree").getAsString() + " " + entry.get("location").getAsString() + " "
                + entry.get("start_date").getAsString() + " " + entry.get("end_date").getAsString());
        assertEquals(entry.get("id").getAsLong(), docs(a, "education").get(0).get("component_id").getAsLong());

        Docs.tapRow(app, R.id.rv_educationalInfo, "Robert Gordon University", R.id.txt_edit);
        app.current(AddNewEducationActivity.class);
        // The edit form lists the saved certificate by its file name.
        assertTrue(app.visibleTexts().contains("msc.pdf"));
        app.click(R.id.btn_delete);
        Docs.yes(app);
        app.current(UpdateProfileActivity.class);
        assertEquals(0, Records.educations(a).size());
        // Deleting the entry also removes its document records, with no separate certificate
        // delete.
        assertEquals(0, docs(a, "education").size());
    }

    @Test
    public void datesAndCertificateFilesFollowTheRules() throws Exception {
        State.Account a = Docs.member("entry.rules@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_workExpeAdd);
        // current() without a class takes whatever screen the add button opened, and Docs.pick
        // delivers the chosen files to it.
        Activity screen = app.current();
        Ui.typeAndWait(app, R.id.et_companyName, "Coastal Catering Company");
        Ui.typeAndWait(app, R.id.et_designation, "Cook");
        Ui.typeAndWait(app, R.id.et_location, "Lagos");
        // Opening the end date picker before a start date is set only shows a toast.
        app.click(R.id.et_jobEndDate);
        assertEquals("Please select the start date first", ShadowToast.getTextOfLatestToast());
        Ui.date(app, R.id.et_jobStartDate, 2021, 3, 1);
        // Start 1 April 2021 and end 1 April 2022, a past end date, so the currently-working label
        // stays hidden.
        Ui.date(app, R.id.et_jobEndDate, 2022, 3, 1);
        assertFalse(Ui.view(app, R.id.txt_currentlyWorking).isShown());
        // Moving the start to 1 January 2023, after the end date, is refused with a toast, and the
        // field keeps "01 Apr 2021".
        Ui.date(app, R.id.et_jobStartDate, 2023, 0, 1);
        assertEquals("Invalid date 01 Apr 2021", ShadowToast.getTextOfLatestToast() + " " + Docs.text(app, R.id.et_jobStartDate));
        Calendar now = Calendar.getInstance();
        Ui.date(app, R.id.et_jobEndDate, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // With today as the end date, choosing txt_no keeps today as a real end date: the saved
        // end_date checked below is today's date, not the empty value a current job gets.
        app.click(R.id.txt_no);

        app.click(R.id.lyt_upload);
        Ui.choose(app, "Choose File");
        // 5001 * 1024 is 5,121,024 bytes, which the picker refuses with the size toast.
        Docs.pick(app, screen, Ui.file("big.pdf", 5001 * 1024));
        assertEquals("File size must be less than 5 MB", ShadowToast.getTextOfLatestToast());
        app.click(R.id.lyt_upload);
        Ui.choose(app, "Choose File");
        // A .txt file is refused for its type even though it is only 100 bytes.
        Docs.pick(app, screen, Ui.file("notes.txt", 100));
        assertEquals("Invalid file type", ShadowToast.getTextOfLatestToast());
        app.click(R.id.lyt_upload);
        Ui.choose(app, "Choose from Gallery");
        Docs.pick(app, screen, Ui.file("big.jpg", 100));
        // The size check also runs on the cropped image: the picked file is 100 bytes, but the
        // crop result is 5,121,024 bytes and is refused.
        Docs.crop(app, 5001 * 1024);
        assertEquals("File size must be less than 5 MB", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Docs.rows(app, R.id.rv_uplodedDocuments));

        app.click(R.id.btn_Save);
        app.current(UpdateProfileActivity.class);
        // Formats today as yyyy-MM-dd in Locale.US, the form in which end_date is stored.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime());
        assertEquals("Coastal Catering Company 2021-04-01 " + today, Records.experiences(a).get(0).get("company").getAsString() + " "
                + Records.experiences(a).get(0).get("start_date").getAsString() + " " + Records.experiences(a).get(0).get("end_date").getAsString());
        // None of the refused files left a document record.
        assertEquals(0, docs(a, "experience").size());
    }
}
