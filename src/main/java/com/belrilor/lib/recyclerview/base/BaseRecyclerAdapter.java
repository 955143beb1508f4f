/*
 * CommonAdapter whose rows always inflate layoutId into a RecyclerViewHolder, ignoring any
 * delegate; subclasses bind through a RecyclerViewHolder overload of convert.
 */
package com.belrilor.lib.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A {@link CommonAdapter} whose rows are {@link RecyclerViewHolder}s.
 */
public abstract class BaseRecyclerAdapter<T> extends CommonAdapter<T> {
    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    protected void convert(ViewHolder holder, int position, T item) {
        // The cast selects the RecyclerViewHolder overload instead of calling this method again;
        // it succeeds because every holder created here is one.
        convert((RecyclerViewHolder) holder, position, item);
    }

    protected abstract void convert(RecyclerViewHolder holder, int position, T item);
}
