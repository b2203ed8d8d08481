package cn.jaldavo.sxz.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 相册返回的 Uri 转成图片路径
 */
public class ImagePathUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        }
        return FilePathUtils.getFileFromUri(context, uri.toString());
    }
}
