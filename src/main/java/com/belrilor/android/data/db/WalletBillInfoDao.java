/*
 * Maps WalletBillInfo objects to rows of a fifteen-column SQLite table for greenDAO, and gives
 * each entity the base DAO attaches the DaoSession this DAO was built with. The base AbstractDao
 * fills its insert and update statements through bindValues and rebuilds objects from cursor rows
 * through readKey and readEntity. After an insert it writes the new row id back through
 * updateKeyAfterInsert. The Long key and ten string fields map null to NULL. num,
 * create_timestamp, detailpage and detailtype are primitives in NOT NULL columns and are always
 * written. The Properties ordinals, column order, 1-based bind positions and cursor offsets must
 * agree.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.wallet.WalletBillInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WALLET_BILL_INFO": wallet bills of an account.
*/
public class WalletBillInfoDao extends AbstractDao<WalletBillInfo, Long> {

    public static final String TABLENAME = "WALLET_BILL_INFO";

    /**
     * Properties of entity WalletBillInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index: a cursor offset equals the ordinal and a bind position
         * is the ordinal plus one, e.g. details at ordinal 14 binds at 15.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Record_sn = new Property(3, String.class, "record_sn", false, "RECORD_SN");
        public final static Property Balance = new Property(4, String.class, "balance", false, "BALANCE");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        /**
         * num is an int but create_timestamp (ordinal 8) is a long, so the two are read with
         * getInt and getLong respectively.
         */
        public final static Property Num = new Property(7, int.class, "num", false, "NUM");
        public final static Property Create_timestamp = new Property(8, long.class, "create_timestamp", false, "CREATE_TIMESTAMP");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
        public final static Property Year = new Property(10, String.class, "year", false, "YEAR");
        public final static Property Detailpage = new Property(11, int.class, "detailpage", false, "DETAILPAGE");
        public final static Property Detailtype = new Property(12, int.class, "detailtype", false, "DETAILTYPE");
        public final static Property Wyid = new Property(13, String.class, "wyid", false, "WYID");
        public final static Property Details = new Property(14, String.class, "details", false, "DETAILS");
    }

    /**
     * Kept so attachEntity can pass the session on to each entity.
     */
    private DaoSession daoSession;

    public WalletBillInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted bills. The four primitive columns
        // are NOT NULL, matching bindValues, which always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_BILL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"ID\" TEXT," + // 2: id
                "\"RECORD_SN\" TEXT," + // 3: record_sn
                "\"BALANCE\" TEXT," + // 4: balance
                "\"CREATE_TIME\" TEXT," + // 5: create_time
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"NUM\" INTEGER NOT NULL ," + // 7: num
                "\"CREATE_TIMESTAMP\" INTEGER NOT NULL ," + // 8: create_timestamp
                "\"TYPE\" TEXT," + // 9: type
                "\"YEAR\" TEXT," + // 10: year
                "\"DETAILPAGE\" INTEGER NOT NULL ," + // 11: detailpage
                "\"DETAILTYPE\" INTEGER NOT NULL ," + // 12: detailtype
                "\"WYID\" TEXT," + // 13: wyid
                "\"DETAILS\" TEXT);"); // 14: details
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_BILL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletBillInfo entity) {
        // The statement is reused. Clearing it makes each null field below bind as NULL rather
        // than keeping the last entity's value.
        stmt.clearBindings();
 
        // A null _id is left unbound, so SQLite assigns the next AUTOINCREMENT key on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String record_sn = entity.getRecord_sn();
        if (record_sn != null) {
            stmt.bindString(4, record_sn);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(5, balance);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        // Primitives cannot be null, so these are bound unconditionally. A field never set is
        // stored as 0.
        stmt.bindLong(8, entity.getNum());
 
        // bindLong keeps the full 64-bit create_timestamp. num, detailpage and detailtype are ints
        // widened to long here.
        stmt.bindLong(9, entity.getCreate_timestamp());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(11, year);
        }
 
        stmt.bindLong(12, entity.getDetailpage());
 
        stmt.bindLong(13, entity.getDetailtype());
 
        String wyid = entity.getWyid();
        if (wyid != null) {
            stmt.bindString(14, wyid);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(15, details);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletBillInfo entity) {
        // Must bind exactly what the DatabaseStatement overload binds, at the same positions,
        // since the base DAO may use either one.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String record_sn = entity.getRecord_sn();
        if (record_sn != null) {
            stmt.bindString(4, record_sn);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(5, balance);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        stmt.bindLong(8, entity.getNum());
 
        stmt.bindLong(9, entity.getCreate_timestamp());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(11, year);
        }
 
        stmt.bindLong(12, entity.getDetailpage());
 
        stmt.bindLong(13, entity.getDetailtype());
 
        String wyid = entity.getWyid();
        if (wyid != null) {
            stmt.bindString(14, wyid);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(15, details);
        }
    }

    @Override
    protected final void attachEntity(WalletBillInfo entity) {
        // super.attachEntity runs first so the base class's own attach step is kept. Then the
        // entity gets the session stored in the constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which start at offset, so joined rows can
        // be read at a later offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalletBillInfo readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns (offsets 7, 8, 11 and 12) are read without a null check. Every
        // other column becomes null in the entity when it is NULL.
        WalletBillInfo entity = new WalletBillInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // record_sn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // balance
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.getInt(offset + 7), // num
            cursor.getLong(offset + 8), // create_timestamp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // year
            cursor.getInt(offset + 11), // detailpage
            cursor.getInt(offset + 12), // detailtype
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wyid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // details
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WalletBillInfo entity, int offset) {
        // Refills an existing instance field by field in the same order as the constructor above,
        // so adding a column means changing both readers.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecord_sn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBalance(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // create_timestamp is read with getLong, like its long binding, so large values are not
        // truncated to an int.
        entity.setNum(cursor.getInt(offset + 7));
        entity.setCreate_timestamp(cursor.getLong(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYear(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDetailpage(cursor.getInt(offset + 11));
        entity.setDetailtype(cursor.getInt(offset + 12));
        entity.setWyid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDetails(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WalletBillInfo entity, long rowId) {
        // The row id from an insert equals _id for this INTEGER PRIMARY KEY table, so the entity's
        // key matches its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WalletBillInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalletBillInfo entity) {
        // This reads entity without a null check, so it must not be null. A null _id means the
        // entity has not been inserted.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which readEntity and updateKeyAfterInsert use to
        // change an existing instance in place.
        return true;
    }
}
