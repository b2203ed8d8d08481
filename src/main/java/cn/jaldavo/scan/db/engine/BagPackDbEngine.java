/*
 * Stores bagging scan records (BagPack, described as "装袋") in a greenDAO table and plugs them into
 * the scan flow inherited from BaseScanDbEngine. getReqScanData collects pending records into a
 * ReqScanData. The two updateScanDataStatusAndLoadTime overloads then stamp each record with an
 * upload time and a send status, and write the batch back in one transaction. getScanDataInfo
 * turns one stored record into ordered label/value pairs that use the same status codes: "0" not
 * uploaded, "1" uploaded, "2" upload failed.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.BagPackDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.BagPack;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class BagPackDbEngine extends BaseScanDbEngine<BagPack> {

    public BagPackDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpDescription() {
        return "装袋";
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<BagPack> data, String uploadTime) {
        for (BagPack scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }

        AbstractDao<BagPack, String> bagPackDao = getDao();
        bagPackDao.updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<BagPack> data, List<ErrorUploadData> errorData, String uploadTime) {
        for (BagPack scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");

            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }

        AbstractDao<BagPack, String> bagPackDao = getDao();
        bagPackDao.updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // Takes one pending record from the inherited getOneCanLoadData. Its org code, user code
        // and client role fill the request, and the record list is fetched with that same user
        // code and 50.
        BagPack canLoadData = getOneCanLoadData();
        if (canLoadData != null) {
            return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                    canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
        }
        // Reached only when getOneCanLoadData returned no record.
        return null;
    }

    @Override
    public String getOpCode() {
        return "221";
    }

    @Override
    protected AbstractDao<BagPack, String> getDao() {
        return getDaoSession().getBagPackDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return BagPackDao.Properties.ScanTime;
    }

    @Override
    public BagPack getNewEntity() {
        return new BagPack();
    }

    @Override
    public Map<String, String> getScanDataInfo(String scanUuid) {
        BagPack bagPack = load(scanUuid);
        // LinkedHashMap keeps insertion order, so the labels come out in the order they are put
        // below. An unknown uuid yields an empty map, not null.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (bagPack != null) {
            map.put("运单号", bagPack.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", bagPack.getUserName());
            map.put("包号", bagPack.getContainerNo());
            map.put("包牌目的地", bagPack.getBagDesName());
            map.put("下一站", bagPack.getNextOrgName());
            map.put("扫描时间", bagPack.getOpTime());
            map.put("上传时间", bagPack.getUploadTime());
            // These codes match those written by the update methods. A null or unrecognised status
            // shows as an empty string.
            String sendStatus = bagPack.getSendStatus();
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

    @Override
    public String getUploadDescription(String opCode, BagPack data) {
        // Always null for this engine.
        return null;
    }
}
