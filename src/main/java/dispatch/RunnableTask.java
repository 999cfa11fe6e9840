/*
 * Wraps a plain Runnable as a scheduler Task, with the submission time and blocking flag set
 * through the parent constructor. Running the task runs the wrapped block directly on the calling
 * thread.
 */
package dispatch;

import kotlinx.coroutines.scheduling.TasksKt;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.DebugStringsKt;

import kotlin.jvm.JvmField;

public final class RunnableTask
    extends Task {

    @NotNull
    @JvmField
    public final Runnable block;

    @Override
    public void run() {
        this.block.run();
    }

    @Override
    @NotNull
    public String toString() {
        // Builds a string such as Task[Foo@1a2b, 500, Blocking] from the block's class name, hex
        // address, submission time and mode.
        return "Task[" +
                DebugStringsKt.getClassSimpleName(block) + '@' + DebugStringsKt.getHexAddress(block)
                + ", " + submissionTime + ", "
                + (blocking ? "Blocking" : "Non-blocking") + ']';
    }

    public RunnableTask(
            @NotNull Runnable block,
            long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }
}
