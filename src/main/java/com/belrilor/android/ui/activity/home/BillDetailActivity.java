/*
 * Shows a bill's detail screen with a toolbar whose right-hand action closes the screen and
 * returns a delete request to the caller; views are injected by the generated binding class.
 */
package com.belrilor.android.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;

public class BillDetailActivity extends ToolbarActivity {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_tv_right)
    TextView mTvRight;

    @BindView(R.id.tv_income_money)
    TextView mTvIncomeMoney;

    @BindView(R.id.tv_outpay_money)
    TextView mTvOutpayMoney;

    @BindView(R.id.tv_chat_type)
    TextView mTvChatType;

    @BindView(R.id.tv_chat_bill_time)
    TextView mTvChatBillTime;

    @BindView(R.id.tv_income_num)
    TextView mTvIncomeNum;

    @BindView(R.id.tv_outpay_num)
    TextView mTvOutPayNum;

    @BindView(R.id.tv_bill_serial_num)
    TextView mTvBillSerialNum;

    /**
     * Index sent back to the caller under the delete extra; nothing in this class assigns it, so
     * it stays at its default of 0.
     */
    private int billIndex;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.a8;
    }

    @Override
    protected void setToolbar() {
        mToolbarTitle.setText(getResources().getString(R.string.e_));
        mToolbarBack.setImageResource(R.mipmap.es);
        mTvRight.setText(getResources().getString(R.string.gp));
    }

    @Override
    protected void setData() {
        getIntent().getExtras();
    }

    /**
     * Both the right-hand toolbar text and its surrounding layout lead to the same branch. It
     * returns RESULT_OK with the bill index under "bill_data_to_be_deleted", then finishes, so the
     * caller's result handler receives it.
     */
    @OnClick({R.id.toolbar_tv_right, R.id.toolbar_layout_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_layout_right:
            case R.id.toolbar_tv_right:
                Intent intent = new Intent();
                intent.putExtra("bill_data_to_be_deleted", billIndex);
                setResult(RESULT_OK, intent);

                finish();
                break;

        }
    }
}
