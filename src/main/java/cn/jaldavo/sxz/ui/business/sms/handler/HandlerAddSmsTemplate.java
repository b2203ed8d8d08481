/*
 * Turns template text into a SpannableStringBuilder in which each known variable placeholder is
 * drawn as an icon instead of its raw characters. insertTag walks every CustomVariableEnum
 * constant and, for each name found in the text, sets an ImageSpan over that range. The finished
 * builder goes to the OnTextResult callback given at construction. Null or empty text produces no
 * callback at all.
 */
package cn.jaldavo.sxz.ui.business.sms.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import cn.jaldavo.sxz.utils.DensityUtils;

public class HandlerAddSmsTemplate {

    private Context mContext;
    private OnTextResult onTextResult;

    public HandlerAddSmsTemplate(Context mContext,OnTextResult onTextResult) {
        this.mContext = mContext;
        this.onTextResult = onTextResult;
    }
    public void insertTag(String textContent) {
        if(!TextUtils.isEmpty(textContent)){
            SpannableStringBuilder builder = new SpannableStringBuilder(textContent);
            for(CustomVariableEnum variateEnum : CustomVariableEnum.values()){
                String key = variateEnum.getName();
                int resId = variateEnum.getResId();
                if(textContent.contains(key)){
                    // indexOf returns the first match, so when a placeholder occurs several times
                    // only its first occurrence becomes an icon.
                    int start = textContent.indexOf(key);
                    int end = start + key.length();
                    // Icons are given the height of 14sp text but keep the bitmap's own pixel
                    // width, so they sit in line with the surrounding characters.
                    int height = DensityUtils.sp2px(mContext,14.0F);

                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
                    int width = bitmap.getWidth() ;//获取图片宽度
                    Drawable drawable = mContext.getResources().getDrawable(resId);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, width, height);//调整图形的高
                        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置span
                    }
                }
            }
            if(onTextResult != null){
                onTextResult.onRefresh(builder);
            }
        }


    }

    public interface OnTextResult {
        void onRefresh(SpannableStringBuilder builder);
    }

}
