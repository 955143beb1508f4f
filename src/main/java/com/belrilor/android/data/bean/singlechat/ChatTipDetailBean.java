/*
 * Java-serializable bean of three strings, langContent, langType and helpUrl, with plain
 * accessors; each stays null until set.
 */
package com.belrilor.android.data.bean.singlechat;

import java.io.Serializable;

public class ChatTipDetailBean implements Serializable {

    private String langContent;
    private String langType;
    private String helpUrl;

    public String getLangContent() {
        return langContent;
    }

    public void setLangContent(String langContent) {
        this.langContent = langContent;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }
}
