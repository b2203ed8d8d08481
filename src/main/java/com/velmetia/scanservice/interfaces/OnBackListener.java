package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.backdata.BackData;

public interface OnBackListener {
    void onBack(BackData data);

    void onError(Throwable e);
}
