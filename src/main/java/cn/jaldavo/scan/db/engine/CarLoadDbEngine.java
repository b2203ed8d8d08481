/*
 * Binds the shared scan-record engine to the CarLoad table and formats a stored scan for display.
 * The two update methods stamp a batch with upload time and send status after an upload and save
 * it in one transaction. getReqScanData builds a request from the pending rows of one user. The
 * detail view varies its fields with whether the record has a route code.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CarLoadDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CarLoad;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CarLoadDbEngine extends BaseScanDbEngine<CarLoad> {
    public CarLoadDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarLoad> ts, String loadTime) {
        // This overload has no failures to apply, so the whole batch becomes "1".
        for (CarLoad t : ts) {
            t.setSendStatus("1");
            t.setUploadTime(loadTime);
        }
        getDao().updateInTx(ts);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarLoad> ts, List<ErrorUploadData> error, String uploadTime) {
        // A record is marked "2" only when an error entry's uuid equals its own; matching is
        // linear over the error list for each record.
        for (CarLoad t : ts) {
            t.setUploadTime(uploadTime);
            t.setSendStatus("1");
            for (ErrorUploadData errorUploadData : error) {
                if (TextUtils.equals(t.getUuid(), errorUploadData.uuid)) {
                    t.setErrorDescription(errorUploadData.errorDescription);
                    t.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(ts);
    }

    @Override
    public ReqScanData getReqScanData() {
        CarLoad carLoad = getOneCanLoadData();
        // The request's org, user and role all come from one pending record, so rows from other
        // users wait for a later call.
        return carLoad != null ? new ReqScanData(carLoad.getOrgCode(), carLoad.getUserCode(), carLoad.getClientProgramRole(), getCanLoadData(carLoad.getUserCode(), 50)) : null;
    }

    @Override
    protected AbstractDao<CarLoad, String> getDao() {
        return getDaoSession().getCarLoadDao();
    }

    @Override
    public String getOpDescription() {
        return "装车";
    }

    @Override
    protected Property getScanTimeProperty() {
        return CarLoadDao.Properties.ScanTime;
    }

    @Override
    public CarLoad getNewEntity() {
        return new CarLoad();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // Returns an empty map for an unknown uuid. Insertion order of the LinkedHashMap is the
        // order the fields are shown.
        CarLoad t = load(uuid);
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        if (t != null) {
            dataMap.put("运单编号", t.getWaybillNo());
            dataMap.put("扫描类型", getOpDescription() + "扫描");
            dataMap.put("扫描员", t.getUserName());
            dataMap.put("车牌号", t.getLineNo());
            // isEmpty covers both null and "". Without a route code only the next stop is listed;
            // with one, route code, next stop and destination are all added.
            if (TextUtils.isEmpty(t.getRouteCode())) {
                dataMap.put("下一站", t.getNextOrgName());
            } else {
                dataMap.put("路由号", t.getRouteCode());
                dataMap.put("下一站", t.getNextOrgName());
                dataMap.put("目的地", t.getDestination());
            }
            dataMap.put("运输任务号", t.getTransportTaskNo());
            dataMap.put("扫描时间", t.getOpTime());
            dataMap.put("上传时间", t.getUploadTime());
            // Maps "0", "1" and "2" to not uploaded, success and failure; any other status, null
            // included, shows as empty.
            String status = t.getSendStatus();
            if (TextUtils.equals(status, "0")) {
                dataMap.put("上传结果", "未上传");
            } else if (TextUtils.equals(status, "1")) {
                dataMap.put("上传结果", "上传成功");
            } else if (TextUtils.equals(status, "2")) {
                dataMap.put("上传结果", "上传失败");
            } else {
                dataMap.put("上传结果", "");
            }
        }
        return dataMap;
    }

    @Override
    public String getUploadDescription(String opCode, CarLoad t) {
        return null;
    }

    @Override
    public String getOpCode() {
        return "231";
    }
}
