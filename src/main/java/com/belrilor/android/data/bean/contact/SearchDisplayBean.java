/*
 * Keeps the search result rows for up to four sections (accurate, contact, chat record,
 * presentation), each with a collapsed list and, except for accurate, an expanded list. The
 * getters build the list to display by joining those lists. getResultListAfterMore uses a
 * SearchResultControllerBean to pick one list per section. getResultListAfterMore2 returns only
 * the first expanded section. All lists are set from outside and are shared, not copied.
 */
package com.belrilor.android.data.bean.contact;

import java.util.ArrayList;
import java.util.List;

public class SearchDisplayBean {

    private List<SearchContactItemBean> accurateResultListUnexp; // 精准搜索结果列表
    /**
     * Each Unexp/Exp pair holds the same section in two forms, and the flags in
     * SearchResultControllerBean choose between them.
     */
    private List<SearchContactItemBean> contactResultListUnexp;
    private List<SearchContactItemBean> contactResultListExp;
    private List<SearchContactItemBean> chatRecordResultListUnexp;
    private List<SearchContactItemBean> chatRecordResultListExp;
    private List<SearchContactItemBean> presentationResultListUnexp;
    private List<SearchContactItemBean> presentationResultListExp;

    public SearchDisplayBean() {
    }

    public List<SearchContactItemBean> getAccurateResultListUnexp() {
        return accurateResultListUnexp;
    }

    public List<SearchContactItemBean> getChatRecordResultListExp() {
        return chatRecordResultListExp;
    }

    public List<SearchContactItemBean> getChatRecordResultListUnexp() {
        return chatRecordResultListUnexp;
    }

    public List<SearchContactItemBean> getContactResultListExp() {
        return contactResultListExp;
    }

    public List<SearchContactItemBean> getContactResultListUnexp() {
        return contactResultListUnexp;
    }

    /**
     * Returns the accurate rows followed by the collapsed contact and chat record rows. The lists
     * must be set, because addAll throws NullPointerException on null. The returned list is new,
     * but the items in it are shared with the stored lists.
     */
    public List<SearchContactItemBean> getInitialResultInfo() {
        List<SearchContactItemBean> initialResultList = new ArrayList<>();
        initialResultList.addAll(accurateResultListUnexp);
        initialResultList.addAll(contactResultListUnexp);
        initialResultList.addAll(chatRecordResultListUnexp);
        return initialResultList;
    }

    public List<SearchContactItemBean> getPresentationResultListExp() {
        return presentationResultListExp;
    }

    public List<SearchContactItemBean> getPresentationResultListUnexp() {
        return presentationResultListUnexp;
    }

    /**
     * Always starts with the accurate rows, then adds each section in a fixed order, using the
     * expanded list when its flag is true and the collapsed list otherwise. For example, if only
     * contactIsExp is true, the result is accurate + contactExp + chatRecordUnexp +
     * presentationUnexp. The accurate flag is not read here. Every list this path touches must be
     * non-null, or addAll throws NullPointerException.
     */
    public List<SearchContactItemBean> getResultListAfterMore(SearchResultControllerBean searchResultControllerBean) {
        List<SearchContactItemBean> moreResultList = new ArrayList<>();
        moreResultList.addAll(accurateResultListUnexp);

        if (searchResultControllerBean.isContactIsExp()) {
            moreResultList.addAll(contactResultListExp);
        }else {
            moreResultList.addAll(contactResultListUnexp);
        }

        if (searchResultControllerBean.isChatRecordIsExp()) {
            moreResultList.addAll(chatRecordResultListExp);
        }else {
            moreResultList.addAll(chatRecordResultListUnexp);
        }

        if (searchResultControllerBean.isPresentationIsExp()) {
            moreResultList.addAll(presentationResultListExp);
        }else {
            moreResultList.addAll(presentationResultListUnexp);
        }
        return moreResultList;
    }

    /**
     * Returns only one expanded section, chosen by the first true flag in the order contact, chat
     * record, presentation. If chat record and presentation are both true, only
     * chatRecordResultListExp is returned. If no flag is true, the list is empty. The accurate
     * rows are not included.
     */
    public List<SearchContactItemBean> getResultListAfterMore2(SearchResultControllerBean searchResultControllerBean) {
        List<SearchContactItemBean> moreResultList = new ArrayList<>();

        if (searchResultControllerBean.isContactIsExp()) {
            moreResultList.addAll(contactResultListExp);
        }else if (searchResultControllerBean.isChatRecordIsExp()) {
            moreResultList.addAll(chatRecordResultListExp);
        }else if (searchResultControllerBean.isPresentationIsExp()) {
            moreResultList.addAll(presentationResultListExp);
        }
        return moreResultList;
    }

    public void setAccurateResultListUnexp(List<SearchContactItemBean> accurateResultListUnexp) {
        this.accurateResultListUnexp = accurateResultListUnexp;
    }

    public void setChatRecordResultListExp(List<SearchContactItemBean> chatRecordResultListExp) {
        this.chatRecordResultListExp = chatRecordResultListExp;
    }

    public void setChatRecordResultListUnexp(List<SearchContactItemBean> chatRecordResultListUnexp) {
        this.chatRecordResultListUnexp = chatRecordResultListUnexp;
    }

    public void setContactResultListExp(List<SearchContactItemBean> contactResultListExp) {
        this.contactResultListExp = contactResultListExp;
    }

    public void setContactResultListUnexp(List<SearchContactItemBean> contactResultListUnexp) {
        this.contactResultListUnexp = contactResultListUnexp;
    }

    public void setPresentationResultListExp(List<SearchContactItemBean> presentationResultListExp) {
        this.presentationResultListExp = presentationResultListExp;
    }

    public void setPresentationResultListUnexp(List<SearchContactItemBean> presentationResultListUnexp) {
        this.presentationResultListUnexp = presentationResultListUnexp;
    }
}
