/*
 * Shows wallet bill messages in a RecyclerView, one row per WalletBillMessageInfo. Each row has
 * the create time and the fee passed through formatTwoDecimals. The adapter's create and bind
 * callbacks hand off to createBillMessageViewHolder and bindViewHolder.
 */
package com.belrilor.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.wallet.WalletBillMessageInfo;
import com.belrilor.android.data.format.ContactSearchHelper;

import java.util.List;

public class BillMessageAdapter extends RecyclerView.Adapter {

    /**
     * Null until assigned from outside. getItemCount dereferences it, so it must be set before the
     * RecyclerView asks for a count.
     */
    List<WalletBillMessageInfo> messages;

    public BillMessageViewHolder createBillMessageViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the RecyclerView attaches the row itself.
        View view = View.inflate(parent.getContext(), R.layout.fd, null);
        return new BillMessageViewHolder(view);
    }

    public void bindViewHolder(BillMessageViewHolder holder, final int position) {

        // With a null or empty list the holder is left as it was.
        if (messages != null && messages.size()>0){
            WalletBillMessageInfo walletBillMessageInfo = messages.get(position);
            if (walletBillMessageInfo != null){
                String time = walletBillMessageInfo.getCreate_time();
                holder.mTime.setText(time);
                // The fee is a float and is shown without any currency suffix.
                float money = walletBillMessageInfo.getFee();
                holder.mMoney.setText(ContactSearchHelper.getInstance().formatTwoDecimals(money));
            }
        }

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BillMessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBillMessageViewHolder(parent, viewType);
    }

    public class BillMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_bill_message_money)
        TextView mMoney;
        @BindView(R.id.item_bill_message_time)
        TextView mTime;

        public BillMessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
