/*
 * Stores sticker messages of the chat record as rows of a one-column SQLite table keyed by "_id",
 * on greenDAO's AbstractDao. Writes go through bindValues, and after an insert
 * updateKeyAfterInsert hands the new row id to the bean. Reads go through readKey and the two
 * readEntity methods, which take the column at the given cursor offset. The table has to exist,
 * via createTable, before the DAO is used.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.singlechat.chatrecord.StickerInChatRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StickerInChatRecordBeanDao extends AbstractDao<StickerInChatRecordBean, Long> {

    public static final String TABLENAME = "STICKER_IN_CHAT_RECORD_BEAN";

    /**
     * Properties of entity StickerInChatRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_id");
    }


    public StickerInChatRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_IN_CHAT_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: rowId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_IN_CHAT_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerInChatRecordBean entity) {
        // The statement object is reused between writes, so clearing first drops the value bound
        // for the previous entity; without it a bean with a null id would be written with the last
        // entity's id.
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerInChatRecordBean entity) {
        stmt.clearBindings();

        // Same binding as the DatabaseStatement form, for callers that pass a plain android
        // SQLiteStatement.
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StickerInChatRecordBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 3 the id
        // is read from column 3; a NULL there gives a bean with a null id.
        StickerInChatRecordBean entity = new StickerInChatRecordBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // rowId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StickerInChatRecordBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StickerInChatRecordBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StickerInChatRecordBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * A bean with a non-null id counts as already stored, which lets AbstractDao choose an update
     * over an insert when saving it.
     */
    @Override
    public boolean hasKey(StickerInChatRecordBean entity) {
        return entity.get_id() != null;
    }

}
