/*
 * Binds the picture preview screen. It finds the image view, stores it in the activity's field,
 * and passes debounced clicks from it and from the toolbar's right button to click(View). unbind()
 * undoes this once: it clears the field and the listeners, and then the parent binding clears its
 * own.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MinePreViewPictureActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MinePreViewPictureActivity activity;

    private View previewPictureView;
    private View toolbarRightView;

    @UiThread
    public MinePreViewPictureActivity_ViewBinding(final MinePreViewPictureActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        View view;

        // The image view needs both a field and a click handler, so it is looked up once and then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.preview_picture_icon, "field 'mPreViewPicture' and method 'click'");
        activity.mPreViewPicture = Utils.castView(view, R.id.preview_picture_icon, "field 'mPreViewPicture'", ImageView.class);
        (previewPictureView = view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        (toolbarRightView = view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MinePreViewPictureActivity target = this.activity;
        // This throws on a second unbind, because the first one cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        target.mPreViewPicture = null;

        // Removing the listeners releases their references to the activity.
        previewPictureView.setOnClickListener(null);
        previewPictureView = null;

        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;

        super.unbind();
    }
}
