/*
 * Holds a receipt for a collected group red packet: the inherited parseData stores the raw JSON,
 * and this class deserializes it into RedPacketCollectedTipBean.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.normalchat.RedPacketCollectedTipBean;

public class GroupRedPacketBackAttachment extends CustomBaseAttachment {
    private RedPacketCollectedTipBean mTipBean;
    public GroupRedPacketBackAttachment(){
        super(CustomAttachmentType.BACK_GROUP_RED_PACKET);
    }

    public RedPacketCollectedTipBean getTipBean() {
        return mTipBean;
    }


    @Override
    protected void parseData(JSONObject data) {
        // This call must come first to fill content; packing returns that raw string rather than
        // the bean.
        super.parseData(data);
        mTipBean = JSON.parseObject(content, RedPacketCollectedTipBean.class);
    }

}
