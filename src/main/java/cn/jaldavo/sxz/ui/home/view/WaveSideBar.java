package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index bar beside a sorted list: touching a letter reports it to the listener.
 */
public class WaveSideBar extends View {
    private String[] indexItems = new String[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    private boolean lazyRespond;
    private int textAlign;
    private int position;
    private float maxOffset;
    private int current = -1;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(String... items) {
        indexItems = items;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setMaxOffset(int offset) {
        maxOffset = offset;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTextAlign(int align) {
        textAlign = align;
    }

    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexItems.length == 0) {
            return;
        }
        float h = (float) getHeight() / indexItems.length;
        for (int i = 0; i < indexItems.length; i++) {
            canvas.drawText(indexItems[i], getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        int i = (int) (event.getY() / getHeight() * indexItems.length);
        i = Math.max(0, Math.min(indexItems.length - 1, i));
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (lazyRespond && listener != null) {
                listener.onSelectIndexItem(indexItems[i]);
            }
            current = -1;
            return true;
        }
        if (i != current) {
            current = i;
            if (!lazyRespond && listener != null) {
                listener.onSelectIndexItem(indexItems[i]);
            }
        }
        return true;
    }
}
