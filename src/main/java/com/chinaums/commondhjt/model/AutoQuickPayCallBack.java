package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface AutoQuickPayCallBack {
    void onSuccess(Bundle bd);

    void onFail(String msg);

    void onNetError();

    void onTimeOut();
}
