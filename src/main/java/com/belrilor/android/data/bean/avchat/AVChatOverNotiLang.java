/*
 * Wraps a single text entry; it is the element type of both lists in AVChatOverData.
 */
package com.belrilor.android.data.bean.avchat;

public class AVChatOverNotiLang {

    private String langContent;

    public String getLangContent() {
        return langContent;
    }

    public void setLangContent(String langContent) {
        this.langContent = langContent;
    }
}
