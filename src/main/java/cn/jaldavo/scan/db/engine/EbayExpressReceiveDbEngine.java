/*
 * Binds the shared scan-record engine to the EbayExpressReceive table. It supplies the greenDAO
 * DAO, the scan-time column, a new-entity factory, the op code and the label, and it builds a
 * display map for one stored scan. Both upload-status update overrides leave the records
 * untouched. getReqScanData and getUploadDescription return null for this table.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.EbayExpressReceiveDao;
import cn.jaldavo.scan.db.table.EbayExpressReceive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class EbayExpressReceiveDbEngine extends BaseScanDbEngine<EbayExpressReceive> {

    public EbayExpressReceiveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<EbayExpressReceive> waiteUploadScanData, String loadTime) {

    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<EbayExpressReceive> waiteUploadScanData, List<ErrorUploadData> errorDatas, String loadTime) {

    }

    @Override
    public ReqScanData getReqScanData() {
        return null;
    }

    @Override
    public String getOpCode() {
        return "ebay_receive";
    }

    @Override
    public String getOpDescription() {
        return "Ebay收件";
    }

    @Override
    protected AbstractDao<EbayExpressReceive, String> getDao() {
        return getDaoSession().getEbayExpressReceiveDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return EbayExpressReceiveDao.Properties.ScanTime;
    }

    @Override
    public EbayExpressReceive getNewEntity() {
        return new EbayExpressReceive();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // The record is looked up by its uuid key. When no row matches, the method returns an
        // empty map rather than null. The LinkedHashMap keeps the rows in the order they are put,
        // which is the order they are shown.
        EbayExpressReceive entity = load(uuid);
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        if (entity != null) {
            info.put("运单编号", entity.getWaybillNo());
            // The label comes from getOpDescription, so this row reads "Ebay收件扫描".
            info.put("扫描类型", getOpDescription() + "扫描");
            info.put("扫描员", entity.getUserName());
            info.put("收件员", entity.getEmpName());
            // The "kg" suffix is added only to a non-empty weight. For example, "1.5" becomes
            // "1.5kg", while null or "" stays "".
            info.put("物品重量", TextUtils.isEmpty(entity.getInputWeight()) ? "" : entity.getInputWeight() + "kg");
            // Goods code "0001" maps to "货样" and any other non-empty code maps to "非货样". An empty
            // or null code gives "".
            if(TextUtils.isEmpty(entity.getGoodsType())) info.put("物品类型", "");
            else info.put("物品类型", TextUtils.equals(entity.getGoodsType(), "0001") ? "货样" : "非货样");
            info.put("扫描时间", entity.getOpTime());
            info.put("上传时间", entity.getUploadTime());
            String isUpload = entity.getSendStatus();
            // Send status "0", "1" and "2" map to not uploaded, uploaded and failed. Any other
            // value, including null, gives "".
            if (TextUtils.equals(isUpload, "0")) info.put("上传结果", "未上传");
            else if (TextUtils.equals(isUpload, "1")) info.put("上传结果", "上传成功");
            else if (TextUtils.equals(isUpload, "2")) info.put("上传结果", "上传失败");
            else info.put("上传结果", "");
        }
        return info;
    }

    @Override
    public String getUploadDescription(String opCode, EbayExpressReceive data) {
        return null;
    }


}
