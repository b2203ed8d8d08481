package com.velmetia.scanservice.bean.member2;

import com.velmetia.scanservice.bean.BaseBackData;

public class GetMember2BackData extends BaseBackData<GetMember2DataBean> {
}
