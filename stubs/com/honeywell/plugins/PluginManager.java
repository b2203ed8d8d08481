// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): keeps plugin listeners; no plugins are loaded, so the UI layer is empty.
package com.honeywell.plugins;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PluginManager {
    private static final List<PluginMonitorEventListener> LISTENERS = new ArrayList<>();

    public static synchronized void addPluginMonitorEventListener(PluginMonitorEventListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized void removePluginMonitorEventListener(PluginMonitorEventListener listener) {
        LISTENERS.remove(listener);
    }

    public static View getUILayer(Context context) {
        return new FrameLayout(context);
    }
}
