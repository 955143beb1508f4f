/*
 * Binds action entries to rows of description and time text. Only the delete view gets a listener,
 * which forwards the tapped view, position and entry to the inherited onItemClickListener.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.IveryoneActionBean;
import com.belrilor.lib.recyclerview.base.CommonAdapter;
import com.belrilor.lib.recyclerview.base.ViewHolder;

public class IveryoneActionAdapter extends CommonAdapter<IveryoneActionBean> {

    public IveryoneActionAdapter(){}

    /**
     * Unlike the other adapters here, this constructor takes no initial list.
     */
    public IveryoneActionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, final int position, final IveryoneActionBean item) {
        holder.setText(R.id.iveryone_action_title,item.getDescription());
        // The timestamp value goes to setText without formatting.
        holder.setText(R.id.iveryone_action_time,item.getTimestamp());
        holder.setOnClickListener(R.id.iveryone_action_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, item);
                }
            }
        });

    }
}
