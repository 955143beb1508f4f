/*
 * Connects MineSharedActivity to its inflated layout. The constructor finds each clickable row in
 * source, stores the QR-code and poster rows in the activity's fields, and routes every row's
 * click to the activity's click method. References to the rows are kept here so unbind can detach
 * the listeners and clear the fields. unbind may run only once per binding.
 */
package com.belrilor.android.ui.activity.mine.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSharedActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineSharedActivity mTarget;

    private View mQrCodeLayoutView;
    private View mPosterLayoutView;
    private View mFriendLayoutView;
    private View mWechatLayoutView;
    private View mCopyLinkLayoutView;

    @UiThread
    public MineSharedActivity_ViewBinding(MineSharedActivity target, View source) {
        super(target, source);

        mTarget = target;

        View view;
        // findRequiredView throws if the id is missing from source, naming the field and method in
        // its message; castView then checks that the view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.mine_shared_qr_code_layout, "field 'mQRCodeLayout' and method 'click'");
        target.mQRCodeLayout = Utils.castView(view, R.id.mine_shared_qr_code_layout, "field 'mQRCodeLayout'", RelativeLayout.class);
        mQrCodeLayoutView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_shared_poster_layout, "field 'mPosterLayout' and method 'click'");
        target.mPosterLayout = Utils.castView(view, R.id.mine_shared_poster_layout, "field 'mPosterLayout'", RelativeLayout.class);
        mPosterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        // The friend and wechat rows have no field in the activity; they are kept only here so
        // their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.mine_shared_friend_layout, "method 'click'");
        mFriendLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_shared_wechat_layout, "method 'click'");
        mWechatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_shared_copy_link_layout, "method 'click'");
        mCopyLinkLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MineSharedActivity target = mTarget;
        // A second unbind finds mTarget null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        mTarget = null;

        // Clearing the activity's fields and the listeners drops the references between the views
        // and the activity.
        target.mQRCodeLayout = null;
        target.mPosterLayout = null;

        mQrCodeLayoutView.setOnClickListener(null);
        mQrCodeLayoutView = null;
        mPosterLayoutView.setOnClickListener(null);
        mPosterLayoutView = null;
        mFriendLayoutView.setOnClickListener(null);
        mFriendLayoutView = null;
        mWechatLayoutView.setOnClickListener(null);
        mWechatLayoutView = null;
        mCopyLinkLayoutView.setOnClickListener(null);
        mCopyLinkLayoutView = null;

        // The parent binding is released last, after this class's own views.
        super.unbind();
    }
}
