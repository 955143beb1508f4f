/*
 * Maps MineVIPBean objects to and from the MINE_VIPBEAN table for greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor
 * offsets all line up. Unlike a DAO that only passes its DaoSession to the base class, this one
 * keeps the session and hands it to each bean that goes through attachEntity. OTHER_ID is the only
 * numeric column besides _id; it is stored as INTEGER from a Long.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.vip.MineVIPBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINE_VIPBEAN": the member plan of an account. UNIQUE_ID is "accountId@userId".
 * otherId keys its detail and its type config.
*/
public class MineVIPBeanDao extends AbstractDao<MineVIPBean, Long> {

    public static final String TABLENAME = "MINE_VIPBEAN";

    /**
     * Properties of entity MineVIPBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property AccountId = new Property(2, String.class, "accountId", false, "ACCOUNT_ID");
        /**
         * UNIQUE_ID is this table's only UNIQUE column. NULL values never collide in it, but two
         * equal non-null values make a plain insert fail.
         */
        public final static Property UniqueId = new Property(3, String.class, "uniqueId", false, "UNIQUE_ID");
        /**
         * OTHER_ID is a Long, bound with bindLong and read with getLong, so it stays numeric,
         * unlike the TEXT columns.
         */
        public final static Property OtherId = new Property(4, Long.class, "otherId", false, "OTHER_ID");
        public final static Property HelpUrl = new Property(5, String.class, "helpUrl", false, "HELP_URL");
    }

    /**
     * Set once in the constructor and read only by attachEntity.
     */
    private DaoSession daoSession;

    public MineVIPBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so SQLite does not hand out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_VIPBEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" TEXT," + // 1: uid
                "\"ACCOUNT_ID\" TEXT," + // 2: accountId
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 3: uniqueId
                "\"OTHER_ID\" INTEGER," + // 4: otherId
                "\"HELP_URL\" TEXT);"); // 5: helpUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_VIPBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MineVIPBean entity) {
        // Clears old bindings because compiled statements are reused. Fields left unbound below
        // then become NULL rather than keeping the previous bean's values.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(3, accountId);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(4, uniqueId);
        }
 
        // A null otherId stays unbound and is stored as NULL. Both readEntity methods turn that
        // back into null rather than 0.
        Long otherId = entity.getOtherId();
        if (otherId != null) {
            stmt.bindLong(5, otherId);
        }
 
        String helpUrl = entity.getHelpUrl();
        if (helpUrl != null) {
            stmt.bindString(6, helpUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MineVIPBean entity) {
        // Mirror of the DatabaseStatement overload; both must use bind indexes 1 to 6 in the same
        // order.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(3, accountId);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(4, uniqueId);
        }
 
        Long otherId = entity.getOtherId();
        if (otherId != null) {
            stmt.bindLong(5, otherId);
        }
 
        String helpUrl = entity.getHelpUrl();
        if (helpUrl != null) {
            stmt.bindString(6, helpUrl);
        }
    }

    @Override
    protected final void attachEntity(MineVIPBean entity) {
        // super.attachEntity runs first. The bean then receives the session it passed through, so
        // each attached bean holds a reference to this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this table's columns, which begin at offset in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MineVIPBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from the six columns at offset through offset + 5. SQL NULL becomes
        // Java null, including for the Long otherId.
        MineVIPBean entity = new MineVIPBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uniqueId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // otherId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // helpUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MineVIPBean entity, int offset) {
        // Refreshes an existing bean in place, with the same offsets as the constructor form. NULL
        // columns clear the matching fields.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUniqueId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOtherId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setHelpUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MineVIPBean entity, long rowId) {
        // Stores the row id SQLite assigned as the bean's _id; it is also returned as the bean's
        // key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MineVIPBean entity) {
        // A null bean yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MineVIPBean entity) {
        // The bean must be non-null; this returns true as soon as _id is set.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Beans are changed in place through their setters, both on refresh and after insert.
        return true;
    }
}
