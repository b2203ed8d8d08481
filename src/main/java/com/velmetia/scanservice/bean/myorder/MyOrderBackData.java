package com.velmetia.scanservice.bean.myorder;

import com.velmetia.scanservice.bean.BaseBackData;

public class MyOrderBackData extends BaseBackData<DataBean> {
}
