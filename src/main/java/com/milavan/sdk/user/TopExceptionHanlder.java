/*
 * Logs TopException errors after the base handler processes them, writing code:message and
 * preferring the sub-code and sub-message when they are present.
 */
package com.milavan.sdk.user;

import android.content.Context;

import com.milavan.android.log.CNLog;
import com.milavan.sdk.top.ExceptionHandler;
import com.milavan.sdk.top.TopException;

public class TopExceptionHanlder extends ExceptionHandler{
    private static final String TAG = "TopExceptionHanlder";

    public TopExceptionHanlder(Context context) {
        super(context);
    }

    public TopExceptionHanlder(Context context, boolean isToastShow) {
        super(context, isToastShow);
    }

    @Override
    protected void onTopException(TopException e) {
        e.printStackTrace();
        super.onTopException(e);
        if(e.topError!=null) {
            // With sub_code null, code 15 and sub_msg null, the line reads 15 followed by a colon
            // and msg.
            CNLog.e(TAG, (e.topError.sub_code != null ? e.topError.sub_code : "" + e.topError.code) + ":" + (e.topError.sub_msg != null ? e.topError.sub_msg : e.topError.msg));
        }else{
            CNLog.e(TAG, e.toString());
        }
    }

}
