package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface AutoQuickPayCallBack {
    void onSuccess(Bundle result);

    void onFail(String msg);

    void onNetError();

    void onTimeOut();
}
