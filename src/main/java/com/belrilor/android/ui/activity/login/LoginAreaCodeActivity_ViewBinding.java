/*
 * Butter Knife binding for LoginAreaCodeActivity, layered on the toolbar binding. After the parent
 * binds, the constructor assigns the list, index bar and hint text to the activity, throwing if
 * any is missing or of the wrong type. Clicks on the toolbar's right icon go through a debouncing
 * listener to onClick. unbind clears those fields, detaches that listener, then lets the parent
 * unbind.
 */
package com.belrilor.android.ui.activity.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.indexbar.IndexBar;

public class LoginAreaCodeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private LoginAreaCodeActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewToolbarRight;

    @UiThread
    public LoginAreaCodeActivity_ViewBinding(final LoginAreaCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.login_area_code_container, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mIndexBarHint = Utils.findRequiredViewAsType(source, R.id.indexbarHint, "field 'mIndexBarHint'", TextView.class);

        // The toolbar's right icon is looked up in the same source view as the list views.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_right, "method 'onClick'");
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginAreaCodeActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIndexBar = null;
        target.mIndexBarHint = null;

        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;

        // The parent unbinds last, after this class's fields and listener are cleared.
        super.unbind();
    }
}
