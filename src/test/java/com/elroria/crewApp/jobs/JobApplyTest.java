/*
 * Robolectric tests drive the job detail screen and the apply flow through AppDriver and the
 * JobScreens helpers, then check both the views on screen and the records that Records reads back.
 * Each test signs in its own account by email, and memberSearch sets that account's profile step,
 * which decides which gate the Apply button meets. The title test edits a shared job record under
 * the state lock and puts it back in a finally block. The last test skips the screens and posts
 * answer lists straight through the app's API client to check that the API side refuses them.
 */
package com.elroria.crewApp.jobs;

import static com.elroria.crewApp.jobs.JobScreens.card;
import static com.elroria.crewApp.jobs.JobScreens.shown;
import static com.elroria.crewApp.jobs.JobScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.QuestionActivity;
import com.elroria.crewApp.activity.UpdateProfileForm;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.jobDetail.AppliedReqJobBean;
import com.elroria.crewApp.api.jobDetail.QuestionSubmitBean;
import com.elroria.crewApp.api.jobDetail.Questioner;
import com.elroria.crewApp.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import standin.Records;
import standin.State;

/** A job's detail, and applying to it with the screening questions behind the profile and CV gates. */
@RunWith(RobolectricTestRunner.class)
public class JobApplyTest {

    /**
     * Reads the text of a view in whichever activity is on top; the cast fails if the id names a
     * view that is not a TextView.
     */
    private static String text(AppDriver app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    @Test
    public void detailThenApplyWithTheScreeningQuestions() {
        // The account returned here is the one whose applications are read at the end;
        // memberSearch signs in the same email and sets step 6, at which Apply goes straight to
        // the questions with no gate dialog.
        State.Account a = AppDriver.signIn("apply@crew.test");
        AppDriver app = JobScreens.memberSearch("apply@crew.test", 6);
        tap(app, card(app, "Senior Driller"));
        app.current(JobDetailActivity.class);
        assertEquals("Senior Driller", text(app, R.id.title));
        assertEquals("Abu Dhabi, United Arab Emirates", text(app, R.id.location_val));
        assertEquals("28/28", text(app, R.id.rotation_val));
        assertEquals("Offshore jack-up", text(app, R.id.env_val));
        assertEquals("Driller", text(app, R.id.position_val));
        assertTrue(text(app, R.id.description).startsWith("Senior Driller for a Offshore jack-up operation near Abu Dhabi"));
        assertEquals("Apply", text(app, R.id.apply_btn));

        // The three questions come one after another: yes/no, then a numeric field, then free
        // text. shown() picks the copy of each id that is visible, since the question pages hold
        // several views with the same id.
        app.click(R.id.apply_btn);
        app.current(QuestionActivity.class);
        tap(app, shown(app, R.id.lyt_yeno_btn_yes));
        ((EditText) shown(app, R.id.et_textNumeric)).setText("12.5");
        tap(app, shown(app, R.id.btn_textNumericSubmit));
        ((EditText) shown(app, R.id.lyt_que_answer_edt_answer)).setText("Rig move on a jack-up in the Gulf");
        tap(app, shown(app, R.id.lyt_que_answer_btn_sbumit));
        // The congratulations dialog is checked only after the third answer, so every question
        // must have been answered for the application to go through.
        assertEquals("Successfully Applied!", JobScreens.dialogText(R.id.congrats));
        JobScreens.tapInDialog(app, R.id.close);

        // Answers are stored in the order given, so entries 0 to 2 hold the yes/no, numeric and
        // text replies; 1001 is the record the Senior Driller application lands in, as this lookup
        // shows.
        JsonArray answers = Records.applications(a).get(1001L).getAsJsonArray("answers");
        assertEquals(Arrays.asList("Yes", "12.5", "Rig move on a jack-up in the Gulf"), Arrays.asList(
                answers.get(0).getAsJsonObject().get("answer").getAsString(), answers.get(1).getAsJsonObject().get("answer").getAsString(),
                answers.get(2).getAsJsonObject().get("answer").getAsString()));
        // Back on the search list the card's status line changes, and reopening the detail shows a
        // disabled "Applied" button, so the screen offers no second application.
        assertEquals("Application submitted", ((TextView) card(app, "Senior Driller").findViewById(R.id.txt_current_status)).getText().toString());
        tap(app, card(app, "Senior Driller"));
        assertEquals("Applied", text(app, R.id.apply_btn));
        assertFalse(app.current().findViewById(R.id.apply_btn).isEnabled());
    }

    @Test
    public void detailShowsInitialsOfATitleWithTwoSpaces() {
        AppDriver.signIn("spaces@crew.test");
        JsonObject job = Records.job(AppDriver.server(), 1013);
        // The title is changed under the state lock on the same record the API answers from, and
        // the finally block restores the single-spaced title so later tests see the usual text.
        synchronized (AppDriver.server().state) {
            job.addProperty("title", "Offshore  Medic");
        }
        try {
            AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class)
                    .putExtra("jobId", 1013L).putExtra(Constants.FROM, "search"));
            assertEquals("Offshore  Medic", text(app, R.id.title));
            // Two spaces split the title into "Offshore", an empty piece and "Medic"; the expected
            // "OM" shows that the empty piece adds no letter.
            assertEquals("OM", text(app, R.id.name_char));
        } finally {
            synchronized (AppDriver.server().state) {
                job.addProperty("title", "Offshore Medic");
            }
        }
    }

    @Test
    public void applyGatesLeadToTheProfileFormOrTheQuestions() {
        // Step 2 stops at the basic-info prompt, and Yes leads to the profile form; step 5 passes
        // that gate but asks about a CV, and No continues to the questions.
        AppDriver app = JobScreens.memberSearch("gate.step@crew.test", 2);
        tap(app, card(app, "Derrickman"));
        app.click(R.id.apply_btn);
        assertEquals("Please complete your basic info before you apply. Do it now?", JobScreens.dialogText(R.id.txt_description));
        JobScreens.tapInDialog(app, R.id.txt_yes);
        app.current(UpdateProfileForm.class);

        app = JobScreens.memberSearch("gate.cv@crew.test", 5);
        tap(app, card(app, "Derrickman"));
        app.click(R.id.apply_btn);
        assertEquals("90% of candidates also upload their CV. Do you want to upload yours?", JobScreens.dialogText(R.id.txt_description));
        JobScreens.tapInDialog(app, R.id.txt_no);
        app.current(QuestionActivity.class);
    }

    @Test
    public void jobWithoutQuestionsCannotBeApplied() {
        AppDriver app = JobScreens.memberSearch("noquestions@crew.test", 6);
        // card() looks only at rows the list has laid out, so the sort by bid expiry date decides
        // which cards are on screen before Camp Cook is looked up.
        app.click(R.id.sort_ic);
        JobScreens.tapInDialog(app, R.id.txt_bidexpiryDate);
        tap(app, card(app, "Camp Cook"));
        app.click(R.id.apply_btn);
        // With no questions the apply ends in a toast, and the detail screen stays on top.
        assertEquals("Questions are not available for this job", ShadowToast.getTextOfLatestToast());
        app.current(JobDetailActivity.class);
    }

    @Test
    public void serverRefusesMissingOrMalformedAnswers() throws Exception {
        State.Account a = AppDriver.signIn("answers@crew.test");
        HashMap<String, String> header = new HashMap<>();
        // The token is issued straight from the state for this account and sent in the same "Basic
        // " form the screens use.
        header.put("auth_token", "Basic " + AppDriver.server().state.issueToken(a));
        APIinterface api = APIClient.getClient().create(APIinterface.class);
        // Each list breaks one rule against a reply of Yes, 500 and Jack-ups: a non-numeric "about
        // 500" for question 5, "Maybe" for the yes/no question 4, and no answer at all for
        // question 6. Each must come back with code 0.
        String[] given = {"[{\"question_id\":4,\"answer\":\"Yes\"},{\"question_id\":5,\"answer\":\"about 500\"},{\"question_id\":6,\"answer\":\"Jack-ups\"}]",
                "[{\"question_id\":4,\"answer\":\"Maybe\"},{\"question_id\":5,\"answer\":\"500\"},{\"question_id\":6,\"answer\":\"Jack-ups\"}]",
                "[{\"question_id\":4,\"answer\":\"Yes\"},{\"question_id\":5,\"answer\":\"500\"}]"};
        for (String answers : given) {
            QuestionSubmitBean body = new QuestionSubmitBean();
            body.setJobId("1004");
            body.setQuestionAnswer(Arrays.asList(new Gson().fromJson(answers, Questioner[].class)));
            AppliedReqJobBean reply = api.AppliedtoJob(header, body).execute().body();
            assertEquals(Integer.valueOf(0), reply.getCode());
        }
        // After three refusals job 1004 has no application entry, so a refused submit stores
        // nothing.
        assertFalse(Records.applications(a).containsKey(1004L));
    }
}
