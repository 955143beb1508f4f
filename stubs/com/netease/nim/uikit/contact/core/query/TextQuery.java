// Stand-in for the NIM UIKit (not in the tree): a search text, with extra values the caller
// attaches for the search to read.
package com.netease.nim.uikit.contact.core.query;

public class TextQuery {

    public final String text;
    public Object[] extra;

    public TextQuery(String text) {
        this.text = text;
    }
}
