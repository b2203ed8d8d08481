package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.myorder.MyOrderBackData;

public interface OnGetMyOrderBackListener {
    void onBack(MyOrderBackData data);

    void onError(Throwable e);
}
