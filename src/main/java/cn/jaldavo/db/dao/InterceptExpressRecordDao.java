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
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserCode = new Property(1, String.class, "userCode", false, "USER_CODE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property WaybillNo = new Property(4, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property OrgCode = new Property(6, String.class, "orgCode", false, "ORG_CODE");
        public final static Property OrgName = new Property(7, String.class, "orgName", false, "ORG_NAME");
        public final static Property UserName = new Property(8, String.class, "userName", false, "USER_NAME");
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
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_CODE\" TEXT," + // 1: userCode
                "\"TIME\" TEXT," + // 2: time
                "\"UUID\" TEXT," + // 3: uuid
                "\"WAYBILL_NO\" TEXT," + // 4: waybillNo
                "\"REMARK\" TEXT," + // 5: remark
                "\"ORG_CODE\" TEXT," + // 6: orgCode
                "\"ORG_NAME\" TEXT," + // 7: orgName
                "\"USER_NAME\" TEXT);"); // 8: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_INTERCEPT_EXPRESS_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InterceptExpressRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(5, waybillNo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(7, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(8, orgName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InterceptExpressRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(5, waybillNo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(7, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(8, orgName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public InterceptExpressRecord readEntity(Cursor cursor, int offset) {
        InterceptExpressRecord entity = new InterceptExpressRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uuid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // waybillNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orgCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // orgName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // userName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InterceptExpressRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWaybillNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrgCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrgName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(InterceptExpressRecord entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(InterceptExpressRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InterceptExpressRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
