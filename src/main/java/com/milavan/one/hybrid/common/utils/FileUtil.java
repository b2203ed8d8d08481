/*
 * File helpers for three jobs: creating a folder chain under the app's internal files directory,
 * copying one file to another path, and reading a local file into a string. Failures are logged or
 * printed and reported as false, an empty string or null rather than thrown. The only exceptions
 * are the path checks in checkAndCreatePath.
 */
package com.milavan.one.hybrid.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * path is relative to getFilesDir() and must start with "/", since it is appended directly.
     * Trace: with "/a/b/c.txt" and containFileName true, temp becomes "/a/b". If files/a/b is
     * missing, the call recurses with "/a", then with "", which stops, and mkdirs runs on the way
     * back. A remaining segment with no "/" makes lastIndexOf return -1, and substring then
     * throws.
     */
    public static void checkAndCreatePath(Context context, String path, boolean containFileName)
        throws IllegalArgumentException {
        if (!TextUtils.isEmpty(path)) {
            String temp = path;
            if (temp.endsWith("/")) {
                // 当包含文件名，且 path 以／结尾。直接抛出异常
                if (containFileName) {
                    // A path ending in "/" cannot carry a file name, so that pairing is rejected.
                    throw new IllegalArgumentException("path  end  with / ,and has no file name");
                }
                temp = temp.substring(0, path.length() - 1);
            }
            // 去掉最后文件名
            if (containFileName) {
                temp = temp.substring(0, temp.lastIndexOf("/")); // 从第 0 个到最后一个 / 之间
            }
            if (!TextUtils.isEmpty(temp)) {
                File folder = new File(context.getFilesDir().getAbsolutePath() + temp);
                if (!folder.exists()) {
                    // 递归创建父级目录
                    checkAndCreatePath(context, temp.substring(0, temp.lastIndexOf("/")), false);
                    folder.mkdirs();
                }
            }
        }
    }

    public static boolean copyFile(String srcFile, String destFile, boolean cover) {
        File src = new File(srcFile);
        if (!src.exists()) {
            Log.e(TAG, "源文件：" + srcFile + "不存在！");
            return false;
        } else if (!src.isFile()) {
            Log.e(TAG, "复制文件失败，源文件：" + srcFile + "不是一个文件！");
            return false;
        } else {
            File dest = new File(destFile);
            if (dest.exists()) {
                // With cover set, an existing target is deleted first; without it, the copy is
                // refused. Parent folders are created only when the target does not yet exist.
                if (cover) {
                    new File(destFile).delete();
                } else {
                    return false;
                }
            } else {
                if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
                    if (!dest.getParentFile().mkdirs()) {
                        return false;
                    }
                }
            }
            return copyFile(src, dest);
        }
    }

    /**
     * Copies in 1 KB chunks. Any open or read error is swallowed and leaves the result false, and
     * both streams are closed in finally even after a failure.
     */
    private static boolean copyFileWithStream(File source, File des) {
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(des);
            byte[] buffer = new byte[1024];
            int byteread = 0;
            while ((byteread = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
            }
            result = true;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }

                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static boolean copyFile(File source, File des) {
        FileChannel in = null;
        FileChannel out = null;
        boolean result = false;
        try {
            in = new FileInputStream(source).getChannel();
            out = new FileOutputStream(des).getChannel();
            // Copies the whole source, sized by in.size(), in one transferFrom call starting at
            // offset 0 of the target.
            out.transferFrom(in, 0, in.size());
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each channel is closed in its own try, so a failing close of one does not skip the
            // other.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String loadLocalFile(String localPath, Context context) {
        // Null arguments give null, while a read error gives "" because data starts empty, so
        // callers can tell the two cases apart.
        if (localPath == null || context == null) {
            return null;
        }
        String data = "";
        InputStream fileIS = null;
        try {
            fileIS = new FileInputStream(localPath);
            // available() only sizes the builder up front; the loop still reads until the reader
            // reports end of stream. Reads use the platform default charset, in 2048-char chunks.
            StringBuilder buffer = new StringBuilder(fileIS.available() + 10);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileIS));
            char[] tmp = new char[2048];
            int l;
            while ((l = reader.read(tmp)) > 0) {
                buffer.append(tmp, 0, l);
            }
            reader.close();
            data = buffer.toString();
        } catch (IOException e) {
            Log.e(TAG, e);
        } finally {
            if (fileIS != null) {
                try {
                    fileIS.close();
                } catch (IOException e) {
                    Log.e(TAG, e);
                }
            }
        }
        return data;
    }

}
