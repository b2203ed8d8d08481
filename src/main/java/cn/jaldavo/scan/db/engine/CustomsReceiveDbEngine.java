/*
 * Keeps customs pickup scans ("清关揽件", op code "q_g_l_j") in the CustomsReceive greenDAO table
 * through the shared scan engine, which takes its DAO, scan-time column and new entities from
 * these overrides. Upload results come back through the two update methods, which stamp the upload
 * time and a send status. Unlike the car engines, the upload request is a
 * CustomsReceiveReqScanData that also carries org name, user name, city, mobile and facility type.
 * The detail view shows the parcel weight.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.CustomsReceiveReqScanData;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.CustomsReceiveDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.CustomsReceive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CustomsReceiveDbEngine extends BaseScanDbEngine<CustomsReceive> {
    public CustomsReceiveDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpCode() {
        return "q_g_l_j";
    }

    @Override
    public String getOpDescription() {
        return "清关揽件";
    }

    @Override
    protected AbstractDao<CustomsReceive, String> getDao() {
        return getDaoSession().getCustomsReceiveDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return CustomsReceiveDao.Properties.ScanTime;
    }

    @Override
    public CustomsReceive getNewEntity() {
        return new CustomsReceive();
    }

    @Override
    public String getUploadDescription(String opCode, CustomsReceive data) {
        return null;
    }

    /**
     * Sets status "1" and the upload time on every record, then saves the whole list in one
     * greenDAO transaction.
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<CustomsReceive> data, String uploadTime) {
        for (CustomsReceive customsReceive : data) {
            customsReceive.setSendStatus("1");
            customsReceive.setUploadTime(uploadTime);
        }
        getDao().updateInTx(data);
    }

    /**
     * Each record starts at status "1". An errorData entry with the same uuid (TextUtils.equals,
     * so two nulls also match) switches it to "2" and copies that entry's error text, and the last
     * of several matches wins. Example: for records A, B and C with error entries for C, A and B
     * stay "1" and C becomes "2".
     */
    @Override
    public void updateScanDataStatusAndLoadTime(List<CustomsReceive> data, List<ErrorUploadData> errorData, String uploadTime) {
        for (CustomsReceive customsReceive : data) {
            customsReceive.setUploadTime(uploadTime);
            customsReceive.setSendStatus("1");
            for (ErrorUploadData errorDatum : errorData) {
                if (TextUtils.equals(customsReceive.getUuid(), errorDatum.uuid)) {
                    customsReceive.setErrorDescription(errorDatum.errorDescription);
                    customsReceive.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);
    }

    /**
     * The declared return type is ReqScanData, but when a record exists the value is a
     * CustomsReceiveReqScanData whose header fields are all copied from the single record that
     * getOneCanLoadData returns. When no record exists, the result is null.
     */
    @Override
    public ReqScanData getReqScanData() {
        CustomsReceiveReqScanData reqScanData = null;
        //获取上传的
        CustomsReceive oneCanLoadData = getOneCanLoadData();
        if (oneCanLoadData != null) {
            reqScanData = new CustomsReceiveReqScanData();
            reqScanData.orgCode = oneCanLoadData.getOrgCode();
            reqScanData.orgName = oneCanLoadData.getOrgName();
            reqScanData.userCode = oneCanLoadData.getUserCode();
            reqScanData.userName = oneCanLoadData.getUserName();
            reqScanData.city = oneCanLoadData.getCity();
            reqScanData.clientProgramRole = oneCanLoadData.getClientProgramRole();
            reqScanData.mobile = oneCanLoadData.getMobile();
            reqScanData.facilityType = oneCanLoadData.getFacilityType();
            // The records come from getCanLoadData for that same user code with 50, as in the car
            // engines.
            reqScanData.records = getCanLoadData(oneCanLoadData.getUserCode(), 50);
        }
        return reqScanData;
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        CustomsReceive customsReceive = load(uuid);
        // An unknown uuid gives an empty map, and LinkedHashMap keeps the rows in the order they
        // are put.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (customsReceive != null) {
            map.put("运单编号", customsReceive.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", customsReceive.getUserName());
            // A null or empty weight shows as "", otherwise "kg" is appended, so "2.5" is shown as
            // "2.5kg".
            map.put("物品重量", TextUtils.isEmpty(customsReceive.getWeight()) ? "" : customsReceive.getWeight() + "kg");
            map.put("扫描时间", customsReceive.getOpTime());
            map.put("上传时间", customsReceive.getUploadTime());
            // "0", "1" and "2" become not uploaded, upload succeeded and upload failed; null or
            // any other value gives an empty label.
            String sendStatus = customsReceive.getSendStatus();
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
