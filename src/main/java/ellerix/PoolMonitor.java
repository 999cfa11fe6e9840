/*
 * Implements the memory pool stats tracker so it can be attached to a pool. It keeps a reference
 * to the BasePool it is given and ignores allocation, reuse, release and cap events.
 */
package ellerix;

import com.facebook.imagepipeline.memory.BasePool;
import com.facebook.imagepipeline.memory.PoolStatsTracker;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback except setBasePool does nothing.
 */
public class PoolMonitor implements PoolStatsTracker {
    /**
     * Null until setBasePool runs.
     */
    public BasePool<?> pool;

    @Override
    public void onValueReuse(int i) {
    }

    @Override
    public void onAlloc(int i) {
    }

    @Override
    public void onSoftCapReached() {
    }

    @Override
    public void onHardCapReached() {
    }

    @Override
    public void onFree(int i) {
    }

    @Override
    public void onValueRelease(int i) {
    }

    @Override
    public void setBasePool(@NotNull BasePool<?> basePool) {
        // Throws on a null basePool, matching the @NotNull contract, before the field is
        // overwritten.
        Intrinsics.checkNotNullParameter(basePool, "basePool");
        this.pool = basePool;
    }
}
