/*
 * Shows the wallet's bill history as a paged list, filtered to income, expense or both by the
 * action passed in the extras. Pages are fetched by cursor: the id of the last bill received is
 * sent back to get the next page, and "0" asks for the first. Each non-empty page reply triggers a
 * second request for the same bill ids, and showBillDetails tells the two replies apart by the
 * initialLoaded flag, which flips on each non-empty reply. Pull-to-refresh restarts from "0", and
 * a fling to the end appends the next page. A bill deleted on the detail screen is removed by its
 * remembered position.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.SingleChatBillBelrilorRedPacketContract;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.presenter.BillPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.WalletDetailAdapter;
import com.belrilor.android.ui.view.IBillView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DateTimeUtil;
import com.belrilor.lib.recyclerview.AwesomeRecyclerView;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 历史账单界面
 */
public class MineWalletBillActivity extends ToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener, SingleChatBillBelrilorRedPacketContract.View, IBillView, ItemClickListener {

    @BindView(R.id.mine_wallet_bill_recycler_view)
    AwesomeRecyclerView mRecyclerView; // recycler view container
    private LinearLayoutManager layoutManager;
    private WalletDetailAdapter adapter = null;
    @BindView(R.id.mine_wallet_bill_no_data_ll)
    LinearLayout mNoDataLL; // no data container
    @BindView(R.id.mine_wallet_bill_no_data_pic)
    ImageView mNoDataPic;
    @BindView(R.id.mine_wallet_bill_refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Paging cursor: the id of the last bill in the most recent non-empty reply, sent as the start
     * of the next page; "0" asks for the first page.
     */
    private String lastId = "0";// recently id for scroll to load
    private List<WalletDetails> details = new ArrayList<>(); // details data
    @BindView(R.id.mine_wallet_bill_list_tip)
    TextView mListTip; // 进度提示
    private String billTitle;
    private String emptyText = "";
    private String billAction;
    private String billStatus = "0"; // 账单状态 0代表收支1代表收入2代表支出
    private BillPresenter presenter;
    private boolean paused = false;
    /**
     * Position of the last clicked bill, kept so onActivityResult can remove it after a delete;
     * the range check there rejects the initial -1.
     */
    private int deletePosition = -1;
    private String walletId = "";
    @SuppressWarnings("unused")
    private int pageNo = 0;
    /**
     * Page size sent with every cursor request.
     */
    private int pageSize = 10;
    /**
     * Alternates on each non-empty reply: false means the next reply is a page, and true means it
     * is the by-id reply that carries titles.
     */
    private boolean initialLoaded = false;
    private int loadMode = 0; // 0表示刷新1表示加载更多
    /**
     * Updated on every scroll and reset to 0 on refresh; it is compared with the item count to
     * detect that the end of the list is reached.
     */
    private int lastVisiblePosition = 0; // 最后一条数据的位置

    /**
     * Shows or hides the empty state. The picture's top margin uses one dimension when a wallet id
     * was passed and another when the id is empty or null. setLayoutParams is called again after
     * the margin is edited in place so the view requests a new layout and the change appears.
     */
    private void setNoDataVisibility(int visibility) {
        mNoDataLL.setVisibility(visibility);
        if (!TextUtils.isEmpty(walletId)) {
            ((LinearLayout.LayoutParams) mNoDataPic.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.jo);
            mNoDataPic.setLayoutParams((LinearLayout.LayoutParams) mNoDataPic.getLayoutParams());
        } else {
            ((LinearLayout.LayoutParams) mNoDataPic.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.v_);
            mNoDataPic.setLayoutParams((LinearLayout.LayoutParams) mNoDataPic.getLayoutParams());
        }
    }

    /**
     * load bills
     *
     * @param lastId last id
     */
    private void loadBills(String lastId) {
        // The presenter is created lazily here and in showBillDetails, so whichever call runs
        // first creates it.
        if (presenter == null) {
            presenter = new BillPresenter(this, this);
        }
        // The request carries the cursor, the status filter and a page size of 10; the reply
        // arrives through showBillDetails.
        presenter.loadBillsByLastId(lastId, billStatus, pageSize);
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.hr, R.color.fy, R.color.c);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter starts empty and receives the shared details list only in showBillDetails.
        adapter = new WalletDetailAdapter(this, R.layout.fc);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 到达最后一条数据将要去加载更多
                if (lastVisiblePosition >= adapter.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Only a fling (SETTLING) that ends with the last item completely visible gets
                    // here; with 10 items, for example, lastVisiblePosition must be 9 or more.
                    // While a refresh is running, no page is requested.
                    if (mRefreshLayout.isRefreshing()) { // 已经在刷新数据了不在加载更多
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    } else {
                        // loadMode must be set before the request so that showBillDetails appends
                        // instead of replacing.
                        loadMode = 1; // 设置为加载更多
                        loadBills(lastId);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached for onScrollStateChanged, which has no layout position of its own; it is
                // -1 when no item is completely visible.
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition(); // 最后可见的数据位置
                // 更新列表头部提示位置提示
                if (adapter.getItemCount() > 0) {
                    int firstId = layoutManager.findFirstVisibleItemPosition(); // 第一条可见的数据位置
                    WalletDetails details1 = null;
                    // A position past the end of details leaves the tip blank.
                    if (firstId < details.size()) {
                        details1 = details.get(firstId);
                    }
                    String yearAndMonth = "";
                    if (details1 != null) {
                        String time = details1.getTimestamp();
                        // The timestamp must be a numeric string; otherwise Long.valueOf throws
                        // NumberFormatException.
                        long localTime = Long.valueOf(time);
                        yearAndMonth = DateTimeUtil.getInstance().getYear(localTime);
                    }
                    mListTip.setText(yearAndMonth);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.iy;
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(billTitle);
        // 搜索账单
        mRight.setText("搜索");
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTransitionUtil.startActivityWithAnim(MineWalletBillActivity.this,
                        new Intent(MineWalletBillActivity.this, MineWalletBillSearchActivity.class));
            }
        });
    }

    @Override
    protected void setData() {
        // The recycler view and adapter must exist before the first load, because showBillDetails
        // writes to both.
        initRecyclerView();
        // Maps the incoming action to the status filter: action "0" gives status "2" (expense),
        // "1" gives "1" (income) and "2" gives "0" (both). Any other value keeps the default "0".
        if ("0".equals(billAction)) {
            billStatus = "2"; // 支出账单
        } else if ("1".equals(billAction)) {
            billStatus = "1"; // 收入账单
        } else if ("2".equals(billAction)) {
            billStatus = "0"; // 收支
        }

        // Opening the screen always starts at the first page.
        lastId = "0";
        loadBills(lastId);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Used only to choose the empty-state margin; a missing key yields null, which
        // TextUtils.isEmpty treats as empty.
        walletId = extras.getString("wyid");
        billTitle = extras.getString("wallet_bill_title");
        billAction = extras.getString("wallet_bill_action");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1 is treated as the bill-detail result; the detail screen in this
            // package returns RESULT_OK with bill_del_status 1 after a successful delete.
            case 1: // 删除账单
                if (data != null) {
                    int status = data.getIntExtra("bill_del_status", 0);
                    if (status == 1) { // 说明删除了数据
                        // The range check rejects the initial -1 and any position the list no
                        // longer holds.
                        if (deletePosition < details.size() && deletePosition >= 0) {
                            if (details != null && details.size() > 0) {
                                details.remove(deletePosition);
                                // The adapter gets the whole list again rather than a single
                                // removal notice, and the empty state appears once the last bill
                                // is gone.
                                adapter.setData(details);
                                setNoDataVisibility(details.isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                setNoDataVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = false;
    }

    @Override
    public void onRefresh() { // 刷新数据
        // Refresh reuses the first-page cursor "0" with loadMode 0, so the reply replaces the list
        // and scrolls to the top.
        loadMode = 0;
        loadBills("0");
    }

    @Override
    public void showChatBill(ChatBillResultInfo info) {
        // no use
    }

    @Override
    public void showBillDetails(List<WalletDetails> details) {
        // The spinner is stopped on every reply, including an empty one.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // A null or empty reply changes nothing else: the cursor, the flag and the list stay as
        // they were.
        if (details != null && details.size() > 0) {
            if (loadMode == 0) {
                lastVisiblePosition = 0;
                this.details.clear();
                // On refresh, the reply's own list object becomes the shared list, so later
                // appends and title copies act on that object.
                this.details = details;
                mRecyclerView.scrollToPosition(lastVisiblePosition);
            } else if (!initialLoaded || !TextUtils.equals(lastId, details.get(details.size() - 1).getId())) {
                // The by-id title reply ends at the lastId it was asked for; a new page does not.
                int start = this.details.size();
                // Appending counts from the old size: with 10 bills shown and 10 arriving, items
                // 10 to 19 are reported as inserted.
                this.details.addAll(details);
                adapter.notifyItemRangeInserted(start, details.size());
            }
            // The cursor moves to the last id of the reply, whether the reply was a page or the
            // by-id title reply.
            lastId = details.get(details.size() - 1).getId();
            // A page reply hands the list to the adapter, then asks for the same ids again; that
            // reply comes back here with initialLoaded true.
            if (!initialLoaded) {
                initialLoaded = true;
                adapter.setData(this.details);
                List<String> walletIds = new ArrayList<>();
                for (WalletDetails walletDetails : details) {
                    walletIds.add(walletDetails.getId());
                }
                if (presenter == null) {
                    presenter = new BillPresenter(this, this);
                }
                presenter.loadBillsByIds(walletIds);
                setShowErrorMsg(false);
            } else {
                // For the title reply, the flag is reset so the next reply counts as a page again.
                initialLoaded = false;
                setShowErrorMsg(false);
                // A title is copied only where the bills at the same index in both lists have the
                // same id, and the loop stops at the shorter list.
                for (int i = 0; this.details != null && i < this.details.size() && i < details.size(); i++) {
                    WalletDetails detail = details.get(i);
                    if (detail != null) {
                        String id1 = detail.getId();
                        WalletDetails details1 = this.details.get(i);
                        if (details1 != null && details1.getId().equals(id1)) {
                            details1.setTitle(detail.getTitle()); // set title
                        }
                    }
                }
                adapter.setData(this.details);
            }
        }
    }

    @Override
    public void onItemClick(View v, int position, Object data) {
        // Remembered for onActivityResult. The presenter used here is created by the first
        // loadBills call in setData.
        deletePosition = position;
        presenter.openBillDetail(details, position);
    }
}
