package com.elroria.crewApp.Timesheet.Activities;

import androidx.fragment.app.Fragment;

import com.roomorama.caldroid.CaldroidFragment;

import java.lang.reflect.Field;

/**
 * The calendar fragment. Caldroid's onDetach clears Fragment.mChildFragmentManager by reflection
 * (a work-around for the old support library); androidx fragment 1.3 and later use that field
 * right after onDetach, so leaving the calendar would crash. The field is put back after it.
 */
public class CaldroidFragmentCompat extends CaldroidFragment {

    @Override
    public void onDetach() {
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            Object kept = childFragmentManager.get(this);
            super.onDetach();
            childFragmentManager.set(this, kept);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
