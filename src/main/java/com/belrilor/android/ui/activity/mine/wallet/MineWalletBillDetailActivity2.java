/*
 * Shows detail entries for one wallet bill summary passed in the extras. They are queried through
 * BillPresenter.filterBills with the detail type, detail id and category the summary carries, plus
 * a fixed bill type of "0". Pull-to-refresh is turned off, and load-more repeats the same query
 * and sets loadingMore, so an error code "4000" then shows a toast instead of the empty state. The
 * empty-state layout, the list and the year tip are switched together: the list and tip show when
 * there are parameters and are hidden otherwise. The tip shows the summary's year and keeps it
 * while scrolling.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGADivider;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.iveryone.app.android.R;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.data.bean.wallet.WalletBillDetailBean;
import com.belrilor.android.data.bean.wallet.WalletBillInfo;
import com.belrilor.android.data.bean.wallet.WalletBillMessageInfo;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.presenter.BillPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.WalletBillMessageAdapter;
import com.belrilor.android.ui.view.IBillView;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MineWalletBillDetailActivity2 extends ToolbarActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate, IBillView {
    @BindView(R.id.mine_wallet_bill_recycler_view)
    RecyclerView mRecyclerView; // recycler view container
    private LinearLayoutManager layoutManager;
    private WalletBillMessageAdapter adapter = null;
    @BindView(R.id.mine_wallet_bill_no_data_ll)
    LinearLayout mNoDataLL; // no data container
    @BindView(R.id.mine_wallet_bill_refresh)
    BGARefreshLayout mRefreshLayout;
    /**
     * Set once a load-more has been sent; it decides how a "4000" error is shown and is cleared in
     * onPause.
     */
    private boolean loadingMore = false;
    /**
     * Read only when an error arrives: an empty list makes any error other than "4000" show the
     * empty state.
     */
    private List<WalletBillMessageInfo> messages = new ArrayList<>(); // details data
    @BindView(R.id.mine_wallet_bill_list_tip)
    TextView mListTip; // 进度提示
    private BillPresenter presenter;
    /**
     * Sent as the bill type with every filter request; nothing in this class changes it.
     */
    private String billType = "0";
    /**
     * Year of the summary, shown as the list tip.
     */
    private String year = "";
    private WalletBillInfo walletBillInfo;

    private void initRefresh() {
        // The delegate must be set for the refresh and load-more callbacks below to run.
        mRefreshLayout.setDelegate(this);

        // The second argument turns on the load-more footer of the normal refresh view holder.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        refreshViewHolder.setLoadingMoreText("加载中...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.im);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.iw;
    }

    @Override
    protected void setToolbar() {
        mTitle.setText("图文语音信息详细");
        mBack.setImageResource(R.mipmap.es);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        walletBillInfo = extras.getParcelable(WalletBillInfo.class.getSimpleName());
    }

    @Override
    protected void setData() {
        // Created first because both the initial query and load-more use it.
        presenter = new BillPresenter(this, this);
        initRefresh();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new WalletBillMessageAdapter(mRecyclerView);
        // The divider skips header positions, so only message rows get one.
        mRecyclerView.addItemDecoration(BGADivider.newShapeDivider().setDelegate(new BGADivider.SimpleDelegate() {
            @Override
            public boolean isNeedSkip(int adapterPosition, int viewType) {
                // 指定头部不为 Item 添加分割线
                return adapter.isHeaderPosition(adapterPosition);
            }
        }));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 更新列表头部提示位置提示
                if (adapter != null && adapter.getItemCount() > 0) {
                    // Sets the same year again on every scroll while the list has items.
                    mListTip.setText(year);
                }
            }
        });
        // 获取传递的参数
        if (walletBillInfo != null) {
            year = walletBillInfo.getYear();
            mListTip.setText(year);
            // The initial query reads getBillDetailParams, while load-more reads getDetailparams
            // after a DaoSession is attached.
            WalletBillDetailBean billDetailParams = walletBillInfo.getBillDetailParams();
            if (billDetailParams != null) { // 显示数据
                mNoDataLL.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mListTip.setVisibility(View.VISIBLE);
                String detailType = billDetailParams.getDetailtype();
                String detailId = billDetailParams.getDetailid();
                String category = billDetailParams.getCategory();
                // A null category is sent as an empty string.
                category = category == null ? "" : category;
                presenter.filterBills(billType, detailType, detailId, category);
            } else {
                // Without parameters, no request is made and only the empty state shows.
                mNoDataLL.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mListTip.setVisibility(View.GONE);
            }

        } else {
            mNoDataLL.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mListTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the screen is paused, the next "4000" error is handled as a first load again.
        loadingMore = false;
    }

    @Override
    public void showBillDetails(List<WalletDetails> bills) {

    }

    @Override
    public void errorMsg(String msg) {
        // Empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            showAwesomeToast(msg);
        }
    }

    @Override
    public void errorMsg(String code, String msg) {
        // The parent's handling runs first; this override then adjusts visibility.
        super.errorMsg(code, msg);
        // Code "4000" is treated as no data: on the first load it shows the empty state, and
        // during load-more it shows only a toast.
        if ("4000".equals(code)) {
            if (!loadingMore) {
                mNoDataLL.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mListTip.setVisibility(View.GONE);
            } else {
                showAwesomeToast("没有更多的数据了～");
            }
        } else {
            // Other errors show the empty state only when no messages are held; otherwise the list
            // stays.
            if (messages != null && messages.size() == 0) {
                mNoDataLL.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mListTip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        Log.debug("onBGARefreshLayoutBeginLoadingMore======================");
        // 查看是否还有数据未加载,如果有就去记载更多
        if (mNoDataLL.getVisibility() != View.VISIBLE && walletBillInfo != null) {
            // 确保 DaoSession 已设置
            if (walletBillInfo.getDaoSession() == null) {
                // The app-wide session is attached only when the summary has none, before
                // getDetailparams is read.
                walletBillInfo.__setDaoSession(BelriLorApp.getDaoSession());
            }
            WalletBillDetailBean billDetailparams = walletBillInfo.getDetailparams();
            if (billDetailparams != null) {
                String detailType = billDetailparams.getDetailtype();
                String detailId = billDetailparams.getDetailid();
                String category = billDetailparams.getCategory();
                category = category == null ? "" : category;
                // Load-more sends the same filter arguments as the first query.
                presenter.filterBills(billType, detailType, detailId, category);
            }
            // Set even when no parameters were found, so a later "4000" shows the toast.
            loadingMore = true;
            // The footer is closed right after the request is sent, not when its reply arrives.
            mRefreshLayout.endLoadingMore();
        }
        // Returns false in every case, including when a request was sent.
        return false;
    }

    /**
     * Refresh is ended at once, so pulling down never loads anything.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 不提供刷新
        refreshLayout.endRefreshing();
    }
}
