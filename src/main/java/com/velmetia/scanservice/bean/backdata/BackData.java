package com.velmetia.scanservice.bean.backdata;

import com.velmetia.scanservice.bean.BaseBackData;

public class BackData extends BaseBackData<DataBean> {
}
