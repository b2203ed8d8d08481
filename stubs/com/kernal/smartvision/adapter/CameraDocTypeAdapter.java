// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the list of document
// templates to choose from, with the chosen one.
package com.kernal.smartvision.adapter;

import android.content.Context;

import java.util.List;

public class CameraDocTypeAdapter {
    public int selectedPosition;

    public CameraDocTypeAdapter(Context context, List<?> templates, int screenWidth, int screenHeight) {
    }
}
