package cn.jaldavo.android.download;

import java.io.IOException;
import java.io.InputStream;

/**
 * The connection a download task reads from: full length, the stream from the saved location,
 * and release.
 */
public interface IHttpDownloadStack {

    long getContentLength() throws IOException;

    InputStream getInputStream() throws IOException;

    void disconnect();
}
