/*
 * Binds the shared scan-record engine to the CarSend table, where the vehicle id is the key used
 * in lookups. As in the other engines, upload results are written back through the two update
 * methods and getReqScanData builds the next request. The class also overrides the duplicate
 * checks: contains and queryContains match rows by vehicle id and scan time instead of by the key
 * column the base engine would use. opCode is accepted by these checks but never read.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CarSendDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CarSend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CarSendDbEngine extends BaseScanDbEngine<CarSend> {
    public CarSendDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarSend> ts, String loadTime) {
        // Without error data, every record in the batch is saved as "1" at loadTime.
        for (CarSend t : ts) {
            t.setSendStatus("1");
            t.setUploadTime(loadTime);
        }
        getDao().updateInTx(ts);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarSend> ts, List<ErrorUploadData> error, String uploadTime) {
        // A record ends as "2" with an error description when its uuid appears in the error list;
        // all others stay "1". Duplicate uuids in the list leave the last description.
        for (CarSend t : ts) {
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
        CarSend carSend = getOneCanLoadData();
        // The first pending record supplies org, user and role, and only that user's pending rows
        // go into the request, fetched with 50.
        return carSend != null ? new ReqScanData(carSend.getOrgCode(), carSend.getUserCode(), carSend.getClientProgramRole(), getCanLoadData(carSend.getUserCode(), 50)) : null;
    }

    @Override
    protected AbstractDao<CarSend, String> getDao() {
        return getDaoSession().getCarSendDao();
    }

    @Override
    public String getOpDescription() {
        return "发车";
    }

    @Override
    protected Property getScanTimeProperty() {
        return CarSendDao.Properties.ScanTime;
    }

    @Override
    public CarSend getNewEntity() {
        return new CarSend();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // An unknown uuid yields an empty map; the LinkedHashMap keeps fields in put order for
        // display.
        CarSend t = load(uuid);
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        if (t != null) {
            dataMap.put("车牌号", t.getVehicleId());
            dataMap.put("扫描类型", getOpDescription() + "扫描");
            dataMap.put("扫描员", t.getUserName());
            // The type name is added only when the effective type code is non-empty, so a record
            // without a type omits the row entirely.
            if (!TextUtils.isEmpty(t.getEffectiveType())) {
                dataMap.put("快件类型", t.getEffectiveTypeName());
            }
            dataMap.put("下一站", t.getNextOrgName());
            dataMap.put("扫描时间", t.getOpTime());
            dataMap.put("上传时间", t.getUploadTime());
            // "0", "1" and "2" map to not uploaded, success and failure; any other value shows
            // blank.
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
    public String getUploadDescription(String opCode, CarSend t) {
        return null;
    }

    @Override
    public String getOpCode() {
        return "240";
    }

    @Override
    public boolean contains(String opCode, String keyValue, long currentTime) {
        return getDao().queryBuilder().
                where(CarSendDao.Properties.VehicleId.eq(keyValue),
                        new WhereCondition.StringCondition("SCAN_TIME > '" + currentTime + "'")
                ).count() > 0;
    }

    @Override
    public boolean contains(String opCode, String keyValue, long startTime, long endTime) {
        return getDao().queryBuilder().
                where(CarSendDao.Properties.VehicleId.eq(keyValue),
                        this.getScanTimeProperty().between(startTime, endTime)
                ).count() > 0;
    }

    @Override
    public List<CarSend> queryContains(String opCode, String keyValue, long currentTime) {
        QueryBuilder<CarSend> builder = getDao().queryBuilder()
                .where(CarSendDao.Properties.VehicleId.eq(keyValue),
                        new WhereCondition.StringCondition("SCAN_TIME > '" + currentTime + "'")
                ).orderDesc(CarSendDao.Properties.ScanTime);
        return builder.build().list();
    }
}
