/*
 * Registers an input-panel action with an icon and label whose click does nothing, so selecting it
 * has no effect.
 */
package com.belrilor.android.im.session.action;

import android.content.Context;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.session.actions.BaseAction;

public class EmptyAction extends BaseAction {
    public EmptyAction() {
        super(R.mipmap.app_launcher, R.string.a2);
    }

    @Override
    public void onClick(Context context) {

    }
}
