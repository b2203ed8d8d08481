package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.basedata.InterceptExpress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_INTERCEPT_EXPRESS".
*/
public class InterceptExpressDao extends AbstractDao<InterceptExpress, String> {

    public static final String TABLENAME = "TABLE_INTERCEPT_EXPRESS";

    /**
     * Properties of entity InterceptExpress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property InterceptType = new Property(1, String.class, "interceptType", false, "INTERCEPT_TYPE");
        public final static Property WaybillNo = new Property(2, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property WaybillStart = new Property(3, String.class, "waybillStart", false, "WAYBILL_START");
        public final static Property WaybillEnd = new Property(4, String.class, "waybillEnd", false, "WAYBILL_END");
        public final static Property InterceptStatus = new Property(5, String.class, "interceptStatus", false, "INTERCEPT_STATUS");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property CreateOrgCode = new Property(7, String.class, "createOrgCode", false, "CREATE_ORG_CODE");
        public final static Property CreateOrgName = new Property(8, String.class, "createOrgName", false, "CREATE_ORG_NAME");
        public final static Property DataSource = new Property(9, String.class, "dataSource", false, "DATA_SOURCE");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property VersionNo = new Property(11, String.class, "versionNo", false, "VERSION_NO");
        public final static Property DataType = new Property(12, String.class, "dataType", false, "DATA_TYPE");
        public final static Property IsScan = new Property(13, boolean.class, "isScan", false, "IS_SCAN");
    }


    public InterceptExpressDao(DaoConfig config) {
        super(config);
    }
    
    public InterceptExpressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_INTERCEPT_EXPRESS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"INTERCEPT_TYPE\" TEXT," + // 1: interceptType
                "\"WAYBILL_NO\" TEXT," + // 2: waybillNo
                "\"WAYBILL_START\" TEXT," + // 3: waybillStart
                "\"WAYBILL_END\" TEXT," + // 4: waybillEnd
                "\"INTERCEPT_STATUS\" TEXT," + // 5: interceptStatus
                "\"REMARK\" TEXT," + // 6: remark
                "\"CREATE_ORG_CODE\" TEXT," + // 7: createOrgCode
                "\"CREATE_ORG_NAME\" TEXT," + // 8: createOrgName
                "\"DATA_SOURCE\" TEXT," + // 9: dataSource
                "\"STATUS\" TEXT," + // 10: status
                "\"VERSION_NO\" TEXT," + // 11: versionNo
                "\"DATA_TYPE\" TEXT," + // 12: dataType
                "\"IS_SCAN\" INTEGER NOT NULL);"); // 13: isScan
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_INTERCEPT_EXPRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InterceptExpress entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String interceptType = entity.getInterceptType();
        if (interceptType != null) {
            stmt.bindString(2, interceptType);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(3, waybillNo);
        }
 
        String waybillStart = entity.getWaybillStart();
        if (waybillStart != null) {
            stmt.bindString(4, waybillStart);
        }
 
        String waybillEnd = entity.getWaybillEnd();
        if (waybillEnd != null) {
            stmt.bindString(5, waybillEnd);
        }
 
        String interceptStatus = entity.getInterceptStatus();
        if (interceptStatus != null) {
            stmt.bindString(6, interceptStatus);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String createOrgCode = entity.getCreateOrgCode();
        if (createOrgCode != null) {
            stmt.bindString(8, createOrgCode);
        }
 
        String createOrgName = entity.getCreateOrgName();
        if (createOrgName != null) {
            stmt.bindString(9, createOrgName);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(10, dataSource);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(12, versionNo);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(13, dataType);
        }
        stmt.bindLong(14, entity.getIsScan() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InterceptExpress entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String interceptType = entity.getInterceptType();
        if (interceptType != null) {
            stmt.bindString(2, interceptType);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(3, waybillNo);
        }
 
        String waybillStart = entity.getWaybillStart();
        if (waybillStart != null) {
            stmt.bindString(4, waybillStart);
        }
 
        String waybillEnd = entity.getWaybillEnd();
        if (waybillEnd != null) {
            stmt.bindString(5, waybillEnd);
        }
 
        String interceptStatus = entity.getInterceptStatus();
        if (interceptStatus != null) {
            stmt.bindString(6, interceptStatus);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String createOrgCode = entity.getCreateOrgCode();
        if (createOrgCode != null) {
            stmt.bindString(8, createOrgCode);
        }
 
        String createOrgName = entity.getCreateOrgName();
        if (createOrgName != null) {
            stmt.bindString(9, createOrgName);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(10, dataSource);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(12, versionNo);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(13, dataType);
        }
        stmt.bindLong(14, entity.getIsScan() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public InterceptExpress readEntity(Cursor cursor, int offset) {
        InterceptExpress entity = new InterceptExpress( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // interceptType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // waybillNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // waybillStart
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // waybillEnd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // interceptStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createOrgCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createOrgName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataSource
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // versionNo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dataType
            cursor.getShort(offset + 13) != 0 // isScan
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InterceptExpress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setInterceptType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWaybillNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWaybillStart(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWaybillEnd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInterceptStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateOrgCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateOrgName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVersionNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDataType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsScan(cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(InterceptExpress entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(InterceptExpress entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InterceptExpress entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
