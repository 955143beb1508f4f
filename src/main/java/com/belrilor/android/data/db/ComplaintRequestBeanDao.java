/*
 * Maps ComplaintRequestBean objects to the COMPLAINT_REQUEST_BEAN SQLite table for greenDAO's
 * AbstractDao. Property ordinals fix the column order shared by createTable, both bindValues
 * overloads (bind index = ordinal + 1) and both readEntity methods (cursor index = offset +
 * ordinal). Insert leaves the key to SQLite when it is null and writes the assigned id back
 * through updateKeyAfterInsert. The UNIQUE_ID column carries a UNIQUE constraint, so inserting a
 * second row with the same non-null uniqueId fails.
 */
package com.belrilor.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrilor.android.data.bean.user.ComplaintRequestBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ComplaintRequestBeanDao extends AbstractDao<ComplaintRequestBean, Long> {

    public static final String TABLENAME = "COMPLAINT_REQUEST_BEAN";

    /**
     * Properties of entity ComplaintRequestBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_id");
        /**
         * complaintType and complaintIdType are primitive ints on NOT NULL columns, so they are
         * always bound and read without null checks.
         */
        public final static Property complaintType = new Property(1, int.class, "complaint_type", false, "COMPLAINT_TYPE");
        public final static Property complaintIdType = new Property(2, int.class, "complaint_id_type", false, "COMPLAINT_ID_TYPE");
        public final static Property complaintId = new Property(3, String.class, "complaint_id", false, "COMPLAINT_ID");
        public final static Property content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property pics = new Property(5, String.class, "pics", false, "PICS");
        /**
         * The property named UniqueId maps field uniqueId to the UNIQUE_ID column at ordinal 6,
         * which is the last bind parameter (7).
         */
        public final static Property UniqueId = new Property(6, String.class, "uniqueId", false, "UNIQUE_ID");
    }


    public ComplaintRequestBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. UNIQUE_ID is UNIQUE, so
        // a duplicate non-null uniqueId makes the insert fail; SQLite treats NULLs as distinct, so
        // many rows may leave it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLAINT_REQUEST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"COMPLAINT_TYPE\" INTEGER NOT NULL ," + // 1: complaint_type
                "\"COMPLAINT_ID_TYPE\" INTEGER NOT NULL ," + // 2: complaint_id_type
                "\"COMPLAINT_ID\" TEXT," + // 3: complaint_id
                "\"CONTENT\" TEXT," + // 4: content
                "\"PICS\" TEXT," + // 5: pics
                "\"UNIQUE_ID\" TEXT UNIQUE );"); 
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLAINT_REQUEST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ComplaintRequestBean entity) {
        // Clears the reused statement so skipped null strings bind as NULL, not as the previous
        // entity's values.
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // The two ints go to parameters 2 and 3 unconditionally; a value of 0 is stored as 0.
        stmt.bindLong(2, entity.getComplaint_type());
        stmt.bindLong(3, entity.getComplaint_id_type());

        String complaint_id = entity.getComplaint_id();
        if (complaint_id != null) {
            stmt.bindString(4, complaint_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(6, pics);
        }
        
        // A null uniqueId binds NULL, which the UNIQUE constraint does not reject.
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(7, uniqueId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same values to the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ComplaintRequestBean entity) {
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getComplaint_type());
        stmt.bindLong(3, entity.getComplaint_id_type());

        String complaint_id = entity.getComplaint_id();
        if (complaint_id != null) {
            stmt.bindString(4, complaint_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(6, pics);
        }
        
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(7, uniqueId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ComplaintRequestBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the Property ordinals, and offset shifts all of them: with offset 2,
        // complaint_id is read from column 5.
        ComplaintRequestBean entity = new ComplaintRequestBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.getInt(offset + 1), // complaint_type
                cursor.getInt(offset + 2), // complaint_id_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // complaint_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pics
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // uniqueId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ComplaintRequestBean entity, int offset) {
        // Overwrites every field of the given instance, key included, using the same column
        // layout.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComplaint_type(cursor.getInt(offset + 1));
        entity.setComplaint_id_type(cursor.getInt(offset + 2));
        entity.setComplaint_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPics(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUniqueId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ComplaintRequestBean entity, long rowId) {
        // Stores the id SQLite assigned on insert in the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ComplaintRequestBean entity) {
        // Returns null for a null entity or for an entity without an _id.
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
    public boolean hasKey(ComplaintRequestBean entity) {
        // Expects a non-null entity; returns true only once an _id has been set or assigned.
        return entity.get_id() != null;
    }

}
