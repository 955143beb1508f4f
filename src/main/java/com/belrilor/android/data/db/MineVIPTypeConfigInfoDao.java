/*
 * Maps MineVIPTypeConfigInfo entities to rows of a five-column SQLite table through greenDAO's
 * AbstractDao, whose insert, update and load paths call back into the methods here. Writes go
 * through bindValues, which copies the entity's fields into a reused statement, and reads go
 * through readEntity, which turns one cursor row back into an entity. After an insert the
 * database-assigned row id is written into the entity, and each entity this DAO attaches also
 * receives the DAO's session. Properties, createTable, the bind indexes and the cursor offsets all
 * share one column order, so they must change together.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.vip.MineVIPTypeConfigInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINE_VIPTYPE_CONFIG_INFO": the type choices of a member plan; its types point
 * back to it through otherId.
*/
public class MineVIPTypeConfigInfoDao extends AbstractDao<MineVIPTypeConfigInfo, Long> {

    public static final String TABLENAME = "MINE_VIPTYPE_CONFIG_INFO";

    /**
     * Properties of entity MineVIPTypeConfigInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key; each ordinal n is read at cursor column offset + n and
         * bound at statement index n + 1, so OtherId (4) is bound at index 5.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property AccountId = new Property(2, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property UniqueId = new Property(3, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property OtherId = new Property(4, Long.class, "otherId", false, "OTHER_ID");
    }

    /**
     * Kept so attachEntity can hand the same session to each entity it attaches.
     */
    private DaoSession daoSession;

    public MineVIPTypeConfigInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it aliases the SQLite rowid; every other column allows
        // NULL, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_VIPTYPE_CONFIG_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" TEXT," + // 1: uid
                "\"ACCOUNT_ID\" TEXT," + // 2: accountId
                "\"UNIQUE_ID\" TEXT," + // 3: uniqueId
                "\"OTHER_ID\" INTEGER);"); // 4: otherId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_VIPTYPE_CONFIG_INFO\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO passes a statement it caches and reuses, and the parameter order must match the
     * column order of createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MineVIPTypeConfigInfo entity) {
        // Null fields are skipped below, so without this clear a reused statement would keep the
        // previous entity's value in those slots instead of storing NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // With a null _id the key slot stays NULL and SQLite assigns the next id on insert.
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
    }

    /**
     * Binds the same five values at the same indexes as the DatabaseStatement overload, for paths
     * that use the Android statement directly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MineVIPTypeConfigInfo entity) {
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
    }

    /**
     * Runs the base attach first, then gives the entity this DAO's session so it can reach the
     * session's other DAOs.
     */
    @Override
    protected final void attachEntity(MineVIPTypeConfigInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's first column sits in the cursor; if a join places it at column
     * 3, otherId is read from column 7.
     */
    @Override
    public MineVIPTypeConfigInfo readEntity(Cursor cursor, int offset) {
        MineVIPTypeConfigInfo entity = new MineVIPTypeConfigInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uniqueId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // otherId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MineVIPTypeConfigInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUniqueId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOtherId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /**
     * rowId is the id SQLite returned for the insert; storing it in _id makes hasKey true and lets
     * getKey return it for later updates and deletes.
     */
    @Override
    protected final Long updateKeyAfterInsert(MineVIPTypeConfigInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MineVIPTypeConfigInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MineVIPTypeConfigInfo entity) {
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
