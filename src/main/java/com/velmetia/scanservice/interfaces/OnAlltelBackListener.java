package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.alltel.AlltelBackData;

public interface OnAlltelBackListener {
    void onBack(AlltelBackData data);

    void onError(Throwable e);
}
