package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.CabinetDispatch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_CABINET_DISPATCH".
*/
public class CabinetDispatchDao extends AbstractDao<CabinetDispatch, String> {

    public static final String TABLENAME = "TABLE_CABINET_DISPATCH";

    /**
     * Properties of entity CabinetDispatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property WaybillNo = new Property(1, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property OpCode = new Property(2, String.class, "opCode", false, "OP_CODE");
        public final static Property ScanTime = new Property(3, long.class, "scanTime", false, "SCAN_TIME");
        public final static Property SendStatus = new Property(4, String.class, "sendStatus", false, "SEND_STATUS");
        public final static Property UserCode = new Property(5, String.class, "userCode", false, "USER_CODE");
        public final static Property UploadTime = new Property(6, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(7, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
        public final static Property OrgCode = new Property(8, String.class, "orgCode", false, "ORG_CODE");
        public final static Property ClientProgramRole = new Property(9, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
    }


    public CabinetDispatchDao(DaoConfig config) {
        super(config);
    }
    
    public CabinetDispatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_CABINET_DISPATCH\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"UPLOAD_TIME\" TEXT," + // 6: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT," + // 7: errorDescription
                "\"ORG_CODE\" TEXT," + // 8: orgCode
                "\"CLIENT_PROGRAM_ROLE\" TEXT);"); // 9: clientProgramRole
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_CABINET_DISPATCH_SCAN_TIME " +
                "ON \"TABLE_CABINET_DISPATCH\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_CABINET_DISPATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CabinetDispatch entity) {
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
        stmt.bindLong(4, entity.getScanTime());
 
        String sendStatus = entity.getSendStatus();
        if (sendStatus != null) {
            stmt.bindString(5, sendStatus);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(6, userCode);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(7, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(8, errorDescription);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(9, orgCode);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(10, clientProgramRole);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CabinetDispatch entity) {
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
        stmt.bindLong(4, entity.getScanTime());
 
        String sendStatus = entity.getSendStatus();
        if (sendStatus != null) {
            stmt.bindString(5, sendStatus);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(6, userCode);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(7, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(8, errorDescription);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(9, orgCode);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(10, clientProgramRole);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CabinetDispatch readEntity(Cursor cursor, int offset) {
        CabinetDispatch entity = new CabinetDispatch( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // uploadTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // errorDescription
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orgCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // clientProgramRole
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CabinetDispatch entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUploadTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setErrorDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrgCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClientProgramRole(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CabinetDispatch entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(CabinetDispatch entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CabinetDispatch entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
