/*
 * Shows one of two member-plan lists, chosen by the "member_plan_action" extra: plans the user
 * bought ("member_plan_added") or members who bought the user's plan ("member_plan_recruit").
 * getBundleExtras reads the mode before setToolbar and setData use it. setData builds the refresh
 * layout, presenter and adapter and starts in the empty-text state. onResume and load-more go
 * through requestList to the presenter, which answers on showPurchases or showSubscriptions. Those
 * callbacks fill the shared lists, swap empty text and list, and feed the adapter, and onItemClick
 * reads the same lists to open the detail screen.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.Subscription;
import com.belrilor.android.data.bean.memberplan.SubscriptionListBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.MemberPlanPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.memberplan.MemberPlanPurchaseDetailActivity;
import com.belrilor.android.ui.adapter.memberplan.MemberPlanRelativeAdapter;
import com.belrilor.android.ui.view.IMemberPlanView;
import com.belrilor.android.util.ActivityTransitionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的特权（招募、购买）
 */
public class PrivilegeRelativeActivity extends ToolbarActivity
		implements BGARefreshLayout.BGARefreshLayoutDelegate, MemberPlanRelativeAdapter.OnItemClickListener, IMemberPlanView {

	@BindView(R.id.privilege_recyclerview)
	 RecyclerView mRecyclerView;
	@BindView(R.id.privilege_refresh_layout)
	 BGARefreshLayout mRefreshLayout;
	@BindView(R.id.privilege_empty_layout)
	 TextView mEmptyLayout;

	/**
	 * Id of the last row loaded, used as the paging cursor; 0 means first page. Load-more sets it
	 * from the last held row, onResume resets it, and showSubscriptions clears its rows only when
	 * it is 0.
	 */
	private int lastId = 0;
	private MemberPlanRelativeAdapter adapter;
	private MemberPlanPresenter presenter;
	/**
	 * Rows for recruit mode, appended page by page and handed whole to the adapter.
	 */
	private List<SubscriptionListBean> subscriptions = new ArrayList<>();
	/**
	 * Rows for purchase mode, replaced on each response.
	 */
	private List<PurchaseListBean> purchases = new ArrayList<>();
	/**
	 * Mode string from the launching intent; every branch compares it to "member_plan_added" or
	 * "member_plan_recruit", and any other value matches neither.
	 */
	private String action = "";
	/**
	 * Tell which end call the refresh layout needs when a result arrives; only load-more sets
	 * isLoadingMore to true here.
	 */
	private boolean isRefreshing = false, isLoadingMore = false;

	private void setupRecruitList() {
		LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		mRecyclerView.setLayoutManager(manager);
		adapter = new MemberPlanRelativeAdapter(this, action);
		adapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Does nothing until setData has created the presenter. Purchase mode ignores lastId and
	 * always asks for the full list (type 1, filter 1), while recruit mode passes lastId so the
	 * dashboard returns the next page.
	 */
	private void requestList(int lastId) {
		if (presenter != null) {
			PurchaseRecordRequestBean bean = new PurchaseRecordRequestBean();
			if ("member_plan_added".equals(action)) {
				bean.setType(1);//购买
				bean.setFilter(1);
				presenter.loadPurchaseRecords(AppConfig.PURCHASE_RECORDS, bean);
			} else if ("member_plan_recruit".equals(action)) {//招募
				presenter.loadDashboard(lastId);
			}
		}
	}

	private void setupAddedList() {
		adapter = new MemberPlanRelativeAdapter(this, action);
		adapter.setOnItemClickListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Makes this activity the refresh delegate and turns on the load-more footer, which is what
	 * triggers onBGARefreshLayoutBeginLoadingMore.
	 */
	private void initRefreshLayout() {
		mRefreshLayout.setDelegate(this);
		BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
		mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
		mRefreshLayout.setIsShowLoadingMoreView(true);
		refreshViewHolder.setLoadingMoreText("加载中...");
		refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.im);
	}


	@Override
	protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		// Must run before setToolbar and setData, since both branch on this value.
		action = extras.getString("member_plan_action");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.be;
	}


	@Override
	protected void setToolbar() {
		mBack.setImageResource(R.mipmap.es);
		if ("member_plan_added".equals(action)) {
			mTitle.setText(getResources().getString(R.string.ch));
		} else if ("member_plan_recruit".equals(action)) {
			mTitle.setText(getResources().getString(R.string.cj));
		}
	}


	/**
	 * Runs before onResume, so the presenter exists by the time the first requestList call is
	 * made.
	 */
	@Override
	protected void setData() {
		initRefreshLayout();
		if (presenter == null) {
			presenter = new MemberPlanPresenter(this, this);
			presenter.start();
		}
		if ("member_plan_added".equals(action)) {
			setupAddedList();
			mEmptyLayout.setText("您还没有购买任何会员服务");
		} else if ("member_plan_recruit".equals(action)) {
			setupRecruitList();
			mEmptyLayout.setText("还没有会员购买您的咨询套餐");
		}
		// Starts in the empty state; the first non-empty result hides the text and shows the list.
		mEmptyLayout.setVisibility(View.VISIBLE);
		mRefreshLayout.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(View view, int position) {
		// Lets a position through only if it lies inside one of the two lists.
		if ((subscriptions != null && !subscriptions.isEmpty() && position < subscriptions.size())
				|| (purchases != null && !purchases.isEmpty() && position < purchases.size())) {
			if ("member_plan_added".equals(action)) {//我购买的
				PurchaseListBean bean = purchases.get(position);
				if (bean != null && bean.getPurchase() != null && bean.getPurchase().getStatus() != null) {
					// Status 1 opens the purchase detail (type 1, folder 0, with the seller's id);
					// 0, 2, 4 and 3 only show a toast, and other values do nothing. A non-numeric
					// status makes parseInt throw NumberFormatException.
					if (Integer.parseInt(bean.getPurchase().getStatus()) == 1) {
						PurchaseRecordRequestBean bean1 = new PurchaseRecordRequestBean();
						bean1.setStatus(Integer.parseInt(bean.getPurchase().getStatus()));
						if (bean.getUserinfo() != null) {
							UserInfo userinfo = bean.getUserinfo();
							if (userinfo != null) {
								bean1.setWyid(userinfo.getId());
								Intent intent = new Intent(this, MemberPlanPurchaseDetailActivity.class);
								bean1.setPurchaseId(bean.getPurchase().getId());
								bean1.setType(1);
								bean1.setFolder(0);
								intent.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), bean1);
								ActivityTransitionUtil.startActivityWithAnim(this, intent);
							}
						}
					} else if (Integer.parseInt(bean.getPurchase().getStatus()) == 0) {//过期
						mToast.show("该套餐已过期");
					} else if (Integer.parseInt(bean.getPurchase().getStatus()) == 2) {//退款
						mToast.show("该套餐已退款");
					} else if (Integer.parseInt(bean.getPurchase().getStatus()) == 4) {//送出
						mToast.show("该套餐已送出");
					} else if (Integer.parseInt(bean.getPurchase().getStatus()) == 3) {
						mToast.show("请到微信进入“小窗咨询”小程序再次赠送");
					}
				}
			} else if ("member_plan_recruit".equals(action)) {//招募的会员
				Intent intent = new Intent(this, MemberPlanPurchaseDetailActivity.class);
				PurchaseRecordRequestBean bean = new PurchaseRecordRequestBean();
				SubscriptionListBean bean1 = subscriptions.get(position);
				if (bean1 != null && bean1.getUserinfo() != null && bean1.getSubscription() != null) {
					// Folder 1 means the plan has not been claimed yet, so there is no detail to
					// open; otherwise the request carries type 2 and the row's own folder.
					if (bean1.getSubscription().getFolder() == 1) {
						mToast.show("该套餐未被领取");
					} else {
						bean.setWyid(bean1.getUserinfo().getId());
						Subscription subscription = bean1.getSubscription();
						bean.setStatus(Integer.parseInt(subscription.getStatus()));
						bean.setPurchaseId(subscription.getPurchase_id());
						bean.setFolder(subscription.getFolder());
						bean.setType(2);
						intent.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), bean);
						ActivityTransitionUtil.startActivityWithAnim(this, intent);
					}
				}
			}
		}
	}

	/**
	 * Stops whichever refresh or load-more animation is running before looking at the result.
	 */
	@Override
	public void showSubscriptions(List<SubscriptionListBean> result) {
		if (mRefreshLayout != null) {
			if (isRefreshing) {
				isRefreshing = false;
				mRefreshLayout.endRefreshing();
			} else if (isLoadingMore) {
				isLoadingMore = false;
				mRefreshLayout.endLoadingMore();
			}
		}
		if (result != null && !result.isEmpty()) {
			if (subscriptions == null || subscriptions.size() == 0) {
				mEmptyLayout.setVisibility(View.GONE);
				mRefreshLayout.setVisibility(View.VISIBLE);
			}
			// A first-page result (lastId 0, as after onResume) replaces the rows; a later page
			// appends. For example, 10 rows held plus a page of 10 with lastId 57 gives 20.
			if (lastId == 0) {
				if (subscriptions != null && subscriptions.size() > 0) {
					subscriptions.clear();
				}
			}
			subscriptions.addAll(result);
			adapter.setSubscriptions(subscriptions);
		} else {
			// An empty answer shows the empty text only while nothing is held, so an empty later
			// page keeps the rows on screen.
			if (subscriptions != null && subscriptions.isEmpty()) {
				mEmptyLayout.setVisibility(View.VISIBLE);
				mRefreshLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showPurchases(List<PurchaseListBean> result) {
		if (mRefreshLayout != null) {
			if (isRefreshing) {
				isRefreshing = false;
				mRefreshLayout.endRefreshing();
			} else if (isLoadingMore) {
				isLoadingMore = false;
				mRefreshLayout.endLoadingMore();
			}
		}
		if (result != null && !result.isEmpty()) {
			if (purchases == null || purchases.size() == 0) {
				mEmptyLayout.setVisibility(View.GONE);
				mRefreshLayout.setVisibility(View.VISIBLE);
			}
			// Each response is the whole purchase list (it is not paged), so it replaces the rows
			// held; appending repeated every row on each return to the screen.
			purchases.clear();
			purchases.addAll(result);
			adapter.setPurchases(purchases);
		} else {
			if (purchases != null && purchases.isEmpty()) {
				mEmptyLayout.setVisibility(View.VISIBLE);
				mRefreshLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Pull-to-refresh ends at once without a request; reloading happens in onResume.
	 */
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
		bgaRefreshLayout.endRefreshing();
	}

	/**
	 * Uses the id of the last held row as the cursor, trying subscriptions first and then
	 * purchases; with both lists empty, lastId stays as it was.
	 */
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		if (isNetworkAvailable()) {
			isLoadingMore = true;
			if (subscriptions != null && !subscriptions.isEmpty() && subscriptions.size() > 0) {
				SubscriptionListBean bean = subscriptions.get(subscriptions.size() - 1);
				if (bean != null) {
					lastId = bean.getId();
				}
			} else if (purchases != null && !purchases.isEmpty() && purchases.size() > 0) {
				PurchaseListBean bean = purchases.get(purchases.size() - 1);
				if (bean != null) {
					lastId = bean.getId();
				}
			}
			requestList(lastId);
		}
		// Returns true in every case, including offline, where no request is sent and
		// isLoadingMore stays false.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs every time the screen returns to the foreground and reloads from the first page,
		// which replaces the rows held.
		lastId = 0;
		// Called after every resume, and with lastId 0 the result replaces the rows held.
		requestList(lastId);
	}
}
