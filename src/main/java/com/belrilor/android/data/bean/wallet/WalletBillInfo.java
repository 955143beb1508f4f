/*
 * Bill entry that is both a greenDAO entity and a Parcelable. _id serves as the entity key and
 * also as the key of a to-one relation to WalletBillDetailBean. getDetailparams loads the detail
 * by _id through the attached DaoSession and caches it until _id changes, while setDetailparams
 * writes the detail's _id back into _id. delete, refresh and update forward to the
 * WalletBillInfoDao set in __setDaoSession, so that method must receive a non-null session before
 * any of them is called or a lazy load happens. Parcelling carries sixteen fields but neither the
 * session nor the cache key.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.db.WalletBillDetailBeanDao;
import com.belrilor.android.data.db.WalletBillInfoDao;
import com.belrilor.android.data.db.DaoSession;

import org.greenrobot.greendao.DaoException;

public class WalletBillInfo implements Parcelable {
    private Long _id;
    private String accountId;
    private String id;
    private String record_sn;
    private String balance;
    private String create_time;
    private String description;
    private int num;
    /**
     * create_time and create_timestamp are stored independently; nothing here keeps them
     * consistent.
     */
    private long create_timestamp;
    private String type;
    private String year;
    private int detailpage;
    private int detailtype;
    /**
     * Holds the cached or explicitly set detail; getBillDetailParams reads this field directly,
     * while getDetailparams may replace it from the database.
     */
    private WalletBillDetailBean detailparams;

    private String wyid;

    /**
     * The _id for which detailparams was last resolved, with null meaning not yet resolved; it is
     * transient and not parcelled, so every unparceled copy starts with null.
     */
    private transient Long detailparams__resolvedKey;
    private String  details;

    public String getWyid() {
        return wyid;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }

    public WalletBillInfo() {
    }

    /**
     * Reads sixteen values in writeToParcel's order; the nested detail is rebuilt through
     * WalletBillDetailBean.CREATOR, while daoSession, myDao and detailparams__resolvedKey stay
     * null.
     */
    protected WalletBillInfo(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.accountId = in.readString();
        this.id = in.readString();
        this.record_sn = in.readString();
        this.balance = in.readString();
        this.create_time = in.readString();
        this.description = in.readString();
        this.num = in.readInt();
        this.create_timestamp = in.readLong();
        this.type = in.readString();
        this.year = in.readString();
        this.detailpage = in.readInt();
        this.detailtype = in.readInt();
        this.detailparams = in.readParcelable(WalletBillDetailBean.class.getClassLoader());
        this.wyid = in.readString();
        this.details = in.readString();
    }

    public String getAccountId() {
        return accountId;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Returns the field with no lookup, so unlike getDetailparams it never needs a DaoSession and
     * works on detached or unparceled copies.
     */
    public WalletBillDetailBean getBillDetailParams() {
        return detailparams;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getCreate_timestamp() {
        return create_timestamp;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public String getDescription() {
        return description;
    }

    public int getDetailpage() {
        return detailpage;
    }

    public String getDetails() {
        return details;
    }

    public int getDetailtype() {
        return detailtype;
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getRecord_sn() {
        return record_sn;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_timestamp(long create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    /**
     * Sets the session used for relation loading but leaves myDao unchanged, so delete, refresh
     * and update still throw unless __setDaoSession was called.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailpage(int detailpage) {
        this.detailpage = detailpage;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDetailtype(int detailtype) {
        this.detailtype = detailtype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecord_sn(String record_sn) {
        this.record_sn = record_sn;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_id);
        dest.writeString(accountId);
        dest.writeString(id);
        dest.writeString(record_sn);
        dest.writeString(balance);
        dest.writeString(create_time);
        dest.writeString(description);
        dest.writeInt(num);
        dest.writeLong(create_timestamp);
        dest.writeString(type);
        dest.writeString(year);
        dest.writeInt(detailpage);
        dest.writeInt(detailtype);
        // Writes the nested detail with its own class tag; null is allowed and reads back as null.
        dest.writeParcelable(detailparams, flags);
        dest.writeString(wyid);
        dest.writeString(details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletBillInfo> CREATOR = new Creator<WalletBillInfo>() {
        @Override
        public WalletBillInfo createFromParcel(Parcel in) {
            return new WalletBillInfo(in);
        }

        @Override
        public WalletBillInfo[] newArray(int size) {
            return new WalletBillInfo[size];
        }
    };

    /**
     * Locks on this so that the detail, _id and the resolved key change together, consistent with
     * the synchronized update in getDetailparams. For example, a detail with _id 5 sets both _id
     * and detailparams__resolvedKey to 5, so the next getDetailparams returns it without a
     * database load. Passing null sets both to null, which forces a load on the next call.
     */
    public void setDetailparams(WalletBillDetailBean detailparams) {
        synchronized (this) {
            this.detailparams = detailparams;
            _id= detailparams == null ? null : detailparams.get_id();
            detailparams__resolvedKey = _id;
        }
    }


    /**
     * Sets every column except detailparams, leaving the relation to getDetailparams; the resolved
     * key stays null until then.
     */
    public WalletBillInfo(Long _id, String accountId, String id, String record_sn, String balance,
            String create_time, String description, int num, long create_timestamp,
            String type, String year, int detailpage, int detailtype, String wyid,
            String details) {
        this._id = _id;
        this.accountId = accountId;
        this.id = id;
        this.record_sn = record_sn;
        this.balance = balance;
        this.create_time = create_time;
        this.description = description;
        this.num = num;
        this.create_timestamp = create_timestamp;
        this.type = type;
        this.year = year;
        this.detailpage = detailpage;
        this.detailtype = detailtype;
        this.wyid = wyid;
        this.details = details;
    }

    public Long get_id() {
        return this._id;
    }

    /**
     * A new _id no longer equals detailparams__resolvedKey, so the next getDetailparams call
     * reloads the detail for the new key.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }


    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
 private transient WalletBillInfoDao myDao;

  /**
   * To-one relationship, resolved on first access.
   */
 public WalletBillDetailBean getDetailparams() {
     // Example: with a resolved key of 7 and an _id of 7, the cached detail is returned; if _id
     // changes to 8, row 8 is loaded. The load itself runs outside the lock, and only the
     // assignment of the result and its key is synchronized.
     Long __key = this._id;
     if (detailparams__resolvedKey == null
             || !detailparams__resolvedKey.equals(__key)) {
         final DaoSession daoSession = this.daoSession;
         // Reached only when a reload is needed, so a detached entity still returns a detail that
         // is already cached.
         if (daoSession == null) {
             throw new DaoException("Entity is detached from DAO context");
         }
         WalletBillDetailBeanDao targetDao = daoSession
                 .getWalletBillDetailBeanDao();
         WalletBillDetailBean detailparamsNew = targetDao.load(__key);
         synchronized (this) {
             detailparams = detailparamsNew;
             detailparams__resolvedKey = __key;
         }
     }
     return detailparams;
 }

 /**
  * Sets both the session and myDao; passing null clears both and detaches the entity.
  */
 public void __setDaoSession(DaoSession daoSession) {
     this.daoSession = daoSession;
     myDao = daoSession != null ? daoSession.getWalletBillInfoDao() : null;
 }

 /**
  * Convenient call for {@link AbstractDao#delete(Object)}.
  * Entity must attached to an entity context.
  */
 public void delete() {
     if (myDao == null) {
         throw new DaoException("Entity is detached from DAO context");
     }
     myDao.delete(this);
 }

 /**
  * Convenient call for {@link AbstractDao#refresh(Object)}.
  * Entity must attached to an entity context.
  */
 public void refresh() {
     if (myDao == null) {
         throw new DaoException("Entity is detached from DAO context");
     }
     myDao.refresh(this);
 }

 /**
  * Convenient call for {@link AbstractDao#update(Object)}.
  * Entity must attached to an entity context.
  */
 public void update() {
     if (myDao == null) {
         throw new DaoException("Entity is detached from DAO context");
     }
     myDao.update(this);
 }
}
