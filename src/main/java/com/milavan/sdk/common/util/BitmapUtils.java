package com.milavan.sdk.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Photo files of the weex pages: the hybrid library's file places plus saving a bitmap to them.
 */
public class BitmapUtils extends com.milavan.one.hybrid.common.utils.BitmapUtils {

    /**
     * Writes the thumbnail a camera returned in the result's extras ("data") to the uri.
     */
    public static boolean saveBitmap(Context context, Uri uri, Intent data, int requestCode) {
        if (uri == null || data == null) {
            return false;
        }
        Bundle extras = data.getExtras();
        Object bitmap = extras == null ? null : extras.get("data");
        if (!(bitmap instanceof Bitmap)) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies a chosen picture (decoded from sourcePath) to a new photo file and returns that
     * file's uri, or null when it fails.
     */
    public static String saveImage(Context context, Bitmap bitmap, String sourcePath, int requestCode) {
        if (bitmap == null || sourcePath == null) {
            return null;
        }
        File file = new File(getUri(context, true).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file).toString();
    }
}
