package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.basedata.ScanRule;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_SCAN_RULE".
*/
public class ScanRuleDao extends AbstractDao<ScanRule, String> {

    public static final String TABLENAME = "TABLE_SCAN_RULE";

    /**
     * Properties of entity ScanRule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        public final static Property IsEnable = new Property(2, String.class, "isEnable", false, "IS_ENABLE");
        public final static Property VersionNo = new Property(3, String.class, "versionNo", false, "VERSION_NO");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        public final static Property BarcodeCheck = new Property(5, String.class, "barcodeCheck", false, "BARCODE_CHECK");
        public final static Property Prefix = new Property(6, String.class, "prefix", false, "PREFIX");
        public final static Property ScanBarcodeLength = new Property(7, int.class, "scanBarcodeLength", false, "SCAN_BARCODE_LENGTH");
    }


    public ScanRuleDao(DaoConfig config) {
        super(config);
    }
    
    public ScanRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_SCAN_RULE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"STATUS\" TEXT," + // 1: status
                "\"IS_ENABLE\" TEXT," + // 2: isEnable
                "\"VERSION_NO\" TEXT," + // 3: versionNo
                "\"CODE\" TEXT," + // 4: code
                "\"BARCODE_CHECK\" TEXT," + // 5: barcodeCheck
                "\"PREFIX\" TEXT," + // 6: prefix
                "\"SCAN_BARCODE_LENGTH\" INTEGER NOT NULL);"); // 7: scanBarcodeLength
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_SCAN_RULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScanRule entity) {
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
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(4, versionNo);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String barcodeCheck = entity.getBarcodeCheck();
        if (barcodeCheck != null) {
            stmt.bindString(6, barcodeCheck);
        }
 
        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(7, prefix);
        }
        stmt.bindLong(8, entity.getScanBarcodeLength());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScanRule entity) {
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
 
        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(4, versionNo);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String barcodeCheck = entity.getBarcodeCheck();
        if (barcodeCheck != null) {
            stmt.bindString(6, barcodeCheck);
        }
 
        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(7, prefix);
        }
        stmt.bindLong(8, entity.getScanBarcodeLength());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ScanRule readEntity(Cursor cursor, int offset) {
        ScanRule entity = new ScanRule( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isEnable
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // versionNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // barcodeCheck
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // prefix
            cursor.getInt(offset + 7) // scanBarcodeLength
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ScanRule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsEnable(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersionNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBarcodeCheck(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrefix(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScanBarcodeLength(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ScanRule entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(ScanRule entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScanRule entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
