/*
 * Handles arrival scans stored in the ExpressArrive table under op code "520". For upload,
 * getReqScanData picks one loadable record and builds a request from its org, user and role, plus
 * the loadable records that getCanLoadData returns for that user code with 50 passed as the count.
 * After the upload, the update methods stamp the upload time and a status on each record in the
 * batch, then write the batch in one transaction. getScanDataInfo and getUploadDescription turn a
 * stored scan into display text.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.ExpressArriveDao;
import cn.jaldavo.scan.db.table.ExpressArrive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class ExpressArriveDbEngine extends BaseScanDbEngine<ExpressArrive> {

    public ExpressArriveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressArrive> waiteUploadScanData, String loadTime) {
        // Every record in the list is marked "1" and given the same upload time in memory. Rows
        // that are not in the list are not changed.
        for (ExpressArrive d : waiteUploadScanData) {
            d.setSendStatus("1");
            d.setUploadTime(loadTime);
        }
        // updateInTx writes the whole list inside a single transaction.
        getDao().updateInTx(waiteUploadScanData);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressArrive> waiteUploadScanData, List<ErrorUploadData> errorDatas, String loadTime) {
        // Each record is set to "1" first so that a matching error entry in the inner loop can
        // override it with "2". With records A and B and errors [B], A ends up "1" and B ends up
        // "2" with B's error text. If the same uuid appears twice in the error list, the later
        // description wins.
        for (ExpressArrive d : waiteUploadScanData) {
            d.setUploadTime(loadTime);
            d.setSendStatus("1");
            for (ErrorUploadData err : errorDatas) {
                if (TextUtils.equals(d.getUuid(), err.uuid)) {
                    d.setErrorDescription(err.errorDescription);
                    d.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(waiteUploadScanData);
    }

    @Override
    public ReqScanData getReqScanData() {
        // If there is no loadable record, this returns null and no request is built.
        ExpressArrive data = getOneCanLoadData();
        if (data != null) {
            return new ReqScanData(data.getOrgCode(), data.getUserCode(), data.getClientProgramRole(), getCanLoadData(data.getUserCode(), 50));
        } else {
            return null;
        }
    }

    public ExpressArrive getEntityByWayBillNo(String waybillNo) {
        // greenDAO's unique() returns null when no row has this waybill number. It throws if more
        // than one row matches.
        return getDao().queryBuilder().where(ExpressArriveDao.Properties.WaybillNo.eq(waybillNo)).unique();
    }

    @Override
    public String getOpCode() {
        return "520";
    }

    @Override
    public String getOpDescription() {
        return "到件";
    }

    @Override
    protected AbstractDao<ExpressArrive, String> getDao() {
        return getDaoSession().getExpressArriveDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return ExpressArriveDao.Properties.ScanTime;
    }

    @Override
    public ExpressArrive getNewEntity() {
        return new ExpressArrive();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        ExpressArrive entity = load(uuid);
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        if (entity != null) {
            info.put("运单编号", entity.getWaybillNo());
            info.put("扫描类型", getOpDescription() + "扫描");
            info.put("扫描员", entity.getUserName());
            // Unlike the other rows, "上一站" is added only when the last org name is non-empty.
            if (!TextUtils.isEmpty(entity.getLastOrgName())) {
                info.put("上一站", entity.getLastOrgName());
            }
            info.put("物品重量", TextUtils.isEmpty(entity.getInputWeight()) ? "" : entity.getInputWeight() + "kg");
            if(TextUtils.isEmpty(entity.getGoodsType())) info.put("物品类型", "");
            else info.put("物品类型", TextUtils.equals(entity.getGoodsType(), "0001") ? "货样" : "非货样");
            info.put("扫描时间", entity.getOpTime());
            info.put("上传时间", entity.getUploadTime());
            String isUpload = entity.getSendStatus();
            if (TextUtils.equals(isUpload, "0")) info.put("上传结果", "未上传");
            else if (TextUtils.equals(isUpload, "1")) info.put("上传结果", "上传成功");
            else if (TextUtils.equals(isUpload, "2")) info.put("上传结果", "上传失败");
            else info.put("上传结果", "");
        }
        return info;
    }

    @Override
    public String getUploadDescription(String opCode, ExpressArrive data) {
        // Yields "上一站:" followed by the name, or by nothing when the name is empty. data must not
        // be null.
        return "上一站:" + (TextUtils.isEmpty(data.getLastOrgName()) ? "" : data.getLastOrgName());
    }


}
