/*
 * Holds a red-packet-collected tip: the inherited parseData keeps the raw JSON in content, and
 * this class deserializes it into RedPacketCollectedTipBean.
 */
package com.belrilor.android.im.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.normalchat.RedPacketCollectedTipBean;

public class RedPacketCollectedAttachment extends CustomBaseAttachment {
    private RedPacketCollectedTipBean mTipBean;

    public RedPacketCollectedAttachment(){
        super(CustomAttachmentType.RedPacketCollected);
    }

    public RedPacketCollectedTipBean getTipBean() {
        return mTipBean;
    }


    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
            // Stored content wins; only when content is empty and a bean is present is the bean
            // serialized and cached, and with neither, null is returned and the data key is
            // omitted.
            if(TextUtils.isEmpty(content)
                    && null != mTipBean){
                content = JSON.toJSONString(mTipBean);
            }
            if(!TextUtils.isEmpty(content)){
                json = JSONObject.parseObject(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Runs first so that content is set before it is deserialized.
        super.parseData(data);
        mTipBean = JSON.parseObject(content, RedPacketCollectedTipBean.class);
    }

}
