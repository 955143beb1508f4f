/*
 * Wires PublishDynamicActivity to its layout. The constructor finds the article link and three
 * toolbar views by id, stores the link in mPublishArticle, and gives each view a
 * DebouncingOnClickListener that forwards to target.click. The four views are kept in fields so
 * unbind can detach their listeners and drop them; after that, the superclass binding clears the
 * inherited fields.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class PublishDynamicActivity_ViewBinding extends UploadPicBaseActivity_ViewBinding
{
    private PublishDynamicActivity target;

    private View mPublishArticleView;
    private View toolbarLeftView;
    private View toolbarBackView;
    private View toolbarRightView;

    @UiThread
    public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View view)
    {
        super(target, view);
        this.target = target;
        View PublishArticle;
        // findRequiredView throws if the id is missing from the inflated layout; the last argument
        // names the field and method so that error can say what was expected.
        PublishArticle = Utils.findRequiredView(view, R.id.publish_dynamic_publish_article, "field 'mPublishArticle' and method 'click'");
        target.mPublishArticle = Utils.castView(PublishArticle, R.id.publish_dynamic_publish_article, "field 'mPublishArticle'", TextView.class);
        mPublishArticleView = PublishArticle;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap reaches click only once.
        PublishArticle.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.click(v);
            }
        });
        View toolbarLeft;
        toolbarLeft = Utils.findRequiredView(view, R.id.toolbar_layout_left, "method 'click'");
        toolbarLeftView = toolbarLeft;
        toolbarLeft.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.click(v);
            }
        });
        View toolbarBack;
        toolbarBack = Utils.findRequiredView(view, R.id.toolbar_back, "method 'click'");
        toolbarBackView = toolbarBack;
        toolbarBack.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.click(v);
            }
        });
        View toolbarRight;
        toolbarRight = Utils.findRequiredView(view, R.id.toolbar_layout_right, "method 'click'");
        toolbarRightView = toolbarRight;
        toolbarRight.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        // unbind may succeed only once per binding; a second call finds target null and throws
        // IllegalStateException.
        PublishDynamicActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.mPublishArticle = null;
        // Detaching the listeners matters because each anonymous listener holds target, so a view
        // that outlives the binding would otherwise keep the activity reachable.
        mPublishArticleView.setOnClickListener(null);
        mPublishArticleView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        // super.unbind runs last, so this class clears its own fields before the base binding
        // clears the inherited ones.
        super.unbind();
    }
}
