/*
 * Holds a single unread count, changed only through setUnread.
 */
package com.belrilor.android.util;

/**
 * 未读提醒项：当前未读数
 */
public class ReminderItem {

    private int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
