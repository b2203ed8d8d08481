package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface DHJTCallBack {
    void onSuccess(Bundle result);

    void onFail(Bundle result);

    void onNetError();
}
