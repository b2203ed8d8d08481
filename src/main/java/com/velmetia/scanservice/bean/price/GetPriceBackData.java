package com.velmetia.scanservice.bean.price;

import com.velmetia.scanservice.bean.BaseBackData;

public class GetPriceBackData extends BaseBackData<DataBean> {
}
