/*
 * Single callback that hands its implementer the IMMessage whose red packet was collected.
 */
package com.belrilor.android.listener;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface OnRedPacketCollectListener {

    void onRedPacketCollected(IMMessage message);
}
