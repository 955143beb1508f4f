/*
 * Lets the user enter an amount and start a wallet charge through ChargePresenter. setData creates
 * the presenter and sets the amount hint. It then has the presenter attach its listeners to the
 * views returned by getBalanceText and getAmountInput. The next button asks the presenter for a
 * confirm dialog, and charge progress comes back through the onCharge callbacks as toasts. On
 * resume, a result code left in AppConfig.pushToken picks a toast and is then cleared, so each
 * result is shown once.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.presenter.ChargePresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IChargeView;
import com.belrilor.android.util.HintTextUtil;

public class MineWalletChargeActivity extends ToolbarActivity implements IChargeView{

    @BindView(R.id.mine_wallet_charge_next)
    TextView mNext;
    @BindView(R.id.mine_wallet_charge_money)
    EditText mMoney;

    /**
     * Created in setData and released in onDestroy.
     */
    private ChargePresenter presenter;

    @OnClick(R.id.mine_wallet_charge_next)
    void next(){
        presenter.showConfirmDialog();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.j0;
    }

    @Override
    protected void setData() {
        presenter = new ChargePresenter(this, this);
        // Sets the amount field's hint text at text size 14.
        HintTextUtil.setHintWithSize(mMoney, getString(R.string.oi), 14, true);
        startPresenter();
    }

    private void startPresenter() {
        // Runs after the bound views exist, because the presenter fetches them through the getters
        // below.
        presenter.setupInputListeners();
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.o5));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public TextView getBalanceText() {
        return mNext;
    }

    @Override
    public EditText getAmountInput() {
        return mMoney;
    }

    /**
     * The presenter's calls to these four callbacks have no visible effect on this screen.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void errorMsg(String error) {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onChargeStart() {
        showAwesomeToast(getResources().getString(R.string.on));
    }

    @Override
    public void onChargeSuccess() {
        showAwesomeToast(getResources().getString(R.string.om));
    }

    @Override
    public void onChargeFailed() {
        showAwesomeToast(getResources().getString(R.string.oo));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty value means no pending result, and nothing is shown.
        if (!TextUtils.isEmpty(AppConfig.pushToken)){
            // "0" dismisses the presenter's dialog, if the presenter exists, and closes the screen
            // after a delay.
            if ("0".equals(AppConfig.pushToken)){
                mToast.show("支付成功");
                if(presenter != null){
                    presenter.dismissDialog();
                }
                // The 1000 ms delay lets the toast appear before finish closes the activity.
                mTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            } else if ("-1".equals(AppConfig.pushToken)){
                mToast.show("支付失败");
            } else if ("-2".equals(AppConfig.pushToken)){
                mToast.show("支付取消");
            }
            // Cleared for any non-empty value, including codes not matched above, so a later
            // resume does not show the same toast again.
            AppConfig.pushToken = "";
        }
    }
}
