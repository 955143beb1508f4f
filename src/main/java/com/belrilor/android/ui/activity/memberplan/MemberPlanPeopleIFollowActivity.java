/*
 * Screen that requests a member plan's followers through MemberPlanFollowersPresenter and passes
 * itself to that presenter as its MemberPlanFollowersContract.View. setData registers the activity
 * with ActivityStack and creates the presenter, onResume opens subscriptions and loads followers,
 * and onPause drops the subscriptions. onPause and onResume use presenter without a null check, so
 * setData must run before the first resume.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.MemberPlanFollowersContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.memberplan.FollowersInfoBean;
import com.belrilor.android.presenter.memberplan.MemberPlanFollowersPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.lib.util.ActivityStack;

import java.util.List;

public class MemberPlanPeopleIFollowActivity extends ToolbarActivity implements MemberPlanFollowersContract.View {
    /**
     * Created lazily in setData. The null check keeps a single instance if setData runs again.
     */
    private MemberPlanFollowersPresenter presenter;

    @BindView(R.id.follower_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.people_followed_me_refresh)
    BGARefreshLayout mRefreshLayout;

    private int planId;

    @Override
    protected void setToolbar() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bn;
    }

    @Override
    protected void setData() {

        // Paired with removeActivity in onDestroy, so the stack does not keep this activity once
        // it is destroyed.
        ActivityStack.getInstance().addActivity(this);


        if (presenter == null) {
            presenter = new MemberPlanFollowersPresenter(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unsubscribeAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscriptions are rebuilt on every resume because onPause drops them all. Loading comes
        // after the rebuild, so each return to the screen requests the list again.
        presenter.initSubscriptions();
        presenter.loadFollowers(AppConfig.vibrationEnabled, planId);
    }

    @Override
    public void showFollowers(List<FollowersInfoBean> infoBeans) {

    }



}
