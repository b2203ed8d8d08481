package com.velmetia.scanservice.bean.addDevice;

import com.velmetia.scanservice.bean.BaseBackData;

public class AddDeviceBackData extends BaseBackData<DataBean> {
}
