/*
 * Supplies BaseScanDbEngine with the AirBagHandle DAO, its scan-time property, operation code,
 * description and fresh entities. After an upload, an updateScanDataStatusAndLoadTime overload
 * sets each row's status and upload time, then saves the list in one transaction. getScanDataInfo
 * renders one stored row, including its bag, route and destination fields, as ordered label-value
 * pairs.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.AirBagHandleDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.AirBagHandle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * 类描述：装包发件数据库引擎操作类
 **/
public class AirBagHandleDbEngine extends BaseScanDbEngine<AirBagHandle> {

    public AirBagHandleDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpDescription() {
        // Also used by getScanDataInfo, which appends 扫描 to form the scan-type value.
        return "装包发件";
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<AirBagHandle> data, String uploadTime) {
        for (AirBagHandle scanData : data) {
            // Every row is marked "1", shown later as 上传成功 (upload succeeded), with one shared
            // upload time.
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<AirBagHandle> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Rows default to "1" and switch to "2" (上传失败, upload failed) with the error's description
        // when an error entry has the same uuid. The last matching entry's description wins, and
        // two null uuids count as equal under TextUtils.equals.
        for (AirBagHandle scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");
            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }
        // updateInTx saves the whole list in a single transaction.
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // The first uploadable row provides the org code, user code and client role, and its user
        // code plus 50 select the rows included. With no uploadable row, the result is null.
        AirBagHandle canLoadData = getOneCanLoadData();
        return canLoadData != null ? new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50)) : null;
    }

    @Override
    public String getOpCode() {
        return "320";
    }

    @Override
    protected AbstractDao<AirBagHandle, String> getDao() {
        return getDaoSession().getAirBagHandleDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return AirBagHandleDao.Properties.ScanTime;
    }

    @Override
    public AirBagHandle getNewEntity() {
        return new AirBagHandle();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        AirBagHandle data = load(uuid);
        // LinkedHashMap preserves the order of the puts below for display, and an unknown uuid
        // gives an empty map.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        if (data != null) {
            hashMap.put("运单号", data.getWaybillNo());
            hashMap.put("扫描类型", getOpDescription() + "扫描");
            hashMap.put("扫描员", data.getUserName());
            // The bag number comes from the container field, not from the waybill number listed
            // above it.
            hashMap.put("包号", data.getContainerNo());
            hashMap.put("包牌目的地", data.getBagDesName());
            hashMap.put("路由号", data.getRouteCode());
            hashMap.put("下一站", data.getNextOrgName());
            hashMap.put("目的地", data.getDesOrgName());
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
                // A status other than "0", "1" or "2", including null, shows as empty.
                hashMap.put("上传结果", "");
            }
        }
        return hashMap;
    }

    @Override
    public String getUploadDescription(String opCode, AirBagHandle data) {
        // This engine always returns null, ignoring both arguments.
        return null;
    }
}
