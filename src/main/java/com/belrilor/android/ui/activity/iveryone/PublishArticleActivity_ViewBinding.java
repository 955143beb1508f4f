/*
 * Butter Knife view binding for PublishArticleActivity. Because the lookup is optional, a missing
 * ViewPager leaves the field null instead of throwing. unbind clears the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class PublishArticleActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private PublishArticleActivity target;

    @UiThread
    public PublishArticleActivity_ViewBinding(PublishArticleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findOptionalViewAsType(source, R.id.public_article_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PublishArticleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;

        super.unbind();
    }
}
