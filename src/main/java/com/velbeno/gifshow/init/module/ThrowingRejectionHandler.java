/*
 * Rejects tasks that a ThreadPoolExecutor cannot accept by throwing an exception. A standard
 * RejectedExecutionException is wrapped together with the executor itself, so the failure reaches
 * whoever submitted the task.
 */
package com.velbeno.gifshow.init.module;

import com.kwai.framework.exceptionhandler.exception.RejectedExecutionWrapperException;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThrowingRejectionHandler implements RejectedExecutionHandler {
    public static final ThrowingRejectionHandler INSTANCE = new ThrowingRejectionHandler();

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        int marker = AsyncLogDelegateInitModule.INIT_MARKER;
        // The message is built from the task's and the executor's toString output.
        throw new RejectedExecutionWrapperException(threadPoolExecutor, new RejectedExecutionException("Task " + runnable.toString() + " rejected from " + threadPoolExecutor.toString()));
    }
}
