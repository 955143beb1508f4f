/*
 * Lists wallet bill entries in a RecyclerView, one row per WalletBillInfo, starting from an empty
 * list. Each bind shows the entry's description. It also shows the counterpart's display name,
 * looked up through DataRepository by wyid, and the balance, formatted with a 元 suffix. The create
 * time goes into the date field. Row clicks are forwarded to the item listener with the holder's
 * item view and the bound position.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.wallet.WalletBillInfo;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.data.format.ContactSearchHelper;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter{

    private OnItemClickListener itemClickListener;
    private List<WalletBillInfo> bills = new ArrayList<>();

    public BillViewHolder createBillViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent and attachToRoot false, leaving the RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fc,
                null,false);
        return new BillViewHolder(view);
    }

    public void bindViewHolder(final BillViewHolder holder, final int position) {
        // With an empty list nothing is bound, and getItemCount also returns 0 then.
        if (bills.size()>0) {
            WalletBillInfo billItemInfo = bills.get(position);
            if (billItemInfo != null) {

                String description = billItemInfo.getDescription();
                holder.mTitle2.setText(description);
                //对方名称
                String wyid = billItemInfo.getWyid();
                // The user is looked up on every bind, so the name reflects the repository's data
                // at bind time.
                UserInfo user = DataRepository.getInstance().queryFullUserInfo(wyid);
                String username = DisplayTextFormatter.getInstance().getUserDisplayName(user);
                // When the name is empty, mTitle is cleared.
                if (!TextUtils.isEmpty(username))
                holder.mTitle.setText(username);
                else
                holder.mTitle.setText("");
                // Float.valueOf throws for null or non-numeric text. The catch then shows the raw
                // string, so "abc" appears as "abc" and "12.5" goes through formatTwoDecimals and
                // gets 元. Positive and non-positive values are formatted the same way.
                String balance = billItemInfo.getBalance();
                try {
                    float balanceFloat = Float.valueOf(balance);
                    if (balanceFloat > 0){
                        holder.mInMoney.setText(ContactSearchHelper.getInstance().formatTwoDecimals(balanceFloat)+"元");
                    }else{
                        holder.mInMoney.setText(ContactSearchHelper.getInstance().formatTwoDecimals(balanceFloat)+"元");
                    }
                } catch (Exception e) {
                    holder.mInMoney.setText(balance);
                }
                String time = billItemInfo.getCreate_time();

                // The create time goes into mDate. mTime and mArrows are not touched during
                // binding.
                holder.mDate.setText(time);

                // The listener receives holder.itemView rather than mItemRL itself, plus the
                // position captured at this bind.
                holder.mItemRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener!=null)
                            itemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BillViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBillViewHolder(parent, viewType);
    }

    class BillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bill_rl)
        RelativeLayout mItemRL;
        @BindView(R.id.item_bill_date)
        TextView mDate;
        @BindView(R.id.item_bill_time)
        TextView mTime;
        @BindView(R.id.item_bill_title)
        TextView mTitle;
        @BindView(R.id.item_bill_title2)
        TextView mTitle2;
        @BindView(R.id.item_bill_spend_money)
        TextView mInMoney;
        @BindView(R.id.item_bill_arrows)
        ImageView mArrows;

        /**
         * Taken from the inflated view when the holder is built.
         */
        Context context;
        public BillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = view.getContext();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
