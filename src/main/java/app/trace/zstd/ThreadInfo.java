/*
 * Names a thread either by a fixed id and name or by a live Thread reference; getThreadName asks
 * the live thread first, so a later rename shows up, and otherwise returns the stored name.
 */
package app.trace.zstd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadInfo {
    public int threadId;
    @Nullable
    public Thread thread;
    
    @NotNull
    public String threadName;

    public ThreadInfo(int threadId, @NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.threadName = "unknow";
        this.threadId = threadId;
        this.threadName = name;
    }

    /**
     * threadId stays 0 here, and the placeholder name is never returned, because thread is
     * non-null and getThreadName reads the name from it instead.
     */
    public ThreadInfo(@NotNull Thread thread) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        this.threadName = "unknow";
        this.thread = thread;
    }

    @NotNull
    public final String getThreadName() {
        Thread currentThread = this.thread;
        if (currentThread != null) {
            Intrinsics.checkNotNull(currentThread);
            String name = currentThread.getName();
            Intrinsics.checkNotNullExpressionValue(name, "mThread!!.name");
            return name;
        } else {
            return this.threadName;
        }
    }
}
