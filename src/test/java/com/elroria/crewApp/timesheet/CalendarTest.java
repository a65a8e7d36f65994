/*
 * Tests the hitch calendar by signing in a member through Hitches, opening DefaultCalendarActivity
 * from a hitch card, tapping grid days and filling the day-details dialog. Results are read back
 * from the screen labels, from the app's Room database of attendance rows and from the test
 * server's sync logs. Several tests go back one month first, where the stored days and the
 * rejected status of the set-up data are expected. Calendar modes are switched through the Mode
 * button's list dialog, and the chosen mode is expected to persist in shared preferences.
 */
package com.elroria.crewApp.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.Timesheet.Activities.Current_Previous_HitchShowActivity;
import com.elroria.crewApp.Timesheet.Activities.DefaultCalendarActivity;
import com.elroria.crewApp.Timesheet.Activities.PopupDisplay;
import com.elroria.crewApp.Timesheet.Activities.dbTables.Attendance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

import standin.TimesheetApi;

/** The calendar of a hitch: filling days, editing stored days, the read-only search view, modes. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Every attendance row stored for the current posting, looked up by its posting position id.
     */
    private static List<Attendance> stored() {
        return Hitches.db().getAttendanceDao().getAttendanceForHitch(Hitches.posting("CURRENT").getPostingPositionId());
    }

    @Test
    public void filledDaysAreSavedAndTheNextSyncSendsThem() {
        AppDriver app = Hitches.calendar("calendar1@crew.example");
        int before = stored().size();
        // If today is the 1st, both taps hit the same day and one day is expected; on the 15th,
        // say, the 1st and the 15th give "2 Days".
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        Hitches.tapDay(app, first);
        Hitches.tapDay(app, LocalDate.now());
        int days = first.equals(LocalDate.now()) ? 1 : 2;
        assertEquals(days + " Days", Hitches.text(app, R.id.totalselecteddays));

        app.click(R.id.ADD);
        // An empty site name keeps the dialog open with an error on the site field, so the second
        // save fills the same dialog again.
        Hitches.save(app, "", "Jon Berg", "ROV dive support");
        assertEquals("Please enter the site name", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sitename)).getError());
        Hitches.save(app, "Platform Kilo", "Jon Berg", "ROV dive support");
        assertEquals("Data saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(days), Hitches.text(app, R.id.totalsitecount));
        assertEquals(days, Hitches.db().getAttendanceDao().getUnSubmittedAttendance().size());

        // The log count is taken before the sync so that awaitSync can wait for it to grow, which
        // marks the end of that sync.
        app.back();
        int logs = Hitches.logs().size();
        app.click(R.id.sync_text);
        Hitches.awaitSync(app, logs);
        // The rows went to the ERP and came back from it with its ids.
        assertTrue(Hitches.db().getAttendanceDao().getUnSubmittedAttendance().isEmpty());
        List<Attendance> rows = stored();
        assertEquals(before + days, rows.size());
        assertTrue(rows.stream().anyMatch(a -> "Platform Kilo".equals(a.getDailyAttendanceLocation()) && a.getDailyAttendanceId() > 0));
    }

    @Test
    public void aStoredDayIsEditedAndDeleted() {
        AppDriver app = Hitches.calendar("calendar2@crew.example");
        // In the previous month the first weekday is expected to hold a stored day; if the 1st is
        // a Saturday, the loop moves on to the 3rd.
        Hitches.caldroid(app).getLeftArrowButton().performClick();
        app.settle();
        LocalDate day = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        // The total before the delete, so the wait below can look for exactly one day fewer.
        int total = Integer.parseInt(Hitches.text(app, R.id.totaldaycount));
        Hitches.tapDay(app, day);
        assertEquals("Edit", Hitches.text(app, R.id.ADD));
        assertEquals("Maria Lopez", Hitches.text(app, R.id.supervisornamee));

        app.click(R.id.ADD);
        Hitches.save(app, "Platform Delta", "Lena Holm", "Daily work as ROV Pilot");
        // Editing the stored day must leave exactly one unsubmitted row, carrying the new
        // supervisor.
        List<Attendance> unsent = Hitches.db().getAttendanceDao().getUnSubmittedAttendance();
        assertEquals(1, unsent.size());
        assertEquals("Lena Holm", unsent.get(0).getDailyAttendanceSupervisor());

        // The delete button sits in the same day-details dialog; the total changes after the app's
        // own work, hence the wait.
        Hitches.tapDay(app, day.plusDays(1));
        app.click(R.id.ADD);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        app.settle();
        Hitches.until(app, () -> Hitches.text(app, R.id.totaldaycount).equals(String.valueOf(total - 1)));

        app.back();
        app.current(Current_Previous_HitchShowActivity.class);
    }

    @Test
    public void theRejectionCommentOpensInAPopup() {
        AppDriver app = Hitches.calendar("calendar3@crew.example");
        Hitches.caldroid(app).getLeftArrowButton().performClick();
        app.settle();
        assertEquals("Rejected", Hitches.text(app, R.id.hitch_timesheet_status));
        TextView comment = app.current().findViewById(R.id.hitch_timesheet_comment);
        Spanned text = (Spanned) comment.getText();
        // The first clickable span of the comment opens the full rejection text; after one back,
        // PopupDisplay is still open and its close icon returns to the calendar.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(comment);
        app.settle();
        assertTrue(app.visibleTexts().contains("Please give the site name for every site day and name the supervisor on board."));
        app.back();
        app.current(PopupDisplay.class);
        app.click(R.id.iv_close);
        app.current(DefaultCalendarActivity.class);
    }

    @Test
    public void aSearchedPreviousPostingShowsTheServerDaysReadOnly() {
        AppDriver app = Hitches.open("calendar4@crew.example");
        ((EditText) app.current().findViewById(R.id.search_box)).setText("Gulf");
        app.click(R.id.go_btn);
        Hitches.click(app, Hitches.card(app, R.id.searchhitchList, 0), R.id.arrow);
        app.current(DefaultCalendarActivity.class);
        LocalDate start = LocalDate.now().minusMonths(8).withDayOfMonth(3);
        // The server days start on the 3rd, so a 30-day month gives 28; the count is polled
        // because the days arrive from the server.
        Hitches.until(app, () -> Hitches.text(app, R.id.totaldaycount).equals(String.valueOf(start.lengthOfMonth() - 2)));
        assertEquals(start.getMonthValue(), Hitches.caldroid(app).getMonth());
        // The Add button is disabled, so a searched posting cannot be changed.
        assertFalse(app.current().findViewById(R.id.ADD).isEnabled());
    }

    @Test
    public void rangeAndSingleModesSelectDaysOfTheHitchOnly() {
        String email = "calendar5@crew.example";
        // The member gets the first-hitch roster before the calendar opens.
        TimesheetApi.roster(AppDriver.server(), AppDriver.signIn(email).email, "first-hitch");
        AppDriver app = Hitches.calendar(email);
        Hitches.caldroid(app).getLeftArrowButton().performClick();
        app.settle();
        LocalDate first = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        // Mode 0 picks a range: the 1st lies before the hitch start and is ignored, then the 2nd
        // and the 4th give 3 days.
        chooseMode(app, 0);
        // The day before the hitch start cannot be picked.
        Hitches.tapDay(app, first);
        Hitches.tapDay(app, first.plusDays(1));
        Hitches.tapDay(app, first.plusDays(3));
        assertEquals("3 Days", Hitches.text(app, R.id.totalselecteddays));
        // After switching to mode 2, the two taps are expected to add only one day to the three,
        // giving 4.
        chooseMode(app, 2);
        Hitches.tapDay(app, first.plusDays(5));
        Hitches.tapDay(app, first.plusDays(6));
        assertEquals("4 Days", Hitches.text(app, R.id.totalselecteddays));
        // The chosen mode is expected under cal_mode in the GETUserData preferences.
        assertEquals(2, app.current().getSharedPreferences("GETUserData", 0).getInt("cal_mode", -1));
    }

    @Test
    public void aPreviousHitchOpensOnItsStartMonth() {
        AppDriver app = Hitches.open("calendar6@crew.example");
        Hitches.click(app, Hitches.card(app, R.id.previoushitchlist, 0), R.id.arrow);
        app.current(DefaultCalendarActivity.class);
        // A previous hitch opens on its start month, eight months back.
        assertEquals(LocalDate.now().minusMonths(8).getMonthValue(), Hitches.caldroid(app).getMonth());
    }

    @Test
    public void aDayPickedInMultipleModeIsNotPickedAgainAsTheSingleDay() {
        AppDriver app = Hitches.calendar("calendar7@crew.example");
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // The 1st is picked in mode 1 and again in mode 2; it must count once and be saved as a
        // single row.
        chooseMode(app, 1);
        Hitches.tapDay(app, first);
        chooseMode(app, 2);
        Hitches.tapDay(app, first);
        assertEquals("1 Days", Hitches.text(app, R.id.totalselecteddays));
        app.click(R.id.ADD);
        Hitches.save(app, "Platform Kilo", "Jon Berg", "ROV dive support");
        assertEquals(1, Hitches.db().getAttendanceDao().getUnSubmittedAttendance().size());
    }

    /**
     * Finds the touchable TextView reading Mode (the last one if several match), opens its dialog
     * and clicks the list item at index mode.
     */
    private static void chooseMode(AppDriver app, int mode) {
        View modeButton = null;
        for (View v : app.current().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "Mode".contentEquals(((TextView) v).getText())) {
                modeButton = v;
            }
        }
        modeButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, mode, mode);
        app.settle();
    }
}
