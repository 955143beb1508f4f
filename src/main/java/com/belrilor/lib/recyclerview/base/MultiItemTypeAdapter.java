package com.belrilor.lib.recyclerview.base;

import android.content.Context;

import java.util.List;

/**
 * A {@link CommonAdapter} whose row types and layouts come from a delegate. extraData is whatever
 * extra lookup data a subclass reads while binding.
 */
public abstract class MultiItemTypeAdapter<T> extends CommonAdapter<T> {
    protected Object extraData;

    public MultiItemTypeAdapter(Context context, List<T> datas, ItemTypeDelegate delegate) {
        super(context, 0, datas);
        this.delegate = delegate;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
        notifyDataSetChanged();
    }
}
