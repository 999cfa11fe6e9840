package bridge;

import org.jetbrains.annotations.Nullable;

/**
 * The native side of one KCMP instance: its callback receives the calls the pages make.
 */
public class NativeBridge {
    @Nullable
    private Callback callback;

    @Nullable
    public Callback getCallback() {
        return callback;
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        @Nullable
        Object callNative(int methodId, @Nullable Object arg1, @Nullable Object arg2, @Nullable Object arg3,
                @Nullable Object arg4, @Nullable Object arg5, @Nullable Object arg6);
    }
}
