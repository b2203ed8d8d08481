package cn.jaldavo.appbase.data;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.bean.EBayEntity;
import cn.jaldavo.appbase.bean.EBayResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * eBay scan uploads and batch hand-over. The answer lists one result per record.
 */
public class EBayRemoteRequest {

    /**
     * 上传扫描记录, recordType 为操作类型(如 STO_OPRECORD_GOT)
     */
    public static void upLoadScanRecord(String recordType, List<EBayEntity> records, String deviceId, String deviceType,
                                        BaseResultCallBack<EBayResultBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("recordType", recordType);
        params.put("records", records);
        params.put("deviceId", deviceId);
        params.put("deviceType", deviceType);
        Call<EBayResultBean> call = ApiFactory.getApiService(EBayApi.class).upLoadScanRecord(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, callBack);
    }

    /**
     * 完成装车
     */
    public static void upLoadScanRecord(String batchId, String vehicleId, String deviceType, BaseResultCallBack<EBayResultBean> callBack) {
        Call<EBayResultBean> call = ApiFactory.getApiService(EBayApi.class).completeBatch(ReqBodyWrapper.getReqBody(batch(batchId, vehicleId, deviceType)));
        HttpManager.getInstance().execute(call, callBack);
    }

    /**
     * 批次签收
     */
    public static void toPcQianS(String batchId, String vehicleId, String deviceType, BaseResultCallBack<EBayResultBean> callBack) {
        Call<EBayResultBean> call = ApiFactory.getApiService(EBayApi.class).signBatch(ReqBodyWrapper.getReqBody(batch(batchId, vehicleId, deviceType)));
        HttpManager.getInstance().execute(call, callBack);
    }

    private static Map<String, Object> batch(String batchId, String vehicleId, String deviceType) {
        Map<String, Object> params = new HashMap<>();
        params.put("batchId", batchId);
        params.put("vehicleId", vehicleId);
        params.put("deviceType", deviceType);
        return params;
    }
}
