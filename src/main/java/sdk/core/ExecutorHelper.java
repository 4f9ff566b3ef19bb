/*
 * Runs background tasks on one lazily created, shared fixed-size thread pool.
 */
package sdk.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池Help类
 */

public class ExecutorHelper {


    public static ExecutorHelper instance;

    public static ExecutorHelper getInstance() {
        if (instance == null) {
            instance = new ExecutorHelper();
        }
        return instance;
    }

    public ExecutorService executor;

    public ExecutorHelper() {
        // The pool size is twice the processor count, e.g. 8 threads on a 4-core device.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    }

    public void execute(Runnable task) {
        // The returned Future is dropped, so an exception thrown by the task is kept in it and not
        // reported.
        executor.submit(task);
    }

}
