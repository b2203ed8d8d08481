/*
 * Downloads one URL into a file with Retrofit and RxJava and reports to a DownloadListener. The
 * constructor builds a private OkHttpClient whose interceptor is this object, so each response
 * body is wrapped in a ProgressResponseBody that receives this object as its listener. download()
 * fetches on the io scheduler, hands the body to the listener, writes it to saveFile, and then
 * reports completion; any error reports a failure instead. cancel() disposes the subscription.
 * Progress, failure and completion are posted to the main thread, while handlerResponseBody runs
 * on the calling thread.
 */
package cn.jaldavo.android.http.download;

import android.os.Handler;
import android.os.Looper;

import cn.jaldavo.android.http.utils.DownloadUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载 管理
 */
public class DownloadManager implements Interceptor, DownloadListener {
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private String downloadUrl;
    private File saveFile;
    private final DownloadFileApi api;
    private DownloadListener downloadListener;
    /**
     * Created only when a listener is given. Every use sits behind a listener null check, so it is
     * never touched when it is null.
     */
    private Handler handler;
    private Disposable downLoadDisposable;

    public DownloadManager(String url, File file, DownloadListener listener) {
        this.downloadUrl = url;
        this.saveFile = file;
        this.downloadListener = listener;
        if (listener != null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Registers this object as an application interceptor, retries on connection failure, and
        // uses a 15-second connect timeout.
        httpClient = new OkHttpClient.Builder().addInterceptor(this)//添加拦截器
                .retryOnConnectionFailure(true)//设置出现错误进行重新连接。
                .connectTimeout(15, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(DownloadUtils.getBaseUrl(url))
                .client(httpClient)//client 中设置拦截器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(DownloadFileApi.class);
    }

    public void download() {
        // Because of trampoline, both consumers run on the io thread that emitted the body. File
        // writing therefore happens off the main thread, which is why the listener callbacks are
        // posted through the handler.
        downLoadDisposable = api.downloadFileObservable(downloadUrl).subscribeOn(Schedulers.io())//注意，这里回调在io线程
                .observeOn(Schedulers.trampoline())//注意，这里回调在发射的线程中
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        //写文件
                        DownloadManager.this.handlerResponseBody(responseBody);
                        // The listener has already seen the body synchronously by this point. The
                        // stream is then read to the end here.
                        InputStream ins = responseBody.byteStream();
                        // An IOException here is rethrown by insWriteFile as a RuntimeException.
                        // RxJava routes that to the error consumer below, so the listener gets
                        // onFail and no complete.
                        DownloadUtils.insWriteFile(ins, saveFile);
                        DownloadManager.this.complete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //不注册，遇到异常会报；register error handler
                        onFail("下载失败");
                    }
                });
    }

    /**
     * Does nothing before download() has run or once the subscription is already disposed.
     */
    public void cancel() {
        if (downLoadDisposable != null && !downLoadDisposable.isDisposed()) {
            downLoadDisposable.dispose();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds with the unchanged request and returns a copy of the response whose body
        // reports progress to this object.
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), this)).build();
    }

    @Override
    public void onProgress(final long total, final long progress) {
        // total and progress are forwarded unchanged, on the main looper.
        if (downloadListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    downloadListener.onProgress(total, progress);
                }
            });
        }

    }

    @Override
    public void onFail(final String errorInfo) {
        if (downloadListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    downloadListener.onFail(errorInfo);
                }
            });
        }
    }

    @Override
    public void handlerResponseBody(ResponseBody body) {
        // Unlike the other callbacks, this one is not posted. It runs on the io thread before the
        // stream is written to the file.
        if (downloadListener != null) {
            downloadListener.handlerResponseBody(body);
        }
    }

    @Override
    public void complete() {
        if (downloadListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    downloadListener.complete();
                }
            });
        }
    }
}
