package cn.jaldavo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.db.table.basedata.WaybillRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_WAYBILL_RECORD".
*/
public class WaybillRecordDao extends AbstractDao<WaybillRecord, String> {

    public static final String TABLENAME = "TABLE_WAYBILL_RECORD";

    /**
     * Properties of entity WaybillRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property StartNo = new Property(1, String.class, "startNo", false, "START_NO");
        public final static Property EndNo = new Property(2, String.class, "endNo", false, "END_NO");
        public final static Property Number = new Property(3, String.class, "number", false, "NUMBER");
        public final static Property CreateOn = new Property(4, String.class, "createOn", false, "CREATE_ON");
    }


    public WaybillRecordDao(DaoConfig config) {
        super(config);
    }
    
    public WaybillRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_WAYBILL_RECORD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"START_NO\" TEXT," + // 1: startNo
                "\"END_NO\" TEXT," + // 2: endNo
                "\"NUMBER\" TEXT," + // 3: number
                "\"CREATE_ON\" TEXT);"); // 4: createOn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_WAYBILL_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WaybillRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String startNo = entity.getStartNo();
        if (startNo != null) {
            stmt.bindString(2, startNo);
        }
 
        String endNo = entity.getEndNo();
        if (endNo != null) {
            stmt.bindString(3, endNo);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindString(5, createOn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WaybillRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String startNo = entity.getStartNo();
        if (startNo != null) {
            stmt.bindString(2, startNo);
        }
 
        String endNo = entity.getEndNo();
        if (endNo != null) {
            stmt.bindString(3, endNo);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindString(5, createOn);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WaybillRecord readEntity(Cursor cursor, int offset) {
        WaybillRecord entity = new WaybillRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // startNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // endNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // number
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createOn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WaybillRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStartNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateOn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(WaybillRecord entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(WaybillRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaybillRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
