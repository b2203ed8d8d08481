/*
 * Client facade of a licensing and payment SDK. Each request method puts the device's IMEI from
 * DeviceInfo2, the uuid from DeviceIdentity and the user name into a request bean. It serializes
 * the bean with Gson, wraps that JSON through DeviceMemberManager.buildSendFormat, and sends the
 * result through the ApiClient singleton, handling the reply in an RxJava Observer. Most replies
 * flagged successful are checked by signing a fastjson serialization of their data with
 * SignUtils.sign and comparing it with the server's signature before the caller's listener sees
 * them. State shared between calls lives in PreferenceHelper keys, so activateScan depends on
 * values that apply and login2 store, such as ExpireDate and NAME.
 */
package com.velmetia.scanservice.methods;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velmetia.scanservice.bean.RequestOrderPostData;
import com.velmetia.scanservice.bean.addDevice.AddDeviceBackData;
import com.velmetia.scanservice.bean.addDevice.AddDevicePostData;
import com.velmetia.scanservice.bean.alltel.AlltelBackData;
import com.velmetia.scanservice.bean.alltel.AlltelDataBean;
import com.velmetia.scanservice.bean.authorization.AuthorizationBackData;
import com.velmetia.scanservice.bean.authorization.AuthorizationPostData;
import com.velmetia.scanservice.bean.authorization.DataBean;
import com.velmetia.scanservice.bean.backdata.BackData;
import com.velmetia.scanservice.bean.exchangeBind.ExchangeBindPostData;
import com.velmetia.scanservice.bean.exchangeBind.SendVerCodeBackData;
import com.velmetia.scanservice.bean.exchangeBind.SendVerCodeDataBean;
import com.velmetia.scanservice.bean.exchangeBind.SendVerCodePostData;
import com.velmetia.scanservice.bean.exchangeBind.VerCodePostData;
import com.velmetia.scanservice.bean.member.GetMemberBackData;
import com.velmetia.scanservice.bean.member.GetMemberPostData;
import com.velmetia.scanservice.bean.member.GetMemberPostData2;
import com.velmetia.scanservice.bean.member2.GetMember2BackData;
import com.velmetia.scanservice.bean.myorder.MyOrderBackData;
import com.velmetia.scanservice.bean.plan.PlanBackData;
import com.velmetia.scanservice.bean.price.GetPriceBackData;
import com.velmetia.scanservice.bean.reset.ResetUUIDBackData;
import com.velmetia.scanservice.bean.weixin.WeiXinResponse;
import com.velmetia.scanservice.bean.weixin.WeixinOrder;
import com.velmetia.scanservice.interfaces.OnAddDeviceBackListener;
import com.velmetia.scanservice.interfaces.OnAlltelBackListener;
import com.velmetia.scanservice.interfaces.OnApplyBackListener;
import com.velmetia.scanservice.interfaces.OnBackListener;
import com.velmetia.scanservice.interfaces.OnGetMyOrderBackListener;
import com.velmetia.scanservice.interfaces.OnGetPriceBackListener;
import com.velmetia.scanservice.interfaces.OnLogin2BackListener;
import com.velmetia.scanservice.interfaces.OnLoginBackListener;
import com.velmetia.scanservice.interfaces.OnPayBackListener;
import com.velmetia.scanservice.interfaces.OnResetUUIDBackListener;
import com.velmetia.scanservice.interfaces.OnSendVerCodeBackListener;
import com.velmetia.scanservice.util.ApiClient;
import com.velmetia.scanservice.util.DateUtils2;
import com.velmetia.scanservice.util.DeviceIdentity;
import com.velmetia.scanservice.util.DeviceInfo2;
import com.velmetia.scanservice.util.DeviceMemberManager;
import com.velmetia.scanservice.util.PayUtils;
import com.velmetia.scanservice.util.PreferenceHelper;
import com.velmetia.scanservice.util.SignUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Keep
public class VelmetiaMethods {
    /**
     * Monitor used only by getInstance, so that two threads racing on the first call create a
     * single instance.
     */
    private static final Object LOCK = new Object();
    /**
     * Null until the first getInstance call. After that every caller shares this one object, which
     * holds no per-instance state.
     */
    private static VelmetiaMethods velmetiaMethods = null;
    /**
     * Candidate base URL for the test license server. A caller can pass it to setTheURL to point
     * ApiClient at it.
     */
    public static final String TEST_URL = "http://license-test.example:8077/sdklic/";
    /**
     * Candidate base URL for the production license server, likewise meant to be passed to
     * setTheURL.
     */
    public static final String OFFICIAL_URL = "http://license.example/sdklic/";

    /**
     * Value of payForScan's payType that routes to createWeiXinOrder.
     */
    public static final int PAY_WEIXIN = 1;
    /**
     * Value of payForScan's payType that routes to createOrder. Any payType other than these two
     * constants sends no request and never calls the listener.
     */
    public static final int PAY_ZHIFUBAO = 2;


    /**
     * Double-checked creation. The unlocked outer check skips the lock once the instance exists,
     * and the inner check under LOCK keeps a second racing thread from building another instance.
     */
    @Keep
    public static VelmetiaMethods getInstance(Context context) {
        if (velmetiaMethods == null) {
            synchronized (LOCK) {
                if (velmetiaMethods == null) {
                    velmetiaMethods = new VelmetiaMethods();

                    // Runs only when the singleton is created, using the first caller's context.
                    // Later calls with other contexts do not initialize DeviceIdentity again.
                    DeviceIdentity.getInstance(context).init();
                }
            }
        }
        return velmetiaMethods;
    }

    @Keep
    private void login(final Context context, final String username, final OnLoginBackListener onLoginBackListener) {

    }

    /**
     * 授权
     *
     * @param context
     * @param username
     * @param listener
     */
    @Keep
    public void login2(final Context context, final String username, final OnLogin2BackListener listener) {
        // Picks one of two paths. If username matches the stored NAME, it goes straight to
        // DeviceMemberManager.getMember2. Otherwise it first calls authorize, saves NAME once the
        // signature checks out, and then calls getMember2. For example, a first call with "alice"
        // authorizes, and a repeat call with "alice" takes the shortcut.
        final String imei = DeviceInfo2.getDeviceId(context);
        final String uuid = DeviceIdentity.getInstance(context).getUuid();

        // NAME is written only after a verified authorization, so a match means this user already
        // authorized on this device. An empty username never takes the shortcut, even when nothing
        // is stored and both values are "". Because equals is called on username, a null username
        // throws before any request.
        if (username.equals(PreferenceHelper.getInstance(context).getString("NAME", "")) && !TextUtils.isEmpty(username)) {
            DeviceMemberManager.getMember2(context, imei, uuid, username, listener);
        } else {
            AuthorizationPostData postData = new AuthorizationPostData();
            postData.setImei(imei);
            postData.setUuid(uuid);
            postData.setUserName(username);
            postData.setPhoneModel(Build.MODEL);
            postData.setPhoneVersion(Build.VERSION.RELEASE);
            // The application context is used to obtain the TelephonyManager. This avoids holding
            // on to a short-lived caller context.
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The line number is read only when the checked permission is granted. Otherwise the
            // field is set to an empty string, so the request always carries it.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.MODIFY_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                postData.setPhoneNum(telephonyManager.getLine1Number());
            } else {
                postData.setPhoneNum("");
            }
            // serializeNulls writes unset fields as explicit JSON nulls, so the server receives
            // every key of the bean, not just the filled ones.
            Gson gson = new GsonBuilder().serializeNulls().create();
            String str = gson.toJson(postData);
            Log.d("ZM", "authorization-postData: " + str);
            // Two layers of serialization. The bean becomes a JSON string, buildSendFormat wraps
            // that string, and the wrapper is serialized again to form the body ApiClient sends.
            String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
            Log.d("ZM", "authorization: " + str2);
            System.out.println(str2);
            // Every Observer in this class follows the same lifecycle. onSubscribe keeps the
            // Disposable, and onNext or onError disposes it after handling, so one reply ends the
            // subscription. onComplete does nothing.
            ApiClient.getInstance().authorize(str2, new Observer<AuthorizationBackData>() {
                private Disposable disposable;

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(AuthorizationBackData backData) {
                    Log.d("ZM", "authorization onNext: " + backData.toString());
                    System.out.println(backData.toString());
                    try {
                        // Data is checked only when the server reports success. A failure reply
                        // skips the signature step and is turned into a GetMember2BackData.
                        if (backData.isSuccess()) {
                            DataBean dataBean = backData.getData();
                            // fastjson re-serializes the parsed data bean, and that string is what
                            // gets signed. The comparison can therefore only succeed when this
                            // output equals the text the server signed.
                            String str = JSON.toJSONString(dataBean);
                            String mD5 = SignUtils.sign(str, "ddfd");
                            // Accepted when the signatures match, and also whenever the data bean
                            // is null, regardless of the signature.
                            if (backData.getSignature().equals(mD5) || dataBean == null) {
                                // NAME is saved before chaining to getMember2. The next login2
                                // call for the same user then takes the shortcut path, even if
                                // getMember2 later fails.
                                PreferenceHelper.getInstance(context).putString("NAME", username);
                                DeviceMemberManager.getMember2(context, imei, uuid, username, listener);
                            } else {
                                Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                                // On a signature mismatch a fresh GetMember2BackData is built,
                                // marked failed and given the signature-failure message. The
                                // caller never receives the unverified data.
                                GetMember2BackData getMember2BackData = new GetMember2BackData();
                                getMember2BackData.setSuccess(false);
                                getMember2BackData.setErrorMessage("签名验证不过");
                                listener.onBack(getMember2BackData);
                            }
                        } else {
                            // The server's errorMessage and message are copied into a
                            // GetMember2BackData. login2 listeners therefore always get that type,
                            // whichever of the two requests failed.
                            GetMember2BackData getMember2BackData = new GetMember2BackData();
                            getMember2BackData.setSuccess(false);
                            getMember2BackData.setErrorMessage(backData.getErrorMessage());
                            getMember2BackData.setMessage(backData.getMessage());
                            listener.onBack(getMember2BackData);
                        }
                    } catch (Exception e) {
                        // Any exception thrown during verification, saving or chaining goes to the
                        // listener's onError. Dispose still runs afterwards because it sits
                        // outside the try.
                        e.printStackTrace();
                        listener.onError(e);
                    }
                    disposable.dispose();
                }

                @Override
                public void onError(Throwable e) {
                    // Transport or parsing failures go straight to onError, and the subscription
                    // is then released.
                    Log.d("ZM", "authorization onError: " + e.toString());
                    System.out.println(e.toString());
                    listener.onError(e);
                    disposable.dispose();
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    /**
     * 绑定关系
     *
     * @param context
     * @param username
     * @param listener
     */
    @Keep
    public void addDevice(final Context context, final String username, final OnAddDeviceBackListener listener) {
        // Binds this device (IMEI and uuid) to the user name on the server. Unlike login2, the
        // request is sent every time and nothing is stored locally.
        final String imei = DeviceInfo2.getDeviceId(context);
        final String uuid = DeviceIdentity.getInstance(context).getUuid();
        AddDevicePostData postData = new AddDevicePostData();
        postData.setImei(imei);
        postData.setUuid(uuid);
        postData.setUserName(username);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(postData);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "addDevice: " + str2);
        ApiClient.getInstance().addDevice(str2, new Observer<AddDeviceBackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(AddDeviceBackData backData) {
                Log.d("ZM", "addDevice onNext: " + backData.toString());
                // A failure reply reaches the listener unchanged. A success reply is passed on
                // only after its data passes the signature check.
                if (backData.isSuccess()) {
                    com.velmetia.scanservice.bean.addDevice.DataBean dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    // Same rule as the other handlers: a matching signature or a null data bean
                    // counts as verified.
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        listener.onBack(backData);
                    } else {
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                        // On a mismatch the received object itself is flagged as failed and its
                        // errorMessage replaced. The caller still sees the other server fields,
                        // unlike getPrice, which builds an empty object instead.
                        backData.setSuccess(false);
                        backData.setErrorMessage("签名验证不过");
                        listener.onBack(backData);
                    }
                } else {
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "addDevice onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取价格
     *
     * @param context
     * @param username
     * @param listener
     */
    @Keep
    public void getPrice(final Context context, String username, final OnGetPriceBackListener listener) {
        // Only the user name is sent, in the same bean type getMember uses. No device identifiers
        // go with this request.
        GetMemberPostData postData = new GetMemberPostData();
        postData.setUserName(username);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(postData);
        Log.d("ZM", "getPrice-postData: " + str);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "getPrice: " + str2);
        ApiClient.getInstance().getPrice(str2, new Observer<GetPriceBackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(GetPriceBackData backData) {
                Log.d("ZM", "getPrice onNext: " + backData.toString());
                if (backData.isSuccess()) {
                    com.velmetia.scanservice.bean.price.DataBean dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    // Logs the exact fastjson string that is signed, which is useful when
                    // comparing against the server's signature.
                    Log.d("ZM", "getPrice toJson: " + str);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        listener.onBack(backData);
                    } else {
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                        // The mismatch result is a new, empty GetPriceBackData, so no unverified
                        // price data reaches the caller.
                        GetPriceBackData getPriceBackData = new GetPriceBackData();
                        getPriceBackData.setSuccess(false);
                        getPriceBackData.setErrorMessage("签名验证不过");
                        listener.onBack(getPriceBackData);
                    }
                } else {
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "getPrice onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 生成订单
     *
     * @param activity
     * @param priceId
     * @param userName
     * @param listener
     * @param payType
     */
    @Keep
    public void payForScan(final Activity activity, String priceId, String userName, final OnPayBackListener listener, int payType) {
        // Creates a payment order for the chosen priceId and then hands the order off to PayUtils
        // to start payment. Neither branch checks the response signature.
        String imei = DeviceInfo2.getDeviceId(activity);
        String uuid = DeviceIdentity.getInstance(activity).getUuid();
        RequestOrderPostData postData = new RequestOrderPostData();
        // The money field is always sent as 1, whatever the price. The priceId field is what names
        // the plan being bought.
        postData.setMoney(1);
        postData.setPayType(payType);
        postData.setPriceId(priceId);
        postData.setUserName(userName);
        postData.setImei(imei);
        postData.setUuid(uuid);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String str = gson.toJson(postData);
        Log.d("ZM", "createOrder-postData: " + str);
        // Final so the request body stays fixed once built. The switch below sends it through
        // whichever endpoint payType selects.
        final String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(activity, str));
        Log.d("ZM", "createOrder: " + str2);
        Log.d("ZM", "createOrder payType: " + payType);
        switch (payType) {
            case PAY_WEIXIN:
                ApiClient.getInstance().createWeiXinOrder(str2, new Observer<WeiXinResponse>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(WeiXinResponse response) {
                        Log.d("ZM", "createWeiXinOrder onNext: " + response.toString());
                        // On success the order's payApp value and the caller's listener go to
                        // PayUtils.payAlipay, which reports the payment result from then on.
                        if (response.isSuccess()) {
                            WeixinOrder data = response.getData();
                            PayUtils.payAlipay(activity, data.getPayApp(), listener);
                        } else {
                            // A failed order reply is replaced by a bare BackData marked
                            // unsuccessful, so the server's error text is not passed on in this
                            // branch.
                            BackData data = new BackData();
                            data.setSuccess(false);
                            listener.onBack(data);
                        }
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case PAY_ZHIFUBAO:
                ApiClient.getInstance().createOrder(str2, new Observer<BackData>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BackData backData) {
                        Log.d("ZM", "createOrder onNext: " + backData.toString());
                        // On success the order string from the response data is handed to
                        // PayUtils.payAlipay together with the listener. A failure reply is
                        // forwarded unchanged.
                        if (backData.isSuccess()) {
                            String orderString = backData.getData().getOrderString();
                            PayUtils.payAlipay(activity, orderString, listener);
                        } else {
                            listener.onBack(backData);
                        }
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors for this branch reach the listener's onError.
                        Log.d("ZM", "createOrder onError: " + e.toString());
                        listener.onError(e);
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            // Any other payType ends here without a request, so the listener is never called.
            default:
                break;
        }

    }

    /**
     * 获取订单列表
     *
     * @param context
     * @param username
     * @param listener
     */
    @Keep
    public void getMyOrder(final Context context, String username, final OnGetMyOrderBackListener listener) {
        // Requests the order list for the user name and this device's uuid. The IMEI is not sent.
        final String uuid = DeviceIdentity.getInstance(context).getUuid();
        GetMemberPostData2 memberPostData2 = new GetMemberPostData2();
        memberPostData2.setUserName(username);
        memberPostData2.setUuid(uuid);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(memberPostData2);
        Log.d("ZM", "getMyOrder-postData: " + str);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "getMyOrder: " + str2);
        ApiClient.getInstance().getMyOrder(str2, new Observer<MyOrderBackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(MyOrderBackData backData) {
                Log.d("ZM", "getMyOrder onNext: " + backData.toString());
                if (backData.isSuccess()) {
                    com.velmetia.scanservice.bean.myorder.DataBean dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        listener.onBack(backData);
                    } else {
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                        // A fresh MyOrderBackData carries the signature failure, so the unverified
                        // order list is dropped.
                        MyOrderBackData getPriceBackData = new MyOrderBackData();
                        getPriceBackData.setSuccess(false);
                        getPriceBackData.setErrorMessage("签名验证不过");
                        listener.onBack(getPriceBackData);
                    }
                } else {
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "getMyOrder onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证是否激活
     *
     * @param context
     * @param username
     * @param listener
     */
    public void activateScan(final Context context, final String username, final OnLoginBackListener listener) {
        try {
            // LS is the locally stored login flag. It is read here but never written in this
            // class.
            boolean b = PreferenceHelper.getInstance(context).getBoolean("LS", false);//是否登录状态
            // One result object serves every outcome below. Each network path sets success to true
            // and hands it to DeviceMemberManager.activateScan, which completes the listener call.
            final GetMemberBackData backData = new GetMemberBackData();

            // The gates run in a fixed order: the Forbidden flag, then the login flag, then the
            // presence of a stored expiry date, then whether that date has passed. Each failing
            // gate reports through onBack with success false and sends no request.
            boolean forbidden = PreferenceHelper.getInstance(context).getBoolean("Forbidden", false);
            if (forbidden) {
                backData.setSuccess(false);
                backData.setErrorMessage("该设备已经禁用，拒绝激活");
                listener.onBack(backData);
            } else if (!b) { //没有登录状态
                backData.setSuccess(false);
                backData.setErrorMessage("登录信息有误，拒绝激活");
                listener.onBack(backData);
            } else {//有登录状态
                final String imei = DeviceInfo2.getDeviceId(context);
                final String uuid = DeviceIdentity.getInstance(context).getUuid();
                // ExpireDate is the value apply stores from a verified reply. An empty value means
                // apply has not succeeded on this device yet.
                String strDate = PreferenceHelper.getInstance(context).getString("ExpireDate", "");
                if (TextUtils.isEmpty(strDate)) {
                    backData.setSuccess(false);
                    backData.setErrorMessage("没有设备注册信息");
                    listener.onBack(backData);
                    return;
                }
                // Parsed with DateUtils2.DATE_FORMAT. If parsing throws, the surrounding catch
                // reports the exception through onError instead of onBack.
                Long longDate = DateUtils2.toMillis(DateUtils2.DATE_FORMAT, strDate);
                // Expiry is a strict comparison. A date whose millis equal the current time still
                // passes, and one a millisecond earlier fails with the cached-membership-expired
                // message.
                if (System.currentTimeMillis() > longDate) {
                    backData.setSuccess(false);
                    backData.setErrorMessage("缓存会员信息已过期");
                    listener.onBack(backData);
                    return;
                }
                // The static planOnce flag on DeviceMemberManager is cleared before every plan
                // fetch. Each activation attempt therefore starts with it false.
                DeviceMemberManager.planOnce = false;

                // The plan request is sent with an empty body string. Its reply decides which
                // hardware key, if any, is passed to DeviceMemberManager.activateScan.
                ApiClient.getInstance().getPlan("", new Observer<PlanBackData>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(PlanBackData planBackData) {
                        boolean success = planBackData.isSuccess();
                        Log.d("ZM", "plan onNext: " + success + " " + planBackData.getData().getHwKey());
                        // Decision rules. A successful plan with isOpen passes the fresh hwKey
                        // only when PLAN_ACTIVATE is already true. A closed plan with
                        // PLAN_ACTIVATE set first deactivates using the stored key. Every other
                        // case activates with a null key.
                        if (success) {
                            boolean isOpen = planBackData.getData().getIsOpen();//是否有计划
                            Log.d("ZM", "plan isOpen: " + isOpen);
                            // PLAN_OPEN is overwritten on every successful plan reply, open or
                            // not, so it reflects the latest server answer.
                            PreferenceHelper.getInstance(context).putBoolean("PLAN_OPEN", isOpen);
                            boolean isSwitched = PreferenceHelper.getInstance(context).getBoolean("PLAN_ACTIVATE", false);

                            if (isOpen) {//有计划
                                String hwKey = planBackData.getData().getHwKey();
                                // The hwKey is cached under PLAN_MSG before any activation. The
                                // closed-plan branch and onError read it back later.
                                PreferenceHelper.getInstance(context).putString("PLAN_MSG", hwKey);
                                Log.d("ZM", "write SharedXml true");
                                if (isSwitched) {
                                    backData.setSuccess(true);
                                    DeviceMemberManager.activateScan(context, imei, uuid, username, backData, hwKey, listener);
                                } else {
                                    backData.setSuccess(true);
                                    DeviceMemberManager.activateScan(context, imei, uuid, username, backData, null, listener);
                                }
                            } else {//没计划
                                if (isSwitched) {
                                    final String msg = PreferenceHelper.getInstance(context).getString("PLAN_MSG", "");
                                    // Deactivation uses the key cached from an earlier open plan.
                                    // Whether that call succeeds or fails, PLAN_ACTIVATE is
                                    // cleared and activation continues with a null key, so the
                                    // listener is still answered.
                                    DeviceMemberManager.deactivateDevice(context, username, msg, new OnLogin2BackListener() {
                                        @Override
                                        public void onBack(GetMember2BackData data) {
                                            PreferenceHelper.getInstance(context).putBoolean("PLAN_ACTIVATE", false);
                                            backData.setSuccess(true);
                                            DeviceMemberManager.activateScan(context, imei, uuid, username, backData, null, listener);
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            PreferenceHelper.getInstance(context).putBoolean("PLAN_ACTIVATE", false);
                                            backData.setSuccess(true);
                                            DeviceMemberManager.activateScan(context, imei, uuid, username, backData, null, listener);
                                        }
                                    });
                                } else {
                                    backData.setSuccess(true);
                                    DeviceMemberManager.activateScan(context, imei, uuid, username, backData, null, listener);
                                }
                            }
                        } else {
                            // An unsuccessful plan reply is not treated as an error. Activation
                            // still proceeds, just without a key.
                            backData.setSuccess(true);
                            DeviceMemberManager.activateScan(context, imei, uuid, username, backData, null, listener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the plan cannot be fetched, a device whose PLAN_ACTIVATE flag is
                        // set keeps using the cached PLAN_MSG key. Otherwise it activates without
                        // one.
                        Log.d("ZM", "plan onError: " + e.toString());
                        if (PreferenceHelper.getInstance(context).getBoolean("PLAN_ACTIVATE", false)) {
                            String msg = PreferenceHelper.getInstance(context).getString("PLAN_MSG", "");
                            backData.setSuccess(true);
                            DeviceMemberManager.activateScan(context, imei, uuid, username, backData, msg, listener);
                        } else {
                            backData.setSuccess(true);
                            DeviceMemberManager.activateScan(context, imei, uuid, username, backData, null, listener);
                        }
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } catch (Exception e) {
            // Catches failures in the synchronous steps above, such as preference reads and date
            // parsing, and reports them through onError.
            e.printStackTrace();
            listener.onError(e);
        }
    }

    /**
     * 申请激活
     *
     * @param context
     * @param username
     * @param listener
     */
    public void apply(final Context context, String username, final OnApplyBackListener listener) {
        // Applies for activation using the user name and this device's uuid. A verified reply
        // stores the data that activateScan later depends on.
        final String uuid = DeviceIdentity.getInstance(context).getUuid();
        GetMemberPostData2 postData = new GetMemberPostData2();
        postData.setUserName(username);
        postData.setUuid(uuid);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(postData);
        Log.d("ZM", "apply-postData: " + str);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "apply: " + str2);
        System.out.println("apply: " + str2);
        ApiClient.getInstance().apply(str2, new Observer<GetMemberBackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(GetMemberBackData backData) {
                Log.d("ZM", "apply onNext: " + backData.toString());
                // The expiry date and msg are saved only after the signature check passes.
                // Unverified data therefore never reaches the ExpireDate and KEY preferences.
                if (backData.isSuccess()) {
                    com.velmetia.scanservice.bean.member.DataBean dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        String expireDate = dataBean.getDeviceMember().getExpireDate();
                        // Writing ExpireDate here is what lets activateScan get past its
                        // missing-registration and expiry gates.
                        PreferenceHelper.getInstance(context).putString("ExpireDate", expireDate);

                        String msg = dataBean.getDeviceMember().getMsg();
                        // The deviceMember msg is cached under KEY for use by other code. It is
                        // not read in this class.
                        PreferenceHelper.getInstance(context).putString("KEY", msg);

                        listener.onBack(backData);
                    } else {
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                        // A new GetMemberBackData reports the mismatch, and nothing is written to
                        // preferences in this case.
                        GetMemberBackData getMemberBackData = new GetMemberBackData();
                        getMemberBackData.setSuccess(false);
                        getMemberBackData.setErrorMessage("签名验证不过");
                        listener.onBack(getMemberBackData);
                    }
                } else {
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "apply onError: " + e.toString());
                System.out.println("apply onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 绑定关系
     *
     * @param context
     * @param username
     * @param listener
     */
    private void exchangeBind(final Context context, String username, @NonNull String OweUserName, final OnBackListener listener) {
        // The second name parameter is sent in the reason field, alongside this device's IMEI,
        // uuid and the user name.
        final String imei = DeviceInfo2.getDeviceId(context);
        final String uuid = DeviceIdentity.getInstance(context).getUuid();
        ExchangeBindPostData postData = new ExchangeBindPostData();
        postData.setReason(OweUserName);
        postData.setImei(imei);
        postData.setUserName(username);
        postData.setUuid(uuid);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(postData);
        Log.d("ZM", "exchangeBind-postData: " + str);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "exchangeBind: " + str2);
        ApiClient.getInstance().exchangeBind(str2, new Observer<BackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(BackData backData) {
                Log.d("ZM", "exchangeBind onNext: " + backData.toString());
                if (backData.isSuccess()) {
                    com.velmetia.scanservice.bean.backdata.DataBean dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    // The same verify-then-forward rule, using the generic BackData type.
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        listener.onBack(backData);
                    } else {
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                        BackData data = new BackData();
                        data.setSuccess(false);
                        data.setErrorMessage("签名验证不过");
                        listener.onBack(data);
                    }
                } else {
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "exchangeBind onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 发送验证码
     *
     * @param context
     * @param username
     * @param ApplyUserName
     * @param preUuid
     * @param preImei
     * @param owerTel
     * @param listener
     */
    public void sendVerCode(final Context context, String username, @NonNull String ApplyUserName, String preUuid, String preImei, String owerTel, final OnSendVerCodeBackListener listener) {
        // Sends this device's IMEI and uuid along with the previous device's preImei and preUuid
        // and the owner phone number. ApplyUserName travels in the reason field.
        final String imei = DeviceInfo2.getDeviceId(context);
        final String uuid = DeviceIdentity.getInstance(context).getUuid();
        SendVerCodePostData postData = new SendVerCodePostData();
        postData.setReason(ApplyUserName);
        postData.setImei(imei);
        postData.setUserName(username);
        postData.setUuid(uuid);
        postData.setPreImei(preImei);
        postData.setPreUuid(preUuid);
        postData.setOwerTel(owerTel);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(postData);
        Log.d("ZM", "sendVerCode-postData: " + str);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "sendVerCode: " + str2);
        ApiClient.getInstance().sendVerCode(str2, new Observer<SendVerCodeBackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(SendVerCodeBackData backData) {
                Log.d("ZM", "sendVerCode onNext: " + backData.toString());
                if (backData.isSuccess()) {
                    SendVerCodeDataBean dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    // A verified reply reaches the listener unchanged, and a mismatch is replaced
                    // by an empty SendVerCodeBackData marked failed.
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        listener.onBack(backData);
                    } else {
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                        SendVerCodeBackData data = new SendVerCodeBackData();
                        data.setSuccess(false);
                        data.setErrorMessage("签名验证不过");
                        listener.onBack(data);
                    }
                } else {
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "sendVerCode onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证
     *
     * @param context
     * @param username
     * @param ExChangeId
     * @param VerCode
     * @param listener
     */
    public void verCode(final Context context, String username, String ExChangeId, String VerCode, final OnBackListener listener) {
        // Sends the exchange bind id and the code the user entered, together with the user name
        // and uuid. The IMEI is not sent.
        final String uuid = DeviceIdentity.getInstance(context).getUuid();
        VerCodePostData postData = new VerCodePostData();
        postData.setUserName(username);
        postData.setUuid(uuid);
        postData.setExchangeBindId(ExChangeId);
        postData.setVerCode(VerCode);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(postData);
        Log.d("ZM", "verCode-postData: " + str);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "verCode: " + str2);
        ApiClient.getInstance().verCode(str2, new Observer<BackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(BackData backData) {
                Log.d("ZM", "verCode onNext: " + backData.toString());
                if (backData.isSuccess()) {
                    com.velmetia.scanservice.bean.backdata.DataBean dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    // A matching signature or a null data bean passes the reply through. A
                    // mismatch is replaced by a bare failed BackData.
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        listener.onBack(backData);
                    } else {
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                        BackData data = new BackData();
                        data.setSuccess(false);
                        data.setErrorMessage("签名验证不过");
                        listener.onBack(data);
                    }
                } else {
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "verCode onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void deactivateScanAsync(final Context context, final String username, final OnLogin2BackListener listener) {

    }

    /**
     * Requests a list for the user name and this device's uuid. The Gson instance is final because
     * onNext reuses it for logging.
     */
    public void alltel(final Context context, String username, final OnAlltelBackListener listener) {
        final String uuid = DeviceIdentity.getInstance(context).getUuid();
        GetMemberPostData2 postData = new GetMemberPostData2();
        postData.setUserName(username);
        postData.setUuid(uuid);
        final Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(postData);
        Log.d("ZM", "alltel-postData: " + str);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "alltel: " + str2);
        ApiClient.getInstance().alltel(str2, new Observer<AlltelBackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(AlltelBackData backData) {
                Log.d("ZM", "alltel onNext: " + backData.toString());
                if (backData.isSuccess()) {
                    AlltelDataBean dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    // Logs the Gson form of the data, which includes nulls. The signed string
                    // comes from fastjson, which by default leaves null fields out, so the two can
                    // differ when a field is null.
                    Log.d("ZM", gson.toJson(dataBean) + "\n" + dataBean.toString());
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        listener.onBack(backData);
                    } else {
                        // The mismatch log shows the received signature, the locally computed one
                        // and the Gson view of the data, side by side for comparison.
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + gson.toJson(dataBean));
                        AlltelBackData data = new AlltelBackData();
                        data.setSuccess(false);
                        data.setErrorMessage("签名验证不过");
                        listener.onBack(data);
                    }
                } else {
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "alltel onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 重置uuid
     *
     * @param context
     * @param username
     * @param listener
     */
    public void resetUuid(final Context context, String username, final OnResetUUIDBackListener listener) {
        // Sends the same fields as addDevice (IMEI, uuid, user name) in the same bean type, but to
        // the resetUuid endpoint.
        final String imei = DeviceInfo2.getDeviceId(context);
        final String uuid = DeviceIdentity.getInstance(context).getUuid();
        AddDevicePostData postData = new AddDevicePostData();
        postData.setImei(imei);
        postData.setUuid(uuid);
        postData.setUserName(username);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String str = gson.toJson(postData);
        Log.d("ZM", "resetUuid-postData: " + str);
        String str2 = gson.toJson(DeviceMemberManager.buildSendFormat(context, str));
        Log.d("ZM", "resetUuid: " + str2);
        ApiClient.getInstance().resetUuid(str2, new Observer<ResetUUIDBackData>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(ResetUUIDBackData backData) {
                Log.d("ZM", "resetUuid onNext: " + backData.toString());
                if (backData.isSuccess()) {
                    // The data is untyped here, so the signed text is whatever fastjson produces
                    // for the object the response parser created.
                    Object dataBean = backData.getData();
                    String str = JSON.toJSONString(dataBean);
                    String mD5 = SignUtils.sign(str, "ddfd");
                    if (backData.getSignature().equals(mD5) || dataBean == null) {
                        listener.onBack(backData);
                    } else {
                        Log.d("ZM", "签名验证不过: " + backData.getSignature() + "\n" + mD5 + "\n" + dataBean.toString());
                        AlltelBackData data = new AlltelBackData();
                        data.setSuccess(false);
                        data.setErrorMessage("签名验证不过");
                        listener.onBack(backData);
                    }
                } else {
                    // A failure reply from the server is forwarded unchanged.
                    listener.onBack(backData);
                }
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ZM", "resetUuid onError: " + e.toString());
                listener.onError(e);
                disposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 设置URL
     *
     * @param url
     */
    public void setTheURL(String url) {
        // Stores the base URL in ApiClient's static state, so later requests from any caller use
        // the new value.
        ApiClient.setUrl(url);
    }

    /**
     * 获取URL
     */
    public String getTheURL() {
        // Returns the base URL currently held by ApiClient, which is whatever setTheURL last set.
        return ApiClient.getUrl();
    }
}
