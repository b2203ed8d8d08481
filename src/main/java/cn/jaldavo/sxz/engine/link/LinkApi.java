package cn.jaldavo.sxz.engine.link;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.FreshBean;
import cn.jaldavo.bean.resp.FreshCheckResp;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.sxz.ui.home.entity.res.NewOrderRes;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Link gateway calls. The url is the gateway, the form comes from LinkManage.getLinkParams, whose
 * api_name selects the operation.
 */
public interface LinkApi {

    @FormUrlEncoded
    @POST
    Call<LinkHttpResult<NewOrderRes>> getLinkOrderList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<LinkHttpResult<List<RespCodBean.ResponseItemsBean>>> checkCod(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<LinkHttpResult<List<Object>>> checkCNOrder(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<HttpResult<FreshBean>> isCanScanFresh(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<HttpResult<FreshCheckResp>> checkOrder(@Url String url, @FieldMap Map<String, String> params);
}
