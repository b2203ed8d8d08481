package cn.jaldavo.intercept.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步 POST 请求，返回未读取的 Response
 */
public class HttpUtil {

    private final OkHttpClient client;

    public HttpUtil(OkHttpClient client) {
        this.client = client;
    }

    /**
     * 参数以表单提交，值取 toString
     */
    public Response doPost(String url, Map<String, ?> params) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return execute(url, builder.build());
    }

    public Response doFormPost(String url, FormBody formBody) {
        try {
            return execute(url, formBody);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Response execute(String url, FormBody body) throws IOException {
        Request request = new Request.Builder().url(url).post(body).build();
        return client.newCall(request).execute();
    }
}
