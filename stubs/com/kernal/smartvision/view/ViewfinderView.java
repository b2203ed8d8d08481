// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the frame over the camera
// preview in which the field to recognise is held.
package com.kernal.smartvision.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

public class ViewfinderView extends View {
    /** The field of the template being recognised. */
    public static int fieldsPosition = 0;
    private final Paint paint = new Paint();

    public ViewfinderView(Context context, KernalLSCXMLInformation wlci, String templateType, boolean landscape) {
        super(context);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(w * 0.1f, h * 0.4f, w * 0.9f, h * 0.5f, paint);
    }
}
