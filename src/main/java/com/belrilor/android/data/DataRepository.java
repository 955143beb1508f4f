/*
 * Reads and writes the app's greenDAO tables: users, their bindings, contacts, presentations,
 * member plans, drafts, chat records, complaints and stickers. Each call fetches its DAO from
 * BelriLorApp's session. For the account-scoped tables it filters by AppConfig.accountId and
 * stamps that value on saved rows, so results follow whichever account is set at call time. Saves
 * use insertOrReplace, so a row with a matching key is overwritten. User lookups put related rows
 * into the UserInfo's in-memory fields, and saveFullUserInfo writes them back under the user's row
 * id.
 */
package com.belrilor.android.data;

import android.text.TextUtils;

import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.Draft;
import com.belrilor.android.data.bean.contact.UserInfoRichInfoTypeControllerBean;
import com.belrilor.android.data.bean.singlechat.chatrecord.SingleChatRecord;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserBindInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserPresentationInfo;
import com.belrilor.android.data.bean.vip.MineVIPBean;
import com.belrilor.android.data.bean.vip.MineVIPDetail;
import com.belrilor.android.data.db.ComplaintRequestBeanDao;
import com.belrilor.android.data.db.ContactInfoDao;
import com.belrilor.android.data.db.DraftDao;
import com.belrilor.android.data.db.MineVIPBeanDao;
import com.belrilor.android.data.db.MineVIPDetailDao;
import com.belrilor.android.data.db.SingleChatRecordDao;
import com.belrilor.android.data.db.StickerCategoryDao;
import com.belrilor.android.data.db.StickerInfoDao;
import com.belrilor.android.data.db.UserBindInfoDao;
import com.belrilor.android.data.db.UserInfoDao;
import com.belrilor.android.data.db.UserPresentationInfoDao;
import com.belrilor.android.data.format.ContactHelper;
import com.belrilor.android.im.session.sticker.StickerCategory;
import com.belrilor.android.im.session.sticker.StickerInfo;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DataRepository {

    private final String tag = getClass().getSimpleName();

    private DataRepository() {

    }

    private static DataRepository instance = null;

    /**
     * Created lazily on the first call. The instance holds no per-account state, so one object
     * serves whichever account is current.
     */
    public static DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    /************************************** query *******************************************/

    /**
     * 根据uid查询UserInfo
     *
     * @param uId uid
     * @return 结果
     */
    public UserInfo queryFullUserInfo(String uId) {
        // unique() returns null when no row matches and throws when several rows share this
        // account and id. A null user is returned as is, without the related lookups.
        UserInfoDao userInfoDao = BelriLorApp.getDaoSession().getUserInfoDao();

        UserInfo result = userInfoDao.queryBuilder()
                .where(UserInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(UserInfoDao.Properties.Id.eq(uId))
                .unique();

        // Each related table is looked up by the current account and this user id, and its row is
        // attached only when one exists. A missing DAO skips that table.
        if (result != null) {

            //finish bind_field
            UserBindInfoDao bindInfoDao = BelriLorApp.getDaoSession().getUserBindInfoDao();
            if (bindInfoDao != null) {
                List<UserBindInfo> bindInfos = bindInfoDao.queryBuilder()
                        .where(UserBindInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                        .where(UserBindInfoDao.Properties.AccountId.eq(uId)).list();
                // An empty list is not attached, so the user keeps whatever bind list it already
                // held.
                if (bindInfos != null && bindInfos.size() > 0) {
                    result.setBind_field(bindInfos);
                }
            }

            //finish contact
            ContactInfoDao contactInfoDao = BelriLorApp.getDaoSession().getContactInfoDao();
            if (contactInfoDao != null) {
                ContactInfo contactInfo = contactInfoDao.queryBuilder()
                        .where(ContactInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                        .where(ContactInfoDao.Properties.UserId.eq(uId)).unique();
                // Attached for the user's own key: setContactInfo would give the user the
                // contact's key.
                if (contactInfo != null) {
                    result.setContactInfoForRam(contactInfo);
                    result.setContactInfo__resolvedKey(result.get_id());
                }
            }

            //finish presentation
            UserPresentationInfoDao presentationDao = BelriLorApp.getDaoSession().getUserPresentationInfoDao();
            if (presentationDao != null) {
                UserPresentationInfo presentation = presentationDao.queryBuilder()
                        .where(UserPresentationInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                        .where(UserPresentationInfoDao.Properties.UserId.eq(uId)).unique();
                if (presentation != null) {
                    result.setPresentationForRam(presentation);
                    result.setPresentation__resolvedKey(result.get_id());
                }
            }
        }

        return result;
    }

    /**
     * Same user lookup as queryFullUserInfo, but each related table is read only when the
     * controller bean asks for it. A null bean is replaced by a default one, whose flags then
     * decide what is loaded.
     */
    public UserInfo queryUserInfoRich(String uId, UserInfoRichInfoTypeControllerBean richInfoTypeControllerBean) {
        UserInfoRichInfoTypeControllerBean controllerBean = richInfoTypeControllerBean;
        if (controllerBean == null) {
            controllerBean = new UserInfoRichInfoTypeControllerBean();
        }

        UserInfoDao userInfoDao = BelriLorApp.getDaoSession().getUserInfoDao();

        UserInfo result = userInfoDao.queryBuilder()
                .where(UserInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(UserInfoDao.Properties.Id.eq(uId))
                .unique();

        if (result == null) {
            return result;
        }

        //finish bind_field
        if (controllerBean != null && controllerBean.getHasUserBindInfoList()) {
            UserBindInfoDao bindInfoDao = BelriLorApp.getDaoSession().getUserBindInfoDao();
            if (bindInfoDao != null) {
                List<UserBindInfo> bindInfoList = bindInfoDao.queryBuilder()
                        .where(UserBindInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                        .where(UserBindInfoDao.Properties.AccountId.eq(uId)).list();
                // Attached through setUserBindInfoListForRam, which is the field saveUserInfo
                // reads back when it stores bindings.
                if (bindInfoList != null && bindInfoList.size() > 0) {
                    result.setUserBindInfoListForRam(bindInfoList);
                }
            }
        }

        //finish contactInfo
        if (controllerBean != null && controllerBean.getHasContactInfo()) {
            ContactInfoDao contactInfoDao = BelriLorApp.getDaoSession().getContactInfoDao();
            if (contactInfoDao != null) {
                ContactInfo contactInfo = contactInfoDao.queryBuilder()
                        .where(ContactInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                        .where(ContactInfoDao.Properties.UserId.eq(uId)).unique();
                if (contactInfo != null) {
                    result.setContactInfoForRam(contactInfo);
                }
            }
        }

        //finish presentation
        if (controllerBean != null && controllerBean.getHasPresentation()) {
            UserPresentationInfoDao presentationDao = BelriLorApp.getDaoSession().getUserPresentationInfoDao();
            if (presentationDao != null) {
                UserPresentationInfo userPresentationInfo = presentationDao.queryBuilder()
                        .where(UserPresentationInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                        .where(UserPresentationInfoDao.Properties.UserId.eq(uId)).unique();
                if (userPresentationInfo != null) {
                    result.setPresentationForRam(userPresentationInfo);
                }
            }
        }

        return result;
    }


    /**
     * 查询表情分类
     *
     * @return 结果
     */
    public StickerCategory queryStickerCategory(String account, String stickerUID) {
        // Returns null both when the session has no sticker-category DAO and when no row matches.
        StickerCategoryDao stickerCategoryDao = BelriLorApp.getDaoSession().getStickerCategoryDao();
        if (stickerCategoryDao == null) {
            return null;
        }

        StickerCategory stickerCategory = stickerCategoryDao.queryBuilder()
                .where(StickerCategoryDao.Properties.Account.eq(account))
                .where(StickerCategoryDao.Properties.Uid.eq(stickerUID))
                .unique();

        return stickerCategory;
    }

    /**
     * 查询某一类表情列表
     *
     * @param account  当前账号
     * @param category 类型
     * @return 结果
     */
    public List<StickerInfo> queryStickers(String account, String category) {
        StickerInfoDao stickerInfoDao = BelriLorApp.getDaoSession().getStickerInfoDao();
        if (stickerInfoDao == null) {
            return null;
        }

        // Newest first by timestamp; saveStickers and deleteStickers return lists in this same
        // order.
        List<StickerInfo> stickerInfoList = stickerInfoDao.queryBuilder()
                .where(StickerInfoDao.Properties.Account.eq(account))
                .where(StickerInfoDao.Properties.Category.eq(category))
                .orderDesc(StickerInfoDao.Properties.Timestamp)
                .list();

        return stickerInfoList;
    }

    /**
     * 查询title符合的用户列表
     *
     * @param title 姓名
     * @return 结果
     */
    public List<UserInfo> searchUsers(String title) {
        // Loads every user of the current account and filters in memory, so the cost grows with
        // the size of the table.
        UserInfoDao userInfoDao = BelriLorApp.getDaoSession().getUserInfoDao();

        List<UserInfo> userInfoList = userInfoDao.queryBuilder()
                .where(UserInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .list();

        List<UserInfo> result = new ArrayList<>();

        for (UserInfo user : userInfoList) {
            // Case-sensitive substring match on the nickname or on the contact remark held in
            // memory; an empty title matches every user that has a nickname. Example: title "an"
            // matches nickname "Dan" but not "DAN".
            if ((user.getNickname() != null && user.getNickname().contains(title))
                    || (user.getContactInfoForRam() != null && user.getContactInfoForRam().getRemark() != null && user.getContactInfoForRam().getRemark().contains(title))) {
                // The signed-in account's own user row is left out of the results.
                if (!user.getId().equals(AppConfig.accountId)) {
                    result.add(user);
                }
            }

        }

        return result;
    }


    /**
     * 查询当前账号草稿
     *
     * @return 结果
     */
    public Draft queryDraft() {
        DraftDao draftDao = BelriLorApp.getDaoSession().getDraftDao();

        // unique() returns null when the account has no draft and throws when it has several.
        Draft draft = draftDao.queryBuilder().where(DraftDao.Properties.Account.eq(AppConfig.accountId)).unique();

        return draft;
    }

    /**
     * 查询某个好友备注信息
     *
     * @param userId 用户id
     * @return 结果
     */
    public ContactInfo queryContactInfo(String userId) {
        ContactInfoDao contactInfoDao = BelriLorApp.getDaoSession().getContactInfoDao();

        // Returns null when this user is not a contact of the current account.
        ContactInfo contactInfo = contactInfoDao.queryBuilder()
                .where(ContactInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(ContactInfoDao.Properties.UserId.eq(userId)).unique();

        return contactInfo;
    }

    /**
     * Built with greenDAO's rx() wrapper, so the query runs when the Observable is subscribed, not
     * when this method is called.
     */
    public Observable<ContactInfo> queryContactInfoObservable(String userId) {
        return BelriLorApp.getDaoSession().getContactInfoDao().queryBuilder().where(ContactInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(ContactInfoDao.Properties.UserId.eq(userId)).rx().unique();
    }


    /**
     * 查询当前账号所有好友
     *
     * @return 结果
     */
    public List<ContactInfo> queryAllContactInfos() {
        ContactInfoDao contactInfoDao = BelriLorApp.getDaoSession().getContactInfoDao();

        // Returns an empty list, not null, when the account has no contacts.
        List<ContactInfo> contactInfoList
                = contactInfoDao.queryBuilder().where(ContactInfoDao.Properties.AccountId.eq(AppConfig.accountId)).list();

        return contactInfoList;
    }


    public MineVIPBean queryMineVip(String userId) {
        // The key is the account id, "@", then the user id. Example: account "a1" and user "u9"
        // give "a1@u9".
        String id = AppConfig.accountId + "@" + userId;

        return BelriLorApp.getDaoSession().getMineVIPBeanDao().queryBuilder()
                .where(MineVIPBeanDao.Properties.UniqueId.eq(id))
                .unique();
    }


    public Observable<UserInfo> queryUserObservable(String attendee) {
        UserInfoDao userInfoDao = BelriLorApp.getDaoSession().getUserInfoDao();

        // Observable.just receives the value computed here, so the query runs on the calling
        // thread as soon as the method is called, unlike the rx() queries.
        return Observable.just(userInfoDao.queryBuilder()
                .where(UserInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(UserInfoDao.Properties.Id.eq(attendee))
                .unique());
    }

    /**
     * 查询所有的可见User
     *
     * @return 结果
     */
    public Observable<List<UserInfo>> queryVisibleUsers() {
        UserInfoDao userInfoDao = BelriLorApp.getDaoSession().getUserInfoDao();

        // Only rows whose Hidden column is false are emitted, all together as a single list.
        return userInfoDao.queryBuilder()
                .where(UserInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(UserInfoDao.Properties.Hidden.eq(false))
                .rx().list();
    }

    /**
     * 插入单条或多条UserInfo
     *
     * @param attendees UserInfo
     */
    public void saveUserInfoList(List<UserInfo> attendees) {
        // Each user is stamped with the current account and a ContactHelper unique id, then the
        // batch is written in one transaction. A null or empty list writes nothing and only logs
        // which of the two cases occurred.
        List<UserInfo> users = new ArrayList<>();
        UserInfoDao userInfoDao;
        if (attendees != null && attendees.size() > 0) {
            userInfoDao = BelriLorApp.getDaoSession().getUserInfoDao();
            for (UserInfo attendee : attendees) {
                attendee.setAccountId(AppConfig.accountId);
                attendee.setUniqueId(ContactHelper.getInstance().userUniqueId(attendee));
                users.add(attendee);
            }
            // The list holds the same objects the caller passed in, so the caller's entities carry
            // the stamped account and unique ids afterwards.
            userInfoDao.insertOrReplaceInTx(users);
        } else if (attendees == null) {
            Log.logWithTag("jdoe", "DB插入时 服务端返回的UserInfoList为空");
        } else {
            Log.logWithTag("jdoe", "DB插入时 服务端返回的UserInfoList大小为0");
        }
    }

    /**
     * 插入单条或多条ContactInfo
     *
     * @param contacts ContactInfo
     */
    public void saveContactInfoList(List<ContactInfo> contacts) {
        ContactInfoDao contactInfoDao;

        // Contacts are stored exactly as given. No account id or unique id is set here, unlike
        // saveContactInfo, so rows that lack the account id are missed by the account-filtered
        // queries.
        if (contacts != null && contacts.size() > 0) {
            contactInfoDao = BelriLorApp.getDaoSession().getContactInfoDao();
            contactInfoDao.insertOrReplaceInTx(contacts);
        } else if (contacts == null) {
            Log.logWithTag("jdoe", "user的contactInfo:DB插入时给的数据集合为空");
        } else {
            Log.logWithTag("jdoe", "user的contactInfo:DB插入时给的数据集合大小为0");
        }
    }

    /**
     * 保存草稿 若已存在则覆盖
     *
     * @param draft
     */
    public void saveDraft(Draft draft) {
        DraftDao draftDao = BelriLorApp.getDaoSession().getDraftDao();

        // The current account overwrites whatever account the draft held. insertOrReplace then
        // replaces any row with the draft's key.
        draft.setAccount(AppConfig.accountId);

        draftDao.insertOrReplace(draft);
    }

    /**
     * 保存单聊记录
     *
     * @param record
     */
    public void saveSingleChatRecord(SingleChatRecord record) {
        SingleChatRecordDao recordDao = BelriLorApp.getDaoSession().getSingleChatRecordDao();

        // Stamped with the current account before the row is inserted or replaced by key.
        record.setAccountId(AppConfig.accountId);

        recordDao.insertOrReplace(record);
    }

    /**
     * 删除某个用户的UserInfo、联系人及presentation
     *
     * @param uId uid
     * @return 结果
     */
    public Observable<Integer> deleteUserData(String uId) {
        //delete user info

        deleteUserInfoById(uId);

        //delete contact info

        deleteContactInfos(uId);

        //delete user presentInfo

        deletePresentations(uId);

        // The three deletes run when this method is called, not on subscription, and 1 is emitted
        // whether or not any row was found.
        return Observable.just(1);
    }

    /**
     * 根据uid 删除user
     *
     * @param uid uid
     *
     * @return 删除成功/1 失败/0
     */
    private int deleteUserInfoById(String uid) {
        // Only the first matching row is removed. Returns 0 when the current account has no user
        // with this id.
        int result = 1; //删除成功

        UserInfoDao userInfoDao = BelriLorApp.getDaoSession().getUserInfoDao();

        List<UserInfo> list = userInfoDao.queryBuilder().where(UserInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(UserInfoDao.Properties.Id.eq(uid)).list();

        if (list.size() > 0) {
            userInfoDao.delete(list.get(0));
        } else {
            result = 0;
        }


        return result;
    }


    /**
     * 保存UserInfo
     *
     * @param userInfo
     */
    public long saveUserInfo(UserInfo userInfo) {
        // Null input writes nothing and returns -1; otherwise the result is the row id that
        // insertOrReplace reports.
        if (userInfo == null) {
            return -1;
        }

        UserInfoDao userInfoDao = BelriLorApp.getDaoSession().getUserInfoDao();

        List<UserBindInfo> userBindInfoList = userInfo.getUserBindInfoListForRam();

        // Bind rows are written in their own transaction before the user row, so a failure in the
        // user insert leaves them stored.
        // Each binding is keyed "accountId@bind_type" as in BaseActivity.saveData, so a binding saved
        // again replaces its row.
        if (userBindInfoList != null) {
            for (UserBindInfo bindInfo : userBindInfoList) {
                bindInfo.setUniqueId(AppConfig.accountId + "@" + bindInfo.getBind_type());
            }
            BelriLorApp.getDaoSession().getUserBindInfoDao().insertOrReplaceInTx(userBindInfoList);
        }

        // The unique id comes from ContactHelper and is computed before the account id is set on
        // this entity.
        userInfo.setUniqueId(ContactHelper.getInstance().userUniqueId(userInfo));
        userInfo.setAccountId(AppConfig.accountId);

        return userInfoDao.insertOrReplace(userInfo);

    }

    /**
     * 保存UserInfo及其联系人、presentation、会员信息
     *
     * The user row keeps the key of the row already stored for this account and user, so the rows
     * keyed by it stay linked. It is written as in saveUserInfo (bind rows first); the contact,
     * presentation and member plan held in memory then take the user's key, by which UserInfo
     * loads them. Returns -1 for null input, otherwise the user's row id.
     *
     * @param userInfo
     */
    public long saveFullUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return -1;
        }

        // Example: a stored row with _id 42 and an incoming entity with _id null leaves the entity
        // with _id 42. An entity that already has a key keeps it.
        if (userInfo.get_id() == null) {
            UserInfo localUser = BelriLorApp.getDaoSession().getUserInfoDao().queryBuilder()
                    .where(UserInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                    .where(UserInfoDao.Properties.Id.eq(userInfo.getId())).unique();
            if (localUser != null) {
                userInfo.set_id(localUser.get_id());
            }
        }

        long rowId = saveUserInfo(userInfo);

        ContactInfo contactInfo = userInfo.getContactInfoForRam();
        if (contactInfo != null) {
            // The contact's uid is set to the account and its contact_uid to the user. It is
            // written through saveContactInfo, which also sets its unique id, while the
            // presentation and member rows below go straight to their DAOs.
            contactInfo.set_id(rowId);
            contactInfo.setUid(AppConfig.accountId);
            contactInfo.setContact_uid(userInfo.getId());
            saveContactInfo(contactInfo);
        }

        UserPresentationInfo presentationInfo = userInfo.getPresentationForRam();
        if (presentationInfo != null) {
            presentationInfo.set_id(rowId);
            presentationInfo.setAccountId(AppConfig.accountId);
            presentationInfo.setUid(userInfo.getId());
            BelriLorApp.getDaoSession().getUserPresentationInfoDao().insertOrReplace(presentationInfo);
        }

        MineVIPDetail memberInfo = userInfo.getMemberInfoForRam();
        if (memberInfo != null) {
            memberInfo.set_id(rowId);
            memberInfo.setAccountId(AppConfig.accountId);
            BelriLorApp.getDaoSession().getMineVIPDetailDao().insertOrReplace(memberInfo);
        }

        return rowId;
    }

    /**
     * 更新UserInfo
     *
     * @param userInfo
     */
    public void updateUserInfo(UserInfo userInfo) {
        // A null user becomes an empty entity, and an empty id falls back to
        // AppConfig.currentUserId. greenDAO's update finds the row by the entity's key, not by
        // this id field, and writes every column.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        if (TextUtils.isEmpty(userInfo.getId())) {
            userInfo.setId(AppConfig.currentUserId);
        }

        BelriLorApp.getDaoSession().getUserInfoDao().update(userInfo);
    }

    /**
     * 沿用本地已有记录的主键，并保存或更新其联系人信息
     *
     * @param userInfo
     */
    public void syncUserInfo(UserInfo userInfo) {
        // Null input is ignored. The user row itself is never written here; only the user's key
        // and its contact row are synced.
        if (userInfo == null) {
            return;
        }
        userInfo.setAccountId(AppConfig.accountId);

        UserInfo localUser = BelriLorApp.getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(UserInfoDao.Properties.Id.eq(userInfo.getId())).unique();

        ContactInfo localContact = BelriLorApp.getDaoSession().getContactInfoDao().queryBuilder()
                .where(ContactInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(ContactInfoDao.Properties.UserId.eq(userInfo.getId())).unique();

        UserPresentationInfo localPresentation = BelriLorApp.getDaoSession().getUserPresentationInfoDao().queryBuilder()
                .where(UserPresentationInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(UserPresentationInfoDao.Properties.UserId.eq(userInfo.getId())).unique();

        MineVIPDetail localVipDetail = BelriLorApp.getDaoSession().getMineVIPDetailDao().queryBuilder()
                .where(MineVIPDetailDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(MineVIPDetailDao.Properties.UserId.eq(userInfo.getId())).unique();

        // The stored key is adopted only when it is non-null and non-zero; otherwise the incoming
        // entity keeps its own key.
        if (localUser != null && localUser.get_id() != null && localUser.get_id().longValue() != 0L) {
            userInfo.set_id(localUser.get_id());
        }

        Log.log("userinfo -id : " + userInfo.get_id());

        // An entity built outside greenDAO has no session. Attaching one lets greenDAO-generated
        // relation getters, which need a session, load related rows.
        if (userInfo.getDaoSession() == null) {
            userInfo.__setDaoSession(BelriLorApp.getDaoSession());
        }

        ContactInfo contactInfoForRam = userInfo.getContactInfoForRam();

        // With no stored contact, the in-memory contact is inserted with whatever key it holds.
        // With a stored contact, the in-memory one takes that row's key, and update overwrites the
        // row, so the user keeps a single contact row.
        if (localContact == null) {
            if (contactInfoForRam != null) {
                BelriLorApp.getDaoSession().getContactInfoDao().insertOrReplace(contactInfoForRam);
            }
        } else if (contactInfoForRam != null) {
            contactInfoForRam.set_id(localContact.get_id());
            BelriLorApp.getDaoSession().getContactInfoDao().update(contactInfoForRam);
        }
    }

    /**
     * 保存联系人
     *
     * @param contactInfo
     */
    public long saveContactInfo(ContactInfo contactInfo) {
        ContactInfoDao contactInfoDao = BelriLorApp.getDaoSession().getContactInfoDao();

        // The unique id is recomputed on every save, and insertOrReplace returns the row id that
        // was written.
        contactInfo.setUniqueId(ContactHelper.getInstance().contactUniqueId(contactInfo));

        return contactInfoDao.insertOrReplace(contactInfo);
    }

    /**
     * 删除联系人
     *
     * @param contactInfo
     */
    public void deleteContactInfos(String contactInfo) {
        // The parameter is the contact's user id. Every matching contact row of the current
        // account is deleted in one transaction.
        ContactInfoDao contactInfoDao = BelriLorApp.getDaoSession().getContactInfoDao();

        List<ContactInfo> results = contactInfoDao.queryBuilder()
                .where(ContactInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(ContactInfoDao.Properties.UserId.eq(contactInfo))
                .list();

        if (results == null) {
            return;
        }

        contactInfoDao.deleteInTx(results);
    }

    /**
     * 删除presentation
     *
     * @param userId uid
     */
    public void deletePresentations(String userId) {
        UserPresentationInfoDao presentationDao = BelriLorApp.getDaoSession().getUserPresentationInfoDao();

        List<UserPresentationInfo> results = presentationDao.queryBuilder()
                .where(UserPresentationInfoDao.Properties.AccountId.eq(AppConfig.accountId))
                .where(UserPresentationInfoDao.Properties.UserId.eq(userId)).list();

        // Every presentation row for this account and user is removed in one transaction.
        if (results != null) {
            presentationDao.deleteInTx(results);
        }
    }

    /**
     * 删除投诉信息
     *
     * @param complaintRequestBean
     *
     */
    public void deleteComplaint(ComplaintRequestBean complaintRequestBean) {

        // The key is derived the same way as in saveComplaint, so a complaint is found only if the
        // fields it is built from have not changed since the save. If nothing matches, nothing is
        // deleted.
        String uniqueKey = ContactHelper.getInstance().complaintUniqueId(complaintRequestBean);


        final ComplaintRequestBeanDao complaintDao = BelriLorApp.getDaoSession().getComplaintRequestBeanDao();

        ComplaintRequestBean delComplaint = complaintDao
                .queryBuilder()
                .where(ComplaintRequestBeanDao.Properties.UniqueId.eq(uniqueKey)).unique();

        if (delComplaint != null) {
            complaintDao.delete(delComplaint);
        }

    }


    /**
     * 保存投诉信息
     *
     * @param complaintRequestBean
     *
     */
    public void saveComplaint(ComplaintRequestBean complaintRequestBean) {

        ComplaintRequestBeanDao complaintDao = BelriLorApp.getDaoSession().getComplaintRequestBeanDao();

        // The unique id set here is the value deleteComplaint looks up. insertOrReplace overwrites
        // any row with the same key.
        complaintRequestBean.setUniqueId(ContactHelper.getInstance().complaintUniqueId(complaintRequestBean));

        complaintDao.insertOrReplace(complaintRequestBean);
    }

    /**
     * 保存表情类型
     */
    public void saveStickerCategory(StickerCategory category) {

        // A null category or a missing DAO is ignored without error.
        if (category == null) {
            return;
        }

        StickerCategoryDao stickerCategoryDao = BelriLorApp.getDaoSession().getStickerCategoryDao();

        if (stickerCategoryDao != null) {
            stickerCategoryDao.insertOrReplace(category);
        }
    }

    /**
     * 保存所有表情
     */
    public List<StickerInfo> saveStickers(List<StickerInfo> stickers, String account, String category) {

        // A null or empty list returns null rather than the stored stickers, so callers have to
        // handle null.
        if (stickers == null || stickers.size() <= 0) {
            return null;
        }

        StickerInfoDao stickerInfoDao = BelriLorApp.getDaoSession().getStickerInfoDao();

        if (stickerInfoDao != null) {
            // Stickers are written as given. The returned list holds only rows whose account and
            // category columns equal the arguments, newest first.
            stickerInfoDao.insertOrReplaceInTx(stickers);
        }

        return queryStickers(account, category);

    }

    /**
     * 删除单个用户的UserBindInfo
     *
     * @param userBindInfo
     */
    public void deleteUserBindInfo(UserBindInfo userBindInfo) {
        UserBindInfoDao userBindInfoDao = BelriLorApp.getDaoSession().getUserBindInfoDao();

        // A missing DAO or a null entity is silently ignored. The row is found by its uniqueId
        // ("accountId@bind_type"), since a binding handed between screens carries no row _id.
        if(userBindInfoDao==null || userBindInfo==null) return;

        userBindInfoDao.deleteInTx(userBindInfoDao.queryBuilder()
                .where(UserBindInfoDao.Properties.UniqueId.eq(userBindInfo.getUniqueId())).list());
    }

    /**
     * 删除对应表情组中的表情
     *
     */
    public List<StickerInfo> deleteStickers(String account, String category, List<String> titles) {
        StickerInfoDao stickerInfoDao = BelriLorApp.getDaoSession().getStickerInfoDao();

        if (stickerInfoDao != null) {

            // One lookup per title. A title that matches several rows in the category makes
            // unique() throw, and an unmatched title is skipped.
            for (int i = 0; i < titles.size(); i++) {

                String title = titles.get(i);

                StickerInfo entity = stickerInfoDao.queryBuilder()
                        .where(StickerInfoDao.Properties.Account.eq(account))
                        .where(StickerInfoDao.Properties.Category.eq(category))
                        .where(StickerInfoDao.Properties.Title.eq(title))
                        .unique();

                if (entity != null) {
                    stickerInfoDao.delete(entity);
                }
            }

            // Returns the category's remaining stickers, newest first. The method returns null
            // only when the DAO is missing.
            return queryStickers(account, category);
        }

        return null;
    }

}
