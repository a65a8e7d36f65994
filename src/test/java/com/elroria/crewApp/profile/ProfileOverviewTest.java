/*
 * Drives the profile overview through AppDriver under Robolectric, signing in accounts whose
 * server records are set up through Api and Records, then checking what the screen shows and which
 * screen each link opens. The overview helper needs a signed-in account, since it opens the
 * overview from the dashboard's profile card and expects UpdateProfileActivity to be in front. The
 * first test also checks that leaving the overview and coming back shows server changes made in
 * between; the second counts, edits and deletes rows of the work and education lists.
 */
package com.elroria.crewApp.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.AddEditEmployeeActivity;
import com.elroria.crewApp.activity.AddNewEducationActivity;
import com.elroria.crewApp.activity.EditProfileInformation;
import com.elroria.crewApp.activity.UpdateProfileActivity;
import com.elroria.crewApp.activity.WorkExperienceActivity;
import com.elroria.crewApp.fragment.SettingActivity;
import com.elroria.crewApp.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Records;
import standin.State;

/** The profile overview, opened from the dashboard's profile card. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOverviewTest {

    static AppDriver overview() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.basicprofile);
        app.current(UpdateProfileActivity.class);
        return app;
    }

    @Test
    public void dashboardOpensTheProfileFromTheServerItsEditLinksAndReloadsOnReturn() throws Exception {
        // An account with no profile data: the overview shows the update panel, and the basic-info
        // add link opens the editor tagged BASIC_ADD_INFO.
        AppDriver.signIn("overview.empty@example.com");
        AppDriver app = overview();
        assertEquals(View.VISIBLE, Ui.view(app, R.id.const_UpdateProfile).getVisibility());
        app.click(R.id.btn_UpdateProfile);
        assertEquals(View.VISIBLE, Ui.view(app, R.id.card_basicInfo).getVisibility());
        app.click(R.id.txt_basicAdd);
        assertEquals(Constants.BASIC_ADD_INFO, app.current(EditProfileInformation.class).getIntent().getStringExtra(Constants.FROM));

        State.Account a = AppDriver.signIn("overview.full@example.com");
        Api.profile(a, true, false);
        Api.entries(a);
        app = overview();
        String shown = app.visibleTexts();
        // Each part is a run of visible texts joined by newlines, so the order inside a part is
        // checked as well, e.g. first name, surname, nationality, phone, then the verified state.
        for (String part : new String[]{"Ravi\nKumar\nIndian\n+91 9876543210\nVerified", "04 May 1990\nZ1234567",
                "7 Years 3 Months\nDriller\nUnder Approval\nDriller\nUnder Approval", "ravi-cv.pdf", "Gulf Drilling International\nDriller",
                "Robert Gordon University\nBSc Mechanical Engineering"}) {
            assertTrue(part, shown.contains(part));
        }

        app.click(R.id.con_uploadCV);
        // The last intent that left the app carries the CV viewer intent inside EXTRA_INTENT; its
        // data must point at the named PDF with a doc query.
        Intent cv = app.external.get(app.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", cv.getType());
        assertTrue(cv.getDataString().contains("/ravi-cv.pdf?doc="));

        // links and from are parallel arrays: the i-th link must open the editor tagged with the
        // i-th FROM value and carrying profile_data, and back returns to the overview before the
        // next link.
        int[] links = {R.id.txt_edit, R.id.txt_editProfExp, R.id.txt_Upload, R.id.txt_editTravelDetail};
        String[] from = {Constants.BASIC_INFO, Constants.PRO_EXP, Constants.UPLOAD, Constants.TRAVEL_DETAILS};
        for (int i = 0; i < links.length; i++) {
            app.click(links[i]);
            EditProfileInformation edit = app.current(EditProfileInformation.class);
            assertEquals(from[i], edit.getIntent().getStringExtra(Constants.FROM));
            assertTrue(edit.getIntent().getSerializableExtra("profile_data") != null);
            app.back();
        }
        // The server record is changed while the overview is open; going to settings and back must
        // then show the new name, which proves the overview reloads on return.
        Records.profile(a).addProperty("first_name", "Ravindra");
        app.click(R.id.btn_setting);
        app.current(SettingActivity.class);
        app.back();
        assertTrue(app.visibleTexts().contains("Ravindra\nKumar"));
    }

    @Test
    public void workExperienceAndEducationCardsAddEditViewMoreAndDelete() throws Exception {
        State.Account a = AppDriver.signIn("overview.rows@example.com");
        Api.profile(a, true, false);
        Api.entries(a);
        for (int i = 0; i < 5; i++) {
            // Five more experiences, one per year: i = 3 gives Rig 3 from 2013-02-01 to
            // 2013-12-01.
            Api.call(a, "experience/save", "company_id", Api.name(a, "experience", "Company", "Rig " + i),
                    "company_designation_id", Api.name(a, "experience", "CompanyDesignation", "Floorman"),
                    "company_location_id", Api.name(a, "experience", "CompanyLocation", "Doha"),
                    "job_start_date", "201" + i + "-02-01", "job_end_date", "201" + i + "-12-01");
        }
        AppDriver app = overview();
        RecyclerView work = Ui.view(app, R.id.rv_workExperience);
        assertEquals(5, work.getAdapter().getItemCount());
        work.getChildAt(4).findViewById(R.id.btn_workExpeViewMore).performClick();
        app.settle();
        assertEquals("ViewMoreWorkExpe", app.current(WorkExperienceActivity.class).getIntent().getStringExtra(Constants.FROM));
        app.back();

        // The first row is expected to show Rig 4, the entry with the latest dates (2014).
        work.getChildAt(0).findViewById(R.id.txt_edit).performClick();
        app.settle();
        assertEquals("Rig 4", ((android.widget.TextView) app.current(AddEditEmployeeActivity.class).findViewById(R.id.et_companyName))
                .getText().toString());
        app.back();
        app.click(R.id.txt_addNewEducation);
        assertEquals("AddEducation", app.current(AddNewEducationActivity.class).getIntent().getStringExtra(Constants.FROM));
        app.back();

        // The delete is confirmed in the dialog; the stored count and the missing Rig 4 text then
        // check both the server record and the list.
        work.getChildAt(0).findViewById(R.id.img_close).performClick();
        Ui.dialogClick(app, R.id.txt_yes);
        assertEquals(5, Records.experiences(a).size());
        assertTrue(!app.visibleTexts().contains("Rig 4"));
        // The education row is tapped by its X text; once it is deleted, the empty-state add card
        // shows again.
        Ui.tap(app, R.id.rv_educationalInfo, "X");
        Ui.dialogClick(app, R.id.txt_yes);
        assertEquals(0, Records.educations(a).size());
        assertEquals(View.VISIBLE, Ui.view(app, R.id.card_addEducationInfo).getVisibility());
    }
}
