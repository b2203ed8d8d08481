/*
 * Gives Weex scripts the server-corrected time by adding the deviation held by CourierSDK to the
 * device clock, answering through a one-shot JS callback. getServerDate sends both a formatted
 * string and the raw millisecond value, while getTimeOffset sends only the deviation.
 */
package com.milavan.sdk.common.weex.extend.module;

import com.alibaba.fastjson.JSONObject;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.weex.model.CNWXDate;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 标题：统一日期接口提供模块
 * <p/>
 * 功能描述：获取服务器日期
 */
public class CNWXDateModule extends WXModule {
    /**
     * 服务器时间 = 本地时间 + 时间偏差
     */
    @JSMethod
    public void getServerDate(JSCallback callback) {
        Date localCurrentDate = new Date(System.currentTimeMillis());
        // Example: a device clock of 1,000,000 ms and a deviation of -2,500 give 997,500 ms, so a
        // negative deviation means the device runs ahead of the server.
        long servertime = localCurrentDate.getTime() + CourierSDK.instance().getDeviation();
        Date serverTime = new Date(servertime);
        Map<String, Object> resMap = new HashMap<>();
        // The pattern carries no zone, so the string is in the device's default time zone, while
        // the millisecond value does not depend on a zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = sdf.format(serverTime);
        CNWXDate cnWXDate = new CNWXDate(timeStr, String.valueOf(servertime));
        resMap.put("data", cnWXDate);
        resMap.put("success", true);
        //绕开统一格式，使用与日期相关的数据结构
        callback.invoke(resMap);
    }


    /**
     * 返回本地与服务器的时间偏差（毫秒）
     */
    @JSMethod
    public void getTimeOffset(JSCallback callback) {
        Map<String, Object> resMap = new HashMap<>();
        JSONObject data = new JSONObject();
        // The offset is sent as a decimal string under "millis", not as a number.
        data.put("millis", String.valueOf(CourierSDK.instance().getDeviation()));
        resMap.put("data", data);
        resMap.put("success", true);
        callback.invoke(resMap);
    }
}
