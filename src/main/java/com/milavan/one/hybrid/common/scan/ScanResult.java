package com.milavan.one.hybrid.common.scan;

import java.io.Serializable;

/**
 * One code read by the scan screen.
 */
public class ScanResult implements Serializable {
    private final String result;

    public ScanResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
