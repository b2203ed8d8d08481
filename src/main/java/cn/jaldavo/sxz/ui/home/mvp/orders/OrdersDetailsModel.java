/*
 * Builds request parameters for order-detail actions without sending anything. Each method copies
 * its arguments, fields of an OrderDetailRes, or the logged-in user's code into a new WeakHashMap
 * or UpdateOrderReq and returns it to the caller. Four of the methods read the current user from
 * LoginUserManager and dereference it directly, so they need a logged-in user.
 */
package cn.jaldavo.sxz.ui.home.mvp.orders;

import android.util.Log;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.bean.req.UpdateOrderReq;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;

import java.util.WeakHashMap;

public class OrdersDetailsModel implements OrderDetailsContract.Model {
    @Override
    public WeakHashMap<String, Object> getOrder(String orderId) {
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        params.put("orderId", orderId);
        return params;
    }

    @Override
    public WeakHashMap<String, Object> cancle(String orderId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderId", orderId);
        // Every cancel request carries the same fixed reason text ("don't want to send it any
        // more"); the caller cannot supply one.
        params.put("cancelReason","不想寄了");
        return params;
    }

    @Override
    public WeakHashMap<String, Object> getFreightLimitation(boolean noPrice, OrderDetailRes response, double weight) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("originProvince", response.getSendProv());
        map.put("originCity", response.getSendCity());
        map.put("originDistrict", response.getSendArea());
        map.put("destinationProvince", response.getRecProv());
        map.put("destinationCity", response.getRecCity());
        map.put("destinationDistrict", response.getRecArea());
        // Weight goes through CommonUtils.formatTwoDecimal rather than as the raw double. Sender
        // and receiver province, city and district are copied from the order under origin and
        // destination keys.
        map.put("ykg", CommonUtils.formatTwoDecimal(weight)); //重量
        return map;
    }

    @Override
    public UpdateOrderReq updateOrderParams(OrderDetailRes response, String realPrice, String weight) {
        User user = LoginUserManager.getInstance().getUser();
        UpdateOrderReq updateOrderReq = new UpdateOrderReq();
        updateOrderReq.setEmpCode(user.getCode());
        updateOrderReq.setOrderId(response.getOrderId());
        updateOrderReq.setRewardPrice(response.getRewardPrice());
        updateOrderReq.setPayMode(toPayMode(response.getPayType()));
        // The toPayment amount is sent only for the pay-on-delivery type; every other pay type
        // leaves it unset.
        if("到付".equals(response.getPayType())){
            updateOrderReq.setToPayment(realPrice);
        }
        // realPrice is a string; an empty or non-numeric value makes parseDouble throw
        // NumberFormatException before the request is returned. For example, "12.5" becomes 12.5.
        updateOrderReq.setRealPrice(Double.parseDouble(realPrice));
        updateOrderReq.setWeight(weight);
        Log.e("updateOrderReq",updateOrderReq.toString());
        return updateOrderReq;
    }

    /**
     * Maps the order's Chinese pay-type label to a numeric code: pay now "1", monthly "2", pay on
     * delivery "3", collect "4". Any other value, including null, yields an empty string, because
     * each comparison calls equals on the literal.
     */
    private String toPayMode(String payType){
        if("现付".equals(payType)){
            return "1";
        }else if("月结".equals(payType)){
            return "2";
        }else if("到付".equals(payType)){
            return "3";
        }else if("代收".equals(payType)){
            return "4";
        }else {
            return "";
        }
    }

    @Override
    public WeakHashMap<String, Object> bindWaybillNo( String orderId, String waybillNo) {
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("empCode", user.getCode());
        params.put("orderId", orderId);
        params.put("waybillNo",waybillNo);
        return params;
    }

    @Override
    public WeakHashMap<String, String> updateFetchDate(String orderId,String beginTime,String endTime) {
        // This request names the user "userCode", where the other builders here use "empCode".
        User user = LoginUserManager.getInstance().getUser();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("orderId", orderId);
        params.put("userCode",user.getCode());
        params.put("beginTime", beginTime);
        params.put("endTime",endTime);
        return params;
    }
}
