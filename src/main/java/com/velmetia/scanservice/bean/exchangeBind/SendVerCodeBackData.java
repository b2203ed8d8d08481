package com.velmetia.scanservice.bean.exchangeBind;

import com.velmetia.scanservice.bean.BaseBackData;

public class SendVerCodeBackData extends BaseBackData<SendVerCodeDataBean> {
}
