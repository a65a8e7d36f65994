/*
 * Robolectric tests of the my-jobs screen: a tab pager with lists of applied, bid, awarded and
 * favourite jobs, opening and sharing a row, paging of favourites, and a refresh made while the
 * next page is loading. Applications and bids go through MyJobs, which posts to the server with
 * the account's token, so every list is built from the server's replies. Rows are read through
 * MyJobs.column, which scrolls to each row and so can trigger loading of the next page.
 */
package com.elroria.crewApp.myjobs;

import static com.elroria.crewApp.myjobs.MyJobs.column;
import static com.elroria.crewApp.myjobs.MyJobs.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.JobDetailActivity;
import com.elroria.crewApp.activity.MyJobsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import standin.JobsApi;
import standin.Records;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /** The list of the tab on show. */
    private static RecyclerView list(AppDriver app) {
        // Asks the pager's adapter for the fragment at the current tab and takes the recycle list
        // from that fragment's view.
        ViewPager pager = app.current(MyJobsActivity.class).findViewById(R.id.container);
        Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return tab.getView().findViewById(R.id.recycle);
    }

    private static List<String> tab(AppDriver app, int index) {
        ((TabLayout) app.current().findViewById(R.id.tabLayout)).getTabAt(index).select();
        app.settle();
        return column(app, list(app), R.id.title);
    }

    @Test
    public void dashboardCounterOpensTheTabs() throws Exception {
        State.Account a = AppDriver.signIn("myjobs.tabs@crew.test");
        // Jobs 1001 and 1003 are applied for, 1005 is bid on, 1003 is awarded, and 1007 is a
        // favourite.
        MyJobs.apply(a, 1001);
        MyJobs.apply(a, 1003);
        MyJobs.bid(a, 1005, "450");
        JobsApi.award(AppDriver.server(), a, 1003);
        Records.favourites(a).add(1007L);
        AppDriver app = AppDriver.launch();
        // The applied counter on the dashboard opens the pager on tab 0.
        app.click(R.id.lyt_applied);

        // The awarded application is listed above the one that is only submitted.
        assertEquals(Arrays.asList("Derrickman", "Senior Driller"), column(app, list(app), R.id.title));
        assertEquals(Arrays.asList("Awarded", "Application submitted"), column(app, list(app), R.id.txt_current_status));
        // Tab 1 holds the bid, tab 3 the favourite, and tab 2 the awarded job.
        assertEquals(Arrays.asList("Toolpusher"), tab(app, 1));
        assertEquals(Arrays.asList("Offshore Installation Manager"), tab(app, 3));
        assertEquals(Arrays.asList("Derrickman"), tab(app, 2));

        // The first row's share text carries share_id=1003 with the "=" percent-encoded as %3D.
        row(app, list(app), 0).findViewById(R.id.share).performClick();
        app.settle();
        Intent shared = app.external.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("share_id%3D1003"));

        // Opening a row passes its id as the jobId extra.
        row(app, list(app), 0).performClick();
        app.settle();
        assertEquals(1003L, app.current(JobDetailActivity.class).getIntent().getLongExtra("jobId", 0));
        // Job 1001 is awarded while the details are open. Going back shows Senior Driller first,
        // so the list is loaded again on return.
        JobsApi.award(AppDriver.server(), a, 1001);
        app.back();
        assertEquals(Arrays.asList("Senior Driller", "Derrickman"), column(app, list(app), R.id.title));
    }

    @Test
    public void favouritesPageByTenAndUnfavouringRemovesTheRow() {
        State.Account a = AppDriver.signIn("myjobs.favourites@crew.test");
        // Twelve favourites make one full page of ten plus a second page of two.
        for (long id = 1001; id <= 1012; id++) {
            Records.favourites(a).add(id);
        }
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyJobsActivity.class).putExtra("type", "Favourite"));
        RecyclerView list = list(app);
        assertEquals(10, list.getAdapter().getItemCount());
        // Reading every row scrolls to the end, which loads the second page (10 + 2 = 12), newest
        // id first.
        List<String> ids = column(app, list, R.id.job_id);
        assertEquals(12, ids.size());
        assertEquals("Job ID : 1012", ids.get(0));
        assertEquals("Job ID : 1001", ids.get(11));

        // Unfavouring removes the row from the list and from the server: 12 becomes 11, with 1011
        // now first.
        row(app, list, 0).findViewById(R.id.heart).performClick();
        app.settle();
        assertEquals("Removed from your favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Job ID : 1011", column(app, list, R.id.job_id).get(0));
        assertEquals(11, Records.favourites(a).size());
    }

    @Test
    public void pullWhileTheNextPageLoadsKeepsTheFirstPage() {
        State.Account a = AppDriver.signIn("myjobs.pull@crew.test");
        for (long id = 1001; id <= 1012; id++) {
            Records.favourites(a).add(id);
        }
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyJobsActivity.class).putExtra("type", "Favourite"));
        RecyclerView list = list(app);
        // Scrolling far down starts the next page's request, and the refresh is started before it
        // finishes. list.getParent() is the SwipeRefreshLayout.
        list.scrollBy(0, 100000);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.getParent(), "mListener")).onRefresh();
        app.settle();
        // After both finish there are 12 rows with 1012 first, with no page lost or shown twice.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Job ID : 1012", column(app, list, R.id.job_id).get(0));
    }
}
