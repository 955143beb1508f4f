/*
 * Represents one chat record that is both a greenDAO entity and an Android Parcelable. Scalar
 * columns are plain fields. The user and contact profiles are lazy to-one relations: getUserinfo
 * and getContactInfo load them through the attached DaoSession, both keyed on _id, and cache them
 * until _id changes. __setDaoSession must run before those getters or before delete, refresh and
 * update, which otherwise throw DaoException. writeToParcel and the Parcel constructor carry the
 * fields and any profiles already loaded, but not the session, so a rebuilt copy starts detached.
 */
package com.belrilor.android.data.bean.singlechat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.db.ChatInfoDao;
import com.belrilor.android.data.db.DaoSession;

import org.greenrobot.greendao.DaoException;

public class ChatInfo implements Parcelable, Cloneable {
    /**
     * Nullable key that getUserinfo and getContactInfo both use to load their profile; setUserinfo
     * and setContactInfo overwrite it with the target's own _id.
     */
    private Long _id;
    private String id;
    //聊天发起人
    private String sponsor_uid;
    //聊天应答人
    private String replies_uid;
    private String chat_status;
    private String initiated_time;
    private String reply_time;
    private String refresh_time;
    private int character;
    private int countdown;
    private int isOppositeStar;
    private String lastChatContent;
    /**
     * Cached to-one target, treated as current only while userinfo__resolvedKey equals _id.
     */
    private UserInfo userinfo;
    /**
     * Cached to-one target, treated as current only while contactInfo__resolvedKey equals _id.
     */
    private ContactInfo contactInfo;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method without the other shifts every later read.
     */
    protected ChatInfo(Parcel in) {
        _id = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        sponsor_uid = in.readString();
        replies_uid = in.readString();
        chat_status = in.readString();
        initiated_time = in.readString();
        reply_time = in.readString();
        refresh_time = in.readString();
        character = in.readInt();
        countdown = in.readInt();
        isOppositeStar = in.readInt();
        lastChatContent = in.readString();
        userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        contactInfo = in.readParcelable(ContactInfo.class.getClassLoader());
    }

    /**
     * The _id value each cached profile was loaded for; null means not yet resolved, so the next
     * getter call goes to the database. Being transient and not parcelled, both keys start null on
     * any rebuilt instance.
     */
    private transient Long userinfo__resolvedKey;
    private transient Long contactInfo__resolvedKey;
    /** Used for active entity operations. */
    private transient ChatInfoDao myDao;
    /**
     * Column constructor; leaves both relations unresolved and the entity detached until a session
     * is attached.
     */
    public ChatInfo(Long _id, String id, String sponsor_uid, String replies_uid, String chat_status,
            String initiated_time, String reply_time, String refresh_time, int character, int countdown,
            int isOppositeStar, String lastChatContent) {
        this._id = _id;
        this.id = id;
        this.sponsor_uid = sponsor_uid;
        this.replies_uid = replies_uid;
        this.chat_status = chat_status;
        this.initiated_time = initiated_time;
        this.reply_time = reply_time;
        this.refresh_time = refresh_time;
        this.character = character;
        this.countdown = countdown;
        this.isOppositeStar = isOppositeStar;
        this.lastChatContent = lastChatContent;
    }
    public ChatInfo() {
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Used by Parcel to rebuild instances; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel in) {
            return new ChatInfo(in);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };

    /**
     * To-one relationship, resolved on first access.
     */
    public UserInfo getUserinfo() {
        // Example: with _id 5 and no cached key, the first call loads user 5 and records 5; later
        // calls return the cache until set_id(7) makes the keys differ and forces a reload. While
        // _id stays null the recorded key stays null, so every call queries again.
        Long __key = this._id;
        if (userinfo__resolvedKey == null || !userinfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // A newly constructed or unparcelled instance has no session, so this throws even if a
            // userinfo was carried in the parcel; getUserInfoForRam reads that value without this
            // check.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserInfo userinfoNew = daoSession.getUserInfoDao().load(__key);
            // The load runs outside the lock; only the pair of field writes is made atomic, so the
            // synchronized setters never see a new profile with a stale key.
            synchronized (this) {
                userinfo = userinfoNew;
                userinfo__resolvedKey = __key;
            }
        }
        return userinfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setUserinfo(UserInfo userinfo) {
        synchronized (this) {
            this.userinfo = userinfo;
            // This also changes the key getContactInfo compares against, so a contactInfo cached
            // for the old _id is reloaded on its next access.
            _id = userinfo == null ? null : userinfo.get_id();
            userinfo__resolvedKey = _id;
        }
    }

    public Long get_id() {
        return this._id;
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

    public String getSponsor_uid() {
        return this.sponsor_uid;
    }

    public void setSponsor_uid(String sponsor_uid) {
        this.sponsor_uid = sponsor_uid;
    }

    public String getReplies_uid() {
        return this.replies_uid;
    }

    public void setReplies_uid(String replies_uid) {
        this.replies_uid = replies_uid;
    }

    public String getChat_status() {
        return this.chat_status;
    }

    public void setChat_status(String chat_status) {
        this.chat_status = chat_status;
    }

    public String getInitiated_time() {
        return this.initiated_time;
    }

    public void setInitiated_time(String initiated_time) {
        this.initiated_time = initiated_time;
    }

    public String getReply_time() {
        return this.reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public String getRefresh_time() {
        return this.refresh_time;
    }

    public void setRefresh_time(String refresh_time) {
        this.refresh_time = refresh_time;
    }

    public int getCountdown() {
        return this.countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getCharacter() {
        return this.character;
    }

    public void setCharacter(int character) {
        this.character = character;
    }

    public int getIsOppositeStar() {
        return isOppositeStar;
    }

    public void setIsOppositeStar(int isOppositeStar) {
        this.isOppositeStar = isOppositeStar;
    }

    private transient DaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, which makes delete, refresh and update throw again.
        myDao = daoSession != null ? daoSession.getChatInfoDao() : null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ContactInfo getContactInfo() {
        Long __key = this._id;
        // Same caching rule as getUserinfo: it reloads whenever nothing is recorded yet or _id has
        // moved since the last load.
        if (contactInfo__resolvedKey == null || !contactInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactInfo contactInfoNew = daoSession.getContactInfoDao().load(__key);
            synchronized (this) {
                contactInfo = contactInfoNew;
                contactInfo__resolvedKey = __key;
            }
        }
        return contactInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setContactInfo(ContactInfo contactInfo) {
        synchronized (this) {
            this.contactInfo = contactInfo;
            // This also changes the key getUserinfo compares against, so a userinfo cached for the
            // old _id is reloaded on its next access.
            _id = contactInfo == null ? null : contactInfo.get_id();
            contactInfo__resolvedKey = _id;
        }
    }

    public String getLastChatContent() {
        return lastChatContent;
    }

    public void setLastChatContent(String lastChatContent) {
        this.lastChatContent = lastChatContent;
    }

    /**
     * Returns the field directly without the session, so it works on detached or unparcelled
     * instances; it is null if nothing was loaded, parcelled in or set.
     */
    public UserInfo getUserInfoForRam() {
        return userinfo;
    }

    /**
     * Sets only the field; _id and the resolved key are left alone, so a later getUserinfo whose
     * key is unset or different replaces this value with a database load.
     */
    public void setUserInfoForRam(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void delete() {
        // myDao is non-null only after __setDaoSession was given a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null _id distinct from any number, and readValue in the constructor
        // restores it as null.
        dest.writeValue(_id);
        dest.writeString(id);
        dest.writeString(sponsor_uid);
        dest.writeString(replies_uid);
        dest.writeString(chat_status);
        dest.writeString(initiated_time);
        dest.writeString(reply_time);
        dest.writeString(refresh_time);
        dest.writeInt(character);
        dest.writeInt(countdown);
        dest.writeInt(isOppositeStar);
        dest.writeString(lastChatContent);
        // Profiles are written only as currently cached; nothing is loaded here, so an unresolved
        // relation travels as null.
        dest.writeParcelable(userinfo, 0);
        dest.writeParcelable(contactInfo, 0);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references, so the clone shares the same profile objects,
        // session and DAO as this instance.
        return super.clone();
    }
}
