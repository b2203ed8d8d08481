package com.velmetia.scanservice.bean.reset;

import com.velmetia.scanservice.bean.BaseBackData;

public class ResetUUIDBackData extends BaseBackData<Object> {
}
