/*
 * Routes several order, count, message and delivery queries through one form-encoded gateway path.
 * The operation is chosen only by the "api_name" header, and some methods add "to_appkey" and
 * "to_code" headers that name the service the request targets. The payload is always a single
 * "content" form field, whose string the caller prepares, and each method parses the reply into
 * its own HttpResult type.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.OrderListBean;
import cn.jaldavo.sxz.ui.home.delivery.bean.DeliveryBean;
import cn.jaldavo.sxz.ui.home.delivery.bean.NewCountEntity;
import cn.jaldavo.sxz.ui.home.entity.CountEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.messagecenter.UnReadMessageBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HomeLinkApi {

    /**
     * 取件订单列表
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @Headers({"api_name:SXZ_ORDER_LIST"})
    @POST("gateway/link.do")
    Call<HttpResult<OrderListBean>> getOrderList(@Field("content") String content);

    /**
     * 短信通知单量查询
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @Headers({"api_name:SXZ_ORDER_COUNT"})
    @POST("gateway/link.do")
    Call<HttpResult<CountEntity>> getCount(@Field("content") String content);

    /**
     * 订单详情
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @Headers({"api_name:SXZ_ORDER_DETAIL"})
    @POST("gateway/link.do")
    Call<HttpResult<OrderDetailRes>> getOrderDetail(@Field("content") String content);

    /**
     * 获取未读消息条数
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @Headers({"api_name:GET_UNREADAPP_MESSAGE", "to_appkey:SMS_API", "to_code:SMS_API"})
    @POST("gateway/link.do")
    Call<HttpResult<UnReadMessageBean>> getUnReadMessage(@Field("content") String content);

    /**
     * 获取派件数量
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @Headers({"api_name:QUERY_DELIVERY_COUNT", "to_appkey:sto-distribute-access", "to_code:sto-distribute-access"})
    @POST("gateway/link.do")
    Call<HttpResult<NewCountEntity>> getDeliveryCount(@Field("content") String content);

    /**
     * 获取派件订单列表
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @Headers({"api_name:QUERY_DELIVERY_LIST", "to_appkey:sto-distribute-access", "to_code:sto-distribute-access"})
    @POST("gateway/link.do")
    Call<HttpResult<DeliveryBean>> getDeliveryList(@Field("content") String content);

}
