/*
 * Stores batch-dispatch records (BitchDispatch, described as "批次派件") in greenDAO. Alongside the
 * send status used by the shared update hooks, each record carries a separate BitchStatus. The
 * three constants hold its codes, getStatusDescription turns them into labels, and the query
 * methods split records into signed-for ("2") and the rest. getReqScanData always returns null, so
 * this engine never assembles a ReqScanData itself. getScanDataInfo shows the vehicle plate, bag
 * count and sign-in result instead of an upload result.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.BitchDispatchDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.BitchDispatch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class BitchDispatchDbEngine extends BaseScanDbEngine<BitchDispatch> {

    /**
     * BitchStatus codes: "0" loading not finished, "1" loaded but not signed for, "2" signed for.
     * Both getStatusDescription and the queries below compare against these.
     */
    public static final String BITCH_STATUS_NO_LOAD_CAR = "0";
    public static final String BITCH_STATUS_NO_SIGN_IN = "1";
    public static final String BITCH_STATUS_SUCCESS_SIGN_IN = "2";

    @Override
    public String getOpDescription() {
        return "批次派件";
    }

    public BitchDispatchDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<BitchDispatch> data, String result) {
        for (BitchDispatch scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(result);
        }

        AbstractDao<BitchDispatch, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<BitchDispatch> data, List<ErrorUploadData> errorData, String result) {
        for (BitchDispatch scanData : data) {
            scanData.setUploadTime(result);
            scanData.setSendStatus("1");

            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }

        AbstractDao<BitchDispatch, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // Always null.
        return null;
    }

    @Override
    public String getOpCode() {
        return "p_c_p_j";
    }

    @Override
    protected AbstractDao<BitchDispatch, String> getDao() {
        return getDaoSession().getBitchDispatchDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return BitchDispatchDao.Properties.ScanTime;
    }

    @Override
    public BitchDispatch getNewEntity() {
        return new BitchDispatch();
    }

    @Override
    public Map<String, String> getScanDataInfo(String scanUuid) {
        BitchDispatch bitchDispatch = load(scanUuid);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (bitchDispatch != null) {
            map.put("车牌号", bitchDispatch.getCarNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", bitchDispatch.getUserName());
            map.put("包号数量", bitchDispatch.getBagNos());
            map.put("扫描时间", bitchDispatch.getOpTime());
            map.put("上传时间", bitchDispatch.getUploadTime());
            // The sign-in result comes from BitchStatus, not from the send status used by the
            // other engines.
            map.put("签收结果", getStatusDescription(bitchDispatch.getBitchStatus()));
        }
        return map;
    }

    @Override
    public String getUploadDescription(String opCode, BitchDispatch data) {
        return null;
    }

    /**
     * Unknown or null codes give an empty string.
     */
    public String getStatusDescription(String bitchStatus) {
        String status = "";
        if (TextUtils.equals(bitchStatus, BITCH_STATUS_NO_LOAD_CAR)) {
            status = "未完成装车";
        } else if(TextUtils.equals(bitchStatus, BITCH_STATUS_NO_SIGN_IN)) {
            status = "完成装车未签收";
        } else if(TextUtils.equals(bitchStatus, BITCH_STATUS_SUCCESS_SIGN_IN)) {
            status = "签收成功";
        }
        return status;
    }

    /**
     * All signed-for records, newest ScanTime first.
     */
    public List<BitchDispatch> getSuccessData() {
        QueryBuilder<BitchDispatch> bitchDispatchQueryBuilder = getDao().queryBuilder();
        return bitchDispatchQueryBuilder
                .where(BitchDispatchDao.Properties.BitchStatus.eq(BITCH_STATUS_SUCCESS_SIGN_IN))
                .orderDesc(BitchDispatchDao.Properties.ScanTime)
                .list();
    }

    /**
     * pageIndex is zero-based and the offset is pageIndex * pageSize. Example: pageIndex 2,
     * pageSize 20 skips 40 rows and returns up to rows 41–60. The descending ScanTime order keeps
     * pages stable between calls.
     */
    public List<BitchDispatch> querySuccessDataByPage(int pageIndex, int pageSize) {
        QueryBuilder<BitchDispatch> bitchDispatchQueryBuilder = getDao().queryBuilder();
        return bitchDispatchQueryBuilder
                .where(BitchDispatchDao.Properties.BitchStatus.eq(BITCH_STATUS_SUCCESS_SIGN_IN))
                .offset(pageIndex * pageSize)
                .orderDesc(BitchDispatchDao.Properties.ScanTime)
                .limit(pageSize)
                .list();
    }

    /**
     * Uses SQL "<>", so rows whose BitchStatus is NULL fail the comparison and are not returned
     * together with codes "0" and "1".
     */
    public List<BitchDispatch> getNoSuccessData() {
        QueryBuilder<BitchDispatch> bitchDispatchQueryBuilder = getDao().queryBuilder();
        return bitchDispatchQueryBuilder
                .where(BitchDispatchDao.Properties.BitchStatus.notEq(BITCH_STATUS_SUCCESS_SIGN_IN))
                .orderDesc(BitchDispatchDao.Properties.ScanTime)
                .list();
    }

}
