package cn.jaldavo.android.download;

/**
 * 下载回调（主线程）
 */
public interface DownloadListener {

    void onProgress(long total, long progress);

    void onFail(String errorInfo);

    /** 同一地址与路径的任务已在进行 */
    void repeat();

    void complete();
}
