package cn.jaldavo.intercept.utils;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking posts. The Response is returned open; the caller reads and closes its body.
 */
public class HttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;

    public HttpUtil(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Posts the params as a JSON body.
     */
    public Response doPost(String url, Map<String, Object> params) throws IOException {
        return post(url, RequestBody.create(JSON, JSONObject.toJSONString(params)));
    }

    public Response doFormPost(String url, FormBody formBody) {
        try {
            return post(url, formBody);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private Response post(String url, RequestBody body) throws IOException {
        return client.newCall(new Request.Builder().url(url).post(body).build()).execute();
    }
}
