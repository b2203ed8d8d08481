package com.milavan.wireless.sdk.scan.alipayscan.util;

/**
 * Single worker for picture decoding.
 */
public final class ScanExecutor {

    private static final AiPluginExecutor EXECUTOR = new AiPluginExecutor();

    private ScanExecutor() {
    }

    public static void open() {
        EXECUTOR.open();
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void close() {
        EXECUTOR.close();
    }
}
