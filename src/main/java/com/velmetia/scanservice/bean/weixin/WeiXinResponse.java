package com.velmetia.scanservice.bean.weixin;

import com.velmetia.scanservice.bean.BaseBackData;

public class WeiXinResponse extends BaseBackData<WeixinOrder> {
}
