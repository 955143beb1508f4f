/*
 * Maps ContactInfo objects to the CONTACT_INFO table for greenDAO, with _id as the Long primary
 * key. Writes go through one of the two bindValues methods, which fill statement slots 1 to 18.
 * Reads go through readKey and the two readEntity methods, which take columns offset + 0 to offset
 * + 17. All of these follow the column order in Properties and createTable, so a new column must
 * be added at the same position everywhere. After an insert with a null _id, updateKeyAfterInsert
 * copies the assigned row id back into the entity.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.user.ContactInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_INFO". A row's "_id" is the "_id" of the USER_INFO row it belongs to, so
 * UserInfo and ChatInfo load it by their own key. UNIQUE_ID ("accountId@contact_uid") is UNIQUE,
 * so saving a contact again replaces its row.
*/
public class ContactInfoDao extends AbstractDao<ContactInfo, Long> {

    /**
     * TABLENAME must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CONTACT_INFO";

    /**
     * Properties of entity ContactInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position, matching cursor offset + n in
         * readEntity and bind slot n + 1 in bindValues. The fourth argument marks _id as the
         * primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        /**
         * The contact's owner, the "uid" of the server's contact row: the account it was fetched
         * for.
         */
        public final static Property AccountId = new Property(2, String.class, "uid", false, "UID");
        /**
         * The user the contact is about, "contact_uid".
         */
        public final static Property UserId = new Property(3, String.class, "contact_uid", false, "CONTACT_UID");
        public final static Property Contact_status = new Property(4, String.class, "contact_status", false, "CONTACT_STATUS");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property Update_time = new Property(6, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Disturb = new Property(8, String.class, "disturb", false, "DISTURB");
        public final static Property None_contact = new Property(9, String.class, "none_contact", false, "NONE_CONTACT");
        public final static Property Sticktop = new Property(10, String.class, "sticktop", false, "STICKTOP");
        public final static Property Black_status = new Property(11, String.class, "black_status", false, "BLACK_STATUS");
        public final static Property Star_status = new Property(12, String.class, "star_status", false, "STAR_STATUS");
        /**
         * isnew and is_mp use int.class, not Integer, which matches their NOT NULL columns and the
         * plain getInt reads.
         */
        public final static Property Isnew = new Property(13, int.class, "isnew", false, "ISNEW");
        public final static Property Is_mp = new Property(14, int.class, "is_mp", false, "IS_MP");
        public final static Property Contact_timestamp = new Property(15, String.class, "contact_timestamp", false, "CONTACT_TIMESTAMP");
        public final static Property OppositeContactStatus = new Property(16, String.class, "oppositeContactStatus", false, "OPPOSITE_CONTACT_STATUS");
        /**
         * Apart from _id, UniqueId is the only property with a database-level constraint, declared
         * UNIQUE in createTable.
         */
        public final static Property UniqueId = new Property(17, String.class, "uniqueId", false, "UNIQUE_ID");
    }

    public ContactInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so a row inserted with a
        // null _id receives the next free id. Apart from the key, only ISNEW and IS_MP are NOT
        // NULL, and every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"UID\" TEXT," + // 2: uid
                "\"CONTACT_UID\" TEXT," + // 3: contact_uid
                "\"CONTACT_STATUS\" TEXT," + // 4: contact_status
                "\"REMARK\" TEXT," + // 5: remark
                "\"UPDATE_TIME\" TEXT," + // 6: update_time
                "\"CREATE_TIME\" TEXT," + // 7: create_time
                "\"DISTURB\" TEXT," + // 8: disturb
                "\"NONE_CONTACT\" TEXT," + // 9: none_contact
                "\"STICKTOP\" TEXT," + // 10: sticktop
                "\"BLACK_STATUS\" TEXT," + // 11: black_status
                "\"STAR_STATUS\" TEXT," + // 12: star_status
                "\"ISNEW\" INTEGER NOT NULL ," + // 13: isnew
                "\"IS_MP\" INTEGER NOT NULL ," + // 14: is_mp
                "\"CONTACT_TIMESTAMP\" TEXT," + // 15: contact_timestamp
                "\"OPPOSITE_CONTACT_STATUS\" TEXT," + // 16: oppositeContactStatus
                "\"UNIQUE_ID\" TEXT UNIQUE );"); // 17: uniqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactInfo entity) {
        // clearBindings runs first because greenDAO reuses compiled statements. Without it, a null
        // field would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id is left unbound, so the insert writes NULL into the primary key and SQLite
        // picks the row id. A non-null _id is written as given.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        // Each nullable string follows the same pattern: it is bound only when non-null, and
        // otherwise its slot stays NULL after clearBindings. Slot numbers are 1-based, one more
        // than the Property ordinal.
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String contact_uid = entity.getContact_uid();
        if (contact_uid != null) {
            stmt.bindString(4, contact_uid);
        }
 
        String contact_status = entity.getContact_status();
        if (contact_status != null) {
            stmt.bindString(5, contact_status);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(7, update_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
 
        String disturb = entity.getDisturb();
        if (disturb != null) {
            stmt.bindString(9, disturb);
        }
 
        String none_contact = entity.getNone_contact();
        if (none_contact != null) {
            stmt.bindString(10, none_contact);
        }
 
        String sticktop = entity.getSticktop();
        if (sticktop != null) {
            stmt.bindString(11, sticktop);
        }
 
        String black_status = entity.getBlack_status();
        if (black_status != null) {
            stmt.bindString(12, black_status);
        }
 
        String star_status = entity.getStar_status();
        if (star_status != null) {
            stmt.bindString(13, star_status);
        }
 
        // isnew and is_mp are always bound, since they are primitives and their columns are NOT
        // NULL. An entity never given a value stores 0.
        stmt.bindLong(14, entity.getIsnew());
 
        stmt.bindLong(15, entity.getIs_mp());
 
        String contact_timestamp = entity.getContact_timestamp();
        if (contact_timestamp != null) {
            stmt.bindString(16, contact_timestamp);
        }
 
        String oppositeContactStatus = entity.getOppositeContactStatus();
        if (oppositeContactStatus != null) {
            stmt.bindString(17, oppositeContactStatus);
        }
 
        String uniqueId = entity.getUniqueId();
        // A null uniqueId stores NULL, and SQLite lets several rows hold NULL in a UNIQUE column,
        // so only non-null values collide.
        if (uniqueId != null) {
            stmt.bindString(18, uniqueId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactInfo entity) {
        // Performs the same bindings as the DatabaseStatement overload, for greenDAO paths that
        // use a raw SQLiteStatement. A change to one overload must be copied to the other, or the
        // two write paths store different data.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String contact_uid = entity.getContact_uid();
        if (contact_uid != null) {
            stmt.bindString(4, contact_uid);
        }
 
        String contact_status = entity.getContact_status();
        if (contact_status != null) {
            stmt.bindString(5, contact_status);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(7, update_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
 
        String disturb = entity.getDisturb();
        if (disturb != null) {
            stmt.bindString(9, disturb);
        }
 
        String none_contact = entity.getNone_contact();
        if (none_contact != null) {
            stmt.bindString(10, none_contact);
        }
 
        String sticktop = entity.getSticktop();
        if (sticktop != null) {
            stmt.bindString(11, sticktop);
        }
 
        String black_status = entity.getBlack_status();
        if (black_status != null) {
            stmt.bindString(12, black_status);
        }
 
        String star_status = entity.getStar_status();
        if (star_status != null) {
            stmt.bindString(13, star_status);
        }
 
        stmt.bindLong(14, entity.getIsnew());
 
        stmt.bindLong(15, entity.getIs_mp());
 
        String contact_timestamp = entity.getContact_timestamp();
        if (contact_timestamp != null) {
            stmt.bindString(16, contact_timestamp);
        }
 
        String oppositeContactStatus = entity.getOppositeContactStatus();
        if (oppositeContactStatus != null) {
            stmt.bindString(17, oppositeContactStatus);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(18, uniqueId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's slice of the row. The offset lets
        // greenDAO read the entity from a cursor where its columns do not start at 0, such as a
        // joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity through ContactInfo's long constructor, whose parameter order equals
        // the column order. The isNull check on _id matters because getLong on a NULL column gives
        // 0, which would look like a stored key.
        ContactInfo entity = new ContactInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contact_uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contact_status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // update_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // disturb
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // none_contact
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sticktop
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // black_status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // star_status
            cursor.getInt(offset + 13), // isnew
            cursor.getInt(offset + 14), // is_mp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // contact_timestamp
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // oppositeContactStatus
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // uniqueId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactInfo entity, int offset) {
        // Refills an existing entity in place, as when greenDAO refreshes an object it already
        // holds. Every field must be set here, or the entity keeps stale values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContact_uid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContact_status(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdate_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDisturb(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNone_contact(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSticktop(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBlack_status(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStar_status(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getInt without an isNull check is enough here because these two columns are NOT NULL.
        entity.setIsnew(cursor.getInt(offset + 13));
        entity.setIs_mp(cursor.getInt(offset + 14));
        entity.setContact_timestamp(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOppositeContactStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUniqueId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the insert's row id equals the _id column, so storing
        // it makes the entity's key match its row. For example, a contact inserted with a null _id
        // that lands as row 57 then returns 57 from get_id().
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactInfo entity) {
        // Unlike getKey, this dereferences entity, so it expects a non-null argument. A null _id
        // means the contact has not been stored or was built without a key.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that stored contacts may be updated, not only inserted and
        // deleted.
        return true;
    }
}
