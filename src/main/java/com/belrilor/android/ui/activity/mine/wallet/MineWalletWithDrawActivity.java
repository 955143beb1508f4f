/*
 * Runs the wallet withdrawal screen: the user types an amount, sees a live fee or the maximum
 * withdrawable balance, confirms in a dialog, and the request goes to the presenter. The wallet
 * info passed in the launch extras feeds all the checks, and when it is absent no amount is ever
 * valid. Each edit passes through the input filter, then the text watcher, which refreshes the tip
 * and enables or disables the submit button. Tapping submit validates again and opens the dialog,
 * and confirming there validates a third time before sending. A success result closes the screen
 * after a short delay.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.data.bean.wallet.PayWithDrawResultInfo;
import com.belrilor.android.data.bean.wallet.WalletListInfo;
import com.belrilor.android.presenter.WithdrawPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IPayView;
import com.belrilor.android.widget.dialog.PayWithDrawDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineWalletWithDrawActivity extends ToolbarActivity implements IPayView, PayWithDrawDialog.OnClickDialogListener {
    WithdrawPresenter presenter;
    PayWithDrawDialog withDrawDialog;
    /**
     * Read from the launch extras. The fee, the balance clamp and the validity check all read it,
     * and while it is null every amount is rejected.
     */
    private WalletListInfo walletInfo;
    /**
     * Set in setData from the wallet kind, and sent as wallet_type "1" or "0" on withdrawal.
     */
    private boolean walletTypeOne = false;
    @BindView(R.id.mine_wallet_widthdraw_done)
    TextView mWidthDrawDone;
    @BindView(R.id.mine_wallet_withdraw_tip)
    TextView mWithDrawTip;
    @BindView(R.id.mine_wallet_withdraw_tip_money)
    TextView mWithDrawTipMoney;
    @BindView(R.id.mine_wallet_widthdraw_input_money)
    EditText mInputMoney;
    @BindView(R.id.mine_wallet_withdraw_tip_layout)
    LinearLayout mWithDrawTipLayout;

    private LinearLayout createTipRow(int position, String number, String tipInfo) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first row gets a different top margin from the rest, so the list is spaced apart
        // from the views above it.
        if (position == 0) {
            parentParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.a3j);
        } else {
            parentParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.mn);
        }
        layout.setLayoutParams(parentParams);

        int tipCol = getResources().getColor(R.color.im);
        TextView numberText = new TextView(this);
        numberText.setTextColor(tipCol);
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        numberText.setText(number);
        layout.addView(numberText);

        TextView tip = new TextView(this);
        tip.setTextColor(tipCol);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tip.setText(tipInfo);
        layout.addView(tip);

        return layout;
    }

    /**
     * An empty input shows the maximum-withdrawable label with the raw balance text. Otherwise it
     * shows the fee label with amount times withdraw_fee, rounded up to cents. Example: 123.45 at
     * rate 0.006 gives 0.7407, and CEILING makes it 0.75.
     */
    private void updateTip(String inputMoney) {
        if (!TextUtils.isEmpty(inputMoney)) {
            mWithDrawTip.setText("手续费");
            float input = 0.00f;
            try {
                // Unparseable text leaves input at 0, so the fee shown is 0.00.
                input = Float.parseFloat(inputMoney);
                // "NaN" parses too, and the fee's BigDecimal cannot take it.
                if (Float.isNaN(input)) input = 0.00f;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (walletInfo != null) {
                String rate = walletInfo.getWithdraw_fee();
                float rateValue = 0.00f;
                try {
                    rateValue = Float.valueOf(rate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String balance = walletInfo.getBalance();
                if (balance == null) balance = "0.00";
                // The fee is computed on at most the available balance
                try {
                    float balanceValue = Float.valueOf(balance);
                    if (balanceValue < input) {
                        input = balanceValue;
                    }
                } catch (Exception e) {
                    if (0.00f < input) {
                        input = 0.00f;
                    }
                }
                // The floats go through String.valueOf into BigDecimal, so the product uses their
                // printed decimal forms rather than raw binary fractions.
                float res = new BigDecimal(String.valueOf(input))
                        .multiply(new BigDecimal(String.valueOf(rateValue)))
                        .setScale(2, RoundingMode.CEILING).floatValue();
                mWithDrawTipMoney.setText(String.valueOf(ContactSearchHelper.getInstance().formatTwoDecimals(res)));
            }
        } else {
            mWithDrawTip.setText("可提最多金额");
            if (walletInfo != null) {
                String balance = walletInfo.getBalance();
                if (balance == null) balance = "0.00";
                mWithDrawTipMoney.setText(String.valueOf(balance));
            }
        }
    }

    private void addTipItems(List<String> withdraw_desc) {
        if (withdraw_desc == null || withdraw_desc.isEmpty()) return;
        // Numbering uses the list index even when blank entries are skipped, so ["a", "", "b"]
        // shows "1、a" and "3、b".
        for (int i = 0; i < withdraw_desc.size(); i++) {
            String number = (i + 1) + "、";
            String tip = withdraw_desc.get(i);
            if (!TextUtils.isEmpty(tip)) {
                mWithDrawTipLayout.addView(createTipRow(i, number, tip));
            }
        }
    }

    /**
     * Background, text colour, clickable and enabled are always switched together, so the button's
     * look matches whether it responds.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            mWidthDrawDone.setBackgroundResource(R.drawable.av);
            mWidthDrawDone.setTextColor(getResources().getColor(R.color.ka));
            mWidthDrawDone.setClickable(true);
            mWidthDrawDone.setEnabled(true);
        } else {
            mWidthDrawDone.setBackgroundResource(R.drawable.aw);
            mWidthDrawDone.setTextColor(getResources().getColor(R.color.kf));
            mWidthDrawDone.setClickable(false);
            mWidthDrawDone.setEnabled(false);
        }
    }

    // Clamps the entered amount to the balance (rewriting the input) and checks the minimum
    private boolean isAmountValid(String amount) {
        // The minimum is 2. A NaN amount fails the final >= test.
        if (TextUtils.isEmpty(amount)) return false;
        float min = 2.0f;
        float amountValue = 0.00f;
        try {
            amountValue = Float.valueOf(amount);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (walletInfo != null) {
            String balance = walletInfo.getBalance();
            if (balance == null) balance = "0.00";
            float blance = 0;
            try {
                blance = Float.valueOf(balance);
                // With a balance of "50.00" and "80" typed, the field becomes "50.0"
                // (String.valueOf of a float) and the check passes.
                if (blance < amountValue) {
                    amountValue = blance;
                    // The watcher is detached while the text is rewritten, so setText does not
                    // re-enter afterTextChanged and validate again.
                    mInputMoney.removeTextChangedListener(amountWatcher);
                    mInputMoney.setText(String.valueOf(amountValue));
                    mInputMoney.setSelection(String.valueOf(amountValue).length());
                    mInputMoney.addTextChangedListener(amountWatcher);
                }
            } catch (Exception e) {
                if (0.00f < amountValue) {
                    amountValue = 0.00f;
                    mInputMoney.removeTextChangedListener(amountWatcher);
                    mInputMoney.setText(String.valueOf(amountValue));
                    mInputMoney.setSelection(String.valueOf(amountValue).length());
                    mInputMoney.addTextChangedListener(amountWatcher);
                }
            }
            // An unparseable balance has forced the amount to 0 above, so it fails here.
            return amountValue >= min;
        }
        return false;
    }

    private void showWithDrawDialog() {
        String amount = mInputMoney.getText().toString();
        // isAmountValid may rewrite the field, but this check uses the string read before that.
        if (!isAmountValid(amount)) {
            showAwesomeToast("最小提现金额2元");
        } else {

            // The dialog is built once and reused. This activity is its listener, so its buttons
            // lead to onSure and onCancel.
            if (withDrawDialog == null) {
                withDrawDialog = new PayWithDrawDialog(this);
                withDrawDialog.setListener(this);
            }
            withDrawDialog.show();

            // The fee is read back from the tip text that updateTip last wrote. Text that cannot
            // be parsed counts as zero fee.
            String fee = mWithDrawTipMoney.getText().toString();
            float feeValue = 0.00f;
            try {
                feeValue = Float.valueOf(fee);
            } catch (Exception e) {
                e.printStackTrace();
            }
            float amountValue = 0.00f;
            try {
                amountValue = Float.parseFloat(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog shows the net amount received: for 100 with a fee of 0.60 it shows 99.40.
            float result = amountValue - feeValue;
            String res = ContactSearchHelper.getInstance().formatTwoDecimals(result);
            withDrawDialog.setMoney(res);
        }
    }

    private void setupAmountInput() {
        // Allows at most 4 integer digits and 2 decimal digits
        mInputMoney.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // A source equal to "." is returned before any length check, so a dot can
                        // be placed anywhere.
                        if (".".equals(source)) return source;
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            // mlength counts the dot plus the digits after it. ".3" is 2, so one
                            // more decimal is allowed, while ".34" is 3 and blocks further
                            // decimals.
                            int mlength = dest.toString().substring(index).length();
                            // The insertion point decides which part is growing. A point after the
                            // dot adds decimals, and a point at or before the dot adds integer
                            // digits.
                            if (index < dstart) {
                                if (mlength >= 3) {
                                    return "";
                                }
                            } else {
                                // At most 4 digits may stand before the dot.
                                int hlength = dest.toString().substring(0, index).length();
                                if (hlength >= 4) {
                                    return "";
                                }
                            }
                        } else {
                            // Without a dot, any insertion into 4 digits is refused, but a
                            // following "." is still allowed.
                            if (dest.toString().length() >= 4) {
                                return "";
                            }
                        }
                        return source;
                    }
                }
        });
        // The watcher is added after the filter, so it sees only text that passed the filter.
        mInputMoney.addTextChangedListener(amountWatcher);
    }

    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String inputs = editable.toString();
            // A lone dot becomes "0.". This setText is not guarded, so the watcher runs again on
            // "0." before this call goes on with the same text.
            if (".".equals(inputs)) {
                mInputMoney.setText("0.");
                mInputMoney.setSelection(mInputMoney.getText().length());
                inputs = mInputMoney.getText().toString();
            }
            updateTip(inputs);
            // isAmountValid also clamps the field to the balance.
            if (isAmountValid(inputs)) {
                setSubmitEnabled(true);
            } else {
                setSubmitEnabled(false);
            }
        }
    };

    @Override
    public void onCancel() {
        if (withDrawDialog != null && withDrawDialog.isShowing()) {
            withDrawDialog.dismiss();
        }
    }

    @Override
    public void showPayResult(PayWithDrawResultInfo status) {
        // Only status "1" is handled here. Any other status, or a null result, leaves the screen
        // as it is with no message.
        if (status != null && "1".equals(status.getStatus())) {
            String mess = !TextUtils.isEmpty(status.getToast_msg()) ? status.getToast_msg() : getResources().getString(R.string.ox);
            showAwesomeToast(mess);
            // The post on the toolbar title delays finish for 1500 ms, so the success toast can be
            // read before the screen closes.
            mTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MineWalletWithDrawActivity.this.finish();
                }
            }, 1500);
        }
    }

    @Override
    public void onSure() {
        String amount = mInputMoney.getText().toString();
        // Validation runs again because the field can change while the dialog is open.
        if (!isAmountValid(amount)) {
            showAwesomeToast(getResources().getString(R.string.ot));
        } else {
            Map<String, String> params = new HashMap<>();
            // The entered amount goes under the key "fee", and the fee computed for display is not
            // sent.
            params.put("fee", amount);
            params.put("wallet_type", walletTypeOne ? "1" : "0");
            presenter.withdraw(params);
            // The dialog closes right after the request is handed off, without waiting for the
            // result.
            onCancel();
        }
    }

    @OnClick({
            R.id.mine_wallet_widthdraw_done
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.mine_wallet_widthdraw_done:
                showWithDrawDialog();
                break;
        }
    }

    @Override
    public void errorMsg(String action, String msg) {
        // After the base handling, any non-empty server message is also shown as a toast.
        super.errorMsg(action, msg);
        if (!TextUtils.isEmpty(msg)) {
            showAwesomeToast(msg);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The wallet info is looked up under its class's simple name. If it is missing, walletInfo
        // stays null.
        walletInfo = extras.getParcelable(WalletListInfo.class.getSimpleName());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.j3;
    }

    @Override
    protected void setData() {
        // The presenter reports back through this activity's IPayView methods. The filter and
        // watcher are installed before the wallet info is read, and the button starts disabled
        // until the first valid edit.
        presenter = new WithdrawPresenter(this, this);
        mWithDrawTip.setText("可提最多金额");
        setSubmitEnabled(false);
        setupAmountInput();
        if (walletInfo != null) {
            String balance = walletInfo.getBalance();
            if (balance == null) balance = "0.00";
            mWithDrawTipMoney.setText(String.valueOf(balance));
            addTipItems(walletInfo.getWithdraw_desc());
            walletTypeOne = walletInfo.getWallet_kind() == 1;
        }
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.oq));
    }
}
