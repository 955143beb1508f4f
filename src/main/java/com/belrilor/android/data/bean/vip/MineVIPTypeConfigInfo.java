/*
 * Stores one membership-type configuration as a greenDAO entity that owns a lazily loaded list of
 * MineVIPTypeInfo, and it can cross Android components as a Parcelable. getTypes queries the list
 * by this entity's _id through the DaoSession set by __setDaoSession and caches it until
 * resetTypes clears it. The Parcel carries only _id, uid, uniqueId and the current types field, so
 * the cached list travels but accountId and otherId come back null.
 */
package com.belrilor.android.data.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.db.DaoSession;
import com.belrilor.android.data.db.MineVIPTypeConfigInfoDao;
import com.belrilor.android.data.db.MineVIPTypeInfoDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class MineVIPTypeConfigInfo implements Parcelable {
    private Long _id;

    private String uid;
    private String accountId;
    private String uniqueId;

    /**
     * The to-many query in getTypes is keyed by _id, not by this value.
     */
    private Long otherId;

    /**
     * Null means not yet loaded or reset; getTypes fills it and resetTypes clears it.
     */
    private List<MineVIPTypeInfo> types;

    public MineVIPTypeConfigInfo(Long _id, String uid, String accountId, String uniqueId, Long otherId) {
        this._id = _id;
        this.uid = uid;
        this.accountId = accountId;
        this.uniqueId = uniqueId;
        this.otherId = otherId;
    }

    /**
     * Reads in writeToParcel order: _id, uid, uniqueId, then the list. accountId, otherId and the
     * DAO fields are not restored.
     */
    protected MineVIPTypeConfigInfo(Parcel in) {
        _id = (Long) in.readValue(Long.class.getClassLoader());
        uid = in.readString();
        uniqueId = in.readString();
        types = in.createTypedArrayList(MineVIPTypeInfo.CREATOR);
    }

    public static final Creator<MineVIPTypeConfigInfo> CREATOR = new Creator<MineVIPTypeConfigInfo>() {
        @Override
        public MineVIPTypeConfigInfo createFromParcel(Parcel in) {
            return new MineVIPTypeConfigInfo(in);
        }

        @Override
        public MineVIPTypeConfigInfo[] newArray(int size) {
            return new MineVIPTypeConfigInfo[size];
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
     * Returns the cached list without querying, so it may be null where getTypes would load.
     */
    public List<MineVIPTypeInfo> getTypesFromMine() {
        return types;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Sets only daoSession; myDao stays as it was, so delete, refresh and update still need
     * __setDaoSession.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient MineVIPTypeConfigInfoDao myDao;

    public MineVIPTypeConfigInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_id);
        dest.writeString(uid);
        dest.writeString(uniqueId);
        // Writes the field as it stands, so a list never loaded stays null after unparcelling and
        // getTypes then needs a session to fill it.
        dest.writeTypedList(types);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Sets the relation session and the entity DAO together; null detaches both.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMineVIPTypeConfigInfoDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update all throw DaoException until __setDaoSession has given this
        // entity a DAO.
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

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MineVIPTypeInfo> getTypes() {
        // The query runs outside the lock, and the second null check inside it keeps whichever
        // list was stored first when two threads load at once. Every caller then gets that same
        // list instance, so changes to it are shared but not saved.
        if (types == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MineVIPTypeInfoDao targetDao = daoSession.getMineVIPTypeInfoDao();
            List<MineVIPTypeInfo> typesNew = targetDao
                    ._queryMineVIPTypeConfigInfo_Types(_id);
            synchronized (this) {
                if (types == null) {
                    types = typesNew;
                }
            }
        }
        return types;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTypes() {
        // Synchronized like the assignment in getTypes, so the next getTypes call runs a new
        // query.
        types = null;
    }
}
