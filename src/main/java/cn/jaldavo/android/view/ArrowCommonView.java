package cn.jaldavo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置项条目：左侧图标和描述，右侧备注和箭头
 */
public class ArrowCommonView extends LinearLayout {

    private final ImageView ivStatus;
    private final TextView tvDes;
    private final TextView tvNotes;

    public ArrowCommonView(Context context) {
        this(context, null);
    }

    public ArrowCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight((int) (50 * density));
        setBackgroundColor(Color.WHITE);

        ivStatus = new ImageView(context);
        ivStatus.setVisibility(GONE);
        LayoutParams iconLp = new LayoutParams((int) (20 * density), (int) (20 * density));
        iconLp.rightMargin = (int) (8 * density);
        addView(ivStatus, iconLp);

        tvDes = new TextView(context);
        tvDes.setTextColor(Color.parseColor("#333333"));
        tvDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(tvDes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A layout's android:text is the description shown until the class sets one.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvDes.setText(a.getText(0));
        a.recycle();

        tvNotes = new TextView(context);
        tvNotes.setTextColor(Color.parseColor("#999999"));
        tvNotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNotes.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvNotes.setSingleLine();
        LayoutParams notesLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        notesLp.leftMargin = (int) (8 * density);
        notesLp.rightMargin = (int) (6 * density);
        addView(tvNotes, notesLp);

        addView(new ArrowView(context), new LayoutParams((int) (8 * density), (int) (14 * density)));
    }

    public void setDesText(String desText) {
        tvDes.setText(desText);
    }

    public void setDesTextColor(int color) {
        tvDes.setTextColor(color);
    }

    public void setNotesText(String notesText) {
        tvNotes.setText(notesText);
    }

    public void setNotesTextColor(int color) {
        tvNotes.setTextColor(color);
    }

    public String getNoteText() {
        return tvNotes.getText().toString();
    }

    /**
     * 左侧图标，为 null 时隐藏
     */
    public void setStatusImage(Drawable drawable) {
        ivStatus.setImageDrawable(drawable);
        ivStatus.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#C7C7CC"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = paint.getStrokeWidth();
            path.reset();
            path.moveTo(stroke, stroke);
            path.lineTo(getWidth() - stroke, getHeight() / 2f);
            path.lineTo(stroke, getHeight() - stroke);
            canvas.drawPath(path, paint);
        }
    }
}
