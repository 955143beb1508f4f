/*
 * Shows the user's purchased content as five swipeable pages. Each page is a
 * PurchaseContentFragment whose "purchase_content_flag" argument picks its category: all, article,
 * game, music or video. setData builds the fragment list first and the pager second, because the
 * adapter reads that list. The TabLayout and ViewPager are linked both ways by listeners: choosing
 * a tab moves the pager, and swiping the pager moves the tab selection.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;

import java.util.ArrayList;

public class PurchaseContentActivity extends ToolbarActivity
{
    /**
     * Holds the pages in display order; an index in this list is both the pager position and the
     * tab position.
     */
    private ArrayList<Fragment> fragments;

    @BindView(R.id.purchase_content_tab_layout)
    TabLayout mTabLayout;

    @Nullable
    @BindView(R.id.purchase_content_viewpager)
    ViewPager mViewPager;
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.bs;
    }

    @Override
    protected void setToolbar()
    {
        mTitle.setText("已购内容");
    }

    @Override
    protected void setData()
    {
        // The order matters: the adapter built in initViewPager reads fragments, which
        // initFragments must already have filled.
        initFragments();
        initViewPager();
    }

    private void initFragments()
    {
        fragments = new ArrayList<>();
        PurchaseContentFragment mFragment1 = new PurchaseContentFragment();
        Bundle bundle1 = new Bundle();
        // The fragment reads this key in getBundleExtras and uses the value to pick its layout and
        // its content type.
        bundle1.putString("purchase_content_flag","purchase_content_action_all");
        mFragment1.setArguments(bundle1);
        fragments.add(mFragment1);

        PurchaseContentFragment mFragment2 = new PurchaseContentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("purchase_content_flag","purchase_content_action_article");
        mFragment2.setArguments(bundle2);
        fragments.add(mFragment2);

        PurchaseContentFragment mFragment3 = new PurchaseContentFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("purchase_content_flag","purchase_content_action_game");
        mFragment3.setArguments(bundle3);
        fragments.add(mFragment3);

        PurchaseContentFragment mFragment4 = new PurchaseContentFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("purchase_content_flag","purchase_content_action_music");
        mFragment4.setArguments(bundle4);
        fragments.add(mFragment4);

        PurchaseContentFragment mFragment5 = new PurchaseContentFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("purchase_content_flag","purchase_content_action_video");
        mFragment5.setArguments(bundle5);
        fragments.add(mFragment5);
    }

    private void initViewPager()
    {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                // Always 5, the number of fragments added in initFragments.
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position)
            {
                // FragmentPagerAdapter's default returns null, so no page titles come from this
                // adapter.
                return super.getPageTitle(position);
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // With a limit of 5 and only 5 pages, every page stays within the limit, so pages are kept
        // instead of being destroyed and reloaded when the user switches tabs.
        mViewPager.setOffscreenPageLimit(5);
        //Set up page change listener.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager)
        {
            // These overrides only call super; the base listener sets the pager's current item to
            // the selected tab's position.
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                super.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                super.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                super.onTabReselected(tab);
            }
        });

        // The base page-change listener moves the selected tab and its indicator as the pager
        // scrolls; the overrides below add nothing to it.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout)
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);
            }
        });
    }


}
