package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.member.GetMemberBackData;

public interface OnApplyBackListener {
    void onBack(GetMemberBackData data);

    void onError(Throwable e);
}
