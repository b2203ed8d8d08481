package cn.jaldavo.android.download;

import java.io.IOException;
import java.io.InputStream;

/**
 * 下载用的网络连接
 */
public interface IHttpDownloadStack {

    long getContentLength() throws IOException;

    /** 从 FileInfo 已下载的位置续传 */
    InputStream getInputStream() throws IOException;

    void disconnect();
}
