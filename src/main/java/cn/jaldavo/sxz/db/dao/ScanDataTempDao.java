/*
 * Maps ScanDataTemp objects to rows of the TABLE_SCAN_DATA_TEMP table and back, with greenDAO's
 * AbstractDao driving the calls. It binds entity fields into insert and update statements, reads
 * cursor rows into new or existing entities, and writes the row id back into the entity after an
 * insert. The Properties ordinals, the column order in createTable, the bind indices and the
 * cursor offsets all describe the same 21 columns in the same order, so a column added or moved
 * must change in every one of them. Booleans are stored as 0/1 integers, and the "_id" column is
 * the key.
 */
package cn.jaldavo.sxz.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.sxz.db.ScanDataTemp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_SCAN_DATA_TEMP".
*/
public class ScanDataTempDao extends AbstractDao<ScanDataTemp, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TABLE_SCAN_DATA_TEMP";

    /**
     * Properties of entity ScanDataTemp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a row read by readEntity and one less
         * than its bind index. The flag marks the primary key, and the last argument is the SQL
         * column name, here "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WaybillNo = new Property(1, String.class, "waybillNo", false, "WAYBILL_NO");
        public final static Property OpCode = new Property(2, String.class, "opCode", false, "OP_CODE");
        /**
         * ScanTime and the four boolean properties use primitive types, so their columns are NOT
         * NULL and are bound and read without a null check.
         */
        public final static Property ScanTime = new Property(3, long.class, "scanTime", false, "SCAN_TIME");
        public final static Property Uuid = new Property(4, String.class, "uuid", false, "UUID");
        public final static Property InputWeight = new Property(5, String.class, "inputWeight", false, "INPUT_WEIGHT");
        public final static Property ImgUrl = new Property(6, String.class, "imgUrl", false, "IMG_URL");
        public final static Property GoodsTypeName = new Property(7, String.class, "goodsTypeName", false, "GOODS_TYPE_NAME");
        public final static Property GoodsTypeCode = new Property(8, String.class, "goodsTypeCode", false, "GOODS_TYPE_CODE");
        public final static Property OpDescription = new Property(9, String.class, "opDescription", false, "OP_DESCRIPTION");
        public final static Property IsEbay = new Property(10, boolean.class, "isEbay", false, "IS_EBAY");
        public final static Property ThreeCode = new Property(11, String.class, "threeCode", false, "THREE_CODE");
        public final static Property ReceiverMobile = new Property(12, String.class, "receiverMobile", false, "RECEIVER_MOBILE");
        public final static Property RecieverSignoff = new Property(13, String.class, "recieverSignoff", false, "RECIEVER_SIGNOFF");
        public final static Property IsCod = new Property(14, boolean.class, "isCod", false, "IS_COD");
        public final static Property CodAmount = new Property(15, String.class, "codAmount", false, "COD_AMOUNT");
        public final static Property IsFreightCollect = new Property(16, boolean.class, "isFreightCollect", false, "IS_FREIGHT_COLLECT");
        public final static Property FreightCollectAmount = new Property(17, String.class, "freightCollectAmount", false, "FREIGHT_COLLECT_AMOUNT");
        public final static Property WaybillNoLatestStatus = new Property(18, String.class, "waybillNoLatestStatus", false, "WAYBILL_NO_LATEST_STATUS");
        public final static Property IsStatusError = new Property(19, boolean.class, "isStatusError", false, "IS_STATUS_ERROR");
        public final static Property EffectiveType = new Property(20, String.class, "effectiveType", false, "EFFECTIVE_TYPE");
    }


    public ScanDataTempDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession's constructor uses this form, passing itself as the owning session.
     */
    public ScanDataTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite hand out increasing ids and not
        // reuse ids of deleted rows. The TEXT columns accept NULL, while each INTEGER NOT NULL
        // column needs a value on every insert.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_SCAN_DATA_TEMP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WAYBILL_NO\" TEXT," + // 1: waybillNo
                "\"OP_CODE\" TEXT," + // 2: opCode
                "\"SCAN_TIME\" INTEGER NOT NULL ," + // 3: scanTime
                "\"UUID\" TEXT," + // 4: uuid
                "\"INPUT_WEIGHT\" TEXT," + // 5: inputWeight
                "\"IMG_URL\" TEXT," + // 6: imgUrl
                "\"GOODS_TYPE_NAME\" TEXT," + // 7: goodsTypeName
                "\"GOODS_TYPE_CODE\" TEXT," + // 8: goodsTypeCode
                "\"OP_DESCRIPTION\" TEXT," + // 9: opDescription
                "\"IS_EBAY\" INTEGER NOT NULL ," + // 10: isEbay
                "\"THREE_CODE\" TEXT," + // 11: threeCode
                "\"RECEIVER_MOBILE\" TEXT," + // 12: receiverMobile
                "\"RECIEVER_SIGNOFF\" TEXT," + // 13: recieverSignoff
                "\"IS_COD\" INTEGER NOT NULL ," + // 14: isCod
                "\"COD_AMOUNT\" TEXT," + // 15: codAmount
                "\"IS_FREIGHT_COLLECT\" INTEGER NOT NULL ," + // 16: isFreightCollect
                "\"FREIGHT_COLLECT_AMOUNT\" TEXT," + // 17: freightCollectAmount
                "\"WAYBILL_NO_LATEST_STATUS\" TEXT," + // 18: waybillNoLatestStatus
                "\"IS_STATUS_ERROR\" INTEGER NOT NULL ," + // 19: isStatusError
                "\"EFFECTIVE_TYPE\" TEXT);"); // 20: effectiveType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes every stored row; without ifExists, a missing table makes
        // execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_SCAN_DATA_TEMP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScanDataTemp entity) {
        // The statement is reused across entities, so old bindings are cleared first. A null field
        // is then left unbound and stored as SQL NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // With a null id the first parameter stays NULL, so SQLite assigns the next row id, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(2, waybillNo);
        }
 
        String opCode = entity.getOpCode();
        if (opCode != null) {
            stmt.bindString(3, opCode);
        }
        // Bind indices are 1-based, and each one is the Property ordinal plus one; for example
        // scanTime, ordinal 3, goes to index 4.
        stmt.bindLong(4, entity.getScanTime());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(5, uuid);
        }
 
        String inputWeight = entity.getInputWeight();
        if (inputWeight != null) {
            stmt.bindString(6, inputWeight);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
 
        String goodsTypeName = entity.getGoodsTypeName();
        if (goodsTypeName != null) {
            stmt.bindString(8, goodsTypeName);
        }
 
        String goodsTypeCode = entity.getGoodsTypeCode();
        if (goodsTypeCode != null) {
            stmt.bindString(9, goodsTypeCode);
        }
 
        String opDescription = entity.getOpDescription();
        if (opDescription != null) {
            stmt.bindString(10, opDescription);
        }
        // A boolean becomes 1 or 0, matching the != 0 test in readEntity. For example, isEbay true
        // binds 1L at index 11 and reads back from cursor column offset + 10 as true.
        stmt.bindLong(11, entity.getIsEbay() ? 1L: 0L);
 
        String threeCode = entity.getThreeCode();
        if (threeCode != null) {
            stmt.bindString(12, threeCode);
        }
 
        String receiverMobile = entity.getReceiverMobile();
        if (receiverMobile != null) {
            stmt.bindString(13, receiverMobile);
        }
 
        String recieverSignoff = entity.getRecieverSignoff();
        if (recieverSignoff != null) {
            stmt.bindString(14, recieverSignoff);
        }
        // The flags isCod and isFreightCollect are stored as 0/1, while their amounts are free
        // text bound only when non-null. The flag and amount columns are independent, so neither
        // constrains the other.
        stmt.bindLong(15, entity.getIsCod() ? 1L: 0L);
 
        String codAmount = entity.getCodAmount();
        if (codAmount != null) {
            stmt.bindString(16, codAmount);
        }
        stmt.bindLong(17, entity.getIsFreightCollect() ? 1L: 0L);
 
        String freightCollectAmount = entity.getFreightCollectAmount();
        if (freightCollectAmount != null) {
            stmt.bindString(18, freightCollectAmount);
        }
 
        String waybillNoLatestStatus = entity.getWaybillNoLatestStatus();
        if (waybillNoLatestStatus != null) {
            stmt.bindString(19, waybillNoLatestStatus);
        }
        stmt.bindLong(20, entity.getIsStatusError() ? 1L: 0L);
 
        String effectiveType = entity.getEffectiveType();
        if (effectiveType != null) {
            // effectiveType at index 21 is the last of the 21 parameters, so the statement's
            // column list must follow the Properties order.
            stmt.bindString(21, effectiveType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScanDataTemp entity) {
        // Same binding as the DatabaseStatement version but against Android's SQLiteStatement; the
        // two methods must keep identical indices and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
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
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(5, uuid);
        }
 
        String inputWeight = entity.getInputWeight();
        if (inputWeight != null) {
            stmt.bindString(6, inputWeight);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
 
        String goodsTypeName = entity.getGoodsTypeName();
        if (goodsTypeName != null) {
            stmt.bindString(8, goodsTypeName);
        }
 
        String goodsTypeCode = entity.getGoodsTypeCode();
        if (goodsTypeCode != null) {
            stmt.bindString(9, goodsTypeCode);
        }
 
        String opDescription = entity.getOpDescription();
        if (opDescription != null) {
            stmt.bindString(10, opDescription);
        }
        stmt.bindLong(11, entity.getIsEbay() ? 1L: 0L);
 
        String threeCode = entity.getThreeCode();
        if (threeCode != null) {
            stmt.bindString(12, threeCode);
        }
 
        String receiverMobile = entity.getReceiverMobile();
        if (receiverMobile != null) {
            stmt.bindString(13, receiverMobile);
        }
 
        String recieverSignoff = entity.getRecieverSignoff();
        if (recieverSignoff != null) {
            stmt.bindString(14, recieverSignoff);
        }
        stmt.bindLong(15, entity.getIsCod() ? 1L: 0L);
 
        String codAmount = entity.getCodAmount();
        if (codAmount != null) {
            stmt.bindString(16, codAmount);
        }
        stmt.bindLong(17, entity.getIsFreightCollect() ? 1L: 0L);
 
        String freightCollectAmount = entity.getFreightCollectAmount();
        if (freightCollectAmount != null) {
            stmt.bindString(18, freightCollectAmount);
        }
 
        String waybillNoLatestStatus = entity.getWaybillNoLatestStatus();
        if (waybillNoLatestStatus != null) {
            stmt.bindString(19, waybillNoLatestStatus);
        }
        // The four boolean columns are bound at 11, 15, 17 and 20, each one past its ordinal of
        // 10, 14, 16 or 19.
        stmt.bindLong(20, entity.getIsStatusError() ? 1L: 0L);
 
        String effectiveType = entity.getEffectiveType();
        if (effectiveType != null) {
            stmt.bindString(21, effectiveType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, which is nonzero when
        // they follow another table's columns in a joined row. A NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public ScanDataTemp readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the ScanDataTemp
        // constructor's parameter order. Text columns turn SQL NULL into null, while scanTime and
        // the booleans are read directly because their columns are NOT NULL.
        ScanDataTemp entity = new ScanDataTemp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // waybillNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opCode
            cursor.getLong(offset + 3), // scanTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uuid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // inputWeight
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // goodsTypeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // goodsTypeCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // opDescription
            cursor.getShort(offset + 10) != 0, // isEbay
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // threeCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // receiverMobile
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // recieverSignoff
            cursor.getShort(offset + 14) != 0, // isCod
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // codAmount
            cursor.getShort(offset + 16) != 0, // isFreightCollect
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // freightCollectAmount
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // waybillNoLatestStatus
            cursor.getShort(offset + 19) != 0, // isStatusError
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // effectiveType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ScanDataTemp entity, int offset) {
        // Fills an existing instance in place rather than creating one, overwriting every field
        // including the id, so the caller's reference sees the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWaybillNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
        entity.setUuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInputWeight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoodsTypeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGoodsTypeCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero value in the column reads as true, not only 1.
        entity.setIsEbay(cursor.getShort(offset + 10) != 0);
        entity.setThreeCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReceiverMobile(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRecieverSignoff(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsCod(cursor.getShort(offset + 14) != 0);
        entity.setCodAmount(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsFreightCollect(cursor.getShort(offset + 16) != 0);
        entity.setFreightCollectAmount(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWaybillNoLatestStatus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsStatusError(cursor.getShort(offset + 19) != 0);
        entity.setEffectiveType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ScanDataTemp entity, long rowId) {
        // rowId is the id SQLite gave the inserted row, and storing it lets later updates and
        // deletes find that row. For example, an insert that gets rowId 42 leaves getId() at 42
        // and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ScanDataTemp entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ScanDataTemp entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null. An entity
        // not yet inserted and with no id set reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update existing rows, matched by the _id key.
        return true;
    }
    
}
