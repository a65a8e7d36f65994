/*
 * Robolectric tests host AlljobsFragment, and a pager built on the app's FragmentPagerAdapter,
 * inside MainActivity's fragment container. They call the fragment's search methods directly and
 * check the titles its list lays out after each call. A second test builds the Room database for
 * AppDatabase on the main thread and runs JobListDao's insert, update, query and delete calls
 * against two job rows.
 */
package com.elroria.crewApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.MainActivity;
import com.elroria.crewApp.adapter.FragmentPagerAdapter;
import com.elroria.crewApp.fragment.AlljobsFragment;
import com.elroria.crewApp.fragment.InvitedFragment;
import com.elroria.crewApp.localDataBase.AppDatabase;
import com.elroria.crewApp.localDataBase.JobListDao;
import com.elroria.crewApp.localDataBase.JobListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The job pages no screen of the app opens (all jobs, invited, their pager) hosted as the app hosts its fragments, and the local job store. */
@RunWith(RobolectricTestRunner.class)
public class JobPagesTest {

    /**
     * Reads titles only from rows the list has laid out, not from every item in the adapter.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void allJobsPageListsAndSearchesAndThePagerHoldsBothPages() {
        AppDriver.signIn("pages@crew.test");
        AppDriver app = AppDriver.launch();
        MainActivity main = app.current(MainActivity.class);
        AlljobsFragment all = new AlljobsFragment();
        // commitNow attaches the fragment at once so getView() is not null; settle then lets the
        // list fill to 24 items.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, all).commitNow();
        app.settle();
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        assertEquals(24, list.getAdapter().getItemCount());

        // Each call replaces the list's contents; "welder" in lower case matches "Welder" and
        // "Pipeline Welder", so the search ignores case.
        all.searchJob("welder");
        app.settle();
        assertEquals(List.of("Welder", "Pipeline Welder"), titles(list));
        all.getShortJobs("", 6);
        app.settle();
        assertEquals(List.of("Offshore Medic", "HSE Medic"), titles(list));
        all.searchJobFilter(1, 4, 2, "", "", "", "", "", "");
        app.settle();
        assertEquals(List.of("Night Driller"), titles(list));

        // The pager gets a generated id and is added to the same container as the all-jobs
        // fragment.
        ViewPager pager = new ViewPager(main);
        pager.setId(View.generateViewId());
        ((ViewGroup) main.findViewById(R.id.fragment_container)).addView(pager);
        pager.setAdapter(new FragmentPagerAdapter(main.getSupportFragmentManager(), 2));
        app.settle();
        assertEquals(2, pager.getChildCount());
        // Index 0 of the fragment list is the all-jobs fragment added first, so the pager's two
        // pages sit at 1 and 2; the invited page must be resumed, and the second page lists the
        // same 24 jobs.
        Fragment invited = main.getSupportFragmentManager().getFragments().get(1);
        Fragment second = main.getSupportFragmentManager().getFragments().get(2);
        assertTrue(invited instanceof InvitedFragment && invited.isResumed());
        assertEquals(24, ((RecyclerView) second.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void localJobStoreKeepsJobsAndTheirFlags() {
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "jobs-test")
                .allowMainThreadQueries().build();
        JobListDao dao = db.jobListDao();
        JobListData job = new JobListData();
        job.jobId = 1001;
        job.jobTitle = "Senior Driller";
        job.position = "Driller";
        JobListData other = new JobListData();
        other.jobId = 1002;
        other.jobTitle = "Assistant Driller";
        other.isFavourite = true;
        dao.insertAll(job, other);
        // After this update getAppliedJobs(true) finds Senior Driller, while the favourite flag
        // set on 1002 before insert makes getFavouritesJobs(true) return that row.
        dao.updateApplyStatus(true, 1001);
        assertEquals(2, dao.getAll().size());
        assertEquals("Senior Driller", dao.getAppliedJobs(true).get(0).jobTitle);
        assertEquals(1002, dao.getFavouritesJobs(true).get(0).jobId);
        assertEquals("Driller", dao.getJobById(1001).position);
        dao.delete(other);
        // After 1002 is deleted, asking for both ids returns only 1001.
        assertEquals(1, dao.loadAllByIds(new int[]{1001, 1002}).size());
        db.close();
    }
}
