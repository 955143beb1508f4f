/*
 * Holds one sticker category row (name, system flag and owning user id) and its to-many list of
 * StickerInfo, and carries it across Parcel and Java serialization. Database work goes through a
 * DaoSession that must be attached with __setDaoSession before getStickers loads the list or
 * delete, update and refresh run; without it those calls throw DaoException. The session fields
 * are transient and never parceled, so a copy rebuilt from a Parcel or a stream arrives detached
 * and keeps only the sticker list that was already loaded.
 */
package com.belrilor.android.im.session.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.db.DaoSession;
import com.belrilor.android.data.db.StickerCategoryDao;
import com.belrilor.android.data.db.StickerInfoDao;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StickerCategory implements Parcelable,
        Serializable {

    public static final long serialVersionUID = 536871008;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: _id, name, the flag byte,
     * uid, then the sticker list. Changing one side alone shifts every later read.
     */
    protected StickerCategory(Parcel in) {
        _id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        isSysSticker = in.readByte() != 0;
        uid = in.readString();
        // A null list written by writeTypedList comes back as null here, so getStickers will query
        // for it again once a session is attached.
        stickers = in.createTypedArrayList(StickerInfo.CREATOR);
    }

    public static final Creator<StickerCategory> CREATOR = new Creator<StickerCategory>() {
        @Override
        public StickerCategory createFromParcel(Parcel in) {
            return new StickerCategory(in);
        }

        @Override
        public StickerCategory[] newArray(int size) {
            return new StickerCategory[size];
        }
    };

    /**
     * Nullable row key, also the foreign key that getStickers passes to the sticker query.
     */
    private Long _id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
    private boolean isSysSticker;
    private String uid;
    private List<StickerInfo> stickers;
    private transient DaoSession daoSession;

    private transient StickerCategoryDao myDao;

    public StickerCategory() {
    }

    public StickerCategory(Long _id, String name, boolean isSysSticker, String uid) {
        this._id = _id;
        this.name = name;
        this.isSysSticker = isSysSticker;
        this.uid = uid;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both fields, which detaches the entity so the DAO calls below
        // throw.
        myDao = daoSession != null ? daoSession.getStickerCategoryDao() : null;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public boolean getIsSysSticker() {
        return isSysSticker;
    }

    public void setIsSysSticker(boolean isSysSticker) {
        this.isSysSticker = isSysSticker;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<StickerInfo> getStickers() {
        // Queries only while the list is null; a list set through setStickers or the parcel
        // constructor is returned as is.
        if (stickers == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StickerInfoDao targetDao = daoSession.getStickerInfoDao();
            List<StickerInfo> stickersNew = targetDao._queryStickerCategory_Stickers(_id);
            // Two threads may both run the query, but the re-check under the lock keeps whichever
            // list was stored first, so every caller sees the same instance.
            synchronized (this) {
                if (stickers == null) {
                    stickers = stickersNew;
                }
            }
        }
        return stickers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStickers() {
        stickers = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null _id survives the round trip, which a
        // plain writeLong could not do.
        dest.writeValue(_id);
        dest.writeString(name);
        dest.writeByte((byte) (isSysSticker ? 1 : 0));
        dest.writeString(uid);
        dest.writeTypedList(stickers);
    }

    /**
     * Second accessor pair over the same field as getIsSysSticker and setIsSysSticker;
     * StickerHelper uses setSysSticker.
     */
    public boolean isSysSticker() {
        return isSysSticker;
    }

    public void setSysSticker(boolean sysSticker) {
        isSysSticker = sysSticker;
    }

    /**
     * A non-null list set here stops getStickers from querying until resetStickers clears it.
     */
    public void setStickers(List<StickerInfo> stickers) {
        this.stickers = stickers;
    }
}
