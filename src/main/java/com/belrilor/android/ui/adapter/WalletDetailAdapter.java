/*
 * Binds WalletDetails items into wallet bill rows of a BaseRecyclerAdapter, showing the date, the
 * category with an optional title, and the signed amount. The base class calls convert for each
 * row. A tap on the row is passed to the base class's onItemClickListener only for items whose
 * isDetail() returns true.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.util.DateTimeUtil;
import com.belrilor.lib.recyclerview.adapter.BaseRecyclerAdapter;
import com.belrilor.lib.recyclerview.adapter.RecyclerViewHolder;

import java.util.List;

public class WalletDetailAdapter extends BaseRecyclerAdapter<WalletDetails> {
    public WalletDetailAdapter() {
    }

    public WalletDetailAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public WalletDetailAdapter(Context context, int layoutResId, List<WalletDetails> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, final int position, final WalletDetails item) {
        // The pattern yyyy-MM-dd HH:mm gives a 24-hour time with minutes and no seconds.
        helper.setText(R.id.item_bill_date, DateTimeUtil.getInstance().formatTimestamp("yyyy-MM-dd HH:mm", item.getTimestamp()));
        // A title is appended after a dash only when it is non-empty; for example, category "A"
        // with title "B" becomes "A—B", and a null or empty title leaves just "A".
        helper.setText(R.id.item_bill_title, item.getCategory() + (TextUtils.isEmpty(item.getTitle()) ? "" : "—" + item.getTitle()));
        String cash = item.getAmount();
        // A null or non-numeric amount makes Float.valueOf throw; the catch then leaves the money
        // text as the reused row had it.
        try {
            float floatFee = Float.valueOf(cash);
            // Only positive amounts get a leading "+"; zero and negatives are shown as
            // formatTwoDecimals returns them.
            if (floatFee > 0){
                helper.setText(R.id.item_bill_spend_money, "+" + ContactSearchHelper.getInstance().formatTwoDecimals(floatFee));
            }else{
                helper.setText(R.id.item_bill_spend_money, ContactSearchHelper.getInstance().formatTwoDecimals(floatFee));
            }
        } catch (Exception e) {
        }

        helper.setOnClickListener(R.id.item_bill_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items that are not detail items ignore taps, even when a listener is set.
                if (onItemClickListener != null && item.isDetail()) {
                    onItemClickListener.onItemClick(v, position, item);
                }
            }
        });
    }
}
