package callback;

import org.jetbrains.annotations.NotNull;

import nh2.b_2;

import ph2.g_2;

/**
 * Each subscribe method takes a value handler and an error handler, and returns a b_2 handle.
 */
public interface Scheduler {
    @NotNull
    b_2 subscribeFlag(@NotNull g_2<Boolean> onValue, @NotNull g_2<Throwable> onError);
    @NotNull
    b_2 subscribeText(@NotNull g_2<String> onValue, @NotNull g_2<Throwable> onError);
    @NotNull
    b_2 subscribeError(@NotNull g_2<String> onValue, @NotNull g_2<Throwable> onError);
    void log(@NotNull String message);
    void logValue(@NotNull String tag, long delta);
    void setEnabled(boolean enabled);
}
