/*
 * Holds the process-wide application object and opens the local greenDAO database only on first
 * request. onCreate records this instance and then runs the IM setup. That setup starts the IM
 * session and UI kit, registers the custom attachment parser, and maps each custom attachment
 * class to the view holder that draws it. It then applies the saved status-bar notification
 * settings and starts the online-status watch. Last, it logs in again with the stored account, but
 * only when both a uid and a token are saved.
 */
package com.belrilor.android;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.db.AppDaoMaster;
import com.belrilor.android.data.db.DaoSession;
import com.belrilor.android.im.IMManager;
import com.belrilor.android.im.IMSession;
import com.belrilor.android.im.prefs.NotificationConfigStore;
import com.belrilor.android.im.session.extension.AVChatOverAttachment;
import com.belrilor.android.im.session.extension.AutoReceiveRedEnvelopeAttachment;
import com.belrilor.android.im.session.extension.ChatEndTipAttachment;
import com.belrilor.android.im.session.extension.CustomAttachParser;
import com.belrilor.android.im.session.extension.EmojiCollectedAttachment;
import com.belrilor.android.im.session.extension.GroupRedPacketBackAttachment;
import com.belrilor.android.im.session.extension.RedPacketAttachment;
import com.belrilor.android.im.session.extension.RedPacketBackAttachment;
import com.belrilor.android.im.session.extension.RedPacketCollectedAttachment;
import com.belrilor.android.im.session.extension.RefundApplyAttachment;
import com.belrilor.android.im.session.extension.StarUserAttachment;
import com.belrilor.android.im.session.extension.SystemMessageAttachment;
import com.belrilor.android.im.session.viewholder.MsgViewHolderAutoReceive;
import com.belrilor.android.im.session.viewholder.MsgViewHolderRedPacketCustom;
import com.belrilor.android.im.session.viewholder.MsgViewHolderSticker;
import com.belrilor.android.im.session.viewholder.MsgViewHolderTipCustom;
import com.belrilor.android.util.PrefsUtil;
import com.iveryone.app.android.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.event.OnlineStatusManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

import org.greenrobot.greendao.database.Database;

/**
 * The application: the app-wide context, the greenDAO session, and the IM set up at launch (the
 * app's message attachments and their view holders, notification settings, the online-status
 * watch, and login with the stored account).
 */
public class BelriLorApp extends Application {

    /**
     * Null until onCreate runs, so getInstance and getContext return null if called before then.
     */
    private static BelriLorApp instance;
    /**
     * The cached session, shared by every caller. getDaoSession reads and writes it under the
     * class lock.
     */
    private static DaoSession daoSession;

    public static BelriLorApp getInstance() {
        return instance;
    }

    /**
     * Returns the Application object itself, which lives as long as the process.
     */
    public static Context getContext() {
        return instance;
    }

    /**
     * Opens the database on first use.
     */
    public static synchronized DaoSession getDaoSession() {
        // Because the method is synchronized, two threads calling at once still get a single
        // session. The second caller sees the field the first one set.
        if (daoSession == null) {
            // Uses instance as the context, so this only works once onCreate has set it.
            AppDaoMaster.SchemaOpenHelper helper = new AppDaoMaster.SchemaOpenHelper(instance, "belrilor.db") {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // On any schema version change, every table is dropped and then built again by
                    // onCreate. Stored rows are thrown away, not migrated.
                    AppDaoMaster.dropAllTables(db, true);
                    onCreate(db);
                }
            };
            // getWritableDb opens the file on the calling thread, creating or upgrading it first
            // when needed.
            daoSession = new AppDaoMaster(helper.getWritableDb()).createSession();
        }
        return daoSession;
    }

    /**
     * The id of the call under way, as the server gave it when the call was requested.
     */
    public static String getCurrentCallId() {
        // Null when no call info is held; otherwise the call id stored in
        // AppConfig.avChatCallInfo.
        return AppConfig.avChatCallInfo != null ? AppConfig.avChatCallInfo.getCallid() : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initIm, so any getInstance, getContext or getDaoSession call made during
        // setup sees this application rather than null.
        instance = this;
        // Makes the next getDaoSession build its session with this instance as the context.
        daoSession = null;
        initIm();
    }

    private void initIm() {
        IMSession.init(this);
        // The provider's only override gives the avatar resource shown when a user has none.
        NimUIKit.init(this, new NimUIKit.UserInfoProvider() {
            @Override
            public int getDefaultIconResId() {
                return R.mipmap.ic_default_avatar;
            }
        });
        // Registers the SDK parser that turns custom message payloads into attachment objects. The
        // mappings below give those objects their view holders.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Each attachment class maps to one view holder, and most tip-style attachments share
        // MsgViewHolderTipCustom.
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacketCustom.class);
        NimUIKit.registerMsgItemViewHolder(AutoReceiveRedEnvelopeAttachment.class, MsgViewHolderAutoReceive.class);
        NimUIKit.registerMsgItemViewHolder(EmojiCollectedAttachment.class, MsgViewHolderSticker.class);
        NimUIKit.registerMsgItemViewHolder(StarUserAttachment.class, MsgViewHolderTipCustom.class);
        NimUIKit.registerMsgItemViewHolder(ChatEndTipAttachment.class, MsgViewHolderTipCustom.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketCollectedAttachment.class, MsgViewHolderTipCustom.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketBackAttachment.class, MsgViewHolderTipCustom.class);
        NimUIKit.registerMsgItemViewHolder(GroupRedPacketBackAttachment.class, MsgViewHolderTipCustom.class);
        NimUIKit.registerMsgItemViewHolder(SystemMessageAttachment.class, MsgViewHolderTipCustom.class);
        NimUIKit.registerMsgItemViewHolder(AVChatOverAttachment.class, MsgViewHolderTipCustom.class);
        NimUIKit.registerMsgItemViewHolder(RefundApplyAttachment.class, MsgViewHolderTipCustom.class);

        IMManager.getInstance().init(this);
        // The status-bar notification config comes from NotificationConfigStore, so saved settings
        // apply from launch.
        NIMClient.updateStatusBarNotificationConfig(NotificationConfigStore.getStatusBarConfig());
        OnlineStatusManager.getInstance().registerOnlineStatus();

        String uid = PrefsUtil.getString("uid");
        String token = PrefsUtil.getString("token");
        // Both values are needed. With either one missing or empty, no login is attempted and no
        // account is set.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            // The account is recorded in IMSession before login is called.
            IMSession.setAccount(uid);
            NIMClient.getService(AuthService.class).login(new LoginInfo(uid, token));
        }
    }
}
