// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): one recognition template.
package com.kernal.smartvisionocr.model;

public class TemplateModel {
    public String templateType;
    public String templateName;

    public TemplateModel(String templateType, String templateName) {
        this.templateType = templateType;
        this.templateName = templateName;
    }
}
