/*
 * Draws a red packet message in the chat list and handles a tap on it. Binding sets the greeting,
 * the padding and background for each side, and a label that, for incoming packets, depends on a
 * red_packet_collect_status flag in the message's local extension. A tap on a one-to-one packet
 * sends chat id, packet id, timestamp and UidKey from the remote extension to RedPacketPresenter2,
 * with this holder as its IRedPacketCheckView. getCheckRedPacketData then opens the result screen
 * or a RedPacketDialog. A collect sets the flag to 1, which mOnRedPacketCollectListener saves and
 * shows.
 */
package com.belrilor.android.im.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.normalchat.ChatRedPacketBean;
import com.belrilor.android.data.bean.singlechat.ChatCheckRedPacketResult;
import com.belrilor.android.im.activity.RedPacketOpenActivity;
import com.belrilor.android.im.session.extension.RedPacketAttachment;
import com.belrilor.android.listener.NoRepeatClickListener;
import com.belrilor.android.listener.OnRedPacketCollectListener;
import com.belrilor.android.presenter.RedPacketPresenter2;
import com.belrilor.android.ui.view.IRedPacketCheckView;
import com.belrilor.android.widget.dialog.RedPacketDialog;

import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderRedPacketCustom extends MsgViewHolderBase implements IRedPacketCheckView {

    private LinearLayout redPacketLL;
    private LinearLayout redPacketLLBackground;
    private TextView redPacketAction;
    private TextView greetingsTV;
    private FrameLayout redPacketLayout;

    public MsgViewHolderRedPacketCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    private void handleTextNotification(TextView textView, String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, textView, text, ImageSpan.ALIGN_BOTTOM);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getContentResId() {
        return R.layout.message_item_red_packet;
    }

    @Override
    protected void inflateContentView() {
        greetingsTV = view.findViewById(R.id.chat_red_packet_greetings);
        redPacketLL = view.findViewById(R.id.chat_red_packet_ll);
        redPacketLLBackground = view.findViewById(R.id.chat_red_packet_ll_bg);
        redPacketAction = view.findViewById(R.id.chat_red_packet_action);
        // The click listener is set once per inflated view, while each bind changes the bound
        // message, so a tap always acts on the message currently bound.
        redPacketLL.setOnClickListener(new NoRepeatClickListener() {

            @Override
            public void onNoRepeatClick(View v) {
                obtainRedPacket();
            }
        });
        redPacketLayout = view.findViewById(R.id.chat_red_packet_layout);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder is bound only to messages with a RedPacketAttachment. A
        // null attachment or bean leaves content empty, so the default greeting is shown.
        RedPacketAttachment redPacketAttachment = (RedPacketAttachment) message.getAttachment();
        String content = "";
        ChatRedPacketBean chatRedPacketBean;
        if (redPacketAttachment != null && (chatRedPacketBean = redPacketAttachment.getChatRedPacketBean()) != null) {
            content = chatRedPacketBean.getMsg();
        }
        if (!TextUtils.isEmpty(content)) {
            // Line breaks and spaces are removed so the greeting stays on one line, for example
            // Good\r\nluck to you becomes Goodlucktoyou; \r\n goes first so the pair is dropped as
            // one. A greeting of only spaces ends up empty here and is shown blank rather than
            // replaced by the default.
            content = content.replace("\r\n", "")
                    .replace("\n", "")
                    .replace("\r", "")
                    .replace(" ", "");
            handleTextNotification(greetingsTV, content);
        } else {
            greetingsTV.setText("恭喜发财\n大吉大利");
        }
        // Incoming packets get the padding on the left and the in background; outgoing ones get it
        // on the right with the out background and always show the view label.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.red_packet_horizontal_padding);
        if (message.getDirect() == MsgDirectionEnum.In) {
            redPacketLL.setPadding(padding, 0, 0, 0);
            redPacketLLBackground.setBackgroundResource(R.mipmap.red_packet_bg_in);
            //判断红包是否被领取
            if (message != null && message.getLocalExtension() != null
                    && "1".equals(message.getLocalExtension().get("red_packet_collect_status"))) {
                // Only the string 1 counts as collected; a missing local extension or any other
                // value shows the collect label.
                redPacketAction.setText("红包已被领取");
            } else {
                redPacketAction.setText("领取红包");
            }
        } else {
            redPacketLLBackground.setBackgroundResource(R.mipmap.red_packet_bg_out);
            redPacketLL.setPadding(0, 0, padding, 0);
            redPacketAction.setText("查看红包");
        }
        addRedPacketEnvelope(redPacketLayout);
        // The long-click listener comes from the base holder and is attached again on every bind.
        redPacketLL.setOnLongClickListener(longClickListener);
    }

    private void obtainRedPacket() {
        // For a one-to-one chat, a null or empty remote extension means no check is started.
        Map<String, Object> map = message.getRemoteExtension();
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            if (map != null && map.size() > 0) {
                String chatid = (String) map.get("chatid");
                String packetId = (String) map.get("msgid");
                // Concatenating with an empty string turns any timestamp type into text, so
                // 1700000000 stays 1700000000 and a missing key becomes the text null.
                String timestamp = map.get("timestamp") + "";
                String uidKey = (String) map.get("UidKey");
                // A new presenter is made for each tap, with this holder as the view that receives
                // the check result in getCheckRedPacketData.
                RedPacketPresenter2 redPacketPresenter2 = new RedPacketPresenter2(context, this);
                redPacketPresenter2.checkRedPacket(chatid, uidKey, packetId, timestamp);
            }
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            if (map != null && map.size() > 0) {
                String gid = String.valueOf((int) map.get("gid"));
                String packetId = (String) map.get("msgid");
                String timestamp = map.get("timestamp") + "";
                String uidKey = (String) map.get("UidKey");
            }
        }
    }

    @Override
    public void getCheckRedPacketData(ChatCheckRedPacketResult result) {
        // A null result is ignored. For incoming packets only status 1, 0 and -1 are acted on, and
        // an empty or other status does nothing.
        if (result != null) {
            //如果是别人发的红包
            if (message.getDirect() == MsgDirectionEnum.In) {
                String status = result.getStatus();
                if (!TextUtils.isEmpty(status))
                    switch (status) {
                        case "1"://领取成功
                            //领取后跳转到领取成功页面
                            startOpenRedPacketActivity(result);
                            // Setting status 1 in the local extension and calling the collect
                            // listener updates the label, stores the message and refreshes the
                            // list; a new map is created when the message has none yet.
                            if (message != null) {
                                Map<String, Object> map = message.getLocalExtension();
                                if (map == null) {
                                    map = new HashMap<>();
                                }
                                map.put("red_packet_collect_status", "1");
                                message.setLocalExtension(map);
                                if (mOnRedPacketCollectListener != null) {
                                    mOnRedPacketCollectListener.onRedPacketCollected(message);
                                }
                            }
                            break;
                        case "0":
                            // The global listener is filled only when it is empty, so the first
                            // holder to get here stays registered for later dialogs. Both 0 and -1
                            // hand the remote extension, the message and the result to a new
                            // RedPacketDialog, which is shown before it is filled.
                            if (AppConfig.redPacketCollectListener == null) {
                                AppConfig.redPacketCollectListener = mOnRedPacketCollectListener;
                            }
                            Map<String, Object> map = message.getRemoteExtension();
                            RedPacketDialog redPacketDialog = new RedPacketDialog(context);
                            redPacketDialog.show();
                            redPacketDialog.setParams(map);
                            redPacketDialog.setMessage(message);
                            redPacketDialog.onRedPacketChecked(result);
                            break;
                        case "-1":
                            if (AppConfig.redPacketCollectListener == null) {
                                AppConfig.redPacketCollectListener = mOnRedPacketCollectListener;
                            }
                            Map<String, Object> map1 = message.getRemoteExtension();
                            RedPacketDialog redPacketDialog1 = new RedPacketDialog(context);
                            redPacketDialog1.show();
                            redPacketDialog1.setParams(map1);
                            redPacketDialog1.setMessage(message);
                            redPacketDialog1.onRedPacketChecked(result);
                            break;
                    }
            } else {
                //是自己发的红包
                //跳转到领取成功页面
                startOpenRedPacketActivity(result);
            }
        }
    }

    private void startOpenRedPacketActivity(Object o) {
        // The activity is started from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK is set below; extras are keyed by the simple names of
        // SessionTypeEnum and MsgDirectionEnum.
        Intent intent = new Intent(BelriLorApp.getInstance(), RedPacketOpenActivity.class);
        intent.putExtra(SessionTypeEnum.class.getSimpleName(), message.getSessionType());
        intent.putExtra(MsgDirectionEnum.class.getSimpleName(), message.getDirect());
        Map remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null && remoteExtension.size() > 0) {
            // The amount is passed as text, so 8.88 becomes 8.88 and a missing key becomes the
            // text null; a null or empty extension passes an empty string.
            intent.putExtra("red_packet_money", remoteExtension.get("red_packet_money") + "");
        } else {
            intent.putExtra("red_packet_money", "");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            // Only one-to-one sessions attach the check result, so the cast relies on callers
            // passing a ChatCheckRedPacketResult for them.
            ChatCheckRedPacketResult result = (ChatCheckRedPacketResult) o;
            intent.putExtra(ChatCheckRedPacketResult.class.getSimpleName(), result);
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
        }
        BelriLorApp.getInstance().startActivity(intent);
    }

    /**
     * Public so that it can be stored in AppConfig.redPacketCollectListener for RedPacketDialog;
     * it acts only when the message's local status is 1.
     */
    public OnRedPacketCollectListener mOnRedPacketCollectListener = new OnRedPacketCollectListener() {
        @Override
        public void onRedPacketCollected(IMMessage msg) {
            if (msg != null && msg.getLocalExtension() != null) {
                Object obj = msg.getLocalExtension().get("red_packet_collect_status");
                if ("1".equals(obj)) {
                    redPacketAction.setText("红包已被领取");
                    // The changed local extension is saved through MsgService, and
                    // notifyDataSetChanged then redraws every row from its message.
                    NIMClient.getService(MsgService.class).updateIMMessage(msg);
                    getMsgAdapter().notifyDataSetChanged();
                }
            }
        }
    };

}
