/*
 * Stores cabinet-deposit dispatch records (CabinetDispatch, described as "派件入柜") in greenDAO and
 * implements the shared scan hooks for them. getReqScanData gathers pending records under the user
 * of the first pending one. The update overloads then write send status "1" (uploaded) or "2"
 * (rejected) and an upload time to each record in one transaction. Unlike the bagging engines,
 * getScanDataInfo returns null, so callers get no detail map for this operation.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CabinetDispatchDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CabinetDispatch;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CabinetDispatchDbEngine extends BaseScanDbEngine<CabinetDispatch> {

    @Override
    public String getOpDescription() {
        return "派件入柜";
    }

    public CabinetDispatchDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CabinetDispatch> data, String uploadTime) {
        // Status "1" plus the upload time on every record, saved together by updateInTx in one
        // transaction.
        for (CabinetDispatch scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }

        AbstractDao<CabinetDispatch, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CabinetDispatch> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Records default to "1". Any record whose uuid appears in errorData is switched to "2"
        // and gets that error's description, and the last matching error wins. An empty errorData
        // leaves every record at "1".
        for (CabinetDispatch scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");

            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }

        AbstractDao<CabinetDispatch, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // The first pending record supplies org code, user code and client role. The records
        // included are fetched by that user code and 50.
        CabinetDispatch canLoadData = getOneCanLoadData();
        if (canLoadData != null) {
            return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                    canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
        }
        // No pending record, so there is no request to build.
        return null;
    }

    @Override
    public String getOpCode() {
        return "888";
    }

    @Override
    protected AbstractDao<CabinetDispatch, String> getDao() {
        return getDaoSession().getCabinetDispatchDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return CabinetDispatchDao.Properties.ScanTime;
    }

    @Override
    public CabinetDispatch getNewEntity() {
        return new CabinetDispatch();
    }

    @Override
    public Map<String, String> getScanDataInfo(String scanUuid) {
        // Returns null rather than an empty map, unlike the engines that fill a detail map.
        return null;
    }

    @Override
    public String getUploadDescription(String opCode, CabinetDispatch data) {
        return null;
    }

}
