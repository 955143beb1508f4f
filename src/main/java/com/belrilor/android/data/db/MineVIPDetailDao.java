/*
 * Maps MineVIPDetail objects to and from the 23-column MINE_VIPDETAIL table for greenDAO's
 * AbstractDao. Properties ordinals, CREATE TABLE order, 1-based bind indexes and cursor offsets
 * stay aligned across the binding and reading methods. Most columns are nullable TEXT, written
 * only when non-null and read back with NULL mapped to null. Three int columns are NOT NULL and
 * are always bound and read as plain ints. The primary key _id has no AUTOINCREMENT, so a row can
 * be stored under an _id chosen by the caller or under one SQLite picks.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.vip.MineVIPDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINE_VIPDETAIL": a member plan's terms. Loaded by key from UserInfo (member_info)
 * and MineVIPBean (detail).
*/
public class MineVIPDetailDao extends AbstractDao<MineVIPDetail, Long> {

    /**
     * Table name; the quoted identifier in the createTable and dropTable SQL must match it.
     */
    public static final String TABLENAME = "MINE_VIPDETAIL";

    /**
     * Properties of entity MineVIPDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal is the column's cursor offset, and the
         * ordinal plus one is its bind index: Fee has ordinal 10, binds at 11 and reads from
         * offset + 10.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property UniqueId = new Property(2, String.class, "uniqueId", false, "UNIQUE_ID");
        /**
         * ID is a separate TEXT column, not the primary key; _id is the key used by readKey and
         * getKey.
         */
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        /**
         * The Java constant is UserId, but the property it names is uid and the column is UID, so
         * queries on that column use Properties.UserId.
         */
        public final static Property UserId = new Property(4, String.class, "uid", false, "UID");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Sms_num = new Property(7, String.class, "sms_num", false, "SMS_NUM");
        public final static Property Video_minutes = new Property(8, String.class, "video_minutes", false, "VIDEO_MINUTES");
        public final static Property Audio_minutes = new Property(9, String.class, "audio_minutes", false, "AUDIO_MINUTES");
        public final static Property Fee = new Property(10, String.class, "fee", false, "FEE");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        public final static Property Create_timestamp = new Property(12, String.class, "create_timestamp", false, "CREATE_TIMESTAMP");
        public final static Property Update_timestamp = new Property(13, String.class, "update_timestamp", false, "UPDATE_TIMESTAMP");
        public final static Property Prerogatives = new Property(14, String.class, "prerogatives", false, "PREROGATIVES");
        /**
         * Recruit, Recruit_num and Overload_num are the only primitive int properties. Their
         * columns are NOT NULL and never take the null path.
         */
        public final static Property Recruit = new Property(15, int.class, "recruit", false, "RECRUIT");
        public final static Property Recruit_num = new Property(16, int.class, "recruit_num", false, "RECRUIT_NUM");
        public final static Property Overload_num = new Property(17, int.class, "overload_num", false, "OVERLOAD_NUM");
        public final static Property Poster_url = new Property(18, String.class, "poster_url", false, "POSTER_URL");
        public final static Property Poster_width = new Property(19, String.class, "poster_width", false, "POSTER_WIDTH");
        public final static Property Poster_height = new Property(20, String.class, "poster_height", false, "POSTER_HEIGHT");
        public final static Property Package_agreement_id = new Property(21, String.class, "package_agreement_id", false, "PACKAGE_AGREEMENT_ID");
        /**
         * TITLE is the last column, at ordinal 22 and bind index 23.
         */
        public final static Property Title = new Property(22, String.class, "title", false, "TITLE");
    }

    /**
     * The session is passed only to the base class; entities are not given one here.
     */
    public MineVIPDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so an unbound _id gets a SQLite-chosen
        // row id, and after the highest row is deleted its id can be given out again. The three
        // int columns are NOT NULL. UNIQUE_ID is the only UNIQUE column.
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_VIPDETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 2: uniqueId
                "\"ID\" TEXT," + // 3: id
                "\"UID\" TEXT," + // 4: uid
                "\"TYPE\" TEXT," + // 5: type
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"SMS_NUM\" TEXT," + // 7: sms_num
                "\"VIDEO_MINUTES\" TEXT," + // 8: video_minutes
                "\"AUDIO_MINUTES\" TEXT," + // 9: audio_minutes
                "\"FEE\" TEXT," + // 10: fee
                "\"STATUS\" TEXT," + // 11: status
                "\"CREATE_TIMESTAMP\" TEXT," + // 12: create_timestamp
                "\"UPDATE_TIMESTAMP\" TEXT," + // 13: update_timestamp
                "\"PREROGATIVES\" TEXT," + // 14: prerogatives
                "\"RECRUIT\" INTEGER NOT NULL ," + // 15: recruit
                "\"RECRUIT_NUM\" INTEGER NOT NULL ," + // 16: recruit_num
                "\"OVERLOAD_NUM\" INTEGER NOT NULL ," + // 17: overload_num
                "\"POSTER_URL\" TEXT," + // 18: poster_url
                "\"POSTER_WIDTH\" TEXT," + // 19: poster_width
                "\"POSTER_HEIGHT\" TEXT," + // 20: poster_height
                "\"PACKAGE_AGREEMENT_ID\" TEXT," + // 21: package_agreement_id
                "\"TITLE\" TEXT);"); // 22: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops every stored detail along with the table; with ifExists false, a missing table
        // raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_VIPDETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MineVIPDetail entity) {
        // Clears earlier bindings because compiled statements are reused; otherwise a skipped null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null _id stays unbound, letting SQLite choose the row id; a non-null _id is stored
        // exactly as given.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        // A non-null uniqueId equal to one already stored makes a plain insert fail the UNIQUE
        // constraint; null uniqueIds do not conflict.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(3, uniqueId);
        }
 
        // id binds at index 4 as text and is unrelated to the numeric _id at index 1.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String sms_num = entity.getSms_num();
        if (sms_num != null) {
            stmt.bindString(8, sms_num);
        }
 
        String video_minutes = entity.getVideo_minutes();
        if (video_minutes != null) {
            stmt.bindString(9, video_minutes);
        }
 
        String audio_minutes = entity.getAudio_minutes();
        if (audio_minutes != null) {
            stmt.bindString(10, audio_minutes);
        }
 
        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(11, fee);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        String create_timestamp = entity.getCreate_timestamp();
        if (create_timestamp != null) {
            stmt.bindString(13, create_timestamp);
        }
 
        String update_timestamp = entity.getUpdate_timestamp();
        if (update_timestamp != null) {
            stmt.bindString(14, update_timestamp);
        }
 
        String prerogatives = entity.getPrerogatives();
        if (prerogatives != null) {
            stmt.bindString(15, prerogatives);
        }
 
        // The three int values are bound with no null check, because primitives cannot be null.
        // That keeps the NOT NULL columns 16 to 18 filled on every write; for example, a recruit
        // of 0 is stored as 0, not NULL.
        stmt.bindLong(16, entity.getRecruit());
 
        stmt.bindLong(17, entity.getRecruit_num());
 
        stmt.bindLong(18, entity.getOverload_num());
 
        String poster_url = entity.getPoster_url();
        if (poster_url != null) {
            stmt.bindString(19, poster_url);
        }
 
        String poster_width = entity.getPoster_width();
        if (poster_width != null) {
            stmt.bindString(20, poster_width);
        }
 
        String poster_height = entity.getPoster_height();
        if (poster_height != null) {
            stmt.bindString(21, poster_height);
        }
 
        String package_agreement_id = entity.getPackage_agreement_id();
        if (package_agreement_id != null) {
            stmt.bindString(22, package_agreement_id);
        }
 
        // Index 23 is the last; a new column takes bind index 24 here and in the SQLiteStatement
        // overload, and offset + 23 in both readEntity methods.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(23, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MineVIPDetail entity) {
        // Android SQLiteStatement twin of the method above; both must bind the same 23 indexes in
        // the same order, or one write path stores values under the wrong columns.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(3, uniqueId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String sms_num = entity.getSms_num();
        if (sms_num != null) {
            stmt.bindString(8, sms_num);
        }
 
        String video_minutes = entity.getVideo_minutes();
        if (video_minutes != null) {
            stmt.bindString(9, video_minutes);
        }
 
        String audio_minutes = entity.getAudio_minutes();
        if (audio_minutes != null) {
            stmt.bindString(10, audio_minutes);
        }
 
        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(11, fee);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        String create_timestamp = entity.getCreate_timestamp();
        if (create_timestamp != null) {
            stmt.bindString(13, create_timestamp);
        }
 
        String update_timestamp = entity.getUpdate_timestamp();
        if (update_timestamp != null) {
            stmt.bindString(14, update_timestamp);
        }
 
        String prerogatives = entity.getPrerogatives();
        if (prerogatives != null) {
            stmt.bindString(15, prerogatives);
        }
 
        // Same unconditional binding of the three int columns as in the DatabaseStatement
        // overload, keeping the NOT NULL constraint met.
        stmt.bindLong(16, entity.getRecruit());
 
        stmt.bindLong(17, entity.getRecruit_num());
 
        stmt.bindLong(18, entity.getOverload_num());
 
        String poster_url = entity.getPoster_url();
        if (poster_url != null) {
            stmt.bindString(19, poster_url);
        }
 
        String poster_width = entity.getPoster_width();
        if (poster_width != null) {
            stmt.bindString(20, poster_width);
        }
 
        String poster_height = entity.getPoster_height();
        if (poster_height != null) {
            stmt.bindString(21, poster_height);
        }
 
        String package_agreement_id = entity.getPackage_agreement_id();
        if (package_agreement_id != null) {
            stmt.bindString(22, package_agreement_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(23, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's 23 columns begin in the cursor row; the key is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MineVIPDetail readEntity(Cursor cursor, int offset) {
        // Builds a new detail from offsets offset through offset + 22. Text columns map NULL to
        // null, while offsets 15 to 17 use getInt with no isNull check, which relies on those
        // columns being NOT NULL.
        MineVIPDetail entity = new MineVIPDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uniqueId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sms_num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // video_minutes
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // audio_minutes
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fee
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // create_timestamp
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // update_timestamp
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // prerogatives
            cursor.getInt(offset + 15), // recruit
            cursor.getInt(offset + 16), // recruit_num
            cursor.getInt(offset + 17), // overload_num
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // poster_url
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // poster_width
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // poster_height
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // package_agreement_id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // title
        );
        // The new object is returned without being attached; the caller decides whether to cache
        // it.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MineVIPDetail entity, int offset) {
        // Refreshes an existing detail in place with the same offsets. Every text field is
        // overwritten, becoming null where the row is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUniqueId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSms_num(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideo_minutes(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAudio_minutes(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFee(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreate_timestamp(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdate_timestamp(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrerogatives(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The int fields are set straight from getInt, matching the constructor form; a stored 5
        // in RECRUIT sets recruit to 5.
        entity.setRecruit(cursor.getInt(offset + 15));
        entity.setRecruit_num(cursor.getInt(offset + 16));
        entity.setOverload_num(cursor.getInt(offset + 17));
        entity.setPoster_url(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPoster_width(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPoster_height(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPackage_agreement_id(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTitle(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MineVIPDetail entity, long rowId) {
        // Writes the row id SQLite used back into _id. When the caller supplied an _id, this is
        // that same value; otherwise it is the id SQLite chose.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MineVIPDetail entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MineVIPDetail entity) {
        // The entity must be non-null. This returns true as soon as _id is set, which can happen
        // before any insert because the key is not auto-assigned only by SQLite.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Details are changed in place through their setters, both on refresh and after insert.
        return true;
    }
}
