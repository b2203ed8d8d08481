package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handwriting pad: draws the finger's strokes; getTouched tells whether anything was written.
 */
public class SignView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int backColor = 0xFFFFFFFF;
    private boolean touched;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF000000);
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    public void setBackColor(int color) {
        backColor = color;
        invalidate();
    }

    public void setPenColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean getTouched() {
        return touched;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backColor);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
