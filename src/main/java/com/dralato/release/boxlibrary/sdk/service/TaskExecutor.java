/*
 * Passes every command to a cached thread pool, which starts threads as needed and reuses idle
 * ones, so requests run side by side.
 */
package com.dralato.release.boxlibrary.sdk.service;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Parallel executor for NetTask when ASYNC_TASK_CONFIG is 1.
 */
public class TaskExecutor implements Executor {

    public final ExecutorService pool = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
