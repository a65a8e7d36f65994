/*
 * Submits the support form shown in MainActivity's Support section and checks the outcome on the
 * test server: the request kept in the home area's support_requests list, the toast carrying its
 * id, the cleared form and the mail to the support mailbox. Other tests leave the form before the
 * answer arrives and try empty or blank fields. The requests helper reads that list, which callers
 * treat as empty while it is null.
 */
package com.elroria.crewApp.home;

import static com.elroria.crewApp.home.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.fragment.ContactUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Outbox;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    private static AppDriver supportForm(String email) {
        AppDriver.signIn(email);
        AppDriver app = AppDriver.launch();
        app.click(R.id.menu_support);
        return app;
    }

    private static void fill(AppDriver app, String subject, String description) {
        ((EditText) app.current().findViewById(R.id.et_subject)).setText(subject);
        ((EditText) app.current().findViewById(R.id.et_description)).setText(description);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> requests() {
        // Callers count a null result as no requests yet.
        return (List<Map<String, Object>>) AppDriver.server().state.area("home").get("support_requests");
    }

    @Test
    public void requestIsSentKeptAndMailed() {
        AppDriver app = supportForm("home.support@crew.example");
        ((Spinner) app.current().findViewById(R.id.spinner)).setSelection(1);
        fill(app, "Rig induction", "The training video does not play.");
        app.click(R.id.submit);
        // The newest entry is taken as this request.
        Map<String, Object> kept = requests().get(requests().size() - 1);
        assertEquals("home.support@crew.example", kept.get("email"));
        assertEquals("Training Issue", kept.get("type"));
        assertEquals("Rig induction", kept.get("subject"));
        // The toast carries "#" and the kept id; the mail subject below is built as "[type] #id
        // subject".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("#" + kept.get("id")));
        // A successful send empties the subject field.
        assertEquals("", text(app.current(), R.id.et_subject));
        Outbox.Message mail = AppDriver.server().outbox.last("support@crew.example");
        assertEquals("[Training Issue] #" + kept.get("id") + " Rig induction", mail.subject);
        assertTrue(mail.text.contains("home.support@crew.example") && mail.text.contains("does not play"));
    }

    @Test
    public void leavingTheFormBeforeTheAnswerKeepsTheAppRunning() {
        AppDriver app = supportForm("home.support.leave@crew.example");
        int before = requests() == null ? 0 : requests().size();
        fill(app, "Payslip", "The payslip of March is missing.");
        // Both clicks run before the single settle, so the answer to the submit arrives after the
        // section has already changed.
        app.current().findViewById(R.id.submit).performClick();
        app.current().findViewById(R.id.menu_contact).performClick();
        app.settle();
        assertTrue(app.current(MainActivity.class).getSupportFragmentManager().findFragmentByTag(MainActivity.CONTACT_US) instanceof ContactUsFragment);
        // The request is still kept exactly once despite leaving the form.
        assertEquals(before + 1, requests().size());
    }

    @Test
    public void emptyFieldsAreRefused() {
        AppDriver app = supportForm("home.support.empty@crew.example");
        int before = requests() == null ? 0 : requests().size();
        // An empty subject is stopped on the screen with its own toast.
        fill(app, "", "Something");
        app.click(R.id.submit);
        assertEquals("Please enter a subject first", ShadowToast.getTextOfLatestToast());
        fill(app, "Login", "");
        app.click(R.id.submit);
        assertEquals("Please enter a description first", ShadowToast.getTextOfLatestToast());
        // Blanks pass the screen's check; the server refuses them.
        fill(app, "   ", "Something");
        app.click(R.id.submit);
        // The server's message lacks "first", which tells it apart from the screen's check.
        assertEquals("Please enter a subject", ShadowToast.getTextOfLatestToast());
        // None of the three tries added a request.
        assertEquals(before, requests() == null ? 0 : requests().size());
    }
}
