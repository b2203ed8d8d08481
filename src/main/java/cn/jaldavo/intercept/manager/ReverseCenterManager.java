/*
 * Offers the same three operations as ReverseCenterLinkManager: full Bloom download, incremental
 * download by version, and per-waybill interception lookup. It posts plain parameter maps to
 * separate paths on a single base address and computes no digest. Results come back as maps of
 * JSON-typed values, or as a parsed BloomOnlineInterceptVO.
 */
package cn.jaldavo.intercept.manager;

import cn.jaldavo.intercept.bo.BloomOnlineInterceptVO;
import cn.jaldavo.intercept.config.OkHttpClientConfig;
import cn.jaldavo.intercept.utils.HttpUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ReverseCenterManager {
    /**
     * Base address for every request path below; all three calls go to this one host.
     */
    private static String remoteUrl = "http://192.168.13.151:8080";

    public Map<String, Object> loadRemoteInterceptData() throws IOException {
        String url = remoteUrl + "/intercept/download/interceptBloomDownload";
        Map<String, Object> params = new HashMap<>(16);
        HttpUtil httpUtil = new HttpUtil(OkHttpClientConfig.okHttpClient());
        Response response = httpUtil.doPost(url, params);
        String ret = response.body().string();
        JSONObject jsonObject = JSONObject.parseObject(ret);
        Map bloomDataMap = null;
        if (response.code() == 200) {
            boolean successValue = jsonObject.getBoolean("success");
            if (successValue) {
                //获取data对象
                JSONObject jsonData = (JSONObject)jsonObject.get("data");
                if (jsonData != null) {
                    bloomDataMap = new HashMap<>(16);
                    // Unlike ReverseCenterLinkManager, this keeps the numbers as Long and stores
                    // sectionList as the JSON value as parsed, without converting it to
                    // BloomOnlineInterceptVO objects.
                    bloomDataMap.put("rebuildNo",jsonData.getLong("rebuildNo"));
                    bloomDataMap.put("versionNo",jsonData.getLong("versionNo"));
                    bloomDataMap.put("bloomBytes",jsonData.getBytes("bloomBytes"));
                    bloomDataMap.put("sectionList",jsonData.get("sectionList"));

                }
            }
        } else {
            // Non-200 statuses throw, while a false success flag or missing data returns null.
            throw new RuntimeException("系统异常");
        }
        return bloomDataMap;
    }

    public Map<String, Object> loadRemoteIncrInterceptData(String versionNo) throws IOException {
        String url = remoteUrl + "/intercept/download/incrInterceptBloomDownload";
        Map<String, Object> params = new HashMap<>(16);
        params.put("versionNo",versionNo);
        HttpUtil httpUtil = new HttpUtil(OkHttpClientConfig.okHttpClient());
        Response response = httpUtil.doPost(url, params);
        Map<String, Object> bloomDataMap = null;
        // Only the presence of data is checked here, not the success flag. The response is closed
        // on every path, and a non-200 status returns null instead of throwing.
        if (response.code() == 200) {
            String ret = response.body().string();
            JSONObject jsonData = (JSONObject)JSONObject.parseObject(ret).get("data");
            if (jsonData != null) {
                bloomDataMap = new HashMap<>(16);
                bloomDataMap.put("rebuildNo",jsonData.getLong("rebuildNo"));
                bloomDataMap.put("versionNo",jsonData.getLong("versionNo"));
                bloomDataMap.put("bloomWaybillNo",jsonData.get("bloomWaybillNo"));
                bloomDataMap.put("sectionList",jsonData.get("sectionList"));
            }
        }
        response.close();
        return bloomDataMap;
    }

    /**
     * Returns the parsed data on success; when the status is not 200 or success is false it closes
     * the response and returns null.
     */
    public BloomOnlineInterceptVO checkOnline(String waybillNo) throws IOException {
        String url = remoteUrl + "/checkOnline/getInterceptStatusAndInfo";
        Map<String, Object> params = new HashMap<>(16);
        params.put("waybillNo",waybillNo);
        HttpUtil httpUtil = new HttpUtil(OkHttpClientConfig.okHttpClient());
        Response response = httpUtil.doPost(url, params);
        if (response.code() == 200) {
            String ret = response.body().string();
            JSONObject jsonObject = JSONObject.parseObject(ret);
            boolean successValue = jsonObject.getBoolean("success");
            if (successValue) {
                String dataJson = jsonObject.getString("data");
                BloomOnlineInterceptVO bloomOnlineInterceptVO = JSONObject.parseObject(dataJson,BloomOnlineInterceptVO.class);
                return bloomOnlineInterceptVO;
            }
        }
        response.close();
        return null;
    }
}
