// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): the templates and their fields.
package com.kernal.smartvisionocr.utils;

import com.kernal.smartvisionocr.model.FieldModel;
import com.kernal.smartvisionocr.model.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KernalLSCXMLInformation {
    public List<TemplateModel> template = new ArrayList<>();
    public HashMap<String, List<FieldModel>> fieldType = new HashMap<>();
}
