/*
 * Connects three views of an inflated layout to the activity's click(View) handler, and
 * disconnects them again. The constructor lets the toolbar parent binding run first. It then looks
 * up each required view, keeps it in a field and attaches a debouncing listener that passes the
 * clicked view to target.click, so that handler must tell the three views apart by id. unbind
 * undoes this and may run only once.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class DataBoxPreviewActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    private DataBoxPreviewActivity target;

    private View dataBoxKnownView;
    private View toolbarBackView;
    private View toolbarLayoutLeftView;


    @UiThread
    public DataBoxPreviewActivity_ViewBinding(final DataBoxPreviewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.data_box_known, "method 'click'");
        dataBoxKnownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
        toolbarLayoutLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

    }


    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops its reference to the activity before super.unbind runs
        // last.
        dataBoxKnownView.setOnClickListener(null);
        dataBoxKnownView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarLayoutLeftView.setOnClickListener(null);
        toolbarLayoutLeftView = null;

        super.unbind();
    }
}
