/*
 * Maps MineVIPTypeInfo entities to a nine-column SQLite table through greenDAO's AbstractDao and
 * also serves the lookup that finds the types belonging to one MineVIPTypeConfigInfo row. Writes
 * bind the entity's fields into a reused statement in column order, reads rebuild an entity from a
 * cursor row, and an insert stores the assigned row id back into the entity. Types are grouped
 * under a config by their OTHER_ID column, which _queryMineVIPTypeConfigInfo_Types filters on
 * through a query built once and then shared by all callers. TYPE is the only column besides the
 * key handled without null checks, as a primitive int on both paths.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.vip.MineVIPTypeInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MINE_VIPTYPE_INFO": one type (duration) of a member plan.
*/
public class MineVIPTypeInfoDao extends AbstractDao<MineVIPTypeInfo, Long> {

    public static final String TABLENAME = "MINE_VIPTYPE_INFO";

    /**
     * Properties of entity MineVIPTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n fixes the cursor column (offset + n) and the bind index (n + 1), so these
         * ordinals, createTable, bindValues and readEntity must keep one order.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property AccountId = new Property(2, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property UniqueId = new Property(3, String.class, "uniqueId", false, "UNIQUE_ID");
        /**
         * Holds the _id of the MineVIPTypeConfigInfo row this type belongs to; it is the column
         * the types query compares against.
         */
        public final static Property OtherId = new Property(4, Long.class, "otherId", false, "OTHER_ID");
        /**
         * Declared with int.class rather than a boxed type because the TYPE column is NOT NULL.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Duration_days = new Property(7, String.class, "duration_days", false, "DURATION_DAYS");
        public final static Property Duration_desc = new Property(8, String.class, "duration_desc", false, "DURATION_DESC");
    }

    /**
     * Built lazily on the first types lookup and reused afterwards; its null check and build run
     * while synchronized on this DAO.
     */
    private Query<MineVIPTypeInfo> mineVIPTypeConfigInfo_TypesQuery;

    public MineVIPTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_VIPTYPE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" TEXT," + // 1: uid
                "\"ACCOUNT_ID\" TEXT," + // 2: accountId
                "\"UNIQUE_ID\" TEXT," + // 3: uniqueId
                "\"OTHER_ID\" INTEGER," + // 4: otherId
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"NAME\" TEXT," + // 6: name
                "\"DURATION_DAYS\" TEXT," + // 7: duration_days
                "\"DURATION_DESC\" TEXT);"); // 8: duration_desc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_VIPTYPE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO reuses the statement it passes here, so the bindings are cleared first and each
     * null field is left unbound, which stores NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MineVIPTypeInfo entity) {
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
 
        // Bound with no null check since the getter returns a primitive int; a type of 2 is bound
        // as 2 at index 6.
        stmt.bindLong(6, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String duration_days = entity.getDuration_days();
        if (duration_days != null) {
            stmt.bindString(8, duration_days);
        }
 
        String duration_desc = entity.getDuration_desc();
        if (duration_desc != null) {
            stmt.bindString(9, duration_desc);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload, binding the same nine values at the same indexes for
     * the Android SQLiteStatement path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MineVIPTypeInfo entity) {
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
 
        stmt.bindLong(6, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String duration_days = entity.getDuration_days();
        if (duration_days != null) {
            stmt.bindString(8, duration_days);
        }
 
        String duration_desc = entity.getDuration_desc();
        if (duration_desc != null) {
            stmt.bindString(9, duration_desc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Columns are read starting at offset, so with offset 0 the key comes from column 0 and
     * duration_desc from column 8; each nullable column that is NULL becomes null in the entity.
     */
    @Override
    public MineVIPTypeInfo readEntity(Cursor cursor, int offset) {
        MineVIPTypeInfo entity = new MineVIPTypeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uniqueId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // otherId
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // duration_days
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // duration_desc
        );
        return entity;
    }
     
    /**
     * Refreshes an entity greenDAO already holds, writing every field from the row at the same
     * column positions as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, MineVIPTypeInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUniqueId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOtherId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration_days(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDuration_desc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Stores the id SQLite assigned so hasKey becomes true and getKey can return it for later
     * updates and deletes.
     */
    @Override
    protected final Long updateKeyAfterInsert(MineVIPTypeInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MineVIPTypeInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MineVIPTypeInfo entity) {
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Internal query to resolve the "types" to-many relationship of MineVIPTypeConfigInfo.
     */
    public List<MineVIPTypeInfo> _queryMineVIPTypeConfigInfo_Types(Long otherId) {
        // Synchronizing keeps two threads from each building the query and storing their own copy
        // in the shared field.
        synchronized (this) {
            if (mineVIPTypeConfigInfo_TypesQuery == null) {
                QueryBuilder<MineVIPTypeInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause; the real otherId is
                // supplied on each call through setParameter.
                queryBuilder.where(Properties.OtherId.eq(null));
                mineVIPTypeConfigInfo_TypesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy of the shared query owned by the calling thread, so
        // setting its parameter does not disturb another thread's call.
        Query<MineVIPTypeInfo> query = mineVIPTypeConfigInfo_TypesQuery.forCurrentThread();
        // With otherId 5 the query returns every stored type whose OTHER_ID is 5, or an empty list
        // if none match.
        query.setParameter(0, otherId);
        return query.list();
    }
}
