/*
 * Lists the member plans the user is recruiting for. It mirrors MemberPlanIJoinFragment, using a
 * different adapter, layout and empty-state view. Data arrives through showSubscriptions, and each
 * item is tagged with item type "1". A single shared instance comes from getInstance.
 * Pull-to-refresh ends at once, and load-more reports false. Tapping a child view opens
 * MemberPlanDetailActivity with a request bean of type 2 and filter 2.
 */
package com.belrilor.android.ui.fragment.memberplan;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.SubscriptionListBean;
import com.belrilor.android.ui.activity.memberplan.MemberPlanDetailActivity;
import com.belrilor.android.ui.adapter.memberplan.SubscriptionPlanAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ActivityTransitionUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberPlanIRecruitFragment extends BaseFragment implements BGAOnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rv_member_plan)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_member_plan)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_recruit)
    TextView mTvNoRecruit;
    private SubscriptionPlanAdapter adapter;
    /**
     * Begins empty so that indexing in onItemChildClick works before data arrives. It always holds
     * the same list the adapter was last given.
     */
    private List<SubscriptionListBean> subscriptions = new ArrayList<>();

    /**
     * Lazily created and then shared by every getInstance caller as long as the class stays
     * loaded.
     */
    private static MemberPlanIRecruitFragment instance;

    public static MemberPlanIRecruitFragment getInstance() {
        if (instance == null) {
            instance = new MemberPlanIRecruitFragment();
        }
        return instance;
    }

    /**
     * Relies on mRefreshLayout already being bound, so it runs from initViews.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        normalRefreshViewHolder.setLoadingMoreText("加载中...");
        normalRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.im);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.eu;
    }

    @Override
    public void errorMsg(String msg) {

    }

    public void showSubscriptions(List<SubscriptionListBean> subscriptions) {
        // An empty list shows the "none recruited" text. A null list hides it and leaves the
        // current rows unchanged.
        if (subscriptions != null && subscriptions.size() == 0) {
            mTvNoRecruit.setVisibility(View.VISIBLE);
        } else {
            mTvNoRecruit.setVisibility(View.GONE);
        }
        if (subscriptions != null) {
            this.subscriptions = subscriptions;
            for (SubscriptionListBean listBean : subscriptions) {
                // Tags each subscription "1", while the join tab uses "0". This mutates the
                // caller's objects, and it throws if any getSubscription is null.
                listBean.getSubscription().setItemType("1");
            }
            // Unlike the join tab, this does not call notifyDataSetChanged here, so whether rows
            // redraw depends on setData.
            adapter.setData(this.subscriptions);
        }
    }

    @Override
    public void successMsg() {

    }

    @Override
    protected void initViews() {
        initRefreshLayout();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SubscriptionPlanAdapter(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    public void refreshAdapter() {
        // Lets callers refresh rows after changing the shared list in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        Intent intent = new Intent(getActivity(), MemberPlanDetailActivity.class);
        PurchaseRecordRequestBean purchaseRecordRequestBean = new PurchaseRecordRequestBean();
        // The row position indexes this.subscriptions, which was set together with the adapter
        // data. parseInt throws NumberFormatException on a status that is not numeric.
        purchaseRecordRequestBean.setWyid(subscriptions.get(position).getUserinfo().getId());
        purchaseRecordRequestBean.setType(2);
        purchaseRecordRequestBean.setStatus(Integer.parseInt(subscriptions.get(position).getSubscription().getStatus()));
        purchaseRecordRequestBean.setFilter(2);
        // Stored under the bean's simple class name, the same key the join tab uses.
        intent.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), purchaseRecordRequestBean);
        ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Stops the refresh animation immediately without fetching anything.
        refreshLayout.endRefreshing();
    }
}
