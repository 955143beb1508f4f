/*
 * Butter Knife binding for MineSettingsPrivacyActivity: it finds the privacy switch by id, casts
 * it into mSwitchButton and attaches no listener. unbind nulls that field and the toolbar's and
 * throws if it is called a second time.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.lib.widght.SwitchButton;

public class MineSettingsPrivacyActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineSettingsPrivacyActivity target;

    @UiThread
    public MineSettingsPrivacyActivity_ViewBinding(MineSettingsPrivacyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id throws an IllegalStateException naming mSwitchButton.
        view = Utils.findRequiredView(source, R.id.mine_settings_privacy_switch_button, "field 'mSwitchButton'");
        target.mSwitchButton = Utils.castView(view, R.id.mine_settings_privacy_switch_button, "field 'mSwitchButton'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        MineSettingsPrivacyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchButton = null;

        super.unbind();
    }
}
