/*
 * Adds an input-panel action that lets PickImageAction supply an image file, then sends it to the
 * current account and session type as an image message, using the file's own name as its display
 * name.
 */
package com.belrilor.android.im.session.action;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

public class CaptureAction extends PickImageAction {

	public CaptureAction() {
		super(R.mipmap.b7, R.string.ji, false);
	}

	@Override
	protected void onPicked(File file) {
		sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
	}
}
