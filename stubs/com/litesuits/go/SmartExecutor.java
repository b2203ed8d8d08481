// Stand-in for LiteSuits (outside code, not served): a bounded thread pool.
package com.litesuits.go;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SmartExecutor implements Executor {
    private final ThreadPoolExecutor pool;

    public SmartExecutor(int coreSize, int queueSize) {
        pool = new ThreadPoolExecutor(coreSize, coreSize, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(queueSize));
        pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
