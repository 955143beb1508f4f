/*
 * Core adapter of the base package. getItemCount, getItemViewType and onBindViewHolder all read
 * the datas list, and onCreateViewHolder takes the layout from the delegate when one is set. No
 * constructor here sets delegate, so it stays null unless a subclass assigns it.
 */
package com.belrilor.lib.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrilor.lib.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows all use layoutId (or, with a delegate, the layout the delegate gives for
 * the row's type); subclasses fill a row in convert() and report clicks to onItemClickListener.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> datas;
    protected ItemTypeDelegate delegate;
    protected ItemClickListener onItemClickListener;

    public CommonAdapter() {
    }

    public CommonAdapter(Context context, int layoutId) {
        // Starts with an empty list, so the adapter shows no rows until setData.
        this(context, layoutId, new ArrayList<T>());
    }

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a delegate every row is type 0, which onCreateViewHolder maps to layoutId.
        return delegate == null ? 0 : delegate.getItemType(position, datas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = delegate == null ? layoutId : delegate.getItemLayoutId(viewType);
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so datas is non-null here and the
        // index is in range.
        convert(holder, position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as after setData(null), means zero rows.
        return datas == null ? 0 : datas.size();
    }

    protected abstract void convert(ViewHolder holder, int position, T item);
}
