// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): receives an activation outcome.
package com.honeywell.license;

public interface ActivationResponseListener {
    void onActivationComplete(ActivationResult result);
}
