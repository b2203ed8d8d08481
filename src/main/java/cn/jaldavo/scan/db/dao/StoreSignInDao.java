package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.StoreSignIn;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_STORE_SIGN_IN".
*/
public class StoreSignInDao extends AbstractDao<StoreSignIn, String> {

    public static final String TABLENAME = "TABLE_STORE_SIGN_IN";

    /**
     * Properties of entity StoreSignIn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property WaybillNo = new Property(1, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property OpCode = new Property(2, String.class, "opCode", false, "OP_CODE");
        public final static Property ScanTime = new Property(3, long.class, "scanTime", false, "SCAN_TIME");
        public final static Property SendStatus = new Property(4, String.class, "sendStatus", false, "SEND_STATUS");
        public final static Property UserCode = new Property(5, String.class, "userCode", false, "USER_CODE");
        public final static Property ExpType = new Property(6, String.class, "expType", false, "EXP_TYPE");
        public final static Property EmpCode = new Property(7, String.class, "empCode", false, "EMP_CODE");
        public final static Property StoreCode = new Property(8, String.class, "storeCode", false, "STORE_CODE");
        public final static Property StoreName = new Property(9, String.class, "storeName", false, "STORE_NAME");
        public final static Property StoreAddress = new Property(10, String.class, "storeAddress", false, "STORE_ADDRESS");
        public final static Property StorePhone = new Property(11, String.class, "storePhone", false, "STORE_PHONE");
        public final static Property ReceiverPhone = new Property(12, String.class, "receiverPhone", false, "RECEIVER_PHONE");
        public final static Property EmpName = new Property(13, String.class, "empName", false, "EMP_NAME");
        public final static Property ScanRole = new Property(14, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property OrgCode = new Property(15, String.class, "orgCode", false, "ORG_CODE");
        public final static Property UserName = new Property(16, String.class, "userName", false, "USER_NAME");
        public final static Property ClientProgramRole = new Property(17, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
        public final static Property OpTime = new Property(18, String.class, "opTime", false, "OP_TIME");
        public final static Property UploadTime = new Property(19, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(20, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
    }


    public StoreSignInDao(DaoConfig config) {
        super(config);
    }
    
    public StoreSignInDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_STORE_SIGN_IN\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"EXP_TYPE\" TEXT," + // 6: expType
                "\"EMP_CODE\" TEXT," + // 7: empCode
                "\"STORE_CODE\" TEXT," + // 8: storeCode
                "\"STORE_NAME\" TEXT," + // 9: storeName
                "\"STORE_ADDRESS\" TEXT," + // 10: storeAddress
                "\"STORE_PHONE\" TEXT," + // 11: storePhone
                "\"RECEIVER_PHONE\" TEXT," + // 12: receiverPhone
                "\"EMP_NAME\" TEXT," + // 13: empName
                "\"SCAN_ROLE\" TEXT," + // 14: scanRole
                "\"ORG_CODE\" TEXT," + // 15: orgCode
                "\"USER_NAME\" TEXT," + // 16: userName
                "\"CLIENT_PROGRAM_ROLE\" TEXT," + // 17: clientProgramRole
                "\"OP_TIME\" TEXT," + // 18: opTime
                "\"UPLOAD_TIME\" TEXT," + // 19: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT);"); // 20: errorDescription
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_STORE_SIGN_IN_SCAN_TIME " +
                "ON \"TABLE_STORE_SIGN_IN\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_STORE_SIGN_IN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreSignIn entity) {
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
 
        String expType = entity.getExpType();
        if (expType != null) {
            stmt.bindString(7, expType);
        }
 
        String empCode = entity.getEmpCode();
        if (empCode != null) {
            stmt.bindString(8, empCode);
        }
 
        String storeCode = entity.getStoreCode();
        if (storeCode != null) {
            stmt.bindString(9, storeCode);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(10, storeName);
        }
 
        String storeAddress = entity.getStoreAddress();
        if (storeAddress != null) {
            stmt.bindString(11, storeAddress);
        }
 
        String storePhone = entity.getStorePhone();
        if (storePhone != null) {
            stmt.bindString(12, storePhone);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(13, receiverPhone);
        }
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(14, empName);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(15, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(16, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(17, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(18, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(19, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(20, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(21, errorDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreSignIn entity) {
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
 
        String expType = entity.getExpType();
        if (expType != null) {
            stmt.bindString(7, expType);
        }
 
        String empCode = entity.getEmpCode();
        if (empCode != null) {
            stmt.bindString(8, empCode);
        }
 
        String storeCode = entity.getStoreCode();
        if (storeCode != null) {
            stmt.bindString(9, storeCode);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(10, storeName);
        }
 
        String storeAddress = entity.getStoreAddress();
        if (storeAddress != null) {
            stmt.bindString(11, storeAddress);
        }
 
        String storePhone = entity.getStorePhone();
        if (storePhone != null) {
            stmt.bindString(12, storePhone);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(13, receiverPhone);
        }
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(14, empName);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(15, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(16, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(17, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(18, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(19, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(20, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(21, errorDescription);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public StoreSignIn readEntity(Cursor cursor, int offset) {
        StoreSignIn entity = new StoreSignIn( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // empCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // storeCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // storeName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // storeAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // storePhone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // receiverPhone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // empName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // scanRole
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orgCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // clientProgramRole
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // opTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // uploadTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // errorDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoreSignIn entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmpCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStoreCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStoreName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStoreAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStorePhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReceiverPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmpName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setScanRole(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrgCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setClientProgramRole(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOpTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUploadTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setErrorDescription(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final String updateKeyAfterInsert(StoreSignIn entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(StoreSignIn entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreSignIn entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
