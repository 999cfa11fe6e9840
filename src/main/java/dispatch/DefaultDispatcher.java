package dispatch;

import dk2.w_2;

import dispatch.i_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wj2.a0_2;

public final class DefaultDispatcher extends SchedulerDispatcher {

    @NotNull
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    /**
     * Bypasses the overriding close so the underlying scheduler can still be closed.
     */
    public final void closeScheduler() {
        super.close();
    }

    public DefaultDispatcher() {
        super(i_2.c, i_2.d, i_2.e, i_2.a);
    }

    @Override
    public void close() {
        // The shared INSTANCE must stay usable, so closing goes only through closeScheduler.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    @NotNull
    public a0_2 C0(int parallelism, @Nullable String subsystem) {
        w_2.a(parallelism);
        // Requests for i_2.c or more take the w_2.b path instead of the superclass one.
        if (parallelism >= i_2.c) {
            return w_2.b(this, subsystem);
        }

        return super.C0(parallelism, subsystem);
    }

    @Override
    @NotNull
    public String toString() {
        return "Dispatchers.Default";
    }
}
