/*
 * Calls one remote gateway for three operations: full Bloom data download, incremental download
 * since a version, and a per-waybill interception lookup. Only api_name tells these operations
 * apart. Each call serialises its parameters to a JSON content string, signs it with DigestKeyUtil
 * and posts it as a form through getResponse. Replies are parsed with fastjson into maps, or into
 * a BloomOnlineInterceptVO, for the caller.
 */
package cn.jaldavo.intercept.manager;

import cn.jaldavo.intercept.bo.BloomOnlineInterceptVO;
import cn.jaldavo.intercept.config.OkHttpClientConfig;
import cn.jaldavo.intercept.utils.Base64;
import cn.jaldavo.intercept.utils.DigestKeyUtil;
import cn.jaldavo.intercept.utils.HttpUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class ReverseCenterLinkManager {

    /**
     * Returns null when the reply reports failure or carries no data, and throws RuntimeException
     * for any non-200 status; the body is read and parsed before the status is checked.
     */
    public Map<String, Object> loadRemoteInterceptData() throws IOException {
        String url = "https://partner-api.example/api/endpoint.do";
        //正式接口
        String key = "YOUR_DIGEST_KEY";

        String apiName = "INTERCEPT_BLOOM_DOWNLOAD_LINK";
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("customerName","sdk");
        String jsonString = JSONObject.toJSONString(contentMap);
        // The digest is computed over the exact JSON string that is sent as content, so that
        // string must not change between signing and posting.
        String secret = DigestKeyUtil.calculateDigest(jsonString,key);
        Response response = this.getResponse(url, jsonString, secret,apiName);
        String ret = response.body().string();
        // The reply carries a success flag and a data object holding bloomBytes as a base64
        // string, rebuildNo, versionNo and sectionList.
        JSONObject jsonObject = JSONObject.parseObject(ret);
        Map map = null;
        if (response.code() == 200) {
            boolean successValue = jsonObject.getBoolean("success");
            if (successValue) {
                JSONObject jsonData = (JSONObject)jsonObject.get("data");
                if (jsonData != null) {
                    String base64Str = jsonData.getString("bloomBytes");

                    // Starts empty, so a blank bloomBytes field still yields a non-null array in
                    // the map.
                    byte[] bloomBytes = new byte[0];
                    //bloomBytes以base64字符串传递，需解码
                    if (StringUtils.isNotBlank(base64Str)) {
                        byte[] base64Bytes = base64Str.getBytes();
                        bloomBytes = Base64.getDecoder().decode(base64Bytes);
                    }

                    map = new HashMap<>(16);

                    //long转String
                    Long rebuildNo = jsonData.getLong("rebuildNo");
                    String rebuildNoStr = null;
                    if (rebuildNo!=null) {
                        // Identifiers are stored as decimal strings, for example 42 becomes "42";
                        // a missing value is stored as a null entry rather than being left out.
                        rebuildNoStr = Long.toString(rebuildNo,10);
                    }
                    map.put("rebuildNo",rebuildNoStr);

                    //long转String
                    Long versionNo = jsonData.getLong("versionNo");
                    String versionNoStr = null;
                    if(versionNo != null) {
                        versionNoStr = Long.toString(versionNo,10);
                    }
                    map.put("versionNo",versionNoStr);

                    map.put("bloomBytes",bloomBytes);
                    JSONArray sectionJsonArr = jsonData.getJSONArray("sectionList");
                    List<BloomOnlineInterceptVO> sectionList = null;
                    // sectionList is put only when the array has elements, so when there are no
                    // ranges consumers see no key rather than an empty list.
                    if (sectionJsonArr!=null && sectionJsonArr.size()>0) {
                        sectionList = JSONArray.parseArray(sectionJsonArr.toJSONString(),BloomOnlineInterceptVO.class);
                        map.put("sectionList",sectionList);
                    }
                }
            }
        } else {
            throw new RuntimeException("系统异常");
        }
        return map;
    }

    /**
     * Same reply handling as the full download, but sends the caller's versionNo. It returns
     * rebuildFlag, rebuildNo and versionNo as decimal strings, bloomWaybillNo exactly as parsed
     * from JSON, and sectionList as typed objects when present.
     */
    public Map<String, Object> loadRemoteIncrInterceptData(String versionNo) throws IOException {
        String url = "https://partner-api.example/api/endpoint.do";
        //正式接口
        String key = "YOUR_DIGEST_KEY";
        String apiName = "INCR_INTERCEPT_BLOOM_DOWNLOAD";
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("versionNo",versionNo);
        String jsonString = JSONObject.toJSONString(contentMap);
        String secret = DigestKeyUtil.calculateDigest(jsonString,key);
        Response response = this.getResponse(url, jsonString, secret,apiName);
        String ret = response.body().string();
        JSONObject jsonObject = JSONObject.parseObject(ret);
        Map map = null;
        if (response.code() == 200) {
            boolean successValue = jsonObject.getBoolean("success");
            if (successValue) {
                JSONObject jsonData = jsonObject.getJSONObject("data");
                if (jsonData != null) {
                    map = new HashMap<>(16);
                    // Copied as a Boolean, which is null if the reply lacks the field.
                    map.put("rebuildFlag",jsonData.getBoolean("rebuildFlag"));
                    Long rebuildNo = jsonData.getLong("rebuildNo");
                    String rebuildNoStr = null;
                    if (rebuildNo!=null){
                        rebuildNoStr = Long.toString(rebuildNo,10);
                    }
                    map.put("rebuildNo",rebuildNoStr);
                    Long incrVersionNo = jsonData.getLong("versionNo");
                    String versionNoStr = null;
                    if(incrVersionNo != null) {
                        versionNoStr = Long.toString(incrVersionNo, 10);
                    }
                    map.put("versionNo",versionNoStr);
                    map.put("bloomWaybillNo",jsonData.get("bloomWaybillNo"));
                    JSONArray sectionJsonArr = jsonData.getJSONArray("sectionList");
                    List<BloomOnlineInterceptVO> sectionList = null;
                    if (sectionJsonArr!=null && sectionJsonArr.size()>0) {
                        sectionList = JSONArray.parseArray(sectionJsonArr.toJSONString(),BloomOnlineInterceptVO.class);
                        map.put("sectionList",sectionList);
                    }
                }
            }
        } else {
            throw new RuntimeException("系统异常");
        }
        return map;
    }

    /**
     * Returns the data object parsed as a BloomOnlineInterceptVO, or null when the status is not
     * 200 or success is false; on a non-200 status the response is closed without reading the
     * body.
     */
    public BloomOnlineInterceptVO checkOnline(String waybillNo) throws IOException {
        String url = "https://partner-api.example/api/endpoint.do";
        String key = "YOUR_DIGEST_KEY";
        String apiName = "GET_INTERCEPT_STATUS_AND_INFO";
        BloomOnlineInterceptVO bloomOnlineInterceptVO = null;
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("waybillNo",waybillNo);
        String jsonString = JSONObject.toJSONString(contentMap);
        String secret = DigestKeyUtil.calculateDigest(jsonString,key);
        Response response = this.getResponse(url, jsonString, secret,apiName);
        if (response.code() == 200) {
            String ret = response.body().string();
            JSONObject jsonObject = JSONObject.parseObject(ret);
            boolean successValue = jsonObject.getBoolean("success");
            if (successValue) {
                String dataJson = jsonObject.getString("data");
                bloomOnlineInterceptVO = JSONObject.parseObject(dataJson,BloomOnlineInterceptVO.class);
            } else {
                bloomOnlineInterceptVO = null;
            }
        } else {
            response.close();
        }
        return bloomOnlineInterceptVO;
    }

    /**
     * Builds a new HttpUtil on each call around the client from OkHttpClientConfig.okHttpClient()
     * and hands the open Response back to the caller, which reads its body.
     */
    private Response getResponse(String url,String content,String dataDigest, String apiName){
        FormBody formBody = new FormBody.Builder()
                .add("api_name",apiName)
                .add("from_appkey","YOUR_APP_KEY")
                .add("from_code","YOUR_APP_KEY")
                .add("to_appkey","YOUR_TARGET_APP_KEY")
                .add("to_code","YOUR_TARGET_APP_KEY")
                .add("content",content)
                .add("data_digest",dataDigest)
                .build();
        HttpUtil httpUtil = new HttpUtil(OkHttpClientConfig.okHttpClient());
        Response response = httpUtil.doFormPost(url,formBody);
        return response;
    }
}
