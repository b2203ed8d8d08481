package com.milavan.sdk.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A filled round shape with a text centred in it, e.g. a name's initials as an avatar.
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint;
    private final Paint borderPaint;
    private final String text;
    private final int fontSize;
    private final int borderThickness;

    private TextDrawable(Builder builder) {
        super(new OvalShape());
        getPaint().setColor(builder.color);
        text = builder.toUpperCase ? builder.text.toUpperCase() : builder.text;
        fontSize = builder.fontSize;
        borderThickness = builder.borderThickness;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(builder.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(r);
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawOval(rect, borderPaint);
        }
        int width = r.width();
        int height = r.height();
        textPaint.setTextSize(fontSize < 0 ? Math.min(width, height) / 2f : fontSize);
        canvas.drawText(text, r.left + width / 2f,
                r.top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public static class Builder {
        private String text = "";
        private int color;
        private int textColor = 0xFFFFFFFF;
        private int borderThickness;
        private int borderColor;
        private int fontSize = -1;
        private boolean toUpperCase;

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder withBorder(int thickness) {
            borderThickness = thickness;
            return this;
        }

        public Builder withBorderColor(int color) {
            borderColor = color;
            return this;
        }

        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            this.text = text == null ? "" : text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
