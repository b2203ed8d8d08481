// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): one recognised field.
package com.kernal.smartvisionocr.model;

public class RecogResultModel {
    public String resultValue;
    public int type;
}
