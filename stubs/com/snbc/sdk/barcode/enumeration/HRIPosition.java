// Stand-in for the SNBC barcode printer SDK (outside code, not served): where the readable text goes.
package com.snbc.sdk.barcode.enumeration;

public enum HRIPosition {
    None, Below, Above, Both
}
