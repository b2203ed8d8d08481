// Stand-in for the Baidu OCR SDK (outside code, not served): the image to read as general text.
package com.baidu.ocr.sdk.model;

public class GeneralBasicParams extends OcrRequestParams {
    public void setDetectDirection(boolean detectDirection) {
    }
}
