// Stand-in for the NIM SDK (not usable here): one hit of a message search: the session the message
// is in and the message's text.
package com.netease.nimlib.sdk.search.model;

public class MsgIndexRecord {

    private final String sessionId;
    private final String text;

    public MsgIndexRecord(String sessionId, String text) {
        this.sessionId = sessionId;
        this.text = text;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getText() {
        return text;
    }
}
