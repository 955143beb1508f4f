/*
 * Fills purchase-record rows for a BGARecyclerViewAdapter list. Every row uses layout gj, fillData
 * casts each item to PurchaseListBean, and bindPurchase writes the title, fee, allowance summary,
 * dates and a status label. setMode changes only the date label shown for paid records. Clicks on
 * the status label go to the base adapter's row-click listener with the bound position.
 */
package com.belrilor.android.ui.adapter.memberplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.util.DateUtil;
import com.belrilor.android.util.DisplayTextFormatter;

public class PurchasePlanAdapter extends BGARecyclerViewAdapter {
    /**
     * A value of 1 selects the purchase-time label; any other value, including the default 0,
     * selects the sale-time label.
     */
    private int mode;

    public PurchasePlanAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns one layout resource as the view type for every position, so all rows share a
        // single layout.
        return R.layout.gj;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object item) {
        bindPurchase(helper, position, (PurchaseListBean) item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers child clicks on the whole record layout through the base adapter's child-click
        // mechanism.
        helper.setItemChildClickListener(R.id.rl_purchase_record);
    }

    protected void bindPurchase(BGAViewHolderHelper helper, int position, PurchaseListBean record) {
        helper.setText(R.id.tv_record_title, DisplayTextFormatter.getInstance().getPurchaseDescription(record));
        helper.setText(R.id.tv_member_plan_spend, record.getDetail().getFee() + "元");
        // Builds the allowance line from message count, voice minutes and video minutes, where
        // 999999 shows the unlimited label instead of a number. For example, sms 50, audio 999999
        // and video 30 read as 50 messages, unlimited voice, 30 minutes of video. A null count
        // throws NullPointerException on equals.
        helper.setText(R.id.tv_member_plan_left, "发送消息"
                + (record.getDetail().getSms_num().equals("999999") ? "不限," : record.getDetail().getSms_num() + "条,")
                + "语音通话"
                + (record.getDetail().getAudio_minutes().equals("999999") ? "不限," : record.getDetail().getAudio_minutes() + "分钟,")
                + "视频通话"
                + (record.getDetail().getVideo_minutes().equals("999999") ? "不限" : record.getDetail().getVideo_minutes() + "分钟"));
        // Type "1" marks a paid record and shows purchase or sale time according to mode; any
        // other type, including null, uses the gift-time label. Both branches keep only the first
        // ten characters of the formatted date-time, which throws if the string is shorter.
        if (record.getPurchase().getType() != null && record.getPurchase().getType().equals("1")) {
            helper.setText(R.id.tv_member_plan_purchase_date, (mode == 1 ? "购买时间：" : "售出时间：") + DateUtil.formatDateTime(record.getPurchase().getPurchase_timestamp()).substring(0, 10));
            helper.setText(R.id.tv_expire_date, "到期时间：" + DateUtil.formatDateTime(record.getPurchase().getExpired_timestamp()).substring(0, 10));
        } else {
            helper.setText(R.id.tv_member_plan_purchase_date, "赠送时间：" + DateUtil.formatDateTime(record.getPurchase().getPurchase_timestamp()).substring(0, 10));
            helper.setText(R.id.tv_expire_date, "到期时间：" + DateUtil.formatDateTime(record.getPurchase().getExpired_timestamp()).substring(0, 10));
        }
        // Non-paid records hide both the status label and the fee. Paid records pick the label by
        // status: 0 shows expired, 2 shows refunded, then the active label when getJoinOrRecruit
        // is 1, and otherwise a refund button with a background.
        if (!"1".equals(record.getPurchase().getType())) {
            helper.setVisibility(R.id.tv_purchase_status, View.GONE);
            helper.setVisibility(R.id.tv_member_plan_spend, View.GONE);
        } else if (record.getPurchase().getStatus().equals("0")) {
            // Finished states appear as disabled plain text with no background.
            TextView header = helper.getTextView(R.id.tv_purchase_status);
            header.setEnabled(false);
            header.setClickable(false);
            header.setText("已过期");
            header.setTextColor(mContext.getResources().getColor(R.color.im));
            header.setBackgroundResource(0);
        } else if (record.getPurchase().getStatus().equals("2")) {
            TextView header = helper.getTextView(R.id.tv_purchase_status);
            header.setEnabled(false);
            header.setClickable(false);
            header.setText("已退款");
            header.setTextColor(mContext.getResources().getColor(R.color.im));
            header.setBackgroundResource(0);
        } else if (record.getPurchase().getJoinOrRecruit() == 1) {
            TextView header = helper.getTextView(R.id.tv_purchase_status);
            header.setEnabled(false);
            header.setClickable(false);
            header.setText("生效中");
            header.setTextColor(mContext.getResources().getColor(R.color.hr));
            header.setBackgroundResource(0);
        } else {
            TextView header = helper.getTextView(R.id.tv_purchase_status);
            header.setText("退款");
            header.setTextColor(mContext.getResources().getColor(R.color.h5));
            header.setBackgroundResource(R.drawable.b7);
        }
        // The click passes a null parent and the position captured at bind time to the base
        // adapter's row listener.
        helper.getView(R.id.tv_purchase_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRVItemClickListener != null) {
                    mOnRVItemClickListener.onRVItemClick(null, v, position);
                }
            }
        });
    }
}
