package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.reset.ResetUUIDBackData;

public interface OnResetUUIDBackListener {
    void onBack(ResetUUIDBackData data);

    void onError(Throwable e);
}
