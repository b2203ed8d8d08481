package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.backdata.BackData;

public interface OnPayBackListener {
    void onBack(BackData data);

    void onError(Throwable e);
}
