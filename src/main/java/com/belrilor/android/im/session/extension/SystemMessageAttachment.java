/*
 * Holds a system notice: parseData keeps the received JSON string and deserializes it into
 * SystemMessageBean for getSystemMessageBean.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.normalchat.SystemMessageBean;

public class SystemMessageAttachment extends CustomAttachment {
    private SystemMessageBean mSystemMessageBean;
	String content = "";

    public SystemMessageAttachment() {
        super(CustomAttachmentType.SYSTEM_MESSAGE);
    }

    public SystemMessageBean getSystemMessageBean() {
        return mSystemMessageBean;
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (null != data) {
            content = data.toString();
            mSystemMessageBean = JSON.parseObject(data.toString(), SystemMessageBean.class);
        }
    }

}
