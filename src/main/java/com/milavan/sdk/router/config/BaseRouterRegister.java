package com.milavan.sdk.router.config;

import com.milavan.phoenix.Target;

import java.util.Map;

/**
 * A group of routes written into a shared key -> target map through its own builder.
 */
public abstract class BaseRouterRegister<T extends BaseRouterBuider> {
    protected final Map<String, Target> targetsMap;
    protected final T builder;

    public BaseRouterRegister(Map<String, Target> targetsMap) {
        this.targetsMap = targetsMap;
        this.builder = getBuider(targetsMap);
    }

    protected abstract T getBuider(Map<String, Target> targetsMap);

    public abstract void registerRoutes();
}
