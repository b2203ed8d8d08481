/*
 * Stores bag-dispatch scan records (BagSend, described as "装袋发件") in their own greenDAO table and
 * gives the shared scan flow its upload hooks. The code is the same as the bagging engine except
 * for the entity, the DAO and the op code. Pending records are gathered through getReqScanData,
 * and the update overloads then set send status "1" (uploaded) or "2" (rejected) plus an upload
 * time on each record. getScanDataInfo renders one record as ordered display pairs.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.BagSendDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.BagSend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class BagSendDbEngine extends BaseScanDbEngine<BagSend> {

    public BagSendDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpDescription() {
        return "装袋发件";
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<BagSend> data, String uploadTime) {
        // Sets status "1" and the upload time on each record, then persists the list in one
        // updateInTx transaction, so the rows are written together.
        for (BagSend scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }

        AbstractDao<BagSend, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<BagSend> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Each record gets the upload time and "1", then is compared with every errorData entry by
        // uuid. A match switches it to "2" and copies the error description. With several matches
        // the last one wins. Records with no match stay "1".
        for (BagSend scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");

            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }

        AbstractDao<BagSend, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // The first pending record decides the org code, user code and client role of the request.
        // The records sent are then fetched by that record's user code and 50.
        BagSend canLoadData = getOneCanLoadData();
        if (canLoadData != null) {
            return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                    canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
        }
        // Returned when getOneCanLoadData finds nothing.
        return null;
    }

    @Override
    public String getOpCode() {
        return "220";
    }

    @Override
    protected AbstractDao<BagSend, String> getDao() {
        return getDaoSession().getBagSendDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return BagSendDao.Properties.ScanTime;
    }

    @Override
    public BagSend getNewEntity() {
        return new BagSend();
    }

    @Override
    public Map<String, String> getScanDataInfo(String scanUuid) {
        BagSend bagSend = load(scanUuid);
        // Insertion-ordered map, so display order follows the put calls. A missing record gives an
        // empty map.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (bagSend != null) {
            map.put("运单号", bagSend.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", bagSend.getUserName());
            map.put("包号", bagSend.getContainerNo());
            map.put("包牌目的地", bagSend.getBagDesName());
            map.put("下一站", bagSend.getNextOrgName());
            map.put("扫描时间", bagSend.getOpTime());
            map.put("上传时间", bagSend.getUploadTime());
            // "0" not uploaded, "1" uploaded, "2" failed. Null or any other value maps to an empty
            // string.
            String sendStatus = bagSend.getSendStatus();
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
    public String getUploadDescription(String opCode, BagSend data) {
        // This engine provides no upload description and always returns null.
        return null;
    }

}
