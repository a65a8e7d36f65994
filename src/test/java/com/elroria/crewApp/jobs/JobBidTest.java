/*
 * Robolectric tests cover bidding from the screens and through the app's API client: placing a bid
 * under its terms, rebidding after a rejection, withdrawing with reasons, the bid screen's input
 * checks, the API's refusals, editing a bid, and the graph and job-bid screens. Screen steps go
 * through AppDriver and the JobScreens helpers, while setup bids and API checks go through api()
 * and header(), which issue a token for the signed-in account. Results are checked both on the
 * views and on the bid records that Records reads: price, status, history, withdraw reasons and
 * accepted rules. Dates are built relative to today so the past and future checks hold on any day.
 */
package com.elroria.crewApp.jobs;

import static com.elroria.crewApp.jobs.JobScreens.card;
import static com.elroria.crewApp.jobs.JobScreens.pickDate;
import static com.elroria.crewApp.jobs.JobScreens.shown;
import static com.elroria.crewApp.jobs.JobScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.ApplyBidActivity;
import com.elroria.crewApp.activity.BidDetailActivity;
import com.elroria.crewApp.activity.BidRuleActivity;
import com.elroria.crewApp.activity.EditBidActivity;
import com.elroria.crewApp.activity.GraphActivity;
import com.elroria.crewApp.activity.JobBidActivity;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.WithdrawProposalActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;

import standin.JobsApi;
import standin.Records;
import standin.State;

/** Bids from the app: bid, terms, rebid after a rejection, withdraw, edit, the bid detail, the job bid screen and the graph. */
@RunWith(RobolectricTestRunner.class)
public class JobBidTest {

    /**
     * The screens show dates as dd/MM/yyyy, so 20 days from today is compared in this form; in()
     * builds the dd-MM-yyyy form that applyBid takes instead.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private static String text(AppDriver app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    /** The day rate typed in the amount dialog of the bid screens. */
    private static void dayRate(AppDriver app, String amount) {
        app.click(R.id.price_box);
        // The price box opens an AlertDialog; its positive button commits the amount, and settle
        // lets the screen show it before the next step.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.amount)).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /** The app's own client, as a signed-in member's screens send it. */
    private static HashMap<String, String> header(State.Account a) {
        HashMap<String, String> header = new HashMap<>();
        // Uses the same "Basic " plus token form the screens send, and issueToken ties each
        // request to account a.
        header.put("auth_token", "Basic " + AppDriver.server().state.issueToken(a));
        return header;
    }

    private static APIinterface api() {
        // The return value is dropped; server() is called only for its effect, before the client
        // is created.
        AppDriver.server();
        return APIClient.getClient().create(APIinterface.class);
    }

    private static String in(int days) {
        // A negative count gives a past day, so in(-1) is yesterday; that date is what the API
        // refusal test sends.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    @Test
    public void bidWithTheTermsThenRebidAfterRejection() {
        State.Account a = AppDriver.signIn("bidder@crew.test");
        AppDriver app = JobScreens.memberSearch("bidder@crew.test", 6);
        // The card's bid button opens the bid screen directly, without passing through the job
        // detail screen.
        tap(app, card(app, "Toolpusher").findViewById(R.id.btn_bidnow));
        app.current(ApplyBidActivity.class);
        assertEquals(3, ((RecyclerView) app.current().findViewById(R.id.recycle)).getAdapter().getItemCount());
        // The rules page is opened and left again, and the bid screen must still be on top for the
        // amount dialog.
        app.click(R.id.bid_rule);
        assertTrue(text(app, R.id.bid_ruls_desc).startsWith("Your bid is a day rate in USD"));
        app.click(R.id.back);

        // The bid is 450 with availability 20 days out; the checks test shows that submit needs
        // both values.
        dayRate(app, "450");
        app.click(R.id.date_box);
        pickDate(app, LocalDate.now().plusDays(20));
        app.click(R.id.submit);
        assertEquals("Your bid has been submitted", ShadowToast.getTextOfLatestToast());
        // The record for 1005 is kept and read again after the rebid, so its history count of 2 at
        // the end shows the rebid updates this same object.
        JsonObject bid = Records.bids(a).get(1005L);
        assertEquals("450", bid.get("price").getAsString());
        assertEquals("Bid under review", ((TextView) card(app, "Toolpusher").findViewById(R.id.txt_current_status)).getText().toString());

        tap(app, card(app, "Toolpusher"));
        assertEquals("Your last bid is under review", text(app, R.id.txt_job_status));
        assertEquals("450", text(app, R.id.txt_bidamount_val));
        assertEquals(LocalDate.now().plusDays(20).format(SHOWN), text(app, R.id.txt_ava_join_val));
        // While the bid is under review, the rebid button stays disabled.
        assertFalse(app.current().findViewById(R.id.btn_rebid).isEnabled());

        // The bid is rejected on the API side. Going back and tapping the card again reopens the
        // detail, which then loads the new status.
        JobsApi.decide(AppDriver.server(), a, 1005, "BID_REJECTED");
        app.back();
        tap(app, card(app, "Toolpusher"));
        assertEquals("Your bid was not accepted", text(app, R.id.txt_job_status));
        // The rebid screen starts from the previous 450 and the earlier date, so after only the
        // rate is changed to 425, submit returns straight to the detail.
        app.click(R.id.btn_rebid);
        assertEquals("Rebid", text(app, R.id.txt_title));
        assertEquals("450", text(app, R.id.bid_val));
        dayRate(app, "425");
        app.click(R.id.submit);
        app.current(JobDetailActivity.class);
        assertEquals("425", text(app, R.id.txt_bidamount_val));
        assertEquals("Your last bid is under review", text(app, R.id.txt_job_status));
        // The history holds two entries: the first bid and the rebid.
        assertEquals(2, bid.getAsJsonArray("history").size());
    }

    @Test
    public void withdrawWithCheckedReasons() throws Exception {
        State.Account a = AppDriver.signIn("withdraw@crew.test");
        // Code 1 means the bid was accepted, so the screens start with a bid on 1006 under review
        // and a Withdraw button.
        assertEquals(Integer.valueOf(1), api().applyBid(header(a), "1006", "900", in(10), "").execute().body().getCode());
        AppDriver app = JobScreens.memberSearch("withdraw@crew.test", 6);
        tap(app, card(app, "Rig Manager"));
        app.click(R.id.btn_Withdraw);
        app.current(WithdrawProposalActivity.class);
        assertTrue(text(app, R.id.proposal).startsWith("Withdrawing takes your bid out"));
        // Ticking and then unticking the first visible reason shows that the withdraw button is
        // enabled only while a reason is checked.
        tap(app, JobScreens.shown(app, R.id.chk_reason));
        assertTrue(app.current().findViewById(R.id.withdraw_btn).isEnabled());
        tap(app, JobScreens.shown(app, R.id.chk_reason));
        assertFalse(app.current().findViewById(R.id.withdraw_btn).isEnabled());
        RecyclerView reasons = app.current().findViewById(R.id.recycle);
        // The fourth row is ticked and saved as [4], so stored reason ids match row positions
        // counted from 1.
        tap(app, reasons.getChildAt(3).findViewById(R.id.chk_reason));
        app.click(R.id.withdraw_btn);
        assertEquals("Your proposal has been withdrawn.", JobScreens.dialogText(R.id.congrats));
        JobScreens.tapInDialog(app, R.id.close);

        assertEquals("You have withdrawn your proposal", text(app, R.id.txt_job_status));
        JsonObject bid = Records.bids(a).get(1006L);
        assertEquals("withdrawn", bid.get("status").getAsString());
        // Only 4 is stored because the first reason was unticked before submitting.
        assertEquals("[4]", bid.get("withdraw_reasons").toString());
    }

    @Test
    public void bidScreenChecksDayRateAndAvailability() {
        AppDriver.signIn("checks@crew.test");
        // The screen opens with a job id and title but no rate or date, so submit checks the rate
        // first, then the date.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyBidActivity.class)
                .putExtra("jobId", "1015").putExtra("title", "ROV Pilot");
        AppDriver app = AppDriver.open(intent);
        // An empty rate and "0" get the same message; only after 300 is set does the date message
        // appear.
        app.click(R.id.submit);
        assertEquals("Please enter your day rate", ShadowToast.getTextOfLatestToast());
        dayRate(app, "0");
        app.click(R.id.submit);
        assertEquals("Please enter your day rate", ShadowToast.getTextOfLatestToast());
        dayRate(app, "300");
        app.click(R.id.submit);
        assertEquals("Please select your date of availability", ShadowToast.getTextOfLatestToast());

        // putExtra changes the same intent each time, so the third open keeps rate 300 and only
        // replaces the date, here with one three days ahead.
        app = AppDriver.open(intent.putExtra("date", "01/01/2020").putExtra("rate", "300"));
        app.click(R.id.submit);
        assertEquals("Availability date cannot be in the past", ShadowToast.getTextOfLatestToast());
        // A valid future date reaches the rule on bidding again; it fails because this account has
        // no rejected bid on 1015.
        app = AppDriver.open(intent.putExtra("date", LocalDate.now().plusDays(3).format(SHOWN)));
        app.click(R.id.submit);
        assertEquals("You can bid again only after your bid was rejected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusesSecondBidsAndWithdrawalsWithoutKnownReasons() throws Exception {
        State.Account a = AppDriver.signIn("bidrules@crew.test");
        // Job 1001 needs an approved application before a bid, while 1015 takes one at once. A
        // past date gets code 0, a valid one gets code 1, and a second bid on the same job is
        // refused with a message.
        assertEquals("You can bid once your application is approved", api().applyBid(header(a), "1001", "500", in(5), "").execute().body().getMessage());
        assertEquals(Integer.valueOf(0), api().applyBid(header(a), "1015", "500", in(-1), "").execute().body().getCode());
        assertEquals(Integer.valueOf(1), api().applyBid(header(a), "1015", "500", in(5), "").execute().body().getCode());
        assertEquals("You have already bid on this job", api().applyBid(header(a), "1015", "520", in(5), "").execute().body().getMessage());
        // An empty reason list and "2,9" are both refused; the stored bid keeps price 500 and
        // status bid, so none of the refused calls, the 520 rebid included, changed it.
        assertEquals(Integer.valueOf(0), api().withdrawBidsubmit(header(a), "1015", "").execute().body().getCode());
        assertEquals(Integer.valueOf(0), api().withdrawBidsubmit(header(a), "1015", "2,9").execute().body().getCode());
        assertEquals("500", Records.bids(a).get(1015L).get("price").getAsString());
        assertEquals("bid", Records.bids(a).get(1015L).get("status").getAsString());
    }

    @Test
    public void bidDetailEditsTheBidAndTheGraphAndJobBidScreensShowTheJob() throws Exception {
        State.Account a = AppDriver.signIn("editor@crew.test");
        assertEquals(Integer.valueOf(1), api().applyBid(header(a), "1018", "400", in(12), "").execute().body().getCode());

        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), GraphActivity.class).putExtra("jobId", 1018));
        // The graph counts 2 bids on 1018 after this account's single bid, so the job's record
        // already held one other.
        assertEquals("2", text(app, R.id.bid_count));

        app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), BidDetailActivity.class).putExtra("jobId", 1018));
        assertEquals("Marine Crane Operator", text(app, R.id.title));
        assertEquals(1f, app.current().findViewById(R.id.edit_btn).getAlpha(), 0f);
        app.click(R.id.edit_btn);
        app.current(EditBidActivity.class);
        // The edit screen starts from the stored availability date, shown as dd/MM/yyyy.
        assertEquals(LocalDate.now().plusDays(12).format(SHOWN), text(app, R.id.date_val));
        dayRate(app, "480");
        app.click(R.id.submit);
        // The first submit is refused because the rules box is not ticked; once it is ticked, the
        // update stores price 480 and accepted_rules [1].
        assertEquals("Please accept the bid rules", ShadowToast.getTextOfLatestToast());
        tap(app, shown(app, R.id.chk_reason));
        app.click(R.id.submit);
        assertEquals("Your bid has been updated.", JobScreens.dialogText(R.id.job_submit));
        JobScreens.tapInDialog(app, R.id.close);
        app.current(BidDetailActivity.class);
        assertEquals("480", Records.bids(a).get(1018L).get("price").getAsString());
        assertEquals("[1]", Records.bids(a).get(1018L).get("accepted_rules").toString());

        // JobBidActivity gets an int job id, while ApplyBidActivity gets a String one; its apply
        // button passes the title on to the bid screen, as the last check reads it.
        app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), JobBidActivity.class).putExtra("jobId", 1015));
        assertEquals("ROV Pilot", text(app, R.id.title));
        assertEquals("Houston, United States", text(app, R.id.location_val));
        app.click(R.id.apply_btn);
        assertEquals("ROV Pilot", app.current(ApplyBidActivity.class).getIntent().getStringExtra("title"));
    }
}
