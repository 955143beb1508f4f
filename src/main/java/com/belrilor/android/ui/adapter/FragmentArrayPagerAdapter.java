/*
 * Serves a fixed array of fragments to a ViewPager, one page for each array slot, in array order.
 */
package com.belrilor.android.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentArrayPagerAdapter extends FragmentPagerAdapter {
    private boolean[] pageLoaded = {false, false};
    private FragmentManager fragmentManager;
    private Fragment[] fragments;


    public FragmentArrayPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int index) {
        // Returns the caller's own fragment at that slot; an index outside the array throws.
        return fragments[index];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-create every page whenever
        // notifyDataSetChanged is called, rather than keeping pages at their old positions.
        return POSITION_NONE;
    }

}
