/*
 * Stores waybill photo records (BottomSheetPhoto, described as "底单拍照") in greenDAO and connects
 * them to the shared scan flow. getReqScanData picks a pending record and bundles pending records
 * for its user. The update overloads then mark each record uploaded ("1") or failed ("2") with an
 * upload time and save the list in one transaction. getScanDataInfo shows the waybill, scanner,
 * times and upload result, with no bag or next-stop fields.
 */
package cn.jaldavo.scan.db.engine;

import android.text.TextUtils;

import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.ReqScanData;
import cn.jaldavo.scan.db.dao.BottomSheetPhotoDao;
import cn.jaldavo.scan.db.dao.DaoSession;
import cn.jaldavo.scan.db.table.BottomSheetPhoto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class BottomSheetPhotoDbEngine extends BaseScanDbEngine<BottomSheetPhoto> {

    public BottomSheetPhotoDbEngine(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    public String getOpDescription() {
        return "底单拍照";
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<BottomSheetPhoto> data, String uploadTime) {
        for (BottomSheetPhoto scanData : data) {
            scanData.setSendStatus("1");
            scanData.setUploadTime(uploadTime);
        }

        AbstractDao<BottomSheetPhoto, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public void updateScanDataStatusAndLoadTime(List<BottomSheetPhoto> data, List<ErrorUploadData> errorData, String uploadTime) {
        for (BottomSheetPhoto scanData : data) {
            scanData.setUploadTime(uploadTime);
            scanData.setSendStatus("1");

            for (ErrorUploadData error : errorData) {
                if (TextUtils.equals(scanData.getUuid(), error.uuid)) {
                    scanData.setErrorDescription(error.errorDescription);
                    scanData.setSendStatus("2");
                }
            }
        }

        AbstractDao<BottomSheetPhoto, String> dao = getDao();
        dao.updateInTx(data);
    }

    @Override
    public ReqScanData getReqScanData() {
        // One pending record supplies the org code, user code and client role. The record list is
        // then requested by that user code with 50.
        BottomSheetPhoto canLoadData = getOneCanLoadData();
        if (canLoadData != null) {
            return new ReqScanData(canLoadData.getOrgCode(), canLoadData.getUserCode(),
                    canLoadData.getClientProgramRole(), getCanLoadData(canLoadData.getUserCode(), 50));
        }
        // No pending record was found.
        return null;
    }

    @Override
    public String getOpCode() {
        return "000";
    }

    @Override
    protected AbstractDao<BottomSheetPhoto, String> getDao() {
        return getDaoSession().getBottomSheetPhotoDao();
    }

    @Override
    protected Property getScanTimeProperty() {
        return BottomSheetPhotoDao.Properties.ScanTime;
    }

    @Override
    public BottomSheetPhoto getNewEntity() {
        return new BottomSheetPhoto();
    }

    @Override
    public Map<String, String> getScanDataInfo(String scanUuid) {
        BottomSheetPhoto bottomSheetPhoto = load(scanUuid);
        // Insertion order of the LinkedHashMap fixes the display order. An absent uuid returns an
        // empty map.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (bottomSheetPhoto != null) {
            map.put("运单编号", bottomSheetPhoto.getWaybillNo());
            map.put("扫描类型", getOpDescription() + "扫描");
            map.put("扫描员", bottomSheetPhoto.getUserName());
            map.put("扫描时间", bottomSheetPhoto.getOpTime());
            map.put("上传时间", bottomSheetPhoto.getUploadTime());
            // "0" not uploaded, "1" uploaded, "2" failed. Null or any other value becomes an empty
            // string.
            String sendStatus = bottomSheetPhoto.getSendStatus();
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

    @Override
    public String getUploadDescription(String opCode, BottomSheetPhoto data) {
        // Always null here.
        return null;
    }

}
