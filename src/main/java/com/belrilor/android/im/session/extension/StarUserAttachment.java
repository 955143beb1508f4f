/*
 * Carries a StarUserBean: parseData deserializes the received data into it, and packData
 * serializes it again on each call, so the payload reflects the bean rather than the original
 * JSON.
 */
package com.belrilor.android.im.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.user.StarUserBean;

public class StarUserAttachment extends CustomAttachment {
    private StarUserBean mStarUserBean;

    public StarUserAttachment(){
        super(CustomAttachmentType.ID_STAR_USER);
    }

    public StarUserBean getStarUserBean() {
        return mStarUserBean;
    }


    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
            // This local string caches nothing; with no bean, the result is null and the data key
            // is omitted.
            String content = "";

            if(null != mStarUserBean){
                content = JSON.toJSONString(mStarUserBean);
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
        // There is no null check; fromJson only passes non-null data.
        mStarUserBean = JSON.parseObject(data.toString(), StarUserBean.class);
    }

}
