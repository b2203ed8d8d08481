package com.milavan.wireless.sdk.scan.alipayscan;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.mascanengine.MaEngineService;

/**
 * Engine that keeps decoding after a hit, so one preview yields code after code.
 */
public class SustainedMaEngineService extends MaEngineService {

    public static class SustainedMaEngine extends MaEngine {
    }

    @Override
    public Class<? extends BQCScanEngine> getEngineClazz() {
        return SustainedMaEngine.class;
    }
}
