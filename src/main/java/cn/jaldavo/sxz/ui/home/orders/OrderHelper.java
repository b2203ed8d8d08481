package cn.jaldavo.sxz.ui.home.orders;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.home.entity.res.NewOrderRes;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.home.delivery.bean.MagicPhoteBean;
import retrofit2.Call;

/**
 * Order actions shared by the order, dispatch and scan screens.
 */
public class OrderHelper {

    /**
     * Asks the server for the receiver's number of a waybill (callType "1") and dials it.
     */
    public static void getMagic(String orderNo, String phoneNum, String mailNo, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("waybillNo", CommonUtils.checkIsEmpty(mailNo));
        map.put("callType", "1");
        map.put("mobile", CommonUtils.checkIsEmpty(phoneNum));
        map.put("orderNo", CommonUtils.checkIsEmpty(orderNo));
        map.put("returnType", "RECEIVER");
        Call<HttpResult<MagicPhoteBean>> call = ApiFactory.getApiService(HomeApi.class).getMobileByMagicMirror(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call, "", new BaseResultCallBack<HttpResult<MagicPhoteBean>>() {
            @Override
            public void onSuccess(HttpResult<MagicPhoteBean> result) {
                if (result.data == null) {
                    MyToastUtils.showErrorToast(CommonUtils.checkIsEmpty(result.resMessage));
                } else if (!TextUtils.isEmpty(result.data.getPhone())) {
                    dialPhone(result.data.getPhone());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    public static void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * Today moved by the given number of days (negative: back).
     */
    public static Date setDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Orders dispatched by the platform (scheduleStatus "1") can only be handed back, not changed.
     */
    public static boolean isCod(String scheduleStatus) {
        return TextUtils.equals("1", scheduleStatus);
    }

    /**
     * Whether the out-of-delivery-area check is switched on (the flag stored at start, "1" on).
     */
    public static boolean showOutOfDeliveryArea(String flag) {
        return TextUtils.equals("1", flag);
    }

    /**
     * Calls a sender or receiver through the safe number the server hands out for the order or
     * waybill (callType "1" order, "0" waybill); the given mobile is dialled when none comes back.
     */
    public static void showCallDialog(String orderNo, String mailNo, String callType, final String mobile, Map<String, String> extra) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", CommonUtils.checkIsEmpty(orderNo));
        map.put("mailNo", CommonUtils.checkIsEmpty(mailNo));
        map.put("callType", CommonUtils.checkIsEmpty(callType));
        map.put("mobile", CommonUtils.checkIsEmpty(mobile));
        if (extra != null) {
            map.putAll(extra);
        }
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(BusinessApi.class).getSafeNoOrRealNo(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call, "", new BaseResultCallBack<HttpResult<Map<String, String>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, String>> result) {
                String phone = result.data == null ? null : result.data.get("phone");
                if (!TextUtils.isEmpty(phone)) {
                    dialPhone(phone);
                } else if (!TextUtils.isEmpty(mobile)) {
                    dialPhone(mobile);
                } else {
                    MyToastUtils.showErrorToast(CommonUtils.checkIsEmpty(result.resMessage));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * One page (20) of the employee's orders of a status through the link gateway.
     */
    public static void getLinkOrderList(String requestId, String status, int pageNum, String startTime, String endTime,
                                        String printStatus, String payType, String realNameStatus, String payStatus,
                                        String sortField, String keyword, BaseResultCallBack<LinkHttpResult<NewOrderRes>> callBack) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        params.put("printStatus", printStatus);
        params.put("payType", payType);
        params.put("realNameStatus", realNameStatus);
        params.put("payStatus", payStatus);
        params.put("sortField", sortField);
        params.put("keyword", keyword);
        HomeRemoteRequest.getLinkOrderList(requestId, params, callBack);
    }

    /**
     * The position of an address, as {latitude, longitude, latitude, longitude} (Baidu and GCJ
     * slots alike); zeros when it can't be found.
     */
    public static double[] addressToLatLon(String city, String address) {
        double[] latLon = new double[4];
        try {
            List<Address> found = new Geocoder(Utils.getApp()).getFromLocationName(CommonUtils.checkIsEmpty(city) + CommonUtils.checkIsEmpty(address), 1);
            if (found != null && !found.isEmpty()) {
                latLon[0] = latLon[2] = found.get(0).getLatitude();
                latLon[1] = latLon[3] = found.get(0).getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latLon;
    }

    /**
     * Hands the position and address to a map app for navigation.
     */
    public static void showNavigationDialog(double[] latLon, String address) {
        Uri uri = Uri.parse("geo:" + latLon[0] + "," + latLon[1] + "?q=" + Uri.encode(CommonUtils.checkIsEmpty(address)));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
            Utils.getApp().startActivity(intent);
        } else {
            MyToastUtils.showWarnToast("请先安装地图软件");
        }
    }
}
