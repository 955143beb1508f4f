/*
 * Maps StickerCategory objects to rows of STICKER_CATEGORY for greenDAO, storing each group's
 * name, system flag and owner. Writes go through bindValues into slots 1 to 4, and reads go
 * through readEntity from columns offset to offset+3. Entities the base class attaches also
 * receive the shared DaoSession, so a category can later resolve its stickers, which
 * StickerInfoDao finds by this table's UID and NAME values.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.im.session.sticker.StickerCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STICKER_CATEGORY": a user's sticker groups ("like", "recommend"). A group is
 * found by its owner (UID) and its name, a pair that is unique.
*/
public class StickerCategoryDao extends AbstractDao<StickerCategory, Long> {

    public static final String TABLENAME = "STICKER_CATEGORY";

    /**
     * Properties of entity StickerCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The group's name, e.g. "like", by which StickerHelper finds it.
         */
        public final static Property Uid = new Property(1, String.class, "name", false, "NAME");
        /**
         * Stored as INTEGER 1 or 0; on read any nonzero value becomes true.
         */
        public final static Property IsSysSticker = new Property(2, boolean.class, "isSysSticker", false, "IS_SYS_STICKER");
        /**
         * The user the group belongs to ("uid").
         */
        public final static Property Account = new Property(3, String.class, "uid", false, "UID");
    }

    /**
     * The session passed to the constructor, kept only so attachEntity can hand it to each entity.
     */
    private DaoSession daoSession;

    public StickerCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (UID, NAME) is created with the same IF NOT EXISTS choice as the
        // table. A second row with an existing owner and name is refused by SQLite, while rows
        // whose UID or NAME is NULL never collide, since SQLite treats NULLs as distinct in unique
        // indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_CATEGORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"IS_SYS_STICKER\" INTEGER NOT NULL ," + // 2: isSysSticker
                "\"UID\" TEXT);"); // 3: uid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STICKER_CATEGORY_UID_NAME ON \"STICKER_CATEGORY\"" +
                " (\"UID\" ASC,\"NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerCategory entity) {
        // Clearing first turns every slot left unbound below into NULL instead of a value kept
        // from the last entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // The boolean has no null case and is always bound, as IS_SYS_STICKER is NOT NULL.
        stmt.bindLong(3, entity.getIsSysSticker() ? 1L: 0L);
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerCategory entity) {
        // Must bind exactly like the DatabaseStatement overload above, slot by slot.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        stmt.bindLong(3, entity.getIsSysSticker() ? 1L: 0L);
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
    }

    @Override
    protected final void attachEntity(StickerCategory entity) {
        // The base class does its own attach work first; then the entity gets the session it needs
        // to reach other DAOs, such as for its stickers.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StickerCategory readEntity(Cursor cursor, int offset) {
        StickerCategory entity = new StickerCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0, // isSysSticker
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StickerCategory entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSysSticker(cursor.getShort(offset + 2) != 0);
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StickerCategory entity, long rowId) {
        // Stores the SQLite row id in the entity, giving it the key that
        // StickerInfoDao._queryStickerCategory_Stickers uses to look up its stickers.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StickerCategory entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StickerCategory entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
