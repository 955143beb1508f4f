/*
 * Maps Draft objects to and from rows of the DRAFT SQLite table for greenDAO's AbstractDao, which
 * calls these hooks for inserts, updates, loads and key lookups. Each column appears in several
 * places that must stay in the same order: the Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indexes and the cursor offsets used when reading. Writes go through one of the
 * two bindValues overloads, reads go through readKey and the readEntity pair, and after an insert
 * the new row id is written back into the entity's _id. Every column except _id is TEXT, so fields
 * such as the price and the message, audio and video counts are stored and returned as strings.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.Draft;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRAFT": the member plan draft of each account. ACCOUNT is UNIQUE, so saving a
 * draft replaces the account's earlier one.
*/
public class DraftDao extends AbstractDao<Draft, Long> {

    /**
     * Table name; the quoted identifier inside the createTable and dropTable SQL must match it.
     */
    public static final String TABLENAME = "DRAFT";

    /**
     * Properties of entity Draft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the fourth argument being true. A column's
         * ordinal equals its position in createTable and its cursor offset, and its bind index is
         * the ordinal plus one: VipPrice has ordinal 4, binds at index 5 and is read from offset +
         * 4.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * ACCOUNT has a UNIQUE constraint, so a plain insert of a second row with the same
         * non-null account fails. SQLite still lets several rows hold NULL in it.
         */
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property VipId = new Property(2, String.class, "vipId", false, "VIP_ID");
        public final static Property VipName = new Property(3, String.class, "vipName", false, "VIP_NAME");
        public final static Property VipPrice = new Property(4, String.class, "vipPrice", false, "VIP_PRICE");
        public final static Property VipLimitedNum = new Property(5, String.class, "vipLimitedNum", false, "VIP_LIMITED_NUM");
        public final static Property VipType = new Property(6, String.class, "vipType", false, "VIP_TYPE");
        public final static Property VipIntroduce = new Property(7, String.class, "vipIntroduce", false, "VIP_INTRODUCE");
        public final static Property MsgNum = new Property(8, String.class, "msgNum", false, "MSG_NUM");
        public final static Property AudioNum = new Property(9, String.class, "audioNum", false, "AUDIO_NUM");
        public final static Property VideoNum = new Property(10, String.class, "videoNum", false, "VIDEO_NUM");
        public final static Property HaveProtocol = new Property(11, String.class, "haveProtocol", false, "HAVE_PROTOCOL");
    }

    /**
     * The session goes only to the base class; Draft entities are not handed a session here.
     */
    public DraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of the statement
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite does not hand out the id of a
        // deleted draft again. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ACCOUNT\" TEXT UNIQUE ," + // 1: account
                "\"VIP_ID\" TEXT," + // 2: vipId
                "\"VIP_NAME\" TEXT," + // 3: vipName
                "\"VIP_PRICE\" TEXT," + // 4: vipPrice
                "\"VIP_LIMITED_NUM\" TEXT," + // 5: vipLimitedNum
                "\"VIP_TYPE\" TEXT," + // 6: vipType
                "\"VIP_INTRODUCE\" TEXT," + // 7: vipIntroduce
                "\"MSG_NUM\" TEXT," + // 8: msgNum
                "\"AUDIO_NUM\" TEXT," + // 9: audioNum
                "\"VIDEO_NUM\" TEXT," + // 10: videoNum
                "\"HAVE_PROTOCOL\" TEXT);"); // 11: haveProtocol
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // This deletes every stored draft along with the table; with ifExists false, a missing
        // table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Draft entity) {
        // Clears earlier bindings because compiled statements are reused. Without this, a field
        // skipped below because it is null would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null _id stays unbound, so the INTEGER PRIMARY KEY gets NULL and SQLite assigns the
        // next row id. A non-null _id is written as given.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String vipId = entity.getVipId();
        if (vipId != null) {
            stmt.bindString(3, vipId);
        }
 
        String vipName = entity.getVipName();
        if (vipName != null) {
            stmt.bindString(4, vipName);
        }
 
        String vipPrice = entity.getVipPrice();
        if (vipPrice != null) {
            stmt.bindString(5, vipPrice);
        }
 
        String vipLimitedNum = entity.getVipLimitedNum();
        if (vipLimitedNum != null) {
            stmt.bindString(6, vipLimitedNum);
        }
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(7, vipType);
        }
 
        String vipIntroduce = entity.getVipIntroduce();
        if (vipIntroduce != null) {
            stmt.bindString(8, vipIntroduce);
        }
 
        String msgNum = entity.getMsgNum();
        if (msgNum != null) {
            stmt.bindString(9, msgNum);
        }
 
        String audioNum = entity.getAudioNum();
        if (audioNum != null) {
            stmt.bindString(10, audioNum);
        }
 
        String videoNum = entity.getVideoNum();
        if (videoNum != null) {
            stmt.bindString(11, videoNum);
        }
 
        String haveProtocol = entity.getHaveProtocol();
        if (haveProtocol != null) {
            // HAVE_PROTOCOL is the last of the 12 bind indexes. A new column takes index 13 here
            // and in the other overload, and offset + 12 in both readEntity methods.
            stmt.bindString(12, haveProtocol);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Draft entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // must use identical indexes 1 to 12, or rows written through one path read back into the
        // wrong fields.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String vipId = entity.getVipId();
        if (vipId != null) {
            stmt.bindString(3, vipId);
        }
 
        String vipName = entity.getVipName();
        if (vipName != null) {
            stmt.bindString(4, vipName);
        }
 
        String vipPrice = entity.getVipPrice();
        if (vipPrice != null) {
            stmt.bindString(5, vipPrice);
        }
 
        String vipLimitedNum = entity.getVipLimitedNum();
        if (vipLimitedNum != null) {
            stmt.bindString(6, vipLimitedNum);
        }
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(7, vipType);
        }
 
        String vipIntroduce = entity.getVipIntroduce();
        if (vipIntroduce != null) {
            stmt.bindString(8, vipIntroduce);
        }
 
        String msgNum = entity.getMsgNum();
        if (msgNum != null) {
            stmt.bindString(9, msgNum);
        }
 
        String audioNum = entity.getAudioNum();
        if (audioNum != null) {
            stmt.bindString(10, audioNum);
        }
 
        String videoNum = entity.getVideoNum();
        if (videoNum != null) {
            stmt.bindString(11, videoNum);
        }
 
        String haveProtocol = entity.getHaveProtocol();
        if (haveProtocol != null) {
            stmt.bindString(12, haveProtocol);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so the key is always at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Draft readEntity(Cursor cursor, int offset) {
        // Builds a new Draft from the twelve columns starting at offset. The isNull checks keep
        // SQL NULL as Java null; without them getLong would turn a NULL _id into 0.
        Draft entity = new Draft( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vipId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vipName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vipPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vipLimitedNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vipType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vipIntroduce
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msgNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // audioNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // haveProtocol
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Draft entity, int offset) {
        // Overwrites every field of an existing Draft, using the same offsets and null handling as
        // the constructor form above. A column that is NULL in the row clears the matching field
        // to null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVipId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVipName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVipPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVipLimitedNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVipType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVipIntroduce(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsgNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAudioNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideoNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHaveProtocol(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Draft entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a Draft inserted without an _id
        // has one afterwards and hasKey returns true for it.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Draft entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Draft entity) {
        // Unlike getKey, this dereferences entity directly, so a null Draft throws. It returns
        // true whenever _id is set, whether by an insert or by hand.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Draft is changed in place through its setters, both by the three-argument readEntity and
        // by updateKeyAfterInsert.
        return true;
    }
}
