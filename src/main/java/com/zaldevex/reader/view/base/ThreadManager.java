/*
 * A single instance, built when the class loads, sends every task to one cached pool that creates
 * threads as needed and reuses idle ones.
 */
package com.zaldevex.reader.view.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class ThreadManager {

    private static final ThreadManager instance = new ThreadManager();

    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return instance;
    }

    public void ExecutorServiceThread(Runnable runnable) {
        executorService.execute(runnable);
    }
}
