package cn.jaldavo.android.view.camera;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照、裁剪用到的文件
 */
public class UcropUtils {

    /** 拍照保存目录 */
    public static final String CAMERA_PHOTO_DIR =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera/";

    /**
     * 前缀_时间.后缀
     */
    public static String getFileNameByTime(String prefix, String suffix) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return prefix + "_" + time + "." + suffix;
    }

    public static File createCropFile() {
        File dir = new File(CAMERA_PHOTO_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, getFileNameByTime("CROP", "jpg"));
    }

    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * Uri 转文件路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
            }
            if (uri.getPath() != null && new File(uri.getPath()).exists()) {
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * 通知相册刷新拍照目录
     */
    public static void refreshDCIM(Context context) {
        File[] files = new File(CAMERA_PHOTO_DIR).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        }
    }
}
