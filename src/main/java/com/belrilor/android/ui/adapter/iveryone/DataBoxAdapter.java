/*
 * Binds a list of label strings to rows and pairs each label with an icon chosen by its position
 * alone. Row taps go to the inherited onItemClickListener with the position and the label.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.lib.recyclerview.base.CommonAdapter;
import com.belrilor.lib.recyclerview.base.ViewHolder;

import java.util.List;

public class DataBoxAdapter extends CommonAdapter<String> {

    public DataBoxAdapter(){}

    public DataBoxAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final int position, final String item) {
        holder.setText(R.id.item_data_box_content,item);
        // The icon follows the row index, not the label, so reordering the list changes which icon
        // a label gets. Indexes 0 to 5 each have a fixed icon, and any later index passes a resId
        // of 0 to setImageResource.
        int resId = 0;
        switch (position){
            case 0:
                resId = R.mipmap.bk;
                break;
            case 1:
                resId = R.mipmap.bi;
                break;
            case 2:
                resId = R.mipmap.bl;
                break;
            case 3:
                resId = R.mipmap.bm;
                break;
            case 4:
                resId = R.mipmap.bj;
                break;
            case 5:
                resId = R.mipmap.bn;
                break;
        }
        holder.setImageResource(R.id.item_data_box_icon,resId);
        holder.setOnClickListener(R.id.item_data_box_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, item);
                }
            }
        });

    }
}
