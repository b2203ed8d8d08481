// Stand-in for LiteSuits (outside code, not served): JSON through fastjson.
package com.litesuits.http.data;

import com.alibaba.fastjson.JSON;

public class FastJson extends Json {
    @Override
    public String toJson(Object src) {
        return JSON.toJSONString(src);
    }

    @Override
    public <T> T toObject(String json, Class<T> claxx) {
        return JSON.parseObject(json, claxx);
    }
}
