package dispatch;

import dk2.w_2;

import dispatch.i_2;

import ji2.g_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wj2.a0_2;
import wj2.o1_2;

public final class IoDispatcher extends a0_2 {

    @NotNull
    public static final IoDispatcher INSTANCE
        = new IoDispatcher();

    @Override
    @NotNull
    public a0_2 C0(int parallelism, @Nullable String name) {
        w_2.a(parallelism);
        // Requests for i_2.d or more take the w_2.b path instead of the superclass one.
        if (parallelism >= i_2.d) {
            return w_2.b(this, name);
        }

        return super.C0(parallelism, name);
    }

    @Override
    public void u0(@NotNull g_2 context, @NotNull Runnable block) {
        // Runs on the shared Default scheduler with blocking set, so IO work shares that
        // scheduler.
        DefaultDispatcher.INSTANCE.dispatchTask(block, true, false);
    }

    @Override
    @o1_2
    public void w0(@NotNull g_2 context, @NotNull Runnable block) {
        // Same as u0 but with yielding set as well.
        DefaultDispatcher.INSTANCE.dispatchTask(block, true, true);
    }

    @Override
    @NotNull
    public String toString() {
        return "Dispatchers.IO";
    }
}
