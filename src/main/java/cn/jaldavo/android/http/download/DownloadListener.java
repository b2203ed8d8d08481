package cn.jaldavo.android.http.download;

import okhttp3.ResponseBody;

/**
 * Progress and end of a file download.
 */
public interface DownloadListener {

    void onProgress(long total, long progress);

    void onFail(String errorInfo);

    void handlerResponseBody(ResponseBody body);

    void complete();
}
