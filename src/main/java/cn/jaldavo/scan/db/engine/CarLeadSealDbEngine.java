/*
 * Binds the shared scan-record engine to the CarLeadSeal table, supplying its DAO, scan-time
 * column, entity factory, operation code and label. Upload results are written back by the two
 * update methods, which set upload time and a send status of "1" or "2" and save the list
 * transactionally. Neither a detail map nor an upload description is produced.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CarLeadSealDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CarLeadSeal;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CarLeadSealDbEngine extends BaseScanDbEngine<CarLeadSeal> {
    public CarLeadSealDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarLeadSeal> ts, String loadTime) {
        // With no error list, every record is taken as successfully sent at loadTime.
        for (CarLeadSeal t : ts) {
            t.setSendStatus("1");
            t.setUploadTime(loadTime);
        }
        getDao().updateInTx(ts);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<CarLeadSeal> ts, List<ErrorUploadData> error, String uploadTime) {
        // Records default to "1" and drop to "2" with the matching error's description when their
        // uuid is in the error list. Records not listed keep "1".
        for (CarLeadSeal t : ts) {
            t.setUploadTime(uploadTime);
            t.setSendStatus("1");
            for (ErrorUploadData errorUploadData : error) {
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
        // The first pending record sets org, user and role, and the list passed on holds only that
        // user's pending rows, with 50 as the second argument.
        CarLeadSeal carLeadSeal = getOneCanLoadData();
        return carLeadSeal != null ? new ReqScanData(carLeadSeal.getOrgCode(), carLeadSeal.getUserCode(), carLeadSeal.getClientProgramRole(), getCanLoadData(carLeadSeal.getUserCode(), 50)) : null;
    }

    @Override
    protected AbstractDao<CarLeadSeal, String> getDao() {
        return getDaoSession().getCarLeadSealDao();
    }

    @Override
    public String getOpDescription() {
        return "铅封";
    }

    @Override
    protected Property getScanTimeProperty() {
        return CarLeadSealDao.Properties.ScanTime;
    }

    @Override
    public CarLeadSeal getNewEntity() {
        return new CarLeadSeal();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        return null;
    }

    @Override
    public String getUploadDescription(String opCode, CarLeadSeal t) {
        return null;
    }

    @Override
    public String getOpCode() {
        return "230";
    }
}
