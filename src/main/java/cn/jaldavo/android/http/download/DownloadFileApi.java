package cn.jaldavo.android.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadFileApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFileObservable(@Url String url);
}
