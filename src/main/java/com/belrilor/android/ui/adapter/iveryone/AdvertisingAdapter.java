/*
 * Binds advertising entries to rows of text, an action label and an icon, and styles the action
 * label as an underlined link only for clickable entries. Taps on the row, and on the label when
 * it is clickable, reach the inherited onItemClickListener with the same position and item, so a
 * listener tells them apart by the view it receives.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.AdvertisingBean;
import com.belrilor.lib.recyclerview.base.CommonAdapter;
import com.belrilor.lib.recyclerview.base.ViewHolder;

import java.util.List;

public class AdvertisingAdapter extends CommonAdapter<AdvertisingBean> {

    public AdvertisingAdapter(){}

    public AdvertisingAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final int position, final AdvertisingBean item) {
        holder.setText(R.id.item_advertising_content,item.getContent());
        holder.setText(R.id.item_advertising_look_up,item.getAction());
        holder.setImageResource(R.id.item_advertising_icon,item.getResId());
        TextView textView = (TextView) holder.getView(R.id.item_advertising_look_up);
        if (item.isClickable()){
            // setFlags replaces the paint's whole flag set, so the underline is switched on here
            // and dropped in the else branch, while anti-aliasing is kept in both.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textView.setTextColor(context.getResources().getColor(R.color.hp));
            holder.setOnClickListener(R.id.item_advertising_look_up, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }else {
            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            // Clearing the listener and clickability undoes the link state that a reused row may
            // still carry from a clickable entry.
            textView.setOnClickListener(null);
            textView.setClickable(false);
            textView.setTextColor(context.getResources().getColor(R.color.in));
        }
        holder.setOnClickListener(R.id.item_advertising_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, item);
                }
            }
        });

    }
}
