package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.basedata.OrgChild;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_ORG_CHILD".
*/
public class OrgChildDao extends AbstractDao<OrgChild, String> {

    public static final String TABLENAME = "TABLE_ORG_CHILD";

    /**
     * Properties of entity OrgChild.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property OrgCode = new Property(1, String.class, "orgCode", false, "ORG_CODE");
        public final static Property OrgName = new Property(2, String.class, "orgName", false, "ORG_NAME");
        public final static Property IsEnable = new Property(3, String.class, "isEnable", false, "IS_ENABLE");
        public final static Property OrgStatus = new Property(4, String.class, "orgStatus", false, "ORG_STATUS");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property VersionNo = new Property(6, String.class, "versionNo", false, "VERSION_NO");
        public final static Property DataType = new Property(7, String.class, "dataType", false, "DATA_TYPE");
    }


    public OrgChildDao(DaoConfig config) {
        super(config);
    }
    
    public OrgChildDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ORG_CHILD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ORG_CODE\" TEXT," + // 1: orgCode
                "\"ORG_NAME\" TEXT," + // 2: orgName
                "\"IS_ENABLE\" TEXT," + // 3: isEnable
                "\"ORG_STATUS\" TEXT," + // 4: orgStatus
                "\"STATUS\" TEXT," + // 5: status
                "\"VERSION_NO\" TEXT," + // 6: versionNo
                "\"DATA_TYPE\" TEXT);"); // 7: dataType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ORG_CHILD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgChild entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(2, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(3, orgName);
        }
 
        String isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindString(4, isEnable);
        }
 
        String orgStatus = entity.getOrgStatus();
        if (orgStatus != null) {
            stmt.bindString(5, orgStatus);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(7, versionNo);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(8, dataType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgChild entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(2, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(3, orgName);
        }
 
        String isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindString(4, isEnable);
        }
 
        String orgStatus = entity.getOrgStatus();
        if (orgStatus != null) {
            stmt.bindString(5, orgStatus);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(7, versionNo);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(8, dataType);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OrgChild readEntity(Cursor cursor, int offset) {
        OrgChild entity = new OrgChild( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orgCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orgName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isEnable
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // versionNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // dataType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgChild entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrgCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsEnable(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersionNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OrgChild entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(OrgChild entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgChild entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
