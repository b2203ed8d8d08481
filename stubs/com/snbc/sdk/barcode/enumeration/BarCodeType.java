// Stand-in for the SNBC barcode printer SDK (outside code, not served): barcode types.
package com.snbc.sdk.barcode.enumeration;

public enum BarCodeType {
    Code128, Code39, Code93, EAN13, QRCode
}
