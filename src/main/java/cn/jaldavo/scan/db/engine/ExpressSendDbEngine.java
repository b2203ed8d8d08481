package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.ExpressSendDao;
import cn.jaldavo.scan.db.table.ExpressSend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * Scan engine for this operation. It differs from the other engines in its op code, its upload
 * description and its detail rows.
 */
public class ExpressSendDbEngine extends BaseScanDbEngine<ExpressSend> {
    @Override
    public String getOpDescription() {
        return "发件";
    }

    public ExpressSendDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    /**
     * Marks the whole batch as uploaded ("1") with the same time and writes it in one transaction.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressSend> data, String uploadTime) {
        for (ExpressSend waybillNo : data) {
            waybillNo.setSendStatus("1");
            waybillNo.setUploadTime(uploadTime);
        }
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressSend> data, List<ErrorUploadData> errorData, String uploadTime) {
        for (ExpressSend waybillNo : data) {
            waybillNo.setUploadTime(uploadTime);
            // This must come before the error scan, so that a uuid listed in errorData ends at "2"
            // with its description. When uuids repeat, the last description wins.
            waybillNo.setSendStatus("1");
            for (ErrorUploadData errorUploadData : errorData) {
                if (TextUtils.equals(waybillNo.getUuid(), errorUploadData.uuid)) {
                    waybillNo.setErrorDescription(errorUploadData.errorDescription);
                    waybillNo.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // Request fields come from the first pending record. At most 50 records for its user code
        // are attached. Returns null when nothing is pending.
        ExpressSend waybillNo = getOneCanLoadData();
        if (waybillNo == null) return null;
        return new ReqScanData(waybillNo.getOrgCode(), waybillNo.getUserCode(),
                waybillNo.getClientProgramRole(), getCanLoadData(waybillNo.getUserCode(), 50));
    }

    @Override
    public String getOpCode() {
        return "210";
    }

    @Override
    protected AbstractDao<ExpressSend, String> getDao() {
        return getDaoSession().getExpressSendDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return ExpressSendDao.Properties.ScanTime;
    }

    /**
     * The prefix is always returned. A null or empty next-stop name leaves it bare, rather than
     * letting concatenation append the text "null".
     */
    @Override
    public String getUploadDescription(String opCode, ExpressSend waybillNo) {
        return "下一站:" + (TextUtils.isEmpty(waybillNo.getNextOrgName()) ? "" : waybillNo.getNextOrgName());
    }

    @Override
    public ExpressSend getNewEntity() {
        return new ExpressSend();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        ExpressSend waybillNo = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (waybillNo != null) {
            map.put("运单编号", waybillNo.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", waybillNo.getUserName());
            // Only one of the two rows is shown: the route code when it is present, otherwise the
            // next-stop name.
            if (TextUtils.isEmpty(waybillNo.getRouteCode())) {
                map.put("下一站", waybillNo.getNextOrgName());
            } else {
                map.put("路由号", waybillNo.getRouteCode());
            }
            // "kg" is appended only to a non-empty weight, so "1.5" becomes "1.5kg" and an empty
            // weight stays "".
            map.put("物品重量", TextUtils.isEmpty(waybillNo.getInputWeight()) ? "" : waybillNo.getInputWeight() + "kg");
            if (TextUtils.isEmpty(waybillNo.getGoodsType())) {
                map.put("物品类型", "");
            } else {
                // Only the code "0001" gets the first label. Any other non-empty code gets the
                // second.
                map.put("物品类型", TextUtils.equals(waybillNo.getGoodsType(), "0001") ? "货样" : "非货样");
            }


            map.put("扫描时间", waybillNo.getOpTime());
            map.put("上传时间", waybillNo.getUploadTime());
            String sendStatus = waybillNo.getSendStatus();
            // "0", "1" and "2" map to not uploaded, success and failure. Anything else, null
            // included, shows "".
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
