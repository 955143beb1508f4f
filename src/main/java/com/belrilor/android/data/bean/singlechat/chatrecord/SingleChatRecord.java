/*
 * Holds one single-chat message as a mutable bean for the local record search: the owning account
 * (accountId), the other party (withWhom), the sender's id and nickname, the text, the time and
 * the direction. The empty constructor leaves every string null and messageDirection at 0, which
 * reads as incoming, so an outgoing message needs its direction set explicitly.
 */
package com.belrilor.android.data.bean.singlechat.chatrecord;

/**
 * One message of a single chat, kept for the local chat record search. sentTime is the decimal
 * text of the message time; messageDirection is 0 for incoming, 1 for outgoing.
 */
public class SingleChatRecord {

    private Long _id;
    private String accountId;
    private String withWhom;
    private String fromWhomWyId;
    private String fromWhomNickname;
    private String charaContent;
    /**
     * Because sentTime is text, string order matches time order only when the values have the same
     * number of digits; for example "999" sorts after "1000" as a string.
     */
    private String sentTime;
    private int messageDirection;

    public SingleChatRecord() {
    }

    /**
     * Seven of the arguments in a row are Long or String (_id, accountId, withWhom, fromWhomWyId,
     * fromWhomNickname, charaContent, sentTime), so a swapped pair of strings still compiles.
     */
    public SingleChatRecord(Long _id, String accountId, String withWhom, String fromWhomWyId,
                            String fromWhomNickname, String charaContent, String sentTime,
                            int messageDirection) {
        this._id = _id;
        this.accountId = accountId;
        this.withWhom = withWhom;
        this.fromWhomWyId = fromWhomWyId;
        this.fromWhomNickname = fromWhomNickname;
        this.charaContent = charaContent;
        this.sentTime = sentTime;
        this.messageDirection = messageDirection;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getWithWhom() {
        return withWhom;
    }

    public void setWithWhom(String withWhom) {
        this.withWhom = withWhom;
    }

    public String getFromWhomWyId() {
        return fromWhomWyId;
    }

    public void setFromWhomWyId(String fromWhomWyId) {
        this.fromWhomWyId = fromWhomWyId;
    }

    public String getFromWhomNickname() {
        return fromWhomNickname;
    }

    public void setFromWhomNickname(String fromWhomNickname) {
        this.fromWhomNickname = fromWhomNickname;
    }

    public String getCharaContent() {
        return charaContent;
    }

    public void setCharaContent(String charaContent) {
        this.charaContent = charaContent;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public int getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(int messageDirection) {
        this.messageDirection = messageDirection;
    }
}
