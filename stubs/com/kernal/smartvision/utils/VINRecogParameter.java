// Stand-in for the Kernal SmartVision OCR SDK (outside code, not served): one frame to recognise.
package com.kernal.smartvision.utils;

import android.hardware.Camera;

import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

public class VINRecogParameter {
    public byte[] data;
    public Camera.Size size;
    public int rotation;
    public boolean islandscape;
    public boolean isFirstProgram;
    public int selectedTemplateTypePosition;
    public KernalLSCXMLInformation wlci;
}
