// Stand-in for MPAndroidChart (outside code, not served): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
