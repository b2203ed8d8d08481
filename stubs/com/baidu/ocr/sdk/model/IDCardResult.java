// Stand-in for the Baidu OCR SDK (outside code, not served): the answer for an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult extends OcrResponseResult {
}
