package cn.jaldavo.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 圆角描边文字
 */
public class RoundText extends AppCompatTextView {

    public RoundText(Context context) {
        this(context, null);
    }

    public RoundText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            bg.setStroke((int) density, Color.parseColor("#DDDDDD"));
            bg.setColor(Color.WHITE);
            setBackground(bg);
        }
        setGravity(Gravity.CENTER);
    }
}
