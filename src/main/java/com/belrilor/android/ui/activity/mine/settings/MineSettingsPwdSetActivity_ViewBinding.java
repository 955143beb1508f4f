/*
 * Binds the password-setting screen's views into its activity. The constructor first lets the
 * toolbar base binding run, then fills the activity's old-password layout and three password
 * inputs. It then routes clicks on four toolbar views to the activity's one click(View) method.
 * unbind() reverses all of this and may run only once per binding; a second call throws.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsPwdSetActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Held so unbind() can clear the activity's fields; null here marks the binding as already
     * cleared.
     */
    private MineSettingsPwdSetActivity target;

    /**
     * The four clickable views are kept only so unbind() can detach their listeners.
     */
    private View toolbarTextRight;
    private View toolbarLayoutRight;
    private View toolbarLayoutLeft;
    private View toolbarBack;

    @UiThread
    public MineSettingsPwdSetActivity_ViewBinding(final MineSettingsPwdSetActivity target, View source) {
        // The base binding runs first, so toolbar views it binds exist before this subclass adds
        // its own.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view has another type; the
        // quoted text names the field in that error.
        target.mOldPwdSetLayout = Utils.findRequiredViewAsType(source, R.id.mine_settings_login_pwd_set_input_old_layout, "field 'mOldPwdSetLayout'", LinearLayout.class);
        target.mInputPwdOld = Utils.findRequiredViewAsType(source, R.id.mine_settings_login_pwd_set_input_old, "field 'mInputPwdOld'", EditText.class);
        target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.mine_settings_login_pwd_set_input, "field 'mInputPwd'", EditText.class);
        target.mInputPwdSure = Utils.findRequiredViewAsType(source, R.id.mine_settings_login_pwd_set_input_sure, "field 'mInputPwdSure'", EditText.class);
        view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'click'");
        toolbarTextRight = view;
        // All four listeners call the same click(View), so the activity must tell the sources
        // apart by v.getId(). The debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'");
        toolbarLayoutRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
        toolbarLayoutLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
        toolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineSettingsPwdSetActivity target = this.target;
        // Guards against a second unbind(), which would otherwise call methods on already-nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOldPwdSetLayout = null;
        target.mInputPwdOld = null;
        target.mInputPwd = null;
        target.mInputPwdSure = null;

        // Removing the listeners drops the anonymous classes' reference to the activity along with
        // the view.
        toolbarTextRight.setOnClickListener(null);
        toolbarTextRight = null;
        toolbarLayoutRight.setOnClickListener(null);
        toolbarLayoutRight = null;
        toolbarLayoutLeft.setOnClickListener(null);
        toolbarLayoutLeft = null;
        toolbarBack.setOnClickListener(null);
        toolbarBack = null;

        // The base binding is cleared last, mirroring the constructor's order.
        super.unbind();
    }
}
