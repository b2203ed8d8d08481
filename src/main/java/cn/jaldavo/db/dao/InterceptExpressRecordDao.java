package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.InterceptExpressRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_INTERCEPT_EXPRESS_RECORD".
*/
public class InterceptExpressRecordDao extends AbstractDao<InterceptExpressRecord, String> {

    public static final String TABLENAME = "TABLE_INTERCEPT_EXPRESS_RECORD";

    /**
     * Properties of entity InterceptExpressRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property UserCode = new Property(1, String.class, "userCode", false, "USER_CODE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property WaybillNo = new Property(3, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property OrgCode = new Property(5, String.class, "orgCode", false, "ORG_CODE");
        public final static Property OrgName = new Property(6, String.class, "orgName", false, "ORG_NAME");
        public final static Property UserName = new Property(7, String.class, "userName", false, "USER_NAME");
    }


    public InterceptExpressRecordDao(DaoConfig config) {
        super(config);
    }
    
    public InterceptExpressRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_INTERCEPT_EXPRESS_RECORD\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"USER_CODE\" TEXT," + // 1: userCode
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"WAYBILL_NO\" TEXT," + // 3: waybillNo
                "\"REMARK\" TEXT," + // 4: remark
                "\"ORG_CODE\" TEXT," + // 5: orgCode
                "\"ORG_NAME\" TEXT," + // 6: orgName
                "\"USER_NAME\" TEXT);"); // 7: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_INTERCEPT_EXPRESS_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InterceptExpressRecord entity) {
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
        stmt.bindLong(3, entity.getTime());
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(4, waybillNo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(6, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(7, orgName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InterceptExpressRecord entity) {
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
        stmt.bindLong(3, entity.getTime());
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(4, waybillNo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(6, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(7, orgName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public InterceptExpressRecord readEntity(Cursor cursor, int offset) {
        InterceptExpressRecord entity = new InterceptExpressRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userCode
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // waybillNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orgCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orgName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // userName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InterceptExpressRecord entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setWaybillNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrgCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrgName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(InterceptExpressRecord entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(InterceptExpressRecord entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InterceptExpressRecord entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
