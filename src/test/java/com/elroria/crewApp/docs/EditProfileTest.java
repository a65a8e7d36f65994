/*
 * Covers the edit-profile sections reached from the profile overview: basic information with
 * mobile OTP, additions imported from an employer's record with locked fields, professional
 * experience, CV, travel details, passport files, the profile photo, and a Google re-login. Most
 * tests start from Docs.member, which gives a member with personal details, one role and a CV.
 * Each test then drives the section's screen and checks the toast, the overview text, and the
 * server record from Records.profile. experience reads the first professional-experience entry,
 * which the experience and employer tests check after saving.
 */
package com.elroria.crewApp.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Activity;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.account.SocialSignInTest;
import com.elroria.crewApp.account.Steps;
import com.elroria.crewApp.profile.Api;
import com.elroria.crewApp.profile.Ui;
import com.elroria.crewApp.activity.DisplayActivity;
import com.elroria.crewApp.activity.EditProfileInformation;
import com.elroria.crewApp.activity.GoogleLoginActivity;
import com.elroria.crewApp.activity.OtpVerifyActivity;
import com.elroria.crewApp.activity.UpdateProfileActivity;
import com.elroria.crewApp.application.Get;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Records;
import standin.State;

/** The edit-profile sections, opened from the profile overview; each saves and hands its result back. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Grants the camera and storage permissions through Docs.grant before every test.
     */
    @Before
    public void grant() {
        Docs.grant();
    }

    /**
     * Takes the first element of "professional_experience" and assumes the array exists with at
     * least one entry.
     */
    private static JsonObject experience(State.Account a) {
        return Records.profile(a).getAsJsonArray("professional_experience").get(0).getAsJsonObject();
    }

    /**
     * The OTP goes to the phone code 91 joined to the number that Docs.member set, giving
     * "+919876543210". Once verified, the saved profile has mobile_verified 1 and the overview
     * shows "Verified".
     */
    @Test
    public void basicInfoIsEditedWithTheMobileVerifiedAndShownOnTheOverview() throws Exception {
        State.Account a = Docs.member("edit.basic@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_edit);
        app.current(EditProfileInformation.class);
        assertTrue(Ui.view(app, R.id.et_firstnameEditInfo).isEnabled());
        Ui.type(app, R.id.et_firstnameEditInfo, "Ravindra");
        app.click(R.id.txt_verifyEditInfo);
        OtpVerifyActivity otp = app.current(OtpVerifyActivity.class);
        // The OTP screen is told it is verifying an update through the "act" extra.
        assertEquals("update", otp.getIntent().getStringExtra("act"));
        Ui.type(app, R.id.etOtp, AppDriver.server().outbox.lastOtp("+919876543210"));
        app.click(R.id.btnOtp);
        assertEquals("Verified", Docs.text(app, R.id.txt_verifyEditInfo));
        // The same code chosen again keeps the number verified.
        Ui.touch(app, R.id.et_countryCodeEditInfo);
        Ui.dialogClick(app, R.id.txt_done);
        assertEquals("+91 Verified", Docs.text(app, R.id.et_countryCodeEditInfo) + " " + Docs.text(app, R.id.txt_verifyEditInfo));

        app.click(R.id.btn_doneEditInfo);
        app.current(UpdateProfileActivity.class);
        assertEquals("Your basic information is saved", ShadowToast.getTextOfLatestToast());
        assertTrue(app.visibleTexts().contains("Ravindra\nKumar\nIndian\n+91 9876543210\nVerified"));
        assertEquals("Ravindra 1", Records.profile(a).get("first_name").getAsString() + " "
                + Records.profile(a).get("mobile_verified").getAsString());
    }

    /**
     * Accepting the import fills the basic info from the employer's record and leaves first and
     * last name disabled. Saving a mobile number without a code is refused. Touching the locked
     * nationality shows the employer toast, and picking "Oman" on the list screen that follows
     * fills the code +968. After the code is chosen from the wheel and no is answered in the save
     * dialog, the number is saved with mobile_verified 0, and the overview shows "Verify".
     */
    @Test
    public void addedBasicInfoExperienceAndTravelDetailsComeFromTheEmployersRecordWithItsLocks() throws Exception {
        State.Account a = AppDriver.signIn("omar.haddad@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.btn_UpdateProfile);
        app.click(R.id.txt_basicAdd);
        Docs.yes(app);
        assertEquals("Omar Haddad Omani", Docs.text(app, R.id.et_firstnameEditInfo) + " " + Docs.text(app, R.id.et_lastnameEditInfo)
                + " " + Docs.text(app, R.id.et_nationalityEditInfo));
        assertFalse(Ui.view(app, R.id.et_firstnameEditInfo).isEnabled());
        assertFalse(Ui.view(app, R.id.et_lastnameEditInfo).isEnabled());
        Ui.type(app, R.id.et_mobileNoEditInfo, "92345678");
        app.click(R.id.btn_doneEditInfo);
        assertEquals("Please select the country code", ShadowToast.getTextOfLatestToast());
        Ui.touch(app, R.id.et_nationalityEditInfo);
        assertEquals("Your employer keeps this detail: ask them to change it.", ShadowToast.getTextOfLatestToast());
        app.current(DisplayActivity.class);
        Ui.pick(app, "Oman");
        assertEquals("+968", Docs.text(app, R.id.et_countryCodeEditInfo));
        Ui.touch(app, R.id.et_countryCodeEditInfo);
        Ui.tap(app, Ui.dialogView().findViewById(R.id.wheel_one));
        Ui.dialogClick(app, R.id.txt_done);
        app.click(R.id.btn_doneEditInfo);
        Ui.dialogClick(app, R.id.txt_no);
        app.current(UpdateProfileActivity.class);
        JsonObject p = Records.profile(a);
        assertEquals("Omar Haddad 4 92345678 0", p.get("first_name").getAsString() + " " + p.get("last_name").getAsString() + " "
                + p.get("nationality_id").getAsString() + " " + p.get("phone").getAsString() + " " + p.get("mobile_verified").getAsString());
        // The phone code is read from the record because it comes from the wheel's first entry
        // rather than from the test.
        assertTrue(app.visibleTexts().contains("Omar\nHaddad\nOmani\n+" + p.get("phone_code").getAsString() + " 92345678\nVerify"));

        // The imported experience shows 9 years 2 months as Crane Operator, and role1_id and
        // sub_displine1 are saved as 9.
        app.click(R.id.txt_proExpeAdd);
        Docs.yes(app);
        assertEquals("9 Years 2 Months Crane Operator", Docs.text(app, R.id.et_totalExperienceEdit) + " " + Docs.text(app, R.id.et_roleProfExpeEdit));
        app.click(R.id.btn_doneProfExpEdit);
        app.current(UpdateProfileActivity.class);
        assertEquals("9 2 9 9", experience(a).get("total_exp_year") + " " + experience(a).get("total_exp_month") + " "
                + experience(a).get("role1_id") + " " + experience(a).get("sub_displine1"));

        // The imported travel details fill gender, address, country and city, and saving stores
        // country id 4 with the city.
        app.click(R.id.txt_editTravelDetail);
        Docs.yes(app);
        assertEquals("Male Way 3021, Al Khuwair Oman Muscat", Docs.text(app, R.id.et_gender) + " " + Docs.text(app, R.id.et_currentAddress)
                + " " + Docs.text(app, R.id.et_country) + " " + Docs.text(app, R.id.et_city));
        app.click(R.id.btn_doneTravelDetail);
        app.current(UpdateProfileActivity.class);
        assertEquals("4 Muscat", p.get("current_country_id").getAsString() + " " + p.get("current_city").getAsString());
    }

    /**
     * The member has one role, so the second-role field starts empty, which is why the expected
     * text ends in a space. Picking Crane Operator twice saves role2_id 9, displine2 2 and
     * sub_displine2 9.
     */
    @Test
    public void professionalExperienceWithoutASecondRoleOpensAndGainsOne() throws Exception {
        State.Account a = Docs.member("edit.experience@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_editProfExp);
        assertEquals("7 Years 3 Months Driller ", Docs.text(app, R.id.et_totalExperienceEdit) + " " + Docs.text(app, R.id.et_roleProfExpeEdit)
                + " " + Docs.text(app, R.id.et_roleTwoProfExpeEdit));
        Ui.touch(app, R.id.et_roleTwoProfExpeEdit);
        Ui.pick(app, "Crane Operator");
        Ui.touch(app, R.id.et_subDisciplineTwoProfExpeEdit);
        Ui.pick(app, "Crane Operator");
        app.click(R.id.btn_doneProfExpEdit);
        app.current(UpdateProfileActivity.class);
        assertEquals("Your professional experience is saved", ShadowToast.getTextOfLatestToast());
        assertEquals("9 2 9", experience(a).get("role2_id") + " " + experience(a).get("displine2") + " " + experience(a).get("sub_displine2"));
    }

    /**
     * A 2,049,024-byte PDF and a .txt file are both refused and leave save disabled. A .docx is
     * accepted and is listed beside the CV from Docs.member, giving two rows and two records.
     */
    @Test
    public void cvIsUploadedWithinItsTypesAndSize() throws Exception {
        State.Account a = Docs.member("edit.cv@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_Upload);
        Activity edit = app.current();
        app.click(R.id.lyt_upload);
        Docs.pick(app, edit, Ui.file("big.pdf", 2001 * 1024));
        assertEquals("File size must be less than 2 MB", ShadowToast.getTextOfLatestToast());
        app.click(R.id.lyt_upload);
        Docs.pick(app, edit, Ui.file("cv.txt", 100));
        assertEquals("Invalid file type", ShadowToast.getTextOfLatestToast());
        assertFalse(Ui.view(app, R.id.btn_UploadSave).isEnabled());
        app.click(R.id.lyt_upload);
        Docs.pick(app, edit, Ui.file("ravi-2025.docx", 3000));
        assertEquals(2, Docs.rows(app, R.id.rv_upload));
        app.click(R.id.btn_UploadSave);
        app.current(UpdateProfileActivity.class);
        assertEquals("Your CV is uploaded", ShadowToast.getTextOfLatestToast());
        assertTrue(app.visibleTexts().contains("ravi-2025.docx"));
        assertEquals(2, Records.documents(a).size());
    }

    /**
     * The wheel's first entry stores gender "Other". Ui.date takes zero-based months, so 10 is
     * stored as November (1988-11-23) and 0 as January (2031-01-15). The switch sets
     * is_current_add_same to "N" and keeps the current address from Docs.member.
     */
    @Test
    public void travelDetailsAreSavedWithADifferentPermanentAddress() throws Exception {
        State.Account a = Docs.member("edit.travel@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_editTravelDetail);
        app.click(R.id.et_gender);
        Ui.tap(app, Ui.dialogView().findViewById(R.id.wheel_one));
        Ui.dialogClick(app, R.id.txt_done);
        Ui.date(app, R.id.et_dob, 1988, 10, 23);
        Ui.date(app, R.id.et_passportExpDate, 2031, 0, 15);
        Ui.type(app, R.id.et_passport, "K7654321");
        app.click(R.id.switchPermanentAddress);
        Ui.type(app, R.id.et_permanentAddress, "4 Fort Road");
        app.click(R.id.et_permanentCountry);
        Ui.pick(app, "United Kingdom");
        Ui.type(app, R.id.et_permanentCity, "Aberdeen");
        app.click(R.id.btn_doneTravelDetail);
        app.current(UpdateProfileActivity.class);
        JsonObject p = Records.profile(a);
        assertEquals("Other 1988-11-23 K7654321 2031-01-15", p.get("gender").getAsString() + " " + p.get("dob").getAsString() + " "
                + p.get("passport_no").getAsString() + " " + p.get("passport_exp_date").getAsString());
        assertEquals("N 4 Fort Road United Kingdom Aberdeen 12 Marine Drive", p.get("is_current_add_same").getAsString() + " "
                + p.get("permanent_address").getAsString() + " " + p.get("permanent_country_name").getAsString() + " "
                + p.get("permanent_city").getAsString() + " " + p.get("current_address").getAsString());
        assertTrue(app.visibleTexts().contains("4 Fort Road"));
    }

    /**
     * A member with only personal details and no address must still get the travel form, with its
     * save button shown and the address empty.
     */
    @Test
    public void travelDetailsOpenForAMemberWithoutAnAddressOrEmployerRecord() throws Exception {
        State.Account a = AppDriver.signIn("edit.noaddress@example.com");
        Api.call(a, "profile/personal", "first_name", "Ravi", "last_name", "Kumar", "nationality_id", "6", "phone_code", "91",
                "phone", "9876543210");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_editTravelDetail);
        app.current(EditProfileInformation.class);
        assertTrue(Ui.view(app, R.id.btn_doneTravelDetail).isShown());
        assertEquals("", Docs.text(app, R.id.et_currentAddress));
    }

    /**
     * The first crop, of 5001 KiB, is refused; the 3000-byte crop is accepted. Document 0 is the
     * CV from Docs.member, so index 1 is the passport photo. Editing that row and choosing a file
     * adds a second passport row instead of replacing the photo. Deleting the photo leaves the PDF
     * at index 1 and two records in all.
     */
    @Test
    public void passportIsUploadedReplacedAndTheChosenRowDeleted() throws Exception {
        State.Account a = Docs.member("edit.passport@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_editTravelDetail);
        Activity edit = app.current();
        app.click(R.id.btn_upload);
        Docs.yes(app);
        Ui.choose(app, "Choose from Gallery");
        Docs.pick(app, edit, Ui.file("passport.jpg", 4000));
        Docs.crop(app, 5001 * 1024);
        assertEquals("File size must be less than 5 MB", ShadowToast.getTextOfLatestToast());
        app.click(R.id.btn_upload);
        Docs.yes(app);
        Ui.choose(app, "Choose from Gallery");
        Docs.pick(app, edit, Ui.file("passport.jpg", 4000));
        Docs.crop(app, 3000);
        assertEquals("Your passport is uploaded", ShadowToast.getTextOfLatestToast());
        String photo = Records.documents(a).get(1).get("name").getAsString();

        Docs.tapRow(app, R.id.rv_uploadedPassport, photo, R.id.txt_edit);
        Ui.choose(app, "Choose File");
        Docs.pick(app, edit, Ui.file("passport-scan.pdf", 2000));
        assertEquals(2, Docs.rows(app, R.id.rv_uploadedPassport));
        Docs.tapRow(app, R.id.rv_uploadedPassport, photo, R.id.txt_edit);
        Ui.choose(app, "Delete");
        Docs.yes(app);
        assertEquals("The document is deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Docs.rows(app, R.id.rv_uploadedPassport));
        assertTrue(Ui.find(Ui.view(app, R.id.rv_uploadedPassport), "passport-scan.pdf") != null);
        assertEquals("passport-scan.pdf", Records.documents(a).get(1).get("name").getAsString());
        assertEquals(2, Records.documents(a).size());
    }

    /**
     * The cropped upload stores a URL under profile_img.original, the device user's image must
     * match it, and the photo view must be visible. Removing the photo sets profile_img to JSON
     * null and shows the initials of the member's first and last names instead.
     */
    @Test
    public void profilePhotoIsCroppedUploadedAndRemoved() throws Exception {
        State.Account a = Docs.member("edit.photo@example.com");
        AppDriver app = Docs.overview();
        app.click(R.id.txt_edit);
        Activity edit = app.current();
        app.click(R.id._ic_edit);
        Ui.choose(app, "Choose from Gallery");
        Docs.pick(app, edit, Ui.file("me.png", 5000));
        Docs.crop(app, 4000);
        assertEquals("Your profile picture is updated", ShadowToast.getTextOfLatestToast());
        String url = Records.profile(a).getAsJsonObject("profile_img").get("original").getAsString();
        assertEquals(url, ((com.elroria.crewApp.application.Get) edit.getApplication()).user.image);
        assertEquals(android.view.View.VISIBLE, Ui.view(app, R.id.user_profile).getVisibility());

        app.click(R.id._ic_edit);
        Ui.choose(app, "Remove Photo");
        assertEquals("Your profile picture is removed", ShadowToast.getTextOfLatestToast());
        assertTrue(Records.profile(a).get("profile_img").isJsonNull());
        assertEquals("RK", Docs.text(app, R.id.name_char_));
        assertTrue(Ui.view(app, R.id.name_char_).isShown());
    }

    /**
     * The member is made a Google user. Replacing the device token with one whose lifetime is -60
     * seconds puts its expiry a minute in the past, so editing first asks for Google sign-in.
     * After a fresh token, the edit screen opens, the uploaded photo is still in the record, and
     * nationality stays editable.
     */
    @Test
    public void afterAGoogleReLoginTheEditLocksAreAskedAgainAndThePhotoKept() throws Exception {
        State.Account a = Docs.member("edit.google@example.com");
        Api.call(a, "profile/picture", "@profile_image", "me.png:2000");
        Get device = Steps.googleMember(a, "g-edit");
        AppDriver app = Docs.overview();
        device.user.social_token = Steps.googleToken("g-edit", a.email, -60);
        app.click(R.id.txt_edit);
        app.current(GoogleLoginActivity.class);
        SocialSignInTest.answerGoogle(app, "g-edit", a.email, "Ravi Kumar", Steps.googleToken("g-edit", a.email, 3600));
        app.current(EditProfileInformation.class);
        assertTrue(Records.profile(a).get("profile_img").isJsonObject());
        assertTrue(Ui.view(app, R.id.et_nationalityEditInfo).isEnabled());
    }
}
