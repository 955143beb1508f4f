/*
 * Activity that lists member-plan purchase records and lets the user refund one. setData reads a
 * PurchaseRecordRequestBean from the intent, wires up the list and refresh layout, and asks the
 * presenter for records, which arrive through showPurchaseRecords. Tapping a row saves its
 * position and opens the refund dialog; confirming asks the presenter for a pre-refund check,
 * answered in showPreRefund. If the check reports no recharge amount, the refund is submitted;
 * otherwise a recharge dialog starts a charge, and after payment the check is repeated a bounded
 * number of times. position, purchaseId and the waitingRecharge, refunding and retryCount flags
 * are shared across these callbacks.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.MemberPlanPurchaseRecordContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.presenter.ChargePresenter;
import com.belrilor.android.presenter.memberplan.MemberPlanPurchaseRecordPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.memberplan.PurchasePlanAdapter;
import com.belrilor.android.ui.view.IChargeView;
import com.belrilor.android.widget.dialog.ReChargeVIPDialog;
import com.belrilor.android.widget.dialog.RefundDialog;
import com.belrilor.android.widget.decoration.DividerItemDecoration;
import com.belrilor.lib.util.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberPlanPurchaseRecordListActivity extends ToolbarActivity implements
        BGAOnItemChildClickListener, BGAOnRVItemClickListener, BGARefreshLayout
        .BGARefreshLayoutDelegate, MemberPlanPurchaseRecordContract.View, ChargePresenter
        .OnChargePayListener, IChargeView, ReChargeVIPDialog.OnClickDialogListener,RefundDialog.OnClickListener {

    @BindView(R.id.rv_purchase_record)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_purchase_record)
    BGARefreshLayout mRefreshLayout;


    private PurchasePlanAdapter adapter;

    private PurchaseRecordRequestBean requestBean;

    private MemberPlanPurchaseRecordPresenter presenter;
    /**
     * Replaced in showPurchaseRecords. position indexes into this list, so row taps depend on a
     * load having finished.
     */
    private List<PurchaseListBean> purchaseList = new ArrayList<>();
    /**
     * Row last tapped. Every later refund, recharge and status lookup reads this entry.
     */
    private int position;

    /**
     * Set when a refund is submitted at the end of a recharge wait. From then on
     * queryPurchaseStatus does nothing, which stops further status polling.
     */
    private boolean refunding = false;
    /**
     * True after a payment finishes or is reported in onResume. While true, showPreRefund treats a
     * non-zero recharge as a pending payment to re-check instead of prompting for a new recharge.
     */
    private boolean waitingRecharge = false;
    private int purchaseId;
    /**
     * Counts pre-refund checks during a wait. It starts at 1 and is raised before each comparison
     * in showPreRefund.
     */
    private int retryCount = 1;

    private RefundDialog refundDialog;
    private ChargePresenter chargePresenter;

    /**
     * One dialog is reused across calls, created and wired on first use. This is only reached from
     * showPreRefund with a string that already parsed as non-zero, so Double.valueOf does not fail
     * on it.
     */
    private void showRechargeDialog(String rechargeMoney_temp) {
        if (rechargeDialog == null) {
            rechargeDialog = new ReChargeVIPDialog(this);
            rechargeDialog.setListener(this);
        }
        rechargeDialog.show();

        // The tapped row's fee is shown as the purchase amount.
        String purchaseMoney_temp = purchaseList.get(position).getDetail().getFee();

        rechargeDialog.setPurchaseMoney(purchaseMoney_temp);
        rechargeDialog.setRechargeMoney(String.valueOf(ContactSearchHelper.getInstance()
                .formatTwoDecimals(Double.valueOf(rechargeMoney_temp))));
        rechargeDialog.setPurchaseTitle("退款并终止咨询套餐");

    }

    /**
     * The load-more footer is shown, but onBGARefreshLayoutBeginLoadingMore returns false, so no
     * further page is requested.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRefreshLayout.setIsShowLoadingMoreView(true);

        refreshViewHolder.setLoadingMoreText("加载中...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.im);
    }

    @Override
    protected void setData() {
        ActivityStack.getInstance().addActivity(this);

        presenter = new MemberPlanPurchaseRecordPresenter(this);

        initRefreshLayout();
        // The extra is keyed by the bean's simple class name. requestBean.getType() then drives
        // the adapter mode and the list filtering, so the extra must be present.
        requestBean = getIntent().getParcelableExtra(PurchaseRecordRequestBean
                .class.getSimpleName());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        int dividerHeight = getResources().getDimensionPixelOffset(R.dimen.a3j);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, dividerHeight,
                getResources().getColor(R.color.ji)));

        adapter = new PurchasePlanAdapter(mRecyclerView);
        adapter.setMode(requestBean.getType());
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);

        mRecyclerView.setAdapter(adapter);

        refundDialog = new RefundDialog(this);
        refundDialog.setListener(this);

        // Subscriptions are set up before the first request; unsubscribeAll in onDestroy undoes
        // them.
        presenter.initSubscriptions();
        presenter.loadPurchaseRecords(AppConfig.vibrationEnabled, requestBean);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
    }

    /**
     * Only whole-row taps act; child clicks are ignored. The position is saved for onConfirm, and
     * the dialog shows that row's fee.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        this.position = position;
        refundDialog.setAmount(String.valueOf(purchaseList.get(position).getDetail().getFee()));
        refundDialog.show();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bt;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);

        mTitle.setText(getResources().getString(R.string.ho));
    }

    /**
     * Returns false without loading anything, so no additional page is fetched.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {


        return false;
    }

    /**
     * Pull-to-refresh ends at once without reloading; the list is reloaded only after a successful
     * refund.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshLayout.endRefreshing();
    }

    @Override
    public void showPurchaseRecords(List<PurchaseListBean> purchaseListBeans) {
        // Keeps the list produced by applyJoinOrRecruit for the request's type; later position
        // lookups read this list.
        purchaseList = ContactSearchHelper.getInstance().applyJoinOrRecruit(requestBean
                .getType(), purchaseListBeans);
        adapter.setData(purchaseListBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPreRefund(PreRefundResultInfo refundResultInfo) {
        if (refundResultInfo != null) {
            String rechargeMoney_temp = refundResultInfo.getRecharge();
            // A null or unparsable recharge string leaves this at 0, so it is handled as nothing
            // to recharge.
            float rechargeMoney = 0;
            try {
                rechargeMoney = Float.valueOf(rechargeMoney_temp);
            } catch (Exception e) {
                // an unparsable amount counts as zero
            }

            // A zero recharge means the refund can go ahead. It is submitted for the stored
            // purchaseId with an empty content string.
            if (rechargeMoney == 0) {

                // After a payment, a zero recharge ends the wait. refunding blocks further
                // polling, and retryCount is reset to 1.
                if (waitingRecharge) {
                    refunding = true;
                    waitingRecharge = false;
                    retryCount = 1;
                }

                RefundRequestBean refund = new RefundRequestBean();
                refund.setPurchase_id(purchaseId);
                refund.setContent("");
                presenter.submitRefund(AppConfig.vibrationEnabled, refund);
            } else {
                // While waiting, the pre-increment allows a re-check when retryCount becomes 2 and
                // again at 3; at 4 the toast is shown and no query follows. For example, after one
                // payment, three non-zero answers in a row give two re-checks and then the toast.
                // When not waiting, the recharge dialog opens.
                if (waitingRecharge && (++retryCount <= 3)) {
                    queryPurchaseStatus();

                } else if (waitingRecharge && (retryCount == 4)) {
                    showAwesomeToast("充值可能会有延迟，请稍后进行核实");
                } else {
                    showRechargeDialog(rechargeMoney_temp);
                }
            }
        }
    }

    /**
     * Only status 1 counts as success: it shows a message and reloads the list. Any other status
     * gives no feedback.
     */
    @Override
    public void showRefundResult(RefundResultInfo refundResultInfo) {
        if (refundResultInfo.getStatus() == 1) {
            mToast.show(getResources().getString(R.string.un));
            //刷新列表
            presenter.loadPurchaseRecords(AppConfig.vibrationEnabled, requestBean);
        }
    }

    @Override
    public void onPurchaseSure() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }

        if (chargePresenter == null) {
            chargePresenter = new ChargePresenter(this, this);
        }
        Map<String, String> chargeParams = new HashMap<>();
        chargeParams.put("fee", rechargeDialog.getRechargeMoney());
        int channel = rechargeDialog.getState();
        if (channel == 0) {
            chargeParams.put("channel", "Alipay");
        } else if (channel == 1) {
            chargeParams.put("channel", "WeChat");
        }
        // The activity passes itself as the listener, so onPayFinished drives the follow-up status
        // check.
        chargePresenter.requestCharge(chargeParams, channel, this);
    }

    @Override
    public void onPurchaseCancel() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
    }

    @Override
    public void onChargeStart() {

    }

    @Override
    public void onChargeSuccess() {

    }

    @Override
    public void onChargeFailed() {

    }

    @Override
    public void onPayFinished(int state) {
        waitingRecharge = true;
        queryPurchaseStatus();
    }

    @Override
    public EditText getAmountInput() {
        return null;
    }

    @Override
    public TextView getBalanceText() {
        return null;
    }


    private ReChargeVIPDialog rechargeDialog;

    @Override
    public void onConfirm(View dialog, String amount) {
        if(refundDialog != null && refundDialog.isShowing()){
            refundDialog.dismiss();
        }

        purchaseId = Integer.parseInt(purchaseList.get(position).getPurchase().getId());
        presenter.loadPreRefund(AppConfig.vibrationEnabled, purchaseId);
    }

    @Override
    public void onCloseClick(View view) {
        if(refundDialog != null && refundDialog.isShowing()){
            refundDialog.dismiss();
        }
    }

    /**
     * Shared by the payment callbacks and the showPreRefund retries. It re-reads purchaseId from
     * the saved row, and it does nothing once refunding is set or if the presenter was never
     * created.
     */
    private void queryPurchaseStatus(){
        if(presenter != null && !refunding){
            purchaseId = Integer.parseInt(purchaseList.get(position).getPurchase().getId());
            presenter.loadPreRefund(AppConfig.vibrationEnabled, purchaseId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppConfig.pushToken carries a payment result to this screen. "0" starts a wait and a
        // re-check, while "-1" and "-2" show the failure and cancel messages.
        if (!TextUtils.isEmpty(AppConfig.pushToken)) {
            if ("0".equals(AppConfig.pushToken)) {
                waitingRecharge = true;
                queryPurchaseStatus();
            } else if ("-1".equals(AppConfig.pushToken)) {
                mToast.show("支付失败");
            } else if ("-2".equals(AppConfig.pushToken)) {
                mToast.show("支付取消");
            }
            // Cleared so the same result is not handled again on the next resume.
            AppConfig.pushToken = "";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Presenter subscriptions are stopped and the recharge dialog released before the base
        // teardown. The activity then leaves the stack it joined in setData.
        presenter.unsubscribeAll();
        if (rechargeDialog != null) {
            rechargeDialog.dismissToast();
            rechargeDialog.cancel();
        }

        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
