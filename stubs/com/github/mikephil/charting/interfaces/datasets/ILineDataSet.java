// Stand-in for MPAndroidChart (outside code, not served): a data set drawn as a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor(int index);

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    int getFillAlpha();
}
