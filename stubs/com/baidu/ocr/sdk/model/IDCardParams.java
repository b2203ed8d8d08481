// Stand-in for the Baidu OCR SDK (outside code, not served): the ID card image and side to read.
package com.baidu.ocr.sdk.model;

public class IDCardParams extends OcrRequestParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    private String idCardSide;

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }
}
