// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): plugin life cycle events.
package com.honeywell.plugins;

public interface PluginMonitorEventListener {
    void onPluginAdded(SwiftPlugin plugin);

    void onPluginRemoved(SwiftPlugin plugin);

    void onPluginResultFound();
}
