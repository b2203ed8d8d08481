/*
 * Handles problem-item scans stored in the ExpressIssue table under op code "410". getReqScanData
 * builds an upload request from one loadable record and the user's loadable batch, with 50 passed
 * as the count. The update methods mark each record in a batch as "1", or as "2" with an error
 * text when its uuid appears in the failure list, and save them in one transaction. The display
 * map shows the problem description in place of the weight and goods-type rows used by the other
 * scan engines.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.ExpressIssueDao;
import cn.jaldavo.scan.db.table.ExpressIssue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class ExpressIssueDbEngine extends BaseScanDbEngine<ExpressIssue> {

    public ExpressIssueDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressIssue> waiteUploadScanData, String loadTime) {
        // Marks every record in the list as uploaded with the same time. updateInTx then saves
        // them together.
        for (ExpressIssue d : waiteUploadScanData) {
            d.setSendStatus("1");
            d.setUploadTime(loadTime);
        }
        getDao().updateInTx(waiteUploadScanData);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressIssue> waiteUploadScanData, List<ErrorUploadData> errorDatas, String loadTime) {
        // The default "1" is written before the error lookup so that a uuid match can downgrade
        // the record to "2" and attach the server's description. Records with no match keep "1"
        // and no error text.
        for (ExpressIssue d : waiteUploadScanData) {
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
        // Returns null when there is no loadable record, and otherwise bundles that record's org,
        // user and role with the batch.
        ExpressIssue data = getOneCanLoadData();
        if (data != null) {
            return new ReqScanData(data.getOrgCode(), data.getUserCode(), data.getClientProgramRole(), getCanLoadData(data.getUserCode(), 50));
        } else {
            return null;
        }
    }

    @Override
    public String getOpCode() {
        return "410";
    }

    @Override
    public String getOpDescription() {
        return "问题件";
    }

    @Override
    protected AbstractDao<ExpressIssue, String> getDao() {
        return getDaoSession().getExpressIssueDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return ExpressIssueDao.Properties.ScanTime;
    }

    @Override
    public ExpressIssue getNewEntity() {
        return new ExpressIssue();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // When no row matches the uuid, the result is an empty map.
        ExpressIssue entity = load(uuid);
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        if (entity != null) {
            info.put("运单编号", entity.getWaybillNo());
            info.put("扫描类型", getOpDescription() + "扫描");
            info.put("扫描员", entity.getUserName());
            // The problem description is shown as stored and may be null.
            info.put("问题详情", entity.getIssueDescription());
            info.put("扫描时间", entity.getOpTime());
            info.put("上传时间", entity.getUploadTime());
            String isUpload = entity.getSendStatus();
            // Status "0", "1" and "2" select the label. Any other value gives "".
            if (TextUtils.equals(isUpload, "0")) info.put("上传结果", "未上传");
            else if (TextUtils.equals(isUpload, "1")) info.put("上传结果", "上传成功");
            else if (TextUtils.equals(isUpload, "2")) info.put("上传结果", "上传失败");
            else info.put("上传结果", "");
        }
        return info;
    }

    @Override
    public String getUploadDescription(String opCode, ExpressIssue data) {
        // Null or empty descriptions become "", so the result is never null. data itself must not
        // be null.
        return TextUtils.isEmpty(data.getIssueDescription()) ? "" : data.getIssueDescription();
    }

}
