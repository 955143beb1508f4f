/*
 * Holds the expand flags for the sections of a search result. SearchDisplayBean reads them to
 * choose between each section's collapsed and expanded lists.
 */
package com.belrilor.android.data.bean.contact;

public class SearchResultControllerBean {
    private boolean accurateIsExp = false; // "精准"结果是否展开 默认false

    /**
     * Default false, so a new controller selects every collapsed list. SearchDisplayBean reads
     * this flag and the two below it, but never reads accurateIsExp.
     */
    private boolean contactIsExp = false;
    private boolean chatRecordIsExp = false;
    private boolean presentationIsExp = false;

    public boolean isAccurateIsExp() {
        return accurateIsExp;
    }

    public boolean isChatRecordIsExp() {
        return chatRecordIsExp;
    }

    public boolean isContactIsExp() {
        return contactIsExp;
    }

    public boolean isPresentationIsExp() {
        return presentationIsExp;
    }

    public void setAccurateIsExp(boolean accurateIsExp) {
        this.accurateIsExp = accurateIsExp;
    }

    public void setChatRecordIsExp(boolean chatRecordIsExp) {
        this.chatRecordIsExp = chatRecordIsExp;
    }

    public void setContactIsExp(boolean contactIsExp) {
        this.contactIsExp = contactIsExp;
    }

    public void setPresentationIsExp(boolean presentationIsExp) {
        this.presentationIsExp = presentationIsExp;
    }
}
