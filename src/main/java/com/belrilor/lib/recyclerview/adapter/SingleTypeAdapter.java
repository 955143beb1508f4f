/*
 * RecyclerView adapter over an optional list mData in which every row inflates mLayoutResId,
 * whatever its view type. setData swaps the list and refreshes all rows, and getItemCount treats a
 * null list as empty. Each bind hands the row's item to the abstract bindItem.
 */
package com.belrilor.lib.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrilor.lib.recyclerview.listener.ItemClickListener;

import java.util.List;

/**
 * List adapter whose rows all use one layout; subclasses fill a row in bindItem().
 */
public abstract class SingleTypeAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    protected ItemClickListener mOnItemClickListener;

    /**
     * Leaves mLayoutResId at 0 and mContext null; a subclass must set the layout before any rows
     * are created.
     */
    public SingleTypeAdapter() {
    }

    public SingleTypeAdapter(Context context, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; this class does not override getItemViewType, so every row shares
        // the one layout.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindItem(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    protected abstract void bindItem(RecyclerViewHolder holder, int position, T item);
}
