package com.belrilor.lib.recyclerview.base;

/**
 * Decides a row's view type from its position and item, and the layout inflated for a type.
 */
public interface ItemTypeDelegate {
    int getItemType(int position, Object item);

    int getItemLayoutId(int viewType);
}
