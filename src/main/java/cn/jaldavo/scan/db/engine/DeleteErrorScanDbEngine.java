/*
 * Binds the DeleteErrorScan greenDAO table to the shared scan engine under the description "删除错扫",
 * supplying its DAO, scan-time column and new entities. getOpCode gives null. Both update methods
 * leave the records and the database untouched. getReqScanData and getScanDataInfo return null for
 * any input.
 */
package cn.jaldavo.scan.db.engine;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.DeleteErrorScanDao;
import cn.jaldavo.scan.db.table.DeleteErrorScan;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class DeleteErrorScanDbEngine extends BaseScanDbEngine<DeleteErrorScan> {


    public DeleteErrorScanDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpCode() {
        return null;
    }

    @Override
    public String getOpDescription() {
        return "删除错扫";
    }

    @Override
    protected AbstractDao<DeleteErrorScan, String> getDao() {
        return getDaoSession().getDeleteErrorScanDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return DeleteErrorScanDao.Properties.ScanTime;
    }

    @Override
    public DeleteErrorScan getNewEntity() {
        return new DeleteErrorScan();
    }

    @Override
    public String getUploadDescription(String opCode, DeleteErrorScan data) {
        return null;
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<DeleteErrorScan> data, String uploadTime) {
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<DeleteErrorScan> data, List<ErrorUploadData> errorData, String uploadTime) {
    }

    /**
     * Returns null whether or not records exist, so callers must treat a null request as nothing
     * to send.
     */
    @Override
    public ReqScanData getReqScanData() {
        return null;
    }

    /**
     * Returns null, not an empty map as the other engines do for an unknown uuid.
     */
    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        return null;
    }
}
