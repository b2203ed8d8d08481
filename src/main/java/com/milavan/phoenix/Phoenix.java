package com.milavan.phoenix;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.Map;

/**
 * The URL router: names (keys) map to targets; navigation(context, key) opens the target.
 */
public final class Phoenix {

    private static final Configuration CONFIGURATION = new Configuration();

    private Phoenix() {
    }

    @NonNull
    public static Configuration configuration() {
        return CONFIGURATION;
    }

    public static void apply(@NonNull Map<String, Target> targetMap) {
        CONFIGURATION.apply(targetMap);
    }

    @NonNull
    public static Collection<? extends Target> getTargets() {
        return CONFIGURATION.getTargetMap().values();
    }

    @NonNull
    public static Navigation navigation(@NonNull Context context, @NonNull String url) {
        return new Navigation(context, url, CONFIGURATION);
    }
}
