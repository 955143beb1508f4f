/*
 * Binds the poster ImageView of MineVIPCreatedActivity and routes its share and save-picture views
 * to target.click through debouncing listeners, after the superclass has bound the toolbar. unbind
 * may run only once: it nulls the target, clears mPicView, detaches both listeners and then lets
 * the superclass clean up.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineVIPCreatedActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineVIPCreatedActivity target;

    private View shareView;
    private View savePicView;

    @UiThread
    public MineVIPCreatedActivity_ViewBinding(MineVIPCreatedActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view that is not an ImageView makes this lookup throw, so the layout
        // must contain the poster view.
        target.mPicView = Utils.findRequiredViewAsType(source, R.id.mine_vip_created_pic_view, "field 'mPicView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_vip_created_share, "method 'click'");
        shareView = view;
        // The debouncing listener ignores repeat taps until the main thread's next message, so one
        // double tap shares the poster only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_vip_created_save_pic, "method 'click'");
        savePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineVIPCreatedActivity target = this.target;
        // A repeated unbind hits the null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicView = null;

        // Dropping the listeners releases their captured reference to the activity.
        shareView.setOnClickListener(null);
        shareView = null;
        savePicView.setOnClickListener(null);
        savePicView = null;

        super.unbind();
    }
}
