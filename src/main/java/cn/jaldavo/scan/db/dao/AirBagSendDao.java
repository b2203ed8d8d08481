package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.AirBagSend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_AIR_BAG_SEND".
*/
public class AirBagSendDao extends AbstractDao<AirBagSend, String> {

    public static final String TABLENAME = "TABLE_AIR_BAG_SEND";

    /**
     * Properties of entity AirBagSend.<br/>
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
        public final static Property ContainerNo = new Property(7, String.class, "containerNo", false, "CONTAINER_NO");
        public final static Property RouteCode = new Property(8, String.class, "routeCode", false, "ROUTE_CODE");
        public final static Property NextOrgName = new Property(9, String.class, "nextOrgName", false, "NEXT_ORG_NAME");
        public final static Property DesOrgName = new Property(10, String.class, "desOrgName", false, "DES_ORG_NAME");
        public final static Property ScanRole = new Property(11, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property OrgCode = new Property(12, String.class, "orgCode", false, "ORG_CODE");
        public final static Property UserName = new Property(13, String.class, "userName", false, "USER_NAME");
        public final static Property ClientProgramRole = new Property(14, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
        public final static Property OpTime = new Property(15, String.class, "opTime", false, "OP_TIME");
        public final static Property UploadTime = new Property(16, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(17, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
    }


    public AirBagSendDao(DaoConfig config) {
        super(config);
    }
    
    public AirBagSendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_AIR_BAG_SEND\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"EXP_TYPE\" TEXT," + // 6: expType
                "\"CONTAINER_NO\" TEXT," + // 7: containerNo
                "\"ROUTE_CODE\" TEXT," + // 8: routeCode
                "\"NEXT_ORG_NAME\" TEXT," + // 9: nextOrgName
                "\"DES_ORG_NAME\" TEXT," + // 10: desOrgName
                "\"SCAN_ROLE\" TEXT," + // 11: scanRole
                "\"ORG_CODE\" TEXT," + // 12: orgCode
                "\"USER_NAME\" TEXT," + // 13: userName
                "\"CLIENT_PROGRAM_ROLE\" TEXT," + // 14: clientProgramRole
                "\"OP_TIME\" TEXT," + // 15: opTime
                "\"UPLOAD_TIME\" TEXT," + // 16: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT);"); // 17: errorDescription
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_AIR_BAG_SEND_SCAN_TIME " +
                "ON \"TABLE_AIR_BAG_SEND\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_AIR_BAG_SEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AirBagSend entity) {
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
 
        String containerNo = entity.getContainerNo();
        if (containerNo != null) {
            stmt.bindString(8, containerNo);
        }
 
        String routeCode = entity.getRouteCode();
        if (routeCode != null) {
            stmt.bindString(9, routeCode);
        }
 
        String nextOrgName = entity.getNextOrgName();
        if (nextOrgName != null) {
            stmt.bindString(10, nextOrgName);
        }
 
        String desOrgName = entity.getDesOrgName();
        if (desOrgName != null) {
            stmt.bindString(11, desOrgName);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(12, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(13, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(14, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(15, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(16, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(17, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(18, errorDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AirBagSend entity) {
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
 
        String containerNo = entity.getContainerNo();
        if (containerNo != null) {
            stmt.bindString(8, containerNo);
        }
 
        String routeCode = entity.getRouteCode();
        if (routeCode != null) {
            stmt.bindString(9, routeCode);
        }
 
        String nextOrgName = entity.getNextOrgName();
        if (nextOrgName != null) {
            stmt.bindString(10, nextOrgName);
        }
 
        String desOrgName = entity.getDesOrgName();
        if (desOrgName != null) {
            stmt.bindString(11, desOrgName);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(12, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(13, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(14, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(15, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(16, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(17, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(18, errorDescription);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AirBagSend readEntity(Cursor cursor, int offset) {
        AirBagSend entity = new AirBagSend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // containerNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // routeCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nextOrgName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // desOrgName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // scanRole
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // orgCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // clientProgramRole
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // opTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // uploadTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // errorDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AirBagSend entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContainerNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRouteCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNextOrgName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDesOrgName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setScanRole(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrgCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClientProgramRole(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOpTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUploadTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setErrorDescription(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AirBagSend entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(AirBagSend entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AirBagSend entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
