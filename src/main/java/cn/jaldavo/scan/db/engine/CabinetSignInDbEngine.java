/*
 * Binds the shared scan-record engine to the CabinetSignIn table by supplying its DAO, scan-time
 * column, entity factory, operation code and display label. After an upload attempt, one of the
 * two update methods stamps the batch with an upload time and send status and writes it back in
 * one transaction. getReqScanData builds the next upload request from pending rows. Detail maps
 * and upload descriptions return null here.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CabinetSignInDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CabinetSignIn;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CabinetSignInDbEngine extends BaseScanDbEngine<CabinetSignIn> {
    public CabinetSignInDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CabinetSignIn> ts, String loadTime) {
        // Every record gets status "1" and the same upload time, because this overload carries no
        // per-record errors.
        for (CabinetSignIn t : ts) {
            t.setSendStatus("1");
            t.setUploadTime(loadTime);
        }
        // updateInTx writes the whole list in a single greenDAO transaction, so a failure leaves
        // none of the rows half-updated.
        getDao().updateInTx(ts);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CabinetSignIn> ts, List<ErrorUploadData> error, String uploadTime) {
        // Each record starts as sent ("1") and is switched to "2" when any error entry has the
        // same uuid. With duplicate uuids, the last matching entry's description wins.
        for (CabinetSignIn t : ts) {
            t.setUploadTime(uploadTime);
            t.setSendStatus("1");
            for (ErrorUploadData errorUploadData : error) {
                // TextUtils.equals treats two nulls as equal, so a record with a null uuid matches
                // an error entry with a null uuid.
                if (TextUtils.equals(t.getUuid(), errorUploadData.uuid)) {
                    t.setErrorDescription(errorUploadData.errorDescription);
                    t.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(ts);
    }

    @Override
    public ReqScanData getReqScanData() {
        // One pending record fixes the org, user and role of the request. The batch is then
        // fetched for that user only, with 50 as the second argument. When nothing is pending, the
        // method returns null instead of an empty request.
        CabinetSignIn cabinetSignIn = getOneCanLoadData();
        return cabinetSignIn != null ? new ReqScanData(cabinetSignIn.getOrgCode(), cabinetSignIn.getUserCode(), cabinetSignIn.getClientProgramRole(), getCanLoadData(cabinetSignIn.getUserCode(), 50)) : null;
    }

    @Override
    protected AbstractDao<CabinetSignIn, String> getDao() {
        return getDaoSession().getCabinetSignInDao();
    }

    @Override
    public String getOpDescription() {
        return "客户签收";
    }

    @Override
    protected Property getScanTimeProperty() {
        return CabinetSignInDao.Properties.ScanTime;
    }

    @Override
    public CabinetSignIn getNewEntity() {
        return new CabinetSignIn();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        return null;
    }

    @Override
    public String getUploadDescription(String opCode, CabinetSignIn t) {
        return null;
    }

    @Override
    public String getOpCode() {
        return "889";
    }
}
