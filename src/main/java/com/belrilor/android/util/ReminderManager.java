/*
 * Keeps one process-wide ReminderItem for the secondary unread count, which is set through
 * setSecondaryUnread.
 */
package com.belrilor.android.util;

/**
 * 未读数提醒管理：保存会话的未读总数
 */
public class ReminderManager {

    private final ReminderItem secondaryItem = new ReminderItem();

    private ReminderManager() {
    }

    private static class SingletonHolder {
        private static final ReminderManager INSTANCE = new ReminderManager();
    }

    public static ReminderManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null count is kept as 0.
     */
    public void setSecondaryUnread(Integer unread) {
        // Example: null stores 0, and 5 stores 5.
        secondaryItem.setUnread(unread == null ? 0 : unread);
    }

    /**
     * Declared for passing a ReminderItem on count changes; setSecondaryUnread does not call it.
     */
    public interface UnreadNumChangedCallback {
        void onUnreadChanged(ReminderItem item);
    }
}
