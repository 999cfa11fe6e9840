/*
 * Declares subscriptions for flag, text and error-message values, each taking a separate error
 * consumer and returning a Disposable that ends it, plus logging and an enabled switch.
 */
package callback;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public interface Scheduler {
    @NotNull
    Disposable subscribeFlag(@NotNull Consumer<Boolean> onValue, @NotNull Consumer<Throwable> onError);
    @NotNull
    Disposable subscribeText(@NotNull Consumer<String> onValue, @NotNull Consumer<Throwable> onError);
    @NotNull
    Disposable subscribeError(@NotNull Consumer<String> onValue, @NotNull Consumer<Throwable> onError);
    void log(@NotNull String message);
    void logValue(@NotNull String tag, long delta);
    void setEnabled(boolean enabled);
}
