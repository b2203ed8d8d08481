package cn.jaldavo.android.download;

/**
 * Progress and end of a resumable download. repeat() tells that the same download is already
 * running.
 */
public interface DownloadListener {

    void onProgress(long total, long progress);

    void onFail(String errorInfo);

    void repeat();

    void complete();
}
