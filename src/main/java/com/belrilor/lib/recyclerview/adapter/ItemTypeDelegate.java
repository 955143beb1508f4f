package com.belrilor.lib.recyclerview.adapter;

/**
 * The view type delegate of this package's adapters.
 */
public interface ItemTypeDelegate extends com.belrilor.lib.recyclerview.base.ItemTypeDelegate {
}
