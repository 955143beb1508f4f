/*
 * Converts UserInfo objects to rows of the USER_INFO table and back for greenDAO's AbstractDao.
 * The base class calls bindValues to fill insert and update statements, readEntity and readKey to
 * build objects from cursor rows, and updateKeyAfterInsert to copy the new row id into the object.
 * Each property's ordinal sets its bind index (ordinal + 1) and its cursor column (offset +
 * ordinal), so the Properties list, the CREATE TABLE text, both bindValues overloads and both
 * readEntity methods must keep one column order. Three list fields pass through their own
 * converters, primitives map to NOT NULL columns and booleans are stored as 1 or 0. Attached
 * entities receive the DaoSession, and one cached query finds users by contactId.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.converter.StringListConverter;
import com.belrilor.android.data.bean.user.UserInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "USER_INFO": users as seen from each local account (ACCOUNT_ID). UNIQUE_ID
 * ("accountId@id") is UNIQUE, so saving a user again replaces the row instead of adding a second
 * one. v_info, topics and profile_pics are stored as comma-joined text.
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * createTable and dropTable write this name out literally, so it cannot be changed here alone.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0. readKey, getKey, hasKey and updateKeyAfterInsert all go
         * through this _id, not through the text Id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Text id, separate from the numeric _id. The UserBindInfoDao relation query matches UID
         * against this column.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        /**
         * Declared as String and stored as TEXT, so query conditions on it are string comparisons.
         */
        public final static Property AccountId = new Property(2, String.class, "accountId", false, "ACCOUNT_ID");
        /**
         * Nickname, its initials and its pinyin are three independent TEXT columns. Nothing in
         * this DAO derives one from another.
         */
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Nickname_initials = new Property(4, String.class, "nickname_initials", false, "NICKNAME_INITIALS");
        public final static Property Nickname_pinyin = new Property(5, String.class, "nickname_pinyin", false, "NICKNAME_PINYIN");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        /**
         * Timestamps are declared String and stored as TEXT, so ordering by them in a query is
         * lexicographic: "99" sorts after "100".
         */
        public final static Property Create_timestamp = new Property(7, String.class, "create_timestamp", false, "CREATE_TIMESTAMP");
        public final static Property Update_timestamp = new Property(8, String.class, "update_timestamp", false, "UPDATE_TIMESTAMP");
        public final static Property Last_login_timestamp = new Property(9, String.class, "last_login_timestamp", false, "LAST_LOGIN_TIMESTAMP");
        public final static Property Country_code = new Property(10, String.class, "country_code", false, "COUNTRY_CODE");
        public final static Property Invite_code = new Property(11, String.class, "invite_code", false, "INVITE_CODE");
        public final static Property Follow_num = new Property(12, String.class, "follow_num", false, "FOLLOW_NUM");
        public final static Property Lastview_bill_timestamp = new Property(13, String.class, "lastview_bill_timestamp", false, "LASTVIEW_BILL_TIMESTAMP");
        public final static Property Menuunread = new Property(14, String.class, "menuunread", false, "MENUUNREAD");
        public final static Property Beginnerguide = new Property(15, String.class, "beginnerguide", false, "BEGINNERGUIDE");
        public final static Property Favguide = new Property(16, String.class, "favguide", false, "FAVGUIDE");
        public final static Property Fans_num = new Property(17, String.class, "fans_num", false, "FANS_NUM");
        /**
         * BLOCKED is a text column separate from the boolean IS_BLACK behind Hidden. This DAO does
         * not link the two.
         */
        public final static Property Blocked = new Property(18, String.class, "blocked", false, "BLOCKED");
        public final static Property Register_ip = new Property(19, String.class, "register_ip", false, "REGISTER_IP");
        public final static Property Init_fans_num = new Property(20, String.class, "init_fans_num", false, "INIT_FANS_NUM");
        public final static Property Real_actived = new Property(21, String.class, "real_actived", false, "REAL_ACTIVED");
        public final static Property Minimal_redenvelope = new Property(22, String.class, "minimal_redenvelope", false, "MINIMAL_REDENVELOPE");
        public final static Property Minimal_audiochat = new Property(23, String.class, "minimal_audiochat", false, "MINIMAL_AUDIOCHAT");
        public final static Property Minimal_videochat = new Property(24, String.class, "minimal_videochat", false, "MINIMAL_VIDEOCHAT");
        public final static Property Audiochat_switch = new Property(25, String.class, "audiochat_switch", false, "AUDIOCHAT_SWITCH");
        public final static Property Videochat_switch = new Property(26, String.class, "videochat_switch", false, "VIDEOCHAT_SWITCH");
        /**
         * Properties typed int.class map to INTEGER NOT NULL columns. They are bound without a
         * null check and read back without isNull.
         */
        public final static Property Push = new Property(27, int.class, "push", false, "PUSH");
        public final static Property Pushdetail = new Property(28, int.class, "pushdetail", false, "PUSHDETAIL");
        public final static Property Im_toll_switch = new Property(29, int.class, "im_toll_switch", false, "IM_TOLL_SWITCH");
        public final static Property Nap_end_timestamp = new Property(30, String.class, "nap_end_timestamp", false, "NAP_END_TIMESTAMP");
        public final static Property Consult_agreement_id = new Property(31, int.class, "consult_agreement_id", false, "CONSULT_AGREEMENT_ID");
        public final static Property Setpass = new Property(32, String.class, "setpass", false, "SETPASS");
        public final static Property Username = new Property(33, String.class, "username", false, "USERNAME");
        public final static Property Username_original = new Property(34, String.class, "username_original", false, "USERNAME_ORIGINAL");
        public final static Property Password = new Property(35, String.class, "password", false, "PASSWORD");
        public final static Property Passsalt = new Property(36, String.class, "passsalt", false, "PASSSALT");
        public final static Property Sex = new Property(37, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(38, String.class, "age", false, "AGE");
        public final static Property Birthday = new Property(39, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Country = new Property(40, String.class, "country", false, "COUNTRY");
        public final static Property Province = new Property(41, String.class, "province", false, "PROVINCE");
        public final static Property Area = new Property(42, String.class, "area", false, "AREA");
        public final static Property Profile = new Property(43, String.class, "profile", false, "PROFILE");
        /**
         * haspresentation is an int, not a boolean, so any int value is stored as given rather
         * than folded to 1 or 0.
         */
        public final static Property Haspresentation = new Property(44, int.class, "haspresentation", false, "HASPRESENTATION");
        public final static Property Setpasswd = new Property(45, String.class, "setpasswd", false, "SETPASSWD");
        public final static Property Data_type = new Property(46, String.class, "data_type", false, "DATA_TYPE");
        public final static Property V_status = new Property(47, int.class, "v_status", false, "V_STATUS");
        /**
         * Declared String because the column holds the converter's text form. The entity field is
         * a List<String>, and only v_infoConverter turns one into the other.
         */
        public final static Property V_info = new Property(48, String.class, "v_info", false, "V_INFO");
        public final static Property V_timestamp = new Property(49, String.class, "v_timestamp", false, "V_TIMESTAMP");
        public final static Property Follows_privilege = new Property(50, int.class, "follows_privilege", false, "FOLLOWS_PRIVILEGE");
        public final static Property Contact_status = new Property(51, int.class, "contact_status", false, "CONTACT_STATUS");
        public final static Property Member_selling = new Property(52, int.class, "member_selling", false, "MEMBER_SELLING");
        public final static Property Is_my_member = new Property(53, int.class, "is_my_member", false, "IS_MY_MEMBER");
        public final static Property Paynotice_status = new Property(54, int.class, "paynotice_status", false, "PAYNOTICE_STATUS");
        public final static Property Mps_subscribe_status = new Property(55, int.class, "mps_subscribe_status", false, "MPS_SUBSCRIBE_STATUS");
        public final static Property Im_member_only = new Property(56, int.class, "im_member_only", false, "IM_MEMBER_ONLY");
        public final static Property Member_recruit = new Property(57, int.class, "member_recruit", false, "MEMBER_RECRUIT");
        public final static Property Nap_status = new Property(58, int.class, "nap_status", false, "NAP_STATUS");
        public final static Property Nap_notice_string = new Property(59, String.class, "nap_notice_string", false, "NAP_NOTICE_STRING");
        public final static Property Nap_opposite_notice_string = new Property(60, String.class, "nap_opposite_notice_string", false, "NAP_OPPOSITE_NOTICE_STRING");
        public final static Property Topics = new Property(61, String.class, "topics", false, "TOPICS");
        public final static Property Profile_pics = new Property(62, String.class, "profile_pics", false, "PROFILE_PICS");
        public final static Property Experience = new Property(63, String.class, "experience", false, "EXPERIENCE");
        public final static Property Im_toll_grey = new Property(64, int.class, "im_toll_grey", false, "IM_TOLL_GREY");
        public final static Property Im_toll_notice_string = new Property(65, String.class, "im_toll_notice_string", false, "IM_TOLL_NOTICE_STRING");
        public final static Property Button_string = new Property(66, String.class, "button_string", false, "BUTTON_STRING");
        public final static Property Agreement_url = new Property(67, String.class, "agreement_url", false, "AGREEMENT_URL");
        /**
         * userType is written and read as a plain int; its values are not checked here.
         */
        public final static Property UserType = new Property(68, int.class, "userType", false, "USER_TYPE");
        /**
         * boolean.class properties are stored as INTEGER 1 or 0: bindValues writes 1L or 0L, and
         * the readers treat any nonzero value as true.
         */
        public final static Property IsFirstInStarUsers = new Property(69, boolean.class, "isFirstInStarUsers", false, "IS_FIRST_IN_STAR_USERS");
        public final static Property IsFirstInNormalUsers = new Property(70, boolean.class, "isFirstInNormalUsers", false, "IS_FIRST_IN_NORMAL_USERS");
        public final static Property FirstChar = new Property(71, String.class, "firstChar", false, "FIRST_CHAR");
        /**
         * headIndex is an int NOT NULL column, bound with bindLong and read with getInt.
         */
        public final static Property HeadIndex = new Property(72, int.class, "headIndex", false, "HEAD_INDEX");
        public final static Property IsStarUser = new Property(73, boolean.class, "isStarUser", false, "IS_STAR_USER");
        /**
         * A user on the black list (isBlack) is hidden from the visible users.
         */
        public final static Property Hidden = new Property(74, boolean.class, "isBlack", false, "IS_BLACK");
        /**
         * IsGroup and IsFirstChat are stored like the other booleans, as 1 or 0 in NOT NULL
         * columns.
         */
        public final static Property IsGroup = new Property(75, boolean.class, "isGroup", false, "IS_GROUP");
        public final static Property IsFirstChat = new Property(76, boolean.class, "isFirstChat", false, "IS_FIRST_CHAT");
        /**
         * Long rather than long, so the column may be NULL. _queryUserInfo_Brief_follows selects
         * users by this value.
         */
        public final static Property ContactId = new Property(77, Long.class, "contactId", false, "CONTACT_ID");
        /**
         * Backs the UNIQUE column. SQLite allows any number of NULLs there, so only users with a
         * non-null uniqueId are held to one row per value.
         */
        public final static Property UniqueId = new Property(78, String.class, "uniqueId", false, "UNIQUE_ID");
    }

    /**
     * Kept so attachEntity can hand it to each entity; the base class receives the same session
     * through super.
     */
    private DaoSession daoSession;

    /**
     * There is one converter per list column; each one converts between the entity's List<String>
     * and the text in its own column.
     */
    private final StringListConverter v_infoConverter = new StringListConverter();
    private final StringListConverter topicsConverter = new StringListConverter();
    private final StringListConverter profile_picsConverter = new StringListConverter();
    /**
     * Template for _queryUserInfo_Brief_follows, created lazily under synchronized (this) and
     * reused. Parameters are set only on forCurrentThread copies, never on the template itself.
     */
    private Query<UserInfo> userInfo_Brief_followsQuery;

    /**
     * daoSession should be the session this DAO belongs to, since every entity attached later is
     * bound to it.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table makes the statement do nothing instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of the
        // highest deleted row. Every primitive property gets NOT NULL and every object property
        // stays nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"ACCOUNT_ID\" TEXT," + // 2: accountId
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"NICKNAME_INITIALS\" TEXT," + // 4: nickname_initials
                "\"NICKNAME_PINYIN\" TEXT," + // 5: nickname_pinyin
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"CREATE_TIMESTAMP\" TEXT," + // 7: create_timestamp
                "\"UPDATE_TIMESTAMP\" TEXT," + // 8: update_timestamp
                "\"LAST_LOGIN_TIMESTAMP\" TEXT," + // 9: last_login_timestamp
                "\"COUNTRY_CODE\" TEXT," + // 10: country_code
                "\"INVITE_CODE\" TEXT," + // 11: invite_code
                "\"FOLLOW_NUM\" TEXT," + // 12: follow_num
                "\"LASTVIEW_BILL_TIMESTAMP\" TEXT," + // 13: lastview_bill_timestamp
                "\"MENUUNREAD\" TEXT," + // 14: menuunread
                "\"BEGINNERGUIDE\" TEXT," + // 15: beginnerguide
                "\"FAVGUIDE\" TEXT," + // 16: favguide
                "\"FANS_NUM\" TEXT," + // 17: fans_num
                "\"BLOCKED\" TEXT," + // 18: blocked
                "\"REGISTER_IP\" TEXT," + // 19: register_ip
                "\"INIT_FANS_NUM\" TEXT," + // 20: init_fans_num
                "\"REAL_ACTIVED\" TEXT," + // 21: real_actived
                "\"MINIMAL_REDENVELOPE\" TEXT," + // 22: minimal_redenvelope
                "\"MINIMAL_AUDIOCHAT\" TEXT," + // 23: minimal_audiochat
                "\"MINIMAL_VIDEOCHAT\" TEXT," + // 24: minimal_videochat
                "\"AUDIOCHAT_SWITCH\" TEXT," + // 25: audiochat_switch
                "\"VIDEOCHAT_SWITCH\" TEXT," + // 26: videochat_switch
                "\"PUSH\" INTEGER NOT NULL ," + // 27: push
                "\"PUSHDETAIL\" INTEGER NOT NULL ," + // 28: pushdetail
                "\"IM_TOLL_SWITCH\" INTEGER NOT NULL ," + // 29: im_toll_switch
                "\"NAP_END_TIMESTAMP\" TEXT," + // 30: nap_end_timestamp
                "\"CONSULT_AGREEMENT_ID\" INTEGER NOT NULL ," + // 31: consult_agreement_id
                "\"SETPASS\" TEXT," + // 32: setpass
                "\"USERNAME\" TEXT," + // 33: username
                "\"USERNAME_ORIGINAL\" TEXT," + // 34: username_original
                "\"PASSWORD\" TEXT," + // 35: password
                "\"PASSSALT\" TEXT," + // 36: passsalt
                "\"SEX\" TEXT," + // 37: sex
                "\"AGE\" TEXT," + // 38: age
                "\"BIRTHDAY\" TEXT," + // 39: birthday
                "\"COUNTRY\" TEXT," + // 40: country
                "\"PROVINCE\" TEXT," + // 41: province
                "\"AREA\" TEXT," + // 42: area
                "\"PROFILE\" TEXT," + // 43: profile
                "\"HASPRESENTATION\" INTEGER NOT NULL ," + // 44: haspresentation
                "\"SETPASSWD\" TEXT," + // 45: setpasswd
                "\"DATA_TYPE\" TEXT," + // 46: data_type
                "\"V_STATUS\" INTEGER NOT NULL ," + // 47: v_status
                "\"V_INFO\" TEXT," + // 48: v_info
                "\"V_TIMESTAMP\" TEXT," + // 49: v_timestamp
                "\"FOLLOWS_PRIVILEGE\" INTEGER NOT NULL ," + // 50: follows_privilege
                "\"CONTACT_STATUS\" INTEGER NOT NULL ," + // 51: contact_status
                "\"MEMBER_SELLING\" INTEGER NOT NULL ," + // 52: member_selling
                "\"IS_MY_MEMBER\" INTEGER NOT NULL ," + // 53: is_my_member
                "\"PAYNOTICE_STATUS\" INTEGER NOT NULL ," + // 54: paynotice_status
                "\"MPS_SUBSCRIBE_STATUS\" INTEGER NOT NULL ," + // 55: mps_subscribe_status
                "\"IM_MEMBER_ONLY\" INTEGER NOT NULL ," + // 56: im_member_only
                "\"MEMBER_RECRUIT\" INTEGER NOT NULL ," + // 57: member_recruit
                "\"NAP_STATUS\" INTEGER NOT NULL ," + // 58: nap_status
                "\"NAP_NOTICE_STRING\" TEXT," + // 59: nap_notice_string
                "\"NAP_OPPOSITE_NOTICE_STRING\" TEXT," + // 60: nap_opposite_notice_string
                "\"TOPICS\" TEXT," + // 61: topics
                "\"PROFILE_PICS\" TEXT," + // 62: profile_pics
                "\"EXPERIENCE\" TEXT," + // 63: experience
                "\"IM_TOLL_GREY\" INTEGER NOT NULL ," + // 64: im_toll_grey
                "\"IM_TOLL_NOTICE_STRING\" TEXT," + // 65: im_toll_notice_string
                "\"BUTTON_STRING\" TEXT," + // 66: button_string
                "\"AGREEMENT_URL\" TEXT," + // 67: agreement_url
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 68: userType
                "\"IS_FIRST_IN_STAR_USERS\" INTEGER NOT NULL ," + // 69: isFirstInStarUsers
                "\"IS_FIRST_IN_NORMAL_USERS\" INTEGER NOT NULL ," + // 70: isFirstInNormalUsers
                "\"FIRST_CHAR\" TEXT," + // 71: firstChar
                "\"HEAD_INDEX\" INTEGER NOT NULL ," + // 72: headIndex
                "\"IS_STAR_USER\" INTEGER NOT NULL ," + // 73: isStarUser
                "\"IS_BLACK\" INTEGER NOT NULL ," + // 74: isBlack
                "\"IS_GROUP\" INTEGER NOT NULL ," + // 75: isGroup
                "\"IS_FIRST_CHAT\" INTEGER NOT NULL ," + // 76: isFirstChat
                "\"CONTACT_ID\" INTEGER," + // 77: contactId
                "\"UNIQUE_ID\" TEXT UNIQUE );"); // 78: uniqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Writes all 79 columns, ordinals 0 to 78, at index ordinal + 1. Null object fields stay
     * unbound and are stored as NULL; primitive and boolean fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement may be reused for the next entity. Clearing resets each parameter to NULL
        // first, so an unbound null field cannot carry over the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // With a null _id nothing is bound, so an insert lets SQLite pick the row id, which
        // updateKeyAfterInsert copies back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // The text id goes to index 2 and may be null; unlike the numeric key, it never comes from
        // SQLite.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        // accountId goes to index 3. When unset, the column stays NULL and no equality test on
        // ACCOUNT_ID matches the row.
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(3, accountId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String nickname_initials = entity.getNickname_initials();
        if (nickname_initials != null) {
            stmt.bindString(5, nickname_initials);
        }
 
        String nickname_pinyin = entity.getNickname_pinyin();
        if (nickname_pinyin != null) {
            stmt.bindString(6, nickname_pinyin);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String create_timestamp = entity.getCreate_timestamp();
        if (create_timestamp != null) {
            stmt.bindString(8, create_timestamp);
        }
 
        String update_timestamp = entity.getUpdate_timestamp();
        if (update_timestamp != null) {
            stmt.bindString(9, update_timestamp);
        }
 
        String last_login_timestamp = entity.getLast_login_timestamp();
        if (last_login_timestamp != null) {
            stmt.bindString(10, last_login_timestamp);
        }
 
        String country_code = entity.getCountry_code();
        if (country_code != null) {
            stmt.bindString(11, country_code);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(12, invite_code);
        }
 
        String follow_num = entity.getFollow_num();
        if (follow_num != null) {
            stmt.bindString(13, follow_num);
        }
 
        String lastview_bill_timestamp = entity.getLastview_bill_timestamp();
        if (lastview_bill_timestamp != null) {
            stmt.bindString(14, lastview_bill_timestamp);
        }
 
        String menuunread = entity.getMenuunread();
        if (menuunread != null) {
            stmt.bindString(15, menuunread);
        }
 
        String beginnerguide = entity.getBeginnerguide();
        if (beginnerguide != null) {
            stmt.bindString(16, beginnerguide);
        }
 
        String favguide = entity.getFavguide();
        if (favguide != null) {
            stmt.bindString(17, favguide);
        }
 
        String fans_num = entity.getFans_num();
        if (fans_num != null) {
            stmt.bindString(18, fans_num);
        }
 
        // The text blocked field goes to index 19, apart from the isBlack boolean at index 75.
        String blocked = entity.getBlocked();
        if (blocked != null) {
            stmt.bindString(19, blocked);
        }
 
        String register_ip = entity.getRegister_ip();
        if (register_ip != null) {
            stmt.bindString(20, register_ip);
        }
 
        String init_fans_num = entity.getInit_fans_num();
        if (init_fans_num != null) {
            stmt.bindString(21, init_fans_num);
        }
 
        String real_actived = entity.getReal_actived();
        if (real_actived != null) {
            stmt.bindString(22, real_actived);
        }
 
        String minimal_redenvelope = entity.getMinimal_redenvelope();
        if (minimal_redenvelope != null) {
            stmt.bindString(23, minimal_redenvelope);
        }
 
        String minimal_audiochat = entity.getMinimal_audiochat();
        if (minimal_audiochat != null) {
            stmt.bindString(24, minimal_audiochat);
        }
 
        String minimal_videochat = entity.getMinimal_videochat();
        if (minimal_videochat != null) {
            stmt.bindString(25, minimal_videochat);
        }
 
        String audiochat_switch = entity.getAudiochat_switch();
        if (audiochat_switch != null) {
            stmt.bindString(26, audiochat_switch);
        }
 
        String videochat_switch = entity.getVideochat_switch();
        if (videochat_switch != null) {
            stmt.bindString(27, videochat_switch);
        }
 
        // Primitive int, so it is never null; ordinal 27 binds at index 28.
        stmt.bindLong(28, entity.getPush());
 
        stmt.bindLong(29, entity.getPushdetail());
 
        stmt.bindLong(30, entity.getIm_toll_switch());
 
        String nap_end_timestamp = entity.getNap_end_timestamp();
        if (nap_end_timestamp != null) {
            stmt.bindString(31, nap_end_timestamp);
        }
 
        // Ordinal 31, index 32. Int columns sit between text columns, so adding or removing any
        // column shifts every later index in both overloads and both readers.
        stmt.bindLong(32, entity.getConsult_agreement_id());
 
        String setpass = entity.getSetpass();
        if (setpass != null) {
            stmt.bindString(33, setpass);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(34, username);
        }
 
        String username_original = entity.getUsername_original();
        if (username_original != null) {
            stmt.bindString(35, username_original);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(36, password);
        }
 
        String passsalt = entity.getPasssalt();
        if (passsalt != null) {
            stmt.bindString(37, passsalt);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(38, sex);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(39, age);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(40, birthday);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(41, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(42, province);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(43, area);
        }
 
        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(44, profile);
        }
 
        // haspresentation is ordinal 44, bind index 45, and is bound unconditionally like every
        // int.
        stmt.bindLong(45, entity.getHaspresentation());
 
        String setpasswd = entity.getSetpasswd();
        if (setpasswd != null) {
            stmt.bindString(46, setpasswd);
        }
 
        String data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindString(47, data_type);
        }
 
        stmt.bindLong(48, entity.getV_status());
 
        // A null list leaves the column NULL without calling the converter. A non-null list, even
        // an empty one, is converted to text.
        List<String> v_info = entity.getV_info();
        if (v_info != null) {
            stmt.bindString(49, v_infoConverter.convertToDatabaseValue(v_info));
        }
 
        String v_timestamp = entity.getV_timestamp();
        if (v_timestamp != null) {
            stmt.bindString(50, v_timestamp);
        }
 
        stmt.bindLong(51, entity.getFollows_privilege());
 
        stmt.bindLong(52, entity.getContact_status());
 
        stmt.bindLong(53, entity.getMember_selling());
 
        stmt.bindLong(54, entity.getIs_my_member());
 
        stmt.bindLong(55, entity.getPaynotice_status());
 
        stmt.bindLong(56, entity.getMps_subscribe_status());
 
        stmt.bindLong(57, entity.getIm_member_only());
 
        stmt.bindLong(58, entity.getMember_recruit());
 
        stmt.bindLong(59, entity.getNap_status());
 
        String nap_notice_string = entity.getNap_notice_string();
        if (nap_notice_string != null) {
            stmt.bindString(60, nap_notice_string);
        }
 
        String nap_opposite_notice_string = entity.getNap_opposite_notice_string();
        if (nap_opposite_notice_string != null) {
            stmt.bindString(61, nap_opposite_notice_string);
        }
 
        // Same null rule as v_info, converted through topicsConverter.
        List<String> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(62, topicsConverter.convertToDatabaseValue(topics));
        }
 
        // Same rule again, through profile_picsConverter; each list column keeps its own converter
        // instance.
        List<String> profile_pics = entity.getProfile_pics();
        if (profile_pics != null) {
            stmt.bindString(63, profile_picsConverter.convertToDatabaseValue(profile_pics));
        }
 
        String experience = entity.getExperience();
        if (experience != null) {
            stmt.bindString(64, experience);
        }
 
        // im_toll_grey is ordinal 64, index 65. Int fields are spread among the text ones, so an
        // index cannot be inferred from field type.
        stmt.bindLong(65, entity.getIm_toll_grey());
 
        String im_toll_notice_string = entity.getIm_toll_notice_string();
        if (im_toll_notice_string != null) {
            stmt.bindString(66, im_toll_notice_string);
        }
 
        String button_string = entity.getButton_string();
        if (button_string != null) {
            stmt.bindString(67, button_string);
        }
 
        String agreement_url = entity.getAgreement_url();
        if (agreement_url != null) {
            stmt.bindString(68, agreement_url);
        }
 
        // userType is ordinal 68, index 69.
        stmt.bindLong(69, entity.getUserType());
 
        // true becomes 1L and false becomes 0L, matching the readers, which treat any nonzero
        // value as true.
        stmt.bindLong(70, entity.getIsFirstInStarUsers() ? 1L: 0L);
 
        stmt.bindLong(71, entity.getIsFirstInNormalUsers() ? 1L: 0L);
 
        String firstChar = entity.getFirstChar();
        if (firstChar != null) {
            stmt.bindString(72, firstChar);
        }
 
        // headIndex is an int bound through bindLong; the widening to long loses nothing.
        stmt.bindLong(73, entity.getHeadIndex());
 
        stmt.bindLong(74, entity.getIsStarUser() ? 1L: 0L);
 
        // The entity getter is getIsBlack, while the Properties entry is named Hidden. Both refer
        // to ordinal 74, bind index 75.
        stmt.bindLong(75, entity.getIsBlack() ? 1L: 0L);
 
        stmt.bindLong(76, entity.getIsGroup() ? 1L: 0L);
 
        stmt.bindLong(77, entity.getIsFirstChat() ? 1L: 0L);
 
        // A null contactId leaves CONTACT_ID NULL. Such users never match
        // _queryUserInfo_Brief_follows, because SQL = against NULL is not true.
        Long contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindLong(78, contactId);
        }
 
        // Index 79 is the last parameter. A null uniqueId leaves the UNIQUE column NULL, so it
        // never conflicts with another row.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(79, uniqueId);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement. greenDAO uses one overload or the other
     * depending on the statement type, so both must stay identical column for column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same reason as in the other overload: a reused statement keeps earlier values unless
        // cleared.
        stmt.clearBindings();
 
        // Same null-_id rule: an unbound key lets SQLite choose the row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(3, accountId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String nickname_initials = entity.getNickname_initials();
        if (nickname_initials != null) {
            stmt.bindString(5, nickname_initials);
        }
 
        String nickname_pinyin = entity.getNickname_pinyin();
        if (nickname_pinyin != null) {
            stmt.bindString(6, nickname_pinyin);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String create_timestamp = entity.getCreate_timestamp();
        if (create_timestamp != null) {
            stmt.bindString(8, create_timestamp);
        }
 
        String update_timestamp = entity.getUpdate_timestamp();
        if (update_timestamp != null) {
            stmt.bindString(9, update_timestamp);
        }
 
        String last_login_timestamp = entity.getLast_login_timestamp();
        if (last_login_timestamp != null) {
            stmt.bindString(10, last_login_timestamp);
        }
 
        String country_code = entity.getCountry_code();
        if (country_code != null) {
            stmt.bindString(11, country_code);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(12, invite_code);
        }
 
        String follow_num = entity.getFollow_num();
        if (follow_num != null) {
            stmt.bindString(13, follow_num);
        }
 
        String lastview_bill_timestamp = entity.getLastview_bill_timestamp();
        if (lastview_bill_timestamp != null) {
            stmt.bindString(14, lastview_bill_timestamp);
        }
 
        String menuunread = entity.getMenuunread();
        if (menuunread != null) {
            stmt.bindString(15, menuunread);
        }
 
        String beginnerguide = entity.getBeginnerguide();
        if (beginnerguide != null) {
            stmt.bindString(16, beginnerguide);
        }
 
        String favguide = entity.getFavguide();
        if (favguide != null) {
            stmt.bindString(17, favguide);
        }
 
        String fans_num = entity.getFans_num();
        if (fans_num != null) {
            stmt.bindString(18, fans_num);
        }
 
        String blocked = entity.getBlocked();
        if (blocked != null) {
            stmt.bindString(19, blocked);
        }
 
        String register_ip = entity.getRegister_ip();
        if (register_ip != null) {
            stmt.bindString(20, register_ip);
        }
 
        String init_fans_num = entity.getInit_fans_num();
        if (init_fans_num != null) {
            stmt.bindString(21, init_fans_num);
        }
 
        String real_actived = entity.getReal_actived();
        if (real_actived != null) {
            stmt.bindString(22, real_actived);
        }
 
        String minimal_redenvelope = entity.getMinimal_redenvelope();
        if (minimal_redenvelope != null) {
            stmt.bindString(23, minimal_redenvelope);
        }
 
        String minimal_audiochat = entity.getMinimal_audiochat();
        if (minimal_audiochat != null) {
            stmt.bindString(24, minimal_audiochat);
        }
 
        String minimal_videochat = entity.getMinimal_videochat();
        if (minimal_videochat != null) {
            stmt.bindString(25, minimal_videochat);
        }
 
        String audiochat_switch = entity.getAudiochat_switch();
        if (audiochat_switch != null) {
            stmt.bindString(26, audiochat_switch);
        }
 
        String videochat_switch = entity.getVideochat_switch();
        if (videochat_switch != null) {
            stmt.bindString(27, videochat_switch);
        }
 
        // push again at index 28; an index drift between the overloads would misplace the value on
        // one path only.
        stmt.bindLong(28, entity.getPush());
 
        stmt.bindLong(29, entity.getPushdetail());
 
        stmt.bindLong(30, entity.getIm_toll_switch());
 
        String nap_end_timestamp = entity.getNap_end_timestamp();
        if (nap_end_timestamp != null) {
            stmt.bindString(31, nap_end_timestamp);
        }
 
        stmt.bindLong(32, entity.getConsult_agreement_id());
 
        String setpass = entity.getSetpass();
        if (setpass != null) {
            stmt.bindString(33, setpass);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(34, username);
        }
 
        String username_original = entity.getUsername_original();
        if (username_original != null) {
            stmt.bindString(35, username_original);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(36, password);
        }
 
        String passsalt = entity.getPasssalt();
        if (passsalt != null) {
            stmt.bindString(37, passsalt);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(38, sex);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(39, age);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(40, birthday);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(41, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(42, province);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(43, area);
        }
 
        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(44, profile);
        }
 
        // haspresentation again at index 45, bound unconditionally.
        stmt.bindLong(45, entity.getHaspresentation());
 
        String setpasswd = entity.getSetpasswd();
        if (setpasswd != null) {
            stmt.bindString(46, setpasswd);
        }
 
        String data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindString(47, data_type);
        }
 
        stmt.bindLong(48, entity.getV_status());
 
        // The null check and converter use must match the other overload, or rows written by the
        // two paths would read back differently.
        List<String> v_info = entity.getV_info();
        if (v_info != null) {
            stmt.bindString(49, v_infoConverter.convertToDatabaseValue(v_info));
        }
 
        String v_timestamp = entity.getV_timestamp();
        if (v_timestamp != null) {
            stmt.bindString(50, v_timestamp);
        }
 
        stmt.bindLong(51, entity.getFollows_privilege());
 
        stmt.bindLong(52, entity.getContact_status());
 
        stmt.bindLong(53, entity.getMember_selling());
 
        stmt.bindLong(54, entity.getIs_my_member());
 
        stmt.bindLong(55, entity.getPaynotice_status());
 
        stmt.bindLong(56, entity.getMps_subscribe_status());
 
        stmt.bindLong(57, entity.getIm_member_only());
 
        stmt.bindLong(58, entity.getMember_recruit());
 
        stmt.bindLong(59, entity.getNap_status());
 
        String nap_notice_string = entity.getNap_notice_string();
        if (nap_notice_string != null) {
            stmt.bindString(60, nap_notice_string);
        }
 
        String nap_opposite_notice_string = entity.getNap_opposite_notice_string();
        if (nap_opposite_notice_string != null) {
            stmt.bindString(61, nap_opposite_notice_string);
        }
 
        // topics uses the same topicsConverter instance as the DatabaseStatement overload.
        List<String> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(62, topicsConverter.convertToDatabaseValue(topics));
        }
 
        List<String> profile_pics = entity.getProfile_pics();
        if (profile_pics != null) {
            stmt.bindString(63, profile_picsConverter.convertToDatabaseValue(profile_pics));
        }
 
        String experience = entity.getExperience();
        if (experience != null) {
            stmt.bindString(64, experience);
        }
 
        stmt.bindLong(65, entity.getIm_toll_grey());
 
        String im_toll_notice_string = entity.getIm_toll_notice_string();
        if (im_toll_notice_string != null) {
            stmt.bindString(66, im_toll_notice_string);
        }
 
        String button_string = entity.getButton_string();
        if (button_string != null) {
            stmt.bindString(67, button_string);
        }
 
        String agreement_url = entity.getAgreement_url();
        if (agreement_url != null) {
            stmt.bindString(68, agreement_url);
        }
 
        stmt.bindLong(69, entity.getUserType());
 
        // Same 1L/0L encoding, which the readers depend on.
        stmt.bindLong(70, entity.getIsFirstInStarUsers() ? 1L: 0L);
 
        stmt.bindLong(71, entity.getIsFirstInNormalUsers() ? 1L: 0L);
 
        String firstChar = entity.getFirstChar();
        if (firstChar != null) {
            stmt.bindString(72, firstChar);
        }
 
        stmt.bindLong(73, entity.getHeadIndex());
 
        stmt.bindLong(74, entity.getIsStarUser() ? 1L: 0L);
 
        // isBlack, the field behind Hidden, at index 75 as in the other overload.
        stmt.bindLong(75, entity.getIsBlack() ? 1L: 0L);
 
        stmt.bindLong(76, entity.getIsGroup() ? 1L: 0L);
 
        stmt.bindLong(77, entity.getIsFirstChat() ? 1L: 0L);
 
        // The nullable Long behind brief_follows is left unbound when null.
        Long contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindLong(78, contactId);
        }
 
        // The UNIQUE column comes last, at index 79, in both overloads.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(79, uniqueId);
        }
    }

    /**
     * Runs when the base class attaches an entity. Afterwards the entity holds the session given
     * to this DAO's constructor.
     */
    @Override
    protected final void attachEntity(UserInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * offset is where this entity's columns start in the row, 0 for a plain select of this table.
     * A NULL key column gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new UserInfo from 79 consecutive columns starting at offset. Object columns go
     * through isNull so SQL NULL becomes null; primitive columns are read directly because the
     * schema makes them NOT NULL.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments are matched to the constructor by position only, so their order must follow
        // the constructor's parameters and the column ordinals. Swapping two String columns would
        // compile and put values into the wrong fields.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname_initials
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname_pinyin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_timestamp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // update_timestamp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_login_timestamp
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // country_code
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // invite_code
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // follow_num
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lastview_bill_timestamp
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // menuunread
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // beginnerguide
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // favguide
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fans_num
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // blocked
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // register_ip
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // init_fans_num
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // real_actived
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // minimal_redenvelope
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // minimal_audiochat
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // minimal_videochat
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // audiochat_switch
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // videochat_switch
            cursor.getInt(offset + 27), // push
            cursor.getInt(offset + 28), // pushdetail
            cursor.getInt(offset + 29), // im_toll_switch
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // nap_end_timestamp
            cursor.getInt(offset + 31), // consult_agreement_id
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // setpass
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // username
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // username_original
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // password
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // passsalt
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // sex
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // age
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // birthday
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // country
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // province
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // area
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // profile
            cursor.getInt(offset + 44), // haspresentation
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // setpasswd
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // data_type
            cursor.getInt(offset + 47), // v_status
            cursor.isNull(offset + 48) ? null : v_infoConverter.convertToEntityProperty(cursor.getString(offset + 48)), // v_info
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // v_timestamp
            cursor.getInt(offset + 50), // follows_privilege
            cursor.getInt(offset + 51), // contact_status
            cursor.getInt(offset + 52), // member_selling
            cursor.getInt(offset + 53), // is_my_member
            cursor.getInt(offset + 54), // paynotice_status
            cursor.getInt(offset + 55), // mps_subscribe_status
            cursor.getInt(offset + 56), // im_member_only
            cursor.getInt(offset + 57), // member_recruit
            cursor.getInt(offset + 58), // nap_status
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // nap_notice_string
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // nap_opposite_notice_string
            cursor.isNull(offset + 61) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 61)), // topics
            cursor.isNull(offset + 62) ? null : profile_picsConverter.convertToEntityProperty(cursor.getString(offset + 62)), // profile_pics
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // experience
            cursor.getInt(offset + 64), // im_toll_grey
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // im_toll_notice_string
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // button_string
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // agreement_url
            cursor.getInt(offset + 68), // userType
            cursor.getShort(offset + 69) != 0, // isFirstInStarUsers
            cursor.getShort(offset + 70) != 0, // isFirstInNormalUsers
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // firstChar
            cursor.getInt(offset + 72), // headIndex
            cursor.getShort(offset + 73) != 0, // isStarUser
            cursor.getShort(offset + 74) != 0, // isBlack
            cursor.getShort(offset + 75) != 0, // isGroup
            cursor.getShort(offset + 76) != 0, // isFirstChat
            cursor.isNull(offset + 77) ? null : cursor.getLong(offset + 77), // contactId
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78) // uniqueId
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance from the row, overwriting each field including _id, with the
     * same offsets as the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // A NULL column sets the field to null, so no field keeps its old value after a refresh.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname_initials(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname_pinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_timestamp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdate_timestamp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_login_timestamp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCountry_code(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInvite_code(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFollow_num(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLastview_bill_timestamp(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMenuunread(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBeginnerguide(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFavguide(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFans_num(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBlocked(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRegister_ip(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInit_fans_num(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReal_actived(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMinimal_redenvelope(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMinimal_audiochat(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMinimal_videochat(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAudiochat_switch(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVideochat_switch(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Read with getInt and no isNull check, relying on the NOT NULL column.
        entity.setPush(cursor.getInt(offset + 27));
        entity.setPushdetail(cursor.getInt(offset + 28));
        entity.setIm_toll_switch(cursor.getInt(offset + 29));
        entity.setNap_end_timestamp(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setConsult_agreement_id(cursor.getInt(offset + 31));
        entity.setSetpass(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUsername(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUsername_original(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setPassword(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPasssalt(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSex(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setAge(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBirthday(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCountry(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setProvince(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setArea(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setProfile(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setHaspresentation(cursor.getInt(offset + 44));
        entity.setSetpasswd(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setData_type(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setV_status(cursor.getInt(offset + 47));
        // A NULL column gives a null list. Otherwise the stored text goes to v_infoConverter, the
        // same instance that bindValues uses to write it.
        entity.setV_info(cursor.isNull(offset + 48) ? null : v_infoConverter.convertToEntityProperty(cursor.getString(offset + 48)));
        entity.setV_timestamp(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setFollows_privilege(cursor.getInt(offset + 50));
        entity.setContact_status(cursor.getInt(offset + 51));
        entity.setMember_selling(cursor.getInt(offset + 52));
        entity.setIs_my_member(cursor.getInt(offset + 53));
        entity.setPaynotice_status(cursor.getInt(offset + 54));
        entity.setMps_subscribe_status(cursor.getInt(offset + 55));
        entity.setIm_member_only(cursor.getInt(offset + 56));
        entity.setMember_recruit(cursor.getInt(offset + 57));
        entity.setNap_status(cursor.getInt(offset + 58));
        entity.setNap_notice_string(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setNap_opposite_notice_string(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        // topics is read back through topicsConverter, with the same NULL-to-null rule.
        entity.setTopics(cursor.isNull(offset + 61) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 61)));
        // profile_pics is read back through profile_picsConverter, with the same NULL-to-null
        // rule.
        entity.setProfile_pics(cursor.isNull(offset + 62) ? null : profile_picsConverter.convertToEntityProperty(cursor.getString(offset + 62)));
        entity.setExperience(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        // Offset + 64 matches bind index 65 for im_toll_grey.
        entity.setIm_toll_grey(cursor.getInt(offset + 64));
        entity.setIm_toll_notice_string(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setButton_string(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setAgreement_url(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setUserType(cursor.getInt(offset + 68));
        // Any nonzero value reads as true: 1 gives true and 0 gives false, matching the 1L/0L
        // written by bindValues.
        entity.setIsFirstInStarUsers(cursor.getShort(offset + 69) != 0);
        entity.setIsFirstInNormalUsers(cursor.getShort(offset + 70) != 0);
        entity.setFirstChar(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setHeadIndex(cursor.getInt(offset + 72));
        entity.setIsStarUser(cursor.getShort(offset + 73) != 0);
        // Sets the field behind the Hidden property from IS_BLACK.
        entity.setIsBlack(cursor.getShort(offset + 74) != 0);
        entity.setIsGroup(cursor.getShort(offset + 75) != 0);
        entity.setIsFirstChat(cursor.getShort(offset + 76) != 0);
        // NULL stays null instead of becoming 0, so a user without a contactId stays distinct from
        // one with contactId 0.
        entity.setContactId(cursor.isNull(offset + 77) ? null : cursor.getLong(offset + 77));
        // Last column, at offset + 78; with any offset the entity takes exactly these 79 columns.
        entity.setUniqueId(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
     }
    
    /**
     * Since _id is INTEGER PRIMARY KEY, the row id and _id are the same number. An entity inserted
     * with a null _id that lands in row 40 gets _id 40, which is also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // entity must not be null here. A null _id means no key is known for the entity, as before
        // its first insert.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returned for every UserInfo, so the base class treats these entities as updatable rather
        // than read-only.
        return true;
    }
    
    /**
     * Internal query to resolve the "brief_follows" to-many relationship of UserInfo: the users
     * whose contactId is the given key.
     */
    public List<UserInfo> _queryUserInfo_Brief_follows(Long contactId) {
        // The lock guards only the one-time build of the template; the query itself runs outside
        // the lock on a per-thread copy.
        synchronized (this) {
            if (userInfo_Brief_followsQuery == null) {
                QueryBuilder<UserInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. setParameter supplies the value on each
                // call, so the template is never run with this null.
                queryBuilder.where(Properties.ContactId.eq(null));
                userInfo_Brief_followsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so concurrent callers with different contactId values do
        // not overwrite each other's parameter.
        Query<UserInfo> query = userInfo_Brief_followsQuery.forCurrentThread();
        // For example, contactId 42 yields every row whose CONTACT_ID is 42, across all accounts,
        // since no ACCOUNT_ID condition is added.
        query.setParameter(0, contactId);
        // Loads all matches at once; when no row matches, an empty list is returned.
        return query.list();
    }
}
