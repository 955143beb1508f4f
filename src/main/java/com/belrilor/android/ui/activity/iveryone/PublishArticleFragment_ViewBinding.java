/*
 * Butter Knife view binding for PublishArticleFragment, implementing Unbinder directly. The
 * constructor assigns the two layouts and the link, address and price fields. It also treats the
 * number and commit views as both fields and click sources that forward to the fragment's click
 * method, and it keeps those two views so unbind can detach their listeners. unbind nulls every
 * field and throws IllegalStateException on a second call.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class PublishArticleFragment_ViewBinding implements Unbinder {
    private PublishArticleFragment target;

    /**
     * These two are held only so that unbind can remove their click listeners.
     */
    private View commonNum;
    private View commonCommit;

    @UiThread
    public PublishArticleFragment_ViewBinding(final PublishArticleFragment target, View source) {
        this.target = target;

        target.mCollectionLayout = Utils.findRequiredViewAsType(source, R.id.publish_article_collection_layout, "field 'mCollectionLayout'", LinearLayout.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.publish_article_edit_layout, "field 'mEditLayout'", LinearLayout.class);
        target.mEditLink = Utils.findRequiredViewAsType(source, R.id.public_article_edit_link, "field 'mEditLink'", TextView.class);
        target.mCollectionAddress = Utils.findRequiredViewAsType(source, R.id.publish_article_collection_address, "field 'mCollectionAddress'", EditText.class);

        // One lookup serves both the field and the click handler, and castView checks that the
        // view is a TextView.
        View view = Utils.findRequiredView(source, R.id.publish_article_common_number, "field 'mCommonNumber' and method 'click'");
        target.mCommonNumber = Utils.castView(view, R.id.publish_article_common_number, "field 'mCommonNumber'", TextView.class);
        commonNum = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched; click then tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        target.mCommonMoney = Utils.findRequiredViewAsType(source, R.id.publish_article_common_money, "field 'mCommonMoney'", EditText.class);

        View view1 = Utils.findRequiredView(source, R.id.publish_article_common_commit, "field 'mCommonCommit' and method 'click'");
        target.mCommonCommit = Utils.castView(view1, R.id.publish_article_common_commit, "field 'mCommonCommit'", TextView.class);
        commonCommit = view1;
        // The same click method handles this view too, with its branch chosen by view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishArticleFragment target = this.target;
        // The second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectionLayout = null;
        target.mEditLayout = null;
        target.mEditLink = null;
        target.mCollectionAddress = null;
        target.mCommonNumber = null;
        target.mCommonMoney = null;
        target.mCommonCommit = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        commonNum.setOnClickListener(null);
        commonNum = null;
        commonCommit.setOnClickListener(null);
        commonCommit = null;
    }
}
