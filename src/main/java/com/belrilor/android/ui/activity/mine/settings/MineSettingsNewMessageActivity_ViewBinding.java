/*
 * Butter Knife binding for MineSettingsNewMessageActivity: it finds the receive switch and the
 * detail switch by id and casts both into the activity's fields. It attaches no listeners, because
 * the activity attaches its own in setData. unbind clears the two fields and then the toolbar's,
 * and it may run only once.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.lib.widght.SwitchButton;

public class MineSettingsNewMessageActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineSettingsNewMessageActivity target;

    @UiThread
    public MineSettingsNewMessageActivity_ViewBinding(MineSettingsNewMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view that is not a SwitchButton throws here, naming the field in the
        // message.
        view = Utils.findRequiredView(source, R.id.mine_settings_new_message_receive, "field 'newMessageNotify'");
        target.newMessageNotify = Utils.castView(view, R.id.mine_settings_new_message_receive, "field 'newMessageNotify'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.mine_settings_new_message_notify, "field 'showMessageNotify'");
        target.showMessageNotify = Utils.castView(view, R.id.mine_settings_new_message_notify, "field 'showMessageNotify'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        MineSettingsNewMessageActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newMessageNotify = null;
        target.showMessageNotify = null;

        super.unbind();
    }
}
