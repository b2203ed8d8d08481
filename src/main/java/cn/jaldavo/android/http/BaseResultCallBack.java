package cn.jaldavo.android.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Result callback for HttpManager calls and for Rx streams: onStart before the call, then
 * onSuccess with the answer or onFailure with a code and message, then onFinish.
 */
public abstract class BaseResultCallBack<T> implements Observer<T> {

    public static final int ERROR_NETWORK = -1;

    public void onStart() {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(int errorCode, String msg);

    public void onFinish() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        int code = e instanceof HttpException ? ((HttpException) e).code() : ERROR_NETWORK;
        onFailure(code, HttpManager.errorMessage(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
