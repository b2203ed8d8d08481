/*
 * Stores port pickup scan records through greenDAO by giving BaseScanDbEngine the SeaportReceive
 * DAO, its scan-time column, an operation code and a label. getReqScanData collects one user's
 * uploadable rows into a request. The update overloads store the given time as the upload time and
 * set sendStatus "1", or "2" with the server's message for rows whose uuid appears in the error
 * list. getUploadDescription names the scanning user. getScanDataInfo shows the vehicle number and
 * weight along with the upload result.
 */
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

public class SeaportReceiveDbEngine extends BaseScanDbEngine<SeaportReceive> {
    @Override
    public String getOpDescription() {
        return "口岸揽件";
    }

    public SeaportReceiveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<SeaportReceive> data, String checkTime) {
        for (SeaportReceive scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(checkTime);
        }
        // The batch is written in a single greenDAO transaction.
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<SeaportReceive> data, List<ErrorUploadData> errorData, String checkTime) {
        // Each row is set to "1" and then to "2" when an error entry has its uuid. For rows A and
        // B with an error only for A, the result is A="2" and B="1". The last matching entry's
        // description is the one kept.
        for (SeaportReceive scanData : data) {
            scanData.setUploadTime(checkTime);
            scanData.setSendStatus("1");
            for (ErrorUploadData errorUploadData : errorData) {
                if (TextUtils.equals(scanData.getUuid(), errorUploadData.uuid)) {
                    scanData.setErrorDescription(errorUploadData.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        SeaportReceive canLoadData = getOneCanLoadData();
        if (canLoadData == null) return null;
        // Returns null when no row is waiting. Otherwise org, user and role are read from the
        // single row found, and the batch is that user's rows, requested with 50 as the size.
        return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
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
    public String getUploadDescription(String opCode, SeaportReceive data) {
        // A null or empty user name becomes "", leaving only the prefix.
        return "业务员:" + (TextUtils.isEmpty(data.getUserName()) ? "" : data.getUserName());
    }

    @Override
    public SeaportReceive getNewEntity() {
        return new SeaportReceive();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // An unknown uuid yields an empty map. Labels appear in insertion order.
        SeaportReceive data = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (data != null) {
            map.put("运单", data.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", data.getUserName());
            map.put("车牌号", data.getCarNo());
            // "kg" is appended only to a non-empty weight: "20" becomes "20kg", while null or ""
            // becomes "".
            map.put("物品重量", TextUtils.isEmpty(data.getWeight()) ? "" : data.getWeight() + "kg");
            map.put("扫描时间", data.getOpTime());
            map.put("上传时间", data.getUploadTime());
            String sendStatus = data.getSendStatus();
            // The known statuses "0", "1" and "2" get their labels. Anything else, including null,
            // shows an empty result.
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
