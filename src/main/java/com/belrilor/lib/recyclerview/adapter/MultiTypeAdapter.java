package com.belrilor.lib.recyclerview.adapter;

import android.content.Context;

import java.util.List;

/**
 * A {@link BaseRecyclerAdapter} whose row types and layouts come from a delegate; rows are bound
 * in bindData().
 */
public abstract class MultiTypeAdapter<T> extends BaseRecyclerAdapter<T> {
    public MultiTypeAdapter(Context context, List<T> items, ItemTypeDelegate delegate) {
        super(context, items, delegate);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, int position, T item) {
        bindData(holder, position, item);
    }

    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);
}
