/*
 * Hosts the publish form in a ViewPager with one page. setData builds the fragment list, with one
 * PublishArticleFragment whose argument selects edit mode, and then calls initViewPager. The
 * adapter reads that list for its count and its pages, so the list must exist before the adapter
 * is attached.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;

import java.util.ArrayList;

public class PublishArticleActivity extends ToolbarActivity {

    /**
     * The binding is optional, so this is null if the layout lacks the view; initViewPager uses it
     * without a check, so the layout has to contain it.
     */
    @Nullable
    @BindView(R.id.public_article_viewpager)
    ViewPager mViewPager;

    private FragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;

    private void initViewPager() {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // PagerAdapter's default returns null, so no page titles are supplied.
                return super.getPageTitle(position);
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive off screen.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bq;
    }

    @Override
    protected void setData() {
        fragments = new ArrayList<>();
        PublishArticleFragment eitorFragment = new PublishArticleFragment();
        Bundle args = new Bundle();
        // This key and this value must match what PublishArticleFragment reads in getBundleExtras
        // and compares in showData.
        args.putString("publish_article_flag", "publish_article_action_edit");
        eitorFragment.setArguments(args);
        fragments.add(eitorFragment);
        initViewPager();
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(getResources().getString(R.string.jz));
    }
}
