/*
 * Keeps unlock scans ("解锁", op code "513") in the CarUnlock greenDAO table through the shared scan
 * engine, which takes its DAO, scan-time column and new entities from the overrides here. An
 * upload result is written back by one of the two update methods as an upload time plus a send
 * status. getScanDataInfo shows that status as a label. getReqScanData assembles the next upload
 * request from getOneCanLoadData and getCanLoadData.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CarUnlockDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CarUnlock;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CarUnlockDbEngine extends BaseScanDbEngine<CarUnlock> {

    public CarUnlockDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpCode() {
        return "513";
    }

    @Override
    public String getOpDescription() {
        return "解锁";
    }

    @Override
    protected AbstractDao<CarUnlock, String> getDao() {
        return getDaoSession().getCarUnlockDao();
    }


    @Override
    public CarUnlock getNewEntity() {
        return new CarUnlock();
    }

    @Override
    public String getUploadDescription(String opCode, CarUnlock data) {
        return null;
    }

    /**
     * Sets status "1" and the upload time on every record, then writes the list back in a single
     * greenDAO transaction.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<CarUnlock> data, String uploadTime) {
        for (CarUnlock carUnlock : data) {
            carUnlock.setSendStatus("1");
            carUnlock.setUploadTime(uploadTime);
        }
        getDao().updateInTx(data);
    }

    /**
     * Status "1" is set before the inner loop so that a matching errorData uuid can replace it
     * with "2" plus that entry's description, and with several matches the last one wins. Example:
     * for records A and B with an error entry for A only, A ends as "2" and B as "1", and both
     * keep the same upload time.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<CarUnlock> data, List<ErrorUploadData> errorData, String uploadTime) {
        for (CarUnlock carUnlock : data) {
            carUnlock.setUploadTime(uploadTime);
            carUnlock.setSendStatus("1");
            for (ErrorUploadData errorDatum : errorData) {
                if (TextUtils.equals(carUnlock.getUuid(), errorDatum.uuid)) {
                    carUnlock.setErrorDescription(errorDatum.errorDescription);
                    carUnlock.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);
    }

    /**
     * Null when no record is found. Otherwise the request takes org code, user code and role from
     * that record, and getCanLoadData is called with its user code and 50.
     */
    @Override
    public ReqScanData getReqScanData() {
        ReqScanData reqScanData = null;
        CarUnlock oneCanLoadData = getOneCanLoadData();
        //获取上传的
        if (oneCanLoadData != null) {
            reqScanData = new ReqScanData(oneCanLoadData.getOrgCode(), oneCanLoadData.getUserCode(),
                    oneCanLoadData.getClientProgramRole(), getCanLoadData(oneCanLoadData.getUserCode(), 50));
        }
        return reqScanData;
    }

    @Override
    protected Property getScanTimeProperty() {
        return CarUnlockDao.Properties.ScanTime;
    }

    /**
     * Returns an empty map for an unknown uuid, and the insertion-ordered map fixes the row order.
     */
    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        CarUnlock carUnlock = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (carUnlock != null) {
            map.put("运单编号", carUnlock.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", carUnlock.getUserName());
            map.put("车牌号", carUnlock.getCarNo());
            map.put("运输任务号", carUnlock.getTransportTaskNo());
            map.put("扫描时间", carUnlock.getOpTime());
            map.put("上传时间", carUnlock.getUploadTime());
            // "0", "1" and "2" map to not uploaded, upload succeeded and upload failed; anything
            // else, null included, gives an empty label.
            String sendStatus = carUnlock.getSendStatus();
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
