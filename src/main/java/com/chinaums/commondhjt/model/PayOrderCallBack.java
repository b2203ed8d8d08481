package com.chinaums.commondhjt.model;

import android.os.Bundle;

public abstract class PayOrderCallBack {
    public abstract void onPaySuccess(Bundle result);

    public abstract void onFail(String msg);

    public abstract void onNetError();

    /** The payment record was uploaded; nothing to do by default. */
    public void onUploadSuccess(String result) {
    }
}
