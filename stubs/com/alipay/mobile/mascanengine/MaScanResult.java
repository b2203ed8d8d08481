// Stand-in for the mPaaS code engine (outside code, not served): one decoded code.
package com.alipay.mobile.mascanengine;

public class MaScanResult {
    public String text;
}
