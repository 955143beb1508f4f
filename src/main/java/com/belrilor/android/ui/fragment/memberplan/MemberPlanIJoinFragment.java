/*
 * Lists the member plan subscriptions the user has joined. The data is supplied from outside
 * through showSubscriptions, because this fragment issues no request itself. getInstance hands out
 * one shared static instance. initViews configures the BGA refresh layout and a vertical list, but
 * a pull-to-refresh ends at once and load-more reports false. The dialog and message callbacks are
 * empty overrides. Tapping a child view opens MemberPlanDetailActivity with a request bean of type
 * 1 and filter 1 built from the tapped subscription.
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
import com.belrilor.android.ui.adapter.memberplan.RecruitPlanAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ActivityTransitionUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberPlanIJoinFragment extends BaseFragment implements BGAOnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rv_member_plan)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_member_plan)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_join)
    TextView mTvNoJoin;
    /**
     * Starts as an empty list so that onItemChildClick has something to index before any data
     * arrives. showSubscriptions replaces it together with the adapter data, keeping positions
     * aligned.
     */
    private List<SubscriptionListBean> subscriptions = new ArrayList<>();
    private RecruitPlanAdapter adapter;
    /**
     * Created lazily on the first getInstance call and then returned on every later call for as
     * long as the class stays loaded.
     */
    private static MemberPlanIJoinFragment instance;

    public static MemberPlanIJoinFragment getInstance() {
        if (instance == null) {
            instance = new MemberPlanIJoinFragment();
        }
        return instance;
    }

    /**
     * Needs mRefreshLayout to be bound already, so it is called from initViews.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        normalRefreshViewHolder.setLoadingMoreText("加载中...");
        // Sets the background colour shown behind the loading-more footer.
        normalRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.im);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.et;
    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    public void showSubscriptions(List<SubscriptionListBean> subscriptions) {
        // An empty list shows the "none joined" text. A null list hides that text and, because of
        // the check below, also leaves the old rows in place.
        if (subscriptions != null && subscriptions.size() == 0) {
            mTvNoJoin.setVisibility(View.VISIBLE);
        } else {
            mTvNoJoin.setVisibility(View.GONE);
        }
        if (subscriptions != null) {
            this.subscriptions = subscriptions;
            for (SubscriptionListBean listBean : this.subscriptions) {
                // Each item's subscription is tagged with item type "0";
                // MemberPlanIRecruitFragment tags its items "1". This changes the caller's
                // objects, and a null getSubscription would throw.
                listBean.getSubscription().setItemType("0");
            }
            // The adapter gets the same list reference, and notifyDataSetChanged forces a redraw.
            adapter.setData(this.subscriptions);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        initRefreshLayout();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RecruitPlanAdapter(mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * For callers that change the current list in place without going through showSubscriptions.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        Intent intent = new Intent(getActivity(), MemberPlanDetailActivity.class);
        PurchaseRecordRequestBean purchaseRecordRequestBean = new PurchaseRecordRequestBean();
        // position indexes this.subscriptions, which matches the adapter because both are set
        // together. A status that is not numeric makes parseInt throw NumberFormatException.
        purchaseRecordRequestBean.setWyid(subscriptions.get(position).getUserinfo().getId());
        purchaseRecordRequestBean.setType(1);
        purchaseRecordRequestBean.setStatus(Integer.parseInt(subscriptions.get(position).getSubscription().getStatus()));
        purchaseRecordRequestBean.setFilter(1);
        // The bean is stored under its simple class name, which is the key the detail screen must
        // use to read it.
        intent.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), purchaseRecordRequestBean);
        ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Ends the refresh animation right away without reloading any data.
        refreshLayout.endRefreshing();
    }
}
