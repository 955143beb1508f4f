/*
 * Shows one wallet bill passed in the extras as a parcelable and lets the user copy its id or
 * delete it. The sign of the amount picks the income or expense label, and the absolute value is
 * displayed. A long press on the time row opens a copy menu anchored to the order-id row, and its
 * copy button puts the order id text on the clipboard. Delete goes through BillDetailPresenter; on
 * result 1 the screen finishes with RESULT_OK and bill_del_status 1, which the list screen uses to
 * drop the bill.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.presenter.BillDetailPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IBillDetailView;
import com.belrilor.android.util.ClipboardUtil;
import com.belrilor.android.util.DateTimeUtil;
import com.belrilor.android.util.PopupWindowHelper;

import rx.functions.Action1;

/**
 * @Description: 账单详情界面
 */
public class MineWalletBillDetailActivity extends ToolbarActivity implements IBillDetailView {
    @BindView(R.id.mine_wallet_bill_detail_in_layout)
    LinearLayout mInLayout;
    @BindView(R.id.mine_wallet_bill_detail_in_money)
    TextView mInMoney; // 金额
    @BindView(R.id.mine_wallet_bill_detail_description)
    TextView mMoneyDes; // 描述
    @BindView(R.id.mine_wallet_bill_detail_type)
    TextView mType; // 转账还是转入
    @BindView(R.id.mine_wallet_bill_detail_orderid_layout)
    RelativeLayout mOrderIdLayout; // 显示订单号的leyout
    @BindView(R.id.mine_wallet_bill_detail_orderid)
    TextView mOrderId; // 订单号
    @BindView(R.id.mine_wallet_bill_detail_time)
    TextView mTime; // 时间

    /**
     * Kept so the copy button and onDestroy can dismiss it.
     */
    private PopupWindow popupWindow; // 粘贴复制页面
    BillDetailPresenter deletePresenter;
    /**
     * Null when the extra is missing, in which case showDetails leaves every view empty.
     */
    WalletDetails bill;

    /**
     * 显示账单详情
     */
    private void showDetails() {
        if (bill != null) {
            String money = bill.getAmount();
            String orderId = bill.getId();
            String type = bill.getCategory();
            String time = bill.getTimestamp();
            // A missing or unparseable amount leaves 0 here, and 0 is shown as income.
            float fMoney = 0;
            try { // 类型转换
                fMoney = Float.valueOf(money);
            } catch (Exception e) {
            }
            // Zero counts as income. For an expense the value is negated before formatting, so
            // "-12.5" is labelled 支出 and formatted from 12.5.
            if (fMoney >= 0) { // 收入
                mMoneyDes.setText("收入(VRY)");
                money = ContactSearchHelper.getInstance().formatTwoDecimals(fMoney);
            } else {
                mMoneyDes.setText("支出(VRY)");
                money = ContactSearchHelper.getInstance().formatTwoDecimals(-fMoney);
            }
            mInMoney.setText(money);
            mType.setText(type);
            mOrderId.setText(orderId);
            // String.valueOf turns a null timestamp into the text "null" before formatDate sees
            // it.
            mTime.setText(DateTimeUtil.getInstance().formatDate(String.valueOf(time)));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.iv;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.o7));
        mRight.setText("删除");
    }

    @Override
    protected void setData() {
        showDetails();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The key is the simple class name, so the sender must put the bill under the same key.
        bill = extras.getParcelable(WalletDetails.class.getSimpleName());
    }

    /**
     * Bound to the time view, but the menu copies the order id, not the time.
     */
    @OnLongClick(R.id.mine_wallet_bill_detail_time)
    public boolean onLongClick() { // 复制账单号
        View contentView = View.inflate(this, R.layout.i0, null);
        contentView.findViewById(R.id.mine_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The text is read from the view at tap time, so it is the id that showDetails
                // displayed.
                String date = mOrderId.getText().toString();
                ClipboardUtil.copyToClipboard(getBaseContext(), date);
            }
        });
        int[] location = new int[2];
        mOrderIdLayout.getLocationOnScreen(location);
        // The x offset is minus half the order id width, and the y value is the row's on-screen
        // top minus a fixed dimension.
        popupWindow = PopupWindowHelper.getInstance().showPopupWindowAt(contentView, mOrderIdLayout,
                Gravity.TOP | Gravity.RIGHT, -mOrderId.getWidth() / 2, location[1] -
                        getResources().getDimensionPixelOffset(R.dimen.a9j));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * Both ids are bound, so either toolbar button starts the delete.
     */
    @OnClick({R.id.mine_left, R.id.mine_right})
    public void del() {
        if (deletePresenter == null) {
            deletePresenter = new BillDetailPresenter(this, this);
        }
        deletePresenter.deleteBill(bill).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // The emitted value is cast to Integer, and any value other than 1 leaves the
                // screen open.
                handleDeleteResult((Integer) o);
            }

            public void handleDeleteResult(Integer result) {
                if (1 == result) { // 表示删除成功
                    Intent intent = new Intent();
                    intent.putExtra("bill_del_status", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                    // Called right after finish so the given closing animation replaces the
                    // default one.
                    overridePendingTransition(R.anim.y, R.anim.a0);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a popup that is still showing from outliving the window it is
        // attached to.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        PopupWindowHelper.getInstance().dismissPopupWindow(); // check and dismiss the popupwindow
    }

}
