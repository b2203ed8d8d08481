// Stand-in for the SNBC barcode printer SDK (outside code, not served): print direction.
package com.snbc.sdk.barcode.enumeration;

public enum PrinterDirection {
    Normal, Rotation180
}
