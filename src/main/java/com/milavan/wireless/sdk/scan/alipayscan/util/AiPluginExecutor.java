/*
 * Wraps a one-thread pool that runs submitted Runnables one at a time: open creates it, execute
 * hands it work, and close shuts it down and clears the field. Outside an open/close pair execute
 * only logs a warning with a stack trace.
 */
package com.milavan.wireless.sdk.scan.alipayscan.util;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Executor Service for Ai RecoTasks
 */
public final class AiPluginExecutor{

    public static final String TAG = "AiPluginExecutor";

    private static final int THREADS_COUNT = 1;
    private ThreadPoolExecutor executor;

    /**
     * Activate the executor
     */
    public void open(){
        executor = (ThreadPoolExecutor)Executors.newFixedThreadPool(THREADS_COUNT);
        Log.d(TAG, "Open Successfully : " + executor);
    }

    /**
     * Execute the RecoTask
     */
    public void execute(Runnable runnable){
        if(executor != null){
            executor.execute(runnable);
        }else {
            Log.w(TAG, "Executor is dead", new Throwable());
        }
    }

    /**
     * @return true if dead or all threads are busy
     */
    public boolean isFull(){
        // With a single thread, a busy worker and a closed executor both count as full;
        // getActiveCount is an approximate count.
        return (executor == null || executor.getActiveCount() == THREADS_COUNT);
    }
    /**
     * @return true if alive and idle
     */
    public boolean isEmpty(){
        return !(executor == null || executor.getActiveCount() > 0);
    }

    /**
     * Shutdown the executor
     */
    public void close(){
        if(executor != null && !executor.isShutdown()){
            try{
                executor.shutdown();
                Log.d(TAG, "Shutdown Successfully : " + executor);
                // Tasks already queued still run after shutdown, but clearing the field makes
                // later execute calls drop their task.
                executor = null;
            }catch (Exception e){
                Log.e(TAG, "Shutdown executor failed");
            }
        }
    }

}
