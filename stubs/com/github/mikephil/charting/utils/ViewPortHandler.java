// Stand-in for MPAndroidChart (outside code, not served): the drawing area handed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
