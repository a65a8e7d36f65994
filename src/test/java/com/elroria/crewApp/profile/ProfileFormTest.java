/*
 * Walks the multi-step profile form against the test server in three cases: from the job-detail
 * gate through every step, after sign-up with the autofill offer, and opened on its own with Skip.
 * Each test seeds the account through Api and Records, opens the form with the intent from form,
 * drives it with Ui helpers, and checks both what the screen shows and what the server saved. next
 * asserts that Next is enabled, so a step that stays locked fails at the tap. Other tests cover
 * OTP verification, the progress circles, the CV rules, and editing or deleting work and education
 * rows.
 */
package com.elroria.crewApp.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.AddEditEmployeeActivity;
import com.elroria.crewApp.activity.CVUploadActivity;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.elroria.crewApp.activity.UpdateProfileForm;
import com.elroria.crewApp.activity.YourDocumentsActivity;
import com.elroria.crewApp.api.signUpFormOne.Payload;
import com.elroria.crewApp.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Records;
import standin.State;

/** The five-step profile form: from the job's apply gate, after sign-up, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * PassportTest uses form too, to open the same screen.
     */
    static Intent form() {
        return new Intent(RuntimeEnvironment.getApplication(), UpdateProfileForm.class);
    }

    static String text(AppDriver app, int id) {
        return ((TextView) Ui.view(app, id)).getText().toString();
    }

    static boolean shown(AppDriver app, int id) {
        return Ui.view(app, id).getVisibility() == View.VISIBLE;
    }

    /** Next, as a person can tap it: only while it is enabled. */
    static void next(AppDriver app) {
        assertTrue("Next is disabled", Ui.view(app, R.id.btn_Next).isEnabled());
        app.click(R.id.btn_Next);
    }

    @Test
    public void jobGateFormSavesTheFiveStepsAndReturnsToTheJob() throws Exception {
        State.Account a = AppDriver.signIn("form.gate@example.com");
        AppDriver app = AppDriver.open(form().putExtra(Constants.FROM, Constants.JOB_DETAIL));
        Activity form = app.current();
        assertTrue(shown(app, R.id.con_basicInfo));
        // Opened from the job gate, the form hides Skip. The form opened without that extra does
        // show it.
        assertEquals(View.GONE, Ui.view(app, R.id.btn_skip).getVisibility());

        Ui.type(app, R.id.et_firstname, "Ravi");
        Ui.type(app, R.id.et_lastname, "Kumar");
        Ui.touch(app, R.id.et_nationality);
        Ui.pick(app, "India");
        assertEquals("+91", text(app, R.id.country_code));
        Ui.type(app, R.id.et_mobileNo, "9876543");
        // A seven-digit number keeps Next disabled; the ten-digit number below enables it.
        assertTrue(!Ui.view(app, R.id.btn_Next).isEnabled());
        Ui.type(app, R.id.et_mobileNo, "9876543210");
        app.click(R.id.img_travelarrowDown);
        // The gender dialog is closed on its default choice, which is saved as Male.
        app.click(R.id.et_gender);
        Ui.dialogClick(app, R.id.txt_done);
        Ui.type(app, R.id.et_passport, "Z1234567");
        app.click(R.id.et_country);
        Ui.pick(app, "India");
        Ui.type(app, R.id.et_city, "Mumbai");
        next(app);
        // Next first offers to verify the unverified number. Answering No still saves the step,
        // with mobile_verified 0.
        Ui.dialogClick(app, R.id.txt_no);
        assertEquals("Your basic information is saved", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(app, R.id.con_professionalExpe));
        // p is read again later for current_step, so it must be the live server record that the
        // later saves update.
        JsonObject p = Records.profile(a);
        StringBuilder saved = new StringBuilder();
        for (String key : new String[]{"first_name", "last_name", "nationality_id_name", "phone_code", "phone", "mobile_verified",
                "gender", "passport_no", "current_country_name", "current_city"}) {
            saved.append(p.get(key).getAsString()).append(' ');
        }
        // The nationality is saved by id together with the name Indian, while the current country
        // field keeps India.
        assertEquals("Ravi Kumar Indian 91 9876543210 0 Male Z1234567 India Mumbai ", saved.toString());

        app.click(R.id.et_totalExperience);
        Ui.tap(app, Ui.dialogView().findViewById(R.id.wheel_one));
        Ui.tap(app, Ui.dialogView().findViewById(R.id.wheel_two));
        Ui.dialogClick(app, R.id.txt_done);
        // Tapping each wheel picks a year and a month. The field reads like "12 Years 4 Months",
        // so indices 0 and 2 hold the numbers.
        String[] total = text(app, R.id.et_totalExperience).split(" ");
        Ui.touch(app, R.id.et_role);
        Ui.pick(app, "Driller");
        Ui.touch(app, R.id.et_subDiscipline);
        Ui.pick(app, "Assistant Driller");
        next(app);
        assertTrue(shown(app, R.id.con_UploadCv));
        JsonObject experience = p.getAsJsonArray("professional_experience").get(0).getAsJsonObject();
        // JsonElement.toString prints a JSON string with quotes. This comparison therefore passes
        // only if the year and month are stored as JSON numbers.
        assertEquals(total[0] + " " + total[2] + " Driller Assistant Driller", experience.get("total_exp_year") + " "
                + experience.get("total_exp_month") + " " + experience.get("role1_id_name").getAsString() + " "
                + experience.get("sub_displine1_name").getAsString());

        app.click(R.id.lyt_upload);
        // A 3000-byte PDF from the picker is listed at once; the Next that follows uploads it.
        Ui.answer(app, form, new Intent().setData(Ui.file("ravi-cv.pdf", 3000)));
        assertTrue(app.visibleTexts().contains("ravi-cv.pdf"));
        next(app);
        assertEquals("Your CV is uploaded", ShadowToast.getTextOfLatestToast());
        // After the upload, a dialog is answered Yes and the form moves to the empty work step.
        Ui.dialogClick(app, R.id.txt_yes);
        assertTrue(shown(app, R.id.const_noWorkExp));
        assertEquals("ravi-cv.pdf", Records.documents(a).get(0).get("name").getAsString());

        app.click(R.id.btn_addNewEmployer);
        Ui.typeAndWait(app, R.id.et_companyName, "Gulf Drilling International");
        Ui.typeAndWait(app, R.id.et_designation, "Driller");
        Ui.typeAndWait(app, R.id.et_location, "Dubai");
        // Months are zero-based, as in the Android date picker, so 2015, 0, 10 is 10 January 2015,
        // the same start date that Api.entries posts.
        Ui.date(app, R.id.et_jobStartDate, 2015, 0, 10);
        app.click(R.id.btn_Save);
        assertTrue(shown(app, R.id.con_workExperience));
        assertTrue(app.visibleTexts().contains("Gulf Drilling International"));
        // Saving the first employer moves current_step to 5.
        assertEquals(5, p.get("current_step").getAsInt());

        next(app);
        app.click(R.id.btn_addNewEducation);
        Ui.typeAndWait(app, R.id.et_schoolCollege, "Robert Gordon University");
        Ui.typeAndWait(app, R.id.et_degree, "BSc Mechanical Engineering");
        Ui.typeAndWait(app, R.id.et_location, "Aberdeen");
        Ui.date(app, R.id.et_startDate, 2008, 8, 1);
        Ui.date(app, R.id.et_endDate, 2012, 5, 30);
        app.click(R.id.btn_Save);
        assertTrue(app.visibleTexts().contains("Robert Gordon University"));
        assertEquals("BSc Mechanical Engineering", Records.educations(a).get(0).get("degree").getAsString());

        next(app);
        // The last Next finishes the form with RESULT_OK and moves current_step to 6.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(6, p.get("current_step").getAsInt());
    }

    @Test
    public void afterSignUpTheAutofillDialogFillsFromTheEmployersRecordOrStartsEmpty() throws Exception {
        State.Account a = AppDriver.signIn("ahmed.rashid@example.com");
        // The payload for this seeded account is fetched from profile/apply-data and passed in the
        // autofillData extra.
        Payload fromLogin = new Gson().fromJson(Api.get(a, "profile/apply-data").get("payload"), Payload.class);
        Intent afterSignUp = form().putExtra("autofillData", fromLogin);

        // The same intent is opened twice. No leaves the fields blank and the number unverified;
        // Yes fills every step from the record.
        AppDriver app = AppDriver.open(afterSignUp);
        Ui.dialogClick(app, R.id.txt_no);
        assertEquals("", text(app, R.id.et_firstname));
        assertEquals("Verify", text(app, R.id.txt_verify));

        app = AppDriver.open(afterSignUp);
        Ui.dialogClick(app, R.id.txt_yes);
        assertEquals("Ahmed Al Rashid Emirati", text(app, R.id.et_firstname) + " " + text(app, R.id.et_lastname)
                + " " + text(app, R.id.et_nationality));
        assertEquals("12 Years 4 Months Driller Driller", text(app, R.id.et_totalExperience) + " " + text(app, R.id.et_role)
                + " " + text(app, R.id.et_subDiscipline));
        assertEquals("P4471902 Dubai", text(app, R.id.et_passport) + " " + text(app, R.id.et_city));
    }

    @Test
    public void verifyingTheMobileNumberMarksItVerifiedUntilTheCodeChanges() throws Exception {
        State.Account a = AppDriver.signIn("form.otp@example.com");
        Api.profile(a, false, false);
        // The step is set back to 1 so the form opens on basic info with the saved, unverified
        // number.
        Records.profile(a).addProperty("current_step", 1);
        AppDriver app = AppDriver.open(form().putExtra(Constants.FROM, Constants.JOB_DETAIL));
        Activity form = app.current();
        app.click(R.id.txt_verify);
        OtpVerifyActivity otp = app.current(OtpVerifyActivity.class);
        // The OTP screen receives the act update, the number in the email extra, and the country
        // code without its plus sign.
        assertEquals("update 9876543210 91", otp.getIntent().getStringExtra("act") + " " + otp.getIntent().getStringExtra("email")
                + " " + otp.getIntent().getStringExtra("countryCode"));
        // The code is taken from the server outbox entry for the full number, +91 followed by the
        // ten digits.
        Ui.type(app, R.id.etOtp, AppDriver.server().outbox.lastOtp("+919876543210"));
        app.click(R.id.btnOtp);
        // Verifying returns to the same form instance, not a new one.
        assertTrue(app.current() == form);
        assertEquals("Verified", text(app, R.id.txt_verify));

        Ui.touch(app, R.id.country_code);
        // Choosing another code from the wheel drops the Verified mark. Picking the top entry,
        // +91, brings it back, so the mark belongs to the verified code and number.
        Ui.tap(app, Ui.dialogView().findViewById(R.id.wheel_one));
        Ui.dialogClick(app, R.id.txt_done);
        assertEquals("Verify", text(app, R.id.txt_verify));
        Ui.touch(app, R.id.country_code);
        Ui.tapTop(app, Ui.dialogView().findViewById(R.id.wheel_one));
        Ui.dialogClick(app, R.id.txt_done);
        assertEquals("+91 Verified", text(app, R.id.country_code) + " " + text(app, R.id.txt_verify));

        // With the number verified, Next goes straight to step 2 without the prompt, and the
        // server records mobile_verified 1.
        next(app);
        assertTrue(shown(app, R.id.con_professionalExpe));
        assertEquals("1", Records.profile(a).get("mobile_verified").getAsString());
    }

    @Test
    public void withoutDataTheFormLoadsTheSavedProfileAndSkipOrCloseLeaveIt() throws Exception {
        State.Account a = AppDriver.signIn("form.skip@example.com");
        Api.profile(a, false, false);
        // Without extras, the form loads the saved profile and offers Skip.
        AppDriver app = AppDriver.open(form());
        assertEquals("Ravi +91", text(app, R.id.et_firstname) + " " + text(app, R.id.country_code));
        next(app);
        assertTrue(Ui.find(Ui.dialogView(), "Your mobile number is not verified. Verify it now?") != null);
        Ui.dialogClick(app, R.id.txt_no);
        // After the verify prompt is declined, Skip and its confirmation lead to MainActivity, the
        // only activity left.
        app.click(R.id.btn_skip);
        Ui.dialogClick(app, R.id.txt_yes);
        app.current(MainActivity.class);
        assertEquals("[MainActivity]", app.describe());

        app = AppDriver.open(form().putExtra(Constants.FROM, Constants.JOB_DETAIL));
        Activity form = app.current();
        // Closing a form opened from the gate returns RESULT_OK with 4 in the RESULT extra.
        app.click(R.id.iv_close);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(4, shadowOf(form).getResultIntent().getIntExtra("RESULT", 0));
    }

    @Test
    public void progressCirclesOpenOnlyTheStepsReachedWithAVerifiedNumber() throws Exception {
        State.Account a = AppDriver.signIn("form.steps@example.com");
        Api.profile(a, true, false);
        AppDriver app = AppDriver.open(form().putExtra(Constants.FROM, Constants.JOB_DETAIL));
        // A verified profile with steps 1 to 3 done opens at the empty work step.
        assertTrue(shown(app, R.id.const_noWorkExp));
        app.click(R.id.iv_secondRound);
        assertTrue(shown(app, R.id.con_professionalExpe));
        // The fourth circle leaves step 2 in place, while the third and first circles open their
        // steps.
        app.click(R.id.iv_fourthRound);
        assertTrue(shown(app, R.id.con_professionalExpe));
        app.click(R.id.iv_thirdRound);
        assertTrue(shown(app, R.id.con_UploadCv));
        app.click(R.id.iv_firstRound);
        assertTrue(shown(app, R.id.con_basicInfo));

        // With the number marked unverified, the form opens on basic info and circles 2 and 3 do
        // not move it.
        Records.profile(a).addProperty("mobile_verified", "0");
        app = AppDriver.open(form().putExtra(Constants.FROM, Constants.JOB_DETAIL));
        assertTrue(shown(app, R.id.con_basicInfo));
        app.click(R.id.iv_secondRound);
        app.click(R.id.iv_thirdRound);
        assertTrue(shown(app, R.id.con_basicInfo));
    }

    @Test
    public void cvStepKeepsTheCvOnFileAndRefusesLargeOrOtherFiles() throws Exception {
        State.Account a = AppDriver.signIn("form.cv@example.com");
        Api.profile(a, true, false);
        // A current_step of 2 opens the professional step. Two presses of Next keep the CV on file
        // and reach the work step, saving current_step 4.
        Records.profile(a).addProperty("current_step", 2);
        AppDriver app = AppDriver.open(form().putExtra(Constants.FROM, Constants.JOB_DETAIL));
        Activity form = app.current();
        next(app);
        assertTrue(shown(app, R.id.con_UploadCv));
        assertTrue(app.visibleTexts().contains("ravi-cv.pdf"));
        next(app);
        assertTrue(shown(app, R.id.const_noWorkExp));
        assertEquals(4, Records.profile(a).get("current_step").getAsInt());

        app.click(R.id.iv_thirdRound);
        app.click(R.id.lyt_upload);
        // 2001 × 1024 bytes is over the 2 MB limit and the .txt file is refused by type. Neither
        // reaches the list or the server.
        Ui.answer(app, form, new Intent().setData(Ui.file("big-cv.pdf", 2001 * 1024)));
        assertEquals("File size must be less than 2 MB", ShadowToast.getTextOfLatestToast());
        app.click(R.id.lyt_upload);
        Ui.answer(app, form, new Intent().setData(Ui.file("cv.txt", 100)));
        assertEquals("Invalid file type", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) Ui.view(app, R.id.rv_upload)).getAdapter().getItemCount());
        assertEquals(1, Records.documents(a).size());

        Ui.tap(app, R.id.rv_upload, "ravi-cv.pdf");
        Intent view = app.external.get(app.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+/ravi-cv\\.pdf\\?doc=\\d+"));
    }

    @Test
    public void workAndEducationRowsOpenEditAndDocumentsAndDeleteOnTheServer() throws Exception {
        State.Account a = AppDriver.signIn("form.rows@example.com");
        Api.profile(a, true, false);
        Api.entries(a);
        // Opened at step 5, the education view is empty at first. Going back to step 4 and
        // pressing Next brings in the saved entry.
        Records.profile(a).addProperty("current_step", 5);
        AppDriver app = AppDriver.open(form().putExtra(Constants.FROM, Constants.JOB_DETAIL));
        assertTrue(shown(app, R.id.const_noEducationInfo));
        app.click(R.id.iv_fourthRound);
        next(app);
        assertTrue(shown(app, R.id.const_educationInfo));
        // Each row's X asks first. Yes deletes the entry on the server and brings back the empty
        // view.
        Ui.tap(app, R.id.rv_educationInfo, "X");
        Ui.dialogClick(app, R.id.txt_yes);
        assertTrue(shown(app, R.id.const_noEducationInfo));
        assertEquals(0, Records.educations(a).size());

        app.click(R.id.iv_fourthRound);
        assertTrue(shown(app, R.id.con_workExperience));
        // Edit opens the employer screen filled with the saved company. Tapping the row's details
        // opens the documents screen with FROM set to WorkExperience.
        Ui.tap(app, R.id.rv_workExperience, "Edit");
        assertEquals("Gulf Drilling International", ((TextView) app.current(AddEditEmployeeActivity.class)
                .findViewById(R.id.et_companyName)).getText().toString());
        app.back();
        app.click(R.id.const_workExpeDetails);
        assertEquals("WorkExperience", app.current(YourDocumentsActivity.class).getIntent().getStringExtra(Constants.FROM));
        app.back();
        Ui.tap(app, R.id.rv_workExperience, "X");
        Ui.dialogClick(app, R.id.txt_yes);
        assertTrue(shown(app, R.id.const_noWorkExp));
        assertEquals(0, Records.experiences(a).size());
    }

    @Test
    public void cvUploadScreenShowsItsLabels() {
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CVUploadActivity.class));
        // The expected text lists each visible label followed by a newline; Upload Resume appears
        // twice on this screen.
        assertEquals("Update Profile\nCreate a strong profile to get noticed by employers.\nStep 3\nUpload Resume\nUpload Resume\n"
                + "DOC, DOCX or PDF\nMax file size: 2 MB\nSkip\nNext\n", app.visibleTexts());
    }
}
