package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.ExpressDispatch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_EXPRESS_DISPATCH".
*/
public class ExpressDispatchDao extends AbstractDao<ExpressDispatch, String> {

    public static final String TABLENAME = "TABLE_EXPRESS_DISPATCH";

    /**
     * Properties of entity ExpressDispatch.<br/>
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
        public final static Property EmpName = new Property(8, String.class, "empName", false, "EMP_NAME");
        public final static Property FrequencyNo = new Property(9, String.class, "frequencyNo", false, "FREQUENCY_NO");
        public final static Property RefId = new Property(10, String.class, "refId", false, "REF_ID");
        public final static Property InputWeight = new Property(11, String.class, "inputWeight", false, "INPUT_WEIGHT");
        public final static Property GoodsType = new Property(12, String.class, "goodsType", false, "GOODS_TYPE");
        public final static Property ScanRole = new Property(13, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property OrgCode = new Property(14, String.class, "orgCode", false, "ORG_CODE");
        public final static Property UserName = new Property(15, String.class, "userName", false, "USER_NAME");
        public final static Property ClientProgramRole = new Property(16, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
        public final static Property OpTime = new Property(17, String.class, "opTime", false, "OP_TIME");
        public final static Property UploadTime = new Property(18, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(19, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
    }


    public ExpressDispatchDao(DaoConfig config) {
        super(config);
    }
    
    public ExpressDispatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EXPRESS_DISPATCH\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"EXP_TYPE\" TEXT," + // 6: expType
                "\"EMP_CODE\" TEXT," + // 7: empCode
                "\"EMP_NAME\" TEXT," + // 8: empName
                "\"FREQUENCY_NO\" TEXT," + // 9: frequencyNo
                "\"REF_ID\" TEXT," + // 10: refId
                "\"INPUT_WEIGHT\" TEXT," + // 11: inputWeight
                "\"GOODS_TYPE\" TEXT," + // 12: goodsType
                "\"SCAN_ROLE\" TEXT," + // 13: scanRole
                "\"ORG_CODE\" TEXT," + // 14: orgCode
                "\"USER_NAME\" TEXT," + // 15: userName
                "\"CLIENT_PROGRAM_ROLE\" TEXT," + // 16: clientProgramRole
                "\"OP_TIME\" TEXT," + // 17: opTime
                "\"UPLOAD_TIME\" TEXT," + // 18: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT);"); // 19: errorDescription
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_EXPRESS_DISPATCH_SCAN_TIME " +
                "ON \"TABLE_EXPRESS_DISPATCH\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EXPRESS_DISPATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpressDispatch entity) {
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
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(9, empName);
        }
 
        String frequencyNo = entity.getFrequencyNo();
        if (frequencyNo != null) {
            stmt.bindString(10, frequencyNo);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(11, refId);
        }
 
        String inputWeight = entity.getInputWeight();
        if (inputWeight != null) {
            stmt.bindString(12, inputWeight);
        }
 
        String goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindString(13, goodsType);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(14, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(15, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(16, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(17, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(18, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(19, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(20, errorDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExpressDispatch entity) {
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
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(9, empName);
        }
 
        String frequencyNo = entity.getFrequencyNo();
        if (frequencyNo != null) {
            stmt.bindString(10, frequencyNo);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(11, refId);
        }
 
        String inputWeight = entity.getInputWeight();
        if (inputWeight != null) {
            stmt.bindString(12, inputWeight);
        }
 
        String goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindString(13, goodsType);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(14, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(15, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(16, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(17, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(18, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(19, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(20, errorDescription);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ExpressDispatch readEntity(Cursor cursor, int offset) {
        ExpressDispatch entity = new ExpressDispatch( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // empCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // empName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // frequencyNo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // refId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // inputWeight
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // goodsType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // scanRole
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // orgCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // clientProgramRole
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // opTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // uploadTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // errorDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExpressDispatch entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmpCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmpName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFrequencyNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRefId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInputWeight(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGoodsType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScanRole(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrgCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setClientProgramRole(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOpTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUploadTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setErrorDescription(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ExpressDispatch entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(ExpressDispatch entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExpressDispatch entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
