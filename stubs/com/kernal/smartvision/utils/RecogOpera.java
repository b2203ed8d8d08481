// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the engine. It has no recogniser here: a frame yields the text a run has set with setRecognizedText (once per setting), otherwise nothing, with error -1.
package com.kernal.smartvision.utils;

import android.content.Context;

import com.kernal.smartvision.ocr.Devcode;
import com.kernal.smartvisionocr.model.FieldModel;
import com.kernal.smartvisionocr.model.TemplateModel;
import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

import java.util.ArrayList;
import java.util.List;

public class RecogOpera {

    private static String pendingText;

    public int iTH_InitSmartVisionSDK = -1;
    public int error = -1;
    public int[] regionPos = new int[4];
    private final KernalLSCXMLInformation wlciPortrait = new KernalLSCXMLInformation();

    public RecogOpera(Context context) {
        wlciPortrait.template.add(new TemplateModel(Devcode.importTempalgeID, "手机号码"));
        List<FieldModel> fields = new ArrayList<>();
        fields.add(new FieldModel("手机号码", 1, "SV_ID_YYZZ_MOBILEPHONE"));
        wlciPortrait.fieldType.put(Devcode.importTempalgeID, fields);
    }

    public static synchronized void setRecognizedText(String text) {
        pendingText = text;
    }

    private static synchronized String takeText() {
        String text = pendingText;
        pendingText = null;
        return text;
    }

    public void initOcr() {
        iTH_InitSmartVisionSDK = 0;
    }

    public KernalLSCXMLInformation getWlci_Portrait() {
        return wlciPortrait;
    }

    public VINRecogResult startOcr(VINRecogParameter parameter) {
        if (iTH_InitSmartVisionSDK != 0) {
            return null;
        }
        String text = takeText();
        if (text == null) {
            error = -1;
            return null;
        }
        error = 0;
        VINRecogResult result = new VINRecogResult();
        result.result = text;
        return result;
    }

    public void freeKernalOpera(Context context) {
        iTH_InitSmartVisionSDK = -1;
    }
}
