/*
 * Callbacks through which a presenter delivers call results at each stage (before, connecting,
 * just connected, hangup), chat statistics, and separate numbered error outcomes to a call screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.ui.base.BaseView;

public interface IAVChatView extends BaseView {

    void getHangupAVChatData(AVChatCallResultInfo info);

    /**
     * Numbered error callbacks are distinct outcomes; only some of them carry a message.
     */
    void onBeforeAVChatDataGetErr2060();

    void onBeforeAVChatDataGetErr2069(String message);

    void onBeforeAVChatDataGetErr2070();

    void onBeforeAVChatDataGetErr2071(String message);

    void getChatStaticData2(ChatStaticsResultInfo2 chatStatics);

    void onBeforeAVChatDataGetErr2076(String message);

    void getConnectingAVChatData(AVChatCallResultInfo info);

    void getJustConnectedAVChatData(AVChatCallResultInfo info);

    void getBeforeAVChatData(AVChatCallResultInfo info);
}
