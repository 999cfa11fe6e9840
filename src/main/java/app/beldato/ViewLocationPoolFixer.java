/*
 * install registers LeakLifecycleCallbacks, whose destroy events call clearPoolLater; that hands
 * BackgroundTaskRunner.runInBackground a function, with first argument 0, which builds a
 * ClearViewLocationPoolAction and runs it through SafeTask.runSafely.
 */
package app.beldato;

import android.app.Application;
import android.os.Build;

import app.leak.SafeTask;

import common.BackgroundTaskRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import memory.lifecycle.MemoryTrimListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Clears the static pool of android.view.ViewGroup$ViewLocationHolder
 * whenever an activity or an AndroidX fragment view is destroyed.
 */
public final class ViewLocationPoolFixer implements MemoryTrimListener {

    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    public final boolean isSupported() {
        // An exact match, not a range: only API level 28 qualifies, so 27 or 29 return false.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.P;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public final void clearPoolLater() {
        BackgroundTaskRunner.runInBackground(0, new Function0() {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public void invoke_2() {
                final ClearViewLocationPoolAction clearAction = new ClearViewLocationPoolAction(ViewLocationPoolFixer.this);
                // InvokeRunnable adapts the function reference to the Runnable that
                // SafeTask.runSafely takes.
                SafeTask.runSafely(new InvokeRunnable(clearAction));
            }
        });
    }

    @Override
    public final void install(@Nullable Application application) {
        // With a null application nothing is registered, so no clears are ever triggered.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new LeakLifecycleCallbacks(this));
        }
    }
}
