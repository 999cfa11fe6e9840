package executor;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs the KCMP pages' tasks on the thread the pages run on, the main thread.
 */
public final class JalderelTaskScheduler {
    public static final JalderelTaskScheduler INSTANCE = new JalderelTaskScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private JalderelTaskScheduler() {
    }

    public boolean isCurrentThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void schedule(long delayMs, Function0<?> task) {
        handler.postDelayed(task::invoke, delayMs);
    }
}
