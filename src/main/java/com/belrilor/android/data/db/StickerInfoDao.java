/*
 * Maps StickerInfo objects to the 17 columns of STICKER_INFO for greenDAO and answers one custom
 * query, a category's stickers. Writes go through bindValues into slots 1 to 17, and reads go
 * through readEntity from columns offset to offset+16, both in the column order of createTable.
 * _queryStickerCategory_Stickers links a sticker to a StickerCategory row not by a foreign key but
 * by equal UID and NAME values. It returns the matches sorted by ORDER, largest first, and its
 * compiled query is built once and cached in a field shared by every thread using this DAO.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.im.session.sticker.StickerInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * DAO for table "STICKER_INFO": stickers of each user (UID) and group (NAME). UNIQUE_ID
 * ("userId@name@id") is UNIQUE, so a sticker saved again replaces its row.
*/
public class StickerInfoDao extends AbstractDao<StickerInfo, Long> {

    /**
     * Must equal the table name spelled out in createTable and dropTable.
     */
    public static final String TABLENAME = "STICKER_INFO";

    /**
     * Properties of entity StickerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's place in a row: property n is read from cursor index
         * offset+n and bound to statement slot n+1; for example UniqueId, ordinal 4, is bound at
         * slot 5.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The group the sticker is in ("name").
         */
        public final static Property Category = new Property(1, String.class, "name", false, "NAME");
        /**
         * Rank of the sticker in its group ("order"): a move-up raises it, and lists show the
         * highest first.
         */
        public final static Property Timestamp = new Property(2, int.class, "order", false, "ORDER");
        /**
         * The user the sticker belongs to ("uid").
         */
        public final static Property Account = new Property(3, String.class, "uid", false, "UID");
        /**
         * Backs the UNIQUE column: two stickers with the same non-null value cannot both be
         * stored, while a null value is left unbound and any number of NULL rows may exist.
         */
        public final static Property UniqueId = new Property(4, String.class, "uniqueId", false, "UNIQUE_ID");
        /**
         * The sticker's id, by which stickers are deleted.
         */
        public final static Property Title = new Property(5, String.class, "id", false, "ID");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property Thumb_url = new Property(7, String.class, "thumb_url", false, "THUMB_URL");
        public final static Property Md5 = new Property(8, String.class, "md5", false, "MD5");
        public final static Property Ext = new Property(9, String.class, "ext", false, "EXT");
        public final static Property W = new Property(10, int.class, "w", false, "W");
        public final static Property H = new Property(11, int.class, "h", false, "H");
        public final static Property Size = new Property(12, String.class, "size", false, "SIZE");
        public final static Property Collect_num = new Property(13, String.class, "collect_num", false, "COLLECT_NUM");
        public final static Property Original_url = new Property(14, String.class, "original_url", false, "ORIGINAL_URL");
        public final static Property Original_filemd5 = new Property(15, String.class, "original_filemd5", false, "ORIGINAL_FILEMD5");
        public final static Property Create_time = new Property(16, String.class, "create_time", false, "CREATE_TIME");
    }

    /**
     * Compiled once by _queryStickerCategory_Stickers and reused; each call takes a per-thread
     * copy before setting parameters.
     */
    private Query<StickerInfo> stickerCategory_StickersQuery;

    public StickerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER is an SQL keyword, so the column name works only because it is always quoted, here
        // and in the queries greenDAO builds. The three int properties are the NOT NULL columns,
        // and the UNIQUE constraint on UNIQUE_ID creates an implicit index.
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"ORDER\" INTEGER NOT NULL ," + // 2: order
                "\"UID\" TEXT," + // 3: uid
                "\"UNIQUE_ID\" TEXT UNIQUE ," + // 4: uniqueId
                "\"ID\" TEXT," + // 5: id
                "\"URL\" TEXT," + // 6: url
                "\"THUMB_URL\" TEXT," + // 7: thumb_url
                "\"MD5\" TEXT," + // 8: md5
                "\"EXT\" TEXT," + // 9: ext
                "\"W\" INTEGER NOT NULL ," + // 10: w
                "\"H\" INTEGER NOT NULL ," + // 11: h
                "\"SIZE\" TEXT," + // 12: size
                "\"COLLECT_NUM\" TEXT," + // 13: collect_num
                "\"ORIGINAL_URL\" TEXT," + // 14: original_url
                "\"ORIGINAL_FILEMD5\" TEXT," + // 15: original_filemd5
                "\"CREATE_TIME\" TEXT);"); // 16: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also discards the index behind UNIQUE_ID.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerInfo entity) {
        // Resets all 17 slots to NULL so that a null field of this entity does not keep a value
        // bound for an earlier one.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // Leaving slot 1 NULL on insert lets SQLite pick the key, which updateKeyAfterInsert
        // copies back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // Primitive int fields have no null case and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(3, entity.getOrder());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(5, uniqueId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String thumb_url = entity.getThumb_url();
        if (thumb_url != null) {
            stmt.bindString(8, thumb_url);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(9, md5);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(10, ext);
        }
 
        // The two int columns at slots 11 and 12 are bound unconditionally, like the ORDER value
        // above.
        stmt.bindLong(11, entity.getW());
 
        stmt.bindLong(12, entity.getH());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(13, size);
        }
 
        String collect_num = entity.getCollect_num();
        if (collect_num != null) {
            stmt.bindString(14, collect_num);
        }
 
        String original_url = entity.getOriginal_url();
        if (original_url != null) {
            stmt.bindString(15, original_url);
        }
 
        String original_filemd5 = entity.getOriginal_filemd5();
        if (original_filemd5 != null) {
            stmt.bindString(16, original_filemd5);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(17, create_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerInfo entity) {
        // Binds exactly as the DatabaseStatement overload; any change to slots or null handling
        // must be made in both.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        stmt.bindLong(3, entity.getOrder());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(5, uniqueId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String thumb_url = entity.getThumb_url();
        if (thumb_url != null) {
            stmt.bindString(8, thumb_url);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(9, md5);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(10, ext);
        }
 
        stmt.bindLong(11, entity.getW());
 
        stmt.bindLong(12, entity.getH());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(13, size);
        }
 
        String collect_num = entity.getCollect_num();
        if (collect_num != null) {
            stmt.bindString(14, collect_num);
        }
 
        String original_url = entity.getOriginal_url();
        if (original_url != null) {
            stmt.bindString(15, original_url);
        }
 
        String original_filemd5 = entity.getOriginal_filemd5();
        if (original_filemd5 != null) {
            stmt.bindString(16, original_filemd5);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(17, create_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0 of this entity's columns; a NULL there gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StickerInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, so a column added to the table must be
        // added here in the same position; for example uniqueId comes from offset+4 and
        // create_time from offset+16.
        StickerInfo entity = new StickerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uniqueId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // thumb_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // md5
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ext
            cursor.getInt(offset + 10), // w
            cursor.getInt(offset + 11), // h
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // size
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // collect_num
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // original_url
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // original_filemd5
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // create_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StickerInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same indexes as the
        // constructor call above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUniqueId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThumb_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMd5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setW(cursor.getInt(offset + 10));
        entity.setH(cursor.getInt(offset + 11));
        entity.setSize(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCollect_num(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOriginal_url(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOriginal_filemd5(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreate_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StickerInfo entity, long rowId) {
        // Gives the entity its SQLite row id after insert, so hasKey turns true and the same
        // object can later be updated or deleted by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StickerInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StickerInfo entity) {
        // Needs a non-null entity; getKey is the one that tolerates null.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write row ids back into entities after insert through
        // updateKeyAfterInsert.
        return true;
    }
    
    /**
     * Internal query to resolve the "stickers" to-many relationship of StickerCategory: the
     * stickers with the owner and the name of the group with the given key.
     */
    public List<StickerInfo> _queryStickerCategory_Stickers(Long _id) {
        // Only building and caching the query is locked, so two threads calling at first use do
        // not both build it; once the field is set, later calls find it and skip the build.
        synchronized (this) {
            if (stickerCategory_StickersQuery == null) {
                QueryBuilder<StickerInfo> queryBuilder = queryBuilder();
                // Both subselects look up the same category row, so both placeholders receive the
                // same key; the two null values reserve those two parameters. If no category has
                // the key, each subselect yields NULL, no comparison is true and the list is
                // empty; the same happens when the category's UID or NAME is NULL.
                queryBuilder.where(new WhereCondition.StringCondition("T.\"UID\" = (SELECT \"UID\" FROM \"STICKER_CATEGORY\" WHERE \"_id\"=?) AND T.\"NAME\" = (SELECT \"NAME\" FROM \"STICKER_CATEGORY\" WHERE \"_id\"=?)", null, null));
                // Sorts by the ORDER column, highest first, through the Property named Timestamp.
                queryBuilder.orderDesc(Properties.Timestamp);
                stickerCategory_StickersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query object for this thread, so setting parameters here
        // cannot change a query another thread is running.
        Query<StickerInfo> query = stickerCategory_StickersQuery.forCurrentThread();
        // Parameter 0 feeds the UID subselect and parameter 1 the NAME subselect, in the order the
        // placeholders appear; for example key 5 makes both read row _id = 5.
        query.setParameter(0, _id);
        query.setParameter(1, _id);
        // Runs the query and loads every matching row through readEntity.
        return query.list();
    }
}
