package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.basedata.OrgSite;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_ORG_SITE".
*/
public class OrgSiteDao extends AbstractDao<OrgSite, String> {

    public static final String TABLENAME = "TABLE_ORG_SITE";

    /**
     * Properties of entity OrgSite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        public final static Property IsEnable = new Property(2, String.class, "isEnable", false, "IS_ENABLE");
        public final static Property OrgStatus = new Property(3, String.class, "orgStatus", false, "ORG_STATUS");
        public final static Property OrgCode = new Property(4, String.class, "orgCode", false, "ORG_CODE");
        public final static Property OrgName = new Property(5, String.class, "orgName", false, "ORG_NAME");
        public final static Property VersionNo = new Property(6, String.class, "versionNo", false, "VERSION_NO");
    }


    public OrgSiteDao(DaoConfig config) {
        super(config);
    }
    
    public OrgSiteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ORG_SITE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"STATUS\" TEXT," + // 1: status
                "\"IS_ENABLE\" TEXT," + // 2: isEnable
                "\"ORG_STATUS\" TEXT," + // 3: orgStatus
                "\"ORG_CODE\" TEXT," + // 4: orgCode
                "\"ORG_NAME\" TEXT," + // 5: orgName
                "\"VERSION_NO\" TEXT);"); // 6: versionNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ORG_SITE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgSite entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        String isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindString(3, isEnable);
        }
 
        String orgStatus = entity.getOrgStatus();
        if (orgStatus != null) {
            stmt.bindString(4, orgStatus);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(5, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(6, orgName);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(7, versionNo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgSite entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        String isEnable = entity.getIsEnable();
        if (isEnable != null) {
            stmt.bindString(3, isEnable);
        }
 
        String orgStatus = entity.getOrgStatus();
        if (orgStatus != null) {
            stmt.bindString(4, orgStatus);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(5, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(6, orgName);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(7, versionNo);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OrgSite readEntity(Cursor cursor, int offset) {
        OrgSite entity = new OrgSite( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isEnable
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orgName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // versionNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgSite entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsEnable(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrgName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersionNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OrgSite entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(OrgSite entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgSite entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
