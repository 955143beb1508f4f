/*
 * Holds a conversation list result in three parts: pinned contacts, other chats, and one chosen
 * chat. The class implements Cloneable so that clone can copy it. Every accessor stores or returns
 * references and does not copy them.
 */
package com.belrilor.android.data.bean.contact;

import com.belrilor.android.data.bean.singlechat.ChatInfo;

import java.util.List;

/**
 * Cloneable must stay declared, or Object.clone, called from clone below, throws
 * CloneNotSupportedException.
 */
public class ChatStatusWithWyIdResultInfo implements Cloneable {
    // 按照置顶时间由晚到早返回
    private List<ContactAndUserInfo> sticktop;
    // 非置顶联系人，按照最后一条历史记录时间由晚到早返回
    private List<ChatInfo> chatlist;
    // 根据所传mark标记，返回单个会话的历史记录
    private ChatInfo chatinfo;

    public ChatInfo getChatinfo() {
        return chatinfo;
    }

    public List<ChatInfo> getChatlist() {
        return chatlist;
    }

    public List<ContactAndUserInfo> getSticktop() {
        return sticktop;
    }

    public void setChatinfo(ChatInfo chatinfo) {
        this.chatinfo = chatinfo;
    }

    public void setChatlist(List<ChatInfo> chatlist) {
        this.chatlist = chatlist;
    }

    public void setSticktop(List<ContactAndUserInfo> sticktop) {
        this.sticktop = sticktop;
    }

    /**
     * The copy is shallow: the clone shares the same sticktop and chatlist lists and the same
     * ChatInfo, so changing a list through one object changes it for both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
