package com.velmetia.scanservice.bean.authorization;

import com.velmetia.scanservice.bean.BaseBackData;

public class AuthorizationBackData extends BaseBackData<DataBean> {
}
