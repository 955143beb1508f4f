/*
 * Butter Knife view binding for OpenPlatActivity. The constructor binds the required tip TextView
 * and fails if it is missing or has another type. unbind clears it and throws
 * IllegalStateException on a second call.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class OpenPlatActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private OpenPlatActivity target;

    @UiThread
    public OpenPlatActivity_ViewBinding(OpenPlatActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTip = Utils.findRequiredViewAsType(source, R.id.open_plat_tip, "field 'mTip'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenPlatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTip = null;

        super.unbind();
    }
}
