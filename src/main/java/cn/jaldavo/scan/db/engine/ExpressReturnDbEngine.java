/*
 * Keeps one kind of scan record in a greenDAO table by handing BaseScanDbEngine the ExpressReturn
 * DAO, its scan-time column, an operation code and a label. getReqScanData builds an upload
 * request from rows that can still be uploaded. The two updateScanDataStatusAndLoadTime overloads
 * record the result: sendStatus "1" for accepted rows and "2" for rows named in the server's error
 * list. getScanDataInfo turns one stored row into ordered label/value pairs for display, with the
 * upload result derived from that same status.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.ExpressReturnDao;
import cn.jaldavo.scan.db.table.ExpressReturn;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class ExpressReturnDbEngine extends BaseScanDbEngine<ExpressReturn> {
    @Override
    public String getOpDescription() {
        return "退回件";
    }

    public ExpressReturnDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressReturn> data, String uploadTime) {
        for (ExpressReturn scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }
        // greenDAO writes the whole list in one transaction, so the batch is stored together
        // rather than row by row.
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressReturn> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Each row starts as "1" and is switched to "2", with the server's message, when any error
        // entry has the same uuid. For example, rows A and B with one error for B end as A="1" and
        // B="2". If several entries match, the last one's description stays. The check runs rows ×
        // errors comparisons.
        for (ExpressReturn scanData : data) {
            scanData.setUploadTime(uploadTime);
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
        ExpressReturn canLoadData = getOneCanLoadData();
        // With no uploadable row there is nothing to send, so null is returned. Otherwise org,
        // user and role come from that one row, and the batch is that user's uploadable rows
        // fetched with 50 as the size argument.
        if (canLoadData == null) return null;
        return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
    }

    @Override
    public String getOpCode() {
        return "411";
    }

    @Override
    protected AbstractDao<ExpressReturn, String> getDao() {
        return getDaoSession().getExpressReturnDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return ExpressReturnDao.Properties.ScanTime;
    }

    @Override
    public String getUploadDescription(String opCode, ExpressReturn data) {
        // This operation adds no extra upload description, so the result is null.
        return null;
    }

    @Override
    public ExpressReturn getNewEntity() {
        return new ExpressReturn();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // An unknown uuid yields an empty map, not null. LinkedHashMap keeps the labels in the
        // order they are put, which is the display order.
        ExpressReturn data = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (data != null) {
            map.put("运单编号", data.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", data.getUserName());
            map.put("扫描时间", data.getOpTime());
            map.put("上传时间", data.getUploadTime());
            String sendStatus = data.getSendStatus();
            // "0" means never uploaded, while "1" and "2" are the success and failure values
            // written by the update methods above. Null or any other value shows an empty result.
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
