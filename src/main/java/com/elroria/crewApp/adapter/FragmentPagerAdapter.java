/*
 * Supplies the two job tabs to a ViewPager, with invited jobs at position 0 and all jobs at
 * position 1. Each call builds a new fragment, and FragmentStatePagerAdapter saves and restores
 * their state. The caller sets the tab count, and any position above 1 yields null.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elroria.crewApp.fragment.AlljobsFragment;
import com.elroria.crewApp.fragment.InvitedFragment;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    Context context;

    public FragmentPagerAdapter(FragmentManager fm, int noOfTabs) {
        // With this behavior only the visible fragment reaches the resumed state; other pages stop
        // at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mNumOfTabs = noOfTabs;
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
            return new InvitedFragment();
            case 1:
            return new AlljobsFragment();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must be no more than 2, since getItem has fragments only for positions 0 and 1.
        return mNumOfTabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Delegates unchanged to the superclass, which returns the cached or newly created
        // fragment.
        return (Fragment) super.instantiateItem(container, position);
    }
}
