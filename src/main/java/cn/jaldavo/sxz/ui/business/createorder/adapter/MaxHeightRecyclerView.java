package cn.jaldavo.sxz.ui.business.createorder.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;

/**
 * A RecyclerView for the month-card history under an input: it grows with its rows up to a
 * fixed height (200dp) and scrolls beyond that.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private final int maxHeight = CommonUtils.dp2px(200);

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
