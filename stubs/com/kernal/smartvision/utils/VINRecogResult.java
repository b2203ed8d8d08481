// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): what a frame gave.
package com.kernal.smartvision.utils;

import java.util.ArrayList;

public class VINRecogResult {
    public String result;
    /** Images the recogniser saved for this result. */
    public ArrayList<String> savePath = new ArrayList<>();
}
