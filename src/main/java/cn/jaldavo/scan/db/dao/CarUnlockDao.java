package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.CarUnlock;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_CAR_UNLOCK".
*/
public class CarUnlockDao extends AbstractDao<CarUnlock, String> {

    public static final String TABLENAME = "TABLE_CAR_UNLOCK";

    /**
     * Properties of entity CarUnlock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property WaybillNo = new Property(1, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property OpCode = new Property(2, String.class, "opCode", false, "OP_CODE");
        public final static Property ScanTime = new Property(3, long.class, "scanTime", false, "SCAN_TIME");
        public final static Property SendStatus = new Property(4, String.class, "sendStatus", false, "SEND_STATUS");
        public final static Property UserCode = new Property(5, String.class, "userCode", false, "USER_CODE");
        public final static Property CarNo = new Property(6, String.class, "carNo", false, "CAR_NO");
        public final static Property TransportTaskNo = new Property(7, String.class, "transportTaskNo", false, "TRANSPORT_TASK_NO");
        public final static Property LeadSealingNo = new Property(8, String.class, "leadSealingNo", false, "LEAD_SEALING_NO");
        public final static Property ExpType = new Property(9, String.class, "expType", false, "EXP_TYPE");
        public final static Property ScanRole = new Property(10, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property OrgCode = new Property(11, String.class, "orgCode", false, "ORG_CODE");
        public final static Property UserName = new Property(12, String.class, "userName", false, "USER_NAME");
        public final static Property ClientProgramRole = new Property(13, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
        public final static Property OpTime = new Property(14, String.class, "opTime", false, "OP_TIME");
        public final static Property UploadTime = new Property(15, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(16, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
    }


    public CarUnlockDao(DaoConfig config) {
        super(config);
    }
    
    public CarUnlockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_CAR_UNLOCK\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"CAR_NO\" TEXT," + // 6: carNo
                "\"TRANSPORT_TASK_NO\" TEXT," + // 7: transportTaskNo
                "\"LEAD_SEALING_NO\" TEXT," + // 8: leadSealingNo
                "\"EXP_TYPE\" TEXT," + // 9: expType
                "\"SCAN_ROLE\" TEXT," + // 10: scanRole
                "\"ORG_CODE\" TEXT," + // 11: orgCode
                "\"USER_NAME\" TEXT," + // 12: userName
                "\"CLIENT_PROGRAM_ROLE\" TEXT," + // 13: clientProgramRole
                "\"OP_TIME\" TEXT," + // 14: opTime
                "\"UPLOAD_TIME\" TEXT," + // 15: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT);"); // 16: errorDescription
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_CAR_UNLOCK_SCAN_TIME " +
                "ON \"TABLE_CAR_UNLOCK\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_CAR_UNLOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarUnlock entity) {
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
 
        String carNo = entity.getCarNo();
        if (carNo != null) {
            stmt.bindString(7, carNo);
        }
 
        String transportTaskNo = entity.getTransportTaskNo();
        if (transportTaskNo != null) {
            stmt.bindString(8, transportTaskNo);
        }
 
        String leadSealingNo = entity.getLeadSealingNo();
        if (leadSealingNo != null) {
            stmt.bindString(9, leadSealingNo);
        }
 
        String expType = entity.getExpType();
        if (expType != null) {
            stmt.bindString(10, expType);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(11, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(12, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(13, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(14, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(15, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(16, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(17, errorDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarUnlock entity) {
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
 
        String carNo = entity.getCarNo();
        if (carNo != null) {
            stmt.bindString(7, carNo);
        }
 
        String transportTaskNo = entity.getTransportTaskNo();
        if (transportTaskNo != null) {
            stmt.bindString(8, transportTaskNo);
        }
 
        String leadSealingNo = entity.getLeadSealingNo();
        if (leadSealingNo != null) {
            stmt.bindString(9, leadSealingNo);
        }
 
        String expType = entity.getExpType();
        if (expType != null) {
            stmt.bindString(10, expType);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(11, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(12, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(13, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(14, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(15, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(16, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(17, errorDescription);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CarUnlock readEntity(Cursor cursor, int offset) {
        CarUnlock entity = new CarUnlock( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // carNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // transportTaskNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // leadSealingNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // expType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // scanRole
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // orgCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // clientProgramRole
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // opTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uploadTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // errorDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CarUnlock entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCarNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTransportTaskNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLeadSealingNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExpType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setScanRole(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrgCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClientProgramRole(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOpTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUploadTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setErrorDescription(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CarUnlock entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(CarUnlock entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarUnlock entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
