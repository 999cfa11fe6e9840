// Stands in for the settings of the maker's async library (com.kwai.async), which no registry
// serves: whether its pools may grow and shrink, and the executor provider the app hands over.
package com.kwai.async;

public final class AsyncConfig {

    /** Whether the pools may grow and shrink with the load; set from a switch at start. */
    public static volatile boolean elasticEnabled;

    private static volatile ExecutorProvider executorProvider;

    private AsyncConfig() {
    }

    public static void setExecutorProvider(ExecutorProvider provider) {
        executorProvider = provider;
    }

    /** What the app hands over to make the library's executors. */
    public interface ExecutorProvider {
    }
}
