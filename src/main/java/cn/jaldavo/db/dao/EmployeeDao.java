package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.basedata.Employee;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_EMPLOYEE".
*/
public class EmployeeDao extends AbstractDao<Employee, String> {

    public static final String TABLENAME = "TABLE_EMPLOYEE";

    /**
     * Properties of entity Employee.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        public final static Property VersionNo = new Property(2, String.class, "versionNo", false, "VERSION_NO");
        public final static Property EmpName = new Property(3, String.class, "empName", false, "EMP_NAME");
        public final static Property EmpCode = new Property(4, String.class, "empCode", false, "EMP_CODE");
    }


    public EmployeeDao(DaoConfig config) {
        super(config);
    }
    
    public EmployeeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EMPLOYEE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"STATUS\" TEXT," + // 1: status
                "\"VERSION_NO\" TEXT," + // 2: versionNo
                "\"EMP_NAME\" TEXT," + // 3: empName
                "\"EMP_CODE\" TEXT);"); // 4: empCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EMPLOYEE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Employee entity) {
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
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(4, empName);
        }
 
        String empCode = entity.getEmpCode();
        if (empCode != null) {
            stmt.bindString(5, empCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Employee entity) {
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
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(4, empName);
        }
 
        String empCode = entity.getEmpCode();
        if (empCode != null) {
            stmt.bindString(5, empCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Employee readEntity(Cursor cursor, int offset) {
        Employee entity = new Employee( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // versionNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // empName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // empCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Employee entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmpName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmpCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Employee entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(Employee entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Employee entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
