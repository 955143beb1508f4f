/*
 * Fills wallet bill message rows for a BGARecyclerViewAdapter; each row shows the creation time
 * and the fee, with a plus sign in front of positive amounts. fillData casts each item to
 * WalletBillMessageInfo and hands it to fillMessage, which writes both texts through the view
 * helper. Every position reports the same view type, R.layout.fd.
 */
package com.belrilor.android.ui.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.wallet.WalletBillMessageInfo;
import com.belrilor.android.data.format.ContactSearchHelper;

public class WalletBillMessageAdapter extends BGARecyclerViewAdapter {

    RecyclerView recyclerView;

    public WalletBillMessageAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, so all rows share one view type.
        return R.layout.fd;
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, Object item) {
        // An item of any other type makes this cast throw ClassCastException.
        WalletBillMessageInfo info = (WalletBillMessageInfo) item;
        fillMessage(helper, position, info);
    }

    public void fillMessage(BGAViewHolderHelper helper, int position, WalletBillMessageInfo info) {
        if (info != null) {
            //时间
            helper.setText(R.id.item_bill_message_time, info.getCreate_time());
            // Going through String.valueOf and then Float.valueOf turns the fee into a float
            // whatever its numeric type. If parsing fails, the money text is left as the row had
            // it.
            String cash = String.valueOf(info.getFee());
            try {
                float floatFee = Float.valueOf(cash);
                // For example, 5 gets "+" in front of its formatted value, while zero and
                // negatives get no plus added.
                if (floatFee > 0){
                    helper.setText(R.id.item_bill_message_money, "+" + ContactSearchHelper.getInstance().formatTwoDecimals(floatFee));
                }else{
                    helper.setText(R.id.item_bill_message_money,  ContactSearchHelper.getInstance().formatTwoDecimals(floatFee));
                }
            } catch (Exception e) {
            }
        }
    }
}
