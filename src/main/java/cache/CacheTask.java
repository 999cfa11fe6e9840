/*
 * Base for cache jobs: run() first gives a PatchProxy hook the call and otherwise runs the
 * subclass's execute().
 */
package cache;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class CacheTask implements Runnable {
    public CacheTask(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
    }

    public abstract void execute();

    @Override
    public void run() {
        // When applyVoid returns true, the hook has handled the call and execute is skipped.
        if (PatchProxy.applyVoid(this, CacheTask.class, "1")) {
            return;
        }
        execute();
    }
}
