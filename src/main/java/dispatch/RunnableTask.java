package dispatch;

import dispatch.i_2;

import org.jetbrains.annotations.NotNull;

import wj2.g0_2;

import annotations.f_2;

public final class RunnableTask
    extends Task {

    @NotNull
    @f_2
    public final Runnable block;

    @Override
    public void run() {
        // Runs the block directly, so its exceptions propagate to the caller.
        this.block.run();
    }

    @Override
    @NotNull
    public String toString() {
        // Shows the block, its submission time, and the blocking flag as rendered by i_2.c.
        return "Task[" +
                g0_2.a(block) + '@' + g0_2.b(block)
                + ", " + submissionTime + ", "
                + i_2.c(blocking) + ']';
    }

    public RunnableTask(
            @NotNull Runnable block,
            long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }
}
