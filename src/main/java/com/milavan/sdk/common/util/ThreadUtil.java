/*
 * Runs a chain of steps queued on one shared singleton: ui() and thread() append steps, error()
 * sets one handler, and start() runs the steps in order. Each step receives the previous step's
 * return value, with null for the first, and runs on the main thread or on a pool thread as
 * queued. A step that throws ends the run and passes its exception to the handler. Every caller of
 * getInstance shares the queue and handler until cleanup clears the queue and drops the instance.
 */
package com.milavan.sdk.common.util;

import android.os.Handler;
import android.os.Looper;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步工具：异步执行任务的工具类，允许在 子线程和主线程之间灵活切换。
 */

public class ThreadUtil {

	 
	/**
	 * Created lazily by getInstance and reset to null by cleanup, after which getInstance builds a
	 * new one.
	 */
	private static ThreadUtil instance;

    private static final int TYPE_RUN_ON_UI = 0;

    private static final int TYPE_RUN_ON_NON_UI = 1;
    
    /**
     * A cached pool creates threads as needed and reuses idle ones.
     */
    private ExecutorService service;
    
    private Queue<Task> queue;
    
    /**
     * One handler for the whole instance; it stays set for later chains until error() replaces it.
     */
    private TaskCallable<Exception, Void> errorCallable;
    
    private ThreadUtil() {
        this.service = Executors.newCachedThreadPool();
        this.queue = new LinkedList<Task>();    
    }

    public interface TaskCallable<Input, Output> {
        Output call(Input input) throws Exception;
    }

    /**
     * Pairs a step with where it must run. type is one of the two TYPE_ constants, and any other
     * value makes run do nothing.
     */
    private class Task {

        private int type;
        private TaskCallable callable;

        public Task(int type, TaskCallable callable) {

            this.type = type;
            this.callable = callable;
        }

        /**
         * A UI step is posted to the main thread.
         */
        public <Input> void run(final Input input) {
            if (type == TYPE_RUN_ON_UI) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUIThread(input, callable);
                    }
                });
            } else if (type == TYPE_RUN_ON_NON_UI) {
                runOnNonUIThread(input, callable);
            }
        }
    }

    public static ThreadUtil getInstance() {
        if (instance == null) {
            synchronized (ThreadUtil.class) {
                if (instance == null) {
                    instance = new ThreadUtil();
                }
            }
        }
        return instance;
    }

    public ThreadUtil ui(TaskCallable runnable) {
        queue.add(new Task(TYPE_RUN_ON_UI, runnable));
        return this;
    }

    public ThreadUtil thread(TaskCallable runnable) {
        queue.add(new Task(TYPE_RUN_ON_NON_UI, runnable));
        return this;
    }

    public ThreadUtil error(TaskCallable runnable) {
        errorCallable = runnable;
        return this;
    }

    /**
     * The step runs on a pooled thread. The next step starts from that same thread; a following
     * ui() step is posted from there to the main thread.
     */
    private <Input, Output> void runOnNonUIThread(final Input input, final TaskCallable<Input, Output> runnable) {
        service.submit(new Callable<Output>() {

            @Override
            public Output call() {
                Output output = null;
                try {
                    output = runnable.call(input);
                    // executeNext is reached only when the step returns normally, so after an
                    // exception the later steps stay queued and are not run.
                    executeNext(output);
                } catch (Exception e) {
                    if (errorCallable != null) {
                        try {
                            errorCallable.call(e);
                        } catch (Exception e1) {
                            ThrowableExtension.printStackTrace(e1);
                        }
                    }
                }
                return output;
            }
        });
    }

    private <Input, Output> void runOnUIThread(Input input, TaskCallable<Input, Output> runnable) {
        try {
            Output output = runnable.call(input);
            executeNext(output);
        } catch (Exception e) {
            if (errorCallable != null) {
                try {
                    errorCallable.call(e);
                } catch (Exception e1) {
                    ThrowableExtension.printStackTrace(e1);
                }
            }
        }
    }

    /**
     * 开始执行队列里的任务。
     */
    public void start() {
        // Polls the first step with null as its input; on an empty queue nothing happens.
        executeNext(null);
    }

    private <Input> void executeNext(Input input) {
        // poll removes the step, so each queued step runs at most once, and an empty queue ends
        // the chain.
        Task task = queue.poll();
        if (task != null) {
            task.run(input);
        }
    }

    /**
     * 手动释放相关资源。
     * <p/>
     * 必须在以下情况下调用：
     * 1. 当你结束 链式调用
     * 2．确定不在使用此工具时，务必调用 此方法来释放资源，避免内存泄漏。
     */
    public void cleanup() {
        // Dropping the singleton means the next getInstance call gets a fresh queue and no error
        // handler.
        queue.clear();
        queue = null;
        instance = null;
    }

    
}
