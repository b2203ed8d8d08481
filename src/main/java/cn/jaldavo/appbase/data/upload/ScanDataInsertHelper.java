/*
 * Builds scan records of many kinds for the signed-in operator and, in most cases, writes them to
 * the local scan database straight away. The usual builder first gets the current User from
 * LoginUserManager. It then takes a new entity from a scan DbEngine found through DbEngineUtils
 * and copies the user's company, code, name and roles onto it. Next it stamps the entity with the
 * given time, the same time as formatted text, a fresh 32-character id and an op code, and adds
 * the fields of its own scan type. ScanRuleManager works out the stored express type from the
 * waybill or bag number. getAirBagHandle and getBagSend first ask their engine whether the same
 * number was already scanned since a time from TimeSyncManager, and they return null if it was.
 */
package cn.jaldavo.appbase.data.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.data.upload.constant.ClientProgramRole;
import cn.jaldavo.appbase.utils.CommonTimeUtils;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.InterceptExpressRecordDbEngine;
import cn.jaldavo.db.table.InterceptExpressRecord;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.IssueFeatureBean;
import cn.jaldavo.scan.db.engine.AirBagArriveDbEngine;
import cn.jaldavo.scan.db.engine.AirBagHandleDbEngine;
import cn.jaldavo.scan.db.engine.AirBagPackDbEngine;
import cn.jaldavo.scan.db.engine.AirBagSendDbEngine;
import cn.jaldavo.scan.db.engine.BagPackDbEngine;
import cn.jaldavo.scan.db.engine.BagSendDbEngine;
import cn.jaldavo.scan.db.engine.BitchDispatchDbEngine;
import cn.jaldavo.scan.db.engine.BottomSheetPhotoDbEngine;
import cn.jaldavo.scan.db.engine.CarArriveDbEngine;
import cn.jaldavo.scan.db.engine.CarLoadDbEngine;
import cn.jaldavo.scan.db.engine.CarLockDbEngine;
import cn.jaldavo.scan.db.engine.CarSendDbEngine;
import cn.jaldavo.scan.db.engine.CarUnloadDbEngine;
import cn.jaldavo.scan.db.engine.CarUnlockDbEngine;
import cn.jaldavo.scan.db.engine.CustomsReceiveDbEngine;
import cn.jaldavo.scan.db.engine.DeleteErrorScanDbEngine;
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
import cn.jaldavo.scan.db.table.AirBagArrive;
import cn.jaldavo.scan.db.table.AirBagHandle;
import cn.jaldavo.scan.db.table.AirBagPack;
import cn.jaldavo.scan.db.table.AirBagSend;
import cn.jaldavo.scan.db.table.BagPack;
import cn.jaldavo.scan.db.table.BagSend;
import cn.jaldavo.scan.db.table.BitchDispatch;
import cn.jaldavo.scan.db.table.BottomSheetPhoto;
import cn.jaldavo.scan.db.table.CarArrive;
import cn.jaldavo.scan.db.table.CarLoad;
import cn.jaldavo.scan.db.table.CarLock;
import cn.jaldavo.scan.db.table.CarSend;
import cn.jaldavo.scan.db.table.CarUnload;
import cn.jaldavo.scan.db.table.CarUnlock;
import cn.jaldavo.scan.db.table.CustomsReceive;
import cn.jaldavo.scan.db.table.DeleteErrorScan;
import cn.jaldavo.scan.db.table.EbayBagSend;
import cn.jaldavo.scan.db.table.EbayExpressIssue;
import cn.jaldavo.scan.db.table.EbayExpressReceive;
import cn.jaldavo.scan.db.table.ExpressArrive;
import cn.jaldavo.scan.db.table.ExpressDispatch;
import cn.jaldavo.scan.db.table.ExpressIssue;
import cn.jaldavo.scan.db.table.ExpressReceive;
import cn.jaldavo.scan.db.table.ExpressSend;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.scan.db.table.SeaportReceive;
import cn.jaldavo.scan.db.table.StageJoin;
import cn.jaldavo.scan.db.table.StoreSignIn;

import java.util.List;
import java.util.UUID;

/**
 * Static builders only; the class holds no fields, so calls can come in any order and share
 * nothing but the database and the singletons they consult. A null return from any builder except
 * getDeleteErrorScan means no user is signed in. For getAirBagHandle and getBagSend, null can also
 * mean a repeat scan, and the caller gets nothing that tells the two cases apart.
 */
public class ScanDataInsertHelper {

    /**
     * Always-insert overload: it passes isInsert as true, so the record is saved before it is
     * returned. If no user is signed in, it returns null and nothing is saved.
     */
    public static ExpressReceive getExpressReceive(Context context, String opCode, String waybillNo, String goodsType,
                                                   long time, String weight, String inputWeight, String customCode,
                                                   String empCode, String empName, String refId, String effectiveType, String longitudeAndLatitude) {
        return getExpressReceive(context, opCode, waybillNo, goodsType, time, weight, inputWeight, customCode, empCode, empName, refId, effectiveType, longitudeAndLatitude, true);
    }

    /**
     * A pickup scan with no reference, effective type or position (the print screens' pickup row).
     */
    public static ExpressReceive getExpressReceive(Context context, String opCode, String waybillNo, String goodsType,
                                                   long time, String weight, String inputWeight, String customCode,
                                                   String empCode, String empName) {
        // Passes null for refId, effectiveType and longitudeAndLatitude and goes through the
        // thirteen-argument overload, which in turn passes isInsert as true. The saved row
        // therefore always has those three fields null.
        return getExpressReceive(context, opCode, waybillNo, goodsType, time, weight, inputWeight, customCode, empCode, empName, null, null, null);
    }

    /**
     * 接货扫描
     */
    public static ExpressReceive getExpressReceive(Context context, String opCode, String waybillNo, String goodsType,
                                                   long time, String weight, String inputWeight, String customCode,
                                                   String empCode, String empName, String refId, String effectiveType, String longitudeAndLatitude,
                                                   boolean isInsert) {
        // The org, user and role fields below all come from this user. Without one the method
        // returns null before the database is touched, so every caller must check the result for
        // null before using it.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }

        ExpressReceiveDbEngine dbEngine = DbEngineUtils.getScanDbEngine(ExpressReceiveDbEngine.class);
        ExpressReceive entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        // New rows here start with send status "0". getSeaportReceive, getBitchDispatch,
        // getStageJoin and the three builders that also set an upload time start with "1" instead,
        // so keep the right value when copying a builder.
        entity.setSendStatus("0");
        entity.setScanTime(time);
        // scanTime keeps the raw long and opTime holds the same instant as text from
        // getStringDate, so the two fields always describe the same moment.
        entity.setOpTime(getStringDate(time));
        // A new id on every call, so scanning the same waybill twice gives two distinct rows; this
        // builder does no duplicate check.
        entity.setUuid(get32UUID());
        entity.setOpCode(opCode);
        entity.setWaybillNo(waybillNo);
        // The express type is derived from the waybill number alone through ScanRuleManager, so
        // goodsType and the other arguments have no effect on it.
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setInputWeight(inputWeight);
        entity.setWeight(weight);
        entity.setEmpCode(empCode);
        entity.setEmpName(empName);
        entity.setGoodsType(goodsType);
        entity.setCustomCode(customCode);
        entity.setRefId(refId);
        entity.setEffectiveType(effectiveType);
        entity.setLongitudeAndLatitude(longitudeAndLatitude);

        // With isInsert false the fully built entity comes back without being written, and the
        // caller decides whether to save it.
        if (isInsert) {
            dbEngine.insert(entity);
        }
        return entity;
    }

    /**
     * Always-insert overload: it forwards every argument with isInsert set to true.
     */
    public static ExpressSend getExpressSend(Context context, String waybillNo, long time, String weight,
                                             String inputWeight, String nextOrgCode, String nextOrgName, String routeCode,
                                             String routeName) {
        return getExpressSend(context, waybillNo, time, weight, inputWeight, nextOrgCode, nextOrgName, routeCode, routeName, true);
    }

    /**
     * 发件扫描
     */
    public static ExpressSend getExpressSend(Context context, String waybillNo, long time, String weight,
                                             String inputWeight, String nextOrgCode, String nextOrgName, String routeCode,
                                             String routeName, boolean isInsert) {
        // No signed-in user gives null here, before any engine is looked up.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        ExpressSendDbEngine dbEngine = DbEngineUtils.getScanDbEngine(ExpressSendDbEngine.class);
        ExpressSend entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        // The op code comes from the engine, so it is fixed by the table this record goes into,
        // not by the caller.
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setInputWeight(inputWeight);
        entity.setWeight(weight);
        // The next organisation and route are stored exactly as passed; nothing here looks them up
        // or checks them, and null values are kept as null.
        entity.setNextOrgCode(nextOrgCode);
        entity.setNextOrgName(nextOrgName);
        entity.setRouteCode(routeCode);
        entity.setRouteName(routeName);

        if (isInsert) {
            dbEngine.insert(entity);
        }
        return entity;
    }

    /**
     * Always-insert overload: it forwards every argument with isInsert set to true.
     */
    public static ExpressArrive getExpressArrive(Context context, String waybillNo, long time, String weight,
                                                 String inputWeight, String goodsType, String lastOrgCode,
                                                 String lastOrgName) {
        return getExpressArrive(context, waybillNo, time, weight, inputWeight, goodsType, lastOrgCode, lastOrgName, true);
    }

    /**
     * 到件扫描
     */
    public static ExpressArrive getExpressArrive(Context context, String waybillNo, long time, String weight,
                                                 String inputWeight, String goodsType, String lastOrgCode,
                                                 String lastOrgName, boolean isInsert) {
        // Same null-user rule as the other builders: null is returned and nothing is built.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        ExpressArriveDbEngine dbEngine = DbEngineUtils.getScanDbEngine(ExpressArriveDbEngine.class);
        ExpressArrive entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setInputWeight(inputWeight);
        entity.setWeight(weight);
        entity.setGoodsType(goodsType);
        // The previous organisation's code and name are stored as passed, with no lookup.
        entity.setLastOrgCode(lastOrgCode);
        entity.setLastOrgName(lastOrgName);

        if (isInsert) {
            dbEngine.insert(entity);
        }
        return entity;
    }

    /**
     * Always-insert overload: it forwards every argument with isInsert set to true.
     */
    public static ExpressDispatch getExpressDispatch(Context context, String waybillNo, long time, String empCode,
                                                     String empName, String frequencyNo, String refId) {
        return getExpressDispatch(context, waybillNo, time, empCode, empName, frequencyNo, refId, true);
    }

    /**
     * 配送出点扫描
     */
    public static ExpressDispatch getExpressDispatch(Context context, String waybillNo, long time, String empCode,
                                                     String empName, String frequencyNo, String refId, boolean isInsert) {
        // Null user gives null; otherwise the build follows the common pattern plus the dispatch
        // fields.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        ExpressDispatchDbEngine dbEngine = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class);
        ExpressDispatch entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setEmpCode(empCode);
        entity.setEmpName(empName);
        // frequencyNo and refId are copied as given. Unlike getExpressIssue, refId is set even
        // when it is null or empty.
        entity.setFrequencyNo(frequencyNo);
        entity.setRefId(refId);

        if (isInsert) {
            dbEngine.insert(entity);
        }
        return entity;
    }

    /**
     * Always-insert overload: it forwards every argument with isInsert set to true.
     */
    public static ExpressSignIn getExpressSignIn(Context context, String waybillNo, long time,
                                                 String recieverSignoff, String signoffImg, String voiceUrl, String longitudeAndLatitude) {
        return getExpressSignIn(context, waybillNo, time, recieverSignoff, signoffImg, voiceUrl, longitudeAndLatitude, true);
    }

    /**
     * 妥投扫描
     */
    public static ExpressSignIn getExpressSignIn(Context context, String waybillNo, long time,
                                                 String recieverSignoff, String signoffImg, String voiceUrl, String longitudeAndLatitude, boolean isInsert) {
        // Null user gives null; the user is needed twice here, for the common fields and again for
        // the employee fields.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        ExpressSignInDbEngine dbEngine = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class);
        ExpressSignIn entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        // The employee code and name are taken from the signed-in user, not from arguments, so a
        // sign-in row always credits the operator who made the scan.
        entity.setEmpCode(user.getCode());
        entity.setEmpName(user.getRealName());
        // The signer name, image and voice url are stored as strings exactly as passed.
        entity.setRecieverSignoff(recieverSignoff);
        entity.setSignoffImg(signoffImg);
        entity.setVoiceUrl(voiceUrl);
        entity.setLongitudeAndLatitude(longitudeAndLatitude);

        if (isInsert) {
            dbEngine.insert(entity);
        }
        return entity;
    }

    /**
     * Always-insert overload: it forwards every argument with isInsert set to true.
     */
    public static ExpressIssue getExpressIssue(Context context, String waybillNo, long time, String issueType,
                                               String issueDescription, String issueImg, List<IssueFeatureBean> feature, String refId) {
        return getExpressIssue(context, waybillNo, time, issueType, issueDescription, issueImg, feature, refId, true);
    }

    /**
     * 问题件扫描
     */
    public static ExpressIssue getExpressIssue(Context context, String waybillNo, long time, String issueType,
                                               String issueDescription, String issueImg, List<IssueFeatureBean> feature, String refId, boolean isInsert) {
        // Null user gives null before the engine is asked for a new entity.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        ExpressIssueDbEngine dbEngine = DbEngineUtils.getScanDbEngine(ExpressIssueDbEngine.class);
        ExpressIssue entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setIssueType(issueType);
        entity.setIssueDescription(issueDescription);
        entity.setIssueImg(issueImg);
        // refId is set only when it is non-empty. A null or "" argument leaves whatever
        // getNewEntity put there instead of overwriting it with an empty value.
        if (!TextUtils.isEmpty(refId)) {
            entity.setRefId(refId);
        }
        // The feature list follows the same rule: a null or empty list leaves the field as
        // created, and only a list with at least one element is stored.
        if (feature != null && !feature.isEmpty()) {
            entity.setFeatureBeanList(feature);
        }

        if (isInsert) {
            dbEngine.insert(entity);
        }
        return entity;
    }

    /**
     * Always-insert overload: it forwards every argument with isInsert set to true.
     */
    public static StoreSignIn getStoreSignIn(Context context, String waybillNo, long time, String storeCode,
                                             String storeName, String storeAddress, String storePhone, String receiverPhone) {
        return getStoreSignIn(context, waybillNo, time, storeCode, storeName, storeAddress, storePhone, receiverPhone, true);
    }

    /**
     * 上门自提妥投扫描
     */
    public static StoreSignIn getStoreSignIn(Context context, String waybillNo, long time, String storeCode,
                                             String storeName, String storeAddress, String storePhone, String receiverPhone, boolean isInsert) {
        // Null user gives null; as with getExpressSignIn, the user also fills the employee fields.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        StoreSignInDbEngine dbEngine = DbEngineUtils.getScanDbEngine(StoreSignInDbEngine.class);
        StoreSignIn entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        // As in getExpressSignIn, the employee fields come from the signed-in user rather than
        // from arguments.
        entity.setEmpCode(user.getCode());
        entity.setEmpName(user.getRealName());
        // The store and receiver details are copied verbatim; none of them is checked for null or
        // empty.
        entity.setStoreCode(storeCode);
        entity.setStoreName(storeName);
        entity.setStoreAddress(storeAddress);
        entity.setStorePhone(storePhone);
        entity.setReceiverPhone(receiverPhone);

        if (isInsert) {
            dbEngine.insert(entity);
        }
        return entity;
    }

    /**
     * 车辆到件扫描
     */
    public static CarArrive getArriveCar(Context context, String waybillNo, long time) {
        // Car-arrive builder: it has no isInsert variant, so a non-null result has always been
        // inserted. It adds only the waybill number and its derived type to the common fields.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        CarArriveDbEngine dbEngine = DbEngineUtils.getScanDbEngine(CarArriveDbEngine.class);
        CarArrive entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        dbEngine.insert(entity);

        return entity;
    }

    /**
     * 车辆发件扫描
     */
    public static CarSend getSendCar(Context context, long time, String carLicense, String nextOrgCode, String nextOrgName, String expressTypeCode, String expressTypeName) {
        // Car-send builder: it always inserts, and it has no waybill argument; the vehicle is
        // identified by carLicense, which is stored in vehicleId.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        CarSendDbEngine dbEngine = DbEngineUtils.getScanDbEngine(CarSendDbEngine.class);
        CarSend entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setNextOrgCode(nextOrgCode);
        entity.setNextOrgName(nextOrgName);
        entity.setVehicleId(carLicense);
        // The waybill number is a fixed literal rather than an argument, so every car-send row
        // carries the same number.
        entity.setWaybillNo("STO000000001");

        // The type is derived from that same literal, so every car-send row gets the same expType
        // no matter which arguments are passed.
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode("STO000000001"));
        // The effective type code and its display name both come from the caller and are stored
        // side by side without cross-checking.
        entity.setEffectiveType(expressTypeCode);
        entity.setEffectiveTypeName(expressTypeName);
        dbEngine.insert(entity);

        return entity;
    }

    /**
     * 车辆装车扫描
     */
    public static CarLoad getLoadCar(Context context, long time, String transportTaskNo, String wayBillNo, String carLicense, String routerCode, String nextOrgCode, String nextOrgName, String desOrgName) {
        // Car-load builder: it always inserts, and it takes the task, waybill, vehicle and routing
        // details from the caller.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        CarLoadDbEngine dbEngine = DbEngineUtils.getScanDbEngine(CarLoadDbEngine.class);
        CarLoad entity = dbEngine.getNewEntity();

        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());

        entity.setNextOrgCode(nextOrgCode);
        entity.setNextOrgName(nextOrgName);
        entity.setRouteCode(routerCode);
        entity.setDestination(desOrgName);
        // carLicense is stored in lineNo and desOrgName in destination; the column names differ
        // from the argument names, so map UI values to columns from these lines.
        entity.setLineNo(carLicense);
        entity.setWaybillNo(wayBillNo);
        entity.setTransportTaskNo(transportTaskNo);

        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(wayBillNo));
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 卸车扫描
     */
    public static CarUnload getCarUnload(Context context, long time, String transportTaskNo, String wayBillNo, String carNo) {
        // Unload builder: it always inserts, and it stores carNo and the transport task number
        // with the waybill.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        CarUnloadDbEngine dbEngine = DbEngineUtils.getScanDbEngine(CarUnloadDbEngine.class);
        CarUnload entity = dbEngine.getNewEntity();

        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setCarNo(carNo);
        entity.setWaybillNo(wayBillNo);
        entity.setTransportTaskNo(transportTaskNo);

        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(wayBillNo));
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 施封扫描
     */
    public static CarLock getCarCarLock(Context context, long time, String transportTaskNo, String wayBillNo, String carNo, String leadSealingNo) {
        // Seal builder: it always inserts, and it adds the seal number (leadSealingNo) to the
        // unload-style fields.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        CarLockDbEngine dbEngine = DbEngineUtils.getScanDbEngine(CarLockDbEngine.class);
        CarLock entity = dbEngine.getNewEntity();

        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setCarNo(carNo);
        entity.setWaybillNo(wayBillNo);
        entity.setTransportTaskNo(transportTaskNo);
        entity.setLeadSealingNo(leadSealingNo);

        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(wayBillNo));
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 解封扫描
     */
    public static CarUnlock getCarUnlock(Context context, long time, String transportTaskNo, String wayBillNo, String carNo, String leadSealingNo) {
        // Unseal builder: it sets the same fields as getCarCarLock, one for one. The two differ
        // only in the engine, and so in the table and op code used.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        CarUnlockDbEngine dbEngine = DbEngineUtils.getScanDbEngine(CarUnlockDbEngine.class);
        CarUnlock entity = dbEngine.getNewEntity();

        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setCarNo(carNo);
        entity.setWaybillNo(wayBillNo);
        entity.setTransportTaskNo(transportTaskNo);
        entity.setLeadSealingNo(leadSealingNo);

        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(wayBillNo));
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 航空到件（包号）
     */
    public static AirBagArrive getArriveBag(Context context, long time, String waybillNo, String containerNo) {
        // Air bag arrival: it always inserts, and it accepts a waybill number, a container number
        // or both.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        AirBagArriveDbEngine dbEngine = DbEngineUtils.getScanDbEngine(AirBagArriveDbEngine.class);
        AirBagArrive entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());

        // Each number is optional; a null or empty one leaves its field unset.
        if (!TextUtils.isEmpty(waybillNo)) {
            entity.setWaybillNo(waybillNo);
            entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        }
        // This block runs after the waybill block. When both numbers are given, the type from
        // containerNo overwrites the one from waybillNo: with both non-empty, expType is the
        // containerNo's type. If both are empty, neither number nor expType is set and the row is
        // still inserted.
        if (!TextUtils.isEmpty(containerNo)) {
            entity.setContainerNo(containerNo);
            entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(containerNo));
        }
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 航空发件（包号）
     */
    public static AirBagSend getSendBag(Context context, long time, String waybillNo, String containerNo, String routerCode,
                                        String nextOrgName, String desOrgName) {
        // Air bag send: it follows the same optional-number rules as getArriveBag, then adds the
        // routing fields.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }

        AirBagSendDbEngine dbEngine = DbEngineUtils.getScanDbEngine(AirBagSendDbEngine.class);
        AirBagSend entity = dbEngine.getNewEntity();

        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());

        if (!TextUtils.isEmpty(waybillNo)) {
            entity.setWaybillNo(waybillNo);
            entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        }
        // As in getArriveBag, a non-empty containerNo decides expType even when waybillNo was also
        // given.
        if (!TextUtils.isEmpty(containerNo)) {
            entity.setContainerNo(containerNo);
            entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(containerNo));
        }
        // The route, next organisation and destination are stored whichever numbers were present.
        entity.setRouteCode(routerCode);
        entity.setNextOrgName(nextOrgName);
        entity.setDesOrgName(desOrgName);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 航空装包扫描
     */
    public static AirBagPack getAirLoadBag(Context context, long time, String wayBillNo, String routerCode,
                                           String nextOrgName, String desOrgName, String bagCode, String bagDesName, String goodsType) {
        // Air bag pack: it always inserts, and it has no duplicate check, unlike getAirBagHandle,
        // which sets the same fields.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        AirBagPackDbEngine dbEngine = DbEngineUtils.getScanDbEngine(AirBagPackDbEngine.class);
        AirBagPack entity = dbEngine.getNewEntity();

        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setGoodsType(goodsType);
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());

        entity.setWaybillNo(wayBillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(wayBillNo));

        entity.setRouteCode(routerCode);
        entity.setNextOrgName(nextOrgName);
        entity.setDesOrgName(desOrgName);
        // bagCode goes into containerNo, the same column that getArriveBag and getSendBag fill
        // from their containerNo argument.
        entity.setContainerNo(bagCode);
        entity.setBagDesName(bagDesName);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 航空包处理扫描
     */
    public static AirBagHandle getAirBagHandle(Context context, long time, String wayBillNo, String routerCode,
                                               String nextOrgName, String desOrgName, String bagCode, String bagDesName, String goodsType) {
        // Null user gives null before any duplicate check is made.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }

        AirBagHandleDbEngine dbEngine = DbEngineUtils.getScanDbEngine(AirBagHandleDbEngine.class);
        // The op code is read once and used both for the duplicate query and for the stored row,
        // so the check always matches the rows this method writes.
        String opCode = dbEngine.getOpCode();

        // 检查24小时内是否已扫描
        long before24Time = TimeSyncManager.getInstance(context).getBefore24Time();
        // The engine is asked about this op code and waybill since the time from getBefore24Time.
        // A hit returns null with nothing written, the same value as for a missing user. Example:
        // scanning one waybill twice within the window gives an entity the first time and null the
        // second.
        boolean isContain = dbEngine.contains(opCode, wayBillNo, before24Time);
        if (isContain) {
            return null;
        }

        // Reached only when no earlier scan was found. From here on the fields match getAirLoadBag
        // one for one.
        AirBagHandle entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setGoodsType(goodsType);
        entity.setUuid(get32UUID());
        entity.setOpCode(opCode);

        entity.setWaybillNo(wayBillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(wayBillNo));

        entity.setRouteCode(routerCode);
        entity.setNextOrgName(nextOrgName);
        entity.setDesOrgName(desOrgName);
        entity.setContainerNo(bagCode);
        entity.setBagDesName(bagDesName);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 陆运装包（包号）
     */
    public static BagPack getLoadBag(Context context, long time, String waybillNo, String nextOrgCode,
                                     String nextOrgName, String bagCode, String bagDesName) {
        // Land bag pack: it always inserts, and it has no duplicate check, unlike getBagSend,
        // which sets the same fields.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        BagPackDbEngine dbEngine = DbEngineUtils.getScanDbEngine(BagPackDbEngine.class);
        BagPack entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());

        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setNextOrgCode(nextOrgCode);
        entity.setNextOrgName(nextOrgName);
        // bagCode goes into containerNo and bagDesName into bagDesName, exactly as in getBagSend.
        entity.setContainerNo(bagCode);
        entity.setBagDesName(bagDesName);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * 陆运发件（包号）
     */
    public static BagSend getBagSend(Context context, long time, String waybillNo, String nextOrgCode,
                                     String nextOrgName, String bagCode, String bagDesName) {
        // Null user gives null before the engine is looked up or queried.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }

        BagSendDbEngine dbEngine = DbEngineUtils.getScanDbEngine(BagSendDbEngine.class);

        // 检查24小时内是否已扫描
        String opCode = dbEngine.getOpCode();
        long before24Time = TimeSyncManager.getInstance(context).getBefore24Time();
        // The duplicate check is keyed on waybillNo and the op code, not on bagCode. A second call
        // with the same waybillNo within the window returns null even if bagCode differs.
        boolean isContain = dbEngine.contains(opCode, waybillNo, before24Time);
        if (isContain) {
            return null;
        }

        // Reached only when the number was not found in the window; the entity is then built and
        // inserted with the op code used in the check.
        BagSend entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(opCode);

        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setNextOrgCode(nextOrgCode);
        entity.setNextOrgName(nextOrgName);
        entity.setContainerNo(bagCode);
        entity.setBagDesName(bagDesName);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * Builds an error-scan deletion record without checking for a signed-in user and without
     * inserting, so the caller must save it. The uuid and opCode come from the caller instead of
     * get32UUID() and the engine, and no org or user fields are set.
     */
    public static DeleteErrorScan getDeleteErrorScan(Context context, long time, String waybillNo, String uuid, String opCode, String opDescription) {
        DeleteErrorScanDbEngine dbEngine = DbEngineUtils.getScanDbEngine(DeleteErrorScanDbEngine.class);
        DeleteErrorScan entity = dbEngine.getNewEntity();
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(uuid);
        entity.setOpCode(opCode);
        entity.setWaybillNo(waybillNo);
        entity.setOpDescription(opDescription);
        // Every new deletion record starts with recover status "0".
        entity.setRecoverStatus("0");
        return entity;
    }

    /**
     * Always-insert overload: it forwards every argument with isInsert set to true.
     */
    public static CustomsReceive getCustomsReceive(Context context, long time, String waybillNo, String weight) {
        return getCustomsReceive(context, time, waybillNo, weight, true);
    }

    /**
     * 海关入账
     */
    public static CustomsReceive getCustomsReceive(Context context, long time, String waybillNo, String weight, boolean isInsert) {
        // Null user gives null; this builder reads more user fields than any other.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        CustomsReceiveDbEngine dbEngine = DbEngineUtils.getScanDbEngine(CustomsReceiveDbEngine.class);
        CustomsReceive entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        // Only this builder also copies the company name, mobile and city from the user onto the
        // record.
        entity.setOrgName(user.getCompanyName());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setMobile(user.getMobile());
        entity.setCity(user.getCity());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        // A scan role of "0" or "1" gives facility type "1"; any other role gives "2", and so does
        // a null role, because TextUtils.equals(null, "0") is false. Example: role "1" gives "1",
        // role "3" gives "2".
        if (TextUtils.equals(user.getScanRole(), "0")
                || TextUtils.equals(user.getScanRole(), "1")) {
            entity.setFacilityType("1");
        } else {
            entity.setFacilityType("2");
        }
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setWeight(weight);

        if (isInsert) {
            dbEngine.insert(entity);
        }
        return entity;
    }

    /**
     * Bill photo builder: it always inserts, and it stores the image url and type as passed, next
     * to the common fields and the waybill's derived type.
     */
    public static BottomSheetPhoto getBottomSheetPhoto(Context context, long time, String waybillNo, String imgUrl, String imgType) {
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        BottomSheetPhotoDbEngine dbEngine = DbEngineUtils.getScanDbEngine(BottomSheetPhotoDbEngine.class);
        BottomSheetPhoto entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("0");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));

        entity.setImgType(imgType);
        entity.setImgUrl(imgUrl);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * Seaport receive: it always inserts, and it starts with send status "1" where most builders
     * use "0". It adds carNo and weight as given.
     */
    public static SeaportReceive getSeaportReceive(Context context, long time, String waybillNo, String weight, String carNo) {
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        SeaportReceiveDbEngine dbEngine = DbEngineUtils.getScanDbEngine(SeaportReceiveDbEngine.class);
        SeaportReceive entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("1");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setCarNo(carNo);
        entity.setWeight(weight);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * Batch dispatch builder: it always inserts, starts with send status "1", and stores the bag
     * numbers as one string, exactly as passed.
     */
    public static BitchDispatch getBitchDispatch(Context context, long time, String bagNos, String bitchNo, String carNo) {
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        BitchDispatchDbEngine dbEngine = DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class);
        BitchDispatch entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("1");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        // The batch number is used as the waybill number too. No expType is set here, so the row
        // keeps whatever getNewEntity gave that field.
        entity.setWaybillNo(bitchNo);
        entity.setCarNo(carNo);
        entity.setBagNos(bagNos);
        entity.setBitchNo(bitchNo);
        // Every new batch starts in the engine's BITCH_STATUS_NO_LOAD_CAR state.
        entity.setBitchStatus(BitchDispatchDbEngine.BITCH_STATUS_NO_LOAD_CAR);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * Receive-scan variant without an isInsert flag: it always inserts, starts with send status
     * "1" and takes no separate weight argument.
     */
    public static EbayExpressReceive getEbayExpressReceive(Context context, String waybillNo, String goodsType, long time,
                                                           String inputWeight, String customCode, String empCode,
                                                           String empName) {
        User user = getLoginUser();
        if (user == null) {
            return null;
        }

        EbayExpressReceiveDbEngine dbEngine = DbEngineUtils.getScanDbEngine(EbayExpressReceiveDbEngine.class);
        EbayExpressReceive entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("1");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        // The upload time is stamped at build time with the same formatted text as opTime.
        entity.setUploadTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setInputWeight(inputWeight);
        // Both weight and inputWeight take inputWeight, so the two fields are equal on every row
        // this method makes.
        entity.setWeight(inputWeight);
        entity.setEmpCode(empCode);
        entity.setEmpName(empName);
        entity.setGoodsType(goodsType);
        entity.setCustomCode(customCode);
        dbEngine.insert(entity);

        return entity;
    }

    /**
     * ebay问题件扫描
     */
    public static EbayExpressIssue getEbayExpressIssue(Context context, String waybillNo, long time,
                                                       String issueType, String issueDescription) {
        // Issue-scan variant: unlike getExpressIssue it has no refId, image or feature list and no
        // isInsert flag. It always inserts, with send status "1" and an upload time.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }

        EbayExpressIssueDbEngine dbEngine = DbEngineUtils.getScanDbEngine(EbayExpressIssueDbEngine.class);
        EbayExpressIssue entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("1");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUploadTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setIssueType(issueType);
        entity.setIssueDescription(issueDescription);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * ebay陆运发件（包号）
     */
    public static EbayBagSend getEbayBagSend(Context context, long time, String waybillNo, String nextOrgCode,
                                             String nextOrgName, String bagCode) {
        // Bag-send variant: it has no duplicate check and no bag description, unlike getBagSend.
        // It always inserts, with send status "1" and an upload time.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        EbayBagSendDbEngine dbEngine = DbEngineUtils.getScanDbEngine(EbayBagSendDbEngine.class);
        EbayBagSend entity = dbEngine.getNewEntity();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("1");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUploadTime(getStringDate(time));
        entity.setUuid(get32UUID());
        entity.setOpCode(dbEngine.getOpCode());
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setNextOrgCode(nextOrgCode);
        entity.setNextOrgName(nextOrgName);
        entity.setContainerNo(bagCode);
        dbEngine.insert(entity);
        return entity;
    }

    /**
     * Builds a stage-join record with a plain constructor instead of an engine and never inserts
     * it, so saving it is the caller's job. Null user still gives null.
     */
    public static StageJoin getStageJoin(Context context, String waybillNo, long time, String empCode,
                                         String empName, String frequencyNo, String agentStationType,
                                         String agentStationCode, String agentStationBizCode, String agentStationDeliveryFlag) {
        User user = getLoginUser();
        if (user == null) {
            return null;
        }

        StageJoin entity = new StageJoin();
        entity.setOrgCode(user.getCompanyCode());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setScanRole(user.getScanRole());
        entity.setClientProgramRole(ClientProgramRole.getClientProgramRole(user));
        entity.setSendStatus("1");
        entity.setScanTime(time);
        entity.setOpTime(getStringDate(time));
        entity.setUuid(get32UUID());
        // With no engine to ask, the op code is a fixed literal, so every stage-join record built
        // here carries that same code.
        entity.setOpCode("720");
        entity.setWaybillNo(waybillNo);
        entity.setExpType(ScanRuleManager.getInstance().getExTypeFromCode(waybillNo));
        entity.setEmpCode(empCode);
        entity.setEmpName(empName);
        entity.setFrequencyNo(frequencyNo);
        // The four agent station fields are copied as given, with no check that they agree with
        // each other.
        entity.setAgentStationType(agentStationType);
        entity.setAgentStationCode(agentStationCode);
        entity.setAgentStationBizCode(agentStationBizCode);
        entity.setAgentStationDeliveryFlag(agentStationDeliveryFlag);
        return entity;
    }

    /**
     * 拦截件记录
     */
    public static InterceptExpressRecord getInterceptRecord(long time, String waybillNo, String remark) {
        // Intercept record builder: it takes no Context, and it uses the common db engine rather
        // than a scan engine.
        User user = getLoginUser();
        if (user == null) {
            return null;
        }

        InterceptExpressRecordDbEngine dbEngine =
                DbEngineUtils.getCommonDbEngine(InterceptExpressRecordDbEngine.class);
        // Created with a constructor rather than getNewEntity. It carries a single time field
        // instead of scanTime/opTime and gets no send status or roles.
        InterceptExpressRecord entity = new InterceptExpressRecord();
        entity.setOrgCode(user.getCompanyCode());
        entity.setOrgName(user.getCompanyName());
        entity.setUserCode(user.getCode());
        entity.setUserName(user.getRealName());
        entity.setTime(time);
        entity.setUuid(get32UUID());
        entity.setWaybillNo(waybillNo);
        entity.setRemark(remark);
        // Saved through replace, not insert, unlike every other builder in this class; the entity
        // is returned after the call.
        dbEngine.replace(entity);
        return entity;
    }

    /**
     * Every builder formats opTime (and upload time) through this method, so all records share one
     * date format.
     */
    public static String getStringDate(long currentTime) {
        return CommonTimeUtils.getStringDate(currentTime);
    }

    /**
     * Reads the current user from the LoginUserManager singleton on each call. A null result is
     * what makes the builders return null.
     */
    public static User getLoginUser() {
        return LoginUserManager.getInstance().getUser();
    }

    /**
     * randomUUID().toString() gives 36 characters with four hyphens, and removing them leaves 32
     * hex digits. For example, "123e4567-e89b-12d3-a456-426614174000" becomes
     * "123e4567e89b12d3a456426614174000". Each call gives a new value.
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
