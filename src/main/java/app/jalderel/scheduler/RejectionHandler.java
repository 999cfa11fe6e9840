/*
 * Callback queued by JalderelDispatcher.dispatch. When PagerCloseTask calls it with the destroyed
 * flag, it first cancels the coroutine's job if the pager is gone, then runs the block in either
 * case.
 */
package app.jalderel.scheduler;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RejectionHandler implements Function1 {
    public final CoroutineContext context;
    public final JalderelDispatcher dispatcher;
    public final Runnable block;

    public RejectionHandler(CoroutineContext context, JalderelDispatcher dispatcher, Runnable block) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.block = block;
    }

    @Override
    public final Object invoke(Object isDestroyed) {
        CoroutineContext context = this.context;
        JalderelDispatcher dispatcher = this.dispatcher;
        Runnable block = this.block;
        // Pager 已关闭时先取消协程，任务仍会执行
        if ((Boolean) isDestroyed) {
            StringBuilder message = new StringBuilder();
            message.append("The task was rejected, Pager(");
            message.append(dispatcher.getPagerId());
            message.append(") is closed.");
            // JobKt.cancel cancels the Job found in the context, with a message naming the pager,
            // so the block run next resumes a coroutine whose job is already cancelled.
            JobKt.cancel(context, new CancellationException(message.toString()));
        }
        block.run();
        return Unit.INSTANCE;
    }
}
