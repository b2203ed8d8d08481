/*
 * Helpers for downloading: one reduces a URL to its scheme, host and first slash for use as a
 * Retrofit base URL, and the other copies an input stream into a file, closing both streams and
 * turning IO errors into RuntimeException.
 */
package cn.jaldavo.android.http.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadUtils {

    public static String getBaseUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }

    /**
     * Copies in 1024-byte chunks, replacing any existing file content. The input stream is closed
     * on every path, including when the file cannot be opened. The extra closes in finally are
     * harmless because closeQuietly ignores IOException and null.
     */
    public static void insWriteFile(InputStream ins, File saveFile){
        FileOutputStream fos = null;
        try {
            fos= new FileOutputStream(saveFile);
        } catch (IOException e) {
            closeQuietly(ins);
            throw new RuntimeException(e);
        }
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = ins.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            ins.close();
            fos.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            closeQuietly(ins);
            closeQuietly(fos);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

}
