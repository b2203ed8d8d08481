/*
 * Binds the shared scan-record engine to the CarLock table and can describe one stored lock scan
 * for display. After an upload, the update methods set each record's upload time and send status
 * ("1" sent, "2" failed by uuid match) and save the list in one transaction. getReqScanData
 * assembles the next request from one user's pending rows. getScanDataInfo lists waybill, scanner,
 * plate, task number, times and upload result.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CarLockDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CarLock;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CarLockDbEngine extends BaseScanDbEngine<CarLock> {
    public CarLockDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarLock> ts, String loadTime) {
        // All records become "1" with the same upload time when no per-record errors are given.
        for (CarLock t : ts) {
            t.setSendStatus("1");
            t.setUploadTime(loadTime);
        }
        getDao().updateInTx(ts);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarLock> ts, List<ErrorUploadData> error, String uploadTime) {
        // Starting every record at "1" and overriding it means a record not named in the error
        // list is counted as sent. Example: records a, b with one error for b leaves a as "1" and
        // b as "2".
        for (CarLock t : ts) {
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
        // Null when nothing is pending; otherwise the request carries that record's org, user and
        // role plus the user's pending list fetched with 50.
        CarLock carLock = getOneCanLoadData();
        return carLock != null ? new ReqScanData(carLock.getOrgCode(), carLock.getUserCode(), carLock.getClientProgramRole(), getCanLoadData(carLock.getUserCode(), 50)) : null;
    }

    @Override
    protected AbstractDao<CarLock, String> getDao() {
        return getDaoSession().getCarLockDao();
    }

    @Override
    public String getOpDescription() {
        return "锁车";
    }

    @Override
    protected Property getScanTimeProperty() {
        return CarLockDao.Properties.ScanTime;
    }

    @Override
    public CarLock getNewEntity() {
        return new CarLock();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // A missing record gives an empty, not null, map; field order follows the puts below.
        CarLock t = load(uuid);
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        if (t != null) {
            dataMap.put("运单编号", t.getWaybillNo());
            dataMap.put("扫描类型", getOpDescription() + "扫描");
            dataMap.put("扫描员", t.getUserName());
            // The plate entry is read from the car number field of the record.
            dataMap.put("车牌号", t.getCarNo());
            dataMap.put("运输任务号", t.getTransportTaskNo());
            dataMap.put("扫描时间", t.getOpTime());
            dataMap.put("上传时间", t.getUploadTime());
            // Unrecognised status values, including null, fall through to an empty upload-result
            // text.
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
    public String getUploadDescription(String opCode, CarLock t) {
        return null;
    }

    @Override
    public String getOpCode() {
        return "512";
    }
}
