// Stand-in for the mPaaS code engine (outside code, not served): names the engine class to register.
package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;

public class MaEngineService {

    public static class MaEngine implements BQCScanEngine {
    }

    public Class<? extends BQCScanEngine> getEngineClazz() {
        return MaEngine.class;
    }
}
