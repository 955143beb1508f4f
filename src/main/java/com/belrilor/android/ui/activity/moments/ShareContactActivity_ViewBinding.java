/*
 * Binds ShareContactActivity's nine view fields for ButterKnife by looking up each required id in
 * the inflated source, attaching no click listeners. unbind clears those fields and then the
 * toolbar binding's, and throws if called a second time.
 */
package com.belrilor.android.ui.activity.moments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

public class ShareContactActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Cleared by unbind and used as its already-unbound guard.
     */
    private ShareContactActivity target;

    @UiThread
    public ShareContactActivity_ViewBinding(ShareContactActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes the binding
        // throw, with the quoted field name in the message.
        target.mVryFollowRv = Utils.findRequiredViewAsType(source, R.id.vry_follow_rv, "field 'mVryFollowRv'",
            RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'",
            LetterIndexView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
            Toolbar.class);
        target.titleSub = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_title, "field 'titleSub'",
            TextView.class);

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'",
            ImageView.class);

        // Looked up without a type cast because the field is a plain View.
        target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");

        target.rightIV = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'rightIV'", ImageView.class);

        target.rightIVSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_next_to_right,
            "field 'rightIVSearch'", ImageView.class);

        target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_middle,
            "field 'mTvMiddleTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareContactActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulled first so a repeated unbind hits the guard above.
        this.target = null;

        // Drops the activity's references to the bound views before the parent binding releases
        // its own.
        target.mVryFollowRv = null;
        target.mIndexBar = null;
        target.toolbar = null;
        target.titleSub = null;
        target.mIvBack = null;
        target.mToolbarDivider = null;
        target.rightIV = null;
        target.rightIVSearch = null;
        target.mTvMiddleTitle = null;

        super.unbind();
    }
}
