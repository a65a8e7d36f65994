/*
 * Robolectric tests of the month preview (PreviewActivity), opened from the calendar of the
 * current hitch that Hitches.calendar shows. The preview helper first steps the calendar back a
 * given number of months, so tests work on last month (back 1) or this month (back 0). rows counts
 * the preview's RecyclerView items, and monthStatus reads a month's status from the TimeSheet rows
 * stored for the current posting. Changes made on the server through TimesheetApi, such as an
 * employer review or moved hitch dates, reach the app on the next sync or send.
 */
package com.elroria.crewApp.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.Current_Previous_HitchShowActivity;
import com.elroria.crewApp.Timesheet.Activities.PreviewActivity;
import com.elroria.crewApp.Timesheet.Activities.dbTables.TimeSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

import standin.TimesheetApi;

/** The preview of a month: its rows, edits, the send to the ERP and the rules that refuse it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * Read once from the machine's clock when the class loads; the tests that go back 1 show this
     * month.
     */
    private static final YearMonth LAST_MONTH = YearMonth.now().minusMonths(1);

    /** The calendar of the current hitch moved `back` months, then its preview. */
    private static AppDriver preview(String email, int back) {
        AppDriver app = Hitches.calendar(email);
        for (int i = 0; i < back; i++) {
            // Each left arrow moves the calendar one month earlier, and settle lets it redraw
            // before the next click.
            Hitches.caldroid(app).getLeftArrowButton().performClick();
            app.settle();
        }
        app.click(R.id.preview);
        app.current(PreviewActivity.class);
        return app;
    }

    private static int rows(AppDriver app) {
        return ((RecyclerView) app.current().findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    private static String monthStatus(YearMonth month) {
        for (TimeSheet t : Hitches.db().getTimeSheetDao().getTimeSheet(Hitches.posting("CURRENT").getPostingPositionId())) {
            // The from date has the form /Date(ms)/; dropping every non-digit leaves the
            // milliseconds, so /Date(1700000000000)/ gives 1700000000000, read as a UTC instant.
            long ms = Long.parseLong(t.getAttendanceFromDate().replaceAll("\\D", ""));
            if (YearMonth.from(java.time.Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC)).equals(month)) {
                return t.getStatus();
            }
        }
        // No stored timesheet starts in the asked month.
        return null;
    }

    @Test
    public void aRejectedMonthIsSentForApprovalAndTheEmployerApprovesIt() {
        String email = "preview1@crew.example";
        AppDriver app = preview(email, 1);
        // One row per day of the month: a 31-day month gives 31 rows.
        assertEquals(LAST_MONTH.lengthOfMonth(), rows(app));

        app.click(R.id.send);
        Dialog sent = Hitches.dialog(app);
        assertEquals("Your timesheet has been sent successfully.", ((TextView) sent.findViewById(R.id.txtDel)).getText().toString());
        // The send stores the month as Pending Approval.
        assertEquals("Pending Approval", monthStatus(LAST_MONTH));
        // Sending again is refused while the month waits for approval.
        sent.cancel();
        app.click(R.id.send);
        assertEquals("Timesheet submitted successfully", ShadowToast.getTextOfLatestToast());

        int posting = Hitches.posting("CURRENT").getPostingPositionId();
        // The employer approves last month on the server; the app only learns of it on the next
        // sync.
        TimesheetApi.review(AppDriver.server(), email, posting, LAST_MONTH, true, "Approved, thank you");
        // Two steps back: from the preview to the calendar, then from the calendar to the hitch
        // list.
        app.back();
        app.back();
        app.current(Current_Previous_HitchShowActivity.class);
        int logs = Hitches.logs().size();
        app.click(R.id.sync_text);
        Hitches.awaitSync(app, logs);
        assertEquals("Approved", monthStatus(LAST_MONTH));
    }

    @Test
    public void aRowIsEditedAndDeletedInThePreview() {
        AppDriver app = preview("preview2@crew.example", 1);
        int count = rows(app);
        // The edit icon of the first row opens a dialog; saving a new supervisor name updates that
        // row in place.
        Hitches.click(app, Hitches.card(app, R.id.recyclerview, 0), R.id.edit);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.supervisorname)).setText("Lena Holm");
        d.findViewById(R.id.save).performClick();
        app.settle();
        assertEquals("Data Update Successfully", ShadowToast.getTextOfLatestToast());
        View first = Hitches.card(app, R.id.recyclerview, 0);
        assertEquals("Lena Holm", ((TextView) first.findViewById(R.id.supervisornam)).getText().toString());

        Hitches.click(app, first, R.id.edit);
        // The same dialog deletes the row; the preview stays open with one row fewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        app.settle();
        app.current(PreviewActivity.class);
        assertEquals(count - 1, rows(app));
    }

    @Test
    public void sendIsRefusedForEmptyNotYetDueAndApprovedMonths() {
        AppDriver app = preview("preview3@crew.example", 0);
        app.click(R.id.send);
        // Nothing is filled in for this month yet, so the send is refused.
        assertEquals("Please fill in the timesheet first", ShadowToast.getTextOfLatestToast());

        app.back();
        Hitches.tapDay(app, LocalDate.now().withDayOfMonth(1));
        app.click(R.id.ADD);
        // Fills in the first day of this month with a site, a supervisor and the work done.
        Hitches.save(app, "Platform Kilo", "Jon Berg", "ROV dive support");
        app.click(R.id.preview);
        app.click(R.id.send);
        boolean monthEnd = LocalDate.now().getDayOfMonth() == LocalDate.now().lengthOfMonth();
        // On the last day of the month the send is allowed, so the refusal is only checked on
        // other days.
        if (!monthEnd) {
            assertEquals("You can send this timesheet at the end of the month or hitch", ShadowToast.getTextOfLatestToast());
        }

        app.back();
        // Two months back from this month is a month the server already holds as approved; its
        // send gets the same refusal toast as a pending month.
        Hitches.caldroid(app).getLeftArrowButton().performClick();
        Hitches.caldroid(app).getLeftArrowButton().performClick();
        app.settle();
        app.click(R.id.preview);
        app.click(R.id.send);
        assertEquals("Timesheet submitted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movedHitchDatesUpdateThePostingAndDropTheDaysOutsideIt() {
        String email = "preview4@crew.example";
        AppDriver app = preview(email, 1);
        int count = rows(app);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate newStart = LAST_MONTH.atDay(10);
        // Moves the hitch start to the 10th of last month, given as a day offset from today, which
        // is negative here.
        TimesheetApi.reschedule(AppDriver.server(), email, Hitches.posting("CURRENT").getPostingPositionId(),
                (int) ChronoUnit.DAYS.between(today, newStart), 25);

        app.click(R.id.send);
        Dialog moved = Hitches.dialog(app);
        String message = ((TextView) moved.findViewById(R.id.title)).getText().toString();
        assertTrue(message, message.startsWith("Your hitch now runs from 10-"));
        moved.findViewById(R.id.lincross).performClick();
        app.settle();
        // Closing the dialog drops days 1 to 9 of last month, which now fall before the hitch; a
        // 31-day month goes from 31 rows to 22.
        assertEquals(count - 9, rows(app));
        // The month whose days were dropped is stored as Rejected.
        assertEquals("Rejected", monthStatus(LAST_MONTH));
    }
}
