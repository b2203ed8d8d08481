package com.milavan.wireless.sdk.scan.alipayscan.util;

/**
 * Single worker for AI pre-recognition, shared by the scan controllers.
 */
public final class AIExecutor {

    private static final AiPluginExecutor EXECUTOR = new AiPluginExecutor();

    private AIExecutor() {
    }

    public static void open() {
        EXECUTOR.open();
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static boolean isFull() {
        return EXECUTOR.isFull();
    }

    public static void close() {
        EXECUTOR.close();
    }
}
