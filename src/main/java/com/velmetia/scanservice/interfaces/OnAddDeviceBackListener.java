package com.velmetia.scanservice.interfaces;

import com.velmetia.scanservice.bean.addDevice.AddDeviceBackData;

public interface OnAddDeviceBackListener {
    void onBack(AddDeviceBackData data);

    void onError(Throwable e);
}
