/*
 * Builds one DAO per table for a single session over the master's database and keeps them for
 * callers. The constructor runs three passes that must stay in this order. First it clones each
 * DaoConfig from the master's map and gives the copy an identity scope of the requested type. Then
 * it builds each DAO from its copy and this session, and finally it registers each DAO under its
 * entity class in the base session. The getters hand back these session-bound DAOs, so entities
 * loaded through them share this session's caches and its database.
 */
package com.belrilor.android.data.db;

import com.belrilor.android.data.bean.Draft;
import com.belrilor.android.data.bean.singlechat.ChatInfo;
import com.belrilor.android.data.bean.singlechat.chatrecord.AudioInChatRecordBean;
import com.belrilor.android.data.bean.singlechat.chatrecord.FileInChatRecordBean;
import com.belrilor.android.data.bean.singlechat.chatrecord.PicInChatRecordBean;
import com.belrilor.android.data.bean.singlechat.chatrecord.SingleChatRecord;
import com.belrilor.android.data.bean.singlechat.chatrecord.StickerInChatRecordBean;
import com.belrilor.android.data.bean.singlechat.chatrecord.VideoInChatRecordBean;
import com.belrilor.android.data.bean.singlechat.chatrecord.WebSiteInChatRecordBean;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.RecentLoginUserInfo;
import com.belrilor.android.data.bean.user.UserBindInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserInfoProfileRichText;
import com.belrilor.android.data.bean.user.UserPresentationInfo;
import com.belrilor.android.data.bean.vip.MineVIPBean;
import com.belrilor.android.data.bean.vip.MineVIPDetail;
import com.belrilor.android.data.bean.vip.MineVIPTypeConfigInfo;
import com.belrilor.android.data.bean.vip.MineVIPTypeInfo;
import com.belrilor.android.data.bean.wallet.WalletBillDetailBean;
import com.belrilor.android.data.bean.wallet.WalletBillInfo;
import com.belrilor.android.im.session.sticker.StickerCategory;
import com.belrilor.android.im.session.sticker.StickerInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one unit of work and is created through AppDaoMaster.createSession. Keep using
 * the same instance when loaded entities must be shared, since each instance carries its own
 * caches.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per table, each a private copy of the master's template. Holding copies keeps
     * this session's identity scopes apart from any other session built from the same map.
     */
    private final DaoConfig draftDaoConfig;
    private final DaoConfig chatInfoDaoConfig;
    private final DaoConfig audioInChatRecordBeanDaoConfig;
    private final DaoConfig fileInChatRecordBeanDaoConfig;
    private final DaoConfig picInChatRecordBeanDaoConfig;
    private final DaoConfig singleChatRecordDaoConfig;
    private final DaoConfig stickerInChatRecordBeanDaoConfig;
    private final DaoConfig videoInChatRecordBeanDaoConfig;
    private final DaoConfig webSiteInChatRecordBeanDaoConfig;
    private final DaoConfig complaintRequestBeanDaoConfig;
    private final DaoConfig contactInfoDaoConfig;
    private final DaoConfig recentLoginUserInfoDaoConfig;
    private final DaoConfig userBindInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig userInfoProfileRichTextDaoConfig;
    private final DaoConfig userPresentationInfoDaoConfig;
    private final DaoConfig mineVIPBeanDaoConfig;
    private final DaoConfig mineVIPDetailDaoConfig;
    private final DaoConfig mineVIPTypeConfigInfoDaoConfig;
    private final DaoConfig mineVIPTypeInfoDaoConfig;
    private final DaoConfig walletBillDetailBeanDaoConfig;
    private final DaoConfig walletBillInfoDaoConfig;
    private final DaoConfig stickerCategoryDaoConfig;
    private final DaoConfig stickerInfoDaoConfig;

    /**
     * Each is created once in the constructor and returned as is by its getter. Repeated getter
     * calls on one session therefore yield the same DAO instance and the same cache.
     */
    private final DraftDao draftDao;
    private final ChatInfoDao chatInfoDao;
    private final AudioInChatRecordBeanDao audioInChatRecordBeanDao;
    private final FileInChatRecordBeanDao fileInChatRecordBeanDao;
    private final PicInChatRecordBeanDao picInChatRecordBeanDao;
    private final SingleChatRecordDao singleChatRecordDao;
    private final StickerInChatRecordBeanDao stickerInChatRecordBeanDao;
    private final VideoInChatRecordBeanDao videoInChatRecordBeanDao;
    private final WebSiteInChatRecordBeanDao webSiteInChatRecordBeanDao;
    private final ComplaintRequestBeanDao complaintRequestBeanDao;
    private final ContactInfoDao contactInfoDao;
    private final RecentLoginUserInfoDao recentLoginUserInfoDao;
    private final UserBindInfoDao userBindInfoDao;
    private final UserInfoDao userInfoDao;
    private final UserInfoProfileRichTextDao userInfoProfileRichTextDao;
    private final UserPresentationInfoDao userPresentationInfoDao;
    private final MineVIPBeanDao mineVIPBeanDao;
    private final MineVIPDetailDao mineVIPDetailDao;
    private final MineVIPTypeConfigInfoDao mineVIPTypeConfigInfoDao;
    private final MineVIPTypeInfoDao mineVIPTypeInfoDao;
    private final WalletBillDetailBeanDao walletBillDetailBeanDao;
    private final WalletBillInfoDao walletBillInfoDao;
    private final StickerCategoryDao stickerCategoryDao;
    private final StickerInfoDao stickerInfoDao;

    /**
     * daoConfigMap is the master's map keyed by DAO class, filled in AppDaoMaster's constructor.
     * Each get below expects its class to be present; an absent class yields null and a
     * NullPointerException on clone. The type argument comes from createSession and is Session by
     * default.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db, so each DAO built below runs its statements on this one
        // database, and a transaction begun through the session spans all of them.
        super(db);

        // clone leaves the master's template untouched. initIdentityScope then gives this copy a
        // cache for the chosen type, or none for IdentityScopeType.None. For example, under
        // Session, loading key 5 twice through draftDao returns one object; under None it builds
        // two.
        draftDaoConfig = daoConfigMap.get(DraftDao.class).clone();
        draftDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for each table. A table added to the master needs
        // its own pair here plus config and DAO fields above.
        chatInfoDaoConfig = daoConfigMap.get(ChatInfoDao.class).clone();
        chatInfoDaoConfig.initIdentityScope(type);

        audioInChatRecordBeanDaoConfig = daoConfigMap.get(AudioInChatRecordBeanDao.class).clone();
        audioInChatRecordBeanDaoConfig.initIdentityScope(type);

        fileInChatRecordBeanDaoConfig = daoConfigMap.get(FileInChatRecordBeanDao.class).clone();
        fileInChatRecordBeanDaoConfig.initIdentityScope(type);

        picInChatRecordBeanDaoConfig = daoConfigMap.get(PicInChatRecordBeanDao.class).clone();
        picInChatRecordBeanDaoConfig.initIdentityScope(type);

        singleChatRecordDaoConfig = daoConfigMap.get(SingleChatRecordDao.class).clone();
        singleChatRecordDaoConfig.initIdentityScope(type);

        stickerInChatRecordBeanDaoConfig = daoConfigMap.get(StickerInChatRecordBeanDao.class).clone();
        stickerInChatRecordBeanDaoConfig.initIdentityScope(type);

        videoInChatRecordBeanDaoConfig = daoConfigMap.get(VideoInChatRecordBeanDao.class).clone();
        videoInChatRecordBeanDaoConfig.initIdentityScope(type);

        webSiteInChatRecordBeanDaoConfig = daoConfigMap.get(WebSiteInChatRecordBeanDao.class).clone();
        webSiteInChatRecordBeanDaoConfig.initIdentityScope(type);

        complaintRequestBeanDaoConfig = daoConfigMap.get(ComplaintRequestBeanDao.class).clone();
        complaintRequestBeanDaoConfig.initIdentityScope(type);

        contactInfoDaoConfig = daoConfigMap.get(ContactInfoDao.class).clone();
        contactInfoDaoConfig.initIdentityScope(type);

        recentLoginUserInfoDaoConfig = daoConfigMap.get(RecentLoginUserInfoDao.class).clone();
        recentLoginUserInfoDaoConfig.initIdentityScope(type);

        userBindInfoDaoConfig = daoConfigMap.get(UserBindInfoDao.class).clone();
        userBindInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        userInfoProfileRichTextDaoConfig = daoConfigMap.get(UserInfoProfileRichTextDao.class).clone();
        userInfoProfileRichTextDaoConfig.initIdentityScope(type);

        userPresentationInfoDaoConfig = daoConfigMap.get(UserPresentationInfoDao.class).clone();
        userPresentationInfoDaoConfig.initIdentityScope(type);

        mineVIPBeanDaoConfig = daoConfigMap.get(MineVIPBeanDao.class).clone();
        mineVIPBeanDaoConfig.initIdentityScope(type);

        mineVIPDetailDaoConfig = daoConfigMap.get(MineVIPDetailDao.class).clone();
        mineVIPDetailDaoConfig.initIdentityScope(type);

        mineVIPTypeConfigInfoDaoConfig = daoConfigMap.get(MineVIPTypeConfigInfoDao.class).clone();
        mineVIPTypeConfigInfoDaoConfig.initIdentityScope(type);

        mineVIPTypeInfoDaoConfig = daoConfigMap.get(MineVIPTypeInfoDao.class).clone();
        mineVIPTypeInfoDaoConfig.initIdentityScope(type);

        walletBillDetailBeanDaoConfig = daoConfigMap.get(WalletBillDetailBeanDao.class).clone();
        walletBillDetailBeanDaoConfig.initIdentityScope(type);

        walletBillInfoDaoConfig = daoConfigMap.get(WalletBillInfoDao.class).clone();
        walletBillInfoDaoConfig.initIdentityScope(type);

        stickerCategoryDaoConfig = daoConfigMap.get(StickerCategoryDao.class).clone();
        stickerCategoryDaoConfig.initIdentityScope(type);

        // This is the last clone-then-scope pair, and the DAO pass below relies on all of them
        // having run.
        stickerInfoDaoConfig = daoConfigMap.get(StickerInfoDao.class).clone();
        stickerInfoDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has a scope, because the DAO reads the scope
        // from the config when it is constructed. Swapping these passes would leave the DAOs
        // without a cache. Passing this gives each DAO its owning session.
        draftDao = new DraftDao(draftDaoConfig, this);
        chatInfoDao = new ChatInfoDao(chatInfoDaoConfig, this);
        audioInChatRecordBeanDao = new AudioInChatRecordBeanDao(audioInChatRecordBeanDaoConfig, this);
        fileInChatRecordBeanDao = new FileInChatRecordBeanDao(fileInChatRecordBeanDaoConfig, this);
        picInChatRecordBeanDao = new PicInChatRecordBeanDao(picInChatRecordBeanDaoConfig, this);
        singleChatRecordDao = new SingleChatRecordDao(singleChatRecordDaoConfig, this);
        stickerInChatRecordBeanDao = new StickerInChatRecordBeanDao(stickerInChatRecordBeanDaoConfig, this);
        videoInChatRecordBeanDao = new VideoInChatRecordBeanDao(videoInChatRecordBeanDaoConfig, this);
        webSiteInChatRecordBeanDao = new WebSiteInChatRecordBeanDao(webSiteInChatRecordBeanDaoConfig, this);
        complaintRequestBeanDao = new ComplaintRequestBeanDao(complaintRequestBeanDaoConfig, this);
        contactInfoDao = new ContactInfoDao(contactInfoDaoConfig, this);
        recentLoginUserInfoDao = new RecentLoginUserInfoDao(recentLoginUserInfoDaoConfig, this);
        userBindInfoDao = new UserBindInfoDao(userBindInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        userInfoProfileRichTextDao = new UserInfoProfileRichTextDao(userInfoProfileRichTextDaoConfig, this);
        userPresentationInfoDao = new UserPresentationInfoDao(userPresentationInfoDaoConfig, this);
        mineVIPBeanDao = new MineVIPBeanDao(mineVIPBeanDaoConfig, this);
        mineVIPDetailDao = new MineVIPDetailDao(mineVIPDetailDaoConfig, this);
        mineVIPTypeConfigInfoDao = new MineVIPTypeConfigInfoDao(mineVIPTypeConfigInfoDaoConfig, this);
        mineVIPTypeInfoDao = new MineVIPTypeInfoDao(mineVIPTypeInfoDaoConfig, this);
        walletBillDetailBeanDao = new WalletBillDetailBeanDao(walletBillDetailBeanDaoConfig, this);
        walletBillInfoDao = new WalletBillInfoDao(walletBillInfoDaoConfig, this);
        stickerCategoryDao = new StickerCategoryDao(stickerCategoryDaoConfig, this);
        stickerInfoDao = new StickerInfoDao(stickerInfoDaoConfig, this);

        // registerDao fills the base session's map from entity class to DAO. Generic session calls
        // such as insert, update, delete or load use that map to find an entity's DAO by its
        // class. Registering one class twice would keep only the later DAO.
        registerDao(Draft.class, draftDao);
        registerDao(ChatInfo.class, chatInfoDao);
        registerDao(AudioInChatRecordBean.class, audioInChatRecordBeanDao);
        registerDao(FileInChatRecordBean.class, fileInChatRecordBeanDao);
        registerDao(PicInChatRecordBean.class, picInChatRecordBeanDao);
        registerDao(SingleChatRecord.class, singleChatRecordDao);
        registerDao(StickerInChatRecordBean.class, stickerInChatRecordBeanDao);
        registerDao(VideoInChatRecordBean.class, videoInChatRecordBeanDao);
        registerDao(WebSiteInChatRecordBean.class, webSiteInChatRecordBeanDao);
        registerDao(ComplaintRequestBean.class, complaintRequestBeanDao);
        registerDao(ContactInfo.class, contactInfoDao);
        registerDao(RecentLoginUserInfo.class, recentLoginUserInfoDao);
        registerDao(UserBindInfo.class, userBindInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(UserInfoProfileRichText.class, userInfoProfileRichTextDao);
        registerDao(UserPresentationInfo.class, userPresentationInfoDao);
        registerDao(MineVIPBean.class, mineVIPBeanDao);
        registerDao(MineVIPDetail.class, mineVIPDetailDao);
        registerDao(MineVIPTypeConfigInfo.class, mineVIPTypeConfigInfoDao);
        registerDao(MineVIPTypeInfo.class, mineVIPTypeInfoDao);
        registerDao(WalletBillDetailBean.class, walletBillDetailBeanDao);
        registerDao(WalletBillInfo.class, walletBillInfoDao);
        registerDao(StickerCategory.class, stickerCategoryDao);
        registerDao(StickerInfo.class, stickerInfoDao);
    }

    /**
     * Returns the instance built in the constructor. It shares this session's database and draft
     * cache with the session's generic calls.
     */
    public DraftDao getDraftDao() {
        return draftDao;
    }

    public ChatInfoDao getChatInfoDao() {
        return chatInfoDao;
    }

    public AudioInChatRecordBeanDao getAudioInChatRecordBeanDao() {
        return audioInChatRecordBeanDao;
    }

    public FileInChatRecordBeanDao getFileInChatRecordBeanDao() {
        return fileInChatRecordBeanDao;
    }

    public SingleChatRecordDao getSingleChatRecordDao() {
        return singleChatRecordDao;
    }

    public StickerInChatRecordBeanDao getStickerInChatRecordBeanDao() {
        return stickerInChatRecordBeanDao;
    }

    public VideoInChatRecordBeanDao getVideoInChatRecordBeanDao() {
        return videoInChatRecordBeanDao;
    }

    public WebSiteInChatRecordBeanDao getWebSiteInChatRecordBeanDao() {
        return webSiteInChatRecordBeanDao;
    }

    public ComplaintRequestBeanDao getComplaintRequestBeanDao() {
        return complaintRequestBeanDao;
    }

    public ContactInfoDao getContactInfoDao() {
        return contactInfoDao;
    }

    public UserBindInfoDao getUserBindInfoDao() {
        return userBindInfoDao;
    }

    /**
     * Two sessions from the same master return different UserInfoDao instances with separate
     * caches. An entity changed through one session's DAO is therefore not the object cached by
     * the other session.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public UserInfoProfileRichTextDao getUserInfoProfileRichTextDao() {
        return userInfoProfileRichTextDao;
    }

    public UserPresentationInfoDao getUserPresentationInfoDao() {
        return userPresentationInfoDao;
    }

    public MineVIPBeanDao getMineVIPBeanDao() {
        return mineVIPBeanDao;
    }

    public MineVIPDetailDao getMineVIPDetailDao() {
        return mineVIPDetailDao;
    }

    public MineVIPTypeConfigInfoDao getMineVIPTypeConfigInfoDao() {
        return mineVIPTypeConfigInfoDao;
    }

    public MineVIPTypeInfoDao getMineVIPTypeInfoDao() {
        return mineVIPTypeInfoDao;
    }

    public WalletBillDetailBeanDao getWalletBillDetailBeanDao() {
        return walletBillDetailBeanDao;
    }

    public WalletBillInfoDao getWalletBillInfoDao() {
        return walletBillInfoDao;
    }

    public StickerCategoryDao getStickerCategoryDao() {
        return stickerCategoryDao;
    }

    /**
     * Like the other getters, it only returns the field, so calling it repeatedly creates nothing
     * new.
     */
    public StickerInfoDao getStickerInfoDao() {
        return stickerInfoDao;
    }

}
