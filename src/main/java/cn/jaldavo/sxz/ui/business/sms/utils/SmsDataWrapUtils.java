/*
 * Builds and restores the per-recipient detail beans used for SMS and voice send requests.
 * getDeliveryList maps local Delivery rows to SMS detail beans with consecutive sequence numbers
 * and problem-parcel template parameters. The two parse methods rebuild detail lists from JSON
 * when a saved timed task is edited. All three methods share one Gson instance.
 */
package cn.jaldavo.sxz.ui.business.sms.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.bean.req.ReqSmsSendBean;
import cn.jaldavo.bean.req.ReqVoiceSendBean;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmsDataWrapUtils {
    private static final Gson GSON = new Gson();

    public static List<ReqSmsSendBean.DetailBean> getDeliveryList(List<Delivery> mDeliveryList, int mSequence){
        List<ReqSmsSendBean.DetailBean> list = new ArrayList<>();
        for(Delivery delivery : mDeliveryList){
            ReqSmsSendBean.DetailBean detailBean = new ReqSmsSendBean.DetailBean();
            // Sequences count up from the caller's start value, one per delivery: a start of 5
            // with three deliveries yields 5, 6 and 7. The caller's own variable is unchanged
            // because the int is passed by value.
            detailBean.setSequence(mSequence);
            detailBean.setMobile(SendUtils.checkIsEmpty(delivery.getReceiverMobile()));
            detailBean.setNumber(SendUtils.checkIsEmpty(delivery.getWaybillNo()));
            //问题件回传 问题件原因，服务点名称，地址，电话
            Map<String,String> templateParameter = detailBean.getTemplateParameter();
            // These map keys are the same strings as the key fields of SMS_REASON, SMS_STORENAME,
            // SMS_STOREADDRESS and SMS_STOREPHONE.
            templateParameter.put("reason",SendUtils.checkIsEmpty(delivery.getTypeName()));
            templateParameter.put("storeName",SendUtils.checkIsEmpty(delivery.getStoreName()));
            templateParameter.put("storeAddress",SendUtils.checkIsEmpty(delivery.getStoreAddress()));
            templateParameter.put("storePhone",SendUtils.checkIsEmpty(delivery.getStorePhone()));
            detailBean.setTemplateParameter(templateParameter);

            list.add(detailBean);
            mSequence++;
        }
        return  list;
    }

    /**
     * 获取短信
     *
     * @param jsonStr
     * @return
     */
    public static List<ReqSmsSendBean.DetailBean> parseJsonDataSms( String jsonStr) {
        // Returns null for null or empty input. If the JSON fails to parse, the list has already
        // been created, so the caller gets an empty list and the stack trace is printed.
        List<ReqSmsSendBean.DetailBean> data = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            Type type = null;
            try {
                type = new TypeToken<ArrayList<ReqSmsSendBean.DetailBean>>() {}.getType();
                data = new ArrayList<>();
                if (!TextUtils.isEmpty(jsonStr)) {
                    List<ReqSmsSendBean.DetailBean> list = GSON.fromJson(jsonStr, type);
                    data.addAll(list);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            Logger.i("----编辑短信定时任务："+GsonUtils.toJson(data));
        }
        return data;
    }

    /**
     * 获取语音
     *
     * @param jsonStr
     * @return
     */
    public static List<ReqVoiceSendBean.ReceiverDetailBean> parseJsonDataVoice( String jsonStr) {
        // Same contract as parseJsonDataSms, but for voice receiver entries: null for empty input
        // and an empty list on a syntax error.
        List<ReqVoiceSendBean.ReceiverDetailBean> data = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            Type type = null;
            try {
                type = new TypeToken<ArrayList<ReqVoiceSendBean.ReceiverDetailBean>>() {}.getType();
                data = new ArrayList<>();
                if (!TextUtils.isEmpty(jsonStr)) {
                    List<ReqVoiceSendBean.ReceiverDetailBean> list = GSON.fromJson(jsonStr, type);
                    data.addAll(list);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            Logger.i("----编辑语音定时任务："+GsonUtils.toJson(data));
        }
        return data;
    }
}
