package com.milavan.login.service;

import com.alipay.sdk.app.AuthTask;
import com.milavan.login.alipay.BindAlipayContract;
import com.milavan.login.api.AlipayAuthResult;
import com.milavan.sdk.top.TopException;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.api.alipay.GetAlipaySignRequest;

import java.util.UUID;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;
import workflow.action.StartAction;

/**
 * Alipay authorisation for the login.
 */
public class LoginService {

    private volatile String cachedSign;

    /**
     * Starts the Alipay app's authorisation with the signed request (asked of the gateway once,
     * then kept); the callback gets the result on the UI thread: success for status 9000 with
     * result code 200, otherwise the status and Alipay's memo.
     */
    public void loadSignWithCache(final BindAlipayContract.GetAuthCallback callback) {
        Work.make().sub(new StartAction<String>() {
            @Override
            public String start() {
                if (cachedSign == null) {
                    TopDataWrap<String> sign = new GetAlipaySignRequest(UUID.randomUUID().toString()).connect();
                    if (sign == null || sign.data == null) {
                        throw new TopException("支付宝授权签名获取失败", null);
                    }
                    cachedSign = sign.data;
                }
                return new AuthTask(callback.getActivity()).auth(cachedSign, true);
            }
        }).ui(new EndAction<String>() {
            @Override
            public void end(String raw) {
                AlipayAuthResult result = new AlipayAuthResult(raw);
                if ("9000".equals(result.getResultStatus()) && "200".equals(result.getResultCode())) {
                    callback.onAuthSuccess(result);
                } else {
                    int status = -1;
                    try {
                        status = Integer.parseInt(result.getResultStatus());
                    } catch (Exception ignored) {
                    }
                    callback.onRequestError(status, result.getMemo());
                }
            }
        }).onError(new ErrorListener() {
            @Override
            public void onError(Throwable e) {
                callback.onRequestError(-1, e.getMessage());
            }
        }).flow();
    }
}
