package cn.jaldavo.sxz.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.jaldavo.sxz.db.Delivery;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_DELIVERY".
*/
public class DeliveryDao extends AbstractDao<Delivery, String> {

    public static final String TABLENAME = "TABLE_DELIVERY";

    /**
     * Properties of entity Delivery.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property WaybillNo = new Property(0, String.class, "waybillNo", true, "WAYBILL_NO");
        public final static Property ReceiverMobile = new Property(1, String.class, "receiverMobile", false, "RECEIVER_MOBILE");
        public final static Property ReceiverAddress = new Property(2, String.class, "receiverAddress", false, "RECEIVER_ADDRESS");
        public final static Property ScanType = new Property(3, String.class, "scanType", false, "SCAN_TYPE");
        public final static Property ScanTime = new Property(4, String.class, "scanTime", false, "SCAN_TIME");
        public final static Property SuccessFlag = new Property(5, String.class, "successFlag", false, "SUCCESS_FLAG");
        public final static Property LatestDeliveryTime = new Property(6, String.class, "latestDeliveryTime", false, "LATEST_DELIVERY_TIME");
        public final static Property TypeName = new Property(7, String.class, "typeName", false, "TYPE_NAME");
        public final static Property ReceiverName = new Property(8, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property SenderMobile = new Property(9, String.class, "senderMobile", false, "SENDER_MOBILE");
        public final static Property SenderAddress = new Property(10, String.class, "senderAddress", false, "SENDER_ADDRESS");
        public final static Property SenderName = new Property(11, String.class, "senderName", false, "SENDER_NAME");
        public final static Property GoodsTypeCode = new Property(12, String.class, "goodsTypeCode", false, "GOODS_TYPE_CODE");
        public final static Property Weight = new Property(13, Double.class, "weight", false, "WEIGHT");
        public final static Property RealPrice = new Property(14, Double.class, "realPrice", false, "REAL_PRICE");
        public final static Property SenderProv = new Property(15, String.class, "senderProv", false, "SENDER_PROV");
        public final static Property SenderCity = new Property(16, String.class, "senderCity", false, "SENDER_CITY");
        public final static Property SenderArea = new Property(17, String.class, "senderArea", false, "SENDER_AREA");
        public final static Property SenderTown = new Property(18, String.class, "senderTown", false, "SENDER_TOWN");
        public final static Property ReceiverProv = new Property(19, String.class, "receiverProv", false, "RECEIVER_PROV");
        public final static Property ReceiverCity = new Property(20, String.class, "receiverCity", false, "RECEIVER_CITY");
        public final static Property ReceiverArea = new Property(21, String.class, "receiverArea", false, "RECEIVER_AREA");
        public final static Property ReceiverTown = new Property(22, String.class, "receiverTown", false, "RECEIVER_TOWN");
        public final static Property StoreName = new Property(23, String.class, "storeName", false, "STORE_NAME");
        public final static Property StoreAddress = new Property(24, String.class, "storeAddress", false, "STORE_ADDRESS");
        public final static Property StorePhone = new Property(25, String.class, "storePhone", false, "STORE_PHONE");
        public final static Property PayMode = new Property(26, String.class, "payMode", false, "PAY_MODE");
        public final static Property IsPayForGoods = new Property(27, String.class, "isPayForGoods", false, "IS_PAY_FOR_GOODS");
        public final static Property SendGuideType = new Property(28, String.class, "sendGuideType", false, "SEND_GUIDE_TYPE");
        public final static Property SlotPosition = new Property(29, String.class, "slotPosition", false, "SLOT_POSITION");
        public final static Property RecieverSignoff = new Property(30, String.class, "recieverSignoff", false, "RECIEVER_SIGNOFF");
        public final static Property OrderId = new Property(31, String.class, "orderId", false, "ORDER_ID");
        public final static Property PayForGoodsPrice = new Property(32, double.class, "payForGoodsPrice", false, "PAY_FOR_GOODS_PRICE");
    }


    public DeliveryDao(DaoConfig config) {
        super(config);
    }
    
    public DeliveryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_DELIVERY\" (" + //
                "\"WAYBILL_NO\" TEXT PRIMARY KEY NOT NULL ," + // 0: waybillNo
                "\"RECEIVER_MOBILE\" TEXT," + // 1: receiverMobile
                "\"RECEIVER_ADDRESS\" TEXT," + // 2: receiverAddress
                "\"SCAN_TYPE\" TEXT," + // 3: scanType
                "\"SCAN_TIME\" TEXT," + // 4: scanTime
                "\"SUCCESS_FLAG\" TEXT," + // 5: successFlag
                "\"LATEST_DELIVERY_TIME\" TEXT," + // 6: latestDeliveryTime
                "\"TYPE_NAME\" TEXT," + // 7: typeName
                "\"RECEIVER_NAME\" TEXT," + // 8: receiverName
                "\"SENDER_MOBILE\" TEXT," + // 9: senderMobile
                "\"SENDER_ADDRESS\" TEXT," + // 10: senderAddress
                "\"SENDER_NAME\" TEXT," + // 11: senderName
                "\"GOODS_TYPE_CODE\" TEXT," + // 12: goodsTypeCode
                "\"WEIGHT\" REAL," + // 13: weight
                "\"REAL_PRICE\" REAL," + // 14: realPrice
                "\"SENDER_PROV\" TEXT," + // 15: senderProv
                "\"SENDER_CITY\" TEXT," + // 16: senderCity
                "\"SENDER_AREA\" TEXT," + // 17: senderArea
                "\"SENDER_TOWN\" TEXT," + // 18: senderTown
                "\"RECEIVER_PROV\" TEXT," + // 19: receiverProv
                "\"RECEIVER_CITY\" TEXT," + // 20: receiverCity
                "\"RECEIVER_AREA\" TEXT," + // 21: receiverArea
                "\"RECEIVER_TOWN\" TEXT," + // 22: receiverTown
                "\"STORE_NAME\" TEXT," + // 23: storeName
                "\"STORE_ADDRESS\" TEXT," + // 24: storeAddress
                "\"STORE_PHONE\" TEXT," + // 25: storePhone
                "\"PAY_MODE\" TEXT," + // 26: payMode
                "\"IS_PAY_FOR_GOODS\" TEXT," + // 27: isPayForGoods
                "\"SEND_GUIDE_TYPE\" TEXT," + // 28: sendGuideType
                "\"SLOT_POSITION\" TEXT," + // 29: slotPosition
                "\"RECIEVER_SIGNOFF\" TEXT," + // 30: recieverSignoff
                "\"ORDER_ID\" TEXT," + // 31: orderId
                "\"PAY_FOR_GOODS_PRICE\" REAL NOT NULL);"); // 32: payForGoodsPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_DELIVERY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Delivery entity) {
        stmt.clearBindings();
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(1, waybillNo);
        }
 
        String receiverMobile = entity.getReceiverMobile();
        if (receiverMobile != null) {
            stmt.bindString(2, receiverMobile);
        }
 
        String receiverAddress = entity.getReceiverAddress();
        if (receiverAddress != null) {
            stmt.bindString(3, receiverAddress);
        }
 
        String scanType = entity.getScanType();
        if (scanType != null) {
            stmt.bindString(4, scanType);
        }
 
        String scanTime = entity.getScanTime();
        if (scanTime != null) {
            stmt.bindString(5, scanTime);
        }
 
        String successFlag = entity.getSuccessFlag();
        if (successFlag != null) {
            stmt.bindString(6, successFlag);
        }
 
        String latestDeliveryTime = entity.getLatestDeliveryTime();
        if (latestDeliveryTime != null) {
            stmt.bindString(7, latestDeliveryTime);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(8, typeName);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(9, receiverName);
        }
 
        String senderMobile = entity.getSenderMobile();
        if (senderMobile != null) {
            stmt.bindString(10, senderMobile);
        }
 
        String senderAddress = entity.getSenderAddress();
        if (senderAddress != null) {
            stmt.bindString(11, senderAddress);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(12, senderName);
        }
 
        String goodsTypeCode = entity.getGoodsTypeCode();
        if (goodsTypeCode != null) {
            stmt.bindString(13, goodsTypeCode);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(14, weight);
        }
 
        Double realPrice = entity.getRealPrice();
        if (realPrice != null) {
            stmt.bindDouble(15, realPrice);
        }
 
        String senderProv = entity.getSenderProv();
        if (senderProv != null) {
            stmt.bindString(16, senderProv);
        }
 
        String senderCity = entity.getSenderCity();
        if (senderCity != null) {
            stmt.bindString(17, senderCity);
        }
 
        String senderArea = entity.getSenderArea();
        if (senderArea != null) {
            stmt.bindString(18, senderArea);
        }
 
        String senderTown = entity.getSenderTown();
        if (senderTown != null) {
            stmt.bindString(19, senderTown);
        }
 
        String receiverProv = entity.getReceiverProv();
        if (receiverProv != null) {
            stmt.bindString(20, receiverProv);
        }
 
        String receiverCity = entity.getReceiverCity();
        if (receiverCity != null) {
            stmt.bindString(21, receiverCity);
        }
 
        String receiverArea = entity.getReceiverArea();
        if (receiverArea != null) {
            stmt.bindString(22, receiverArea);
        }
 
        String receiverTown = entity.getReceiverTown();
        if (receiverTown != null) {
            stmt.bindString(23, receiverTown);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(24, storeName);
        }
 
        String storeAddress = entity.getStoreAddress();
        if (storeAddress != null) {
            stmt.bindString(25, storeAddress);
        }
 
        String storePhone = entity.getStorePhone();
        if (storePhone != null) {
            stmt.bindString(26, storePhone);
        }
 
        String payMode = entity.getPayMode();
        if (payMode != null) {
            stmt.bindString(27, payMode);
        }
 
        String isPayForGoods = entity.getIsPayForGoods();
        if (isPayForGoods != null) {
            stmt.bindString(28, isPayForGoods);
        }
 
        String sendGuideType = entity.getSendGuideType();
        if (sendGuideType != null) {
            stmt.bindString(29, sendGuideType);
        }
 
        String slotPosition = entity.getSlotPosition();
        if (slotPosition != null) {
            stmt.bindString(30, slotPosition);
        }
 
        String recieverSignoff = entity.getRecieverSignoff();
        if (recieverSignoff != null) {
            stmt.bindString(31, recieverSignoff);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(32, orderId);
        }
        stmt.bindDouble(33, entity.getPayForGoodsPrice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Delivery entity) {
        stmt.clearBindings();
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(1, waybillNo);
        }
 
        String receiverMobile = entity.getReceiverMobile();
        if (receiverMobile != null) {
            stmt.bindString(2, receiverMobile);
        }
 
        String receiverAddress = entity.getReceiverAddress();
        if (receiverAddress != null) {
            stmt.bindString(3, receiverAddress);
        }
 
        String scanType = entity.getScanType();
        if (scanType != null) {
            stmt.bindString(4, scanType);
        }
 
        String scanTime = entity.getScanTime();
        if (scanTime != null) {
            stmt.bindString(5, scanTime);
        }
 
        String successFlag = entity.getSuccessFlag();
        if (successFlag != null) {
            stmt.bindString(6, successFlag);
        }
 
        String latestDeliveryTime = entity.getLatestDeliveryTime();
        if (latestDeliveryTime != null) {
            stmt.bindString(7, latestDeliveryTime);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(8, typeName);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(9, receiverName);
        }
 
        String senderMobile = entity.getSenderMobile();
        if (senderMobile != null) {
            stmt.bindString(10, senderMobile);
        }
 
        String senderAddress = entity.getSenderAddress();
        if (senderAddress != null) {
            stmt.bindString(11, senderAddress);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(12, senderName);
        }
 
        String goodsTypeCode = entity.getGoodsTypeCode();
        if (goodsTypeCode != null) {
            stmt.bindString(13, goodsTypeCode);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(14, weight);
        }
 
        Double realPrice = entity.getRealPrice();
        if (realPrice != null) {
            stmt.bindDouble(15, realPrice);
        }
 
        String senderProv = entity.getSenderProv();
        if (senderProv != null) {
            stmt.bindString(16, senderProv);
        }
 
        String senderCity = entity.getSenderCity();
        if (senderCity != null) {
            stmt.bindString(17, senderCity);
        }
 
        String senderArea = entity.getSenderArea();
        if (senderArea != null) {
            stmt.bindString(18, senderArea);
        }
 
        String senderTown = entity.getSenderTown();
        if (senderTown != null) {
            stmt.bindString(19, senderTown);
        }
 
        String receiverProv = entity.getReceiverProv();
        if (receiverProv != null) {
            stmt.bindString(20, receiverProv);
        }
 
        String receiverCity = entity.getReceiverCity();
        if (receiverCity != null) {
            stmt.bindString(21, receiverCity);
        }
 
        String receiverArea = entity.getReceiverArea();
        if (receiverArea != null) {
            stmt.bindString(22, receiverArea);
        }
 
        String receiverTown = entity.getReceiverTown();
        if (receiverTown != null) {
            stmt.bindString(23, receiverTown);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(24, storeName);
        }
 
        String storeAddress = entity.getStoreAddress();
        if (storeAddress != null) {
            stmt.bindString(25, storeAddress);
        }
 
        String storePhone = entity.getStorePhone();
        if (storePhone != null) {
            stmt.bindString(26, storePhone);
        }
 
        String payMode = entity.getPayMode();
        if (payMode != null) {
            stmt.bindString(27, payMode);
        }
 
        String isPayForGoods = entity.getIsPayForGoods();
        if (isPayForGoods != null) {
            stmt.bindString(28, isPayForGoods);
        }
 
        String sendGuideType = entity.getSendGuideType();
        if (sendGuideType != null) {
            stmt.bindString(29, sendGuideType);
        }
 
        String slotPosition = entity.getSlotPosition();
        if (slotPosition != null) {
            stmt.bindString(30, slotPosition);
        }
 
        String recieverSignoff = entity.getRecieverSignoff();
        if (recieverSignoff != null) {
            stmt.bindString(31, recieverSignoff);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(32, orderId);
        }
        stmt.bindDouble(33, entity.getPayForGoodsPrice());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Delivery readEntity(Cursor cursor, int offset) {
        Delivery entity = new Delivery( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // waybillNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // receiverMobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // receiverAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scanType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // scanTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // successFlag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latestDeliveryTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // typeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // receiverName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // senderMobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // senderAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // senderName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // goodsTypeCode
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // weight
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // realPrice
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // senderProv
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // senderCity
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // senderArea
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // senderTown
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // receiverProv
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // receiverCity
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // receiverArea
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // receiverTown
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // storeName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // storeAddress
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // storePhone
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // payMode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // isPayForGoods
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // sendGuideType
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // slotPosition
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // recieverSignoff
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // orderId
            cursor.getDouble(offset + 32) // payForGoodsPrice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Delivery entity, int offset) {
        entity.setWaybillNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setReceiverMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReceiverAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScanTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSuccessFlag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLatestDeliveryTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReceiverName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSenderMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSenderAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSenderName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGoodsTypeCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWeight(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setRealPrice(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setSenderProv(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSenderCity(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSenderArea(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSenderTown(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReceiverProv(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReceiverCity(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReceiverArea(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReceiverTown(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStoreName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStoreAddress(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStorePhone(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPayMode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsPayForGoods(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSendGuideType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSlotPosition(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRecieverSignoff(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOrderId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPayForGoodsPrice(cursor.getDouble(offset + 32));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Delivery entity, long rowId) {
        return entity.getWaybillNo();
    }
    
    @Override
    public String getKey(Delivery entity) {
        if(entity != null) {
            return entity.getWaybillNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Delivery entity) {
        return entity.getWaybillNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
