/*
 * Maps UserPresentationInfo objects to rows of a nine-column SQLite table for greenDAO. The pics
 * list passes through a StringListConverter on every write and read. The base AbstractDao fills
 * its insert and update statements through bindValues and reads rows back through readKey and the
 * two readEntity methods, taking columns from a given cursor offset. The Properties ordinals, the
 * CREATE TABLE column order, the 1-based bind positions and the cursor offsets must line up. The
 * two int fields live in NOT NULL columns and are always written, while each other field maps null
 * to NULL.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.converter.StringListConverter;
import com.belrilor.android.data.bean.user.UserPresentationInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_PRESENTATION_INFO": a user's presentation (pictures, text, audio). A row's
 * "_id" is the "_id" of its USER_INFO row, which loads it by that key. pics is stored as comma-
 * joined text.
*/
public class UserPresentationInfoDao extends AbstractDao<UserPresentationInfo, Long> {

    public static final String TABLENAME = "USER_PRESENTATION_INFO";

    /**
     * Properties of entity UserPresentationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's index in the table, so a bind position is the ordinal plus
         * one and a cursor offset is the ordinal itself. Only _id is flagged as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property UserId = new Property(2, String.class, "uid", false, "UID");
        public final static Property Pics = new Property(3, String.class, "pics", false, "PICS");
        public final static Property Txt = new Property(4, String.class, "txt", false, "TXT");
        public final static Property Audio = new Property(5, String.class, "audio", false, "AUDIO");
        public final static Property Audio_length = new Property(6, int.class, "audio_length", false, "AUDIO_LENGTH");
        public final static Property Public_switch = new Property(7, int.class, "public_switch", false, "PUBLIC_SWITCH");
        public final static Property UniqueId = new Property(8, String.class, "uniqueId", false, "UNIQUE_ID");
    }

    /**
     * One converter instance serves both directions: convertToDatabaseValue in bindValues and
     * convertToEntityProperty in readEntity. It is only ever handed non-null values.
     */
    private final StringListConverter picsConverter = new StringListConverter();

    public UserPresentationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT, so a caller-supplied key is stored as given. With no key,
        // SQLite picks one above the current largest and may reuse a deleted top id. UNIQUE_ID
        // rejects a second row with the same non-null value, though several NULLs are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PRESENTATION_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"UID\" TEXT," + // 2: uid
                "\"PICS\" TEXT," + // 3: pics
                "\"TXT\" TEXT," + // 4: txt
                "\"AUDIO\" TEXT," + // 5: audio
                "\"AUDIO_LENGTH\" INTEGER NOT NULL ," + // 6: audio_length
                "\"PUBLIC_SWITCH\" INTEGER NOT NULL ," + // 7: public_switch
                "\"UNIQUE_ID\" TEXT UNIQUE );"); // 8: uniqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PRESENTATION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserPresentationInfo entity) {
        // Statements are reused between entities. Clearing makes every field skipped below bind as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        // A null list is left unbound and stored as NULL, never passed to the converter. An empty
        // list is converted like any other.
        List<String> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(4, picsConverter.convertToDatabaseValue(pics));
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(5, txt);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(6, audio);
        }
 
        // The two ints are bound unconditionally, so a value never set is stored as 0. This keeps
        // the NOT NULL columns satisfied.
        stmt.bindLong(7, entity.getAudio_length());
 
        stmt.bindLong(8, entity.getPublic_switch());
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(9, uniqueId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserPresentationInfo entity) {
        // Must stay identical to the DatabaseStatement overload in values and positions, since the
        // base DAO may bind through either one.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        List<String> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(4, picsConverter.convertToDatabaseValue(pics));
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(5, txt);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(6, audio);
        }
 
        stmt.bindLong(7, entity.getAudio_length());
 
        stmt.bindLong(8, entity.getPublic_switch());
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(9, uniqueId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, which start at offset within the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserPresentationInfo readEntity(Cursor cursor, int offset) {
        // A NULL pics column gives a null list without calling the converter. audio_length and
        // public_switch are read without a null check because their columns are NOT NULL.
        UserPresentationInfo entity = new UserPresentationInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 3)), // pics
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // txt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // audio
            cursor.getInt(offset + 6), // audio_length
            cursor.getInt(offset + 7), // public_switch
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // uniqueId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserPresentationInfo entity, int offset) {
        // Refills an existing instance in the same column order as the constructor call above, so
        // both readers must change together.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPics(cursor.isNull(offset + 3) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setTxt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAudio(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAudio_length(cursor.getInt(offset + 6));
        entity.setPublic_switch(cursor.getInt(offset + 7));
        entity.setUniqueId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserPresentationInfo entity, long rowId) {
        // The row id SQLite returns equals _id for an INTEGER PRIMARY KEY table, so a
        // caller-supplied key comes back unchanged.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserPresentationInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserPresentationInfo entity) {
        // Dereferences entity, so a null entity is not allowed here, unlike getKey.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
