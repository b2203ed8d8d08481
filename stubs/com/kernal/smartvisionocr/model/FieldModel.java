// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): one field of a template.
package com.kernal.smartvisionocr.model;

public class FieldModel {
    public String name;
    public int type;
    public String ocrId;

    public FieldModel(String name, int type, String ocrId) {
        this.name = name;
        this.type = type;
        this.ocrId = ocrId;
    }
}
