package cn.jaldavo.sxz.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.utils.LocationUtil;

import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationService extends Service {
    public static final int TIME = 5 * 60 * 1000;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //上传定位至服务器
            addEmpLocation();
            handler.sendEmptyMessageDelayed(0, TIME);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocationUtil.getInstance().initLocation();
        //五分钟上传一次用户定位
        handler.sendEmptyMessage(0);
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        LocationUtil.getInstance().stopLocation();
        super.onDestroy();
    }

    /**
     * 用户定位上传
     */
    private void addEmpLocation() {
        LocationDetail ld = LocationUtil.getInstance().getLocationDetail();
        User user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            WeakHashMap<String, String> params = new WeakHashMap<>();
            params.put("latitude", ld.getLatitude());
            params.put("longitude", ld.getLongitude());
            params.put("userCode", user.getCode());
            Call<HttpResult<String>> addEmpLocation = ApiFactory.getApiService(HomeApi.class).addEmpLocation(params);
            addEmpLocation.enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                }
            });
        }
    }
}
