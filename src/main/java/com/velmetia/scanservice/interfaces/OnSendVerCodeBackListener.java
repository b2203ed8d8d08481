package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.exchangeBind.SendVerCodeBackData;

public interface OnSendVerCodeBackListener {
    void onBack(SendVerCodeBackData data);

    void onError(Throwable e);
}
