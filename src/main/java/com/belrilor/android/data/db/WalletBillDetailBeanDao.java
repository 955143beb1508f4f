/*
 * Maps WalletBillDetailBean objects to rows of a five-column SQLite table for greenDAO, with one
 * Long key and four nullable strings. The base AbstractDao fills its insert and update statements
 * through bindValues, rebuilds objects from cursor rows through readKey and readEntity, and writes
 * the row id of an insert back through updateKeyAfterInsert. The Properties ordinals, the column
 * order, the 1-based bind positions and the cursor offsets all follow one sequence.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.wallet.WalletBillDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WALLET_BILL_DETAIL_BEAN": what a bill's detail page shows. A row shares its "_id"
 * with its WALLET_BILL_INFO row.
*/
public class WalletBillDetailBeanDao extends AbstractDao<WalletBillDetailBean, Long> {

    public static final String TABLENAME = "WALLET_BILL_DETAIL_BEAN";

    /**
     * Properties of entity WalletBillDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A bind position is the ordinal plus one, and a cursor offset is the ordinal itself.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Detailid = new Property(2, String.class, "detailid", false, "DETAILID");
        public final static Property Detailtype = new Property(3, String.class, "detailtype", false, "DETAILTYPE");
        public final static Property Category = new Property(4, String.class, "category", false, "CATEGORY");
    }

    public WalletBillDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, a caller-supplied _id is stored as given. With none, SQLite
        // chooses one above the largest current id.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_BILL_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"DETAILID\" TEXT," + // 2: detailid
                "\"DETAILTYPE\" TEXT," + // 3: detailtype
                "\"CATEGORY\" TEXT);"); // 4: category
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_BILL_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletBillDetailBean entity) {
        // Clearing stops a reused statement from keeping an earlier entity's value for a field
        // that is null here and so left unbound.
        stmt.clearBindings();
 
        // A null _id stays unbound, so SQLite assigns the key on insert. Example: category
        // (ordinal 4) binds at position 5.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String detailid = entity.getDetailid();
        if (detailid != null) {
            stmt.bindString(3, detailid);
        }
 
        String detailtype = entity.getDetailtype();
        if (detailtype != null) {
            stmt.bindString(4, detailtype);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload value for value, since the base DAO may bind through
     * either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletBillDetailBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String detailid = entity.getDetailid();
        if (detailid != null) {
            stmt.bindString(3, detailid);
        }
 
        String detailtype = entity.getDetailtype();
        if (detailtype != null) {
            stmt.bindString(4, detailtype);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in a possibly joined row. The key is the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalletBillDetailBean readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes null in the entity, so unset strings survive a write and read
        // unchanged.
        WalletBillDetailBean entity = new WalletBillDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // detailid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detailtype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // category
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WalletBillDetailBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetailid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetailtype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WalletBillDetailBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the returned row id is the _id itself.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WalletBillDetailBean entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalletBillDetailBean entity) {
        // Unlike getKey, a null entity is not accepted here. A null _id means the entity has no
        // row yet.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
