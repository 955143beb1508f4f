/*
 * Holds the attachment for an automatically received red envelope: the inherited parseData stores
 * the raw JSON, and this class deserializes it into AutoReceiveRedEnvelopeBean.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.normalchat.AutoReceiveRedEnvelopeBean;

public class AutoReceiveRedEnvelopeAttachment extends CustomBaseAttachment {
    private AutoReceiveRedEnvelopeBean mAutoBean;
    public AutoReceiveRedEnvelopeAttachment() {
        super(CustomAttachmentType.AUTO_RECEIVE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // This call must come first, since it fills the content read on the next line; packData
        // returns that content, not the bean.
        super.parseData(data);
        mAutoBean = JSON.parseObject(content, AutoReceiveRedEnvelopeBean.class);
    }

    public AutoReceiveRedEnvelopeBean getAutoBean() {
        return mAutoBean;
    }
}
