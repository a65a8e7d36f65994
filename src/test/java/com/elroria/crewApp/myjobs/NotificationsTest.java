/*
 * Drives the notifications screen of a signed-in member against the test server. Each test creates
 * events through the jobs API, opens the screen, and then checks the rows, the server's
 * notification records and the toasts. Rows are read by view id through MyJobs.column and
 * MyJobs.row. app.settle runs pending work after each tap or scroll, so the asserts see its
 * result. The tests cover opening a notification and marking it read, clearing all, ten-item
 * paging with pull-to-refresh, and paging while offline.
 */
package com.elroria.crewApp.myjobs;

import static com.elroria.crewApp.myjobs.MyJobs.column;
import static com.elroria.crewApp.myjobs.MyJobs.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.NotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.JobsApi;
import standin.Records;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void eventsNotifyATapReadsAndOpensTheJobAndClearAllEmpties() throws Exception {
        State.Account a = AppDriver.signIn("notes.events@crew.test");
        MyJobs.apply(a, 1002);
        MyJobs.bid(a, 1006, "700");
        JobsApi.award(AppDriver.server(), a, 1002);
        AppDriver app = AppDriver.launch();
        app.click(R.id.txt_notification);
        RecyclerView list = app.current(NotificationsActivity.class).findViewById(R.id.recycle);
        // Three events give three rows in the order they happened: the application to 1002, the
        // bid on 1006, then the award of 1002. That is why the first and last titles are the same.
        assertEquals(Arrays.asList("Assistant Driller", "Rig Manager", "Assistant Driller"), column(app, list, R.id.green_notifi_text));
        assertEquals("Your bid of USD 700 a day for Rig Manager has been received.", column(app, list, R.id.green_notification_desc).get(1));

        // Row 0 is the application to 1002, so tapping it opens that job's detail with jobId 1002
        // and marks the first server record read.
        row(app, list, 0).performClick();
        app.settle();
        assertEquals(1002L, app.current(JobDetailActivity.class).getIntent().getLongExtra("jobId", 0));
        assertEquals(1, Records.notifications(a).get(0).get("is_read").getAsInt());
        app.back();
        // Back on the list, the first row's white card background is visible, so the read state
        // has reached the row.
        assertEquals(View.VISIBLE, row(app, list, 0).findViewById(R.id.card_whiteBackground).getVisibility());

        // Clear all asks for confirmation first. Only the positive button removes every
        // notification on the server, empties the adapter and shows the no-data view.
        app.click(R.id.clear_all);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("All notifications cleared", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.no_data).getVisibility());
        assertEquals(0, Records.notifications(a).size());
    }

    @Test
    public void pagesOfTenFollowEachOtherAndPullReloadsTheFirst() throws Exception {
        State.Account a = AppDriver.signIn("notes.pages@crew.test");
        List<String> titles = new ArrayList<>();
        // The 23 awards make three pages of 10, 10 and 3. Titles are gathered in award order to
        // match the rows.
        for (long id = 1001; id <= 1023; id++) {
            JobsApi.award(AppDriver.server(), a, id);
            titles.add(Records.job(AppDriver.server(), id).get("title").getAsString());
        }
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class));
        RecyclerView list = app.current().findViewById(R.id.recycle);
        // Only the first page of ten is loaded on open, yet reading the whole column returns all
        // 23 titles. The later pages must therefore be appended in order, with no gap and no
        // repeat.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(titles, column(app, list, R.id.green_notifi_text));

        JobsApi.award(AppDriver.server(), a, 1024);
        SwipeRefreshLayout swipe = app.current().findViewById(R.id.swipe);
        // The refresh listener is private to SwipeRefreshLayout, so it is fetched by reflection
        // and called directly to act as a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        app.settle();
        // The pull drops the loaded pages and reloads only the first ten. The 24th award then
        // appears at the end once the column is read through.
        assertEquals(10, list.getAdapter().getItemCount());
        titles.add("Control Room Operator");
        assertEquals(titles, column(app, list, R.id.green_notifi_text));
    }

    @Test
    public void scrollingToTheEndOfflineSkipsNoPage() throws Exception {
        State.Account a = AppDriver.signIn("notes.offline@crew.test");
        // Twelve awards make a full first page of ten plus a second page of two.
        for (long id = 1001; id <= 1012; id++) {
            JobsApi.award(AppDriver.server(), a, id);
        }
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class));
        RecyclerView list = app.current().findViewById(R.id.recycle);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Dropping the active network makes the next page request stop at the connectivity check.
        // The large scroll reaches the end, and the small moves back and forth fire the scroll
        // callback again there.
        shadowOf(network).setActiveNetworkInfo(null);
        list.scrollBy(0, 100000);
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        app.settle();
        assertEquals("You are offline. Please connect to the internet.", ShadowToast.getTextOfLatestToast());

        shadowOf(network).setActiveNetworkInfo(online);
        // Back online, one more scroll loads the second page, giving 10 + 2 = 12 rows. The offline
        // attempt did not use up page two.
        list.scrollBy(0, -10);
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
