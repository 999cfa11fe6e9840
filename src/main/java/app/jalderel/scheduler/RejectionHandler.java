package app.jalderel.scheduler;

import java.util.concurrent.CancellationException;

import ji2.g_2;

import wj2.u1_2;

import yi2.l_2;

import zh2.b2_2;

/**
 * Queued once per dispatched task. It receives whether the Pager was closed when the queue was
 * drained.
 */
public final class RejectionHandler implements l_2 {
    public final g_2 context;
    public final JalderelDispatcher this$0;
    public final Runnable block;

    public RejectionHandler(g_2 context, JalderelDispatcher dispatcher, Runnable block) {
        this.context = context;
        this.this$0 = dispatcher;
        this.block = block;
    }

    @Override
    public final Object invoke(Object isDestroyed) {
        g_2 context = this.context;
        JalderelDispatcher dispatcher = this.this$0;
        Runnable block = this.block;
        // Pager 已关闭时先取消协程，任务仍会执行
        if ((Boolean) isDestroyed) {
            StringBuilder message = new StringBuilder();
            message.append("The task was rejected, Pager(");
            message.append(dispatcher.getPagerId());
            message.append(") is closed.");
            u1_2.f(context, new CancellationException(message.toString()));
        }
        // This is the only place the dispatched block runs; returning before it would drop the
        // task.
        block.run();
        return b2_2.a;
    }
}
