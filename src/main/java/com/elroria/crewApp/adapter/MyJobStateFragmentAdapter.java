/*
 * Pager adapter that creates the four my-job tab fragments: position 0 applied, 1 bids, 2 awarded
 * and 3 favorites. Each is a new instance made when the pager asks for that page.
 */
package com.elroria.crewApp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elroria.crewApp.fragment.MyJobAppliedFragment;
import com.elroria.crewApp.fragment.MyJobAwardedFragment;
import com.elroria.crewApp.fragment.MyJobBidsFragment;
import com.elroria.crewApp.fragment.MyJobFavoriteFragment;

public class MyJobStateFragmentAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;


    public MyJobStateFragmentAdapter(FragmentManager fm, int NoOfTabs) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the fragments informed of visibility through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mNumOfTabs = NoOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                MyJobAppliedFragment appliedFragment = new MyJobAppliedFragment();
                return appliedFragment;
            case 1:
                MyJobBidsFragment bidDetailsFragment = new MyJobBidsFragment();
                return bidDetailsFragment;
            case 2:
                MyJobAwardedFragment awardedFragment = new MyJobAwardedFragment();
                return awardedFragment;
            case 3:
                MyJobFavoriteFragment favoriteFragment = new MyJobFavoriteFragment();
                return favoriteFragment;
            // Positions beyond 3 return null, so the tab count given to the constructor must not
            // exceed 4.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The pager asks for pages 0 to this count minus one.
        return mNumOfTabs;
    }
}
