/*
 * Holds one membership record as a greenDAO entity with two lazily resolved to-one links, one to a
 * MineVIPDetail and one to a MineVIPTypeConfigInfo, and it can also travel between Android
 * components as a Parcelable. Both links read the same otherId key. Each setter writes its
 * target's _id into otherId and marks that link resolved, so setting one link changes the key the
 * other will load by. The getters load through the DaoSession given by __setDaoSession, while
 * getDetailFromMine and getMember_confFromMine return the cached fields and need no session.
 */
package com.belrilor.android.data.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.db.DaoSession;
import com.belrilor.android.data.db.MineVIPBeanDao;
import com.belrilor.android.data.db.MineVIPDetailDao;
import com.belrilor.android.data.db.MineVIPTypeConfigInfoDao;

import org.greenrobot.greendao.DaoException;

public class MineVIPBean implements Parcelable {

    private Long _id;

    private String uid;
    private String accountId;
    private String uniqueId;

    /**
     * Single foreign key shared by both relations; getDetail and getMember_conf each compare it
     * with their own resolved key to decide whether to reload.
     */
    private Long otherId;

    private MineVIPDetail detail;

    private MineVIPTypeConfigInfo member_conf;

    private String helpUrl;

    public MineVIPBean(Long _id, String uid, String accountId, String uniqueId, Long otherId, String helpUrl) {
        this._id = _id;
        this.uid = uid;
        this.accountId = accountId;
        this.uniqueId = uniqueId;
        this.otherId = otherId;
        this.helpUrl = helpUrl;
    }

    public MineVIPBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: detail, member_conf, helpUrl. The ids, otherId
     * and the DAO fields are not in the Parcel, so they come back null and getDetail or
     * getMember_conf on such a copy throws DaoException.
     */
    protected MineVIPBean(Parcel in) {
        detail = in.readParcelable(MineVIPDetail.class.getClassLoader());
        member_conf = in.readParcelable(MineVIPTypeConfigInfo.class.getClassLoader());
        helpUrl = in.readString();
    }

    public static final Creator<MineVIPBean> CREATOR = new Creator<MineVIPBean>() {
        @Override
        public MineVIPBean createFromParcel(Parcel in) {
            return new MineVIPBean(in);
        }

        @Override
        public MineVIPBean[] newArray(int size) {
            return new MineVIPBean[size];
        }
    };

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Long getOtherId() {
        return this.otherId;
    }

    public void setOtherId(Long otherId) {
        this.otherId = otherId;
    }

    /**
     * Returns the cached field without any DAO lookup, so it works on detached or unparcelled
     * instances; it may be null or stale compared with getDetail.
     */
    public MineVIPDetail getDetailFromMine() {
        return detail;
    }

    public String getHelpUrl() {
        return this.helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public MineVIPTypeConfigInfo getMember_confFromMine() {
        return member_conf;
    }

    /**
     * setDaoSession changes only daoSession, not myDao, so delete, refresh and update still throw
     * until __setDaoSession is called.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(detail, flags);
        dest.writeParcelable(member_conf, flags);
        dest.writeString(helpUrl);
    }

    /**
     * Stores the detail and copies its _id into otherId; marking detail__resolvedKey with the same
     * key stops getDetail from reloading. Passing null clears otherId.
     */
    public void setDetail(MineVIPDetail detail) {
        synchronized (this) {
            this.detail = detail;
            otherId = detail == null ? null : detail.get_id();
            detail__resolvedKey = otherId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MineVIPDetail getDetail() {
        // Reloads only when nothing is resolved yet or otherId has changed since the last load.
        // Example: detail loaded for otherId 5; setMember_conf with a config whose _id is 7 sets
        // otherId to 7, so the next getDetail call loads the detail with key 7. The load runs
        // outside the lock, and only the assignment is synchronized.
        Long __key = this.otherId;
        if (detail__resolvedKey == null
                || !detail__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(
                        "Entity is detached from DAO context");
            }
            MineVIPDetailDao targetDao = daoSession.getMineVIPDetailDao();
            MineVIPDetail detailNew = targetDao.load(__key);
            synchronized (this) {
                detail = detailNew;
                detail__resolvedKey = __key;
            }
        }
        return detail;
    }

    /**
     * Mirrors setDetail but for the config link; it overwrites the same otherId that getDetail
     * compares against.
     */
    public void setMember_conf(MineVIPTypeConfigInfo member_conf) {
        synchronized (this) {
            this.member_conf = member_conf;
            otherId = member_conf == null ? null : member_conf.get_id();
            member_conf__resolvedKey = otherId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MineVIPTypeConfigInfo getMember_conf() {
        // Same resolve rule as getDetail, but compares otherId against member_conf__resolvedKey
        // and loads through the config DAO.
        Long __key = this.otherId;
        if (member_conf__resolvedKey == null
                || !member_conf__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(
                        "Entity is detached from DAO context");
            }
            MineVIPTypeConfigInfoDao targetDao = daoSession.getMineVIPTypeConfigInfoDao();
            MineVIPTypeConfigInfo member_confNew = targetDao.load(__key);
            synchronized (this) {
                member_conf = member_confNew;
                member_conf__resolvedKey = __key;
            }
        }
        return member_conf;
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient MineVIPBeanDao myDao;

    /**
     * Key the cached detail was last loaded or set for; null means the link has never been
     * resolved, which forces a load on the next getDetail.
     */
    private transient Long detail__resolvedKey;


    private transient Long member_conf__resolvedKey;

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Sets both the relation session and the entity DAO; passing null detaches the entity,
        // after which the active operations below throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMineVIPBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update all need myDao from __setDaoSession and throw DaoException on
        // a detached entity.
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
