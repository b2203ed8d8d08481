// Stand-in for the mPaaS scan service (outside code, not served): an error reported by the camera.
package com.alipay.mobile.bqcscanservice;

public class BQCScanError {
    public String msg;

    public BQCScanError(String msg) {
        this.msg = msg;
    }
}
