// Stand-in for the mPaaS scan service (outside code, not served): a decoding engine registered with the service.
package com.alipay.mobile.bqcscanservice;

public interface BQCScanEngine {
    interface EngineCallback {
    }
}
