package ellerix;

import com.facebook.imagepipeline.memory.BasePool;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback except g does nothing.
 */
public class PoolMonitor implements xd.x_2 {
    public BasePool<?> pool;

    @Override // xd.x_2
    public void a(int i) {
    }

    @Override // xd.x_2
    public void b(int i) {
    }

    @Override // xd.x_2
    public void c() {
    }

    @Override // xd.x_2
    public void d() {
    }

    @Override // xd.x_2
    public void e(int i) {
    }

    @Override // xd.x_2
    public void f(int i) {
    }

    /**
     * Keeps only the latest pool and replaces any earlier one.
     */
    @Override // xd.x_2
    public void g(@NotNull BasePool<?> basePool) {
        Intrinsics.checkNotNullParameter(basePool, "basePool");
        this.pool = basePool;
    }
}
