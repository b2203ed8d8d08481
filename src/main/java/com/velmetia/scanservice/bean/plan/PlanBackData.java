package com.velmetia.scanservice.bean.plan;

import com.velmetia.scanservice.bean.BaseBackData;

public class PlanBackData extends BaseBackData<DataBean> {
}
