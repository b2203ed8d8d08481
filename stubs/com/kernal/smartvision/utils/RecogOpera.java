// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the recogniser. The engine
// starts only with an activation the vendor issued for Devcode.devcode; the app holds the placeholder
// and no activation can be had here, so initOcr loads the template but the engine refuses to start
// (iTH_InitSmartVisionSDK stays non-zero) and no frame is read (error -1).
package com.kernal.smartvision.utils;

import android.content.Context;

import com.kernal.smartvision.ocr.Devcode;
import com.kernal.smartvisionocr.model.FieldModel;
import com.kernal.smartvisionocr.model.TemplateModel;
import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

import java.util.ArrayList;
import java.util.List;

public class RecogOpera {
    public int iTH_InitSmartVisionSDK = -1;
    public int error = -1;
    public int[] regionPos = new int[4];
    private KernalLSCXMLInformation wlci_Portrait;

    public RecogOpera(Context context) {
    }

    /** Loads the imported template (the mobile-number field); the unlicensed engine does not start. */
    public void initOcr() {
        wlci_Portrait = new KernalLSCXMLInformation();
        wlci_Portrait.template.add(new TemplateModel(Devcode.importTempalgeID, "手机号码"));
        List<FieldModel> fields = new ArrayList<>();
        fields.add(new FieldModel("手机号码", 1, "SV_ID_YYZZ_MOBILEPHONE"));
        wlci_Portrait.fieldType.put(Devcode.importTempalgeID, fields);
    }

    public KernalLSCXMLInformation getWlci_Portrait() {
        return wlci_Portrait;
    }

    public VINRecogResult startOcr(VINRecogParameter parameter) {
        error = -1;
        return new VINRecogResult();
    }

    public void freeKernalOpera(Context context) {
        iTH_InitSmartVisionSDK = -1;
    }
}
