// Stand-in for versionchecklib (outside code, not served): the user closed a forced update.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
