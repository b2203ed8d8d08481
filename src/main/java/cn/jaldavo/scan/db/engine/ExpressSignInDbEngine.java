/*
 * Stores sign-off scan records through greenDAO by plugging the ExpressSignIn DAO, its scan-time
 * column, an operation code and a label into BaseScanDbEngine. getReqScanData gathers a user's
 * uploadable rows for sending. The update overloads set sendStatus "1" or, for uuids in the error
 * list, "2" with the server's message. getUploadDescription attaches the signer's name. Two extra
 * queries list one user's uploaded rows that carry a sign-off image, either within a scan-time
 * range or by a partial waybill number, newest first.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.dao.ExpressSignInDao;
import cn.jaldavo.scan.db.table.ExpressSignIn;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ExpressSignInDbEngine extends BaseScanDbEngine<ExpressSignIn> {
    @Override
    public String getOpDescription() {
        return "签收";
    }

    public ExpressSignInDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressSignIn> data, String uploadTime) {
        for (ExpressSignIn scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }
        // One greenDAO transaction covers every row in the list.
        getDao().updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<ExpressSignIn> data, List<ErrorUploadData> errorData, String uploadTime) {
        // Rows default to "1" and become "2" when any error entry shares their uuid. If several
        // entries match, the last description wins. TextUtils.equals treats two nulls as equal, so
        // a null uuid matches an error entry whose uuid is also null.
        for (ExpressSignIn scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");
            for (ErrorUploadData errorUploadData : errorData) {
                if (TextUtils.equals(scanData.getUuid(), errorUploadData.uuid)) {
                    scanData.setErrorDescription(errorUploadData.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }
        getDao().updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        ExpressSignIn canLoadData = getOneCanLoadData();
        if (canLoadData == null) return null;
        // Null means nothing is waiting to upload. Otherwise org, user and role come from the one
        // row found, and getCanLoadData is asked for that user's rows with 50 as the size.
        return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
    }

    @Override
    public String getOpCode() {
        return "795";
    }

    @Override
    protected AbstractDao<ExpressSignIn, String> getDao() {
        return getDaoSession().getExpressSignInDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return ExpressSignInDao.Properties.ScanTime;
    }

    @Override
    public String getUploadDescription(String opCode, ExpressSignIn data) {
        // An empty or null signer name becomes "", so the text is the prefix alone.
        return "签收人:" + (TextUtils.isEmpty(data.getRecieverSignoff()) ? "" : data.getRecieverSignoff());
    }

    @Override
    public ExpressSignIn getNewEntity() {
        return new ExpressSignIn();
    }

    @Override
    public Map<String, String> getScanDataInfo(String uuid) {
        // A missing row gives an empty map. The order of the puts is the order shown.
        ExpressSignIn data = load(uuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (data != null) {
            map.put("运单编号", data.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", data.getUserName());
            // The image and voice entries are added only when present, so rows without them show
            // fewer lines. The signer line is always added, even if its value is null.
            if (!TextUtils.isEmpty(data.getSignoffImg())) {
                map.put("拍照底单", data.getSignoffImg());
            }
            if (!TextUtils.isEmpty(data.getVoiceUrl())) {
                map.put("签收录音", data.getVoiceUrl());
            }

            map.put("签收人", data.getRecieverSignoff());
            map.put("扫描时间", data.getOpTime());
            map.put("上传时间", data.getUploadTime());
            String sendStatus = data.getSendStatus();
            // "0", "1" and "2" map to the not-uploaded, succeeded and failed labels. Any other
            // value, including null, shows "".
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


    /**
     * Returns one user's rows that were uploaded (status "1") and have a non-empty sign-off image,
     * scanned between startTime and endTime inclusive. If startTime is greater than endTime, no
     * row can satisfy the range. String.valueOf turns a null userCode into the text "null", which
     * matches only rows storing that exact text.
     */
    public List<ExpressSignIn> queryImageSignByTime(String userCode, long startTime, long endTime) {
        QueryBuilder<ExpressSignIn> builder = getDao().queryBuilder();
        // user code is bound as a parameter rather than concatenated into the SQL
        builder.where(new WhereCondition.StringCondition("SEND_STATUS = '1'"),
                new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)),
                ExpressSignInDao.Properties.SignoffImg.isNotNull(),
                ExpressSignInDao.Properties.SignoffImg.notEq(""),
                getScanTimeProperty().between(startTime, endTime));
        // Sorting descending on scan time puts the most recent scan first.
        return builder.orderDesc(getScanTimeProperty()).list();
    }


    /**
     * Same filters as the time query, but rows are matched by a waybill number containing
     * waybillNo anywhere, with no time range. Because waybillNo is wrapped in % signs, an empty
     * value matches every non-null waybill. Any % or _ it contains acts as a LIKE wildcard, and a
     * null value becomes the text "null".
     */
    public List<ExpressSignIn> searchImageSignByWaybillNo(String userCode, String waybillNo) {
        QueryBuilder<ExpressSignIn> builder = getDao().queryBuilder();
        // user code and waybill pattern are bound as parameters rather than concatenated into the SQL
        builder.where(new WhereCondition.StringCondition("SEND_STATUS = '1'"),
                new WhereCondition.StringCondition("USER_CODE = ?", String.valueOf(userCode)),
                new WhereCondition.StringCondition("WAYBILL_NO like ?", "%" + waybillNo + "%"),
                ExpressSignInDao.Properties.SignoffImg.isNotNull(),
                ExpressSignInDao.Properties.SignoffImg.notEq(""));
        // Newest scans first, as in the time query.
        return builder.orderDesc(getScanTimeProperty()).list();
    }
}
