package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.ExpressReceive;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_EXPRESS_RECEIVE".
*/
public class ExpressReceiveDao extends AbstractDao<ExpressReceive, String> {

    public static final String TABLENAME = "TABLE_EXPRESS_RECEIVE";

    /**
     * Properties of entity ExpressReceive.<br/>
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
        public final static Property InputWeight = new Property(7, String.class, "inputWeight", false, "INPUT_WEIGHT");
        public final static Property Weight = new Property(8, String.class, "weight", false, "WEIGHT");
        public final static Property EmpCode = new Property(9, String.class, "empCode", false, "EMP_CODE");
        public final static Property EmpName = new Property(10, String.class, "empName", false, "EMP_NAME");
        public final static Property GoodsType = new Property(11, String.class, "goodsType", false, "GOODS_TYPE");
        public final static Property CustomCode = new Property(12, String.class, "customCode", false, "CUSTOM_CODE");
        public final static Property RefId = new Property(13, String.class, "refId", false, "REF_ID");
        public final static Property EffectiveType = new Property(14, String.class, "effectiveType", false, "EFFECTIVE_TYPE");
        public final static Property LongitudeAndLatitude = new Property(15, String.class, "longitudeAndLatitude", false, "LONGITUDE_AND_LATITUDE");
        public final static Property ScanRole = new Property(16, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property OrgCode = new Property(17, String.class, "orgCode", false, "ORG_CODE");
        public final static Property UserName = new Property(18, String.class, "userName", false, "USER_NAME");
        public final static Property ClientProgramRole = new Property(19, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
        public final static Property OpTime = new Property(20, String.class, "opTime", false, "OP_TIME");
        public final static Property UploadTime = new Property(21, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(22, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
    }


    public ExpressReceiveDao(DaoConfig config) {
        super(config);
    }
    
    public ExpressReceiveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EXPRESS_RECEIVE\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"EXP_TYPE\" TEXT," + // 6: expType
                "\"INPUT_WEIGHT\" TEXT," + // 7: inputWeight
                "\"WEIGHT\" TEXT," + // 8: weight
                "\"EMP_CODE\" TEXT," + // 9: empCode
                "\"EMP_NAME\" TEXT," + // 10: empName
                "\"GOODS_TYPE\" TEXT," + // 11: goodsType
                "\"CUSTOM_CODE\" TEXT," + // 12: customCode
                "\"REF_ID\" TEXT," + // 13: refId
                "\"EFFECTIVE_TYPE\" TEXT," + // 14: effectiveType
                "\"LONGITUDE_AND_LATITUDE\" TEXT," + // 15: longitudeAndLatitude
                "\"SCAN_ROLE\" TEXT," + // 16: scanRole
                "\"ORG_CODE\" TEXT," + // 17: orgCode
                "\"USER_NAME\" TEXT," + // 18: userName
                "\"CLIENT_PROGRAM_ROLE\" TEXT," + // 19: clientProgramRole
                "\"OP_TIME\" TEXT," + // 20: opTime
                "\"UPLOAD_TIME\" TEXT," + // 21: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT);"); // 22: errorDescription
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_EXPRESS_RECEIVE_SCAN_TIME " +
                "ON \"TABLE_EXPRESS_RECEIVE\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EXPRESS_RECEIVE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpressReceive entity) {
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
 
        String inputWeight = entity.getInputWeight();
        if (inputWeight != null) {
            stmt.bindString(8, inputWeight);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(9, weight);
        }
 
        String empCode = entity.getEmpCode();
        if (empCode != null) {
            stmt.bindString(10, empCode);
        }
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(11, empName);
        }
 
        String goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindString(12, goodsType);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(13, customCode);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(14, refId);
        }
 
        String effectiveType = entity.getEffectiveType();
        if (effectiveType != null) {
            stmt.bindString(15, effectiveType);
        }
 
        String longitudeAndLatitude = entity.getLongitudeAndLatitude();
        if (longitudeAndLatitude != null) {
            stmt.bindString(16, longitudeAndLatitude);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(17, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(18, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(20, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(21, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(22, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(23, errorDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExpressReceive entity) {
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
 
        String inputWeight = entity.getInputWeight();
        if (inputWeight != null) {
            stmt.bindString(8, inputWeight);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(9, weight);
        }
 
        String empCode = entity.getEmpCode();
        if (empCode != null) {
            stmt.bindString(10, empCode);
        }
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(11, empName);
        }
 
        String goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindString(12, goodsType);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(13, customCode);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(14, refId);
        }
 
        String effectiveType = entity.getEffectiveType();
        if (effectiveType != null) {
            stmt.bindString(15, effectiveType);
        }
 
        String longitudeAndLatitude = entity.getLongitudeAndLatitude();
        if (longitudeAndLatitude != null) {
            stmt.bindString(16, longitudeAndLatitude);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(17, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(18, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(20, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(21, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(22, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(23, errorDescription);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ExpressReceive readEntity(Cursor cursor, int offset) {
        ExpressReceive entity = new ExpressReceive( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inputWeight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // weight
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // empCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // empName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goodsType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // customCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // refId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // effectiveType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // longitudeAndLatitude
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // scanRole
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // orgCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // clientProgramRole
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // opTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // uploadTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // errorDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExpressReceive entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInputWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmpCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmpName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoodsType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustomCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRefId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEffectiveType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLongitudeAndLatitude(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setScanRole(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrgCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setClientProgramRole(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOpTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUploadTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setErrorDescription(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ExpressReceive entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(ExpressReceive entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExpressReceive entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
