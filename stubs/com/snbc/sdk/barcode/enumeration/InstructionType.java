// Stand-in for the SNBC barcode printer SDK (outside code, not served): instruction sets.
package com.snbc.sdk.barcode.enumeration;

public enum InstructionType {
    BPLZ, BPLT, BPLE, BPLC, BPLA
}
