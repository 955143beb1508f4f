/*
 * Searches wallet bills by text and lists the results. walletType comes from the launching extras.
 * initData then creates the BillPresenter, the refresh layout, the list with its adapter, and the
 * keyboard search action. A search runs when the search key is pressed with non-empty text, or on
 * resume with non-empty text. The presenter returns results through showBillDetails, which stores
 * them in bills and feeds the adapter. An item click hands bills and the position back to the
 * presenter to open that bill. Pull-to-refresh and load-more gestures end at once without loading
 * anything.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.presenter.BillPresenter;
import com.belrilor.android.ui.adapter.WalletDetailAdapter;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.ui.view.IBillView;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MineWalletBillSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ItemClickListener, IBillView{

    @BindView(R.id.mine_wallet_bill_search_input)
    EditText mInput;
    @BindView(R.id.mine_wallet_bill_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mine_wallet_bill_no_data_ll)
    LinearLayout mNoDataLL;

    @BindView(R.id.mine_wallet_bill_refresh)
    BGARefreshLayout mRefreshLayout;

    /**
     * Both are created in initData and are null before it runs.
     */
    private WalletDetailAdapter adapter = null;
    private BillPresenter presenter;

    /**
     * Holds the last list returned by the presenter; item click positions index into this list,
     * and each result replaces it whole rather than being appended.
     */
    private List<WalletDetails> bills = new ArrayList<>();

    /**
     * Passed unchanged as the last argument of every search.
     */
    private int walletType = 0;

    @OnClick(R.id.mine_wallet_bill_search_cancel)
    public void click(View view){
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt yields 0 when the key is absent, the same as the field's default.
        walletType = extras.getInt("wallet_type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.iz;
    }

    @Override
    protected void initData() {
        presenter = new BillPresenter(this, this);
        initRefreshLayout();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The adapter starts empty; rows appear only after showBillDetails supplies data.
        adapter = new WalletDetailAdapter(this, R.layout.fc);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        initSearchInput();
    }

    @Override
    public void showBillDetails(List<WalletDetails> details) {
        // Replacing bills together with the adapter data keeps item click positions aligned with
        // the rows on screen.
        bills = details;
        adapter.setData(bills);
        // The no-data view shows for a null or empty result, such as a search with no matches, and
        // hides otherwise.
        mNoDataLL.setVisibility(details == null || details.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);

        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);

        mRefreshLayout.setRefreshViewHolder(viewHolder);

        // The load-more footer is enabled, but the delegate below ends loading immediately, so no
        // further page is ever requested.
        mRefreshLayout.setIsShowLoadingMoreView(true);

        viewHolder.setLoadingMoreText("加载中...");
        viewHolder.setLoadMoreBackgroundColorRes(R.color.im);
    }

    /**
     * 初始化搜索输入框
     */
    private void initSearchInput() {
        // All three callbacks are empty, so typing alone never starts a search.
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled; empty text does nothing, so the
                // list keeps its previous results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search_input = v.getText().toString();
                    if (!TextUtils.isEmpty(search_input)) {
                        // The typed text goes in the second argument, with empty strings for the
                        // other three text arguments and the current walletType.
                        presenter.searchBills("", search_input, "", "", walletType);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No paging: the load-more gesture is ended immediately.
        refreshLayout.endLoadingMore();
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The refresh gesture is ended immediately without reloading; the list changes only
        // through a search.
        refreshLayout.endRefreshing();
    }

    @Override
    public void onItemClick(View v, int position, Object data) {
        // The whole list plus the position is passed, not the clicked data object.
        presenter.openBillDetail(bills, position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-runs the current query each time the activity returns to the foreground, so results
        // are fetched again after coming back from another screen.
        String searchName = mInput.getText().toString();
        if(!TextUtils.isEmpty(searchName)) {
            presenter.searchBills("", searchName, "", "", walletType);
        }
    }
}
