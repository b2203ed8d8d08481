package cn.jaldavo.android.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * iOS 风格开关
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int checkedColor = Color.parseColor("#FE7621");
    private int uncheckedColor = Color.parseColor("#DDDDDD");

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (48 * density), widthMeasureSpec);
        int h = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? checkedColor : uncheckedColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float inset = h * 0.08f;
        float cx = isChecked() ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }
}
