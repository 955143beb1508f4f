/*
 * Binds advertising placement records to list rows and picks an in-progress panel or a finished
 * panel from each record's status. convert fills a plan label and a formatted time through the two
 * private helpers, then fills the chosen panel. Taps on the whole row go to the inherited
 * onItemClickListener when one is set.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.util.DateUtil;
import com.belrilor.lib.recyclerview.base.CommonAdapter;
import com.belrilor.lib.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description:投放中的广告  已完成的广告
 */

public class AdPutInAdapter extends CommonAdapter<AdPutInInfoResult> {

    public AdPutInAdapter() {
    }

    public AdPutInAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /**
     * Picks the label by a fixed plan threshold: a plan of 9999 yields string bv, and 10000 or
     * more yields string bu.
     */
    private String getPlanLabel(AdPutInInfoResult aditem) {
        if (aditem.getPlan() < 10000) {
            return context.getString(R.string.bv);
        } else {
            return context.getString(R.string.bu);
        }
    }

    private String formatTime(AdPutInInfoResult aditem) {
        return DateUtil.formatTimestamp(aditem.getTimestamp());
    }

    @Override
    protected void convert(ViewHolder holder, final int position, final AdPutInInfoResult item) {
        holder.setText(R.id.tv_ad_type, getPlanLabel(item));
        holder.setText(R.id.tv_ad_time, formatTime(item));
        // Only status 1 shows the progress panel; every other value, 2 included, falls to the
        // finished panel.
        if (item.getStatus() == 1) {    //投放中
            holder.setVisibility(R.id.ll_right_process, View.VISIBLE);
            holder.setVisibility(R.id.ll_right_complete, View.GONE);
            // The total and sold counts are boxed and may be null; a null value leaves that text
            // view unchanged.
            Integer total = item.getNumber();
            if (total!=null)
            holder.setText(R.id.tv_total_number, total.toString());
            Integer sold = item.getSold();
            if (sold!=null)
            holder.setText(R.id.tv_current_number, sold.toString());
        } else {   //已完成或已中止
            holder.setVisibility(R.id.ll_right_process, View.GONE);
            holder.setVisibility(R.id.ll_right_complete, View.VISIBLE);
            if (item.getStatus() == 2) {   //已完成
                holder.setText(R.id.tv_ad_status, "已完成");
            } else {  //已中止
                holder.setText(R.id.tv_ad_status, "已中止");
            }
        }
        // The listener captures the position and item from this bind.
        holder.setOnClickListener(R.id.item_advertised_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, item);
                }
            }
        });
    }
}
