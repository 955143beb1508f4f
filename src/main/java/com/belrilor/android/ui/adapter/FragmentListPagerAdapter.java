/*
 * Feeds a ViewPager from a fixed list of fragments, with count and item lookups going straight to
 * that list.
 */
package com.belrilor.android.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
	List<Fragment> fragments = new ArrayList<>();

	public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> lists) {
		super(fm);
		// The caller's list is kept as the same reference, not copied, so getItem is only valid
		// for positions inside it.
		this.fragments = lists;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
