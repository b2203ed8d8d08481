/*
 * Stores parcel-collection records for the cabinet flow (CabinetReceive, described as "代取快递") in
 * greenDAO and implements the shared scan hooks. getReqScanData bundles pending records under the
 * user of the first pending one. The update overloads then mark each record uploaded ("1") or,
 * when its uuid is in the error list, failed ("2") with a description, saving the list in one
 * transaction. getScanDataInfo and getUploadDescription both return null.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CabinetReceiveDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CabinetReceive;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CabinetReceiveDbEngine extends BaseScanDbEngine<CabinetReceive> {

    public CabinetReceiveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpDescription() {
        return "代取快递";
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CabinetReceive> data, String uploadTime) {
        // Sets "1" and the upload time on each record. The single updateInTx call keeps the whole
        // list in one transaction.
        for (CabinetReceive scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }

        AbstractDao<CabinetReceive, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CabinetReceive> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Each record becomes "1" with the upload time unless an errorData entry has the same
        // uuid, in which case it becomes "2" with that entry's description. Repeated uuids in
        // errorData leave the last description. With no errors, everything stays "1".
        for (CabinetReceive scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");

            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }

        AbstractDao<CabinetReceive, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // The org code, user code and client role come from one pending record. The payload list
        // is fetched by that user code and 50.
        CabinetReceive canLoadData = getOneCanLoadData();
        if (canLoadData != null) {
            return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                    canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
        }
        // getOneCanLoadData found nothing pending.
        return null;
    }

    @Override
    public String getOpCode() {
        return "887";
    }

    @Override
    protected AbstractDao<CabinetReceive, String> getDao() {
        return getDaoSession().getCabinetReceiveDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return CabinetReceiveDao.Properties.ScanTime;
    }

    @Override
    public CabinetReceive getNewEntity() {
        return new CabinetReceive();
    }

    @Override
    public Map<String, String> getScanDataInfo(String scanUuid) {
        // Null, not an empty map, so callers must handle a missing detail view for this operation.
        return null;
    }

    @Override
    public String getUploadDescription(String opCode, CabinetReceive data) {
        return null;
    }

}
