// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): outcome of a licence activation.
package com.honeywell.license;

public enum ActivationResult {
    SUCCESS, FAILED_UNKNOWN;

    public static ActivationResult fromInt(int value) {
        return value == 1 ? SUCCESS : FAILED_UNKNOWN;
    }
}
