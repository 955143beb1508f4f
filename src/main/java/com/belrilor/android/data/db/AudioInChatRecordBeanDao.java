/*
 * Maps AudioInChatRecordBean objects to rows of one SQLite table with greenDAO, keyed by a
 * nullable Long id. createTable and dropTable manage the schema, the bindValues pair writes an
 * entity into a prepared statement, and the readEntity pair builds or refills an entity from a
 * cursor. All of them share one column order: Properties ordinals, the CREATE TABLE list, bind
 * positions and cursor offsets must stay in step, so adding or moving a column means editing each.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.singlechat.chatrecord.AudioInChatRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_IN_CHAT_RECORD_BEAN".
*/
public class AudioInChatRecordBeanDao extends AbstractDao<AudioInChatRecordBean, Long> {

    /**
     * The SQL strings below spell the table name out again, so a rename must touch them too.
     */
    public static final String TABLENAME = "AUDIO_IN_CHAT_RECORD_BEAN";

    /**
     * Properties of entity AudioInChatRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) on the _id column; a null value lets SQLite
         * assign the id on insert.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * format, size and isLast use primitive types to match their NOT NULL columns, while the
         * String properties may be null.
         */
        public final static Property format = new Property(1, int.class, "format", false, "FORMAT");
        public final static Property length = new Property(2, String.class, "length", false, "LENGTH");
        public final static Property resolution = new Property(3, String.class, "resolution", false, "RESOLUTION");
        public final static Property totalTime = new Property(4, String.class, "totalTime", false, "TOTAL_TIME");
        public final static Property uri = new Property(5, String.class, "uri", false, "URI");
        public final static Property size = new Property(6, long.class, "size", false, "SIZE");
        public final static Property isLast = new Property(7, boolean.class, "isLast", false, "IS_LAST");
        public final static Property sentTime = new Property(8, String.class, "sentTime", false, "SENT_TIME");
    }


    /**
     * Takes the table config and the owning session; all state is held by the AbstractDao
     * superclass.
     */
    public AudioInChatRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; IS_LAST is an INTEGER
        // holding 0 or 1, since SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_IN_CHAT_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FORMAT\" INTEGER NOT NULL ," + // 1: format
                "\"LENGTH\" TEXT," + // 2: length
                "\"RESOLUTION\" TEXT," + // 3: resolution
                "\"TOTAL_TIME\" TEXT," + // 4: totalTime
                "\"URI\" TEXT," + // 5: uri
                "\"SIZE\" INTEGER NOT NULL ," + // 6: size
                "\"IS_LAST\" INTEGER NOT NULL ," + // 7: isLast
                "\"SENT_TIME\" TEXT);"); // 8: sentTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_IN_CHAT_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Bind positions are one-based: property ordinal n binds at n+1, e.g. uri (ordinal 5) binds at
     * 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioInChatRecordBean entity) {
        // The statement is reused, and a null field skips its bind, so without this clear the
        // previous entity's value would stay bound in that slot.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // A null id leaves parameter 1 as NULL, so the insert gets a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFormat());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(3, length);
        }
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(4, resolution);
        }
 
        String totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindString(5, totalTime);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(6, uri);
        }
        stmt.bindLong(7, entity.getSize());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getIsLast() ? 1L: 0L);
 
        String sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindString(9, sentTime);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioInChatRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFormat());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(3, length);
        }
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(4, resolution);
        }
 
        String totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindString(5, totalTime);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(6, uri);
        }
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getIsLast() ? 1L: 0L);
 
        String sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindString(9, sentTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key is read
        // correctly even when other columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AudioInChatRecordBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which must match the column
        // order; nullable columns are checked with isNull first, while NOT NULL ones are read
        // directly.
        AudioInChatRecordBean entity = new AudioInChatRecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // format
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // length
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resolution
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // totalTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uri
            cursor.getLong(offset + 6), // size
            cursor.getShort(offset + 7) != 0, // isLast
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // sentTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AudioInChatRecordBean entity, int offset) {
        // Refills an existing object in place instead of allocating a new one, and must read the
        // same columns as the constructor form above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFormat(cursor.getInt(offset + 1));
        entity.setLength(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResolution(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUri(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.getLong(offset + 6));
        entity.setIsLast(cursor.getShort(offset + 7) != 0);
        entity.setSentTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AudioInChatRecordBean entity, long rowId) {
        // greenDAO passes the new rowid after an insert; writing it back into the entity lets
        // later updates and deletes find the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AudioInChatRecordBean entity) {
        // Returns null both for a null entity and for an unsaved one whose id is still null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AudioInChatRecordBean entity) {
        // Unlike getKey this dereferences entity, so a null argument throws NullPointerException;
        // an entity counts as keyed once its id is non-null.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates for this entity.
        return true;
    }
    
}
