package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.ExpressSend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_EXPRESS_SEND".
*/
public class ExpressSendDao extends AbstractDao<ExpressSend, String> {

    public static final String TABLENAME = "TABLE_EXPRESS_SEND";

    /**
     * Properties of entity ExpressSend.<br/>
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
        public final static Property NextOrgCode = new Property(9, String.class, "nextOrgCode", false, "NEXT_ORG_CODE");
        public final static Property NextOrgName = new Property(10, String.class, "nextOrgName", false, "NEXT_ORG_NAME");
        public final static Property RouteCode = new Property(11, String.class, "routeCode", false, "ROUTE_CODE");
        public final static Property RouteName = new Property(12, String.class, "routeName", false, "ROUTE_NAME");
        public final static Property GoodsType = new Property(13, String.class, "goodsType", false, "GOODS_TYPE");
        public final static Property ScanRole = new Property(14, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property OrgCode = new Property(15, String.class, "orgCode", false, "ORG_CODE");
        public final static Property UserName = new Property(16, String.class, "userName", false, "USER_NAME");
        public final static Property ClientProgramRole = new Property(17, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
        public final static Property OpTime = new Property(18, String.class, "opTime", false, "OP_TIME");
        public final static Property UploadTime = new Property(19, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(20, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
    }


    public ExpressSendDao(DaoConfig config) {
        super(config);
    }
    
    public ExpressSendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EXPRESS_SEND\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"EXP_TYPE\" TEXT," + // 6: expType
                "\"INPUT_WEIGHT\" TEXT," + // 7: inputWeight
                "\"WEIGHT\" TEXT," + // 8: weight
                "\"NEXT_ORG_CODE\" TEXT," + // 9: nextOrgCode
                "\"NEXT_ORG_NAME\" TEXT," + // 10: nextOrgName
                "\"ROUTE_CODE\" TEXT," + // 11: routeCode
                "\"ROUTE_NAME\" TEXT," + // 12: routeName
                "\"GOODS_TYPE\" TEXT," + // 13: goodsType
                "\"SCAN_ROLE\" TEXT," + // 14: scanRole
                "\"ORG_CODE\" TEXT," + // 15: orgCode
                "\"USER_NAME\" TEXT," + // 16: userName
                "\"CLIENT_PROGRAM_ROLE\" TEXT," + // 17: clientProgramRole
                "\"OP_TIME\" TEXT," + // 18: opTime
                "\"UPLOAD_TIME\" TEXT," + // 19: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT);"); // 20: errorDescription
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_EXPRESS_SEND_SCAN_TIME " +
                "ON \"TABLE_EXPRESS_SEND\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EXPRESS_SEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpressSend entity) {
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
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(10, nextOrgCode);
        }
 
        String nextOrgName = entity.getNextOrgName();
        if (nextOrgName != null) {
            stmt.bindString(11, nextOrgName);
        }
 
        String routeCode = entity.getRouteCode();
        if (routeCode != null) {
            stmt.bindString(12, routeCode);
        }
 
        String routeName = entity.getRouteName();
        if (routeName != null) {
            stmt.bindString(13, routeName);
        }
 
        String goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindString(14, goodsType);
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
    protected final void bindValues(SQLiteStatement stmt, ExpressSend entity) {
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
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(10, nextOrgCode);
        }
 
        String nextOrgName = entity.getNextOrgName();
        if (nextOrgName != null) {
            stmt.bindString(11, nextOrgName);
        }
 
        String routeCode = entity.getRouteCode();
        if (routeCode != null) {
            stmt.bindString(12, routeCode);
        }
 
        String routeName = entity.getRouteName();
        if (routeName != null) {
            stmt.bindString(13, routeName);
        }
 
        String goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindString(14, goodsType);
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
    public ExpressSend readEntity(Cursor cursor, int offset) {
        ExpressSend entity = new ExpressSend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inputWeight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // weight
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nextOrgCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nextOrgName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // routeCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // routeName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // goodsType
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
    public void readEntity(Cursor cursor, ExpressSend entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInputWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNextOrgCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNextOrgName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRouteCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRouteName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodsType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setScanRole(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrgCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setClientProgramRole(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOpTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUploadTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setErrorDescription(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ExpressSend entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(ExpressSend entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExpressSend entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
