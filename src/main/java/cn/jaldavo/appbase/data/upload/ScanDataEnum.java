/*
 * Maps each scan operation code to the engine class for its table, a flag for whether the table
 * counts toward automatic upload, and a display table name. getScanDataEngine turns the class into
 * a live IScanDataEngine through ScanDbManager, so callers such as UploadFactory and
 * ScanCodeEngine can go from an op code or a constant to storage without knowing the engine type.
 * Several constants can share one engine class: RECEIVE_ORG_SITE_BUSINESS and RECEIVE_ORG_SITE
 * both use ExpressReceiveDbEngine and differ only in op code and the auto flag.
 */
package cn.jaldavo.appbase.data.upload;

import android.content.Context;

import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.ScanDbManager;
import cn.jaldavo.scan.db.engine.AirBagArriveDbEngine;
import cn.jaldavo.scan.db.engine.AirBagHandleDbEngine;
import cn.jaldavo.scan.db.engine.AirBagPackDbEngine;
import cn.jaldavo.scan.db.engine.AirBagSendDbEngine;
import cn.jaldavo.scan.db.engine.BagPackDbEngine;
import cn.jaldavo.scan.db.engine.BagSendDbEngine;
import cn.jaldavo.scan.db.engine.BottomSheetPhotoDbEngine;
import cn.jaldavo.scan.db.engine.CabinetDispatchDbEngine;
import cn.jaldavo.scan.db.engine.CabinetReceiveDbEngine;
import cn.jaldavo.scan.db.engine.CabinetSignInDbEngine;
import cn.jaldavo.scan.db.engine.CarArriveDbEngine;
import cn.jaldavo.scan.db.engine.CarLeadSealDbEngine;
import cn.jaldavo.scan.db.engine.CarLoadDbEngine;
import cn.jaldavo.scan.db.engine.CarLockDbEngine;
import cn.jaldavo.scan.db.engine.CarSendDbEngine;
import cn.jaldavo.scan.db.engine.CarUnloadDbEngine;
import cn.jaldavo.scan.db.engine.CarUnlockDbEngine;
import cn.jaldavo.scan.db.engine.CustomsReceiveDbEngine;
import cn.jaldavo.scan.db.engine.EbayBagSendDbEngine;
import cn.jaldavo.scan.db.engine.EbayExpressIssueDbEngine;
import cn.jaldavo.scan.db.engine.EbayExpressReceiveDbEngine;
import cn.jaldavo.scan.db.engine.ExpressArriveDbEngine;
import cn.jaldavo.scan.db.engine.ExpressDispatchDbEngine;
import cn.jaldavo.scan.db.engine.ExpressIssueDbEngine;
import cn.jaldavo.scan.db.engine.ExpressReceiveDbEngine;
import cn.jaldavo.scan.db.engine.ExpressSendDbEngine;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.engine.SeaportReceiveDbEngine;
import cn.jaldavo.scan.db.engine.StoreSignInDbEngine;

/**
 * 用于管理扫描表opCode和数据库映射关系
 */
public enum ScanDataEnum {
    /**
     * 收件（不自动上传）
     */
    RECEIVE_ORG_SITE_BUSINESS("110", ExpressReceiveDbEngine.class, false, "收件表"),

    /**
     * 收件
     */
    RECEIVE_ORG_SITE("120", ExpressReceiveDbEngine.class, true, "收件表"),

    /**
     * 发件
     */
    EXPRESS_SEND("210", ExpressSendDbEngine.class, true, "发件表"),

    /**
     * 到件
     */
    EXPRESS_ARRIVE("520", ExpressArriveDbEngine.class, true, "到件表"),

    /**
     * 派件
     */
    EXPRESS_DISPATCH("710", ExpressDispatchDbEngine.class, true, "派件表"),

    /**
     * 问题件
     */
    EXPRESS_ISSUE("410", ExpressIssueDbEngine.class, true, "问题件表"),

    /**
     * 签收
     */
    EXPRESS_SIGN_IN("795", ExpressSignInDbEngine.class, true, "签收表"),

    /**
     * 装包
     */
    BAG_PACK("221", BagPackDbEngine.class, true, "装包表"),

    /**
     * 发包
     */
    BAG_SEND("220", BagSendDbEngine.class, true, "发包表"),

    /**
     * 装车
     */
    CAR_LOAD("231", CarLoadDbEngine.class, true, "装车表"),

    /**
     * 卸车
     */
    CAR_UNLOAD("511", CarUnloadDbEngine.class, true, "卸车表"),

    /**
     * 锁车
     */
    CAR_LOCK("512", CarLockDbEngine.class, true, "锁车表"),

    /**
     * 解锁
     */
    CAR_UNLOCK("513", CarUnlockDbEngine.class, true, "解锁表"),

    /**
     * 铅封
     */
    CAR_LEAD_SEAL("230", CarLeadSealDbEngine.class, true, "铅封表"),

    /**
     * 发车
     */
    CAR_SEND("240", CarSendDbEngine.class, true, "发车表"),

    /**
     * 到车
     */
    CAR_ARRIVE("510", CarArriveDbEngine.class, true, "到车表"),

    /**
     * 航空到包
     */
    AIR_BAG_ARRIVE("330", AirBagArriveDbEngine.class, true, "航空到包表"),

    /**
     * 航空发包
     */
    AIR_BAG_SEND("310", AirBagSendDbEngine.class, true, "航空发包表"),

    /**
     * 航空装包
     */
    AIR_BAG_PACK("321", AirBagPackDbEngine.class, true, "航空装包表"),

    /**
     * 航空包操作
     */
    AIR_BAG_HANDLE("320", AirBagHandleDbEngine.class, true, "航空包操作表"),

    /**
     * 派件入柜
     */
    CABINET_DISPATCH("888", CabinetDispatchDbEngine.class, true, "派件入柜表"),

    /**
     * 代取快递
     */
    CABINET_RECEIVE("887", CabinetReceiveDbEngine.class, true, "代取快递表"),

    /**
     * 客户签收
     */
    CABINET_SIGN_IN("889", CabinetSignInDbEngine.class, true, "客户签收表"),

    /**
     * 门店代收
     */
    STORE_SIGN_IN("790", StoreSignInDbEngine.class, true, "门店代收表"),

    /**
     * 清关揽件
     */
    CUSTOMS_RECEIVE("q_g_l_j", CustomsReceiveDbEngine.class, true, "清关揽件表"),

    /**
     * 底单拍照
     */
    BOTTOM_SHEET_PHOTO("000", BottomSheetPhotoDbEngine.class, true, "底单拍照表"),

    /**
     * 口岸揽件
     */
    SEAPORT_RECEIVE("k_a_l_j", SeaportReceiveDbEngine.class, false, "口岸揽件表"),

    /**
     * Ebay收件
     */
    EBAY_EXPRESS_RECEIVE("ebay_receive", EbayExpressReceiveDbEngine.class, false, "Ebay收件表"),

    /**
     * Ebay问题件
     */
    EBAY_EXPRESS_ISSUE("ebay_issue", EbayExpressIssueDbEngine.class, false, "Ebay问题件表"),

    /**
     * Ebay袋的发件
     */
    EBAY_BAG_SEND("ebay_bag_send", EbayBagSendDbEngine.class, false, "Ebay袋的发件表");

    /**
     * Runs once for each constant, in declaration order, when the enum class is initialised.
     */
    ScanDataEnum(String opCode, Class clazz, boolean auto, String tableName) {
        this.opCode = opCode;
        this.clazz = clazz;
        this.auto = auto;
        this.tableName = tableName;
    }

    /**
     * UploadFactory.getScanDataEnum looks constants up by exact string comparison of this value,
     * and when two constants share a code the first in declaration order wins. Some codes are
     * numeric strings and others are words.
     */
    private String opCode;

    /**
     * Raw Class of the engine; ScanDbManager resolves it to an instance, and UploadFactory picks
     * the uploader from that instance's runtime type.
     */
    private Class clazz;

    /**
     * False for RECEIVE_ORG_SITE_BUSINESS, SEAPORT_RECEIVE and the three Ebay constants;
     * UploadFactory's pending and failed counts skip those tables.
     */
    private boolean auto;

    /**
     * Display label only; the engine is found through clazz, not through this name.
     */
    private String tableName;

    public String getOpCode() {
        return opCode;
    }

    public Class getClazz() {
        return clazz;
    }

    public boolean isAuto() {
        return auto;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Looks the engine up on every call rather than storing it in the constant, passing the given
     * context to ScanDbManager.getInstance.
     */
    public IScanDataEngine getScanDataEngine(Context context) {
        return ScanDbManager.getInstance(context).getDbEngine(clazz);
    }
}
