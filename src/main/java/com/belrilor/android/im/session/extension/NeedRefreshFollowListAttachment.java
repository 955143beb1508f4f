/*
 * Handles the signal to refresh the follow list: the inherited parseData keeps the raw JSON, and
 * this class turns it into NeedRefreshFollowListData for readers of getNeedRefreshFollowListData.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.contact.NeedRefreshFollowListData;

public class NeedRefreshFollowListAttachment extends  CustomBaseAttachment {
    private NeedRefreshFollowListData mNeedRefreshFollowListData;

    public NeedRefreshFollowListAttachment(){
        super(CustomAttachmentType.NEED_REFRESH_FOLLOW);
    }

    public NeedRefreshFollowListData getNeedRefreshFollowListData() {
        return mNeedRefreshFollowListData;
    }


    @Override
    protected void parseData(JSONObject data) {
        // super.parseData must run first because it sets the content parsed below; packData
        // repacks that content unchanged.
        super.parseData(data);
        mNeedRefreshFollowListData = JSON.parseObject(content, NeedRefreshFollowListData.class);
    }

}
