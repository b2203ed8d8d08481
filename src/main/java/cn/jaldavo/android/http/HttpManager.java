package cn.jaldavo.android.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.IHostConfig;
import cn.jaldavo.db.table.User;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the OkHttp client and the Retrofit instances and runs calls. Hosts come from the
 * application's host configs; the first one is the app server. A URL written with a host that no
 * config names goes to the app server. Calls carry the login user's token as "tokenId".
 */
public class HttpManager {

    private static volatile HttpManager instance;
    /** Callbacks of enqueued calls run on the main thread. */
    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private OkHttpClient client;
    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private final Map<Object, List<Call<?>>> calls = new HashMap<>();

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    private IHostConfig[] hostConfigs() {
        return BaseApplication.getAppInstance().getHostConfigs();
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            BaseApplication app = BaseApplication.getAppInstance();
            client = OkHttpClientHelper.getOkHttpClient(app, app.isShowHttpLog(), new HostInterceptor());
        }
        return client;
    }

    public Retrofit getRetrofit() {
        return getRetrofit(hostConfigs()[0].getHost());
    }

    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .callbackExecutor(MAIN)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public <T> void execute(Call<T> call, BaseResultCallBack<T> callBack) {
        execute(call, null, callBack);
    }

    /**
     * Runs the call; the tag (a request id) lets cancel stop it. Callbacks come on the main thread.
     */
    public <T> void execute(final Call<T> call, final Object tag, final BaseResultCallBack<T> callBack) {
        if (tag != null) {
            synchronized (calls) {
                List<Call<?>> list = calls.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    calls.put(tag, list);
                }
                list.add(call);
            }
        }
        callBack.onStart();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, retrofit2.Response<T> response) {
                remove(tag, call);
                if (response.isSuccessful() && response.body() != null) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onFailure(response.code(), "服务器异常(" + response.code() + ")");
                }
                callBack.onFinish();
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                remove(tag, call);
                if (c.isCanceled()) {
                    return;
                }
                callBack.onFailure(BaseResultCallBack.ERROR_NETWORK, errorMessage(t));
                callBack.onFinish();
            }
        });
    }

    private void remove(Object tag, Call<?> call) {
        if (tag == null) {
            return;
        }
        synchronized (calls) {
            List<Call<?>> list = calls.get(tag);
            if (list != null) {
                list.remove(call);
                if (list.isEmpty()) {
                    calls.remove(tag);
                }
            }
        }
    }

    public void cancel(Object tag) {
        List<Call<?>> list;
        synchronized (calls) {
            list = calls.remove(tag);
        }
        if (list != null) {
            for (Call<?> call : list) {
                call.cancel();
            }
        }
    }

    static String errorMessage(Throwable t) {
        if (t instanceof retrofit2.HttpException) {
            return "服务器异常(" + ((retrofit2.HttpException) t).code() + ")";
        }
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        return "网络异常，请稍后重试";
    }

    private class HostInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            IHostConfig[] configs = hostConfigs();
            boolean known = false;
            for (IHostConfig config : configs) {
                HttpUrl host = HttpUrl.parse(config.getHost());
                if (host != null && host.host().equals(url.host()) && host.port() == url.port()) {
                    known = true;
                }
            }
            Request.Builder builder = request.newBuilder().removeHeader("type");
            if (!known) {
                HttpUrl server = HttpUrl.parse(configs[0].getHost());
                builder.url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
            }
            User user = LoginUserManager.getInstance().getUser();
            if (request.header("tokenId") == null && user != null && !TextUtils.isEmpty(user.getToken())) {
                builder.header("tokenId", user.getToken());
            }
            return chain.proceed(builder.build());
        }
    }
}
