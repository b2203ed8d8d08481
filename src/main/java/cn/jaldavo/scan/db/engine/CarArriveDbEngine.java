/*
 * Binds the shared scan-record engine to the CarArrive table and adds a detail view for one stored
 * scan. Upload results flow back through the two update methods, which set upload time and send
 * status ("1" sent, "2" failed) and persist the batch in one transaction. getReqScanData groups
 * pending rows by the user of the first pending row. getScanDataInfo turns a stored record into
 * ordered label/value pairs for display.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CarArriveDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CarArrive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CarArriveDbEngine extends BaseScanDbEngine<CarArrive> {
    public CarArriveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarArrive> ts, String loadTime) {
        // Without an error list, the whole batch is recorded as sent at loadTime.
        for (CarArrive t : ts) {
            t.setSendStatus("1");
            t.setUploadTime(loadTime);
        }
        getDao().updateInTx(ts);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarArrive> ts, List<ErrorUploadData> error, String uploadTime) {
        // The error list is scanned once per record, so cost grows as records times errors. A
        // record whose uuid appears there ends as "2" with the server's error description;
        // otherwise it stays "1".
        for (CarArrive t : ts) {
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
        // A null result means no pending data, and callers get null rather than an empty request.
        CarArrive carArrive = getOneCanLoadData();
        return carArrive != null ? new ReqScanData(carArrive.getOrgCode(), carArrive.getUserCode(), carArrive.getClientProgramRole(), getCanLoadData(carArrive.getUserCode(), 50)) : null;
    }

    @Override
    protected AbstractDao<CarArrive, String> getDao() {
        return getDaoSession().getCarArriveDao();
    }

    @Override
    public String getOpDescription() {
        return "到车";
    }

    @Override
    protected Property getScanTimeProperty() {
        return CarArriveDao.Properties.ScanTime;
    }

    @Override
    public CarArrive getNewEntity() {
        return new CarArrive();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // An unknown uuid yields an empty map rather than null. LinkedHashMap keeps insertion
        // order, so the put order below is the display order.
        CarArrive t = load(uuid);
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        if (t != null) {
            dataMap.put("条码铅封", t.getWaybillNo());
            dataMap.put("扫描类型", getOpDescription() + "扫描");
            dataMap.put("扫描员", t.getUserName());
            dataMap.put("扫描时间", t.getOpTime());
            dataMap.put("上传时间", t.getUploadTime());
            // Status "0" shows as not uploaded, "1" as success and "2" as failure. Any other
            // value, including null, shows an empty result.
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
    public String getUploadDescription(String opCode, CarArrive t) {
        return null;
    }

    @Override
    public String getOpCode() {
        return "510";
    }
}
