/*
 * Maps ChatInfo objects to rows of the CHAT_INFO SQLite table for greenDAO's AbstractDao, which
 * drives inserts, loads and updates through the hooks overridden here. Each Property ordinal is
 * the column's position in the CREATE TABLE statement and the cursor offset read by both
 * readEntity methods. It is also one less than the bind index used by both bindValues methods, so
 * these places must change together. On insert, the row id SQLite assigns is written back through
 * updateKeyAfterInsert, and each entity the DAO attaches receives the DaoSession passed to the
 * constructor.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.singlechat.ChatInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatInfoDao extends AbstractDao<ChatInfo, Long> {

    /**
     * Name of the table; createTable and dropTable repeat it as a literal, so a rename must touch
     * all three.
     */
    public static final String TABLENAME = "CHAT_INFO";

    /**
     * Properties of entity ChatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, backed by the "_id" column and used as this DAO's Long key
         * type; a null value lets SQLite choose the id on insert.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_id");
        public final static Property id = new Property(1, String.class, "id", false, "ID");
        public final static Property sponsorUid = new Property(2, String.class, "sponsor_uid", false, "SPONSOR_UID");
        public final static Property repliesUid = new Property(3, String.class, "replies_uid", false, "REPLIES_UID");
        public final static Property chatStatus = new Property(4, String.class, "chat_status", false, "CHAT_STATUS");
        public final static Property initiatedTime = new Property(5, String.class, "initiated_time", false, "INITIATED_TIME");
        public final static Property replyTime = new Property(6, String.class, "reply_time", false, "REPLY_TIME");
        public final static Property refreshTime = new Property(7, String.class, "refresh_time", false, "REFRESH_TIME");
        /**
         * The three int properties (ordinals 8 to 10) map to NOT NULL columns and are always bound
         * and read without a null check, since a primitive field cannot hold null.
         */
        public final static Property character = new Property(8, int.class, "character", false, "CHARACTER");
        public final static Property countdown = new Property(9, int.class, "countdown", false, "COUNTDOWN");
        public final static Property isOppositeStar = new Property(10, int.class, "isOppositeStar", false, "IS_OPPOSITE_STAR");
        public final static Property lastChatContent = new Property(11, String.class, "lastChatContent", false, "LAST_CHAT_CONTENT");
    }

    /**
     * Kept so attachEntity can store it in each ChatInfo the DAO attaches.
     */
    private DaoSession daoSession;


    public ChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid, and an
        // insert that leaves it NULL gets a rowid chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: rowId
                "\"ID\" TEXT," + // 1: id
                "\"SPONSOR_UID\" TEXT," + // 2: sponsor_uid
                "\"REPLIES_UID\" TEXT," + // 3: replies_uid
                "\"CHAT_STATUS\" TEXT," + // 4: chat_status
                "\"INITIATED_TIME\" TEXT," + // 5: initiated_time
                "\"REPLY_TIME\" TEXT," + // 6: reply_time
                "\"REFRESH_TIME\" TEXT," + // 7: refresh_time
                "\"CHARACTER\" INTEGER NOT NULL ," + // 8: character
                "\"COUNTDOWN\" INTEGER NOT NULL ," + // 9: countdown
                "\"IS_OPPOSITE_STAR\" INTEGER NOT NULL ," + // 10: isOppositeStar
                "\"LAST_CHAT_CONTENT\" TEXT);"); // 11: lastChatContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatInfo entity) {
        // The statement is reused across entities; clearing first means any nullable field skipped
        // below is bound as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        // Bind index is the Property ordinal plus one because SQLite parameters are 1-based: rowId
        // (ordinal 0) goes to parameter 1, lastChatContent (ordinal 11) to parameter 12.
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String sponsor_uid = entity.getSponsor_uid();
        if (sponsor_uid != null) {
            stmt.bindString(3, sponsor_uid);
        }

        String replies_uid = entity.getReplies_uid();
        if (replies_uid != null) {
            stmt.bindString(4, replies_uid);
        }

        String chat_status = entity.getChat_status();
        if (chat_status != null) {
            stmt.bindString(5, chat_status);
        }

        String initiated_time = entity.getInitiated_time();
        if (initiated_time != null) {
            stmt.bindString(6, initiated_time);
        }

        String reply_time = entity.getReply_time();
        if (reply_time != null) {
            stmt.bindString(7, reply_time);
        }

        String refresh_time = entity.getRefresh_time();
        if (refresh_time != null) {
            stmt.bindString(8, refresh_time);
        }

        // The int fields are bound unconditionally, matching the NOT NULL columns CHARACTER,
        // COUNTDOWN and IS_OPPOSITE_STAR; a value of 0 is stored as 0, not NULL.
        stmt.bindLong(9, entity.getCharacter());
        stmt.bindLong(10, entity.getCountdown());
        stmt.bindLong(11, entity.getIsOppositeStar());

        String lastChatContent = entity.getLastChatContent();
        if (lastChatContent != null) {
            stmt.bindString(12, lastChatContent);
        }
    }

    @Override
    protected final void attachEntity(ChatInfo entity) {
        // Lets the base class handle the entity first, then stores this DAO's session in it
        // through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must stay identical or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatInfo entity) {
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String sponsor_uid = entity.getSponsor_uid();
        if (sponsor_uid != null) {
            stmt.bindString(3, sponsor_uid);
        }

        String replies_uid = entity.getReplies_uid();
        if (replies_uid != null) {
            stmt.bindString(4, replies_uid);
        }

        String chat_status = entity.getChat_status();
        if (chat_status != null) {
            stmt.bindString(5, chat_status);
        }

        String initiated_time = entity.getInitiated_time();
        if (initiated_time != null) {
            stmt.bindString(6, initiated_time);
        }

        String reply_time = entity.getReply_time();
        if (reply_time != null) {
            stmt.bindString(7, reply_time);
        }

        String refresh_time = entity.getRefresh_time();
        if (refresh_time != null) {
            stmt.bindString(8, refresh_time);
        }

        stmt.bindLong(9, entity.getCharacter());
        stmt.bindLong(10, entity.getCountdown());
        stmt.bindLong(11, entity.getIsOppositeStar());

        String lastChatContent = entity.getLastChatContent();
        if (lastChatContent != null) {
            stmt.bindString(12, lastChatContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0; a NULL _id yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so every index is shifted by
        // it: with offset 3, _id is read from column 3 and CHARACTER from column 11. Constructor
        // arguments follow the Property ordinals.
        ChatInfo entity = new ChatInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sponsor_uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // replies_uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chat_status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // initiated_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reply_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // refresh_time
            cursor.getInt(offset + 8), // character
            cursor.getInt(offset + 9), // countdown
            cursor.getInt(offset + 10), // isOppositeStar
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // lastChatContent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatInfo entity, int offset) {
        // Refreshes an existing instance in place from the same column layout as the two-argument
        // readEntity, overwriting every field including the key.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSponsor_uid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReplies_uid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChat_status(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInitiated_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReply_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRefresh_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The int columns are read without isNull checks because they are NOT NULL.
        entity.setCharacter(cursor.getInt(offset + 8));
        entity.setCountdown(cursor.getInt(offset + 9));
        entity.setIsOppositeStar(cursor.getInt(offset + 10));
        entity.setLastChatContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatInfo entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity and returns it as the key, so
        // later updates and deletes address the new row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatInfo entity) {
        // A null entity gives a null key instead of throwing; an entity whose _id is unset also
        // gives null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Constant true, so AbstractDao treats every ChatInfo as updateable.
        return true;
    }
    
    @Override
    public boolean hasKey(ChatInfo entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity; false means no _id is set yet.
        return entity.get_id() != null;
    }

}
