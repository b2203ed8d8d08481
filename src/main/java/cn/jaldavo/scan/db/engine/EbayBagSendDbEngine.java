/*
 * Keeps eBay bag dispatch scans ("Ebay袋的发件", op code "ebay_bag_send") in the EbayBagSend greenDAO
 * table through the shared scan engine, which takes its DAO, scan-time column and new entities
 * from the overrides here. Only the detail view does any work. Both update methods leave records
 * and the database unchanged, getReqScanData always returns null, and getUploadDescription returns
 * null.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.EbayBagSendDao;
import cn.jaldavo.scan.db.table.EbayBagSend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class EbayBagSendDbEngine extends BaseScanDbEngine<EbayBagSend> {

    public EbayBagSendDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpCode() {
        return "ebay_bag_send";
    }

    @Override
    public String getOpDescription() {
        return "Ebay袋的发件";
    }

    @Override
    protected AbstractDao<EbayBagSend, String> getDao() {
        return getDaoSession().getEbayBagSendDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return EbayBagSendDao.Properties.ScanTime;
    }

    @Override
    public EbayBagSend getNewEntity() {
        return new EbayBagSend();
    }

    @Override
    public String getUploadDescription(String opCode, EbayBagSend data) {
        return null;
    }

    /**
     * Does nothing, so neither the send status nor the upload time of these records changes here.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<EbayBagSend> data, String uploadTime) {

    }

    /**
     * Also does nothing, and errorData is not read.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<EbayBagSend> data, List<ErrorUploadData> errorData, String uploadTime) {

    }

    /**
     * Always null, so this engine never produces an upload request of its own.
     */
    @Override
    public ReqScanData getReqScanData() {
        return null;
    }


    /**
     * Loads by uuid and lists waybill, bag number, bag destination and next station in insertion
     * order; an unknown uuid gives an empty map.
     */
    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        EbayBagSend ebayBagSend = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (ebayBagSend != null) {
            map.put("运单号", ebayBagSend.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", ebayBagSend.getUserName());
            map.put("包号", ebayBagSend.getContainerNo());
            map.put("包牌目的地", ebayBagSend.getBagDesName());
            map.put("下一站", ebayBagSend.getNextOrgName());
            map.put("扫描时间", ebayBagSend.getOpTime());
            map.put("上传时间", ebayBagSend.getUploadTime());
            // "0", "1" and "2" map to not uploaded, upload succeeded and upload failed; null or
            // any other value leaves the label empty.
            String sendStatus = ebayBagSend.getSendStatus();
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
