/*
 * Static helpers that map op codes to ScanDataEnum constants and their engines, pick an uploader
 * for an engine, and add up pending or failed record counts across tables. The four count methods
 * share one filter: tables whose constant is not auto-upload are skipped, and AIR_BAG_HANDLE and
 * BAG_SEND are skipped even though both are auto. searchByWaybillNo collects matching unsent or
 * failed rows from each op code it is given.
 */
package cn.jaldavo.appbase.data.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.data.upload.engine.CustomsReceiveUpload;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.CustomsReceiveDbEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理各种数据上传工厂类
 */
public class UploadFactory {

    /**
     * Returns null for an op code that no constant uses, instead of throwing.
     */
    public static IScanDataEngine getScanDataEngine(Context context, String opCode) {
        ScanDataEnum scanDataEnum = getScanDataEnum(opCode);
        return scanDataEnum != null ? scanDataEnum.getScanDataEngine(context) : null;
    }

    /**
     * Linear scan over all constants; no constant has a null op code, so null input gives null.
     */
    public static ScanDataEnum getScanDataEnum(String opCode) {
        ScanDataEnum e = null, ts[] = ScanDataEnum.values();
        for (ScanDataEnum t : ts) {
            if (TextUtils.equals(opCode, t.getOpCode())) {
                e = t;
                break;
            }
        }
        return e;
    }

    /**
     * 获取本地表总未上传数量
     */
    public static long getNoLoadCount(Context context) {
        long count = 0L;
        for (ScanDataEnum sde : ScanDataEnum.values()) {
            // Example: if EXPRESS_SEND holds 3 unsent rows and BAG_SEND holds 5, the result is 3,
            // because BAG_SEND is excluded.
            if (sde != ScanDataEnum.AIR_BAG_HANDLE && sde != ScanDataEnum.BAG_SEND && sde.isAuto()) {
                count += sde.getScanDataEngine(context).getNoUploadCount();
            }
        }
        return count;
    }

    /**
     * 获取本地表总上传失败数量
     */
    public static long getLoadErrorCount(Context context) {
        long count = 0L;
        for (ScanDataEnum sde : ScanDataEnum.values()) {
            //不统计航空包操作和发包表
            if (sde != ScanDataEnum.AIR_BAG_HANDLE && sde != ScanDataEnum.BAG_SEND && sde.isAuto()) {
                count += sde.getScanDataEngine(context).getLoadErrorCount();
            }
        }
        return count;
    }

    /**
     * 获取本地某用户总未上传数量
     *
     * @param userCode 用户
     */
    public static long getNoLoadCount(Context context, String userCode) {
        long count = 0L;
        for (ScanDataEnum sde : ScanDataEnum.values()) {
            //不统计航空包操作和发包表
            if (sde != ScanDataEnum.AIR_BAG_HANDLE && sde != ScanDataEnum.BAG_SEND && sde.isAuto()) {
                count += sde.getScanDataEngine(context).getNoUploadCount(userCode);
            }
        }
        return count;
    }

    /**
     * 获取本地某用户总上传失败数量
     *
     * @param userCode 用户
     */
    public static long getLoadErrorCount(Context context, String userCode) {
        long count = 0L;
        for (ScanDataEnum sde : ScanDataEnum.values()) {
            if (sde != ScanDataEnum.AIR_BAG_HANDLE && sde != ScanDataEnum.BAG_SEND && sde.isAuto()) {
                count += sde.getScanDataEngine(context).getLoadErrorCount(userCode);
            }
        }
        return count;
    }

    public static IScanDataLoad getScanDataLoadEngine(Context context, IScanDataEngine engine) {
        IScanDataLoad load;
        // Only the customs-receive engine gets its own uploader, chosen by the engine's runtime
        // type rather than by op code.
        if (engine instanceof CustomsReceiveDbEngine) {
            load = new CustomsReceiveUpload(context, engine);
        } else {
            //其余表使用通用上传
            load = new CommonScanDataUpload(context, engine);
        }
        return load;
    }

    /**
     * 查询库里相关表 是否有该数据（未上传或上传失败）
     *
     * @param waybillNo 运单号
     */
    public static List searchByWaybillNo(Context context, String[] opCodes, String waybillNo) {
        List list = new ArrayList();
        List data;
        IScanDataEngine engine;

        for (String opCode : opCodes) {
            engine = UploadFactory.getScanDataEngine(context, opCode);
            // Precondition: each op code must map to a constant, since an unknown one yields a
            // null engine here.
            data = engine.searchNoAndErrorByWaybillNo(waybillNo);
            // Null or empty results are skipped; rows are appended in op code order, and
            // duplicates across tables are kept.
            if (data != null && !data.isEmpty()) {
                list.addAll(data);
            }
        }

        return list;
    }
}
