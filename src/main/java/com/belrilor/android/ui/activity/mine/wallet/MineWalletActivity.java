/*
 * Wallet screen: setData asks one presenter for the wallet and another for the first page of
 * bills, and the answers arrive on showWalletResult and showBillDetails. The wallet answer sets
 * the balance, replaces the embedded item fragment and shows a lock or freeze notice. The bill
 * answer comes in two rounds: the first list is stored and its ids are sent back to the bill
 * presenter, and the second round only copies titles onto the stored rows. The click handler opens
 * bill lists or web pages built from cached chat settings, and onActivityResult drops the row
 * recorded by onItemClick once a delete is reported.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.data.bean.wallet.WalletInfo;
import com.belrilor.android.data.bean.wallet.WalletListInfo;
import com.belrilor.android.data.bean.wallet.WalletResultInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.BillPresenter;
import com.belrilor.android.presenter.WalletPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.WalletDetailAdapter;
import com.belrilor.android.ui.fragment.WalletItemFragment;
import com.belrilor.android.ui.view.IBillView;
import com.belrilor.android.ui.view.IWalletView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.dialog.PopupDialog;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 我的钱包
 */

public class MineWalletActivity extends ToolbarActivity implements IBillView, IWalletView, ItemClickListener {

    /**
     * offset, billType and pageSize are read only in setData, for the first request: cursor "0",
     * type "0", 5 rows.
     */
    private int offset = 0;
    private String billType = "0";
    private int pageSize = 5;
    @BindView(R.id.wallet_balance)
    TextView mWalletBalance;
    @BindView(R.id.wallet_energy_pool_balance)
    TextView mEnergyPoolBalance;
    @BindView(R.id.wallet_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.wallet_brush_layout)
    LinearLayout mBrushLayout;
    @BindView(R.id.wallet_brush_tip)
    TextView mBrushTip;
    @BindView(R.id.wallet_brush_arrows)
    ImageView mBrushArrows;
    private LinearLayoutManager layoutManager;
    /**
     * The last wallet answer; the brush-layout click reads its notices again to choose a page.
     */
    private WalletResultInfo walletResult;
    private List<WalletDetails> walletDetails;
    private WalletDetailAdapter adapter;
    private WalletInfo walletInfo;
    private WalletPresenter walletPresenter;
    private BillPresenter billPresenter;
    /**
     * Cached chat settings read from preferences in setData; they supply every web URL used by
     * click, and while null those entries open nothing.
     */
    private ChatStaticsResultInfo chatStatics;
    private PopupDialog loadingDialog;
    /**
     * Alternates between the two bill rounds: false means the next bill result is a fresh list,
     * true means it is the title update.
     */
    private boolean hasLoaded = false;
    /**
     * Row picked in onItemClick, kept for onActivityResult; -1 until then, which fails the range
     * check there so nothing is removed.
     */
    private int deletePosition = -1;

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new WalletDetailAdapter(this, R.layout.fc, walletDetails);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, Object bean) {
        // The position is stored before the detail opens, so a later delete result knows which row
        // to drop.
        deletePosition = position;
        billPresenter.openBillDetail(walletDetails, position);
    }

    @Override
    public void showWalletResult(WalletResultInfo result) {
        if (result != null) {
            walletResult = result;
            walletInfo = walletResult.getWallet();
            if (walletInfo != null) {
                mWalletBalance.setText(walletInfo.getBalance());
                // 充值、提现: the wallet's item page
                WalletListInfo listInfo = new WalletListInfo();
                listInfo.setBalance(walletInfo.getBalance());
                Bundle arguments = new Bundle();
                arguments.putParcelable(WalletListInfo.class.getSimpleName(), listInfo);
                WalletItemFragment itemFragment = new WalletItemFragment();
                itemFragment.setArguments(arguments);
                // commitAllowingStateLoss lets the swap go through even if the answer lands after
                // the activity state has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.wallet_item_container, itemFragment).commitAllowingStateLoss();
                String lockNotice = walletResult.getLock_notice();
                String freezeNotice = walletResult.getFreeze_notice();
                // The lock notice wins over the freeze notice; with neither, the bar stays
                // INVISIBLE and keeps its space.
                if (!TextUtils.isEmpty(lockNotice)) {
                    mBrushLayout.setVisibility(View.VISIBLE);
                    mBrushTip.setText(lockNotice);
                } else if (!TextUtils.isEmpty(freezeNotice)) {
                    mBrushLayout.setVisibility(View.VISIBLE);
                    mBrushTip.setText(freezeNotice);
                } else {
                    mBrushLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void showBillDetails(List<WalletDetails> result) {
        if (result != null && result.size() > 0) {
            // 首次返回时按 id 再次请求，第二次返回时只更新标题
            if (!hasLoaded) {
                hasLoaded = true;
                // Replaces the list made in setData, so the adapter and later removals work on
                // this result.
                walletDetails = result;
                adapter.setData(walletDetails);
                List<String> ids = new ArrayList<>();
                for (WalletDetails details : result) {
                    ids.add(details.getId());
                }
                if (billPresenter == null) {
                    billPresenter = new BillPresenter(this, this);
                }
                billPresenter.loadBillsByIds(ids);
                setShowErrorMsg(false);
            } else {
                hasLoaded = false;
                setShowErrorMsg(true);
                // Titles are copied only where the row at the same index has the same id. With
                // held ids [a, b, c] and returned ids [a, x, c], only rows 0 and 2 get new titles.
                for (int i = 0; walletDetails != null && i < walletDetails.size() && i < result.size(); i++) {
                    WalletDetails details = result.get(i);
                    if (details != null) {
                        String id = details.getId();
                        WalletDetails walletDetail = walletDetails.get(i);
                        if (walletDetail != null && walletDetail.getId().equals(id)) {
                            walletDetail.setTitle(details.getTitle());
                        }
                    }
                }
                adapter.setData(walletDetails);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.j1;
    }

    @Override
    protected void setToolbar() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.hr));
        mBack.setImageResource(R.mipmap.eu);
        mVerticalDivider.setBackgroundColor(getResources().getColor(R.color.j2));
        mTitle.setTextColor(getResources().getColor(R.color.ka));
        mTitle.setText(getResources().getString(R.string.o4));
    }

    /**
     * Every entry builds at most one intent and starts it at the end; an entry whose data is
     * missing leaves it null, so the tap does nothing.
     */
    @OnClick({R.id.wallet_energy_pool_layout, R.id.wallet_more_layout, R.id.wallet_incoming, R.id.wallet_brush_layout, R.id.wallet_spending, R.id.wallet_bill_all})
    public void click(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.wallet_energy_pool_layout:
                if (chatStatics != null) {
                    String url = chatStatics.getToken_url();
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webview_url", url);
                }
                break;
            case R.id.wallet_more_layout:
                if (chatStatics != null) {
                    String url = chatStatics.getCandy_url();
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webview_url", url);
                    intent.putExtra("webview_right_content", "邀请");
                    intent.putExtra("webview_title", "iVeryOne");
                }
                break;
            case R.id.wallet_incoming://收入
                intent = new Intent(this, MineWalletBillActivity.class);
                intent.putExtra("wallet_bill_title", "收入");
                // The bill list mode goes as a string: "1" income, "0" spending, "2" all.
                intent.putExtra("wallet_bill_action", "1");
                break;
            // Opens the unlock page when a lock notice is present, otherwise the frozen-bill page
            // for a freeze notice, matching the text showWalletResult put in the bar.
            case R.id.wallet_brush_layout:
                if (walletResult != null) {
                    String lockNotice = walletResult.getLock_notice();
                    String freezeNotice = walletResult.getFreeze_notice();
                    if (!TextUtils.isEmpty(lockNotice)) {
                        if (chatStatics != null) {
                            intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("webview_url", chatStatics.getUnlockvry_url());
                        }
                    } else if (!TextUtils.isEmpty(freezeNotice)) {
                        if (chatStatics != null) {
                            intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("webview_url", chatStatics.getFreeze_bill());
                        }
                    }
                }
                break;
            case R.id.wallet_spending://支出
                intent = new Intent(this, MineWalletBillActivity.class);
                intent.putExtra("wallet_bill_title", "支出");
                intent.putExtra("wallet_bill_action", "0");
                break;
            case R.id.wallet_bill_all://全部账单
                intent = new Intent(this, MineWalletBillActivity.class);
                intent.putExtra("wallet_bill_title", "全部账单");
                intent.putExtra("wallet_bill_action", "2");
                break;
        }
        if (intent != null) {
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with RESULT_OK and a "bill_del_status" of 1, and then
        // removes the row at deletePosition and refreshes the adapter.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    int status = data.getIntExtra("bill_del_status", 0);
                    if (status == 1) {
                        if (deletePosition < walletDetails.size() && deletePosition >= 0) {
                            if (walletDetails != null && walletDetails.size() > 0) {
                                walletDetails.remove(deletePosition);
                                adapter.setData(walletDetails);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if one exists.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setData() {
        // The list must exist before setupRecyclerView gives it to the adapter.
        walletDetails = new ArrayList<>();
        walletPresenter = new WalletPresenter(this, this);
        walletPresenter.loadWallet();
        billPresenter = new BillPresenter(this, this);
        billPresenter.loadBillsByLastId(String.valueOf(offset), billType, pageSize);
        setupRecyclerView();
        chatStatics = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
        // Hidden until showWalletResult decides whether a notice applies.
        mBrushLayout.setVisibility(View.INVISIBLE);
    }
}
