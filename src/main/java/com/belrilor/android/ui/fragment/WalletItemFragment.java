/*
 * Shows one wallet from the WalletListInfo in the arguments. It displays the balance with "元"
 * after it and enables withdraw only for a positive balance. For wallet kind 1 it hides the charge
 * button and tip text and lists the wallet's description rows instead. Views are refreshed each
 * time onVisible runs, not in initViews. Clicks open the charge, withdraw and bill screens;
 * withdraw and bill receive the wallet info. Charge is started for a result with request code 1,
 * and a RESULT_OK reply with a non-empty "charge_success" extra shows a success toast.
 */
package com.belrilor.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.wallet.WalletListInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.ui.activity.mine.wallet.MineWalletBillActivity;
import com.belrilor.android.ui.activity.mine.wallet.MineWalletChargeActivity;
import com.belrilor.android.ui.activity.mine.wallet.MineWalletWithDrawActivity;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ActivityTransitionUtil;

import java.util.List;

/**
 * 钱包 子项
 */
public class WalletItemFragment extends BaseFragment {

    /**
     * Null if the arguments carry no wallet; updateViews then leaves every view untouched.
     */
    private WalletListInfo walletInfo;
    /**
     * Recomputed on each updateViews as wallet kind equal to 1.
     */
    private boolean isKindOne;
    @BindView(R.id.mine_wallet_balance)
    TextView mBalance;
    @BindView(R.id.mine_wallet_charge)
    TextView mCharge;
    @BindView(R.id.mine_wallet_withdraw)
    TextView mWithDraw;

    @BindView(R.id.mine_wallet_tip)
    TextView mWalletTip;
    @BindView(R.id.mine_wallet_balance_tip_layout)
    LinearLayout mWalletTipLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.iu;
    }

    @Override
    protected void getBundleExtras(Bundle arguments) {
        // The key is the class's simple name, the same key used when passing the wallet on to the
        // withdraw and bill screens.
        walletInfo = arguments.getParcelable(WalletListInfo.class.getSimpleName());
    }


    @Override
    protected void initViews() {
    }

    /**
     * Builds one horizontal row: a prefix TextView and then a body TextView, both 13sp in the tip
     * color. Only index 0 gets the first top margin; every later index gets the other one.
     */
    private LinearLayout createTipRow(int index, String pre, String after) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (index == 0) {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.akj);
        } else {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.xj);
        }

        linearLayout.setLayoutParams(layoutParams);
        int tipColor = getResources().getColor(R.color.im);
        TextView preTV = new TextView(getContext());
        preTV.setTextColor(tipColor);
        preTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        preTV.setText(pre);
        linearLayout.addView(preTV);
        TextView afterTV = new TextView(getContext());
        afterTV.setTextColor(tipColor);
        afterTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        afterTV.setText(after);
        linearLayout.addView(afterTV);
        return linearLayout;
    }

    private void showTips(List<String> tips) {
        // Returns before removeAllViews, so a null or empty list leaves any earlier rows on
        // screen.
        if (tips == null || tips.isEmpty()) {
            return;
        }
        // Clearing first keeps repeated onVisible refreshes from stacking duplicate rows.
        mWalletTipLayout.removeAllViews();
        int size = tips.size();
        // Runs size + 1 times: i = 0 is the description title with no prefix, and i = 1..size are
        // the tips with prefixes "1、", "2、" and so on. Tips ["a","b"] give the title row, "1、a"
        // and "2、b".
        for (int i = 0; i < size + 1; i++) {
            String title;
            String content = "";
            if (i == 0) {
                if (walletInfo != null) {
                    title = walletInfo.getWallet_desc_title();
                } else {
                    title = "";
                }
            } else {
                title = tips.get(i - 1);
                content = (i) + "、";
            }
            // Empty entries are skipped, but numbering follows the index: ["a","","c"] shows "1、a"
            // and "3、c". If the title is empty, the first visible row is i = 1 and gets the
            // later-row margin.
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            LinearLayout linearLayout = createTipRow(i, content, title);
            mWalletTipLayout.addView(linearLayout);

        }
    }

    /**
     * Keeps the enabled and clickable states in step and switches the text color and background
     * between two resource pairs.
     */
    private void setWithdrawEnabled(boolean enabled) {
        mWithDraw.setEnabled(enabled);
        mWithDraw.setClickable(enabled);
        if (enabled) {
            mWithDraw.setTextColor(getResources().getColor(R.color.hr));
            mWithDraw.setBackgroundResource(R.drawable.c7);
        } else {
            mWithDraw.setTextColor(getResources().getColor(R.color.ic));
            mWithDraw.setBackgroundResource(R.drawable.c6);
        }
    }

    private void updateViews() {
        if (walletInfo != null) {
            isKindOne = (walletInfo.getWallet_kind() == 1);
            // Kind 1 hides both views, and any other kind shows them.
            mCharge.setVisibility(isKindOne ? View.GONE : View.VISIBLE);
            mWalletTip.setVisibility(isKindOne ? View.GONE : View.VISIBLE);
            try {
                double balance = Double.valueOf(walletInfo.getBalance());
                // A balance of 0 or below disables withdraw, and 12.5 enables it.
                if (balance <= 0) {
                    setWithdrawEnabled(false);
                } else {
                    setWithdrawEnabled(true);
                }
                String moneyTwoDecimals = ContactSearchHelper.getInstance().formatTwoDecimals((balance));
                mBalance.setText(moneyTwoDecimals + "元");
            } catch (Exception e) {
                // a missing or malformed balance leaves the balance views unchanged
            }
            // Tip rows are built only for kind 1; other kinds keep the plain tip text.
            if (isKindOne) {
                showTips(walletInfo.getWallet_desc());
            }
        }
    }

    @Override
    protected void onVisible() {
        // Because refresh runs on every visibility, coming back from a wallet screen redraws from
        // the same walletInfo object.
        super.onVisible();
        updateViews();
    }

    @OnClick({R.id.mine_wallet_charge, R.id.mine_wallet_withdraw, R.id.mine_wallet_balance_bill_layout})
    void click(View v) {
        switch (v.getId()) {
            case R.id.mine_wallet_charge:
                Intent intent = new Intent(getActivity(), MineWalletChargeActivity.class);
                // Request code 1 must match the case in onActivityResult.
                ActivityTransitionUtil.startActivityForResultWithAnim(getActivity(), intent, 1);
                break;
            case R.id.mine_wallet_withdraw:
                intent = new Intent(getActivity(), MineWalletWithDrawActivity.class);
                intent.putExtra(WalletListInfo.class.getSimpleName(), walletInfo);
                ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
                break;
            case R.id.mine_wallet_balance_bill_layout:
                intent = new Intent(getActivity(), MineWalletBillActivity.class);
                intent.putExtra(WalletListInfo.class.getSimpleName(), walletInfo);
                ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A toast appears only for RESULT_OK, request code 1, non-null data and a non-empty
        // "charge_success" extra; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        String chargeSuc = data.getStringExtra("charge_success");
                        if (!TextUtils.isEmpty(chargeSuc)) {
                            showAwesomeToast("充值成功");
                        }
                    }
                    break;
            }
        }
    }


}
