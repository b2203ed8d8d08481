// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): draws the scan frame over the preview.
package com.kernal.smartvision.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

public class ViewfinderView extends View {
    public static int fieldsPosition = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, KernalLSCXMLInformation wlci, String templateType, boolean isLandscape) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF00FF00);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(w * 0.1f, h * 0.4f, w * 0.9f, h * 0.5f, paint);
    }
}
