/*
 * Maps DeleteErrorScan entities to and from the TABLE_DELETE_ERROR_SCAN SQLite table for greenDAO,
 * keyed by a text uuid. createTable builds the table and an ascending index on SCAN_TIME, and
 * dropTable removes it. On writes AbstractDao calls bindValues to fill statement slots 1 to 7. On
 * reads it calls readKey or a readEntity form with the cursor offset where this entity's columns
 * start. Four things must stay aligned: the column order in the CREATE statement, the Properties
 * ordinals, the bind slots and the cursor offsets. Adding or reordering a column means changing
 * all four.
 */
package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.DeleteErrorScan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_DELETE_ERROR_SCAN".
*/
public class DeleteErrorScanDao extends AbstractDao<DeleteErrorScan, String> {

    public static final String TABLENAME = "TABLE_DELETE_ERROR_SCAN";

    /**
     * Properties of entity DeleteErrorScan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, the same index readEntity adds to the
         * cursor offset. The boolean marks the primary key, and only Uuid sets it.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property WaybillNo = new Property(1, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property OpCode = new Property(2, String.class, "opCode", false, "OP_CODE");
        public final static Property OpTime = new Property(3, String.class, "opTime", false, "OP_TIME");
        /**
         * ScanTime is a primitive long, so its column is NOT NULL and a row never holds a null
         * scan time. It is also the column indexed in createTable.
         */
        public final static Property ScanTime = new Property(4, long.class, "scanTime", false, "SCAN_TIME");
        public final static Property OpDescription = new Property(5, String.class, "opDescription", false, "OP_DESCRIPTION");
        public final static Property RecoverStatus = new Property(6, String.class, "recoverStatus", false, "RECOVER_STATUS");
    }


    public DeleteErrorScanDao(DaoConfig config) {
        super(config);
    }
    
    public DeleteErrorScanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag governs both statements, so with ifNotExists set a repeated call keeps the
        // existing table and index instead of failing on either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_DELETE_ERROR_SCAN\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"OP_TIME\" TEXT," + // 3: opTime
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 4: scanTime
                "\"OP_DESCRIPTION\" TEXT," + // 5: opDescription
                "\"RECOVER_STATUS\" TEXT);"); // 6: recoverStatus
        // 创建扫描时间索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_DELETE_ERROR_SCAN_SCAN_TIME " +
                "ON \"TABLE_DELETE_ERROR_SCAN\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so the SCAN_TIME index needs no separate
        // DROP INDEX.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_DELETE_ERROR_SCAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeleteErrorScan entity) {
        // A statement is reused across entities and a null field below is simply not bound.
        // Clearing first is what makes that slot NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // Bind slots are 1-based, so slot n holds the column with ordinal n-1; for example,
            // uuid (ordinal 0) goes to slot 1.
            stmt.bindString(1, uuid);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(2, waybillNo);
        }
 
        String opCode = entity.getOpCode();
        if (opCode != null) {
            stmt.bindString(3, opCode);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(4, opTime);
        }
        // Always bound, because the value is a primitive and the column rejects NULL.
        stmt.bindLong(5, entity.getScanTime());
 
        String opDescription = entity.getOpDescription();
        if (opDescription != null) {
            stmt.bindString(6, opDescription);
        }
 
        String recoverStatus = entity.getRecoverStatus();
        if (recoverStatus != null) {
            stmt.bindString(7, recoverStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeleteErrorScan entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // both must change together when the columns change.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(2, waybillNo);
        }
 
        String opCode = entity.getOpCode();
        if (opCode != null) {
            stmt.bindString(3, opCode);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(4, opTime);
        }
        stmt.bindLong(5, entity.getScanTime());
 
        String opDescription = entity.getOpDescription();
        if (opDescription != null) {
            stmt.bindString(6, opDescription);
        }
 
        String recoverStatus = entity.getRecoverStatus();
        if (recoverStatus != null) {
            stmt.bindString(7, recoverStatus);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and a NULL uuid reads back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeleteErrorScan readEntity(Cursor cursor, int offset) {
        // The constructor's parameter order must match the column order. Text columns are
        // null-checked so SQL NULL becomes Java null, while scanTime is read directly because its
        // column is NOT NULL.
        DeleteErrorScan entity = new DeleteErrorScan( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // opTime
            cursor.getLong(offset + 4), // scanTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // opDescription
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // recoverStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeleteErrorScan entity, int offset) {
        // Overwrites every field of an existing instance in place, including uuid, so a reused
        // object ends up matching the row.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScanTime(cursor.getLong(offset + 4));
        entity.setOpDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecoverStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DeleteErrorScan entity, long rowId) {
        // The SQLite rowId is ignored because the key is the caller-supplied text uuid, not an
        // auto-increment id.
        return entity.getUuid();
    }
    
    @Override
    public String getKey(DeleteErrorScan entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeleteErrorScan entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits AbstractDao update operations on this entity.
        return true;
    }
    
}
