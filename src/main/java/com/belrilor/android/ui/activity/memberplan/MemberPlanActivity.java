/*
 * Shows a member plan dashboard as two swipeable tabs, one for joined subscriptions and one for
 * recruitments, with spend and income totals on the tab indicator. setData registers the activity
 * in ActivityStack, creates MemberPlanDashBoardPresenter and builds the pager and indicator.
 * onResume then subscribes and asks the presenter to load the dashboard, and the presenter answers
 * through showDashBoard, which fills both fragments. onPause unsubscribes and onDestroy removes
 * the activity from ActivityStack, so the dashboard is reloaded each time the screen resumes. The
 * order of the fragments array is shared by the pager, the tab colouring and the casts in
 * showDashBoard.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.MemberPlanDashBoardContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;
import com.belrilor.android.data.bean.memberplan.StatBean;
import com.belrilor.android.data.bean.memberplan.SubscriptionListBean;
import com.belrilor.android.presenter.memberplan.MemberPlanDashBoardPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.mine.vip.MineVIPActivity;
import com.belrilor.android.ui.fragment.memberplan.MemberPlanIJoinFragment;
import com.belrilor.android.ui.fragment.memberplan.MemberPlanIRecruitFragment;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.ViewPagerIndicator;
import com.belrilor.lib.util.ActivityStack;

import java.util.Arrays;
import java.util.List;

public class MemberPlanActivity extends ToolbarActivity implements MemberPlanDashBoardContract.View, ViewPagerIndicator.PageChangeListener {

    @BindView(R.id.vpi_member_plan)
    ViewPagerIndicator mIndicator;
    @BindView(R.id.vp_member_plan)
    ViewPager mViewPager;

    private MemberPlanDashBoardPresenter presenter;
    /**
     * Index 0 holds the join fragment and index 1 the recruit fragment, and showDashBoard casts by
     * these indexes.
     */
    private Fragment[] fragments;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //选中页的标签高亮，另一个标签恢复默认背景色
        if (position == 0) {
            // Only tabs 0 and 1 are handled, matching the two tabs built in setData; any position
            // other than 0 highlights tab 1.
            mIndicator.getTabViewList().get(0).setBackgroundColor(getResources().getColor(R.color.i_));
            mIndicator.getTabViewList().get(1).setBackgroundColor(getResources().getColor(2131689810));
        } else {
            mIndicator.getTabViewList().get(1).setBackgroundColor(getResources().getColor(R.color.i_));
            mIndicator.getTabViewList().get(0).setBackgroundColor(getResources().getColor(2131689810));
        }
        // Redraws the indicator so the swapped tab colours appear at once.
        mIndicator.invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is paired with addActivity in setData, so the stack does not keep a destroyed
        // activity.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause and resume cycle pairs one unsubscribeAll here with one initSubscriptions in
        // onResume.
        presenter.unsubscribeAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This relies on presenter having been created in setData; a reload runs on every resume
        // and passes AppConfig.vibrationEnabled to loadDashBoard.
        presenter.initSubscriptions();
        presenter.loadDashBoard(AppConfig.vibrationEnabled);
    }

    @Override
    protected void setData() {
        ActivityStack.getInstance().addActivity(this);
        presenter = new MemberPlanDashBoardPresenter(this);
        presenter.initSubscriptions();

        // The two tab layouts fix the tab count: fragments gets length 2 from this list, and
        // getCount returns that length.
        List<Integer> tabLayouts = Arrays.asList(R.layout.fs, R.layout.ft);

        fragments = new Fragment[tabLayouts.size()];
        fragments[0] = MemberPlanIJoinFragment.getInstance();
        fragments[1] = MemberPlanIRecruitFragment.getInstance();

        // getItem hands out the prebuilt instances held in fragments rather than creating new
        // ones.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };

        mViewPager.setAdapter(pagerAdapter);

        // Titles are given in the same order as tabLayouts, so title 0 goes with the join tab.
        List<String> tabTitles = Arrays.asList(
                getResources().getString(R.string.li),
                getResources().getString(R.string.lk));

        mIndicator.setBarVisibility(1);
        mIndicator.setDisplayMode(0);
        mIndicator.setTabItemsAndTitles(tabLayouts, tabTitles);
        mIndicator.setOnPageChangeListener(this);
        mIndicator.setupWithViewPager(mViewPager, 0);
        // The first tab gets the selected colour at setup, matching what onPageSelected(0) sets.
        mIndicator.getTabViewList().get(0).setBackgroundColor(getResources().getColor(R.color.i_));
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.lh));
        mRight.setText(getResources().getString(R.string.pg));
        // Tapping the right toolbar text opens MineVIPActivity.
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//vip
                ActivityTransitionUtil.startActivityWithAnim(MemberPlanActivity.this, new Intent(MemberPlanActivity.this, MineVIPActivity.class));
            }
        });
    }

    @Override
    public void showDashBoard(MemberPlanDashBoardBean dashBoard) {
        // The subscription list goes to the join tab and the recruit list to the recruit tab. Each
        // fragment is refreshed right after its list is set so the new data is drawn.
        List<SubscriptionListBean> subscriptionList = dashBoard.getSubscriptionList();
        List<SubscriptionListBean> recruitList = dashBoard.getRecruitList();
        StatBean stat = dashBoard.getStat();

        // The totals are joined into the text as they are; for example, an outlay of 30 shows as
        // 花费30元 and an income of 12.5 as 收入12.5元.
        mIndicator.getTvSpend().setText("花费" + stat.getOutlay() + "元");
        mIndicator.getTvEarn().setText("收入" + stat.getIncome() + "元");

        ((MemberPlanIJoinFragment) fragments[0]).showSubscriptions(subscriptionList);
        ((MemberPlanIJoinFragment) fragments[0]).refreshAdapter();
        ((MemberPlanIRecruitFragment) fragments[1]).showSubscriptions(recruitList);
        ((MemberPlanIRecruitFragment) fragments[1]).refreshAdapter();
    }
}
