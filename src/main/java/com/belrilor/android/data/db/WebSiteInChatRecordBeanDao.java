/*
 * Keeps web site messages of the chat record in a single-column SQLite table, with "_id" as
 * autoincrementing primary key and greenDAO's AbstractDao doing the query work. Beans go in
 * through bindValues and get their assigned id back from updateKeyAfterInsert. Rows come out
 * through readKey and readEntity, which read at a cursor offset so the same code works when these
 * columns follow other columns in a row. createTable is needed before use, and dropTable deletes
 * the table along with its rows.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.singlechat.chatrecord.WebSiteInChatRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class WebSiteInChatRecordBeanDao extends AbstractDao<WebSiteInChatRecordBean, Long> {

    /**
     * This name matches the quoted table name written out in createTable and dropTable, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "WEB_SITE_IN_CHAT_RECORD_BEAN";

    /**
     * Properties of entity WebSiteInChatRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_id");
    }


    public WebSiteInChatRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEB_SITE_IN_CHAT_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: rowId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEB_SITE_IN_CHAT_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WebSiteInChatRecordBean entity) {
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WebSiteInChatRecordBean entity) {
        stmt.clearBindings();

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
    public WebSiteInChatRecordBean readEntity(Cursor cursor, int offset) {
        WebSiteInChatRecordBean entity = new WebSiteInChatRecordBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // rowId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WebSiteInChatRecordBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WebSiteInChatRecordBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WebSiteInChatRecordBean entity) {
        // A null entity gives a null key here instead of an exception.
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
    
    @Override
    public boolean hasKey(WebSiteInChatRecordBean entity) {
        // True means the bean already has an id, from a read or an earlier insert, so AbstractDao
        // treats it as a stored row.
        return entity.get_id() != null;
    }

}
