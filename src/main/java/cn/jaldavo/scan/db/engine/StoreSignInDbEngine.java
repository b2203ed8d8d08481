/*
 * Stores store-collection scan records through greenDAO by supplying BaseScanDbEngine with the
 * StoreSignIn DAO, its scan-time column, an operation code and a label. getReqScanData builds an
 * upload request from one user's waiting rows. The two update overloads mark rows "1" on
 * acceptance or "2", with the server's message, when the error list names their uuid.
 * getScanDataInfo displays the store's name, address and phone, the receiver's phone and the
 * upload result. No upload description is added.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.StoreSignInDao;
import cn.jaldavo.scan.db.table.StoreSignIn;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class StoreSignInDbEngine extends BaseScanDbEngine<StoreSignIn> {
    @Override
    public String getOpDescription() {
        return "门店代收";
    }

    public StoreSignInDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<StoreSignIn> data, String uploadTime) {
        for (StoreSignIn scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }
        // All rows go through one greenDAO transaction.
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<StoreSignIn> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Every row gets the upload time and "1". Any error entry with the same uuid switches it
        // to "2" and copies in that entry's description, with later matches overwriting earlier
        // ones. Cost grows as rows × errors.
        for (StoreSignIn scanData : data) {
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
        StoreSignIn canLoadData = getOneCanLoadData();
        if (canLoadData == null) return null;
        // Null signals that nothing is waiting. Otherwise the row found supplies org, user and
        // role, and getCanLoadData supplies that user's batch, called with 50 as the size.
        return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
    }

    @Override
    public String getOpCode() {
        return "790";
    }

    @Override
    protected AbstractDao<StoreSignIn, String> getDao() {
        return getDaoSession().getStoreSignInDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return StoreSignInDao.Properties.ScanTime;
    }

    @Override
    public String getUploadDescription(String opCode, StoreSignIn data) {
        // No extra upload description for this operation, so null is returned.
        return null;
    }

    @Override
    public StoreSignIn getNewEntity() {
        return new StoreSignIn();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // A missing row returns an empty map, not null. The order of the puts is the order shown.
        StoreSignIn data = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (data != null) {
            map.put("运单编号", data.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", data.getUserName());
            // Store and receiver fields are put as stored, so a null value stays null in the map.
            map.put("门店名称", data.getStoreName());
            map.put("门店地址", data.getStoreAddress());
            map.put("门店电话", data.getStorePhone());
            map.put("收件人电话", data.getReceiverPhone());
            map.put("扫描时间", data.getOpTime());
            map.put("上传时间", data.getUploadTime());
            String sendStatus = data.getSendStatus();
            // The status maps to the not-uploaded, succeeded or failed label. Null or an unknown
            // value shows "".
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
