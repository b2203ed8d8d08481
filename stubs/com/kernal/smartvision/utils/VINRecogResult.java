// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): a recognised text and the saved image path.
package com.kernal.smartvision.utils;

public class VINRecogResult {
    public String result;
    public String savePath;
}
