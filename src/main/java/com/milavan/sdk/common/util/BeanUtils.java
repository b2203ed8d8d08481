package com.milavan.sdk.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class BeanUtils {
    /**
     * The bean's properties by their JSON names; an empty map for null.
     */
    public static Map<String, Object> objectToMap(Object bean) {
        if (bean == null) {
            return new JSONObject();
        }
        return JSON.parseObject(JSON.toJSONString(bean));
    }
}
