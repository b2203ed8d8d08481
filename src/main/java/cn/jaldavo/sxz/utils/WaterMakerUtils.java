package cn.jaldavo.sxz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 在图片上加文字水印
 */
public class WaterMakerUtils {

    /**
     * 文字画在图片底部居中
     *
     * @param size          字号 dp
     * @param paddingBottom 距底部 dp
     */
    public static Bitmap drawTextToBottomCenter(Context context, Bitmap bitmap, String text, int size, int paddingBottom, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * density);
        paint.setShadowLayer(1f, 0f, 1f, 0xFF000000);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        float x = (result.getWidth() - bounds.width()) / 2f;
        float y = result.getHeight() - paddingBottom * density;
        canvas.drawText(text, x, y, paint);
        return result;
    }
}
