package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackResultInfo;

import rx.d_2;

public interface SendGiftPackDataSource {

    /**
     * Gift details travel in SendGiftPackRequestBean; the outcome is SendGiftPackResultInfo.
     */
    d_2<RequestResultInfo<SendGiftPackResultInfo>> sendGiftPack(SendGiftPackRequestBean requestBean);
}
