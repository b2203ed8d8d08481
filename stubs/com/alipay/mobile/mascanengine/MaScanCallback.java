// Stand-in for the mPaaS code engine (outside code, not served): receives the decoded codes.
package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;

public interface MaScanCallback extends BQCScanEngine.EngineCallback {
    void onResultMa(MultiMaScanResult result);
}
