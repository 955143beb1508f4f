/*
 * Builds a two-page tab screen. setData fills the fragment list in page order and then calls
 * setupViewPager. That method wraps the list in a pager adapter and links the tab layout and the
 * view pager in both directions, so a tab tap changes the page and a swipe moves the tab.
 * setTabMargins is posted to the tab layout. It reads each tab's inner text view by reflection and
 * sets equal side margins so the tab's width is reduced to its text width. The computed offset is
 * stored in the tab view's tag.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.fragment.iveryone.AdvertisedFragment;
import com.belrilor.android.ui.fragment.iveryone.AdvertisingFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 广告管理
 */

public class ADManageActivity extends ToolbarActivity {

    /**
     * The adapter reads this list by position, so its order is the page order: index 0 is the
     * advertising page and index 1 is the advertised page.
     */
    private ArrayList<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;

    @Nullable
    @BindView(R.id.ad_manage_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ad_manage_viewpager)
    ViewPager mViewPager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.a3;
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(getString(R.string.by));
    }

    @Override
    protected void setData() {

        // Each call to setData builds a fresh list, and the adapter created afterwards reads that
        // list.
        fragments = new ArrayList<Fragment>();

        AdvertisingFragment advertisingFragment = new AdvertisingFragment();
        fragments.add(advertisingFragment);

        AdvertisedFragment advertisedFragment = new AdvertisedFragment();
        fragments.add(advertisedFragment);

        // This must come after both fragments are added, because the adapter's getCount and
        // getItem read the list directly.
        setupViewPager();
    }

    private void setupViewPager() {

        // getItem hands back the same fragment instances that are held in the list. The adapter
        // asks for a position only when the fragment manager has no fragment for it yet.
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
                // The call only delegates, and PagerAdapter's default title is null, so tabs get
                // no titles from this adapter.
                return super.getPageTitle(position);
            }
        };

        mViewPager.setAdapter(pagerAdapter);
        // A limit of one page on each side keeps both pages of this two-page pager alive at once.
        mViewPager.setOffscreenPageLimit(1);
        setTabMargins(mTabLayout);

        // The base listener moves the pager to the selected tab's position. The overrides only
        // delegate to it.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

        // The base listener moves the tab indicator as the page scrolls and selects the tab of the
        // settled page. The overrides only delegate to it.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

    }

    /**
     * Posting defers the work until the tab layout has been attached and laid out, so that
     * getWidth usually returns real sizes. A width of zero falls back to an explicit measure.
     */
    public void setTabMargins(TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The layout's first child is treated as the strip that holds one view per
                    // tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //获取textView属性 (support 28.0.0's TabView field)
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        // The tab view's private field named textView is opened for reading. If
                        // the tab class lacks that field, NoSuchFieldException jumps to the catch,
                        // and tabs not yet processed get no margins.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared before measuring, so that the tab's width and its
                        // margins are the only space around the text.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = 0;
                        int offset = 0;
                        // A stored offset is reused on later calls instead of measuring tabs whose
                        // width the margins have already changed.
                        if (tabView.getTag() instanceof Integer) {
                            offset = (int) tabView.getTag();
                        }

                        // An offset of zero, whether never computed or computed as zero, triggers
                        // a fresh measurement.
                        if (offset == 0) {
                            width = mTextView.getWidth();
                            if (width == 0) {
                                // measure(0, 0) passes UNSPECIFIED specs, which yields the text's
                                // natural width when no layout has happened yet.
                                mTextView.measure(0, 0);
                                width = mTextView.getMeasuredWidth();
                            }
                            int tabWidth = tabView.getWidth();
                            if (tabWidth == 0) {
                                tabView.measure(0, 0);
                                tabWidth = tabView.getMeasuredWidth();
                            }
                            // Example: a 200 px tab with 80 px of text gives (200 - 80) / 2 = 60,
                            // so 60 px margins on each side leave 80 px for the tab. Text wider
                            // than the tab gives a negative offset.
                            offset = (tabWidth - width) / 2;
                            tabView.setTag(offset);
                        }
                        // The cast holds because the strip is a LinearLayout, which gives its
                        // children LinearLayout.LayoutParams.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                                tabView.getLayoutParams();
                        params.leftMargin = offset;
                        params.rightMargin = offset;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
