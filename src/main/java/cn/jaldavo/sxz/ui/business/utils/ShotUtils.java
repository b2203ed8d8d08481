package cn.jaldavo.sxz.ui.business.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Screenshots of a view, saved as a PNG file in the app's cache.
 */
public class ShotUtils {

    /**
     * Saves the view without its bottom bottomHeight pixels; returns the file's path, or "" when
     * nothing could be captured.
     */
    public static String saveImage(View view, int bottomHeight) {
        int height = view.getHeight() - bottomHeight;
        if (view.getWidth() <= 0 || height <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(view.getContext().getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            bitmap.recycle();
        }
    }
}
