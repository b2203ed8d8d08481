/*
 * Request-building and result callbacks for an order-detail screen. Model turns order ids, times,
 * weights and an OrderDetailRes into parameter maps or an UpdateOrderReq. View receives the
 * outcome of each action, and the pay-mode setters, as separate callbacks.
 */
package cn.jaldavo.sxz.ui.home.mvp.orders;

import cn.jaldavo.bean.req.UpdateOrderReq;
import cn.jaldavo.sxz.ui.home.entity.res.FreightLimitationRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.mvp.base.Contract;

import java.util.WeakHashMap;

public interface OrderDetailsContract {

    interface Model extends Contract.IModel{
        WeakHashMap<String, Object> getOrder(String orderId);
        WeakHashMap<String, Object> cancle(String orderId);
        WeakHashMap<String, Object> bindWaybillNo(String orderId, String waybillNo);
        WeakHashMap<String, Object> getFreightLimitation(boolean noPrice, OrderDetailRes response, double weight);
        /**
         * Unlike the other map builders, this one returns String values, so only string arguments
         * can be put into it.
         */
        WeakHashMap<String, String> updateFetchDate(String orderId, String beginTime, String endTime);
        UpdateOrderReq updateOrderParams(OrderDetailRes response, String realPrice, String weight);
    }

    interface View extends Contract.IView{
        void getOrderDetailRes(OrderDetailRes orderDetailRes);
        void onCancleSuccess();
        void setMogujie();
        void setCollect();
        void setNowPay();
        void setMonthPay();
        void setReachPay();
        void onBindSuccess();
        void onGetFreightLimitationSuccess(FreightLimitationRes response);
        void onUpdateOrderSuccess();
        void updateFetchDateSuccess();
    }
}
