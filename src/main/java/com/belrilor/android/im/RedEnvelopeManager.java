/*
 * Singleton that handles red envelopes in chat. selectAction marks one action of the input panel's
 * action list as selected, takes its amount from the configured envelope amounts and refreshes the
 * panel; for a disabled action it shows the minimum amount in a toast instead. isSignatureValid
 * checks a received message by rebuilding a text from its type, its remote extension fields and an
 * RSA-decrypted sign key, then comparing that text's MD5 with the message's sign. The amounts come
 * from AppConfig.singleChatStatics through getRedEnvelopeAmounts.
 */
package com.belrilor.android.im;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.input.ActionsPanel;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.singlechat.RedEnvelopes;
import com.belrilor.android.http.security.Base64;
import com.belrilor.android.http.security.Md5;
import com.belrilor.android.http.security.RsaCipher;
import com.belrilor.android.widget.AwesomeToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 红包管理
 */
public class RedEnvelopeManager {

    /**
     * selectedIndex and selectedAmount record the last action picked in selectAction; they keep
     * their old values when a pick is refused.
     */
    public int selectedIndex = 0;
    public Float selectedAmount = 0.0f;
    public int lastClickIndex = 0;
    private List<BaseAction> actions = null;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public int redEnvelopeCount = 0;

    private static class Holder {
        private static final RedEnvelopeManager instance = new RedEnvelopeManager();
    }

    private RedEnvelopeManager() {
    }

    public static RedEnvelopeManager getInstance() {
        return RedEnvelopeManager.Holder.instance;
    }

    public void selectAction(Context context, int index) {
        if (actions != null && actions.size() > 0) {
            // Proceeds only for an in-range index whose action is null or not yet selected, so
            // picking the selected action again does nothing.
            if (index >= 0 && index < actions.size() && (actions.get(index) == null || !actions.get(index).isSelected())) {
                List<Float> redEnvelopeAmounts = getRedEnvelopeAmounts();
                for (int i = 0; i < actions.size(); i++) {
                    BaseAction action = actions.get(i);
                    if (i == index) {
                        // A null target ends the call with no panel refresh; by then the loop has
                        // already deselected every entry before it.
                        if (action == null) {
                            return;
                        }
                        //红包是否禁用
                        if (!action.isClickable()) {
                            // A disabled target also ends the call, after a toast with the minimum
                            // amount: the configured list's entry at minimal_redenvelope, e.g.
                            // amounts [0, 5, 10] with index 1 show 5.0.
                            if (AppConfig.singleChatStatics != null) {
                                RedEnvelopes redenvelopes = AppConfig.singleChatStatics.getRedenvelopes();
                                if (redenvelopes != null) {
                                    List<Float> redenvelopes1 = redenvelopes.getRedenvelopes();
                                    int minimal_redenvelope = redenvelopes.getMinimal_redenvelope();
                                    if (redenvelopes1 != null && redenvelopes1.size() > 0) {
                                        float min = redenvelopes1.get(minimal_redenvelope);
                                        new AwesomeToast(context).show("须至少使用" + min + "元的红包");
                                    }
                                }
                            }
                            return;
                        }
                        selectedIndex = index;
                        action.setSelected(true);
                        action.setClickable(true);
                        // The amount comes from the configured list at the action's own position;
                        // a position past the list's end leaves selectedAmount and the label
                        // unchanged.
                        if (redEnvelopeAmounts != null && redEnvelopeAmounts.size() > 0 && i < redEnvelopeAmounts.size()) {
                            selectedAmount = redEnvelopeAmounts.get(i);
                            // Zero is shown as "0" rather than the "0.0" that Float concatenation
                            // gives; other amounts keep Float text, e.g. 5f shows "5.0".
                            if (selectedAmount == 0) {
                                action.getRedPacketEnvelopeTV().setText("0");
                            } else {
                                action.getRedPacketEnvelopeTV().setText(selectedAmount + "");
                            }
                        }
                    } else {
                        if (action == null) {
                            return;
                        }
                        action.setSelected(false);
                    }
                }
                onSelectionChanged(index);
                // The panel's shared adapter, when present, redraws with the new selection states.
                if (ActionsPanel.adapter != null) {
                    ActionsPanel.adapter.updateData(actions);
                }
            }
        }
    }

    private void onSelectionChanged(int i) {

    }

    /**
     * Returns true without a check for failed, draft and sending messages; all other statuses go
     * on to the digest and signature steps.
     */
    public boolean isSignatureValid(IMMessage item) {
        if (item == null) {
            return false;
        }
        MsgStatusEnum status = item.getStatus();
        switch (status) {
            case fail:
            case draft:
            case sending:
                return true;
        }

        String digestText = "";
        MsgTypeEnum msgType = item.getMsgType();
        // Each checked type maps to digest text: text uses its content, image, audio and video use
        // fixed words, and a custom message whose content is "[贴图]" uses "emoji". Every other
        // custom message and every other type returns true with no check.
        switch (msgType) {
            case text:
                digestText = item.getContent();
                break;
            case image:
                digestText = "image";
                break;
            case audio:
                digestText = "sound";
                break;
            case video:
                digestText = "video";
                break;
            default:
                String content = item.getContent();
                String typeName = msgType.name();
                if ("custom".equals(typeName)) {
                    if ("[贴图]".equals(item.getContent())) {
                        digestText = "emoji";
                        break;
                    }
                    if ("[红包]".equals(item.getContent())) {

                    }
                    return true;
                } else {
                    return true;
                }
        }

        Map<String, Object> remoteExtension = item.getRemoteExtension();
        // A checked message with no remote extension fields fails.
        if (remoteExtension == null || remoteExtension.size() <= 0) {
            return false;
        } else {
            // String.valueOf turns a missing key into the text "null", which then becomes part of
            // the signed text.
            String msgId = String.valueOf(remoteExtension.get("msgid"));
            String myUid = String.valueOf(remoteExtension.get("chatid"));
            String clientTimeStamp = String.valueOf(remoteExtension.get("timestamp"));
            String sign = String.valueOf(remoteExtension.get("sign"));
            String signKey = String.valueOf(remoteExtension.get("signkey"));
            String uid = String.valueOf(remoteExtension.get("UidKey"));
            String isRedenvelope = String.valueOf(remoteExtension.get("redenvelope"));
            String signKeyStr = null;
            try {
                // signkey is Base64-decoded and decrypted with the key given below; any exception
                // rejects the message.
                byte[] decodeSignKey = Base64.decode(signKey);
                String decryptByte = RsaCipher.decrypt(decodeSignKey,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDcHO6e1+yenNAfTpt+3IW7IsWhAIBggxfBLH/el5XJaKT8R7BzNF+66mcYUfzRj2IPXajqzu34IZR8Fi0LoJhIk4/pqvfGgYSRsHWAqxhmAwQamfSBQsG3PZnEKwQp8StK7JprqIdQPQK0y5ROK04skqqdToRv61YgKRCsDv93CwIDAQAB");
                signKeyStr = decryptByte;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            String signText = "";
            // P2P example: UidKey "u1", msgid "m1", chatid "c1", redenvelope "0", timestamp "100",
            // text "hi" and decrypted key "k" give "u1m1c10100hik". Team messages add gid,
            // redenvelope_type and redenvelope_recipient; other session types leave the text empty
            // and fail.
            if (item.getSessionType() == SessionTypeEnum.P2P) {
                signText = uid + msgId + myUid + isRedenvelope + clientTimeStamp + digestText + signKeyStr;
            } else if (item.getSessionType() == SessionTypeEnum.Team) {
                Object chatid = remoteExtension.get("gid");
                Object flag = remoteExtension.get("redenvelope_type");
                Object uids = remoteExtension.get("redenvelope_recipient");
                signText = uid + msgId + chatid + isRedenvelope + flag + uids + clientTimeStamp + digestText + signKeyStr;
            }
            if (!TextUtils.isEmpty(signText)) {
                // The MD5 of the rebuilt text must equal sign exactly, case included.
                String md5Sign = Md5.getInstance().md5(signText);
                if (!TextUtils.isEmpty(md5Sign) && !TextUtils.isEmpty(sign) && md5Sign.equals(sign)) {
                    return true;
                }
            }
            return false;
        }
    }

    public List<Float> getRedEnvelopeAmounts() {
        // Falls back to a new empty list when the single-chat settings or their envelope section
        // are absent.
        List<Float> redEnvelopes = new ArrayList<>();
        if (AppConfig.singleChatStatics != null) {
            RedEnvelopes redenvelopes = AppConfig.singleChatStatics.getRedenvelopes();
            if (redenvelopes != null) {
                redEnvelopes = redenvelopes.getRedenvelopes();
            }
        }
        return redEnvelopes;
    }
}
