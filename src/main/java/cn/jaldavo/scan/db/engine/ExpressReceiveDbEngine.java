/*
 * Handles pickup scans stored in the ExpressReceive table. The table uses two op codes, which
 * getOrgSiteOpCode ("120") and getBusinessOpCode ("110") return, so the generic getOpCode throws.
 * getInstance fetches the shared engine from ScanDbManager. For upload, getReqScanData builds a
 * request from one loadable record and its user's batch, and the update methods stamp the status
 * and time on each record, then save the batch in one transaction. getUploadDescription picks its
 * label from whichever op code it is given.
 */
package cn.jaldavo.scan.db.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.ScanDbManager;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.ExpressReceiveDao;
import cn.jaldavo.scan.db.table.ExpressReceive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class ExpressReceiveDbEngine extends BaseScanDbEngine<ExpressReceive> {

    public ExpressReceiveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    public static ExpressReceiveDbEngine getInstance(Context context) {
        // Returns the engine that ScanDbManager holds for this class instead of building a new
        // one.
        return ScanDbManager.getInstance(context).getDbEngine(ExpressReceiveDbEngine.class);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressReceive> waiteUploadScanData, String loadTime) {
        // Sets status "1" and the upload time on each record in memory, then writes them with one
        // updateInTx.
        for (ExpressReceive d : waiteUploadScanData) {
            d.setSendStatus("1");
            d.setUploadTime(loadTime);
        }
        getDao().updateInTx(waiteUploadScanData);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressReceive> waiteUploadScanData, List<ErrorUploadData> errorDatas, String loadTime) {
        // Each record is first marked "1". A uuid match in errorDatas switches it to "2" and
        // stores the error text. The last matching entry decides the description.
        for (ExpressReceive d : waiteUploadScanData) {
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
        // A null result means there is nothing to upload.
        ExpressReceive data = getOneCanLoadData();
        if (data != null) {
            // The org, user and role come from one loadable record. The batch is read by that
            // record's user code, with 50 passed as the count.
            return new ReqScanData(data.getOrgCode(), data.getUserCode(), data.getClientProgramRole(), getCanLoadData(data.getUserCode(), 50));
        } else {
            return null;
        }
    }

    @Override
    public String getOpCode() {
        // Calling the generic getter always throws. Callers must choose getOrgSiteOpCode or
        // getBusinessOpCode instead.
        throw new IllegalArgumentException("此表  OpCode 有2个！！！");
    }

    public String getOrgSiteOpCode() {
        return "120";
    }

    public String getBusinessOpCode() {
        return "110";
    }

    @Override
    public String getOpDescription() {
        return "揽件";
    }

    @Override
    protected AbstractDao<ExpressReceive, String> getDao() {
        return getDaoSession().getExpressReceiveDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return ExpressReceiveDao.Properties.ScanTime;
    }

    @Override
    public ExpressReceive getNewEntity() {
        return new ExpressReceive();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // When no row matches, the result is an empty map.
        ExpressReceive entity = load(uuid);
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        if (entity != null) {
            info.put("运单编号", entity.getWaybillNo());
            info.put("扫描类型", getOpDescription() + "扫描");
            info.put("扫描员", entity.getUserName());
            // The "快件类别" row appears only when the effective type is exactly "8". Otherwise the
            // row is left out.
            if(TextUtils.equals(entity.getEffectiveType(), "8")) info.put("快件类别", "生鲜件");
            info.put("揽件员", entity.getEmpName());
            // A weight of "3" is shown as "3kg", and an empty weight is shown as "".
            info.put("物品重量", TextUtils.isEmpty(entity.getInputWeight()) ? "" : entity.getInputWeight() + "kg");
            if(TextUtils.isEmpty(entity.getGoodsType())) info.put("物品类型", "");
            else info.put("物品类型", TextUtils.equals(entity.getGoodsType(), "0001") ? "货样" : "非货样");
            info.put("扫描时间", entity.getOpTime());
            info.put("上传时间", entity.getUploadTime());
            String isUpload = entity.getSendStatus();
            // Status "0", "1" and "2" map to the three upload labels. Any other value gives "".
            if (TextUtils.equals(isUpload, "0")) info.put("上传结果", "未上传");
            else if (TextUtils.equals(isUpload, "1")) info.put("上传结果", "上传成功");
            else if (TextUtils.equals(isUpload, "2")) info.put("上传结果", "上传失败");
            else info.put("上传结果", "");
        }
        return info;
    }

    @Override
    public String getUploadDescription(String opCode, ExpressReceive data) {
        // The prefix is "扫描员:" only when opCode equals the value returned by getOrgSiteOpCode.
        // "110", null or any other code gives "业务员:". For example, "120" with user name "Li"
        // yields "扫描员:Li". data must not be null.
        return (TextUtils.equals(opCode, getOrgSiteOpCode()) ? "扫描员:" : "业务员:") + (TextUtils.isEmpty(data.getUserName()) ? "" : data.getUserName());
    }


}
