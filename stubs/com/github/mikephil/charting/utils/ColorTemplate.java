// Stand-in for MPAndroidChart (outside code, not served): colour palettes for data sets.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {0xFFCFF8F6, 0xFF94D4D4, 0xFF88B4BB, 0xFF76AEAF, 0xFF2A6D82};
    public static final int[] JOYFUL_COLORS = {0xFFD9508A, 0xFFFE9507, 0xFFFEF778, 0xFF6ABD88, 0xFF35A3B7};
    public static final int[] PASTEL_COLORS = {0xFF40598C, 0xFF6C8BB3, 0xFFA1CBD4, 0xFFD4C5A1, 0xFFC87A64};
    public static final int[] COLORFUL_COLORS = {0xFFC12552, 0xFFFF6600, 0xFFF5C700, 0xFF6A961F, 0xFFB36435};

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
