package ellerix;

import com.facebook.imagepipeline.memory.BasePool;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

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
        l0_2.p(basePool, "basePool");
        this.pool = basePool;
    }
}
