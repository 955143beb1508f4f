/*
 * Holds one user's profile, account settings and display flags as a greenDAO entity that can also
 * be passed between Android components as a Parcelable. Plain fields are filled by the all-values
 * constructor, the setters, createUserInfo or the Parcel constructor. The VIP detail, contact
 * record, presentation and three lists (followed users, rich-text profile items, bind entries) are
 * loaded lazily through the attached DaoSession and cached in fields. A relation getter with
 * nothing usable cached, and delete/refresh/update, throw DaoException until __setDaoSession
 * attaches a session. writeToParcel and the Parcel constructor share one fixed field order, and
 * the *ForRam accessors read or replace cached relations without touching the database.
 */
package com.belrilor.android.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.vip.MineVIPDetail;
import com.belrilor.android.data.db.DaoSession;
import com.belrilor.android.data.db.UserInfoDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Implements Cloneable so that clone() can rely on Object.clone for a field-by-field copy instead
 * of getting CloneNotSupportedException.
 */
public class UserInfo implements Parcelable, Cloneable {

    /**
     * The _id value that contactInfo was last loaded or set for; getContactInfo reloads whenever
     * this is null or differs from the current _id. Being transient, it is skipped by Java
     * serialization, and writeToParcel does not write it either.
     */
    private transient Long contactInfo__resolvedKey;

    /**
     * Session used by the lazy relation getters; null while the entity is detached, and then any
     * getter that needs to query throws DaoException. __setDaoSession sets it together with myDao;
     * setDaoSession sets it alone.
     */
    private transient DaoSession daoSession;

    /**
     * The _id value member_info was resolved for, compared with _id on each getMember_info call;
     * for example, resolved 5 with _id still 5 returns the cached object without a query.
     */
    private transient Long member_info__resolvedKey;

    /**
     * DAO that delete, refresh and update forward to; those three throw DaoException while it is
     * null.
     */
    private transient UserInfoDao myDao;

    /**
     * The _id value presentation was resolved for; getPresentation queries again when this is null
     * or not equal to _id.
     */
    private transient Long presentation__resolvedKey;

    /**
     * Nullable local key that is also the lookup key for member_info, contactInfo and presentation
     * and the parent key for the brief_follows, profile_richtext and bind_field queries, so
     * changing it redirects all of them.
     */
    private Long _id;

    private String id;

    private String accountId;

    private String nickname;

    private String nickname_initials;

    private String nickname_pinyin;

    private String avatar;

    private String create_timestamp;

    private String update_timestamp;

    private String last_login_timestamp;

    private String country_code;

    private String invite_code;

    private String follow_num;

    private String lastview_bill_timestamp;

    private String menuunread;

    private String beginnerguide;

    private String favguide;

    private String fans_num;

    private String blocked;

    private String register_ip;

    private String init_fans_num;

    private String real_actived;

    private String minimal_redenvelope;

    private String minimal_audiochat;

    private String minimal_videochat;

    private String audiochat_switch;

    private String videochat_switch;

    private int push;

    private int pushdetail;

    private int im_toll_switch;

    private String nap_end_timestamp;

    private int consult_agreement_id;

    private String setpass;

    private String username;

    private String username_original;

    private String password;

    private String passsalt;

    private String sex;

    private String age;

    private String birthday;

    private String country;

    private String province;

    private String area;

    private String profile;

    private int haspresentation;

    private String setpasswd;

    private String data_type;

    private int v_status;

    private List<String> v_info;

    private String v_timestamp;

    private int follows_privilege;

    private int contact_status;

    private int member_selling;

    private int is_my_member;

    private int paynotice_status;

    /**
     * Like followernum below, this is not a constructor argument; only its setter, the Parcel
     * constructor and clone fill it.
     */
    private String haveNewFollwers;

    private String followernum;

    /**
     * Followed users as full UserInfo objects; null means not loaded yet, so the next
     * getBrief_follows call queries. Nested entries are parceled recursively through CREATOR.
     */
    private List<UserInfo> brief_follows;

    private int mps_subscribe_status;

    private int im_member_only;

    private int member_recruit;

    /**
     * Cached to-one VIP detail, reused by getMember_info only while member_info__resolvedKey
     * equals _id.
     */
    private MineVIPDetail member_info;

    private int nap_status;

    private String nap_notice_string;

    private String nap_opposite_notice_string;

    private List<String> topics;

    private List<String> profile_pics;

    private String experience;

    /**
     * Rich-text profile items; null means the next getProfile_richtext call queries them by _id.
     */
    private List<UserInfoProfileRichText> profile_richtext;

    private int im_toll_grey;

    private String im_toll_notice_string;

    private String button_string;

    private String agreement_url;

    private int userType;

    private boolean isFirstInStarUsers;

    private boolean isFirstInNormalUsers;

    /**
     * Not a constructor argument, so the all-values constructor leaves it false; parceling, clone
     * and createUserInfo carry it.
     */
    private boolean isFirstInMutualUsers;

    private String firstChar;

    private int headIndex;

    private boolean isStarUser;

    private boolean isBlack;

    private boolean isGroup;

    //是否为第一次聊天
    private boolean isFirstChat;

    //通讯录中的id
    private Long contactId;

    /**
     * Bound-account entries; null means getBind_field will query them, while the *ForRam accessors
     * read or replace the list without any query.
     */
    private List<UserBindInfo> bind_field;

    /**
     * Cached to-one contact record, reused by getContactInfo while contactInfo__resolvedKey equals
     * _id.
     */
    private ContactInfo contactInfo;

    /**
     * Cached to-one presentation record, reused by getPresentation while presentation__resolvedKey
     * equals _id.
     */
    private UserPresentationInfo presentation;

    private String uniqueId;

    /**
     * Assigns each value it is given and nothing else. The relation fields and lists stay null,
     * haveNewFollwers, followernum and isFirstInMutualUsers keep their defaults, and no DaoSession
     * is attached, so the relation getters throw until __setDaoSession runs.
     */
    public UserInfo(Long _id, String id, String accountId, String nickname, String nickname_initials,
                    String nickname_pinyin, String avatar, String create_timestamp, String update_timestamp,
                    String last_login_timestamp, String country_code, String invite_code,
                    String follow_num, String lastview_bill_timestamp, String menuunread,
                    String beginnerguide, String favguide, String fans_num, String blocked,
                    String register_ip, String init_fans_num, String real_actived, String minimal_redenvelope,
                    String minimal_audiochat, String minimal_videochat, String audiochat_switch,
                    String videochat_switch, int push, int pushdetail, int im_toll_switch,
                    String nap_end_timestamp, int consult_agreement_id, String setpass, String username,
                    String username_original, String password, String passsalt, String sex, String age,
                    String birthday, String country, String province, String area, String profile,
                    int haspresentation, String setpasswd, String data_type, int v_status,
                    List<String> v_info, String v_timestamp, int follows_privilege, int contact_status,
                    int member_selling, int is_my_member, int paynotice_status, int mps_subscribe_status,
                    int im_member_only, int member_recruit, int nap_status, String nap_notice_string,
                    String nap_opposite_notice_string, List<String> topics, List<String> profile_pics,
                    String experience, int im_toll_grey, String im_toll_notice_string,
                    String button_string, String agreement_url, int userType, boolean isFirstInStarUsers,
                    boolean isFirstInNormalUsers, String firstChar, int headIndex, boolean isStarUser,
                    boolean isBlack, boolean isGroup, boolean isFirstChat, Long contactId,
                    String uniqueId) {
        this._id = _id;
        this.id = id;
        this.accountId = accountId;
        this.nickname = nickname;
        this.nickname_initials = nickname_initials;
        this.nickname_pinyin = nickname_pinyin;
        this.avatar = avatar;
        this.create_timestamp = create_timestamp;
        this.update_timestamp = update_timestamp;
        this.last_login_timestamp = last_login_timestamp;
        this.country_code = country_code;
        this.invite_code = invite_code;
        this.follow_num = follow_num;
        this.lastview_bill_timestamp = lastview_bill_timestamp;
        this.menuunread = menuunread;
        this.beginnerguide = beginnerguide;
        this.favguide = favguide;
        this.fans_num = fans_num;
        this.blocked = blocked;
        this.register_ip = register_ip;
        this.init_fans_num = init_fans_num;
        this.real_actived = real_actived;
        this.minimal_redenvelope = minimal_redenvelope;
        this.minimal_audiochat = minimal_audiochat;
        this.minimal_videochat = minimal_videochat;
        this.audiochat_switch = audiochat_switch;
        this.videochat_switch = videochat_switch;
        this.push = push;
        this.pushdetail = pushdetail;
        this.im_toll_switch = im_toll_switch;
        this.nap_end_timestamp = nap_end_timestamp;
        this.consult_agreement_id = consult_agreement_id;
        this.setpass = setpass;
        this.username = username;
        this.username_original = username_original;
        this.password = password;
        this.passsalt = passsalt;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.country = country;
        this.province = province;
        this.area = area;
        this.profile = profile;
        this.haspresentation = haspresentation;
        this.setpasswd = setpasswd;
        this.data_type = data_type;
        this.v_status = v_status;
        this.v_info = v_info;
        this.v_timestamp = v_timestamp;
        this.follows_privilege = follows_privilege;
        this.contact_status = contact_status;
        this.member_selling = member_selling;
        this.is_my_member = is_my_member;
        this.paynotice_status = paynotice_status;
        this.mps_subscribe_status = mps_subscribe_status;
        this.im_member_only = im_member_only;
        this.member_recruit = member_recruit;
        this.nap_status = nap_status;
        this.nap_notice_string = nap_notice_string;
        this.nap_opposite_notice_string = nap_opposite_notice_string;
        this.topics = topics;
        this.profile_pics = profile_pics;
        this.experience = experience;
        this.im_toll_grey = im_toll_grey;
        this.im_toll_notice_string = im_toll_notice_string;
        this.button_string = button_string;
        this.agreement_url = agreement_url;
        this.userType = userType;
        this.isFirstInStarUsers = isFirstInStarUsers;
        this.isFirstInNormalUsers = isFirstInNormalUsers;
        this.firstChar = firstChar;
        this.headIndex = headIndex;
        this.isStarUser = isStarUser;
        this.isBlack = isBlack;
        this.isGroup = isGroup;
        this.isFirstChat = isFirstChat;
        this.contactId = contactId;
        this.uniqueId = uniqueId;
    }

    /**
     * Leaves every field at its Java default (null references, zero ints, false flags) and the
     * entity detached; callers fill it through setters or createUserInfo.
     */
    public UserInfo() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each read must match the write
     * at the same position, so adding, removing or reordering a field needs the same change in
     * both methods, or every later field is read from the wrong bytes. Resolved keys, session and
     * DAO are not read, so the result is detached.
     */
    protected UserInfo(Parcel in) {
        // A presence byte comes before the nullable Long: 0 restores null, and any other value is
        // followed by the long itself, matching the 0/1 byte that writeToParcel emits.
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        id = in.readString();
        accountId = in.readString();
        nickname = in.readString();
        nickname_initials = in.readString();
        nickname_pinyin = in.readString();
        avatar = in.readString();
        create_timestamp = in.readString();
        update_timestamp = in.readString();
        last_login_timestamp = in.readString();
        country_code = in.readString();
        invite_code = in.readString();
        follow_num = in.readString();
        lastview_bill_timestamp = in.readString();
        menuunread = in.readString();
        beginnerguide = in.readString();
        favguide = in.readString();
        fans_num = in.readString();
        blocked = in.readString();
        register_ip = in.readString();
        init_fans_num = in.readString();
        real_actived = in.readString();
        minimal_redenvelope = in.readString();
        minimal_audiochat = in.readString();
        minimal_videochat = in.readString();
        audiochat_switch = in.readString();
        videochat_switch = in.readString();
        push = in.readInt();
        pushdetail = in.readInt();
        im_toll_switch = in.readInt();
        nap_end_timestamp = in.readString();
        consult_agreement_id = in.readInt();
        setpass = in.readString();
        username = in.readString();
        username_original = in.readString();
        password = in.readString();
        passsalt = in.readString();
        sex = in.readString();
        age = in.readString();
        birthday = in.readString();
        country = in.readString();
        province = in.readString();
        area = in.readString();
        profile = in.readString();
        haspresentation = in.readInt();
        setpasswd = in.readString();
        data_type = in.readString();
        v_status = in.readInt();
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // comes back as null rather than as an empty list.
        v_info = in.createStringArrayList();
        v_timestamp = in.readString();
        follows_privilege = in.readInt();
        contact_status = in.readInt();
        member_selling = in.readInt();
        is_my_member = in.readInt();
        paynotice_status = in.readInt();
        haveNewFollwers = in.readString();
        followernum = in.readString();
        // Each followed user is rebuilt through this class's own CREATOR, so nested entries go
        // through this same constructor recursively.
        brief_follows = in.createTypedArrayList(UserInfo.CREATOR);
        mps_subscribe_status = in.readInt();
        im_member_only = in.readInt();
        member_recruit = in.readInt();
        // The class loader passed in lets the Parcel instantiate the nested Parcelable type that
        // writeParcelable recorded.
        member_info = in.readParcelable(MineVIPDetail.class.getClassLoader());
        nap_status = in.readInt();
        nap_notice_string = in.readString();
        nap_opposite_notice_string = in.readString();
        topics = in.createStringArrayList();
        profile_pics = in.createStringArrayList();
        experience = in.readString();
        profile_richtext = in.createTypedArrayList(UserInfoProfileRichText.CREATOR);
        im_toll_grey = in.readInt();
        im_toll_notice_string = in.readString();
        button_string = in.readString();
        agreement_url = in.readString();
        userType = in.readInt();
        // Booleans travel as single bytes; any non-zero byte reads back as true.
        isFirstInStarUsers = in.readByte() != 0;
        isFirstInNormalUsers = in.readByte() != 0;
        isFirstInMutualUsers = in.readByte() != 0;
        firstChar = in.readString();
        headIndex = in.readInt();
        isStarUser = in.readByte() != 0;
        isBlack = in.readByte() != 0;
        isGroup = in.readByte() != 0;
        isFirstChat = in.readByte() != 0;
        // Same presence-byte scheme as _id, here for the nullable contactId.
        if (in.readByte() == 0) {
            contactId = null;
        } else {
            contactId = in.readLong();
        }
        bind_field = in.createTypedArrayList(UserBindInfo.CREATOR);
        // contactInfo and presentation come back without their resolved keys. If the entity is
        // later attached to a session, getContactInfo and getPresentation therefore query again
        // and replace these values.
        contactInfo = in.readParcelable(ContactInfo.class.getClassLoader());
        presentation = in.readParcelable(UserPresentationInfo.class.getClassLoader());
        uniqueId = in.readString();
    }

    /**
     * Copies a fixed subset of identity, profile and display fields from other onto this instance
     * and returns this for chaining. Everything not listed keeps its current value: counters,
     * switches, timestamps other than last login, lists, relations and session. A null other
     * throws NullPointerException at the first read.
     */
    public UserInfo createUserInfo(UserInfo other) {
        this._id = other._id;
        this.username = other.username;
        this.nickname = other.nickname;
        this.nickname_initials = other.nickname_initials;
        this.nickname_pinyin = other.nickname_pinyin;
        this.avatar = other.avatar;
        this.sex = other.sex;
        this.age = other.age;
        this.birthday = other.birthday;
        this.country = other.country;
        this.province = other.province;
        this.area = other.area;
        this.profile = other.profile;
        this.last_login_timestamp = other.last_login_timestamp;
        this.userType = other.userType;
        this.isFirstInStarUsers = other.isFirstInStarUsers;
        this.isFirstInNormalUsers = other.isFirstInNormalUsers;
        this.firstChar = other.firstChar;
        this.headIndex = other.headIndex;
        this.isStarUser = other.isStarUser;
        this.isBlack = other.isBlack;
        this.isGroup = other.isGroup;
        this.data_type = other.data_type;
        this.username_original = other.username_original;
        this.setpasswd = other.setpasswd;
        this.id = other.id;
        this.accountId = other.accountId;
        this.contactId = other.contactId;
        this.is_my_member = other.is_my_member;
        this.isFirstInMutualUsers = other.isFirstInMutualUsers;
        return this;
    }

    /**
     * Returns a shallow copy. Lists and related objects are shared with the original, so mutating
     * a list through the copy changes both. Callers must cast the Object result.
     */
    @Override
    public Object clone() {
        Object object = null;

        try {
            // Object.clone copies every field value as it stands; transient has no effect here, so
            // the copy keeps the same session, DAO and resolved keys.
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Null only if the catch above ran, which Object.clone does not do for a class
        // implementing Cloneable.
        return object;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname_initials() {
        return this.nickname_initials;
    }

    public void setNickname_initials(String nickname_initials) {
        this.nickname_initials = nickname_initials;
    }

    public String getNickname_pinyin() {
        return this.nickname_pinyin;
    }

    public void setNickname_pinyin(String nickname_pinyin) {
        this.nickname_pinyin = nickname_pinyin;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreate_timestamp() {
        return this.create_timestamp;
    }

    public void setCreate_timestamp(String create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public String getUpdate_timestamp() {
        return this.update_timestamp;
    }

    public void setUpdate_timestamp(String update_timestamp) {
        this.update_timestamp = update_timestamp;
    }

    public String getLast_login_timestamp() {
        return this.last_login_timestamp;
    }

    public void setLast_login_timestamp(String last_login_timestamp) {
        this.last_login_timestamp = last_login_timestamp;
    }

    public String getCountry_code() {
        return this.country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getInvite_code() {
        return this.invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getFollow_num() {
        return this.follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getLastview_bill_timestamp() {
        return this.lastview_bill_timestamp;
    }

    public void setLastview_bill_timestamp(String lastview_bill_timestamp) {
        this.lastview_bill_timestamp = lastview_bill_timestamp;
    }

    public String getMenuunread() {
        return this.menuunread;
    }

    public void setMenuunread(String menuunread) {
        this.menuunread = menuunread;
    }

    public String getBeginnerguide() {
        return this.beginnerguide;
    }

    public void setBeginnerguide(String beginnerguide) {
        this.beginnerguide = beginnerguide;
    }

    public String getFavguide() {
        return this.favguide;
    }

    public void setFavguide(String favguide) {
        this.favguide = favguide;
    }

    public String getFans_num() {
        return this.fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getBlocked() {
        return this.blocked;
    }

    public void setBlocked(String blocked) {
        this.blocked = blocked;
    }

    public String getRegister_ip() {
        return this.register_ip;
    }

    public void setRegister_ip(String register_ip) {
        this.register_ip = register_ip;
    }

    public String getInit_fans_num() {
        return this.init_fans_num;
    }

    public void setInit_fans_num(String init_fans_num) {
        this.init_fans_num = init_fans_num;
    }

    public String getReal_actived() {
        return this.real_actived;
    }

    public void setReal_actived(String real_actived) {
        this.real_actived = real_actived;
    }

    public String getMinimal_redenvelope() {
        return this.minimal_redenvelope;
    }

    public void setMinimal_redenvelope(String minimal_redenvelope) {
        this.minimal_redenvelope = minimal_redenvelope;
    }

    public String getMinimal_audiochat() {
        return this.minimal_audiochat;
    }

    public void setMinimal_audiochat(String minimal_audiochat) {
        this.minimal_audiochat = minimal_audiochat;
    }

    public String getMinimal_videochat() {
        return this.minimal_videochat;
    }

    public void setMinimal_videochat(String minimal_videochat) {
        this.minimal_videochat = minimal_videochat;
    }

    public String getAudiochat_switch() {
        return this.audiochat_switch;
    }

    public void setAudiochat_switch(String audiochat_switch) {
        this.audiochat_switch = audiochat_switch;
    }

    public String getVideochat_switch() {
        return this.videochat_switch;
    }

    public void setVideochat_switch(String videochat_switch) {
        this.videochat_switch = videochat_switch;
    }

    public int getPush() {
        return this.push;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public int getPushdetail() {
        return this.pushdetail;
    }

    public void setPushdetail(int pushdetail) {
        this.pushdetail = pushdetail;
    }

    public int getIm_toll_switch() {
        return this.im_toll_switch;
    }

    public void setIm_toll_switch(int im_toll_switch) {
        this.im_toll_switch = im_toll_switch;
    }

    public String getNap_end_timestamp() {
        return this.nap_end_timestamp;
    }

    public void setNap_end_timestamp(String nap_end_timestamp) {
        this.nap_end_timestamp = nap_end_timestamp;
    }

    public int getConsult_agreement_id() {
        return this.consult_agreement_id;
    }

    public void setConsult_agreement_id(int consult_agreement_id) {
        this.consult_agreement_id = consult_agreement_id;
    }

    public String getSetpass() {
        return this.setpass;
    }

    public void setSetpass(String setpass) {
        this.setpass = setpass;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername_original() {
        return this.username_original;
    }

    public void setUsername_original(String username_original) {
        this.username_original = username_original;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasssalt() {
        return this.passsalt;
    }

    public void setPasssalt(String passsalt) {
        this.passsalt = passsalt;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return this.age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProfile() {
        return this.profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getHaspresentation() {
        return this.haspresentation;
    }

    public void setHaspresentation(int haspresentation) {
        this.haspresentation = haspresentation;
    }

    public String getSetpasswd() {
        return this.setpasswd;
    }

    public void setSetpasswd(String setpasswd) {
        this.setpasswd = setpasswd;
    }

    public String getData_type() {
        return this.data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public int getV_status() {
        return this.v_status;
    }

    public void setV_status(int v_status) {
        this.v_status = v_status;
    }

    public List<String> getV_info() {
        return this.v_info;
    }

    public void setV_info(List<String> v_info) {
        this.v_info = v_info;
    }

    /**
     * Clears the cached followed-users list so the next getBrief_follows queries again;
     * synchronized to match the lock getBrief_follows takes when storing its result.
     */
    public synchronized void resetBrief_follows() {
        brief_follows = null;
    }

    /**
     * Replaces the in-memory list only; nothing is written to the database, and a non-null value
     * here stops getBrief_follows from querying.
     */
    public void setBrief_follows(List<UserInfo> brief_follows) {
        this.brief_follows = brief_follows;
    }

    public String getV_timestamp() {
        return this.v_timestamp;
    }

    public void setV_timestamp(String v_timestamp) {
        this.v_timestamp = v_timestamp;
    }

    public int getFollows_privilege() {
        return this.follows_privilege;
    }

    public void setFollows_privilege(int follows_privilege) {
        this.follows_privilege = follows_privilege;
    }

    public int getContact_status() {
        return this.contact_status;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public int getMember_selling() {
        return this.member_selling;
    }

    public void setMember_selling(int member_selling) {
        this.member_selling = member_selling;
    }

    public int getIs_my_member() {
        return this.is_my_member;
    }

    public void setIs_my_member(int is_my_member) {
        this.is_my_member = is_my_member;
    }

    public int getPaynotice_status() {
        return this.paynotice_status;
    }

    public void setPaynotice_status(int paynotice_status) {
        this.paynotice_status = paynotice_status;
    }

    public String getHaveNewFollwers() {
        return this.haveNewFollwers;
    }

    public void setHaveNewFollwers(String haveNewFollwers) {
        this.haveNewFollwers = haveNewFollwers;
    }

    public String getFollowernum() {
        return followernum;
    }

    public void setFollowernum(String followernum) {
        this.followernum = followernum;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<UserInfo> getBrief_follows() {
        // Only a null list triggers a query, so a list that is empty once loaded or set is
        // returned as is until resetBrief_follows clears it.
        if (brief_follows == null) {
            final DaoSession daoSession = this.daoSession;
            // Checked only when a query is needed; an already cached list is returned even by a
            // detached entity.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserInfoDao targetDao = daoSession.getUserInfoDao();
            // The query runs outside the lock, so concurrent callers do not hold it during
            // database access. _id is the parent key: for example, _id 5 loads the followed users
            // recorded under 5.
            List<UserInfo> brief_followsNew = targetDao._queryUserInfo_Brief_follows(_id);
            synchronized (this) {
                // Re-checked under the lock: if another thread or setBrief_follows stored a list
                // in the meantime, that list is kept and this query result is dropped.
                if (brief_follows == null) {
                    brief_follows = brief_followsNew;
                }
            }
        }
        return brief_follows;
    }

    public int getMps_subscribe_status() {
        return this.mps_subscribe_status;
    }

    public void setMps_subscribe_status(int mps_subscribe_status) {
        this.mps_subscribe_status = mps_subscribe_status;
    }

    public int getIm_member_only() {
        return this.im_member_only;
    }

    public void setIm_member_only(int im_member_only) {
        this.im_member_only = im_member_only;
    }

    public int getMember_recruit() {
        return this.member_recruit;
    }

    public void setMember_recruit(int member_recruit) {
        this.member_recruit = member_recruit;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MineVIPDetail getMember_info() {
        // Reads _id once, so the comparison, the load and the stored resolved key all use the same
        // value even if _id changes meanwhile.
        Long __key = this._id;
        // Reload case: the resolved key is null (never loaded) or differs from _id. With resolved
        // key 5 and _id 5 the query is skipped; after setContactInfo changes _id to 9, the next
        // call loads key 9. While _id is null the resolved key stays null, so every call queries
        // again.
        if (member_info__resolvedKey == null || !member_info__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads the VIP detail whose key equals this entity's _id; a missing row leaves
            // member_info null, and that null is cached under the key.
            MineVIPDetail member_infoNew = daoSession.getMineVIPDetailDao().load(__key);
            synchronized (this) {
                // Unlike the to-many getters, this overwrites without re-checking, so under
                // concurrency the load that finishes last wins.
                member_info = member_infoNew;
                member_info__resolvedKey = __key;
            }
        }
        return member_info;
    }

    /**
     * Returns the cached object with no session check and no query, so it works on detached or
     * parceled instances; getMemberInfoForRam below returns the same field.
     */
    public MineVIPDetail getMember_infoFromRam() {
        return member_info;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setMember_info(MineVIPDetail member_info) {
        // Stores the object, adopts its _id as this entity's _id and marks it resolved; passing
        // null sets _id to null. Because contactInfo and presentation key on the same _id, their
        // resolved keys may no longer match afterwards, and then their getters query again.
        synchronized (this) {
            this.member_info = member_info;
            _id = member_info == null ? null : member_info.get_id();
            member_info__resolvedKey = _id;
        }
    }

    public int getNap_status() {
        return this.nap_status;
    }

    public void setNap_status(int nap_status) {
        this.nap_status = nap_status;
    }

    public String getNap_notice_string() {
        return this.nap_notice_string;
    }

    public void setNap_notice_string(String nap_notice_string) {
        this.nap_notice_string = nap_notice_string;
    }

    public String getNap_opposite_notice_string() {
        return nap_opposite_notice_string;
    }

    public void setNap_opposite_notice_string(String nap_opposite_notice_string) {
        this.nap_opposite_notice_string = nap_opposite_notice_string;
    }

    public List<String> getTopics() {
        return this.topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public List<String> getProfile_pics() {
        return this.profile_pics;
    }

    public void setProfile_pics(List<String> profile_pics) {
        this.profile_pics = profile_pics;
    }

    public String getExperience() {
        return this.experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<UserInfoProfileRichText> getProfile_richtext() {
        // Same lazy scheme as getBrief_follows: it queries only while the list is null, checks for
        // detachment only when querying, and locks only to store the result.
        if (profile_richtext == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<UserInfoProfileRichText> profile_richtextNew = daoSession.getUserInfoProfileRichTextDao()._queryUserInfo_Profile_richtext(this._id);
            synchronized (this) {
                // The first list stored wins; a list set in the meantime is kept and this result
                // is dropped.
                if (this.profile_richtext == null) {
                    this.profile_richtext = profile_richtextNew;
                }
            }
        }
        return this.profile_richtext;
    }

    /**
     * Forces the next getProfile_richtext call to query again.
     */
    public synchronized void resetProfile_richtext() {
        profile_richtext = null;
    }

    /**
     * Not synchronized, unlike the reset; a non-null value suppresses the lazy query in
     * getProfile_richtext.
     */
    public void setProfile_richtext(List<UserInfoProfileRichText> profile_richtext) {
        this.profile_richtext = profile_richtext;
    }

    public int getIm_toll_grey() {
        return this.im_toll_grey;
    }

    public void setIm_toll_grey(int im_toll_grey) {
        this.im_toll_grey = im_toll_grey;
    }

    public String getIm_toll_notice_string() {
        return this.im_toll_notice_string;
    }

    public void setIm_toll_notice_string(String im_toll_notice_string) {
        this.im_toll_notice_string = im_toll_notice_string;
    }

    public String getButton_string() {
        return this.button_string;
    }

    public void setButton_string(String button_string) {
        this.button_string = button_string;
    }

    public String getAgreement_url() {
        return this.agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isFirstInStarUsers() {
        return isFirstInStarUsers;
    }

    public void setFirstInStarUsers(boolean firstInStarUsers) {
        this.isFirstInStarUsers = firstInStarUsers;
    }

    public boolean isFirstInNormalUsers() {
        return isFirstInNormalUsers;
    }

    public void setFirstInNormalUsers(boolean firstInNormalUsers) {
        this.isFirstInNormalUsers = firstInNormalUsers;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public int getHeadIndex() {
        return headIndex;
    }

    public void setHeadIndex(int headIndex) {
        this.headIndex = headIndex;
    }

    public boolean isStarUser() {
        return isStarUser;
    }

    public void setStarUser(boolean starUser) {
        isStarUser = starUser;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<UserBindInfo> getBind_field() {
        if (bind_field == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads the bind entries whose parent key is _id, outside the lock like the other
            // to-many getters.
            List<UserBindInfo> bind_fieldNew = daoSession.getUserBindInfoDao()._queryUserInfo_Bind_field(this._id);
            synchronized (this) {
                if (this.bind_field == null) {
                    this.bind_field = bind_fieldNew;
                }
            }
        }
        return this.bind_field;
    }

    /**
     * Forces the next getBind_field call to query again.
     */
    public synchronized void resetBind_field() {
        bind_field = null;
    }

    public void setBind_field(List<UserBindInfo> bind_field) {
        this.bind_field = bind_field;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes every plain field plus the cached relations, in exactly the order the Parcel
        // constructor reads them. Relations are read straight from the fields, not through the
        // lazy getters, so unloaded relations are written as null and no database access happens
        // here.
        if (_id == null) {
            // 0 marks a null _id; 1 is followed by the value.
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(_id);
        }
        parcel.writeString(id);
        parcel.writeString(accountId);
        parcel.writeString(nickname);
        parcel.writeString(nickname_initials);
        parcel.writeString(nickname_pinyin);
        parcel.writeString(avatar);
        parcel.writeString(create_timestamp);
        parcel.writeString(update_timestamp);
        parcel.writeString(last_login_timestamp);
        parcel.writeString(country_code);
        parcel.writeString(invite_code);
        parcel.writeString(follow_num);
        parcel.writeString(lastview_bill_timestamp);
        parcel.writeString(menuunread);
        parcel.writeString(beginnerguide);
        parcel.writeString(favguide);
        parcel.writeString(fans_num);
        parcel.writeString(blocked);
        parcel.writeString(register_ip);
        parcel.writeString(init_fans_num);
        parcel.writeString(real_actived);
        parcel.writeString(minimal_redenvelope);
        parcel.writeString(minimal_audiochat);
        parcel.writeString(minimal_videochat);
        parcel.writeString(audiochat_switch);
        parcel.writeString(videochat_switch);
        parcel.writeInt(push);
        parcel.writeInt(pushdetail);
        parcel.writeInt(im_toll_switch);
        parcel.writeString(nap_end_timestamp);
        parcel.writeInt(consult_agreement_id);
        parcel.writeString(setpass);
        parcel.writeString(username);
        parcel.writeString(username_original);
        parcel.writeString(password);
        parcel.writeString(passsalt);
        parcel.writeString(sex);
        parcel.writeString(age);
        parcel.writeString(birthday);
        parcel.writeString(country);
        parcel.writeString(province);
        parcel.writeString(area);
        parcel.writeString(profile);
        parcel.writeInt(haspresentation);
        parcel.writeString(setpasswd);
        parcel.writeString(data_type);
        parcel.writeInt(v_status);
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList restores that difference.
        parcel.writeStringList(v_info);
        parcel.writeString(v_timestamp);
        parcel.writeInt(follows_privilege);
        parcel.writeInt(contact_status);
        parcel.writeInt(member_selling);
        parcel.writeInt(is_my_member);
        parcel.writeInt(paynotice_status);
        parcel.writeString(haveNewFollwers);
        parcel.writeString(followernum);
        // Each followed UserInfo is written by its own writeToParcel, so nested follows are
        // included recursively.
        parcel.writeTypedList(brief_follows);
        parcel.writeInt(mps_subscribe_status);
        parcel.writeInt(im_member_only);
        parcel.writeInt(member_recruit);
        // writeParcelable also records the class name, which readParcelable resolves with the
        // given class loader; the flags i are passed on to the nested object.
        parcel.writeParcelable(member_info, i);
        parcel.writeInt(nap_status);
        parcel.writeString(nap_notice_string);
        parcel.writeString(nap_opposite_notice_string);
        parcel.writeStringList(topics);
        parcel.writeStringList(profile_pics);
        parcel.writeString(experience);
        parcel.writeTypedList(profile_richtext);
        parcel.writeInt(im_toll_grey);
        parcel.writeString(im_toll_notice_string);
        parcel.writeString(button_string);
        parcel.writeString(agreement_url);
        parcel.writeInt(userType);
        // Booleans become bytes of 1 or 0.
        parcel.writeByte((byte) (isFirstInStarUsers ? 1 : 0));
        parcel.writeByte((byte) (isFirstInNormalUsers ? 1 : 0));
        parcel.writeByte((byte) (isFirstInMutualUsers ? 1 : 0));
        parcel.writeString(firstChar);
        parcel.writeInt(headIndex);
        parcel.writeByte((byte) (isStarUser ? 1 : 0));
        parcel.writeByte((byte) (isBlack ? 1 : 0));
        parcel.writeByte((byte) (isGroup ? 1 : 0));
        parcel.writeByte((byte) (isFirstChat ? 1 : 0));
        if (contactId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(contactId);
        }
        // bind_field, contactInfo and presentation are written as cached; the session, DAO and
        // resolved keys are not written.
        parcel.writeTypedList(bind_field);
        parcel.writeParcelable(contactInfo, i);
        parcel.writeParcelable(presentation, i);
        parcel.writeString(uniqueId);
    }

    /**
     * isFirstChat has two accessor pairs, this one and getIsFirstChat/setIsFirstChat further down,
     * and both work on the same field.
     */
    public boolean isFirstChat() {
        return isFirstChat;
    }

    public void setFirstChat(boolean firstChat) {
        isFirstChat = firstChat;
    }

    /**
     * The getIs.../setIs... methods from here on duplicate the is.../set... accessors above for
     * the same fields, so either naming reads and writes one value.
     */
    public boolean getIsFirstInNormalUsers() {
        return this.isFirstInNormalUsers;
    }

    public void setIsFirstInNormalUsers(boolean isFirstInNormalUsers) {
        this.isFirstInNormalUsers = isFirstInNormalUsers;
    }

    public boolean getIsFirstInStarUsers() {
        return this.isFirstInStarUsers;
    }

    public void setIsFirstInStarUsers(boolean isFirstInStarUsers) {
        this.isFirstInStarUsers = isFirstInStarUsers;
    }

    public boolean getIsFirstInMutualUsers() {
        return this.isFirstInMutualUsers;
    }

    /**
     * The only setter for isFirstInMutualUsers; unlike the other flags, this one has no is...()
     * style getter.
     */
    public void setisFirstInMutualUsers(boolean isFirstInMutualUsers) {
        this.isFirstInMutualUsers = isFirstInMutualUsers;
    }

    public boolean getIsStarUser() {
        return this.isStarUser;
    }

    public void setIsStarUser(boolean isStarUser) {
        this.isStarUser = isStarUser;
    }

    public boolean getIsBlack() {
        return this.isBlack;
    }

    public void setIsBlack(boolean isBlack) {
        this.isBlack = isBlack;
    }

    public boolean getIsFirstChat() {
        return this.isFirstChat;
    }

    public void setIsFirstChat(boolean isFirstChat) {
        this.isFirstChat = isFirstChat;
    }

    public boolean getIsGroup() {
        return this.isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Removes this entity's row through myDao; requires an earlier __setDaoSession or
        // setMyDao, otherwise throws DaoException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Reloads the persisted fields from this entity's row, overwriting unsaved in-memory
        // changes to them.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Writes the persisted fields back to this entity's row, with the same detached check as
        // delete.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Attaches or detaches in one step: a non-null session also supplies myDao, and null
        // clears both, after which delete/refresh/update and any getter that needs to query throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserInfoDao() : null;
    }

    /**
     * Returns the cached contact record with no query and no detached check; getPresentationForRam
     * below does the same for presentation.
     */
    public ContactInfo getContactInfoForRam() {
        return contactInfo;
    }

    public UserPresentationInfo getPresentationForRam() {
        return presentation;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ContactInfo getContactInfo() {
        Long __key = this._id;
        // Same resolved-key test as getMember_info; while _id is null, every call queries again.
        if (contactInfo__resolvedKey == null || !contactInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The contact record is loaded by this entity's own _id, not by contactId.
            ContactInfo contactInfoNew = daoSession.getContactInfoDao().load(__key);
            synchronized (this) {
                contactInfo = contactInfoNew;
                contactInfo__resolvedKey = __key;
            }
        }
        return contactInfo;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setContactInfo(ContactInfo contactInfo) {
        synchronized (this) {
            this.contactInfo = contactInfo;
            // Adopts the contact's _id as setMember_info does, which also makes cached member_info
            // and presentation reload unless their resolved keys equal the new _id.
            _id = contactInfo == null ? null : contactInfo.get_id();
            contactInfo__resolvedKey = _id;
        }
    }

    /**
     * Returns the list as held, null if never loaded or set, without querying.
     */
    public List<UserBindInfo> getUserBindInfoListForRam() {
        return bind_field;
    }

    /**
     * Same effect as setBind_field.
     */
    public void setUserBindInfoListForRam(List<UserBindInfo> bind_field) {
        this.bind_field = bind_field;
    }

    /**
     * Used to resolve relations
     */
    public DaoSession getDaoSession() {
        return this.daoSession;
    }

    /**
     * Sets only the session; myDao keeps its previous value, so delete/refresh/update still use
     * whatever DAO was set before. __setDaoSession updates both.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Used for active entity operations.
     */
    public UserInfoDao getMyDao() {
        return this.myDao;
    }

    /**
     * Sets only the DAO used by delete/refresh/update; the relation getters still depend on
     * daoSession.
     */
    public void setMyDao(UserInfoDao myDao) {
        this.myDao = myDao;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setPresentation(UserPresentationInfo presentation) {
        // Like setContactInfo: adopts the presentation's _id and marks it resolved; null sets _id
        // to null.
        synchronized (this) {
            this.presentation = presentation;
            _id = presentation == null ? null : presentation.get_id();
            presentation__resolvedKey = _id;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public UserPresentationInfo getPresentation() {
        Long __key = this._id;
        // Reloads when unresolved or when _id has changed since the last load; for example,
        // resolved 5 with _id now 9 loads key 9.
        if (presentation__resolvedKey == null || !presentation__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserPresentationInfo presentationNew = daoSession.getUserPresentationInfoDao().load(__key);
            synchronized (this) {
                presentation = presentationNew;
                presentation__resolvedKey = __key;
            }
        }
        return presentation;
    }

    /**
     * Replaces the cached contact without touching _id or contactInfo__resolvedKey. If that key
     * does not equal _id, the next getContactInfo queries and overwrites this value.
     */
    public void setContactInfoForRam(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * The resolved-key accessors let a caller mark a relation set through a *ForRam method as
     * already loaded; for example, setting contactInfo__resolvedKey to the current _id makes
     * getContactInfo return the cached object without a query.
     */
    public Long getMember_info__resolvedKey() {
        return member_info__resolvedKey;
    }

    public void setMember_info__resolvedKey(Long member_info__resolvedKey) {
        this.member_info__resolvedKey = member_info__resolvedKey;
    }

    public Long getContactInfo__resolvedKey() {
        return contactInfo__resolvedKey;
    }

    public void setContactInfo__resolvedKey(Long contactInfo__resolvedKey) {
        this.contactInfo__resolvedKey = contactInfo__resolvedKey;
    }

    public Long getPresentation__resolvedKey() {
        return presentation__resolvedKey;
    }

    public void setPresentation__resolvedKey(Long presentation__resolvedKey) {
        this.presentation__resolvedKey = presentation__resolvedKey;
    }

    /**
     * Same as setContactInfoForRam, here for presentation and presentation__resolvedKey.
     */
    public void setPresentationForRam(UserPresentationInfo presentation) {
        this.presentation = presentation;
    }

    /**
     * Same result as getMember_infoFromRam.
     */
    public MineVIPDetail getMemberInfoForRam() {
        return member_info;
    }

    /**
     * Required by Parcelable: Android uses it to rebuild instances from a Parcel, and the Parcel
     * constructor uses it for nested brief_follows entries.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new UserInfo[size];
        }
    };
}
