/*
 * Row holder that the base package's BaseRecyclerAdapter creates, adding nothing to ViewHolder.
 */
package com.belrilor.lib.recyclerview.base;

import android.view.View;

public class RecyclerViewHolder extends ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
