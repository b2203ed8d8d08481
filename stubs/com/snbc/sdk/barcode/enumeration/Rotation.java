// Stand-in for the SNBC barcode printer SDK (outside code, not served): rotations.
package com.snbc.sdk.barcode.enumeration;

public enum Rotation {
    Rotation0, Rotation90, Rotation180, Rotation270
}
