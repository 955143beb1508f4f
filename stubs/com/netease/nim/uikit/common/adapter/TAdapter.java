// Stand-in for the NIM UIKit (not in the tree): a list adapter over items whose rows are
// TViewHolders chosen by a TAdapterDelegate. A row view keeps its holder as tag and is reused only
// for the same holder class.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class TAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items;
    private final TAdapterDelegate delegate;

    public TAdapter(Context context, List<T> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegate.getViewTypeCount());
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.enabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Class<? extends TViewHolder> holderClass = delegate.viewHolderAtPosition(position);
        TViewHolder holder = convertView != null ? (TViewHolder) convertView.getTag() : null;
        View view = convertView;
        if (holder == null || holder.getClass() != holderClass) {
            try {
                holder = holderClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + holderClass.getName(), e);
            }
            holder.context = context;
            view = holder.inflate(context);
            view.setTag(holder);
        }
        holder.refresh(getItem(position));
        return view;
    }
}
