/*
 * Base package row holder that takes its cached view lookups and setters unchanged from
 * BaseRecyclerHolder.
 */
package com.belrilor.lib.recyclerview.base;

import android.view.View;

import com.belrilor.lib.recyclerview.adapter.BaseRecyclerHolder;

public class ViewHolder extends BaseRecyclerHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
