// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the recognised fields, and
// whether a result is being shown (frames are not recognised meanwhile).
package com.kernal.smartvision.adapter;

import android.content.Context;

import com.kernal.smartvisionocr.model.RecogResultModel;

import java.util.List;

public class RecogResultAdapter {
    public boolean isRecogSuccess;

    public RecogResultAdapter(Context context, List<RecogResultModel> results, int screenWidth, int screenHeight) {
    }
}
