/*
 * Supplies BaseScanDbEngine with the AirBagSend DAO, its scan-time property, operation code,
 * description and fresh entities. After an upload, an updateScanDataStatusAndLoadTime overload
 * stamps each row with a status and upload time, then saves them in one transaction.
 * getScanDataInfo turns the row for a uuid into ordered label-value pairs showing its route,
 * destination and next stop.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.AirBagSendDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.AirBagSend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * 描述	      发包数据库引擎操作类
 */
public class AirBagSendDbEngine extends BaseScanDbEngine<AirBagSend> {

    public AirBagSendDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpDescription() {
        // getScanDataInfo combines this text with 扫描 to give the scan type.
        return "发包";
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<AirBagSend> data, String uploadTime) {
        for (AirBagSend scanData : data) {
            // Every row becomes "1", displayed as 上传成功 (upload succeeded), with the same upload
            // time.
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<AirBagSend> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Each row is set to "1" and overridden to "2" (上传失败, upload failed), with the error
        // description, when any error entry matches its uuid. The last match wins, and null uuids
        // match each other under TextUtils.equals.
        for (AirBagSend scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");
            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }
        // All rows are saved in one transaction via updateInTx.
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // The first uploadable row gives the org code, user code and client role, and its user
        // code with 50 selects the rows to send. With no uploadable row, the result is null.
        AirBagSend canLoadData = getOneCanLoadData();
        return canLoadData != null ? new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50)) : null;
    }

    @Override
    public String getOpCode() {
        return "310";
    }

    @Override
    protected AbstractDao<AirBagSend, String> getDao() {
        return getDaoSession().getAirBagSendDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return AirBagSendDao.Properties.ScanTime;
    }

    @Override
    public AirBagSend getNewEntity() {
        return new AirBagSend();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        AirBagSend data = load(uuid);
        // LinkedHashMap keeps the puts in display order, and a missing row leaves the map empty.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        if (data != null) {
            // The stored waybill number is shown under the 包号 label.
            hashMap.put("包号", data.getWaybillNo());
            hashMap.put("扫描类型", getOpDescription() + "扫描");
            hashMap.put("扫描员", data.getUserName());
            hashMap.put("路由号", data.getRouteCode());
            hashMap.put("目的地", data.getDesOrgName());
            hashMap.put("下一站", data.getNextOrgName());
            hashMap.put("扫描时间", data.getOpTime());
            hashMap.put("上传时间", data.getUploadTime());
            String sendStatus = data.getSendStatus();
            if (TextUtils.equals(sendStatus, "0")) {
                hashMap.put("上传结果", "未上传");
            } else if (TextUtils.equals(sendStatus, "1")) {
                hashMap.put("上传结果", "上传成功");
            } else if (TextUtils.equals(sendStatus, "2")) {
                hashMap.put("上传结果", "上传失败");
            } else {
                // Statuses outside "0", "1" and "2", including null, display as empty.
                hashMap.put("上传结果", "");
            }
        }
        return hashMap;
    }

    @Override
    public String getUploadDescription(String opCode, AirBagSend data) {
        // Always null for this engine, regardless of arguments.
        return null;
    }
}
