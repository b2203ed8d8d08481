// Stand-in for the WindVane H5 SDK (outside code, not served): the answer handed to a JS call.
package android.taobao.windvane.jsbridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class WVResult {
    private final Map<String, Object> data = new LinkedHashMap<>();

    public void addData(String key, Object value) {
        data.put(key, value);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String toJsonString() {
        return com.alibaba.fastjson.JSON.toJSONString(data);
    }
}
