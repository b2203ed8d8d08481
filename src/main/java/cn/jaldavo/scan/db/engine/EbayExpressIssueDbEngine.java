/*
 * Keeps eBay problem-parcel scans ("Ebay问题件", op code "ebay_issue") in the EbayExpressIssue
 * greenDAO table through the shared scan engine, which takes its DAO, scan-time column and new
 * entities from these overrides. Of the engines shown, it is the only one whose
 * getUploadDescription returns the record's own issue text. Both update methods are empty, and
 * getReqScanData always returns null. getScanDataInfo shows the issue detail along with the usual
 * scan and upload rows.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.EbayExpressIssueDao;
import cn.jaldavo.scan.db.table.EbayExpressIssue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class EbayExpressIssueDbEngine extends BaseScanDbEngine<EbayExpressIssue> {

    public EbayExpressIssueDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpCode() {
        return "ebay_issue";
    }

    @Override
    public String getOpDescription() {
        return "Ebay问题件";
    }

    @Override
    protected AbstractDao<EbayExpressIssue, String> getDao() {
        return getDaoSession().getEbayExpressIssueDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return EbayExpressIssueDao.Properties.ScanTime;
    }

    @Override
    public EbayExpressIssue getNewEntity() {
        return new EbayExpressIssue();
    }

    /**
     * A null or empty issue description becomes "", so this method never returns null; any other
     * text is returned as it is.
     */
    @Override
    public String getUploadDescription(String opCode, EbayExpressIssue data) {
        return TextUtils.isEmpty(data.getIssueDescription()) ? "" : data.getIssueDescription();
    }

    /**
     * Empty, so records keep whatever send status and upload time they already had.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<EbayExpressIssue> data, String uploadTime) {

    }

    /**
     * Empty as well, so error descriptions from errorData are never stored.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<EbayExpressIssue> data, List<ErrorUploadData> errorData, String uploadTime) {

    }

    @Override
    public ReqScanData getReqScanData() {
        return null;
    }


    /**
     * An unknown uuid gives an empty map. The issue row holds the raw description, which may be
     * null, unlike the "" fallback in getUploadDescription.
     */
    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        EbayExpressIssue issue = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (issue != null) {
            map.put("运单编号", issue.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", issue.getUserName());
            map.put("问题详情", issue.getIssueDescription());
            map.put("扫描时间", issue.getOpTime());
            map.put("上传时间", issue.getUploadTime());
            // Status "0", "1" and "2" show as not uploaded, upload succeeded and upload failed;
            // null or any other value leaves the label empty.
            String sendStatus = issue.getSendStatus();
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
