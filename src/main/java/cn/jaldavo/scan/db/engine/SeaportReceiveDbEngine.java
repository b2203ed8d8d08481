package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.SeaportReceiveDao;
import cn.jaldavo.scan.db.table.SeaportReceive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * Scan engine for this operation. Its detail rows add a car number and a weight.
 */
public class SeaportReceiveDbEngine extends BaseScanDbEngine<SeaportReceive> {
    @Override
    public String getOpDescription() {
        return "口岸揽件";
    }

    public SeaportReceiveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    /**
     * checkTime is stored as the upload time. All records become "1" and are written in one
     * transaction.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<SeaportReceive> data, String checkTime) {
        for (SeaportReceive waybillNo : data) {
            waybillNo.setSendStatus("1");
            waybillNo.setUploadTime(checkTime);
        }
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<SeaportReceive> data, List<ErrorUploadData> errorData, String checkTime) {
        for (SeaportReceive waybillNo : data) {
            waybillNo.setUploadTime(checkTime);
            // Success is the default and is set before the error scan, so that a uuid found in
            // errorData ends at "2" with its description. The last duplicate wins.
            waybillNo.setSendStatus("1");
            for (ErrorUploadData errorUploadData : errorData) {
                if (TextUtils.equals(waybillNo.getUuid(), errorUploadData.uuid)) {
                    waybillNo.setErrorDescription(errorUploadData.errorDescription);
                    waybillNo.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // The first pending record supplies org, user and role, and up to 50 records for its user
        // code form the batch. Null means nothing is pending.
        SeaportReceive waybillNo = getOneCanLoadData();
        if (waybillNo == null) return null;
        return new ReqScanData(waybillNo.getOrgCode(), waybillNo.getUserCode(),
                waybillNo.getClientProgramRole(), getCanLoadData(waybillNo.getUserCode(), 50));
    }

    @Override
    public String getOpCode() {
        return "k_a_l_j";
    }

    @Override
    protected AbstractDao<SeaportReceive, String> getDao() {
        return getDaoSession().getSeaportReceiveDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return SeaportReceiveDao.Properties.ScanTime;
    }

    @Override
    public String getUploadDescription(String opCode, SeaportReceive waybillNo) {
        // The prefix is always present. An empty or null user name leaves it bare rather than
        // appending "null".
        return "业务员:" + (TextUtils.isEmpty(waybillNo.getUserName()) ? "" : waybillNo.getUserName());
    }

    @Override
    public SeaportReceive getNewEntity() {
        return new SeaportReceive();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        SeaportReceive waybillNo = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (waybillNo != null) {
            map.put("运单", waybillNo.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", waybillNo.getUserName());
            map.put("车牌号", waybillNo.getCarNo());
            // "kg" is added only to a non-empty weight, for example "20" gives "20kg".
            map.put("物品重量", TextUtils.isEmpty(waybillNo.getWeight()) ? "" : waybillNo.getWeight() + "kg");
            map.put("扫描时间", waybillNo.getOpTime());
            map.put("上传时间", waybillNo.getUploadTime());
            String sendStatus = waybillNo.getSendStatus();
            // Unknown or null statuses display "", while "0", "1" and "2" map to not uploaded,
            // success and failure.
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
