/*
 * Static helpers around one folder, CNCDownloadFile, under the app's external Documents files
 * directory. They build a path in it, download a single URL into it under a chosen name, list its
 * files and delete one. Each method rebuilds the folder path on its own from the Context.
 */
package com.milavan.one.hybrid.common.utils;

import android.content.Context;
import android.os.Environment;

import com.milavan.downloadlibrary.DataFetcher;
import com.milavan.downloadlibrary.UrlConnectionDataFetcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DownloadFileUtil {

    public static String fullFilePath(Context context, String fileName) {
        // mkdir creates only the last folder level. The returned path is built whether or not the
        // file exists.
        String fileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/CNCDownloadFile/";
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdir();
        }
        String path = fileDir + fileName;
        return path;
    }

    public static void downloadFile(Context context, String url, final String name, final DownloadListener callback) {

        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/CNCDownloadFile/";
        // mkdirs also makes any missing parent folders, so the fetcher has a place to write.
        new File(filePath).mkdirs();

        // The naming strategy ignores the name taken from the URL and always uses name. The file
        // therefore lands at filePath + name, the same path later handed to onSuccess.
        final DataFetcher dataFetcher = new UrlConnectionDataFetcher(filePath, new DataFetcher.NamingStrategy() {
            @Override
            public String transformName(String srcName) {
                return name;
            }
        });

        List<String> urls = new ArrayList<>();
        urls.add(url);

        dataFetcher.loadData(urls, new DataFetcher.DataCallback() {
            @Override
            public void onDataReady() {
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onDataFinish() {
                // A null listener is allowed; the outcome is then dropped.
                if (callback != null) {
                    callback.onSuccess(filePath + name);
                }
            }

            @Override
            public void onDataFinishWithFailUrls(Set<String> failUrls) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    public static List<String> getDownloadFiles(Context context) {
        String fileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/CNCDownloadFile/";
        File file = new File(fileDir);
        // Returns null when the folder is missing, and an empty list when it exists but holds
        // nothing. An entry whose canonical path throws IOException is skipped.
        List<String> allName = null;
        if (file.exists() && file.isDirectory()) {
            File[] childs = file.listFiles();
            allName = new ArrayList<>();
            for (int i = 0; i < childs.length; i++) {
                try {
                    String name = childs[i].getCanonicalPath();
                    allName.add(name);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return allName;
    }

    public static boolean removeFile(Context context, String fileName) {
        String fileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/CNCDownloadFile/";
        String path = fileDir + fileName;
        File file = new File(path);
        // A missing file counts as removed and returns true. A directory is refused with false;
        // otherwise the result of delete is returned.
        if (!file.exists()) {
            //没有直接删除
            return true;
        }
        if (file.isDirectory()) {
            return false;
        }
        return file.delete();
    }

    public interface DownloadListener {

        void onSuccess(String filePath);

        void onFail();

    }

}
