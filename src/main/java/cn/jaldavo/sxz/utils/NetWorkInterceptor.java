/*
 * Intercepts each OkHttp call to report its outcome to AppKeyPointMonitor without altering the
 * request or response. intercept first lets the call proceed and times it. It then gathers headers
 * and request parameters and reads a copy of the response body. A respCode of "000" is reported as
 * success, and any other outcome as an error. Failures during reporting are swallowed, so only a
 * failed proceed reaches the caller, as an IOException.
 */
package cn.jaldavo.sxz.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.jaldavo.android.utils.GsonUtils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc:对请求进行拦截，获取请求、响应信息
 */
public class NetWorkInterceptor implements Interceptor {

    private String requestId;

    public NetWorkInterceptor() {

    }

    public static final String AND = "&";
    public static final String EQUAL = "=";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.i("tag", "进入拦截器");
        Request request = null;
        Response response = null;
        Map<String, String> params = new HashMap<>();
        JSONObject jsonResponse = null;
        long postTime = 0;
        String postUrl = null;
        // Holds an exception from proceed so that reporting still runs. It is rethrown, wrapped,
        // only when no response exists.
        Exception proceedError = null;
        try {
            request = chain.request();
            //这个chain里面包含了request和response，所以你要什么都可以从这里拿
            long startNs = System.nanoTime();
            response = chain.proceed(request);
            postTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        } catch (Exception e) {
            proceedError = e;
        }

        // Any exception in this block is caught by the empty handler at the end, including the
        // NullPointerException when proceed failed and response is null. So reporting does not
        // change what is returned.
        try {
            RequestBody requestBody = request.body();
            //请求接口
            postUrl = request.url().toString();
            try{
                // Strips the query so reports group by path; for example, a/b?page=2 is reported
                // as a/b. The GET branch still reads the query from the request URL.
                if(!TextUtils.isEmpty(postUrl) && postUrl.contains("?") && postUrl.length()>postUrl.indexOf("?")
                        && postUrl.indexOf("?")>=0){
                    postUrl = postUrl.substring(0,postUrl.indexOf("?"));
                }
            }catch (Exception e1){

            }
            Headers headers = request.headers();

            // Headers other than Content-Type and Content-Length go into params, so a body
            // parameter with the same name as a header overwrites it.
            int count = headers.size();
            for (int i = 0; i < count; i++) {
                String name = headers.name(i);
                if (!"Content-Type".equalsIgnoreCase(name)
                        && !"Content-Length".equalsIgnoreCase(name)) {
                    params.put(name, headers.value(i));
                }
            }

            //POST 参数解析为 Map
            if ("POST".equals(chain.request().method())) {

                if (chain.request() != null && chain.request().body() != null) {
                    // The body is copied into a separate buffer through writeTo, so the request
                    // sent onward is unaffected.
                    final Buffer buffer = new Buffer();
                    try {
                        requestBody.writeTo(buffer);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = requestBody.contentType();

                    if (contentType != null) {
                        // Uses the charset named in the Content-Type and falls back to UTF-8 when
                        // it names none.
                        charset = contentType.charset(charset);
                    }
                    String paramsStr="";
                    paramsStr= buffer.readString(charset);
                    // A body that is not a JSON object, such as a form-encoded one, yields null
                    // and adds nothing.
                    Map<String, String> paramsMap = stringToMap(paramsStr);
                    if(paramsMap != null){
                        params.putAll(paramsMap);
                    }
                }
            }else if ("GET".equals(chain.request().method())){
                String paramsStr = chain.request().url().query();
                Map<String, String> paramsMap = getParameters(paramsStr);
                if(paramsMap != null){
                    params.putAll(paramsMap);
                }
            }


            BufferedSource source = response.body().source();
            // Requesting Long.MAX_VALUE buffers the whole body. Reading a clone leaves the
            // original bytes for the caller to consume.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String responseMsg = buffer.clone().readUtf8();
            jsonResponse = stringToJSONObj(responseMsg);//响应的内容


            if(jsonResponse != null) {
                try {
                    String respCode = jsonResponse.getString("respCode");
                    if("000".equals(respCode)) {
                        if("http://scan.courier.example/receive/basic/dataDownload".equals(postUrl)) {
                            // For this one download endpoint the body is dropped, so the success
                            // report carries no response JSON.
                            jsonResponse = null;
                        }
                        AppKeyPointMonitor.reportNetSuccess(postUrl,
                                postTime,
                                params,
                                jsonResponse,
                                requestId);
                    } else {
                        String resMessage = jsonResponse.getString("resMessage");
                        AppKeyPointMonitor.reportNetError(postUrl,
                                respCode,
                                resMessage,
                                params,
                                jsonResponse,
                                requestId);
                    }
                } catch (Exception e) {
                    // Reached when respCode or resMessage is missing, because getString throws
                    // JSONException.
                    AppKeyPointMonitor.reportNetError(postUrl,
                            AppKeyPointMonitor.CODE_SYSTEM_ERROR,
                            e.getMessage(),
                            params,
                            jsonResponse,
                            requestId);
                    e.printStackTrace();
                }
            } else {
                // A body that is empty or is not a JSON object is reported as a network error,
                // whatever the HTTP status.
                AppKeyPointMonitor.reportNetError(postUrl,
                        AppKeyPointMonitor.CODE_NETWORK_ERROR,
                        "",
                        params,
                        jsonResponse,
                        requestId);
            }

        } catch (Exception e) {

        }

        // A missing response means proceed threw, and its exception is passed on wrapped in an
        // IOException.
        if (response == null){
            throw new IOException(proceedError);
        }

        return response;

    }

    /**
     * Try to parse the string to a JSON object
     *
     * @param responseData the string to parse
     * @return a Json object, or null if the string is not a valid JSON
     */
    private JSONObject stringToJSONObj(String responseData) {
        JSONObject object = null;
        if (!TextUtils.isEmpty(responseData)) {
            try {
                object = new JSONObject(responseData);
            } catch (JSONException e) {
                // do nothing
            }
        }
        return object;
    }


    /**
     * getParameters("username=zhangsan&password=zhangsan")
     */
    private Map<String, String> getParameters(String content) {
        Map<String, String> params = new TreeMap<String, String>();
        if (content != null) {
            // Splits on & and then on =, so a pair without exactly one =, such as a= or a=b=c, is
            // skipped. A null query gives an empty TreeMap sorted by key.
            String[] nameValuePairs = content.split(AND);
            if (nameValuePairs != null && nameValuePairs.length > 0) {
                for (String s : nameValuePairs) {
                    String[] parameter = s.split(EQUAL);
                    if (parameter != null && parameter.length == 2) {
                        params.put(parameter[0], parameter[1]);
                    }
                }
            }
        }
        return params;
    }


    private Map<String, String> stringToMap(String params) {
        Map<String, String> paramsMap = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                // Any parse failure, including a body that is not a JSON object, leaves the result
                // null.
                paramsMap = GsonUtils.getGson().fromJson(params, new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (Exception e) {
                // do nothing
            }
        }
        return paramsMap;
    }
}
