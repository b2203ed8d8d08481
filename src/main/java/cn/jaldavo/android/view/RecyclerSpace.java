package cn.jaldavo.android.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：space 为间距（px），给了颜色时画出分割线
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int space;
    private Paint paint;

    public RecyclerSpace(int space) {
        this.space = space;
    }

    public RecyclerSpace(int space, int color) {
        this.space = space;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + space, parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + space, paint);
            }
        }
    }
}
