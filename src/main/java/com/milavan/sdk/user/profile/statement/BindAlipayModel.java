/*
 * Runs the network and Alipay SDK steps of the Alipay bind, unbind and phone-change flows for one
 * presenter. Each request method starts an asynchronous Work chain and reports to the presenter:
 * the ui step's result goes to a success callback, and any throwable is turned into a message by
 * ApiHandler and goes to a failure callback. requestAuth runs the blocking Alipay AuthTask on a
 * new thread and posts the raw result to mHandler, which parses it and calls onAuthSuccess or
 * onAuthFailed. setPresenter must be called before any request, because every callback
 * dereferences the presenter field. The usual order is loadSign, then requestAuth with the
 * returned sign, then requestBind, requestUnbind or checkChangePhone with the auth result.
 */
package com.milavan.sdk.user.profile.statement;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.api.HighLightError;
import com.milavan.sdk.user.api.alipay.BindAlipayRequest;
import com.milavan.sdk.user.api.alipay.BindAlipayResponse;
import com.milavan.sdk.user.api.alipay.GetAlipaySignRequest;
import com.milavan.sdk.user.api.alipay.UnBindAlipayRequest;
import com.milavan.sdk.user.api.mobilebind.CheckMobileCanChangeRequest;
import com.milavan.sdk.user.entity.AlipayAuthResult;

import java.util.TreeMap;
import java.util.UUID;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

public class BindAlipayModel implements BindAlipayContract.Model {

    private static final String TAG = "BindAlipayModel";

    /**
     * Tags the message that carries the auth result; mHandler ignores messages with any other
     * code.
     */
    public static final int SDK_AUTH_FLAG = 1;

    /**
     * Set by setPresenter. If it is still null when a result arrives, the callbacks throw
     * NullPointerException.
     */
    private BindAlipayContract.Presenter presenter;

    /**
     * A Handler built with the no-argument constructor is bound to the Looper of the thread that
     * creates it. Results posted from the auth thread are therefore handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    try {
                        String info = (String) msg.obj;
                        // The raw result carries the auth code, so it is not written to the log
                        Log.i(TAG, "allipay auth result received");
                        // If parsing or a presenter callback throws, the exception is only
                        // printed. Neither onAuthSuccess nor onAuthFailed is then reached.
                        AlipayAuthResult authResult = new AlipayAuthResult(info);
                        String resultStatus = authResult.getResultStatus();
                        String resultCode = authResult.getResultCode();

                        // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                            presenter.onAuthSuccess(authResult);
                        } else {
                            // 授权失败
                            presenter.onAuthFailed(authResult.getMemo());
                            Log.w(TAG, "Alipay authResult: " + authResult);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setPresenter(BindAlipayContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取支付宝签名
     */
    @Override
    public void loadSign() {

        // Each call sends a fresh random UUID with the sign request. On success the sign string in
        // data.data goes to onSignSuccess, which passes it back into requestAuth.
        Work.make().sub(new GetAlipaySignRequest(UUID.randomUUID().toString()).startAction())
                .ui(new Action<TopDataWrap<String>, String>() {
                    @Override
                    public String call(TopDataWrap<String> data) {
                        String auth = data.data;
                        presenter.onSignSuccess(auth);
                        return auth;
                    }
                }).onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable e) {
                        // handleException(false) converts any failure into a display message. The
                        // other three requests use the same pattern.
                        String errorMsg = ApiHandler.createExceptionHandler(false).handleException(e).getErrorMsg();
                        presenter.onSignFailed(errorMsg);
                    }
                }).flow();
    }

    /**
     * 请求解绑支付宝
     * @param auth 支付宝班定结果
     */
    @Override
    public void requestUnbind(AlipayAuthResult auth) {
        Work.make().sub(new UnBindAlipayRequest(auth.getAuthCode()).startAction())
                .ui(new EndAction<TopDataWrap<Boolean>>() {

                    @Override
                    public void end(TopDataWrap<Boolean> data) {
                        // A true flag means the server unbound the account. False reports the
                        // server's status_message through the same failure callback that network
                        // errors use.
                        if (data.data) {
                            presenter.onUnboundSuccess();
                        } else {
                            presenter.onUnboundFailed(data.status_message);
                        }
                    }
                }).onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = ApiHandler.createExceptionHandler(false).handleException(e).getErrorMsg();
                        presenter.onUnboundFailed(errorMsg);
                    }
                }).flow();
    }

    /**
     * 验证更换手机号
     * @param auth 支付宝班定结果
     */
    @Override
    public void checkChangePhone(AlipayAuthResult auth) {
        Work.make().sub(new CheckMobileCanChangeRequest(auth.getAuthCode()).startAction())
                .ui(new EndAction<TopDataWrap<String>>() {

                    @Override
                    public void end(TopDataWrap<String> data) {
                        // The returned string is the security key that the presenter forwards to
                        // the mobile-change screen.
                        presenter.onPhoneCheckSuccess(data.data);
                    }
                }).onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = ApiHandler.createExceptionHandler(false).handleException(e).getErrorMsg();
                        presenter.onPhoneCheckFailed(errorMsg);
                    }
                }).flow();
    }

    /**
     * 请求绑定支付宝
     * @param auth 支付宝班定结果
     */
    @Override
    public void requestBind(AlipayAuthResult auth) {
        Work.make().sub(new BindAlipayRequest(auth.getAuthCode()).startAction())
                .ui(new EndAction<TopDataWrap<BindAlipayResponse>>() {

                    @Override
                    public void end(TopDataWrap<BindAlipayResponse> data) {
                        // When biz_success is false, the server's courier_error_dto is passed on
                        // as is. Network errors are wrapped in a HighLightError, so both cases
                        // reach onBoundFailed with the same type.
                        if (data.data.biz_success) {
                            presenter.onBoundSuccess(data.data.biz_data);
                        } else {
                            presenter.onBoundFailed(data.data.courier_error_dto);
                        }
                    }
                }).onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = ApiHandler.createExceptionHandler(false).handleException(e).getErrorMsg();
                        presenter.onBoundFailed(new HighLightError(errorMsg));
                    }
                }).flow();
    }

    /**
     * 拉起支付宝
     */
    @Override
    public void requestAuth(final Activity activity, final String authInfo) {


        Log.i(TAG, "支付宝拉起SDK： " + authInfo);

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // Lowers this thread's priority, since it only waits on the blocking AuthTask.auth
                // call below.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                String result = authTask.auth(authInfo, false);

                // The result goes back through mHandler instead of calling the presenter here, so
                // the presenter and its view are reached on the handler's thread, not on this
                // worker thread.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        // No reference to the thread is kept, so the auth call cannot be cancelled once it has
        // started.
        authThread.start();
    }

    private TreeMap<String, String> getSignParams() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("method", "milavan.yima.alipay.auth.sign");
        params.put("target_id", UUID.randomUUID().toString());
        return params;
    }
}
