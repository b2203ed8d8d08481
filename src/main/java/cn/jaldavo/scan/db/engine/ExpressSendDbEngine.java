/*
 * Stores dispatch scan records through greenDAO by supplying BaseScanDbEngine with the ExpressSend
 * DAO, its scan-time column, an operation code and a label. getReqScanData gathers one user's
 * uploadable rows into a request. The update overloads then mark each row "1" (accepted) or "2"
 * (rejected, with the server's message). getUploadDescription adds the next station's name to an
 * upload. getScanDataInfo renders one row, showing either the route code or the next station, plus
 * weight, goods type and upload result.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.ExpressSendDao;
import cn.jaldavo.scan.db.table.ExpressSend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class ExpressSendDbEngine extends BaseScanDbEngine<ExpressSend> {
    @Override
    public String getOpDescription() {
        return "发件";
    }

    public ExpressSendDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressSend> data, String uploadTime) {
        for (ExpressSend scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }
        // All rows are updated in one greenDAO transaction rather than one write per row.
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressSend> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Every row is first marked "1", then flipped to "2" when an error entry carries the same
        // uuid. A later matching entry overwrites an earlier description. Rows with no matching
        // entry stay "1".
        for (ExpressSend scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");
            for (ErrorUploadData errorUploadData : errorData) {
                if (TextUtils.equals(scanData.getUuid(), errorUploadData.uuid)) {
                    scanData.setErrorDescription(errorUploadData.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        ExpressSend canLoadData = getOneCanLoadData();
        if (canLoadData == null) return null;
        // A null return means no row is waiting. The request's org, user and role are taken from
        // the single row found, and the batch comes from getCanLoadData for that user with 50 as
        // the size.
        return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
    }

    @Override
    public String getOpCode() {
        return "210";
    }

    @Override
    protected AbstractDao<ExpressSend, String> getDao() {
        return getDaoSession().getExpressSendDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return ExpressSendDao.Properties.ScanTime;
    }

    @Override
    public String getUploadDescription(String opCode, ExpressSend data) {
        // A null or empty next-station name becomes "", so the result is just the prefix and never
        // contains "null".
        return "下一站:" + (TextUtils.isEmpty(data.getNextOrgName()) ? "" : data.getNextOrgName());
    }

    @Override
    public ExpressSend getNewEntity() {
        return new ExpressSend();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // An unknown uuid gives an empty map. Insertion order is kept for display.
        ExpressSend data = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (data != null) {
            map.put("运单编号", data.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", data.getUserName());
            // Only one of the two is shown. An empty route code falls back to the next station's
            // name, and a route code such as "R12" hides the next station.
            if (TextUtils.isEmpty(data.getRouteCode())) {
                map.put("下一站", data.getNextOrgName());
            } else {
                map.put("路由号", data.getRouteCode());
            }
            // The unit is appended only to a non-empty weight: "1.5" shows as "1.5kg", while null
            // or "" shows as "".
            map.put("物品重量", TextUtils.isEmpty(data.getInputWeight()) ? "" : data.getInputWeight() + "kg");
            if (TextUtils.isEmpty(data.getGoodsType())) {
                map.put("物品类型", "");
            } else {
                // Only the exact code "0001" gets the first label. Every other non-empty code gets
                // the second label, and an empty code shows nothing.
                map.put("物品类型", TextUtils.equals(data.getGoodsType(), "0001") ? "货样" : "非货样");
            }


            map.put("扫描时间", data.getOpTime());
            map.put("上传时间", data.getUploadTime());
            String sendStatus = data.getSendStatus();
            // The three known status values map to the never-uploaded, success and failure labels.
            // Anything else, including null, maps to "".
            if (TextUtils.equals(sendStatus, "0")) {
                map.put("上传结果", "未上传");
            } else if (TextUtils.equals(sendStatus, "1")) {
                map.put("上传结果", "上传成功");
            } else if (TextUtils.equals(sendStatus, "2")) {
                map.put("上传结果", "上传失败");
            } else {
                map.put("上传结果", "");
            }
        }
        return map;
    }
}
