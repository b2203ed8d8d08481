/*
 * Supplies BaseScanDbEngine with the AirBagPack DAO, its scan-time property, operation code,
 * description and fresh entities. Once a batch is uploaded, an updateScanDataStatusAndLoadTime
 * overload records the outcome on each row and saves the list in one transaction. getScanDataInfo
 * looks a row up by uuid and lays out its waybill, bag, route and destination fields as ordered
 * label-value pairs.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.AirBagPackDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.AirBagPack;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * 描述	      装包数据库引擎操作类
 */
public class AirBagPackDbEngine extends BaseScanDbEngine<AirBagPack> {

    public AirBagPackDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpDescription() {
        // getScanDataInfo appends 扫描 to this text for its scan-type value.
        return "装包";
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<AirBagPack> data, String uploadTime) {
        for (AirBagPack scanData : data) {
            // All rows are given status "1", later displayed as 上传成功 (upload succeeded), plus the
            // shared upload time.
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<AirBagPack> data, List<ErrorUploadData> errorData, String uploadTime) {
        // A row stays "1" unless an error entry carries its uuid; then it becomes "2" (上传失败,
        // upload failed) and takes that entry's description, with the last match winning.
        // TextUtils.equals also matches two null uuids.
        for (AirBagPack scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");
            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }
        // The updates are written together in one transaction.
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // The first uploadable row's org code, user code and client role fill the request, and
        // that user code with 50 picks the rows. If no row qualifies, the result is null.
        AirBagPack canLoadData = getOneCanLoadData();
        return canLoadData != null ? new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50)) : null;
    }

    @Override
    public String getOpCode() {
        return "321";
    }

    @Override
    protected AbstractDao<AirBagPack, String> getDao() {
        return getDaoSession().getAirBagPackDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return AirBagPackDao.Properties.ScanTime;
    }

    @Override
    public AirBagPack getNewEntity() {
        return new AirBagPack();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        AirBagPack data = load(uuid);
        // Entries display in the order they are put, and a uuid with no row yields an empty map.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        if (data != null) {
            hashMap.put("运单号", data.getWaybillNo());
            hashMap.put("扫描类型", getOpDescription() + "扫描");
            hashMap.put("扫描员", data.getUserName());
            // The bag number here is the container field; the waybill number is listed separately
            // above.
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
                // Unknown or null statuses show an empty upload result.
                hashMap.put("上传结果", "");
            }
        }
        return hashMap;
    }

    @Override
    public String getUploadDescription(String opCode, AirBagPack data) {
        // No upload description for this engine: the result is always null.
        return null;
    }
}
