package com.milavan.sdk.im.account;

import com.milavan.sdk.top.model.TopDataWrap;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.EndAction;

/**
 * Resolves the receiver's IM session through the SDK's gateway; the listener hears the result on
 * the UI thread.
 */
public class TopAccountRPC {
    public interface ConvertListener {
        void onSuccess(AccountResponse response);

        void onError(String errorCode, String msg, Throwable throwable);
    }

    private ConvertListener listener;

    public void setListener(ConvertListener listener) {
        this.listener = listener;
    }

    public void send(String mobile, String receiverId, String source) {
        Work.make().sub(new AccountRequest(mobile, receiverId, source).startAction())
                .ui(new EndAction<TopDataWrap<AccountResponse>>() {
                    @Override
                    public void end(TopDataWrap<AccountResponse> wrap) {
                        if (listener == null) {
                            return;
                        }
                        if (wrap.isDataOk() && wrap.data != null) {
                            listener.onSuccess(wrap.data);
                        } else {
                            listener.onError(wrap.status_code, wrap.status_message, null);
                        }
                    }
                }).onError(new ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                if (listener != null) {
                    listener.onError(null, throwable.getMessage(), throwable);
                }
            }
        }).flow();
    }
}
