/*
 * Maps SingleChatRecord objects to rows of the SINGLE_CHAT_RECORD table through greenDAO's
 * AbstractDao. On insert or update the base class hands an entity to bindValues, which writes its
 * eight fields into statement slots 1 to 8. On load it hands a cursor to readEntity or readKey,
 * which read the same fields from columns offset to offset+7. The column order in createTable, the
 * Properties ordinals and both index schemes must stay in step, since nothing here checks them
 * against each other.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.singlechat.chatrecord.SingleChatRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SINGLE_CHAT_RECORD": single chat messages kept for the local chat record search,
 * per account.
*/
public class SingleChatRecordDao extends AbstractDao<SingleChatRecord, Long> {

    /**
     * Must equal the table name written out literally in createTable and dropTable, which do not
     * build their SQL from this constant.
     */
    public static final String TABLENAME = "SINGLE_CHAT_RECORD";

    /**
     * Properties of entity SingleChatRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in a row, so property n is read from cursor index
         * offset+n and bound to statement slot n+1; for example sentTime, ordinal 6, is bound at
         * slot 7.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property WithWhom = new Property(2, String.class, "withWhom", false, "WITH_WHOM");
        public final static Property FromWhomWyId = new Property(3, String.class, "fromWhomWyId", false, "FROM_WHOM_WY_ID");
        public final static Property FromWhomNickname = new Property(4, String.class, "fromWhomNickname", false, "FROM_WHOM_NICKNAME");
        public final static Property CharaContent = new Property(5, String.class, "charaContent", false, "CHARA_CONTENT");
        public final static Property SentTime = new Property(6, String.class, "sentTime", false, "SENT_TIME");
        /**
         * The only primitive property, so its column is NOT NULL and it is bound and read without
         * a null check.
         */
        public final static Property MessageDirection = new Property(7, int.class, "messageDirection", false, "MESSAGE_DIRECTION");
    }

    public SingleChatRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except MESSAGE_DIRECTION accepts NULL, matching the null checks in
        // bindValues; the _id key is assigned by SQLite when an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SINGLE_CHAT_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"WITH_WHOM\" TEXT," + // 2: withWhom
                "\"FROM_WHOM_WY_ID\" TEXT," + // 3: fromWhomWyId
                "\"FROM_WHOM_NICKNAME\" TEXT," + // 4: fromWhomNickname
                "\"CHARA_CONTENT\" TEXT," + // 5: charaContent
                "\"SENT_TIME\" TEXT," + // 6: sentTime
                "\"MESSAGE_DIRECTION\" INTEGER NOT NULL );"); // 7: messageDirection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SINGLE_CHAT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SingleChatRecord entity) {
        // Statements are reused between entities, so clearing first sets every slot back to NULL;
        // without it a null field would be stored with the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null id leaves slot 1 NULL, so an insert gets a fresh key from SQLite, which
        // updateKeyAfterInsert then copies back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String withWhom = entity.getWithWhom();
        if (withWhom != null) {
            stmt.bindString(3, withWhom);
        }
 
        String fromWhomWyId = entity.getFromWhomWyId();
        if (fromWhomWyId != null) {
            stmt.bindString(4, fromWhomWyId);
        }
 
        String fromWhomNickname = entity.getFromWhomNickname();
        if (fromWhomNickname != null) {
            stmt.bindString(5, fromWhomNickname);
        }
 
        String charaContent = entity.getCharaContent();
        if (charaContent != null) {
            stmt.bindString(6, charaContent);
        }
 
        String sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindString(7, sentTime);
        }
 
        // Bound unconditionally: an int getter cannot return null, and the column rejects NULL.
        stmt.bindLong(8, entity.getMessageDirection());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SingleChatRecord entity) {
        // Same bindings as the DatabaseStatement overload; greenDAO uses this one when it works on
        // the Android statement directly, so the two must be changed together.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String withWhom = entity.getWithWhom();
        if (withWhom != null) {
            stmt.bindString(3, withWhom);
        }
 
        String fromWhomWyId = entity.getFromWhomWyId();
        if (fromWhomWyId != null) {
            stmt.bindString(4, fromWhomWyId);
        }
 
        String fromWhomNickname = entity.getFromWhomNickname();
        if (fromWhomNickname != null) {
            stmt.bindString(5, fromWhomNickname);
        }
 
        String charaContent = entity.getCharaContent();
        if (charaContent != null) {
            stmt.bindString(6, charaContent);
        }
 
        String sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindString(7, sentTime);
        }
 
        stmt.bindLong(8, entity.getMessageDirection());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at
        // offset+0; a NULL key yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SingleChatRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity per row through the all-fields constructor, whose argument order
        // must follow the column order; for example sentTime comes from offset+6.
        SingleChatRecord entity = new SingleChatRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // withWhom
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromWhomWyId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fromWhomNickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // charaContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sentTime
            cursor.getInt(offset + 7) // messageDirection
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SingleChatRecord entity, int offset) {
        // Refills an existing entity in place with the same reads as the constructor-based
        // overload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWithWhom(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromWhomWyId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromWhomNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCharaContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSentTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageDirection(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SingleChatRecord entity, long rowId) {
        // Called after an insert with the row id SQLite assigned, so the entity now has a key and
        // hasKey returns true for later updates and deletes.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SingleChatRecord entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SingleChatRecord entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new row id back into the entity after
        // insert through updateKeyAfterInsert.
        return true;
    }
}
