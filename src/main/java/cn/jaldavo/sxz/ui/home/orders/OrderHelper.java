package cn.jaldavo.sxz.ui.home.orders;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;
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
}
