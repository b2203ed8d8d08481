package com.chinaums.commondhjt.model;

import android.os.Bundle;

public interface GetDeviceIdCallBack {
    void onSuccess(Bundle result);

    void onFail(Bundle result);

    void onNetError();
}
