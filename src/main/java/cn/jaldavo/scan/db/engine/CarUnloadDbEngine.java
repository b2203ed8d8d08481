/*
 * Keeps unloading scans ("卸车", op code "511") in the CarUnload greenDAO table through the shared
 * scan engine, which takes its DAO, scan-time column and new entities from the overrides here.
 * After an upload, one of the two update methods stamps the batch with the upload time and a send
 * status. getScanDataInfo later turns that status back into a label. getReqScanData builds the
 * next upload request from getOneCanLoadData and getCanLoadData.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CarUnloadDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CarUnload;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CarUnloadDbEngine extends BaseScanDbEngine<CarUnload> {

    public CarUnloadDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpCode() {
        return "511";
    }

    @Override
    public String getOpDescription() {
        return "卸车";
    }

    @Override
    protected AbstractDao<CarUnload, String> getDao() {
        return getDaoSession().getCarUnloadDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return CarUnloadDao.Properties.ScanTime;
    }

    @Override
    public CarUnload getNewEntity() {
        return new CarUnload();
    }

    @Override
    public String getUploadDescription(String opCode, CarUnload data) {
        return null;
    }

    /**
     * Sets status "1" and the upload time on every record in the batch, then saves the whole list
     * in one greenDAO transaction.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<CarUnload> data, String uploadTime) {
        for (CarUnload carUnload : data) {
            carUnload.setSendStatus("1");
            carUnload.setUploadTime(uploadTime);
        }
        getDao().updateInTx(data);
    }

    /**
     * Every record first gets status "1". An errorData entry with an equal uuid then overrides it
     * with "2" and that entry's error text, and if several entries match, the last one wins.
     * Example: for records A and B with one error entry for B, A ends as "1" and B as "2".
     * TextUtils.equals also counts two null uuids as equal.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<CarUnload> data, List<ErrorUploadData> errorData, String uploadTime) {
        for (CarUnload carUnload : data) {
            carUnload.setUploadTime(uploadTime);
            carUnload.setSendStatus("1");
            for (ErrorUploadData errorDatum : errorData) {
                if (TextUtils.equals(carUnload.getUuid(), errorDatum.uuid)) {
                    carUnload.setErrorDescription(errorDatum.errorDescription);
                    carUnload.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);

    }

    /**
     * Gives null when getOneCanLoadData finds nothing. Otherwise that record's org code, user code
     * and role head the request, and its records come from getCanLoadData for the same user code
     * with 50.
     */
    @Override
    public ReqScanData getReqScanData() {
        ReqScanData reqScanData = null;
        //获取上传的
        CarUnload oneCanLoadData = getOneCanLoadData();
        if (oneCanLoadData != null) {
            reqScanData = new ReqScanData(oneCanLoadData.getOrgCode(), oneCanLoadData.getUserCode(),
                    oneCanLoadData.getClientProgramRole(), getCanLoadData(oneCanLoadData.getUserCode(), 50));
        }
        return reqScanData;
    }


    /**
     * An unknown uuid gives an empty map, and LinkedHashMap keeps the rows in the order they are
     * put.
     */
    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        CarUnload carUnload = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (carUnload != null) {
            map.put("运单编号", carUnload.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", carUnload.getUserName());
            map.put("车牌号", carUnload.getCarNo());
            map.put("运输任务号", carUnload.getTransportTaskNo());
            map.put("扫描时间", carUnload.getOpTime());
            map.put("上传时间", carUnload.getUploadTime());
            // Status "0", "1" and "2" become not uploaded, upload succeeded and upload failed;
            // null or any other value leaves the label empty.
            String sendStatus = carUnload.getSendStatus();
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
