// Stand-in for the Alipay SDK (outside code, not served): no Alipay app or server is present, so every payment comes back cancelled by the user (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
