package com.milavan.sdk.router.auto;

import com.milavan.phoenix.Target;
import com.milavan.sdk.router.config.BaseRouterRegister;
import com.milavan.sdk.router.routerbuilder.CommonRouterBuilder;

import java.util.Map;

/**
 * Routes collected from route annotations at build time; the SDK declares none, so it adds nothing.
 */
public class AutoRoutes extends BaseRouterRegister<CommonRouterBuilder> {
    public AutoRoutes(Map<String, Target> targetsMap) {
        super(targetsMap);
    }

    @Override
    protected CommonRouterBuilder getBuider(Map<String, Target> targetsMap) {
        return new CommonRouterBuilder(targetsMap, "", "", "");
    }

    @Override
    public void registerRoutes() {
    }
}
