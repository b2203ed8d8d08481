/*
 * Supplies BaseScanDbEngine with the AirBagArrive DAO, its scan-time property, operation code,
 * description and fresh entities. After an upload, an updateScanDataStatusAndLoadTime overload
 * marks the rows and saves them in one transaction. getScanDataInfo turns one stored row into
 * ordered label-value pairs for display.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.AirBagArriveDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.AirBagArrive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * 类描述：到包数据库引擎操作类
 **/
public class AirBagArriveDbEngine extends BaseScanDbEngine<AirBagArrive> {

    @Override
    public String getOpDescription() {
        // Also reused by getScanDataInfo with 扫描 appended, giving 到包扫描 as the scan type.
        return "到包";
    }

    public AirBagArriveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<AirBagArrive> data, String uploadTime) {
        // Every row gets status "1", which getScanDataInfo shows as 上传成功 (upload succeeded), and
        // the same upload time.
        for (AirBagArrive scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<AirBagArrive> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Each row starts at "1" and becomes "2" (shown as 上传失败, upload failed) when any error
        // entry shares its uuid. With several matches, the last description wins. TextUtils.equals
        // treats two nulls as equal.
        for (AirBagArrive scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");
            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // The first uploadable row supplies org code, user code and client role, and its user code
        // (with 50) selects the rows sent. If there is no such row, the result is null.
        AirBagArrive canLoadData = getOneCanLoadData();
        return canLoadData != null ? new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50)) : null;
    }

    @Override
    public String getOpCode() {
        return "330";
    }

    @Override
    protected AbstractDao<AirBagArrive, String> getDao() {
        return getDaoSession().getAirBagArriveDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return AirBagArriveDao.Properties.ScanTime;
    }

    @Override
    public AirBagArrive getNewEntity() {
        return new AirBagArrive();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        AirBagArrive data = load(uuid);
        // Insertion order fixes the display order of the labels, and an unknown uuid returns an
        // empty map.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        if (data != null) {
            // The stored waybill number is listed under the 包号 label, and 提货员 and 提货时间 are always
            // empty.
            hashMap.put("包号", data.getWaybillNo());
            hashMap.put("扫描类型", getOpDescription() + "扫描");
            hashMap.put("扫描员", data.getUserName());
            hashMap.put("提货员", "");
            hashMap.put("提货时间", "");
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
                // Any other status, including null, shows an empty result.
                hashMap.put("上传结果", "");
            }
        }
        return hashMap;
    }

    @Override
    public String getUploadDescription(String opCode, AirBagArrive data) {
        // Always null here, whatever opCode is passed.
        return null;
    }
}
