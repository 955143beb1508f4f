/*
 * Wraps two separate ArticleInfo lists, list and threads, plus an int total. The class does not
 * tie total to either list's size, and both lists stay null until set.
 */
package com.belrilor.android.data.bean.iveryone;

import java.util.List;

public class ArticleInfoList {
    private List<ArticleInfo> list;
    private List<ArticleInfo> threads;
    private int total;

    public List<ArticleInfo> getList() {
        return list;
    }

    public List<ArticleInfo> getThreads() {
        return threads;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ArticleInfo> list) {
        this.list = list;
    }

    public void setThreads(List<ArticleInfo> threads) {
        this.threads = threads;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
