/*
 * Base class for repeating work: a subclass implements call(), and pollRunnable runs it and posts
 * itself again after intervalMs on the handler supplied by the config. It keeps repeating until
 * call returns Done or stopped becomes true. setConfig must run before the runnable or getHandler
 * is used, because getConfig fails on a null config. The task begins stopped, so it only reposts
 * itself once something clears stopped.
 */
package app.kds.loop;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import app.rn.memory.ByteUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * @Description: 一个轮询的任务
 */
public abstract class PollTask implements Callable<PollTask.PollResult> {
    public boolean configured;

    public ByteUtils config;

    /**
     * Defaults to 2000 ms between polls.
     */
    public long intervalMs = DEFAULT_INTERVAL;
    // 状态变化
    public volatile boolean stopped = true;
    public abstract static class PollResult {
        public static final class Pending extends PollResult {
            public static final Pending INSTANCE = new Pending();
            public Pending() {
            }
        }
        public static final class Done extends PollResult {
            public static final Done INSTANCE = new Done();
            public Done() {
            }
        }
    }
    public boolean isConfigured() {
        return this.configured;
    }

    @NotNull
    public final ByteUtils getConfig() {
        ByteUtils currentConfig = this.config;
        // Throws when setConfig has not been called yet, instead of returning null.
        Intrinsics.checkNotNull(currentConfig);
        return currentConfig;
    }

    @NotNull
    public Handler getHandler() {
        return getConfig().handlerProvider.invoke();
    }

    public boolean isLooperReady() {
        Objects.requireNonNull(getConfig());
        // Reads the shared KdsLoopThread even though the handler itself comes from the config's
        // provider.
        return KdsLoopThread.thread.isAlive() && KdsLoopThread.looperPrepared;
    }

    public void setConfig(@NotNull ByteUtils commonConfig) {
        config = commonConfig;
        configured = true;
    }

    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Done ends polling for good by setting stopped; Pending keeps the loop going
                // unless stopped was set by another caller.
                if (Intrinsics.areEqual(call(), PollResult.Done.INSTANCE)) {
                    stopped = true;
                }
                else if (!stopped) {
                    // Removing any queued copy first keeps at most one pending run, so polling
                    // never doubles up.
                    getHandler().removeCallbacks(this);
                    getHandler().postDelayed(this, intervalMs);
                }
            } catch (Exception e) {
                throw rethrow(e);
            }
        }

        // 将 call() 抛出的受检异常原样抛出
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the generic T is erased at runtime, so the original exception, checked
            // or not, leaves run() unchanged; the RuntimeException return type only lets the
            // caller write throw.
            throw (T) thrown;
        }
    };
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final long DEFAULT_INTERVAL = 2000L;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
