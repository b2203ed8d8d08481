// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): decode window modes.
package com.honeywell.barcode;

public enum WindowMode {
    OFF, CENTERING, WINDOWING
}
