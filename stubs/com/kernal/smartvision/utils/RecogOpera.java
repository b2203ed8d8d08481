// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the recogniser. Its native
// engine can't be had, so a frame gives nothing (error -1) unless a run has set nextResult, which
// the next frame then gives once.
package com.kernal.smartvision.utils;

import android.content.Context;

import com.kernal.smartvision.ocr.Devcode;
import com.kernal.smartvisionocr.model.FieldModel;
import com.kernal.smartvisionocr.model.TemplateModel;
import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

import java.util.ArrayList;
import java.util.List;

public class RecogOpera {
    /** What the next frame reads; null reads nothing. */
    public static volatile String nextResult;

    public int iTH_InitSmartVisionSDK = -1;
    public int error = -1;
    public int[] regionPos = new int[4];
    private KernalLSCXMLInformation wlci_Portrait;

    public RecogOpera(Context context) {
    }

    /** Loads the imported template (the mobile-number field) and starts the engine. */
    public void initOcr() {
        wlci_Portrait = new KernalLSCXMLInformation();
        wlci_Portrait.template.add(new TemplateModel(Devcode.importTempalgeID, "手机号码"));
        List<FieldModel> fields = new ArrayList<>();
        fields.add(new FieldModel("手机号码", 1, "SV_ID_YYZZ_MOBILEPHONE"));
        wlci_Portrait.fieldType.put(Devcode.importTempalgeID, fields);
        iTH_InitSmartVisionSDK = 0;
    }

    public KernalLSCXMLInformation getWlci_Portrait() {
        return wlci_Portrait;
    }

    public VINRecogResult startOcr(VINRecogParameter parameter) {
        VINRecogResult result = new VINRecogResult();
        String text = nextResult;
        nextResult = null;
        result.result = text;
        error = text == null ? -1 : 0;
        return result;
    }

    public void freeKernalOpera(Context context) {
        iTH_InitSmartVisionSDK = -1;
    }
}
