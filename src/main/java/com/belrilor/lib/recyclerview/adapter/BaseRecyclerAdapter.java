/*
 * RecyclerView adapter over a list of items that creates RecyclerViewHolder rows. Without a
 * delegate every row has view type 0 and inflates layoutResId. With a delegate, getItemViewType
 * asks it for a type and onCreateViewHolder asks it for that type's layout. Binding runs
 * onBindViewHolder, then bindItem, then convert, so a subclass overrides either of the last two.
 */
package com.belrilor.lib.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrilor.lib.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over items (itemCount rows). Rows use layoutResId, or with a delegate the layout
 * it gives for the row's type. A row is bound by bindItem(), which by default calls convert().
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected int layoutResId;
    protected List<T> items;
    /**
     * Size of items as of the last constructor or setData call, with null counted as 0.
     */
    protected int itemCount;
    protected ItemTypeDelegate delegate;
    protected ItemClickListener onItemClickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> items) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.itemCount = items == null ? 0 : items.size();
    }

    public BaseRecyclerAdapter(Context context, List<T> items, ItemTypeDelegate delegate) {
        // Layout id 0 is passed because, with a delegate set, onCreateViewHolder takes each layout
        // from the delegate instead.
        this(context, 0, items);
        this.delegate = delegate;
    }

    public void setData(List<T> data) {
        items = data;
        itemCount = data == null ? 0 : data.size();
        // The given list itself is kept, not copied; notifyDataSetChanged makes the list rebind
        // every visible row.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return delegate == null ? 0 : delegate.getItemType(position, items.get(position));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = delegate == null ? layoutResId : delegate.getItemLayoutId(viewType);
        // Inflating against parent without attaching gives the row the parent's layout params; the
        // RecyclerView attaches the row itself.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindItem(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected void bindItem(RecyclerViewHolder holder, int position, T item) {
        convert(holder, position, item);
    }

    protected void convert(RecyclerViewHolder holder, int position, T item) {
    }
}
