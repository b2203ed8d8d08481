/*
 * Reads the cached JSON config saved under "config_data" in preferences and builds the "recent
 * activities" label item. The item's link is looked up by the caller's cp in a string map taken
 * from recent_activities_item_value.data.
 */
package com.milavan.sdk.interval;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.PreferencesUtils;
import com.milavan.sdk.user.profile.multitype.LabelItem;

import java.util.Map;

public class RemoteConfigs {

    private static final String TAG = RemoteConfigs.class.getSimpleName();

    /**
     * 获取当前用户cp站点的活动链接
     */
    @Nullable
    public static LabelItem getRecentActivitiesItem(String cp){
        Map<String, String> map = null;
        // Parse failures and missing keys are caught here, leaving map null, so a bad or absent
        // config yields the fallback item instead of an exception.
        try {
            String config = getAllConfigsJson();
            JSONObject rootObject = JSON.parseObject(config);
            JSONObject jsonObject = rootObject.getJSONObject("recent_activities_item_value");
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String newconfig = dataObject.toJSONString();
            map = JSON.parseObject(newconfig, new TypeReference<Map<String,String>>(){});

        } catch (Throwable e) {
            Log.w(TAG, "[getPersonCenterItems]", e);
        }

        LabelItem item;
        // When the cp has no entry the link is an empty string, so this method always returns an
        // item.
        if(map != null && map.get(cp) != null){
            item = new LabelItem("近期活动", map.get(cp), "#F85800", "recent_activities", true);
        } else {
            item = new LabelItem("近期活动", "", "#F85800", "recent_activities", true);
        }
        return item;
    }

    private static String getAllConfigsJson() {
        return PreferencesUtils.getString("config_data", "");
    }

}
