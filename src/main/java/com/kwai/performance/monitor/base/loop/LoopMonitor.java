package com.kwai.performance.monitor.base.loop;

import android.os.Handler;

import java.util.concurrent.Callable;

import monitor.BaseMonitor;
import monitor.MonitorConfig;

import org.jetbrains.annotations.NotNull;

/**
 * A monitor that runs its check again and again on the common loop handler: call() does one
 * check, getLoopInterval() is the wait before the next, and the loop goes on while call()
 * answers Continue.
 */
public abstract class LoopMonitor<C extends MonitorConfig<?>> extends BaseMonitor<C> implements Callable<LoopMonitor.LoopState> {
    private volatile boolean isLoopStopped = true;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLoopStopped) {
                return;
            }
            if (call() instanceof LoopState.Terminate) {
                isLoopStopped = true;
                return;
            }
            getLoopHandler().postDelayed(this, getLoopInterval());
        }
    };

    /** The wait between two checks, in ms. */
    public abstract long getLoopInterval();

    @Override
    @NotNull
    public abstract LoopState call();

    /** Starts the loop on the common loop handler; the first check runs after delayMs. */
    public void startLoop(long delayMs) {
        if (!isLoopStopped) {
            return;
        }
        isLoopStopped = false;
        getLoopHandler().postDelayed(loopRunnable, delayMs);
    }

    public void stopLoop() {
        isLoopStopped = true;
        getLoopHandler().removeCallbacks(loopRunnable);
    }

    protected Handler getLoopHandler() {
        return getCommonConfig().getLoopHandlerInvoker().invoke();
    }

    /** What a check answers: go on looping, or stop. */
    public abstract static class LoopState {
        private LoopState() {}

        public static final class Continue extends LoopState {
            public static final Continue INSTANCE = new Continue();

            private Continue() {}
        }

        public static final class Terminate extends LoopState {
            public static final Terminate INSTANCE = new Terminate();

            private Terminate() {}
        }
    }
}
