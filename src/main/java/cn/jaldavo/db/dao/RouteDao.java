package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.basedata.Route;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_ROUTE".
*/
public class RouteDao extends AbstractDao<Route, String> {

    public static final String TABLENAME = "TABLE_ROUTE";

    /**
     * Properties of entity Route.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        public final static Property VersionNo = new Property(2, String.class, "versionNo", false, "VERSION_NO");
        public final static Property RouteCode = new Property(3, String.class, "routeCode", false, "ROUTE_CODE");
        public final static Property NextOrgCode = new Property(4, String.class, "nextOrgCode", false, "NEXT_ORG_CODE");
        public final static Property NextOrgName = new Property(5, String.class, "nextOrgName", false, "NEXT_ORG_NAME");
        public final static Property DesOrgCode = new Property(6, String.class, "desOrgCode", false, "DES_ORG_CODE");
        public final static Property DesOrgName = new Property(7, String.class, "desOrgName", false, "DES_ORG_NAME");
    }


    public RouteDao(DaoConfig config) {
        super(config);
    }
    
    public RouteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ROUTE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"STATUS\" TEXT," + // 1: status
                "\"VERSION_NO\" TEXT," + // 2: versionNo
                "\"ROUTE_CODE\" TEXT," + // 3: routeCode
                "\"NEXT_ORG_CODE\" TEXT," + // 4: nextOrgCode
                "\"NEXT_ORG_NAME\" TEXT," + // 5: nextOrgName
                "\"DES_ORG_CODE\" TEXT," + // 6: desOrgCode
                "\"DES_ORG_NAME\" TEXT);"); // 7: desOrgName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ROUTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Route entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(3, versionNo);
        }
 
        String routeCode = entity.getRouteCode();
        if (routeCode != null) {
            stmt.bindString(4, routeCode);
        }
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(5, nextOrgCode);
        }
 
        String nextOrgName = entity.getNextOrgName();
        if (nextOrgName != null) {
            stmt.bindString(6, nextOrgName);
        }
 
        String desOrgCode = entity.getDesOrgCode();
        if (desOrgCode != null) {
            stmt.bindString(7, desOrgCode);
        }
 
        String desOrgName = entity.getDesOrgName();
        if (desOrgName != null) {
            stmt.bindString(8, desOrgName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Route entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(3, versionNo);
        }
 
        String routeCode = entity.getRouteCode();
        if (routeCode != null) {
            stmt.bindString(4, routeCode);
        }
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(5, nextOrgCode);
        }
 
        String nextOrgName = entity.getNextOrgName();
        if (nextOrgName != null) {
            stmt.bindString(6, nextOrgName);
        }
 
        String desOrgCode = entity.getDesOrgCode();
        if (desOrgCode != null) {
            stmt.bindString(7, desOrgCode);
        }
 
        String desOrgName = entity.getDesOrgName();
        if (desOrgName != null) {
            stmt.bindString(8, desOrgName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Route readEntity(Cursor cursor, int offset) {
        Route entity = new Route( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // versionNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // routeCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nextOrgCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nextOrgName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desOrgCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // desOrgName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Route entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRouteCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNextOrgCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNextOrgName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDesOrgCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesOrgName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Route entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(Route entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Route entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
