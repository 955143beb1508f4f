/*
 * Row holder that the adapter package's adapters create, adding nothing to BaseRecyclerHolder.
 */
package com.belrilor.lib.recyclerview.adapter;

import android.view.View;

public class RecyclerViewHolder extends BaseRecyclerHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
