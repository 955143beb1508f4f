/*
 * Holds process-wide mutable state as public static fields: the database's DAO class list, login
 * and session flags, the signed-in user's profile strings, settings toggles and the latest results
 * fetched from the server. Any class reads and writes these fields directly. Nothing here
 * synchronizes or persists them, so values last only while the process lives and return to the
 * defaults below after a restart. DataRepository reads accountId and currentUserId from here on
 * each call.
 */
package com.belrilor.android.costant;

import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.data.bean.normalchat.OfficialPhizBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.bean.wallet.WalletResultInfo;
import com.belrilor.android.data.db.UserInfoDao;
import com.belrilor.android.listener.OnRedPacketCollectListener;

import org.greenrobot.greendao.AbstractDao;

public class AppConfig {
    // -------------------数据库配置-----------------------------

    public static final Class<? extends AbstractDao<?, ?>>[] daoClasses = new Class[]{
            UserInfoDao.class,
    };

    /**
     * Starts true on every process start, because nothing in this class saves or reloads it.
     */
    public static boolean isFirstRun = true;//用户是否第一次启动

    public static String userName="";

    public static boolean isLoggedIn=false;

    public static boolean isDebug = false;//是否是调试包

    public static String appName = "BelriLor";

    public static boolean isOnline = false;//在线状态

    public static String deviceId = "";

    public static UserResultInfo userResultInfo = null;
    public static WalletResultInfo walletInfo = null;
    /**
     * 当前用户信息
     */
    public static UserInfo currentUserInfo = null;
    /**
     * DataRepository.updateUserInfo uses this as the user id when the entity it is given has an
     * empty one.
     */
    public static String currentUserId = "";
    public static String nickname = "";
    public static String avatarUrl = "";
    public static String phoneNumber = "";
    public static String token = "";
    public static String sessionId = "";
    public static String signature = "";
    public static String email = "";
    public static String region = "";
    public static String city = "";
    public static String province = "";
    public static boolean soundEnabled = true;
    public static boolean vibrationEnabled = false;

    /**
     * Source flags the contact forwarding, purchase record and sticker screens pass to their
     * repositories, as the other screens pass vibrationEnabled: false asks the server.
     */
    public static boolean CONTACT_LIST = false;
    public static boolean PURCHASE_RECORDS = false;
    public static boolean userKey = false;

    /**
     * 当前单聊统计信息
     */
    public static ChatStaticsResultInfo singleChatStatics = null;
    public static boolean isCollecting = false;

    public static UserInfo cachedUserInfo = null;
    public static OfficialPhizBean officialPhizInfo = null;

    public static int loginType = 1;
    public static String inviteCode = "";

    public static OnRedPacketCollectListener redPacketCollectListener;
    public static ChatStaticsResultInfo2 chatStaticsInfo;

    /**
     * 关于音视频通话信息声明
     */
    public static AVChatCallResultInfo avChatCallInfo;

    public static int unreadCount = 0;
    /**
     * DataRepository filters every account-scoped query by this value and writes it onto the rows
     * it saves. Changing it therefore changes which stored rows later reads return.
     */
    public static String accountId = "";//账号ID

    public static String pushToken = "";

    public static long lastSyncTime = 0L;

}
