package com.chinaums.commondhjt.model;

import android.os.Bundle;

public abstract class PayOrderCallBack {

    public abstract void onPaySuccess(Bundle bd);

    public abstract void onFail(String msg);

    public abstract void onNetError();

    /** Called when the cash record reached the server; nothing to do by default. */
    public void onUploadSuccess(String result) {
    }
}
