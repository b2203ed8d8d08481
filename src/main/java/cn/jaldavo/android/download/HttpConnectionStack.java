/*
 * Supplies the HttpURLConnection side of one download: a separate request reads the total length,
 * then a ranged request streams from the saved position. Only the streaming connection is kept in
 * the field, so disconnect() releases that one.
 */
package cn.jaldavo.android.download;

import cn.jaldavo.android.download.bean.FileInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnectionStack implements IHttpDownloadStack {

    private FileInfo info;
    private HttpURLConnection http;

    public HttpConnectionStack(FileInfo info) {
        this.info = info;
    }

    @Override
    public long getContentLength() throws IOException {
        URL url = new URL(info.getDownloadUrl());
        // This local connection hides the field; getHeaderField sends the request, and the
        // connection is closed before returning.
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setConnectTimeout(10000);
        http.setReadTimeout(10000);
        long contentLength = -1;
        String lengthHeader = http.getHeaderField("Content-Length");
        if (lengthHeader != null) {
            try {
                // An absent or non-numeric header leaves the result at -1.
                contentLength = Long.parseLong(lengthHeader.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        http.disconnect();
        return contentLength;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        URL url = new URL(info.getDownloadUrl());
        http = (HttpURLConnection) url.openConnection();
        http.setConnectTimeout(10000);//设置连接超时
        http.setRequestProperty("Connection", "Keep-Alive");// 设置连接方式
        http.setReadTimeout(10000);
        // Open-ended range: position 400000 gives "bytes=400000-", which asks for every byte after
        // those already on disk.
        http.setRequestProperty("Range", "bytes=" + info.getDownloadLocation() + "-");
        http.connect();
        return http.getInputStream();
    }

    @Override
    public void disconnect() {
        if (http != null) {
            http.disconnect();
        }
    }
}
