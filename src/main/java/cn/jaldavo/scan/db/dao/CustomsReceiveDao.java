package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.CustomsReceive;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_CUSTOMS_RECEIVE".
*/
public class CustomsReceiveDao extends AbstractDao<CustomsReceive, String> {

    public static final String TABLENAME = "TABLE_CUSTOMS_RECEIVE";

    /**
     * Properties of entity CustomsReceive.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property WaybillNo = new Property(1, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property OpCode = new Property(2, String.class, "opCode", false, "OP_CODE");
        public final static Property ScanTime = new Property(3, long.class, "scanTime", false, "SCAN_TIME");
        public final static Property SendStatus = new Property(4, String.class, "sendStatus", false, "SEND_STATUS");
        public final static Property UserCode = new Property(5, String.class, "userCode", false, "USER_CODE");
        public final static Property FacilityType = new Property(6, String.class, "facilityType", false, "FACILITY_TYPE");
        public final static Property ExpType = new Property(7, String.class, "expType", false, "EXP_TYPE");
        public final static Property Weight = new Property(8, String.class, "weight", false, "WEIGHT");
        public final static Property OrgName = new Property(9, String.class, "orgName", false, "ORG_NAME");
        public final static Property City = new Property(10, String.class, "city", false, "CITY");
        public final static Property Mobile = new Property(11, String.class, "mobile", false, "MOBILE");
        public final static Property ScanRole = new Property(12, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property OrgCode = new Property(13, String.class, "orgCode", false, "ORG_CODE");
        public final static Property UserName = new Property(14, String.class, "userName", false, "USER_NAME");
        public final static Property ClientProgramRole = new Property(15, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
        public final static Property OpTime = new Property(16, String.class, "opTime", false, "OP_TIME");
        public final static Property UploadTime = new Property(17, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(18, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
    }


    public CustomsReceiveDao(DaoConfig config) {
        super(config);
    }
    
    public CustomsReceiveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_CUSTOMS_RECEIVE\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"FACILITY_TYPE\" TEXT," + // 6: facilityType
                "\"EXP_TYPE\" TEXT," + // 7: expType
                "\"WEIGHT\" TEXT," + // 8: weight
                "\"ORG_NAME\" TEXT," + // 9: orgName
                "\"CITY\" TEXT," + // 10: city
                "\"MOBILE\" TEXT," + // 11: mobile
                "\"SCAN_ROLE\" TEXT," + // 12: scanRole
                "\"ORG_CODE\" TEXT," + // 13: orgCode
                "\"USER_NAME\" TEXT," + // 14: userName
                "\"CLIENT_PROGRAM_ROLE\" TEXT," + // 15: clientProgramRole
                "\"OP_TIME\" TEXT," + // 16: opTime
                "\"UPLOAD_TIME\" TEXT," + // 17: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT);"); // 18: errorDescription
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_CUSTOMS_RECEIVE_SCAN_TIME " +
                "ON \"TABLE_CUSTOMS_RECEIVE\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_CUSTOMS_RECEIVE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomsReceive entity) {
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
 
        String facilityType = entity.getFacilityType();
        if (facilityType != null) {
            stmt.bindString(7, facilityType);
        }
 
        String expType = entity.getExpType();
        if (expType != null) {
            stmt.bindString(8, expType);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(9, weight);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(10, orgName);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(12, mobile);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(13, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(14, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(15, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(16, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(17, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(18, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(19, errorDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomsReceive entity) {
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
 
        String facilityType = entity.getFacilityType();
        if (facilityType != null) {
            stmt.bindString(7, facilityType);
        }
 
        String expType = entity.getExpType();
        if (expType != null) {
            stmt.bindString(8, expType);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(9, weight);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(10, orgName);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(12, mobile);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(13, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(14, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(15, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(16, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(17, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(18, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(19, errorDescription);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CustomsReceive readEntity(Cursor cursor, int offset) {
        CustomsReceive entity = new CustomsReceive( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // facilityType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // expType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // weight
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // orgName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // city
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mobile
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // scanRole
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // orgCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // clientProgramRole
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // opTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uploadTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // errorDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomsReceive entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFacilityType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrgName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMobile(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setScanRole(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOrgCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setClientProgramRole(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOpTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUploadTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setErrorDescription(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CustomsReceive entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(CustomsReceive entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomsReceive entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
