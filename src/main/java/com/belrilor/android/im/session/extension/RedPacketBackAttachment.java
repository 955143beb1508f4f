/*
 * Holds the receipt for a red packet: the inherited parseData keeps the raw JSON string, and this
 * class deserializes it into RedPacketCollectedTipBean.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.normalchat.RedPacketCollectedTipBean;

public class RedPacketBackAttachment extends CustomBaseAttachment {
    private RedPacketCollectedTipBean mTipBean;
    public RedPacketBackAttachment(){
        super(CustomAttachmentType.RED_BACK);
    }

    public RedPacketCollectedTipBean getTipBean() {
        return mTipBean;
    }


    @Override
    protected void parseData(JSONObject data) {
        // The call to super must come first, because it fills the content read here.
        super.parseData(data);
        mTipBean = JSON.parseObject(content, RedPacketCollectedTipBean.class);
    }

}
