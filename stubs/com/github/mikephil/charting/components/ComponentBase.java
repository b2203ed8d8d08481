// Stand-in for MPAndroidChart (outside code, not served): a chart part that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
