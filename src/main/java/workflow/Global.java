package workflow;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The UI-thread handler and the worker pool shared by all flows.
 */
public final class Global {

    private static Handler globalHandler;
    private static ExecutorService globalExecutor;

    private Global() {
    }

    public static boolean isOnUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static synchronized Handler getGlobalHandler() {
        if (globalHandler == null) {
            globalHandler = new Handler(Looper.getMainLooper());
        }
        return globalHandler;
    }

    public static synchronized ExecutorService getGlobalExecutor() {
        if (globalExecutor == null) {
            globalExecutor = Executors.newCachedThreadPool();
        }
        return globalExecutor;
    }
}
