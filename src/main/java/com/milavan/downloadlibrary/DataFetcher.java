package com.milavan.downloadlibrary;

import java.util.List;
import java.util.Set;

/**
 * Downloads a list of files into a folder.
 */
public interface DataFetcher {
    void loadData(List<String> urls, DataCallback callback);

    boolean isDownloadDone(String url);

    interface NamingStrategy {
        String transformName(String url);
    }

    interface DataCallback {
        void onDataReady();

        void onDataFinish();

        void onProgress(int progress);

        void onDataFinishWithFailUrls(Set<String> failUrls);
    }
}
