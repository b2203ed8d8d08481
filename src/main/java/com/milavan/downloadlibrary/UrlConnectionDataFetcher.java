package com.milavan.downloadlibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Downloads each url with HttpURLConnection on a background thread into dir, under the name the
 * naming strategy gives; reports progress in percent and the urls that failed.
 */
public class UrlConnectionDataFetcher implements DataFetcher {
    private final String dir;
    private final NamingStrategy naming;
    private final Set<String> done = java.util.Collections.synchronizedSet(new HashSet<String>());

    public UrlConnectionDataFetcher(String dir, NamingStrategy naming) {
        this.dir = dir;
        this.naming = naming;
    }

    @Override
    public void loadData(final List<String> urls, final DataCallback callback) {
        final List<String> list = urls == null ? new ArrayList<String>() : new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onDataReady();
                Set<String> failed = new HashSet<>();
                for (int i = 0; i < list.size(); i++) {
                    String url = list.get(i);
                    if (fetch(url)) {
                        done.add(url);
                    } else {
                        failed.add(url);
                    }
                    callback.onProgress((i + 1) * 100 / list.size());
                }
                if (failed.isEmpty()) {
                    callback.onDataFinish();
                } else {
                    callback.onDataFinishWithFailUrls(failed);
                }
            }
        }, "UrlConnectionDataFetcher").start();
    }

    @Override
    public boolean isDownloadDone(String url) {
        return done.contains(url);
    }

    private boolean fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            File tmp = new File(dir, naming.transformName(url) + ".tmp");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return tmp.renameTo(new File(dir, naming.transformName(url)));
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
