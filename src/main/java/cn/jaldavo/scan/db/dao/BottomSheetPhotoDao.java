package cn.jaldavo.scan.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.scan.db.table.BottomSheetPhoto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_BOTTOM_SHEET_PHOTO".
*/
public class BottomSheetPhotoDao extends AbstractDao<BottomSheetPhoto, String> {

    public static final String TABLENAME = "TABLE_BOTTOM_SHEET_PHOTO";

    /**
     * Properties of entity BottomSheetPhoto.<br/>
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
        public final static Property ImgType = new Property(7, String.class, "imgType", false, "IMG_TYPE");
        public final static Property ImgUrl = new Property(8, String.class, "imgUrl", false, "IMG_URL");
        public final static Property ScanRole = new Property(9, String.class, "scanRole", false, "SCAN_ROLE");
        public final static Property OrgCode = new Property(10, String.class, "orgCode", false, "ORG_CODE");
        public final static Property UserName = new Property(11, String.class, "userName", false, "USER_NAME");
        public final static Property ClientProgramRole = new Property(12, String.class, "clientProgramRole", false, "CLIENT_PROGRAM_ROLE");
        public final static Property OpTime = new Property(13, String.class, "opTime", false, "OP_TIME");
        public final static Property UploadTime = new Property(14, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property ErrorDescription = new Property(15, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
    }


    public BottomSheetPhotoDao(DaoConfig config) {
        super(config);
    }
    
    public BottomSheetPhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BOTTOM_SHEET_PHOTO\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"SEND_STATUS\" TEXT," + // 4: sendStatus
                "\"USER_CODE\" TEXT," + // 5: userCode
                "\"EXP_TYPE\" TEXT," + // 6: expType
                "\"IMG_TYPE\" TEXT," + // 7: imgType
                "\"IMG_URL\" TEXT," + // 8: imgUrl
                "\"SCAN_ROLE\" TEXT," + // 9: scanRole
                "\"ORG_CODE\" TEXT," + // 10: orgCode
                "\"USER_NAME\" TEXT," + // 11: userName
                "\"CLIENT_PROGRAM_ROLE\" TEXT," + // 12: clientProgramRole
                "\"OP_TIME\" TEXT," + // 13: opTime
                "\"UPLOAD_TIME\" TEXT," + // 14: uploadTime
                "\"ERROR_DESCRIPTION\" TEXT);"); // 15: errorDescription
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLE_BOTTOM_SHEET_PHOTO_SCAN_TIME " +
                "ON \"TABLE_BOTTOM_SHEET_PHOTO\"" +
                " (\"SCAN_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BOTTOM_SHEET_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BottomSheetPhoto entity) {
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
 
        String imgType = entity.getImgType();
        if (imgType != null) {
            stmt.bindString(8, imgType);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(9, imgUrl);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(10, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(11, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(13, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(14, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(15, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(16, errorDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BottomSheetPhoto entity) {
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
 
        String imgType = entity.getImgType();
        if (imgType != null) {
            stmt.bindString(8, imgType);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(9, imgUrl);
        }
 
        String scanRole = entity.getScanRole();
        if (scanRole != null) {
            stmt.bindString(10, scanRole);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(11, orgCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }
 
        String clientProgramRole = entity.getClientProgramRole();
        if (clientProgramRole != null) {
            stmt.bindString(13, clientProgramRole);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(14, opTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(15, uploadTime);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(16, errorDescription);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BottomSheetPhoto readEntity(Cursor cursor, int offset) {
        BottomSheetPhoto entity = new BottomSheetPhoto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imgType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imgUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // scanRole
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // orgCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // clientProgramRole
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // opTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uploadTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // errorDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BottomSheetPhoto entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setSendStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImgType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImgUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScanRole(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrgCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClientProgramRole(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOpTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUploadTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setErrorDescription(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BottomSheetPhoto entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(BottomSheetPhoto entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BottomSheetPhoto entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
