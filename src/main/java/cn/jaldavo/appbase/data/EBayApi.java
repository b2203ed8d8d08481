package cn.jaldavo.appbase.data;

import cn.jaldavo.appbase.bean.EBayResultBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * eBay (cross-border) scan records and batch hand-over.
 */
public interface EBayApi {

    @POST("face-ebay/scan/upload")
    Call<EBayResultBean> upLoadScanRecord(@Body RequestBody body);

    @POST("face-ebay/batch/complete")
    Call<EBayResultBean> completeBatch(@Body RequestBody body);

    @POST("face-ebay/batch/sign")
    Call<EBayResultBean> signBatch(@Body RequestBody body);
}
