package com.velmetia.scanservice.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.honeywell.barcode.HSMDecoder;
import com.honeywell.license.ActivationManager;
import com.honeywell.license.ActivationResponseListener;
import com.honeywell.license.ActivationResult;
import com.velmetia.scanservice.bean.DeviceUsePostData;
import com.velmetia.scanservice.bean.SendFormat;
import com.velmetia.scanservice.bean.backdata.BackData;
import com.velmetia.scanservice.bean.member.GetMemberBackData;
import com.velmetia.scanservice.bean.member.GetMemberPostData2;
import com.velmetia.scanservice.bean.member2.GetMember2BackData;
import com.velmetia.scanservice.bean.member2.GetMember2DataBean;
import com.velmetia.scanservice.interfaces.OnLogin2BackListener;
import com.velmetia.scanservice.interfaces.OnLoginBackListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class DeviceMemberManager {

    public static void getMember2(final Context context, String imei, String uuid, final String userName, final OnLogin2BackListener listener) {
        GetMemberPostData2 getMemberPostData2 = new GetMemberPostData2();
        getMemberPostData2.setUserName(userName);
        getMemberPostData2.setUuid(uuid);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String dataToJson = gson.toJson(getMemberPostData2);
        Log.d("ZM", "getMember2-postData: " + dataToJson);
        SendFormat format = buildSendFormat(context, dataToJson);
        String sendFormatToJson = gson.toJson(format);
        Log.d("ZM", "getMember2: " + sendFormatToJson);
        ApiClient.getInstance().getMember2(sendFormatToJson, new Observer<GetMember2BackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(GetMember2BackData response) {
                Log.d("ZM", "getMember2 onNext: " + response.toString());
                boolean success = response.isSuccess();
                PreferenceHelper.getInstance(context).putBoolean("LS", success);
                if (success) {
                    GetMember2DataBean data = response.getData();
                    //先对data进行签名验证
                    String json = JSON.toJSONString(data);
                    Log.d("ZM", "toJson: " + json);
                    String signature = SignUtils.sign(json, "ddfd");
                    if (data == null || !response.getSignature().equals(signature)) {
                        Log.d("ZM", "签名验证不过: " + response.getSignature() + "\n" + signature + "\n" + data);
                        GetMember2BackData errData = new GetMember2BackData();
                        errData.setSuccess(false);
                        errData.setErrorMessage("签名验证不过");
                        listener.onBack(errData);
                        disposable.dispose();
                        return;
                    }
                    //签名验证正确,清除禁用标志
                    PreferenceHelper.getInstance(context).putBoolean("Forbidden", false);
                    //针对不同的服务器下发状态做业务处理
                    int scanStatus = data.getDeviceMember().getExpireStatus();
                    String expireDate = data.getDeviceMember().getExpireDate();
                    PreferenceHelper.getInstance(context).putString("ExpireDate", expireDate);
                    String oldMsg = PreferenceHelper.getInstance(context).getString("KEY", "");
                    if (scanStatus == 0 || scanStatus == 2) {
                        long expireStamp = DateUtils2.toMillis(DateUtils2.DATE_PATTERN, expireDate);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (expireStamp > currentTimeMillis) {
                            //未过充值过期时间,判断新旧Key msg
                            String newMsg = data.getDeviceMember().getMsg();
                            if (!TextUtils.isEmpty(oldMsg)) {
                                if (oldMsg.equals("") || newMsg.equals(oldMsg)) {//为空或者与旧key值相等
                                    listener.onBack(response);
                                } else {
                                    //若不一致,则先退订
                                    Log.d("ZM", "msg信息不一致进行退订");
                                    deactivateAndUpdate(context, userName, response, newMsg, listener);
                                }
                            } else {
                                PreferenceHelper.getInstance(context).putString("KEY", newMsg);
                                Log.d("ZM", "null");
                                listener.onBack(response);
                            }
                        } else {//已经过了充值过期时间
                            listener.onBack(response);
                        }
                    } else if (scanStatus == 1 || scanStatus == 3) {
                        boolean deactivateScan = PreferenceHelper.getInstance(context).getBoolean("deactivateScan", false);
                        if (deactivateScan || TextUtils.isEmpty(oldMsg)) {
                            listener.onBack(response);
                        } else {
                            //直接退订
                            deactivateAndUpdate(context, userName, response, null, listener);
                        }
                    } else {
                        listener.onBack(response);
                    }
                } else {
                    //判断错误类型
                    String errorMessage = response.getErrorMessage();
                    if (errorMessage.contains("设备不存在")) {
                        PreferenceHelper.getInstance(context).putString("NAME", "");
                        CacheUtils.clearAppCache(context);
                    }
                    if ("该设备已经禁用".equals(errorMessage)) {
                        PreferenceHelper.getInstance(context).putBoolean("Forbidden", true);
                    }
                    listener.onBack(response);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "getMember2 onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public static void deactivateDevice(final Context context, final String userName, String key, final OnLogin2BackListener listener) {
        final String imeiStr = DeviceInfo2.getDeviceId(context);
        String uuidStr = DeviceIdentity.getInstance(context).getUuid();
        String LICENSE_KEY;
        try {
            LICENSE_KEY = AesUtils.decrypt(key, "AES_KEY_16_BYTES");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError(new Throwable("Key decrypt: " + e.toString()));
            return;
        }
        final String oldMsg = LICENSE_KEY;
        activateScan(context, imeiStr, uuidStr, userName, new GetMemberBackData(), key, new OnLoginBackListener() {
            @Override
            public void onBack(GetMemberBackData getMemberBackData) {
                GetMember2BackData response = new GetMember2BackData();
                int SIZE = 3980;
                byte[] bytes = new byte[SIZE];
                try {
                    AssetManager assetManager = context.getResources().getAssets();
                    InputStream inputStream = null;
                    try {
                        inputStream = assetManager.open("IdentityClient.bin");
                        if (inputStream != null)
                            System.out.println("It worked!");
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    inputStream.read(bytes);
                    inputStream.close();
                } catch (FileNotFoundException e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                ActivationManager.deactivateAsync(context, oldMsg, "http://activate.example:7070", bytes, new ActivationResponseListener() {
                    @Override
                    public void onActivationComplete(ActivationResult activationResult) {
                        String aStr = activationResult.toString();
                        Log.d("ZM", "退订: " + aStr);
                        try {
                            releaseCamera(context);
                            deleteLocalFiles(context);
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            reportDeviceUse(context, imeiStr, uuidStr, 4, userName, key, e.toString(), true);
                        }
                        if (!aStr.contains("SUCCESS")) {
                            response.setSuccess(false);
                            response.setErrorMessage(aStr);
                            //先返回
                            if (listener != null) {
                                listener.onBack(response);
                            }
                            //再上报
                            if (NetworkUtils2.isNetworkAvailable(context) || NetworkUtils2.isWifiConnected(context)) {
                                DeviceMemberManager.reportDeviceUse(context, imeiStr, uuidStr, 3, userName, key, activationResult.toString(), true);
                            }
                        } else {
                            Log.d("ZM", "异步退订: " + true);
                            response.setSuccess(true);
                            response.setMessage(aStr);
                            //先返回
                            if (listener != null) {
                                listener.onBack(response);
                            }
                            //再上报
                            if (NetworkUtils2.isNetworkAvailable(context) || NetworkUtils2.isWifiConnected(context)) {
                                DeviceMemberManager.reportDeviceUse(context, imeiStr, uuidStr, 2, userName, key, activationResult.toString(), true);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                try {
                    releaseCamera(context);
                    deleteLocalFiles(context);
                } catch (Exception e2) {
                    ThrowableExtension.printStackTrace(e);
                    reportDeviceUse(context, imeiStr, uuidStr, 4, userName, key, e.toString(), true);
                }
                listener.onError(e);
            }
        });
    }

    //退订当前KEY,若有newMsg则保存为新的KEY
    private static void deactivateAndUpdate(final Context context, final String userName, final GetMember2BackData response, final String newMsg, final OnLogin2BackListener listener) {
        final String imeiStr = DeviceInfo2.getDeviceId(context);
        String uuidStr = DeviceIdentity.getInstance(context).getUuid();
        String key = PreferenceHelper.getInstance(context).getString("KEY", "");
        String LICENSE_KEY;
        try {
            LICENSE_KEY = AesUtils.decrypt(key, "AES_KEY_16_BYTES");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError(new Throwable("Key decrypt: " + e.toString()));
            return;
        }
        final String oldMsg = LICENSE_KEY;
        activateScan(context, imeiStr, uuidStr, userName, new GetMemberBackData(), null, new OnLoginBackListener() {
            @Override
            public void onBack(GetMemberBackData getMemberBackData) {
                ActivationManager.deactivateAsync(context, oldMsg, new ActivationResponseListener() {
                    @Override
                    public void onActivationComplete(ActivationResult activationResult) {
                        //更新newMsg
                        if (!TextUtils.isEmpty(newMsg)) {
                            PreferenceHelper.getInstance(context).putString("KEY", newMsg);
                            Log.d("ZM", "异步退订新Msg");
                        }
                        String aStr = activationResult.toString();
                        Log.d("ZM", "退订: " + aStr);
                        try {
                            releaseCamera(context);
                            deleteLocalFiles(context);
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            reportDeviceUse(context, imeiStr, uuidStr, 4, userName, key, e.toString(), false);
                        }
                        listener.onBack(response);
                        if (!aStr.contains("SUCCESS")) {
                            if (NetworkUtils2.isNetworkAvailable(context) || NetworkUtils2.isWifiConnected(context)) {
                                reportDeviceUse(context, imeiStr, uuidStr, 3, userName, key, aStr.toString(), false);
                            }
                        } else {
                            //异步退订为true
                            PreferenceHelper.getInstance(context).putBoolean("deactivateScan", true);
                            Log.d("ZM", "异步退订: " + true);
                            if (NetworkUtils2.isNetworkAvailable(context) || NetworkUtils2.isWifiConnected(context)) {
                                reportDeviceUse(context, imeiStr, uuidStr, 2, userName, key, aStr.toString(), false);
                            }
                        }
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                try {
                    releaseCamera(context);
                    deleteLocalFiles(context);
                } catch (Exception e2) {
                    ThrowableExtension.printStackTrace(e);
                    reportDeviceUse(context, imeiStr, uuidStr, 4, userName, key, e.toString(), false);
                }

                listener.onBack(response);
            }
        });
    }

    public static void activateScan(final Context context, final String imeiStr, final String uuidStr, final String userName, final GetMemberBackData response, final String key, final OnLoginBackListener listener) {
        String license_key;
        if (!TextUtils.isEmpty(key)) {
            license_key = key;
        } else {
            license_key = PreferenceHelper.getInstance(context).getString("KEY", "");
        }
        Log.d("ZM", "activateScan");
        final String msg = license_key;
        String LICENSE_KEY;
        try {
            LICENSE_KEY = AesUtils.decrypt(license_key, "AES_KEY_16_BYTES");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError(new Throwable("Key decrypt: " + e.toString()));
            return;
        }
        final String licenseKey = LICENSE_KEY;
        Observable.create(new ObservableOnSubscribe<ActivationResult>() {
            @Override
            public void subscribe(ObservableEmitter<ActivationResult> e) throws Exception {
                try {
                    ActivationResult activation = activateDevice(true, context, licenseKey, key);
                    e.onNext(activation);
                } catch (Exception e2) {
                    ThrowableExtension.printStackTrace(e2);
                    e.onError(e2);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivationResult>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ActivationResult result) {
                        Log.d("ZM", "激活: " + result);
                        System.out.println("激活" + result);
                        if (!result.toString().contains("SUCCESS")) {
                            try {
                                releaseCamera(context);
                                deleteLocalFiles(context);
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                                reportDeviceUse(context, imeiStr, uuidStr, 4, userName, msg, e.toString(), true);
                            }
                            boolean isPlanOpen = PreferenceHelper.getInstance(context).getBoolean("PLAN_OPEN", false);
                            String planKey = PreferenceHelper.getInstance(context).getString("PLAN_MSG", "");
                            if (isPlanOpen && !TextUtils.isEmpty(planKey)) {
                                //执行应急方案激活
                                if (!planOnce) {
                                    planOnce = true;
                                    Log.d("ZM", "isPlanOnce: " + planOnce);
                                    activateScan(context, imeiStr, uuidStr, userName, response, planKey, listener);
                                } else {
                                    planOnce = false;
                                    Log.d("ZM", "isPlanOnce: " + planOnce);
                                    listener.onError(new Throwable("扫描服务激活" + result));
                                }
                            } else {
                                listener.onError(new Throwable("扫描服务激活" + result));
                            }

                            if (NetworkUtils2.isNetworkAvailable(context) || NetworkUtils2.isWifiConnected(context)) {
                                if (!TextUtils.isEmpty(key)) {
                                    reportDeviceUse(context, imeiStr, uuidStr, 1, userName, msg, result.toString(), true);
                                } else {
                                    reportDeviceUse(context, imeiStr, uuidStr, 1, userName, msg, result.toString(), false);
                                }
                            }
                        } else {
                            planOnce = false;
                            PreferenceHelper.getInstance(context).putBoolean("deactivateScan", false);
                            Log.d("ZM", "激活成功");
                            //返回成功
                            listener.onBack(response);
                            if (NetworkUtils2.isNetworkAvailable(context) || NetworkUtils2.isWifiConnected(context)) {
                                if (!TextUtils.isEmpty(key)) {//判断是正常激活,还是应急方案激活,上传给后台
                                    reportDeviceUse(context, imeiStr, uuidStr, 0, userName, msg, result.toString(), true);
                                } else {
                                    reportDeviceUse(context, imeiStr, uuidStr, 0, userName, msg, result.toString(), false);
                                }
                            }
                        }
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //返回失败
                        listener.onError(e);
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void deleteLocalFiles(final Context context) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    boolean res = FileUtils2.deleteRecursively("data/data/" + FileUtils2.getProcessName(context) + "/anchoring-0");
                    boolean res2 = FileUtils2.deleteRecursively("data/data/" + FileUtils2.getProcessName(context) + "/storage-0");
                    Log.d("ZM", "删除文件: " + res + res2);
                } catch (Exception er) {
                    ThrowableExtension.printStackTrace(er);
                    Log.d("zm", "删除文件: " + er.toString());
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    public static ActivationResult activateDevice(Boolean activate, Context context, String key, String key2) {
        String LICENSE_KEY = key;
        int SIZE = 3980;
        ActivationResult result;
        byte[] bytes = new byte[SIZE];
        try {
            AssetManager assetManager = context.getResources().getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open("IdentityClient.bin");
                if (inputStream != null) {
                    System.out.println("It worked!");
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            inputStream.read(bytes);
            inputStream.close();
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        if (activate) {
            if (!TextUtils.isEmpty(key2)) {
                result = ActivationManager.activate(context, LICENSE_KEY, "http://activate.example:7070", bytes);
                PreferenceHelper.getInstance(context).putBoolean("PLAN_ACTIVATE", true);
                Log.d("ZM", "应急方案");
            } else {
                result = ActivationManager.activate(context, LICENSE_KEY);
                Log.d("ZM", "正常激活");
            }
            System.out.println("激活" + context.toString());
        } else {
            result = ActivationManager.activate(context, LICENSE_KEY);
            System.out.println("激活" + result.toString());
            if (result.toString().contains("SUCCESS")) {
                result = ActivationManager.deactivate(context, LICENSE_KEY);
                System.out.println("退订" + context.toString());
                try {
                    releaseCamera(context);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return result;
    }

    //应急方案激活只尝试一次
    public static boolean planOnce = false;

    public static void releaseCamera(Context context) {
        HSMDecoder.getInstance(context).getCamera().release();
        System.out.println("关闭相机");
        HSMDecoder.disposeInstance();
    }

    public static void reportDeviceUse(Context context, String imeiStr, String uuidStr, int status, String userName, String msg, String aStr, boolean plan) {
        DeviceUsePostData deviceUsePostData = new DeviceUsePostData();
        deviceUsePostData.setImei(imeiStr);
        deviceUsePostData.setUuid(uuidStr);
        deviceUsePostData.setStatus(status);
        deviceUsePostData.setUserName(userName);
        deviceUsePostData.setMsg(msg);
        deviceUsePostData.setCause(aStr);
        deviceUsePostData.setPlan(plan);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String dataToJson = gson.toJson(deviceUsePostData);
        Log.d("ZM", "deviceUse-postData: " + dataToJson);
        SendFormat format = buildSendFormat(context, dataToJson);
        String sendFormatToJson = gson.toJson(format);
        Log.d("ZM", "deviceUse: " + sendFormatToJson);
        ApiClient.getInstance().deviceUse(sendFormatToJson, new Observer<BackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(BackData data) {
                Log.d("ZM", "deviceUse onNext: " + data.toString());
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "deviceUse onError: " + e.toString());
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @NonNull
    public static SendFormat buildSendFormat(Context context, String dataToJson) {
        String signature = SignUtils.sign(dataToJson, "ddfd");
        String companyId = DeviceInfo2.getCompanyId(context);
        SendFormat format = new SendFormat();
        format.setSignature(signature);
        format.setCompanyId(companyId);
        format.setNonce("ddfd");
        format.setPostData(dataToJson);
        format.setVersion("1.3.2");
        return format;
    }
}
