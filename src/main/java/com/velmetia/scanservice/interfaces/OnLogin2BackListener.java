package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.member2.GetMember2BackData;

public interface OnLogin2BackListener {
    void onBack(GetMember2BackData data);

    void onError(Throwable e);
}
