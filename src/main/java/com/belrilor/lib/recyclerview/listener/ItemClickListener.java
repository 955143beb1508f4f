package com.belrilor.lib.recyclerview.listener;

import android.view.View;

/**
 * Told of a click in a list row: the clicked view, the row position and the row's item.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position, Object data);
}
