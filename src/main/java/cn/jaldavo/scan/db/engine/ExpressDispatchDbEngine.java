/*
 * Handles dispatch scans stored in the ExpressDispatch table under op code "710". getReqScanData
 * builds an upload request from one loadable record's org, user and role, together with
 * getCanLoadData for that user with 50 passed as the count. The two update methods then mark the
 * batch as uploaded ("1") or failed ("2"), stamp the upload time, and save it in one transaction.
 * The remaining methods supply the DAO and the scan-time column, and turn a stored scan into
 * display text.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.ExpressDispatchDao;
import cn.jaldavo.scan.db.table.ExpressDispatch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class ExpressDispatchDbEngine extends BaseScanDbEngine<ExpressDispatch> {

    public ExpressDispatchDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressDispatch> waiteUploadScanData, String loadTime) {
        // Stamps status "1" and the shared upload time on each record, then persists all of them
        // with one updateInTx call.
        for (ExpressDispatch d : waiteUploadScanData) {
            d.setSendStatus("1");
            d.setUploadTime(loadTime);
        }
        getDao().updateInTx(waiteUploadScanData);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressDispatch> waiteUploadScanData, List<ErrorUploadData> errorDatas, String loadTime) {
        // Every record starts at "1". The inner scan over errorDatas flips a record to "2" and
        // copies the error text when the uuids match. The order matters: setting "1" after the
        // loop would erase the failures. Each record is checked against every error entry.
        for (ExpressDispatch d : waiteUploadScanData) {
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
        // A null result means nothing is waiting to load, and the caller receives null.
        ExpressDispatch data = getOneCanLoadData();
        if (data != null) {
            return new ReqScanData(data.getOrgCode(), data.getUserCode(), data.getClientProgramRole(), getCanLoadData(data.getUserCode(), 50));
        } else {
            return null;
        }
    }

    @Override
    public String getOpCode() {
        return "710";
    }

    @Override
    public String getOpDescription() {
        return "派件";
    }

    @Override
    protected AbstractDao<ExpressDispatch, String> getDao() {
        return getDaoSession().getExpressDispatchDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return ExpressDispatchDao.Properties.ScanTime;
    }

    @Override
    public ExpressDispatch getNewEntity() {
        return new ExpressDispatch();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // Returns an empty ordered map when the uuid has no row.
        ExpressDispatch entity = load(uuid);
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        if (entity != null) {
            info.put("运单编号", entity.getWaybillNo());
            info.put("扫描类型", getOpDescription() + "扫描");
            info.put("扫描员", entity.getUserName());
            info.put("派件员", entity.getEmpName());
            // The "三段码" row comes from the frequency number and is put even when that value is
            // null.
            info.put("三段码", entity.getFrequencyNo());
            // "2" becomes "2kg", and an empty weight stays "".
            info.put("物品重量", TextUtils.isEmpty(entity.getInputWeight()) ? "" : entity.getInputWeight() + "kg");
            if(TextUtils.isEmpty(entity.getGoodsType())) info.put("物品类型", "");
            else info.put("物品类型", TextUtils.equals(entity.getGoodsType(), "0001") ? "货样" : "非货样");
            info.put("扫描时间", entity.getOpTime());
            info.put("上传时间", entity.getUploadTime());
            String isUpload = entity.getSendStatus();
            // Status "0", "1" and "2" map to the three upload labels. Anything else shows "".
            if (TextUtils.equals(isUpload, "0")) info.put("上传结果", "未上传");
            else if (TextUtils.equals(isUpload, "1")) info.put("上传结果", "上传成功");
            else if (TextUtils.equals(isUpload, "2")) info.put("上传结果", "上传失败");
            else info.put("上传结果", "");
        }
        return info;
    }

    @Override
    public String getUploadDescription(String opCode, ExpressDispatch data) {
        // Gives "派件员:" followed by the employee name, with an empty name leaving just the prefix.
        // data must not be null.
        return "派件员:" + (TextUtils.isEmpty(data.getEmpName()) ? "" : data.getEmpName());
    }


}
