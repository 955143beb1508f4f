// Stand-in for the NIM UIKit (not in the tree): the kit's global state: the application context and
// user-info provider given to init(), the IM account set after login, and which message view
// holder shows which attachment class (registerMsgItemViewHolder; the kit's own holders for
// pictures, call records and plain messages are there from the start). startP2PSession opens the
// chat screen P2PMessageActivity with the other account in the extra EXTRA_ACCOUNT.
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderAVChat;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderPicture;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKit {

    /** Extra of P2PMessageActivity holding the other account of the session. */
    public static final String EXTRA_ACCOUNT = "account";

    /** Gives the kit what it shows for users it has no picture of. */
    public interface UserInfoProvider {
        int getDefaultIconResId();
    }

    private static Context context;
    private static UserInfoProvider userInfoProvider;
    private static String account;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    static {
        viewHolders.put(ImageAttachment.class, MsgViewHolderPicture.class);
        viewHolders.put(AVChatAttachment.class, MsgViewHolderAVChat.class);
    }

    private NimUIKit() {
    }

    /** Called once by the application before any kit view is used. */
    public static void init(Context appContext, UserInfoProvider provider) {
        context = appContext.getApplicationContext();
        userInfoProvider = provider;
    }

    public static Context getContext() {
        return context;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    public static synchronized void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment,
                                                              Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attachment, viewHolder);
    }

    /** The holder registered for the attachment's class (or a superclass of it); MsgViewHolderText otherwise. */
    public static synchronized Class<? extends MsgViewHolderBase> getMsgItemViewHolder(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        for (Class<?> type = attachment != null ? attachment.getClass() : null; type != null; type = type.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(type);
            if (holder != null) {
                return holder;
            }
        }
        return MsgViewHolderText.class;
    }

    public static void startP2PSession(Context from, String sessionAccount) {
        Intent intent = new Intent(from, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, sessionAccount);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
