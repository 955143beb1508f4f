/*
 * Gives subclasses a shared store for raw content: parseData keeps the received JSON as a string
 * and logs it, and packData parses that string back, so a received payload repacks unchanged.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.belrilor.lib.util.Log;

/**
 * 自定义消息处理
 *
 */
public class CustomBaseAttachment extends CustomAttachment {
    /**
     * Subclasses read this after calling super.parseData to build their typed beans; any parse
     * error in packData is swallowed and null is returned.
     */
    String content = "";
    public CustomBaseAttachment(int type){
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        if (null != data){
            content = data.toString();
            Log.logWithTag("devlog", "message attachment:" + content);
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
            json = JSONObject.parseObject(content);
        } catch (Exception e) {
        }
        return json;
    }
}
