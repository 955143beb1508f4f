/*
 * Persists video messages of the chat record in a SQLite table whose only column is the
 * autoincrementing "_id" key, built on greenDAO's AbstractDao. Its methods are the hooks
 * AbstractDao calls: bindValues on each write, updateKeyAfterInsert right after an insert, and
 * readKey and readEntity when rows come back from a query. As the bean carries nothing but its id,
 * a stored row records only that a video entry exists under that id.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.singlechat.chatrecord.VideoInChatRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoInChatRecordBeanDao extends AbstractDao<VideoInChatRecordBean, Long> {

    public static final String TABLENAME = "VIDEO_IN_CHAT_RECORD_BEAN";

    /**
     * Properties of entity VideoInChatRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_id");
    }


    public VideoInChatRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids above every id the table has ever held, so an id
        // freed by a delete is not given to a later row.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_IN_CHAT_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: rowId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_IN_CHAT_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInChatRecordBean entity) {
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInChatRecordBean entity) {
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from the column at offset; it checks isNull first so a NULL column
        // gives null, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoInChatRecordBean readEntity(Cursor cursor, int offset) {
        VideoInChatRecordBean entity = new VideoInChatRecordBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // rowId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoInChatRecordBean entity, int offset) {
        // Fills a bean the caller already holds instead of creating a new one, overwriting its id
        // with the row's value.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoInChatRecordBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoInChatRecordBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for these beans, not only inserts
        // and deletes.
        return true;
    }
    
    @Override
    public boolean hasKey(VideoInChatRecordBean entity) {
        return entity.get_id() != null;
    }

}
