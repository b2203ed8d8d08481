package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.price.GetPriceBackData;

public interface OnGetPriceBackListener {
    void onBack(GetPriceBackData data);

    void onError(Throwable e);
}
