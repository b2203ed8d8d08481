package com.milavan.sdk.top;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Turns a failed call into a message for the user, shown as a toast when asked to.
 */
public class ExceptionHandler {
    protected final Context context;
    private final boolean isToastShow;
    private String errorMsg;

    public ExceptionHandler(Context context) {
        this(context, true);
    }

    public ExceptionHandler(Context context, boolean isToastShow) {
        this.context = context;
        this.isToastShow = isToastShow;
    }

    public ExceptionHandler handleException(Throwable throwable) {
        Throwable e = throwable;
        while (e != null && !(e instanceof TopException) && e.getCause() != null && e.getCause() != e) {
            e = e.getCause();
        }
        if (e instanceof TopException) {
            onTopException((TopException) e);
        } else {
            errorMsg = "网络异常，请稍后重试";
        }
        if (isToastShow && context != null && !TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    protected void onTopException(TopException e) {
        if (e.topError != null) {
            errorMsg = !TextUtils.isEmpty(e.topError.sub_msg) ? e.topError.sub_msg : e.topError.msg;
        } else {
            errorMsg = e.getMessage();
        }
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请求失败";
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
