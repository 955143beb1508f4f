package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.singlechat.ChatCheckRedPacketResult;

/**
 * Description:红包领取状态查询
 */
public interface IRedPacketCheckView {
    /**
     * 拆红包状态
     *
     * @param chatStatics
     */
    void getCheckRedPacketData(ChatCheckRedPacketResult chatStatics);
}
