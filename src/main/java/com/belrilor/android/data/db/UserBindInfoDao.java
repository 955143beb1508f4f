/*
 * Maps UserBindInfo objects to rows of the USER_BIND_INFO table and back for greenDAO's
 * AbstractDao. The base class drives the calls: bindValues fills insert and update statements by
 * position, readEntity and readKey build objects from cursor rows, and updateKeyAfterInsert copies
 * SQLite's row id into the object. Each property's ordinal sets both its bind index (ordinal + 1)
 * and its cursor column (offset + ordinal). The Properties list, the CREATE TABLE text, both
 * bindValues overloads and both readEntity methods must therefore keep one column order. The
 * single cached query links bindings to a USER_INFO row through that row's ID text, not its
 * numeric key.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.user.UserBindInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * DAO for table "USER_BIND_INFO": phone, e-mail and WeChat bindings of an account. UNIQUE_ID
 * ("accountId@bind_type") is UNIQUE, so a binding saved again replaces its row.
*/
public class UserBindInfoDao extends AbstractDao<UserBindInfo, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL strings, so renaming the
     * table means changing those strings as well.
     */
    public static final String TABLENAME = "USER_BIND_INFO";

    /**
     * Properties of entity UserBindInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, so it binds at index 1 and is read from offset + 0. The true flag marks it as
         * the primary key that readKey, getKey, hasKey and updateKeyAfterInsert work with.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        /**
         * The user the binding belongs to ("uid"); bindings are sent only for the account itself.
         */
        public final static Property AccountId = new Property(2, String.class, "uid", false, "UID");
        public final static Property Bind_type = new Property(3, String.class, "bind_type", false, "BIND_TYPE");
        public final static Property Bind_value = new Property(4, String.class, "bind_value", false, "BIND_VALUE");
        public final static Property Bind_name = new Property(5, String.class, "bind_name", false, "BIND_NAME");
        public final static Property Bind_avatar = new Property(6, String.class, "bind_avatar", false, "BIND_AVATAR");
        public final static Property Ext = new Property(7, String.class, "ext", false, "EXT");
        /**
         * Backs the UNIQUE column. SQLite lets any number of rows hold NULL in a UNIQUE column, so
         * only non-null values are kept distinct.
         */
        public final static Property UniqueId = new Property(8, String.class, "uniqueId", false, "UNIQUE_ID");
    }

    /**
     * Built on the first call of _queryUserInfo_Bind_field and reused afterwards. It is only read
     * and assigned inside synchronized (this).
     */
    private Query<UserBindInfo> userInfo_Bind_fieldQuery;

    public UserBindInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table makes the statement do nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from handing out an _id again after its row is deleted,
        // unlike the plain INTEGER PRIMARY KEY of USER_INFO.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BIND_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"UID\" TEXT," + // 2: uid
                "\"BIND_TYPE\" TEXT," + // 3: bind_type
                "\"BIND_VALUE\" TEXT," + // 4: bind_value
                "\"BIND_NAME\" TEXT," + // 5: bind_name
                "\"BIND_AVATAR\" TEXT," + // 6: bind_avatar
                "\"EXT\" TEXT," + // 7: ext
                "\"UNIQUE_ID\" TEXT UNIQUE );"); // 8: uniqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BIND_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Parameter index is ordinal + 1, so uniqueId (ordinal 8) goes to index 9. A null field is
     * simply not bound and is written as SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBindInfo entity) {
        // The statement can be reused for many entities. Clearing first resets each parameter to
        // NULL, so a null field cannot keep the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound, so on insert SQLite assigns the row id, which
        // updateKeyAfterInsert then stores back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String bind_type = entity.getBind_type();
        if (bind_type != null) {
            stmt.bindString(4, bind_type);
        }
 
        String bind_value = entity.getBind_value();
        if (bind_value != null) {
            stmt.bindString(5, bind_value);
        }
 
        String bind_name = entity.getBind_name();
        if (bind_name != null) {
            stmt.bindString(6, bind_name);
        }
 
        String bind_avatar = entity.getBind_avatar();
        if (bind_avatar != null) {
            stmt.bindString(7, bind_avatar);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(8, ext);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(9, uniqueId);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement. greenDAO picks the overload by statement type,
     * so any column change must be made identically in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBindInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String bind_type = entity.getBind_type();
        if (bind_type != null) {
            stmt.bindString(4, bind_type);
        }
 
        String bind_value = entity.getBind_value();
        if (bind_value != null) {
            stmt.bindString(5, bind_value);
        }
 
        String bind_name = entity.getBind_name();
        if (bind_name != null) {
            stmt.bindString(6, bind_name);
        }
 
        String bind_avatar = entity.getBind_avatar();
        if (bind_avatar != null) {
            stmt.bindString(7, bind_avatar);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(8, ext);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(9, uniqueId);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor row; it is 0 when the row holds
     * only this table's columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each column is checked with isNull first, so SQL NULL becomes Java null rather than 0 or an
     * empty string.
     */
    @Override
    public UserBindInfo readEntity(Cursor cursor, int offset) {
        UserBindInfo entity = new UserBindInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bind_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bind_value
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bind_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bind_avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ext
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // uniqueId
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, _id included, using the same offsets as the
     * other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, UserBindInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBind_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBind_value(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBind_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBind_avatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUniqueId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * For an INTEGER PRIMARY KEY the row id is the _id value. For example, an entity inserted with
     * a null _id that becomes row 12 gets _id 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserBindInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserBindInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBindInfo entity) {
        // Precondition: entity must be non-null, since get_id() is called on it directly.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returned for every entity, so the base class treats UserBindInfo as updatable rather
        // than read-only.
        return true;
    }
    
    /**
     * Internal query to resolve the "bind_field" to-many relationship of UserInfo: the bindings
     * whose uid is the id of the USER_INFO row with the given key.
     */
    public List<UserBindInfo> _queryUserInfo_Bind_field(Long _id) {
        // The check inside the lock means at most one thread builds the template, and it is built
        // once per DAO.
        synchronized (this) {
            if (userInfo_Bind_fieldQuery == null) {
                QueryBuilder<UserBindInfo> queryBuilder = queryBuilder();
                // The subquery turns the given USER_INFO _id into that user's ID text; T is this
                // table's alias in the built query. The (Object) null cast makes one varargs slot
                // holding null for setParameter(0, ...) to fill, whereas a bare null would become
                // the array itself.
                queryBuilder.where(new WhereCondition.StringCondition("T.\"UID\" IN (SELECT \"ID\" FROM \"USER_INFO\" WHERE \"_id\"=?)", (Object) null));
                userInfo_Bind_fieldQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here cannot
        // change another thread's query.
        Query<UserBindInfo> query = userInfo_Bind_fieldQuery.forCurrentThread();
        // For example, _id 7 selects the bindings whose UID equals the ID of the USER_INFO row
        // with _id 7. No such row, or a NULL ID, yields an empty list.
        query.setParameter(0, _id);
        return query.list();
    }
}
