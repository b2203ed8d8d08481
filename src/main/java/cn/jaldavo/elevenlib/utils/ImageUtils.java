/*
 * Turns a view that is not on screen into a bitmap. The view is measured and laid out at a fixed
 * width and a height capped by the given one. It is then drawn onto a white ARGB_8888 bitmap,
 * compressed to JPEG at the given quality and decoded back.
 */
package cn.jaldavo.elevenlib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class ImageUtils {


  /**
   * View转Bitmap
   *
   * @param view The view.
   * @return bitmap
   */
  public static Bitmap view2Bitmap(View view, int width, int height, int quality) {
    if (view == null) return null;
    layoutView(view, width, height);
    return compressByQuality(loadBitmapFromView(view), quality, false);
  }

  private static void layoutView(View v, int width, int height) {
    v.layout(0, 0, width, height);
    int widthSpec = View.MeasureSpec.makeMeasureSpec(
        width,
        View.MeasureSpec.EXACTLY);
    // AT_MOST lets the view be shorter than the requested height, and the bitmap takes the
    // measured height.
    int heightSpec = View.MeasureSpec.makeMeasureSpec(
        height,
        View.MeasureSpec.AT_MOST);
    v.measure(widthSpec, heightSpec);
    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
  }

  private static Bitmap loadBitmapFromView(View v) {
    int w = v.getWidth();
    int h = v.getHeight();
    // Bitmap.createBitmap throws IllegalArgumentException when the width or height is 0.
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bmp);
    // The background is filled white before drawing because the JPEG step keeps no alpha channel.
    c.drawColor(Color.WHITE);
    v.layout(0, 0, w, h);
    v.draw(c);
    return bmp;
  }


  /**
   * 判断bitmap对象是否为空
   *
   * @param src 源图片
   * @return {@code true}: 是<br>{@code false}: 否
   */
  private static boolean isEmptyBitmap(final Bitmap src) {
    return src == null || src.getWidth() == 0 || src.getHeight() == 0;
  }


  private static Bitmap compressByQuality(final Bitmap src,
      @IntRange(from = 0, to = 100) int quality,
      final boolean isRecycle) {
    if (isEmptyBitmap(src)) return null;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
    byte[] bytes = baos.toByteArray();
    if (isRecycle && !src.isRecycled()) src.recycle();
    // The returned bitmap is a new decoded copy; decodeByteArray returns null if the bytes cannot
    // be decoded.
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }

}
