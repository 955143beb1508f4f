/*
 * Receives the keyboard state from KeyboardUtil.register, and only when that state changes.
 */
package com.belrilor.android.util.keyboard;

/**
 * 软键盘弹出（true）或收起（false）时回调
 */
public interface KeyboardVisibilityEventListener {
    void setTipEditable(boolean editable);
}
