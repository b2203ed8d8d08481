package cn.jaldavo.android.bluetoothlib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * 把水印文字画成白底黑字位图
 */
public class WaterMarkUtil {

    private static final int TEXT_SIZE = 64;

    public static Bitmap getWaterMarkBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TEXT_SIZE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = Math.max(bounds.width() + 8, 1);
        int height = Math.max(bounds.height() + 8, 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawText(text, 4 - bounds.left, 4 - bounds.top, paint);
        return bitmap;
    }
}
