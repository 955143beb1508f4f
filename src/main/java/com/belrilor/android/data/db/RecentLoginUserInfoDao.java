/*
 * Stores and loads RecentLoginUserInfo entities, each a username and avatar under an auto-assigned
 * _id, through greenDAO's AbstractDao. bindValues fills a reused insert or update statement from
 * an entity, readEntity builds or refreshes an entity from a cursor row, and updateKeyAfterInsert
 * writes the new row id back so the entity counts as stored. Properties, createTable, the bind
 * indexes and the cursor offsets share one column order and must stay aligned.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.user.RecentLoginUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECENT_LOGIN_USER_INFO": accounts recently logged in on this device.
*/
public class RecentLoginUserInfoDao extends AbstractDao<RecentLoginUserInfo, Long> {

    public static final String TABLENAME = "RECENT_LOGIN_USER_INFO";

    /**
     * Properties of entity RecentLoginUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key; ordinal n is read at cursor column offset + n and bound
         * at index n + 1, so Avatar is read at offset + 2 and bound at 3.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
    }

    public RecentLoginUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both text columns allow NULL, which is why each is bound only when non-null and read
        // back as null when the column is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_LOGIN_USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERNAME\" TEXT," + // 1: username
                "\"AVATAR\" TEXT);"); // 2: avatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_LOGIN_USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first matters because the statement is reused: a null username would otherwise keep
     * the previous entity's value instead of storing NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentLoginUserInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // An entity without an id is inserted with a NULL key, and SQLite assigns the id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
    }

    /**
     * Binds the same values at the same indexes as the DatabaseStatement overload, for the Android
     * SQLiteStatement path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentLoginUserInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * With offset 0 the id, username and avatar come from columns 0, 1 and 2 of the cursor row.
     */
    @Override
    public RecentLoginUserInfo readEntity(Cursor cursor, int offset) {
        RecentLoginUserInfo entity = new RecentLoginUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // avatar
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecentLoginUserInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Copies the id SQLite assigned, so hasKey turns true and getKey returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(RecentLoginUserInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecentLoginUserInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; unlike getKey it has no null check.
     */
    @Override
    public boolean hasKey(RecentLoginUserInfo entity) {
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
