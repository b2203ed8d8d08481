// Stand-in for the Alipay SDK (outside code, not served): no Alipay app or server is present, so every payment comes back cancelled by the user (6001); only test code may set paid, for a payer who paid in the Alipay app (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Set by tests only: the payer pays in the Alipay app. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}" : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
