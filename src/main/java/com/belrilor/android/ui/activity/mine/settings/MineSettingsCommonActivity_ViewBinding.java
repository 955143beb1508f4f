/*
 * Binds the common-settings screen's views to MineSettingsCommonActivity. The constructor looks up
 * the cache text view and three clickable layouts in the source view, and unbind releases them.
 * All three layouts send taps to the same target.click method, which tells them apart by view id.
 * The constructor runs on the UI thread before use, and unbind must run at most once after it.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsCommonActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineSettingsCommonActivity target;

    /**
     * Each layout is kept only so that unbind can detach its listener; the constructor fills all
     * three, so unbind can use them without null checks.
     */
    private View blackContactsLayoutView;
    private View clearLayoutView;
    private View clearCacheLayoutView;

    @UiThread
    public MineSettingsCommonActivity_ViewBinding(MineSettingsCommonActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView,
        // so a missing view fails at bind time rather than later.
        target.mCacheDataView = Utils.findRequiredViewAsType(source, R.id.mine_settings_cache, "field 'mCacheDataView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_settings_black_contacts_layout, "method 'click'");
        blackContactsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings_clear_layout, "method 'click'");
        clearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings_clear_cache_layout, "method 'click'");
        clearCacheLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        MineSettingsCommonActivity target = this.target;
        // A second call finds target already null and throws, so bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCacheDataView = null;

        blackContactsLayoutView.setOnClickListener(null);
        blackContactsLayoutView = null;
        clearLayoutView.setOnClickListener(null);
        clearLayoutView = null;
        clearCacheLayoutView.setOnClickListener(null);
        clearCacheLayoutView = null;

        super.unbind();
    }
}
