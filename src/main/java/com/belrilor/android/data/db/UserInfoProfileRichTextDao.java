/*
 * Maps UserInfoProfileRichText objects to and from rows of a five-column SQLite table for
 * greenDAO. The base AbstractDao fills its insert and update statements through bindValues. It
 * turns cursor rows back into objects through readKey and readEntity, and writes the id of a new
 * row into the entity through updateKeyAfterInsert. The Properties ordinals, the CREATE TABLE
 * column order, the 1-based bind positions and the cursor offsets must all agree. The one custom
 * query finds a user's parts by going through USER_INFO.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.user.UserInfoProfileRichText;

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
 * DAO for table "USER_INFO_PROFILE_RICH_TEXT": the rich text parts of a user's profile.
*/
public class UserInfoProfileRichTextDao extends AbstractDao<UserInfoProfileRichText, Long> {

    public static final String TABLENAME = "USER_INFO_PROFILE_RICH_TEXT";

    /**
     * Properties of entity UserInfoProfileRichText.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and in a cursor row. The fourth
         * argument marks _id as the primary key, which is why the DAO's key type is Long.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property UniqueId = new Property(2, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    }

    /**
     * Built on the first call to _queryUserInfo_Profile_richtext and reused by every later call.
     */
    private Query<UserInfoProfileRichText> userInfo_Profile_richtextQuery;

    public UserInfoProfileRichTextDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from ever reusing the id of a deleted row. An insert that
        // leaves _id unbound gets the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_PROFILE_RICH_TEXT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" TEXT," + // 1: uid
                "\"UNIQUE_ID\" TEXT," + // 2: uniqueId
                "\"TYPE\" TEXT," + // 3: type
                "\"CONTENT\" TEXT);"); // 4: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_PROFILE_RICH_TEXT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoProfileRichText entity) {
        // The base DAO reuses statements across entities, and the null checks below skip binding.
        // Without clearing, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Bind positions are 1-based and equal the property ordinal plus one, e.g. content
        // (ordinal 4) goes to position 5. A null _id stays unbound, so an insert lets SQLite
        // assign the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(3, uniqueId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoProfileRichText entity) {
        // Must bind the same values at the same positions as the DatabaseStatement overload, since
        // the base DAO may use either one.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(3, uniqueId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so a row joined with other
        // tables can be read at a later offset. The key is the first of the five columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfoProfileRichText readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field rather than 0 or an empty string, so fields left
        // unset on write stay null on read.
        UserInfoProfileRichText entity = new UserInfoProfileRichText( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uniqueId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfoProfileRichText entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUniqueId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfoProfileRichText entity, long rowId) {
        // In an INTEGER PRIMARY KEY table the SQLite row id is the _id value, so the returned key
        // matches the stored row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfoProfileRichText entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoProfileRichText entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null entity.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Internal query to resolve the "profile_richtext" to-many relationship of UserInfo: the parts
     * whose uid is the id of the USER_INFO row with the given key.
     */
    public List<UserInfoProfileRichText> _queryUserInfo_Profile_richtext(Long _id) {
        // The lock ensures that two threads racing on the first call build the shared query only
        // once.
        synchronized (this) {
            if (userInfo_Profile_richtextQuery == null) {
                QueryBuilder<UserInfoProfileRichText> queryBuilder = queryBuilder();
                // The null fills the single ? until each call sets it below. Example: if the
                // USER_INFO row with _id 7 has ID "u42", the result is every part whose UID is
                // "u42". A null or unknown _id matches nothing and yields an empty list. No order
                // is set.
                queryBuilder.where(new WhereCondition.StringCondition("T.\"UID\" IN (SELECT \"ID\" FROM \"USER_INFO\" WHERE \"_id\"=?)", (Object) null));
                userInfo_Profile_richtextQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter here cannot
        // overwrite a value another thread set.
        Query<UserInfoProfileRichText> query = userInfo_Profile_richtextQuery.forCurrentThread();
        query.setParameter(0, _id);
        return query.list();
    }
}
