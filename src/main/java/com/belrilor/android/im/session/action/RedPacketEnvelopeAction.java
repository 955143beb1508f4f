/*
 * Defines a text-labelled input-panel action that reports a selected-state icon; its click hands
 * the context and this action's inherited position to the RedEnvelopeManager singleton.
 */
package com.belrilor.android.im.session.action;

import android.content.Context;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.belrilor.android.im.RedEnvelopeManager;

public class RedPacketEnvelopeAction extends BaseAction {
    public RedPacketEnvelopeAction(String text, String allText) {
        super(text, allText);
    }

    @Override
    public boolean hasSelectedIcon() {
        return true;
    }

    @Override
    public void onClick(Context context) {
        RedEnvelopeManager.getInstance().selectAction(context, position);
    }
}
