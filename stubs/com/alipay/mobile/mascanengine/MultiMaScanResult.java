// Stand-in for the mPaaS code engine (outside code, not served): the codes found in one frame.
package com.alipay.mobile.mascanengine;

public class MultiMaScanResult {
    public MaScanResult[] maScanResults;
}
